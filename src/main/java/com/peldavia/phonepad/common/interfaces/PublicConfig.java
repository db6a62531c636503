/*
 * Holds the application's process-wide settings and runtime state as public static fields that
 * other classes read and write directly, with no instances or accessors. Some values are computed
 * once, when the class is first loaded: the NDIS, auto-connect, auto-redial and exit-prompt
 * settings come from Tools, the current date from DateFormatUtil, the date and time patterns from
 * a SplitDateTime, and the shell-script paths from the working directory. Static initializers run
 * in textual order, so each computed field must stay below anything it reads. The remaining fields
 * are defaults that callers overwrite at run time: string-coded flags and status codes, counters,
 * limits, wait times, and shared lists and buffers. Only four fields are volatile; the rest have
 * no synchronization.
 */
package com.peldavia.phonepad.common.interfaces;

import com.peldavia.phonepad.business.telephoneBook.common.SIMReadStatus;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.SplitDateTime;
import com.peldavia.phonepad.common.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the first access to any field runs the whole initializer, including
 * the Tools, DateFormatUtil and SplitDateTime calls. If one of those throws, loading fails with
 * ExceptionInInitializerError.
 */
public class PublicConfig {
	public static String STR_TITLE = "";
	
	/**
	 * Read once at class load. A later change to the NDIS configuration is not reflected here
	 * unless some caller reassigns the field.
	 */
	public static boolean STR_NDIS_SECOND_PARAMETER = Tools.queryNdisConfig();
	
    /**
     * This flag and several others below are the strings "true" or "false" rather than booleans,
     * so compare them with equals.
     */
    public static String QuickLinkFlag = "false";

    public static boolean IsFirstConnect = true;

    public static String STR_GPRS_ACTIVATION = "gprs_active";

    /**
     * The list must hold at least two entries, because the next two fields read index 1 for the
     * connection setting and index 0 for the checkbox. With a shorter list, class loading fails.
     */
    public static List STR_AUTO_CONNECTION_AND_CHECKBOX = Tools
            .getAutoConnectionConfig();

    /**
     * toString() is called on the element, so a null at index 1 throws during class
     * initialization.
     */
    public static String STR_AUTO_CONNECTION = STR_AUTO_CONNECTION_AND_CHECKBOX.get(1).toString();

    public static String STR_AUTO_CONNECTION_CHECKBOX = STR_AUTO_CONNECTION_AND_CHECKBOX.get(0).toString();

    /**
     * Read once when the class loads.
     */
    public static String STR_AUTO_REDIAL = Tools.getAutoRedialConfig();

    public static String STR_EXIT_PROMPT_DISCONN = "exit_prompt_disconn";

    public static String STR_EXIT_PROMPT = "exit_prompt";

    /**
     * This line must stay below the key at STR_EXIT_PROMPT_DISCONN. Non-final static strings are
     * assigned in textual order, so if it moved above, it would pass null as the key.
     */
    public static boolean exitpromptdisconnFlag = Tools.getChangeData(STR_EXIT_PROMPT_DISCONN);

    /**
     * The same ordering rule applies to STR_EXIT_PROMPT.
     */
    public static boolean exitpromptFlag = Tools.getChangeData(STR_EXIT_PROMPT);

    /**设备类型**/
    public static String equipmentType = "";
    
    /**显示语言**/
    public static String showLanguage = "";
    
    /**诊断信息**/
    public static String showDiagnosis = "";
    
    /**皮肤样式**/
    public static String showStyle = "";
    
    /**SIM卡锁类型**/
    public static String simlockType = "";
    
    /**是否显示运营商**/
    public static String cops = "";
    
    /**PIN拔插输错次数SIM卡锁解密的超时时间**/
    public static int simLockTime = 4000;
    
    /** 获取sim卡通讯录电话号码的最大长度 **/
    public static String telisnull = "0";

    /** 如果sim卡启动时间超过此时间则sim卡解锁功能不可使用 **/
    public static String longSimStart = "0";

    /**
     * 10 × 60 × 1000 = 600000, which is ten minutes if the value is read as milliseconds.
     */
    public static int longuniteWaitTime = 10 * 60 * 1000;
    
