/*
 * Sends AT commands to the current modem server for call control (dialing, hanging up, answering,
 * dropping a waiting call, DTMF tones, volume, mute and notification setup) and turns modem call
 * events into call-UI callbacks and call-log records. Each command method builds a command string,
 * sends it through MutiDeviceService.getCurrentServer() with a timeout from ConfigInterface,
 * removes line breaks from the reply and treats any reply containing "OK" as success. The instance
 * shares a list of calls in progress plus the log id and start time of the latest call. makeACall
 * and incoming-call events add entries, later events find their entry by the modem's call id or by
 * a "-1" placeholder, and the call-end event removes the entry, settles whether it was missed or
 * answered, and writes it to the log through writeCallLog.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.call.common.CommonConfigCallInfo;
import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.interfaces.call.CallATResponse;
import com.peldavia.phonepad.data.comm.interfaces.call.CallInfoBean;
import com.peldavia.phonepad.data.comm.interfaces.call.ICallInter;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.call.CallDialPanel;
import com.peldavia.phonepad.gui.ui.call.CallLogPanel;
import com.peldavia.phonepad.gui.ui.call.CallUILogic;
import com.peldavia.phonepad.gui.ui.call.ICallEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CallServiceImpl implements ICallInter {
	/**
	 * Created when the class loads, so getInstance hands back this object and its null check does
	 * not create a second one.
	 */
	private static ICallInter instance = new CallServiceImpl();

	private static LogATConfig log = Log.getATLog(CallServiceImpl.class);

	private List callList = null;

	/**
	 * Carriage return ending every command; the GSM/WCDMA dial in makeACall ends with CR LF
	 * instead.
	 */
	private final static String strATPostfix = "\r";

	/**
	 * Matched as a substring anywhere in the cleaned reply, so "+CLCC: 1,0,0,0,0OK" counts as
	 * success just like a bare "OK".
	 */
	private final static String strATOK = "OK";

	/**
	 * Matched as a substring in the same way; only checked when no "OK" was found, since the "OK"
	 * test comes first in each method.
	 */
	private final static String strATErr = "ERROR";

	private final static String strATNotSupport = "COMMAND NOT SUPPORT";

	/**
	 * Receives the call-state callbacks (new incoming call, ringing, connected, closed) and stores
	 * call-log rows.
	 */
	private ICallEvent event = CallUILogic.getInstance();

	/**
	 * Calls currently in progress, in the order they were added; entries come from makeACall,
	 * incoming-call events and addListInfo, and each is removed by its call-end event.
	 */
	private ArrayList list = new ArrayList();

	/**
	 * Reloaded from file and refreshed after every call-log write.
	 */
	private CallLogPanel logInstance = CallLogPanel.getInstance();

	/**
	 * Log id of the latest call, -1 until the first one; set by makeACall and by incoming events,
	 * and overwritten on call end with the ended entry's own id.
	 */
	private long callLogID = -1;

	/**
	 * Start time of the latest call, empty until the first one; makeACall's success path stores
	 * the long from DateFormatUtil.dateParselong() as text, while the other paths store a date
	 * formatted with PublicConfig.dateTimeFormat.
	 */
	private String startTime = "";

	/**
	 * Looks up the contact name shown for a number in the call log.
	 */
	private CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();

	private CallServiceImpl() {

	}

	public static ICallInter getInstance() {
		if (instance == null) {
			instance = new CallServiceImpl();
		}

		return instance;
	}

	/**
	 * Enables calling line identification presentation (AT+CLIP=1).
	 */
	public boolean makeCLIP() {
		boolean result = false;
		CommServer cs = null;
		IncomingMessage im = null;
		OutgoingMessage om = null;
		String msg = null;
		// The same command-and-check pattern serves every method below: build the command, send
		// it, clean the reply, look for "OK".
		String strAT = "AT+CLIP=1" + strATPostfix;
		try {
			cs = MutiDeviceService.getCurrentServer();
			if (cs != null) {
				om = new OutgoingMessage();
				om.setContent(strAT);

				msg = null;
				// A null reply is logged as fatal and leaves result false; a missing current
				// server also leaves it false without logging.
				im = cs.send(om, ConfigInterface.COMMONLY_AT_TIME);

				if (im == null) {
					log.fatal("AT+CLIP=1 return is null...");
				} else {
					msg = im.getContent();
					// Line breaks are stripped so the whole reply is one string for the substring
					// checks.
					msg = TextUtil.replaceStr(msg, "\n", "");
					msg = TextUtil.replaceStr(msg, "\r", "");
					if (TextUtil.checkContainStr(msg, strATOK)) {
						result = true;
						log.info("AT+CLIP=1: return is ok...");
					}
				}
			}
		} catch (final Exception e) {
			log.error("makeCLIP error: " + e.toString());
		}

		return result;
	}

	/**
	 * Enables supplementary service notifications (AT+CSSN=1,1).
	 */
	public boolean makeCSSN() {
		boolean result = false;
		CommServer cs = null;
		IncomingMessage im = null;
		OutgoingMessage om = null;
		String msg = null;
		// Same flow as makeCLIP; true only when a reply containing "OK" arrives.
		String strAT = "AT+CSSN=1,1" + strATPostfix;
		try {
			cs = MutiDeviceService.getCurrentServer();
			if (cs != null) {
				om = new OutgoingMessage();
				om.setContent(strAT);

				msg = null;
				im = cs.send(om, ConfigInterface.COMMONLY_AT_TIME);

				if (im == null) {
					log.fatal("AT+CSSN=1,1 return is null...");
				} else {
					msg = im.getContent();
					msg = TextUtil.replaceStr(msg, "\n", "");
					msg = TextUtil.replaceStr(msg, "\r", "");
					if (TextUtil.checkContainStr(msg, strATOK)) {
						result = true;
						log.info("AT+CSSN=1,1: return is ok...");
					}
				}
			}
		} catch (final Exception e) {
			log.error("makeCSSN error: " + e.toString());
		}

		return result;
	}

	/**
	 * Enables call waiting notifications (AT+CCWA=1).
	 */
	public boolean makeCCWA() {
		boolean result = false;
		CommServer cs = null;
		IncomingMessage im = null;
		OutgoingMessage om = null;
		String msg = null;
		// Same flow as makeCLIP; true only when a reply containing "OK" arrives.
		String strAT = "AT+CCWA=1" + strATPostfix;
		try {
			cs = MutiDeviceService.getCurrentServer();
			if (cs != null) {
				om = new OutgoingMessage();
				om.setContent(strAT);

				msg = null;
				im = cs.send(om, ConfigInterface.COMMONLY_AT_TIME);

				if (im == null) {
					log.fatal("AT+CCWA=1 return is null...");
				} else {
					msg = im.getContent();
					msg = TextUtil.replaceStr(msg, "\n", "");
					msg = TextUtil.replaceStr(msg, "\r", "");
					if (TextUtil.checkContainStr(msg, strATOK)) {
						result = true;
						log.info("AT+CCWA=1: return is ok...");
					}
				}
			}
		} catch (final Exception e) {
			log.error("makeCCWA error: " + e.toString());
		}

		return result;
	}

	/**
	 * Lists the current calls (AT+CLCC), one entry per call.
	 */
	public String[] makeCLCC() {
		CommServer cs = null;
		IncomingMessage im = null;
		OutgoingMessage om = null;
		String msg = null;
		String strAT = "AT+CLCC" + strATPostfix;
		// Stays null when there is no server, no reply, no "OK", or an exception.
		String[] results = null;
		try {
			cs = MutiDeviceService.getCurrentServer();
			if (cs != null) {
				om = new OutgoingMessage();
				om.setContent(strAT);

				msg = null;
				im = cs.send(om, ConfigInterface.COMMONLY_AT_TIME);

				if (im == null) {
					log.fatal("AT+CLCC return is null...");
				} else {
					msg = im.getContent();
					msg = TextUtil.replaceStr(msg, "\n", "");
					msg = TextUtil.replaceStr(msg, "\r", "");
					if (TextUtil.checkContainStr(msg, strATOK)) {	//the return should contain +CLCC: and OK
						// The "+CLCC:" prefixes and "OK" are removed, and the rest is split only
						// at ';' characters; for example "+CLCC: 1,0,0,0,0\r\nOK" becomes "
						// 1,0,0,0,0" and yields one element with its leading space kept.
						msg = TextUtil.replaceStr(msg, "+CLCC:", "");
						msg = TextUtil.replaceStr(msg, "OK", "");
						results = msg.split(";");
						log.info("AT+CLCC: return is ok...");
					}
				}
			}
		} catch (final Exception e) {
			log.error("makeCLCC error: " + e.toString());
		}

		return results;
	}
	
	/**
	 * Sends a volume level command and returns the cleaned-up response.
	 */
	public String makeCLVL(String CLVLtype) {
		CommServer cs = null;
		IncomingMessage im = null;
		OutgoingMessage om = null;
		String msg = null;
		// The caller passes the complete command, such as "AT+CLVL=?" or "AT+CLVL?"; only the
		// terminator is added here.
		String strAT = CLVLtype + strATPostfix;
		String result = null;
		try {
			cs = MutiDeviceService.getCurrentServer();
			if (cs != null) {
				om = new OutgoingMessage();
				om.setContent(strAT);

				im = cs.send(om, ConfigInterface.COMMONLY_AT_TIME);

				if (im == null) {
					log.fatal(CLVLtype + ":" + " return is null...");
				} else {
					msg = im.getContent();
					msg = TextUtil.replaceStr(msg, "\n", "");
					msg = TextUtil.replaceStr(msg, "\r", "");
					if (TextUtil.checkContainStr(msg, strATOK)) {
						log.info(CLVLtype + ":" + " return is ok...");
					} else {
						log.info(CLVLtype + ":" + " return is wrong...");
					}
					
					// The cleaned reply is returned whether or not it held "OK"; only the two
					// query forms below are trimmed further.
					result = msg;
					
					if ("AT+CLVL=?".equals(CLVLtype)) {  //keep only the supported range between the parentheses
						// For a reply "+CLVL: (0-5)OK", posSt points just past "(" and posEnd at
						// ")", giving "0-5"; without parentheses, substring(0, -1) throws, the
						// outer catch logs it and the untrimmed reply already in result is
						// returned.
						int posSt = result.indexOf("(") + 1;
						int posEnd = result.indexOf(")");
						result = result.substring(posSt, posEnd);
					} else if ("AT+CLVL?".equals(CLVLtype)) { //strip the prefix to keep the current volume level
						result = TextUtil.replaceStr(result, "ok", "");
						result = TextUtil.replaceStr(result, "+CLVL:", "");
					}
				}
			}
		} catch (final Exception e) {
			log.error("makeCLVL error: " + e.toString());
		}

		return result;
	}
	
	/**
	 * Sends a mute command and returns the cleaned-up response.
	 */
	public String makeCMUT(String CMUTtype) {
		CommServer cs = null;
		IncomingMessage im = null;
		OutgoingMessage om = null;
		String msg = null;
		// The caller passes the complete command; only the terminator is added here.
		String strAT = CMUTtype + strATPostfix;
		String result = null;
		try {
			cs = MutiDeviceService.getCurrentServer();
			if (cs != null) {
				om = new OutgoingMessage();
				om.setContent(strAT);

				im = cs.send(om, ConfigInterface.COMMONLY_AT_TIME);

				if (im == null) {
					log.fatal(CMUTtype + ":" + " return is null...");
				} else {
					msg = im.getContent();
					msg = TextUtil.replaceStr(msg, "\n", "");
					msg = TextUtil.replaceStr(msg, "\r", "");
					if (TextUtil.checkContainStr(msg, strATOK)) {
						log.info(CMUTtype + ":" + " return is ok...");
					} else {
						log.info(CMUTtype + ":" + " return is wrong...");
					}
					
					result = msg;
					
					// For "AT+CMUT?" a reply "+CMUT: 0OK" becomes " 0" after both prefix and "OK"
					// are removed.
					if ("AT+CMUT?".equals(CMUTtype)) { //strip the prefix to keep the current mute state
						result = TextUtil.replaceStr(result, "OK", "");
						result = TextUtil.replaceStr(result, "+CMUT:", "");
					}
				}
			}
		} catch (final Exception e) {
			log.error("makeCLVL error: " + e.toString());
		}

		return result;
	}
	
	
	/**
	 * makeACall.
	 * 
	 * @param strPhoneNumber
	 * @return CallATResponse.
	 * 
	 * @see CallATResponse
	 */

	public CallATResponse makeACall(String strPhoneNumber) {
		CallATResponse callResponse = new CallATResponse();
		// An empty or missing network type falls back to "WCDMA", so only an explicit "CDMA" (any
		// case) picks the CDMA command forms.
		String strType = Tools.checkNull(DeviceService.getInstance().getProductNetType());
		if (Tools.isEmpty(strType)) {
			strType = "WCDMA";
		}

		CommServer cs = null;
		IncomingMessage im = null;
		OutgoingMessage om = null;
		String msg = null;
		String strAT = null;
		// CDMA dials with "at+CDV<number>"; every other type uses "ATD<number>;" ending in CR LF,
		// the ';' asking for a voice call.
		if ("CDMA".equalsIgnoreCase(strType)) {

			strAT = "at+CDV" + strPhoneNumber + strATPostfix;
		} else {
			
			strAT = "ATD" + strPhoneNumber + ";" + "\r\n";
		}
		try {
			cs = MutiDeviceService.getCurrentServer();
			String logInfo = "ATD/CDV" + strPhoneNumber + ";";
			if (cs != null) {
				om = new OutgoingMessage();
				om.setContent(strAT);
				msg = null;
				// Dialing waits with CALL_AT_TIME rather than the COMMONLY_AT_TIME used by the
				// other commands.
				im = cs.send(om, ConfigInterface.CALL_AT_TIME);
				if (im == null) {
					log
							.fatal("CallService:" + logInfo
									+ " return is null...");
				} else {
					callResponse = new CallATResponse();
					msg = im.getContent();
					msg = TextUtil.replaceStr(msg, "\n", "");
					msg = TextUtil.replaceStr(msg, "\r", "");
					if (TextUtil.checkContainStr(msg, strATOK)) {

						// On success a dialed entry is queued without a modem call id; the ORIG
						// and CONN events later match entries whose id is "-1" and fill in the
						// modem's id.
						callResponse.setIsSuccess(true);
						log.info(logInfo + " return is ok...");
						CallInfoBean callinfo = new CallInfoBean();
						callinfo.setStrPhoneNum(strPhoneNumber);
						callLogID = Tools.getTransactionID();
						callinfo.setICallLogID(callLogID);
						// This start time is the long from dateParselong() as text, not the
						// formatted date used on the error path below.
						startTime = String
								.valueOf(DateFormatUtil.dateParselong());
						callinfo.setStrStartTime(startTime);
						callinfo.setICallLogType(CommonConfigCallInfo.DIALED_CALL_TYPE);
						list.add(callinfo);
					} else if (TextUtil.checkContainStr(msg, strATErr)) {
						callResponse.setIsSuccess(false);
						// The error code is read only when the reply splits into exactly two parts
						// at ':'; for example "ERROR:30" gives code 30, while a plain "ERROR"
						// leaves the code unset.
						String[] msgs = TextUtil.split(msg, ":");
						if (msgs.length == 2) {
							try {
								callResponse.setErrCode(Long
										.parseLong(msgs[1]));
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
						log.info(logInfo + ":" + callResponse.getIsSuccess()
								+ "," + callResponse.getErrCode());
						// A failed dial is not added to the list; it is written to the call log at
						// once as a dialed call lasting "0".
						CallInfoBean callinfo = new CallInfoBean();
						callinfo.setStrPhoneNum(strPhoneNumber);
						callLogID = Tools.getTransactionID();
						callinfo.setICallLogID(callLogID);
						startTime = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
						callinfo.setStrStartTime(startTime);
						callinfo.setStrPhoneNum(strPhoneNumber);
						callinfo.setStrDuration("0");
						callinfo.setICallLogType(CommonConfigCallInfo.DIALED_CALL_TYPE);
						try {
							writeCallLog(callinfo);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		} catch (final Exception e) {
			log.error("MakeACall error: " + e.toString());
		}
		// Not successful when there is no current server, no response, or an exception before a
		// response arrived, or when the response holds neither OK nor ERROR.
		return callResponse;
	}

	/**
	 * hangUpCall.
	 * 
	 * @param strPhoneNumber
	 * @return CallATResponse.
	 * 
	 * @see CallATResponse
	 */

	public CallATResponse hangUpCall(String strPhoneNumber) {
		CallATResponse callResponse = new CallATResponse();
		String strType = Tools.checkNull(DeviceService.getInstance().getProductNetType());
		if (Tools.isEmpty(strType)) {
			strType = "WCDMA";
		}

		CommServer cs = null;
		IncomingMessage im = null;
		OutgoingMessage om = null;
		String msg = null;
		String strAT = null;
		if ("CDMA".equalsIgnoreCase(strType)) {
			// CDMA hangs up with AT+CHV, every other type with AT+CHUP; strPhoneNumber only
			// appears in the log text.
			strAT = "AT+CHV" + strATPostfix;
		} else {
			strAT = "AT+CHUP" + strATPostfix;
		}
		try {
			cs = MutiDeviceService.getCurrentServer();
			String logInfo = "CHV/CHUP:" + strPhoneNumber + ";";
			if (cs != null) {
				om = new OutgoingMessage();
				om.setContent(strAT);

				msg = null;
				im = cs.send(om, ConfigInterface.COMMONLY_AT_TIME);

				if (im == null) {
					log
							.fatal("CallService:" + logInfo
									+ " return is null...");
				} else {
					callResponse = new CallATResponse();
					msg = im.getContent();
					msg = TextUtil.replaceStr(msg, "\n", "");
					msg = TextUtil.replaceStr(msg, "\r", "");
					if (TextUtil.checkContainStr(msg, strATOK)) {

						callResponse.setIsSuccess(true);
						log.info(logInfo + " return is ok...");
						// Only the WCDMA type, which includes the empty-type fallback, synthesizes
						// an end event here; other non-CDMA types rely on the modem's own end
						// event.
						if ("WCDMA".equalsIgnoreCase(strType)) {
							CallInfoBean callbean = new CallInfoBean();
							// The "-1" call id makes the end-event handler match the first entry
							// in the list, and "-1" as end reason and cause marks them as not
							// reported by the modem.
							callbean.setStrCallId("-1");
							callbean.setStrEndReason("-1");
							callbean.setICallControlCause(-1);
							// A call that never connected lasted 0 s.
							callbean.setStrDuration(!CallDialPanel.getInstance().isTalkingStatus() ? "0" : Integer
									.toString((int) CallDialPanel
											.getInstance().getDuration()));
							// Runs the same end-of-call path as a modem event: removes the entry,
							// notifies the UI and writes the log.
							callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_CEND, callbean);
						}
					} else if (TextUtil.checkContainStr(msg, strATErr)) {
						callResponse.setIsSuccess(false);
						String[] msgs = TextUtil.split(msg, ":");
						if (msgs.length == 2) {
							try {
								callResponse.setErrCode(Long
										.parseLong(msgs[1]));
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
						}
						log.info(logInfo + ":" + callResponse.getIsSuccess()
								+ "," + callResponse.getErrCode());
					}
				}
			}
		} catch (final Exception e) {
			log.error("MakeACall error: " + e.toString());
		}
		return callResponse;
	}

	/**
	 * chldCall.
	 * 
	 * @return true/false.
	 */

	public boolean chldCall() {
		boolean result = false;
		CommServer cs = null;
		IncomingMessage im = null;
		OutgoingMessage om = null;
		String msg = null;
		String strAT = "AT+CHLD=0" + strATPostfix; // to drop the call in wait
		try {
			cs = MutiDeviceService.getCurrentServer();
			String logInfo = "AT+CHLD=0";
			if (cs != null) {
				om = new OutgoingMessage();
				om.setContent(strAT);

				msg = null;
				im = cs.send(om, ConfigInterface.COMMONLY_AT_TIME);

				if (im == null) {
					log
							.fatal("CallService:" + logInfo
									+ " return is null...");
				} else {
					msg = im.getContent();
					msg = TextUtil.replaceStr(msg, "\n", "");
					msg = TextUtil.replaceStr(msg, "\r", "");
					// Success when the reply holds "OK"; callUnicommEvent calls this to reject a
					// call that arrives while another is in progress.
					if (TextUtil.checkContainStr(msg, strATOK)) {
						result = true;
						log.info(logInfo + " return is ok...");
					}	
				}
			}
		} catch (final Exception e) {
			log.error("chldCall error: " + e.toString());
		}

		return result;
	}

	/**
	 * acceptCall.
	 * 
	 * @return true/false.
	 */

	public boolean acceptCall() {
		boolean result = false;
		
		CommServer cs = null;
		IncomingMessage im = null;
		OutgoingMessage om = null;
		String msg = null;
		// Answering only sends ATA; the entry's state and log type change when the connect event
		// arrives, not here.
		String strAT = "ATA" + strATPostfix;
		try {
			cs = MutiDeviceService.getCurrentServer();
			String logInfo = "ATA";
			if (cs != null) {
				om = new OutgoingMessage();
				om.setContent(strAT);

				msg = null;
				im = cs.send(om, ConfigInterface.COMMONLY_AT_TIME);

				if (im == null) {
					log
							.fatal("CallService:" + logInfo
									+ " return is null...");
				} else {
					msg = im.getContent();
					msg = TextUtil.replaceStr(msg, "\n", "");
					msg = TextUtil.replaceStr(msg, "\r", "");
					if (TextUtil.checkContainStr(msg, strATOK)) {
						result = true;
						log.info(logInfo + " return is ok...");
					}
				}
			}
		} catch (final Exception e) {
			log.error("MakeACall error: " + e.toString());
		}

		return result;
	}

	public CallATResponse sendDTMF(int strDown, String strKey) {
		CallATResponse callResponse = new CallATResponse();
		IncomingMessage im = null;
		OutgoingMessage om = null;
		CommServer cs = null;
		String msg = null;
		String strAT;
		String strType = Tools.checkNull(DeviceService.getInstance().getProductNetType());
		String strValue = "";
		if (Tools.isEmpty(strType)) {
			strType = "WCDMA";
		}
		if ("CDMA".equalsIgnoreCase(strType)) {
			// CDMA form: with strDown 1 and strKey "5" the command is "AT^DTMF=1,5,150,60\r"; the
			// other form ignores strDown and sends "AT+VTS=5\r".
			strAT = "AT^DTMF=" + strDown + "," + strKey + ",150" + ","
					+ 60+ strATPostfix;
		} else {
			strValue = strKey;
			strAT = "AT+VTS=" + strValue + strATPostfix;
		}
		try {
			cs = MutiDeviceService.getCurrentServer();
			if (cs != null) {
				om = new OutgoingMessage();
				om.setContent(strAT);

				msg = null;
				im = cs.send(om, ConfigInterface.COMMONLY_AT_TIME);

				if (im == null) {
					log.fatal("CallService:DTMF return is null...");
				} else {
					callResponse = new CallATResponse();
					msg = im.getContent();
					msg = TextUtil.replaceStr(msg, "\n", "");
					msg = TextUtil.replaceStr(msg, "\r", "");

					if (TextUtil.checkContainStr(msg, strATOK)) {
						callResponse.setIsSuccess(true);
						log.info("DTMF  return is ok...");
					} else if (TextUtil.checkContainStr(msg, strATErr)) {
						callResponse.setIsSuccess(false);
						// Unlike makeACall, the number parse here has no local catch: a
						// non-numeric code goes to the outer catch, which logs it, and the
						// response is returned with success false.
						String[] msgs = TextUtil.split(msg, ":");
						if (msgs.length == 2) {
							callResponse.setErrCode(Long.parseLong(msgs[1]));
						}
						log.info("DTMF :" + callResponse.getIsSuccess() + ","
								+ callResponse.getErrCode());
					}
				}
			}

		} catch (final Exception e) {
			log.error("MakeACall error: " + e.toString());
		}
		return callResponse;
	}
    /**
     * write call log
     * @param callinfo
     */
	public void writeCallLog(CallInfoBean callinfo) {
		// Entries without a log id get a fresh transaction id so every written row has one.
		if (-1 == callinfo.getICallLogID()) {
			callinfo.setICallLogID(Tools.getTransactionID());
		}

		String strNum = callinfo.getStrPhoneNum();
		// The contact name is shown when found; a null or blank name falls back to the phone
		// number.
		String strName = commonMethodByTelBook.getContactName(strNum);
		String strStartTime = callinfo.getStrStartTime();
		String strDuration = callinfo.getStrDuration();
		String strID = callinfo.getICallLogID() + "";
		// Every row is written with state "0".
		String strState = "0";
		String strType = callinfo.getICallLogType() + "";
		boolean bFlag;
		if (null == strName || "".equals(strName.trim())) {
			strName = strNum;
		}
		// Log type "1" also turns on the missed-call indicator in the main frame; the
		// rejected-waiting-call path in callUnicommEvent writes exactly this type.
		if (strType.equalsIgnoreCase("1")) { 
			AppFrame.getInstance().showMissCall(true);
		}
		HashMap<String, String> bean = new HashMap<String, String>();
		bean.put("name", strName);
		bean.put("number", strNum);
		bean.put("startTime", strStartTime);
		bean.put("duration", strDuration);
		bean.put("id", strID);
		bean.put("state", strState);
		bean.put("type", strType);
	    // The add result is only reported in the control log below; a failed add does not stop the
	    // table refresh.
	    bFlag = event.addcall_op_call_txt(bean);
        try{
    		// The table is rebuilt from the file after each write; a failure here is logged and
    		// not passed to the caller.
    		logInstance.calllog_readCallLogFromFile();
    		logInstance.calllog_updateTable(null);
        }catch(Exception err){
        	log.info("refreshCallLogInfo is exception" + err.getMessage());
        }	
		Tools.logToControl("out","==CallServiceImpl===writeCallLog====addFlag====" +bFlag);
	}
	
	public void addListInfo(CallInfoBean callinfo){
		this.list.add(callinfo);
	}
	
	/**
	 * Returns the shared list itself, so changes made by the caller affect call tracking here.
	 */
	public ArrayList getListInfo(){
		return this.list;
	}
	
	/**
	 * Drops every tracked call, so later connect or end events find no entry to update.
	 */
	public void removeListInfo(){
		this.list.clear();
	}
	

	// dispatches modem call events to the call UI and the call log
	public void callUnicommEvent(int eventCode, CallInfoBean callResponse) {
		// Event codes other than the four call events handled below are ignored.
		switch (eventCode) {

		case CommonConfigCallInfo.EVENT_CALL_INCOM: {
			int callTaskID = 0;
			// 来电提醒

			// already in a call: drop the waiting call and log it
			if (CallDialPanel.getInstance().isTalkingStatus()) {
				this.chldCall();
				
				callResponse
						.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING.ordinal());
				this.callLogID = Tools.getTransactionID();
				callResponse.setICallLogID(this.callLogID);
				this.startTime=DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
				callResponse.setStrStartTime(this.startTime);
				String strType = "1";
				int callLogType = Integer.parseInt(strType);
				callResponse.setICallLogType(callLogType);
				
				this.writeCallLog(callResponse);
				return;
			}

			else {
				// Otherwise the call is tracked as missed for now; the connect event switches it
				// to answered, and the end event re-checks calls that never connected.
				callResponse
						.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING.ordinal());
				this.callLogID = Tools.getTransactionID();
				callResponse.setICallLogID(this.callLogID);
				this.startTime=DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
				callResponse.setStrStartTime(this.startTime);
				callResponse.setICallLogType(CommonConfigCallInfo.MISSED_CALL_TYPE);

				list.add(callResponse);
				event.onCallInNew(callResponse);
			}
		}
			break;

		case CommonConfigCallInfo.EVENT_CALL_ORIG: {
			// 拨打紧急报警
			CallInfoBean callInfo = null;
			// Gives the modem's call id and call type to the first entry still holding the "-1"
			// placeholder, which is the dialed entry queued by makeACall.
			for (int i = 0; i < list.size(); i++) {
				callInfo = (CallInfoBean) list.get(i);
				if (callInfo.getStrCallId().equals("-1")) {
					callInfo.setStrCallId(callResponse.getStrCallId());
					callInfo.setICallType(callResponse.getICallType());
					callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_ORIG.ordinal());
					break;
				}
			}
			event.onCallEmergency(callInfo);
		}
			break;

		case CommonConfigCallInfo.EVENT_CALL_CONF: {
			// 响铃事件
			CallInfoBean callInfo = null;
			// Ringing is matched only by the modem's call id, so the entry must already have
			// received its id from an earlier event.
			for (int i = 0; i < list.size(); i++) {
				callInfo = (CallInfoBean) list.get(i);
				if (callInfo.getStrCallId().equals(callResponse.getStrCallId())) {
					callInfo.setStrCallId(callResponse.getStrCallId());
					callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONF.ordinal());
					break;
				}
			}
            event.onCallOutRing(callInfo);
		}
			break;
		case CommonConfigCallInfo.EVENT_CALL_CONN: {
			// 开始处于通话状态
			CallInfoBean callInfo = null;
			// The first entry in list order that matches the id or still holds "-1" wins, so a
			// placeholder earlier in the list takes this id.
			for (int i = 0; i < list.size(); i++) {
				callInfo = (CallInfoBean) list.get(i);
				if (callInfo.getStrCallId().equals(callResponse.getStrCallId())) {
					callInfo.setICallType(callResponse.getICallType());
					callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN.ordinal());
					break;
				} else if (callInfo.getStrCallId().equals("-1")) {
					callInfo.setStrCallId(callResponse.getStrCallId());
					callInfo.setICallType(callResponse.getICallType());
					callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN.ordinal());
					break;
				}
			}
			// Dialed calls keep their type; any other connected call, including an incoming one
			// provisionally marked missed, becomes answered.
			if(CommonConfigCallInfo.DIALED_CALL_TYPE != callInfo.getICallLogType()){
				callInfo.setICallLogType(CommonConfigCallInfo.ANSWER_CALL_TYPE);
			}
			// The latest call's log id and start time are stamped on the entry, replacing whatever
			// it held.
			callInfo.setICallLogID(this.callLogID);
			if(!"".equals(this.startTime)){
				callInfo.setStrStartTime(this.startTime);
			}
			event.onCallStartAudio(callInfo);

		}
			break;
		case CommonConfigCallInfo.EVENT_CALL_CEND: {
			// 通话终代
			CallInfoBean callInfo = null;
			for (int i = 0; i < list.size(); i++) {
				callInfo = (CallInfoBean) list.get(i);
				// A synthesized end event from hangUpCall carries id "-1", so it ends the first
				// entry.
				if (callInfo.getStrCallId().equals(callResponse.getStrCallId())
						|| callInfo.getStrCallId().equals("-1") || "-1".equals(callResponse.getStrCallId())) {
					callInfo.setStrCallId(callResponse.getStrCallId());
					String duration=callResponse.getStrDuration();
					System.out.println("duration"+duration);
					callInfo.setStrDuration(duration);

					callInfo.setStrEndReason(callResponse.getStrEndReason());
					callInfo.setICallControlCause(callResponse
							.getICallControlCause());
					// The fields take the ended entry's own id and start time so the log row
					// written below keeps them.
					this.callLogID = callInfo.getICallLogID();
					this.startTime = callInfo.getStrStartTime();
					log.info("EVENT_CALL_CEND,phoneNumber:" + callInfo.getStrPhoneNum());
					// The entry is removed and the loop stops at once, so the shifted indexes are
					// never visited.
					list.remove(i);
					break;
				}
				// Cleared on each miss so that it is null after the loop only when nothing
				// matched.
				callInfo = null;
			}
			// callInfo is null when no entry matched.
			if(null == callInfo){
				return;
			}
			// Only calls still marked missed, which never reached the connect event, are
			// re-classified here.
			if(CommonConfigCallInfo.MISSED_CALL_TYPE == callInfo.getICallLogType()){//未接与已接
				
				String strType = Tools.checkNull(DeviceService.getInstance().getProductNetType());
				if (Tools.isEmpty(strType)) {
					strType = "WCDMA";
				}
				
				if ("CDMA".equalsIgnoreCase(strType)) {
					// On CDMA a network-ended call counts as missed and any other end reason as
					// answered; the "-1" reason from hangUpCall parses to -1.
					if(CommonConfigCallInfo.CALL_CEND_NETWORK_END == Integer.parseInt(callInfo.getStrEndReason())){  //判断是已接释放与拒接释放
						callInfo.setICallLogType(CommonConfigCallInfo.MISSED_CALL_TYPE);
					}else{
						callInfo.setICallLogType(CommonConfigCallInfo.ANSWER_CALL_TYPE);
					}
					
				}else{
					// On other network types the dial panel's answered flag decides.
					if (!CallDialPanel.getInstance().isCallAnswer()) {
						callInfo.setICallLogType(CommonConfigCallInfo.MISSED_CALL_TYPE);
					} else {
						callInfo.setICallLogType(CommonConfigCallInfo.ANSWER_CALL_TYPE);
					}
				}
				
			}
			callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CEND.ordinal());
			// Uses the id copied from this entry above, so the log row keeps the id given when the
			// call started.
			callInfo.setICallLogID(this.callLogID);
			event.onCallClosed(callInfo);
			try {
				// A failing log write is printed and does not undo the UI notification already
				// sent.
				this.writeCallLog(callInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
			break;
		default:
			break;

		}
	}
	

	public String convertDuration(String strDuration){
	
		int totalSeconds = 0, second = 0, minute = 0, hour = 0;
		try{
			// Null or empty input counts as zero seconds, and non-numeric input is printed and
			// also leaves zero, giving "00", "00", "00".
			if(null == strDuration || "".equals(strDuration)){
				totalSeconds = 0;
			}else{
				totalSeconds = Integer.parseInt(strDuration);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// For 3725 seconds: second = 5, minute = 62 % 60 = 2, hour = 1, so the result is "01",
		// "02", "05" joined by PublicConfig.timeSeparator.
		second = totalSeconds % 60;
		minute = (totalSeconds / 60) % 60;
		hour = totalSeconds / 3600;
		String strSecond = Integer.toString(second);
		String strMinute = Integer.toString(minute);
		String strHour = Integer.toString(hour);
		if(strSecond.length() < 2){
			strSecond = "0" + strSecond;
		}
		if(strMinute.length() < 2){
			strMinute = "0" + strMinute;
		}
		// Hours are not capped at 24; 360000 seconds gives "100" for the hour part, since padding
		// only applies to single digits.
		if(strHour.length() < 2){
			strHour = "0" + strHour;
		}
		return strHour+ PublicConfig.timeSeparator+strMinute
		+PublicConfig.timeSeparator+strSecond ;
	}

	}
