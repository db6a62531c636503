/*
 * Drives the SMS settings of the modem that MutiDeviceService reports as current, using AT
 * commands, and turns the text replies into booleans, strings or a shared status flag. Most
 * methods build one command ending in a carriage return, wrap it in an OutgoingMessage, send it
 * with the common AT timeout and inspect the IncomingMessage, treating a null reply as failure.
 * Replies are usually stripped of line breaks and searched for OK or ERROR as substrings, so
 * several setters succeed unless ERROR appears. Reads of the service centre number and of the
 * +CNMI settings remove the response prefix and split on commas. setSmsStateReportlc writes the
 * queried +CNMI values back with one field changed.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IShortMessage;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-call state apart from the SmsCommService reference; every method that talks to the
 * modem fetches the current CommServer afresh, so a change of current device takes effect on the
 * next call.
 */
public class ShortMessageImplByGSM implements IShortMessage {
	private static LogATConfig log = Log.getATLog(ShortMessageImplByGSM.class);
	/**
	 * SmsCommService singleton fetched once per instance; only smsGetWMSBear uses it.
	 */
	SmsCommService smsCommService = SmsCommService.getInstance();
	
	/**
	 * Carriage return that ends every command line sent to the modem; the copies of commands
	 * written to the log in this class leave it out.
	 */
	private static final String strATPostfix = "\r";
	private static final String strATOK = "OK"; // execute success;
	private static final String strATErr = "ERROR"; // err;
	private static final String strATNotSupport = "COMMAND NOT SUPPORT";

