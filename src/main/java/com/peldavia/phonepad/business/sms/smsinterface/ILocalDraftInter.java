/*
 * Lists the local draft box operations; most take a HashMap describing one message and report
 * success as a boolean, while readAllMessage returns the box contents as a List.
 */
package com.peldavia.phonepad.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/**
 * 本地草稿箱接口类
 */
public interface ILocalDraftInter {

	
	public boolean saveMessage(HashMap draftMap);
	public boolean editMessage(HashMap draftMap);
	public boolean deleteMessage(HashMap draftMap);
	public boolean sendMessage(HashMap draftMap);
	public boolean savePhone(HashMap draftMap);
	public boolean clearPhone(List draftList);
	public List readAllMessage(HashMap draftMap);
	public boolean copyMessage(List draftList ,String boxType, String telNumber);
}
