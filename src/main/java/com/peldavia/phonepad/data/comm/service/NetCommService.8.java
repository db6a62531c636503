package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.apn.APNEvent;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.interfaces.netService.AbstractNetCommService;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import java.util.HashMap;

public class NetCommService extends AbstractNetCommService {

    /**
     * Set by queryNetDiagnosisInfoByCDMA and read again by queryMEIDByCDMA, so the MEID query
     * needs the diagnosis query to have run first on this instance.
     */
    LanguageBean lb = null;
    private static LogATConfig log = Log.getATLog(NetCommService.class);

    /**
     * Sends a fixed series of AT queries one after another, reusing one OutgoingMessage. Results
     * are collected under keys such as firmwareVer, hardwareVer, DEVTYPE, simInfoCount,
     * simManCount, IMSI, voltage, PRL and ESN. A query with no response stores the unknown text
     * for its key. Returns null when there is no current server.
     */
    @Override
    public HashMap queryNetDiagnosisInfoByCDMA(HashMap diagMap) throws Exception {
        HashMap resultMap = new HashMap();
        CommServer server = null;
        String errStr = null;
        OutgoingMessage oMsg = new OutgoingMessage();

        String tempStr = "";
        String atTag = "";
        try {
            lb = CustomizeInit.getLanguageBean();
            errStr = lb.getUnknown();

            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.info("*********************************queryNetDiagnosisInfoByCDMA************server==null***************************************");
                return null;
            }
        } catch (Exception ex) {
            log.info("***********************************server=null*********************************************************");
            errStr = lb.getUnknown();

            resultMap.put("simInfoCount", errStr);
            resultMap.put("simManCount", errStr);
            resultMap.put("IMEI", errStr);
            resultMap.put("API", "V100");
            resultMap.put("IMSI", errStr);
            resultMap.put("firmwareVer", errStr);
            resultMap.put("hardwareVer", errStr);
            resultMap.put("SN", errStr);
            resultMap.put("DEVTYPE", errStr);
            return resultMap;
        }
        resultMap.put("API", "V100");

        // These patterns and each errPin array below are passed together to getFilterStr, and all
        // of them hold eight entries. An empty map back means nothing matched and the cleaned
        // response is kept. Otherwise its "receiveContext" value is stored instead.
        String[] errorStr = {"+CME ERROR: 11",
                "sim pin required",
                "puk", "+CME ERROR: 12",
                "COMMAND NOT SUPPORT", "error", "SIM failure",
                "+cme error: 13"};

        String[] errPin = {"sim pin required", "sim pin required",
                "AT+CGMR: sim puk required",
                "AT+CGMR: sim puk required",
                "AT+CGMR:COMMAND NOT SUPPORT", "AT+CGMR: at return error",
                "AT+CGMR:SIM failure",
                "AT+CGMR:SIM failure"};

