/*
 * Receives action events and ignores them, because actionPerformed has no body.
 */
package com.peldavia.phonepad.gui.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OnlinePromptActionListener implements ActionListener {

	public void actionPerformed(ActionEvent arg0) {
	}

}
