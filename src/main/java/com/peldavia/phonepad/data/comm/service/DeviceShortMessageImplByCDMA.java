/*
 * Reads, decodes and deletes short messages in the modem's storage by sending AT commands through
 * the current CommServer. deleteSim issues AT+CMGD. readDeviceMssage fetches each slot through
 * NetCommService, splits the comma-separated record and sorts it by status; unread slots go to
 * readUnreadDeviceSms, which saves them locally according to the settings and raises the on-screen
 * alert. deviceSmsHandle and smsMeReadInfo read one slot through readReportSimInfo and build the
 * same name/number/content/date/index/state map from the same field positions. Decoded outbox rows
 * collect in the static outBoxList, which is shared by every instance and call.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.NewSimTipServer;
import com.peldavia.phonepad.business.sms.commserver.PDUdecoding;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IDeviceShortMessage;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IShortMessage;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.gui.ui.AppFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CDMA设备上短信的读取、删除与处理
 */
public class DeviceShortMessageImplByCDMA implements IDeviceShortMessage {
	
	private static LogATConfig log = Log.getATLog(DeviceShortMessageImplByCDMA.class);//创建日志
	private IShortMessage iShortMessage=ATFactory.getATFactory().getShortMessageImpl();
	/**
	 * Queried in readUnreadDeviceSms for the save-to-local setting; only the value "1" leads to
	 * the local move.
	 */
	private SMSHelper smsXml = new SMSHelper();
	
