/*
 * Coordinates how the desktop client reacts to the modem and its SIM card: it hands SMS send
 * requests to the AT short message layer, switches menus and status-bar items by PIN status, and
 * resets shared state when a SIM or device is removed or a device is found. It also keeps local
 * SMS backup boxes as XML files keyed by a box code and an id attribute. Its methods share state
 * through static fields of PublicConfig, NetworkThread, CommServer, the SMS list holder and this
 * class's own appFrame and lb. The removal handlers depend on call order: PinStatus becomes
 * atDelay before freshSimMenu runs, and the default tree path is built before refreshTel reads it.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.statistics.QueryDiagnosisInfoManage;
import com.peldavia.phonepad.business.telephoneBook.common.SIMReadStatus;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.business.telephoneBook.telfactory.TelFactory;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.data.comm.server.DriveEvulsionSearch;
import com.peldavia.phonepad.data.comm.service.DeviceCommService;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.data.comm.service.DiagnosisService;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.settings.PinMenuDialog;
import com.peldavia.phonepad.gui.ui.settings.SetingsPanel;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;

import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * @ClassName: SimMessageSendServer
 * @Description:SIM菜单调用
 */

public class SimMessageSendServer {

    /**
     * @Title: SimMessageSend
     * @Description: 发送短信
     * @param @param req
     * @param @return     
     * @return boolean 
     * @throws
     */
    public static boolean SimMessageSend(SmsParametersBean req){
        boolean returnflag = false;
        // Reads the SimSmsFullRead switch from the function items of the data config; only the
        // exact text "true" triggers the capacity step below.
        String str =Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item","SimSmsFullRead");
        if(str.equals("true")){
            // When the switch is on, smsSmMax() runs on the calling thread before every send, so
            // the capacity step always comes before the send request.
            SmsMaxValue smsMaxValue = new SmsMaxValue();
            smsMaxValue.smsSmMax();
        }

        try{
            // The result comes entirely from smsGetWMSBear on the current short message
            // implementation; the request bean is passed on unchanged.
            returnflag = ATFactory.getATFactory().getShortMessageImpl().smsGetWMSBear(req);
            log.info("SimMessageSend: smsGetWMSBear result:returnflag=["+returnflag+"]");
        }
        catch(Exception ex)
        {
            // Any exception from the device layer becomes a plain false, so callers cannot tell a
            // refused send from a thrown error.
            returnflag=false;
            log.info("SimMessageSend: Exception");
            ex.printStackTrace();
        }
        return returnflag;
    }


