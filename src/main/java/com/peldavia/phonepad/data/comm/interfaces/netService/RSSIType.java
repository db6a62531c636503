/*
 * Declares no members; srvGetCurRSSI and srvGetHdrRssiInfo both take it.
 */
package com.peldavia.phonepad.data.comm.interfaces.netService;

public class RSSIType {
}
