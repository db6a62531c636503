/*
 * Text field that orients itself from the configured language layout style and can cap how many
 * characters it holds. A nonzero length, set by the column constructor or setMaxLength, makes
 * idsLayoutStyleRTL or setMaxLength swap in a JTextFieldLimit document that refuses over-long
 * inserts.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class RTLJTextField extends JTextField implements IdsLayoutStyleRTLImpl{
	
	/**
	 * The limit counts characters, and an insert that would push the total past it is dropped
	 * whole, not cut down: with limit 5 and 3 characters held, "ab" goes in but "abc" does not.
	 */
	class JTextFieldLimit extends PlainDocument {
		private int limit;
		
		JTextFieldLimit(int limit) {
			super();
			this.limit = limit;
		}
		
		public void insertString(int offset, String str, AttributeSet attr) throws BadLocationException {
			if (str == null) {
				return;
			}
			if ((getLength() + str.length()) <= limit) {
				super.insertString(offset, str, attr);
			}
			
		}
	}
	
	private int length = 0;
	
	public RTLJTextField() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJTextField(Document doc, String text, int columns) {
		super(doc, text, columns);
		idsLayoutStyleRTL();
	}

	/**
	 * The column count doubles as the limit, so new RTLJTextField(10) accepts at most 10
	 * characters.
	 */
	public RTLJTextField(int columns) {
		super(columns);
		length = columns;
		idsLayoutStyleRTL();
	}

	public RTLJTextField(String text) {
		super(text);
		idsLayoutStyleRTL();
	}

	public RTLJTextField(String text, int columns) {
		super(text, columns);
		idsLayoutStyleRTL();
	}
	
	public void setMaxLength(int maxLength) {
		this.length = maxLength;
		// As in idsLayoutStyleRTL, zero leaves the document; any other limit replaces it, and any
		// text it held is discarded.
		if (length != 0) {
			setDocument(new JTextFieldLimit(length));
		}
	}

	/**
	 * Each call with a nonzero length installs a fresh, empty limited document.
	 */
	public void idsLayoutStyleRTL() {
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {
				applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
		if (length != 0) {
			setDocument(new JTextFieldLimit(length));
		}
	}

	
}
