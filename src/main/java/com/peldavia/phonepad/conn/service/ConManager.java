/*
 * Drives the modem's data connection. It starts and stops dialing in the mode chosen by
 * ConInfo.conMode and keeps the main window in step with ConInfo.conFlag. linuxDialOn expects the
 * flag to be START_CON and linuxDialOff expects STOP_CON; each then shows a progress panel on a
 * worker thread and hands the work to a shell script, to AT commands sent through the current
 * CommServer, or to the NDIS JNI library. Each NDIS path writes its outcome into ConInfo.conFlag
 * and calls dialStatusUpdate. That method refreshes buttons, icons and dialogs and, for the NDIS
 * modes, carries the dial further by polling status or setting up the gateway. State passes
 * through static fields of ConInfo, PublicConfig and this class, such as the two progress panels
 * and the NDIS poll counters, and several threads read and write it.
 */
package com.peldavia.phonepad.conn.service;

import com.common.ndisJni.QualNdisJni;
import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConError;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConMode;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.conn.comm.ErrCode;
import com.peldavia.phonepad.conn.ndis.QualNdisShell;
import com.peldavia.phonepad.conn.ui.ConMagicPanel_Action;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.DialInfoPanel;
import com.peldavia.phonepad.gui.ui.ShellDialog;
import com.peldavia.phonepad.gui.ui.settings.UnlockDeviceDialog;
import com.peldavia.phonepad.shell.shellCall;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * connect manager 
 *
 */
public class ConManager
{				
	/**
	 * Logger for connection events; every method in the class writes through it.
	 */
	private LogConfig log = Log.getLog(ConMagicPanel_Action.class);	
	/**
	 * linux call on
	 */
	public void linuxCallOn()
	{
		// Runs linuxDialOn on a new thread so the caller returns at once, while the dial path
		// sleeps and makes its shell, AT and JNI calls on that thread.
		new Thread(new Runnable()
		{
			public void run()
			{
				linuxDialOn();
			}
		}).start();	    		  
	}
    /**
     * linux call off
     */
	public void linuxCallOff()
	{
		// Runs linuxDialOff on a new thread so the caller returns at once.
		new Thread(new Runnable()
		{
			public void run()
			{
				linuxDialOff();
			}
		}).start();	
	}	    
	
