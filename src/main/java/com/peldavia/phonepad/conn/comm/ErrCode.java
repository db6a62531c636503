/*
 * Result codes that connection steps report through ConError; only SUCCESS lets dialing continue.
 */
package com.peldavia.phonepad.conn.comm;

public enum ErrCode
{	SUCCESS,
	ErrPLMNNotFound ,
	ErrAPNNotFound  ,
	ErrCancel       ,
	ErrAPNAtCmd     ,
	ErrDeviceSrvNull,
	ErrNidsFail     ,
	ErrModel        ,
	ErrGetGW        ,
	ErrOper
}
