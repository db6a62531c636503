/*
 * Drives a SIM Toolkit session over AT commands. Each state code goes through handleSTKResponse,
 * whether it arrives on the STK state pool or comes back from a selection. The dispatcher picks a
 * handler that queries the pending command with AT+STGI, decodes its hex payload, shows a menu,
 * dialog or prompt, and answers with AT+STGR. A thread started by the constructor polls the pool
 * every 200 ms, while select, back and exit come in from the STK panel. Every exchange passes
 * through the synchronized execAT, and currentSTKMenuID, currentMenuList and selectStkID hold the
 * session state shared by these paths.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.sms.commserver.PDUdecoding;
import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.interfaces.stk.ISTKService;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.messages.STKStatePool;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.call.VoiceCallPanel;
import com.peldavia.phonepad.gui.ui.stk.STKGetInputDialog;
import com.peldavia.phonepad.gui.ui.stk.STKGetInputPanel;
import com.peldavia.phonepad.gui.ui.stk.STKMsgPrompt;
import com.peldavia.phonepad.gui.ui.stk.STKPanel;
import com.peldavia.phonepad.gui.ui.stk.WaitDialog;

import java.awt.Cursor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class STKServiceQualcomm implements ISTKService {
	/**
	 * State codes are compared as strings against the text that follows +STIN: or +STGI:. The same
	 * values are sent back as the command id in AT+STGI=<code> and AT+STGR=<code>.
	 */
	public final String MSG_STK_NO_MENU = "0";
	public final String MSG_STK_TEXT_1 ="1";
	public final String MSG_STK_GET_INKEY = "2";
	public final String MSG_STK_GET_INPUT = "3";
	public final String MSG_STK_LAUNCH_BROWSER = "4";
	public final String MSG_STK_MORE_TIME = "5";
	public final String MSG_STK_PLAY_TONE = "6";
	public final String MSG_STK_POLL_INTERVAL = "7";
	public final String MSG_STK_PROVIDE_LOCAL_INFO = "8";
	public final String MSG_STK_REFRESH = "9";
	public final String MSG_STK_RUN_AT_CMDS = "10";
	public final String MSG_STK_SUB_MENU = "11";
	public final String MSG_STK_SEND_SMS = "12";
	public final String MSG_STK_SEND_SS = "13";
	public final String MSG_STK_SEND_USSD = "14";
	public final String MSG_STK_SETUP_CALL = "15";
	public final String MSG_STK_EVENT_LIST = "16";
	public final String MSG_STK_MAIN_MENU = "17";
	public final String MSG_STK_IDLE_TEXT = "18";
	public final String MSG_STK_POLLING_OFF = "19";
	public final String MSG_STK_CUR_INFO_END = "20";

	/**
	 * None of the codes from here on has a branch in handleSTKResponse, so each of them lands in
	 * its unsupported-feature path.
	 */
	public final String MSG_STK_TOOLKIT_MODE_CHANGE = "21";
	public final String MSG_STK_PROVIDE_LANG_INFO = "22";
	public final String MSG_STK_SEND_DTMF = "23";
	public final String MSG_STK_LANG_NOTIFICATION = "24";
	public final String MSG_STK_TIMER_MANAGEMENT= "25";
	public final String MSG_STK_OPEN_CH = "26";
	public final String MSG_STK_CLOSE_CH = "27";
	public final String MSG_STK_SEND_DATA = "28";
	public final String MSG_STK_RECEIVE_DATA = "29";
	public final String MSG_STK_GET_CH_STATUS = "30";
	public final String MSG_STK_PROVIDE_BATTERY = "31";
	
    /**
     * Language strings; refreshSTKPanel reads the application_layout_style entry from it to choose
     * left or right cell alignment.
     */
    private Map<String, String> stringMap;	
	private LogATConfig log;
	private STKPanel stkPanel;
	private CommServer server;
	private OutgoingMessage outMsg;
	private IncomingMessage inMsg;
	/**
	 * Last decoded menu in decode order: "title", then item ids as decimal strings, then an
	 * optional "default_id". getSTKMenuList keeps the old value when a query fails, so the panel
	 * goes on showing the previous menu.
	 */
	private LinkedHashMap<String,String> currentMenuList;
	/**
	 * Current state code. The value "17" marks the main menu for isMainMenu and selectAction.
	 * handleSTKResponse sets it to each response, and getSTKMenuList sets it only after a
	 * successful menu fetch.
	 */
	private String currentSTKMenuID;	
	/**
	 * Volatile because worker threads in performSendSMS read it while closeWaitDialog, on another
	 * thread, may clear it.
	 */
	public volatile WaitDialog infoDialog = null;
	
    /**
     * True while a wait dialog is open; handleSTKResponse sleeps one second before handling
     * whenever it is set.
     */
    public boolean bSuspendHandle;
    /**
     * State that was current when the last item was selected. The one-shot branches of
     * handleSTKResponse restore currentSTKMenuID to it after their command is done.
     */
    public String selectStkID;
	
	/**
	 * Every field is set before initMsgThread starts the polling loop, because that loop calls
	 * handleSTKResponse, which uses stkPanel, outMsg and currentMenuList.
	 */
	public STKServiceQualcomm(){
		this.stringMap = CustomizeInit.getLanguageMap();
	    log = Log.getATLog(STKServiceQualcomm.class);
	    this.outMsg = new OutgoingMessage();
	    this.currentMenuList = new LinkedHashMap<String,String>();
	    this.inMsg = null;
	    stkPanel = STKPanel.getInstance();
	    bSuspendHandle = false;
	    this.initMsgThread();
	}
	
	/**
	 * Endless loop with no stop condition. It cuts each non-null pool entry after +STIN:, strips
	 * CR, LF and OK, and hands it to handleSTKResponse. For example "+STIN:11\r\nOK" becomes "11",
	 * which loads the sub-menu.
	 */
	private void initMsgThread(){
		new Thread(new Runnable(){
		    public void run(){
		    	STKStatePool.getSTKStatePool().printQueue();
		    	String simst = "";
		    	while(true){
		    		simst = (String) STKStatePool.getSTKStatePool().pollSimst();
		    		// Empty pool: wait 200 ms and poll again rather than spin.
		    		if(simst == null) {
		    			try { Thread.sleep(200); } catch (InterruptedException e) { e.printStackTrace(); }
		    			continue;
		    		}
					STKPanel.getInstance().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					String response = null;
					if( simst != null){
						String str = simst.substring(simst.indexOf("+STIN:")+6);
						str = TextUtil.replaceStr1(str, "\r", "");
						str = TextUtil.replaceStr1(str, "\n", "");
						str = TextUtil.replaceStr1(str, "OK", "");
						response = str;
					}
					handleSTKResponse(response, false);
					// The queue is cleared only after handling ends. Any entries that arrived
					// while the previous one was being handled are therefore discarded, not
					// dispatched.
					STKStatePool.getSTKStatePool().clearQueue();
		    	}
		    }
		}).start();
	}
	
	/**
	 * Synchronized so the shared outMsg and inMsg serve one caller at a time; the polling thread,
	 * UI actions and SMS/USSD/idle worker threads all call it. A CR is appended and every space is
	 * removed from the whole command, parameters included. The command is sent with the common AT
	 * timeout, and the reply is returned only if it ends in OK; otherwise the result is null.
	 */
	public synchronized String execAT(String atCommand){
		String retString = null;
		// The server is looked up on every call, so a switch of the current device takes effect
		// with the next command.
		server = MutiDeviceService.getCurrentServer();
		atCommand += "\r";
		retString = TextUtil.replaceStr1(atCommand," ","");
		log.info("[STKServiceQualcomm::execAT]: AT command is "+retString);
		
		outMsg.setContent(retString);
		inMsg = server.send(outMsg, ConfigInterface.COMMONLY_AT_TIME);
		retString = inMsg.getContent();
		log.info("[STKServiceQualcomm::execAT]: AT return string is "+retString);
		if (!retString.endsWith("OK"))
			return null;
		else
			return retString;
	}
	
	/**
	 * Sends AT+STBW with the current state and 0. Unless the StkReport setting is "true", it then
	 * polls the new state through handleSTKResponse. With "true", nothing more happens here, and
	 * the next state has to reach the polling thread via the pool.
	 */
	public void exitAction(){
		log.info("[STKServiceQualcomm::exitAction] exitAction....");
		execAT("AT+STBW="+currentSTKMenuID+",0");
		String stkReport = Tools.getConfigValueFromXML("configure/data/Config.xml","rootNode/function/item","StkReport");
		if(!stkReport.equals("true")){
			handleSTKResponse(null, true);
		}
	}
	/**
	 * Acts only when the current state parses to a number above zero. The same AT+STBW is sent as
	 * in exitAction, but with 1 instead of 0. If currentSTKMenuID is null or not numeric,
	 * Integer.parseInt throws NumberFormatException.
	 */
	public void backAction(){
		log.info("[STKServiceQualcomm::backAction] function begin...");
		int menuID;
		menuID = Integer.parseInt(currentSTKMenuID);
		
		if (menuID > 0 ) {
			execAT("AT+STBW="+currentSTKMenuID+",1");
			String stkReport = Tools.getConfigValueFromXML("configure/data/Config.xml","rootNode/function/item","StkReport");
			if(!stkReport.equals("true")){
				handleSTKResponse(null, true);
			}	     
		}	
		log.info("[STKServiceQualcomm::backAction] function end...");
	}

	/**
	 * funNumber is an item id as stored in the menu map keys, i.e. decimal, and ids of 0 or below
	 * are ignored. The choice is answered with AT+STGR tagged with code 17 on the main menu and
	 * with 11 on any other state.
	 */
	public void selectAction(String funNumber){
		log.info("[STKServiceQualcomm::selectAction] function begin...");		
		int menuID;
		menuID = Integer.parseInt(funNumber);
		
		if ( menuID > 0 ) {
			String commandString = "";
			String strMenuID = "";
			if ("17".equals(currentSTKMenuID))
				commandString =  "AT+STGR="+MSG_STK_MAIN_MENU+","+funNumber;
			else 
				commandString =  "AT+STGR="+MSG_STK_SUB_MENU+","+funNumber;
		  String retStr = execAT(commandString);  
		  // Records the menu the choice was made from, so that handleSTKResponse can return to it
		  // after a one-shot command such as display text or send SMS.
		  selectStkID = currentSTKMenuID;
		  String stkReport = Tools.getConfigValueFromXML("configure/data/Config.xml","rootNode/function/item","StkReport");
		  if(!stkReport.equals("true")){
			  String response = null;
			  // The selection reply may already carry the next state after +STIN:; it is stripped
			  // the same way the polling thread strips pool entries.
			  if( retStr != null && retStr.indexOf("+STIN:") != -1){
					String str = retStr.substring(retStr.indexOf("+STIN:")+6);
					str = TextUtil.replaceStr1(str, "\r", "");
					str = TextUtil.replaceStr1(str, "\n", "");
					str = TextUtil.replaceStr1(str, "OK", "");
					response = str;
				}
				// No +STIN: in the reply (or a failed command): the state is polled instead after
				// the 500 ms wait in handleSTKResponse.
				if(response == null){
					handleSTKResponse(null, true);
				}else if(response.equals(MSG_STK_SUB_MENU)){
					getSTKMenuList(MSG_STK_SUB_MENU);
				}else if(response.equals(MSG_STK_CUR_INFO_END)&&MSG_STK_MAIN_MENU.equals(currentSTKMenuID)){
                     this.selectAction(funNumber);
				}else{
					handleSTKResponse(response, false);
				}
		  }
		}
		log.info("[STKServiceQualcomm::selectAction] function end...");
	}

	/**
	 * Sends AT+STGI? and returns what follows +STGI: with CR, LF and OK stripped; for example
	 * "+STGI:1\r\nOK" gives "1". If the marker is absent, the raw reply is returned. A failed
	 * command gives null.
	 */
	public String getSTKCurrentStatus(){
		String retStr = "";
		
		String getStatusCmd = "AT+STGI?";
		retStr = execAT(getStatusCmd);
		if (retStr == null || !retStr.endsWith("OK"))
		  return null;
		
	    log.info("[STKServiceQualcomm::getSTKCurrentStatus] getStatus response is "+ retStr);
		if (retStr.indexOf("+STGI:") != -1) {
			retStr = TextUtil.replaceStr1(retStr.substring(retStr.indexOf("+STGI:") + 6),"\r","");
			retStr = TextUtil.replaceStr1(retStr,"\n","");
			retStr = TextUtil.replaceStr1(retStr,"OK","");
		}
		return retStr;
	}
	
	/**
	 * Fetches and decodes the menu for a state code, publishes it to AppFrame.stkMainMenuList and
	 * redraws the panel. On failure the previous list is republished and returned, and
	 * currentSTKMenuID keeps its old value. On success currentSTKMenuID becomes menuId.
	 */
	public HashMap<String, String> getSTKMenuList(String menuId){
		log.info("[STKServiceQualcomm::getSTKMenuList] function begin");		
		String retStr = execAT("AT+STGI="+menuId);
		log.info("*************retStr********** = " + retStr);
		
		if ( retStr == null ||  !retStr.endsWith("OK")){
			log.info("[STKServiceQualcomm] getSTKMenuList error ,the result of AT command is: " + retStr);			
			AppFrame.stkMainMenuList = currentMenuList;
			return currentMenuList;
		} 
		currentMenuList = decodePDUMenu(retStr); 
		log.info("[STKServiceQualcomm] menu list is " + currentMenuList);
			
		AppFrame.stkMainMenuList = currentMenuList;
		currentSTKMenuID = menuId;
		refreshSTKPanel(currentMenuList);
		
	    return currentMenuList;
	}

	/**
	 * Central dispatcher. currentSTKMenuID is set to the state code before the branch. The text,
	 * SMS, input, browser and USSD branches restore it to selectStkID, the menu the selection came from. With
	 * needExeCurStatus the state is polled after 500 ms instead of taken from the argument.
	 */
	public void handleSTKResponse(String stringResponse,boolean needExeCurStatus){
		String response = stringResponse;
		
		// The suspend flag is checked once, before the optional status poll; the one-second delay
		// is not repeated even if the dialog is still open afterwards.
		if (bSuspendHandle){
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }		    
		}
		
		if (needExeCurStatus){
			try { Thread.sleep(500); } catch (InterruptedException e) { e.printStackTrace(); }
			// A null status aborts handling without touching the panel. When needExeCurStatus is
			// false, the caller must pass a non-null response, because it is compared with equals
			// below.
			response = getSTKCurrentStatus();
			if(response == null){
				log.info("[STKServiceQualcomm::handleSTKResponse] failed to read current status");
				return;
			}
		}
		
		// Any open wait dialog is closed before branching. closeWaitDialog itself sleeps one
		// second, so every dispatch costs at least that.
		closeWaitDialog();
		currentSTKMenuID = response;
		if ( response.equals(MSG_STK_SUB_MENU) ) {
		  this.getSTKMenuList(MSG_STK_SUB_MENU);
        } 
		else if ( response.equals(MSG_STK_NO_MENU) ) {
		  this.getSTKMenuList(MSG_STK_MAIN_MENU);
		}
		else if ( response.equals(MSG_STK_CUR_INFO_END) ) {
		  this.getSTKMenuList(MSG_STK_MAIN_MENU);
		}
        else if ( response.equals(MSG_STK_MAIN_MENU) ) {
          this.getSTKMenuList(MSG_STK_MAIN_MENU);
        }
		else if ( response.equals(MSG_STK_SEND_SMS) ) {
		  this.performSendSMS(null);
		  currentSTKMenuID = selectStkID;
		  log.info("performSendSMS ************** is : " +  currentSTKMenuID);
        }
        else if ( response.equals(MSG_STK_TEXT_1) ) {
          // performDisplayText returns 1 on a failed query or when the prompt returns 1, and
          // backAction is sent in that case. In both cases the text is then acknowledged with
          // AT+STGR=1.
          int result = this.performDisplayText(null);
          if(result ==1){
              backAction();
          }
          String commandString =  "AT+STGR="+MSG_STK_TEXT_1;
          String retStr = execAT(commandString);
          log.info("[STKServiceQualcomm::handleSTKResponse] performSendSMS : MSG_STK_TEXT_1 = " + retStr);
          currentSTKMenuID = selectStkID;
          log.info("performDisplayText ************** is : " +  currentSTKMenuID);
        }
		else if ( response.equals(MSG_STK_GET_INPUT) ) {
		  this.performGetInputText();
		  currentSTKMenuID = selectStkID;
		}
		else if ( response.equals(MSG_STK_SETUP_CALL) ) {
		  int result = this.performSetupCall();
		  if(result ==1)
		      log.info("[STKServiceQualcomm::handleSTKResponse]: User canceled the dial process.");
		}
        else if ( response.equals(MSG_STK_LAUNCH_BROWSER) ) {
        	this.performLaunchBrowser(null);
        	currentSTKMenuID = selectStkID;
        }
        else if ( response.equals(MSG_STK_SEND_USSD) ) {
        	this.performSendUSSD(null);
        	currentSTKMenuID = selectStkID;
        }
		else if ( response.equals(MSG_STK_IDLE_TEXT) ) {
		  this.performIdleModeText(null);
		} 
		else if(response.startsWith("0000")) {
		    this.getSTKMenuList(MSG_STK_SUB_MENU);
		}		
        else {
			log.info("[STKServiceQualcomm::The stk_feature_not_support], curStatus is:"+response);
            Map<String, String> stringMap = CustomizeInit.getLanguageMap();
            String strInfo = stringMap.get("stk_feature_not_support");
            STKMsgPrompt.showConfirmDialog(AppFrame.getInstance(), strInfo,"", false);
          this.execAT("AT+STGI="+  response);
          this.execAT("AT+STGR="+  response);          
        } 

		// The panel is redrawn from currentMenuList after every branch. After a one-shot command,
		// the last loaded menu therefore reappears with back and exit set for the restored state.
		this.refreshSTKPanel(currentMenuList);

	}
	
	/**
	 * With StkReport "true", the current state is read and dispatched, so whatever the card
	 * reports is shown. Otherwise the main menu (17) is loaded directly. In both cases the
	 * returned map is currentMenuList after that step.
	 */
	public HashMap<String,String> getMainMenuList(){
		String stkReport = Tools.getConfigValueFromXML("configure/data/Config.xml","rootNode/function/item","StkReport");
		if(stkReport.equals("true")){
			this.getMenuList();
		}else{
			this.getSTKMenuList("17");
		}
		return currentMenuList;
	}
	public void getMenuList(){
		String curStatus = this.getSTKCurrentStatus();
		this.handleSTKResponse(curStatus, false);
	}
	public HashMap<String,String> getCurrentMenuList(){
		return currentMenuList;
	}	
	
	/**
	 * Reads the send-SMS command and shows its title, or the localized waiting text, in a wait
	 * dialog. A worker thread meanwhile answers AT+STGR=12 and closes the dialog. The calling
	 * thread then polls the state up to three times, one second apart. If state 1 appears, the
	 * display text is shown and acknowledged.
	 */
	public void performSendSMS(String fNumber){
		log.info("[STKServiceQualcomm::performSendSMS] function begin");
		String commandString = "";
		String retStr = "";
		String actionText = "";

		commandString = "AT+STGI=" + MSG_STK_SEND_SMS;
		retStr = execAT(commandString);

		if (retStr == null || !retStr.endsWith("OK"))
        	return;
		
		log.info("[STKServiceQualcomm::performSendSMS] performSendSMS response :" + retStr);
		
		HashMap<String,String> sendSMS = decodePDUMenu(retStr); 
		
		actionText = sendSMS.get("title");
		
	    // isEmpty is tested first, so an empty map never reaches equals with its null title.
	    if ( sendSMS.isEmpty() || actionText.equals("") ) {
	        Map<String, String> stringMap = CustomizeInit.getLanguageMap();
	        actionText = stringMap.get("ussd_send_wait");
		}

		// The answer is started on its own thread before showWaitDialog; this thread is what
		// closes the dialog, through closeWaitDialog, once the reply is in.
		new Thread(new Runnable(){
		    public void run(){
		        String commandString =  "AT+STGR="+MSG_STK_SEND_SMS;
		        String sendResult = execAT(commandString);
		        if ( sendResult != null && sendResult.endsWith("OK") ) {
                    if (sendResult.indexOf("+STIN:") != -1) {
                        sendResult = TextUtil.replaceStr1(sendResult.substring(sendResult.indexOf("+STIN:") + 6),"\r","");
                        sendResult = TextUtil.replaceStr1(sendResult,"\n","");
                        sendResult = TextUtil.replaceStr1(sendResult,"OK","");
                    }
                    
                    // A two-part reply is taken as a send failure. For example "12,1234" splits
                    // into two parts, and because "1234" is longer than three characters, the open
                    // dialog's text is replaced by the failure message.
                    String[] tmpAry = sendResult.split(",");
                    if(tmpAry.length == 2) {
                        log.info("[STKServiceQualcomm::performSendSMS] STKServiceQualcomm send SMS fail");
                        if(!tmpAry[1].equals("") && tmpAry[1].length()>3) {
                            Map<String, String> strIngMap = CustomizeInit.getLanguageMap();
                            String errorText = strIngMap.get("sms_op_send_failure_txt");
                            // The volatile field is copied to a local first, since closeWaitDialog
                            // on another thread may set it to null between the check and the call.
                            WaitDialog dialog = infoDialog;
                            if (dialog != null)
                                dialog.setTextInfo(errorText);
                        }
                    }
                }
		        log.info("[STKServiceQualcomm::performSendSMS] STK execAT send SMS result = " +  sendResult);
		        if ( MSG_STK_CUR_INFO_END.equals(sendResult) ) {
                    log.info("[STKServiceQualcomm::performSendSMS] receive end session msg ,return now..");
                    closeWaitDialog();
                    return;
                }
		        closeWaitDialog();
		    }
		}).start();
        showWaitDialog(actionText);
        
        // poll up to three times for a follow-up display text
        int i = 3;
        String curStatus = "";
        // The post-decrement test runs the body at most three times. A hit on the first try breaks
        // with i at 2, and three misses leave i at -1.
        while ( i-- > 0) {
            try {
                Thread.sleep(1000);
                curStatus = getSTKCurrentStatus();
                if ( curStatus != null &&  curStatus.equals("1") )
                    break;
            }catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        
        // i > 0 holds only after an early break. A hit on the third try leaves i at 0, so the
        // explicit check of curStatus covers that case.
        if ( i > 0 || "1".equals(curStatus) ){
            this.performDisplayText(null);
            commandString =  "AT+STGR="+MSG_STK_TEXT_1;
             String exeResult = execAT(commandString);
             log.info("[STKServiceQualcomm::performSendSMS] : exec msg_txt result is: " +  exeResult);	
        }	    
		
	}

    /**
     * Takes the USSD text from the AT+STGI=14 reply. A worker answers AT+STGR=14 and then closes
     * the wait dialog, while the calling thread shows the text in a wait dialog if it has any.
     * fNumber is not read.
     */
    public void performSendUSSD(String fNumber){
        String commandString = "";
        String retStr = "";
        String retResponse = "";
        
        log.info("[STKServiceQualcomm::performSendUSSD] function begin..");
        commandString = "AT+STGI=" + MSG_STK_SEND_USSD;
        retStr = execAT(commandString);
        if ( retStr == null || !retStr.endsWith("OK") || retStr.indexOf("+STGI:") == -1 ) {
            log.info("[STKServiceQualcomm::performSendUSSD] exec AT error,the result is: " + retStr);
            return;
        } else {
            retStr = TextUtil.replaceStr1(retStr.substring(retStr.indexOf("+STGI:") + 6),"\r","");
            retStr = TextUtil.replaceStr1(retStr,"\n","");
            retStr = TextUtil.replaceStr1(retStr,"OK","");
        }
        HashMap map = decodeUSSDSendResponse(retStr);
        String ussdString = (String)map.get("ussd_text");
        
         new Thread(new Runnable(){
             public void run(){
                String commandString =  "AT+STGR="+MSG_STK_SEND_USSD;
                execAT(commandString);
                closeWaitDialog();
             }
         }).start();
        // With empty text no dialog is opened. The worker still calls closeWaitDialog, which only
        // sleeps and resets bSuspendHandle.
        if ( ussdString == null || ussdString.equals("") ) {
        
        }else { 
           this.showWaitDialog(ussdString);
        }
        log.info("[STKServiceQualcomm::performSendUSSD] function end..");
    }
	
    /**
     * Opens the decoded URL in the system browser only if it is non-empty. The command is
     * acknowledged with AT+STGR=4 in both cases, on the calling thread, after the browser call.
     */
    public void performLaunchBrowser(String fNumber){
        String commandString = "";
        String retStr = "";
        String retResponse = "";
        
        log.info("[STKServiceQualcomm::performLanuchBrowser] function begin..");
        commandString = "AT+STGI=" + MSG_STK_LAUNCH_BROWSER;
        retStr = execAT(commandString);
        
        if ( retStr == null || !retStr.endsWith("OK") || retStr.indexOf("+STGI:") == -1){
            log.info("[STKServiceQualcomm::performLanuchBrowser] exec AT error,the result is: " + retStr);
            return;
        }
        
        String str = retStr.substring(retStr.indexOf("+STGI:") + 6);
        str = TextUtil.replaceStr1(str, "\r", "");
        str = TextUtil.replaceStr1(str,"\n","");
        str = TextUtil.replaceStr1(str,"OK", "");   
        HashMap hm = decodeLaunchBrowserResponse(str);
        String strUrl = (String)hm.get("url");
        if(strUrl != null && strUrl.length() > 0){
        	Tools.showInBrowser(strUrl);
        }
        execAT("AT+STGR="+MSG_STK_LAUNCH_BROWSER);
        log.info("[STKServiceQualcomm::performLanuchBrowser] function end..");
    }
    
	/**
	 * Returns 1 when the query fails. Otherwise it returns what the confirm dialog returns, or 0
	 * when the decoded text is empty and no dialog is shown.
	 */
	public int performDisplayText(String fNumber){
		String commandString = "";
	
		log.info("[STKServiceQualcomm:: performDisplayText] function begin..");
		commandString = "AT+STGI=" + MSG_STK_TEXT_1;

	    String retStr = execAT(commandString);

		if ( retStr == null || !retStr.endsWith("OK") || retStr.indexOf("+STGI:")== -1){
			log.info("[STKServiceQualcomm:: performDisplayText] exec AT error,the result is: " + retStr);
			return 1;
		} 

		retStr = TextUtil.replaceStr1(retStr.substring(retStr.indexOf("+STGI:") + 6),"\r","");
		retStr = TextUtil.replaceStr1(retStr,"\n","");
		retStr = TextUtil.replaceStr1(retStr,"OK","");
		// The first two characters are read as a decimal encoding number, and the next four are
		// skipped. The text is taken from index 6 to the end; for example "080000..." selects
		// encoding 8 and decodes from the seventh character.
		int textEncodeType = Integer.parseInt(retStr.substring(0, 2));

		retStr = retStr.substring(6);
		int lastConfirmFlag = 0;
		String textParm =  decodeSTKItem(retStr, textEncodeType, false);

		if ( null != textParm && !textParm.equals("") ) 
		  lastConfirmFlag = STKMsgPrompt.showConfirmDialog(AppFrame.getInstance(), textParm, "", false); 
		
	    log.info("[STKServiceQualcomm:: performDisplayText] function end.. the return value is: " + lastConfirmFlag);
		return lastConfirmFlag;
	}

	/**
	 * Same pattern as performSendUSSD: a worker answers AT+STGR=18 and closes the dialog, while
	 * the calling thread shows the idle text in a wait dialog when the text is non-empty.
	 */
	public void performIdleModeText(String fNumber){
		String commandString = "";
		String retStr = "";

		log.info("[STKServiceQualcomm::performIdleModeText] function begin.. ");
		commandString = "AT+STGI=" + MSG_STK_IDLE_TEXT;
		retStr = execAT(commandString);
		if ( retStr == null || !retStr.endsWith("OK") || retStr.indexOf("+STGI:") == -1 ){
		    log.info("STKServiceQualcomm:: performIdleModeText error,the result is: " + retStr);				
			return;
		} 

		String str = retStr.substring(retStr.indexOf("+STGI:") + 6);
		str = TextUtil.replaceStr1(str,"\r","");
		str = TextUtil.replaceStr1(str,"\n","");
		str = TextUtil.replaceStr1(str,"OK","");

		HashMap hm = decodeIdleTextResponse(str);
		
        new Thread(new Runnable(){
            public void run(){
               String commandString =  "AT+STGR="+MSG_STK_IDLE_TEXT;
               execAT(commandString);
               closeWaitDialog();
            }
        }).start();
        
		String text = (String)hm.get("idle_text");
		if ( text != null && text.length() > 0 )
		    this.showWaitDialog(text);

		log.info("[STKServiceQualcomm::performIdleModeText] function end.. ");
	}

	/**
	 * Opens the input dialog with the title, encoding and length limits from the reply. It then
	 * reads the outcome from static fields of STKGetInputPanel, so it relies on setVisible
	 * returning only after the dialog has closed.
	 */
	public void performGetInputText(){
		String commandString = "";
		String retStr = "";

		log.info("[STKServiceQualcomm::performGetInputText] function begin.. ");
		
		commandString = "AT+STGI=" + MSG_STK_GET_INPUT;
		retStr = execAT(commandString);

		if ( retStr == null || !retStr.endsWith("OK") || retStr.indexOf("+STGI:") == -1 ) {
			log.info("[STKServiceQualcomm::performGetInputText] exec AT error,the result is: " + retStr);
			return;
		} 

		String str = retStr.substring(retStr.indexOf("+STGI:") + 6);
		str = TextUtil.replaceStr1(str,"\r","");
		str = TextUtil.replaceStr1(str,"\n","");
		str = TextUtil.replaceStr1(str,"OK","");

		HashMap map = decodeSTKInputTextItem(str);
		
		String title = (String)map.get("title");
		String encodeType = (String)map.get("encode_type");
		// The lengths are hex octets, as the other fields of the reply.
		int minLength = Integer.parseInt((String)map.get("min_length"),16);
		int maxLength = Integer.parseInt((String)map.get("max_length"),16);
		
		STKGetInputDialog STKGetInputDialog = new STKGetInputDialog(null,title,encodeType,minLength,maxLength,"1");
		STKGetInputDialog.setVisible(true);
		
		// Result 0 with text sends AT+STGR=3,<encoded text>; result 1 goes back; result 0 with
		// empty text sends nothing.
		if (STKGetInputPanel.result ==0) {
		  if (STKGetInputPanel.inputText.length() > 0) {
		    log.info("[STKServiceQualcomm] STKGetInputPanel.inputText is: " + STKGetInputPanel.inputText);
		    // encodeType arrives as two characters and is parsed as decimal here. encodeSTKItem
		    // treats 3 as the one-byte-per-character case and every other value as the gb2unicode
		    // case.
		    String encodedString = encodeSTKItem(STKGetInputPanel.inputText, Integer.parseInt(encodeType));
		    execAT("AT+STGR="+MSG_STK_GET_INPUT+","+encodedString);		     
		  }
		} else if (STKGetInputPanel.result == 1) {
			this.backAction();
		}
		log.info("[STKServiceQualcomm::performGetInputText] function end.. ");
        
	}
	
	/**
	 * Returns 1 when the query fails or the user declines, otherwise 0 after dialling. With no
	 * confirm text no prompt is shown and the call is placed. In both user cases the command is
	 * acknowledged with AT+STGR=15 before anything else.
	 */
	public int performSetupCall(){
		String commandString = "";
		String retStr = "";

		log.info("[STKServiceQualcomm::performSetupCall] funtion begin..");
		
		commandString = "AT+STGI=" + MSG_STK_SETUP_CALL;
		retStr = execAT(commandString);

		if ( retStr == null || !retStr.endsWith("OK") || retStr.indexOf("+STGI:") == -1 ) {
		    log.info("[STKServiceQualcomm::performSetupCall] performSetupCall error,the result is: " + retStr);				
			return 1;
		}
		
		String str = retStr.substring(retStr.indexOf("+STGI:") + 6);
		str = TextUtil.replaceStr1(str,"\r","");
		str = TextUtil.replaceStr1(str,"\n","");
		str = TextUtil.replaceStr1(str,"OK","");

		HashMap hm = decodeSetupCallResponse(str);
		
		int cancel = 0;
		String text = (String)hm.get("confirm_text");
		if ( text != null && text.length() > 0 ){
		    cancel = STKMsgPrompt.showConfirmDialog(AppFrame.getInstance(), text, "", false);
		}
		
		if(cancel == 1) {
		    log.info("[STKServiceQualcomm::performSetupCall] user cancel the call process.");
            execAT("AT+STGR="+MSG_STK_SETUP_CALL);
            return 1;
        }
        else {
            execAT("AT+STGR="+MSG_STK_SETUP_CALL);
            String number = (String)hm.get("number");
            log.info("[STKServiceQualcomm::performSetupCall] call the number "+ number);			
            // The number is the undecoded digit string from decodeSetupCallResponse.
            VoiceCallPanel.getInstance().oncall(number);
        }

		log.info("[STKServiceQualcomm::performSetupCall] funtion end..");
		return 0;
	}
	
	/**
	 * A null map clears the label and rows and disables select and back. Otherwise the
	 * single-column table is rebuilt in the map's iteration order, which for decodePDUMenu output
	 * is insertion order. The "title" and "default_id" entries are skipped as rows, and a
	 * non-empty title becomes the label.
	 */
	public void refreshSTKPanel(HashMap stkMenuList){
			if (null == stkMenuList){
				stkPanel.stkLeftLabel.setText("STK");
				stkPanel.stkTableModel.removeRows();
		        stkPanel.selectButton.setEnabled(false);
		        stkPanel.backButton.setEnabled(false);			         
		        return;
		    }

			stkPanel.stkTableModel.removeRows();
				
			Vector tmpV = new Vector();		      
			tmpV.add("");
			stkPanel.stkTableModel.setColumnIdentifiers(tmpV);
			Iterator iterator = stkMenuList.entrySet().iterator();
			while(iterator.hasNext()){
				Map.Entry entry = (Map.Entry)iterator.next();
				String tmp = (String)entry.getValue();
								
				if(!((String)entry.getKey()).equals("default_id") && !((String)entry.getKey()).equals("title")){
					Vector tmpV2 = new Vector();

					tmpV2.add(tmp);
					stkPanel.stkTableModel.addRow(tmpV2);
				}else if(((String)entry.getKey()).equals("title")){
					if(tmp.length() >0)
					    stkPanel.stkLeftLabel.setText(tmp);
				}
			}
			// An LTR layout style aligns cells left; any other value aligns them right.
			if (stringMap.get("application_layout_style").equalsIgnoreCase("LTR")){
				DefaultTableCellRenderer r = new DefaultTableCellRenderer();
				r.setHorizontalAlignment(SwingConstants.LEFT);
				stkPanel.boxTable.setDefaultRenderer(Object.class, r);
			}else{
				DefaultTableCellRenderer r = new DefaultTableCellRenderer();
				r.setHorizontalAlignment(SwingConstants.RIGHT);
				stkPanel.boxTable.setDefaultRenderer(Object.class, r);
			}
	        // Select is disabled after every refresh, whatever was selected before.
	        stkPanel.selectButton.setEnabled(false);
	        
	        // Back and exit are offered only off the main menu, that is, when currentSTKMenuID is
	        // not "17".
	        if (isMainMenu()){
	        	stkPanel.backButton.setEnabled(false);
		        stkPanel.exitButton.setEnabled(false);
	        }else {
	        	stkPanel.exitButton.setEnabled(true);
		        stkPanel.backButton.setEnabled(true);	        	
	        }
	        
	        stkPanel.boxTable.updateUI();
		}

	
	public boolean isMainMenu() {
	  return ("17".equals(currentSTKMenuID)); 
	}
	
    /**
     * The flag is set before the dialog is shown, so a dispatch arriving while the dialog is up is
     * delayed by handleSTKResponse.
     */
    private void showWaitDialog(String info){
        bSuspendHandle = true;
        infoDialog = new WaitDialog(AppFrame.getAppFrameInit(),info,CustomizeInit.getCustomizeBean().getimages_wait(),"");
        infoDialog.setVisible(true);
    }
    /**
     * Always sleeps one second, even when no dialog is open. It then disposes and drops the dialog
     * and clears bSuspendHandle. It is called from handleSTKResponse and from the USSD, SMS and
     * idle-text worker threads.
     */
    public void closeWaitDialog(){
	    try {
            Thread.sleep(1000);
        }catch (InterruptedException e) { e.printStackTrace();}
        if(infoDialog != null){ 
			  infoDialog.dispose();
			  infoDialog = null;
			}
       bSuspendHandle = false;
    }
	
	/**
	 * Parses the hex text after +STGI: into the menu map. The layout is title encoding (2 hex
	 * digits), title length in octets (2), title, item count (2), then the items, then an optional
	 * trailer. Missing or empty input gives an empty map, and the caller then sees no title.
	 */
	public LinkedHashMap<String,String>  decodePDUMenu(String codeStr) {
		String sourcePDUString = codeStr;
		LinkedHashMap<String,String> returnMap = new LinkedHashMap<String,String>();

		log.info("[STKServiceQualcomm::decodePDUMenu] Begin to decode stk menu..");

		if (  null == sourcePDUString ||  sourcePDUString.length()< 1 ) {
			log.info("[STKServiceQualcomm::decodePDUMenu] Source menu code string is null");
			return returnMap;
		}			
		
		if ( sourcePDUString.indexOf("+STGI:") == -1 ) {
		    return returnMap;
		}			
		
		String tmpStr = sourcePDUString.substring(sourcePDUString.indexOf("+STGI:") + 6);
		tmpStr = TextUtil.replaceStr1(tmpStr,"\r","");
		tmpStr = TextUtil.replaceStr1(tmpStr,"\n","");
		tmpStr = TextUtil.replaceStr1(tmpStr,"OK","").trim();
				
		String itemCode = "";
		String itemNumber = "";
		String titleStr = "";
		int titleLen = 0;

		String tileCodeType = tmpStr.substring(0, 2);
		log.info("[STKServiceQualcomm::decodePDUMenu] menu title code type is: " + tileCodeType);

		// The length counts octets, so it is doubled to characters. For "0403414243..." the
		// encoding is 4 and the length is 6 characters; "414243" decodes one octet per character
		// to "ABC".
		titleLen = Integer.parseInt(tmpStr.substring(2,4), 16) * 2;

		titleStr = decodeSTKItem(tmpStr.substring(4, 4 + titleLen), Integer.parseInt(tileCodeType,16),true);
		returnMap.put("title", titleStr);
		
		log.info("[STKServiceQualcomm::decodePDUMenu] menu title is: " + titleStr);


		tmpStr = tmpStr.substring(4 + titleLen);
		// Nothing after the title: the map holds only "title".
		if (tmpStr.length() < 2 )
			return returnMap;

		itemNumber = tmpStr.substring(0,2);
		int number = Integer.parseInt(itemNumber, 16);
		log.info("[STKServiceQualcomm::decodePDUMenu] menu number is: " + number);

		if (number < 1)
			return returnMap;
			

		tmpStr = tmpStr.substring(2); 
		int currentItemNumber = 0;
		// each item: code type (2), item id (2), length (2), text
		for (currentItemNumber = 0; currentItemNumber< number && tmpStr.length()>0; currentItemNumber++){
			itemCode = tmpStr.substring(0, 2);
			itemNumber = tmpStr.substring(2, 4);
			
			// Item ids become decimal keys; for example id "0A" is stored under "10", which is the
			// form selectAction receives.
			itemNumber =  Integer.toString(Integer.parseInt(itemNumber,16));
			int curLen = Integer.parseInt(tmpStr.substring(4,6), 16);
			
			tmpStr = tmpStr.substring(6);
			String curStr = decodeSTKItem(tmpStr.substring(0, curLen * 2), Integer.parseInt(itemCode, 16),true);
			tmpStr = tmpStr.substring(curLen * 2);
		
			returnMap.put(itemNumber, curStr);
		}

		if ( tmpStr.length() < 1 )
			return returnMap;

		tmpStr.substring(0, 2);
		// The trailer's first two characters are passed over, and the next two are stored as
		// default_id as raw hex, not converted like item keys.
		String defaultNumber = tmpStr.substring(2).substring(0, 2);
		returnMap.put("default_id",defaultNumber);
		
		return returnMap;
	}
	
	/**
	 * Decodes hex text by encoding number. 8 and 4 use TelHomeCode.unicode2gb after a leading
	 * "80", which is removed for 4 always and for 8 only with removFront; otherwise each octet
	 * becomes one char, so "4142" gives "AB". 8 without removFront always uses unicode2gb, and 0
	 * and 12 unpack 7-bit text. Any other encoding, or empty input, gives "".
	 */
	public String decodeSTKItem(String sourceCode, int encodingSet, boolean removFront){
		String sourceCodeString = sourceCode;
		String returnStr = "";
		int length=0;
		int septetLength = 0;
	    
		log.info("[STKServiceQualcomm::decodeSTKItem] function begin...");

		if (sourceCodeString.length() < 1 )
			return returnStr;

		if ( encodingSet == 8) {
			if ( removFront ) {
				if (sourceCodeString.substring(0, 2).equals("80") ) {
					String hexString = sourceCodeString.substring(2);
					returnStr = TelHomeCode.unicode2gb(hexString); 
				}else {
					length = sourceCodeString.length()/2;
				    StringBuffer temStr = new StringBuffer();					
				    for (int i = 0;i < length * 2; i += 2)
				         temStr.append((char)Integer.parseInt(sourceCodeString.substring(i, i + 2), 16));
				    returnStr = temStr.toString();
				}
			}else {
				returnStr = TelHomeCode.unicode2gb(sourceCodeString);
			}
		} else if ( encodingSet == 4) {
			if ( sourceCodeString.substring(0, 2).equals("80") ) {
				String hexString = sourceCodeString.substring(2);
				returnStr = TelHomeCode.unicode2gb(hexString); 
			} else {
			    length = sourceCodeString.length()/2;
			    StringBuffer temStr = new StringBuffer();					
			    for (int i = 0;i < length * 2; i += 2)
			      temStr.append((char)Integer.parseInt(sourceCodeString.substring(i, i + 2), 16));
			    returnStr = temStr.toString();
			}
		} else if (encodingSet == 0 || encodingSet ==12 ) {
			length = sourceCodeString.length()/2;

			// length counts whole octets; for example 8 hex characters give 4. The last octet is
			// rebuilt from its two hex characters to test whether its high bits hold part of a
			// further character.
			byte tmp1 = (byte)sourceCodeString.charAt(length * 2 -2);
			byte tmp2 = (byte)sourceCodeString.charAt(length * 2 -1);
			byte tmpByte = combineByte(tmp1, tmp2);
			
			// number of 7-bit characters packed into the octets, judged by the last octet's padding bits
			if (length % 7 == 0) {
			   // For a multiple of seven octets: 7 octets give 8 septets when the top seven bits
			   // of the last octet are non-zero, and 7 septets when they are zero padding.
			   if ((tmpByte >> 1 ) != 0) {
				   septetLength = (length/7*8);
			   } else {
				   septetLength = (length/7*8) - 1;
			   }
			} else if ((tmpByte >> (8 - length % 7)) != 0) {
				// Example with 4 octets (32 bits): 4 full septets use 28 bits. If the last octet's
				// top 4 bits (tmpByte >> 4) are non-zero, a fifth septet is counted, so
				// septetLength is 5.
				septetLength = (length/7*8)+ length % 7 + 1; 
			} else {
				septetLength = (length/7*8)+ length % 7;
			}
			returnStr = PDUdecoding.decode7bit( sourceCodeString, septetLength, "");
	     }

		 log.info("[STKServiceQualcomm::decodeSTKItem] function end... result is: " + returnStr);
		 return returnStr;
	}

	// combines two hex digit characters into one byte
	public byte combineByte(byte Hbyte, byte Lbyte){
		// Digits subtract 0x30, uppercase A-F subtract 0x37, and anything else is treated as
		// lowercase and subtracts 0x57. For example '3','F' gives 0x30 + 0x0F = 0x3F.
		byte Hbyte_n = 0xf;
		byte Lbyte_n = 0xf;
		byte resByte = 0;
		
		if (Hbyte > 41 && Hbyte < 0x3a ){
		  Hbyte_n = (byte)(Hbyte - 0x30);
		  Hbyte_n = (byte)(Hbyte_n << 4);
		} else if ( Hbyte > 0x40 && Hbyte < 0x47 ){
		  Hbyte_n = (byte)(Hbyte - 0x37);
		  Hbyte_n = (byte)(Hbyte_n << 4);
		} else {
		  Hbyte_n = (byte)(Hbyte - 0x57);
		  Hbyte_n = (byte)(Hbyte_n << 4);
		}
		
		if (Lbyte > 41 && Lbyte < 0x3a ){
		  Lbyte_n = (byte)(Lbyte - 0x30);
		  resByte = (byte)(Hbyte_n + Lbyte_n);
	    } else if ( Lbyte > 40 && Lbyte < 0x47 ){
	      Lbyte_n = (byte)(Lbyte - 0x37);
	      resByte = (byte)(Hbyte_n + Lbyte_n);
	    } else{
	      Lbyte_n = (byte)(Lbyte - 0x57);
	      resByte = (byte)(Hbyte_n + Lbyte_n);
	    } 
	  return resByte;	  
	}
	
	/**
	 * Reads encoding and title length as hex, decodes the title, then stores encode_type,
	 * min_length and max_length as raw two-character strings. For example "04024142" followed by
	 * "04010A" gives title "AB", encoding "04", and lengths 1 and 10 once parsed. Empty input
	 * gives null, and fewer than six trailing characters give only the title.
	 */
	public HashMap<String, String> decodeSTKInputTextItem(String sourceCode){
		HashMap map = new HashMap();
		String sourceCodeString = sourceCode;
		String minString = "";
		String maxString = "";
		String encodingType = "";
		int textEncodeType = 0;
		int length = 0;
		
		if ( sourceCodeString == null || sourceCodeString.length() < 1 )
			return null;
        
		textEncodeType = Integer.parseInt(sourceCodeString.substring(0, 2),16);
		sourceCodeString = sourceCodeString.substring(2);
		length = Integer.parseInt(sourceCodeString.substring(0, 2),16);
		sourceCodeString = sourceCodeString.substring(2);
		map.put("title", decodeSTKItem(sourceCodeString.substring(0, 2 * length),textEncodeType, false));
		sourceCodeString = sourceCodeString.substring(2 * length);
		
		if(sourceCodeString.length() < 6)
			return map;
		encodingType = sourceCodeString.substring(0,2);
		map.put("encode_type", encodingType);
		minString = sourceCodeString.substring(2, 4);
		map.put("min_length", minString);
		maxString = sourceCodeString.substring(4, 6);
		map.put("max_length", maxString);
		log.info("[STKServiceQualcomm::decodeSTKInputTextItem] minlength is " + minString + ";" +
				"maxlength is " +maxString + ";" + "encode type is " + encodingType);

         return map;		
	}

	/**
	 * The number length is a hex character count, not doubled, and the number is kept as plain
	 * text. The redial unit and value follow it, then an optional encoding and confirm text. Empty
	 * input gives null, and with nothing after the duration the map has no confirm_text.
	 */
	public HashMap<String,String> decodeSetupCallResponse(String sourceCode){
		HashMap map = new HashMap();
		String sourceCodeString = sourceCode;
		String strNumber;
		String strRedialDuration;
		String tmpString;
		String tmpString2;
		int data;
		int length = 0;
		int encodeType = 0;
		String strConfirmText = "";

		if ( sourceCodeString == null || sourceCodeString.length() < 1 )
			return null;
	
		data = Integer.parseInt(sourceCodeString.substring(0,2),16);
		tmpString = sourceCodeString.substring(2);
		strNumber = tmpString.substring(0,data);
		tmpString2= tmpString.substring(data);
		
		map.put("number", strNumber);
		data = Integer.parseInt(tmpString2.substring(0, 2),16);
		tmpString=tmpString2.substring(2);
		strRedialDuration = tmpString.substring(0,2);
		tmpString = tmpString.substring(2);

		// redial duration unit: 0 = minutes, 1 = seconds, 2 = tenths of seconds
		int intDuration = 0;
		if ( data == 0 ) {
		  // Example: value "05" with unit 0 gives 300, with unit 1 gives 5, and with unit 2 gives
		  // 50. Any other unit stores 0.
		  intDuration = Integer.parseInt(strRedialDuration, 16) * 60;
		} else if ( data == 1 ) {
		  intDuration = Integer.parseInt(strRedialDuration, 16) ;
		} else if ( data == 2 ) {
		  intDuration = Integer.parseInt(strRedialDuration, 16) * 10;
		}
		
		map.put("redial_duration", Integer.toString(intDuration));
		
		if ( tmpString.length() < 2 )
			return map;
		
		encodeType = Integer.parseInt(tmpString.substring(0, 2),16);
		tmpString = tmpString.substring(2);
	    // Encoding 8 has a four-digit length field and encoding 4 a two-digit one, each counting
	    // octets and doubled to characters. Any other encoding leaves the length at 0, so
	    // confirm_text is "".
	    if( encodeType == 8){
	      length = Integer.parseInt(tmpString.substring(0,4),16) * 2;
	      tmpString = tmpString.substring(4);
		} else if( encodeType == 4){
		  length = Integer.parseInt(tmpString.substring(0,2),16) * 2;
	      tmpString = tmpString.substring(2);
		}
		strConfirmText = decodeSTKItem(tmpString.substring(0, length), encodeType, true);
		map.put("confirm_text", strConfirmText);
		
		log.info("[STKServiceQualcomm::decodeSetupCallResponse] call number is " + strNumber + "; " + 
		        "redial duration is " + intDuration + "; " +
		        "confirm text is " + strConfirmText);

		return map;
	}

    /**
     * Skips the first four characters and reads a hex length at positions 4-5. That many
     * characters are decoded as 7-bit text, with the length used as a character count. Empty input
     * gives null, and performLaunchBrowser would then fail when it reads the map.
     */
    public HashMap<String, String> decodeLaunchBrowserResponse(String sourceCode){
        HashMap map = new HashMap();
        String sourceCodeString = sourceCode;
        String strUrl = "";
        int data;

        if (sourceCodeString == null || sourceCodeString.length() < 1)
            return null;
        
        data = Integer.parseInt(sourceCodeString.substring(4, 6), 16);
        sourceCodeString = sourceCodeString.substring(6);
        strUrl = decodeSTKItem(sourceCodeString.substring(0, data), 0, false);
        map.put("url", strUrl);

        log.info("[STKServiceQualcomm::decodeLaunchBrowserResponse] the url is " + strUrl);
        return map;
    }
    
    /**
     * Encoding 8 has a four-digit octet length and encoding 4 a two-digit one, both doubled to
     * characters; for example "04024142" gives "AB". Any other encoding decodes nothing and gives
     * empty text, and empty input gives null.
     */
    public HashMap<String, String> decodeUSSDSendResponse(String sourceCode){
        HashMap map = new HashMap();
        String sourceCodeString = sourceCode;
        String strUssdText = "";
        int encodeType;
        int data;

        if (sourceCodeString == null || sourceCodeString.length() < 1)
            return null;
        
        encodeType = Integer.parseInt(sourceCodeString.substring(0, 2),16);
    
        if ( encodeType == 8 ) {
          data = Integer.parseInt(sourceCodeString.substring(2,6),16) * 2;  
          sourceCodeString = sourceCodeString.substring(6);
        } else if ( encodeType == 4 ) {
          data = Integer.parseInt(sourceCodeString.substring(2,4),16) * 2;
          sourceCodeString = sourceCodeString.substring(4);
        } else
            data = 0;

        strUssdText = decodeSTKItem(sourceCodeString.substring(0, data), encodeType, false);
        map.put("ussd_text", strUssdText);

        log.info("[STKServiceQualcomm::decodeUSSDSendResponse] ussd_text is " + strUssdText);     
        return map;
    }
    
	/**
	 * Needs at least four characters. Encoding and length are both parsed as decimal, and the
	 * length is used directly as a character count; for example "04044142" gives "AB".
	 */
	public HashMap<String,String> decodeIdleTextResponse(String sourceCode){
		HashMap map = new HashMap();
		String sourceCodeString = sourceCode;
		String strIdleText = "";
		int encodeType;
		int data;

		if (sourceCodeString == null || sourceCodeString.length() < 4)
			return null;
		
		encodeType = Integer.parseInt(sourceCodeString.substring(0, 2));
		data = Integer.parseInt(sourceCodeString.substring(2, 4));
		sourceCodeString = sourceCodeString.substring(4);
		
		strIdleText = decodeSTKItem(sourceCodeString.substring(0, data), encodeType, false);
		map.put("idle_text", strIdleText);

		log.info("[STKServiceQualcomm::decodeIdleTextResponse] idle_text is " + strIdleText);
		return map;
	}
	
	/**
	 * Builds the AT+STGR payload "<length>,<coding><hex>". Type 3 gives the character count, "04"
	 * and each char's hex, so "AB" becomes "2,044142". Any other type gives twice the character
	 * count, "08" and the gb2unicode output.
	 */
	public String encodeSTKItem(String sourceString, int encodedType){
		String sourceStr = sourceString;
		String returnStr = "";
		String encodedStr = "";
		
		if ( encodedType == 3 ) {
		  char[] temCharArray = sourceStr.toCharArray();
		  StringBuilder cuilder = new StringBuilder();
		  for( int i = 0; i < temCharArray.length; i++)
		      cuilder.append(Integer.toHexString(temCharArray[i]));
		  encodedStr = cuilder.toString();
		  returnStr = Integer.toString(sourceStr.length()) + "," + "04" +encodedStr;
		} else {
		  returnStr = Integer.toString(sourceStr.length()*2)+ "," + "08" + TelHomeCode.gb2unicode(sourceStr);
		}
		
		return returnStr;
	}
}
