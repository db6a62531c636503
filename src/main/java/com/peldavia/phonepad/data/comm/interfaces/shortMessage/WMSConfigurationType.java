/*
 * Empty class taken by the WMS configuration getter and setter.
 */
package com.peldavia.phonepad.data.comm.interfaces.shortMessage;

public class WMSConfigurationType {

}
