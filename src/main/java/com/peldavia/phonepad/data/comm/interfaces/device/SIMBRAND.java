/*
 * Declares no members; devGetSimBrand takes it as the SIM brand.
 */
package com.peldavia.phonepad.data.comm.interfaces.device;

public class SIMBRAND {
}
