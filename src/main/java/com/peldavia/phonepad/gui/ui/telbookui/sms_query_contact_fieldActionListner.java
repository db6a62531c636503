/*
 * Reloads the table of the given SelectNumber_lct picker through sortPbFortable each time a key is
 * released in its search field.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.gui.ui.SelectNumber_lct;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/***
 * 功能介绍 :单信息中选择联系人中搜索框监听事件
 */
public class sms_query_contact_fieldActionListner extends KeyAdapter {
	private SelectNumber_lct SelectNumber_lct;

	public sms_query_contact_fieldActionListner(SelectNumber_lct selectNumber) {
		SelectNumber_lct = selectNumber;
	}

	@Override
	public void keyPressed(KeyEvent arg0) {

	}

	@Override
	public void keyReleased(KeyEvent arg0) {

		// 对表格进行数据加载
		SelectNumber_lct.sortPbFortable();

	}

	@Override
	public void keyTyped(KeyEvent arg0) {

	}
}
