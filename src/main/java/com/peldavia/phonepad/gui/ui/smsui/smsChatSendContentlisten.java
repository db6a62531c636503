/*
 * Keeps a chat field's temp string equal to its document text by copying the whole document after
 * every insert, remove or attribute change. If reading the range 0 to length throws
 * BadLocationException, the error is logged at debug level and temp keeps its previous value.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class smsChatSendContentlisten implements DocumentListener {
	protected RTLJTextSmsChatFiled chatField;
	public LogConfig log = null;
	
	public smsChatSendContentlisten(RTLJTextSmsChatFiled chatField) {
		this.chatField = chatField;
		log = Log.getLog(smsChatSendContentlisten.class);
	}
	
	public void changedUpdate(DocumentEvent e) {
		try {
			// The full text is read rather than the changed fragment, so temp is always a complete
			// snapshot, even after a partial removal.
			chatField.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}

	public void insertUpdate(DocumentEvent e) {
		try {
			chatField.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}

	public void removeUpdate(DocumentEvent e) {
		try {
			chatField.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}
}
