/*
 * Serves a fixed two-dimensional array and its header names as a table model.
 */
package com.peldavia.phonepad.gui.ui;

import javax.swing.table.AbstractTableModel;

class MyTable extends AbstractTableModel {
	Object data[][] = null;

	String columnNames[] = null;

	MyTable(Object[][] data, String columnNames[]) {
		this.data = data;
		this.columnNames = columnNames;
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return data.length;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public Object getValueAt(int row, int column) {
		return data[row][column];
	}

	/**
	 * Takes each column's type from its value in row 0, so the data needs at least one row with no
	 * null in it.
	 */
	public Class getColumnClass(int column) {
		return getValueAt(0, column).getClass();
	}
}
