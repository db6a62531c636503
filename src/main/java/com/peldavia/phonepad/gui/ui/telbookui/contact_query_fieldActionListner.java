/*
 * Rebuilds the contact table on every key release in the search field, listing the selected
 * folder's contacts filtered by the typed text and sorted by the panel's column. Key press and
 * typed events do nothing.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/***
 * 功能介绍 :联系人主界面搜索框监听事件
 */
public class contact_query_fieldActionListner extends KeyAdapter {
	@Override
	public void keyPressed(KeyEvent arg0) {

	}

	@Override
	public void keyReleased(KeyEvent arg0) {

		CommonMethodByTelBook modelBook = new CommonMethodByTelBook();
		LanguageBean lb = CustomizeInit.getLanguageBean();
		AppFrame appFrame = AppFrame.getAppFrameInit();
		PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
		phoneBookPanel.editContactButton.setEnabled(false);
		phoneBookPanel.delContactButton.setEnabled(false);
		phoneBookPanel.sendButton.setEnabled(false);
		phoneBookPanel.callContactButton.setEnabled(false);
		phoneBookPanel.moveButton.setEnabled(false);
		phoneBookPanel.copyButton.setEnabled(false);
		// Needs a tree selection, since getSelectionPath returns null without one; the count
		// suffix is then cut, so "Device(8)" becomes "Device".
		String nodeStr = phoneBookPanel.tree
				.getSelectionPath().getLastPathComponent().toString();
		if (nodeStr.indexOf("(") > -1) {
			nodeStr = "".equals(nodeStr) ? ""
					: nodeStr.substring(0, nodeStr.lastIndexOf("("));
		}
		// The query uses the opposite of the panel's order: "asc" gives "desc", and any other
		// value gives "asc".
		modelBook.oderby = phoneBookPanel.oderby.equals("asc") ? "desc" : "asc";
		phoneBookPanel.defaultTableModel = modelBook.getContactTabModelBySort(
				phoneBookPanel.colnum, nodeStr,
				phoneBookPanel.searchTextField.getText(), phoneBookPanel);

		phoneBookPanel.boxTable
				.setModel(phoneBookPanel.defaultTableModel);
		// Must follow setModel, which builds fresh columns when autoCreateColumnsFromModel is on,
		// so the id and locType columns are hidden again each time.
		CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn("id")
				.getModelIndex(), phoneBookPanel.boxTable);
		CommonMethodByTelBook.hiddenColumn(phoneBookPanel.boxTable.getColumn(
				"locType").getModelIndex(), phoneBookPanel.boxTable);
		phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(
				false);
		phoneBookPanel.defaultTableModel.fireTableDataChanged();

		// 还原本地联系人表格底部信息栏
		phoneBookPanel.boxInfoArea.setText(lb.getphonebook_op_norecord_txt());
		// 刷新底部栏
		phoneBookPanel.boxInfoArea.updateUI();

	}

	@Override
	public void keyTyped(KeyEvent arg0) {

	}
}
