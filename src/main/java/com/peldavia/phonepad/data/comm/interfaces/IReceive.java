package com.peldavia.phonepad.data.comm.interfaces;

/**
 * Upper-layer callback that receives each raw message string together with an interval time.
 */
public interface IReceive {

	/**
	 * 收到消息，上层处理
	 * 
	 * @param msg
	 *            原始消息串
	 */
	public void onReceive(String msg, int iIntervalTime);

}
