/*
 * Builds the band and order choice lists (act, name, value, langid) for a network settings screen
 * from XML files under the class path, and passes mode and registration requests on to
 * NetCommService. The constructor must run first, because it sets the static configXmlPath and
 * loads NetSettingCfg.xml into the static comm, which the NetSettingCfg readers and the static
 * getsupport depend on. The ...ByDevice methods layer three sources: common WCDMA items, then
 * items for the current device type, then items for the operator named in SysCfg.xml. Each
 * non-empty layer replaces the one before, and only items matching the current order/band string
 * from NetCommService are kept. Several methods return static lists that the next call clears and
 * refills, so every caller and instance shares them. Per-port selections come from
 * SelectedBandAndorder.xml, keyed by getServiceInfo.
 */
package com.peldavia.phonepad.business.network;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.model.NetworkBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkTypeChoice {

	/**
	 * Parsed NetSettingCfg.xml. It is static, so each new instance reloads it for all instances,
	 * and a failed load leaves the earlier value (null at first) in place.
	 */
	static XMLTool comm = null;
	/**
	 * Shared device service; getServiceInfo reads its port map.
	 */
	MutiDeviceService mutiDeviceService = MutiDeviceService
			.getMutiDeviceService();
	NetCommService netCommService;
	LanguageBean lb = CustomizeInit.getLanguageBean();
	NetworkBean nb = null;

	static LogConfig log = Log.getLog(NetworkTypeChoice.class);

	/**
	 * Class-path directory with forward slashes and a trailing slash. It is static and set only by
	 * the constructor, so static getsupport and every file path built here depend on an instance
	 * having been created.
	 */
	private static String configXmlPath = "";

	/**
	 * Reassigned by getBand, getOrder and getProvider each time they load
	 * SelectedBandAndorder.xml.
	 */
	XMLTool runInfoXml = null;
	/**
	 * Current device type. It stays "" when no server is selected at construction, and
	 * getBandByDevice and getOrderByDevice overwrite it.
	 */
	String device = "";

	/**
	 * Any failure while loading the configuration is only logged. Construction still completes and
	 * the service lookups below still run.
	 */
	public NetworkTypeChoice() {
		try {

			// A trailing "/" is appended, and the two replacements turn "\/" and then "\" into
			// "/". For example "C:\app\" becomes "C:\app\/", then "C:\app/", then "C:/app/".
			configXmlPath = new StringBuilder(String.valueOf(Tools.getClassPath())).append("/").toString();
			configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
			configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");

			XMLTool.setImportExport(true);
			comm = new XMLTool(configXmlPath + "configure/data/NetSettingCfg.xml");

		} catch (Exception e) {
			log.info(e.toString());
		}
		// device is filled only when MutiDeviceService.curServer is set; otherwise it keeps "".
		netCommService = NetCommService.getInstance();
		if (MutiDeviceService.curServer != null)
			device = MutiDeviceService.getCurrentDeviceType();
	}

	/**
	 * Shared by all instances. Each getOrderByChannelBean call clears and refills this same list,
	 * so a result held from an earlier call changes under its holder.
	 */
	static List orderList = new ArrayList();

	/**
	 * Copies every common WCDMA order item into a ChannelBean, in document order, without
	 * filtering on act. On any exception it returns a fresh empty list, while orderList keeps the
	 * beans added before the failure.
	 */
	public List getOrderByChannelBean() {
		if (orderList != null) {
			orderList.clear();
		}
		String device = MutiDeviceService.getCurrentDeviceType();
		XMLTool travelingCommXml = null;
		ChannelBean channelBean = null;
		HashMap map = new HashMap();
		String key = null;
		Map itemMap = null;

		try {
			log.info("start the method getOrderByChannelBean from NetworkTypeChoice"); //$NON-NLS-1$
			String xpath = "rootNode/group[@name=\"common\"]/module[@name=\"WCDMA\"]/order/item";
			String[] attr = { "act", "name", "value", "langid" };

			// Each element is a map from attribute name to value, one per matching item node. The
			// loop reads all four names from it.
			List list = comm.quertyNodePropertiesValueByPath(xpath, attr);

			for (int j = 0; j < list.size(); j++) {

				Map<String, Object> chmap = (Map) list.get(j);

				String act = chmap.get("act").toString();
				String name = chmap.get("name").toString();
				String value = chmap.get("value").toString();
				String langid = chmap.get("langid").toString();

				ChannelBean bean = new ChannelBean();
				bean.setAct(act);
				bean.setName(name);
				bean.setValue(value);
				bean.setLangid(langid);

				orderList.add(bean);

			}
		} catch (Exception e) {
			log.info(e.toString());
			e.printStackTrace();
			return new ArrayList();
		}
		log.info("end the method getOrderByChannelBean from NetworkTypeChoice"); //$NON-NLS-1$
		return orderList;

	}

	/**
	 * Shared band list. getBandByChannelBean refills it, and so does getCurrentBandFromAT through
	 * that method.
	 */
	static List bandList = new ArrayList();

	/**
	 * Works like getOrderByChannelBean, but over the common WCDMA band items, and returns the
	 * shared bandList.
	 */
	public List getBandByChannelBean() {

		String device = MutiDeviceService.getCurrentDeviceType();

		if (bandList != null) {
			bandList.clear();
		}

		XMLTool travelingCommXml = null;
		ChannelBean channelBean = null;
		HashMap map = new HashMap();
		String key = null;
		Map itemMap = null;
		String extendBand = "";
		String providerBand = "";
		String bandValue = "";
		boolean boo = checkNameOfOperator();
		boolean bootmp = backupExtendBand();

		try {
			log.info("start the method getChannel from NetworkTypeChoice"); //$NON-NLS-1$
			String xpath = "rootNode/group[@name=\"common\"]/module[@name=\"WCDMA\"]/band/item";
			String[] attr = { "act", "name", "value", "langid" };

			List list = comm.quertyNodePropertiesValueByPath(xpath, attr);

			for (int j = 0; j < list.size(); j++) {

				Map<String, Object> chmap = (Map) list.get(j);

				String act = chmap.get("act").toString();
				String name = chmap.get("name").toString();
				String value = chmap.get("value").toString();
				String langid = chmap.get("langid").toString();

				ChannelBean bean = new ChannelBean();
				bean.setAct(act);
				bean.setName(name);
				bean.setValue(value);
				bean.setLangid(langid);

				bandList.add(bean);

			}

		} catch (Exception e) {
			log.info(e.toString());
			e.printStackTrace();
			return new ArrayList();
		}
		log.info("end the method getChannel from NetworkTypeChoice"); //$NON-NLS-1$
		return bandList;

	}

	/**
	 * 注册网络制式
	 */

	public boolean networkTypeRegister(String order, String network) {
		// Passes both arguments unchanged to NetCommService and returns its result.
		boolean br = false;
		log.info("start the method networkTypeRegister from NetworkTypeChoice"); //$NON-NLS-1$

		int rc = -1;

		br = netCommService.networkTypeRegister(order, network);

		log.info("start the method networkTypeRegister from NetworkTypeChoice"); //$NON-NLS-1$
		return br;
	}

	public boolean createOrUpdateXMLByBandAndOrderOrProvider(String[] bandArr,
			String[] orderArr) {

		return false;
	}

	// fixed sample reply of the ^SYSCFG query
	public String getReceiveContext() {
		String str = "";
		str = "AT^SYSCFG:2,2,3FFFFFFF,2,4\r\nOK";
		return str;
	}

	/**
	 * Parses a ^SYSCFG reply into maps of "value" and "name", taking the reply from
	 * getReceiveContext rather than from the device.
	 */
	public List getBandFromAT() {
		String rec = "";
		List bandList = new ArrayList();

		rec = getReceiveContext();
		// Only a reply that is exactly "ERROR" (in any case) gives null. A reply lacking
		// "^SYSCFG:" or "OK" makes the substring below throw.
		if (rec.toUpperCase().equals("ERROR")) {

			log.info("end the method getBandFromAT from NetCommService"); //$NON-NLS-1$
			return null;

		} else {
			// Keeps the text from "^SYSCFG:" up to, but not including, "OK".
			String context = rec.substring(rec.indexOf("^SYSCFG:"),
					rec.indexOf("OK"));
			// For a bracketed list, only the text after the first "((" and up to the first "))" is
			// kept. For example, ^SYSCFG:(("a","b"),("c","d")),x becomes "a","b"),("c","d") and,
			// once brackets and quotes are removed, a,b,c,d.
			if (context.toUpperCase().indexOf("((") > -1) {
				context = context.substring(context.toUpperCase().indexOf("((") + 2, context.length());
			}
			if (context.indexOf("))") > -1) {
				context = "(" + context.substring(0, context.indexOf("))") + 1);
			}
			context = TextUtil.replaceStr1(context, "(", "");
			context = TextUtil.replaceStr1(context, ")", "");
			context = TextUtil.replaceStr1(context, "\"", "");
			// With the fixed reply this splits into "^SYSCFG:2", "2", "3FFFFFFF", "2" and the last
			// field with its line break. The pair loop then yields {value=^SYSCFG:2, name=2} and
			// {value=3FFFFFFF, name=2}, dropping the odd last field.
			String[] bands = context.split(",");
			int length = bands.length;
			// entries come in value/name pairs
			for (int i = 0; i < length - 1; i++) {
				HashMap band = new HashMap();
				band.put("value", bands[i]);
				band.put("name", bands[i + 1]);
				i++;
				bandList.add(band);
			}
			return bandList;
		}
	}

	/**
	 * Returns false only when the reply equals "OK" or "AT^SYSCFG=?OK", ignoring case. With the
	 * fixed reply from getReceiveContext it returns true.
	 */
	public boolean backupExtendBand() {
		boolean boo = true;
		String extendBand = "";
		String str = getReceiveContext();
		if (str.equalsIgnoreCase("OK")
				|| str.equalsIgnoreCase("AT^SYSCFG=?OK")) {
			boo = false;
		}
		return boo;
	}

	// 检测SysCfg中配置的运营商是否在NetSettingCfg的customize模块中
	public boolean checkNameOfOperator() {

		List listNameVis = new ArrayList();
		XMLTool.setImportExport(true);
		boolean boo = false;
		XMLTool comui = null;
		try {
			comui = new XMLTool(configXmlPath + "configure/data/SysCfg.xml");
			XMLTool comman = new XMLTool(configXmlPath + "configure/data/NetSettingCfg.xml");

			String path = "/rootNode/group[@name=\"customize\"]/module";

			// The operator is wrapped as "{name=...}" so it can be compared with the text of each
			// one-entry result map. For example, operator "opA" matches an element printing as
			// {name=OPA}, because the comparison ignores case.
			String operatorEntry = new StringBuilder("{name=").append(comui.getNodePropertiesValue("/SysConfig/customize", "operator")).append("}").toString();

			listNameVis = comman
					.quertyNodePropertiesValueByPath(
							path,
							new String[] { "name" });

			for (int i = 0; i < listNameVis.size(); i++) {
				if (operatorEntry.toLowerCase().trim()
						.equalsIgnoreCase(listNameVis.get(i).toString())) {
					boo = true;
				}
			}

		} catch (Exception e) {
			// The exception is discarded, so any load or query failure yields false.
			e.toString();
		}

		return boo;
	}

	/**
	 * Drops the first character, then strips leading zeros. For example "x0012" becomes "0012" and
	 * then "12". If only zeros follow the first character ("x000"), they are kept as "000". A
	 * one-character input gives "", and an empty input throws.
	 */
	public String removeZeroString(String oldsStr) {
		String newStr = oldsStr.substring(1);
		int n = newStr.length();
		String ss = "";
		for (int i = 0; i < n; i++) {
			ss = newStr.substring(i, i + 1);
			String s = "0";
			if (!s.equals(ss)) {
				newStr = newStr.substring(i, n);
				break;
			}
		}
		return newStr;
	}

	/**
	 * Always returns a list with exactly one map of name and langid, taken from the first band
	 * bean whose value matches the third comma field of the current order/band string. A string
	 * with fewer than three fields throws.
	 */
	public List getCurrentBandFromAT() {
		String[] resultCur = null;
		List curBandList = new ArrayList();
		String netMode = netCommService.getcurrentOrderAndBand();
		resultCur = netMode.split(",");
		// This refills the shared bandList, so a list obtained earlier from getBandByChannelBean
		// changes too.
		List bandList = getBandByChannelBean();
		HashMap map = new HashMap();
		String name = "";
		String langid = "";
		ChannelBean bean = new ChannelBean();
		for (int i = 0; i < bandList.size(); i++) {
			bean = (ChannelBean) bandList.get(i);
			String tmp = bean.getValue();
			// Each band value is matched three ways: as written, without its first two characters,
			// and with leading zeros also removed. For example "ab0012" is tried as "ab0012",
			// "0012" and "12". Values shorter than two characters throw.
			String tmpStr = tmp.substring(2);
			String tmpStrS = removeZeroString(tmp.substring(1));
			if (tmp.equalsIgnoreCase(resultCur[2])
					|| tmpStr.equalsIgnoreCase(resultCur[2])
					|| tmpStrS.equalsIgnoreCase(resultCur[2])) {
				name = bean.getName();
				langid = bean.getLangid();
				break;
			}
		}
		// When no bean matches, both entries stay "".
		map.put("name", name);
		map.put("langid", langid);
		curBandList.add(map);
		return curBandList;
	}

	/**
	 * Returns the band items stored for the current device's module in SelectedBandAndorder.xml.
	 */
	public List getBand() {
		String[] serB = getServiceInfo();

		String[] attr = { "act", "name", "value", "langid" };
		XMLTool.setImportExport(true);
		try {
			// A load failure is only logged, and the query below then runs on whatever runInfoXml
			// held before.
			runInfoXml = new XMLTool(configXmlPath + "configure/data/SelectedBandAndorder.xml");
		} catch (Exception e) {
			log.info(e.toString());
		}
		// The module is chosen by name and by imsi attribute. The imsi attribute is matched
		// against the second entry of getServiceInfo, the value from the port map.
		String PEdit_path = "SelectedBandAndorder/module[@name=\"" + serB[0]
				+ "\"][@imsi=\"" + serB[1] + "\"]/band/item";
		return runInfoXml.quertyNodePropertiesValueByPath(PEdit_path,
				attr);

	}

	/**
	 * Same lookup as getBand, but for the module's order items.
	 */
	public List getOrder() {
		String[] serO = getServiceInfo();
		String[] attr = { "act", "name", "value", "langid" };
		XMLTool.setImportExport(true);
		try {
			runInfoXml = new XMLTool(configXmlPath + "configure/data/SelectedBandAndorder.xml");
		} catch (Exception e) {
			log.info(e.toString());
		}
		String PEdit_path = "SelectedBandAndorder/module[@name=\"" + serO[0]
				+ "\"][@imsi=\"" + serO[1] + "\"]/order/item";
		return runInfoXml.quertyNodePropertiesValueByPath(
				PEdit_path, attr);
	}

	/**
	 * Returns the provider node's info1 to info4 attributes, or null when all four are blank.
	 */
	public List getProvider() {
		String[] serP = getServiceInfo();
		String[] attr = { "info1", "info2", "info3", "info4" };
		XMLTool.setImportExport(true);
		try {
			runInfoXml = new XMLTool(configXmlPath + "configure/data/SelectedBandAndorder.xml");
		} catch (Exception e) {
			log.info(e.toString());
		}

		String PEdit_path = "SelectedBandAndorder/module[@name=\"" + serP[0]
				+ "\"][@imsi=\"" + serP[1] + "\"]/provider";
		List listProviderE = runInfoXml.quertyNodePropertiesValueByPath(
				PEdit_path, attr);

		// Only the first provider node is checked. An empty result throws here.
		HashMap tmpMap = (HashMap) listProviderE.get(0);
		String s = "";
		String i1 = tmpMap.get("info1").toString();
		if (!"".equals(i1.trim()))
			s = "1";
		String i2 = tmpMap.get("info2").toString();
		if (!"".equals(i2.trim()))
			s = "1";
		String i3 = tmpMap.get("info3").toString();
		if (!"".equals(i3.trim()))
			s = "1";
		String i4 = tmpMap.get("info4").toString();
		if (!"".equals(i4.trim()))
			s = "1";

		// s is set to "1" as soon as any of the four values is non-blank after trimming.
		if ("".equals(s))
			return null;
		else
			return listProviderE;

	}

	/**
	 * Returns {device name, port value}, both looked up by the current server's port id. A lookup
	 * that finds nothing leaves its entry as "".
	 */
	public String[] getServiceInfo() {
		// Read outside the try, so MutiDeviceService.curServer must already be set.
		String port = MutiDeviceService.curServer.portIDStr;
		String Port = "";
		String nameValue = "";
		try {

			Map mv = mutiDeviceService.getAvilableDevicesPort();
			if (mv.get(port) != null)
				Port = mv.get(port).toString();
			Map devices = MutiDeviceService.getAvilableDevices();
			if (devices.get(port) != null)
				nameValue = devices.get(port).toString();
			// A failure in either map lookup is only logged, and whatever was found before it is
			// still returned.
			System.out.println("nameValue==" + nameValue);
		} catch (Exception e) {
			log.info("port name server null");
		}

		return new String[] { nameValue, Port };
	}

	/**
	 * Reads the type attribute of /SysConfig/support from SysCfg.xml. It is static, but relies on
	 * configXmlPath set by a constructor.
	 */
	public static String getsupport() {
		XMLTool supportXml = null;

		XMLTool.setImportExport(true);

		try {

			supportXml = new XMLTool(configXmlPath + "configure/data/SysCfg.xml");

		} catch (Exception e) {
			log.info(e.toString());
		}
		String PEdit_path = "/SysConfig/support";
		return supportXml.getNodePropertiesValue(PEdit_path, "type");

	}

	public static void main(String[] args) {
		NetCommService net = NetCommService.getInstance();
	}

	/**
	 * Builds the bands that match the current band code in three layers. First come the common
	 * WCDMA items, then the current device type's items, then the items of the SysCfg operator's
	 * module for its device. A non-empty later layer discards the earlier result and applies its
	 * own add and del entries.
	 */
	public List getBandByDevice() {

		bandByDeviceList.clear();

		XMLTool travelingCommXml = null;
		ChannelBean channelBean = null;
		HashMap map = new HashMap();
		String key = null;
		Map itemMap = null;

		try {
			log.info("start the method getBandByDevice from NetworkTypeChoice"); //$NON-NLS-1$
			String xpath = "rootNode/group[@name=\"common\"]/module[@name=\"WCDMA\"]/band/item";
			String[] attr = { "act", "name", "value", "langid" };

			String[] resultCur = null;
			String netMode = netCommService.getcurrentOrderAndBand();
			// resultCur[2] is the band field compared below. A string with fewer than three fields
			// throws, and the catch turns that into an empty list.
			resultCur = netMode.split(",");

			List list = comm.quertyNodePropertiesValueByPath(xpath, attr);

			for (int j = 0; j < list.size(); j++) {

				Map<String, Object> chmap = (Map) list.get(j);

				String act = chmap.get("act").toString();
				String name = chmap.get("name").toString();
				String value = chmap.get("value").toString();
				String langid = chmap.get("langid").toString();

				String tmp = value;

				// A value containing "0x" is compared through TextUtil.parseStr applied to the
				// text after "0x", while the bean keeps the raw value. Other values are compared
				// as written.
				if (tmp.indexOf("0x") > -1) {
					tmp = TextUtil.parseStr(tmp.substring(tmp.indexOf("0x") + 2, tmp.length()));

				}

				if (tmp.equals(resultCur[2])) {
					ChannelBean bean = new ChannelBean();
					bean.setAct(act);
					bean.setName(name);
					bean.setValue(value);
					bean.setLangid(langid);

					bandByDeviceList.add(bean);
				}

			}
			list.clear();
			device = MutiDeviceService.getCurrentDeviceType();
			xpath = "rootNode/group[@name=\"device\"]/module[@name=\"" + device + "\"]/band/item";
			list = comm.quertyNodePropertiesValueByPath(xpath, attr);
			// Only a non-empty device list replaces the common result. Otherwise the common
			// matches stand.
			if (list.size() > 0) {
				bandByDeviceList.clear();
				for (int j = 0; j < list.size(); j++) {

					Map<String, Object> chmap = (Map) list.get(j);

					String act = chmap.get("act").toString();
					String name = chmap.get("name").toString();
					String value = chmap.get("value").toString();
					String langid = chmap.get("langid").toString();

					String tmp = value;

					if (tmp.indexOf("0x") > -1) {
						tmp = TextUtil.parseStr(tmp.substring(tmp.indexOf("0x") + 2, tmp.length()));

					}

					if ("add".equals(act)) {
						if (tmp.equals(resultCur[2])) {
							ChannelBean bean = new ChannelBean();
							bean.setAct(act);
							bean.setName(name);
							bean.setValue(value);
							bean.setLangid(langid);

							// An add whose name is already present is skipped, so the first bean
							// with a given name wins within a layer.
							boolean boo = false;
							for (int i = 0; i < bandByDeviceList.size(); i++) {
								ChannelBean cb = (ChannelBean) bandByDeviceList
										.get(i);
								if (cb.getName().equals(name)) {
									boo = true;
									break;
								}
							}
							if (!boo) {
								bandByDeviceList.add(bean);
							}
						}
					} else if ("del".equals(act)) {

						// A del removes the first bean with that name. Since the list was just
						// cleared, it can only remove beans added earlier in this same layer.
						for (int i = 0; i < bandByDeviceList.size(); i++) {
							ChannelBean cb = (ChannelBean) bandByDeviceList
									.get(i);
							if (cb.getName().equals(name)) {
								bandByDeviceList.remove(cb);
								break;
							}
						}
					}

				}

			}

			list.clear();
			XMLTool.setImportExport(true);

			XMLTool sysCfg = new XMLTool(
					configXmlPath + "configure/data/SysCfg.xml");
			String operator = sysCfg.getNodePropertiesValue(
					"/SysConfig/customize", "operator");
			// The operator layer is skipped when the configured operator is "common", ignoring
			// case and surrounding spaces.
			if (!operator.toLowerCase().trim().equalsIgnoreCase("common")) {
				xpath = "rootNode/group[@name=\"customize\"]/module[@name=\""
						+ operator + "\"]";
				// The operator module's device attribute selects which operator and device band
				// items apply.
				String dev = comm.getNodePropertiesValue(xpath, "device");
				xpath = "rootNode/group[@name=\"customize\"]/module[@name=\""
						+ operator + "\"] [@device=\"" + dev + "\"]/band/item";
				list = comm.quertyNodePropertiesValueByPath(xpath, attr);
				if (list.size() > 0) {
					bandByDeviceList.clear();
					for (int j = 0; j < list.size(); j++) {

						Map<String, Object> chmap = (Map) list.get(j);

						String act = chmap.get("act").toString();
						String name = chmap.get("name").toString();
						String value = chmap.get("value").toString();
						String langid = chmap.get("langid").toString();

						String tmp = value;

						if (tmp.indexOf("0x") > -1) {
							tmp = TextUtil.parseStr(tmp.substring(
									tmp.indexOf("0x") + 2, tmp.length()));

						}

						if ("add".equals(act)) {
							if (tmp.equals(resultCur[2])) {
								ChannelBean bean = new ChannelBean();
								bean.setAct(act);
								bean.setName(name);
								bean.setValue(value);
								bean.setLangid(langid);

								boolean boo = false;
								for (int i = 0; i < bandByDeviceList.size(); i++) {
									ChannelBean cb = (ChannelBean) bandByDeviceList
											.get(i);
									if (cb.getName().equals(name)) {
										boo = true;
										break;
									}
								}
								if (!boo) {
									bandByDeviceList.add(bean);
								}
							}
						} else if ("del".equals(act)) {

							for (int i = 0; i < bandByDeviceList.size(); i++) {
								ChannelBean cb = (ChannelBean) bandByDeviceList
										.get(i);
								if (cb.getName().equals(name)) {
									bandByDeviceList.remove(cb);
									break;
								}
							}
						}

					}

				}
			}

		} catch (Exception e) {
			// Any exception returns a fresh empty list, while the static list keeps whatever was
			// built before the failure.
			log.info(e.toString());
			e.printStackTrace();
			return new ArrayList();
		}

		// Returns the shared static list, which the next call clears and refills.
		return bandByDeviceList;

	}

	public String getNetworkMode() {
		// Returns NetCommService's answer unchanged.
		return netCommService.getNetworkMode();
	}

	public Boolean setNetworkMode(int order) {
		// Passes the order straight to NetCommService and returns its Boolean unchanged.
		return netCommService.setNetworkMode(order);
	}

	/**
	 * Same three-layer build as getBandByDevice, but for order items. It converts "0x" values with
	 * TextUtil.stringFormat in base 16 and compares them with the order field instead of the band
	 * field.
	 */
	public List getOrderByDevice() {
		
		orderByDeviceList.clear();
		
		XMLTool travelingCommXml = null;
		ChannelBean channelBean = null;
		HashMap map = new HashMap();
		String key = null;
		Map itemMap = null;

		try {
			log.info("start the method getOrderByDevice from NetworkTypeChoice"); //$NON-NLS-1$
			String xpath = "rootNode/group[@name=\"common\"]/module[@name=\"WCDMA\"]/order/item";
			String[] attr = { "act", "name", "value", "langid" };

			String[] resultCur = null;
			String netMode = netCommService.getcurrentOrderAndBand();
			resultCur = netMode.split(",");

			List list = comm.quertyNodePropertiesValueByPath(xpath, attr);

			for (int j = 0; j < list.size(); j++) {

				Map<String, Object> chmap = (Map) list.get(j);

				String act = chmap.get("act").toString();
				String name = chmap.get("name").toString();
				String value = chmap.get("value").toString();
				String langid = chmap.get("langid").toString();

				String tmp = value;

				if (tmp.indexOf("0x") > -1) {
					tmp = TextUtil.stringFormat(tmp.substring(tmp.indexOf("0x")
							+ 2, tmp.length()), 16)
							+ "";

				}

				// When the first field is "2", the second field is used as the order; otherwise
				// the first field is. For example "2,1,..." compares with "1" and "13,..." with
				// "13".
				String Order = "";
				if ("2".equals(resultCur[0])) {
					Order = resultCur[1];
				} else {
					Order = resultCur[0];
				}

				if (tmp.equals(Order)) {

					ChannelBean bean = new ChannelBean();
					bean.setAct(act);
					bean.setName(name);
					bean.setValue(value);
					bean.setLangid(langid);

					orderByDeviceList.add(bean);

				}

			}

			list.clear();
			device = MutiDeviceService.getCurrentDeviceType();
			xpath = "rootNode/group[@name=\"device\"]/module[@name=\"" + device
					+ "\"]/order/item";
			list = comm.quertyNodePropertiesValueByPath(xpath, attr);
			if (list.size() > 0) {
				orderByDeviceList.clear();

				for (int j = 0; j < list.size(); j++) {

					Map<String, Object> chmap = (Map) list.get(j);

					String act = chmap.get("act").toString();
					String name = chmap.get("name").toString();
					String value = chmap.get("value").toString();
					String langid = chmap.get("langid").toString();

					String tmp = value;

					if (tmp.indexOf("0x") > -1) {
						tmp = TextUtil.stringFormat(tmp.substring(tmp
								.indexOf("0x") + 2, tmp.length()), 16)
								+ "";

					}

					String Order = "";
					if ("2".equals(resultCur[0])) {
						Order = resultCur[1];
					} else {
						Order = resultCur[0];
					}

					if ("add".equals(act)) {
						if (tmp.equals(Order)) {

							ChannelBean bean = new ChannelBean();
							bean.setAct(act);
							bean.setName(name);
							bean.setValue(value);
							bean.setLangid(langid);

							boolean boo = false;
							for (int i = 0; i < orderByDeviceList.size(); i++) {
								ChannelBean cb = (ChannelBean) orderByDeviceList
										.get(i);
								if (cb.getName().equals(name)) {
									boo = true;
									break;
								}
							}
							if (!boo) {
								orderByDeviceList.add(bean);
							}

						}
					} else if ("del".equals(act)) {

						for (int i = 0; i < orderByDeviceList.size(); i++) {
							ChannelBean cb = (ChannelBean) orderByDeviceList
									.get(i);
							if (cb.getName().equals(name)) {
								orderByDeviceList.remove(cb);
								break;
							}
						}
					}

				}
			}
			list.clear();

			XMLTool.setImportExport(true);

			XMLTool sysCfg = new XMLTool(
					configXmlPath + "configure/data/SysCfg.xml");
			String operator = sysCfg.getNodePropertiesValue(
					"/SysConfig/customize", "operator");
			if (!operator.toLowerCase().trim().equalsIgnoreCase("common")) {
				xpath = "rootNode/group[@name=\"customize\"]/module[@name=\""
						+ operator + "\"]";
				String dev = comm.getNodePropertiesValue(xpath, "device");
				xpath = "rootNode/group[@name=\"customize\"]/module[@name=\""
						+ operator + "\"] [@device=\"" + dev + "\"]/order/item";
				list = comm.quertyNodePropertiesValueByPath(xpath, attr);
				if (list.size() > 0) {
					orderByDeviceList.clear();

					for (int j = 0; j < list.size(); j++) {

						Map<String, Object> chmap = (Map) list.get(j);

						String act = chmap.get("act").toString();
						String name = chmap.get("name").toString();
						String value = chmap.get("value").toString();
						String langid = chmap.get("langid").toString();

						String tmp = value;

						if (tmp.indexOf("0x") > -1) {
							tmp = TextUtil.stringFormat(tmp.substring(tmp
									.indexOf("0x") + 2, tmp.length()), 16)
									+ "";

						}

						String Order = "";
						if ("2".equals(resultCur[0])) {
							Order = resultCur[1];
						} else {
							Order = resultCur[0];
						}

						if ("add".equals(act)) {
							if (tmp.equals(Order)) {

								ChannelBean bean = new ChannelBean();
								bean.setAct(act);
								bean.setName(name);
								bean.setValue(value);
								bean.setLangid(langid);

								boolean boo = false;
								for (int i = 0; i < orderByDeviceList.size(); i++) {
									ChannelBean cb = (ChannelBean) orderByDeviceList
											.get(i);
									if (cb.getName().equals(name)) {
										boo = true;
										break;
									}
								}
								if (!boo) {
									orderByDeviceList.add(bean);
								}

							}
						} else if ("del".equals(act)) {

							for (int i = 0; i < orderByDeviceList.size(); i++) {
								ChannelBean cb = (ChannelBean) orderByDeviceList
										.get(i);
								if (cb.getName().equals(name)) {
									orderByDeviceList.remove(cb);
									break;
								}
							}
						}

					}
				}

			}

		} catch (Exception e) {
			log.info(e.toString());
			e.printStackTrace();
			return new ArrayList();
		}

		return orderByDeviceList;

	}

	/**
	 * Static, so all instances share these results; each is cleared at the start of its method's
	 * next call.
	 */
	static List bandByDeviceList = new ArrayList();
	static List orderByDeviceList = new ArrayList();
	static List NetworkAndRegistrationList = new ArrayList();

	/**
	 * Returns the name and value attributes of the common WCDMA visible items.
	 */
	public List getNetworkAndRegistrationList() {
		if (NetworkAndRegistrationList != null) {
			// Clearing empties the list handed out by the previous call, because the field still
			// refers to it.
			NetworkAndRegistrationList.clear();
		}

		try {
			String xpath = "rootNode/group[@name=\"common\"]/module[@name=\"WCDMA\"]/visible/item";
			String[] attr = { "name", "value" };

			// The field is then pointed at the list the query returns, so each call hands out a
			// new list object.
			NetworkAndRegistrationList = comm.quertyNodePropertiesValueByPath(
					xpath, attr);

		} catch (Exception e) {
			log.info(e.toString());
			e.printStackTrace();
			return new ArrayList();
		}

		return NetworkAndRegistrationList;

	}
}
