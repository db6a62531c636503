package com.peldavia.phonepad.business.telephoneBook.common;

/**
 * @category 获取SIM电话本状态
 * 
 */
public enum SIMReadStatus {
	// 没有读取
	NOREAD,
	// 开始读取
	START_READ,
	//正在读取
	READING, 
	//读取完成
	READED,
	//读取失败
	READFAIL,
	//停止读取
	STOP_READ
}
