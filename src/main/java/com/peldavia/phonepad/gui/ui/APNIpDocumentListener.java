/*
 * Copies the whole document text into APNIPTextField.temp after each insert, removal or attribute
 * change. This corrects temp when an insert lands mid-text, since the field's filter only appends
 * to it. The caller must register it on the field's document.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;


public class APNIpDocumentListener
	implements DocumentListener {
  public APNIpDocumentListener(APNIPTextField apnipText) {
    this.apnipText = apnipText;
    log = Log.getLog(APNIpDocumentListener.class);
  }

  public void changedUpdate(DocumentEvent e) {
    try {
        // Range 0 to length is always valid; the catch exists for the checked exception.
        apnipText.temp = e.getDocument().getText(0, e.getDocument().getLength());
    }
    catch (BadLocationException e1) {
      log.debug("input apn error : [" + e1.toString() + "]");
    }
  }

  public void insertUpdate(DocumentEvent e) {
    try {
      apnipText.temp = e.getDocument().getText(0, e.getDocument().getLength());
    }
    catch (BadLocationException e1) {
      log.debug("input apn error : [" + e1.toString() + "]");
    }
  }

  public void removeUpdate(DocumentEvent e) {
    try {
      apnipText.temp = e.getDocument().getText(0, e.getDocument().getLength());
    }
    catch (BadLocationException e1) {
      log.debug("input apn error : [" + e1.toString() + "]");
    }
  }

  /**
   * Field whose temp this listener overwrites.
   */
  protected APNIPTextField apnipText;
  
  public LogConfig log = null;
}
