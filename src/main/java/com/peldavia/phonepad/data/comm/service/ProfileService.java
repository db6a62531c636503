package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the AT commands for the PPP user name and password. Failure is signalled by returning
 * unknownText, the localized unknown text, not by null or an exception.
 */
public class ProfileService {

	/**
	 * 私有的构造 防止用户实例化
	 */
	private ProfileService() {
		 // unknownText must be set before any AT call, because every failure path of getReceiveAT
		 // returns it.
		 unknownText =  lb.getUnknown();
		
	}
	
	public static ProfileService getInstance(){
		if(profileService == null){
			profileService = new ProfileService();
		}
		return profileService;
	}
	
	/**
	 * 获取用户名和密码
	 * 
	 * @return
	 */
	public synchronized String[] getUserAndPsw() {
		
		
		if (CommonMethodBySMS.getProductNetType() != null  && !CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) 
		{

		} 
		 receiveContext = getReceiveAT("at^PPPCFG?");
		 
		 // A send failure or an ERROR reply arrives here as unknownText and gives two empty strings.
		 if(receiveContext.equalsIgnoreCase(unknownText)){
			 return new String[] { "", "" };
		 }		
		try {
			receiveContext = TextUtil.rLeft2(receiveContext, "OK");
			receiveContext = TextUtil.getBetweenString(receiveContext, "^PPPCFG:" );
			// 只返回 "user","password"
			 String regex[] = {"\n", "\r", "AT^PPPCFG", "^PPPCFG:","OK"};
			 String reen[] = {"", "", "","","" };
			 receiveContext =  TextUtil.replaceStr(receiveContext,regex,reen);
			// Example: ^PPPCFG:"card","card" splits at the quoted separator into {"card", "card"}.
			// A comma inside a quoted value stays part of that value.
			String[] arrTemp = receiveContext.split("\"\\s*,\\s*\"");
			for (int i = 0; i < arrTemp.length; i++) {
				arrTemp[i] = arrTemp[i].replace("\"", "");
			}
			return arrTemp;

		} catch (Exception ex) {
			ex.printStackTrace();
			return new String[] { "", "" };
		}
	}

	/**
	 * 设置用户名、密码
	 * 
	 * @param user
	 * @param pass
	 * @return
	 */
	public synchronized boolean setUserAndPsw(String user, String pass) {
		
		 // Each value is wrapped in double quotes inside the command.
		 receiveContext = getReceiveAT("at^PPPCFG="+"\""+user+"\",\""+pass+"\"");
		// getReceiveAT already turns ERROR replies into unknownText, so success only needs an OK in
		// the reply.
		if(TextUtil.checkContainStr(receiveContext,"OK")){
			log.info("=============modify user and password============ ");
			return  true;
		}
		log.info("=============modify user and password error============ ");
		
		return false;
	}
	
	/**
	 * 发送和接收AT
	 * @param strAT
	 * @return
	 */
	public synchronized String getReceiveAT(String strAT) {
		 // Synchronized because receiveContext, ATStr, ATStr1, server, outMsg and inMsg are shared
		 // fields overwritten on each call.
		 receiveContext = null;
		
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {	
			log.info("*********************************NO Device***************************************");
			return unknownText;
		}
		try {
		
		server = MutiDeviceService.getCurrentServer();
		if(server==null){
			log.info("********************************NO device***************************************");
		}
		ATStr = strAT + "\r";
		// ATStr1 keeps the command without the carriage return for the log messages.
		ATStr1 = strAT;
		outMsg.setContent(ATStr);
		inMsg = server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
		receiveContext = inMsg.getContent();
		} catch(Exception e){
			log.error("------"+ATStr1+"----has Exception----- return ---ERROR---");
			return unknownText;
		}
		
		// A reply with ERROR or COMMAND NOT SUPPORT anywhere in it counts as failure. The match is
		// case-sensitive.
		if (  receiveContext.indexOf("ERROR")>-1  ||  receiveContext.indexOf("COMMAND NOT SUPPORT") > -1) {
			log.error("------" + ATStr1
					+ "-------ERROR or COMMAND NOT SUPPORT---");
			return unknownText;
		}

		return receiveContext;
	}

	/**
	 * 单体
	 */
	private static ProfileService profileService = null;

	

	/**
	 * 多语言的接口
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	
	/**
	 * 配置文件操作日志
	 */
	public LogATConfig log = Log.getATLog(ProfileService.class);
	
	private Map map = new HashMap(); 
	
	/**
	 * 当前连接的设备
	 */
	CommServer server = null;

	/**
	 * 需要发送的命令
	 */
	OutgoingMessage outMsg = new OutgoingMessage();

	/**
	 * 接收到的命令
	 */
	IncomingMessage inMsg = null;
	/**
	 * AT命令返回的内容
	 */
	private String receiveContext;
	/**
	 * 要发送到AT命令
	 */
	private String ATStr;
	private String ATStr1;

	private HashMap filtermap = new HashMap();

	/**
	 * AT命令发送返回数据的分割存储数组
	 */
	private String[] arr = null;
	/**
	 * 系统错误时返回
	 */
	private String unknownText =null;
	
	/**
	 * 错误信息
	 */
	private String[] arr0 = {"+CME ERROR: 11", "sim pin required", "puk","+CME ERROR: 12", "COMMAND NOT SUPPORT", "error","SIM failure","+cme error: 13" };
}
