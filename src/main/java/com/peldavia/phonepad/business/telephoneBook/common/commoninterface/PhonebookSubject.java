/*
 * Lets observers register or be removed, and setContactName sends a boolean to them.
 */
package com.peldavia.phonepad.business.telephoneBook.common.commoninterface;

public interface PhonebookSubject {
	public void registerObserver(PhonebookObserver o);
	public void removeObserver(PhonebookObserver o);
	public void notifyObserver();
	
	public void setContactName(boolean b);
}
