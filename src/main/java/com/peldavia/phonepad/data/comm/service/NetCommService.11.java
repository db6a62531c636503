package com.peldavia.phonepad.data.comm.service;
import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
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
 * Collects modem diagnostics with AT commands and publishes them to
 * AppFrame.diagnosisInfoManageMap under fixed keys such as "firmwareVer", "IMEI" and "DEVTYPE".
 */
public class NetCommService extends AbstractNetCommService{
	
	private static LogATConfig log = Log.getATLog(NetCommService.class);
	LanguageBean lb;
	 
	DeviceService dev;
	
	
	
	//通过发送AT指令刷新设备的诊断信息
	private void checkfreshDevice(CommServer as) {
		// Commands run one after another on the same server. Each reply is cleaned, screened for
		// error messages, and stored under its key in resultMap and in the display map.
		String diagnosisOkRegex = "";
		String diagnosisErrorRegex = "";
		CustomizeInit ci = CustomizeInit.getCustomizeInit();
		// The language bean is read again on each refresh, and its unknown text is the fallback
		// value for every failed query.
		lb = ci.getLanguageBean();
		String[] diagnosisOkRegexStr = null;
		String[] diagnosisErrorRegexStr = null;
		// One OutgoingMessage is reused for every command. setContent must come before each send,
		// and it replaces the previous command.
		OutgoingMessage op = new OutgoingMessage();
		IncomingMessage ib = null;
		IncomingMessage ibt = null;
		String context = null;
		String unknownInfo=lb.getUnknown();
		
		HashMap resultMap = new HashMap();
		HashMap<String, String> errorMap = new HashMap<String, String>();
		HashMap<String, String> correctMap = null;
		// These error markers are passed to getFilterStr together with each command's own message
		// array. Every such array has eight entries, the same length as this list. An empty map
		// from getFilterStr means the reply is used as data.
		String[] returnErrorMsg = {"+CME ERROR: 11","sim pin required","puk","+CME ERROR: 12","COMMAND NOT SUPPORT","error","SIM failure","+cme error: 13"};
		String[] sReturnCorrect = null;
		String returnInfoStr = null;
		String MEID="";
		try {
			// 获取固件版本(FirmwareVer)
	    		String versionAT = "AT+CGMR\r";
			String  daily="AT+CGMR";
			op.setContent(versionAT);
			// Each command is sent with a timeout of 30, and a null reply is recorded as the
			// unknown text.
			ib = as.send(op, 30);
			if (ib == null) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + daily
							+ " Object return is null");
				resultMap.put("firmwareVer", unknownInfo);
				AppFrame.diagnosisInfoManageMap.put("firmwareVer", unknownInfo);
			}else {
					returnInfoStr = ib.getContent();
					returnInfoStr = TextUtil.rLeft2(returnInfoStr, "OK");
					Tools.logToControl("err","receiveContext"+"=============refreshDoctorByPinPUkSimInfo===========AT+CGMR==============="+returnInfoStr);
					returnInfoStr= TextUtil.replaceStr(returnInfoStr,new String[] { "\n", "\r", "AT+CGMR", "+CGMR:", "OK", "\"" },new String[] { "", "", "", "", "", "" });
					sReturnCorrect = new String[] {
							"sim pin required",
							"sim pin required",
							"AT+CGMR: sim puk required",
							"AT+CPMS=\"SM\": sim puk required",
							"AT+CGMR:COMMAND NOT SUPPORT",
							"AT+CGMR: at return error",
							"AT+CPMS=\"SM\":SIM failure",
							"AT+CPMS=\"SM\":SIM failure" };
					correctMap = getFilterStr(sReturnCorrect,
							returnInfoStr, returnErrorMsg, lb);
					if (correctMap.isEmpty()) {
						if (!Tools.isEmpty(returnInfoStr)) {
							// Only the firmware step maps an empty cleaned reply to the unknown
							// text. The other steps store an empty reply as it is.
							resultMap.put("firmwareVer", returnInfoStr.toUpperCase());
						} else {
							resultMap.put("firmwareVer", unknownInfo);
						}
					} else {
						resultMap.put("firmwareVer", correctMap
								.get("receiveContext"));
						// On a filtered error, resultMap keeps the filtered text but the display
						// map gets the unknown text. This is because the put after this block
						// reads returnInfoStr rather than resultMap.
						returnInfoStr=unknownInfo;
					}
				}
				// This overwrites the unknown value put in the null branch. There, returnInfoStr
				// is still null, so changeNullToUnknown supplies the value.
				AppFrame.diagnosisInfoManageMap.put("firmwareVer", Tools.changeNullToUnknown(returnInfoStr));// 固件版本FirmwareVer：
				
