/*
 * Empty class with no fields, passed to smsSaveMsg and smsJudgeSpiltContent.
 */
package com.peldavia.phonepad.data.comm.interfaces.shortMessage;

public class SMS_PARAM{

	public SMS_PARAM() {
		
	}
	
}
