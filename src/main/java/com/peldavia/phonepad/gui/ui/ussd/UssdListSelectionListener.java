/*
 * Reacts to row selection in the main panel's USSD table. It shows the selected entry's code and
 * description, stores its id in opId and enables the delete and edit buttons; send is enabled only
 * when PublicConfig.serviceFlag is set. The selected row is also kept in the static selectData,
 * shared by every instance. When nothing is selected (row -1), no field or button changes.
 */
package com.peldavia.phonepad.gui.ui.ussd;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UssdListSelectionListener implements ListSelectionListener {

	private UssdMainPanel ussdMainPanel;
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public static int temp = 0;
	public static List selectData = null;
	public LogConfig log = Log.getLog(UssdListSelectionListener.class);

	public UssdListSelectionListener(JPanel p) {
		ussdMainPanel = (UssdMainPanel) p;
	}

	/**
	 * Rows are Vectors laid out as name, code, description and id; the selected index is used
	 * directly on rowContents, so the table's row order must match that vector.
	 */
	public void valueChanged(ListSelectionEvent e) {
		Vector rowContents = ussdMainPanel.rowContents;
		int selected = ussdMainPanel.boxTable.getSelectedRow();
		if (selected > -1) {
			Vector row = (Vector) rowContents.get(selected);
			UssdListSelectionListener.selectData = row;
			ussdMainPanel.ussdInput
					.setText(UssdListSelectionListener.selectData.get(1)
							.toString());
			ussdMainPanel.boxInfoArea.setText(UssdListSelectionListener.selectData.get(2).toString());
			ussdMainPanel.opId = row.get(3).toString();
			ussdMainPanel.delButton.setEnabled(true);
			ussdMainPanel.EditButton.setEnabled(true);
			if (PublicConfig.serviceFlag) {
				ussdMainPanel.setSendButtonStatus(true);
			} else {
				ussdMainPanel.setSendButtonStatus(false);
			}
		}
	}
}