				// 获取硬件版本(HardVersion)
				String versionAT2 = "AT^HWVER\r";
						diagnosisOkRegex = "";
						diagnosisErrorRegex = "";
						diagnosisOkRegexStr = null;
						diagnosisErrorRegexStr = null;
						daily = "AT^HWVER";
						op.setContent(versionAT2);
						ibt = as.send(op, 30);
						if (ibt == null) {
							log
									.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
											+ daily + " Object return is null");
							resultMap.put("hardwareVer", unknownInfo);
						} else {
							// Unlike the other steps, the hardware version is cut out after
							// "^HWVER:" before the stripping.
							returnInfoStr = TextUtil.getBetweenString(ibt.getContent(), "^HWVER:");
							Tools.logToControl("err", "receiveContext"
										+ "=============refreshDoctorByPinPUkSimInfo===========AT^HWVER=============="
										+ returnInfoStr);
							returnInfoStr = TextUtil.replaceStr(returnInfoStr,
										new String[] { "\n", "\r", "AT^HWVER",
												"^HWVER:", "OK", "\"" },
										new String[] { "", "", "", "", "", "" });
							sReturnCorrect = new String[] {
									"sim pin required",
									"sim pin required",
									"AT^HWVER: sim puk required",
									"AT+CPMS=\"SM\": sim puk required",
									"AT^HWVER:COMMAND NOT SUPPORT",
									"AT^HWVER at return error",
									"AT+CPMS=\"SM\":SIM failure",
									"AT+CPMS=\"SM\":SIM failure" };
							correctMap = getFilterStr(sReturnCorrect,
										returnInfoStr, returnErrorMsg, lb);
								if (correctMap.isEmpty()) {
									resultMap.put("hardwareVer", returnInfoStr
												.toUpperCase());
								} else {
									resultMap.put("hardwareVer", correctMap
												.get("receiveContext"));
								}
							}
					AppFrame.diagnosisInfoManageMap.put("hardwareVer",
							Tools.checkNull(resultMap.get("hardwareVer")));// 硬件版本HardVersion：
					
	
					// 获取设备类型(DeviceType)
					String typeAT = "AT+CGMM\r";
					diagnosisOkRegex = ""; 
					diagnosisErrorRegex = "";
					diagnosisOkRegexStr = null;
					diagnosisErrorRegexStr = null;
					daily = "AT+CGMM";
					log.error("8888888888888888888888888888888888888888");
					op.setContent(typeAT);
					 ib = as.send(op, 30);
					if (ib == null) {
						log
								.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
										+ daily + " Object return is null");
						resultMap.put("DEVTYPE", unknownInfo);
					} else {
						returnInfoStr = ib.getContent();
						returnInfoStr = TextUtil.rLeft1(returnInfoStr, "OK");
						Tools.logToControl("err", "receiveContext"
								+ "=============refreshDoctorByPinPUkSimInfo===========AT+CGMM=============="
								+ returnInfoStr);
						returnInfoStr = TextUtil.replaceStr(returnInfoStr,
								new String[] { "\n", "\r", "AT+CGMM",
										"+CGMM:", "OK", "\"" }, new String[] { "", "", "",
										"", "", "" });
						sReturnCorrect = new String[] {
								"sim pin required",
								"sim pin required",
								"AT+CGMM: sim puk required",
								"AT+CPMS=\"SM\": sim puk required",
								"AT+CGMM:COMMAND NOT SUPPORT",
								"AT+CGMM:at return error",
								"AT+CPMS=\"SM\":SIM failure",
								"AT+CPMS=\"SM\":SIM failure" };
						
						
						correctMap = getFilterStr(sReturnCorrect,
								returnInfoStr, returnErrorMsg, lb);
						if (correctMap.isEmpty()) {
							resultMap.put("DEVTYPE", returnInfoStr.toUpperCase());
							// deviceType is updated only when the model reply passes the filter.
							PublicConfig.deviceType=returnInfoStr.toUpperCase();
						} else {
							resultMap.put("DEVTYPE", correctMap
									.get("receiveContext"));
						}
						log.error("8888888888888888888888888888888888888888");
					   }
					AppFrame.diagnosisInfoManageMap.put("DEVTYPE",
							resultMap.get("DEVTYPE"));// 设备类型DeviceType：
					
	
					// 获取IMEI(IMEI)
					String iMEI = "AT+CGSN\r";
					diagnosisOkRegex = "";
					diagnosisErrorRegex = "";
					diagnosisOkRegexStr = null;
					diagnosisErrorRegexStr = null;
					daily = "AT+CGSN";
					op.setContent(iMEI);
					ib = as.send(op, 30);
					if (ib == null) {
						log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
										+ daily + " Object return is null");
						resultMap.put("IMEI", unknownInfo);
					} else {
						returnInfoStr = ib.getContent();
						returnInfoStr = TextUtil.rLeft1(returnInfoStr, "OK");
						Tools.logToControl("err", "receiveContext"
								+ "=============refreshDoctorByPinPUkSimInfo===========AT+CGSN=============="
								+ returnInfoStr);
						returnInfoStr = TextUtil.replaceStr(returnInfoStr,
								new String[] { "\n", "\r", "AT+CGSN",
										"+CGSN:", "OK" }, new String[] { "", "",
										"", "", "" });
						sReturnCorrect = new String[] {
								"sim pin required",
								"sim pin required",
								"AT+CGSN: sim puk required",
								"AT+CPMS=\"SM\": sim puk required",
								"AT+CGSN:COMMAND NOT SUPPORT",
								"AT+CGSN: at return error",
								"AT+CPMS=\"SM\":SIM failure",
								"AT+CPMS=\"SM\":SIM failure" };
						correctMap = getFilterStr(sReturnCorrect,
								returnInfoStr, returnErrorMsg, lb);
						if (correctMap.isEmpty()) {
							// The IMEI is stored without uppercasing, and double quotes are not in
							// this step's strip list.
							resultMap.put("IMEI", returnInfoStr);
						} else {
							resultMap.put("IMEI", correctMap.get("receiveContext"));
						}
					}
					AppFrame.diagnosisInfoManageMap.put("IMEI", resultMap.get("IMEI"));// IMEI：

					/*
					 * 通过AT+CIMI获取IMSI
					 */
					diagnosisOkRegex = "";
					diagnosisErrorRegex = "";
					diagnosisOkRegexStr = null;
					diagnosisErrorRegexStr = null;
					String iMSI = "AT+CIMI\r";
					daily = "AT+CIMI";
					op.setContent(iMSI);
					ib = as.send(op, 30);
					if (ib == null) {
						log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
										+ daily + " Object return is null");
						resultMap.put("IMSI", unknownInfo);
					} else {
						returnInfoStr = ib.getContent();
						// When ERROR is found, returnInfoStr is replaced before the OK test below,
						// so that test then looks at the unknown text and not at the reply. A
						// reply with neither marker leaves IMSI out of resultMap and leaves
						// imsiString unchanged.
						if(returnInfoStr.indexOf("ERROR")>0){
							returnInfoStr=lb.getUnknown();
							resultMap.put("IMSI", returnInfoStr);
							ConfigInterface.imsiString=returnInfoStr;
						}
					    if(returnInfoStr.indexOf("OK")>0){
							returnInfoStr = TextUtil.rLeft1(returnInfoStr, "OK");
							Tools.logToControl("err", "receiveContext"
									+ "=============refreshDoctorByPinPUkSimInfo=============AT+CIMI============="
									+ returnInfoStr);
							returnInfoStr = TextUtil.replaceStr(returnInfoStr,
									new String[] { "\n", "\r", "AT+CIMI", "+CIMI:", "OK", "\"" }, new String[] { "", "", "", "", "", "" });
							resultMap.put("IMSI", returnInfoStr);
							ConfigInterface.imsiString=returnInfoStr;
						}
					}
					AppFrame.diagnosisInfoManageMap.put("IMSI", Tools.checkNull(resultMap.get("IMSI")));// IMSI：

					

					// 获取通道号（Port）
					resultMap.put("port", DiagnosisService.getInstance().getPort());
					// 设置通道号（Port）
					AppFrame.diagnosisInfoManageMap.put("port", resultMap.get("port"));
					
			// The queries below run only when the product net type is "CDMA".
			if("CDMA".equals(this.dev.getProductNetType())){
				/*
				 * 获得设备短信的总条数&最大量
				 */
				diagnosisOkRegex = "";
				diagnosisErrorRegex = "";
				diagnosisOkRegexStr = null;
				diagnosisErrorRegexStr = null;
				String sMSbyCDMA = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";
				daily = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
				op.setContent(sMSbyCDMA);
				ib = as.send(op, 30);
				if (ib == null) {
					resultMap.put("deviceSmsCount", unknownInfo);
					log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: AT delay " + daily + " Object return is null");
				} else {
					returnInfoStr = ib.getContent();
					returnInfoStr = TextUtil.replaceStr(returnInfoStr, new String[] { "\n", "\r", "AT+CPMS=\"ME\",\"ME\",\"ME\"", "+CPMS:", "OK", }, new String[] { "", "", "", "", "", });
					sReturnCorrect = new String[] {
							"sim pin required",
							"sim pin required",
							"AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required",
							"AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required",
							"AT+CPMS:COMMAND NOT SUPPORT",
							"AT+CPMS=\"ME\",\"ME\",\"ME\":at return error",
							"AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure",
							"AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure" };
					correctMap = getFilterStr(sReturnCorrect,
								returnInfoStr, returnErrorMsg, lb);
					if (correctMap.isEmpty()) {
						// After line breaks and "+CPMS:" are stripped, the reply is split on
						// commas and its first two fields form "used/max". For example,
						// "3,100,3,100" gives "3/100". A reply with fewer than two fields throws,
						// and the catch below then skips every later query.
						String[] str=TextUtil.split(returnInfoStr, ",");
						resultMap.put("deviceSmsCount", str[0]+"/"+str[1]);
						PublicConfig.deviceNumber=str[0];
					} else {
						resultMap.put("deviceSmsCount", correctMap.get("receiveContext"));
						// The error text also goes into deviceManCount here, but every branch of
						// the phonebook step below sets deviceManCount again.
						resultMap.put("deviceManCount", correctMap.get("receiveContext"));
					}
				}
				AppFrame.diagnosisInfoManageMap.put("deviceSmsCount", Tools.checkNull(resultMap.get("deviceSmsCount")));//设备短信（deviceSMSCount）：	
				/*
				 * 获得设备电话簿的已用条数&最大量
				 */
			
				diagnosisOkRegex = "";
				diagnosisErrorRegex = "";
				diagnosisOkRegexStr = null;
				diagnosisErrorRegexStr = null;
				// The ME phonebook is selected first. AT+CPBS? is sent only when this selection's
				// reply has no ERROR, and the AT+CPBS? reply is the one that gets parsed.
				String strSMM = "AT+CPBS=\"ME\"\r";
				daily = "AT+CPBS=\"ME\"\r";
				op.setContent(strSMM);
				ib = as.send(op, 30);
				if (ib == null) {
					log.fatal( " function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + daily + " Object return is null");
					resultMap.put("deviceManCount", unknownInfo);
				} else if(TextUtil.checkContainStr(ib.getContent(),"ERROR")){
					log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR " + daily);
					resultMap.put("deviceManCount", unknownInfo);
				}else{
					IncomingMessage inm = null;
					String sMSM = "AT+CPBS?"+"\r";
					daily="AT+CPBS?";
					op.setContent(sMSM);
					inm = as.send(op, 30);
					if (inm == null) {
						log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + daily + " Object return is null");
						resultMap.put("deviceManCount", unknownInfo);
					} else {
						returnInfoStr = inm.getContent();
						returnInfoStr = TextUtil.replaceStr(returnInfoStr, new String[] { "\n", "\r", "AT+CPBS?", "+CPBS:", "OK" },new String[] { "", "", "", "", "" });
						// These error replies set doctureRefresh to "true". Parsing still
						// continues below with the same reply.
						if(TextUtil.checkContainStr(returnInfoStr, new String[]{"+CME ERROR: SIM busy","+CMS ERROR: 500","+CME ERROR: 12","SIM PUK required"})){
							PublicConfig.doctureRefresh="true";
						}
						sReturnCorrect = new String[]{"sim pin required","sim pin required", "AT+CPBS?: sim puk required", "AT+CPBS?: sim puk required","AT+CPBS?:COMMAND NOT SUPPORT","AT+CPBS?:at return error","AT+CPBS?:SIM failure","AT+CPBS?:SIM failure"};
						correctMap = getFilterStr(sReturnCorrect, returnInfoStr, returnErrorMsg, lb);
						if (correctMap.isEmpty()) {
							// Quotes are not stripped from this reply, so the storage name stays
							// in field 0 and the counts are fields 1 and 2. For example,
							// "\"ME\",12,500" gives "12/500".
							String[] str=TextUtil.split(returnInfoStr, ",");
							resultMap.put("deviceManCount",str[1]+"/"+str[2]);
						} else {
							resultMap.put("deviceManCount", correctMap.get("receiveContext"));
						}
					}
				}
				AppFrame.diagnosisInfoManageMap.put("deviceManCount", Tools.checkNull(resultMap.get("deviceManCount")));//设备电话簿（deviceManCount）：	
				
				//AT^VOLT获取电压
				diagnosisOkRegex = "";
				diagnosisErrorRegex = "";
				diagnosisOkRegexStr = null;
				diagnosisErrorRegexStr = null;
				String Volt = "AT^VOLT\r";
				daily = "AT^VOLT";
				op.setContent(Volt);
				ib = as.send(op, 30);
				if (ib == null) {
					log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + daily + " Object return is null");
					resultMap.put("voltage", unknownInfo);
				} else {
					returnInfoStr = ib.getContent();
					returnInfoStr = TextUtil.replaceStr(returnInfoStr, new String[] { "\n", "\r", "AT^VOLT", "^VOLT:", "OK", "\"" },
													new String[] { "", "", "", "", "", "" });
					sReturnCorrect = new String[] {"sim pin required","sim pin required",
							"AT^VOLT: sim puk required",
							"AT^VOLT: sim puk required",
							"AT^VOLT:COMMAND NOT SUPPORT",
							"AT^VOLT:at return error",
							"AT^VOLT:SIM failure",
							"AT^VOLT:SIM failure" };
					correctMap = getFilterStr(sReturnCorrect, returnInfoStr, returnErrorMsg, lb);
					if (correctMap.isEmpty()) {
						resultMap.put("voltage", returnInfoStr);
					} else {
						resultMap.put("voltage", correctMap.get("receiveContext"));
					}
				}
				AppFrame.diagnosisInfoManageMap.put("voltage", Tools.checkNull(resultMap.get("voltage")));//电压（voltage）
				
				//AT^PRLVER获取PRL
				diagnosisOkRegex = "";
				diagnosisErrorRegex = "";
				diagnosisOkRegexStr = null;
				diagnosisErrorRegexStr = null;
				String PRLVER = "AT^PRLVER\r";
				daily = "AT^PRLVER";
				op.setContent(PRLVER);
				ib = as.send(op, 30);
				if (ib == null) {
					log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + daily + " Object return is null");
					resultMap.put("PRL", unknownInfo);
				} else {
					returnInfoStr = ib.getContent();
					returnInfoStr = TextUtil.replaceStr(returnInfoStr, new String[] { "\n", "\r", "AT^PRLVER", "^PRLVER:", "OK", "\"" },
													new String[] { "", "", "", "", "", "" });
					sReturnCorrect = new String[] {"sim pin required","sim pin required",
							"AT^PRLVER: sim puk required",
							"AT^PRLVER: sim puk required",
							"AT^PRLVER:COMMAND NOT SUPPORT",
							"AT^PRLVER:at return error",
							"AT^PRLVER:SIM failure",
							"AT^PRLVER:SIM failure" };
					correctMap = getFilterStr(sReturnCorrect, returnInfoStr, returnErrorMsg, lb);
					if (correctMap.isEmpty()) {
						resultMap.put("PRL", returnInfoStr);
					} else {
						resultMap.put("PRL", correctMap.get("receiveContext"));
					}
				}
				AppFrame.diagnosisInfoManageMap.put("PRL", Tools.checkNull(resultMap.get("PRL")));//PRL号（PRL）：
				
				//AT+GSN获取ESN
				diagnosisOkRegex = "";
				diagnosisErrorRegex = "";
				diagnosisOkRegexStr = null;
				diagnosisErrorRegexStr = null;
				daily = "AT+GSN";
				String ATGSN = "AT+GSN\r";
				op.setContent(ATGSN);
				ib = as.send(op, 30);
				if (ib == null) {
					log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + daily + " Object return is null");
					resultMap.put("ESN", unknownInfo);
				} else {
					returnInfoStr = ib.getContent();
					returnInfoStr = TextUtil.replaceStr(returnInfoStr, new String[] { "\n", "\r", "AT+GSN", "+GSN:", "OK", "\"" },new String[] { "", "", "", "", "", ""});
					sReturnCorrect = new String[] {"sim pin required","sim pin required","AT+GSN: sim puk required","AT+GSN: sim puk required","AT+GSN:COMMAND NOT SUPPORT","AT+GSN:at return error","AT+GSN:SIM failure","AT+GSN:SIM failure" };
					correctMap = getFilterStr(sReturnCorrect, returnInfoStr, returnErrorMsg, lb);
					if (correctMap.isEmpty()) {
						resultMap.put("ESN", returnInfoStr);
						// An ESN starting with "80" sets showMEDI to "1" and triggers the MEID
						// query. Otherwise MEDI stays absent from resultMap, and the display map
						// gets checkNull of null.
						if(returnInfoStr.startsWith("80")){
							PublicConfig.showMEDI="1";
							MEID=queryMEIDByCDMA();
							resultMap.put("MEDI", MEID);
						}
					} else {
						resultMap.put("ESN", correctMap.get("receiveContext"));
					}
				}
				AppFrame.diagnosisInfoManageMap.put("ESN", Tools.checkNull(resultMap.get("ESN")));//ESN号（ESN）：
				
				AppFrame.diagnosisInfoManageMap.put("MEDI", Tools.checkNull(resultMap.get("MEDI")));//MEID号（MEID）：
		}
		}catch(Exception e){
			// Any exception stops the remaining queries. Entries already written to
			// diagnosisInfoManageMap stay in place.
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Refreshes the diagnosis entries for the current server. With no server, only a log line is
	 * written. Any exception is logged together with the server and does not propagate.
	 */
	public void refreshDeviceinfo(){
		CommServer as =null;
		try {
		as = MutiDeviceService.getCurrentServer();
		
			if (as==null) {
				log.info("*********************************refreshDeviceinfo************server==null***************************************");
			}
			if (as != null) {
				checkfreshDevice(as);
			}
			
		} catch (Exception e) {
			Tools.logToControl("err", "=========refreshDeviceinfo==========================server="+as);
		}
		
			
		}
	
}
