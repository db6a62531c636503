/*
 * Fetches network diagnosis values from NetCommService and keeps them in the shared
 * AppFrame.diagnosisInfoManageMap. Which query runs depends on the device network type, the PIN
 * status string and the SIM lock state. The instance methods getInfo and getDoctorDeviceNotSimInfo
 * choose their query by whether the product network type is WCDMA. The static refresh methods
 * first check that MutiDeviceService.curServer is set and, in most cases, that
 * PublicConfig.PinStatus contains a flag. They then either overwrite single keys of the shared map
 * or replace the whole map. The query and refresh methods catch every Exception and only print it,
 * so a failed query leaves the shared map as it was.
 */
package com.peldavia.phonepad.business.statistics;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.telephoneBook.telfactory.TelFactory;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.DiagnosisService;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;

import java.util.HashMap;

public class QueryDiagnosisInfoManage {
    /**
     * Only the error paths of getInfo and getDoctorDeviceNotSimInfo write to this logger.
     */
    LogConfig log = Log.getLog(QueryDiagnosisInfoManage.class);

    /**
     * Static and reassigned from CustomizeInit on every call to
     * refreshDoctorByPinPUkSimInfoByCancel, so it follows the current language setting.
     */
    static LanguageBean lb = null;
    private static QueryDiagnosisInfoManage queryDiagnosisInfoManage = null;
    DeviceService dev = DeviceService.getInstance();
    /**
     * Captured once, when the instance is built. getInfo and getDoctorDeviceNotSimInfo instead
     * read dev.getProductNetType() again on each call.
     */
    String devstr = Tools.checkNull(dev.getProductNetType());

    /**
     * return the only object of QueryDiagnosisInfoManage
     */
    public static QueryDiagnosisInfoManage getInstance() {
        // The object is built on the first call, and every later call returns that same object.
        // The first call also reads the device service into dev and devstr.
        if (queryDiagnosisInfoManage == null) {
            queryDiagnosisInfoManage = new QueryDiagnosisInfoManage();
        }
        return queryDiagnosisInfoManage;
    }

