/*
 * Carries out short-message operations for a CDMA device by sending AT commands to the server that
 * MutiDeviceService marks as current. Most methods follow one pattern: fetch the server, append a
 * carriage return, send a fresh OutgoingMessage with the COMMONLY_AT_TIME timeout, then look for
 * ERROR in the reply. Failures come back as false, an empty string or "0" rather than as
 * exceptions, which are caught and logged. Sending a message is delegated to SmsCommService, and
 * setSmsDomain and readSim do no device work.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IShortMessage;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;

import java.util.HashMap;
import java.util.List;

public class ShortMessageImplByCDMA implements IShortMessage 
{

	private static LogATConfig log = Log.getATLog(ShortMessageImplByCDMA.class);
	
	SmsCommService smsCommService  = SmsCommService.getInstance();

	@Override
	public boolean setSmsDomain(String smsDomain) {
		
		// No command is sent, and every domain value is reported as set.
		return true;
	}

	@Override
	public boolean smsGetWMSBear(SmsParametersBean smsParaBean) {
		
		// The shared SmsCommService does the sending, and its result is returned unchanged.
		return smsCommService.sendMessageByCDMA(smsParaBean);

	}
	
	/**
	 * 设置短信中心号码
	 */
	public boolean setSmsCenterTel(HashMap map) 
	{
		
		boolean flg = true;
		
		String centerTel = Tools.checkNull(map.get("centerTel"));  //注意map中key值需要这样表述
		
		CommServer server = null;
		
		IncomingMessage inMsg;
		
		try {
			
			// getCurrentServer returns null when no device is connected. The send below then
			// throws, and the catch turns that into false.
			server = MutiDeviceService.getCurrentServer();
			
			// If the centerTel key holds +123, the command becomes AT+CSCA="+123".
			String ATStrForResponse = "AT+CSCA=\""+centerTel+"\"";
			
			String ATStr = ATStrForResponse + "\r";
			
			OutgoingMessage outMsg = new OutgoingMessage();
			
			outMsg.setContent(ATStr);
			
			inMsg = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
			
			if (inMsg == null) 
			{
				log.fatal(" function[setSmsCenterTel]  failure: AT delay "+ATStrForResponse+" Object return is null");
				return false;
			}
	
			String receiveContext = inMsg.getContent();
	
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			
			// Any reply without ERROR counts as success, including a reply that lacks OK.
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
	
				flg = false;
				
				log.info("failure: "+receiveContext);
			}
		}catch(Exception e){
			
			log.info("setSmsCenterTel error: "+e.toString());
			
			flg = false;
		}
		
		return flg;
	}
	
	/**
	 * 查看短信中心号码
	 */
	public String getSmsCenterTel(HashMap map) 
	{
		
		CommServer server = null;
		
		IncomingMessage inMsg;
		
		try {
			
			server = MutiDeviceService.getCurrentServer();
			
			String ATStrForResponse = "AT+CSCA?";
			
			String ATStr = ATStrForResponse + "\r";
			
			OutgoingMessage outMsg = new OutgoingMessage();
			
			outMsg.setContent(ATStr);
			
			inMsg = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
			
			// A null reply yields an empty number, the same result as an ERROR reply or an
			// exception.
			if (inMsg == null) 
			{
				log.fatal(" function[setSmsCenterTel]  failure: AT delay "+ATStrForResponse+" Object return is null");
				return "";
			}
	
			String receiveContext = inMsg.getContent();
			
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
	
				log.info("failure: "+receiveContext);
				
				return "";
			}
	
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			
			// Trace: the reply +CSCA: "+123",145 followed by OK becomes +123,145OK after these
			// removals, so the first comma field, +123, is returned. With no comma, split keeps
			// the whole text as element 0.
			receiveContext = TextUtil.replaceStr(receiveContext, "+CSCA:","");
			receiveContext = TextUtil.replaceStr(receiveContext, "\"","");
			receiveContext = TextUtil.replaceStr(receiveContext, " ","");
			
			String arr0[] = receiveContext.split(",");
			
			String centorNumber = Tools.checkNull(arr0[0]);
			
			log.info("=====SMS certer number====="+centorNumber);
			
			return centorNumber;
			
		}catch(Exception e){
			
			log.info("setSmsCenterTel error: "+e.toString());
		}

		return "";
	}
	
	/**
	 * 设置短信有效期
	 */
	public boolean setSmsDisabledDate(HashMap map) 
	{
		
		boolean flg = true;
		
		String disabledDate = Tools.checkNull(map.get("DisabledDate"));  //注意map中key值需要这样表述
		
		CommServer server = null;
		
		IncomingMessage inMsg;
		
		try {
			
			server = MutiDeviceService.getCurrentServer();
			
			// The DisabledDate value fills the second field of AT+CSMP, which is the validity
			// period. For example, 167 gives AT+CSMP=53,167,,0, and the other fields are fixed.
			String ATStrForResponse = "AT+CSMP=53,"+disabledDate+",,0";
			
			String ATStr = ATStrForResponse + "\r";
			
			OutgoingMessage outMsg = new OutgoingMessage();
			
			outMsg.setContent(ATStr);
			
			inMsg = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
			
			if (inMsg == null) 
			{
				log.fatal(" function[setSmsDisabledDate]  failure: AT delay "+ATStrForResponse+"\" Object return is null");
				return false;
			}
	
			String receiveContext = inMsg.getContent();
	
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
	
				flg = false;
				
				log.info("failure: "+receiveContext);
			}
		}catch(Exception e){
			
			log.info("setSmsDisabledDate error: "+e.toString());
			
			flg = false;
		}
		
		return flg;
	}
	
	
	public boolean setSmsLevel(HashMap map) 
	{
		
		boolean flg = true;
		
		CommServer server = null;
		
		IncomingMessage inMsg;
		
		String simLevel = Tools.checkNull(map.get("simLever"));  //注意map中key值需要这样表述
		
		try {
			
			server = MutiDeviceService.getCurrentServer();
			
			// The value under the simLever key fills the second field. For example, 2 gives
			// AT^HSMSSS=1,2,6,0, and the other fields are fixed.
			String ATStrForResponse = "AT^HSMSSS=1,"+simLevel+",6,0";
			
			String ATStr = ATStrForResponse + "\r";
			
			OutgoingMessage outMsg = new OutgoingMessage();
			
			outMsg.setContent(ATStr);
			
			inMsg = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
			
			if (inMsg == null) 
			{
				log.fatal(" function[setSmsLevel]  failure: AT delay "+ATStrForResponse+" Object return is null");
				return false;
			}
	
			String receiveContext = inMsg.getContent();
	
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
	
				flg = false;
				
				log.info("failure: "+receiveContext);
			}
		}catch(Exception e){
			
			log.info("setSmsLevel error: "+e.toString());
			
			flg = false;
		}
		
		return flg;
	}
	
	
	/**
	 * 开启短信状态报告(CDMA模块)
	 */
	@Override
	public boolean setSmsStateReport(HashMap map) {
		
		boolean flg = true;
		
		CommServer server = null;
		
		IncomingMessage inMsg;
		
		try {
			
			server = MutiDeviceService.getCurrentServer();
			
			// The fourth field, 1, routes status reports to the program as +CDS.
			String ATStrForResponse = "AT+CNMI=2,1,2,1,0";
			
			String ATStr = ATStrForResponse + "\r";
			
			OutgoingMessage outMsg = new OutgoingMessage();
			
			outMsg.setContent(ATStr);
			
			inMsg = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
			
			// As in the other setters, a null reply counts as failure, just like a thrown
			// exception.
			if (inMsg == null) 
			{
				log.fatal(" function[setSmsStateReport]  failure: AT delay "+ATStrForResponse+" Object return is null");
				return false;
			}
	
			String receiveContext = inMsg.getContent();
	
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
	
				flg = false;
				
				log.info("failure: "+receiveContext);
			}
		}catch(Exception e){
			
			log.info("setSmsStateReport error: "+e.toString());
			
			flg = false;
		}
		
		return flg;
	}
	
	/**
	 * 读取短信新消息状态报告
	 */
	@Override
	public String getSmsStateReport() {
		
		// Stays "" when the reply has no comma, as with a bare ERROR. A null reply or an exception
		// gives "0" instead.
		String state = "";
		
		CommServer server = null;
		
		IncomingMessage inMsg;
		
		try {
			
			server = MutiDeviceService.getCurrentServer();
			
			String ATStrForResponse = "AT+CNMI?";
			
			String ATStr = ATStrForResponse + "\r";
			
			OutgoingMessage outMsg = new OutgoingMessage();
			
			outMsg.setContent(ATStr);
			
			inMsg = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
			
			if (inMsg == null) 
			{
				log.fatal(" function[getSmsStateReport]  failure: AT delay "+ATStrForResponse+" Object return is null");
				return "0";
			}
	
			String receiveContext = inMsg.getContent();
	
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			// Line breaks, OK and the +CNMI: prefix are removed, so only the comma-separated
			// settings remain.
			receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
			
			receiveContext = TextUtil.replaceStr(receiveContext, "+CNMI:", "");
			
			if ( !Tools.isEmpty(receiveContext) && receiveContext.indexOf(",") > -1)
			{
				String arr[] = receiveContext.split(",");
				// The fourth field is the status-report setting: +CNMI: 2,1,2,1,0 gives "1". A
				// reply with fewer than four fields throws here, and the catch returns "0".
				state = arr[3];
			}else {
				log.info("getSmsStateReport error: receiveContext="+receiveContext);
			}
			
		}catch(Exception e){
			
			log.info("getSmsStateReport error: "+e.toString());
			
			state = "0";
		}
		
		return state;
	}

	@Override
	public boolean deleteSim(String index) {
		
		boolean flg = true;
		
		CommServer server = null;
		
		IncomingMessage inMsg;
		
		try {
			
			server = MutiDeviceService.getCurrentServer();
			
			String ATStrForResponse = "AT+CMGD="+index;
			
			String ATStr = ATStrForResponse + "\r";
			
			OutgoingMessage outMsg = new OutgoingMessage();
			
			outMsg.setContent(ATStr);
			
			inMsg = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
			
			if (inMsg == null) 
			{
				log.fatal("function[deleteSim]  failure: AT delay "+ATStrForResponse+" Object return is null");
				return false;
			}
	
			String receiveContext = inMsg.getContent();
			
			// An ERROR reply returns false before notShowSMSfull runs and before the control log
			// line is written. An exception also skips both.
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
	
				flg = false;
				
				log.info("failure: "+receiveContext);
				
				return flg;
			}
			
			Tools.notShowSMSfull();
			
		}catch(Exception e){
			
			log.info("deleteSim error: "+e.toString());
				
			return false;
		}

		Tools.logToControl("out","=======删除sim上的短信  index="+index+"      returnflag="+flg);
		
		return flg;
	}

	@Override
	public HashMap readSim(String index) {

		// A new empty map is returned on every call, without contacting the device.
		return new HashMap();
	}

	@Override
	public List readSimList(HashMap para) {
		
		List list = null;
		
		CommServer server = null;
		
		IncomingMessage inMsg;
		
		try 
		{
			server = MutiDeviceService.getCurrentServer();
			
			// AT+CPMS="SM" selects SIM storage first, so the AT+CMGL that follows lists the
			// messages held on the SIM.
			String ATStrForResponse = "AT+CPMS=\"SM\"";
			
			String ATStr = ATStrForResponse + "\r";
			
			OutgoingMessage outMsg = new OutgoingMessage();
			
			outMsg.setContent(ATStr);
			
			inMsg = server.send(outMsg,ConfigInterface.COMMONLY_AT_TIME);
			
			// Unlike the other methods, a null reply here is only logged. The content is taken as
			// empty, and the listing command is still sent.
			if (inMsg == null) 
			{
				log.fatal(" function[readSimList]  failure: AT delay "+ATStrForResponse+" Object return is null");
			}
	
			String receiveContext = inMsg == null ? "" : inMsg.getContent();
			
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
				
				log.info("failure: "+receiveContext);
			}
			
			//读取
			String readSimType = Tools.checkNull(para.get("readSimType"));//注意para中key值需要这样表述
			
			// The readSimType value is passed unchanged as the status argument of AT+CMGL.
			String ATStrForResponse2 = "AT+CMGL="+readSimType;
			
			String ATStr2 = ATStrForResponse2 + "\r";
			
			OutgoingMessage outMsg2 = new OutgoingMessage();
			
			outMsg2.setContent(ATStr2);
			
			inMsg = server.send(outMsg2,ConfigInterface.COMMONLY_AT_TIME);
			
			if (inMsg == null) 
			{
				log.fatal(" function[readSimList]  failure: AT delay "+ATStrForResponse2+" Object return is null");
			}
				
			
		}
		catch(Exception e){
			
			log.info("readSimList error: "+e.toString());
		}
		
		return list;
	}

}
