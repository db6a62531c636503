/*
 * Holds the constants of the SMS and phone book layer. These are the relative paths of the XML
 * files under data/ for local, SIM and device contacts, message boxes, call info and USSD entries,
 * and the element and attribute names used inside them. It also holds short numeric strings that
 * code message boxes, send modes and message states. A few fields are non-final statics (counters,
 * flags, empty strings) that any class can read and reassign, so they act as shared state. Several
 * constants hold the same string under different names: name and exportname are both "name", and
 * most device* keys reuse the sim* strings.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;

/**
 * Only static fields and no methods, so callers read values as ParameterConfigServer.field; the
 * implicit public constructor still allows instances, which add nothing.
 */
public class ParameterConfigServer
{
    // 电话簿属性
    /* 本地联系人 */
    public final static String TelBookXpath = "data/phonebook/LocalPhoneBook.xml";
    
    /* SIM卡联系人 */
    public final static String simTelBookXpath = "data/phonebook/SimPhoneBook.xml";
    
    /* 设备联系人电话簿 */
    public final static String deviceTelBookXpath = "data/phonebook/DevicePhoneBook.xml";
    // 本地联系人属性名称
    public final static String[] telBookPropertiesName = {"id", "group", "name", "mobileTel", "officeTel",
            "homeTel", "mailbox", "remarks", "locType"};
    
    //sim卡联系人属性值
    public final static String[] simTelBookPropertiesName = {"id", "name", "mobileTel", "officeTel", 
            "homeTel", "faxNumber", "mailbox" };
    // XML 节点
    public final static String root = "root";
    
    /**
     * Follows java.text.SimpleDateFormat letters, where HH is the 0–23 hour despite the lowercase
     * hh in the field name; a formatted value is always 14 digits, with 2 pm written as 14.
     */
    public final static String yyyyMMddhhmmss = "yyyyMMddHHmmss";
    
    // 名字
    public final static String name = "name";
    
    /**
     * Holds "groupName", while groupShowName below holds "groupShowName"; the two similar names
     * are different keys.
     */
    public final static String groupshowname = "groupName";
    
    // 手机号码
    public final static String mobileNumber = "mobileTel";
    
    // 办公电话号码
    public final static String officeNumber = "officeTel";
    
    // 家庭电话号码
    public final static String homeNumber = "homeTel";
    
    // 传真号码
    public final static String faxNumber = "faxNumber";
    
    // 邮箱
    public final static String emailAddress = "mailbox";
    
    // 备注
    public final static String remark = "remarks";
    
    //本地联系人 locType元素.用来标识本地联系人存放的位置
    public final static String  locType = "locType";
    
    public final static String panel = "panel";
    
    public final static String frame = "frame";
    
    // 组显示名称
    public static final String groupShowName = "groupShowName";
    
    /**
     * These capitalised keys differ from the camel-case ones above, and "Number Type" contains a
     * space, so it cannot be used as an XML element name.
     */
    public final static String Name = "Name";
    
    public final static String NumberType = "Number Type";
    
    public final static String Number = "Number";
    
    /**
     * Export keys differ from the storage keys for most fields: mobileTel becomes mobile,
     * officeTel officePhone, homeTel homePhone and mailbox email; only name and remarks are the
     * same in both.
     */
    public final static String exportname = "name";
    
    public final static String exportmobileNumber = "mobile";
    
    public final static String exportofficeNumber = "officePhone";
    
    public final static String exporthomeNumber = "homePhone";
    
    public final static String exportemailAddress = "email";
    
    public final static String exportremark = "remarks";
    
    /**
     * SMS export uses "content" like the stored message, but "time" where the stored message uses
     * "date".
     */
    public final static String exportSmsContent = "content";
    
    public final static String exportSmsDate = "time";
    
    // 短信属性
    // 草稿箱
    public final static String LocalDraftpath = "data/sim/LocalDraft.xml";
    
    // 合并存放短信文件
    public final static String unitepath = "data/sim/unite/";
    
    // 收藏夹
    public final static String LocalFavoritepath = "data/sim/LocalFavorite.xml";
    
    // 废纸篓
    public final static String LocalTrashpath = "data/sim/LocalTrash.xml";
    
    // 收信箱
    public final static String LocalInboxpath = "data/sim/LocalInbox.xml";
    
    // 发信箱
    public final static String LocalReportxpath = "data/sim/LocalReport.xml";
    
    // 已发送
    public final static String LocalSendtxpath = "data/sim/LocalSendBox.xml";
    
    // sim卡短信
    public final static String simConfifXpath = "data/sim/SimInfoConfig.xml";
    
    // 本机号码第一种
    public static final String msisdnXpath = "root/custom_built";
    
    // 本机号码第二种
    public static final String msisdnXpathEx = "ConnPanelCfg/custom_built";
    
