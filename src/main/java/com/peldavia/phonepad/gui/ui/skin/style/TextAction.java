/*
 * A text editing action for copy, cut, paste and select-all, picked by the action name given at
 * construction (compared ignoring case) and working on the system clipboard. Paste keeps the
 * component's text within a length limit, taken from its column count or, for three specific
 * component types, from a fixed value.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.SendSmsField;
import com.peldavia.phonepad.gui.ui.SmsConnectText;
import com.peldavia.phonepad.gui.ui.telbookui.TelPanelRemark;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

class TextAction extends AbstractAction
{
	String	actionType	= "";
	public TextAction(String actionType)
	{
		super();
		this.actionType=actionType;
	}
	public void actionPerformed(ActionEvent e)
	{
		JTextComponent source=(JTextComponent)e.getSource();
		Toolkit kit = Toolkit.getDefaultToolkit();
		Clipboard clip = kit.getSystemClipboard();
		if(this.actionType.equalsIgnoreCase("ctrlc"))
		{
			// With no selection an empty string is copied, so the clipboard then holds empty text.
			String selectText = source.getSelectedText()==null?"":source.getSelectedText();
	        StringSelection ss = new StringSelection(selectText);
			System.err.println("copy");
	        clip.setContents(ss, null);
		}
		if(this.actionType.equalsIgnoreCase("ctrlx"))
		{
			// The selected text is copied before it is removed from the component.
			String selectText = source.getSelectedText();
	        StringSelection ss = new StringSelection(selectText);
	        clip.setContents(ss, null);
	        source.replaceSelection(""); 
	        
		}
		if(this.actionType.equalsIgnoreCase("ctrlv"))
		{
			Transferable clipT = clip.getContents(this);            
	        DataFlavor strFlavor = DataFlavor.stringFlavor;
	        if(clipT.isDataFlavorSupported(strFlavor))            
	        {
	              
	        }
	        // maximum text length; 0 means no limit
	        int maxLength = 0;
	        if(source instanceof JTextField)
	        	maxLength = ((JTextField)source).getColumns();
	        else if(source instanceof JTextArea)
	    	maxLength = ((JTextArea)source).getColumns();
	        
	        // These types override the column-based limit: 200 characters for SendSmsField and
	        // TelPanelRemark, and 2048 for SmsConnectText.
	        if(source instanceof SendSmsField)
	        {
	        	maxLength = 200;
	        }else if(source instanceof SmsConnectText)
	        {
	        	maxLength = 2048;
	        }
	        else if(source instanceof TelPanelRemark)
	        {
	        	maxLength = 200;
	        }
	        // When the text is already at or past the limit, nothing is pasted and the selection
	        // stays.
	        if(maxLength!=0 && source.getText().length()>=maxLength)
	            return;
			try
			{
				// The clipboard text is read first, so a clipboard without text leaves the selection.
				// Removing the selection then puts the caret at the insertion point. With text
				// "abcd", limit 6, caret 2 and "XYZ" pasted, "abXYZcd" is cut to "abXYZc" and the
				// caret goes to 5.
				String str = (String)clipT.getTransferData(strFlavor);
				source.replaceSelection("");
				int pos=source.getCaretPosition();
				String before = source.getText(0, pos);
				String after = source.getText(pos, source.getText().length()-pos);
				String newText = before+str + after;
				if(newText.length()>maxLength && maxLength!=0)
					newText=newText.substring(0,maxLength);
				source.setText(newText);
				int newCaret = (before + str).length();
				if(newCaret>maxLength && maxLength!=0)
					source.setCaretPosition(maxLength);
				else
					source.setCaretPosition(newCaret);
			}catch(Exception e1)
			{
				// A failed read, such as a clipboard without text, ends here before the field is
				// changed.
				e1.printStackTrace();
			}
		}
		if(this.actionType.equalsIgnoreCase("ctrla"))
		{

			// Select-all selects the whole text and also copies it to the clipboard.
			String text = source.getText();
			int start = 0;
			int end = text.length();
			source.setSelectionStart(start);
			source.setSelectionEnd(end);
			
			StringSelection ss = new StringSelection(text);
			clip.setContents(ss, null);
		}
	}

}
