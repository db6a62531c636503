/*
 * Opens the send-message dialog, either pre-filled from the row selected in an SmsContentPanel
 * table or from a blank row. chatExecuse sends through SendSmsContent for a chat dialog instead.
 * Both paths set PublicConfig.simSendType to "6" before the dialog opens. getSmsEvent turns a
 * nine-column row Vector into an SmsEvent. It reads the name from column 0, except on CDMA
 * products, where the name comes from SMSHelper.smsLevel.
 */
package com.peldavia.phonepad.business.sms.smsmenu.createsmsmenu;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SendSmsContent;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.smsChatDialog;

import java.util.Vector;

/**
 * <p>Title:CreateSms </p>
 * <p>Description: 执行打开发送短信</p>
 */
public class CreateSms implements ICommand {
	private SmsContentPanel smsCon = null;
	private smsChatDialog smsChatDlg = null;

	/**
	 * Each constructor fills only one of the two fields, so execute needs this constructor and
	 * chatExecuse needs the dialog one.
	 */
	public CreateSms(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
	}

	public CreateSms(smsChatDialog smsCon) {
		this.smsChatDlg = smsCon;
	}
	/**
	 * @description: 创建一个新的短信
	 */
	public void execute() {
		// JTable gives -1 when no row is selected, and that case leads to the blank-row branch
		// below.
		int id = smsCon.boxTable.getSelectedRow();

		Vector v = smsCon.rowContent;

		if (id > -1) {
			Vector data = (Vector) v.get(id);
			PublicConfig.simSendType = "6";
			new SendSmsDialog(smsCon.appFrame, smsCon, getSmsEvent(data));
		} else {
			Vector vector = new Vector();
			// Nine empty strings make sure getSmsEvent can read indexes 0 through 8; a shorter
			// Vector would throw an index error there.
			for (int i = 0; i < 9; i++) {
				vector.add("");
			}
			PublicConfig.simSendType = "6";
			new SendSmsDialog(smsCon.appFrame, smsCon, getSmsEvent(vector));
		}

	}
	public void chatExecuse() {
		Vector vector = new Vector();
		for (int i = 0; i < 9; i++) {
			vector.add("");
		}
		PublicConfig.simSendType = "6";
		new SendSmsContent(smsChatDlg, this.getSmsEvent(vector)).executeChat();
	}
	/**
	 * @description: 根据抽象Vector，生成相应Event
	 * 
	 * @return SMSEvent 短信对象实体
	 * 
	 * @param data 行数据
	 */
	public SmsEvent getSmsEvent(Vector data) {
		SmsEvent event = new SmsEvent();
		SMSHelper smshelper = new SMSHelper();
		event.setNumber(data.get(8).toString());
		event.setBoxType(data.get(7).toString());
		event.setContent(data.get(1).toString());
		event.setDate(data.get(2).toString());
		event.setId(data.get(3).toString());
		// CDMA 产品按 smsLevel 设置名称
		if("CDMA".equalsIgnoreCase(CommonMethodBySMS.getProductNetType())){
			// A level of "0" gives the name "0" and "2" gives "2"; any other value, such as "1",
			// gives "3".
			if(smshelper.smsLevel().equals("0")){
				event.setName("0");
			}else if(smshelper.smsLevel().equals("2")){
				event.setName("2");
			}else{
				event.setName("3");
			}
		}else{
			event.setName(data.get(0).toString());
		}
		
		event.setIndex(data.get(5).toString());
		event.setState(data.get(6).toString());

		return event;

	}
    public String isChat = "";
}