    /**
     * Lives under data/callInfo, apart from the data/sim and data/phonebook folders used by the
     * other paths.
     */
    public static final String call_op_call_txtpath = "data/callInfo/call_op_call_txt.xml";
    
    /**
     * These three fields are non-final and start empty, so their values depend on whatever code
     * assigns them at run time.
     */
    public static String visionValue = "";
    
    public static String earValue = "";
    
    public static String earpathValue = "";
    
    /**
     * 黑色短信（新编辑短信属性）
     */
    /** 黑色短信目录. */
    public final static String simCuexpath = ConfigInterface.SMS_CUE_PATH;
    
    //短信分类
    // 草稿箱
    public final static String LocalDraft = "0";
    
    // 收藏夹
    public final static String LocalFavorite = "1";
    
    // 废纸篓
    public final static String LocalTrash = "2";
    
    // 收信箱
    public final static String LocalInbox = "3";
    
    // 发信箱
    public final static String LocalReport = "4";
    
    // 已发送
    public final static String LocalSend = "5";
    
    // sim卡的存短信箱
    public final static String simInbox = "6";
    
    //sim卡的发件箱
    public final static String simSendbox = "7";
    
    //设备的收件箱
    public final static String deviceInbox = "8";
    
    //设备的发件箱
    public final static String deviceSendbox = "9";
    
    /**
     * Codes "10" to "14" continue the box codes "0" to "9" above, so every code from 0 to 14 is
     * distinct within this group.
     */
    public final static String telSendMessage = "10";
    
    public final static String telSendCard = "11";
    
    //usim短信
    public final static String simUsimCard = "12";
    
    //设备的电话簿
    public final static String deviceTeam = "13";
    
    public final static String localTeam = "14";
    
    /**
     * Send-mode codes reuse "1" to "7", which overlap box codes 1 to 7; a value such as "3" means
     * local inbox or SIM send depending on which group the caller compares it with.
     */
    public final static String simbackinfo = "1";
    
    public final static String simtransmitinfo = "2";
    
    public final static String simSendinfo = "3";
    
    public final static String telSimSendinfo = "4";
    
    public final static String telcardSendinfo = "5";
    
    public final static String simnewinfo = "6";
    
    public final static String simeditinfo = "7";
    
    /**
     * A count kept as the string "1", not an int, like the other codes here.
     */
    public final static String telcountinit = "1";
    
    //sim卡短信状态
    //未读短信
    public final static String simNoReadState = "0";
    
    //已读短信
    public final static String simAlearlyReadState = "1";
    
    //发送失败短信
    public final static String simSendfailureState = "2";
    
    //草稿短信
    public final static String draftNewSimState = "3";
    
    /**
     * "0" and "1" here repeat the unread and read SIM state strings, so the value alone does not
     * tell the two groups apart.
     */
    public final static String moveSimsingle = "0";
    
    public final static String moveSimDuple = "1";
    
    // 行
    public final static String row = "row";
    
    // 短信属性名称
    public final static String[] simPropertiesName = new String[]
            {"id", "name", "number", "content", "date", "index", "state", "boxType"};
    
    /**
     * Package-private, so only this package can read it. It has 7 entries against 8 in
     * simPropertiesName, with "header" instead of "name", no "boxType" and a different order.
     * final fixes only the array reference, so an element written by one class is seen by every
     * class.
     */
    final static String[] SMSPropertiesArray =
            {"header", "number", "content", "date", "id", "state", "index"};
    
    // 短信SMS属性名称
    public static final String header = "header";
    
    // 编号
    public static final String id = "id";
    
    // 短信内容
    public static final String content = "content";
    
    // 时间
    public static final String date = "date";
    
    // 短信索引
    public static final String index = "index";
    
    // 序号
    public static final String seqid = "seqid";
    
    // 短信状态
    public static final String state = "state";
    
    // 分组
    public static final String group = "group";
    
    // 短信总条数
    public static final String count = "count";
    
    // 短信条数
    public static final String total = "total";
    
    /**
     * Storage-location names; usim and device sit beside local and sim as separate values.
     */
    public static final String local = "local";
    
    public static final String sim = "sim";
    
    public static final String usim = "usim";
    
    public static final String device = "device";
    
    // 号码
    public static final String number = "number";
    
    // 类型
    public static final String readSimType = "readSimType";
    
    // 一次发送多个号码
    public static final String destNumber = "destNumber";
    
    /** sim写入联系人序号. */
    public static String simWriteIDsequere = "";
    
    //关闭状态
    public static String close = "close";
    
    //保存状态
    public static String save = "save";
    
    /**
     * Mutable counters that start at 0 with no bound; any class can change or reset them, and
     * every reader sees the latest value.
     */
    public static int UnreadSMSCountInLocalInbox = 0;
    
    public static int UnreadSMSCountInLocalReportbox = 0;
    
    /**
     * Non-final, unlike most keys here, so a reassignment changes it for every reader; its initial
     * value matches the last entry of simPropertiesName.
     */
    public static String boxType = "boxType";
    
