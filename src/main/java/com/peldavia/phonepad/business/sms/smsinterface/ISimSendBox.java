/*
 * Defines the SIM card send box with the same ten operations and signatures as the SIM inbox,
 * including single and bulk moves driven by a moveType string.
 */
package com.peldavia.phonepad.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/**
 * Sim卡短信箱接口类
 *功能：保存短信、删除短信、发送短信、回复短信、转发短信、保存电话、批量删除短信、读取所有短信
 *不同于本地的短信箱的功能是可以移动其中的短信到本地、批量移动短信到本地
 *
 */
public interface ISimSendBox {
	 public boolean saveMessage(HashMap simHashMap);
	 
	 public boolean deleteMessage(HashMap simHashMap);
	 
	 public boolean sendMessage(HashMap simHashMap);
	 
	 public boolean backMessage(HashMap simHashMap);
	 
	 public boolean transmitMessage(HashMap simHashMap);
	 
	 public boolean savePhone(HashMap simHashMap);
	 
	 public boolean clearPhone(List simList);
	 
	 public List readAllMessage(HashMap simHashMap);
	 
	 /**
	  * Takes a List of messages and returns a HashMap, while the single move returns only a
	  * boolean.
	  */
	 public HashMap moveAllMessageToLacal(List simList,String moveType);
	 
	 public boolean moveMessageToLacal(HashMap simHashMap,String moveType);
	}
