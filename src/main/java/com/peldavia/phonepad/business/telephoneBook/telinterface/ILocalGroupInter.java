/*
 * Contract for phone-book operations on local contacts and their groups: creating, updating and
 * deleting groups, plus contact, messaging, import/export and move actions. Arguments arrive in an
 * untyped HashMap or List, and each method reports success as a boolean.
 */
package com.peldavia.phonepad.business.telephoneBook.telinterface;

import java.util.HashMap;
import java.util.List;

public interface ILocalGroupInter {

	boolean createGroup(HashMap map);
	
	boolean upateGroup(HashMap map);
	
	boolean deleteGroup(HashMap map);
	
	boolean createContact(HashMap map);
	
	boolean callContact(HashMap map);
	
	boolean editContact(HashMap map);
	
	boolean deleteContact(HashMap map);
	
	boolean romoveContactFromGroup(HashMap map);
	
	boolean sendMessage(HashMap map);
	
	boolean sendNameCard(HashMap map);
	
	boolean importContact(HashMap map);
	
	boolean exportSelectContact(HashMap map);
	
	boolean exportAllContact(HashMap map);
	
	boolean moveAllMessageToSim(List list);
	
	boolean moveMessageToSim(HashMap map);
}
