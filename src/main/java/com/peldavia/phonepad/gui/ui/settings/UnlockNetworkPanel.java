/*
 * Builds a Swing panel where the user types a network unlock code (NCK), sees how many tries
 * remain, and submits the code. The constructor loads the language and customization beans, then
 * initPanel picks a locked or unlocked view from the shared PublicConfig.NckStatus. When
 * PublicConfig.productionACL is set, udpatePinPanel then replaces that view with live status and
 * count from NetCommService. Once four or more characters are typed, the OK button or Enter calls
 * pinOkAction, which verifies the code and then closes the owning dialog or refreshes the panel.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.PinUpperCaseField;
import com.peldavia.phonepad.gui.ui.PinUpperDocumentListener;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.UICommon;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * unlock network panel
 *   WCDMA/GSM network is locked. 
 *   Please enter the NCK request code.
 *   The network is enabled: Remaining times
 */
public class UnlockNetworkPanel extends RTLJPanel {
	
	private boolean DEBUG = true;
	private LogConfig log; 
	
	private Icon hintIcon;
	private String errorhintpath;
	
	/**
	 * Holds the panel made by the latest getinstance call; each call builds a new panel and
	 * overwrites it.
	 */
	public static UnlockNetworkPanel unlocknetworkpanel;
	
	private JButton okButton;
	
	private PinUpperCaseField inputpinText;
	
	JLabel timeremainLabel; //剩余次数label
	JLabel inputpinLabel; // NCK 输入框提示
	
	private AppFrame appFrame;
	CustomizeBean customizeBean;
	LanguageBean languageBean; 
	/**
	 * Null when the panel is built with the one-argument constructor; pinOkAction then refreshes
	 * the panel on success instead of disposing a dialog.
	 */
	private UnlockNetworkDialog dialog; 
	
	public UnlockNetworkPanel(AppFrame appFrame) {
		this.appFrame = appFrame;
		this.languageBean = CustomizeInit.getLanguageBean(); 
		this.customizeBean = CustomizeInit.getCustomizeBean(); 
		this.log = Log.getLog(ModifyPINPanel.class); 
		this.dialog = null; 
		this.errorhintpath = Tools.getClassPath()+ "/configure/images/"
				+ customizeBean.getimages_hint_error();

		// Must run last, because initPanel and the builders it calls read languageBean and
		// customizeBean.
		initPanel(); 
	}
	
	public UnlockNetworkPanel(AppFrame appFrame, UnlockNetworkDialog dialog) {
		this.appFrame = appFrame;
		this.languageBean = CustomizeInit.getLanguageBean(); 
		this.customizeBean = CustomizeInit.getCustomizeBean(); 
		this.log = Log.getLog(ModifyPINPanel.class); 
		this.dialog = dialog; 
		this.errorhintpath = Tools.getClassPath()+ "/configure/images/"
				+ customizeBean.getimages_hint_error();

		initPanel(); 
	}
	
	/**
	 * Builds a new panel on every call rather than reusing the stored one.
	 */
	public static UnlockNetworkPanel getinstance(AppFrame appFrame, UnlockNetworkDialog dialog) {
		unlocknetworkpanel = new UnlockNetworkPanel(appFrame, dialog); 
		return unlocknetworkpanel; 
	}
	
