/*
 * Queries the connected device's NDIS dial mode through AT commands, and reads or writes a
 * dialmode value in the configuration XML. Every query goes through getReceiveAT.
 * refurbishConnectType and queryNdisDialmode choose between queryConnectType and the fixed
 * queryNdisTwoParameter by PublicConfig.STR_NDIS_SECOND_PARAMETER, and queryNdisDialmode then also
 * consults the XML. One lazily created instance keeps the outgoing message, the last reply and the
 * server between calls.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;

public class NdisCommService {
	/**
	 * 私有单体
	 */
	private NdisCommService() {

	}

	public static NdisCommService getNdisCommServiceInstance() {
		if (null == ndis) {
			ndis = new NdisCommService();
			return ndis;
		} else
			return ndis;

	}
	/**
	 * 数据发送
	 * @param ATStr
	 * @return
	 */
	public synchronized String getReceiveAT(String ATStr) {
		String receiveContext = null;
		try {
			server = MutiDeviceService.getCurrentServer();
			String ATStr1 = ATStr;
			// When no device is current, or any exception occurs while sending, the caller gets an
			// empty string rather than null.
			if (server == null) {
				return "";
			}
				ATStr = ATStr + "\r";
				
				// outMsg is shared by all calls, and the method is synchronized so concurrent
				// callers cannot overwrite it between setContent and send.
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
			
				receiveContext = inMsg.getContent();
				
		} catch (Exception e) {
			return "";
		}
		
		return receiveContext;
	}

	/** 获得连接模式  */	
	public int queryConnectType(){	
		
		String cmd = "at^dialmode?";
		String receiveContext =  getReceiveAT(cmd);		 
		// A failed send returns an empty string, which has no OK, so a missing device gives 0
		// rather than -1.
		if(!receiveContext.contains("OK")){
			return  0;
		}		
		receiveContext =  TextUtil.rRight(receiveContext, "^DIALMODE:");		
		// 去掉命令回显和多余字符
		 String regex[] = {"\n", "\r", "AT^DIALMODE", "^DIALMODE:","OK","\""};
		 String reen[] = {"", "", "","","","" };
		 if(receiveContext  == null){
			 return -1;
		 }
		// Each regex entry is replaced by the matching reen entry. A leftover of "2" parses to 2,
		// while any other leftover, even one with a space, makes parseInt fail and gives -1.
		receiveContext =  TextUtil.replaceStr(receiveContext,regex,reen);
		
		int connectType = -1;
		try{
			connectType = Integer.parseInt(receiveContext);
		} catch(Exception e){
			return -1;
		}
		return connectType;
	}
	/**
	 * 获取NDIS另一种联接模式
	 * 目前固定返回0
	 * @return
	 */
	public int queryNdisTwoParameter(){
		return 0;
	}
	/**
	 * 刷新设备的连接模式
	 */
	public void refurbishConnectType(){
		int dialMode = 0;
		if(PublicConfig.STR_NDIS_SECOND_PARAMETER){
			dialMode =  queryNdisTwoParameter();
		}else{
			dialMode = queryConnectType();			
		}
		PublicConfig.DEVICE_DIAL_TYPE  = dialMode;
	}
	/**
	 * 查询dialmode
	 * @return
	 */
	public int queryNdisDialmode(){		
		int connectType;
		if (PublicConfig.STR_NDIS_SECOND_PARAMETER){
			connectType = queryNdisTwoParameter();
		} else{
			connectType = queryConnectType();
		}		
		if(connectType  == 0 || connectType  ==-1){ 
			return 0;
		}
		if(connectType ==1 || connectType == 2)   {
			// 获取配置文件中的dialmode
			int dialMode = -1;
			XMLTool.setImportExport(true);
			String filename = XMLTool.getClassPath()+ConfigInterface.CHANGEDATA_PATH;
			// The "\/" pair is rewritten before lone backslashes, so that it collapses to one
			// slash instead of two.
			filename = TextUtil.replaceStr1(filename,"\\/","/");	
			filename = TextUtil.replaceStr1(filename,"\\","/");
			XMLTool xmlTool;
			try {
				xmlTool = new XMLTool(filename);
				String dialModeStr  = xmlTool.getNodePropertiesValue("ConnPanelCfg/ndis","dialmode");
				dialMode =  Integer.parseInt(dialModeStr);
			} catch (Exception e) {		
				e.printStackTrace();
			}
			
			// Only modes 1 and 2 reach this check. A stored dialmode of 1, or a failed read that
			// leaves -1, gives 1. Any other stored value, for example 0, falls through to 0.
			if(dialMode == -1 || dialMode ==1){ // 读取失败时也返回1
				return 1;
			} 
			
		}	
		return  0;
		
	}
	/**
	 * 单独更新配置文件
	 * @param dialmode
	 * 
	 */
	public boolean updateDialmode(int dialmode){
		// 获取路径
		String filename = XMLTool.getClassPath()+ConfigInterface.CHANGEDATA_PATH;
		filename = TextUtil.replaceStr1(filename,"\\/","/");	
		filename = TextUtil.replaceStr1(filename,"\\","/");
		
		// 更新
		XMLTool.setImportExport(true);
		XMLTool xmlTool;
		boolean rFlag = false;
		try {			
			xmlTool = new XMLTool(filename);
			// The mode is written as its decimal string. The result is false when the file cannot
			// be opened or the update throws.
			rFlag = xmlTool .updateNodePropertiesValue("ConnPanelCfg/ndis","dialmode",dialmode+"");
		} catch (Exception e) {			
			e.printStackTrace();
		}
		
		return rFlag;
	}
	/**
	 * 当前服务类的实例
	 */
	private static NdisCommService ndis = null;
	/**
	 * 命令
	 */
	private OutgoingMessage outMsg = new OutgoingMessage();
	/**
	 * 接收到的命令
	 */
	private IncomingMessage inMsg = null;
	
	/**
	 * 当前连接的设备
	 */
	private CommServer server = null;


}
