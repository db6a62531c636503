/*
 * Opens a menu item's target outside the program. On Windows the URL string is handed straight to
 * Runtime.exec. On macOS the path must exist, and is then passed to the lib/openApplication script
 * under the working directory through /bin/sh; a missing path shows a failure dialog. Any other
 * operating system does nothing.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

class AppMenuItemActionListener implements ActionListener {
     public LanguageBean lb;
    public String typeMenuItem;
    public String URL;
    public String para;
    /**
     * Static, so every instance shares it and it holds the path from whichever macOS click ran
     * last.
     */
    public static File file;

    /**
     * Language texts are fetched once here and later supply the failure dialog's strings.
     */
    public AppMenuItemActionListener(String typeMenuItem, String URL, String para) {
        this.lb = CustomizeInit.getLanguageBean();
        this.typeMenuItem = typeMenuItem;
        this.URL = URL;
        this.para = para;
    }

    public void actionPerformed(ActionEvent e) {
        String os = System.getProperty("os.name").toLowerCase();
        Runtime run = Runtime.getRuntime();
        // The OS name is lowercased first, so a name such as "Windows 10" matches "win".
        if (os.indexOf("win") >= 0) {
        	try {
				// The single-string exec splits the command on whitespace, so a path containing
				// spaces becomes a command plus arguments.
				Runtime.getRuntime().exec(URL);
			} catch (IOException e1) {

				e1.printStackTrace();
			} catch (SecurityException e1) {
				e1.printStackTrace();
			}
        } else if (os.indexOf("mac") >= 0) {
        	file=new File(URL);    
	      if(!file.exists()){
	   	   // The dialog uses the language bean's prompt and connect-failure texts, with option
	   	   // type 0.
	   	   JUTPSDialog.showConfirmDialog(AppFrame.frame, this.lb.getprompt_6(),
	   	     this.lb.getconnection_op_Connect_Fail(),
	   	     0);	    
	      }else{	  
	        // The array form passes URL as one argument, so spaces in the path are not split.
	        String[] s = new String[3];
	        s[0] = "/bin/sh";
	        // The script path is built from user.dir, so it resolves only when the program runs
	        // from its install directory.
	        s[1] = System.getProperty("user.dir")+"/lib/openApplication";
	        s[2] = URL;
	        try {
	          run.exec(s);
	        } catch (IOException e1) {
	          e1.printStackTrace();
	        }
	     	   }
        }
    }
   
  }
