/*
 * Links the call UI to the AT command layer and keeps the voice call log in an XML file. A single,
 * lazily created instance holds the dial panel set by registerPanel. The on-call callbacks pass
 * each CallInfoBean to that panel's refreshATStatus. The call actions send AT commands through
 * ATFactory's call service and start or stop listening and speaking through CallDailManger. Each
 * log method opens userdata_dir + "data/voice/voice.xml" with XMLTool and works on root/local
 * nodes whose attributes are id, name, number, startTime, duration, state and type. Failures are
 * caught and reported as a false or empty result, a log line or a printed stack trace.
 */
package com.peldavia.phonepad.gui.ui.call;

import com.peldavia.phonepad.business.call.common.CommonConfigCallInfo;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.call.CallDailManger;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.call.CallATResponse;
import com.peldavia.phonepad.data.comm.interfaces.call.CallInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

public class CallUILogic implements ICallEvent {
	/*
	 * CallUILogic 实例化 CallDialPanel变量
	 */
	private CallDialPanel panel = null;

	/*
	 * CallUILogic 实例化 CallUILogic变量
	 */
	private static CallUILogic instance = null;

	/**
	 * CallUILogic 构造函数
	 */
	private CallUILogic() {
		log = Log.getLog(CallUILogic.class);
	}

	/**
	 * 
	 * <br>
	 * 功能简述: 实例化CallUILogic<br>
	 * 
	 * @return instance
	 */
	public static CallUILogic getInstance() {
		// Created on first use. Later calls return the same object, so every caller shares the
		// panel registered on it.
		if (instance == null) {
			instance = new CallUILogic();
		}
		return instance;
	}

	/**
	 * 
	 * <br>
	 * 功能简述: 注册panel信息<br>
	 * 
	 * @param c
	 *            JPanel
	 */
	public void registerPanel(JPanel c) {
		// Any other panel type is ignored, and the earlier registration, if any, stays.
		if (c instanceof CallDialPanel) {
			panel = (CallDialPanel) c;
		}

	}

	/*
	 * CallUILogic 实例化 LogConfig对象
	 */
	public LogConfig log = null;

