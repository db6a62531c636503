/*
 * Deletes one message slot on a GSM device by sending AT+CMGD through the current CommServer and
 * returns success as a boolean.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IDeviceShortMessage;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;

/**
 * GSM设备上短信的删除
 */
public class DeviceShortMessageImplByGSM implements IDeviceShortMessage {
	
	private static LogATConfig log = Log.getATLog(DeviceShortMessageImplByGSM.class);//创建日志

	/**
	 * Returns false on a null reply within COMMONLY_AT_TIME, on a reply containing ERROR, or on
	 * any exception. Only the exception path and the success path reach the control-panel log
	 * line.
	 */
	@Override
	public boolean deleteSim(String smsIndex) {
		boolean blnR = true;
		String strSend;
		String strResponse;
		String strRecord = null;
		IncomingMessage objATResponse;
		OutgoingMessage objATCommand;
		CommServer objProtocolLayer;
		try{
			// The server is looked up on each call, so the delete goes to whichever device is
			// current at that moment.
			objProtocolLayer=MutiDeviceService.getCurrentServer();
			// The trailing carriage return ends the AT command; strRecord drops it for the log
			// message.
			strSend = "AT+CMGD=" + smsIndex + "\r";
			strRecord = "AT+CMGD=" + smsIndex;
			objATCommand = new OutgoingMessage();
			objATCommand.setContent(strSend);
			objATResponse = objProtocolLayer.send(objATCommand, ConfigInterface.COMMONLY_AT_TIME);
			if(objATResponse == null)   {                          
                log.fatal("function[deleteSim]  failure: AT delay "+strRecord + " Object return is null");
                return false;
            }
			strResponse = objATResponse.getContent();
			if (TextUtil.checkContainStr(strResponse,"ERROR")){
				log.info("failure: " + strResponse);
				return false;
			}
		}catch(Exception e){
			log.info("deleteSim error: " + e.toString());
			blnR = false;
		}
		Tools.logToControl("out", "=======删除Device上的短信"+"  index="+smsIndex+"      returnflag="+blnR);
		return blnR;
	}

}
