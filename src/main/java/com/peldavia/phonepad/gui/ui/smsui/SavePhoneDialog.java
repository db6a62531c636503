/*
 * Modal, fixed-size dialog for saving a number from an SMS event. The constructor colours its
 * background from the customization settings, builds a SavePhonePanel from this dialog, the owning
 * frame and the event, and takes its title from the language settings. It then centres the window
 * and adds the panel to the content pane. The owning frame sits in a public field that the
 * accessors read and replace.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

public class SavePhoneDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	private SavePhonePanel panel;
	public AppFrame frame = null;
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private static final int width = 380;
	private static final int height = 233;

	public SavePhoneDialog(AppFrame frame, SmsEvent event) {
		super(frame);
		this.frame = frame;
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		panel = new SavePhonePanel(this, this.frame, event);
		this.setModal(true);
		this.setTitle(CustomizeInit.getLanguageBean()
				.getsms_op_mouse_righkeyt_menu_savenumber_txt());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		// This is called after setSize, so the window already has its final 380 by 233 size when
		// Tools.showWindowCenter runs.
		initPanel();
	}

	private void initPanel() {
		getContentPane().setLayout(new BorderLayout());
		Tools.showWindowCenter(this);
		getContentPane().add(panel);
	}

	public java.awt.Frame getFrame() {
		return frame;
	}

	public void setFrame(AppFrame frame) {
		this.frame = frame;
	}

}
