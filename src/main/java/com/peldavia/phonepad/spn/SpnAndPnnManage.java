/*
 * Reads operator naming data from the modem over AT commands and turns it into display strings.
 * sendSpnATCommdand queries the service provider name, first in mode 1 and then in mode 0, and
 * records in PublicConfig.spnIsEfficiency whether a usable answer came back. getSPN decodes the
 * returned fields, and disposeSpn picks what to show from the SpnParseXml settings. getOPL and
 * getPNN send their commands straight to the current comm server and split the multi-record
 * replies into three parallel lists each. getPNN also decodes name fields through ParserPnnName
 * and sets PublicConfig.pnnIsEfficiency.
 */
package com.peldavia.phonepad.spn;

import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.business.ussd.UssdCode;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 *
 * spn及pnn功能类
 */
public class SpnAndPnnManage {

	/**
	 * Bit mask tested against the coding-scheme byte in ParserPnnName: when this bit is set the
	 * payload is decoded as UCS2, otherwise as 7-bit.
	 */
	private static byte PNN_CODING_UCS2 = 16;
	
	private static LogATConfig log = Log.getATLog(SpnAndPnnManage.class);
	
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	
	public SpnAndPnnManage() {
		
	}
	
	/**
	 * 运营商号码命名(SPN,Service Provider Name)
	 * AT^SPN=1[0,1]
	 * 第一个参数为格式;第二个参数为模式
	 *   返回：^SPN:<长字符串转换器><运营商号码格式><短字符串优先级><短字符串>
	 */
	public String[] sendSpnATCommdand(){		
		SendAtImpl sendATImpl = new SendAtImpl();
		String cmd = "AT^SPN=1\r";
		String[] strArray = null;
		String result = sendATImpl.atReturnResult(cmd);
		if(result == null)
			return strArray;

		// Each ':' becomes ',' before splitting, so "^SPN:1,0,ABC\r\n\r\nOK" gives
		// ["^SPN","1","0","ABC\r\n\r\nOK"], and field 3 keeps the trailing OK.
		strArray = result.replace(":", ",").split(",");
		
		// A reply passes only if it has no ERROR or COMMAND NOT SUPPORT text, has at least four
		// fields, and field 3 is not all zeros or all F once the OK tail is turned into F. For
		// example, FFFF plus the tail becomes FFFFF and is rejected.
		if(!(result.toUpperCase().indexOf("ERROR") > -1)  &&
			strArray.length > 3 &&
			!(strArray[3].replace("\r\n\r\nOK", "F").matches("^0+$")) &&
			!(strArray[3].replace("\r\n\r\nOK", "F").matches("^F+$")) &&
			!(result.toUpperCase().indexOf("COMMAND NOT SUPPORT") > -1) &&
			!(result == null || result.trim() == "")){
			PublicConfig.spnIsEfficiency = true;
		}
		else{
			//如果返回值为器件不支持或者AT命令错误，此时使用AT^SPN=0[0,1]
			cmd = "AT^SPN=0\r";
			result = sendATImpl.atReturnResult(cmd);
			// An empty reply splits into a single field, and the length check comes before any use
			// of strArray[3] in the || chain, so the index stays in range.
			strArray = result.replace(":", ",").split(",");	
			//确定SPN无效情况进入
			if((result.toUpperCase().indexOf("ERROR") > -1) ||
				strArray.length < 4 ||
		        (strArray[3].replace("\r\n\r\nOK", "F").matches("^0+$")) ||
			    (strArray[3].replace("\r\n\r\nOK", "F").matches("^F+$")) ||
				(result.toUpperCase().indexOf("COMMAND NOT SUPPORT") > -1) ||
				(result == null || result.trim() == "")) {
				PublicConfig.spnIsEfficiency = false;				
				return null;
			}
			//确定SPN有效进入
			else{
				PublicConfig.spnIsEfficiency = true;
			}		
		}
		
		// Re-splits the accepted reply, which is the mode 1 or the mode 0 reply depending on the
		// branch taken.
		strArray = result.replace(":", ",").split(",");
		return strArray;
	}
	/**
	 * 从AT返回字符串中获取spn
	 */
	public String getSPN(){
		String spn = "00000000";
		String[] strArray = sendSpnATCommdand();
		if(strArray == null)
			return spn;
		String encode;
        int index = strArray[3].indexOf(13);
        if(index < 0){
            spn = "00000000";
            return spn;
        }
        else{
        	// When field 2 equals 1, field 3 is treated as hex. Any other value takes the text
        	// before the carriage return as it stands.
        	if(strArray[2].equals("1")){
        		encode = strArray[3].substring(0, index);
        		if((encode.matches("^0+$")) || (encode.matches("^F+$"))){
        			spn = "00000000";
        			return spn;
        		}
        		//"["80","800", "801", "802"]"分别对应了二进制"1000 ,1000 0000,1000 0001,1000 0010"，
        		//从二进制第7位开始表示两字节UCS2、两字节8bit和单字节8bit的GSM
        		//只有"编码0000 0000(80)"才是GSM缺省编码，其他都是需要解码的。
        		if(encode.charAt(0) == '8'){
        			if(encode.charAt(1) == '0')
        				encode = encode.substring(2,encode.length());
        			else if((encode.charAt(1) == '1') || (encode.charAt(1) == '2'))
        				return TelHomeCode.decodeCodeTelhomeName(encode);
        		}
        		
        		StringBuffer sb = new StringBuffer();	
        		// Reads four hex digits per character, so 800041 loses its 80 prefix and gives A;
        		// trailing digits short of four are skipped.
        		for(int i=0; i+4<=encode.length(); i=i+4){
                	String str_ch = encode.substring(i, i+4);
                	int number = Integer.parseInt(str_ch, 16);
                	sb.append((char)number);
        		}
    			spn = sb.toString();
    			return spn;
        	}
        	else
        		spn = strArray[3].substring(0, index);
        }
        return spn;
	}
	/**
	 * 处理spn值
	 * @param spnObj  Spn数据
	 * @param time    时间
	 * return String  spn
	 */
	public String disposeSpn(String[] spnObj,String time){
		String spn = "";
		String[] strArray = null;
		SpnParseXml sps = new SpnParseXml();
		try {
			String spn_special = spnObj[1]; // 设置特殊spn名称
			String spn_long = spnObj[2]; // 无效为"0"，有效为"1"
			String spn_short = null;
			Map<String,String> functionList = sps.getFunctionSpnPnn();
			Map<String,String> bitMap = sps.getBitShowSpnPnn();
			
			if(time.equals("0")){
                if (functionList.get("SPN").toString().equalsIgnoreCase("true")){ //SPN 功能启动
                    if (bitMap.get("b1").toString().equals("0"))                             
                        spn = spnObj[3];
                    if (bitMap.get("b1").toString().equals("1"))
                        spn = spnObj[3];
                }
			    else if (functionList.get("SPN").toString().equalsIgnoreCase("false")) 
                    spn="";
			    else if (functionList.get("SPN").toString().equalsIgnoreCase("")){
			    	if(spn_special.equals("0"))
			    		spn="";
			    	if(spn_special.equals("1"))
			    		spn = spnObj[3];
			    }
			}
			else{
                if (functionList.get("SPN").toString().equalsIgnoreCase("true")){ //SPN 功能启动
                    if (bitMap.get("b2").toString().equals("0"))                             
                        spn = spnObj[3];
                    if (bitMap.get("b2").toString().equals("1"))
                        spn = "";
                }
			    else if (functionList.get("SPN").toString().equalsIgnoreCase("false")) 
                    spn="";
                else if (functionList.get("SPN").toString().equalsIgnoreCase("")){
			    	if(spn_special.equals("0"))
			    		spn="";
			    	if(spn_special.equals("1"))
			    		spn = spnObj[3];
			    }
			}
			
			// Cuts at the last OK, so a name followed by line breaks and OK keeps the name and
			// line breaks. A field with no OK throws here and ends in the catch.
			if(spn!= null && spn!= ""){
				spn = spn.substring( 0,spn.lastIndexOf("OK")); 
			}
	    
		} 
		
		catch (Exception e) {
			//SPN 功能启动情况下，返回值弹出提示“ERROR:”；SPN 功能关闭的情况下，返回值弹出提示“”
            Map<String,String> functionList = sps.getFunctionSpnPnn();
            // Any failure in the try yields ERROR: when the SPN setting is true or empty, and an
            // empty string otherwise.
            if(functionList.get("SPN").toString().equalsIgnoreCase("true")||
            		functionList.get("SPN").toString().equalsIgnoreCase("")){
            	spn = "ERROR:";
            }
            else{
                spn="";
            }
            log.error("disposeSpn(): SPN Command error,check it.spn="+spn);
		}
		System.err.println("************************ spn="+spn);
		return spn;
		
	}
	
