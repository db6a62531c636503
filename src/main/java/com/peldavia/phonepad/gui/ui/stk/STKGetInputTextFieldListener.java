/*
 * Keeps an input field's temp string equal to its document's full text. After every insert,
 * removal or attribute change, it copies the document from offset 0 to its length into the field.
 * A BadLocationException from that read is only logged at debug level, leaving temp unchanged.
 */
package com.peldavia.phonepad.gui.ui.stk;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class STKGetInputTextFieldListener implements DocumentListener {
    /**
     * Every callback writes to this field's temp, so it must not be null.
     */
    protected STKGetInputTextField inputField;
    public LogConfig log = null;

    public STKGetInputTextFieldListener(STKGetInputTextField inputField) {
        this.inputField = inputField;
        log = Log.getLog(STKGetInputTextFieldListener.class);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        try {
            // The whole document is read rather than the changed span, so temp ends up equal to
            // the document regardless of where the edit happened.
            inputField.temp = e.getDocument().getText(0,
                    e.getDocument().getLength());
        } catch (BadLocationException e1) {
            log.debug("input num error : [" + e1.toString()+"]");
        }
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        try {
            inputField.temp = e.getDocument().getText(0,
                    e.getDocument().getLength());
        } catch (BadLocationException e1) {
            log.debug("input num error : [" + e1.toString()+"]");
        }
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        try {
            // The field's document filters inserts but not removals, so a deletion reaches temp
            // only through this copy.
            inputField.temp = e.getDocument().getText(0,
                    e.getDocument().getLength());
        } catch (BadLocationException e1) {
            log.debug("input num error : [" + e1.toString()+"]");
        }
    }
}
