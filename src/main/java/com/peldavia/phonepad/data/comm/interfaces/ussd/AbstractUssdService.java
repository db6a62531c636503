/*
 * Default IUssdService whose two sendUssdRequest overloads both return null, so callers must
 * handle a null array.
 */
package com.peldavia.phonepad.data.comm.interfaces.ussd;

public abstract class AbstractUssdService implements IUssdService{
	 
	 @Override
	public String[] sendUssdRequest(String ussdCode, String[] params) {
		return null;
	}
	 
	@Override
	public String[] sendUssdRequest(String ussdCode) {
		return null;
	}
}
