/*
 * Sends AT commands to the modem connection returned by MutiDeviceService.getCurrentServer and
 * turns the text replies into values by cutting strings. It covers network mode and signal,
 * operator registration, SMS storage and reading, SIM PIN and PUK state, device and network locks,
 * traffic counters and diagnosis details. Almost every method follows one pattern: put a command
 * ending in CR into an OutgoingMessage, call send with a wait value, treat a null IncomingMessage
 * as no answer, then look for OK, ERROR or a +XXX: header. Many results go into shared static
 * state (PublicConfig, ConfigInterface.imsiString, AppFrame.diagnosisInfoManageMap and this
 * class's static fields), where later calls and other classes read them. The instance comes from
 * getInstance, and the language bean field lb is set only by the methods that call
 * CustomizeInit.getLanguageBean, so one of those must run before getRegisterInfo or
 * queryMEIDByCDMA, which only read it.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.apn.APNEvent;
import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.network.CDMASelectNetWork;
import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.interfaces.netService.AbstractNetCommService;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import com.peldavia.phonepad.business.network.DeviceDataXMlUtil;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConMode;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import java.io.BufferedInputStream;
import java.io.InputStream;
import com.peldavia.phonepad.gui.ui.AppFrame;

public class NetCommService extends AbstractNetCommService {
	/**
	 * Static so the static helpers reportFlowInfo and checkBandIsLink can log through the same AT
	 * logger as the instance methods.
	 */
	private static LogATConfig log= Log.getATLog(NetCommService.class);
/**
 * Read only by autoReceiveDeviceMessage(int), where its save-to-local setting picks the second
 * argument of AT^HCMGR.
 */
private SMSHelper smsXml;
/**
 * Label of the current network mode ("CDMA", "EVDO" or "HYBRID"), written by OnReceive and
 * srvIsInfoLVL. It is static, so every caller sees the last write. The int parameter of
 * setNetworkMode has the same name and hides this field inside that method.
 */
public static String networkMode="";
/**
 * Preferred-mode code last sent by srvCDMAPrefMod; OnReceive switches on it, treating 2 as CDMA, 4
 * as EVDO and 8 as hybrid. It starts at 2, so signal reports that arrive before any srvCDMAPrefMod
 * call are parsed as CDMA.
 */
public static int networkCDMA=2;
/**
 * The single instance handed out by getInstance; null until the first call.
 */
private static NetCommService netCommService;
/**
 * Device service fetched once in the constructor; checkfreshDevice asks it for the product net
 * type to decide whether the CDMA-only diagnosis queries run.
 */
DeviceService dev;
/**
 * Static traffic map that the constructor replaces with an empty HashMap and that
 * queryFlowInfoByCDMA clears, refills and returns as the same object, so a map a caller got
 * earlier changes under it on the next query. Several methods declare a local variable or
 * parameter named map that hides this field.
 */
public static HashMap map=null;
/**
 * Language bean for the localized status and unknown texts. It is null until a method assigns it
 * from CustomizeInit; getRegisterInfo and queryMEIDByCDMA use whatever bean an earlier call stored
 * here.
 */
LanguageBean lb=null;
/**
 * JNI methods used by connect and disConnect on Mac OS; by the rules of the language a call throws
 * UnsatisfiedLinkError unless a native library defining them has been loaded.
 */
public native void connectNet(APNEvent evt);
public native void disConnectNet(APNEvent evt);

/**
* 单件模式
*/
public static NetCommService getInstance() {
	// Creates the instance on the first call; every later call returns that same object, so
	// instance state such as lb and iSearchingTime is shared by all callers.
	if (netCommService == null) {
		netCommService = new NetCommService();
	}
	return netCommService;
}
/**
 * Private so that getInstance is the only way to get an instance. It also replaces the static map
 * with a new empty HashMap, which drops anything queryFlowInfoByCDMA stored before.
 */
private NetCommService() {
    smsXml = new SMSHelper();    
    dev = DeviceService.getInstance();
    map=new HashMap();
}
// For internet connect
public String connect(APNEvent evt){
	// Picks the mechanism from the os.name system property, compared in lower case: on Windows it
	// starts an external command with Runtime.exec, on Mac OS it calls the native connectNet, and
	// on any other system it does nothing. The return value is always the empty string, so callers
	// cannot read success or failure from it.
	String outString = "";
	String osString=System.getProperty("os.name");
	if (osString.toLowerCase().indexOf("windows") > -1) {
		try {
			// The Process handle is not kept, so the command's exit status and output are never
			// read; only an IOException from starting it is logged.
			Runtime.getRuntime().exec("shell to connect");
		} catch (IOException e) {

			log.info(e.toString());
		}

	}
	else if (osString.toLowerCase().indexOf("mac") > -1) {
		connectNet(evt);
    }
	return outString;
}
// For internet disconnect
public String disConnect(APNEvent evt){

	// Mirror of connect: the Windows branch runs the disconnect command, the Mac OS branch calls
	// the native disConnectNet, other systems do nothing, and the result is always "".
	String outString = "";
	String osString=System.getProperty("os.name");
	if (osString.toLowerCase().indexOf("windows") > -1) {
		try {
			Runtime.getRuntime().exec("shell to disConnect");
		} catch (IOException e) {
			log.info(e.toString());
		}
		
	}
	else if (osString.toLowerCase().indexOf("mac") > -1) {
		disConnectNet(evt);
		}
	return outString;
}
// Reads at most two characters after tag, the width of the level in these reports.
private static String signalLevel(String message, String tag) {
	// Worked example: for "^RSSILVL:40\r\n" and tag "^RSSILVL:", start is the index right after
	// the colon and the slice is "40"; a one-digit level followed by CR, such as "5\r", trims to
	// "5". Math.min keeps the end inside the message when fewer than two characters follow the
	// tag.
	int start = message.indexOf(tag) + tag.length();
	return message.substring(start, Math.min(start + 2, message.length())).trim();
}
/**
 * Handles unsolicited signal-level reports. Only messages containing ^RSSILVL or ^HRSSILVL are
 * processed; the switch on networkCDMA, last set by srvCDMAPrefMod, decides which tag is read and
 * which label goes into networkMode before CDMASelectNetWork.initiativeChangeView gets the level.
 * The dialImageStart argument is not read.
 */
public void OnReceive(String message,int dialImageStart) {
	
	if (message.indexOf("^RSSILVL") > -1 || message.indexOf("^HRSSILVL") > -1)
	{
		String cdmaLvl = "";
		String evdoLvl = "";
		// A fresh CDMASelectNetWork is built for every report; this method keeps no reference to
		// it afterwards.
		CDMASelectNetWork setcdma=new CDMASelectNetWork();
		switch (networkCDMA) {
			case 2:// cdma
				// Mode 2 reads the 1x level and labels the mode CDMA.
				cdmaLvl = signalLevel(message, "^RSSILVL:");
				networkMode="CDMA";
				setcdma.initiativeChangeView(cdmaLvl, networkMode);	
				break;
			case 4:// evdo
				// Mode 4 reads the HDR level and labels the mode EVDO.
				evdoLvl = signalLevel(message, "^HRSSILVL:");
				networkMode="EVDO";
				setcdma.initiativeChangeView(evdoLvl, networkMode);	
				break;
			case 8:// Hybrid
				// Hybrid mode: the HDR level is parsed as an integer only to choose the label, 0
				// giving CDMA and anything else EVDO; in both cases the 1x level from ^RSSILVL is
				// the one passed to the view. A report missing the HDR tag or carrying a
				// non-numeric value makes parseInt throw NumberFormatException out of this method.
				cdmaLvl = signalLevel(message, "^RSSILVL:");
				int  evdoMode=Integer.parseInt(signalLevel(message, "^HRSSILVL:"));
				if(evdoMode==0){
					networkMode="CDMA";
					setcdma.initiativeChangeView(cdmaLvl, networkMode);	
				}else{
					networkMode="EVDO";
					setcdma.initiativeChangeView(cdmaLvl, networkMode);	
				}				
				break;
			// Any code other than 2, 4 or 8 leaves networkMode and the view unchanged.
			default:
				break;

		}
	}
}
/**
 * 设置设备待机模式
 */
public void srvCDMAPrefMod(int netType)
{
	// Sends AT ^PREFMODE=<netType> through the three-argument send overload, passing 30 and this
	// service; no reply is read here, unlike srvSetCDMAPrefMod, which waits for the answer.
	OutgoingMessage outMsg = null;
	CommServer server = null; 
	try
	{
		server = MutiDeviceService.getCurrentServer();
		// A missing server is only logged. The code goes on, sets networkCDMA, and the send then
		// throws NullPointerException, which the catch turns into a log line.
		if (server == null)
		{
			NetCommService.log.info("*********************************srvCDMAPrefMod************server==null***************************************");
		}
		
		outMsg = new OutgoingMessage();
		outMsg.setContent("AT ^PREFMODE=" + netType + "\r");
		// networkCDMA changes before the modem has answered, so OnReceive switches to parsing the
		// new mode even if the modem later rejects the command.
		networkCDMA=netType;
		server.send(outMsg, 30,this);
	}	
	catch(Exception e)
	{
		NetCommService.log.info("send " + ("AT^PREFMODE=" + netType) + " COMMAND : ["  + e.toString() + "]");
	}
}
/**
 * 查询设备待机模式 CDMA选网
 */
public String getCDMANetworkMod()
{		
	IncomingMessage income = null;
	CommServer server=null;
	// Returns the trimmed text between the first ':' and "OK" of the AT ^PREFMODE? reply; for
	// example "^PREFMODE:8\r\n\r\nOK" gives "8". A reply containing ERROR or error returns "", and
	// so does any exception, which covers a missing server, a null reply and a reply without OK
	// (substring with end -1 throws).
	String result = "",response="";
	try
	{
		server = MutiDeviceService.getCurrentServer();
		if (server == null)
		{
			NetCommService.log.info("*********************************getCDMANetworkMod************server==null***************************************");
		}

		OutgoingMessage outMsg = new OutgoingMessage();
		outMsg.setContent("AT ^PREFMODE?" + "\r");
		// ConfigInterface.COMMONLY_AT_TIME is the wait value shared by most commands in this
		// class; only a few commands such as the COPS scan, the PIN entry and the lock commands
		// pass their own.
		income = server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
	
		response = income.getContent();
		if (response.indexOf("ERROR") > -1 || response.indexOf("error") > -1) {
			NetCommService.log.info("send " + ("AT ^PREFMODE?") + " COMMAND : ["+response+"]");
			return "";
		} else {
			result = response.substring(response.indexOf(":") + 1,
					response.indexOf("OK")).trim();
		}
		
	}
	catch(Exception e)
	{
		NetCommService.log.info("send " + ("AT ^PREFMODE?") + " COMMAND : ["  + e.toString() + "]");
		return "";
	}
	
	return result;
}


/**
 * 查询当前网络信号
 * 
 * String strCommand  1x command:AT+CSQ\r
 *                evdo command:AT^HDRCSQ\r
 * 
 * return int
 */
@SuppressWarnings("unused")
public int srvGetCurRSSI(String strCommand)
{   
	// Runs the signal query given by the caller and returns the first number of its reply, or -1
	// for an error reply or for any exception inside the try, including a missing server.
	IncomingMessage income=null;
	CommServer server = null;
	String result="";
	try
	{
		server = MutiDeviceService.getCurrentServer();
		if (server == null)
		{
			log.info("*********************************srvGetCurRSSI************server==null***************************************");
		}

		OutgoingMessage outMsg = new OutgoingMessage();
		outMsg.setContent(strCommand);
		income = server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
		String response = income.getContent();
		if (response.indexOf("ERROR") > -1 || response.indexOf("error") > -1) {
			NetCommService.log.info("send " + (strCommand) + " COMMAND : ["
					+ response + "]");
			return -1;
		} else {
			
			// HDR replies carry a single value, so the number runs from ':' to OK; the 1x +CSQ
			// reply has a second field, so it stops at the first comma. For example "+CSQ:
			// 18,99\r\n\r\nOK" gives "18". The command text decides the branch, in upper or lower
			// case.
			if( strCommand.indexOf("hdr") > -1 || strCommand.indexOf("HDR") > -1)
				result = response.substring(response.indexOf(":") + 1,
						response.indexOf("OK")).trim();
			else
				result = response.substring(response.indexOf(":") + 1,
						response.indexOf(",")).trim();
		}
		
	}
	catch(Exception e)
	{
		log.info("send " + strCommand + " COMMAND : ["  + e.toString() + "]");
		return -1;
	}
	
	// parseInt runs after the try block, so a non-numeric field throws NumberFormatException to
	// the caller instead of giving -1.
	return  Integer.parseInt(result);
}


/**
 * 设置设备待机模式
 * 
 * return boolean:成功-true，失败-false
 */
public boolean srvSetCDMAPrefMod(int mod)
{
	// Unlike srvCDMAPrefMod this waits for the reply and leaves networkCDMA alone. It returns
	// false for a reply containing ERROR or error and for any exception, a missing server included
	// (it surfaces as NullPointerException at send); any other reply counts as success because b
	// is never changed.
	IncomingMessage income=null;
	CommServer server = null;
	boolean b = true;
	String result="";
	try
	{
		server = MutiDeviceService.getCurrentServer();
		if (server == null)
		{
			log.info("*********************************srvSetCDMAPrefMod************server==null***************************************");
		}
		
		OutgoingMessage outMsg = new OutgoingMessage();
	
		outMsg.setContent("AT^PREFMODE=" + mod + "\r");
		income = server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
		String response = income.getContent();
		if (response.indexOf("ERROR") > -1 || response.indexOf("error") > -1) {
			NetCommService.log.info("send " + ("AT^PREFMODE=" + mod) + " COMMAND : ["
					+ response + "]");
			return false;
		}
	}	
	catch(Exception e)
	{
		log.info("send " + ("AT^PREFMODE=" + mod) + " COMMAND : ["  + e.toString() + "]");
		return false;
	}
	
	return b;
}

/**
 * 查询设备待机模式,当前是1X，还是HDR，还是双模
 * 
 * return int -1:error
 *             >0:CSQ,HDR
 */
public int srvIsInfoLVL()
{
	// Reads the preferred mode with AT ^PREFMODE?, then asks srvGetCurRSSI with the matching
	// signal command and records the mode label in networkMode. Returns the level, or -1 when the
	// mode query fails or throws.
	IncomingMessage income=null;
	String result = "";
	int status = -1,setNum=-1;
	
	try
	{
		CommServer server = null;
		server = MutiDeviceService.getCurrentServer();
		if (server == null)
		{
			log.info("*********************************srvIsInfoLVL************server==null***************************************");
		}
		if (PublicConfig.isCDMAONLY)
		{
			setNum=2;
			// This notice goes to standard error only; the CDMA-only flag does not change which
			// command is sent.
			System.err.println("======CDMAONLY!!!======");
		}
		OutgoingMessage out = new OutgoingMessage();
		out.setContent("AT" + " ^PREFMODE" + "?" + "\r");		
		income = server.send(out, ConfigInterface.COMMONLY_AT_TIME);	
		result = income.getContent();
		if (result.indexOf("ERROR") > -1 || result.indexOf("error") > -1) {
			NetCommService.log.info("IsInfoLVL: send AT^PREFMODE=? COMMANDs : ["  + result + "]");
			return status;
		}
	}
	catch(Exception e)
	{
		log.info("srvIsInfoLVL: send AT^PREFMODE=? COMMAND : ["  + e.toString() + "]");
		
		return status;
	}
	//+PREFMODE:2 OK;
	String curMod = result.substring(result.indexOf("PREFMODE:") + 9, result.indexOf("OK")).trim();
		
	// curMod is the text after "PREFMODE:" up to OK, trimmed; "^PREFMODE:8\r\n\r\nOK" gives "8".
	// This parsing runs after the try block, so an exception here, for instance from a non-numeric
	// value, reaches the caller.
	int nTmp = Integer.parseInt(curMod);
	switch (nTmp)
	{
	case 4://evdo
		// Mode 4 reads the HDR level with AT^HDRCSQ; the label EVDO is set whether or not the
		// query succeeded.
		status = srvGetCurRSSI("AT^HDRCSQ\r");
		networkMode="EVDO";
		break;

	case 2://cdma
		status = srvGetCurRSSI("AT+CSQ\r");
		networkMode="CDMA";
		break;
	// Hybrid: the HDR level is tried first. A result of 0 or -1 falls back to the 1x level from
	// AT+CSQ and labels the mode CDMA; any other value is kept and labelled HYBRID. A mode code
	// outside 2, 4 and 8 returns -1 and leaves networkMode as it was.
	case 8:
		status = srvGetCurRSSI("AT^HDRCSQ\r");
		if(status==0 || status==-1){
			status = srvGetCurRSSI("AT+CSQ\r");
			networkMode="CDMA";
		}else{
			networkMode="HYBRID";
		}
		break;
	}
	
	return status;
}

/**
 * LTE network operators 网络类型选取
 * String OperatorsCode,String band
 * return boolean: 设置返回 OK 时为 false，查询结果为 ERROR 或设置未返回 OK 时为 true
 */
public boolean networkTypeRegister(String OperatorsCode,String band){
	// Rewrites the system configuration: reads AT^SYSCFG?, keeps its fourth and fifth fields, and
	// sends AT^SYSCFG= with a mode derived from OperatorsCode and the given band.
	CommServer server=null;
	String outString = "";
	IncomingMessage income=null;
	String[] t=null;
	log.info("start the method networkTypeRegister from NetCommService");
	try{
		// Exceptions from getCurrentServer are swallowed and a null server is only logged; the
		// query send that follows is outside any try, so either case throws NullPointerException
		// to the caller.
		server = MutiDeviceService.getCurrentServer();
	}catch(Exception ea){}

	if (server == null)
	{
		log.info("*********************************networkTypeRegister************server==null***************************************");
	}
	String liststring="AT^SYSCFG?"+"\r";
	OutgoingMessage outmsg=new OutgoingMessage();
	outmsg.setContent(liststring);
	// A null reply makes getContent throw to the caller, as nothing here catches it.
	String outTemp=server.send(outmsg,ConfigInterface.COMMONLY_AT_TIME).getContent();
	if(outTemp.toString().indexOf("ERROR") > -1){
		log.info("end the method networkTypeRegister from NetCommService");
		return true;
	}
	// Drops the first eight characters, the length of "^SYSCFG:", so the reply must start with
	// that header; then cuts at OK. "^SYSCFG:2,2,3FFFFFFF,1,2\r\n\r\nOK" becomes
	// "2,2,3FFFFFFF,1,2" and t holds its five fields.
	outTemp=outTemp.substring(8,outTemp.length());
	outTemp=outTemp.substring(0,outTemp.indexOf("OK")).trim();
	t=outTemp.split(",");
	// A 0x or 0X prefix on band is removed so that only the digits go into the command;
	// "0x3FFFFFFF" becomes "3FFFFFFF".
	if (band.toLowerCase().indexOf("0x")>-1)
	{
		band=band.substring(band.toLowerCase().indexOf("0x")+2,band.length());
	}
	String a="";
	String b="";
	if (OperatorsCode.toLowerCase().indexOf("0x")>-1)
	{
		// OperatorsCode, without its 0x prefix, goes through TextUtil.stringFormat with 16 and the
		// string form of the result becomes a. When a is "1" or "2" the command fixes the first
		// field at 2 and puts a in the second; otherwise a is the first field and the current
		// second field t[1] is kept. Fields four and five always come from the query.
		a = String.valueOf(TextUtil.stringFormat(OperatorsCode.substring(OperatorsCode.toLowerCase().indexOf("0x")+2, OperatorsCode.length()),16));
		if ("1".equals(a) || "2".equals(a)){
			// Example: a = "1", band "3FFFFFFF" and t = {2,2,3FFFFFFF,1,2} give
			// "AT^SYSCFG=2,1,3FFFFFFF,1,2\r"; with a = "3" the command would be
			// "AT^SYSCFG=3,2,3FFFFFFF,1,2\r".
			b="AT^SYSCFG=2,"+a+","+band+","+t[3]+","+t[4]+"\r";
		}
		else
			b="AT^SYSCFG="+a+","+t[1]+","+band+","+t[3]+","+t[4]+"\r";
	}
	else
	{

		// Same mapping as the prefixed case; the code string is passed whole.
		a = String.valueOf(TextUtil.stringFormat(OperatorsCode,16));
		if ("1".equals(a) || "2".equals(a)){
			b="AT^SYSCFG=2,"+a+","+band+","+t[3]+","+t[4]+"\r";
		}
			
		else
			b="AT^SYSCFG="+a+","+t[1]+","+band+","+t[3]+","+t[4]+"\r";
	}
	OutgoingMessage outMsg=new OutgoingMessage();
	outMsg.setContent(b);
	// The reply is trimmed and upper-cased so that a lower-case "ok" also counts as acceptance.
	outTemp=server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME).getContent().toString().trim();
	outTemp=outTemp.toUpperCase();
	if(outTemp.indexOf("OK")>-1){
		try {
			
			log.info("end the method networkTypeRegister from NetCommService");
			return false;
		} catch (Exception e) {
			log.info(e.toString());
			return false;
		} 
	
		}else{
			log.info("end the method networkTypeRegister from NetCommService");
			return true;
		}
	
	}

/**
 * LTE network operators 网络类型选取接口
 * return String: 当前网络模式，失败返回空串
 */
public String getNetworkMode() {
	// Returns the current mode code as a string, or "" when there is no server, a marker is
	// missing or anything throws.
	String response = "";
	OutgoingMessage out = null;
	IncomingMessage income = null;
	CommServer server = null;
	String result = "";
	try {
		server = MutiDeviceService.getCurrentServer();
		if (server == null) {
			log.error("***getNetworkMode************server==null*******");
			return "";
		} else {
			// When str_FW_platform equals the platform string tested here, the query goes through
			// NetworkThread.sendAT instead of this server; the reply "%IPSYS: 4,1\r\nOK" yields
			// the first field, "4".
			if(PublicConfig.str_FW_platform.equals("ICERA")){
				response = NetworkThread.getNetworkThread().sendAT("AT%IPSYS?\r");
				//%IPSYS: 4,1
				//OK
				int end_pos = response.indexOf("OK");
				int begin_pos = response.toUpperCase().indexOf("%IPSYS:");
				if ((end_pos > -1) && (begin_pos > -1)) {
					result = response.substring(begin_pos+7, end_pos).trim();
					// A payload without a comma makes indexOf return -1 and substring throw; the
					// catch then returns "".
					return result.substring(0,result.indexOf(','));
				}else {
					return "";
				}
			}else{
				// Other platforms read AT+MODODR? and translate its code into the numbering of the
				// first branch: 1 or 7 become "1", 3 becomes "0", 5 becomes "3" and anything else
				// "5". setNetworkMode applies the reverse mapping for 5, 0 and 3.
				response = NetworkThread.getNetworkThread().sendAT("AT+MODODR?\r");
				// CR and LF are removed first so that both markers sit on one line: "+MODODR:
				// 3\r\n\r\nOK" becomes "+MODODR: 3OK", the slice between them trims to "3", and
				// "0" is returned.
				response = TextUtil.replaceStr(response,"\n","");
				response = TextUtil.replaceStr(response,"\r","");
				int end_pos = response.toUpperCase().indexOf("OK");
				int begin_pos = response.toUpperCase().indexOf("+MODODR:");
				if ((end_pos > -1) && (begin_pos > -1)) {
					
					result = response.substring(begin_pos+8, end_pos).trim();
					if(result.equals("1") || result.equals("7")){
						return "1";
					}else if(result.equals("3")){
						return "0";
					}else if(result.equals("5")){
						return "3";
					}else{
						return "5";
					}
					
				}else {
					return "";
				}
			}
		}
	} catch (Exception e) {
		log.info(e.toString());
		return "";
	}
}
public Boolean setNetworkMode(int networkMode) 
{
	// Sets the mode with AT%IPSYS= on the platform tested here, passing the code unchanged, or
	// with AT+MODODR= elsewhere after translating 5 to 2, 0 to 3 and 3 to 5; other codes such as 1
	// are sent unchanged. Returns true only when the reply contains OK; no server, a null reply or
	// any exception gives false. The static networkMode label is not touched, as the parameter
	// hides it.
	String response = "";
	OutgoingMessage out = null;
	IncomingMessage income = null;
	CommServer server = null;
	String result = "";
	try
	{
		server = MutiDeviceService.getCurrentServer();
		if (server == null) 
		{
			log.error("***getNetworkMode************server==null*******");
			return false;
		}
		else
		{
			if(PublicConfig.str_FW_platform.equals("ICERA")){
				String at_cmd = "AT%IPSYS="+networkMode+"\r";
				out = new OutgoingMessage();
				out.setContent(at_cmd);
				income = server.send(out, ConfigInterface.COMMONLY_AT_TIME);
				int end_pos = income.getContent().indexOf("OK");
				if ((end_pos > -1) ) {
					return true;
				}else {
					return false;
				}
			}else{
				// Round trip with getNetworkMode: a device in MODODR 5 reads as "3", and
				// setNetworkMode(3) sends AT+MODODR=5 back; "0" maps to 3 and "5" to 2 the same
				// way.
				if(networkMode == 5){
					networkMode = 2;
				}else if(networkMode == 0){
					networkMode = 3;
				}else if(networkMode == 3){
					networkMode = 5;
				}
				String at_cmd = "AT+MODODR="+networkMode+"\r";
				out = new OutgoingMessage();
				out.setContent(at_cmd);
				income = server.send(out, ConfigInterface.COMMONLY_AT_TIME);
				int end_pos = income.getContent().indexOf("OK");
				if ((end_pos > -1) ) {
					return true;
				}else {
					return false;
				}
			}
		}
	}catch (Exception e)
	{
		log.info(e.toString());
		return false;
	}
}

/**
 * LTE network operators 查询当前的Order 和 Band 设置状态
 */
public String getcurrentOrderAndBand(){
	// Sends nothing to the modem. With no server it returns a full fixed reply text including the
	// command and OK; with a server it returns only the fixed field list "2,2,3FFFFFFF,2,4", so
	// callers receive two different shapes. An exception from getCurrentServer leaves the result
	// "".
	String response="";
	IncomingMessage income=null;
	CommServer server=null;
	String result="";
	log.info("start the method networkTypeRegister from NetCommService");
	try
	{
		server = MutiDeviceService.getCurrentServer();
		if (server == null)
		{
			log.info("*********************************getcurrentOrderAndBand************server==null***************************************");
			return "AT^SYSCFG:2,2,3FFFFFFF,2,4\r\nOK";
		}
		result="2,2,3FFFFFFF,2,4";
	}
	catch(Exception e)
	{
		log.info(e.toString());
	}
	return result;
	}
/**
 * LTE network operators 查询当前的信号强度
 */
