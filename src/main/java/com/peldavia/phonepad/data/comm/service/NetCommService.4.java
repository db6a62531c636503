package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.interfaces.netService.AbstractNetCommService;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NetCommService extends AbstractNetCommService {
	/**
	 * This is the AT log used by every method here for failure and reply traces.
	 */
	private static LogATConfig log = Log.getATLog(NetCommService.class);

	/**
	 * a value placed inside a quoted AT command argument must not contain
	 * a double quote or control characters such as CR/LF
	 */
	private static boolean isQuotableAtArgument(String value) {
		if (value == null) {
			return false;
		}
		// An empty string has no characters to reject, so it passes; null is rejected above.
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Character.isISOControl rejects U+0000 to U+001F and U+007F to U+009F. A quote would
			// end the argument early, and a CR or LF would end the AT command line.
			if (c == '"' || Character.isISOControl(c)) {
				return false;
			}
		}
		return true;
	}
	/**
	 * show/hide flags for the five SIM PIN menu entries
	 */
	@Override
	public List menuShowStatus(HashMap map) throws Exception {
		List menuStatusList = null;
		HashMap pinStatusMap = null;
		try {
			pinStatusMap = queryPinStatus(new HashMap<String, Object>());
		} catch (Exception e) {
			// ignored
		}
		String pinStatus = Tools.checkNull(pinStatusMap.get("pinStatus"));
		// Every returned list has five flags in a fixed order: 0 verify, 1 change, 2 enable, 3
		// disable, 4 unblock. Callers read them by position, so the order must not change.
		if (PublicConfig.atDelay.equals(pinStatus)) {
			List status_list = new ArrayList();
			status_list.add(PublicConfig.menuHideFlag);// verify SIM PIN == 0
			status_list.add(PublicConfig.menuHideFlag);// change SIM PIN == 1
			status_list.add(PublicConfig.menuHideFlag);// enable PIN == 2
			status_list.add(PublicConfig.menuHideFlag);// disable PIN == 3
			status_list.add(PublicConfig.menuHideFlag);// unblock SIM
			return status_list;
		} else if (PublicConfig.requirePukDecode.equals(pinStatus)) {
			List status_list = new ArrayList();
			status_list.add(PublicConfig.menuHideFlag);// verify SIM PIN == 0
			status_list.add(PublicConfig.menuHideFlag);// change SIM PIN == 1
			status_list.add(PublicConfig.menuHideFlag);// enable PIN == 2
			status_list.add(PublicConfig.menuHideFlag);// disable PIN == 3
			status_list.add(PublicConfig.menuShowFlag);// unblock SIM == 4
			return status_list;
		}
		HashMap pinPukMap = null;
		try {
			pinPukMap = queryPinPukCount(new HashMap<String, Object>());
		} catch (Exception e) {
			// ignored
		}
		
		// A pin_times value equal to deviceFailure or usimFailure hides all five entries; it is
		// never parsed as a number.
		if (!PublicConfig.deviceFailure.equals(Tools.checkNull(pinPukMap.get("pin_times")))
				&& !PublicConfig.usimFailure.equals(Tools.checkNull(pinPukMap
						.get("pin_times")))) {
			// requirePinEfficacy arrives in the pin_times field rather than as a number, so it is
			// tested before the Integer.parseInt calls below.
			if (PublicConfig.requirePinEfficacy.equals(Tools.checkNull(pinPukMap
					.get("pin_times")))) {
				List status_list = new ArrayList();
				status_list.add(PublicConfig.menuHideFlag);// verify SIM PIN == 0
				status_list.add(PublicConfig.menuHideFlag);// change SIM PIN == 1
				status_list.add(PublicConfig.menuShowFlag);// enable PIN== 2
				status_list.add(PublicConfig.menuHideFlag);// disable PIN==3
				status_list.add(PublicConfig.menuHideFlag);// unblock SIM == 4
				return status_list;
			}
			int pin_times = 0;
			int puk_times = 0;
			int pin2_times = 0;
			int puk2_times = 0;
			// An empty count stays 0. A non-numeric count throws NumberFormatException out of this
			// method, because these parses are not inside a try.
			if (!"".equals(Tools.checkNull(pinPukMap.get("pin_times")))) {
				pin_times = Integer.parseInt(Tools.checkNull(pinPukMap
						.get("pin_times")));
			}
			if (!"".equals(Tools.checkNull(pinPukMap.get("puk_times")))) {
				puk_times = Integer.parseInt(Tools.checkNull(pinPukMap
						.get("puk_times")));
			}
			if (!"".equals(Tools.checkNull(pinPukMap.get("pin2_times")))) {
				pin2_times = Integer.parseInt(Tools.checkNull(pinPukMap
						.get("pin2_times")));
			}
			if (!"".equals(Tools.checkNull(pinPukMap.get("puk2_times")))) {
				puk2_times = Integer.parseInt(Tools.checkNull(pinPukMap
						.get("puk2_times")));
			}
			// A PUK or PUK2 count of zero (including a missing count, which stays 0) skips this
			// block and hides all five entries.
			if (puk_times != 0 && puk2_times != 0) {
				try {
					// pinStatus is compared only after the PUK counts. When it is pinForbid, only
					// "verify SIM PIN" is shown.
					if (pinStatus.equalsIgnoreCase(PublicConfig.pinForbid)) {
						menuStatusList = new ArrayList<Object>();
						menuStatusList.add(PublicConfig.menuShowFlag);// verify SIM PIN== 0
						menuStatusList.add(PublicConfig.menuHideFlag);// change SIM PIN==1
						menuStatusList.add(PublicConfig.menuHideFlag);// enable PIN== 2
						menuStatusList.add(PublicConfig.menuHideFlag);// disable PIN== 3
						menuStatusList.add(PublicConfig.menuHideFlag);// unblock SIM == 4
					}else if (puk_times == 0 || puk2_times == 0) {
						menuStatusList = new ArrayList<Object>();
						menuStatusList.add(PublicConfig.menuHideFlag);// verify SIM PIN== 0
						menuStatusList.add(PublicConfig.menuHideFlag);// change SIM PIN==1
						menuStatusList.add(PublicConfig.menuHideFlag);// enable PIN== 2
						menuStatusList.add(PublicConfig.menuHideFlag);// disable PIN== 3
						menuStatusList.add(PublicConfig.menuShowFlag);// unblock SIM == 4
					} else{
						menuStatusList = new ArrayList<Object>();
						// When IsPinEfficacyByWCDMA returns requirePinEfficacy, only "enable PIN"
						// is shown; otherwise "change" and "disable" are shown.
						if (IsPinEfficacyByWCDMA(pinStatusMap).equals(
								PublicConfig.requirePinEfficacy)) {
							menuStatusList.add(PublicConfig.menuHideFlag);// verify SIM PIN == 0
							menuStatusList.add(PublicConfig.menuHideFlag);// change SIM PIN == 1
							menuStatusList.add(PublicConfig.menuShowFlag);// enable PIN == 2
							menuStatusList.add(PublicConfig.menuHideFlag);// disable PIN == 3
							menuStatusList.add(PublicConfig.menuHideFlag);// unblock SIM == 4
						} else {
							menuStatusList.add(PublicConfig.menuHideFlag); // verify SIM PIN == 0
							menuStatusList.add(PublicConfig.menuShowFlag); // change SIM PIN == 1
							menuStatusList.add(PublicConfig.menuHideFlag); // enable PIN == 2
							menuStatusList.add(PublicConfig.menuShowFlag); // disable PIN == 3
							menuStatusList.add(PublicConfig.menuHideFlag); // unblock SIM == 4
						}
					}
				} catch (Exception e) {
					log.info("menuShowStatus error: "+e.toString());
					e.printStackTrace();
				}
				return menuStatusList;
			} else {
				menuStatusList = new ArrayList<Object>(); 
				menuStatusList.add(PublicConfig.menuHideFlag); // verify SIM PIN == 0
				menuStatusList.add(PublicConfig.menuHideFlag); // change SIM PIN == 1
				menuStatusList.add(PublicConfig.menuHideFlag); // enable PIN == 2
				menuStatusList.add(PublicConfig.menuHideFlag); // disable PIN == 3
				menuStatusList.add(PublicConfig.menuHideFlag); // unblock SIM == 4
			}
		} else {
			menuStatusList = new ArrayList<Object>();
			menuStatusList.add(PublicConfig.menuHideFlag); // verify SIM PIN == 0
			menuStatusList.add(PublicConfig.menuHideFlag); // change SIM PIN == 1
			menuStatusList.add(PublicConfig.menuHideFlag); // enable PIN == 2
			menuStatusList.add(PublicConfig.menuHideFlag); // disable PIN == 3
			menuStatusList.add(PublicConfig.menuHideFlag); // unblock SIM == 4
		}
		return menuStatusList;
	}
	
	@Override
	/**
	 * change SIM PIN  
	 */
	public boolean srvChangePin(String oldPin, String newPin) {
		boolean flag = true;
		CommServer server = null;
		StringBuffer cmds = new StringBuffer();
		// Both values go inside double quotes in the AT line, so they are checked before any
		// command is built.
		if (!isQuotableAtArgument(oldPin) || !isQuotableAtArgument(newPin)) {
			log.info("srvChangePin: invalid PIN characters");
			return false;
		}
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.info("*********************************srvChangePin************server==null***************************************");
				return false;
			}
			// For example, old 1234 and new 5678 give: AT+CPWD="SC","1234","5678" followed by CR.
			cmds.append("AT+CPWD=").append("\"SC\"").append(",").append("\"")
					.append(oldPin).append("\"").append(",").append("\"")
					.append(newPin).append("\"").append("\r");   //AT+CPWD="SC","1234","5678" -- replace 1234 as 5678 result successful;
			OutgoingMessage orderMessage = new OutgoingMessage();
			orderMessage.setContent(cmds.toString());
			// send AT commands
			IncomingMessage inMsg = server.send(orderMessage, 30);
			String receiveContext = "";
			if(inMsg == null){
				// The log masks the PIN digits as ****, so PINs stay out of the log.
				log.fatal(" function[srvChangePin]  failure: AT delay AT+CPWD=\"SC\",\"****\",\"****\" Object return is null");
				return false;
			}
			receiveContext = inMsg.getContent();
			log.info("==function[srvChangePin]--receiveContext=" + receiveContext);
			Tools.logToControl("err","==function[srvChangePin]--receiveContext=" + receiveContext);

			// Unlike the other methods, CR and LF are not stripped first; a plain substring check
			// finds "ERROR" either way.
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
				flag = false;
				log.info("failure: " + receiveContext);
			}
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
			log.info("srvChangePin error: "+e.toString());
		}

		return flag;
	}
	
	@Override
	public boolean srvDisablePin(String pin) {
		StringBuffer cmds = new StringBuffer();
		boolean flag=true;
		CommServer server = null;
		if (!isQuotableAtArgument(pin)) {
			log.info("srvDisablePin: invalid PIN characters");
			return false;
		}
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.info("*********************************srvDisablePin************server==null***************************************");
				return false;
			}
			// Mode 0 turns the SIM PIN lock off; srvEnablePin sends the same command with mode 1.
			cmds.append("AT+CLCK=").append("\"SC\"").append(",").append("0")
					.append(",").append("\"").append(pin).append("\"")
					.append("\r"); // AT+CLCK="SC",0,"1234" -- close the PIN lock;        
			OutgoingMessage orderMessage = new OutgoingMessage();
			orderMessage.setContent(cmds.toString());
			IncomingMessage inMsg = server.send(orderMessage, 30);
			String receiveContext = "";
			if(inMsg == null){
				log.fatal(" function[srvDisablePin]  failure: AT delay AT+CLCK=\"SC\",0,\"****\" Object return is null");
				return false;
			}
			receiveContext = inMsg.getContent();
			log.info("==function[srvDisablePin]--receiveContext=" + receiveContext);

			// CR and LF are removed so the whole reply can be matched as one line.
			receiveContext = TextUtil.replaceStr(TextUtil.replaceStr(
					receiveContext, "\n", ""), "\r", "");
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
				flag = false;
				log.info("failure: " + receiveContext);
			}


		} catch (Exception e) {
			flag = false;
			log.info("srvDisablePin error: "+e.toString());
		}
		return flag;
	}

	/**
	 * enable PIN
	 * 
	 * @param pin
	 * @return
	 */
	@Override
	public boolean srvEnablePin(String pin) {
		boolean flag =true;
		CommServer server = null;
		StringBuffer cmds = new StringBuffer();
		if (!isQuotableAtArgument(pin)) {
			log.info("srvEnablePin: invalid PIN characters");
			return false;
		}
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.info("*********************************srvEnablePin************server==null***************************************");
				return false;
			}
			cmds.append("AT+CLCK=").append("\"SC\"").append(",").append("1")  
					.append(",").append("\"").append(pin).append("\"")
					.append("\r"); // AT+CLCK="SC",1,"1234" -- open the PIN lock
			OutgoingMessage orderMessage = new OutgoingMessage();
			orderMessage.setContent(cmds.toString());
			IncomingMessage inMsg = server.send(orderMessage, 30);
			String receiveContext = "";
			if(inMsg == null){
				log.fatal(" function[srvEnablePin]  failure: AT delay AT+CLCK=\"SC\",1,\"****\" Object return is null");
				return false;
			}
			receiveContext = inMsg.getContent();
			log.info("==function[srvEnablePin]--receiveContext=" + receiveContext);
			Tools.logToControl("err","==function[srvEnablePin]--receiveContext=" + receiveContext);

			receiveContext = TextUtil.replaceStr(TextUtil.replaceStr(
					receiveContext, "\n", ""), "\r", "");
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
				flag = false;
				log.info("failure: " + receiveContext);
			}

		} catch (Exception e) {
			flag = false;
			log.info("srvEnablePin error: "+e.toString());
		}
		return flag;
	}

	
	/**
	 * unblock SIM PIN  
	 */
	@Override
	public String srvUnblockPin(String puk, String newPin) {
		String  receiveMessage = PublicConfig.failure;
		CommServer server = null;
		StringBuffer cmds = new StringBuffer();
		if (!isQuotableAtArgument(puk) || !isQuotableAtArgument(newPin)) {
			log.info("srvUnblockPin: invalid PUK/PIN characters");
			return receiveMessage;
		}
		try {
			server = MutiDeviceService.getCurrentServer();
			String receiveContext = "";
			if (server == null) {
				log.info("*********************************srvUnblockPin************server==null***************************************");
				return receiveMessage;
			}
			cmds.append("AT+CPIN=").append("\"").append(puk).append("\"")
					.append(",").append("\"").append(newPin).append("\"")
					.append("\r"); // AT+CPIN="48683737","1234" -- active PIN lock function (change PIN)
			OutgoingMessage orderMessage = new OutgoingMessage();
			orderMessage.setContent(cmds.toString());

			// PIN and PUK entry wait 60 in the send call, twice the 30 used by the other commands.
			IncomingMessage inMsg = server.send(orderMessage, 60);
			if(inMsg == null){
				log.fatal(" function[srvUnblockPin]  failure: AT delay AT+CPIN=\"****\",\"****\" Object return is null");
				// With no reply, the result comes from checkReturnNullPukState instead of the
				// default failure value.
				return this.checkReturnNullPukState(server);
			}
			receiveContext = inMsg.getContent();
			log.info(" function[srvUnblockPin]  receiveContext=" + receiveContext);
			receiveContext = TextUtil.replaceStr(TextUtil.replaceStr(
					receiveContext, "\n", ""), "\r", "");
			
			// This runs before the general error matching, so "+CME ERROR: 3" or "operation not
			// allowed" is always reported as success here, even though the chain below also tests
			// for them.
			if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")){
				//the SIM PUK has opened.
				receiveMessage = PublicConfig.pukEfficacySuccess;
				log.info(" sim puk  already  open");
				return receiveMessage;
			}
			
			log.info(" function[srvUnblockPin] return receiveContext=" + receiveContext);
			String flg = null;
			// flg is the reply with spaces removed only when the reply has no "ERROR". Otherwise
			// flg stays null, and the spaced forms on receiveContext carry the error matches.
			if (!TextUtil.checkContainStr(receiveContext, "ERROR")) 
				flg = TextUtil.replaceStr(receiveContext, " ", "");
			// A wrong PUK ("+CME ERROR: 16" or "incorrect password") must be tested before "OK",
			// since any reply that matches none of the error strings but holds "OK" counts as
			// success.
			if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 16")|| 
					TextUtil.checkContainStr(receiveContext, "+cme error: incorrect password")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:16")|| 
					TextUtil.checkContainStr(flg, "+cmeerror:incorrectpassword")) {
				//unlock input error
				receiveMessage = PublicConfig.pukInputError;
				log.info(" sim input error");
				return receiveMessage;
			} else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")) {
				// unlock success
				receiveMessage = PublicConfig.pukEfficacySuccess;
				log.info(" sim pin  already  efficacy");
				return receiveMessage;
			}				
			else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:13")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:SIMfailure")) {
				receiveMessage = PublicConfig.failure;
				log.warn("+CME ERROR: SIM failure");

			} else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:14")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:SIMbusy")) {
				receiveMessage = PublicConfig.failure;
				log.warn("+CME ERROR: SIM busy");
			} else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:15")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:SIMwrong")) 
			{
				receiveMessage = PublicConfig.failure;
				log.warn("+CME ERROR: SIM wrong");
		    }	
			else if (TextUtil.checkContainStr(receiveContext, "OK")) {
				// unlock success
				receiveMessage = PublicConfig.pukEfficacySuccess;

			} else {
				// unlock input error
				receiveMessage = PublicConfig.pukInputError;
			}
		} catch (Exception e) {
			receiveMessage = PublicConfig.failure;
			log.info("srvUnblockPin error: "+e.toString());
		}
		return receiveMessage;
	}

	/**
	 * verify SIM PIN -- +CME ERROR: 3 [operation not allowed]
	 */
	@Override
	public String srvVerifyPin(String pin) {
		String receiveMessage = PublicConfig.failure;
		CommServer server = null;
		String receiveContext = "";
		StringBuffer cmds = new StringBuffer();
		if (!isQuotableAtArgument(pin)) {
			log.info("srvVerifyPin: invalid PIN characters");
			return receiveMessage;
		}
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.info("*********************************srvVerifyPin************server==null***************************************");
				return receiveMessage;
			}
			cmds.append("AT+CPIN=").append("\"").append(pin).append("\"")
					.append("\r"); // AT+CPIN="1234"
			OutgoingMessage orderMessage = new OutgoingMessage();
			orderMessage.setContent(cmds.toString());

			IncomingMessage inMsg = server.send(orderMessage, 60);
			if(inMsg == null){
				log.fatal(" function[srvVerifyPin]  failure: AT delay AT+CPIN=\"****\" Object return is null");
				// With no reply, the result comes from checkReturnNullPinState instead of the
				// default failure value.
				return this.checkReturnNullPinState(server);
			}
			receiveContext = inMsg.getContent();
			receiveContext = TextUtil.replaceStr(TextUtil.replaceStr(
					receiveContext, "\n", ""), "\r", "");

			Tools.logToControl("err","--=======----srvVerifyPin--receiveContext--=" + receiveContext);
			String flg = null;
			if (!TextUtil.checkContainStr(receiveContext, "ERROR")) // if not
																	// contain
																	// "ERROR"
				flg = TextUtil.replaceStr(receiveContext, " ", "");
				
			// The error code 16 check comes first, so a wrong PIN is reported as pinInputError
			// before any other match.
			if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 16")
					|| TextUtil.checkContainStr(receiveContext, "+cme error: incorrect password")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:16")
					|| TextUtil.checkContainStr(flg, "+cmeerror:incorrectpassword")
					) {
				//operation failed
				receiveMessage = PublicConfig.pinInputError;
				log.info(" sim input error");
				return receiveMessage;
			} 
			else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")){
				//efficacy
				receiveMessage = PublicConfig.pinEfficacySuccess;
				log.info(" sim pin  already  efficacy");
				return receiveMessage;
			}				
			else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:13")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:SIMfailure")) {
				receiveMessage = PublicConfig.failure;
				log.warn("+CME ERROR: SIM failure");

			} else if
			    (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:14")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:SIMbusy")) {
				receiveMessage = PublicConfig.failure;
				log.warn("+CME ERROR: SIM busy");
			} else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:15")
					|| TextUtil.checkContainStr(flg, "+CMEERROR:SIMwrong")) {
				receiveMessage = PublicConfig.failure;
				log.warn("+CME ERROR: SIM wrong");
			}		
			else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")
					|| TextUtil.checkContainStr(receiveContext, "SIM PUK required") 
					|| TextUtil.checkContainStr(flg, "+CMEERROR:12")
					|| TextUtil.checkContainStr(flg, "SIMPUKrequired")) {
				receiveMessage = PublicConfig.pinInputError;
			} else if (TextUtil.checkContainStr(receiveContext, "OK")) {
				receiveMessage = PublicConfig.pinEfficacySuccess;

			} else {
				receiveMessage = PublicConfig.pinInputError;
			}

		} catch (Exception e) {
			receiveMessage = PublicConfig.failure;
			log.info("srvVerifyPin error: "+e.toString());
		}
		return receiveMessage;
	}

	public String getnckstatus() // 查询网络锁定状态
	{
		CommServer commServer = null;
		String commands = null;
		String commandsCode = null;
		String at_delay = "";
		String receiveContext = null;
		try {
			commServer = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// There are three outcomes for callers: "" when there is no server, null when there is no
		// reply or the reply is ERROR, and otherwise the parsed value.
		if (commServer == null) {
			return "";
		}
		OutgoingMessage orderMessage = new OutgoingMessage();
		commands = "AT+NWLCK?" + "\r";
		commandsCode = "AT+NWLCK?";
		orderMessage.setContent(commands);
		IncomingMessage inMsg = commServer.send(orderMessage, 30);
		if(inMsg == null){
			log.fatal(" function[getnckstatus]  failure: AT delay " + commandsCode + " Object return is null");
			return null;
		}
		receiveContext = inMsg.getContent();
		receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
		receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
		// "OK" is removed before the ERROR check, and this also removes any "OK" inside the
		// payload itself.
		receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
		if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
			log.fatal(" function[getnckstatus]  failure: " + commandsCode + receiveContext);
			at_delay = null;
		} else {
			receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
			String receNCK = "+NWLCK:";
			// The cut starts one character past the end of "+NWLCK:" (7 characters). If the prefix
			// is absent, indexOf gives -1 and the cut starts at index 7 of the reply.
			at_delay = receiveContext.substring(receiveContext
					.indexOf(receNCK) + receNCK.length() + 1);
		}

		return at_delay;
	}

	public int checkDevLockstatus() // 查询机器码锁定状态
	{
		CommServer commServer = null;
		String commands = null;
		String commandsCode = null;
		// -1 is returned when there is no server, no reply, or an ERROR reply.
		int return_code = -1;
		String receiveContext = null;
		try {
			commServer = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (commServer == null) {
			return return_code;
		}
		OutgoingMessage orderMessage = new OutgoingMessage();
		commands = "AT+LOCKDEVICE?" + "\r";
		commandsCode = "AT+LOCKDEVICE?";
		orderMessage.setContent(commands);
		IncomingMessage inMsg = commServer.send(orderMessage, 30);
		if(inMsg == null){
			log.fatal(" function[checkDevLockstatus]  failure: AT delay " + commandsCode + " Object return is null");
			return return_code;
		}
		receiveContext = inMsg.getContent();
		receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
		receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
		receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
		if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
			log.fatal(" function[checkDevLockstatus]  failure: " + commandsCode + receiveContext);
			return_code = -1;
		} else {
			receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
			String receNCK = "+LOCKENABLE:";
			// The cut starts one character past the end of "+LOCKENABLE:" (12 characters). A
			// non-numeric remainder throws NumberFormatException from this method, since only
			// getCurrentServer is guarded.
			String return_code_s = receiveContext.substring(receiveContext
					.indexOf(receNCK) + receNCK.length() + 1);
			return_code = Integer.parseInt(return_code_s);
		}

		return return_code;
	}

}
