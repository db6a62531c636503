package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.config.business.LanguageSelect;
import com.peldavia.phonepad.data.comm.service.DiagnosisService;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * about panel class
 * 
 */
public class AboutPanel extends RTLJPanel {
	/**
	 * Replaced by a new panel on every getDownJpanel call.
	 */
	JPanel RightDownJpanel = null;
	String path = Tools.getClassPath() + "/configure/images/";
	/**
	 * Parent window for the warning shown when the online help cannot be opened.
	 */
	AppFrame appFrame = AppFrame.getAppFrameInit();
	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	private JDialog dialog;
	/**
	 * Static, so every constructor overwrites the same logger; onlineHelpEvent logs through it.
	 */
	private static LogATConfig log;
	/**
	 * Both labels are assigned only in getIODCenterpanel and stay null otherwise.
	 */
	JLabel fwwareversionlabel;
	JLabel IMEI_txt_label;

	/**
	 * constractor
	 */
	public AboutPanel() {
		super();
		log = Log.getATLog(AboutPanel.class);
		dialog = null;
		initPanel();
	}

	/**
	 * constractor
	 */
	public AboutPanel(JDialog dialog) {
		super();
		log = Log.getATLog(AboutPanel.class);
		this.dialog = dialog;
		initPanel();
	}

	/**
	 * initialize the panel.
	 */
	public void initPanel() {
		this.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		this.setLayout(new BorderLayout());
		// BorderLayout's add without a constraint puts the chosen panel in the centre.
		if (PublicConfig.productionIOD) {
			this.add(getIODCenterpanel());
		} else {
			this.add(getCenterpanel());
		}
		if (this.dialog != null) {

			JPanel downJpanel = getDownJpanel();
			// When called from a constructor, getWidth() is still 0 because the panel has not been
			// laid out, so only the 50 pixel height matters; BorderLayout stretches the south row
			// to full width.
			downJpanel.setPreferredSize(new Dimension(this.getWidth(), 50));
			this.add(downJpanel, BorderLayout.SOUTH);
		}
	}

