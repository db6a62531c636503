package com.peldavia.phonepad.data.comm.service;
import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.statistics.ScheduledTask;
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
import java.util.HashMap;

/**
 * Each public method looks up the current CommServer, sends one AT command and parses the text
 * reply. Most failures return a sentinel (-1, false, "" or null) instead of throwing, so callers
 * must check for it.
 */
public class NetCommService extends AbstractNetCommService {

	/**
	 * Reassigned from CustomizeInit at the start of each diagnosis query, so it holds the language
	 * bean from the most recent call.
	 */
	LanguageBean lb;
	private static LogATConfig log = Log.getATLog(NetCommService.class);

	public int setDevLockState(int lockState) {
		int type = -1;
		CommServer server = null;
		String cmdMy = null;
		String cmd = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(server == null)
			return type;

		OutgoingMessage msg = new OutgoingMessage();
		// 0 关闭设备锁, 1 开启设备锁
		if (0 == lockState) {
			cmdMy = "AT+LOCKDEVICE=0,\"offlock\"";
			cmd = cmdMy + "\r";
		} else if (1 == lockState) {
			cmdMy = "AT+LOCKDEVICE=1";
			cmd = cmdMy + "\r";
		} else {
			// Any value other than 0 or 1 returns -1 without sending a command.
			return type;
		}
		msg.setContent(cmd);
		IncomingMessage inMessage = server.send(msg, Integer.valueOf(30).intValue());

		if (inMessage == null) {
			log.fatal(" function[setDevLockState]  failure: AT delay " + cmdMy + " Object return is null");
			return type;
		}
		
		String content = inMessage.getContent();
		content = TextUtil.replaceStr(content, "\n", "");
		content = TextUtil.replaceStr(content, "\r", "");
		// "OK" is removed first so the trailing status is not left in the value parsed below.
		content = TextUtil.replaceStr(content, "OK", "");
		if (TextUtil.checkContainStr(content, "ERROR")) {
			log.fatal(" function[setDevLockState]  failure: " + cmdMy + content);
			return type;
		} else {
			String mat = TextUtil.replaceStr(content, " ", "");
			// "+LOCKDEVICE:" is 12 characters, so +13 skips the prefix and one more character. If
			// the prefix is absent, indexOf gives -1 and the cut starts at index 12. A non-numeric
			// remainder makes parseInt throw NumberFormatException to the caller.
			String rtnStr = mat.substring(mat.indexOf("+LOCKDEVICE:") + 13);
			type = Integer.parseInt(rtnStr);
		}
		return type;
	}
	
	public int setDevLockCode(String pin) {
		int type = -1;
		CommServer server = null;
		String cmdMy = null;
		String cmd = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(server == null)
			return type;

		OutgoingMessage msg = new OutgoingMessage();
		cmdMy = "AT+LOCKCHECK=1,\"" + pin +"\"";
		cmd = cmdMy + "\r";
		msg.setContent(cmd);
		IncomingMessage inMessage = server.send(msg, Integer.valueOf(30).intValue());

		if (inMessage == null) {
			log.fatal(" function[setDevLockState]  failure: AT delay " + cmdMy + " Object return is null");
			return type;
		}
		
		String content = inMessage.getContent();
		content = TextUtil.replaceStr(content, "\n", "");
		content = TextUtil.replaceStr(content, "\r", "");
		content = TextUtil.replaceStr(content, "OK", "");
		if (TextUtil.checkContainStr(content, "ERROR")) {
			log.fatal(" function[setDevLockState]  failure: " + cmdMy + content);
			return type;
		} 
		
		content = TextUtil.replaceStr(content, " ", "");
		// Success is only the absence of "ERROR". The reply is not parsed, so the result is 0 or
		// -1.
		type = 0;
		return type;
	}
	
	
	public int getncktimes() {// 得到nck解锁剩余次数
		int timers = -1;
		CommServer server = null;
		String cmdMy = null;
		String cmd = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null == server) {
			return timers;
		}

