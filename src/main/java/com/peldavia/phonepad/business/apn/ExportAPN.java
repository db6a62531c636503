/*
 * Writes a chosen list of APN profiles into a new XML file. exportSelectAPN creates the file with
 * a Profiles root, then tags a profile_list node with the caller's type. It then appends one
 * Profile element for each APNEvent. It returns false at the first XMLTool step that reports
 * failure, and true once every entry is written. With an empty list, the file holds only the root
 * and the tagged profile_list.
 */
package com.peldavia.phonepad.business.apn;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.XMLTool;

import java.util.List;

/**
 * 
 *导出APN
 */
public class ExportAPN {
	
	public LogConfig log = null;
	
	public ExportAPN(){
		log = Log.getLog(ExportAPN.class);
	}
	
	/**
	 * 将所选的APN导出到指定的xml文件
	 * @return
	 */
	public boolean exportSelectAPN(String configxmlpath,List apns,String type){
		
		// The static import/export switch on XMLTool is turned on before any XMLTool is built
		// here, as the readers in this package also do.
		XMLTool.setImportExport(true);
		Object modify = null;
		String[] nodePropertiesName = {"type"};
		String[] propertiesValue = {"Profile"};
		XMLTool xmlTool = new XMLTool();
		try {
		
			// Creates the file with a "Profiles" root carrying type="Profile"; a false result ends
			// the export before any profile is written.
			final boolean createXML = xmlTool.createXML(configxmlpath,"Profiles",nodePropertiesName,propertiesValue);
			if(!createXML){
			return false;	
			}
			// The instance built with no path only creates the file, so this second instance opens
			// the new file for the node writes that follow.
			xmlTool = new XMLTool(configxmlpath);
		
		} catch (Exception e) {
			log.info("update UserProfile.xml fail : ["+e.toString()+"]");
		}
		// The readers in this package select profile_list[@type="wan_dail"], so a file exported
		// with any other type value is not picked up by them.
		String xPath = "Profiles/profile_list";
		final boolean success = xmlTool.createNodePropertiesValue(xPath,"type",type);
		if(!success){
			xmlTool = null;
			return false;
		}
		for(int i = 0;i < apns.size();i++){
			
			APNEvent apnEvent = (APNEvent)apns.get(i);
			
			log.info("Export : apnEvent.getNetworkName() : ["+apnEvent.getNetworkName()+"]");
			String[] pValueRequest = new String[18];
			String[] pValueRequest3 = new String[22];

			pValueRequest[0] = apnEvent.getNetworkName();
			pValueRequest[1] = apnEvent.getProfType();
			pValueRequest[2] = APNEvent.booleanToString(apnEvent.isReadOnly());
			pValueRequest[3] = apnEvent.getDevice();
			pValueRequest[4] = apnEvent.getUsername();
			pValueRequest[5] = apnEvent.getPassword();
			pValueRequest[6] = apnEvent.getPhoneNumber();
			pValueRequest[7] = APNEvent.booleanToString(apnEvent.isApnFlag());
			pValueRequest[8] = apnEvent.getApn();
			pValueRequest[9] = APNEvent.booleanToString(apnEvent.isChap());
			pValueRequest[10] = APNEvent.booleanToString(apnEvent.isPap());
			pValueRequest[11] = apnEvent.getIp();
			pValueRequest[12] = apnEvent.getDnsPreferred();
			pValueRequest[13] = apnEvent.getDnsStandby();
			pValueRequest[14] = apnEvent.getWinsPreferred();
			pValueRequest[15] = apnEvent.getWinsStandby();
			pValueRequest[16] = apnEvent.getImsi();
			pValueRequest[17] = apnEvent.getIpaddrType();
			
			// These 22 slots are written with ConfigInterface.APN_PROPERTIES_NAME_REQUEST, the
			// name list that ImportAPN.getImportAPNInfo(String) and InitAPNManagement read back
			// with, so a slot added or moved here needs the matching change in that list.
			pValueRequest3[0] = apnEvent.getNetworkName();
			pValueRequest3[1] = apnEvent.getProfType();
			pValueRequest3[2] = APNEvent.booleanToString(apnEvent.isReadOnly());
			pValueRequest3[3] = apnEvent.getDevice();
			pValueRequest3[4] = apnEvent.getUsername();
			pValueRequest3[5] = apnEvent.getPassword();
			pValueRequest3[6] = apnEvent.getPhoneNumber();
			pValueRequest3[7] = APNEvent.booleanToString(apnEvent.isApnFlag());
			pValueRequest3[8] = apnEvent.getApn();
			pValueRequest3[9] = APNEvent.booleanToString(apnEvent.isChap());
			pValueRequest3[10] = APNEvent.booleanToString(apnEvent.isPap());
			pValueRequest3[11] = apnEvent.getIp();
			pValueRequest3[12] = apnEvent.getDnsPreferred();
			pValueRequest3[13] = apnEvent.getDnsStandby();
			pValueRequest3[14] = apnEvent.getWinsPreferred();
			pValueRequest3[15] = apnEvent.getWinsStandby();
			pValueRequest3[16] = apnEvent.getImsi();
			pValueRequest3[17] = apnEvent.getPopusername();
			pValueRequest3[18] = apnEvent.getRemember();
			// getDefault() is dereferenced here, so every exported event must return a non-null
			// object from it.
			pValueRequest3[19] = apnEvent.getDefault().toString();
			pValueRequest3[20] = apnEvent.getauthtype();
			pValueRequest3[21] = apnEvent.getIpaddrType();
			log.debug(apnEvent.toString());
			
			
			// The first failed write stops the loop and returns false, so no later profile in the
			// list is written.
			final boolean successed = xmlTool.createChildNodeMultiPropertiesValueByXpath(xPath,"Profile",ConfigInterface.APN_PROPERTIES_NAME_REQUEST,pValueRequest3);
			if(!successed){
				xmlTool = null;
				return false;
			}
		}
		xmlTool = null;
		return true;
	}
	
	private final String dailupReqClose="0";
	

}
