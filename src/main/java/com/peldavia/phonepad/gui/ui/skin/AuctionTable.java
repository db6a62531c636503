package com.peldavia.phonepad.gui.ui.skin;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Base of the program's tables; the skin paints them through the Synth table style, so this
 * class only offers the JTable constructors.
 */
public class AuctionTable extends JTable {

	public AuctionTable() {
		super();
	}

	public AuctionTable(int numRows, int numColumns) {
		super(numRows, numColumns);
	}

	public AuctionTable(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
	}

	public AuctionTable(TableModel dm) {
		super(dm);
	}

	public AuctionTable(TableModel dm, TableColumnModel cm) {
		super(dm, cm);
	}

	public AuctionTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
		super(dm, cm, sm);
	}

	public AuctionTable(Vector rowData, Vector columnNames) {
		super(rowData, columnNames);
	}
}