    /** 短信序列号计数器,用于读取sim卡短信和保存短信 **/
    public static String shortMessageCount = "0";
    /**
     * Like shortMessageCount, this is held as a decimal string, so callers must parse it before
     * doing arithmetic.
     */
    public static String shortMessageMaxCount = "0";

    public static String isSullReport = "0";
    /**
     *流量检测开关  0表示打开，1表示关闭
     */
    public static volatile String isDSFLOWRPT = "0";
    
    /**
     * 拔插PIN码清除开关 true表示打开
     */
    public static String pinclearflag = "false";

    /**
     * 单个读卡开关 true表示打开
     */
    public static String simOneByOneread = "false";
    /**
     * 短信标识 0表示GSM,1表示CDMA
     */
    public static String calltype = "0";
    
	 /**
	  * Both SIM read fields start empty and hold whatever status text is stored in them later.
	  */
	 public static String simIsRead = "";
	 public static String simReadResult = "";
	 
	 /**
	  * Starts null, unlike the date field on the next line, which is filled at load.
	  */
	 public static String currLinkdateHHMMSS = null;
	 /**
	  * Evaluated only once, at class load, so the stored date stays fixed until a caller reassigns
	  * it.
	  */
	 public static String currLinkdateYYYYMMDD = DateFormatUtil.getCurrentDateByFormat("yyyyMMdd");

    public static String pinInErrorClear = "";
    
    /**
     * Network-family names, kept as final strings for comparison against stored mode text.
     */
    public static final String WCDMA = "WCDMA";
    
    public static final String CDMA = "CDMA";
    
    public static final String pininputErrClearInputtext = "";

    public static String showMSISDN = "";
    
    /**modem**/
    public static final String creatJarName = "USBModem";
    /**
     * The three port names below are compile-time constants, so each path is folded at compile
     * time. For example, portModemPath becomes "/dev/ttyUSB_lct_modem".
     */
    public static final String portModemName = "ttyUSB_lct_modem";
    public static final String portPCUIName = "ttyUSB_lct_at";
    public static final String portDialName = "ttyUSB1000";
    public static final String portModemPath = "/dev/" + portModemName;
    public static final String portPCUIPath = "/dev/" + portPCUIName;
    public static final String portDialPath = "/dev/" + portDialName;
    /**
     * A bare directory name, which resolves against the working directory wherever it is used as a
     * path.
     */
    public static final String customizeDirectory = "configure";

    public static String siminit = "";

    //读取sim卡通讯录是否结束
    public static SIMReadStatus telisRead = SIMReadStatus.NOREAD;
    //sim卡短信已满标识符
    public static String simFullFlag = "0";
    //读取sim卡短信已结束标识符
    public static String telThreadisEnd = "0";
    //sim卡短信最大个数
    public static String simMaxSize = "0";
    //判断已接收短信是否达到手机最大容量
    public static String existsimSize = "0";

    /**
     * 字符串格式化,输入日期，精确到秒
     */
    public static final int timestr = 1;
    //设备标准名
    public static String device = "";
    //设备识别号
    public static String deviceType = "";
    /**获取PIN码的状态**/
    public static String PinStatus = "failure";
    //NCK状态
    public static String NckStatus = "failure";
    //设备锁状态 默认为DEV_LOCK_STATUS_UNCHECKED，unchecked;
	public static int deviceLockStatus = PublicConfig.DEV_LOCK_STATUS_UNCHECKED;
	/**
	 * These are compile-time constants, so deviceLockStatus can name DEV_LOCK_STATUS_UNCHECKED
	 * above its declaration and still starts at -1.
	 */
	public static final int DEV_LOCK_STATUS_UNCHECKED = -1;//未检测
	public static final int DEV_LOCK_STATUS_UNLOCKED = 0;//未锁定
	public static final int DEV_LOCK_STATUS_LOCKED = 1;//已锁定
	public static final int DEV_LOCK_STATUS_LOCK_UNLOCK = 2;//已经解锁
	/**
	 * Five lock states, numbered -1 to 3, for deviceLockStatus.
	 */
	public static final int DEV_LOCK_STATUS_LOCK_CANCEL = 3;//取消输入NCK
    //NCK状态
    public static String NckplmnLocked = "NETWORKPLMNLOCKED";
    //NCK状态
    public static String NckLocked = "NETWORKLOCKED";
    //NCK状态
    public static String NckunLocked = "NETWORKUNLOCKED";
    //sim卡信息读取标示信息，sim卡已插入标识信息为true
    public static volatile boolean simStateFlag = false;
    //服务器连接状态标识信息，为true标识正在连接
    public static volatile boolean serverStateFlag = false;
    
