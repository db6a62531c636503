/*
 * Reads APN profiles from XML profile files into APNEvent objects. Both readers open a file with
 * XMLTool and query the attributes of each Profile under the profile_list whose type is wan_dail.
 * They pass every attribute value through valueToAPNEvent, which maps attribute names onto
 * APNEvent setters. The two readers differ in the attribute-name list they query. A file that
 * cannot be opened gives an empty list instead of an exception.
 */
package com.peldavia.phonepad.business.apn;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 *导入APN
 */
public class ImportAPN {
	
	public LogConfig log = null;
	public ImportAPN(){
		// 日志
		log = Log.getLog(ImportAPN.class);
		// configXmlPath is static and set from the class path when the class loads, so every
		// construction rewrites the shared value. It passes through TextUtil.replaceStr1 first
		// with the backslash-slash pair and then with a lone backslash, each time with a forward
		// slash.
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}
	
	/**
	 * 读取指定文件中的APN配置
	 * @return
	 */
	public List getImportAPNInfo(String configxmlpath){
		
		XMLTool.setImportExport(true);
		String xPath = "Profiles/profile_list[@type=\"wan_dail\"]/Profile";
		Object modify = null;
		XMLTool xmlTool = null;
		try {
			xmlTool = new XMLTool(configxmlpath);
		} catch (Exception e) {
			log.info("update UserProfile.xml fail : ["+e.toString()+"]");
			return new ArrayList<APNEvent>();
		}
		String[] nodePropertiesName = null;		
		nodePropertiesName = ConfigInterface.APN_PROPERTIES_NAME_REQUEST;;
		// Each element is a HashMap from attribute name to value. An attribute absent from a
		// Profile becomes "" below, so valueToAPNEvent never receives null.
		List profileList = xmlTool.quertyNodePropertiesValueByPath(xPath,nodePropertiesName);
		log.info("profileList : ["+profileList+"]");
		List<APNEvent> apnList = new ArrayList<APNEvent>();
		for(int i = 0;i < profileList.size();i++){
			HashMap map = (HashMap)profileList.get(i);
			 APNEvent apnEvent = new APNEvent();
			
			for (int j = 0; j < nodePropertiesName.length; j++) {
				String value = map.get(nodePropertiesName[j]) != null ? map.get(nodePropertiesName[j])
						.toString()
						: "";
				valueToAPNEvent(apnEvent,nodePropertiesName[j], value);
				
		}
			apnList.add(apnEvent);
			
		}
		modify = null;
		return apnList;
	}
	
	private void valueToAPNEvent(APNEvent apnEvent,String nodePropertiesName,String value){
		log.debug(apnEvent.toString());
		if(nodePropertiesName.equals("name")){
			apnEvent.setNetworkName(value);
		}
		if(nodePropertiesName.equals("type")){
			apnEvent.setProfType(value);
		}
		if(nodePropertiesName.equals("readonly")){
			apnEvent.setReadOnly(value);
		}
		
		if(nodePropertiesName.equals("user")){
			apnEvent.setUsername(value);
		}
		if(nodePropertiesName.equals("password")){
			apnEvent.setPassword(value);
		}
		if(nodePropertiesName.equals("phonenumber")){
			apnEvent.setPhoneNumber(value);
		}
		
		if(nodePropertiesName.equals("autoapn")){
			apnEvent.setApnFlag(value);
		}
		if(nodePropertiesName.equals("apn")){
			apnEvent.setApn(value);
		}
		if(nodePropertiesName.equals("chap")){
			apnEvent.setChap(value);
		}
		if(nodePropertiesName.equals("pap")){
			apnEvent.setPap(value);
		}
		if(nodePropertiesName.equals("auth_type")){
			apnEvent.setauthtype(value);
		}
		if(nodePropertiesName.equals("ip")){
			if("".equals(value)){//自动获取IP
				apnEvent.setIpFlag("true");
				apnEvent.setIp("");
			}else{
				apnEvent.setIpFlag("false");
				apnEvent.setIp(value);
			}
		}
		if(nodePropertiesName.equals("dns")){
			if("".equals(value)){
				apnEvent.setDnsFlag("true");
				apnEvent.setDnsPreferred(value);
			}else{
				apnEvent.setDnsFlag("false");
				apnEvent.setDnsPreferred(value);
			}
		}
		if(nodePropertiesName.equals("dnsalt")){
			apnEvent.setDnsStandby(value);
		}
		if(nodePropertiesName.equals("wins")){
			if("".equals(value)){
				apnEvent.setWinsFlag("true");
				apnEvent.setWinsPreferred(value);
			}else{
				apnEvent.setWinsFlag("false");
				apnEvent.setWinsPreferred(value);
			}
		}
		if(nodePropertiesName.equals("winsalt")){
			apnEvent.setWinsStandby(value);
		}
		if(nodePropertiesName.equals("popusername")){
			apnEvent.setPopusername(value);
		}
		if(nodePropertiesName.equals("Remember")){
			apnEvent.setRemember(value);
		}
		if(nodePropertiesName.equals("ipAddrType")){
			apnEvent.setIpaddrType(value);
		}
		
	}
	
	/**
	 * 得到导入的
	 * @return
	 */
	public List getImportAPNInfo(){
		
		new InitializationAPN();
		// The library under the class path is read first. The list returned comes from a relative
		// path chosen by isBAllLib: ProfileLib.prof when true, SysProfile.prof otherwise.
		String tempPath = configXmlPath + "configure/data/ProfileLib.prof";
		getAllProImportAPNInfo(tempPath);
		
		APNFunctionBean apnFunctionBean = APNFunctionBean.getInstance();
		List list=null;
		if(apnFunctionBean.isBAllLib())
			
			list=getAllProImportAPNInfo("configure/data/ProfileLib.prof");
		else
			list=getAllProImportAPNInfo("configure/data/SysProfile.prof");
			
		
		return list;
	}
	
	public List getAllProImportAPNInfo(String configxmlpath){
		
		log.info("xmlFilePath : ["+configxmlpath+"]");
		
		String xPath = "Profiles/profile_list[@type=\"wan_dail\"]/Profile";
		Object modify = null;
		XMLTool xmlTool = null;
		try {
			XMLTool.setImportExport(true);
			xmlTool = new XMLTool(configxmlpath);
		} catch (Exception e) {
			log.info("import APN fail : ["+e.toString()+"]");
			return new ArrayList<APNEvent>();
		}
		String[] nodePropertiesName = null;		
		// Queries APN_PROPERTIES_NAME rather than the _REQUEST list used by the other reader, so
		// the fields filled can differ between the two readers.
		nodePropertiesName = ConfigInterface.APN_PROPERTIES_NAME;
		List profileList = xmlTool.quertyNodePropertiesValueByPath(xPath,nodePropertiesName);
		List<APNEvent> apnList = new ArrayList<APNEvent>();
		for(int i = 0;i < profileList.size();i++){
			HashMap map = (HashMap)profileList.get(i);
			
			 APNEvent apnEvent = new APNEvent();
			
			for (int j = 0; j < nodePropertiesName.length; j++) {
				
				String value = map.get(nodePropertiesName[j]) != null ? map.get(nodePropertiesName[j])
						.toString()
						: "";
				valueToAPNEvent(apnEvent, nodePropertiesName[j], value);
				
			}
			apnList.add(apnEvent);
			
		}
		modify = null;
		return apnList;
		
		
	}
	private final String dailupReqClose="0";

	//系统总的路径
	private static String configXmlPath = Tools.getClassPath()+"/";
}
