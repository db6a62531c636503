package com.peldavia.phonepad.data.comm.interfaces.shortMessage;

import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;

import java.util.HashMap;
import java.util.List;

//手机短信通用接口  
public interface IShortMessage {
	/**
	 * 设置短信中心
	 */
	public boolean setSmsCenterTel(HashMap msgMap);
	
	/**
	 * 获取短信中心号码
	 */
    public String getSmsCenterTel(HashMap msgMap);
	
	/**
	 * 获取短信状态报告(是否需要对方给出返回信息)
	 */
    public String getSmsStateReport();
    
	/**
	 * 设置短信状态报告(是否需要对方给出返回信息)
	 * @param msgMap bool类型 string:true、false value:true、false
	 * @return true 成功 false 失败
	 */
    public boolean setSmsStateReport(HashMap msgMap);
    
	/**
	 * 设置短信号码等级
	 */
    public boolean setSmsLevel(HashMap msgMap);
    
	/**
	 * 设置服务中心
	 */
    public boolean setSmsDomain(String domain);
    
	/**
	 * 设置短信有效期
	 */
    public boolean setSmsDisabledDate(HashMap msgMap);
    
	/**
	 * 属性设置
	 */
    public boolean  smsGetWMSBear(SmsParametersBean smsParametersBean);
    
	/**
	 * 从SIM卡上读短信
	 */
    public HashMap readSim(String index);
    
	/**
	 * 从SIM卡上读短信
	 */
	public List readSimList(HashMap msgMap);
    /**
     * 删除消息
     */
	boolean deleteSim(String index);
}
