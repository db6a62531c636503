/*
 * Builds the dial-up (wan_dail) APN setup from a network-config XML and writes it into the
 * SysProfile file. For each of three config groups (common, CDMA, and the operator named in
 * SysCfg.xml) it reads templates, profile lists and function flags. Templates are merged field by
 * field into APNTempleteBean, and flags into APNFunctionBean. netConnectToSysProfile drives the
 * run: it clears the wan_dail and WLAN profile lists, loads the three kinds of group data into
 * instance lists, and writes the template attributes. It then copies each chosen profile's
 * attributes from ProfileLib.prof into SysProfile, choosing profiles by IMSI prefix when that flag
 * is on.
 */
package com.peldavia.phonepad.business.apn;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.service.DeviceCommService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * APN配置初始化，从网络配置XML读取模板、profile和功能开关并写入SysProfile
 * 
 */

public class InitializationAPN {
	public LogConfig log = null;
	/**
	 * Class path with a trailing slash; every constructor call rewrites its backslashes into
	 * forward slashes.
	 */
	private static String configXmlPath = Tools.getClassPath() + "/";
	/**
	 * 网络配置XML，即配置模板XML
	 */
	private XMLTool netConfigXml = null;
	/**
	 * APN配置库XML
	 */
	private XMLTool profileLibXML = null;
	/**
	 * APN参数配置到此XML中
	 */
	private XMLTool sysProfileXML = null;
	/**
	 * 全局配置XML，用于读取客户定制运营商
	 */
	private XMLTool sysConfigXML = null;

	private static final int FUNCTION_NODE = 3;
	/**
	 * Name used both for the group and for the default module in the fixed lookup paths below.
	 */
	private static final String COMMON_NAME = "common";

	/**
	 * APN节点路径
	 */
	public static String apnNodeGroupPath = "rootNode[@type=\"Profile\"]/profile_list[@type=\"wan_dail\"]/Profile";
	public static String apnNodeDefaultPath = "rootNode[@type=\"Profile\"]/Default";
	public static final String operatorNodePath = "SysConfig/customize";
	public static String apnNodeProNetPath = "rootNode[@type=\"config\"]/group[@name=\"common\"]/module";

	private final String dailupReqClose = "0";

	/**
	 * 产品网络制式
	 */
	private String cdmaType = "WCDMA";

	/**
	 * 网络配置初始化，读取配置XML，加载多组属性数据
	 */
	public InitializationAPN() {
		
		// The three lists are created before any XML is opened, so later add calls work even if
		// loading fails.
		log = Log.getLog(InitializationAPN.class);// 初始化log类
		templeteList = new ArrayList();
		funcList = new ArrayList();
		m_profileList = new ArrayList();
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
		try {
			// This static XMLTool switch is set before any of the four files is opened.
			XMLTool.setImportExport(false);
			// If one of these constructors throws, it and every file after it stay null, and later
			// methods that use that field will throw NullPointerException.
			sysConfigXML = new XMLTool("configure/data/SysCfg.xml");
			netConfigXml = new XMLTool("configure/data/NetConnectCfg.xml");
			profileLibXML = new XMLTool("configure/data/ProfileLib.prof");
			sysProfileXML = new XMLTool("configure/data/SysProfile.prof");
		} catch (Exception e) {
			// The same message is logged whichever of the four files failed.
			String str = "read NetConnectConfig.xml fail : ["+e.toString()+"]";
			log.info(str);
		}
	}
	
	/**
     * 获取客户定制运营商变量值
     * 
     * @return 客户定制运营商，未配置时为空字符串
     */
    private String getSysConfigOperator(){
    	// Reads the operator attribute of every SysConfig/customize node; the last node wins, and
    	// with no node the result stays "". Each matched node must carry the attribute, or
    	// toString is called on null.
    	String test[] = { "operator" };
    	String operator = "";
    	List xmlResult = sysConfigXML.quertyNodePropertiesValueByPath(
    			operatorNodePath, test);
    	for(int i=0; i<xmlResult.size(); i++)
    	{
    		HashMap result_map = (HashMap) xmlResult.get(i);
    		operator = result_map.get("operator")
			.toString();
    	}
		return operator;
    }

