/*
 * Collects static and synchronized helpers for composing and reassembling SMS text and for reading
 * SMS-related settings. Each setting reader builds an XMLTool on SimInfoConfig.xml under
 * ParameterConfigServer.userdata_dir or on ConfigInterface.SMS_CUE_PATH, takes an attribute from
 * the first matching node, and falls back to a default when the node is missing or the read
 * throws. Each of them sets XMLTool's static import/export flag just before constructing its
 * XMLTool. msgContentJudgment and msgContentJudgmentByCDMA return coding flags such as "00", "01"
 * or "08", and longSMS sizes its pieces by such a type plus the network type. getAgreementBegin
 * produces a header prefix with a rolling reference kept in the shared static number, and
 * longSMSUnite sorts received parts and merges them into one row.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.service.SmsCommService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSHelper {
    /**
     * Only the accessors below read or write this value; nothing else in the class uses it.
     */
    private static String longSMSFlag;
    final static String[] arrindex = {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28",
            "29", "30", "31", "32", "33", "34", "35", "36", "37", "38", "39", "40"};
    static LogConfig log = Log.getLog(SMSHelper.class);
    /**
     * Holds the last reference as hex text, with "0" meaning not yet seeded. It is public and
     * static, so every caller of getAgreementBegin advances one shared counter.
     */
    public static String number = "0";
    /**
     * Fixed prefix that getAgreementBegin extends with the reference. longSMSUnite looks for it
     * when deciding whether column 0 of a merged row should be dropped.
     */
    private static final String agreementBegin = "050003";

    public static String getLongSMSFlag() {
        return longSMSFlag;
    }

    public static void setLongSMSFlag(String longSMSFlag) {
        SMSHelper.longSMSFlag = longSMSFlag;
    }

    /**
     * Advances the reference and returns agreementBegin plus two upper-case hex digits. The first
     * call seeds it randomly in 0..254 and then increments it, so the first result lies in 01..FF.
     * Example: with number "FE" the call returns "050003FF", and the next call wraps to
     * "05000300".
     */
    public static String getAgreementBegin() {
        if (number.equals("0")) {
            number = Integer.toHexString((int) (Math.random() * 255)).toUpperCase();
        }
        // 参考号递增, 超过FF后回到00
        if (Integer.parseInt(number, 16) >= 255) {
            number = "00";
        } else {
            number = Integer.toHexString(Integer.parseInt(number, 16) + 1);
        }
        // Integer.toHexString drops leading zeros, so 10 comes back as "a". Padding keeps the
        // reference two digits wide.
        if (number.length() < 2) {
            number = "0" + number;
        }
        return agreementBegin + number.toUpperCase();
    }

    private String report = "0";

    /**
     * Concatenates the six fields, substituting a default for any null or empty one, and returns
     * that string unchanged; the hex form is only logged. With all defaults the result is
     * "00010001", which is 17 and is logged as "11". The concatenation must be a binary literal
     * that fits in an int, otherwise parseInt throws NumberFormatException out of this method.
     */
    public static String gettp_all(String tp_mti, String tp_rd, String tp_vp, String tp_pid, String tp_dcs, String tp_udhi) {
        if (tp_mti == null || "".equals(tp_mti)) {
            tp_mti = "0";
        }
        if (tp_rd == null || "".equals(tp_rd)) {
            tp_rd = "0";
        }
        if (tp_vp == null || "".equals(tp_vp)) {
            tp_vp = "0";
        }
        if (tp_pid == null || "".equals(tp_pid)) {
            tp_pid = "10";
        }
        if (tp_dcs == null || "".equals(tp_dcs)) {
            tp_dcs = "0";
        }
        if (tp_udhi == null || "".equals(tp_udhi)) {
            tp_udhi = "01";
        }
        String x = tp_mti + tp_rd + tp_vp + tp_pid + tp_dcs + tp_udhi;
        Tools.logToControl("out", x);
        Tools.logToControl("out", Integer.toHexString(Integer.parseInt(x, 2)));
        return x;
    }

    /**
     * Returns the simNotify attribute of the first root/simConfig node in SimInfoConfig.xml. It
     * returns "" when there is no such node or the read throws.
     */
    public synchronized String statusReport() {
        // The flag is static on XMLTool, so it is set immediately before building the tool. It is
        // true for files under userdata_dir and false for SMS_CUE_PATH.
        XMLTool.setImportExport(true);
        String xpath = "root/simConfig";
        List listNodes = new ArrayList();
        String smsCody = "";
        try {
            XMLTool configXmlTool = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/SimInfoConfig.xml");
            listNodes = configXmlTool.quertyNodePropertiesValueByPath(xpath, new String[] {"simNotify"});
            if (listNodes.size() > 0) {
                HashMap m = (HashMap) listNodes.get(0);
                smsCody = Tools.checkNull(m.get("simNotify"));
            }
        } catch (Exception e) {
            log.info("query sms cody error.");
        }
        return smsCody;
    }

    /**
     * Same read as statusReport but for simLever, and only when the product net type is CDMA; any
     * other net type gives "". The net-type lookup sits inside the try, so a failure there also
     * yields "".
     */
    public synchronized String smsLevel() {
        XMLTool.setImportExport(true);
        String xpath = "root/simConfig";
        List listNodes = new ArrayList();
        String smsLevel = "";
        try {
            XMLTool configXmlTool = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/SimInfoConfig.xml");
            listNodes = configXmlTool.quertyNodePropertiesValueByPath(xpath, new String[] {"simLever"});
            if (listNodes.size() > 0) {
                HashMap m = (HashMap) listNodes.get(0);
                String netType = DeviceService.getInstance().getProductNetType();
                if ("CDMA".equalsIgnoreCase(netType)) {
                    smsLevel = Tools.checkNull(m.get("simLever"));
                } else {
                    smsLevel = "";
                }
            }
        } catch (Exception e) {
            log.info("query sms cody error.");
        }
        return smsLevel;
    }


    /**
     * Returns the class attribute of smsNotice/smsClass in the SMS_CUE_PATH file, or "" when the
     * node is absent or the read fails.
     */
    public synchronized String smsClass() {
        XMLTool.setImportExport(false);
        String xpath = "smsNotice/smsClass";
        List listNodes = new ArrayList();
        String smsState = "";
        try {
            XMLTool localPhoneBook = new XMLTool(ConfigInterface.SMS_CUE_PATH);
            {
                listNodes = localPhoneBook.quertyNodePropertiesValueByPath(xpath, new String[] {"class"});
                if (listNodes.size() > 0) {
                    HashMap m = (HashMap) listNodes.get(0);
                    smsState = Tools.checkNull(m.get("class"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            smsState = "";
        }
        return smsState;
    }


    /**
     * Returns the ucs2 attribute of smsNotice/splitUcs2 as an int. A missing node, a non-numeric
     * value (the NumberFormatException is caught) or any read error all give 160.
     */
    public synchronized int getUSC2SplitNumber() {
        XMLTool.setImportExport(false);
        String xpath = "smsNotice/splitUcs2";
        List listNodes = new ArrayList();
        String smsState = "";
        try {
            XMLTool localPhoneBook = new XMLTool(ConfigInterface.SMS_CUE_PATH);
            {
                listNodes = localPhoneBook.quertyNodePropertiesValueByPath(xpath, new String[] {"ucs2"});
                if (listNodes.size() > 0) {
                    HashMap m = (HashMap) listNodes.get(0);
                    String format = Tools.checkNull(m.get("ucs2"));
                    return Integer.parseInt(format);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            smsState = "160";
        }
        return 160;
    }

    /**
     * Applies the same rule as getUSC2SplitNumber to the gsm7bit attribute of smsNotice/split7bit,
     * with the same fallback of 160.
     */
    public synchronized int get7bitSplitNumber() {
        XMLTool.setImportExport(false);
        String xpath = "smsNotice/split7bit";
        List listNodes = new ArrayList();
        String smsState = "";
        try {
            XMLTool localPhoneBook = new XMLTool(ConfigInterface.SMS_CUE_PATH);
            {
                listNodes = localPhoneBook.quertyNodePropertiesValueByPath(xpath, new String[] {"gsm7bit"});
                if (listNodes.size() > 0) {
                    HashMap m = (HashMap) listNodes.get(0);
                    String format = Tools.checkNull(m.get("gsm7bit"));
                    return Integer.parseInt(format);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            smsState = "160";
        }
        return 160;
    }


    /**
     * Returns the smsCode attribute of smsNotice/smsChangeCode exactly as stored. "GSM7" comes
     * back only when no node is found or the read fails before the assignment.
     */
    public synchronized String changSmsCode() {
        XMLTool.setImportExport(false);
        String xpath = "smsNotice/smsChangeCode";
        List listNodes = new ArrayList();
        String smsState = "GSM7";
        boolean canChange = false;
        try {
            XMLTool localPhoneBook = new XMLTool(ConfigInterface.SMS_CUE_PATH);
            listNodes = localPhoneBook.quertyNodePropertiesValueByPath(xpath, new String[] {"smsCode"});
            if (listNodes.size() > 0) {
                HashMap m = (HashMap) listNodes.get(0);
                smsState = Tools.checkNull(m.get("smsCode"));
                if ("0".equals(smsState)) {
                    canChange = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return smsState;
    }

    /**
     * Reads the export attribute of smsNotice/smsExport. Exactly "0" means true; any other value,
     * a missing node or an error means false.
     */
    public synchronized boolean isExportSms() {
        XMLTool.setImportExport(false);
        String xpath = "smsNotice/smsExport";
        List listNodes = new ArrayList();
        String smsState = "0";
        boolean export = false;
        try {
            XMLTool localPhoneBook = new XMLTool(ConfigInterface.SMS_CUE_PATH);
            listNodes = localPhoneBook.quertyNodePropertiesValueByPath(xpath, new String[] {"export"});
            if (listNodes.size() > 0) {
                HashMap m = (HashMap) listNodes.get(0);
                smsState = Tools.checkNull(m.get("export"));
                System.err.println("export=" + smsState);
                if ("0".equals(smsState)) {
                    export = true;
                } else
                    export = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            export = false;
        }
        return export;
    }


    /**
     * Returns the save attribute of root/saveToLocal in SimInfoConfig.xml, or "" when it is absent
     * or the read fails.
     */
    public synchronized String issettings_op_sms_save_to_local_txt() {
        XMLTool.setImportExport(true);
        String xpath = "root/saveToLocal";
        List listNodes = new ArrayList();
        String smsCody = "";
        try {
            XMLTool configXmlTool = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/SimInfoConfig.xml");
            listNodes = configXmlTool.quertyNodePropertiesValueByPath(xpath, new String[] {"save"});
            if (listNodes.size() > 0) {
                HashMap m = (HashMap) listNodes.get(0);
                smsCody = Tools.checkNull(m.get("save"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info("query sms save error.");
        }
        return smsCody;
    }


    static SmsCommService smscommService = SmsCommService.getInstance();

    /**
     * 返回设备截止日期和短信通知设置
     * 
     * @return
     */
    public static List gettp_vpANDtp_srr() {
        // Returns two strings: the DisabledDate and then the simNotify of the first root/simConfig
        // node. An empty node list (get(0) throws) or a missing attribute (toString on null
        // throws) lands in the catch, which resets the list to two empty strings.
        XMLTool.setImportExport(true);
        List listNodes = null;
        List<String> list = new ArrayList<String>();
        try {
            XMLTool configXmlTool = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/SimInfoConfig.xml");
            listNodes =
                configXmlTool.quertyNodePropertiesValueByPath("root/simConfig", ParameterConfigServer.strPropertiesName);
            Tools.logToControl("out", listNodes);
            HashMap m = (HashMap) listNodes.get(0);
            String smsCentreNumber = m.get("DisabledDate").toString();
            String autoPower = m.get("simNotify").toString();
            list.add(smsCentreNumber);
            list.add(autoPower);
        } catch (Exception e) {
            e.printStackTrace();
            list.clear();
            list.add("");
            list.add("");
        }
        return list;
    }

    /**
     * 根据CDMA模式判断短信内容编码标志(8bit or 7bit).<br>
     * 
     * getPDUCode.substring(6,8)<br>
     * 如果newSMS中含有中文则返回08<br>
     * 
     * @return 01 或 08
     */
    public static String msgContentJudgmentByCDMA(String newSMS) {
        // Null gives "01", and any char above 255 gives "08". Otherwise the result depends on the
        // platform default charset: "01" when every char encodes to one byte, "08" when some char
        // needs more. Example with a UTF-8 default: "abc" is 3 chars and 3 bytes, giving "01"; "é"
        // is 1 char but 2 bytes, giving "08". An empty string gives "01".
        String y = "01";
        if (newSMS != null) {
            if (newSMS.getBytes().length == 1) {
                return "01";
            }
            char[] c = newSMS.toCharArray();
            boolean chineseBoo = false;

            for (int i = 0; i < newSMS.length(); i++) {
                if ((int) newSMS.toCharArray()[i] > 255) {
                    chineseBoo = true;
                    break;
                }
            }
            if (chineseBoo) {
                return "08";
            } else {
                if (newSMS.length() == newSMS.getBytes().length) {
                    return "01";
                } else {
                    return "08";
                }
            }
        }
        return y;
    }

    /**
     * 根据GSM模式判断短信内容编码标志(8bit or 7bit).<br>
     * 
     * getPDUCode.substring(6,8)<br>
     * 如果newSMS中含有无法按特殊编码表示的字符(如中文)则返回08<br>
     * 
     * @return 00 或 08
     */
    public static String msgContentJudgment(String newSMS) {
        // Returns "08" as soon as one char has no special coding (PduPack.specialCoding returns
        // ""), and "00" otherwise. An empty string gives "00", while null gives "" rather than
        // "00".
        String y = "00";
        if (newSMS != null) {
            char[] c = newSMS.toCharArray();
            String uniCodeString = "";
            String specialReson = "";
            for (int i = 0; i < c.length; i++) {
                // Each char is converted on its own. The first char without a special coding
                // settles the result, so the remaining chars are not examined.
                uniCodeString = PduPack.gb2unicode((c[i] + ""));
                specialReson = PduPack.specialCoding(uniCodeString);
                if ("".equals(specialReson)) {
                    y = "08";
                    break;
                }
            }
            return y;
        }
        return "";
    }

    /**
     * 将短信内容逐字符转换为特殊编码后拼接.
     * 
     * @param s
     * @return 拼接后的整个内容
     */
    public static String getServentBitContent(String s) {
        // Appends PduPack.specialCoding of each char after PduPack.gb2unicode. A char whose coding
        // is "" simply drops out of the result. Null input gives "".
        if (s == null) {
            return "";
        }
        char[] c = s.toCharArray();
        String uniCodeString = "";
        String joinUniCodeString = "";
        String specialReson = "";
        for (int i = 0; i < c.length; i++) {
            uniCodeString = PduPack.gb2unicode((c[i] + ""));
            specialReson = PduPack.specialCoding(uniCodeString);
            uniCodeString = specialReson;
            joinUniCodeString += uniCodeString;
        }
        return joinUniCodeString;
    }

    /**
     * 长短信分割
     * 
     * @param 分割类型
     * @param 需要分割的短信内容
     * @return
     */
    public static List longSMS(String type, String smsContent) {
        // Splits by char count. Type "00" uses pieces of 301 on CDMA and 306 otherwise, "01" uses
        // 155 and 160, and any other type uses 63 and 67. Example: on GSM, type "01" with 350
        // chars gives ceil(350/160)=3 pieces, [0,160), [160,320) and [320,350). Empty content
        // gives an empty list.
        List longSMSList = new ArrayList();
        try {
            int h = 0;
            int k = 0;
            if (type.equals("00")) {
                // CDMA下一条长短信的最大长度为301 , GSM下为306
                int arrSize = 0;
                // The net type is queried here and again for every piece. The step added to k in
                // the loop must equal the divisor used here, or the piece count and the boundaries
                // disagree.
                if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
                    arrSize = (int) Math.ceil((smsContent.length() / 301.0));
                } else {
                    arrSize = (int) Math.ceil((smsContent.length() / 306.0));
                }

                for (int i = 1; i <= arrSize; i++) {
                    if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
                        h = k;
                        k += 301;
                    } else {
                        h = k;
                        k += 306;
                    }
                    if (i == arrSize) {
                        // Only the last piece uses substring(h). Earlier pieces end at k, which
                        // stays within the string because arrSize is a ceiling.
                        longSMSList.add(smsContent.substring(h));
                        Tools.logToControl("out", (smsContent.substring(h).length()));
                    } else {
                        longSMSList.add(smsContent.substring(h, k));
                        Tools.logToControl("out", (smsContent.substring(h, k)).length());
                    }
                }
            } else if (type.equals("01")) {
                // CDMA下一条长短信的最大长度为155 , GSM下为160
                int arrSize = 0;
                if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
                    arrSize = (int) Math.ceil((smsContent.length() / 155.0));
                } else {
                    arrSize = (int) Math.ceil((smsContent.length() / 160.0));
                }

                for (int i = 1; i <= arrSize; i++) {
                    if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
                        h = k;
                        k += 155;
                    } else {
                        h = k;
                        k += 160;
                    }
                    if (i == arrSize) {
                        longSMSList.add(smsContent.substring(h));
                        Tools.logToControl("out", (smsContent.substring(h).length()));
                    } else {
                        longSMSList.add(smsContent.substring(h, k));
                        Tools.logToControl("out", (smsContent.substring(h, k)).length());
                    }
                }
            }
            else {
                // CDMA下一条长短信的最大长度为63 , GSM下为67
                int arrSize = 0;
                if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
                    arrSize = (int) Math.ceil((smsContent.length() / 63.0));
                } else {
                    arrSize = (int) Math.ceil((smsContent.length() / 67.0));
                }
                for (int i = 1; i <= arrSize; i++) {
                    if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
                        h = k;
                        k += 63;
                    } else {
                        h = k;
                        k += 67;
                    }
                    if (i == arrSize) {
                        longSMSList.add(smsContent.substring(h));
                        Tools.logToControl("out", (smsContent.substring(h).length()));
                        Tools.logToControl("out", "smsContent.substring(h)=" + smsContent.substring(h));
                    } else {
                        longSMSList.add(smsContent.substring(h, k));
                        Tools.logToControl("out", (smsContent.substring(h, k)).length());
                        Tools.logToControl("out", "smsContent.substring(h, k)=" + smsContent.substring(h, k));
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally hands back whatever pieces were built. A null type or null
            // content therefore yields an empty list instead of an exception.
            return longSMSList;
        }
    }

    /**
     * 将长短信的内容合并.
     * 
     * @param 向数据库中存储内容之前(内容为原始形式,即短信收到来的内容)
     * @return
     */
    public static List longSMSUnite(List longSMSMessage, String phoneNumber) {
        // Merges the parts, then drops column 0 of the merged row when it contains agreementBegin
        // or "060004". The input must hold at least one part: a null or empty list makes
        // longSMSGroupUnite return an empty list, and get(0) then throws
        // IndexOutOfBoundsException.
        List unitReport = longSMSGroupUnite(longSMSMessage, phoneNumber);
        if (unitReport.get(0).toString().indexOf(agreementBegin) > -1 || unitReport.get(0).toString().indexOf("060004") > -1) {
            unitReport.remove(0);
        }
        return unitReport;
    }

    // 加入集合合并功能
    private static List longSMSGroupUnite(List longSMSMessage, String phoneNumber) {
        // Each part is a row list with its key in column 0, its text in column 2 and an index in
        // column 6. Rows are stored in a HashMap by key, so two parts with the same key keep only
        // the later one. Example: keys "k2" and "k1" holding texts "B" and "A" with indexes "2"
        // and "1" merge into text "AB" and index "1&2&".
        log.info("--------------------------[oldlong]--unitebefore---------------------------" + longSMSMessage);
        List longSMS = new ArrayList();
        try {
            if (longSMSMessage != null && longSMSMessage.size() > 0) {
                List oldlong = new ArrayList();
                Object objsort;
                List unite = new ArrayList();
                List newconl = null;
                String index = "";
                String mesg = "";
                HashMap mapfiles = new HashMap();
                List ijudgment = new ArrayList();// 判断列表.用来保存解析出来的序合
                for (int i = 0; i < longSMSMessage.size(); i++) {
                    oldlong = (List) longSMSMessage.get(i);

                    objsort = Tools.checkNull(oldlong.get(0));
                    mapfiles.put(objsort, oldlong);

                    ijudgment.add(objsort);
                }
                // 按第一列排序
                Object obj[] = mapfiles.keySet().toArray();
                // Arrays.sort on Object[] uses natural ordering, so the keys must be mutually
                // comparable. String keys sort lexicographically, which puts "10" before "9".
                Arrays.sort(obj);
                for (int i = 0; i < obj.length; i++) {
                    unite.add(mapfiles.get(obj[i]));
                }
                log.info("--------------------------[sortlist]-----------------------------" + unite);
                // Text and indexes accumulate in sorted-key order, not in the order the parts
                // arrived.
                for (int i = 0; i < unite.size(); i++) {
                    newconl = (List) unite.get(i);
                    mesg = mesg + Tools.checkNull(newconl.get(2));
                    index = index + Tools.checkNull(newconl.get(6)) + "&";
                    if (i == 0) {
                        // The result is the first sorted row itself rather than a copy, so its
                        // columns 2 and 6 are overwritten in the caller's list.
                        longSMS = newconl;
                    }
                }
                // Each remove/add pair at one index swaps in the merged value. The loop above has
                // already read column 6 of every row, so each row has at least seven columns.
                longSMS.remove(2);
                longSMS.add(2, mesg);
                longSMS.remove(6);// 移除原来的下标
                longSMS.add(6, index);// 将下标累加
                log.info("--------------------------[newlong]--uniteafter--------index=" + index + "-------------------" + longSMS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return longSMS;
    }

    /**
     * 将长字符串按某一位数进行分割存在内存的集合中.
     * 
     * @param 需要分割的文本内容
     * @param 分割的位数(范围0-*)
     *            <p>
     *            注意:该方法不会处理顺码.
     *            <p>
     * @return 分割后的集合.
     */
    public static List splitSms(String sourceBody, String len) {
        // 待匹配的String源
        String source = sourceBody.replaceAll("\r\n", "");
        // 用于匹配的String式,“.”一个点代表一个元素,“.{len}”表示每次len个字符一匹配
        String regex = ".{" + len + "}";
        // 取得Pattern的实例
        Pattern p = Pattern.compile(regex, Pattern.DOTALL);
        // 匹配String源以取得Matcher
        Matcher m = p.matcher(source);
        // len is spliced into the regex as a quantifier, so it must be decimal digits. With DOTALL
        // "." also matches line terminators, so the chunks stay contiguous from index 0, as the
        // tail logic assumes. CRLF pairs are removed first. For example, "abcdefg" with len "3"
        // gives ["abc","def","g"].
        List smsSlpitArr = new ArrayList();

        StringBuilder builder = new StringBuilder();
        // 使用Matcher的find方法多次匹配
        while (m.find()) {
            // 匹配到的内容以len个字符为一部分
            String str = m.group();
            smsSlpitArr.add(str);
            builder.append(str);
        }
        /**
         * <pre>
         * 判断源字符串总长度是否大于分割出的字符串总长度，如果大于就把剩余不足len的部分放到最后一个位置， 如果正好为len的整数倍，则已经分割完，直接返回集合。
         */
        if (source.length() > builder.length()) {
            // With len "0" every match is empty, so the list holds length+1 empty strings followed
            // by the whole source as the tail.
            smsSlpitArr.add(source.substring(builder.length()));
        }
        return smsSlpitArr;
    }

    /**
     * Writes each char code of a sample literal, then the rebuilt string and one fixed char,
     * through Tools.logToControl; only main calls it.
     */
    private static void test() {
        char[] chars = "11111b\u001122222".toCharArray();
        StringBuffer bu = new StringBuffer();
        for (int j = 0; j < chars.length; j++) {
            Tools.logToControl("out", (int) chars[j]);
            bu.append(chars[j]);
        }
        Tools.logToControl("out", bu.toString());
        Tools.logToControl("out", '\u7e6c');
    }

    /**
     * Manual entry point that only runs test() and ignores its arguments.
     */
    public static void main(String[] args) {
        test();
    }
}
