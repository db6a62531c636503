/*
 * Shows AboutPanel in a modal, non-resizable dialog that is 330 pixels wide and 183 high, or 200
 * high when the hwversion item in Config.xml is "true". The constructor styles the dialog and
 * builds the panel with itself as owner; initPanel then centres it and calls setVisible(true), so
 * the constructor returns only after the dialog is closed. A zero-size button takes keyboard focus
 * whenever the mouse enters or presses on the dialog, and Enter on it disposes the dialog.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;

public class AboutDialog extends JDialog {
	private AboutPanel panel;
	private JDialog dialog;
	private static final int width = 300;
	private static final int height = 183;
	private Frame frame = null;
	private JButton button;
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	public LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * constructor
	 */
	public AboutDialog(Frame frame) {
		super(frame);
		Tools.changeDialogAppearance(this);
		this.frame = frame;
		this.setBackground(
				ChangeColor.getColor(cb.getDialogBackground()));
		// Kept so the anonymous key listener can dispose this dialog.
		dialog = this;
		// Passing the dialog makes the panel add its OK row, whose actions dispose this dialog.
		panel = new AboutPanel(this);
		this.setModal(true);
		this.setTitle("" + " " + lb.getapplication_name_txt());
		if (Tools.getConfigValueFromXML("configure/data/Config.xml",
				"rootNode/function/item", "hwversion").equals("true")) {
			this.setSize(new Dimension(width + 30, height + 17));
		} else {
			this.setSize(new Dimension(width + 30, height));
		}
		this.setResizable(false);
		initPanel();
		
	}

	/**
	 * initialize the panel
	 */
	private void initPanel() {
		getContentPane().setLayout(new BorderLayout());
		button = new JButton();
		button.setPreferredSize(new Dimension(0, 0));
		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				button.grabFocus();
			}

			public void mousePressed(MouseEvent e) {
				button.grabFocus();
			}
		});

		button.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					dialog.dispose();
				}
			}
		});
		getContentPane().add(button, BorderLayout.WEST);
		getContentPane().add(panel);
		Tools.showWindowCenter(this);
		this.setVisible(true);

	}

	/**
	 * close the dialog
	 */
	public void close() {
		this.dispose();
	}
}
