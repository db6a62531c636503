/*
 * Defines the trash box with the same seven operations as the favorite box: message changes and
 * phone saving take a HashMap, clearPhone takes a List, readAllMessage returns a List.
 */
package com.peldavia.phonepad.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/**
 * 垃圾箱接口类
 * 提供保存短信、编辑短信、删除短信、发送短信、保存电话、清空电话、读取所有短信
 * 方法 
 */
public interface ILocalTrashInter {
	public boolean saveMessage(HashMap trashInterMap);
	public boolean editMessage(HashMap trashInterMap);
	public boolean deleteMessage(HashMap trashInterMap);
	public boolean sendMessage(HashMap trashInterMap);
	public boolean savePhone(HashMap trashInterMap);
	public boolean clearPhone(List trashInterList);
	public List readAllMessage(HashMap trashInterMap);
}
