/*
 * Concrete factory that creates each object only on its first request: one factory and one
 * implementation per service contract. All four are kept in static fields, so every later call,
 * through any reference, returns the same objects. The service instances are built with no
 * arguments and share nothing except being reached through this class.
 */
package com.peldavia.phonepad.business.telephoneBook.telfactory;

import com.peldavia.phonepad.business.telephoneBook.telinterface.IDeviceInter;
import com.peldavia.phonepad.business.telephoneBook.telinterface.ILocalGroupInter;
import com.peldavia.phonepad.business.telephoneBook.telinterface.ISimInter;
import com.peldavia.phonepad.business.telephoneBook.telinterfaceimpl.IDeviceInterImpl;
import com.peldavia.phonepad.business.telephoneBook.telinterfaceimpl.ILocalGroupInterImpl;
import com.peldavia.phonepad.business.telephoneBook.telinterfaceimpl.ISimInterImpl;

public class TelFactoryImpl extends TelFactory {
	
	/**
	 * Returns the cached factory, creating it only while the static field is still null. Every
	 * later call returns that same instance.
	 */
	public static TelFactoryImpl getTelFactoryImpl() {
		if (null == telFactoryImpl) {
			telFactoryImpl = new TelFactoryImpl();
		}
		return telFactoryImpl;
	}
	
	/**
	 * The implementation lives in a static field, so all factory instances hand out one shared
	 * ILocalGroupInter.
	 */
	public ILocalGroupInter getILocalGroupInterImpl() {
		if (null == iLocalGroupInter) {
			iLocalGroupInter = new ILocalGroupInterImpl();
		}
		return iLocalGroupInter;
	}
	
	public ISimInter getISimInterImpl() {
		if (null == iSimInter) {
			iSimInter = new ISimInterImpl();
		}
		return iSimInter;
	}
	
	public IDeviceInter getIDeviceInterImpl() {
		if (null == iDeviceInter) {
			iDeviceInter = new IDeviceInterImpl();
		}
		return iDeviceInter;
	}

	/**
	 * Null until the first getTelFactoryImpl call. After that it holds the only instance that
	 * method returns.
	 */
	private static TelFactoryImpl telFactoryImpl = null;
	
	private static ILocalGroupInter iLocalGroupInter = null;
	
	private static ISimInter iSimInter = null;
	
	private static IDeviceInter iDeviceInter = null;
}
