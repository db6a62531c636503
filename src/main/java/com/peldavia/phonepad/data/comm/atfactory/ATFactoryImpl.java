/*
 * Supplies the modem service objects behind ATFactory, creating each one on first request and
 * keeping it in a static field so later calls get the same object. The generic short message and
 * device short message getters read the product net type from DeviceService. They route WCDMA, or
 * an empty value, to the GSM variant and any other value to the CDMA variant. The phone book
 * getter always routes to GSM. The STK service is chosen by the firmware platform in PublicConfig
 * and is rebuilt when that platform changes between calls.
 */
package com.peldavia.phonepad.data.comm.atfactory;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.interfaces.addrBook.ITelBookInter;
import com.peldavia.phonepad.data.comm.interfaces.call.ICallInter;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IDeviceShortMessage;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IShortMessage;
import com.peldavia.phonepad.data.comm.interfaces.stk.ISTKService;
import com.peldavia.phonepad.data.comm.interfaces.ussd.IUssdService;
import com.peldavia.phonepad.data.comm.service.CallServiceImpl;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByGSM;
import com.peldavia.phonepad.data.comm.service.STKServiceIcera;
import com.peldavia.phonepad.data.comm.service.STKServiceQualcomm;
import com.peldavia.phonepad.data.comm.service.ShortMessageImplByCDMA;
import com.peldavia.phonepad.data.comm.service.ShortMessageImplByGSM;
import com.peldavia.phonepad.data.comm.service.TelBookInterImplByGSM;

/**
 * AT工厂类，实现了公共接口的方法
 */
public class ATFactoryImpl extends ATFactory {

	/**
	 * Holds the one factory instance, created on the first getATFactoryImpl call.
	 */
	private static ATFactoryImpl atFactoryImpl = null;
	
	/**
	 * These cached service objects are static, so every caller shares them. Each stays null until
	 * its getter first runs, and nothing here resets it.
	 */
	private static ShortMessageImplByCDMA shortMessageImplByCDMA = null;
	private static ShortMessageImplByGSM shortMessageImplByGSM = null;
	private static TelBookInterImplByGSM telBookInterImplByGSM = null;
	private static IDeviceShortMessage deviceShortMessageImplByGSM = null;
	private static IDeviceShortMessage deviceShortMessageImplByCDMA = null;
	private static IUssdService ussdService = null;

	/**
	 * 获取ATFactoyImpl实例
	 * 
	 * @return
	 */
	public static ATFactory getATFactoryImpl() {
		if (atFactoryImpl == null) {
			atFactoryImpl = new ATFactoryImpl();
		}
		return atFactoryImpl;
	}
	@Override
	public IUssdService getUssdServiceImpl() {
		return null;
	}
	@Override
	public IShortMessage getShortMessageImpl() {
		String productNetType = Tools.checkNull(DeviceService.getInstance().getProductNetType());
		// An empty net type counts as WCDMA, which makes GSM the default.
		if (Tools.isEmpty(productNetType)) {
			productNetType = "WCDMA";
		}
		// The match ignores case, so "wcdma" selects GSM, while any other value, such as "CDMA",
		// selects the CDMA object.
		if ("WCDMA".equalsIgnoreCase(productNetType)) {
			return getShortMessageImplByGSM();
		} else {
			return getShortMessageImplByCDMA();
		}
	}
	
	public ITelBookInter getITelBookInterImpl() {
		Tools.checkNull(DeviceService.getInstance().getProductNetType());
		// Every net type gets the GSM phone book object.
		return getITelBookInterImplByGSM();
	}

	@Override
	public IDeviceShortMessage getDeviceShortMessageImpl() {
		// Uses the same routing as getShortMessageImpl: an empty or WCDMA net type gives the GSM
		// device short message object, and anything else gives the CDMA one.
		String productNetType = Tools.checkNull(DeviceService.getInstance().getProductNetType());
		if (Tools.isEmpty(productNetType)) {
			productNetType = "WCDMA";
		}
		if ("WCDMA".equalsIgnoreCase(productNetType)) {
			return getDeviceShortMessageImplByGSM();
		} else {
			return getDeviceShortMessageImplByCDMA();
		}
	}
	

	@Override
	public ITelBookInter getITelBookInterImplByGSM() {
		// The object is built once and reused on later calls, as in the other ByGSM and ByCDMA
		// getters.
		if (telBookInterImplByGSM == null) {
			telBookInterImplByGSM = new TelBookInterImplByGSM();
		}
		return telBookInterImplByGSM;
	}

	@Override
	public IDeviceShortMessage getDeviceShortMessageImplByGSM() {
		if (deviceShortMessageImplByGSM == null) {
			deviceShortMessageImplByGSM = new DeviceShortMessageImplByGSM();
		}
		return deviceShortMessageImplByGSM;
	}

	@Override
	public IDeviceShortMessage getDeviceShortMessageImplByCDMA() {
		if (deviceShortMessageImplByCDMA == null) {
			deviceShortMessageImplByCDMA = new DeviceShortMessageImplByCDMA();
		}
		return deviceShortMessageImplByCDMA;
	}

	@Override
	public IShortMessage getShortMessageImplByGSM() {
		if (shortMessageImplByGSM == null) {
			shortMessageImplByGSM = new ShortMessageImplByGSM();
		}
		return shortMessageImplByGSM;
	}

	@Override
	public IShortMessage getShortMessageImplByCDMA() {
		if (shortMessageImplByCDMA == null) {
			shortMessageImplByCDMA = new ShortMessageImplByCDMA();
		}
		return shortMessageImplByCDMA;
	}

	/**
	 * Cached call service, filled from CallServiceImpl.getInstance on the first request.
	 */
	private static ICallInter callService = null;

	/**
	 * 获取ICallInter实现类
	 * 
	 * @return
	 */
	public ICallInter getCallServiceImpl() {
		if (callService == null) {
			callService = CallServiceImpl.getInstance();
		}
		return callService;
	}

	/**
	 * Current STK service; its class shows which platform it was built for.
	 */
	private static ISTKService stkService = null;

	/**
	 * 获取ISTKService实现类，按固件平台切换实现
	 * 
	 * @return
	 */
	public ISTKService getSTKServiceImpl() {
		// str_FW_platform must be non-null, because equals is called on it. For ICERA, the cached
		// object is replaced when it is absent or was built for QUALCOMM, and the QUALCOMM branch
		// does the reverse, so a platform change between calls yields a new object of the matching
		// kind.
		if (PublicConfig.str_FW_platform.equals("ICERA")) {
			if ((stkService == null) || (stkService instanceof STKServiceQualcomm )) {
				stkService = new STKServiceIcera();
			}
		} else if (PublicConfig.str_FW_platform.equals("QUALCOMM")) {
			if ((stkService == null) || (stkService instanceof STKServiceIcera )) {
				stkService = new STKServiceQualcomm();
			}
		}
		// Any other platform value leaves the cache as it is, so the earlier object is returned,
		// or null if none was ever built.
		return stkService;
	}
}
