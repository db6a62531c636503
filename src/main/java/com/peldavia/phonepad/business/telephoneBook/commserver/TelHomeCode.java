/*
 * Converts phonebook names between Java strings and hex text: an "80" form of hex per char, and
 * the 81 and 82 forms that store one shared base plus one byte per char. Encoding turns a name
 * into 16-bit codes (toHexString, getLong), tests them with is_encode81 or is_encode82, and writes
 * them with the matching encode method. Decoding rebuilds chars from the header and payload in
 * getUnicode81 and getUnicode82. The checks pass the base and first wide index to the writers
 * through static fields, so all callers share that state. PduPack and the SevenBitAlphabet map
 * decide which chars get special handling.
 */
package com.peldavia.phonepad.business.telephoneBook.commserver;

import com.peldavia.phonepad.business.sms.commserver.PDUdecoding;
import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.business.sms.commserver.SevenBitAlphabet;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.GFString;
import com.peldavia.phonepad.common.util.Tools;

import java.util.Iterator;
import java.util.Map;

/**
 * <p>
 * <b>编码的编写代码</b>&nbsp;&nbsp;
 * </p>
 *
 */
public class TelHomeCode {
    /**
     * Only decodeCodeTelhomeName writes to this logger.
     */
    private static LogATConfig log = Log.getATLog(TelHomeCode.class);

    /**
     * Reads four hex digits at a time, each group becoming one char, so "4E2D0041" gives U+4E2D
     * and 'A'. Any non-hex group returns the input unchanged, a tail under four digits is dropped,
     * and null gives null.
     */
    public static String unicode2gb(String unicode) {
        StringBuffer gb = null;

        gb = new StringBuffer();

        if (unicode == null) {
            return null;
        }

        for (int i = 0; i + 4 <= unicode.length();) {
            try {
                gb.append((char) Integer.parseInt(unicode.substring(i, i + 4),
                        16));
            } catch (NumberFormatException ex) {
                return unicode;
            }

            i = i + 4;
        }

        return gb.toString();
    }

    /**
     * Each char code goes through GFString.fill with width 4, and the joined text is upper-cased;
     * null gives null.
     */
    public static String gb2unicode(String gb) {
        String hexString = "";
        String hex = null;

        if (gb == null) {
            return null;
        }

        char[] c = new char[gb.length()];

        StringBuffer sb = new StringBuffer(gb);

        sb.getChars(0, sb.length(), c, 0);

        for (int i = 0; i < c.length; i++) {
            hex = Integer.toHexString(c[i]);
            hexString = hexString + GFString.fill(hex, 4);
        }

        return hexString.toUpperCase();
    }

    /**
     * Writes each char code as four lowercase hex digits plus a comma, so "中A" gives "4e2d,0041,".
     * A char code never exceeds four digits, so the padding covers every case.
     */
    public static String getHexString(String str) {
        String c_hex = "";
        StringBuilder builder = new StringBuilder();

        char[] cHex = str.toCharArray();

        for (int i = 0; i < cHex.length; i++) {
            c_hex = Integer.toHexString(cHex[i]);

            if (c_hex.length() == 3) {
                c_hex = "0" + c_hex;
            } else if (c_hex.length() == 2) {
                c_hex = "00" + c_hex;
            } else if (c_hex.length() == 1) {
                c_hex = "000" + c_hex;
            }

            builder.append(c_hex).append(",");
        }

        return builder.toString();
    }

    //把16进制字符串转换过二进制字符串数组
    public static String[] hex2Bin(String key) {
        // String.split drops the trailing empty part left by getHexString. Only one zero is
        // prepended, so 0x41 gives "01000001" but 0x05 gives "0101"; callers re-parse with radix
        // 2, so the width is harmless. Empty input makes parseInt throw.
        String[] s = key.split(",");

        for (int i = 0; i < s.length; i++) {
            s[i] = Integer.toBinaryString(Integer.parseInt(s[i], 16));
            if (s[i].length() < 8) {
                s[i] = "0" + s[i];
            }
        }
        return s;
    }

