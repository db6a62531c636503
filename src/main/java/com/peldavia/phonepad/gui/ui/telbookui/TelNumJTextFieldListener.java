/*
 * Mirrors the whole text of a TelNumJTextField's document into the field's public temp string
 * after every insert, removal or attribute change. The field's document builds each candidate
 * value from temp, so this listener has to be added to that document for the length and character
 * checks to see the current text.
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
public class TelNumJTextFieldListener implements DocumentListener
{

	protected TelNumJTextField TelNumText;
	public LogConfig log = null;

	public TelNumJTextFieldListener(TelNumJTextField TelNumText)
	{
		super();
		this.TelNumText = TelNumText;

		log = Log.getLog(TelNumJTextFieldListener.class);
	}

	public void changedUpdate(DocumentEvent e)
	{
		try
		{
			TelNumText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());

		}
		catch (BadLocationException ex)
		{
			// A failed read is only logged, and temp keeps its old value.
			log.debug("input num error : [" + ex.toString() + "]");
		}
	}

	public void insertUpdate(DocumentEvent e)
	{
		try
		{

			TelNumText.temp = e.getDocument().getText(0,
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
			TelNumText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());

		}
		catch (BadLocationException ex)
		{
			log.debug("input num error : [" + ex.toString() + "]");
		}
	}

}
