package com.peldavia.phonepad.gui.ui.settings;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Copies the full document text into the field's temp after every change.
 */
public class UserDataFieldDocumeListener implements DocumentListener {

	protected UserDataField field;

	public UserDataFieldDocumeListener(UserDataField field) {
		this.field = field;
	}

	private void copy(DocumentEvent event) {
		try {
			field.temp = event.getDocument().getText(0, event.getDocument().getLength());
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
