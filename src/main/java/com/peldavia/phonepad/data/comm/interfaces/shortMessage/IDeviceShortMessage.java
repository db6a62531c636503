package com.peldavia.phonepad.data.comm.interfaces.shortMessage;

//手机短信特定接口  
public interface IDeviceShortMessage {
	/**
	 * @param index 删除短信索引  -1删除全部
	 * @return true 是成功  false 是失败
	 */
	public boolean deleteSim(String index); 
}
