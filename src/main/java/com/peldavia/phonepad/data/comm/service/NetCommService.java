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

public class NetCommService extends AbstractNetCommService {
	private static LogATConfig log= Log.getATLog(NetCommService.class);
private SMSHelper smsXml;
public static String networkMode="";
public static int networkCDMA=2;
private static NetCommService netCommService;
DeviceService dev;
public static HashMap map=null;
LanguageBean lb=null;
public native void connectNet(APNEvent evt);
public native void disConnectNet(APNEvent evt);

/**
* 单件模式
*/
public static NetCommService getInstance() {
	// The constructor also replaces the static map, so it should run only through this method.
	if (netCommService == null) {
		netCommService = new NetCommService();
	}
	return netCommService;
}
private NetCommService() {
    smsXml = new SMSHelper();    
    dev = DeviceService.getInstance();
    map=new HashMap();
}
// For internet connect
public String connect(APNEvent evt){
	String outString = "";
	String osString=System.getProperty("os.name");
	// Only Windows and Mac are handled. On any other system nothing is done, and the result is
	// always "".
	if (osString.toLowerCase().indexOf("windows") > -1) {
		try {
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
public void OnReceive(String message,int dialImageStart) {
	
	if (message.indexOf("^RSSILVL") > -1 || message.indexOf("^HRSSILVL") > -1)
	{
		String cdmaLvl = "";
		String evdoLvl = "";
		CDMASelectNetWork setcdma=new CDMASelectNetWork();
		// The mode comes from the last srvCDMAPrefMod call and starts at 2. Values 2, 4 and 8
		// match the AT^PREFMODE modes. Any other value ignores the report.
		switch (networkCDMA) {
			case 2:// cdma
				cdmaLvl = message.substring(
						message.indexOf("^RSSILVL:") + 9, 2).trim();	
				networkMode="CDMA";
				setcdma.initiativeChangeView(cdmaLvl, networkMode);	
				break;
			case 4:// evdo
				evdoLvl = message.substring(
						message.indexOf("^HRSSILVL:") + 10, 2).trim();
				networkMode="EVDO";
				setcdma.initiativeChangeView(cdmaLvl, networkMode);	
				break;
			case 8:// Hybrid
				cdmaLvl = message.substring(
						message.indexOf("^RSSILVL:") + 9, 2).trim();
				int  evdoMode=Integer.parseInt(message.substring(message.indexOf("^HRSSILVL:") + 10, 2).trim() );
				// In hybrid mode an HDR level of 0 is shown as CDMA, and any other level as EVDO.
				if(evdoMode==0){
					networkMode="CDMA";
					setcdma.initiativeChangeView(cdmaLvl, networkMode);	
				}else{
					networkMode="EVDO";
					setcdma.initiativeChangeView(cdmaLvl, networkMode);	
				}				
				break;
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
	OutgoingMessage outMsg = null;
	CommServer server = null; 
	try
	{
		server = MutiDeviceService.getCurrentServer();
		if (server == null)
		{
			NetCommService.log.info("*********************************srvCDMAPrefMod************server==null***************************************");
		}
		
		outMsg = new OutgoingMessage();
		outMsg.setContent("AT ^PREFMODE=" + netType + "\r");
		// networkCDMA is updated before the send, so OnReceive uses the new mode even if the
		// command then fails.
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
		income = server.send(outMsg, 30);
	
		response = income.getContent();
		// The mode is the text between the first ":" and "OK". An ERROR reply or an exception
		// gives "".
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
		income = server.send(outMsg, 30);
		String response = income.getContent();
		if (response.indexOf("ERROR") > -1 || response.indexOf("error") > -1) {
			NetCommService.log.info("send " + (strCommand) + " COMMAND : ["
					+ response + "]");
			return -1;
		} else {
			
			// HDR replies carry a single value up to "OK". CSQ replies carry the level before the
			// first comma, so "+CSQ: 18,99 OK" gives 18.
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
	
	// The parse is outside the try, so a non-numeric level throws to the caller instead of
	// returning -1.
	return  Integer.parseInt(result);
}


/**
 * 设置设备待机模式
 * 
 * return boolean:成功-true，失败-false
 */
public boolean srvSetCDMAPrefMod(int mod)
{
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
		income = server.send(outMsg, 30);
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
			System.err.println("======CDMAONLY!!!======");
		}
		OutgoingMessage out = new OutgoingMessage();
		out.setContent("AT" + " ^PREFMODE" + "?" + "\r");		
		income = server.send(out, 30);	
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
		
	int nTmp = Integer.parseInt(curMod);
	// Modes 2, 4 and 8 are the ones handled. Any other mode returns -1 and leaves networkMode
	// unchanged.
	switch (nTmp)
	{
	case 4://evdo
		status = srvGetCurRSSI("AT^HDRCSQ\r");
		networkMode="EVDO";
		break;

	case 2://cdma
		status = srvGetCurRSSI("AT+CSQ\r");
		networkMode="CDMA";
		break;
	case 8:
		status = srvGetCurRSSI("AT^HDRCSQ\r");
		// In hybrid mode, an HDR level of 0 or a failed read (-1) falls back to the 1x reading,
		// and the mode is reported as CDMA.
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
 * return boolean: 查询结果不为 ERROR 或设置返回 OK 时为 false，否则为 true
 */
public boolean networkTypeRegister(String OperatorsCode,String band){
	CommServer server=null;
	String outString = "";
	IncomingMessage income=null;
	String[] t=null;
	log.info("start the method networkTypeRegister from NetCommService");
	try{
		server = MutiDeviceService.getCurrentServer();
	}catch(Exception ea){}

	if (server == null)
	{
		log.info("*********************************networkTypeRegister************server==null***************************************");
	}
	String liststring="AT^SYSCFG?"+"\r";
	OutgoingMessage outmsg=new OutgoingMessage();
	outmsg.setContent(liststring);
	IncomingMessage outIncome=server.send(outmsg,30);
	String outTemp=outIncome.getContent();
	if(!outTemp.toString().equals("ERROR")){
		log.info("end the method networkTypeRegister from NetCommService");
		return false;
	}
	// The offset of 8 skips "^SYSCFG:". Fields 1, 3 and 4 of the current setting are reused in the
	// new command.
	outTemp=outTemp.substring(8,outTemp.length());
	outTemp=outTemp.substring(0,outTemp.indexOf("OK")).trim();
	t=outTemp.split(",");
	// A leading "0x" is removed so the band is sent as bare hex digits.
	if (band.toLowerCase().indexOf("0x")>-1)
	{
		band=band.substring(band.toLowerCase().indexOf("0x")+2,band.length());
	}
	String a="";
	String b="";
	if (OperatorsCode.toLowerCase().indexOf("0x")>-1)
	{
		a = String.valueOf(TextUtil.stringFormat(OperatorsCode.substring(OperatorsCode.toLowerCase().indexOf("0x")+2, OperatorsCode.length()),16));
		// Operator codes 1 and 2 go into the second field under mode 2. With the current setting
		// "2,2,3FFFFFFF,2,4", band "0x3FFFFFFF" and code "1", the command is
		// AT^SYSCFG=2,1,3FFFFFFF,2,4. Any other code replaces the first field and keeps the
		// current second field.
		if ("1".equals(a) || "2".equals(a)){
			b="AT^SYSCFG=2,"+a+","+band+","+t[3]+","+t[4]+"\r";
		}
		else
			b="AT^SYSCFG="+a+","+t[1]+","+band+","+t[3]+","+t[4]+"\r";
	}
	else
	{

		a = String.valueOf(TextUtil.stringFormat(OperatorsCode,16));
		if ("1".equals(a) || "2".equals(a)){
			b="AT^SYSCFG=2,"+a+","+band+","+t[3]+","+t[4]+"\r";
		}
			
		else
			b="AT^SYSCFG="+a+","+t[1]+","+band+","+t[3]+","+t[4]+"\r";
	}
	OutgoingMessage outMsg=new OutgoingMessage();
	outMsg.setContent(b);
	IncomingMessage income1=server.send(outMsg,30);
	outTemp=income1.getContent().toString().trim();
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
			if(PublicConfig.str_FW_platform.equals("ICERA")){
				response = NetworkThread.getNetworkThread().sendAT("AT%IPSYS?\r");
				//%IPSYS: 4,1
				//OK
				int end_pos = response.indexOf("OK");
				int begin_pos = response.toUpperCase().indexOf("%IPSYS:");
				if ((end_pos > -1) && (begin_pos > -1)) {
					// The offset of 7 skips "%IPSYS:". For "%IPSYS: 4,1\r\nOK", result is "4,1"
					// and the first field "4" is returned. A reply with no comma throws inside the
					// try, so "" is returned.
					result = response.substring(begin_pos+7, end_pos).trim();
					return result.substring(0,result.indexOf(','));
				}else {
					return "";
				}
			}else{
				response = NetworkThread.getNetworkThread().sendAT("AT+MODODR?\r");
				// CR and LF are removed first so the text between "+MODODR:" and "OK" trims down
				// to the bare value.
				response = TextUtil.replaceStr(response,"\n","");
				response = TextUtil.replaceStr(response,"\r","");
				int end_pos = response.toUpperCase().indexOf("OK");
				int begin_pos = response.toUpperCase().indexOf("+MODODR:");
				if ((end_pos > -1) && (begin_pos > -1)) {
					
					// The offset of 8 skips the "+MODODR:" prefix.
					result = response.substring(begin_pos+8, end_pos).trim();
					// Maps the +MODODR value back to the caller's numbering: 1 or 7 gives "1", 3
					// gives "0", 5 gives "3", and any other value, including 2, gives "5".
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
				income = server.send(out, 30);
				int end_pos = income.getContent().indexOf("OK");
				if ((end_pos > -1) ) {
					return true;
				}else {
					return false;
				}
			}else{
				// Maps the caller's mode number to the +MODODR value: 5 is sent as 2, 0 as 3, 3 as
				// 5, and anything else unchanged. getNetworkMode reverses this, so
				// setNetworkMode(0) sends AT+MODODR=3 and a later read of 3 gives back "0".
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
				income = server.send(out, 30);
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
			// The device is never queried here. With no server a canned full reply is returned,
			// and otherwise the same fields are returned without the prefix.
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
		income = server.send(outMsg, 30);
		if(income==null){
			log.error("getCurrentCSQ from NetCommService at delay.");
			return 0;
		}
		String str=income.getContent();
		// For "+CSQ: 21,99\r\nOK" this yields "21". A null reply or a reply without "+CSQ:"
		// returns 0.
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
		log.info(e.toString());
	}
	log.info("end the method getCurrentCSQ from NetCommService,csq="+currentCsq);
	// If an exception left currentCsq empty, this parse throws to the caller.
	return Integer.parseInt(currentCsq);
	}

/**
 * LTE network operators 查询当前的 CSNR
 */
public String getCunrrentCSNR(){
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
		income = server.send(outMsg, 30);

		String str=income.getContent();
		// An ERROR reply or a "not supported" reply gives "". A recognised reply has CR, LF and
		// spaces removed from its value.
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
		// A netNum of 0 only switches to automatic selection, so the list is returned empty. With
		// no server the method returns null instead.
		if(netNum == 0){
			String listString="AT+COPS=0"+"\r";
			OutgoingMessage out=new OutgoingMessage();
			out.setContent(listString);
			income=server.send(out,30);
			String content=income.getContent().toString().trim();
			content=content.toUpperCase();
			if(content.indexOf("OK")>-1){
				listString="AT+COPS?"+"\r";
				OutgoingMessage outmsg=new OutgoingMessage();
				outmsg.setContent(listString);
				IncomingMessage income1=server.send(outmsg,30);
				String str=income1.getContent().toString();
			}
		}else{
			String listString="AT+COPS=?"+"\r";	
			OutgoingMessage outMessage=new OutgoingMessage();                                                                                                                                                                                                                  
			outMessage.setContent(listString);
			// The operator scan gets a 200 timeout instead of the usual 30 because the device must
			// search the air before it answers.
			IncomingMessage income2=server.send(outMessage,200);	
			String strTmp=income2.getContent();
				strTmp=strTmp.substring(strTmp.indexOf("+COPS:")+6,strTmp.length());
				strTmp=strTmp.substring(0,strTmp.indexOf("OK")).trim();
				// Everything from ",," on is dropped, along with the "(2G)" and "(3G)" tags. Only
				// the operator entries are left to split on ")".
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
				// The first token starts with "(" and so has fields 0 to 4. Every later token
				// starts with ",(", so splitting on "," adds an empty field 0 and shifts each
				// field up by one. For example, `,(1,"L","S","46001",0` gives the status at index
				// 1 and the code at index 4.
				while(st.hasMoreElements()){
					if(i==0){
						ss=st.nextElement().toString().split(",");
						ss[one]=ss[one].replace("\"","");
						s2=ss[two].replace("\"","");
						s3=ss[three].replace("\"","");						
						status2.add(ss[0].replace("(",""));
						// The display name is looked up from the numeric operator code, not taken
						// from the long name in the reply.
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
				// The result holds five parallel lists in a fixed order: status, name, short name,
				// code, network type. Index i in each list describes the same operator.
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

}