	/**
	 * 返回网络连接模板，或配置过程中的多组属性数据
	 * 
	 * @param nodeName
	 *            节点路径
	 * @param strPros
	 *            查询属性
	 * @return 返回某类型节点的属性数据集
	 */
	public List getApnParameter(String nodeName,
			String[] strPros) {

		// Turns each matched node's attribute map into a ConfigParameter, in document order; each
		// map must hold non-null name and value entries.
		List xmlResult = netConfigXml.quertyNodePropertiesValueByPath(
				nodeName, strPros);
		List dataList = new ArrayList();
		// Logs the raw result at "err" level on every call, including calls from
		// isFunctionEnabled.
		Tools.logToControl("err","resultList:["+xmlResult+"]");
		for (int i = 0; i < xmlResult.size(); i++) {
			HashMap result_map = (HashMap) xmlResult.get(i);
			ConfigParameter dataInfo = new ConfigParameter();
			// Only a query of exactly three properties reads type; any other length, even one that
			// names type, reads just name and value.
			if (strPros.length == 3) {
				dataInfo.setName(result_map.get("name").toString());
				dataInfo.setValue(result_map.get("value").toString());
				dataInfo.setType(result_map.get("type").toString());
			} else {
				dataInfo.setName(result_map.get("name").toString());
				dataInfo.setValue(result_map.get("value").toString());
			}
			dataList.add(dataInfo);
		}
		return dataList;

	}

	/**
	 * 返回指定节点下配置的IMSI号段
	 * 
	 * @param nodeName
	 *            节点路径
	 * @param strPros
	 *            查询属性
	 * @return 只包含imsi的ConfigParameter列表
	 */
	public List getApnParameterIMSI(String nodeName,
			String[] strPros) {

		// Same query pattern as getApnParameter, but only the imsi attribute is kept, so name,
		// value and type stay unset.
		List xmlResult = netConfigXml.quertyNodePropertiesValueByPath(
				nodeName, strPros);
		List dataList = new ArrayList();
		Tools.logToControl("err","resultList:["+xmlResult+"]");
		for (int i = 0; i < xmlResult.size(); i++) {
			HashMap result_map = (HashMap) xmlResult.get(i);
			ConfigParameter dataInfo = new ConfigParameter();

				dataInfo.setImsi(result_map.get("imsi").toString());
			dataList.add(dataInfo);
		}
		return dataList;

	}

	/**
	 * 根据网络制式拼凑节点路径
	 * 
	 * @param item
	 *            节点名
	 * @return 网络连接配置路径
	 */
	public String itemStrPath(String item) {
		// Example: with product net type "wcdma" and item "function/item" the result is
		// rootNode/group/module[@name="common"]/function/item.
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("rootNode/group/module[@name=\"");
		strBuf.append(wcdmaOrcdma());
		strBuf.append("\"]/");
		strBuf.append(item);
		return strBuf.toString();
	}
	
	/**
	 * 客户定制，根据客户定制运营商拼凑相应的xml路径
	 * 
	 * @param item
	 *            节点名
	 * @return 网络连接配置路径
	 */
	public String packStrPath(String item) {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("rootNode/group/module[@name=\"");
		
		// Each call re-queries SysCfg.xml, and this line may query it twice. An operator of
		// "common" falls back to the net-type module; any other value, including "", is used as
		// the module name directly.
		if("common".equals(getSysConfigOperator())) //是否取客户定制值，否则取系统初始值
		{
			strBuf.append(wcdmaOrcdma());
		}else
		{
			strBuf.append(getSysConfigOperator());
		}
		
		strBuf.append("\"]/");
		strBuf.append(item);
		return strBuf.toString();
	}

	/**
	 * 返回已加载的APN数据
	 * 
	 * @return 类型为wan_dail的APN profile列表
	 */
	public List getAPNProfileList() {
		// Picks one whole group rather than merging. The group kept is the last non-empty one
		// among the first three, and the CDMA group counts only when productType is CDMA. Example:
		// common non-empty, CDMA non-empty with a GSM product, customize empty: the common list is
		// used. Only entries typed wan_dail with name, value and type present are returned.
		// Entries past index 2 are ignored.
		List listAppnProfileTemp = new ArrayList ();
		List list = null;
		if (m_profileList != null && m_profileList.size () > 0) {
			for (int i = 0; i < m_profileList.size (); i++) {
				List listTemp = (List) m_profileList.get (i);
				if (listTemp != null && listTemp.size () > 0) {
					switch (i) {
					case 0:
						list = listTemp;
						break;
					case 1:
						if ("CDMA".equalsIgnoreCase (DeviceCommService.productType)) {
							list = listTemp;
						}
						break;
					case 2:
						list = listTemp;
						break;
					}
				}
			}
		}
		if (list != null) {
			for (int iProfile = 0; iProfile < list.size (); iProfile++) {
				Map map = (HashMap) list.get (iProfile);
				if (map != null && map.get ("type") != null
						&& map.get ("name") != null && map.get ("value") != null) {
					String type = map.get ("type").toString ();
					String name = map.get ("name").toString ();
					String value = map.get ("value").toString ();
					if ("wan_dail".equalsIgnoreCase (type)) {
						ConfigParameter configParameter = new ConfigParameter ();
						configParameter.setType (type);
						configParameter.setName (name);
						configParameter.setValue (value);
						listAppnProfileTemp.add (configParameter);
					}

				}
			}
		}

		return listAppnProfileTemp;
	}
	
