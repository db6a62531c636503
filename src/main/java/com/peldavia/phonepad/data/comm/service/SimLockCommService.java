/*
 * Controls the SIM card lock of the modem that MutiDeviceService reports as current through the
 * ^CARDLOCK AT command, and reads the modem model with AT+CGMM, all from one lazily created
 * instance. Commands go out with the common AT timeout, and replies are judged by searching for OK
 * or ERROR. getSimLockCode parses the status line into a SimLockDO. setSimLockCode sends an unlock
 * code, turns the error text into a flag and, on error, first takes the current status from
 * getSimLockCode.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.simLock.SimLockDO;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.data.comm.interfaces.simLock.AbstractSimLockService;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;

public class SimLockCommService extends AbstractSimLockService{
	

	/**
	 * Creates the instance on the first call and returns the same one afterwards; the private
	 * constructor makes this the only way to obtain one.
	 */
	public static  SimLockCommService getInstance(){
		if(simLockCommService==null){
			simLockCommService=new SimLockCommService();
		}
		return simLockCommService;
	}
	
	private SimLockCommService(){
		
	}

	@Override
	public String getDevType(){
		IncomingMessage im=null;
		
		String  strReturn = "";
		log.debug("start the method getDevType from NetCommService");
		try{
			CommServer server=MutiDeviceService.getCurrentServer();
            
			// AT+CGMM asks the modem for its model identification.
			String outputStr="AT+CGMM"+"\r";
			
			log.debug(outputStr);
			OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(outputStr);
            
            im = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
            String return_output="AT+CGMM"+"\r";			
			
			String result="";
			if(im ==null){
				log.fatal(" function[deleteSim] "+" failure: AT delay "+return_output +""+" Object return is null");
				return "";
			}else{
				result=im.getContent();
				log.info(outputStr+" "+"result:"+result);
				// Keeps the text before the first OK and drops an echoed "AT+CGMM" together with
				// its 7 characters, e.g. "AT+CGMM\r\nM1\r\n\r\nOK" gives "M1". A reply without OK
				// makes substring throw, and the caught exception leaves the empty result.
				strReturn=result.substring(0, result.indexOf("OK")).trim();
			
				if(strReturn.indexOf("AT+CGMM")>-1){
					strReturn=strReturn.substring(strReturn.indexOf("AT+CGMM")+7,strReturn.length()).trim();
				}
			}
			log.debug("end the method getOperatorName from NetCommService");
		}catch(Exception e){
			log.info(e.toString());
		}

		return strReturn;
	
	}

	@Override
	public boolean testSimLock(){
		// True only when the reply to the ^CARDLOCK test form contains OK in any letter case; a
		// null server, a null reply or an exception gives false.
		boolean return_bool=true;
		IncomingMessage im=null;
		String return_output = "";
		int index = 0;
		try {
		
			CommServer server=MutiDeviceService.getCurrentServer();
			if(server==null){
				log.info("*********************************testSimLock************server==null***************************************");
				return false;
			}
			OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent("AT ^CARDLOCK=?"+"\r");           
            
            im = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
            return_output="AT ^CARDLOCK =?";
			
			String result="";
			if(im ==null){
				log.fatal(" function[testSimLock] "+" failure: AT delay "+return_output +""+" Object return is null");
				return false;
			}else{
				result=im.getContent();
				log.info("AT ^CARDLOCK=---------------[cardlock]------------------------"+"result:"+result);
				if(result.toUpperCase().indexOf("OK")>-1){
					return_bool=true;
				}else{
					return_bool=false;
					log.info("send AT ^CARDLOCK=? COMMAND : "+"[" + result +"]");
				}
				
			}
		} catch (Exception e) {
			return_bool=false;
			log.info("send AT ^CARDLOCK=? COMMAND : "+"[" + e.toString() +"]");
		}
		log.debug("End the method testSimLock()!");
		return return_bool;
	}
	
	@Override
	public boolean isUnLocked(String pin){
		log.debug("Begin the method isUnLocked()!");
		boolean issuccess = false;
		IncomingMessage im=null;
		CommServer server=null;
		String return_output = "";
		// An empty code returns false without sending anything; the code itself is kept out of the
		// logs, which show ****** in its place.
		if("".equals(pin)) return issuccess;
		try {
				
			    server=MutiDeviceService.getCurrentServer();
			    OutgoingMessage outMsg = new OutgoingMessage();
			    log.debug("AT ^CARDLOCK =******");
			    outMsg.setContent("AT ^CARDLOCK ="+pin+"\r");
				
	            im = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
	            return_output="AT ^CARDLOCK =******";
				
				String result="";
				if(im ==null){
					log.fatal(" function[deleteSim] "+" failure: AT delay "+return_output +""+" Object return is null");
					return false;
				}else{
					result=im.getContent();
					log.info("AT ^CARDLOCK =******"+ " -------[cardlock]--------------------"+"result:"+result);
					// Success means "ok" appears in the reply in any letter case.
					if(!"".equals(result)){
						if(result.toLowerCase().indexOf("ok")>-1){
							issuccess=true;
						}
					}
				}
				
		} catch (Exception e) {
			issuccess=false;
			log.info("send AT ^CARDLOCK =******"+" COMMAND : "+"[" + e.toString() +"]");
		}
		log.debug("End the method isUnLocked()!");
		return issuccess;
	}
	
	public void onReceive(String commandOut,int messageType){
		
	}
	@Override
	public SimLockDO setSimLockCode(String pin){
		// Sends the same unlock command as isUnLocked but returns a SimLockDO: an empty code or a
		// null reply gives a blank object, an exception gives null, and a reply without ERROR
		// gives a new object marked unlocked.
		log.debug("Begin the method setSimLockCode()!");
		IncomingMessage im=null;
		String return_output = "";
		String result = "";
		SimLockDO sldo=null;
		int errorcode = 0;
		String errMsg="";
		if("".equals(pin)) return new SimLockDO(); 
		try {
			 CommServer server=MutiDeviceService.getCurrentServer();
			 OutgoingMessage outMsg = new OutgoingMessage();
			 log.debug("AT ^CARDLOCK =******");
			 outMsg.setContent("AT ^CARDLOCK ="+pin+"\r");
				
	         im = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
	         return_output="AT ^CARDLOCK =******";
				
				
				if(im ==null){
					log.fatal(" function[deleteSim] "+" failure: AT delay "+return_output +""+" Object return is null");
					return new SimLockDO();
				}
				
			} catch (Exception e) {
				log.info("send AT ^CARDLOCK =******"+" COMMAND : "+"[" + e.toString() +"]");
				return sldo;
			}
		result=im.getContent();
		log.info("AT ^CARDLOCK =******"+" ----------[cardlock]------------------------"+"result:"+result);
		if(result.indexOf("ERROR")> -1 ||  result.indexOf("error")  > -1){
			// The error text is whatever follows the first colon, e.g. "+CME ERROR: SIM busy"
			// gives "SIM busy" and code 3; each later test replaces the code only on its own
			// match, and unknown text leaves code 0.
			errMsg = result.substring(result.indexOf(":")+1).trim();
			"COMMAND NOT SUPPORT".equalsIgnoreCase(errMsg);
			errorcode = "incorrect password".equalsIgnoreCase(errMsg)?1:0;
			errorcode = "SIM not inserted".equalsIgnoreCase(errMsg)?2:errorcode;
			errorcode = "SIM busy".equalsIgnoreCase(errMsg)?3:errorcode;
			errorcode = "memory failure".equalsIgnoreCase(errMsg)?4:errorcode;
			// On error the flags go onto a fresh status read by getSimLockCode, which is a second
			// exchange with the modem; codes 2 and 4 both set the no-card flag.
			sldo=getSimLockCode();
			switch(errorcode){
			case 1:
				sldo.setErrPassWord(true);break;
			case 2:
				sldo.setNotCard(true);break;
			case 3:
				sldo.setBusy(true);break;
			case 4:
				sldo.setNotCard(true);break;
			default:
				;
			}
		}else{
			sldo = new SimLockDO();
			sldo.setUnlocked(true);
		}
		log.debug("End the method setSimLockCode()!");
		return sldo;
	}
	@Override
	public SimLockDO getSimLockCode(){
		log.debug("Begin the method getSimLockCode()!");
		IncomingMessage im=null;
		String return_output="";
		String result="";
		// Returned blank on a null reply, an exception or an ERROR reply.
		SimLockDO sldo=new SimLockDO();

		try {
				CommServer server=MutiDeviceService.getCurrentServer();
				OutgoingMessage outMsg = new OutgoingMessage();
				log.debug("AT ^CARDLOCK?");
				outMsg.setContent("AT ^CARDLOCK?\r");
				return_output="AT ^CARDLOCK?";
				
		        im = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
			
				if(im ==null){
					log.fatal(" function[deleteSim] "+" failure: AT delay "+return_output +""+" Object return is null");
					return sldo;
				}
				
			} catch (Exception e) {
				log.info("send AT ^CARDLOCK? COMMAND : "+"[" + e.toString() +"]");
				return sldo;
			}
		// im cannot be null here, because the try returns on a null reply and on any exception.
		result=im.getContent();
		log.info("AT ^CARDLOCK? result:----------------[cardlock]----------------------------"+result);
		if(result.indexOf("ERROR")> -1 ||  result.indexOf("error")  > -1){
			log.info("send AT ^CARDLOCK? COMMAND : "+"[" + result +"]");
			return sldo;
		}else{
			// Skips the 9 characters of "CARDLOCK:". Fields are status, remaining tries and
			// operator; e.g. "2,10,5" gives status 2, spare times "10", operator "5". Only the
			// first line is kept, so a final OK on a later line is not part of args[2].
			String details = result.substring(result.indexOf("CARDLOCK:")+9).trim().split("[\\r\\n]")[0].trim();;
			if("".equals(details)) return sldo;
			String[] args = details.split(",");
			// Operator field "0" marks the card unlocked, and any other value is stored as the
			// operator. With fewer than three fields this index throws out of the method, because
			// the parsing sits outside the try.
			if("0".equals(args[2])){
				sldo.setUnlocked(true);
			}else{
				sldo.setOperator(args[2]);
			}
			sldo.setSpareTimes(args[1]);
			/*
	         * status: 1-locked, unlock request pending; 2-unlocked; 3-locked forever
			 */
			if(!"".equals(args[0])){
				// A non-numeric status throws NumberFormatException out of the method; values
				// other than 1, 2 and 3 leave the lock status untouched.
				int status = Integer.parseInt(args[0]);
				switch(status){ 
				case 1: 
					sldo.setLockstatus(1);
					sldo.setHasUnlockRequest(true);
					break; 
				case 2: 
					sldo.setLockstatus(2);
					sldo.setHasUnlockRequest(false);
					sldo.setUnlocked(true);
					break; 
				case 3: 
					sldo.setLockstatus(3);
					sldo.setForeverlocked(true);
					break;
				default: 
					;
				}
			}
		}
		log.debug("End the method getSimLockCode()!");
		return sldo;
	}
	private static LogATConfig log= Log.getATLog(SimLockCommService.class);
	/**
	 * Single instance handed out by getInstance, null until its first call.
	 */
	private static SimLockCommService simLockCommService;

}