	/**
	 * Panel shown while connecting. The progress thread in linuxDialOn creates it, and the
	 * CONNECTED and CONNECTFAIL handling closes it and sets it to null, so null means no
	 * connecting panel is open.
	 */
	public static DialInfoPanel c_mdial = null;//dial info panel 
	/**
	 * linux dial on method
	 */
	public void linuxDialOn()
	{		
		// Precondition: the flag must already be START_CON. Any other value makes the call log and
		// do nothing.
		if (ConInfo.conFlag != ConStatus.START_CON){
			log.error("connect flag is error,flag=" + ConInfo.conFlag);
			return;
		}		
		// When the device is not unlocked and productionTATA is set, the unlock dialog comes
		// first. If AppFrame still reports pcsuite_locked afterwards, the dial is abandoned before
		// any thread starts or any device call is made.
		if(PublicConfig.deviceLockStatus != PublicConfig.DEV_LOCK_STATUS_UNLOCKED && PublicConfig.productionTATA){
			new UnlockDeviceDialog(AppFrame.getInstance());
			if(AppFrame.getInstance().pcsuite_locked)
				return;
		}
		// Progress thread: keeps a connecting panel up while the flag is START_CON or CONNECTTING,
		// checking every 100 ms. It ends when the flag moves on or no device server is present;
		// any exception is only printed.
		new Thread(new Runnable(){
            public void run()
            {    
            	try{
            	    LanguageBean languagebean = CustomizeInit.getLanguageBean();
                    CustomizeBean customizebean = CustomizeInit.getCustomizeBean();    
            	    // Closes a panel left by an earlier attempt so only one connecting panel
            	    // exists.
            	    if (c_mdial != null){
            	    	c_mdial.close();
            	    	c_mdial = null;
    		    	}
    		    	int loop = 0;
            	    while((ConInfo.conFlag == ConStatus.START_CON) || (ConInfo.conFlag == ConStatus.CONNECTTING)){
            	    	// Only WCDMA_QUALCOMM_NDIS_DIAL has a time cap here. Other modes wait with
            	    	// no limit until the flag changes or the device server disappears.
            	    	if(ConInfo.conMode == ConMode.WCDMA_QUALCOMM_NDIS_DIAL){
            	    		// 900 passes of 100 ms give about 90 seconds. The NDIS status poller
            	    		// leaves the flag at CONNECTTING when it gives up, so this cap is what
            	    		// turns an unanswered dial into CONNECTFAIL.
            	    		if(loop<900){
	            	    		if(null == MutiDeviceService.getCurrentServer()){
	            	    			return;
	    		            	}
	                			if (c_mdial == null)
	                			{
	                				// The panel is stored in c_mdial before the flag is read
	                				// again. If dialStatusUpdate moved the flag on while the panel
	                				// was being built, it found c_mdial null and left this panel
	                				// open, so it is closed here.
	                				DialInfoPanel panel = new DialInfoPanel(languagebean.getconnection_op_Connecting(),customizebean.getImages_connectIcon(),"");
	                				c_mdial = panel;
	                				if ((ConInfo.conFlag != ConStatus.START_CON) && (ConInfo.conFlag != ConStatus.CONNECTTING) && (c_mdial == panel)){
	                					c_mdial = null;
	                					panel.close();
	                				}
	                			}	 
	                			loop = loop + 1;
	    		                Thread.currentThread();
	    						Thread.sleep(100);
            	    		}else{
            	    			// Timeout: marks the dial failed and lets dialStatusUpdate close
            	    			// the panel and reset the UI. The new flag then ends this loop on
            	    			// its next test.
            	    			ConInfo.conFlag = ConStatus.CONNECTFAIL;
            	    			new ConManager().dialStatusUpdate();
            	    		}                			
            	    	}else{
            	    		// Same panel handling as the capped branch, without the pass counter.
            	    		if(null == MutiDeviceService.getCurrentServer()){
        	    				return;
        			        }
            	    		
	                		if (c_mdial == null)
	                		{
	                			DialInfoPanel panel = new DialInfoPanel(languagebean.getconnection_op_Connecting(),customizebean.getImages_connectIcon(),"");
	                			c_mdial = panel;
	                			if ((ConInfo.conFlag != ConStatus.START_CON) && (ConInfo.conFlag != ConStatus.CONNECTTING) && (c_mdial == panel)){
	                				c_mdial = null;
	                				panel.close();
	                			}
	                		}	 
	                		
	                		Thread.currentThread();
					    	Thread.sleep(100);
            	    	}
            	    }
            	}catch(Exception ex){
            		ex.printStackTrace();
            	}                	
            }
        }).start();      		
		
		// PPP modes leave conFlag unchanged in this method, so the progress thread keeps its panel
		// up until other code changes the flag.
		if(ConInfo.conMode == ConMode.WCDMA_ICERA_PPP_DIAL || ConInfo.conMode == ConMode.WCDMA_QUALCOMM_PPP_DIAL || ConInfo.conMode == ConMode.EVDO_QUALCOMM_PPP_DIAL)
    	{
    		// Removing /dev/lc_ppp_up first means any such file present afterwards was created
    		// after this dial began.
    		File ppp_up = new File("/dev/lc_ppp_up");
    				 		
    		if(ppp_up.exists())
    			ppp_up.delete();    			

    		// Passes the modem device, the APN's phone number, user name and password, and an
    		// option picked by isChap(): true gives "-pap", false gives "-chap".
    		new shellCall().call("/dev/ttyUSB_lct_modem",ConInfo.conApn.getPhoneNumber(),ConInfo.conApn.getUsername(),ConInfo.conApn.getPassword(),ConInfo.conApn.isChap()?"-pap":"-chap");
    		
    	}else if (ConInfo.conMode == ConMode.WCDMA_ICERA_NDIS_DIAL){
    		// preFlag keeps START_CON so that on failure the CONNECTFAIL branch of
    		// dialStatusUpdate sees a dial was under way and offers the redial dialog.
    		ConInfo.preFlag = ConInfo.conFlag;
    		// A successful AT reply moves the flag only to CONNECTTING; a failure goes straight to
    		// CONNECTFAIL.
    		if (NidsIceraDialOn().getErrCode()==ErrCode.SUCCESS){
    			ConInfo.conFlag = ConStatus.CONNECTTING;
    		}else{
    			ConInfo.conFlag = ConStatus.CONNECTFAIL;
    		}
    		this.log.info("connect flag in ndis dial:" + ConInfo.conFlag);
    		new ConManager().dialStatusUpdate();
    	}else if(ConInfo.conMode == ConMode.WCDMA_QUALCOMM_NDIS_DIAL){
    		// Records the interface name and runs openGWset, then waits one second before opening
    		// the driver. An interrupted sleep is ignored and the dial goes on.
    		ConInfo.ndisInterface = "wan0";
    		QualNdisShell openshell = new QualNdisShell();
    		openshell.openGWset();
    		try {
    			Thread.currentThread();
				Thread.sleep(1000);
			} catch (Exception e1) {
			}
    		// -1 means the driver could not be opened. The CONNECTTING poller later takes its
    		// handle from getFileHandle, not from this local value.
    		int newFd = QualNdisJni.getInstance().QualNdis_ndis_open();
    		if(newFd != -1){

    			String version = QualNdisJni.getInstance().ndis_get_lib_version(newFd);//jni method 
    			// A null library version counts as failure, and ndis_connect is not attempted.
    			if(version != null){
    				log.info("qualcomm ndis get version success:" + version);
    				log.info("qualcomm ndis dail use apn:" + ConInfo.conApn.getApn());
    				int PDPTYPE = 0;
    				log.info("NDIS dial PDPType is " + ConInfo.conApn.getIpaddrType());
    				// PDP type stays 0 unless Config.xml sets AddPdpType to "true". Then an
    				// ipaddrType of "1" gives 1, "2" gives 2, and anything else, including null,
    				// gives 0.
    				if((Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "AddPdpType")).equals("true")){
    					if("1".equalsIgnoreCase(ConInfo.conApn.getIpaddrType()))
        					PDPTYPE = 1;
        				else if("2".equalsIgnoreCase(ConInfo.conApn.getIpaddrType()))
        					PDPTYPE = 2;
        				else
        					PDPTYPE = 0;
    				}
    				
    				// The flag becomes CONNECTTING whatever ndis_connect returns; the poller that
    				// dialStatusUpdate starts for that state learns the outcome.
    				QualNdisJni.getInstance().ndis_connect(newFd, ConInfo.conApn.getApn(), ConInfo.conApn.getUsername(), ConInfo.conApn.getPassword(), ConInfo.conApn.isChap()?0:1, PDPTYPE);
    				ConInfo.conFlag = ConStatus.CONNECTTING;
    			}else{
    				log.info("qualcomm ndis get version failed:");
    				ConInfo.conFlag = ConStatus.CONNECTFAIL;
    			}
    		}else{
    			log.info("qualcomm ndis ndis_open failed:");
    			ConInfo.conFlag = ConStatus.CONNECTFAIL;
    		}
    		
    		this.log.info("connect flag in ndis dial:" + ConInfo.conFlag);
    		new ConManager().dialStatusUpdate();
    		
    	} 			
	}
	/**
	 * icera ndis dial on method
	 * @return ConError
	 */
	private ConError NidsIceraDialOn(){
		
    	// Sends the AT command ending in ",1" and succeeds only if the reply text contains OK. A
    	// missing server gives ErrDeviceSrvNull; any exception, including a null reply from send,
    	// gives ErrNidsFail.
    	String responseMsg = "";
    	ConError error = new ConError();
    	String result = null;
		CommServer server = null;
		String data = "";
		try{
	    	this.log.info("start nids dial on method  from NetCommService");
	    	server = MutiDeviceService.getCurrentServer();
	        if(server == null){
	        	error.setErrCode(ErrCode.ErrDeviceSrvNull);
	        	error.setErrMsg("device server is null");
	        	this.log.info("icera nids dail on failure server==null");
	        	return error;
	        }
	        data = "at%ipdpact=1,1\r";
	        OutgoingMessage out = new OutgoingMessage();
	    	out.setContent(data);
	    	// Timeout is ConfigInterface.COMMONLY_AT_TIME, while dial-off uses 100 and the gateway
	    	// query uses 10.
	    	result = server.send(out, ConfigInterface.COMMONLY_AT_TIME).getContent(); 
			// Plain substring test: OK anywhere in the reply counts as success.
			if(result.indexOf("OK") > -1){
				error.setErrCode(ErrCode.SUCCESS);
				error.setErrMsg("icera ndis dial Ok");	
				
			}else{
				this.log.error("icera ndis dial on failure, at cmd return:" + result);
				error.setErrCode(ErrCode.ErrNidsFail);
				error.setErrMsg("icera ndis dial failure");
			}
		}catch(Exception e){
			log.error("icera ndis dial on failure, error:" + e.toString());
			error.setErrCode(ErrCode.ErrNidsFail);
			error.setErrMsg("icera ndis dial failure");
		}
				
		log.info("end nids dial on method  from NetCommService");	
			
		return error;	
	}
	/**
	 * linux dial off method
	 */
	public void linuxDialOff(){
		// Precondition: the flag must be STOP_CON, otherwise the call only logs.
		if (ConInfo.conFlag != ConStatus.STOP_CON){
			log.error("connect flag is error,flag=" + ConInfo.conFlag);
			return;
		}
		// Shows the disconnecting panel for up to 3 seconds. After 1.5 s it stops early if d_mdial
		// was already closed elsewhere; otherwise it waits another 1.5 s and closes the panel
		// itself.
		new Thread(new Runnable(){
            public void run()
            {    
            	try{
            	    LanguageBean languagebean = CustomizeInit.getLanguageBean();
                    CustomizeBean customizebean = CustomizeInit.getCustomizeBean();
                    
                    if (d_mdial != null){
            	    	d_mdial.close();
            	    	d_mdial = null;
    		    	}
            	    
            	    d_mdial = new DialInfoPanel(languagebean.getconnection_op_disconnecting(),customizebean.getimages_wait(),"");
            	    Thread.currentThread();
					Thread.sleep(1500);
                	if (d_mdial!=null)

                	{  

	                	Thread.currentThread();

						Thread.sleep(1500);

	                    if (d_mdial != null){
	                    	d_mdial.close();
	                    	d_mdial = null;
	                    }
                	}            	
            	}catch(Exception ex){
            		ex.printStackTrace();
            	}                	           	
            }
        }).start(); 
		// PPP modes: disCall's result is only logged and the flag stays STOP_CON here.
		if(ConInfo.conMode == ConMode.WCDMA_ICERA_PPP_DIAL || ConInfo.conMode == ConMode.WCDMA_QUALCOMM_PPP_DIAL || ConInfo.conMode == ConMode.EVDO_QUALCOMM_PPP_DIAL)
    	{
    		shellCall p = new shellCall();
    		int disCallResult =-2;
    		disCallResult = p.disCall("/dev/ttyUSB_lct_modem");
    		log.info("disconnect result:"+disCallResult);
    		
    		
    	}else if(ConInfo.conMode == ConMode.WCDMA_ICERA_NDIS_DIAL){		
			
			// Only a successful AT reply sets DISCONNECT. On failure the flag stays STOP_CON, so
			// dialStatusUpdate takes its default branch, logs an error and falls through to the
			// same DISCONNECT handling.
			if (NdisIceraDialOff().getErrCode() == ErrCode.SUCCESS){
				ConInfo.conFlag = ConStatus.DISCONNECT;
			}
			this.log.info("connect flag in ndis dial off:" + ConInfo.conFlag);
			dialStatusUpdate();
    		
    	}else if(ConInfo.conMode == ConMode.WCDMA_QUALCOMM_NDIS_DIAL){
    		
    		 // qualndisoff sets the flag and refreshes the UI itself.
    		 qualndisoff();    		
    		
    	} 			
	}
	
	/**
	 * Hangs up through the JNI library on the handle it reports, then reads the status once.
	 * NDIS_DISCONNECTED closes the handle and sets DISCONNECT; any other status, or a handle of
	 * -1, sets CONNECTFAIL, whose handling for this mode runs qualndisdailfailed and so issues the
	 * disconnect again.
	 */
	public void qualndisoff(){
		
		int fileHandle = QualNdisJni.getInstance().getFileHandle();
		
		if(fileHandle != -1){
			
			QualNdisJni.getInstance().ndis_disconnect(fileHandle);//jni method 
			// Stored in the static ndis_status, which the CONNECTTING poller and
			// qualndisdailfailed also write.
			ndis_status = QualNdisJni.getInstance().ndis_get_status(fileHandle);//jni method
			if(ndis_status == QualNdisJni.NDIS_DISCONNECTED){
				log.info("qualcomm ndis disconnect success.");			
				QualNdisJni.getInstance().ndis_close(fileHandle);
				ConInfo.conFlag = ConStatus.DISCONNECT;
			}else{
				log.info("qualcomm ndis disconnect failed:");
				ConInfo.conFlag = ConStatus.CONNECTFAIL;
			}
		
			
		}else{
			log.info("qualcomm ndis ndis_open failed:");
			ConInfo.conFlag = ConStatus.CONNECTFAIL;
		}
		
		this.log.info("connect flag in ndis dial:" + ConInfo.conFlag);
		dialStatusUpdate();
	}
	
	/**
	 * Reached from the CONNECTFAIL branch for this mode. It asks the driver to disconnect and
	 * refreshes ndis_status, but does not close the handle, change conFlag or call
	 * dialStatusUpdate, so that branch is not re-entered.
	 */
	public void qualndisdailfailed(){
		
		int fileHandle = QualNdisJni.getInstance().getFileHandle();
		if(fileHandle != -1){
			QualNdisJni.getInstance().ndis_disconnect(fileHandle);//jni method 
			ndis_status = QualNdisJni.getInstance().ndis_get_status(fileHandle);//jni method	
		}	
		this.log.info("connect flag in ndis dial:" + ConInfo.conFlag);
	}
	
	/**
	 * icera nids dial off method
	 * @return ConError
	 */
	
	public ConError NdisIceraDialOff(){
		
		// Counterpart of NidsIceraDialOn: AT command ending in ",0", timeout 100, success only
		// with OK in the reply. A missing server gives ErrDeviceSrvNull and any exception, such as
		// a null reply, gives ErrNidsFail.
		ConError error = new ConError();
		CommServer server = null;
		String result = null;
		String data = "";	
		try{
	    	this.log.info("start nids dial off method  from NetCommService");
	    	server = MutiDeviceService.getCurrentServer();
	        if(server == null){
	        	error.setErrCode(ErrCode.ErrDeviceSrvNull);
	        	error.setErrMsg("device server is null");
	        	this.log.info("icera nids dail off failure server==null");
	        	return error;
	        }
	        data = "at%ipdpact=1,0\r";
	        OutgoingMessage out = new OutgoingMessage();
	    	out.setContent(data);
	    	result = server.send(out, 100).getContent(); 
			if(result.indexOf("OK") > -1){
				error.setErrCode(ErrCode.SUCCESS);
				error.setErrMsg("icera ndis dial off Ok");
			}else{
				error.setErrCode(ErrCode.ErrNidsFail);
				error.setErrMsg("icera ndis dial failure");
				this.log.error("icera ndis dial off failure, at cmd return:" + result);
			}
		}catch(Exception e){
			log.error("icera ndis dial off failure, error:" + e.toString());
			error.setErrCode(ErrCode.ErrNidsFail);
			error.setErrMsg("icera ndis dial failure");
		}
				
		log.info("end nids dial off method  from NetCommService");
		return error;
	}
	/**
	 * dial status information display and change
	 */
	public void dialStatusUpdate(){
		
		// Maps ConInfo.conFlag onto the main window: button, status icon, speed labels, sounds and
		// dialogs. For the NDIS modes it also continues the dial, and it runs on whichever thread
		// calls it, including the threads started here.
		LanguageBean languagebean = CustomizeInit.getLanguageBean();
        CustomizeBean customizebean = CustomizeInit.getCustomizeBean();
        AppFrame ui = AppFrame.getInstance();
		String imgPath = XMLTool.getClassPath()+"/configure/images/";
		
		try{

		// Values other than the four named cases, such as START_CON and STOP_CON, reach default,
		// which has no break and falls into DISCONNECT.
		switch(ConInfo.conFlag){
			case CONNECTED: 
				log.info("connect to internet ok");
				ui.setConButtonName("Success");
        		ui.setConButtonText(languagebean.getconnection_op_Close_Connect());
        		ui.setConButtonEnable(true);
        		ui.setConButtonBkgroud(ChangeColor.getColor(customizebean.getButtonBackground()));
				ui.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imgPath+customizebean.getImages_connectStatus2()));
				ui.connectStatusLabel.setToolTipText(languagebean.gettxt_conn_status_connected());
				ui.upload.setVisible(true);
				ui.uploadSpeed.setVisible(true);
				ui.download.setVisible(true);
				ui.downloadSpeed.setVisible(true);
				// A successful connect resets the reconnect counter that the CONNECTFAIL branch
				// increments.
				if (PublicConfig.IsReconnection==true){
					PublicConfig.reconnectimer = 0;
			    	log.info("CONNECTED reconnectimer Success:----------------------->" + PublicConfig.reconnectimer);
				}
				if (PublicConfig.connectSound){
                    Tools.playSound(XMLTool.getClassPath()+"/configure/AudioFile/Connected.wav");
                }
				// For ICERA NDIS, the gateway lookup, route, panel closing and home page run 4
				// seconds later on a one-thread scheduler. shutdown() blocks new tasks, but under
				// the default policy this delayed task still runs, after which the pool thread can
				// end.
				if(ConInfo.conMode==ConMode.WCDMA_ICERA_NDIS_DIAL){
					ScheduledExecutorService scheduled = Executors.newScheduledThreadPool(1);
			        final Runnable gatewayTask = new Runnable() {
						public void run() {
							// If the gateway cannot be read, the task stops here and any open
							// panels stay open.
							if (NidsIceraGetGw().getErrCode()!=ErrCode.SUCCESS){
				    			log.error("get device gateway failure");
				    			return ;
				    		}
				    		// ConInfo.ndisGateWay was just filled in by NidsIceraGetGw.
				    		new shellCall().setRoute(ConInfo.ndisGateWay);
				    		if (d_mdial != null){
				            	d_mdial.close();
				                d_mdial = null;
				            }
				    		if (c_mdial != null){
				            	c_mdial.close();
				                c_mdial = null;
				            }
				    		// Home page choice is the same in all three modes: productionMMX
				    		// first, then productionTATA. Otherwise Config.xml must set HomePage
				    		// to "true" before its URL item is opened.
				    		if (PublicConfig.productionMMX){
								Tools.showHomePage("http://vendor-one.example");
				    		}
				    		else if (PublicConfig.productionTATA){
				    			Tools.showHomePage("http://operator-two.example");
				    		}				    		
				    		else {
					    		if((Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "HomePage")).equals("true")){
							    	Tools.showHomePage(Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "URL"));
							    }
				    		}						    		
						}
			        };
			        scheduled.schedule(gatewayTask, 4, TimeUnit.SECONDS);							
			        scheduled.shutdown();
				}
				else if (ConInfo.conMode==ConMode.WCDMA_QUALCOMM_NDIS_DIAL){
					// When reached from the status poller below, these sleeps hold that thread
					// about 4.6 s in total: 600 ms before connectGWset and 4000 ms after, before
					// the panels close.
					Thread.sleep(600);
					QualNdisShell connectshell = new QualNdisShell();
					connectshell.connectGWset();
					Thread.sleep(4000);
					if (d_mdial != null){
		            	d_mdial.close();
		                d_mdial = null;
		            }
		    		if (c_mdial != null){
		            	c_mdial.close();
		                c_mdial = null;
		            }
		    		if (PublicConfig.productionMMX){
						Tools.showHomePage("http://vendor-one.example");
					}
		    		else if (PublicConfig.productionTATA){
		    			Tools.showHomePage("http://operator-two.example");
		    		}			    		
		    		else {
			    		if((Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "HomePage")).equals("true")){
					    	Tools.showHomePage(Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "URL"));
					    }		  	
		    		}
				}
				else {
		    		// Other modes, including PPP, close both panels at once.
		    		if (d_mdial != null){
		            	d_mdial.close();
		                d_mdial = null;
		            }
		    		if (c_mdial != null){
		            	c_mdial.close();
		                c_mdial = null;
		            }
		    		if (PublicConfig.productionMMX){
						Tools.showHomePage("http://vendor-one.example");
		    		}
		    		else if (PublicConfig.productionTATA){
		    			Tools.showHomePage("http://operator-two.example");
		    		}				    		
		    		else {
			    		if((Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "HomePage")).equals("true")){
					    	Tools.showHomePage(Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "URL"));
					    }	
		    		}
				}
				break;		
			// A failed dial resets the button, clears ScheduledTask, closes both panels, and hides
			// the speed labels unless productionACL is set.
			case CONNECTFAIL: 
				log.info("connect put down");
				ui.setConButtonName("Ok");
				ui.setConButtonText(languagebean.getconnection_op_Connect());
				ui.setConButtonEnable(true);
				ui.setConButtonBkgroud(ChangeColor.getColor(customizebean.getButtonBackground()));
				ScheduledTask.clear();
				if (d_mdial != null){
	            	d_mdial.close();
	                d_mdial = null;
	            }
	    		if (c_mdial != null){
	            	c_mdial.close();
	                c_mdial = null;
	            }
	    		if (!PublicConfig.productionACL){
	    			ui.downloadSpeed.setVisible(false);
					ui.uploadSpeed.setVisible(false);
					ui.upload.setVisible(false);
					ui.download.setVisible(false);
	    		}		    		
				ui.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imgPath+customizebean.getImages_connectStatus()));
				ui.connectStatusLabel.setToolTipText(languagebean.gettxt_conn_status_disconnect());
				if(ConInfo.conFlag==ConStatus.ACTIVECONFAIL)
				{
					return;
				}
				// The failure dialog appears only if preFlag shows a dial was under way. With
				// IsReconnection on, the dialog is built but kept hidden and reconnectimer counts
				// the failure; CONNECTED later resets it to 0.
				if ((ConInfo.preFlag==ConStatus.START_CON)
						|| (ConInfo.preFlag==ConStatus.CONNECTTING))
				{
					log.info("pre connect flag:" + ConInfo.preFlag);
					String[] buttons = {languagebean.getconnection_op_Connect_Redial(), languagebean.gettxt_ok()};
					// Icon path is built from the class path and passed twice through
					// TextUtil.replaceStr1 with "/" as the replacement.
					String iconPath = TextUtil.replaceStr1(TextUtil.replaceStr1(XMLTool.getClassPath()+"/configure/images/", "\\/", "/"), "\\", "/");
    				iconPath=iconPath+"connectIcon.gif";
					ShellDialog sdial = ShellDialog.getShellDialog(languagebean.getconnection_failed_to_connect(), languagebean.getconnection_op_Connect_Fail(), Tools.pictureLevelRetroflexion(iconPath),buttons);
                    if(PublicConfig.IsReconnection==true){
			            PublicConfig.reconnectimer = PublicConfig.reconnectimer + 1;
						log.info("CONNECTFAIL reconnectimer failed:----------------------->" + PublicConfig.reconnectimer);
						sdial.setVisible(false);
					}else{
						sdial.setVisible(true);
					}
				}	
				// Tells the driver to drop the attempt without calling back into this method.
				if(ConInfo.conMode == ConMode.WCDMA_QUALCOMM_NDIS_DIAL){
		    		
		    		qualndisdailfailed();    		
		    		
		    	} 
				break;																	
			// Only the button is disabled here. For WCDMA_QUALCOMM_NDIS_DIAL, a thread also polls
			// the driver until it leaves the connecting state.
			case CONNECTTING:
				log.info("connecting to internet");
				ui.setConButtonEnable(false);
				if(ConInfo.conMode == ConMode.WCDMA_QUALCOMM_NDIS_DIAL){
					// times and ndis_fd are static and reset each time this state is handled.
					times=0;
					ndis_fd = QualNdisJni.getInstance().getFileHandle();
					System.out.println(".......getFileHandle......"+ndis_fd);
					new Thread(new Runnable(){
					    public void run(){
					    	// The outer loop restarts polling only after an InterruptedException;
					    	// a normal pass returns.
					    	while(true) {
					    		try {
					    			// poll while the link is still coming up, at most six times
					    			while(true) {
					    				times++;
					    				ndis_status = QualNdisJni.getInstance().ndis_get_status(ndis_fd);
					    				System.out.println("......QualNdisJni. ndis_fd...."+ndis_fd);
					    				System.out.println(".....ndis_status........"+ndis_status);
					    				// With times reset to 0, polls 1 to 5 that see
					    				// NDIS_CONNECTING each sleep 1 s. Poll 6 breaks whatever
					    				// it sees, so the wait is at most about 5 s.
					    				if( (ndis_status == QualNdisJni.NDIS_CONNECTING) && times < 6 ) {
					    					Thread.currentThread();
					    					Thread.sleep(1000);
					    				}
					    				else 
					    					break;
					    			}
					    			
					    			log.info("current status is:" + ndis_status);
					    			// Only NDIS_CONNECTED changes the flag, to CONNECTED with
					    			// preFlag saving CONNECTTING, and re-enters this method on
					    			// this thread. Any other status leaves CONNECTTING, and the
					    			// 90-second cap in linuxDialOn reports the failure.
					    			if(ndis_status == QualNdisJni.NDIS_CONNECTED){//active dail sucessfully
					    				ConInfo.preFlag = ConInfo.conFlag;
					    				ConInfo.conFlag = ConStatus.CONNECTED;
					    				log.info("connect to internet ok");
					    				dialStatusUpdate();
					    			}
					    			return;
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
					    	}
					   }
					}).start();
				}
				break;
			// Without a break, unexpected flags are logged and then handled as a disconnect.
			default:
				log.error("conect flag is error:" + ConInfo.conFlag);
   		    case DISCONNECT:
   		    	log.info("disconnect from internet ok");
   		    	ui.setConButtonName("Ok");
				ui.setConButtonText(languagebean.getconnection_op_Connect());
				ui.setConButtonEnable(true);
				// Clears PublicConfig.openUrl once the link is down.
				PublicConfig.openUrl = "";
				ui.setConButtonBkgroud(ChangeColor.getColor(customizebean.getButtonBackground()));
   		    	if(PublicConfig.disconnSound){
                    Tools.playSound(XMLTool.getClassPath()+"/configure/AudioFile/Disconnected.wav");
				} 
   		    	ScheduledTask.clear();
   		    	// For WCDMA_QUALCOMM_NDIS_DIAL, this is the last of QualNdisShell's gateway steps,
   		    	// after openGWset at dial time and connectGWset on CONNECTED.
   		    	if(ConInfo.conMode == ConMode.WCDMA_QUALCOMM_NDIS_DIAL){
					QualNdisShell connectshell = new QualNdisShell();
					connectshell.disconnGWset();
				}
   		    	if (!PublicConfig.productionACL){
   		    		ui.downloadSpeed.setVisible(false);
					ui.uploadSpeed.setVisible(false);
					ui.upload.setVisible(false);
					ui.download.setVisible(false);
   		    	}
				// Resets the traffic display to a zero duration and empty counters.
				ui.udpateflowData("00:00:00","","","","");
				ui.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imgPath+customizebean.getImages_connectStatus()));
				ui.connectStatusLabel.setToolTipText(languagebean.gettxt_conn_status_disconnect());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Runs after the switch even when a branch threw.
		AppFrame.frame.setConnStatus();
	}
	
	/**
	 * Queries the device gateway address (icera platform only) and stores it in ConInfo.ndisGateWay.
	 * @return ConError
	 */
    private ConError NidsIceraGetGw(){
    	String responseMsg = "";
    	ConError error = new ConError();
    	String result = null;
		CommServer server = null;
		String data = "";
		try{
	    	this.log.info("start get ndis gateway method  from NetCommService");
	    	server = MutiDeviceService.getCurrentServer();
	        if(server == null){
	        	error.setErrCode(ErrCode.ErrDeviceSrvNull);
	        	error.setErrMsg("device server is null");
	        	this.log.info("icera nids get gateway on failure server==null");
	        	return error;
	        }
	        data = "AT%IPDPADDR?\r";
	        OutgoingMessage out = new OutgoingMessage();
	    	out.setContent(data);
	    	IncomingMessage reply = server.send(out, 10);
	    	// A null reply is reported as ErrGetGW without parsing.
	    	if (reply == null){
	    		log.error("icera nids get gateway send at cmd failure");
				error.setErrCode(ErrCode.ErrGetGW);
				error.setErrMsg("icera nids query gateway failure");
				return error;
	    	}
	    	result = reply.getContent();
			if(result.indexOf("%IPDPADDR") > -1){
				String strGateWay = result.substring(result.indexOf("%IPDPADDR"));
				strGateWay = TextUtil.replaceStr(strGateWay,"\n","");
				strGateWay = TextUtil.replaceStr(strGateWay,"\r","");
				String[] spstring = strGateWay.split(",");
				// A reply with fewer than three fields throws ArrayIndexOutOfBoundsException,
				// which the catch reports as ErrNidsFail rather than ErrGetGW.
				if (Tools.verdictIp(spstring[2].trim())){
					ConInfo.ndisGateWay = spstring[2].trim();
					error.setErrCode(ErrCode.SUCCESS);
					error.setErrMsg("icera nids get gateway Ok");
					
				}else{
					log.error("icera nids get gateway failure, splite string:" + spstring[2].trim());
					error.setErrCode(ErrCode.ErrGetGW);
					error.setErrMsg("icera nids get gateway failure");
				}
			}else{
				this.log.error("icera nids get gateway failure: at cmd return:" + result);
				error.setErrCode(ErrCode.ErrGetGW);
				error.setErrMsg("icera nids get gateway failure");
			}
		}catch(Exception e){
			log.error("icera nids get gateway failure, error:" + e.toString());
			error.setErrCode(ErrCode.ErrNidsFail);
			error.setErrMsg("icera nids get gateway failure");
		}
				
		log.info("end get ndis gateway method  from NetCommService");
			
		return error;	
    }
    
    /**
     * Last status read from the NDIS driver, written by the poller, qualndisoff and
     * qualndisdailfailed.
     */
    private static int ndis_status = -1;
    /**
     * Handle the CONNECTTING poller passes to ndis_get_status, taken from getFileHandle.
     */
    private static int ndis_fd = 0;
    /**
     * Poll counter for that thread.
     */
    private static int times = 0;
    /**
     * Disconnecting panel created by linuxDialOff's panel thread; the CONNECTED and CONNECTFAIL
     * handling also closes it and sets it to null.
     */
    public static DialInfoPanel d_mdial = null;
    
    /**
     * Same mode dispatch as linuxDialOff, but with no STOP_CON check and no disconnecting panel.
     * PPP modes leave the flag untouched, ICERA NDIS sets DISCONNECT only on a successful AT
     * reply, and QUALCOMM NDIS goes through qualndisoff.
     */
    public void closeappdisconnect(){
    	if(ConInfo.conMode == ConMode.WCDMA_ICERA_PPP_DIAL || ConInfo.conMode == ConMode.WCDMA_QUALCOMM_PPP_DIAL || ConInfo.conMode == ConMode.EVDO_QUALCOMM_PPP_DIAL)
    	{
    		shellCall p = new shellCall();
    		int disCallResult =-2;
    		disCallResult = p.disCall("/dev/ttyUSB_lct_modem");
    		log.info("disconnect result:"+disCallResult);
    		
    		
    	}else if(ConInfo.conMode == ConMode.WCDMA_ICERA_NDIS_DIAL){		
			
			if (NdisIceraDialOff().getErrCode() == ErrCode.SUCCESS){
				ConInfo.conFlag = ConStatus.DISCONNECT;
			}
			this.log.info("connect flag in ndis dial off:" + ConInfo.conFlag);
			dialStatusUpdate();
    		
    	}else if(ConInfo.conMode == ConMode.WCDMA_QUALCOMM_NDIS_DIAL){
    		
    		 qualndisoff();    		
    		
    	} 
    }

}
