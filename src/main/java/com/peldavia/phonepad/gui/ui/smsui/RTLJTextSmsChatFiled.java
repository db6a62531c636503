/*
 * Text area whose document filters every insert. Tabs are dropped, text is cut to the cols limit
 * judged against temp's length, and updateLimit recomputes cols from temp's content type before
 * the text goes in. temp is a public field that this class only reads or shortens; inserts never
 * append to it.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;

import java.util.ArrayList;
import java.util.List;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class RTLJTextSmsChatFiled extends RTLJTextArea {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts at 0. On the first insert a non-empty str is cut to "", so nothing is inserted, but
	 * updateLimit then sets cols to 1836 or 804.
	 */
	private int cols;
	public String temp = "";
	public int i;

	@Override
	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}

	class UpperCaseDocument extends PlainDocument {

		private static final long serialVersionUID = 1L;

		@Override
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
			// Only an insert that is exactly one tab is dropped; tabs inside longer pasted text
			// pass through.
			if (str.equalsIgnoreCase("\t")) {
				return;
			}
			if (str.length() > cols) {
				str = str.substring(0, cols);
			}
			i = temp.length();
			int length = str.length();
			// For example, with cols 804, temp of length 800 and a 10-character str, str is cut to
			// 4 characters. When temp is already over cols, the branch below handles it.
			if (i + length > cols && i <= cols) {
				str = str.substring(0, cols - i);
			}
			// Once temp is longer than cols, temp is truncated at the occurrence of str, if any, and
			// nothing is inserted.
			if (temp.length() > cols) {
				if (temp.indexOf(str) < 0) {
					return;
				}
				// If str occurs only once in temp, temp is cut at that occurrence; if it occurs
				// more than once, temp is cut at the last one.
				if (temp.indexOf(str) == temp.lastIndexOf(str)) {
					temp = temp.substring(0, temp.indexOf(str));
				} else {
					temp = temp.substring(0, temp.lastIndexOf(str));
				}
				return;
			}
			// updateLimit() runs before the insert, so the new limit is based on temp as it was, without
			// str.
			updateLimit(temp);
			super.insertString(offs, str, a);
		}
	}

	public void setnumberlimit(int cols) {
		this.cols = cols;
	}

	/**
	 * Only the ucs2 flag, chosen from the content type code, sets the limit. On CDMA a code of
	 * "01" gives 0; on other networks a code of "00" gives 0; any other code gives 1.
	 */
	public void updateLimit(String content) {
		List list = new ArrayList();
		String originalContent = content;
		String productNetType = CommonMethodBySMS.getProductNetType();
		int ucs2 = 0;
		if (productNetType.equalsIgnoreCase("CDMA")) {
			String typeofsms = SMSHelper.msgContentJudgmentByCDMA(originalContent);
			if (typeofsms.equals("01")) {
				if (originalContent.toCharArray().length <= 160) {
				} else {
					list = SMSHelper.longSMS(typeofsms, originalContent);
				}
				ucs2 = 0;
			} else {
				if (originalContent.toCharArray().length <= 70) {
				} else {
					list = SMSHelper.longSMS("08", content);
				}
				ucs2 = 1;
			}
		} else {
			String typeofsms = SMSHelper.msgContentJudgment(originalContent);
			if (typeofsms.equals("00")) {
				content = SMSHelper.getServentBitContent(originalContent);
				if (content.length() <= 320) {
				} else {
					list = SMSHelper.longSMS(typeofsms, content);
				}
				ucs2 = 0;
			} else {
				if (originalContent.toCharArray().length <= 70) {
				} else {
					list = SMSHelper.longSMS("08", originalContent);
				}
				ucs2 = 1;
			}
		}

		if (ucs2 == 0) {
			// For example, non-CDMA content with type "00" gets a limit of 1836, while any other
			// type gets 804.
			setnumberlimit(1836);
		} else {
			setnumberlimit(804);
		}

	}
}
