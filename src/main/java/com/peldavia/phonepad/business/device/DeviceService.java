/*
 * Lazily creates one DeviceService and forwards its device-list and product-network-type queries
 * to a single DeviceCommService that is shared statically.
 */
package com.peldavia.phonepad.business.device;

import com.peldavia.phonepad.data.comm.service.DeviceCommService;

import java.util.HashMap;

public class DeviceService {
	private static DeviceService deviceService = null;
	private static DeviceCommService service = new DeviceCommService();
	public int initUI = 0;

	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static DeviceService getInstance() {
		if (deviceService == null) {
			deviceService = new DeviceService();
		}
		return deviceService;
	}

	private DeviceService() {
	}

	public HashMap getAllDevices() {
		return service.getAllDevices();
	}
	
	public String getProductNetType() {
		return service.getProductNetType();
	}

}
