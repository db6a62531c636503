package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Shows a list of phone components
 */
public class SelectTelNumTableCell extends RTLJLabel implements TableCellRenderer {
	/**
	 * Renders a cell of the phone number table
	 * 
	 * @param jtbalbe
	 *            A list of component
	 * @param value
	 *            The value of the component
	 * @param isSelected
	 *            Whether selected
	 * @param hasFocus
	 *            With the focus point
	 * @param row
	 *            Row of the cell
	 * @param column
	 *            Column of the cell
	 */
	@Override
	public Component getTableCellRendererComponent(JTable jtbalbe, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
		if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			setBackground(ChangeColor.getColor(cb.gettable_background_color()));
			setForeground(ChangeColor.getColor(cb.gettable_foreground_color()));
		} else {
			setBackground(ChangeColor.getColor(cb.gettable_background_color()));
			setForeground(ChangeColor.getColor(cb.gettable_foreground_color()));
		}
		setFont(Tools.setFont());
		LanguageBean lb = CustomizeInit.getLanguageBean();
		// With no language bean the alignment is left as it was on the previous render; "LTR"
		// aligns left, any other style aligns right.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				setHorizontalAlignment(JLabel.LEFT);
			} else {
				setHorizontalAlignment(JLabel.RIGHT);
			}
		}
		// With a null shadow colour the etched border derives its shadow from the label's
		// background at paint time.
		setBorder(BorderFactory.createEtchedBorder(Color.WHITE, null));
		// String.valueOf shows a null cell value as the text "null".
		setText(String.valueOf(value));
		// A JLabel paints its background only when opaque, so without this the table colours set
		// above would not show.
		setOpaque(true);
		// Each render call sets every column's minimum width to 80 pixels.
		TableColumnModel tableColumnModel = jtbalbe.getColumnModel();
		int count = jtbalbe.getColumnCount();
		for (int i = 0; i < count; i++) {
			tableColumnModel.getColumn(i).setMinWidth(80);
		}
		// The same label instance is returned for every cell, so each call must reset all of its
		// properties.
		return this;
	}

	/**
	 * The colour configuration is read once, when the renderer is created.
	 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
}
