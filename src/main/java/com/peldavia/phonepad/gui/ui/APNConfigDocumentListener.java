/*
 * Mirrors the full text of a document into APNConfigTextField.temp after every insert, removal or
 * attribute change, overwriting what the field's own filter did to temp. It does not register
 * itself; the caller must add it to the field's document.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;


public class APNConfigDocumentListener
	implements DocumentListener {
  public APNConfigDocumentListener(APNConfigTextField apnText) {
    this.apnConfigText = apnText;
    log = Log.getLog(APNConfigDocumentListener.class);
  }

  public void changedUpdate(DocumentEvent e) {
    try {
      // Reading from 0 to the document's length stays in range, so the catch only satisfies the
      // checked exception.
      apnConfigText.temp = e.getDocument().getText(0, e.getDocument().getLength());
    }
    catch (BadLocationException e1) {
      log.debug("input apn error : [" + e1.toString() + "]");
    }
  }

  public void insertUpdate(DocumentEvent e) {
    try {
    	apnConfigText.temp = e.getDocument().getText(0, e.getDocument().getLength());
    }
    catch (BadLocationException e1) {
      log.debug("input apn error : [" + e1.toString() + "]");
    }
  }

  public void removeUpdate(DocumentEvent e) {
    try {
    	apnConfigText.temp = e.getDocument().getText(0, e.getDocument().getLength());
    }
    catch (BadLocationException e1) {
      log.debug("input apn error : " + e1.toString() + "]");
    }
  }

  protected APNConfigTextField apnConfigText;
  
  public LogConfig log = null;
}
