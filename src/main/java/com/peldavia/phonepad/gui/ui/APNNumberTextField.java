/*
 * Text field for dial-style input: it accepts only digits, '*' and '#', up to cols characters, and
 * appends typed text to the public temp string.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;



public class APNNumberTextField extends RTLJTextField  {

	private int cols = 0;
	public String temp = "";
	class UpperCaseDocument extends PlainDocument {

		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {

            String inStr = new StringBuilder(String.valueOf(str)).toString();
            char[] chars = inStr.toCharArray();
            // only digits, '*' and '#' are accepted
            for (int i = 0; i < chars.length; i++) {
				Object obj =  String.valueOf(chars[i]);				
				// Each character is tested alone; for example "*123#" passes while "12a" is
				// rejected whole, without any error.
				if(obj.toString().matches("[^*#0-9]$")){
					return;
				}else{
					continue;
				}
			}            
            // Appended after validation, so a rejected insert never reaches temp.
            temp += str;
			// Length is checked on temp, which already includes this insert; over cols, nothing
			// reaches the document.
			if (temp.length() > cols) {
                if (temp.indexOf(inStr)==temp.lastIndexOf(inStr)){
                    temp = temp.substring(0,temp.indexOf(inStr)+1);
                }else{
                    temp = temp.substring(0,temp.lastIndexOf(inStr)+1);
                }
			} else {
				
				super.insertString(offs, inStr, a);
			}
		}
	}

	public APNNumberTextField(int cols) {
		super(cols);
		this.cols = cols;
	}

	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}

}
