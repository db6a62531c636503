/*
 * Starts a voice call to the number in column 8 of the selected SMS table row through the shared
 * VoiceCallPanel instance, and does nothing when no row is selected; it sets
 * PublicConfig.simSendType to "3" on construction and on each run.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.call.VoiceCallPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;

public class CallSms implements ICommand {
	private SmsContentPanel smsCon = null;

	public CallSms(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
		PublicConfig.simSendType = "3";
	}

	public void execute() {
		PublicConfig.simSendType = "3";
		int row = smsCon.boxTable.getSelectedRow();

		if (row > -1) {
			String phoneNum = (String) smsCon.boxTable.getModel().getValueAt(
					row, 8);

			VoiceCallPanel vocPanl = VoiceCallPanel.getInstance();
			vocPanl.oncall(phoneNum);
		}
	}
}
