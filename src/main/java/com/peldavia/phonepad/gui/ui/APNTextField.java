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
				// One character other than a letter, digit, '.' or '-' rejects the whole
				// insertion, not just that character.
				if (String.valueOf(upper[i]).matches("[^a-z.A-Z-0-9]$")) {
					return;
				}
			}

			// Past cols nothing is inserted, and temp is cut to end at the first character of the
			// last match of str. For example, "ABCDE" with "CD" gives "ABC". If str is absent,
			// temp is emptied.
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
