/*
 * Declares no constants; srvSetCDMAPrefMod takes it as the CDMA preferred mode.
 */
package com.peldavia.phonepad.data.comm.interfaces.netService;

public enum CdmaPrefMode {
	;
}
