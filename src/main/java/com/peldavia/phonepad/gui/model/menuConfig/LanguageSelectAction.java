/*
 * Switches the application language when a language radio item is clicked. The item's action
 * command is the language type. A new thread calls AppFrame.changeLanguageType unless that type
 * already equals the current run-info language.
 */
package com.peldavia.phonepad.gui.model.menuConfig;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.config.business.LanguageSelect;
import com.peldavia.phonepad.gui.ui.AppFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;


class LanguageSelectAction implements ActionListener {

	
	private AppFrame appFrame;
	private String commContent = null;

	private LogConfig log = Log.getLog(LanguageSelectAction.class);

	public LanguageSelectAction(AppFrame appFrame) {
		this.appFrame = appFrame;
	}

	public void actionPerformed(ActionEvent event) {
		commContent = event.getActionCommand().toString();
				
		Thread thd = new Thread(new Runnable(){
			
			public void run(){
				if(LanguageSelect.getRunInfoLanguageType2().equals(commContent)){
					return;
				}			
				try{
					appFrame.changeLanguageType(commContent);	
				}catch(Exception e){
					// Failures are only logged at info level; the menu selection is not reverted
					// here.
					log.info(e.toString());
				}
			}	
		});
		// 10 is Thread.MAX_PRIORITY.
		thd.setPriority(10);
		thd.start();
	}		
}
