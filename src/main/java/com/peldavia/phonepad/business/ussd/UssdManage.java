/*
 * Turns a USSD reply of status, payload and code type into display text. It returns "failed" for
 * null or for any status other than 0, 1, 3, 4 or 5, and "Time out" for 5. Otherwise it returns
 * the payload, decoded by UssdCode unless Tools.getUSSDClarity() is "1". Status "1" is also stored
 * in USSD_RETURN_VALUE.
 */
package com.peldavia.phonepad.business.ussd;

import com.peldavia.phonepad.common.util.Tools;

public class UssdManage {
	public static String USSD_RETURN_VALUE = null; 
    
	private String hanleReturnValue(String[] strValue){
		UssdCode ussd = new UssdCode();
		if (strValue == null) {
			return "failed";		
		}else if("1".equals(strValue[0])||"1" == strValue[0]){	
			USSD_RETURN_VALUE = strValue[0];
		}
		if (!"0".equals(strValue[0]) && !"1".equals(strValue[0]) && !"3".equals(strValue[0]) &&!"4".equals(strValue[0]))
		{
			if ("5".equals(strValue[0])) return "Time out"; 
			else return "failed";
		}
		String reBarCommod = "";
		if("1".equals(Tools.getUSSDClarity()))// 为1时返回值无需本地解码
			reBarCommod = strValue[1];
		else
			reBarCommod = ussd.getDecode(strValue[1], strValue[2]);
		return reBarCommod;
	}

}
