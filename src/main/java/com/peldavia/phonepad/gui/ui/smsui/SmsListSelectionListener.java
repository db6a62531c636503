/*
 * Handles selection changes in the SMS table of an SmsContentPanel. For a single selected row it
 * shows name/number, time and content in the info area, and it clears that area for several rows.
 * It then resets the action buttons for the current box type and, if any selected message is
 * unread, marks the unread ones through UpdateSmsStateInfo before calling NewSimTipServer.tipShow.
 * Rows come from smsPanel.rowContent as Vectors whose columns are used as follows: 0 name/number,
 * 1 content, 2 time, 3 id, 5 SIM id, 6 read state ("1" for read), 7 local state.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.business.sms.commserver.NewSimTipServer;
import com.peldavia.phonepad.business.sms.commserver.UpdateSmsStateInfo;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;

import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SmsListSelectionListener implements ListSelectionListener {

    private SmsContentPanel  smsPanel  = null;

    private LanguageBean     lb        = CustomizeInit.getLanguageBean();

    private LogConfig        log       = Log.getLog(SmsListSelectionListener.class);

    public SmsListSelectionListener(SmsContentPanel smsPanel){
		this.smsPanel = smsPanel;
	}

    public void valueChanged(ListSelectionEvent event) {

		// Selected table indices are used directly as indexes into this Vector, so its rows must
		// be in the table's display order.
		Vector rowContent = smsPanel.rowContent;

		// getSelectedRow gives the lowest selected index, or -1 when nothing is selected, and -1
		// skips the whole handler.
		int row = smsPanel.boxTable.getSelectedRow();			// 获取选中的行索引
		int[] rowIndices = smsPanel.boxTable.getSelectedRows();	// 获取多选选中的行索引

		if (row > -1) {
			Vector vector = (Vector) rowContent.get(row);

			// The id of the lowest selected row is published in the shared static
			// SmsConfigInfo.smsSortSelectID.
			SmsConfigInfo.smsSortSelectID = (vector.get(3)).toString();

			StringBuffer sb = new StringBuffer();
			// The display order differs from the column order: name/number from column 0, then
			// time from column 2, then content from column 1.
			String[] headInfo = { lb.getsms_op_name_txt()+"/"+lb.getsms_op_number_txt()+" : ", lb.getsms_op_time_txt() + " : ", lb.getsms_op_content_txt() + " : " };

			sb.append(headInfo[0]+vector.get(0) + "\n");
			sb.append(headInfo[1]+vector.get(2) + "\n");
			sb.append(headInfo[2]+vector.get(1) + "\n");


			if (rowIndices.length == 1) {
				// 客户信息显示
				smsPanel.boxInfoArea.setText(sb.toString());
				// Moving the caret and then selecting 0..0 leaves the caret at the start with
				// nothing highlighted, so the area shows its first line.
				smsPanel.boxInfoArea.moveCaretPosition(0);
				smsPanel.boxInfoArea.select(0, 0);
			}else{
				// 客户信息显示
				smsPanel.boxInfoArea.setText("");
				smsPanel.boxInfoArea.moveCaretPosition(0);
				smsPanel.boxInfoArea.select(0, 0);
			}

			setButtonState();

			// The scan stops at the first selected row whose state is not "1"; for rows 2, 4 and 5
			// with row 4 unread, it exits after checking row 4. state ends as "1" only when every
			// selected row is read.
			String state = Tools.checkNull(vector.get(6));
			for (int i = 0; i < rowIndices.length && state.equals("1"); i++) {
				state = Tools.checkNull(((Vector) rowContent.get(rowIndices[i])).get(6));
			}

			// If any selected row is unread, every selected row is then updated.
			if (!state.equals("1")) {

				// Local inbox, report and all-local boxes update the local store; the SIM ones update the SIM.
				if (PublicConfig.SMSBoxType.equals(PublicConfig.LocalSMSInbox) || PublicConfig.SMSBoxType.equals(PublicConfig.LocalSMSReport) || PublicConfig.SMSBoxType.equals(PublicConfig.LocalSMSAll)) {
					updateLocalSmsState(rowContent, rowIndices);
				}

				if (PublicConfig.SMSBoxType.equals(PublicConfig.SimSMSInbox) || PublicConfig.SMSBoxType.equals(PublicConfig.SimSMSAll)) {
					updateSimSate(rowContent, rowIndices);

				}

				//关闭声音播放
				Tools.stopAuditonSound();
			}
		}
	}


	/**
	 * Marks each unread selected row in the local store, passing its id from column 3 and its
	 * local state from column 7 to UpdateSmsStateInfo.
	 */
	private void updateLocalSmsState(Vector rowContent, int[] rowIndices) {
		for (int i = 0; i < rowIndices.length; i++) {

			Vector row = (Vector) rowContent.get(rowIndices[i]);
			// A read row is skipped: its update would rebuild the table, and the re-selection
			// calls this listener again while a later row is still unread.
			if (Tools.checkNull(row.get(6)).equals("1")) {
				continue;
			}

			String smsid = row.get(3).toString();

			String localState = row.get(7).toString();

			UpdateSmsStateInfo stateInfo = new UpdateSmsStateInfo(smsPanel, smsid);
			stateInfo.getUpdateLocalStateInfo(localState);
		}

		// Called once after the loop, even when every row was skipped.
		NewSimTipServer.tipShow();
	}


	/**
	 * Marks each unread selected SIM message by its index from column 3 and SIM id from column 5.
	 * Column 5 must hold an integer string, and column 6 must be non-null because it is read with
	 * toString.
	 */
	public void updateSimSate(Vector rowContent, int[] rowIndices){
		int i = 0;
		for (i = i; i < rowIndices.length; i++) {

			Vector row = (Vector) rowContent.get(rowIndices[i]);

			String state = row.get(6).toString();

			String sIndex = row.get(3).toString();

			int simId = Integer.parseInt(row.get(5).toString());

			// As in the local path, each row's state is checked again here.
			if (!state.equals("1")) {

				UpdateSmsStateInfo stateInfo = new UpdateSmsStateInfo(smsPanel, sIndex);
				stateInfo.updateSimSmsSate(simId);
			}
		}

		NewSimTipServer.tipShow();
	}

	/**
	 * Resets the buttons to a base state: new enabled; send, call, reply, forward, favorite and
	 * save-number disabled. It then re-enables some of them by box type and selection count.
	 * Delete is only ever enabled here, so with no rows selected it keeps whatever state it
	 * already had.
	 */
	public void setButtonState() {

		smsPanel.newSmsButton.setEnabled(true);
		smsPanel.sendSmsButton.setEnabled(false);
		smsPanel.callSmsButton.setEnabled(false);
		smsPanel.replySmsButton.setEnabled(false);
		smsPanel.forwardSmsButton.setEnabled(false);
		smsPanel.favoriteButton.setEnabled(false);
		smsPanel.saveNumberButton.setEnabled(false);

		// 判断设备连接状态
		boolean flag = true;
		// flag is true only when simLockState is "0", a current server exists and serviceFlag is
		// set. Send, reply, forward and call require it; save-number and favorite do not.
		if (!"0".equals(PublicConfig.simLockState) || MutiDeviceService.curServer == null || PublicConfig.serviceFlag == false) {
			flag = false;
		}

		int count = smsPanel.boxTable.getSelectedRowCount();

		if (count > 0) {
			smsPanel.delSmsButton.setEnabled(true);
		}

		// For example, in Drafts with one row selected and the device ready, only new, send and
		// delete end up enabled. With two rows selected, send stays off.
		if (PublicConfig.SMSBoxType.equals(PublicConfig.LocalSMSDraft)) {

			if (count == 1 && flag)
				smsPanel.sendSmsButton.setEnabled(true);

		} else if (PublicConfig.SMSBoxType.equals(PublicConfig.LocalSMSFavorite)) {

			if (count == 1 && flag)
				smsPanel.forwardSmsButton.setEnabled(true);
		}else if (PublicConfig.SMSBoxType.equals(PublicConfig.LocalSMSInbox) || PublicConfig.SMSBoxType.equals(PublicConfig.SimSMSInbox)) {

			// In either inbox with one row selected, save-number and favorite are always enabled,
			// while reply, forward and call also need the device.
			if (count == 1) {

				if (flag) {
					smsPanel.replySmsButton.setEnabled(true);
					smsPanel.forwardSmsButton.setEnabled(true);
					smsPanel.callSmsButton.setEnabled(true);
				}
				smsPanel.saveNumberButton.setEnabled(true);
				smsPanel.favoriteButton.setEnabled(true);
			}
		} else if (PublicConfig.SMSBoxType.equals(PublicConfig.LocalSMSOutbox) || PublicConfig.SMSBoxType.equals(PublicConfig.SimSMSOutbox)) {
			if (count == 1) {

				if (flag) {
					smsPanel.sendSmsButton.setEnabled(true);
					smsPanel.forwardSmsButton.setEnabled(true);
					smsPanel.callSmsButton.setEnabled(true);
				}

				smsPanel.saveNumberButton.setEnabled(true);
				smsPanel.favoriteButton.setEnabled(true);
			}
		}

	}
}
