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

    private static LogATConfig log = Log.getATLog(NetCommService.class);

    /**
     * Last speeds from a ^DSFLOWRPT report, written by reportFlowSpeedInfo; both stay 0 until the
     * first report that parses.
     */
    public static long repDownSpeed = 0l;
    public static long repUploadSpeed = 0l;

    LanguageBean lb;

    /**
     * Sends the DNS settings of v to the modem: the preferred server as entry 1 and the standby as
     * entry 2. AT+LCTDNS=0 is sent only when both are empty. Returns the reply to the last command
     * sent, or "Error" when there is no current server or any step throws.
     */
    public String getAPNDns(APNEvent v) {
        String result = "";
        CommServer server = null;
        OutgoingMessage m = null;
        IncomingMessage imsg = null;
        try {
            log.info("start the method getAPN Dns from NetCommService");
            if ((server = MutiDeviceService.getCurrentServer()) == null) {
                log.info("getAPN failure server==null");
                return "Error";
            }

            if (!v.getDnsPreferred().equals("")) {
                String str = "AT+LCTDNS=1,\"" + v.getDnsPreferred() + "\"\r";
                m = new OutgoingMessage();
                m.setContent(str);
                imsg = server.send(m, 30);
                result = imsg.getContent();
                // If the reply contains the command text, its first command-length characters are
                // dropped, which removes the echo when the reply starts with it.
                if (result.indexOf(str) > -1) {
                    result = result.substring(str.length());
                }
            }
            String reqStr = "";
            if (!v.getDnsStandby().equals("")) {
                reqStr = "AT+LCTDNS=2,\"" + v.getDnsStandby() + "\"\r";
                m = new OutgoingMessage();
                m.setContent(reqStr);
                imsg = server.send(m, 30);
                result = imsg.getContent();
                if (result.indexOf(reqStr) > -1) {
                    result = result.substring(reqStr.length());
                }
            }
            // Both empty means neither command above ran; this is the only case that sends mode 0.
            if (v.getDnsPreferred().equals("") && v.getDnsStandby().equals("")) {
                reqStr = "AT+LCTDNS=0\r";
                m = new OutgoingMessage();
                m.setContent(reqStr);
                imsg = server.send(m, 30);
                result = imsg.getContent();
                if (result.indexOf(reqStr) > -1) {
                    result = result.substring(reqStr.length());
                }
            }
        } catch (Exception e) {
            log.info(e.toString());
            result = "Error";
        }
        log.info("end the method getAPN from NetCommService");
        return result;
    }

    /**
     * Sends AT+CFUN=0 and returns the raw reply, or "" if any step throws.
     */
    public String getcloseAt() {
        CommServer server = null;
        OutgoingMessage m = null;
        IncomingMessage imsg = null;
        String result = "";
        try {  
        log.info("start the method getCurrentCSQ from NetCommService");        
            if ((server = MutiDeviceService.getCurrentServer()) == null) {
                log.error("*********************************getcloseAt************server==null***************************************");
            }
            
            String str = "AT+CFUN=0\r";
            m = new OutgoingMessage();
            m.setContent(str);
            imsg = server.send(m, 30);
            result = imsg.getContent();
        } catch (Exception e) {
            log.error(e.toString());
        }
        log.info("end the method getCurrentCSQ from NetCommService");
        return result;
    }
    
    /**
     * Sends AT+CGACT=0. The reply is read but not returned, and any exception is logged and
     * dropped, so callers get no sign of failure.
     */
    public void getCGACT() {
        CommServer server = null;
        OutgoingMessage m = null;
        IncomingMessage imsg = null;
        String result = "";
        log.info("start the method getCGACT from NetCommService");

        try {
            if ((server = MutiDeviceService.getCurrentServer()) == null) {
                log.info("*********************************getAPN************server==null***************************************");
                return;
            }

            String str = "AT+CGACT=0\r";
            m = new OutgoingMessage();
            m.setContent(str);
            imsg = server.send(m, 30);
            result = imsg.getContent();
        } catch (Exception e) {
            log.info("getCGACT Exception.");
        }
        log.info("start the method getCGACT from NetCommService");       
    }

    /**
     * Takes fields 1 and 2 of a ^DSFLOWRPT report, each converted by TextUtil.stringFormat with
     * 16, as upload and download speed; field 0 is ignored. For "^DSFLOWRPT:a,b,c" upload comes
     * from b and download from c. Errors are swallowed. A short or unparsable report leaves the
     * old values, except that upload is already updated when only field 2 fails.
     */
    public static void reportFlowSpeedInfo(String input) {
        String[] str1 = null;
        try {
            input = TextUtil.replaceStr(input, "^DSFLOWRPT:", "");
            str1 = TextUtil.split(input, ",");
            repUploadSpeed = TextUtil.stringFormat(str1[1], 16);
            repDownSpeed = TextUtil.stringFormat(str1[2], 16);

        } catch (Exception e) {


        }

    }

    /**
     * Maps the first five fields of a ^DSFLOWRPT report, each converted by TextUtil.stringFormat
     * with 16, to last_ds_time, uploadSpeed, adownSpeed, uploadf_flux and down_flux. Readers of
     * the map must use these exact spellings. Empty input, fewer than five fields or a conversion
     * failure is logged and rethrown.
     */
    public static HashMap reportFlowInfo(String input) throws Exception {
        HashMap hm = new HashMap();
        String[] str1 = null;
        try {
            if (Tools.isEmpty(input)) {
                throw new Exception("AT:Report return is emplty");
            }
            input = TextUtil.replaceStr(input, "^DSFLOWRPT:", "");
            str1 = TextUtil.split(input, ",");
            hm.put("last_ds_time", TextUtil.stringFormat(str1[0], 16));
            hm.put("uploadSpeed", TextUtil.stringFormat(str1[1], 16));
            hm.put("adownSpeed", TextUtil.stringFormat(str1[2], 16));
            hm.put("uploadf_flux", TextUtil.stringFormat(str1[3], 16));
            hm.put("down_flux", TextUtil.stringFormat(str1[4], 16));
            Tools.logToControl("out", "=========reportFlowInfo===map====" + hm);
            return hm;
        } catch (Exception e) {
            log.info("reportFlowInfo error: " + e.toString());
            throw e;
        }
    }

    /**
     * Selects the SIM phonebook and reads its usage into "simManCount" as "used/total", also
     * stored in PublicConfig.userAccessSize and accessMaxSize. Returns null when there is no
     * current server. The value is the language bean's unknown text when a command gets no reply
     * or an ERROR, or the text from getFilterStr when the reply matches an error pattern.
     */
    public HashMap refreshDoctorByAddDeleteTelHome(HashMap phonePattern) throws Exception {
        lb = CustomizeInit.getLanguageBean();
        String[] str = null;
        OutgoingMessage m = new OutgoingMessage();
        CommServer server = null;
        String reqStr = "";
        String receiveContext = "";
        String ucs2String = "";
        IncomingMessage imsg = null;
        String unKnown = lb.getUnknown();
        HashMap map = new HashMap();
        HashMap listMap = new HashMap();

        String pattern10 = "+CME ERROR: 11";
        String pattern11 = "sim pin required";
        String pattern12 = "puk";
        String pattern13 = "+CME ERROR: 12";
        String pattern14 = "COMMAND NOT SUPPORT";
        String pattern23 = "error";
        String pattern24 = "SIM failure";
        String pattern25 = "+cme error: 13";
        String[] ERROR = {
                pattern10,
                pattern11,
                pattern12,
                pattern13,
                pattern14,
                pattern23,
                pattern24,
                pattern25
        };
        try {
            if (null == (server = MutiDeviceService.getCurrentServer())) {
                log.info("*********************************refreshDoctorByAddDeleteTelHome************server==null***************************************");
                return null;
            }
        }catch (Exception e){
            map.put("simManCount", unKnown);
            return map;
        }

        try {
            // The storage must be selected before AT+CPBS? so the query reports the SIM phonebook;
            // any reply containing ERROR stops here.
            reqStr = "AT+CPBS=\"SM\"\r";
            String reqStrs = "AT+CPBS=\"SM\"\r";
            m.setContent(reqStr);
            imsg = server.send(m, 30);
            if (imsg == null) {
                log.fatal(" function[refreshDoctorByAddDeleteTelHome]  failure:  AT delay " + reqStrs + " Object return is null");
                map.put("simManCount", unKnown);
                return map;
            } else {

                receiveContext = imsg.getContent();
                if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                    log.fatal(" function[refreshDoctorByAddDeleteTelHome]  failure:  AT ERROR " + reqStrs);
                    map.put("simManCount", unKnown);
                    return map;
                }
            }

            reqStr = "AT+CPBS?\r";
            String reqStrsss = "AT+CPBS?";
            m.setContent(reqStr);
            imsg = server.send(m, 30);
            if (imsg == null) {
                log.fatal(" function[refreshDoctorByAddDeleteTelHome]  failure:  AT delay " + reqStrsss + " Object return is null");
                map.put("simManCount", unKnown);
                return map;
            } else {
                receiveContext = imsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext, "+CPBS:");
                ucs2String = TextUtil.replaceStr(receiveContext, new String[]{"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"}, new String[]{"", "", "", "", ""});
                /* custom pattern initial */

                String customPatternStr = "sim pin required,sim pin required,AT+CPBS?: sim puk required,AT+CPBS?: sim puk required,AT+CPBS?:COMMAND NOT SUPPORT,AT+CPBS?:at return error,AT+CPBS?:SIM failure,AT+CPBS?:SIM failure";
                String[] customPatternterm = {
                        "+CME ERROR: SIM busy",
                        "+CMS ERROR: 500",
                        "+CME ERROR: 12",
                        "SIM PUK required"
                };
                /* custom pattern initial end */

                listMap = getFilterStr(customPatternStr.split(","), ucs2String, ERROR, lb);


                if (listMap.isEmpty()) {
                    // After stripping, a reply like +CPBS: "SM",10,250 becomes "SM",10,250, so
                    // str[1] is 10 and str[2] is 250, giving "10/250".
                    str = TextUtil.split(ucs2String, ",");
                    map.put("simManCount", str[1] + "/" + str[2]);
                    PublicConfig.userAccessSize = Tools.checkNull(str[1]);
                    PublicConfig.accessMaxSize = Tools.checkNull(str[2]);
                } else {
                    map.put("simManCount", listMap.get("receiveContext"));
                }
            }
        } catch (Exception e) {
            log.info("refreshDoctorByAddDeleteTelHome error: " + e.toString());
        }

        return map;
    }

    /**
     * Collects SIM diagnostics into one map. simInfoCount and simManCount are read only with
     * haveSmsOrPBModule, IMSI and SN always, and msisdn only when showMSISDN is "1". Returns null
     * without a current server. Each step writes its own key, using the unknown text on no reply.
     * An exception ends the remaining steps, so later keys are then absent.
     */
    public HashMap refreshDoctorByPinPUkSimInfo(HashMap phonePattern) throws Exception {
        lb = CustomizeInit.getLanguageBean();
        String[] str = null;
        OutgoingMessage m = new OutgoingMessage();
        CommServer server = null;
        String reqStr = "";
        String receiveContext = "";
        String ucs2String = "";
        IncomingMessage imsg = null;
        String unKnown = lb.getUnknown();
        HashMap map = new HashMap();
        String pattern10 = "+CME ERROR: 11";
        String pattern11 = "sim pin required";
        String pattern12 = "puk";
        String pattern13 = "+CME ERROR: 12";
        String pattern14 = "COMMAND NOT SUPPORT";
        String pattern23 = "error";
        String pattern24 = "SIM failure";
        String pattern25 = "+cme error: 13";
        String[] ERROR = {pattern10, pattern11, pattern12, pattern13,
                pattern14, pattern23, pattern24, pattern25};
        try {
            if ((server = MutiDeviceService.getCurrentServer()) == null) {
                log.info("*********************************refreshDoctorByPinPUkSimInfo************server==null***************************************");
                return null;
            }
        }catch (Exception e){
            String unknown = lb.getUnknown();
            map.put("simInfoCount", unknown);
            map.put("SN", unknown);
            map.put("IMSI", unknown);
            map.put("simManCount", unknown);
            map.put("msisdn", unknown);
            return map;
        }

        try {

            if(PublicConfig.haveSmsOrPBModule){
                // Blocks the calling thread for 12 s here, then 2 s, 2 s and 4 s before the later
                // commands. One call sleeps about 20 s with haveSmsOrPBModule set and 4 s without,
                // not counting the waits inside send.
                Thread.currentThread().sleep(12000);
                reqStr = "AT+CPMS=\"SM\"\r";
                String reqStrss = "AT+CPMS=\"SM\"";
                m.setContent(reqStr);
                imsg = server.send(m, 30);
                if (imsg == null) {
                    map.put("simInfoCount", unKnown);
                    log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay " + reqStrss + " Object return is null");
                } else {
                    receiveContext = TextUtil.getBetweenString(imsg.getContent(), "+CPMS:");
                    Tools.logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo===============" + reqStrss + "===========" + receiveContext);
                    ucs2String = TextUtil.replaceStr(receiveContext, new String[]{"\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:", "OK"}, new String[]{"", "", "", "", ""});
                    /* custom pattern initial */
                    String customPatternStr = "sim pin required,sim pin required,AT+CPMS=\"SM\": sim puk required,AT+CPMS=\"SM\": sim puk required,AT+CPMS:COMMAND NOT SUPPORT,AT+CPMS=\"SM\":at return error,AT+CPMS=\"SM\":SIM failure,AT+CPMS=\"SM\":SIM failure";
                    /* custom pattern initial end */
                    HashMap listMap = new HashMap();
                    listMap = getFilterStr(customPatternStr.split(","), ucs2String, ERROR, lb);
                    if (listMap.isEmpty()) {
                        str = TextUtil.split(ucs2String, ",");
                        // From a reply like +CPMS: 3,50,... the fields give "3/50"; str[0] also
                        // becomes PublicConfig.smsNumber.
                        map.put("simInfoCount", str[0] + "/" + str[1]);
                        // A total of "0" sets IS_SHOW_SIM_CDMA to "0" and an all-digit total sets
                        // it to "1". Any other total leaves it as it was, though simInfoCount is
                        // already set.
                        if (str[1].equals("0")) {
                            PublicConfig.IS_SHOW_SIM_CDMA = "0";
                        } else {
                            if (str[1].matches("^[0-9]*[0-9][0-9]*$")) {
                                map.put("simInfoCount", str[0] + "/" + str[1]);
                                PublicConfig.IS_SHOW_SIM_CDMA = "1";
                            }
                        }
                        PublicConfig.smsNumber = str[0];
                    } else {
                        map.put("simInfoCount", listMap.get("receiveContext"));
                    }
                }
            }
            Thread.currentThread().sleep(2000);
            reqStr = "AT+CIMI\r";
            String reqStrs = "AT+CIMI";
            m.setContent(reqStr);
            imsg = server.send(m, 30);
            if (imsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + reqStrs + " Object return is null");
                map.put("IMSI", unKnown);
            }else{
                receiveContext =TextUtil.rLeft1(imsg.getContent(),"OK");
                Tools.logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo=============AT+CIMI============="+receiveContext);
                // Unlike the phonebook replies, quotes are stripped too. The whole cleaned text
                // becomes the IMSI and ConfigInterface.imsiString.
                ucs2String = TextUtil.replaceStr(receiveContext, new String[]{"\n", "\r", "AT+CIMI", "+CIMI:", "OK","\""}, new String[]{"", "", "", "", "",""});
                String customPatternStr = "sim pin required,sim pin required,AT+CIMI: sim puk required,AT+CIMI: sim puk required,AT+CIMI:COMMAND NOT SUPPORT,AT+CIMI:at return error,AT+CIMI: SIM failure,AT+CIMI:SIM failure";

                HashMap listMap = new HashMap();
                listMap = getFilterStr(customPatternStr.split(","), ucs2String, ERROR, lb);
                if (listMap.isEmpty()) {
                    map.put("IMSI", ucs2String);
                    ConfigInterface.imsiString =  ucs2String;
                } else {
                    map.put("IMSI", listMap.get("receiveContext"));
                }
            }
            Thread.currentThread().sleep(2000);
            reqStr = "AT^SN\r";
            String reqStrse = "AT^SN";
            m.setContent(reqStr);
            imsg = server.send(m, 30);
            if (imsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + reqStrse + " Object return is null");
                map.put("SN", unKnown);
            }else {
                receiveContext = TextUtil.getBetweenString(imsg.getContent(), "^SN:");
                Tools.logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo=========AT^SN=================" + receiveContext);
                ucs2String = TextUtil.replaceStr(receiveContext, new String[]{"\n", "\r", "AT^SN", "^SN:", "OK", "\""}, new String[]{"", "", "", "", "", ""});
                String customPatternStr = "sim pin required,sim pin required,AT^SN: sim puk required,AT^SN: sim puk required,AT^SN:COMMAND NOT SUPPORT,AT^SN:at return error,AT^SN:SIM failure,AT^SN:SIM failure";
                HashMap listMap = new HashMap();
                listMap = getFilterStr(customPatternStr.split(","), ucs2String, ERROR, lb);
                if (listMap.isEmpty()) {
                    map.put("SN", ucs2String);
                } else {
                    map.put("SN", listMap.get("receiveContext"));
                }
            }
   
            if(PublicConfig.haveSmsOrPBModule){
                Thread.currentThread().sleep(4000);
                reqStr = "AT+CPBS=\"SM\"\r";
                reqStrs = "AT+CPBS=\"SM\"\r";
                // AT+CPBS? is sent only when the storage selection got a reply without ERROR.
                boolean isPass = true;
                m.setContent(reqStr);
                imsg = server.send(m, 30);
                if (imsg == null) {
                    isPass = false;
                    log.fatal(" function[refreshDoctorByPinPUkSimInfo]  failure:  AT delay " + reqStrs + " Object return is null");
                    map.put("simManCount", unKnown);
                } else {
                    receiveContext = imsg.getContent();
                    if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                        isPass = false;
                        log.fatal(" function[refreshDoctorByPinPUkSimInfo]  failure:  AT ERROR " + reqStrs);
                        map.put("simManCount", unKnown);
                    }
                }
                if (isPass) {
                    reqStr = "AT+CPBS?\r";
                    reqStrs = "AT+CPBS?";
                    m.setContent(reqStr);
                    imsg = server.send(m, 30);
                    if (imsg == null) {
                        log.fatal(" function[refreshDoctorByPinPUkSimInfo]  failure:  AT delay " + reqStrs + " Object return is null");
                        map.put("simManCount", unKnown);
                    } else {
                        receiveContext = TextUtil.getBetweenString(imsg.getContent(), "+CPBS:");
                        Tools.logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CPBS?===============" + receiveContext);
                        ucs2String = TextUtil.replaceStr(receiveContext, new String[]{"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"}, new String[]{"", "", "", "", ""});
                        String[] customPatternterm = {
                                "+CME ERROR: SIM busy",
                                "+CMS ERROR: 500",
                                "+CME ERROR: 12",
                                "SIM PUK required"
                        };
                        // This check runs before the error filter, so doctureRefresh becomes
                        // "true" even when the reply is then reported as an error. Nothing in this
                        // method sets it back.
                        if (TextUtil.checkContainStr(ucs2String, customPatternterm)) {
                            PublicConfig.doctureRefresh = "true";
                        }
                        /* custom pattern initial */
                        String customPatternStr = "sim pin required,sim pin required,AT+CPBS?: sim puk required,AT+CPBS?: sim puk required,AT+CPBS?:COMMAND NOT SUPPORT,AT+CPBS?:at return error,AT+CPBS?:SIM failure,AT+CPBS?:SIM failure";

                        /* custom pattern initial end */
                        HashMap listMap = new HashMap();
                        listMap = getFilterStr(customPatternStr.split(","), ucs2String, ERROR, lb);
                        if (listMap.isEmpty()) {
                            str = TextUtil.split(ucs2String, ",");
                            map.put("simManCount", str[1] + "/" + str[2]);
                            PublicConfig.userAccessSize = Tools.checkNull(str[1]);
                            PublicConfig.accessMaxSize = Tools.checkNull(str[2]);
                        } else {
                            map.put("simManCount", listMap.get("receiveContext"));
                        }
                    }
                }
            }
      
            // Only the exact value "1" enables the lookup, and the result goes through
            // Tools.checkNull before it is stored.
            if(PublicConfig.showMSISDN.equals("1")){
                String number = getMSISDN(server);
                map.put("msisdn", Tools.checkNull(number));
            }
        
           
        } catch (Exception e) {
            log.info("refreshDoctorByAddDeleteTelHome error: " + e.toString());
        }

        return map;
    }


    
}
