package com.peldavia.phonepad.data.comm.service;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.interfaces.netService.AbstractNetCommService;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import java.util.HashMap;

/**
 * Each call looks up the current CommServer through MutiDeviceService and talks to the device with
 * AT commands, passing 30 to every send.
 */
public class NetCommService extends AbstractNetCommService {

	private static LogATConfig log = Log.getATLog(NetCommService.class);
	private SMSHelper smsXml;

	/**
	 * Returns "servernull" without a server, "ok" when the reply starts with "OK", "err" when a
	 * GSM reply has no "+CMGR:" header, and otherwise the trimmed text between the header and the
	 * first "OK".
	 */
	public  String readOneSMSRecord(int recordIndex) {
		String result = "";
		CommServer server = null;
		IncomingMessage inMsg = null;
		String bodyStr = "";
		log.info("start the method readOneRecord from NetCommService");
		String smssave = "";
		server = MutiDeviceService.getCurrentServer();
		if(server == null)
			return "servernull";
		if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
			
			// The second argument is always 1 here, unlike autoReceiveDeviceMessage where it
			// follows the save-to-local setting.
			bodyStr = "AT^HCMGR=" + recordIndex + ",1" + "\r";
			OutgoingMessage outMsg = new OutgoingMessage();	
			outMsg.setContent(bodyStr);
			inMsg = server.send(outMsg, 30);
			String receiveContext = inMsg.getContent();
			// a CDMA reply without a record header is treated like an empty slot
			if (receiveContext.indexOf("OK") == 0 || receiveContext.indexOf("^HCMGR:") <= -1) {
				return "ok";
			}
			
			if (receiveContext.indexOf("^HCMGR:")>-1) {
				int start = receiveContext.indexOf("^HCMGR:") + 7;
				String newStr1 = receiveContext.substring(start);
				// A reply with no "OK" after the header gives end = -1 and substring throws; a
				// record body that itself contains "OK" is cut at that point.
				int end = newStr1.indexOf("OK");
				String newStr2 = newStr1.substring(0, end);
				result = newStr2.trim();

			} else {
				return "err";
			}			
		}else{
			bodyStr = "AT+CMGR=" + recordIndex + "\r";
			OutgoingMessage outMsg = new OutgoingMessage();	
			outMsg.setContent(bodyStr);
			inMsg = server.send(outMsg, 30);
			String receiveContext = inMsg.getContent();
			if (receiveContext.indexOf("OK") == 0) {
				return "ok";
			}
			
			if (receiveContext.indexOf("+CMGR:")>-1) {
				int start = receiveContext.indexOf("+CMGR:") + 6;
				String newStr1 = receiveContext.substring(start);
				int end = newStr1.indexOf("OK");
				String newStr2 = newStr1.substring(0, end);
				result = newStr2.trim();


			} else {
				return "err";
			}
		}
		

