/*
 * Runs the whole application startup from one constructor. It loads device, language and operator
 * data, reads several XML settings files into static PublicConfig flags, and installs the skin
 * look and feel. It then builds and shows the main frame, runs the optional update prompt, and
 * starts the network thread and a status-bar clock thread. Order matters: the user data directory
 * is resolved first because the sound and connection readers build their paths from
 * ParameterConfigServer.userdata_dir, and the look and feel is set on the event thread before the
 * frame is created. Optional steps depend on the PublicConfig production flags and the operating
 * system name.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.business.apn.InitializationAPN;
import com.peldavia.phonepad.business.apn.PromptPwdBean;
import com.peldavia.phonepad.business.call.options.CallCueOperation;
import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.smsset.SoundFileInit;
import com.peldavia.phonepad.business.statistics.FluxUnitBean;
import com.peldavia.phonepad.business.statistics.QueryDiagnosisInfoManage;
import com.peldavia.phonepad.business.update.OnlineUpdate;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.LcLimitConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.bean.SysSettingBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.config.business.LanguageSelect;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.skin.CustomSynthStyleFactory;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.statistics.SpeedDataSet;
import com.peldavia.phonepad.register.UserDataDialog;
import com.peldavia.phonepad.shell.CopyDialUpFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class UIInit
{
    /**
     * Assigned at the start of the constructor; getTime and the private readers log through it, so
     * they need a constructed instance first.
     */
    private static LogConfig log = null;
    
    /**
     * Network type of the current device, taken from DeviceService each time an instance is
     * constructed.
     */
    static String devstr = null;
    
    /**
     * Blocks the calling thread until startup has finished, including a synchronous look-and-feel
     * switch on the event thread; the threads it starts loop with no exit condition.
     */
    public UIInit()
    {
        log = Log.getLog(UIInit.class);
        log.info("Start UI Init!");
        
        // Must be assigned before the language step below, which receives this instance.
        customizeInit = CustomizeInit.getCustomizeInit();
        
        DeviceService dm = DeviceService.getInstance();
        
        SpeedDataSet.getInstance().initdata();
        devstr = Tools.checkNull(dm.getProductNetType());
        
        // On Mac OS X the dial-up helper files are copied first; any failure is only logged and
        // startup goes on.
        if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
        {
            try
            {
                CopyDialUpFile.copyFile("NetworkConfig");
                CopyDialUpFile.copyFile("NetworkStatus");
                CopyDialUpFile.copyFile("SimpleDial");
            }
            catch (Exception e)
            {
                log.info("copy dialup file error : " + e.toString());
            }
        }
        
        // Resolves ParameterConfigServer.userdata_dir; the sound and connection readers below
        // build their file paths from it, so this call has to stay ahead of them.
        initUserdataDir();
        
        SysSettingBean.getInstance().initBean();
        
        // Language selection is skipped when CommServerThread.currentSystem is exactly "Linux".
        if (!CommServerThread.currentSystem.equals("Linux"))
        {
            String defaultLaunge = LanguageSelect.getdefaultLanguage();
            LanguageSelect.setLanguageType(customizeInit, defaultLaunge);
        }
        
        // These two readers run on every platform; a missing or malformed file leaves the
        // PublicConfig flags they set unchanged.
        initSoundSet();
        initConnTypeSet();
        
        // initConnModeSet runs only under productionVIVO and initRegisterInfo only under
        // productionACL; otherwise the flags they set keep their existing values.
        if (PublicConfig.productionVIVO)
        {
            initConnModeSet();
        }
        
        if (PublicConfig.productionACL)
        {
            initRegisterInfo();
        }
        
        PromptPwdBean.initBean();
        
        // 初始化运营商列表
        customizeInit.initOperatorList();
        
        // The diagnosis map is filled once: only while it is still null and a current server
        // exists, with an empty HashMap as the query argument.
        if (AppFrame.diagnosisInfoManageMap == null && MutiDeviceService.curServer != null)
        {
            AppFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getInstance().getInfo(
                new HashMap<>());
        }
        
        if (!CommServerThread.currentSystem.equals("Linux"))
        {
            
            CustomizeInit.getCustomizeBean();
            
            LanguageBean languageBean = CustomizeInit.getLanguageBean();
            languageBean.getApplication_salver_mouse_righkeyt_menu_AboutUSBmodem();
        }
        
        Tools.getFunctionParameterList();
        
        // The APN constructor and the call-cue XML step are not wrapped, so an exception from them
        // stops the rest of the constructor; only setCueNodeContent is caught and logged.
        new InitializationAPN();
        CallCueOperation.getInstance().createCallCueXml();
        SoundFileInit soundFileInit = new SoundFileInit();
        try
        {
            soundFileInit.setCueNodeContent();
        }
        catch (Exception e)
        {
            log.info("set apn and sound file fail : [" + e.toString() + "]");
        }
        
        SmsConfigInfo.codeByType = Tools.getCodeByType();
        Tools.getDialupUIHtmL();
        
        // 读取localmodem语句连接限制
        try
        {
            // A failure here is logged without the exception text and startup continues.
            LcLimitConfig.getInstance().getLimitValue();
        }
        catch (Exception e1)
        {
            log.info("LcLimitConfig.getLimitValue() error");
        }
        
        // /#/#/#/
        // 外观设计、配置
        // /#/#/#/
        String dataPath = "configure/data/skin/SkinControl.xml";
        
        Map map = null;
        try
        {
            XMLTool.setImportExport(false);
            XMLTool xmlTool = new XMLTool(dataPath, "custom");
            // The node text is trimmed and compared: "1" enables the custom skin, "2" selects
            // mac_skin on Mac OS X and falls back to the custom skin elsewhere, and any other
            // value disables it. If reading throws, skin_type keeps whatever value it already had.
            String skinType = String.valueOf(xmlTool.quertyNodeTextValueByPath("custom/skin").get("skin"));
            skinType = skinType.trim();
            if (skinType.equalsIgnoreCase("1"))
            {
                SkinCustomVariable.skin_type = "skin_custom_enable";
            }
            else if (skinType.equalsIgnoreCase("2"))
            {
                SkinCustomVariable.skin_type = "mac_skin";
                if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
                {
                    SkinCustomVariable.skin_type = "skin_custom_enable";
                }
            }
            else
            {
                SkinCustomVariable.skin_type = "skin_custom_disabled";
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        // Only the custom skin installs SynthLookAndFeel; invokeAndWait blocks until the event
        // thread has applied it, so the frame created below is built with that look and feel.
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            
            final Runnable synthChange = new Runnable()
            {
                public void run()
                {
                    try
                    {
                        UIManager.setLookAndFeel(new SynthLookAndFeel());
                        SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            };
            
            try
            {
                // Both exceptions are only printed, and startup carries on with the frame.
                SwingUtilities.invokeAndWait(synthChange);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            catch (InvocationTargetException e)
            {
                e.printStackTrace();
            }
            
            // Created only with the custom skin and started only on Mac OS X, this thread requests
            // a garbage collection every 3 seconds with no exit condition; an interrupt is printed
            // and the loop continues.
            Thread gc0 = new Thread(new Runnable()
            {
                public void run()
                {
                    while (true)
                    {
                        System.gc();
                        try
                        {
                            Thread.sleep(3000);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            });
            
            if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
            {
                gc0.start();
            }
            
        }
        
        // ###***
        // 启动gui界面
        // ###***
        log.info("Start get frame init.....");
        
        // The frame must exist before the update dialog and the clock thread, which both reach it
        // through AppFrame.
        AppFrame frame = AppFrame.getAppFrameInit();
        log.info("End get frame init.....");
        
        try
        {
            log.info("Start GUI init.....");
            // A failure while building the GUI is logged and printed, but the update check and
            // both threads still start.
            frame.createAndShowGUI();
            log.info("End GUI init.....");
        }
        catch (Exception e)
        {
            log.info("init GUI fail : [" + e.toString() + "]");
            e.printStackTrace();
        }
        
        // Runs only on Mac OS X when the version string does not contain "10.4". Any running
        // sleep-notify helper is killed before the bundled app is opened from the class path's lib
        // folder.
        if (System.getProperty("os.name").equals("Mac OS X")
            && !System.getProperty("os.version").contains("10.4"))
        {
            String[] StartSleepNotifyCmd = {"open", "-a",
                    Tools.getClassPath() + "/lib/StartSleepNotify.app"};
            
            System.err.println("========="+StartSleepNotifyCmd[0]);
            Runtime runTime = Runtime.getRuntime();
            try
            {
                runTime.exec("killall -c HWSleepNotify");
                runTime.exec(StartSleepNotifyCmd);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        
        // 软件更新
        if (PublicConfig.productionTATA)
        {
            // The auto-update setting is read first; any initConfigInfo failure is ignored, and
            // the result is then taken from PublicConfig.updatefileisexist.
            initAutoUpdateSet();
            OnlineUpdate onlineUpdate = new OnlineUpdate();
            
            try
            {
                onlineUpdate.initConfigInfo();
            }
            catch (Exception e)
            {
            }
            
            // Only the value 1 offers installation; any other value takes the branch that deletes
            // the downloaded file.
            if (PublicConfig.updatefileisexist == 1)
            {
                String imagePath = XMLTool.getClassPath() + "/configure/images/";
                
                // Only a return of 0 from the dialog starts existinstall; any other answer leaves
                // the downloaded file in place.
                if (Tools.showMessageDialog(
                    AppFrame.frame,
                    "You have a new Dialer available to update.Do you want to install it now or later?",
                    "Update",
                    new ImageIcon(Tools.pictureLevelRetroflexion(
                        imagePath + CustomizeInit.getCustomizeBean().getSystemIcon()).getImage()),
                    2) == 0)
                {
                    try
                    {
                        onlineUpdate.existinstall();
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            else
            {
                onlineUpdate.deletedownloadfile();
            }
        }
        
        // /$/$/$/$/$/
        // 启动网络线程--数据拨号、连接、断开相关
        // /$/$/$/$/$/
        NetworkThread networkThread = NetworkThread.getNetworkThread();
        log.info("NetworkThread thread is start");
        // Started only after the frame has been built.
        networkThread.start();
        
        /** 获取并设置系统时间 */
        Thread upTime = (new Thread(new Runnable()
        {
            // Each pass sleeps 100 ms and runs the time shell command on this background thread,
            // then hands only the label update to the event thread. An interrupt during the sleep
            // is printed and the loop continues.
            public void run()
            {
                while (true)
                {
                    try
                    {
                        Thread.sleep(100);// 每隔100毫秒,更新一次状态栏时间
                        
                        try
                        {
                            final String timeStr = getTime();
                            SwingUtilities.invokeLater(new Runnable()
                            {
                                public void run()
                                {
                                    // getTime returns an empty string, never null, so equals is
                                    // safe to call; the label is rewritten only when the text
                                    // differs, and a failed read blanks it.
                                    if (!timeStr.equals(AppFrame.getAppFrameInit().leftStatusLabel4.getText()))
                                    {
                                        AppFrame.getAppFrameInit().leftStatusLabel4.setText(timeStr);
                                    }
                                }
                            });
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }));
        upTime.start();
        
        // 显示用户资料对话框
        if (MutiDeviceService.curServer == null && !PublicConfig.isRegister && PublicConfig.productionACL)
        {
            // Shown only when no current server is set, the user is not registered and
            // productionACL is on; isRegister was read from Register.xml earlier under the same
            // flag.
            UserDataDialog.showUserDiaglog(AppFrame.getAppFrameInit());
        }
        
    }
    
    /**
     * Static and shared by the constructor and its helpers; reassigned at the start of each
     * construction.
     */
    static CustomizeInit customizeInit = null;
    
    // 读取系统时间
    private String getTime()
    {
        // Runs PublicConfig.SHELL_GET_TIME with one empty argument and makes a single read of at
        // most 256 bytes from its output. Because the buffer starts zero-filled, a shorter read
        // stops at the first unused byte. Output of 256 or more bytes with no newline or zero ends
        // in the catch and yields an empty string, as does any exec or read error.
        String sysTime = "";
        
        try
        {
            byte[] tmpByte = new byte[256];
            Runtime runTime = Runtime.getRuntime();
            Process tmpProcess = runTime.exec(new String[] {PublicConfig.SHELL_GET_TIME, ""});
            
            BufferedInputStream in = new BufferedInputStream(tmpProcess.getInputStream());
            
            in.read(tmpByte);
            // Each byte becomes one char up to the first newline or zero byte; for example, the
            // bytes of "12:30\n" give "12:30".
            for (int i = 0; tmpByte[i] != '\n' && tmpByte[i] != 0; i++)
            {
                sysTime += (char)tmpByte[i];
            }
            // After each successful read, all three process streams are closed and the process is
            // destroyed.
            in.close();
            tmpProcess.getInputStream().close();
            tmpProcess.getOutputStream().close();
            tmpProcess.getErrorStream().close();
            tmpProcess.destroy();
            tmpProcess = null;
            runTime.gc();
            runTime = null;
        }
        catch (Exception e)
        {
            log.info("get system time error: " + e.toString());
            sysTime = "";
            return sysTime;
        }
        return sysTime;
    }

    int updateconnectFlag = 0;
    
    /**
     * Always leaves userdata_dir ending in a slash, because callers append relative paths such as
     * data/Profiles.xml directly to it.
     */
    private void initUserdataDir()
    {
        // 初始化用户数据目录
        String userdata_directory_location = CustomizeInit.getCustomizeBean().getUserdata_directory_location();
        String application_path_name = CustomizeInit.getCustomizeBean().getapplication_path_name().trim();
        try
        {
            File tempFile = new File(userdata_directory_location);
            // An existing directory gets a per-application subfolder built from
            // application_path_name passed through TextUtil.replaceStr1 with a space and an
            // underscore; that subfolder is not created here. Otherwise, or on any exception, the
            // class path is used.
            if (tempFile.exists() && tempFile.isDirectory())
            {
                ParameterConfigServer.userdata_dir = tempFile.getPath() + "/"
                    + TextUtil.replaceStr1(application_path_name, " ", "_") + "/";
            }
            else
            {
                ParameterConfigServer.userdata_dir = XMLTool.getClassPath() + "/";
            }
        }
        catch (Exception e)
        {
            ParameterConfigServer.userdata_dir = XMLTool.getClassPath() + "/";
            log.info("the config userdata dir isn't correct or the dir dosen't exist...");
        }
    }
    
    /** 读取声音设置 */
    private void initSoundSet()
    {
        List returnList = new ArrayList();
        try
        {
            // Only the first root/notify node is used, and each flag is turned on only when its
            // attribute is exactly "1". Both attributes are read before either flag is set, so a
            // missing attribute throws in toString and leaves both flags unchanged.
            String[] list = {"connectnotify", "disconnectnotify"};// 连接成功,断开连接;
            String dataFilePath = ParameterConfigServer.userdata_dir + "data/sim/SimInfoConfig.xml";
            // Import/export mode is on only while this XMLTool is constructed and is switched off
            // before the query; the other readers follow the same pattern.
            XMLTool.setImportExport(true);
            XMLTool objTool = new XMLTool(dataFilePath);
            XMLTool.setImportExport(false);
            
            List itemlist = null;
            String path = "root/notify";
            
            itemlist = objTool.quertyNodePropertiesValueByPath(path, list);
            if (itemlist != null && itemlist.size() > 0)
            {
                String connectNotifyValue = ((HashMap)itemlist.get(0)).get(list[0]).toString();
                String disconnectNotifyValue = ((HashMap)itemlist.get(0)).get(list[1]).toString();
                
                if ("1".equals(connectNotifyValue))
                {
                    PublicConfig.connectSound = true;
                }
                else
                {
                    PublicConfig.connectSound = false;
                }
                if ("1".equals(disconnectNotifyValue))
                {
                    PublicConfig.disconnSound = true;
                }
                else
                {
                    PublicConfig.disconnSound = false;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /** 读取连接类型(NDIS/RAS)设置 */
    private void initConnTypeSet()
    {
        List returnList = new ArrayList();
        try
        {
            // Reads the type attribute of the first Profiles/connectType node in the user data
            // Profiles.xml. Only an exact, case-sensitive "RAS" clears connectSetIsNDIS; "NDIS" or
            // any other value sets it. A missing node or attribute leaves the flag unchanged.
            String[] connecTypeList = {"type"};
            String[] typeRule = {"RAS", "NDIS"};
            String dataFilePath = ParameterConfigServer.userdata_dir + "data/Profiles.xml";
            XMLTool.setImportExport(true);
            XMLTool objTool = new XMLTool(dataFilePath);
            XMLTool.setImportExport(false);
            
            List itemlist = null;
            String path = "Profiles/connectType";
            
            itemlist = objTool.quertyNodePropertiesValueByPath(path, connecTypeList);
            if (itemlist != null && itemlist.size() > 0)
            {
                String value = ((HashMap)itemlist.get(0)).get(connecTypeList[0]).toString();
                
                log.info("get from data/Profiles.xml the connection_type is:" + value);
                if (typeRule[0].equals(value))
                {
                    PublicConfig.connectSetIsNDIS = false;
                }
                else
                {
                    PublicConfig.connectSetIsNDIS = true;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /** 读取连接方式(Auto/Manual)设置 */
    private void initConnModeSet()
    {
        List returnList = new ArrayList();
        try
        {
            // Uses the same file but the Profiles/connectMode node. Only an exact "Auto" clears
            // connectModeIsManual, and every other value, "Manual" included, sets it; missing data
            // leaves the flag unchanged.
            String[] connecModeList = {"type"};
            String[] modeRule = {"Auto", "Manual"};
            String dataFilePath = ParameterConfigServer.userdata_dir + "data/Profiles.xml";
            XMLTool.setImportExport(true);
            XMLTool objTool = new XMLTool(dataFilePath);
            XMLTool.setImportExport(false);
            
            List itemlist = null;
            String path = "Profiles/connectMode";
            
            itemlist = objTool.quertyNodePropertiesValueByPath(path, connecModeList);
            if (itemlist != null && itemlist.size() > 0)
            {
                String value = ((HashMap)itemlist.get(0)).get(connecModeList[0]).toString();
                
                log.info("get from data/Profiles.xml the connection_type is:" + value);
                if (modeRule[0].equals(value))
                {
                    PublicConfig.connectModeIsManual = false;
                }
                else
                {
                    PublicConfig.connectModeIsManual = true;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    private void initRegisterInfo()
    {
        // Reads two node values from Register.xml under the working directory, each through a new
        // XMLTool. "true" in any letter case sets isRegister or isSendInfo, and any other text
        // clears it. Both flags are assigned only after both reads succeed, so a read failure
        // leaves both as they were.
        String listXml = "rootNode/register";
        String listXml2 = "rootNode/isend";
        String value = "";
        String value2 = "";
        
        String registerFilename = System.getProperty("user.dir") + "/configure/data/Register.xml";
        
        try
        {
            XMLTool.setImportExport(true);
            XMLTool xmlTool = new XMLTool(registerFilename);
            XMLTool.setImportExport(false);
            value = xmlTool.getNodeValue(listXml);
            
            XMLTool.setImportExport(true);
            
            XMLTool xmlTool2 = new XMLTool(registerFilename);
            XMLTool.setImportExport(false);
            
            value2 = xmlTool2.getNodeValue(listXml2);
            
            if ("true".equalsIgnoreCase(value))
            {
                PublicConfig.isRegister = true;
            }
            else
            {
                PublicConfig.isRegister = false;
            }
            
            if ("true".equalsIgnoreCase(value2))
            {
                PublicConfig.isSendInfo = true;
            }
            else
            {
                PublicConfig.isSendInfo = false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /** 读取流量阈值 */
    
    private void initFluxUnit()
    {
        // Fills FluxUnitBean from the fluxunit and speedunit items of StatusBarCfg.xml. Flux
        // levels "1", "2" and "3" go to the KB, MB and GB fields, and speed levels "1" and "2" go
        // to kbps and Mbps. Other levels are ignored, and a later item of the same level
        // overwrites an earlier one.
        LanguageBean languageBean = CustomizeInit.getLanguageBean();
        Map map = null;
        try
        {
            XMLTool.setImportExport(false);
            XMLTool xmlTool = new XMLTool("configure/data/StatusBarCfg.xml");
            List itemlist = null;
            String path = "rootNode/group[@name=\"customize\"]/module[@name=\"common\"]/fluxunit/item";
            String path1 = "rootNode/group[@name=\"customize\"]/module[@name=\"common\"]/speedunit/item";
            String[] list = {"level", "name", "value", "type", "langResID"};
            FluxUnitBean fluxUnitBean = FluxUnitBean.getInstance();
            itemlist = xmlTool.quertyNodePropertiesValueByPath(path, list);
            
            for (int i = 0; i < itemlist.size(); i++)
            {
                map = (HashMap)itemlist.get(i);
                // An item is skipped with a log line when value or type is missing, or when it has
                // neither name nor langResID.
                if (map.get("value") == null || map.get("type") == null
                    || (map.get("name") == null && map.get("langResID") == null))
                {
                    log.info("===fluxUnit====  invalid configuration...");
                    continue;
                }
                    
                if ("1".equals(map.get("level")))
                {
                    if (map.get("name") != null)
                    {
                        fluxUnitBean.setFluxKBUnit(map.get("name").toString());
                    }
                    fluxUnitBean.setFluxKBValue(map.get("value").toString());
                    fluxUnitBean.setFluxKBThreshold(map.get("type").toString());
                    // The display text comes from the language bean when langResID is present and
                    // non-empty; otherwise it falls back to the unit name, which is whatever the
                    // bean already held if name was absent.
                    if (map.get("langResID") != null)
                    {
                        fluxUnitBean.setFluxKBLangID(map.get("langResID").toString());
                        if (!"".equals(fluxUnitBean.getFluxKBLangID()))
                        {
                            fluxUnitBean.setFluxKBLang(languageBean.getflux_unit_KB_txt());
                        }
                        else
                        {
                            fluxUnitBean.setFluxKBLang(fluxUnitBean.getFluxKBUnit());
                        }
                    }
                    else
                    {
                        fluxUnitBean.setFluxKBLang(fluxUnitBean.getFluxKBUnit());
                    }
                }
                else if ("2".equals(map.get("level")))
                {
                    if (map.get("name") != null)
                    {
                        fluxUnitBean.setFluxMBUnit(map.get("name").toString());
                    }
                    fluxUnitBean.setFluxMBValue(map.get("value").toString());
                    fluxUnitBean.setFluxMBThreshold(map.get("type").toString());
                    if (map.get("langResID") != null)
                    {
                        fluxUnitBean.setFluxMBLangID(map.get("langResID").toString());
                        if (!"".equals(fluxUnitBean.getFluxMBLangID()))
                        {
                            fluxUnitBean.setFluxMBLang((languageBean.getflux_unit_MB_txt()));
                        }
                        else
                        {
                            fluxUnitBean.setFluxMBLang(fluxUnitBean.getFluxMBUnit());
                        }
                    }
                    else
                    {
                        fluxUnitBean.setFluxMBLang(fluxUnitBean.getFluxMBUnit());
                    }
                }
                else if ("3".equals(map.get("level")))
                {
                    if (map.get("name") != null)
                    {
                        fluxUnitBean.setFluxGBUnit(map.get("name").toString());
                    }
                    fluxUnitBean.setFluxGBValue(map.get("value").toString());
                    fluxUnitBean.setFluxGBThreshold(map.get("type").toString());
                    if (map.get("langResID") != null)
                    {
                        fluxUnitBean.setFluxGBLangID(map.get("langResID").toString());
                        if (!"".equals(fluxUnitBean.getFluxGBLangID()))
                        {
                            fluxUnitBean.setFluxGBLang(languageBean.getflux_unit_GB_txt());
                        }
                        else
                        {
                            fluxUnitBean.setFluxGBLang(fluxUnitBean.getFluxGBUnit());
                        }
                    }
                    else
                    {
                        fluxUnitBean.setFluxGBLang(fluxUnitBean.getFluxGBUnit());
                    }
                }
            }
            
            itemlist = xmlTool.quertyNodePropertiesValueByPath(path1, list);
            for (int i = 0; i < itemlist.size(); i++)
            {
                map = (HashMap)itemlist.get(i);
                if (map.get("value") == null || map.get("type") == null
                    || (map.get("name") == null && map.get("langResID") == null))
                {
                    log.info("===fluxSpeedUnit====  invalid configuration...");
                    continue;
                }
                
                if ("1".equals(map.get("level")))
                {
                    if (map.get("name") != null)
                    {
                        fluxUnitBean.setFluxSpeedkbpsUnit(map.get("name").toString());
                    }
                    fluxUnitBean.setFluxSpeedkbpsValue(map.get("value").toString());
                    fluxUnitBean.setFluxSpeedkbpsThreshold(map.get("type").toString());
                    // The kbps level always shows the fixed text "KB/S" and ignores langResID.
                    fluxUnitBean.setFluxSpeedkbpsLang("KB/S");
                }
                else if ("2".equals(map.get("level")))
                {
                    if (map.get("name") != null)
                    {
                        fluxUnitBean.setFluxSpeedMbpsUnit(map.get("name").toString());
                    }
                    fluxUnitBean.setFluxSpeedMbpsValue(map.get("value").toString());
                    fluxUnitBean.setFluxSpeedMbpsThreshold(map.get("type").toString());
                    if (map.get("langResID") != null)
                    {
                        fluxUnitBean.setFluxSpeedMbpsLangID(map.get("langResID").toString());
                        if (!"".equals(fluxUnitBean.getFluxSpeedMbpsLangID()))
                        {
                            fluxUnitBean.setFluxSpeedMbpsLang((languageBean.getflux_unit_fluxspeed_Mbps_txt()));
                        }
                        else
                        {
                            fluxUnitBean.setFluxSpeedMbpsLang(fluxUnitBean.getFluxSpeedMbpsUnit());
                        }
                    }
                    else
                    {
                        fluxUnitBean.setFluxSpeedMbpsLang(fluxUnitBean.getFluxSpeedMbpsUnit());
                    }
                }
            }
        }
        catch (Exception e)
        {
            // Failures are logged without detail; bean fields set before the failure stay set.
            log.error("Init FluxUnit exception tip......");
        }
    }
    
    /** 读取是否自动更新设置 */
    private void initAutoUpdateSet()
    {
        List returnList = new ArrayList();
        try
        {
            // Reads the state attribute of UpdateConfig/AutoState from UpdateConfig.xml under the
            // working directory. Only an exact "0" clears isautoupdate and any other value sets
            // it; missing data leaves the flag unchanged.
            String[] connecTypeList = {"state"};
            String[] typeRule = {"0", "1"};
            String dataFilePath = System.getProperty("user.dir") + "/configure/data/update/UpdateConfig.xml";
            XMLTool.setImportExport(true);
            XMLTool objTool = new XMLTool(dataFilePath);
            XMLTool.setImportExport(false);
            
            List itemlist = null;
            String path = "UpdateConfig/AutoState";
            
            itemlist = objTool.quertyNodePropertiesValueByPath(path, connecTypeList);
            if (itemlist != null && itemlist.size() > 0)
            {
                String value = ((HashMap)itemlist.get(0)).get(connecTypeList[0]).toString();
                
                log.info("get from data/update/UpdateConfig.xml the connection_type is:" + value);
                if (typeRule[0].equals(value))
                {
                    PublicConfig.isautoupdate = false;
                }
                else
                {
                    PublicConfig.isautoupdate = true;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
