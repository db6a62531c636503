/*
 * A text field whose document rejects any insert that would push its length past cols. The public
 * groupValue tracks the text, and StrValBack holds a backup set through setSrcText. On Escape, if
 * PhoneBookPanel.isNewGroup is set, it deletes the empty group, refreshes the local tree and
 * clears the flag; otherwise it restores groupValue from the backup.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class GroupNameFiled extends RTLJTextField {
	private int cols = 0;
	public String groupValue = "";
	public String StrValBack = "";
	class UpperCaseDocument extends PlainDocument {
		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
			// Input that would go past cols characters is dropped, and groupValue keeps the text
			// the field shows.
			if (getLength() + str.length() > cols) {
				// With cols 10 and 8 characters shown, a 3-character paste would make 11, so it is
				// dropped whole rather than cut to fit.
				groupValue = getText(0, getLength());
			} else {
				super.insertString(offs, str, a);
			}
		}
	}

	public GroupNameFiled(int cols){
		super(cols);
		this.cols = cols;
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (KeyEvent.VK_ESCAPE == e.getKeyCode()) {
					if (PhoneBookPanel.isNewGroup) {
						TeleManageLocal teleToLocal = new TeleManageLocal();
						teleToLocal.delXmlEmptyGroup();
						AppFrame.getAppFrameInit();
						teleToLocal.freshLocalTree(PhoneBookPanel.getPhoneBookPanel(),
								AppFrame.localPath,
								AppFrame.getAppFrameInit().phoneBookPanel.tree);
						PhoneBookPanel.isNewGroup = false;
					} else {
						// Only groupValue is restored; the text shown in the field is left as
						// typed.
						groupValue=StrValBack;
					}
				}
			}
		});
	}

	public void setSrcText(String srctext) {
		this.StrValBack = srctext;
	}

	/**
	 * Swing builds this document during super(cols), before cols is assigned, but insertString
	 * reads cols on every insert, so the value assigned afterwards is the one that applies.
	 */
	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}	
}
