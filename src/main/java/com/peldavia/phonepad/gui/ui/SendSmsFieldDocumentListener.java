package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Keeps a SendSmsField's oldInputText equal to the recipient text shown.
 */
public class SendSmsFieldDocumentListener implements DocumentListener {

	protected SendSmsField sendSmsField;

	public LogConfig log = Log.getLog(SendSmsFieldDocumentListener.class);

	public SendSmsFieldDocumentListener(SendSmsField sendSmsField) {
		this.sendSmsField = sendSmsField;
	}

	public void changedUpdate(DocumentEvent e) {
		update(e);
	}

	public void insertUpdate(DocumentEvent e) {
		update(e);
	}

	public void removeUpdate(DocumentEvent e) {
		update(e);
	}

	private void update(DocumentEvent e) {
		try {
			sendSmsField.oldInputText = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("SendSmsFieldDocumentListener error : [" + e1.toString() + "]");
		}
	}
}