    /**
     * Message-box codes are strings, so SMSBoxType must be compared with equals. Local boxes use 0
     * to 5, SIM boxes 6 and 7, and device boxes 8 and 9.
     */
    public static final String LocalSMSDraft = "0";
    public static final String LocalSMSFavorite = "1";
    public static final String LocalSMSTrash = "2";
    public static final String LocalSMSInbox = "3";

    public static final String LocalSMSReport = "4";

    public static final String LocalSMSOutbox = "5";

    public static final String SimSMSInbox = "6";

    public static final String SimSMSOutbox = "7";

    public static final String DeviceSMSInbox = "8";

    public static final String DeviceSMSOutbox = "9";

    /**
     * The combined "all" views use 12 for SIM, 13 for device and 14 for local.
     */
    public static final String SimSMSAll = "12";

    public static final String DeviceSMSAll = "13";

    public static final String LocalSMSAll = "14";
    
    /**
     * Defaults to the local inbox code, "3".
     */
    public static String SMSBoxType = LocalSMSInbox;
    
    //sim卡是否需要输入pin码 初始值为false表示不需要
    public static volatile boolean simNeedPIN = false;
    /**区分运营商cdma单模还是3G**/
    public static boolean isCDMAONLY = false;
    
    /**PIN LENGTH LENGTH**/
    public static String PinLength = "8";
    
    /**是否前后台点击连接时刷新用户文档和设备绑定确认信息 true表示需要刷新，false表示不需要**/
    public static String doctureRefresh = "true";
    
    /**输入PIN码的有效性**/
    public static String pinEfficacy = "";
    
    /**pin码打开关闭的状态**/
    public static String pinisOpen = "";
    
    /**puk码打开关闭的状态**/
    public static String pukisOpen = "";
    
    /**sim 锁是否打开**/
    public static boolean simLockIsOpen = false;
    
    /**修改PIN码验证PIN剩余次数**/
    public static String pintimes = "3";
    /**输入PUK剩余次数**/
    public static String puktimes = "10";
    
    /**
     * These hold the same starting values as pintimes ("3") and puktimes ("10"), so the live
     * counters can be restored from them.
     */
    public static String initpintimes = "3";
    
    public static String initpuktimes = "10";
    
    /**
     * Two further status codes, "11" and "12", separate from the PIN state range 0 to 6.
     */
    public static String deviceFailure = "11";
    
    public static String usimFailure = "12";
    
    public static String simSendType = "0";
    
    /**
     * The menu flag pair: "1" means show and "0" means hide.
     */
    public static String menuShowFlag = "1";
    
    public static String menuHideFlag = "0";
    
    public static String simMoveType = "0";
    
    public static String callDeviceType = "notDevice";
    
    /**PIN码失效开始**/
    public static String requirePinEfficacy = "0";
    
    /**
     * Together with requirePinEfficacy ("0"), these form the PIN state codes "0" to "6". The
     * pinStateFlag arrays further down group these codes.
     */
    public static String pinForbid = "1";
    
    public static String requirePukDecode = "2";
    
    public static String atDelay = "3";
    
    public static String pinPukNotRequest = "4";
    
    public static String simUsimDeviceError = "5";
    
    public static String noSimCard = "6";
    
    /**拔插拨入时的语音**/
    public static boolean connectSound = false;
    
    /**
     * Pairs with connectSound, and also starts off.
     */
    public static boolean disconnSound = false;

    /**判断连接模式是否为NDIS模式**/
    public static boolean connectSetIsNDIS = false;
    
    public static boolean ignoreLimit = false;
    
    public static String pre_pin_status = "";
    public static String cur_pin_status = "";
    /**
     * The integer retry count. pintimes above holds the same starting value, 3, as a string.
     */
    public static int pin_retry_times = 3;
	
	public static String busy = "busy";

