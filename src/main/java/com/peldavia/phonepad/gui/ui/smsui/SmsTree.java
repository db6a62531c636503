/*
 * Tree whose setUI reinstalls the TransferHandler that was present before the UI change. Clearing
 * it first makes the second set a real property change rather than a no-op.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTree;

import javax.swing.TransferHandler;
import javax.swing.plaf.TreeUI;

class SmsTree extends RTLJTree {

    public void setUI(TreeUI ui) {
        super.setUI(ui);
        TransferHandler th = getTransferHandler();
        setTransferHandler(null);
        // 无论如何，都重设TransferHandler
        setTransferHandler(th);
    }
}
