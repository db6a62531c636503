/*
 * Defines the local send box operations, each taking a HashMap except clearPhone, which takes a
 * List; readAllMessage returns the box contents.
 */
package com.peldavia.phonepad.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

public interface ILocalSendBox {
	public boolean  saveMessage(HashMap sendBoxMap);
	
	public boolean deleteMessage(HashMap sendBoxMap);
	
	public boolean sendMessage(HashMap sendBoxMap);
	
	public boolean savePhone(HashMap sendBoxMap);
	
	public boolean clearPhone(List sendBoxList);
	
	public List readAllMessage(HashMap sendBoxMap);
}
