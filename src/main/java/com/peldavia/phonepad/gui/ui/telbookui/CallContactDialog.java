/*
 * Shows a fixed-size modal dialog that holds a CallContactPanel built from a map of one contact's
 * phone numbers. getInstance calls the map-taking constructor. That constructor builds the panel,
 * sets modality, title and size, and then calls initPanel to center, fill and show the window.
 * Because the dialog is modal, setVisible(true) inside the constructor blocks until the panel
 * disposes the dialog on OK or Cancel.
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
import java.util.HashMap;

import javax.swing.JDialog;

@SuppressWarnings("serial")
public class CallContactDialog extends JDialog {
	private CallContactPanel panel;
	private static final int width = 309;
	private static final int height = 247;
	public AppFrame frame = null;

	/**
	 * Customization settings; only the one-argument constructor reads them, for the dialog
	 * background color.
	 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private static CallContactDialog _instance = null;

	/**
	 * Returns _instance when it is set, otherwise builds a new dialog from the map; since
	 * construction shows a modal dialog, a new-dialog call returns only after the user closes it.
	 */
	public static CallContactDialog getInstance(AppFrame frame, HashMap map) {
		if (_instance == null) {
			return new CallContactDialog(frame, map);
		} else {
			return _instance;
		}

	}

	/**
	 * Passes a null map to the panel and, unlike the map constructor, also sets the dialog
	 * background from the customization settings.
	 */
	private CallContactDialog(AppFrame frame) {
		super(frame);
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.frame = frame;
		panel = new CallContactPanel(this, this.frame, null);
		this.setModal(true);
		this.setTitle(CustomizeInit.getLanguageBean()
				.getphonebook_op_righkeyt_menu_new_contact());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}

	/**
	 * @param map
	 *            the contact details to fill the table with
	 */
	private CallContactDialog(AppFrame frame, HashMap map) {
		super(frame);
		this.frame = frame;
		// The panel must exist before initPanel runs, because initPanel adds it to the content
		// pane.
		panel = new CallContactPanel(this, this.frame, map);
		this.setModal(true);
		this.setTitle(CustomizeInit.getLanguageBean().getsms_op_new_txt());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}

	/**
	 * Centers the window, adds the panel and shows it; setVisible comes last because on a modal
	 * dialog it blocks until disposal, so any setup after it would not run until the dialog
	 * closed.
	 */
	private void initPanel() {
		this.getContentPane().setLayout(new BorderLayout());
		Tools.showWindowCenter(CallContactDialog.this);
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
	public CallContactPanel getPanel() {
		return panel;
	}

	/**
	 * @param panel
	 *            the panel to set
	 */
	public void setPanel(CallContactPanel panel) {
		this.panel = panel;
	}
}
