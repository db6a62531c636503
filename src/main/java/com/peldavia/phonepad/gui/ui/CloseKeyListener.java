package com.peldavia.phonepad.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * SMS sending window "Close" button item
 */
class CloseKeyListener implements KeyListener {

	/**
	 * Constructor
	 * 
	 * @param sendSms
	 *            SMS send interface
	 */
	public CloseKeyListener(SendSmsDialog sendSms) {
		this.sendSms = sendSms;
	}

	/**
	 * KeyListener method: closes the window when Enter is pressed
	 * 
	 * @param e
	 *            Key event
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyChar() == '\n') {
			sendSms.closeKeyListener();
		}
	}

	public void keyReleased(KeyEvent e) {
		;
	}

	public void keyTyped(KeyEvent e) {
		;
	}

	private SendSmsDialog sendSms;
}
