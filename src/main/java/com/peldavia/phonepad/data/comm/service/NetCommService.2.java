package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.network.DeviceDataXMlUtil;
import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.data.comm.interfaces.netService.AbstractNetCommService;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;

/**
 * Network registration and SMS storage operations, each sent as AT commands to the current
 * CommServer from MutiDeviceService, with the text reply parsed. Most methods return "", null or
 * false on failure rather than throwing.
 */
public class NetCommService extends AbstractNetCommService {

	private static LogATConfig log = Log.getATLog(NetCommService.class);
	
	public static String cdmaSmsCount = "";

	public int iSearchingTime = 0;
	LanguageBean lb;
	
	public boolean srvRegisterCallback(String operator) {
		CommServer server = null;

		String query = "";
		try {
			//network register.   
			log.info("start the method srvRegisterCallback from NetCommService");
			server = MutiDeviceService.getCurrentServer();

			if (server == null) {
				log.info("*********************************srvRegisterCallback" +
						"************server==null***************************************");
				return false;
			}

			String q0 = "AT+cops?\r";
			OutgoingMessage om0 = new OutgoingMessage();
			om0.setContent(q0);
			IncomingMessage im0 = server.send(om0, 30);

			String re0 = im0.getContent();
			if (re0.indexOf("OK") > -1) {
				re0 = re0.substring(0, re0.indexOf("OK")).trim();
				re0 = re0.substring(re0.length() - 1, re0.length());
			}
		} catch (Exception e1) {
			log.info(e1.toString());
		}

		try {
			String[] arr = operator.split(",");
			// Mode 1 is manual selection and format 2 a numeric operator id, so "46000, 7" sends
			// AT+COPS=1,2,"46000",7. Fewer than two parts throws, leaving query empty, so the
			// result is false.
			String q = "AT+COPS=1,2,\"" + arr[0].trim() + "\"," + arr[1].trim() + "\r";
			OutgoingMessage om = new OutgoingMessage();
			om.setContent(q);
			//need time delay. 
			IncomingMessage im = server.send(om, 120);
			query = im.getContent();
		} catch (Exception e1) {
			log.info(e1.toString());
		}

		// Any reply containing "OK", in any case, counts as success.
		if (query.toUpperCase().indexOf("OK") > -1) {
			log.info("network register scuess");
			return true;
		}
		else {
			log.info("network register failed");
			log.info("end the method srvRegisterCallback from NetCommService");
			return false;
		}
	}


	/**
	 * Returns the +COPS? fields, or "" on any failure. Along the way it sets
	 * PublicConfig.str_CS_State and isRoam from AT+CREG?.
	 */
	public String getRegisterInfo() {
		String offset = "";
		String content = "";
        OutgoingMessage om = new OutgoingMessage();
        IncomingMessage im = null;

        log.info("start the method getRegisterInfo from NetCommService");
		CommServer server = null;

		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			log.info("*get current service instance failed.*");
			return "";
		}

		if (server == null)
			log.info("[NetCommService::getRegisterInfo]:: server is null.");

