/*
 * Right-to-left text area whose document model caps each inserted string at the column count given
 * to the constructor. The cap counts the inserted string plus the length of the public temp field,
 * not the text already in the document; if temp itself is longer than the cap, temp is cut back
 * and nothing is inserted.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class SaveNumberRemarkText extends RTLJTextArea {

	private static final long serialVersionUID = 1L;

	private int cols = 0;

	public String temp = "";
	public int i = 0;

	public SaveNumberRemarkText(int cols) {
		super();
		this.cols = cols;
	}

	protected Document createDefaultModel() {
		return new SNRTDocument();
	}

	class SNRTDocument extends PlainDocument {

		private static final long serialVersionUID = 1L;

		public void insertString(int offs, String str, AttributeSet attr)
				throws BadLocationException {
			if (str.length() > cols) {
				str = str.substring(0, cols);
			}
			i = temp.length();
			int length = str.length();
			// With cols 10 and a 4-character temp, a 7-character string gives 4 + 7 = 11, so it
			// keeps only its first 6 characters.
			if (i + length > cols) {
				str = str.substring(0, cols - i);
			}
			if (temp.length() > cols) {
				if (temp.indexOf(str) == temp.lastIndexOf(str)) {
					temp = temp.substring(0, temp.indexOf(str));
				} else {
					temp = temp.substring(0, temp.lastIndexOf(str));
				}
			} else {
				super.insertString(offs, str, attr);
			}

		}
	}
}
