/*
 * Declares an empty public class with no fields or methods.
 */
package com.peldavia.phonepad.data.comm.interfaces;

public class IUniCommEvent {

}