		try {
			//query AT+COPS?
			content = "AT+COPS?\r";
			om.setContent(content);
			im = server.send(om, 30);
			
			if (null == im){
				log.info("*AT+COPS?  time delay*");
				return "";
			}
			else	
			    content = im.getContent();
			
			if(content==null){
				log.info("*AT+COPS?  time delay*");
				return "" ;
			}
			if (content.toUpperCase().indexOf("+COPS:") > -1)
				offset = content.substring(content.toUpperCase().indexOf("+COPS:") + 6, content.length() ).trim();
			if (offset.toUpperCase().indexOf("OK") > -1)
				offset = offset.substring(0, offset.indexOf("OK")).trim();
			if (!"".equalsIgnoreCase(offset)) {
				//query AT+CREG?

				content = "AT+CREG?\r";
				om.setContent(content);
				content = server.send(om, 30).getContent();
				// "ERR" also matches "ERROR".
				if (content == null ||content.indexOf("ERR")>-1) {
					log.info("*AT+CREG?  time delay*");
					return "";
				}
				
                // Reset before parsing so the flag is true only when this call reads state 5. An
                // exception after this line leaves it false.
                PublicConfig.isRoam = false;
				// registration state: the digit after the first comma of the +CREG: reply
				String stat = TextUtil.getBetweenString(TextUtil.rLeft2(content, "OK"), "+CREG:");
				// Takes one character after the first comma: "+CREG: 0,5" gives "5", so tag 5 and
				// roaming. A two-digit state is cut to its first digit, and a non-digit throws
				// NumberFormatException, which the catch turns into "".
				stat = stat.substring(stat.indexOf(",") + 1, stat.indexOf(",") + 2);
				int tag = Integer.parseInt(stat);
				String deviceStatus = "";
				if (tag == 0) {                          
					deviceStatus = lb.getother_not_registered_txt();
				} else if (tag == 1) {
					deviceStatus = lb.getother_registered_txt();
				} else if (tag == 2) {
					log.info("START iSearchingTime TIME = " + iSearchingTime);
					// Counts state-2 replies across calls. Nothing in this class resets it, so
					// from the 11th such reply on, "not registered" is shown instead of
					// "registering".
					iSearchingTime = iSearchingTime + 1;
					log.info("END iSearchingTime TIME = " + iSearchingTime);
					if (iSearchingTime > 10) {
						deviceStatus = lb.getother_not_registered_txt();
					} else {
						deviceStatus = lb.getother_registering_txt();
					}
				} else if (tag == 3) {
					deviceStatus = lb.getother_register_deny_txt();
				} else if (tag == 5) {
                    PublicConfig.isRoam = true;
					deviceStatus = lb.getother_roaming_txt();
				} else {
					deviceStatus = lb.getUnknown();
				}
				PublicConfig.str_CS_State = deviceStatus;
			}
		} catch (Exception e) {
			log.info(e.toString());
			e.printStackTrace();
			log.info("end the method getRegisterInfo from NetCommService");
			return "";
		}
		log.info("*get getRegisterInfo=.*" + offset);
		return offset;
	}

	public boolean networkRegister2(String registerparam) {
		CommServer server = null;

		String result = "";
		try {
			log.info("start the method networkRegister2 from NetCommService");
			server = MutiDeviceService.getCurrentServer();

			if (server == null) {
				log.info("*********************************networkRegister2" +
						"************server==null***************************************");
			}

			String q0 = "AT+cops?\r";
			OutgoingMessage om0 = new OutgoingMessage();
			om0.setContent(q0);
			IncomingMessage im0 = server.send(om0, 30);
			result = im0.getContent();
			if (result.indexOf("OK") > -1) {
				result = result.substring(0, result.indexOf("OK")).trim();
				result = result.substring(result.length() - 1, result.length());
			}
		} catch (Exception e1) {
			log.info(e1.toString());
			result = "";
		}

		try {
			String[] arr = registerparam.split(",");
			// The three parts are passed untrimmed and unquoted, so the caller supplies any quotes
			// around the operator.
			String q = "AT+COPS=" + arr[0] + "," + arr[1] + "," + arr[2] + "\r";
			OutgoingMessage om = new OutgoingMessage();
			om.setContent(q);
			result = server.send(om, 30).getContent();

		} catch (Exception e1) {
			log.info(e1.toString());
		}

		// If the set step throws, result still holds the leftover from the query. That is either
		// one character or a reply with no "OK", so the method returns false.
		if ((result.toString()).toUpperCase().indexOf("OK") > -1) {
			log.info("network register scuess");
			return true;
		}
		else {
			log.info("network register failed");
			log.info("end the method networkRegister2 from NetCommService");
			return false;
		}
	}


	public String getOperatorName() {
		IncomingMessage incomingmessage = null;
		String value = "";
		try {
			log.info("start the method getOperatorName from NetCommService");
			CommServer commserver = MutiDeviceService.getCurrentServer();

			if (commserver == null) {
				log.info("*********************************getOperatorName" +
						"************server==null***************************************");
			}

			String query = "AT+CGMM\r";
			OutgoingMessage outgoingmessage = new OutgoingMessage();
			outgoingmessage.setContent(query);

			incomingmessage = commserver.send(outgoingmessage, 30);
			String re = incomingmessage.getContent();
			// Keeps the text before the first "OK" and drops an echoed command (+7 is its length).
			// A reply without "OK" throws, and "" is returned.
			value = re.substring(0, re.indexOf("OK")).trim();
			if (value.indexOf("AT+CGMM") > -1) {
				value = value.substring(value.indexOf("AT+CGMM") + 7, value.length()
						).trim();
			}
			log.info("end the method getOperatorName from NetCommService");
			return value;
		} catch (Exception e) {
			log.info(e.toString());
			return "";
		}
	}


	public String getSysinfo() {
		IncomingMessage incomingmessage = null;
		String value = "";
		try {
			CommServer commserver = MutiDeviceService.getCurrentServer();

			if (commserver == null) {
				log.info("*********************************getSysinfo" +
						"************server==null***************************************");
				return "";
			}

			String query = "AT^SYSINFO\r";
			OutgoingMessage outgoingmessage = new OutgoingMessage();
			outgoingmessage.setContent(query);

			incomingmessage = commserver.send(outgoingmessage, 30);
			if (incomingmessage == null) {
				log.info("query NetworkMode error");
				return "";
			}

			String re = incomingmessage.getContent();
			value = re;
			if (value.indexOf("OK") > -1) {
				value = re.substring(0, re.indexOf("OK")).trim();
			}
			// +9 skips "^SYSINFO:", so "^SYSINFO:2,3,0,5,1\r\nOK" returns "2,3,0,5,1". Without the
			// header, the text before "OK" is returned as is.
			if (value.indexOf("^SYSINFO:") > -1) {
				value = value.substring(value.indexOf("^SYSINFO:") + 9,
						value.length()).trim();
			}
			return value;
		} catch (Exception e) {
			log.info(e.toString());
			return "";
		}
	}




	/**
	 * @功能   设置短信形式
	 * @return
	 */
	public boolean setCNMI() {
		IncomingMessage incomingmessage = null;
		try {
			log.info("start the method setCNMI from NetCommService");
			CommServer commserver = MutiDeviceService.getCurrentServer();

			if (commserver == null) {
				log.info("*********************************setCNMI" +
						"**************server is null*******************");
			}
			log.info("setCNMI=" + MutiDeviceService.getCurrentDeviceType());
			String query = "AT+CNMI=2,1,2,2,0\r";
			OutgoingMessage outgoingmessage = new OutgoingMessage();
			outgoingmessage.setContent(query);

			incomingmessage = commserver.send(outgoingmessage, 30);
			incomingmessage.getContent();
		} catch (Exception e) {
			log.info("set cnmi exception!");
		}
		// Returns true whether or not the command succeeded; a failure shows only in the log.
		return true;
	}

	/**
	 * @功能   设置小区广播消息
	 * @return
	 */
	public boolean setCSCB() {
		IncomingMessage incomingmessage = null;
		try {
			log.info("start the method setCSCB from NetCommService");
			CommServer commserver = MutiDeviceService.getCurrentServer();

			if (commserver == null) {
				log.info("*********************************setCSCB" +
						"*********************************");
			}
			log.info("setCSCB=" + MutiDeviceService.getCurrentDeviceType());
			// Mode 0 accepts the listed cell broadcast message id, here 50.
			String query = "AT+CSCB=0,\"50\"\r";
			OutgoingMessage outgoingmessage = new OutgoingMessage();
			outgoingmessage.setContent(query);

			incomingmessage = commserver.send(outgoingmessage, 30);
			incomingmessage.getContent();
		} catch (Exception e) {
			log.info("set cnmi exception!");

		}
		return true;
	}

	public boolean sysInit(String arg) {
		// The whole sequence holds this lock, so other code synchronizing on it cannot slip
		// commands between these steps.
		synchronized(CommServer.readWriteLock){
		try {
			log.info("start the method sysInit from NetCommService");
			CommServer commserver = MutiDeviceService.getCurrentServer();

			if (commserver == null) {
				log.info("*********************************sysInit" +
						"************server==null***************************************");
			}
			NdisCommService.getNdisCommServiceInstance().refurbishConnectType();
			Tools.logToControl("out", "MutiDeviceService.getCurrentDeviceType()=" + MutiDeviceService.getCurrentDeviceType());
		
		if(PublicConfig.productionVIVO){
           	setCSCB();
           }
			
			String query = "AT+CNMI=2,1,2,2,0\r";
			OutgoingMessage outgoingmessage = new OutgoingMessage();
			outgoingmessage.setContent(query);
			IncomingMessage incomingmessage = commserver.send(outgoingmessage, 30);
			incomingmessage.getContent();

			// arg goes straight into the message format setting: "0" for PDU, "1" for text.
			query = "AT+CMGF=" + arg + "\r";
			outgoingmessage.setContent(query);
			incomingmessage = commserver.send(outgoingmessage, 30);

			// A missing reply here is only logged; initialization continues and can still return
			// true.
			if (incomingmessage == null) {
				log.fatal(
						" function[queryNetDiagnosisInfoByCDMA]  failure: " +
								" AT delay " + query + " Object return is null");
			} else {
				ConfigInterface.imsiString = TextUtil.replaceStr(
						incomingmessage.getContent(),
						new String[] { "\n", "\r", "AT+CIMI", "+CIMI:", "OK",
								"\"" },
								new String[] { "", "", "", "", "", "" });
			}
			
			if (DeviceCommService.productType.equals("WCDMA")) {
				// Switches later +COPS? replies to numeric operator ids, and only for WCDMA.
				outgoingmessage.setContent("AT+cops=3,2\r");
				incomingmessage = commserver.send(outgoingmessage, 30);
				incomingmessage.getContent();
			}
			
			// Reached only when every step above completed. Any exception returns false before
			// these flags change.
			PublicConfig.serviceFlag = false;
			
			log.info("PublicConfig.serviceFlag="+PublicConfig.serviceFlag);
			NetworkThread.getNetworkThread().dialogInt = true;

			log.info("end the method sysInit from NetCommService");
		} catch (Exception e) {
			
			log.info("NetCommService the 1183 line Exception."+"the method sysInit Exception"+e.toString());
			e.printStackTrace();
			return false;
		}
		return true;
	    }
	}

	// Selects SIM storage for reading, writing and receiving SMS.
	private String execute(CommServer server) {
		  String q="AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
		  OutgoingMessage om = new OutgoingMessage();
		  om.setContent(q);
		  IncomingMessage im = server.send(om, 30);
		  return im.getContent();
	}
	public String[]  autoReceiveDeviceMessage(){
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			if (server == null)
				log.info("[NetCommService::]");
			IncomingMessage im=null;
			DeviceDataXMlUtil.getSMSMedium("ShortMessageMemory").toString().split(",");
			OutgoingMessage om = new OutgoingMessage();
		   String q="AT+CPMS=\"ME\",\"SM\",\"SM\"\r";
		   om.setContent(q);
		   im = server.send(om, 30);
		   String rec = im.getContent();
		   String[] arr=rec.split(",");
		   // "+CPMS:" is six characters, so a reply "+CPMS: 3,50,..." gives arr[0] "+CPMS: 3" and
		   // stores " 3/50", leading space included. An echoed command ahead of the reply shifts
		   // this.
		   cdmaSmsCount=arr[0].substring(6)+"/"+arr[1]; 
		   
		  String q0="at+cmgd=?\r";//检验cmgd功能
		  om = new OutgoingMessage();
		  om.setContent(q0);
		  im = server.send(om, 30);
		  q0 = im.getContent();
		  // On ERROR, SIM storage is selected up to 11 times with a sleep between tries. After
		  // that q0 holds the last +CPMS reply, not the +CMGD one, and the parsing below runs on
		  // it.
		  if(TextUtil.checkContainStr(q0, "ERROR")){
			  q0=execute(server);
			  for (int i = 0; i < 10; i++) {
				  if(!TextUtil.checkContainStr(q0, "ERROR")){
					  break;
				  }else{
					  try {
						  Thread.sleep(PublicConfig.simReadThreadSleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}			  
					  q0=execute(server);
				  }  
			}
		  }  
		  // Worked example: "+CMGD: (1,2,5),(0-4)\r\nOK" becomes "1,2,5" and returns
		  // {"1","2","5"}. A range such as "1-3" stays one element, and an empty list "()" returns
		  // a single empty string.
		  if(q0.indexOf("+CMGD:")>-1)  q0=q0.substring(q0.indexOf("+CMGD:")+6);
		   if(q0.indexOf("OK")>-1) q0=q0.substring(0,q0.indexOf("OK")).trim();		
		   if(q0.indexOf(",(")>-1) q0=q0.substring(0,q0.indexOf(",("));		
		   q0=q0.replace("(", "").replace(")", "").replace(" ", "");
	   return  q0.split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}

	
	public void setNewMessageIndication(CommServer server, String AT) {
		if (server == null) {
			log.info(
					"[NetCommservice::setNewMessageIndication]: setNewMessageIndication server is null.");
			return;
		}
		OutgoingMessage om = new OutgoingMessage();
		om.setContent(AT);
		server.send(om, 30).getContent();
	}

	public String[] setSMSStoreArea(String arg0, String arg1, String arg2) {
		CommServer server = MutiDeviceService.getCurrentServer();
		if (server == null) {
			log.info("[NetCommservice::setSMSStoreArea]::server is null.");
			return null;
		}

		//如果为空需要用逗号
		if (!arg1.equals(""))
			arg1 = ",\"" + arg1 + "\"";
		else
			arg1 = ",";
		if (!arg2.equals(""))
			arg2 = ",\"" + arg2 + "\"";
		else
			arg2 = ",";

		String q = "AT+CPMS=\"" + arg0 + "\"" + arg1 + arg2 + "\r";

		OutgoingMessage om = new OutgoingMessage();
		om.setContent(q);
		IncomingMessage im = server.send(om, 30);
		if (im != null && im.getContent().contains("OK")) {
			String re = im.getContent();
			// SimSmsFullRead picks which echoed command is stripped. An echo of any other command
			// stays in the first element. The config file is read on every call.
			re=Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "SimSmsFullRead").equals("true")?TextUtil.replaceStr(re, new String[] { "\n", "\r", "AT+CPMS=\"SM\",\"ME\",\"SM\"", "+CPMS:", "OK"},
					new String[] { "", "", "", "", "" }):TextUtil.replaceStr(re, new String[] { "\n", "\r", "AT+CPMS=\"SM\",\"SM\",\"SM\"", "+CPMS:", "OK"},
							new String[] { "", "", "", "", "" });
			return re.split(",");
		} else {
			log.info("[NetCommservice::setSMSStoreArea]: execute error.");
			return null;
		}
	}

	public String[] getSMSMemoryInfo() {
		CommServer server = MutiDeviceService.getCurrentServer();
		if (server == null) {
			log.info("[NetCommservice::setSMSStoreArea]::server is null.");
			return null;
		}

		String q = "AT+CPMS?\r";

		OutgoingMessage om = new OutgoingMessage();
		om.setContent(q);
		IncomingMessage im = server.send(om, 30);
		if (im != null && im.getContent().contains("OK")) {
			String result = im.getContent();
			// The colon is kept: "+CPMS: \"SM\",3,50,\"SM\",3,50,\"SM\",3,50\r\nOK" splits into
			// nine items, the first being ": SM". Only a count that is a multiple of three
			// (storage, used, total) is returned; otherwise null.
			String data = result.substring(result.indexOf(":")).trim();
			data = data.substring(0, data.indexOf("\r"));
			String[] arr = data.replace("\"", "").split(",");
			if ((arr.length % 3) == 0)
				return arr;
		} else {
			log.info("[NetCommservice::setSMSStoreArea]: execute error.");
			return null;
		}
		return null;
	}

	public String[] autoReceiveSIMMessage0(){
		String[] result = null;

		CommServer server = MutiDeviceService.getCurrentServer();
		if (server == null) {
			log.info("[NetCommservice::autoReceiveSIMMessage]");
			return result;
		}
		// Same as the sysInit setting except the fourth field, status-report routing, which is 1
		// here instead of 2.
		setNewMessageIndication(server, "AT+CNMI=2,1,2,1,0\r");	
		String q = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
		OutgoingMessage om = new OutgoingMessage();
		om.setContent(q);
		IncomingMessage im = server.send(om, 30);
		if (im == null) {
			log.info("[NetCommservice::autoReceiveSIMMessage]");
			return result;
		}
		String receiveContext = im.getContent();
		log.info("");
		// A reply is good only if it has no ERROR and starts with "+CPMS:". An echoed command or a
		// leading newline fails this and starts up to 30 more selections, with a sleep between
		// them.
		if (TextUtil.checkContainStr(receiveContext, "ERROR")
				||(receiveContext.indexOf("+CPMS:")!=0)) {
			receiveContext = execute(server);
			for (int i = 0; (i < 30); i++) {
				
				log.info("***[autoReceiveSIMMessage0] *****execute(server)**nook****receiveContext="+receiveContext);
				if (!TextUtil.checkContainStr(receiveContext, "ERROR")&&(receiveContext.indexOf("+CPMS:")==0)) {
					break;
				}
				try {
					Thread.sleep(PublicConfig.simReadThreadSleepTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				receiveContext = execute(server);
			}
		}
		if (!TextUtil.checkContainStr(receiveContext, "ERROR")&&(receiveContext.indexOf("+CPMS:")==0)) {
			receiveContext = TextUtil.getBetweenString(receiveContext, "+CPMS:");
			receiveContext = TextUtil.replaceStr(receiveContext, new String[] { "\n", "\r", "AT+CPMS=\"SM\",\"SM\",\"SM\"", "+CPMS:", "OK"},
							new String[] { "", "", "", "", "" });
			result = receiveContext.split(",");
		}
			return result;

		}
	/**
	 * @函数功能: 读取一条短信，CDMA 用 AT^HCMGR，其他用 AT+CMGR
	 * @param smssort   
	 */
	public void readSimSms(String smssort){
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.info("");
			}
			if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
				  String q0="AT^HCMGR=" + smssort + ",0"+"\r";   
				  OutgoingMessage om = new OutgoingMessage();
				  // 0x1A is Ctrl-Z, which ends message text in SMS AT commands. The command is
				  // sent followed by it and a 'z'.
				  om.setContent(q0 + (char)Integer.parseInt("1a",16)+"z" );		  
				  IncomingMessage im = server.send(om, 30);
				  String re0;										  
				  re0 = im.getContent();
				  re0 = re0.substring(re0.indexOf("^HCMGR:")+7);
				  re0=re0.substring(0,re0.indexOf("OK")).trim();
				  System.err.println("at"+q0+"    Recive="+re0);
			}else{
				String q0="AT+CMGR=" + smssort + "\r";
				System.err.println("read sms AT="+q0);	
				OutgoingMessage om = new OutgoingMessage();
				om.setContent(q0 + (char)Integer.parseInt("1a",16)+"z" );		  
				IncomingMessage im = server.send(om, 30);
				String re0;										  
				 re0 = im.getContent();
				 re0 = re0.substring(re0.indexOf("+CMGR:")+6);
				 re0=re0.substring(0,re0.indexOf("OK")).trim();
			}		
		} catch (Exception e) {
			e.printStackTrace(); 
		}	   
	}

	/**
	 * Always uses AT^HCMGR, whatever the product's net type.
	 */
	public boolean readSimSms(int arg){
		try {
			CommServer server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				return false;
			}
			String q0="AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
			q0="AT^HCMGR=" + arg + ",0"+"\r";
				  OutgoingMessage om = new OutgoingMessage();
				  om.setContent(q0 + (char)Integer.parseInt("1a",16)+"z" ); 
				  IncomingMessage im = server.send(om, 30);
				  String re0;      
				  re0 = im.getContent();
				  // True is returned only if "OK" follows the ^HCMGR: header, or follows index 6
				  // when there is no header. Otherwise substring throws and false is returned.
				  re0 = re0.substring(re0.indexOf("^HCMGR:")+7);
				  re0=re0.substring(0,re0.indexOf("OK")).trim();
			return true;
		} catch (Exception e) {
			log.info(e.toString());
		}
		
		return false;
	
	}

}
