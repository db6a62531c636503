package com.peldavia.phonepad.conn.comm;

/**
 * Dial method; a connect attempt is aborted when ERR_MODE is seen.
 */
public enum ConMode
{	WCDMA_ICERA_PPP_DIAL,		//ICERA拨号（PPP模式）
	WCDMA_ICERA_NDIS_DIAL,		//ICERA拨号（NDIS模式）
	WCDMA_QUALCOMM_PPP_DIAL,	//QUALCOMM拨号（PPP模式）
	WCDMA_QUALCOMM_NDIS_DIAL,	//QUALCOMM拨号（NDIS模式）
	EVDO_QUALCOMM_PPP_DIAL,		//QUALCOMM EVDO PPP拨号
	ERR_MODE					//拨号方式未知
}
