/*
 * Text field for dial-style input whose document accepts an insertion only if the result stays
 * within len characters and matches a dial pattern. The first character must be +, |, #, * or a
 * digit, and the rest digits, * or #. The text is tracked in the shadow string temp, which is
 * updated before validation and restored on rejection.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.JButton;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class SimCenterFieldField extends RTLJTextField{
	 public  String temp = "";
	 public  int cols = 0;
	 public  String tempPass="" ;
	 /**
	  * With the no-argument constructor len stays 0, so insertString rejects every insertion until
	  * setcol sets a limit.
	  */
	 public int len;
		public int size;
		public JButton jButton;
	    public SimCenterFieldField(){
	    }
	    public SimCenterFieldField(int num) {
	    	this.len=num;
	    }
	    public void setcol(int str){
	    	this.len = str;
	    }
	    @Override
		protected Document createDefaultModel() {
			return new UpperCaseDocument();
		}
	    class UpperCaseDocument extends PlainDocument {
	    	   
	        @Override
	        public void insertString(int offs, String str, AttributeSet a)
	           throws BadLocationException {
	        	// Keeps the prior shadow text so a rejected insertion can restore it.
	        	String oldText = temp;
	        	if( temp.length() >= len )
	        		return;
	        	if( temp.length() != offs )
	        	{
	        	}
	        	if( offs == 0 )
	        		temp = str + temp;
	        	else
	        	{
	        		String before = temp.substring( 0, offs);
	        		String after = temp.substring( offs, temp.length() );
	        		temp = before + str + after;
	        	}

	        	// For example "+12#" passes, while "1+2" fails because + is allowed only as the
	        	// first character.
	        	if( !temp.matches("^[+|#|*|\\d][\\d*#]*$" ) )
	        	{
	        		temp = oldText;
	        		return;
	        	}
	        	if( temp.length() > len )
	        	{
	        		temp = oldText;
	        		return;
	        	}
	            super.insertString(offs, str, a);
	        }
	    }
}
