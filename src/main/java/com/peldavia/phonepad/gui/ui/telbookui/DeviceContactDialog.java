/*
 * Shows a fixed 450 by 150 modal dialog around a DeviceContactPanel. Both constructors are public
 * and each call builds and shows a new dialog. The one-argument form passes an empty old name and
 * uses the new-contact title. The two-argument form passes oldname and uses the edit title. Since
 * initPanel shows the modal dialog, each constructor returns only after the user closes it.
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

@SuppressWarnings("serial")
public class DeviceContactDialog extends JDialog {
	private DeviceContactPanel panel;
	private static final int width = 450;
	private static final int height = 150;
	public AppFrame frame = null;
	/**
	 * Customization settings; only the one-argument constructor reads them, for the background
	 * color.
	 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Constructor
	 * 
	 * @param frame
	 *            AppFrame
	 */
	public DeviceContactDialog(AppFrame frame) {
		super(frame);
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.frame = frame;
		panel = new DeviceContactPanel(this, this.frame,"");
		this.setModal(true);
		this.setTitle(CustomizeInit.getLanguageBean()
				.getphonebook_op_righkeyt_menu_new_contact());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}
	
	
	
	
	
	/**
	 * Constructor
	 * 
	 * @param frame
	 *            AppFrame
	 */
	public DeviceContactDialog(AppFrame frame,String oldname) {
		// Unlike the one-argument form, this constructor does not set a background color from the
		// customization settings.
		super(frame);
		this.frame = frame;
		panel = new DeviceContactPanel(this, this.frame,oldname);
		this.setModal(true);
		this.setTitle(CustomizeInit.getLanguageBean().getsettings_op_options_apn_op_btn_edit_txt());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}
	

	/**
	 * Init the window panel.
	 */
	private void initPanel() {
		// Centers and fills the window before setVisible, which blocks on this modal dialog until
		// it is disposed.
		this.getContentPane().setLayout(new BorderLayout());
		Tools.showWindowCenter(this);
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
	public DeviceContactPanel getPanel() {
		return panel;
	}

	/**
	 * @param panel
	 *            the panel to set
	 */
	public void setPanel(DeviceContactPanel panel) {
		this.panel = panel;
	}
}
