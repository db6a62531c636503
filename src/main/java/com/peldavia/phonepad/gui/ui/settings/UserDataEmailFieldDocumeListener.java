package com.peldavia.phonepad.gui.ui.settings;

/**
 * Keeps the UserDataEmailField's temp in step with its document.
 */
public class UserDataEmailFieldDocumeListener extends UserDataFieldDocumeListener {

	public UserDataEmailFieldDocumeListener(UserDataEmailField field) {
		super(field);
	}
}