	/**
	 * Returns an outer list of three parallel lists (names, start numbers and end numbers), with
	 * one entry per OPL record. The lists are added only after every record parses, so any failure
	 * leaves the outer list empty rather than partial. A null server is only logged, and the send
	 * that follows throws into the catch.
	 */
	public List<List<String>> getOPL(){
		List<List<String>> oplList = null;
		CommServer server;
		OutgoingMessage aMessage;
		String returnStr = "" ;
        String commandStr  = "AT^OPL=1\r";
        String s = "";
        List<String> oplName = null;
        List<String> startNumberList = null;
        List<String> endNumberList = null;
        oplList = new ArrayList<List<String>>();
        
		try {
			log.info("satrt the method getOPL from NetCommService");
			server = MutiDeviceService.getCurrentServer();
			if(server == null){
				log.error("*********************************getOPL************server==null***************************************");
			}
			String temp = commandStr;
			int ctrlZCode = Integer.parseInt("1a",16);
			aMessage = new OutgoingMessage();
			char Ctrl_Z = (char)ctrlZCode;
			// The command is sent followed by the Ctrl-Z character and then a z.
			temp = temp + Ctrl_Z + "z";
			aMessage.setContent(temp);
			returnStr = (server.send(aMessage,ConfigInterface.COMMONLY_AT_TIME)).getContent();

			int index = returnStr.indexOf("^OPL:");
			returnStr = returnStr.substring(index + 5,returnStr.length());
			index = returnStr.indexOf("OK");
			returnStr = returnStr.substring(0,index).trim();
		
			// StringTokenizer treats each of the characters ^, O, P, L and : as a delimiter. So a
			// body like A,1,2^OPL:B,3,4 gives the records A,1,2 and B,3,4.
			StringTokenizer tokenizer = new StringTokenizer(returnStr, "^OPL:");
			oplName = new ArrayList<String>();
			startNumberList = new ArrayList<String>();
			endNumberList = new ArrayList<String>();
			while (tokenizer.hasMoreElements()) {
				s = tokenizer.nextElement().toString();			
				String[] strList = s.split(",");
				oplName.add(strList[0]); 
				startNumberList.add(strList[1]);
				endNumberList.add(strList[2]);		
			}
			
			oplList.add(oplName);
			oplList.add(startNumberList);
			oplList.add(endNumberList);
			
		} 
		
		catch (Exception ex) {
			log.error(ex.toString());
		}
		
		log.info("end the method getOPL from NetCommService");
		return oplList;
	}
	
