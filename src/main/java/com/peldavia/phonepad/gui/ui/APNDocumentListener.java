/*
 * Copies the whole document text into APNTextField.temp after every insert, removal or attribute
 * change, so temp matches what the field shows. The caller must add this listener to the field's
 * document.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;


public class APNDocumentListener
	implements DocumentListener {
  public APNDocumentListener(APNTextField apnText) {
    this.apnText = apnText;
    log = Log.getLog(APNDocumentListener.class);
  }

  public void changedUpdate(DocumentEvent e) {
    try {
      // Range 0 to length is always valid, so the catch is only for the checked exception.
      apnText.temp = e.getDocument().getText(0, e.getDocument().getLength());
    }
    catch (BadLocationException e1) {
      log.debug("input apn error : [" + e1.toString() + "]");
    }
  }

  public void insertUpdate(DocumentEvent e) {
    try {
    	apnText.temp = e.getDocument().getText(0, e.getDocument().getLength());
    }
    catch (BadLocationException e1) {
      log.debug("input apn error : [" + e1.toString() + "]");
    }
  }

  public void removeUpdate(DocumentEvent e) {
    try {
    	apnText.temp = e.getDocument().getText(0, e.getDocument().getLength());
    }
    catch (BadLocationException e1) {
      log.debug("input apn error : [" + e1.toString() + "]");
    }
  }

  /**
   * Target field whose temp is overwritten on each event.
   */
  protected APNTextField apnText;
  
  public LogConfig log = null;
}
