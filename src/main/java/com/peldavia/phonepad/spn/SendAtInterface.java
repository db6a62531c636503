/*
 * Contract for sending an AT command and getting back its raw reply.
 */
package com.peldavia.phonepad.spn;

public interface SendAtInterface {
 	public String atReturnResult(String at);   
}
