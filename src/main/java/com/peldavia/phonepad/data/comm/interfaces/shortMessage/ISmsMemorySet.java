/*
 * Empty class used as the return type of SMSGetMemoryList.
 */
package com.peldavia.phonepad.data.comm.interfaces.shortMessage;

public class ISmsMemorySet {

}
