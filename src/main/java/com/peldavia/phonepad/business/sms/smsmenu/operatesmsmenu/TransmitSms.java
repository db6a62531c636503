/*
 * Command that opens SendSmsDialog to forward the SMS row selected in the panel's table. It writes
 * "2" into the shared static PublicConfig.simSendType in the constructor and again on each
 * execute. SendSms writes "3" to that field, so the dialog sees the mode of the command run last.
 * getSmsEvent copies the row's columns into an SmsEvent without the network-dependent name
 * handling of SendSms.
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

/**
 * 
 * @description : 转发短信
 */
public class TransmitSms implements ICommand{

	private SmsContentPanel smsCon = null;
	
	public TransmitSms(SmsContentPanel smsCon){
		this.smsCon = smsCon;
		PublicConfig.simSendType = "2";//发送短信为3，发送草稿箱为1，转发短信为2
	}
	
	public void execute() {
		int rowIndex = smsCon.boxTable.getSelectedRow();
		// Set again on each run so an intervening SendSms cannot leave the mode at "3".
		PublicConfig.simSendType = "2";//发送短信为3，发送草稿箱为1，转发短信为2
		Vector rowContent = smsCon.rowContent;
		SmsEvent smsEvent = null;
		if(rowIndex > -1){
			Vector rowValue = (Vector)rowContent.get(rowIndex);
			smsEvent = getSmsEvent(rowValue);
			// The row's date is replaced with the current time before the dialog opens.
			String curDate = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
			smsEvent.setDate(curDate);
			new SendSmsDialog(smsCon.appFrame,smsCon,smsEvent);
		}
	}

	/**
	 * 从Vector获取SmsEvent对象
	 * @param rowValue
	 * @return
	 */
	public SmsEvent getSmsEvent(Vector rowValue){
		SmsEvent smsEvent = new SmsEvent();

		smsEvent.setNumber(Tools.checkNull(rowValue.get(8)));
		smsEvent.setBoxType(Tools.checkNull(rowValue.get(7)));
		smsEvent.setContent(Tools.checkNull(rowValue.get(1)));
		smsEvent.setDate(Tools.checkNull(rowValue.get(2)));
		smsEvent.setId(Tools.checkNull(rowValue.get(3)));
		// The name comes from column 4 here, whereas SendSms reads column 0 and SavePhone leaves
		// it blank.
		smsEvent.setName(Tools.checkNull(rowValue.get(4)));
		smsEvent.setIndex(Tools.checkNull(rowValue.get(5)));
		smsEvent.setState(Tools.checkNull(rowValue.get(6)));
		return smsEvent;
	}
}
