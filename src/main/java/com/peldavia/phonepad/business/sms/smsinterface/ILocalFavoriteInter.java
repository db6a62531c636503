package com.peldavia.phonepad.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/**
 * Favorite box. It can save, edit, delete, send and read, but has no reply (backMessage) or
 * forward (transmitMessage), unlike the inbox interfaces.
 */
public interface ILocalFavoriteInter {
	
	/**
	 * 保存短信
	 * @param favoriteMap
	 * @return
	 */
	public boolean saveMessage(HashMap favoriteMap);
	
	/**
	 * 编辑短信
	 * @param favoriteMap
	 * @return
	 */
	public boolean editMessage(HashMap favoriteMap);
	
	
	/**
	 * 删除短信
	 * @param favoriteMap
	 * @return
	 */
	public boolean deleteMessage(HashMap favoriteMap);
	
	/**
	 * 发送
	 * @param favoriteMap
	 * @return
	 */
	public boolean sendMessage(HashMap favoriteMap);
	
	
	/**
	 * 保存手机号码
	 * @param favoriteMap
	 * @return
	 */
	public boolean savePhone(HashMap favoriteMap);
	
	/**
	 * 清空手机号码
	 * @param dataList
	 * @return
	 */
	public boolean clearPhone(List dataList);
	
	
	/**
	 * 读取列表中的所有数据
	 * @param favoriteMap
	 * @return
	 */
	public List readAllMessage(HashMap favoriteMap);
	

}
