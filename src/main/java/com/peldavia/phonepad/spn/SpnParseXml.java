/*
 * Reads SPN settings from configure/data/spncfg/spncfg.xml through XMLTool and keeps them in two
 * static maps shared by all instances. getFunctionSpnPnn returns the name-value pairs from
 * spncfg/function/item, and getBitShowSpnPnn returns those from spncfg/spn/item.
 * SpnAndPnnManage.disposeSpn looks up SPN in the first map and b1 and b2 in the second. Once a
 * cache holds any entry it is returned as is, so the file is parsed again only while that cache is
 * empty.
 */
package com.peldavia.phonepad.spn;

import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.XMLTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询SPN是否开启，用户设置指定SPN的bit标志字节。 
 *
 */

public class SpnParseXml{
	
	private static LogConfig log = LogConfig.getInstance(SpnParseXml.class);
	/**
	 * Overwritten by each getter with the node path it queries.
	 */
	private String xmlPath = "";
	
	private static Map<String,String> saveFunctionSpn = new HashMap<String,String>();
	private static Map<String,String> saveBitMap = new HashMap<String,String>();

	/**
	 * Only the first two items are read. An empty list is logged and thrown into the catch. With a
	 * single item, the second get throws after the first pair is stored, and that one entry is
	 * still cached.
	 */
	public Map<String,String> getFunctionSpnPnn(){
		if(saveFunctionSpn.size() > 0){
			return saveFunctionSpn;		
		}
		// Set through the static XMLTool.setImportExport, which CopyDialUpFile calls with true
		// before building its paths.
		XMLTool.setImportExport(false);
		String 	 xmlName  = "configure/data/spncfg/spncfg.xml";
		xmlPath = "spncfg/function/item";
		List<Map<String,String>> functionList = new ArrayList<Map<String,String>>(); 
		Map <String,String> functionMap = new HashMap<String,String>();
		HashMap paraHM = null;
		try {
			XMLTool xmlTool = new XMLTool(xmlName);			
			functionList = xmlTool.quertyNodePropertiesValueByPath(xmlPath,new String[] { "name", "value"}); 
			if(functionList.isEmpty()){
				log.error("SpnParseXml.getFunctionSpnPnn() function is null,parse xml error.");
				throw new Exception();				
			}
			else{			
				paraHM = (HashMap) functionList.get(0);
				functionMap.put(paraHM.get("name").toString(),paraHM.get("value").toString());
				
				paraHM = (HashMap) functionList.get(1);
				functionMap.put(paraHM.get("name").toString(),paraHM.get("value").toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error("SpnParseXml.getFunctionSpnPnn():XML parse error.");
		}
		if(functionMap.size() > 0){
			saveFunctionSpn.putAll(functionMap);
		}
		System.err.println("*********************************** SPN="+functionMap.get("SPN"));
		return functionMap;		
	}
	
	/**
	 * 获取SPN显示位设置
	 * @return 名称与值的映射
	 */
	public Map<String,String> getBitShowSpnPnn(){
		if(saveBitMap.size() > 0){
			return saveBitMap;		
		}
		XMLTool.setImportExport(false);
		String 	   xmlName  = "configure/data/spncfg/spncfg.xml"; 
		xmlPath = "spncfg/spn/item";
		HashMap paraHM = null;
		List<Map<String,String>> bitShowList = null; 
		String spnBit = "";
		Map <String,String> bitMap = new HashMap<String,String>();
		try {
			XMLTool xmlTool = new XMLTool(xmlName);			
			bitShowList = xmlTool.quertyNodePropertiesValueByPath(xmlPath,new String[] { "name", "value"});
 
			if(bitShowList.isEmpty()){
				log.error("SpnParseXml.getBitShowSpnPnn():XML parse error,functionList is null.");
				throw new Exception();
			}	
			else {
				paraHM = (HashMap) bitShowList.get(0);
				bitMap.put(paraHM.get("name").toString(),paraHM.get("value").toString());
				
				paraHM = (HashMap) bitShowList.get(1);
				bitMap.put(paraHM.get("name").toString(),paraHM.get("value").toString());
				
				paraHM = (HashMap) bitShowList.get(2);
				bitMap.put(paraHM.get("name").toString(),paraHM.get("value").toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error("SpnParseXml.getBitShowSpnPnn():XML parse error.");
		}
		if(bitMap.size() > 0){
			saveBitMap.putAll(bitMap);
		}
		return bitMap;
	}

	/**
	 * Prints the loaded bit settings for a manual check.
	 */
	public static void main(String[] args) {
		SpnParseXml spn = new SpnParseXml();
		Map<String,String> bitMap = spn.getBitShowSpnPnn();
		System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^ b1="+bitMap.get("b1")
                +"     b2="+bitMap.get("b2")+"          twinformat="+bitMap.get("twinformat")+
                "    spn="+bitMap.get("SPN"));
		
	}

}