	/**
	 * 设置接收短消息选项
	 * 
	 * */
	public boolean setSmsDomain(String smsDomain) {
		// False by default: unlike the other setters here, this one reports success only when the
		// reply contains OK, so a null server, a null reply, an exception or a reply without OK
		// all give false.
		boolean returnBool = false;
		
		IncomingMessage imsg = null;
		OutgoingMessage outMessage = null;
        
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			// smsDomain is inserted unchecked after AT+CGSMS=, e.g. "1" gives "AT+CGSMS=1\r".
			String output = "AT+CGSMS=" + smsDomain + strATPostfix;
			
			if (null != server) {
				outMessage = new OutgoingMessage();
				outMessage.setContent(output);
				imsg = server.send(outMessage, ConfigInterface.COMMONLY_AT_TIME);
				if (imsg == null) {
					log.fatal("AT+CGSMS=" + smsDomain
							+ " return is null...");
				} else {
					String strReceive = imsg.getContent();
					strReceive = TextUtil.replaceStr(strReceive, "\n", "");
					strReceive = TextUtil.replaceStr(strReceive, "\r", "");
					if (TextUtil.checkContainStr(strReceive, strATOK)) {
						returnBool = true;
						log.info("AT+CGSMS=" + smsDomain + " return is ok...");
					}
				}
			}
		} catch (Exception ex) {
			log.error("AT+CGSMS="+smsDomain+" error: "+ ex.toString());
		}
		return returnBool;
		
	}

	/**
	 * 此处设置设备接收短消息的方式
	 * 
	 * */
	public boolean smsGetWMSBear(SmsParametersBean bean) {
		int currentBear = 0;
		// Sends no AT command here; the bean is handed to SmsCommService.sendMessage and its
		// result is returned as is.
		return smsCommService.sendMessage(bean);
	} 
	
	
	
	/**
	 * 设置短信中心号码
	 * */
	public boolean setSmsCenterTel(HashMap smsCenterTel) {
		// Only the "centerTel" entry of the map is read.
		String strcenterTel = Tools.checkNull(smsCenterTel.get("centerTel"));
		// True by default: only a null reply, an exception (a null server surfaces as one at send)
		// or a reply containing ERROR turns it false, so a reply with neither OK nor ERROR still
		// counts as success.
		boolean returnBool = true;
		OutgoingMessage outMessage = null;
		IncomingMessage imsg = null;
		String return_output="";
		try {

			CommServer server = MutiDeviceService.getCurrentServer();
			// The number from key "centerTel" is sent inside double quotes, in the UCS2 character
			// set the modem is switched to at start (getSmsCenterTel1 decodes the reply the same way).
			String output = "AT+CSCA=\"" + PduPack.gb2unicode(strcenterTel) + "\"" + strATPostfix;
			 // Readable copy of the command, used only in the log message.
			 return_output = "AT+CSCA=\"" + strcenterTel +"\"";	
						outMessage = new OutgoingMessage();
						outMessage.setContent(output);
						imsg = server.send(outMessage, ConfigInterface.COMMONLY_AT_TIME);
						if (imsg == null) {
							log.fatal(" function[setSmsCenterTel] "+" failure: AT delay "+return_output
									+ "" + " Object return is null");
							return false;
						} else {
							String strReceive = imsg.getContent();
							strReceive = TextUtil.replaceStr(strReceive, "\n", "");
							strReceive = TextUtil.replaceStr(strReceive, "\r", "");
							if (TextUtil.checkContainStr(strReceive, strATErr)){
								returnBool = false;
								log.info("failure: " +strReceive);
							}
						}

		} catch (Exception ex) {
			log.info("setSmsCenterTel error: "+ex.toString());
			returnBool = false;
		}

		return returnBool;
	}

	
	
	
	/**
	 * GSM-读取短信自动获取短信号码
	 * */
	public String getSmsCenterTel(HashMap smsCenterTel) {
		// The map argument is not read; the number comes only from the AT+CSCA? query, and any
		// failure gives an empty string.
		IncomingMessage imsg = null;
		OutgoingMessage outMessage = null;
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			String output = "AT+CSCA?" + strATPostfix;
			String return_output = "AT+CSCA?";
			outMessage = new OutgoingMessage();
			outMessage.setContent(output);
			imsg = server.send(outMessage, ConfigInterface.COMMONLY_AT_TIME);
			if (imsg == null) {
				log.fatal(" function[setSmsCenterTel] " + " failure: AT delay "
						+ return_output + "" + " Object return is null");
				return "";
			} else {
				String strReceive = imsg.getContent();
				// ERROR is checked on the raw reply before any stripping and ends the call with an
				// empty string.
				if (TextUtil.checkContainStr(strReceive, strATErr)) {
					log.info("failure: " + strReceive);
					return "";
				}

				strReceive = TextUtil.replaceStr(strReceive, "\n", "");
				strReceive = TextUtil.replaceStr(strReceive, "\r", "");

				strReceive = TextUtil.replaceStr(strReceive, "+CSCA:", "");
				strReceive = TextUtil.replaceStr(strReceive, "\"", "");

				strReceive = TextUtil.replaceStr(strReceive, " ", "");
				// Example: a reply of +CSCA: "+123456",145 followed by a line with OK becomes
				// +123456,145OK after the replacements above, so split(",") leaves the number as
				// field 0; the trailing OK sticks to the last field and never reaches the result.
				String[] parmes = strReceive.split(",");
				strReceive = Tools.checkNull(parmes[0]);
				
				log.info("==============center TelHome====="+strReceive);
				//返回短中心号码
				return strReceive;
			}
		} catch (Exception ex) {
			log.info("setSmsCenterTel error: "+ex.toString());
		}
		return "";
	}
	
	//读取短信中心号码,并获得电信号码
	public static String getSmsCenterTel1() {
		IncomingMessage imsg = null;
		OutgoingMessage outMessage = null;
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			String output = "AT+CSCA?" + strATPostfix;
			String return_output = "AT+CSCA?";
			outMessage = new OutgoingMessage();
			outMessage.setContent(output);
			imsg = server.send(outMessage, ConfigInterface.COMMONLY_AT_TIME);
			if (imsg == null) {
				log.fatal(" function[setSmsCenterTel] " + " failure: AT delay "
						+ return_output + "" + " Object return is null");
				return "";
			} else {
				String strReceive = imsg.getContent();
				if (TextUtil.checkContainStr(strReceive, strATErr)) {
					log.info("failure: " + strReceive);
					return "";
				}

				strReceive = TextUtil.replaceStr(strReceive, "\n", "");
				strReceive = TextUtil.replaceStr(strReceive, "\r", "");

				strReceive = TextUtil.replaceStr(strReceive, "+CSCA:", "");
				strReceive = TextUtil.replaceStr(strReceive, "\"", "");

				strReceive = TextUtil.replaceStr(strReceive, " ", "");
				String[] parmes = strReceive.split(",");
				strReceive = Tools.checkNull(parmes[0]);
				
				log.info("==============center TelHome====="+strReceive);
				//返回短中心号码
				return PduPack.unicode2gb(strReceive);
			}
		} catch (Exception ex) {
			log.info("setSmsCenterTel error: "+ex.toString());
		}
		return "";
	}

	
	
	
	
	
	/**
	 * SMS有效期设置
	 * */
	public boolean setSmsDisabledDate(HashMap smsDisabledDate) {
		//有效期
		String strDisabledDate = Tools.checkNull(smsDisabledDate
				.get("DisabledDate"));
		boolean returnBool = true;
		OutgoingMessage outMessage = null;
		IncomingMessage imsg = null;
		try {

			CommServer server = MutiDeviceService.getCurrentServer();
 
				// The "DisabledDate" value becomes the second field of AT+CSMP, e.g. "167" sends
				// "AT+CSMP=53,167,,0\r"; as in setSmsCenterTel, success is assumed unless the
				// reply contains ERROR or the send fails.
				String output = "AT+CSMP=53," + strDisabledDate + ",,0" + strATPostfix;
				String return_output = "AT+CSMP=53," + strDisabledDate + ",,0\"";
				outMessage = new OutgoingMessage();
				outMessage.setContent(output);
				imsg = server.send(outMessage, ConfigInterface.COMMONLY_AT_TIME);
				if (imsg == null) {
					log.fatal(" function[setSmsDisabledDate] " + " failure: AT delay "
							+ return_output + "" + " Object return is null");
					return false;
				} else {
					String strReceive = imsg.getContent();
					strReceive = TextUtil.replaceStr(strReceive, "\n", "");
					strReceive = TextUtil.replaceStr(strReceive, "\r", "");
					if (TextUtil.checkContainStr(strReceive, strATErr)){
						returnBool = false;
						log.info("failure: " +strReceive);
					}
				}

		} catch (Exception ex) {
			log.info("setSmsDisabledDate error: "+ex.toString());
			returnBool = false;
		}

		return returnBool;
	}

	
	
	
	

	/**
	 * GSM-产品短信状态报告接收开关设置
	 * */
	public boolean setSmsStateReport(HashMap map) {
		// True unless the reply contains ERROR, the reply is null or an exception is thrown.
		boolean returnBool = true;
		OutgoingMessage outMessage = null;
		IncomingMessage imsg = null;
		try {

			CommServer server = MutiDeviceService.getCurrentServer();
			 
				// The command is fixed; the map argument does not change what is sent. The fourth
				// field, 1, routes status reports to the program as +CDS.
				String output = "AT+CNMI=2,1,2,1,0" + strATPostfix;
				String return_output = "AT+CNMI=2,1,2,1,0";
				outMessage = new OutgoingMessage();
				outMessage.setContent(output);
				imsg = server.send(outMessage, ConfigInterface.COMMONLY_AT_TIME);
				if (imsg == null) {
					log.fatal(" function[setSmsStateReport] " + " failure: AT delay "
							+ return_output + "" + " Object return is null");
					return false;
				} else {
					String strReceive = imsg.getContent();
					strReceive = TextUtil.replaceStr(strReceive, "\n", "");
					strReceive = TextUtil.replaceStr(strReceive, "\r", "");
					if (TextUtil.checkContainStr(strReceive, strATErr)){
						returnBool = false;
						log.info("failure: " +strReceive);
					}
				}
				

		} catch (Exception ex) {
			log.info("setSmsStateReport error: "+ex.toString());
			returnBool = false;
		}

		return returnBool;
	}

	/**
	 * Changes only the fourth +CNMI field to i: it first queries AT+CNMI?, rebuilds the set
	 * command from the first, second, third and fifth values returned, and sends it through the
	 * same OutgoingMessage object.
	 */
	public boolean setSmsStateReportlc(int i) {
		boolean returnBool = true;
		OutgoingMessage outMessage = null;
		IncomingMessage imsg = null;
		try {
			String return_output = "AT+CNMI?";
			String output = return_output + strATPostfix;
			
			CommServer server = MutiDeviceService.getCurrentServer();
			outMessage = new OutgoingMessage();
			outMessage.setContent(output);
			imsg = server.send(outMessage, ConfigInterface.COMMONLY_AT_TIME);
			if (imsg == null) {
				log.fatal(" function[setSmsStateReport] " + " failure: AT delay "
						+ return_output + "" + " Object return is null");
				return false;
			} else {
				String strReceive = imsg.getContent();
				strReceive = TextUtil.replaceStr(strReceive, "\n", "");
				strReceive = TextUtil.replaceStr(strReceive, "\r", "");
				// OK and the +CNMI: prefix are removed so only the comma list is left, e.g. a
				// reply of "+CNMI:2,1,2,1,0" followed by OK becomes "2,1,2,1,0".
				strReceive = TextUtil.replaceStr(strReceive, "OK", "");
				strReceive = TextUtil.replaceStr(strReceive, "+CNMI:", "");
				// keep the current +CNMI settings and replace only the fourth field
				if(!Tools.isEmpty(strReceive)&&strReceive.indexOf(",") > -1){
					String[] smsdomainback = strReceive.split(",");
					// The reply must hold at least five fields; fewer make this index throw, and
					// the catch below turns that into false. Example: "2,1,2,1,0" with i = 0 sends
					// "AT+CNMI=2,1,2,0,0".
					return_output = "AT+CNMI=" +smsdomainback[0]+","+smsdomainback[1]+","+smsdomainback[2]+","+i +","+smsdomainback[4];
		  		  	output = return_output + strATPostfix;
				}
				outMessage.setContent(output);
				imsg = server.send(outMessage, ConfigInterface.COMMONLY_AT_TIME);
				if (imsg == null) {
					log.fatal(" function[setSmsStateReport] " + " failure: AT delay "
							+ return_output + "" + " Object return is null");
					return false;
				} else {
					 strReceive = imsg.getContent();
					strReceive = TextUtil.replaceStr(strReceive, "\n", "");
					strReceive = TextUtil.replaceStr(strReceive, "\r", "");
					if (TextUtil.checkContainStr(strReceive, strATErr)){
						returnBool = false;
						log.info("failure: " +strReceive);
					}
				}
				

			}

		} catch (Exception ex) {
			log.info("setSmsStateReport error: "+ex.toString());
			returnBool = false;
		}

		return returnBool;
	}
	/**
	 * * 获取接收短消息选项
	 * 
	 * */
	public String getSmsStateReport() {
		// Returns the fourth +CNMI field as text, "0" on a null reply or an exception, and this
		// empty initial value when the reply holds no comma.
		String strReturn = "";
		IncomingMessage imsg = null;
		OutgoingMessage outMessage = null;
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			String output = "AT+CNMI?" + strATPostfix;
			String return_output = "AT+CNMI?";
			
				outMessage = new OutgoingMessage();
				outMessage.setContent(output);
				imsg = server.send(outMessage, ConfigInterface.COMMONLY_AT_TIME);
				if (imsg == null) {
					log.fatal(" function[getSmsStateReport] " + " failure: AT delay "
							+ return_output + "" + " Object return is null");
					return "0";
				} else {
					String strReceive = imsg.getContent();
					strReceive = TextUtil.replaceStr(strReceive, "\n", "");
					strReceive = TextUtil.replaceStr(strReceive, "\r", "");
					strReceive = TextUtil.replaceStr(strReceive, "OK", "");
					strReceive = TextUtil.replaceStr(strReceive, "+CNMI:", "");
					if(!Tools.isEmpty(strReceive)&&strReceive.indexOf(",") > -1){
						// E.g. "2,1,2,1,0" returns "1"; a reply with fewer than four fields throws
						// here, and the catch yields "0".
						return strReceive.split(",")[3];
					}else{
						log.info("getSmsStateReport error: receiveContext="+strReceive);
					}
				}

		} catch (Exception ex) {
			log.info("getSmsStateReport error: "+ex.toString());
			strReturn = "0";
		}
		
		return strReturn;
	}
	
	
	/**
	 * 接收组合消息阀值
	 * */
	public boolean setSmsLevel(HashMap map) {
		return true;
	}
	
	/**
	 * 删除sim卡上的短信
	 * 
	 * */
	public boolean deleteSim(String index) {
		// The index string goes into AT+CMGD= unchecked; success is assumed unless the raw,
		// unstripped reply contains ERROR.
		boolean returnBool = true;
		IncomingMessage imsg = null;
		OutgoingMessage outMessage = null;
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			String output = "AT+CMGD=" + index + strATPostfix;
			String return_output = "AT+CMGD=" + index;
	
				outMessage = new OutgoingMessage();
				outMessage.setContent(output);
				imsg = server.send(outMessage, ConfigInterface.COMMONLY_AT_TIME);
				if (imsg == null) {
					log.fatal(" function[deleteSim] " + " failure: AT delay "
							+ return_output + "" + " Object return is null");
					return false;
				} else {
					String strReceive = imsg.getContent();
					if (TextUtil.checkContainStr(strReceive, strATErr)){
						returnBool = false;
						log.info("failure: " +strReceive);
					}else{
						// Only a reply without ERROR reaches Tools.notShowSMSfull; failures and
						// null replies skip it.
						Tools.notShowSMSfull();
					}
				}
				

		} catch (Exception ex) {
			log.info("delete  sim  shortMessage  index="+index+" "+ex.toString());
			returnBool = false;
		}

		return returnBool;
		
	}
	
	/**
	 * 读取sim卡上的信息
	 * 
	 * */
	public HashMap readSim(String index) {
		return new HashMap();
		
	}

	/**
	 * 读取sim卡上的信息 readSimType为读取SIM短信息选项
	 * 
	 * */
	public List readSimList(HashMap map) {
		// The outcome is reported through the shared static PublicConfig.simReadResult rather than
		// the return value: "1" after a null server, a null reply, an ERROR reply or an exception,
		// and "2" otherwise.
		List listFull = null;
		IncomingMessage imsg = null;
		OutgoingMessage outMessage = null;
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.fatal("==================function[readSimList]  server=null===========================================");
				PublicConfig.simReadResult = "1";//读取短信失败
				return new ArrayList();
			}
			// The "readSimType" entry is placed after AT+CMGL= as given, and it selects which
			// stored messages the modem lists.
			String readType = Tools.checkNull(map.get("readSimType"));
			String output = "AT+CMGL=" + readType + strATPostfix;
			String return_output = "AT+CMGL=" + readType;
			
				outMessage = new OutgoingMessage();
				outMessage.setContent(output);
				imsg = server.send(outMessage, ConfigInterface.COMMONLY_AT_TIME);
				if (imsg == null) {
					log.info(" function[readSimList] " + " failure: AT delay "
							+ return_output + "" + " Object return is null");
					PublicConfig.simReadResult = "1";//读取短信失败
				} 
					String strReceive = imsg.getContent();
					
					if (TextUtil.checkContainStr(strReceive, strATErr)){
						PublicConfig.simReadResult = "1";//读取短信失败
						log.info("*********************readSimList*************************************failure: " +strReceive);
					}else{
						PublicConfig.simReadResult = "2";//读取短息成功
					}
					

		} catch (Exception ex) {
			log.info("readSimList error: "+ex.toString());
			PublicConfig.simReadResult = "1";//读取短信失败
		}
		return listFull;
		
	}

	
	
	
}
