/*
 * Swing button that carries an ICommand for ActionExecutant to run. It switches its background
 * between two colours from the customize settings whenever it is enabled or disabled.
 */
package com.peldavia.phonepad.business.sms.smsset;

import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.model.modelinterface.ICommandHolder;
import com.peldavia.phonepad.gui.ui.ChangeColor;

import javax.swing.JButton;
import javax.swing.JPanel;

/** action button */
@SuppressWarnings("serial")
public class CommandButton extends JButton implements ICommandHolder {

	protected ICommand buttonCommand;
	protected JPanel panel;

	/**
	 * This constructor leaves panel and buttonCommand null.
	 */
	public CommandButton() {
		super();
	}

	public CommandButton(String lbl, JPanel panel) {
		super(lbl);
		this.panel = panel;
	}

	public ICommand getCommand() {
		return buttonCommand;
	}

	public void setCommand(ICommand comm) {
		buttonCommand = comm;
	}

	/**
	 * Disabled buttons take the not-chosen background and enabled ones the normal button
	 * background. Both colours are read from CustomizeInit on every call, so changed settings
	 * apply at the next toggle.
	 */
	@Override
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		if (!b) {
	        setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getButtonNotChooseBackGround()));
		}else{
	        setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getButtonBackground()));
		}
	}

}
