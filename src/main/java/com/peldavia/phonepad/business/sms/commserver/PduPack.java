/*
 * Builds outgoing SMS PDUs as uppercase hex strings and parses received ones. To send, the caller
 * creates an instance with the no-argument constructor and calls setSmsc, setAddr and optionally
 * setMsgCoding or isLongFlag. It then calls setMsgContent, which picks the coding, packs the text
 * and computes sendSMSLen, and finally calls getCMGS and one of the getCodedResult overloads. The
 * String constructor instead fills smsc, addr, msgCoding and msgContent from a received PDU.
 * msgCoding is read and rewritten by several methods, so the order of calls changes the result.
 * The static helpers handle 7-bit packing and unpacking, lookups in the SevenBitAlphabet table,
 * Unicode hex conversion and date encoding, and two of them write the static fields object and
 * alha.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.GFString;
import com.peldavia.phonepad.common.util.Tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class PduPack
{
	
	private String smsc;//网络短消息中心
	private String smscFormat;//Smsc格式
	/**
	 * Holds address digits, not octets: setAddr stores the digit count after a leading '+' is
	 * removed, and the parse constructor reads it from the PDU, so an odd count takes one extra
	 * octet for the filler nibble.
	 */
	private int addrLen;//收件人长度
	private String addrFormat;//收件人格式
	private String addr;//收件人号码
	/**
	 * The two-hex-digit coding value: "00" and "10" take the 7-bit path in setMsgContent and "08"
	 * and "18" the Unicode path, while "01" is set only by the CDMA methods.
	 */
	private String msgCoding;
	private String msgContent;//短信内容
	/**
	 * Octets of user data before any 7-bit packing, i.e. half the hex length of the unpacked codes
	 * or of the Unicode hex; getCodedResult writes it as the length byte of a single message.
	 */
	private int msgLen;//短信内容长度
	/**
	 * Two uppercase hex digits set only by setSmsc and placed first in every PDU that
	 * getCodedResult builds.
	 */
	private String smscLen;//短信中心长度
	public boolean isLongFlag=false;//是否为长短信
	/**
	 * Octet count computed at the end of setMsgContent from the packed content and addrLen;
	 * getCMGS returns it and it stays 0 until then.
	 */
	private int sendSMSLen;
	public int isLastSMS=0;//是否为长短信的末号
	
	
	/**
	 * smsc, addr and msgContent start null, so both getCodedResult overloads return null until
	 * setSmsc, setAddr and setMsgContent have each run with non-null input.
	 */
	public PduPack()
	{
		this.smscFormat="91";
		this.addrFormat="91";
		this.msgCoding="00";
	}

	/**
	 * 解析底层上报的短信的PDU字符串
	 **/
	public PduPack(String pdu)
	{
		// Input of 44 characters or fewer, or null, leaves every field at its default, including a
		// null msgCoding, because this constructor sets no defaults.
		if (pdu != null && pdu.length() > 44)
		{
			// 手机短信中心号码
			this.smsc = GFString.interChange(pdu.substring(4, 18));

			if (this.smsc != null && this.smsc.length() > 1)
			{
				this.smsc = smsc.substring(0, smsc.length() - 1);
				// After the last character is dropped, a 13-character centre number loses its
				// first two characters as well.
				if (this.smsc.length() == 13)
					this.smsc = this.smsc.substring(2);
			}
			// 收件人长度
			this.addrLen = Integer.parseInt(pdu.substring(20, 22), 16);
			//收件人
			String temp;
			// The address starts at offset 24; for addrLen 11 (odd) it reads 12 characters, 24 to
			// 36, so the filler nibble is included and trimmed below.
			if(this.addrLen%2==0){
				temp=pdu.substring(24, 24+this.addrLen);}
			else
			{
				temp=pdu.substring(24, 24+this.addrLen+1);
			}
			this.addr=GFString.interChange(temp);
			
			// Only an odd digit count carries a filler nibble to trim; even counts are kept as they are.
			if(this.addr!=null&&this.addrLen%2!=0){
				this.addr=addr.substring(0, addr.length()-1);
				//13位号码去掉前两位
				if(this.addr.length()==13){
					this.addr=this.addr.substring(2);
				}
			}
			String temp1;//短信内容
			//编码方式
			if(this.addrLen%2==0)
			{
				// With an even address length, msgCoding sits two characters after the address and
				// the content starts 16 characters after msgCoding. The odd branch shifts both by
				// one for the filler. Content is decoded with GFString.unicode2gb when msgCoding
				// is "08" and with GFString.decode7bit otherwise.
				this.msgCoding=pdu.substring(24+this.addrLen+2,24+this.addrLen+4);
				temp1=pdu.substring(24+this.addrLen+4+16);
			}
			else
			{
				// Example: with addrLen 11, msgCoding is read from 38 to 40 and the content starts
				// at 56.
				this.msgCoding=pdu.substring(24+this.addrLen+3,24+this.addrLen+5);
				temp1=pdu.substring(24+this.addrLen+5+16);
				
			}
			
			// 短信编码
			//内容
			if(this.msgCoding.equals("08"))
				this.msgContent=GFString.unicode2gb(temp1);
			else
				this.msgContent=GFString.decode7bit(temp1);
							
		}
	}
	

	