	/**
	 * Builds full names, short names and bit maps as three parallel lists in the same way as
	 * getOPL, decoding both name fields with ParserPnnName.
	 */
	public List<List<String>> getPNN(){
		List<List<String>> pnnList = null;
		CommServer server;
		OutgoingMessage aMessage;
		String returnStr = "" ;
        String commandStr  = "AT^PNN=1\r";
        String s = "";
        List<String> pnnNameFullName = null;
        List<String> pnnNameShortName = null;
        List<String> pnnBitMap = null;
        pnnList = new ArrayList<List<String>>();
        
		try {
			log.info("satrt the method getPNN from NetCommService");
			server = MutiDeviceService.getCurrentServer();
			if(server == null){
				log.error("*********************************getPNN************server==null***************************************");
			}
			String temp = commandStr;
			int ctrlZCode = Integer.parseInt("1a",16);
			aMessage = new OutgoingMessage();
			char Ctrl_Z = (char)ctrlZCode;
			temp = temp + Ctrl_Z + "z";
			aMessage.setContent(temp);
			returnStr = (server.send(aMessage,ConfigInterface.COMMONLY_AT_TIME)).getContent();
			// The validity flag is set from the raw reply before parsing. A reply that passes here
			// but fails to parse therefore leaves the flag true and the result empty.
			if(
					TextUtil.checkContainStr(returnStr, "ERROR")
					|| TextUtil.checkContainStr(returnStr, "command not support")
					||returnStr.equals("") 
					|| returnStr.matches("^0+$")
					|| returnStr.matches("^F+$")
					
				)
				PublicConfig.pnnIsEfficiency = false;
			else
				PublicConfig.pnnIsEfficiency = true;
			

			int index = returnStr.indexOf("^PNN:");
			returnStr = returnStr.substring(index + 5,returnStr.length());
			index = returnStr.indexOf("OK");
			returnStr = returnStr.substring(0,index).trim();
		
			StringTokenizer tokenizer = new StringTokenizer(returnStr, "^PNN:");
			pnnNameFullName = new ArrayList<String>();
			pnnNameShortName = new ArrayList<String>();
			pnnBitMap = new ArrayList<String>();
			while (tokenizer.hasMoreElements()) {
				s = tokenizer.nextElement().toString();			
				String[] strList = s.split(",");
				String pnnNameFullNameValue = ParserPnnName(strList[0]);
				String pnnNameShortNameValue = ParserPnnName(strList[1]);
				pnnNameFullName.add(pnnNameFullNameValue); 
				pnnNameShortName.add(pnnNameShortNameValue);
				pnnBitMap.add(strList[2]);		
			}
			
			pnnList.add(pnnNameFullName);
			pnnList.add(pnnNameShortName);
			pnnList.add(pnnBitMap);
			
		} 
		
		catch (Exception ex) {
			log.error(ex.toString());
		}
		
		log.info("end the method getPNN from NetCommService");
		return pnnList;	
	}
	
