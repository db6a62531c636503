/*
 * Checkbox built on RTLJCheckBox that holds an ICommand, so ActionExecutant can run it when the
 * box fires an action event.
 */
package com.peldavia.phonepad.business.sms.smsset;

import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.model.modelinterface.ICommandHolder;
import com.peldavia.phonepad.gui.ui.rtl.RTLJCheckBox;

import javax.swing.JPanel;

/** CheckBox */
@SuppressWarnings("serial")
public class CommandCheckBox extends RTLJCheckBox implements ICommandHolder {

	protected JPanel panel;
	/**
	 * Stays null until setCommand is called, and ActionExecutant then fails at execute.
	 */
	protected ICommand comd;

	public CommandCheckBox(String lbl, JPanel panel) {
		super(lbl);
		this.panel = panel;
	}

	public ICommand getCommand() {
		return comd;
	}

	public void setCommand(ICommand comm) {
		this.comd = comm;
	}
}
