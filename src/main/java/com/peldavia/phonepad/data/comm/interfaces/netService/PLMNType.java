/*
 * Declares no members; the home and current PLMN calls take it.
 */
package com.peldavia.phonepad.data.comm.interfaces.netService;

public class PLMNType {
}
