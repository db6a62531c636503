/*
 * Decodes single octets of an SMS PDU, each passed as a two-digit hex string, by turning it into
 * an 8-character binary string and testing fixed positions. getDateCode reads the coding-scheme
 * octet, sets PublicConfig.ClassSmsType and returns an alphabet code. isSubmitSms records its
 * findings in the static fields longMessage and reportstatus, so callers must read them right
 * after the call, before the next call overwrites them. isInternationalTel tests three bits of an
 * address-type octet.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.Tools;

public class ParsePduString
{
    /**
     * Set only by isSubmitSms: 1 when the low two bits are "10", 0 when they are "01", and left
     * unchanged for other octets.
     */
    public static int reportstatus = 0;
    
    /**
     * Written on every isSubmitSms call from the 0x40 bit, even when the octet is rejected.
     */
    public static int longMessage = 0;
    
    public static int userDataHeaderFlag = 0;
    
    /**
     * @Description 解析编码方案字节，设置短信类别并返回编码类型
     * @param receivcode 十六进制编码字节
     */
    public static String getDateCode(String receivcode)
    {
        String coding = "";
        // Parsed as hex, so a non-hex string throws NumberFormatException before any state is
        // changed.
        int n = Integer.parseInt(receivcode, 16);
        String ss = Integer.toBinaryString(n);
        
        // Left-pads with zeros to exactly 8 characters so that index 0 is the top bit; "04" gives
        // "100", which becomes "00000100".
        if (ss.length() < 8)
        {
            for (int i = 0; i < 8; i++)
            {
                ss = "0" + ss;
                if (ss.length() == 8)
                {
                    break;
                }
            }
        }
        StringBuilder bits = new StringBuilder();
        bits.append(ss);
        Tools.logToControl("err", ss);
        String groupBits = bits.substring(0, 4);
        if (groupBits.equals("0011"))
        {
        }
        else if (groupBits.equals("0001"))
        {
        }
        // Index 3 is the 0x10 bit; when it is clear, ClassSmsType is reset to "" so an earlier
        // class never remains. For "18" (00011000) the bit is set and the low bits "00" give
        // "class0".
        if (bits.toString().substring(3, 4).equals("1"))
        {
            String classBits = bits.toString().substring(6, 8);
            if (classBits.equals("00"))
            {
             
                PublicConfig.ClassSmsType = "class0";
            }
            if (classBits.equals("01"))
            {
                PublicConfig.ClassSmsType = "class1";
            }
            if (classBits.equals("10"))
            {
                PublicConfig.ClassSmsType = "class2";
            }
            if (classBits.equals("11"))
            {
                PublicConfig.ClassSmsType = "class3";
            }
        }
        else
        {
            PublicConfig.ClassSmsType = "";
        }
        // Indices 4–5 are the 0x0C bits: "00" returns "00", "10" returns "08", and "01" or "11"
        // return "". "18" gives "08", while "04" gives "".
        String alphabetBits = bits.toString().substring(4, 6);
        if (alphabetBits.equals("00"))
        {
            coding = "00";
        }
        if (alphabetBits.equals("10"))
        {
            coding = "08";
        }
        if (alphabetBits.equals("01"))
        {
            coding = "";
        }
        return coding;
    }
    
    /**
     * @Description判断是否是submit短信
     * @param ss
     * @return
     */
    public static boolean isSubmitSms(String ss)
    {
        boolean as = false;
        int n1 = Integer.parseInt(ss, 16);
        String ss1 = "";
        ss1 = Integer.toBinaryString(n1);
        if (ss1.length() < 8)
        {
            for (int i = 0; i < 8; i++)
            {
                ss1 = "0" + ss1;
                if (ss1.length() == 8)
                {
                    break;
                }
            }
        }
        Tools.logToControl("err", ss1 + "           fffffffffff=" + ss1.charAt(2));
        if (ss1.charAt(1) == '0')
        {
            longMessage = 0;
        }
        else
        {
            longMessage = 1;
        }
        // The low two bits decide: "01" and "10" are accepted, and "00" or "11" return false. For
        // "41" (01000001), longMessage becomes 1, the result is true and reportstatus is 0.
        String ss2 = ss1.substring(6, 8);
        if (ss2.equals("01"))
        {
            as = true;
            reportstatus = 0;
        }
        else if (ss2.equals("10"))
        {
            as = true;
            reportstatus = 1;
            Tools.logToControl("err", "report");
        }
        else
        {
            as = false;
        }
        return as;
    }
    
    /**
     * @Description 判断是否是国际号码
     * @param ss
     */
    public static boolean isInternationalTel(String ss)
    {
        boolean as = false;
        int n1 = Integer.parseInt(ss, 16);
        String ss1 = "";
        ss1 = Integer.toBinaryString(n1);
        if (ss1.length() < 8)
        {
            for (int i = 0; i < 8; i++)
            {
                ss1 = "0" + ss1;
                if (ss1.length() == 8)
                {
                    break;
                }
            }
        }
        // Indices 1–3 are bits 6 to 4. "91" (10010001) gives "001" and returns true, while "81"
        // (10000001) gives "000" and returns false.
        if (ss1.substring(1, 4).equals("001"))
        {
            as = true;
        }
        else
        {
            as = false;
        }
        return as;
    }
    
    /**
     * Runs getDateCode on "04". As traced above, this clears ClassSmsType and returns "", so the
     * log shows an empty result.
     */
    public static void main(String[] args)
    {
        String msg = "04";
        String pdu = getDateCode(msg);
        Tools.logToControl("err", pdu);
    }
}
