/*
 * Tree subclass with a helper that installs a given tree UI and then re-sets the current transfer
 * handler.
 */
package com.peldavia.phonepad.gui.ui.ussd;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTree;

import javax.swing.TransferHandler;
import javax.swing.plaf.TreeUI;

class UssdTree extends RTLJTree {
	/**
	 * Declared with void, this is an ordinary method, not a constructor, so it runs only when
	 * called by name.
	 */
	public void UssdTree(TreeUI ui) {
		super.setUI(ui);
		TransferHandler transferHandler = getTransferHandler();
		setTransferHandler(null);
		setTransferHandler(transferHandler);
	}
}
