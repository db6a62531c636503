/*
 * Declares no constants; srvGetSystemMode takes it as the system mode.
 */
package com.peldavia.phonepad.data.comm.interfaces.netService;

public enum SystemMode {
	;
}
