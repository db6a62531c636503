/*
 * A password prompt for unlocking the device, shown either inside UnlockDeviceDialog or on its
 * own. When the panel is built, PublicConfig.deviceLockStatus decides whether it is treated as
 * locked, and any of three lock values counts as locked. The OK button is enabled once at least 4
 * characters are entered; OK or Enter sends the field's tempPass to
 * NetCommService.verifyDeviceLock. On success the status becomes 2, the frame's lock toolbar and
 * menu are updated and the dialog closes. Cancel may set the status to LOCK_CANCEL and marks the
 * frame as locked.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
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

public class UnlockDevicePanel extends RTLJPanel {
  private boolean DEBUG = true;
  private LogConfig log;
  private Icon hintIcon;


  private String errorhintpath;

  private JButton okButton;
  private JButton cancelButton;
  private PinUpperCaseField inputpinText;
  JLabel timeremainLabel;
  JLabel inputpinLabel;
  int input_times;
  private AppFrame appFrame;
  /**
   * Holds the panel most recently built by either getinstance.
   */
  public  static UnlockDevicePanel unlockDevicePanel = null;

  CustomizeBean cb ;
  LanguageBean lb;
  
  /**
   * Null when built through the one-argument constructor; then neither the success path nor cancel
   * closes anything.
   */
  private UnlockDeviceDialog dialog=null;
  
  /**
   * Ordinals are 0 and 1; the status numbers used by cancel (ordinal+1 = 1) and by a successful
   * verify (ordinal+2 = 2) are derived from EDEVLocked.
   */
  public enum EnumDevLock{
	     EDEVLocked,
	     EDEVUNLocked
  }

	  
  public UnlockDevicePanel(AppFrame appframe){
	  this.appFrame = appframe;
	  lb = CustomizeInit.getLanguageBean();
	  cb = CustomizeInit.getCustomizeBean();
	  log = Log.getLog(com.peldavia.phonepad.gui.ui.settings.ModifyPINPanel.class);
	  dialog = null;
	  // Path to the error-hint image under the class path's configure/images folder, named by the
	  // customize bean.
	  errorhintpath = Tools.getClassPath() + "/configure/images/" + cb.getimages_hint_error();
	  initPanel();
  }
  public UnlockDevicePanel(AppFrame appframe,UnlockDeviceDialog dialog){
	  this.appFrame = appframe;
	  lb = CustomizeInit.getLanguageBean();
	  cb = CustomizeInit.getCustomizeBean();
	  log = Log.getLog(com.peldavia.phonepad.gui.ui.settings.ModifyPINPanel.class);
	  this.dialog = dialog;
	  errorhintpath = Tools.getClassPath() + "/configure/images/" + cb.getimages_hint_error();
	  initPanel();
  }
  
  public static UnlockDevicePanel getinstance(AppFrame appframe,UnlockDeviceDialog dialog){
	  unlockDevicePanel = new UnlockDevicePanel(appframe,dialog);
	  return unlockDevicePanel;
  }
  public static UnlockDevicePanel getinstance(AppFrame appframe){
	  unlockDevicePanel = new UnlockDevicePanel(appframe);
	  return unlockDevicePanel;
  }
  private void initPanel() {

	setLayout(new BorderLayout());
	this.setBackground( ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
	// Both buttons are created before the panel body because getDevicePanel hands okButton to the
	// PIN field and registers listeners on both buttons.
	okButton = new JButton(lb.gettxt_ok());
	cancelButton = new JButton(lb.gettxt_cancel());
	System.out.println(PublicConfig.deviceLockStatus);
	// LOCKED, LOCK_CANCEL and LOCK_UNLOCK all lead to the locked layout, which also resets
	// input_times to 0.
	if(PublicConfig.deviceLockStatus==PublicConfig.DEV_LOCK_STATUS_LOCKED||PublicConfig.deviceLockStatus ==PublicConfig.DEV_LOCK_STATUS_LOCK_CANCEL||PublicConfig.deviceLockStatus ==PublicConfig.DEV_LOCK_STATUS_LOCK_UNLOCK){
		initDevicePanel(EnumDevLock.EDEVLocked );
		input_times=0;
		
	}
	else {
		initDevicePanel( EnumDevLock.EDEVUNLocked );
	}
	
   

  }
  
  public void initDevicePanel( EnumDevLock type){
	  
	  this.setSize(300, 150);

	  add(getDevicePanel(type), BorderLayout.CENTER);
  }
  
  private JPanel getDevicePanel(  EnumDevLock type ){
	  
	  JPanel downcontentpanel = new RTLJPanel(new BorderLayout());
	  downcontentpanel.setBackground( ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
	  
	  // Three rows with a 10px gap: the prompt label, the password field and the status label.
	  JPanel centerpanel  = new RTLJPanel( new GridLayout(3,1 ,0 ,10 ));
	  centerpanel.setBackground( ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		if( lb != null){
			if( "LTR".equalsIgnoreCase( lb.getapplication_layout_style())){
				centerpanel.setBorder(new EmptyBorder(10, 5, 0, 25));
			}else{
				centerpanel.setBorder(new EmptyBorder(10, 25, 0, 5));
			}
		}
	  
    inputpinLabel = new JLabel();
	inputpinLabel.setFont(Tools.setFont());
	inputpinLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));	  
	inputpinText = new PinUpperCaseField(4 ,okButton, 4 );
	inputpinText.setFont(Tools.setFont());
	inputpinText.getDocument().addDocumentListener(new PinUpperDocumentListener(inputpinText));
	timeremainLabel = new JLabel();
	timeremainLabel.setFont(Tools.setFont());
	timeremainLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
	
		inputpinLabel.setText("Please input device lock password:");
		// Starts empty; udpatePinPanel fills it after a failed attempt.
		timeremainLabel.setText("");
	
	centerpanel.add(inputpinLabel);
	centerpanel.add(inputpinText);
	centerpanel.add(timeremainLabel);
	centerpanel.setBackground( ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
	downcontentpanel.add(centerpanel,BorderLayout.NORTH);
		downcontentpanel.add(getOKCanelCommandPanel(),BorderLayout.SOUTH);
	
	
	inputpinText.addKeyListener(new KeyListener(){

		public void keyPressed(KeyEvent e) {
			
		}

		//在使lock界面的ok按钮变成可用
		public void keyReleased(KeyEvent e) {
			// Checked on key release, so the length already includes the key just typed. With 3
			// characters plus Enter, OK stays disabled and nothing is submitted; with 4 or more,
			// Enter submits directly.
			if( 4 <= inputpinText.getText().length()){
				okButton.setEnabled(true) ;
				Tools.logToControl("err", "pinfield.getText().length()=======" + e.getKeyCode());
				if ( KeyEvent.VK_ENTER == e.getKeyCode()){
					Tools.logToControl("out", "e.getKeyCode() == 10");
					pinOkAction();
				}
			}else{
				okButton.setEnabled(false);
			}
		}

		public void keyTyped(KeyEvent e) {
			
		}
		
	} );

	return downcontentpanel;
	
  }
  
  private JPanel getOKCommandPanel(){
	  
	  JPanel controlpanel = null;
		if( lb != null){
			if( "LTR".equalsIgnoreCase( lb.getapplication_layout_style())){
				controlpanel = new RTLJPanel(  new FlowLayout(FlowLayout.RIGHT, 12, 12));
			}else{
				controlpanel = new RTLJPanel(  new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
	controlpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
	GetButtonBackground.setButtonBackground(okButton);
	okButton.setFont(Tools.setFont());
    okButton.setName("ok");
    UICommon.setButtonSize( okButton );
    controlpanel.add(okButton);
	
	okButton.addActionListener(new ActionListener(){

		public void actionPerformed(ActionEvent e) {
		
		}
		
	});
	
	
	return controlpanel;
	  
  }
  private JPanel getOKCanelCommandPanel(){
	  
	  JPanel controlpanel = null;
		if( lb != null){
			if( "LTR".equalsIgnoreCase( lb.getapplication_layout_style())){
				controlpanel = new RTLJPanel(  new FlowLayout(FlowLayout.RIGHT, 12, 12));
			}else{
				controlpanel = new RTLJPanel(  new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
	controlpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
	GetButtonBackground.setButtonBackground(okButton);
	okButton.setFont(Tools.setFont());
    okButton.setName("ok");
    // Disabled until the key listener sees at least 4 characters.
    okButton.setEnabled(false);
    UICommon.setButtonSize( okButton );
    controlpanel.add(okButton);
    
    GetButtonBackground.setButtonBackground(cancelButton);
	cancelButton.setFont(Tools.setFont());
    cancelButton.setName("canel");
    UICommon.setButtonSize( cancelButton );
    controlpanel.add(cancelButton);
	
	okButton.addActionListener(new ActionListener(){

		public void actionPerformed(ActionEvent e) {
			pinOkAction();
		
		}
		
	});
	//取消按钮的事件
	cancelButton.addActionListener(new ActionListener(){

		public void actionPerformed(ActionEvent e) {
		// EDEVLocked's ordinal is 0, so this tests status == 1; only then does the status become
		// LOCK_CANCEL with "Device Locked" in the status bar. pcsuite_locked is set true in every
		// case.
		if(PublicConfig.deviceLockStatus==EnumDevLock.EDEVLocked.ordinal()+1){
			PublicConfig.deviceLockStatus=PublicConfig.DEV_LOCK_STATUS_LOCK_CANCEL;
			AppFrame.getInstance().leftStatusLabel3.setText("Device Locked");		}
		AppFrame.getInstance().pcsuite_locked=true;
			if( dialog != null){
				dialog.dispose();		
			}
		}
		
	});
	
	return controlpanel;
	  
  }
  /**
   * Shows the error text and moves focus back to the field so the user can retype at once.
   */
  public void udpatePinPanel() {


		  timeremainLabel.setText("Incorrect Password!");
		  inputpinText.requestFocus();
		  inputpinText.grabFocus();
  }

//PinPanel的确定事件
public void pinOkAction() {

	JPanel actionpanel = null;
	boolean verify = false;
	try
	{
		// Sends the field's tempPass rather than getText(). If the call throws, verify stays false
		// and the attempt is handled like a wrong password.
		verify = NetCommService.getInstance().verifyDeviceLock(inputpinText.tempPass);
	} catch (Exception e) {
		log.fatal("call pinOkAction failed" + e.toString());
		e.printStackTrace();
	}
	if(verify)
	{
		// 0 + 2 = 2, the status value used here for unlocked.
		PublicConfig.deviceLockStatus=EnumDevLock.EDEVLocked.ordinal()+2;
		
		AppFrame.getInstance().setToolPanelDevLock(true);
		Tools.getMenuItem( "menu_actions_dev_unlock" ).setEnabled(false);
		AppFrame.getInstance().pcsuite_locked=false;
		// Inside a dialog a successful unlock closes it; without one the panel stays and
		// udpatePinPanel runs.
		if(dialog != null){
		dialog.dispose();
        }
        else{
			udpatePinPanel();
		}
	}
	else
	{
		// The field is cleared before the message, so the user retypes the whole password.
		inputpinText.setText("");
		udpatePinPanel();
	}
}
	  
}