		return result;
	}

	/**
	 * Returns the trimmed text between the record header and the first "OK", or "" if anything
	 * throws.
	 */
	public  String autoReceiveDeviceMessage(int recordIndex) 
	{
		Object syncObj = CommServer.readWriteLock;
			CommServer server = null;
			IncomingMessage inMsg = null;
			String bodyStr = "";
			try {
				server = MutiDeviceService.getCurrentServer();
				if(server==null){
					log.info("*********************************autoReceiveDeviceMessage2************server==null***************************************");
				} 


				// The first storage in AT+CPMS is the one AT+CMGR reads from, so ME is selected
				// before the record index is used; the reply is not inspected.
				bodyStr = "AT+CPMS=\"ME\",\"SM\",\"SM\"" + "\r";
				OutgoingMessage outMsg = new OutgoingMessage();	
				outMsg.setContent(bodyStr);
				inMsg = server.send(outMsg, 30);
				inMsg.getContent();

				String result = "";
				if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))	

				{
					// Only the exact setting "1" gives ",1"; any other value sends ",0".
					if(smsXml.issettings_op_sms_save_to_local_txt().equals("1")){	
						bodyStr = "AT^HCMGR=" + recordIndex + ",1" + "\r";
					}else{
						bodyStr = "AT^HCMGR=" + recordIndex + ",0" + "\r";
					}
					OutgoingMessage outMsg2 = new OutgoingMessage();
					outMsg2.setContent(bodyStr);
					inMsg = server.send(outMsg2, 30);
					String receiveContext = inMsg.getContent();
					// With no "^HCMGR:" in the reply, indexOf gives -1 and start becomes -1 + 7 =
					// 6, so parsing continues from the seventh character of the raw reply.
					int start = receiveContext.indexOf("^HCMGR:") + 7;
					String newStr1 = receiveContext.substring(start);
					int end = newStr1.indexOf("OK");
					String newStr2 = newStr1.substring(0, end);
					result = newStr2.trim();
					
				}else{
					bodyStr = "AT+CMGR=" + recordIndex + "\r";
					OutgoingMessage outMsg2 = new OutgoingMessage();
					outMsg2.setContent(bodyStr);
					inMsg = server.send(outMsg2, 30);
					String receiveContext = inMsg.getContent();
					// With no "+CMGR:" in the reply, start becomes -1 + 6 = 5.
					int start = receiveContext.indexOf("+CMGR:") + 6;
					String newStr1 = receiveContext.substring(start);
					int end = newStr1.indexOf("OK");
					String newStr2 = newStr1.substring(0, end);
					result = newStr2.trim();					
				}
	

				log.info("end the method autoReceiveDeviceMessage2 from NetCommService");
				return result;
			} catch (Exception e) {
				log.info(e.toString());
				return "";
			}
	}

	@Override
	public HashMap queryPwdLength(HashMap resultMap) throws Exception {
		final HashMap resultMap2 = new HashMap();
		CommServer server = null;
		IncomingMessage inMsg = null;
		String receiveContext_queryPwdLength2 = "";

		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {

				log.info("*********************************queryPwdLength************server==null***************************************");
			}

			OutgoingMessage outMsg_queryPwdLength = new OutgoingMessage();
			outMsg_queryPwdLength.setContent("AT+CPWD=?" + "\r");
			inMsg = server.send(outMsg_queryPwdLength, 30);
			if (inMsg == null) {
				log.fatal(" function[queryPwdLength]  failure: AT delay AT+CPWD=?  Object return is null");
				receiveContext_queryPwdLength2 = PublicConfig.PinLength;
			}
			String receiveContext_queryPwdLength = inMsg.getContent();
			receiveContext_queryPwdLength2 = TextUtil.replaceStr(
					receiveContext_queryPwdLength, new String[] { "\n", "\r",
							"(", ")", "AT+CPWD=?", "OK", "+CPWD:", "\"" },
					new String[] { "", "", "", "", "", "", "", "" });
			String[] pwdLenArr = TextUtil.split(receiveContext_queryPwdLength2,
					",");
			// A PUK-locked SIM keeps the previously stored PinLength.
			if (TextUtil.checkContainStr(receiveContext_queryPwdLength2,
					"sim puk required")
					|| TextUtil.checkContainStr(
							receiveContext_queryPwdLength2, "+CME ERROR: 12")) {
				log.warn("+sim puk required");
				receiveContext_queryPwdLength2 = PublicConfig.PinLength;
			} else {
				for (int i = 0; i < pwdLenArr.length; i++) {
					if (pwdLenArr[i].equalsIgnoreCase("sc")) {
						// The entry after "SC" is the length, e.g. entries SC, 8, P2, 8 give "8".
						// If "SC" is the last entry, i + 1 runs past the array and the catch
						// returns the stored PinLength.
						receiveContext_queryPwdLength2 = pwdLenArr[i + 1];
						PublicConfig.PinLength = receiveContext_queryPwdLength2;
					}
				}
			}

			// When no SC entry matched, the whole stripped reply is stored and returned as the
			// length.
			resultMap2.put("SC", receiveContext_queryPwdLength2);
			PublicConfig.PinLength = receiveContext_queryPwdLength2;
		} catch (Exception e) {
			resultMap2.put("SC", PublicConfig.PinLength);
		}

		return resultMap2;
	}

	@Override
	public HashMap queryPinPukCount(HashMap map) throws Exception {
		if (DeviceCommService.productType.equals("WCDMA")) {
			if (PublicConfig.str_FW_platform.equals("ICERA")) {
				return queryPinPukCountByICERAWCDMA(map);
			} else {
				return queryPinPukCountByQualcommWCDMA(map);
			}
		} else {
			return queryPinPukCountByCDMA(map);
		}
	}

	/**
	 * Sends AT+CPNNUM and fills pin_times, puk_times, pin2_times and puk2_times.
	 */
	@Override
	public HashMap queryPinPukCountByQualcommWCDMA(HashMap map)
			throws Exception {
		CommServer server = null;
		IncomingMessage inMsg_queryPin = null;
		String receiveContext_queryPin = "";
		final HashMap resultMap = new HashMap();

		try {
			server = MutiDeviceService.getCurrentServer();
			
			if(Tools.isEmpty(server)){
				log.fatal("***********PublicConfig.isDSFLOWRPT="
						+ PublicConfig.isDSFLOWRPT
						+ "*************************function[queryPinPukCountByWCDMA] AT[AT+CPIN?] return  error  server==null*************************************");

				// With no server the full default counts are reported as Strings instead of a
				// failure code.
				resultMap.put("pin_times", "3");
				resultMap.put("puk_times", "10");
				resultMap.put("pin2_times", "3");
				resultMap.put("puk2_times", "10");
				return resultMap;
			}
		} catch (Exception e) {
			log.info("queryPinPukCountByWCDMA error: " + e.toString());
			// deviceFailure is reported only when looking up the server throws.
			resultMap.put("pin_times", PublicConfig.deviceFailure);
			resultMap.put("puk_times", PublicConfig.deviceFailure);
			resultMap.put("pin2_times", PublicConfig.deviceFailure);
			resultMap.put("puk2_times", PublicConfig.deviceFailure);
			return resultMap;
		}

		OutgoingMessage outMsg_queryPin = new OutgoingMessage();
		outMsg_queryPin.setContent("AT+CPNNUM" + "\r");

		inMsg_queryPin = server.send(outMsg_queryPin, 30);
		if (inMsg_queryPin == null) {
			log.fatal("*****************PublicConfig.isDSFLOWRPT="
					+ PublicConfig.isDSFLOWRPT
					+ "********************function[queryPinPukCountByWCDMA] AT[AT%PINNUM?] return  error  inMsg==null*************************************");

			resultMap.put("pin_times", "3");
			resultMap.put("puk_times", "10");
			resultMap.put("pin2_times", "3");
			resultMap.put("puk2_times", "10");
			return resultMap;

		}

		receiveContext_queryPin = inMsg_queryPin.getContent();

		log.info("************************PublicConfig.isDSFLOWRPT="
				+ PublicConfig.isDSFLOWRPT
				+ "*************function[queryPinPukCountByWCDMA] AT[AT%PINNUM?] return  receiveContext="
				+ receiveContext_queryPin);
		receiveContext_queryPin = TextUtil.replaceStr(receiveContext_queryPin,
				new String[] { "\n", "\r", "OK" }, new String[] { "", "", "" });
		String receiveContext_queryPin_NoSpace = TextUtil.replaceStr(
				receiveContext_queryPin, " ", "");
		// Both the spaced and the space-stripped reply are checked so "+CME ERROR:14" and similar
		// spacings still match.
		if (TextUtil.checkContainStr(receiveContext_queryPin, "+CME ERROR: 14")
				|| TextUtil.checkContainStr(receiveContext_queryPin,
						"+CME ERROR: SIM busy")
				|| TextUtil.checkContainStr(receiveContext_queryPin_NoSpace,
						"+CMEERROR:14")
				|| TextUtil.checkContainStr(receiveContext_queryPin_NoSpace,
						"+CMEERROR:SIMbusy")) {
			log.warn("***************************queryPinPukCountByWCDMA**********+CME ERROR: SIM busy*************************************");

			resultMap.put("pin_times", PublicConfig.usimFailure);
			resultMap.put("puk_times", PublicConfig.usimFailure);
			resultMap.put("pin2_times", PublicConfig.usimFailure);
			resultMap.put("puk2_times", PublicConfig.usimFailure);
			return resultMap;
		}

		if (TextUtil.checkContainStr(receiveContext_queryPin, "+CME ERROR: 13")
				|| TextUtil.checkContainStr(receiveContext_queryPin,
						"+CME ERROR: SIM failure")) {
			log.warn("***************************queryPinPukCountByWCDMA**********+CME ERROR: SIM failure*************************************");

			resultMap.put("pin_times", PublicConfig.usimFailure);
			resultMap.put("puk_times", PublicConfig.usimFailure);
			resultMap.put("pin2_times", PublicConfig.usimFailure);
			resultMap.put("puk2_times", PublicConfig.usimFailure);
			return resultMap;
		}

		if (TextUtil.checkContainStr(receiveContext_queryPin, "+CME ERROR: 15")
				|| TextUtil.checkContainStr(receiveContext_queryPin,
						"+CME ERROR: SIM wrong")
				|| TextUtil.checkContainStr(receiveContext_queryPin_NoSpace,
						"+CMEERROR:15")
				|| TextUtil.checkContainStr(receiveContext_queryPin_NoSpace,
						"+CMEERROR:SIMwrong")) {
			log.warn("****************************queryPinPukCountByWCDMA*********+CME ERROR: SIM wrong*************************************");

			resultMap.put("pin_times", PublicConfig.usimFailure);
			resultMap.put("puk_times", PublicConfig.usimFailure);
			resultMap.put("pin2_times", PublicConfig.usimFailure);
			resultMap.put("puk2_times", PublicConfig.usimFailure);
			return resultMap;
		}
		String receiveContext_queryPin_split[] = receiveContext_queryPin
				.split(";");
		// The CME 13, 14 and 15 checks must stay above this one, because those replies also
		// contain "ERROR" and would otherwise get the default counts instead of usimFailure.
		if (TextUtil.checkContainStr(receiveContext_queryPin, "ERROR")) {
			// These defaults are Integer values while every other path stores Strings, so readers
			// of the map must accept both types.
			resultMap.put("pin_times", 3);
			resultMap.put("puk_times", 10);
			resultMap.put("pin2_times", 3);
			resultMap.put("puk2_times", 10);
			return resultMap;
		} else {

			// Empty means nothing is left once line breaks, "OK" and spaces are removed.
			if (Tools.isEmpty(receiveContext_queryPin_NoSpace)) {
				return queryPinPukCount(new HashMap());
			} else {
				// Expects four ';' fields in the order PIN1, PUK1, PIN2, PUK2, each read after its
				// label and '='; e.g. "PIN1=3;PUK1=10;PIN2=3;PUK2=10" gives "3", "10", "3", "10".
				// Fewer fields or a field without '=' throws out of this method.
				resultMap.put("pin_times", TextUtil.rRight(receiveContext_queryPin_split[0],	"PIN1").split("=")[1]);
				resultMap.put("puk_times", TextUtil.rRight(receiveContext_queryPin_split[1],	"PUK1").split("=")[1]);
				resultMap.put("pin2_times", TextUtil.rRight(receiveContext_queryPin_split[2],	"PIN2").split("=")[1]);
				resultMap.put("puk2_times", TextUtil.rRight(receiveContext_queryPin_split[3],	"PUK2").split("=")[1]);

			}

		}
		return resultMap;
	}

	@Override
	public HashMap queryPinPukCountByICERAWCDMA(HashMap map) throws Exception {
		CommServer server = null;
		IncomingMessage inMsg_queryPin = null;
		String receiveContext_queryPin = "";
		final HashMap resultMap = new HashMap();

		try {
			server = MutiDeviceService.getCurrentServer();
			
			if(Tools.isEmpty(server)){
				log.fatal("***********PublicConfig.isDSFLOWRPT="
						+ PublicConfig.isDSFLOWRPT
						+ "*************************function[queryPinPukCountByWCDMA] AT[AT+CPIN?] return  error  server==null*************************************");

				resultMap.put("pin_times", "3");
				resultMap.put("puk_times", "10");
				resultMap.put("pin2_times", "3");
				resultMap.put("puk2_times", "10");
				return resultMap;
			}
		} catch (Exception e) {
			log.info("queryPinPukCountByICERAWCDMA error: " + e.toString());
			resultMap.put("pin_times", PublicConfig.deviceFailure);
			resultMap.put("puk_times", PublicConfig.deviceFailure);
			resultMap.put("pin2_times", PublicConfig.deviceFailure);
			resultMap.put("puk2_times", PublicConfig.deviceFailure);
			return resultMap;
		}

		OutgoingMessage outMsg_queryPin = new OutgoingMessage();
		outMsg_queryPin.setContent("AT%PINNUM?" + "\r");

		inMsg_queryPin = server.send(outMsg_queryPin, 30);
		if (inMsg_queryPin == null) {
			log.fatal("*****************PublicConfig.isDSFLOWRPT="
					+ PublicConfig.isDSFLOWRPT
					+ "********************function[queryPinPukCountByWCDMA] AT[AT%PINNUM?] return  error  inMsg==null*************************************");

			resultMap.put("pin_times", "3");
			resultMap.put("puk_times", "10");
			resultMap.put("pin2_times", "3");
			resultMap.put("puk2_times", "10");
			return resultMap;

		}

		receiveContext_queryPin = inMsg_queryPin.getContent();

		log.info("************************PublicConfig.isDSFLOWRPT="
				+ PublicConfig.isDSFLOWRPT
				+ "*************function[queryPinPukCountByWCDMA] AT[AT%PINNUM?] return  receiveContext="
				+ receiveContext_queryPin);
		receiveContext_queryPin = TextUtil.replaceStr(receiveContext_queryPin,
				new String[] { "\n", "\r", "OK" }, new String[] { "", "", "" });
		String receiveContext_queryPin_NoSpace = TextUtil.replaceStr(
				receiveContext_queryPin, " ", "");
		if (TextUtil.checkContainStr(receiveContext_queryPin, "+CME ERROR: 14")
				|| TextUtil.checkContainStr(receiveContext_queryPin,
						"+CME ERROR: SIM busy")
				|| TextUtil.checkContainStr(receiveContext_queryPin_NoSpace,
						"+CMEERROR:14")
				|| TextUtil.checkContainStr(receiveContext_queryPin_NoSpace,
						"+CMEERROR:SIMbusy")) {
			log.warn("***************************queryPinPukCountByICERAWCDMA**********+CME ERROR: SIM busy*************************************");

			resultMap.put("pin_times", PublicConfig.usimFailure);
			resultMap.put("puk_times", PublicConfig.usimFailure);
			resultMap.put("pin2_times", PublicConfig.usimFailure);
			resultMap.put("puk2_times", PublicConfig.usimFailure);
			return resultMap;
		}

		if (TextUtil.checkContainStr(receiveContext_queryPin, "+CME ERROR: 13")
				|| TextUtil.checkContainStr(receiveContext_queryPin,
						"+CME ERROR: SIM failure")) {
			log.warn("***************************queryPinPukCountByICERAWCDMA**********+CME ERROR: SIM failure*************************************");

			resultMap.put("pin_times", PublicConfig.usimFailure);
			resultMap.put("puk_times", PublicConfig.usimFailure);
			resultMap.put("pin2_times", PublicConfig.usimFailure);
			resultMap.put("puk2_times", PublicConfig.usimFailure);
			return resultMap;
		}

		if (TextUtil.checkContainStr(receiveContext_queryPin, "+CME ERROR: 15")
				|| TextUtil.checkContainStr(receiveContext_queryPin,
						"+CME ERROR: SIM wrong")
				|| TextUtil.checkContainStr(receiveContext_queryPin_NoSpace,
						"+CMEERROR:15")
				|| TextUtil.checkContainStr(receiveContext_queryPin_NoSpace,
						"+CMEERROR:SIMwrong")) {
			log.warn("****************************queryPinPukCountByICERAWCDMA*********+CME ERROR: SIM wrong*************************************");

			resultMap.put("pin_times", PublicConfig.usimFailure);
			resultMap.put("puk_times", PublicConfig.usimFailure);
			resultMap.put("pin2_times", PublicConfig.usimFailure);
			resultMap.put("puk2_times", PublicConfig.usimFailure);
			return resultMap;
		}

		if (TextUtil.checkContainStr(receiveContext_queryPin, "ERROR")) {
			resultMap.put("pin_times", 3);
			resultMap.put("puk_times", 10);
			resultMap.put("pin2_times", 3);
			resultMap.put("puk2_times", 10);
			return resultMap;
		} else {

			if (Tools.isEmpty(receiveContext_queryPin_NoSpace)) {
				return queryPinPukCount(new HashMap());
			} else if (TextUtil.checkContainStr(
					receiveContext_queryPin_NoSpace, "PINNUM")
					|| TextUtil.checkContainStr(receiveContext_queryPin,
							"PINNUM")) {
				// Spaces are already removed, so "%PINNUM: 3, 10" becomes "%PINNUM:3,10" and its
				// two comma fields give pin_times "3" and puk_times "10"; pin2_times and
				// puk2_times are not set on this path.
				resultMap
						.put("pin_times", TextUtil.rRight(
								receiveContext_queryPin_NoSpace, "PINNUM:")
								.split(",")[0]);
				resultMap
						.put("puk_times", TextUtil.rRight(
								receiveContext_queryPin_NoSpace, "PINNUM:")
								.split(",")[1]);
				return resultMap;
			}

		}
		// A non-empty reply that has neither "ERROR" nor "PINNUM" yields null rather than a map.
		return null;
	}

	@Override
	public HashMap queryPinStatus(HashMap map) throws Exception {
		String receiveContext_querySim2 = "";
		final HashMap resultMap = new HashMap();
		CommServer server = null;
		IncomingMessage inMsg_querySim1 = null;

		try {
			server = MutiDeviceService.getCurrentServer();
			if(server == null){
				log.fatal("*********************************queryPinStatus************server==null***************************************");
			}
		
				OutgoingMessage outMsg_querySim1 = new OutgoingMessage();
				outMsg_querySim1.setContent("AT+CLCK=\"SC\",2" + "\r");
				inMsg_querySim1 = server.send(outMsg_querySim1, 30);
				if (inMsg_querySim1 == null) {
					log.fatal(" function[queryPinStatus]  failure: AT delay AT+CLCK=\"SC\",2 Object return is null");
					resultMap.put("pinStatus", "3");
					return resultMap;
				}
				receiveContext_querySim2 = TextUtil.replaceStr(
						inMsg_querySim1.getContent(), new String[] { "\n", "\r",
								"AT+CLCK=\"SC\",2", "+CLCK:", "OK" },
						new String[] { "", "", "", "", "" });
				if (TextUtil.checkContainStr(receiveContext_querySim2,
						"+CME ERROR: 13")
						|| TextUtil.checkContainStr(receiveContext_querySim2,
								"+CME ERROR: SIM failure")) {
					log.warn("+CME ERROR: SIM failure");
					resultMap.put("pinStatus", "3");
					return resultMap;
				}
				if (TextUtil.checkContainStr(receiveContext_querySim2,
						"+CME ERROR: 14")
						|| TextUtil.checkContainStr(receiveContext_querySim2,
								"+CME ERROR: SIM busy")) {
					log.warn("+CME ERROR: SIM busy");
					resultMap.put("pinStatus", "3");
					return resultMap;
				}
				if (TextUtil.checkContainStr(receiveContext_querySim2,
						"+CME ERROR: 15")
						|| TextUtil.checkContainStr(receiveContext_querySim2,
								"+CME ERROR: SIM wrong")) {
					log.warn("+CME ERROR: SIM wrong");
					resultMap.put("pinStatus", "3");
					return resultMap;
				}
				if (TextUtil.checkContainStr(receiveContext_querySim2,
						"+CME ERROR: 12")
						|| TextUtil.checkContainStr(receiveContext_querySim2,
								"SIM PUK required")) {
					log.warn("SIM PUK required");
					resultMap.put("pinStatus", "2");
					return resultMap;
				}
				if (TextUtil.checkContainStr(receiveContext_querySim2,
						"+CME ERROR: 11")
						|| TextUtil.checkContainStr(receiveContext_querySim2,
								"SIM PIN required")) {
					log.warn("SIM PIN required");
					receiveContext_querySim2 = "1";
				} else {
					
					// Only code 10 or "SIM not inserted" maps to "3"; every other reply falls
					// through unchanged.
					if(!TextUtil.checkContainStr(receiveContext_querySim2,
							"+CME ERROR: 10")
							&& !TextUtil.checkContainStr(receiveContext_querySim2,
									"SIM not inserted")){

					}else{
						log.warn("+CME ERROR: SIM failure");
						resultMap.put("pinStatus", "3");
						return resultMap;
						
					}
				}
				// Any other reply is stored as stripped, e.g. "+CLCK: 1\r\nOK" leaves " 1" with
				// its leading space.
				resultMap.put("pinStatus", receiveContext_querySim2);
			
		} catch (Exception e) {
			resultMap.put("pinStatus", "3");
			log.info("queryPinStatus error: " + e.toString());
		}
		return resultMap;
	}

}
