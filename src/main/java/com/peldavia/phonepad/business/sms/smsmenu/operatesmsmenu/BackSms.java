/*
 * Opens a send dialog prefilled from the selected SMS row: execute turns the row into an SmsEvent
 * through getSmsEvent, replaces its date with the current time and passes it to SendSmsDialog. It
 * sets the static PublicConfig.simSendType to "1", a value other commands such as CallSms
 * overwrite.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;

import java.util.Vector;

public class BackSms implements ICommand {

	private SmsContentPanel smsCon = null;

	public BackSms(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
		PublicConfig.simSendType = "1";
	}

	public void execute() {
		int row = smsCon.boxTable.getSelectedRow();
		// Set again on each run because another command may have changed the shared value since
		// construction.
		PublicConfig.simSendType = "1";
		// The selected table row is used directly as an index into rowContent, so both must keep
		// the same row order.
		Vector rowContent = smsCon.rowContent; // 这是记录原短信信息的集合

		if (row > -1) {

			Vector vect = (Vector) rowContent.get(row);
			SmsEvent sms = getSmsEvent(vect);

			sms.setDate(DateFormatUtil
					.getCurrentDateByFormat(PublicConfig.dateTimeFormat));
			new SendSmsDialog(smsCon.appFrame, smsCon, sms);
		}

	}

	/**
	 * Reads columns by position: 1 content, 2 date, 3 id, 4 name, 5 index, 6 state, 7 box type, 8
	 * number; column 0 is not read.
	 */
	public SmsEvent getSmsEvent(Vector vect) {
		SmsEvent smsEvent = new SmsEvent();

		smsEvent.setNumber(Tools.checkNull(vect.get(8)));
		smsEvent.setBoxType(Tools.checkNull(vect.get(7)));
		smsEvent.setContent(Tools.checkNull(vect.get(1)));
		smsEvent.setDate(Tools.checkNull(vect.get(2)));
		smsEvent.setId(Tools.checkNull(vect.get(3)));
		smsEvent.setName(Tools.checkNull(vect.get(4)));
		smsEvent.setIndex(Tools.checkNull(vect.get(5)));
		smsEvent.setState(Tools.checkNull(vect.get(6)));

		return smsEvent;
	}

}
