/*
 * Declares no members; srvGetAntennaLevel takes it as the antenna level.
 */
package com.peldavia.phonepad.data.comm.interfaces.netService;

public class AntennaLevel {
}
