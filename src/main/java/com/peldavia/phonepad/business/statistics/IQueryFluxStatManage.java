/*
 * Holds only static constants used to work with traffic statistics and device data. These are file
 * paths for a statistics XML file and its backup, XPath strings that select elements of that file,
 * and attribute names used in its records. Further key strings cover period totals, device,
 * network and SIM details, PIN operations and log4j properties. The class has no methods or
 * mutable state. Its only links to other code are the two constants it copies from
 * ParameterConfigServer and ConfigInterface.
 */
package com.peldavia.phonepad.business.statistics;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;

public class IQueryFluxStatManage {
	/**
	 * Starts at an element named root, unlike the statisticData paths below, so it does not match
	 * a document whose top element is statisticData.
	 */
	public static final String XpathByLocalDraft="root/local";
	/**
	 * Joins userdata_dir and the relative part with no separator in between. For example, a
	 * userdata_dir of "/x/" yields "/x/data/statisticData.xml", so the directory string needs its
	 * trailing separator.
	 */
	public static final String statisticDataPath = ParameterConfigServer.userdata_dir
			+"data/statisticData.xml";
	/**
	 * Differs from statisticDataPath only by the BAK suffix, so both files follow userdata_dir if
	 * it changes.
	 */
	public static final String statisticDataBAKPath = ParameterConfigServer.userdata_dir
			+"data/statisticDataBAK.xml";

	/**
	 * The position()=last() test selects only the final link element under link_info in document
	 * order, not all of them.
	 */
	public static final String getNowLinkInfoXpath = "statisticData/link_info/link[position()=last()]";
	/**
	 * This is the same string as clearHistoryXMLStatInfoXpath below, so both select the day
	 * elements under link_clear_date.
	 */
	public static final String getBeforeClearDateXpath = "statisticData/link_clear_date/day";
	/**
	 * Like XpathByLocalDraft, this starts at root rather than statisticData.
	 */
	public static final String getDateTimerXpath = "root/timer/day";
	public static final String setLinkDateXpath = "statisticData/link_info/link";
	public static final String statTodayFluxInfoXpath = "statisticData/link_date_info/date";
	public static final String statWeekFluxInfoXpath = "statisticData/link_week_info/week";
	public static final String statMonthFluxInfoXpath = "statisticData/link_month_info/month";
	public static final String statYearFluxInfoXpath = "statisticData/link_year_info/year";

	public static final String clearHistoryXMLStatInfoXpath = "statisticData/link_clear_date/day";
	public static final String MenuConfigPath = ConfigInterface.MENU_PATH;
	
	/**
	 * This single-entry array holds the same name as LinkPropertiesName, one in array form and one
	 * as a plain string.
	 */
	public static final String[] getNowLinkInfoARR = { "link_time"};
	public static final String LinkPropertiesName = "link_time";
	
	public static final String getBeforeClearDateARR = "clear_date";
	public static final String getDataTimerARR = "timecount";	
	

	
	/**
	 * The name "uploadf_flux" is repeated across several arrays and in uploadflux. A rename must
	 * change every copy, and must also match the attribute names already stored in existing XML
	 * files.
	 */
	static final String[] setLinkDateStrPropertiesName = {"day", "link_time", "uploadf_flux","down_flux"};
	public static final String[] newStatisticPropertiesName = {"date", "start_time", "disconnect_time", "duration","data_received", "data_send" };
	
	/**
	 * Holds the last four names of newStatisticPropertiesName in the same order, leaving out date
	 * and start_time.
	 */
	static final String[] newStatisticPropertiesName1 = {"disconnect_time", "duration","data_received", "data_send" };
	static final String[] statTodayFluxInfoStrPropertiesName = { "uploadf_flux","down_flux", "time" };
	/**
	 * Each "1" variant puts two period keys in front of the shared upload, download and time
	 * names: day and month here, day and endday for week, and day and year for month. The year
	 * variant has only year.
	 */
	public static final String[] statTodayFluxInfoStrPropertiesName1 = { "day","month","uploadf_flux","down_flux", "time" };
	
	/**
	 * Points at the same array object as statTodayFluxInfoStrPropertiesName, not a copy, as do the
	 * month, year and history aliases. Writing to an element through any one of them changes all
	 * of them.
	 */
	static final String[] statWeekFluxInfoStrPropertiesName = statTodayFluxInfoStrPropertiesName;
	public static final String[] statWeekFluxInfoStrPropertiesName1 = { "day","endday","uploadf_flux","down_flux", "time" };
	
	
	static final String[] statMonthFluxInfoStrPropertiesName = statTodayFluxInfoStrPropertiesName;
	public static final String[] statMonthFluxInfoStrPropertiesName1 = { "day","year","uploadf_flux","down_flux", "time" };
	
