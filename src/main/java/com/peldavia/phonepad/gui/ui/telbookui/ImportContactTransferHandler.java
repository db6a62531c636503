/*
 * Handles drag-and-drop between the two import tables. A drag exports the text in column 0 of the
 * selected row, and a drop writes that text into column 1 of the target's selected row. Each
 * handler remembers the row it exported, so a drop back onto its own table is ignored.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ImportContactTransferHandler extends StringTransferHandler {

	
	private int row = -1;

	protected String exportString(JComponent c) {

		JTable table = (JTable) c;

		StringBuffer buff = new StringBuffer();
		row = table.getSelectedRow();
		int column = 0;
		if (row >= 0) {
			Object val = table.getValueAt(row, column);
			buff.append(val != null ? val.toString() : "");
		}
		return buff.toString();
	}

	protected void importString(JComponent c, String str) {
		JTable target = (JTable) c;
		DefaultTableModel model = (DefaultTableModel) target.getModel();
		
		int index = target.getSelectedRow();
		// A recorded export row means this handler's own table started the drag, so the drop is
		// ignored and the row is reset.
		if (row >= 0 && index >= 0) {
			row = -1;
			return;
		}
		model.setValueAt(str, index, 1);
	}

	protected void cleanup(JComponent c, boolean remove) {
		row = -1;
		
			return;
		
	}

}
