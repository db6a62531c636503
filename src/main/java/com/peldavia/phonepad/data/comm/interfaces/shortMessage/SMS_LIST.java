/*
 * Empty class with no fields, passed to smsGetMsgList and smsReleaseMsgList.
 */
package com.peldavia.phonepad.data.comm.interfaces.shortMessage;

public class SMS_LIST {

	public SMS_LIST() {
		
	}

}
