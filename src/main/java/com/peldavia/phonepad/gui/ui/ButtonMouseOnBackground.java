/*
 * Gives JButtons hover colours from the CustomizeBean. Entering sets the mouse-on colour, and
 * exiting or pressing restores the normal background. Disabled buttons always get the not-chosen
 * colour. On Mac OS X, exit and press return early, so the enter colour stays after the mouse
 * leaves.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

public class ButtonMouseOnBackground implements MouseListener {
	/**
	 * Fetched once when each listener is built, so colour changes made to a later bean are not
	 * picked up by this instance.
	 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public ButtonMouseOnBackground() {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
		// Sources that are not JButtons are ignored, so this listener can be attached to any
		// component without error.
		if (e.getSource() instanceof JButton) {
			JButton saveButton = (JButton) e.getSource();
			if (saveButton.isEnabled())
				saveButton.setBackground(ChangeColor.getColor(cb.getButtonMouseOn()));
			else
				saveButton.setBackground(ChangeColor.getColor(cb.getButtonNotChooseBackGround()));
		}
	}

	public void mouseExited(MouseEvent e) {
		// Requires an exact match with "Mac OS X", unlike the substring checks used elsewhere.
		if (System.getProperty("os.name").equals("Mac OS X")) {
			return;
		}
		if (e.getSource() instanceof JButton) {
			JButton saveButton = (JButton) e.getSource();
			if (saveButton.isEnabled()) {
				saveButton.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
			} else
				saveButton.setBackground(ChangeColor.getColor(cb.getButtonNotChooseBackGround()));
		}
	}

	/**
	 * Pressing restores the normal background, so a button loses its hover colour while the mouse
	 * is held down over it.
	 */
	public void mousePressed(MouseEvent e) {
		if (System.getProperty("os.name").equals("Mac OS X")) {
			return;
		}
		if (e.getSource() instanceof JButton) {
			JButton saveButton = (JButton) e.getSource();
			if (saveButton.isEnabled()) {
				saveButton.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
			} else {
				saveButton.setBackground(ChangeColor.getColor(cb.getButtonNotChooseBackGround()));
			}
		}
	}

	public void mouseReleased(MouseEvent e) {
	}
}
