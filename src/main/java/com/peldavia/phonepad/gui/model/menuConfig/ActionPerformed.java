/*
 * Dispatches menu item commands from the main frame to handlers that switch the visible panel,
 * open settings pages, dialogs or external help, and shut the application down. actionPerforme
 * reads the action command of the JMenuItem that fired and calls one private handler per command,
 * matched case-insensitively. Most handlers first call AppFrame.check_deviceLockStatus and stop
 * when it returns false. Panel handlers share state with the frame through its public panel flags,
 * which let a handler return early when its panel is already showing, and through static fields
 * such as SmsConfigInfo.smsPanelFlag. Toolbar button borders are rebuilt from four widths and a
 * color loaded once in the constructor.
 */
package com.peldavia.phonepad.gui.model.menuConfig;

import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.config.business.LanguageSelect;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConMode;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.conn.comm.ErrCode;
import com.peldavia.phonepad.conn.service.ConManager;
import com.peldavia.phonepad.data.comm.server.DriveEvulsionSearch;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AboutDialog;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.settings.PinMenuDialog;
import com.peldavia.phonepad.gui.ui.settings.SetingsPanel;
import com.peldavia.phonepad.gui.ui.settings.UnlockDeviceDialog;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.shell.shellCall;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.WindowConstants;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Implements no listener interface, so events reach it only through a direct call to
 * actionPerforme.
 */
public class ActionPerformed{

	private LanguageBean lb;
	private AppFrame frame;
	private CustomizeBean cb;
	private LogConfig log;
	/**
	 * Modem device path passed to shellCall.disCall when exiting with an active connection.
	 */
	private String deviceName;
	private DriveEvulsionSearch d ;
	private LanguageSelect ls;
	private boolean changePanel;
	/**
	 * Matte border widths in createMatteBorder order (top, left, bottom, right); only indexes 0 to
	 * 3 are filled and the other six stay 0.
	 */
	private int[] i_bptool;
	/**
	 * Border color shared by every toolbar button border these handlers reset.
	 */
	private Color app_color;
	
	/**
	 * Reads the language bean, frame and customize bean from their shared instances, so AppFrame
	 * must already be set up before this runs.
	 */
	public ActionPerformed(){
		CustomizeInit ci = CustomizeInit.getCustomizeInit();
		lb = ci.getLanguageBean();
		frame = AppFrame.getAppFrameInit();
		cb= CustomizeInit.getCustomizeBean();
		log = Log.getLog(ActionPerformed.class);
		deviceName = "/dev/ttyUSB_lct_modem";
		d = new DriveEvulsionSearch("test");
		ls = new LanguageSelect();
    	i_bptool = new int[10];	
    	// Each of the first four button_b_p_tool strings must be a decimal integer after trimming;
    	// " 2 " parses to 2, while "2px" throws NumberFormatException and the constructor fails.
    	i_bptool[0] = Integer.parseInt(frame.button_b_p_tool[0].trim().toString());
    	i_bptool[1] = Integer.parseInt(frame.button_b_p_tool[1].trim().toString());
    	i_bptool[2] = Integer.parseInt(frame.button_b_p_tool[2].trim().toString());
    	i_bptool[3] = Integer.parseInt(frame.button_b_p_tool[3].trim().toString());
	    app_color = ChangeColor.getColor(cb.getbutton_border_background_color());
		changePanel = true;
	}
	
