/*
 * Declares no members; srvGetImsiInfo and srvGetImeiInfo both take it.
 */
package com.peldavia.phonepad.data.comm.interfaces.netService;

public class ImsiType{
}
