/*
 * Text field that accepts only digits and dots, up to cols characters, tracking typed text in the
 * public temp string.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;


public class APNIPTextField extends RTLJTextField  {

	private int cols = 0;
	public String temp = "";
	class UpperCaseDocument extends PlainDocument {

		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
            
            String inStr = new StringBuilder(String.valueOf(str)).toString();
            char[] chars = inStr.toCharArray();
            // only digits and dots are accepted
            for (int i = 0; i < chars.length; i++) {
				Object obj =  String.valueOf(chars[i]);				
				// Each single character is tested; one character outside digits and dots rejects
				// the whole insert silently, so pasting "10.0.0.x" inserts nothing.
				if(obj.toString().matches("[^.0-9]$")){
					return;
				}else{
					continue;
				}
			}            
            // Appended after the character check, so a rejected insert never reaches temp.
            temp += str;
			if (temp.length() > cols) {
                if (temp.indexOf(inStr)==temp.lastIndexOf(inStr)){
                    temp = temp.substring(0,temp.indexOf(inStr)+1);
                }else{
                    temp = temp.substring(0,temp.lastIndexOf(inStr)+1);
                }
			} else {
				
				// Reached only when every character passed and temp stays within cols.
				super.insertString(offs, inStr, a);
			}
		}
	}

	/**
	 * Unlike APNConfigTextField, there is no setDocument here; the filtering document comes from
	 * createDefaultModel.
	 */
	public APNIPTextField(int cols) {
		super(cols);
		this.cols = cols;
	}

	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}

}
