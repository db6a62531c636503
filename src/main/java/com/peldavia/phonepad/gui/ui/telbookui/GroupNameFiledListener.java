/*
 * Keeps a GroupNameFiled's public groupValue equal to the whole document text. After each insert,
 * removal or attribute change it rereads the full document rather than only the changed piece. A
 * BadLocationException is logged at debug level, and groupValue keeps its previous value.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class GroupNameFiledListener implements DocumentListener {
	/**
	 * Field groupNameField.
	 */
	protected GroupNameFiled groupNameField;
	/**
	 * Field log.
	 */
	public LogConfig log = null;

	/**
	 * Constructor for GroupNameFiledListener.
	 * 
	 * @param groupNameField
	 *            GroupNameFiled
	 */
	public GroupNameFiledListener(GroupNameFiled groupNameField) {
		this.groupNameField = groupNameField;
		log = Log.getLog(GroupNameFiledListener.class);
	}

	/**
	 * Method changedUpdate.
	 * 
	 * @param event
	 *            DocumentEvent
	 */
	public void changedUpdate(DocumentEvent event) {
		try {
			groupNameField.groupValue = event.getDocument().getText(0, event.getDocument().getLength());
		} catch (BadLocationException e) {
			log.debug("input name error : [" + e.toString() + "]");
		}
	}

	/**
	 * Method insertUpdate.
	 * 
	 * @param event
	 *            DocumentEvent
	 */
	public void insertUpdate(DocumentEvent event) {
		try {
			// When UpperCaseDocument drops over-long input, no insert takes place, so this runs
			// only for text that was accepted.
			groupNameField.groupValue = event.getDocument().getText(0, event.getDocument().getLength());
		} catch (BadLocationException e) {
			log.debug("input name error : [" + e.toString() + "]");
		}
	}

	/**
	 * Method removeUpdate.
	 * 
	 * @param event
	 *            DocumentEvent
	 */
	public void removeUpdate(DocumentEvent event) {
		try {
			// Deleting all the text stores an empty string, because getText(0, 0) returns one.
			groupNameField.groupValue = event.getDocument().getText(0, event.getDocument().getLength());
		} catch (BadLocationException e) {
			log.debug("input name error : [" + e.toString() + "]");
		}
	}
}
