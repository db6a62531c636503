/*
 * Builds a settings panel for turning PIN checking on or off, or for unlocking a PUK-locked PIN.
 * All of these read and write the shared PublicConfig.PinStatus. setpanelvalue asks PinManage for
 * the remaining PIN and PUK counts, sets the radio buttons, field and labels to match the current
 * status, and then lets checkConnStatus lock everything while a connection is up. The radio
 * buttons clear the field, and four or more typed characters enable OK. okActionPerformed then
 * picks enablepinvalue, disablepinvalue or unlockpuk from PinStatus. Each of these updates
 * PinStatus and redraws through setpanelvalue on success, or calls pinfailaction, which re-reads
 * the counts and may switch the panel into PUK entry.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.pin.PinManage;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.PinUpperCaseField;
import com.peldavia.phonepad.gui.ui.PinUpperDocumentListener;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJRadioButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public class EnabledPINPanel extends RTLJPanel {
	/**
	 * Holds the panel most recently made by getinstance; each call replaces it, so earlier panels
	 * are no longer reachable through this field.
	 */
	public static EnabledPINPanel menpinpanel;

	/**
	 * Always constructs a fresh panel instead of reusing menpinpanel, so every call repeats the
	 * full layout and the PIN/PUK count query.
	 */
	public static EnabledPINPanel getinstance(AppFrame appframe) {
		menpinpanel = new EnabledPINPanel(appframe);
		return menpinpanel;
	}

	private JLabel inputpinlabel;// pin码输入框文本
	private JLabel pinstatuslabel;// pin状态提示文本
	private JRadioButton enableradiobtn ;// 启用pin码的单选按钮
	private JRadioButton disableradiobtn ;// 停用pin码的单选按钮
	private JLabel pintimelabel; // pin码剩余次数文本
	
	private JButton ok_button;// 确认按钮

	private PinUpperCaseField pinfield;// pin输入框
	public AppFrame appFrame; //主界面
	
	private LanguageBean lb;
	private CustomizeBean cb;
	
	/**
	 * Remaining-attempt count last shown to the user, written by both radio handlers and by
	 * pinfailaction.
	 */
	private String numberStr ;
	
	private PinManage pinManage;
	
	
	/**
	 * lb, log, hashMap and pinManage must all be set before initPanel. set_component reads lb, and
	 * initPanel ends in setpanelvalue, which uses log and pinManage.
	 */
	public EnabledPINPanel(AppFrame appFrame) {
		this.appFrame = appFrame; // 父容器
		lb = CustomizeInit.getLanguageBean();
		cb = CustomizeInit.getCustomizeBean();
		log = Log.getLog(EnabledPINPanel.class);
		hashMap = new HashMap();
		pinManage=PinManage.getInstance();
		initPanel();
	}
	
	private Thread doctureThread ;

	private void initPanel() {
		set_component();
		this.setLayout(new BorderLayout());
		this
				.setBorder(new EmptyBorder(0, 16, 0,
						0));
		
		// Seven rows hold six components, so the last grid cell stays empty below the status
		// label.
		JPanel jp1 = new RTLJPanel(new GridLayout(7, 1,0,4));
		if (lb != null) {
			// In LTR layout the column is padded 300 on the right; otherwise it gets 320 on the
			// left and 10 on the right, which keeps the controls on the reading side.
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				jp1.setBorder(new EmptyBorder(0, 0, 0, 300));
			} else {
				jp1.setBorder(new EmptyBorder(0, 320, 0, 10));
			}
		}
		jp1.add(enableradiobtn);
		jp1.add(disableradiobtn);
		jp1.add(inputpinlabel);
		jp1.add(pinfield);
		jp1.add(pintimelabel);
		jp1.add(pinstatuslabel);
		

		JPanel contentPanel = new RTLJPanel();

		JPanel bottompanel = new RTLJPanel();
		JPanel jp2 = null;
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				// The OK button sits at the right edge in LTR layout and at the left edge
				// otherwise, with 12-pixel gaps.
				jp2 = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
			} else {
				jp2 = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
		jp2.add(ok_button);
		//将面板放到界面上
		this.add(jp1, BorderLayout.NORTH);
		// The os.version test only needs "10.5" somewhere in the string, so "10.5.8" matches; in
		// that case the empty content panel goes WEST instead of CENTER.
		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X") && System.getProperty("os.version").indexOf("10.5") > -1){
			this.add(contentPanel, BorderLayout.WEST);
		}else{
			this.add(contentPanel, BorderLayout.CENTER);
		}
		this.add(jp2, BorderLayout.SOUTH);

		jp1.setBackground(ChangeColor.getColor( CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		contentPanel.setBackground(ChangeColor.getColor( CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		jp2.setBackground(ChangeColor.getColor( CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		this.setBackground(ChangeColor.getColor( CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		// Runs last, once every component exists, because it enables and fills them according to
		// the current PIN status.
		setpanelvalue();

	}

	// 控件初始化
	private void set_component() {
		inputpinlabel = new RTLJLabel("");
		pinstatuslabel = new RTLJLabel("");
		enableradiobtn = new RTLJRadioButton(lb.getsetting_enable());
		disableradiobtn = new RTLJRadioButton(lb.getsetting_disable());
		pintimelabel = new RTLJLabel("");
		ok_button = new JButton(lb.gettxt_ok());
		pinfield = new PinUpperCaseField(8, ok_button, 4);
		enableradiobtn.setBackground(ChangeColor.getColor( CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		disableradiobtn.setBackground(ChangeColor.getColor( CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		pintimelabel
				.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
						.getText_Foreground_Color()));
		pinstatuslabel
		.setForeground(ChangeColor.getColor( CustomizeInit.getCustomizeBean()
				.getText_Foreground_Color()));
		inputpinlabel.setForeground(ChangeColor.getColor( CustomizeInit
				.getCustomizeBean().getText_Foreground_Color()));
		enableradiobtn.setForeground(ChangeColor.getColor( CustomizeInit
				.getCustomizeBean().getText_Foreground_Color()));
		disableradiobtn.setForeground(ChangeColor.getColor( CustomizeInit
				.getCustomizeBean().getText_Foreground_Color()));
		inputpinlabel.setFont(Tools.setFont());
		pinstatuslabel.setFont(Tools.setFont());
		pintimelabel.setFont(Tools.setFont());
		setButtonSize(ok_button);
		ok_button.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(ok_button);
		pinfield.setFont(Tools.setFont());
		// The field and both radios start disabled; only setpanelvalue, the radio handlers and the
		// key listener turn them on.
		pinfield.setEnabled(false);
		pinfield.getDocument().addDocumentListener(new PinUpperDocumentListener(pinfield));
		enableradiobtn.setFont(Tools.setFont());
		enableradiobtn.setEnabled(false);
		enableradiobtn.setSelected(false);
		
		disableradiobtn.setFont(Tools.setFont());
		disableradiobtn.setEnabled(false);
		disableradiobtn.setSelected(false);
		
		// Grouping the two radios makes selecting one clear the other.
		ButtonGroup bg1 = new ButtonGroup();
		bg1.add(enableradiobtn);
		bg1.add(disableradiobtn);
		

		// Choosing Enable accepts input only when the PIN is currently off (pinForbid). In any
		// other status the field stays disabled, so OK cannot be reached by typing.
		enableradiobtn.addActionListener(new ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				pinstatuslabel.setText(lb.getpin_enable_pinrequest());
				numberStr = Tools.checkNull(PublicConfig.initpintimes);
				// A failure marker in initpintimes is shown as three attempts. For example, if
				// initpintimes equals usimFailure, the "*" in the count text becomes "3".
				if (PublicConfig.usimFailure.equals(numberStr) || PublicConfig.deviceFailure.equals(numberStr)) {
					numberStr = "3";
				}
				String pintimestr = TextUtil.replaceStr2(lb.getpin_enable_pintimenot(), "*", numberStr);
				pintimelabel.setText(pintimestr);
				pinstatuslabel.setText("");
				pinfield.setText("");
				if (PublicConfig.PinStatus.equals(PublicConfig.pinForbid)) {
					pinfield.setEnabled(true);
				} else {
					pinfield.setEnabled(false);
				}
				ok_button.setEnabled(false);
			}

		});
		
		// Mirror of the Enable handler: the field opens only when PinStatus is pinPukNotRequest,
		// meaning the PIN is currently on.
		disableradiobtn.addActionListener(new ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent e) {
				pinstatuslabel.setText(lb.getpin_enable_pinrequest());
				numberStr = Tools.checkNull(PublicConfig.initpintimes);
				if (PublicConfig.usimFailure.equals(numberStr) || PublicConfig.deviceFailure.equals(numberStr)) {
					numberStr = "3";
				}
				String pintimestr = TextUtil.replaceStr2(lb.getpin_enable_pintimenot(), "*", numberStr);
				if (DEBUG) {
					log.info(numberStr + pintimestr
							+ PublicConfig.PinStatus);
				}
				pintimelabel.setText(pintimestr);
				pinstatuslabel.setText("");
				pinfield.setText("");
				if (PublicConfig.PinStatus
						.equals(PublicConfig.pinPukNotRequest)) {
					pinfield.setEnabled(true);
				} else {
					pinfield.setEnabled(false);
				}
				ok_button.setEnabled(false);
			}
		});
		pinfield.addKeyListener(new KeyListener(){
			public void keyPressed(KeyEvent e){
				
			}
			public void keyReleased(KeyEvent e){
				// Four or more characters enable OK, and Enter then submits at once. With fewer
				// characters Enter does nothing.
				if (pinfield.getText().length() >= 4) {
					ok_button.setEnabled(true);
					Tools.logToControl("err","pinfield.getText().length()======="+e.getKeyCode());
					if(e.getKeyCode() == KeyEvent.VK_ENTER){
						Tools.logToControl("out","e.getKeyCode() == 10");
						okActionPerformed();
					}
				}
			}
			public void keyTyped(KeyEvent e){
				
			}
		});
		// The OK button and Enter in the field, with at least four characters entered, both lead
		// to okActionPerformed.
		ok_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okActionPerformed();
			}
		});
	}
	
	/**
	 * Chooses the action from PinStatus alone, not from which radio is selected. pinForbid enables
	 * the PIN and pinPukNotRequest disables it. requirePukDecode unlocks with the PUK only when
	 * pukisOpen is "true", in any case, which pinfailaction sets. Any other status does nothing.
	 */
	public void okActionPerformed() {
		if (PublicConfig.PinStatus.equals(PublicConfig.pinForbid)) {// 若pin码为禁用状态,则调用启用pin码处理逻辑
			enablepinvalue();
		} else if (PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest)) {
			disablepinvalue();
		} else if (PublicConfig.PinStatus.equals(PublicConfig.requirePukDecode)
				&& PublicConfig.pukisOpen.equalsIgnoreCase("true")) {
			unlockpuk();
		}
	}


	/**
	 * Setting preferred, maximum and minimum size to the same 90x25 keeps the button from
	 * stretching or shrinking in FlowLayout.
	 */
	private void setButtonSize(JButton button) {
		button.setPreferredSize(new Dimension(90, 25));

		button.setMaximumSize(new Dimension(90, 25));

		button.setMinimumSize(new Dimension(90, 25));

	}



	/**
	 * 初始化pin码填写面板
	 */
	public void setpanelvalue() {
		// Counts are queried only when a current server exists and NckStatus is not NckLocked.
		// Otherwise control falls through to the end of the method, which disables every control.
		if (MutiDeviceService.curServer != null
				&& !PublicConfig.NckLocked
						.equalsIgnoreCase(PublicConfig.NckStatus)) {
			HashMap result = new HashMap();
			// A failed query is logged and leaves result as an empty map, so both counts are read
			// from missing keys.
			try {
				 result=pinManage.queryPinPukCount(new HashMap());
			} catch (Exception ex) {
				log.info(ex.toString());
			}
			String pin_times = Tools.checkNull(result.get("pin_times"));//获取pin剩余次数
			String puk_times = Tools.checkNull(result.get("puk_times"));//获取puk剩余次数
			String pintimestr = lb.getpin_enable_pintimenot();
			String remainTimes = "";
			// A PIN count of "0" switches the global PinStatus to requirePukDecode, so the branch
			// below shows PUK entry. Only then does remainTimes carry a number: with puk_times "10",
			// "*" in the remaining-count text becomes "10".
			if("0".equals(pin_times)){
				remainTimes = puk_times;
				pinstatuslabel.setText(lb.getpin_enable_settings_op_pin_current_puk_lable_txtrequest());
				PublicConfig.PinStatus = PublicConfig.requirePukDecode;
			}
			log.debug("the pin times is :"+pin_times+";puk times is :"+puk_times);						
			pintimestr = TextUtil.replaceStr2(pintimestr, "*",
					remainTimes);
			// PIN off (pinForbid): both radios are usable, Disable is selected, the field stays
			// closed until Enable is clicked, and curentstatus becomes 1.
			if (PublicConfig.PinStatus.equals(PublicConfig.pinForbid)) {// pinForbid
																	// 表示该pin已禁用
				enableradiobtn.setEnabled(true);
				disableradiobtn.setEnabled(true);
				
				enableradiobtn.setSelected(false);
				disableradiobtn.setSelected(true);				
				
				pinfield.setEnabled(false);
				pinfield.setText("");
				inputpinlabel.setText(lb.getpin_enable_pinrequest());
				pinstatuslabel.setText(lb.getpin_disabled_pinstatus());
				pintimelabel.setText("");
				ok_button.setEnabled(false);
				curentstatus = 1;
				// Each branch ends in checkConnStatus, so an active connection overrides the state
				// set just above and locks the controls.
				checkConnStatus();
				return;
			} else if (PublicConfig.PinStatus
					.equals(PublicConfig.pinPukNotRequest)) {
				enableradiobtn.setEnabled(true);
				disableradiobtn.setEnabled(true);
				
				enableradiobtn.setSelected(true);
				disableradiobtn.setSelected(false);		
				
				pinfield.setEnabled(false);
				inputpinlabel.setText(lb.getpin_enable_pinrequest());
				pinfield.setText("");
				pinstatuslabel.setText(lb.getsetting_tree_pin_enable());
				ok_button.setEnabled(false);
				pintimelabel.setText("");
				curentstatus = 4;
				checkConnStatus();
				return;
			} else if (PublicConfig.PinStatus
					.equals(PublicConfig.requirePukDecode)) {
				enableradiobtn.setEnabled(false);
				disableradiobtn.setEnabled(false);
				
				enableradiobtn.setSelected(true);
				disableradiobtn.setSelected(false);		
				
				pinfield.setEnabled(true);
				inputpinlabel.setText(lb
						.getpin_enable_settings_op_pin_current_puk_lable_txtrequest());
				pinfield.setText("");
				pinstatuslabel.setText("");
				ok_button.setEnabled(false);
				pintimelabel.setText(pintimestr);
				curentstatus = 2;
				checkConnStatus();
				return;
			}
		}
		// Reached when there is no server, the NCK is locked, or PinStatus matches none of the
		// three handled values; everything is disabled and cleared.
		enableradiobtn.setEnabled(false);
		enableradiobtn.setSelected(false);
		
		disableradiobtn.setEnabled(false);
		disableradiobtn.setSelected(false);		
		
		pinfield.setEnabled(false);
		pinfield.setText("");
		pinstatuslabel.setText("");
		inputpinlabel.setText(lb.getpin_enable_pinrequest());
		pintimelabel.setText("");
		ok_button.setEnabled(false);
		return;
	}

	/**
	 * Acts only while connected, resetting the controls to the disabled state; when not connected,
	 * the state set by the caller stays as it is.
	 */
	private void checkConnStatus() {
		if (ConInfo.conFlag == ConStatus.CONNECTED) {
			enableradiobtn.setEnabled(false);
			disableradiobtn.setEnabled(false);
			pinfield.setEnabled(false);
			pinfield.setText("");
			pinstatuslabel.setText("");
			inputpinlabel.setText(lb.getpin_enable_pinrequest());
			pintimelabel.setText("");
			ok_button.setEnabled(false);
			return;
		}
	}

	// 启用pin码处理逻辑
	public void enablepinvalue() {
		// A new map is built for each request, and the PIN is taken from pinfield.tempPass, not
		// from getText.
		hashMap = new HashMap();
		hashMap.put("pszPinCode",Tools.checkNull(pinfield.tempPass));		
		boolean successFlag=pinManage.activationPinEfficacy(hashMap);
		log.info("call pinManage.activationPinEfficacy(hashMap) return value is:"+successFlag);
		Object res = null;
		if (successFlag) {
			// 当pin码启用成功时,更新pin状态
			try {
				// PinStatus becomes pinPukNotRequest before setpanelvalue runs, so the redraw
				// takes the PIN-on branch and selects Enable.
				PublicConfig.doctureRefresh = "true";				
				PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
			} catch (Exception ex) {
				ex.printStackTrace();
				log.info(ex.toString());
			}
			NetworkThread.getPinPukInic();
			setpanelvalue();
		} else {
			// 当pin码启用失败时
			pinfailaction();
		}
	}

	// 停用pin码处理逻辑
	public void disablepinvalue() {
		hashMap = new HashMap();
		hashMap.put("pszPinCode", Tools.checkNull(pinfield.tempPass));		
		boolean successFlag=pinManage.forbidPinEfficacy(hashMap);
		if (DEBUG) {
			log.info("pinManage.forbidPinEfficacy return value is:"+successFlag);
		}
		if (successFlag) {
			// Setting pinForbid before the redraw makes setpanelvalue take the PIN-off branch and
			// select Disable.
			PublicConfig.PinStatus = PublicConfig.pinForbid;
			Object res = null;
			try {
				List list = new ArrayList();
				list.add(PublicConfig.menuShowFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				NetworkThread.getPinPukInic();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			setpanelvalue();
			return;
		} else {
			pinfailaction();
		}
	}

	
	// pin码校验失败处理
	private void pinfailaction() {
		// Setting pukisOpen to "true" here is what later lets okActionPerformed send PUK entry to
		// unlockpuk.
		PublicConfig.pukisOpen = "true";
		//获取pin码剩余次数和puk剩余次数
		HashMap result = new HashMap();
		try {
			 // The counts are fetched through a newly created PinManage, not the shared pinManage
			 // instance.
			 result=new PinManage().queryPinPukCount(new HashMap());
		} catch (Exception ex) {
			log.info(ex.toString());
		}
		pinstatuslabel.setText(lb.getpin_enable_inputerror());
		String pin_times = Tools.checkNull(result.get("pin_times"));//获取pin剩余次数
		String puk_times = Tools.checkNull(result.get("puk_times"));//获取puk剩余次数
		log.info(pin_times+puk_times);
		pinfield.setText("");
		// No PIN tries left switches the shared status to requirePukDecode and redraws. For
		// example, with pin_times "0" and puk_times "10", setpanelvalue shows PUK entry with "10"
		// in the count text.
		if("0".equals(pin_times)){			
			numberStr = puk_times;
			inputpinlabel.setText(lb.getpin_enable_settings_op_pin_current_puk_lable_txtrequest());
			PublicConfig.PinStatus = PublicConfig.requirePukDecode;
			setpanelvalue();
			return;
		}
		numberStr = pin_times;
		inputpinlabel.setText(lb.getpin_enable_pinrequest());
		log.info("dispincount=" + numberStr + "PublicConfig.PinStatus["
				+ PublicConfig.PinStatus + "] &PublicConfig.requirePukDecode=["
				+ PublicConfig.requirePukDecode + "]");
		String pintimestr = lb.getpin_enable_pintimenot();
		// Worked cases: pin_times "1" uses the dedicated single-attempt text, while "2" replaces
		// "*" in the general text, giving a count of 2.
		if ("1".equalsIgnoreCase(numberStr)) {
			pintimestr = lb.getpin_enable_pintimeOnly1();
		} else {
			pintimestr = TextUtil.replaceStr2(pintimestr, "*", numberStr);
		}
		pintimelabel.setText(pintimestr);
		// Returns focus to the cleared field so the user can retype right away.
		pinfield.requestFocus();
		pinfield.grabFocus();
		
	}

	/**
	 * 使用PUK码解锁PIN码
	 * */
	private void unlockpuk() {
		// Sends the typed PUK along with "1234" as the new PIN; the debug log prints "****" in
		// place of the PUK.
		hashMap = new HashMap();
		hashMap.put("pszNewPinCode", "1234");// 默认PIN码
		hashMap.put("pszPuk", Tools.checkNull(pinfield.tempPass));
		log.debug("pinfield.tempPass is:" + (pinfield.tempPass == null ? "null" : "****"));
		String pin_status=pinManage.usePuKUndoPin(hashMap);
		if (DEBUG) {
			log.info("pin_status==" + pin_status);
		}
		// The result is compared case-insensitively with pukEfficacySuccess. The new-PIN message
		// is set after setpanelvalue because the redraw writes its own text into pinstatuslabel.
		if (pin_status.equalsIgnoreCase(PublicConfig.pukEfficacySuccess)) {
			PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
			setpanelvalue();
			pinstatuslabel.setText(lb.getpin_enable_newpinstr()
					+ "1234"); // 显示新的PIN码
		} else {
			pinfailaction();
		}
	}

	/**
	 * When true, the radio handlers, disablepinvalue and unlockpuk also log their intermediate
	 * values at info level.
	 */
	private Boolean DEBUG = true;

	private LogConfig log;

	/**
	 * Request parameters for the most recent PinManage call; every PIN action replaces it with a
	 * new map.
	 */
	private HashMap hashMap;

	/**
	 * Status code from setpanelvalue: 1 means the PIN is off, 4 means it is on, and 2 means a PUK
	 * is required.
	 */
	private int curentstatus;

	
}