	public void actionPerforme(ActionEvent e){
		// The cast requires every event to come from a JMenuItem; any other source throws
		// ClassCastException. Because matching ignores case, "EXIT" and "exit" both reach
		// exitEvent.
		String command = ((JMenuItem)e.getSource()).getActionCommand();

		if(command.equalsIgnoreCase("exit")){
			exitEvent();
		}else if(command.equalsIgnoreCase("connection")){
			connectionEvent();
		}else if(command.equalsIgnoreCase("statistics")){
			statisticsEvent();
		}else if(command.equalsIgnoreCase("textMessage")){
			textMessageEvent();
		}else if(command.equalsIgnoreCase("phonebook")){
			phonebookEvent();
		}else if(command.equalsIgnoreCase("call")){
			callEvent();			
		}else if(command.equalsIgnoreCase("callLog")){
			callLogEvent();												
		}else if(command.equalsIgnoreCase("ussd")){
			ussdEvent();
		}else if(command.equalsIgnoreCase("enPIN")){
			enPINEvent();
		}else if(command.equalsIgnoreCase("disPIN")){
			disPINEvent();
		}else if(command.equalsIgnoreCase("modifyPIN")){
			modifyPINEvent();
		}
		else if(command.equalsIgnoreCase("enterPIN")){
			enterPINEvent();
		} 
		else if(command.equalsIgnoreCase("unlockPIN")){
			unlockPINEvent();
		}
		else if(command.equalsIgnoreCase("diagnostics")){
			diagnosticsEvent();
		}else if(command.equalsIgnoreCase("options")){
			optionsEvent();
		}else if(command.equalsIgnoreCase("onlineHelp")){
			onlineHelpEvent();
		}else if(command.equalsIgnoreCase("about")){
			aboutEvent();
		}else if(command.equalsIgnoreCase("fqa")){
			FqaEvent();
		}else if(command.equalsIgnoreCase("website")){
			WebsiteEvent();
		}
		else if(command.equalsIgnoreCase("Entertainment")){
			EntertainmentEvent();
		}
		else if(command.equalsIgnoreCase("menu_settings")){
			settingsEvent();
		}		 
		else if(command.equalsIgnoreCase("menu_stk")){
			stkEvent();
		} 
		else if(command.equalsIgnoreCase("service")){
			serviceEvent();
		}
		else if(command.equalsIgnoreCase("CheckNow"))
		{
			updateEvent();
		}
		else if(command.equalsIgnoreCase("UnlockAll")){
			unlockallEvent();
		}
		else if(command.equalsIgnoreCase("UnlockDev")){
			unlockDevEvent();
		}
		else{
			// An unknown command is only logged; nothing else happens.
			log.info("=======================JMenuItem error==========================");
		}
	}
 
	private void unlockallEvent() {
		new PinMenuDialog(frame);
	}
	
	/**
	 * Only a locked or lock-cancelled device gets the unlock dialog, with the connect button
	 * disabled first; in any other lock status the menu item does nothing.
	 */
	private void unlockDevEvent() {
		if (PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCKED || (PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_CANCEL)) {
		   	AppFrame af = AppFrame.getAppFrameInit();
		   	af.setConButtonEnable(false);
		   	new UnlockDeviceDialog(af);
		}
	}
	
