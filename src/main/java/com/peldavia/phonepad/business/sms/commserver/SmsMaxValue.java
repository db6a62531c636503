/*
 * Queries a device's short message storage with AT+CPMS commands sent through the current
 * CommServer, and parses each reply into a current-count string and a capacity string. The static
 * refresh methods turn a write reply and a message Vector into a row list and append it to one of
 * several shared static lists. The instance query methods use the server looked up in the
 * constructor. The refresh methods take the storage index from the reply through getSmsIndex. The
 * message's field 7 and PublicConfig.SMSBoxType decide which list receives the row. parseMaxValue
 * parses a reply the same way but sends nothing.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;

import java.util.ArrayList;
import java.util.Vector;

public class SmsMaxValue
{
    /**设备服务类*/
    private CommServer server=null;

    public SmsMaxValue()
    {
        try
        {
            server=MutiDeviceService.getCurrentServer();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * @return 手机最大存储short message numbers and current store number
     */
    public String[] smsMeMax()
    {
        // Index 0 holds the current message count and index 1 the capacity, both as trimmed text.
        String[] maxValue = { "", "" };
        String currentMe = "";
        String maxMe = "";
        String currentSm = "";
        String maxSm = "";
        //AT+CPMS="ME","ME","ME"<CR><Ctrl-Z>z
        String atSendMe = "AT+CPMS=" + "\"ME\"" + "," + "\"ME\"" + "," + "\"ME\""
                + "\r" + (char) Integer.parseInt("1a", 16) + "z";
        String atReceive = ""; //设备返回值
        OutgoingMessage atSend = new OutgoingMessage();
        atSend.setContent(atSendMe);
        // Waits up to COMMONLY_AT_TIME for the device reply, and the reply content is parsed
        // without a null check.
        atReceive = server.send(atSend, ConfigInterface.COMMONLY_AT_TIME).getContent();
        System.err.println("atReceive=" + atReceive);
        // Takes the text after the first colon and its first two comma fields. A reply "+CPMS:
        // 12,50,12,50,12,50" gives {"12","50"}. A reply with no colon throws
        // ArrayIndexOutOfBoundsException, which this method does not catch.
        String receiveSmsInfo = atReceive.split(":")[1];
        currentMe = receiveSmsInfo.split(",")[0];
        maxMe = receiveSmsInfo.split(",")[1];
        maxValue[0] = currentMe.trim();
        maxValue[1] = maxMe.trim();
        return maxValue;
    }
    /**
     * @return SIM卡最大存储short message numbers and current store number
     */
    public String[] smsSmMax()
    {
        String[] maxValue = { "", "" };
        String currentSm = "";
        String maxSm = "";
        String currentMe = "";
        String maxMe = "";
        //AT+CPMS="SM","SM","SM"<CR><Ctrl-Z>z
        String atSendSm = "AT+CPMS=" + "\"SM\"" + "," + "\"SM\"" + "," + "\"SM\""
                + "\r" + (char) Integer.parseInt("1a", 16) + "z";
        String atReceive = ""; //设备返回值
        OutgoingMessage atSend = new OutgoingMessage();
        atSend.setContent(atSendSm);
        atReceive = server.send(atSend, ConfigInterface.COMMONLY_AT_TIME).getContent();
        String receiveSmsInfo = atReceive.split(":")[1];
        currentSm = receiveSmsInfo.split(",")[0];
        maxSm = receiveSmsInfo.split(",")[1];
        maxValue[0] = currentSm.trim();
        maxValue[1] = maxSm.trim();
        //配置开启时：SIM卡已满则全部存储切换到手机，否则写入位置切换到手机
        String readSimSmsOfFullToMe = Tools.getConfigValueFromXML(
                "configure/data/Config.xml",
                "rootNode/function/item",
                "SimSmsFullRead");
        // The option is read from Config.xml on every call, so changing the file affects the next
        // query.
        if (readSimSmsOfFullToMe.equals("true"))
        {
            String atSendMe;
            // Compares count and capacity as text, so "50" and "50" count as full and move all
            // three storages to ME. Otherwise read and receive storage stay on SM, and only the
            // write storage (the second CPMS parameter) moves to ME.
            if ((currentSm.trim()).equalsIgnoreCase(maxSm.trim()))
                atSendMe = "AT+CPMS=" + "\"ME\"" + "," + "\"ME\"" + "," + "\"ME\""
                        + "\r" + (char) Integer.parseInt("1a", 16) + "z";
            else
                atSendMe = "AT+CPMS=" + "\"SM\"" + "," + "\"ME\"" + "," + "\"SM\""
                        + "\r" + (char) Integer.parseInt("1a", 16) + "z";
            // Reuses the same OutgoingMessage and ignores the reply. The returned values still
            // describe SM as queried before this switch.
            atSend.setContent(atSendMe);
            server.send(atSend, ConfigInterface.COMMONLY_AT_TIME);
        }
        return maxValue;
    }

    /**
     * Keeps only the first line of the reply and returns the trimmed text after its first colon,
     * so "+CMGW: 20\r\nOK" yields "20".
     */
    private static String getSmsIndex(String mesString)
    {
        mesString = mesString.split("\r\n")[0];
        return mesString.trim().split(":")[1].trim();
    }
    /**
     * 设备连接时刷新刚刚写入设备的SMS记录
     * 
     * @param sms
     *            新SMS记录
     * @param mesString
     *            命令执行返回结果
     */
    public static void refreshSmsTableDevice(Vector sms, String mesString,
            String memNm, String smsNo)
    {
        CommonMethodBySMS.getCommonMethodBySMS();

        String strNm = SmsMaxValue.getSmsIndex(mesString);
        // Row layout: memory name, number, message field 2, transaction id, the literal "name",
        // storage index, message field 6, then a type code. UpdateSmsStateInfo reads position 5 as
        // the storage index and position 6 as the read state.
        ArrayList cntList = new ArrayList();
        //读取该短信存储位置
        String smsBoxType = "";
        cntList.add(memNm);
        cntList.add(smsNo);
        cntList.add(sms.get(2));
        long tranceActionID = Tools.getTransactionID();
        cntList.add(tranceActionID);
        cntList.add("name");
        cntList.add(strNm);
        cntList.add(sms.get(6));
        // Inbox rows are chosen when message field 7 is "3" or the current box type is "6", "3" or
        // "8".
        if (sms.get(7).equals("3")
                || "6".equals(PublicConfig.SMSBoxType)
                || "3".equals(PublicConfig.SMSBoxType)
                || "8".equals(PublicConfig.SMSBoxType))
        {
            smsBoxType = "3";
        }

        // smsBoxType is either "" or "3" here, so this test repeats the condition above.
        if ("3".equals(smsBoxType))
        {
            // Inbox rows get code "8" and go to NetworkThread.cdmaMsgList. All others get "9" and
            // go to the CDMA out-box list.
            cntList.add("8");
            NetworkThread.cdmaMsgList.add(cntList);
        }
        else
        {
            cntList.add("9");
            DeviceShortMessageImplByCDMA.outBoxList.add(cntList);
        }
    }

    /**
     * 设备写入SM后，按返回的存储位置刷新刚刚写入设备的SMS记录
     * 
     * @param sms
     *            新SMS记录
     * @param mesString
     *            命令执行返回结果
     */
    public static void refreshSmsTableSim(Vector sms, String mesString,
            String memNm, String smsNo)
    {
        // Builds the same row layout as refreshSmsTableDevice. Here the rows go to the
        // CommonMethodBySMS singleton's readSMSList with code "6" or to its sendSMSList with code
        // "5".
        CommonMethodBySMS commsBySms = CommonMethodBySMS.getCommonMethodBySMS();
        String strNm = SmsMaxValue.getSmsIndex(mesString);
        System.err.println("index=" + strNm);
        ArrayList cntList = new ArrayList();
        System.err.println("smsV=" + sms);
        cntList.add(memNm);
        cntList.add(smsNo);
        cntList.add(sms.get(2));
        long tranceActionID = Tools.getTransactionID();
        cntList.add(tranceActionID);
        cntList.add("name");
        cntList.add(strNm);
        System.err.println("sms.get(6)=" + sms.get(6));
        cntList.add(sms.get(6));
        String smsBoxType = "";
        if (sms.get(7).equals("3")
                || "6".equals(PublicConfig.SMSBoxType)
                || "3".equals(PublicConfig.SMSBoxType)
                || "8".equals(PublicConfig.SMSBoxType))
        {
            smsBoxType = "3";
        }

        if ("3".equals(smsBoxType))
        {
            cntList.add("6");
            commsBySms.readSMSList.add(cntList);
        }
        else
        {
            cntList.add("5");
            commsBySms.sendSMSList.add(cntList);
        }
    }

    /**
     * 获取卡/内存读取最大存储量
     */
    public String[] parseMaxValue(String atReceive)
    {
        // If parsing throws, the exception is printed and {"",""} is returned instead of
        // propagating.
        String[] maxValue = { "", "" };
        try
        {
            String currentSm = "";
            String maxSm = "";
            String receiveSmsInfo = "";
            System.err.println("atReceive=" + atReceive);
            receiveSmsInfo = atReceive.split(":")[1];
            currentSm = receiveSmsInfo.split(",")[0];
            maxSm = receiveSmsInfo.split(",")[1];
            maxValue[0] = currentSm.trim();
            maxValue[1] = maxSm.trim();
            System.err.println("currentSm=" + currentSm);
            System.err.println("maxSm=" + maxSm);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return maxValue;
    }

    /**
     * Constructing an instance also looks up the current server before the index parse is printed.
     */
    public static void main(String[] args)
    {
        new SmsMaxValue();
        System.err.println(SmsMaxValue.getSmsIndex("+CMGW: 20 OK"));
    }
}
