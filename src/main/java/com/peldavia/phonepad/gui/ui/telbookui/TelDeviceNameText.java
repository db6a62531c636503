package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/** Text field for a device phone book name, limited to the device name length. */
public class TelDeviceNameText extends RTLJTextField {

    private int cols = 0;
    public String temp = "";
    public int asc = 0;
    
    public TelDeviceNameText(){
    }




    /**
     * The check measures the field's text with str added, so a paste counts in full. An insert
     * that would go past the device name limit is dropped, and temp keeps the text the field shows.
     */
    class UpperCaseDocument extends PlainDocument {

        public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {
        
        TelHomeCode tel = new TelHomeCode();
        int telModelLength = TelHomeCode.getStrigLength(getText(0, getLength()) + str,PublicConfig.deviceNameMaxLength);
        if(getLength() + str.length() > telModelLength ){
           temp = getText(0, getLength());
        }else{
            super.insertString(offs, str, a);
        }
      }
    }

    /**
     * Creates the default implementation of the model
     * to be used at construction if one isn't explicitly
     * given.
     *
     * @returns the default text model implementation
     *   (a <code>PlainDoument</code>
     */
    protected Document createDefaultModel() {
        return new UpperCaseDocument();
    }
     /**将拦截的尾部字符temp从最新的电话号码中抛弃*/
    public void interceptLastCharater(String c)
    { 
       // c must occur in temp, or substring(0,-1) throws. For example, "1234" with "3" gives "12",
       // and "1313" with "3" gives "131".
       if(temp.indexOf(c) == temp.lastIndexOf(c))
          temp = temp.substring(0,temp.indexOf(c));
       else
          temp = temp.substring(0,temp.lastIndexOf(c));
    }
    
    /**
     * Adds half the length of each character's encoded form, so a form of 4 characters adds 2. If
     * any character encodes to empty, the plain character count is returned instead.
     */
    public int getTelNameLength(String name) {
		String unicodeName = "";
		int byteLength = 0;
		for (int j = 0; j < name.length(); j++) {
			unicodeName = PduPack.specialCoding(PduPack.gb2unicode(name.substring(j,j + 1)));
			if(unicodeName.equals("")){
				return name.length();
			}
			byteLength += unicodeName.length() / 2;
		}
		return byteLength;
	} 
}
