/*
 * A modal, undecorated, always-on-top 400x200 dialog that holds a new UnlockDevicePanel. It passes
 * itself to the panel so the panel's buttons can dispose it. Because the dialog is modal, the
 * setVisible(true) call at the end of the constructor blocks until the dialog is disposed.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;

import javax.swing.JDialog;

public class UnlockDeviceDialog extends JDialog{
	
	
	
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	LanguageBean lb;
	private JDialog dialog=null;
	private AppFrame frame = null;
	public UnlockDeviceDialog( AppFrame appframe ){
		super( appframe );
		CustomizeInit.getCustomizeInit();
		lb = CustomizeInit.getLanguageBean();
		dialog=this;
		this.frame = appframe;
		this.setSize(400, 200);
		
		initDialog(); 
		Tools.showWindowCenter(this);
		this.setBackground( ChangeColor.getColor(cb.getDialogBackground()));
		this.setModal(true);
		this.setAlwaysOnTop(true);
		Tools.showWindowCenter(this);
		this.setResizable(false);
		// Must come before setVisible(true), since Swing rejects setUndecorated once the dialog is
		// displayable.
		this.setUndecorated(true);
		this.setVisible(true);
		
		
	}
	
	private void  initDialog(){
		this.getContentPane().add(UnlockDevicePanel.getinstance(frame,this));
	}
	public void close(){
		this.dispose();
		
	}
	
}
