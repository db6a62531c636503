/*
 * Lets a Swing component exchange plain strings through drag and drop or the clipboard. Subclasses
 * supply exportString, importString and cleanup. This base class wraps the exported text in a
 * StringSelection, offers copy or move, and reads the string flavor on import. After an export it
 * calls cleanup with true only when the action was a move.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * 此处添加原因：导入联系人功能中的实现拖拽功能中的
 */
public abstract class StringTransferHandler extends TransferHandler {

	protected abstract String exportString(JComponent c);



	protected abstract void importString(JComponent c, String str);



	protected abstract void cleanup(JComponent c, boolean remove);

	protected Transferable createTransferable(JComponent c) {
		return new StringSelection(exportString(c));
	}



	public int getSourceActions(JComponent c) {
		return COPY_OR_MOVE;
	}

 

 
	public boolean importData(JComponent c, Transferable t) {
		if (!canImport(c, t.getTransferDataFlavors()))
			; 
		try {
			String str = (String) t
					.getTransferData(DataFlavor.stringFlavor);
			importString(c, str);
			return true;
		} catch (Exception e) {

			// Any exception while reading or importing the string, such as an unsupported flavor,
			// reports the import as not done.
			return false;
		}

	}


	protected void exportDone(JComponent c, Transferable data, int action) {
		cleanup(c, action == MOVE);
	}

 

	/**
	 * Accepts the transfer when any offered flavor is the plain string flavor.
	 */
	public boolean canImport(JComponent c, DataFlavor flavors[]) {
		for (int i = 0; i < flavors.length; i++) {
			if (DataFlavor.stringFlavor.equals(flavors[i])) {
				return true;
			}
		}
		return false;
	}

}
