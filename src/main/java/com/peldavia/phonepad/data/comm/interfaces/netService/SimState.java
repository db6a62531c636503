/*
 * Declares no constants; srvGetSimStatus takes it as the SIM state.
 */
package com.peldavia.phonepad.data.comm.interfaces.netService;

public enum SimState {
	;
}