	static final String[] statYearFluxInfoStrPropertiesName = statTodayFluxInfoStrPropertiesName;
	public static final String[] statYearFluxInfoStrPropertiesName1 = { "year","uploadf_flux","down_flux", "time" };
	
	
	static final String[] getHistoryStatInfoStrPropertiesName = statTodayFluxInfoStrPropertiesName;
	/**
	 * The numeric suffixes do not follow element order: week_info uses suffix 5, while month_info
	 * and year_info use 3 and 4.
	 */
	public static final String clearHistoryXMLStatInfoDeleteXpath1 = "statisticData/link_info";
	public static final String clearHistoryXMLStatInfoDeleteXpath2 = "statisticData/link_date_info";
	public static final String clearHistoryXMLStatInfoDeleteXpath5 = "statisticData/link_week_info";
	public static final String clearHistoryXMLStatInfoDeleteXpath3 = "statisticData/link_month_info";
	public static final String clearHistoryXMLStatInfoDeleteXpath4 = "statisticData/link_year_info";
	public static final String clearHistoryXMLStatInfoStrPropertiesName = "clear_date";
	public static final String uploadflux = "uploadf_flux";
	public static final String adownflux = "down_flux";
	public static final String TIME = "time";
	public static final String uploadSpeed = "uploadSpeed";
	public static final String adownSpeed = "adownSpeed";
	
	/**
	 * Per-period key names, grouped by day, week, month and year, each with an upload, a download
	 * and a time entry.
	 */
	public static final String day_uploadflux = "day_uploadflux";
	public static final String day_adownflux = "day_adownflux";
	public static final String DAY_TIME = "day_time";
	public static final String week_uploadflux = "week_uploadflux";
	public static final String week_adownflux = "week_adownflux";
	public static final String WEEK_TIME = "week_time";
	public static final String month_uploadflux = "month_uploadflux";
	public static final String month_adownflux = "month_adownflux";
	public static final String MONTH_TIME = "month_time";
	public static final String year_uploadflux = "year_uploadflux";
	public static final String year_adownflux = "year_adownflux";
	public static final String YEAR_TIME = "year_time";
	
	public static final String simInfoCount = "simInfoCount";
	public static final String deviceSmsCount = "deviceSmsCount";
	public static final String simManCount = "simManCount";
	public static final String deviceManCount = "deviceManCount";

	public static final String voltage = "voltage";
	public static final String PRL = "PRL";
	public static final String ESN = "ESN";
	public static final String MEDI = "MEDI";
	public static final String msisdn = "msisdn";
	public static final String IMEI = "IMEI";
	public static final String API = "API";
	public static final String firmwareVer = "firmwareVer";
	public static final String hardwareVer = "hardwareVer";
	public static final String rssi = "rssi";
	

	public static final String cops = "cops";
	/**
	 * Unlike the other keys, this value contains spaces.
	 */
	public static final String networkSelectionMode = "network selection mode";
	public static final String networkName = "networkName";
	public static final String networkType = "networkType";
	public static final String singal = "singal";
	public static final String rxqual = "rxqual";
	public static final String rscp = "rscp";
	public static final String ecio = "ecio";
	public static final String ecno = "ecno";

	
	
	public static final String cs = "cs";
	public static final String pSNetworkRegistration = "pSNetworkRegistration";
	public static final String psNetworkAttachment = "psNetworkAttachment";
	public static final String cellId = "cellId";
	public static final String lacCode = "lacCode";
	public static final String dns = "dns";
	public static final String ip = "ip";
	public static final String apn = "apn";
	public static final String smsc = "smsc";
	/**
	 * Assigned from smsc, so it is the string "smsc" and is the same key as smsc.
	 */
	public static final String ismi = smsc;
	public static final String iccid = "iccid";
	public static final String pinCode = "pinCode";
	public static final String pinStatus = "pinStatus";
	public static final String port = "port";

	public static final String pin_times = "pin_times";
	public static final String puk_times = "puk_times";
	public static final String pin2_times = "pin2_times";
 	public static final String puk2_times = "puk2_times";
 	
	public static final String AB = "AB";
	public static final String SC = "SC";
	public static final String P2 = "P2";
 	public static final String pszPinCode = "pszPinCode";
	public static final String pszOldPinCode = "pszOldPinCode";
	public static final String pszNewPinCode = "pszNewPinCode";
	public static final String pszPuk = "pszPuk";
	public static final String SN = "SN";

	public static final String DEVTYPE = "DEVTYPE";
	public static final String IMSI = "IMSI";
	public static final String receiveContext = "receiveContext";
	/**
	 * Both this and pszSimLockCode equal "receiveContext", the same value as receiveContext. Used
	 * as keys, the three strings cannot be told apart.
	 */
	public static final String SimLock_times = "receiveContext";
	public static final String pszSimLockCode = "receiveContext";
	
	public static final String last_ds_time = "last_ds_time";
	
	/**
	 * These are the standard log4j 1.x property names for the file appender, console and file
	 * layouts, and the root logger, as written in a log4j properties file.
	 */
	public static final String log4jappenderfileMaxFileSize = "log4j.appender.file.MaxFileSize";
	public static final String log4jappenderfileFile = "log4j.appender.file.File";
	public static final String log4jappenderfileMaxBackupIndex = "log4j.appender.file.MaxBackupIndex";
	public static final String consolelayoutConversionPattern = "log4j.appender.console.layout.ConversionPattern";
	public static final String filelayoutConversionPattern = "log4j.appender.file.layout.ConversionPattern";
	public static final String log4jrootLogger = "log4j.rootLogger";

	public static final String day_total = "day_total";
}
