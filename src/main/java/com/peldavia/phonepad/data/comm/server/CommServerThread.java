/*
 * Detects a USB modem on Linux and brings it up for the rest of the program. JNotify watchers on
 * /dev and /var/run react to the modem's device nodes and ppp marker files by updating connection
 * state, clearing device flags, or starting a delayed probe. The probe in linuxCommServer lists
 * serial ports named ttyUSB_lct_at*, and checkAtPort opens each one as a CommServer, identifies it
 * with AT commands and registers it. On the first pass, linuxCommServer also builds the UI and
 * starts a periodic task. Static flags (hasDevicefile, sleepMode, DriveEvulsionSearch.atPortCount,
 * portStep) pass state between the watcher threads, the handler and the probe, and two lock
 * objects serialize the handler and port enumeration.
 */
package com.peldavia.phonepad.data.comm.server;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.statistics.QueryDiagnosisInfoManage;
import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.config.business.LanguageSelect;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.conn.service.ConManager;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.service.DeviceCommService;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NdisCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ShowInfoDialog;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.UnsupportedCommOperationException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TooManyListenersException;

import net.contentobjects.jnotify.JNotify;
import net.contentobjects.jnotify.JNotifyListener;

public class CommServerThread extends Thread{
	/**
	 * Shared AT-log logger used by every method here, including the anonymous watcher and timer
	 * classes.
	 */
	private static LogATConfig logger = Log.getATLog(CommServerThread.class);
	
	public static boolean queryDriverFlag = false;
	/**
	 * 标记：是否检测到可打开的设备端口
	 */
	public static boolean openPortIdFlag = false;
	/**
	 * 是否存在拨号文件
	 */
	public static volatile boolean hasDevicefile=false;
	
	/**
	 * 是否开始休眠
	 */
	public static volatile boolean sleepMode = false;	
	/**
	 * 关闭portid标志
	 */
	public static boolean linuxPortCloseFlag = false;
	
	/**
	 * Shared registry of opened servers; checkAtPort fills its servers map and its mapBean map,
	 * which holds the streams, port and thread needed to close each one.
	 */
	public static CommServerArray commServers = CommServerArray.getCommServerArray();

	DeviceService deviceService = DeviceService.getInstance();
	
	/**
	 * Registration stage used by checkAtPort: 0 means no device registered yet, 1 means model
	 * registered, 2 means serial registered for the first device, 3 means a later port has been
	 * handled. Nothing in this class sets it back to 0.
	 */
	static int portStep = 0;
	
	DriveEvulsionSearch portCloser = new DriveEvulsionSearch("close");
	
	private static  String imagePath;
	
	public static String currentSystem = "";

	public static final String xp = "Windows XP";

	public static final String win2000 = "Windows 2000";

	public static final String linux = "Linux";
	
	public static final String mac = "Mac OS X";

	MutiDeviceService mutiDeviceService = MutiDeviceService
			.getMutiDeviceService();
	AppFrame appFrame = null;
	SystemInitializationPrompt prompt = null;
	public String pin = "5";
	public volatile static boolean allAtPortOpen = false;
	public static boolean isNotAtPort = false;
	/**
	 * Lazily created single instance; fileCreatedHandler calls linuxCommServer on it, so
	 * getCommServerThread must have run before any device event arrives.
	 */
	public static CommServerThread commServerThread = null;
	
	/**
	 * Only the first call creates the instance; later calls return it and ignore their prompt
	 * argument.
	 */
	public static CommServerThread getCommServerThread(SystemInitializationPrompt prompt) {
		if(commServerThread == null){
			commServerThread = new CommServerThread(prompt);
		}
		return commServerThread;
	}
	
	
	/**
	 * Serializes fileCreatedHandler, so overlapping AT-node creation events probe one after
	 * another instead of concurrently.
	 */
	public static Object fileCreatedHandlerLock = new Object();

	static final String path = XMLTool.getClassPath() + "/lib/HWActivator.out";
	static final String pathBysleephandler = XMLTool.getClassPath() + "/lib/sleephandler";
	static final String pathByExecute = XMLTool.getClassPath() + "/lib";
	static boolean macFlag = false;

