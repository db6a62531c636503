/*
 * A text area for composing an SMS that caps its length and keeps the owning SendSmsDialog's
 * character-count and message-count labels in step with its content. Its document model intercepts
 * each insertion, drops a lone tab, sorts the prospective text into one of two encoding groups
 * through SMSHelper, sets the limit to 1836 or 804, trims the insertion to fit and refreshes the
 * labels before storing it. recount runs the same classification and label update for a whole
 * string and also resets the limit, so cols is state that both paths write.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;

import java.util.ArrayList;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class SmsConnectText extends RTLJTextArea {
	private static final long serialVersionUID = 1L;

	/**
	 * Maximum total character count. Every insertion and every recount rewrites it, so the
	 * constructor value holds only until the first insert.
	 */
	private int cols;
	
	private SendSmsDialog sendSmsDialog;
	
	public void setnumberlimit(int num){
		cols = num;
	}
	
	public SmsConnectText(int cols,SendSmsDialog sendSmsDialog) {
		this.cols  = cols;
		this.sendSmsDialog = sendSmsDialog ;
		this.setTabSize(0);
	}
	class UpperCaseDocument extends PlainDocument{
		@Override
		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
			// Only an insertion of exactly one tab is rejected. A tab inside a longer pasted
			// string still goes through.
			if (str.equalsIgnoreCase("\t")) {
			    return;
			}
			// Classification and the later counting treat str as appended after the current text,
			// whatever offs is.
			int codeType = getTextCodeType(getText(0, getLength())+str);
			if(codeType==0){
				setnumberlimit(1836);
			}else{
				setnumberlimit(804);
			}
			// Cut the inserted text so the whole content stays within the limit
			if ((getLength() + str.length()) > cols) {
                // Example: with limit 804 and current length 800, inserting 10 characters keeps
                // the first 4. If the text is already longer than the new limit, as after moving
                // from the 1836 group to the 804 group, max holds the cut at 0 and nothing is
                // inserted.
                str = str.substring(0, Math.max(0, cols - getLength()));
            }
			// The labels are refreshed before the text is stored. They use the trimmed str, so
			// they show the length after insertion.
			setDialogLabel(getText(0, getLength())+str,codeType);
			super.insertString(offs, str, a);
		}  
	}
	 
	@Override
	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}

	/**
	 * Returns 0 when the helper reports "01" on a CDMA network or "00" on any other network. Every
	 * other result gives 1.
	 */
	private int getTextCodeType(String content){
		int codeType = 0;//根据00,01,08不同的编码来统计短信[0:00 or 01编码,1:08编码]
		if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
			if(SMSHelper.msgContentJudgmentByCDMA(content).equals("01")){
				codeType = 0;
			}else{
				codeType = 1;
			}
		} else {
			if(SMSHelper.msgContentJudgment(content).equals("00")){
				codeType = 0;
			}else{
				codeType = 1;
			}
		}
		return codeType;
	}
	
	private void setDialogLabel(String content,int codeType) {
		List<String> newmessages = new ArrayList<String>();
		if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
			if(codeType == 0){
				if (content.toCharArray().length > 160) {
					newmessages = SMSHelper.longSMS("01", content);
					
				}
			}else if(codeType == 1){
				if (content.toCharArray().length > 70) {
					newmessages = SMSHelper.longSMS("08", content);
				}
			}
		} else {
			if(codeType == 0){
				// In this group the 320 threshold is checked against the helper's converted
				// content, not the raw text. That converted string is also what gets split.
				String msg = SMSHelper.getServentBitContent(content);
				 	if (msg.length() > 320) { // 进行短信切割发送
						newmessages = SMSHelper.longSMS("00",msg);
					}
			}else if(codeType == 1){
				if (content.toCharArray().length > 70) { // 进行短信切割发送
					newmessages = SMSHelper.longSMS("08", content);
				}
			}
		}
		// These denominators must stay equal to the limits set in insertString and recount.
		if(codeType == 0){
			sendSmsDialog.smscharacternumberLable.setText(
					Integer.toString(content.length()) + "/1836");
		}else{
			sendSmsDialog.smscharacternumberLable.setText(
					Integer.toString(content.length()) + "/804");
		}
		// An empty list means the content stayed under its threshold and fits in one message.
		if(newmessages.size()>0){
			String length = Integer.toString(newmessages.size());
			sendSmsDialog.smsnumberLable.setText(sendSmsDialog.lb.getsms_op_sms_number_txt()+length);
		}else{
			sendSmsDialog.smsnumberLable.setText(sendSmsDialog.lb.getsms_op_sms_number_txt()+"1");
		}
	}
	
	/**
	 * Recomputes both labels for a whole content string in one pass, using the same classification
	 * and label rules as insertion. It also sets cols to the matching limit.
	 */
	public void recount(String content) {
		int codeType = 0;
		List<String> newmessages = new ArrayList<String>();
		if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
			if(SMSHelper.msgContentJudgmentByCDMA(content).equals("01")){
				codeType = 0;
				if (content.toCharArray().length > 160) {
					newmessages = SMSHelper.longSMS("01", content);
				}
			}else{
				codeType = 1;
				if (content.toCharArray().length > 70) {
					newmessages = SMSHelper.longSMS("08", content);
				}
			}
		} else {
			if(SMSHelper.msgContentJudgment(content).equals("00")){
				codeType = 0;
				String msg = SMSHelper.getServentBitContent(content);
			 	if (msg.length() > 320) { // 进行短信切割发送
					newmessages = SMSHelper.longSMS("00",msg);
				}
			}else{
				codeType = 1;
				if (content.toCharArray().length > 70) { // 进行短信切割发送
					newmessages = SMSHelper.longSMS("08", content);
				}
			}
		}
		if(codeType == 0){
			sendSmsDialog.smscharacternumberLable.setText(
					Integer.toString(content.length()) + "/1836");
			setnumberlimit(1836);
		}else{
			sendSmsDialog.smscharacternumberLable.setText(
					Integer.toString(content.length()) + "/804");
			setnumberlimit(804);
		}
		if(newmessages.size()>0){
			String length = Integer.toString(newmessages.size());
			sendSmsDialog.smsnumberLable.setText(sendSmsDialog.lb.getsms_op_sms_number_txt()+length);
		}else{
			sendSmsDialog.smsnumberLable.setText(sendSmsDialog.lb.getsms_op_sms_number_txt()+"1");
		}
	}
}
