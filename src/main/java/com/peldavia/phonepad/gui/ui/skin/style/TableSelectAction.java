/*
 * A keyboard action that moves a table's single-row selection one row down or up, or selects every
 * row. The behavior is chosen by the action name given at construction, matched ignoring case.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

class TableSelectAction extends AbstractAction
{
	String	actionType	= "";

	public TableSelectAction(String actionType)
	{
		super();
		this.actionType = actionType;
	}

	public void actionPerformed(ActionEvent e)
	{
		JTable source = (JTable) e.getSource();
		int selIndex=source.getSelectedRow();
		
		if(this.actionType.equalsIgnoreCase("selectNextRow"))
		{
			// With no selection selIndex is -1, so "selectNextRow" selects row 0 when the table
			// has rows; on the last row nothing changes.
			if(selIndex<source.getRowCount()-1)
			source.getSelectionModel().setSelectionInterval(selIndex+1, selIndex+1);
		}else if(this.actionType.equalsIgnoreCase("selectProRow"))
		{
			// Moving up needs a selection below row 0; with no selection, or on the first row, it
			// does nothing.
			if(selIndex>0)
			source.getSelectionModel().setSelectionInterval(selIndex-1, selIndex-1);
		}else if(this.actionType.equalsIgnoreCase("selectAll"))
		{
			source.getSelectionModel().setSelectionInterval(0, source.getRowCount()-1);
		}

	}

}
