/*
 * Keeps a TelPanelRemark's public temp string equal to its document text after each insert,
 * removal or attribute change. The remark document reads temp's length to work out how many
 * characters still fit, so without this listener that count would not follow the text.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Description : listener.
 */
public class TelPanelRemarkListener implements DocumentListener
{

	protected TelPanelRemark remarkText;
	public LogConfig log = null;

	public TelPanelRemarkListener(TelPanelRemark remarkText)
	{
		super();
		this.remarkText = remarkText;

		log = Log.getLog(TelPanelRemarkListener.class);
	}

	public void changedUpdate(DocumentEvent e)
	{
		try
		{
			remarkText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());

		}
		catch (BadLocationException ex)
		{
			log.debug("input num error : [" + ex.toString() + "]");
		}
	}

	public void insertUpdate(DocumentEvent e)
	{
		try
		{
			// Reading from 0 to getLength() takes the whole text, e.g. a 12-character remark gives
			// a temp of length 12.
			remarkText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());

		}
		catch (BadLocationException ex)
		{
			log.debug("input num error : [" + ex.toString() + "]");
		}
	}

	public void removeUpdate(DocumentEvent e)
	{
		try
		{
			remarkText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());

		}
		catch (BadLocationException ex)
		{
			log.debug("input num error : [" + ex.toString() + "]");
		}
	}

}
