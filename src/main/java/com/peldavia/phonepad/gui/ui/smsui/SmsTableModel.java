/*
 * Table model over two Vectors held by reference: column names come from tableHeader and cells
 * from rowContent, where each row is a Vector indexed by column. Edits to those Vectors appear on
 * the next query, but this model fires no change events for them. Cells are not editable because
 * isCellEditable is inherited from AbstractTableModel.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * 短信管理界面显示内容表格模型类
 *
 */
public class SmsTableModel extends AbstractTableModel {

	
    protected Vector  tableHeader = null;

    protected Vector  rowContent  = null;

    public SmsTableModel(Vector rowContent, Vector tableHeader)   {
        this.rowContent = rowContent;
        this.tableHeader = tableHeader;
    }

    public int getColumnCount() {
        return tableHeader.size();
    }

    public int getRowCount() {
        return rowContent.size();
    }

    public String getColumnName(int columnIndex){
        return tableHeader.get(columnIndex).toString();
    }

    /**
     * Each row must have at least getColumnCount entries, or row.get throws
     * ArrayIndexOutOfBoundsException.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        Vector row = (Vector) rowContent.get(rowIndex);
        return row.get(columnIndex);
    }
}
