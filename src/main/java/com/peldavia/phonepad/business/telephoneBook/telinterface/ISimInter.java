/*
 * Contract for phone-book operations on SIM contacts. It matches the device contract method for
 * method: map-based arguments, boolean results, and two queryAllTel variants that return a
 * HashMap.
 */
package com.peldavia.phonepad.business.telephoneBook.telinterface;

import java.util.HashMap;
import java.util.List;

public interface ISimInter {

	boolean createGroup(HashMap map);
	
	boolean createContact(HashMap map);
	
	boolean editContact(HashMap map);
	
	boolean deleteContact(HashMap map);
	
	boolean sendMessage(HashMap map);
	
	boolean sendNameCard(HashMap map);
	
	boolean importContact(HashMap map);
	
	boolean exportSelectContact(HashMap map);
	
	boolean exportAllContact(HashMap map);
	
	boolean moveAllTelToLacal(List list);
	
	boolean moveTelToLacal(HashMap map);
	
	HashMap queryAllTel(HashMap map);
	
	HashMap queryAllTel(int start, int end);		
	
	boolean romoveContactFromGroup(HashMap map);
}
