/*
 * Watches the attached modem ports for a device that has been unplugged, clears the application's
 * state when one stops answering, and runs the device and SIM initialization steps behind progress
 * dialogs on background threads. removeReiveSearch sends AT+CGMM to each registered comm server.
 * When a port fails to answer two tries, it calls test, which clears the current server, removes
 * the port from the registries, resets the status widgets and starts a worker; on Linux that
 * worker calls portIdClose to close the serial port and reset the connection state. Coordination
 * lives in static fields shared with CommServerThread, MutiDeviceService and PublicConfig:
 * testFlag holds off a second detection until the worker ends, and intiprot and
 * PublicConfig.device tell the initialization threads whether the device is still present.
 * deviceInit, simInit, NothingSimInitTip and NothingDriveInitProt start the thread that later
 * hides and disposes their dialog, and only then show the dialog.
 */
package com.peldavia.phonepad.data.comm.server;

import com.peldavia.phonepad.business.network.DeviceDataXMlUtil;
import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.telephoneBook.common.SIMReadStatus;
import com.peldavia.phonepad.call.CallDailManger;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.conn.service.ConManager;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ShowInfoDialog;
import com.peldavia.phonepad.gui.ui.smsui.UpdateSmsTreeNode;
import com.peldavia.phonepad.register.UserDataDialog;

import java.util.Map;
import java.util.Set;

import javax.swing.ImageIcon;

/**
 * 驱动在拔下的时候触发
 * 驱动在拔掉时主要检查服务在发送使用时发送AT命令判断不出来，所以才有这个类。
 * 对服务进行检测的线程。
 */
public class DriveEvulsionSearch{

    private static LogATConfig logger = Log.getATLog(DriveEvulsionSearch.class);

    /**
     * Set to true twice by portIdClose; nothing in this class sets it back to false.
     */
    public static boolean driverModeFlag = false;

    /**
     * Set to true by test when a removal is detected; nothing in this class clears it.
     */
    public static boolean closePortFlag = false;

    /**
     * True from the start of test until its worker finishes, or until test returns when sleep mode
     * keeps the worker from starting.
     */
    public static boolean isClosePort=false;

    //commServers的引用
    private CommServerArray commServers = CommServerArray.getCommServerArray();

    //移动设备支持类
    MutiDeviceService mutiDeviceService = MutiDeviceService.getMutiDeviceService();

    /**
     * Filled only by the no-argument constructor; the String constructor leaves it empty and
     * leaves mn_unknow and lb null.
     */
    private String path = "";//置灰图标的路径
    private ImageIcon mn_unknow = null;//存储置灰得图标对象

    /**
     * Customization settings that supply the image file names for the status icons built in this
     * class.
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    LanguageBean lb;

    /**
     * Set to 1 by deviceInit, simInit and SIMAndDriveInitProt and reset to 0 by test. The
     * SIMAndDriveInitProt worker initializes only while it is non-zero, so a removal that happens
     * before the worker runs cancels the initialization.
     */
    public static int intiprot = 0;

    public static int telDeviceinit = 0;

    /**
     * Holds the current server as it was just before test set MutiDeviceService.curServer to null.
     */
    public static CommServer saveCommServer = null;

    /**
     * Static, so one flag covers every instance: while it is true, removeReiveSearch does not call
     * test again, even if a port keeps failing.
     */
    static boolean testFlag = false;

    public static volatile int atPortCount = 0;

    /**
     * 构造方法（用于初始化）
     */
    public DriveEvulsionSearch() {
        // Loads the language texts, then builds the image folder from the class path. The two
        // replaceStr1 calls are given the "\/" and "\" sequences with "/" as the replacement.
        lb = CustomizeInit.getLanguageBean();
        path = XMLTool.getClassPath() + "/configure/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        // The grey signal icon that test puts on the left status label once the device is gone.
        mn_unknow = new ImageIcon(path + cb.getImages_statusBar_singnal_0());
    }

    public DriveEvulsionSearch(String s) {
    }

    /**
     * Static so that the static methods querySIMStatus, deviceInit, simInit and
     * SIMAndDriveInitProt can share one service.
     */
    static NetCommService netCommService = NetCommService.getInstance();  // to get sysinfo in method "querySIMStatus"