	public static UnlockNetworkPanel getinstance(AppFrame appFrame) {
		unlocknetworkpanel = new UnlockNetworkPanel(appFrame); 
		return unlocknetworkpanel; 
	}
	
	
	/**
	 *   
	 *   初始化panel  
	 */
	private void initPanel() {
		this.setLayout(new BorderLayout());
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getDialogBackground()));
		// Created before the field panel is built, because PinUpperCaseField and the command panel
		// both receive this same button instance.
		okButton = new JButton(languageBean.gettxt_ok());
		
		
		System.out.println(PublicConfig.NckStatus);
		// Exact match on the shared status string; any other value, including an unknown status,
		// gives the unlocked view with the input disabled.
		if(PublicConfig.NckStatus.equals(PublicConfig.NckLocked)){
			initNCKPanel(EnumNCK.ENCKLocked); 
		}else{
			initNCKPanel(EnumNCK.ENCKUNLocked); 
		}
		
		// The live query overwrites the label, the enabled state and PublicConfig.NckStatus set up
		// by the static view above.
		if (PublicConfig.productionACL)
			udpatePinPanel();

	}
	
	public void initNCKPanel(EnumNCK enumnck){
		this.add(getNCKPanel(enumnck),BorderLayout.CENTER); 
		
	}
	public enum EnumNCK{
		ENCKLocked,
		ENCKUNLocked
	} 
	
	/**
	 *    输入网络锁密码 
	 *    剩余次数  
	 */
	private JPanel getNCKPanel(EnumNCK enumnck) {
		
		JPanel pinpanel = new RTLJPanel(new BorderLayout());
		pinpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getDialogBackground()));

		// Four rows with a 10 px vertical gap, but only three components are added, so the last
		// row stays empty.
		JPanel pinfieldpanel = new RTLJPanel(new GridLayout(4, 1, 0, 10));
		pinfieldpanel.setBorder(new EmptyBorder(20, 20, 0, 150));
		pinfieldpanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		// Mirrors the insets by text direction: LTR keeps a 250 px gap on the right, and any other
		// style puts it on the left.
		if (languageBean != null) { //Change the left and right style when the language is switched.
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {
				pinfieldpanel.setBorder(new EmptyBorder(100, 50, 0, 250));
			}else{
				pinfieldpanel.setBorder(new EmptyBorder(100, 250, 0, 50));
			}
		}
		 inputpinLabel = new JLabel();
		 inputpinLabel.setFont(Tools.setFont());
		 inputpinLabel.setForeground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getdialog_text_foreground_color()));
		 inputpinText = new PinUpperCaseField(16,okButton,4);
		 inputpinText.setFont(Tools.setFont());
		inputpinText.getDocument().addDocumentListener(
				new PinUpperDocumentListener(inputpinText));
		  timeremainLabel = new JLabel();
		 timeremainLabel.setFont(Tools.setFont());
		 timeremainLabel.setForeground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getdialog_text_foreground_color()));

     if(enumnck==EnumNCK.ENCKLocked){
    	 inputpinLabel.setText(languageBean.getnck_enable_nckrequest());   	
		 //remaining times
		
		String times = Tools.checkNull(PublicConfig.initpintimes);
		if (PublicConfig.usimFailure.equals(times)
				|| PublicConfig.deviceFailure.equals(times)) {//If it cannot be queried, the security mark is 3 times.
			times = "3";
		}
		String pintime = languageBean.getpin_enable_pintimenot();
		pintime = TextUtil.replaceStr2(pintime, "*", times); // Remaining times description
		timeremainLabel.setText(pintime); 
		}else if(enumnck==EnumNCK.ENCKUNLocked){
			inputpinLabel.setText(languageBean.getnck_enable_nckrequest()); 
			timeremainLabel.setText("");
			// The field is disabled, so no typing can reach the four-character limit that enables
			// OK.
			inputpinText.setEnabled(false); 
		
		}
	
	
		pinfieldpanel.add(inputpinLabel);
		pinfieldpanel.add(inputpinText);
		pinfieldpanel.add(timeremainLabel);
		
		
		pinfieldpanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		pinpanel.add(pinfieldpanel, BorderLayout.NORTH);
		// Building the command panel disables okButton and wires its click to pinOkAction.
		pinpanel.add(this.getOKCanelCommandPanel(),BorderLayout.SOUTH); 

		// keyReleased reads the text after the key has taken effect. Four or more characters
		// enable OK, and Enter then submits; with three characters, Enter only leaves OK disabled.
		inputpinText.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {

			}
			@Override
			public void keyReleased(KeyEvent e) {
				if (inputpinText.getText().length() >= 4) {
					okButton.setEnabled(true);
					Tools.logToControl("err", "pinfield.getText().length()======="
							+ "" + e.getKeyCode());
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {

						Tools.logToControl("out", "e.getKeyCode() == 10");
						pinOkAction();
					}

				} else {
					okButton.setEnabled(false);
				}
			}
			
			public void keyPressed(KeyEvent e) {

			}
		});
	
		
		return pinpanel;
	}
	
	/**
	 *  ok command panel
	 */
	private JPanel getOKCommandPanel() {
		JPanel jPanel = null;
		if (languageBean != null) { 
			if ("LTR".equalsIgnoreCase(languageBean
					.getapplication_layout_style())) {
				jPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
			} else {
				jPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
		jPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		
		//ok
		GetButtonBackground.setButtonBackground(okButton);
		okButton.setFont(Tools.setFont());
		okButton.setName("ok");
			UICommon.setButtonSize(okButton);
		jPanel.add(okButton);
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
			}});
		 
		
		return jPanel;

	}
	
	/**
	 * LTR text puts the button on the right and any other style puts it on the left, with 12 px
	 * gaps. The button starts disabled until the key listener sees four characters.
	 */
	private JPanel getOKCanelCommandPanel() {
		JPanel jPanel = null;
		if (languageBean != null) { // Select the layout of the left and right languages.
			if ("LTR".equalsIgnoreCase(languageBean
					.getapplication_layout_style())) {
				jPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
			} else {
				jPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
		jPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		
		// OK button
		GetButtonBackground.setButtonBackground(okButton);
		okButton.setFont(Tools.setFont());
		okButton.setName("ok");
		okButton.setEnabled(false);
		UICommon.setButtonSize(okButton);
		jPanel.add(okButton);
		okButton.addActionListener((java.awt.event.ActionEvent e) -> pinOkAction());
		return jPanel;
	}
	
	
	/**
	 * Asks NetCommService for the NCK status and the remaining count. If either call throws, the
	 * status stays null and the count stays -1, so the count label is blanked. The button is
	 * disabled and the field is cleared before the result is applied.
	 */
	public void udpatePinPanel(){
		String nck_status = null; 
		int nck_times = -1; 
		 String pintime = languageBean.getpin_enable_pintimenot();
		try { 
			
			NetCommService netCommService = NetCommService.getInstance(); 
			nck_status = netCommService.getnckstatus(); 
			log.info("udpatePinPanel get nck status is:"+nck_status); 
			nck_times = netCommService.getncktimes(); 	
			
			log.info("udpatePinPanel get nck times is:"+nck_times); 
						
		} catch (Exception e) {
			log.info(e.toString());
			e.printStackTrace();
		}
		
		// Reset OK button and input
		okButton.setEnabled(false);
		inputpinText.setText("");
		
		//set remaining times 
		if(nck_status!=null&&nck_times>=0){
			PublicConfig.NckStatus = nck_status; 
			if(nck_status.equalsIgnoreCase(PublicConfig.NckLocked)){
				if(nck_times>0){
					pintime = TextUtil.replaceStr2(pintime, "*", Integer.toString(nck_times)); 	
					inputpinText.setEnabled(true);  
				}
				else{
					// With zero tries left the count is still shown, for example "Remaining: 0",
					// but the field is disabled.
					pintime = TextUtil.replaceStr2(pintime, "*", Integer.toString(nck_times)); 	
					inputpinText.setEnabled(false); 
				}
			}else {
				pintime ="";
				inputpinText.setEnabled(false); 	
			}
			
			
			this.timeremainLabel.setText(pintime);
		}else {
			this.timeremainLabel.setText("");
		}
		// Puts the caret back in the field so the user can retype at once.
		this.inputpinText.requestFocus();
		this.inputpinText.grabFocus();
	
	}
	
	private void pinOkAction(){
		boolean result = false; 
		try {
			// Sends the field's tempPass value rather than getText. An exception leaves result
			// false, so it is handled like a wrong code.
			result = NetCommService.getInstance().verifynck(inputpinText.tempPass);		
		} catch (Exception e) {
			log.fatal("call pinOkAction failed"+e.toString());
			e.printStackTrace();
		}
		if(result){ //success to unlock network
			if (PublicConfig.productionACL)
				Tools.showAlertMessage(appFrame,
						"Success to unlock network", "", false);
			if (dialog != null) {
				dialog.dispose();
			} else {
				udpatePinPanel();
			}
			
		}else{//failed to unlock network
			udpatePinPanel(); 
		}
		
	}

}
