/*
 * Declares the factory that callers use to get the modem service objects for SIM toolkit, short
 * messages, phone book, device short messages, USSD and calls. The static getATFactory returns the
 * cached ATFactoryImpl, so callers depend only on this abstract type.
 */
package com.peldavia.phonepad.data.comm.atfactory;

import com.peldavia.phonepad.data.comm.interfaces.addrBook.ITelBookInter;
import com.peldavia.phonepad.data.comm.interfaces.call.ICallInter;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IDeviceShortMessage;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IShortMessage;
import com.peldavia.phonepad.data.comm.interfaces.stk.ISTKService;
import com.peldavia.phonepad.data.comm.interfaces.ussd.IUssdService;

/**
 * AT工厂类，定义公共接口方法
 */
public abstract class ATFactory {

	/**
	 * 获取ISTKService实现类
	 * 
	 * @return
	 */
	public abstract ISTKService getSTKServiceImpl();
	/**
	 * The plain getter picks a network variant for the caller, while the ByCDMA and ByGSM getters
	 * below name the variant directly.
	 */
	public abstract IShortMessage getShortMessageImpl();
	public abstract IShortMessage getShortMessageImplByCDMA();
	public abstract IShortMessage getShortMessageImplByGSM();
	
	public abstract ITelBookInter getITelBookInterImpl();
	public abstract ITelBookInter getITelBookInterImplByGSM();
	
	public abstract IDeviceShortMessage getDeviceShortMessageImplByGSM();
	public abstract IDeviceShortMessage getDeviceShortMessageImplByCDMA();
	public abstract IDeviceShortMessage getDeviceShortMessageImpl();
	
	public abstract IUssdService getUssdServiceImpl();

	/**
	 * 获取ICallInter实现类
	 * 
	 * @return
	 */
	public abstract ICallInter getCallServiceImpl();



	/**
	 * 获取ATFactory实例
	 * 
	 * @return
	 */
	public static ATFactory getATFactory() {
		// ATFactoryImpl creates the instance on the first call and returns the same object on
		// later calls.
		return ATFactoryImpl.getATFactoryImpl();
	}
}
