/*
 * Builds a Swing settings panel where the user enters the current device lock code, a new code and
 * the new code again, then sends the change through NetCommService. The constructor loads the
 * language and customization beans, and initPanel creates the widgets with set_component, lays
 * them out and finally calls setpanelvalue. setpanelvalue reads shared PublicConfig, ConInfo and
 * MutiDeviceService state to decide whether the fields can be used. Key listeners keep the OK
 * button enabled only while every field holds at least four characters, and Enter submits;
 * okActionPerformed checks the new code pair, verifies the old code, writes the new one and
 * updates PublicConfig.deviceLockStatus.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.PinUpperCaseField;
import com.peldavia.phonepad.gui.ui.PinUpperDocumentListener;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.border.EmptyBorder;

public class ModifyDevLockPanel extends RTLJPanel {

	/**
	 * Holds the panel most recently built by getinstance; each call replaces it with a fresh
	 * instance.
	 */
	public static ModifyDevLockPanel modidevlockpanel;
	private javax.swing.JLabel oldDevLocklabel;
	private javax.swing.JLabel newDevLocklabel;
	private javax.swing.JLabel confirmDevLocklabel;
	private javax.swing.JLabel DevLockstatuslabel;
	private javax.swing.JLabel pintimelabel;
	private PinUpperCaseField oldDevLockfield;
	private PinUpperCaseField newDevLockfield;
	private PinUpperCaseField confirmDevLockfield;
	private javax.swing.JButton ok_button;
	public AppFrame appFrame;
	private LanguageBean lb;
	private CustomizeBean cb;
	private LogConfig log;

	/**
	 * The beans are fetched before initPanel runs because set_component reads every label and
	 * button text from lb, so lb must be non-null when the panel is built.
	 */
	public ModifyDevLockPanel(AppFrame appFrame) {
		this.appFrame = appFrame;
		this.lb = CustomizeInit.getLanguageBean();
		this.cb = CustomizeInit.getCustomizeBean();
		this.log = Log.getLog(ModifyDevLockPanel.class);		
		initPanel();
	}

	/**
	 * Always constructs a new panel, so typed codes or status text in a panel returned earlier are
	 * not carried over.
	 */
	public static ModifyDevLockPanel getinstance(AppFrame appFrame) {
		modidevlockpanel = new ModifyDevLockPanel(appFrame);
		return modidevlockpanel;
	}

	

	/**
	 * set_component must run first, because the layout code below adds the components it creates
	 * and setpanelvalue at the end works on them.
	 */
	private void initPanel() {
		set_component();
		this.setLayout(new java.awt.BorderLayout());
		this.setBorder(new EmptyBorder(0, 6, 0, 0));
		// There are three rows of label plus field: old code, new code and confirmation. The 4 is
		// the vertical gap between rows.
		RTLJPanel pinfieldpanel = new RTLJPanel(new java.awt.GridLayout(3, 2,
				0, 4));
		// For left-to-right layouts the wide padding goes on the right; for other layouts it goes
		// on the left.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
				pinfieldpanel.setBorder(new EmptyBorder(10, 0, 0, 250));
			else
				pinfieldpanel.setBorder(new EmptyBorder(10, 250, 0, 10));
		}
		pinfieldpanel.add(oldDevLocklabel);
		pinfieldpanel.add(oldDevLockfield);
		pinfieldpanel.add(newDevLocklabel);
		pinfieldpanel.add(newDevLockfield);
		pinfieldpanel.add(confirmDevLocklabel);
		pinfieldpanel.add(confirmDevLockfield);

		RTLJPanel footWestPanel = new RTLJPanel();
		footWestPanel.setBorder(new EmptyBorder(32, 10, 0, 280));
		footWestPanel.add(DevLockstatuslabel);
		footWestPanel.add(pintimelabel);

		// footEastPanel stays null when lb is null, so the add below needs lb. OK is right-aligned
		// for LTR and left-aligned otherwise, with 12-pixel gaps.
		RTLJPanel footEastPanel = null;
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
				footEastPanel = new RTLJPanel(new java.awt.FlowLayout(
					FlowLayout.RIGHT, 12, 12));
			else
				footEastPanel = new RTLJPanel(new java.awt.FlowLayout(
						FlowLayout.LEFT, 12, 12));
		}
		footEastPanel.add(ok_button);

		this.add(pinfieldpanel, java.awt.BorderLayout.NORTH);
		// The status area goes to WEST only on Mac OS X when the version string contains 10.5;
		// everywhere else it fills CENTER.
		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
			if (System.getProperty("os.version").indexOf("10.5") > -1) {
				this.add(footWestPanel, java.awt.BorderLayout.WEST);
			} else {
				this.add(footWestPanel, java.awt.BorderLayout.CENTER);
			}
		} else {
			this.add(footWestPanel, java.awt.BorderLayout.CENTER);
		}
		this.add(footEastPanel, java.awt.BorderLayout.SOUTH);

		pinfieldpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		footWestPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		footEastPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // Runs last so the enable or disable decision applies to fully built and placed
        // components.
        setpanelvalue();
	}

	private void set_component() {

		ok_button = new JButton(lb.gettxt_ok());
		oldDevLocklabel = new RTLJLabel(lb.getdev_lock_enable_oldcodestr());
		newDevLocklabel = new RTLJLabel(lb.getdev_lock_enable_newcodestr());
		confirmDevLocklabel = new RTLJLabel(lb.getdev_lock_enable_confcodestr());
		oldDevLocklabel.setBorder(new EmptyBorder(4, 0, 0, 0));
		newDevLocklabel.setBorder(new EmptyBorder(4, 0, 0, 0));
		confirmDevLocklabel.setBorder(new EmptyBorder(4, 0, 0, 0));

		oldDevLockfield = new PinUpperCaseField(4, ok_button, 4);
		newDevLockfield = new PinUpperCaseField(4, ok_button, 4);
		confirmDevLockfield = new PinUpperCaseField(4, ok_button, 4);
		oldDevLockfield.getDocument().addDocumentListener(
				new PinUpperDocumentListener(oldDevLockfield));
		newDevLockfield.getDocument().addDocumentListener(
				new PinUpperDocumentListener(newDevLockfield));
		confirmDevLockfield.getDocument().addDocumentListener(
				new PinUpperDocumentListener(confirmDevLockfield));
		// The status and timer labels start empty; okActionPerformed and setpanelvalue fill or
		// clear them later.
		DevLockstatuslabel = new RTLJLabel("");
		pintimelabel = new RTLJLabel("");
		DevLockstatuslabel.setFont(Tools.setFont());
		pintimelabel.setFont(Tools.setFont());
		pintimelabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		DevLockstatuslabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		oldDevLocklabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		newDevLocklabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		confirmDevLocklabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		oldDevLocklabel.setFont(Tools.setFont());
		newDevLocklabel.setFont(Tools.setFont());
		confirmDevLocklabel.setFont(Tools.setFont());

		setButtonSize(ok_button);
		ok_button.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(ok_button);

		oldDevLockfield.setFont(Tools.setFont());
		// The fields start enabled and editable here, but setpanelvalue may disable them right
		// after layout, depending on connection and lock state.
		oldDevLockfield.setEnabled(true);
		oldDevLockfield.setEditable(true);
		newDevLockfield.setFont(Tools.setFont());
		newDevLockfield.setEnabled(true);
		newDevLockfield.setEditable(true);
		confirmDevLockfield.setFont(Tools.setFont());
		confirmDevLockfield.setEnabled(true);
		confirmDevLockfield.setEditable(true);
		
		
		// key released
		oldDevLockfield.addKeyListener(new java.awt.event.KeyListener() {
			public void keyTyped(java.awt.event.KeyEvent evt) {
			}

			public void keyPressed(java.awt.event.KeyEvent evt) {
			}

			// The rule is applied to each field's tempPass, not its displayed text. OK is enabled
			// only while all three hold at least 4 characters, so lengths of 4, 4 and 3 keep it
			// disabled.
			public void keyReleased(java.awt.event.KeyEvent evt) {
				if (oldDevLockfield.tempPass.length() >= 4
						&& ModifyDevLockPanel.this.newDevLockfield.tempPass
								.length() >= 4
						&& ModifyDevLockPanel.this.confirmDevLockfield.tempPass
								.length() >= 4) {
					ok_button.setEnabled(true);
				} else {
					ok_button.setEnabled(false);
				}
				if ((oldDevLockfield.tempPass).length() >= 4
						&& (ModifyDevLockPanel.this.newDevLockfield.tempPass)
								.length() >= 4
						&& (ModifyDevLockPanel.this.confirmDevLockfield.tempPass)
								.length() >= 4) {
					// Enter submits only after the same length check passes, so a short entry
					// never reaches okActionPerformed from the keyboard.
					if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
						okActionPerformed();
					}
				}
				// The background is reapplied on every key release because the enabled state may
				// have just changed.
				GetButtonBackground.setButtonBackground(ok_button);
			}
		});
		newDevLockfield.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				// Unlike the other two fields, this listener updates the button or submits only
				// while the lock status is LOCKED or LOCK_UNLOCK; in other states it just
				// reapplies the background.
				if(PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCKED || PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_UNLOCK){
			      if (oldDevLockfield.tempPass.length() >= 4&& ModifyDevLockPanel.this.newDevLockfield.tempPass.length() >= 4
						&& ModifyDevLockPanel.this.confirmDevLockfield.tempPass.length() >= 4) {
					ok_button.setEnabled(true);
				} else {
					ok_button.setEnabled(false);
				}
			      
			      if ((oldDevLockfield.tempPass).length() >= 4&& (ModifyDevLockPanel.this.newDevLockfield.tempPass)
						.length() >= 4 && (ModifyDevLockPanel.this.confirmDevLockfield.tempPass).length() >= 4) {
				if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
					okActionPerformed();
			      }
			    }
			  }
			  GetButtonBackground.setButtonBackground(ok_button);
			}
		});
		confirmDevLockfield.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyReleased(java.awt.event.KeyEvent evt) {
				// Same rule as the old-code field: all three entries need 4 or more characters,
				// and Enter then submits.
				if (oldDevLockfield.tempPass.length() >= 4&& ModifyDevLockPanel.this.newDevLockfield.tempPass
						.length() >= 4&& ModifyDevLockPanel.this.confirmDevLockfield.tempPass.length() >= 4) {
					ok_button.setEnabled(true);
				} else {
					ok_button.setEnabled(false);
				}
				if ((oldDevLockfield.tempPass).length() >= 4
						&& (ModifyDevLockPanel.this.newDevLockfield.tempPass)
								.length() >= 4
						&& (ModifyDevLockPanel.this.confirmDevLockfield.tempPass)
								.length() >= 4) {
					if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok_button);
			}
		});

		// A click takes the same path as Enter but skips the length check. It depends on the
		// button staying disabled until the listeners see enough characters.
		ok_button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				okActionPerformed();
			}
		});
	}

	/**
	 * Setting the preferred, minimum and maximum sizes all to 90 by 25 pixels stops layout
	 * managers from stretching or shrinking the button.
	 */
	private void setButtonSize(javax.swing.JButton button) {
		button.setPreferredSize(new java.awt.Dimension(90, 25));
		button.setMaximumSize(new java.awt.Dimension(90, 25));
		button.setMinimumSize(new java.awt.Dimension(90, 25));
	}

	

	/**
	 * The fields become usable only when all four conditions hold: a current server exists, the
	 * connection flag is not CONNECTED, NckStatus differs from NckLocked ignoring case, and the
	 * lock status is LOCKED or LOCK_UNLOCK.
	 */
	public void setpanelvalue() {
		if (MutiDeviceService.curServer != null
				&& ConInfo.conFlag != ConStatus.CONNECTED
				&& !(PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus))
				&& (PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCKED || PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_UNLOCK)) {
			oldDevLockfield.setEnabled(true);
			oldDevLockfield.setText("");
			newDevLockfield.setEnabled(true);
			newDevLockfield.setText("");
			confirmDevLockfield.setEnabled(true);
			confirmDevLockfield.setText("");
			// OK stays disabled after the clear, since empty fields fail the 4-character rule
			// until the user types again.
			ok_button.setEnabled(false);
			DevLockstatuslabel.setText(lb.getpin_enable_pinrequest());
			DevLockstatuslabel.setText("");
			// Focus goes to the old-code field so that typing starts at the first entry.
			oldDevLockfield.requestFocus();
			oldDevLockfield.grabFocus();
		} else {
			// Otherwise every field is disabled and cleared and the timer label is emptied; the
			// status label keeps whatever text it had.
			oldDevLockfield.setEnabled(false);
			oldDevLockfield.setText("");
			newDevLockfield.setEnabled(false);
			newDevLockfield.setText("");
			confirmDevLockfield.setEnabled(false);
			confirmDevLockfield.setText("");
			ok_button.setEnabled(false);
			pintimelabel.setText("");
		}
	}

	/**
	 * Unless the lock status is LOCKED or LOCK_UNLOCK, this method only disables OK.
	 */
	public void okActionPerformed() {
		if(PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCKED || PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_UNLOCK){
			String oldCode = oldDevLockfield.tempPass;
			String newCode = Tools.checkNull(newDevLockfield.tempPass);
			String verifyCode = Tools.checkNull(confirmDevLockfield.tempPass);
			// On a mismatch that ignores case, the method returns early and leaves the typed codes
			// and the button's enabled state unchanged.
			if (!newCode.equalsIgnoreCase(verifyCode)) {
				DevLockstatuslabel
						.setText("Please verfify your new device lock code again!");
				return;
			}
			// Codes that match only when case is ignored pass the first check but fail this one,
			// so nothing is sent and OK is disabled.
			if (newCode.equals(verifyCode)) {
				int status = -1;
				NetCommService instance = NetCommService.getInstance();

				// The old code is checked with the service first. The new code is written only if
				// that check succeeds, and a status of -1 from setDevLockCode counts as failure.
				boolean verifyDevLock = instance
						.verifyDeviceLock(Tools.checkNull(oldCode));
				
				if (verifyDevLock) {
					status = instance.setDevLockCode(newCode);
				}
				
				// Example: old 1234, new and confirm 5678. If 1234 verifies and
				// setDevLockCode("5678") returns anything but -1, the status becomes LOCK_UNLOCK
				// and the fields are cleared.
				if ((verifyDevLock) && (status != -1)) {
					PublicConfig.deviceLockStatus = PublicConfig.DEV_LOCK_STATUS_LOCK_UNLOCK;
					oldDevLockfield.setText("");
					newDevLockfield.setText("");
					confirmDevLockfield.setText("");
					oldDevLockfield.requestFocus();
					oldDevLockfield.grabFocus();
					DevLockstatuslabel.setText("Successfully modified your device lock code!");
				} else {
					// A rejected old code and a failed write both land here and show the same
					// message, and the typed codes stay in the fields.
					oldDevLockfield.requestFocus();
					oldDevLockfield.grabFocus();
				    DevLockstatuslabel.setText("Device Lock code is incorrect");
				}
			}
		}	
			// This runs on every path except the early mismatch return, so OK is enabled again
			// only by a key listener on a later key release.
			ok_button.setEnabled(false);
			
	}

	private Boolean DEBUG = true;
	private String numberStr;
}
