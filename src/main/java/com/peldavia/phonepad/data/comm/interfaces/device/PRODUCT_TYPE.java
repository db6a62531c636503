/*
 * Product types IDevice.getProductType can report: WCDMA, CDMA or unknown.
 */
package com.peldavia.phonepad.data.comm.interfaces.device;

public enum PRODUCT_TYPE {
	/** WCDMA */
	PRODUCT_TYPE_WCDMA,
	/** CDMA */
	PRODUCT_TYPE_CDMA,
	
	/** UNKNOW */
	PRODUCT_TYPE_UNKNOW,
}
