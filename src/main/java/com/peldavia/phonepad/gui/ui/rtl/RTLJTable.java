/*
 * Table built on AuctionTable that orients itself from the configured language layout style once
 * the superclass constructor has set it up. Each constructor passes its arguments straight to the
 * superclass and then calls idsLayoutStyleRTL, so every way of building the table ends with the
 * same orientation rule.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.skin.AuctionTable;

import java.awt.ComponentOrientation;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class RTLJTable extends AuctionTable implements IdsLayoutStyleRTLImpl{
	
	public RTLJTable() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJTable(int numRows, int numColumns) {
		super(numRows, numColumns);
		idsLayoutStyleRTL();
	}

	public RTLJTable(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
		idsLayoutStyleRTL();
	}

	public RTLJTable(TableModel dm) {
		super(dm);
		idsLayoutStyleRTL();
	}

	public RTLJTable(TableModel dm, TableColumnModel cm) {
		super(dm, cm);
		idsLayoutStyleRTL();
	}

	public RTLJTable(TableModel dm, TableColumnModel cm, ListSelectionModel sm) {
		super(dm, cm, sm);
		idsLayoutStyleRTL();
	}

	public RTLJTable(Vector rowData, Vector columnNames) {
		super(rowData, columnNames);
		idsLayoutStyleRTL();
	}

	/**
	 * "LTR" in any case gives left-to-right; any other value, null included, gives right-to-left;
	 * a null language bean leaves the default. applyComponentOrientation also reaches any child
	 * components present at this point.
	 */
	public void idsLayoutStyleRTL() {
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {
				applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}

	
}
