/*
 * Device communication service whose device list comes from MutiDeviceService and whose network
 * type is read from a shared static field.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.data.comm.interfaces.device.AbstractDevCommService;

import java.util.HashMap;
import java.util.Map;

public class DeviceCommService extends AbstractDevCommService {

	private static LogATConfig log = Log.getATLog(DeviceCommService.class);
	private static Map productNetTypeMap = new HashMap<String, String>();

	public HashMap getAllDevices() {
		return MutiDeviceService.getAvilableDevices();
	}

	public String getProductNetType() {
		return productType;
	}
	
	/**
	 * This field is static, so setting it changes the type reported by every instance. It defaults
	 * to WCDMA, and CDMA is the other named value.
	 */
	public static String productType = "WCDMA";
	public static final String productTypeByWCDMA = "WCDMA";
	public static final String productTypeByCDMA = "CDMA";

	@Override
	public void onReceive(String msg, int type) {
		log.info("receive the asynchronism response info: " + msg);
	}


}
