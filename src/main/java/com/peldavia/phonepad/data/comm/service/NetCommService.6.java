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
import java.util.HashMap;
import java.util.List;

/**
 * PIN and PUK operations sent as AT commands to the server returned by
 * MutiDeviceService.getCurrentServer.
 */
public class NetCommService extends AbstractNetCommService {
    private static LogATConfig log = Log.getATLog(NetCommService.class);	
	@Override
	public HashMap queryPinPukCountByCDMA(HashMap map)throws Exception {
		 CommServer server = null;
		 OutgoingMessage outMsg = null;
		 IncomingMessage inMsg = null;
		 HashMap hashMap = null;
		try {
			server = MutiDeviceService.getCurrentServer();
			// With no server, the method answers with the 3/10 default counters as strings and
			// sends no AT command.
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
		// The send is outside the try block, so exceptions from it reach the caller through the
		// declared throws.
		outMsg = new OutgoingMessage();
	    outMsg.setContent("AT^CPIN?\r");
	    inMsg = server.send(outMsg, 30);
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
	    // Every "OK" is removed, not only the final result code. The split and the checks below
	    // work on this stripped text.
	    receiveContext = TextUtil.replaceStr(receiveContext,new String[]{"\n","\r","OK"},new String[]{"","",""});
	    // This space-free copy matches both "+CME ERROR: 14" and "+CMEERROR:14" spellings. It is
	    // also the text tested for emptiness and for "^CPIN:".
	    String sontext = TextUtil.replaceStr(receiveContext, " ", "");
	    // The specific CME codes must be tested before the generic "ERROR" check further down.
	    // That check would also match them and return the 3/10 defaults instead of usimFailure.
	    if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 14")||
	    		TextUtil.checkContainStr(receiveContext,"+CME ERROR: SIM busy")||
	    		TextUtil.checkContainStr(sontext, "+CMEERROR:14")||
	    		TextUtil.checkContainStr(sontext, "+CMEERROR:SIMbusy")){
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
	    		TextUtil.checkContainStr(sontext, "+CMEERROR:15")||
	    		TextUtil.checkContainStr(sontext, "+CMEERROR:SIMwrong")){				    
	    	log.warn("****************************queryPinPukCountByEVDO*********+CME ERROR: SIM wrong*************************************");
			hashMap = new HashMap<String,Object>();
		    hashMap.put("pin_times", PublicConfig.usimFailure);
		    hashMap.put("puk_times", PublicConfig.usimFailure);
		    hashMap.put("pin2_times", PublicConfig.usimFailure);
		    hashMap.put("puk2_times", PublicConfig.usimFailure);
		    return hashMap;
	    } 
	    // The reply has already lost its CR, LF and "OK" text. The ^CPIN branch below needs at
	    // least six comma fields. Fewer fields throw ArrayIndexOutOfBoundsException, and nothing
	    // in this method catches it. For example, "^CPIN: READY,,10,3,10,3" gives puk_times "10",
	    // pin_times "3", puk2_times "10" and pin2_times "3".
	    String[] arry = receiveContext.split(",");
	    // The defaults on this path are Integer values. The other paths in this method put String
	    // values into the map, so callers may see either type for the same key.
	    if(TextUtil.checkContainStr(receiveContext,"ERROR")){
			 hashMap = new HashMap<String,Object>();
		     hashMap.put("pin_times", 3);
		     hashMap.put("puk_times", 10);
		     hashMap.put("pin2_times", 3);
		     hashMap.put("puk2_times", 10);
			 return hashMap;
	    }else{
	    	  hashMap = new HashMap<String,Object>();
	    	  // A reply that is empty once spaces, CR, LF and OK are removed sends the whole query
	    	  // again.
	    	  if(Tools.isEmpty(sontext))
	    		 return queryPinPukCountByCDMA(new HashMap<String,Object>());
	    	  else if(TextUtil.checkContainStr(sontext,"^CPIN:")||
		    		 TextUtil.checkContainStr(receiveContext,"^CPIN:")){
	    		 // the retry counters sit at fixed positions of the ^CPIN response
	    		 hashMap.put("pin_times", arry[3]);
		 		 // The counters are stored in pairs, PUK before PIN. Index 2 is PUK and 3 is PIN,
		 		 // and index 4 is PUK2 and 5 is PIN2. Keep these pairings if the field order
		 		 // changes.
		 		 hashMap.put("puk_times", arry[2]);
		 		 hashMap.put("pin2_times", arry[5]);
				 hashMap.put("puk2_times", arry[4]);		 		
				 return hashMap; 
		     }
	      }  		
		 // Reached when the reply has content but contains neither "ERROR" nor "^CPIN:".
		 return null;
	}

	@Override
	public HashMap queryPinStatusByCDMA(HashMap map)throws Exception {
		return queryPinStatus(map);
	}

	@Override
	public List menuShowStatusByCDMA(HashMap map)throws Exception {
		return menuShowStatus(map);
	}

