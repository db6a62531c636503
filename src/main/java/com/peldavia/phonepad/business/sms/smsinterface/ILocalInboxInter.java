package com.peldavia.phonepad.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/**
 * 收件箱接口类
 *功能：发送收到的内容、转发、删除信息
 */
public interface ILocalInboxInter {
	/**
	 * 保存短信
	 * @param receiveMap
	 * @return
	 */
	public boolean  saveMessage(HashMap receiveMap);
	
	/**
	 * 发送收到的短信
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
	 * 删除短信
	 * @param receiveMap
	 * @return
	 */
	public boolean deleteMessage(HashMap receiveMap);
	
	/**
	 * 保存手机号码
	 * @param receiveMap
	 * @return
	 */
	public boolean savePhone(HashMap receiveMap);
	
	/**
	 * 清空手机号码
	 * @param receiveList
	 * @return
	 */
	public boolean clearPhone(List receiveList);
	
	/**
	 * 读取列表中的所有数据
	 * @param receiveMap
	 * @return
	 */
	public List readAllMessage(HashMap receiveMap);
	
}
