/*
 * Returns a new LocalSmsContent for the box types local, localAll, simAll and deviceAll; any other
 * value returns the field as an earlier call left it, or null before any such call.
 */
package com.peldavia.phonepad.business.sms.showsmsinfo;

import com.peldavia.phonepad.business.sms.smsinterface.ISmsContentInter;

/**
 * 接口类的工厂方法；
 */
public class SmsFactory{
	private ISmsContentInter iSms = null;
	 public ISmsContentInter getSmsContent(String boxType)
	 {
		 if("local".equals(boxType) ||
				 "localAll".equals(boxType) || 
				 "simAll".equals(boxType) || 
				 "deviceAll".equals(boxType))
		 {
			 iSms = new LocalSmsContent();
		 }
	    return iSms;
	 }
}
