/*
 * Builds a Swing settings panel that turns a device lock on or off after the user picks a radio
 * button and types a code of at least 4 characters. The panel reads and writes the shared static
 * PublicConfig.deviceLockStatus. setpanelvalue maps that status, plus the server, NCK and
 * connection state, onto which controls are enabled and what the labels say. A radio click clears
 * the code field and enables it only when the status allows that change. OK or Enter goes through
 * okActionPerformed to enableDevLockvalue or disableDevLockvalue, which verify the code with
 * NetCommService, send the new state, update the shared status and redraw through setpanelvalue.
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
import com.peldavia.phonepad.gui.ui.rtl.RTLJRadioButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public class EnabledDevLockPanel extends RTLJPanel

{
	/**
	 * Holds the panel most recently built by getinstance; each call replaces it.
	 */
	public static EnabledDevLockPanel mendevlockpanel;

	private JLabel inputDevLocklabel, DevLockstatuslabel, pintimelabel;

	private PinUpperCaseField devLockfield;

	private JRadioButton enableradiobtn, disableradiobtn;
	private JButton ok_button;

	public AppFrame appFrame;
	private LanguageBean lb;
	private CustomizeBean cb;

	/**
	 * Always constructs a fresh panel instead of reusing mendevlockpanel, so any earlier instance
	 * is dropped from this field.
	 */
	public static EnabledDevLockPanel getinstance(AppFrame f)
	{
		mendevlockpanel = new EnabledDevLockPanel(f);
		return mendevlockpanel;
	}

	public EnabledDevLockPanel(AppFrame f)
	{
		this.appFrame = f;
		// lb must be loaded before initPanel, because set_component dereferences it without a null
		// check.
		lb = CustomizeInit.getLanguageBean();
		cb = CustomizeInit.getCustomizeBean();
		// Field initializers run before this constructor body, so the later "log = null"
		// initializer cannot overwrite this assignment.
		log = Log.getLog(EnabledDevLockPanel.class);
		initPanel();
	}

	private void initPanel()
	{
		// Components must exist before they are added to the panels below.
		set_component();
		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(0, 16, 0, 0));
		// 文字按钮 放到Panel
		RTLJPanel topPanel = new RTLJPanel(new GridLayout(7, 1, 0, 4));
		// A 320-pixel trailing pad narrows the control column: on the right for LTR, on the left
		// otherwise. If lb is null, no border is set.
		if (lb != null)
		{
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
			{
				topPanel.setBorder(new EmptyBorder(0, 0, 0, 320));
			}
			else
			{
				topPanel.setBorder(new EmptyBorder(0, 320, 0, 10));
			}
		}
		// radiobtn
		topPanel.add(enableradiobtn);
		topPanel.add(disableradiobtn);

		// label
		topPanel.add(inputDevLocklabel);

		// devLockfield
		topPanel.add(devLockfield);

		topPanel.add(pintimelabel);
		topPanel.add(DevLockstatuslabel);

		// The empty filler takes up the leftover space, so the controls stay at the top and the OK
		// button stays at the bottom.
		RTLJPanel centerPanel = new RTLJPanel();

		RTLJPanel leftPanel = new RTLJPanel();

		// 下方panel
		RTLJPanel bottomPanel = new RTLJPanel();

		// If lb is null, bottomPanel keeps its default layout. Otherwise OK is right-aligned for
		// LTR and left-aligned for other layouts.
		if (lb != null)
		{
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
			{
				bottomPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12,
						12));
			}
			else
			{
				bottomPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12,
						12));
			}
		}
		bottomPanel.add(ok_button);

		add(topPanel, "North");

		// Mac OS X 10.5 gets the filler panel on the west side
		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
				&& System.getProperty("os.version").indexOf("10.5") > -1)
		{
			add(centerPanel, "West");
		}
		else
		{
			add(centerPanel, "Center");
		}
		add(bottomPanel, "South");

		topPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		centerPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		bottomPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		this.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		// Applies the current lock status once every component has been added.
		setpanelvalue();
	}

	private void set_component()
	{

		inputDevLocklabel = new RTLJLabel("");
		DevLockstatuslabel = new RTLJLabel("");
		enableradiobtn = new RTLJRadioButton(lb.getsetting_enable());
		disableradiobtn = new RTLJRadioButton(lb.getsetting_disable());
		pintimelabel = new RTLJLabel("");

		ok_button = new JButton(lb.gettxt_ok());

		devLockfield = new PinUpperCaseField(4, ok_button, 4);

		enableradiobtn.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		disableradiobtn.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		pintimelabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getText_Foreground_Color()));
		DevLockstatuslabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getText_Foreground_Color()));
		inputDevLocklabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getText_Foreground_Color()));

		enableradiobtn.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getText_Foreground_Color()));
		disableradiobtn.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getText_Foreground_Color()));
		inputDevLocklabel.setFont(Tools.setFont());
		DevLockstatuslabel.setFont(Tools.setFont());
		pintimelabel.setFont(Tools.setFont());

		setButtonSize(ok_button);
		ok_button.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(ok_button);

		devLockfield.setFont(Tools.setFont());
		devLockfield.setEditable(true);
		devLockfield.getDocument().addDocumentListener(
				new PinUpperDocumentListener(devLockfield));

		enableradiobtn.setFont(Tools.setFont());
		// Both radios start disabled and unselected. Only setpanelvalue turns them on, for the
		// UNLOCKED and LOCK_UNLOCK statuses.
		enableradiobtn.setEnabled(false);
		enableradiobtn.setSelected(false);

		disableradiobtn.setFont(Tools.setFont());
		disableradiobtn.setEnabled(false);
		disableradiobtn.setSelected(false);

		// The group makes enable and disable mutually exclusive.
		ButtonGroup grop = new ButtonGroup();
		grop.add(enableradiobtn);
		grop.add(disableradiobtn);

		// Choosing enable clears the code. The field accepts input only when the status is
		// UNLOCKED, so picking enable while the lock is already on leaves it disabled. OK stays
		// off until the key listener sees 4 characters.
		enableradiobtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ee)
			{
				DevLockstatuslabel.setText(lb.getdev_lock_enable_coderequest());
				devLockfield.setText("");

				if (PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_UNLOCKED)
				{
					devLockfield.setEnabled(true);
					devLockfield.requestFocus();
					devLockfield.grabFocus();
				}
				else
				{
					devLockfield.setEnabled(false);
				}
				ok_button.setEnabled(false);
			}
		});
		// This mirrors the enable handler: the field opens only when the status is LOCK_UNLOCK or
		// LOCKED. Both handlers show the same prompt text.
		disableradiobtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				DevLockstatuslabel.setText(lb.getdev_lock_enable_coderequest());
				devLockfield.setText("");
				if (PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_UNLOCK
						|| PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCKED)
				{
					devLockfield.setEnabled(true);
					devLockfield.requestFocus();
					devLockfield.grabFocus();
				}
				else
				{
					devLockfield.setEnabled(false);
				}
				ok_button.setEnabled(false);
			}
		});

		devLockfield.addKeyListener(new KeyListener()
		{
			public void keyPressed(KeyEvent e)
			{
			}

			public void keyReleased(KeyEvent e)
			{
				// Runs after every key. At 4 or more characters OK becomes enabled, and Enter
				// submits. Enter with 3 characters does nothing.
				if (devLockfield.getText().length() >= 4)
				{
					ok_button.setEnabled(true);
					Tools.logToControl("err",
							"devLockfield.getText().length()======="
									+ e.getKeyCode());
					if (e.getKeyCode() == KeyEvent.VK_ENTER)
					{
						Tools.logToControl("out", "e.getKeyCode() == 10");
						okActionPerformed();
					}
				}
			}

			public void keyTyped(KeyEvent e)
			{
			}
		});

		/**
		 * ok
		 */
		ok_button.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				okActionPerformed();
			}
		});

	}

	/**
	 * Dispatches on the shared status, not on which radio is selected. UNLOCKED enables the lock,
	 * and LOCK_UNLOCK or LOCKED disables it. Any other status makes OK do nothing.
	 */
	public void okActionPerformed()
	{
		if (PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_UNLOCKED)
		{
			enableDevLockvalue();
		}
		else if (PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_UNLOCK
				|| PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCKED)
		{
			disableDevLockvalue();
		}
	}

	/**
	 * Pins the button at 90x25 whatever its label length.
	 */
	private void setButtonSize(JButton jButton)
	{
		jButton.setPreferredSize(new Dimension(90, 25));
		jButton.setMaximumSize(new Dimension(90, 25));
		jButton.setMinimumSize(new Dimension(90, 25));
	}

	public void setpanelvalue()
	{
		// Controls go live only if a server is set, the status is not UNCHECKED, and NckStatus
		// differs, ignoring case, from NckLocked. A LOCKED status passes this test but matches
		// neither branch, so it falls through to the all-disabled state.
		if (MutiDeviceService.curServer != null
				&& PublicConfig.deviceLockStatus != PublicConfig.DEV_LOCK_STATUS_UNCHECKED && !PublicConfig.NckLocked
					.equalsIgnoreCase(PublicConfig.NckStatus))
		{
			// The lock is off, so disable is preselected. The field stays closed until the user
			// clicks enable.
			if (PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_UNLOCKED)
			{
				enableradiobtn.setEnabled(true);
				disableradiobtn.setEnabled(true);
				enableradiobtn.setSelected(false);
				disableradiobtn.setSelected(true);
				devLockfield.setEnabled(false);
				devLockfield.setText("");
				inputDevLocklabel.setText(lb.getdev_lock_enable_coderequest());
				DevLockstatuslabel.setText("Disabled Device Lock");

				pintimelabel.setText("");
				ok_button.setEnabled(false);
				// Runs last so that an active connection can override the enabled controls just
				// set.
				checkConnStatus();
				return;
			}
			// The lock is on, so enable is preselected and the disable radio opens the code field.
			if (PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_UNLOCK)
			{
				enableradiobtn.setEnabled(true);
				disableradiobtn.setEnabled(true);
				enableradiobtn.setSelected(true);
				disableradiobtn.setSelected(false);

				devLockfield.setEnabled(false);
				inputDevLocklabel.setText(lb.getdev_lock_enable_coderequest());
				devLockfield.setText("");

				DevLockstatuslabel.setText("Enabled Device Lock");

				ok_button.setEnabled(false);
				pintimelabel.setText("");
				checkConnStatus();
				return;
			}
		}

		// The fallback for no server, an unchecked status, a locked NCK or the LOCKED status:
		// every control is disabled and cleared.
		enableradiobtn.setEnabled(false);
		enableradiobtn.setSelected(false);
		disableradiobtn.setEnabled(false);
		disableradiobtn.setSelected(false);
		devLockfield.setEnabled(false);
		devLockfield.setText("");
		DevLockstatuslabel.setText("");
		inputDevLocklabel.setText(lb.getdev_lock_enable_coderequest());
		pintimelabel.setText("");
		ok_button.setEnabled(false);
	}

	/**
	 * When ConInfo.conFlag is CONNECTED, disables and clears every control, undoing
	 * setpanelvalue's enabled state. Otherwise it changes nothing.
	 */
	private void checkConnStatus()
	{
		if (ConInfo.conFlag == ConStatus.CONNECTED)
		{
			enableradiobtn.setEnabled(false);
			disableradiobtn.setEnabled(false);
			devLockfield.setEnabled(false);
			devLockfield.setText("");
			DevLockstatuslabel.setText("");
			inputDevLocklabel.setText(lb.getdev_lock_enable_coderequest());
			pintimelabel.setText("");
			ok_button.setEnabled(false);
			return;
		}
	}

	/**
	 * Verifies tempPass, with null passed through Tools.checkNull, then sends state 1. A return of
	 * -1 leaves the status unchanged. Any other value sets LOCK_UNLOCK whatever number came back.
	 * The panel is redrawn either way after a correct code.
	 */
	public void enableDevLockvalue()
	{
		int retcode = -1;
		NetCommService netCommService = NetCommService.getInstance();

		if (netCommService.verifyDeviceLock(Tools
				.checkNull(devLockfield.tempPass)))
		{
			retcode = netCommService.setDevLockState(1);

			if (retcode != -1)
			{
				PublicConfig.deviceLockStatus = PublicConfig.DEV_LOCK_STATUS_LOCK_UNLOCK;
			}

			setpanelvalue();

		}
		else
		{
			devLockfailaction();
		}

	}

	/**
	 * Sends state 0. Unlike enabling, the returned code itself becomes the new status, so the
	 * branch setpanelvalue takes depends on the value the service reports. A return of -1 keeps
	 * the old status.
	 */
	public void disableDevLockvalue()
	{
		int retcode = -1;

		NetCommService netCommService = NetCommService.getInstance();

		if (netCommService.verifyDeviceLock(Tools
				.checkNull(devLockfield.tempPass)))
		{

			retcode = netCommService.setDevLockState(0);

			if (retcode != -1)
			{
				PublicConfig.deviceLockStatus = retcode;
			}

			setpanelvalue();

		}
		else
		{
			devLockfailaction();
		}
	}

	/**
	 * A wrong code shows the error and refocuses the field. It leaves the field text, OK state and
	 * lock status untouched, so the user can retype at once.
	 */
	private void devLockfailaction()
	{
		DevLockstatuslabel.setText(lb.getpin_enable_inputerror());
		devLockfield.requestFocus();
		devLockfield.grabFocus();
	}

	private Boolean DEBUG = true;
	private LogConfig log = null;
}
