/*
 * Handles a language menu choice: the action command names the language. The switch runs on a
 * separate thread at top priority, returns early if that language is already active, and otherwise
 * asks the application frame to change language, logging any exception.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.config.business.LanguageSelect;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LanguageSelectAction implements ActionListener 
{
	private AppFrame appFrame;
		
	private String commContent = null;
	
	private LogConfig log = Log.getLog(LanguageSelectAction.class);
	
	public LanguageSelectAction(AppFrame af) 
	{
	    this.appFrame = af;
	}

	public void actionPerformed(ActionEvent e) 
	{
	    // Stored in a field; the worker thread reads it when it runs.
	    commContent = e.getActionCommand().toString();  
	    
	    Thread changeLanguageThread = new Thread(new Runnable() {
	    	public void run() {
	    		// Choosing the language already in use does nothing.
	    		if(LanguageSelect.getRunInfoLanguageType2().equals(commContent)) {
                    return;
                } else {
                    try {
                        appFrame.changeLanguageType(commContent);
                    } catch(Exception e) {
                        log.info(e.toString());
                    }
                }
	    	}
	    	
	    });	 
	    // NORM_PRIORITY + 5 is 10, equal to Thread.MAX_PRIORITY.
	    changeLanguageThread.setPriority(Thread.NORM_PRIORITY + 5);
	    changeLanguageThread.start();
	}
}
