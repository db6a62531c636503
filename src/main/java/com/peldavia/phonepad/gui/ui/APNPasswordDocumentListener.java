package com.peldavia.phonepad.gui.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Copies the full document text into the password field's temp after every change, as
 * APNUserNameDocumentListener does for the user name. The field's length check reads temp.
 */
public class APNPasswordDocumentListener implements DocumentListener {

	protected APNPasswordField apnPasswordField = null;

	public APNPasswordDocumentListener(APNPasswordField field) {
		apnPasswordField = field;
	}

	private void copy(DocumentEvent event) {
		try {
			apnPasswordField.temp = event.getDocument().getText(0, event.getDocument().getLength());
		} catch (BadLocationException e) {
			// temp keeps its previous value
		}
	}

	public void changedUpdate(DocumentEvent event) {
		copy(event);
	}

	public void insertUpdate(DocumentEvent event) {
		copy(event);
	}

	public void removeUpdate(DocumentEvent event) {
		copy(event);
	}
}
