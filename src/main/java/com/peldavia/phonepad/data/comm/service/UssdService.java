/*
 * Drives USSD exchanges with a modem over AT commands and decodes the modem's USSD (+CUSD) and
 * cell broadcast (+CBM) reports. A request first switches the character set to IRA with AT+CSCS,
 * then sends AT+CUSD, and on success starts a 30-second timer. Whichever comes first, the reply
 * handler or the timer, disposes the wait dialog, cancels the timer, writes text to the USSD panel
 * and switches back to UCS2. The static timer and waitDlg fields are the state shared between the
 * sending path and these two finishing paths. A static map of command strings is filled from two
 * XML files when the class loads.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.sms.commserver.PDUdecoding;
import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.business.ussd.UssdCode;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ShowInfoDialog;
import com.peldavia.phonepad.gui.ui.ussd.UssdMainPanel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.jdom.Element;

public class UssdService {

	private static LogATConfig log = Log.getATLog(UssdService.class);
	/**
	 * Set only while a reply is awaited after a successful send; both the timeout task and
	 * handleUssdReport cancel it and reset it to null.
	 */
	private static Timer timer;
	/**
	 * Shared by all instances and by the static reply handler; whichever finishing path runs first
	 * disposes it and sets it to null, so the others skip it.
	 */
	private static ShowInfoDialog waitDlg = null;

	/**
	 * Maps each id attribute under ussd/UssdCommands to its value attribute, plus the key
	 * cardSortCommand from the plugin file; a later duplicate id overwrites an earlier one.
	 */
	public static HashMap<String, String> ussdCommands = new HashMap<String, String>();

	static {
		// Runs once at class load; any failure is only logged, leaving the map holding whatever
		// was read before the exception.
		initUssdCommands();
	}

	private static void initUssdCommands() {
		try {
			XMLTool.setImportExport(false);
			// 读取USSDCfg.xml 中的USSD指令
			XMLTool xmlTool = new XMLTool("configure/data/USSDCfg.xml");
			String xPath = "ussd/UssdCommands";
			List eGroups = xmlTool.getNode(xPath);
			// Throws when the path matches no node; the catch below then also skips the second
			// file.
			Element e = (Element) eGroups.get(0);
			List lis = e.getChildren();
			for (int i = 0; i < lis.size(); i++) {
				Element t = (Element) lis.get(i);
				ussdCommands.put(t.getAttributeValue("id"), t.getAttributeValue("value"));
			}
			// 从USSDPluginCfg.xml 读取 cardSortCommand 指令
			XMLTool xmlTool2 = new XMLTool("configure/data/USSDPluginCfg.xml");
			String xpath2 = "/USSD/PrePostDiffer/command";
			Map eAttries = xmlTool2.quertyNodeTextValueByPath(xpath2);
			// Only an empty result skips the entry; a non-empty map without a command key makes
			// toString throw, which is caught and logged.
			if (eAttries.size() > 0) {
				String value = eAttries.get("command").toString();
				ussdCommands.put("cardSortCommand", value);
			}
		} catch (Exception e) {
			log.info("initUssdCommands error");
			e.printStackTrace();
		}
	}

	public UssdService() {
		// Clears the static reference, so it affects every instance, not just this one.
		waitDlg = null;
	}

	/**
	 * 发送请求
	 * 
	 * @param ussdCode
	 *            : 用户要发送的USSD指令
	 * @param params
	 *            : 保留参数
	 * @return 模块返回OK时为true
	 */
	public synchronized Boolean sendUssdRequest(String ussdCode, String[] params) {
		// Returns false without sending when there is no current server or the switch to IRA
		// fails. Otherwise it builds AT+CUSD=1,"<code>",<dcs> and reports true only if the trimmed
		// response contains OK anywhere. Exceptions are logged and also yield false. The params
		// argument is not read, and synchronized only serialises calls on the same instance.
		log.info("[UssdService::sendUssdRequest] enter function..");
		UssdCode ussdcmd = new UssdCode();
		String s = null;
		Boolean ret = false;
		OutgoingMessage msg = new OutgoingMessage();
		try {
			CommServer curServer = MutiDeviceService.getCurrentServer();
			if (curServer == null)
				return ret;
			if (!setCSCSState("IRA")) {
				log.info("[UssdService::sendUssdRequest] set IRA failed ,return");
				return ret;
			}
			String sResult;
			String command = "";
			// Both branches encode alike when Tools.getUSSDClarity() returns "0"; they differ only
			// in the last AT+CUSD parameter, 72 or 15. Example: "*100#" as a non-China code with
			// encoding off gives AT+CUSD=1,"*100#",15 and a carriage return.
			if (TelHomeCode.isChinaCode(ussdCode)) {
				// 判断是否需要加码
				if ("0".equals(Tools.getUSSDClarity())) {
					ussdCode = ussdcmd.enCodeUssd(ussdCode);
				}
				command = "AT+CUSD=" + "1,\"" + ussdCode + "\",72" + "\r";
			} else {
				// 判断是否需要加码
				if ("0".equals(Tools.getUSSDClarity())) {
					ussdCode = ussdcmd.enCodeUssd(ussdCode);
				}
				command = "AT+CUSD=" + "1,\"" + ussdCode + "\",15" + "\r";
			}
			log.info("[UssdService::sendUssdRequest]:send command = " + command);
			msg.setContent(command);
			sResult = curServer.send(msg, ConfigInterface.COMMONLY_AT_TIME).getContent(); // get respose
			log.info("[UssdService::sendUssdRequest] the AT return value is " + sResult);
			if (sResult != null && sResult.trim().indexOf("OK") > -1) {
				ret = true;
			} else {
				// The request failed, so neither a reply nor a timeout will restore the character
				// set; it is put back to UCS2 here.
				setCSCSState("UCS2");
			}
		} catch (Exception e) {
			log.error("Ussd send command  Exception error: " + e.toString());
		}
		return ret;

	}

	/**
	 * 发送USSD 指令就返回，不等待结果
	 * 
	 * @param ussdCode
	 */
	public void sendUssdRequest(String ussdCode) {
		// The send below runs synchronously on the caller's thread, and the timer starts only
		// after it returns.
		String title = CustomizeInit.getLanguageMap().get("ussd_send_wait");
		waitDlg = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(), null, title,
				CustomizeInit.getCustomizeBean().getimages_wait(), "");

		if (sendUssdRequest(ussdCode, null)) {
			timer = new Timer();

			// Fires only if handleUssdReport has not cancelled the timer first; it does the same
			// cleanup as that handler but shows the timeout text instead of a decoded reply.
			TimerTask tt = new TimerTask() {

				@Override
				public void run() {

					if (waitDlg != null) {
						log.info("[UssdService::sendUssdRequest] close waiting dialog!");
						waitDlg.dispose();
						waitDlg = null;
					}

					// 取消timer
					if (timer != null) {
						log.info("[UssdService::sendUssdRequest] cancel timer!");
						// Cancelling a Timer from inside its own task is allowed; the running task
						// still finishes.
						timer.cancel();
						timer = null;
					}

					String text = CustomizeInit.getLanguageMap().get("ussd_send_timeout");
					UssdMainPanel.getUssdMianPanel().setTextInfoArea(text);

					UssdService.setCSCSState("UCS2");

					log.info("No ussd reply received, time out....");
				}

			};
			// 30 * 1000 ms, a 30-second wait for the +CUSD report.
			timer.schedule(tt, 30 * 1000);
			log.info("Wait ussd reply , timer start....");
		} else {
			// The send failed and no timer was started, so the dialog has to be closed here.
			if (waitDlg != null) {
				waitDlg.dispose();
				waitDlg = null;
			}
			String text = CustomizeInit.getLanguageMap().get("ussd_send_failed");
			UssdMainPanel.getUssdMianPanel().setTextInfoArea(text);
		}
	}

	/**
	 * 设置当前的字符集
	 * 
	 * @param charset
	 *            : IRA, GSM, UCS2;
	 * @return 模块返回OK时为true
	 */
	public static Boolean setCSCSState(String charset) {
		// Only the exact, case-sensitive names IRA, GSM and UCS2 are accepted; anything else
		// returns false without talking to the modem, and a null charset throws. Example: "UCS2"
		// sends AT+CSCS="UCS2" and a carriage return.
		if (!charset.equals("IRA") && !charset.equals("GSM") && !charset.equals("UCS2")) {
			return false;
		}
		OutgoingMessage msg = new OutgoingMessage();
		msg.setContent("AT+CSCS=" + '\"' + charset + '\"' + "\r");

		String sResult = MutiDeviceService.curServer.send(msg, ConfigInterface.COMMONLY_AT_TIME).getContent(); // get respose
		if (sResult != null && sResult.trim().indexOf("OK") > -1) {
			return true;
		}
		return false;
	}

	/**
	 * 得到当前的字符集
	 * 
	 * @return 模块对AT+CSCS?的返回内容
	 */
	public String getCSCSState() {
		// The raw reply is returned unparsed, including any trailing OK.
		OutgoingMessage msg = new OutgoingMessage();
		msg.setContent("AT+CSCS" + '?' + "\r");

		String sResult = MutiDeviceService.curServer.send(msg, ConfigInterface.COMMONLY_AT_TIME).getContent(); // get respose
		return sResult;
	}

	/**
	 * Decode the incoming USSD response messages
	 * 
	 * @param ussdSMS
	 *            : the unicode USSD SMS
	 * @return ret: the decoded USSD SMS
	 */
	public static String decodeUssdSMS(String ussdSMS) {
		// Expects a line like +CUSD: <m>,"<hex>",<dcs>. Returns null when +CUSD: is missing, when
		// either quote-comma boundary is missing, or when the digit before the opening quote is 2
		// or more. A non-digit there or a non-numeric dcs throws NumberFormatException to the
		// caller.
		int nRet = 0;
		int nLeng = 0;
		int nPduType = -1;
		String ret = null;
		String recvData = null;
		if (TextUtil.checkContainStr(ussdSMS, "+CUSD:")) {
			String tt = ussdSMS.substring(ussdSMS.indexOf("+CUSD:") + 6);

			if (ussdSMS.indexOf("\",") == -1 || ussdSMS.indexOf(",\"") == -1) {
				return null;
			}

			int start = ussdSMS.indexOf(",\"");

			if (Integer.parseInt(ussdSMS.substring(start - 1, start)) < 2) {
				// The dcs is the text after the closing quote-comma, and only its low four bits
				// choose the decoder: 72 is 0x48 with low nibble 8, so UCS2 hex; 15 has low nibble
				// 15, so packed 7-bit.
				nPduType = Integer.parseInt(ussdSMS.substring(ussdSMS.indexOf("\",") + 2).trim());
				tt = tt.substring(tt.indexOf("\"") + 1);
				recvData = tt.substring(0, tt.indexOf("\""));
				nLeng = recvData.length() / 2;

				if ((nPduType & 0xf) != 8) { // is 7bit
					log.info("USSD pdu type is not unicode, need calculate the dataLeng..."
							+ "nPduType is: " + nPduType);
					// Counts septets from octets: each full 7 octets hold 8 septets, each leftover
					// octet holds one, and the top r bits of the last octet, with r = len % 7,
					// hold one more when non-zero. Example: "E8329BFD06" has len 5 and last octet
					// 0x06; 0x06 >> 3 is 0, so nLeng is 5. When len is a multiple of 7 and the top
					// seven bits of the last octet are zero, the eighth septet is padding and is
					// dropped. An empty payload makes charAt throw.
					int len = recvData.length() / 2;
					byte by1, by2;
					by1 = (byte) recvData.charAt(len * 2 - 2);
					by2 = (byte) recvData.charAt(len * 2 - 1);
					byte chartmp;
					chartmp = UssdService.combineByte(by1, by2);
					if (len % 7 == 0) {
						if ((chartmp >> 1) != 0) {
							nLeng = (len / 7) * 8;
						} else {
							nLeng = (len / 7) * 8 - 1;
						}
					} else {
						int i = len % 7;
						if ((chartmp >> (8 - (i % 7))) != 0) {
							nLeng = (len / 7) * 8 + (len % 7) + 1;
						} else {
							nLeng = (len / 7) * 8 + (len % 7);
						}
					}
					ret = PDUdecoding.decode7bit(recvData, nLeng, "");
				} else {
					log.info("USSD pdu type is unicode, do not need convert..."
							+ "nPduType is: " + nPduType);
					ret = PDUdecoding.unicode2gb(recvData);
				}
			} else {
				return null;
			}
		}
		log.info("UssdService the decoded text is:" + ret);
		return ret;
	}

	/**
	 * Expects +CBM: followed by a carriage return and a hex PDU whose first 12 hex characters hold
	 * the serial number, message id, DCS and page fields; the rest is decoded according to the two
	 * DCS hex digits. Returns an empty string when +CBM: is missing or the DCS matches no branch.
	 */
	public static String decodeCellBoardcastSMS(String ussdSMS) {
		int nRet = 0;
		int nLeng = 0;
		int nPduType = -1;
		String ret = "";
		String recvData = "";
		String DCS = "";
		String serial_namber="";
		String message_id = "";
		String page_info = "";
		if (TextUtil.checkContainStr(ussdSMS, "+CBM:")) {
			String tt = ussdSMS.substring(ussdSMS.indexOf("+CBM:") + 5);

			if(tt.indexOf("\r") > -1){
				recvData = tt.substring(tt.indexOf("\r")).trim();
			}
				log.info("*******************dataField =====" + recvData);
            	// Offsets count hex characters, two per octet, so the four header fields take 2,
            	// 2, 1 and 1 octets.
            	if(tt.length()>4){
            		serial_namber = recvData.substring(0, 4);
            		log.info("************************serial_namber =====" + serial_namber);
            		
            		message_id = recvData.substring(4, 8);
            		log.info("************************message_id =====" + message_id);
            		
            		DCS = recvData.substring(8, 10);
            		log.info("************************dcs =====" + DCS);
            		
            		page_info = recvData.substring(10, 12);
            		log.info("************************page_info =====" + page_info);
            	}
            	recvData = recvData.substring(12,recvData.length());
				nLeng = recvData.length() / 2;
				// Digits are compared as single characters and case-sensitively, so only an
				// uppercase F matches. UCS2 covers 48 to 78; 8-bit covers 11, 44 to 74 and F4 to
				// F7; packed 7-bit covers 0x, 10, 2x with x not 0, 3x, other Fx and 4C to 7C.
				String DCS1 = DCS.substring(0, 1);
				String DCS2 = DCS.substring(1, 2);
				// 根据DCS判断编码格式
				if(("4".equals(DCS1)&&"8".equals(DCS2))||
						("5".equals(DCS1)&&"8".equals(DCS2))||
								("6".equals(DCS1)&&"8".equals(DCS2))||
										("7".equals(DCS1)&&"8".equals(DCS2))){
					log.info("USSD pdu type is unicode, do not need convert..."
							+ "nPduType is: " + nRet);
					ret = PDUdecoding.unicode2gb(recvData);
					
				}else if(("11".equals(DCS))||
						("4".equals(DCS1)&&"4".equals(DCS2))||
						("5".equals(DCS1)&&"4".equals(DCS2))||
								("6".equals(DCS1)&&"4".equals(DCS2))||
										("7".equals(DCS1)&&"4".equals(DCS2))||("F".equals(DCS1)&&"4567".indexOf(DCS2)>-1)){
					nLeng = recvData.length() / 2;
					String str = recvData.substring(0, 2);
					// A leading 80 octet is dropped and the rest goes to TelHomeCode.unicode2gb;
					// otherwise each pair of hex characters becomes one char, so 41 gives 'A'.
					if(str.equals("80")){
						recvData = recvData.substring(2);
						ret = TelHomeCode.unicode2gb(recvData);
					}else{
						StringBuffer buff =new StringBuffer();
						// The extra i++ in the body makes each pass step over two hex characters.
						for(int i = 0; i < nLeng*2; i++){
							buff.append((char)Integer.parseInt(recvData.substring(i, i+2), 16));
							i++;
						}
						ret = buff.toString();
					}
				}
				else if(("0".equals(DCS1))||("10".equals(DCS))||
						("2".equals(DCS1)&&!"0".equals(DCS2))||
						("3".equals(DCS1))||("F".equals(DCS1)&&"4567".indexOf(DCS2)<0)||
						("4".equals(DCS1)&&"C".equals(DCS2))||
								("5".equals(DCS1)&&"C".equals(DCS2))||("6".equals(DCS1)&&"C".equals(DCS2))||
										("7".equals(DCS1)&&"C".equals(DCS2))){
					log.info("USSD pdu type is not unicode, need calculate the dataLeng..."
							+ "nPduType is: " + nRet);
					// Same septet count as in decodeUssdSMS.
					int len = recvData.length() / 2;
					byte by1, by2;
					by1 = (byte) recvData.charAt(len * 2 - 2);
					by2 = (byte) recvData.charAt(len * 2 - 1);
					byte chartmp;
					chartmp = UssdService.combineByte(by1, by2);
					if (len % 7 == 0) {
						if ((chartmp >> 1) != 0) {
							nLeng = (len / 7) * 8;
						} else {
							nLeng = (len / 7) * 8 - 1;
						}
					} else {
						int i = len % 7;
						if ((chartmp >> (8 - (i % 7))) != 0) {
							nLeng = (len / 7) * 8 + (len % 7) + 1;
						} else {
							nLeng = (len / 7) * 8 + (len % 7);
						}
					}
					ret = PDUdecoding.decode7bit(recvData, nLeng, "");
				}else {
					ret="";
				}
		
		}
		log.info("UssdService the decoded text is:" + ret);
		return ret;
	}

	/**
	 * 将两个十六进制字符合并为一个字节
	 * 
	 * @param by1 高4位对应的字符
	 * @param by2 低4位对应的字符
	 * @return 合并后的字节
	 */
	public static byte combineByte(byte by1, byte by2) {
		byte temp1, temp2, ret;
		// Maps an ASCII hex digit to its nibble: '0' to '9' minus 48, 'A' to 'F' minus 55, and
		// anything else is treated as 'a' to 'f' with 87 subtracted. Example: 'F','D' gives 0xF0 +
		// 0x0D = 0xFD, which as a byte is -3.
		if ((by1 > 41) && (by1 < 58)) {
			temp1 = ((byte) (by1 - 48));
		} else if ((by1 > 64) && (by1 < 71)) {
			temp1 = ((byte) (by1 - 55));
		} else {
			temp1 = ((byte) (by1 - 87));
		}
		temp1 = (byte) (temp1 << 4);

		if ((by2 > 41) && (by2 < 58)) {
			temp2 = ((byte) (by2 - 48));
		} else if ((by2 > 40) && (by2 < 71)) {
			temp2 = ((byte) (by2 - 55));
		} else {
			temp2 = ((byte) (by2 - 87));
		}
		ret = (byte) (temp1 + temp2);
		return ret;
	}

	// 根据USSD返回的数据解析
	public static void handleUssdReport(String arg) {
		// Closing the dialog and cancelling the timer first keeps the timeout task from later
		// overwriting the decoded reply with the timeout text.
		if (waitDlg != null) {
			log.info("[UssdService::handleUssdReport] close waiting dialog!");
			waitDlg.dispose();
			waitDlg = null;
		}

		// 取消timer
		if (timer != null) {
			log.info("[UssdService::handleUssdReport] cancel timer!");
			timer.cancel();
			timer = null;
		}

		log.info("[UssdService::handleUssdReport] UssdService receive ussd report!");
		String text = UssdService.decodeUssdSMS(arg);
		// The text is null when decodeUssdSMS rejects the report, and that null is passed on to
		// the panel.
		UssdMainPanel.getUssdMianPanel().setTextInfoArea(text);
		log.info("[UssdService::handleUssdReport] decodeUssdSMS text is: " + text);
		// not on the port's reader thread, which must stay free to read the answer
		new Thread(new Runnable() {
			public void run() {
				setCSCSState("UCS2");
			}
		}).start();

		log.info("[UssdService::handleUssdReport] handle ussd report over.");
	}

	// 解析小区广播返回的数据
	public static void handleCellBoardcastReport(String arg) {
		// Stores the decoded text in PublicConfig.CellBoardcast; unlike the USSD path, this path
		// touches neither the dialog, the timer nor the character set.
		log.info("[UssdService::handleUssdReport] UssdService receive ussd report!");
		String text = UssdService.decodeCellBoardcastSMS(arg);
		PublicConfig.CellBoardcast = text;
		log.info("[UssdService::handleCellBoardcastReport] decodeUssdSMS text is: " + text);
	}

}
