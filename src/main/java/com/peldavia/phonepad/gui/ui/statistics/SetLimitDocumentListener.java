/*
 * Mirrors a SetLimitTextField's document text into the field's temp string after every insert,
 * remove or attribute change. Removals matter because the field's filtering document updates temp
 * only on accepted inserts. Its length checks therefore depend on this copy. A
 * BadLocationException is logged at debug level and leaves temp unchanged.
 */
package com.peldavia.phonepad.gui.ui.statistics;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class SetLimitDocumentListener implements DocumentListener {

	protected SetLimitTextField limitTextField;
	public LogConfig log = null;
	
	public SetLimitDocumentListener(SetLimitTextField limitTextField) {
		this.limitTextField = limitTextField;
		log = Log.getLog(SetLimitDocumentListener.class);
	}

	public void changedUpdate(DocumentEvent e) {
		try {
			// Reading the whole document overwrites whatever temp the inserting code set, so temp
			// ends equal to the actual text.
			limitTextField.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}

	public void insertUpdate(DocumentEvent e) {
		try {
			limitTextField.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}

	public void removeUpdate(DocumentEvent e) {
		try {
			limitTextField.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}
}
