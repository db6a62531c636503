/*
 * Gathers shared configuration as static members: timing values, relative paths to XML and profile
 * files under configure/data, XPath-style node paths into those files, and arrays of attribute
 * names read from matching nodes. Callers join a file path with a node path and an attribute array
 * to reach a setting. The non-final fields, such as reportList, timeLapseFlag, imsiString and
 * several paths, are mutable state shared by every class that reads them. APN_USER_PATH is the one
 * path resolved at class load, from Tools.getClassPath().
 */
package com.peldavia.phonepad.common.interfaces;

import com.peldavia.phonepad.common.util.Tools;

import java.util.List;

public class ConfigInterface {

    /**
     * Base value for the other timing constants; the shown code gives no unit.
     */
    public static final int COMMONLY_AT_TIME       = 30;

    /**
     * Derived as 30 * 2 = 60, the same as CALL_AT_TIME.
     */
    public static final int SMS_AT_TIME            = COMMONLY_AT_TIME * 2;

    public static final int CALL_AT_TIME           = COMMONLY_AT_TIME * 2;

    /**
     * Derived as 30 * 4 = 120.
     */
    public static final int SEARCH_NEWWORK_AT_TIME = COMMONLY_AT_TIME * 4;

    /**
     * Raw List, null until some caller assigns it, so readers must handle null.
     */
    public static List reportList                  = null;

    public static boolean timeLapseFlag            = false;

    public static final String RUN_INFO_PATH                 = "configure/data/SysCfg.xml";

    public static final String INITIATIVE_REPORT_CMD_PATH = "configure/data/InitRptCMD.xml";

    public static final String FUNCTION_PARAMETER          = "configure/data/SysFuncCfg.xml";

    public static final String VOLUME_LIMIT                  = "configure/data/VolumeLimitConfig.xml";

    public static final String DIALUP_UI                         = "configure/data/UIHTMLCfg.xml";

    public static final String STATUSBAR_CONFIG_PATH  = "configure/data/StatusBarCfg.xml";
    
    public static final String USSDPLUGCONFIG_PATH  = "configure/data/USSDPluginCfg.xml";
    
    public static final String USSDPREFCMD_PATH  = "configure/data/USSDPrefCmd.xml";

    /**
     * From here the paths are static but not final, so any class can repoint them at runtime, and
     * every reader then sees the new value.
     */
    public static String MENU_PATH                              = "configure/data/MenuCfg.xml";

    public static String LIMIT_PATH                             = "configure/data/limitConfig.xml";

    public static String CUSTOMIZE_PATH                      = "configure/data/customize.xml";

    public static String CALL_CUE_PATH                      = "configure/data/CallNotice.xml";

    public static String SMS_CUE_PATH                       = "configure/data/SmsNotice.xml";

    public static String CHANGEDATA_PATH              = "configure/data/ConnPanelCfg.xml";

    public static String OPERLIST_PATH                      = "configure/data/PLMNTable.xml";

    /**
     * Same node path as ONLINEUPDATE_NODEPATH and several later item paths; QUICKLINK_NAME picks
     * which item is meant.
     */
    public static String QUICKLINK_NODEPATH           = "rootNode/function/item";

    public static String QUICKLINK_NAME                 = "QuickLink";

    public static final String AUTO_OPEN_URL                 = "AutoOpenURL";

    public static String ONLINEUPDATE_NODEPATH        = "rootNode/function/item";

    public static String ONLINEUPDATE_NAME              = "OnlineUpdate";

    public static final String CONNECT_IECONFIG_PATH = "configure/data/QuickLinkCfg.xml";

    public static String CONNECT_IECONFIG_NODE          = "SysConfig/group/Item";

    /**
     * Attribute names read from each node under CONNECT_IECONFIG_NODE in CONNECT_IECONFIG_PATH.
     */
    public static final String[] CONNECT_IECONFIG_VALUE = { "name", "type", "URL", "value1", "value2" };

    public static final String PROFILE_LIB_PATH          = "configure/data/ProfileLib.prof";

    public static final String SYS_PROFILE_PATH           = "configure/data/SysProfile.prof";

    public static final String USSD_CONFIG_PATH            = "configure/data/USSDCfg.xml";
    
    public static final String DIAGNOSIS_CONFIG_PATH = "configure/data/DiagnosticsCfg.xml";

    /**
     * Selects items only inside the module element whose name attribute equals Mobile Connect.
     */
    public static final String APN_DE_PATH                   = "rootNode/group/module[@name=\"Mobile Connect\"]/function/item";

    public static final String APN_DEFAULT_PATH           = "rootNode/Default";

    public static final String CONFIG_ITEM_PATH           = "rootNode/function/item";

    public static final String DIAGNOSIS_LIST_PATH       = "rootNode/function/item";

    public static final String OTHER_DEFAULT_PATH          = "rootNode/OperationMenu";

    public static final String OTHER_DEFAULT_SHOWAT_PATH  = "rootNode/ShowAT";

    public static final String OTHER_DEFAULT_MSISDN_PATH  = "rootNode/item";

