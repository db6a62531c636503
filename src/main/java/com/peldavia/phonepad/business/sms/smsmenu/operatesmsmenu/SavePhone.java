/*
 * Command that opens the save-phone dialog for the SMS row selected in the panel's table. execute
 * reads that row's Vector from rowContent and stops with a message when column 0 holds several
 * numbers separated by ';'. Otherwise it turns the row into an SmsEvent with getSmsEvent. It shows
 * SavePhoneDialog only when that event carries a non-empty number, and warns the user otherwise.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.smsui.SavePhoneDialog;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;

import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * 
 * @description : 保存电话号码
 */
public class SavePhone implements ICommand{
	private SmsContentPanel  smsCon =null;
	LanguageBean lb = CustomizeInit.getLanguageBean();
	String path = "";
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	public SavePhone(SmsContentPanel smsCon ){
		// Builds a path under the class path's configure/images folder, then passes it through
		// TextUtil.replaceStr1 twice, first for the backslash-slash pair and then for single
		// backslashes, each with '/' as the replacement.
		XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath()+"/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		this.smsCon = smsCon;
	}
	
	public void execute() {
		int selectedRow = smsCon.boxTable.getSelectedRow();
		Vector rowContent = smsCon.rowContent;
		// A value of -1 means nothing is selected, and then the command does nothing.
		if(selectedRow > -1){
			// Column 0 containing ';' is treated as a row with several numbers, and only one
			// number can be saved at a time.
			Vector selectedValue = (Vector)rowContent.get(selectedRow);
			//判断是否拥有多个号码
			if(selectedValue.get(0).toString().indexOf(";") > -1){
				Tools.showMessage(smsCon,lb.getsms_op_save_only_one_num_txt(),lb.getsms_op_save_txt(),null,new String[]{lb.gettxt_ok()},lb.gettxt_ok());
				return ;
			}
			
			SmsEvent smsEvent = getSmsEvent(selectedValue);
			// Without a number in column 8 the user is prompted and the dialog is not opened.
			if(Tools.isEmpty(smsEvent.getNumber())){
				PinPrompt.showConfirmDialog(smsCon,lb.getsms_op_tel_number_null_txt(), "", JOptionPane.CANCEL_OPTION);
				return;
			}
			new SavePhoneDialog(smsCon.appFrame,smsEvent).setVisible(true);
		}
	}
	
	/**
	 * Maps the row's columns onto the event: 8 number, 1 content, 2 date, 3 id, 5 index, 6 state,
	 * 7 box type. Columns 0 and 4 are not read.
	 */
	public SmsEvent getSmsEvent(Vector selectedValue){
		SmsEvent smsEvent = new SmsEvent();
		smsEvent.setNumber(Tools.checkNull(selectedValue.get(8)));
		smsEvent.setContent(Tools.checkNull(selectedValue.get(1)));
		smsEvent.setDate(Tools.checkNull(selectedValue.get(2)));
		smsEvent.setId(Tools.checkNull(selectedValue.get(3)));
		// The name is left blank rather than taken from the row.
		smsEvent.setName("");
		smsEvent.setIndex(Tools.checkNull(selectedValue.get(5)));
		smsEvent.setState(Tools.checkNull(selectedValue.get(6)));
		smsEvent.setBoxType(Tools.checkNull(selectedValue.get(7)));
		
		return smsEvent;
	}
	
	
}
