/*
 * Defines content queries: four return a Vector, for one phone number or for all local, Sms or
 * device content, and getAllInboxAndOutboxOfSpecifyNumber returns a List.
 */
package com.peldavia.phonepad.business.sms.smsinterface;

import java.util.List;
import java.util.Vector;

public interface ISmsContentInter {
	public Vector getSmsContent(String phone);
	public Vector getLocalAllContent();
	public Vector getSmsAllContent();
	public Vector getDeviceAllContent();
	
	/***
	 * 获取所有特定号码的收发件箱
	 * 
	 * 
	 * @param number
	 * @return List
	 */
	public List getAllInboxAndOutboxOfSpecifyNumber(String number);
}
