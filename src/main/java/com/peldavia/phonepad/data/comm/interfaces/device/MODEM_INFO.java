/*
 * Declares no members; devGetModemInfo takes it as modem information.
 */
package com.peldavia.phonepad.data.comm.interfaces.device;

public class MODEM_INFO {
}
