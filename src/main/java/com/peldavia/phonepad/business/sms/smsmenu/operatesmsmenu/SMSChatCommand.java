/*
 * Opens a chat dialog for the SMS row selected in the panel's table, using column 0 of that row's
 * Vector as the name and column 8 as the number.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.smsChatDialog;

import java.util.Vector;

/**
 * 
 * function: 打开短信聊天窗口
 */
public class SMSChatCommand  implements ICommand{
	private SmsContentPanel smsCon =null; 
	public SMSChatCommand(SmsContentPanel smsCon){
		this.smsCon = smsCon;
	}
	public void execute() {
		int selectLine = smsCon.boxTable.getSelectedRow(); //当前点击的行数
		// getSelectedRow returns -1 when no row is selected, and then no dialog opens.
		if (selectLine < 0) {
			return;
		}
		// The selected table row index is used directly as the index into rowContent.
		Vector selectVector = (Vector)smsCon.rowContent.get(selectLine);
		String name = selectVector.get(0).toString();
		String number = selectVector.get(8).toString();
		new smsChatDialog(name,number);
	}
}
