/*
 * Keeps a PinUpperCaseField's temp equal to the displayed text after every document change.
 * Because the document displays '*', temp ends up holding the mask after each event. On removal it
 * also cuts the removed range out of tempPass, then disables the field's jButton when fewer than
 * size digits remain.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class PinUpperDocumentListener implements DocumentListener {
	
	protected PinUpperCaseField upperField;
	
	
	public LogConfig log = Log.getLog(PinUpperDocumentListener.class);

	public PinUpperDocumentListener(PinUpperCaseField upperField) {
		this.upperField = upperField;
	}
	
	@Override
	public void changedUpdate(DocumentEvent e) {
		try {
			log.info("the PinUpperDocumentListener connect is :***");
		// Attribute changes leave the text unchanged, so this only resyncs temp.
		upperField.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.info("the PinUpperDocumentListener is error :" + e.toString());
			e1.printStackTrace();
		}
		
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		try {
			log.info("the PinUpperDocumentListener connect is :***");
			
			// Overwrites the digits appended by the document's insertString with the '*' mask now
			// shown.
			upperField.temp = e.getDocument().getText(0, e.getDocument().getLength());
			
		} catch (BadLocationException e1) {
			log.info("the PinUpperDocumentListener is error :" + e.toString());
			e1.printStackTrace();
		}
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		try {
			log.info("the PinUpperDocumentListener connect is :***");
			
			// Removes from tempPass the same range that was removed from the display:
			// "1234" less the second character becomes "134". Fewer than size digits disables the button;
			// nothing here enables it again.
			upperField.tempPass = upperField.tempPass.substring(0, e.getOffset())
					+ upperField.tempPass.substring(e.getOffset() + e.getLength());
			if(upperField.tempPass.length()<upperField.size) {
				upperField.jButton.setEnabled(false);
			}
			
			// Refreshes temp from the display after tempPass has been cut, so temp holds only the
			// remaining asterisks.
			upperField.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.info("the PinUpperDocumentListener is error :" + e.toString());
			e1.printStackTrace();
		}
		
	}

}