	/**
	 * 返回APN模板类相关的值，依据初始化读取的configxml文件中定义
	 * @return 返回转换为ConfigParameter结构的list
	 */
	public List getAPNTempleteParameter() {
		// Unlike profiles, templates are merged: groups are applied in order into the singleton,
		// so a field set by customize overrides the same field from common. A field no group sets
		// keeps whatever the singleton held before, including values from an earlier run.
		List returnList = new ArrayList();
		if (templeteList != null && templeteList.size () > 0) {
			for (int i = 0; i < templeteList.size (); i++) {
				List listTemp = (List) templeteList.get (i);
				if (listTemp != null && listTemp.size () > 0) {
					switch (i) {
					case 0:
						for (int iTemplete = 0; iTemplete < listTemp.size (); iTemplete++) {
							Map map = (HashMap) listTemp.get (iTemplete);
							if (map != null && map.get ("name") != null
									&& map.get ("value") != null
									&& map.get ("type") != null) {
								initAPNTempleteBeanWithValue (map.get (
										"name").toString (),
										map.get ("value").toString (), map
												.get ("type").toString ());
							}
						}
						break;
					case 1:
						if ("CDMA".equalsIgnoreCase (DeviceCommService.productType)) {
							for (int iTemplete = 0; iTemplete < listTemp.size (); iTemplete++) {
								Map map = (HashMap) listTemp.get (iTemplete);
								if (map != null && map.get ("name") != null
										&& map.get ("value") != null
										&& map.get ("type") != null) {
									initAPNTempleteBeanWithValue (map.get (
											"name").toString (), map.get (
											"value").toString (), map.get (
											"type").toString ());
								}
							}
						}
						break;
					case 2:
						for (int iTemplete = 0; iTemplete < listTemp.size (); iTemplete++) {
							Map map = (HashMap) listTemp.get (iTemplete);
							if (map != null && map.get ("name") != null
									&& map.get ("value") != null
									&& map.get ("type") != null) {
								initAPNTempleteBeanWithValue (map.get (
										"name").toString (),
										map.get ("value").toString (), map
												.get ("type").toString ());
							}
						}
						break;
					}
				}
			}

		}
		// The returned list is built from the whole bean even when templeteList is empty.
		return apnTempleteBeanToConfigList();
		
	}
	