    /**
     * 接受服务得方法。
     * 对服务进行检查轮询，对其中的AT命令进行，不断的对服务中的AT命令进行检查，
     * 如果发现有设备不存在，就调用下面test进行检查是否正确。
     */
    public  void removeReiveSearch() {
        // Polling runs only while this flag is set. test clears it on removal (always on Mac OS X,
        // and elsewhere when linuxPortCloseFlag is false), so checks stop after an unplug until
        // the flag is set again.
        if(!CommServerThread.openPortIdFlag){
            return;
        }
        //Linux下设备未插着的情况上  不需要轮询检查
        if(CommServerThread.currentSystem.equals("Linux") && !CommServerThread.hasDevicefile){
            return;
        }

        // With no current server, nothing has been detected that could be lost, so there is
        // nothing to poll.
        if ( MutiDeviceService.curServer==null) {
            return;
        }

        // This timeout is passed to server.test for each try; Mac OS X gets twice the wait of the
        // other systems.
        int timeout = 5;
        if(CommServerThread.currentSystem.equals("Mac OS X")){
            timeout = 10;
        }

        // The raw map is walked with unchecked casts, and the entry value is only logged.
        Map servers =  commServers.servers;
        logger.info("map2"+servers);
        for(Map.Entry entry:((Set<Map.Entry>)servers.entrySet())){

            Object key = entry.getKey();
            Object value = entry.getValue();
            logger.info("key2="+key+" value2="+value);

            String portId = key.toString();
            // The server is looked up again by the key's string form, so keys must be the port id
            // strings the map was filled with.
            CommServer server = (CommServer) commServers.servers.get(portId);

            // AT+CGMM asks the modem for its model identification. Any reply proves the port is
            // alive; a null result means no reply arrived within the timeout.
            OutgoingMessage msg1 = new OutgoingMessage("AT+CGMM\r");
            com.peldavia.phonepad.data.comm.messages.IncomingMessage res1 =  server.test(msg1,timeout);
            if (res1==null) {
                // A new message is built for the second try. Only two empty results in a row count
                // as a removal, so one slow answer does not tear the device down.
                OutgoingMessage msg2 = new OutgoingMessage("AT+CGMM\r");
                com.peldavia.phonepad.data.comm.messages.IncomingMessage res2 = server.test(msg2,timeout);
                if (res2==null) {
                    // The removal is skipped while an earlier test worker is still running, or
                    // when the connection state is CONNECTFAIL; in both cases the loop still stops
                    // here.
                    if(!testFlag){
                        if(ConInfo.conFlag != ConStatus.CONNECTFAIL){
                            test(server.portIDStr);
                        }
                    }
                    // Scanning ends at the first port that fails both tries, so at most one port
                    // is handled per call.
                    break;
                }
            }
        }
    }

    /**
     * 不响应AT命令后可以调用该方法，关闭改串口
     * @param portIdStr
     */
    public void portIdClose(String portIdStr)
    {
        // If mapBean has no entry for this name, closeServerBean is null. Every use of it below
        // sits inside a try whose catch only logs, so the method still goes on to reset the
        // connection state.
        String portIdName=portIdStr;

        CloseServerBean closeServerBean = (CloseServerBean) commServers.mapBean.get(portIdName);
        try {
            logger.info("start the method portIdClose from DriveEvulsionSearch");

            logger.info(portIdName + " close");
            try
            {
                // Any RuntimeException from this call is dropped here, so the close sequence
                // carries on.
                closeServerBean.getThread().wait();
            }
            catch(RuntimeException e1)
            {
            }
            closeServerBean.getThread();
            // Gives other threads a chance to run before the port close and state reset that
            // follow.
            Thread.yield();
            logger.info(portIdName + "  Thread().yield()");
        } catch (Exception ex) {
            logger.debug(portIdName + " is close failed by the method portIdClose of DriveEvulsionSearch.java");
            logger.debug(ex.toString());
        }
        driverModeFlag = true;

        // Mac OS X stops the removeReiveSearch polling by clearing openPortIdFlag; other systems
        // clear linuxPortCloseFlag instead.
        if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
            CommServerThread.openPortIdFlag=false;
        }else{
            CommServerThread.linuxPortCloseFlag = false;
        }

