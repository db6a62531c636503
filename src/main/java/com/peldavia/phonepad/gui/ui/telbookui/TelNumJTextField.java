package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field that accepts phone number characters only, up to a maximum length.
 */
public class TelNumJTextField extends RTLJTextField
{

	private static final long serialVersionUID = 1L;
	private int cols = 0;

	// Description : hold the string you input
	public String temp = "";

	/**
	 * Document that rejects input which is not a valid phone number or too long.
	 */
	class UpperCaseDocument extends PlainDocument
	{
		private static final long serialVersionUID = 1L;

		@Override
		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException
		{
			// The candidate text is temp with the trimmed input spliced in at offs, so temp must
			// match the document text or the substrings below throw.
			String trimmed = str.trim();
			String oldText = temp;
			if (temp.length() != offs)
			{
			}
			int newLength = (temp + trimmed).length();
			if (offs == 0)
			{
				temp = trimmed + temp;
			}
			else
			{
				String s1 = temp.substring(0, offs);
				String s2 = temp.substring(offs, temp.length());
				temp = s1 + trimmed + s2;
			}

			// Allows an optional leading plus, then only digits, star, hash and P; a rejected edit
			// restores temp.
			if (!temp.matches("^[+]?[\\d*#P]*$"))
			{

				temp = oldText;
				return;
			}
			// Description : if more than designated size.
			if (newLength > cols)
			{
				if (oldText.length() != offs && offs != 0)
				{
					String s1 = oldText.substring(0, offs);
					String s2 = oldText.substring(offs, oldText.length());
				}
				temp = oldText;
				return;
			}

			super.insertString(offs, trimmed.trim(), a);
		}

	}

	public void setcol(int cols)
	{
		this.cols = cols;
	}

	public TelNumJTextField(int cols)
	{
		super(cols);
		this.cols = cols;
	}

	@Override
	protected Document createDefaultModel()
	{
		return new UpperCaseDocument();
	}
}
