/*
 * Defines the local report box: saving, deleting and reading records plus saving and clearing
 * phone numbers, with no send or edit operation.
 */
package com.peldavia.phonepad.business.sms.smsinterface;

import java.util.HashMap;
import java.util.List;

/**
 * 报告箱接口类
 * 功能很简单，保存手机号码，清除手机号码，读取全部列表数据，删除单条记录
 */
public interface ILocalReportInter {
	public boolean  saveMessage(HashMap reportMap);
	
	public boolean deleteMessage(HashMap favoriteMap);
	
	public boolean savePhone(HashMap favoriteMap);
	
	public boolean clearPhone(List reportList);
	
	public List readAllMessage(HashMap favoriteMap);
}
