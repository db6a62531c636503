/*
 * Builds a Swing panel for unlocking the SIM with either a PIN or a PUK and showing the tries
 * left. initPanel picks a PIN, PUK or disabled view from the shared PublicConfig.PinStatus. The OK
 * button, or Enter after four or more characters, calls pinOkAction, which sends the entry to
 * PinManage as a PIN check or a PUK unlock depending on that same status. On success PinStatus
 * becomes pinPukNotRequest and the panel is disabled. On failure udpatePinPanel re-queries the
 * counts and moves to PUK mode once no PIN tries remain.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.pin.PinManage;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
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
import java.util.HashMap;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * unlock PIN panel
 *   PIN is enabled. 
 *   Please unlock SIM card.
 *   The SIM card is enabled: Remaining times
 *   
 *   请进行SIM卡解锁。
 *   输入密码-- 用户输入的密码
 *   pin剩余次数：0  
 */
public class UnlockPINPanel extends RTLJPanel {
	
	private boolean DEBUG = true;
	private LogConfig log; 
	
	private Icon hintIcon;
	private String errorhintpath;
	
	/**
	 * Holds the panel made by the latest getinstance call; each call replaces it with a new panel.
	 */
	public static UnlockPINPanel unlockpinpanel;
	
	private JButton okButton;
	
	private PinUpperCaseField inputpinText;
	
	JLabel timeremainLabel; //剩余次数label
	JLabel inputpinLabel; // pin 输入框提示
	
	private AppFrame appFrame;
	CustomizeBean customizeBean;
	LanguageBean languageBean; 
	/**
	 *  handles pin logic
	 */
	private PinManage pinManage;
	private HashMap pinHashMap;

	public UnlockPINPanel(AppFrame appFrame) {
		this.appFrame = appFrame;
		this.languageBean = CustomizeInit.getLanguageBean(); 
		this.customizeBean = CustomizeInit.getCustomizeBean(); 
		this.log = Log.getLog(UnlockPINPanel.class); 
		// Shared PinManage instance that runs the count queries, PIN checks and PUK unlocks used
		// below.
		pinManage = PinManage.getInstance(); 
		this.errorhintpath = Tools.getClassPath()+ "/configure/images/"
				+ customizeBean.getimages_hint_error();
		// Must follow the field setup, because initPanel reads languageBean and customizeBean.
		initPanel(); 
	}
	
