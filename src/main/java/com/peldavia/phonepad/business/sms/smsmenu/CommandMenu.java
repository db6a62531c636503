package com.peldavia.phonepad.business.sms.smsmenu;

import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.model.modelinterface.ICommandHolder;
import com.peldavia.phonepad.gui.ui.rtl.RTLJMenuItem;

/**
* <p>Title:CommandMenu </p>
* <p>Description:自定义  提供 事件的 注册器 </p>
*
*/
public class CommandMenu extends RTLJMenuItem implements ICommandHolder
{
	/**
	 * 命令
	 */
	protected ICommand buttonCommand;

	/**
	* @description: 无参构造器
	*/
	public CommandMenu()
	{

	}

	/**
	* @description: 带标题的构造器
	* 
	* @param text JMenu标题
	*/
	public CommandMenu(String text)
	{
		super(text);
	}

	/**
	* @description: 获得此菜单项的命令
	*/
	public ICommand getCommand()
	{
		// Null until setCommand is called. Neither constructor assigns it.
		return buttonCommand;
	}

	/**
	 * Replaces any earlier command. The holder keeps only one.
	 */
	public void setCommand(ICommand buttonCommand)
	{
		this.buttonCommand=buttonCommand;
	}
}
