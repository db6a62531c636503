package com.peldavia.phonepad.data.comm.service;
import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConMode;
import com.peldavia.phonepad.data.comm.interfaces.netService.AbstractNetCommService;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.data.comm.server.CommServerThread;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Have net service.
 *
 */
public class NetCommService extends AbstractNetCommService
{
    private static LogATConfig log = Log.getATLog(NetCommService.class);
    /**
     * Shared by all instances and refilled in place by queryFlowInfoByCDMA. It must be assigned
     * before that method runs.
     */
    public static HashMap map = null;

    /**
     * Returns one of the PublicConfig status strings. simUsimDeviceError means there is no current
     * server or an exception occurred. failure means there was no reply or the SIM failed. Other
     * results come from the lock query or, when no error matched, from the AT+CPIN? check.
     */
    public String IsPinEfficacyByWCDMA(HashMap map)
    {
        IncomingMessage im = null;
        CommServer server = null;
        OutgoingMessage message = null;

        String ret = null;
        String atCommand = null;
        String atCommandDebug = null;

        log.info("get into IsPinEfficacyByWCDMA");

        try
        {
            server = MutiDeviceService.getCurrentServer();

            if (Tools.isEmpty(server))
            {
                log.info("*********************************IsPinEfficacyByWCDMA************server==null***************************************");
                
                return PublicConfig.simUsimDeviceError;
            }

            message = new OutgoingMessage();

            im = null;

            atCommand = "AT+CLCK=\"SC\",2\r";
            atCommandDebug = "AT+CLCK=\"SC\",2";

            message.setContent(atCommand);

            im = server.send(message, 30);

            if (im == null)
            {
                log.fatal("****************************function[" + "IsPinEfficacyByWCDMA" + "]  failure: AT delay ****************************" + atCommandDebug
                        + " Object return is null");

                return PublicConfig.failure;
            }

            String rret = im.getContent();

            String ret2 = TextUtil.replaceStr(rret, " ", "");

            // Each code is tested in two forms, the raw reply and a copy with every space removed,
            // so "+CME ERROR: 12" and "+CME ERROR:12" both match. The first branch that matches
            // decides the result.
            if (TextUtil.checkContainStr(rret, "+CME ERROR: 12")
                    || TextUtil.checkContainStr(rret, "SIM PUK")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:12")
                    || TextUtil.checkContainStr(ret2, "SIMPUK"))
            {
            	log.warn("+CME ERROR: SIM PUK required");
            	
                ret = PublicConfig.requirePukDecode;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(rret, "+CME ERROR: 13")
                    || TextUtil.checkContainStr(rret, "+CME ERROR: SIM failure")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:13")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMfailure"))
            {
            	log.warn("+CME ERROR: SIM failure");
            	
                ret = PublicConfig.failure;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(rret, "+CME ERROR: 14")
                    || TextUtil.checkContainStr(rret, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:14")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMbusy"))
            {
            	log.warn("+CME ERROR: SIM busy");
                
            	ret = PublicConfig.busy;
                
            	return ret;
            }
            else if (TextUtil.checkContainStr(rret, "+CME ERROR: 15")
                    || TextUtil.checkContainStr(rret, "+CME ERROR: SIM wrong")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:15")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMwrong"))
            {
            	log.warn("+CME ERROR: SIM wrong");
            	
                ret = PublicConfig.wrong;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(rret, "+CME ERROR: 11")
                    || TextUtil.checkContainStr(rret, "SIM PIN")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:11")
                    || TextUtil.checkContainStr(ret2, "SIMPIN"))
            {
            	log.warn("SIM PIN required");
            	
                ret = PublicConfig.requirePinEfficacy;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(rret, "+CME ERROR: 10")
                    || TextUtil.checkContainStr(rret, "+CME ERROR:SIM not inserted")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:10")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMnotinserted"))
            {
            	log.warn("+CME ERROR:SIM not inserted");
            	
                ret = PublicConfig.noSimCard;
                
                return ret;
            }
            // No SIM error matched the lock query, so the space-stripped AT+CLCK reply goes on to
            // the AT+CPIN? check. That check uses it to tell an enabled PIN lock from a disabled
            // one.
            ret = returnNUllByWCDMACheck(ret2, server);

            return ret;
        }
        catch (Exception e)
        {
            log.info("IsPinEfficacyByWCDMA error: " + e.toString());

            ret = PublicConfig.simUsimDeviceError;
            // Only the exception path records the result in PinStatus.
            PublicConfig.PinStatus = ret;

            return ret;
        }
        
    }

    private String fun(CommServer server)
    {
        IncomingMessage im;
        String ret;
        
        im = null;
        ret = null;
        

        OutgoingMessage message = new OutgoingMessage();
        String atCommand;
        String atCommandDebug;
        
        atCommand = "AT+CPIN?\r";
        atCommandDebug = "AT+CPIN?";

        message.setContent(atCommand);

        im = server.send(message, 30);
        if (null == im)
        {
            log.fatal(" function[" + "IsPinEfficacyByWCDMA" + "] failure: AT delay " + atCommandDebug + " Object return is null");

            ret = PublicConfig.simUsimDeviceError;
            
            return ret;
        }
        /**
         * 字符串格式(行1)：\r\n+CMEERROR:13\r\n 字符串格式(行2).：\r\n+CME ERROR:SIM failure\r\n 说明 SIM卡错误
         * */
        String rret = im.getContent();
        
        String ret2 = TextUtil.replaceStr(rret, " ", "");
        
        // The result is failure on a SIM failure and simUsimDeviceError when there is no reply.
        // Every other reply returns null.
        if (TextUtil.checkContainStr(rret, "+CME ERROR: 13")
                || TextUtil.checkContainStr(rret, "+CME ERROR: SIM failure")
                || TextUtil.checkContainStr(ret2, "+CMEERROR:13")
                || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMfailure"))
        {
            log.warn("+CME ERROR: SIM failure");
            
            ret = PublicConfig.failure;
        }
        else
        {
            try
            {
                String content = TextUtil.replaceStr(rret, "\n", "");
                content = TextUtil.replaceStr(content, "\r", "");

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        return ret;
    }

    private String returnNUllByWCDMACheck(String ret, CommServer server)
    {
        IncomingMessage im = null;
        String atCommand = null;
        String atCommandDebug = null;

        OutgoingMessage message = new OutgoingMessage();

        log.info("get into returnNUllByWCDMACheck");

        try
        {
            atCommand = "AT+CPIN?\r";
            atCommandDebug = "AT+CPIN?";

            message.setContent(atCommand);

            // Returns requirePinEfficacy, the READY lock result, noSimCard, requirePukDecode, or
            // simUsimDeviceError for an unknown reply, a null reply or an exception.
            im = server.send(message, 30);
            
            if (im == null)
            {
                log.fatal("*******************************function[" + "returnNUllByWCDMACheck"
                        + "]  failure: AT delay******************************* " + atCommandDebug
                        + " Object return is null");

                ret = PublicConfig.simUsimDeviceError;
                
                return ret;
            }

            String rret = im.getContent();
            
            String ret2 = TextUtil.replaceStr(rret, " ", "");
            
            if (TextUtil.checkContainStr(ret2, "SIMPIN") || TextUtil.checkContainStr(rret, "SIM PIN"))
            {
                ret = PublicConfig.requirePinEfficacy;
            }
            else if (TextUtil.checkContainStr(ret2, "CPIN:READY") || TextUtil.checkContainStr(rret, "CPIN: READY"))
            {
                // The first argument is the space-stripped AT+CLCK reply from the caller. A READY
                // card maps to pinPukNotRequest only when that reply held "CLCK:1", meaning the
                // PIN lock is active. Any other text, including the empty string passed from the
                // CDMA path, yields pinForbid.
                if (TextUtil.checkContainStr(ret, "CLCK:1"))
                {
                    ret = PublicConfig.pinPukNotRequest;
                }
                else
                {
                    ret = PublicConfig.pinForbid;
                }
            }
            else if (TextUtil.checkContainStr(ret2, "+CMEERROR:SIMnotinserted"))
            {
                ret = PublicConfig.noSimCard;
            }
            else if (TextUtil.checkContainStr(ret2, "SIMPUK") || TextUtil.checkContainStr(rret, "SIM PUK"))
            {
                ret = PublicConfig.requirePukDecode;
            }
            else
            {
                ret = PublicConfig.simUsimDeviceError;
            }
            

            return ret;
        }
        catch (Exception e)
        {
            log.info("IsPinEfficacyByWCDMA error: " + e.toString());

            ret = PublicConfig.simUsimDeviceError;

            return ret;
        }
    }

    /**
     * If pin effective .
     *
     */
    @SuppressWarnings("unused")
    public String IsPinEfficacyByCDMA(HashMap map)
    {
        IncomingMessage im = null;
        CommServer server = null;
        
        OutgoingMessage message = null;

        String ret;
        String atCommand = null;
        String atCommandDebug = null;

        try
        {

            // An exception while getting the server is only printed, and the server is fetched
            // again below.
            server = MutiDeviceService.getCurrentServer();
            if (Tools.isEmpty(server)) 
            {
                log.info("*********************************IsPinEfficacyByCDMA************server==null***************************************");
                
                return PublicConfig.simUsimDeviceError;
            }
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        
        message = new OutgoingMessage();

        im = null;

        atCommand = "AT^SYSINFO\r";

        try
        {
            server = MutiDeviceService.getCurrentServer();

            message = new OutgoingMessage();
            message.setContent(atCommand);

            im = server.send(message, 30);

            // A null reply to ^SYSINFO throws here and lands in the catch below, which reports
            // pinPukNotRequest.
            String rim = im.getContent();
            String qeurymode = TextUtil.replaceStr(rim, "^SYSINFO:", "");
            String pModes[] = qeurymode.split(",");
            // If the reply has fewer than five fields, simNeedPIN is left unchanged and the lock
            // query still runs.
            if (pModes != null && pModes.length >= 5)
            {
                // The fifth comma field of the ^SYSINFO reply is matched with indexOf, not equals,
                // so trailing line breaks or "OK" in that field do not stop the match. When it
                // holds 240, the lock query is skipped, simNeedPIN is cleared and pinPukNotRequest
                // is returned.
                if (pModes[4].indexOf("240") > -1)
                {
                    PublicConfig.simNeedPIN = false;

                    ret = PublicConfig.pinPukNotRequest;
                    return ret;
                }
                else
                {
                    PublicConfig.simNeedPIN = true;
                }
            }

            atCommand = "AT+CLCK=\"SC\",2\r";
            atCommandDebug = "AT+CLCK=\"SC\",2";

            im = null;

            message.setContent(atCommand);

            im = server.send(message, 30);

            if (im == null)
            {
                log.fatal(" function[" + "IsPinEfficacyByCDMA" + "]  failure: AT delay " + atCommandDebug + " Object return is null");

                // The lock query gave no reply, so there is no "CLCK:1" to pass on, and a READY
                // card is reported as pinForbid.
                ret = returnNUllByWCDMACheck("", server);
                return ret;
            }

            String rret = im.getContent();

            String ret2 = TextUtil.replaceStr(rret, " ", "");
            
            if (TextUtil.checkContainStr(rret, "+CME ERROR: 12")
                    || TextUtil.checkContainStr(rret, "SIM PUK required")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:12")
                    || TextUtil.checkContainStr(ret2, "SIMPUKrequired"))
            {
            	log.warn("+CME ERROR: SIM PUK required");
            	
                ret = PublicConfig.requirePukDecode;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(rret, "+CME ERROR: 10")
                    || TextUtil.checkContainStr(rret, "+CME ERROR:SIM not inserted")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:10")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMnotinserted"))
            {
            	log.warn("+CME ERROR:SIM not inserted");
            	
                // In the CDMA path a missing card maps to failure, not noSimCard.
                ret = PublicConfig.failure;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(rret, "+CME ERROR: 13")
                    || TextUtil.checkContainStr(rret, "+CME ERROR:SIM failure")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:13")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMfailure"))
            {
            	log.warn("+CME ERROR:SIM not inserted");
            	
                ret = PublicConfig.failure;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(rret, "+CME ERROR: 14")
                    || TextUtil.checkContainStr(rret, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:14")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMbusy"))
            {
            	log.warn("+CME ERROR: SIM busy");
            	
                ret = PublicConfig.busy;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(rret, "+CME ERROR: 15")
                    || TextUtil.checkContainStr(rret, "+CME ERROR: SIM wrong")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:15")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:SIMwrong"))
            {
            	log.warn("+CME ERROR: SIM wrong");
            	
                ret = PublicConfig.wrong;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(rret, "+CME ERROR: 11")
                    || TextUtil.checkContainStr(rret, "SIM PIN required")
                    || TextUtil.checkContainStr(ret2, "+CMEERROR:11")
                    || TextUtil.checkContainStr(ret2, "SIMPINrequired"))
            {
            	log.warn("SIM PIN required");
            	
                ret = PublicConfig.requirePinEfficacy;
                
                return ret;
            }
            else if (TextUtil.checkContainStr(ret2, "+CLCK:0") || TextUtil.checkContainStr(rret, "+CLCK: 0"))
            {
            	log.warn("SIM PIN Disable");
            	
                ret = PublicConfig.pinForbid;
                
                return ret;
            }

            ret = checkPINStatus();

            return ret;
        }
        catch (Exception e)
        {
            log.info("IsPinEfficacyByCDMA error: " + e.toString());

            // In this path any exception reports pinPukNotRequest and records it in PinStatus. The
            // WCDMA path records simUsimDeviceError instead.
            ret = PublicConfig.pinPukNotRequest;
            PublicConfig.PinStatus = ret;

            return ret;
        }
        
    }

    private String checkPINStatus()
    {
        String ret = "";
        IncomingMessage im = null;

        OutgoingMessage message = null;

        try
        {
            message = new OutgoingMessage();

            im = null;
            String atCommand = "AT+CPIN?\r";

            message.setContent(atCommand);

            // A null server throws here. The catch then leaves ret as the empty string, and that
            // is returned.
            CommServer server = MutiDeviceService.getCurrentServer();
            im = server.send(message, 30);

            if (im == null)
            {
                ret = PublicConfig.simUsimDeviceError;
                return ret;
            }

            String rret = im.getContent();

            String ret2 = TextUtil.replaceStr(rret, " ", "");

            // First match wins in the order PIN, READY, PUK. Any other reply maps to
            // simUsimDeviceError.
            if (TextUtil.checkContainStr(ret2, "CPIN:SIMPIN")
                    || TextUtil.checkContainStr(rret, "CPIN:SIM PIN"))
            {
                ret = PublicConfig.requirePinEfficacy;
            }
            else if (TextUtil.checkContainStr(ret2, "CPIN:READY") || TextUtil.checkContainStr(rret, "CPIN: READY"))
            {
                ret = PublicConfig.pinPukNotRequest;
            }
            else if (TextUtil.checkContainStr(ret2, "CPIN:SIMPUK") || TextUtil.checkContainStr(rret, "CPIN:SIM PUK"))
            {
                ret = PublicConfig.requirePukDecode;
            }
            else
            {
                ret = PublicConfig.simUsimDeviceError;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return ret;
    }

    /**
     * The message, reply and command arguments are overwritten before use. A null reply throws,
     * and the method returns null when the reply matches none of codes 13, 14 or 15. Only the raw
     * forms with a space are matched here.
     */
    private String checkPinFatal(CommServer server, OutgoingMessage message, IncomingMessage im, String atCommand)
    {
        String ret = null;

        atCommand = "AT+CLCK=\"SC\",2\r";

        message.setContent(atCommand);

        im = server.send(message, 30);

        String rret = im.getContent();

        // "+CME ERROR: 13" covers the case where the card is present but has failed.
        if (TextUtil.checkContainStr(rret, "+CME ERROR: 13") || TextUtil.checkContainStr(rret, "+CME ERROR: SIM failure"))
        {
            ret = "failure";
            log.warn("+CME ERROR: SIM failure");
        }
        else if (TextUtil.checkContainStr(rret, "+CME ERROR: 14") || TextUtil.checkContainStr(rret, "+CME ERROR: SIM busy"))
        {
            ret = PublicConfig.busy;
            log.warn("+CME ERROR: SIM busy");
        }
        else if (TextUtil.checkContainStr(rret, "+CME ERROR: 15") || TextUtil.checkContainStr(rret, "+CME ERROR: SIM wrong"))
        {
            ret = PublicConfig.wrong;
            log.warn("+CME ERROR: SIM wrong");
        }

        return ret;
    }

    /**
     * Api Note kill ppp dial process .
     */
    private void closePPPD()
    {
        int checkDevice = 0;

        Runtime runtime = Runtime.getRuntime();
        Process proc = null;
        String[] shellCommand = new String[2];

        shellCommand[0] = PublicConfig.SHELL_TEST_FILE;
        shellCommand[1] = "/dev/ttyUSB_lct_modem";
        try
        {
            proc = runtime.exec(shellCommand);
            // waitFor returns the same exit code every time once the process has ended, so the
            // three checks read one result. Exit code 1 is the only one that triggers the kill
            // script.
            if (0 == proc.waitFor())
            {
                checkDevice = 0;
            }
            if (1 == proc.waitFor())
            {
                checkDevice = 1;
                log.info("check device state , modem is used");
            }
            if (2 == proc.waitFor())
            {
                checkDevice = 2;
            }
            if (1 == checkDevice)
            {
                log.info("kill ppp connect");
                
                shellCommand[0] = PublicConfig.SHELL_KILL_FILE_USER;
                shellCommand[1] = "/dev/ttyUSB_lct_modem";
                // The kill script is started but not waited for, so the pppd process may still be
                // running when this method returns.
                runtime.exec(shellCommand);
            }

        }
        catch (IOException e)
        {
            log.error("kill ppp connect io error : " + e.toString());
        }
        catch (InterruptedException e)
        {
            log.error("kill ppp connect interrupt error : " + e.toString());
        }
    }

    @Override
    public HashMap queryFlowInfoByCDMA(HashMap map) throws Exception
    {
        Process process = null;
        InputStream inputstream = null;
        
        try
        {
            if (null == MutiDeviceService.getCurrentServer())
            {
                log.error("query wcdma flow data failure curServer is null, so kill ppp connect");
                
                closePPPD();
                
                return null;
            }

            // The map is shared static state. Each call clears it and refills it in place, so
            // every caller holds the same object and sees the latest contents.
            NetCommService.map.clear();
            
            byte[] dataBuf = new byte[64];
            String data = "";

            Runtime runtime = Runtime.getRuntime();

            String[] cmd = new String[2];
            // In PPP modes the script gets an empty second argument instead of an interface name.
            cmd[1] = "";

            if (!"Linux".equals(CommServerThread.currentSystem))
            {
                // On any system other than Linux, the cleared map is returned empty.
                return NetCommService.map;
            }

            // Only these four connection modes set cmd[0]. For any other mode cmd[0] stays null,
            // exec throws, and the exception is rethrown. NDIS modes also pass the interface name.
            if (ConInfo.conMode == ConMode.WCDMA_ICERA_PPP_DIAL)
            {
                cmd[0] = PublicConfig.SHELL_GET_STATISTICS;

            }
            else if (ConInfo.conMode == ConMode.WCDMA_ICERA_NDIS_DIAL)
            {

                cmd[0] = PublicConfig.SHELL_GET_STATISTICS;
                cmd[1] = ConInfo.ndisInterface;

            }
            else if (ConInfo.conMode == ConMode.WCDMA_QUALCOMM_PPP_DIAL)
            {
                cmd[0] = PublicConfig.SHELL_GET_STATISTICS;
            }
            else if (ConInfo.conMode == ConMode.WCDMA_QUALCOMM_NDIS_DIAL)
            {
             
                cmd[0] = PublicConfig.SHELL_GET_STATISTICS;
                cmd[1] = ConInfo.ndisInterface;
            }

            
            process = runtime.exec(cmd);
            inputstream = new BufferedInputStream(process.getInputStream());
            // A single read gets at most 64 bytes, and only the bytes already written by the
            // script at that moment.
            inputstream.read(dataBuf);

            // first line of the script output, up to newline or NUL
            for (int i = 0; ((dataBuf[i] != '\n') && (dataBuf[i] != '\0')); i++)
            {
                data += ((char) dataBuf[i]);
            }
            String[] targets;
            
            if (data.length()> 0)
            {
            	 // The first line is comma separated and field 0 is ignored. For example,
            	 // "a,1200,340" stores down_flux "1200" and uploadf_flux "340". A line with fewer
            	 // than three fields throws, and the exception is rethrown.
            	 targets = TextUtil.split(data, ",");
            	 
                 // last_ds_time is the last scheduled time plus the refresh interval, which gives
                 // the time of the next expected refresh.
                 NetCommService.map.put("last_ds_time", ScheduledTask.oldTime+ PublicConfig.flowRefreshbewttenSeconds);
                 NetCommService.map.put("down_flux", targets[1]);
                 NetCommService.map.put("uploadf_flux", targets[2]);

                 // The streams and the process are released only when a non-empty line was read.
                 // An empty line or an exception leaves them open.
                 inputstream.close();
                 process.getInputStream().close();
                 process.getOutputStream().close();
                 process.getErrorStream().close();
                 process.destroy();
                 runtime.gc();
            }
        }
        catch (Exception e)
        {
            log.info("queryFlowInfo error: " + e.toString());
            
            throw e;
        }
        
        return NetCommService.map;
    }
    
    @Override
    public boolean flowInfoClearByCDMA(HashMap map)
    {
        IncomingMessage im = null;
        CommServer server = null;
        OutgoingMessage message = null;

        String atCommand = null;
        String atCommandDebug = null;

        try
        {
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.info("*********************************flowInfoClearByCDMA************server==null***************************************");
            }

            message = new OutgoingMessage();
            im = null;
            atCommand = "AT^DSFLOWCLR\r";
            atCommandDebug = "AT^DSFLOWCLR";

            message.setContent(atCommand);

            // If the server is null, this call throws and the method returns false from the catch.
            im = server.send(message, 30);

            if (im == null)
            {
                log.fatal(" function[" + "flowInfoClearByCDMA" + "]  failure: AT delay " + atCommandDebug + " Object return is null");

                return false;
            }

            String rret = im.getContent();

            // Line breaks are removed and the text trimmed so that a bare OK reply compares equal
            // to "OK".
            rret = TextUtil.replaceStr(rret, "\n", "");

            rret = TextUtil.replaceStr(rret, "\r", "");

            rret = rret.trim();
            
            
            if (TextUtil.checkContainStr(rret, "COMMAND NOT SUPPORT"))
            {
                log.info("flowInfoClearByCDMA error: AT^DSFLOWCLR:COMMAND NOT SUPPORT");
            }

            // Any non-null reply counts as success, including "COMMAND NOT SUPPORT". A null reply
            // is the only case that returns false outside the catch.
            if (rret.equalsIgnoreCase("OK"))
            {
                return true;
            }

            return true;
        }
        catch (Exception e)
        {
            log.info("flowInfoClear error: " + e.toString());
            
            return false;
        }
    }
}
