package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Keeps a SimCenterFieldField's temp equal to the whole text shown, so deletions shrink it.
 */
public class SimCenterFieldDocumentListener implements DocumentListener {

	protected SimCenterFieldField centerField;

	public LogConfig log = Log.getLog(SimCenterFieldDocumentListener.class);

	public SimCenterFieldDocumentListener(SimCenterFieldField centerField) {
		this.centerField = centerField;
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
			centerField.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("SimCenterFieldDocumentListener error : [" + e1.toString() + "]");
		}
	}
}