/**
 * 设置短信中心号码
 */
	
	public void setSmsc(String smsc)
	{
		String smsCenter ,smsNo;
		if(smsc!=null)
		{
			// The argument goes through GFString.unicode2gb first. A leading '+' is removed and
			// selects format "91", anything else selects "81", and an empty result keeps the
			// current format.
			smsNo = GFString.unicode2gb(smsc);
			smsCenter = smsNo;
			if (smsCenter.length() >= 1)
			{
				if (smsCenter.substring(0, 1).equals("+"))
				{
					smsCenter = smsCenter.substring(1);
					smscFormat = "91";
				}
				else
				{
					smscFormat = "81";
				}
			}
			 
			this.smsc = GFString.interChange(smsCenter);
			
			// The count rounds the digits up to whole octets and adds one: 13 characters give
			// 13/2+2 = 8 and 14 give 14/2+1 = 8, both written as "08" after zero padding.
			if(this.smsc.length()%2>0)//判断短信中心是一个奇数位的数(最后补F)
				smscLen=Integer.toHexString(this.smsc.length()/2+2).toUpperCase();
			else
				smscLen=Integer.toHexString(this.smsc.length()/2+1).toUpperCase();
			if(smscLen.length()<2)
				smscLen="0"+smscLen;
			Tools.logToControl("out", "smscLen="+smscLen);
		}
		
		
	}
	/**
	 * '*' and '#' are replaced by A and B before the length is taken, so each counts as one digit.
	 * A null argument leaves addr, addrFormat and addrLen unchanged.
	 */
	public void setAddr(String Addr)
	{
		if(Addr!=null)
		{
	
			Addr=Addr.replace("*", "A");//“*”代号在该中心短信服务中为A
			Addr=Addr.replace("#", "B");
			if (Addr.length() >= 1)//对地址的有效性进行判断，看是否带国家代码
			{
				if (Addr.substring(0, 1).equals("+"))
				{
					Addr = Addr.substring(1);
					addrFormat = "91";
				}
				else
				{
					addrFormat = "81";
				}
			}
			this.addr = GFString.interChange(Addr);
			// Example: "+8613912345678" gives format "91" and addrLen 13, which is taken from the
			// digits before GFString.interChange.
			addrLen=Addr.length();
		}
	}
	/*编码方式*/
	public void setMsgCoding(int codeingModel)
	{
		
		// Any value other than 8 or 4 falls back to "00".
		if(codeingModel==8)
			this.msgCoding="08";
		else if(codeingModel==4)
			this.msgCoding="04";
		else
			this.msgCoding="00";
	}
	
	//获取内容的7位字符集编码
	public String getServentBitContent(String Content){
		String content;
		String temp="";
		content="";
		if(Content!=null){
			char[] r = Content.toCharArray();
			for(int i=0;i<r.length;i++){
				// Characters without an entry in the 7-bit table add nothing, because
				// specialCoding returns "" for them, so the result can be shorter than the input.
				temp=specialCoding(gb2unicode(String.valueOf(r[i])));
				content=content+temp;
			}
		}
		return content;
	}
	
	//获取短信内容编码
	public String msgContentCode(String Content)
	{
		char[]r;
		String temp="";
		if(Content!=null)
		{
			r=Content.toCharArray();
			for(int i=0;i<r.length;i++)
			{
				temp=specialCoding(gb2unicode(String.valueOf(r[i])));
				// Returns "08" at the first character missing from the 7-bit table and "00" when
				// every character has an entry. Both results are stored in msgCoding. Empty
				// content returns msgCoding unchanged and null returns "".
				if("".equals(temp))
				{
					this.msgCoding= "08";
					break;
				}
				else
					this.msgCoding= "00";
			}
			return this.msgCoding;
		}
		return "";
	}
	
	//短信内容编码判断
	public String msgContentJudgment(String Content)
	{
		char[]r;
		String temp="";
		if(Content!=null)
		{
			r=Content.toCharArray();
			for(int i=0;i<r.length;i++)
			{
				temp=specialCoding(gb2unicode(String.valueOf(r[i])));
				// Unlike msgContentCode, this only ever raises msgCoding to "08" and never resets
				// it, so a prior "04" or "10" survives when every character has a 7-bit entry.
				if("".equals(temp))
				{
					this.msgCoding= "08";
					break;
				}
			}
			return this.msgCoding;
		}
		return "";
	}
	
	/*短信内容*/
	public void setMsgContent(String msgContent)
	{
		SMSHelper smshelper=new SMSHelper();
		
		if(msgContent==null)
			return;
		char[]r=msgContent.toCharArray();
		String temp="";
		this.msgContent="";
		// Both checks apply only when SMSHelper.smsClass() is "0" and the message is not long.
		// They map "10" and "18", which the no-argument getCodedResult stores in msgCoding, back
		// to "00" and "08" before the branches below read msgCoding.
		if(smshelper.smsClass().equals("0") && isLongFlag==false && this.msgCoding.equals("10"))
		{
			this.msgCoding ="00";//将PDU单元属性设为”00“
		}
		if(smshelper.smsClass().equals("0") && isLongFlag==false && this.msgCoding.equals("18"))
		{
			this.msgCoding ="08";//将PDU单元属性设为”08“
		}
		for(int i=0;i<r.length;i++)
		{
			// Long 7-bit parts, and any content coded "10", are taken as already converted hex
			// codes; the packing step below parses them with GFString.hexstr2bytes.
			if((isLongFlag&&this.msgCoding.equals("00"))||this.msgCoding.equals("10"))
			{
				this.msgContent=msgContent;
				break;
			}
			else if((isLongFlag&&this.msgCoding.equals("08"))||this.msgCoding.equals("18"))
			{
				// Here msgLen counts Unicode octets, so four hex digits per character make two
				// octets.
				this.msgContent=GFString.gb2unicode(msgContent);//短信中文转为Unicode码
				this.msgLen=this.msgContent.length()/2;
				break;
			}
			else 
			
			{
				// Each character is looked up in the 7-bit table by its uppercase hex code. Every
				// hit appends that code, so msgContent grows one character at a time.
				temp=gb2unicode(String.valueOf(r[i]));//短信中文转为Unicode码
				Tools.logToControl("out", i+"="+temp);
				temp=specialCoding(temp);//转成7位字符集
				// One character outside the table switches the whole message to "08" and
				// re-encodes it from the start, dropping the 7-bit codes gathered so far.
				if("".equals(temp))
				{
					this.msgCoding = "08";
					this.msgContent=GFString.gb2unicode(msgContent);//短信中文转为Unicode码
					this.msgLen=this.msgContent.length()/2;
					break;
				}
				this.msgContent = this.msgContent+temp;

			}}
		
		// msgLen is taken before packing, so it counts unpacked codes: two-digit codes for "Hi"
		// give four hex digits and msgLen 2.
		if(this.msgCoding.equals("00")||this.msgCoding.equals("10"))
		{
			System.out.println("msgContent.length()="+this.msgContent.length());
			this.msgLen=this.msgContent.length()/2;
			System.out.println("msgContent==========="+this.msgContent);
			System.out.println("msgLen="+this.msgLen);
			if(isLongFlag)
			{
				//首字节左移一位后单独输出，其余部分按长短信7位编码
				int a=Integer.parseInt(this.msgContent.substring(0,2), 16);
				String str1=Integer.toBinaryString(a);
				StringBuffer sb1 = new StringBuffer(str1);
				str1=sb1+"0";
				// Appending "0" to the binary string shifts the first code left by one bit: 0x41
				// becomes 10000010 = 0x82, which is written on its own before the packed
				// remainder.
				int b=Integer.parseInt(str1, 2);
				str1=Integer.toHexString(b).toUpperCase();
				System.out.println("str=="+str1);
				this.msgContent = this.msgContent.substring(2);
				this.msgContent=encode7bit2_long(GFString.hexstr2bytes(this.msgContent));
				this.msgContent = str1+this.msgContent;
				
			}
			else
				this.msgContent=encode7bit2(GFString.hexstr2bytes(this.msgContent));
		}
		
		if(this.msgContent!=null)
		{
			System.out.println("after msgContent.length()="+this.msgContent.length());
			this.msgContent=this.msgContent.toUpperCase();
			System.out.println("msgContent==========="+this.msgContent);
			// Octets are the packed content, plus the address digits rounded up, plus 8. For
			// example, "C834" with addrLen 13 gives 2 + 6 + 1 + 8 = 17.
			if(this.addrLen%2>0)
				this.sendSMSLen=this.msgContent.length()/2+this.addrLen/2+1+8;
			else
				this.sendSMSLen=this.msgContent.length()/2+this.addrLen/2+8;
			System.out.println("sendSMSLen="+sendSMSLen);
			// An odd hex length gets a leading "0" so the content is whole octets, and the count
			// grows by one to match.
			if(this.msgContent.length()%2>0)
			{
				this.msgContent="0"+this.msgContent;
				this.sendSMSLen++;
			}
			System.out.println("sendSMSLen 2="+sendSMSLen);
		}	
		return;}
	
	//CDMA下短信内容设置
	public void setMsgContentByCDMA(String sms_send_content){
		if(sms_send_content!=null)
		{
			// getBytes uses the platform default charset. Content that encodes to a single byte is
			// sent raw as "01".
			if(sms_send_content.getBytes().length==1)
			{
				this.msgCoding ="01";
				this.msgContent=sms_send_content;
				return;
			}
			boolean flag=false;
			for(int i=0;i<sms_send_content.length();i++)
			{
				char[] ch=sms_send_content.toCharArray();
				// Any character above 255 forces "08" together with the conversion through
				// GFString.gb2unicodeText and GFString.unicode2gbText.
				if(ch[i]>255)
				{
					flag=true;
					break;
				}
			}
			if(flag)
			{
			this.msgCoding ="08";
			this.msgContent=GFString.unicode2gbText(GFString.gb2unicodeText(sms_send_content));
			}
			else if(sms_send_content.length()==sms_send_content.getBytes().length&&msgCoding!="08")
			{
				// "01" is kept only when every character encodes to one byte and msgCoding was not
				// already set to "08"; otherwise the else branch uses "08".
				this.msgCoding ="01";
				this.msgContent=sms_send_content;
			}
			else{
				this.msgCoding ="08";
				this.msgContent=GFString.unicode2gbText(GFString.gb2unicodeText(sms_send_content));
			}}
	}
	
	//CDMA下短信内容编码判断
	public String msgContentJudgmentByCDMA(String sms_send_content)
	{
		// Applies the same rules as setMsgContentByCDMA without touching msgContent and without
		// its "08" guard. Null input returns the current msgCoding rather than "".
		if(sms_send_content!=null)
		{
			if(sms_send_content.getBytes().length==1)
			{
				this.msgCoding ="01";
				return this.msgCoding;
			}
			boolean flag=false;
			for(int i=0;i<sms_send_content.length();i++)
			{
				char[] ch=sms_send_content.toCharArray();
				if(ch[i]>255)
				{
					flag=true;
					break;
				}
			}
			if(flag)
			{
				this.msgCoding ="08";
			}
			else if(sms_send_content.length()==sms_send_content.getBytes().length)
			{
				this.msgCoding ="01";
			}
			else
			{
				this.msgCoding ="08";
			}
		}
		return this.msgCoding;
	}
	
