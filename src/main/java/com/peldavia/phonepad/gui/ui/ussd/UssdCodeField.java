/*
 * Provides a text field whose document accepts only USSD-style codes: an optional leading +, then
 * digits, * and #, with ; separating several codes, up to a maximum length set at construction.
 * The field keeps a shadow copy of its text in temp. insertString edits temp tentatively to test
 * the would-be result, and UssdCodeFieldDocument overwrites temp with the real document text after
 * every change.
 */
package com.peldavia.phonepad.gui.ui.ussd;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class UssdCodeField extends RTLJTextField {
	private int maxReceiverLength;
	/**
	 * Shadow of the document text; it must match the document before each insert, because
	 * insertString builds the would-be text from it.
	 */
	public String temp = "";
	public int cols = 0;
	public String tempPass = "";
	public int size;

	// Accepts only USSD code characters (+, digits, *, #) and rejects input exceeding the maximum length
	class UpperCaseDocument extends PlainDocument {
		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
			if (offs == 0 && str.matches("^;+$")) {
				return;
			}
			String newText = str + UssdCodeField.this.temp;
			// The whole inserted string is rejected if the result would exceed the maximum; for
			// example, with max 50 and 49 characters present, pasting "12" inserts nothing.
			if (newText.length() > maxReceiverLength) {
				return;
			}
			// A single typed character other than +, a digit, #, * or ! is refused at once; longer
			// strings are checked segment by segment below.
			if (str.length() == 1 && !str.matches("^[+\\d#*!]+$")) {
				return;
			}
			if (str.matches("^;+$")) {
				if (temp.endsWith(str)) {
					if (offs == UssdCodeField.this.temp.length()) {
						return;
					}
				}
				if (temp.length() != offs) {
				}
			}

			if (offs == 0) {
				UssdCodeField.this.temp = str.toString()
						+ UssdCodeField.this.temp;
			} else {
				String a1 = UssdCodeField.this.temp.substring(0, offs);
				String b1 = UssdCodeField.this.temp.substring(offs,
						UssdCodeField.this.temp.length());
				UssdCodeField.this.temp = a1 + str.toString() + b1;
			}
			if (UssdCodeField.this.temp.length() > 0) {
				// Each ;-separated segment must start with +, a digit, * or #, followed only by
				// digits, * or #. For example, typing + at offset 1 into *12 gives *+12, which
				// fails, so temp is cut back to *12 and nothing is inserted.
				String getList[] = UssdCodeField.this.temp.split(";");
				if (getList.length > maxReceiverLength) {
					String a1 = UssdCodeField.this.temp.substring(0, offs);
					String b1 = UssdCodeField.this.temp.substring(offs
							+ str.length(), UssdCodeField.this.temp.length());
					UssdCodeField.this.temp = a1 + b1;
					return;
				}
				for (int i = 0; i < getList.length; i++) {
					if (!getList[i].matches("^[+\\d*#][\\d*#]*$")) {
						if (str.length() > 1) {
							UssdCodeField.this.temp = UssdCodeField.this.temp
									.substring(0, offs)
									+ UssdCodeField.this.temp.substring(offs
											+ str.length());
						} else {
							if (offs == 0) {
								UssdCodeField.this.temp = UssdCodeField.this.temp
										.substring(offs + 1,
												UssdCodeField.this.temp
														.length());
							} else {
								String t1 = UssdCodeField.this.temp.substring(
										0, offs);
								String t2 = UssdCodeField.this.temp.substring(
										offs + 1,
										UssdCodeField.this.temp.length());
								UssdCodeField.this.temp = t1 + t2;
							}

						}
						return;
					}
				}
			}
			// Only input that passed every check reaches the real document, which then fires the
			// listener that resyncs temp.
			super.insertString(offs, str, a);
		}
	}

	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}

	/**
	 * max limits the text length; the field's column count stays at the default.
	 */
	public UssdCodeField(int max) {
		this.maxReceiverLength = max;
	}
}
