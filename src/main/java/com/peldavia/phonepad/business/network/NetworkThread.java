/*
 * Polls the modem from one background thread and mirrors its state in the main window: device and
 * SIM presence, PIN, PUK, network-lock and device-lock state, signal bars, radio type, operator
 * name and the roaming alert. getNetworkThread hands out the single instance, whose run loop never
 * ends and on most passes calls the checks in a fixed order, PIN check first, because the SIM
 * init, phonebook read and SMS read all test the PinStatus it writes. The cops and signal refresh
 * is then throttled to checkifnoStateBewteenTime. State is shared with the rest of the program
 * mainly through static fields of PublicConfig and of this class. The SIM phonebook and SIM SMS
 * reads run on worker threads started here, and PublicConfig.telisRead and simOneByOneread tell
 * the loop whether one has started or finished before it starts another, while call reports are
 * handed to the Swing event thread and most other label updates run on the polling thread itself.
 */
package com.peldavia.phonepad.business.network;

import com.peldavia.phonepad.business.call.common.CommonConfigCallInfo;
import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.pin.PinManage;
import com.peldavia.phonepad.business.simLock.SimLockManage;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.MoveMessageToLacalServer;
import com.peldavia.phonepad.business.sms.commserver.NewSimTipServer;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.statistics.QueryDiagnosisInfoManage;
import com.peldavia.phonepad.business.statistics.QueryFluxStatManage;
import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.business.telephoneBook.common.SIMReadStatus;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.business.telephoneBook.telfactory.TelFactory;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.JUTPSCheckBoxDialog;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.call.CallInfoBean;
import com.peldavia.phonepad.data.comm.messages.CallPool;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.messages.SmsPool;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.data.comm.server.DriveEvulsionSearch;
import com.peldavia.phonepad.data.comm.service.DeviceCommService;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.data.comm.service.DiagnosisService;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NdisCommService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.data.comm.service.TelBookInterImplByGSM;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.call.CallDialPanel;
import com.peldavia.phonepad.gui.ui.settings.PinMenuDialog;
import com.peldavia.phonepad.gui.ui.settings.UnlockDeviceDialog;
import com.peldavia.phonepad.gui.ui.smsui.ReadSimInfoUpdateSmsTreeNode;
import com.peldavia.phonepad.gui.ui.smsui.SmsTableModel;
import com.peldavia.phonepad.shell.TimerCall;
import com.peldavia.phonepad.spn.SpnAndPnnManage;
import com.peldavia.phonepad.spn.SpnParseXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

public class NetworkThread extends Thread {

	/**
	 * Replaced by a fresh empty list each time a phonebook read starts, then grown by copyAllDiff
	 * as each entry reply arrives, so it is only complete once PublicConfig.telisRead has reached
	 * READED; code on other threads that reads it earlier sees a partly filled list.
	 */
	public static ArrayList telHomeList = new ArrayList();//contacts read from the SIM card
	
	public static ArrayList telDeviceHomeList = new ArrayList();
	long teldeloldtime;
	long teldelnewtime;
	long teldelbetweenTime;
	public static int tipSim=0;
	public boolean tipSimFlag=false;
	/**
	 * The infoExcute trio throttles getCops and showInfoToUI in run: old holds the time they last
	 * ran and between the absolute gap to now; because old starts at 0 the first qualifying pass
	 * runs them at once.
	 */
	long infoExcuteoldtime;
	long infoExcutenewtime;
	long infoExcutebetweenTime;
	long flowExcuteoldtime;
	long flowExcutebetweenTime;
	long flowExcutenewtime;
	long longsimoldtime;
	long longsimnewtime;
	long longsimbetweenTime;
	long oldtime;
	long newtime;
	long betweenTime;
	
	public static HashMap pukMap=null;
	public static String pukShowFalg="0";
	
	public static HashMap telmap = null;
    public static String pinPukRefreshTel="";
    public static String PukRefreshTel="";
    /**
     * Set to "1" when the PIN dialog is opened; while it is "1" the first-time branch of
     * executeNotRequestPinSimTelSimLockInit is skipped and its re-init branch runs instead, which
     * clears it back to "".
     */
    public static String PinRefreshTel="";
    /**
     * Moves from "" to "first" when executeNotRequestPinSimTelSimLockInit does its first init;
     * pukThread sets it to "middle", which makes the next init call run the SIM set-up again and
     * return it to "first". pinPukcheck also reads "middle" to reopen the PUK flow after a cancel.
     */
    public static String firstMiddleFreshFlag="";
	/**
	 * Checked by the remedy phonebook reader before its query; false makes that thread stop early.
	 * Each SIM init sets it back to true.
	 */
	public static boolean readTelFlag = true;
	public Thread thr=null;
	Timer timer;
	String imsi = "",firmware = "",hardware = "",model = "",sn = "";
	public static int doctureTrunI=0;
	LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * One shared SMS helper; its unread, read and send lists are what readSimToLocal moves to
	 * local storage and refreshSimPanel shows.
	 */
	static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
			.getCommonMethodBySMS();
	int beforeSMSNumber = 100;
	 /**
	  * Image folder, set by the constructor; every icon here is loaded from this folder plus a
	  * relative file name taken from the customization bean.
	  */
	 public static String path = "";	
	 List list=null;
	 /**
	  * Holds the most recently started phonebook reader; each start overwrites it, and the remedy
	  * reader clears it when it stops early.
	  */
	 public static Thread threadGetTelInfo=null;
	 public static Thread threadGetDeviceTelInfo=null;
	 public static Thread runTelmapThread=null;
	 
	/**
	 * Net type of the product as last read by showInfoToUI, also copied into
	 * PublicConfig.equipmentType there.
	 */
	private String equipmentType="";


	/**
	 * "0" until APNinit has applied the IMSI-based APN, then "1"; run puts it back to "0" when
	 * PublicConfig.device is empty, so the APN is set again for the next device.
	 */
	public static String initAPNFlag = "0";
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	LogConfig log = Log.getLog(NetworkThread.class);
	public AppFrame af = AppFrame.getAppFrameInit();
	DeviceService deviceService=DeviceService.getInstance();
	private String pin="";
	/**
	 * Cleared by each phonebook reader thread as soon as it starts.
	 */
	public static boolean telBookInitializeFlag = true;
	public PinManage pinObj=null;
	private SpnAndPnnManage spn=new SpnAndPnnManage();
	private SpnParseXml formatXml = new SpnParseXml();
	private DeviceShortMessageImplByCDMA smsMsgCDMA = new DeviceShortMessageImplByCDMA();
	/**
	 * Replaced with the messages read from the device when the product net type is CDMA and the
	 * SIM SMS read has neither started nor finished.
	 */
	public static List cdmaMsgList = new ArrayList();

	public Thread thread = null;
	public int count = 0;  
	public static int i=0,m=0;
	/**
	 * True until the roaming alert has been raised; both alert paths in setProviderToUI clear it,
	 * so the alert appears at most once per instance.
	 */
	public boolean dialogInt = true;
	NetCommService netComm=NetCommService.getInstance();
	public static boolean dialThreadFlag = false;

	/** flag of Sim status */
	private boolean simFlag=false;
	public final String simStatusHide = "0";
	
	/**
	 * Monitor held by getTelList while it checks telisRead and starts the reader, so two callers
	 * of getTelList cannot both pass the check at the same moment.
	 */
	public static Object initTelLock = new Object(); 

	HashMap map = null;
	public boolean connFlag = true;
	
	public static boolean autoConnectionFlag=false;

	/** NetworkThread instance */
	public static NetworkThread networkThread = null;

	/**
	 * True until the caller-ID, supplementary-service and call-waiting set-up commands have been
	 * sent while the PIN is ready; reset to true when the PIN leaves that state, so they are sent
	 * again afterwards.
	 */
	private boolean isCallAT = true;
	/**
	 * Set once the SMS domain step has been decided, so setCgsmsValue acts at most once per
	 * instance.
	 */
	private boolean bCgsmsSend = false;
	/**
	 * Configured flag value that means the SMS domain command is not sent.
	 */
	private final String strCgsmsClose = "0";
	/**
	 * Set by showInfoToUI from the last radio type; setProviderToUI reads it to show the cell
	 * broadcast text instead of the operator name on 2G.
	 */
	private boolean IsNetMode2G = false;

	public static String[] tmpTelbookIdx = new String[1000];
	/**
	 * signal icon
	 */
	public ImageIcon mn_unknow;

	/**
	 * Signal-bar icons for levels 0 to 5 on 2G; the 3G and LTE sets follow, and the _r sets are
	 * the roaming variants of 2G and 3G. LTE has no roaming set, and showInfoToUI picks only LTE
	 * levels 0 to 4.
	 */
	ImageIcon mn_2g_0;
	ImageIcon mn_2g_1;
	ImageIcon mn_2g_2;
	ImageIcon mn_2g_3;
	ImageIcon mn_2g_4;
	ImageIcon mn_2g_5;

	ImageIcon mn_3g_0;
	ImageIcon mn_3g_1;
	ImageIcon mn_3g_2;
	ImageIcon mn_3g_3;
	ImageIcon mn_3g_4;
	ImageIcon mn_3g_5;
	
	ImageIcon mn_lte_0;
	ImageIcon mn_lte_1;
	ImageIcon mn_lte_2;
	ImageIcon mn_lte_3;
	ImageIcon mn_lte_4;
	ImageIcon mn_lte_5;

	ImageIcon mn_2g_0_r;
	ImageIcon mn_2g_1_r;
	ImageIcon mn_2g_2_r;
	ImageIcon mn_2g_3_r;
	ImageIcon mn_2g_4_r;
	ImageIcon mn_2g_5_r;

	ImageIcon mn_3g_0_r;
	ImageIcon mn_3g_1_r;
	ImageIcon mn_3g_2_r;
	ImageIcon mn_3g_3_r;
	ImageIcon mn_3g_4_r;
	ImageIcon mn_3g_5_r;


	/***
	 * 
	 * @describe:reload the icon
	 */
	public void setMNImageIcon(){
		// Repeats the constructor's icon loads, so calling it picks up the image names currently
		// held by the customization bean and the current path.
		mn_unknow=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_unknow());

