/*
 * Text field that accepts only digits, up to cols characters in total. Its UpperCaseDocument
 * checks each insertion against temp, a copy of the current text, and updates temp only when the
 * insertion is accepted. Removals do not change temp in this class.
 */
package com.peldavia.phonepad.gui.ui.statistics;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class SetLimitTextField extends RTLJTextField {


	
	// accepts only digits, at most cols characters
	class UpperCaseDocument extends PlainDocument
	   {
	      public void insertString(int offs,
	         String str, AttributeSet a)
	         throws BadLocationException
	      {
				// An insert that would exceed the cap is dropped whole, not truncated: with cols=3
				// and temp "12", inserting "34" gives 4 > 3 and is ignored.
				if(temp.length()>cols || (temp.length()+str.length() > cols))
					return;
				
				if(str.matches("^[^\\d]+$"))
					return;
				
				// At offset 0 the string must be all digits. "1a" passes the check above because
				// it contains a digit, but it stops here. At any other offset it is stopped by the
				// combined check below.
				if(offs ==0 && !str.matches("^[^\\D]+[\\d]*$"))
					return;
												
				StringBuffer stmp = new StringBuffer();
				stmp.append(temp);
				// An offset at or past temp's end appends instead of inserting.
				if(temp.length()>offs)
					stmp.insert(offs, str);
				else
					stmp.append(str);
				
				// The text is inserted only if the combined result is all digits; only then does
				// temp take it.
				if(!stmp.toString().matches("^[^\\D][\\d]*$"))
					return;
				temp = stmp.toString();
					
				super.insertString(offs, str, a);
	      }
	   }

	public SetLimitTextField(int cols) {
		
		super(cols);
		this.cols = cols;
		// Replaces any document built during the superclass constructor with a fresh filtering
		// document, after cols has been set.
		setDocument(createDefaultModel());
	}

	protected Document createDefaultModel()
	{
		return new UpperCaseDocument();
	}
	
	private int cols=0;
	public String temp="";


}
