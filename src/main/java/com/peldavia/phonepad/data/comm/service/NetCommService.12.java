package com.peldavia.phonepad.data.comm.service;
import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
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
import java.util.ArrayList;
import java.util.HashMap;

/**
 * AT command helpers that run against the current CommServer. They return PublicConfig status
 * strings or parsed response text.
 */
public class NetCommService extends AbstractNetCommService {
	
	/**
	 * Sends AT+CPIN? and returns a PublicConfig status string. No reply, or a reply without the
	 * SIM PIN marker, returns failure.
	 */
	public String checkReturnNullPinState(CommServer server){
		IncomingMessage revMsg=null;
		OutgoingMessage send=new OutgoingMessage();
		log.info("***********************************************checkReturnNullPinState***************************************************************************");
		String receiveContext=null;
		// The trailing "\r" ends the AT command; logCommand keeps the bare form for log text.
		String command="AT+CPIN?"+"\r";
		String logCommand="AT+CPIN?";
		send.setContent(command);
		revMsg=server.send(send, 60);
		if(revMsg!=null){
			receiveContext=revMsg.getContent();
			// Spaces are removed so the checks match whether or not the modem puts a space after
			// the colon. Both the raw and the stripped forms are tested.
			String checking = TextUtil.replaceStr(receiveContext, " ", "");
			if(TextUtil.checkContainStr(receiveContext, "CPIN: SIM PIN")||TextUtil.checkContainStr(checking, "CPIN:SIMPIN")){
				
				String []charArr = {"\n","\r","CPIN:","SIMPIN","OK","\""};
				String []charArrto = {"","","","","",""};
				
				String times="";
				// The remaining-attempt count is the first comma field of the text rRight returns
				// for the "SIMPIN," marker.
				String cpinABC=TextUtil.rRight(checking, "SIMPIN,");
				times=cpinABC.split(",")[0];
				
				// The count is compared as a string with the configured initial count. Any
				// difference returns pinInputError; an equal count returns failure.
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
			// READY returns success before any attempt count is parsed.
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
			String cpinABC=TextUtil.getBetweenString1(checking, "^CPIN:SIMPUK,");
			// Line breaks, quotes, the markers and "OK" are stripped so only the comma-separated
			// counts remain.
			cpinABC = TextUtil.replaceStr(cpinABC,charArr,charArrto);
			// If nothing follows the marker, times stays empty and split is not called.
			if(!Tools.isEmpty(cpinABC))
				times = cpinABC.split(",")[0];
			
			// The PUK count is compared as a string with the configured initial count. A
			// difference returns pukInputError.
			if (!Tools.checkNull(PublicConfig.initpuktimes).equals(times)) {
				return PublicConfig.pukInputError;
			} else {
				try {
					return PublicConfig.failure;
				} catch (Exception e) {
				    log.info("***************************checkReturnNullPukState error***********bolSend="+PublicConfig.failure+"**********=: "+e.toString());
				    if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
							||TextUtil.checkContainStr(cpinABC, "+CMEERROR:13")||TextUtil.checkContainStr(cpinABC, "+CMEERROR:SIMfailure")){
						log.warn("+CME ERROR: SIM failure");
						try {
							return PublicConfig.failure;
						} catch (Exception e1) {
							return PublicConfig.failure;
						}
					}else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
							||TextUtil.checkContainStr(cpinABC, "+CMEERROR:14")||TextUtil.checkContainStr(cpinABC, "+CMEERROR:SIMbusy")){
						log.warn("+CME ERROR: SIM busy");
						try {
							return PublicConfig.failure;
						} catch (Exception e1) {
							return PublicConfig.failure;
						}
					}else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
							||TextUtil.checkContainStr(cpinABC, "+CMEERROR:15")||TextUtil.checkContainStr(cpinABC, "+CMEERROR:SIMwrong")){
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
	
    /**
     * Reads the stored message at the given index from the current server. Returns the text after
     * the response header, or "" when there is no server, the reply is a bare "ok", an error is
     * reported, or parsing fails.
     */
    public String readReportSimInfo(int index){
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
                if(Integer.parseInt(PublicConfig.shortMessageCount) >= Integer.parseInt(PublicConfig.shortMessageMaxCount)){
                    cmd = "AT+CPMS=\"ME\",\"ME\",\"ME\""+"\r";
                }else{
                    cmd = "AT+CPMS=\"SM\",\"ME\",\"SM\""+"\r";
                }
            } else {
                cmd = "AT+CPMS=\"SM\",\"SM\",\"SM\""+"\r";
            }
			String value;
			// CDMA products read with AT^HCMGR=<index>,1; all others use AT+CMGR=<index>.
			if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){//cdma netType
        		cmdto = "AT^HCMGR="+index+",1"+"\r";
        		OutgoingMessage send = new OutgoingMessage();
    			send.setContent(cmdto);
    			// A null reply makes getContent throw, which the catch turns into "".
    			receiveContext= server.send(send, 30).getContent();
    			log.info("**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
    			Tools.logToControl("err","**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
    			// A reply that is only "ok", in any case, returns "".
    			if(receiveContext.equalsIgnoreCase("ok")){
    				return "";
    			}
    			// "^HCMGR:" is 7 characters, so +7 starts just past the marker; if the marker is
    			// missing, indexOf gives -1 and the text is taken from index 6.
    			String strtem = receiveContext.substring(receiveContext.indexOf("^HCMGR:")+7);
    			// The body runs up to the first "OK". If there is no "OK", substring throws, and
    			// the catch below returns "".
    			value = strtem.substring(0,strtem.indexOf("OK")).trim();
        	}else {//gsm netType
        		cmdto = "AT+CMGR="+index+""+"\r";
        		OutgoingMessage send = new OutgoingMessage();
    			send.setContent(cmdto);
    			receiveContext= server.send(send, 30).getContent();
    			log.info("**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
    			Tools.logToControl("err","**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);  			
    			if(receiveContext.equalsIgnoreCase("ok")){
    				return "";
    			}
    			// "+CMGR:" is 6 characters, so +6 starts just past the marker; if the marker is
    			// missing, the text is taken from index 5.
    			String strtem = receiveContext.substring(receiveContext.indexOf("+CMGR:")+6);
    			value = strtem.substring(0,strtem.indexOf("OK")).trim();
        	}
			// Any "ERROR" in the extracted text returns "".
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


	/**
	 * Same read as readReportSimInfo, without the storage branch, and its log lines carry the
	 * readReportSimInfo name.
	 */
	public String readDeviceInfo(int index){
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
				receiveContext= server.send(send, 30).getContent();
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
				receiveContext= server.send(send, 30).getContent();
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

	/**
	 * Reads the subscriber number with AT+CNUM.
	 * @return the first non-empty number, "" if all listed numbers are empty, null if none is listed,
	 *         or the unknown text of the language bean on failure
	 */
	public String getMSISDN(CommServer server){
		// Loaded first so that every failure path, including the catch, can return
		// lb.getUnknown().
		lb = CustomizeInit.getLanguageBean();
		IncomingMessage revMsg = null;
		OutgoingMessage send = new OutgoingMessage();
		String receiveContext = null;
		String command = "";
		String logCommand = "";
		String[] arrstr=null;

		try {
			// The current server is used in place of the argument.
			server = MutiDeviceService.getCurrentServer();
			if(server == null){
				log.info("*********************************getMSISDN************server==null***************************************");
				return lb.getUnknown();
			}
			command = "AT+CNUM"+"\r";
			logCommand = "AT+CNUM";
			send.setContent(command);
			revMsg=server.send(send, 30);
			if(revMsg==null){
				log.fatal(" function["+ "getMSISDN" + "]  "+"failure"+": " + "AT delay "+logCommand+" Object return is null");
				return lb.getUnknown();
			}
			receiveContext = revMsg.getContent();
			log.info("==function["+ "getMSISDN" + "]--receiveContext="+receiveContext);
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			// Spaces and quotes are removed so fields split on bare commas. For example, +CNUM:
			// "Name","123",129 becomes +CNUM:Name,123,129, which splits into "+" and
			// "Name,123,129", and field 1 is "123".
			receiveContext = TextUtil.replaceStr(TextUtil.replaceStr(receiveContext, " ", ""), "\"", "");
			// An error reply is logged and ends with the unknown text.
			if(TextUtil.checkContainStr(receiveContext, "ERROR")){
				log.info("failure: " + receiveContext);
			}else{
				arrstr=receiveContext.split("CNUM:");
				ArrayList list=null;
				if(arrstr != null && arrstr.length > 0){
					list = new ArrayList();
					// Element 0 is whatever came before the first "CNUM:", so entries start at 1.
					for(int i = 1; i < arrstr.length; i++){
						Tools.logToControl("err","arrstr[i]================================="+arrstr[i]);
						Tools.logToControl("err","arrstr[i].split()[1]================================"+arrstr[i].split(",")[1]);
						// An entry without a comma throws here, and the method then returns the
						// unknown text.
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
	
	/**
	 * Queries AT+CGACT? and sets PublicConfig.isDSFLOWRPT to "1" or "0" from the state of context
	 * 1. An error reply sets it to "0".
	 */
	public static void checkBandIsLink(){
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
			// There is no return here, so a null server or reply ends in the catch and leaves
			// isDSFLOWRPT unchanged.
			if(server == null){
				log.info("*********************************checkBandIsLink************server==null***************************************");
			}
			send.setContent(command);
			revMsg=server.send(send, 30);
			if(revMsg==null){
				log.fatal(" function["+ "checkBandIsLink" + "]  "+"failure"+": " + "AT delay "+logCommand+" Object return is null");
			}
			receiveContext = revMsg.getContent();
			log.info("==function["+ "checkBandIsLink" + "]--receiveContext="+receiveContext);
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
			// Only lowercase "ok" is removed here. The fixed three-character cut below does not
			// depend on it.
			receiveContext = TextUtil.replaceStr(receiveContext, "ok", "");
			if(TextUtil.checkContainStr(receiveContext, "ERROR")){
				PublicConfig.isDSFLOWRPT = "0";
				log.info("failure: " + receiveContext);
			}else{
				// The first three characters after "+CGACT:" are read as "<cid>,<state>". For
				// example, "+CGACT:1,1OK" gives "1,1". A shorter remainder makes substring throw,
				// which the catch absorbs.
				String value = TextUtil.rRight(receiveContext, "+CGACT:");
				value=value.substring(0,3);
				// Only context 1 is looked at. Any other value leaves isDSFLOWRPT as it was.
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
			// Integer.parseInt("1a", 16) is 26, the Ctrl-Z character. It is sent after the
			// carriage return, followed by a literal "z".
			command="AT+CGATT=0"+"\r"+(char)Integer.parseInt("1a",16)+"z";
			send.setContent(command);
			// A null server or reply is caught, and "" is returned.
			receiveContext = server.send(send, 30).getContent();
		} catch (Exception e) {
			log.error(e.toString());
		}
		log.info("end the method sendGPRSActivation from NetCommService");
		return receiveContext;
	}
	
	/**
	 * Static so the static checkBandIsLink can log through it.
	 */
	private static LogATConfig log = Log.getATLog(NetCommService.class);
	private SMSHelper smsXml;
	public static String networkMode = "";
	public static String cdmaSmsCount  = "";
	public static int networkCDMA = 2;
	private static NetCommService netCommService;
	DeviceService dev;
	public static long repUploadSpeed = 0;
	public static long repDownSpeed =0;
	public static HashMap map = null;
	LanguageBean lb;
	public int iSearchingTime=0;

}
