/*
 * Loads APN dial-up profiles from the user and system profile files into APNEvent lists. Two
 * readers turn each Profile node at a given XPath into an APNEvent. Default_queryAPNInitParameter
 * keeps the values as read, while queryAPNInitParameter passes name, user, password and apn
 * through PduPack.unicode2gb. addNodeToList keeps only profiles with a non-empty name, and
 * addDefaultNodeToList keeps only the profile named by the user file's Default node. The public
 * getters merge these results from the user file, the system file or both. Each reader parks its
 * XMLTool in sysProfileXML and clears that field before returning.
 */
package com.peldavia.phonepad.business.apn;

import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.service.ProfileService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 初始化APNManager.java
 */
public class InitAPNManagement {
	
	/**
	 * Assigned only inside the two query methods, not by the constructor.
	 */
	public LogConfig log = null ;
	
	public InitAPNManagement(){
		// configXmlPath is static, so each construction reruns the same separator rewrite on the
		// one shared value.
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}
	
	/**
	 * 
	 * @param strPath  获取某节点的下的数据
	 * @return
	 */
	public List Default_queryAPNInitParameter(String strPath,String configxmlpath){
		
		// Reads every Profile at strPath into an APNEvent without character decoding;
		// addDefaultNodeToList uses it to match the raw Default name. Values are trimmed, and
		// missing attributes become "". Names are compared ignoring case, and each name is tested
		// against every field, so the order of the name list does not matter.
		final String [] nodePropertiesName=ConfigInterface.APN_PROPERTIES_NAME_REQUEST;
		// 日志
		log = Log.getLog(InitAPNManagement.class);
		List list = new ArrayList();
		List listProfile = new ArrayList();
		try {
			
			XMLTool.setImportExport(true);
			// Opens the file with the two-argument XMLTool constructor, while
			// queryAPNInitParameter uses the one-argument form.
			sysProfileXML = new XMLTool(configxmlpath,1);
			
			ProfileService.getInstance().getUserAndPsw();
			
			final List profileiMapList=sysProfileXML.quertyNodePropertiesValueByPath(strPath,nodePropertiesName);
			for (int j = 0; j < profileiMapList.size(); j++) {
				final HashMap databaseMap=(HashMap)profileiMapList.get(j);
				final APNEvent apnEvent=new APNEvent();
				for (int i = 0; i < nodePropertiesName.length; i++) {
					final String value=databaseMap.get(nodePropertiesName[i])!=null?databaseMap.get(nodePropertiesName[i]).toString().trim():"";
					if(nodePropertiesName[i].equalsIgnoreCase("name")){
						apnEvent.setNetworkName(value);		
					}
					if(nodePropertiesName[i].equalsIgnoreCase("type")){
						apnEvent.setProfType(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("readonly")){
						apnEvent.setReadOnly(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("user")){
						apnEvent.setUsername(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("password")){
						apnEvent.setPassword(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("phonenumber")){
						apnEvent.setPhoneNumber(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("autoapn")){
						apnEvent.setApnFlag(value);
					}
					
					if(nodePropertiesName[i].equalsIgnoreCase("apn")){
						apnEvent.setApn(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("chap")){
						apnEvent.setChap(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("pap")){
						apnEvent.setPap(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("IsDefault")){
						// Only the exact lowercase string "true" gives true; "TRUE" or "" give
						// false.
						apnEvent.setDefault("true".equals(value));
					}
					if(nodePropertiesName[i].equalsIgnoreCase("auth_type")){
						apnEvent.setauthtype(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("ip")){
						if("".equals(value)){//自动获取IP
							apnEvent.setIpFlag("true");
							apnEvent.setIp("");
						}else{
							apnEvent.setIpFlag("false");
							apnEvent.setIp(value);
						}
					}
					// dns and wins follow the ip rule: an empty value sets the flag to "true", any
					// other value sets it to "false", and the value itself is stored either way.
					if(nodePropertiesName[i].equalsIgnoreCase("dns")){
						if("".equals(value)){
							apnEvent.setDnsFlag("true");
							apnEvent.setDnsPreferred(value);
						}else{
							apnEvent.setDnsFlag("false");
							apnEvent.setDnsPreferred(value);
						}
					}
					if(nodePropertiesName[i].equalsIgnoreCase("dnsalt")){
						apnEvent.setDnsStandby(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("wins")){
						if("".equals(value)){
							apnEvent.setWinsFlag("true");
							apnEvent.setWinsPreferred(value);
						}else{
							apnEvent.setWinsFlag("false");
							apnEvent.setWinsPreferred(value);
						}
					}
					if(nodePropertiesName[i].equalsIgnoreCase("winsalt")){
						apnEvent.setWinsStandby(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("popusername")){
						apnEvent.setPopusername(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("Remember")){
						apnEvent.setRemember(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("ipAddrType")){
						apnEvent.setIpaddrType(value);
					}
				}
				log.debug(apnEvent.toString());
				listProfile.add(apnEvent);
			}
			

			list = listProfile;
			sysProfileXML = null;
			
		} catch (Exception e) {
			log.info("read xml fail : ["+e.toString()+"]");
			// On any exception, the profiles parsed so far are still returned. A failure partway
			// through a file gives a partial list, and a file that will not open gives an empty
			// one.
			list = listProfile;
			sysProfileXML = null;
		}
		return list;
	}
	
	public List queryAPNInitParameter(String strPath,String configxmlpath){
		
		// Same reading as Default_queryAPNInitParameter, except that name, user, password and apn
		// are decoded with PduPack.unicode2gb. Because each attribute name matches only one
		// branch, mixing else-if and plain if here gives the same result as independent checks.
		final String [] nodePropertiesName=ConfigInterface.APN_PROPERTIES_NAME_REQUEST;
		// 日志
		log = Log.getLog(InitAPNManagement.class);
		List list = new ArrayList();
		List listProfile = new ArrayList();
		try {
			
			XMLTool.setImportExport(true);
			sysProfileXML = new XMLTool(configxmlpath);
		
			final List profileiMapList=sysProfileXML.quertyNodePropertiesValueByPath(strPath,nodePropertiesName);
			for (int j = 0; j < profileiMapList.size(); j++) {
				final HashMap databaseMap=(HashMap)profileiMapList.get(j);
				final APNEvent apnEvent=new APNEvent();
				for (int i = 0; i < nodePropertiesName.length; i++) {
					final String value=databaseMap.get(nodePropertiesName[i])!=null?databaseMap.get(nodePropertiesName[i]).toString().trim():"";
					if(nodePropertiesName[i].equalsIgnoreCase("name")){
						apnEvent.setNetworkName(PduPack.unicode2gb(value));		
					}
					else if(nodePropertiesName[i].equalsIgnoreCase("type")){
						apnEvent.setProfType(value);
					}
					else if(nodePropertiesName[i].equalsIgnoreCase("readonly")){
						apnEvent.setReadOnly(value);
					}
					else if(nodePropertiesName[i].equalsIgnoreCase("user")){
						apnEvent.setUsername(PduPack.unicode2gb(value));
					}
					else if(nodePropertiesName[i].equalsIgnoreCase("password")){
						apnEvent.setPassword(PduPack.unicode2gb(value));
					}
					else if(nodePropertiesName[i].equalsIgnoreCase("phonenumber")){
						apnEvent.setPhoneNumber(value);
					}
					
					if(nodePropertiesName[i].equalsIgnoreCase("autoapn")){
						apnEvent.setApnFlag(value);
					}
					
					if(nodePropertiesName[i].equalsIgnoreCase("apn")){
						apnEvent.setApn(PduPack.unicode2gb(value));
					}
					if(nodePropertiesName[i].equalsIgnoreCase("chap")){
						apnEvent.setChap(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("pap")){
						apnEvent.setPap(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("ip")){
						if("".equals(value)){//自动获取IP
							apnEvent.setIpFlag("true");
							apnEvent.setIp("");
						}else{
							apnEvent.setIpFlag("false");
							apnEvent.setIp(value);
						}
					}
					else if(nodePropertiesName[i].equalsIgnoreCase("dns")){
						if("".equals(value)){
							apnEvent.setDnsFlag("true");
							apnEvent.setDnsPreferred(value);
						}else{
							apnEvent.setDnsFlag("false");
							apnEvent.setDnsPreferred(value);
						}
					}
					if(nodePropertiesName[i].equalsIgnoreCase("dnsalt")){
						apnEvent.setDnsStandby(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("wins")){
						if("".equals(value)){
							apnEvent.setWinsFlag("true");
							apnEvent.setWinsPreferred(value);
						}else{
							apnEvent.setWinsFlag("false");
							apnEvent.setWinsPreferred(value);
						}
					}
					if(nodePropertiesName[i].equalsIgnoreCase("winsalt")){
						apnEvent.setWinsStandby(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("popusername")){
						apnEvent.setPopusername(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("Remember")){
						apnEvent.setRemember(value);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("ipAddrType")){
						apnEvent.setIpaddrType(value);
					}
					// IsDefault is true only for the exact lowercase string "true"; any other
					// value, including a missing attribute read as "", sets false.
					if(nodePropertiesName[i].equalsIgnoreCase("IsDefault"))
					{
						if("true".equals(value))
							apnEvent.setDefault(true);
						else
							apnEvent.setDefault(false);
					}
					if(nodePropertiesName[i].equalsIgnoreCase("auth_type"))
					{
						apnEvent.setauthtype(value);
					}
				}
				log.debug(apnEvent.toString());
				listProfile.add(apnEvent);
			}

			list = listProfile;
			sysProfileXML = null;
			
		} catch (Exception e) {
			log.info("read xml fail : ["+e.toString()+"]");
			list = listProfile;
			sysProfileXML = null;
		}
		return list;
	}
	
	
	public List getUserOrSystemProfile(String strPath){
		// Returns the named profiles from the user file at profilexmlpath, sorted by the reverse
		// of APNEvent's natural ordering (its compareTo); getUserProfile does the same.
		final List list = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(strPath);
		addNodeToList(list,sb,profilexmlpath);
		Collections.sort(list,Collections.reverseOrder());
		return list;
	}
	
	
	
	public List getUserOrSystemDefaultProfile(String strPath){
		final List list = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(strPath);
		// When the user file yields no named profile, the system file at the same XPath is read
		// instead, and the sort applies to whichever list was filled.
		addNodeToList(list,sb,profilexmlpath);
		
		//如果设置了默认的profile，则只选择默认的就行了
		if(list.size()<=0)
		{
			addNodeToList(list,sb,"configure/data/SysProfile.prof");
		}
		
		Collections.sort(list,Collections.reverseOrder());
		return list;
	}
	
	public List getUserProfile(String strPath){
		final List list = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append(strPath);
		addNodeToList(list,sb,profilexmlpath);
		Collections.sort(list,Collections.reverseOrder());
		return list;
	}
	
	
	public List getSystemProfile(String strPath, String defaultStrPath){
		// The default profile from the user file comes first, followed by every named profile from
		// SysProfile.prof, and the result is not re-sorted. If finding the default throws, the
		// trace is only printed and the list holds the system profiles alone.
		final List list = new ArrayList();
		StringBuffer sb = new StringBuffer();
		StringBuffer defaultSb = new StringBuffer();
		sb.append(strPath);
		defaultSb.append(defaultStrPath);
		try {
			addDefaultNodeToList(list,defaultSb,profilexmlpath);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		addNodeToList(list,sb,"configure/data/SysProfile.prof");
		return list;
	}
	
	private void addDefaultNodeToList(List list,StringBuffer sb,String profilexmlpath)throws Exception{
		XMLTool xmlTool = null;
		Object obj = null;
		String [] node = {"name"};
		XMLTool.setImportExport(true);
		// Opens the static InitAPNManagement.profilexmlpath, and that same static path is handed
		// to Default_queryAPNInitParameter below, whatever the parameter of that name holds.
		xmlTool = new XMLTool(InitAPNManagement.profilexmlpath);
		final List nodeList = xmlTool.quertyNodePropertiesValueByPath("Profiles/Default",node);
		// The first query result is a HashMap, so its toString reads like "{name=GPRS}". The
		// substring from after the first '=' up to the last character gives "GPRS". An empty
		// result throws IndexOutOfBoundsException, which getSystemProfile catches.
		String strDefaultProfile = nodeList.get(0).toString();
		
		
		
		strDefaultProfile = strDefaultProfile.substring(strDefaultProfile.indexOf("=")+1,strDefaultProfile.length()-1);
		String path = InitAPNManagement.profilexmlpath;
		final List listProfile = Default_queryAPNInitParameter(sb.toString(),path);
		// Names are compared undecoded and exactly, and every profile matching the default name is
		// added, not just the first.
		for(int i=0;i<listProfile.size();i++){
			final APNEvent apnEvent = (APNEvent)listProfile.get(i);
			if(strDefaultProfile.equals(apnEvent.getNetworkName())){
				list.add(listProfile.get(i));
			}
		}
	}
	
	private void addNodeToList(List list,StringBuffer sb,String profilexmlpath){
		// The profilexmlpath parameter hides the static field and is used as passed. Profiles
		// whose name reads as "", including those with no name attribute, are skipped.
		final List listProfile = queryAPNInitParameter(sb.toString(),profilexmlpath);
		for(int i=0;i<listProfile.size();i++){
			final APNEvent apnEvent = (APNEvent)listProfile.get(i);
			if(!"".equals(apnEvent.getNetworkName())){
				list.add(listProfile.get(i));
			}
		}
	}
	
	
	
	
	
	
	/**
	 * 核心的APN排序，把重复的拨号配置信息过滤掉
	 * @param apns
	 * @return
	 */
	private List apnSort(List apns){
		// Names go into a HashMap to collect the distinct ones. For each distinct name, the first
		// event with that name in input order is kept. HashMap iteration order is unspecified, so
		// uniqueApns is not in input order.
		final Map sortMap = new HashMap();
		final List uniqueApns = new ArrayList();
		final List strList = new ArrayList();
		final List sortList = new ArrayList();
		for(int i=0;i < apns.size();i++){
			final APNEvent apnEvent = (APNEvent)apns.get(i);
			sortMap.put(apnEvent.getNetworkName(),apnEvent.getNetworkName());
		}
		
		Iterator iter = sortMap.entrySet().iterator();
		while(iter.hasNext()){
			boolean isFirst = true;
			final Map.Entry entry = (Map.Entry)iter.next();
			final Object key = entry.getValue();
			for(int i=0;i < apns.size();i++){
				final APNEvent apnEvent = (APNEvent)apns.get(i);
				if(key.equals(apnEvent.getNetworkName())){
					if(isFirst){
						uniqueApns.add(apnEvent);
						isFirst = false;
					}	
				}
			}
		}
		// 最多取2048个
		int size = 0;
		// Only the names of the first 2048 entries of uniqueApns are kept, and which entries those
		// are depends on the HashMap order. For example, 3000 distinct names leave 2048.
		int  maxNumber = 2048;
		if((uniqueApns.size()) > maxNumber){
			size = maxNumber;
		}else{
			size = uniqueApns.size();
		}
		for(int i = 0;i < size; i++){
			APNEvent event = (APNEvent)uniqueApns.get(i);
			strList.add(event.getNetworkName());
		}
		// Names are sorted in ascending String order, and events are then pulled out in that order
		// by comparing trimmed names, so the returned list follows name order.
		Collections.sort(strList);
		for(int i = 0;i<strList.size();i++){
			for(int j=0;j<uniqueApns.size();j++){
				final APNEvent apnEvent = (APNEvent)uniqueApns.get(j);
				if(strList.get(i).toString().trim().equals(apnEvent.getNetworkName().trim())){
					sortList.add(apnEvent);
				}
			}
		}
		
		return sortList;
	}
	
	/**
	 * Holds the XMLTool for the query in progress, and is set back to null before either reader
	 * returns.
	 */
	private XMLTool sysProfileXML;
	private final String dailupReqClose="0";
	
	//系统总的路径
	private static String configXmlPath = Tools.getClassPath()+"/";
	// 用户配置表路径
	private static String profilexmlpath = ConfigInterface.APN_USER_PATH;

}