    /**pin码有效标准的pin码**/
    public static String pinenable = "0";
    /**pin码填写成功**/
    public static String pinEfficacySuccess = "sucess";
    /**pin码填写错误**/
    public static String pinInputError = "pinInputError";
    /**puk码填写成功**/
    public static String pukEfficacySuccess = "sucess";
    /**puk码填写错误**/
    public static String pukInputError = "pukInputError";
    /**pin码填写错误**/
    public static String wrong = "wrong";
    /**pin码填写错误**/
    public static String failure = "failure";
    /**
     * Unlike pinenable, these are "true" or "false" strings.
     */
    public static String pukOpen = "true";
    public static String pinOpen = "true";
    
    /**SIM卡锁状态**/
    public static String simLockState = "";
    
    /**
     * Codes "0", "1" and "2" for the simLockState string above.
     */
    public static String notSimLock = "0";
    
    public static String requestSimLock = "1";
    
    public static String SimLockDeath = "2";
    
   public static boolean smsflashFlag = true;
    
    /**sim卡方式发送短信代码**/
    public static String telsimSendType = "0";
    
    /**写SIM卡短信需要读取已用的SIM卡名片和标量信息**/
    public static String userAccessSize = "0";
    /**
     * Pairs with userAccessSize. Both start at "0" until the SIM usage is read.
     */
    public static String accessMaxSize = "0";
    
    /**Sim卡手机号码最大长度**/
    public static String simTelMaxLength = "0";
    
    /**SIM卡名称最大长度**/
    public static String simNameMaxLength = "0";
    
    public static String simEmailMaxLength = "0";
    
    /**
     * All four phone-book number types share the same default string. The device phone book uses
     * the same value, set in deviceNumberType.
     */
    public static String simNumberType = "129";
    public static String officeNumberType = "129";
    public static String homeNumberType = "129";
    public static String faxNumberType = "129";
    
    /**Sim卡最大ID**/
    public static String simmaxid = "2";
    
    /**写设备电话号码簿读取已用的SIM卡名片和标量信息**/
    public static String deviceuserAccessSize = "0";
    
    /**
     * The device-side counterpart of accessMaxSize.
     */
    public static String deviceaccessMaxSize = "0";
    
    /**设备手机号码最大长度**/
    public static String deviceTelMaxLength = "24";
    
    /**设备名称最大长度**/
    public static String deviceNameMaxLength = "48";
    
    /**
     * Has the same default as the SIM number types.
     */
    public static String deviceNumberType = "129";
    
    /**设备通讯录读取后的最大ID**/
    public static String devicemaxid = "2";
    
    /**流量刷新的间隔时间 1000毫秒刷新1次**/
    public static long flowRefreshbewttenTime = 1000;
    
    /**流量刷新的间隔时间秒 2秒刷新1次**/
    public static long flowRefreshbewttenSeconds = 2;
    
    /**主线程等待的时间**/
    public static long mainThreadWaitTime = 2000;
    
    /**流量在第一次执行流量查询线程后，到第二次执行流量查询线程之间的最大值为20秒**/
    public static long flowLinkTimebeforeNextMaxValue = 20000;
    
    /**PIN码逻辑键盘间隔刷新时间**/
    public static long pinRefreshbewttenTime = 4000;
    /**秒转化为毫秒进制换算**/
    public static long miaoEqualHaomiao = 1000;
    
    /**
     * The four pinStateFlag arrays are sets of PIN state codes. Here "4" is pinPukNotRequest and
     * "1" is pinForbid, and a state is tested by looking for it in a set.
     */
    public static String[] pinStateFlag = {"4","1"};
    
    /**
     * A superset of pinStateFlag that adds "0" (requirePinEfficacy) and "2" (requirePukDecode).
     */
    public static String[] pinStateFlag2 = {"4","1","0","2"};
    
    /**
     * "failure" matches the default of PinStatus, so an unread PIN status belongs to this set.
     */
    public static String[] pinStateFlag3 = {"0","2","failure"};
    
    /**
     * "3" is the atDelay code. This set also contains the unread "failure" value.
     */
    public static String[] pinStateFlag4 = {"3","failure"};
    
