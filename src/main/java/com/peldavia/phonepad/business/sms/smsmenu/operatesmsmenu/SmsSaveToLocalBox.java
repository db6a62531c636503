/*
 * Records the outcome of a send as one node under root/local in LocalSendBox.xml below
 * ParameterConfigServer.userdata_dir. Both methods take a comma-separated list, keep its even
 * positions as phone numbers, collapse them and join them into one sender string. The node gets a
 * new transaction ID, an SMS type, the numbers, and the content and index from
 * SendSmsContent.smsMap. It also gets the current time, a state and the constant "5".
 * smsSendSuccess writes state "0" and smsSendFail writes "2". Both publish the new ID in
 * SimMessageSendServer.simWriteIDsequere.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.SmsCommService;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;

/**
 * @description : 短信发送结果保存到本地发件箱
 */
public class SmsSaveToLocalBox {
	private static LogATConfig log = Log.getATLog(SmsSaveToLocalBox.class);

	public void smsSendSuccess(StringBuilder smsSuccess)
			throws Exception {
		String []smsSuccessArray = smsSuccess.toString().split(",");
		StringBuilder smsSuccessTel = new StringBuilder();
		log.info("send message success: smsSuccess = "
				+ smsSuccess.toString());
		// Only every second entry is kept. For example, "111,a,111,b,222,c,222,d" gives
		// "111,111,222,222,".
		for (int i = 0; i < smsSuccessArray.length; i += 2) {
			smsSuccessTel.append(smsSuccessArray[i]).append(",");
		}
		String tel[] = smsSuccessTel.toString().split(",");
		smsSuccessTel.delete(0, smsSuccessTel.length());
		// Steps by SendSmsDialog.smsLength so that each run of that many adjacent entries is
		// listed once. With smsLength 2, "111,111,222,222" becomes "111,222,".
		for (int i = 0; i < tel.length; i += SendSmsDialog.smsLength) {
			smsSuccessTel.append(tel[i]).append(",");
		}
		log.info(" send  message success: tel="
				+ smsSuccessTel.toString() + "   smsLength = "
				+ SendSmsDialog.smsLength);

		String xmlPath = ParameterConfigServer.userdata_dir;
		xmlPath += "data/sim" + "/LocalSendBox.xml";
		XMLTool.setImportExport(true);
		XMLTool xmlTool = new XMLTool(xmlPath, "root");
		String simWriteIDsequere = Tools.checkNull(Tools
				.getTransactionID());
		// The ID of the node about to be written is stored in a static field where other code can
		// read it.
		SimMessageSendServer.simWriteIDsequere = simWriteIDsequere;
		// These attribute names pair by position with the eight values in nodeValueArray23, so
		// both orders must match.
		String[] nodeName = ParameterConfigServer.simPropertiesName;
		String smsType = Tools.checkNull(SendSmsContent.smsMap
				.get("name"));
		// With a device connected on CDMA and no type in smsMap, the type falls back to the SMS
		// level. contains is used here, so a level containing "0" wins over "2" and "3". When none
		// matches, the type stays "".
		if(MutiDeviceService.curServer!=null)
		{
			if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
			{
				if(smsType==null||"".equals(smsType))
				{
					SMSHelper helper = new SMSHelper();
					if(helper.smsLevel().contains("0") )
					{
						smsType = "0";
					}
					else if(helper.smsLevel().contains("2") )
					{
						smsType = "2";
					}
					else if(helper.smsLevel().contains("3") )
					{
						smsType = "3";
					}
				}
			}
		}

		// The trailing comma is dropped. If no number survives, the string is empty and
		// substring(0, -1) throws, and the exception propagates to the caller.
		String telList = smsSuccessTel.toString();
		// 去掉最后一个逗号
		String sender = telList.substring(0, telList.length() - 1);
		String message = checkNull(SendSmsContent.smsMap
				.get("content"));
		String timer = String.valueOf(DateFormatUtil.dateParselong());
		// State "0" marks the entry as unread.
		String state = "0"; // 0：表示名称为txt_unread的信息
		String indexActual = Tools.checkNull(SendSmsContent.smsMap
				.get("index"));// index实际值是空
		String[] nodeValueArray23 = { simWriteIDsequere, smsType, sender,
				message, timer, indexActual, state,
				"5" }; // nodeValue的值

		xmlTool.createNodeMultiPropertiesValue("root/local",
				nodeName, nodeValueArray23);

		smsSuccessTel.delete(0, smsSuccessTel.length());

	}

