package com.peldavia.phonepad.gui.ui.telbookui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Label of a tree row that paints its own selection background and focus frame.
 */
class TreeLabel extends JLabel {

	private boolean isSelected;

	private boolean hasFocus;

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setFocus(boolean hasFocus) {
		this.hasFocus = hasFocus;
	}

	public void paint(Graphics g) {
		String str;
		if ((str = getText()) != null && str.length() > 0) {
			Color bColor = isSelected ? UIManager.getColor("Tree.selectionBackground")
					: UIManager.getColor("Tree.textBackground");
			if (bColor != null) {
				g.setColor(bColor);
				g.fillRect(0, 0, getWidth() - 1, getHeight() - 1);
			}
			if (hasFocus) {
				g.setColor(UIManager.getColor("Tree.selectionBorderColor"));
				g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
			}
		}
		super.paint(g);
	}
}