	/**
	 * Outbox rows (status 2 or 3) collected by readDeviceMssage: the decoded fields, then
	 * transaction ID, other number, slot index, status and "6". Nothing here clears it, so
	 * repeated reads keep appending.
	 */
	public static List outBoxList = new ArrayList();
	/**
	 * Deletes the given slot with AT+CMGD and waits COMMONLY_AT_TIME for the reply. Returns false
	 * on a null reply, on a reply containing ERROR, or on any exception; the first two return
	 * early and skip the control-panel log line.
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
		System.err.println("**************#################");
		try{
			objProtocolLayer=MutiDeviceService.getCurrentServer();
			// The carriage return ends the AT command; strRecord is the same command without it,
			// used only in the log message.
			strSend = "AT+CMGD=" + smsIndex + "\r";
			strRecord = "AT+CMGD=" + smsIndex;
			objATCommand = new OutgoingMessage();
			objATCommand.setContent(strSend);
			objATResponse = objProtocolLayer.send(objATCommand, ConfigInterface.COMMONLY_AT_TIME);
			if(objATResponse == null)   {
                log.fatal("DeviceShortMessageImplByGSM function[deleteSim]  failure: AT delay "+strRecord + " Object return is null");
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
    
	
	/**
	 * 根据短信存储的位置来读取短信  返回发送者号码  内容  日期  短信编码  短信类型
	 * */
	public List readDeviceMssage(String[] smsIndex) {
		// Result list: one row for each slot whose status, after the rewrite below, is neither 0
		// nor 2. Outbox rows go to outBoxList and unread slots to readUnreadDeviceSms instead; a
		// non-CDMA product gets an empty list.
		List sendResult = new ArrayList();
	   List read = new ArrayList();
	   List shortMessage = new ArrayList();
		int i=0;
		if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA") && smsIndex!=null && !smsIndex.equals(""))
		{
		   NetCommService in=NetCommService.getInstance();
		   String smsinfo="";
		    // Walks the index array in order and stops at its end or at the first empty entry. A
		    // non-numeric entry makes parseInt throw out of the method, because that call sits
		    // outside the inner try.
		    while (i<smsIndex.length && !smsIndex[i].equals(""))
				{
				    int smsIndexs=Integer.parseInt(smsIndex[i]);
					smsinfo=in.autoReceiveDeviceMessage(smsIndexs);
					// The setting's value is discarded here; readUnreadDeviceSms reads it again
					// itself.
					new SMSHelper().issettings_op_sms_save_to_local_txt();
					if(smsinfo.equals("")){
						log.info("*********smsinfo.equals(\"\")*************smsinfo="+smsinfo +"*************************smsIndex="+smsIndex);
						i++;
						continue;
					}else{
						log.info("**********************smsinfo="+smsinfo +"*************************smsIndex="+smsIndex);

					}
					String smsInfoFullData = smsinfo;
					String smsFullData = smsinfo;
					String telephone = "";
					String messageContent = "";
					String receiverData = "";
					String receiverTelCode = "";
					String messageType ="";
					String smsStatus="";
					String otherTphone = "";
					try {
						// smsinfo is cut down to the last comma field of the record's first line
						// and is used only in logging; every field passed on comes from the
						// untouched copy smsFullData.
						int index = smsinfo.indexOf("\r");
						if (index > -1) {
							smsinfo = smsinfo.substring(0, index);
							String[] strs = smsinfo.split(",");
							smsinfo = strs[strs.length - 1];// 获取短信内容
						} else {
							String[] strs = smsinfo.split(",");
							smsinfo = strs[strs.length - 1];// 获取短信内容
						}
						// Field layout read here: 0 sender, 1 to 6 date and time parts, 8
						// encoding, 10 other number, 12 message type, 13 a one-character status
						// followed by the text. The date is rebuilt as 3/2/1 4:5:6, so parts
						// Y,M,D,h,m,s become "D/M/Y h:m:s".
						String str[]=smsFullData.split(",");
						telephone=str[0];
						receiverTelCode = str[8];
						receiverData=str[3]+"/"+str[2]+"/"+str[1]+" "+str[4]+":"+str[5]+":"+str[6];
						otherTphone = str[10].toString();
						messageType=str[12];
						messageContent= str[13].toString().substring(1).trim();
						smsStatus=str[13].toString().substring(0,1);
						
					} catch (RuntimeException e) {
						e.printStackTrace();
						log.info(e.toString());
						i++;
						continue;
					}
					
					// 未读短信另行处理并提示
					if (smsStatus.equals("0"))
					{
						// Status 0: the full record goes to readUnreadDeviceSms for saving and
						// alerting, and the slot is added to neither list.
						log.info("Rebot device new sms report .smsinfo="+ smsinfo);
						readUnreadDeviceSms(smsIndexs, smsInfoFullData);
					}
					
					if (smsStatus.equals("2")||smsStatus.equals("3"))
					{
						// A sent message (status 3) is stored in its outbox row as status 0; a
						// status-2 row keeps 2.
						if("3".equals(smsStatus))
						{
							smsStatus="0";
						}
						List Strread = PDUdecoding.getResultByCDMA(telephone, messageContent,receiverData,receiverTelCode,messageType);
						// Five fields follow the decoded ones in a fixed order: transaction ID,
						// other number, slot index as a string, status, "6". The read list below
						// gets the same tail.
						Strread.add(Tools.getTransactionID());
						Strread.add(otherTphone);
						Strread.add(smsIndex[i]);
						Strread.add(smsStatus);
						Strread.add("6");//CDMA
						outBoxList.add(Strread);
					}
					
					
					// The block above has already rewritten status 3 to 0. So only status 1 passes
					// this test.
					if (!smsStatus.equals("0") && !smsStatus.equals("2")|| smsStatus.equals("3"))//短信在CDMA中状态为未读0，已读1，未发送2，已发送3
					{
						// AT获取数据后解码方法
						if("3".equals(smsStatus))
						{
							smsStatus="1";
						}
						List Strread = PDUdecoding.getResultByCDMA(telephone, messageContent,receiverData,receiverTelCode,messageType);
						Strread.add(Tools.getTransactionID());
						Strread.add(otherTphone);
						Strread.add(smsIndex[i]);
						Strread.add(smsStatus);
						Strread.add("6");//CDMA
						read.add(Strread);
					}
					i++;
				}
			
			}
		
		return read;
		
		}
	
	
  /**
   * 处理设备上的未读短信：解码后按设置保存到本地，并刷新短信提示
   * */
	private boolean readUnreadDeviceSms(int strindex,String strFullData) { 
		// Parses the record with the same field positions as readDeviceMssage, keeping field 12 as
		// reportstatu. Returns true only when save-to-local is "1" and the local move succeeds.
		boolean isSuccess = false;
    	int i=0;
    	List simInfo = new ArrayList();
    	Map retMap = new HashMap();
    	String strInfo = strFullData;
    	
    	// A null or empty record skips all work, including the sound and the alert, and returns
    	// false.
    	if (strInfo != null && !"".equals(strInfo)) {
    		
    		String telephone = "";
			String messageContent = "";
			String smsData = "";
			String receiverTelCode = "";
			String otherTphone="";
			String reportstatu="";
			String strInfo0 = strInfo;
    		try {
    			int index = strInfo.indexOf("\r");
    			if (index > -1) {
    				strInfo = strInfo.substring(0, index);
    				String[] strs = strInfo.split(",");
    				strInfo = strs[strs.length - 1];// 获取短信内容
    			} else {
    				String[] strs = strInfo.split(",");
    				strInfo = strs[strs.length - 1];// 获取短信内容
    			}
				String str[]=strInfo0.split(",");
				telephone=str[0];
				receiverTelCode = str[8];
				
				otherTphone= str[10];
				smsData=str[3]+"/"+str[2]+"/"+str[1]+" "+str[4]+":"+str[5]+":"+str[6];
				messageContent= str[13].substring(1).trim();
				reportstatu=str[12];		
				
    		} catch (RuntimeException e) {
				e.printStackTrace();
			}
    		try{
    			
    			simInfo = PDUdecoding.getResultByCDMA(telephone, messageContent,smsData,receiverTelCode,reportstatu);
    			
    		}catch(Exception e){
    			e.printStackTrace();
    		}
    		// Message type 3 is tagged reportInfo; any other type is tagged simInfo and also
    		// stores the number in ParameterConfigServer.reporttelhome.
    		if(reportstatu.equals("3"))
    		{
    			retMap.put(ParameterConfigServer.simInfoType, ParameterConfigServer.reportInfo);
    			// The map takes positions 0 to 2 of the list, so those come from decoding whenever
    			// it returned at least three entries; the padding fills in otherwise.
    			simInfo.add("");
    			simInfo.add("");
    			simInfo.add(strindex);
    			simInfo.add("");
    			retMap.put("name", otherTphone);
    			retMap.put("number", Tools.checkNull(simInfo.get(0)));
    			retMap.put("content", Tools.checkNull(simInfo.get(1)));
    			retMap.put("date", Tools.checkNull(simInfo.get(2)));
    			retMap.put("index", strindex);
    			retMap.put("state", "0");
    			System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^Device Report rebort^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
    		}else
    		{
    			System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^Device SMS   rebort^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
    			simInfo.add("");
    			simInfo.add("");
    			simInfo.add(strindex);
    			simInfo.add("");
    			retMap.put(ParameterConfigServer.simInfoType, ParameterConfigServer.simInfo);
    			retMap.put("name", otherTphone);
    			retMap.put("number", Tools.checkNull(simInfo.get(0)));
    			retMap.put("content", Tools.checkNull(simInfo.get(1)));
    			retMap.put("date", Tools.checkNull(simInfo.get(2)));
    			retMap.put("index", strindex);
    			retMap.put("state", "0");
    			ParameterConfigServer.reporttelhome=Tools.checkNull(simInfo.get(0));
    		}
			try {
				// isSuccess stays false unless the setting is "1" and moveSimInfoToLocalByReport
				// reports success; an exception there also gives false.
				if (smsXml.issettings_op_sms_save_to_local_txt().equals("1")) {
					isSuccess  = NewSimTipServer.moveSimInfoToLocalByReport((HashMap) retMap);
				}                                   				
			} catch (Exception e) {
				e.printStackTrace();
				isSuccess = false;
			}
    		
	      // The sound, icon change and unread-count refresh run whether or not the local save
	      // happened.
	      Tools.auditonSoundFile();	// 声音
			CustomizeBean cb = CustomizeInit.getCustomizeBean();
			AppFrame appframes = AppFrame.getAppFrameInit();

			PublicConfig.smsflashFlag = true;
			appframes.rigthSmsJlabel.setIcon(Tools
					.pictureLevelRetroflexion(NetworkThread.path
							+ cb.getImages_SimFlush()));
			if (!PublicConfig.smsflashFlag) {
				appframes.rigthSmsJlabel.setIcon(Tools
						.pictureLevelRetroflexion(NetworkThread.path));
			}
			
			CommonMethodBySMS.qureryUnreadSMSCount();	//刷新短信未读数量
		
			int readCount =0;
			// By now strInfo holds only the last comma field of the first line, so the +CMTI and
			// +CDS searches look at that text, not at the whole record.
			int index01=strInfo.indexOf("+CMTI");
			int index02=strInfo.indexOf("+CDS");
			if(index01 > -1)
			{
				NewSimTipServer.tipInfoShow(1,null);
				appframes.strNumber = PublicConfig.simTelHome ;
			}
			
			if(index02 > -1)
			{
				NewSimTipServer.tipInfoShow(2,retMap.get("content").toString());
				appframes.strNumber = PublicConfig.ReportTelHome ;
			}
		
    	}
    	// Any reference to retMap kept by the calls above sees an empty map after this.
    	retMap.clear();
		return isSuccess;
	}