    // 记录sim卡最大容量
    public final static String accessMaxSize = "accessMaxSize";
    
    // 记录sim卡已储存容量
    public final static String userAccessSize = "userAccessSize";
    
    // sim电话薄联系人索引
    public final static String simTelIndex = "simTelIndex";
    
    // sim电话薄号码
    public final static String simTelNumber = "simTelNumber";
    
    //sim移动电话号码类型
    public static final String simNumberType = "simNumberType";
    
    /**
     * Keys for the other number types, paired with simNumberType for mobile numbers.
     */
    public static final String officeNumberType = "officeNumberType";
    
    public static final String homeNumberType = "homeNumberType";
    
    public static final String faxNumberType = "faxNumberType";
    
    // sim电话薄号码最大长度
    public final static String simTelMaxLength = "simTelMaxLength";
    
    // sim电话簿联系名称最大长度
    public static final String simNameMaxLength = "simNameMaxLength";
    
    // sim电话簿邮箱最大长度
    public final static String simEmailMaxLength = "simEmailMaxLength";
    
    // sim电话薄内容
    public final static String simTelContent = "simTelContent";
    
    // sim电话簿内容列表
    public final static String simTelList = "simTelList";
    
    // 成功个数
    public final static String succeedNum = "succeedNum";
    
    // 失败个数
    public final static String failureNum = "failureNum";
    
    // 总个数
    public final static String totalNum = "totalNum";
    
    // 数据同步
    public static boolean cycleFlag = true;

    //判断是用报告还是用短信
    public static String simInfoType = "reportOrShortMessage";
    /**
     * Non-final keys like simInfoType above, so their values can be replaced at run time.
     */
    public static String simInfo = "simInfo";
    public static String reportInfo = "reportInfo";
    public static String readTelCount= "readTelCount";
    public static String readTelSize = "readTelSize";
    
    /**
     * The device keys equal their sim counterparts as strings: devicenumber equals number, and
     * deviceTelIndex is "simTelIndex". A map filled with device keys can therefore be read with
     * sim keys, and the reverse.
     */
    public static final String devicenumber = "number";//设备电话薄号码
    public static final String deviceindex = "index";//设备电话薄联系人索引
    public static final String deviceaccessMaxSize = "accessMaxSize";// 设备最大容量
    public static final String deviceuserAccessSize = "userAccessSize";// 已储存容量
    public final static String deviceTelIndex = "simTelIndex";// 设备电话簿联系人索引
    public final static String deviceTelNumber = "simTelNumber";// 设备电话簿号码
    public static final String deviceNumberType = "simNumberType";//移动电话号码类型
    public final static String deviceTelMaxLength = "simTelMaxLength";// 设备电话簿号码最大长度
    public static final String deviceNameMaxLength = "simNameMaxLength";// 设备电话簿联系名称最大长度
    public final static String deviceTelContent = "simTelContent";// 设备电话簿内容
    public final static String deviceTelList = "simTelList";// 设备电话簿内容列表
    public final static String devicesucceedNum = "succeedNum";//成功个数
    public final static String devicefailureNum = "failureNum";//失败个数
    public final static String devicetotalNum = "totalNum";//总个数
    // 数据同步
    public static boolean devicecycleFlag = true;
    //判断是用报告还是用短信
    public static String deviceInfoType = "";
    /**
     * These match simInfo and reportInfo, but deviceInfoType starts empty while simInfoType starts
     * as "reportOrShortMessage".
     */
    public static String deviceInfo = "simInfo";
    public static String devicereportInfo = "reportInfo";
    /**
     * sms路径获取
     */
    public static String userdata_dir = "";
    /** 分隔符 */
    public static final String split = ",";
    
    /** 下拉框短信报格式转换. */
    public static String reporttelhome = "";
    

    /** sim上中心号码. */
    public static final String centerTel = "centerTel";
    
    /** The disable date. */
    public static final String DisabledDate = "DisabledDate";
    
    /** 等级. */
    public static final String simLever = "simLever";
    
    /** 设置短消息中心应答方式. */
    public static final String simNotify = "simNotify";
    
    /** sim上短信中心xpath. */
    public static final String simXpath = "root/simConfig";
    
    /**  sim短信服务中心属性值 */
    public final static String[] strPropertiesName = new String[]
    { centerTel, DisabledDate,simNotify,simLever };
    
    /** 本地联系人最大数量. */
    public static final int localContactMaxCount = 500;     
    
    /** 运营商商电子渠道余额查询. */
    public static final String USSD_BALANCE_XMLPATH = "data/ussd/balance.xml";
    
    /** 运营商商电子渠道充值. */
    public static final String USSD_RECHARGE_XMLPATH = "data/ussd/recharge.xml";
    
    /** 运营商商电子渠道其它. */
    public static final String USSD_OTHERS_XMLPATH = "data/ussd/others.xml";
}
