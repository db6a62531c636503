package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.interfaces.netService.AbstractNetCommService;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.gui.ui.AppFrame;
import java.util.HashMap;

/**
 * Sends AT commands through the current device's CommServer. It stores the parsed SIM, SMS and
 * phonebook figures in PublicConfig and the AppFrame diagnosis map.
 */
public class NetCommService extends AbstractNetCommService{
	LanguageBean lb;

	private static LogATConfig log = Log.getATLog(NetCommService.class);

	/**
	 * 刷新SIM卡短信存储容量信息
	 */
	public HashMap refreshDoctorByAddDeleteSimInfo(
			HashMap diagnosisInfoManageMap) throws Exception {
		// The language bean is fetched on every call, so the unknown text follows the current
		// language.
		lb = CustomizeInit.getLanguageBean();
		OutgoingMessage om = new OutgoingMessage();
		String receiveContext = null;
		String unKnow = lb.getUnknown();
		HashMap sendMap = new HashMap();
		CommServer server=null;
		String sendAT = "";
		String displayAT = "";
		String[] parm = null;

		String[] contents = { "+CME ERROR: 11", "sim pin required", "puk",
				"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			// With no server, the method returns null. If the lookup throws, it instead returns a
			// map whose "simInfoCount" is the unknown text. Callers must handle both cases.
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				unKnow = lb.getUnknown();
				PublicConfig.shortMessageMaxCount = unKnow;
				PublicConfig.shortMessageCount = unKnow;
				log.info("*********************************refreshDoctorByAddDeleteSimInfo************server==null***************************************");
				return null;
			}

		} catch (Exception e) {
			unKnow = lb.getUnknown();
			sendMap.put("simInfoCount", unKnow);
			PublicConfig.shortMessageMaxCount = unKnow;
			PublicConfig.shortMessageCount = unKnow;
			return sendMap;
		}

		try {
			// Without an SMS or phonebook module, the method returns an empty map and leaves the
			// PublicConfig counters untouched.
			if (!PublicConfig.haveSmsOrPBModule) {
				return sendMap;
			}
			sendAT = "AT+CPMS=\"SM\"\r";
			displayAT = sendAT.replace("\r", "");
			om.setContent(sendAT);
			IncomingMessage resultSim = server.send(om, 30);
			if (null == resultSim) {
				sendMap.put("simInfoCount", unKnow);
				PublicConfig.shortMessageMaxCount = unKnow;
				PublicConfig.shortMessageCount = unKnow;
				log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure:"
						+ " AT delay " + displayAT + " Object return is null");
				return sendMap;
			}
			receiveContext = resultSim.getContent();

