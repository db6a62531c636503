/*
 * Declares no constants; srvGetSrvStatus takes it as the service status.
 */
package com.peldavia.phonepad.data.comm.interfaces.netService;

public enum SysSrvStatus {
	;
}