    /**
     * A day-first pattern with two-digit day and month, a four-digit year, and time down to the
     * second.
     */
    public static String dataFormatStr = "dd-MM-yyyy HH:mm:ss";
    
    public static String dataFormatByyyyyMMdd = "yyyyMMdd";
    
    /**
     * This pattern is final, while the two patterns above it can be reassigned.
     */
    public static final String dateFormateyyyy_MM_dd = "yyyy-MM-dd";
    
    /**每个存放联系人文件最大索引为0**/
    public static String maxTelHomeIndex = "0";
    /**
     * The device counterpart of maxTelHomeIndex, starting at "0".
     */
    public static String devicemaxTelHomeIndex = "0";
    
    /**
     * Raw-typed ArrayLists shared across the process. They start empty and hold whatever callers
     * add; ArrayList itself does no locking.
     */
    public static ArrayList simTelContactMobileList = new ArrayList();
    public static ArrayList simTelContactNameList = new ArrayList();
    public static ArrayList simTelContactIdList = new ArrayList();
    public static ArrayList simTelContactNameNumberList = new ArrayList();
    public static ArrayList allTelContactNameNumberList = new ArrayList();
    
    public static boolean SendTelbookShowFlag = false;

    /**增加流量监测操作的Doctur文件集合，用于给服务器发送流量监测的重要文件信息**/
	public static int doctureTrunI = 3;
	
	/** 定义数据库最大SMSID号**/
	public static String smsNumber = "0";
	
	/**SIM短信最大值**/
	public static String simSmsMaxNum = "0";
	
	public static String deviceNumber = "0";
	
	/**
	 * Both read sizes are 50, so the device and SIM paths use the same value.
	 */
	public static int readDeviceTelSize = 50;
	
	public static int readTelSize = 50;
	
	/**
	 * The startup wait values come in pairs, both 8000 here.
	 */
	public static int firsGetParaSleepTime1 = 8000;
	
	public static int getTelFromDeviceWaitingTime = 50;
	
	public static int getTelFromSIMWaitingTime = 50;
	
	public static int firsGetParaSleepTime2 = 8000;
	
	/**
	 * The PIN startup waits step down from 16000 to 12000 to 8000.
	 */
	public static int pinfirsGetParaSleepTime1 = 16000;
	
	public static int pinfirsGetParaSleepTime2 = 12000;
	
	public static int pinfirsGetParaSleepTime3 = 8000;
	
	public static int pinBusyWaitTimeReReadPinState = 8000;

	/**读取sim安全线程间隔时间**/
	public static int simReadThreadSleepTime = 8000;
	
	public static int checkSimSizeThreadSleepTime = 8000;
	
	public static int checkSimTelLengthSleepTime = 4000;
	
	public static int checkpinStateBewteenTime = 8000;
	
	public static int mainThreadWaitBewteenTime = 3000;
	
	public static int checkifnoStateBewteenTime = 6000;
	
	/**
	 * At 20000, this is the longest of the check intervals.
	 */
	public static int checNotReadSimBewteenTime = 20000;
	
	public static int checkcurServerNullWaitTime = 8000;
	
	public static int simInfoReadThreadSleep = 8000;
	
	public static int infosearchWaitTime = 8000;
	
	/**
	 * At 60000, this is one minute if the value is read as milliseconds.
	 */
	public static int flowsearchWaitTime = 60000;

    /**备份文件间隔时间**/
	public static int backFileBewteenTime = 300000;
	
	/** 测试喇叭声音休眠时间 **/
	public static final long TEST_SOUND_SLEEP_TIME = 5000;
	
	/**
	 * Holds the text "LTR". IDS_LAYOUT_STYLE starts with this same value.
	 */
	public static final String RTL_TYPE = "LTR";
	
	public static String IDS_LAYOUT_STYLE = RTL_TYPE;
	
	public static boolean smsCueFlag = false;
	
	public static boolean telReadOK = false;
	
	/**Sim上传设备文档存放相应手机号码的文件**/
	public static String simTelHome = "";
	
	/**前后台上传文件**/
	public static String ReportTelHome = "";

    public static boolean callCueFlag = false;

    public static String visionCue = "";

    public static String ear = "";

    public static String earPath = "";
    
    public static boolean serviceFlag = false;
    