/**
 * 获取需发送短信的长度
	**/
	
	public int getCMGS()
	{
		// Only meaningful after setMsgContent, which is the only method that sets sendSMSLen.
		return this.sendSMSLen;
	}

	
	public String getCodedResult(String sendDate)
	{
		String tp_st="11";
		String tp_mr="00";//实际还可以自己设（非00）
		String tp_pid="00";
		String tp_vp="FF";
		String pdu=null;
		// Returns null unless setSmsc, setAddr and setMsgContent have all produced values. The PDU
		// is concatenated as smscLen, formats, addresses, tp_st, optional tp_mr, tp_pid,
		// msgCoding, tp_vp, the length byte, an optional long-message flag, and the content.
		if(this.smsc!=null&&this.addr!=null&&this.msgContent!=null)
		{
			// Index 1 of the list selects between the two tp_st branches and index 0 selects
			// tp_vp; both are compared as strings.
			List vpSetValue=SMSHelper.gettp_vpANDtp_srr();
			if(!vpSetValue.get(1).toString().equals("0"))//挂号短信
			{
				tp_st="31";
				if(this.isLongFlag)
				{
					if("3".equals(PublicConfig.SMSBoxType)||"6".equals(PublicConfig.SMSBoxType))
					{
						tp_st="64";
					}
					else
					{
						tp_st="51";
						if(this.isLastSMS==1)
						{
							tp_st="71";
						}
					}
				}
				else
				{
					if("3".equals(PublicConfig.SMSBoxType)||"6".equals(PublicConfig.SMSBoxType))
					{
						tp_st="24";
					}
					if("5".equals(PublicConfig.SMSBoxType))
					{
						tp_st="31";
					}
				}
			}
			else
			{
				if(this.isLongFlag)
				{
					if("3".equals(PublicConfig.SMSBoxType)||"6".equals(PublicConfig.SMSBoxType))
					{
						tp_st="64";
					}
					else
					{
						tp_st="51";
					}
					
					
					
				}
				// These checks apply only when the message is not long, so long messages keep
				// 64 or 51.
				else if("3".equals(PublicConfig.SMSBoxType)||"6".equals(PublicConfig.SMSBoxType))
				{
					tp_st="24";
				}
				else if("5".equals(PublicConfig.SMSBoxType))
				{
					tp_st="31";
				}
			}
			if(vpSetValue.get(0).toString().equals("12"))//设置的是12小时
			{
				tp_vp="8F";
			}
			else if(vpSetValue.get(0).toString().equals("24"))//设置的是24小时
			{
				tp_vp="A7";
			}
			else if(vpSetValue.get(0).toString().equals("30"))//设置的是30小时
			{
				tp_vp="C4";
			}
			else if("3".equals(PublicConfig.SMSBoxType)||"6".equals(PublicConfig.SMSBoxType))
			{
				// For box types 3 and 6, sendDate replaces tp_vp only when index 0 is none of
				// "12", "24" or "30".
				tp_vp=enCodeDate(sendDate);
			}
			if(this.isLongFlag)
			{
				
				Tools.logToControl("out", "SMSHelper.getLongSMSFlag().length="+SMSHelper.getLongSMSFlag().length());
				Tools.logToControl("out", "msgLen="+this.msgLen);
				// Example: a 12-digit long-message flag adds 6 to msgLen. With msgLen 10 and
				// coding "00", udl is 17 and GFString.byte2hex writes it from the cast byte.
				int udl=(SMSHelper.getLongSMSFlag().length()/2+this.msgLen);
				if(this.msgCoding.equals("00"))//7位编码时多一个字节
				{
					udl++;
				}
				// Box types 3 and 6 leave tp_mr out of the PDU; the other types write "00" after
				// tp_st.
				if("3".equals(PublicConfig.SMSBoxType)||"6".equals(PublicConfig.SMSBoxType))
				{
					pdu=this.smscLen+this.smscFormat+this.smsc+tp_st+GFString.byte2hex(((byte)this.addrLen))+this.addrFormat+this.addr+tp_pid+this.msgCoding+tp_vp+GFString.byte2hex((byte)udl)+SMSHelper.getLongSMSFlag()+this.msgContent;
				}
				else
				{
					pdu=this.smscLen+this.smscFormat+this.smsc+tp_st+tp_mr+GFString.byte2hex(((byte)this.addrLen))+this.addrFormat+this.addr+tp_pid+this.msgCoding+tp_vp+ GFString.byte2hex((byte)udl)+SMSHelper.getLongSMSFlag()+this.msgContent;
				}
				
			}
			else
			{
				if("3".equals(PublicConfig.SMSBoxType)||"6".equals(PublicConfig.SMSBoxType))
				{
					pdu=this.smscLen+this.smscFormat+this.smsc+tp_st+GFString.byte2hex(((byte)this.addrLen))+this.addrFormat+this.addr+tp_pid+this.msgCoding+tp_vp+ GFString.byte2hex((byte)this.msgLen)+this.msgContent;
				}
				else
				{
					pdu=this.smscLen+this.smscFormat+this.smsc+tp_st+tp_mr+GFString.byte2hex(((byte)this.addrLen))+this.addrFormat+this.addr+ tp_pid+this.msgCoding+ tp_vp+ GFString.byte2hex((byte)this.msgLen)+this.msgContent;
				}
				
				
			}
			pdu=pdu.toUpperCase();
		}
		return pdu;
	}
	
	/*获取编码后短信内容*/
	public String getCodedResult()
	{
		SMSHelper smshelper=new SMSHelper();
		// Unlike the dated overload, this one ignores PublicConfig.SMSBoxType, always writes tp_mr
		// as "FF", and has no date-based tp_vp.
		String tp_st="11";
		String tp_mr="FF";//实际还可以自己设（非FF）
		String tp_pid="00";
		String tp_vp="FF";
		String pdu=null;
		if(this.smsc!=null&&this.addr!=null&&this.msgContent!=null)
		{
			List vpSetValue=SMSHelper.gettp_vpANDtp_srr();
			if(!vpSetValue.get(1).toString().equals("0"))//挂号短信
			{
				tp_st="31";
				if(this.isLongFlag)
				{
					tp_st = "51";
					if(this.isLastSMS==1)
					{
						tp_st="71";
					}
				}
			}
			else
			{
				if(this.isLongFlag)
				{
					tp_st="51";
				}
			}
			if(vpSetValue.get(0).toString().equals("12"))//设置的是12小时
			{
				tp_vp="8F";
			}
			else if(vpSetValue.get(0).toString().equals("24"))//设置的是24小时
			{
				tp_vp="A7";
			}
			else if(vpSetValue.get(0).toString().equals("30"))//设置的是30小时
			{
				tp_vp="C4";
			}
			if(this.isLongFlag)
			{
				
				Tools.logToControl("out", "SMSHelper.getLongSMSFlag().length="+SMSHelper.getLongSMSFlag().length());
				Tools.logToControl("out", "msgLen="+this.msgLen);
				int udl=(SMSHelper.getLongSMSFlag().length()/2+this.msgLen);
				if(this.msgCoding.equals("00"))//7位编码时多一个字节
				{
					udl++;
				}
				// The rewrite to "10" or "18" is stored in msgCoding, so a second call sees "10"
				// or "18" and keeps it. A later setMsgContent sees it too: short messages are
				// mapped back first, while long ones go through the "10"/"18" branches as given.
				if(smshelper.smsClass().equals("0"))//若读取的值为”0“则进行短信类别的替换
				{
					if(this.msgCoding.equals("00"))//"00"替换为"10"，"08"替换为"18"
					{
						this.msgCoding="10";
					}
					if(this.msgCoding.equals("08"))
					{
						this.msgCoding="18";
					}
				}
				pdu=this.smscLen+this.smscFormat+this.smsc+tp_st+tp_mr+GFString.byte2hex(((byte)this.addrLen))+this.addrFormat+this.addr + tp_pid+this.msgCoding+tp_vp+GFString.byte2hex((byte)udl)+SMSHelper.getLongSMSFlag()+this.msgContent;

			}
			else
			{
				if(smshelper.smsClass().equals("0"))//若读取的值为”0“则进行短信类别的替换
				{
					if(this.msgCoding.equals("00"))//"00"替换为"10"，"08"替换为"18"
					{
						this.msgCoding="10";
					}
					if(this.msgCoding.equals("08"))
					{
						this.msgCoding="18";
					}
				}
				pdu=this.smscLen+this.smscFormat+this.smsc+tp_st+tp_mr+GFString.byte2hex(((byte)this.addrLen))+
				this.addrFormat+this.addr+tp_pid+this.msgCoding+tp_vp+GFString.byte2hex((byte)this.msgLen)+this.msgContent;
			}
			pdu=pdu.toUpperCase();
		}
		    
		return pdu;
	}
	/*获取收件人地址*/
	public String getAddr()
	{
		return this.addr;
	}
	
	/*获取短信编码*/
	public String getMsgCoding()
	{
		return this.msgCoding;
	}
	
	
	/*获取短信内容*/
	public String getMsgContent()
	{
		return this.msgContent;
	}
	/*获取短信长度*/
	public int getMsgLen()
	{
		return msgLen;
	}
	
	/*获取短信中心号码*/
	public String getSmsc()
	{
		return this.smsc;
	}
	public static String encode7bit2(byte[] src) 
	{   
        // Packs bytes holding 7-bit values into octets. Example: 0x48 and 0x69 give 0x48 | (0x69
        // << 7) cut to a byte, 0xC8, and then the leftover 0x69 >> 1 = 0x34, so the result is
        // "C834".
        String result = "";
        byte preData = 0;
        int fillNum = 0;
        for (int i = 0; i < src.length; i++) 
        {
            switch (i & 7) 
            {
                case 0 :
                    preData = src[i];
                    break;
                default :
                    // Each input byte fills the top 8-k bits of the pending octet, k being the
                    // position within its group of eight. Its remaining high bits become the next
                    // pending value.
                    preData = (byte) (preData | (src[i] << (8 - (i & 7))));
                    result = result+GFString.byte2hex(preData);
                    preData = (byte) (src[i] >> (i & 7));
                    break;
            }
            // fillNum tracks the position within a group of eight. The pending bits are appended
            // after the last byte only when the count is not a multiple of eight and is under 160;
            // at 160 or more they are never appended.
            if(src.length<160)
            {
            	fillNum = (fillNum+1)%8;
            	if(fillNum!=0&&i==src.length-1)
            	{
            		result = result+GFString.byte2hex(preData);
            	}
            }
        }
        result=result.toUpperCase();
        return result;
        
	}
	
	//长短信使用7位短信编码
	public static String encode7bit2_long(byte[] src) 
	{   
        // Packs the same way as encode7bit2 but without the fillNum check.
        String result = "";
        byte preData = 0;
        for (int i = 0; i < src.length; i++) 
        {
            switch (i & 7) 
            {
                case 0 :
                    preData = src[i];
                    break;
                default :
                	preData = (byte) (preData | (src[i] << (8 - (i & 7))));
                    result = result+GFString.byte2hex(preData);
                    preData = (byte) (src[i] >> (i & 7));
                    break;
            }
            // The pending bits are appended after the last byte whenever the input is shorter than
            // 152 bytes, whatever its position in a group of eight.
            if(src.length<152)
            {
            	if(i==src.length-1)
            	{
            		result = result+GFString.byte2hex(preData);
            	}
            }
        }
        result=result.toUpperCase();
        return result;
        
	}
	/*7位短信编码*/	
	public static String encode7bit(String src) 
	{   
		// Null returns null. bytessrc is indexed by character position, so the packed bytes line
		// up with characters only when each character encodes to one byte in the platform charset.
		if(src==null)
			return null;
		if(src.length()!=src.toCharArray().length)
		{
			return null;
		}
        String result = "";
        byte preData = 0;
        byte []bytessrc=src.getBytes();
        char[] chars=src.toCharArray();
      
        for (int i = 0; i < chars.length; i++) 
        {
            switch (i & 7) 
            {
                case 0 :
                	preData = bytessrc[i];
                	if(i==chars.length-1)//the last character alone in its octet: output directly
                	{
                		String arph="";
                		if(chars[i]>127){
                			arph=specialCoding(String.valueOf(chars[i])).toString();
                		}else{
                			arph=specialCoding(String.valueOf(chars[i]));
                			if("".equals(arph))
                			{
                				arph = GFString.byte2hex(preData);
                			}
                		}
                		result = result+arph;
                	}
                    break;
                default :
                    preData = (byte)(bytessrc[i] << (8 - (i & 7)) | preData);
                    String hexData;
                    if(chars[i]>127){
                		hexData=specialCoding(String.valueOf(chars[i])).toString();
            		}else{
            			hexData=specialCoding(String.valueOf(chars[i]));
            			if("".equals(hexData))
            			{
            				hexData = GFString.byte2hex(preData);
            			}
            		}
                    result = result+hexData;
                    // the bits left over go to the next octet, written here after the last character
                    preData = (byte)(bytessrc[i] >> (i & 7));
                    // An index with (i & 7) equal to 7 ends a group of eight, so it writes no
                    // trailing octet.
                    if(i==chars.length-1&&(i & 7)!=7)
                    {
                    	if(chars[i]>127){
                    		result = result+specialCoding(String.valueOf(chars[i])).toString();
                		}else	
            			{
                    		if("".equals(specialCoding(String.valueOf(chars[i]))))
                    			result = result+GFString.byte2hex(preData);
                    		else
                    			result = result+specialCoding(String.valueOf(chars[i]));
            			}
                    }
                    break;
            }
           
        }
        result=result.toUpperCase();
        return result;
        
	}
	
	/**
	 *  7 bit 短信字符集
	 * */
	private static Object object;
	public static String specialCoding(String gb2unicode)
	{
			
			// The lookup is kept in the static field object before it is returned. Callers read ""
			// as the character having no 7-bit entry and switch to "08".
			object = SevenBitAlphabet.getSevenBitAlphabet().get(gb2unicode);

			if( object == null)
			{
				Tools.logToControl("out", "SevenBitAlphabet.getSevenBitAlphabet().get("+gb2unicode+") is null");
				return "";
			}
			return object.toString();
	} 
	/**
	 * 判断是否在7位字符集中，并由其十六进制编码计算alha
	 * */
		public static long alha = 0;
		public static boolean isSpecialCoding(String gb2unicode)
		{
				// Expects codes of at most two characters, since it_int holds two. When the key is
				// missing it returns false and leaves alha unchanged.
				String coding = (String)SevenBitAlphabet.getSevenBitAlphabet().get(gb2unicode);
				Tools.logToControl("err", "alhaalhaalhaalhaalha========="+coding);
				long []it_int=new long[2];

				if( coding == null)
				{
					return false;
				}

				for(int i=0;i<coding.length();i++)
				{
					if(PDUdecoding.isData(coding.charAt(i)+""))
					{
						it_int[i] = coding.charAt(i)-'0';
					}
					else
					{
						it_int[i] = coding.charAt(i) - 'A' + 10;
					}
					
				}
				// Characters accepted by PDUdecoding.isData count as digits and others as letters
				// from A = 10, so "1B" gives 1 * 16 + 11 = 27.
				alha = (it_int[0] << 4) + it_int[1];
				
				return true;
		}
	/**
	 * 根据编码值反查7位字符集中对应的键
	 * */
	public static String specialCoding2(String coding)
	{
			// Scans every entry and returns the key of the first value equal to coding, in the
			// map's iteration order, or "" when none matches.
			for(Map.Entry entry : (Set<Map.Entry>) SevenBitAlphabet.getSevenBitAlphabet().entrySet())
			{
				if(entry.getValue().toString().equals(coding))
				{
					return entry.getKey().toString();
				}
			}
			return "";
	} 
	
	//根据PDU解码7位编码的短信内容
	public static String decode7bit(String pdu)
	{
		 // Line breaks are removed and the packed content is assumed to start at character 58. An
		 // odd number of remaining hex digits returns null.
		 pdu=pdu.replaceAll("\r", "");
		 pdu=pdu.replaceAll("\n", "");
		 String pduPack2=pdu.substring(58);
		 String sms_Content=null;
		 byte byte1=0;
		 String isSpecial="";
		 if(pduPack2!=null&&pduPack2.length()%2==0)
		 {
			 sms_Content="";
			 int []bytess=new int[pduPack2.length()/2];
			 pduPack2+="0";
			 // pduPack2 gets one extra "0", so the loop stops at length - 2 and still visits every
			 // original byte.
			 for(int i=0,j=0;i<pduPack2.length()-2;i+=2,j++)
			 {
				bytess[j]=Integer.parseInt(pduPack2.substring(i, i+2), 16);
				// Each septet is the byte's low bits shifted by j % 7 and OR-ed with the carry
				// from the previous byte. Example: "C834" gives 0xC8 & 0x7F = 0x48 with carry 1,
				// then (0x34 << 1) & 0x7F | 1 = 0x69.
				String byte2_1=GFString.byte2hex((byte)((bytess[j]<<(j%7))&0x7f|byte1));
				Tools.logToControl("out", "byte="+byte2_1);
				// "1B" is not output; it marks the next septet to be looked up with the "1B"
				// prefix in PDUdecoding.getPduPackSpecialCoding2.
				if(byte2_1.equals("1B"))
				{
					isSpecial="1B";
				}
				else 
				{
					String decoded;
					if(isSpecial.equals("1B"))
					{
						decoded=PDUdecoding.getPduPackSpecialCoding2(isSpecial+byte2_1);
						isSpecial="";
					}
					else
						decoded=PDUdecoding.getPduPackSpecialCoding2(byte2_1);
					
					Tools.logToControl("out", decoded);
					sms_Content=sms_Content+decoded;
				}
				byte1=(byte) (bytess[j]>>>(7-(j%7)));
				
				// After every seventh byte the carry holds a whole eighth septet, which is decoded
				// here and then cleared.
				if(j%7==6)
				{
					byte2_1=GFString.byte2hex(byte1);
					Tools.logToControl("out", "byte2="+byte2_1);
					if(byte2_1.equals("1B"))
					{
						isSpecial="1B";
						byte1=0;
					}
					else 
					{
						String decoded;
						if(isSpecial.equals("1B"))
						{
							decoded=PDUdecoding.getPduPackSpecialCoding2(isSpecial+byte2_1);
							isSpecial="";
						}
						else
							decoded=PDUdecoding.getPduPackSpecialCoding2(byte2_1);
						
						Tools.logToControl("out", decoded);
						sms_Content=sms_Content+decoded;
						
						byte1=0;
					}
				}
				if(j==pduPack2.length()/2)
				{
					byte2_1=GFString.byte2hex(byte1);
					Tools.logToControl("out", "byte3="+byte2_1);
					if(byte2_1.equals("1B"))
					{
						isSpecial="1B";
					}
					else 
					{
						String decoded;
						if(isSpecial.equals("1B"))
						{
							decoded=PDUdecoding.getPduPackSpecialCoding2(isSpecial+byte2_1);
							isSpecial="";
						}
						else
							decoded=PDUdecoding.getPduPackSpecialCoding2(byte2_1);
						
						Tools.logToControl("out", decoded);
						sms_Content=sms_Content+decoded;
						
					}
					
				}
			 }
		}
		
		return sms_Content;
	}
	