public int getCurrentCSQ(){
	// Returns the first +CSQ field as an int. For "+CSQ: 21,99\r\n\r\nOK" the text after the
	// header is cut at OK and then at the comma, giving "21" and 21. A null reply, or a reply
	// without +CSQ:, returns 0.
	String response="";
	IncomingMessage income=null;
	CommServer server=null;
	String result="";
	String currentCsq = "";
	log.info("start the method getCurrentCSQ from NetCommService");
	try
	{
		server = MutiDeviceService.getCurrentServer();
		if (server == null)
		{
			log.info("*********************************getCurrentCSQ************server==null***************************************");
		}
		String strCommand="AT+CSQ\r";
		OutgoingMessage outMsg = new OutgoingMessage();
		outMsg.setContent(strCommand);
		income = server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
		if(income==null){
			log.error("getCurrentCSQ from NetCommService at delay.");
			return 0;
		}
		String str=income.getContent();
		if (str.indexOf("+CSQ:") > -1) {
			currentCsq = str.substring(str.indexOf("+CSQ:") + 5, str.length()).trim();
			currentCsq = currentCsq.substring(0,currentCsq.indexOf("OK"));
			currentCsq = currentCsq.substring(0,currentCsq.indexOf(",")).trim();
		} else {
			log.error("getCurrentCSQ from NetCommService error."+str);
			return 0;
		}
	}
	catch(Exception e)
	{
		// Exceptions are only logged; currentCsq then stays "" and the parseInt after the try
		// throws NumberFormatException to the caller, which is what happens when there is no
		// server.
		log.info(e.toString());
	}
	log.info("end the method getCurrentCSQ from NetCommService,csq="+currentCsq);
	return Integer.parseInt(currentCsq);
	}

/**
 * LTE network operators 查询当前的 CSNR
 */
public String getCunrrentCSNR(){
	// Returns the ^CSNR: payload with CR, LF and spaces removed, so "^CSNR: -95,-12\r\n\r\nOK"
	// gives "-95,-12". Returns "" for a reply containing ERROR, for a command-not-supported reply,
	// for a reply without the header, and after any exception.
	String response="";
	IncomingMessage income=null;
	CommServer server=null;
	String result="";
	String currentCsq = "";
	log.info("start the method getCurrentCSQ from NetCommService");
	try
	{
		server = MutiDeviceService.getCurrentServer();
		if (server == null)
		{
			log.info("*********************************getCurrentCSQ************server==null***************************************");
		}
		String strCommand="AT^CSNR?\r";
		OutgoingMessage outMsg = new OutgoingMessage();
		outMsg.setContent(strCommand);
		income = server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);

		String str=income.getContent();
		if (TextUtil.checkContainStr(str, "ERROR")) {
			return "";
		} 
		if (str.indexOf("^CSNR:") > -1) {
			currentCsq = str.substring(str.indexOf("^CSNR:") + 6, str.length()).trim();
			currentCsq = currentCsq.substring(0,currentCsq.indexOf("OK"));
			currentCsq = TextUtil.replaceStr(currentCsq,"\n", "");
			currentCsq = TextUtil.replaceStr(currentCsq,"\r", "");
			currentCsq = TextUtil.replaceStr(currentCsq," ", "");
		}else if (TextUtil.checkContainStr(str, "COMMAND NOT SUPPORT") || 
				TextUtil.checkContainStr(TextUtil.replaceStr(str," ",""), "COMMANDNOTSUPPORT")) {
			currentCsq = "";
		}
	}
	catch(Exception e)
	{
		log.info(e.toString());
		log.info("end the method getCurrentCSQ from NetCommService");
	}
	return currentCsq;
	}

/*****
 * LTE network operators 网络运营商列表接口   return List
 */