    public static final String UI_CONFIG_ITEM_PATH        = "rootNode/function/item";

    public static final String UI_CONFIG_PATH                  = "configure/data/UICustomize.xml";

    public static final String APN_CONFIG_PATH                 = "configure/data/NetConnectCfg.xml";

    public static final String NETSET_CONFIG_PATH             = "configure/data/NetSettingCfg.xml";

    /**
     * Must match the type attribute in USER_NODE_PRO_NET_PATH, USER_NODE_PRO_PATH, deleteNodePath
     * and SYS_PROFILE_Template_NODE_PATH, which all hard-code the same text.
     */
    public static final String APN_TYPE_DIALUP                   = "wan_dail";

    public static final String APN_PROMPT_CONFIG_PATH     = "configure/data/PromptPwd.xml";

    /**
     * Concatenated once at class load, so a class path obtained later by Tools.getClassPath() does
     * not change it; unlike the other paths it carries the class path prefix and a leading slash.
     */
    public static final String APN_USER_PATH                      = Tools.getClassPath() + "/configure/data/Profiles.xml";

    public static final String WCDMA_NODE_PRO_NET_PATH        = "common";

    public static final String CDMA_NODE_PRO_NET_PATH           = "CDMA";

    public static final String IMSI_PROFILE_LIST_PREFIX       = "IMSIProfileList[@imsi=\"";

    public static final String IMSI_PROFILE_LIST_SUFFIX        = "\"]/item";

    /**
     * Empty until a caller sets it.
     */
    public static String imsiString                                        = "";

    public static String[] imsiProfile = { "imsi" };

    public static final String IMSI_PROFILE_LIST                 = "IMSIProfileList";

    public static final String USER_NODE_PRO_NET_PATH        = "Profiles/profile_list[@type=\"wan_dail\"]/Profile";

    public static final String CONFIG_NODE_PATH                 = "rootNode/function/item";

    public static final String AutoConnect_NODE_PATH             = "rootNode/function/autoconnect";

    public static final String CONNECT_NODE_PATH                  = "rootNode/function/item";

    public static final String USER_NODE_PRO_PATH                  = "Profiles/profile_list[@type=\"wan_dail\"]";

    public static final String CONFIGXML_PATH                         = "configure/data/Config.xml";

    public static final String HELPLINKTOURL_NODE_PATH       = "rootNode/function/helpLinkToURL";


    public static final String SYS_PROFILE_Template_NODE_PATH       = "Profiles/profile_list[@type=\"wan_dail\"]/Template";

    /**
     * Seventeen profile attribute names, ending with imsi.
     */
    public static final String[] APN_PROPERTIES_NAME  = { "name", "type", "readonly", "device", "user", "password", "phonenumber", "autoapn",
            "apn", "chap", "pap", "ip", "dns", "dnsalt", "wins", "winsalt", "imsi" };

    public static final String[] PNN_NAME             = { "name", "value" };

    /**
     * The same seventeen names in the same order, plus popusername, Remember, IsDefault, auth_type
     * and ipAddrType, twenty-two in all.
     */
    public static final String[] APN_PROPERTIES_NAME_REQUEST  = { "name", "type", "readonly", "device", "user", "password", "phonenumber",
            "autoapn", "apn", "chap", "pap", "ip", "dns", "dnsalt", "wins", "winsalt", "imsi", "popusername", "Remember", "IsDefault", "auth_type","ipAddrType" };

    public static final String[] CONNECT_PATH            = { "name", "value" };

    public static final String[] FUNCTION_NAME           = { "name", "value" };

    public static final String[] HELPTOURL             = { "enable", "value" };

    public static final String[] PROPERTIES_NAME       = { "name", "value", "type" };

    public static final String PROFILE_TEMPLATE        = "profile_template/item";

    public static final String PROFILELIST             = "profile_list/item";

    public static final String[] PROFILELIST_ITEM_PROPERTIES  = { "name", "value", "type" };

    public static final String FUNCTION                = "function/item";

    public static final String PREPAY                  = "function/item";

    /**
     * Ends inside an open attribute test, so a caller must append a profile name and then "] to
     * form a complete path.
     */
    public static String deleteNodePath                = "Profiles/profile_list[@type=\"wan_dail\"]/Profile[@name=\"";

    public static final String[] TEL_BOOK_INFO_GROUP_NODE = { "name", "count" };

    /**
     * Eight field names for one local phone book entry, group naming the entry's group.
     */
    public static final String[] TEL_BOOK_INFO_LOCAL_NODE = { "id", "group", "name", "mobileTel", "officeTel", "homeTel", "mailbox",
            "remarks" };

    public static boolean selectAPNFlag = false;

    /**
     * Null until assigned, so readers must check it.
     */
    public static String strUSSDModel = null;
    public static final String SPN_DATA_XML_PATH = "configure/data/spncfg/spncfg.xml";
    
    public static String defaultURL = "defaultURL";
    /**
     * Relative path outside configure/data, and not final like the paths above it.
     */
    public static String USERDATA_PATH="data/userdata.xml";
}
