package com.peldavia.phonepad.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * SMS sending window "Save" button item
 */
class SaveKeyListener implements KeyListener {

	/**
	 * Constructor
	 * 
	 * @param sendSms
	 *            SMS send interface
	 */
	public SaveKeyListener(SendSmsDialog sendSms) {
		// The dialog's saveKeyListener method is called on every Enter press.
		this.sendSms = sendSms;
	}

	/**
	 * KeyListener method: triggers saving when Enter is pressed
	 * 
	 * @param e
	 *            Key event
	 */
	public void keyPressed(KeyEvent e) {
		char c = e.getKeyChar();
		// Only Enter triggers saving, and it arrives on key press as the '\n' key character; every
		// other key is ignored.
		if (c == '\n') {
			sendSms.saveKeyListener();
		}
	}

	/**
	 * KeyListener method: not used
	 * 
	 * @param e
	 *            Key event
	 */
	public void keyReleased(KeyEvent e) {
		;
	}

	/**
	 * KeyListener method: not used
	 * 
	 * @param e
	 *            Key event
	 */
	public void keyTyped(KeyEvent e) {
		;
	}

	private SendSmsDialog sendSms;
}