/**
 * 将unicode码以4位十六进制为一组解析成字符并连接输出，
 * 解析失败时原样返回。
 * @param str
 * @return
 */
	public static String unicode2gb(String str){
        StringBuffer sb = new StringBuffer();
        if(str==null)
        	return null;
        int length=str.length();
        try{
        	// The loop moves four characters at a time because i++ adds to i + 3. A trailing group
        	// shorter than four is dropped, so "00410" gives "A".
        	for(int i = 0; i+4 <= length; i++){
		        sb.append((char)Integer.parseInt(str.substring(i, i+4),16));
		        i = i+3;
        	}
        }
        catch(NumberFormatException e){
        	return str;
        }
        return sb.toString();		
	}
	

/**
 * 将汉字字符串转换成Unicode码的表示形式。
	如“你好10086。”转换成Unicode码的表示形式为0x4f60 0x597d 0x0031 0x0030 0x0030 0x0038 0x0036 0x3002 	
=	String UnicodeStr="4f60597d003100300030003800363002"
 * Description : The method is to transform the string
 * in GB code system to the unicode code system.
 *汉字转成Unicode码
 * @param str
 * @return String
 * 
 */
public static String gb2unicode(String str){
	String unicodeStr = "";
    
    if(str!=null)
    {
    	char[] r=str.toCharArray();   
        for(int i=0;i < r.length;i++)
        {
        	// Each UTF-16 unit is converted on its own, so a surrogate pair becomes two groups.
        	// The result is uppercased only at the end.
        	unicodeStr=unicodeStr + GFString.fill(Integer.toHexString((int)r[i]),4);
        }
    }
    else
    {
    	return null;
    }
    return unicodeStr.toUpperCase();		
	}

