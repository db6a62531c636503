package com.peldavia.phonepad.gui.ui.skin.style;

import static org.junit.Assert.assertEquals;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.JTextField;

import org.junit.Test;

/** The paste key of the skinned text fields. */
public class TextActionTest {

	/** With no text on the clipboard the selected text stays. */
	@Test
	public void pasteOfNonTextKeepsTheSelection() {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.javaFileListFlavor };
			}

			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return DataFlavor.javaFileListFlavor.equals(flavor);
			}

			public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
				if (!isDataFlavorSupported(flavor))
					throw new UnsupportedFlavorException(flavor);
				return Collections.emptyList();
			}
		}, null);
		JTextField field = new JTextField("abcd", 10);
		field.select(1, 3);
		new TextAction("ctrlv").actionPerformed(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, "ctrlv"));
		assertEquals("abcd", field.getText());
	}
}
