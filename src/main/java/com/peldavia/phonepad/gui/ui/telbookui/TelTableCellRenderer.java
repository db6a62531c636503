/*
 * Paints phone book table header cells with one shared label, restyling it on each call from the
 * customize and language beans before setting the cell's text. Each call also resets the minimum
 * width of every column.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Renderer for the phone book table header cells.
 */
public class TelTableCellRenderer extends RTLJLabel implements TableCellRenderer
{

	// Description : new custom bean
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	@Override
	public Component getTableCellRendererComponent(
			JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) 
	{
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
		{
			this.setBackground(ChangeColor.getColor(cb.getTable_header_Background()));
			this.setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
		}

		this.setFont(Tools.setFont());
		LanguageBean lb =  CustomizeInit.getLanguageBean();
		// The instance is reused for all cells, so with no language bean the alignment stays
		// whatever an earlier call set.
		if(lb != null){
			if("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
			{
				this.setHorizontalAlignment(SwingConstants.LEFT);
			}
			else{
				this.setHorizontalAlignment(SwingConstants.RIGHT);
			}
		}
		
		this.setBorder(BorderFactory.createEtchedBorder(ChangeColor.getColor(cb.gettable_head_bolder_color()), null));
		this.setText(String.valueOf(value));
		// A JLabel is transparent by default; without this the header background colour would not
		// be painted.
		this.setOpaque(true);
		// Description : set all columns min width
		TableColumnModel tableColumnModel = table.getColumnModel();
		int columnCount = table.getColumnCount();
		TableColumn tableColumn = null;
		// Runs for every header cell painted, e.g. a 5-column table gets 5 calls, each setting all
		// 5 minimums to 140.
		for(int i = 0; i < columnCount; i++)
		{
			tableColumn = tableColumnModel.getColumn(i);
			tableColumn.setMinWidth(140);
	    }
		return this;
	}

}
