package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTree;

import javax.swing.TransferHandler;
import javax.swing.plaf.TreeUI;

class PhoneBookTree extends RTLJTree {

	/**
	 * Re-installs the transfer handler after the UI is replaced.
	 */
	public void setUI(TreeUI ui){
		super.setUI(ui);
		TransferHandler th = getTransferHandler();
		// Clearing first makes the second call a real change, so the same handler is registered
		// again.
		setTransferHandler(null);
		setTransferHandler(th);
	}
}