	/**
	 * Takes a quoted hex string: byte 0, then a length byte, then a coding-scheme byte, with the
	 * payload starting at hex digit 6. For 8003100041 there are 5 bytes, and the length 3 fits
	 * since 5 - 2 >= 3. The coding 0x10 has the UCS2 bit, so payload 0041 goes to unicode2gb; a
	 * scheme without that bit goes to decode7bit. Fewer than 3 bytes, or a length byte larger than
	 * the bytes after the first two, gives an empty string.
	 */
	public String ParserPnnName(String name) {
		String results = "";
		UssdCode ucd=new UssdCode();
		String codingType = "";
		int status_psi = 0; // Percent Sign Identifiers
		name=name.replaceAll("\"", "");
		int len = name.length()/2; // Count the two-digit hexadecimal number
		String firstByteHex = "";
		// The minimum length must be 3 bytes, i.e., a coding scheme (for example ISO639 + UCS2), id+ length (for example
		//alphabet id   length = 2) + payload(at least 1 byte)
		if (len < 3) {
			return results;
		}
		firstByteHex = name.substring(0,2);
		String payload = name.substring(6,name.length());
		if ("43".equals(firstByteHex) && "45".equals(firstByteHex)) {
			return results;
		}
		if(len-2>=(Integer.parseInt(name.substring(2, 4), 16))){
			codingType = name.substring(4,6);
			byte coding_scheme = (byte) Integer.parseInt(codingType, 16);
			if ((coding_scheme & PNN_CODING_UCS2) == (PNN_CODING_UCS2)) {
				results = TelHomeCode.unicode2gb(payload);	
			}
			else {
				results = UssdCode.decode7bit(payload);
			}
		}else{
			results = "";
		}
		return results;		
	}

}
