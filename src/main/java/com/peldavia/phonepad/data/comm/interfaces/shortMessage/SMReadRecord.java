/*
 * Empty class with no fields, taken by smsReadMsg as its read record.
 */
package com.peldavia.phonepad.data.comm.interfaces.shortMessage;

public class SMReadRecord {

	public SMReadRecord() {
		
	}

}
