/*
 * Text field that limits how much text its document accepts, using cols as the cap and temp as a
 * running copy of the text. When the location given to setLocation matches the language bean's SIM
 * label, each insert may lower or raise cols, or cut the text outright, based on
 * TelHomeCode.getStrigLength measured against PublicConfig.simNameMaxLength.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class TelNameJTextField extends RTLJTextField{

    private int cols = 0;
    public String temp = "";

    public TelNameJTextField(int cols){
        super(cols);
        this.cols = cols;
        this.self = this;
    }
    
    class UpperCaseDocument extends PlainDocument {

        public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {
        
        // temp gains str before any check, so the checks below see the text as it would be after
        // the insert.
        temp = temp + str;
        // Half the SIM name limit, less one; e.g. a limit of "14" gives 6.
        int halfSimNameMaxLength = Integer.parseInt(PublicConfig.simNameMaxLength)/2 - 1;
        if(loc.equalsIgnoreCase(lb.getsms_op_u_sim_txt()))
        {
             int telModelLength = TelHomeCode.getStrigLength(temp,PublicConfig.simNameMaxLength);
             if( telModelLength == halfSimNameMaxLength )
               {
                // When the measured length equals that half value the cap drops to it, and text
                // longer than that but within the full limit is cut to the measured length and set
                // as the field's whole text in place of the insert.
                setcols(halfSimNameMaxLength);
                if(temp.length() > halfSimNameMaxLength && 
                  temp.length() <= Integer.parseInt(PublicConfig.simNameMaxLength)){
                    temp = temp.substring(0,TelHomeCode.getStrigLength(temp,PublicConfig.simNameMaxLength));
                    self.setText(temp);
                    return;
                  }
               }
             if(temp.length() > halfSimNameMaxLength
             && (telModelLength) == Integer.parseInt(PublicConfig.simNameMaxLength) )
               {
                setcols(Integer.parseInt(PublicConfig.simNameMaxLength));
               }
       }
      
        // Over the cap, the insert is dropped and temp is cut to end one character into str, at
        // its only or last occurrence.
        if (temp.length() > cols ){
          if(temp.indexOf(str) == temp.lastIndexOf(str))
             temp = temp.substring(0,temp.indexOf(str)+1);
          else
             temp = temp.substring(0,temp.lastIndexOf(str)+1);
        }else{
            super.insertString(offs, str, a);
        }
    }
 }

        private String loc="";
        static LanguageBean lb = CustomizeInit.getLanguageBean();

        protected Document createDefaultModel() {
        return new UpperCaseDocument();
    }

       public void setcols(int cols)  //设置允许输入的字符长度
       {
           this.cols = cols;
       }
   
       public  void setLocation(String location){
           this.loc = location;
       }

       private static boolean  isUnicode(String name){
          int length=0;
  	  //判断中英文混排语言
  	  length  = getTelNameLength(name);
  	  System.err.println("length="+length);
  	  if(length>(name.length())){
              return true;
          }
  	  return false;
     }
     private static int getTelNameLength(String name) {
		String unicodeName = "";
		int byteLength = 0;
		//通过该循环算出输入名字的 编码格式（GBK或Unicode），并算出其所占的字节数
		for (int j = 0; j < name.length(); j++) {
			unicodeName = PduPack.specialCoding(PduPack.gb2unicode(name.substring(j,j + 1)));
			if(unicodeName.equals("")){
				return name.length();
			}
			byteLength += unicodeName.length() / 2;
		}
		return byteLength;
	}

    /**
     * Set to this in the constructor so the inner document can replace the field's whole text.
     */
    final TelNameJTextField self;
}
