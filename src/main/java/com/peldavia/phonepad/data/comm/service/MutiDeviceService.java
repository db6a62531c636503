package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.data.comm.server.CommServer;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * Holds the device lists shared by the comm services. devicesMap and curServer are static, so
 * every caller sees the same state, whether or not it goes through the singleton.
 */
public class MutiDeviceService {
	
	private MutiDeviceService() {	
		
	}
	
	/**
	 * 得到本类的单体
	 */
	public static MutiDeviceService getMutiDeviceService() {
		if (mutiDeviceService == null) {
			mutiDeviceService = new MutiDeviceService();
		}
		return mutiDeviceService;
	}
	
	
	
	/**
	 * 获取当前设备的列表
	 * 
	 * @return HashMap
	 */
	public static HashMap getAvilableDevices() {

		// Returns the live map, not a copy, so a caller's changes are seen by every other user.
		return devicesMap;

	}	
	/**
	 * 移除当前设备列表中的一个设备
	 * 
	 * @param portIDStr
	 */
	public static void removeDevice(String portIDStr) {

		devicesMap.remove(portIDStr);

	}
	/**
	 * 往当前设备列表中增加一个设备
	 * 
	 * @param portIDStr
	 * @param name
	 */
	public static void putDevice(String portIDStr, String name) {

		// A second put for the same port replaces the earlier name.
		devicesMap.put(portIDStr, name);

	}
	/**
	 *  用于ndis模式监听
	 * @param portIDStr
	 * @param serial
	 */
	public void  putDevicePort(String portIDStr, String serial){
		// Hashtable throws a NullPointerException on a null port or serial, unlike devicesMap.
		devicesPortMap.put(portIDStr, serial);
	}
	
	/**
	 * 删除ndis模式监听的端口
	 * @param portIDStr
	 */
	public void removeDevicePort(String portIDStr){
		devicesPortMap.remove(portIDStr);
	}
	
	/**
	 * 获取当前设备的端口号  主要针对于ndis模式监听
	 * 
	 * @return Hashtable<portIDStr,serial>
	 */
	public Hashtable getAvilableDevicesPort() {
		return devicesPortMap;
	}
	
	
	/**
	 * 获取当前连接设备 返回一个CommServer类的实例
	 * 
	 * @return CommServer
	 */
	public static CommServer getCurrentServer() {
		return curServer;
	}
	
	/**
	 * 获取当前连接设备类型 CDMA WCDMA GPRS ....
	 * 
	 * 先根据当前连接的端口号，从<code>devicesMap</code>中取， 如果没有取到(null,""), 就从
	 * NetCommService获取运营商名称
	 * 
	 * @return String
	 */
	public static String getCurrentDeviceType() {

		String deviceType = "";

		// With no current server the result stays "".
		if (getCurrentServer() != null) {
			if (getAvilableDevices().get(getCurrentServer().portIDStr) != null) {
				deviceType = (String) getAvilableDevices().get(
						getCurrentServer().portIDStr);
			}
			// A stored name of "null" counts as no name, so the operator name is used instead.
			if ("null".equals(deviceType)) {
				deviceType = "";
			}
			if ("".equals(deviceType)) {
				// NetCommService is looked up once and reused on later calls.
				if(netCommService==null){
					netCommService = NetCommService.getInstance();
				}
				deviceType = netCommService.getOperatorName();
			}
		}
		return deviceType;

	}
	
	/**
	 * 当前连接的设备
	 */
	public static CommServer curServer = null;

	/**
	 * 当前设备的列表，存储端口号和设备名
	 * key:端口号;value:name
	 */
	public static HashMap devicesMap = new HashMap();
	
	/**
	 * 当前设备的列表(通道号)
	 * key:name;value:端口号
	 */
	public Hashtable devicesPortMap = new Hashtable();
	
	public static HashMap devicesPortCorrescondMap = new HashMap();
	
	private static MutiDeviceService mutiDeviceService =null;
	
	static NetCommService netCommService =null;
}
