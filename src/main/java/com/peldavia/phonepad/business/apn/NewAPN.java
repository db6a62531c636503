/*
 * Writes one dial-up profile, built from an APNEvent, into the XML profile file at
 * ConfigInterface.APN_USER_PATH as a Profile node under Profiles/profile_list with type wan_dail.
 * Both methods set XMLTool's static import/export flag and then open the file. When the tool
 * reports the file as newly created, they first build the Profiles root and the list node before
 * adding the profile. createAPN passes the name, username, password and APN through
 * PduPack.gb2unicode and logs the fields, while createAPN1 stores the same 22 values unchanged.
 * Each returns true only when every XMLTool write it attempted succeeded.
 */
package com.peldavia.phonepad.business.apn;

import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;

/**
 * @功能 ：创建APN连接属性
 */
public class NewAPN {

	public LogConfig log = null;

	/**
	 * Static, so it is shared by every instance, and each constructor call runs the shared string
	 * through the same two replacements again.
	 */
	private static String configXmlPath = Tools.getClassPath() + "/";
	private final String dailupReqClose = "0";

	public NewAPN() {
		log = Log.getLog(NewAPN.class);

		//修改路径
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		// The two-character sequence \/ is replaced first, so it collapses to a single / instead
		// of leaving a stray slash after the lone backslashes are turned into /.
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}

