/*
 * Key listener tied to an STKGetInputPanel; all three key callbacks are empty, so attaching it
 * changes no key handling.
 */
package com.peldavia.phonepad.gui.ui.stk;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

/**
 * 文本框按键监听类
 */
class TextListener implements KeyListener
{
	private STKGetInputPanel stkGetInputPanel = null;

	public TextListener(JPanel jp)
	{
		// The cast throws ClassCastException at construction if any other JPanel is passed.
		stkGetInputPanel = (STKGetInputPanel) jp;
	}

	public void keyPressed(KeyEvent e)
	{

	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{

	}
}