	/**
	 * Runs the shutdown in order: refuse while the call panel says the frame may not close, ask
	 * for confirmation, send GPRS activation if its setting changed, tear down an active
	 * connection, stop scheduled tasks, call getcloseAt when Config.xml asks for it, then exit the
	 * JVM with status 0.
	 */
	private void exitEvent() {
		// Stays 0 when neither prompt flag is set, so exit goes ahead without asking.
		int decide = 0;
		if(PublicConfig.callShowFlag){			
			// While a call is showing and the call panel reports it cannot close, the user is
			// told, the window's close operation is set to do nothing so it stays open, and exit
			// is abandoned.
			if(!AppFrame.frame.createCallPanel().getCloseFrame()){
				String content = lb.getcall_op_confirm_not_exit_call_txt();
				String title = CustomizeInit.getLanguageBean().getsettings_op_options_apn_op_del_prompt_txt();
				Tools.showMessageDialog(frame,content, title,
						new ImageIcon(frame.getIconImage()),
						JOptionPane.INFORMATION_MESSAGE);
				frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
				return;
			}
		}
		
	
		Object[] options = {lb.gettxt_ok(),lb.gettxt_cancel()};
		String title = lb.getsettings_op_options_apn_op_del_prompt_txt();
		String content;
		
	
		
		// The disconnect warning wins over the plain unload prompt when both would apply.
		if(ConInfo.conFlag == ConStatus.CONNECTED && PublicConfig.exitpromptdisconnFlag){
			 content =lb.getsettings_op_options_network_terminate_current_con_txt();
			decide =	Tools.showMessage( frame,  content,title,
						new ImageIcon(frame.getIconImage()),options,
						options[0].toString());
			
		}else  if(PublicConfig.exitpromptFlag){
			 content =lb.getapplication_unload_information();
			decide =	Tools.showMessage( frame,  content,title,
					new ImageIcon(frame.getIconImage()),options,
					options[0].toString());
		}
		// Tools.showMessage's result is compared with index 0, the OK option; any other value
		// abandons exit before anything is torn down.
		if(decide!=0){
			return;
		}
		if(Tools.getChangeData(PublicConfig.STR_GPRS_ACTIVATION)){
			 NetCommService.getInstance().sendGPRSActivation();
		}
		// Mode-specific teardown runs first; the NDIS branch marks the connection DISCONNECT only
		// when the dial-off returns SUCCESS. The shell disCall after this block then runs for
		// every connected mode.
		if(ConInfo.conFlag==ConStatus.CONNECTED){
			if(ConInfo.conMode==ConMode.WCDMA_ICERA_PPP_DIAL
					||ConInfo.conMode==ConMode.WCDMA_QUALCOMM_PPP_DIAL||ConInfo.conMode==ConMode.WCDMA_QUALCOMM_PPP_DIAL){
				shellCall cShell=new shellCall();
				int disconnectResult=cShell.disCall(deviceName);
				log.info("soft exit disconnect result:"+disconnectResult);
			}else if(ConInfo.conMode==ConMode.WCDMA_ICERA_NDIS_DIAL){
				ConManager cm = new ConManager();
				if(cm.NdisIceraDialOff().getErrCode()==ErrCode.SUCCESS){
					ConInfo.conFlag=ConStatus.DISCONNECT;	
				}
				log.info("soft exit connect flag in ndis dial off:"+ConInfo.conFlag);
			}
			shellCall cShell=new shellCall();
			cShell.disCall(deviceName);
		}
		ScheduledTask.stopScheduledTask();
		NetCommService instance = NetCommService.getInstance();
		try {
			String path = null;
			// Reads the SendCfun item from Config.xml; any exception here, including one from a
			// missing value, is printed and does not stop the exit.
			String SendCfunValue =  Tools.getConfigValueFromXML("configure/data/Config.xml","rootNode/function/item", "SendCfun");
			if (SendCfunValue.equals("true")) {
				instance.getcloseAt();
			}
		}catch ( Exception es) {
		  es.printStackTrace();
		}
		System.exit(0);
		if(MutiDeviceService.curServer == null)
		    return ;
		try{
		    //yield to the other threads before closing the port
		    Thread[] threadarray = Tools.findAllThreads();
		    for(int i = 0; i < threadarray.length; i++){
			Thread.yield();
		    }
		    d.portIdClose( MutiDeviceService.curServer.portIDStr);
		}catch (Exception e){
			log.info("close "+MutiDeviceService.curServer.portIDStr+" faile "+e.toString());
		}		
	}

