package com.peldavia.phonepad.gui.ui.settings;

/**
 * E-mail field: no white space, at most cols characters.
 */
public class UserDataEmailField extends UserDataField {

	public UserDataEmailField(int cols) {
		super(cols);
	}

	protected boolean accept(String str) {
		return !str.matches(".*\\s.*");
	}
}
