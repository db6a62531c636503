package com.peldavia.phonepad.gui.ui.skin;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * List cell of the skin's combo boxes: the skin's default or selection colours, with the list's
 * own colours where the skin sets none.
 */
public class CustomListCellRenderer extends DefaultListCellRenderer {

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		Color background = isSelected ? ImageResource.selectionBackground : ImageResource.defaultBackground;
		Color foreground = isSelected ? ImageResource.selectionForeground : ImageResource.defaultForeground;
		if (background != null) {
			setBackground(background);
		}
		if (foreground != null) {
			setForeground(foreground);
		}
		return this;
	}
}