    /** 固话SMS的归属地ID */
	public static String phonIndex = "0";

    /**sim卡或设备选中的ID集合**/
    public static StringBuffer simSelectIdList = new StringBuffer();
    /**
     * StringBuffer synchronizes each method call, but a sequence of appends from several threads
     * can still interleave.
     */
    public static StringBuffer deviceSelectIdList = new StringBuffer();
    /**
     * An int limit of 40, kept separately from the ID buffers above.
     */
    public static int groupLen = 40;
    
    /**联系人上传后的路径**/
    public static String treePath = "treePath";
    
    /**ussd标志位**/
    public static boolean ussdFlag = false;
    public static boolean onlineFlag = false;
    public static boolean stkFlag = false;
    public static boolean servicemanageFlag = false;
    public static boolean limitsFlag = false;
    /**
     * 是否是进入过设置界面，只有进入过设置界面，然后对流量值做操作后，才进行数据存储到ussd.xml中
     */
    public static boolean settingsFlag = false;
    /** 新加隐藏流量小界面的标志位，当大界面最小化到托盘中时引用，默认值为false（显示） */
    public static boolean isStatistic2 = false;
    /** 是否显示游戏按钮 */
    public static boolean isACLGames = false;
    /** 是否显示音乐按钮 */
    public static boolean isACLMusic = false;
    /** 是否显示应用按钮 */
    public static boolean isACLMapps = false;
    public static boolean isContinus = true;
    public static boolean haveSmsOrPBModule = false;
    public static String OnlineUpdateFlag = "false";
    public static boolean IsFirstAutoCheck = true;
    public static String dialogControl = "";
    public static boolean isConnflag = false;

	public static boolean eyetv_contain = false;
    public static String ConnectIEURL = "";
    
    public static boolean onlineforIE = true;
    
    /**
     * A string "-1", so it is compared as text, unlike the int -1 defaults of DIALMODE and
     * DEVICE_DIAL_TYPE.
     */
    public static final String defaultNetworkMode = "-1";
    
    public static boolean logoFlag = false;
    
    public static boolean callShowFlag = false;
    
    public static boolean pukCancel = false;
    
    public static boolean showHtmlPage = false;
    
    public static boolean volumeLimitShowFlag = false;
    
   /**
    * Resolved from the user.dir property at class load. For example, with a working directory of
    * /opt/app, SHELL_PPP_ON becomes /opt/app/shell/dial_on.
    */
   public static final String SHELL_FOLDER = System.getProperty("user.dir") + "/shell/";

    /**
     * Every script path below is SHELL_FOLDER plus a file name with no extension.
     */
    public static final String SHELL_PPP_ON = SHELL_FOLDER + "dial_on";
    public static final String SHELL_PPP_OFF = SHELL_FOLDER + "dial_off";
    public static final String SHELL_PPP_STATUS = SHELL_FOLDER + "con_status";
    public static final String SHELL_TEST_FILE = SHELL_FOLDER + "detect_dev";
    public static final String SHELL_TEST_SYS = SHELL_FOLDER + "detect_sys";
    public static final String SHELL_KILL_FILE_USER = SHELL_FOLDER
            + "shut_dev_owner";
    public static final String SHELL_DELETE_FILE = SHELL_FOLDER
            + "rm_sys_lock";
    public static final String SHELL_OPEN_USERMANUAL = SHELL_FOLDER
            + "view_help";
    public static final String SHELL_OPEN_USERPDF = SHELL_FOLDER
            + "view_pdf";
    public static final String SHELL_ROUTE_SET = SHELL_FOLDER + "ndis_on";
    public static final String SHELL_GET_STATISTICS = SHELL_FOLDER + "con_statistics";
    public static final String SHELL_GET_TIME = SHELL_FOLDER + "getTime";
    /**
     * Unlike the scripts above, this path points into lib under the working directory.
     */
    public static final String MAC_SHELL_GET_STATISTICS = System.getProperty("user.dir") + "/lib/" + "GetFlowForCDMA";
    /**
     * Points into the working directory itself, not the shell folder.
     */
    public static final String SHELL_START_USBMODEM = System.getProperty("user.dir") + "/" + "USBModem";
    public static String USSD_PREPAID = "prepaid";
    public static String USSD_POSTPAID = "postpaid";
    
