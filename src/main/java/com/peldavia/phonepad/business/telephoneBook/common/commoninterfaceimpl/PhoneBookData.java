/*
 * Lazily created single subject that keeps its observers in registration order. Each
 * setContactName call stores the flag and then passes it to every registered observer's update.
 */
package com.peldavia.phonepad.business.telephoneBook.common.commoninterfaceimpl;

import com.peldavia.phonepad.business.telephoneBook.common.commoninterface.PhonebookObserver;
import com.peldavia.phonepad.business.telephoneBook.common.commoninterface.PhonebookSubject;

import java.util.ArrayList;

public class PhoneBookData implements PhonebookSubject{
	private static PhonebookSubject instance = null;
	private ArrayList obsevers;
	private boolean bool;
	public static PhonebookSubject getInstance() {
		if(instance==null)
		{
			instance = new PhoneBookData();
		}
		return instance;
	}
	private PhoneBookData() {
		obsevers = new ArrayList();
	}

	public void registerObserver(PhonebookObserver o) {
		obsevers.add(o);
	}

	public void removeObserver(PhonebookObserver o) {
		// Only the first entry equal to o is removed; an unregistered observer is ignored.
		int index = obsevers.indexOf(o);
		if(index>=0)
		{
			obsevers.remove(index);
		}
	}

	public void notifyObserver() {
		for (int i = 0; i < obsevers.size(); i++) {
			PhonebookObserver o = (PhonebookObserver)obsevers.get(i);
			o.update(bool);
		}
	}
	
	/**
	 * The flag is stored before notifying, so each observer gets the new value.
	 */
	public void setContactName(boolean bool) {
		this.bool = bool;
		notifyObserver();
	}
}
