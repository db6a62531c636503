/*
 * Queries a modem with AT commands for diagnostic values (device identity, SIM contents,
 * registration, signal and data session) and turns each raw reply into display text, falling back
 * to the language bean's unknown text when a query fails. Most getters send their command through
 * getReceiveAT, strip the echoed command, the response prefix, line breaks and OK, and then run
 * the rest through getFilterStr to catch SIM-lock and error replies. diagnosisPutMap calls many of
 * these getters in turn and fills one shared map. All getters share the instance fields
 * receiveContext, filtermap, arr and server as scratch state, and several write their results into
 * PublicConfig static fields, which checkRoaming then reads.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.spn.SendAtImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazily created singleton that issues the diagnostic AT queries; the getters overwrite the same
 * scratch fields on each call rather than keeping per-call state.
 */
public class DiagnosisService {
	/**
	 * Language bean that supplies the localized unknown, ready, registered and similar texts
	 * returned by the getters.
	 */
	private LanguageBean lb;
	public LogATConfig log;
	private static DiagnosisService diagnosisService = null;
	/**
	 * Result map filled by diagnosisPutMap; the same instance is returned on every call, so
	 * callers all see later overwrites.
	 */
	private Map map;
	/**
	 * Set by getReceiveAT on each call; getContactsInSIM sends through this field directly, so it
	 * needs an earlier getReceiveAT call to have set it.
	 */
	CommServer server = null;
	/**
	 * One outgoing message object reused for every command; only its content is replaced before
	 * each send.
	 */
	OutgoingMessage outMsg = new OutgoingMessage();
	IncomingMessage inMsg =null;
	/**
	 * Last raw or partly cleaned modem reply, reused as scratch text by nearly every getter.
	 */
	private String receiveContext;
	private String ATStr;
	private String ATStr1;
	private HashMap filtermap = new HashMap();
	private String[] arr = null;
	
	/**
	 * Creates the instance on first use and returns that same object afterwards.
	 */
	public static DiagnosisService getInstance(){
		if(diagnosisService==null){
			diagnosisService = new DiagnosisService();
		}
		return diagnosisService;
	}
	
	
	/**
	 * unknownStr is cached here because getContactsInSIM returns it without going through lb;
	 * filterKeywords is already set by its field initializer before this body runs.
	 */
	private DiagnosisService(){
		lb = CustomizeInit.getLanguageBean();
		log = Log.getATLog(DiagnosisService.class);
		map = new HashMap();
		unknownStr = lb.getUnknown();
	}
	
	 public synchronized void updateDiagnosis(Map map, String field){
		  
	}
	 
	 /**
	  * Only whether map is null decides which branch runs; values always go into this.map, which
	  * is returned. With a non-null map every listed getter queries the modem, so
	  * getSignalStrength and getCsNetworkRegistration each run three times, one per array slot.
	  * With a null map every key except API and apn is set to field. Any exception abandons the
	  * partly filled map and returns a new empty HashMap instead.
	  */
	 public synchronized Map diagnosisPutMap(Map map, String field){	
		   try{
			if(map != null){
			
				this.map.put("API", "V100");
				this.map.put("DEVTYPE", getDeviceName());
				this.map.put("port",getPort());
				this.map.put("SN", getSN());
				this.map.put("IMEI", getIMEI());
				this.map.put("hardwareVer", getHardwareVersion());
				this.map.put("firmwareVer", getFirmwareVersion());
				this.map.put("IMSI", getImsiNumber());
				this.map.put("msisdn", getOwnNumber());
				this.map.put("pinCode", getPinCodeStatus());
		        this.map.put("networkName", getNetworkName());
				this.map.put("networkType", getNetworkType());
				// getSignalStrength returns {text after the comma, dBm text, raw RSSI value}, so
				// index 2 goes to singal, 1 to rssi and 0 to rxqual.
				this.map.put("singal", getSignalStrength()[2]);
				this.map.put("rssi", getSignalStrength()[1]);
				this.map.put("rxqual", getSignalStrength()[0]);
				// getCsNetworkRegistration returns {cs status text, LAC, cell id}, which fixes
				// these indexes.
				this.map.put("cellId",getCsNetworkRegistration()[2]);
				this.map.put("lacCode",getCsNetworkRegistration()[1]);
				this.map.put("cs", getCsNetworkRegistration()[0]);
				this.map.put("pSNetworkRegistration", getPsNetworkRegistration());
				this.map.put("psNetworkAttachment", getPsNetworkAttachment());
				this.map.put("ip", getIpAddress());
				this.map.put("dns", getDnsServer());			
				this.map.put("apn", getAPN());
				this.map.put("network selection mode", getNetworkselectionmode());
				
			}else if(map ==null || field != null || !"".equals(field)){
				
				//(API,DEVTYPE,port,SN,IMEI,hardwareVer,firmwareVer,IMSI)
							
				this.map.put("API", "V100");
				this.map.put("DEVTYPE", field);
				this.map.put("port",field);
				this.map.put("SN",field);
				this.map.put("IMEI", field);
				this.map.put("hardwareVer", field);
				this.map.put("firmwareVer", field);
				this.map.put("IMSI", field);
				this.map.put("msisdn", field);
				
				
				//(API,DEVTYPE,port,SN,IMEI,hardwareVer,firmwareVer,IMSI,msisdn,simInfoCount,simManCount,smsc)
								
				this.map.put("simInfoCount",field);
				this.map.put("simManCount", field);
				this.map.put("smsc", field);
	
				//(API,DEVTYPE,port,SN,IMEI,hardwareVer,firmwareVer,IMSI,msisdn,simInfoCount,simManCount,smsc,pinCode,iccid)
			
				this.map.put("pinCode", field);
				this.map.put("iccid", field);
	
				//(API,DEVTYPE,port,SN,IMEI,hardwareVer,firmwareVer,IMSI,msisdn,simInfoCount,simManCount,smsc,pinCode,iccid,
				//networkName,networkType,singal,rssi,rxqual,rscp,ecio,ecno,cellId,lacCode,cs,pSNetworkRegistration,
				//psNetworkAttachment,ip,dns)
								
				this.map.put("networkName",field);
				this.map.put("networkType", field);
				this.map.put("singal", field);
				this.map.put("rssi", field);
				this.map.put("rxqual", field);
				this.map.put("rscp", field);
				this.map.put("ecio", field);
				this.map.put("ecno", field);
				this.map.put("cellId", field);
				this.map.put("lacCode", field);
				this.map.put("cs", field);
				this.map.put("pSNetworkRegistration", field);
				this.map.put("psNetworkAttachment", field);
				this.map.put("ip", field);
				this.map.put("dns", field);			
				// apn is the one key still queried in this branch instead of taking field.
				this.map.put("apn", getAPN());
				this.map.put("network selection mode", field);
		     }	
		     return this.map;
		   }
		 catch(Exception e){
			   e.printStackTrace();
			   return new HashMap();
		   }
		  
   }
	 
