/*
 * Declares no members; srvGetNetConfiguration and srvSetNetConfiguration both take it.
 */
package com.peldavia.phonepad.data.comm.interfaces.netService;

public class NetConfigurationType {
}
