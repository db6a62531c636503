/*
 * Builds a settings panel for changing the PIN, or for entering only the PUK when no PIN attempts
 * remain. The static PublicConfig.PinStatus selects the mode, and the key listeners,
 * setpanelvalue, okActionPerformed and unlockpuk all read it. setpanelvalue asks PinManage for the
 * remaining PIN/PUK counts, then shows either all three fields or only the PUK field. A submit
 * goes from a key release or the OK button to okActionPerformed, which calls updatePin or
 * unlockpuk. Each failure path runs pukshowandcheck, which re-reads the counts and can switch the
 * panel into PUK mode.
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
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.PinUpperCaseField;
import com.peldavia.phonepad.gui.ui.PinUpperDocumentListener;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Settings panel for changing the PIN, or for entering the PUK when the PIN is blocked.
 */
public class ModifyPINPanel extends RTLJPanel {

	/**
	 * Replaced on every getinstance call, so it always refers to the most recently built panel.
	 */
	public static ModifyPINPanel modipinpanel;
	
	private JLabel oldpinlabel;
	
	private JLabel newpinlabel;
	
	private JLabel confirmpinlabel;

	private JLabel pinstatuslabel;
	
	/**
	 * Shows the remaining-attempts text, and also the mismatch, success and new-PIN messages
	 * written by the submit methods.
	 */
	private JLabel pintimelabel;
	
	private PinUpperCaseField oldpinfield;
	
	private PinUpperCaseField newpinfield;
	
	private PinUpperCaseField confirmpinfield;
	
	private JButton ok_button;
	
	/**
	 * Used as the parent window for the alert and confirm dialogs.
	 */
	public AppFrame appFrame;
	
	private LanguageBean lb;
	
	private CustomizeBean cb;
	
	private LogConfig log;
	
	private PinManage pinManage;
	
	/**
	 * Rebuilt on each submit and passed to PinManage with the old PIN, new PIN and PUK under the
	 * keys it reads.
	 */
	private HashMap pinHashMap;
	
	
	/**
	 * ModifyPINPanel Constructor
	 * @param appFrame - AppFrame
	 */
	public ModifyPINPanel(AppFrame appFrame) {
		super();
		this.appFrame = appFrame;
		// The beans must be loaded before initPanel runs, because set_component reads every
		// caption from lb.
		lb= CustomizeInit.getLanguageBean();
		cb= CustomizeInit.getCustomizeBean();
		this.log =Log.getLog(ModifyPINPanel.class);
		pinManage = PinManage.getInstance();
		initPanel();
	}
	
	/**
	 * Creates a new panel and stores it as the shared instance.
	 * @param appFrame AppFrame
	 * @return ModifyPINPanel
	 */
	public static ModifyPINPanel getinstance(AppFrame appFrame){
		// Builds a fresh panel on each call instead of reusing the stored one.
		modipinpanel = new ModifyPINPanel(appFrame);
		return modipinpanel;
	}
	
