/*
 * Records which profile is the default by writing the event's network name and the caller's
 * st_default string as the name and type values of the Profiles/Default node in the XML file at
 * ConfigInterface.APN_USER_PATH.
 */
package com.peldavia.phonepad.business.apn;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;

public class SetDefaultAPN {

	public LogConfig log = null;

	private static String configXmlPath = Tools.getClassPath() + "/";

	public SetDefaultAPN() {
		log = Log.getLog(SetDefaultAPN.class);

		//路径
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}

	/**
	 * 描述 : 设置默认APN<br>
	 * 
	 * @param apnEvent
	 * @param st_default
	 * @return boolean
	 */
	public boolean defaultAPN(APNEvent apnEvent, String st_default) {
		String[] deflutApn = { apnEvent.getNetworkName(), st_default };

		XMLTool astuteXMLTool = null;
		try {
			// The same static XMLTool flag that NewAPN sets is set here, and the file is opened
			// without a root name, so no root-creation step runs before the write.
			XMLTool.setImportExport(true);
			astuteXMLTool = new XMLTool(ConfigInterface.APN_USER_PATH);
		} catch (Exception e) {
			log.info("read NetConnectConfig.xml fail : [" + e.toString() + "]");
			return false;
		}
		boolean bResult = false;
		// Paired by position with deflutApn: name receives the network name and type receives
		// st_default.
		String[] name = { "name", "type" };
		bResult = astuteXMLTool.createOrUpdateChildNodeMultiProValByXpath(
				"Profiles/Default",
				"Profiles/Default",
				name, deflutApn);
		astuteXMLTool = null;
		return bResult;

	}
}