	/**
	 * initialize the center panel.
	 */
	public JPanel getCenterpanel() {

		String hwVersion = "";
		boolean flag = false;
		if (MutiDeviceService.curServer != null) {
			String hwVersionFromConfig = Tools.getConfigValueFromXML(
					"configure/data/Config.xml", "rootNode/function/item",
					"hwversion");
			if (hwVersionFromConfig.equals("true")) {
				flag = true;
			}
			if (flag) {
				try {
					hwVersion = DiagnosisService.getInstance()
							.gethdwareversion();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
		// With a null layout, every child needs setBounds to be seen; the positions below are
		// absolute pixels.
		JPanel centerpanel = new RTLJPanel(null);
		centerpanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		ImageIcon ic = new ImageIcon(path
				+ cb.getSystemIcon().toString());
		// The system icon is scaled to 58 by 58 and placed in 59 by 59 bounds at x 30, left of the
		// text column at x 100.
		JLabel label9 = new RTLJLabel(new ImageIcon(ic.getImage()
				.getScaledInstance(58, 58, Image.SCALE_SMOOTH)));
		label9.setBounds(new Rectangle(30, 35, 59, 59));
		label9.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));

		JLabel label = null;
		// When PublicConfig.productionACL is set, the name comes from the customize bean's
		// application path name instead of the localized application name.
		if (PublicConfig.productionACL) {
			label = new RTLJLabel(cb.getapplication_path_name());
		} else {
			label = new RTLJLabel(lb.getapplication_name_txt());
		}
		label.setBounds(new Rectangle(100, 35, 300, 20));
		label.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		label.setFont(Tools.setFont());
		JLabel label1 = new RTLJLabel(cb.getHelp_2_edition());
		label1.setBounds(new Rectangle(100, 55, 300, 20));
		label1.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		label1.setFont(Tools.setFont());
		if (PublicConfig.productionTATA) {
			label1.setText(cb.getHelp_2_edition());
		}
		JLabel label3 = new RTLJLabel(lb.gethelp_op_help_copyright_txt());
		JLabel label4 = new RTLJLabel(lb.getabout_hardware_version_txt()
				+ " " + hwVersion);
		if (Tools.getConfigValueFromXML("configure/data/Config.xml",
				"rootNode/function/item", "hwversion").equals("true")) {
			label4.setBounds(new Rectangle(100, 75, 300, 20));
			label4.setForeground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getdialog_text_foreground_color()));
			label4.setFont(Tools.setFont());
			label3.setBounds(new Rectangle(100, 100, 300, 20));
			label3.setForeground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getdialog_text_foreground_color()));
			label3.setFont(Tools.setFont());

		} else {
			label3.setBounds(new Rectangle(100, 75, 300, 20));
			label3.setForeground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getdialog_text_foreground_color()));
			label3.setFont(Tools.setFont());

		}
		JButton helpButton = new JButton(lb.gethelp_op_help_txt());
		helpButton.putClientProperty("Quaqua.Button.style", "bevel");
		setButtonSize(helpButton, 100, 35);
		helpButton.setFont(Tools.setFont());
		helpButton.setBounds(new Rectangle(130, 100, 80, 25));
		GetButtonBackground.setButtonBackground(helpButton);
		// onlineHelpEvent runs on this button's action.
		helpButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				onlineHelpEvent();
			}
		});

		centerpanel.add(label9);
		centerpanel.add(label);
		centerpanel.add(label1);
		//only display the hardware version when support hardwareVersion from  local
		if (Tools.getConfigValueFromXML("configure/data/Config.xml",
				"rootNode/function/item", "hwversion").equals("true")) {
			centerpanel.add(label4);
		}
		centerpanel.add(label3);
		return centerpanel;
	}

	/**
	 * add panel for IOD project.
	 * 
	 */

	public JPanel getIODCenterpanel() {
		String imeiValue = "";

		if (TextUtil.checkContainStr(PublicConfig.PinStatus,
				PublicConfig.pinStateFlag)) {
			if (null != MutiDeviceService.curServer) {
				try {
					imeiValue = Tools.checkNull(AppFrame.diagnosisInfoManageMap
							.get("IMEI"));
					if (((imeiValue.length() < 5) || ("unknown"
							.equalsIgnoreCase(imeiValue)))) {
						imeiValue = DiagnosisService.getInstance().getIMEI();
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}

			}
		}
		JPanel centerpanel = new RTLJPanel(null);
		centerpanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		JLabel label9 = new RTLJLabel(Tools.pictureLevelRetroflexion(path
				+ cb.getLogoImage()));
		// For left-to-right layouts the logo sits at x 60, left of the text. Otherwise it sits at
		// x 445, just right of the 300 pixel text column that starts at x 130; the text itself
		// does not move.
		if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
			label9.setBounds(new Rectangle(60, 35, 59, 59));
		} else {
			label9.setBounds(new Rectangle(445, 35, 59, 59));
		}
		label9.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		// Text rows step down by 20 pixels from y 35 to y 135, one per label.
		JLabel label = new RTLJLabel(lb.getapplication_name_txt());
		label.setBounds(new Rectangle(130, 35, 300, 20));
		label.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		label.setFont(Tools.setFont());

		JLabel label1 = new RTLJLabel(lb.getabout_ui_version_txt() + ": "
				+ cb.getoperater_ui_version());
		label1.setBounds(new Rectangle(130, 55, 300, 20));
		label1.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		label1.setFont(Tools.setFont());
		JLabel label3 = new RTLJLabel(lb.getabout_hardware_version_txt()
				+ " "+ cb.getoperater_hw_version());
		label3.setBounds(new Rectangle(130, 75, 300, 20));
		label3.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		label3.setFont(Tools.setFont());
		fwwareversionlabel = new RTLJLabel(lb.getsettings_op_firmware_version_txt()
				+ " " + cb.getoperater_fw_version());
		fwwareversionlabel.setBounds(new Rectangle(130, 95, 300, 20));
		fwwareversionlabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		fwwareversionlabel.setFont(Tools.setFont());

		IMEI_txt_label = new RTLJLabel("IMEI: " + imeiValue);
		IMEI_txt_label.setBounds(new Rectangle(130, 115, 300, 20));
		IMEI_txt_label.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		IMEI_txt_label.setFont(Tools.setFont());

		JLabel label_Copyright = new RTLJLabel(lb.gethelp_op_help_copyright_txt());
		label_Copyright.setBounds(new Rectangle(130, 135, 300, 20));
		label_Copyright.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		label_Copyright.setFont(Tools.setFont());

		centerpanel.add(label9);
		centerpanel.add(label);
		centerpanel.add(label1);
		centerpanel.add(label3);
		centerpanel.add(fwwareversionlabel);
		centerpanel.add(IMEI_txt_label);
		centerpanel.add(label_Copyright);

		return centerpanel;
	}

	/**
	 * update panel for IOD project
	 */
	public void updatePanel() {
		if (PublicConfig.productionIOD) {
			String imeiValue = "";
			if (TextUtil.checkContainStr(PublicConfig.PinStatus,
					PublicConfig.pinStateFlag)) {
				if (MutiDeviceService.curServer != null) {
					try {
						DiagnosisService diagnosisService = DiagnosisService
								.getInstance();
						imeiValue = Tools
								.checkNull(AppFrame.diagnosisInfoManageMap
										.get("IMEI"));
						if (((imeiValue.length() < 5) || ("unknown"
								.equalsIgnoreCase(imeiValue)))) {
							imeiValue = diagnosisService.getIMEI();
						}

					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
			IMEI_txt_label.setText("IMEI:" + imeiValue);
		}
	}

	/**
	 * get the down panel.
	 */
	public JPanel getDownJpanel() {
		FlowLayout fl1 = null;
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				fl1 = new FlowLayout(FlowLayout.RIGHT);
			} else {
				fl1 = new FlowLayout(FlowLayout.LEFT);
			}
		}

		RightDownJpanel = new RTLJPanel(fl1);
		RightDownJpanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		JButton button = new JButton(lb.gettxt_ok());
		GetButtonBackground.setButtonBackground(button);
		// Clicking calls close(); pressing Enter while the button has focus disposes the same
		// dialog directly.
		button.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				close();
			}
		});
		
		button.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					dialog.dispose();
				}
			}
		});

		RightDownJpanel.add(button);
		return RightDownJpanel;
	}

	/**
	 * close the dialog
	 */
	public void close() {
		dialog.dispose();
	}

	/**
	 * set the button's size.
	 */
	private void setButtonSize(JButton button, int X, int Y) {
		button.setMinimumSize(new Dimension(X, Y));
		button.setMaximumSize(new Dimension(X, Y));
		button.setPreferredSize(new Dimension(X, Y));
	}

	/**
	 * the method of the button's event online help
	 */
	private void onlineHelpEvent() {
		XMLTool configSys = new XMLTool();
		configSys.setImportExport(true);
		final String path = XMLTool.getClassPath() + "/help";
		final String WINDOWS_XP = "Windows XP"; 
		final String LINUX = "Linux";
		final String MAC = "Mac OS X";
		Runtime runtime = Runtime.getRuntime();

		String language = LanguageSelect.getRunInfoLanguageType2().split("language_")[1];
		String[] array = language.split("\\.");
		if (LanguageSelect.getRunInfoLanguageType2().indexOf(array[0]) > -1) {

			configSys.setImportExport(true);
			String xmlfilePath = TextUtil.replaceStr1(TextUtil.replaceStr1(
					Tools.getClassPath() + "/", "\\/", "/"), "\\", "/");
			XMLTool configSysPath = null;
			try {
				configSysPath = new XMLTool(xmlfilePath
						+ "configure/data/SysCfg.xml");
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			String type = configSysPath.getNodePropertiesValue(
					"/SysConfig/help_type", "type");

			if (type.equalsIgnoreCase("html")) {
				
				String commandProxy = "su - root -c ";
				// The first element is the program. os.name must equal "Linux" or "Mac OS X"
				// exactly; otherwise it stays null, exec throws and the catch shows the
				// open-failure warning.
				String[] szCmd = new String[2];
				if (System.getProperty("os.name")
						.equals(LINUX))
				{	
					szCmd[0] = PublicConfig.SHELL_OPEN_USERMANUAL;					
				}
				else if (System.getProperty("os.name").equals(MAC)) {					
					szCmd[0] = "open";
				}
				String separator = "/";
				String htmlName = "";
				// The HTML page path is fixed and does not depend on the language code.
				szCmd[1] = path + separator + "Carrier/MODEM01_Carrier.html";
			    
				TextUtil.replaceStr1(TextUtil.replaceStr1(
						path, "\\/", "/"), "\\", "/");
				try {
					log.info("open the Online help :["
							+ szCmd[0] + "]");
					runtime.exec(szCmd);
				} catch (Exception te) {
					JOptionPane
							.showMessageDialog(
									appFrame,
									lb.gethelp_op_help_msg_open_online_fail_txt(),
									"", JOptionPane.WARNING_MESSAGE);
				}

			} else if (type.equalsIgnoreCase("pdf")) {

				// Linux opens the PDF with evince and Mac OS X with open; as in the HTML case, any
				// other OS leaves the program null and ends in the warning.
				String[] szCmd = new String[2];
				if (System.getProperty("os.name").equals(LINUX)) {
					szCmd[0] = "evince";
				} else if (System.getProperty("os.name").equals(MAC)) {
					szCmd[0] = "open";
				}
				// For language code "en" this is help/usermanual_en.pdf under the class path.
				szCmd[1] = path + "/usermanual_" + array[0] + ".pdf";
				TextUtil.replaceStr1(TextUtil.replaceStr1(
						path, "\\/", "/"), "\\", "/");
				try {
					runtime.exec(szCmd);
				} catch (Exception te) {
					// Unlike the HTML branch, this branch reports the failure through
					// PinPrompt.showConfirmDialog.
					PinPrompt
							.showConfirmDialog(
									appFrame,
									lb
											.gethelp_op_help_msg_open_online_fail_txt(),
									"", JOptionPane.WARNING_MESSAGE);
				}

			} else {
				log.info("The format of usermanual is error!");
			}

		}

	}

}