		mn_2g_0=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_0());
		mn_2g_1=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_1());
		mn_2g_2=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_2());
		mn_2g_3=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_3());
		mn_2g_4=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_4());
		mn_2g_5=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_5());

		mn_3g_0=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_0());
		mn_3g_1=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_1());
		mn_3g_2=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_2());
		mn_3g_3=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_3());
		mn_3g_4=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_4());
		mn_3g_5=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_5());

		mn_lte_0=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_lte_singnal_0());
		mn_lte_1=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_lte_singnal_1());
		mn_lte_2=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_lte_singnal_2());
		mn_lte_3=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_lte_singnal_3());
		mn_lte_4=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_lte_singnal_4());
		mn_lte_5=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_lte_singnal_5());

		mn_2g_0_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_0_roaming());
		mn_2g_1_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_1_roaming());
		mn_2g_2_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_2_roaming());
		mn_2g_3_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_3_roaming());
		mn_2g_4_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_4_roaming());
		mn_2g_5_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_5_roaming());

		mn_3g_0_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_0_roaming());
		mn_3g_1_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_1_roaming());
		mn_3g_2_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_2_roaming());
		mn_3g_3_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_3_roaming());
		mn_3g_4_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_4_roaming());
		mn_3g_5_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_5_roaming());
	}

	/**
	 * Constructor method
	 * 
	 */
	private NetworkThread() {
		// Builds the image folder from the class path; the two replaceStr1 calls then map a
		// backslash-slash pair and a single backslash to forward slashes, before any icon name is
		// appended.
		this.path = XMLTool.getClassPath()+"/configure/images/" ;
		this.path=TextUtil.replaceStr1(this.path, "\\/", "/");
		this.path=TextUtil.replaceStr1(this.path, "\\", "/");

		// These loads must come after the path set-up above, because every file name is appended
		// to path.
		mn_unknow=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_unknow());
		mn_2g_0=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_0());
		mn_2g_1=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_1());
		mn_2g_2=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_2());
		mn_2g_3=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_3());
		mn_2g_4=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_4());
		mn_2g_5=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_5());

		mn_3g_0=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_0());
		mn_3g_1=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_1());
		mn_3g_2=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_2());
		mn_3g_3=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_3());
		mn_3g_4=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_4());
		mn_3g_5=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_5());

		mn_lte_0=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_lte_singnal_0());
		mn_lte_1=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_lte_singnal_1());
		mn_lte_2=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_lte_singnal_2());
		mn_lte_3=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_lte_singnal_3());
		mn_lte_4=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_lte_singnal_4());
		mn_lte_5=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_lte_singnal_5());

		mn_2g_0_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_0_roaming());
		mn_2g_1_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_1_roaming());
		mn_2g_2_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_2_roaming());
		mn_2g_3_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_3_roaming());
		mn_2g_4_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_4_roaming());
		mn_2g_5_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_singnal_5_roaming());

		mn_3g_0_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_0_roaming());
		mn_3g_1_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_1_roaming());
		mn_3g_2_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_2_roaming());
		mn_3g_3_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_3_roaming());
		mn_3g_4_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_4_roaming());
		mn_3g_5_r=Tools.pictureLevelRetroflexion(this.path+cb.getImages_statusBar_3_singnal_5_roaming());
		NetCommService.getInstance();

	}

	/**
	 * Returns the single instance, creating it on the first call; the constructor is private, so
	 * callers outside the class share one set of icons and flags through this method.
	 */
	public static NetworkThread getNetworkThread(){
		if(networkThread == null)
			networkThread = new NetworkThread();
		return networkThread;
	}

	/**
	 * 
	 * @describe work out the provider text from the device SPN or the IMSI; the result is not used.
	 */
	public void checkSetSPN(){
		// Roaming: the device SPN when it is set, else the IMSI with "(R)" appended; home: the SPN
		// only when intshowspn is 0, else the plain IMSI. With SPN-first off the method does
		// nothing at all.
		if(PublicConfig.isSPNFirst){
			String tmpSPN = NetCommService.getInstance().getSpn();
			String showSpn = "",imsi=PublicConfig.strIMSI;
			if(PublicConfig.isRoam){
				if(tmpSPN!=null && tmpSPN.length()>0){ 
					//device had set spn, show it directly.	 
					showSpn = tmpSPN; 
				}else if(imsi!=null){
					showSpn = imsi+"(R)"; 
				}	  

			}else{
				if(tmpSPN!=null && tmpSPN.length()>0 && PublicConfig.intshowspn ==0){

					showSpn = tmpSPN; 
				}else{

					showSpn = imsi;
				}
			}

		}
	}

	/**
	 * 
	 * @param cops
	 * @param roamFlag
	 * @describe set provider to left status panel.
	 */
	private void setProviderToUI(String cops, String roamFlag){
		//set status bar provider info. 
		if("0".equals(cops)){
			// A cops value of "0" is handled as no operator: the icon and mode text are cleared
			// and the status text is picked by priority, first an invalid SIM (PIN, PUK or network
			// lock), then a locked device, then the registration state once the SIM is fully read
			// or an operator is known, else the initializing text.
			af.leftStatusLabel.setIcon(mn_unknow);
			af.leftStatusLabel2.setText("");
			if(PublicConfig.PinStatus.equals(PublicConfig.requirePinEfficacy)||
				PublicConfig.PinStatus.equals(PublicConfig.requirePukDecode)||
				PublicConfig.NckStatus.equalsIgnoreCase(PublicConfig.NckLocked)){
				
				af.leftStatusLabel3.setText(lb.getsim_status_invalid());
			}else if(PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_CANCEL || PublicConfig.deviceLockStatus ==PublicConfig.DEV_LOCK_STATUS_LOCKED){
					af.leftStatusLabel3.setText("Device Locked");
			}else if ((PublicConfig.telisRead==SIMReadStatus.READED&&PublicConfig.simOneByOneread.equals("end"))
					||(!PublicConfig.cops.equals("0")&&!PublicConfig.cops.equals(""))) {
	        	// A CS state equal to the registered-PLMN text is shown as the not-registered
	        	// text; on 2G a non-empty cell broadcast text replaces the CS state.
	        	if(PublicConfig.str_CS_State.equals(lb.getsetting_registered_plmn())){
	        		af.leftStatusLabel3.setText(lb.getother_not_registered_txt());
	        	}else
	        		if(IsNetMode2G&&!"".equalsIgnoreCase(PublicConfig.CellBoardcast)){
							af.leftStatusLabel3.setText(PublicConfig.CellBoardcast);
					}else{
						af.leftStatusLabel3.setText(PublicConfig.str_CS_State);
					}
	        }else{
	        	af.leftStatusLabel3.setText(lb.getother_initializing_txt());
	        }
			PublicConfig.strCurrentPLMN = "";
		}else{
			// Only a cops reply containing quotes is parsed; any other value, such as "1", leaves
			// the provider text untouched and goes on to the product-number label below.
			if(!"".equals(cops) && cops.indexOf("\"")>-1){
				try {
					
					// Takes the third comma field after stripping quotes: cops 0,2,"12345",2
					// becomes 0,2,12345,2 and gives plmn "12345". A reply with fewer than three
					// fields throws, and the RuntimeException catch below skips the rest of the
					// provider update.
					String plmn = cops.replace("\"", "").split(",")[2];
					String show = "";
					PublicConfig.strCurrentPLMN = plmn;
					log.info("PublicConfig.strCurrentPLMN"+PublicConfig.strCurrentPLMN);
					String operatorName = CustomizeInit.getOperatorNameByNumber(plmn);
					
					Map bitShowSpnPnn = formatXml.getBitShowSpnPnn();
					
					formatXml.getFunctionSpnPnn();
					
					// The two dialog settings read here gate the roaming alert further down; both
					// must be the text "true" for it to appear.
					String roamShow = Tools.getDialogShowValue("dialog2");
					String roamCloseFlag = Tools.getDialogControl();
					Object[] options = {lb.gettxt_ok(), lb.gettxt_cancel()};
					String roamAlertMessage ="<html><body>"+lb.getroaming_alert3()+"</body></html>";
					String roamAlertTitle = lb.getsettings_op_options_apn_op_del_prompt_txt();
					
					
					// Only the exact string "1" counts as roaming; showInfoToUI may pass "",
					// "unknown", a registration text or a sysinfo field, and all of those read as
					// home here.
					boolean isRoam =  "1".equals(roamFlag);								
					
					String valueSpnPnnStrb1=bitShowSpnPnn.get("b1").toString();
					String valueSpnPnnStrb2=bitShowSpnPnn.get("b2").toString();
					// When the diagnosis map has not been filled yet, this waits 2 s once before
					// reading the IMSI from it; when called from run this blocks the polling
					// thread.
					if(AppFrame.diagnosisInfoManageMap==null){
				    	try {
				    		Thread.currentThread().sleep(2000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
				    }
					String firmware = null,imsi = null;
					// The IMSI comes from the diagnosis map; a missing value, one under 2
					// characters or the text "Unknown" makes it ask the diagnosis service
					// directly. If that query also fails, imsi stays null and the length test
					// below ends the provider update through the catch.
					Object imsiObj = AppFrame.diagnosisInfoManageMap==null?null:AppFrame.diagnosisInfoManageMap.get("IMSI");
			    	imsi = imsiObj==null?null:imsiObj.toString();		
					if(imsi == null || imsi.length()<2 || imsi.equalsIgnoreCase("Unknown")){
						try {
							imsi = DiagnosisService.getInstance().getImsiNumber();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				boolean bValid=false;//the IMSI prefix has a partner PLMN matching the current one
				   // An IMSI shorter than 9 characters returns from the whole method, skipping
				   // both the provider text and the product-number label at the end.
				   if(imsi.length()<9){
					   return;
				   }
				   String imsiStringTemp = "";
				    // The home prefix is 5 digits under one product flag and 6 otherwise: IMSI
				    // 123456789012345 gives "12345" or "123456".
				    if(PublicConfig.productionMMX){
				    	imsiStringTemp = imsi.substring(0, 5);
				    }else{
				    	imsiStringTemp = imsi.substring(0, 6);
				    }
				   
				    List partnerInfoList=Tools.getPartnerInfoList(imsiStringTemp);
				 
				    Map partnerInfoSave=new HashMap();
				   // Under that same flag, a partner entry whose name equals the prefix and whose
				   // value equals the registered PLMN makes the network count as home, overriding
				   // the roaming flag; the first match ends the scan.
				   if(partnerInfoList.size()>0&&PublicConfig.productionMMX){
					   int i = 0;
					   if(PublicConfig.productionMMX){
						   for(i=0;i<partnerInfoList.size();i++){
							   partnerInfoSave=(Map)partnerInfoList.get(i);
							   String name=partnerInfoSave.get("name").toString();
							   String partnerPlmn=partnerInfoSave.get("value").toString();
							   String type=partnerInfoSave.get("type").toString();
							   if(name.equals(imsiStringTemp)){
								   try {
									   if(partnerPlmn.equals(plmn)){
										   bValid=true;
										   break;
									   }
								   } catch (Exception e) {
									   e.printStackTrace();
								   }
							   }
						   }
						   if(bValid==true){
							   isRoam=false;			
						   }
					   }
				   }
						
					// The operator text is written only once the SIM has been read in full or an
					// operator is known; otherwise the initializing text is shown.
					if ((PublicConfig.telisRead==SIMReadStatus.READED&&PublicConfig.simOneByOneread.equals("end"))
							||(!PublicConfig.cops.equals("0")&&!PublicConfig.cops.equals(""))) {
				    String spnContent = "";
				    String nitzName = "";
				    // Name of the home operator from the IMSI prefix; when roaming it stands in
				    // for a missing SPN.
				    String plmnString = CustomizeInit.getOperatorNameByNumber(imsiStringTemp);
				    NetCommService netComm = NetCommService.getInstance();
				    // SPN and NITZ name are fetched only when both SPN settings are on; otherwise
				    // they stay "", so the roaming text falls back to the operator names.
				    if(PublicConfig.isSPNFirst&&PublicConfig.supportSPN){
				    	spnContent = netComm.getSpn();	
				    	nitzName = netComm.getNitzName();
				    }
				    
	            // Roaming with SPN support shows NITZ name, a space, the SPN and "(R)". With both
	            // empty that becomes the registered operator name, a space, the home operator name
	            // and "(R)", e.g. "Net A Home B(R)". Without SPN support, a 2G cell broadcast text
	            // wins, else the registered operator name.
	            if(isRoam){
	            	    if(spnContent!=null && spnContent.length()>0){
	            	    	log.info("spn="+spnContent);
					    }else{
					    	log.info("spn=null");
					    	spnContent = plmnString;
					    }
	            	    if(PublicConfig.supportSPN){
			    		if(nitzName !=null && nitzName.length()>0){
			    			log.info("nitz="+nitzName);
						    }else {
						    	log.info("nitz=null");
						    	nitzName = operatorName;
						    }
				    		af.leftStatusLabel3.setText(nitzName+" "+spnContent+"(R)");
	            	    }else if(IsNetMode2G&&!"".equalsIgnoreCase(PublicConfig.CellBoardcast)){
    						af.leftStatusLabel3.setText(PublicConfig.CellBoardcast);
	            	    }else{
				    		af.leftStatusLabel3.setText(operatorName);
	            	    }
				   }
				   else{					    	
					   // At home the SPN is shown only when it is non-empty and intshowspn is 0;
					   // otherwise a 2G cell broadcast text, else the registered operator name.
					   if(spnContent !=null && spnContent.length()>0 && PublicConfig.intshowspn == 0){
					    	af.leftStatusLabel3.setText(spnContent);
					    }
					    else{
					    	if(IsNetMode2G&&!"".equalsIgnoreCase(PublicConfig.CellBoardcast)){
						    		af.leftStatusLabel3.setText(PublicConfig.CellBoardcast);
					    	}else{
					    		af.leftStatusLabel3.setText(operatorName);
					    	}
					    	
					    }
				   }
				   
				log.info("af.leftStatusLabel3"+operatorName);
				// When connected the alert with roaming_alert3 is raised on this thread, whether
				// or not roaming. When not connected it is raised only if roaming, from a new
				// thread at priority 10, the maximum. dialogInt is cleared in both paths.
				if("true".equals(roamShow) && "true".equals(roamCloseFlag)){
					//show dialog after connect
					if (PublicConfig.isConnflag) {
						if (dialogInt) {
							Tools.showRoamAlertMessage(af, roamAlertMessage, roamAlertTitle, false);
							dialogInt = false;
						}	
					} else {//show dialog before connect
						if (dialogInt && isRoam ) {	
							Thread dialogShowThread = new Thread(new Runnable() {
								public void run() {
									String roamAlertMessage = "<html><body>"+lb.getroaming_alert2()+"</body></html>";
									String roamAlertTitle = lb.getsettings_op_options_apn_op_del_prompt_txt();
									Tools.showRoamAlertMessage(af, roamAlertMessage, roamAlertTitle, false);
									dialogInt = false;	
									}
							});
							dialogShowThread.setPriority(10);
							dialogShowThread.start();
							dialogInt = false;						
						}
					}	
				}
				
			        }else{
			        	af.leftStatusLabel3.setText(lb.getother_initializing_txt());
			        }
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		
		}
		}
        	
        // Under another product flag the SIM number label shows "No:" plus the own number from the
        // diagnosis service, or is cleared when the number equals the localized Unknown text. A
        // failed query leaves the number "", which shows as "No:".
        if(PublicConfig.productionVIVO){
        	String phoneNumber = "";
        	try {
    			phoneNumber = DiagnosisService.getInstance().getOwnNumber();
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
        	
        	if(phoneNumber.equalsIgnoreCase(lb.getUnknown())){
    			af.SIMnumberLabel.setText("");
    		}else{
    			af.SIMnumberLabel.setText("No:"+phoneNumber);
    		}
        }
		
	}
	
	/**
	 * 
	 * @describe set app main frame status,the connection status, diagnosis.
	 * 
	 */
	public void setAppFrameStatus(){
		//clear all timer call.
		ScheduledTask.clear();
		// Puts the main frame back to its disconnected look: scheduled tasks cleared, status AT
		// calls stopped, speed widgets hidden except under one product flag, connect icon and
		// button text restored and the flow display zeroed to 00:00:00.
		TimerCall.statusCallAT = false;
		if (!PublicConfig.productionACL) {
			AppFrame.frame.upload.setVisible(false);
			AppFrame.frame.uploadSpeed.setVisible(false);
			AppFrame.frame.download.setVisible(false);
			AppFrame.frame.downloadSpeed.setVisible(false);
		}

		AppFrame.frame.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(this.path+cb.getImages_connectStatus()));
		AppFrame.frame.setConButtonText(lb.getconnection_op_Connect());
		AppFrame.frame.dialUpConnStatus();
		AppFrame.frame.udpateflowData("00:00:00","","","","");
	}
	/**
	 * 
	 * @describe thread method ,it can check the PIN status,Whether the first contact list.
	 * 
	 */
	public void run() {

		// Never ends. Each pass ends with a 5 s sleep, and the branch for a present frame also
		// sleeps 2 s, so a normal pass takes about 7 s plus the time of its AT calls.
		while (true) {
            
			// In sleep mode all device work is skipped and the loop only waits 5 s.
			if (!CommServerThread.sleepMode) {

				// With the frame present, the main status text is picked by priority: no device,
				// device locked, no SIM, SIM locked by PIN, PUK or network lock, else the
				// initializing text until the SIM is fully read or an operator is known.
				if (AppFrame.frame != null) {
					if (!"true".equals(PublicConfig.device)) {

						af.leftStatusLabel3.setText(af.lb.getother_no_device_txt());
						
					}else if(PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_CANCEL||PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCKED){
						af.leftStatusLabel3.setText("Device Locked");
					}else if(PublicConfig.noSimCard.equals(PublicConfig.PinStatus)){
						log.info("[NetworkThread]: set no sim insert...");
						af.leftStatusLabel3.setText(af.lb.getother_no_u_sim_txt());
					}else{
						if( !PublicConfig.PinStatus.equals(PublicConfig.requirePinEfficacy) && 
							!PublicConfig.PinStatus.equals(PublicConfig.requirePukDecode) && 
							!PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus)){					
	
							if (PublicConfig.telisRead!=SIMReadStatus.READED||!PublicConfig.simOneByOneread.equals("end")) {
								if (PublicConfig.cops.equals("0")||PublicConfig.cops.equals("")) {
									af.setinitlizing();
								} 
							}
						}else{
							af.leftStatusLabel3.setText(lb.getsim_status_invalid());
							af.leftStatusLabel2.setIcon(null);
							af.leftStatusLabel2.setText("");
						}
					}
						
					// An empty device string after the APN was set resets the flag, so APNinit
					// runs again for the next device.
					if("".equals(PublicConfig.device)&&"1".equals(this.initAPNFlag)){
						this.initAPNFlag="0";
					}
					// Network buttons are enabled only when cops holds something other than "0",
					// "1" or "".
					if(PublicConfig.cops.equals("0") || PublicConfig.cops.equals("1") || PublicConfig.cops.equals("")){
						af.setButtonStatus_netRelated(false);
					}else{
						af.setButtonStatus_netRelated(true);
					}
					// Under one product flag the device lock is checked first; while it is locked
					// or lock-cancelled the pass stops here after 0.5 s with the unlock menu
					// enabled, skipping the PIN check, everything after it and the 5 s wait.
					if(PublicConfig.productionTATA){
						checkDevLockStatus();
						if(PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_CANCEL||PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCKED){
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							Tools.getMenuItem("menu_actions_dev_unlock").setEnabled(true);
							continue;
						}
					}
					// The order matters: checkPinStateInit writes PinStatus and the pin field,
					// which the network-lock check, the SMS domain step, the SIM init and the
					// phonebook read below all test. The SIM init runs before getTelList checks
					// telisRead.
					this.checkPinStateInit();
					if(PublicConfig.productionACL||PublicConfig.productionTATA){
						this.checkNckStatus();
					}
					this.setCgsmsValue();
					this.updateATInfoUI();
					this.executeSimInfoTelHomeRead();
					this.getTelList();
					this.receiveShortMessage();
					this.executeDateTime();
					this.APNinit();
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Runs once per pass after the 2 s pause.
					NdisCommService.getNdisCommServiceInstance().refurbishConnectType();
				}
				else{
					//when device is remove,call this method to keep the status "Checking".
					PublicConfig.PinStatus = PublicConfig.atDelay;
					SimMessageSendServer.freshSimMenu();
					teldelnewtime = System.currentTimeMillis();
					teldelbetweenTime = Math.abs(teldelnewtime-teldeloldtime);
					try {
						Thread.sleep(PublicConfig.checkpinStateBewteenTime);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
				}	
				
				// At most once every checkifnoStateBewteenTime ms, and only while the PIN state
				// contains pinStateFlag and the network lock is not locked, cops is refreshed and
				// then the signal and provider display; the timestamp advances only when they run,
				// so a blocked state retries on the next pass.
				this.infoExcutenewtime = System.currentTimeMillis();
                this.infoExcutebetweenTime = Math.abs(this.infoExcutenewtime-this.infoExcuteoldtime);
				if(this.infoExcutebetweenTime>=PublicConfig.checkifnoStateBewteenTime){
					if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)&&!PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus)){
						this.getCops();
						this.showInfoToUI("");
					    this.infoExcuteoldtime = this.infoExcutenewtime;
					}	 				
				}	
				
			}
			
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The network-lock state is queried only when pin, the last PIN reply stored by
	 * checkPinStateInit, contains pinStateFlag2, and only while the state is neither locked nor
	 * unlocked, so a settled state is not queried again. Any other pin value, including no SIM,
	 * sets it to "falure", which is neither state, so the query runs again once the PIN is ready.
	 * Under one product flag a locked result raises the invalid-SIM dialog, once per query.
	 */
	private void checkNckStatus(){
		if(TextUtil.checkContainStr(pin, PublicConfig.pinStateFlag2)){
			if((!PublicConfig.NckStatus.equalsIgnoreCase(PublicConfig.NckLocked))&&(!PublicConfig.NckStatus.equalsIgnoreCase(PublicConfig.NckunLocked))){
				PublicConfig.NckStatus = NetCommService.getInstance().getnckstatus();
				if (PublicConfig.productionTATA) {
					if(PublicConfig.NckStatus.equalsIgnoreCase(PublicConfig.NckLocked)){
						JUTPSCheckBoxDialog.showConfirmDialog(AppFrame.getAppFrameInit(),
								lb.getsim_status_invalid_alert(), "", false, false);	
					}
				}
			}
		}else{
			if(PublicConfig.noSimCard.equals(pin)){
				PublicConfig.NckStatus = "falure";
			}else{
				PublicConfig.NckStatus = "falure";
			}
		}
	}
	
	/**
	 * The lock state is queried from the device only while it is still unchecked. A locked device
	 * disables the tool panel and creates an UnlockDeviceDialog, and the unlock menu item is
	 * disabled again once the state reads unlocked or lock-unlock.
	 */
	private void checkDevLockStatus() {
		if (PublicConfig.DEV_LOCK_STATUS_UNCHECKED == PublicConfig.deviceLockStatus) {
			PublicConfig.deviceLockStatus = NetCommService.getInstance().checkDevLockstatus();			
		}
		if (PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCKED) {
			AppFrame af = AppFrame.getAppFrameInit();
			af.setToolPanelDevLock(false);
			UnlockDeviceDialog unlock = new UnlockDeviceDialog(af);
		}
		if(Tools.getMenuItem("menu_actions_dev_unlock").isEnabled() && 
			(PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_UNLOCKED || PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_UNLOCK)){
			Tools.getMenuItem("menu_actions_dev_unlock").setEnabled(false);
		}
	}

	/**
	 * Decides the SMS domain once. It waits until the PIN is disabled or not requested and the
	 * network lock is neither locked nor unknown, returning without setting bCgsmsSend so the next
	 * pass retries. A WCDMA product, where an empty net type also counts as WCDMA, then sends the
	 * configured domain unless the configured flag is "0"; any other net type only marks the step
	 * done.
	 */
	private void setCgsmsValue(){
		if(bCgsmsSend == true) return;
		if(PublicConfig.PinStatus.equals(PublicConfig.pinForbid)||
		   PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest)){
			if((PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus))||
			   ("unknownlockstatus".equalsIgnoreCase(PublicConfig.NckStatus)))
			{
				return;
			}			
			String netType = Tools.checkNull(DeviceService.getInstance().getProductNetType());
			if (Tools.isEmpty(netType)) {
				netType = "WCDMA";
			}
			if ("WCDMA".equalsIgnoreCase(netType)) {
				bCgsmsSend = true;
				String flag = cb.getSms_cgsm_set_flag().trim();
				String value = cb.getSms_cgsm_set_value().trim();
				 if(!this.strCgsmsClose.equals(flag)){
					 ATFactory.getATFactory().getShortMessageImplByGSM().setSmsDomain(value);
				}
			}else{
				bCgsmsSend = true;
			}
		}
	}
	
	
	/**
	 * 
	 * @describe query the PIN status (AT+CPIN?) and update the SIM and device status icons
	 */
	private void checkPinStateInit(){
		String displaySimStr = "";	
		String displayDeviceStr = "";	
		String displayDeviceImg = "";
		String user_trigger_sim_image = "";
		String noSimLabelTip = lb.getother_no_u_sim_txt();
		String noDeviceLabelTip = lb.getother_no_device_txt();
		String user_no_trigger_device_image = cb.getimg_device_no();
		String user_no_trigger_sim_image = cb.getSim_no_img();
		
		// With no current server the PIN state becomes AT-delay, the SIM menu is refreshed and
		// both status icons switch to their no-SIM and no-device images, each label touched only
		// when its tooltip differs; the method then returns.
		if(MutiDeviceService.curServer == null){
			
			log.info("[NetworkThread::checkPinStateInit]: curServer is null.");
			try{
				PublicConfig.PinStatus = PublicConfig.atDelay;
				SimMessageSendServer.freshSimMenu();
				if (!af.simStatusLabel.getToolTipText().equals(noSimLabelTip)) {
					af.simStatusLabel.setToolTipText(noSimLabelTip);
					af.simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(this.path + user_no_trigger_sim_image));
				}
				if (!af.deviceStatusLabel.getToolTipText().equals(noDeviceLabelTip)) {
					af.deviceStatusLabel.setToolTipText(noDeviceLabelTip);
					af.deviceStatusLabel.setIcon(Tools.pictureLevelRetroflexion(this.path + user_no_trigger_device_image));
				}
				return;
			}catch (Exception e) {
				e.printStackTrace();
			}
		} 
		
		if(PublicConfig.cur_pin_status != PublicConfig.PinStatus){
			PublicConfig.pin_retry_times = 3;
		}
		
		// The PIN query runs only while retries remain: a reply equal to the previous one takes
		// one retry off and a different one restores 3. After a change, three more identical
		// replies bring the count 3, 2, 1, 0, and the query then stops until PinStatus is set to a
		// value other than cur_pin_status.
		if(PublicConfig.pin_retry_times>0){
			pin = PinManage.getInstance().isPinEfficacy(new HashMap());
 			
		  	PublicConfig.pre_pin_status = PublicConfig.cur_pin_status;
		  	PublicConfig.cur_pin_status = pin;
		  	if(PublicConfig.pre_pin_status.equalsIgnoreCase(pin)){
		  		PublicConfig.pin_retry_times--;
		  	}else{
		  		PublicConfig.pin_retry_times = 3;
		  	}
		  	
 			// A reply containing pinStateFlag2 means SIM ready; no-SIM keeps the device shown as
 			// detected; any other reply shows both as missing. Only the first two enable the tool
 			// panel.
 			if(TextUtil.checkContainStr(pin, PublicConfig.pinStateFlag2)){
 				displaySimStr = lb.getsim_status_ready();
 				displayDeviceStr = lb.getother_device_detected_txt();
 				displayDeviceImg = cb.getimg_device_ok();
 				user_trigger_sim_image = cb.getSim_ready_img();
 				
 				AppFrame.getInstance().setToolPanelDevLock(true);
 			}else if(PublicConfig.noSimCard.equals(pin)){
 				displaySimStr = lb.getother_no_u_sim_txt();
	 			displayDeviceStr = lb.getother_device_detected_txt();
	 			displayDeviceImg = cb.getimg_device_ok();
	 			user_trigger_sim_image = cb.getSim_no_img();
				
				AppFrame.getInstance().setToolPanelDevLock(true);
 			}else{
 				displaySimStr = lb.getother_no_u_sim_txt();
 				displayDeviceStr = lb.getother_no_device_txt();
 				displayDeviceImg = cb.getimg_device_no();
 				user_trigger_sim_image = cb.getSim_no_img();
 			}
 			
 			// Each label is updated only when its tooltip differs, so the images are not reloaded
 			// on every pass.
 			if (!af.simStatusLabel.getToolTipText().equals(displaySimStr)) {
 				af.simStatusLabel.setToolTipText(displaySimStr);
 				af.simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(this.path + user_trigger_sim_image));
 			}
 			if (!af.deviceStatusLabel.getToolTipText().equals(displayDeviceStr)) {
 				af.deviceStatusLabel.setToolTipText(displayDeviceStr);
 				af.deviceStatusLabel.setIcon(Tools.pictureLevelRetroflexion(this.path + displayDeviceImg));
 			}
			
			// A SIM or USIM device error does not overwrite PinStatus: the method waits
			// checkcurServerNullWaitTime and returns before the counts and PIN/PUK check. If that
			// sleep is interrupted it falls through to them.
			if (PublicConfig.simUsimDeviceError.equalsIgnoreCase(pin)) {
				try{
					Thread.sleep(PublicConfig.checkcurServerNullWaitTime);
					return;
				}catch(InterruptedException e1){
					e1.printStackTrace();
				}
			}else{
				PublicConfig.PinStatus = pin;
				SimMessageSendServer.freshSimMenu();
			}
			
			// Remaining PIN and PUK counts are refreshed in PublicConfig before pinPukcheck may
			// open a dialog.
			this.getPinPukInic();
			this.pinPukcheck(); 
		}
	}
    
	/**
	 * 
	 * @describe start reading the SIM phonebook when the PIN and lock state allow it.
	 *
	 */
	private void getTelList(){
		
			// The SIM phonebook reader is started only with a server present, the PIN disabled or
			// not requested and telisRead still NOREAD; WCDMA products also need the network lock
			// neither locked nor unknown, and other product types never start it here. The reader
			// moves telisRead away from NOREAD, so later calls do not start another.
			synchronized(initTelLock){
				try{
					if ("CDMA".equals(DeviceCommService.productType)) {

						if(MutiDeviceService.curServer != null){
							
							if((PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) || 
								PublicConfig.pinPukNotRequest.equalsIgnoreCase(PublicConfig.PinStatus))
								&&PublicConfig.telisRead==SIMReadStatus.NOREAD){
								this.runGetTelListFromSIMThread();
							}
						}
					}else if ("WCDMA".equals(DeviceCommService.productType)) {

						if(MutiDeviceService.curServer != null){
							
							if(		 (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) || 
								 PublicConfig.pinPukNotRequest.equalsIgnoreCase(PublicConfig.PinStatus))&&
								 PublicConfig.telisRead==SIMReadStatus.NOREAD
								 && (!PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus))&&(!"unknownlockstatus".equalsIgnoreCase(PublicConfig.NckStatus))){
								this.runGetTelListFromSIMThread();
							}
						}
					}
				}catch(Exception e){
					// Exceptions are logged and not rethrown, so the polling loop carries on.
					log.error("getTelList : ["+e.toString()+"]");
				}
			}
	}
	

	
 /**
  * Runs the SIM init and starts the SIM SMS read. With simNeedPIN or a WCDMA product it waits for
  * the PIN to be disabled, or not requested with the network lock neither locked nor unknown;
  * otherwise any present server qualifies, and a CDMA net type reads device messages first. The
  * SMS read starts only while simOneByOneread is neither "true" nor "end", that is neither running
  * nor done.
  */
 private void executeSimInfoTelHomeRead(){
		
		if(MutiDeviceService.curServer != null
			&&(PublicConfig.simNeedPIN||"WCDMA".equals(DeviceCommService.productType))){

			if(PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus)
				||(PublicConfig.pinPukNotRequest.equalsIgnoreCase(PublicConfig.PinStatus)
					&&!PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus)
					&&!"unknownlockstatus".equalsIgnoreCase(PublicConfig.NckStatus)))
			{
				// intiprot moves from 0 to 2 here once the port is open, so the drive init with
				// argument 5 runs once until intiprot is reset to 0 elsewhere.
				if(DriveEvulsionSearch.intiprot==0&&CommServerThread.openPortIdFlag){
					if(PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus)||(
					   PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinPukNotRequest)&&
					   !PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus))){ 
							DriveEvulsionSearch.SIMAndDriveInitProt(5L);
					}
					DriveEvulsionSearch.intiprot=2;
				}
				
				executeNotRequestPinSimTelSimLockInit();
				if(!PublicConfig.simOneByOneread.equals("true")&&!PublicConfig.simOneByOneread.equals("end")){
					this.SimReadThreadOneByOne();//read the SIM messages one by one
				}
			}
		}else if(MutiDeviceService.curServer != null){
				if(DriveEvulsionSearch.intiprot==0&&CommServerThread.openPortIdFlag){
					
					DriveEvulsionSearch.intiprot=2;
				}
				executeNotRequestPinSimTelSimLockInit();
				if(!PublicConfig.simOneByOneread.equals("true")&&!PublicConfig.simOneByOneread.equals("end")){
					if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
						try {
							synchronized (cdmaMsgList) {
								cdmaMsgList = smsMsgCDMA.readDeviceMssage(netComm.autoReceiveDeviceMessage());
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// In this path simStateFlag being set also holds back the SIM SMS read.
					if(!PublicConfig.simStateFlag){
						this.SimReadThreadOneByOne();
					}
				}
		}
 }
 
	
	/**
	 * 
	 * @describe judge the pin status, e.g.: pin access,need enter pin manually;pin time is 0,need enter puk manually.
	 * 
	 */
	private void pinPukcheck(){
		
		// PIN required: the PIN dialog opens only while pinisOpen differs from pinOpen, and
		// pinisOpen is then set to "true". The connect button is disabled and PinRefreshTel
		// becomes "1", so the SIM init runs again after the PIN is entered.
		if(MutiDeviceService.curServer != null){
			
			af = AppFrame.getAppFrameInit();
			
			if (PublicConfig.requirePinEfficacy.equalsIgnoreCase(PublicConfig.PinStatus)) {
				if(!PublicConfig.pinOpen.equalsIgnoreCase(PublicConfig.pinisOpen)
					  	&& CommServerThread.openPortIdFlag){
					log.info("[NetworkThread::pinPukcheck]: PIN is open, need user input PIN code.");
					PublicConfig.pinisOpen = "true";
				  	this.PinRefreshTel =  "1";//the SIM phonebook is refreshed once the PIN has been entered
					this.getPinPukInic();
					af = AppFrame.getAppFrameInit();
					af.setConButtonEnable(false);
					PinMenuDialog pinMenuDialog = new PinMenuDialog(af);
				}
		  	} else if (PublicConfig.requirePukDecode.equalsIgnoreCase(PublicConfig.PinStatus)) {
				log.info("[NetworkThread::pinPukcheck]: PUK is open, need user input PUK code.");
		  		if(!PublicConfig.pukOpen.equalsIgnoreCase(PublicConfig.pukisOpen)
					||"middle".equalsIgnoreCase(this.firstMiddleFreshFlag) && PublicConfig.pukCancel){
		  			if(CommServerThread.openPortIdFlag){
		  				PublicConfig.pukisOpen = "true";
		  				this.getPinPukInic();
		  				pukThread();
		  				if("middle".equalsIgnoreCase(this.firstMiddleFreshFlag)&& PublicConfig.pukCancel){
		  					PublicConfig.pukCancel=false;	
		  				}
		  			}
		  		}
			}else if(PublicConfig.atDelay.equalsIgnoreCase(PublicConfig.PinStatus)
					||PublicConfig.wrong.equalsIgnoreCase(PublicConfig.PinStatus)
					||PublicConfig.failure.equalsIgnoreCase(PublicConfig.PinStatus)){
				
				if(DriveEvulsionSearch.intiprot==0 && MutiDeviceService.curServer != null){
					log.info("pin=3,wrong,failure");
					if(DriveEvulsionSearch.intiprot==0&&CommServerThread.openPortIdFlag){
						
						DriveEvulsionSearch.intiprot=2;
					}
					
				}
			}
		}
	}
	
	 /**
	  * Appends a carriage return, sends with the common AT timeout through the current server and
	  * returns the reply text, or "" when no reply object comes back. curServer must not be null,
	  * or send throws NullPointerException to the caller.
	  */
	 public  String sendAT(String strAT){
			String strATShow = strAT;
			strAT = strAT+"\r";
			IncomingMessage inMessage = null;
			OutgoingMessage outmessage = null;	
			
			outmessage = new OutgoingMessage();
			outmessage.setContent(strAT);
			
			inMessage = MutiDeviceService.curServer.send(outmessage,ConfigInterface.COMMONLY_AT_TIME);
			if(inMessage==null){
				log.fatal("failure: AT delay "+strATShow+" Object return is null");
				return "";
			}
			return inMessage.getContent();
	  }
	
	/**
	 * Updates the signal icon, the radio-type text and the operator text. For WCDMA products it
	 * needs a server and a PIN state containing pinStateFlag; cops "1" shows the registration
	 * state, otherwise the radio type from AT%NWSTATE or AT+PSRAT picks the 2G, 3G or LTE icons by
	 * the signal value. Other products parse a sysinfo string whose first character "2" means
	 * service. Every exception is printed and swallowed.
	 */
	public void showInfoToUI(String sys){
		
		try {			
			if(DeviceService.getInstance().getProductNetType().equals("WCDMA"))	{
				if(MutiDeviceService.curServer == null){
					log.error("MutiDeviceService.curServer == null");
					return;
				}
				if(!TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)){
					 return;				
				}
				
				// Drawing happens only after the SIM read has started or finished with the SMS
				// read ended, or when an operator is known; otherwise this pass draws nothing.
				if((PublicConfig.telisRead!=SIMReadStatus.NOREAD&&PublicConfig.simOneByOneread.equals("end"))
					||(!PublicConfig.cops.equals("0")&&!PublicConfig.cops.equals(""))){
					if(PublicConfig.cops.equals("1")){//not registered: show the CS network registration state
						   af.leftStatusLabel2.setText("");
						   if(PublicConfig.str_CS_State.equals(lb.getsetting_registered_plmn())){
			        		af.leftStatusLabel3.setText(lb.getother_not_registered_txt());
				        	}else{
				        		af.leftStatusLabel3.setText(PublicConfig.str_CS_State);
				        	}
						   af.leftStatusLabel.setIcon(mn_unknow);
						   af.leftStatusLabel2.setIcon(null);
						   return ;
					   }
					
					String netType = "";
					String nwCfg = "";
					String nwstate = "";
					String cip = "";
					String isRoam = "";
					equipmentType = Tools.checkNull(deviceService.getProductNetType());
					PublicConfig.equipmentType = equipmentType;
					String []cnsNetworkRegistration;
							
					// The firmware platform decides the query: this platform answers AT%NWSTATE,
					// any other is asked AT+PSRAT.
					if (PublicConfig.str_FW_platform.equals("ICERA")){
						String strTruAt = "AT%NWSTATE" + "\r";
						String strTruAtShow = "AT%NWSTATE";
						OutgoingMessage outmessage = new OutgoingMessage();
						IncomingMessage inMessage = null;
						outmessage.setContent( strTruAt);
						
						inMessage = MutiDeviceService.curServer.send( outmessage,ConfigInterface.COMMONLY_AT_TIME);
						String netWorkType = "";
						// A missing reply, or one without %NWSTATE, clears the icon and all three
						// texts and returns before any signal handling.
						if(inMessage==null){
							log.fatal(" function[querySimTelContent]  failure: AT delay "+strTruAtShow+" Object return is null");
							netWorkType = "";
							af.leftStatusLabel.setIcon(mn_unknow);
	        				af.leftStatusLabel2.setText("");
	        				af.leftStatusLabel2.setIcon(null);
	        				af.leftStatusLabel3.setText("");
	        				return;			        		
						}else{
							String strNWSTATE = inMessage.getContent();	
														
							//Response example:
							//%NWSTATE:"CAMPED","MANUAL-IN-LIMITED","GPRS HOME","MCC:460 MNC:01","460/01 NEWCO","PS ATTACH"
							if ( strNWSTATE.indexOf("%NWSTATE") <= -1){
								log.fatal(" function[querySimTelContent]  failure: AT delay "+strTruAtShow+" Object return is null");
								netWorkType = "";
								af.leftStatusLabel.setIcon(mn_unknow);
		        				af.leftStatusLabel2.setText("");
		        				af.leftStatusLabel2.setIcon(null);
		        				af.leftStatusLabel3.setText("");
		        				return;	
							}
							else{
								if ( !(strNWSTATE == null)){									
									// Anything before %NWSTATE is dropped and line breaks removed,
									// so in the example above field 2 after splitting on commas is
									// "GPRS HOME", which maps to GPRS and 2G. A reply with fewer
									// than three fields throws and is swallowed by the outer
									// catch.
									strNWSTATE = strNWSTATE.substring( strNWSTATE.indexOf("%NWSTATE"));	
									strNWSTATE = TextUtil.replaceStr(strNWSTATE, "\n", "");
									strNWSTATE = TextUtil.replaceStr(strNWSTATE, "\r", "");
								}
														
								DiagnosisService.getInstance().checkRoaming();
	        	    	        
								String[] nwInfo = strNWSTATE.split(",");
					         			
								// The tests run in order and the first match wins; a radio text
								// matching none of them becomes "Unknow" and uses the 2G icon set.
								if (nwInfo[2].indexOf("GPRS")>-1 || nwInfo[2].indexOf("gprs")>-1){
									netType = "GPRS";
									nwCfg = "2G";
								}
								else if (nwInfo[2].indexOf("EDGE")>-1 || nwInfo[2].indexOf("edge")>-1){
									netType = "EDGE";
									nwCfg = "2G";
								}
								else if (nwInfo[2].indexOf("HSDPA")>-1 || nwInfo[2].indexOf("hsdpa")>-1){
									 netType = "HSDPA";
									 nwCfg = "3G";
								}
								else if (nwInfo[2].indexOf("HSUPA")>-1 || nwInfo[2].indexOf("hsupa")>-1){
									 netType = "HSUPA";
									 nwCfg = "3G";
								}
								else if (nwInfo[2].indexOf("HSPA+")>-1 || nwInfo[2].indexOf("hspa+")>-1){
									 netType = "HSPA+";
									 nwCfg = "3G";
								}
								else if (nwInfo[2].indexOf("2G")>-1 || nwInfo[2].indexOf("2g")>-1){
									netType = "GPRS";
									nwCfg = "2G";
								}
								else if (nwInfo[2].indexOf("3G")>-1 || nwInfo[2].indexOf("3g")>-1){
									netType = "UMTS";
									nwCfg = "3G";
								}
								else if (nwInfo[2].indexOf("LTE")>-1 || nwInfo[2].indexOf("LTE FDD")>-1
										||nwInfo[2].indexOf("LTE TDD")>-1){
									netType = "LTE";
									nwCfg = "LTE";
								}else{
									netType = "Unknow";
									nwCfg = "2G";
								}
						 
							}
						}	
					}else{
						// The upper-cased reply is tested in order and the first match wins; an
						// empty reply, which is what sendAT returns on failure, becomes "Unknow"
						// with the 2G icon set.
						String strNWSTATE = sendAT("AT+PSRAT");    						
						
						if (strNWSTATE.toUpperCase().indexOf("GPRS")>-1){
							netType = "GPRS";
							nwCfg = "2G";
						}
						else if (strNWSTATE.toUpperCase().indexOf("EDGE")>-1){
							netType = "EDGE";
							nwCfg = "2G";
						}
						else if (strNWSTATE.toUpperCase().indexOf("UMTS")>-1){
							netType = "UMTS";
							nwCfg = "3G";
						}
						else if (strNWSTATE.toUpperCase().indexOf("HSUPA")>-1){
							 netType = "HSUPA";
							 nwCfg = "3G";
						}	
						else if (strNWSTATE.toUpperCase().indexOf("HSDPA")>-1){
							 netType = "HSDPA";
							 nwCfg = "3G";
						}
						else if (strNWSTATE.toUpperCase().indexOf("HSPA+")>-1){
							 netType = "HSPA+";
							 nwCfg = "3G";
						}
						else if (strNWSTATE.toUpperCase().indexOf("DC-HSPA+")>-1){
							 netType = "HSPA+";
							 nwCfg = "3G";
						}
						else if (strNWSTATE.toUpperCase().indexOf("LTE")>-1 || strNWSTATE.toUpperCase().indexOf("LTE FDD")>-1
								||strNWSTATE.toUpperCase().indexOf("LTE TDD")>-1){
							netType = "LTE";
							nwCfg = "LTE";
						}
						else{
							netType = "Unknow";
							nwCfg = "2G";
						}
					}
					
					// Marked as in service whenever a radio type was obtained, even an unknown
					// one.
					PublicConfig.serviceFlag = true;

					
					int signal = netComm.getCurrentCSQ();
					String cops = PublicConfig.cops;
					//Register panel roaming
					if(PublicConfig.productionACL){
					 	 cnsNetworkRegistration = DiagnosisService.getInstance().getCsNetworkRegistration();
						 isRoam = cnsNetworkRegistration[0];
						   if(isRoam.contains("roaming")){
							   af.conPanelRoamStatuslabel.setIcon(Tools.pictureLevelRetroflexion(this.path+"/background/net_roam.png"));
						   }else if(isRoam.contains("Registered")){
							   af.conPanelRoamStatuslabel.setIcon(Tools.pictureLevelRetroflexion(this.path+"/background/net_home.png"));
						   }else{
							   af.conPanelRoamStatuslabel.setIcon(Tools.pictureLevelRetroflexion(this.path+"/background/net_unknown.png"));
						   }
					}

					 // Under another product flag isRoam becomes "1" or "0" from checkRoaming, the
					 // only case in this branch that can make setProviderToUI treat the network as
					 // roaming.
					 if(PublicConfig.productionTATA){
						 if(this.checkRoaming()){
							 isRoam = "1";
						 }else{
							 isRoam = "0";
						 }
					}
					
					// 2G bars from the signal value: 99 shows unknown and passes "unknown"; 0 is
					// level 0; below 6 is 1; 6 to 8 is 2; 9 and 10 are 3; 11 to 13 are 4; 14 to 31
					// are 5. For example 12 gives level 4. Values from 32 to 98 or above 99 leave
					// the icon as it was. The roaming icons follow PublicConfig.isRoam, not
					// isRoam.
					if(nwCfg.equals("2G")){
						this.IsNetMode2G = true;
						if(signal == 99){
							af.leftStatusLabel.setIcon(mn_unknow);
							this.setProviderToUI(cops,"unknown");
			        	}else if(0 == signal){
			        		af.leftStatusLabel.setIcon(mn_2g_0);
			        		this.setProviderToUI(cops,isRoam);
			        	}else{
			        		if(signal < 6){
			        			if(PublicConfig.isRoam){
					        		af.leftStatusLabel.setIcon(mn_2g_1_r);
				        		}else{
				        			af.leftStatusLabel.setIcon(mn_2g_1);
				        		}
			        		}else if(signal < 9){
			        			if(PublicConfig.isRoam){
					        		af.leftStatusLabel.setIcon(mn_2g_2_r);
				        		}else{
				        			af.leftStatusLabel.setIcon(mn_2g_2);
				        		}
			        		}else if(signal < 11){
			        			if(PublicConfig.isRoam){
					        		af.leftStatusLabel.setIcon(mn_2g_3_r);
				        		}else{
				        			af.leftStatusLabel.setIcon(mn_2g_3);
				        		}
			        		}else if(signal < 14){
			        			if(PublicConfig.isRoam){
					        		af.leftStatusLabel.setIcon(mn_2g_4_r);
				        		}else{
				        			af.leftStatusLabel.setIcon(mn_2g_4);
				        		}
			        		}else if(signal <= 31){
			        			if(PublicConfig.isRoam){
					        		af.leftStatusLabel.setIcon(mn_2g_5_r);
				        		}else{
				        			af.leftStatusLabel.setIcon(mn_2g_5);
				        		}
			        		}
			        		this.setProviderToUI(cops,isRoam);
			        	}
					}else if(nwCfg.equals("LTE")){
						this.IsNetMode2G = false;
						// LTE compares the same value against negative thresholds: below -125 is
						// level 0, -125 to -112 is 1, -111 to -101 is 2, -100 to -89 is 3, and -88
						// or more is 4; a positive value therefore shows level 4.
						if(signal < -125){
							af.leftStatusLabel.setIcon(mn_lte_0);
	        				this.setProviderToUI(cops,isRoam);
						}
						else if(signal < -111){
							af.leftStatusLabel.setIcon(mn_lte_1);
							this.setProviderToUI(cops,isRoam);
						}
						else if(signal < -100){
							af.leftStatusLabel.setIcon(mn_lte_2);
							this.setProviderToUI(cops,isRoam);
						}
						else if(signal < -88){
							af.leftStatusLabel.setIcon(mn_lte_3);
							this.setProviderToUI(cops,isRoam);
						}
						else if(-88 <= signal){
							af.leftStatusLabel.setIcon(mn_lte_4);
							this.setProviderToUI(cops,isRoam);
						}
					}else{
						this.IsNetMode2G = false;
						// 3G bars: 99 shows unknown; 0 and 1 are level 0; 2 to 7 are 1; 8 to 11
						// are 2; 12 to 15 are 3; 16 to 19 are 4; 20 to 31 are 5. For example 17
						// gives level 4, or its roaming icon when PublicConfig.isRoam is set.
						if(signal == 99){
							af.leftStatusLabel.setIcon(mn_unknow);
							this.setProviderToUI(cops,"unknown");
			        	}else if((0 == signal)||(1 == signal)){
			        		af.leftStatusLabel.setIcon(mn_3g_0);
			        		this.setProviderToUI(cops,isRoam);
			        	}else{
			        		if(signal < 8){
			        			if(PublicConfig.isRoam){
					        		af.leftStatusLabel.setIcon(mn_3g_1_r);
				        		}else{
				        			af.leftStatusLabel.setIcon(mn_3g_1);
				        		}
			        		}else if(signal < 12){
			        			if(PublicConfig.isRoam){
					        		af.leftStatusLabel.setIcon(mn_3g_2_r);
				        		}else{
				        			af.leftStatusLabel.setIcon(mn_3g_2);
				        		}
			        		}else if(signal < 16){
			        			if(PublicConfig.isRoam){
					        		af.leftStatusLabel.setIcon(mn_3g_3_r);
				        		}else{
				        			af.leftStatusLabel.setIcon(mn_3g_3);
				        		}
			        		}else if(signal < 20){
			        			if(PublicConfig.isRoam){
					        		af.leftStatusLabel.setIcon(mn_3g_4_r);
				        		}else{
				        			af.leftStatusLabel.setIcon(mn_3g_4);
				        		}
			        		}else if(signal <= 31){
			        			if(PublicConfig.isRoam){
					        		af.leftStatusLabel.setIcon(mn_3g_5_r);
				        		}else{
				        			af.leftStatusLabel.setIcon(mn_3g_5);
				        		}
			        		}
			        		this.setProviderToUI(cops,isRoam);
			        	}
					}
					// The radio type is written last, as an icon or as text depending on
					// SysCfg.xml.
					this.setNetworkMode(netType);
					return ;
				}
				return;
			}
				
				String sysInfo="";
				String isSrvStr = "";
				String netCfg = "";
				String strSysString = "";
				String strSysString2="";
				// Non-WCDMA products: with no server all texts and the icon are cleared.
				if(MutiDeviceService.curServer==null){
					sysInfo = "";
					af.leftStatusLabel.setIcon(mn_unknow);
    				af.leftStatusLabel2.setText("");
    				af.leftStatusLabel3.setText("");			        		
					return;
				}
		   		// An empty argument means query the device; run passes "", so each pass queries
		   		// it.
		   		if("".equals(sys)){
					sysInfo = netComm.getSysinfo();  
				}else{
					sysInfo = sys;
				}				   

				if("".equals(sysInfo)){
					sysInfo = "";
					af.leftStatusLabel.setIcon(mn_unknow);
    				af.leftStatusLabel2.setText("");
    				af.leftStatusLabel3.setText("");			        		
					return;
				}
				
				// The first character is the service status, field 2 is passed to setProviderToUI
				// as the roaming flag and field 3 picks the system mode. Example "2,3,0,8" gives
				// service "2", roaming field "0" and mode 8, shown as CDMA/HDR HYBRID on 3G. A
				// reply with fewer than four fields throws and is swallowed.
				strSysString=sysInfo.substring(0, 1).trim();					   
				strSysString2 = sysInfo.split(",")[2];
				isSrvStr=strSysString;//service status
				
				newworkFlag="0";
				String strSysClass =""; 
				String strSysModeShow="Unkown";
				strSysClass =sysInfo.split(",")[3];
			    // Mode text comes from the language bean, or from the English fallback when there
			    // is none. Only modes 2, 4 and 8 set netCfg; the others leave it "" and take the
			    // level-based branch below.
			    if (!strSysClass.equals("")){
			    	if (strSysClass.equals("1")) {
						if(CustomizeInit.getLanguageBean() != null)					
							strSysModeShow = CustomizeInit.getLanguageBean().getsettings_op_options_network_nettype_amps_txt();
			    		else
			    			strSysModeShow = "AMPS";			        			
			        }
			        else if (strSysClass.equals("2")) {
			        	if(CustomizeInit.getLanguageBean() != null)					
							strSysModeShow = CustomizeInit.getLanguageBean().getsettings_op_options_network_nettype_cdma_txt();
			    		else
			    			strSysModeShow = "CDMA";
			    		netCfg = "2G";
			        }
			        else if (strSysClass.equals("3")) {
			        	if(CustomizeInit.getLanguageBean() != null)					
							strSysModeShow = CustomizeInit.getLanguageBean().getsettings_op_options_network_nettype_gsp_gprs_txt();
			    		else
			    			strSysModeShow = "GSM/GPRS";
			        }
			        else if (strSysClass.equals("4")) {
			        	if(CustomizeInit.getLanguageBean() != null)					
							strSysModeShow = CustomizeInit.getLanguageBean().getsettings_op_options_network_nettype_hdr_txt();
			    		else
			    			strSysModeShow = "HDR";
			    		netCfg = "3G";
			        }
			        else if (strSysClass.equals("5")) {
			        	if(CustomizeInit.getLanguageBean() != null)					
							strSysModeShow = CustomizeInit.getLanguageBean().getsettings_op_options_network_nettype_3g_txt();
			    		else
			    			strSysModeShow = "WCDMA";
			        }
			        else if (strSysClass.equals("6")) {
			        	if(CustomizeInit.getLanguageBean() != null)					
							strSysModeShow = CustomizeInit.getLanguageBean().getsettings_op_options_network_nettype_gps_txt();
			    		else
			    			strSysModeShow = "GPS";
			        }
			        else if (strSysClass.equals("7")) {
			        	if(CustomizeInit.getLanguageBean() != null)					
							strSysModeShow = CustomizeInit.getLanguageBean().getsettings_op_options_network_nettype_gsm_3g_txt();
			    		else
			    			strSysModeShow = "GSM/WCDMA";
			        }
			        else if (strSysClass.equals("8")) {
			        	if(CustomizeInit.getLanguageBean() != null)					
							strSysModeShow = CustomizeInit.getLanguageBean().getsettings_op_options_network_nettype_cdma_hdr_hybrid_txt();
			    		else
			    			strSysModeShow = "CDMA/HDR HYBRID";
			    		netCfg = "3G";
			        }
				}
			    
				   //"2" means the device has service
				   if (strSysString.equals("2")){
					   PublicConfig.serviceFlag = true;
					   String cops = PublicConfig.cops;
					   
					   // 2G with service: signal 99 clears everything; below 14 shows the unknown
					   // icon but still the provider and mode text; 14 is level 1, 15 is 2, 16 is
					   // 3, 17 and 18 are 4, above 18 is 5. For example 16 gives level 3.
					   if(netCfg.equals("2G")){
						   int signal = netComm.getCurrentCSQ();
						   if(signal == 99){
						   		af.leftStatusLabel.setIcon(mn_unknow);
						   		af.leftStatusLabel2.setText("");
						   		af.leftStatusLabel3.setText("");
						   }else if(signal < 14){
						   		this.setProviderToUI(cops,strSysString2);
						   		af.leftStatusLabel.setIcon(mn_unknow);
						   		af.leftStatusLabel2.setText(strSysModeShow);
						   }else{
							   	this.setProviderToUI(cops,strSysString2);
						   		af.leftStatusLabel2.setText(strSysModeShow);	        		
				        		if(signal == 14){
				        			if(PublicConfig.isRoam){
						        		af.leftStatusLabel.setIcon(mn_2g_1_r);
					        		}else{
					        			af.leftStatusLabel.setIcon(mn_2g_1);
					        			}
				        		}else if(signal == 15){
				        			if(PublicConfig.isRoam){
						        		af.leftStatusLabel.setIcon(mn_2g_2_r);
					        		}else{
					        			af.leftStatusLabel.setIcon(mn_2g_2);
					        			}
				        		}else if(signal == 16){
				        			if(PublicConfig.isRoam){
						        		af.leftStatusLabel.setIcon(mn_2g_3_r);
					        		}else{
					        			af.leftStatusLabel.setIcon(mn_2g_3);
					        			}
				        		}else if(signal == 17 || signal == 18){
				        			if(PublicConfig.isRoam){
						        		af.leftStatusLabel.setIcon(mn_2g_4_r);
					        		}else{
					        			af.leftStatusLabel.setIcon(mn_2g_4);
					        			}
				        		}else if(signal > 18){
				        			if(PublicConfig.isRoam){
						        		af.leftStatusLabel.setIcon(mn_2g_5_r);
					        		}else{
					        			af.leftStatusLabel.setIcon(mn_2g_5);
					        			}
				        		}
						   		
						   }
					   }
					   else{
						    //get rssi 
							PublicConfig.serviceFlag = true;
				            // Other modes use the service level from the device: 20, 40, 60, 80
				            // and 99 map to levels 1 to 5, with 99 the highest; 0 and any other
				            // value show the unknown icon. These modes reuse the 2G icon set.
				            int rssi = netComm.srvIsInfoLVL();
				            switch (rssi){
				              case 0:
				                af.leftStatusLabel.setIcon(mn_unknow);
				                break;
				              case 99:
								if(PublicConfig.isRoam){
				            		af.leftStatusLabel.setIcon(mn_2g_5_r);
				            	}else{
				            		af.leftStatusLabel.setIcon(mn_2g_5);
				            		}
				                break;
				              case 80:
								if(PublicConfig.isRoam){
				            		af.leftStatusLabel.setIcon(mn_2g_4_r);
				            	}else{
				            		af.leftStatusLabel.setIcon(mn_2g_4);
				            		}
				                break;
				              case 60:
								if(PublicConfig.isRoam){
				            		af.leftStatusLabel.setIcon(mn_2g_3_r);
				            	}else{
				            		af.leftStatusLabel.setIcon(mn_2g_3);
				            		}
				                break;
				              case 40:
								if(PublicConfig.isRoam){
				            		af.leftStatusLabel.setIcon(mn_2g_2_r);
				            	}else{
				            		af.leftStatusLabel.setIcon(mn_2g_2);
				            		}
				                break;
				              case 20:
								if(PublicConfig.isRoam){
				            		af.leftStatusLabel.setIcon(mn_2g_1_r);
				            	}else{
				            		af.leftStatusLabel.setIcon(mn_2g_1);
				            		}
				                break;
				              default:
				                af.leftStatusLabel.setIcon(mn_unknow);
				                break;
				            }
		        			af.leftStatusLabel2.setText(NetCommService.networkMode);	
		        			af.leftStatusLabel3.setText("");	
					   }
					   
					   this.setProviderToUI(cops,strSysString2);
					   return;
				   }
				   
				   
				   // No service: the flag is cleared and the icon and both texts reset.
				   PublicConfig.serviceFlag = false;
                   af.leftStatusLabel.setIcon(mn_unknow);
                   af.leftStatusLabel2.setText("");
                   af.leftStatusLabel3.setText("");
		
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	


    /**
     * Stores the mode and shows it as an icon or as text, according to the type attribute of
     * networkMode_type in configure/data/SysCfg.xml, which is read again on each call. With
     * "icon", EDGE, HSDPA, HSUPA, UMTS, HSPA+ and LTE get images and anything else clears the
     * icon; under one product flag icons appear only while connected, and GSM and GPRS get one
     * too.
     */
    private void setNetworkMode(String ne_work_tmode){
    	PublicConfig.ne_work_tmode = ne_work_tmode;
		String xmlName = "SysCfg.xml";
		XMLTool.setImportExport(true);
		String SysPam ="";
		String classPath = Tools.getClassPath() + "/";
		classPath = TextUtil.replaceStr1(classPath, "\\/", "/");
		classPath = TextUtil.replaceStr1(classPath, "\\", "/");
		classPath += "configure/data/";
		XMLTool tool=null;
		try {
			tool = new XMLTool(classPath + xmlName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		SysPam = tool.getNodePropertiesValue("/SysConfig/networkMode_type", "type");
		if(SysPam.equalsIgnoreCase("icon")){
			if(PublicConfig.productionVIVO){
	    		if(ConInfo.conFlag==ConStatus.CONNECTED){
					if(ne_work_tmode.equals("EDGE")){					
						af.leftStatusLabel2.setIcon(Tools.pictureLevelRetroflexion(this.path+"/signal/Edge.png"));
					}else if(ne_work_tmode.equals("GSM")||ne_work_tmode.equals("GPRS")){
						af.leftStatusLabel2.setIcon(Tools.pictureLevelRetroflexion(this.path+"/signal/G.png"));
					}else if(ne_work_tmode.equals("HSDPA")||ne_work_tmode.equals("HSUPA")||ne_work_tmode.equals("UMTS")){
						af.leftStatusLabel2.setIcon(Tools.pictureLevelRetroflexion(this.path+"/signal/Hsdpa.png"));
					}else if(ne_work_tmode.equals("HSPA+")){
						af.leftStatusLabel2.setIcon(Tools.pictureLevelRetroflexion(this.path+"/signal/Hspa+.png"));
					}else if(ne_work_tmode.equals("LTE")){
						af.leftStatusLabel2.setIcon(Tools.pictureLevelRetroflexion(this.path+"/signal/LTE.png"));
					}else{	
						af.leftStatusLabel2.setIcon(null);
					}
	    		}else{
        			af.leftStatusLabel2.setIcon(null);
        		}
			}else{
				if(ne_work_tmode.equals("EDGE")){					
					af.leftStatusLabel2.setIcon(Tools.pictureLevelRetroflexion(this.path+"/signal/Edge.png"));
				}else if(ne_work_tmode.equals("HSDPA")||ne_work_tmode.equals("HSUPA")||ne_work_tmode.equals("UMTS")){
					af.leftStatusLabel2.setIcon(Tools.pictureLevelRetroflexion(this.path+"/signal/Hsdpa.png"));
				}else if(ne_work_tmode.equals("HSPA+")){
					af.leftStatusLabel2.setIcon(Tools.pictureLevelRetroflexion(this.path+"/signal/Hspa+.png"));
				}else if(ne_work_tmode.equals("LTE")){
					af.leftStatusLabel2.setIcon(Tools.pictureLevelRetroflexion(this.path+"/signal/LTE.png"));
				}else{	
					af.leftStatusLabel2.setIcon(null);
				}
			}
		}else{
			af.leftStatusLabel2.setText(ne_work_tmode);
		}
	}
    
	/**
	 * cops is refreshed only under the same server, PIN and network-lock conditions as the
	 * run-loop gate; otherwise the old value stays and keeps driving the button state and
	 * setProviderToUI.
	 */
	private void getCops(){
		if(MutiDeviceService.curServer != null&&TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)&&!PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus)){
			PublicConfig.cops = netComm.getRegisterInfo();
		}
	}
  
	private void doctureThread(){
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.currentThread().sleep(4000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}}).start();
	}
	
	
	/**
	 * Fills AppFrame.diagnosisInfoManageMap on a new thread after 4 s; setProviderToUI reads the
	 * IMSI from this map and waits 2 s once if it is still null.
	 */
	public static void refreshDoctureByDirect(){
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.currentThread().sleep(4000);	
					AppFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getInstance().getInfo(new HashMap());
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}}).start();
	}
	
	/**
	 * After the same 4 s delay on a new thread, asks the diagnosis manager to refresh its
	 * information.
	 */
	public static void doctureThreadfresh(){
		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.currentThread().sleep(4000);
					QueryDiagnosisInfoManage.refreshDiagnosisInfo();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}}).start();
	}
	
	/**
	 * Runs on the calling thread, the polling thread when reached from pinPukcheck: it marks the
	 * "middle" state so the SIM init runs again, opens the PIN/PUK dialog, waits 2 s and refreshes
	 * the phonebook.
	 */
	private void pukThread(){
		try {
			if(MutiDeviceService.curServer != null){

					this.firstMiddleFreshFlag = "middle";

					PinMenuDialog pinMenuDialog = new PinMenuDialog(af);
					try {
						Thread.currentThread().sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
			
				SimMessageSendServer.refreshTel();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 
	 * @describe read the remaining PIN and PUK attempts from the device; defaults are used when the query fails.
	 *           
	 */
	public static void getPinPukInic(){
		try {
			// Runs only with a server present and a PIN state containing pinStateFlag2. A USIM or
			// device failure reply for pin_times sets both the initial and current counts to 3 PIN
			// and 10 PUK tries; otherwise all four values are taken from the pin_times and
			// puk_times entries of the reply.
			if(MutiDeviceService.curServer != null&&TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag2)){
				HashMap hashMap = PinManage.getInstance().queryPinPukCount(new HashMap());
				String pinPukCountStr=Tools.checkNull(hashMap.get("pin_times"));
				if(PublicConfig.usimFailure.equals(pinPukCountStr) || PublicConfig.deviceFailure.equals(pinPukCountStr)){
					PublicConfig.initpintimes="3";
					PublicConfig.initpuktimes="10";
					PublicConfig.pintimes="3";
					PublicConfig.puktimes="10";
				}else{
					PublicConfig.initpintimes=Tools.checkNull(hashMap.get("pin_times"));
					PublicConfig.initpuktimes=Tools.checkNull(hashMap.get("puk_times"));
					PublicConfig.pintimes=Tools.checkNull(hashMap.get("pin_times"));
					PublicConfig.puktimes=Tools.checkNull(hashMap.get("puk_times"));
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * SIM initialisation and its reruns. The first call, with the flag at "" and no pending PIN
	 * refresh, marks "first", may wait simLockTime and show the SIM lock dialog once, queries
	 * phonebook sizes when the SIM is not locked and calls getTelList. Later calls repeat these
	 * steps only after pukThread set "middle" or a PIN or PUK refresh is pending, and clear those
	 * flags. The sleeps run on the calling thread.
	 */
	private void executeNotRequestPinSimTelSimLockInit(){
		try {
			if(MutiDeviceService.curServer != null){
				
				SimLockManage simLockManage=SimLockManage.getInstance();
				
				//first initialization, unless a PIN has just been entered
				if("".equalsIgnoreCase(this.firstMiddleFreshFlag)&&!this.PinRefreshTel.equals("1")){
				doctureTrunI=0;
				this.firstMiddleFreshFlag = "first";				
				NetworkThread.readTelFlag = true;
				log.info("-----PublicConfig.simLockIsOpen------"+PublicConfig.simLockIsOpen);
				// simLockIsOpen makes the SIM lock dialog appear at most once across both
				// branches.
				if(!PublicConfig.simLockIsOpen){
					Thread.sleep(PublicConfig.simLockTime);
					simLockManage.showSimLockDialog1(af);
					PublicConfig.simLockIsOpen = true;
				}
				
				// Phonebook sizes are queried only when the SIM lock state is the not-locked
				// value.
				if(PublicConfig.notSimLock.equals(PublicConfig.simLockState)){
					this.executeinit();				
				}
				this.pinPukRefreshTel = "2";
				this.PinRefreshTel= "";
				
				this.longsimoldtime = System.currentTimeMillis();//set the start time;
				NetworkThread.this.getTelList();
			}
			 if("middle".equalsIgnoreCase(this.firstMiddleFreshFlag)||this.PukRefreshTel.equals("2")||this.PinRefreshTel.equals("1")){
				 doctureTrunI=0;
				 this.firstMiddleFreshFlag = "first";				
				 this.PukRefreshTel="";
				 this.PinRefreshTel="";
				NetworkThread.readTelFlag = true;
				log.error("-----PublicConfig.simLockIsOpen------"+PublicConfig.simLockIsOpen);
				// Same one-time SIM lock dialog as the first branch.
				if(!PublicConfig.simLockIsOpen){
					Thread.sleep(PublicConfig.simLockTime);
					simLockManage.showSimLockDialog1(af);//show
					PublicConfig.simLockIsOpen = true;//mark the simLock has been shown
				}
				
				if(PublicConfig.notSimLock.equals(PublicConfig.simLockState)){
					this.executeinit();				
				}
				
				this.longsimoldtime = System.currentTimeMillis();
				 if(PublicConfig.simNeedPIN || "WCDMA".equals(DeviceCommService.productType)){
					 
				 }
				 doctureThread();
			}
			}
		} catch (Exception e) {
			log.error("init GUI fail : ["+e.toString()+"]");
			e.printStackTrace();
		}
	}
	

	/**
	 * With a server and the SMS/phonebook module present, WCDMA products first run the common
	 * phonebook AT set-up; then the name and number lengths are queried, then the totals, and each
	 * helper checks its own preconditions again.
	 */
	private void executeinit(){
		try {
			if (MutiDeviceService.curServer != null &&PublicConfig.haveSmsOrPBModule) {
				
				if(DeviceService.getInstance().getProductNetType().equals("WCDMA")){
					TelBookInterImplByGSM.executeCommonAT(null);
				}
				
				this.getSimTelLength();
				this.getSimTelTotal();
				
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Queries the phonebook totals by AT only after four checks pass: a server, the module, the
	 * SIM not locked and a PIN state containing pinStateFlag; each failing check is logged and
	 * returns. userAccessSize, printed in the log line, and accessMaxSize decide whether and how
	 * far runGetTelListFromSIMThread reads.
	 */
	private void getSimTelTotal() {
		try {
			if (MutiDeviceService.curServer == null) {
				log.error("comm server is null");
				return;
			}
			
			if (!PublicConfig.haveSmsOrPBModule) {
				log.error("sms or pb module is not active");
				return;
			}
			
			if (!PublicConfig.notSimLock.equals(PublicConfig.simLockState)) {
				log.error("sim has been locked");
				return;
			}
			if(!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)){
				log.error("sim pin code has been locked");
				return;
			}
			
			NetCommService.getInstance().getSimTelTotalbyAT();
			log.info("PublicConfig.simLockState="
					+ PublicConfig.simLockState
					+ "  PublicConfig.userAccessSize="
					+ PublicConfig.userAccessSize);
		} catch (Exception e) {
			log.cus_error(e, e.getMessage());
		}

	}
	
	/**
	 * Same four checks as getSimTelTotal in a different order, then the maximum name and number
	 * lengths are queried; exceptions only reach the log.
	 */
	private void getSimTelLength() {
		try{
			if (!PublicConfig.haveSmsOrPBModule) {
				log.info("sms or pb module is not open");
				return ;
			}
			
			if(MutiDeviceService.curServer == null){
				log.info("device not ready to get sim telephone length");
				return ;
			}
			
			if(!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)){
				log.info("pin is locked,can't get sim telephone length");
				return ;
			}
			
			if(!PublicConfig.notSimLock.equals(PublicConfig.simLockState)){
				log.error("sim has been locked");
				return ;
			}
			
			NetCommService.getInstance().querySimTelLengthByAT();
			log.info("getSimTelLength PublicConfig.simNameMaxLength="
					+ PublicConfig.simNameMaxLength
					+ "  PublicConfig.simTelMaxLength="
					+ PublicConfig.simTelMaxLength);
		}catch(Exception e){
			log.cus_error(e, e.getMessage());
		}
	}
		
	
	/*==========================
	 * 
	 * refresh telhome list
	 *
	 */
	private void refreshTelhome(){
		// Redraws the phonebook panel after a SIM read: marks it changed, rebuilds the local tree,
		// then reloads contacts from local storage when the selected tree path contains the
		// all-contacts text and from the SIM otherwise. Nothing happens before the panel exists.
		// It is called from the reader threads, not the Swing event thread.
		try {
			if (MutiDeviceService.curServer != null&&PublicConfig.haveSmsOrPBModule) {
						log.info("**************refreshTelhome**********************************************start1**");
						TeleManageLocal teleManageLocal = new TeleManageLocal();
						TeleManageSim teleManageSim = new TeleManageSim();	
						
						if(af.phoneBookPanel!=null){
							af.phoneBookPanel.isChangeCall=true;
						log.info("**************refreshTelhome**************************************start2********end**");
						teleManageLocal.freshLocalTree(af.phoneBookPanel, AppFrame.telBoolDefaultTreePath,af.phoneBookPanel.tree);
						HashMap map = new HashMap();
						map.put("panel", af.phoneBookPanel);
						map.put("id", null);
						if (AppFrame.telBoolDefaultTreePath.toString().indexOf(
								lb.getsms_op_all_txt()) > -1) {
							teleManageLocal.freshContact(map);
						} else {
							teleManageSim.freshContact(map);
						}
						
						af.phoneBookPanel.boxInfoArea.setText(lb.getphonebook_op_norecord_txt());											
					}
						log.info("**************refreshTelhome**********************************************end**");
			}
		} catch (Exception e) {
			log.error("**************refreshTelhome**************error 2**********************************");
			e.printStackTrace();
		}
	}

    /**
     * Reads the SIM phonebook entry by entry on a new thread. A used count of "0" marks it read at
     * once; a maximum of "0" leaves it NOREAD so it is tried again. The thread reads indexes 1 up
     * to the maximum, skipping missing or ERROR replies, until the list reaches the used count or
     * the device file is gone, then marks READED and refreshes the panel; any exception marks
     * READFAIL.
     */
    private void runGetTelListFromSIMThread(){
	try {
		if (MutiDeviceService.curServer == null) {
			log.info("current comm server is null,return");
			return;
		}
			
			
			if (PublicConfig.userAccessSize.equals("0")) {
				log.info("used total in sim phonebook is 0, not need to get list");
				PublicConfig.telisRead = SIMReadStatus.READED;
				return;
			}
			if(PublicConfig.accessMaxSize.equals("0")){
				log.info("max total in sim phonebook is 0");
				PublicConfig.telisRead =  SIMReadStatus.NOREAD;
				return;
			}
			threadGetTelInfo = new Thread(new Runnable(){
				@Override
				public void run() {
					int i=1;
					String telsprcon="";
					List list = null;
					try{	
							telBookInitializeFlag=false;
							// Only a thread that still finds NOREAD goes on; it moves the state to
							// START_READ and then READING, so getTelList does not start another
							// reader.
							if(PublicConfig.telisRead!=SIMReadStatus.NOREAD){
							    log.info("read status error:"+PublicConfig.telisRead);
							    return;
							}
							
							PublicConfig.telisRead=SIMReadStatus.START_READ;
							
							if(Integer.parseInt(PublicConfig.accessMaxSize)==0){//not get telephone in sim,directly return
								log.error("max total of sim is 0");
								return;
							}

							telHomeList=new ArrayList();
							CommServer.telhomeStr="";
							
						    // With maximum 250 and used count 3, and contacts at indexes 1, 4 and
						    // 7, the loop reads index 7, finds three entries at the next check and
						    // stops; if only two contacts exist it reads every index through 250.
						    while(CommServerThread.hasDevicefile==true){
						    	if(i > Integer.parseInt(PublicConfig.accessMaxSize)){
						    		break;
						    	}
						    	PublicConfig.telisRead=SIMReadStatus.READING;
							    if(!(telHomeList.size()==Integer.parseInt(PublicConfig.userAccessSize))){
									 String getTelIndex = "AT+CPBR="+i+"\r";
									 String getTelIndexShow = "AT+CPBR="+i;
							    		
							    	// WCDMA products read with AT+CPBR, others with AT^CPBR.
							    	if(DeviceService.getInstance().getProductNetType().equals("WCDMA")){
							    		getTelIndex = "AT+CPBR="+i+"\r";
										getTelIndexShow = "AT+CPBR="+i;
							    	}else{
							    		getTelIndex = "AT^CPBR="+i+"\r";
										getTelIndexShow = "AT^CPBR="+i;
							    	}
							    		
									OutgoingMessage outmessage = null;	
									IncomingMessage inMessage = null;																	
									outmessage = new OutgoingMessage();
									outmessage.setContent( getTelIndex);
									
									inMessage = MutiDeviceService.curServer.send( outmessage,ConfigInterface.COMMONLY_AT_TIME);
									
									if(inMessage==null){
										log.fatal("get telephone in sim :"+getTelIndexShow+" Object return is null, read next");
									}else{
										telsprcon = inMessage.getContent();//Get the return information
										telsprcon = TextUtil.replaceStr(telsprcon, "\n", "");
										telsprcon = TextUtil.replaceStr(telsprcon, "\r", "");
										if(telsprcon!=null && TextUtil.checkContainStr(telsprcon,"ERROR")){
									     	log.info("at cmd "+getTelIndexShow+" return failure: "+telsprcon+" read next");
									    }else{
											// The reply is normalised to the +cpbr: form before
											// getTelInfo parses it, so one parser serves both
											// command forms; an empty parse adds nothing.
											list = TelBookInterImplByGSM.getTelInfo(TextUtil.replaceStr2(telsprcon.replace("^cpbr:", "+cpbr:"), "null" ,""));
											
											log.info("number of sim contacts list: "+telHomeList.size());
											
											if(list.size()!=0){
												// Duplicate ids within this reply are dropped;
												// entries already in the list are not compared.
												telHomeList = copyAllDiff(telHomeList,list);
											}
									    }
									}
								    
								    i++;
							    }else{
							    	// With the list full: a used count below the maximum hides the
							    	// phonebook-full notice, otherwise it is shown, e.g. 250 used
							    	// of 250.
							    	if(Integer.parseInt(PublicConfig.userAccessSize)<Integer.parseInt(PublicConfig.accessMaxSize)){
								    	Tools.notShowPBfull();						
									}else{
										Tools.showPBfull();
									}
								    log.info("has read all of contacts in sim, stop to read ");
								    break;
							    }

						    }
						    PublicConfig.telisRead=SIMReadStatus.READED;
						    
						   refreshTelhome();
					}catch (Exception e) {
						log.cus_error(e, e.getMessage());
						PublicConfig.telisRead=SIMReadStatus.READFAIL;//must do this sentence
						CommServer.telhomeStr=null;
					}
				}
		    });
			threadGetTelInfo.start();
		} catch (Exception e) {
			PublicConfig.telisRead=SIMReadStatus.READFAIL;// exception,it is necessary
			log.cus_error(e, e.getMessage());
		}
	
	}
	
	/**
	 * Phonebook read in one query: with SIM lock state "0" and a non-zero used count it starts a
	 * thread that asks the SIM interface for every entry at once and keeps the parsed list only
	 * when its size equals the used count. With an empty phonebook it marks READED instead,
	 * refreshing the panel once while telisnull is "0".
	 */
	private  void runrTelRemedyThread(){
		if (MutiDeviceService.curServer != null&&PublicConfig.haveSmsOrPBModule) {
		    	        	
	        	if("0".equals(PublicConfig.simLockState)&&!PublicConfig.userAccessSize.equals("0")){

		    		threadGetTelInfo = new Thread(new Runnable(){
						public void run() {

							try {
								log.error("****[tel22]***********runrTelRemedyThread****");
								telBookInitializeFlag=false;
								if(!PublicConfig.accessMaxSize.equals("0")){
									    
									    int totalTelSize = Integer.parseInt(PublicConfig.userAccessSize);
									    if(totalTelSize==0){
									    	log.error("runrTelRemedyThread():PublicConfig.userAccessSize=0");
									    }
									    int readTelTimes=0;
									    if(totalTelSize%PublicConfig.readTelSize==0){
									    	readTelTimes = totalTelSize/PublicConfig.readTelSize;
									    }else{
									    	readTelTimes = totalTelSize/PublicConfig.readTelSize + 1;
									    }
									    
									    telHomeList = null;
									    telHomeList = new ArrayList();
									    int readTelStartIndex = 1;
									    
									    // readTelFlag false stops the thread before its query,
									    // clearing threadGetTelInfo.
									    for(int i=0; i < readTelStartIndex; i++){
									        if(!readTelFlag){
									        	 Thread.interrupted();
									        	 threadGetTelInfo=null;
							    		    	log.error("***********[tel22]********device  remove  break  read  telhome  thread[runrTelRemedyThread]***************");
							    		    	Tools.logToControl("err","*******************device  remove  break  read  telhome  thread[runrTelRemedyThread]***************");
									        	 return ;
									       }
									        TelFactory.getTelFactory().getISimInterImpl().queryAllTel(3,i);
									        Tools.logToControl("err","CommServer.telhomeStr===runFirstTelThread==this[ "+(i+1)+"]circle result\uff1a=="+TextUtil.replaceStr2(CommServer.telhomeStr, "null" ,""));
											// An empty result after the query waits
											// firsGetParaSleepTime2 once, then checks again.
											if(Tools.isEmpty(CommServer.telhomeStr)){
												Thread.currentThread().sleep(PublicConfig.firsGetParaSleepTime2);
										  }
									        if(!Tools.isEmpty(CommServer.telhomeStr)){
												try{
												List list = TelBookInterImplByGSM.getTelInfo(TextUtil.replaceStr2(CommServer.telhomeStr, "null" ,""));
												log.info("******[tel22]*********  thread[runrTelRemedyThread]***************CommServer.telhomeStr="+TextUtil.replaceStr2(CommServer.telhomeStr, "null" ,""));
												log.info("******[tel22]*********  thread[runrTelRemedyThread]***************returnList="+list);
												// Only a reply with exactly the used count of
												// entries replaces the list, with duplicate ids
												// removed.
												if(list.size()==Integer.parseInt(PublicConfig.userAccessSize)){
													telHomeList=copyAllDiff(list);
												}
											    PublicConfig.telisRead=SIMReadStatus.START_READ;
											    CommServer.telhomeStr = null;
												}catch (Exception e) {
												    e.printStackTrace();
												}
									        }
									        
										    try{
										    	refreshTelhome();
										    }catch (Exception e) {
										    	e.printStackTrace();
											}
											PublicConfig.telisRead=SIMReadStatus.READED;
								    }
								    return;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
		    		});
		    		threadGetTelInfo.start();
	        	} else {
	        		// telisnull moves to "1" after the refresh, so an empty phonebook refreshes
	        		// the panel only once.
	        		if(PublicConfig.telisnull.equals("0")&&PublicConfig.userAccessSize.equals("0")){
		        		if (PublicConfig.accessMaxSize.equals("0")) {
		        			PublicConfig.telisRead=SIMReadStatus.READED;
		        			
		        		} else {
		        			PublicConfig.telisRead=SIMReadStatus.READED;
		        			try {
								refreshTelhome();
								PublicConfig.telisnull="1";
							} catch (Exception e) {
								e.printStackTrace();
							}
		        		}
		        		log.error("*******refreshTelhome[55]********");
	        		}
				}
		}
	}

	/**
	 * Reads SIM messages on a new thread once the server, module, PIN, SIM lock and network-lock
	 * checks pass. simOneByOneread becomes "true" now, "false" when no storage could be selected
	 * after 31 tries, and "end" on success; executeSimInfoTelHomeRead starts a new read only from
	 * "false" or an unset value.
	 */
	public void SimReadThreadOneByOne() {
		if (MutiDeviceService.curServer != null&&PublicConfig.haveSmsOrPBModule&&TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)&&PublicConfig.notSimLock.equals(PublicConfig.simLockState)&&!PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus)) {
			
			PublicConfig.simOneByOneread="true";

			
			AppFrame.getAppFrameInit();
			
			oldtime=System.currentTimeMillis();
			
			
			try {
				ReadSimInfoUpdateSmsTreeNode.updateDriveTreeNode();
			} catch (Exception e1) {
			    e1.printStackTrace();
			}
			
			Thread thread = new Thread(new Runnable() {

				public void run() {

					AppFrame af = AppFrame.getAppFrameInit();
					NetCommService netComm = NetCommService.getInstance();
					//set sms read way is recept. avoid read sms from the other mobile phone in the same sim card
					netComm.setNewMessageIndication(MutiDeviceService.curServer,"AT+CNMI=2,1,2,1,0\r");
					String[] storageSMS=null;
					// SimSmsFullRead "true" in Config.xml selects SM, ME, SM as storages and later
					// moves the ME messages to local storage; otherwise SM is used for all three.
					if(Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "SimSmsFullRead").equals("true")){//Support SIM and phone configuration content read
						storageSMS=netComm.setSMSStoreArea("SM","ME","SM");
					}else{     
						storageSMS=netComm.setSMSStoreArea("SM","SM","SM");
					}
					
					// Up to 30 more tries, spaced by simReadThreadSleepTime, when selecting the
					// storages returns nothing.
					for (int i = 0; i < 30 && storageSMS == null; i++) {
						if(Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "SimSmsFullRead").equals("true")){
							storageSMS=netComm.setSMSStoreArea("SM","ME","SM");
						}else{
							storageSMS=netComm.setSMSStoreArea("SM","SM","SM");
						}
						try {
								Thread.sleep(PublicConfig.simReadThreadSleepTime);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
					}
					
					if(storageSMS==null || storageSMS.length==0){
						if(storageSMS==null){
							PublicConfig.simOneByOneread="false";
						}							
					}else{
							
						commonMethodBySMS.getTheStorageSMSList(storageSMS);
							
							if(Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "SimSmsFullRead").equals("true")){//support SIM and telephone
									// storageSMS[2] bounds how many messages are moved and
									// storageSMS[3] how many slots are scanned: with 2 and 20,
									// slots 0 to 19 are read until two messages have been moved.
									int meReadCount=Integer.parseInt(storageSMS[2]);
	     	        				int meTotalCount=Integer.parseInt(storageSMS[3]);
	     	        				int mePrintCount=0;
	     	        				
	     	        				netComm.setSMSStoreArea("ME","ME","ME");
									if(meReadCount!=0){
	     	        					for(int k=0;k<meTotalCount;k++){
	     	        						if(mePrintCount==meReadCount){
	     	        							log.info("[CommonMethodBySMS::getTheStorageSMSList]: sms read over");
	     	        							break;
	     	        						}
		     	        					// Each message read is moved to local storage with box
		     	        					// "3" and counted as unread in the local inbox; a
		     	        					// failed move is printed and still counted.
		     	        					HashMap shash = NewSimTipServer.getDeviceSms(k, "me");
											if(!(shash.equals("ok"))&&!(shash.equals("err"))){
												
												mePrintCount++;	
												log.info("prepare to move SMS from device to local");												
												try {
													MoveMessageToLacalServer.moveDeviceMessageToLacal(shash, "3");
												} catch (Exception e) {
													e.printStackTrace();
												}
		     	        						ParameterConfigServer.UnreadSMSCountInLocalInbox+=1;
											}
	     	        					}
	     	        				}
	     	        				
	     	        				// The storages are set back to SM, ME, SM after the ME scan,
	     	        				// matching the first selection.
	     	        				netComm.setSMSStoreArea("SM","ME","SM");

							}
							
							
							// Marks the SIM read as done before the panel counts are refreshed.
							SmsConfigInfo.smsReadAfterState=true;
							if(af.smsPanel!=null){
								// the boxes are counted again: messages may have moved from the SIM to the PC
								af.smsPanel.refreshBoxCounts();
							}
							PublicConfig.simOneByOneread="end";
					}	
					
					// Runs on the reader thread: the new-message tip, the SMS-full check, then the
					// SIM panel refresh.
					if(PublicConfig.simOneByOneread.equals("end")){							
							NewSimTipServer.tipShow();//tip send or received  message
							NetworkThread.this.shortMessageTip();
							NetworkThread.this.refreshSimPanel();//refresh SMS panel
					}
				}

			});
			thread.start();
		}
	}

	/**
	 * Rebuilds the SMS table only while SMSBoxType is "12", using the send list (taken when both
	 * read and send lists exist) sorted by sortSimContent and keeping the column widths.
	 * simReadResult becomes "4" whether or not this succeeds. It runs on the SIM reader thread.
	 */
	private void refreshSimPanel(){
		if(PublicConfig.haveSmsOrPBModule){
		
			try {
			List list = new ArrayList();
			if(commonMethodBySMS.readSMSList!=null&&commonMethodBySMS.sendSMSList!=null){
				if(commonMethodBySMS.sendSMSList!=null&&commonMethodBySMS.sendSMSList.size()>0){
					list.addAll(commonMethodBySMS.sendSMSList);
				}
			}
            Vector rowContent=Tools.sortSimContent(list);
            if("12".equalsIgnoreCase(PublicConfig.SMSBoxType)){
							AppFrame af = AppFrame.getAppFrameInit();
							af.smsPanel.rowContent = rowContent; 
							af.smsPanel.tableHeader = af.smsPanel.getTableHeader();
							
				    		//keep the column widths across the model change
				    		List widthList = Tools.getTableWidth(af.smsPanel.boxTable);
							
							SmsTableModel SmsTableModel = new SmsTableModel(af.smsPanel.rowContent,af.smsPanel.tableHeader);
							af.smsPanel.boxTable.setModel(SmsTableModel);
							
							Tools.setTableWidth(af.smsPanel.boxTable, widthList);
							
							if (af.smsPanel.smsMouse != null) {
								af.smsPanel.boxTable.removeMouseListener(af.smsPanel.smsMouse);
								af.smsPanel.smsMouse = null;

							}
							
							Tools.setTableColumn(af.smsPanel.rowContent, af.smsPanel.boxTable);							
						
							Tools.setSmsButtonAndTextArea(af.smsPanel);
							
							af.smsPanel.boxTable.updateUI();
            }
            
			PublicConfig.simReadResult = "4";
			}catch (Exception e) {
				e.printStackTrace();
				PublicConfig.simReadResult = "4";
			}
		}
	}
	
	/**
	 * 
	 * @describe handle one report taken from the SMS pool.
	 * 
	 */
	public void receiveShortMessage(){
        
    // Takes at most one report from the SMS pool per call, so each run pass handles one; an empty
    // result returns at once.
    if(MutiDeviceService.curServer!=null){

		if(PublicConfig.haveSmsOrPBModule){
			
			String cmd2 = (String) SmsPool.getSmsPool().pollSms();
			if(Tools.isEmpty(cmd2)) return ;
			NewSimTipServer.parseReportData(cmd2);
		}
    }

	}
	
	/**
	 * 
	 * @describe check whether the device SMS memory is full and show a tip.
	 */
	public void shortMessageTip() {
		 // Refreshes the diagnosis info, then, while no full report has been given, compares the
		 // used and maximum SMS counts as strings. Equal and non-zero shows the full tip once and
		 // sets isSullReport to "1"; either count being the Unknown text keeps it "0" so the check
		 // repeats. Example: 50 of 50 shows the tip, 0 of 0 does not.
		 if(MutiDeviceService.curServer != null&&TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)&&PublicConfig.haveSmsOrPBModule&&!PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus)){
			 
			    	QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
					
					if(PublicConfig.isSullReport.equals("0")){
						Tools.logToControl("err", "-------PublicConfig.shortMessageCount"+PublicConfig.shortMessageCount);
						Tools.logToControl("err", "-------PublicConfig.shortMessageMaxCount"+PublicConfig.shortMessageMaxCount);
						try{							
							if(lb.getUnknown().equalsIgnoreCase(PublicConfig.shortMessageCount)||
									 lb.getUnknown().equalsIgnoreCase(PublicConfig.shortMessageMaxCount)){							
								PublicConfig.isSullReport = "0";
							}else if(PublicConfig.shortMessageCount.equals(PublicConfig.shortMessageMaxCount)){
								if(PublicConfig.shortMessageMaxCount.equals("0")){
									
								}else{
									PublicConfig.isSullReport = "1";
									Tools.showSMSfull();								
								}
							}														
						}catch(Exception e){
							e.printStackTrace();
							log.error("----new SmsIsFullPanel(AppFrame.getAppFrameInit())---error"+e.getMessage());
							PublicConfig.isSullReport = "0";
						}						
					}
		 }
		
	}
	/**
	 * 
	 * @describe used for judging whether in roaming.
	 * 
	 */
	public boolean checkRoaming(){
		// Roaming when the first field of the CS registration or the PS registration text ends
		// with the localized roaming text; any exception counts as not roaming.
		try {
			
			if(DiagnosisService.getInstance().getCsNetworkRegistration()[0].endsWith(lb.getother_roaming_txt())){	
				return true;
			}
			
			if(DiagnosisService.getInstance().getPsNetworkRegistration().endsWith(lb.getother_roaming_txt())){
				return true;
			}			
		} catch (Exception e) {
			return false;
		}
		return false;
	}
	
	/**
	 * Sets the APN from the IMSI once per device: only while the flag is "0" and the IMSI string
	 * is neither empty nor the Unknown text; run resets the flag when the device string is empty.
	 */
	private void APNinit(){
		if("0".equals(initAPNFlag)&&!lb.getUnknown().equalsIgnoreCase(Tools.checkNull(ConfigInterface.imsiString))
				&&!Tools.isEmpty(ConfigInterface.imsiString)){
			Tools.setIMSIAPN();
			log.info("-----------------------------Tools.setIMSIAPN()---------------------------------------------");
			initAPNFlag = "1";
		}
	}

	
	/*
	 * @describe:Select the way to save inbox SMS.
	 */
	public void readSimToLocal(){
		SMSHelper smsHelper=new SMSHelper();

		if(MutiDeviceService.curServer != null){
			// Without the module, or when saving to local is off, each unread entry gets "6"
			// appended; readSMSList already holds it. unReadSMSList itself is not cleared here.
			if(!PublicConfig.haveSmsOrPBModule || !"1".equals(smsHelper.issettings_op_sms_save_to_local_txt())){
				List list = null;
				int i = 0;
				while(i<commonMethodBySMS.unReadSMSList.size()){
					list = (List)commonMethodBySMS.unReadSMSList.get(i);
					list.add("6");
					i++;
				}
				return ;
			}
			
	        	// With saving on, unread messages move to local box "3" and unread reports to box
	        	// "4"; the SIM duplicates recorded in dupindex are then deleted and the index list
	        	// cleared.
	        	if(this.commonMethodBySMS.unReadSMSList != null&&this.commonMethodBySMS.unReadSMSList.size()>0 || this.commonMethodBySMS.unReadReportSMSList != null 
	        			&& this.commonMethodBySMS.unReadReportSMSList.size()>0){

	        		try {
		        		if(commonMethodBySMS.unReadSMSList.size()>0){
		        			MoveMessageToLacalServer.moveUnReadSMSMessageToLacal(MoveMessageToLacalServer.getList(this.commonMethodBySMS.unReadSMSList),"3");//move unread message
		        		}
		        		
		        		if(commonMethodBySMS.unReadReportSMSList.size()>0){
		        			MoveMessageToLacalServer.moveUnReadReportSMSToLacal(MoveMessageToLacalServer.getList(this.commonMethodBySMS.unReadReportSMSList),"4");//move unread report
		        		}
		        		
		        		MoveMessageToLacalServer.deleteSimCardDupData(CommonMethodBySMS.dupindex);//delete sim duplacate data
		        		
		        		CommonMethodBySMS.dupindex.clear();//clear sim duplacate data
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
	       
		}
	}
    
	
  /**
   * Sends the caller-ID, supplementary-service and call-waiting set-up once while the PIN is
   * disabled or not requested, sending again after the PIN leaves that state; then records the
   * current device type in callDeviceType when it changes, returning early when both are null or
   * already equal.
   */
  private void refreshDeviceInfoUI(){
    	
    	if(PublicConfig.PinStatus.equals(PublicConfig.pinForbid)||PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest)){
			if(this.isCallAT){
				ATFactory.getATFactory().getCallServiceImpl().makeCLIP();
				ATFactory.getATFactory().getCallServiceImpl().makeCSSN();
				ATFactory.getATFactory().getCallServiceImpl().makeCCWA();
				this.isCallAT = false;
			}
		}else{
			this.isCallAT = true;
		}
    	String deviceTypeInfo = MutiDeviceService.getCurrentDeviceType();
    	if(deviceTypeInfo == null&&PublicConfig.callDeviceType == null ){
    		return;
    	}
    	if(deviceTypeInfo.equals(PublicConfig.callDeviceType)){
    		return;
    	}else {
    		if(deviceTypeInfo != null && !"".equals(deviceTypeInfo)){
    			PublicConfig.callDeviceType = deviceTypeInfo;
    		}else{
    			PublicConfig.callDeviceType = deviceTypeInfo;
    		}
    	}
    }
    
  
  
	/**
	 * "1" while the flow-timer thread is running and "" once flow reporting is off, so
	 * executeDateTime starts at most one such thread at a time.
	 */
	public static String calltimefresh = "";

	/*
	 * @describe start or stop refresh time thread.
	 */
	public void executeDateTime(){
	
		// With flow reporting "1" and no timer running, starts a thread that calls the timer once
		// a second until interrupted; if the flag already reads otherwise when the thread starts,
		// it zeroes the counters instead and exits.
		if("1".equals(PublicConfig.isDSFLOWRPT)&&!calltimefresh.equals("1")){
			thr = new Thread(new Runnable() {
				TimerCall timerCall = new TimerCall();
				public void run() {
					calltimefresh = "1";
					if("1".equals(PublicConfig.isDSFLOWRPT)){
					while (!Thread.currentThread().isInterrupted()) {
							timerCall.run();
						try {
							Thread.currentThread().sleep(1000);
						} catch (InterruptedException e) {
							// Re-setting the interrupt flag makes the while test end the loop
							// after an interrupt during the sleep.
							Thread.currentThread().interrupt();
						}
					}
				}
					else{
						ScheduledTask.sec=0;
						ScheduledTask.currentlyuploadfluxnew=0;
						ScheduledTask.currentlydownfluxnew=0;
						
						QueryFluxStatManage.clearBandCurrUploadflux=0;
						QueryFluxStatManage.clearBandCurrAdownflux=0;
						
						ScheduledTask.uploadfluxWriteToXmlNew=0;
						ScheduledTask.adownfluxWriteToXmlNew=0;
						
						ScheduledTask.currentlyuploadfluxold=0;
						ScheduledTask.currentlydownfluxold=0;
						
						ScheduledTask.uploadfluxWriteToXmlOld=0;
						ScheduledTask.adownfluxWriteToXmlOld=0;					
												
						ScheduledTask.yesterdayuploadflux=0;
						ScheduledTask.yesterdayadownflux=0;
						
						QueryFluxStatManage.clearBandCurrUploadflux=0;
						QueryFluxStatManage.clearBandCurrAdownflux=0;					
					
						NetCommService.repUploadSpeed=0;
						NetCommService.repDownSpeed=0;					
					
						Tools.lSecondToday=0;
						Tools.lSecondWeek=0;
						Tools.lSecondMonth=0;
						Tools.lSecondYear=0;					
					
						calltimefresh = "";
						AppFrame.frame.statisticsPanel.transferTime.setUserObject(AppFrame.frame.lb.getstatistics_op_TransferTime()+"00:00:00");
					}
				}
				
			},"executeDateTime");
			thr.start();
		}
		// Flow reporting "0" zeroes every flow and time counter and interrupts the timer thread;
		// calltimefresh is cleared so a later "1" starts a new thread.
		if("0".equals(PublicConfig.isDSFLOWRPT)){
			if(thr!=null){
		  	  	 ScheduledTask.sec=0;
				 ScheduledTask.currentlyuploadfluxnew=0;
				 ScheduledTask.currentlydownfluxnew=0;
				 
				 QueryFluxStatManage.clearBandCurrUploadflux=0;
				 QueryFluxStatManage.clearBandCurrAdownflux=0;
				 
				 ScheduledTask.uploadfluxWriteToXmlNew=0;
				 ScheduledTask.adownfluxWriteToXmlNew=0;
				 
				 ScheduledTask.currentlyuploadfluxold=0;
				 ScheduledTask.currentlydownfluxold=0;
				 
				 ScheduledTask.uploadfluxWriteToXmlOld=0;
				 ScheduledTask.adownfluxWriteToXmlOld=0;					
										 
				 ScheduledTask.yesterdayuploadflux=0;
				 ScheduledTask.yesterdayadownflux=0;
				 
				 QueryFluxStatManage.clearBandCurrUploadflux=0;
				 QueryFluxStatManage.clearBandCurrAdownflux=0;					
				
				 NetCommService.repUploadSpeed=0;
				 NetCommService.repDownSpeed=0;					
				
				 Tools.lSecondToday=0;
				 Tools.lSecondWeek=0;
				 Tools.lSecondMonth=0;
				 Tools.lSecondYear=0;				 
			  try {
				  try {
					  thr.interrupt();
				  } catch (Exception e) {
						log.error("close "+ MutiDeviceService.curServer.portIDStr + " faile "+e.toString());
				  }
			  } catch (Exception e) {
				  e.printStackTrace();
			  }
			  } 
			  
			  
			  calltimefresh = "";
		  } 
	
	
	}
	

	private void updateATInfoUI(){
		// Runs the call report handling on the Swing event thread, all queued reports each polling
		// pass.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				voiceCallATProcess();
				
			}

		});
	}
	
	/**
	 * Empties the call pool on the Swing event thread, turning each report into a CallInfoBean and
	 * a call event. The first matching test in the chain wins, so the order matters, and any
	 * report containing "CONNECT" that nothing earlier matched ends as a connection event. With
	 * callShowFlag off, reports are still taken from the pool and dropped. A parse error is
	 * printed and the loop moves on.
	 */
	private void voiceCallATProcess() {
		if(MutiDeviceService.curServer == null) return;
		String device_receive;
		while ((device_receive = (String) CallPool.getCallPool().pollCall()) != null) {
		if (PublicConfig.callShowFlag) {
			try {
				if (device_receive.indexOf("RING") > -1) {// show the incoming call dialog
					CallInfoBean callInfoBean = new CallInfoBean();
					// CommServer passes a RING only with the +CLIP fields before it: field 0 is the caller.
					callInfoBean.setStrPhoneNum(device_receive.split(",")[0]);
					System.out.println("RING---------------------");
					ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_INCOM, callInfoBean);
				}else if(device_receive.indexOf("+CLIP:")>-1){
					// +CLIP fields: 0 is the number, with the first space-and-two-quotes removed,
					// 1 the number type and 5 the CLI validity; missing fields are left unset.
					String[] cmdCD = TextUtil.replaceStr(device_receive,"+CLIP:","").split(",");
					CallInfoBean callInfoBean = new CallInfoBean();
					if(cmdCD.length>0){
						callInfoBean.setStrPhoneNum(cmdCD[0].replaceFirst(" \"\"", ""));
					}
					if(cmdCD.length>1){
						callInfoBean.setStrNumberType(cmdCD[1]);
					}
					if(cmdCD.length>5){
						callInfoBean.setStrCLIvalidity(cmdCD[5]);
					}
					ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_INCOM, callInfoBean);
			}else if(device_receive.indexOf("^ORIG:")>-1){
				// A non-numeric call type throws NumberFormatException, which the catch below
				// prints, and no event is sent for this report.
				String[] cmdCD = TextUtil.replaceStr(device_receive,"^ORIG:","").split(",");
				CallInfoBean callInfoBean = new CallInfoBean();
				if(cmdCD.length>0){
					callInfoBean.setStrCallId(cmdCD[0]);
				}
				if(cmdCD.length>1){
					callInfoBean.setICallType(Integer.parseInt(cmdCD[1]));
				}
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_ORIG, callInfoBean);
			}else if(device_receive.indexOf("^CONF:")>-1){
				String[] cmdCD = TextUtil.replaceStr(device_receive,"^CONF:","").split(",");
				CallInfoBean callInfoBean = new CallInfoBean();
				if(cmdCD.length>0){
					callInfoBean.setStrCallId(cmdCD[0]);
				}
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_CONF, callInfoBean);
			}else if(device_receive.indexOf("^CONN:")>-1){
				String[] cmdCD = TextUtil.replaceStr(device_receive, "^CONN:","").split(",");
				CallInfoBean callInfoBean = new CallInfoBean();
				if(cmdCD.length>0){
					callInfoBean.setStrCallId(cmdCD[0]);
				}
				if(cmdCD.length>1){
					callInfoBean.setICallType(Integer.parseInt(cmdCD[1]));
				}
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_CONN, callInfoBean);				
			}else if(device_receive.indexOf("+CCWA:")>-1){
				// +CCWA: the number has its quotes removed and is trimmed; field 1 is the number
				// type.
				String[] cmdCD = TextUtil.replaceStr(device_receive, "+CCWA:", "").split(",");
				CallInfoBean callInfoBean = new CallInfoBean();
				if(cmdCD.length>0){
					callInfoBean.setStrPhoneNum(TextUtil.replaceStr(cmdCD[0], "\"", "").trim());
				}
				if(cmdCD.length>1){
					callInfoBean.setStrNumberType(cmdCD[1]);
				}				
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_INCOM,callInfoBean);
			}else if(device_receive.indexOf("^CEND:")>-1){
				// ^CEND fields are call id, duration (default "0"), end reason (default the call
				// id) and control cause, where an empty or unparsable value gives -1. Example
				// "^CEND:1,35,16" gives id 1, duration 35, reason 16 and cause -1.
				String[] cmdCD  = TextUtil.replaceStr(device_receive, "^CEND:","").split(",");		
				CallInfoBean callInfoBean = new CallInfoBean();
				if(cmdCD.length>0){
					callInfoBean.setStrCallId(cmdCD[0]);
				}
				if(cmdCD.length>1){
					callInfoBean.setStrDuration(cmdCD[1]);
				}else{
					callInfoBean.setStrDuration("0");
				}
				if(cmdCD.length>2){
					callInfoBean.setStrEndReason(cmdCD[2]);
				}else{
					callInfoBean.setStrEndReason(cmdCD[0]);
				}
				int iControlCause = -1;
				try{
					if(cmdCD.length>3){
						if("".equals(cmdCD[3].trim())){
							iControlCause = -1;
						}else{
							iControlCause = Integer.parseInt(cmdCD[3]);
						}
						
					}					
				}catch(Exception e){
					iControlCause = -1;
					e.printStackTrace();
				}
				callInfoBean.setICallControlCause(iControlCause);
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_CEND, callInfoBean);
			}else if(device_receive.indexOf("CALLER_ID:")>-1){
				String[] cmdCD = TextUtil.replaceStr(device_receive,"CALLER_ID:","").split(",");
				CallInfoBean callInfoBean = new CallInfoBean();
				if(cmdCD.length>0){
					callInfoBean.setStrPhoneNum(cmdCD[0]);
				}
				if(cmdCD.length>1){
					callInfoBean.setStrNumberType(cmdCD[1]);
				}
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_INCOM,callInfoBean);
			}else if(device_receive.indexOf("CALL_END")>-1){
				// Spaces are removed first. A missing duration falls back to the dial panel's
				// running duration cast to int. Example "CALL_END 2, 10" gives id 2, duration 10
				// and end reason "2", taken from the id field.
				String[] cmdCD  = TextUtil.replaceStr(TextUtil.replaceStr(device_receive,"CALL_END",""), " ", "").split(",");
				CallInfoBean callInfoBean = new CallInfoBean();
				if(cmdCD.length>0){
					callInfoBean.setStrCallId(cmdCD[0]);
				}
				if(cmdCD.length>1){
					callInfoBean.setStrDuration(cmdCD[1]);
				}else{
					callInfoBean.setStrDuration(Integer.toString((int)CallDialPanel.getInstance().getDuration()));
				}
				if(cmdCD.length>2){
					callInfoBean.setStrEndReason(cmdCD[2]);
				}else{
					callInfoBean.setStrEndReason(cmdCD[0]);
				}
				int iControlCause = -1;
				try{
					if(cmdCD.length>3){
						if("".equals(cmdCD[3].trim())){
							iControlCause = -1;
						}else{
							iControlCause = Integer.parseInt(cmdCD[3]);
						}
						
					}					
				}catch(Exception e){
					iControlCause = -1;
					e.printStackTrace();
				}
				callInfoBean.setICallControlCause(iControlCause);
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_CEND, callInfoBean);
			}else if(device_receive.indexOf("CONNECT")>-1){
				System.out.println("........................");
				CallInfoBean callInfoBean = new CallInfoBean();
				// A bare connect carries no id, so -1 and call type 0 are sent.
				callInfoBean.setStrCallId("-1");
				callInfoBean.setICallType(0);
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_CONN, callInfoBean);
			}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		}

	
}
	 
	/**
	 * Returns the entries of s with duplicate "id" values removed, keeping the first of each; null
	 * or empty input returns null, not an empty list. Example: ids 3, 5, 3 keep the first 3 and
	 * the 5.
	 */
	public ArrayList copyAllDiff(List s){
		ArrayList returnList = null;
		ArrayList _indexList = new ArrayList();
		if(s!=null && s.size()>0){
			returnList = new ArrayList(); 
			for(int i=0;i<s.size();i++){
				HashMap singleTelMap = (HashMap)s.get(i);
				String index =  (String)singleTelMap.get("id");
				if(!_indexList.contains(index)){
					returnList.add(singleTelMap);
					_indexList.add(index);
				}
			}
		}
		return returnList;
	}
    
    /**
     * Appends to telhomeList the entries of s with distinct ids, first one winning, and returns
     * the same list. Only duplicates within s are dropped, not ids already in telhomeList, and
     * telhomeList must not be null when s has entries.
     */
    public ArrayList copyAllDiff(ArrayList telhomeList ,List s){
		ArrayList tmpList = new ArrayList();
		ArrayList _indexList = new ArrayList();
		if(s!=null && s.size()>0){
			for(int i=0;i<s.size();i++){
				HashMap singleTelMap = (HashMap)s.get(i);
				String index =  (String)singleTelMap.get("id");
				if(!_indexList.contains(index)){
					tmpList.add(singleTelMap);
					_indexList.add(index);
				}
			}
		}
		s=null;
		if(tmpList!=null && tmpList.size()>0){
			telhomeList.addAll(tmpList);
		}
		tmpList = null;
		return telhomeList;
	}
    /**
     * Builds [[plmn...], [name...]] from the SIM's OPL and PNN records: each OPL PLMN is paired
     * with the PNN name at the OPL's 1-based record index, so index 2 gives pnnNameList.get(1). A
     * final "FFFFFF" entry takes the first PNN name. An empty OPL or PNN result gives an empty
     * list.
     */
    public List getPNNList(){
		List pnnPlmnList=new ArrayList();
		List netList=new ArrayList();
		List PNNList=new ArrayList();//[[plmn],[plmnname]]
		List PNNnameList = new ArrayList();
		List PNNPLMNList = new ArrayList();
		List OPLlist = new ArrayList();
		List PNNlist = new ArrayList();
		List list = new ArrayList();
		SpnAndPnnManage spnAndPnnManage=new SpnAndPnnManage();
		OPLlist=spnAndPnnManage.getOPL();
		if(OPLlist.size()==0){
    		log.error("search OPLlist error");
    		return new ArrayList();
    	}
    	PNNlist=spnAndPnnManage.getPNN();
    	if(PNNlist.size()==0){
    		log.error("search PNNlist error");
    		return new ArrayList();
    	}
    	List spnPlmnList=(List)OPLlist.get(0);//opl plmn;
    	List pnnNameList=(List)PNNlist.get(0);//pnn spnname;
    	OPLlist=(List)OPLlist.get(2);//opl pnn index;
    	if(spnPlmnList.size()>0){
    		for(int i=0;i<spnPlmnList.size();i++){
    			int nameIndex=Integer.valueOf(OPLlist.get(i).toString());
    			PNNPLMNList.add(spnPlmnList.get(i));
    			PNNnameList.add(pnnNameList.get(nameIndex-1));
    		}
    		
    	}
    	PNNPLMNList.add("FFFFFF");
    	PNNnameList.add(pnnNameList.get(0));
		pnnPlmnList.add(PNNPLMNList);
		pnnPlmnList.add(PNNnameList);
		return pnnPlmnList;
    	
	}
    
    /**
     * 
     * @param plmn
     * @return the name of spnName
     */
    public String getPLMNNamefromPNNlist(String plmn){
		String returnName = "";
		List PNNList=new ArrayList();//[[plmn],[plmnname]]
		List netList=new ArrayList();
		List list = new ArrayList();
		boolean result = false;
		PNNList = getPNNList();
		if(PNNList.size()==0){
			returnName = CustomizeInit.getOperatorNameByNumber(plmn); //if pnn spn null get name by plmn local
		}else{
			List plmnlist = (List)PNNList.get(0);//plmnlist
		    List namelist = (List)PNNList.get(1);//namelist
			for(int o=0;o<plmnlist.size();o++){
				if (ConfigInterface.imsiString.length()>=plmn.length()) {
					if (plmn.equals(ConfigInterface.imsiString.substring(0, plmn.length()))) {
						if("FFFFFF".equals(plmnlist.get(o).toString())){
							returnName = namelist.get(o).toString();
							result = true;
							break;
						}
					} else if (plmn.equals(plmnlist.get(o).toString())) {
						returnName = namelist.get(o).toString();
						result = true;
						break;
					}
				}
				
			}
		}    	
		if(!result||"".equals(returnName)){
			returnName = CustomizeInit.getOperatorNameByNumber(plmn);
		}
		
		return returnName;
	}

  /**
   * Starts as "8"; each sysinfo pass of showInfoToUI sets it to "0".
   */
  public static String newworkFlag="8";
  String sms="";
  String con="";
  String imei="";
  
}
