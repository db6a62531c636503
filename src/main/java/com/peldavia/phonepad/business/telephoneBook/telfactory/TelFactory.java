/*
 * Abstract factory for the three phone-book service contracts. getTelFactory delegates to
 * TelFactoryImpl.getTelFactoryImpl, so every caller receives the same cached factory instance.
 */
package com.peldavia.phonepad.business.telephoneBook.telfactory;

import com.peldavia.phonepad.business.telephoneBook.telinterface.IDeviceInter;
import com.peldavia.phonepad.business.telephoneBook.telinterface.ILocalGroupInter;
import com.peldavia.phonepad.business.telephoneBook.telinterface.ISimInter;

public abstract class TelFactory {
	
	public abstract ILocalGroupInter getILocalGroupInterImpl();
	
	public abstract ISimInter getISimInterImpl();
	
	public abstract IDeviceInter getIDeviceInterImpl();
	
	public static TelFactory getTelFactory() {
		return TelFactoryImpl.getTelFactoryImpl();
	}
}
