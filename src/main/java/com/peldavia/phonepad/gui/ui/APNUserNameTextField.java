/*
 * Text field with a length limit and no character filter: its document appends each insertion to
 * temp, and drops the insertion when temp then exceeds cols.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class APNUserNameTextField extends RTLJTextField {
	public APNUserNameTextField(int col) {
		super(col);
		cols = col;
	}

	/**
	 * Instance initializers run after super(col) and before the rest of the constructor body, so
	 * declaring cols here does not undo cols = col.
	 */
	private int cols = 0;
	public String temp = "";

	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}

	class UpperCaseDocument extends PlainDocument {

		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
			temp = temp + str;

			if (temp.length() > cols) {
				if (temp.indexOf(str) == temp.lastIndexOf(str)) {
					temp = temp.substring(0, temp.indexOf(str) + 1);
				} else {
					temp = temp.substring(0, temp.lastIndexOf(str) + 1);
				}
				return;
			}
			super.insertString(offs, str, a);
		}
	}
}
