/*
 * A table model that refuses in-place editing of any cell, although setValueAt can still change
 * values.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import javax.swing.table.DefaultTableModel;

public class DragTelBookTableModel extends DefaultTableModel {
	
	public boolean isCellEditable (int row, int col){
		return false;
	}

}
