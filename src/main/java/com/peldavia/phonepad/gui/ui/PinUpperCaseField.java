/*
 * Provides a PIN text field that accepts digits only and shows each accepted digit as '*'. Its
 * document keeps the real digits in tempPass at the insert offset and also appends each insert to
 * temp. An insert that would push temp past cols characters is dropped. PinUpperDocumentListener
 * reads and writes these same public fields to handle removals and to disable jButton.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.JButton;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class PinUpperCaseField extends RTLJTextField {
	
	public String temp = "";
	
	/**
	 * Maximum input length; inserts that make temp longer than this are refused.
	 */
	public int cols = 0;
	public String tempPass = "";
	
	public JButton jButton;
	/**
	 * Minimum number of digits in tempPass; PinUpperDocumentListener disables jButton when fewer
	 * remain.
	 */
	public int size;
	
	public PinUpperCaseField(int cols, JButton jButton, int size) {
		super(cols);
		this.cols = cols;
		this.jButton = jButton;
		this.size = size;
		
		setDocument(new UpperCaseDocument());
	}
	
	public LogConfig log = Log.getLog(PinUpperCaseField.class);

	// Accepts digits only, keeps the real input in tempPass and shows it masked with '*'
	class UpperCaseDocument extends PlainDocument {
		public void insertString(int offs, String str, AttributeSet a)
			throws BadLocationException {
			String temppassword = "";
			
			log.info("the PinUpperCaseField connect is :***]");
			
					Tools.logToControl("out", "temp : ["+str.matches("^[^0-9]+$")+"]");
					
					// Drops any insert that contains a non-digit: "a" and "1a" are both rejected.
					if(!str.matches("^[0-9]*$")){
						return;
						
					}
			
			temp += str;
			
			// Over the limit, temp is trimmed and the insert is neither displayed nor added to
			// tempPass.
			if(temp.length() > cols) 
			{
				if(temp.indexOf(str)==temp.lastIndexOf(str)){
					temp = temp.substring(0, temp.indexOf(str)+1);
				} else {
					temp = temp.substring(0, temp.lastIndexOf(str)+1);
				}
				return;
			} else {
				// Clamps the offset so that one beyond the stored digits appends instead of
				// throwing.
				int pos = Math.min(offs, tempPass.length());
				tempPass = tempPass.substring(0, pos) + str + tempPass.substring(pos);
			}
			
			for(int i=0;i<str.length();i++){
				// One '*' per digit keeps the display the same length as tempPass, so removal
				// offsets line up between them.
				temppassword += "*";
			}
			
			super.insertString(offs, temppassword, a);
		}
	}

	@Override
	protected Document createDefaultModel() {
		// Gives any model created through this hook the same digit filtering and masking.
		return new UpperCaseDocument();
	}
}
