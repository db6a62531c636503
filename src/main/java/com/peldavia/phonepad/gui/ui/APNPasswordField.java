/*
 * Password field that drops inserts taking its tracked text past cols characters. temp records
 * attempted input, and tempPass records only the text actually inserted.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJPasswordField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;




public class APNPasswordField extends RTLJPasswordField{
	public String temp = "";
	public int cols = 0;
	class UpperCaseDocument extends PlainDocument {

		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
			String bigstr = "";
            temp += str;

			if (temp.length() > cols) {
                if (temp.indexOf(str)==temp.lastIndexOf(str)){
                    temp = temp.substring(0,temp.indexOf(str)+1);
                }else{
                     temp = temp.substring(0,temp.lastIndexOf(str)+1);
                }
			} else {
				// tempPass is only appended here, at its end, whatever offs is; removals from the
				// field do not shorten it.
				tempPass += str;
				super.insertString(offs, str, a);
			}
		}
	}
	public String tempPass = "";
	public APNPasswordField(int cols) {
		super(cols);
		this.cols = cols;
        

	}
	/**
	 * The limiting document is installed only through this factory method.
	 */
	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}
}
