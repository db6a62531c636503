package com.peldavia.phonepad.business.sms.smsinterface;

import java.util.HashMap;

/**
 * Device send box. It has the same five operations as IDeviceInboxInter. The move method takes a
 * map and a target box type, as in the inbox.
 */
public interface IDeviceSendboxInter {
	/**
	 * 发送收到内容
	 * @param sendMap
	 * @return
	 */
	public boolean sendMessage(HashMap sendMap);
	
	/**
	 * 回复短信
	 * @param sendMap
	 * @return
	 */
	public boolean backMessage(HashMap sendMap);
	
	/**
	 * 转发短信
	 * @param sendMap
	 * @return
	 */
	public boolean transmitMessage(HashMap sendMap);
	
	/**
	 * 移动短信
	 * @param receiveMap
	 * @param targetBoxType 目标箱类型
	 * @return true 为移动成功 false为移动 不成功
	 */
	public boolean moveMessageToLacal(HashMap receiveMap,String targetBoxType);
	/**
	 * 删除短信
	 * @param sendMap
	 * @return
	 */
	public boolean deleteMessage(HashMap sendMap);
	
	
}
