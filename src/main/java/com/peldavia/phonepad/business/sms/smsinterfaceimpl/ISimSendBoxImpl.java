/*
 * Carries out inbox-style operations for messages stored on the SIM card by handing each request
 * to a helper. Deletion goes through the SIM short-message service from ATFactory and uses the
 * map's "index" entry. Send, reply and forward all copy the map's "number" and "content" entries
 * into an SmsParametersBean and pass it to SimMessageSendServer. Saving phone numbers and moving
 * messages to local storage go to their own server classes. Most methods catch every exception,
 * print the stack trace and report failure as false, or as an empty map when moving a list.
 */
package com.peldavia.phonepad.business.sms.smsinterfaceimpl;

import com.peldavia.phonepad.business.sms.commserver.MoveMessageToLacalServer;
import com.peldavia.phonepad.business.sms.commserver.SavePhoneToLocalServer;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;
import com.peldavia.phonepad.business.sms.smsinterface.ISimSendBox;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;

import java.util.HashMap;
import java.util.List;

/**   
 * <p>Title:ISimSendBoxImpl </p>
 * <p>Description:Sim卡中的  发件箱、草稿箱、已和发送箱接口 </p>
 */
public class ISimSendBoxImpl implements ISimSendBox {
	
	
	/**
	 * @description: 保存短信
	 * 
	 * @return:保存是否成功
	 * 
	 * @param map 短信实体 
	 */
	public boolean saveMessage(HashMap map) {

		return true;
	}

	/**
	 * @description: 删除短信
	 * 
	 * @return:删除是否成功
	 * 
	 * @param map 短信实体
	 */
	public boolean deleteMessage(HashMap map) {
		try {
			// The "index" entry passes through Tools.checkNull before it reaches deleteSim, and
			// deleteSim's boolean becomes the result.
			if (ATFactory.getATFactory().getShortMessageImpl().deleteSim(Tools.checkNull(map.get("index")))) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			// An exception and a refused delete both end in false, so a caller cannot tell the two
			// apart.
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @description: 发送短信
	 * 
	 * @return:发送是否成功
	 * 
	 * @param map 短信实体
	 */
	public boolean sendMessage(HashMap map) {
		
		try {
			SmsParametersBean sb = new SmsParametersBean();
			// If "number" or "content" is missing, toString throws a NullPointerException, which
			// the catch below turns into false.
			sb.setMobileNumber(map.get("number").toString());
			sb.setSmsContent(map.get("content").toString());
			if (SimMessageSendServer.SimMessageSend(sb)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @description: 回复短信
	 * 
	 * @return:回复是否成功
	 * 
	 * @param map 短信实体
	 */
	public boolean backMessage(HashMap map) {
		
		try {
			SmsParametersBean sb = new SmsParametersBean();
			// A reply is built exactly like a new send: a fresh bean addressed to the map's
			// "number".
			sb.setMobileNumber(map.get("number").toString());
			sb.setSmsContent(map.get("content").toString());
			if (SimMessageSendServer.SimMessageSend(sb)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @description: 转发短信
	 * 
	 * @return:转发是否成功
	 * 
	 * @param map 短信实体
	 */
	public boolean transmitMessage(HashMap map) {
		
		try {
			SmsParametersBean sb = new SmsParametersBean();
			// Forwarding also builds a fresh bean, so it differs from sendMessage only in which
			// caller uses it.
			sb.setMobileNumber(map.get("number").toString());
			sb.setSmsContent(map.get("content").toString());
			if (SimMessageSendServer.SimMessageSend(sb)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @description: 保存电话号码
	 * 
	 * @return:电话号码保存是否成功
	 * 
	 * @param map 短信实体
	 */
	public boolean savePhone(HashMap map) {
		
		try {
			// The whole message map is passed on unchanged, so SavePhoneToLocalServer decides
			// which entries it reads.
			if (SavePhoneToLocalServer.savePhone(map)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * @description: 清空电话号码
	 * 
	 * @return:电话号码清空是否成功
	 * 
	 * @param be 短信中的电话号码集合
	 */
	public boolean clearPhone(List be) {
		
		return true;
	}
	
	  /**
     * @description: 读取Sim卡中的短信列表
     * 
     * @return:短信列表
     * 
     * @param simHashMap 查询条件
     */
	public List  readAllMessage(HashMap simHashMap){
		// This call has no try/catch, unlike its neighbours, so any exception from readSimList
		// reaches the caller.
		return ATFactory.getATFactory().getShortMessageImpl().readSimList(simHashMap);
	};

	/**
	 * @description: 把Sim中的短信，转移到本地
	 * 
	 * @return:转移结果
	 * 
	 * @param messageList  短信集合
	 */
	public HashMap moveAllMessageToLacal(List messageList, String text){
		// Starting with an empty map means a thrown exception returns an empty map instead of
		// null.
		HashMap map = new HashMap();
		try {
			map=MoveMessageToLacalServer.moveAllMessageToLacal(messageList , text);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	};

	
	/**
	 * @description: 把Sim中的短信，转移到本地
	 * 
	 * @return:是否转移成功
	 * 
	 * @param theMessage 短信实体, text 备注
	 */
	public boolean moveMessageToLacal(HashMap theMessage, String text){
		try {
			// The note text goes to the server together with the single message, and its boolean
			// becomes the result.
			if(MoveMessageToLacalServer.moveSimMessageToLacal( theMessage , text)){
				return true;
			}else{
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		return false;
	};
}
