package com.peldavia.phonepad.business.sms.smsinterfaceimpl;

import com.peldavia.phonepad.business.sms.smsinterface.ISimPromptSetInterface;

import javax.swing.JFrame;

/**
 * <p>Title:SimPromptSet </p>
 * <p>Description: Sim卡模式短信用 弹出提示方式设置接口 </p>
 */
public class SimPromptSet implements ISimPromptSetInterface
{
	/**
	 * @description: 获取短信提示方式设置
	 */
	public SimPromptSetEvent getSmsPromptContent()
	{
		// Returns null for every call, so callers must cope with having no settings.
		return null;
	}

	/**
	 * @description: 设置短信提示方式
	 * 
	 * @param smsPromptContent 提示方式设置
	 */
	public boolean setSmsPromptContent(SimPromptSetEvent smsPromptContent)
	{
		// Returns false for every input.
		return false;
	}

	/**
	 * @description: 短信语音提示
	 * 
	 * @param url 声音文件路径
	 */
	public void earPrompt(String url)
	{
		
	}

	/**
	 * @description: 短信窗口提示
	 */
	public void visionPrompt(JFrame jframe)
	{

	}

}