	public void smsSendFail(StringBuilder smsSuccess)
			throws Exception {
		String []smsSuccessArray = smsSuccess.toString().split(",");
		StringBuilder smsSuccessTel = new StringBuilder();
		// For a long message only the even-position filter runs, with no smsLength collapsing.
		if (SmsCommService.isLongMessageFlag) {
			log.info("send  message fail: long sms.");
			for (int i = 0; i < smsSuccessArray.length; i += 2) {
				smsSuccessTel.append(smsSuccessArray[i]).append(",");
			}
		} else {
			log.info("send  message fail: not long sms.");
			for (int i = 0; i < smsSuccessArray.length; i += 2) {
				smsSuccessTel.append(smsSuccessArray[i]).append(",");
			}
			String tel[] = smsSuccessTel.toString().split(",");
			smsSuccessTel.delete(0, smsSuccessTel.length());
			// When JProgressBarPanel.stopFlag is set, every number is kept. Otherwise entries are
			// collapsed by smsLength, as in smsSendSuccess.
			if (JProgressBarPanel.stopFlag) {
				for (int i = 0; i < tel.length; i++) {
					smsSuccessTel.append(tel[i]).append(",");
				}
			} else {
				for (int i = 0; i < tel.length; i += SendSmsDialog.smsLength) {
					smsSuccessTel.append(tel[i]).append(",");
				}
			}
		}

		log.info("send  message fail:[ tel="
				+ smsSuccessTel.toString() + "  SendSmsDialog.smsLength="
				+ SendSmsDialog.smsLength + "]");

		String xmlPath = ParameterConfigServer.userdata_dir;
		xmlPath += "data/sim" + "/LocalSendBox.xml";
		XMLTool.setImportExport(true);
		XMLTool xmlTool = new XMLTool(xmlPath, "root");
		String simWriteIDsequere = Tools.checkNull(Tools
				.getTransactionID());
		SimMessageSendServer.simWriteIDsequere = simWriteIDsequere;
		String[] nodeName = ParameterConfigServer.simPropertiesName;
		String smsName = Tools.checkNull(SendSmsContent.smsMap
				.get("name"));
		//如果短信类型为空，则为cdma的短信等级 
		if(MutiDeviceService.curServer!=null)
		{
			if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
			{
				if(smsName==null||"".equals(smsName))
				{
					SMSHelper helper = new SMSHelper();
					// Unlike smsSendSuccess, this uses equals, so only an exact level of "0", "2"
					// or "3" matches. Anything else leaves smsName as "".
					if(helper.smsLevel().equals("0") )
					{
						smsName = "0";
					}
					else if(helper.smsLevel().equals("2") ){
						smsName = "2";
					}
					else if(helper.smsLevel().equals("3") ){
						smsName = "3";
					}
				}
			}
		}

		// The same empty-list rule applies: with no numbers, the substring call throws.
		String tel = smsSuccessTel.toString();
		// 去掉最后一个逗号
		String sender = tel.substring(0, tel.length() - 1);
		String message = checkNull(SendSmsContent.smsMap
				.get("content"));
		String timer = String.valueOf(DateFormatUtil.dateParselong());
		// State "2" marks the failed entry.
		String state = "2";
		String indexActual = Tools.checkNull(SendSmsContent.smsMap
				.get("index"));// index实际值是空
		String[] nodeValueArray23 = { simWriteIDsequere, smsName, sender,
				message, timer, indexActual, state,
				"5" }; // nodeValue的值

		xmlTool.createNodeMultiPropertiesValue("root/local",
				nodeName, nodeValueArray23);

		smsSuccessTel.delete(0, smsSuccessTel.length());

	}

	/**
	 * Returns "" for null or an empty string, and toString otherwise. For example, Integer 5 gives
	 * "5".
	 */
	private String checkNull(Object object) {
		if (null == object || "".equals(object)) {
			return "";
		}
		return object.toString();
	}

}
