package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Recipient input field of the SMS interface
 */
public class SendSmsField extends RTLJTextField {
	
	class UpperCaseDocument extends PlainDocument {

		@Override
		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
			// Leading text made only of commas is rejected.
			if(offs==0 && str.matches("^,+$")){
				return;
			}
			// This counts comma-separated entries as if str were prepended, whatever the offset.
			// With a limit of 3 and "1,2,3", inserting "4" gives "41,2,3" (3 entries, kept), but
			// inserting "," gives 4 entries and is dropped.
			if((str + oldInputText).split(",").length>maxReceiverLength){
				return;
			}
			// A single typed character must be '+', a digit, '*', '#' or ','; longer strings such
			// as pastes skip this check.
			if(str.length() == 1 && !str.matches("^[+\\d+*#,]+$")){
				return;
			}
			// A comma typed at the end right after a trailing comma is dropped, so ",," is never
			// typed.
			if(str.matches("^,+$") && oldInputText.endsWith(str) && offs == oldInputText.length()){
				return;
			}
			if(oldInputText.length()==offs) {
			} else {
			}
			String listStr = "";
			// An insert at offset 0 that leaves more than one character rewrites every entry
			// through matchContactName and puts that result in place of the whole text.
			if (offs == 0) {
				oldInputText = str + oldInputText;
				if(oldInputText.length()>1){
					// Replace each number with the matching contact entry
					String[] arr = oldInputText.split(",");
					for(int i=0;i<arr.length;i++){
						oldInputText = arr[i];
						String substr0 = oldInputText.substring(0, offs);
						String substr1 = oldInputText.substring(offs, oldInputText.length());
						String rs;
						if(substr1.contains(",")){
							String s = substr1.substring(0, substr1.lastIndexOf(","));
							rs = matchContactName(s);
						}else{
							rs = matchContactName(substr1);
						}
						listStr = listStr+rs;
					}
				oldInputText =listStr;
				remove(0, getLength());
				super.insertString(offs, listStr, a);
				return;
				}
			} else {
				// For other offsets the cache mirrors the insert so it keeps tracking the document
				// text.
				String substr0 = oldInputText.substring(0, offs);
				String substr1 = oldInputText.substring(offs, oldInputText.length());
				oldInputText = substr0 + str + substr1;
			}
			super.insertString(offs, str, a);
		}

	}

	private int maxReceiverLength;

	/**
	 * Structural method
	 * 
	 * @param maxReceiverLength
	 *            Maximum number of recipients
	 */
	public SendSmsField(int maxReceiverLength) {
		this.maxReceiverLength = maxReceiverLength;
		this.phonebookList = new ArrayList();
	}

	public SendSmsField(int maxReceiverLength, List phonebookList) {
		this.maxReceiverLength = maxReceiverLength;
		this.phonebookList = phonebookList;
	}

	/**
	 * A field built with the one-argument constructor has an empty phone book, so no entry matches.
	 */
	public String matchContactName(String rs) {
		String contactName = "";
		boolean flag = false;
		String number = "";
		// Each contact's number is mobileTel, else officeTel, else homeTel; the first contact
		// whose number equals rs wins. For example, "123" becomes "name(123)," and an unmatched
		// entry becomes "123,".
		for (int n = 0; n < phonebookList.size(); n++) {
			Map hm = (Map) phonebookList.get(n);
			number = (String) hm.get("mobileTel");
			if (number == null || number.equals("")) {
				number = (String) hm.get("officeTel");
			}
			if (number == null || number.equals("")) {
				number = (String) hm.get("homeTel");
			}
			if (number != null && number.equals(rs)) {
				contactName = (String) hm.get("name");
				flag = true;
				break;
			}
		}
		if (flag) {
			// The empty case is reached when rs is "" and it matches a contact with no number.
			if (number != null && !number.equals("")) {
				rs = contactName + "(" + number + ")" + ",";
			} else {
				rs = contactName + ",";
			}
		}else{
			rs = rs+",";
		}
		return rs;
	}
	
	/**
	 * The JTextField constructor calls this, so the filter applies from construction.
	 */
	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}

	public JButton jButton;
	public int size;
	/**
	 * Cache the numbers entered by the user
	 */
	public String oldInputText = "";
	public int cols = 0;
	private List phonebookList; 
}
