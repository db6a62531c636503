/*
 * Reads one device's settings from ProductInfo.xml into a HashMap: the item's attributes plus
 * three name lists, for phonebook ME memory, phonebook SM memory and short-message memory.
 * getDeviceData looks up the item by device name; when nothing matches, it falls back to
 * getDeviceConfigDefault, which reads the same shape from the ProductInfoDefault section.
 * getSMSMedium asks MutiDeviceService for the current device type, loads its data through
 * getDeviceData and returns the one setting the caller names, wrapped in a list.
 */
package com.peldavia.phonepad.business.network;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.service.DeviceCommService;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceDataXMlUtil {
	private static LogConfig log = Log.getLog(DeviceDataXMlUtil.class);
	
	/**
	 * The key goes straight into the XPath inside single quotes. If several items match, the
	 * attributes of the last one become the result, and the three memory lists are then added to
	 * that map under fixed keys.
	 */
	public static HashMap getDeviceData(String key) {
		HashMap deviceData = new HashMap();
		XMLTool.setImportExport(false);
		// Any exception is logged and the map built so far is returned, so a caller may get some
		// keys without others.
		try {
			XMLTool cfg = new XMLTool("configure/productInfo/ProductInfo.xml");

			String[] arrayKeys = { "name", "ProductId", "Protocol", "SMMode", "ProductNet", "SimUnlock"};
			String productInfo = "ProductInfo/item[@name='"+key+"']";
			List data = cfg.quertyNodePropertiesValueByPath(productInfo,arrayKeys);
			// With no matching item, the default entry is chosen by DeviceCommService.productType,
			// not by key.
			if(data.size()==0){
				return getDeviceConfigDefault(DeviceCommService.productType);
			}
			for(int i=0;i<data.size();i++){
				HashMap map = (HashMap)data.get(i);
				deviceData = map;
			}			
			
			String ME = "ProductInfo/item[@name='"+key+"']"+"/PhonebookMemory/Memory[@name=\"ME\"]/field";
			String[] arrayKeys_ME = { "name"};
			HashMap map_ME = null;
			List data_ME = cfg.quertyNodePropertiesValueByPath(ME,arrayKeys_ME);
			List deviceData_ME = new ArrayList();
			for(int j=0;j<data_ME.size();j++){
				if(data_ME.get(j)!=null){
					map_ME = (HashMap)data_ME.get(j);}
				// Entries whose name is empty or missing are left out of the list; the SM and SMS
				// lists below use the same filter.
				if(null != map_ME && !"".equals(map_ME.get("name")) && null != map_ME.get("name")) {
					deviceData_ME.add(map_ME.get("name"));	
				}} deviceData.put("PhonebookMemoryByME", deviceData_ME);
			
			
			String SM = "ProductInfo/item[@name='"+key+"']"+"/PhonebookMemory/Memory[@name=\"SM\"]/field";
			String[] arrayKeys_SM = { "name"};
			HashMap map_SM = null;
			List data_SM = cfg.quertyNodePropertiesValueByPath(SM,arrayKeys_SM);
			List deviceData_SM = new ArrayList();
			for(int j=0;j<data_SM.size();j++){
				if(data_SM.get(j)!=null){
					map_SM = (HashMap)data_SM.get(j);}
				if(null != map_SM && !"".equals(map_SM.get("name")) && null != map_SM.get("name")) {
					deviceData_SM.add(map_SM.get("name"));	
				}} deviceData.put("PhonebookMemoryBySM", deviceData_SM);
			
			
			String SMS = "ProductInfo/item[@name='"+key+"']"+"/ShortMessageMemory/Memory";
			String[] arrayKeys_SMS = { "name"};
			HashMap map_SMS = null;
			List data_SMS = cfg.quertyNodePropertiesValueByPath(SMS,arrayKeys_SMS);
			List deviceData_SMS = new ArrayList();
			for(int j=0;j<data_SMS.size();j++){
				if(data_SMS.get(j)!=null){
					map_SMS = (HashMap)data_SMS.get(j);}
				if(null != map_SMS && !"".equals(map_SMS.get("name")) && null != map_SMS.get("name")) {
					deviceData_SMS.add(map_SMS.get("name"));	
				}}deviceData.put("ShortMessageMemory", deviceData_SMS);
				
			
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return deviceData;
	}
	
	@SuppressWarnings("unchecked")
	public static  List  getSMSMedium(String medium){
		String deviceName = "";
    	List  mediumList  = new ArrayList();
    	if(null==MutiDeviceService.curServer){
    		return mediumList;
    	}
    	// A failure, such as a missing key, is logged, and whatever was added before it is
    	// returned.
    	try{
    		deviceName = MutiDeviceService.getCurrentDeviceType();
	    	Map map = getDeviceData(deviceName);
	    	if(medium.equals("ShortMessageMemory")){
	    		ArrayList SMSList = (ArrayList)map.get("ShortMessageMemory");
	    		for(int i =0;i<SMSList.size();i++){
	    			mediumList.add(SMSList.get(i).toString());
	    		}
	    	}else if(medium.equals("SMMode")){
	    		String SMMode = "0";
	    		String SMMode_RM = map.get("SMMode").toString();
	    		if(SMMode_RM.equalsIgnoreCase("PDU")){
	    			SMMode = "0";
	    		}else {
	    			SMMode = "1";}
	    		mediumList.add(SMMode);
	    	}else if(medium.equals("PhonebookMemoryBySM")){
	    		mediumList.add(map.get("PhonebookMemoryBySM"));
	    	}else if(medium.equals("PhonebookMemoryByME")){
	    		mediumList.add(map.get("PhonebookMemoryByME"));
	    	}else if(medium.equals("SimUnlock")){
	    		mediumList.add(map.get("SimUnlock"));
	    	}
    	}catch(Exception e){
    		log.info("DeviceDataXMlUtil.java is Exception the line is 114");
    	}
		return mediumList;
	}


	
	/**
	 * Works like getDeviceData but under ProductInfo/ProductInfoDefault, without the ProductId
	 * attribute and with no further fallback. When no item matches, the result is an empty map
	 * that still receives the three empty lists.
	 */
	public static HashMap getDeviceConfigDefault(String key) {
		HashMap deviceData = new HashMap();
		try {
			XMLTool.setImportExport(false);
			XMLTool cfg = new XMLTool("configure/productInfo/ProductInfo.xml");
			
			String[] arrayKeys = { "name", "Protocol", "SMMode", "ProductNet", "SimUnlock"};
			String productInfo = "ProductInfo/ProductInfoDefault/item[@name='"+key+"']";
			List data = cfg.quertyNodePropertiesValueByPath(productInfo,arrayKeys);
			for(int i=0;i<data.size();i++){
				HashMap map = (HashMap)data.get(i);
				deviceData = map;
			}
			
			String ME = "ProductInfo/ProductInfoDefault/item[@name='"+key+"']"+"/PhonebookMemory/Memory[@name=\"ME\"]/field";
			String[] arrayKeys_ME = { "name"};
			HashMap map_ME = null;
			List data_ME = cfg.quertyNodePropertiesValueByPath(ME,arrayKeys_ME);
			List deviceData_ME = new ArrayList();
			for(int j=0;j<data_ME.size();j++){
				if(data_ME.get(j)!=null){
					map_ME = (HashMap)data_ME.get(j);}
				if(null != map_ME && !"".equals(map_ME.get("name")) && null != map_ME.get("name")) {
					deviceData_ME.add(map_ME.get("name"));	
				}} deviceData.put("PhonebookMemoryByME", deviceData_ME);
			
			
			String SM = "ProductInfo/ProductInfoDefault/item[@name='"+key+"']"+"/PhonebookMemory/Memory[@name=\"SM\"]/field";
			String[] arrayKeys_SM = { "name"};
			HashMap map_SM = null;
			List data_SM = cfg.quertyNodePropertiesValueByPath(SM,arrayKeys_SM);
			List deviceData_SM = new ArrayList();
			for(int j=0;j<data_SM.size();j++){
				if(data_SM.get(j)!=null){
					map_SM = (HashMap)data_SM.get(j);}
				if(null != map_SM && !"".equals(map_SM.get("name")) && null != map_SM.get("name")) {
					deviceData_SM.add(map_SM.get("name"));	
				}} deviceData.put("PhonebookMemoryBySM", deviceData_SM);
			
			
			String SMS = "ProductInfo/ProductInfoDefault/item[@name='"+key+"']"+"/ShortMessageMemory/Memory";
			String[] arrayKeys_SMS = { "name"};
			HashMap map_SMS = null;
			List data_SMS = cfg.quertyNodePropertiesValueByPath(SMS,arrayKeys_SMS);
			List deviceData_SMS = new ArrayList();
			for(int j=0;j<data_SMS.size();j++){
				if(data_SMS.get(j)!=null){
					map_SMS = (HashMap)data_SMS.get(j);}
				if(null != map_SMS && !"".equals(map_SMS.get("name")) && null != map_SMS.get("name")) {
					deviceData_SMS.add(map_SMS.get("name"));	
				}}deviceData.put("ShortMessageMemory", deviceData_SMS);
				
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return deviceData;
	}
	
	
	/**
	 * Manual check: prints a marker when the current device's SimUnlock value is "N" in any case,
	 * then prints a library path built from the class path.
	 */
	public static void main(String[] args) {
		
		List list = DeviceDataXMlUtil.getSMSMedium("SimUnlock");
		Object device = list.get(0);
		if("N".equals(device.toString().toUpperCase())){
			Tools.logToControl("out", "111=");
		}
		Tools.logToControl("out", XMLTool.getClassPath()+"\\lib\\HWActivator.out");
	}
	
	
}
