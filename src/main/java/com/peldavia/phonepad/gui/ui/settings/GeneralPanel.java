/*
 * Edits one on/off setting, the auto-connect flag stored at
 * /customize/usbmodem/vas_dis_auto_connect in configure/data/customize.xml under the working
 * directory, and mirrors it in the shared PublicConfig.generalstate string. Construction builds
 * the widgets, then panelvalueinit loads the file value into generalstate and selects the matching
 * combo index, and then the panel is laid out. Changing the combo re-checks, from the device and
 * PIN status, whether OK may be pressed. OK writes the chosen index to the file, and Reset writes
 * "0" after a confirmation dialog. Both writes run later on the Swing event thread, and if the
 * file update fails they put the previous in-memory value back.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJComboBox;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class GeneralPanel extends RTLJPanel {

	private JLabel generaldislabel;
	private JComboBox generaldisbox;
	private JButton ok_button, reset_button;
	/**
	 * Holds the panel built by the latest getinstance call; each call replaces it.
	 */
	public static GeneralPanel mgeneralpanel;

	/**
	 * Not a lazy singleton: every call constructs a new panel, which reloads the value from
	 * customize.xml and overwrites mgeneralpanel.
	 */
	public static GeneralPanel getinstance(AppFrame appFrame) {
		mgeneralpanel = new GeneralPanel(appFrame);
		return mgeneralpanel;
	}

	private void set_component() {
		generaldislabel = new RTLJLabel(lb.getsettings_op_options_general_txt());
		generaldislabel.setFont(Tools.setFont());
		// The item index doubles as the stored value: index 0 (OFF) is saved as "0" and index 1
		// (ON) as "1", so panelvalueinit can parse the stored text straight into an index.
		String[] generalstring = { "OFF", "ON" };
		generaldisbox = new RTLJComboBox(generalstring);
		generaldisbox.setFont(Tools.setFont());
		// Fires on user choices and on the setSelectedIndex calls in this class; OkbtnValue then
		// decides whether OK is enabled.
		generaldisbox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OkbtnValue();
			}
		});
		generaldislabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getText_Foreground_Color()));

		ok_button = new JButton(lb.gettxt_ok());
		ok_button.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(ok_button);
		setButtonSize(ok_button);
		ok_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Save runs on the UI thread. Exceptions are only written to the log at info level.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						try {
							savepanelconfig();
						} catch (Exception ex) {
							log.info(ex.toString());
						}
					}
				});
			}
		});
		reset_button = new JButton("Reset");
		reset_button.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(reset_button);
		setButtonSize(reset_button);
		reset_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						try {
							resetpanelconfig();
						} catch (Exception ex) {
							log.info(ex.toString());
						}
					}
				});
			}
		});
	}

	public GeneralPanel(AppFrame appFrame) {
		log = Log.getATLog(LanguageSetPanel.class);
		this.appFrame = appFrame;
		initPanel();
	}

	private void initPanel() {
		// set_component must run first: panelvalueinit sets the combo and both buttons, and
		// getcontentpanel places the label and combo, so all of them must already exist.
		set_component();
		panelvalueinit();
		setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(0, 6, 0, 0));
		JPanel comPanel = getcontentpanel();
		comPanel.setBorder(new EmptyBorder(0, 0, 0, 20));
		JPanel westPanel = new RTLJPanel();
		JPanel eastPanel = new RTLJPanel();
		JPanel southPanel = null;
		// Buttons align right for an LTR layout style and left for any other value; Reset is added
		// before OK, so it comes first in flow order.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
			} else {
				southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
		southPanel.add(reset_button);
		southPanel.add(ok_button);

		add(comPanel, "North");
		// On Mac OS X with a version string containing "10.5", the empty westPanel takes the West
		// slot; elsewhere it fills Center, which keeps the buttons at the bottom.
		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
				&& System.getProperty("os.version").indexOf("10.5") > -1) {
			add(westPanel, "West");
		} else {
			add(westPanel, "Center");
		}
		add(southPanel, "South");
		comPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		westPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		eastPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		updateUI();
	}

	private JPanel getcontentpanel() {
		JPanel comPanel = new RTLJPanel();
		comPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		comPanel.setLayout(new BorderLayout());
		JLabel northlabel = new RTLJLabel();
		northlabel.setPreferredSize(new Dimension(20, 10));
		comPanel.add(northlabel, BorderLayout.NORTH);

		SetMessPanel = new RTLJPanel(new GridBagLayout());
		SetMessPanel
				.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
						.getNetWorkPanel_1()));

		JLabel rightlabel = new RTLJLabel();
		rightlabel.setPreferredSize(new Dimension(40, 20));
		// Grid row 0 holds the label in column 0, the combo in column 1 widened by ipadx 120 and
		// ipady 4, and an empty 40x20 spacer label in column 3. Every cell has weightx 1.0, so
		// extra width is split among the three.
		SetMessPanel.add(rightlabel, new GridBagConstraints(3, 0, 1, 1, 1.0D, 1.0D,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2),
				0, 0));
		SetMessPanel.add(generaldislabel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2),
				0, 0));
		SetMessPanel.add(generaldisbox, new GridBagConstraints(1, 0, 1, 1, 1.0D, 1.0D,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2),
				120, 4));
		comPanel.add(SetMessPanel, BorderLayout.CENTER);

		return comPanel;
	}

	public void panelvalueinit() {
		Map valueMap = null;
		try {
			XMLTool.setImportExport(true);
			XMLTool customizeXml = new XMLTool(System.getProperty("user.dir")
					+ "/configure/data/customize.xml");
			String nodepath = "/customize/usbmodem/vas_dis_auto_connect";
			// The result map is keyed by the node's element name, which is the key read on the
			// next line.
			valueMap = customizeXml.quertyNodeTextValueByPath(nodepath);
			XMLTool.setImportExport(false);
			PublicConfig.generalstate = valueMap.get("vas_dis_auto_connect").toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		generaldisbox.setSelectedIndex(Integer.parseInt(PublicConfig.generalstate));

		// The combo can change only with a current server and an NCK status that is not the locked
		// value, compared ignoring case.
		if (MutiDeviceService.curServer != null
				&& !PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus)) {
			generaldisbox.setEnabled(true);
		} else {
			generaldisbox.setEnabled(false);
		}
		// Reset is disabled when the PIN status equals the no-SIM value and enabled for any other
		// status.
		if (PublicConfig.noSimCard.equals(PublicConfig.PinStatus)) {
			reset_button.setEnabled(false);
		} else {
			reset_button.setEnabled(true);
		}
		// OK starts enabled whatever OkbtnValue would decide; those rules apply only once the
		// combo fires its listener.
		ok_button.setEnabled(true);
	}

	/**
	 * OK is enabled only with a current server and a PIN status equal to either the forbid value
	 * or the PUK-not-requested value; any other status, or no server, disables it.
	 */
	private void OkbtnValue() {
		if (MutiDeviceService.curServer != null
				&& (PublicConfig.PinStatus.equals(PublicConfig.pinForbid) || PublicConfig.PinStatus
						.equals(PublicConfig.pinPukNotRequest))) {
			ok_button.setEnabled(true);
		} else {
			ok_button.setEnabled(false);
		}
	}

	/**
	 * Example: with ON selected, generalstate becomes "1" and the file node is updated to "1"; if
	 * updateNodeTextValue returns false or throws, the catch puts the old string back and shows a
	 * failure dialog.
	 */
	public void savepanelconfig() {
		// Memory is updated before the file write; a failed write restores the old value in
		// generalstate.
		String oldstate = PublicConfig.generalstate;
		PublicConfig.generalstate = Integer.toString(generaldisbox.getSelectedIndex());
		try {
			XMLTool.setImportExport(true);
			XMLTool customizeXml = new XMLTool(System.getProperty("user.dir")
					+ "/configure/data/customize.xml");
			XMLTool.setImportExport(false);
			String nodepath = "customize/usbmodem/vas_dis_auto_connect";
			if (!customizeXml.updateNodeTextValue(nodepath, PublicConfig.generalstate))
				throw new Exception("customize.xml not saved");
		} catch (Exception e) {
			e.printStackTrace();
			PublicConfig.generalstate = oldstate;
			// Returning here skips the disable below, so OK stays enabled for another attempt.
			Tools.showMessageDialog(appFrame, "Save failed.", "", null, 1);
			return;
		}
		// Disabled after a successful save.
		ok_button.setEnabled(false);
	}

	/**
	 * Proceeds only when the dialog returns 0; any other result disables Reset until
	 * panelvalueinit runs again. The old state and combo index are kept so that a failed write can
	 * restore both the shared value and the visible selection.
	 */
	public void resetpanelconfig() {
		int selection = Tools.showMessageDialog(appFrame, "Are you sure you want to reset to default settings?", "", null,
				2);
		if (selection == 0) {
			String oldstate = PublicConfig.generalstate;
			int oldindex = generaldisbox.getSelectedIndex();
			PublicConfig.generalstate = "0";
			// setSelectedIndex also fires the combo's action listener, so OK is re-checked through
			// OkbtnValue.
			generaldisbox.setSelectedIndex(0);
			try {
				XMLTool.setImportExport(true);
				XMLTool customizeXml = new XMLTool(System.getProperty("user.dir")
						+ "/configure/data/customize.xml");
				XMLTool.setImportExport(false);
				String nodepath = "customize/usbmodem/vas_dis_auto_connect";
				if (!customizeXml.updateNodeTextValue(nodepath, "0"))
					throw new Exception("customize.xml not saved");
				Tools.showMessageDialog(appFrame, "Success .", "", null, 1);
			} catch (Exception e) {
				e.printStackTrace();
				PublicConfig.generalstate = oldstate;
				generaldisbox.setSelectedIndex(oldindex);
				Tools.showMessageDialog(appFrame, "Reset failed.", "", null, 1);
			}
		} else {
			reset_button.setEnabled(false);
		}
	}

	/**
	 * Sets preferred, minimum and maximum size to the same 90x25, so layouts neither stretch nor
	 * shrink the button.
	 */
	private void setButtonSize(JButton bt) {
		bt.setPreferredSize(new Dimension(90, 25));
		bt.setMaximumSize(new Dimension(90, 25));
		bt.setMinimumSize(new Dimension(90, 25));
	}

	private String xmlfilepath = ParameterConfigServer.userdata_dir + "data/sim/SimInfoConfig.xml";
	private boolean DEBUG = false;
	private LogATConfig log;
	private JPanel SetMessPanel;
	/**
	 * Field initializers run before the constructor body, so lb and cb are set by the time
	 * set_component reads its label texts.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public AppFrame appFrame;

}
