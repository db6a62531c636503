/*
 * Decodes SMS PDU hex strings read from a modem into maps of named fields, and into the Vector
 * form the caller consumes. analyticSMS picks pduStringParse or turkcellParse by the code name
 * from SMSHelper. getResult lays the map out as an optional long-message header followed by sender
 * ("tpra"), text ("tpudl"), time ("tpdsc") and report flag, and records in the static isLongSMS
 * whether the header is there. Each parser walks the string with a hex-character offset, two
 * characters per octet, handing fields to getTelphone, getDataTime, decode7bit or unicode2gb. The
 * parsers read the static flags reportstatus and longMessage on ParsePduString, so these must be
 * set for a PDU before it is parsed; a decoded report resets reportstatus to 0, and turkcellParse
 * also stores userDataHeaderFlag there.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.GFString;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * 功能描述：短信内容解码类 文 件 名：PDUdecoding.java
 * 
 */
public class PDUdecoding {
	private static LogATConfig logger = Log.getATLog(PDUdecoding.class);
	/**
	 * Supplies the localized success and failure texts that the parsers store as the text of a
	 * delivery report.
	 */
	private static LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Turkcell
	 */
	public static final String USER_DATA_HEADER = "0";
	public static final String NATIONAL_LANGUAGE_SINGLE_SHIFT = "24";
	public static final String NATIONAL_LANGUAGE_LOCKING_SHIFT = "25";
	public static final String TURKISH_LANGUAGE = "01";
	public static final String SPANISH_LANGUAGE = "10";
	public static final String PORTUGUESE_LANGUAGE = "11";

	/**
	 * Data coding schemes
	 */
	static final String unicode = "08";// UCS2
	/**
	 * Compared with the coding value each parser stores as tppid to select GSM 7-bit unpacking;
	 * the unicode constant plays the same role for UCS2.
	 */
	static final String sevenBit = "00";// 7bit
	/**
	 * Returned by isPDU when the PDU is neither 7-bit nor UCS2 coded and bit 0x02 is set in the
	 * octet it reads as the message type.
	 */
	static final String smsResult = "01";
	/**
	 * Written by getResult after each parse that does not throw, so it only describes the most
	 * recent message: true when that Vector starts with the long-message header.
	 */
	public static boolean isLongSMS = false;

	//get the type of message
	public static String isPDU(String s) {
		// Offsets are fixed: the coding octet comes from hex characters 40–41 and the type octet
		// from 18–19, so the answer is only meaningful for PDUs whose header fields have exactly
		// those lengths.
		String temp = s.substring(40, 42);
		if (temp.equals(unicode))
			return unicode;
		if (temp.equals(sevenBit))
			return sevenBit;
		// Parsed in radix 10, so an octet with a hex letter such as "0A" throws
		// NumberFormatException to the caller; "06" gives 6, whose bit 0x02 is set, so smsResult
		// is returned.
		int i = Integer.parseInt(s.substring(18, 20));
		if ((i & 0x02) > 0) {
			return smsResult;
		} else {
			return unicode;
		}
	}
	//get the type of message: short message , third-party SMS message
	public static boolean isReportSMS(String s) {
		// The first octet follows the service centre address, whose length in octets leads the
		// PDU; its message type 0x02 is a status report.
		int first = 2 + Integer.parseInt(s.substring(0, 2), 16) * 2;
		// Example: an SMSC length of "07" gives first = 2 + 14 = 16, so the octet at characters
		// 16–17 is tested, and a value of 06 has bit 0x02 set.
		int type = Integer.parseInt(s.substring(first, first + 2), 16);
		return (type & 0x02) > 0;
	}
	public String[] getEverysms(String s) {
		// Splits on line feeds only, so any carriage return stays at the end of a piece for the
		// decoders to strip.
		return s.split("\n");
	}
	/**
	 *  string to the mobile number
	 * 
	 */
	public static String getTelphone(String tel)  {
		// Expects the address type octet first, then the digits as swapped semi-octets; the type
		// octet is swapped along with the digits and cut off again once it has decided whether to
		// prefix "+".
		String telep = tel;
		String addressType = tel.substring(0, 2);
		tel = "";
		try{
			// An F anywhere marks an odd digit count: pairs are swapped up to the last one, of
			// which only the final character is kept, so "9121F3" becomes "19123".
			if(telep.toUpperCase().indexOf("F")>-1){
				for (int i = 0; i < telep.length() - 2; i += 2) {
					tel = tel + telep.substring(i + 1, i + 2);
					tel = tel + telep.substring(i, i + 1);
				}
				tel = tel + telep.substring(telep.length() - 1, telep.length());
			}else{
				// Even digit count: every pair is swapped, so "812143" becomes "181234".
				for (int i = 0; i < telep.length(); i += 2) {
					tel = tel + telep.substring(i + 1, i + 2);
					tel = tel + telep.substring(i, i + 1);
				}		
			}
			if (tel.length() >= 2) {
				// The first two characters are the swapped type octet; continuing the example,
				// "19123" yields "+123" when isInternationalTel accepts "91", otherwise "123".
				if (ParsePduString.isInternationalTel(addressType)) {
					tel = tel.substring(2, tel.length());
					tel = "+" + tel;
				} else {
					tel = tel.substring(2, tel.length());
				}
			}
		}catch (Exception e) {
			// Any failure, such as an odd-length string without F, is only logged, and the
			// characters built so far are returned, possibly an empty string.
			logger.info("PDUdecoding.getTelphone():decodeing telephoe error.");
		}
			 
		return tel;
	}
	/**
	 * Only for the SMS shipping report：get mobile phone number
	 * 
	 */
	