	public static UnlockPINPanel getinstance(AppFrame appFrame) {
		unlockpinpanel = new UnlockPINPanel(appFrame); 
		return unlockpinpanel; 
	}
	
	
	/**
	 *   
	 *   初始化panel  
	 */
	private void initPanel() {
		this.setLayout(new BorderLayout());
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getDialogBackground()));
		// Created first so the same button can be handed to PinUpperCaseField and to the command
		// panel.
		okButton = new JButton(languageBean.gettxt_ok());
		
		
		log.info("Current PIN status is:"+PublicConfig.PinStatus); 
		// Exact string matches on the shared status. Any value other than the two "required"
		// states gives the disabled view.
		if(PublicConfig.PinStatus.equals(PublicConfig.requirePinEfficacy)){
			initPinPan(EnumPIN.EPINLocked); 
		
		}else if(PublicConfig.PinStatus.equals(PublicConfig.requirePukDecode)){
			initPinPan(EnumPIN.EPUKLoked); 
			
		}else{
			initPinPan(EnumPIN.EPINDiabled); 
		}

	}
	
	public void initPinPan(EnumPIN enumpin){
		this.add(getPinPanel(enumpin),BorderLayout.CENTER); 

	}
	public enum EnumPIN{
		EPINLocked,//PIN required
		EPUKLoked,//PIN blocked, PUK required
		EPINDiabled
	} 
	
	private JPanel getPinPanel(EnumPIN enumpin) {
		
		JPanel pinpanel = new RTLJPanel(new BorderLayout());
		pinpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getDialogBackground()));

		// Four rows with a 10 px gap, but only three components are added, so the last row is
		// empty.
		JPanel pinfieldpanel = new RTLJPanel(new GridLayout(4, 1, 0, 10));
		pinfieldpanel.setBorder(new EmptyBorder(20, 20, 0, 150));
		pinfieldpanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		// Mirrors the insets by direction: LTR keeps a 300 px gap on the right, and any other
		// style puts it on the left.
		if (languageBean != null) { //Change the left and right style when the language is switched.
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {
				pinfieldpanel.setBorder(new EmptyBorder(100, 50, 0, 300));
			}else{
				pinfieldpanel.setBorder(new EmptyBorder(100, 300, 0, 50));
			}
		}
		 inputpinLabel = new JLabel();
		 inputpinLabel.setFont(Tools.setFont());
		 inputpinLabel.setForeground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getdialog_text_foreground_color()));
		 inputpinText = new PinUpperCaseField(8,okButton,4);
		inputpinText.setFont(Tools.setFont());
		inputpinText.getDocument().addDocumentListener(
				new PinUpperDocumentListener(inputpinText));
		  timeremainLabel = new JLabel();
		 timeremainLabel.setFont(Tools.setFont());
		 timeremainLabel.setForeground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getdialog_text_foreground_color()));

     if(enumpin==EnumPIN.EPINLocked){
    	 inputpinLabel.setText(languageBean.getpin_enable_pinrequest());

		 //remaining times
		
		String times = Tools.checkNull(PublicConfig.initpintimes);
		if (PublicConfig.usimFailure.equals(times)
				|| PublicConfig.deviceFailure.equals(times)) {//If it cannot be queried, the security mark is 3 times.
			times = "3";
		}
		String pintime = languageBean.getpin_enable_pintimenot();
		pintime = TextUtil.replaceStr2(pintime, "*", times); // Remaining times description
		timeremainLabel.setText(pintime); 
		inputpinText.setEnabled(true); 
		}else if(enumpin==EnumPIN.EPUKLoked){
			inputpinLabel.setText(languageBean.getpin_enable_settings_op_pin_current_puk_lable_txtrequest());
			//remaining times
			String puktimes = Tools.checkNull(PublicConfig.initpuktimes);
			if (PublicConfig.usimFailure.equals(puktimes)
					|| PublicConfig.deviceFailure.equals(puktimes)) {
				puktimes = "10";
			}
			String pintime = languageBean.getpin_enable_pintimenot(); 
			pintime = TextUtil.replaceStr2(pintime, "*", puktimes); // Remaining times description
			timeremainLabel.setText(pintime); 
			inputpinText.setEnabled(true);
		}else if(enumpin==EnumPIN.EPINDiabled){
			inputpinLabel.setText(languageBean.getpin_enable_pinrequest()); 
			timeremainLabel.setText("");
			// With the field disabled, no typing can enable OK.
			inputpinText.setEnabled(false); 
		
		}
	
	
		pinfieldpanel.add(inputpinLabel);
		pinfieldpanel.add(inputpinText);
		pinfieldpanel.add(timeremainLabel);
		
		
		pinfieldpanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		pinpanel.add(pinfieldpanel, BorderLayout.NORTH);
		pinpanel.add(this.getOKCanelCommandPanel(),BorderLayout.SOUTH); 

		// keyReleased checks the length after the key takes effect. Four or more characters enable
		// OK, and Enter then calls pinOkAction; shorter text disables OK.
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

			@Override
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
	 * LTR text aligns the button right and any other style aligns it left. The button starts
	 * disabled, and its click calls pinOkAction.
	 */
	private JPanel getOKCanelCommandPanel() {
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
		
		// ok
		GetButtonBackground.setButtonBackground(okButton);
		okButton.setFont(Tools.setFont());
		okButton.setName("ok");
		okButton.setEnabled(false);
		UICommon.setButtonSize(okButton);
		jPanel.add(okButton);
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent actionEvent) {
				pinOkAction();
			}
		});
		  
		return jPanel;
	}
	
	
	public void udpatePinPanel(){
		HashMap respMap = null;
		try { 
			// The map passed in is empty with an initial capacity of 99. If the query throws or
			// returns null, an empty map is used and both counts go through Tools.checkNull.
			respMap = pinManage.queryPinPukCount(new HashMap(99));
		} catch (Exception e) {
			log.info(e.toString());
		}
		if (respMap == null) {
			respMap = new HashMap();
		}
		String pin_times = Tools.checkNull(respMap.get("pin_times"));
		String puk_times = Tools.checkNull(respMap.get("puk_times"));
		String times;
		
		 String pintime = languageBean.getpin_enable_pintimenot();
		
		// A PIN count of "0" switches to PUK mode. For example, pin_times "0" with puk_times "9"
		// shows the PUK prompt and "Remaining: 9", and sets PinStatus so the next submit goes to
		// unlockpuk. Any other PIN count keeps the PIN prompt but does not change PinStatus.
		if ("0".equals(pin_times)) {
			times = puk_times;
			inputpinLabel.setText(languageBean
					.getpin_enable_settings_op_pin_current_puk_lable_txtrequest());
			// update pin status
			PublicConfig.PinStatus = PublicConfig.requirePukDecode;
		}else{
			times = pin_times;
			inputpinLabel.setText(languageBean.getpin_enable_pinrequest());
		}
		
		// A count of exactly "1" uses a separate single-try text instead of filling the template.
		if("1".equalsIgnoreCase(times)){
			 pintime = languageBean.getpin_enable_pintimeOnly1(); 
		}else{
			pintime = TextUtil.replaceStr2(pintime, "*", times); 	
		}
		
		timeremainLabel.setText(pintime);
		// Clears the entry and disables OK so the next attempt starts from an empty field.
		okButton.setEnabled(false);
		inputpinText.setText("");
		inputpinText.requestFocus();
		inputpinText.grabFocus();
	}
	
	private void pinOkAction(){
		// Branches on the shared status at submit time. Any other status makes the click do
		// nothing.
		if(PublicConfig.PinStatus.equals(PublicConfig.requirePinEfficacy)){
			unlockpin(); 
		}else if(PublicConfig.PinStatus.equals(PublicConfig.requirePukDecode))
		{  /*
		    * PIN blocked then PUK unlock PIN
		    */
			System.out.println("puk enabled......");
			unlockpuk(); 
		}
		
	}
	
	/**
	 *  puk  
	 */
	private void unlockpuk(){
		// Sends the PUK from tempPass together with a fixed new PIN. The returned string is
		// compared to pukEfficacySuccess ignoring case.
		java.util.HashMap parameterMap = new java.util.HashMap(99);
		parameterMap.put("pszNewPinCode", "1234");
		parameterMap.put("pszPuk", Tools.checkNull(inputpinText.tempPass));	
		String result = pinManage.usePuKUndoPin(parameterMap);
		if (DEBUG)
			System.out.println("pin_status=="+result);
		
		if (result.equalsIgnoreCase(PublicConfig.pukEfficacySuccess)) {
			PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
			
			if (PublicConfig.productionACL)
				Tools.showAlertMessage(appFrame,
						"Success to unlock (U)SIM", "", false);
			
			// After success no count query is made; the panel is disabled and, as the other PIN pages
			// do, tells the new PIN that the PUK set.
			disablePanel(); 
			// Must come after disablePanel, which blanks this label; the label ends up showing the
			// new-PIN text followed by the fixed PIN sent above.
			timeremainLabel.setText(languageBean.getpin_enable_newpinstr() + "1234");
		}else{
			// A failed PUK refreshes the counts, so the user sees the reduced PUK count.
			udpatePinPanel(); 
		
		}
		
	}
	
	private void unlockpin(){
		java.util.HashMap parameterMap = new java.util.HashMap(99);
		// The PIN comes from the field's tempPass, passed through Tools.checkNull.
		parameterMap.put("pszPinCode", Tools.checkNull(inputpinText.tempPass));
			
		String result = null;
			result = pinManage.pinEfficacy(parameterMap);
		
		if (DEBUG)
			System.out.println("pin_status=="+result);
		
		if (result.equalsIgnoreCase(PublicConfig.pinEfficacySuccess)) {
			PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
			
			if (PublicConfig.productionACL)
				Tools.showAlertMessage(appFrame,
						"Success to unlock (U)SIM", "", false);
			// After a successful PIN check no count query is made; the panel is just cleared and
			// disabled.
			disablePanel(); 
			
		}else{
						// A wrong PIN triggers a re-query, which may move the panel to PUK mode if
						// the PIN count reaches "0".
						udpatePinPanel(); 
		}
		
	}
	
	/**
	 * Clears the entry, resets the prompt to the PIN text, blanks the count and disables both the
	 * field and OK, so no further submit is possible from this panel.
	 */
	private void disablePanel(){
		  /*
		   *  Clear the entered password 
		   */
		inputpinText.setText(""); 
		okButton.setEnabled(false); 
		inputpinLabel.setText(languageBean.getpin_enable_pinrequest()); 
		timeremainLabel.setText("");
		inputpinText.setEnabled(false); 
	}

}
