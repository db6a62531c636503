package com.peldavia.phonepad.conn.comm;

/**
 * Connection lifecycle; the connect button moves it to START_CON, STOP_CON or INIT.
 */
public enum ConStatus
{	INIT,					//初始状态
	START_CON,				//正在准备连接，连接前的一些检查与驱动拨号
	CONNECTTING,			//正在连接中，驱动拨号后的处理
	STOP_CON,				//正在准备断开连接
    CONNECTED,				//已连接状态
	CONNECTFAIL,			//连接失败状态
	DISCONNECT,				//断开连接状态
    ACTIVECONFAIL           //连接失败后又回到暂停状态
}