        tempStr = "";
        tempStr = "AT+CGMR";
        tempStr = tempStr + "\r";
        atTag = "AT+CGMR";
        oMsg.setContent(tempStr);
        IncomingMessage responseMessage = server.send(oMsg, 30);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("firmwareVer", errStr);
        } else {
            tempStr = "";
            tempStr = TextUtil.rLeft2(responseMessage.getContent(), "OK");

            String[] oldStr = {"\n", "\r", "AT+CGMR", "+CGMR:", "OK", "\""};
            String[] newStr = {"", "", "", "", "", ""};
            getFilterStr(errPin, tempStr, errorStr, lb);

            tempStr = TextUtil.replaceStr(tempStr, oldStr, newStr);

            resultMap.put("firmwareVer", tempStr);
        }

        tempStr = "";
        tempStr = "AT^HWVER";
        tempStr = tempStr + "\r";
        atTag = "AT^HWVER";
        oMsg.setContent(tempStr);
        responseMessage = server.send(oMsg, 30);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("hardwareVer", errStr);
        } else {
            String[] oldStr1 = {"\n", "\r", "AT^HWVER", "^HWVER:", "OK", "\""};
            String[] newStr1 = {"", "", "", "", "", ""};

            tempStr = "";
            tempStr = TextUtil.getBetweenString(responseMessage.getContent(), "^HWVER:");
            tempStr = TextUtil.replaceStr(tempStr, oldStr1, newStr1);

            String[] errPin1 = {"sim pin required", "sim pin required",
                    "AT^HWVER: sim puk required", "AT^HWVER: sim puk required",
                    "AT^HWVER:COMMAND NOT SUPPORT", "AT^HWVER at return error",
                    "AT^HWVER: SIM failure", "AT^HWVER:SIM failure"};
            HashMap returnMap1 = getFilterStr(errPin1, tempStr, errorStr, lb);
            if (returnMap1.isEmpty()) {
                resultMap.put("hardwareVer", tempStr.toUpperCase());
            } else {
                resultMap.put("hardwareVer", returnMap1.get("receiveContext"));
            }

        }

        tempStr = "";
        tempStr = "AT+CGMM";
        tempStr = tempStr + "\r";
        atTag = "AT+CGMM";
        oMsg.setContent(tempStr);
        responseMessage = server.send(oMsg, 30);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("DEVTYPE", errStr);
        } else {
            tempStr = "";
            tempStr = responseMessage.getContent();

            String[] oldStr1 = {"\n", "\r", "AT+CGMM", "+CGMM:", "OK", "\""};
            String[] newStr1 = {"", "", "", "", "", ""};
            tempStr = TextUtil.replaceStr(tempStr, oldStr1, newStr1);
            String[] errPin1 = {"sim pin required", "sim pin required",
                    "AT+CGMM: sim puk required", "AT+CGMM: sim puk required",
                    "AT+CGMM:COMMAND NOT SUPPORT", "AT+CGMM:at return error",
                    "AT+CGMM:SIM failure", "AT+CGMM:SIM failure"};
            HashMap ATMDReturnMap = getFilterStr(errPin1, tempStr, errorStr, lb);

            if (ATMDReturnMap.isEmpty()) {
                // The upper-cased model is published to PublicConfig.deviceType only when no error
                // matched.
                resultMap.put("DEVTYPE", tempStr.toUpperCase());
                PublicConfig.deviceType = tempStr.toUpperCase();
            } else {
                resultMap.put("DEVTYPE", ATMDReturnMap.get("receiveContext"));
            }
        }


        tempStr = "";
        IncomingMessage responseMessage1 = null;
        tempStr = "AT+CPMS=\"SM\",\"SM\",\"SM\"";
        tempStr = tempStr + "\r";
        atTag = "AT+CPMS=\"SM\"";
        // The SIM message and phonebook commands are sent only when PublicConfig.simNeedPIN is
        // true. Otherwise the response stays null and is handled like no response.
        if (PublicConfig.simNeedPIN) {
            oMsg.setContent(tempStr);
            responseMessage1 = server.send(oMsg, 30);
        }

        if (responseMessage1 == null) {
            resultMap.put("simInfoCount", errStr);
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: AT delay " + atTag + " Object return is null");

        } else if (TextUtil.checkContainStr(responseMessage1.getContent(), "ERROR")) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR " + atTag);
            resultMap.put("simManCount", errStr);
        } else {
            tempStr = "";
            tempStr = responseMessage1.getContent();

            String[] oldStr2 = {"\n", "\r", "AT+CPMS=\"SM\",\"SM\",\"SM\"", "+CPMS:", "OK"};
            String[] newStr2 = {"", "", "", "", ""};
            tempStr = TextUtil.replaceStr(tempStr, oldStr2, newStr2);

            String[] errPin2 = {"sim pin required", "sim pin required",
                    "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                    "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                    "AT+CPMS:COMMAND NOT SUPPORT", "AT+CPMS=\"SM\",\"SM\",\"SM\":at return error",
                    "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure", "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure"};
            HashMap simINFOReturnMap = getFilterStr(errPin2, tempStr,
                    errorStr, lb);
            // An error match stores the error text under simInfoCount, simManCount and IMSI and
            // returns at once. The phonebook, IMSI, voltage, PRL and ESN queries are then never
            // sent, and the keys those queries would have filled stay absent.
            if (!simINFOReturnMap.isEmpty()) {
                resultMap.put("simInfoCount", simINFOReturnMap.get("receiveContext"));
                resultMap.put("simManCount", simINFOReturnMap.get("receiveContext"));
                resultMap.put("IMSI", simINFOReturnMap.get("receiveContext"));

                return resultMap;
            }

            // Field 0 is the used count and field 1 the total for the first storage. For example,
            // "3,50,3,50,3,50" gives simInfoCount "3/50" and smsNumber "3". A total of "0" sets
            // IS_SHOW_SIM_CDMA to "0". The pattern accepts digits only, so a non-numeric total
            // leaves simInfoCount unset.
            String[] sRetArr = TextUtil.split(tempStr, ",");
            if (sRetArr[1].equals("0")) {
                resultMap.put("simInfoCount", lb.getUnknown());
                PublicConfig.IS_SHOW_SIM_CDMA = "0";
            } else if (sRetArr[1].matches("^[0-9]*[0-9][0-9]*$")) {
                resultMap.put("simInfoCount", sRetArr[0] + "/" + sRetArr[1]);
                PublicConfig.IS_SHOW_SIM_CDMA = "1";
            }
            PublicConfig.smsNumber = sRetArr[0];

        }

        tempStr = "";
        IncomingMessage responseMSEMessage = null;
        // Phonebook storage is switched to SM first. AT+CPBS? is sent only when that switch
        // answered without ERROR.
        tempStr = "AT+CPBS=\"SM\"\r";
        atTag = "AT+CPBS=\"SM\"\r";
        if (PublicConfig.simNeedPIN) {
            oMsg.setContent(tempStr);
            responseMSEMessage = server.send(oMsg, 30);
        }
        if (responseMSEMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("simManCount", errStr);
        } else if (TextUtil.checkContainStr(responseMSEMessage.getContent(), "ERROR")) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR " + atTag);
            resultMap.put("simManCount", errStr);
        } else {
            tempStr = "";
            tempStr = "AT+CPBS?\r";
            atTag = "AT+CPBS?";
            oMsg.setContent(tempStr);
            responseMessage = server.send(oMsg, 30);
            if (responseMessage == null) {
                log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
                resultMap.put("simManCount", errStr);
            } else {
                tempStr = "";
                tempStr = responseMessage.getContent();

                String[] oldStr2 = {"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"};
                String[] newStr2 = {"", "", "", "", ""};
                tempStr = TextUtil.replaceStr(tempStr, oldStr2, newStr2);
                String[] cmeerror = {"+CME ERROR: SIM busy",
                        "+CMS ERROR: 500",
                        "+CME ERROR: 12",
                        "SIM PUK required"};
                // Runs before the error filter, so a busy or PUK answer sets doctureRefresh even
                // when the filter then replaces the count.
                boolean simBusyerr = TextUtil.checkContainStr(tempStr,cmeerror);
                if (simBusyerr) {
                    PublicConfig.doctureRefresh = "true";

                }

                String[] errPin2 = {"sim pin required", "sim pin required",
                        "AT+CPBS?: sim puk required", "AT+CPBS?: sim puk required",
                        "AT+CPBS?:COMMAND NOT SUPPORT", "AT+CPBS?:at return error",
                        "AT+CPBS?:SIM failure", "AT+CPBS?:SIM failure"};
                HashMap retHM2 = getFilterStr(errPin2, tempStr, errorStr, lb);
                if (retHM2.isEmpty()) {
                    // Quotes are not stripped here. Field 0 is the storage name, field 1 the used
                    // entries and field 2 the total. For example, "SM",12,250 gives simManCount
                    // "12/250", userAccessSize "12" and accessMaxSize "250". A total of "0" sets
                    // IS_SHOW_SIM_CDMA to "0".
                    String aResultSMS[] = TextUtil.split(tempStr, ",");
                    resultMap.put("simManCount", aResultSMS[1] + "/" + aResultSMS[2]);
                    if (aResultSMS[2].equals("0")) {
                        PublicConfig.IS_SHOW_SIM_CDMA = "0";
                    } else if (aResultSMS[1].matches("^[0-9]*[0-9][0-9]*$")) {
                        resultMap.put("simManCount", aResultSMS[1] + "/" + aResultSMS[2]);
                        PublicConfig.IS_SHOW_SIM_CDMA = "1";
                    }
                    PublicConfig.userAccessSize = Tools.checkNull(aResultSMS[1]);
                    PublicConfig.accessMaxSize = Tools.checkNull(aResultSMS[2]);

                } else {
                    resultMap.put("simManCount", retHM2.get("receiveContext"));
                }
            }
        }

        tempStr = "";
        tempStr = "AT+CIMI";
        tempStr = tempStr + "\r";
        atTag = "AT+CIMI";
        oMsg.setContent(tempStr);
        responseMessage = server.send(oMsg, 30);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("IMSI", errStr);
        } else {
            tempStr = "";
            tempStr = responseMessage.getContent();

            String[] oldStr2 = {"\n", "\r", "AT+CIMI", "+CIMI:", "OK", "\""};
            String[] newStr2 = {"", "", "", "", "", ""};
            // Unlike the other answers, the IMSI does not go through the error filter. Whatever
            // text is left after stripping is stored and published to ConfigInterface.imsiString.
            tempStr = TextUtil.replaceStr(tempStr, oldStr2, newStr2);

            resultMap.put("IMSI", tempStr);
            ConfigInterface.imsiString = tempStr;
        }

        tempStr = "";
        tempStr = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
        tempStr = tempStr + "\r";
        atTag = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
        oMsg.setContent(tempStr);
        // Sets message storage back to the device memory now that the SIM counts have been read.
        // The response is not checked.
        server.send(oMsg, 30);

        tempStr = "";
        tempStr = "AT^VOLT";
        tempStr = tempStr + "\r";
        atTag = "AT^VOLT";
        oMsg.setContent(tempStr);
        responseMessage = server.send(oMsg, 30);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("voltage", errStr);
        } else {
            tempStr = "";
            tempStr = responseMessage.getContent();

            String[] oldStr4 = {"\n", "\r", "AT^VOLT", "^VOLT:", "OK", "\""};
            String[] newStr4 = {"", "", "", "", "", ""};
            tempStr = TextUtil.replaceStr(tempStr, oldStr4, newStr4);

            String[] errPin4 = {"sim pin required", "sim pin required",
                    "AT^VOLT: sim puk required", "AT^VOLT: sim puk required",
                    "AT^VOLT:COMMAND NOT SUPPORT", "AT^VOLT:at return error",
                    "AT^VOLT:SIM failure", "AT^VOLT:SIM failure"};
            HashMap retHMResult = getFilterStr(errPin4, tempStr, errorStr, lb);
            if (retHMResult.isEmpty()) {
                resultMap.put("voltage", tempStr);
            } else {
                resultMap.put("voltage", retHMResult.get("receiveContext"));
            }
        }

        tempStr = "";
        tempStr = "AT^PRLVER";
        tempStr = tempStr + "\r";
        atTag = "AT^PRLVER";
        oMsg.setContent(tempStr);
        responseMessage = server.send(oMsg, 30);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("PRL", errStr);
        } else {
            tempStr = "";
            tempStr = responseMessage.getContent();

            String[] oldStr5 = {"\n", "\r", "AT^PRLVER", "^PRLVER:", "OK", "\""};
            String[] newStr5 = {"", "", "", "", "", ""};
            tempStr = TextUtil.replaceStr(tempStr, oldStr5, newStr5);

            String[] errPin5 = {"sim pin required", "sim pin required",
                    "AT^PRLVER: sim puk required", "AT^PRLVER: sim puk required",
                    "AT^PRLVER:COMMAND NOT SUPPORT", "AT^PRLVER:at return error",
                    "AT^PRLVER:SIM failure", "AT^PRLVER:SIM failure"};
            HashMap retHMResult = getFilterStr(errPin5, tempStr, errorStr, lb);
            if (retHMResult.isEmpty()) {
                resultMap.put("PRL", tempStr);
            } else {
                resultMap.put("PRL", retHMResult.get("receiveContext"));
            }
        }

        tempStr = "";
        tempStr = "AT+GSN";
        tempStr = tempStr + "\r";
        atTag = "AT+GSN";
        oMsg.setContent(tempStr);
        responseMessage = server.send(oMsg, 30);
        if (responseMessage == null) {
            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + atTag + " Object return is null");
            resultMap.put("ESN", errStr);
        } else {
            tempStr = "";
            tempStr = responseMessage.getContent();

            String[] oldStr5 = {"\n", "\r", "AT+GSN", "+GSN:", "OK", "\""};
            String[] newStr5 = {"", "", "", "", "", ""};
            tempStr = TextUtil.replaceStr(tempStr, oldStr5, newStr5);

            String[] errPin5 = {"sim pin required", "sim pin required",
                    "AT+GSN: sim puk required", "AT+GSN: sim puk required",
                    "AT+GSN:COMMAND NOT SUPPORT", "AT+GSN:at return error",
                    "AT+GSN:SIM failure", "AT+GSN:SIM failure"};
            HashMap retHMResultESN = getFilterStr(errPin5, tempStr, errorStr, lb);
            if (retHMResultESN.isEmpty()) {
                resultMap.put("ESN", tempStr);
                // an ESN starting with "80" also triggers the MEID query
                if (tempStr.startsWith("80")) {
                    // The MEID result goes under "MEDI". If the modem gives no response, the
                    // unknown text is stored there instead.
                    PublicConfig.showMEDI = "1";
                    resultMap.put("MEDI", queryMEIDByCDMA());
                }
            } else {
                resultMap.put("ESN", retHMResultESN.get("receiveContext"));
            }
        }
        return resultMap;
    }

    public String queryMEIDByCDMA() {
        IncomingMessage responseMessage = null;
        OutgoingMessage oMsg = new OutgoingMessage();
        String tempStr = "";
        String atTag = "";
        // errStr is returned when the modem gives no response. Any exception, including a missing
        // server, returns an empty string instead.
        String errStr = lb.getUnknown();

        try {
            CommServer server = MutiDeviceService.getCurrentServer();
            tempStr = "";
            tempStr = "AT^MEID";
            tempStr = tempStr + "\r";
            atTag = "AT^MEDI";
            oMsg.setContent(tempStr);
            responseMessage = server.send(oMsg, 30);
            if (responseMessage == null) {
                log.fatal(" function[queryMEIDByCDMA]  failure:  AT delay " + atTag + " Object return is null");
                return errStr;
            }
        } catch (Exception ex) {
            return "";
        }

        String[] oldStr4 = {"\n", "\r", "AT^MEID", "^MEID:", "OK", "\""};
        String[] newStr4 = {"", "", "", "", "", ""};
        tempStr = TextUtil.replaceStr(responseMessage.getContent(), oldStr4, newStr4);

        if (tempStr != null) {
            return tempStr;
        }

        return errStr;
    }

    public String getAPN(APNEvent event) {
        OutgoingMessage oMsg = null;
        IncomingMessage inMsg = null;
        CommServer server = null;
        String result = "";
        String returnMsg = "";
        String temp = "";
        try {
            log.info("start the method getAPN from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null){
                log.info("getAPN failure server==null");
                return "Error";
            }
            // Checked before the command is built, so no part of a rejected value is ever sent to
            // the modem.
            if (containsATDelimiter(event.getApn())
                    || containsATDelimiter(event.getIp())) {
                log.info("getAPN failure invalid APN parameter");
                return "Error";
            }
            String confAPNFile = "configure/data/Config.xml";
            String confAPNItem = "rootNode/function/item";
            String optionAddPDPtype = "AddPdpType";
            String strAPNData = "IP";
            if (Tools.getConfigValueFromXML(confAPNFile, confAPNItem,
                    optionAddPDPtype).equals("true")) {

                // Applies only when the AddPdpType option is "true". An ipaddrType of "1" selects
                // IPV6 and "2" selects IPV4V6; anything else, including null, falls back to IP.
                if ("1".equalsIgnoreCase(event.getIpaddrType())) {
                    strAPNData = "IPV6";
                } else if ("2".equalsIgnoreCase(event.getIpaddrType())) {
                    strAPNData = "IPV4V6";
                } else {
                    strAPNData = "IP";
                }

                // An empty IP leaves out the address field. For example, APN "internet" with type
                // "2" gives AT+CGDCONT=1,"IPV4V6","internet"\r. Context id 1 is always used.
                if (event.getIp().equals("")) {
                    temp = "AT+CGDCONT=1,\"" + strAPNData + "\",\""
                            + event.getApn() + "\"" + "\r";
                    log.info("AT+CGDCONT*******************************->"
                            + temp);
                } else {
                    temp = "AT+CGDCONT=1,\"" + strAPNData + "\",\""
                            + event.getApn() + "\",\"" + event.getIp() + "\""
                            + "\r";
                    log.info("AT+CGDCONT*******************************->"
                            + temp);
                }
            } else {
                // Without AddPdpType the PDP type is always the lowercase "ip", whatever
                // ipaddrType holds.
                if (event.getIp().equals("")) {
                    temp = "AT+CGDCONT=1,\"ip\",\"" + event.getApn() + "\""
                            + "\r";
                    log.info("AT+CGDCONT*******************************->"
                            + temp);
                } else {
                    temp = "AT+CGDCONT=1,\"ip\",\"" + event.getApn()
                            + "\",\"" + event.getIp() + "\"" + "\r";
                    log.info("AT+CGDCONT*******************************->"
                            + temp);
                }
            }
            oMsg = new OutgoingMessage();
            oMsg.setContent(temp);
            inMsg = server.send(oMsg, 30);
            // A null response throws here, and the catch below turns it into "Error". That is the
            // same value returned for a missing server or a rejected parameter.
            result = inMsg.getContent();

            // strip the echoed command from the response
            if (result.indexOf(temp) > -1) {
                // Cuts temp.length() characters from the start, so the echo is removed only when
                // it begins the response.
                result = result.substring(temp.length());
            }
            returnMsg = result;
        } catch (Exception e) {
            returnMsg = "Error";
            log.info(e.toString());
        }
        log.info("end the method getAPN from NetCommService");
        return returnMsg;
    }

    /**
     * Rejects any value holding a double quote, a control character below 0x20 (which covers \r
     * and \n) or DEL. getAPN puts these values inside quoted fields of an AT command that ends at
     * \r. A quote would close the field early, and a \r or \n would end the command so the rest
     * runs as another one. A null value is not rejected here.
     */
    private static boolean containsATDelimiter(String value) {
        if (value == null) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c < 0x20 || c == 0x7F) {
                return true;
            }
        }
        return false;
    }

}
