/*
 * Action listener whose handler does nothing on any event.
 */
package com.peldavia.phonepad.gui.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MoveRightActionListener implements ActionListener {
	/***
	 * default constructor
	 */
	public MoveRightActionListener() {

	}

	public void actionPerformed(ActionEvent e) {
	}
}
