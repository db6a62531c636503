/*
 * Table cell renderer that paints each cell with one shared label, aligning text by the configured
 * language layout style and colouring it from the customize bean.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class RTLTableCellRenderer extends RTLJLabel implements TableCellRenderer {
	
	/**
	 * Read once when the renderer is built; every cell uses this bean.
	 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * The same label is returned for every cell, so each call resets font, colours and text;
	 * alignment is kept from the previous cell when no language bean exists. A null value shows as
	 * "null".
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int col) {
		
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		setFont(table.getFont());
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {
				setHorizontalAlignment(SwingConstants.LEFT);
			} else {
				setHorizontalAlignment(SwingConstants.RIGHT);
			}
		}
		
		// A label is not opaque by default, so without this the background colour would not be
		// painted.
		setOpaque(true);
		
		if (isSelected) {
			setBackground(ChangeColor.getColor(cb.gettable_select_background_color()));
			setForeground(ChangeColor.getColor(cb.gettable_select_foreground_color()));
		} else {
			setBackground(ChangeColor.getColor(cb.gettable_background_color()));
			setForeground(ChangeColor.getColor(cb.gettable_foreground_color()));
		}
		setText(String.valueOf(value));
		
		return this;
	}
	
}
