/*
 * Static helpers shared by the phone-pad client: string and number conversion, XMLTool
 * configuration reads, Swing dialog and table helpers, sound playback, SIM text decoding, AES-GCM
 * string encryption and traffic statistics read from statisticData.xml. SMS rows pass through
 * sortSimContent or sortDeviceContent, which swap phone numbers for contact names using
 * getMatchString, and flashSmsTableContent then rebuilds the SMS table from them. Traffic figures
 * come from getFluxInfo or getThreeMonth_FluxInfo, which choose a billing window and add up daily,
 * weekly or monthly records. Only the constructor sets the images path, so icon helpers need an
 * instance created first; the logger, match-length cache, audio streams and per-period counters
 * fill lazily.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.business.apn.APNEvent;
import com.peldavia.phonepad.business.apn.InitAPNManagement;
import com.peldavia.phonepad.business.apn.InitializationAPN;
import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.LabelColumn;
import com.peldavia.phonepad.business.sms.commserver.LabelColumn_pb;
import com.peldavia.phonepad.business.sms.commserver.PDUdecoding;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.business.statistics.IQueryFluxStatManage;
import com.peldavia.phonepad.business.statistics.QueryFluxStatManage;
import com.peldavia.phonepad.business.statistics.RecurrenceBean;
import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.data.comm.service.DiagnosisService;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.model.menuConfig.ChangeXMLtoMenu;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTableModel;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableColumn;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

/**
 * Function	 :	工具包<br>
 */


public class Tools {
    
    public static HashMap hs_transaction = new HashMap();
    /**
     * Working directory with a trailing slash, computed when the class loads; the constructor
     * later normalizes its separators, and the report-command and diagnostics readers put it in
     * front of their configure/data file names.
     */
    private static String configXmlPath = getClassPath()+"/";
    private static InitAPNManagement initAPN;
    /**
     * Fixed at class load from ParameterConfigServer.userdata_dir, so a later change to that
     * directory is not seen by the statistics readers that open this file.
     */
    private static String fluxDataPath = ParameterConfigServer.userdata_dir+"data/statisticData.xml";
    /**
     * Images directory under the working directory. It is assigned only in the constructor, so
     * showSMSfull, showPBfull, showCheckMessage and showMessageDialog build icon paths from it
     * only after a Tools instance exists.
     */
    private static String path;
    /**
     * Customize bean cached at construction and refreshed by showSMSfull and showPBfull just
     * before they read image names from it.
     */
    private static CustomizeBean cb = null;
    
    /**
     * Sets up the static state that the static helpers read: the logger, the customize bean, and
     * separator-normalized forms of configXmlPath and path. Each path goes through two
     * TextUtil.replaceStr1 passes that replace backslash sequences with "/", so the "/"-based
     * suffixes appended elsewhere line up with the directory part.
     */
    public Tools(){
    	log = Log.getLog(Tools.class);
    	configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
		cb = CustomizeInit.getCustomizeBean();
		path=XMLTool.getClassPath()+"/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
    }
    
    /**
     * True for null, the empty string, or any value that checkNull maps to "", which includes the
     * literal string "null"; isEmpty("null") is true while isEmpty(" ") is false because blanks
     * are not trimmed.
     */
    public static boolean isEmpty(Object value) {
		return value == null || "".equals(value) || "".equals(Tools.checkNull(value));
	}

    
    /**
     * 空或是NULL字符串处理
     * @param info 源数据
     * @return 处理结果
     */
	public static String checkNull(Object info) {
		// Only a String equal to "null" matches this test; any other non-null object is returned
		// through its toString, so an Integer 0 becomes "0".
		if(info == null || "null".equals(info) || "".equals(info))
			return "";
		return info.toString();
	}
    
    /**
     * 将英文字符串转换为中文字符串
     * @param str 源数据
     * @return 转换后字符串
     */
	public static String toChinese(String str){
		if(str == null)
			return "";
		try {
			// Re-encodes each char as one ISO-8859-1 byte and decodes those bytes as GBK, turning
			// text that was read byte for byte as Latin-1 back into Chinese characters. Chars
			// above U+00FF have no ISO-8859-1 byte and become '?' before decoding. Any exception
			// is logged and "" is returned.
			return new String(str.getBytes("ISO8859_1"),"GBK");
		} catch (Exception e) {
			logToControl("err", e.toString());
		}
		return "";
	}
	
	public static int toInt(String str){
		String tmp = checkNull(str);
		if("".equals(tmp))
			return 0;
		return Integer.parseInt(tmp);
	}
	
	public static Double toDouble(String str){
		String tmp = checkNull(str);
		if("".equals(tmp))
			return 0.0;
		return Double.parseDouble(tmp);
	}
	
	public static long toLong(String str){
		String tmp = checkNull(str);
		if("".equals(tmp))
			return 0;
		return Long.parseLong(tmp);
	}
	
	// 字符串转换为 double，失败时返回 0
	public static double getDouble(String str){
		double dou = 0.0;
		try {
			dou = Double.parseDouble(str.trim());
		} catch (Exception e) {
			logToControl("err", e.toString());
		}
		return dou;
	}

	// 字符串转换为 long，失败时返回 0
	public static long getLong(String str){
		// No trimming here, so " 5" fails to parse and, like null or "abc", is logged and gives 0.
		long strLong = 0;
		try {
			strLong = Long.parseLong(str);
		} catch (Exception e) {
			logToControl("err", e.toString());
		}
		return strLong;
	}
	/**
	 * 利用DecimalFormat进行余入
	 *
	 * @param number
	 * @param digit
	 * @return String
	 * number为要余入的数
	 * digit为要保留的小数位
	 */

	public static String numberFormatRound(String number, int digit) {
		// Builds a pattern of "." followed by digit zeros, so digit 2 gives ".00" and "0.456"
		// formats to ".46", which then gets a leading "0" to become "0.46"; DecimalFormat rounds
		// half-even by default. Null or blank input returns "", a digit of zero or less returns
		// the input unchanged, and unparsable text is logged and also returned unchanged because
		// numReturn already holds number.
		String numReturn = "";
		if (number == null || "".equals(number.trim()))
			return numReturn;
		try {
			numReturn = number;
			if (digit > 0 && !"".equals(number)) {
				String strFormat = ".";
				for (int i = 0; i < digit; i++) {
					strFormat += "0";
				}
				DecimalFormat df = new DecimalFormat(strFormat);
				numReturn = String
						.valueOf(df.format(Double.parseDouble(number)));

				if (numReturn.substring(0, 1).equals("."))
					numReturn = "0" + numReturn;
			}
		} catch (Exception err) {
			logToControl("err", err.getMessage());
		}
		return numReturn;
	}
	
	/**
	 * 将一个 浮点型(floay)转换成 指定小数点的 字符串类型格式
	 * @param number
	 * @return
	 */
	public static String getStringFromNumber(Float number) {
		// "#.####" keeps at most four decimals and drops trailing zeros, so 2.0f gives "2" and
		// 1.23456f gives "1.2346"; the decimal separator follows the default locale.
		return new DecimalFormat("#.####").format(number);
	}
	
	
	/**
	 * The separator is a regular expression, so a dot must be passed as "\\."; empty, null or
	 * "null" input returns null rather than an empty array, so callers must check for null.
	 */
	public static String[] splitString(String str, String split) {
		if(Tools.isEmpty(str)){
			return null;
		}else{
			return str.split(split);
		}
	}
	
	/**
	 * Joins the current epoch milliseconds with six digits drawn from a 20-entry table that holds
	 * each digit 0 to 9 twice, so every digit is equally likely. A 13-digit millisecond value plus
	 * six digits is a 19-digit number that still fits in a long while the millisecond count stays
	 * below about 9.2e12; if the parse overflows, the plain millisecond value is returned.
	 */
	public static synchronized long getTransactionID() {
		String strNumber = "";
		String[] strNumberArr = { "0", "7", "4", "9", "1", "5", "3", "6", "8",
				"2", "0", "7", "4", "9", "1", "5", "3", "6", "8", "2" };
		Random random = new Random();
		String strNow = String.valueOf(System.currentTimeMillis());
		for (int i = 0; i < 6; i++) {
			strNumber += strNumberArr[random.nextInt(20)];
		}
		long lnumber = 0;
		try {
			lnumber = Long.parseLong(strNow + strNumber);
		} catch (Exception e) {
			logToControl("err", e.toString());
			lnumber = Long.parseLong(strNow);
		}
		return lnumber;
	}

	/**
	 * 获取随机数
	 * @param intSize 随机数上限
	 * @return 随机数
	 */
	public static String getRandomInt(int intSize) {
		// Pads a random value in [0, intSize) with eleven zeros and keeps as many trailing
		// characters as intSize has digits, minus one: intSize 1000 with a draw of 42 gives
		// "0000000000042" and then "042". intSize must be positive or nextInt throws
		// IllegalArgumentException.
		Random random = new Random();
		String intSizeStr = String.valueOf(intSize);
		String strReturn = "00000000000" + random.nextInt(intSize);
		int intlength = strReturn.length();
		strReturn = strReturn.substring(intlength - intSizeStr.length() + 1);
		return strReturn;
	}
	
	/**
	 * Zero or negative timeNum yields "", and a null copyUnit is appended as the text "null"; any
	 * exception is logged and rethrown.
	 */
	public static String copyStr(String copyUnit, int timeNum) throws Exception {
		StringBuffer sb = new StringBuffer();
		try {
			for (int i = 0; i < timeNum; i++) {
				sb.append(copyUnit);
			}
		} catch (Exception exp) {
			logToControl("err", exp.getMessage());
			throw exp;
		}
		return sb.toString();
	}
	
	
	