	/**
	 * 描述 : 创建APN<br>
	 * 
	 * @param apnEvent
	 * @return boolean
	 */
	public boolean createAPN(APNEvent apnEvent) {

		String passwordDec;

		passwordDec = apnEvent.getPassword();
		apnEvent.setPassword(passwordDec);

		// The converted array below calls toString() on apnEvent.getDefault(), so a null default
		// throws NullPointerException before anything is written, whereas createAPN1 uses
		// String.valueOf and stores the text "null".
		String[] apnRequest = { apnEvent.getNetworkName(), 		//名字
				apnEvent.getProfType(), 						// profile类型
				APNEvent.booleanToString(apnEvent.isReadOnly()), 	// 只读 0/1 
				apnEvent.getDevice(), 							// 拨号设备
				apnEvent.getUsername(), 						// 用户名
				apnEvent.getPassword(), 						// 密码
				apnEvent.getPhoneNumber(), 						// 电话号码
				APNEvent.booleanToString(apnEvent.isApnFlag()), 	// APN enable or disable 0/1
				apnEvent.getApn(), 								// APN
				APNEvent.booleanToString(apnEvent.isChap()), 	// CHAP
				APNEvent.booleanToString(apnEvent.isPap()), 		// PAP - true or
																// false 0/1
				apnEvent.getIp(), 								// IP Address
				apnEvent.getDnsPreferred(), 					// DNS Preferred
				apnEvent.getDnsStandby(), 						// DNS Standby
				apnEvent.getWinsPreferred(), 					// WINS Preferred
				apnEvent.getWinsStandby(), 						// WINS Standby
				apnEvent.getImsi(), 							// IMSI
				apnEvent.getIpaddrType() 					//ipaddr type

		};

		//gb2unicode
		String[] apnRequest1 = { 
				PduPack.gb2unicode(apnEvent.getNetworkName()), 		//名字
				apnEvent.getProfType(), 						// profile类型
				APNEvent.booleanToString(apnEvent.isReadOnly()), 	// 只读 0/1 
				apnEvent.getDevice(), 							// 拨号设备
				PduPack.gb2unicode(apnEvent.getUsername()), 						// 用户名
				PduPack.gb2unicode(apnEvent.getPassword()), 						// 密码
				apnEvent.getPhoneNumber(), 						// 电话号码
				APNEvent.booleanToString(apnEvent.isApnFlag()), 	// APN enable or disable 0/1
				PduPack.gb2unicode(apnEvent.getApn()), 								// APN
				APNEvent.booleanToString(apnEvent.isChap()), 	// CHAP
				APNEvent.booleanToString(apnEvent.isPap()), 		// PAP - true or
																// false 0/1
				apnEvent.getIp(), 								// IP Address
				apnEvent.getDnsPreferred(), 					// DNS Preferred
				apnEvent.getDnsStandby(), 						// DNS Standby
				apnEvent.getWinsPreferred(), 					// WINS Preferred
				apnEvent.getWinsStandby(), 						// WINS Standby
				apnEvent.getImsi(), 							// IMSI
				apnEvent.getPopusername(), 
				apnEvent.getRemember(),
				apnEvent.getDefault().toString(),
				apnEvent.getauthtype(),
				apnEvent.getIpaddrType() 					//ipaddr type

		};

		log.debug("Profile Name : [" + apnEvent.getNetworkName() + "]");

		log.debug("profile Type : [" + apnEvent.getProfType() + "]");

		log.debug("readonly : [" + apnEvent.isReadOnly() + "]");

		log.debug("device : [" + apnEvent.getDevice() + "]");

		log.debug("username : [" + apnEvent.getUsername() + "]");

		// Only the password is masked here; every other field, username and IMSI included, goes to
		// the debug log as given, before any gb2unicode conversion.
		log.debug("password : [******]");

		log.debug("phoneNumber : [" + apnEvent.getPhoneNumber() + "]");

		log.debug("APN Flag : [" + apnEvent.isApnFlag() + "]");

		log.debug("APN : [" + apnEvent.getApn() + "]");

		log.debug("Protocol Chap : [" + apnEvent.isChap() + "]");

		log.debug("Protocol pap : [" + apnEvent.isPap() + "]");

		log.debug("Setting IP : [" + apnEvent.getIp() + "]");

		log.debug("DNS Preferred : [" + apnEvent.getDnsPreferred() + "]");

		log.debug("DNS Standby : [" + apnEvent.getDnsStandby() + "]");

		log.debug("WINS Preferred : [" + apnEvent.getWinsPreferred() + "]");

		log.debug("WINS Standby : [" + apnEvent.getWinsStandby() + "]");

		log.debug("IP Address Type : [" + apnEvent.getIpaddrType() + "]");

		log.debug("IMSI : [" + apnEvent.getImsi() + "]");

		boolean bResult = false;

		XMLTool astuteXMLTool = null;
		try {
			// The flag is static on XMLTool and set again before each construction because
			// PromptPwdBean.initBean sets it to false, so whichever caller ran last decides it.
			XMLTool.setImportExport(true);
			astuteXMLTool = new XMLTool(ConfigInterface.APN_USER_PATH, "Profiles");
		} catch (Exception e) {
			astuteXMLTool = null;
			// Any failure to open or parse the file ends the call with false, and the cause is
			// logged at info level only.
			log.info("createAPN() read " + ConfigInterface.APN_USER_PATH + " fail : [" + e.toString() + "]");
			return false;
		}

		//APN文件不存在，自动创建
		if ((astuteXMLTool.isCreateFlag())) {
			//创建主节点
			bResult = astuteXMLTool.createNodePropertiesValue("Profiles", "type", "Profile");
			// Each structure-building step stops at its first failure and returns false, so the
			// profile is written only after both the root and the wan_dail list node were created.
			if (!bResult) {
				astuteXMLTool = null;
				return bResult;
			}
			// 创建节点
			bResult = astuteXMLTool.createNodePropertiesValue("Profiles/profile_list", "type", "wan_dail");
			if (!bResult) {
				astuteXMLTool = null;
				return bResult;
			}
			//创建子节点数据
			bResult = astuteXMLTool.createChildNodeMultiPropertiesValueByXpath(
					"Profiles/profile_list[@type=\"wan_dail\"]", "Profile", ConfigInterface.APN_PROPERTIES_NAME, apnRequest1);
			// A freshly created file gets its first profile with APN_PROPERTIES_NAME as the name
			// list, while the existing-file path below uses APN_PROPERTIES_NAME_REQUEST; the 22
			// values are passed alongside whichever list applies, so their order must follow it.
			if (!bResult) {
				astuteXMLTool = null;
				return bResult;
			}
			astuteXMLTool = null;
			bResult = true;
			return bResult;
		}

		// For an existing file, the profile is appended under the first list node matching the
		// XPath, and this single write's result is the method's result.
		bResult = astuteXMLTool.createChildNodeMultiPropertiesValueByXpath(
				"Profiles/profile_list[@type=\"wan_dail\"]", "Profile", ConfigInterface.APN_PROPERTIES_NAME_REQUEST, apnRequest1);
		astuteXMLTool = null;
		return bResult;

	}

