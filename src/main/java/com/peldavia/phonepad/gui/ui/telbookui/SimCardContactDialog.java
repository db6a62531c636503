/*
 * Hosts a SimCardContactPanel in a fixed-size 380 by 233 modal dialog. Both constructors create
 * the panel, set the title and size, and call initPanel, which centres the window, adds the panel
 * and shows it, blocking until it closes. The one-argument form passes an empty string to the
 * panel and uses the new-contact title. The two-argument form passes the given number and uses the
 * edit title.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

public class SimCardContactDialog extends JDialog {
	private SimCardContactPanel panel;
	private static final int width = 380;
	private static final int height = 233;
	public AppFrame frame = null;
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	public SimCardContactDialog(AppFrame parent) {
		super(parent);
		// 设置对话框背景颜色
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		frame = parent;
		panel = new SimCardContactPanel(this,frame, "");
		this.setModal(true);
		this.setTitle(CustomizeInit.getLanguageBean().getphonebook_op_righkeyt_menu_new_contact());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}
	
	/**
	 * The given id goes to the panel, which edits that contact, and the title uses the edit text.
	 */
	public SimCardContactDialog(AppFrame parent, String number) {
		super(parent);
		frame = parent;
		panel = new SimCardContactPanel(this,frame, number);
		this.setModal(true);
		this.setTitle(CustomizeInit.getLanguageBean().getsettings_op_options_apn_op_btn_edit_txt());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
		
	}
	private void initPanel(){
		
		this.getContentPane().setLayout(new BorderLayout());
		// Centring runs after the constructors call setSize, so it uses the final dialog size.
		Tools.showWindowCenter(this);
		this.getContentPane().add(panel);
		// Because the dialog is modal, the constructors return only after the dialog is closed.
		this.setVisible(true);
	}

	/**
	 * @param frame the frame to set
	 */
	public void setFrame(AppFrame frame) {
		this.frame = frame;
	}

	/**
	 * @return the frame
	 */
	public Frame getFrame() {
		return frame;
	}

	/**
	 * @return the panel
	 */
	public SimCardContactPanel getPanel() {
		return panel;
	}

	/**
	 * @param panel
	 *            the panel to set
	 */
	public void setPanel(SimCardContactPanel panel) {
		this.panel = panel;
	}
}