	public boolean srvChangePinByCDMA(String oldPin, String newPin) {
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
			
			// Mode "SC" addresses the SIM PIN. The raw codes go only to the modem, and logs use
			// the masked sendError.
			sendInfo = "AT+CPWD=\"SC\",\"" + oldPin + "\",\"" + newPin + "\"\r";
			// the PIN codes are masked in the logged command
			sendError = "AT+CPWD=\"SC\",\"****\",\"****\"";
			outgoingMessage = new OutgoingMessage();
			outgoingMessage.setContent(sendInfo);
			incomingMessage = server.send(outgoingMessage, 30);
			
		    if(incomingMessage==null){
		    	log.fatal( " function[srvChangePinByCDMA]  failure: AT delay "+sendError+" Object return is null");
		  	  return false;
		    }
		    String receiveContext  = incomingMessage.getContent();
		    log.info("==function[srvChangePinByCDMA]--receiveContext="+receiveContext);
		    Tools.logToControl("err","==function[srvChangePinByCDMA]--receiveContext="+receiveContext);
		    // Any reply without "ERROR", including an empty one, counts as a successful change.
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
			// Lock mode 0 turns the SIM PIN request off.
			sendInfo = "AT+CLCK=\"SC\",0,\""+pin+"\"\r";
			// the PIN code is masked in the logged command
			sendError = "AT+CLCK=\"SC\",0,\"****\"";
			outgoingMessage = new OutgoingMessage();
			outgoingMessage.setContent(sendInfo);
	    	incomingMessage = server.send(outgoingMessage, 30);
    	    if(incomingMessage==null){
    	    	log.fatal( " function[srvDisablePinByCDMA]  failure: AT delay "+sendError+" Object return is null");
		  	  return false;
    	    }
		    String receiveContext  = incomingMessage.getContent();
		    log.info("==function[srvDisablePinByCDMA]--receiveContext="+receiveContext);
		    Tools.logToControl("err","==function[srvDisablePinByCDMA]--receiveContext="+receiveContext);
		    receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
		    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
		    // CR and LF are removed first, and then any "ERROR" anywhere means failure. Every
		    // other reply is success.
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
			// Lock mode 1 turns the SIM PIN request on.
			sendInfo = "AT+CLCK=\"SC\",1,\""+pin+"\"\r";
			// the PIN code is masked in the logged command
			sendError = "AT+CLCK=\"SC\",1,\"****\"";
			outgoingMessage = new OutgoingMessage();
			outgoingMessage.setContent(sendInfo);
    		incomingMessage = server.send(outgoingMessage, 30);
    	    if(incomingMessage==null){
    	    	log.fatal( " function[srvEnablePinByCDMA]  failure: AT delay "+sendError+" Object return is null");
		  	  return false;
    	    }
			receiveContext  = incomingMessage.getContent();
		    log.info("==function[srvEnablePinByCDMA]--receiveContext="+receiveContext);
		    Tools.logToControl("err","==function[srvEnablePinByCDMA]--receiveContext="+receiveContext);
		    receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
		    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
		    // This uses the same rule as disabling: "ERROR" anywhere fails, and anything else
		    // succeeds.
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
				// This waits 60, where the lock and change-PIN commands pass 30.
				inMsg = server.send(outMsg,60);					
	    	    if(inMsg==null){
	    	    	log.fatal( " function[srvUnblockPinByCDMA]  failure: AT delay "+sendError+" Object return is null");
			  	  // A missing reply does not count as failure here. The outcome is left to
			  	  // checkReturnNullPukState.
			  	  return checkReturnNullPukState(server);
	    	    }
	    	    String receiveContext = inMsg.getContent(); 
	    	    log.info(" function[srvUnblockPinByCDMA]  receiveContext="+receiveContext);
	    	    receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
	    	    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
				// The compact copy is only built when the reply has no "ERROR". In all other cases
				// rece stays null.
				if (!TextUtil.checkContainStr(receiveContext, "ERROR")) {
					rece = TextUtil.replaceStr(receiveContext, " ", "");
				}
				// "Operation not allowed" is treated as success, the same as a plain OK.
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
		  	  // A missing reply is resolved by checkReturnNullPinState instead of being treated as
		  	  // failure.
		  	  return checkReturnNullPinState(server);
    	    }
			receiveContext  = incomingMessage.getContent(); 
			// This is tested on the raw reply before CR and LF are removed. "Operation not
			// allowed" means the PIN needs no entry, so it counts as success.
			if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 3")
				||TextUtil.checkContainStr(receiveContext,"+CME ERROR: operation not allowed")	
			){
				state=PublicConfig.pinEfficacySuccess;
				log.info(" sim pin  already  efficacy");
			}else{
				receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
				// A reply without "ERROR" succeeds only if it contains "OK". Otherwise it is
				// reported as wrong input.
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
	

}
