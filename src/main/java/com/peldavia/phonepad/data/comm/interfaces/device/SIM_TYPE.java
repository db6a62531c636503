/*
 * Declares no members; devGetSimTypes takes it as the SIM type.
 */
package com.peldavia.phonepad.data.comm.interfaces.device;

public class SIM_TYPE {
}
