package com.peldavia.phonepad.data.comm.interfaces;

/**
 * 所有指令接口定义
 */

public interface IBaseInterface {

	/**
	 * 释放资源
	 */
	public void release();

	/**
	 * 获取最后一次调用错误代码
	 * 
	 * @return int
	 */
	public int getLastError();
}
