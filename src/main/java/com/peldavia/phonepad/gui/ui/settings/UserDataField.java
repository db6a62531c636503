package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * User-data text field that drops inserts taking the text past cols characters. temp is kept in
 * step with the document by UserDataFieldDocumeListener.
 */
public class UserDataField extends RTLJTextField {

	public String temp = "";
	protected int cols = 0;

	public UserDataField(int cols) {
		// The no-argument constructor keeps this field's own document (RTLJTextField(int) would
		// replace it with a plain length limit).
		super();
		setColumns(cols);
		this.cols = cols;
	}

	/** Whether str may be typed into this field. */
	protected boolean accept(String str) {
		return true;
	}

	protected Document createDefaultModel() {
		return new PlainDocument() {
			public void insertString(int offs, String str, AttributeSet a)
					throws BadLocationException {
				if (str == null || !accept(str) || getLength() + str.length() > cols) {
					return;
				}
				super.insertString(offs, str, a);
			}
		};
	}
}