	/**
	 * 处理 ttyUSB_lct_modem 文件建立 
	 */
	public static void fileCreatedHandler ( ) {
		// Skips all work when an AT port is already counted, so repeated events for the same
		// plugged device do nothing.
		synchronized(fileCreatedHandlerLock){     
		     try{
		 		CustomizeBean cusBean = CustomizeInit.getCustomizeBean();
				LanguageBean lgBean = CustomizeInit.getLanguageBean();
				if (DriveEvulsionSearch.atPortCount >= 1) {
					logger.info("*** Out ! ***");
					return ;
				}
				ShowInfoDialog dialog1=ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(),null,AppFrame.getAppFrameInit().lb.getdevice_device_found_txt(),cusBean.getimages_wait(),"");
				
				AppFrame.getAppFrameInit().leftStatusLabel3.setText(AppFrame.getAppFrameInit().lb.getother_initializing_txt());
					// i 只在成功休眠后递增
					for (int i = 0; i<=4; ) {
						
						// Runs at most five counted passes; an interrupted sleep does not advance
						// i but still probes, and the loop ends early once checkAtPort has counted
						// a port. With no port found, the waits alone add up to about 2.5 s.
						logger.info("----atPortCount : "+ DriveEvulsionSearch.atPortCount +
								"hasDevicefile : " + hasDevicefile);
						
						if (DriveEvulsionSearch.atPortCount >= 1) {
							logger.info("*** Out of device found ! ***");
							break;
						}

						try { 
							logger.info("Thread sleep after file created : "+ i);
							
							//当PC休眠
							if(sleepMode && true) {
								// After a shutdown-hook event the first pass waits an extra 6 s
								// before probing, and the flag is cleared so this happens only
								// once.
								logger.info("The sleep mode is true");		
								//重设模式
								sleepMode = false;
								Thread.currentThread().sleep(6000);
							}
							Thread.currentThread().sleep(500);
							i ++;
						} catch (InterruptedException ie){
							logger.info(ie.toString());
						}

						logger.info("Start check port!");
						// Uses the static singleton, so this throws if getCommServerThread was
						// never called; the exception is caught below and only printed.
						commServerThread.linuxCommServer();

					}
						
					//diagnosis
					if(AppFrame.diagnosisInfoManageMap==null && MutiDeviceService.curServer!=null){
						// Diagnosis info is fetched only once, and only after checkAtPort has
						// chosen a current server; the related tools menu item is enabled at the
						// same time.
						AppFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getInstance().getInfo(new HashMap<String, String>());
						Tools.getMenuItem("tools_4").setEnabled(true);
					}
					
					// Closes the "device found" dialog shown at the start of the handler; it is
					// reached only if no exception escapes the steps above.
					dialog1.dispose();
					
					logger.info("fileCreatedHandler Finished ");
					logger.info("sleepmode="+sleepMode);
					logger.info("frame="+AppFrame.frame);
		     }
		     catch(Exception e){
		    	 e.printStackTrace();
		     }
		}
	     
	}
	
	/**
	 * 添加 linux 目录观察者 
	 */
	public static void addJNotify(){
		// Non-recursive watch on /dev for created and deleted entries only; rename and modify
		// callbacks are empty.
		String path = "/dev/";

		// watch mask, specify events you care about
		int mask = JNotify.FILE_CREATED  |
		          JNotify.FILE_DELETED ;
		// watch subtree?
		boolean watchSubtree = false;
		try{
			// add actual watch
			JNotify.addWatch(path, mask, watchSubtree, new JNotifyListener(){
				public void fileRenamed(int wd, String rootPath, String oldName,
					String newName){
				}
				public void fileModified(int wd, String rootPath, String name)
				{
				}

				public void fileDeleted(int wd, String rootPath, String name)
				{
				    // Modem node removal is treated as the device being unplugged: the title and
				    // device flags are reset, and atPortCount goes back to 0 so that the early
				    // exits in fileCreatedHandler and linuxCommServer let the next plug-in probe
				    // again.
				    if (name.equals("ttyUSB_lct_modem")) {
				    	
				    	String title = CustomizeInit.getLanguageBean().getapplication_name_txt();
						PublicConfig.STR_TITLE = "";
						PublicConfig.device = "false";
						PublicConfig.isInitFinish = false;
						AppFrame.getAppFrameInit().setTitle(title);
						
				    	logger.info("comm port ttyUSB_lct_modem Deleted,wd="+wd+" root="+rootPath+name);
				    	//init atPortCount and hasDevicefile,they are rely on these in the initial funciton
				    	hasDevicefile = false;
				    	DriveEvulsionSearch.atPortCount = 0;
				    	
				    	if(AppFrame.getInstance() != null){
							SimMessageSendServer.shutdownJDialogAfterRemoveDevice(AppFrame.getInstance());
							PublicConfig.pinisOpen="false";
						}
				    	
				    	// The AT-node test runs on its own thread so the JNotify callback returns
				    	// quickly; it is not started while sleepMode is set by the shutdown hook.
				    	Thread mt=new Thread(new Runnable() {
							@Override
				    		public void run() {
				    			try {
				    				new DriveEvulsionSearch().test("/dev/ttyUSB_lct_at");
				    				//refresh STKPanel
				        			if(AppFrame.stkSer !=null){
				        				AppFrame.stkSer.refreshSTKPanel(null);
				        			}
				    			} catch (Exception e) {
				    				logger.error("file Deleted execption"+e.toString());
				    		    }
				    		}
				    	});
			         //启动线程
			         if(!sleepMode){
			        		mt.start();
			         }
                        AppFrame.getAppFrameInit().setConButtonEnable(false);
                        AppFrame.getAppFrameInit().setConButtonName("Ok");
			         
				    }
				    // Removal of lc_ppp_up means the ppp link went down. If the modem node is gone
				    // too, IsClickBtn is set so that the VIVO auto-reconnect branch below clears
				    // it instead of redialling an unplugged device.
				    if(name.equals("lc_ppp_up")){
				    	hasDevicefile=new File("/dev/ttyUSB_lct_modem").exists();
				    	if(hasDevicefile==false){
				    		logger.info("*****lc_ppp_up********,remove device and connection to internet");
					    	PublicConfig.IsClickBtn = true;
				    		logger.info("PublicConfig.IsClickBtn------------------------->"+ PublicConfig.IsClickBtn);
				    	}
				    	logger.info("ppp connected ip down");
				    	// Each transition first saves the old conFlag in preFlag, then sets the
				    	// new one and lets ConManager publish it.
				    	ConInfo.preFlag = ConInfo.conFlag;
						ConInfo.conFlag = ConStatus.DISCONNECT;
						new ConManager().dialStatusUpdate();
						//VIVO 非手动连接模式下自动重连
						if(PublicConfig.productionVIVO && PublicConfig.connectModeIsManual == false){
							// Reconnect only when no click or removal was recorded; otherwise the
							// recorded flag is consumed and reset to false, so only one disconnect
							// is skipped.
							if(PublicConfig.IsClickBtn == false){
								logger.info("***********************start reconnect***********************");
								logger.info("PublicConfig.IsClickBtn------------------------->"+ PublicConfig.IsClickBtn);
								PublicConfig.IsReconnection = true;
								PublicConfig.reconnectimer ++ ;
								AppFrame.getAppFrameInit().reconnection();
							}
							else {
								PublicConfig.IsClickBtn = false;
							}
						}
				    }
				}

				public void fileCreated(int wd, String rootPath, String name)
				{
				    if (name.equals("ttyUSB_lct_modem")) {
				    	logger.info("ttyUSB_lct_modem Created: wd="+wd+" root = "+rootPath+name);
				    }
				    
					//将AppFrame标题进行更改
					String titleStr=PublicConfig.STR_TITLE;
					// The title refresh runs for every file created in /dev, not only the modem's
					// nodes. Example: title "App" with STR_TITLE "ModelX" and showDeviceName
					// "TRUE" gives "App - ModelX"; a null, empty or unknown STR_TITLE gives just
					// "App".
					String showDeviceName = CustomizeInit.getCustomizeBean().getShowDeviceName(); //true or false
					String title = CustomizeInit.getLanguageBean().getapplication_name_txt();
					if ("true".equals(showDeviceName.toLowerCase())) {
						if(titleStr==null || CustomizeInit.getLanguageBean().getUnknown().equals(titleStr) || "".equals(titleStr)){
							AppFrame.getAppFrameInit().setTitle(title);
						}else{
							AppFrame.getAppFrameInit().setTitle(title+" - "+titleStr);
						}
					} else {
						AppFrame.getAppFrameInit().setTitle(title);
					}
				    
				    if (name.equals("ttyUSB_lct_at")) {
				    	logger.info("ttyUSB_lct_at Created: wd="+wd+" root = "+rootPath+name);
				    
				       // On this path the flag is driven by the AT node, while startPortCheck
				       // derives it from the modem node's existence.
				       hasDevicefile = true;
				       PublicConfig.device ="true";
 						//延时处理
				       new Thread () {
				    	   public void run(){
				    		   try {
					    		   Thread.currentThread().sleep(1000);
					    		   fileCreatedHandler();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
					       }
				       }.start();
				    }

				    // Creation of lc_ppp_up marks the link as connected.
				    if(name.equals("lc_ppp_up")){
				    	logger.info("ppp connect up");
				    	ConInfo.preFlag = ConInfo.conFlag;
						ConInfo.conFlag=ConStatus.CONNECTED;
						new ConManager().dialStatusUpdate();
			
				    }
				}

			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

		
	/**
	 * 添加 linux 目录观察者 
	 */
	public static void addpppdJNotify(){
		// Watches /var/run for the ppp pid file: creation means dialling is in progress and
		// deletion means the attempt or link failed.
		String path = "/var/run/";

		// watch mask, specify events you care about
		int mask = JNotify.FILE_CREATED  |
		          JNotify.FILE_DELETED ;

		// watch subtree?
		boolean watchSubtree = false;
		
		try{
			// add actual watch
			JNotify.addWatch(path, mask, watchSubtree, new JNotifyListener(){
				public void fileRenamed(int wd, String rootPath, String oldName,
					String newName){
				}
				public void fileModified(int wd, String rootPath, String name)
				{
				}

				public void fileDeleted(int wd, String rootPath, String name)
				{
					 if (name.equals("ppp-LcPhone.pid")) {
					    	logger.info("ppp linkname has been deleted");
					    	ConInfo.preFlag = ConInfo.conFlag;
							ConInfo.conFlag = ConStatus.CONNECTFAIL;
							new ConManager().dialStatusUpdate();
				    }

				}

				public void fileCreated(int wd, String rootPath, String name)
				{
				   if (name.equals("ppp-LcPhone.pid")) {
				    	logger.info("ppp linkname has been created");
				    	ConInfo.preFlag = ConInfo.conFlag;
						ConInfo.conFlag = ConStatus.CONNECTTING;
						new ConManager().dialStatusUpdate();
				    }
				}
			});
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	public void autoCheckOnLineLinux(){
		try {
			// Re-reads the online-update flag from Config.xml; when it is "true", the
			// first-auto-check flag is cleared once.
			PublicConfig.OnlineUpdateFlag=Tools.getConfigValueFromXML("configure/data/Config.xml", ConfigInterface.ONLINEUPDATE_NODEPATH, ConfigInterface.ONLINEUPDATE_NAME);
			if("true".equals(PublicConfig.OnlineUpdateFlag)){
				if(PublicConfig.IsFirstAutoCheck){
					 	PublicConfig.IsFirstAutoCheck=false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void initProductionCustomizeName(){
		CustomizeBean customize = CustomizeInit.getCustomizeBean();		
		// supportSPN is reset first so only the TATA branch leaves it true; the product flags
		// themselves are only ever set here, never cleared. Names are compared case-insensitively.
		PublicConfig.supportSPN = false;
		if (customize.getproduction_customize_name().toString().equalsIgnoreCase("ACL")) {
			PublicConfig.productionACL = true;
		}
		else if (customize.getproduction_customize_name().toString().equalsIgnoreCase("IOD")) {
			PublicConfig.productionIOD = true;
		}
		else if (customize.getproduction_customize_name().toString().equalsIgnoreCase("MMX")) {
	    	PublicConfig.productionMMX = true;
		}
		else if (customize.getproduction_customize_name().toString().equalsIgnoreCase("TATA")) {
			PublicConfig.productionTATA = true;
			PublicConfig.supportSPN = true;
		}else if (customize.getproduction_customize_name().toString().equalsIgnoreCase("VIVO")) {
			PublicConfig.productionVIVO = true;
		}
		// The update-file flag becomes 1 only for the exact text "1"; otherwise it keeps whatever
		// value it had.
		if (customize.getupdate_file_isexist().toString().equalsIgnoreCase("1") ) {
			PublicConfig.updatefileisexist = 1;
		}
	}
	
    /**
	   * 在初始化程序之前检查拨号连接，并做好相应初始化
	   * the function：put this process before the configuration initial and Gui initial,
	   *                        whose purpose is to find whether cell phone has connected
	   * @return void 
	   */
    public static void checkDialStatusBeforeStartup(SystemInitializationPrompt prompt)
	{
    	//端口检测结果 0：未占用 1：已占用 2：无设备
		int shellName = 0;
		
		// Two-element argument array reused for every script call: [0] is the script and [1] is
		// the device node it acts on.
		Runtime run = Runtime.getRuntime();
		String[] cmdArr = new String[2];
		cmdArr[0] = PublicConfig.SHELL_TEST_FILE;
		cmdArr[1] = "/dev/ttyUSB_lct_modem";
		
    	try {
    		//初始化语言等
    		CustomizeInit.getInitProt();
    		// Customization and language must be loaded before lgBean is used for the prompt title
    		// and dialog text below.
    		CustomizeInit customize = CustomizeInit.getCustomizeInit();
    		customize.AllCustomizeInit();
    		//initProductionName
    		initProductionCustomizeName();
    		
    		//设置语言类型
    		String languagetype = LanguageSelect.getdefaultLanguage();
    		LanguageSelect.setLanguageType(customize,languagetype);
    		
    		CustomizeBean cusBean = CustomizeInit.getCustomizeBean();
    		LanguageBean lgBean = CustomizeInit.getLanguageBean();
    		
    		String launchpadTitle = lgBean.getApplication_salver_mouse_righkeyt_menu_AboutUSBmodem();
	    	Tools.getFunctionParameterList();
			//设置显示title
			prompt.setTitle(lgBean.getapplication_name_txt());
			// Exit code of the test script: 0 means free, 1 means in use, 2 means no device. Any
			// other code leaves shellName at 0, so it is treated like a free port.
			int exitShell = run.exec(cmdArr).waitFor();
			
			switch (exitShell) {
			case 1:
				shellName = 1; // used
				logger.info("check device state before dial, modem is used");
				break;
			case 0:
				shellName = 0; //not use
				break;
			case 2: 
				// no device
				shellName = 2;
				break;
			default:
				break;
			}
			//若端口modem未占用则检测at
			if (shellName == 0) {
				// The AT node is tested only when the modem node came back free. Example: modem
				// exits 0 and AT exits 1, so shellName becomes 1 and the user is asked.
				cmdArr[1] = "/dev/ttyUSB_lct_at";
				exitShell = run.exec(cmdArr).waitFor();
				switch (exitShell) {
				case 1:
					shellName = 1; // used
					logger.info("check device state before dial, at is used");
					break;
				case 0:
					shellName = 0; //not use
					break;
				case 2: 
					// no device
					shellName = 2;
					break;
				default:
					break;
				}
			}
			logger.info("check device state before dial, shell:"+shellName);
			if (1 == shellName) {
				
				Object[] options_ok = {lgBean.gettxt_ok(), lgBean.gettxt_cancel() };
				//弹出确认框
				int opt = Tools.showCheckMessage(prompt, lgBean.getdevice_modem_occupied_txt(), lgBean.getapplication_name_txt(),
						null, options_ok, options_ok[0].toString());
				// OK runs the kill script on both nodes, waiting only for the AT-node kill; Cancel
				// exits the whole application before any UI is built.
				if (opt == 0) {
					logger.info("click ok button");
		        	//kill usb-modem
		        	cmdArr[0] = PublicConfig.SHELL_KILL_FILE_USER;
		        	cmdArr[1] = "/dev/ttyUSB_lct_modem";
		        	run.exec(cmdArr);
		        	cmdArr[1] = "/dev/ttyUSB_lct_at";
		        	exitShell = run.exec(cmdArr).waitFor();
		        	
				} else {
					logger.info("click cancel button");
					  System.exit(0);
				}
			}
			
		} catch (IOException e) {
			// Any failure here is only logged, so startup continues even when the check could not
			// run.
			logger.error("kill the connect io error:"+e.toString());
		}catch (InterruptedException e) {
        	logger.error("kill the connect interrupt error : " + e.toString());
		} catch (Exception e) {
			logger.error("kill the connect exception error : " + e.toString());
		}
	}
	   
	/**
	 * Private; instances come only from getCommServerThread.
	 */
	private CommServerThread( SystemInitializationPrompt prompt ) {
		this.prompt = prompt;
	}
	
	/**
	 * 用于处理关机时候的清场动作
	 */
	public void installShutdownHook () {
		// On the shutdown event, an active shell-dialled connection is stopped (when isDSFLOWRPT
		// is "1") and the current server's port is closed. sleepMode is then set, which makes
		// fileCreatedHandler wait an extra 6 s and the /dev removal handler skip its test thread.
		ShutdownHook.install(new ShutdownHook.IHandler () {
			public void shutdown(String reason){
				logger.info("$$$$$$$$$ Get shutdown event : " + reason +" $$$$$$$$");
				DriveEvulsionSearch portCloser = 
					new DriveEvulsionSearch("test");
				
				if(PublicConfig.isDSFLOWRPT.equals("1")){
					Runtime run = Runtime.getRuntime();
					String[] cmdArr = new String[2];
					cmdArr[0] = PublicConfig.SHELL_PPP_OFF;
					cmdArr[1] = "/dev/ttyUSB_lct_modem";
					try {
						run.exec(cmdArr);
						
					}catch (IOException e1) {
						logger.info("kill the connect is error,which connected is by shell");
					}
				}
				
				if (MutiDeviceService.curServer != null) {
					if (MutiDeviceService.curServer.portIDStr != null) {
						 portCloser.portIdClose(MutiDeviceService.curServer.portIDStr);
						 portCloser.test(MutiDeviceService.curServer.portIDStr);
					}
				}
	        //Label: 更新此标记
				sleepMode = true;
				logger.info("$$$$$$$$$ Get shutdown event : Close port finished $$$$$$$$");
				
				logger.info("$$$$$$$$$ Get shutdown event :finished $$$$$$$$");
			}
		});
	}
	
	public void run(){
       // Detection runs only while currentSystem is not yet "Linux"; the first run starts with ""
       // and sets it, so a repeated run on Linux does nothing.
       if (!currentSystem.equals(linux)) {
    	   startPortCheck();
       }
	}
		

	
	public  void startPortCheck(){
		// Only Linux, Windows XP and Windows 2000 are recognised; on the two Windows names,
		// currentSystem and hasDevicefile are set but no ports are probed.
		if (  System.getProperty("os.name").equalsIgnoreCase(linux) || 
			  System.getProperty("os.name").equalsIgnoreCase(xp) ||
			  System.getProperty("os.name").equalsIgnoreCase(win2000)  ) {

			if (  System.getProperty("os.name").equalsIgnoreCase(linux) ) {
				currentSystem = linux;
			}     	
			if (  System.getProperty("os.name").equalsIgnoreCase(xp) ) {
				currentSystem = xp;
			} 
			if (  System.getProperty("os.name").equalsIgnoreCase(win2000) ) {
				currentSystem = win2000;
			} 
			
			logger.info("current system is :"+ currentSystem);
			
			// The initial device state is taken from whether the modem node exists at startup.
			hasDevicefile = new File("/dev/ttyUSB_lct_modem").exists();
			logger.info("hasDevicefile = "+hasDevicefile);
			
			sleepMode = false;
			
			if (currentSystem.equals(linux)){
				linuxCommServer();
			}
		}
	}

	public void linuxCommServer(){
		
		logger.info("start linuxCommServer");
		
		// 互斥进入此函数 
		synchronized(getPortLock){
			// Before the UI exists this always proceeds, so the UI is built even with no device.
			// Afterwards it returns when there is no device file or a port is already counted.
			if (1 == deviceService.initUI && (! hasDevicefile || DriveEvulsionSearch.atPortCount >= 1)) {
				logger.info("*** linuxCommServer Out ! ***");
				return;
			}
		/**List:这里的list存储的是at端口的串列*/
		List atList = new ArrayList();
		// Enumeration happens only when a device file is known; otherwise atList stays empty and
		// only the UI step below can run.
		if (hasDevicefile) {
			logger.info("start enum the port");
			
	        // Stale serial lock files are removed only before any AT port has been counted, so a
	        // port this program already holds is not disturbed.
	        if (DriveEvulsionSearch.atPortCount == 0){
				logger.info("Delete the lockfile first");
	        	String[] cmdArr = new String[2];
	        	Runtime run = Runtime.getRuntime();
	    		cmdArr[0] = PublicConfig.SHELL_DELETE_FILE;
	    		cmdArr[1] = "/var/lock/LCK..ttyUSB*";
	    		try {
	    			run.exec(cmdArr);
	    		} catch (IOException e1) {
	    			e1.printStackTrace();
	    		}
	        }
			/**Enumeration:所有可用通信端口的列表*/
			Enumeration  portList =  CommPortIdentifier.getPortIdentifiers();
			// Only serial ports whose name contains ttyUSB_lct_at are kept; the list is sorted by
			// name, and the loop below walks it from the last name to the first.
			CommPortIdentifier portId = null;
			/**筛选at串口*/
			while (portList.hasMoreElements()) {
				portId = (CommPortIdentifier) portList.nextElement();		
				if (portId.getPortType() ==   CommPortIdentifier.PORT_SERIAL	)
				{
					if (  portId.getName().indexOf("ttyUSB_lct_at") > -1){
						atList.add(portId.getName());
					}
				}
			}
			Collections.sort(atList);
			
			logger.info("Found at port number is : "+ atList.size());

		}

		cycleCounter = 0;
		
			cycleCounter ++;
			if(atList.size() > 0){
				logger.info("Get port list success, the size is : " + atList.size());
				int k = (atList.size() - 1);
				for(int i = k;i >=0;i--){
					// Sets the instance field portId, which is the port checkAtPort will open;
					// checkAtPort must only be called right after this assignment.
					portId = null;
					try {
						portId = CommPortIdentifier.getPortIdentifier(atList.get(i).toString());
						logger.info("The found portID is :"+"["+portId.getName()+"]");
					} catch (NoSuchPortException e) {
						logger.error("NoSuchPortException "+e.toString());
					}
					//检查当前的portId 已被CommServers标识, 则不再进行其它的操作
					boolean exist = false;
					// A port whose name already appears as a value in devicesPortCorrescondMap is
					// skipped, because checkAtPort recorded it as a second port of a known device.
					Map devicesPortCorrescondMap = MutiDeviceService.devicesPortCorrescondMap; 
					for (Map.Entry entry : (Set<Map.Entry>)devicesPortCorrescondMap.entrySet()) { 
						if (entry.getValue().equals(portId.getName())) {
							exist = true;
							PublicConfig.device ="true";
							break;
						}
					}
					// A port is probed only while no current server is chosen or the map is empty;
					// on Linux the loop stops as soon as one AT port has been counted.
					if (exist == false && (MutiDeviceService.curServer == null || devicesPortCorrescondMap.isEmpty())){
						if (System.getProperty("os.name").equalsIgnoreCase(linux)){
							if (DriveEvulsionSearch.atPortCount >= 1)
								break;
						}
						checkAtPort();
					}
				}	
			}
	
		logger.info("after enum the at port number is : "+ DriveEvulsionSearch.atPortCount);
		// Two or more counted AT ports set allAtPortOpen; this flag is never cleared in this
		// class.
		if(DriveEvulsionSearch.atPortCount >= 2){
			allAtPortOpen = true;
		}
		logger.info("comm Servers size is : " + commServers.servers.size());
		//UI
		if(0 == deviceService.initUI){
			
			// initUI goes from 0 to 1 exactly once, so the UI build, prompt disposal and timer
			// happen on the first call only, whether or not a device was found.
			deviceService.initUI = 1;
			SimMessageSendServer.findDeviceInit();
			UIInit uiInit = new UIInit();
			prompt.dispose();
			Timer t = new Timer();
			
			/** 定时执行任务   */
			t.schedule(new TimerTask() {  
				// The scheduled task first runs after 1 ms and then every 2000 ms on the Timer's
				// own thread.
				public void  run() {     
				  	ScheduledTask.getScheduledTask().runFun();
		        }  
			 }, 1, 2000);

			/**
			 * 获取sms对象用来监听标示位
			 */
			SimMessageSendServer.initDeviceAndSimCardInfo();
			logger.info("end main from the USBModem");
			changeComboBoxSelecte();
		}
			logger.info("LinuxCommServer Finished !");
		}
	}

	 private void changeComboBoxSelecte() {
		 // Re-selects the combo box's current item, and only when the box exists and has items.
		 if(AppFrame.getAppFrameInit().connComboBox !=null && AppFrame.getAppFrameInit().connComboBox.getItemCount()>0){
			AppFrame.getAppFrameInit().connComboBox .setSelectedItem( AppFrame.getAppFrameInit().connComboBox.getSelectedItem());
		 }
	}
	 
	/**
	 * Port handed from linuxCommServer to checkAtPort; it is shared instance state, not a
	 * parameter.
	 */
	CommPortIdentifier portId = null;
	 /**
	  * Guards linuxCommServer, so enumeration started by the thread and by fileCreatedHandler
	  * never overlaps.
	  */
	 public static Object getPortLock = new Object();
	 boolean hasDevice ;
	 int cycleCounter;

	public void checkAtPort(){
		
			//Open serial port
					CommServer Server = null;
					
					// Opening failures (port in use, I/O, listener or unsupported-mode errors) are
					// logged and the port is simply skipped.
					try{
						//open port
						logger.info("Start check AT port, new CommServer, the portID is :"+portId.getName()+"]");
						Server = new CommServer(portId);
						Server.portIDStr = portId.getName();
						openPortIdFlag = true;
						SmsConfigInfo.smsReadAfterState = false;
					}
					catch(PortInUseException e){
						logger.error(e.toString());
						try{
							if (Server != null){
								Server.close2();
							}
						}
						catch (IOException e1){
							logger.error(e1.toString());
						}
						
						return;
					}
					catch (IOException e) { 
						logger.error(e.toString());
						return;
					}
					catch (TooManyListenersException e) { 
						logger.error(e.toString());
						return;
					}
					catch (UnsupportedCommOperationException e) { 
						logger.error(e.toString());
						return;
					}
					
					// check the port is existed in the map
					if(commServers.servers.get(Server.portIDStr) == null){
						// The setup below runs only for a port not yet in commServers.servers. The
						// started thread and the port's streams are kept in mapBean so the port
						// can be closed later.
						Thread t = new Thread(Server);					
						t.start();
						CloseServerBean bean = new CloseServerBean();
						bean.setInputStream(Server.inputStream);
						bean.setOutputStream(Server.outputStream);
						bean.setSerialPort(Server.serialPort);
						bean.setThread(t);
						commServers.mapBean.put(Server.portIDStr,bean);
						//Send AT commands to check AT port
						
						if (Server.test(new OutgoingMessage("\033\r"), 1)== null) {
							// Each init command's failure is only logged, and probing continues.
							logger.info("Error to send \\x1B");
						}
						if (Server.test(new OutgoingMessage("ATE0\r"), 20)== null) {
							logger.info("Error to send ATE0");
						}
						
						if (Server.test(new OutgoingMessage("ATE0\r"), 20)== null) {
							logger.info("Error to send ATE0");
						}
						if (Server.test(new OutgoingMessage("AT+CMEE=2\r"), 20)== null) {
							logger.info("Error to send AT+CMEE=2");
						}
						
		                //update stk 
		                if (PublicConfig.stkFlag) {
		                	if (Server.test(new OutgoingMessage("AT*TSTAUTO=1,0,1,0\r"), 20)== null) {
								logger.info("Error to send AT*TSTAUTO=1,0,1,0");
							}
		                } else {
		                    if (Server.test(new OutgoingMessage("AT*TSTAUTO=0,0,0,0\r"), 20) == null) {
								logger.info("Error to send AT*TSTAUTO=0,0,0,0");
							}
		                }
						
						// wait for sim card initial complete
						for (int i = 0; i<50; i++) {
							// Polls the phonebook query while the reply contains "SIM BUSY": at
							// most 50 tries 2 s apart, so about 100 s at worst. A null reply or
							// any other reply ends the wait.
							com.peldavia.phonepad.data.comm.messages.IncomingMessage re = 
								Server.send(new OutgoingMessage("AT+CPBS=?\r"), 20);
							if (re == null) {
								logger.info("Error to AT+CPBS=?");
								break;
							}
							if (re.getContent().toUpperCase().indexOf("SIM BUSY")>-1) {
								try {
								    Thread.sleep(2000);
							    } catch (Exception e) {
							    	logger.error(e.toString());
							    }
							} else {
								break;
							}
						}
						
						if (Server.send(new OutgoingMessage("AT+CSCS=\"UCS2\"\r"), 20) == null) {
							logger.info("Error to AT+CSCS=\"UCS2\"");
						}
						
						//获取端口返回的一次命令回馈结果
						com.peldavia.phonepad.data.comm.messages.IncomingMessage message = Server.test(new OutgoingMessage( 
								 "AT+CGMM\r" 
								+ (char)Integer.parseInt("1a", 16)+"z"), 2);
						
						//测试二次回馈结果
						for (int i=0; i<2;i++)
						{
							// The model query is tried up to three times in all: once with extra
							// trailing characters, then up to twice in plain form while the reply
							// is null.
							if (message == null){
								message = Server.test(new OutgoingMessage( "AT+CGMM\r" ), 2);
							}else{
								break;
							}
						}
						// A non-null model reply is what marks the port as an AT port and counts
						// it.
						if (message != null) {
							
							DriveEvulsionSearch.atPortCount++;
							
							String responseText = message.getContent();
							if( commServers.servers.get(Server.portIDStr) == null){
								
								// Strips the command echo and the trailing OK. Example:
								// "AT+CGMM\r\nModelX\r\nOK" becomes "ModelX", which is used as the
								// window title suffix and the device name.
								if(responseText.indexOf("AT+CGMM")>-1){
									responseText = responseText.substring(responseText.indexOf("AT+CGMM")+7, responseText.length()).trim();
								}
								
								if(responseText.indexOf("OK") > -1){
									responseText = responseText.substring(0,responseText.indexOf("OK")).trim();
								}
								
								//将AppFrame标题进行更改
								PublicConfig.STR_TITLE=responseText;
								
								//Label: 获取产品类型
								if (responseText.indexOf("EVDO") > -1) {
									// A model string containing "EVDO" means CDMA. Otherwise the
									// port is WCDMA, and an OK to AT+LCTSW selects the QUALCOMM
									// platform and any other reply selects ICERA; a null reply
									// leaves the platform unchanged.
									DeviceCommService.productType = "CDMA";
								} else {
									DeviceCommService.productType = "WCDMA";
									//send command
									com.peldavia.phonepad.data.comm.messages.IncomingMessage testCom = Server.test(new OutgoingMessage("AT+LCTSW\r"), 20);
									if (testCom == null) {
										logger.info("Error to send AT*TSTAUTO=0,0,0,0");
									} else {
										if( testCom.getContent().indexOf("OK")>-1){
											PublicConfig.str_FW_platform = "QUALCOMM";
										} else {
											PublicConfig.str_FW_platform = "ICERA";
										}
									}
								}
								
								DriveEvulsionSearch.closePortFlag = false;

								// Only the first device ever identified is registered here (stage
								// 0 to 1); later ports are registered after the serial check
								// below.
								if (portStep == 0) {
									commServers.put(Server, Server.portIDStr);
									portStep = 1;
									try {
										MutiDeviceService.putDevice(portId.getName(),responseText);
									} catch (Exception e) {
										logger.error(e.toString());

									}
								}
							}
							
							// The first working AT port becomes the current server. If the
							// AT+CFUN? reply contains "4" and the SendCfun config item is "true",
							// AT+CFUN=1 is sent first. Any failure here, including a null reply,
							// is printed and then ignored.
							if (MutiDeviceService.curServer == null){
								try {
									//Request press AT+CFUN?
				     				String CFUNEXistStr = "AT+CFUN?\r";
				     				OutgoingMessage msg = new OutgoingMessage();
				     				msg.setContent(CFUNEXistStr);
				     				com.peldavia.phonepad.data.comm.messages.IncomingMessage result= Server.test(msg, 30);
				     				if (result.getContent().indexOf("4") > -1) {
				     					try {
											if (Tools.getConfigValueFromXML("configure/data/Config.xml",
													"rootNode/function/item", "SendCfun").equals("true")) {
												Server.test(new OutgoingMessage("AT+CFUN=1\r"), 5);
											}
				     					} catch (Exception e) {
											e.printStackTrace();
										}
				     				}										
								 } catch (Exception o) {
									 o.printStackTrace();
								 }
								
								MutiDeviceService.curServer = Server;
								PublicConfig.device = "true";
								PublicConfig.DIALMODE = NdisCommService.getNdisCommServiceInstance().queryNdisDialmode();
							}
						
						// The server is marked started and allowed to send whether or not it
						// became the current server.
						Server.isStart = true;
						Server.isAllowSend = true;
						hasDevice = true;
						cycleCounter = 0;
						
						com.peldavia.phonepad.data.comm.messages.IncomingMessage imsg = Server.test(new OutgoingMessage("AT+CGSN\r"),30);
						
						//debug imsi 
						if (imsg != null) {
							String serial = imsg.getContent();
							String portID = portId.getName();
							
							// Only the first matching rule applies: text after "+GSN:", else text
							// after the echo, else text before "OK". Example: "12345\r\nOK" gives
							// "12345".
							if(serial.indexOf("+GSN:")>-1){
								serial = serial.substring(serial.indexOf("+GSN:")+5, serial.length());
							}else if(serial.indexOf("AT+CGSN") > -1){
								serial = serial.substring(serial.indexOf("AT+CGSN") + 7, serial.length());
							}
							else if(serial.indexOf("OK") > -1){
								serial = serial.substring(0,serial.indexOf("OK")).trim();
							}
			
							logger.info("the imsi of " + portID + " is " + serial );
						
							// Stage 1 to 2 stores the first device's serial against its port.
							if (portStep == 1) {
								mutiDeviceService.putDevicePort(portID,serial);
								portStep = 2;
							}
							
							Map map = mutiDeviceService.getAvilableDevicesPort();
							try{
								logger.info("the map is :" + map.size() + "]");
								for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) { 
									Object key = entry.getKey();
									Object value = entry.getValue();
									// Another known port with the same serial means this port
									// belongs to a device already registered. The mapping is
									// recorded, this port is closed and dropped from mapBean, and
									// Server is set to null so it is not registered.
									if (!key.equals(portID) && value.equals(serial)){
										MutiDeviceService.devicesPortCorrescondMap.put(key, portID);
										if(Server!=null){
											String portIDSrtClose=Server.portIDStr;
											linuxPortCloseFlag=true;
											portCloser.portIdClose(portIDSrtClose);
											commServers.mapBean.remove(portIDSrtClose);
										    Server=null;
										}
									}
								}
								
								// A port with a new serial, found after the first device's setup,
								// is registered here along with its model, serial and close bean.
								if (Server != null && portStep != 2)  {
									commServers.put(Server, Server.portIDStr);
									MutiDeviceService.putDevice(portID, responseText);
									mutiDeviceService.putDevicePort(portID, serial);
									commServers.mapBean.put(Server.portIDStr,bean);
								}							
								portStep = 3;
	
							}catch (Exception e) {
								logger.error(e.toString());
							}							
							
							}
						}
							else{
								// A null model reply means this is not an AT port: it is closed,
								// dropped from mapBean, and isNotAtPort is set.
								logger.info(Server.portIDStr + " cha xun jie guo wei kong");
								
								try {	
									if (Server != null) {
										isNotAtPort = true;
										String portIDSrtClose=Server.portIDStr;
										portCloser.portIdClose(portIDSrtClose);
										commServers.mapBean.remove(portIDSrtClose);
										Server=null;
									}
								} catch (Exception e) {
									logger.error(e.toString());
								}
							}

						}else {
							// The port was already in commServers.servers, so it is only noted as
							// a device.
							hasDevice = true;
						}
					}
	
	/**
	 * 读取配置项 splash，为 "false" 时返回 false，否则返回 true
	 */
	
	public  static boolean IsSplash()
	{
		// Defaults to true, so a missing item or a read error still shows the splash; only the
		// exact text "false" turns it off.
		boolean ret =true;
		try{			
			if(Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "splash").equals("false")){
				ret = false;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
}
