/*
 * A modal dialog of fixed size, 400 by 330, that hosts an ImportContactPanel, built with or
 * without a node name and titled with the field-mapping text. Each constructor creates the panel,
 * sets modality, title and size, then calls initPanel, which centers the window, adds the panel
 * and shows it. Because the dialog is modal, setVisible in initPanel blocks, so a constructor
 * returns only after the dialog is closed.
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

public class ImportContactDialog extends JDialog {
	private ImportContactPanel panel;
	private final static int width = 400;
	private final static int height = 330;
	private CustomizeBean cb=CustomizeInit.getCustomizeBean();
	public AppFrame frame=null;

	/**
	 * Constructor for ImportContactDialog.
	 * 
	 * @param frame AppFrame
	 */
	public ImportContactDialog(AppFrame frame) {
		super(frame);
		this.frame = frame;
		// Only this constructor sets the dialog background from the customize bean.
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		panel = new ImportContactPanel(this, this.frame,null);
		this.setModal(true);
		this.setTitle(CustomizeInit.getLanguageBean()
				.getphonebook_op_filed_mapping_txt());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}
	public ImportContactDialog(AppFrame frame,String nodeName) {
		super(frame);
		this.frame = frame;
		panel = new ImportContactPanel(this, this.frame,nodeName);
		this.setModal(true);
		this.setTitle(CustomizeInit.getLanguageBean()
				.getphonebook_op_filed_mapping_txt());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}

	private void initPanel() {
		this.getContentPane().setLayout(new BorderLayout());
		// Centering happens after both constructors have set the size.
		Tools.showWindowCenter(this);
		this.getContentPane().add(panel);
		this.setVisible(true);
	}

	/**
	 * Returns the AppFrame as the wider Frame type, while setFrame accepts only an AppFrame.
	 */
	public Frame getFrame() {
		return frame;
	}

	public void setFrame(AppFrame frame) {
		this.frame = frame;
	}
	public ImportContactPanel getPanel(){
		return panel;
	}
	public void setPanel(ImportContactPanel panel) {
		this.panel = panel;
	}
}