	/**
	 * Shows the connection panel unless its flag says it is already up. With the default skin the
	 * five other toolbar buttons get their plain matte border back; with the custom skin
	 * setButtonSelected marks the net button instead.
	 */
	private void connectionEvent() {
		if(frame.conPanelFlag)
			return;
		frame.connManage_actionPerformed();
		SmsConfigInfo.smsPanelFlag = false;
		
	if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){	
		frame.statButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		frame.smsButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		frame.phoneButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		frame.ussdButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		frame.callButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		
	}else{
		frame.setButtonSelected(frame.netButton);
	}
}

	/**
	 * Same pattern as connectionEvent for the statistics panel and statButton, but behind the lock
	 * check.
	 */
	private void statisticsEvent() {
		if(frame.statPanelFlag)
			return;
		if(!AppFrame.getInstance().check_deviceLockStatus()) return;
		frame.flowmeterManage_actionPerformed();
		SmsConfigInfo.smsPanelFlag = false;
	if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
		frame.netButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		frame.smsButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		frame.phoneButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		frame.ussdButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		frame.callButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
	}else{
		frame.setButtonSelected(frame.statButton);
	}
	}

	/**
	 * Unlike the other panel handlers, this one sets the frame's panel flags itself, marking only
	 * the SMS panel as shown, and refreshes the SMS toolbar tooltips from the frame's language
	 * bean.
	 */
	private void textMessageEvent() {
		if(frame.smsPanelFlag)
			return;	
		if(!AppFrame.getInstance().check_deviceLockStatus()) return;
		frame.smsManage_actionPerformed();
		SmsConfigInfo.smsPanelFlag = true;
		frame.smsPanel.newSmsButton.setToolTipText(frame.lb.getsms_op_new_txt());
		frame.smsPanel.delSmsButton.setToolTipText(frame.lb.gettxt_delete());
		frame.smsPanel.sendSmsButton.setToolTipText(frame.lb.getsms_op_send_txt());
		frame.smsPanel.replySmsButton.setToolTipText(frame.lb.getsms_op_mouse_righkeyt_menu_btn_reply_txt());
		frame.smsPanel.forwardSmsButton.setToolTipText(frame.lb.getsms_op_mouse_righkeyt_menu_btn_forward_txt());
		frame.smsPanel.searchSmsButton.setToolTipText(frame.lb.getsms_op_mouse_righkeyt_menu_search_txt());		
		frame.clickSmsButton();
		Tools.flashSmsTableContent();
		// Requires a selected node in the SMS tree: getLastSelectedPathComponent returns null when
		// nothing is selected, and toString on it would then throw NullPointerException.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)frame.smsPanel.smsTree.getLastSelectedPathComponent();
		SmsConfigInfo.treeNodeName = node.toString();
		frame.conPanelFlag = false;
		frame.statPanelFlag = false;
		frame.smsPanelFlag = true;
		frame.phoPanelFlag = false;		
		frame.callPanelFlag = false;
		frame.calllogPanelFlag = false;
	}

	/**
	 * Same pattern as connectionEvent for the phonebook panel and phoneButton, behind the lock
	 * check; it sets no panel flags itself.
	 */
	private void phonebookEvent() {
		if(frame.phoPanelFlag)
			return;
		if(!AppFrame.getInstance().check_deviceLockStatus()) return;
		frame.phoneManage_actionPerformed();
		SmsConfigInfo.smsPanelFlag = false;
		
	if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
		frame.smsButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		frame.netButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		frame.statButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		frame.ussdButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
		frame.callButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
	}else{
		frame.setButtonSelected(frame.phoneButton);			
	}
	}

	private void settingsEvent() {
		if(!AppFrame.getInstance().check_deviceLockStatus()) return;
		frame.settings_actionPerformed();
	}
	
	private void stkEvent() {	    
		if(!AppFrame.getInstance().check_deviceLockStatus()) return;
		frame.stk_actionPerformed();
	}
	
	private void serviceEvent(){
		 if(!AppFrame.getInstance().check_deviceLockStatus()) return;
		 frame.service_actionPerformed();
	}
 
	private void updateEvent() {
		if(!AppFrame.getInstance().check_deviceLockStatus()) return;
		PublicConfig.ismenuupdate = true;
		frame.update();
		 
	}

	/**
	 * Exceptions from building or selecting the call panel are printed and swallowed, so they
	 * never leave the menu handler.
	 */
	private void callEvent() {		
			if(frame.callPanelFlag)
				return;		
			
			if(!AppFrame.getInstance().check_deviceLockStatus()) return;
			try{
				frame.callManage_actionPerformed();		
				frame.clickCallButton();
			}catch(Exception ex){
				ex.printStackTrace();
			}
	}
	
	/**
	 * Goes through callEvent first so the call panel is shown, then switches it to its call-log
	 * view; when the call panel is already up, callEvent returns early and only the view switch
	 * happens.
	 */
	private void callLogEvent() {
		if(!AppFrame.getInstance().check_deviceLockStatus()) return;
		callEvent();
		frame.createCallPanel().showCallLogPanel();
	}

	/**
	 * Has no already-shown guard, so each selection calls ussdManage_actionPerformed again.
	 * Afterwards it clears every panel flag, so the next connection, statistics, SMS, phonebook or
	 * call selection is not skipped by its early return.
	 */
	private void ussdEvent() {
		if(!AppFrame.getInstance().check_deviceLockStatus()) return;
		frame.ussdManage_actionPerformed();
		
		try {
			if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			    frame.smsButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
				frame.netButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
				frame.statButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
				frame.phoneButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
				frame.callButton.setBorder(BorderFactory.createMatteBorder(i_bptool[0],i_bptool[1],i_bptool[2],i_bptool[3],app_color));
			}else{
			AppFrame.getAppFrameInit().setButtonSelected(AppFrame.getAppFrameInit().ussdButton);
			}
			
			
			frame.conPanelFlag = false;
			frame.statPanelFlag = false;
			frame.smsPanelFlag = false;
			frame.phoPanelFlag = false;
			frame.callPanelFlag = false;
			frame.calllogPanelFlag = false;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Enable and disable PIN both open the same PIN-enable settings page.
	 */
	private void enPINEvent() {		
		settingsPageEvent(lb.getsetting_tree_pin_enable());
	}

	private void disPINEvent() {		
		settingsPageEvent(lb.getsetting_tree_pin_enable());
	}

	private void modifyPINEvent() {		
		settingsPageEvent(lb.getsetting_tree_pin_modify());
	}
	
	
	/**
	 * Entering and unlocking the PIN both open the page whose node reads the unlocked SIM status
	 * text.
	 */
	private void enterPINEvent() {		
		settingsPageEvent(lb.getsim_status_unlocked());
	}

	private void unlockPINEvent() {		
		settingsPageEvent(lb.getsim_status_unlocked());
	}

	private void diagnosticsEvent() {		
		settingsPageEvent(lb.getsetting_tree_diagnose_root());
	}

	/** Opens the settings on the page whose tree node reads name; the tree listener switches the page. */
	private void settingsPageEvent(String name) {
		if(!AppFrame.getInstance().check_deviceLockStatus()) return;
		// The settings window is opened before its tree is looked up and searched.
		frame.settings_actionPerformed();
		JTree tree = SetingsPanel.getSettingsPanel().settingTree;
		tree.clearSelection(); // so that choosing the page shown already refreshes it
		// Walks every node depth-first and selects each whose text equals name; with several
		// matches the last one visited stays selected, and with none the tree is left with no
		// selection.
		for (Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration(); e.hasMoreElements();) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			if (name.equals(node.toString())) tree.setSelectionPath(new TreePath(node.getPath()));
		}
	}

	private void optionsEvent() {		
		settingsEvent();
	}

	/**
	 * Builds a two-element command, an opener and a help path under the class path's help folder,
	 * and runs it with Runtime.exec. The opener depends on the OS name, the file on the help_type
	 * attribute in SysCfg.xml and on the language code.
	 */
	public void onlineHelpEvent() {
		XMLTool xml = new XMLTool();
		xml.setImportExport(true);
		String rootpath = xml.getClassPath();			
		String filepath = rootpath + "/help";
        String strOSName = "Windows XP";
        String strOsName_linux = "Linux";
        String strOsName_Mac = "Mac OS X";
        Runtime runtime = Runtime.getRuntime();
		
		//judge is the language text be correct
		String locale = LanguageSelect.getRunInfoLanguageType2();
		// The language file name is split around "language_" and then at dots; "language_it.xml"
		// gives ["", "it.xml"], then locale_str[0] = "it". A name without "language_" has no
		// second part and throws ArrayIndexOutOfBoundsException.
		String locale_str_new[] =locale.split("language_");
		String locale_str[] =locale_str_new[1].split("\\.");
		// locale_str[0] was cut from this same string, so the test holds whenever the second call
		// returns the same value.
		if(LanguageSelect.getRunInfoLanguageType2().indexOf(locale_str[0])>-1){
			xml.setImportExport(true);
			String libPath = Tools.getClassPath();
			libPath = libPath.concat("/");
			libPath = TextUtil.replaceStr1(libPath,"\\/","/");
			libPath = TextUtil.replaceStr1(libPath,"\\","/");
			
			String confPath = libPath+"configure/data/SysCfg.xml";

			XMLTool xmlSys = null;
			try {
				xmlSys = new XMLTool(confPath);				
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			String help_type = xmlSys.getNodePropertiesValue("/SysConfig/help_type", "type");
			// For html help the path is the help folder, a language folder and index.html,
			// choosing the Italian folder when the code is "it" and the English folder for any
			// other code.
			if(help_type.equalsIgnoreCase("html")){
				String cmdTemp = "su - root -c ";
				String[] cmd = new String[2];
				
				if (System.getProperty("os.name").equals(strOsName_linux)) {// linux				
					cmd[0] = PublicConfig.SHELL_OPEN_USERMANUAL;
				} else if (System.getProperty("os.name").equals(strOsName_Mac)) {// mac
				
					cmd[0] = "open";
				}
				String str_linux = "/";
				String str_mac = "/index.html";
				if (locale_str[0].equals("it")) {
				
					cmd[1] = filepath + str_linux +"ONDA_ITA"+str_mac;
				} else {
				
					cmd[1] = filepath + str_linux +"ONDA_ENG"+str_mac;
				}
				filepath = TextUtil.replaceStr1(filepath,"\\/","/");
				filepath = TextUtil.replaceStr1(filepath,"\\","/");	
				
				
				try {
					log.info("open the Online help :["+cmd[0]+"]");
					// exec with an array passes cmd[1] to cmd[0] as a single argument, so spaces
					// in the path are not split.
					runtime.exec(cmd);
				} catch (IOException e1) {
					JOptionPane.showMessageDialog(frame, lb.gethelp_op_help_msg_open_online_fail_txt(), "", JOptionPane.WARNING_MESSAGE);
				}
			}else if(help_type.equalsIgnoreCase("pdf")){
				String[] cmd = new String[2];
				if (System.getProperty("os.name").equals(strOsName_linux)) {// linux				
					cmd[0] = PublicConfig.SHELL_OPEN_USERPDF;
				} else if (System.getProperty("os.name").equals(strOsName_Mac)) {// mac
				
					cmd[0] = "open";
				}						
				String str_filepath = "/USBModemHelp_";
				String str1 = ".pdf";
				if(PublicConfig.productionVIVO){
					cmd[1] = filepath + str_filepath +locale_str[0]+str1;
				}else if(PublicConfig.productionTATA){
					cmd[1] = filepath +"/"+ cb.getHelp_pdf_name();
				}else if(Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "NoDefaultHelp").equals("true")){
					cmd[1] = filepath + "/"+ cb.getHelp_pdf_name();
				}else{
					cmd[1] = filepath + str_filepath +locale_str[0]+str1;
				}
				filepath = TextUtil.replaceStr1(filepath,"\\/","/");
				filepath = TextUtil.replaceStr1(filepath,"\\","/");	
				
				log.info("open pdf:cmd[0]="+cmd[0]+";com[1]"+cmd[1]);
				// If the first opener fails to start, the same file is retried with
				// /usr/bin/evince, and only a second failure shows the warning dialog.
				try {
					runtime.exec(cmd);
				} catch (IOException e1) {
					log.info("failed....................");
					cmd[0] = "/usr/bin/evince";
					try{
						log.info("open pdf:cmd[0]="+cmd[0]+";com[1]"+cmd[1]);
						runtime.exec(cmd);
					}catch(IOException e){
						log.info("failed....................");
						PinPrompt.showConfirmDialog(frame, lb.gethelp_op_help_msg_open_online_fail_txt(), "", JOptionPane.WARNING_MESSAGE);
					}
				}
			}else{
				// Any help_type other than html or pdf is only logged; no viewer is started.
				log.info("The format of usermanual is error!");				
			}
		}
	}
		
	private void aboutEvent() {
		new AboutDialog(frame);
	}
	
	/**
	 * Shares onlineHelpEvent's path and language handling but accepts only the pdf help type and
	 * opens FQA_ plus the language code, e.g. FQA_it.pdf, with the same evince retry.
	 */
	private void FqaEvent() {
		XMLTool xml = new XMLTool();
		xml.setImportExport(true);
		String rootpath = xml.getClassPath();			
		String filepath = rootpath + "/help";
        String strOSName = "Windows XP";
        String strOsName_linux = "Linux";
        String strOsName_Mac = "Mac OS X";
        Runtime runtime = Runtime.getRuntime();
		
		String locale = LanguageSelect.getRunInfoLanguageType2();
		String locale_str_new[] =locale.split("language_");
		String locale_str[] =locale_str_new[1].split("\\.");
		if(LanguageSelect.getRunInfoLanguageType2().indexOf(locale_str[0])>-1){
			xml.setImportExport(true);
			String libPath = Tools.getClassPath();
			libPath = libPath.concat("/");
			libPath = TextUtil.replaceStr1(libPath,"\\/","/");
			libPath = TextUtil.replaceStr1(libPath,"\\","/");
			
			String confPath = libPath+"configure/data/SysCfg.xml";

			XMLTool xmlSys = null;
			try {
				xmlSys = new XMLTool(confPath);
				
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			String help_type = xmlSys.getNodePropertiesValue("/SysConfig/help_type", "type");
			if(help_type.equalsIgnoreCase("pdf")){
				String[] cmd = new String[2];
				if (System.getProperty("os.name").equals(strOsName_linux)) {// linux				
					cmd[0] = PublicConfig.SHELL_OPEN_USERPDF;
				} else if (System.getProperty("os.name").equals(strOsName_Mac)) {// mac
				
					cmd[0] = "open";
				}						
				String str_filepath = "/FQA_";
				String str1 = ".pdf";
				if(PublicConfig.productionVIVO){
					cmd[1] = filepath + str_filepath +locale_str[0]+str1;
				}else{
					cmd[1] = filepath + str_filepath +locale_str[0]+str1;
				}
				filepath = TextUtil.replaceStr1(filepath,"\\/","/");
				filepath = TextUtil.replaceStr1(filepath,"\\","/");	
				
				log.info("open pdf:cmd[0]="+cmd[0]+";com[1]"+cmd[1]);
				try {
					runtime.exec(cmd);
				} catch (IOException e1) {
					log.info("failed....................");
					cmd[0] = "/usr/bin/evince";
					try{
						log.info("open pdf:cmd[0]="+cmd[0]+";com[1]"+cmd[1]);
						runtime.exec(cmd);
					}catch(IOException e){
						log.info("failed....................");
						PinPrompt.showConfirmDialog(frame, lb.gethelp_op_help_msg_open_online_fail_txt(), "", JOptionPane.WARNING_MESSAGE);
					}
				}
			}else{
				log.info("The format of usermanual is error!");			
			}
		}
	}
	
	
	/**
	 * Opens a fixed web address with the platform opener; on Linux that opener is the same
	 * SHELL_OPEN_USERMANUAL command used for HTML help.
	 */
	private void WebsiteEvent() {
		String[] cmd = new String[2];
		Runtime runtime = Runtime.getRuntime();

		if (System.getProperty("os.name").equals("Linux")) {
			cmd[0] = PublicConfig.SHELL_OPEN_USERMANUAL;
		}else if(System.getProperty("os.name").equals("Mac OS X")){
			cmd[0] = "open";
		}
						
		cmd[1] = "www.vendor-site.example";
			try {
				runtime.exec(cmd);
			} catch (IOException e1) {
				JOptionPane.showMessageDialog(frame, lb.gethelp_op_help_msg_open_online_fail_txt(), "", JOptionPane.WARNING_MESSAGE);
			}

	}
	
	/**
	 * Works like WebsiteEvent with a different fixed address and the same failure dialog.
	 */
	private void EntertainmentEvent() {
			String[] cmd = new String[2];
			Runtime runtime = Runtime.getRuntime();

			if (System.getProperty("os.name").equals("Linux")) {
				cmd[0] = PublicConfig.SHELL_OPEN_USERMANUAL;
			}else if(System.getProperty("os.name").equals("Mac OS X")){
				cmd[0] = "open";
			}
							
			cmd[1] = "http://portal-site.example";
				try {
					runtime.exec(cmd);
				} catch (IOException e1) {
					JOptionPane.showMessageDialog(frame, lb.gethelp_op_help_msg_open_online_fail_txt(), "", JOptionPane.WARNING_MESSAGE);
				}

		}
}
