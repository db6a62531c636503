/*
 * Copies the whole text of a TelDeviceNameText's document into that field's public temp string
 * after every insert, removal or attribute change. That field's document also writes temp itself
 * when it rejects an over-long insert, and this listener overwrites that value on the next event
 * it receives.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/** Keeps the field's temp text in sync with its document.
 */
public class TelDeviceNameTextListener implements DocumentListener {

    protected TelDeviceNameText deviceNameText;
    public LogConfig log = null;

    public TelDeviceNameTextListener(TelDeviceNameText deviceNameText) {
        this.deviceNameText = deviceNameText;
        // Each listener gets its own logger here; a BadLocationException from getText is only
        // logged at debug level.
        log = Log.getLog(TelDeviceNameTextListener.class);
    }

    /** Implement of DocumentListener.changeUpdate(event);
     *  Set snapshot=textField.getText() 
     */
    public void changedUpdate(DocumentEvent event) {
        try{
          // The full text is read, not just the changed part, so temp matches the document after
          // the edit.
          deviceNameText.temp = (event.getDocument()).getText(0,(event.getDocument()).getLength());
        }catch(BadLocationException blex){
            log.debug("input num error : ["+blex.toString()+"]");
        }
    }

    /** Implement of DocumentListener.insertUpdate(event);
     *  Set snapshot=textField.getText();
     */
    public void insertUpdate(DocumentEvent event) 
    {
        try{
          deviceNameText.temp = (event.getDocument()).getText(0,(event.getDocument()).getLength());
        }catch(BadLocationException blex){
            log.debug("input num error : ["+blex.toString()+"]");
        }
    }

    /** Implement of DocumentListener.removeUpdate(event);
     *  Set snapshot=textField.getText()
     */
    public void removeUpdate(DocumentEvent event) 
    { 
        try{
          deviceNameText.temp = (event.getDocument()).getText(0,(event.getDocument()).getLength());
        }catch(BadLocationException blex){
            log.debug("input num error : ["+blex.toString()+"]");
        }
    }

}
