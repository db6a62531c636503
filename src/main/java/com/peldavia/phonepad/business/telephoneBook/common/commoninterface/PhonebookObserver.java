/*
 * Callback that receives a boolean flag from a phone book subject.
 */
package com.peldavia.phonepad.business.telephoneBook.common.commoninterface;

public interface PhonebookObserver {
	public void update(boolean isupdate);
}