        try{
            logger.info("the SerialPort is notAtPort :"+CommServerThread.isNotAtPort+"]");
            // A port that is not the AT port is left open on Linux and closed on other systems.
            // The AT port is always closed. Exceptions from close are logged and do not stop the
            // method.
            if(CommServerThread.isNotAtPort){
                if(System.getProperty("os.name").equalsIgnoreCase("Linux")){
                    logger.info("the port is :"+closeServerBean.getSerialPort()+" ]is not atPort,donot close the port");
                }else{
                    closeServerBean.getSerialPort().close();
                }
            } else{
                logger.info("the port is :"+closeServerBean.getSerialPort()+" ]is atPort, start close the port");
                closeServerBean.getSerialPort().close();
                logger.info("the port is :"+closeServerBean.getSerialPort()+" ]is atPort, end close the port");
            }
        }catch(Exception re){
           logger.info("The serial port close error =" +re.toString());
        }
        // Reset once the close has been tried, so the flag does not carry over to the next device.
        CommServerThread.isNotAtPort = false;

        // Marks the device lock as unchecked so the next device that is plugged in gets checked
        // again.
        PublicConfig.deviceLockStatus = PublicConfig.DEV_LOCK_STATUS_UNCHECKED;

        // Each dialer is closed and then nulled, so later code that tests for null sees no open
        // dial session.
        if (ConManager.c_mdial != null) {
            ConManager.c_mdial.close();
            ConManager.c_mdial = null;

        }

        if (ConManager.d_mdial != null) {
            ConManager.d_mdial.close();
            ConManager.d_mdial = null;
        }


        // After this, removeReiveSearch's CONNECTFAIL check no longer blocks test for a later
        // device.
        ConInfo.conFlag = ConStatus.DISCONNECT;
        CallDailManger.getInstance().plugOutOper();//拨号中心处理拔出
        // Refreshes the connect and disconnect controls to match the disconnected state set above.
        AppFrame.getAppFrameInit().connManage_actionPerformed();

        logger.info(portIdName + "  SerialPort().close()");
        logger.info("end the method portIdClose from DriveEvulsionSearch");

        // The flag updates and the port close run a second time. With isNotAtPort already reset to
        // false, this pass takes the branch that closes the port unless another thread has set the
        // flag again.
        driverModeFlag = true;