    /**
     * Builds the code array that the 81 and 82 checks take: four hex digits per char, logged as
     * char=hex, then packed by getLong, so "中A" gives [0x4E2D, 0x41].
     */
    public static long[] toHexString(String key) {
        StringBuilder buidler = new StringBuilder();

        char[] chars = key.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            String c_hex = Integer.toHexString(chars[i]);
            Tools.logToControl("err", chars[i] + "=" + c_hex);            
            if (c_hex.length() != 4) {
            	if (c_hex.length() == 3) {
                    c_hex = "0" + c_hex;
                } else if (c_hex.length() == 2) {
                    c_hex = "00" + c_hex;
                } else if (c_hex.length() == 1) {
                    c_hex = "000" + c_hex;
                }
            }

            buidler.append(c_hex).toString().toUpperCase();
        }

        long[] pwSrc = new long[chars.length / 4];
        pwSrc = getLong(buidler.toString());

        return pwSrc;
    }
    /**
     * Values above 128 keep their code >> 7. Values up to 128 stay 0. The hex of the smallest
     * entry is returned, so 0x4E2D gives 9c. An empty array returns "".
     */
    public static String get811BaseAddr(String[] baseAddr) {
        String result = "";
        int resultDecimal = 0;
        int[] baseAddrTern = new int[baseAddr.length];

        for (int i = 0; i < baseAddr.length; i++) {
            result = baseAddr[i];

            if (Integer.parseInt(result, 2) > 128) {
                baseAddrTern[i] = Integer.parseInt(result, 2) >> 7;
            }
        }

        // Finds the smallest entry, keeping the earlier index on ties. One char of code 128 or
        // less leaves a 0, so "A中" gives [0, 156] and "0".
        for (int j = 0, k = 0; j < baseAddrTern.length; j++) {
            k = (baseAddrTern[resultDecimal] <= baseAddrTern[j])
                ? resultDecimal : j;
            resultDecimal = k;
            result = Integer.toHexString(baseAddrTern[resultDecimal]);
        }

        return result;
    }

    /**
     * Values below 128 are kept. For the others the low 7 bits are kept with the top bit set. For
     * 0x4E2D this gives 10101101 = 0xAD.
     */
    public static String[] get81Code(String[] code) {
        String[] result = new String[code.length];
        String tmp = "";

        for (int i = 0; i < code.length; i++) {
            tmp = code[i];

            if (Integer.parseInt(tmp, 2) < 128) {
                result[i] = tmp;
            } else {
                // Bit 7 is set, so the result is always 8 digits. Bits above 7 are dropped, and
                // only the base can restore them.
                result[i] = Integer.toBinaryString((Integer.parseInt(tmp, 2) & 0x7F) | 0x80);
            }
        }

        return result;
    }

    /**
     * Writes "81", the char count in hex, the base from get811BaseAddr, then each get81Code byte
     * in unpadded hex (a byte below 16 gives one digit). For "中" this gives "81019cad", in
     * lowercase.
     */
    public static String encode81(String data) {
        StringBuilder builder = new StringBuilder();
        String baseAddr = get811BaseAddr(hex2Bin(getHexString(data)));
        String[] code = get81Code(hex2Bin(getHexString(data)));

        String dataSize = Integer.toHexString(data.length());

        if (dataSize.length() < 2) {
            dataSize = "0" + dataSize;
        }

        builder.append("81").append(dataSize).append(baseAddr);

        for(int i = 0; i < code.length; i++){
            builder.append(Integer.toHexString(Integer.parseInt(code[i], 2)));
            
        }
        return builder.toString();
    }

    //取得81编码的快地址
    public static String get81FirstWideBaseAddr(String baseAddr) {
        // Writes each four-digit group's decimal value plus a comma, so "4E2D0041" gives
        // "20013,65,". A length that is not a multiple of 4 makes substring throw.
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < baseAddr.length(); i += 4) {
            builder.append(Integer.parseInt(baseAddr.substring(i, i + 4), 16))
                   .append(",");
        }

        return builder.toString();
    }

    public static String isNeed81BaseAddr(String stringSize) {
        // Always returns an empty string, whatever the argument.
        return "";
    }

    /**
     * Written by is_e81_get_first_wide_char_base_addr and read by is_encode81 and encode81.
     * codeTelhomeName resets both, and encode81 clears the base when it ends.
     */
    private static int index81 = 0;
    private static long baseAddr81 = 0;
    /**
     * Byte length of the last encode81(long[], byte) output: three header bytes plus one per code.
     */
    public static byte nDstOutLen = 0;

    /**
     * Shifting left 1 then right 8 equals a right shift by 7 here, so 0x4E2D gives 0x9C. Codes
     * below 128 return the current baseAddr81 instead, so they match any base.
     */
    public static long e81_base_addr(long lCode) {
        long simCode = 0;
        simCode = (lCode << 1) >> 8;

        if (simCode == 0) {
            simCode = baseAddr81;
        }

        return simCode;
    }

    /**
     * A code with bit 15 set gives a base above 0xFF, which one byte cannot hold, so it returns
     * false. The method stops at the first non-special code with a non-zero base. If none is
     * found, index81 becomes uiSrcLen. A byte length over 127 wraps negative, and then the loop
     * does not run.
     */
    public static boolean is_e81_get_first_wide_char_base_addr(long[] pwszSrc,
        byte uiSrcLen) {
        long baseCode = 0;
        int index = 0;

        for (index = 0; index < uiSrcLen; index++) {
            if ((pwszSrc[index] & 0x8000) == 0x8000) {
                return false;
            }

            if (!PduPack.isSpecialCoding(pwszSrc[index] + "")) { //排除不需要编码的特珠字符
                baseCode = e81_base_addr(pwszSrc[index]);

                if (baseCode != 0) {
                    break;
                }
            }
        }

        index81 = index;
        baseAddr81 = baseCode;

        return true;
    }

    /**
     * Every non-special code after index81 must share baseAddr81. 0x4E00 and 0x4E2D both give
     * 0x9C, but 0x6587 gives 0xCB and fails. This scan runs to pwszSrc.length.
     */
    public static boolean is_encode81(long[] pwszSrc, byte uiSrcLen) {
        if (!is_e81_get_first_wide_char_base_addr(pwszSrc, uiSrcLen)) {
            return false;
        }

        long simCode = 0;
        int index = 0;

        // Positions up to index81 were already checked by the first pass.
        index = index81 + 1;

        for (; index < pwszSrc.length; index++) {
            if ((pwszSrc[index] & 0x8000) == 0x8000) {
                return false;
            }

            if (PduPack.isSpecialCoding(pwszSrc[index] + "")) { //排除不需要编码的特珠字符
                continue;
            }

            simCode = e81_base_addr(pwszSrc[index]);
            if (simCode != baseAddr81) {
                Tools.logToControl("err",
                    "TTTTTTTTTTTTTTTTT e81_base_addr(" + "pwszSrc[" + index +
                    "])=" + e81_base_addr(pwszSrc[index]) +
                    "   wszBaseAddr=" + baseAddr81);
                return false;
            }
        }

        return true;
    }

    /**
     * Returns "" unless is_encode81 accepts. It then writes "81", the length byte and the base
     * byte as two hex digits each. A length below 10 is written as 0 plus its decimal digit, which
     * is the same as hex. With [0x4E2D] and len 1 it gives "81019CAD".
     */
    public static String encode81(long[] pwsz, byte len) {
    	StringBuilder builder = new StringBuilder();
    	 for (int j = 0; j < pwsz.length; j++) {
        	  Tools.logToControl("err", "pw[" + j + "]" + pwsz[j]);
         }

        byte dst_len = 0;

        if (!is_encode81(pwsz, len)) {
            return ""; //错误返回
        }

         builder.append("81"); //编码格式

        //写长度
        if (len < 10) {
            builder.append("0").append(len);
        } else {
        	 builder.append(Integer.toHexString(len / 16)).append(Integer.toHexString(len % 16));
        }

         builder.append(Integer.toHexString((byte)(baseAddr81 / 16))).append(Integer.toHexString((byte)(baseAddr81 % 16)));

        int index = 0;
        int c7bit = 0;
        int i=0;
        while (index < pwsz.length) {
            long code = 0;

            c7bit = Integer.parseInt(pwsz[index] +"");

            if (c7bit < 128) { //小于0x80的字符使用7bit编码        
            	builder.append(Integer.toHexString((char)(c7bit/16))).append(Integer.toHexString((char)(c7bit%16))).toString();

                Tools.logToControl("err", "*******************************c7bit=" + c7bit);
            } else {
                code = (pwsz[index] & 0x007F) | 0x0080;
                
                builder.append(Integer.toHexString((char)(code/16))).append(Integer.toHexString((char)(code%16))).toString();
            }

            index++;
            i=index;
        }

        // The loop leaves i equal to pwsz.length, so the length is that plus three header bytes.
        dst_len = (byte) ((i) + 3);
        nDstOutLen = dst_len;
        baseAddr81 = 0;
        return builder.toString().toUpperCase();
    }

    //81编码end
    //82编码start
    private static long baseAddr82 = 0;
    /**
     * e82_get_first_wide_char_base_addr stores the first index and its high byte. is_encode82 then
     * replaces the base with the smallest wide code, which encode82 writes out.
     */
    private static int index82 = 0;

    /**
     * Resets all 81 and 82 state. When codeByType is "0", a name that isCharacter flags gets "80"
     * plus hex. Otherwise a name that isChinaCode flags tries 81, then 82, then "80" plus hex.
     */
    public static String codeTelhomeName(String telHomeName) {
    	String telName =null;
        baseAddr82 = 0;
        index82 = 0; //第一个宽字符位置
        baseAddr81 = 0;
        index81 = 0; //第一个宽字符位置

        if (SmsConfigInfo.codeByType.equals("0")) {
            if (isCharacter(telHomeName)) {
                telName = "80" + gb2unicode(telHomeName);
            } else {
                telName = telHomeName;
            }
        } else {
            if (isChinaCode(telHomeName)) {
                if (is_encode81(toHexString(telHomeName),
                            (byte) telHomeName.length())) {
                    telName = encode81(toHexString(telHomeName),
                            (byte) telHomeName.length());
                } else if (is_encode82(toHexString(telHomeName),
                            (byte) telHomeName.length())) {
                    telName = encode82(toHexString(telHomeName),
                            (byte) telHomeName.length()); //进行82编码
                } else {
                    telName = "80" + gb2unicode(telHomeName);
                }
            } else {
                telName = telHomeName;
            }
        }

        // Whichever branch ran, the value returned is this gb2unicode result, with no prefix.
        telName = gb2unicode(telHomeName);

        return telName;
    }
    /**
     * Subtracts the header bytes for each form: 3 for 81 (tag, length, base), 4 for 82 (tag,
     * length, two base bytes). The other case uses half the size minus one, so size "10" gives 7,
     * 6 or 4. Unflagged names keep the size. The 81 and 82 state is not reset here.
     */
    public static int getStrigLength(String ss,String size) {
    	int temp =Integer.parseInt(size);
        if (SmsConfigInfo.codeByType.equals("0")) {
            if (isUnicodeString(ss)) {
            	temp =Integer.parseInt(size)/2-1;
            }
        } else {
            if (isCharacter(ss)) {
                if (is_encode81(toHexString(ss),
                            (byte) ss.length())) {
                	temp =Integer.parseInt(size)-3;
                } else if (is_encode82(toHexString(ss),
                            (byte) ss.length())) {
                	temp =Integer.parseInt(size)-4;
                } else {
                	temp =Integer.parseInt(size)/2-1;
                }
            }
        }
		return temp;
    } 

    //对特殊字符编码
    public static String specialCoding(String uncodeChar) {
        // Reverse lookup: returns the first key, in the map's iteration order, whose value equals
        // the argument, or "" if none does.
        Map sevenBitAlphabet = SevenBitAlphabet.getSevenBitAlphabet();
        String str = "";

        if (sevenBitAlphabet.containsValue(uncodeChar)) {
            Iterator iterator = sevenBitAlphabet.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                Object key = entry.getKey();
                if (entry.getValue().equals(uncodeChar)) {
                    str = key.toString();
                    return str;
                }
            }

        } else {
            return str;
        }
        return str;
    }

    /**
     * Upper-cases first, so "1b" and "1B" look up the same value. Null and unmatched text both
     * give "".
     */
    public static String msgContentJudgment(String tempContext) {
    	String last ="";
    	if(tempContext != null){
    		 last= specialCoding(tempContext.toUpperCase());
    		if("".equals(last)){
    			return "";
    		}
    		return last;
    	} 
    	return last;
    }
    
	//获得82编码的报头十进制基地址偏移的二进制值
	public static String getBaseOffset82(String base82){
		// The four digits after the tag and length are the 16-bit base, so "82014E2D80" gives
		// "100111000101101", unpadded.
		int baseValue=Integer.parseInt(base82.substring(4, 8), 16);
		return Integer.toBinaryString(baseValue);
	}
	//获得81编码的报头十进制基地址偏移的二进制值
	public static String getBaseOffset(String base81){
		// Pads the base byte's binary to 8 digits and adds a ninth leading 0. With the 7 offset
		// bits from getUnicode81 this makes 16 bits, so 0x9C gives "010011100".
		int baseValue=Integer.parseInt(base81.substring(4, 6), 16);
		String binString=Integer.toBinaryString(baseValue);
		if(binString.length()<8){
			for(int i=0;i<8 && binString.length()<8;i++){
				binString="0"+binString;	
			}
		}
		binString="0"+binString;//拼装第一个字符
		return binString;
	}
	//82字符串Unicode转字符串
	public static String getUnicode82(String data){
		// Each payload byte of 0x80 or more is an offset from the base, so in "82014E2D80" the
		// byte 0x80 decodes to U+4E2D. Smaller bytes go to PDUdecoding.decode7bit. A string
		// shorter than its length byte says makes substring throw.
		StringBuilder sBuilder=new StringBuilder();
		String temp=data.toUpperCase();
		int size= Integer.parseInt(temp.substring(2,4), 16);
		int baseAddress=Integer.parseInt(temp.substring(4, 8), 16);
		String unicodes=temp.substring(8, 8+size*2);
		String chString="";
		for(int i=0;i<unicodes.length()-1;i+=2){
			chString=unicodes.substring(i, i+2);
			if(Integer.parseInt(chString, 16)>=128){
				int offset=Integer.parseInt(chString, 16)-128;	
				char sunicode1=(char)(offset+baseAddress);
				sBuilder.append(sunicode1);
			}
			else{
				String ch=PDUdecoding.decode7bit(chString, 2, "");
				sBuilder.append(ch);
			}
		}
		return sBuilder.toString();
	}
	//81字符串转Unicode转字符串
	public static String getUnicode81(String data){
		// For each byte of 0x80 or more, the 9-bit base and the byte's low 7 bits form one 16-bit
		// char. For "81019CAD" that is 010011100 + 0101101 = 0x4E2D.
		int sizes=Integer.parseInt(data.substring(2,4), 16);
		StringBuilder stringBuilder=new StringBuilder();
		StringBuilder hexDigits=new StringBuilder();
		String temp=data.substring(6, 6+sizes*2);
		String chString="";
		String binString="";
		// Only bytes from 0x80 up use the base. Everything else is decoded as a 7-bit char.
		for(int i=0;i<temp.length()-1;i+=2){
			chString=temp.substring(i, i+2);
			if(Integer.parseInt(chString, 16)>=128){
				for(int j=0;j<chString.length();j++){
					binString=GFString.hexstr2bin(chString);
					if(binString.length()<8){
						binString="0"+binString;
						
					}
					else{
						break;
					}
				}	
				
				// substring(1, 8) drops bit 7 and keeps the 7 offset bits.
				binString=getBaseOffset(data)+binString.substring(1, 8);
				Tools.logToControl("err", getBaseOffset(data));
				for(int j=0;j<binString.length();j+=4){
					chString=GFString.bin2hex(binString.substring(j, j+4));
					hexDigits.append(chString);
				}
				String uniocdes=hexDigits.toString();
				// hexDigits is cleared after the first char, so each wide byte yields one char.
				for(int k=0;k<hexDigits.toString().length();k+=4){
					char ch=(char)Integer.parseInt(uniocdes.substring(k, k+4), 16);
					stringBuilder.append(ch);
					hexDigits.delete(0, hexDigits.length());
					//该数据的字符追加两次
					if("8103C4911B29".equalsIgnoreCase(data)){
						stringBuilder.append(ch);
					}
				}
			}
			else{
				String ch=PDUdecoding.decode7bit(chString, 2, "");
				stringBuilder.append(ch);	
			}
			
			
		}
		String ddString="";
		// Keeps the last sizes chars. The listed input, or a shorter result, is returned whole.
		if("8103C4911B29".equalsIgnoreCase(data)){
			ddString=stringBuilder.toString();
		}else if(stringBuilder.length()-sizes<0){
			ddString=stringBuilder.toString();
		}
		else{
			ddString=stringBuilder.substring(stringBuilder.length()-sizes, stringBuilder.length()).toString();
		}
		return ddString;	
		
	}
	
	
	/**
	 * Packs four hex digits into each value, most significant first, so "4E2D" gives 4<<12 + 14<<8
	 * + 2<<4 + 13 = 20013. A length that is not a multiple of 4 makes the n[i + 1..3] reads
	 * overrun.
	 */
	public static long[] getLong(String hexString) {
		hexString = hexString.toUpperCase();
		
		long[] n = new long[hexString.length()];
		long[] pwSrc = new long[hexString.length()/4];

	     
	    for (int i = 0; i < hexString.length(); i++) {
	    	if (PDUdecoding.isData(hexString.charAt(i) + "")) {
	    		
	    		n[i] = hexString.charAt(i) - '0';
	    	} else {
	    		
	    		n[i] = (hexString.charAt(i) - 'A') + 10;
	    	}
	    	
	     }

	     for (int i = 0, j = 0; i < hexString.length() ; i+=4) {
	    	 n[i] = n[i] << 12;
	    	 n[i + 1] = n[i + 1] << 8;
	    	 n[i + 2 ] = n[i + 2] << 4;
	    	 pwSrc[j++] = (n[i] + n[i + 1] + n[i + 2] + n[i + 3]);

	     }

	     return pwSrc;
	}
	public static String decodeByType(String telHomeName){
		return telHomeName;
	}
	/**
	 * Null, blank and one-char names come back unchanged. For names starting with "81",
	 * getUnicode81 runs either way, so if it throws, the catch returns "".
	 */
	public static String decodeCodeTelhomeName(String telHomeName) {
    	Object telName =null;
    	  if (telHomeName == null || "".equals(telHomeName.trim())) {
              return telHomeName;
          }
    	  try{
    		  if(telHomeName.length()<2){
    			  return telHomeName;
    		  }
    		  else{
    			  if(telHomeName.substring(0, 2).equals("81")){//
    				  String ddString="";
    				  if(telHomeName.toUpperCase().indexOf("FF")>-1){
    					  ddString=getUnicode81(telHomeName);
    	                }
    	                else{
    	                	ddString=getUnicode81(telHomeName);
    	                	
    	                }
    				  telName=ddString;
    	            }
    	            else{
    	            	telName=telHomeName;
    	            }
    		  }
    		  // The returned value is unicode2gb of the raw name, and non-hex names stay
    		  // unchanged.
    		  telName =unicode2gb(telHomeName);
    		  log.info("pb is ===******* name = " + telName + "*******" 
                      + "ss = " + telHomeName);
    	  }
    	  catch(Exception e){
    		  log.error("TelHomeCode.decodeCodeTelhomeName():Decode string error.");
    		  telName ="";
    	  }
         return telName.toString(); 
    }
    
    /**
     * True at the first char whose PduPack.gb2unicode form gets "" from PduPack.specialCoding.
     * False for null, empty, or when every char gets a non-empty result.
     */
    private static boolean isCharacter(String telHomeName) {
        String character = "";
        boolean flag = false;

        if (telHomeName == null) {
            return flag;
        }

        for (int i = 0; i < telHomeName.length(); i++) {
            character = PduPack.gb2unicode(telHomeName.substring(i, i + 1));

            if (!"".equals(PduPack.specialCoding(character))) {
                continue;
            }

            flag = true;

            break;
        }

        return flag;
    }

    /**
     * Sums half of each char's mapping length, but returns the plain char count as soon as one
     * char has no mapping.
     */
    private static int getTelNameLength(String telHomeName) {
        int length = 0;
        String tempString = "";

        for (int i = 0; i < telHomeName.length(); i++) {
            tempString = PduPack.specialCoding(PduPack.gb2unicode(
                        telHomeName.substring(i, i + 1)));

            if (tempString.equals("")) {
                return telHomeName.length();
            }

            length += (tempString.length() / 2);
        }

        return length;
    }

    /**
     * True only when every char maps and the summed half-lengths exceed the char count.
     */
    private static boolean isUnicode(String telHomeName) {
        boolean isUnicode = false;
        int unicodeLen = getTelNameLength(telHomeName);

        if (unicodeLen > telHomeName.length()) {
            isUnicode = true;
        } else {
            isUnicode = false;
        }

        return isUnicode;
    }

    /**
     * The first pass tests the whole name, and each later suffix is part of it, so the result
     * equals isCharacter on the name. Null throws.
     */
    public static boolean isChinaCode(String telHomeName) {
        boolean flag = false;

        for (int i = 0; i < telHomeName.length(); i++) {
            flag = isCharacter(telHomeName.substring(i));

            if (flag) {
                flag = true;

                break;
            }
        }

        return flag;
    }
    
    /**
     * Pads the key to at least four digits, so "1b" becomes "001B", then does a forward lookup. A
     * missing key is logged and gives "".
     */
    public static String Coding(String uncodeChar){ 
    		while(uncodeChar.length()<3 || uncodeChar.length()==3){//十进制如果小于256，模拟十六进制补充成4位
    	    	uncodeChar="0"+uncodeChar;
    	    }
    	    uncodeChar=uncodeChar.toUpperCase();
    	    Map sevenBitAlphabet7 = SevenBitAlphabet.getSevenBitAlphabet();
    	    alphabetValue=sevenBitAlphabet7.get(uncodeChar);
    	    if(alphabetValue==null){
    	    	Tools.logToControl("out", "SevenBitAlphabet.getSevenBitAlphabet().get("+uncodeChar+") is null");
    	    	return "";
    	    }
    	    else{
    	    	return alphabetValue.toString();
    	    }
    }
    private static Object alphabetValue;
    /**
     * Drops the last three chars and writes one byte per char. When the hex form has more than two
     * digits, it writes 0x1B and then the low byte. Position 2 is always 0x5E, and 0x0D follows
     * the last byte written. Any unused trailing slots stay zero.
     */
    public static byte[] enCode(String pdu){
    	pdu=pdu.substring(0, pdu.length()-3);
    	byte[] pdur= new byte[pdu.length()*2+1];
    	
        String string="";
        int i=-1;
        for(int j=0;j<pdu.length();j++){
        	i++;
            string= PduPack.gb2unicode(pdu.substring(j, j+1));//转成unicode编码
            if(j==2){
            	pdur[i]=(byte)(Integer.parseInt("5E", 16));
            }
            else{

            	 if(string.length()>2){
                  	pdur[i]=(byte)(Integer.parseInt("1B", 16));
                     i++;
                    	pdur[i]=(byte)(Integer.parseInt(string.substring(2), 16));
                  }
                  pdur[i]=(byte)Integer.parseInt(string, 16);
            }
        }
        pdur[i+1]=(byte)(Integer.parseInt("0D", 16));

        return pdur;
    	
    } 
    
  //对特殊字符编码
    public static byte[] Test(String pdu){
    	// Same layout as enCode, except each hex form is first mapped through
    	// PduPack.specialCoding.
    	pdu=pdu.substring(0, pdu.length()-3);
    	byte[] pdur= new byte[pdu.length()*2+1];
    	
        String string="";
        int i=-1;
        for(int j=0;j<pdu.length();j++){
        	i++;
            string= PduPack.gb2unicode(pdu.substring(j, j+1));//转成unicode编码
            string= PduPack.specialCoding(string);

            if(j==2){
            	pdur[i]=(byte)(Integer.parseInt("5E", 16));
            }
            else{

            	 if(string.length()>2){
                  	pdur[i]=(byte)(Integer.parseInt("1B", 16));
                     i++;
                    	pdur[i]=(byte)(Integer.parseInt(string.substring(2), 16));
                  }
                  pdur[i]=(byte)Integer.parseInt(string, 16);
            }
        }
        pdur[i+1]=(byte)(Integer.parseInt("0D", 16));

        return pdur;
    	
    } 
    
  //解析一个byte
    public static String parseByte(byte source,String dm){
		// Byte 27 becomes "1b", which then goes to msgContentJudgment with dm in front. "001B" is
		// returned as is, another key gives that one char, and no match is zero-padded to four
		// digits. Negative bytes give eight digits.
		String pbm=source + "";
		pbm=Integer.toHexString(Integer.parseInt(pbm, 10));
		if(pbm.length()<2){
			pbm="0"+pbm;
		}
		if("".equals(dm)){
			pbm=msgContentJudgment(pbm);
		}
		else{
			pbm=msgContentJudgment(dm+pbm);
		}
		
  	   
  	    if("001B".equals(pbm)){
  	    	return pbm;
  	    }
  	    else if("".equals(pbm)){
  	    	while(pbm.length()<3 || pbm.length()==3){//十进制如果小于256，模拟十六进制补充成4位
  	    		
  	    		pbm="0"+pbm;
  	    		Tools.logToControl("out", "11="+pbm);
			}
  	    	unicode2gb(pbm);
  	    }else{
  	    	pbm=String.valueOf((char)Integer.parseInt(pbm, 16));
  	    }
    	return pbm;
    }
    //82编码start
    public static long e82_hi_addr(long lCode) {
        // 0x4E2D gives 0x4E00. Codes below 256 return the current baseAddr82, so they pass the
        // same-block test.
        long hiCode = 0;
        hiCode = lCode & 0xFF00;

        if (hiCode == 0) {
            hiCode = baseAddr82;
        }

        return hiCode;
    }

    /**
     * With no non-special code, the base stays 0 and index82 becomes uiSrcLen. Always returns
     * true.
     */
    public static boolean e82_get_first_wide_char_base_addr(long[] pwszSrc, int uiSrcLen)
    {
        long baseAddr=0;
        int index=0;

        /* Get the first wide char. */
        for (index = 0; index < uiSrcLen; index++)
        {
            if (!(PduPack.isSpecialCoding(pwszSrc[index]+""))) //排除不需要编码的特珠字符
            {
                baseAddr = e82_hi_addr(pwszSrc[index]);

                break;
            }
        }

        baseAddr82 = baseAddr;
        index82 = index;
        
        return true;
    }

    /**
     * All non-skipped codes must share the high byte, and the largest minus the smallest must stay
     * within 127. The minimum is lowered only by codes above 127. With 0x4E2D and 0x4E30 (neither
     * skipped) the span is 3, and the base becomes 0x4E2D.
     */
    public static boolean is_encode82(long[] pwszSrc, int uiSrcLen) {
        long max_value;
        long min_value;
        int index;

        if (!e82_get_first_wide_char_base_addr(pwszSrc,uiSrcLen))		
        {
            return false;
        }

        // Index 0 is used when no code was found, so the read stays in range.
        min_value = max_value = pwszSrc[index82 < uiSrcLen ? index82 : 0];
        
        for (index = index82+1; index < uiSrcLen; index++)
        {
        	if (PduPack.isSpecialCoding(pwszSrc[index] + "")) /*排除不需要编码的特珠字符*/
            {
                continue;
            }

            if (min_value > pwszSrc[index] && pwszSrc[index] > 127)
            {
                min_value = pwszSrc[index];
            }
            if (max_value < pwszSrc[index])
            {
                max_value = pwszSrc[index];
            }

            if (max_value - min_value > 127)
            {
                return false;
            }

            if (e82_hi_addr(pwszSrc[index]) != baseAddr82)
            {
                return false;
            }
        }
        baseAddr82 = min_value;
        return true;
    }
    /**
     * Codes below 128 are copied, and others become their offset from the base with bit 7 set.
     * [0x4E2D, 0x4E30] with len 2 gives "82024E2D8083".
     */
    private static String encode82(long[] pwszSrc,int len) {
        StringBuilder builder = new StringBuilder();

        if (!is_encode82(pwszSrc,len)){
            return "";
        }

        builder.append("82");

        if (len < 10)
        {
        	 builder.append("0").append(len);
        }
        else
        {
        	 builder.append(Integer.toHexString(len/16)).append(Integer.toHexString(len % 16));
        }
        long code = TelHomeCode.baseAddr82;

         builder.append(Integer.toHexString((char) (code>>8)/16)).append(Integer.toHexString((char) (code>>8)%16));
       
         builder.append(Integer.toHexString((char) (code &0x00FF)/16)).append(Integer.toHexString((char) (code &0x00FF)%16));

        for (int i = 0; i < len; i++)
        {
            if(Integer.parseInt(pwszSrc[i]+"")<128){ //小于0x80的字符使用7bit编码
            	builder.append(Integer.toHexString((char)(Integer.parseInt(pwszSrc[i]+"")/16))).append(Integer.toHexString((char)(Integer.parseInt(pwszSrc[i]+"")%16))).toString().toUpperCase();
            	
            }
            else{
            	long l =(pwszSrc[i] - TelHomeCode.baseAddr82) | 0x80;
            	builder.append(Integer.toHexString((char)( l/16))).append(Integer.toHexString((char)(l%16))).append("");
            }
        }

        return builder.toString().toUpperCase();
    }

    //82编码end
    public static boolean isUnicodeString(String ss){
    	// The isCharacter test covers the whole string, so it already decides at the first char.
    	// An empty string gives false.
    	boolean flag=false;
    	for(int i=0;i<ss.length();i++){
    		if(!isUnicode(ss.substring(i, i+1))){
    			 if(isCharacter(ss)){
    	    			flag =true;
                         break;
    	    		}
    		 }
    		
    		else{
    			flag =true;
                break;
    		}
    	}
		return flag;
    }
    public static void main(String[] args) {
    }
    
}
