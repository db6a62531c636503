/*
 * Declares no members; devGetManufactureModel takes it as model information.
 */
package com.peldavia.phonepad.data.comm.interfaces.device;

public class ProductModelID {
}