public static boolean isContainData(String str)
{
	boolean flag=false;
	// Null returns true. Otherwise it returns true at the first character that is not a digit, so
	// "10086" gives false and "100a" gives true.
	if(str==""|str==null){
		return true;
	}
	for(int i=0;i<str.length();i++){
		boolean isNumeric=Pattern.matches("\\d", str.charAt(i)+"");
		if (isNumeric) {
			flag=false;
		}
		else {
			flag=true;
			break;
		}
	}
	return flag;
}    


/**
 * 设置短信发送日期
	 */
public static String enCodeDate(String dateTime)
{
		
		// The digits below are read in the order day, month, year, time, whatever the display format.
		String dfs = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(DateFormatUtil.stringParselong(dateTime, PublicConfig.dateTimeFormat)));
		StringBuilder buffer = new StringBuilder();
		StringBuilder sbd = new StringBuilder();
		String date = "";
		try
		{
			 // Removing the separators leaves ddMMyyyyHHmmss, and the next line drops the century
			 // to leave twelve digits.
			 date = dfs.replaceAll("/", "").replaceAll(":", "").replaceAll(" ", "");
			 date = date.substring(0,4)+date.substring(6,date.length());
			 System.err.println("date="+date);
			 // The first six digits are reversed as a whole: day D1D2, month M1M2 and year Y1Y2
			 // become Y2Y1M2M1D2D1.
			 buffer.append(date.substring(0, 6));
			 sbd.append(buffer.reverse().toString());
			 buffer.delete(0, buffer.length());
			 String tempStr = date.substring(6, date.length());
			 // Each time pair is reversed on its own, so hour H1H2 becomes H2H1. The result keeps
			 // date and time in that order.
			 for(int i = 0; i < tempStr.length(); i+=2)
			 {
				 buffer.append(tempStr.substring(i, i + 2));
				 sbd.append(buffer.reverse());
				 buffer.delete(0, buffer.length());
			 }
			 // A fixed "00" follows the six reversed pairs.
			 sbd.append("00");
		}
		catch(Exception e)
		{
			// If slicing the digits throws, a fixed fallback digit string is appended instead.
			sbd.append("06020917283200");
			e.printStackTrace();
		}
		System.err.println("date="+sbd.toString()+"   ");
		return sbd.toString();
}
}