			String replaceStr[] = { "\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:", "OK" };
			String desStr[] = { "", "", "", "", "" };
			receiveContext = TextUtil.replaceStr(TextUtil.getBetweenString(
					receiveContext, "+CPMS:"), replaceStr, desStr);
			String strFilter[] = {"sim pin required","sim pin required",
					"AT+CPMS=\"SM\": sim puk required", "AT+CPMS=\"SM\": sim puk required", "AT+CPMS:COMMAND NOT SUPPORT",
					"AT+CPMS=\"SM\":at return error","AT+CPMS=\"SM\":SIM failure", "AT+CPMS=\"SM\":SIM failure"};
			// This code treats an empty map as "no known error text matched". Otherwise the key
			// "receiveContext" holds the text to display in place of the counts.
			HashMap filterMap = getFilterStr(strFilter, receiveContext, contents, lb);
			if(filterMap.isEmpty()) {
				// After stripping, a reply such as 5,50,5,50,5,50 gives parm[0] = used (5) and
				// parm[1] = total (50), which is shown as "5/50". With fewer than two fields, the
				// array access throws and the catch below leaves sendMap without a count.
				parm = TextUtil.split(receiveContext, ",");
				sendMap.put("simInfoCount", parm[0] + "/" + parm[1]);
				PublicConfig.smsNumber= parm[0];
				PublicConfig.shortMessageCount=parm[0];
				PublicConfig.shortMessageMaxCount= parm[1];
			} else {
				sendMap.put("simInfoCount", filterMap.get("receiveContext"));
			}
		} catch (Exception e) {
			log.info("refreshDoctorByAddDeleteTelHome error: " + e.toString());
		}
		return sendMap;
	}
	
	
	/**
	 * 查询sim卡的电话本号码长度和姓名长度（AT+CPBR=? 或 AT^CPBR=?），保存到全局变量PublicConfig中
	 */
	public void querySimTelLengthByAT() {
		String at;
		String displayAT;
		IncomingMessage result=null;
		try {
			CommServer server=null;
			
			server = MutiDeviceService.getCurrentServer();
			
			// WCDMA products are queried with the standard +CPBR form. All other net types use
			// ^CPBR.
			if (DeviceService.getInstance().getProductNetType().equals("WCDMA")) {
				at = "AT+CPBR=?" + "\r";
				displayAT = "AT+CPBR=?";
			} else {
				at = "AT^CPBR=?" + "\r";
				displayAT = "AT^CPBR=?";
			}
			
			OutgoingMessage om = new OutgoingMessage();
			om.setContent(at);
			result = server.send(om, 30);
			if (null == result) {
				log.fatal("query sim telephone length  failure: " + displayAT
						+ " Object return is null");
				return;
			}
			String detailes = result.getContent();
			detailes = TextUtil.replaceStr(detailes, "\n", "");
			detailes = TextUtil.replaceStr(detailes, "\r", "");
			// A reply containing ERROR leaves simTelMaxLength and simNameMaxLength at their
			// previous values.
			if(null!=detailes&&TextUtil.checkContainStr(detailes, "ERROR"))
			{
				log.info("querySimTelLengthByAT"+" failure: "+detailes.toString());
				Tools.logToControl("err","querySimTelLengthByAT"+" failure: "+detailes.toString());
				return ;
			}
			else
			{			
			// Index 0 is the text before the first comma and is never read, so any prefix left in
			// it does not matter. Index 1 is taken as the number length and index 2 as the name
			// length. With fewer than three fields, the access throws, is logged by the catch, and
			// the old values are kept.
			String[] detailesOne = TextUtil.replaceStr(TextUtil.replaceStr(TextUtil.replaceStr(detailes,
					"AT^CPBR:", ""), "^CPBR:", ""), "ok", "").split(",");
			PublicConfig.simTelMaxLength= Tools.checkNull(detailesOne[1]);
			PublicConfig.simNameMaxLength= Tools.checkNull(detailesOne[2]);
			}
		} catch (Exception e) {
			log.cus_error(e,"querySimTelLengthByAT"+" error:"+e.getMessage());
		}
	}
	
	
	
	/**
	 * 查询电话本总容量：先发送 AT+CPBS="SM"，再发送 AT+CPBS?，
	 * 根据返回结果判断电话本是否已满
	 */
	public void getSimTelTotalbyAT() {
		OutgoingMessage om = new OutgoingMessage();
		 String sendAT = null;
		 String displayAT = null;
		lb = CustomizeInit.getLanguageBean();		
		IncomingMessage result = null;
		HashMap sendMap=new HashMap();
		String receiveContext="";
		String replaceStr[] = { "\n", "\r", "AT+CPBS?", "+CPBS:", "OK" };
		String desStr[] = { "", "", "", "", "" };
		String[] contents = { "+CME ERROR: 11", "sim pin required", "puk",
				"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13","+CME ERROR: SIM busy"
				,"+CME ERROR: 14"
				, "AT+CPBS?: sim puk required"
				, "AT+CPBS?:COMMAND NOT SUPPORT", "AT+CPBS?:at return error"
				, "AT+CPBS?:SIM failure", "+CME ERROR: SIM busy"};  
		
		String[] detailesOne;
		CommServer server=null;
		try {
			server = MutiDeviceService.getCurrentServer();

			// The SIM is selected as the phonebook store first, so that the AT+CPBS? that follows
			// reports SIM counts. If that selection fails, the query is never sent.
			sendAT = "AT+CPBS=\"SM\""+"\r";
			displayAT = "AT+CPBS=\"SM\"";
			om.setContent(sendAT);
			result = server.send(om, 30);
			if (null == result) {
				log.fatal(" function[getSimTelTotalbyAT]  failure:"
						+ displayAT + " Object return is null");
				return;
			}
			String detailes = result.getContent();
			if (TextUtil.checkContainStr(detailes, "ERROR")) {
				log.fatal(" function[getSimTelTotalbyAT]  failure: " +
						" AT ERROR " + displayAT );
				return ;
			}

			//查询电话本总容量(AT+CPBS?)			
			sendAT = "AT+CPBS?" + "\r";
			displayAT = "AT+CPBS?";
			om.setContent(sendAT);
			result = server.send(om, 30);
			if (null == result) {
				log.fatal(" function[getSimTelTotalbyAT]  failure:"
						+ displayAT + " Object return is null");
				return;
			}
			receiveContext = TextUtil.replaceStr(TextUtil.getBetweenString(
					result.getContent(), "+CPBS:"), replaceStr, desStr);

			   String strFilter[] = null;
			   sendMap = getFilterStr(strFilter, receiveContext, contents, lb);
				if(sendMap.isEmpty()) {
					// After the prefix and OK are stripped, a reply such as "SM",12,250 splits
					// into index 1 = used (12) and index 2 = maximum (250). Index 0 still carries
					// the storage name and is not read.
					detailesOne = TextUtil.split(receiveContext, ",");
					PublicConfig.userAccessSize=Tools.checkNull(detailesOne[1]);
					PublicConfig.accessMaxSize=Tools.checkNull(detailesOne[2]);
					
					// The phonebook counts as full only when the used count is nonzero and has
					// reached the maximum. For example, "250" used of "250" shows full, while "0"
					// of "0" shows not full. A non-numeric value makes Integer.valueOf throw,
					// which the catch below absorbs, so showPbFull is then never called.
					if ((Integer.valueOf(PublicConfig.userAccessSize) != 0)
							&& Integer.valueOf(PublicConfig.userAccessSize) >= Integer
									.valueOf(PublicConfig.accessMaxSize)) {
						AppFrame.getInstance().showPbFull(true);
						
					} else {
						AppFrame.getInstance().showPbFull(false);
					}
				}
		} catch (Exception e) {
			log.cus_error(e,e.getMessage());
			
		}
	}
	
	/**
	 * 刷新SIM卡及设备的诊断信息（短信容量、IMSI、SN、电话本容量、MSISDN）
	 */
	public synchronized void checkRefreshSimAndDeviceInfo(){
		lb = CustomizeInit.getLanguageBean();
		// This one message object is reused for every command, and its content is replaced before
		// each send.
		OutgoingMessage om = new OutgoingMessage();
		String receiveContext = null;
		String unKnow = lb.getUnknown();
		HashMap sendMap = new HashMap();
		HashMap filterMap = null;
		CommServer server=null;
		String sendAT = "";
		String displayAT = "";
		String[] parm = null;
		String replaceStr[] = null;
		String desStr[] = null;
		String msisdn = "";

		String[] contents = { "+CME ERROR: 11", "sim pin required", "puk",
				"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.info("*********************************checkRefreshSimAndDeviceInfo************server==null***************************************");
			} 
		} catch (Exception e) {
			return ;
		}

		try {
			// Nothing is refreshed unless the SIM lock state equals notSimLock.
			if(!PublicConfig.notSimLock.equals(PublicConfig.simLockState)){
				return ;
			}
			
			if (PublicConfig.haveSmsOrPBModule) {
				sendAT = "AT+CPMS=\"SM\"\r";
				displayAT = "AT+CPMS=\"SM\"";
				om.setContent(sendAT);
				IncomingMessage resultSim = server.send(om, 30);
				if (null == resultSim) {
					sendMap.put("simInfoCount", unKnow);
					log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure:"
							+ " AT delay " + displayAT + " Object return is null");
				} else {
					receiveContext = resultSim.getContent();
					replaceStr = new String[] { "\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:",
							"OK" };
					desStr = new String[] { "", "", "", "", "" };
					receiveContext = TextUtil.replaceStr(TextUtil.getBetweenString(
							receiveContext, "+CPMS:"), replaceStr, desStr);			
					String strFilter[] = { "sim pin required","sim pin required",
							"AT+CPMS=\"SM\": sim puk required", "AT+CPMS=\"SM\": sim puk required", "AT+CPMS:COMMAND NOT SUPPORT",
							"AT+CPMS=\"SM\":at return error","AT+CPMS=\"SM\":SIM failure", "AT+CPMS=\"SM\":SIM failure" };	
					filterMap = getFilterStr(strFilter, receiveContext, contents, lb);
					if(filterMap.isEmpty()) {
						parm = TextUtil.split(receiveContext, ",");
						if (!Tools.isDigit(parm[0])
								|| !Tools.isDigit(parm[1])) {
							sendMap.put("simInfoCount", unKnow);
							PublicConfig.smsNumber = "";
						} else {
							sendMap.put("simInfoCount", parm[0] + "/" + parm[1]);
							// A zero SMS total sets IS_SHOW_SIM_CDMA to "0". A total made only of
							// digits sets it to "1".
							if (parm[1].equals("0")) {
								PublicConfig.IS_SHOW_SIM_CDMA = "0";
							} else {
								if (parm[1].matches("^[0-9]*[0-9][0-9]*$")) {
									sendMap.put("simInfoCount", parm[0] + "/"
											+ parm[1]);
									PublicConfig.IS_SHOW_SIM_CDMA = "1";
								}
							}
							PublicConfig.smsNumber = parm[0];
						}
					} else {
						sendMap.put("simInfoCount", filterMap.get("receiveContext"));
					}
					
				}
				// Every diagnosis key is written even when its query failed, carrying the unknown
				// text or the filtered error text instead.
				AppFrame.diagnosisInfoManageMap.put("simInfoCount", Tools
						.checkNull(sendMap.get("simInfoCount")));
		      }	
			
		    
			sendAT = "AT+CIMI" + "\r";
			displayAT = "AT+CIMI";
			om.setContent(sendAT);
			IncomingMessage resultIMSI = server.send(om, 30);
			if (null == resultIMSI) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure: " + " AT delay "
						+ displayAT + " Object return is null");
				sendMap.put("IMSI", unKnow);
			}else {
				String receive = resultIMSI.getContent();
				if (receive.indexOf("ERROR") > 0) {
					receive = lb.getUnknown();
					sendMap.put("IMSI", receive);
				}
				if (receive.indexOf("OK") > 0) {
					receive = TextUtil.rLeft1(receive, "OK");
					Tools.logToControl(
							"err",
							"receiveContext=============refreshDoctorByPinPUkSimInfo=============AT+CIMI============="
									+ receive);
					String replaceStrIMSI[] = { "\n", "\r", "AT+CIMI", "+CIMI:",
							"OK", "\"" };
					String desStrIMSI[] = { "", "", "", "", "", "" };
					receive = TextUtil.replaceStr(receive, replaceStrIMSI, desStrIMSI);
					sendMap.put("IMSI", receive);
				}
			}	
			AppFrame.diagnosisInfoManageMap.put("IMSI", Tools
					.checkNull(sendMap.get("IMSI")));
			
			// 查询SN序列号
			sendAT = "AT^SN" + "\r";
			displayAT = "AT^SN";
			om.setContent(sendAT);
			IncomingMessage resultSN = server.send(om, 30);
			if (null == resultSN) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure: "
						+ " AT delay " + displayAT + " Object return is null");
				sendMap.put("SN", unKnow);
			} else {
				receiveContext = TextUtil.getBetweenString(resultSN.getContent(),
						"^SN:");
				Tools.logToControl(
						"err",
						"receiveContext=============refreshDoctorByPinPUkSimInfo=========AT^SN================="
								+ receiveContext);
				replaceStr = new String[] { "\n", "\r", "AT^SN", "^SN:",
						"OK", "\"" };

				desStr = new String[] { "", "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, replaceStr,
						desStr);
				String strFilter[] = { "sim pin required","sim pin required",
						"AT^SN: sim puk required", "AT^SN: sim puk required",
						"AT^SN:COMMAND NOT SUPPORT", "AT^SN:at return error",
						"AT^SN:SIM failure", "AT^SN:SIM failure" };

				filterMap = getFilterStr(strFilter, receiveContext, contents, lb);
				if(filterMap.isEmpty()) {
					sendMap.put("SN", receiveContext);
				} else {
					sendMap.put("SN", filterMap.get("receiveContext"));
				}
			}
			AppFrame.diagnosisInfoManageMap.put("SN", Tools.checkNull(sendMap.get("SN")));

			//查询sim卡电话本容量
			if(PublicConfig.haveSmsOrPBModule){
			sendAT = "AT+CPBS=\"SM\""+"\r";
			displayAT = "AT+CPBS=\"SM\""+"\r";
			om.setContent(sendAT);
			IncomingMessage result = server.send(om, 30);
			if (null == result) {
				log.fatal(" function[checkRefreshSimAndDeviceInfo]  failure: " +
						" AT delay " + displayAT + " Object return is null");
				sendMap.put("simManCount", unKnow);				

			}else if(TextUtil.checkContainStr(result.getContent(), "ERROR")) {
				log.fatal(" function[checkRefreshSimAndDeviceInfo]  failure: " +
						" AT ERROR " + displayAT );
				sendMap.put("simManCount", unKnow);				
			}	else {
				sendAT = "AT+CPBS?" + "\r";
				displayAT = "AT+CPBS?";
				om.setContent(sendAT);
				result = server.send(om, 30);
				if (null == result) {
					log.fatal(" function[checkRefreshSimAndDeviceInfo]  failure: " +
							" AT delay " + displayAT + " Object return is null");
					sendMap.put("simManCount", unKnow);		
				} else {
			        receiveContext = TextUtil.getBetweenString(result.getContent(),
							"+CPBS:");
					Tools.logToControl("err","receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CPBS?==============="+receiveContext);
					replaceStr = new String[] { "\n", "\r", "AT+CPBS?", "+CPBS:",
							"OK" };
					desStr = new String[] { "", "", "", "", "" };
					receiveContext = TextUtil.replaceStr(receiveContext, replaceStr,
							desStr);
					// 在此处判断pin码，puk码，SIM卡不可用等原因
					if(TextUtil.checkContainStr(receiveContext, new String[]{"+CME ERROR: SIM busy", "+CMS ERROR: 500", "+CME ERROR: 12", "SIM PUK required"})){
						// This flag is only ever set to "true" here, never cleared. Its matches
						// are tested before the error filter is applied.
						PublicConfig.doctureRefresh="true";
					}
					String strFilter[] = { "sim pin required","sim pin required",
							"AT+CPBS?: sim puk required", "AT+CPBS?: sim puk required", "AT+CPBS?:COMMAND NOT SUPPORT",
							"AT+CPBS?:at return error","AT+CPBS?:SIM failure", "AT+CPBS?:SIM failure" };
					//获取错误信息或检测存储容量
					filterMap = getFilterStr(strFilter, receiveContext, contents, lb);

					if(filterMap.isEmpty()) {
						parm = TextUtil.split(receiveContext, ",");
						if (!Tools.isDigit(parm[1])
								|| !Tools.isDigit(parm[2])) {
							sendMap.put("simManCount", unKnow);		
							PublicConfig.userAccessSize = "";
							PublicConfig.accessMaxSize = "";
						} else {
							sendMap.put("simManCount", parm[1] + "/" + parm[2]);
							// The phonebook maximum sets IS_SHOW_SIM_CDMA after the SMS block at
							// line 294 has set it, so when both blocks run, the phonebook result
							// is the one that stays.
							if (parm[2].equals("0")) {
								PublicConfig.IS_SHOW_SIM_CDMA = "0";
							} else {
								if (parm[1].matches("^[0-9]*[0-9][0-9]*$")) {
									sendMap.put("simManCount", parm[1] + "/"+ parm[2]);		
									PublicConfig.IS_SHOW_SIM_CDMA = "1";
								}
							}
							PublicConfig.userAccessSize=Tools.checkNull(parm[1]);
							PublicConfig.accessMaxSize=Tools.checkNull(parm[2]);						
						}
					} else {
						sendMap.put("simManCount", filterMap.get("receiveContext"));		
					}

				}
			}
			AppFrame.diagnosisInfoManageMap.put("simManCount", Tools
					.checkNull(sendMap.get("simManCount")));
		    }
			
			// MSISDN is queried only when showMSISDN is "1". Otherwise the diagnosis map keeps any
			// earlier "msisdn" entry.
			if(PublicConfig.showMSISDN.equals("1")){
				msisdn = getMSISDN(server);
				AppFrame.diagnosisInfoManageMap.put("msisdn", Tools.checkNull(msisdn));
			}
			
			checkfreshDevice(server);
			
			// Line 262 has already returned unless simLockState equals notSimLock, so this second
			// checkfreshDevice call runs only when requestSimLock and notSimLock hold equal
			// values.
			if(PublicConfig.requestSimLock.equals(PublicConfig.simLockState)){
				checkfreshDevice(server);
			}
			
		} catch (Exception e) {
			log.info("checkRefreshSimInfo error: " + e.toString());
		}
	}

}