	public static String getTelphoneBySmsResult(String sms) {
		// Reads a fixed 14-character address slice from character 26; six swapped pairs give
		// twelve digits and then the last character is appended, so the character at slice index
		// 12 is skipped.
		String tel = sms.substring(26, 26 + 14);
		String temp = "";
		for (int i = 0; i < 12; i += 2) {
			temp = temp + tel.substring(i + 1, i + 2);
			temp = temp + tel.substring(i, i + 1);
		}
		temp = temp + tel.substring(tel.length() - 1, tel.length());
		// A "+" is prepended whenever "86" occurs anywhere in the digits and no "+" is present
		// yet.
		if (temp.indexOf("86") > -1) {
			if (temp.indexOf("+") > -1) {
			} else {
				temp = "+" + temp;
			}
		}
		return temp;
	}
	/**
	 *  Get date and time
	 */
	public static String getDataTime(String s) {
		// Takes the seven-octet timestamp in swapped semi-octets and uses only the first six
		// octets. For example, "42502121309000" swaps to "240512120309", which is 12-05-2024
		// 12:03:09.
		String temp = "";
	try {
			for (int i = 0; i < 12; i += 2) {
				temp = temp + s.substring(i + 1, i + 2);
				temp = temp + s.substring(i, i + 1);
			}
			// Built as "dd-MM-20yy HH:mm:ss" and turned into PublicConfig.dateTimeFormat, the format
			// of the fallback time, so both paths go through the same conversion.
			temp = temp.substring(4, 6) + "-" + temp.substring(2, 4) + "-20"
					+ temp.substring(0, 2) + " " + temp.substring(6, 8) + ":"
					+ temp.substring(8, 10) + ":" + temp.substring(10, 12);
			// SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
			// rolls forward instead of failing; only unparseable text, such as a hex letter,
			// reaches the fallback.
			temp = new SimpleDateFormat(PublicConfig.dateTimeFormat).format(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(temp));

		} catch (Exception e) {
			logger.info("parse time error.");
			// A short input or a parse failure gives the current time instead, so the caller still
			// gets a time.
			temp = getCurrentTime();
		}
		// Both paths go through a long and back, so the returned text has whatever form
		// DateFormatUtil.longParseDate produces.
		return DateFormatUtil.longParseDate(DateFormatUtil.stringParselong(temp, PublicConfig.dateTimeFormat));
	}
	/**
	 * Only for the SMS shipping report get the date and time
	 */
	public static String getDataTimeBySmsResult(String sms) {
		// Reads a fixed 12-character slice from character 54 and swaps it like getDataTime. The
		// digits are only rearranged into "dd/MM/20yy HH:mm:ss", so no value is checked, and a
		// short string throws StringIndexOutOfBoundsException to the caller.
		String temp = "";
		String temp1 = sms.substring(54, 54 + 12);
		for (int i = 0; i < 12; i += 2) {
			temp = temp + temp1.substring(i + 1, i + 2);
			temp = temp + temp1.substring(i, i + 1);
		}
		temp = temp.substring(4, 6) + "/" + temp.substring(2, 4) + "/20"
				+ temp.substring(0, 2) + " " + temp.substring(6, 8) + ":"
				+ temp.substring(8, 10) + ":" + temp.substring(10, 12);
		return temp;
	}
	/**
	 * get the content of the message
	 */
	public static String getContent(String s) {
		String temp = "";
		// The length octet at characters 56–57 counts octets, so len * 2 hex characters are read
		// four at a time as UCS2 code units. A length of 04 gives two characters; an odd length
		// makes the last group run past the slice and throw.
		Integer len = Integer.parseInt(s.substring(56, 58), 16);
		String newsms = s.substring(58, 58 + len * 2);
		for (int i = 0; i < len * 2; i += 4) {
			String temp2 = newsms.substring(i, i + 4);
			int x = Integer.parseInt(temp2, 16);
			char c = (char) x;
			temp = temp + String.valueOf(c);
		}
		return temp;
	}
	/**
	 * @ USC2 to GB code
	 * @param sms  USCR to be converted code
	 * @return    the decoded text, or the original string if it is not valid hex
	 */
	public static String unicode2gb(String sms) {
		// Line breaks are removed first, so hex split over several lines decodes as one run of
		// four-digit groups.
		sms = sms.replace("\r", "").replace("\n", "");
		StringBuffer buf = new StringBuffer();
		int nextPos = 0;
		if (sms == null)
			return null;
		// Each group of four hex digits becomes one char, so "00410042" yields the chars 0x41 and
		// 0x42; one to three leftover characters at the end are dropped.
		while (nextPos + 4 <= sms.length()) {
			try {
				String c = null;
				c = sms.substring(nextPos, nextPos + 4);
				char n;
				n = (char) Integer.parseInt(c, 16);
				buf.append(n);
				nextPos += 4;
			} catch (NumberFormatException e) {
				// not a 4 digit UCS2 code: the original string is returned
				return sms;
			}
		}
		return buf.toString();
	}
	/**
	 * Decoding the GSM character 7bit
	 * 
	 * @param sms
	 *            源字符串
	 * @param maxLength
	 *            原始字符数
	 * @param preLang
	 *            前一字符的转义前缀（1B）
	 * @return 目的字符串（USC2编码）
	 */
	public static String decode7bit(String sms, int maxLength, String preLang) {
		// Unpacks GSM 7-bit septets from octets. For octet j with k = j % 7, the septet is the
		// octet's low 7 - k bits shifted up by k, joined with the k bits carried from the previous
		// octet; after every seventh octet the carried bits form an eighth septet. Each septet is
		// turned into two hex characters and looked up through getPduPackSpecialCoding2.
		sms = sms.replace("\r", "").replace("\n", "");
		String val = null;
		byte srcAscii[] = null;
		int temp = 0;
		String lastLang = "";
		int testTime = 0;
		// temptest holds a pending escape: "1B" from the caller means the first septet of this
		// chunk completes an escape that began before it.
		String temptest = preLang;
		boolean flag = false;

		// Only even-length hex is decoded; odd input leaves val null.
		if (sms != null && sms.length() % 2 == 0) {
			val = "";
			int srcHexLen = sms.length() / 2;
			int[] b = new int[srcHexLen];

			// The extra "0" makes the length odd, so the bound sms.length() - 2 still allows
			// exactly one pass per original octet: 2n + 1 - 2 stops the even i at 2n - 2.
			sms = sms + "0";
			for (int i = 0, j = 0, left = 0; i < sms.length() - 2; i += 2, j += 1) {
				flag = false;
				b[j] = Integer.parseInt(sms.substring(i, i + 2), 16);
				int k = j % 7;
				srcAscii = new byte[1];
				// Example: octets C8 then 32 give (0xC8 & 0x7F) = 0x48 with 1 carried, then ((0x32
				// << 1) & 0x7F) | 1 = 0x65 with 0x32 >>> 6 = 0 carried.
				srcAscii[0] = (byte) ((b[j] << k & 0x7F) | left);
				temp++;
				String sms1 = GFString.byte2hex(srcAscii[0]);
				// The escape septet 1B is not output itself. It is remembered so the next septet
				// is looked up as "1B" plus its own hex, and it is counted in testTime because the
				// pair makes one character from two septets.
				if (sms1.equals("1B")) {
					temptest = "1B";
					testTime++;
				} else {
					if (temptest.equals("1B")) {
						lastLang = getPduPackSpecialCoding2(temptest + sms1);
						temptest = "";
					} else {
						lastLang = getPduPackSpecialCoding2(sms1);
					}
					// An empty lookup is only logged; nothing is added for that septet.
					if (lastLang.equals("")) {
						try {
							logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
						} catch (Exception e) {
							logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
							e.printStackTrace();
						}
					}
					val = val + lastLang;
				}
				// Keeps the high k + 1 bits of this octet for the next septet.
				left = b[j] >>> (7 - k); // !!!!!    byte
				// After the seventh octet of a group (k == 6) the carry already holds a whole
				// septet, which is emitted here and cleared, so the next group starts at k = 0
				// with no carry. flag records that the last octet ended such a group.
				if (k == 6) {
					flag = true;
					srcAscii = new byte[1];
					srcAscii[0] = (byte) left;
					temp++;
					String sms2 = GFString.byte2hex((byte) left);
					if (sms2.equals("1B")) {
						left = 0;
						temptest = "1B";
						testTime++;
					} else {
						if (temptest.equals("1B")) {
							lastLang = getPduPackSpecialCoding2(temptest + sms2);
							temptest = "";
						} else {
							lastLang = getPduPackSpecialCoding2(sms2);
						}
						if (lastLang.equals("")) {
							try {
								logger
										.info("PDUdecoding.decode7bit():decode 7 bit error.");
								throw new Exception("解码出错------jiemachucuo");
							} catch (Exception e) {
								logger
										.info("PDUdecoding.decode7bit():decode 7 bit error.");
								e.printStackTrace();
							}
						}
						val = val + lastLang;
						left = 0;
					}
				}
				if (j == sms.length() / 2) {
					temp++;
					srcAscii = new byte[1];
					srcAscii[0] = (byte) left;
					String sms3 = GFString.byte2hex(srcAscii[0]);
					if (sms3.equals("1B")) {
						left = 0;
						temptest = "1B";
						testTime++;
					} else {
						if (temptest.equals("1B")) {
							lastLang = getPduPackSpecialCoding2(temptest + sms3);
							temptest = "";
						} else {
							lastLang = getPduPackSpecialCoding2(sms3);
						}
						if (lastLang.equals("")) {
							try {
								logger
										.info("PDUdecoding.decode7bit():decode 7 bit error.");
								throw new Exception("解码出错------jiemachucuo");
							} catch (Exception e) {
								logger
										.info("PDUdecoding.decode7bit():decode 7 bit error.");
								e.printStackTrace();
							}
						}
						val = val + lastLang;
					}
				}
			}
		}
		Tools.logToControl("out", "testTime=" + testTime);
		// maxLength is the announced septet count. When seven octets carry eight septets but only
		// seven characters were announced after escapes, the eighth is zero fill, and it is
		// removed if it came out as '@'.
		if (maxLength - testTime == 7 && flag) {
			Tools.logToControl("out", "---smsLength-testTime==7&&flag==true");
			String str = val.substring(val.length() - 1, val.length());
			if (str.equals("@")) {
				System.err
						.println("---result.substring(result.length()-1,result.length()).equals('@')");
				val = val.substring(0, val.length() - 1);
			}
		}
		// Any other surplus is trimmed by one character: with maxLength 7, no escapes and eight
		// characters decoded, 7 < 8 drops the last one.
		if (maxLength - testTime < val.length()) {
			Tools.logToControl("out", "---smsLength-testTime<result.length()");
			val = val.substring(0, val.length() - 1);
		}
		return val;
	}
	/**
	 * Decoding GSM character sets
	 * 
	 * @param sms  Hexadecimal GSM string
	 * @return   which USC2 text string
	 */
	public static String getPduPackSpecialCoding2(String sms) {
		// Translates a GSM hex code, either one septet or "1B" followed by one, through
		// PduPack.specialCoding2 and then PduPack.unicode2gb; decode7bit treats an empty result as
		// an undecodable septet.
		return PduPack.unicode2gb(PduPack.specialCoding2(sms));
	}
	/**
	 * Decoding of GSM7 character set character forms may be incorrectly decoded
	 * 
	 * @param sms
	 * @return
	 */
	public static String decode7bit200(String sms) {
		// Skips a fixed 60-character header, then unpacks septets as decode7bit does. Each
		// septet's numeric value is appended directly as a char, with no alphabet table, no escape
		// handling and no length trim.
		sms = sms.replace("\r", "").replace("\n", "").substring(60);
		String val = null;
		byte srcAscii[] = null;
		if (sms != null && sms.length() % 2 == 0) {
			val = "";
			int srcHexLen = sms.length() / 2;
			int srcHex[] = new int[srcHexLen];

			sms = sms + "0"; // 补零
			for (int i = 0, j = 0, left = 0; i < sms.length() - 2; i += 2, j += 1) {
				srcHex[j] = Integer.parseInt(sms.substring(i, i + 2), 16);
				int k = j % 7;
				srcAscii = new byte[1];
				srcAscii[0] = (byte) ((srcHex[j] << k & 0x7F) | left);
				val = val + (char) srcAscii[0];

				left = srcHex[j] >>> (7 - k); // !!!!!
				if (k == 6) {
					srcAscii = new byte[1];
					srcAscii[0] = (byte) left;
					val = val + (char) srcAscii[0];
					left = 0;
				}
				if (j == sms.length() / 2) {
					srcAscii = new byte[1];
					srcAscii[0] = (byte) left;
					val = val + (char) srcAscii[0];
				}
			}
		}
		return val;
	}
	public static String getTextContent(String sms) {
		String temp = "";
		String temps = "";
		sms = sms.replace("\r", "").replace("\n", "").substring(58);
		for (int i = sms.length() - 2; i >= 0; i = i - 2) {
			byte temp16 = Byte.parseByte(sms.substring(i, i + 2), 16);
		}
		for (int i = temps.length() - 7; i >= 0; i = i - 7) {
			char ch = (char) (Byte.parseByte(temps.substring(i, 7), 2));
			temp = temp + String.valueOf(ch);
		}
		return temp;
	}
	/**
	 * @return  The current date and time
	 */
	private static String getCurrentTime() {
		String curTime = "";
		// The pattern is compiled outside the try, so an invalid PublicConfig.dateTimeFormat
		// throws IllegalArgumentException to the caller; a failure while formatting leaves ""
		// instead.
		SimpleDateFormat sdf = new SimpleDateFormat(PublicConfig.dateTimeFormat);
		try {
			curTime = sdf.format(new Date());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return curTime;
	}
	/**
	 * Whether the number
	 * 
	 * 
	 */
	public static boolean isData(String s) {
		// The parsers use this to tell a present timestamp from a missing one, and a numeric
		// sender from an alphanumeric one. "\d" matches only ASCII digits by default, so "21"
		// passes and "0A" fails; null or "" returns false.
		boolean flag = false;
		if (s == null || "".equals(s))
			return flag;
		for (int i = 0; i < s.length(); i++) {
			String sStr = String.valueOf(s.charAt(i));
			flag = Pattern.matches("\\d", sStr);
			if (!flag)
				break;
		}
		return flag;
	}
	/**
	 * Get decoding PDU content
	 */
	public static Vector getResult(String sms) {
		logger.info("sms pdu string=" + sms);
		// The layout depends on the map: with a long-message header it is header, tpra, tpudl,
		// tpdsc, report, otherwise the same without the header, so callers must check isLongSMS
		// before indexing.
		Vector result = new Vector();
		Map smsMap = null;
		try {
			smsMap = analyticSMS(sms);
			// An empty map from a failed parse is only logged; the method goes on and returns four
			// null entries.
			if (smsMap.isEmpty()) {
				logger.info("the method getResult by PDUdecoding error");
				logger.info("SMS parse error, parse the content :" + sms);
			}
			logger.info("SMS parse ok, parse the content :" + smsMap);
			if (smsMap.get("longSMS") != null) {
				result.add(smsMap.get("longSMS"));
				isLongSMS = true;
			} else {
				isLongSMS = false;
			}
			result.add(smsMap.get("tpra"));
			result.add(smsMap.get("tpudl"));
			result.add(smsMap.get("tpdsc"));
			result.add(smsMap.get("report"));

		} catch (Exception ex) {
			// An exception, for example from analyticSMS, is logged and whatever entries were
			// already added are returned.
			logger
					.info("--------------------getResult() Message Return Error-------------------");
		}
		return result;
	}
	/**
	 * @param sms
	 * @return
	 */
	public static String parseTextModeUnicode(String sms) {
		StringBuilder builder = new StringBuilder();
		if (sms == null || "".equals(sms))
			return "";
		// A leading UCS2 line break "000D000A" is dropped; input shorter than eight characters
		// throws StringIndexOutOfBoundsException here.
		if ("000D000A".equalsIgnoreCase(sms.substring(0, 8))) {
			sms = sms.substring(8, sms.length());
		}
		// If the second code unit is 0000, four zeros are prepended, which shifts the grouping by
		// one unit.
		int value = Integer.parseInt(sms.substring(4, 8), 16);
		if (value == 0) {
			sms = ("0000" + sms);
		}
		String returnsms = "";
		if (sms.length() <= 4) {
			returnsms = sms.substring(2, 4) + "" + "00";
			builder.append(returnsms);

		} else {
			// Keeps the low byte of each four-digit unit, so "00410042" becomes "4142"; the length
			// must be a multiple of four or the last substring throws.
			for (int i = 0; i < sms.length(); i = i + 4) {
				returnsms = sms.substring(i + 2, i + 4);
				builder.append(returnsms);
			}
		}
		return builder.toString();
	}
	public static String smsModeTextParse(String smsSrc, String report) {
		String sms = "";
		try {
			// A report without "0" is taken as a delivery report, whose own text tells the number
			// and whether it was delivered. A null report is caught and yields "".
			if (report.contains("0")) {// short message
				sms = PDUdecoding.unicode2gb(parseTextModeUnicode(PduPack
						.gb2unicode(smsSrc)));
				sms = PDUdecoding.unicode2gb(smsSrc);
				System.err.println("123report=" + report + "  smsSrc="
						+ smsSrc);
			} else {
				sms = PDUdecoding.unicode2gb(smsSrc);
			}
		} catch (Exception e) {
			logger.error("PDUdecoding.smsModeTextParse():Decode sms error. ");

		}
		return sms;
	}
	public static Vector getResultByCDMA(String tempra, String tpudl, String tpdsc,
			String encode, String report) {
		String sms = "";
		// The result has three entries: number, decoded text, and the time normalised through
		// DateFormatUtil. encode "6" selects the UCS2 text-mode decoding, "0" selects PduPack's
		// 7-bit decoder, and any other value keeps the raw text.
		Vector result = new Vector();
		result.add(tempra);
		if (encode.equals("6")) {
			sms = smsModeTextParse(tpudl, report);
			logger.info("short message Unicode content:" + sms);
			result.add(sms);
		} else if (encode.equals("0")) {
			sms = PduPack.decode7bit(tpudl);
			logger.info("short message 7 bit content:" + sms);
			result.add(sms);
		} else {
			logger.info("short message other encode content:" + tpudl);
			result.add(tpudl);
		}
		// tpdsc must already be in PublicConfig.dateTimeFormat for stringParselong to read it.
		result.add(DateFormatUtil.longParseDate(DateFormatUtil.stringParselong(tpdsc, PublicConfig.dateTimeFormat)));
		return result;
	}
	/**
	 * Fallback parser for PDUs in non-standard formats.
	 * Extended GSM 7bit is not handled.
	 * @param sms
	 * @return
	 */
	private static Map pudParse2(String sms) {
		Map map = new HashMap();
		try {
			int temp = 0;
			int i = 0;
			// Here the SMSC length is read in radix 10, so "07" gives i = 16, the offset of the
			// first octet, while a length such as "0A" throws and yields the empty map.
			i = Integer.parseInt(sms.substring(0, 2)) * 2 + 2;
			String threeTempTP = sms.substring(4, i);
			temp = 22;
			// The octet at fixed characters 22–23 selects the branch; "00" takes a layout with no
			// sender, reading the coding octet at fixed offset 28.
			String fiveTempTP = sms.substring(22, 24);
			temp = 28;
			if (fiveTempTP.equals("00")) {
				map.put("tpra", "");
				map.put("tppid", ParsePduString.getDateCode(sms.substring(temp,
						temp + 2)));
				temp += 2;
				String s22 = "";
				// A two-digit decimal octet is taken as the start of a seven-octet timestamp;
				// anything else means no timestamp, so the current time is used and one octet is
				// skipped.
				if (isData(sms.substring(temp, temp + 2))) {
					s22 = getDataTime(sms.substring(temp, temp + 14));
					temp += 14;
				} else {
					s22 = getCurrentTime();
					temp += 2;
				}
				map.put("tpdsc", s22);
				String s23 = sms.substring(temp, temp + 2);
				int int23 = Integer.parseInt(s23, 16);
				temp += 2;
				if (map.get("tppid").equals(sevenBit)) {
					if (int23 == 0) {
						map.put("tpudl", "");
					} else {
						// int23 is the announced septet count that decode7bit uses to trim zero
						// fill.
						map.put("tpudl", decode7bit(sms.substring(temp, sms
								.length()), int23, ""));
					}
				} else if (map.get("tppid").equals(unicode)) {
					if (int23 == 0) {
						map.put("tpudl", "");
					} else {
						map.put("tpudl", unicode2gb(sms.substring(temp, sms
								.length())));
					}
				} else {
					map.put("tpudl", "");
				}
			} else if ((Integer.parseInt(sms.substring(i, i + 2), 16) & 0x02) > 0) {
				i += 2;
				// The address length counts digits. i then moves past the length and type octets,
				// and an odd count is rounded up to include the F pad, so 11 digits span 12 hex
				// characters.
				int s31 = Integer.parseInt(sms.substring(i, i + 2), 16);
				i += 4;
				if ((s31 % 2) != 0) {
					s31++;
				}
				String temp7 = sms.substring(i, i + s31);
				String temp8 = getTelphone(temp7);
				map.put("tpra", temp8);
				i += s31;
				map.put("tpdsc", getDataTime(sms.substring(i, i + 14)));
				if (sms.substring(sms.length() - 2).equals("00")) {
					map.put("tpudl", "Success");
				} else {
					map.put("tpudl", "Failed");
				}
			} else {
				// Bit 0x40 of the first octet flags a user data header, marked here by "0" until
				// the header itself is read.
				if ((Integer.parseInt(sms.substring(i, i + 2), 16) & 0x40) > 0) {
					map.put("longSMS", "0");
				}
				i += 4;
				int s31 = Integer.parseInt(sms.substring(i, i + 2), 16);
				i += 4;
				if ((s31 % 2) != 0) {
					s31++;
				}
				String temp7 = sms.substring(i, i + s31);
				String temp8 = getTelphone(temp7);
				Tools.logToControl("out", "!!!!!!!!!!!!!!!!!!!!! temp="
						+ temp8 + " J=" + i + " B=" + s31);
				map.put("tpra", temp8);
				i += s31;
				i += 2;
				// The raw coding octet is stored without getDateCode, so only exactly "08" selects
				// UCS2 below.
				map.put("tppid", sms.substring(i, i + 2));
				i += 2;
				String temp9 = sms.substring(i, i + 2);
				if (isData(temp9)) {
					temp9 = getDataTime(sms.substring(i, i + 14));
					i += 14;
				} else {
					temp9 = getCurrentTime();
					i += 2;
				}
				map.put("tpdsc", temp9);
				String temp10;
				temp10 = sms.substring(i, i + 2);
				int state = Integer.parseInt(temp10, 16);
				Tools.logToControl("out", "@!#!#!###!$    temp="
						+ temp10);
				Tools.logToControl("out", " + c + temp:" + temp10
						+ " j=" + i);
				i += 2;
				String longSMSContent;
				longSMSContent = sms.substring(i);
				if (map.get("longSMS") != null) {
					// A header starting with length 05 spans 12 hex characters (the length octet
					// plus five octets); any other header is taken as 14. The header hex becomes
					// the longSMS value and the text starts after it.
					if ("05".equals(sms.substring(i, i + 2))) {
						map.put("longSMS", sms.substring(i, i + 12));
						i += 12;
						longSMSContent = sms.substring(i);
					} else {
						map.put("longSMS", sms.substring(i, i + 14));
						i += 14;
						longSMSContent = sms.substring(i);
					}
				}
				if (map.get("tppid").equals(unicode)) {
					map.put("tpudl", unicode2gb(longSMSContent));
				} else if (map.get("longSMS") != null) { 
					// For 7-bit text after a header, the first text octet carries one fill bit in
					// its lowest position. Dropping that bit gives the first septet: "D0"
					// (11010000) yields 1101000, which is 0x68. That septet is decoded alone; the
					// rest is decoded with the count reduced by 8 (seven header septets plus this
					// one), so 159 becomes 151.
					String temp_ld = longSMSContent.substring(0, 2);
					String temp_ldc = "";
					if (!"00".equals(temp_ld)) {
						// A first octet of 01 leaves an empty bit string, whose parse throws and
						// sends the method to its empty-map result.
						String temp_b = Integer.toBinaryString(Integer.parseInt(
								temp_ld, 16));
						temp_ldc = Integer.toHexString(Integer.parseInt(temp_b
								.substring(0, temp_b.length() - 1), 2));
						if (temp_ldc.length() < 2) {
							temp_ldc = "0" + temp_ldc;
						}

						String temp_b2 = decode7bit(temp_ldc, 1, "");
						// An empty result is taken as the escape 1B, so the rest is decoded with
						// "1B" pending and the escape joins the next septet.
						if ("".equals(temp_b2)) {
							temp_ldc = decode7bit(longSMSContent
									.substring(2), state - 6 - 1 - 1, "1B");
						} else {
							temp_ldc = temp_b2
									+ decode7bit(longSMSContent
											.substring(2), state - 1 - 6 - 1,
											"");
						}

					} else {
						logger.info("00");
						// An all-zero first octet is written as '@' directly, without a table
						// lookup.
						temp_ldc = "@";
						temp_ldc = temp_ldc
								+ decode7bit(longSMSContent.substring(2),
										state - 1 - 6 - 1, "");

					}

					map.put("tpudl", temp_ldc);

				} else {
					String temp14 = decode7bit(longSMSContent, state, "");
					System.err
							.println("GGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGG");
					map.put("tpudl", temp14);
				}
			}
		} catch (Exception e) {
			// Any exception discards the fields found so far and returns a new empty map.
			logger.info("abc by catch analytic SMS error, the sms:" + sms);
			return new HashMap();
		}
		return map;
	}
	private static Map pudCode2(String sms) {
		Map map = new HashMap();
		String tpudl = "";
		String tempra = "";
		int temp = 0;
		int i = 0;
		try {
			// The SMSC length is read in radix 10 here too; i becomes the offset of the first
			// octet.
			i = Integer.parseInt(sms.substring(0, 2));
			i = i * 2 + 2;
			int p = Integer.parseInt("08", 16);
			Tools
					.logToControl("out",
							"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa a=" + p);
			String smsc = sms.substring(4, i);
			// For a submit PDU, the message reference after the first octet is skipped as well.
			if (ParsePduString.isSubmitSms(sms.substring(i, i + 2))) {
				i = i + 4;
			} else {
				i += 2;
			}
			String s = sms.substring(i, i + 2);

			Tools
					.logToControl("out", "OOOOOOOOOOOOOOOOOOOOOOO ="
							+ s);
			// As in pudParse2, the octet at fixed characters 22–23 selects the address-less
			// layout.
			temp = 22;
			String type = sms.substring(temp, temp + 2);
			temp = 28;

			if (type.equals("00")) {
				map.put("tpra", "");// OA

				map.put("tppid", ParsePduString.getDateCode(sms.substring(
						temp, temp + 2)));// TAB content is a GSM code table
				temp = temp + 2;
				String temp6 = "";
				temp6 = sms.substring(temp, temp + 2);
				Tools.logToControl("out", "temp>>>>>>>>>>>>" + temp
						+ "  temp=" + temp6);
				if (isData(temp6)) {
					temp6 = getDataTime(sms.substring(temp, temp + 14));
					temp = temp + 14;
				} else {
					temp6 = getCurrentTime();
					temp = temp + 2;
				}
				map.put("tpdsc", temp6);// SCTS

				if (map.get("tppid").equals(sevenBit)) {
					String state = sms.substring(temp, temp + 2);
					temp = temp + 2;

					int temp7 = Integer.parseInt(state, 16);
					Tools.logToControl("out",
							"---------------------------------" + temp
									+ " temp=" + temp7);
					tpudl = decode7bit(sms.substring(temp, sms.length()), temp7,
							"");
					map.put("tpudl", tpudl);

				} else if (map.get("tppid").equals(unicode)) {
					int temp7 = temp;
					// UCS2 text starts one octet past the current offset, which skips the length
					// octet.
					tpudl = unicode2gb(sms.substring(temp7 + 2, sms.length()));
					map.put("tpudl", tpudl);

				} else {
					logger
							.info("PDUdecoding:pduCode2(): pro ID is not 00 or not 08 by usc2 decode.");
					// Any other coding is still decoded as UCS2.
					tpudl = unicode2gb(sms.substring(temp + 2, sms.length()));
					map.put("tpudl", tpudl);

				}

			}

			// This class never sets the report flag on ParsePduString to 1; it resets it to 0 once
			// a report is decoded, so each setting applies to one PDU.
			if (ParsePduString.reportstatus == 1) {
				String s9 = sms.substring(i, i + 2);
				int temp9 = Integer.parseInt(s9, 16);
				sms.substring(i + 2, i + 4);
				i += 4;
				if (temp9 % 2 != 0)
					temp9 = temp9 + 1;
				// The slice starts one octet before the digits, so getTelphone receives the type
				// octet it strips.
				tempra = sms.substring(i - 2, i + temp9);

				i += temp9;
				// Four decimal characters are taken as a timestamp; otherwise the current time
				// stands in.
				if (isData(sms.substring(i, i + 4)))// tpdsc
				{
					s = sms.substring(i, i + 14);
					Tools.logToControl("err", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ temp="
							+ s);
					s = getDataTime(s);
				} else {
					s = getCurrentTime();
				}
				map.put("tpdsc", s);
				// The final octet is the delivery status; "00" gets the localized success text,
				// any other value the failure text.
				if (sms.substring(sms.length() - 2).equals("00")) {
					s = lb.getsms_op_send_sucess_txt();
				} else {
					s = lb.getsms_op_send_failure_txt();
				}

				map.put("tpudl", s);
				map.put("tpra", getTelphone(tempra));
				ParsePduString.reportstatus = 0;

			} else {
				s = sms.substring(i, i + 2);
				int temp9 = Integer.parseInt(s, 16);
				s = sms.substring(i + 2, i + 4);
				i += 4;
				if (temp9 % 2 != 0)
					temp9 = temp9 + 1;
				String tempra2 = "";
				// Whichever branch runs, getTelphone ends up with the type octet: a slice without
				// it is only temp9 long, fails the length check below, and is taken again from i -
				// 2.
				if (ParsePduString.isInternationalTel(s)) {
					tempra2 = sms.substring(i - 2, i + temp9);
				} else
					tempra2 = sms.substring(i, i + temp9);

				if (tempra2.length() != temp9 + 2)
					tempra2 = sms.substring(i - 2, i + temp9);
				tempra = tempra2;
				map.put("tpra", getTelphone(tempra));

				i += temp9;

				// Skips the protocol identifier octet.
				i += 2;

				map.put("tppid", ParsePduString.getDateCode(sms.substring(i, i + 2)));
				i += 2;

				String temp12 = "";
				if (isData(sms.substring(i, i + 2))) {
					temp12 = getDataTime(sms.substring(i, i + 14));
					i += 14;
				} else {
					temp12 = getCurrentTime();
					i += 2;
				}
				map.put("tpdsc", temp12);
				String s13 = sms.substring(i, i + 2);
				i += 2;
				int state = Integer.parseInt(s13, 16);

				String longSMSContent = sms.substring(i);

				// Whether a user data header is present comes from the static
				// ParsePduString.longMessage flag, not from the PDU's first octet, and only for
				// non-empty text.
				if (state != 0 && ParsePduString.longMessage == 1) {
					map.put("longSMS", "0");
				}
				if (map.get("longSMS") != null) {

					if ("05".equals(sms.substring(i, i + 2))) {
						map.put("longSMS", sms.substring(i, i + 12));
						i += 12;
						longSMSContent = sms.substring(i);
					} else {
						map.put("longSMS", sms.substring(i, i + 14));
						i += 14;
						longSMSContent = sms.substring(i);
					}

				}

				if (map.get("tppid").equals(unicode)) {
					tpudl = unicode2gb(longSMSContent);
					map.put("tpudl", tpudl);
				} else if (map.get("longSMS") != null) {
					String temp_ld = longSMSContent.substring(0, 2);
					String temp_ldc = "";
					if (!"00".equals(temp_ld)) {

						String temp_b = Integer.toBinaryString(Integer.parseInt(
								temp_ld, 16));
						temp_ldc = Integer.toHexString(Integer.parseInt(temp_b
								.substring(0, temp_b.length() - 1), 2));
						if (temp_ldc.length() < 2) {
							temp_ldc = "0" + temp_ldc;
						}

						String temp_b2 = decode7bit(temp_ldc, 1, "");
						if ("".equals(temp_b2)) {
							temp_ldc = decode7bit(longSMSContent
									.substring(2), state - 6 - 1 - 1, "1B");
						} else {
							temp_ldc = decode7bit(longSMSContent
									.substring(2), state - 1 - 6 - 1, "");
							System.err.println("^^^^^^^^^^^^^^##########^^^^^^^^^^^ temp="
									+ temp_ldc);
							temp_ldc = temp_b2 + temp_ldc;
						}
					} else {
						logger.info("00");
						temp_ldc = "@";
						temp_ldc = temp_ldc
								+ decode7bit(longSMSContent.substring(2),
										state - 1 - 6 - 1, "");
					}
					map.put("tpudl", temp_ldc);
				} else { 
					if (state == 0) {
						tpudl = "";
						map.put("tpudl", tpudl);
					} else {
						tpudl = decode7bit(longSMSContent, state, "");
						map.put("tpudl", tpudl);
					}

				}

			}
			// If no branch stored tpra, toString throws NullPointerException, and the catch
			// retries the whole PDU with pudParse2.
			String tpra = map.get("tpra").toString();
			Tools.logToControl("out", "111111^^^^^^^^^^^^^^^^^^^^^^^^^^ "
					+ tpra);
		} catch (Exception e) {
			logger.info("abc by catch analytic SMS error, the sms:" + sms);
			map = pudParse2(sms);
		}
		return map;
	}
	public static Map pduStringParse(String sms) {
		String tempra = "";
		Map map = new HashMap();
		int temp1 = 0;
		int i = 0;
		int temp = 2;
		try {
			// Here the SMSC length is hex and doubled to characters, so "07" gives temp1 = 14 and
			// the first octet at characters 16–17.
			temp1 = Integer.parseInt(sms.substring(0, temp), 16);
			temp1 = temp1 * 2;

			// Submit PDUs carry a message reference after the first octet, which the extra two
			// characters skip.
			if (ParsePduString.isSubmitSms(sms.substring(temp + temp1, temp1
					+ temp + 2))) {
				i = temp1 + temp + 4;
			} else {
				i = temp1 + temp + 2;
			}
			String temp3;
			if (temp1 == 0) {
				temp3 = sms.substring(i, i + 2);
				i = i + 2;
			} else {
				temp3 = sms.substring(i, i + 2);
				i = i + 2;
			}
			// The originating address length, in digits; zero means there is no sender.
			temp1 = Integer.parseInt(temp3, 16);
			if (temp1 == 0) {
				int state = 0;
				tempra = "";
				map.put("tpra", "");// OA               
				// Oa flag 00

				i = i + 4;
				// With no sender, the type octet and protocol identifier (four characters) have
				// just been skipped to reach the coding octet.
				map.put("tppid", ParsePduString.getDateCode(sms.substring(i, i
						+ 2)));// TAB content is a
				// GSM code table
				i = i + 2;
				String tempTime = "";
				// Four decimal characters are taken as the start of a seven-octet timestamp;
				// otherwise one octet is skipped and the current time is used.
				if (isData(sms.substring(i, i + 4))) {
					tempTime = getDataTime(sms.substring(i, i + 14));
					i = i + 14;
				} else {
					i = i + 2;
					tempTime = getCurrentTime();
				}
				map.put("tpdsc", tempTime);// SCTS
				String c = sms.substring(i, i + 2);
				i += 2;
				state = Integer.parseInt(c, 16);
				if (map.get("tppid").equals(sevenBit)) {
					if (state == 0) {
						map.put("tpudl", "");
					} else {
						map.put("tpudl", decode7bit(sms.substring(i, sms
								.length()), state, ""));
					}
				} else if (map.get("tppid").equals(unicode)) {
					if (state == 0) {
						map.put("tpudl", "");
					} else {
						map
								.put("tpudl", unicode2gb(sms.substring(
										i, sms.length())));
					}
				} else {
					map.put("tpudl", "");
				}

				map.put("reprot", "0");

			} else {
				if (temp1 % 2 != 0) {
					temp1 += 1;
				}
				String temp5 = "";
				// The slice begins at the type octet, so it spans the padded digits plus two
				// characters, the form getTelphone expects.
				temp5 = sms.substring(i, i + temp1 + 2);

				String temp6 = sms.substring(i, i + temp1 + 2);
				i += temp1 + 2;
				String temp7 = getTelphone(temp5);
				map.put("tpra", temp7);
				// A result that is neither all digits nor "+"-prefixed is taken as an alphanumeric
				// sender and decoded as 7-bit from the address digits. maxLength receives the
				// current offset, which exceeds the length of any such name, so the end trim in
				// decode7bit does not cut it.
				if (!(isData(map.get("tpra") + "")) && !(map.get("tpra") + "")
						.substring(0, 1).equals("+")) {
					map.put("tpra", decode7bit(sms.substring(i
							- (temp1 + 2) + 2, i), i, ""));
				}
				if (ParsePduString.reportstatus == 1) {
					String temp15;
					// The report carries two timestamps here; the first is skipped and the second
					// is decoded.
					if (isData(sms.substring(i, i + 4))) {
						i = i + 14;
						temp15 = sms.substring(i, i + 14);
						temp15 = getDataTime(temp15);
					} else {
						temp15 = getCurrentTime();
						i = i + 2;
					}
					map.put("tpdsc", temp15);
					// The final octet is the delivery status; "00" maps to the localized success
					// text.
					if (sms.substring(sms.length() - 2).equals("00")) {
						temp15 = lb.getsms_op_send_sucess_txt();
					} else {
						temp15 = lb.getsms_op_send_failure_txt();
					}

					map.put("tpudl", temp15);
					ParsePduString.reportstatus = 0;
					// report "1" is the entry getResult puts last.
					map.put("report", "1");
				} else {
					// Skips the protocol identifier, so the next octet is the coding octet.
					i = i + 2;
					String temp10 = sms.substring(i, i + 2);
					i = i + 2;

					map.put("tppid", ParsePduString.getDateCode(temp10));

					String temp12 = "";
					if (isData(sms.substring(i, i + 4))) {
						temp12 = getDataTime(sms.substring(i, i + 14));
						i = i + 14;
					} else {
						temp12 = getCurrentTime();
						i = i + 2;
					}
					map.put("tpdsc", temp12);
					String s13 = sms.substring(i, i + 2);
					i = i + 2;
					int state = Integer.parseInt(s13, 16);

					String longSMSContent = sms.substring(i);

					// Header presence comes from the static ParsePduString.longMessage flag and
					// applies only when the text length is non-zero.
					if (state != 0 && ParsePduString.longMessage == 1) {
						map.put("longSMS", "0");
					}
					if (map.get("longSMS") != null) {

						// Same header sizing as pudParse2: 12 characters after a 05 length octet,
						// otherwise 14.
						if ("05".equals(sms.substring(i, i + 2))) {
							map.put("longSMS", sms.substring(i, i + 12));
							i += 12;
							longSMSContent = sms.substring(i);
						} else {
							map.put("longSMS", sms.substring(i, i + 14));
							i += 14;
							longSMSContent = sms.substring(i);
						}

					}

					if (map.get("tppid").equals(sevenBit)) {
						if (map.get("longSMS") != null) {
							// Same fill-bit handling as pudParse2: the first septet is recovered
							// from the top seven bits of the first text octet, and the remaining
							// count is reduced by 8.
							String temp_ld = longSMSContent.substring(0, 2);
							String temp_ldc = "";
							if (!"00".equals(temp_ld)) {
								String temp_b = Integer.toBinaryString(Integer
										.parseInt(temp_ld, 16));
								temp_ldc = Integer.toHexString(Integer
										.parseInt(temp_b.substring(0, temp_b
												.length() - 1), 2));
								if (temp_ldc.length() < 2) {
									temp_ldc = "0" + temp_ldc;
								}
								String temp_b2 = decode7bit(temp_ldc, 1, "");
								if ("".equals(temp_b2)) {
									temp_ldc = decode7bit(longSMSContent
											.substring(2), state - 6 - 1 - 1,
											"1B");
								} else {
									temp_ldc = decode7bit(longSMSContent
											.substring(2), state - 1 - 6 - 1, "");
									temp_ldc = temp_b2 + temp_ldc;
								}

							} else {
								logger.info("00");
								temp_ldc = "@";
								temp_ldc = temp_ldc
										+ decode7bit(longSMSContent.substring(2),
												state - 1 - 6 - 1, "");
							}
							map.put("tpudl", temp_ldc);
						} else {
							if (state == 0) {
								map.put("tpudl", "");
							} else {
								// Without a header the whole rest is unpacked and trimmed to state
								// septets.
								map
										.put("tpudl", decode7bit(sms.substring(i,
												sms.length()), state, ""));
							}
						}

					} else if (map.get("tppid").equals(unicode)) {
						if (state == 0) {
							map.put("tpudl", "");
						} else {
							map.put("tpudl", unicode2gb(sms.substring(i, sms
									.length())));
						}
					} else {
						// For any other coding no text is stored and the sender is replaced with
						// "D888888".
						map.put("tpra", "D888888");
						logger.info(" pduStringParse():this message is 8Bit encode.");
					}

					map.put("report", "0");
				}

			}
			logger.info("**********pduStringParse****end***********");
		} catch (Exception e) {
			// Any exception keeps the fields already stored and sets the sender to "D888888".
			map.put("tpra", "D888888");
			logger.info("pduParseString:pdu parse error");
		}
		return map;
	}
	/**
	 * 
	 * @param sms
	 * @return
	 */
	public static Map pduParse(String sms) {
		String tempra = "";
		Map map = new HashMap();
		int temp1 = 0;
		int i = 0;
		int temp = 2;
		// There is no try block in this method, so malformed input throws to the caller instead of
		// yielding a marker value.
		temp1 = Integer.parseInt(sms.substring(0, temp), 16);
		temp1 = temp1 * 2;

		if (ParsePduString.isSubmitSms(sms.substring(temp + temp1, temp1 + temp
				+ 2))) {
			i = temp1 + temp + 4;
		} else {
			i = temp1 + temp + 2;
		}
		String temp3;
		// With an SMSC length of zero the offsets are fixed: the address length is read at
		// characters 4–5, and i moves four characters on, past it and the type octet.
		if (temp1 == 0) {
			i = 4;
			temp3 = sms.substring(i, i + 2);
			i = i + 4;
		} else {
			temp3 = sms.substring(i, i + 2);
			i = i + 4;
		}
		temp1 = Integer.parseInt(temp3, 16);
		if (temp1 == 0) {
			int state = 0;
			tempra = "";
			map.put("tpra", "");// OA

			// Oa flag 00

			i = i + 2;
			// With no sender, the protocol identifier is skipped before the coding octet.
			map.put("tppid", ParsePduString.getDateCode(sms.substring(i, i + 2)));// TAB content is a
			// GSM code table
			i = i + 2;
			String tempTime = "";
			if (isData(sms.substring(i, i + 4))) {
				tempTime = getDataTime(sms.substring(i, i + 14));
				i = i + 14;
			} else {
				tempTime = getCurrentTime();
				i = i + 2;
			}
			map.put("tpdsc", tempTime);// SCTS
			String c = sms.substring(i, i + 2);
			i += 2;
			state = Integer.parseInt(c, 16);
			if (map.get("tppid").equals(sevenBit)) {
				if (state == 0) {
					map.put("tpudl", "");
				} else {
					map.put("tpudl", decode7bit(sms.substring(i, sms
							.length()), state, ""));
				}
			} else if (map.get("tppid").equals(unicode)) {
				if (state == 0) {
					map.put("tpudl", "");
				} else {
					map
							.put("tpudl", unicode2gb(sms.substring(
									i, sms.length())));
				}
			} else {
				map.put("tpudl", "");
			}

		} else {
			if (temp1 % 2 != 0) {
				temp1 += 1;
			}
			// Starting one octet back includes the type octet for getTelphone; telStart and telEnd
			// keep the digit range for the alphanumeric retry below.
			String temp5 = sms.substring(i - 2, i + temp1);

			int telStart = i;
			int telEnd = i + temp1;
			// Moves past the digits and the protocol identifier.
			i = i + temp1 + 2;
			String temp7 = getTelphone(temp5);
			map.put("tpra", temp7);
			if (ParsePduString.reportstatus == 1) {
				String temp15;
				if (isData(sms.substring(i, i + 4))) {
					temp15 = sms.substring(i - 2, i + 14);
					temp15 = getDataTime(temp15);
					i = i + 14;
				} else {
					temp15 = getCurrentTime();
					i = i + 2;
				}
				map.put("tpdsc", temp15);

				map.put("tpudl", sms.substring(sms.length() - 2).equals("00") ? lb.getsms_op_send_sucess_txt()
						: lb.getsms_op_send_failure_txt());
				ParsePduString.reportstatus = 0;
			} else {
				String temp10 = sms.substring(i, i + 2);
				i = i + 2;

				map.put("tppid", ParsePduString.getDateCode(temp10));
				// An alphanumeric sender is unpacked from the saved digit range; telEnd as
				// maxLength is large enough that no trim applies.
				if (!(isData(map.get("tpra") + "")) && !(map.get("tpra") + "")
						.substring(0, 1).equals("+")) {
					String temp2 = sms.substring(telStart, telEnd);
					Tools.logToControl("err",
							"**************************** temp=" + temp2
									+ "      pos=" + i + " ^^^^^ tel="
									+ telEnd);
					map.put("tpra", decode7bit(temp2, telEnd, ""));
				}

				String temp12 = "";
				if (isData(sms.substring(i, i + 4))) {
					temp12 = getDataTime(sms.substring(i, i + 14));
					i = i + 14;
				} else {
					temp12 = getCurrentTime();
					i = i + 2;
				}
				map.put("tpdsc", temp12);
				String s13 = sms.substring(i, i + 2);
				i = i + 2;
				int state = Integer.parseInt(s13, 16);

				if (state != 0 && ParsePduString.longMessage == 1) {
					map.put("longSMS", "0");
				}
				// The header is stored and skipped; the text after it is decoded with the
				// unchanged state.
				if (map.get("longSMS") != null) {

					if ("05".equals(sms.substring(i, i + 2))) {
						map.put("longSMS", sms.substring(i, i + 12));
						i += 12;
					} else {
						map.put("longSMS", sms.substring(i, i + 14));
						i += 14;
					}
				}

				if (map.get("tppid").equals(sevenBit)) {
					if (state == 0) {
						map.put("tpudl", "");
					} else {
						map
								.put("tpudl", decode7bit(sms.substring(i,
										sms.length()), state, ""));
					}

				} else if (map.get("tppid").equals(unicode)) {
					if (state == 0) {
						map.put("tpudl", "");
					} else {
						map.put("tpudl", unicode2gb(sms.substring(i, sms
								.length())));
					}
				} else {
					// Other codings are decoded as UCS2 as well.
					if (state == 0) {
						map.put("tpudl", "");
					} else {
						map.put("tpudl", unicode2gb(sms.substring(i, sms
								.length())));
					}
				}

			}

		}
		return map;
	}
	/**
	 * 
	 * @param sms
	 * @return
	 */
	private static Map pduCode(String sms) {
		Map map = new HashMap();
		int temp = 2;
		int i = 0;
		String tpudl = "";
		try {
			// Reads the first octet at characters 2–3, so the PDU must start with an SMSC length
			// octet and no SMSC address digits.
			if (ParsePduString.isSubmitSms(sms.substring(temp, temp + 2))) {
				i = temp + 4;
			} else {
				i = temp + 2;
			}
			int temp1 = Integer.parseInt(sms.substring(i, i + 2), 16);
			if (temp1 == 0) {
				// With no sender, six characters cover the length, type and protocol identifier
				// octets.
				i = i + 6 + temp1;
				map.put("tpra", "");// OA
				map.put("tppid", ParsePduString.getDateCode(sms.substring(i, i + 2)));

				String tempTime = "";
				i = i + 2;
				if (isData(sms.substring(i, i + 4))) {
					tempTime = getDataTime(sms.substring(i, i + 14));
					i = i + 14;
				} else {
					tempTime = getCurrentTime();
					i = i + 2;
				}
				map.put("tpdsc", tempTime);// SCTS

				Tools.logToControl("out", "GGGGGGGGG TEMP="
						+ tempTime + " psotion=" + i);

			} else {
				if (temp1 % 2 != 0) {
					temp1 = temp1 + 1;
				}
				i = i + 2;
				String temp5 = sms.substring(i, i + 2);
				// The slice runs from the type octet through the padded digits, as getTelphone
				// expects; i then skips the type octet, the digits and the protocol identifier.
				String temp6 = sms.substring(i, i + temp1 + 2);
				i = i + temp1 + 4;

				String temp7 = getTelphone(temp6);
				map.put("tpra", temp7);

				map.put("tppid", ParsePduString.getDateCode(sms.substring(i, i + 2)));
				String tempTime = "";
				i = i + 2;
				if (isData(sms.substring(i, i + 4))) {
					tempTime = getDataTime(sms.substring(i, i + 14));
					i = i + 14;
				} else {
					tempTime = getCurrentTime();
					i = i + 2;
				}
				map.put("tpdsc", tempTime);
			}

			if (map.get("tppid").equals(sevenBit)) {
				String state = sms.substring(i, i + 2);
				i = i + 2;
				int temp8 = Integer.parseInt(state, 16);
				int temp7 = temp8;

				// A length above 160, the 7-bit maximum, moves i back one octet so unpacking
				// starts at the length octet, while temp8 keeps the parsed value.
				if (temp7 > 160) {
					state = sms.substring(i - 2, i);
					i = i - 2;
				}

				Tools.logToControl("out", "ooxxxxxs temp="
						+ state + " state=" + temp7);

				tpudl = decode7bit(sms.substring(i, sms.length()), temp8, "");
				map.put("tpudl", tpudl);

			}
			if (map.get("tppid").equals(unicode)) {
				// UCS2 text begins after the length octet, which the + 2 skips.
				tpudl = unicode2gb(sms.substring(i + 2));
				map.put("tpudl", tpudl);

			}
		} catch (Exception e) {
			// Any exception yields a new empty map.
			logger.info("PDUdecoding.pduCode():parse PDU error.");
			return new HashMap();
		}
		return map;

	}
	private static int setExTable(String sms, int p) {
		// Returns the offset just past a user data header that starts at p. The length octet
		// counts header octets, so "05" moves p by 2 + 10 = 12 characters. A header shorter than
		// three octets makes the bit-string step throw, and the callers then keep their old
		// offset.
		String s53 = sms.substring(p, p + 2);
		System.out.println("22222222userHeaderLenght=" + s53);
		int i53 = Integer.parseInt(s53, 16);
		p += 2;
		String s54 = sms.substring(p, p + i53 * 2);
		System.out.println("22222222userHead=" + s54);
		s54.substring(0, 2);
		String tempstr = Integer.toBinaryString(Integer.parseInt(s54
				.substring(4, 6), 16));
		if (tempstr.length() < 8) {
			for (int kk = 0; kk < 8; kk++) {
				tempstr = "0" + tempstr;
				if (tempstr.length() == 8)
					break;
			}

		}
		tempstr.substring(6, tempstr.length());
		p = p + i53 * 2;
		System.out.println("3333333333333333data="
				+ sms.substring(p) + "pos=" + p);
		return p;

	}
	public static String getSMSPduPackSpecialCoding2(String sms, Map defaultMap) {
		return PduPack.unicode2gb("");
	}
	public static String decodeSMS7bit(String sms, int maxLength, String preLang) {
		// Unpacks septets and applies the escape counting and end trims as decode7bit does, but
		// looks each septet up through getSMSPduPackSpecialCoding2 with
		// SevenBitAlphabet.defaultExMap and logs every step.
		String val = null;
		byte srcAscii[] = null;
		int temp = 0;
		String lastLang = "";
		int testTime = 0;
		String temptest = preLang;
		boolean flag = false;
		sms = sms.replace("\r", "").replace("\n", "");
		Tools
				.logToControl("out", "传入字符串:" + sms);
		if (sms != null && sms.length() % 2 == 0) {
			val = "";
			int srcHexLen = sms.length() / 2;
			int[] b = new int[srcHexLen];

			sms = sms + "0";
			Tools.logToControl("out", "temp=" + sms);
			for (int i = 0, j = 0, left = 0; i < sms.length() - 2; i += 2, j += 1) {
				flag = false;
				Tools.logToControl("out", "temp.substring(i, i + 2)="
						+ sms.substring(i, i + 2));
				b[j] = Integer.parseInt(sms.substring(i, i + 2), 16);
				int k = j % 7;
				Tools.logToControl("out", "b[j]=" + b[j]);
				Tools.logToControl("out", "k=" + k);
				Tools.logToControl("out", "left=" + left);
				srcAscii = new byte[1];
				srcAscii[0] = (byte) ((b[j] << k & 0x7F) | left);
				Tools.logToControl("out", "srcAscii=" + srcAscii[0]);
				temp++;
				String sms1 = GFString.byte2hex(srcAscii[0]);
				String byte2hex = sms1;
				Tools.logToControl("out", "byte2hex=" + byte2hex);
				if (sms1.equals("1B")) {
					temptest = "1B";
					testTime++;
				} else {
					if (temptest.equals("1B")) {
						lastLang = getSMSPduPackSpecialCoding2(temptest + sms1,
								SevenBitAlphabet.defaultExMap);
						temptest = "";
					} else {
						Tools.logToControl("out", "7Bit=byte2hex=sms="
								+ sms1);
						lastLang = getSMSPduPackSpecialCoding2(sms1,
								SevenBitAlphabet.defaultExMap);
						Tools.logToControl("out", "7Bit=change=" + lastLang);
					}
					if (lastLang.equals("")) {
						try {
							logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
						} catch (Exception e) {
							logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
							e.printStackTrace();
						}
					}
					val = val + lastLang;
				}
				left = b[j] >>> (7 - k); // !!!!!    byte
				if (k == 6) {
					flag = true;
					srcAscii = new byte[1];
					srcAscii[0] = (byte) left;
					temp++;
					String sms2 = GFString.byte2hex((byte) left);
					if (sms2.equals("1B")) {
						left = 0;
						temptest = "1B";
						testTime++;
					} else {
						if (temptest.equals("1B")) {
							lastLang = getSMSPduPackSpecialCoding2(temptest
									+ sms2, SevenBitAlphabet.defaultExMap);
							temptest = "";
						} else {
							lastLang = getSMSPduPackSpecialCoding2(sms2,
									SevenBitAlphabet.defaultExMap);
						}
						if (lastLang.equals("")) {
							try {
								logger
										.info("PDUdecoding.decode7bit():decode 7 bit error.");
								throw new Exception("解码出错------jiemachucuo");
							} catch (Exception e) {
								logger
										.info("PDUdecoding.decode7bit():decode 7 bit error.");
								e.printStackTrace();
							}
						}
						val = val + lastLang;
						left = 0;
					}
				}
				if (j == sms.length() / 2) {
					temp++;
					srcAscii = new byte[1];
					srcAscii[0] = (byte) left;
					String sms3 = GFString.byte2hex(srcAscii[0]);
					if (sms3.equals("1B")) {
						left = 0;
						temptest = "1B";
						testTime++;
					} else {
						if (temptest.equals("1B")) {
							lastLang = getSMSPduPackSpecialCoding2(temptest
									+ sms3, SevenBitAlphabet.defaultExMap);
							temptest = "";
						} else {
							lastLang = getSMSPduPackSpecialCoding2(sms3,
									SevenBitAlphabet.defaultExMap);
						}
						if (lastLang.equals("")) {
							try {
								logger
										.info("PDUdecoding.decode7bit():decode 7 bit error.");
								throw new Exception("解码出错------jiemachucuo");
							} catch (Exception e) {
								logger
										.info("PDUdecoding.decode7bit():decode 7 bit error.");
								e.printStackTrace();
							}
						}
						val = val + lastLang;
					}
				}
			}
		}
		Tools.logToControl("out", "testTime=" + testTime);
		if (maxLength - testTime == 7 && flag) {
			Tools.logToControl("out", "---smsLength-testTime==7&&flag==true");
			String str = val.substring(val.length() - 1, val.length());
			if (str.equals("@")) {
				System.err
						.println("---result.substring(result.length()-1,result.length()).equals('@')");
				val = val.substring(0, val.length() - 1);
			}
		}
		if (maxLength - testTime < val.length()) {
			Tools.logToControl("out", "---smsLength-testTime<result.length()");
			val = val.substring(0, val.length() - 1);
		}
		return val;
	}
	/**
	 * @ short message parsing（Turkcell）
	 * @return Map
	 */
	public static Map turkcellParse(String sms) {
		String tempra = "";
		Map map = new HashMap();
		int temp1 = 0;
		int i = 0;
		int temp = 2;
		try {
			String temp_lenth = sms.substring(0, temp);
			Tools.logToControl("out", "temp=" + temp_lenth);
			Tools.logToControl("out", "temp16="
					+ Integer.parseInt(temp_lenth, 16));
			// SMSC length in octets, doubled to hex characters.
			temp1 = Integer.parseInt(temp_lenth, 16);
			temp1 = temp1 * 2;

			if (ParsePduString.isSubmitSms(sms.substring(temp + temp1, temp1
					+ temp + 2))) {
				// i points at the first octet, which is read below and then cut out of the string;
				// after that, submit PDUs skip two more characters for the message reference.
				i = temp1 + temp;
				try {
					String temp_udhi = sms.substring(i, i + 2);
					Tools.logToControl("tp_udhi", "tp_udhi=" + temp_udhi);
					String tp_udhi_str = Integer.toBinaryString(Integer
							.parseInt(temp_udhi, 16));
					Tools.logToControl("udhistr", "udhistr=" + tp_udhi_str);
					if (tp_udhi_str.length() < 8) {
						for (int kk = 0; kk < 8; kk++) {
							tp_udhi_str = "0" + tp_udhi_str;
							if (tp_udhi_str.length() == 8)
								break;
						}
					}
					// The top two bits of the first octet, padded to eight, are parsed as a
					// decimal number: 0x44 (01000100) gives 1, 0x04 gives 0 and 0xC4 gives 11, and
					// only 0 equals USER_DATA_HEADER. The value goes into the static
					// ParsePduString.userDataHeaderFlag; if reading the octet throws, the previous
					// message's flag and the string stay unchanged.
					ParsePduString.userDataHeaderFlag = Integer.parseInt(tp_udhi_str.substring(0, 2));
					Tools
							.logToControl("out",
									"ParsePduString.userDataHeaderFlag >>>>>>>>>>>.."
											+ ParsePduString.userDataHeaderFlag);
					if (ParsePduString.userDataHeaderFlag == 1) {

						// Both branches remove the first octet, so every later offset is relative
						// to the shortened string.
						sms = sms.substring(0, i) + sms.substring(i + 2);
					} else {
						sms = sms.substring(0, i) + sms.substring(i + 2);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				// After the removal, i points at the message reference of a submit PDU, which this
				// skips.
				i = i + 2;
			} else {

				i = temp1 + temp;
				try {
					String temp_udhi = sms.substring(i, i + 2);
					Tools.logToControl("tp_udhi", "tp_udhi=" + temp_udhi);
					String tp_udhi_str = Integer.toBinaryString(Integer
							.parseInt(temp_udhi, 16));
					Tools.logToControl("udhistr", "udhistr=" + tp_udhi_str);
					if (tp_udhi_str.length() < 8) {
						for (int kk = 0; kk < 8; kk++) {
							tp_udhi_str = "0" + tp_udhi_str;
							if (tp_udhi_str.length() == 8)
								break;
						}
					}
					ParsePduString.userDataHeaderFlag = Integer.parseInt(tp_udhi_str.substring(0, 2));
					if (ParsePduString.userDataHeaderFlag == 1) {
						sms = sms.substring(0, i) + sms.substring(i + 2);
					} else {
						sms = sms.substring(0, i) + sms.substring(i + 2);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			String temp3;
			if (temp1 == 0) {
				temp3 = sms.substring(i, i + 2);
				i = i + 2;
			} else {
				temp3 = sms.substring(i, i + 2);
				i = i + 2;
			}
			Tools.logToControl("out", "pos+state+4==" + temp3);
			// Sender address length in digits; zero means there is no sender.
			temp1 = Integer.parseInt(temp3, 16);
			Tools.logToControl("out", "pos+state+4==" + temp1);
			if (temp1 == 0) {
				int state = 0;
				tempra = "";
				map.put("tpra", "");// OA
				// Oa flag 00
				i = i + 4;
				map.put("tppid", ParsePduString.getDateCode(sms.substring(i, i + 2)));// TAB content is a
				// GSM code table
				i = i + 2;
				String tempTime = "";
				if (isData(sms.substring(i, i + 4))) {
					tempTime = getDataTime(sms.substring(i, i + 14));
					i = i + 14;
				} else {
					tempTime = getCurrentTime();
					i = i + 2;
				}
				map.put("tpdsc", tempTime);// SCTS
				String c = sms.substring(i, i + 2);
				i += 2;
				state = Integer.parseInt(c, 16);
				if (map.get("tppid").equals(sevenBit)) {

					// Without a header the text is unpacked directly with the announced count.
					if (USER_DATA_HEADER.equals(String.valueOf(ParsePduString.userDataHeaderFlag))) {
						if (state == 0) {
							map.put("tpudl", "");
						} else {
							map.put("tpudl", decode7bit(sms.substring(i, sms
									.length()), state, ""));
						}
					} else {
						// setExTable moves i past the header, and the count passed on is state
						// minus the hex characters skipped, so a "05" header lowers it by 12; if
						// setExTable throws, nothing is subtracted.
						int temp_pos = i;
						try {
							i = setExTable(sms, i);
						} catch (Exception e) {
							logger.info("Get DefaultExtensionTable Error:"
									+ e.toString());
						}

						map
								.put("tpudl", decodeSMS7bit(sms.substring(i, sms
										.length()), state
										- (i - temp_pos), ""));
					}

				} else if (map.get("tppid").equals(unicode)) {
					if (state == 0) {
						map.put("tpudl", "");
					} else {
						map.put("tpudl", unicode2gb(sms
								.substring(i, sms.length())));
					}

				} else {
					map.put("tpudl", "");
				}

				map.put("reprot", "0");

			} else {
				System.err
						.println("ParsePduString.userDataHeaderFlag======================0");
				// With the flag at 0 this takes the same steps as pduStringParse for sender,
				// report and text, except that a report's first timestamp is the one decoded.
				if (USER_DATA_HEADER.equals(String
						.valueOf(ParsePduString.userDataHeaderFlag))) {

					if (temp1 % 2 != 0) {
						temp1 += 1;
					}
					String temp5 = sms.substring(i, i + temp1 + 2);
					String temp6 = sms.substring(i, i + temp1 + 2);
					i += temp1 + 2;
					String temp7 = getTelphone(temp5);
					map.put("tpra", temp7);
					if (!(isData(map.get("tpra") + ""))
							&& !(map.get("tpra") + "").substring(0, 1).equals(
									"+")) {
						map.put("tpra", decode7bit(sms.substring(i
								- (temp1 + 2) + 2, i), i, ""));
					}
					if (ParsePduString.reportstatus == 1) {
						String temp15;
						if (isData(sms.substring(i, i + 4))) {
							temp15 = sms.substring(i, i + 14);
							temp15 = getDataTime(temp15);
							i = i + 14;
						} else {
							temp15 = getCurrentTime();
							i = i + 2;
						}
						map.put("tpdsc", temp15);

						if (sms.substring(sms.length() - 2).equals("00")) {
							temp15 = lb.getsms_op_send_sucess_txt();
						} else {
							temp15 = lb.getsms_op_send_failure_txt();
						}

						map.put("tpudl", temp15);
						ParsePduString.reportstatus = 0;
						map.put("report", "1");
					} else {
						i = i + 2;

						String temp10 = sms.substring(i, i + 2);
						i = i + 2;

						map.put("tppid", ParsePduString.getDateCode(temp10));

						String temp12 = "";
						if (isData(sms.substring(i, i + 4))) {
							temp12 = getDataTime(sms.substring(i, i + 14));
							i = i + 14;
						} else {
							temp12 = getCurrentTime();
							i = i + 2;
						}
						map.put("tpdsc", temp12);
						String s13 = sms.substring(i, i + 2);
						i = i + 2;
						int state = Integer.parseInt(s13, 16);

						String longSMSContent = sms.substring(i);

						if (state != 0 && ParsePduString.longMessage == 1) {
							map.put("longSMS", "0");
						}
						if (map.get("longSMS") != null) {

							if ("05".equals(sms.substring(i, i + 2))) {
								map.put("longSMS", sms.substring(i, i + 12));
								i += 12;
								longSMSContent = sms.substring(i);
							} else {
								map.put("longSMS", sms.substring(i, i + 14));
								i += 14;
								longSMSContent = sms.substring(i);
							}

						}
						if (map.get("tppid").equals(sevenBit)) {
							if (map.get("longSMS") != null) {
								String temp_ld = longSMSContent.substring(0, 2);
								String temp_ldc = "";
								if (!"00".equals(temp_ld)) {
									String temp_b = Integer
											.toBinaryString(Integer.parseInt(
													temp_ld, 16));
									temp_ldc = Integer
											.toHexString(Integer
													.parseInt(temp_b.substring(
															0,
															temp_b.length() - 1),
															2));
									if (temp_ldc.length() < 2) {
										temp_ldc = "0" + temp_ldc;
									}
									String temp_b2 = decode7bit(temp_ldc, 1, "");
									if ("".equals(temp_b2)) {
										temp_ldc = decode7bit(longSMSContent
												.substring(2), state - 6 - 1
												- 1, "1B");
									} else {
										temp_ldc = decode7bit(longSMSContent
												.substring(2), state - 1 - 6
												- 1, "");
										temp_ldc = temp_b2 + temp_ldc;
									}

								} else {
									logger.info("00");
									temp_ldc = "@";
									temp_ldc = temp_ldc
											+ decode7bit(longSMSContent
													.substring(2),
													state - 1 - 6 - 1, "");
								}
								map.put("tpudl", temp_ldc);
							} else {
								if (state == 0) {
									map.put("tpudl", "");
								} else {
									map
											.put("tpudl", decode7bit(sms
													.substring(i,
															sms.length()),
													state, ""));
								}
							}

						} else if (map.get("tppid").equals(unicode)) {
							if (state == 0) {
								map.put("tpudl", "");
							} else {
								map.put("tpudl", unicode2gb(sms.substring(i,
										sms.length())));
							}
						} else {
							map.put("tpra", "D888888");
							logger
									.info(" pduStringParse():this message is 8Bit encode.");
						}

						map.put("report", "0");
					}

				} else {
					if (temp1 % 2 != 0) {
						temp1 += 1;
					}
					String temp5 = "";

					temp5 = sms.substring(i, i + temp1 + 2);
					Tools.logToControl("temp", "temp=" + temp5);
					String temp6 = sms.substring(i, i + temp1 + 2);
					i += temp1 + 2;
					String temp7 = getTelphone(temp5);
					Tools.logToControl("temp", "temp=" + temp7);
					map.put("tpra", temp7);
					Tools.logToControl("out", (map.get("tpra") + "")
							.substring(0, 1));
					if (!(isData(map.get("tpra") + ""))
							&& !(map.get("tpra") + "").substring(0, 1).equals(
									"+")) {
						map.put("tpra", decode7bit(sms.substring(i
								- (temp1 + 2) + 2, i), i, ""));
					}
					if (ParsePduString.reportstatus == 1) {
						String temp15;
						if (isData(sms.substring(i, i + 4))) {
							temp15 = sms.substring(i, i + 14);
							temp15 = getDataTime(temp15);
							i = i + 14;
						} else {
							temp15 = getCurrentTime();
							i = i + 2;
						}
						map.put("tpdsc", temp15);

						if (sms.substring(sms.length() - 2).equals("00")) {
							temp15 = lb.getsms_op_send_sucess_txt();
						} else {
							temp15 = lb.getsms_op_send_failure_txt();
						}

						map.put("tpudl", temp15);
						ParsePduString.reportstatus = 0;
						map.put("report", "1");
					} else {
						i = i + 2;

						String temp10 = sms.substring(i, i + 2);
						Tools.logToControl("out", temp10);
						i = i + 2;

						map.put("tppid", ParsePduString.getDateCode(temp10));

						String temp12 = "";
						if (isData(sms.substring(i, i + 4))) {
							temp12 = getDataTime(sms.substring(i, i + 14));
							i = i + 14;
						} else {
							temp12 = getCurrentTime();
							i = i + 2;
						}
						map.put("tpdsc", temp12);
						String s13 = sms.substring(i, i + 2);

						Tools.logToControl("out", s13);
						i = i + 2;
						int state = Integer.parseInt(s13, 16);

						Tools.logToControl("out", state);

						// longSMSContent starts as the length octet's hex and is replaced by the
						// text after the long-message header only when one is present.
						String longSMSContent = s13;

						if (state != 0 && ParsePduString.longMessage == 1) {
							map.put("longSMS", "0");
						}
						if (map.get("longSMS") != null) {
							Tools.logToControl("out", "长短信pos = "
									+ i);
							String temp_chars = sms.substring(i, i + 2);
							Tools.logToControl("out", "长短信pos = "
									+ temp_chars);
							if ("05".equals(temp_chars)) {
								map.put("longSMS", sms.substring(i, i + 12));
								i += 12;
								longSMSContent = sms.substring(i);
							} else {
								map.put("longSMS", sms.substring(i, i + 14));
								i += 14;
								longSMSContent = sms.substring(i);
							}

						}
						System.out.println("tppid=" + map.get("tppid"));
						if (map.get("tppid").equals(sevenBit)) {
							// For 7-bit text, setExTable moves i past a header at the current
							// offset. The count becomes twice the septet count minus the hex
							// characters skipped, so state 32 with a 12-character header gives 64
							// - 12 = 52.
							int temp_pos = i;
							try {
								i = setExTable(sms, i);
							} catch (Exception e) {
								logger.info("Get DefaultExtensionTable Error:"
										+ e.toString());
							}
							System.out.println("6666666666666666state="
									+ state + "6666666666666666tempos="
									+ temp_pos);
							state = (state * 2) - (i - temp_pos);
							System.out.println("6666666666666666state="
									+ state);
							Tools.logToControl("out", "短信字符解码前="
									+ "pos=" + i + "="
									+ map.get("longSMS"));
							// The long-message path uses longSMSContent, read before setExTable
							// ran, with the same fill-bit recovery as pduStringParse but through
							// decodeSMS7bit.
							if (map.get("longSMS") != null) {
								String temp_ld = longSMSContent.substring(0, 2);
								String temp_ldc = "";
								if (!"00".equals(temp_ld)) {
									String temp_b = Integer
											.toBinaryString(Integer.parseInt(
													temp_ld, 16));
									temp_ldc = Integer
											.toHexString(Integer
													.parseInt(temp_b.substring(
															0,
															temp_b.length() - 1),
															2));
									if (temp_ldc.length() < 2) {
										temp_ldc = "0" + temp_ldc;
									}
									Tools.logToControl("out", "短信字符解码前str"
											+ temp_ldc);
									String temp_b2 = decodeSMS7bit(temp_ldc, 1,
											"");
									if ("".equals(temp_b2)) {
										temp_ldc = decodeSMS7bit(
												longSMSContent.substring(2),
												state - 6 - 1 - 1, "1B");
									} else {
										temp_ldc = decodeSMS7bit(
												longSMSContent.substring(2),
												state - 1 - 6 - 1, "");
										temp_ldc = temp_b2 + temp_ldc;
									}

								} else {
									logger.info("00");
									temp_ldc = "@";
									temp_ldc = temp_ldc
											+ decodeSMS7bit(longSMSContent
													.substring(2),
													state - 1 - 6 - 1, "");
								}
								map.put("tpudl", temp_ldc);
							} else {
								if (state == 0) {
									map.put("tpudl", "");
								} else {
									// Without a long-message header, the text after setExTable's
									// offset is unpacked with the adjusted count.
									String sms1 = sms.substring(i, sms
											.length());
									Tools.logToControl("out",
											"短信字符解码前=" + sms1);
									sms1 = decodeSMS7bit(sms1, state, "");
									Tools.logToControl("out",
											"短信字符解码后=" + sms1);
									map.put("tpudl", sms1);

								}
							}
						} else if (map.get("tppid").equals(unicode)) {
							if (state == 0) {
								map.put("tpudl", "");
							} else {
								// For UCS2 the header is skipped with setExTable before the text
								// is decoded; if it throws, decoding starts at the header.
								int temp_pos = i;
								try {
									i = setExTable(sms, i);
								} catch (Exception e) {
									logger
											.info("Get DefaultExtensionTable Error:"
													+ e.toString());
								}
								map.put("tpudl", unicode2gb(sms.substring(i,
										sms.length())));
							}

						} else {
							// Other codings store no text and set the sender to "D888888".
							map.put("tpra", "D888888");
							logger
									.info(" pduStringParse():this message is 8Bit encode.");
						}

						map.put("report", "0");
					}
				}
			}

		} catch (Exception e) {
			// Any exception keeps the fields already stored and sets the sender to "D888888".
			map.put("tpra", "D888888");
			logger.info("pduParseString:pdu parse error");
		}
		return map;
	}
	public static Map analyticSMS(String sms) {
		Map map;
		// A new SMSHelper is created for each message. A code name equal to "GSM7" in any letter
		// case selects pduStringParse, and any other value selects turkcellParse.
		SMSHelper helper = new SMSHelper();

		if (helper.changSmsCode().toUpperCase().equalsIgnoreCase("GSM7")) {
			logger.info("**********GSM7_UCS2******start*********");
			map = pduStringParse(sms);
			logger.info("**********GSM7_UCS2******end*********");
		} else {
			logger.info("**********Turkcell******start*********");
			map = turkcellParse(sms);
			logger.info("**********Turkcell******end*********");
		}

		return map;
	}

	public static void main(String[] args) {
		String temp2 = "07813108705505F011000B815109572505F10008FF5E554A554A4E0055C44E865BB64EBA4EEC90FD88AB635555C47A9889E3813154C8554A4E3E529E516C7ECF5E3889C197625BF965B95F0F76844E0079CD65CF4E3B8981662F4E2A4E2A4E2A4E2A4E2A4E2A4E2A4E2A4E2A4E2A554A4E0079CD";
	}
}
