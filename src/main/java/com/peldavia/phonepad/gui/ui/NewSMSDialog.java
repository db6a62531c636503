/*
 * Builds a fixed-size modal dialog around a NewSMSPanel, styles and titles it from the customize
 * and language settings, and shows it at once from the constructor.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

public class NewSMSDialog extends JDialog {

	private NewSMSPanel panel;

	private static final int width = 270;

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private static final int height = 153;

	private Frame frame = null;

	public NewSMSDialog(Frame frame) {
		super(frame);
		Tools.changeDialogAppearance(this);
		this.frame = frame;
		setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		// The panel gets this dialog so that its cancel button can dispose it.
		panel = new NewSMSPanel(this);
		setModal(true);
		setTitle(CustomizeInit.getLanguageBean().getsms_op());
		setSize(new Dimension(width, height));
		setResizable(false);
		initPanel();
	}

	private void initPanel() {

		getContentPane().setLayout(new BorderLayout());
		Tools.showWindowCenter(this);
		getContentPane().add(panel);
		// Because the dialog is modal, this call blocks, so the constructor returns only after the
		// dialog is closed or hidden.
		setVisible(true);
	}

	public Frame getFrame() {
		return frame;
	}

	public void setFrame(Frame frame) {
		this.frame = frame;
	}

	public NewSMSPanel getPanel() {
		return panel;
	}

	public void setPanel(NewSMSPanel panel) {
		this.panel = panel;
	}
}
