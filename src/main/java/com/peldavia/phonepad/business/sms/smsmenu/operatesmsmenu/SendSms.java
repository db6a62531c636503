/*
 * Command that opens SendSmsDialog prefilled from the SMS row selected in the panel's table. It
 * writes "3" (send) into the shared static PublicConfig.simSendType. TransmitSms writes "2" into
 * the same field, so the value is set again on every execute. The row is turned into an SmsEvent
 * by getSmsEvent, and its date is replaced with the current time before the dialog opens.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;

import java.util.Vector;

/**
 * 
 * @description : 发送短信
 */
public class SendSms implements ICommand
{

	private SmsContentPanel smsCon = null;
	//语言配置
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	public SendSms( SmsContentPanel smsCon )
	{
		this.smsCon = smsCon;
		PublicConfig.simSendType = "3";//发送短信为3，发送草稿箱为1，转发短信为2
	}

	public void execute()
	{
		// Set again here because another command may have overwritten the constructor's value in
		// the meantime.
		PublicConfig.simSendType = "3";//发送短信为3，发送草稿箱为1，转发短信为2
		int rowIndex = smsCon.boxTable.getSelectedRow();
		Vector rowContent = smsCon.rowContent;
		SmsEvent smsEvent = null;
		if(rowIndex > -1)
		{
			Vector rowValue = (Vector)rowContent.get(rowIndex);
			smsEvent = getSmsEvent(rowValue);
			
			// The current time in PublicConfig.dateTimeFormat replaces the row's date, so the
			// dialog shows the send time rather than the original message time.
			String curTime = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
			smsEvent.setDate(curTime);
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
		// The helper is consulted only on the CDMA path below.
		SMSHelper helper = new SMSHelper();
		smsEvent.setNumber(Tools.checkNull(rowValue.get(8)));
		smsEvent.setBoxType(Tools.checkNull(rowValue.get(7)));
		smsEvent.setContent(Tools.checkNull(rowValue.get(1)));
		smsEvent.setDate(Tools.checkNull(rowValue.get(2)));
		smsEvent.setId(Tools.checkNull(rowValue.get(3)));
		//如果是cdma则使用自己本身的短信队列值传cdma值
		if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
			// On CDMA the name field carries the level from SMSHelper.smsLevel instead of the
			// row's column 0. Exact "0" and "2" pass through, and any other value, e.g. "1",
			// becomes "3". On other networks column 0 is copied.
			if(helper.smsLevel().equals("0") )
			{
				smsEvent.setName("0");
			}
			else if(helper.smsLevel().equals("2") ){
				smsEvent.setName("2");
			}
			else
				smsEvent.setName("3");
		}
		else
			smsEvent.setName(Tools.checkNull(rowValue.get(0)));//cdma发送短信时，要发送出去的是短信的type类型

		smsEvent.setIndex(Tools.checkNull(rowValue.get(5)));
		smsEvent.setState(Tools.checkNull(rowValue.get(6)));
		
		return smsEvent;
	}

}