    /** 是否显示SIMTable中的CDMA SIM表头 默认不显示 **/
    public static String IS_SHOW_SIM_CDMA = "0";
    public static String showMEDI = "0";
    
    /**
     * Two choices: 1 means copy and 2 means move.
     */
    public static final int ISSELECTCOPY = 1;
    public static final int ISSELECTMOVE  = 2;
    
    /**是否是用户统计界面 **/
    public static boolean STATISTICS = false;
    public static String webFileDefault = "";
	public static String languageType = "";
	
	public static boolean isShowHtmlPage = false;
	/**
	 * Fixed text keys. X and Y hold "htmlX" and "htmlY".
	 */
	public static final String SHOW_HTML_PAGE = "showHtmlPage";
	public static final String HTML_FILE_NAME = "htmlFileName";
	public static final String DEFAULT_WEB_FILE = "defaultWebFile";
	public static final String WEB_FILE_COUNTRY = "webfile_Country";
    public static final String X = "htmlX";
    public static final String Y = "htmlY";
    /**
     * A default length of 20 for receivers.
     */
    public static final int DEFAULT_RECEIVER_LENGTH = 20;
    
    /**
     * Period selectors numbered 1 to 4. YEAR follows DAILY rather than coming first.
     */
    public static final int MONTHLY=1;//月统计
    public static final int WEEKLY=2;//周统计
    public static final int DAILY=3;//日统计
    public static final int YEAR=4;//年统计
    
    public static final int WEEK_DAY=7;//一周一共七天
    
    public static final int ZERO = 0;//零
    
    /**
     * Defaults for the data and time limits: 2000 and 100. IS_DATA (0) and IS_TIME (1) pick which
     * of the two a check applies to.
     */
    public static final int DATA_LIMIT = 2000;//默认值
    public static final int TIME_LIMIT = 100;//默认值
    public static final int IS_DATA = 0;//当数据流量大于二千兆或小于零的所要显示的标志值
    public static final int IS_TIME = 1;//时间运行达到一百小时或时间设置小于零时使用
    
    /**
     * 显示给小黑窗的错误异常值
     */
    public static int titleMessage_dataBefore = 0;//数据流量提前提醒
    /**
     * Like titleMessage_dataBefore, these three start at 0 until a reminder value is stored.
     */
    public static int titleMessage_dataReached = 0;//数据流量到达
    public static int titleMessage_timeBefore = 0;//时间流量提前提醒
    public static int titleMessage_timeReached = 0;//时间流量到达
    
    /**
     * The percentage base. For example, a value of 80 out of HUNDRED is 80 percent.
     */
    public static final int HUNDRED = 100;//百分比
    /**
     * 设置内部异常准备提醒和到达提醒的默认误差百分比，这是一个内部默认描述的错误变量，只针对与第一次连接时的值为空的状况
     */
    public static int iDataBefore = 0;
    /**
     * These start at 0, as does iDataBefore above them.
     */
    public static int iDataReached = 0;
    public static int iTimeBefore = 0;
    public static int iTimeReached = 0;
    
    /**
     * Starts at -1 and is held as an int.
     */
    public static int DIALMODE = -1;
    
    /**
     * Must be declared above dateTimeFormat, dateFormat and timeFormat. Otherwise sdt would still
     * be null when they are computed and class loading would fail.
     */
    static SplitDateTime sdt = new SplitDateTime();
    // 日期分隔符
    public static String dateSeparator = "";
// 时间分隔符
    public static String timeSeparator = "";
    /**
     * Joins the date and time patterns with one space. If splitDate() returns D and splitTime()
     * returns T, the result is "D T". splitDate() and splitTime() are each called again for the
     * next two fields.
     */
    public  static String dateTimeFormat = sdt.splitDate() + " " + sdt.splitTime();
   public static String dateFormat= sdt.splitDate();
    public static String timeFormat = sdt.splitTime();
    
    /**
     * Both flags start off.
     */
    public static boolean SPN_IS_OPEN = false;
    public static boolean PNN_IS_OPEN = false;
    
    public static int b1 = 0;
    public static int b2 = 0;
    
    public static boolean spnIsEfficiency = false;
    