	/**
	 * Accepts only digit characters with at most one '.', and rejects a string that starts with
	 * '.': "12.5" is true, ".5" and "1.2.3" are false, and "-3" is false because the sign is not a
	 * digit. Character.isDigit also accepts non-ASCII digit characters.
	 */
	public static boolean isDigit(String str) {
		if (isEmpty(str)) {
			return false;
		}
		boolean isPoint = false;
		for (int i = 0; i < str.length(); i++) {
			if (str.indexOf(".") == 0 || str.indexOf(".") == str.length()) {
				return false;
			}
			if (str.substring(i, i + 1).equals(".")) {
				if (isPoint) {
					return false;
				}
				isPoint = true;
			} else {
				if (!Character.isDigit(str.charAt(i))) {
					return false;
				}
			}
		}
		return true;

	}
	/**
	 * 获取当前系统时间的字符串表示, 字符串格式为:YYYYMMDDHH24MM
	 * @return 当前系统时间的字符串表示, 字符串格式为:YYYYMMDDHH24MM
	 */
	public static String toYearMm() {
		// Minute precision with no separators, twelve digits from year through minute, in the
		// default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
		return sdf.format(new Date());
	}
	
	
	/**
	 * 数字的格式化
	 * @param dou 源数据
	 * @param digit  保留小数点最大位数
	 * @return  处理后的结果
	 */
	public static String numberFormat(double dou,int digit){
		// The pattern "###0." plus digit zeros prints exactly digit decimals, so 3.14159 with
		// digit 2 gives "3.14". DecimalFormat takes its decimal separator from the default locale,
		// which is a comma in many locales; the pattern has no grouping, so any comma can only be
		// that separator and replaceAll turns "3,14" back into "3.14".
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < digit; i++) { 
            buffer.append("0"); 
        } 
		DecimalFormat df = new DecimalFormat("###0."+buffer.toString()); 
		String myFormatNumber = df.format(dou);	
		String result="";
		try {
			result = myFormatNumber.replaceAll(",", "\\.");
		} catch (Exception e) {
			result=myFormatNumber;
			logToControl("err", "Tools numberFormat(double parameter,int digit) number format error.");
		}
		return result;
	}
	
	
	public static boolean verdictIp(String ip){
		if(!ip.matches("^[\\d]{1,3}\\.[\\d]{1,3}\\.[\\d]{1,3}\\.[\\d]{1,3}$"))
			return false;
		String[] ss=ip.split("\\.");
		for(int i=0;i<ss.length;i++){
			if(ss[i].trim().toString().matches("\\D+")){
				return false;
			}
			else if((Integer.parseInt(ss[i])<0)||(Integer.parseInt(ss[i])>255)){
				return false;
			}
		}
		return true;
	}
	
	
	/**
	 * 消息提示框
	 * @param parent 父窗体
	 * @param title  标题
	 * @param message  内容
	 * @param icon   提示框图标
	 * @param options 按钮（数字，字符串数组）;
	 * @param initialValue  默认按钮
	 * @return 返回提示框点击按钮的索引值
	 */
	public static int showMessage(Component parent,String title,String message,Icon icon,Object[] options,String initialValue){
		// XMLTool's import/export flag is static, so the readers in this class set it right before
		// building an XMLTool instead of relying on the previous caller's value; calls with true
		// go with paths built from the working directory or userdata_dir, calls with false with
		// relative configure/data paths or ConfigInterface constants.
		XMLTool.setImportExport(true);
		XMLTool xmlTool = new XMLTool();
		String imagePath=XMLTool.getClassPath()+"/configure/images/";
		imagePath = TextUtil.replaceStr1(imagePath, "\\/", "/");
		imagePath = TextUtil.replaceStr1(imagePath, "\\", "/");
		CustomizeBean cb = CustomizeInit.getCustomizeBean();
		// Without an icon argument, one is loaded from the images directory using the system icon
		// named in the customize bean, mirrored for right-to-left layouts by
		// pictureLevelRetroflexion.
		if(icon==null){
			icon=Tools.pictureLevelRetroflexion(imagePath+cb.getSystemIcon());
		}else{
			icon=icon;
		}
        // Shows an OK/Cancel information dialog through JUTPSOptionDialog and returns the result
        // that dialog reports.
        return JUTPSOptionDialog.showConfirmDialog(parent, title, message, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
	}
    
    /**
     * Same icon lookup as showMessage but against the static path field, which must already be set
     * by the constructor; title and message go to JUTPSOptionDialog.showCheckDialog and its result
     * is returned.
     */
    public static int showCheckMessage(Component parent,String title,String message,Icon icon,Object[] options,String initialValue){
        XMLTool.setImportExport(true);
        XMLTool xmlTool = new XMLTool();
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        CustomizeBean cb = CustomizeInit.getCustomizeBean();
        if(icon==null){
            icon=Tools.pictureLevelRetroflexion(path+cb.getSystemIcon());
        }else{
            icon=icon;
        }
        return JUTPSOptionDialog.showCheckDialog(parent, title, message);
    }
    
    /**
     * The check argument is forwarded unchanged as the checkbox dialog's fourth argument; both
     * branches call the same four-argument showConfirmDialog.
     */
    public static int showRoamAlertMessage(Component parent,String title,String message,boolean check){
        if(check){
            return JUTPSCheckBoxDialog.showConfirmDialog(parent, title, message, true);
        }else{
            return JUTPSCheckBoxDialog.showConfirmDialog(parent, title, message, false);
        }
        
    }
    
    /**
     * Uses the five-argument form with the fourth argument fixed to false and showRoam as the
     * fifth.
     */
    public static int showAlertMessage(Component parent,String title,String message,boolean showRoam){
        return JUTPSCheckBoxDialog.showConfirmDialog(parent, title, message, false, showRoam);
    }
	
	
	/**
	 * 显示操作提示信息
	 * @param parent
	 * @param title
	 * @param message
	 * @param icon
	 * @param optionType
	 * @return
	 */
	public static int showMessageDialog(Component parent,String title,String message,Icon icon,int optionType){
		// Same icon lookup against path as showCheckMessage; the dialog call forwards optionType
		// unchanged and passes null in the argument before it.
		XMLTool.setImportExport(true);
		XMLTool xmlTool = new XMLTool();
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		CustomizeBean cb = CustomizeInit.getCustomizeBean();
		if(icon==null){
			icon=Tools.pictureLevelRetroflexion(path+cb.getSystemIcon());
		}else{
			icon=icon;
		}		
        return JUTPSOptionDialog.showConfirmDialog(parent, title, message,
                null, optionType);
	}
	
	
	 /**
	  * Instance method, unlike the other readers: returns one map per rootNode/profile_item in
	  * InitRptCMD.xml holding its name attribute, or an empty list when the file cannot be read.
	  */
	 public List getInitiveReportCMDList(){
	    	List list = new ArrayList();
	    	XMLTool.setImportExport(true);
	    	String[] strField ={"name"};
		    XMLTool tool=null;
		    try {
				tool = new XMLTool(configXmlPath+"configure/data/InitRptCMD.xml");
				list =tool.quertyNodePropertiesValueByPath("rootNode/profile_item",strField);
			}catch(Exception e){
				logToControl("err", "read InitiativeReportCMD.xml file fail : ["+e.toString()+"]");
			}
			return list;
	    }
	 /**
	  * Turns the entries of SysFuncCfg.xml into PublicConfig switches: each profile_item whose
	  * name matches a known module sets the matching flag to true. Flags are only set here, never
	  * cleared, so a flag set by an earlier call stays true, and unknown names are ignored. Both
	  * "SMS" and "PB" raise haveSmsOrPBModule, and "Statistics" also raises isStatistic2 when its
	  * isNew attribute is "true" in any case.
	  */
	 public static void getFunctionParameterList(){
	    	List fucParaList = new ArrayList();
			XMLTool.setImportExport(false);
	    	XMLTool tool=null;
	    	String[] strField ={"name","isNew"};
		    
		    try {
		    	tool = new XMLTool("configure/data/SysFuncCfg.xml");
				fucParaList =tool.quertyNodePropertiesValueByPath("rootNode/profile_item",strField);
				String Connection="Connection";
				String SMS="SMS";
				String PB="PB";
				String Ussd="Ussd";
				String Online="Online";
				String Eyetv="Eyetv";	
				String Call="Call";
				String Logo="Logo";
				String STK="STK";
				String STATISTICS="Statistics";
				String Settings="Settings";
				String limits = "Limits";
				String Service = "Service";
				// An item without a name attribute throws NullPointerException in the loop body,
				// which jumps to the catch and leaves the remaining items unprocessed.
				for(int i =0 ;i < fucParaList.size() ; i++){
					Map map = (Map)fucParaList.get(i);
					 String name = map.get("name").toString();
					  if(Connection.equals(name)){
						PublicConfig.connectFlag=true;
					}else if(SMS.equals(name) ||  PB.equals(name)){
						PublicConfig.haveSmsOrPBModule = true; 
					}else if(Ussd.equals(name)){
						PublicConfig.ussdFlag=true;
					}else if(STK.equals(name)){
						PublicConfig.stkFlag= true; 
					}else if(Service.equals(name)){
						PublicConfig.servicemanageFlag = true;
					}else if(Online.equals(name)){
						PublicConfig.onlineFlag = true;
					}else if(Eyetv.equals(name)){
						PublicConfig.eyetv_contain = true;
					}else if(Logo.equals(name)){
						PublicConfig.logoFlag = true;
					}else if(Call.equals(name)){
						PublicConfig.callShowFlag = true;
					}else if(STATISTICS.equals(name)){
						PublicConfig.STATISTICS=true;
						if((map.get("isNew")!=null)&&"true".equalsIgnoreCase(map.get("isNew").toString())){
							PublicConfig.isStatistic2=true;
						}
					}else if(Settings.equals(name)){
						PublicConfig.settingsFlag = true;
					}else if(limits.equals(name)){
						PublicConfig.limitsFlag = true;
					}else if("ACLGames".equals(name)){
						PublicConfig.isACLGames=true;
					}else if("ACLMusic".equals(name)){
						PublicConfig.isACLMusic=true;
					}else if("ACLMApps".equals(name)){
						PublicConfig.isACLMapps=true;
					}
				}
			}catch(Exception e){
				logToControl("err", "read SysCfg.xml error.");
			}
	    }
	    
	    /**
	     * 获取屏蔽菜单列表
	     * @return
	     */
	    public static Map getFunctionList(){
	    	// The map works as a set of enabled function names, each mapped to itself, so
	    	// duplicate names collapse into one entry; on a read failure the entries gathered so
	    	// far are returned.
	    	List fucParaList = new ArrayList();
	    	Map fucParaMap = new HashMap();
	    	XMLTool.setImportExport(false);
	    	XMLTool tool=null;
	    	String[] strField ={"name"};
		    try {
		    	tool = new XMLTool("configure/data/SysFuncCfg.xml");
				fucParaList =tool.quertyNodePropertiesValueByPath("rootNode/profile_item",strField);
				for(int i =0 ;i < fucParaList.size() ; i++){
				    Map map = (Map)fucParaList.get(i);
				    String name = map.get("name").toString();
				    fucParaMap.put(name, name);
				}
			}catch(Exception e){
				logToControl("error", "read FunctionParameter.xml file fail : ["+e.toString()+"]");
				return fucParaMap;
			}
			return fucParaMap;
	    }
	    
		/**
		 * Returns the process working directory from the user.dir property, not the Java class
		 * path; "" only if reading the property throws.
		 */
		public static String getClassPath(){
			String classPath="";
	        try{
	           classPath=System.getProperty("user.dir");
	        }catch(Exception e){
	            e.printStackTrace();
	        }
			return classPath;
		}
		/**
		 *检查List是不是都为0，如果都为0返回TRUE
		 * @param list
		 * @return
		 */
		public static boolean checkListNull(List list){
			// Returns false as soon as one element equals the String "1"; an empty list, or one
			// holding only other values such as "2" or an Integer 1, gives true. A null element
			// throws NullPointerException.
			boolean isNull=true;
			for(int i=0;i<list.size();i++){
				if(list.get(i).equals("1")){
					isNull=false;
					break;
				}
			}
			return isNull;
		}
		/* 
		 * 线程管理
		 */
		 public static Thread[] findAllThreads(){ 
		     // Climbs parent links to the root thread group so the enumeration covers threads of
		     // every group, not only the caller's.
		     ThreadGroup group = Thread.currentThread().getThreadGroup(); 
		     ThreadGroup topGroup = group; 
		     /* 遍历线程组树；获取根线程组； */ 
		     while ( group != null ) { 
		         topGroup = group; 
		      group = group.getParent(); 
		     } 
		     /* 激活的线程数加倍； */ 
		     int estimatedSize = topGroup.activeCount() * 2; 
		     // activeCount is only an estimate and enumerate silently drops threads that do not
		     // fit, so the array is sized at twice the estimate; the copy below trims it to the
		     // number actually filled.
		     Thread[] slackList = new Thread[estimatedSize]; 
		     /* 获取根线程组的所有线程； */ 
		     int actualSize = topGroup.enumerate(slackList);
		     /* copy into a list that is the exact size */ 
		     Thread[] list = new Thread[actualSize]; 
		     System.arraycopy(slackList, 0, list, 0, actualSize); 
		     return(list); 
		 }
		 
		 public static String titleToISO(String title){
			return title;
		 }
		/**
		 * 数据库中的内容转VECTOR
		 * @param str
		 * @return
		 */
		public static Vector stringToVector(String str ){
			// Parses a stored string of records into a Vector of Vectors: records are split on one
			// fixed separator and the fields of each record on another, both escaped for
			// regular-expression use. Each inner Vector holds one record's fields as Strings.
			Vector vector=new Vector();
			Vector v=null;
			logToControl("out", "str=="+str);
			String[] strArray=str.split("\\*k\\(&4\\|\\^");
                
			logToControl("err", "strArray:"+strArray.length);

			
			for(int i=0;i<strArray.length;i++){
				v=new Vector();
				String mystr=strArray[i].toString();
				boolean isNullContent = false;
				logToControl("out", "======["+mystr.lastIndexOf("^|4&(k*")+"");
				//当短信内容为空时，mystr.split的结果strings的长度为0
				if((mystr.lastIndexOf("^|4&(k*")+7) == mystr.length()){
					// String.split drops trailing empty fields, so a record ending with the
					// 7-character field separator would lose its last, empty field, such as an
					// empty message body. Appending "A" keeps that field in the split result; the
					// branch below skips the "A" and adds "" in its place, so the record keeps its
					// full field count.
					mystr += "A";
					isNullContent = true;
				}
				String[] strings=mystr.split("\\^\\|4&\\(k\\*");
				if(isNullContent){
				    for(int j=0;j<strings.length-1;j++){
                        v.add(strings[j].toString());
                    }
				    v.add("");
				}else{
				    for(int j=0;j<strings.length;j++){
                        v.add(strings[j].toString());
                    }
				}
				vector.add(v);
			}
			return vector;
		}
		/**
		 * 取出表格中行号的最大值
		 * @param vector
		 * @return
		 */
		public static long getSmsIdMaxValue(Vector vector){
			// Reads column 3 of every row as a long, sorts ascending and returns the last value,
			// the largest; an empty Vector throws IndexOutOfBoundsException and a non-numeric cell
			// throws NumberFormatException.
			List list=new ArrayList();
			for(int i=0;i<vector.size();i++){
				Vector rows=(Vector)vector.get(i);
				list.add(Long.valueOf(rows.get(3).toString()));
			}
			Collections.sort(list);
			return Long.valueOf(list.get(list.size()-1).toString());
		}
		/**
		 * 
		 * 这个框体居中
		 * 
		 * @param jd
		 */
		public static void showWindowCenter(JDialog jd) {
			// Centers jd over the main frame. When the frame is maximized its origin is taken as
			// the screen origin; otherwise the frame position is added, so an 800x600 frame at
			// (100, 50) places a 400x300 dialog at (300, 200).
			Dimension mainSize = AppFrame.getAppFrameInit().getSize();
			Dimension frameSize = jd.getSize();
			if (AppFrame.getAppFrameInit().getExtendedState() == Frame.MAXIMIZED_BOTH){
				jd.setLocation((mainSize.width - frameSize.width) / 2,
						(mainSize.height - frameSize.height) / 2);
			}else {
				jd.setLocation(AppFrame.getAppFrameInit().getX()+ (mainSize.width - frameSize.width) / 2,
						AppFrame.getAppFrameInit().getY()+ (mainSize.height - frameSize.height) / 2);
			}
		}
		/**
		 * Removes the SMS-full indicator icon, and only when that indicator is enabled in
		 * PublicConfig.
		 */
		public static void notShowSMSfull(){
			if(PublicConfig.isShowSMSPBFull){
				AppFrame.getAppFrameInit().SMSFullLabel.setIcon(null);
			}
		}
		
		/**
		 * Clears the phone-book-full indicator icon while keeping the label visible.
		 */
		public static void notShowPBfull(){
			if(PublicConfig.isShowPBFull){
				AppFrame.getAppFrameInit().PBFullLabel.setIcon(null);
				AppFrame.getAppFrameInit().PBFullLabel.setVisible(true);
			}
		}
		
		/**
		 * Reloads the customize bean and sets the SMS-full icon from the images directory,
		 * mirrored for right-to-left layouts; path must have been set by the constructor.
		 */
		public static void showSMSfull(){
			cb = CustomizeInit.getCustomizeBean();
			if(PublicConfig.isShowSMSPBFull){
				AppFrame.getAppFrameInit().SMSFullLabel.setIcon(pictureLevelRetroflexion(path+cb.getImages_SMS_full()));
			}
		}
		
		/**
		 * Same for the phone-book-full indicator, which is also made visible.
		 */
		public static void showPBfull(){
			cb = CustomizeInit.getCustomizeBean();
			if(PublicConfig.isShowPBFull){
				AppFrame.getAppFrameInit().PBFullLabel.setIcon(pictureLevelRetroflexion(path+cb.getImages_PB_full()));
				AppFrame.getAppFrameInit().PBFullLabel.setVisible(true);
				
			}
		}
        
        /**
         * Groups row indexes by the status text in column 6 and returns three lists, for status
         * "0", "2" and "3" in that order; rows with other statuses are not returned. Statuses
         * ["0","2","0"] give [[0,2],[1],[]].
         */
        public static List vectorToList(Vector vector){
            List returnList=new ArrayList();
            List list2=new ArrayList();
            List listn=new ArrayList();
            List list3=new ArrayList();
            List list1=new ArrayList();
            for(int i=0;i<vector.size();i++){
                Vector rows=(Vector)vector.get(i);
                if(rows.get(6).toString().equals("0")){
                    listn.add(Integer.valueOf(i));
                }
                if(rows.get(6).toString().equals("1")){
                    list1.add(Integer.valueOf(i));
                }
                if(rows.get(6).toString().equals("2")){
                    list2.add(Integer.valueOf(i));
                }
                if(rows.get(6).toString().equals("3")){
                    list3.add(Integer.valueOf(i));
                }
            }
            returnList.add(listn) ;
            returnList.add(list2);
            returnList.add(list3);
            return returnList;
        }
	    public static void setTableColumn(Vector data,JTable smsTable){
	    	// The work happens in the LabelColumn constructor, which receives the table, column
	    	// index 0 and the row data; the created object is not kept here.
	    	new LabelColumn(smsTable,0,data);
	    }
	    /*
	     * 设置电话簿和短信的标签处理
	     */
	    public static void setTableColumn_smspb(List data,JTable smsTable){
	    	// Same pattern with LabelColumn_pb and a List of rows.
	    	new LabelColumn_pb(smsTable,0,data);
	    }
	    
	    /**
	     * A null family name gives the logical "Default" font; each call returns a new 12-point
	     * plain Font, and setBoldFont below a new 16-point bold one.
	     */
	    public static Font setFont() {
	    	return new Font(null, Font.PLAIN, 12);
		}
	    
	    public static Font setBoldFont() {
	    	return new Font(null, Font.BOLD, 16);
		}
	    
	    
	    /**
	     * The foreground comes from the customize bean's tool foreground through ChangeColor; the
	     * button is made non-opaque before its background is set.
	     */
	    public static void setToolsJButton(JButton button, Color background) {
	    	button.setFont(setFont());
			button.setForeground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getTool_Foreground()));
			button.setOpaque(false);
	    	button.setBackground(background);
		}
	    
	    /**
	     * Plays a sound file on the shared sun.audio AudioPlayer. Any clip still held in the
	     * static audioStream and inputStream fields is stopped and closed first, so at most one
	     * clip started here plays at a time and its file handle is released before the next file
	     * is opened. Failures such as a missing file or an unsupported format are only logged.
	     */
	    public static void auditonSound(String str){
	    	try{
	    		if(audioStream!=null){
	    			AudioPlayer.player.stop(audioStream);
	    			audioStream.close();
	    			audioStream = null;
	    		}
	    		if(inputStream!=null){
	    			inputStream.close();
	    			inputStream = null;
	    		} 					
				inputStream = new FileInputStream(str); 		
				audioStream = new AudioStream(inputStream); 				
				AudioPlayer.player.start(audioStream);				
			}catch(Exception e){
				logToControl("error","sound play failed : "+e.toString());
			}
	    }
	    
	    /**
	     * Plays the configured notification sound only when earValue is exactly "true"; a new
	     * thread does the stop-and-play so the caller does not wait for the file to open.
	     */
	    public static void auditonSoundFile(){	    	   	
	    	if("true".equals(ParameterConfigServer.earValue)){
	    		new Thread( new Runnable(){
					public void run() {						
						stopAuditonSound();				
						auditonSound(ParameterConfigServer.earpathValue);						
					}		
	    		
	    		}).start();
	    	}
	    }
	    
	    /**
	     * Stops playback but leaves the streams open and assigned; the next auditonSound call
	     * closes them.
	     */
	    public static void stopAuditonSound() {
		    try{
		     	if(audioStream!=null&&AudioPlayer.player.isAlive()){
		    	  	AudioPlayer.player.stop(audioStream);
		    	}
		    }catch (Exception ex) {    
		    	logToControl("error","sound play failed : "+ex.toString());    
		     }
	    }

	    public static void flashSmsPhoneBookTree(int filterFlag){
	    	
	    }
	    
	    /**
		 * 计算已接收部分占总量的百分比
		 * @param byteReceive  已接收量
		 * @param byteAll  总量
		 * @return 百分比字符串
		 */
	    public static String returnPercent(int byteReceive,int byteAll){		
			// Integer percentage truncated toward zero: 512 of 2048 gives 25.0 and "25%", 999 of
			// 1000 gives 99.9 and "99%". The division is in double arithmetic, so a byteAll of 0
			// raises no exception: a positive byteReceive gives Infinity, which casts to
			// Integer.MAX_VALUE, and 0 of 0 gives NaN, which casts to 0.
			int sizePercent = 0;
			try {
		    	sizePercent = (int) (((byteReceive)*100.0)/(byteAll));	
			} catch (Exception e) {
				logToControl("error", e.toString());
			}		
			String strSizePercent = "";
			String sSizeTemp = String.valueOf(sizePercent).toString();
			if (sizePercent < 100) {
				if(sSizeTemp.indexOf("\\.") > -1){
					sSizeTemp = sSizeTemp.substring(0, sSizeTemp.indexOf(".\\")-1);
				}
				
			}
			strSizePercent = sSizeTemp+"%";			
			return strSizePercent;
		}
	    
	    /**
	     * Instance method that sets JProgressBarPanel's static success and selection counters back
	     * to zero.
	     */
	    public void setProgressBarParameter(){
	    	JProgressBarPanel.successNum = 0;
			JProgressBarPanel.selectNum = 0;
	    }

		/**
		 * Puts the SMS panel in its no-selection state after a reload: the six message action
		 * buttons are disabled and the info area shows the folder name and message count. A tree
		 * node name such as "Inbox(12)" is cut at the first '(' to "Inbox", and the count comes
		 * from rowContent's size.
		 */
		public static void setSmsButtonAndTextArea(SmsContentPanel panel){
			panel.delSmsButton.setEnabled(false);
			panel.sendSmsButton.setEnabled(false);
			panel.callSmsButton.setEnabled(false);
			panel.replySmsButton.setEnabled(false);
			panel.forwardSmsButton.setEnabled(false);
			panel.favoriteButton.setEnabled(false);
			String boxCount= SmsConfigInfo.treeNodeName;
			if(boxCount.indexOf("(") != -1){
				boxCount = boxCount.substring(0,boxCount.indexOf("("));		
			}
			panel.boxInfoArea.setText(boxCount+"\n"+SmsContentPanel.lb.getsms_op_text_msg_count_txt()+panel.rowContent.size());
		}
		
		/**
		 * Same info text as setSmsButtonAndTextArea with a caller-supplied folder name, leaving
		 * the buttons untouched.
		 */
		public static void setBoxInfoContent(String name, SmsContentPanel panel){
			panel.boxInfoArea.setText(name+"\n"+SmsContentPanel.lb.getsms_op_text_msg_count_txt()+panel.rowContent.size());
		}
		
		/**
		 * String转Date
		 * @param dateStr 时间字符串
		 * @return String转换成的时间
		 */
		public static Date stringToDate(String dateStr){
			// Parses with PublicConfig.dateTimeFormat and returns null when the text does not
			// match; stringToDateK below uses dataFormatStr and returns the current time instead,
			// and sortVector picks between them by whether the text contains '-' or '/'.
			SimpleDateFormat simple = new SimpleDateFormat(PublicConfig.dateTimeFormat);
			Date date = null;
			try {
				date = simple.parse(dateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return date;
		}
		
		public static Date stringToDateK(String dateStr){
			SimpleDateFormat simple = new SimpleDateFormat(PublicConfig.dataFormatStr);
			Date date = new Date();
			try {
				date = simple.parse(dateStr);
			} catch (ParseException e) {
				logToControl("error", "date format change error");
			}
			return date;
		}
		
		/**
		 * 排序短信内容 因为刷新短信列表后 新短信已排在列表内 无法排序， 进行特殊处理
		 * @param smsList 未排序短信列表
		 * @return 排序后的短信列表
		 */
		public static Vector sortDeviceContent(List smsList) {
			// Turns raw device SMS rows into display rows sorted newest first. Each input row is
			// read as [numbers, id, date, receive port, send port, TPDU type, save value, folder
			// type]; every comma-separated number is replaced by a contact name when one matches,
			// and the output row holds the display names, the other seven fields in the same
			// order, and finally the original number string. A missing date becomes the current
			// time in dataFormatStr.
			Vector returnContent = new Vector();
			logToControl("info","UI--device--readSMSList---:["+smsList+"]");
			SortDateTimeVector sd = null;
			Vector verctor = new Vector();
			try {
				// Lookup order for each number: the local phone book first, checking its mobile,
				// office and home numbers, then NetworkThread.telHomeList; the first match wins.
				List phoneBookList = new TeleManageLocal().queryContact("localPhoneBook/local", "");
				List telList = NetworkThread.telHomeList;
				String mobstr = "";
				String numstr = "";
				String name="";
				if(null != smsList){
					for(int i=0;i<smsList.size();i++){
						sd = new SortDateTimeVector();
						List list = (List)smsList.get(i);
						if(list.size() >= 1){
							String date = "";
							String smsId = nullToObject(list.get(1)).toString();
							Date nowDate = new Date();
							if(list.get(2) != null){
								date = nullToObject(list.get(2)).toString();
							}else{
								SimpleDateFormat sdf = new SimpleDateFormat(PublicConfig.dataFormatStr);
								try{
									date = sdf.format(nowDate);
								}catch(Exception e){
									logToControl("err", "Tools format date error");
								}
							}
							
							
							mobstr = null;
							numstr = null;
							String num = null;
							String folderType = null;
							String name1 = nullToObject(list.get(0)).toString();
							String receivePort = null;
							String sendPort = null;
							String tpduType = null;
							String saveValue = null;
							receivePort = nullToObject(list.get(3)).toString();
							sendPort = nullToObject(list.get(4)).toString();
							tpduType = nullToObject(list.get(5)).toString();
							saveValue = nullToObject(list.get(6)).toString();
							folderType = nullToObject(list.get(7)).toString();
							
							String[] nameArry = name1.split(",");
							String ns = "";
							name = "";
							for(int j=0; j<nameArry.length; j++){
								String numval = nameArry[j];
								boolean isMyPhone = true;
								if(!"".equals(numval)){
									for(int m=0; m<phoneBookList.size(); m++){
										Map phoneBook = (Map)phoneBookList.get(m);
										// A contact missing one of the three number keys throws
										// NullPointerException here; the catch at the end then
										// stops the whole loop, but rows already built are still
										// sorted and returned.
										mobstr = checkNull(phoneBook.get("mobileTel").toString());
										numstr = checkNull(phoneBook.get("officeTel").toString());
										num = checkNull(phoneBook.get("homeTel").toString());
										
										if((getMatchString(numval, mobstr))||(getMatchString(numval, numstr))||(getMatchString(numval, num))){
											name = phoneBook.get("name").toString();
											isMyPhone = false;
											break;
										}
									}
									if(isMyPhone&&telList!=null){
										for(int n=0; n<telList.size(); n++){
											Map telMap = (Map)telList.get(n);
											if((getMatchString(numval, checkNull(telMap.get("mobileTel"))))||(getMatchString(numval, checkNull(telMap.get("officeTel"))))||(getMatchString(numval, checkNull(telMap.get("homeTel"))))){
												name = telMap.get("name").toString();
												isMyPhone = false;
												break;
											}
										}
									}
								}
								// A number is shown as a name only when a lookup matched and the
								// name is non-empty; otherwise the raw number is kept.
								if(!isMyPhone&&!"".equals(name)){
									ns += name+",";
								}else{
									ns += numval+",";
								}
							}
							// ns always ends with a comma at this point and is trimmed unless the
							// raw string itself ended with one: "123,456" with 123 stored under
							// contact X builds "X,456," and trims to "X,456", while an empty raw
							// string splits to one empty field, builds "," and trims to "".
							if(!name1.endsWith(",")){
								ns = ns.substring(0,ns.length()-1);
							}
							sd.add(ns);
							sd.add(smsId);
							sd.add(date);
							sd.add(receivePort);
							sd.add(sendPort);
							sd.add(tpduType);
							sd.add(saveValue);
							sd.add(folderType);
							sd.add(name1);
							verctor.add(sd);
						}
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
				logToControl("err", "flash sms table fail : "+e.toString());
			}
			// Rows are SortDateTimeVector instances, so the order comes from that class's natural
			// ordering, reversed here.
			Collections.sort(verctor, Collections.reverseOrder());
			return verctor;
			
		
		}
		
		/**
		 * Same transformation as sortDeviceContent for SIM and local rows, with two differences:
		 * input column 6 is the folder type and column 7 the save flag, kept in that order in the
		 * output; and number lookup tries the local phone book, then
		 * NetworkThread.telDeviceHomeList, then telHomeList. A null phone-book list is skipped
		 * instead of throwing.
		 */
		public static Vector sortSimContent(List smsList){
			Vector verctor = new Vector();
			SortDateTimeVector sd = null;
			try {
				List phoneBookList = new TeleManageLocal().queryContact("localPhoneBook/local", "");
				List telList = NetworkThread.telHomeList;
				List telDeviceList = NetworkThread.telDeviceHomeList;
				
				String mobstr = "";
				String numstr = "";
				String name = "";
				if(null != smsList){
					for(int i=0;i<smsList.size();i++){
						sd = new SortDateTimeVector();
						List list = (List)smsList.get(i);
						if(list.size() >= 1){
							String date = "";
							String smsId = nullToObject(list.get(1)).toString();
							Date nowDate = new Date();
							if(list.get(2) != null){
								date = nullToObject(list.get(2)).toString();
							}else{
								SimpleDateFormat sdf = new SimpleDateFormat(PublicConfig.dataFormatStr);
								try{
									date = sdf.format(nowDate);
								}catch(Exception e){
									logToControl("info", "Tools format date error");
								}
							}

							String num = null;
							String folderType = null;
							String saveFlag = null;
							String receivePort = null;
							String sendPort = null;
							String tpduType = null;
							receivePort = nullToObject(list.get(3)).toString();
							sendPort = nullToObject(list.get(4)).toString();
							tpduType = nullToObject(list.get(5)).toString();
							folderType = nullToObject(list.get(6)).toString();
							saveFlag = nullToObject(list.get(7)).toString();
							
							String name1 = nullToObject(list.get(0)).toString();								
							String[] nameArry = name1.split(",");
							String ns = "";
							name = "";
							for(int j=0; j<nameArry.length; j++){
								String numval = nameArry[j];
								boolean isMyPhone = true;
								if(!"".equals(numval)){
									if(phoneBookList!=null){
										for(int m=0; m<phoneBookList.size(); m++){
											Map phoneBook = (Map)phoneBookList.get(m);
											mobstr = checkNull(phoneBook.get("mobileTel").toString());
											numstr = checkNull(phoneBook.get("officeTel").toString());
											num = checkNull(phoneBook.get("homeTel").toString());
											
											if((getMatchString(numval, mobstr))||(getMatchString(numval, numstr))||(getMatchString(numval, num))){
												name = phoneBook.get("name").toString();
												isMyPhone = false;
												break;
											}
										}
									}
									if(isMyPhone&&telDeviceList!=null){
										for(int n=0; n<telDeviceList.size(); n++){
											Map telMap = (Map)telDeviceList.get(n);
											if((getMatchString(numval, checkNull(telMap.get("mobileTel"))))||(getMatchString(numval, checkNull(telMap.get("officeTel"))))||(getMatchString(numval, checkNull(telMap.get("homeTel"))))){
												name = telMap.get("name").toString();
												isMyPhone = false;
												break;
											}
										}
									}
									if(isMyPhone&&telList!=null){
										for(int n=0; n<telList.size(); n++){
											Map telMap = (Map)telList.get(n);
											if((getMatchString(numval, checkNull(telMap.get("mobileTel"))))||(getMatchString(numval, checkNull(telMap.get("officeTel"))))||(getMatchString(numval, checkNull(telMap.get("homeTel"))))){
												name = telMap.get("name").toString();
												isMyPhone = false;
												break;
											}
										}
									}
								}
								if(!isMyPhone&&!"".equals(name)){
									ns += name+",";
								}else{
									ns += numval+",";
								}
							}
							String tmp = "";
							if(!name1.endsWith(",")){
								ns = ns.substring(0,ns.length()-1);
							}
							sd.add(ns);
							sd.add(smsId);
							sd.add(date);

							sd.add(receivePort);
							sd.add(sendPort);
							sd.add(tpduType);
													
							sd.add(folderType);
							sd.add(saveFlag);
							sd.add(name1);
							verctor.add(sd);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				logToControl("err", "flash sms table fail : "+e.toString());
			}
			Collections.sort(verctor, Collections.reverseOrder());
			return verctor;

		}
		
		/**
		 * Compares two numbers by their last N characters, N coming from getMatchLength, so with N
		 * = 7 "+10001234567" and "0001234567" both end in "1234567" and match. When str1 is
		 * shorter than N only exact equality counts. If N is 0, as getMatchLength returns after a
		 * read failure, both tails are empty and any two non-null numbers match.
		 */
		public static boolean getMatchString (String str1, String str2){
			if(str1==null||str2==null){
				return false;
			}
			boolean rtn=false;
			int num = getMatchLength();
			
			String s1 = "";
			String s2 = "";
			if ( str1.length() >= num) {
		    	s1 = str1.substring(str1.length() - num);
			}else{
				
		    	if(str1.equals(str2)){
		    		return true;
		    	}else{
		    		return false;
		    	}
		    }
			if (!isEmpty(str2)&&str2.length() >= num){
				s2 = str2.substring(str2.length() - num);
			}else{
				s2 = str2;
			}
		    if (s1.equals(s2)){
		    	rtn= true;
		    }else{
		    	rtn= false;
		    }
			return rtn;
		}
		
		/**
		 * 获取号码匹配时比较的末尾位数，首次读取后缓存
		 * @return
		 */
		private static int saveMatchLength=-1;
		/**
		 * -1 marks "not loaded yet"; only a successful read is cached, so after a failure each
		 * call reads the file again and returns 0.
		 */
		public static int getMatchLength(){
			if(saveMatchLength!=-1){
				return saveMatchLength;
			}
			try {
				XMLTool.setImportExport(false);
				String str = new XMLTool(ConfigInterface.CHANGEDATA_PATH).getNodePropertiesValue(
				"/ConnPanelCfg/match_len", "value");
				saveMatchLength=Integer.parseInt(str);
				return Integer.parseInt(str);
			}catch (Exception e) {
				logToControl("err","get matching length fail :["+e.toString()+"]"); 
				e.printStackTrace();
			}
			return 0;
		}
		/**
		 * Returns the name attribute of the last phone/number node in the user's
		 * InternetPhone.xml, "" when there is none or the file cannot be read. The local path
		 * shadows the static path field.
		 */
		public static String getInternetPhone(){
			String path = "userdata/sim/InternetPhone.xml";
			String nodePath = "phone/number";
			String str = "";
			String strField[]={"name"};
			XMLTool xmlTool = null;
			try {
				
				XMLTool.setImportExport(true);
				xmlTool = new XMLTool(ParameterConfigServer.userdata_dir+path);
				
				List list = xmlTool.quertyNodePropertiesValueByPath(nodePath, strField);
				for (int i = 0; i <list.size(); i++) {
					HashMap hm = (HashMap)list.get(i);
					str=hm.get("name").toString();
				}
			}catch (Exception e) {
				logToControl("err", "read InternetPhone.xml fail : ["+e.toString()+"]");
				xmlTool = null;
				return "";
			}			
			xmlTool = null;
			return str;
			
		}
		
			/**
			 * Decodes a SIM text field given as hex. The first byte picks the coding: 0x80 reads
			 * the rest as 4-hex-digit UTF-16 units, 0x81 and 0x82 both hand the whole field to
			 * TelHomeCode, 0xFF returns null, and any other value reads the field byte by byte as
			 * single-byte characters up to the first 0xFF padding byte. Non-hex text throws
			 * NumberFormatException to the caller.
			 */
			public static String parseSpn (String pdu) {
			String datacodingtype = "";
			String contentcypetype = "";
			String contenttemp = "";
			String content = "";
			datacodingtype = pdu.substring(0, 2);
			int datacodingtype_h=Integer.parseInt(datacodingtype,16);
			switch(datacodingtype_h){
			case 0x80:
				contenttemp = pdu.substring(2,pdu.length());
			       StringBuffer stringBuffer=new StringBuffer();
			   	// The loop runs while i+4 < length: for "8000410042FFFF" the body "00410042FFFF"
			   	// yields 'A' at 0 and 'B' at 4, and stops at 8 because 12 is not less than 12.
			   	for(int i=0;i+4<contenttemp.length();i=i+4){
			   		String contenttype1=contenttemp.substring(i,i+4);
			   		int contenttype_h=Integer.parseInt(contenttype1,16); 
			   		stringBuffer.append((char)contenttype_h);  
			   }
				   content = stringBuffer.toString();
				break;
			case 0x82:
				
			case 0x81:		
					content = TelHomeCode.decodeCodeTelhomeName(pdu);
				break;
			case 0xFF:
				return null;	
				// The default case starts at index 0, so the first byte is itself part of the
				// text: "4142FF" gives "AB" and stops at FF.
				default:
					StringBuffer stringBuffer_def=new StringBuffer();
					for (int i = 0; i + 2 < pdu.length(); i = i + 2) {
						String typeLong = pdu.substring(i, i + 2);
						int typeInt = Integer.parseInt(typeLong, 16);
						if(typeInt==0xff){
							
							content=stringBuffer_def.toString();
							return content;
						}
						stringBuffer_def.append((char) typeInt);
					}
					content=stringBuffer_def.toString();
			}
		return content;
		}
		
		
		
		/**
		 * The first character, read as a decimal digit, picks the decoding: 0 sends the whole
		 * string to PDUdecoding's 7-bit decoder, 1 to TelHomeCode, any other digit returns null,
		 * and a non-digit throws NumberFormatException.
		 */
		public static String parseNITZ (String pdu) {
			String content="";
			String datacodingtype = "";
			String contentcypetype = "";
			String contenttemp = "";
			
			StringBuffer stringBuffer=new StringBuffer();
			datacodingtype = pdu.substring(0, 1);
			int datacodingtype_h=Integer.parseInt(datacodingtype);
			switch(datacodingtype_h){
			case 0:
				content = PDUdecoding.decode7bit(pdu, pdu.length(), "");										
				break;			
			case 1:
					content = TelHomeCode.decodeCodeTelhomeName(pdu);
				break;
			default:
				return null;
			}
			return content;
		}	
		
		
		/**
		 * Like parseSpn except that 0x80 yields null and every first byte other than 0x80, 0x81,
		 * 0x82 and 0xFF sends the whole string to the 7-bit decoder.
		 */
		public static String parseASCII (String pdu) {
			String datacodingtype = "";
			String contentcypetype = "";
			String contenttemp = "";
			String content = "";		
			datacodingtype = pdu.substring(0, 2);
			int datacodingtype_h=Integer.parseInt(datacodingtype,16);
			switch(datacodingtype_h){
			case 0x80:
				String	showContent = pdu.substring(2,pdu.length());
					content = null;
				break;
			case 0xFF:
				return null;	
			case 0x82:

			case 0x81:		
					content = TelHomeCode.decodeCodeTelhomeName(pdu);
				break;
				default:
					content = PDUdecoding.decode7bit(pdu, pdu.length(), "");
			}
		return content;
		}
		
		/**
		 * 按日期（第3列）对短信列表排序，新的在前
		 * @param vector 短信列表
		 */
		public static void sortVector(Vector vector){
			// Bubble sort on column 2 that moves older rows toward the end, leaving newest first;
			// each comparison parses both dates again, so cost grows with the square of the row
			// count. Text with '-' goes through stringToDate and text with '/' through
			// stringToDateK; text with neither keeps the date parsed for the previous row,
			// starting from the current time.
			Date date1 = new Date();
			Date date2 = new Date();
			for(int i=0;i<vector.size();i++){
				for(int j=0;j<vector.size()-i-1;j++){
					Vector smsContent = (Vector)vector.get(j);
					String dataStr1 = smsContent.get(2).toString();
					if(dataStr1.indexOf("-")>-1){
						date1 = stringToDate(dataStr1);
					}
					if(dataStr1.indexOf("/")>-1){
						date1 = stringToDateK(dataStr1);
					}
					Calendar calendar1 = Calendar.getInstance(); 
					calendar1.setTime(date1);
                    
                    Vector smsContent2 = (Vector)vector.get(j+1);
                    String dataStr2 = smsContent2.get(2).toString();
                    if(dataStr2.indexOf("-")>-1){
                        date2 = stringToDate(dataStr2);
                    }
                    if(dataStr2.indexOf("/")>-1){
                        date2 = stringToDateK(dataStr2);
                    }
                    Calendar calendar2 = Calendar.getInstance(); 
                    calendar2.setTime(date2);
					// Rows with equal dates are swapped as well, because the test is "not after".
					if(!calendar1.after(calendar2)){
						vector.remove(smsContent);
						vector.add(j+1, smsContent);
					}
				}
			}
		}
		
		
		
		
		/**
		 * 按日期把新短信插入短信列表
		 * @param smsIdList 短信列表
		 * @param rowContent 与短信列表对应的日期列表
		 * @param strVector 新的短信
		 * @param str2 新短信的日期
		 */
		public static void sortVector(Vector smsIdList,Vector rowContent,Vector strVector, String str2){

			// Inserts a new message so the two parallel Vectors stay newest first: rowContent
			// holds the date strings and smsIdList the rows, and both get the new entry at the
			// same index. It goes before the first existing date it is later than, so with 10:05
			// and 10:00 a new 10:03 lands at index 1; a date no later than any existing one is
			// appended, and an empty list simply receives it.
			Date date1 = new Date();
			
			Date date2 = new Date();
			try{
				if(str2.indexOf("-")>-1){
					date1 = stringToDate(str2);
				}
				if(str2.indexOf("/")>-1){
					date1 = stringToDateK(str2);
				}
				Calendar calendar1 = Calendar.getInstance(); 
				calendar1.setTime(date1);
				
				if(rowContent.size()>0){
					boolean flag = true;
					for(int i=0;i<rowContent.size();i++){
						String dataStr = rowContent.get(i).toString();
						if(dataStr.indexOf("-")>-1){
							date2 = stringToDate(dataStr);
						}
						if(dataStr.indexOf("/")>-1){
							date2 = stringToDateK(dataStr);
						}
					    Calendar calendar2 = Calendar.getInstance(); 
						calendar2.setTime(date2);
						if(calendar1.after(calendar2)){
							//在某个短信日期以后
							flag = false;
							rowContent.add(i,str2);
							smsIdList.add(i, strVector);
							break;
						}
					}
					if(flag){
						//在最后一个
						rowContent.add(str2);
						smsIdList.add(strVector);
					}
				}else{
					rowContent.add(str2);
					smsIdList.add(strVector);
				}
			}catch(Exception e){
				logToControl("err", "compent data fail : "+e.toString());
			}
		}
		
		/**
		 * Reloads the SMS table for PublicConfig.SMSBoxType: below 6 the local folder at
		 * SaveSelectNodePath, 6 and 7 the read and sent lists of CommonMethodBySMS, 8 and 9 the
		 * CDMA inbox and outbox, 12 all SIM messages as returned, 13 the CDMA inbox and outbox
		 * combined, 14 all local messages. Every branch except 12 goes through sortSimContent for
		 * name lookup and ordering; any other type keeps rowContent's previous rows.
		 */
		public static void flashSmsTableContent(){
			try {				
				AppFrame app = AppFrame.getAppFrameInit();
				if(null!=app.smsPanel){
					Vector smsTableValue = new Vector();
					// The selected row indexes are captured before the model is replaced and
					// reapplied at the end by index.
					int[] selected = app.smsPanel.boxTable.getSelectedRows();
					int smsType = Integer.parseInt(PublicConfig.SMSBoxType);
					if(smsType<6){
						smsTableValue = sortSimContent(new SmsFactory().getSmsContent("local").getSmsContent(SmsConfigInfo.SaveSelectNodePath));
						app.smsPanel.rowContent = smsTableValue;							
					}else if(smsType==14){
						
						smsTableValue = sortSimContent(
								new SmsFactory().getSmsContent("localAll").getLocalAllContent());
						app.smsPanel.rowContent = smsTableValue;
					}else if(smsType==12){
						smsTableValue = new SmsFactory().getSmsContent("simAll").getSmsAllContent();
						app.smsPanel.rowContent = smsTableValue;
					}else if(smsType==13){
						
						//add for cdma
						new SmsFactory().getSmsContent("deviceAll");
						List allCDMAList = new Vector();
						allCDMAList.addAll(NetworkThread.cdmaMsgList);
						allCDMAList.addAll(DeviceShortMessageImplByCDMA.outBoxList);
						smsTableValue = Tools.sortSimContent(allCDMAList);
						app.smsPanel.rowContent = smsTableValue;
					}else if(smsType==6){
						smsTableValue = sortSimContent(CommonMethodBySMS.getCommonMethodBySMS().readSMSList);
						app.smsPanel.rowContent = smsTableValue;
					}else if(smsType==7){
						smsTableValue = sortSimContent(CommonMethodBySMS.getCommonMethodBySMS().sendSMSList);
						app.smsPanel.rowContent = smsTableValue;
					}
					else if(smsType==8){
					CommonMethodBySMS.getCommonMethodBySMS();
					smsTableValue = sortSimContent(NetworkThread.cdmaMsgList);	
					app.smsPanel.rowContent = smsTableValue;
					}else if(smsType==9){
					CommonMethodBySMS.getCommonMethodBySMS();
					smsTableValue = sortSimContent(DeviceShortMessageImplByCDMA.outBoxList);
					app.smsPanel.rowContent = smsTableValue;
					}

					app.smsPanel.tableHeader = app.smsPanel.getTableHeader();	
					// setModel rebuilds the table's columns, so the current widths are read first
					// and restored right after.
					List listWidth = Tools.getTableWidth(app.smsPanel.boxTable);
					SmsTableModel smsTableModel = new SmsTableModel(app.smsPanel.rowContent,app.smsPanel.tableHeader);
					app.smsPanel.boxTable.setModel(smsTableModel);
					Tools.setTableWidth(app.smsPanel.boxTable, listWidth);
					if(null!=app.smsPanel.smsMouse){
						app.smsPanel.boxTable.removeMouseListener(app.smsPanel.smsMouse);
						app.smsPanel.smsMouse = null;
					}
					setTableColumn(app.smsPanel.rowContent,app.smsPanel.boxTable);
					Tools.setSmsButtonAndTextArea(app.smsPanel);
					// Restoring by index can point past the new row count, which throws and is
					// logged by the catch.
					for(int i=0;i<selected.length;i++){
						app.smsPanel.boxTable.addRowSelectionInterval(selected[i], selected[i]);
					}
				}
			}catch(Exception e){
				logToControl("err", "flash sms table content fail : "+e.toString());
			}
		}
		
		/**
		 * 根据系统进行机能按钮摆放
		 * @param panel 摆放的参照容器
		 * @param button1 按钮1
		 * @param button2  按钮2
		 */
		public static void macButton(JPanel panel,JButton button1,JButton button2){
			// On an os.name of exactly "Mac OS X", button2 is added before button1; every other
			// name gets button1 first.
			String mac = "Mac OS X";
			String linux_name = "Linux";
			String os_name = System.getProperty("os.name");
			if(os_name.equals(mac)){
				panel.add(button2);
				panel.add(button1);
			}else{
				panel.add(button1);
				panel.add(button2);
			}
		}
		
		
		/**
		 * Replaces null with "" and returns other values unchanged, so callers can call toString
		 * without a null check.
		 */
		public static Object nullToObject(Object obj) {
			if(obj==null)
				return "";
			return obj;
		}
		
		//指定 日志记录器；
		public static  LogConfig log=null;
		/**
		 * 将日志信息写到控制台
		 * @param infoType 信息分类，info 提示信息，其余按出错信息处理
		 * @param info	 日志内容
		 */
		public static void logToControl(String infoType,Object info) {
			// Creates the logger on first use, since static helpers can run before any Tools
			// constructor. Only "info" in any case is logged at info level; "err", "error", "out"
			// and every other type go to error level. A null info throws NullPointerException.
			if(log==null)
				log=Log.getLog(Tools.class);
		    if(infoType.equalsIgnoreCase("info")){
		    	//处理提示信息
		    	log.info(info.toString());   
		    }else{
		    	//处理错误信息
		    	log.error(info.toString());	   
		    }
		}
		
		
		/**
		 * Reloads the system APN profiles and reapplies the selected connection entry.
		 */
		public static void setIMSIAPN(){
			// Does nothing without a current device server. Otherwise reloads the system APN
			// profiles, enables the connect button only when the connection combo box has entries,
			// and reselects the entry at AppFrame.number.
			if(MutiDeviceService.curServer!=null){
				try {
				    new InitializationAPN().netConnectToSysProfile();
					AppFrame appframe = AppFrame.getAppFrameInit();
					if(appframe.connComboBox.getItemCount()>0){
					    appframe.setConButtonEnable(true);
					}else{
					    appframe.setConButtonEnable(false);
					}
					// selectAPNFlag is raised only around setSelectedIndex, and the catch lowers
					// it again, so an exception in between does not leave it true.
					if(appframe.connComboBox.getSelectedIndex()>-1){
						configSelectFlagTrue();
						appframe.connComboBox.setSelectedIndex(AppFrame.number);
						configSelectFlagFalse();
					}
				}catch (Exception e) {
					configSelectFlagFalse();
				}
			}
		}
		
		public static void configSelectFlagFalse(){
		    ConfigInterface.selectAPNFlag = false;
		}
    	
		public static void configSelectFlagTrue(){
			ConfigInterface.selectAPNFlag = true;
		}
		
		/**
		 * 设置联系人界面电话簿列宽
		 */
		public static void setPhoneBookColumn(PhoneBookPanel tableCellList){
		    // Sets the first two phone-book columns to a preferred width of 300; the table must
		    // have at least two columns or getColumn throws.
		    for (int i = 0; i < 2; i++) {
		        TableColumn firstColumn = tableCellList.boxTable.getColumnModel().getColumn(i);
		        firstColumn.setPreferredWidth(300);
		    }
		}
		
		public static void sortPhoneBook(){
			CommonMethodByTelBook cm = new CommonMethodByTelBook();
			cm.sortName();
		}
		
		private static String linux="Linux";
		
		/**
		 * Compared with os.name by exact equality, so only the literal "Mac OS X" counts as Mac in
		 * the helpers below.
		 */
		private static String mac="Mac OS X";
		
		/**
		 * 设置不同操作系统的弹出dialog的外观
		 * @param dialog
		 */
		public static void changeDialogAppearance(JDialog dialog){
			if(System.getProperty("os.name").equals(mac)){
			}
		}
		/**
		 * 设置按钮长度
		 * @param btn
		 */
		public static void setPinButtonSize(JButton btn) {
			// Non-Mac systems get 82x30; the custom-skin check runs afterwards, so on that skin
			// every system ends up with 60x22.
			if(!System.getProperty("os.name").equals(mac)){
				btn.setPreferredSize(new Dimension(82, 30));
			}
			if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
				btn.setPreferredSize(new Dimension(60, 22));
			}
		}

		/**
		 * Returns the codeByType attribute of the first ConnPanelCfg/smsCodeByType node: "0" when
		 * no node exists or the read fails, but "" when the node exists without that attribute,
		 * because checkNull turns null into "".
		 */
		public static String getCodeByType() {
			XMLTool.setImportExport(false);
			String str = "ConnPanelCfg/smsCodeByType";
			String codeByType="0";
			List list = new ArrayList();
			try {
					list = new XMLTool(ConfigInterface.SMS_CUE_PATH)
							.quertyNodePropertiesValueByPath(str, new String[] {"codeByType"});

					if (list.size() > 0) {						
						HashMap dataMap = (HashMap) list.get(0);
						codeByType = Tools.checkNull(dataMap.get("codeByType"));
					}
			}catch (Exception e) { 
				logToControl("err", "query sms cody error.");
			}			
			return codeByType; 
		}
		
		/**
		 * Shared by auditonSound and stopAuditonSound; only auditonSound reassigns or closes them.
		 */
		private static InputStream inputStream = null;             //sound文件流
		private static AudioStream audioStream = null;

		/**
		 * Last second values seen by getHistoryTimeInfo for the daily, weekly, monthly and yearly
		 * periods; each starts at 0, so the first call for a period measures from 0.
		 */
		public static long lSecondToday=0;
		public static long lSecondWeek=0;
		public static long lSecondMonth=0;
		public static long lSecondYear=0;
		
			/**
			 * 返回树显示判断标志
			 * @return
			 */
			public static String getTreeVisible(){
				// Same lookup pattern as getCodeByType for the treeVisible attribute of
				// ConnPanelCfg/statistics_tree: "0" without a node or on failure, "" for a node
				// lacking the attribute.
				XMLTool.setImportExport(false);
				String str = "ConnPanelCfg/statistics_tree";
				String treeVisible = "0";
				List list = new ArrayList();
				try {
					list = new XMLTool(ConfigInterface.CHANGEDATA_PATH)
							.quertyNodePropertiesValueByPath(str, new String[] {"treeVisible"});

					if (list.size() > 0) {						
						HashMap dataMap = (HashMap) list.get(0);
						treeVisible = Tools.checkNull(dataMap.get("treeVisible"));
					}					
				} catch (Exception e) {
					logToControl("err", "query treeVisible flag error.");
				}			
				return treeVisible;
			}
			
			/**
			 *获取自定义表格宽
			 * @param table
			 * @return
			 */
			public static List getTableWidth(JTable table){
				// Returns the current width of each column in column-model order as Integers;
				// flashSmsTableContent pairs it with setTableWidth around a model change.
				List list=new ArrayList();				
				javax.swing.table.TableColumnModel columnModel = table.getColumnModel(); 
				Enumeration enumeration = columnModel.getColumns(); 
		        javax.swing.table.TableColumn aColumn;  
		        int x=0; 
		        while ( enumeration.hasMoreElements() ) { 
		            aColumn = (javax.swing.table.TableColumn)enumeration.nextElement(); 
		            list.add(Integer.valueOf(aColumn.getWidth()));
		         }
				return list;
			}
			
			/**
			 * 设置自定义表格宽
			 * @param table
			 * @param list
			 * @return
			 */
			public static void setTableWidth(JTable table,List list){
				// Applies widths by position. An empty list changes nothing; a list shorter than
				// the column count throws IndexOutOfBoundsException once x passes its end.
				javax.swing.table.TableColumnModel columnModel = table.getColumnModel(); 
				Enumeration enumeration = columnModel.getColumns(); 
		        javax.swing.table.TableColumn aColumn;  
		        int x=0; 
		        while ( enumeration.hasMoreElements() ) { 
		            aColumn = (javax.swing.table.TableColumn)enumeration.nextElement(); 
		            if(list.size()>0){
		            	aColumn.setPreferredWidth(Integer.parseInt(list.get(x).toString())); 
		            }		            
		            x++;
		         }
			}
			
			/**
			 * Recursively copies srcpath into destpath. mkdir creates only the last directory
			 * level, so destpath's parent must already exist. Files named Thumbs.db are skipped,
			 * an existing target file is deleted and rewritten in 1 KB chunks, and subdirectories
			 * recurse. Any exception, including a srcpath that is not a directory so listFiles
			 * returns null, is logged and ends the copy at this level.
			 */
			public static void copyDirectory(String destpath,String srcpath)throws IOException{
				File f = new File(destpath);
				if (!f.exists()) {
					f.mkdir();
				}
				File[] file = new File(srcpath).listFiles();
				int len = -1;
				byte[] b = new byte[1024];
				try {
					for (int i = 0; i < file.length; i++) {						
						if (file[i].isFile()) {
							if ("Thumbs.db".equals(file[i].getName())) continue; 
							File newFile = new File(destpath +"/"+file[i].getName());
							newFile.delete();	
							FileInputStream input = new FileInputStream(file[i]);
							FileOutputStream output = new FileOutputStream(newFile);							
							while ((len = input.read(b)) != -1)
								output.write(b, 0, len);
							output.flush();
							if (output != null)
								output.close();
							if (input != null)
								input.close();
						}
						if (file[i].isDirectory())
							copyDirectory(destpath +"/"+file[i].getName(), srcpath +"/"+file[i].getName());
					}
				} catch (Exception err) {
					logToControl("err",
							err.toString());
				}
			}
			
			
			public static List getPartnerInfoList(String key){
				XMLTool.setImportExport(false);
				// The key is placed unescaped inside a double-quoted XPath predicate, so it must
				// not contain a double quote; null is returned on any failure.
				String str = "smsNotice/module[@name=\"partner_nonroam\"]/partner/item[@name=\""+key+"\"]";
					List list = null ;
				try {
					list = new XMLTool(ConfigInterface.SMS_CUE_PATH)
							.quertyNodePropertiesValueByPath(str, new String[] {"name","value","type",""});
				}catch (Exception e) { 
						
				}			
				return list; 					     
			}
			
			/**
			 * Returns the value attribute of the first node under xpath whose name attribute
			 * equals key, or "" when none matches or the read fails. It does not set XMLTool's
			 * import/export flag, so it runs with whatever value the previous caller left.
			 */
			public static String getConfigValueFromXML(String filePath,String xpath,String key){
				String value = "";
				try {
					List list = new XMLTool(filePath).quertyNodePropertiesValueByPath(
							xpath, ConfigInterface.FUNCTION_NAME);
					for (int j = 0; j < list.size(); j++) {
						HashMap map1 = (HashMap) list.get(j);
						if (key.equals(map1.get("name").toString())) {
							value = map1.get("value").toString();
							break;
						}
					}
				} catch (Exception e) {
					logToControl("err", e.toString());
				}
				return value;
			}
			
			/**
			 * 返回网页路径
			 * @return
			 */
			public static String getURLPath(){
				// Returns the url attribute of ConnPanelCfg/homepage, "" when missing or on
				// failure.
				String str = "ConnPanelCfg/homepage";
				String url = "";
				List list = new ArrayList();
				try {
					XMLTool.setImportExport(false);
					list = new XMLTool(ConfigInterface.CHANGEDATA_PATH)
							.quertyNodePropertiesValueByPath(str, new String[] {"url"});

					if (list.size() > 0) {						
						HashMap dataMap = (HashMap) list.get(0);
						url = Tools.checkNull(dataMap.get("url"));
					}					
				} catch (Exception e) {
					logToControl("err", "query treeVisible flag error.");
				}			
				return url;
			}

			/**
			 * Delegates to XMLTool.setNodeMultiPropertiesValue with the key and value arrays and
			 * returns its result, or false on any exception.
			 */
			public static boolean setConfigValueFromXML(String filePath,String xpath,String[] key,String[] value){
				boolean result=false;
				try {
					result=(new XMLTool(filePath).setNodeMultiPropertiesValue(xpath, key, value));
				}catch(Exception e){
					logToControl("err", e.toString());
				}
				return result;
			}
			
			/**
			 * Returns uppercase hex of the IV followed by the ciphertext and the 16-byte GCM tag;
			 * with the usual 12-byte IV a 5-byte input gives 12 + 5 + 16 = 33 bytes, 66 hex
			 * characters. Key and plaintext become bytes through the platform default charset, and
			 * deCrypto decodes with the same default, so both sides must run with the same
			 * charset.
			 */
			public static String enCrypto(String iputStr,String key)throws InvalidKeySpecException, InvalidKeyException, NoSuchPaddingException, 
            IllegalBlockSizeException, BadPaddingException{
				String encipherStr = "";
				StringBuffer encWord=new StringBuffer();
			    SecretKeySpec aesKeySpec = null;
				Cipher encryptCipher = null;
				try {
					// AES-GCM：密钥取整个 key 的 SHA-256（256 位），每次加密由 Cipher 生成新的 IV，写在密文之前
					aesKeySpec = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes()), "AES");
					encryptCipher = Cipher.getInstance("AES/GCM/NoPadding");
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}		    
			    // Each init draws a fresh IV, so the same input and key give a different result on
			    // every call.
			    encryptCipher.init(Cipher.ENCRYPT_MODE, aesKeySpec);
			     
			    byte[] cleartext = iputStr.getBytes();
			    byte[] iv = encryptCipher.getIV();
			    byte[] sealed = encryptCipher.doFinal(cleartext);
			    byte[] ciphertext = new byte[iv.length + sealed.length];
			    System.arraycopy(iv, 0, ciphertext, 0, iv.length);
			    System.arraycopy(sealed, 0, ciphertext, iv.length, sealed.length);
			    String strTemp;
			    for(int i=0;i< ciphertext.length;i++)
			    {
			    	// Masking with 0xff keeps negative bytes from being sign-extended, and
			    	// one-digit results are padded: byte -1 gives "ff", byte 10 gives "a" and then
			    	// "0a".
			    	strTemp=Integer.toHexString(ciphertext[i]&0xff);
				   	 if(strTemp.length()==1)   
				   		encWord.append("0" + strTemp);
				   	 else
				   		encWord.append(strTemp);
			    }
			    encipherStr=encWord.toString();
			    return encipherStr.toUpperCase();
			}
			
			/**
			 * Reverses enCrypto: decodes the hex, takes the first 12 bytes as the IV and decrypts
			 * the rest with a 128-bit tag. Altered data or a wrong key fails tag verification with
			 * AEADBadTagException, a subclass of BadPaddingException; an odd-length hex string
			 * fails with StringIndexOutOfBoundsException.
			 */
			public static String deCrypto(String randomCode, String key) throws InvalidKeyException,
			InvalidKeySpecException,
			NoSuchPaddingException, 
			IllegalBlockSizeException,
			BadPaddingException,
			InvalidAlgorithmParameterException{
			    SecretKeySpec aesKeySpec = null;
				Cipher decryptCipher = null;
				try {					
					aesKeySpec = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.getBytes()), "AES");
					decryptCipher = Cipher.getInstance("AES/GCM/NoPadding");
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}		    
				
				byte[] encipheredText = new byte[randomCode.length()/2];
				for (int i = 0, j = randomCode.length(); i < j; i= i+2) {
					// Each pair of hex digits becomes one byte; the cast wraps values above 127,
					// so "FF" becomes -1.
					encipheredText[i/2] = (byte) Integer.parseInt(randomCode.substring(i, i+2),16);
				}
				// 前 12 字节是 enCrypto 写在密文之前的 IV
				decryptCipher.init(Cipher.DECRYPT_MODE, aesKeySpec, new GCMParameterSpec(128, encipheredText, 0, 12));
				byte[] cleartext = decryptCipher.doFinal(encipheredText, 12, encipheredText.length - 12);
				
				String decipheredString = new String(cleartext);
				
				return decipheredString;
		    
			}
			
			/**
			 * Returns the value of the item named dialogcontrol under smsNotice/cue, "" when
			 * absent.
			 */
			public static String getDialogControl(){
				return getConfigValueFromXML(ConfigInterface.SMS_CUE_PATH
						,"smsNotice/cue","dialogcontrol");
			}
			
			/**
			 * Returns the isShow attribute of the roaming_dialog item with the given name, "" when
			 * no item matches; read errors are swallowed and also give "".
			 */
			public static String getDialogIsShow(String name){
				List List = new ArrayList();
				String found = "";
				XMLTool.setImportExport(false);
				String str = "smsNotice/roaming_dialog/item[@name=\""+name+"\"]";										
				try {					
					List = new XMLTool(ConfigInterface.SMS_CUE_PATH)
							.quertyNodePropertiesValueByPath(str, new String[] {"name","isShow"});
					if (List.size() > 0) {
						HashMap map = (HashMap) List.get(0);
						found = Tools.checkNull(map.get("isShow"));
					}					
				}catch (Exception e) {
				}			
				return found; 
			}
			
			/**
			 * Writes isShow on the named roaming_dialog item and returns XMLTool's result, or
			 * false when an exception is thrown.
			 */
			public static boolean setDialogIsShow(String name,String isShow){
				List List = new ArrayList();
				boolean isSuc=false;
				XMLTool.setImportExport(false);
				String str = "smsNotice/roaming_dialog/item[@name=\""+name+"\"]";										
				try {					
					isSuc=new XMLTool(ConfigInterface.SMS_CUE_PATH).updateNodePropertiesValue(str, "isShow", isShow);
					 		
				}catch (Exception e) {
				}			
				return isSuc; 
			}
			/**
			 * Flag 1 selects the contiguous range from the first to the last index in gotos, so
			 * gotos is expected ascending and indexes between its entries are selected too; flag 2
			 * rewrites the info area with the inbox label and the table's row count; any other
			 * flag, a missing table or a missing info area does nothing.
			 */
			public static void setRowSelected(SmsContentPanel sp, int[] gotos, int flag) {
				if (sp.boxTable == null) {
					return;
				}

				if (sp.boxInfoArea == null) {
					return;
				}

				if (1 == flag) {
					if (gotos.length == 0) {
						return;
					}

					sp.boxTable.setRowSelectionInterval(gotos[0], gotos[gotos.length - 1]);
				} else {
					if (2 == flag) {
						sp.boxInfoArea.setText(CustomizeInit.getLanguageBean().getsms_op_inbox_txt() + "\n"
							+ CustomizeInit.getLanguageBean().getsms_op_text_msg_count_txt() + sp.boxTable.getRowCount());
					    sp.boxInfoArea.revalidate();
					} else {
						return;
					}
				}
			}
			/**
			 * Returns the value of the item named roaming_alert under smsNotice/cue, "" when
			 * absent.
			 */
			public static String getRoamingAlertControl(){
				return getConfigValueFromXML(ConfigInterface.SMS_CUE_PATH
						,"smsNotice/cue","roaming_alert");
			}
			/**
			 * Like getDialogIsShow but reads the value attribute.
			 */
			public static String getDialogShowValue(String name){
				List List = new ArrayList();
				String found = "";
				XMLTool.setImportExport(false);
				String str = "smsNotice/roaming_dialog/item[@name=\""+name+"\"]";										
				try {					
					List = new XMLTool(ConfigInterface.SMS_CUE_PATH)
							.quertyNodePropertiesValueByPath(str, new String[] {"name","value"});
					if (List.size() > 0) {
						HashMap map = (HashMap) List.get(0);
						found = Tools.checkNull(map.get("value"));
					}					
				}catch (Exception e) {
				}			
				return found; 
			}
			
			/**
			 * 从DiagnosticsCfg.XML读诊断界面配置信息；
			 */
			public static List getDiagnosticsTabValueList(){
				// Returns one map per diagnosticsCfig/tab node with name, show and resourceID, or
				// null when the file cannot be read, so callers must check for null rather than an
				// empty list.
				List accountList = null;
					List nodeList = new ArrayList();
					Map map = new HashMap();
					String[] strFields = {"name","show","resourceID"};
					XMLTool.setImportExport(true);
					XMLTool xmlTool = null;	
					String nodePath = "diagnosticsCfig/tab";
					try {
						xmlTool = new XMLTool(configXmlPath+"configure/data/DiagnosticsCfg.xml");
						accountList = xmlTool.quertyNodePropertiesValueByPath(nodePath, strFields);
					}catch(Exception e){
						logToControl("err", e.toString());
					}		
				return accountList;
			}
			
			/*
			 * 返回默认配置对应的 APN
			 */
			
			public static String getAPN(){		
				// Returns the APN of the dial-up profile named by the single default entry, ""
				// when the default list does not hold exactly one entry or no profile name
				// matches. Profile names are trimmed before comparison but the default name is
				// not. The static initAPN is replaced on every call.
				initAPN = new InitAPNManagement();
				List list=initAPN.getUserOrSystemProfile("Profiles/profile_list[@type=\"wan_dail\"]/Profile");
				List personapn=initAPN.getUserOrSystemDefaultProfile("rootNode/Default");
				String id="";
				APNEvent selectedProfile=null;
				if(null !=personapn&&personapn.size()==1){
					APNEvent person=(APNEvent)personapn.get(0);
					id=person.getNetworkName();
					for(int i=0;i<list.size();i++){
						APNEvent acc=(APNEvent)list.get(i);
						if(acc.getNetworkName().trim().equals(id)){
							selectedProfile=acc;
							break;
						}
					}
					if(null !=selectedProfile){
					return selectedProfile.getApn();
					}
					else 
						return "";
				}
				else  
					return "";
				
			}
			
			
			/**
			 * Same as getDiagnosticsTabValueList one level deeper, at the item nodes under each
			 * tab.
			 */
			public static List getDiagnosticsValueList(){
				List accountList = null;
					List nodeList = new ArrayList();
					Map map = new HashMap();
					String[] strFields = {"name","show","resourceID"};
					XMLTool.setImportExport(true);
					XMLTool xmlTool = null;	
					String nodePath = "diagnosticsCfig/tab/item";
					try {
						xmlTool = new XMLTool(configXmlPath+"configure/data/DiagnosticsCfg.xml");
						accountList = xmlTool.quertyNodePropertiesValueByPath(nodePath, strFields);
					}catch(Exception e){
						logToControl("err", e.toString());
					}		

				return accountList;
			}
			
			/**
			 * Scratch check of suffix matching: two values shorter than five characters must be
			 * equal, otherwise the longer must end with the shorter. "2221111" has seven
			 * characters, so the else branch runs and, since it ends with "1111", logs true.
			 */
			public static void main(String[] args){
				String a="1111";
				String b="2221111";
				boolean r=false;
				if(a.length()<5&&b.length()<5){
					if(a.equals(b)){
						r=true;
					}
					else r=false;
					logToControl("err", "\u5c0f\u4e8e\ufffd?"+r);
				}else{
					if(a.length()>=b.length()){
						r=a.endsWith(b);
					}else{
						r=b.endsWith(a);
					}
					logToControl("err", "\u5927\u4e8e\u4e8e\u4e94:"+r);
				}
			}
		
    
	/**
	 * Returns "0.00 KB" for null, "null", "" or text isNumeric rejects, otherwise the text
	 * unchanged, so "12.5 MB" passes through and "abc" becomes "0.00 KB". info is cast to String,
	 * so any other non-null type throws ClassCastException.
	 */
	public static String checkFlexNull(Object info) {
		if (info == null || "null".equals(info)
				|| "".equals(info)||!isNumeric((String)info)){			
			return "0.00 KB";
		}
		return info.toString();
	}
	
	/**
	 * Removes every "KB", "MB" and "GB", trims, and accepts whatever Double.parseDouble accepts:
	 * "1.5 GB" becomes "1.5" and is numeric, while "12 kb" is not because the removal is
	 * case-sensitive. The addition only forces the parse.
	 */
	public static boolean  isNumeric(String str){
		if (str==null || "".equals(str)){
			return false;
		}		
		String renewStr = str.replaceAll("KB", "");
		renewStr = renewStr.replaceAll("MB", "");
		renewStr = renewStr.replaceAll("GB", "");
		renewStr = renewStr.trim();
		try {
			double s = Double.parseDouble(renewStr)+1.0;
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
		
	}
			
	/**
	 * Fixes minimum, maximum and preferred size at 29x28 so layouts that honour these sizes keep
	 * it there, and drops border and content fill so only the icons show. The rollover icon is
	 * skipped on the mac_skin skin.
	 */
	public static void setButtonStyle(JButton button ,ImageIcon normalIcon, ImageIcon rolloverIcon, ImageIcon Icon_disabled,String tip_text){
		button.setIcon(normalIcon);
		button.setDisabledIcon(Icon_disabled);
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase
				("mac_skin")) {
			button.setRolloverIcon(rolloverIcon);
		}		
		button.setToolTipText(tip_text);
		button.setMaximumSize(new Dimension(29, 28));
		button.setMinimumSize(new Dimension(29, 28));
		button.setPreferredSize(new Dimension(29, 28));
		button.setOpaque(false);
		button.setBorder(new EmptyBorder(0, 0, 0, 0));
		button.setContentAreaFilled(false);		
	}
	
	/**
	 * 获取USSD返回确认信息
	 * @return
	 */
	public static String getUSSDClarity() {
		// Returns the value attribute of ussd/clarity in USSDCfg.xml, "0" when no node exists or
		// the read fails.
		XMLTool.setImportExport(false);
		String str = "ussd/clarity";
		String codeByType="0";
		List list = new ArrayList();
		try {
				list = new XMLTool("configure/data/USSDCfg.xml")
						.quertyNodePropertiesValueByPath(str, new String[] {"value"});

				if (list.size() > 0) {						
					HashMap dataMap = (HashMap) list.get(0);
					codeByType = Tools.checkNull(dataMap.get("value"));
				}
		}catch (Exception e) { 
			logToControl("err", "query getUSSDClarity flag error.");
		}			
		return codeByType; 
	}
    
    /**
     * Opens the specified web page in a browser.
     *
     * @param url The web page URL to open.
     * @return true if a browser command was started
     */
    public static boolean showInBrowser(String url) {
        // Opens url with a platform command: rundll32 with url.dll on Windows, open on macOS and
        // firefox on names containing "nix" or "nux". The single-string exec splits its command on
        // whitespace, so the URL must not contain spaces. If that command throws IOException the
        // second try uses xdg-open; for an OS name matching none of the checks the second try runs
        // firefox. True means a process was started, not that a page appeared.
        String os = System.getProperty("os.name").toLowerCase();
        Runtime rt = Runtime.getRuntime();
        String[] browsers = new String[2];
        browsers[0] = "firefox";
        browsers[1] = url;
        try {
            if (os.indexOf("win") >= 0) {
                rt.exec( "rundll32   url.dll,FileProtocolHandler   " + url);
                return true;
            }
            if (os.indexOf("mac") >= 0) {
                rt.exec( "open   "+url);
                return true;
            }
            if (os.indexOf("nix") >= 0 || os.indexOf("nux") >= 0) {
                rt.exec(browsers);
                return true;
            }
        }
        catch (IOException e) {
            browsers[0] = "xdg-open";
        }
        try {
            rt.exec(browsers);
            return true;
        }
        catch (IOException e) {
            return false;
        }
    }
    
	/**
	 * 打开主页
	 */	
	
	public static void showHomePage(String url) {
		// On Linux the program in PublicConfig.SHELL_OPEN_USERMANUAL and on Mac "open" get the URL
		// as a separate array element; every other system is handed to showInBrowser. Launch
		// errors are only logged.
		String[] cmd= new String[2];
		Runtime runtime = Runtime.getRuntime();
		String osName = System.getProperty("os.name");
		if(System.getProperty("os.name").equals("Linux"))
			   cmd[0] = PublicConfig.SHELL_OPEN_USERMANUAL;
		//OS X系统 使用 open 命令
		else if("Mac OS X".equals(osName))
			cmd[0] = "open";
		else {
			showInBrowser(url);
			return;
		}
		
		cmd[1]=url;
		try {
			runtime.exec(cmd);
		} catch (IOException e) {
			logToControl("err","show home page error:"+e.toString());
		}
	}
	
	/**
	 *  shell 命令执行封装；
	 */
	
	public static  String execShellCmd(String[] cmd){
		// Runs cmd and returns its standard output with line breaks removed, so output "a\nb"
		// comes back as "ab"; standard error is not read. A null or empty cmd returns null, while
		// an IOException returns whatever was read so far, possibly "". The process is destroyed
		// once reading ends.
		if(cmd==null||cmd.length<1){
			log.info("[Tools::execShellCmd]: Error input parameter");
			return null;
		}
		String content = null;
		StringBuffer sb=new StringBuffer();
		Runtime runtime = Runtime.getRuntime();
	    Process proc = null;
	    BufferedReader br = null;
		try {
			proc = runtime.exec(cmd);
			InputStreamReader reader=new InputStreamReader(proc.getInputStream());
		    br=new BufferedReader(reader);
		    String line=null;
		    while((line=br.readLine())!=null){
		    	    sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if(br!=null){
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(proc!=null){
				proc.destroy();
			}
		}
		content = sb.toString();
		return content;
	}
	
	
	/**
	 * Reads the HTML page settings of UIHTMLCfg.xml into a map with showHtmlPage, htmlFileName,
	 * defaultWebFile, htmlX and htmlY, plus webfile_Country, the web file listed for the current
	 * language's country or "". null is returned when the file cannot be read.
	 */
	public static HashMap getDialupUIHtmL(){
		XMLTool.setImportExport(false);
		XMLTool xmlTool = null;
		HashMap tempHashMap = new HashMap();
		tempHashMap.put("webfile_Country", "");
		String pathName=PublicConfig.languageType;
		String country="";
		// The country is the text after the first '_' and before '-', or before '.' when there is
		// no '-', so "en_US.xml" gives "US". This runs outside the try, so a languageType lacking
		// both '-' and '.' throws StringIndexOutOfBoundsException to the caller.
		if(pathName.indexOf("-")>-1){
			country=pathName.substring(pathName.indexOf("_")+1,pathName.indexOf("-"));
		}else{
			country=pathName.substring(pathName.indexOf("_")+1,pathName.indexOf("."));
		}
		try{
			xmlTool = new XMLTool("configure/data/UIHTMLCfg.xml");
			tempHashMap.put("showHtmlPage", xmlTool.getNodeValue("/rootNode/html_page/show_html_page"));
			tempHashMap.put("htmlFileName", xmlTool.getNodeValue("/rootNode/html_page/html_file_name"));
			tempHashMap.put("defaultWebFile", xmlTool.getNodePropertiesValue("/rootNode/html_page/web_file","Default"));
			tempHashMap.put("htmlX", xmlTool.getNodePropertiesValue("/rootNode/html_page/html_local","x"));
			tempHashMap.put("htmlY", xmlTool.getNodePropertiesValue("/rootNode/html_page/html_local","y"));
			
			//获取此类型网页
			Map infoMap = xmlTool.quertyNodeTextValueByPath("/rootNode/html_page/web_file/*");
			// Each web_file child name is cut the same way, after '_' and up to '-' or the end;
			// the first one whose country matches, ignoring case, sets webfile_Country and returns
			// at once, and with no match the value stays "".
			for (Iterator it = infoMap.keySet().iterator(); it.hasNext();) {
				String getkey = it.next().toString();
				String srckey=getkey;
				if(getkey.indexOf("-")>-1){
					getkey=getkey.substring(getkey.indexOf("_")+1,getkey.indexOf("-"));
				}else{
					getkey=getkey.substring(getkey.indexOf("_")+1);
				}
				if(!country.equalsIgnoreCase(getkey)){
					tempHashMap.put("webfile_Country", "");
					continue;
				}
				tempHashMap.put("webfile_Country", infoMap.get(srckey));
				return tempHashMap;
			}
			return tempHashMap;
		
			
		}catch(Exception ex){
			logToControl("err", "read DialupUIConfig.xml file fail : ["+ex.toString()+"]");
		}
		return null;

	}
	/**
	 * Returns the traffic total (type 0, also stored in ScheduledTask.fluxTotal) or the connection
	 * time (any other type) for the current billing window. From the recurrence list, index 2
	 * gives the period, falling back to index 1 when blank, index 3 the weekly start day and index
	 * 4 the monthly start day; these reads happen before the try, so a shorter list throws to the
	 * caller. Period 2 is weekly, 1 monthly, anything else daily.
	 */
	public static String getFluxInfo(int type){
		String dayFlux="";
		RecurrenceBean recurrence = RecurrenceBean.getRecurrenceBean();
		//今天日期
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date now = new Date();
		Date date = null;
		GregorianCalendar gc = new GregorianCalendar();
		//页面解析对象
		XMLTool xmlTool =null;
		try {
			XMLTool.setImportExport(true);
			xmlTool =  new XMLTool(fluxDataPath);
		} catch (Exception e) {
			logToControl("err", e.getMessage());
			e.printStackTrace();
		}
		//统计方法类对象
		QueryFluxStatManage queryFluxStatManage = QueryFluxStatManage.getInstance();
		//上传流量
		double upLoadTotal = 0;
		//存储下载流量
		double downLoadTotal = 0;
		double totalFlux = 0;
		//存储通话时间
		long time = 0;
		//获取recurrence.xml中的具体参数
		List list = recurrence.getRecurrenceValueList();
		//把日期转存为：20100228 这样的形式
		String nowDay = sdf.format(now);
		String strPeriod = list.get(2).toString();
		if(null==strPeriod||"".equals(strPeriod)){
			strPeriod=list.get(1).toString();
		}
		int period = Integer.parseInt(strPeriod);
		String periodStart ="";
		//如果是按周进行配置流量
		if(2 == period){
			// The week start day defaults to 0 when blank or unparsable; getNowDay_Week turns it
			// into this week's date for that weekday, which may lie after today.
			int week = 0;
			Object weekValue = list.get(3);
			if(weekValue!=null && !"".equals(weekValue.toString().trim())){
				try{
				week = Integer.parseInt(weekValue.toString().trim());
				}catch(Exception ex){
					week = 0;
				}
			}
			periodStart = getNowDay_Week(sdf, week);
		}else if(1 == period){
			periodStart = "";
			// The month start day defaults to 1 and is zero-padded onto the current yyyyMM, so day
			// 5 gives the 05th of the current month.
			Object monthValue = list.get(4);
			String strMonth = "";
			int month = 1;
			if(monthValue!=null && !"".equals(monthValue.toString().trim())){
				try{
					month = Integer.parseInt(monthValue.toString().trim());
				}catch(Exception ex){
					month = 1;
				}
			}
			if(month<10){
				strMonth = new StringBuilder("0").append(month).toString();
			}else{
				strMonth = String.valueOf(month);
			}
			
			periodStart = nowDay.substring(0, 6).toString() + strMonth;
		}else{
			periodStart = nowDay;
		}
		if("".equals(periodStart)){
			periodStart = nowDay;
		}
		// periodDay chooses the monthly handling below: days 2 to 28 sum a billing month day by
		// day, while day 1 and any later day end up with the calendar-month record.
		int periodDay = Integer.parseInt(periodStart.substring(6,8));

		try {
	
			date = sdf.parse(periodStart);
			recurrence.getRecurrenceValueList();
			// A weekly or daily start that lies after today yields "0".
			if(1 != period && (now.getTime()-date.getTime())<0){
				return "0";
			}
			upLoadTotal = 0;
	    	downLoadTotal = 0;
	    	totalFlux = 0;
			
			//今天当前的流量信息
	    	Map todayFluxHashMap = Tools.getTodayMap(nowDay);
			// Today's record is the starting value; the weekly and monthly branches below reset
			// the totals and replace it.
			upLoadTotal = Tools.toDouble(String.valueOf(todayFluxHashMap.get("uploadf_flux")));
			downLoadTotal = Tools.toDouble(String.valueOf(todayFluxHashMap.get("down_flux")));
			totalFlux = upLoadTotal+downLoadTotal;
			if(todayFluxHashMap.get("time")!=null){
				time = Tools.toLong(todayFluxHashMap.get("time").toString());
			}
			//如果是按周进行配置流量的话
			if(2 == period){
				// Weekly totals come from getWeekMap, which sums the daily records of the
				// seven-day window containing today.
				upLoadTotal = 0;
		    	downLoadTotal = 0;
		    	totalFlux = 0;
				Map weekFluxHashMap = getWeekMap(periodStart);
				upLoadTotal = Tools.toDouble(String.valueOf(weekFluxHashMap.get("uploadf_flux")));
				downLoadTotal = Tools.toDouble(String.valueOf(weekFluxHashMap.get("down_flux")));
				totalFlux = upLoadTotal+downLoadTotal;
				if(weekFluxHashMap.get("time")!=null){
					time = Tools.toLong(weekFluxHashMap.get("time").toString());
				}
			}
			//如果是按月进行配置流量的话 
			if(1 == period && (periodDay>=2)&&(periodDay<=28)){
	    		// If the start day has been reached this month the window runs from that day to
	    		// the day before it next month, otherwise from that day last month to the day
	    		// before it this month. With start day 15 and today the 20th of a 30-day month,
	    		// that is day 15 through day 14 of the next month, 30 days. The deprecated
	    		// Date(year, month, day) constructor normalizes overflow, so month 12 rolls into
	    		// January of the next year.
	    		if(date.getDate()<=now.getDate()){
	    			time = 0;
	    			upLoadTotal = 0;
	    	    	downLoadTotal = 0;
	    	    	totalFlux = 0;
			    	//结束时间
			    	Date endTime = new Date(
			    			now.getYear(),
			    			now.getMonth()+1,
			    			date.getDate()-1
			    	);
			    	
			    	//开始时间
			    	Date startTime = new Date(
			    			now.getYear(),
			    			now.getMonth(),
			    			date.getDate()
			    	);
	
			    	// The window length is the whole-day difference plus one; dividing
			    	// milliseconds by one day's length truncates.
			    	int nDay_onThisMonth = (int)((endTime.getTime()-startTime.getTime())/(60*60*24*1000))+1;//当月有多少天
			    	for(int j=0;j<nDay_onThisMonth;j++){
			    		Map mapStat = null;
			    		String currentDay = sdf.format(new Date(
			    				now.getYear(),
			    				now.getMonth(),
			    				date.getDate()+j)
			    		);
		    			mapStat = queryFluxStatManage.getHistoryStatInfoByDay(currentDay,0,xmlTool);
		    	    	
		    	    	// Each day's day_total is added into upLoadTotal while downLoadTotal stays
		    	    	// 0, so the final total is the sum of the day_total values.
		    	    	upLoadTotal += Tools.toDouble(String.valueOf(mapStat.get("day_total")));
		    	    	time += Tools.toLong(String.valueOf(mapStat.get("time")));
			    	}
	    		}else{
	    			time = 0;
	    			upLoadTotal = 0;
	    	    	downLoadTotal = 0;
	    	    	totalFlux = 0;
			    	
			    	//开始时间
			    	Date startTime = new Date(
			    			now.getYear(),
			    			now.getMonth()-1,
			    			date.getDate()
			    	);
			    	//结束时间
			    	Date endTime = new Date(
			    			now.getYear(),
			    			now.getMonth(),
			    			date.getDate()-1
			    	);
			    	
			    	int nDay_onTastMonth = (int)((endTime.getTime()-startTime.getTime())/(60*60*24*1000))+1;//当月有多少天
			    	for(int j=0;j<nDay_onTastMonth;j++){
			    		Map mapStat = null;
			    		String currentDay = sdf.format(new Date(
			    				startTime.getYear(),
			    				startTime.getMonth(),
			    				date.getDate()+j)
			    		);
		    			mapStat = queryFluxStatManage.getHistoryStatInfoByDay(currentDay,0,xmlTool);
		    	    	
		    	    	upLoadTotal += Tools.toDouble(String.valueOf(mapStat.get("day_total")));
		    	    	time += Tools.toLong(String.valueOf(mapStat.get("time")));
			    	}
	    		}
	    	}
           //如果是当月每日的流量 
	    	if(1 == period && periodDay==1){
	    		upLoadTotal = 0;
	    		downLoadTotal = 0;
	    		totalFlux = 0;
	    		// With start day 1, every day of the current month is summed, using
	    		// getMaxDateOfMonth for its length; these totals are replaced below by the
	    		// calendar-month record.
	    		int nDay_onThisMonth = getMaxDateOfMonth(now);
	    		
	    		for(int j=0;j<nDay_onThisMonth;j++){
	    			Map mapStat =null;
		    		String currentDay = sdf.format(new Date(
		    				now.getYear(),
		    				now.getMonth(),
		    				date.getDate()+j)
		    		);
	    			mapStat = queryFluxStatManage.getHistoryStatInfoByDay(currentDay,0,xmlTool);
	    	    	upLoadTotal += Tools.toDouble(String.valueOf(mapStat.get("day_total")));
	    	    	time += Tools.toLong(String.valueOf(mapStat.get("time")));
	    		}
	    	}	    	
			
			int pYear = Integer.parseInt(periodStart.substring(0, 4));
			int pMonth = Integer.parseInt(periodStart.substring(4, 6));
			int nYear = Integer.parseInt(nowDay.substring(0, 4));
			int nMonth = Integer.parseInt(nowDay.substring(4, 6));
			// A start in a later year or month than today gives "0"; a weekly start that falls in
			// the next month reaches this case.
			if(pYear>nYear || pMonth>nMonth ){
				return "0";
			}
			// Daily periods and monthly periods not starting on days 2 to 28 take their totals
			// from the calendar-month record; weekly periods and day 2 to 28 monthly periods keep
			// the sums computed above.
			if(2 != period && !(1 == period && periodDay>=2 && periodDay<=28)){
			upLoadTotal = 0;
	    	downLoadTotal = 0;
	    	totalFlux = 0;
			//当月当前的流量信息
	    	Map monthFluxHashMap = Tools.getMonthlyMap(nowDay.substring(0, 6));
			upLoadTotal = Tools.toDouble(String.valueOf(monthFluxHashMap.get("uploadf_flux")));
			downLoadTotal = Tools.toDouble(String.valueOf(monthFluxHashMap.get("down_flux")));
			totalFlux = upLoadTotal+downLoadTotal;
			if(monthFluxHashMap.get("time")!=null){
				time = Tools.toLong(monthFluxHashMap.get("time").toString());
			}
			}else{
				totalFlux = upLoadTotal+downLoadTotal;
			}

			
			// Type 0 also publishes the total to ScheduledTask.fluxTotal; other types return
			// seconds of connection time without touching it.
			if(type==0){
				dayFlux = String.valueOf(totalFlux);
				ScheduledTask.fluxTotal = totalFlux;
			}else{
				dayFlux = String.valueOf(time);
			}
		
			date = sdf.parse(periodStart);

				
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dayFlux;
	}
	
	/**
	 * 获取三个月的数据信息
	 * @param type
	 * @return
	 */
	public static String getThreeMonth_FluxInfo(int type)  {
		//今天日期
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		// Sums day_total and time over a three-month window that starts at the recurrence start
		// time, or today when none is set, and ends the day before the same day three months
		// later. Type 0 returns the traffic total and stores it in ScheduledTask.fluxTotal; other
		// types return the time.
		Date now = new Date();
		String nowDay = sdf.format(now);
		//XML文件中设置的初始账期
		String initializeTime = RecurrenceBean.getRecurrenceBean().getStartTime();
		String endTime = null;
		
		if(null==initializeTime||"".equals(initializeTime)){
			initializeTime = nowDay;
		}
		//计算三个月账期的结束日期
		endTime = getAfterThreeMonthlyDay(sdf, initializeTime);
		
		try {
			Date end = sdf.parse(endTime);	
			Date start = sdf.parse(initializeTime);
			// Once today is past the end by some whole days, the start moves forward by that many
			// days and the end becomes today, so the window slides along.
			long periodTime = now.getTime()-end.getTime();
			long days = periodTime/(1000*60*60*24);
			//账期已过：开始日期顺延，统计到今天为止
			if(days>0){
				long startTime = start.getTime()/1000;
				startTime += 60*60*24*days;
				Date startDate = new Date();
				startDate.setTime(startTime*1000);	
				initializeTime = sdf.format(startDate);
				endTime = nowDay;
			}
		} catch (Exception e) {
			logToControl("err","Tools -> getThreeMonth_FluxInfo() is Exception."+e.getMessage());
		}	
		
		//页面解析对象
		XMLTool xmlTool =null;
		try {
			XMLTool.setImportExport(true);
			xmlTool =  new XMLTool(fluxDataPath);
		} catch (Exception e) {
			logToControl("err", e.getMessage());
			e.printStackTrace();
		}
		//统计方法类对象
		QueryFluxStatManage queryFluxStatManage = QueryFluxStatManage.getInstance();
		//定义上传流量
		double upLoadTotal =0;
		//定义下载流量
		double downLoadTotal =0;
		//定义总流量
		double totalFlux = 0;
		long time = 0;
		int currentDay= 0;
		int errorCount = 0;
		try {
			// Walks forward one day at a time from the start, adding each day's record, until the
			// formatted day equals endTime or currentDay passes 100, so at most 102 days are read.
			// Day steps are whole seconds added to the parsed start.
			do{
				Date current = new Date();
				long currentTime = current.getTime();
				long daytime = 0;
		    	currentTime = sdf.parse(initializeTime).getTime();
		    	//获取当前日期
		    	daytime = currentTime/1000L;
		    	//修改当前日期
		    	daytime =  daytime+(60*60*24*currentDay);
		    	current.setTime(daytime*1000);
		    	String yymmdd = sdf.format(current);		    
		    	
		    	Map mapStat = null;
				mapStat = queryFluxStatManage.getHistoryStatInfoByDay(yymmdd,0,xmlTool);
		    	upLoadTotal += Tools.toDouble(String.valueOf(mapStat.get("day_total")));
		    	time += Tools.toLong(String.valueOf(mapStat.get("time")));
				if(yymmdd.equals(endTime) || currentDay>100 ){
					break;
				}
				currentDay++;
			}while(true);
		} catch (Exception e) {
			logToControl("err","Tools -> getThreeMonth_FluxInfo() is Exception."+e.getMessage());
		}	

    	String re="0";
    	
		if(type==0){
			re = String.valueOf(upLoadTotal);
			ScheduledTask.fluxTotal = upLoadTotal;
		}else{
			re = String.valueOf(time);
		}
    	return re;
	}

	
	/**
	 * 获取三个月后账期（开始日期加三个月后的前一天）
	 * @param sdf 日期格式 yyyyMMdd
	 * @param currTime 开始日期
	 * @return
	 */
	private static String getAfterThreeMonthlyDay(SimpleDateFormat sdf,String currTime){	
		// Adds three months with a wrap to January of the next year, keeps the day, and subtracts
		// one day: month 11 day 20 moves to month 2 day 20 of the next year and returns month 2
		// day 19. SimpleDateFormat parses leniently by default, so a day missing from the target
		// month, such as day 31 in a 30-day month, rolls into the following month before the day
		// is subtracted.
		int currYear = Integer.parseInt(currTime.substring(0, 4));
		int currMonth = Integer.parseInt(currTime.substring(4, 6));
		int currDay = Integer.parseInt(currTime.substring(6, 8));
		int preYear = Integer.parseInt(currTime.substring(0, 4));
		int preMonth = Integer.parseInt(currTime.substring(4, 6));
		int preDay = Integer.parseInt(currTime.substring(6, 8));
		for(int i=1;i<=3;i++){
			currMonth += 1;
			if(currMonth>12){
				currYear = preYear + 1;
				currMonth = 1;
			}
		}

		String strDay = "";
		String strMonth = "";
		if(currDay<10){
			strDay = new StringBuilder("0").append(currDay).toString();
		}else{
			strDay = String.valueOf(currDay);
		}
		
		if(currMonth<10){
			strMonth = new StringBuilder("0").append(currMonth).toString();
		}else{
			strMonth = String.valueOf(currMonth);
		}
		
		String endDay = new StringBuilder(String.valueOf(currYear)).append(strMonth).append(strDay).toString();
		Date endDate = null;
		Date date = new Date();
		
		try {
			endDate = sdf.parse(endDay);
		} catch (Exception e) {
		
		}
		long daytime = endDate.getTime()/1000;
		daytime = daytime -(60*60*24);
		date.setTime(daytime*1000);
		return sdf.format(date);

	}
	
	/**
	 * 返回本周中指定星期几的日期，格式为 yyyyMMdd
	 * @return
	 */
	private static String getNowDay_Week(SimpleDateFormat sdf,int weekDay){
		//把日期转存为：20100228 这样的形式
		String nowDay_Week = "";
		Date sendTime = new Date();
		String today = sdf.format(sendTime);
		Calendar cale = Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 for
		// Sunday through 6 for Saturday before the comparison with weekDay.
		int weekday = cale.get(Calendar.DAY_OF_WEEK) - 1;
		
		// A positive difference steps back that many days and a negative one steps forward: on a
		// Wednesday (3), weekDay 1 gives the Monday two days earlier and weekDay 5 the Friday two
		// days later.
		weekday = weekday-weekDay;
		if(weekday==0){
			nowDay_Week = today;
		}else if(weekday>0){
			Date dayWeek = new Date();
			long nowTime = sendTime.getTime()/(1000);
			try {
				nowTime = nowTime - (60*60*24*Math.abs(weekday));
				dayWeek.setTime(nowTime*1000);
				nowDay_Week = sdf.format(dayWeek);
			} catch (Exception e) {
				nowDay_Week = today;
			}			
		}else if(weekday<0){
			Date dayWeek = new Date();
			long nowTime = sendTime.getTime()/(1000);
			try {
				nowTime = nowTime + (60*60*24*Math.abs(weekday));
				dayWeek.setTime(nowTime*1000);
				nowDay_Week = sdf.format(dayWeek);
			} catch (Exception e) {
				nowDay_Week = today;
			}			
		}
		return nowDay_Week;
	}
	
	
	
	/**
	 * 获取当月的最大天数
	 * @return
	 */
	public static int getMaxDateOfMonth(Date date){
		// Returns the day count of date's month using Date.getMonth, where 0 is January; February
		// is 29 in leap years, checked through GregorianCalendar on getYear()+1900.
		int nDay_onThisMonth =1 ;
		GregorianCalendar gre = new GregorianCalendar();
		if(date.getMonth()==0){
			nDay_onThisMonth = 31; 
		}
		if(gre.isLeapYear(date.getYear()+1900)){
			if(date.getMonth()==1){
				nDay_onThisMonth = 29;
			}
		}else{
			if(date.getMonth()==1){
				nDay_onThisMonth = 28;
			}
		}
		if(date.getMonth()==2){
			nDay_onThisMonth = 31;
		}
		if(date.getMonth()==3){
			nDay_onThisMonth =  30;
		}
		if(date.getMonth()==4){
			nDay_onThisMonth = 31; 
		}
		if(date.getMonth()==5){
			nDay_onThisMonth = 30; 
		}
		if(date.getMonth()==6){
			nDay_onThisMonth = 31; 
		}
		if(date.getMonth()==7){
			nDay_onThisMonth = 31; 
		}
		if(date.getMonth()==8){
			nDay_onThisMonth = 30; 
		}
		if(date.getMonth()==9){
			nDay_onThisMonth = 31; 
		}
		if(date.getMonth()==10){
			nDay_onThisMonth = 30; 
		}
		if(date.getMonth()==11){
			nDay_onThisMonth = 31; 
		}
		
		return nDay_onThisMonth;
	}
	
	/**
	 * 返回包含指定日期的周账期
	 * List 数据格式：[开始时间, 结束时间]
	 * @param xmlTool 统计数据文件
	 * @param path 周账期节点路径
	 * @param nowDay 指定日期 yyyyMMdd
	 * @return
	 */
	public static List getWeek(XMLTool xmlTool,String path,String nowDay){
		// Returns [start, end] of the stored week period within six days of nowDay, taken from the
		// day and endday attributes under path. With no stored periods the result is nowDay and
		// the day six days later, so day 10 gives day 10 and day 16.
		List list = new ArrayList();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		String startDay = "";
		String endDay = "";
		List data_weekList = getWeekStatInfo(xmlTool,path);
		//计算startDay 当前的账期的开始时间 初始化日期的格式 yymmdd
		//计算endDay 当前账期的结束时间 天数 需要 加六天
		if(data_weekList.size()>0){
			for(int i=0;i<data_weekList.size();i++){
				startDay = ((HashMap)data_weekList.get(i)).get("day").toString();	
				if(isSameWeek(startDay, nowDay)){
					list.add(0,startDay);
					list.add(1,((HashMap)data_weekList.get(i)).get("endday").toString());
					break;
				}else{
                    Date tempDate = null;
                    try {
                        tempDate = sdf.parse(nowDay);
                        long sendTime = tempDate.getTime();
                        sendTime = sendTime / 1000L;
                        sendTime = sendTime + 60L * 60L * 24L * 6L;
                        tempDate.setTime(sendTime * 1000L);
                        endDay = sdf.format(tempDate);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
					list.add(0,nowDay);
                    list.add(1,endDay);
				}
			}
		}else{
            Date tempDate = null;
            try {
                tempDate = sdf.parse(nowDay);
                long sendTime = tempDate.getTime();
                sendTime = sendTime / 1000L;
                sendTime = sendTime + 60L * 60L * 24L * 6L;
                tempDate.setTime(sendTime * 1000L);
                endDay = sdf.format(tempDate);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
			list.add(0,nowDay);
            list.add(1,endDay);
		}
		return list;
	}
	
	/**
	 * 获取 数据 统计表中的 当前 账期开始时间  / 结束时间
	 * @return
	 */
	private static List getWeekStatInfo(XMLTool xmlTool,String path){
		// Returns the queried list of day/endday maps; a query failure is logged and an empty list
		// returned.
		List result = new ArrayList();
		List list = new ArrayList();
		String[] fieldNames = {"day","endday"};
		try {
			list =  xmlTool.quertyNodePropertiesValueByPath(path, fieldNames);
			for (int i = 0; i < list.size(); i++) {  
				HashMap carHashMap = (HashMap) list.get(i);
				result.add(carHashMap);
			}
		} catch (Exception ex) {
			logToControl("err","query getWeekStatInfo value error.");
		}
		return list;
	}
	
	/**
	 * True when the two yyyyMMdd dates are at most six whole days apart in either order, not when
	 * they share a calendar week: day 1 and day 7 match, day 1 and day 8 do not. Unparsable input
	 * prints the error and gives false.
	 */
	private static boolean isSameWeek(String date1,String date2){
		boolean isSame = false;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date firstDate = null;
		Date lastDate = null;
		try {
			firstDate = sdf.parse(date1);
			lastDate = sdf.parse(date2);
			long result = (lastDate.getTime()-firstDate.getTime())/(24*60*60*1000);
			result = Math.abs(result);
			if(result<=6&&result>=0){
				isSame = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSame;
	}
	
	/**
	 * 秒数转换为 XXX.XX 小时
	 * @param time
	 * @return
	 */
	public static String getHours(long time){
		// Converts seconds to hours cut, not rounded, to two decimals: 5400 gives "1.50", 4000
		// gives 1.111 and "1.11", 3600 gives "1.0" padded to "1.00". 37 seconds or less return
		// "0.00".
		String result = "0.00";
		double dtime = Double.parseDouble(String.valueOf(time));
		//不超过37s 不记录时间 
		if(time<=37){
			return result;
		}
		
		String temp = String.valueOf(dtime/(60*60));
		
		//如果有小数点 则继续进行一步处理，必须保留小数点的两位数
		
		int point = temp.indexOf(".");
		if(point!=-1){
			String start = temp.substring(0, point);
			String end = temp.substring(point+1, temp.length());
            if (end.length() > 2) {
                end = end.substring(0, 2);
            } else if (end.length() == 1) {
                end = new StringBuilder(String.valueOf(end)).append("0")
                        .toString();
            }
			temp = new StringBuilder(String.valueOf(start)).append(".").append(end).toString();
		}
		return temp;
	}
	
	
	/**
	 * Synchronized because it reads and updates the shared per-period counters. It measures the
	 * distance from the period's previous timeSecond, stores the new value, and when a node exists
	 * at path returns that distance plus the absolute time attribute of the last node found:
	 * previous 100, now 160 and stored 3000 give "3060". Without a node it returns "0" though the
	 * counter is still updated; an unknown type leaves the distance at 0.
	 */
	public synchronized static String getHistoryTimeInfo(long timeSecond ,XMLTool xmlTool,String path,int type){
		long currentTimeSpan = 0;
		long finalResult = 0;
		if(type==PublicConfig.DAILY){
			currentTimeSpan = Math.abs(timeSecond-lSecondToday);
			lSecondToday = timeSecond;
		}else if(type==PublicConfig.WEEKLY){
			currentTimeSpan = Math.abs(timeSecond-lSecondWeek);
			lSecondWeek = timeSecond;
		}else if(type==PublicConfig.MONTHLY){
			currentTimeSpan = Math.abs(timeSecond-lSecondMonth);
			lSecondMonth = timeSecond;
		}else if(type==PublicConfig.YEAR){
			currentTimeSpan = Math.abs(timeSecond-lSecondYear);
			lSecondYear = timeSecond;
		}
		finalResult = currentTimeSpan;
		
		long lYearTime =0;
		long resultFlux = 0;
		boolean isHasRecord = false;
		List resultList = null;
		HashMap result = null;
		if(xmlTool.lastNoteIsExistByXPath(path)){
			isHasRecord = true;
		}
		// 查询出总的流量统计当前
		if (isHasRecord) {
			String[] fieldNames = {"time"};
			resultList = xmlTool.quertyNodePropertiesValueByPath(path, fieldNames);
			for (int i = 0; i < resultList.size(); i++) { 
				result = (HashMap) resultList.get(i);
				lYearTime = Math.abs(Long.parseLong(result.get("time").toString()));
			}
		}
		resultFlux = 0;
		if(isHasRecord){
			resultFlux = Math.abs(finalResult-resultFlux+lYearTime);
			return String.valueOf(resultFlux);
		}else{
		    resultFlux = finalResult;
		    return "0";
		}
	}
	
	/**
	 * Returns the attributes of the date record for nowDay, minus day and month, or an empty map
	 * when none exists; the XPath compares the day attribute with nowDay unquoted, as a number. If
	 * the file cannot be opened xmlTool stays null and the query throws NullPointerException to
	 * the caller.
	 */
	private static Map getTodayMap(String nowDay){
		Map todayFluxMap = new HashMap();
		//页面解析对象
		XMLTool xmlTool =null;
		try {
			XMLTool.setImportExport(true);
			xmlTool =  new XMLTool(fluxDataPath);
		} catch (Exception e) {
			logToControl("err", e.getMessage());
			e.printStackTrace();
		}
    	StringBuilder stringBuilder = new StringBuilder("statisticData/link_date_info/date[@day=");
		String sub_day = stringBuilder.append(nowDay).append("]").toString();
		List todayFluxList = xmlTool.quertyNodePropertiesValueByPath(
				sub_day,
				IQueryFluxStatManage.statTodayFluxInfoStrPropertiesName1
		);
		for(int i=0;i<todayFluxList.size();i++){
			todayFluxMap = (HashMap)todayFluxList.get(i);
			todayFluxMap.remove("day");
			todayFluxMap.remove("month");
		}
		return todayFluxMap;
	}
	
	/**
	 * 根据当前账期信息获取账期里面的第所有流量
	 * 返回结构！ Map
	 * @param statDay
	 * @return
	 */
	private static Map getWeekMap(String statDay){
		//获取这周的开始时间ANG结束时间
		Map weekFluxMap = new HashMap();
		// Finds the seven-day window, counted from statDay in steps of seven days, that contains
		// today, and sums upload, download and time over every daily record in it. The returned
		// map is the last record read with those three values replaced by the sums, or an empty
		// map when no window within about 100 days matches.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		Date now = new Date();
		Date date = null;
		String yymmdd = "";
		Date start = null;
		Date weekStart = new Date();
		Date weekEnd = new Date();
		try {
			yymmdd = sdf.format(now);
			start = sdf.parse(statDay);
			weekStart = sdf.parse(statDay);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		int incr = 0;
		do{	
			String weekStartDay = "";
			String weekEndDay = "";
			// When statDay is after today, the first window starts a week before it.
			if(now.getTime()<start.getTime()){
				incr -= 7;
			}
			weekStart.setTime(((start.getTime()/1000)+(60*60*24*incr))*1000);
			weekStartDay = sdf.format(weekStart);
			incr += 6;
			weekEnd.setTime(((start.getTime()/1000)+(60*60*24*(incr)))*1000);
			weekEndDay = sdf.format(weekEnd);
			// With today nine days after statDay, the first window, days 0 to 6, fails because
			// today is more than six days from its start; the next, days 7 to 13, has both ends
			// within six days of today and is used.
			boolean isInThisWeek = isSameWeek(weekStartDay, yymmdd);
			boolean isEndThisWeek = isSameWeek(weekEndDay, yymmdd);
			if(isInThisWeek && isEndThisWeek){
				double upLoadTotal = 0;
				double downLoadTotal = 0;
				double totalFlux = 0;
				long time = 0;	
				
				List todayFluxList = new ArrayList();
				String[] fieldNames = {"day","month","uploadf_flux","down_flux","time"};
				HashMap todayFluxMap = new HashMap();
				XMLTool xmlTool = null;
				try {
					XMLTool.setImportExport(true);
					xmlTool =  new XMLTool(fluxDataPath);
					todayFluxList = xmlTool.quertyNodePropertiesValueByPath(
							"statisticData/link_date_info/date",
							fieldNames
					);
					xmlTool = null;
				} catch (Exception e) {
					logToControl("err","getWeekMap() is exception"+e.toString());
					e.printStackTrace();
				}
				// A record counts only when it is within six days of both window ends, which for a
				// seven-day window means inside it.
				for(int i=0;i<todayFluxList.size();i++){
					todayFluxMap = (HashMap)todayFluxList.get(i);
					String nowDayWeek = todayFluxMap.get("day").toString();
					boolean isInThisWeek_Second = isSameWeek(weekStartDay, nowDayWeek);
					boolean isEndThisWeek_Second = isSameWeek(weekEndDay, nowDayWeek);
					if(isInThisWeek_Second && isEndThisWeek_Second){
						upLoadTotal += Double.parseDouble(todayFluxMap.get("uploadf_flux").toString());
						downLoadTotal += Double.parseDouble(todayFluxMap.get("down_flux").toString());
						totalFlux = upLoadTotal+downLoadTotal;
						time += Long.parseLong(todayFluxMap.get("time").toString());
					}
				}
				todayFluxMap.put("uploadf_flux", upLoadTotal);
				todayFluxMap.put("down_flux", downLoadTotal);
				todayFluxMap.put("time", time);
				weekFluxMap = todayFluxMap;
				break;
			}
		}while(++incr<=100);
		return weekFluxMap;
	}
	
	/**
	 * Same as getTodayMap for the link_month_info record whose day attribute equals the given
	 * yyyyMM.
	 */
	private static Map getMonthlyMap(String month){
		Map todayFluxMap = new HashMap();
		//页面解析对象
		XMLTool xmlTool =null;
		try {
			XMLTool.setImportExport(true);
			xmlTool =  new XMLTool(fluxDataPath);
		} catch (Exception e) {
			logToControl("err", e.getMessage());
			e.printStackTrace();
		}
    	StringBuilder stringBuilder = new StringBuilder("statisticData/link_month_info/month[@day=");
		String sub_day = stringBuilder.append(month).append("]").toString();
		List todayFluxList = xmlTool.quertyNodePropertiesValueByPath(
				sub_day,
				IQueryFluxStatManage.statTodayFluxInfoStrPropertiesName1
		);
		
		for(int i=0;i<todayFluxList.size();i++){
			todayFluxMap = (HashMap)todayFluxList.get(i);
			todayFluxMap.remove("day");
			todayFluxMap.remove("month");
		}
		
		return todayFluxMap;
	}
	
	/**
	 * Instance method: returns the device name from DiagnosisService, or the localized Unknown
	 * label when no device server is current or the lookup throws.
	 */
	public String queryShowDeviceName() {
		try {
			if (MutiDeviceService.getCurrentServer() == null)
				return CustomizeInit.getLanguageBean().getUnknown();
			return DiagnosisService.getInstance().getDeviceName();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return CustomizeInit.getLanguageBean().getUnknown();
	}
	
	/**
	 * Like checkNull but returns the localized Unknown label instead of "".
	 */
	public static String changeNullToUnknown(Object obj) {
		LanguageBean lb = CustomizeInit.getLanguageBean();
		if (obj == null || "null".equals(obj) || "".equals(obj))
			return lb.getUnknown();
		return obj.toString();
	}
	
	/**
	 * 根据字段名取内存配置的属性
	 * @param field
	 * @return
	 */
	public static boolean getChangeData(String field) {
		// Reads the value attribute of /ConnPanelCfg/<field> and returns true only for "true" in
		// any case; a missing node or attribute ends in the catch and gives false.
		boolean is_change=false;
			XMLTool.setImportExport(false);
		String fieldPath = "/ConnPanelCfg/"+field;
		try {
			String str = new XMLTool(ConfigInterface.CHANGEDATA_PATH).getNodePropertiesValue(
					fieldPath, "value");
			str=str.toLowerCase();
			if("true".equals(str)){
				is_change=true;
			}
		} catch (Exception e) {
			logToControl("err","get getChangeData fail :["+e.toString()+"]"); 
			is_change=false;
			e.printStackTrace();
		}
		return is_change;
	}
    /**
     * 自动拨号和开机自动启动
     * @return
     */
    public static List getAutoConnectionConfig(){
        // Returns [checkbox, enable], the text of the two ConnPanelCfg/auto_dial_start children,
        // or null when either cannot be read.
        try {
            XMLTool.setImportExport(false);
            String checkbox = "";
            String enable = "";
            XMLTool xmlTool = new XMLTool(ConfigInterface.CHANGEDATA_PATH);
            checkbox = xmlTool.quertyNodeTextValueByPath("/ConnPanelCfg/auto_dial_start/checkbox").get("checkbox").toString();
            enable = xmlTool.quertyNodeTextValueByPath("/ConnPanelCfg/auto_dial_start/enable").get("enable").toString();
            List list = new ArrayList();
            list.add(checkbox);
            list.add(enable);
            return list;
        } catch (Exception e) {
            logToControl("err","get getChangeData fail :["+e.toString()+"]"); 
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 根据XML文档判断二代产品
     * @return
     */
    public static boolean queryNdisConfig(){
        // True only for "true" in any case; "false", other text or a read failure gives false.
        try {
            XMLTool.setImportExport(false);
            String switchNum = "";
            XMLTool xmlTool = new XMLTool(ConfigInterface.CHANGEDATA_PATH);
            switchNum = xmlTool.quertyNodeTextValueByPath("/ConnPanelCfg/ndis_second_parameter").get("ndis_second_parameter").toString();
            if("true".equals(switchNum.toLowerCase())){
                return true;
            }else if("false".equals(switchNum.toLowerCase())){
                return false;
            }
        } catch (Exception e) {
            logToControl("err","get queryNdisConfig fail :["+e.toString()+"]"); 
            e.printStackTrace();
        }
        return false;
    }
    
    /**
     * Returns the text of ConnPanelCfg/redial/enable, or null on any failure.
     */
    public static String getAutoRedialConfig(){
        try {
            XMLTool.setImportExport(false);
            XMLTool xmlTool = new XMLTool(ConfigInterface.CHANGEDATA_PATH);
            return xmlTool.quertyNodeTextValueByPath("/ConnPanelCfg/redial/enable").get("enable").toString();
        } catch (Exception e) {
            logToControl("err","get getChangeData fail :["+e.toString()+"]"); 
            e.printStackTrace();
        }
        return null;
    }
    
    /**
	 * 这个方法用于实现在镜像布局下，对图片进行图标反转
	 * 
	 * @param iconPath
	 *            图片的路径
	 * @return ImageIcon
	 */
	public static ImageIcon pictureLevelRetroflexion(String iconPath) {
		// Returns the image as is when the language layout is LTR and mirrored left to right
		// otherwise; null when no language bean is loaded. The transform maps x to width-1-x, so
		// in a 32-pixel-wide image column 0 moves to 31 and column 31 to 0. In the mirrored path
		// an IOException from ImageIO gives an empty ImageIcon.
		try {
			LanguageBean lb = CustomizeInit.getLanguageBean();
			ImageIcon icon = null;
			if (lb != null) {
				if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
					icon = new ImageIcon(iconPath);
				} else {
					BufferedImage bi = null;
					bi = ImageIO.read(new File(iconPath));
					BufferedImage invertedImage = null;// 定义一个镜像图片
					AffineTransform transform = new AffineTransform(-1, 0, 0, 1, bi.getWidth() - 1, 0);
					AffineTransformOp op = new AffineTransformOp(transform, AffineTransformOp.TYPE_BILINEAR);
					invertedImage = op.filter(bi, null);
					icon = new ImageIcon(invertedImage);
				}
			}
			return icon;
		} catch (FileNotFoundException e) {
			return new ImageIcon();
		} catch (IOException e) {
			return new ImageIcon();
		}
	}
    
    /**
     * Returns the menu item registered under itemId, or a new unregistered JMenuItem so callers
     * never get null.
     */
    public static JMenuItem getMenuItem(String itemId) {
        JMenuItem item = null;
        Object obj = null;
        obj = ChangeXMLtoMenu.menuName.get(itemId);
        if (obj != null) {
            item = (JMenuItem) obj;
        } else {
            item = new JMenuItem();
        }
        return item;
    }
    /**
     * Builds APNEvent profiles from the ROW entries of daildata.xml whose PLMN starts the current
     * IMSI. External general and parameter entities and entity-reference expansion are switched
     * off before the builder is created. APN, dial number, user name and password default to ""
     * and the authentication type to "0" when missing, but a row without PLMN or PBName throws,
     * which ends the loop and returns the profiles built so far.
     */
    public static List getAutoMachApn(String plmn){
    	List list = new ArrayList();

    	try{
    			File file = new File(System.getProperty("user.dir")+"/configure/data/daildata.xml");
    			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
    			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    			factory.setExpandEntityReferences(false);
		        Document doc=factory.newDocumentBuilder().parse(file);
		        NodeList nl=doc.getElementsByTagName("ROW");        
                logToControl("err","get into auto mach apn"+ " plmn="+plmn+";imsi="+ PublicConfig.strIMSI);
		        for(int i=0;i<nl.getLength();i++){
		            Element e=(Element)nl.item(i);
		            String plmn1=e.getElementsByTagName("PLMN").item(0).getFirstChild().getNodeValue().toString();
		            // indexOf(...)==0 is a prefix test, so a PLMN of "12345" matches any IMSI
		            // starting with those digits.
		            if(PublicConfig.strIMSI.indexOf(plmn1)==0){
		        	APNEvent apn_person=new APNEvent();
		            String hm=e.getElementsByTagName("PBName").item(0).getFirstChild().getNodeValue().toString();
		            // Rewrites one fixed abbreviation in the operator name before it is stored as
		            // the network name.
		            hm=TextUtil.replaceStr(hm, "ATT", "AT&T");
		            apn_person.setNetworkName(hm);  //运营商名称
		            String value = "";
		            try{
	                    value=e.getElementsByTagName("APN").item(0).getFirstChild().getNodeValue().toString();
	                    
		            }catch(Exception ex){
		                value="";
		            }
		            apn_person.setApn(value);
		            try{
	                    value=e.getElementsByTagName("DialNumber").item(0).getFirstChild().getNodeValue().toString();
		            }catch(Exception ex){
		                value="";
		            }
		            apn_person.setPhoneNumber(value); 
		            try{
	                    value=e.getElementsByTagName("UserName").item(0).getFirstChild().getNodeValue().toString();
		            }catch(Exception ex){
		                value="";
		            }
		            apn_person.setUsername(value);
		            try{
	                    value=e.getElementsByTagName("UserPassWord").item(0).getFirstChild().getNodeValue().toString();
		            }catch(Exception ex){
		                value="";
		            }
		            apn_person.setPassword(value);
		            try{
	                    value=e.getElementsByTagName("AuthType").item(0).getFirstChild().getNodeValue().toString();
		            }catch(Exception ex){
		                value="0";
		            }
		            apn_person.setauthtype(value);
		            list.add(apn_person);
		        }
		        
		    }

    		
    	}catch (Exception ex) {  
    		ex.printStackTrace();
    	}

		return list;
    }


    
    /**
     * Plays soundfile on a new thread for the customize bean's test sound time in milliseconds,
     * 5000 when that setting is missing or unparsable, then stops it and closes the streams. It
     * uses its own streams rather than those of auditonSound, so the two can play at once.
     * AudioPlayer.sleep is Thread.sleep inherited by AudioPlayer, so it pauses this new thread.
     */
    public static void playSound(final String soundfile){
    	new Thread(new Runnable(){
    		public void run(){
    			java.io.InputStream is = null;
    			try{
    				long startTime = 0l;
    				if(soundfile!=null){
	    				is = new java.io.FileInputStream(soundfile);
	    				AudioStream as=new AudioStream(is);
	    				long endTime = as.getLength();
	    				long duration = 5000l;
	    				try {
    						duration = Long.parseLong(CustomizeInit
    								.getCustomizeBean().getTestSoundTime());
    					} catch (Exception ex) {
    						duration = 5000L;
    						ex.printStackTrace();
    					}
	    				AudioPlayer.player.start(as);
	    				AudioPlayer.sleep(duration);
	    				AudioPlayer.player.stop(as);
	    				is.close();
	    				as.close();
	    				as=null;
    				}
    				
    			}catch(Exception ex){
    				ex.printStackTrace();
    			} 
    		}
    	}).start();
    }
    
    /**
     * Returns the text of customize/usbmodem/help_2_edition from the customize file, or null when
     * it cannot be read.
     */
    public static String getSoftWareVersion() {
        try {
            XMLTool.setImportExport(false);
            return new XMLTool(ConfigInterface.CUSTOMIZE_PATH)
                    .quertyNodeTextValueByPath("/customize/usbmodem/help_2_edition")
                    .get("help_2_edition")
                    .toString();
        } catch (Exception e) {
            return null;
        }
    }
    
}
