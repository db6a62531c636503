/*
 * Declares no members; srvGetFirmwareVersion takes it as the firmware version.
 */
package com.peldavia.phonepad.data.comm.interfaces.netService;

public class FirmwareVersion {
}
