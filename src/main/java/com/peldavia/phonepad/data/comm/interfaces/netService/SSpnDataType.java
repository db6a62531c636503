/*
 * Declares no members; srvGetSpnData takes it as SPN data.
 */
package com.peldavia.phonepad.data.comm.interfaces.netService;

public class SSpnDataType {
}
