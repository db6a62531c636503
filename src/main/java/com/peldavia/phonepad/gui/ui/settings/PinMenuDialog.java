/*
 * Shows a modal dialog for unlocking the SIM, choosing its content from the global
 * PublicConfig.PinStatus when it is built. In PIN or PUK mode the user types a code, and
 * pinOkAction sends it to PinManage. A success updates PinStatus and closes the dialog; a failure
 * re-queries the remaining attempt counts and redraws the labels, switching to PUK mode once the
 * PIN count reaches "0". Any other status shows a message with a single OK button. The dialog, its
 * builders and its listeners share okButton, the two labels and the input field, and every panel
 * builder expects okButton to exist already.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.pin.PinManage;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.PinUpperCaseField;
import com.peldavia.phonepad.gui.ui.PinUpperDocumentListener;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.UICommon;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

public class PinMenuDialog extends JDialog {

	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	// make sure the customize configuration is initialized before the language bean is read
	{
		CustomizeInit.getCustomizeInit();
	}
	LanguageBean lb = CustomizeInit.getLanguageBean();
	private PinManage pinManage = PinManage.getInstance();
	/**
	 * Chooses what getPinPanel asks for: EPINLocked builds PIN entry and EPUKLoked builds PUK
	 * entry.
	 */
	public enum EnumPIN {
		EPINLocked, EPUKLoked;
	}

	private Icon hintIcon;
	
	/**
	 * Built in the constructor from the class path and the configured hint image name;
	 * getNoDevPanel uses it as the icon on the message button.
	 */
	private String errorhintpath;
	
	private JButton okButton;
	private JButton cancelButton;
	/**
	 * Set only by getPinPanel, so it stays null when the dialog shows a status message;
	 * submissions read its tempPass value.
	 */
	private PinUpperCaseField inputpinText;
	JLabel timeremainLabel;
	JLabel inputpinLabel;
	private Frame frame;
	private DeviceService dev = null;
	/**
	 * When true, each unlock attempt prints the status string returned by PinManage to standard
	 * output.
	 */
	private boolean DEBUG = true;
	private LogATConfig log = null;

	/**
	 * errorhintpath and dialog are assigned before init(), because the status panel loads the icon
	 * and the listeners call dialog.dispose(). setModal comes before setVisible, so setVisible
	 * blocks the caller until the dialog is disposed.
	 */
	public PinMenuDialog(Frame owner) {
		super(owner);
		log = Log.getATLog(PinMenuDialog.class);
		this.errorhintpath = Tools.getClassPath() + "/configure/images/" + cb.getimages_hint_error();
		this.setResizable(false);
		this.dialog = this;
		this.frame = owner;

		// init() sets the dialog size through initNoDev or initPinPan, so the size is fixed before
		// the dialog is centred.
		this.init();
		Tools.showWindowCenter(this);
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.setModal(true);
		this.setVisible(true);
	}

	/**
	 * okButton is created before any panel because the PIN field and both command panels use it.
	 * Each equals call is made on PinStatus, so it must be non-null. For example, noSimCard shows
	 * the no-U/SIM text, and a status matching no branch falls through to the no-device text.
	 */
	public void init() {
		Container contentPanel = this.getContentPane();
		contentPanel.setLayout(new BorderLayout());
		okButton = new JButton(lb.gettxt_ok());
		if (PublicConfig.PinStatus.equals(PublicConfig.requirePinEfficacy)) {
			initPinPan(EnumPIN.EPINLocked);
		} else if (PublicConfig.PinStatus.equals(PublicConfig.requirePukDecode)) {
			initPinPan(EnumPIN.EPUKLoked);
		} else if (PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest)
				|| PublicConfig.PinStatus.equals(PublicConfig.pinForbid)) {
			initNoDev(lb.getsim_status_unlocked());
		} else if (PublicConfig.PinStatus.equals(PublicConfig.noSimCard)) {
			initNoDev(lb.getother_no_u_sim_txt());
		} else {
			initNoDev(lb.getother_no_device_txt());
		}
	}

	public void initNoDev(String txtvalue) {
		this.setSize(450, 200);
		this.getContentPane().add(getNoDevPanel(txtvalue), BorderLayout.CENTER);

	}

	public void initPinPan(EnumPIN enumpin) {
		this.setSize(400, 200);
		this.getContentPane().add(getPinPanel(enumpin), BorderLayout.CENTER);

	}

	/**
	 * The message is the button's own text next to the error icon. The empty label on the right
	 * only adds a coloured matte border, and a resize weight of 0.3 gives the left side 30% of any
	 * extra width.
	 */
	private JPanel getNoDevPanel(String txt) {
		JPanel panel = new RTLJPanel(new BorderLayout());

		JLabel hintLabel = new RTLJLabel("");
		hintLabel.setBackground(panel.getBackground());
		hintLabel.setBorder(BorderFactory
				.createMatteBorder(
						0,
						0,
						10,
						50,
						ChangeColor
								.getColor(CustomizeInit.getCustomizeBean()
										.getAppFrame_createConnManagePanel_2())));
		hintLabel.setAlignmentX(0.75F);
		hintLabel.setFocusable(false);
		JButton hintButton = new JButton(txt);
		GetButtonBackground.setButtonBackground(hintButton);
		hintButton.setIcon(new ImageIcon(errorhintpath));
		hintButton.setMaximumSize(new Dimension(29, 28));
		hintButton.setBorder(BorderFactory
				.createMatteBorder(
						0,
						0,
						0,
						10,
						ChangeColor
								.getColor(CustomizeInit.getCustomizeBean()
										.getAppFrame_createConnManagePanel_2())));
		hintButton.setOpaque(false);
		hintButton.setContentAreaFilled(false);
		hintButton.setFocusable(false);

		JSplitPane splitPane = new RTLJSplitPane();

		// The configured divider size must parse as an integer after trimming, or Integer.parseInt
		// throws NumberFormatException while the dialog is being built.
		splitPane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size()
				.toString().trim()));
		splitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		splitPane.setResizeWeight(0.3);
		splitPane.setLeftComponent(hintButton);
		splitPane.setRightComponent(hintLabel);
		splitPane.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		panel.add(splitPane, BorderLayout.CENTER);
		panel.add(getOKCommandPanel(), BorderLayout.SOUTH);
		return panel;
	}

	private JPanel getPinPanel(EnumPIN enumpin) {
		JPanel panel = new RTLJPanel(new BorderLayout());
		// The grid has four rows but only three components are added (label, field,
		// remaining-attempts label), so the last row stays empty as spacing.
		JPanel panel2 = new RTLJPanel(new GridLayout(4, 1, 0, 4));
		panel2.setBorder(new EmptyBorder(20, 20, 0, 80));
		inputpinLabel = new JLabel();
		inputpinLabel.setFont(Tools.setFont());
		inputpinLabel
				.setForeground(ChangeColor.getColor(CustomizeInit
						.getCustomizeBean()
						.getdialog_text_foreground_color()));

		inputpinText = new PinUpperCaseField(8,okButton,4);
		inputpinText.setFont(Tools.setFont());
		inputpinText.getDocument().addDocumentListener(new PinUpperDocumentListener(inputpinText));
		
		timeremainLabel = new JLabel();
		timeremainLabel.setFont(Tools.setFont());
		timeremainLabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		if (enumpin == EnumPIN.EPINLocked) {
			inputpinLabel.setText(lb.getpin_enable_pinrequest());
			// When the stored count is one of the failure markers, a default of 3 PIN attempts is
			// shown instead. The "*" in the language template is replaced by the count, so a count
			// of "2" puts 2 where the asterisk was.
			String initpintimes = Tools.checkNull(PublicConfig.initpintimes);
			if (PublicConfig.usimFailure.equals(initpintimes)
					|| PublicConfig.deviceFailure.equals(initpintimes)) {
				initpintimes = "3";
			}
			String pintimeremantrip = TextUtil.replaceStr2(
					lb.getpin_enable_pintimenot(), "*", initpintimes);
			timeremainLabel.setText(pintimeremantrip);

		} else if (enumpin == EnumPIN.EPUKLoked) {
			inputpinLabel
					.setText(lb
							.getpin_enable_settings_op_pin_current_puk_lable_txtrequest());
			String initpuktimes = Tools.checkNull(PublicConfig.initpuktimes);
			if (PublicConfig.usimFailure.equals(initpuktimes)
					|| PublicConfig.deviceFailure.equals(initpuktimes)) {
				// The PUK default is 10 attempts, used under the same failure-marker rule as the
				// PIN count above.
				initpuktimes = "10";
			}
			String pintimeremantrip = TextUtil.replaceStr2(
					lb.getpin_enable_pintimenot(), "*", initpuktimes);
			timeremainLabel.setText(pintimeremantrip);
		}
		panel2.add(inputpinLabel);
		panel2.add(inputpinText);
		panel2.add(timeremainLabel);

		panel2.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		panel.add(panel2, BorderLayout.CENTER);
		panel.add(getOKCanelCommandPanel(), BorderLayout.SOUTH);
		// On each key release, OK is enabled once the field holds 4 or more characters. Enter
		// submits only at that length, so with 3 characters OK stays disabled and Enter does
		// nothing.
		inputpinText.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {

			}

			@Override
			public void keyReleased(KeyEvent e) {
				if (inputpinText.getText().length() >= 4) {
					okButton.setEnabled(true);
					Tools.logToControl("err",
							"pinfield.getText().length()======="
									+ e.getKeyCode());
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
		return panel;
	}

	/**
	 * An "LTR" layout style puts the button at the right edge and any other style at the left. In
	 * this single-button panel, OK only refreshes NckStatus for the ACL or TATA product flags and
	 * then closes the dialog without changing PinStatus.
	 */
	private JPanel getOKCommandPanel() {
		JPanel cmdPanel = null;
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				cmdPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12,
						12));
			} else {
				cmdPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
		cmdPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		GetButtonBackground.setButtonBackground(okButton);

		okButton.setFont(Tools.setFont());
		okButton.setName("ok");
		UICommon.setButtonSize(okButton);
		cmdPanel.add(okButton);
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (PublicConfig.productionACL || PublicConfig.productionTATA) {
					PublicConfig.NckStatus = NetCommService.getInstance()
							.getnckstatus();
				}
				dialog.dispose();
				
			}
		});
		return cmdPanel;
	}

	private JPanel getOKCanelCommandPanel() {
		JPanel cmdPanel = null;
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				cmdPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12,
						12));
			} else {
				cmdPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
		cmdPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		GetButtonBackground.setButtonBackground(okButton);

		okButton.setFont(Tools.setFont());
		okButton.setName("ok");
		// OK starts disabled; the key listener in getPinPanel enables it after 4 characters.
		okButton.setEnabled(false);
		UICommon.setButtonSize(okButton);
		cancelButton = new JButton(lb.gettxt_cancel());
		GetButtonBackground.setButtonBackground(cancelButton);

		cancelButton.setFont(Tools.setFont());
		cancelButton.setName("cancel");
		UICommon.setButtonSize(cancelButton);
		cmdPanel.add(okButton);
		cmdPanel.add(cancelButton);
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				pinOkAction();
			}
		});
		return cmdPanel;
	}

	/**
	 * Called after a failed attempt. If the count query throws, the exception is logged and an
	 * empty map is used, so both counts come from Tools.checkNull on null. For example, pin_times
	 * "0" with puk_times "10" switches the label to the PUK prompt, shows 10 remaining and sets
	 * PinStatus to requirePukDecode, so the next pinOkAction call goes to unlockpuk.
	 */
	private void udpatePinPanel() {
		HashMap<String, Object> map = null;
		try {
			map = this.pinManage.queryPinPukCount(new HashMap<String, Object>());
		} catch (Exception e) {
			log.info(e.toString());
			map = new HashMap<String, Object>();
		}
		String initpintimes = Tools.checkNull(map.get("pin_times"));
		String initpuktimes = Tools.checkNull(map.get("puk_times"));
		String pintimeremantrip = lb.getpin_enable_pintimenot();
		String remainTimes = "";
		if ("0".equals(initpintimes)) {
			remainTimes = initpuktimes;
			inputpinLabel
					.setText(lb
							.getpin_enable_settings_op_pin_current_puk_lable_txtrequest());
			PublicConfig.PinStatus = PublicConfig.requirePukDecode;

		} else {
			remainTimes = initpintimes;
			inputpinLabel.setText(lb.getpin_enable_pinrequest());
		}
		timeremainLabel.setText(TextUtil.replaceStr2(pintimeremantrip, "*",
				remainTimes));
		// The field is cleared and OK disabled, so the user must type a full new code before
		// resubmitting.
		okButton.setEnabled(false);
		inputpinText.setText("");
		inputpinText.requestFocus();
		inputpinText.grabFocus();
	}

	/**
	 * Dispatches on the global PinStatus rather than on the panel that was built, so a status
	 * changed by udpatePinPanel takes effect on the next submission. Any other status does
	 * nothing.
	 */
	private void pinOkAction() {
		if (PublicConfig.PinStatus.equals(PublicConfig.requirePinEfficacy)) {
			unlockpin();
		} else if (PublicConfig.PinStatus.equals(PublicConfig.requirePukDecode)) {
			System.out.println("puk enabled......");
			unlockpuk();
		}
	}

	/**
	 * Sends the typed PUK together with a fixed new PIN of "1234". On success the dialog is
	 * disposed before PinInfoDialog is opened on the same owner frame.
	 */
	private void unlockpuk() {
		String pin_status = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pszNewPinCode", "1234");
		// The code is read from the field's tempPass value, not from getText().
		map.put("pszPuk", Tools.checkNull(inputpinText.tempPass));
		pin_status = pinManage.usePuKUndoPin(map);
		if (DEBUG)
			System.out.println("pin_status==" + pin_status);
		if (pin_status.equalsIgnoreCase(PublicConfig.pukEfficacySuccess)) {
			PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
			dialog.dispose();
			new PinInfoDialog(frame);
		
		} else {
			udpatePinPanel();
		}
	}

	/**
	 * On success PinStatus becomes pinPukNotRequest and the dialog closes. Any other returned
	 * status refreshes the counts and prompts through udpatePinPanel.
	 */
	private void unlockpin() {
		String pin_status = null;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("pszPinCode", Tools.checkNull(inputpinText.tempPass));
		pin_status = pinManage.pinEfficacy(map);

		if (DEBUG)
			System.out.println("pin_status==" + pin_status);
		if (pin_status
				.equalsIgnoreCase(PublicConfig.pinEfficacySuccess)) {
			PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
			dialog.dispose();

		} else {
			udpatePinPanel();
		}
	}

	/**
	 * Holds a reference to this dialog for the anonymous listeners that close it, and is assigned
	 * in the constructor before init() runs.
	 */
	private JDialog dialog;
	public  JPanel jContentPane;
}
