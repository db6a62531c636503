/*
 * Defines the SIM card inbox: reading, saving, sending, replying, forwarding and deleting
 * messages, plus moving them with a moveType string, singly or from a List.
 */
package com.peldavia.phonepad.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

public interface ISimInboxInter {
	 public boolean saveMessage(HashMap simHashMap);
	 
	 public boolean deleteMessage(HashMap simHashMap);
	 
	 /***
	  * 实现输入手机号码后发送短信
	  * @param simHashMap
	  * @return 成功为true
	  */
	 public boolean sendMessage(HashMap simHashMap);
	 
	 /**
	  * 回复短信
	  */
	 public boolean backMessage(HashMap simHashMap);
	 
	 /**
	  * 转发短信
	  */
	 public boolean transmitMessage(HashMap simHashMap);
	 
	 public boolean savePhone(HashMap simHashMap);
	 
	 public boolean clearPhone(List simList);
	 
	 public List readAllMessage(HashMap simHashMap);
	 
	 /**
	  * Unlike the single-message move below, this List version returns a HashMap instead of a
	  * boolean.
	  */
	 public HashMap moveAllMessageToLacal(List simList,String moveType);
	 
	 public boolean moveMessageToLacal(HashMap simHashMap,String moveType);
	}
