/*
 * Declares no members; devGetManufacturerInfo takes it as manufacturer information.
 */
package com.peldavia.phonepad.data.comm.interfaces.device;

public class MANUFACTURER_INOF {
}
