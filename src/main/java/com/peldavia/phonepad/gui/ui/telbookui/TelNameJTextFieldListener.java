/*
 * Mirrors a TelNameJTextField's document into that field's temp string on each insert, removal or
 * attribute change. That field's document appends to temp before deciding whether to insert. When
 * this listener is attached, the refresh after each accepted change sets temp back to the text
 * actually shown.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/** Keeps the field's temp text in sync with its document.
 */
public class TelNameJTextFieldListener implements DocumentListener {

    protected TelNameJTextField TelNameText;

    public LogConfig log = null;

    public TelNameJTextFieldListener(TelNameJTextField telNameText) {
        TelNameText = telNameText;
    }

    /** Implement of DocumentListener.changeUpdate(event);
     *  Set snapshot=textField.getText()
     */
    public void changedUpdate(DocumentEvent event) {
        try{
          // Reads the full document text, so temp matches the field after the edit rather than
          // holding only the change.
          TelNameText.temp = (event.getDocument()).getText(0,(event.getDocument()).getLength());
        }catch(BadLocationException blex){
            log.debug("input name error : ["+blex.toString()+"]");
        }
    }

    /** Implement of DocumentListener.insertUpdate(event);
     *  Set snapshot=textField.getText();
     */
    public void insertUpdate(DocumentEvent event) {
        try{
              TelNameText.temp = (event.getDocument()).getText(0,(event.getDocument()).getLength());
        }catch(BadLocationException blex){
            log.debug("input name error : ["+blex.toString()+"]");
        }
    }


    /** Implement of DocumentListener.removeUpdate(event);
     *  Set snapshot=textField.getText()
     */
        public void removeUpdate(DocumentEvent event) {
            try{
                TelNameText.temp = (event.getDocument()).getText(0,(event.getDocument()).getLength());
            }catch(BadLocationException blex){
                    log.debug("input name error : ["+blex.toString()+"]");
            }
   }

}
