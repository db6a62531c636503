/*
 * Shows a fixed-size modal dialog that wraps a ContactPanel for a contact name and phone number.
 * getInstance calls the name-and-number constructor. That constructor titles the dialog as an edit
 * when the name is non-empty and as new otherwise. It then calls initPanel to center, fill and
 * show the window, and because the dialog is modal, a call that builds a dialog returns only after
 * the user closes it.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

@SuppressWarnings("serial")
public class ContactDialog extends JDialog{
	private ContactPanel panel;
	private static final int width = 380;
	private static final int height = 233;
	public AppFrame frame = null;
	
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private static ContactDialog _instance = null;


	
	/**
	 * Returns _instance when it is set, otherwise constructs and shows a new dialog for the given
	 * name and number.
	 */
	public static ContactDialog getInstance(AppFrame frame,String name,String tel) {
		if(_instance ==null){
			return new ContactDialog(frame,name,tel);
		}else{
			return _instance;
		}
		
	}


	/**
	 * Constructor
	 * 
	 * @param frame
	 *            AppFrame
	 */
	private ContactDialog(AppFrame frame) {
		// Starts the panel with an empty name and number, uses the new-contact title and sets the
		// background from the customization settings.
		super(frame);
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.frame = frame;
		panel = new ContactPanel(this, this.frame,"","");
		this.setModal(true);
		this.setTitle(CustomizeInit.getLanguageBean()
				.getphonebook_op_righkeyt_menu_new_contact());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}
	/**
	 * name：联系人姓名 tel：电话号码；姓名非空时为编辑，否则为新建
	 * 
	 * @param frame
	 *            AppFrame
	 */
	private ContactDialog(AppFrame frame, String name,String tel) {
		super(frame);
		this.frame = frame;
		panel = new ContactPanel(this, this.frame,name,tel);
		this.setModal(true);
		LanguageBean lb = CustomizeInit.getLanguageBean();
		// name must be non-null. Example: name "" gives the new-item title, and any other name
		// gives the edit title.
		if (!name.toString().equalsIgnoreCase("")) {
			this.setTitle(lb.getsettings_op_options_apn_op_btn_edit_txt());
		} else {
			this.setTitle(lb.getsms_op_new_txt());
		}
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}

	/**
	 * Init the window panel.
	 */
	private void initPanel() {
		// Lays out, centers and adds the panel before setVisible, because on this modal dialog
		// setVisible blocks until the dialog is disposed.
		this.getContentPane().setLayout(new BorderLayout());
		Tools.showWindowCenter(ContactDialog.this);
		this.getContentPane().add(panel);
		this.setVisible(true);
	}

	/**
	 * @return the frame
	 */
	public Frame getFrame() {
		return frame;
	}

	/**
	 * @param frame
	 *            the frame to set
	 */
	public void setFrame(AppFrame frame) {
		this.frame = frame;
	}

	/**
	 * @return the panel
	 */
	public ContactPanel getPanel() {
		return panel;
	}

	/**
	 * @param panel
	 *            the panel to set
	 */
	public void setPanel(ContactPanel panel) {
		this.panel = panel;
	}
}
