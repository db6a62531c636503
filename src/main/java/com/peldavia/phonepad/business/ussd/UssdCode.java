/*
 * Converts USSD text to and from hex strings. enCodeUssd uses TelHomeCode.gb2unicode for text that
 * TelHomeCode.isChinaCode accepts, and 7-bit packing otherwise. getDecode picks the decoder from a
 * code-type string. The 7-bit pair packs every eight 7-bit characters into seven bytes, written as
 * uppercase hex, and unpacks them again.
 */
package com.peldavia.phonepad.business.ussd;

import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.common.util.GFString;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;

public class UssdCode {
	public String enCodeUssd(String code) {
		String strBack = "";
		if(code == null || "".equals(code))
			return strBack;
		if(TelHomeCode.isChinaCode(code)){
			strBack = TelHomeCode.gb2unicode(code);
		}else{
			strBack = encode7bit(code);
		}
		return strBack;
	}

	public String getDecode(String code,String codeType){
		String strBack = "";
		// Quotes are stripped first. Only types "15" and "72" select a decoder; any other type
		// gives an empty string.
		code = TextUtil.replaceStr2(Tools.checkNull(code), "\"", "");
		if(code == null || code == "" || codeType == null || codeType == "")
			return strBack;
		if(codeType.equals("15"))
			strBack = decode7bit(code);
		else if(codeType.equals("72"))
			strBack = TelHomeCode.unicode2gb(code);
		else
			return strBack;
		return strBack;
	}

	public String encode7bit(String input) { //7bit字符编码
		String strHex = null;
		if (input == null || "".equals(input))
			return strHex;
		strHex = "";
		byte p = 0;
		byte l = 0;
		int seq = 0;
		byte[] char_byte = input.getBytes();
		for(int i=0;i< char_byte.length;i++){
			// seq is the character's place in its group of eight. Its low bits fill the top of the
			// current byte under carry p. For example, "AB": 'A' (0x41) is held, then 'B' gives
			// (0x42<<7)|0x41 = 0x41 with carry 0x21, so the result is "4121".
			seq = i & 7;
			// 每组8个字符的首字符只暂存，由后续字符拼接输出
			if(seq == 0){
				p = char_byte[i];
			}
			else{
				l = (byte)(char_byte[i] << (8 - seq));
                l = (byte)(l | p);
                p = (byte)(char_byte[i] >> seq);
       		   	
  			 	strHex = new StringBuilder().append(strHex)
					.append(GFString.byte2hex(l)).toString();
				if(i == (char_byte.length - 1)){
						strHex = new StringBuilder().append(strHex)
						.append(GFString.byte2hex(p)).toString();
				}
			}
		}
		
		// At the eighth character of a group the carry is empty, so the trailing byte is dropped
		// when the length is a multiple of eight.
		if((input.length()%8)==0){
			//去掉最后一个字节
			strHex=strHex.substring(0,strHex.length()-2);
		}
		if((input.length()%8)==1 && input.length()>1){
			//取最后一个ASCII码 
			 String strP=Integer.toBinaryString(char_byte[char_byte.length-1]);
			 for(int i=0;i<8;i++){
			    if(strP.length()>=8){
				    break;
				   }else{
					   strP="0"+strP;
				   }
				}
			 
			   strP=Integer.toHexString(Integer.parseInt(strP,2));
			   strHex=new StringBuilder().append(strHex).append(strP).toString();
		}
		strHex=strHex.toUpperCase();
		if(strHex==""){
			 char c = 0;
			 char[] ch = input.toCharArray();
			 for(int i=0;i<ch.length;i++){
				c=ch[i];
			}
			
			String strBit=Integer.toHexString((int)c);
			strBit=strBit.toUpperCase();
			strHex=strBit;
		}
		return strHex;
	}

	/**
	 * Returns null for null or odd-length input. Byte j is shifted left by j%7 and ORed with the
	 * previous carry to give one 7-bit character. After every seventh byte, the leftover carry
	 * forms an eighth character. For example, "4121" decodes to "AB".
	 */
	public static String decode7bit(String input){ //7bit字符解码
		if( input == null || input.length() % 2 > 0)
			return null;
		String strBack = "";
		int BytMod = 0;
		byte h=0;
		byte l=0;
		// The extra "0" makes input.length()/2 equal to the number of hex pairs, and the bound
		// length-2 stops the loop after the last real pair.
		input = new StringBuilder().append(input).append("0").toString();
		int[] value = new int[input.length()/2];
		int j = 0;
		for(int i=0;i<input.length()-2;i=i+2){
			value[j] = Integer.parseInt(input.substring(i,i+2),16);
			BytMod = j % 7; 
			l = (byte) ((value[j] << BytMod) & 0x7F);
			l = (byte)(l | h);
			strBack = new StringBuilder().append(strBack).append((char)l).toString();
			h =(byte) (value[j] >>>(7-BytMod));
			if(BytMod == 6){
				strBack = new StringBuilder().append(strBack).append((char)h).toString();
			h=0;
			}
			if(j == (input.length()/2)){
				strBack = new StringBuilder().append(strBack).append((char)h).toString();
			}
			j++;
		}
		return strBack.trim();
	}
	
	public static void main(String[] s){
		UssdCode ussd = new UssdCode();
		String cod = "#*11##!01*";
		Tools.logToControl("err", "source= "+cod);
		Tools.logToControl("err", "encode= "+ussd.encode7bit(cod));
		Tools.logToControl("err", "decode= "+decode7bit("23552C361A85603115"));
	}
}
