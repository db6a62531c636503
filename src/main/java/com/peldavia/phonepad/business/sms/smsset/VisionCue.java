/*
 * Command bound to a panel whose execute does nothing, so running it has no effect.
 */
package com.peldavia.phonepad.business.sms.smsset;

import com.peldavia.phonepad.gui.model.modelinterface.ICommand;

import javax.swing.JPanel;

/** alert window pop-up */
public class VisionCue implements ICommand {

	protected JPanel panel;

	public VisionCue(JPanel pp) {
		panel = pp;
	}

	public void execute() {
	}
}