		OutgoingMessage msg = new OutgoingMessage();
		cmdMy = "AT+NCKCNT";
		cmd = cmdMy + "\r";
		msg.setContent(cmd);
		IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
		if (null == in) {
			log.fatal(" function[getncktimes]  failure: AT delay " + cmdMy + " Object return is null");
			return timers;
		} else {
			String content = in.getContent();
			if (TextUtil.checkContainStr(content, "ERROR")) {
				log.fatal(" function[getncktimes]  failure: " + cmdMy + content);
			} else {
				String mat = TextUtil.replaceStr(content, " ", "");
				// "+NCKCNT:" is 8 characters, so +9 skips the prefix and one more character, and
				// the value ends at the first ';'. A reply with no ';' makes substring throw
				// StringIndexOutOfBoundsException.
				String rtnStr = mat.substring(mat.indexOf("+NCKCNT:") + 9, mat.indexOf(";"));
				timers = Integer.parseInt(rtnStr);
			}
		}
		return timers;

	}
	
	public String getNitzName() {// 得到NITZ格式的名字
		CommServer server = null;
		String cmdCb = null;
		String cmd = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A missing server gives "", but a missing or failed reply gives null.
		if (null == server) {
			return "";
		}

		OutgoingMessage msg = new OutgoingMessage();
		cmdCb = "AT+NETNITZ?";
		cmd = cmdCb + "\r\n";
		msg.setContent(cmd);
		IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
		if (null == in) {
			log.fatal(" function[getncktimes]  failure: AT delay " + cmdCb + " Object return is null");
			return null;
		} else {
			String content = in.getContent();
			if (TextUtil.checkContainStr(content, "ERROR")) {
				log.fatal(" function[getncktimes]  failure: " + cmdCb + content);
				return null;
			}
			content = TextUtil.replaceStr(content, " ", "");
			// Only "\r\n" pairs are removed, so a lone '\r' or '\n' stays in the fields.
			content = TextUtil.replaceStr(content, "\r\n", "");
			content = TextUtil.replaceStr(content, "OK", "");
			// Fewer than three fields throws ArrayIndexOutOfBoundsException, and a non-numeric
			// field throws NumberFormatException. Neither is caught here.
			String con[] = TextUtil.split(content,",");//收到的数组，0:是否开启NITZ,1:内容格式(0为ASCII,1为NITZ)，2:NITZ的内容
			// Only an enabled state with format 0 or 1 yields a name. Every other case returns
			// null.
			if(Integer.parseInt(con[0]) == 1){//处于开启状态
				if(Integer.parseInt(con[1]) == 0){///byte[]换ASII
					content =  Tools.parseASCII(
							TextUtil.replaceStr(con[2], "\"", ""));
					return content;
				}else if(Integer.parseInt(con[1]) == 1){
					content = Tools.parseNITZ(TextUtil.replaceStr(con[2], "\"", ""));
					return content;
				}else
				return null;
			}else{
				return null;
			}
		}
	}
	
	public String getSpn() {
		CommServer server = null;
		String cmdCb = null;
		String cmd = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null == server) {
			return "";
		}

		OutgoingMessage msg = new OutgoingMessage();
		cmdCb = "AT+SPN?";
		cmd = cmdCb + "\r\n";
		msg.setContent(cmd);
		IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
		if (null == in) {
			log.fatal(" function[getSpn]  failure: AT delay " + cmdCb + " Object return is null");
			return "";
		} else {
			String content = in.getContent();
			if (TextUtil.checkContainStr(content, "ERROR")) {
				log.fatal(" function[getSpn]  failure: " + cmdCb + content);
				return "";
			}
			content = TextUtil.replaceStr(content, " ", "");
			content = TextUtil.replaceStr(content, "\r\n", "");
			content = TextUtil.replaceStr(content, "OK", "");
			// "+SPN:" is 5 characters, so +6 skips the prefix and one more character.
			String mat = content.substring(content.indexOf("+SPN:") + 6);
			log.info(mat);
			// A 34-character remainder is read as a 32-character name, one separator, then one
			// more character. A 32-character remainder is the name alone.
			if (mat.length() == 34) {
				content = mat.substring(0, 32);
				String string = mat.substring(33);
				if (string.length() == 0) {
					PublicConfig.intshowspn = Integer.parseInt(string);
				}
			} else if (mat.length() == 32) {
				content = mat;
				PublicConfig.intshowspn = 0;
			} else {
				// Any other length returns null, while a missing server or an error reply returns
				// "". Callers must handle both.
				return null;
			}
			if (content.length() > 0) {// 有值的情况
				return Tools.parseSpn(content);
			} else {
				return mat;
			}
		}
	}
	
	public boolean verifynck(String pin) {// 验证解锁码
		CommServer server = null;
		String cmd = null;
		String cmdCb = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null == server) {
			return false;
		}

		OutgoingMessage msg = new OutgoingMessage();
		// The code goes in unquoted here, unlike the quoted pin sent by the LOCKCHECK commands.
		cmdCb = "AT+NCKCHECK=" + pin + ",0,0";
		cmd = cmdCb + "\r";
		msg.setContent(cmd);
		IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
		if (null == in) {
			log.fatal(" function[verifynck]  failure: AT delay " + cmdCb + " Object return is null");
			return false;
		} else {
			String content = in.getContent();
			// Any reply containing "OK" counts as a pass.
			if (TextUtil.checkContainStr(content, "OK")) {
				return true;
			} else {
				log.fatal(" function[verifynck]  failure: " + cmdCb + content);
				return false;
			}
		}
	}
	
	public boolean verifyDeviceLock(String pin) {   // 验证设备锁，OK通过，ERROR 不通过
		CommServer server = null;
		String cmd = null;
		String cmdCb = null;
		try {
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (null == server) {
			return false;
		}

		OutgoingMessage msg = new OutgoingMessage();
		cmdCb = "AT+LOCKCHECK=0,\"" + pin + "\"";
		cmd = cmdCb + "\r";
		msg.setContent(cmd);
		IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
		if (null == in) {
			log.fatal(" function[verifyDeviceLock]  failure: AT delay " + cmdCb + " Object return is null");
			return false;
		} else {
			String content = in.getContent();
			// A reply can contain "OK" and still reject the code. "Incorrect" anywhere in it means
			// failure.
			if (TextUtil.checkContainStr(content, "OK")) {
				if (TextUtil.checkContainStr(content, "Incorrect")) {
					return false;
				} else {
					return true;
				}
			} else {
				log.fatal(" function[verifyDeviceLock]  failure: " + cmdCb + content);
				return false;
			}
		}
	}

	@Override
	public HashMap queryFlowInfo(HashMap params) throws Exception {
		CommServer server = null;
		OutgoingMessage msg = null;
		HashMap map = null;
		try {
			// 如果连接服务器为null，则直接跳出。
			server = MutiDeviceService.getCurrentServer();
			// With no server, the method returns the same three zero entries as the failure paths
			// below, so callers always get the same three keys.
			if (server == null) {
				log.info("*********************************queryFlowInfo************server==null***************************************");
				map = new HashMap();
				map.put("last_ds_time", TextUtil.stringFormat("0",16));
				map.put("uploadf_flux", TextUtil.stringFormat("0",16));
				map.put("down_flux", TextUtil.stringFormat("0",16));
				return map;
			}
		} catch (Exception e) {
			log.info("queryFlowInfo error: " + e.toString());
			// An exception from the server lookup is logged and rethrown, not turned into zeros.
			throw e;
		}
		map = new HashMap();
		
		msg = new OutgoingMessage();
		String mat = "";
		String cmdMy = "AT^DSFLOWQRY";
		String cmd = cmdMy + "\r";
		msg.setContent(cmd);
		IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
		if (null == in) {
			log.fatal(" function[queryFlowInfo]  failure: AT delay " + cmdMy + " Object return is null");
			map.put("last_ds_time", TextUtil.stringFormat("0",16));
			map.put("uploadf_flux", TextUtil.stringFormat("0",16));
			map.put("down_flux", TextUtil.stringFormat("0",16));
			return map;
		} else {

			String content = in.getContent();
			content = TextUtil.replaceStr(content, "\n", "");
			content = TextUtil.replaceStr(content, "\r", "");
			
			// An empty reply throws, unlike a null reply, which returns zeros.
			if (Tools.isEmpty(content))
				throw new Exception("AT:err return is emplty");
			if(TextUtil.checkContainStr(content, "COMMAND NOT SUPPORT")){
				log.fatal("queryFlowInfo error: AT^DSFLOWQRY:COMMAND NOT SUPPORT");
				map.put("last_ds_time", TextUtil.stringFormat("0",16));
				map.put("uploadf_flux", TextUtil.stringFormat("0",16));
				map.put("down_flux", TextUtil.stringFormat("0",16));
				return map;
				
			}

			mat = TextUtil.rRight(content,"^DSFLOWQRY:");
			String flowStr[] = TextUtil.split(mat, ",");
			// Fewer than three comma-separated fields means the reply can't be read, so zeros are
			// reported.
			if (flowStr.length < 3) {
				log.fatal("queryFlowInfo() AT return error :" + mat);
				map.put("last_ds_time",TextUtil.stringFormat("0",16));
				map.put("uploadf_flux",TextUtil.stringFormat("0",16));
				map.put("down_flux",TextUtil.stringFormat("0",16));
			} else {
				
				// When ScheduledTask.i is 0, zeros are reported even though the device returned
				// counts.
				if (ScheduledTask.i == 0) {
					map.put("last_ds_time", TextUtil.stringFormat("0",16));
					map.put("uploadf_flux", TextUtil.stringFormat("0",16));
					map.put("down_flux", TextUtil.stringFormat("0",16));
				} else {
					map.put("last_ds_time", TextUtil.stringFormat(flowStr[0], 16));// 已经连接的时间
					map.put("uploadf_flux", TextUtil.stringFormat(flowStr[1], 16));// 已经上传的流量
					map.put("down_flux", TextUtil.stringFormat(flowStr[2], 16));// 已经下载的流量
				}

			}
			return map;
		}
	}

	@Override
	public boolean flowInfoClear(HashMap clrClassLevel) {
		// Only a null reply or an exception yields false. Any other reply, "OK" or not, leaves the
		// result true.
		boolean ret = true;
		CommServer server = null;
		OutgoingMessage msg = null;
		try {
			// A null server makes send throw NullPointerException, which is caught below and
			// returns false.
			server = MutiDeviceService.getCurrentServer();
			msg = new OutgoingMessage();
			String cmdMy = "AT^DSFLOWCLR";
			String cmd = cmdMy + "\r";
			msg.setContent(cmd);
			IncomingMessage in = server.send(msg, Integer.valueOf(30).intValue());
			if (null == in) {
				ret = false;
				log.fatal(" function[flowInfoClear]  failure: AT delay " + cmdMy + " Object return is null");
				return ret;
			} else {
				String content = in.getContent();
				content = TextUtil.replaceStr(content, "\n", "");
				content = TextUtil.replaceStr(content, "\r", "");
				content = content.trim();
				if (content.equalsIgnoreCase("OK")) {
					ret = true;
				}
			}
		} catch (Exception e) {
			log.info("flowInfoClear error: " + e.toString());
			ret = false;
		}
		return ret;
	}
	/**
	 * 没连接设备的情况下时的设备详情
	 * @throws Exception
	 */
	public HashMap queryNoDevicesNetDiagnosisInfo() throws Exception {
		String unknown = "";
		{
			lb = CustomizeInit.getLanguageBean();
			unknown = lb.getUnknown();
		}
		HashMap map = new HashMap();
		String productType = "WCDMA";
		try {
			productType = DeviceService.getInstance().getProductNetType();
			// The diagnosis-service defaults are used only for WCDMA products in the "new" display
			// style. Everything else gets the fixed keys below.
			if (("WCDMA".equalsIgnoreCase(productType))&&(PublicConfig.showStyle.equalsIgnoreCase("new"))) {//新模式
				map = (HashMap)DiagnosisService.getInstance().diagnosisPutMap(null, unknown);
			}else {//老模式
				// 手机信息
				map.put("simInfoCount", unknown);
				map.put("simManCount", unknown);
				map.put("IMEI", unknown);
				map.put("IMSI", unknown);
				// 获取软件信息
				map.put("API", "V100");

				map.put("firmwareVer", unknown);
				map.put("hardwareVer", unknown);
				map.put("SN", unknown);
				map.put("DEVTYPE", unknown);
			}
		} catch (Exception e) {
		}
		return map;
	}
	
	@Override
	public HashMap queryNetDiagnosisInfo(HashMap params) throws Exception {
		{
			lb = CustomizeInit.getLanguageBean();
		}
		CommServer server = null;
		String atList[] = null;
		OutgoingMessage msg = new OutgoingMessage();
		String unknown = lb.getUnknown();
		HashMap rMap = new HashMap();
		HashMap map = new HashMap();
		// 过滤专用
		String simPin[] = { "+CME ERROR: 11", "sim pin required", "puk",
				"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			// A null server returns null, but an exception during lookup returns the default map
			// filled with the unknown text.
			if (server == null) {
				log
						.info("*********************************queryNetDiagnosisInfo************server==null***************************************");
				return null;
			}
		} catch (Exception e) {
			log
					.info("***********************************server=null*********************************************************");
			unknown = lb.getUnknown();

			rMap = (HashMap)DiagnosisService.getInstance().diagnosisPutMap(null, unknown);
			return rMap;
		}
		try {
			// Passes an empty map and a null unknown text. If this throws, the empty map created
			// above is returned.
			rMap = (HashMap)DiagnosisService.getInstance().diagnosisPutMap(new HashMap(), null);
		}
		catch (Exception e) {
			log.info("queryNetDiagnosisInfo error: " + e.toString());
		}
		
		return rMap;
	}
	
	public HashMap queryDoctorDeviceNoSim(HashMap params) throws Exception {
		{
			lb = CustomizeInit.getLanguageBean();
		}
		CommServer server = null;
		String atList[] = null;
		OutgoingMessage msg = new OutgoingMessage();
		String unknown = lb.getUnknown();
		HashMap map = new HashMap();
		HashMap rMap = new HashMap();
		// 过滤专用
		String simPin[] = { "+CME ERROR: 11", "sim pin required", "puk",
				"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log
						.info("*********************************queryDoctorDeviceNoSim************server==null***************************************");
				return null;
			}
		} catch (Exception e) {
			unknown = lb.getUnknown();

			rMap = (HashMap)DiagnosisService.getInstance().diagnosisPutMap(null, unknown);
			return rMap;
		}
		try {
			if (PublicConfig.showStyle.equals("new")) { // 新模式
				map.put("API", "V100");
				// This call replaces the map, so only entries put after it are returned.
				map =(HashMap)DiagnosisService.getInstance().diagnosisPutMap(null, lb.getUnknown());// 写入硬件诊断时需要的默认值
				map.put("firmwareVer", DiagnosisService.getInstance().getFirmwareVersion());
				map.put("hardwareVer", DiagnosisService.getInstance().getHardwareVersion());
				map.put("DEVTYPE", DiagnosisService.getInstance().getDeviceName());
				map.put("IMEI", DiagnosisService.getInstance().getIMEI());
				map.put("port", DiagnosisService.getInstance().getPort());
				// getRscp is read twice. Element 0 fills "rscp" and element 1 fills "ecio".
				map.put("rscp", DiagnosisService.getInstance().getRscp()[0]);
				map.put("ecio", DiagnosisService.getInstance().getRscp()[1]);
				map.put("ecno", "not implement");
			} else { // 老模式 
				map.put("firmwareVer", DiagnosisService.getInstance().getFirmwareVersion());
				map.put("hardwareVer", DiagnosisService.getInstance().getHardwareVersion());
				map.put("DEVTYPE", DiagnosisService.getInstance().getDeviceName());
				map.put("IMEI", DiagnosisService.getInstance().getIMEI());
				map.put("port", DiagnosisService.getInstance().getPort());
				map.put("simInfoCount", lb.getUnknown());
				map.put("simManCount", lb.getUnknown());
				map.put("IMSI", lb.getUnknown());
				map.put("SN", lb.getUnknown());
			}
		} catch (Exception e) {
			log.info("queryNetDiagnosisInfo error: " + e.toString());
		}
		
		return map;
	}

	private HashMap getFilterStr(String[] filterList, String ret, String[] pinList, LanguageBean lb) throws Exception {
		HashMap map = new HashMap();
		// An empty reply or one containing any entry of pinList is reported as the unknown text.
		// Otherwise the map comes back empty.
		if (Tools.isEmpty(ret)) {
			map.put("receiveContext", lb.getUnknown());
			return map;
		}
		int i;
		for (i = 0; i < pinList.length; i++) {
			if (TextUtil.checkContainStr(ret, pinList[i])) {
				map.put("receiveContext", lb.getUnknown());
				return map;
			}
		}
		return map;
	}
	
	@Override
	public HashMap queryPwdLengthByCDMA(HashMap params) throws Exception {
		// Uses the same lookup as queryPwdLength.
		return queryPwdLength(params);
	}

}