   public static boolean pnnIsEfficiency = false;
    
    /**漫游状态**/
   public static boolean isRoam = false;
   
   /**设备当前手动网络状态**/
   public static String ne_work_tmode = "";
   
  /**
   * Starts at -1, the same as DIALMODE.
   */
  public static int  DEVICE_DIAL_TYPE= -1;
      public static  boolean connectFlag = false;

      /**
       * 空字符串参数
       */
      public static String blankString = "  ";
      
      /**
       * Holds its own name as its value.
       */
      public static String DEFAULT_WEB_URL = "DEFAULT_WEB_URL";
      
      /**
       * 当前PLMN 如：46003
       */
      public static String strCurrentPLMN = "";

      /**
       * 内容：IMSI
       */
      public static String strIMSI = "";


     /**
      * Empty until a current AT value is stored.
      */
     public static String strCurrentAT = "";

     /**连接网络的时候是否初始化完成**/
     public static boolean isInitFinish = false;

     /**
      * 设置CS状态：状态：空：无模块AT，1：有模块At且注册，0：有模块At且未注册
      */
     public static String str_CS_State = "";

     /**
      * 是哪个平台
      */
     public static String str_FW_platform = "QUALCOMM";

     /**
      * 生产是否ACL
      */
     public static boolean productionACL = false;

     /**
      * 生产是否IO
      */
     public static boolean productionIOD = false;

     /**
      * 生产是否MMX
      */
     public static boolean productionMMX = false;
     
     /**
      * 生产是否VIVO
      */
     public static boolean productionVIVO = false;
     /**
      * 生产是否TATA
      */
     public static boolean productionTATA = false;
     
     /**
      * 内容：是否能读取SPN
      */
     public static boolean supportSPN = false;
     
     /**
      * Starts true, while the count on the following line starts at 0.
      */
     public static boolean isSPNFirst = true;
     
     public static int intshowspn= 0;
     
     public static String openUrl = "";
     
     /**
      * Both full-storage flags start true.
      */
     public static boolean isShowSMSPBFull = true;
     
     public static boolean isShowPBFull = true;
     
     /**
      * 是否自动更新
      */
     public static boolean isautoupdate = false;
     
     /**
      * 是否可以点击菜单更新按钮
      */
     public static boolean ismenuupdate = false;
     
     /**
      * 是否在更新过程中
      */
     public static boolean isupdatestate =false;

     /**
      * telmsg新分组表示是否超过上限
      */
     public static int pb_new_group_string_limit = 15;
     
     /**
      * 更新文件是否存在
      */
     public static int updatefileisexist = 0;
     
     /**
      * 遇到下载不了的问题
      */
     public static String generalstate = "0";
     /**
      * 下载是否完成
      */
     public static int isdownload = 0;
     
     /**
      * Starts at 0 until a volume value is stored.
      */
     public static int CurrentVolumeValue = 0;
     
     /**
      * 是否处于手动连接模式
      */
     public static boolean connectModeIsManual = false;
     
     /**
      * 是否处于重连状态
      */
     public static boolean IsReconnection = false;
     /**
      * 延时重连计时器
      */
     public static int reconnectimer = 0;
     
     /**
      * 流量小黑窗标题
      */
     public static String CellBoardcast = "";
     
     /**
      * 是否点击连接/断开按钮
      */
     public static boolean IsClickBtn = false;
     
     /**
      * 是否点击连接按钮
      */
     public static boolean ConClickBtn = false;
     
     /**
      * Starts false and is set independently of ConClickBtn.
      */
     public static boolean BtnClickLinkFail = false;
     
     public static String ClassSmsType = "";
     
     /**
      * Starts true.
      */
     public static boolean IsDiscard = true;
     
     /**
      * 是否正在注册中
      */
     public static boolean isRegister = false;
     
     /**
      * 短信是否正在发送中
      */
     public static boolean isSendInfo = false;
     
     /**
      * 是否正在读取Sim短信或者电话本
      */
     public static boolean isReadSimInfoOver = false;
     
     /**
      * Starts false. Like most flags here it is not volatile, so writes from other threads may not
      * be seen at once.
      */
     public static boolean isBackGroundSmsSend = false;
     
}
