/*
 * Listens to a USSD code field's document and enables one button only while the field holds text:
 * either the send button of a UssdMainPanel or the OK button of the new/edit dialog, depending on
 * which constructor built the listener. On every insert, removal or attribute change it first
 * copies the whole document text into the field's temp, keeping the shadow text that
 * UssdCodeField's filter relies on in step with the document.
 */
package com.peldavia.phonepad.gui.ui.ussd;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class UssdCodeFieldDocument implements DocumentListener {
	protected UssdCodeField codeField;
	protected UssdMainPanel ussdMainPanel;
	protected OpenUssdNewAndEditDialog openUssdNewAndEditDialog;

	public UssdCodeFieldDocument(UssdCodeField codeField,
			OpenUssdNewAndEditDialog openUssdNewAndEditDialog) {
		this.codeField = codeField;
		this.openUssdNewAndEditDialog = openUssdNewAndEditDialog;
		flag = "openUssdNewAndEditDialog";
	}

	public UssdCodeFieldDocument(UssdCodeField codeField,
			UssdMainPanel ussdMainPanel) {
		this.codeField = codeField;
		this.ussdMainPanel = ussdMainPanel;
		flag = "ussdMainPanel";
	}

	public void changedUpdate(DocumentEvent event) {
		try {
			codeField.temp = event.getDocument().getText(0,
					event.getDocument().getLength());
			cheangeButtonState();
		} catch (BadLocationException e) {
			e.printStackTrace();
		}

	}

	public void insertUpdate(DocumentEvent event) {
		try {
			codeField.temp = event.getDocument().getText(0,
					event.getDocument().getLength());
			cheangeButtonState();
		} catch (BadLocationException e) {
			e.printStackTrace();
		}

	}

	public void removeUpdate(DocumentEvent event) {
		try {
			codeField.temp = event.getDocument().getText(0,
					event.getDocument().getLength());
			cheangeButtonState();
		} catch (BadLocationException e) {
			e.printStackTrace();
		}

	}

	/**
	 * An empty field disables the target button and any character enables it; a flag that matches
	 * neither target changes nothing.
	 */
	public void cheangeButtonState() {
		Boolean state;
		if (codeField.temp.length() > 0) {
			state = true;
		} else {
			state = false;
		}
		if (flag.equalsIgnoreCase("ussdMainPanel")) {
			ussdMainPanel.sendButton.setEnabled(state);
		} else if (flag.equalsIgnoreCase("openUssdNewAndEditDialog")) {
			openUssdNewAndEditDialog.okjButton.setEnabled(state);
		}
	}

	/**
	 * Though declared last, this initializer runs before either constructor body, which then
	 * overwrites the value with the target name.
	 */
	protected String flag = "";
}
