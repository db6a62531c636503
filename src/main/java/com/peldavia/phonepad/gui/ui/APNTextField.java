/*
 * Swing text field whose document accepts an insertion only when every character is an ASCII
 * letter, digit, dot or hyphen and the length in the public temp field plus the new text stays
 * within cols; nothing in this class updates temp.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class APNTextField extends RTLJTextField {
	private int cols = 0;
	public String temp = "";

	public APNTextField(int col) {
		super(col);
		cols = col;
	}

	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}

	class UpperCaseDocument extends PlainDocument {

		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
			if (str == null) {
				return;
			}
			str = "" + str;		
			char[] upper = str.toCharArray();

			for (int i = 0; i < upper.length; i++) {
				// One disallowed character drops the whole string, so pasting "ab_c" inserts
				// nothing rather than "abc".
				if (String.valueOf(upper[i]).matches("[^a-z.A-Z-0-9]$")) {
					return;
				}
			}

			// Past cols nothing is inserted, and temp keeps the document text.
			if (temp.length() + str.length() > cols) {
				return;
			}
			super.insertString(offs, str, a);
		}
	}
}
