/*
 * Declares no members; devGetSN takes it as SN information.
 */
package com.peldavia.phonepad.data.comm.interfaces.device;

public class SSn {
}
