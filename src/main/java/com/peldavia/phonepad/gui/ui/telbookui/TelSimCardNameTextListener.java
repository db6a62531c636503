/*
 * Copies a TelSimCardNameText's document text into its public temp string whenever the document
 * reports a change. The field's insert check appends new text to temp and restores the old prefix
 * on rejection, so temp must be reset here to the real content after every accepted edit or
 * removal.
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
public class TelSimCardNameTextListener implements DocumentListener
{

	protected TelSimCardNameText simNameText;
	public LogConfig log = null;

	public TelSimCardNameTextListener(TelSimCardNameText simNameText)
	{
		super();
		this.simNameText = simNameText;

		log = Log.getLog(TelSimCardNameTextListener.class);
	}

	public void changedUpdate(DocumentEvent e)
	{
		try
		{
			simNameText.temp = e.getDocument().getText(0,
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

			simNameText.temp = e.getDocument().getText(0,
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
			simNameText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());

		}
		catch (BadLocationException ex)
		{
			// On a failed read only a debug line is logged, and temp is left as it was.
			log.debug("input num error : [" + ex.toString() + "]");
		}
	}

}
