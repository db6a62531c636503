/*
 * Dispatches an action event to the command held by its source component, which must implement
 * ICommandHolder.
 */
package com.peldavia.phonepad.business.sms.smsset;

import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.model.modelinterface.ICommandHolder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Perform related commands */
public class ActionExecutant implements ActionListener {

	public void actionPerformed(ActionEvent e) {
		// A source that is not an ICommandHolder throws ClassCastException here.
		ICommandHolder ch = (ICommandHolder) e.getSource();
		     ICommand com = ch.getCommand();
		com.execute();
	}

}
