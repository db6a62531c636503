/*
 * A modal dialog whose BorderLayout content pane holds a new UnlockNetworkPanel. The dialog passes
 * itself to the panel, then centers itself and shows itself. Because the dialog is modal, the
 * constructor's setVisible(true) call blocks until the dialog is closed.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;

import java.awt.BorderLayout;

import javax.swing.JDialog;

public class UnlockNetworkDialog extends JDialog{
	
	
	
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	LanguageBean lb;
	private JDialog dialog=null;
	private AppFrame frame = null;
	public UnlockNetworkDialog( AppFrame appframe ){
		super( appframe );
		CustomizeInit.getCustomizeInit();
		lb = CustomizeInit.getLanguageBean();
		dialog=this;
		this.frame = appframe;
		initDialog(); 
		Tools.showWindowCenter(this);
		this.setBackground( ChangeColor.getColor(cb.getDialogBackground()));
		// Modality is set before setVisible so the show call blocks the caller.
		this.setModal(true);
		this.setVisible(true);
		
		
	}
	
	private void  initDialog(){
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(UnlockNetworkPanel.getinstance(frame,this));
	}
	
}