	 public synchronized Map diagnosisPutMapDevice(Map map, String field){	
		   try{
						
		     return this.map;
		   }
		 catch(Exception e){
			   e.printStackTrace();
			   return new HashMap();
		   }
		  
	}
	 
	 public synchronized Map diagnosisPutMapSim(Map map, String field){	
		   try{
					
		     return this.map;
		   }
		 catch(Exception e){
			   e.printStackTrace();
			   return new HashMap();
		   }
		  
	}
	 
	 public synchronized Map diagnosisPutMapNetStatus(Map map, String field){	
		   try{
						
		     return this.map;
		   }
		 catch(Exception e){
			   e.printStackTrace();
			   return new HashMap();
		   }
		  
	}
	 
	 public synchronized Map diagnosisPutMapNetSettings(Map map, String field){	
		   try{
						
		     return this.map;
		   }
		 catch(Exception e){
			   e.printStackTrace();
			   return new HashMap();
		   }
		  
	}
		
	
	/**
	 * Central send path: appends a carriage return, sends through the server MutiDeviceService
	 * currently selects, and waits up to ConfigInterface.COMMONLY_AT_TIME. It returns
	 * lb.getUnknown() when the send throws or the reply contains ERROR or COMMAND NOT SUPPORT, so
	 * callers detect failure by searching for the unknown text. It is synchronized because it
	 * writes the shared server, ATStr and receiveContext fields.
	 */
	public synchronized String getReceiveAT(String ATStr) {
		receiveContext=null;
		try{
			
			server = MutiDeviceService.getCurrentServer();		
			// ATStr1 keeps the command without the terminator for logging, while this.ATStr holds
			// the form actually sent.
			this.ATStr = ATStr+"\r";
			ATStr1 = ATStr;
			outMsg.setContent(this.ATStr);
			inMsg =server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
			this.receiveContext = inMsg.getContent();
		}catch(Exception e){
			log.error("------"+ATStr+"----has Exception----- return ---ERROR---");
			return lb.getUnknown();
		}
		if(this.receiveContext.indexOf("ERROR")>-1||this.receiveContext.indexOf("COMMAND NOT SUPPORT")>-1){
			log.error("------"+ATStr+"-------ERROR or COMMAND NOT SUPPORT---");
			return lb.getUnknown();
		}
		return this.receiveContext;
	}
	
