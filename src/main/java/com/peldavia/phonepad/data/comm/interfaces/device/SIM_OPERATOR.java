/*
 * Declares no members; devGetDataCardStatus takes it as SIM operation data.
 */
package com.peldavia.phonepad.data.comm.interfaces.device;

public class SIM_OPERATOR {
}
