/*
 * Limits a SIM contact name by testing each insertion against a length bound computed from the
 * would-be text held in temp. TelSimCardNameTextListener sets temp back to the document text after
 * each change.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field for a SIM card contact name, limited by the encoded name length.
 */
public class TelSimCardNameText extends RTLJTextField
{

	private int cols = 0;

	// Description : hold the string you input
	public String temp = "";
	
	public int asc =0;

	/**
	 * Document that rejects input exceeding the allowed SIM name length.
	 */
	class UpperCaseDocument extends PlainDocument
	{
		
		@Override
		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException{
			int oldLength=0;
			oldLength=temp.length();	
		    // str is appended at the end whatever offs is, so the checked text equals the future
		    // document text only for insertions at its end.
		    temp=temp + str;
		    TelHomeCode thc = new TelHomeCode();
			int codingFormat = thc.getStrigLength(temp, PublicConfig.simNameMaxLength);
			Tools.logToControl("err",
					"===================temp=============:[" + temp + "]");
			Tools.logToControl("err",
					"==================codingFormat==============:[" + codingFormat + "]");
			
			// The value from getStrigLength is the most characters allowed; above it, temp returns
			// to its old prefix and the document stays unchanged.
			if (temp.length() > codingFormat) {
				temp = temp.substring(0,oldLength);
				temp.substring(oldLength, temp.length());
				return;
			}
			super.insertString(offs, str, a);
		}

	}

	public TelSimCardNameText()
	{
		asc=0;
	}
	
	public TelSimCardNameText(int cols)
	{
		super(cols);
		this.cols = cols;
	}

	@Override
	protected Document createDefaultModel()
	{
		return new UpperCaseDocument();
	}
	public void interceptLastCharater(String tempStr){
		// tempStr must occur in temp: the cut is made at its only occurrence, or at its last one
		// if it repeats, e.g. temp "abab" with "b" leaves "aba".
		if(temp.indexOf(tempStr) == temp.lastIndexOf(tempStr)){
			temp = temp.substring(0,temp.indexOf(tempStr));
		}else{
			temp=temp.substring(0,temp.lastIndexOf(tempStr));
		}
	}	
	/**
	 * Leaves the field temp unchanged.
	 */
	public int getTelNameLength(String name){
		   int MHeadIndex=0;
		   int mLength = 0;
		   String encoded="";
		   // Each character is encoded alone and counts as half its encoded length; if any
		   // encoding comes back empty, the plain character count is returned instead.
		   for(int i=0;i<name.length();i++){
				MHeadIndex = i;
				encoded=name.substring(MHeadIndex,MHeadIndex+1);
				encoded=PduPack.gb2unicode(encoded);
				encoded=PduPack.specialCoding(encoded);
				if(encoded.equals(""))return name.length();
				mLength += encoded.length()/2;
			}
			return mLength;		
	}
}