	/**
	 * Reads one slot without deleting it and returns its fields as a map keyed by simInfoType,
	 * name, number, content, date, index and state. The map is empty when the read gives "" or the
	 * product is not CDMA.
	 */
	public HashMap deviceSmsHandle(int index, String simType,String toSIM, String upath) {
		System.err.println("DeviceShortMessageImplByCDMA.deviceSmsHandle():start.");
		HashMap retMap = new HashMap();
		String simInfo = null;
		boolean deleteFlag = false;
		if(!"me".equalsIgnoreCase(Tools.checkNull(simType).trim())){
		}
		try{
			// readReportSimInfo catches its own failures and returns "", which the check below
			// turns into an empty map.
			simInfo = readReportSimInfo(index);
			}catch(Exception err){
				log.info("******[22]==*****error*******index="+ index +"***deleteflag=" + deleteFlag +
						"+******smsinfo="+simInfo+"*******err.getMessage="+err.getMessage());
			}
		if("".equals(simInfo)){
			log.info("***[22]******shortMessage  info    is    [null]*****");
			return retMap;
		}
	  try{
		  String smsinfo =simInfo;
		  String smsFullData=smsinfo;
		  List simInfos=new ArrayList();
			if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
			{
				
				String telephone="";
				String messageContent = "";
				String messageDate = "";
				String encoding = "";
				String typeOfMessage = "";
				String otherTphone="";
			
				try {
					int index1 = smsinfo.indexOf("\r");
					if (index1 > -1) {
						smsinfo = smsinfo.substring(0, index1);
						String[] strs = smsinfo.split(",");
						smsinfo = strs[strs.length - 1];// 获取短信内容
					} else {
						String[] strs = smsinfo.split(",");
						smsinfo = strs[strs.length - 1];// 获取短信内容
					}
					String str[]=smsFullData.split(",");
					telephone=str[0];
					encoding = str[8];
					messageDate=str[3]+"/"+str[2]+"/"+str[1]+" "+str[4]+":"+str[5]+":"+str[6];
					otherTphone= str[10];
					messageContent= str[13].substring(1).trim();
					typeOfMessage=str[12];
					

				} catch (RuntimeException e) {
					// Parse failures leave the remaining fields empty, and decoding still runs on
					// them.
					e.printStackTrace();
				}
				
				//PDUdecoding方法  五个参数  发送者号码  内容 日期  编码  类型 解码
				simInfos=PDUdecoding.getResultByCDMA(telephone, messageContent, messageDate,encoding,typeOfMessage);
				if(typeOfMessage.equals("3"))
		    		{
					// For reports, get(1) is read before the padding is added, so decoding must
					// return at least two entries; otherwise the outer catch ends the build with
					// an empty map.
					log.info("sms report status content :"+ Tools.checkNull(simInfos.get(1)));
		    			retMap.put(ParameterConfigServer.simInfoType, ParameterConfigServer.reportInfo);
		    			simInfos.add("");
		    			simInfos.add("");
		    			// Here the index goes in as an Integer, whereas readDeviceMssage rows
		    			// carry it as the given string.
		    			simInfos.add(index);
		    			simInfos.add("");
		    			retMap.put("name", otherTphone);
		    			retMap.put("number", Tools.checkNull(simInfos.get(0)));
		    			retMap.put("content", Tools.checkNull(simInfos.get(1)));
		    			retMap.put("date", Tools.checkNull(simInfos.get(2)));
		    			retMap.put("index", index);
		    			retMap.put("state", "0");
		    			log.info("this message is report date:"+ Tools.checkNull(simInfos.get(2)));
		    		}else
		    		{
		    			log.info("this message is SMS date:"+ Tools.checkNull(simInfos.get(2)));
		    			System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^Device SMS^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
		    			simInfos.add("");
		    			simInfos.add("");
		    			simInfos.add(index);
		    			simInfos.add("");
		    			retMap.put(ParameterConfigServer.simInfoType, ParameterConfigServer.simInfo);
		    			retMap.put("name", otherTphone);
		    			retMap.put("number", Tools.checkNull(simInfos.get(0)));
		    			retMap.put("content", Tools.checkNull(simInfos.get(1)));
		    			retMap.put("date", Tools.checkNull(simInfos.get(2)));
		    			retMap.put("index", index);
		    			retMap.put("state", "0");
		    			ParameterConfigServer.reporttelhome=Tools.checkNull(simInfos.get(0));
		    		}
			}
		}catch(Exception e){
			// The catch only logs, so the map is returned with whatever entries were put before
			// the failure.
			log.error("DeviceShortMessageImplByCDMA.deviceSmsHandle():Delete report sms have exception.");
		}
	
		return retMap;
	}
	
	
	  /**
	   * Reads one slot with AT^HCMGR on CDMA and AT+CMGR otherwise, and returns the trimmed text
	   * between the reply prefix and the final OK. For example, the reply "^HCMGR:a,b,c\r\n\r\nOK"
	   * gives "a,b,c". Every failure ends in the catch and returns "": a null server (the send
	   * throws), an ERROR reply, or a reply without OK.
	   */
	  private String readReportSimInfo(int index)
	    {
	    	try{
	    		log.info("start the method readReportSimInfo from NetCommService");
	        	CommServer objProtocolLayer = MutiDeviceService.getCurrentServer();
	        	if(objProtocolLayer==null){
	        		log.info("*********************************readReportSimInfo************server==null***************************************");
	        	}
	        	String strSend;
	            String strAnswer;
	            OutgoingMessage objATCommand;
	            IncomingMessage objATResponse;
	            String receiveContext ="";
	            
	            objATCommand = new OutgoingMessage();
	            if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
		            strSend = "AT^HCMGR="+index+",1\r";
		            
		            objATCommand.setContent(strSend);
					objATResponse = objProtocolLayer.send(objATCommand, ConfigInterface.COMMONLY_AT_TIME);
					receiveContext = objATResponse.getContent();// 获取接收到的内容
					// On CDMA a null, empty or ERROR reply is turned into an exception so that it
					// ends in the same "" result; the other branch checks only the extracted text.
					if (receiveContext == null
							|| receiveContext.indexOf("ERROR") > -1
							|| receiveContext == "") {
						System.err.println("DeviceShortMessage.readReportSimInfo(): Read sms AT error."+ receiveContext);
						log.error("DeviceShortMessage.readReportSimInfo(): Read sms AT error.");
						Exception err = new Exception();
						throw err;
					}
						int p1 = receiveContext.indexOf("^HCMGR:");
						String s = receiveContext.substring(p1 + "^HCMGR:".length());// 获取短信详细信息
						int p2 = s.indexOf("OK");
						strAnswer = s.substring(0, p2).trim();// 获取短信的所有数据(包含短信内容，日期，状态等)

	            
	            }else{
	            	strSend = "AT+CMGR=" + index + "\r";
					objATCommand = new OutgoingMessage();
					objATCommand.setContent(strSend);
					objATResponse = objProtocolLayer.send(objATCommand, ConfigInterface.COMMONLY_AT_TIME);
					receiveContext = objATResponse.getContent();// 获取接收到的内容	
					log.info("**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
					Tools.logToControl("err", "**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
					int p1 = receiveContext.indexOf("+CMGR:");
					String s = receiveContext.substring(p1 + "+CMGR:".length());// 获取短信详细信息
					int p2 = s.indexOf("OK");
					strAnswer = s.substring(0, p2).trim();// 获取短信的所有数据(包含短信内容，日期，状态等)
	            }
	            if (strAnswer == null
						|| strAnswer.indexOf("ERROR") > -1
						|| strAnswer == "") {
	            	
	            	Exception err = new Exception();
					throw err;
				}
	            log.info("end the method readReportSimInfo from NetCommService");
	            return strAnswer;
	    	}catch(Exception e){
	    		
    		log.info("readReportSimInfo=[AT]-index="+index+" -error:"+ e.toString());	
	    	return "";
	    	}
	    	
	    }
	  
	  
	  /**
	   * Reads the slot without deleting it, as deviceSmsHandle does. The result is always passed to
	   * moveSimInfoToLocalByReport, whatever the save-to-local setting is; that move deletes the
	   * slot only after the local copy was written.
	   */
	  public void smsMeReadInfo(int index){
			// Builds the same map as deviceSmsHandle, without a product-type check, and passes it
			// to moveSimInfoToLocalByReport. An empty read is only logged. Parsing then fails
			// inside the try, the empty fields still go to decoding, and exceptions from decoding
			// or the list reads are not caught here.
			HashMap retMap = new HashMap();
		  	String simInfo = null;
		  	boolean deleteFlag = false;
			try{
				simInfo = readReportSimInfo(index);
				}catch(Exception err){		
					log.info("******[22]==*****error*******index="+ index +"***deleteflag=" + deleteFlag +
							"+******smsinfo="+simInfo+"*******err.getMessage="+err.getMessage());
				}	
		  		
			  	if("".equals(simInfo)){
					log.info("***[22]******shortMessage  info    is    [null]*****");
					
			  	}
			  	String smsFullData =simInfo;
				List sim=new ArrayList();
				
					String telephone="";
					String messageContent = "";
					String messageDate = "";
					String encoding = "";
					String typeOfMessage = "";
					String otherTphone="";
					int index1=0;
				
					try {
						 index1 = simInfo.indexOf("\r");
						if (index1 > -1) {
							simInfo = simInfo.substring(0, index1);
							String[] strs = simInfo.split(",");
							simInfo = strs[strs.length - 1];// 获取短信内容
						} else {
							String[] strs = simInfo.split(",");
							simInfo = strs[strs.length - 1];// 获取短信内容
						}
						String str[]=smsFullData.split(",");
						telephone=str[0];
						encoding = str[8];
						otherTphone= str[10];
						messageDate=str[3]+"/"+str[2]+"/"+str[1]+" "+str[4]+":"+str[5]+":"+str[6];
						messageContent= str[13].substring(1).trim();
						typeOfMessage=str[12];
						

					} catch (RuntimeException e) {
						e.printStackTrace();
					}
					
					//PDUdecoding方法  五个参数  发送者号码  内容 日期  编码  类型 解码
					 sim=PDUdecoding.getResultByCDMA(telephone, messageContent, messageDate,encoding,typeOfMessage);
					if(typeOfMessage.equals("3"))
			    		{
						log.info("sms report status content :"+ Tools.checkNull(sim.get(1)));
			    			retMap.put(ParameterConfigServer.simInfoType, ParameterConfigServer.reportInfo);
			    			sim.add("");
			    			sim.add("");
			    			sim.add(index);
			    			sim.add("");
			    			retMap.put("name", otherTphone);
			    			retMap.put("number", Tools.checkNull(sim.get(0)));
			    			retMap.put("content", Tools.checkNull(sim.get(1)));
			    			retMap.put("date", Tools.checkNull(sim.get(2)));
			    			retMap.put("index", index);
			    			retMap.put("state", "0");
			    			log.info("this message is report date:"+ Tools.checkNull(sim.get(2)));
			    		}else
			    		{
			    			log.info("this message is SMS date:"+ Tools.checkNull(sim.get(2)));
			    			
			    			sim.add("");
			    			sim.add("");
			    			sim.add(index);
			    			sim.add("");
			    			retMap.put(ParameterConfigServer.simInfoType, ParameterConfigServer.simInfo);
			    			retMap.put("name", otherTphone);
			    			retMap.put("number", Tools.checkNull(sim.get(0)));
			    			retMap.put("content", Tools.checkNull(sim.get(1)));
			    			retMap.put("date", Tools.checkNull(sim.get(2)));
			    			retMap.put("index", index);
			    			retMap.put("state", "0");
			    			ParameterConfigServer.reporttelhome=Tools.checkNull(sim.get(0));
			    		}
					  NewSimTipServer.moveSimInfoToLocalByReport(retMap);
	  }
	

}