    /**
     * @Title: freshSimMenu
     * @Description: 内存及Pin菜单刷新判断
     * @param     
     * @return void 
     * @throws
     */
    public static void freshSimMenu() {

        // PinStatus is tested in a fixed order: a status containing pinStateFlag, then
        // requirePinEfficacy, requirePukDecode, atDelay, and finally every other status. The first
        // match wins. Any exception is printed, and the menus stay as far as they had been
        // updated.
        try {
            // Usable-card branch: tools_2 is shown and enabled together with tools_4, and pinMenu
            // then decides which of the five PIN items are enabled.
            if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                Tools.getMenuItem("tools_2").setVisible(true);
                appFrame = AppFrame.getAppFrameInit();
                Tools.getMenuItem("tools_4").setEnabled(true);
                Tools.getMenuItem("tools_2").setEnabled(true);
                List<String> pinMenu = null;

                // PIN disabled: the list [show, hide, hide, hide, hide] leaves only tools_2_1
                // enabled after the loop below.
                if (PublicConfig.pinForbid.equals(PublicConfig.PinStatus)) {
                    if (null != AppFrame.STKMenuItem)
                    {
                        AppFrame.STKMenuItem.setEnabled(true);
                    }
                    pinMenu = new ArrayList<String>();
                    pinMenu.add(PublicConfig.menuShowFlag);
                    pinMenu.add(PublicConfig.menuHideFlag);
                    pinMenu.add(PublicConfig.menuHideFlag);
                    pinMenu.add(PublicConfig.menuHideFlag);
                    pinMenu.add(PublicConfig.menuHideFlag);
                }

                if (PublicConfig.pinPukNotRequest.equals(PublicConfig.PinStatus)) {
                    if (null != AppFrame.STKMenuItem)
                    {
                        AppFrame.STKMenuItem.setEnabled(true);
                    }
                    // A CDMA product whose card needs no PIN hides the whole tools_2 menu and
                    // disables all five items. Otherwise [hide, show, hide, show, hide] enables
                    // index 1, which is tools_2_2, and index 3, which the loop maps to tools_2_3.
                    if ("CDMA".equals(DeviceCommService.productType) && !PublicConfig.simNeedPIN) {
                        Tools.getMenuItem("tools_2").setVisible(false);
                        pinMenu = new ArrayList<String>();
                        pinMenu.add(PublicConfig.menuHideFlag);
                        pinMenu.add(PublicConfig.menuHideFlag);
                        pinMenu.add(PublicConfig.menuHideFlag);
                        pinMenu.add(PublicConfig.menuHideFlag);
                        pinMenu.add(PublicConfig.menuHideFlag);
                    }else {
                        pinMenu = new ArrayList<String>();
                        pinMenu.add(PublicConfig.menuHideFlag);
                        pinMenu.add(PublicConfig.menuShowFlag);
                        pinMenu.add(PublicConfig.menuHideFlag);
                        pinMenu.add(PublicConfig.menuShowFlag);
                        pinMenu.add(PublicConfig.menuHideFlag);
                    }
                }
                // simStateFlag is checked last and replaces any list built by the two checks
                // above, so all five items end up disabled even when a PIN status matched.
                if (PublicConfig.simStateFlag) {
                    Tools.getMenuItem("tools_2").setEnabled(true);
                    pinMenu = null;
                    pinMenu = new ArrayList<String>();
                    pinMenu.add(PublicConfig.menuHideFlag);
                    pinMenu.add(PublicConfig.menuHideFlag);
                    pinMenu.add(PublicConfig.menuHideFlag);
                    pinMenu.add(PublicConfig.menuHideFlag);
                    pinMenu.add(PublicConfig.menuHideFlag);
                }
                // The PIN items start disabled; pinMenu says which to enable (index 2 is tools_2_4, 3 is tools_2_3).
                String[] pinItems = {"tools_2_1", "tools_2_2", "tools_2_4", "tools_2_3", "tools_2_5"};
                // If neither status check matched and simStateFlag is false, pinMenu stays null
                // and the loop leaves the five items as they were. An item is enabled only when
                // its entry equals menuShowFlag, ignoring case.
                for (int i = 0; pinMenu != null && i < pinItems.length; i++)
                    Tools.getMenuItem(pinItems[i]).setEnabled(PublicConfig.menuShowFlag.equalsIgnoreCase(pinMenu.get(i)));

            } else if (PublicConfig.requirePinEfficacy.equalsIgnoreCase(PublicConfig.PinStatus)) {// 有卡并且需要验证
                // 验证PIN码
                Tools.getMenuItem("tools_2").setVisible(true);
                // Card present but waiting for the PIN: the connect button is turned off, and
                // tools_2_2 and tools_2_4 are enabled directly.
                appFrame = AppFrame.getAppFrameInit();
                appFrame.setConButtonEnable(false);
                List<String> pinMenu = null;
                Tools.getMenuItem("tools_2_4").setEnabled(true);
                pinMenu = new ArrayList<String>();
                pinMenu.add(PublicConfig.menuHideFlag);
                pinMenu.add(PublicConfig.menuHideFlag);
                pinMenu.add(PublicConfig.menuShowFlag);
                pinMenu.add(PublicConfig.menuHideFlag);
                pinMenu.add(PublicConfig.menuHideFlag);
                Tools.getMenuItem("tools_2_2").setEnabled(true);
                Tools.getMenuItem("tools_2_4").setEnabled(true);
                Tools.logToControl("err",
                        "========有卡并且需要验证===PublicConfig.PinStatus=" + PublicConfig.PinStatus);

            } else if (PublicConfig.requirePukDecode.equalsIgnoreCase(PublicConfig.PinStatus)) {
                // 解锁PUK码
                Tools.getMenuItem("tools_2").setVisible(true);
                // PUK needed: the connect button and the STK item are disabled, and the status bar
                // shows the invalid-SIM text and the unknown-signal icon. Only tools_2, tools_2_5
                // and tools_4 are enabled.
                appFrame = AppFrame.getAppFrameInit();
                appFrame.setConButtonEnable(false);
                if (null != AppFrame.STKMenuItem)
                {
                    AppFrame.STKMenuItem.setEnabled(false);
                }
                appFrame.leftStatusLabel3.setText(lb.getsim_status_invalid()); // 无效的sim卡

                appFrame.leftStatusLabel2.setText("");
                String absPath = XMLTool.getClassPath() + "/configure/images/";
                absPath = TextUtil.replaceStr1(absPath, "\\/", "/");
                absPath = TextUtil.replaceStr1(absPath, "\\", "/");
                CustomizeBean cb = CustomizeInit.getCustomizeBean();
                ImageIcon leftStatusLabel = Tools.pictureLevelRetroflexion(absPath
                        + cb.getImages_statusBar_singnal_unknow());
                // A null icon leaves the current status icon in place.
                if (leftStatusLabel != null) {
                    appFrame.leftStatusLabel.setIcon(leftStatusLabel);
                }

                Tools.getMenuItem("tools_2").setEnabled(true);
                Tools.getMenuItem("tools_2_5").setEnabled(true);
                Tools.getMenuItem("tools_4").setEnabled(true);

            } else if (PublicConfig.atDelay.equalsIgnoreCase(PublicConfig.PinStatus)) {
                // atDelay is the status the removal handlers store just before calling this
                // method. It turns off the connect button, tools_4 and the STK title, while
                // tools_2 stays enabled.
                appFrame = AppFrame.getAppFrameInit();
                appFrame.setConButtonEnable(false);
                Tools.getMenuItem("tools_2").setEnabled(true);
                Tools.getMenuItem("tools_4").setEnabled(false);
                Tools.getMenuItem("IDS_STK_TITLE").setEnabled(false);
                List<String> pinMenu = null;
                pinMenu = new ArrayList<String>();
                pinMenu.add(PublicConfig.menuHideFlag);
                pinMenu.add(PublicConfig.menuHideFlag);
                pinMenu.add(PublicConfig.menuHideFlag);
                pinMenu.add(PublicConfig.menuHideFlag);
                pinMenu.add(PublicConfig.menuHideFlag);
            } else {
                Tools.getMenuItem("tools_2").setVisible(true);
                appFrame = AppFrame.getAppFrameInit();
                // A busy status leaves the connect button as it is, and any other unmatched status
                // also disables it. Both paths enable tools_2 and tools_4.
                if (PublicConfig.PinStatus.equals(PublicConfig.busy)) {
                    Tools.getMenuItem("tools_2").setEnabled(true);
                    Tools.getMenuItem("tools_4").setEnabled(true);
                } else {
                    Tools.getMenuItem("tools_2").setEnabled(true);
                    Tools.getMenuItem("tools_4").setEnabled(true);
                    appFrame.setConButtonEnable(false);
                    List<String> pinMenu = null;
                    pinMenu = new ArrayList<String>();
                    pinMenu.add(PublicConfig.menuHideFlag);
                    pinMenu.add(PublicConfig.menuHideFlag);
                    pinMenu.add(PublicConfig.menuHideFlag);
                    pinMenu.add(PublicConfig.menuHideFlag);
                    pinMenu.add(PublicConfig.menuHideFlag);
                    Tools.getMenuItem("tools_4").setEnabled(true);
                    Tools.getMenuItem("tools_2").setEnabled(true);
                }
                log.info("======sim card not natural===PublicConfig.PinStatus=" + PublicConfig.PinStatus);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @Title: initDeviceAndSimCardInfo
     * @Description: 用户设备信息初始化
     * @param     
     * @return void 
     * @throws
     */
    public static void initDeviceAndSimCardInfo() {
        // isSullReport is reset to "0" on every call, before the server check, so it is cleared
        // even when nothing else runs.
        PublicConfig.isSullReport = "0";
        if (null != MutiDeviceService.curServer) {
            try {
                // With a connected server, init() loads the customization values before
                // queryAllTel(2, 0) starts, so those PublicConfig fields are already set when the
                // phone book query begins.
                if (PublicConfig.haveSmsOrPBModule) {
                    init();
                    TelFactory.getTelFactory().getISimInterImpl().queryAllTel(2, 0);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            try {
                // Without a current server the method only waits checkcurServerNullWaitTime
                // milliseconds and returns; it does not retry on its own.
                Thread.sleep(PublicConfig.checkcurServerNullWaitTime);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * @Title: init
     * @Description: 冲XML中取得设备信息
     * @param     
     * @return void 
     * @throws
     */
    public static void init() {
        // setImportExport is a static switch shared by every XMLTool use. init sets it to false,
        // while the local box methods set it to true before each of their own file operations.
        XMLTool.setImportExport(false);
        XMLTool xt = null;
        try {
            xt = new XMLTool(ConfigInterface.CHANGEDATA_PATH);
            String[] strings = {"msisdn", "pinclearflag", "calltype", "simlockType"};
            // Only the first custom_built entry is used. A null or empty result leaves all four
            // PublicConfig values as they were.
            List<HashMap<String, String>> list = xt.quertyNodePropertiesValueByPath(
                    "ConnPanelCfg/custom_built", strings);

            if (list != null && list.size() > 0) {
                HashMap<String, String> map = list.get(0);
                String msisdn = Tools.checkNull(map.get("msisdn"));
                PublicConfig.pinclearflag = Tools.checkNull(map.get("pinclearflag"));
                PublicConfig.calltype = Tools.checkNull(map.get("calltype"));
                PublicConfig.simlockType = Tools.checkNull(map.get("simlockType"));
                msisdn = Tools.checkNull(msisdn);
                // showMSISDN is only ever raised to "1" here. Any value other than "true" (in any
                // letter case) leaves the earlier setting untouched.
                if ("true".equalsIgnoreCase(msisdn)) {
                    PublicConfig.showMSISDN = "1";
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * @Title: shutdownJDialogAfterRemoveDevice
     * @Description: 移除设备后关闭PIN码窗及进度条窗口
     * @param @param appFrame     
     * @return void 
     * @throws
     */
    public static void shutdownJDialogAfterRemoveDevice(AppFrame appFrame) {
        try {
            if (null != appFrame) {
                // Only windows owned by the frame are examined, so a dialog created with another
                // owner stays open.
                Window[] windows = appFrame.getOwnedWindows();
                if (null != windows) {
                    for (Window window : windows) {
                        // Progress-bar panels and PIN dialogs that are Dialog instances are
                        // disposed; every other owned window is left open.
                        if (window instanceof Window
                                && (window instanceof JProgressBarPanel || window instanceof PinMenuDialog)) {
                            if (window instanceof Dialog) {
                                ((JDialog)window).dispose();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged with a fixed banner only. The exception itself is not printed,
            // and disposal stops at the window that failed.
            log.info("---------------------shutdownJDialogAfterRemoveDevice---error--------------------");
        }

    }

    /**
     * @Title: freshByServeValidOrUnvalid
     * @Description: 短信可用与不可以操作菜单刷新
     * @param @param boo     
     * @return void 
     * @throws
     */
    public static void freshByServeValidOrUnvalid(boolean boo) {
        // The frame is fetched again on each call. The method does nothing while the SMS panel or
        // its table is still null.
        appFrame = AppFrame.getAppFrameInit();

        if (null == appFrame.smsPanel) {

        } else if(null == appFrame.smsPanel.boxTable){

        } else{
            // Buttons change only when exactly one row is selected; with zero or several selected
            // rows they keep their state.
            if(appFrame.smsPanel.boxTable.getSelectedRowCount() == 1){
                int selectedRow = appFrame.smsPanel.boxTable.getSelectedRow();
                // rowContent holds one Vector per row and is read at the selected row index;
                // column 7 carries the message type code. Rows with seven or fewer columns are
                // skipped.
                Vector v = (Vector) appFrame.smsPanel.rowContent.get(selectedRow);
                if(v.size() > 7 ){
                    String type = v.get(7).toString().trim();
                    // Types 3 and 6 switch send, forward, reply and call, while types 5 and 7
                    // switch the same set without reply. Types 0, 1 and 2 switch only send. For
                    // example, boo=false with type "5" disables send, forward and call and leaves
                    // reply as it was. Any other code changes nothing.
                    if(("3".equals(type))||("6".equals(type))){
                        if(null != appFrame.smsPanel.sendSmsButton){
                            appFrame.smsPanel.sendSmsButton.setEnabled(boo);
                        }
                        if(null != appFrame.smsPanel.forwardSmsButton){
                            appFrame.smsPanel.forwardSmsButton.setEnabled(boo);
                        }
                        if(null != appFrame.smsPanel.replySmsButton){
                            appFrame.smsPanel.replySmsButton.setEnabled(boo);
                        }
                        if(null != appFrame.smsPanel.callSmsButton){
                            appFrame.smsPanel.callSmsButton.setEnabled(boo);
                        }

                    }else if(("5".equals(type))||("7".equals(type))){
                        if(null != appFrame.smsPanel.sendSmsButton){
                            appFrame.smsPanel.sendSmsButton.setEnabled(boo);
                        }
                        if(null != appFrame.smsPanel.forwardSmsButton){
                            appFrame.smsPanel.forwardSmsButton.setEnabled(boo);
                        }
                        if(null != appFrame.smsPanel.callSmsButton){
                            appFrame.smsPanel.callSmsButton.setEnabled(boo);
                        }

                    }else if(("2").equals(type)){
                        if(null != appFrame.smsPanel.sendSmsButton){
                            appFrame.smsPanel.sendSmsButton.setEnabled(boo);
                        }

                    }else if(("0").equals(type)){
                        if(null != appFrame.smsPanel.sendSmsButton){
                            appFrame.smsPanel.sendSmsButton.setEnabled(boo);
                        }

                    }else if(("1").equals(type)){
                        if(null != appFrame.smsPanel.sendSmsButton){
                            appFrame.smsPanel.sendSmsButton.setEnabled(boo);
                        }
                    }
                }
            }
        }
    }

    /**
     * @Title: freshByRemoveSIM
     * @Description: SIM卡移除后页面菜单刷新操作
     * @param     
     * @return void 
     * @throws
     */
    public static void freshByRemoveSIM(){
        try{
            // Clears every SIM-bound value in PublicConfig, NetworkThread, CommServer and the
            // shared SMS lists. It then rebuilds the status bar, menus and phone book for a frame
            // that has no SIM.
            log.error("------------------------- SIM remove -------------------------------------------");

            PublicConfig.isSullReport = "0";
            PublicConfig.shortMessageMaxCount = "0";
            PublicConfig.shortMessageCount = "0";
            PublicConfig.isDSFLOWRPT = "";
            PublicConfig.simReadResult = "";
            PublicConfig.simIsRead = "";
            PublicConfig.simOneByOneread = "false";
            PublicConfig.telisnull = "0";
            PublicConfig.simLockState = "";
            PublicConfig.simLockIsOpen = false;
            PublicConfig.telReadOK = false;
            // PinStatus becomes atDelay here so that the freshSimMenu call further down picks the
            // branch for that status.
            PublicConfig.PinStatus = PublicConfig.atDelay;
            PublicConfig.pinEfficacy = "false";
            PublicConfig.userAccessSize = "0";
            PublicConfig.accessMaxSize = "0";
            PublicConfig.siminit = "";
            PublicConfig.simTelMaxLength = "0";
            PublicConfig.simNameMaxLength = "0";

            PublicConfig.telisRead = SIMReadStatus.NOREAD;
            PublicConfig.simFullFlag = "0";
            PublicConfig.pinisOpen = "false";
            PublicConfig.pukisOpen = "false";
            NetworkThread.telBookInitializeFlag = false;
            NetworkThread.readTelFlag = false;
            NetworkThread.pinPukRefreshTel = "";
            NetworkThread.firstMiddleFreshFlag = "middle";
            NetworkThread.m = 0;
            NetworkThread.doctureTrunI = 0;
            NetworkThread.threadGetTelInfo = null;
            NetworkThread.runTelmapThread = null;
            NetworkThread.PinRefreshTel = "";
            NetworkThread.PukRefreshTel ="";
            NetworkThread.telHomeList = null;
            NetworkThread.initAPNFlag = "0";
            CommServer.telhomeStr = null;
            CommServer.simListStr = null;
            // The cached SMS lists are set to null rather than emptied, so later readers see null.
            commonMethodBySMS.readSMSList = null;
            commonMethodBySMS.sendSMSList = null;
            commonMethodBySMS.unSendSMSList = null;
            commonMethodBySMS.unReadReportDeviceList = null;
            commonMethodBySMS.unReadSMSList = null;
            appFrame = AppFrame.getAppFrameInit();
            // These menus are disabled first. freshSimMenu runs after this block and applies its
            // own atDelay settings on top, which re-enables tools_2.
            Tools.getMenuItem("tools_4").setEnabled(false);
            Tools.getMenuItem("tools_2").setEnabled(false);
            Tools.getMenuItem("IDS_STK_TITLE").setEnabled(false);
            appFrame.leftStatusLabel3.setText(appFrame.lb.getother_no_device_txt());

            appFrame.leftStatusLabel2.setText("");
            // The VIVO build also clears the displayed SIM number and resets the reconnect counter
            // and flag.
            if(PublicConfig.productionVIVO)
            {
                log.info("remove device " + PublicConfig.reconnectimer + "PublicConfig.IsReconnection" + PublicConfig.IsReconnection);
                appFrame.SIMnumberLabel.setText("");
                PublicConfig.reconnectimer = 0;
                PublicConfig.IsReconnection = false;
            }
            PublicConfig.CellBoardcast = "";
            // The speed labels are hidden on every build except ACL.
            if(!PublicConfig.productionACL){
                appFrame.downloadSpeed.setVisible(false);
                appFrame.uploadSpeed.setVisible(false);
                appFrame.upload.setVisible(false);
                appFrame.download.setVisible(false);
            }
            String absPath = XMLTool.getClassPath() + "/configure/images/";
            absPath = TextUtil.replaceStr1(absPath, "\\/", "/");
            absPath = TextUtil.replaceStr1(absPath, "\\", "/");
            CustomizeBean cb = CustomizeInit.getCustomizeBean();
            //未知网

            ImageIcon icon1 = Tools.pictureLevelRetroflexion(absPath + cb.getImages_statusBar_singnal_unknow());
            //未连接
            ImageIcon icon_connectStatus = Tools.pictureLevelRetroflexion(absPath + cb.getImages_connectStatus());

            // The connection icon and tooltip switch to the disconnected state. lb is fetched
            // again only when the static field is still null.
            appFrame.connectStatusLabel.setIcon(icon_connectStatus);
            if(null == lb)
            {
                lb = CustomizeInit.getLanguageBean();
            }
            appFrame.connectStatusLabel.setToolTipText(lb.gettxt_conn_status_disconnect());
            appFrame.setConButtonText(lb.getconnection_op_Connect());

            appFrame.dialUpConnStatus();
            appFrame.leftStatusLabel.setIcon(icon1);
            // Thread.interrupted() clears the current thread's interrupted flag, so any pending
            // interrupt is discarded before the menu and phone book refresh.
            Thread.interrupted();
            freshSimMenu();
            TeleManageLocal tl = new TeleManageLocal();
            // The node label is the all-items text followed by the local total in parentheses,
            // such as label(12). Its one-node path becomes both localPath and the default path.
            // refreshTel reads that default and, because the text contains the all-items label,
            // refreshes local contacts.
            DefaultMutableTreeNode localNode = new DefaultMutableTreeNode(appFrame.lb
                    .getsms_op_all_txt() + "(" + tl.getLocalTotal() + ")");
            TreePath path = new TreePath(localNode.getPath());
            AppFrame.localPath = path;
            AppFrame.telBoolDefaultTreePath = path;

            refreshTel();
            SetingsPanel.getSettingsPanel().updatePanel();
            // Open progress and PIN dialogs are closed last, after the panels have been refreshed.
            shutdownJDialogAfterRemoveDevice(appFrame);
            System.gc();

        }catch (Exception e){
            // If any step above throws, this block resets the same state again, closes the dialogs
            // and reruns freshSimMenu, refreshTel and the settings panel update, but it does not
            // rebuild the tree path. An exception thrown inside this block is not caught here.
            PublicConfig.isDSFLOWRPT = "";
            PublicConfig.simReadResult = "";
            PublicConfig.simIsRead = "";
            PublicConfig.simOneByOneread = "false";
            PublicConfig.telisnull = "0";
            PublicConfig.simLockState = "";
            PublicConfig.simLockIsOpen = false;
            PublicConfig.telReadOK = false;
            PublicConfig.PinStatus = PublicConfig.atDelay;
            NetworkThread.telBookInitializeFlag = false;
            NetworkThread.readTelFlag = false;
            NetworkThread.pinPukRefreshTel = "";
            PublicConfig.pinEfficacy = "false";
            NetworkThread.firstMiddleFreshFlag = "middle";
            NetworkThread.m = 0;
            PublicConfig.userAccessSize = "0";
            PublicConfig.accessMaxSize = "0";
            NetworkThread.doctureTrunI = 0;
            NetworkThread.threadGetTelInfo = null;
            NetworkThread.runTelmapThread = null;
            NetworkThread.PinRefreshTel = "";
            NetworkThread.PukRefreshTel ="";
            PublicConfig.siminit = "";
            PublicConfig.telisRead = SIMReadStatus.NOREAD;
            PublicConfig.simFullFlag = "0";
            // existsimSize is reset only on this failure path, not in the normal path above.
            PublicConfig.existsimSize = "0";
            NetworkThread.telHomeList = null;
            PublicConfig.simTelMaxLength = "0";
            PublicConfig.simNameMaxLength = "0";
            CommServer.telhomeStr = null;
            CommServer.simListStr = null;
            commonMethodBySMS.readSMSList = null;
            commonMethodBySMS.sendSMSList = null;
            commonMethodBySMS.unSendSMSList = null;
            commonMethodBySMS.unReadReportDeviceList = null;
            commonMethodBySMS.unReadSMSList = null;
            appFrame = AppFrame.getAppFrameInit();
            Tools.getMenuItem("tools_4").setEnabled(false);
            Tools.getMenuItem("tools_2").setEnabled(false);
            Tools.getMenuItem("IDS_STK_TITLE").setEnabled(false);
            appFrame.leftStatusLabel3.setText(appFrame.lb.getother_no_device_txt());

            appFrame.leftStatusLabel2.setText("");
            if(PublicConfig.productionVIVO)
            {
                appFrame.SIMnumberLabel.setText("");
                PublicConfig.reconnectimer = 0;
                PublicConfig.IsReconnection = false;
            }
            PublicConfig.CellBoardcast = "";
            if(!PublicConfig.productionACL){
                appFrame.downloadSpeed.setVisible(false);
                appFrame.uploadSpeed.setVisible(false);
                appFrame.upload.setVisible(false);
                appFrame.download.setVisible(false);
            }
            shutdownJDialogAfterRemoveDevice(appFrame);
            PublicConfig.pinisOpen = "false";
            PublicConfig.pukisOpen = "false";
            freshSimMenu();
            Thread.interrupted();
            Thread.interrupted();
            refreshTel();
            SetingsPanel.getSettingsPanel().updatePanel();
            String absPath = XMLTool.getClassPath() + "/configure/images/";
            absPath = TextUtil.replaceStr1(absPath, "\\/", "/");
            absPath = TextUtil.replaceStr1(absPath, "\\", "/");
            CustomizeBean cb = CustomizeInit.getCustomizeBean();
            ImageIcon leftStatusLabel = Tools.pictureLevelRetroflexion(absPath
                    + cb.getImages_statusBar_singnal_unknow());
            if (leftStatusLabel != null) {
                appFrame.leftStatusLabel.setIcon(leftStatusLabel);
            }
            System.gc();
            // Only the failure path refreshes diagnosis data: the device-without-SIM info is built
            // from an empty map, and the diagnosis service is updated with another empty map.
            AppFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getInstance().getDoctorDeviceNotSimInfo(new HashMap<>());
            DiagnosisService.getInstance().updateDiagnosis(new HashMap<>(), null);
            e.printStackTrace();
        }
    }

    /**
     * @Title: freshByRemoveDevice
     * @Description: 设备移除后页面相关菜单刷新动作
     * @param     
     * @return void 
     * @throws
     */
    public static void freshByRemoveDevice(){
        try{
            log.info("---------------------------------------------------------------------------------");
            log.info("------------------------- Device remove -------------------------------------------");
            log.info("---------------------------------------------------------------------------------");
            // Besides the SIM fields, device removal also clears the AT port search state,
            // language, SIM state flag, network flags and operator, so the next device search
            // starts from zero ports.
            CommServerThread.allAtPortOpen = false;
            DriveEvulsionSearch.atPortCount=0;
            PublicConfig.showLanguage = "";
            PublicConfig.simStateFlag = false;
            DriveEvulsionSearch.intiprot = 0;
            NetworkThread.initAPNFlag = "0";
            NetworkThread.calltimefresh = "";
            NetworkThread.newworkFlag = "8";
            PublicConfig.cops = "";
            PublicConfig.isSullReport = "0";
            PublicConfig.shortMessageMaxCount = "0";
            PublicConfig.shortMessageCount = "0";
            PublicConfig.isDSFLOWRPT = "";
            PublicConfig.simReadResult = "";
            PublicConfig.simIsRead = "";
            PublicConfig.simOneByOneread = "false";
            PublicConfig.telisnull = "0";
            PublicConfig.simLockState = "";
            PublicConfig.simLockIsOpen = false;
            PublicConfig.telReadOK = false;
            PublicConfig.PinStatus = PublicConfig.atDelay;
            NetworkThread.telBookInitializeFlag = false;
            NetworkThread.readTelFlag = false;
            NetworkThread.pinPukRefreshTel = "";

            PublicConfig.pinEfficacy = "false";
            NetworkThread.firstMiddleFreshFlag = "middle";
            NetworkThread.m = 0;
            PublicConfig.userAccessSize = "0";
            PublicConfig.accessMaxSize = "0";
            DriveEvulsionSearch.telDeviceinit = 2;
            NetworkThread.doctureTrunI = 0;
            NetworkThread.threadGetTelInfo = null;
            NetworkThread.runTelmapThread = null;
            NetworkThread.PinRefreshTel = "";
            NetworkThread.PukRefreshTel ="";
            PublicConfig.siminit = "";
            NetworkThread.telHomeList = null;
            PublicConfig.simTelMaxLength = "0";
            PublicConfig.simNameMaxLength = "0";
            PublicConfig.telisRead = SIMReadStatus.NOREAD;
            PublicConfig.existsimSize = "0";
            PublicConfig.simFullFlag = "0";
            NetCommService.getInstance().iSearchingTime=0;
            // Here appFrame is still the frame stored by an earlier call, because getAppFrameInit
            // is only called further down.
            if(PublicConfig.productionVIVO)
            {
                appFrame.SIMnumberLabel.setText("");
                PublicConfig.reconnectimer = 0;
                PublicConfig.IsReconnection = false;
                log.info("PublicConfig.IsClickBtn------------------------->" + PublicConfig.IsClickBtn);
                PublicConfig.IsClickBtn = false;
                log.info("PublicConfig.IsClickBtn------------------------->" + PublicConfig.IsClickBtn);
            }
            Tools.notShowSMSfull();
            CommServer.telhomeStr = null;
            CommServer.simListStr = null;
            commonMethodBySMS.readSMSList = null;
            commonMethodBySMS.sendSMSList = null;
            commonMethodBySMS.unSendSMSList = null;
            commonMethodBySMS.unReadReportDeviceList = null;
            commonMethodBySMS.unReadSMSList = null;
            // The CDMA outbox gets a new empty list instead of null, unlike the shared SMS lists
            // just above.
            DeviceShortMessageImplByCDMA.outBoxList = new ArrayList<>();
            appFrame = AppFrame.getAppFrameInit();
            Tools.getMenuItem("tools_4").setEnabled(false);
            Tools.getMenuItem("tools_2").setEnabled(false);
            Tools.getMenuItem("IDS_STK_TITLE").setEnabled(false);
            appFrame.leftStatusLabel3.setText(appFrame.lb.getother_no_device_txt());
            appFrame.leftStatusLabel2.setText("");
            if(!PublicConfig.productionACL){
                appFrame.downloadSpeed.setVisible(false);
                appFrame.uploadSpeed.setVisible(false);
                appFrame.upload.setVisible(false);
                appFrame.download.setVisible(false);
            }
            PublicConfig.pinisOpen = "false";
            PublicConfig.pukisOpen = "false";
            String absPath = XMLTool.getClassPath() + "/configure/images/";
            absPath = TextUtil.replaceStr1(absPath, "\\/", "/");
            absPath = TextUtil.replaceStr1(absPath, "\\", "/");
            CustomizeBean cb = CustomizeInit.getCustomizeBean();
            ImageIcon icon = Tools.pictureLevelRetroflexion(absPath + cb.getImages_statusBar_singnal_unknow());
            appFrame.leftStatusLabel.setIcon(icon);

            freshSimMenu();
            TeleManageLocal tl = new TeleManageLocal();
            DefaultMutableTreeNode localNode = new DefaultMutableTreeNode(appFrame.lb
                    .getsms_op_all_txt()
                    + "("
                    + tl.getLocalTotal()
                    + ")");
            TreePath path = new TreePath(localNode.getPath());
            AppFrame.localPath = path;
            AppFrame.telBoolDefaultTreePath = path;
            // The title is cleared and STR_TITLE emptied, and then the title is set to the
            // application name from the language bean.
            appFrame.setTitle("");
            if(null == lb)
            {
                lb = CustomizeInit.getLanguageBean();
            }
            PublicConfig.STR_TITLE = "";
            appFrame.setTitle(lb.getapplication_name_txt());
            // diagnosisInfoManageMap is set to null here, whereas the failure path of SIM removal
            // fills it with device-without-SIM data.
            AppFrame.diagnosisInfoManageMap=null;
            PublicConfig.showMEDI="0";
            refreshTel();
            SetingsPanel.getSettingsPanel().updatePanel();
            shutdownJDialogAfterRemoveDevice(appFrame);
            // Both sizes are parsed as integers. "3" against "250" gives 3 < 250 and calls
            // showPBfull, while equal values such as 0 and 0 call notShowPBfull. Text that is not
            // a number throws and ends in the catch block.
            if(Integer.parseInt(PublicConfig.userAccessSize)<Integer.parseInt(PublicConfig.accessMaxSize)){
                Tools.showPBfull();
            }else{
                Tools.notShowPBfull();
            }
            System.gc();

        }catch (Exception e)
        {
            // On failure the state reset is repeated and the dialogs are closed. The menu, phone
            // book tree, title and settings refreshes are not repeated.
            DriveEvulsionSearch.intiprot = 0;
            PublicConfig.isDSFLOWRPT = "";
            PublicConfig.simReadResult = "";
            NetworkThread.calltimefresh = "";
            PublicConfig.simIsRead = "";
            PublicConfig.simOneByOneread = "false";
            PublicConfig.telisnull = "0";
            PublicConfig.simLockState = "";
            PublicConfig.simLockIsOpen = false;
            PublicConfig.telReadOK = false;
            PublicConfig.PinStatus = PublicConfig.atDelay;
            NetworkThread.telBookInitializeFlag = false;
            NetworkThread.readTelFlag = false;
            NetworkThread.pinPukRefreshTel = "";
            NetworkThread.newworkFlag = "8";
            PublicConfig.pinEfficacy = "false";
            NetworkThread.firstMiddleFreshFlag = "middle";
            NetworkThread.m = 0;
            PublicConfig.userAccessSize = "0";
            PublicConfig.accessMaxSize = "0";
            DriveEvulsionSearch.telDeviceinit = 2;
            NetworkThread.doctureTrunI = 0;
            NetworkThread.threadGetTelInfo = null;
            NetworkThread.runTelmapThread = null;
            NetworkThread.PinRefreshTel = "";
            NetworkThread.PukRefreshTel ="";
            PublicConfig.siminit = "";
            PublicConfig.telisRead = SIMReadStatus.NOREAD;
            NetCommService.getInstance().iSearchingTime=0;
            PublicConfig.simFullFlag = "0";
            PublicConfig.existsimSize = "0";
            NetworkThread.telHomeList = null;
            PublicConfig.simTelMaxLength = "0";
            PublicConfig.simNameMaxLength = "0";
            CommServer.telhomeStr = null;
            CommServer.simListStr = null;
            commonMethodBySMS.readSMSList = null;
            commonMethodBySMS.sendSMSList = null;
            commonMethodBySMS.unSendSMSList = null;
            commonMethodBySMS.unReadReportDeviceList = null;
            commonMethodBySMS.unReadSMSList = null;
            appFrame = AppFrame.getAppFrameInit();
            Tools.getMenuItem("tools_4").setEnabled(false);
            Tools.getMenuItem("tools_2").setEnabled(false);
            Tools.getMenuItem("IDS_STK_TITLE").setEnabled(false);
            appFrame.leftStatusLabel3.setText(appFrame.lb.getother_no_device_txt());
            appFrame.leftStatusLabel2.setText("");
            if(!PublicConfig.productionACL){
                appFrame.downloadSpeed.setVisible(false);
                appFrame.uploadSpeed.setVisible(false);
                appFrame.upload.setVisible(false);
                appFrame.download.setVisible(false);
            }
            shutdownJDialogAfterRemoveDevice(appFrame);
            PublicConfig.pinisOpen = "false";
            PublicConfig.pukisOpen = "false";
            e.printStackTrace();
        }
    }

    /**
     * @Title: findDeviceInit
     * @Description: 搜索到设备后初始化
     * @param     
     * @return void 
     * @throws
     */
    public static void findDeviceInit(){
        log.info("==============================================================");
        log.info("==========                                        ============");
        log.info("==========                Init device             ============");
        log.info("==========                                        ============");
        log.info("==============================================================");
        // Prepares the global state for a newly found device without touching any Swing component.
        // The port counter, SIM and PIN flags, counters and shared SMS lists go back to their
        // start values. Unlike the removal handlers, it leaves PinStatus and the NetworkThread
        // thread references unchanged.
        DriveEvulsionSearch.intiprot = 0;
        PublicConfig.isSullReport = "0";
        PublicConfig.showLanguage = "";
        PublicConfig.shortMessageMaxCount = "0";
        PublicConfig.shortMessageCount = "0";
        PublicConfig.isDSFLOWRPT = "";
        PublicConfig.simReadResult = "";
        PublicConfig.simIsRead = "";
        PublicConfig.simOneByOneread = "false";
        PublicConfig.telisnull = "0";
        NetworkThread.calltimefresh = "";
        PublicConfig.simLockState = "";
        PublicConfig.simLockIsOpen = false;
        PublicConfig.telReadOK = false;
        PublicConfig.pinisOpen = "false";
        PublicConfig.pukisOpen = "false";
        NetworkThread.telBookInitializeFlag = false;
        NetworkThread.readTelFlag = false;
        NetworkThread.pinPukRefreshTel = "";
        PublicConfig.pinEfficacy = "false";
        NetworkThread.m = 0;
        PublicConfig.userAccessSize = "0";
        PublicConfig.accessMaxSize = "0";
        NetworkThread.doctureTrunI = 0;
        NetworkThread.PinRefreshTel = "";
        NetworkThread.PukRefreshTel ="";
        PublicConfig.siminit = "";
        PublicConfig.telisRead = SIMReadStatus.NOREAD;
        PublicConfig.simFullFlag = "0";
        PublicConfig.existsimSize = "0";
        NetworkThread.telHomeList = null;
        PublicConfig.simTelMaxLength = "0";
        PublicConfig.simNameMaxLength = "0";
        // CellBoardcast is cleared here only on the VIVO build, while freshByRemoveSIM clears it
        // on every build.
        if(PublicConfig.productionVIVO)
        {
            PublicConfig.IsReconnection = false;
            PublicConfig.reconnectimer = 0;
            PublicConfig.CellBoardcast = "";
            PublicConfig.IsClickBtn = false;
        }
        commonMethodBySMS.readSMSList = null;
        commonMethodBySMS.sendSMSList = null;
        commonMethodBySMS.unSendSMSList = null;
        commonMethodBySMS.unReadReportDeviceList = null;
        commonMethodBySMS.unReadSMSList = null;
    }

    /**
     * @Title: freshTelHomeSimTreeNode
     * @Description: 刷新通讯录树节点
     * @param     
     * @return void 
     * @throws
     */
    public static void freshTelHomeSimTreeNode() {
        // Enables the phone book's send-SMS item only when an SMS or phone book module exists and
        // PinStatus contains pinStateFlag. Every other status leaves the item unchanged.
        if (PublicConfig.haveSmsOrPBModule) {
            if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                PhoneBookPanel.getPhoneBookPanel().menuItemSendSms.setEnabled(true);
                PhoneBookPanel.getPhoneBookPanel().menuItemSendSms.updateUI();
            } else if (PublicConfig.atDelay.equalsIgnoreCase(PublicConfig.PinStatus)) {

            }
        }
    }

    /**
     * @Title: addMessageToLocalBox
     * @Description: 添加本地备存短信箱
     * @param @param map
     * @param @param boxName
     * @param @return     
     * @return boolean 
     * @throws
     */
    @SuppressWarnings("rawtypes")
    public static boolean addMessageToLocalBox(HashMap map,String boxName){
        boolean boo = false;

        String filePath = null;
        // Box codes map to files under userdata_dir/data/sim: 0 to LocalDraft, 1 to LocalFavorite,
        // 2 to LocalTrash, 3 to LocalInbox, 4 to LocalReport and 5 to LocalSendBox.
        if("0".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalDraft.xml";
        }
        if("1".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalFavorite.xml";
        }
        if("2".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalTrash.xml";
        }
        if("3".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalInbox.xml";
        }
        if("4".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalReport.xml";
        }
        if("5".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalSendBox.xml";
        }

        try {
            // The static import/export switch is set before each XMLTool is built, because init()
            // may have left it false.
            XMLTool.setImportExport(true);
            XMLTool xmlTool = new XMLTool(filePath,"root");
            // A new transaction id becomes the node id and is also kept in the public
            // simWriteIDsequere, so each call overwrites the id of the previous write.
            simWriteIDsequere = String.valueOf(Tools.getTransactionID());
            simWriteIDsequere = Tools.checkNull(simWriteIDsequere);
            String[] propertiesName =  ParameterConfigServer.simPropertiesName;
            String name = Tools.checkNull(map.get("name"));
            String number = Tools.checkNull(map.get("number"));
            String content = Tools.checkNull(map.get("content"));
            String sendDate = String.valueOf(DateFormatUtil.dateParselong());
            String state = "0";
            String index =Tools.checkNull(map.get("index"));
            // Values are positional and must line up with simPropertiesName in this order: id,
            // name, number, content, date, index, state and box. New entries always start with
            // state "0".
            String[] propertiesValue = {simWriteIDsequere,name,number,content,sendDate,index,state,boxName};
            // Appends one local node under root. The result comes from
            // createNodeMultiPropertiesValue, and any exception yields false.
            boo = xmlTool.createNodeMultiPropertiesValue("root/local",propertiesName,propertiesValue);
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }

        return boo;
    }

    /**
     * @Title: deleteMessageToLocalBox
     * @Description: 本地备存短信删除
     * @param @param id
     * @param @param boxName
     * @param @return     
     * @return boolean 
     * @throws
     */
    public static boolean deleteMessageToLocalBox(String id,String boxName){
        boolean boo = false;

        String filePath = null;
        // Box codes "0" to "5" map to a file here; any other value leaves filePath
        // null.
        if("0".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalDraft.xml";
        }
        if("1".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalFavorite.xml";
        }
        if("2".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalTrash.xml";
        }
        if("3".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalInbox.xml";
        }
        if("4".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalReport.xml";
        }

        if("5".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalSendBox.xml";
        }

        try {
            XMLTool.setImportExport(true);
            XMLTool xmlTool = new XMLTool(filePath,"root");
            // The id is matched against the id attribute written by addMessageToLocalBox and is
            // inserted between single quotes exactly as given.
            String path = "root/local[@id='"+id+"']";
            // The result comes from deleteNode, and any exception yields false.
            boo = xmlTool.deleteNode(path);
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }

        return boo;
    }

    /**
     * @Title: updateSimSateLocal
     * @Description: 本地短信发送状态更新
     * @param @param id
     * @param @param boxName
     * @param @param stateflag     
     * @return boolean 
     * @throws
     */
    @SuppressWarnings("rawtypes")
    public static boolean updateSimSateLocal(String id,String boxName,String stateflag){
        boolean boo = false;
        String filePath = null;
        // Uses the same box-code-to-file mapping as addMessageToLocalBox.
        if("0".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalDraft.xml";
        }
        if("1".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalFavorite.xml";
        }
        if("2".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalTrash.xml";
        }
        if("3".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalInbox.xml";
        }
        if("4".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalReport.xml";
        }
        if("5".equalsIgnoreCase(boxName)){
            filePath = ParameterConfigServer.userdata_dir+"data/sim/LocalSendBox.xml";
        }

        try {
            XMLTool.setImportExport(true);
            XMLTool xmlTool = new XMLTool(filePath,"root");
            String path = "root/local[@id='"+id+"']";

            // Only the state attribute of the node with the matching id is rewritten. All other
            // attributes keep the values written by addMessageToLocalBox, whose entries start at
            // state "0".
            String[] propertiesName = {"state"};
            String[] propertiesValue = {stateflag};

            boo = xmlTool.updateNodeMultiPropertiesValue(path, propertiesName, propertiesValue);
        } catch (Exception e) {
            boo = false;
            e.printStackTrace();
        }

        return boo;
    }

    /**
     * @Title: refreshTel
     * @Description: 刷新电话本状态数据
     * @param     
     * @return void 
     * @throws
     */
    public static void refreshTel(){
        try{
            // lb and appFrame are reloaded on every call, so this method also refreshes the shared
            // fields that other methods read.
            lb = CustomizeInit.getLanguageBean();
            appFrame = AppFrame.getAppFrameInit();
            TeleManageLocal tl = new TeleManageLocal();
            // Nothing happens until the phone book panel exists.
            if(appFrame.phoneBookPanel!=null){
                appFrame.phoneBookPanel.isChangeCall=true;
                tl.freshLocalTree(appFrame.phoneBookPanel, AppFrame.telBoolDefaultTreePath, appFrame.phoneBookPanel.tree);
                TeleManageSim ts = new TeleManageSim();
                HashMap<String, Object> simMap = new HashMap<String, Object>();
                simMap.put("panel", appFrame.phoneBookPanel);
                simMap.put("id", null);
                // The default tree path chooses the source. Text containing the all-items label,
                // as set by the removal handlers, refreshes local contacts; any other path
                // refreshes SIM contacts through TeleManageSim. Both receive the panel and a null
                // id in the map.
                if(AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getsms_op_all_txt())>-1)
                {
                    tl.freshContact(simMap);
                }
                else
                {
                    ts.freshContact(simMap);
                }
                // After either refresh, the info area is set to the no-record text.
                appFrame.phoneBookPanel.boxInfoArea.setText(lb.getphonebook_op_norecord_txt());
            }

        } catch(Exception e){
            // Failures log a fixed banner only, and the exception is discarded.
            log.info("---------------------refreshTel-----------------------");
        }
    }

    public static void InitSmsStateReport(){
    }

    public static void main(String[] args)
    {
        // Runs a single state update: box "3" selects the local inbox file, and the node with this
        // id gets state "2". The result is not used.
        boolean b = updateSimSateLocal("1194331725046302924","3","2");
    }
    /**
     * Frame shared by all methods; most of them reassign it from getAppFrameInit before use.
     */
    static AppFrame appFrame = null;
    /**
     * Language bean loaded at class initialization. The two removal handlers reload it only when
     * it is null, while refreshTel reloads it on every call.
     */
    static LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * Shared SMS list holder whose list fields the reset methods set to null directly.
     */
    static CommonMethodBySMS commonMethodBySMS= CommonMethodBySMS.getCommonMethodBySMS();
    private static LogATConfig log = Log.getATLog(SimMessageSendServer.class);
    static SmsParametersBean smsBean=null;
    public static boolean isCloseFrame = false;
    /**
     * Id of the most recent addMessageToLocalBox entry, shared by all callers.
     */
    public static String simWriteIDsequere = "";
    public static CustomizeBean cb = CustomizeInit.getCustomizeBean();

    static {
        // Static initializers run in textual order, so lb, commonMethodBySMS, log and cb are
        // already set when this block calls getCustomizeInit().
        CustomizeInit.getCustomizeInit();
    }
}
