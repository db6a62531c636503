package com.peldavia.phonepad.gui.ui.settings;

/**
 * Age field: digits only, at most cols of them.
 */
public class UserDataAgeFiled extends UserDataField {

	public UserDataAgeFiled(int cols) {
		super(cols);
	}

	protected boolean accept(String str) {
		return str.matches("[0-9]*");
	}
}
