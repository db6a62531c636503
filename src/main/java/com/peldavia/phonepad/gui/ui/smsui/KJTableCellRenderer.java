/*
 * Renders each table cell as a label: table-header colours unless the skin is mac_skin, the app
 * font, left or right alignment from the language's layout style, and an etched border in the
 * header border colour. Every call also sets each column's minimum width to 110 and chooses the
 * table's auto-resize mode from its column count.
 */
package com.peldavia.phonepad.gui.ui.smsui;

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
import javax.swing.table.TableColumnModel;

public class KJTableCellRenderer extends RTLJLabel implements TableCellRenderer {
 
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		if(!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")){
			setBackground(ChangeColor.getColor(cb.getTable_header_Background()));
			setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
		}
		this.setFont(Tools.setFont());
		LanguageBean lb = CustomizeInit.getLanguageBean();
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				this.setHorizontalAlignment(SwingConstants.LEFT);
			} else {
				this.setHorizontalAlignment(SwingConstants.RIGHT);
			}
		}
		this.setBorder(BorderFactory.createEtchedBorder(ChangeColor.getColor(cb.gettable_head_bolder_color()),
				null));
		// A null value is shown as the text "null".
		this.setText(String.valueOf(value));
		// Opaque so the label paints the background colour set above.
		this.setOpaque(true);
		
		//表格处理
		TableColumnModel columnModel = table.getColumnModel();
		// Runs on every cell render. With 3 or fewer columns they share the table width, each at
		// least 110 pixels; with 4 or more, auto-resize is off, so 5 columns need at least 550
		// pixels.
		int columnCnt = table.getColumnCount();
		//设置列最小宽度
		for(int i=0;i<columnCnt;i++){
			columnModel.getColumn(i).setMinWidth(110);
		}
		
		//处理显示方式
		//小于等于3列均分宽度
		if(columnCnt <=3){
			// Setting the mode only when it differs stops JTable from firing a property change and
			// re-running resize and repaint on every cell render.
			if(table.getAutoResizeMode()!=JTable.AUTO_RESIZE_ALL_COLUMNS){
				table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			}
		}else{
			if(table.getAutoResizeMode()!=JTable.AUTO_RESIZE_OFF){
				table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			}
		}
		
		return this;

	}
}
