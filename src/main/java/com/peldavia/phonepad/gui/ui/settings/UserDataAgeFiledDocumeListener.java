package com.peldavia.phonepad.gui.ui.settings;

/**
 * Keeps the UserDataAgeFiled's temp in step with its document.
 */
public class UserDataAgeFiledDocumeListener extends UserDataFieldDocumeListener {

	public UserDataAgeFiledDocumeListener(UserDataAgeFiled field) {
		super(field);
	}
}
