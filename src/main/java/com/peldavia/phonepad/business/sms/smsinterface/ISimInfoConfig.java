/*
 * Defines SIM settings calls that take a HashMap: the setters report success, getSmsCenterTel
 * returns a String and InitSmsStateReport returns nothing.
 */
package com.peldavia.phonepad.business.sms.smsinterface;

import java.util.HashMap;

/**
 * 
 * Sim卡配置接口，目前包括：设置短信中心号码，短信有效期，
 * 短信优先级，是否发送回执
 */
public interface ISimInfoConfig {

	  public boolean setSmsCenterTel(HashMap simInfoMap); 
	  
	  public String getSmsCenterTel(HashMap simInfoMap);
	  
	  public boolean setSmsDisabledDate(HashMap simInfoMap); 
	  
	  public boolean setSmsLevel(HashMap simInfoMap); 
	  
	public boolean setSmsStateReport(HashMap simInfoMap); 
	  
	  public void InitSmsStateReport(HashMap simInfoMap);
}
