/*
 * A document listener tied to one SmsConnectText, with its own class logger. All three callbacks
 * have empty bodies, so registering it makes no response to any edit.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SmsConnectTextListener implements DocumentListener {

    protected SmsConnectText connectText;

    public LogConfig log = null;

    public SmsConnectTextListener(SmsConnectText connectText) {
        this.connectText = connectText;
        log = Log.getLog(SmsConnectTextListener.class);
    }

    @Override
    public void changedUpdate(DocumentEvent event) {
    }

    @Override
    public void insertUpdate(DocumentEvent event) {
    }

    @Override
    public void removeUpdate(DocumentEvent event) {
    }

}
