/*
 * Text field limited to cols characters, with the typed text mirrored in the public temp string
 * that a document listener can keep in sync.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;


public class APNConfigTextField extends RTLJTextField{
	private int cols = 0;
	public String temp = "";
	class UpperCaseDocument extends PlainDocument {

		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
            // temp grows by str at its end regardless of offs, so a mid-text insert leaves temp
            // out of order until a listener recopies the document.
            temp += str;
			// input beyond the column limit is dropped and temp is trimmed back
			if (temp.length() > cols) {
                if (temp.indexOf(str)==temp.lastIndexOf(str)){
                    temp = temp.substring(0,temp.indexOf(str)+1);
                }else{
                    temp = temp.substring(0,temp.lastIndexOf(str)+1);
                }
			} else {
				
				super.insertString(offs, str, a);
			}
		}
	}

	public APNConfigTextField(int cols) {
		super(cols);
		this.cols = cols;
		// Replaces the document the superclass constructor made; both are this class's type and
		// read cols at insert time.
		this.setDocument(new UpperCaseDocument());
	}

	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}
}
