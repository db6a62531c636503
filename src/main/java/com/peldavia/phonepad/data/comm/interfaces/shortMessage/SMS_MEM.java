/*
 * Enum with no constants, so null is the only value a caller can pass for it.
 */
package com.peldavia.phonepad.data.comm.interfaces.shortMessage;

public enum SMS_MEM {
	;
}
