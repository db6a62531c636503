/*
 * Declares no members; getAPIVersion takes it as the API version.
 */
package com.peldavia.phonepad.data.comm.interfaces.netService;

public class SApiVersionType {
}
