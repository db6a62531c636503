package com.peldavia.phonepad.gui.ui.telbookui;

import javax.swing.table.DefaultTableModel;

/**
 * Table model of the phone book lists (contacts, numbers to pick, STK menu). Cells can not be
 * edited by the user; rows change only through the model's methods.
 */
public class TelBookTableModel extends DefaultTableModel {

	public TelBookTableModel() {
		super();
	}

	public TelBookTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}

	/**
	 * Removes every row and keeps the columns.
	 */
	public void removeRows() {
		setRowCount(0);
	}
}
