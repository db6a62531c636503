/*
 * Keeps APNNumberTextField.temp equal to the document's full text, recopying it after every
 * insert, removal or attribute change. Removals matter most, since the field's own filter only
 * ever adds to temp. It does nothing until the caller adds it to the field's document.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;



public class APNNumberDocumentListener
	implements DocumentListener {
  public APNNumberDocumentListener(APNNumberTextField apnNumberText) {
    this.apnNumberText = apnNumberText;
    log = Log.getLog(APNNumberDocumentListener.class);
  }

  public void changedUpdate(DocumentEvent e) {
    try {
      // getText over 0 to length cannot go out of range, so the log line only covers the checked
      // exception.
      apnNumberText.temp = e.getDocument().getText(0, e.getDocument().getLength());
    }
    catch (BadLocationException e1) {
      log.debug("input apn error : [" + e1.toString() + "]");
    }
  }

  public void insertUpdate(DocumentEvent e) {
    try {
    	apnNumberText.temp = e.getDocument().getText(0, e.getDocument().getLength());
    }
    catch (BadLocationException e1) {
      log.debug("input apn error : [" + e1.toString() + "]");
    }
  }

  public void removeUpdate(DocumentEvent e) {
    try {
    	apnNumberText.temp = e.getDocument().getText(0, e.getDocument().getLength());
    }
    catch (BadLocationException e1) {
      log.debug("input apn error : [" + e1.toString() + "]");
    }
  }

  protected APNNumberTextField apnNumberText;
  
  public LogConfig log = null;
}
