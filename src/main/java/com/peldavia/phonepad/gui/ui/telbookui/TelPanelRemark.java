package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Remark text area limited to a maximum number of characters.
 */
public class TelPanelRemark extends RTLJTextArea 
{

	private static final long serialVersionUID = 1L;
	private int cols = 0;

	// Description : hold the string you input
	public String temp = "";
	
	public int i=0;

	/**
	 * Document that ignores tabs and truncates input to the maximum length.
	 */
	class UpperCaseDocument extends PlainDocument
	{
		private static final long serialVersionUID = 1L;

		@Override
		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException
		{
            // Tab input is dropped, so the tab key does not add text here.
            if(str.equalsIgnoreCase("\t"))
            {
            	return;
            }
            // Cuts the input to the room left, e.g. cols 10 with 8 characters present keeps only
            // "ab" of "abcde".
            if (str.length() > cols)
            {
				// Description : if input too many, keep only the first cols characters.
            	 str = str.substring(0,cols);
            }
            i=temp.length();
            int insertLength=str.length();			
            // At full length the room is zero and the input becomes empty.
            if((insertLength+i)>cols){
				str = str.substring(0,(cols-i));
			}
            if(temp.length()>cols){
            	if(temp.indexOf(str) == temp.lastIndexOf(str)){
    				temp = temp.substring(0,temp.indexOf(str));
    			}else{
    				temp=temp.substring(0,temp.lastIndexOf(str));
    			}
				return;
			}
			super.insertString(offs, str, a);
		}

	}

	public TelPanelRemark(int cols)
	{
		super();
		this.cols = cols;
		this.setTabSize(0);
	}

	@Override
	protected Document createDefaultModel()
	{
		return new UpperCaseDocument();
	}
}