    /*
     * get the diagnosis info when no device is present
     */
    public static HashMap getNoDevicesInfo() {
        // The map starts empty, so if the query throws, callers get an empty map. A null returned
        // by the service is passed through as null.
        HashMap map = new HashMap();
        try {
            NetCommService sev = NetCommService.getInstance();
            map = sev.queryNoDevicesNetDiagnosisInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public HashMap getInfo(HashMap map) {
        HashMap temp = new HashMap();
        try {
            NetCommService sev = NetCommService.getInstance();
            // Calling equalsIgnoreCase on the literal means a null network type does not throw.
            // Null, and any value other than WCDMA, falls to the CDMA query. For example, "wcdma"
            // still takes the first branch.
            if ("WCDMA".equalsIgnoreCase(dev.getProductNetType())) {
                temp = sev.queryNetDiagnosisInfo(map);
            }
            else {
                temp = sev.queryNetDiagnosisInfoByCDMA(map);
            }

        }
        catch (Exception e) {
            e.printStackTrace();
            // Both this method and getDoctorDeviceNotSimInfo log under the same "getInfo()" label.
            log.info("getInfo() error:" + e);
        }
        return temp;
    }

    public HashMap getDoctorDeviceNotSimInfo(HashMap map) {
        HashMap temp = new HashMap();
        try {
            NetCommService sev = NetCommService.getInstance();
            // There is no else branch, so a non-WCDMA device gets back the empty map created
            // above.
            if ("WCDMA".equalsIgnoreCase(dev.getProductNetType())) {
                temp = sev.queryDoctorDeviceNoSim(map);
            }

        }
        catch (Exception e) {
            e.printStackTrace();
            log.info("getInfo() error:" + e);
        }
        return temp;
    }

    public static void refreshDoctorByAddDeleteTelHome() {
        try {
            NetCommService sev = null;
            // Runs only while a device server is selected and the PIN status contains
            // pinStateFlag. Otherwise the shared map is left untouched.
            if (MutiDeviceService.curServer != null) {
                if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                    sev = NetCommService.getInstance();
                    HashMap map = new HashMap();
                    // The empty map goes in as the argument, and the service's result replaces it.
                    // That result may be null, hence the check below.
                    map = sev.refreshDoctorByAddDeleteTelHome(map);
                    if (map != null) {
                        String simManCount = Tools.checkNull(map.get("simManCount"));
                        // Only the simManCount key is overwritten. Every other key in the shared
                        // map keeps its value.
                        AppFrame.diagnosisInfoManageMap.put("simManCount", simManCount);
                        Tools.logToControl("err", "---------------------refreshDoctorByAddDeleteTelHome----------------simManCount--" + simManCount);
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void refreshDoctorByAddDeleteSimInfo() {
        try {
            NetCommService sev = null;
            if (MutiDeviceService.curServer != null) {
                if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                    sev = NetCommService.getInstance();
                    HashMap map = new HashMap();
                    map = sev.refreshDoctorByAddDeleteSimInfo(map);
                    if (map != null) {
                        String simInfoCount = Tools.checkNull(map.get("simInfoCount"));
                        // Only simInfoCount is updated, mirroring how
                        // refreshDoctorByAddDeleteTelHome updates simManCount.
                        AppFrame.diagnosisInfoManageMap.put("simInfoCount", simInfoCount);
                        Tools.logToControl("err", "---------------------refreshDoctorByAddDeleteSimInfo-----------------simInfoCount=" + simInfoCount);
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void refreshDoctorByPinPUkSimInfo() {
        try {
            NetCommService sev = null;
            if (MutiDeviceService.curServer != null) {
                String simInfoCount = "";
                String sn = "";
                String imsi = "";
                String simManCount = "";
                String msisdn = "";

                // Unlike the two methods above, this one skips the PIN status check and runs
                // whenever a device server is selected.
                sev = NetCommService.getInstance();
                HashMap map = new HashMap();
                map = sev.refreshDoctorByPinPUkSimInfo(map);
                if (map != null) {
                    simInfoCount = Tools.checkNull(map.get("simInfoCount"));
                    sn = Tools.checkNull(map.get("SN"));
                    imsi = Tools.checkNull(map.get("IMSI"));
                    simManCount = Tools.checkNull(map.get("simManCount"));
                    msisdn = Tools.checkNull(map.get("msisdn"));

                    // All five SIM keys are replaced together. "SN" and "IMSI" are upper case,
                    // while the other keys are camel case, and readers of the map must use these
                    // exact keys.
                    AppFrame.diagnosisInfoManageMap.put("simInfoCount", simInfoCount);
                    AppFrame.diagnosisInfoManageMap.put("SN", sn);
                    AppFrame.diagnosisInfoManageMap.put("IMSI", imsi);
                    AppFrame.diagnosisInfoManageMap.put("simManCount", simManCount);
                    AppFrame.diagnosisInfoManageMap.put("msisdn", msisdn);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void refreshDoctorByPinPUkSimInfoByCancel() {
        try {
            lb = CustomizeInit.getLanguageBean();
            String unKnow = lb.getUnknown();

            // Only when the PIN status contains pinStateFlag3. No device server check is made
            // here.
            if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag3)) {
                // Each of the same five keys that refreshDoctorByPinPUkSimInfo fills is reset to
                // the language's "unknown" text.
                AppFrame.diagnosisInfoManageMap.put("simInfoCount", unKnow);
                AppFrame.diagnosisInfoManageMap.put("SN", unKnow);
                AppFrame.diagnosisInfoManageMap.put("IMSI", unKnow);
                AppFrame.diagnosisInfoManageMap.put("simManCount", unKnow);
                AppFrame.diagnosisInfoManageMap.put("msisdn", unKnow);

                // The left status label shows the invalid-SIM text taken from AppFrame's own
                // language bean.
                AppFrame.getAppFrameInit().leftStatusLabel3.setText(AppFrame.getAppFrameInit().lb.getsim_status_invalid());
                Tools.logToControl("err", "---------------------refreshDoctorByPinPUkSimInfoByCancel-----------------PublicConfig.PinStatus=" + PublicConfig.PinStatus);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void refreshDiagnosisInfo() {
        HashMap map = null;
        try {
            QueryDiagnosisInfoManage inss = null;
            if (MutiDeviceService.curServer != null) {
                if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                    Tools.logToControl("err", "----refreshDiagnosisInfo=PublicConfig.simLockState=" + PublicConfig.simLockState);
                    if ("0".equals(PublicConfig.simLockState)) { //1:simLock  request unLock  devices  no get simInfo ; 0:simLock not request unLock
                        // When the lock state is "0", the full query runs. When it is "1", only
                        // the device-side query runs. Any other value, including null, also runs
                        // the full query, just without the log line.
                        inss = QueryDiagnosisInfoManage.getInstance();
                        map = new HashMap();
                        map = inss.getInfo(map);
                        if (map != null) {
                            // Assignment replaces the whole shared map rather than merging into
                            // it. Keys set earlier by the single-key refresh methods are lost
                            // unless the new map carries them.
                            AppFrame.diagnosisInfoManageMap = map;
                        }
                        Tools.logToControl("err", "----refreshDiagnosisInfo====device  and  simcard  ok  simLock  not request unlock ：AppFrame.diagnosisInfoManageMap=" + AppFrame.diagnosisInfoManageMap);
                    }
                    else if ("1".equals(PublicConfig.simLockState)) {
                        inss = QueryDiagnosisInfoManage.getInstance();
                        map = new HashMap();
                        map = inss.getDoctorDeviceNotSimInfo(map);
                        if (map != null) {
                            AppFrame.diagnosisInfoManageMap = map;
                        }
                        Tools.logToControl("err", "----refreshDiagnosisInfo===device  and  simcard  ok   simLock   request unlock ：AppFrame.diagnosisInfoManageMap=" + AppFrame.diagnosisInfoManageMap);
                    }
                    else {
                        inss = QueryDiagnosisInfoManage.getInstance();
                        map = new HashMap();
                        map = inss.getInfo(map);
                        if (map != null) {
                            AppFrame.diagnosisInfoManageMap = map;
                        }
                    }
                }
                else {
                    // An exact match against "3" here, whereas the flag checks above use
                    // containment.
                    if (!"3".equals(PublicConfig.PinStatus)) {
                        Tools.logToControl("err", "----refreshDiagnosisInfo====have device and without simCard ：AppFrame.diagnosisInfoManageMap=" + AppFrame.diagnosisInfoManageMap);
                    }
                }

                // The diagnosis update runs after every branch, including the no-SIM one, as long
                // as the shared map is non-null. It is passed a fresh empty map and null.
                if (AppFrame.diagnosisInfoManageMap != null) {
                    DiagnosisService.getInstance().updateDiagnosis(new HashMap(), null);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkDoctureValueRefresh() {
        try {
            if (MutiDeviceService.curServer != null) {
                if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                    // The phone book query queryAllTel(1, 0) runs only when accessMaxSize is "0"
                    // or empty. It runs before the SIM and device refresh.
                    if ("0".equalsIgnoreCase(PublicConfig.accessMaxSize) || Tools.isEmpty(PublicConfig.accessMaxSize)) {
                        TelFactory.getTelFactory().getISimInterImpl().queryAllTel(1, 0);
                    }
                    NetCommService.getInstance().checkRefreshSimAndDeviceInfo();
                }
                else if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag3)) {
                    NetCommService.getInstance().refreshDeviceinfo();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void repeatgetDoctureValue() {
        try {
            if (MutiDeviceService.curServer != null) {
                if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                    HashMap map = new HashMap();
                    // The returned map is discarded, so unlike refreshDoctorByPinPUkSimInfo this
                    // does not update AppFrame.diagnosisInfoManageMap.
                    NetCommService.getInstance().refreshDoctorByPinPUkSimInfo(map);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same branching as checkDoctureValueRefresh, but without the phone book query. Its name
     * differs from repeatgetDoctureValue only in letter case.
     */
    public static void repeatGetDoctureValue() {
        try {
            if (MutiDeviceService.curServer != null) {
                if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                    NetCommService.getInstance().checkRefreshSimAndDeviceInfo();
                }
                else if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag3)) {
                    NetCommService.getInstance().refreshDeviceinfo();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

}