	/**
	 * CallUILogic 方法 来电新建时调用
	 * 
	 * @see ICallEvent#onCallInNew(CallInfoBean)
	 */
	public void onCallInNew(CallInfoBean CallInfoBean) {
		// Until a panel is registered, panel is null. The resulting NullPointerException is caught
		// and printed here, as in the other refresh callbacks.
		try {
			panel.refreshATStatus(CallInfoBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * CallUILogic 方法 通话开始时调用
	 * 
	 * @see ICallEvent#onCallStartAudio(CallInfoBean)
	 */
	public void onCallStartAudio(CallInfoBean CallInfoBean) {
		try {
			panel.refreshATStatus(CallInfoBean);
			// Besides refreshing the panel, the audio start event also starts speaking.
			CallDailManger.getInstance().startSpeak();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * CallUILogic 方法 拨号中时调用
	 * 
	 * @see ICallEvent#onCallOutRing(CallInfoBean)
	 */
	public void onCallOutRing(CallInfoBean CallInfoBean) {
		try {
			panel.refreshATStatus(CallInfoBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * CallUILogic 方法 紧急呼叫时调用
	 * 
	 * @see ICallEvent#onCallEmergency(CallInfoBean)
	 */
	public void onCallEmergency(CallInfoBean CallInfoBean) {

		try {
			panel.refreshATStatus(CallInfoBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * CallUILogic 方法 电话保持时调用
	 * 
	 * @see ICallEvent#onCallHold()
	 */
	public void onCallHold() {

	}

	/**
	 * CallUILogic 方法 电话继续时调用
	 * 
	 * @see ICallEvent#onCallResume()
	 */
	public void onCallResume() {

	}

	/**
	 * CallUILogic 方法 电话中断时调用
	 * 
	 * @see ICallEvent#onCallClosed(CallInfoBean)
	 */
	public void onCallClosed(CallInfoBean CallInfoBean) {
		try {
			panel.refreshATStatus(CallInfoBean);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * CallUILogic 方法 新建电话时调用
	 * 
	 * @see ICallEvent#callNew(java.lang.String)
	 */
	public void callNew(String number) {

		// AT 指令调用
		CallATResponse res = ATFactory.getATFactory().getCallServiceImpl()
				.makeACall(number);
		// On success only listening starts. On failure the error code is logged and the panel gets
		// false, the only value possible in this branch.
		if (res.getIsSuccess()) {

			CallDailManger.getInstance().startListener();
		} else {
			long errorcode = res.getErrCode();
			log
					.info("callNew() is error. errorCode:"
							+ errorcode);
			panel.setErrorResponse(res.getIsSuccess());
		}
	}

	/**
	 * CallUILogic 方法 接听电话时调用
	 * 
	 * @see ICallEvent#callAnswer()
	 */
	public void callAnswer() {

		// The order is: start listening, pause 400 ms, send the AT accept, raise a connection
		// event, then start speaking. An interrupted pause is printed and the steps go on.
		CallDailManger.getInstance().startListener();
		try {
			Thread.sleep(400);
		} catch (Exception e) {
			System.err.println(e.toString());
		}
		// AT 指令调用
		ATFactory.getATFactory().getCallServiceImpl().acceptCall();

		// The connection event is built here with call id "-1" and call type 0 and passed to
		// callUnicommEvent as EVENT_CALL_CONN.
		CallInfoBean callInfo = new CallInfoBean();
		callInfo.setStrCallId("-1");
		callInfo.setICallType(0);
		ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_CONN,
				callInfo);

		CallDailManger.getInstance().startSpeak();

	}

	/**
	 * CallUILogic 方法 关闭电话时调用
	 * 
	 * @see ICallEvent#callClose(CallInfoBean)
	 */
	public void callClose(CallInfoBean CallInfoBean) {
		// The CallInfoBean argument is not used; hangUpCall gets an empty string. Speaking and
		// listening stop only when the hang-up succeeds, and a failure leaves them running.
		CallATResponse hangUpCallResponse = ATFactory.getATFactory()
				.getCallServiceImpl().hangUpCall("");
		if (hangUpCallResponse.getIsSuccess()) {
			System.out.println("callClose");
			CallDailManger.getInstance().StopSpeak();
			CallDailManger.getInstance().closeListener();
		}
	}

	/**
	 * 
	 * <br>
	 * 功能简述: 发送DTMF<br>
	 * 发送DTMF(Dual Tone Multi Frequency) 双音多频<br>
	 * 
	 * @param gsmIndex
	 * @param strMessage
	 */
	public void sendDTMF(int gsmIndex, String strMessage) {
		// AT 指令调用
		CallATResponse res = ATFactory.getATFactory().getCallServiceImpl()
				.sendDTMF(gsmIndex, strMessage);

		// Only a failed send is reported to the panel.
		if (res.getIsSuccess()) {

		} else {
			panel.setErrorResponse(res.getIsSuccess());
		}
	}

	/**
	 * CallUILogic 方法 查询当前状态
	 * 
	 * @see ICallEvent#queryCallStatus()
	 */
	public String[] queryCallStatus() {
		return ATFactory.getATFactory().getCallServiceImpl().makeCLCC();
	}

	/**
	 * CallUILogic 方法 打开通话面板
	 * 
	 * @see ICallEvent#onCallPanel(java.lang.String)
	 */
	public void onCallPanel(String param) {
		// With no panel registered this does nothing. Otherwise the call goes to the
		// VoiceCallPanel instance, not to the registered panel.
		if (this.panel == null) {
			return;
		}
		VoiceCallPanel.getInstance().oncall(param);
	}

	public void notifyCallPanel() {
		if (this.panel == null) {
			return;
		}
		panel.notifyCallPanel();
	}

	/**
	 * 
	 * <br>
	 * 功能简述: CallUILogic 方法 添加通话记录<br>
	 * 
	 * @param hash
	 * @return
	 * @see com.peldavia.phonepad.gui.ui.call.ICallEvent#addcall_op_call_txt(java.util.HashMap)
	 */
	public boolean addcall_op_call_txt(HashMap hash) {
		boolean flag = false;

		String destFilePath = ParameterConfigServer.userdata_dir
				+ "data/voice/voice.xml";
		try {
			XMLTool.setImportExport(true);
			XMLTool xml = new XMLTool(destFilePath, "root");
			// A missing key gives null from the map, and that null is passed to Tools.checkNull.
			String id = Tools.checkNull(hash.get("id"));
			String name = Tools.checkNull(hash.get("name"));
			String number = Tools.checkNull(hash.get("number"));
			String startTime = Tools.checkNull(hash.get("startTime"));
			String duration = Tools.checkNull(hash.get("duration"));
			String state = Tools.checkNull(hash.get("state"));
			String type = Tools.checkNull(hash.get("type"));
			// A startTime without '-' is taken as a millisecond count and formatted. For example,
			// "1500" goes through Long.parseLong, while "abc" throws NumberFormatException, which
			// is caught below, so the method returns false.
			if (startTime.indexOf("-") == -1) {
				startTime = DateFormatUtil.longParseDate(Long
						.parseLong(startTime));
			}
			// The values are in the same order as the keys that getcall_op_call_txtList reads
			// back.
			String[] vals = { id, name, number, startTime, duration, state,
					type };
			flag = xml.createNodeMultiPropertiesValue("root/local",
					CommonConfigCallInfo.CALL_INFO_NAME, vals);
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
		}

		return flag;
	}

	public boolean deleteLog(String ID) {
		boolean flag = false;
		String filePath = ParameterConfigServer.userdata_dir
				+ "data/voice/voice.xml";
		try {
			XMLTool.setImportExport(true);
			XMLTool xml = new XMLTool(filePath, "root");
			// The id is placed directly into the XPath predicate, so it must match the stored id
			// attribute exactly.
			flag = xml.deleteNode("root/local[@id='" + ID + "']");
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
		}

		return flag;
	}

	public boolean updatecall_op_call_txt(String id, String state) {
		boolean result = false;
		String destFilePath = ParameterConfigServer.userdata_dir
				+ "data/voice/voice.xml";
		try {
			XMLTool.setImportExport(true);
			// Only the state attribute of the matching node is rewritten; the other attributes
			// keep their values.
			String[] updateKays = { "state" };
			String[] newVals = { state };

			XMLTool xml = new XMLTool(destFilePath, "root");

			result = xml.updateNodeMultiPropertiesValue("root/local[@id='" + id
					+ "']", updateKays, newVals);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}

		return result;
	}

	public List getcall_op_call_txtList() {
		List result = new ArrayList();
		String[] keys = { "id", "name", "number", "startTime", "duration",
				"state", "type" };
		XMLTool xmlTool = null;
		try {
			XMLTool.setImportExport(true);
			log.info("The path of delete file: "
					+ ParameterConfigServer.userdata_dir
					+ "data/voice/voice.xml");
			// Opened without a root name, unlike the write methods. On any failure the error is
			// logged and the empty list created above is returned.
			xmlTool = new XMLTool(ParameterConfigServer.userdata_dir
					+ "data/voice/voice.xml");
			result = xmlTool.quertyNodePropertiesValueByPath("root/local", keys);
		} catch (Exception e) {
			log.error("read callInfo.xml fail : [" + e.toString() + "]");
		}
		return result;
	}

	public boolean deleteLogByDate(String startTime) {
		boolean flag = false;
		String filePath = ParameterConfigServer.userdata_dir
				+ "data/voice/voice.xml";
		try {
			XMLTool.setImportExport(true);
			XMLTool xml = new XMLTool(filePath, "root");
			// Matches the stored startTime text exactly. addcall_op_call_txt may have reformatted
			// that text from a millisecond value, so the caller must pass the formatted form.
			flag = xml.deleteNode("root/local[@startTime='" + startTime + "']");
		} catch (Exception e) {
			flag = false;
			e.printStackTrace();
		}

		return flag;
	}

	public boolean deleteAllLog() {
		boolean result = true;
		String filePath = ParameterConfigServer.userdata_dir
				+ "data/voice/voice.xml";
		try {
			XMLTool.setImportExport(true);
			// Clearing the log overwrites the whole file with an empty root element instead of
			// deleting nodes one at a time. The result stays true unless writing throws.
			String xmlContent = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<root>\n</root>\n";

			XMLTool.createNewFile(filePath, xmlContent);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}

		return result;
	}
}