	/**
	 * Besides returning the upper-cased model text, it stores that value in
	 * PublicConfig.deviceType; a filtered reply returns unknown and leaves deviceType unchanged.
	 */
	public String getDeviceName() throws Exception{
		receiveContext = getReceiveAT("AT+CGMM");
		receiveContext = TextUtil.rLeft1(receiveContext, "OK");
		String[] old1 = {"\n","\r","AT+CGMM","+CGMM:","OK","\""};
		String[] new1 ={"","","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);
		// The keyword array passed first is not read by getFilterStr; only filterKeywords decides
		// whether the reply is rejected.
		filtermap = getFilterStr(new String[]{"sim pin required", "sim pin required","AT+CGMM: sim puk required","AT+CPMS=\"SM\": sim puk required","AT+CGMM:COMMAND NOT SUPPORT","AT+CGMM:at return error","AT+CPMS=\"SM\":SIM failure","AT+CPMS=\"SM\":SIM failure"}, receiveContext, filterKeywords, lb);
		if(filtermap.isEmpty()){
			PublicConfig.deviceType=receiveContext.toUpperCase();
			return receiveContext.toUpperCase();
		}else{
			return (String) filtermap.get("receiveContext");
		}
	}
	
	/**
	 * Takes the port name of MutiDeviceService.curServer and drops any /dev/ prefix, plus a tty.
	 * prefix on macOS. For example /dev/tty.usbmodem1 on macOS becomes usbmodem1, and /dev/ttyUSB0
	 * on Linux becomes ttyUSB0. With no current server it returns the unknown text.
	 */
	public String getPort() throws Exception{
		String system_os = null;
		if (MutiDeviceService.curServer != null) {
			system_os = System.getProperty("os.name").toLowerCase();
			receiveContext = MutiDeviceService.curServer.portIDStr;
			if(receiveContext.indexOf("/dev/")>-1){
				receiveContext = receiveContext.substring(receiveContext.indexOf("/dev/")+5,receiveContext.length());
			}
			if(system_os.indexOf("mac")>-1&&receiveContext.indexOf("tty.")>-1){
				receiveContext = receiveContext.substring(receiveContext.indexOf("tty.")+4,receiveContext.length());
			}
		} else {	
			receiveContext = lb.getUnknown();
			return receiveContext;
		}
		return receiveContext;
	}
	
	/**
	 * Sends the same AT+CGSN command as getIMEI but trims with rLeft2 and also strips double
	 * quotes, so the two results can differ in form.
	 */
	public String getSN() throws Exception{
		receiveContext = getReceiveAT("AT+CGSN");
		receiveContext = TextUtil.rLeft2(receiveContext, "OK");
		String[] old1 = {"\n","\r","AT+CGSN","+CGSN:","OK","\""};
		String[] new1 ={"","","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1); 
		filtermap = getFilterStr(new String[]{"sim pin required", "sim pin required","AT+CGSN: sim puk required","AT+CGSN: sim puk required","AT+CGSN:COMMAND NOT SUPPORT","AT+CGSN:at return error","AT+CGSN:SIM failure","AT+CGSN:SIM failure"}, receiveContext, filterKeywords, lb);
		if(filtermap.isEmpty()){
			return receiveContext;
		}else{
			return (String) filtermap.get("receiveContext");
		}
	}
	
	public String getIMEI() throws Exception{
		receiveContext = getReceiveAT("AT+CGSN");
		receiveContext = TextUtil.rLeft1(receiveContext, "OK");
		String[] old1 = {"\n","\r","AT+CGSN","+CGSN:","OK"};
		String[] new1 ={"","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);
		filtermap = getFilterStr(new String[]{"sim pin required", "sim pin required","AT+CGSN: sim puk required","AT+CPMS=\"SM\": sim puk required","AT+CGSN:COMMAND NOT SUPPORT","AT+CGSN: at return error","AT+CPMS=\"SM\":SIM failure","AT+CPMS=\"SM\":SIM failure"}, receiveContext, filterKeywords, lb);
		if(filtermap.isEmpty()){
			return receiveContext;
		}else{
			return (String) filtermap.get("receiveContext");
		}
	}
	

	
	/**
	 * Takes the text before the first inner, then the second underscore-separated piece,
	 * upper-cased. For example ABC_v12_x inner_7 gives V12. A reply without an underscore makes
	 * split index 1 throw, and that exception goes to the caller.
	 */
	public String gethdwareversion() throws Exception{
		receiveContext = getReceiveAT("AT+LCTSW");
		receiveContext = TextUtil.rLeft1(receiveContext, "OK");
		String[] old1 = {"\n","\r","AT+LCTSW","SoftwareVersion:","OK"};
		String[] new1 ={"","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);
		return receiveContext.split("inner")[0].split("_")[1].toUpperCase();
	}
	
	/**
	 * Turns on extended registration reporting with AT+CGREG=2, reads AT+CGREG?, splits the
	 * cleaned reply on commas, then sets the reporting back with AT+CGREG=0. The reset must come
	 * after the read, or the reply would lack the location fields.
	 */
	public  String[] getLacCellID() throws Exception{
		receiveContext = getReceiveAT("AT+CGREG=2");
		receiveContext = getReceiveAT("AT+CGREG?");
		receiveContext = TextUtil.rLeft1(receiveContext, "OK");
		String[] old1 = {"\n","\r","AT+CGREG","+CGREG:","OK"};
		String[] new1 ={"","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);	
		String[] result =receiveContext.split(",");
		receiveContext = getReceiveAT("AT+CGREG=0");
		return result;
	}
	
	public  String getSendSaleTrack() throws Exception{
		receiveContext = getReceiveAT("AT+LCTINF=0,11");
		receiveContext = TextUtil.rLeft1(receiveContext, "OK");
		String[] old1 = {"\n","\r","AT+LCTINF","+LCTINF:","OK"};
		String[] new1 ={"","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);	
		// The vendor reply is returned with quotes removed and no keyword filtering.
		return TextUtil.replaceStr(receiveContext, "\"", "");
	}
	
	/**
	 * Writes the value send and returns true only when the cleaned echo, without quotes, equals
	 * send ignoring case.
	 */
	public boolean WriteSaleTrack()throws Exception{
		receiveContext = getReceiveAT("AT+LCTINF=1,11,\"send\"");
		receiveContext = TextUtil.rLeft1(receiveContext, "OK");
		String[] old1 = {"\n","\r","AT+LCTINF","+LCTINF:","OK"};
		String[] new1 ={"","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);	
		if("send".equalsIgnoreCase(TextUtil.replaceStr(receiveContext, "\"", ""))){
			return true;
		}else{
			return false;
		}
	}
	
	public String getHardwareVersion() throws Exception{
		receiveContext = getReceiveAT("AT^HWVER");
		receiveContext = TextUtil.rLeft2(receiveContext, "OK");
		// The part selected after ^HWVER: is then cleaned and filtered like the other identity
		// fields and upper-cased.
		receiveContext = TextUtil.getBetweenString(receiveContext, "^HWVER:");
		String[] old1 = {"\n","\r","AT^HWVER","^HWVER:","OK","\""};
		String[] new1 ={"","","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);
		filtermap = getFilterStr(new String[]{"sim pin required", "sim pin required","AT^HWVER: sim puk required","AT^HWVER: sim puk required","AT^HWVER:COMMAND NOT SUPPORT","AT^HWVER at return error","AT^HWVER: SIM failure","AT^HWVER:SIM failure"}, receiveContext, filterKeywords, lb);
		if(filtermap.isEmpty()){
			return receiveContext.toUpperCase();
		}else{
			return (String) filtermap.get("receiveContext");
		}
	}
	
	/**
	 * With PublicConfig.productionMMX set, it uses AT+GMR and keeps the first line; otherwise it
	 * uses AT+CGMR and keeps the second CRLF-separated piece. For example a reply of CRLF M1.0
	 * CRLF CRLF OK splits into empty, M1.0, empty, OK, so index 1 gives M1.0. A reply too short to
	 * split this way returns null.
	 */
	public String getFirmwareVersion() throws Exception{
		if(PublicConfig.productionMMX){
			receiveContext = getReceiveAT("AT+GMR");
			try {
				return receiveContext.split("\n")[0];
			} catch (Exception e) {
				System.out.println(e.toString());
				return null;
			}
		}else{
			receiveContext = getReceiveAT("AT+CGMR");
			try {
				return receiveContext.split("\r\n")[1];
			} catch (Exception e) {
				System.out.println(e.toString());
				return null;
			}
		}
	}
	
	public  String getImsiNumber() throws Exception{
		receiveContext = getReceiveAT("AT+CIMI");
		receiveContext = TextUtil.rLeft1(receiveContext, "OK");
		String[] old1 = {"\n","\r","AT+CIMI","+CIMI:","OK","\""};
		String[] new1 ={"","","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);
		filtermap = getFilterStr(new String[]{"sim pin required", "sim pin required","AT+CIMI: sim puk required","AT+CIMI: sim puk required","AT+CIMI:COMMAND NOT SUPPORT","AT+CIMI:at return error","AT+CIMI: SIM failure","AT+CIMI:SIM failure"}, receiveContext, filterKeywords, lb);
		if(filtermap.isEmpty()){
			// A valid IMSI is copied to both ConfigInterface.imsiString and PublicConfig.strIMSI;
			// a filtered reply sets only strIMSI, to the unknown text.
			ConfigInterface.imsiString = receiveContext;
			PublicConfig.strIMSI=receiveContext;
			return receiveContext;
		}else{
			PublicConfig.strIMSI=(String) filtermap.get("receiveContext");
			return (String) filtermap.get("receiveContext");
		}
	}

	/**
	 * Refreshes PublicConfig.strIMSI and requires strCurrentPLMN to parse as a long; if either
	 * step throws, it returns without touching isRoam. Roaming is false when the IMSI starts with
	 * the current PLMN. For example, with IMSI 310150123456789 and PLMN 310150 the prefix matches
	 * and isRoam becomes false. An empty value, or an IMSI holding the unknown text, leaves isRoam
	 * unchanged.
	 */
	public void checkRoaming(){
		try{
		getImsiNumber();		
		Long.parseLong(PublicConfig.strCurrentPLMN);
		}catch(Exception e){log.error("get imsi failed.");return;}
		log.error("get into checkRoaming,PublicConfig.strIMSI:"+PublicConfig.strIMSI +";PublicConfig.strCurrentPLMN="+ PublicConfig.strCurrentPLMN);
		if(PublicConfig.strIMSI.length()>0&&PublicConfig.strCurrentPLMN.length()>0&&PublicConfig.strIMSI.indexOf(lb.getUnknown())<0){
			if(PublicConfig.strIMSI.indexOf(PublicConfig.strCurrentPLMN)==0){
				PublicConfig.isRoam = false;
			}else{
				PublicConfig.isRoam = true; 
			}
		}
	}
	
	public String getOwnNumber() throws Exception{	
		String[] number = null;
		String phoneNumber="";
		receiveContext = getReceiveAT("AT+CNUM");
		log.error("------"+"AT+CNUM"+"----- return ------"+receiveContext);		
		if(receiveContext == null || receiveContext.indexOf(lb.getUnknown())>-1){
			return lb.getUnknown();
		} 
		// Each +CNUM entry yields its second comma field. For example +CNUM: "Line1","12345",129
		// splits into a leading piece that is skipped and an entry whose field 1 is "12345", which
		// becomes 12345 once the quotes are removed. The first non-empty number wins.
		number = receiveContext.split("CNUM:");
		List listNumber = new ArrayList();
		if(number!=null&&number.length>0){
			for(int i=1;i<number.length;i++){
				listNumber.add(Tools.checkNull(number[i].split(",")[1]));
			} 
		}
		if(listNumber!=null&&listNumber.size()>0){
			String s = null;
			for(int i=0;i<listNumber.size();i++){
				s =Tools.checkNull(listNumber.get(i));
				if(!Tools.isEmpty(s)){
					phoneNumber = TextUtil.replaceStr(s, "\"", "");
					break;
				}				
			}
		}else{
			return lb.getUnknown();
		}
		return phoneNumber;
	}

	
	/**
	 * The cleaned reply is split on commas, with arr[0] the used count and arr[1] the total. For
	 * example 3,50 sets IS_SHOW_SIM_CDMA to 1 and returns 3/50. When the total is 0 it sets the
	 * flag to 0 and returns the filter map entry, which is absent when the filter passed, so the
	 * lookup yields null.
	 */
	public String getMessagesInSIM() throws Exception{
		receiveContext = getReceiveAT("AT+CPMS=\"SM\"");
		log.error("------"+"AT+CPMS=\"SM\""+"----- return ------"+receiveContext);
		if(receiveContext == null || receiveContext.indexOf(lb.getUnknown())>-1){
			return lb.getUnknown();
		} 
		receiveContext = TextUtil.getBetweenString(receiveContext, "+CPMS:");
		String[] old1 = {"\n","\r","AT+CPMS=\"SM\"","+CPMS:","OK"};
		String[] new1 ={"","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);
		filtermap = getFilterStr(new String[]{"sim pin required", "sim pin required","AT+CPMS=\"SM\": sim puk required","AT+CPMS=\"SM\": sim puk required","AT+CPMS:COMMAND NOT SUPPORT","AT+CPMS=\"SM\":at return error","AT+CPMS=\"SM\":SIM failure","AT+CPMS=\"SM\":SIM failure"}, this.receiveContext, filterKeywords, lb);
		if(!filtermap.isEmpty()){
			log.error("!filermpa.isEmpty()");
		}
		arr=null;
		arr = TextUtil.split(this.receiveContext, ",");
		// A non-numeric field is only logged; execution continues to the arr[1] checks.
		if(!Tools.isDigit(arr[0])||!Tools.isDigit(arr[1])){
			log.error("!Tools.isDigit(arr[0]) || !Tools.isDigit(arr[1])");
		}
		if(arr[1].equals("0")){
			PublicConfig.IS_SHOW_SIM_CDMA = "0";
		} else if(arr[1].matches("^[0-9]*[0-9][0-9]*$")){
			PublicConfig.IS_SHOW_SIM_CDMA = "1";
			return arr[0] + "/" + arr[1];
		} 	
		PublicConfig.smsNumber = arr[0];
		PublicConfig.smsNumber = "";
		return (String) filtermap.get("receiveContext");
	}
	
	/**
	 * Sends AT+CPBS? directly through the server field with the same timeout, bypassing
	 * getReceiveAT and its ERROR check. A null reply returns the cached unknown text.
	 */
	public  String getContactsInSIM() throws Exception{
		receiveContext = null;
		String doctureRefreshFlag = "true";
		ATStr = "AT+CPBS?\r";
		ATStr1 = "AT+CPBS?";
		outMsg.setContent(ATStr);
		inMsg =server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
		if(inMsg==null){
			log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "+ATStr1+" Object return is null");
			return unknownStr;
		}
		this.receiveContext = inMsg.getContent();
		String[] old1 = {"\n","\r","AT+CPBS?","+CPBS:","OK"};
		String[] new1 ={"","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);
		
		// These SIM-busy and PUK replies set PublicConfig.doctureRefresh to true before filtering,
		// even though the filter then turns the result into unknown.
		String[] sms_string = {"+CME ERROR: SIM busy","+CMS ERROR: 500","+CME ERROR: 12","SIM PUK required"};
		if (TextUtil.checkContainStr(receiveContext, sms_string)) {
			PublicConfig.doctureRefresh=doctureRefreshFlag;
		}

		filtermap = getFilterStr(new String[]{"sim pin required", "sim pin required","AT+CPBS?: sim puk required","AT+CPBS?: sim puk required","AT+CPBS?:COMMAND NOT SUPPORT","AT+CPBS?:at return error","AT+CPBS?:SIM failure","AT+CPBS?:SIM failure"}, this.receiveContext, filterKeywords, lb);
		if(filtermap.isEmpty()){
			// Quotes are not stripped here, so comma field 0 holds the storage name while fields 1
			// and 2 are the used and total entries. For example SM,10,250 gives 10/250, and these
			// two values are also stored as userAccessSize and accessMaxSize.
			arr = TextUtil.split(this.receiveContext, ",");
			PublicConfig.userAccessSize =Tools.checkNull(arr[1]);
			PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
			return arr[1]+"/"+arr[2];
		}
		return (String) filtermap.get("receiveContext");
	}
	
	public String getSmsc() throws Exception{
		receiveContext = getReceiveAT("AT+CSCA?");
		log.error("------"+"AT+CSCA?"+"----- return ------"+receiveContext);
		if(receiveContext == null || receiveContext.indexOf(lb.getUnknown())>-1){
			return lb.getUnknown();
		} 
		try{
			// Lines are split with the platform line separator. If no line contains +CSCA:, the
			// whole reply is cleaned instead.
			String[] lines = TextUtil.split(receiveContext, System.getProperty("line.separator"));
			for(int i=0;i<lines.length;i++){
				if(lines[i].indexOf("+CSCA:")>-1){
					receiveContext = lines[i];
					break;
				}
			}
			
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "AT+CSCA?", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "+CSCA:", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
			receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
			// Keeps the address before the type field. For example +CSCA: "+4412345",145 becomes
			// +4412345 once quotes and spaces are removed. Any exception in this block returns
			// unknown.
			receiveContext = Tools.checkNull(receiveContext.split(",")[0]);
			log.error("------"+"getSmsc"+"----- return ------"+receiveContext);
			return receiveContext;
		}catch(Exception e){
			return lb.getUnknown();
		}
	}
	
	public String getPinCodeStatus() throws Exception{
		receiveContext = getReceiveAT("AT+CPIN?");
		log.info("------"+"AT+CPIN?"+"----- return ------"+receiveContext);
		if(receiveContext == null || receiveContext.indexOf(lb.getUnknown())>-1){
			return lb.getUnknown();
		} 
		receiveContext = TextUtil.getBetweenString(receiveContext, "+CPIN:");
		String[] old1 = {"\n","\r","AT+CPIN?","+CPIN:","OK","\""};
		String[] new1 ={"","","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);
		// Matching uses case-sensitive indexOf against the lowercase words ready and ph-net.
		// ph-net also marks PublicConfig.NckStatus as NckLocked, and every other status maps to
		// the unknown text.
		if(this.receiveContext.indexOf("ready")>-1){
			return lb.getother_ready_txt();
		} else if(this.receiveContext.indexOf("ph-net")>-1){
			PublicConfig.NckStatus=PublicConfig.NckLocked;
			return lb.getsim_status_invalid(); 
		} else {			
			return lb.getUnknown();
		}	
	}
	
	/**
	 * Sends through SendAtImpl rather than getReceiveAT. A reply with ERROR returns the unknown
	 * text, while an exception returns an empty string. The data is the text between the first and
	 * last double quote, with each pair of characters swapped.
	 */
	public String  getIccid() throws Exception{
		String s;
		try{
			s = new SendAtImpl().atReturnResult("AT+CRSM=176,12258,0,0,10\r");
			if(s.indexOf("ERROR")>-1){
				return lb.getUnknown();
			}
		}catch(Exception e){
			return "";
		}
		String  iccid =swapCharPairs(s.substring(s.indexOf("\"")+1, s.lastIndexOf("\"")));
		log.error("------"+"getIccid"+"----- return ------"+iccid);
		return iccid;
	}	

	/**
	 * Moves every odd-index character in front of its left neighbour. For example 981234 becomes
	 * 892143: at i=1 the 8 moves before the 9, at i=3 the 2 before the 1, and at i=5 the 4 before
	 * the 3. In an odd-length string the last character stays, so 123 gives 213. On any exception
	 * the input is returned unchanged.
	 */
	public String swapCharPairs(String str){
		List list=new ArrayList();
		StringBuffer buff=new StringBuffer();
		try{
			for(int i=0;i<str.length();i++){
				list.add(str.charAt(i));
			}
			for(int i=1;i<list.size();i+=2){
				String temp=list.get(i).toString();
				list.remove(i);
				list.add(i-1,temp);
			}
			for(int i=0;i<list.size();i++){
				buff.append(list.get(i).toString());
			}
		}catch(Exception e){
			return str;
		}
		return buff.toString();
	}
	
	public String getNetworkName() throws Exception{	
		String networkname = "";
		try
		{
			receiveContext=getReceiveAT("AT+COPS?");
			String[] old1 = {"\n","\r","AT+COPS","+COPS:","OK","\""};
			String[] new1 ={"","","","","",""};
			this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);
			// Comma field 3 of the cleaned +COPS reply is the access technology. For example
			// 0,0,Op,2 gives 2. The values 2, 4, 5 and 6 give the UMTS label, with the + suffix
			// chosen by the iShowHSPAdd flag in Config.xml. Any other value gives GPRS/EDGE, and a
			// missing field throws, which leads to unknown.
			networkname=receiveContext.split(",")[3];
			if(networkname.equals("2")||networkname.equals("4")||networkname.equals("5")||networkname.equals("6"))
			{
				if(!Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "iShowHSPAdd").equals("true"))
					return "UMTS/HSPA";
				else
					return "UMTS/HSPA+";
			}else
				return "GPRS/EDGE";
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
			return lb.getUnknown();
		}		
	}
	
	/**
	 * Returns the vendor reply with its echo, prefix, line breaks, OK and quotes stripped. Only an
	 * exception returns the unknown text; no keyword filter is applied.
	 */
	public  String getNetworkTypeDebug() throws Exception{
		String rc = lb.getUnknown();
		String at = "AT+DEBUGCOPS";
		String s ="";
		
		try{
			s = getReceiveAT(at);
							
			String[] old1 = {"\n","\r","AT+DEBUGCOPS","+DEBUGCOPS:","OK","\""};
			String[] new1 ={"","","","","",""};
			 s= TextUtil.replaceStr(s, old1, new1);
			
			
		}catch(Exception e){
			log.error("getNetworkType() failed:" + e.toString());
			return rc;
		}

		return s;
	}

	/**
	 * Returns the first double-quoted field of the raw AT+COPS? reply. A reply with no quotes,
	 * including the unknown text from a failed send, leaves rc as the unknown text.
	 */
	public  String getNetworkType() throws Exception{
		String rc = lb.getUnknown();
		String at = "AT+COPS?";

		try{
			receiveContext = getReceiveAT(at);
			String[] results = receiveContext.split("\"");
						
			if(results.length>1){
				rc = results[1];
			}
		}catch(Exception e){
			log.error("getNetworkType() failed:" + e.toString());
		}

		return rc;
	}
		
	public String[] getSignalStrength() throws Exception{
		//RSSI = -113 + 2 * value for values 0..31
		//RSSI = unknown if "99"
		String[] signal=new String[3];
		receiveContext = getReceiveAT("AT+CSQ");
		log.error("------"+"AT+CSQ"+"----- return ------"+receiveContext);
		if(receiveContext == null || receiveContext.indexOf(lb.getUnknown())>-1){
			return new String[]{lb.getUnknown(),lb.getUnknown(),lb.getUnknown()};
		} 
		
		receiveContext = TextUtil.rLeft2(receiveContext, "OK");
		receiveContext = TextUtil.getBetweenString(receiveContext, "+CSQ:");
		String[] old1 = {"\n","\r","AT+CSQ","+CSQ:","OK","\""};
		String[] new1 ={"","","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);
		// signal[0] holds everything after the first comma.
		signal[0]=receiveContext.substring((receiveContext.indexOf(",")+1),receiveContext.length());
		String RSSI="";
		try{
			RSSI= receiveContext.substring(0, receiveContext.indexOf(","));
			// Codes 2 to 30 map linearly to dBm. For example a cleaned reply of 15,99 gives
			// -109+2*13 = -83, written as -83dBm without the space used by the fixed cases. That
			// reply also sets signal[0] to 99 and signal[2] to 15. Code 99 sets all three slots to
			// unknown. Codes 32 to 98 keep the raw number as the dBm text. A parse failure sets
			// only signal[1] to unknown, so signal[2] can stay null.
			int  a=Integer.parseInt(RSSI);
			if (a == 0) {
				RSSI="-113 dBm";
			} else if (a == 1) {
				RSSI="-111 dBm";
			} else if (a >= 2 && a <= 30) {
				a = -109 + 2 * (a - 2);
				RSSI=a + "dBm";
			} else if (a == 31) {
				RSSI="-51 dBm";
			} else if (a == 99) {
				RSSI=lb.getUnknown();
				receiveContext = lb.getUnknown();
				signal[0]=lb.getUnknown();
				signal[2]=lb.getUnknown();
			}
			if(a!=99){
				signal[2] =receiveContext.substring(0,receiveContext.indexOf(","));
			}
			signal[1]=RSSI;
		}
		catch(Exception e){
			signal[1]=lb.getUnknown();
		}
		
		return signal;
	}
				
	public String getICSQStrength() throws Exception{
		receiveContext = getReceiveAT("AT%ICSQ");
		log.error("------"+"AT%ICSQ"+"----- return ------"+receiveContext);
		if(receiveContext == null || receiveContext.indexOf(lb.getUnknown())>-1){
			return lb.getUnknown();
		}
		// Removes the labels so that only the bare values remain, in the order the modem sends
		// them.
		receiveContext = TextUtil.getBetweenString2(receiveContext, "%ICSQ:");
		
		String[] old1 = {"\n","\r","AT%ICSQ","%ICSQ:","OK","\"","3G-CPICH-RSCP=","3G-CPICH-EcN0=","2G-RSSI="};
		String[] new1 ={"","","","","","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);	
		log.info("receiveContext:"+this.receiveContext);
		
		return	this.receiveContext;
	}
	

	
	/**
	 * Reads the second semicolon-separated section of the reply as comma-separated key=value
	 * pairs. A reply with no semicolon gives three Not Available values. The RSCP and EC/IO keys
	 * must both be present, since toString on a missing entry throws to the caller. The third slot
	 * is a fixed placeholder text.
	 */
	public  String[] getRscp() throws Exception{

		String isharewnetinfo = "";
		String rscpinfo = "";
		String ecioinfo = "";
		
		receiveContext = getReceiveAT("AT+WNETINFO?");
		log.error("------"+"AT+WNETINFO?"+"----- return ------"+receiveContext);
		if(receiveContext == null || receiveContext.indexOf(lb.getUnknown())>-1){
			return new String[]{lb.getUnknown(),lb.getUnknown(),lb.getUnknown()};
		}
		String[] old1 = {"\n","\r","AT+WNETINFO","+WNETINFO:","OK","\""};
		String[] new1 ={"","","","","",""};
		String s = TextUtil.replaceAll(receiveContext, old1, new1);
		if(s.split(";").length ==1)
			return new String[]{"Not Available","Not Available","Not Available"};
		String[] tmps = s.split(";")[1].split(",");
		HashMap<String,String> helps = new HashMap<String,String>();
		for(int i=0;i<tmps.length;i++){
			String tmp = tmps[i].toString();
			if(tmp.equals(""))continue;
			helps.put(tmps[i].split("=")[0],tmps[i].split("=")[1]);
		}
		String rscpHelpinfo = helps.get("RSCP").toString();
		String ecioHelpinfo = helps.get("EC/IO").toString();
		log.error("------"+"rscp"+"----- return ------"+rscpHelpinfo);
		log.error("------"+"ecio"+"----- return ------"+ecioHelpinfo);
		return new String[]{rscpHelpinfo,ecioHelpinfo,"not implement"};
	}

    public String[] get_cellid_lac() throws Exception {
        String isharewnetinfo = "";
        String rscpinfo = "";
        String ecioinfo = "";

        receiveContext = getReceiveAT("AT+GETLACCID?");
        log.error("------" + "AT+GETLACCID?" + "----- return ------"
                + receiveContext);
        if (receiveContext == null
                || receiveContext.indexOf(lb.getUnknown()) > -1) {
            return new String[]{lb.getUnknown(), lb.getUnknown(),
                    lb.getUnknown()};
        }
        // Removes the echo and the +lac_ceid: prefix, then parses comma-separated key:value pairs;
        // the Lac and Cell id keys must both be present. The result order is {lac, cellId,
        // placeholder}, unlike the {cs, lac, cellId} order of getCsNetworkRegistration.
        String[] old1 = {"\n", "\r", "AT+GETLACCID", "+lac_ceid:", "OK",
                "\""};
        String[] new1 = {"", "", "", "", "", ""};
        String s = TextUtil.replaceAll(receiveContext, old1, new1);
        String[] tmps = s.split(",");
        HashMap<String, String> helps = new HashMap<String, String>();
        for (int i = 0; i < tmps.length; i++) {
            String tmp = tmps[i].toString();
            if (tmp.equals(""))
                continue;
			helps.put(tmps[i].split(":")[0], tmps[i].split(":")[1]);
        }
		String lac = helps.get("Lac").toString();
		String cellId = helps.get("Cell id").toString();
        log.error("------" + "rscp" + "----- return ------" + lac);
        log.error("------" + "ecio" + "----- return ------" + cellId);
        return new String[]{lac, cellId, "not implement"};
    }

    public String get_rac() throws Exception {

        String isharewnetinfo = "";
        String rscpinfo = "";
        String ecioinfo = "";

        receiveContext = getReceiveAT("AT+GETRAC?");
        log.error("------" + "AT+GETRAC?" + "----- return ------"
                + receiveContext);
        if (receiveContext == null
                || receiveContext.indexOf(lb.getUnknown()) > -1) {
            return lb.getUnknown();
        }
        String[] old1 = {"\n", "\r", "AT+GETRAC", "+RAC:", "OK", "\""};
        String[] new1 = {"", "", "", "", "", ""};
        String s = TextUtil.replaceAll(receiveContext, old1, new1);

        // An empty cleaned reply is shown as Not Available rather than as an empty string.
        if (s.equals("")) {
            s = "Not Available";
        }

        log.error("------" + "rscp" + "----- return ------" + s);
        return s;
    }

	public  String[] getCsNetworkRegistration() throws Exception{
		
		String lacCode = "";
		String cellId = "";
		String cs = "";
		String csNumber = "";
		String csStatus = "";
		String psStatus = "";
		
		receiveContext = getReceiveAT("AT+CREG?");
		log.info("------"+"AT+CREG?"+"----- return ------"+receiveContext);
		if(receiveContext == null || receiveContext.indexOf(lb.getUnknown())>-1){
			return new String[]{lb.getUnknown(),lb.getUnknown(),lb.getUnknown()};
		} 
		
		try{
			
		
		receiveContext = TextUtil.rLeft2(receiveContext, "OK");
		receiveContext = TextUtil.getBetweenString(receiveContext, "+CREG:");
		
		// Takes the single character after the first comma as the registration status. Status 1
		// and 2 both map to the registered text, 3 to denied, 5 to roaming, and 4 or anything else
		// to unknown. The result is also stored in PublicConfig.str_CS_State.
		String s = receiveContext.substring((receiveContext.indexOf(",")+1),(receiveContext.indexOf(",")+2));
		int reg = Integer.parseInt(s);

		
		if(reg==0)
		{
			cs = lb.getother_not_registered_txt();
		}
		else if(reg==1)
		{
			cs = lb.getsetting_registered_plmn();
		}else if(reg==2)
		{
			cs = lb.getsetting_registered_plmn();
		}else if(reg==3)
		{
			cs = lb.getother_register_deny_txt();
		}else if(reg==5)
		{
			cs = lb.getother_roaming_txt();
		}else
		{
			cs = lb.getUnknown();
		}
		PublicConfig.str_CS_State = cs;
		
		// Starts three characters after the first comma, which skips the one-digit status and its
		// comma, and ends at the last comma. For example 2,1,1A2B,01C3 gives status 1, LAC 1A2B
		// and cell id 01C3. Quotes are not removed here, so quoted fields keep their quotes.
		lacCode = receiveContext.substring((receiveContext.indexOf(",")+3),receiveContext.lastIndexOf(","));				
		if(lacCode == null || lacCode.equals(""))
			lacCode = lb.getUnknown();
		log.error("------"+"lacCode"+"----- return ------"+lacCode);
		String[] old1 = {"\n","\r","OK"};
		String[] new1 ={"","",""};
		s = TextUtil.replaceAll(receiveContext, old1, new1);
		
		cellId = s.substring(s.lastIndexOf(",")+1,s.length());//get the cellid
		log.info("------"+"cellId"+"----- return ------"+cellId);
		if(cellId == null || cellId.equals(" "))
			cellId = lb.getUnknown();	
		}catch(Exception e){
			if(lacCode.equals("")) lacCode = lb.getUnknown();
			if(cellId.equals("")) cellId = lb.getUnknown();
		}
		return new String[]{cs,lacCode,cellId};
	}
	
	public  String getPsNetworkRegistration() throws Exception{
		String n = "";
		receiveContext = getReceiveAT("AT+CGREG?");
		log.error("------"+"AT+CGREG?"+"----- return ------"+receiveContext);
		if(receiveContext == null || receiveContext.indexOf(lb.getUnknown())>-1){
			return lb.getUnknown();
		} 
		
		receiveContext = TextUtil.rLeft2(receiveContext, "OK");
		receiveContext = TextUtil.getBetweenString(receiveContext, "+CGREG:");
		String[] old1 = {"\n","\r","AT+CGREG?","+CGREG:","OK","\""};
		String[] new1 ={"","","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);
		// Reads the one character after the first comma, like the CS version, but this string is
		// taken outside the try, so a reply with no status after the comma throws to the caller.
		String s = this.receiveContext.substring((this.receiveContext.indexOf(",")+1),(this.receiveContext.indexOf(",")+2));
		
		try{
			int reg = Integer.parseInt(s);
			// isRoam is reset on each successful parse and set again only for status 5. A parse
			// failure leaves isRoam unchanged and returns an empty string.
			PublicConfig.isRoam = false;
			if(reg==0)
			{
				n = lb.getother_not_registered_txt();
			}
			else if(reg==1)
			{
				n = lb.getsetting_registered_plmn();
			}else if(reg==2)
			{
				n = lb.getsetting_registered_plmn();
			}else if(reg==3)
			{
				n = lb.getother_register_deny_txt();
			}else if(reg==5)
			{
				PublicConfig.isRoam = true;
				n = lb.getother_roaming_txt();
			}else
			{
				n = lb.getUnknown();
			}
			}catch(Exception e){}
		return	n;
	}
	
	public  String getPsNetworkAttachment() throws Exception{
		receiveContext = getReceiveAT("AT+CGATT?");
		log.error("------"+"AT+CGATT?"+"----- return ------"+receiveContext);
		if(receiveContext == null || receiveContext.indexOf(lb.getUnknown())>-1){
			return lb.getUnknown();
		}
		
		receiveContext = TextUtil.rLeft2(receiveContext, "OK");
		receiveContext = TextUtil.getBetweenString(receiveContext, "+CGATT:");
		String n="";
		String[] old1 = {"\n","\r","AT+CGATT","+CGATT:","OK","\""};
		String[] new1 ={"","","","","",""};
		this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1); 
		try{
			// The cleaned reply must be exactly 0 or 1. Other numbers, or text that does not
			// parse, give the unknown text.
			int s = Integer.parseInt(this.receiveContext);
			if(s==0)
			{
				n = lb.getother_not_attached_txt();
			}
			else if(s==1)
			{
				n = lb.getother_attached_txt();
			}else
			{
				n = lb.getUnknown();
			}
		}catch(Exception e){n=lb.getUnknown();}
		return	n;
	}

	/**
	 * Besides returning the data-session IP from the AppFrame APN event, it records the value
	 * under ip in AppFrame.diagnosisInfoManageMap. An empty or null IP is stored and returned as
	 * the unknown text, and an exception returns unknown without storing anything.
	 */
	public String getIpAddress() throws Exception{		
		try{
			String ip = AppFrame.getInstance().apnEvent.getIp();
			if("".equals(ip)||ip==null) ip = lb.getUnknown();
			AppFrame.diagnosisInfoManageMap.put("ip", ip);
			return	ip;
		} catch(Exception e){
			return	lb.getUnknown();
		}
	}
	
	/**
	 * Same pattern as getIpAddress, for the preferred DNS under the dns key.
	 */
	public String getDnsServer() throws Exception{
		try{
				String dns = AppFrame.getInstance().apnEvent.getDnsPreferred();
				if("".equals(dns)||dns==null) dns = lb.getUnknown();
				AppFrame.diagnosisInfoManageMap.put("dns", dns);
				return	dns;
		} catch(Exception e){
			return	lb.getUnknown();
		}
	}
	
	/**
	 * Calls Tools.getAPN up to three times, and an empty or null value gives the unknown text.
	 */
	public String getAPN() throws Exception{	 	
		
		if ((Tools.getAPN() == null) || Tools.getAPN().equals("")) 
			return lb.getUnknown();
		else
			return  Tools.getAPN() + "";
	}
	
	public String getNetworkselectionmode()throws Exception{
		String networkMode="";
		String networkselectionmode;
		try{
			 // Only mode 5 counts as automatic; every other value, including an empty string, is
			 // shown as manual.
			 networkMode=NetCommService.getInstance().getNetworkMode();
			if(networkMode.equals("5")){
				networkselectionmode=lb.getother_automatic_txt();
			}
			else{
				networkselectionmode= lb.getother_manual_txt();
			}
		}catch (Exception e) {
			e.printStackTrace();
			networkselectionmode=lb.getUnknown();
		}
		return networkselectionmode;
	}
	
	/**
	 * Returns an empty map when the reply passes. Otherwise the map holds the unknown text under
	 * receiveContext, which callers return in place of the reply. A reply counts as rejected when
	 * Tools.isEmpty treats it as empty or when it contains any keyword; the first match ends the
	 * check.
	 */
	private HashMap getFilterStr(String[] str,String receiveContext,String[] keywords,LanguageBean lb) throws Exception{
		HashMap filtermap = new HashMap();
		if(Tools.isEmpty(receiveContext)){
			filtermap.put("receiveContext", lb.getUnknown());
			return filtermap;
		}
		for(int i=0;i<keywords.length;i++){
			if(TextUtil.checkContainStr(receiveContext, keywords[i])){
				filtermap.put("receiveContext", lb.getUnknown());
				return filtermap;
			}
		}
		return filtermap;			
	}
	
	// reads the GPIO project setting
	public String getGpio() throws Exception {
		// On an exception the method returns an empty string rather than the unknown text used
		// elsewhere.
		String AT = "AT+GPIOPRJT?";
		String result = "";
		try {
			receiveContext = getReceiveAT(AT);
			String[] old1 = {"\n","\r","+GPIOPRJT:","OK","\"",";"};
			String[] new1 ={"","","","","",""};
			this.receiveContext = TextUtil.replaceStr(receiveContext, old1, new1);
			result = receiveContext;	
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		return result;
	}

	
	/**
	 * Every reply containing one of these texts is rejected by getFilterStr. This field is
	 * declared last, but its initializer still runs before the constructor body.
	 */
	private String[] filterKeywords = new String[]{"+CME ERROR: 11","sim pin required","puk","+CME ERROR: 12","COMMAND NOT SUPPORT","error","SIM failure","+cme error: 13"};
	private String unknownStr;

}
