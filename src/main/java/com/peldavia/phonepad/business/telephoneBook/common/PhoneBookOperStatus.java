package com.peldavia.phonepad.business.telephoneBook.common;

/**
 * Direction of a phone book copy; each constant names its source and its target.
 */
public enum PhoneBookOperStatus {
	// 电话本到pc电话本
	TOPC, 
	// 电话本到sim卡
	TOSIM,
	// Sim卡到pc电话本
	SIMTOPC,
	// Sim卡间拷贝
	SIMTOSIM,
	// PC电话本到sim卡
	PCTOSIM, 
	// PC电话本间拷贝
	PCTOPC
}