        if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
            CommServerThread.openPortIdFlag=false;
        }else{
            CommServerThread.linuxPortCloseFlag = false;
        }

        //关闭断开了的端口
        try{
            logger.info("the SerialPort is notAtPort :"+CommServerThread.isNotAtPort+"]");
            if(CommServerThread.isNotAtPort){
                if(System.getProperty("os.name").equalsIgnoreCase("Linux")){
                    logger.info("the port is :"+closeServerBean.getSerialPort()+" ]is not atPort,donot close the port");
                }else{
                    closeServerBean.getSerialPort().close();
                }
            } else{
                logger.info("the port is :"+closeServerBean.getSerialPort()+" ]is atPort, start close the port");
                closeServerBean.getSerialPort().close();
                logger.info("the port is :"+closeServerBean.getSerialPort()+" ]is atPort, end close the port");
            }
        }catch(Exception re){
            logger.info("The serial port close error =" +re.toString());
        }

        CommServerThread.isNotAtPort = false;

        logger.info(portIdName + "  SerialPort().close()");
        logger.info("end the method portIdClose from DriveEvulsionSearch");
    }

    /**
     * 将服务从commServers中删除、防止发送时发送不出去；
     * @param portIdName
     */
    public void test(String portIdName)
    {
        // After a removal curServer is null, so a repeated call for the same unplug returns here
        // and changes nothing.
        if(MutiDeviceService.curServer==null)
        {
            return;
        }
        /**
         * 设备刚拔出，清空imsi
         */
        ConfigInterface.imsiString = "";
        // Sets the frame's check-button flag to true as part of the device-removal reset.
        AppFrame.getAppFrameInit().isCheckButtonFlag = true;
        closePortFlag = true;
        isClosePort=true;
        logger.info("remove server for commServers map");
        // Holds off removeReiveSearch until the worker below clears it. In sleep mode that worker
        // is not started, so this flag and isClosePort are cleared at the end of this method.
        testFlag = true;
        AppFrame appFrameInit = AppFrame.getAppFrameInit();        //网络,电池,SIM卡,号码标识

        /**
         * 驱动拔出并且驱动检查正常后,隐藏手机保护字段
         */
        PublicConfig.NckStatus = "failure";

        //网络图标
        if (mn_unknow != null) {
            // Skipped when the String constructor was used, because that constructor never builds
            // the icon.
            appFrameInit.leftStatusLabel.setIcon(mn_unknow);
        }
        //运营商名称
        appFrameInit.leftStatusLabel2.setText("");
        appFrameInit.leftStatusLabel2.setIcon(null);


        // Only when the productionACL flag is set, the roaming icon switches to the
        // unknown-network image.
        if(PublicConfig.productionACL){
            appFrameInit.conPanelRoamStatuslabel.setIcon(Tools.pictureLevelRetroflexion(path
                    + "/background/net_unknown.png"));
        }

        //无设备
        appFrameInit.leftStatusLabel3.setText(appFrameInit.lb.getother_no_device_txt());

        // Only when the productionVIVO flag is set, the SIM number label is cleared and the
        // reconnect state and its timer are reset.
        if(PublicConfig.productionVIVO){
            AppFrame.getAppFrameInit().SIMnumberLabel.setText("");
            PublicConfig.IsReconnection = false;
            PublicConfig.reconnectimer = 0;
        }
        //重置小区信息
        PublicConfig.CellBoardcast = "";

        // Mac OS X always stops polling. Elsewhere polling stops only while linuxPortCloseFlag is
        // false; on Linux, portIdClose later clears that flag from the worker.
        if(CommServerThread.currentSystem.equals("Mac OS X")){
            CommServerThread.openPortIdFlag=false;
        }else{
            if(!CommServerThread.linuxPortCloseFlag){
                CommServerThread.openPortIdFlag=false;
            }
        }
        //保存当前服务
        saveCommServer = MutiDeviceService.curServer;

        // From here on, removeReiveSearch and test both return early until a new current server is
        // assigned.
        MutiDeviceService.curServer=null;
        // Lets a pending SIMAndDriveInitProt worker see that the device is gone and skip its
        // initialization.
        intiprot=0;

        // The SIMAndDriveInitProt wait loop keeps going only while this field is "true", so
        // clearing it ends that loop on its next pass.
        PublicConfig.device = "";

        AppFrame.stkMainMenuList=null;

        // The port is removed from the server map, the device list and the device-port list before
        // SimMessageSendServer is refreshed, so the refresh no longer sees this device.
        CommServerThread.commServers.removeServer(portIdName);
        logger.info("CommServerThread.commServers.removeServer(portIdName)");

        MutiDeviceService.removeDevice(portIdName);
        logger.info("MutiDeviceService.removeDevice(portIdName)");

        //设备出错移除
        mutiDeviceService.removeDevicePort(portIdName);
        logger.info("mutiDeviceService.removeDevicePort(portIdName)");
        //刷新发送信息设置的连接对象
        SimMessageSendServer.freshByRemoveDevice();

        AppFrame.stkMainMenuList=null;
        //remove设备对照名称
        for(Map.Entry entry:((Set<Map.Entry>)MutiDeviceService.devicesPortCorrescondMap.entrySet()))
        {
            Object key = entry.getKey();
            if(portIdName.equals(key) && MutiDeviceService.devicesPortCorrescondMap.get(key) != null)
            {
                MutiDeviceService.devicesPortCorrescondMap.remove(key);
                break;
            }
        }
        //setPin解锁
        PublicConfig.PinStatus=PublicConfig.atDelay;

        // Does the slow part of the removal off the caller's thread: on Linux it closes the port,
        // then it resets the widgets, refreshes the device tree, clears the roaming and SIM
        // identity state, and finally releases testFlag and isClosePort.
        final Thread thread = new Thread(new Runnable(){
            public void run() {
                ShowInfoDialog sis = null;
                // Only Linux closes the port and resets the connection state from here; other
                // systems skip portIdClose.
                if(CommServerThread.currentSystem.equals("Linux")){
                    portIdClose(portIdName);
                }

                //睡眠模式下仅刷新设备树后返回
                if(CommServerThread.sleepMode){
					// When sleep mode is set by the time the worker runs, only the device tree is
					// refreshed after a 50 ms pause, and both flags are released.
					testFlag = false;
                    try {
						Thread.sleep(50L);
						UpdateSmsTreeNode.updateDriveTreeNode();
					} catch (Exception e) {
                        logger.info("updateDirveTreeNode has error : "+e.toString());
						e.printStackTrace();
					}
                    isClosePort=false;
					return;
                }

                // The inner try keeps a failure in the icon and tooltip updates from skipping the
                // status-label reset that follows.
                try{

                    try{
                        // This local path hides the field and skips the separator replacements
                        // that the constructor applies.
                        String path = XMLTool.getClassPath() + "/configure/images/";

                        // Unless the productionACL flag is set, the upload and download speed
                        // widgets are hidden along with their labels.
                        if(!PublicConfig.productionACL){
                            AppFrame.getAppFrameInit().downloadSpeed.setVisible(false);
                            AppFrame.getAppFrameInit().uploadSpeed.setVisible(false);
                            AppFrame.getAppFrameInit().upload.setVisible(false);
                            AppFrame.getAppFrameInit().download.setVisible(false);
                        }
                        AppFrame.getAppFrameInit().connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_connectStatus()));
                        AppFrame.getAppFrameInit().connectStatusLabel.setToolTipText(lb.gettxt_conn_status_disconnect());

                        AppFrame.getAppFrameInit().setConButtonText(CustomizeInit.getLanguageBean().getconnection_op_Connect());
                    }catch(Exception ex){}

                    logger.info("curServer have be remove");

                    // Uses the frame's own unknown-signal icon rather than the icon test set
                    // earlier, so this works even when mn_unknow is null.
                    AppFrame.getAppFrameInit().leftStatusLabel.setIcon(AppFrame.getAppFrameInit().signalUnknownIcon);
                    //运营商名称
                    AppFrame.getAppFrameInit().leftStatusLabel2.setText("");
                    AppFrame.getAppFrameInit().leftStatusLabel2.setIcon(null);

                    //无设备
                    AppFrame.getAppFrameInit().leftStatusLabel3.setText(AppFrame.getAppFrameInit().lb.getother_no_device_txt());


                    if(PublicConfig.productionVIVO)
                    {
                        AppFrame.getAppFrameInit().SIMnumberLabel.setText("");
                        PublicConfig.IsReconnection = false;
                        PublicConfig.reconnectimer = 0;
                    }
                    //重置小区信息
                    PublicConfig.CellBoardcast = "";
                }catch(Exception e){
					e.printStackTrace();
					logger.info("test remove Exception:" + e.toString());
                    if(sis!=null)sis.setVisible(false);
                }

				//刷新设备树
				try {
					// The tree is refreshed before and after the roaming, IMSI and PLMN state is
					// cleared; testFlag is released in between, so from that point
					// removeReiveSearch may detect again.
					UpdateSmsTreeNode.updateDriveTreeNode();
				} catch (Exception e) {
                    logger.info("updateDirveTreeNode has error : "+e.toString());
					e.printStackTrace();
				}
				isClosePort=false;
                PublicConfig.isRoam = false;
                PublicConfig.strIMSI="";
                PublicConfig.strCurrentPLMN = "";
				testFlag = false;

				//刷新设备树
				try {
					UpdateSmsTreeNode.updateDriveTreeNode();
				} catch (Exception e) {
                    logger.info("updateDirveTreeNode has error : "+e.toString());
					e.printStackTrace();
				}
				isClosePort=false;

            }
        });
        // The worker starts only outside sleep mode; otherwise the flags are released right away,
        // as the earlier comment states.
        if(!CommServerThread.sleepMode){
            thread.start();
        }else{
            testFlag = false;
            isClosePort=false;
        }
    }


    /**
     * Holds the result of querySIMStatus; it is written by the SIMAndDriveInitProt worker.
     */
    static String strSIMStatus = "";
    //reads sysinfo; always returns an empty string
    public static String querySIMStatus() {
        String sysinfo = netCommService.getSysinfo();
        logger.info("UI init read sysinfo="+sysinfo);

        String simState = "";
        // For example, "2,3,0,5,255" splits into five fields: field 4 is "255" and field 0 is "2".
        // With fewer than five fields simState stays empty and the method returns at once.
        String[] sysinfoLists = sysinfo.split(",");
        if (sysinfoLists.length>4)
            simState = sysinfoLists[4];
        if(!"255".equals(simState)){
            return "";
        }

        // Reached only when the SIM field is "255". Field 0 is then read and logged, and both
        // branches return the same empty string.
        if(sysinfoLists.length>1){
            String serviceState = sysinfoLists[0];
            logger.info("service state ="+serviceState);
            if(("2").equals(serviceState)){
                return "";
            }
        }
        return "";
    }

    static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    static String SMMode = "";
    /**
     * Runs only when PublicConfig.siminit is not "1"; simInit covers the "1" case, so for a given
     * setting exactly one of the two does any work.
     */
    public static void deviceInit() {
      if(!PublicConfig.siminit.equalsIgnoreCase("1"))
      {
        // The medium value's string form loses its square brackets and outer spaces; for example
        // "[A, B]" becomes "A, B". The result is stored in the static SMMode that simInit and
        // SIMAndDriveInitProt also read.
        SMMode = DeviceDataXMlUtil.getSMSMedium("SMMode").toString();
        SMMode = SMMode.replace("[","").replace("]","").trim();
            // Marks initialization as started; test sets this back to 0 if the device is removed.
            intiprot=1;

             // Stored in the shared static field, so a later NothingSimInitTip shows the text set
             // here.
             driveInitInfo = CustomizeInit.getLanguageBean().getother_show_device_detecting_txt();
                  final ShowInfoDialog sis = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(),null, driveInitInfo,"","");
                   // When pukCancel is set, the dialog is hidden here; setVisible(true) below
                   // still runs afterward.
                   if(PublicConfig.pukCancel)
                    {
                     sis.setVisible(false);
                     }
                   // The worker skips sysInit while PinStatus equals requirePukDecode and only
                   // waits 3 seconds. Otherwise sysInit runs once, and a second time when the
                   // first call returns true.
                   new Thread(new Runnable(){
                      public void run()
                     {
                           try
                            {
                              if(!PublicConfig.requirePukDecode.equalsIgnoreCase(PublicConfig.PinStatus))
                              {
                                if(netCommService.sysInit(SMMode)){
                                    netCommService.sysInit(SMMode);
                                }
                              }
                              else{
                                  Thread.currentThread();
                                  Thread.sleep(3 * 1000);

                              }

                              // An exception above skips this line; the catch block logs it and
                              // closes the dialog.
                              sis.setVisible(false);
                              sis.dispose();
                        }catch(Exception e){
                            logger.info("deviceInit has error : "+e.toString());
                            sis.setVisible(false);
                            sis.dispose();
                            }
                         }
                }).start();
              // Shown only after the worker has started, so the worker's setVisible(false) and
              // dispose close this dialog once initialization ends.
              sis.setVisible(true);
      }
    }
    
    
    static String driveInitInfo = "";
    /**
     * Sets the frame title, then shows the dialog with whatever text is currently in driveInitInfo
     * (empty until deviceInit, NothingDriveInitProt or SIMAndDriveInitProt sets it) and closes it
     * after two seconds.
     */
    public static void NothingSimInitTip() {
    	
    	
    	
    	  String appName = CustomizeInit.getLanguageBean().getapplication_name_txt();
    	
      // The device name is added only when ShowDeviceName reads "true" in any letter case. For
      // example, application name "App" and title "Modem" give "App - Modem"; a null, unknown or
      // empty title leaves just "App".
      if("true".equals(CustomizeInit.getCustomizeBean().getShowDeviceName().toLowerCase())) {
          String title = (PublicConfig.STR_TITLE);
          // Unlike the check in SIMAndDriveInitProt, the title is not trimmed here, so a title
          // made only of spaces is still added.
          if(title != null && !CustomizeInit.getLanguageBean().getUnknown().equals(title) && !"".equals(title)) {
              AppFrame.getAppFrameInit().setTitle(appName + " - " + title);
          } else {
              AppFrame.getAppFrameInit().setTitle(appName);
          }
        }else{
        	AppFrame.getAppFrameInit().setTitle(appName);
        }  
    	
    	
        final ShowInfoDialog sis = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(),null, driveInitInfo,"","");

        // Sleeps two seconds, then hides and disposes the dialog; an interrupt only cuts the wait
        // short.
        new Thread(new Runnable(){
               public void run()
              {
                    try
                   {
                        logger.info("Device has been disconnected or is unavailable.");
                          Thread.currentThread();
                            Thread.sleep(2000L);
                    }catch(InterruptedException re)
                  {
                     logger.info(re.toString());
                   }
                    sis.setVisible(false);
                    sis.dispose();


             }
        }).start();
        sis.setVisible(true);


    }

    /**
     * Puts a different message into the shared driveInitInfo, then shows it for about two seconds
     * in the same way as NothingSimInitTip.
     */
    public static void NothingDriveInitProt() {

     driveInitInfo = CustomizeInit.getLanguageBean().getother_show_device_loat_txt1();
     final ShowInfoDialog sis = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(),null, driveInitInfo,"","");
     new Thread(new Runnable(){
            public void run()
            {
                 try{
                      logger.info("Device has been disconnected or is unavailable.");
                          Thread.currentThread();
                             Thread.sleep(2000L);
                    }catch(InterruptedException re)
                  {
                     logger.info(re.toString());
                   }
                   sis.setVisible(false);
                   sis.dispose();


             }
        }).start();
          sis.setVisible(true);

    }


    /**
     * Runs only when PublicConfig.siminit is "1", the case deviceInit skips.
     */
    public static void simInit() {
      if(PublicConfig.siminit.equalsIgnoreCase("1"))
      {
         intiprot=1;
         // A local text is used here, so the shared driveInitInfo is left unchanged.
         String driveInitInfo2 = CustomizeInit.getLanguageBean().getother_show_device_detecting_ucard_txt();
           final ShowInfoDialog sis = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(),null, driveInitInfo2,"","");
                new Thread(new Runnable(){
                      public void run()
                      {
                         try{
                                // The 2-second wait and sysInit happen only when
                                // PinStatus is not atDelay, which test() sets on removal.
                                if(!PublicConfig.PinStatus.equals(PublicConfig.atDelay))
                                {
                                  Thread.currentThread();
                                   Thread.sleep(2 * 1000);
                                   netCommService.sysInit(SMMode);
                                   sis.setVisible(false);
                                   sis.dispose();
									}

                           }catch(Exception e){
                               logger.info("simInit has error : "+e.toString());
                           }finally{
                               // The finally block hides and disposes the dialog on every path,
                               // including the atDelay case, where nothing else in the try closes
                               // it.
                               sis.setVisible(false);
                               sis.dispose();
                           }
                     }
              }).start();
                sis.setVisible(true);
        }

    }


    /**
     * Three nested threads run in turn: the outer one checks that the device is still present and
     * sets the title, the middle one only starts the innermost one, and the innermost one runs
     * sysInit, waits for network and SIM data, then updates the UI and, when the productionACL
     * flag is set, handles registration.
     */
    public static void SIMAndDriveInitProt(long driveinitime){
       // Set before any thread starts, so the outer worker's intiprot check passes unless test
       // resets it first.
       intiprot=1;
       driveInitInfo = CustomizeInit.getLanguageBean().getother_show_device_detecting_txt();
      new Thread(new Runnable(){
       public void run()  
       {
         logger.info("sim card initializing...");
         // test clears both curServer and intiprot, so a device removed before this thread runs is
         // not initialized.
         if(MutiDeviceService.curServer!=null&&intiprot!=0)
         {      
            strSIMStatus = querySIMStatus();
			// Reloads SMMode the same way deviceInit does, so this path does not depend on
			// deviceInit having run.
			SMMode = DeviceDataXMlUtil.getSMSMedium("SMMode").toString();
            SMMode = SMMode.replace("[","").replace("]","").trim();
            try
            {
              String appName = CustomizeInit.getLanguageBean().getapplication_name_txt();
              if("true".equals(CustomizeInit.getCustomizeBean().getShowDeviceName().toLowerCase()))
              {  
                String title = (PublicConfig.STR_TITLE);
                // The title is trimmed before the empty check, so a title made only of spaces
                // falls back to the application name alone.
                if(title != null && !CustomizeInit.getLanguageBean().getUnknown().equals(title) && !"".equals(title.trim()))
                {
                  AppFrame.getAppFrameInit().setTitle(appName + " - " + title);
                }
                else
                {
                 AppFrame.getAppFrameInit().setTitle(appName);
                }
              }
             else{
               AppFrame.getAppFrameInit().setTitle(appName);
             } 
              // Built with the wait image here, but shown only by the innermost thread after
              // sysInit returns.
              final ShowInfoDialog initWaitDlg = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(),null,AppFrame.getAppFrameInit().lb.getother_initializing_txt(),CustomizeInit.getCustomizeBean().getimages_wait(),"");
                new Thread(new Runnable(){          
                          public void run(){
                            try
                             {
                               logger.info("device start Initializing...");

                               new Thread(new Runnable(){
                                   public void run(){
                                   netCommService.sysInit(SMMode);         
                                   logger.info("MutiDeviceService.curServer:[" + MutiDeviceService.curServer + "]" + "ConfigInterface.imsiString:[" + ConfigInterface.imsiString + "]");
                                   // Runs after sysInit and the logging of the current IMSI,
                                   // before the wait dialog appears.
                                   Tools.setIMSIAPN();
                                   int count=0;
                                   initWaitDlg.setVisible(true);
                                   AppFrame.getAppFrameInit().leftStatusLabel3.setText(AppFrame.getAppFrameInit().lb.getother_initializing_txt());
                                 
                                // With the NCK locked, the connect button is disabled, and the
                                // wait loop below exits on its first pass.
                                if(PublicConfig.NckStatus.equalsIgnoreCase(PublicConfig.NckLocked))
                                {AppFrame.getAppFrameInit().setConButtonEnable(false);
                                 }

                                 // Waits while the operator value is "0" or empty, or the phone
                                 // book has not been read, and the NCK is not locked. Each pass
                                 // needs count at most 30 and device equal to "true": count goes
                                 // from 0 to 30 over 31 two-second sleeps, so the wait ends after
                                 // about 62 seconds at most, or on the next pass once test clears
                                 // device.
                                 do
                                 {
                                  if((PublicConfig.cops.equals("0")||PublicConfig.cops.equals("")||PublicConfig.telisRead != SIMReadStatus.READED)&&!PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus))
                                    {
                                   
                                          Thread.currentThread();
                                    try{
                                       if(!(count<=30&&"true".equals(PublicConfig.device))){
                                            break;
                                     }
                                        // count is raised before the sleep, so an interrupted
                                        // sleep still uses up one of the passes.
                                        count++;
                                         Thread.sleep(2 * 1000);
                                    }catch (InterruptedException e) {
                                         e.printStackTrace();
                                    }
                                  }else{
                                            break;
                                   }
                                 }while(true);
                               // Set whether the loop ended on ready data, a locked NCK, the pass
                               // limit or a cleared device.
                               PublicConfig.isInitFinish = true;
                                   initWaitDlg.setVisible(false);
                                   initWaitDlg.dispose();
                                   
                                  NetworkThread.getNetworkThread().showInfoToUI("");
                                  //连接，断开
                                 AppFrame.getAppFrameInit().connManage_actionPerformed();
                                 // Only when the productionVIVO flag is set, the connection is
                                 // started automatically, and only when the connect mode is not
                                 // manual.
                                 if(PublicConfig.productionVIVO&&!PublicConfig.connectModeIsManual)
                                  {
                                     AppFrame.getAppFrameInit().StartConnect();
                                  }
                               // Only when the productionACL flag is set, this shows the user-data
                               // dialog if the user is not registered yet, then sends the
                               // registration info in the background if it has not been sent.
                               if(PublicConfig.productionACL)
                               {
                                if(!PublicConfig.isRegister)
                                {
                                  UserDataDialog.showUserDiaglog(AppFrame.getAppFrameInit());
                                }
                                 if(!PublicConfig.isSendInfo)
                                 {
                                   // Tries up to 10 times. Each try either sends once
                                   // isReadSimInfoOver is true and then stops, or sleeps
                                   // simReadThreadSleepTime and counts the try.
                                   int clickTimes = 0;
                                    while(clickTimes < 10)
                                    {
                                      if(PublicConfig.isReadSimInfoOver)//如果sim卡信息全部读取完毕循环执行
                                      {
                                         org.jfree.util.Log.info("start send sms !+++++");
                                         {
                                            try
                                            {
                                                // Raised only around the send, so code that checks
                                                // this flag can tell a background send from one the
                                                // user started.
                                                PublicConfig.isBackGroundSmsSend = true;
                                                UserDataDialog.SendRegisterInfo();
                                                PublicConfig.isBackGroundSmsSend = false;
                                          }catch(Exception e)
                                          {
                                            e.printStackTrace();
                                           }
                                           org.jfree.util.Log.info("start send sms over!+++++");
                                          break;
                                         }
                                      }
                                      else
                                      {
                                         try
                                          {
                                           Thread.sleep(PublicConfig.simReadThreadSleepTime);
                                          }catch(InterruptedException e)
                                            {
                                               e.printStackTrace();
                                             }
                                            clickTimes++;
                                            org.jfree.util.Log.info("PublicConfig.isReadSimInfoOver ************wating");
                                                                                                 
                                       }
                                     }
                                }
                             }    
                               // Logged whether or not the registration step ran.
                               logger.info("SIM Initializing over.");
                        }
                    }).start();
                }catch(Exception e){logger.info(e.toString());
                            }
                     }
                }).start();
              }catch(Exception re){
               logger.info(re.toString());}

           }
         }
      }).start();
     }

}
