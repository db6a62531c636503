/*
 * Contract for phone-book operations on device contacts. Most methods take their arguments as
 * entries of an untyped HashMap and report success as a boolean. queryAllTel returns its results
 * as a HashMap, either for everything or for a start/end range.
 */
package com.peldavia.phonepad.business.telephoneBook.telinterface;

import java.util.HashMap;
import java.util.List;

public interface IDeviceInter {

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
