/*
 * Declares no members; IDevice.devGetESN returns it as ESN information.
 */
package com.peldavia.phonepad.data.comm.interfaces.device;

public class ESNString {
}