	/**
	 * 描述 : 创建APN，不做gb2unicode转换<br>
	 * 
	 * @param apnEvent
	 * @return boolean
	 */
	public boolean createAPN1(APNEvent apnEvent) {

		// Same file layout as createAPN, but every field is stored without gb2unicode conversion.
		// Nothing is logged.
		String[] apnRequest = {
				apnEvent.getNetworkName(), 		//名字
				apnEvent.getProfType(), 						// profile类型
				APNEvent.booleanToString(apnEvent.isReadOnly()), 	// 只读 0/1 
				apnEvent.getDevice(), 							// 拨号设备
				apnEvent.getUsername(), 						// 用户名
				apnEvent.getPassword(), 						// 密码
				apnEvent.getPhoneNumber(), 						// 电话号码
				APNEvent.booleanToString(apnEvent.isApnFlag()), 	// APN enable or disable 0/1
				apnEvent.getApn(), 								// APN
				APNEvent.booleanToString(apnEvent.isChap()), 	// CHAP
				APNEvent.booleanToString(apnEvent.isPap()), 		// PAP - true or false 0/1
				apnEvent.getIp(), 								// IP Address
				apnEvent.getDnsPreferred(), 					// DNS Preferred
				apnEvent.getDnsStandby(), 						// DNS Standby
				apnEvent.getWinsPreferred(), 					// WINS Preferred
				apnEvent.getWinsStandby(), 						// WINS Standby
				apnEvent.getImsi(), 							// IMSI
				apnEvent.getIpaddrType() 					//ipaddr type

		};

		// These values go to XMLTool in the same order and count as in createAPN. String.valueOf
		// lets a null default be written as "null" instead of throwing.
		String[] apnRequest1 = { apnEvent.getNetworkName(), 		//名字
				apnEvent.getProfType(), 						// profile类型
				APNEvent.booleanToString(apnEvent.isReadOnly()), 	// 只读 0/1 
				apnEvent.getDevice(), 							// 拨号设备
				apnEvent.getUsername(), 						// 用户名
				apnEvent.getPassword(), 						// 密码
				apnEvent.getPhoneNumber(), 						// 电话号码
				APNEvent.booleanToString(apnEvent.isApnFlag()), 	// APN enable or disable 0/1
				apnEvent.getApn(), 								// APN
				APNEvent.booleanToString(apnEvent.isChap()), 	// CHAP
				APNEvent.booleanToString(apnEvent.isPap()), 		// PAP - true or
																// false 0/1
				apnEvent.getIp(), 								// IP Address
				apnEvent.getDnsPreferred(), 					// DNS Preferred
				apnEvent.getDnsStandby(), 						// DNS Standby
				apnEvent.getWinsPreferred(), 					// WINS Preferred
				apnEvent.getWinsStandby(), 						// WINS Standby
				apnEvent.getImsi(), 							// IMSI
				apnEvent.getPopusername(), 
				apnEvent.getRemember(),    
				String.valueOf(apnEvent.getDefault()),
				apnEvent.getauthtype(),
				apnEvent.getIpaddrType() 					//ipaddr type

		};

		boolean bResult = false;

		XMLTool astuteXMLTool = null;

		try {
			// This is the same shared static flag as in createAPN, reset here for the same reason.
			XMLTool.setImportExport(true);
			astuteXMLTool = new XMLTool(ConfigInterface.APN_USER_PATH, "Profiles");
		} catch (Exception e) {
			astuteXMLTool = null;
			log.info("createAPN1 read" + ConfigInterface.APN_USER_PATH + " fail : [" + e.toString() + "]");
			return false;
		}

		//如果跟不节点不存在，那么久自动创建一个节点
		if ((astuteXMLTool.isCreateFlag())) {
			//创建主节点
			bResult = astuteXMLTool.createNodePropertiesValue("Profiles", "type", "Profile");
			// Same order of steps as createAPN: root first, then the wan_dail list, then the
			// profile, each stopping with false on failure.
			if (!bResult) {
				astuteXMLTool = null;
				return bResult;
			}
			// 创建节点
			bResult = astuteXMLTool.createNodePropertiesValue("Profiles/profile_list", "type", "wan_dail");
			if (!bResult) {
				astuteXMLTool = null;
				return bResult;
			}
			//创建子节点数据
			bResult = astuteXMLTool.createChildNodeMultiPropertiesValueByXpath("Profiles/profile_list[@type=\"wan_dail\"]", "Profile", ConfigInterface.APN_PROPERTIES_NAME, apnRequest1);
			if (!bResult) {
				astuteXMLTool = null;
				return bResult;
			}

			astuteXMLTool = null;
			bResult = true;
			return bResult;

		}
		//节点存在，直接插入数据
		bResult = astuteXMLTool.createChildNodeMultiPropertiesValueByXpath("Profiles/profile_list[@type=\"wan_dail\"]", "Profile", ConfigInterface.APN_PROPERTIES_NAME_REQUEST, apnRequest1);
		astuteXMLTool = null;
		return bResult;
	}

}
