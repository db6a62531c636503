/*
 * Drag source for the SMS table that serializes the selected rows into one string and records, in
 * static flags, that a table-to-tree transfer has begun. It accepts no drops, since canImport
 * always returns false. treeFlag is set by exportString and cleared by importString, by cleanup
 * when val is false, and by SmsMouseInputListener on every mouse release.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.gui.ui.telbookui.StringTransferHandler;

import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;

public class SmsTableTransferHandler extends StringTransferHandler {
	
	public static boolean treeFlag =false;    // 用于表格向树的转移
	
	private int[] rows = null;
	
	private int addIndex = -1;
	
	private int addCount = 0;
	
	public SmsTableTransferHandler(SmsContentPanel  smsContentPanel){
		this.smsContentPanel = smsContentPanel;
	}
	
	private SmsContentPanel smsContentPanel = null;
	
	@Override
	protected String exportString(JComponent c) {
		// The handler must be installed on a JTable, or this cast throws ClassCastException.
		JTable table = (JTable) c;
		
		// When mouse is KeyEvent.VK_C, an empty string is exported and no drag flags are set.
		if(smsContentPanel.mouse ==KeyEvent.VK_C){
			return "";
		}
		
		// Kept in a field so the exported row indices outlive this call.
		rows = table.getSelectedRows();

		Vector rowContent = this.smsContentPanel.rowContent;
		
		StringBuffer buff = new StringBuffer();

		for (int i = 0; i < rows.length; i++) {

			Vector vector = (Vector) rowContent.get(rows[i]);

			for (int j = 0; j < vector.size(); j++) {

				Object obj = vector.get(j);

				// Null cells become empty text. Cells are joined with "^|4&(k*" and rows with
				// "*k(&4|^", so rows [a, b] and [c, null] become a^|4&(k*b*k(&4|^c^|4&(k*.
				buff.append(obj != null ? obj.toString() : "");

				if (j != vector.size() -1) {

					buff.append("^|4&(k*");
				}
			}
			if (i != rows.length - 1) {

				buff.append("*k(&4|^");
			}
		}
		
		// These statics capture the current box type and the saved tree paths at drag start, for
		// use once the drag ends.
		treeFlag = true;
		SmsConfigInfo.TreeStateFlag = PublicConfig.SMSBoxType;
		SmsConfigInfo.TableTransferFlag = true;
		SmsConfigInfo.dndSaveNodtPath = SmsConfigInfo.saveNodtPath;
		SmsConfigInfo.saveAfterNodtPath = SmsConfigInfo.saveNodtPath;
		SmsConfigInfo.SaveDNDSelectNodePath = SmsConfigInfo.SaveSelectNodePath;

		return buff.toString();
	}

	@Override
	protected void importString(JComponent c, String str) {

		treeFlag = false;
	}
	
	
	@Override
	protected void cleanup(JComponent c,boolean val){
		
		
		Tools.logToControl("out", "+++++++++++++++++++++++++++"+val);
		// With val true, treeFlag stays set after this call.
		if(!val){
			treeFlag = false;
		}
		
	}
	
	@Override
	public boolean canImport(JComponent c, DataFlavor[] flavors) {
		
		return false;
	}

}
