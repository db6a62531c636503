/*
 * Keeps an APNUserNameTextField's public temp string equal to its document's full text: each
 * insert, remove or attribute-change event reads the whole document and overwrites temp. A
 * BadLocationException is only logged at debug level and leaves temp as it was.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class APNUserNameDocumentListener implements DocumentListener {
	protected APNUserNameTextField apnUserNameText = null;
	public LogConfig log = null;

	public APNUserNameDocumentListener(APNUserNameTextField text) {
		apnUserNameText = text;
		log = Log.getLog(APNUserNameDocumentListener.class);
	}

	public void changedUpdate(DocumentEvent event) {
		try {
			apnUserNameText.temp = event.getDocument().getText(0,
					event.getDocument().getLength());
		} catch (BadLocationException e) {
			log.debug("input apn error : [" + e.toString() + "]");
		}
	}

	/**
	 * Runs after the document has accepted an insertion, so it replaces the text that
	 * APNUserNameTextField appended to temp before its length check with the actual document
	 * contents.
	 */
	public void insertUpdate(DocumentEvent event) {
		try {
			apnUserNameText.temp = event.getDocument().getText(0,
					event.getDocument().getLength());
		} catch (BadLocationException e) {
			log.debug("input apn error : [" + e.toString() + "]");
		}
	}

	public void removeUpdate(DocumentEvent event) {
		try {
			apnUserNameText.temp = event.getDocument().getText(0,
					event.getDocument().getLength());
		} catch (BadLocationException e) {
			log.debug("input apn error : [" + e.toString() + "]");
		}
	}
}