	/**
	 * 返回转换为ConfigParameter结构的list
	 * 
	 * @return 返回转换为ConfigParameter结构的list
	 */
	private List apnTempleteBeanToConfigList(){
		// Always returns the same 17 entries in this fixed order, each typed wan_dail;
		// templateToSysProfile writes them one by one as Template attributes.
		List configList = new ArrayList();
		
		ConfigParameter configParameter = new ConfigParameter ();
		configParameter.setName ("name");
		configParameter.setValue (APNTempleteBean.getInstance ().getName ());
		configParameter.setType ("wan_dail");
		configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("type");
		 configParameter.setValue (APNTempleteBean.getInstance ().getType ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("readonly");
		 configParameter.setValue (APNTempleteBean.getInstance ().getReadonly ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("user");
		 configParameter.setValue (APNTempleteBean.getInstance ().getUser ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("password");
		 configParameter.setValue (APNTempleteBean.getInstance ().getPassword ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("phonenumber");
		 configParameter.setValue (APNTempleteBean.getInstance ().getPhonenumber ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("autoapn");
		 configParameter.setValue (APNTempleteBean.getInstance ().getAutoapn ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("apn");
		 configParameter.setValue (APNTempleteBean.getInstance ().getApn ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("chap");
		 configParameter.setValue (APNTempleteBean.getInstance ().getChap ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("pap");
		 configParameter.setValue (APNTempleteBean.getInstance ().getPap ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("ip");
		 configParameter.setValue (APNTempleteBean.getInstance ().getIp ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("dns");
		 configParameter.setValue (APNTempleteBean.getInstance ().getDns ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("dnsalt");
		 configParameter.setValue (APNTempleteBean.getInstance ().getDnsalt ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("wins");
		 configParameter.setValue (APNTempleteBean.getInstance ().getWins ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("winsalt");
		 configParameter.setValue (APNTempleteBean.getInstance ().getWinsalt ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("popusername");
		 configParameter.setValue (APNTempleteBean.getInstance ().getPopusername ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		
		 configParameter = new ConfigParameter ();
		 configParameter.setName ("Remember");
		 configParameter.setValue (APNTempleteBean.getInstance ().getRemember ());
		 configParameter.setType ("wan_dail");
		 configList.add (configParameter);
		return configList;
	}
	
	/**
	 * 在读取模板属性时，将各个属性缓存到APNTempleteBean
	 * @param name 属性名称
	 * @param value 属性值
	 * @param type 属性类型
	 */
	private void initAPNTempleteBeanWithValue(
			String name, String value, String type) {
		// Only wan_dail items count; names match case-insensitively, and any unknown name is
		// ignored without error.
		if ("wan_dail".equalsIgnoreCase (type)) {
			if ("name".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setName (value);
			if ("type".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setType (value);
			if ("readonly".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setReadonly (value);
			if ("user".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setUser (value);
			if ("password".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setPassword (value);
			if ("phonenumber".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setPhonenumber (value);
			if ("autoapn".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setAutoapn (value);
			if ("apn".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setApn (value);
			if ("chap".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setChap (value);
			if ("pap".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setPap (value);
			if ("ip".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setIp (value);
			if ("dns".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setDns (value);
			if ("dnsalt".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setDnsalt (value);
			if ("wins".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setWins (value);
			if ("winsalt".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setWinsalt (value);
			if ("popusername".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setPopusername (value);
			if ("Remember".equalsIgnoreCase (name))
				APNTempleteBean.getInstance ().setRemember (value);
		}

	}
	
	/**
	 * 获取到某节点下所有的初始化配置信息
	 * 
	 * @return specifyList  某节点下所有的初始化配置信息：
	 *         [0] 模板配置信息，[1] 模板profile信息，[2] 模板function信息
	 */
	private List getSpecifyNodeValue() {
		// The index order matters: netConnectToSysProfile treats index 0 as template, 1 as
		// profiles and 2 as functions. The function entry is re-read from XML through packStrPath
		// rather than taken from funcList.
		List specifyList = new ArrayList();
		List templetel = getAPNTempleteParameter();
		List profile = getAPNProfileList();
		List functionl = getApnParameter(packStrPath("function/item"),
				ConfigInterface.FUNCTION_NAME);
		
		specifyList.add(templetel);
		specifyList.add(profile);
		specifyList.add(functionl);
		Tools.logToControl("err","==============specifyList==============:["+specifyList+"]");
		return specifyList;
	}

	/**
	 * 根据产品网络制式返回配置XML中对应的模块名
	 * 
	 * @return 非WCDMA时为"CDMA"，否则为"common"
	 */
	private String wcdmaOrcdma() {
		// Also stores the fetched net type in cdmaType. Null or "wcdma" in any case maps to
		// "common"; every other value maps to "CDMA".
		String type = "";
		cdmaType = DeviceService.getInstance().getProductNetType();
		if (cdmaType == null || cdmaType.equalsIgnoreCase("wcdma")) {
			type = "common";
		} else
			type = "CDMA";
		return type;
	}

	/**
	 * 加载common、CDMA和客户定制三组模板属性数据
	 * 
	 * @return 模式模板（连接开始时配置模板的属性值）
	 */
	public List getConnectTemplateList() {
		
		// Adds three group lists to templeteList without clearing it, so a second call leaves six
		// entries, of which readers use only the first three. An empty operator queries
		// module[@name=""].
		List commontl = netConfigXml.quertyNodePropertiesValueByPath(
				"rootNode/group[@name=\""+COMMON_NAME+"\"]/module[@name=\""+COMMON_NAME+"\"]/profile_template/item",
				ConfigInterface.PROPERTIES_NAME);
		List cdmatype = netConfigXml.quertyNodePropertiesValueByPath(
				"rootNode/group[@name=\""+COMMON_NAME+"\"]/module[@name=\"CDMA\"]/profile_template/item",
				ConfigInterface.PROPERTIES_NAME);
		String operator = getSysConfigOperator();
		String temp = "rootNode/group[@name=\"customize\"]/module[@name=\""+operator+"\"]/profile_template/item";
		
		List customtl = netConfigXml.quertyNodePropertiesValueByPath(
				temp,
				ConfigInterface.PROPERTIES_NAME);
		
		templeteList.add(commontl);
		templeteList.add(cdmatype);
		templeteList.add(customtl);
		
		return templeteList;
	}

	/**
	 * 加载common、CDMA和客户定制三组功能开关，并写入APNFunctionBean
	 * 
	 * @return 某些基本功能开关值，他们分别属于不同模式
	 */
	public List getConnectFuncList() {
		
		// Same three-group query as the template loader, but for function items; the flags are
		// pushed into APNFunctionBean before the method returns.
		List commontl = netConfigXml.quertyNodePropertiesValueByPath(
				"rootNode/group[@name=\""+COMMON_NAME+"\"]/module[@name=\""+COMMON_NAME+"\"]/function/item",
				ConfigInterface.FUNCTION_NAME);
		List cdmatype = netConfigXml.quertyNodePropertiesValueByPath(
				"rootNode/group[@name=\""+COMMON_NAME+"\"]/module[@name=\"CDMA\"]/function/item",
				ConfigInterface.FUNCTION_NAME);
		String operator = getSysConfigOperator();
		String temp = "rootNode/group[@name=\"customize\"]/module[@name=\""+operator+"\"]/"+"function/item";
		
		List customtl = netConfigXml.quertyNodePropertiesValueByPath(
				temp,
				ConfigInterface.FUNCTION_NAME);
		
		funcList.add(commontl);
		funcList.add(cdmatype);
		funcList.add(customtl);
		initAPNFuncBean(funcList);
		return funcList;
	}

	/**
	 * 将缓存信息存储到APNFunctionBean单例对象
	 * 
	 * @param funcList
	 *            模板list
	 */
	private void initAPNFuncBean(List funcList) {
		// The CDMA group applies only when productType is CDMA. Later groups override earlier
		// flags, and flags absent from every group keep their previous bean values.
		for (int i = 0; i < funcList.size (); i++) {
			List listTemp = (List) funcList.get (i);
			switch (i) {
			case 0:
				if (listTemp != null && listTemp.size () > 0) {
					for (int iFunction = 0; iFunction < listTemp
							.size (); iFunction++) {
						Map map = (HashMap) listTemp.get (iFunction);
						if (map != null && map.get ("name") != null
								&& map.get ("value") != null) {
							initApnFuncBeanWithValue (map
									.get ("name").toString (), map
									.get ("value").toString ());
						}
					}
				}
				break;
			case 1:
				if ("CDMA".equalsIgnoreCase (DeviceCommService.productType)
						&& listTemp != null && listTemp.size () > 0) {
					for (int iFunction = 0; iFunction < listTemp
							.size (); iFunction++) {
						Map map = (HashMap) listTemp.get (iFunction);
						if (map != null && map.get ("name") != null
								&& map.get ("value") != null) {
							initApnFuncBeanWithValue (map
									.get ("name").toString (), map
									.get ("value").toString ());
						}
					}
				}
				break;
			case 2:
				if (listTemp != null && listTemp.size () > 0) {
					for (int iFunction = 0; iFunction < listTemp
							.size (); iFunction++) {
						Map map = (HashMap) listTemp.get (iFunction);
						if (map != null && map.get ("name") != null
								&& map.get ("value") != null) {
							initApnFuncBeanWithValue (map
									.get ("name").toString (), map
									.get ("value").toString ());
						}
					}
				}
				break;
			}
		}

	}

	/**
	 * 将配置属性值赋值到APNFunctionBean单例对象
	 * 
	 * @param name
	 *            属性名称
	 * @param value
	 *            属性值
	 */
	private void initApnFuncBeanWithValue(String name, String value) {
		// Boolean.parseBoolean treats only "true" in any case as true, so "TRUE" enables a flag
		// and "yes" or "1" clears it.
		if ("APN".equalsIgnoreCase (name))
			APNFunctionBean.getInstance ().setBAPN (
					Boolean.parseBoolean (value));
		if ("ALLLIB".equalsIgnoreCase (name))
			APNFunctionBean.getInstance ().setBAllLib (
					Boolean.parseBoolean (value));
		if ("IMPORT".equalsIgnoreCase (name))
			APNFunctionBean.getInstance ().setBImport (
					Boolean.parseBoolean (value));
		if ("WLAN".equalsIgnoreCase (name))
			APNFunctionBean.getInstance ().setBWLAN (
					Boolean.parseBoolean (value));
		if ("IMSIAPN".equalsIgnoreCase (name))
			APNFunctionBean.getInstance ().setBImsiAPN (
					Boolean.parseBoolean (value));
	}

	/**
	 * Each list holds per-group query results: index 0 common, 1 CDMA, 2 customize. They are
	 * filled by the matching getConnect*List method and read by the getters above.
	 */
	List templeteList;
	List funcList;
	List m_profileList;

	/**
	 * 获取配置的profile列表中对应的各组属性数据
	 * 
	 * @return 返回配置的profile列表中对应的各组属性数据
	 */
	public List getConnectProfileList() {
		// Stores the profile_list items of each group for getAPNProfileList; no filtering happens
		// here.
		List commontl = netConfigXml.quertyNodePropertiesValueByPath(
				"rootNode/group[@name=\""+COMMON_NAME+"\"]/module[@name=\""+COMMON_NAME+"\"]/profile_list/item",
				ConfigInterface.PROFILELIST_ITEM_PROPERTIES);
		List cdmatype = netConfigXml.quertyNodePropertiesValueByPath(
				"rootNode/group[@name=\""+COMMON_NAME+"\"]/module[@name=\"CDMA\"]/profile_list/item",
				ConfigInterface.PROFILELIST_ITEM_PROPERTIES);
		String operator = getSysConfigOperator();
		String temp = "rootNode/group[@name=\"customize\"]/module[@name=\""+operator+"\"]/"+"profile_list/item";
		
		List customtl = netConfigXml.quertyNodePropertiesValueByPath(
				temp,
				ConfigInterface.PROFILELIST_ITEM_PROPERTIES);
		
		m_profileList.add(commontl);
		m_profileList.add(cdmatype);
		m_profileList.add(customtl);
		return m_profileList;
	}
	
	
	/**
	 * 根据获取到的网络连接模板、网络连接profile、网络连接功能配置信息
	 * 更新SysProfile.PROF中对应的Profile节点
	 */
	public void netConnectToSysProfile() {
		// 先删除wan_dail和WLAN节点
		deleteProfileNode("wan_dail");
		// Profile nodes are appended rather than updated in place later, so the old wan_dail and
		// WLAN lists are removed first to keep repeated runs from piling up duplicates.
		deleteProfileNode("WLAN");
		// The profile and template lists must be loaded before getSpecifyNodeValue reads them. The
		// function flags must be loaded before the loop so that isBImsiAPN is current.
		getConnectProfileList();// 获取配置的profile列表中对应的各组属性数据
		getConnectFuncList();// 加载功能开关并写入APNFunctionBean

		getConnectTemplateList(); // 加载模板属性数据

		List specifyList = getSpecifyNodeValue(); // 获取到某节点下所有的初始化配置信息

		// Function entries at index 2 are only loaded; nothing from them is written to SysProfile.
		for (int functionL = 0; functionL < specifyList.size(); functionL++) {
			List temp = (List) specifyList.get(functionL);
			if (temp.size() > 0) {
				switch (functionL) {
				// 这里获取到的信息更新到配置XML(SysProfile.PROF)
				case 0:
					for (int i = 0; i < temp.size(); i++) {
						ConfigParameter xmlResult = (ConfigParameter) temp
								.get(i);
						templateToSysProfile(xmlResult); // 更新SysProfile.PROF中的模板
					}
					break;
				case 1:
				case 3:
					// With the IMSI flag on, profiles matched by IMSI prefix take the place of the
					// group profile list when that lookup finds any.
					if(APNFunctionBean.getInstance().isBImsiAPN())//判断IMSI是否开启
					{
						List tempImsi = getImsiAPNList();
						// An empty IMSI result falls back to the ordinary profile list, so the
						// IMSI flag alone never leaves SysProfile without profiles.
						if(tempImsi!=null&&tempImsi.size()>0)//如果号段配置有值，则使用XML文件中定制的号段信息
						{
							for(int i=0;i<tempImsi.size();i++)
							{
								ConfigParameter xmlResult2 = (ConfigParameter) tempImsi.get(i);
								profileToSysProfile(xmlResult2);
							}
						}else//否则使用系统默认信息
						{
							for(int i=0;i<temp.size();i++)
							{
								ConfigParameter xmlResult2 = (ConfigParameter) temp.get(i);
								profileToSysProfile(xmlResult2);
							}
						}
					}else
					{
						for (int i = 0; i < temp.size(); i++) {
							ConfigParameter xmlResult2 = (ConfigParameter) temp
									.get(i);
							profileToSysProfile(xmlResult2);
						}
					}
					
						
					
					break;
				case 2:
					break;
				default:
					break;
				}
			}
		}
	}

	//根据输入的类型，删除SysProfile.PROF中指定类型的Profile节点
	private void deleteProfileNode(String type) {
		try {
			// A RuntimeException here is printed and swallowed, so the rebuild continues with
			// whatever nodes remain.
			StringBuffer sbf = new StringBuffer();
			sbf.append("rootNode/profile_list[@type=\"");
			sbf.append(type);
			sbf.append("\"]/Profile");
			sysProfileXML.deleteNode(sbf.toString());
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 从ProfileLib.prof读取APN配置属性并写入SysProfile.PROF
	 * 
	 * @param CodeDef
	 *            传过来的参数
	 */
	private void profileToSysProfile(
            ConfigParameter CodeDef) {
		// An entry valued "default" (exact case) becomes the Default node's name and type, and
		// this happens before the name check below.
		if (CodeDef.getValue().equals("default")) {// 设置为默认配置
			String[] PropNs1 = { "name", "type" };
			String[] PropVs1 = { CodeDef.getName(), CodeDef.getType() };
			sysProfileXML.createOrUpdateChildNodeMultiProValByXpath(
					"rootNode/Default", "rootNode/Default", PropNs1,
					PropVs1);
		}
		// An entry whose trimmed name equals this literal may still become the default, but no
		// Profile node is created for it.
		if (CodeDef.getName().trim().equals("huawei"))
			return;
		// Selects the library node of the same list type and name in ProfileLib.prof.
		StringBuffer sbfSel = new StringBuffer();
		sbfSel.append("Profiles/profile_list[@type=\"");
		sbfSel.append(CodeDef.getType());
		sbfSel.append("\"]/Profile[@name=\"");
		sbfSel.append(CodeDef.getName());
		sbfSel.append("\"]");// ProfileLib.prof中对应名称的profile节点
		String[] PropNs = ConfigInterface.APN_PROPERTIES_NAME_REQUEST;// 准备需要写入的属性名
		// The values come from the last matched node, and missing attributes become "". With no
		// match every slot stays null, and the Profile node is still created.
		String[] PropVs = new String[PropNs.length];// 用于返回值的字符数组

		List p = profileLibXML.quertyNodePropertiesValueByPath(
				sbfSel.toString(), PropNs);// 从ProfileLib.prof中，查询对应的节点下属性及属性值
		for (int rlist = 0; rlist < p.size(); rlist++) {
			Map m1 = (HashMap) p.get(rlist);
			for (int i3 = 0; i3 < PropNs.length; i3++) {
				PropVs[i3] = m1.get(PropNs[i3]) != null ? m1.get(PropNs[i3])
						.toString() : "";// 从map缓存变量里，取出相应对象的值字符串
			}

		}
		StringBuffer sbf = new StringBuffer();
		sbf.append("rootNode[@type=\"Profile\"]/profile_list[@type=\"");
		sbf.append(CodeDef.getType());
		sbf.append("\"]");
		// Appends a new Profile child under the type's profile_list on every call; it never
		// updates an existing one.
		sysProfileXML.createChildNodeMultiPropertiesValueByXpath(sbf
				.toString(), "Profile", PropNs, PropVs);// 更新配置XML(SysProfile.PROF)
	}
	
	
	/**
	 * 在1个XML文件中更新APN模板属性
	 * 
	 * @param CodeDef
	 *            传过来的参数
	 */
	private void templateToSysProfile(ConfigParameter CodeDef) {
		// Sets the attribute named by the entry (for example apn) on the wan_dail Template node; a
		// failure is logged and the remaining entries are still written.
		try {
			sysProfileXML.updateNodePropertiesValue(
					"rootNode/profile_list[@type=\"wan_dail\"]/Template",
					CodeDef.getName(), CodeDef.getValue());
		} catch (Exception e) {
			String str = "update node parameter fail : ["+e.toString()+"]";
			log.info(str);
		}
	}

	/**
	 * 判断"function"节点下某个功能开关值是否为true
	 * 
	 * @param functionName 功能名称
	 * @return true:打开；false:未打开
	 */
	public boolean isFunctionEnabled(String functionName) {
		// Reads the XML again on each call instead of using APNFunctionBean. The first item with
		// the given name decides, and only the exact string "true" enables it, so "TRUE" is false
		// here but true in the bean.
		boolean isEnable = false;
		List listApnParameter = getApnParameter(packStrPath("function/item"),
				ConfigInterface.FUNCTION_NAME);
		for(int i=0; i<listApnParameter.size(); i++) {
			ConfigParameter xmlResult2 = (ConfigParameter) listApnParameter.get(i);
			if (functionName.equals(xmlResult2.getName())) {
				if ("true".equals(xmlResult2.getValue())) {
					isEnable = true;
				}
				break;
			}
		}

		return isEnable;
	}
	
	/**
	 * 客户定制：根据IMSI号段获取定制的APN列表
	 * @return list
	 */
	public List getImsiAPNList() {
		// Matches the start of ConfigInterface.imsiString against configured IMSI segments.
		// Example: with imsiString "12345678" and segment "1234", substring(0,4) is "1234" and
		// matches. The first match in each list wins; the common list compares case-insensitively
		// and the region list case-sensitively.
		List imsiAPNList = new ArrayList();
		String nodePath = "";
		String nodePath1 = "";
		String strimsi = "";
		String strimsi1 = "";
		boolean imsiExit1 = false;
		boolean imsiExit2 = false;
		// An empty imsiString skips every lookup and returns the empty list.
		if(!ConfigInterface.imsiString.equals(""))//不为空情况下，才进行操作
		{
			String imsi ="";
			int len = 0;
			List listImsi1 = getApnParameterIMSI("rootNode/group[@name=\"common\"]/module[@name=\"common\"]/IMSIProfileList",
					ConfigInterface.imsiProfile);//先默认取common节点下是否有匹配的号码段
			if(listImsi1!=null&&listImsi1.size()>0)
			{
				for(int i=0;i<listImsi1.size();i++)
				{
					ConfigParameter cp = (ConfigParameter) listImsi1.get(i);
					if(cp!=null)
					{
						imsi = cp.getImsi();
						len = imsi.length();
						if(ConfigInterface.imsiString.substring(0, len).equalsIgnoreCase(imsi))
						{
							imsiExit1 = true;
							strimsi = imsi;
							break;
						}
					}
				}
			}
			
			List listImsi2 = getApnParameterIMSI(packStrPath("IMSIProfileList"),
					ConfigInterface.imsiProfile);//再取地区节点下是否有匹配的号码段
			if(listImsi2!=null&&listImsi2.size()>0)
			{
				for(int i=0;i<listImsi2.size();i++)
				{
					ConfigParameter cp = (ConfigParameter) listImsi2.get(i);
					if(cp!=null)
					{
						imsi = cp.getImsi();
						len = imsi.length();
						if(imsi.equals(ConfigInterface.imsiString.substring(0, len)))
						{
							imsiExit2 = true;
							strimsi1 = imsi;
							break;
						}
					}
				}
			}
			
			// The common items are taken first; a non-empty region result below replaces them, so
			// region settings take precedence.
			if(imsiExit1)//先使用common节点下的APN
			{
				nodePath = "rootNode/group[@name=\"common\"]/module[@name=\"common\"]/IMSIProfileList[@imsi=\""+strimsi+"\"]/item";
				List listAPN = getApnParameter(nodePath,ConfigInterface.PROPERTIES_NAME);
				if(listAPN!=null&&listAPN.size()>0)
				{
					imsiAPNList = listAPN;
				}
			}
			
			if(imsiExit2)//再使用地区下的节点APN 
			{
				// The region path is built through packStrPath, so it follows the customized
				// operator or, failing that, the net-type module.
				nodePath1 = packStrPath("IMSIProfileList[@imsi=\""+strimsi1+"\"]/item");
				List listAPN1 = getApnParameter(nodePath1,
						ConfigInterface.PROPERTIES_NAME);
				if(listAPN1!=null&&listAPN1.size()>0)
				{
					imsiAPNList = listAPN1;
				}
			}
		}
		return imsiAPNList;
	}
	
	/**
	 * 根据号段获取默认APN名字
	 * 
	 * @return 默认APN名字，未找到时为空字符串
	 */
	public String getIMSIAPNName() {
		// Returns the name of the first IMSI-matched entry whose value is "default" in any case,
		// or "" when none exists or no segment matched.
		String apnName = "";
		List imsiList = getImsiAPNList();
		if(imsiList!=null&&imsiList.size()>0)
		{
			for(int i=0;i<imsiList.size();i++)
			{
				ConfigParameter cp = (ConfigParameter) imsiList.get(i);
				if(cp!=null&&"default".equalsIgnoreCase(cp.getValue()))
				{
					apnName = cp.getName();
					break;
				}
			}
		}

		return apnName;
	}
	
}