public List getOperatorNameList(int netNum)
{
	// Two modes. netNum 0 switches to automatic selection with AT+COPS=0 and on OK also sends
	// AT+COPS?, but the returned list stays empty in this mode. Any other netNum scans with
	// AT+COPS=?, using a wait of 200 instead of the shared constant, and returns five parallel
	// lists: status, display name, short name, numeric code and access type. Returns null without
	// a server; an exception during parsing is logged and the empty list is returned.
	String response1="";
	IncomingMessage income=null;
	CommServer server=null;
	String outString = "";
	String[] t=null;
	List list=new ArrayList();
	int one=1,two=2,three=3,four=4;
	log.info("satrt the method getOperatorNameList from NetCommService");
	try{
		server = MutiDeviceService.getCurrentServer();
		if (server == null)
		{
			log.info("*********************************getOperatorNameList************server==null***************************************");
			return null;
		}
		if(netNum == 0){
			String listString="AT+COPS=0"+"\r";
			OutgoingMessage out=new OutgoingMessage();
			out.setContent(listString);
			income=server.send(out,ConfigInterface.COMMONLY_AT_TIME);
			String content=income.getContent().toString().trim();
			content=content.toUpperCase();
			if(content.indexOf("OK")>-1){
				listString="AT+COPS?"+"\r";
				OutgoingMessage outmsg=new OutgoingMessage();
				outmsg.setContent(listString);
				IncomingMessage income1=server.send(outmsg,ConfigInterface.COMMONLY_AT_TIME);
				String str=income1.getContent().toString();
			}
		}else{
			String listString="AT+COPS=?"+"\r";	
			OutgoingMessage outMessage=new OutgoingMessage();                                                                                                                                                                                                                  
			outMessage.setContent(listString);
			String strTmp=server.send(outMessage,200).getContent();
				// The scan reply is cut to the part after "+COPS:" and before OK, then before the
				// first ",," that ends the operator entries in a +COPS=? reply; "(2G)" and "(3G)"
				// tags are removed. Splitting on ')' then yields one chunk per operator.
				strTmp=strTmp.substring(strTmp.indexOf("+COPS:")+6,strTmp.length());
				strTmp=strTmp.substring(0,strTmp.indexOf("OK")).trim();
				strTmp=strTmp.substring(0,strTmp.indexOf(",,")).replace("(2G)", "").replace("(3G)", "");
				StringTokenizer st=new StringTokenizer(strTmp,")");
				int i=0;
				List status2=new ArrayList();
				List operatorName2=new ArrayList();
				List shortOperator2=new ArrayList();
				List operatorCode2=new ArrayList();
				List netType2=new ArrayList();
				String[] ss=null;
				String s1="",s2="",s3="",s4="",s5="";
				while(st.hasMoreElements()){
					// The first chunk starts with '(' so its fields are status, long name, short
					// name, numeric code and access type at indexes 0 to 4. Later chunks begin
					// with the comma left over after the previous ')', so the split gives an empty
					// first field and every index shifts by one: ",(1,\"X\",\"X\",\"46001\",2" has
					// status at 1 and access type at 5.
					if(i==0){
						ss=st.nextElement().toString().split(",");
						ss[one]=ss[one].replace("\"","");
						s2=ss[two].replace("\"","");
						s3=ss[three].replace("\"","");						
						status2.add(ss[0].replace("(",""));
						// The display name is looked up in the operator table by numeric code
						// through CustomizeInit.getOperatorNameByNumber.
						operatorName2.add(CustomizeInit.getOperatorNameByNumber(s3));
						shortOperator2.add(s2);
						operatorCode2.add(s3);
						netType2.add(ss[four]);				
						i++;
					}else{
						ss=st.nextElement().toString().split(",");
						ss[two]=ss[two].replace("\"","");
						s2=ss[three].replace("\"","");
						s3=ss[four].replace("\"","");					
						status2.add(ss[one].replace("(", ""));
						//只从运营商库取运营商名字
						operatorName2.add(CustomizeInit.getOperatorNameByNumber(s3));
						shortOperator2.add(s2);
						operatorCode2.add(s3);
						netType2.add(ss[5]);
					}
		}
				// The order status, name, short name, code, access type is the contract with
				// callers, who read the lists by position.
				list.add(status2);
				list.add(operatorName2);
				list.add(shortOperator2);
				list.add(operatorCode2);
				list.add(netType2);
		
				
		}
	}
	catch(Exception e)
	{
		log.info(e.toString());
	}
	log.info("end the method getOperatorNameList from NetCommService");
	return list;
}


	
	/**
	 * Static "used/total" text for the message store selected by autoReceiveDeviceMessage(),
	 * written each time that method runs.
	 */
	public static String cdmaSmsCount = "";

	/**
	 * Counts the getRegisterInfo polls that found registration status 2. Nothing in this class
	 * resets it, so once it passes 10 every later status 2 is shown as not registered.
	 */
	public int iSearchingTime = 0;
	
	public boolean srvRegisterCallback(String operator) {
		// Manual registration: operator is "code,act", split on the comma and sent as
		// AT+COPS=1,2,"code",act with a wait of 120. Returns true only when the reply contains OK
		// in any case, false for a missing server, a failed send or any other reply.
		CommServer server = null;

		String query = "";
		try {
			//network register.   
			log.info("start the method srvRegisterCallback from NetCommService");
			server = MutiDeviceService.getCurrentServer();

			if (server == null) {
				log.info("*********************************srvRegisterCallback" +
						"************server==null***************************************");
				return false;
			}

			String q0 = "AT+cops?\r";
			OutgoingMessage om0 = new OutgoingMessage();
			om0.setContent(q0);
			String re0 = server.send(om0, ConfigInterface.COMMONLY_AT_TIME).getContent();
			if (re0.indexOf("OK") > -1) {
				re0 = re0.substring(0, re0.indexOf("OK")).trim();
				re0 = re0.substring(re0.length() - 1, re0.length());
			}
		} catch (Exception e1) {
			log.info(e1.toString());
		}

		try {
			// Example: operator "46001,2" sends AT+COPS=1,2,"46001",2. Fewer than two fields
			// throws ArrayIndexOutOfBoundsException, which is caught and leaves query "", so the
			// result is false.
			String[] arr = operator.split(",");
			String q = "AT+COPS=1,2,\"" + arr[0].trim() + "\"," + arr[1].trim() + "\r";
			OutgoingMessage om = new OutgoingMessage();
			om.setContent(q);
			//need time delay. 
			IncomingMessage im = server.send(om, 120);
			query = im.getContent();
		} catch (Exception e1) {
			log.info(e1.toString());
		}

		if (query.toUpperCase().indexOf("OK") > -1) {
			log.info("network register scuess");
			return true;
		}
		else {
			log.info("network register failed");
			log.info("end the method srvRegisterCallback from NetCommService");
			return false;
		}
	}


	public String getRegisterInfo() {
		// Returns the trimmed text after "+COPS:" and before OK of AT+COPS?, such as
		// "0,0,\"Name\",7", or "" on any failure. Only when that text is non-empty does it also
		// run AT+CREG? and store a localized registration state in PublicConfig.str_CS_State and
		// the roaming flag in PublicConfig.isRoam.
		String offset = "";
		String content = "";
        OutgoingMessage om = new OutgoingMessage();
        IncomingMessage im = null;

        log.info("start the method getRegisterInfo from NetCommService");
		CommServer server = null;

		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			log.info("*get current service instance failed.*");
			return "";
		}

		// A null server is only logged; the send below then throws and the catch returns "".
		if (server == null)
			log.info("[NetCommService::getRegisterInfo]:: server is null.");

		try {
			//query AT+COPS?
			content = "AT+COPS?\r";
			om.setContent(content);
			im = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
			
			if (null == im){
				log.info("*AT+COPS?  time delay*");
				return "";
			}
			else	
			    content = im.getContent();
			
			if(content==null){
				log.info("*AT+COPS?  time delay*");
				return "" ;
			}
			if (content.toUpperCase().indexOf("+COPS:") > -1)
				offset = content.substring(content.toUpperCase().indexOf("+COPS:") + 6, content.length() ).trim();
			if (offset.toUpperCase().indexOf("OK") > -1)
				offset = offset.substring(0, offset.indexOf("OK")).trim();
			// An empty +COPS payload skips the registration query, so str_CS_State and isRoam keep
			// their previous values.
			if (!"".equalsIgnoreCase(offset)) {
				//query AT+CREG?

				content = "AT+CREG?\r";
				om.setContent(content);
				content = server.send(om, ConfigInterface.COMMONLY_AT_TIME).getContent();
				if (content == null ||content.indexOf("ERR")>-1) {
					log.info("*AT+CREG?  time delay*");
					return "";
				}
				
                // isRoam is cleared before parsing so that only a status 5 reply sets it again.
                PublicConfig.isRoam = false;
				// registration state: the digit after the first comma of the +CREG: reply
				String stat = TextUtil.getBetweenString(TextUtil.rLeft2(content, "OK"), "+CREG:");
				// Takes the single character after the first comma: for "+CREG: 0,1" stat is "1".
				// Without a comma indexOf gives -1 and the slice is the first character of the
				// text instead.
				stat = stat.substring(stat.indexOf(",") + 1, stat.indexOf(",") + 2);
				int tag = Integer.parseInt(stat);
				String deviceStatus = "";
				// Status 0 is not registered, 1 registered, 2 searching, 3 denied and 5 roaming,
				// each mapped to its language-bean text; 4 and any other value map to the unknown
				// text.
				if (tag == 0) {                          
					deviceStatus = lb.getother_not_registered_txt();
				} else if (tag == 1) {
					deviceStatus = lb.getother_registered_txt();
				} else if (tag == 2) {
					// Each status-2 poll increments iSearchingTime; from the eleventh such poll
					// on, the text switches from registering to not registered.
					log.info("START iSearchingTime TIME = " + iSearchingTime);
					iSearchingTime = iSearchingTime + 1;
					log.info("END iSearchingTime TIME = " + iSearchingTime);
					if (iSearchingTime > 10) {
						deviceStatus = lb.getother_not_registered_txt();
					} else {
						deviceStatus = lb.getother_registering_txt();
					}
				} else if (tag == 3) {
					deviceStatus = lb.getother_register_deny_txt();
				} else if (tag == 5) {
                    PublicConfig.isRoam = true;
					deviceStatus = lb.getother_roaming_txt();
				} else {
					deviceStatus = lb.getUnknown();
				}
				PublicConfig.str_CS_State = deviceStatus;
			}
		} catch (Exception e) {
			log.info(e.toString());
			e.printStackTrace();
			log.info("end the method getRegisterInfo from NetCommService");
			return "";
		}
		log.info("*get getRegisterInfo=.*" + offset);
		return offset;
	}

	public boolean networkRegister2(String registerparam) {
		// Like srvRegisterCallback, but registerparam supplies all three AT+COPS fields verbatim:
		// "1,2,46001" sends AT+COPS=1,2,46001 without quotes, using the shared wait constant. A
		// null server is only logged; both sends then throw inside their try blocks, result stays
		// "" and the method returns false.
		CommServer server = null;

		String result = "";
		try {
			log.info("start the method networkRegister2 from NetCommService");
			server = MutiDeviceService.getCurrentServer();

			if (server == null) {
				log.info("*********************************networkRegister2" +
						"************server==null***************************************");
			}

			String q0 = "AT+cops?\r";
			OutgoingMessage om0 = new OutgoingMessage();
			om0.setContent(q0);
			result = server.send(om0, ConfigInterface.COMMONLY_AT_TIME).getContent();
			if (result.indexOf("OK") > -1) {
				result = result.substring(0, result.indexOf("OK")).trim();
				result = result.substring(result.length() - 1, result.length());
			}
		} catch (Exception e1) {
			log.info(e1.toString());
			result = "";
		}

		try {
			// Fewer than three fields throws inside this try; result then still holds what the
			// first query left, which decides the outcome below.
			String[] arr = registerparam.split(",");
			String q = "AT+COPS=" + arr[0] + "," + arr[1] + "," + arr[2] + "\r";
			OutgoingMessage om = new OutgoingMessage();
			om.setContent(q);
			result = server.send(om, ConfigInterface.COMMONLY_AT_TIME).getContent();

		} catch (Exception e1) {
			log.info(e1.toString());
		}

		if ((result.toString()).toUpperCase().indexOf("OK") > -1) {
			log.info("network register scuess");
			return true;
		}
		else {
			log.info("network register failed");
			log.info("end the method networkRegister2 from NetCommService");
			return false;
		}
	}


	public String getOperatorName() {
		// Sends AT+CGMM (the model query) and returns the reply text before OK, with an echoed
		// "AT+CGMM" removed; "" when OK is missing or on any exception, a null server included.
		IncomingMessage incomingmessage = null;
		String value = "";
		try {
			log.info("start the method getOperatorName from NetCommService");
			CommServer commserver = MutiDeviceService.getCurrentServer();

			if (commserver == null) {
				log.info("*********************************getOperatorName" +
						"************server==null***************************************");
			}

			String query = "AT+CGMM\r";
			OutgoingMessage outgoingmessage = new OutgoingMessage();
			outgoingmessage.setContent(query);

			incomingmessage = commserver.send(outgoingmessage, ConfigInterface.COMMONLY_AT_TIME);
			String re = incomingmessage.getContent();
			value = re.substring(0, re.indexOf("OK")).trim();
			if (value.indexOf("AT+CGMM") > -1) {
				value = value.substring(value.indexOf("AT+CGMM") + 7, value.length()
						).trim();
			}
			log.info("end the method getOperatorName from NetCommService");
			return value;
		} catch (Exception e) {
			log.info(e.toString());
			return "";
		}
	}


	public String getSysinfo() {
		// Returns the AT^SYSINFO payload: the text before OK, then the part after "^SYSINFO:",
		// trimmed, such as "2,3,0,5,1". If a marker is missing that step is skipped and the text
		// is kept as is. Returns "" for no server, a null reply or an exception.
		IncomingMessage incomingmessage = null;
		String value = "";
		try {
			CommServer commserver = MutiDeviceService.getCurrentServer();

			if (commserver == null) {
				log.info("*********************************getSysinfo" +
						"************server==null***************************************");
				return "";
			}

			String query = "AT^SYSINFO\r";
			OutgoingMessage outgoingmessage = new OutgoingMessage();
			outgoingmessage.setContent(query);

			incomingmessage = commserver.send(outgoingmessage, ConfigInterface.COMMONLY_AT_TIME);
			if (incomingmessage == null) {
				log.info("query NetworkMode error");
				return "";
			}

			String re = incomingmessage.getContent();
			value = re;
			if (value.indexOf("OK") > -1) {
				value = re.substring(0, re.indexOf("OK")).trim();
			}
			if (value.indexOf("^SYSINFO:") > -1) {
				value = value.substring(value.indexOf("^SYSINFO:") + 9,
						value.length()).trim();
			}
			return value;
		} catch (Exception e) {
			log.info(e.toString());
			return "";
		}
	}




	/**
	 * @功能   设置短信形式
	 * @return
	 */
	public boolean setCNMI() {
		// Sends AT+CNMI=2,1,2,2,0, the standard new-message indication setting, and always returns
		// true; failures, including a null server, only produce a log line.
		IncomingMessage incomingmessage = null;
		try {
			log.info("start the method setCNMI from NetCommService");
			CommServer commserver = MutiDeviceService.getCurrentServer();

			if (commserver == null) {
				log.info("*********************************setCNMI" +
						"**************server is null*******************");
			}
			log.info("setCNMI=" + MutiDeviceService.getCurrentDeviceType());
			String query = "AT+CNMI=2,1,2,2,0\r";
			OutgoingMessage outgoingmessage = new OutgoingMessage();
			outgoingmessage.setContent(query);

			incomingmessage = commserver.send(outgoingmessage, ConfigInterface.COMMONLY_AT_TIME);
			incomingmessage.getContent();
		} catch (Exception e) {
			log.info("set cnmi exception!");
		}
		return true;
	}

	/**
	 * @功能   设置小区广播消息
	 * @return
	 */
	public boolean setCSCB() {
		// Sends AT+CSCB=0 with the fixed quoted argument and always returns true; any failure, a
		// null server included, is only logged under the setCNMI message text.
		IncomingMessage incomingmessage = null;
		try {
			log.info("start the method setCSCB from NetCommService");
			CommServer commserver = MutiDeviceService.getCurrentServer();

			if (commserver == null) {
				log.info("*********************************setCSCB" +
						"*********************************");
			}
			log.info("setCSCB=" + MutiDeviceService.getCurrentDeviceType());
			String query = "AT+CSCB=0,\"50\"\r";
			OutgoingMessage outgoingmessage = new OutgoingMessage();
			outgoingmessage.setContent(query);

			incomingmessage = commserver.send(outgoingmessage, ConfigInterface.COMMONLY_AT_TIME);
			incomingmessage.getContent();
		} catch (Exception e) {
			log.info("set cnmi exception!");

		}
		return true;
	}

	public boolean sysInit(String arg) {
		// Holds CommServer.readWriteLock for the whole start-up sequence, so code synchronized on
		// the same lock waits until it ends: refresh the connect type, optional AT+CSCB, AT+CNMI,
		// AT+CMGF=<arg>, AT+CIMI and, for WCDMA products, AT+cops=3,2. Returns false on any
		// exception and true otherwise.
		synchronized(CommServer.readWriteLock){
		try {
			log.info("start the method sysInit from NetCommService");
			CommServer commserver = MutiDeviceService.getCurrentServer();

			if (commserver == null) {
				log.info("*********************************sysInit" +
						"************server==null***************************************");
			}
			NdisCommService.getNdisCommServiceInstance().refurbishConnectType();
			Tools.logToControl("out", "MutiDeviceService.getCurrentDeviceType()=" + MutiDeviceService.getCurrentDeviceType());
		
		if(PublicConfig.productionVIVO){
           	setCSCB();
           }
			
			String query = "AT+CNMI=2,1,2,2,0\r";
			OutgoingMessage outgoingmessage = new OutgoingMessage();
			outgoingmessage.setContent(query);
			// The same OutgoingMessage is reused for each command by resetting its content; a null
			// reply to AT+CNMI throws and ends the sequence with false.
			IncomingMessage incomingmessage = commserver.send(outgoingmessage, ConfigInterface.COMMONLY_AT_TIME);
			incomingmessage.getContent();

			// arg goes straight into AT+CMGF=, the message-format command of the standard, where 0
			// is PDU mode and 1 text mode.
			query = "AT+CMGF=" + arg + "\r";
			outgoingmessage.setContent(query);
			incomingmessage = commserver.send(outgoingmessage, ConfigInterface.COMMONLY_AT_TIME);

			// Only the AT+CMGF reply is checked for null; when it answered, AT+CIMI follows and
			// the IMSI is stored in ConfigInterface.imsiString with CR, LF, echo, header, OK and
			// quotes removed.
			if (incomingmessage == null) {
				log.fatal(
						" function[queryNetDiagnosisInfoByCDMA]  failure: " +
								" AT delay " + query + " Object return is null");
			} else {
				outgoingmessage.setContent("AT+CIMI\r");
				incomingmessage = commserver.send(outgoingmessage, ConfigInterface.COMMONLY_AT_TIME);
				ConfigInterface.imsiString = TextUtil.replaceStr(
						incomingmessage.getContent(),
						new String[] { "\n", "\r", "AT+CIMI", "+CIMI:", "OK",
								"\"" },
								new String[] { "", "", "", "", "", "" });
			}
			
			// For WCDMA products AT+cops=3,2 sets the operator format to numeric, so later +COPS?
			// replies carry numeric codes.
			if (DeviceCommService.productType.equals("WCDMA")) {
				outgoingmessage.setContent("AT+cops=3,2\r");
				incomingmessage = commserver.send(outgoingmessage, ConfigInterface.COMMONLY_AT_TIME);
				incomingmessage.getContent();
			}
			
			// serviceFlag is cleared and the network thread's dialogInt set only when every step
			// above ran without an exception.
			PublicConfig.serviceFlag = false;
			
			log.info("PublicConfig.serviceFlag="+PublicConfig.serviceFlag);
			NetworkThread.getNetworkThread().dialogInt = true;

			log.info("end the method sysInit from NetCommService");
		} catch (Exception e) {
			
			log.info("NetCommService the 1183 line Exception."+"the method sysInit Exception"+e.toString());
			e.printStackTrace();
			return false;
		}
		return true;
	    }
	}

	// Selects SIM storage for reading, writing and receiving SMS.
	private String execute(CommServer server) {
		  // Used as the retry step by autoReceiveDeviceMessage() and autoReceiveSIMMessage0. It
		  // returns the raw reply, and a null reply makes getContent throw NullPointerException to
		  // the caller.
		  String q="AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
		  OutgoingMessage om = new OutgoingMessage();
		  om.setContent(q);
		  IncomingMessage im = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
		  return im.getContent();
	}
	public String[]  autoReceiveDeviceMessage(){
		// Selects device storage for reading with AT+CPMS="ME","SM","SM", records "used/total" in
		// cdmaSmsCount, then asks AT+cmgd=? for the list of indexes and returns it split on
		// commas. Returns null on any exception.
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			if (server == null)
				log.info("[NetCommService::]");
			IncomingMessage im=null;
			DeviceDataXMlUtil.getSMSMedium("ShortMessageMemory").toString().split(",");
			OutgoingMessage om = new OutgoingMessage();
		   String q="AT+CPMS=\"ME\",\"SM\",\"SM\"\r";
		   om.setContent(q);
		   im = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
		   String[] arr=im.getContent().split(",");
		   // arr[0] without its first six characters (the length of "+CPMS:") is the used count
		   // and arr[1] the total: "+CPMS: 3,50,..." gives " 3/50", keeping the space after the
		   // colon.
		   cdmaSmsCount=arr[0].substring(6)+"/"+arr[1]; 
		   
		  String q0="at+cmgd=?\r";//检验cmgd功能
		  om = new OutgoingMessage();
		  om.setContent(q0);
		  im = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
		  q0 = im.getContent();
		  // If AT+cmgd=? errors, storage is switched to the SIM with execute() and retried while
		  // the reply contains ERROR, up to eleven sends in all, sleeping simReadThreadSleepTime
		  // between attempts. q0 then holds the last +CPMS reply, not a +CMGD list, and is parsed
		  // by the same steps below.
		  if(TextUtil.checkContainStr(q0, "ERROR")){
			  q0=execute(server);
			  for (int i = 0; i < 10; i++) {
				  if(!TextUtil.checkContainStr(q0, "ERROR")){
					  break;
				  }else{
					  try {
						  Thread.sleep(PublicConfig.simReadThreadSleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}			  
					  q0=execute(server);
				  }  
			}
		  }  
		  // Parsing: "+CMGD: (1,2,5),(0-4)\r\n\r\nOK" becomes "(1,2,5),(0-4)", is cut before ",("
		  // to "(1,2,5)", loses parentheses and spaces to "1,2,5" and splits into {"1","2","5"}.
		  if(q0.indexOf("+CMGD:")>-1)  q0=q0.substring(q0.indexOf("+CMGD:")+6);
		   if(q0.indexOf("OK")>-1) q0=q0.substring(0,q0.indexOf("OK")).trim();		
		   if(q0.indexOf(",(")>-1) q0=q0.substring(0,q0.indexOf(",("));		
		   q0=q0.replace("(", "").replace(")", "").replace(" ", "");
	   return  q0.split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}

	
	public void setNewMessageIndication(CommServer server, String AT) {
		// Sends the caller's AT string unchanged, so it must carry its own CR; the reply is read
		// but not checked, and a null reply throws NullPointerException.
		if (server == null) {
			log.info(
					"[NetCommservice::setNewMessageIndication]: setNewMessageIndication server is null.");
			return;
		}
		OutgoingMessage om = new OutgoingMessage();
		om.setContent(AT);
		server.send(om, ConfigInterface.COMMONLY_AT_TIME).getContent();
	}

	public String[] setSMSStoreArea(String readStore, String writeStore, String receiveStore) {
		// Builds AT+CPMS with the read store quoted and empty write or receive stores left as bare
		// commas: ("SM","","") gives AT+CPMS="SM",,\r and ("SM","ME","SM") gives
		// AT+CPMS="SM","ME","SM"\r. An OK reply is returned split on commas; otherwise null.
		CommServer server = MutiDeviceService.getCurrentServer();
		if (server == null) {
			log.info("[NetCommservice::setSMSStoreArea]::server is null.");
			return null;
		}

		//如果为空需要用逗号
		if (!writeStore.equals(""))
			writeStore = ",\"" + writeStore + "\"";
		else
			writeStore = ",";
		if (!receiveStore.equals(""))
			receiveStore = ",\"" + receiveStore + "\"";
		else
			receiveStore = ",";

		String q = "AT+CPMS=\"" + readStore + "\"" + writeStore + receiveStore + "\r";

		OutgoingMessage om = new OutgoingMessage();
		om.setContent(q);
		IncomingMessage im = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
		if (im != null && im.getContent().contains("OK")) {
			String re = im.getContent();
			// Before splitting, CR, LF, the header, OK and one echo form are removed. The echo
			// form depends on the SimSmsFullRead flag in Config.xml, "SM","ME","SM" when true and
			// "SM","SM","SM" otherwise, so any other echo stays in the first field.
			re=Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "SimSmsFullRead").equals("true")?TextUtil.replaceStr(re, new String[] { "\n", "\r", "AT+CPMS=\"SM\",\"ME\",\"SM\"", "+CPMS:", "OK"},
					new String[] { "", "", "", "", "" }):TextUtil.replaceStr(re, new String[] { "\n", "\r", "AT+CPMS=\"SM\",\"SM\",\"SM\"", "+CPMS:", "OK"},
							new String[] { "", "", "", "", "" });
			return re.split(",");
		} else {
			log.info("[NetCommservice::setSMSStoreArea]: execute error.");
			return null;
		}
	}

	public String[] getSMSMemoryInfo() {
		// Reads AT+CPMS? and returns the fields of the first line from the colon on, quotes
		// removed, only when their count is a multiple of three (store, used and total for each
		// store); ": \"SM\",3,50,\"SM\",3,50,\"SM\",3,50\r..." gives nine fields, the first being
		// ": SM". Other counts and failed replies give null.
		CommServer server = MutiDeviceService.getCurrentServer();
		if (server == null) {
			log.info("[NetCommservice::setSMSStoreArea]::server is null.");
			return null;
		}

		String q = "AT+CPMS?\r";

		OutgoingMessage om = new OutgoingMessage();
		om.setContent(q);
		IncomingMessage im = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
		if (im != null && im.getContent().contains("OK")) {
			String result = im.getContent();
			String data = result.substring(result.indexOf(":")).trim();
			// A first line without a following CR makes substring throw to the caller, as this
			// method has no try.
			data = data.substring(0, data.indexOf("\r"));
			String[] arr = data.replace("\"", "").split(",");
			if ((arr.length % 3) == 0)
				return arr;
		} else {
			log.info("[NetCommservice::setSMSStoreArea]: execute error.");
			return null;
		}
		return null;
	}

	public String[] autoReceiveSIMMessage0(){
		// Switches indications to AT+CNMI=2,1,2,1,0 and storage to the SIM, then returns the +CPMS
		// counts split on commas. Returns null when there is no server, the first reply is null,
		// or every retry still fails.
		String[] result = null;

		CommServer server = MutiDeviceService.getCurrentServer();
		if (server == null) {
			log.info("[NetCommservice::autoReceiveSIMMessage]");
			return result;
		}
		setNewMessageIndication(server, "AT+CNMI=2,1,2,1,0\r");	
		String q = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
		OutgoingMessage om = new OutgoingMessage();
		om.setContent(q);
		IncomingMessage im = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
		if (im == null) {
			log.info("[NetCommservice::autoReceiveSIMMessage]");
			return result;
		}
		String receiveContext = im.getContent();
		log.info("");
		if (TextUtil.checkContainStr(receiveContext, "ERROR")
				||(receiveContext.indexOf("+CPMS:")!=0)) {
			receiveContext = execute(server);
			for (int i = 0; (i < 30); i++) {
				
				log.info("***[autoReceiveSIMMessage0] *****execute(server)**nook****receiveContext="+receiveContext);
				if (!TextUtil.checkContainStr(receiveContext, "ERROR")&&(receiveContext.indexOf("+CPMS:")==0)) {
					break;
				}
				try {
					Thread.sleep(PublicConfig.simReadThreadSleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				receiveContext = execute(server);
			}
		}
		// Only a reply that starts with the header and contains no ERROR is parsed; the text after
		// the header loses CR, LF, echo and OK and is split into the used and total pairs of the
		// three stores.
		if (!TextUtil.checkContainStr(receiveContext, "ERROR")&&(receiveContext.indexOf("+CPMS:")==0)) {
			receiveContext = TextUtil.getBetweenString(receiveContext, "+CPMS:");
			receiveContext = TextUtil.replaceStr(receiveContext, new String[] { "\n", "\r", "AT+CPMS=\"SM\",\"SM\",\"SM\"", "+CPMS:", "OK"},
							new String[] { "", "", "", "", "" });
			result = receiveContext.split(",");
		}
			return result;

		}
	/**
	 * @函数功能: 读取一条短信，CDMA 用 AT^HCMGR，其他用 AT+CMGR
	 * @param smssort   
	 */
	public void readSimSms(String smssort){
		// Reads one message with AT^HCMGR=<index>,0 on CDMA products or AT+CMGR=<index> on others,
		// appending the character with code 0x1A and a 'z' to the command. The parsed text is
		// printed for CDMA and not returned in either case; exceptions, a missing server among
		// them, are printed.
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.info("");
			}
			if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
				  String q0="AT^HCMGR=" + smssort + ",0"+"\r";   
				  OutgoingMessage om = new OutgoingMessage();
				  om.setContent(q0 + (char)Integer.parseInt("1a",16)+"z" );		  
				  IncomingMessage im = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
				  String re0;										  
				  re0 = im.getContent();
				  re0 = re0.substring(re0.indexOf("^HCMGR:")+7);
				  re0=re0.substring(0,re0.indexOf("OK")).trim();
				  System.err.println("at"+q0+"    Recive="+re0);
			}else{
				String q0="AT+CMGR=" + smssort + "\r";
				System.err.println("read sms AT="+q0);	
				OutgoingMessage om = new OutgoingMessage();
				om.setContent(q0 + (char)Integer.parseInt("1a",16)+"z" );		  
				IncomingMessage im = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
				String re0;										  
				 re0 = im.getContent();
				 re0 = re0.substring(re0.indexOf("+CMGR:")+6);
				 re0=re0.substring(0,re0.indexOf("OK")).trim();
			}		
		} catch (Exception e) {
			e.printStackTrace(); 
		}	   
	}

	/**
	 * Overload that always uses AT^HCMGR=<arg>,0, whatever the product type. Returns true when the
	 * text after the ^HCMGR: header contains OK; a reply without OK makes substring throw, and
	 * that, like a missing server or any other exception, gives false.
	 */
	public boolean readSimSms(int arg){
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				return false;
			}
			String q0="AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
			q0="AT^HCMGR=" + arg + ",0"+"\r";
				  OutgoingMessage om = new OutgoingMessage();
				  om.setContent(q0 + (char)Integer.parseInt("1a",16)+"z" ); 
				  IncomingMessage im = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
				  String re0;      
				  re0 = im.getContent();
				  re0 = re0.substring(re0.indexOf("^HCMGR:")+7);
				  re0=re0.substring(0,re0.indexOf("OK")).trim();
			return true;
		} catch (Exception e) {
			log.info(e.toString());
		}
		
		return false;
	
	}



	/**
	 * Returns "servernull" without a server, "ok" when the reply starts with "OK", "err" when a
	 * GSM reply has no "+CMGR:" header or no reply arrives, and otherwise the trimmed text between the header and the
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
		// CDMA reads with AT^HCMGR=<index>,1, where readSimSms passes 0 as the second argument.
		if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
			
			bodyStr = "AT^HCMGR=" + recordIndex + ",1" + "\r";
			OutgoingMessage outMsg = new OutgoingMessage();	
			outMsg.setContent(bodyStr);
			inMsg = server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
			if (inMsg == null) {
				return "err";
			}
			String receiveContext = inMsg.getContent();
			// a CDMA reply without a record header is treated like an empty slot
			if (receiveContext.indexOf("OK") == 0 || receiveContext.indexOf("^HCMGR:") <= -1) {
				return "ok";
			}
			
			if (receiveContext.indexOf("^HCMGR:")>-1) {
				int start = receiveContext.indexOf("^HCMGR:") + 7;
				String newStr1 = receiveContext.substring(start);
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
			inMsg = server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
			if (inMsg == null) {
				return "err";
			}
			String receiveContext = inMsg.getContent();
			// GSM: a reply that starts with OK means an empty slot and returns "ok". For "+CMGR:
			// \"REC READ\",...\r\nhello\r\nOK" the result is everything after the header up to OK,
			// trimmed. A reply with the header but no OK after it makes substring throw out of the
			// method.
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

	public  String autoReceiveDeviceMessage(int recordIndex) 
	{
		Object syncObj = CommServer.readWriteLock;
			// Selects device storage for reading, then reads record recordIndex with AT^HCMGR on
			// CDMA products or AT+CMGR on others and returns the trimmed text between the header
			// and OK. Returns "" on any exception, which covers no server, a null reply and a
			// missing OK.
			CommServer server = null;
			IncomingMessage inMsg = null;
			String bodyStr = "";
			try {
				server = MutiDeviceService.getCurrentServer();
				if(server==null){
					log.info("*********************************autoReceiveDeviceMessage2************server==null***************************************");
				} 


				bodyStr = "AT+CPMS=\"ME\",\"SM\",\"SM\"" + "\r";
				OutgoingMessage outMsg = new OutgoingMessage();	
				outMsg.setContent(bodyStr);
				inMsg = server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
				inMsg.getContent();

				String result = "";
				if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))	

				{
					// The second AT^HCMGR argument is 1 when the save-to-local SMS setting reads
					// "1", and 0 otherwise.
					if(smsXml.issettings_op_sms_save_to_local_txt().equals("1")){	
						bodyStr = "AT^HCMGR=" + recordIndex + ",1" + "\r";
					}else{
						bodyStr = "AT^HCMGR=" + recordIndex + ",0" + "\r";
					}
					OutgoingMessage outMsg2 = new OutgoingMessage();
					outMsg2.setContent(bodyStr);
					inMsg = server.send(outMsg2, ConfigInterface.COMMONLY_AT_TIME);
					String receiveContext = inMsg.getContent();
					int start = receiveContext.indexOf("^HCMGR:") + 7;
					String newStr1 = receiveContext.substring(start);
					int end = newStr1.indexOf("OK");
					String newStr2 = newStr1.substring(0, end);
					result = newStr2.trim();
					
				}else{
					bodyStr = "AT+CMGR=" + recordIndex + "\r";
					OutgoingMessage outMsg2 = new OutgoingMessage();
					outMsg2.setContent(bodyStr);
					inMsg = server.send(outMsg2, ConfigInterface.COMMONLY_AT_TIME);
					String receiveContext = inMsg.getContent();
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
		// Asks AT+CPWD=? for the supported facilities and their password lengths and returns a map
		// with key "SC". The reply is flattened, losing CR, LF, parentheses, quotes, echo, header
		// and OK, and split on commas; the field after "SC" is the SIM PIN length: +CPWD:
		// ("SC",8),("P2",8) flattens to SC,8,P2,8 and gives "8". The value is also stored in
		// PublicConfig.PinLength.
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
			inMsg = server.send(outMsg_queryPwdLength, ConfigInterface.COMMONLY_AT_TIME);
			// A null reply only sets the fallback; the next getContent throws and the catch puts
			// the previous PinLength under SC.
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
			// When the SIM needs the PUK the previously stored PinLength is used instead of
			// parsing.
			if (TextUtil.checkContainStr(receiveContext_queryPwdLength2,
					"sim puk required")
					|| TextUtil.checkContainStr(
							receiveContext_queryPwdLength2, "+CME ERROR: 12")) {
				log.warn("+sim puk required");
				receiveContext_queryPwdLength2 = PublicConfig.PinLength;
			} else {
				// When "sc" is the last field, i + 1 runs past the end and the catch supplies the
				// stored length. When no field equals "sc", the whole flattened reply is what goes
				// under SC and into PinLength.
				for (int i = 0; i < pwdLenArr.length; i++) {
					if (pwdLenArr[i].equalsIgnoreCase("sc")) {
						receiveContext_queryPwdLength2 = pwdLenArr[i + 1];
						PublicConfig.PinLength = receiveContext_queryPwdLength2;
					}
				}
			}

			resultMap2.put("SC", receiveContext_queryPwdLength2);
			PublicConfig.PinLength = receiveContext_queryPwdLength2;
		} catch (Exception e) {
			resultMap2.put("SC", PublicConfig.PinLength);
		}

		return resultMap2;
	}

	@Override
	public HashMap queryPinPukCount(HashMap map) throws Exception {
		// Dispatches by product type and platform: WCDMA devices on the platform tested in
		// str_FW_platform are asked AT%PINNUM?, other WCDMA devices AT+CPNNUM, and all other
		// products AT^CPIN?. The map argument is passed through.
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

	@Override
	public HashMap queryPinPukCountByQualcommWCDMA(HashMap map)
			throws Exception {
		// Returns pin_times, puk_times, pin2_times and puk2_times. No server gives the defaults
		// "3", "10", "3", "10"; an exception from getCurrentServer gives deviceFailure in all
		// four; SIM busy, failure or wrong replies give usimFailure in all four.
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
			log.info("queryPinPukCountByWCDMA error: " + e.toString());
			resultMap.put("pin_times", PublicConfig.deviceFailure);
			resultMap.put("puk_times", PublicConfig.deviceFailure);
			resultMap.put("pin2_times", PublicConfig.deviceFailure);
			resultMap.put("puk2_times", PublicConfig.deviceFailure);
			return resultMap;
		}

		OutgoingMessage outMsg_queryPin = new OutgoingMessage();
		outMsg_queryPin.setContent("AT+CPNNUM" + "\r");

		inMsg_queryPin = server.send(outMsg_queryPin, ConfigInterface.COMMONLY_AT_TIME);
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
		// CR, LF and OK are removed first; the spaceless copy below also lets the error tests
		// match replies written as "+CME ERROR:14" without spaces.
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
		if (TextUtil.checkContainStr(receiveContext_queryPin, "ERROR")) {
			// Any other ERROR reply falls back to the defaults, here stored as the Integers 3 and
			// 10 rather than the strings used in the earlier branches.
			resultMap.put("pin_times", 3);
			resultMap.put("puk_times", 10);
			resultMap.put("pin2_times", 3);
			resultMap.put("puk2_times", 10);
			return resultMap;
		} else {

			if (Tools.isEmpty(receiveContext_queryPin_NoSpace)) {
				// A reply that is empty once CR, LF, OK and spaces are removed restarts the whole
				// query through queryPinPukCount with a new map.
				return queryPinPukCount(new HashMap());
			} else {
				// Each ';' part is passed to TextUtil.rRight with its name and split on '=', the
				// second piece being kept; "PIN1=3;PUK1=10;PIN2=3;PUK2=10" gives 3, 10, 3 and 10.
				// Fewer than four parts throws ArrayIndexOutOfBoundsException to the caller.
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
		// Same defaults and error mapping as queryPinPukCountByQualcommWCDMA, but the counters are
		// read from AT%PINNUM?.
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

		inMsg_queryPin = server.send(outMsg_queryPin, ConfigInterface.COMMONLY_AT_TIME);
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
				// The text following "PINNUM:" in the spaceless reply is split on commas:
				// "%PINNUM: 3,10" gives "3" for pin_times and "10" for puk_times. pin2_times and
				// puk2_times are not filled in this branch.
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
		// A non-empty reply that has no ERROR and no PINNUM returns null.
		return null;
	}

	@Override
	public HashMap queryPinStatus(HashMap map) throws Exception {
		// Runs AT+CLCK="SC",2 and returns a map with "pinStatus": "3" for no reply, SIM failure,
		// busy, wrong, not inserted or any exception; "2" when the PUK is needed; "1" when the PIN
		// is needed; otherwise the flattened reply. "+CLCK: 1\r\n\r\nOK" loses CR, LF, header and
		// OK and becomes " 1", with the leading space.
		String receiveContext_querySim2 = "";
		final HashMap resultMap = new HashMap();
		CommServer server = null;
		IncomingMessage inMsg_querySim1 = null;

		try {
			server = MutiDeviceService.getCurrentServer();
			// A null server is only logged; send then throws and the catch reports "3".
			if(server == null){
				log.fatal("*********************************queryPinStatus************server==null***************************************");
			}
		
				OutgoingMessage outMsg_querySim1 = new OutgoingMessage();
				outMsg_querySim1.setContent("AT+CLCK=\"SC\",2" + "\r");
				inMsg_querySim1 = server.send(outMsg_querySim1, ConfigInterface.COMMONLY_AT_TIME);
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
					
					// The empty if-body means any reply that is neither error 10 nor SIM not
					// inserted falls through with its flattened text as the status.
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
				resultMap.put("pinStatus", receiveContext_querySim2);
			
		} catch (Exception e) {
			resultMap.put("pinStatus", "3");
			log.info("queryPinStatus error: " + e.toString());
		}
		return resultMap;
	}


	/**
	 * a value placed inside a quoted AT command argument must not contain
	 * a double quote or control characters such as CR/LF
	 */
	private static boolean isQuotableAtArgument(String value) {
		// null is rejected and the empty string passes. The PIN and PUK commands use this so that
		// a value can neither close its quoted argument nor end the command line: "12\"34" and
		// "1234\r" both return false.
		if (value == null) {
			return false;
		}
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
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
		// Decides the five flags in the order verify, change, enable, disable, unblock, first from
		// queryPinStatus, then from queryPinPukCount, and in one case from IsPinEfficacyByWCDMA.
		// Exceptions from the two queries are swallowed and leave their map null, so the following
		// get throws to the caller.
		List menuStatusList = null;
		HashMap pinStatusMap = null;
		try {
			pinStatusMap = queryPinStatus(new HashMap<String, Object>());
		} catch (Exception e) {
			// ignored
		}
		String pinStatus = Tools.checkNull(pinStatusMap.get("pinStatus"));
		// A pinStatus equal to atDelay hides all five entries; equal to requirePukDecode, only
		// unblock is shown.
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
		
		// A pin_times equal to deviceFailure or usimFailure hides all five entries through the
		// final else; a pin_times equal to requirePinEfficacy shows only enable.
		if (!PublicConfig.deviceFailure.equals(Tools.checkNull(pinPukMap.get("pin_times")))
				&& !PublicConfig.usimFailure.equals(Tools.checkNull(pinPukMap
						.get("pin_times")))) {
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
			// Each counter is parsed only when its text is non-empty and otherwise stays 0, which
			// then hides every entry through the check below.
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
			// Both PUK counters must be non-zero, otherwise all five entries are hidden. Inside, a
			// pinForbid status shows only verify; otherwise IsPinEfficacyByWCDMA, which sends its
			// own AT+CLCK, returning requirePinEfficacy shows only enable, and any other answer
			// shows change and disable.
			if (puk_times != 0 && puk2_times != 0) {
				try {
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
		// Sends AT+CPWD="SC","old","new" and returns true unless the character check fails, there
		// is no server, the reply is null or contains ERROR, or an exception occurs. The raw reply
		// is written both to the log and to Tools.logToControl.
		boolean flag = true;
		CommServer server = null;
		StringBuffer cmds = new StringBuffer();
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
			cmds.append("AT+CPWD=").append("\"SC\"").append(",").append("\"")
					.append(oldPin).append("\"").append(",").append("\"")
					.append(newPin).append("\"").append("\r");   //AT+CPWD="SC","1234","5678" -- replace 1234 as 5678 result successful;
			OutgoingMessage orderMessage = new OutgoingMessage();
			orderMessage.setContent(cmds.toString());
			// send AT commands
			IncomingMessage inMsg = server.send(orderMessage, ConfigInterface.COMMONLY_AT_TIME);
			String receiveContext = "";
			if(inMsg == null){
				log.fatal(" function[srvChangePin]  failure: AT delay AT+CPWD=\"SC\",\"****\",\"****\" Object return is null");
				return false;
			}
			receiveContext = inMsg.getContent();
			log.info("==function[srvChangePin]--receiveContext=" + receiveContext);
			Tools.logToControl("err","==function[srvChangePin]--receiveContext=" + receiveContext);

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
		// Sends AT+CLCK="SC",0,"pin" to switch the PIN request off; returns false for rejected
		// characters, no server, a null reply, an ERROR reply or an exception, and true otherwise.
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
			cmds.append("AT+CLCK=").append("\"SC\"").append(",").append("0")
					.append(",").append("\"").append(pin).append("\"")
					.append("\r"); // AT+CLCK="SC",0,"1234" -- close the PIN lock;        
			OutgoingMessage orderMessage = new OutgoingMessage();
			orderMessage.setContent(cmds.toString());
			IncomingMessage inMsg = server.send(orderMessage, ConfigInterface.COMMONLY_AT_TIME);
			String receiveContext = "";
			if(inMsg == null){
				log.fatal(" function[srvDisablePin]  failure: AT delay AT+CLCK=\"SC\",0,\"****\" Object return is null");
				return false;
			}
			receiveContext = inMsg.getContent();
			log.info("==function[srvDisablePin]--receiveContext=" + receiveContext);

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
		// Sends AT+CLCK="SC",1,"pin" to switch the PIN request on, with the same true and false
		// rules as srvDisablePin.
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
			IncomingMessage inMsg = server.send(orderMessage, ConfigInterface.COMMONLY_AT_TIME);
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
		// Sends AT+CPIN="puk","newPin" with a wait of 60 and maps the reply to PublicConfig codes:
		// error 3 or operation not allowed give pukEfficacySuccess, error 16 or incorrect password
		// give pukInputError, SIM failure, busy or wrong give failure, OK gives
		// pukEfficacySuccess, and anything else pukInputError.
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

			IncomingMessage inMsg = server.send(orderMessage, 60);
			if(inMsg == null){
				log.fatal(" function[srvUnblockPin]  failure: AT delay AT+CPIN=\"****\",\"****\" Object return is null");
				// With no reply within the wait, checkReturnNullPukState asks AT+CPIN? to judge
				// whether the unblock took effect.
				return this.checkReturnNullPukState(server);
			}
			receiveContext = inMsg.getContent();
			log.info(" function[srvUnblockPin]  receiveContext=" + receiveContext);
			receiveContext = TextUtil.replaceStr(TextUtil.replaceStr(
					receiveContext, "\n", ""), "\r", "");
			
			if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")){
				//the SIM PUK has opened.
				receiveMessage = PublicConfig.pukEfficacySuccess;
				log.info(" sim puk  already  open");
				return receiveMessage;
			}
			
			log.info(" function[srvUnblockPin] return receiveContext=" + receiveContext);
			// flg, the spaceless copy, is set only for replies without ERROR; for error replies it
			// stays null, so only the spaced forms such as "+CME ERROR: 16" can match those.
			String flg = null;
			if (!TextUtil.checkContainStr(receiveContext, "ERROR")) 
				flg = TextUtil.replaceStr(receiveContext, " ", "");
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
		// Sends AT+CPIN="pin" with a wait of 60 and maps the reply: error 16 or incorrect password
		// give pinInputError, error 3 or operation not allowed give pinEfficacySuccess, SIM
		// failure, busy or wrong give failure, PUK required gives pinInputError, OK gives
		// pinEfficacySuccess and anything else pinInputError. No reply is resolved by
		// checkReturnNullPinState.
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
		// Reads AT+NWLCK? and, after removing CR, LF, OK and spaces, returns the text that starts
		// one character past the end of "+NWLCK:". Returns "" without a server, and null for a
		// null reply or an ERROR reply.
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
		if (commServer == null) {
			return "";
		}
		OutgoingMessage orderMessage = new OutgoingMessage();
		commands = "AT+NWLCK?" + "\r";
		commandsCode = "AT+NWLCK?";
		orderMessage.setContent(commands);
		IncomingMessage inMsg = commServer.send(orderMessage, ConfigInterface.COMMONLY_AT_TIME);
		if(inMsg == null){
			log.fatal(" function[getnckstatus]  failure: AT delay " + commandsCode + " Object return is null");
			return null;
		}
		receiveContext = inMsg.getContent();
		receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
		receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
		receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
		if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
			log.fatal(" function[getnckstatus]  failure: " + commandsCode + receiveContext);
			at_delay = null;
		} else {
			receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
			String receNCK = "+NWLCK:";
			at_delay = receiveContext.substring(receiveContext
					.indexOf(receNCK) + receNCK.length() + 1);
		}

		return at_delay;
	}

	public int checkDevLockstatus() // 查询机器码锁定状态
	{
		// Same parsing as getnckstatus with the "+LOCKENABLE:" header, turned into an int with
		// parseInt. Returns -1 for no server, a null reply or ERROR; a non-numeric value throws to
		// the caller, as there is no try around the parsing.
		CommServer commServer = null;
		String commands = null;
		String commandsCode = null;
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
		IncomingMessage inMsg = commServer.send(orderMessage, ConfigInterface.COMMONLY_AT_TIME);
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
			String return_code_s = receiveContext.substring(receiveContext
					.indexOf(receNCK) + receNCK.length() + 1);
			return_code = Integer.parseInt(return_code_s);
		}

		return return_code;
	}



	public int setDevLockState(int lockState) {
		// 0 sends AT+LOCKDEVICE=0,"offlock", 1 sends AT+LOCKDEVICE=1 and any other value returns
		// -1 without sending. On success the int starting 13 characters after the start of
		// "+LOCKDEVICE:" (the 12-character header plus one) is returned; -1 for no server, a null
		// reply or ERROR.
		int type = -1;
		CommServer server = null;
		String cmdMy = null;
		String cmd = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(server == null)
			return type;

		OutgoingMessage msg = new OutgoingMessage();
		// 0 关闭设备锁, 1 开启设备锁
		if (0 == lockState) {
			cmdMy = "AT+LOCKDEVICE=0,\"offlock\"";
			cmd = cmdMy + "\r";
		} else if (1 == lockState) {
			cmdMy = "AT+LOCKDEVICE=1";
			cmd = cmdMy + "\r";
		} else {
			return type;
		}
		msg.setContent(cmd);
		IncomingMessage inMessage = server.send(msg, Integer.valueOf(30).intValue());

		if (inMessage == null) {
			log.fatal(" function[setDevLockState]  failure: AT delay " + cmdMy + " Object return is null");
			return type;
		}
		
		String content = inMessage.getContent();
		content = TextUtil.replaceStr(content, "\n", "");
		content = TextUtil.replaceStr(content, "\r", "");
		content = TextUtil.replaceStr(content, "OK", "");
		if (TextUtil.checkContainStr(content, "ERROR")) {
			log.fatal(" function[setDevLockState]  failure: " + cmdMy + content);
			return type;
		} else {
			String mat = TextUtil.replaceStr(content, " ", "");
			String rtnStr = mat.substring(mat.indexOf("+LOCKDEVICE:") + 13);
			type = Integer.parseInt(rtnStr);
		}
		return type;
	}
	
	public int setDevLockCode(String pin) {
		// Sends AT+LOCKCHECK=1,"pin" and returns 0 for any reply without ERROR, -1 for no server,
		// a null reply or ERROR.
		int type = -1;
		CommServer server = null;
		String cmdMy = null;
		String cmd = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(server == null)
			return type;

		OutgoingMessage msg = new OutgoingMessage();
		cmdMy = "AT+LOCKCHECK=1,\"" + pin +"\"";
		cmd = cmdMy + "\r";
		msg.setContent(cmd);
		IncomingMessage inMessage = server.send(msg, Integer.valueOf(30).intValue());

		if (inMessage == null) {
			log.fatal(" function[setDevLockState]  failure: AT delay " + cmdMy + " Object return is null");
			return type;
		}
		
		String content = inMessage.getContent();
		content = TextUtil.replaceStr(content, "\n", "");
		content = TextUtil.replaceStr(content, "\r", "");
		content = TextUtil.replaceStr(content, "OK", "");
		if (TextUtil.checkContainStr(content, "ERROR")) {
			log.fatal(" function[setDevLockState]  failure: " + cmdMy + content);
			return type;
		} 
		
		content = TextUtil.replaceStr(content, " ", "");
		type = 0;
		return type;
	}
	
	
	public int getncktimes() {// 得到nck解锁剩余次数
		// Sends AT+NCKCNT; after spaces are removed, the text from nine characters past the start
		// of "+NCKCNT:" (the 8-character header plus one) up to the first ';' is parsed as the
		// remaining attempt count. Returns -1 for no server, a null reply or an ERROR reply.
		int timers = -1;
		CommServer server = null;
		String cmdMy = null;
		String cmd = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null == server) {
			return timers;
		}

		OutgoingMessage msg = new OutgoingMessage();
		cmdMy = "AT+NCKCNT";
		cmd = cmdMy + "\r";
		msg.setContent(cmd);
		IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
		if (null == in) {
			log.fatal(" function[getncktimes]  failure: AT delay " + cmdMy + " Object return is null");
			return timers;
		} else {
			String content = in.getContent();
			if (TextUtil.checkContainStr(content, "ERROR")) {
				log.fatal(" function[getncktimes]  failure: " + cmdMy + content);
			} else {
				String mat = TextUtil.replaceStr(content, " ", "");
				String rtnStr = mat.substring(mat.indexOf("+NCKCNT:") + 9, mat.indexOf(";"));
				timers = Integer.parseInt(rtnStr);
			}
		}
		return timers;

	}
	
	public String getNitzName() {// 得到NITZ格式的名字
		// Sends AT+NETNITZ? ending in CR LF. After spaces, CR LF and OK are removed, the reply is
		// split on commas into the fields named in the inline comment; format 0 goes through
		// Tools.parseASCII and format 1 through Tools.parseNITZ, both with quotes removed. Returns
		// "" without a server and null otherwise.
		CommServer server = null;
		String cmdCb = null;
		String cmd = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null == server) {
			return "";
		}

		OutgoingMessage msg = new OutgoingMessage();
		cmdCb = "AT+NETNITZ?";
		cmd = cmdCb + "\r\n";
		msg.setContent(cmd);
		IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
		if (null == in) {
			log.fatal(" function[getncktimes]  failure: AT delay " + cmdCb + " Object return is null");
			return null;
		} else {
			String content = in.getContent();
			if (TextUtil.checkContainStr(content, "ERROR")) {
				log.fatal(" function[getncktimes]  failure: " + cmdCb + content);
				return null;
			}
			content = TextUtil.replaceStr(content, " ", "");
			content = TextUtil.replaceStr(content, "\r\n", "");
			content = TextUtil.replaceStr(content, "OK", "");
			String con[] = TextUtil.split(content,",");//收到的数组，0:是否开启NITZ,1:内容格式(0为ASCII,1为NITZ)，2:NITZ的内容
			// The fields are parsed with Integer.parseInt outside any try, so a non-numeric first
			// or second field throws to the caller.
			if(Integer.parseInt(con[0]) == 1){//处于开启状态
				if(Integer.parseInt(con[1]) == 0){///byte[]换ASII
					content =  Tools.parseASCII(
							TextUtil.replaceStr(con[2], "\"", ""));
					return content;
				}else if(Integer.parseInt(con[1]) == 1){
					content = Tools.parseNITZ(TextUtil.replaceStr(con[2], "\"", ""));
					return content;
				}else
				return null;
			}else{
				return null;
			}
		}
	}
	
	public String getSpn() {
		// After spaces, CR LF and OK are removed, mat is the text six characters past the start of
		// "+SPN:" (the 5-character header plus one). A 34-character mat holds 32 characters of
		// name data, one separator and a one-digit display flag stored in PublicConfig.intshowspn;
		// a 32-character mat is name data with the flag set to 0; any other length returns null.
		// The name data goes through Tools.parseSpn.
		CommServer server = null;
		String cmdCb = null;
		String cmd = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null == server) {
			return "";
		}

		OutgoingMessage msg = new OutgoingMessage();
		cmdCb = "AT+SPN?";
		cmd = cmdCb + "\r\n";
		msg.setContent(cmd);
		IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
		if (null == in) {
			log.fatal(" function[getSpn]  failure: AT delay " + cmdCb + " Object return is null");
			return "";
		} else {
			String content = in.getContent();
			if (TextUtil.checkContainStr(content, "ERROR")) {
				log.fatal(" function[getSpn]  failure: " + cmdCb + content);
				return "";
			}
			content = TextUtil.replaceStr(content, " ", "");
			content = TextUtil.replaceStr(content, "\r\n", "");
			content = TextUtil.replaceStr(content, "OK", "");
			String mat = content.substring(content.indexOf("+SPN:") + 6);
			log.info(mat);
			if (mat.length() == 34) {
				content = mat.substring(0, 32);
				String string = mat.substring(33);
				if (string.length() > 0) {
					PublicConfig.intshowspn = Integer.parseInt(string);
				}
			} else if (mat.length() == 32) {
				content = mat;
				PublicConfig.intshowspn = 0;
			} else {
				return null;
			}
			if (content.length() > 0) {// 有值的情况
				return Tools.parseSpn(content);
			} else {
				return mat;
			}
		}
	}
	
	public boolean verifynck(String pin) {// 验证解锁码
		// Sends AT+NCKCHECK=<pin>,0,0 with the code unquoted; true when the reply contains OK,
		// false for no server, a null reply or any other reply.
		CommServer server = null;
		String cmd = null;
		String cmdCb = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null == server) {
			return false;
		}

		OutgoingMessage msg = new OutgoingMessage();
		cmdCb = "AT+NCKCHECK=" + pin + ",0,0";
		cmd = cmdCb + "\r";
		msg.setContent(cmd);
		IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
		if (null == in) {
			log.fatal(" function[verifynck]  failure: AT delay " + cmdCb + " Object return is null");
			return false;
		} else {
			String content = in.getContent();
			if (TextUtil.checkContainStr(content, "OK")) {
				return true;
			} else {
				log.fatal(" function[verifynck]  failure: " + cmdCb + content);
				return false;
			}
		}
	}
	
	public boolean verifyDeviceLock(String pin) {   // 验证设备锁，OK通过，ERROR 不通过
		// Sends AT+LOCKCHECK=0,"pin"; true only when the reply contains OK and no "Incorrect"
		// text, since the modem can report a wrong code next to OK.
		CommServer server = null;
		String cmd = null;
		String cmdCb = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null == server) {
			return false;
		}

		OutgoingMessage msg = new OutgoingMessage();
		cmdCb = "AT+LOCKCHECK=0,\"" + pin + "\"";
		cmd = cmdCb + "\r";
		msg.setContent(cmd);
		IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
		if (null == in) {
			log.fatal(" function[verifyDeviceLock]  failure: AT delay " + cmdCb + " Object return is null");
			return false;
		} else {
			String content = in.getContent();
			if (TextUtil.checkContainStr(content, "OK")) {
				if (TextUtil.checkContainStr(content, "Incorrect")) {
					return false;
				} else {
					return true;
				}
			} else {
				log.fatal(" function[verifyDeviceLock]  failure: " + cmdCb + content);
				return false;
			}
		}
	}

	@Override
	public HashMap queryFlowInfo(HashMap params) throws Exception {
		// Returns last_ds_time, uploadf_flux and down_flux from AT^DSFLOWQRY, each passed through
		// TextUtil.stringFormat with 16. Zeros are returned the same way when there is no server,
		// no reply, an unsupported command, fewer than three fields, or no connected samples yet.
		// An exception from getCurrentServer, or an empty reply, is thrown to the caller.
		CommServer server = null;
		OutgoingMessage msg = null;
		HashMap map = null;
		try {
			// 如果连接服务器为null，则直接跳出。
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.info("*********************************queryFlowInfo************server==null***************************************");
				map = new HashMap();
				map.put("last_ds_time", TextUtil.stringFormat("0",16));
				map.put("uploadf_flux", TextUtil.stringFormat("0",16));
				map.put("down_flux", TextUtil.stringFormat("0",16));
				return map;
			}
		} catch (Exception e) {
			log.info("queryFlowInfo error: " + e.toString());
			throw e;
		}
		map = new HashMap();
		
		msg = new OutgoingMessage();
		String mat = "";
		String cmdMy = "AT^DSFLOWQRY";
		String cmd = cmdMy + "\r";
		msg.setContent(cmd);
		IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
		if (null == in) {
			log.fatal(" function[queryFlowInfo]  failure: AT delay " + cmdMy + " Object return is null");
			map.put("last_ds_time", TextUtil.stringFormat("0",16));
			map.put("uploadf_flux", TextUtil.stringFormat("0",16));
			map.put("down_flux", TextUtil.stringFormat("0",16));
			return map;
		} else {

			String content = in.getContent();
			content = TextUtil.replaceStr(content, "\n", "");
			content = TextUtil.replaceStr(content, "\r", "");
			
			if (Tools.isEmpty(content))
				throw new Exception("AT:err return is emplty");
			if(TextUtil.checkContainStr(content, "COMMAND NOT SUPPORT")){
				log.fatal("queryFlowInfo error: AT^DSFLOWQRY:COMMAND NOT SUPPORT");
				map.put("last_ds_time", TextUtil.stringFormat("0",16));
				map.put("uploadf_flux", TextUtil.stringFormat("0",16));
				map.put("down_flux", TextUtil.stringFormat("0",16));
				return map;
				
			}

			// The text after "^DSFLOWQRY:" is split on commas; fields 0 to 2 are connection time,
			// upload and download as labelled below, and any further fields are not read.
			mat = TextUtil.rRight(content,"^DSFLOWQRY:");
			String flowStr[] = TextUtil.split(mat, ",");
			if (flowStr.length < 3) {
				log.fatal("queryFlowInfo() AT return error :" + mat);
				map.put("last_ds_time",TextUtil.stringFormat("0",16));
				map.put("uploadf_flux",TextUtil.stringFormat("0",16));
				map.put("down_flux",TextUtil.stringFormat("0",16));
			} else {
				
				// When ScheduledTask.connectedSampleCount is 0, zeros are reported even though the
				// device returned counts.
				if (ScheduledTask.connectedSampleCount == 0) {
					map.put("last_ds_time", TextUtil.stringFormat("0",16));
					map.put("uploadf_flux", TextUtil.stringFormat("0",16));
					map.put("down_flux", TextUtil.stringFormat("0",16));
				} else {
					map.put("last_ds_time", TextUtil.stringFormat(flowStr[0], 16));// 已经连接的时间
					map.put("uploadf_flux", TextUtil.stringFormat(flowStr[1], 16));// 已经上传的流量
					map.put("down_flux", TextUtil.stringFormat(flowStr[2], 16));// 已经下载的流量
				}

			}
			return map;
		}
	}

	@Override
	public boolean flowInfoClear(HashMap clrClassLevel) {
		// Sends AT^DSFLOWCLR. Returns false for a null reply or an exception, a null server
		// included; any other reply returns true, as ret starts true and is only set true again
		// for an exact OK.
		boolean ret = true;
		CommServer server = null;
		OutgoingMessage msg = null;
		try {
			server = MutiDeviceService.getCurrentServer();
			msg = new OutgoingMessage();
			String cmdMy = "AT^DSFLOWCLR";
			String cmd = cmdMy + "\r";
			msg.setContent(cmd);
			IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
			if (null == in) {
				ret = false;
				log.fatal(" function[flowInfoClear]  failure: AT delay " + cmdMy + " Object return is null");
				return ret;
			} else {
				String content = in.getContent();
				content = TextUtil.replaceStr(content, "\n", "");
				content = TextUtil.replaceStr(content, "\r", "");
				content = content.trim();
				if (content.equalsIgnoreCase("OK")) {
					ret = true;
				}
			}
		} catch (Exception e) {
			log.info("flowInfoClear error: " + e.toString());
			ret = false;
		}
		return ret;
	}
	/**
	 * 没连接设备的情况下时的设备详情
	 * @throws Exception
	 */
	public HashMap queryNoDevicesNetDiagnosisInfo() throws Exception {
		// Builds placeholder diagnosis data without a modem and refreshes lb. For WCDMA products
		// in the "new" show style the map comes from DiagnosisService.diagnosisPutMap(null,
		// unknown); otherwise fixed keys get the unknown text and API is "V100". Exceptions are
		// swallowed and the map filled so far is returned.
		String unknown = "";
		{
			lb = CustomizeInit.getLanguageBean();
			unknown = lb.getUnknown();
		}
		HashMap map = new HashMap();
		String productType = "WCDMA";
		try {
			productType = DeviceService.getInstance().getProductNetType();
			if (("WCDMA".equalsIgnoreCase(productType))&&(PublicConfig.showStyle.equalsIgnoreCase("new"))) {//新模式
				map = (HashMap)DiagnosisService.getInstance().diagnosisPutMap(null, unknown);
			}else {//老模式
				// 手机信息
				map.put("simInfoCount", unknown);
				map.put("simManCount", unknown);
				map.put("IMEI", unknown);
				map.put("IMSI", unknown);
				// 获取软件信息
				map.put("API", "V100");

				map.put("firmwareVer", unknown);
				map.put("hardwareVer", unknown);
				map.put("SN", unknown);
				map.put("DEVTYPE", unknown);
			}
		} catch (Exception e) {
		}
		return map;
	}
	
	@Override
	public HashMap queryNetDiagnosisInfo(HashMap params) throws Exception {
		{
			// Returns null without a server, or the defaults from diagnosisPutMap(null, unknown)
			// if getCurrentServer throws. Otherwise the whole result comes from
			// diagnosisPutMap(new HashMap(), null); no AT command is sent here.
			lb = CustomizeInit.getLanguageBean();
		}
		CommServer server = null;
		String atList[] = null;
		OutgoingMessage msg = new OutgoingMessage();
		String unknown = lb.getUnknown();
		HashMap rMap = new HashMap();
		HashMap map = new HashMap();
		// 过滤专用
		String simPin[] = { "+CME ERROR: 11", "sim pin required", "puk",
				"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log
						.info("*********************************queryNetDiagnosisInfo************server==null***************************************");
				return null;
			}
		} catch (Exception e) {
			log
					.info("***********************************server=null*********************************************************");
			unknown = lb.getUnknown();

			rMap = (HashMap)DiagnosisService.getInstance().diagnosisPutMap(null, unknown);
			return rMap;
		}
		try {
			rMap = (HashMap)DiagnosisService.getInstance().diagnosisPutMap(new HashMap(), null);
		}
		catch (Exception e) {
			log.info("queryNetDiagnosisInfo error: " + e.toString());
		}
		
		return rMap;
	}
	
	public HashMap queryDoctorDeviceNoSim(HashMap params) throws Exception {
		{
			// Collects device details that do not need a SIM from DiagnosisService. The new style
			// starts from the defaults map and adds firmware, hardware, model, IMEI, port and the
			// two values of getRscp at indexes 0 and 1; the old style fills the SIM fields with
			// the unknown text. Returns null without a server.
			lb = CustomizeInit.getLanguageBean();
		}
		CommServer server = null;
		String atList[] = null;
		OutgoingMessage msg = new OutgoingMessage();
		String unknown = lb.getUnknown();
		HashMap map = new HashMap();
		HashMap rMap = new HashMap();
		// 过滤专用
		String simPin[] = { "+CME ERROR: 11", "sim pin required", "puk",
				"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log
						.info("*********************************queryDoctorDeviceNoSim************server==null***************************************");
				return null;
			}
		} catch (Exception e) {
			unknown = lb.getUnknown();

			rMap = (HashMap)DiagnosisService.getInstance().diagnosisPutMap(null, unknown);
			return rMap;
		}
		try {
			if (PublicConfig.showStyle.equals("new")) { // 新模式
				map.put("API", "V100");
				map =(HashMap)DiagnosisService.getInstance().diagnosisPutMap(null, lb.getUnknown());// 写入硬件诊断时需要的默认值
				map.put("firmwareVer", DiagnosisService.getInstance().getFirmwareVersion());
				map.put("hardwareVer", DiagnosisService.getInstance().getHardwareVersion());
				map.put("DEVTYPE", DiagnosisService.getInstance().getDeviceName());
				map.put("IMEI", DiagnosisService.getInstance().getIMEI());
				map.put("port", DiagnosisService.getInstance().getPort());
				map.put("rscp", DiagnosisService.getInstance().getRscp()[0]);
				map.put("ecio", DiagnosisService.getInstance().getRscp()[1]);
				map.put("ecno", "not implement");
			} else { // 老模式 
				map.put("firmwareVer", DiagnosisService.getInstance().getFirmwareVersion());
				map.put("hardwareVer", DiagnosisService.getInstance().getHardwareVersion());
				map.put("DEVTYPE", DiagnosisService.getInstance().getDeviceName());
				map.put("IMEI", DiagnosisService.getInstance().getIMEI());
				map.put("port", DiagnosisService.getInstance().getPort());
				map.put("simInfoCount", lb.getUnknown());
				map.put("simManCount", lb.getUnknown());
				map.put("IMSI", lb.getUnknown());
				map.put("SN", lb.getUnknown());
			}
		} catch (Exception e) {
			log.info("queryNetDiagnosisInfo error: " + e.toString());
		}
		
		return map;
	}

	private HashMap getFilterStr(String[] filterList, String ret, String[] pinList, LanguageBean lb) throws Exception {
		// Returns a map with "receiveContext" set to the unknown text when ret is empty or
		// contains any entry of pinList, and an empty map otherwise; callers treat an empty map as
		// a usable reply and parse ret themselves.
		HashMap map = new HashMap();
		if (Tools.isEmpty(ret)) {
			map.put("receiveContext", lb.getUnknown());
			return map;
		}
		int i;
		for (i = 0; i < pinList.length; i++) {
			if (TextUtil.checkContainStr(ret, pinList[i])) {
				map.put("receiveContext", lb.getUnknown());
				return map;
			}
		}
		return map;
	}
	
	@Override
	public HashMap queryPwdLengthByCDMA(HashMap params) throws Exception {
		// CDMA devices use the same AT+CPWD=? query and parsing.
		return queryPwdLength(params);
	}

	@Override
	public HashMap queryPinPukCountByCDMA(HashMap map)throws Exception {
		 // AT^CPIN? variant with the same defaults, failure codes and empty-reply restart as the
		 // WCDMA versions.
		 CommServer server = null;
		 OutgoingMessage outMsg = null;
		 IncomingMessage inMsg = null;
		 HashMap hashMap = null;
		try {
			server = MutiDeviceService.getCurrentServer();
			if(Tools.isEmpty(server)){
				log.fatal("***********PublicConfig.isDSFLOWRPT="+PublicConfig.isDSFLOWRPT
				            +"*************************function[queryPinPukCountByEVDO] AT[AT^CPIN?] return  error  server==null*************************************");
				hashMap = new HashMap<String,Object>();
				hashMap.put("pin_times", "3");
			    hashMap.put("puk_times", "10");
			    hashMap.put("pin2_times", "3");
			    hashMap.put("puk2_times", "10");
			    return hashMap;
			}
		}catch(Exception ex) {
			log.info("queryPinPukCountByEVDO error: "+ex.toString());
			hashMap = new HashMap<String,Object>();
			hashMap.put("pin_times", PublicConfig.deviceFailure);
			hashMap.put("puk_times", PublicConfig.deviceFailure);
			hashMap.put("pin2_times", PublicConfig.deviceFailure);
			hashMap.put("puk2_times", PublicConfig.deviceFailure);
			return hashMap;
		}
		outMsg = new OutgoingMessage();
	    outMsg.setContent("AT^CPIN?\r");
	    inMsg = server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
	    if(inMsg==null){
	    	log.fatal("*****************PublicConfig.isDSFLOWRPT="+
	    			PublicConfig.isDSFLOWRPT+
	                "********************function[queryPinPukCountByEVDO] AT[AT%PINNUM?] return  error  inMsg==null*************************************");
			hashMap = new HashMap<String,Object>();
		    hashMap.put("pin_times", "3");
		    hashMap.put("puk_times", "10");
		    hashMap.put("pin2_times", "3");
		    hashMap.put("puk2_times", "10");
		    return hashMap;
	    }
	    String receiveContext = inMsg.getContent();
	    log.info("************************PublicConfig.isDSFLOWRPT="+PublicConfig.isDSFLOWRPT
	    		+"*************function[queryPinPukCountByEVDO] AT[AT%PINNUM?] return  receiveContext="+receiveContext);
	    receiveContext = TextUtil.replaceStr(receiveContext,new String[]{"\n","\r","OK"},new String[]{"","",""});
	    String spaceFree = TextUtil.replaceStr(receiveContext, " ", "");
	    if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 14")||
	    		TextUtil.checkContainStr(receiveContext,"+CME ERROR: SIM busy")||
	    		TextUtil.checkContainStr(spaceFree, "+CMEERROR:14")||
	    		TextUtil.checkContainStr(spaceFree, "+CMEERROR:SIMbusy")){
	    	log.warn("***************************queryPinPukCountByEVDO**********+CME ERROR: SIM busy*************************************");
			hashMap = new HashMap<String,Object>();
		    hashMap.put("pin_times", PublicConfig.usimFailure);
		    hashMap.put("puk_times", PublicConfig.usimFailure);
		    hashMap.put("pin2_times", PublicConfig.usimFailure);
		    hashMap.put("puk2_times", PublicConfig.usimFailure);
		    return hashMap;
	    }else if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 13")||
	    		TextUtil.checkContainStr(receiveContext,"+CME ERROR: SIM failure")){
	    	log.warn("***************************queryPinPukCountByEVDO**********+CME ERROR: SIM failure*************************************");
			hashMap = new HashMap<String,Object>();
		    hashMap.put("pin_times", PublicConfig.usimFailure);
		    hashMap.put("puk_times", PublicConfig.usimFailure);
		    hashMap.put("pin2_times", PublicConfig.usimFailure);
		    hashMap.put("puk2_times", PublicConfig.usimFailure);
		    return hashMap;
	    }else if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 15")||
	    		TextUtil.checkContainStr(receiveContext,"+CME ERROR: SIM wrong")||
	    		TextUtil.checkContainStr(spaceFree, "+CMEERROR:15")||
	    		TextUtil.checkContainStr(spaceFree, "+CMEERROR:SIMwrong")){				    
	    	log.warn("****************************queryPinPukCountByEVDO*********+CME ERROR: SIM wrong*************************************");
			hashMap = new HashMap<String,Object>();
		    hashMap.put("pin_times", PublicConfig.usimFailure);
		    hashMap.put("puk_times", PublicConfig.usimFailure);
		    hashMap.put("pin2_times", PublicConfig.usimFailure);
		    hashMap.put("puk2_times", PublicConfig.usimFailure);
		    return hashMap;
	    } 
	    String[] arry = receiveContext.split(",");
	    // An ERROR reply outside the three SIM cases gives the defaults as the Integers 3 and 10.
	    if(TextUtil.checkContainStr(receiveContext,"ERROR")){
			 hashMap = new HashMap<String,Object>();
		     hashMap.put("pin_times", 3);
		     hashMap.put("puk_times", 10);
		     hashMap.put("pin2_times", 3);
		     hashMap.put("puk2_times", 10);
			 return hashMap;
	    }else{
	    	  hashMap = new HashMap<String,Object>();
	    	  if(Tools.isEmpty(spaceFree))
	    		 return queryPinPukCountByCDMA(new HashMap<String,Object>());
	    	  else if(TextUtil.checkContainStr(spaceFree,"^CPIN:")||
		    		 TextUtil.checkContainStr(receiveContext,"^CPIN:")){
	    		 // the retry counters sit at fixed positions of the ^CPIN response
	    		 hashMap.put("pin_times", arry[3]);
		 		 hashMap.put("puk_times", arry[2]);
		 		 hashMap.put("pin2_times", arry[5]);
				 hashMap.put("puk2_times", arry[4]);		 		
				 return hashMap; 
		     }
	      }  		
		 // A non-empty reply without ERROR and without ^CPIN: returns null.
		 return null;
	}

	@Override
	public HashMap queryPinStatusByCDMA(HashMap map)throws Exception {
		// CDMA shares the AT+CLCK-based status check.
		return queryPinStatus(map);
	}

	@Override
	public List menuShowStatusByCDMA(HashMap map)throws Exception {
		// CDMA shares the menu decision, including its WCDMA-named lock check.
		return menuShowStatus(map);
	}

	public boolean srvChangePinByCDMA(String oldPin, String newPin) {
		 // Sends the same AT+CPWD command as srvChangePin and returns true for any reply without
		 // ERROR, false for a null reply, an ERROR reply or an exception. A null server is only
		 // logged; send then throws and the catch returns false.
		 CommServer server = null;
	     IncomingMessage incomingMessage = null;
		 OutgoingMessage outgoingMessage = null;
		 String sendInfo = null;
		 String sendError = null;
		try{
			 server = MutiDeviceService.getCurrentServer();
			if(server == null){
		   		log.info("*********************************srvChangePinByCDMA************server==null***************************************");
		   	
			}
			
			sendInfo = "AT+CPWD=\"SC\",\"" + oldPin + "\",\"" + newPin + "\"\r";
			// the PIN codes are masked in the logged command
			sendError = "AT+CPWD=\"SC\",\"****\",\"****\"";
			outgoingMessage = new OutgoingMessage();
			outgoingMessage.setContent(sendInfo);
			incomingMessage = server.send(outgoingMessage, ConfigInterface.COMMONLY_AT_TIME);
			
		    if(incomingMessage==null){
		    	log.fatal( " function[srvChangePinByCDMA]  failure: AT delay "+sendError+" Object return is null");
		  	  return false;
		    }
		    String receiveContext  = incomingMessage.getContent();
		    log.info("==function[srvChangePinByCDMA]--receiveContext="+receiveContext);
		    Tools.logToControl("err","==function[srvChangePinByCDMA]--receiveContext="+receiveContext);
		    if(TextUtil.checkContainStr(receiveContext,"ERROR")){
		    	log.info( "failure: "+receiveContext);
			   	return false;
		     }else{
		    	 return true;
		     }
		}catch(Exception ex){
			log.info("srvChangePin error: "+ex.toString());
		}
		return false;
	}

	/**
	 * Sends AT+CLCK="SC",0,"pin"; true for any reply without ERROR once CR and LF are removed,
	 * false for a null reply, ERROR or an exception, which is also the path for a null server.
	 */
	public boolean srvDisablePinByCDMA(String pin) {
		 CommServer server = null;
	     IncomingMessage incomingMessage = null;
	     OutgoingMessage outgoingMessage = null;
	     String sendInfo = null;
		 String sendError = null;
		try{
			 server = MutiDeviceService.getCurrentServer();
			if(server == null){
		  		log.info("*********************************srvDisablePinByCDMA************server==null***************************************");
		  	   
			}			
			sendInfo = "AT+CLCK=\"SC\",0,\""+pin+"\"\r";
			// the PIN code is masked in the logged command
			sendError = "AT+CLCK=\"SC\",0,\"****\"";
			outgoingMessage = new OutgoingMessage();
			outgoingMessage.setContent(sendInfo);
	    	incomingMessage = server.send(outgoingMessage, ConfigInterface.COMMONLY_AT_TIME);
    	    if(incomingMessage==null){
    	    	log.fatal( " function[srvDisablePinByCDMA]  failure: AT delay "+sendError+" Object return is null");
		  	  return false;
    	    }
		    String receiveContext  = incomingMessage.getContent();
		    log.info("==function[srvDisablePinByCDMA]--receiveContext="+receiveContext);
		    Tools.logToControl("err","==function[srvDisablePinByCDMA]--receiveContext="+receiveContext);
		    receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
		    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
		    if(TextUtil.checkContainStr(receiveContext,"ERROR")){
		    	log.info( "failure: "+receiveContext);
			   	return false;
		     }else{
		    	 return true;
		     }				   	
		}catch(Exception ex){
			log.info("srvDisablePin error: "+ex.toString());
		}
		return false;
	}

	/**
	 * Sends AT+CLCK="SC",1,"pin" with the same result rules as srvDisablePinByCDMA.
	 */
	public boolean srvEnablePinByCDMA(String pin) {
		String receiveContext = null;
		 CommServer server = null;
		 OutgoingMessage outgoingMessage = null;
		 IncomingMessage incomingMessage=null;
		 String sendInfo = null;
		 String sendError = null;
		try{
			 server = MutiDeviceService.getCurrentServer();
			if(server == null){
		   		log.info("*********************************srvEnablePinByCDMA************server==null***************************************");
		   	
			}
			sendInfo = "AT+CLCK=\"SC\",1,\""+pin+"\"\r";
			// the PIN code is masked in the logged command
			sendError = "AT+CLCK=\"SC\",1,\"****\"";
			outgoingMessage = new OutgoingMessage();
			outgoingMessage.setContent(sendInfo);
    		incomingMessage = server.send(outgoingMessage, ConfigInterface.COMMONLY_AT_TIME);
    	    if(incomingMessage==null){
    	    	log.fatal( " function[srvEnablePinByCDMA]  failure: AT delay "+sendError+" Object return is null");
		  	  return false;
    	    }
			receiveContext  = incomingMessage.getContent();
		    log.info("==function[srvEnablePinByCDMA]--receiveContext="+receiveContext);
		    Tools.logToControl("err","==function[srvEnablePinByCDMA]--receiveContext="+receiveContext);
		    receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
		    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
		    if(TextUtil.checkContainStr(receiveContext,"ERROR")){
			   	log.info( "failure: "+receiveContext);
			   	return false;
		     }else{
		    	return true;
		     }
		}catch(Exception ex){
			log.info("srvEnablePin error: "+ex.toString());
		}
		return false;
	}

	public String srvUnblockPinByCDMA(String puk, String pin) {
		 // Sends AT+CPIN="puk","pin" with a wait of 60. sendInfo first holds the command and is
		 // then overwritten with the result code: operation not allowed or error 3 give
		 // pukEfficacySuccess, error 16 gives pukInputError, errors 13, 14 and 15 give failure, OK
		 // gives pukEfficacySuccess and anything else pukInputError. An exception, a null server
		 // included, gives failure.
		 CommServer server = null;
		 OutgoingMessage outMsg = null;
		 IncomingMessage inMsg = null;
		 String sendInfo = null;
		 String sendError = null;
		 String rece = null;
		try{
			 server = MutiDeviceService.getCurrentServer();
			if(server == null){
		   		log.info("*********************************srvUnblockPinByCDMA************server==null***************************************");
		   	
			}
			outMsg = new OutgoingMessage();
			     sendInfo = "AT+CPIN=\"" + puk + "\",\""+ pin + "\"\r";
				 // the PUK and PIN codes are masked in the logged command
				 sendError = "AT+CPIN=\"****\",\"****\"";
				outMsg.setContent(sendInfo);
				inMsg = server.send(outMsg,60);					
	    	    if(inMsg==null){
	    	    	log.fatal( " function[srvUnblockPinByCDMA]  failure: AT delay "+sendError+" Object return is null");
			  	  return checkReturnNullPukState(server);
	    	    }
	    	    String receiveContext = inMsg.getContent(); 
	    	    log.info(" function[srvUnblockPinByCDMA]  receiveContext="+receiveContext);
	    	    receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
	    	    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
				if (!TextUtil.checkContainStr(receiveContext, "ERROR")) {
					rece = TextUtil.replaceStr(receiveContext, " ", "");
				}
				if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")
					|| TextUtil.checkContainStr(rece, "+CMEERROR:operationnotallowed")
					|| TextUtil.checkContainStr(rece, "+CMEERROR:3")) {
					sendInfo = PublicConfig.pukEfficacySuccess;
					log.info(" sim puk  already  open");
				} else if (TextUtil.checkContainStr(receiveContext,"+CME ERROR: 16")
					|| TextUtil.checkContainStr(receiveContext,"+cme error: incorrect password")
					|| TextUtil.checkContainStr(rece,"+CMEERROR:16")
					|| TextUtil.checkContainStr(rece,"+cmeerror:incorrectpassword")) {
					sendInfo = PublicConfig.pukInputError;
					log.info(" sim input error");
				} else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
					||TextUtil.checkContainStr(receiveContext,"+CME ERROR: SIM failure")
					||TextUtil.checkContainStr(rece,"+CMEERROR:13")
					||TextUtil.checkContainStr(rece,"+CMEERROR:SIMfailure")){
					sendInfo = PublicConfig.failure;
					log.warn("+CME ERROR: SIM failure");
				} else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")	
					    ||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")	
					    ||TextUtil.checkContainStr(rece,"+CMEERROR:14")
						||TextUtil.checkContainStr(rece,"+CMEERROR:SIMbusy")) {
					sendInfo = PublicConfig.failure;
					log.warn("+CME ERROR: SIM busy");
				} else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
						 ||TextUtil.checkContainStr(receiveContext,"+CME ERROR: SIM wrong")
						 ||TextUtil.checkContainStr(rece,"+CMEERROR:15")
						 ||TextUtil.checkContainStr(rece,"+CMEERROR:SIMwrong")){  
					sendInfo = PublicConfig.failure;
					log.warn("+CME ERROR: SIM wrong");
				} else if(TextUtil.checkContainStr(receiveContext, "OK")){
					sendInfo = PublicConfig.pukEfficacySuccess;
				} else {
					sendInfo = PublicConfig.pukInputError;
				}
		}catch(Exception ex){
			log.info("srvUnblockPin error: "+ex.toString());
			sendInfo = PublicConfig.failure;
		}
		return sendInfo;
	 }
	
	public String srvVerifyPinByCDMA(String pin) {
		// Sends AT+CPIN="pin" with a wait of 60. Error 3 or operation not allowed on the raw reply
		// mean success; otherwise a reply without ERROR is success when it has OK and an input
		// error when not. ERROR replies map error 16 to pinInputError, errors 10, 13, 14 and 15 to
		// failure, and error 12 or anything else to pinInputError.
		String receiveContext=null;
		 String sendInfo = null;
		 String state = null;
		 String sendError = null;
		 String compactContext = null;
		 OutgoingMessage outgoingMessage = null;
		 IncomingMessage incomingMessage = null;
		 CommServer server =null;
		try{
			server = MutiDeviceService.getCurrentServer();
			if(server == null){
		   		log.info("*********************************srvVerifyPinByCDMA************server==null***************************************");
		   	
			}
			
			outgoingMessage = new OutgoingMessage();
		    sendInfo = "AT+CPIN=\"" + pin + "\"\r";
			// the PIN code is masked in the logged command
			sendError = "AT+CPIN=\"****\"";
		    outgoingMessage.setContent(sendInfo);
	 	    incomingMessage = server.send(outgoingMessage, 60);
    	    if(incomingMessage==null){
    	    	log.fatal( " function[srvVerifyPinByCDMA]  failure: AT delay "+sendError+" Object return is null");
		  	  return checkReturnNullPinState(server);
    	    }
			receiveContext  = incomingMessage.getContent(); 
			if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 3")
				||TextUtil.checkContainStr(receiveContext,"+CME ERROR: operation not allowed")	
			){
				state=PublicConfig.pinEfficacySuccess;
				log.info(" sim pin  already  efficacy");
			}else{
				receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
				// compactContext is built only for replies without ERROR, so in the error branches
				// below only the spaced patterns can match.
				if(!TextUtil.checkContainStr(receiveContext, "ERROR")){
					compactContext = TextUtil.replaceStr(receiveContext, " ", "");
					if(TextUtil.checkContainStr(receiveContext, "OK")){
						state=PublicConfig.pinEfficacySuccess;
					}else{
						state=PublicConfig.pinInputError;
					}
				}else if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 16")
						||TextUtil.checkContainStr(receiveContext,"+cme error: incorrect password")
						||TextUtil.checkContainStr(compactContext,"+CMEERROR:16")			
						||TextUtil.checkContainStr(compactContext,"+cmeerror:incorrectpassword")){
					state=PublicConfig.pinInputError;
					log.info(" sim input error");  			
				}else if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 10")	
						||TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM not inserted")	
						||TextUtil.checkContainStr(compactContext, "+CMEERROR:10")	
						||TextUtil.checkContainStr(compactContext, "+CMEERROR:SIMnotinserted")){
					state=PublicConfig.failure;
					log.warn("+CME ERROR:SIM not inserted");
				}else if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 13")	
						||TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM failure")	
						||TextUtil.checkContainStr(compactContext, "+CMEERROR:13")	
						||TextUtil.checkContainStr(compactContext, "+CMEERROR:SIMfailure")){
					state=PublicConfig.failure;
					log.warn("+CME ERROR:SIM not inserted");
				}else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
						||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")	
						||TextUtil.checkContainStr(compactContext, "+CMEERROR:14")	
						||TextUtil.checkContainStr(compactContext, "+CMEERROR:SIMbusy")){
					state=PublicConfig.failure;
					log.warn("+CME ERROR: SIM busy");
				}else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")	
						||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
						||TextUtil.checkContainStr(compactContext, "+CMEERROR:15")	
						||TextUtil.checkContainStr(compactContext, "+CMEERROR:SIMwrong")){
					state=PublicConfig.failure;
					log.warn("+CME ERROR: SIM wrong");
				}else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")	
						||TextUtil.checkContainStr(receiveContext, "SIM PUK required")
						||TextUtil.checkContainStr(compactContext, "+CMEERROR:12")	
						||TextUtil.checkContainStr(compactContext, "SIMPUKrequired")){
					state=PublicConfig.pinInputError;
				}else{
					state=PublicConfig.pinInputError;
				}
			}
		}catch(Exception ex){
			log.info("srvVerifyPin error: "+ex.toString());
			state=PublicConfig.failure;
		}		
		return state;
	 }
	

	/**
	 * Have net service.
	 *
	 */

    public String IsPinEfficacyByWCDMA(HashMap map)
    {
        // Classifies the SIM lock state from AT+CLCK="SC",2: PUK needed gives requirePukDecode,
        // error 13 failure, busy busy, wrong wrong, PIN needed requirePinEfficacy, not inserted
        // noSimCard, and anything else is decided by returnNUllByWCDMACheck. No server gives
        // simUsimDeviceError and a null reply failure; an exception gives simUsimDeviceError, also
        // stored in PublicConfig.PinStatus.
        IncomingMessage im = null;
        CommServer server = null;
        OutgoingMessage message = null;

        String ret = null;
        String atCommand = null;
        String atCommandDebug = null;

        log.info("get into IsPinEfficacyByWCDMA");

        try
        {
            server = MutiDeviceService.getCurrentServer();

            if (Tools.isEmpty(server))
            {
                log.info("*********************************IsPinEfficacyByWCDMA************server==null***************************************");
                
                return PublicConfig.simUsimDeviceError;
            }

            message = new OutgoingMessage();

            im = null;

            atCommand = "AT+CLCK=\"SC\",2\r";
            atCommandDebug = "AT+CLCK=\"SC\",2";

            message.setContent(atCommand);

            im = server.send(message, ConfigInterface.COMMONLY_AT_TIME);

            if (im == null)
            {
                log.fatal("****************************function[" + "IsPinEfficacyByWCDMA" + "]  failure: AT delay ****************************" + atCommandDebug
                        + " Object return is null");

                return PublicConfig.failure;
            }

            String reply = im.getContent();

            String ret2 = TextUtil.replaceStr(reply, " ", "");

            // The PUK test runs before the PIN test and each error pattern is checked in spaced
            // and spaceless form, so "+CME ERROR:12" without spaces still matches.
            if (TextUtil.checkContainStr(reply, "+CME ERROR: 12")
                    || TextUtil.checkContainStr(reply, "SIM PUK")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:12")
                    || TextUtil.checkContainStr(ret2, "SIMPUK"))
            {
            	log.warn("+CME ERROR: SIM PUK required");
            	
                ret = PublicConfig.requirePukDecode;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(reply, "+CME ERROR: 13")
                    || TextUtil.checkContainStr(reply, "+CME ERROR: SIM failure")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:13")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMfailure"))
            {
            	log.warn("+CME ERROR: SIM failure");
            	
                ret = PublicConfig.failure;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(reply, "+CME ERROR: 14")
                    || TextUtil.checkContainStr(reply, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:14")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMbusy"))
            {
            	log.warn("+CME ERROR: SIM busy");
                
            	ret = PublicConfig.busy;
                
            	return ret;
            }
            else if (TextUtil.checkContainStr(reply, "+CME ERROR: 15")
                    || TextUtil.checkContainStr(reply, "+CME ERROR: SIM wrong")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:15")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMwrong"))
            {
            	log.warn("+CME ERROR: SIM wrong");
            	
                ret = PublicConfig.wrong;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(reply, "+CME ERROR: 11")
                    || TextUtil.checkContainStr(reply, "SIM PIN")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:11")
                    || TextUtil.checkContainStr(ret2, "SIMPIN"))
            {
            	log.warn("SIM PIN required");
            	
                ret = PublicConfig.requirePinEfficacy;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(reply, "+CME ERROR: 10")
                    || TextUtil.checkContainStr(reply, "+CME ERROR:SIM not inserted")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:10")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMnotinserted"))
            {
            	log.warn("+CME ERROR:SIM not inserted");
            	
                ret = PublicConfig.noSimCard;
                
                return ret;
            }
            // ret2, the spaceless CLCK reply, is handed on so returnNUllByWCDMACheck can look for
            // "CLCK:1" when AT+CPIN? says READY: "+CLCK: 1" then gives pinPukNotRequest and
            // "+CLCK: 0" gives pinForbid.
            ret = returnNUllByWCDMACheck(ret2, server);

            return ret;
        }
        catch (Exception e)
        {
            log.info("IsPinEfficacyByWCDMA error: " + e.toString());

            ret = PublicConfig.simUsimDeviceError;
            PublicConfig.PinStatus = ret;

            return ret;
        }
        
    }

    /**
     * Sends AT+CPIN? and returns failure for a SIM failure reply, simUsimDeviceError when no reply
     * arrives, and null for every other reply.
     */
    private String fun(CommServer server)
    {
        IncomingMessage im;
        String ret;
        
        im = null;
        ret = null;
        

        OutgoingMessage message = new OutgoingMessage();
        String atCommand;
        String atCommandDebug;
        
        atCommand = "AT+CPIN?\r";
        atCommandDebug = "AT+CPIN?";

        message.setContent(atCommand);

        im = server.send(message, ConfigInterface.COMMONLY_AT_TIME);
        if (null == im)
        {
            log.fatal(" function[" + "IsPinEfficacyByWCDMA" + "] failure: AT delay " + atCommandDebug + " Object return is null");

            ret = PublicConfig.simUsimDeviceError;
            
            return ret;
        }
        /**
         * 字符串格式(行1)：\r\n+CMEERROR:13\r\n 字符串格式(行2).：\r\n+CME ERROR:SIM failure\r\n 说明 SIM卡错误
         * */
        String reply = im.getContent();
        
        String ret2 = TextUtil.replaceStr(reply, " ", "");
        
        if (TextUtil.checkContainStr(reply, "+CME ERROR: 13")
                || TextUtil.checkContainStr(reply, "+CME ERROR: SIM failure")
                || TextUtil.checkContainStr(ret2, "+CMEERROR:13")
                || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMfailure"))
        {
            log.warn("+CME ERROR: SIM failure");
            
            ret = PublicConfig.failure;
        }
        else
        {
            try
            {
                String content = TextUtil.replaceStr(reply, "\n", "");
                content = TextUtil.replaceStr(content, "\r", "");

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return ret;
    }

    private String returnNUllByWCDMACheck(String ret, CommServer server)
    {
        IncomingMessage im = null;
        String atCommand = null;
        String atCommandDebug = null;

        OutgoingMessage message = new OutgoingMessage();

        log.info("get into returnNUllByWCDMACheck");

        try
        {
            atCommand = "AT+CPIN?\r";
            atCommandDebug = "AT+CPIN?";

            message.setContent(atCommand);

            im = server.send(message, ConfigInterface.COMMONLY_AT_TIME);
            
            if (im == null)
            {
                log.fatal("*******************************function[" + "returnNUllByWCDMACheck"
                        + "]  failure: AT delay******************************* " + atCommandDebug
                        + " Object return is null");

                ret = PublicConfig.simUsimDeviceError;
                
                return ret;
            }

            String reply = im.getContent();
            
            String ret2 = TextUtil.replaceStr(reply, " ", "");
            
            if (TextUtil.checkContainStr(ret2, "SIMPIN") || TextUtil.checkContainStr(reply, "SIM PIN"))
            {
                ret = PublicConfig.requirePinEfficacy;
            }
            else if (TextUtil.checkContainStr(ret2, "CPIN:READY") || TextUtil.checkContainStr(reply, "CPIN: READY"))
            {
                if (TextUtil.checkContainStr(ret, "CLCK:1"))
                {
                    ret = PublicConfig.pinPukNotRequest;
                }
                else
                {
                    ret = PublicConfig.pinForbid;
                }
            }
            else if (TextUtil.checkContainStr(ret2, "+CMEERROR:SIMnotinserted"))
            {
                ret = PublicConfig.noSimCard;
            }
            else if (TextUtil.checkContainStr(ret2, "SIMPUK") || TextUtil.checkContainStr(reply, "SIM PUK"))
            {
                ret = PublicConfig.requirePukDecode;
            }
            else
            {
                ret = PublicConfig.simUsimDeviceError;
            }
            

            return ret;
        }
        catch (Exception e)
        {
            log.info("IsPinEfficacyByWCDMA error: " + e.toString());

            ret = PublicConfig.simUsimDeviceError;

            return ret;
        }
    }

    /**
     * If pin effective .
     *
     */
    @SuppressWarnings("unused")
    public String IsPinEfficacyByCDMA(HashMap map)
    {
        // First reads AT^SYSINFO: a fifth field containing "240" sets simNeedPIN false and returns
        // pinPukNotRequest at once, any other fifth field sets simNeedPIN true. Then
        // AT+CLCK="SC",2 is classified like the WCDMA version, with "+CLCK: 0" giving pinForbid
        // and unmatched replies going to checkPINStatus. An exception gives pinPukNotRequest, also
        // stored in PinStatus. queryNetDiagnosisInfoByCDMA reads simNeedPIN to decide whether it
        // queries SIM storage.
        IncomingMessage im = null;
        CommServer server = null;
        
        OutgoingMessage message = null;

        String ret;
        String atCommand = null;
        String atCommandDebug = null;

        try
        {

            server = MutiDeviceService.getCurrentServer();
            // A missing server returns early; an exception from getCurrentServer is only printed
            // and the method continues, fetching the server again below.
            if (Tools.isEmpty(server)) 
            {
                log.info("*********************************IsPinEfficacyByCDMA************server==null***************************************");
                
                return PublicConfig.simUsimDeviceError;
            }
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        
        message = new OutgoingMessage();

        im = null;

        atCommand = "AT^SYSINFO\r";

        try
        {
            server = MutiDeviceService.getCurrentServer();

            message = new OutgoingMessage();
            message.setContent(atCommand);

            im = server.send(message, ConfigInterface.COMMONLY_AT_TIME);

            String qeurymode = TextUtil.replaceStr(im.getContent(), "^SYSINFO:", "");
            String pModes[] = qeurymode.split(",");
            if (pModes != null && pModes.length >= 5)
            {
                // indexOf instead of equals lets "240" still match when the last field carries
                // trailing CR, LF and OK, as in "2,3,0,4,240\r\n\r\nOK".
                if (pModes[4].indexOf("240") > -1)
                {
                    PublicConfig.simNeedPIN = false;

                    ret = PublicConfig.pinPukNotRequest;
                    return ret;
                }
                else
                {
                    PublicConfig.simNeedPIN = true;
                }
            }

            atCommand = "AT+CLCK=\"SC\",2\r";
            atCommandDebug = "AT+CLCK=\"SC\",2";

            im = null;

            message.setContent(atCommand);

            im = server.send(message, ConfigInterface.COMMONLY_AT_TIME);

            if (im == null)
            {
                log.fatal(" function[" + "IsPinEfficacyByCDMA" + "]  failure: AT delay " + atCommandDebug + " Object return is null");

                // A null CLCK reply is resolved by AT+CPIN? through returnNUllByWCDMACheck with an
                // empty CLCK text, so a READY answer there reads as pinForbid.
                ret = returnNUllByWCDMACheck("", server);
                return ret;
            }

            String reply = im.getContent();

            String ret2 = TextUtil.replaceStr(reply, " ", "");
            
            if (TextUtil.checkContainStr(reply, "+CME ERROR: 12")
                    || TextUtil.checkContainStr(reply, "SIM PUK required")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:12")
                    || TextUtil.checkContainStr(ret2, "SIMPUKrequired"))
            {
            	log.warn("+CME ERROR: SIM PUK required");
            	
                ret = PublicConfig.requirePukDecode;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(reply, "+CME ERROR: 10")
                    || TextUtil.checkContainStr(reply, "+CME ERROR:SIM not inserted")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:10")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMnotinserted"))
            {
            	log.warn("+CME ERROR:SIM not inserted");
            	
                ret = PublicConfig.failure;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(reply, "+CME ERROR: 13")
                    || TextUtil.checkContainStr(reply, "+CME ERROR:SIM failure")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:13")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMfailure"))
            {
            	log.warn("+CME ERROR:SIM not inserted");
            	
                ret = PublicConfig.failure;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(reply, "+CME ERROR: 14")
                    || TextUtil.checkContainStr(reply, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:14")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMbusy"))
            {
            	log.warn("+CME ERROR: SIM busy");
            	
                ret = PublicConfig.busy;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(reply, "+CME ERROR: 15")
                    || TextUtil.checkContainStr(reply, "+CME ERROR: SIM wrong")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:15")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMwrong"))
            {
            	log.warn("+CME ERROR: SIM wrong");
            	
                ret = PublicConfig.wrong;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(reply, "+CME ERROR: 11")
                    || TextUtil.checkContainStr(reply, "SIM PIN required")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:11")
                    || TextUtil.checkContainStr(ret2, "SIMPINrequired"))
            {
            	log.warn("SIM PIN required");
            	
                ret = PublicConfig.requirePinEfficacy;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(ret2, "+CLCK:0") || TextUtil.checkContainStr(reply, "+CLCK: 0"))
            {
            	log.warn("SIM PIN Disable");
            	
                ret = PublicConfig.pinForbid;
                
                return ret;
            }

            ret = checkPINStatus();

            return ret;
        }
        catch (Exception e)
        {
            log.info("IsPinEfficacyByCDMA error: " + e.toString());

            ret = PublicConfig.pinPukNotRequest;
            PublicConfig.PinStatus = ret;

            return ret;
        }
        
    }

    private String checkPINStatus()
    {
        // Asks AT+CPIN? on the current server: SIM PIN gives requirePinEfficacy, READY gives
        // pinPukNotRequest, SIM PUK gives requirePukDecode, anything else or a null reply
        // simUsimDeviceError. An exception is printed and leaves "" as the result.
        String ret = "";
        IncomingMessage im = null;

        OutgoingMessage message = null;

        try
        {
            message = new OutgoingMessage();

            im = null;
            String atCommand = "AT+CPIN?\r";

            message.setContent(atCommand);

            CommServer server = MutiDeviceService.getCurrentServer();
            im = server.send(message, ConfigInterface.COMMONLY_AT_TIME);

            if (im == null)
            {
                ret = PublicConfig.simUsimDeviceError;
                return ret;
            }

            String reply = im.getContent();

            String ret2 = TextUtil.replaceStr(reply, " ", "");

            if (TextUtil.checkContainStr(ret2, "CPIN:SIMPIN")
                    || TextUtil.checkContainStr(reply, "CPIN:SIM PIN"))
            {
                ret = PublicConfig.requirePinEfficacy;
            }
            else if (TextUtil.checkContainStr(ret2, "CPIN:READY") || TextUtil.checkContainStr(reply, "CPIN: READY"))
            {
                ret = PublicConfig.pinPukNotRequest;
            }
            else if (TextUtil.checkContainStr(ret2, "CPIN:SIMPUK") || TextUtil.checkContainStr(reply, "CPIN:SIM PUK"))
            {
                ret = PublicConfig.requirePukDecode;
            }
            else
            {
                ret = PublicConfig.simUsimDeviceError;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return ret;
    }

    private String checkPinFatal(CommServer server, OutgoingMessage message, IncomingMessage im, String atCommand)
    {
        // The atCommand and im parameters are overwritten before use, so only server and message
        // matter. Returns "failure", busy or wrong for SIM failure, busy and wrong replies and
        // null for anything else; a null reply throws NullPointerException.
        String ret = null;

        atCommand = "AT+CLCK=\"SC\",2\r";

        message.setContent(atCommand);

        im = server.send(message, ConfigInterface.COMMONLY_AT_TIME);

        String reply = im.getContent();

        if (TextUtil.checkContainStr(reply, "+CME ERROR: 13") || TextUtil.checkContainStr(reply, "+CME ERROR: SIM failure"))
        {
            ret = "failure";
            log.warn("+CME ERROR: SIM failure");
        }
        else if (TextUtil.checkContainStr(reply, "+CME ERROR: 14") || TextUtil.checkContainStr(reply, "+CME ERROR: SIM busy"))
        {
            ret = PublicConfig.busy;
            log.warn("+CME ERROR: SIM busy");
        }
        else if (TextUtil.checkContainStr(reply, "+CME ERROR: 15") || TextUtil.checkContainStr(reply, "+CME ERROR: SIM wrong"))
        {
            ret = PublicConfig.wrong;
            log.warn("+CME ERROR: SIM wrong");
        }

        return ret;
    }

    /**
     * Api Note kill ppp dial process .
     */
    private void closePPPD()
    {
        // Runs the test script from PublicConfig.SHELL_TEST_FILE on the modem device path; an exit
        // value of 1, logged as modem in use, starts the kill script on the same path. waitFor
        // returns the same exit value on every call, so at most one of the three tests matches.
        // The kill process is started without waiting for it.
        int checkDevice = 0;

        Runtime runtime = Runtime.getRuntime();
        Process proc = null;
        String[] shellCommand = new String[2];

        shellCommand[0] = PublicConfig.SHELL_TEST_FILE;
        shellCommand[1] = "/dev/ttyUSB_lct_modem";
        try
        {
            proc = runtime.exec(shellCommand);
            if (0 == proc.waitFor())
            {
                checkDevice = 0;
            }
            if (1 == proc.waitFor())
            {
                checkDevice = 1;
                log.info("check device state , modem is used");
            }
            if (2 == proc.waitFor())
            {
                checkDevice = 2;
            }
            if (1 == checkDevice)
            {
                log.info("kill ppp connect");
                
                shellCommand[0] = PublicConfig.SHELL_KILL_FILE_USER;
                shellCommand[1] = "/dev/ttyUSB_lct_modem";
                runtime.exec(shellCommand);
            }

        }
        catch (IOException e)
        {
            log.error("kill ppp connect io error : " + e.toString());
        }
        catch (InterruptedException e)
        {
            log.error("kill ppp connect interrupt error : " + e.toString());
        }
    }

    private static void releaseProcess(Process process)
    {
        // Closes the three streams, then destroys the process; null is ignored. If a close throws,
        // the remaining closes are skipped but destroy still runs.
        if (process == null)
        {
            return;
        }
        try
        {
            process.getInputStream().close();
            process.getOutputStream().close();
            process.getErrorStream().close();
        }
        catch (IOException e)
        {
            log.info("release statistics process error: " + e.toString());
        }
        process.destroy();
    }

    @Override
    public HashMap queryFlowInfoByCDMA(HashMap map) throws Exception
    {
        // Without a server it ends the PPP connection through closePPPD and returns null.
        // Otherwise it clears the shared static map and, on Linux only, runs the statistics script
        // for the current connection mode, reads one chunk of its output and fills down_flux and
        // uploadf_flux from fields 1 and 2 of the first line. On other systems the cleared map is
        // returned.
        Process process = null;
        InputStream inputstream = null;
        
        try
        {
            if (null == MutiDeviceService.getCurrentServer())
            {
                log.error("query wcdma flow data failure curServer is null, so kill ppp connect");
                
                closePPPD();
                
                return null;
            }

            NetCommService.map.clear();
            
            // The new buffer is all zero bytes, so after a short read a '\0' follows the data and
            // the scan below stops there; output of 64 bytes or more without a newline runs the
            // index past the buffer and ends in the catch.
            byte[] dataBuf = new byte[64];
            String data = "";

            Runtime runtime = Runtime.getRuntime();

            String[] cmd = new String[2];
            cmd[1] = "";

            if (!"Linux".equals(CommServerThread.currentSystem))
            {
                return NetCommService.map;
            }

            // The PPP modes (EVDO dials with PPP too) and the NDIS modes set cmd[0]. For ERR_MODE
            // cmd[0] stays null, exec throws, and the exception is rethrown. NDIS modes also pass
            // the interface name.
            if (ConInfo.conMode == ConMode.WCDMA_ICERA_PPP_DIAL)
            {
                cmd[0] = PublicConfig.SHELL_GET_STATISTICS;

            }
            else if (ConInfo.conMode == ConMode.WCDMA_ICERA_NDIS_DIAL)
            {

                cmd[0] = PublicConfig.SHELL_GET_STATISTICS;
                cmd[1] = ConInfo.ndisInterface;

            }
            else if (ConInfo.conMode == ConMode.WCDMA_QUALCOMM_PPP_DIAL || ConInfo.conMode == ConMode.EVDO_QUALCOMM_PPP_DIAL)
            {
                cmd[0] = PublicConfig.SHELL_GET_STATISTICS;
            }
            else if (ConInfo.conMode == ConMode.WCDMA_QUALCOMM_NDIS_DIAL)
            {
             
                cmd[0] = PublicConfig.SHELL_GET_STATISTICS;
                cmd[1] = ConInfo.ndisInterface;
            }

            
            process = runtime.exec(cmd);
            inputstream = new BufferedInputStream(process.getInputStream());
            inputstream.read(dataBuf);

            // first line of the script output, up to newline or NUL
            for (int i = 0; ((dataBuf[i] != '\n') && (dataBuf[i] != '\0')); i++)
            {
                data += ((char) dataBuf[i]);
            }
            String[] targets;
            
            if (data.length()> 0)
            {
            	 // Example: the line "x,1200,300" gives down_flux "1200" and uploadf_flux "300";
            	 // last_ds_time is ScheduledTask.oldTime plus flowRefreshbewttenSeconds rather
            	 // than a value from the script. Fewer than three fields throws into the catch,
            	 // which releases the process and rethrows.
            	 targets = TextUtil.split(data, ",");
            	 
                 NetCommService.map.put("last_ds_time", ScheduledTask.oldTime+ PublicConfig.flowRefreshbewttenSeconds);
                 NetCommService.map.put("down_flux", targets[1]);
                 NetCommService.map.put("uploadf_flux", targets[2]);

                 // The streams and the process are released here when a non-empty line was read.
                 // An empty line or an exception releases them through releaseProcess.
                 inputstream.close();
                 process.getInputStream().close();
                 process.getOutputStream().close();
                 process.getErrorStream().close();
                 process.destroy();
                 runtime.gc();
            }
            else
            {
                releaseProcess(process);
            }
        }
        catch (Exception e)
        {
            log.info("queryFlowInfo error: " + e.toString());
            releaseProcess(process);
            
            throw e;
        }
        
        return NetCommService.map;
    }
    
    @Override
    public boolean flowInfoClearByCDMA(HashMap map)
    {
        // Sends AT^DSFLOWCLR. Returns false only for a null reply or an exception, which is also
        // the path for a null server after its log line; every other reply, unsupported-command
        // text included, returns true.
        IncomingMessage im = null;
        CommServer server = null;
        OutgoingMessage message = null;

        String atCommand = null;
        String atCommandDebug = null;

        try
        {
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.info("*********************************flowInfoClearByCDMA************server==null***************************************");
            }

            message = new OutgoingMessage();
            im = null;
            atCommand = "AT^DSFLOWCLR\r";
            atCommandDebug = "AT^DSFLOWCLR";

            message.setContent(atCommand);

            im = server.send(message, ConfigInterface.COMMONLY_AT_TIME);

            if (im == null)
            {
                log.fatal(" function[" + "flowInfoClearByCDMA" + "]  failure: AT delay " + atCommandDebug + " Object return is null");

                return false;
            }

            String reply = im.getContent();

            reply = TextUtil.replaceStr(reply, "\n", "");

            reply = TextUtil.replaceStr(reply, "\r", "");

            reply = reply.trim();
            
            
            if (TextUtil.checkContainStr(reply, "COMMAND NOT SUPPORT"))
            {
                log.info("flowInfoClearByCDMA error: AT^DSFLOWCLR:COMMAND NOT SUPPORT");
            }

            if (reply.equalsIgnoreCase("OK"))
            {
                return true;
            }

            return true;
        }
        catch (Exception e)
        {
            log.info("flowInfoClear error: " + e.toString());
            
            return false;
        }
    }


    @Override
    public HashMap queryNetDiagnosisInfoByCDMA(HashMap diagMap) throws Exception {
        // Sends a fixed series of queries into resultMap: firmwareVer, hardwareVer, DEVTYPE (also
        // stored in PublicConfig.deviceType), SIM SMS and phonebook counts, IMSI, voltage, PRL,
        // ESN and, for some ESNs, MEID. Each step writes the unknown text on a null reply and goes
        // on. Returns null without a server and refreshes lb first.
        HashMap resultMap = new HashMap();
        CommServer server = null;
        String errStr = null;
        OutgoingMessage oMsg = new OutgoingMessage();

        String tempStr = "";
        String atTag = "";
        try {
            lb = CustomizeInit.getLanguageBean();
            errStr = lb.getUnknown();

            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.info("*********************************queryNetDiagnosisInfoByCDMA************server==null***************************************");
                return null;
            }
        } catch (Exception ex) {
            log.info("***********************************server=null*********************************************************");
            errStr = lb.getUnknown();

            resultMap.put("simInfoCount", errStr);
            resultMap.put("simManCount", errStr);
            resultMap.put("IMEI", errStr);
            resultMap.put("API", "V100");
            resultMap.put("IMSI", errStr);
            resultMap.put("firmwareVer", errStr);
            resultMap.put("hardwareVer", errStr);
            resultMap.put("SN", errStr);
            resultMap.put("DEVTYPE", errStr);
            return resultMap;
        }
        resultMap.put("API", "V100");

        String[] errorStr = {"+CME ERROR: 11",
                "sim pin required",
                "puk", "+CME ERROR: 12",
                "COMMAND NOT SUPPORT", "error", "SIM failure",
                "+cme error: 13"};

        String[] errPin = {"sim pin required", "sim pin required",
                "AT+CGMR: sim puk required",
                "AT+CGMR: sim puk required",
                "AT+CGMR:COMMAND NOT SUPPORT", "AT+CGMR: at return error",
                "AT+CGMR:SIM failure",
                "AT+CGMR:SIM failure"};

        tempStr = "";
        tempStr = "AT+CGMR";
        tempStr = tempStr + "\r";
        atTag = "AT+CGMR";
        oMsg.setContent(tempStr);
        IncomingMessage responseMessage = server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("firmwareVer", errStr);
        } else {
            tempStr = "";
            tempStr = TextUtil.rLeft2(responseMessage.getContent(), "OK");

            String[] oldStr = {"\n", "\r", "AT+CGMR", "+CGMR:", "OK", "\""};
            String[] newStr = {"", "", "", "", "", ""};
            getFilterStr(errPin, tempStr, errorStr, lb);

            tempStr = TextUtil.replaceStr(tempStr, oldStr, newStr);

            resultMap.put("firmwareVer", tempStr);
        }

        tempStr = "";
        tempStr = "AT^HWVER";
        tempStr = tempStr + "\r";
        atTag = "AT^HWVER";
        oMsg.setContent(tempStr);
        responseMessage = server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("hardwareVer", errStr);
        } else {
            String[] oldStr1 = {"\n", "\r", "AT^HWVER", "^HWVER:", "OK", "\""};
            String[] newStr1 = {"", "", "", "", "", ""};

            tempStr = "";
            tempStr = TextUtil.getBetweenString(responseMessage.getContent(), "^HWVER:");
            tempStr = TextUtil.replaceStr(tempStr, oldStr1, newStr1);

            String[] errPin1 = {"sim pin required", "sim pin required",
                    "AT^HWVER: sim puk required", "AT^HWVER: sim puk required",
                    "AT^HWVER:COMMAND NOT SUPPORT", "AT^HWVER at return error",
                    "AT^HWVER: SIM failure", "AT^HWVER:SIM failure"};
            // An empty filter map means the reply matched none of the error patterns, so the
            // stripped text is stored upper-cased; otherwise the unknown text from the filter is
            // stored.
            HashMap returnMap1 = getFilterStr(errPin1, tempStr, errorStr, lb);
            if (returnMap1.isEmpty()) {
                resultMap.put("hardwareVer", tempStr.toUpperCase());
            } else {
                resultMap.put("hardwareVer", returnMap1.get("receiveContext"));
            }

        }

        tempStr = "";
        tempStr = "AT+CGMM";
        tempStr = tempStr + "\r";
        atTag = "AT+CGMM";
        oMsg.setContent(tempStr);
        responseMessage = server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("DEVTYPE", errStr);
        } else {
            tempStr = "";
            tempStr = responseMessage.getContent();

            String[] oldStr1 = {"\n", "\r", "AT+CGMM", "+CGMM:", "OK", "\""};
            String[] newStr1 = {"", "", "", "", "", ""};
            tempStr = TextUtil.replaceStr(tempStr, oldStr1, newStr1);
            String[] errPin1 = {"sim pin required", "sim pin required",
                    "AT+CGMM: sim puk required", "AT+CGMM: sim puk required",
                    "AT+CGMM:COMMAND NOT SUPPORT", "AT+CGMM:at return error",
                    "AT+CGMM:SIM failure", "AT+CGMM:SIM failure"};
            HashMap ATMDReturnMap = getFilterStr(errPin1, tempStr, errorStr, lb);

            if (ATMDReturnMap.isEmpty()) {
                resultMap.put("DEVTYPE", tempStr.toUpperCase());
                PublicConfig.deviceType = tempStr.toUpperCase();
            } else {
                resultMap.put("DEVTYPE", ATMDReturnMap.get("receiveContext"));
            }
        }


        tempStr = "";
        IncomingMessage responseMessage1 = null;
        tempStr = "AT+CPMS=\"SM\",\"SM\",\"SM\"";
        tempStr = tempStr + "\r";
        atTag = "AT+CPMS=\"SM\"";
        // Both SIM storage queries run only when simNeedPIN is true, as set by
        // IsPinEfficacyByCDMA; when it is false the reply stays null and the counts get the
        // unknown text, logged as an AT delay.
        if (PublicConfig.simNeedPIN) {
            oMsg.setContent(tempStr);
            responseMessage1 = server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);
        }

        if (responseMessage1 == null) {
            resultMap.put("simInfoCount", errStr);
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: AT delay " + atTag + " Object return is null");

        } else if (TextUtil.checkContainStr(responseMessage1.getContent(), "ERROR")) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR " + atTag);
            resultMap.put("simManCount", errStr);
        } else {
            tempStr = "";
            tempStr = responseMessage1.getContent();

            String[] oldStr2 = {"\n", "\r", "AT+CPMS=\"SM\",\"SM\",\"SM\"", "+CPMS:", "OK"};
            String[] newStr2 = {"", "", "", "", ""};
            tempStr = TextUtil.replaceStr(tempStr, oldStr2, newStr2);

            String[] errPin2 = {"sim pin required", "sim pin required",
                    "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                    "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                    "AT+CPMS:COMMAND NOT SUPPORT", "AT+CPMS=\"SM\",\"SM\",\"SM\":at return error",
                    "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure", "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure"};
            HashMap simINFOReturnMap = getFilterStr(errPin2, tempStr,
                    errorStr, lb);
            // When the SMS reply matches an error pattern, simInfoCount, simManCount and IMSI all
            // get the unknown text and the method returns at once, skipping the phonebook, IMSI,
            // voltage, PRL and ESN steps.
            if (!simINFOReturnMap.isEmpty()) {
                resultMap.put("simInfoCount", simINFOReturnMap.get("receiveContext"));
                resultMap.put("simManCount", simINFOReturnMap.get("receiveContext"));
                resultMap.put("IMSI", simINFOReturnMap.get("receiveContext"));

                return resultMap;
            }

            // The stripped reply "3,50,3,50,3,50" splits into fields; a field 1 of "0" sets
            // IS_SHOW_SIM_CDMA to "0", while an all-digit field 1 stores "3/50" and sets it to
            // "1". smsNumber always gets field 0.
            String[] sRetArr = TextUtil.split(tempStr, ",");
            if (sRetArr[1].equals("0")) {
                resultMap.put("simInfoCount", lb.getUnknown());
                PublicConfig.IS_SHOW_SIM_CDMA = "0";
            } else if (sRetArr[1].matches("^[0-9]*[0-9][0-9]*$")) {
                resultMap.put("simInfoCount", sRetArr[0] + "/" + sRetArr[1]);
                PublicConfig.IS_SHOW_SIM_CDMA = "1";
            }
            PublicConfig.smsNumber = sRetArr[0];

        }

        tempStr = "";
        IncomingMessage responseMSEMessage = null;
        tempStr = "AT+CPBS=\"SM\"\r";
        atTag = "AT+CPBS=\"SM\"\r";
        if (PublicConfig.simNeedPIN) {
            oMsg.setContent(tempStr);
            responseMSEMessage = server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);
        }
        if (responseMSEMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("simManCount", errStr);
        } else if (TextUtil.checkContainStr(responseMSEMessage.getContent(), "ERROR")) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR " + atTag);
            resultMap.put("simManCount", errStr);
        } else {
            tempStr = "";
            tempStr = "AT+CPBS?\r";
            atTag = "AT+CPBS?";
            oMsg.setContent(tempStr);
            responseMessage = server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);
            if (responseMessage == null) {
                log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
                resultMap.put("simManCount", errStr);
            } else {
                tempStr = "";
                tempStr = responseMessage.getContent();

                String[] oldStr2 = {"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"};
                String[] newStr2 = {"", "", "", "", ""};
                tempStr = TextUtil.replaceStr(tempStr, oldStr2, newStr2);
                String[] cmeerror = {"+CME ERROR: SIM busy",
                        "+CMS ERROR: 500",
                        "+CME ERROR: 12",
                        "SIM PUK required"};
                // Busy, PUK-required or CMS 500 text sets PublicConfig.doctureRefresh to "true",
                // whatever the rest of the phonebook step does.
                boolean simBusyerr = TextUtil.checkContainStr(tempStr,cmeerror);
                if (simBusyerr) {
                    PublicConfig.doctureRefresh = "true";

                }

                String[] errPin2 = {"sim pin required", "sim pin required",
                        "AT+CPBS?: sim puk required", "AT+CPBS?: sim puk required",
                        "AT+CPBS?:COMMAND NOT SUPPORT", "AT+CPBS?:at return error",
                        "AT+CPBS?:SIM failure", "AT+CPBS?:SIM failure"};
                HashMap retHM2 = getFilterStr(errPin2, tempStr, errorStr, lb);
                if (retHM2.isEmpty()) {
                    // The stripped reply " \"SM\",12,250" gives simManCount "12/250" and stores 12
                    // and 250 as the used and maximum phonebook sizes.
                    String aResultSMS[] = TextUtil.split(tempStr, ",");
                    resultMap.put("simManCount", aResultSMS[1] + "/" + aResultSMS[2]);
                    if (aResultSMS[2].equals("0")) {
                        PublicConfig.IS_SHOW_SIM_CDMA = "0";
                    } else if (aResultSMS[1].matches("^[0-9]*[0-9][0-9]*$")) {
                        resultMap.put("simManCount", aResultSMS[1] + "/" + aResultSMS[2]);
                        PublicConfig.IS_SHOW_SIM_CDMA = "1";
                    }
                    PublicConfig.userAccessSize = Tools.checkNull(aResultSMS[1]);
                    PublicConfig.accessMaxSize = Tools.checkNull(aResultSMS[2]);

                } else {
                    resultMap.put("simManCount", retHM2.get("receiveContext"));
                }
            }
        }

        tempStr = "";
        tempStr = "AT+CIMI";
        tempStr = tempStr + "\r";
        atTag = "AT+CIMI";
        oMsg.setContent(tempStr);
        responseMessage = server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("IMSI", errStr);
        } else {
            tempStr = "";
            tempStr = responseMessage.getContent();

            String[] oldStr2 = {"\n", "\r", "AT+CIMI", "+CIMI:", "OK", "\""};
            String[] newStr2 = {"", "", "", "", "", ""};
            tempStr = TextUtil.replaceStr(tempStr, oldStr2, newStr2);

            resultMap.put("IMSI", tempStr);
            ConfigInterface.imsiString = tempStr;
        }

        tempStr = "";
        // Storage is switched to the device for all three roles once the SIM steps are done; the
        // reply is not checked.
        tempStr = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
        tempStr = tempStr + "\r";
        atTag = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
        oMsg.setContent(tempStr);
        server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);

        tempStr = "";
        tempStr = "AT^VOLT";
        tempStr = tempStr + "\r";
        atTag = "AT^VOLT";
        oMsg.setContent(tempStr);
        responseMessage = server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("voltage", errStr);
        } else {
            tempStr = "";
            tempStr = responseMessage.getContent();

            String[] oldStr4 = {"\n", "\r", "AT^VOLT", "^VOLT:", "OK", "\""};
            String[] newStr4 = {"", "", "", "", "", ""};
            tempStr = TextUtil.replaceStr(tempStr, oldStr4, newStr4);

            String[] errPin4 = {"sim pin required", "sim pin required",
                    "AT^VOLT: sim puk required", "AT^VOLT: sim puk required",
                    "AT^VOLT:COMMAND NOT SUPPORT", "AT^VOLT:at return error",
                    "AT^VOLT:SIM failure", "AT^VOLT:SIM failure"};
            HashMap retHMResult = getFilterStr(errPin4, tempStr, errorStr, lb);
            if (retHMResult.isEmpty()) {
                resultMap.put("voltage", tempStr);
            } else {
                resultMap.put("voltage", retHMResult.get("receiveContext"));
            }
        }

        tempStr = "";
        tempStr = "AT^PRLVER";
        tempStr = tempStr + "\r";
        atTag = "AT^PRLVER";
        oMsg.setContent(tempStr);
        responseMessage = server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("PRL", errStr);
        } else {
            tempStr = "";
            tempStr = responseMessage.getContent();

            String[] oldStr5 = {"\n", "\r", "AT^PRLVER", "^PRLVER:", "OK", "\""};
            String[] newStr5 = {"", "", "", "", "", ""};
            tempStr = TextUtil.replaceStr(tempStr, oldStr5, newStr5);

            String[] errPin5 = {"sim pin required", "sim pin required",
                    "AT^PRLVER: sim puk required", "AT^PRLVER: sim puk required",
                    "AT^PRLVER:COMMAND NOT SUPPORT", "AT^PRLVER:at return error",
                    "AT^PRLVER:SIM failure", "AT^PRLVER:SIM failure"};
            HashMap retHMResult = getFilterStr(errPin5, tempStr, errorStr, lb);
            if (retHMResult.isEmpty()) {
                resultMap.put("PRL", tempStr);
            } else {
                resultMap.put("PRL", retHMResult.get("receiveContext"));
            }
        }

        tempStr = "";
        tempStr = "AT+GSN";
        tempStr = tempStr + "\r";
        atTag = "AT+GSN";
        oMsg.setContent(tempStr);
        responseMessage = server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("ESN", errStr);
        } else {
            tempStr = "";
            tempStr = responseMessage.getContent();

            String[] oldStr5 = {"\n", "\r", "AT+GSN", "+GSN:", "OK", "\""};
            String[] newStr5 = {"", "", "", "", "", ""};
            tempStr = TextUtil.replaceStr(tempStr, oldStr5, newStr5);

            String[] errPin5 = {"sim pin required", "sim pin required",
                    "AT+GSN: sim puk required", "AT+GSN: sim puk required",
                    "AT+GSN:COMMAND NOT SUPPORT", "AT+GSN:at return error",
                    "AT+GSN:SIM failure", "AT+GSN:SIM failure"};
            HashMap retHMResultESN = getFilterStr(errPin5, tempStr, errorStr, lb);
            if (retHMResultESN.isEmpty()) {
                resultMap.put("ESN", tempStr);
                // an ESN starting with "80" also triggers the MEID query
                if (tempStr.startsWith("80")) {
                    PublicConfig.showMEDI = "1";
                    resultMap.put("MEDI", queryMEIDByCDMA());
                }
            } else {
                resultMap.put("ESN", retHMResultESN.get("receiveContext"));
            }
        }
        return resultMap;
    }

    public String queryMEIDByCDMA() {
        // Reads AT^MEID and returns the reply with CR, LF, echo, header, OK and quotes removed;
        // the unknown text on a null reply and "" on an exception. The unknown text comes from lb
        // as stored by the caller, which in queryNetDiagnosisInfoByCDMA and checkfreshDevice is
        // set just before.
        IncomingMessage responseMessage = null;
        OutgoingMessage oMsg = new OutgoingMessage();
        String tempStr = "";
        String atTag = "";
        String errStr = lb.getUnknown();

        try {
            CommServer server = MutiDeviceService.getCurrentServer();
            tempStr = "";
            tempStr = "AT^MEID";
            tempStr = tempStr + "\r";
            atTag = "AT^MEDI";
            oMsg.setContent(tempStr);
            responseMessage = server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);
            if (responseMessage == null) {
                log.fatal(" function[queryMEIDByCDMA]  failure:  AT delay " + atTag + " Object return is null");
                return errStr;
            }
        } catch (Exception ex) {
            return "";
        }

        String[] oldStr4 = {"\n", "\r", "AT^MEID", "^MEID:", "OK", "\""};
        String[] newStr4 = {"", "", "", "", "", ""};
        tempStr = TextUtil.replaceStr(responseMessage.getContent(), oldStr4, newStr4);

        if (tempStr != null) {
            return tempStr;
        }

        return errStr;
    }

    public String getAPN(APNEvent event) {
        // Writes PDP context 1 with AT+CGDCONT and returns the reply without the echoed command,
        // or "Error". APN and IP values containing a quote or control characters are refused
        // before anything is sent, as are a missing server and any exception.
        OutgoingMessage oMsg = null;
        IncomingMessage inMsg = null;
        CommServer server = null;
        String result = "";
        String returnMsg = "";
        String temp = "";
        try {
            log.info("start the method getAPN from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null){
                log.info("getAPN failure server==null");
                return "Error";
            }
            if (containsATDelimiter(event.getApn())
                    || containsATDelimiter(event.getIp())) {
                log.info("getAPN failure invalid APN parameter");
                return "Error";
            }
            String confAPNFile = "configure/data/Config.xml";
            String confAPNItem = "rootNode/function/item";
            String optionAddPDPtype = "AddPdpType";
            String strAPNData = "IP";
            // When AddPdpType is "true" in Config.xml the PDP type follows getIpaddrType: "1"
            // gives IPV6, "2" IPV4V6, anything else IP; otherwise the type is the lower-case "ip".
            // An empty IP omits the address, so APN "internet" gives
            // AT+CGDCONT=1,"IP","internet"\r.
            if (Tools.getConfigValueFromXML(confAPNFile, confAPNItem,
                    optionAddPDPtype).equals("true")) {

                if ("1".equalsIgnoreCase(event.getIpaddrType())) {
                    strAPNData = "IPV6";
                } else if ("2".equalsIgnoreCase(event.getIpaddrType())) {
                    strAPNData = "IPV4V6";
                } else {
                    strAPNData = "IP";
                }

                if (event.getIp().equals("")) {
                    temp = "AT+CGDCONT=1,\"" + strAPNData + "\",\""
                            + event.getApn() + "\"" + "\r";
                    log.info("AT+CGDCONT*******************************->"
                            + temp);
                } else {
                    temp = "AT+CGDCONT=1,\"" + strAPNData + "\",\""
                            + event.getApn() + "\",\"" + event.getIp() + "\""
                            + "\r";
                    log.info("AT+CGDCONT*******************************->"
                            + temp);
                }
            } else {
                if (event.getIp().equals("")) {
                    temp = "AT+CGDCONT=1,\"ip\",\"" + event.getApn() + "\""
                            + "\r";
                    log.info("AT+CGDCONT*******************************->"
                            + temp);
                } else {
                    temp = "AT+CGDCONT=1,\"ip\",\"" + event.getApn()
                            + "\",\"" + event.getIp() + "\"" + "\r";
                    log.info("AT+CGDCONT*******************************->"
                            + temp);
                }
            }
            oMsg = new OutgoingMessage();
            oMsg.setContent(temp);
            inMsg = server.send(oMsg, ConfigInterface.COMMONLY_AT_TIME);
            result = inMsg.getContent();

            // strip the echoed command from the response
            if (result.indexOf(temp) > -1) {
                // The echo is found anywhere in the reply, but only its length is cut from the
                // start.
                result = result.substring(temp.length());
            }
            returnMsg = result;
        } catch (Exception e) {
            returnMsg = "Error";
            log.info(e.toString());
        }
        log.info("end the method getAPN from NetCommService");
        return returnMsg;
    }

    /**
     * Opposite sense to isQuotableAtArgument: true for a quote, any character below 0x20 or 0x7F.
     * null returns false. Characters from 0x80 to 0x9F pass here, although Character.isISOControl,
     * used by isQuotableAtArgument, rejects them.
     */
    private static boolean containsATDelimiter(String value) {
        if (value == null) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c < 0x20 || c == 0x7F) {
                return true;
            }
        }
        return false;
    }



    /**
     * Latest speeds from ^DSFLOWRPT reports, stored by reportFlowSpeedInfo; static, so every
     * caller reads the last report.
     */
    public static long repDownSpeed = 0l;
    public static long repUploadSpeed = 0l;


    public String getAPNDns(APNEvent v) {
        // Sets DNS servers with AT+LCTDNS: 1 for the preferred server and 2 for the standby, each
        // only when non-empty, and AT+LCTDNS=0 when both are empty. Returns the last reply without
        // its echo, or "Error" for no server or an exception.
        String result = "";
        CommServer server = null;
        OutgoingMessage m = null;
        IncomingMessage imsg = null;
        try {
            log.info("start the method getAPN Dns from NetCommService");
            if ((server = MutiDeviceService.getCurrentServer()) == null) {
                log.info("getAPN failure server==null");
                return "Error";
            }

            if (!v.getDnsPreferred().equals("")) {
                String str = "AT+LCTDNS=1,\"" + v.getDnsPreferred() + "\"\r";
                m = new OutgoingMessage();
                m.setContent(str);
                imsg = server.send(m, ConfigInterface.COMMONLY_AT_TIME);
                result = imsg.getContent();
                if (result.indexOf(str) > -1) {
                    result = result.substring(str.length());
                }
            }
            String reqStr = "";
            if (!v.getDnsStandby().equals("")) {
                reqStr = "AT+LCTDNS=2,\"" + v.getDnsStandby() + "\"\r";
                m = new OutgoingMessage();
                m.setContent(reqStr);
                imsg = server.send(m, ConfigInterface.COMMONLY_AT_TIME);
                result = imsg.getContent();
                if (result.indexOf(reqStr) > -1) {
                    result = result.substring(reqStr.length());
                }
            }
            if (v.getDnsPreferred().equals("") && v.getDnsStandby().equals("")) {
                reqStr = "AT+LCTDNS=0\r";
                m = new OutgoingMessage();
                m.setContent(reqStr);
                imsg = server.send(m, ConfigInterface.COMMONLY_AT_TIME);
                result = imsg.getContent();
                if (result.indexOf(reqStr) > -1) {
                    result = result.substring(reqStr.length());
                }
            }
        } catch (Exception e) {
            log.info(e.toString());
            result = "Error";
        }
        log.info("end the method getAPN from NetCommService");
        return result;
    }

    public String getcloseAt() {
        // Sends AT+CFUN=0 and returns the raw reply, or "" on any exception; a null server is
        // logged and then throws at send into the catch.
        CommServer server = null;
        OutgoingMessage m = null;
        IncomingMessage imsg = null;
        String result = "";
        try {  
        log.info("start the method getCurrentCSQ from NetCommService");        
            if ((server = MutiDeviceService.getCurrentServer()) == null) {
                log.error("*********************************getcloseAt************server==null***************************************");
            }
            
            String str = "AT+CFUN=0\r";
            m = new OutgoingMessage();
            m.setContent(str);
            imsg = server.send(m, ConfigInterface.COMMONLY_AT_TIME);
            result = imsg.getContent();
        } catch (Exception e) {
            log.error(e.toString());
        }
        log.info("end the method getCurrentCSQ from NetCommService");
        return result;
    }
    
    public void getCGACT() {
        // Sends AT+CGACT=0 to deactivate PDP contexts; the reply is read but not returned, and
        // failures only produce a log line.
        CommServer server = null;
        OutgoingMessage m = null;
        IncomingMessage imsg = null;
        String result = "";
        log.info("start the method getCGACT from NetCommService");

        try {
            if ((server = MutiDeviceService.getCurrentServer()) == null) {
                log.info("*********************************getAPN************server==null***************************************");
                return;
            }

            String str = "AT+CGACT=0\r";
            m = new OutgoingMessage();
            m.setContent(str);
            imsg = server.send(m, ConfigInterface.COMMONLY_AT_TIME);
            result = imsg.getContent();
        } catch (Exception e) {
            log.info("getCGACT Exception.");
        }
        log.info("start the method getCGACT from NetCommService");       
    }

    public static void reportFlowSpeedInfo(String input) {
        // Parses an unsolicited ^DSFLOWRPT line: after the tag is removed and the rest split on
        // commas, fields 1 and 2 go through TextUtil.stringFormat with 16 into repUploadSpeed and
        // repDownSpeed. Malformed input is silently ignored, and any speed not reached keeps its
        // earlier value.
        String[] str1 = null;
        try {
            input = TextUtil.replaceStr(input, "^DSFLOWRPT:", "");
            str1 = TextUtil.split(input, ",");
            repUploadSpeed = TextUtil.stringFormat(str1[1], 16);
            repDownSpeed = TextUtil.stringFormat(str1[2], 16);

        } catch (Exception e) {


        }

    }

    public static HashMap reportFlowInfo(String input) throws Exception {
        // Parses the same report into a map: field 0 goes to last_ds_time, 1 and 2 to uploadSpeed
        // and adownSpeed, 3 and 4 to uploadf_flux and down_flux, each through
        // TextUtil.stringFormat with 16. Empty input or fewer than five fields is logged and
        // rethrown.
        HashMap hm = new HashMap();
        String[] str1 = null;
        try {
            if (Tools.isEmpty(input)) {
                throw new Exception("AT:Report return is emplty");
            }
            input = TextUtil.replaceStr(input, "^DSFLOWRPT:", "");
            str1 = TextUtil.split(input, ",");
            hm.put("last_ds_time", TextUtil.stringFormat(str1[0], 16));
            hm.put("uploadSpeed", TextUtil.stringFormat(str1[1], 16));
            hm.put("adownSpeed", TextUtil.stringFormat(str1[2], 16));
            hm.put("uploadf_flux", TextUtil.stringFormat(str1[3], 16));
            hm.put("down_flux", TextUtil.stringFormat(str1[4], 16));
            Tools.logToControl("out", "=========reportFlowInfo===map====" + hm);
            return hm;
        } catch (Exception e) {
            log.info("reportFlowInfo error: " + e.toString());
            throw e;
        }
    }

    public HashMap refreshDoctorByAddDeleteTelHome(HashMap phonePattern) throws Exception {
        // Refreshes only the SIM phonebook count: selects the SIM phonebook with AT+CPBS="SM",
        // reads AT+CPBS?, and stores "used/total" under simManCount along with both sizes in
        // PublicConfig. Returns null without a server; a failed step stores the unknown text.
        lb = CustomizeInit.getLanguageBean();
        String[] str = null;
        OutgoingMessage m = new OutgoingMessage();
        CommServer server = null;
        String reqStr = "";
        String receiveContext = "";
        String ucs2String = "";
        IncomingMessage imsg = null;
        String unKnown = lb.getUnknown();
        HashMap map = new HashMap();
        HashMap listMap = new HashMap();

        String pattern10 = "+CME ERROR: 11";
        String pattern11 = "sim pin required";
        String pattern12 = "puk";
        String pattern13 = "+CME ERROR: 12";
        String pattern14 = "COMMAND NOT SUPPORT";
        String pattern23 = "error";
        String pattern24 = "SIM failure";
        String pattern25 = "+cme error: 13";
        String[] ERROR = {
                pattern10,
                pattern11,
                pattern12,
                pattern13,
                pattern14,
                pattern23,
                pattern24,
                pattern25
        };
        try {
            if (null == (server = MutiDeviceService.getCurrentServer())) {
                log.info("*********************************refreshDoctorByAddDeleteTelHome************server==null***************************************");
                return null;
            }
        }catch (Exception e){
            map.put("simManCount", unKnown);
            return map;
        }

        try {
            reqStr = "AT+CPBS=\"SM\"\r";
            String reqStrs = "AT+CPBS=\"SM\"\r";
            m.setContent(reqStr);
            imsg = server.send(m, ConfigInterface.COMMONLY_AT_TIME);
            if (imsg == null) {
                log.fatal(" function[refreshDoctorByAddDeleteTelHome]  failure:  AT delay " + reqStrs + " Object return is null");
                map.put("simManCount", unKnown);
                return map;
            } else {

                receiveContext = imsg.getContent();
                if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                    log.fatal(" function[refreshDoctorByAddDeleteTelHome]  failure:  AT ERROR " + reqStrs);
                    map.put("simManCount", unKnown);
                    return map;
                }
            }

            reqStr = "AT+CPBS?\r";
            String reqStrsss = "AT+CPBS?";
            m.setContent(reqStr);
            imsg = server.send(m, ConfigInterface.COMMONLY_AT_TIME);
            if (imsg == null) {
                log.fatal(" function[refreshDoctorByAddDeleteTelHome]  failure:  AT delay " + reqStrsss + " Object return is null");
                map.put("simManCount", unKnown);
                return map;
            } else {
                receiveContext = imsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext, "+CPBS:");
                ucs2String = TextUtil.replaceStr(receiveContext, new String[]{"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"}, new String[]{"", "", "", "", ""});
                /* custom pattern initial */

                String customPatternStr = "sim pin required,sim pin required,AT+CPBS?: sim puk required,AT+CPBS?: sim puk required,AT+CPBS?:COMMAND NOT SUPPORT,AT+CPBS?:at return error,AT+CPBS?:SIM failure,AT+CPBS?:SIM failure";
                String[] customPatternterm = {
                        "+CME ERROR: SIM busy",
                        "+CMS ERROR: 500",
                        "+CME ERROR: 12",
                        "SIM PUK required"
                };
                /* custom pattern initial end */

                listMap = getFilterStr(customPatternStr.split(","), ucs2String, ERROR, lb);


                if (listMap.isEmpty()) {
                    // The stripped reply " \"SM\",12,250" gives "12/250", and 12 and 250 become
                    // userAccessSize and accessMaxSize.
                    str = TextUtil.split(ucs2String, ",");
                    map.put("simManCount", str[1] + "/" + str[2]);
                    PublicConfig.userAccessSize = Tools.checkNull(str[1]);
                    PublicConfig.accessMaxSize = Tools.checkNull(str[2]);
                } else {
                    map.put("simManCount", listMap.get("receiveContext"));
                }
            }
        } catch (Exception e) {
            log.info("refreshDoctorByAddDeleteTelHome error: " + e.toString());
        }

        return map;
    }

    public HashMap refreshDoctorByPinPUkSimInfo(HashMap phonePattern) throws Exception {
        // Refreshes the SIM details with fixed pauses between commands: 12 s before the SMS count,
        // 2 s before IMSI, 2 s before SN and 4 s before the phonebook, so the calling thread is
        // blocked for 4 s, or 20 s when the SMS/phonebook module is present. It fills
        // simInfoCount, IMSI (also ConfigInterface.imsiString), SN, simManCount and, when
        // showMSISDN is "1", msisdn.
        lb = CustomizeInit.getLanguageBean();
        String[] str = null;
        OutgoingMessage m = new OutgoingMessage();
        CommServer server = null;
        String reqStr = "";
        String receiveContext = "";
        String ucs2String = "";
        IncomingMessage imsg = null;
        String unKnown = lb.getUnknown();
        HashMap map = new HashMap();
        String pattern10 = "+CME ERROR: 11";
        String pattern11 = "sim pin required";
        String pattern12 = "puk";
        String pattern13 = "+CME ERROR: 12";
        String pattern14 = "COMMAND NOT SUPPORT";
        String pattern23 = "error";
        String pattern24 = "SIM failure";
        String pattern25 = "+cme error: 13";
        String[] ERROR = {pattern10, pattern11, pattern12, pattern13,
                pattern14, pattern23, pattern24, pattern25};
        try {
            if ((server = MutiDeviceService.getCurrentServer()) == null) {
                log.info("*********************************refreshDoctorByPinPUkSimInfo************server==null***************************************");
                return null;
            }
        }catch (Exception e){
            String unknown = lb.getUnknown();
            map.put("simInfoCount", unknown);
            map.put("SN", unknown);
            map.put("IMSI", unknown);
            map.put("simManCount", unknown);
            map.put("msisdn", unknown);
            return map;
        }

        try {

            if(PublicConfig.haveSmsOrPBModule){
                // Thread.sleep is static; calling it through currentThread() still pauses the
                // calling thread.
                Thread.currentThread().sleep(12000);
                reqStr = "AT+CPMS=\"SM\"\r";
                String reqStrss = "AT+CPMS=\"SM\"";
                m.setContent(reqStr);
                imsg = server.send(m, ConfigInterface.COMMONLY_AT_TIME);
                if (imsg == null) {
                    map.put("simInfoCount", unKnown);
                    log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay " + reqStrss + " Object return is null");
                } else {
                    receiveContext = TextUtil.getBetweenString(imsg.getContent(), "+CPMS:");
                    Tools.logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo===============" + reqStrss + "===========" + receiveContext);
                    ucs2String = TextUtil.replaceStr(receiveContext, new String[]{"\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:", "OK"}, new String[]{"", "", "", "", ""});
                    /* custom pattern initial */
                    String customPatternStr = "sim pin required,sim pin required,AT+CPMS=\"SM\": sim puk required,AT+CPMS=\"SM\": sim puk required,AT+CPMS:COMMAND NOT SUPPORT,AT+CPMS=\"SM\":at return error,AT+CPMS=\"SM\":SIM failure,AT+CPMS=\"SM\":SIM failure";
                    /* custom pattern initial end */
                    HashMap listMap = new HashMap();
                    listMap = getFilterStr(customPatternStr.split(","), ucs2String, ERROR, lb);
                    if (listMap.isEmpty()) {
                        str = TextUtil.split(ucs2String, ",");
                        // The stripped reply "3,50,..." gives simInfoCount "3/50" and smsNumber
                        // "3"; a total of "0" sets IS_SHOW_SIM_CDMA to "0", an all-digit total
                        // sets it to "1".
                        map.put("simInfoCount", str[0] + "/" + str[1]);
                        if (str[1].equals("0")) {
                            PublicConfig.IS_SHOW_SIM_CDMA = "0";
                        } else {
                            if (str[1].matches("^[0-9]*[0-9][0-9]*$")) {
                                map.put("simInfoCount", str[0] + "/" + str[1]);
                                PublicConfig.IS_SHOW_SIM_CDMA = "1";
                            }
                        }
                        PublicConfig.smsNumber = str[0];
                    } else {
                        map.put("simInfoCount", listMap.get("receiveContext"));
                    }
                }
            }
            Thread.currentThread().sleep(2000);
            reqStr = "AT+CIMI\r";
            String reqStrs = "AT+CIMI";
            m.setContent(reqStr);
            imsg = server.send(m, ConfigInterface.COMMONLY_AT_TIME);
            if (imsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + reqStrs + " Object return is null");
                map.put("IMSI", unKnown);
            }else{
                receiveContext =TextUtil.rLeft1(imsg.getContent(),"OK");
                Tools.logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo=============AT+CIMI============="+receiveContext);
                ucs2String = TextUtil.replaceStr(receiveContext, new String[]{"\n", "\r", "AT+CIMI", "+CIMI:", "OK","\""}, new String[]{"", "", "", "", "",""});
                String customPatternStr = "sim pin required,sim pin required,AT+CIMI: sim puk required,AT+CIMI: sim puk required,AT+CIMI:COMMAND NOT SUPPORT,AT+CIMI:at return error,AT+CIMI: SIM failure,AT+CIMI:SIM failure";

                HashMap listMap = new HashMap();
                listMap = getFilterStr(customPatternStr.split(","), ucs2String, ERROR, lb);
                if (listMap.isEmpty()) {
                    map.put("IMSI", ucs2String);
                    ConfigInterface.imsiString =  ucs2String;
                } else {
                    map.put("IMSI", listMap.get("receiveContext"));
                }
            }
            Thread.currentThread().sleep(2000);
            reqStr = "AT^SN\r";
            String reqStrse = "AT^SN";
            m.setContent(reqStr);
            imsg = server.send(m, ConfigInterface.COMMONLY_AT_TIME);
            if (imsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + reqStrse + " Object return is null");
                map.put("SN", unKnown);
            }else {
                receiveContext = TextUtil.getBetweenString(imsg.getContent(), "^SN:");
                Tools.logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo=========AT^SN=================" + receiveContext);
                ucs2String = TextUtil.replaceStr(receiveContext, new String[]{"\n", "\r", "AT^SN", "^SN:", "OK", "\""}, new String[]{"", "", "", "", "", ""});
                String customPatternStr = "sim pin required,sim pin required,AT^SN: sim puk required,AT^SN: sim puk required,AT^SN:COMMAND NOT SUPPORT,AT^SN:at return error,AT^SN:SIM failure,AT^SN:SIM failure";
                HashMap listMap = new HashMap();
                listMap = getFilterStr(customPatternStr.split(","), ucs2String, ERROR, lb);
                if (listMap.isEmpty()) {
                    map.put("SN", ucs2String);
                } else {
                    map.put("SN", listMap.get("receiveContext"));
                }
            }
   
            if(PublicConfig.haveSmsOrPBModule){
                Thread.currentThread().sleep(4000);
                reqStr = "AT+CPBS=\"SM\"\r";
                reqStrs = "AT+CPBS=\"SM\"\r";
                // isPass stops the AT+CPBS? query when selecting the SIM phonebook failed, in
                // which case simManCount already holds the unknown text.
                boolean isPass = true;
                m.setContent(reqStr);
                imsg = server.send(m, ConfigInterface.COMMONLY_AT_TIME);
                if (imsg == null) {
                    isPass = false;
                    log.fatal(" function[refreshDoctorByPinPUkSimInfo]  failure:  AT delay " + reqStrs + " Object return is null");
                    map.put("simManCount", unKnown);
                } else {
                    receiveContext = imsg.getContent();
                    if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                        isPass = false;
                        log.fatal(" function[refreshDoctorByPinPUkSimInfo]  failure:  AT ERROR " + reqStrs);
                        map.put("simManCount", unKnown);
                    }
                }
                if (isPass) {
                    reqStr = "AT+CPBS?\r";
                    reqStrs = "AT+CPBS?";
                    m.setContent(reqStr);
                    imsg = server.send(m, ConfigInterface.COMMONLY_AT_TIME);
                    if (imsg == null) {
                        log.fatal(" function[refreshDoctorByPinPUkSimInfo]  failure:  AT delay " + reqStrs + " Object return is null");
                        map.put("simManCount", unKnown);
                    } else {
                        receiveContext = TextUtil.getBetweenString(imsg.getContent(), "+CPBS:");
                        Tools.logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CPBS?===============" + receiveContext);
                        ucs2String = TextUtil.replaceStr(receiveContext, new String[]{"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"}, new String[]{"", "", "", "", ""});
                        String[] customPatternterm = {
                                "+CME ERROR: SIM busy",
                                "+CMS ERROR: 500",
                                "+CME ERROR: 12",
                                "SIM PUK required"
                        };
                        if (TextUtil.checkContainStr(ucs2String, customPatternterm)) {
                            PublicConfig.doctureRefresh = "true";
                        }
                        /* custom pattern initial */
                        String customPatternStr = "sim pin required,sim pin required,AT+CPBS?: sim puk required,AT+CPBS?: sim puk required,AT+CPBS?:COMMAND NOT SUPPORT,AT+CPBS?:at return error,AT+CPBS?:SIM failure,AT+CPBS?:SIM failure";

                        /* custom pattern initial end */
                        HashMap listMap = new HashMap();
                        listMap = getFilterStr(customPatternStr.split(","), ucs2String, ERROR, lb);
                        if (listMap.isEmpty()) {
                            str = TextUtil.split(ucs2String, ",");
                            map.put("simManCount", str[1] + "/" + str[2]);
                            PublicConfig.userAccessSize = Tools.checkNull(str[1]);
                            PublicConfig.accessMaxSize = Tools.checkNull(str[2]);
                        } else {
                            map.put("simManCount", listMap.get("receiveContext"));
                        }
                    }
                }
            }
      
            if(PublicConfig.showMSISDN.equals("1")){
                map.put("msisdn", Tools.checkNull(getMSISDN(server)));
            }
        
           
        } catch (Exception e) {
            log.info("refreshDoctorByAddDeleteTelHome error: " + e.toString());
        }

        return map;
    }


    


	/**
	 * 刷新SIM卡短信存储容量信息
	 */
	public HashMap refreshDoctorByAddDeleteSimInfo(
			HashMap diagnosisInfoManageMap) throws Exception {
		// Reads SIM SMS storage with AT+CPMS="SM" and returns simInfoCount "used/total", also
		// storing smsNumber, shortMessageCount and shortMessageMaxCount, the counts
		// isSimSmsStorageFull compares. With no server both counts get the unknown text and null
		// is returned; without the SMS/phonebook module an empty map is returned.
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
			if (!PublicConfig.haveSmsOrPBModule) {
				return sendMap;
			}
			sendAT = "AT+CPMS=\"SM\"\r";
			displayAT = sendAT.replace("\r", "");
			om.setContent(sendAT);
			IncomingMessage resultSim = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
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
			HashMap filterMap = getFilterStr(strFilter, receiveContext, contents, lb);
			if(filterMap.isEmpty()) {
				// The stripped reply "3,50,..." gives "3/50", and 3 and 50 become the stored count
				// and maximum.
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
		// Asks AT+CPBR=? on WCDMA products or AT^CPBR=? on others and stores fields 1 and 2 of the
		// comma split as the maximum number length and the maximum name length; field 0, the index
		// range, is skipped.
		String at;
		String displayAT;
		IncomingMessage result=null;
		try {
			CommServer server=null;
			
			server = MutiDeviceService.getCurrentServer();
			
			if (DeviceService.getInstance().getProductNetType().equals("WCDMA")) {
				at = "AT+CPBR=?" + "\r";
				displayAT = "AT+CPBR=?";
			} else {
				at = "AT^CPBR=?" + "\r";
				displayAT = "AT^CPBR=?";
			}
			
			OutgoingMessage om = new OutgoingMessage();
			om.setContent(at);
			result = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
			if (null == result) {
				log.fatal("query sim telephone length  failure: " + displayAT
						+ " Object return is null");
				return;
			}
			String detailes = result.getContent();
			detailes = TextUtil.replaceStr(detailes, "\n", "");
			detailes = TextUtil.replaceStr(detailes, "\r", "");
			// An ERROR reply leaves the stored lengths unchanged.
			if(null!=detailes&&TextUtil.checkContainStr(detailes, "ERROR"))
			{
				log.info("querySimTelLengthByAT"+" failure: "+detailes.toString());
				Tools.logToControl("err","querySimTelLengthByAT"+" failure: "+detailes.toString());
				return ;
			}
			else
			{			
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
		// Selects the SIM phonebook, reads AT+CPBS? and stores the used and maximum sizes.
		// AppFrame's phonebook-full indicator is shown when used is non-zero and at least the
		// maximum: 250 of 250 shows it, 0 of 0 does not. A reply matching any entry of contents
		// leaves sizes and indicator unchanged.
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

			sendAT = "AT+CPBS=\"SM\""+"\r";
			displayAT = "AT+CPBS=\"SM\"";
			om.setContent(sendAT);
			result = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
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
			result = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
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
					detailesOne = TextUtil.split(receiveContext, ",");
					PublicConfig.userAccessSize=Tools.checkNull(detailesOne[1]);
					PublicConfig.accessMaxSize=Tools.checkNull(detailesOne[2]);
					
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
		// synchronized on this instance, so two refreshes through this object do not interleave
		// their commands. Runs only when simLockState equals notSimLock, then writes simInfoCount,
		// IMSI, SN, simManCount and msisdn into AppFrame.diagnosisInfoManageMap and runs
		// checkfreshDevice, once more if simLockState then equals requestSimLock.
		lb = CustomizeInit.getLanguageBean();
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
			// A null server is only logged; the first send then throws and the outer catch logs
			// it, ending the refresh.
			if (server == null) {
				log.info("*********************************checkRefreshSimAndDeviceInfo************server==null***************************************");
			} 
		} catch (Exception e) {
			return ;
		}

		try {
			if(!PublicConfig.notSimLock.equals(PublicConfig.simLockState)){
				return ;
			}
			
			if (PublicConfig.haveSmsOrPBModule) {
				sendAT = "AT+CPMS=\"SM\"\r";
				displayAT = "AT+CPMS=\"SM\"";
				om.setContent(sendAT);
				IncomingMessage resultSim = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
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
						// Non-numeric counts store the unknown text and clear smsNumber instead of
						// writing a partial value.
						if (!Tools.isDigit(parm[0])
								|| !Tools.isDigit(parm[1])) {
							sendMap.put("simInfoCount", unKnow);
							PublicConfig.smsNumber = "";
						} else {
							sendMap.put("simInfoCount", parm[0] + "/" + parm[1]);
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
				AppFrame.diagnosisInfoManageMap.put("simInfoCount", Tools
						.checkNull(sendMap.get("simInfoCount")));
		      }	
			
		    
			sendAT = "AT+CIMI" + "\r";
			displayAT = "AT+CIMI";
			om.setContent(sendAT);
			IncomingMessage resultIMSI = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
			if (null == resultIMSI) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure: " + " AT delay "
						+ displayAT + " Object return is null");
				sendMap.put("IMSI", unKnow);
			}else {
				String receive = resultIMSI.getContent();
				// The markers must sit after position 0. An ERROR reply becomes the unknown text;
				// a reply with OK is cut before OK and stripped; a reply with neither leaves IMSI
				// out of sendMap.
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
			IncomingMessage resultSN = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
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
			IncomingMessage result = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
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
				result = server.send(om, ConfigInterface.COMMONLY_AT_TIME);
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
							// The phonebook maximum sets IS_SHOW_SIM_CDMA after the SMS block
							// above has set it, so when both blocks run, the phonebook result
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
			
			if(PublicConfig.showMSISDN.equals("1")){
				msisdn = getMSISDN(server);
				AppFrame.diagnosisInfoManageMap.put("msisdn", Tools.checkNull(msisdn));
			}
			
			// checkfreshDevice sends its own commands on the same server and writes its results
			// straight into AppFrame.diagnosisInfoManageMap.
			checkfreshDevice(server);
			
			if(PublicConfig.requestSimLock.equals(PublicConfig.simLockState)){
				checkfreshDevice(server);
			}
			
		} catch (Exception e) {
			log.info("checkRefreshSimInfo error: " + e.toString());
		}
	}

	
	 
	
	
	
	//通过发送AT指令刷新设备的诊断信息
	private void checkfreshDevice(CommServer as) {
		// Queries firmware, hardware, model, IMEI and IMSI, writing each into
		// AppFrame.diagnosisInfoManageMap right after its query, adds the port from
		// DiagnosisService, and on CDMA products also reads device SMS and phonebook counts,
		// voltage, PRL, ESN and MEID. All steps share one try, so an exception stops the remaining
		// queries and is only printed.
		String diagnosisOkRegex = "";
		String diagnosisErrorRegex = "";
		CustomizeInit ci = CustomizeInit.getCustomizeInit();
		lb = ci.getLanguageBean();
		String[] diagnosisOkRegexStr = null;
		String[] diagnosisErrorRegexStr = null;
		OutgoingMessage op = new OutgoingMessage();
		IncomingMessage ib = null;
		IncomingMessage ibt = null;
		String context = null;
		String unknownInfo=lb.getUnknown();
		
		HashMap resultMap = new HashMap();
		HashMap<String, String> errorMap = new HashMap<String, String>();
		HashMap<String, String> correctMap = null;
		String[] returnErrorMsg = {"+CME ERROR: 11","sim pin required","puk","+CME ERROR: 12","COMMAND NOT SUPPORT","error","SIM failure","+cme error: 13"};
		String[] sReturnCorrect = null;
		String returnInfoStr = null;
		String MEID="";
		try {
			// 获取固件版本(FirmwareVer)
	    		String versionAT = "AT+CGMR\r";
			String  atCommandDebug="AT+CGMR";
			op.setContent(versionAT);
			ib = as.send(op, ConfigInterface.COMMONLY_AT_TIME);
			if (ib == null) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + atCommandDebug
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
							resultMap.put("firmwareVer", returnInfoStr.toUpperCase());
						} else {
							resultMap.put("firmwareVer", unknownInfo);
						}
					} else {
						resultMap.put("firmwareVer", correctMap
								.get("receiveContext"));
						// returnInfoStr is set to the unknown text so the firmware entry written
						// below shows that instead of the error reply; after a null reply it is
						// still null when passed to changeNullToUnknown.
						returnInfoStr=unknownInfo;
					}
				}
				AppFrame.diagnosisInfoManageMap.put("firmwareVer", Tools.changeNullToUnknown(returnInfoStr));// 固件版本FirmwareVer：
				
				// 获取硬件版本(HardVersion)
				String versionAT2 = "AT^HWVER\r";
						diagnosisOkRegex = "";
						diagnosisErrorRegex = "";
						diagnosisOkRegexStr = null;
						diagnosisErrorRegexStr = null;
						atCommandDebug = "AT^HWVER";
						op.setContent(versionAT2);
						ibt = as.send(op, ConfigInterface.COMMONLY_AT_TIME);
						if (ibt == null) {
							log
									.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
											+ atCommandDebug + " Object return is null");
							resultMap.put("hardwareVer", unknownInfo);
						} else {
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
					atCommandDebug = "AT+CGMM";
					log.error("8888888888888888888888888888888888888888");
					op.setContent(typeAT);
					 ib = as.send(op, ConfigInterface.COMMONLY_AT_TIME);
					if (ib == null) {
						log
								.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
										+ atCommandDebug + " Object return is null");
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
					atCommandDebug = "AT+CGSN";
					op.setContent(iMEI);
					ib = as.send(op, ConfigInterface.COMMONLY_AT_TIME);
					if (ib == null) {
						log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
										+ atCommandDebug + " Object return is null");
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
					atCommandDebug = "AT+CIMI";
					op.setContent(iMSI);
					ib = as.send(op, ConfigInterface.COMMONLY_AT_TIME);
					if (ib == null) {
						log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
										+ atCommandDebug + " Object return is null");
						resultMap.put("IMSI", unknownInfo);
					} else {
						returnInfoStr = ib.getContent();
						// An ERROR reply stores the unknown text as IMSI and in
						// ConfigInterface.imsiString; a reply with OK is cut, stripped and stored
						// in both places.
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
					
			// CDMA-only part, where the device stores are selected with "ME".
			if("CDMA".equals(this.dev.getProductNetType())){
				/*
				 * 获得设备短信的总条数&最大量
				 */
				diagnosisOkRegex = "";
				diagnosisErrorRegex = "";
				diagnosisOkRegexStr = null;
				diagnosisErrorRegexStr = null;
				String sMSbyCDMA = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";
				atCommandDebug = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
				op.setContent(sMSbyCDMA);
				ib = as.send(op, ConfigInterface.COMMONLY_AT_TIME);
				if (ib == null) {
					resultMap.put("deviceSmsCount", unknownInfo);
					log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: AT delay " + atCommandDebug + " Object return is null");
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
						String[] str=TextUtil.split(returnInfoStr, ",");
						// The stripped reply "3,100,3,100,3,100" gives deviceSmsCount "3/100" and
						// deviceNumber "3".
						resultMap.put("deviceSmsCount", str[0]+"/"+str[1]);
						PublicConfig.deviceNumber=str[0];
					} else {
						// On a filtered reply deviceManCount is set here as well; the phonebook
						// step below overwrites it on every path.
						resultMap.put("deviceSmsCount", correctMap.get("receiveContext"));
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
				String strSMM = "AT+CPBS=\"ME\"\r";
				atCommandDebug = "AT+CPBS=\"ME\"\r";
				op.setContent(strSMM);
				ib = as.send(op, ConfigInterface.COMMONLY_AT_TIME);
				if (ib == null) {
					log.fatal( " function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atCommandDebug + " Object return is null");
					resultMap.put("deviceManCount", unknownInfo);
				} else if(TextUtil.checkContainStr(ib.getContent(),"ERROR")){
					log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR " + atCommandDebug);
					resultMap.put("deviceManCount", unknownInfo);
				}else{
					IncomingMessage inm = null;
					String sMSM = "AT+CPBS?"+"\r";
					atCommandDebug="AT+CPBS?";
					op.setContent(sMSM);
					inm = as.send(op, ConfigInterface.COMMONLY_AT_TIME);
					if (inm == null) {
						log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atCommandDebug + " Object return is null");
						resultMap.put("deviceManCount", unknownInfo);
					} else {
						returnInfoStr = inm.getContent();
						returnInfoStr = TextUtil.replaceStr(returnInfoStr, new String[] { "\n", "\r", "AT+CPBS?", "+CPBS:", "OK" },new String[] { "", "", "", "", "" });
						if(TextUtil.checkContainStr(returnInfoStr, new String[]{"+CME ERROR: SIM busy","+CMS ERROR: 500","+CME ERROR: 12","SIM PUK required"})){
							PublicConfig.doctureRefresh="true";
						}
						sReturnCorrect = new String[]{"sim pin required","sim pin required", "AT+CPBS?: sim puk required", "AT+CPBS?: sim puk required","AT+CPBS?:COMMAND NOT SUPPORT","AT+CPBS?:at return error","AT+CPBS?:SIM failure","AT+CPBS?:SIM failure"};
						correctMap = getFilterStr(sReturnCorrect, returnInfoStr, returnErrorMsg, lb);
						if (correctMap.isEmpty()) {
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
				atCommandDebug = "AT^VOLT";
				op.setContent(Volt);
				ib = as.send(op, ConfigInterface.COMMONLY_AT_TIME);
				if (ib == null) {
					log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atCommandDebug + " Object return is null");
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
				atCommandDebug = "AT^PRLVER";
				op.setContent(PRLVER);
				ib = as.send(op, ConfigInterface.COMMONLY_AT_TIME);
				if (ib == null) {
					log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atCommandDebug + " Object return is null");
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
				atCommandDebug = "AT+GSN";
				String ATGSN = "AT+GSN\r";
				op.setContent(ATGSN);
				ib = as.send(op, ConfigInterface.COMMONLY_AT_TIME);
				if (ib == null) {
					log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atCommandDebug + " Object return is null");
					resultMap.put("ESN", unknownInfo);
				} else {
					returnInfoStr = ib.getContent();
					returnInfoStr = TextUtil.replaceStr(returnInfoStr, new String[] { "\n", "\r", "AT+GSN", "+GSN:", "OK", "\"" },new String[] { "", "", "", "", "", ""});
					sReturnCorrect = new String[] {"sim pin required","sim pin required","AT+GSN: sim puk required","AT+GSN: sim puk required","AT+GSN:COMMAND NOT SUPPORT","AT+GSN:at return error","AT+GSN:SIM failure","AT+GSN:SIM failure" };
					correctMap = getFilterStr(sReturnCorrect, returnInfoStr, returnErrorMsg, lb);
					if (correctMap.isEmpty()) {
						resultMap.put("ESN", returnInfoStr);
						// An ESN starting with "80" sets showMEDI and queries the MEID; otherwise
						// MEDI is absent from resultMap and the diagnosis map gets checkNull of
						// null.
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
			e.printStackTrace();
		}
		
	}
	
	public void refreshDeviceinfo(){
		// Runs checkfreshDevice only when a server is present; an exception is written to the
		// control log with the server value.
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
	
	
	public String checkReturnNullPinState(CommServer server){
		// Used after AT+CPIN="pin" got no reply: asks AT+CPIN? with a wait of 60. When the SIM
		// still asks for the PIN, the count after "SIMPIN," is compared with
		// PublicConfig.initpintimes: for "+CPIN: SIM PIN,2" and initpintimes "3" the counts differ
		// and pinInputError is returned; equal counts give failure. Every other reply, and no
		// reply, gives failure.
		IncomingMessage revMsg=null;
		OutgoingMessage send=new OutgoingMessage();
		log.info("***********************************************checkReturnNullPinState***************************************************************************");
		String receiveContext=null;
		String command="AT+CPIN?"+"\r";
		String logCommand="AT+CPIN?";
		send.setContent(command);
		revMsg=server.send(send, 60);
		if(revMsg!=null){
			receiveContext=revMsg.getContent();
			String checking = TextUtil.replaceStr(receiveContext, " ", "");
			if(TextUtil.checkContainStr(receiveContext, "CPIN: SIM PIN")||TextUtil.checkContainStr(checking, "CPIN:SIMPIN")){
				
				String []charArr = {"\n","\r","CPIN:","SIMPIN","OK","\""};
				String []charArrto = {"","","","","",""};
				
				String times="";
				String cpinCounts=TextUtil.rRight(checking, "SIMPIN,");
				times=cpinCounts.split(",")[0];
				
				if (!Tools.checkNull(PublicConfig.initpintimes).equals(times)) {
					log.warn("============effciey   sucess=============");
					return PublicConfig.pinInputError;
				} else {
					try {
						return PublicConfig.failure;
					} catch (Exception e) {
					    log.info("***************************checkReturnNullPinState error*******bolSend="+PublicConfig.failure+"**************=: "+e.toString());
						if (TextUtil.checkContainStr(receiveContext, "CPIN: READY")||TextUtil.checkContainStr(checking, "CPIN:READY")) {
							log.warn("============effciey   sucess=============");
							return PublicConfig.pinEfficacySuccess; 
						}else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")||TextUtil.checkContainStr(receiveContext, "^CPIN: SIM PUK")
								||TextUtil.checkContainStr(checking, "+CMEERROR:12")||TextUtil.checkContainStr(checking, "CPIN:SIMPUK")){
							log.warn("+CME ERROR: SIM PUK required");
							try {
								return PublicConfig.pinInputError;
							} catch (Exception e1) {
								return PublicConfig.failure;
							}
						}else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
								||TextUtil.checkContainStr(checking, "+CMEERROR:13")||TextUtil.checkContainStr(checking, "+CMEERROR:SIMfailure")){
							log.warn("+CME ERROR: SIM failure");
							try {
								return PublicConfig.failure;
							} catch (Exception e1) {
								return PublicConfig.failure;
							}
						}else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
								||TextUtil.checkContainStr(checking, "+CMEERROR:14")||TextUtil.checkContainStr(checking, "+CMEERROR:SIMbusy")){
							log.warn("+CME ERROR: SIM busy");
							try {
								return PublicConfig.failure;
							} catch (Exception e1) {
								return PublicConfig.failure;
							}
						}else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
								||TextUtil.checkContainStr(checking, "+CMEERROR:15")||TextUtil.checkContainStr(checking, "+CMEERROR:SIMwrong")){
							log.warn("+CME ERROR: SIM wrong");
							try {
								return PublicConfig.failure;
							} catch (Exception e1) {
								return PublicConfig.failure;
							}
						}else {
							log.info("***************************checkReturnNullPinState not match*******bolSend="+PublicConfig.failure+"**************");
							return PublicConfig.failure;
						}
					}	
				}
			}else{
				log.fatal(" function["+"checkReturnNullPinState" + "]  "+logCommand+" Object return fal:"+receiveContext);
				return PublicConfig.failure;
			}
		}else{
			log.fatal(" function["+"checkReturnNullPinState" + "]  "+"failure"+": " + "AT delay "+logCommand+" Object return is null");
		}
		return PublicConfig.failure;
	}
	
	/**
     * Queries the SIM state with AT+CPIN? and checks the remaining PUK attempts.
     * @param server the connection to the modem
     * @return String
     */
    public String checkReturnNullPukState(CommServer server){
    	// Used after AT+CPIN="puk","pin" got no reply. A "^CPIN: READY" answer returns
    	// pukEfficacySuccess. Otherwise the count after "^CPIN:SIMPUK," is compared with
    	// PublicConfig.initpuktimes: a different count returns pukInputError and an equal one
    	// failure. With no such count times stays "", which differs from any non-empty
    	// initpuktimes.
    	IncomingMessage revMsg=null;
    	OutgoingMessage send=new OutgoingMessage();
    	log.info("***********************************************checkReturnNullPukState***************************************************************************");
    	String receiveContext=null;
		String command="AT+CPIN?"+"\r";
		String logCommand="AT+CPIN?";
		send.setContent(command);
		revMsg=server.send(send, 60);
		if(revMsg!=null){
			receiveContext=revMsg.getContent();
			String checking = TextUtil.replaceStr(receiveContext, " ", "");
			if(TextUtil.checkContainStr(receiveContext, "^CPIN: READY")||TextUtil.checkContainStr(checking,"^CPIN:READY")){
				log.warn("============effciey   sucess=============");
				return PublicConfig.pukEfficacySuccess; 
			}else if (!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")&&!TextUtil.checkContainStr(receiveContext, "^CPIN: SIM PUK")
					&&!TextUtil.checkContainStr(checking, "+CMEERROR:12")&&!TextUtil.checkContainStr(checking, "^CPIN:SIMPUK")){
				log.warn("+CME ERROR: SIM PUK required");
			}
			
			String []charArr = {"\n","\r","^CPIN:","SIMPUK","OK","\""};
			String []charArrto = {"","","","","",""};
			
			String times="";
			String cpinCounts=TextUtil.getBetweenString1(checking, "^CPIN:SIMPUK,");
			cpinCounts = TextUtil.replaceStr(cpinCounts,charArr,charArrto);
			if(!Tools.isEmpty(cpinCounts))
				times = cpinCounts.split(",")[0];
			
			if (!Tools.checkNull(PublicConfig.initpuktimes).equals(times)) {
				return PublicConfig.pukInputError;
			} else {
				try {
					return PublicConfig.failure;
				} catch (Exception e) {
				    log.info("***************************checkReturnNullPukState error***********bolSend="+PublicConfig.failure+"**********=: "+e.toString());
				    if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
							||TextUtil.checkContainStr(cpinCounts, "+CMEERROR:13")||TextUtil.checkContainStr(cpinCounts, "+CMEERROR:SIMfailure")){
						log.warn("+CME ERROR: SIM failure");
						try {
							return PublicConfig.failure;
						} catch (Exception e1) {
							return PublicConfig.failure;
						}
					}else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
							||TextUtil.checkContainStr(cpinCounts, "+CMEERROR:14")||TextUtil.checkContainStr(cpinCounts, "+CMEERROR:SIMbusy")){
						log.warn("+CME ERROR: SIM busy");
						try {
							return PublicConfig.failure;
						} catch (Exception e1) {
							return PublicConfig.failure;
						}
					}else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
							||TextUtil.checkContainStr(cpinCounts, "+CMEERROR:15")||TextUtil.checkContainStr(cpinCounts, "+CMEERROR:SIMwrong")){
						log.warn("+CME ERROR: SIM wrong");
						try {
							return PublicConfig.failure;
						} catch (Exception e1) {
							return PublicConfig.failure;
						}
					}else{
						log.info("***************************checkReturnNullPukState not match*******bolSend="+PublicConfig.failure+"**************");
						return PublicConfig.failure;
					}
				}
			}
		}else{
			log.fatal(" function["+"checkReturnNullPukState" + "]  "+"failure"+": " + "AT delay "+logCommand+" Object return is null");
		}
		return PublicConfig.failure;
    }
	
    public String readReportSimInfo(int index){
		// Reads message index with AT^HCMGR=<index>,1 on CDMA products or AT+CMGR=<index> on
		// others and returns the trimmed text between the header and OK. Returns "" when the reply
		// is just "ok" in any case, when the text contains ERROR or when anything throws, a reply
		// without OK included.
		try {
			log.info("start the method readReportSimInfo from NetCommService");
			String type = "";
			String receiveContext = "";
			String sim_key = "";
			CommServer server = MutiDeviceService.getCurrentServer();
			if(server == null){
				log.info("*********************************readReportSimInfo************server==null***************************************");
				return "";
			}
			String cmd = "";
			String cmdto = "";
			if (Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "SimSmsFullRead").equals("true")) {
                if(isSimSmsStorageFull()){
                    cmd = "AT+CPMS=\"ME\",\"ME\",\"ME\""+"\r";
                }else{
                    cmd = "AT+CPMS=\"SM\",\"ME\",\"SM\""+"\r";
                }
            } else {
                cmd = "AT+CPMS=\"SM\",\"SM\",\"SM\""+"\r";
            }
			String value;
			if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){//cdma netType
        		cmdto = "AT^HCMGR="+index+",1"+"\r";
        		OutgoingMessage send = new OutgoingMessage();
    			send.setContent(cmdto);
    			receiveContext= server.send(send, ConfigInterface.COMMONLY_AT_TIME).getContent();
    			log.info("**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
    			Tools.logToControl("err","**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
    			if(receiveContext.equalsIgnoreCase("ok")){
    				return "";
    			}
    			String strtem = receiveContext.substring(receiveContext.indexOf("^HCMGR:")+7);
    			value = strtem.substring(0,strtem.indexOf("OK")).trim();
        	}else {//gsm netType
        		cmdto = "AT+CMGR="+index+""+"\r";
        		OutgoingMessage send = new OutgoingMessage();
    			send.setContent(cmdto);
    			receiveContext= server.send(send, ConfigInterface.COMMONLY_AT_TIME).getContent();
    			log.info("**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
    			Tools.logToControl("err","**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);  			
    			if(receiveContext.equalsIgnoreCase("ok")){
    				return "";
    			}
    			String strtem = receiveContext.substring(receiveContext.indexOf("+CMGR:")+6);
    			value = strtem.substring(0,strtem.indexOf("OK")).trim();
        	}
			if (null==value||value.indexOf("ERROR") > -1 || value == "") {
				log.info("end the method readReportSimInfo from NetCommService and the receiveContext is null or err or blank");
				return "";
			}
			log.info("end the method readReportSimInfo from NetCommService");
			return value;
        } catch (Exception e) {
        	log.info("readReportSimInfo=[AT]-index="+index+" -error:"+e.toString());
        }
        return "";
	}


	public String readDeviceInfo(int index){
		// Same read and result rules as readReportSimInfo; its log lines carry readReportSimInfo's
		// name.
		try {
			log.info("start the method readReportSimInfo from NetCommService");
			String type = "";
			String receiveContext = "";
			String sim_key = "";
			CommServer server = MutiDeviceService.getCurrentServer();
			if(server == null){
				log.info("*********************************readReportSimInfo************server==null***************************************");
				return "";
			}
			String cmd = "";
			String 	cmd2 = "AT+CPMS=\"ME\",\"ME\",\"ME\""+"\r";
			String cmdto = "";
			String value;
			if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){//cdma netType

				cmdto = "AT^HCMGR="+index+",1"+"\r";
				OutgoingMessage send = new OutgoingMessage();
				send.setContent(cmdto);
				receiveContext= server.send(send, ConfigInterface.COMMONLY_AT_TIME).getContent();
				log.info("**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
				Tools.logToControl("err","**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
				if(receiveContext.equalsIgnoreCase("ok")){
					return "";
				}
				String strtem = receiveContext.substring(receiveContext.indexOf("^HCMGR:")+7);
				value = strtem.substring(0,strtem.indexOf("OK")).trim();
			}else {//gsm netType
				cmdto = "AT+CMGR="+index+""+"\r";
				OutgoingMessage send = new OutgoingMessage();
				send.setContent(cmdto);
				receiveContext= server.send(send, ConfigInterface.COMMONLY_AT_TIME).getContent();
				log.info("**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
				Tools.logToControl("err","**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
				if(receiveContext.equalsIgnoreCase("ok")){
					return "";
				}
				String strtem = receiveContext.substring(receiveContext.indexOf("+CMGR:")+6);
				value = strtem.substring(0,strtem.indexOf("OK")).trim();
			}
			if (null==value||value.indexOf("ERROR") > -1 || value == "") {
				log.info("end the method readReportSimInfo from NetCommService and the receiveContext is null or err or blank");
				return "";
			}
			log.info("end the method readReportSimInfo from NetCommService");
			return value;
		} catch (Exception e) {
			log.info("readReportSimInfo=[AT]-index="+index+" -error:"+e.toString());
		}
		return "";
	}

	// Counts that are not numbers, such as the unknown text, count as not full.
	private static boolean isSimSmsStorageFull() {
		// Compares shortMessageCount with shortMessageMaxCount, both filled by
		// refreshDoctorByAddDeleteSimInfo: 50 and 50 give true, 49 and 50 false.
		try {
			return Integer.parseInt(PublicConfig.shortMessageCount) >= Integer.parseInt(PublicConfig.shortMessageMaxCount);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Reads the subscriber number with AT+CNUM.
	 * @return the first non-empty number, "" if all listed numbers are empty, null if none is listed,
	 *         or the unknown text of the language bean on failure
	 */
	public String getMSISDN(CommServer server){
		// The server argument is replaced by the current server before use. The reply loses CR,
		// LF, spaces and quotes and is split on "CNUM:"; each entry after the first piece yields
		// its second comma field, so "+CNUM:,12345,129" gives "12345". An ERROR reply, like an
		// exception, ends with the unknown text.
		lb = CustomizeInit.getLanguageBean();
		IncomingMessage revMsg = null;
		OutgoingMessage send = new OutgoingMessage();
		String receiveContext = null;
		String command = "";
		String logCommand = "";
		String[] arrstr=null;

		try {
			server = MutiDeviceService.getCurrentServer();
			if(server == null){
				log.info("*********************************getMSISDN************server==null***************************************");
				return lb.getUnknown();
			}
			command = "AT+CNUM"+"\r";
			logCommand = "AT+CNUM";
			send.setContent(command);
			revMsg=server.send(send, ConfigInterface.COMMONLY_AT_TIME);
			if(revMsg==null){
				log.fatal(" function["+ "getMSISDN" + "]  "+"failure"+": " + "AT delay "+logCommand+" Object return is null");
				return lb.getUnknown();
			}
			receiveContext = revMsg.getContent();
			log.info("==function["+ "getMSISDN" + "]--receiveContext="+receiveContext);
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			receiveContext = TextUtil.replaceStr(TextUtil.replaceStr(receiveContext, " ", ""), "\"", "");
			if(TextUtil.checkContainStr(receiveContext, "ERROR")){
				log.info("failure: " + receiveContext);
			}else{
				arrstr=receiveContext.split("CNUM:");
				ArrayList list=null;
				if(arrstr != null && arrstr.length > 0){
					list = new ArrayList();
					for(int i = 1; i < arrstr.length; i++){
						Tools.logToControl("err","arrstr[i]================================="+arrstr[i]);
						Tools.logToControl("err","arrstr[i].split()[1]================================"+arrstr[i].split(",")[1]);
						list.add(Tools.checkNull(arrstr[i].split(",")[1]));
					}
				}
				Tools.logToControl("err","list================================"+list);
				if(list!=null&&list.size()>0){
					String telhome="";
					for(int i=0;i < list.size();i++){
						telhome=Tools.checkNull(list.get(i));
						Tools.logToControl("err","telhome================================="+telhome);
						if(!Tools.isEmpty(telhome)){
							return telhome;
						}
					}
					return "";
				}else{
					return null;
				}
			}
		} catch (Exception e) {
		    log.info("***************************getMSISDN error***********=");
		}
		return lb.getUnknown();
	}
	
	public static void checkBandIsLink(){
		// Reads AT+CGACT? and sets PublicConfig.isDSFLOWRPT: "0" for an ERROR reply or when the
		// first three characters after "+CGACT:" are "1,0", "1" when they are "1,1"; any other
		// value leaves it unchanged. Exceptions, a null server or reply among them, are only
		// logged.
		IncomingMessage revMsg=null;
		OutgoingMessage send=new OutgoingMessage();
		String receiveContext="";
		String command="";
		String logCommand="";
		command="AT+CGACT?"+"\r";
		logCommand="AT+CGACT?";
		CommServer server = null;
		try {
			server = MutiDeviceService.getCurrentServer();
			if(server == null){
				log.info("*********************************checkBandIsLink************server==null***************************************");
			}
			send.setContent(command);
			revMsg=server.send(send, ConfigInterface.COMMONLY_AT_TIME);
			if(revMsg==null){
				log.fatal(" function["+ "checkBandIsLink" + "]  "+"failure"+": " + "AT delay "+logCommand+" Object return is null");
			}
			receiveContext = revMsg.getContent();
			log.info("==function["+ "checkBandIsLink" + "]--receiveContext="+receiveContext);
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "ok", "");
			if(TextUtil.checkContainStr(receiveContext, "ERROR")){
				PublicConfig.isDSFLOWRPT = "0";
				log.info("failure: " + receiveContext);
			}else{
				String value = TextUtil.rRight(receiveContext, "+CGACT:");
				// Only the first three characters are kept, because the upper-case OK survives the
				// lower-case "ok" removal: "+CGACT: 1,1\r\nOK" becomes "1,1OK", cut to "1,1".
				value=value.substring(0,3);
				if(value.equalsIgnoreCase("1,0")){   //context 1 deactivated
					PublicConfig.isDSFLOWRPT = "0";
				}
				if(value.equalsIgnoreCase("1,1")){  //context 1 activated
					PublicConfig.isDSFLOWRPT = "1";
				}
			}
		} catch (Exception e) {
			log.info("srvDisablePin error: " + e.toString());
		}
	}

	/**
	 * Detaches from GPRS with AT+CGATT=0.
	 * @return the modem's response, or "" on failure
	 */
	public String sendGPRSActivation(){
		OutgoingMessage send=new OutgoingMessage();
		String receiveContext = "";
		String command = "";
		CommServer server = null;

		try {
			log.info("start the method sendGPRSActivation from NetCommService");
			server = MutiDeviceService.getCurrentServer();
			if(server == null){
				log.error("*********************************sendGPRSActivation************server==null***************************************");
			}
			// The command ends with CR, then the character with code 0x1A and a 'z'. A null server
			// or null reply throws inside the try, and the method returns "".
			command="AT+CGATT=0"+"\r"+(char)Integer.parseInt("1a",16)+"z";
			send.setContent(command);
			receiveContext = server.send(send, ConfigInterface.COMMONLY_AT_TIME).getContent();
		} catch (Exception e) {
			log.error(e.toString());
		}
		log.info("end the method sendGPRSActivation from NetCommService");
		return receiveContext;
	}
	

}
