package com.peldavia.phonepad.business.sms.smsinterface;

import java.util.HashMap;

/**
 * 设备收件箱接口类
 *功能：发送收到的内容、转发、删除信息、移动到本地
 */
public interface IDeviceInboxInter {
	/**
	 * 发送收到内容
	 * @param receiveMap
	 * @return
	 */
	public boolean sendMessage(HashMap receiveMap);
	
	/**
	 * 回复短信
	 * @param receiveMap
	 * @return
	 */
	public boolean backMessage(HashMap receiveMap);
	
	/**
	 * 转发短信
	 * @param receiveMap
	 * @return
	 */
	public boolean transmitMessage(HashMap receiveMap);
	
	/**
	 * 移动短信
	 * @param receiveMap
	 * @param targetBoxType 目标箱类型
	 * @return true 为移动成功 false为移动 不成功
	 */
	public boolean moveMessageToLacal(HashMap receiveMap,String targetBoxType);
	/**
	 * 删除短信
	 * @param receiveMap
	 * @return
	 */
	public boolean deleteMessage(HashMap receiveMap);
	
}