	/**
	 * Lays out the input fields, the status labels and the OK button.
	 */
	private void initPanel() {
        // Must come first, since everything added below is created there.
        set_component();
        setLayout(new BorderLayout());
 		setBorder(new EmptyBorder(0, 6, 0, 0)); 
 		
 		// Three rows of two cells pair each label with its field, in the order they are added
 		// below.
 		JPanel centerpanel = new RTLJPanel(new GridLayout(3, 2, 0, 4));
 		
 		// Layout style "LTR" puts the wide 250-pixel padding on the right; any other value puts it
 		// on the left, keeping the grid on the reading side.
 		if(lb!=null)
	        if("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
				centerpanel.setBorder(new EmptyBorder(10, 0 , 0, 250)); 
	        else
	        	centerpanel.setBorder(new EmptyBorder(10, 250 , 0, 10)); 
 		
 		centerpanel.add(oldpinlabel);
	    centerpanel.add(oldpinfield);
	    centerpanel.add(newpinlabel);
	    centerpanel.add(newpinfield);
	    centerpanel.add(confirmpinlabel);
		centerpanel.add(confirmpinfield);
		
		JPanel rightpanel = new RTLJPanel();
		rightpanel.setBorder(new EmptyBorder(32, 55 , 0, 380)); 
		rightpanel.add(pinstatuslabel);
		rightpanel.add(pintimelabel);

		JPanel b_panel = null;
		
		// The OK button is aligned right for LTR and left for any other style.
		if(lb!=null)
	       if("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
	    	   b_panel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT,12,12));
			else
				b_panel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT,12,12));
 		
 		b_panel.add(ok_button);
        
        
        this.add(centerpanel, BorderLayout.NORTH);
        
        // The check is a substring match, so any os.version containing "10.5" puts the status
        // panel in WEST; every other system puts it in CENTER.
        if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X") && System.getProperty("os.version").indexOf("10.5") > -1)
        	this.add(rightpanel, BorderLayout.WEST);
        else
        	this.add(rightpanel, BorderLayout.CENTER);
        
        this.add(b_panel, BorderLayout.SOUTH);
 		
        // All four panels share the single NetWorkPanel_1 colour from the customize bean.
        centerpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        rightpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        b_panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
            
        // Runs last so every field and label already exists when the device state is applied.
        this.setpanelvalue();
        
	}
	
	/**
	 * Creates the labels, fields and button and attaches their listeners.
	 */
	private void set_component() {
        ok_button = new JButton(lb.gettxt_ok());
        
        oldpinlabel = new RTLJLabel((lb.getpin_enable_oldpinstr()));
        newpinlabel = new RTLJLabel((lb.getpin_enable_newpinstr()));
        confirmpinlabel = new RTLJLabel((lb.getpin_enable_confpinstr()));
       
        oldpinlabel.setBorder(new EmptyBorder(4, 0, 0, 0)); 
        newpinlabel.setBorder(new EmptyBorder(4, 0, 0, 0)); 
        confirmpinlabel.setBorder(new EmptyBorder(4, 0, 0, 0)); 
        
        // The key listeners below decide on each field's tempPass length, not on the field's
        // visible text.
        oldpinfield =  new PinUpperCaseField(8, ok_button, 4);
		newpinfield =  new PinUpperCaseField(8, ok_button, 4);
		confirmpinfield =  new PinUpperCaseField(8, ok_button, 4);
		oldpinfield.getDocument().addDocumentListener(new PinUpperDocumentListener(oldpinfield));
        newpinfield.getDocument().addDocumentListener(new PinUpperDocumentListener(newpinfield));
        confirmpinfield.getDocument().addDocumentListener(new PinUpperDocumentListener(confirmpinfield));

        pinstatuslabel = new RTLJLabel("");
        pintimelabel = new RTLJLabel("");
          
        pinstatuslabel.setFont(Tools.setFont());
        pintimelabel.setFont(Tools.setFont());
        pintimelabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        pinstatuslabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        oldpinlabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        newpinlabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        confirmpinlabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        
        
        oldpinlabel.setFont(Tools.setFont());
        newpinlabel.setFont(Tools.setFont());
        confirmpinlabel.setFont(Tools.setFont());
        setButtonSize(ok_button);
        ok_button.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(ok_button);
        
        oldpinfield.setFont(Tools.setFont());
        oldpinfield.setEnabled(true);
        oldpinfield.setEditable(true);
        newpinfield.setFont(Tools.setFont());
        newpinfield.setEnabled(true);
        newpinfield.setEditable(true);
        confirmpinfield.setFont(Tools.setFont());
        confirmpinfield.setEnabled(true);
        confirmpinfield.setEditable(true);
        
        // OK becomes enabled only when all three fields hold at least 4 characters; for example,
        // lengths 4, 6 and 3 keep it disabled. Enter submits only under that same rule.
        oldpinfield.addKeyListener(new KeyListener(){
        	public void keyPressed(KeyEvent e) {
            }
            public void keyReleased(KeyEvent e) {
            	// The check runs on every key release, so deleting a character can disable the
            	// button again.
            	if(oldpinfield.tempPass.length()>=4 && newpinfield.tempPass.length()>=4 && confirmpinfield.tempPass.length() >= 4){
            		ok_button.setEnabled(true);
            	}else{
            		ok_button.setEnabled(false);
            	}
            	if(oldpinfield.tempPass.length()>=4 && newpinfield.tempPass.length()>=4 && confirmpinfield.tempPass.length()>=4 && e.getKeyCode() == KeyEvent.VK_ENTER){
            		okActionPerformed();
            	}
            	// The button background is reapplied after each enable-state change.
            	GetButtonBackground.setButtonBackground(ok_button);
            }
            public void keyTyped(KeyEvent e) {}
        });
        
        
        // Behaviour depends on the mode. In change mode it applies the same three-field rule as
        // the other fields. In PUK mode only this field counts: 4 or more characters enable OK,
        // and Enter submits. Any other status leaves the button unchanged.
        newpinfield.addKeyListener(new KeyAdapter(){
        	public void keyReleased(KeyEvent e) {
        		if(PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest)){
        			if(oldpinfield.tempPass.length()>=4 && newpinfield.tempPass.length()>=4 && confirmpinfield.tempPass.length()>=4){
        				ok_button.setEnabled(true);
        			}else{
        				ok_button.setEnabled(false);
        			}
        		
        			if(oldpinfield.tempPass.length()>=4 && newpinfield.tempPass.length()>=4 && confirmpinfield.tempPass.length()>=4 && e.getKeyCode() == KeyEvent.VK_ENTER){
               		 okActionPerformed();
        		 }
               }else if(PublicConfig.PinStatus.equals(PublicConfig.requirePukDecode)){
                   	if(newpinfield.tempPass.length()<4){
                   		ok_button.setEnabled(false);
                   	}else{
                   		ok_button.setEnabled(true);
                   		if(e.getKeyCode() == KeyEvent.VK_ENTER){ 
                      		okActionPerformed();
                      	}
                   	}
               }
        		GetButtonBackground.setButtonBackground(ok_button);
        	}
        });
        
        
        // Applies the three-field rule with no mode check, since this field is hidden in PUK mode.
        confirmpinfield.addKeyListener(new KeyAdapter(){
        	public void keyReleased(KeyEvent e) {
        		if(oldpinfield.tempPass.length()>=4 && newpinfield.tempPass.length()>=4 && confirmpinfield.tempPass.length()>=4){
        			ok_button.setEnabled(true);
        		}else{
        			ok_button.setEnabled(false);
        		}
        		if(oldpinfield.tempPass.length()>=4 && newpinfield.tempPass.length()>=4 && confirmpinfield.tempPass.length()>=4 && e.getKeyCode() == KeyEvent.VK_ENTER){
           		 	okActionPerformed();
        		 }
        		GetButtonBackground.setButtonBackground(ok_button);
        	}
        });
        
        // A click and the Enter key in the fields both end up in okActionPerformed.
        ok_button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                okActionPerformed();
            }
        });
    }

 	/**
	 * Gives the button a fixed size of 90x25.
	 * @param button JButton
	 */
 	private void setButtonSize(JButton button){
		// Preferred, minimum and maximum sizes are the same, so layouts can neither stretch nor
		// shrink the button.
		button.setPreferredSize(new Dimension(90, 25));
		button.setMaximumSize(new Dimension(90, 25));
		button.setMinimumSize(new Dimension(90, 25));
 	}

 	/**
	 * Refreshes the fields and the remaining-attempts text from the device's PIN/PUK state.
	 * Disables input when no device is available, a connection is up or the device is NCK locked.
	 */
	public void setpanelvalue(){
		// The fields are only filled when a device server exists, no connection is up and the NCK
		// status is not locked. Otherwise control falls to the disabling block at the end.
		if(MutiDeviceService.curServer != null && ConInfo.conFlag != ConStatus.CONNECTED && !PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus)){
	    	HashMap pinPukTimes = new HashMap();
	    	// If the query throws, the exception is logged and the map stays empty, so both counts
	    	// come from checkNull on null.
	    	try{
	    		pinPukTimes = pinManage.queryPinPukCount(new HashMap());
	    	}catch(Exception e){
	    		log.info(e.toString());
	    	}
	    	String initpintimes = Tools.checkNull(pinPukTimes.get("pin_times"));
	        String initpuktimes = Tools.checkNull(pinPukTimes.get("puk_times"));
	        
	        String times = lb.getpin_enable_pintimenot();
	        String remainTimes = "";
	        
	        // A PIN count of "0" switches the panel to PUK mode and shows the PUK count instead.
	        // For example, pin_times "0" and puk_times "10" make the attempts text use 10.
	        if("0".equals(initpintimes)){
	        	remainTimes = initpuktimes;
	        	pinstatuslabel.setText(lb.getpin_enable_settings_op_pin_current_puk_lable_txtrequest());
	        	PublicConfig.PinStatus = PublicConfig.requirePukDecode;
	        	
	        }else{
	        	remainTimes = initpintimes;
	        }
	        log.debug("the pin times is :"+ initpintimes+";puk times is :"+initpuktimes);
	        // The remaining count replaces the "*" placeholder in the language template.
	        String pintimes = TextUtil.replaceStr2(times,"*", remainTimes);
	        // Change mode shows and clears all three fields, and disables OK until the key
	        // listeners find enough input.
	        if(PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest)){
	        	oldpinfield.setEnabled(true);
	        	oldpinfield.setText("");
	        	oldpinfield.setVisible(true);
	        	oldpinlabel.setVisible(true);
	        	newpinfield.setEnabled(true);
	        	newpinfield.setText("");
	        	newpinfield.setVisible(true);
	        	newpinlabel.setVisible(true);
	        	confirmpinlabel.setVisible(true);
	        	confirmpinfield.setEnabled(true);
	        	confirmpinfield.setText("");
	        	confirmpinfield.setVisible(true);
	        	newpinlabel.setText(lb.getpin_enable_newpinstr());
	        	ok_button.setEnabled(false);
	        	pinstatuslabel.setText(lb.getpin_enable_pinrequest());
	        	pintimelabel.setText(pintimes); 
	        	pinstatuslabel.setText("");
	        	return;
	        }else if(PublicConfig.PinStatus.equals(PublicConfig.requirePukDecode)){
	        	PublicConfig.PinStatus = PublicConfig.requirePukDecode;
	        	// only the PUK is entered; the hidden fields get a placeholder
	        	oldpinfield.setText("1234");
	        	confirmpinfield.setText("1234");
	        	newpinfield.setEnabled(true);
	        	newpinfield.setText("");
	        	oldpinlabel.setVisible(false);
	        	newpinlabel.setText(lb.getpin_enable_settings_op_pin_current_puk_lable_txtrequest());
	        	confirmpinlabel.setVisible(false);
	        	oldpinfield.setVisible(false);
	        	confirmpinfield.setVisible(false);
	        	pintimelabel.setText(pintimes);
	        	pinstatuslabel.setText("");
	        	return;
	        }
		}
		// Also reached when PinStatus matches neither mode: every field is cleared and disabled,
		// and OK is turned off.
		oldpinfield.setEnabled(false);
    	oldpinfield.setText("");
    	newpinfield.setEnabled(false);
    	newpinfield.setText("");
    	confirmpinfield.setEnabled(false);
    	confirmpinfield.setText("");
		ok_button.setEnabled(false);
		pintimelabel.setText("");
	}
	

	/**
	 * Changes the PIN, or unlocks with the entered PUK when the PIN is blocked.
	 */
	public void okActionPerformed(){
    	pinHashMap = new HashMap();
    	String pinStatus = null;
    	int num = 0;
		if(PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest)){
	        String oldpin = oldpinfield.tempPass;
	        String newpin = Tools.checkNull(newpinfield.tempPass);
	        String confirmpin = Tools.checkNull(confirmpinfield.tempPass);
	        // Mismatched new and confirm values stop the submit here with a message in the
	        // attempts label; nothing is sent to the device.
	        if(!(newpin.equalsIgnoreCase(confirmpin))){
	        	pintimelabel.setText(lb.getpin_modify_verifypin());
	        	return;
	        }
	        pinHashMap.put("pszNewPinCode",oldpinfield.tempPass);
	        if(newpin.equals(confirmpin)){
	        	pinHashMap.put("pszOldPinCode",oldpin);
	        	pinHashMap.put("pszNewPinCode",newpin);
	        	num = newpin.length();
	        	// On success the PIN/PUK state is refreshed through NetworkThread and a success
	        	// text is shown. On failure pukshowandcheck re-reads the counts, which may switch
	        	// the panel to PUK mode.
	        	if(pinManage.updatePin(pinHashMap)){
	        		if(PublicConfig.productionACL)
	        			Tools.showAlertMessage(appFrame,"Success to modify PIN","",false);
	        		NetworkThread.getPinPukInic();
	        		pintimelabel.setText(lb.getpin_enable_sucesspin());
	        	}else{
	        		pukshowandcheck();
	        	}
	        	String oldpinvalue = "";
	        	String newpinvalue = "";
	        	String confirmpinvalue = "";
	        	// All three fields are cleared whatever the outcome, and focus goes back to the
	        	// old-PIN field for the next attempt.
	        	oldpinfield.setText("");
	        	newpinfield.setText("");        	
	        	confirmpinfield.setText("");
	        	oldpinfield.requestFocus();
	        	oldpinfield.grabFocus();
	        }else{
	        	newpinfield.setText("");
	        	confirmpinfield.setText("");
	        	log.info(new StringBuilder("new pin value not equals to confirm pin value").toString());
	        	PinPrompt.showConfirmDialog(appFrame,lb.getsettings_op_pin_modifypin_fail_txt2(), "", 2);
	        	newpinfield.requestFocus();
	        	newpinfield.grabFocus();
	        }
	    }else if(PublicConfig.PinStatus.equals(PublicConfig.requirePukDecode)){
	    	// In PUK mode the typed value is treated as the PUK and handed to unlockpuk.
	    	unlockpuk();
	    }
		// OK is disabled after every submit; the key listeners turn it back on on the next
		// qualifying key release.
		ok_button.setEnabled(false);
	}
	
	
	
	/**
	 * Re-reads the remaining PIN/PUK attempts and switches to PUK entry when no PIN attempts are left.
	 */
	public void pukshowandcheck(){
		// Set to "true" before the counts are queried, on every call.
		PublicConfig.pukisOpen ="true";
		try{
		    HashMap pinPukTimes = PinManage.getInstance().queryPinPukCount(new HashMap());
		    String initpintimes = Tools.checkNull(pinPukTimes.get("pin_times"));
		    String initpuktimes = Tools.checkNull(pinPukTimes.get("puk_times"));
		    String times = lb.getpin_enable_pintimenot();
		    // The counts are stored in PublicConfig only when the PIN count is not the
		    // USIM-failure or device-failure marker. Otherwise the last stored PIN count is shown.
		    if((!PublicConfig.usimFailure.equals(initpintimes))&&(!PublicConfig.deviceFailure.equals(initpintimes))){
		    	PublicConfig.initpintimes = initpintimes;
		    	PublicConfig.initpuktimes = initpuktimes;
		    	numberStr = initpintimes;
		    	// A non-numeric count throws here; the catch below logs it and leaves the label
		    	// unchanged. A count of 0 switches to PUK mode and shows the PUK count.
		    	if(new Integer(initpintimes).intValue() == 0){
		    		
		    		PublicConfig.PinStatus = PublicConfig.requirePukDecode;
		    		oldpinfield.setText("1234");
		    		confirmpinfield.setText("1234");
		    		oldpinlabel.setVisible(false);
		    		newpinlabel.setText(lb.getpin_enable_settings_op_pin_current_puk_lable_txtrequest());
		    		confirmpinlabel.setVisible(false);
		    		oldpinfield.setVisible(false);
		    		confirmpinfield.setVisible(false);
		    		numberStr = initpuktimes;
		    	}
		    }else{
		    	numberStr = PublicConfig.initpintimes;
		    }
		    String pintimes = TextUtil.replaceStr(times,"*", numberStr);
		    // DEBUG is initialised to true, so this print runs unless the field is changed.
		    if(DEBUG)System.out.println(numberStr+pintimes);
		    pintimelabel.setText(pintimes);
		}catch(Exception e){
			log.info(e.toString());
		}
	}
	
	
	
	
	/**
	 * Unlocks the (U)SIM with the entered PUK, resetting the PIN to 1234.
	 */
    private void unlockpuk(){
    	log.info("get into unlockpuk");
    	pinHashMap = new HashMap();
    	
    	// The new PIN is always "1234". The PUK is read from newpinfield, which is the only
    	// visible field in PUK mode.
    	pinHashMap.put("pszNewPinCode","1234");
    	pinHashMap.put("pszPuk",Tools.checkNull(newpinfield.tempPass));
    	
    	// The returned status string is compared case-insensitively with the success constant. Any
    	// other value counts as a failure.
    	String pinStatus = pinManage.usePuKUndoPin(pinHashMap);
    	if(DEBUG)log.debug("pin_status=="+pinStatus);
    	
    	if(pinStatus.equalsIgnoreCase(PublicConfig.pukEfficacySuccess)){
    	   	// The mode is reset before setpanelvalue runs, so the change-mode layout is restored,
    	   	// unless the re-queried PIN count is still "0".
    	   	PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
    	   	if(PublicConfig.productionACL)
    	   		Tools.showAlertMessage(appFrame,"Success to unlock (U)SIM","",false);
    	   	oldpinlabel.setVisible(true);
    	   	confirmpinlabel.setVisible(true); 
    	   	newpinlabel.setText(lb.getpin_enable_newpinstr());
    	   	confirmpinfield.setVisible(true);
    	   	oldpinfield.setVisible(true);
    	   	setpanelvalue();
    	   	// Replaces the attempts text just set by setpanelvalue with the new-PIN caption
    	   	// followed by the fixed PIN.
    	   	pintimelabel.setText(lb.getpin_enable_newpinstr()+"1234");
    	}else{
    		// A failed unlock re-reads the counts, so the label shows the updated PUK attempts.
    		pukshowandcheck();
    	}
    }
	
	/**
	 * Controls the console print in pukshowandcheck and the status log in unlockpuk.
	 */
	private Boolean DEBUG = true;
	/**
	 * Holds the count that pukshowandcheck writes into the attempts template.
	 */
	private String numberStr;
}
