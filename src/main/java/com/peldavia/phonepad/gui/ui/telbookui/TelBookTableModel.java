package com.peldavia.phonepad.gui.ui.telbookui;

/**
 * Table model of the phone book lists (contacts, numbers to pick, STK menu). Cells can not be
 * edited by the user; rows change only through the model's methods.
 */
public class TelBookTableModel extends DragTelBookTableModel {

	public TelBookTableModel() {
		super();
	}

	public TelBookTableModel(Object[][] data, Object[] columnNames) {
		setDataVector(data, columnNames);
	}

	/**
	 * Removes every row and keeps the columns.
	 */
	public void removeRows() {
		setRowCount(0);
	}
}
