/*
 * Table model that reads headers and rows straight from the vectors passed in, without copying
 * them, so the table shows whatever those vectors hold each time it queries them.
 */
package com.peldavia.phonepad.gui.ui.ussd;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class UssdTableModel extends AbstractTableModel {

	protected Vector tableHeader;
	protected Vector rowContent;

	public UssdTableModel(Vector c, Vector h) {
		tableHeader = null;
		rowContent = null;
		rowContent = c;
		tableHeader = h;
	}

	public int getColumnCount() {
		return tableHeader.size();
	}

	public int getRowCount() {
		return rowContent.size();
	}

	public String getColumnName(int column) {
		return tableHeader.get(column).toString();
	}

	/**
	 * Each row is itself a Vector; rowIndex and columnIndex must be in range or Vector.get throws.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		Vector currRow = (Vector) rowContent.get(rowIndex);
		return currRow.get(columnIndex);
	}
}
