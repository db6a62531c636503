/*
 * Sends one AT command to the current device's comm server and returns the reply text. A second
 * method maps error and empty replies to null.
 */
package com.peldavia.phonepad.spn;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;

public class SendAtImpl implements SendAtInterface{
	
	private String at = "";
	
	/**
	 * Synchronized so concurrent callers cannot overwrite the shared at field between setting it
	 * and sending it. Any failure, including having no current server, gives an empty string.
	 */
	public synchronized String atReturnResult(String atCommand){
		this.at=atCommand;
		
		String retStr = "";
		OutgoingMessage aMessage = new OutgoingMessage();
		try {
			CommServer commServer = MutiDeviceService.getCurrentServer();
			aMessage.setContent(at);
			retStr = (commServer.send(aMessage,ConfigInterface.COMMONLY_AT_TIME)).getContent();
		} catch (Exception e) {
			retStr = "";
			log.error("SendAtImpl.atReturnResult(): Send AT Error .");
		}
		return retStr;	
	}
	
	public synchronized String atReturnString(String atCommand){
		String cmdRet = atReturnResult(atCommand);
		String value = "";
		// The match ignores case: a reply such as +CME ERROR: 10 gives null, while a reply of OK
		// is returned unchanged.
		if(cmdRet.toUpperCase().indexOf("ERROR") > -1 || cmdRet.toUpperCase().indexOf("COMMAND NOT SUPPORT") > -1){
			value = null;		
		}
		else if (cmdRet==null || "".equals(cmdRet)){
			value=null;
		}
		else{
			value= cmdRet;
		}
		return value;
	}
	
	private static LogConfig log = Log.getLog(SendAtImpl.class);

}
