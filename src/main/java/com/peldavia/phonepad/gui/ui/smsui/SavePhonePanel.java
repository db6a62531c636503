/*
 * Builds the body of a dialog that saves the number carried by an SmsEvent as a phone book
 * contact: a form with name, mobile number, email, storage location (PC or SIM) and group, above a
 * row of OK and Cancel buttons. The constructor calls initPanel, which places getCenterPanel in
 * the center and getSouthPanel at the bottom, and then copies the event's number into the mobile
 * field. Group choices are read from the group nodes of the local phone book XML file. Switching
 * the storage location re-caps the name and number fields to the SIM limits or to the configured
 * PC limits. The OK button holds a SavePhoneContent command built from this panel and its dialog,
 * and Cancel disposes the dialog.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SavePhoneContent;
import com.peldavia.phonepad.business.sms.smsset.ActionExecutant;
import com.peldavia.phonepad.business.sms.smsset.CommandButton;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.business.telephoneBook.telfactory.TelFactory;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.model.modelinterface.ICommandHolder;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJComboBox;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTableModel;
import com.peldavia.phonepad.gui.ui.telbookui.TelNameJTextField;
import com.peldavia.phonepad.gui.ui.telbookui.TelNameJTextFieldListener;
import com.peldavia.phonepad.gui.ui.telbookui.TelNumJTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class SavePhonePanel extends RTLJPanel {

	private static final long serialVersionUID = 1L;

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private JPanel SouthPanel = null;

	LanguageBean lb = CustomizeInit.getLanguageBean();

	private JLabel nameLabel = new RTLJLabel(lb.getsms_op_name_txt());

	private JLabel mobileLabel = new RTLJLabel(lb.getphonebook_op_mobile_number_txt());

	public TelNameJTextField nameText = null;

	/**
	 * Its column limit is reset through setcol whenever the storage location changes, so its width
	 * tracks the current SIM or PC number limit.
	 */
	public SimCenterFieldField mobileText = null;

	public TelNumJTextField officeText = null;

	public TelNumJTextField homeText = null;

	public SaveNumberRemarkText remarksText = null;

	private JLabel officeLabel = new RTLJLabel(lb.getphonebook_op_office_number_txt());

	private JLabel homeLabel = new RTLJLabel(lb.getphonebook_op_home_number_txt());

	private JLabel emaileLabel = new RTLJLabel(lb.getphonebook_op_mail_box_txt());
	public JTextField emaileText = null;

	private JLabel remarksLabel = new RTLJLabel(lb.getphonebook_op_remarks_txt());

	private JTextField remarksLabelnull = new RTLJTextField("");

	private JButton closejButton = null;

	private CommandButton SavejButton = null;

	/**
	 * Both Cancel and Enter on the Cancel button dispose this dialog; it is also handed to the
	 * save command.
	 */
	private SavePhoneDialog dialog = null;

	public SmsContentPanel smsCont = null;

	String linux = "Linux";
	String mac = "Mac OS X";

	/**
	 * A fresh SmsEvent that the constructor never replaces; the SmsEvent passed to the constructor
	 * is only read once, to prefill the mobile number.
	 */
	public SmsEvent smsEvent = new SmsEvent();

	private AppFrame frame;

	public PhoneBookPanel phoneBookPanel;

	TeleManageLocal teleManageLocal;

	JPanel thirdPanel;

	private TeleManageSim teleManageSim;
	public TelBookTableModel defaultTableModel;

	public JTable boxTable;

	int rows[];
	private CommonMethodByTelBook commonMethodByTelBook;
	/**
	 * Static, so the value is shared by every SavePhonePanel; each constructor call resets simorpc
	 * to "".
	 */
	static String simorpc = "";
	static String groupChangFlag = "";

	private TelFactory telFactory;

	/**
	 * Scratch values used when truncating text, both in getCenterPanel (which resets them to ""
	 * first) and in the storage-location listener, which overwrites them with the current field
	 * text.
	 */
	private String name = "";
	private String mobileNumber = "";

	/**
	 * The order matters: initPanel creates mobileText and SavejButton, so the number prefill and
	 * the button styling below only work after it has run.
	 */
	public SavePhonePanel(SavePhoneDialog dialog, AppFrame frame, SmsEvent smsEvent) {
		this.dialog = dialog;
		this.frame = frame;
		teleManageLocal = null;
		teleManageLocal = new TeleManageLocal();
		phoneBookPanel = frame.phoneBookPanel;
		teleManageSim = new TeleManageSim();
		boxTable = new RTLJTable();
		simorpc = "";
		telFactory = TelFactory.getTelFactory();

		initPanel();
		// The prefill is set without the length check applied elsewhere, so a long number from the
		// event is not cut at this point.
		mobileText.setText(smsEvent.getNumber());

		// Save starts enabled, and no field content is checked before it can be pressed.
		SavejButton.setEnabled(true);
		setSavejButtonStatus();

		closejButton.setFont(Tools.setFont());
		SavejButton.setFont(Tools.setFont());

		// Both buttons get the same 78-pixel width and the skin's button height, so the FlowLayout
		// row keeps them equal in size.
		closejButton.setPreferredSize(new Dimension(78, SkinCustomVariable.BUTTON_HEIGHT));
		SavejButton.setPreferredSize(new Dimension(78, SkinCustomVariable.BUTTON_HEIGHT));
	}

	private void initPanel() {
		setLayout(new BorderLayout());

		setBorder(new EmptyBorder(3, 12, 0, 12));
		setBackground(ChangeColor.getColor(cb.getDialogBackground()));

		nameLabel.setFont(Tools.setFont());
		mobileLabel.setFont(Tools.setFont());
		officeLabel.setFont(Tools.setFont());
		homeLabel.setFont(Tools.setFont());
		emaileLabel.setFont(Tools.setFont());
		remarksLabel.setFont(Tools.setFont());

		nameLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
		mobileLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
		officeLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
		homeLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
		emaileLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
		remarksLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
		// If building the form throws, for example when a configured length is not numeric and
		// parseInt fails, the stack trace is printed and the center area stays empty.
		try {
			add(getCenterPanel(), BorderLayout.CENTER);
		} catch (Exception e) {
			e.printStackTrace();
		}
		add(getSouthPanel(), BorderLayout.SOUTH);
	}

	/**
	 * Built only once and cached in SouthPanel, so the buttons and their listeners are created a
	 * single time per panel.
	 */
	private JPanel getSouthPanel() {
		if (SouthPanel == null) {
			SouthPanel = new RTLJPanel();
			if (null != lb) {
				// A left-to-right layout pushes the buttons to the right edge, and any other style
				// pushes them to the left. If lb is null, the panel keeps its default layout.
				if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
					SouthPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
				} else {
					SouthPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
				}
			}
			// The os.name property is compared exactly with "Mac OS X". On that system Cancel
			// comes before OK, and on every other system OK comes first.
			if (System.getProperty("os.name").equals(mac)) {
				SouthPanel.add(getClosejButton(), null);
				SouthPanel.add(getSavejButton(), null);
			} else {
				SouthPanel.add(getSavejButton(), null);
				SouthPanel.add(getClosejButton(), null);
			}
			SouthPanel.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		}
		return SouthPanel;
	}

	/**
	 * Builds the two-column form and its two combo boxes. Each text field's length limit is read
	 * from UICustomize.xml, and Integer.parseInt throws if a value is missing or not a number.
	 */
	private JPanel getCenterPanel() throws Exception {
		name = "";
		mobileNumber = "";
		String num = "", man = "", woman = "", email = "", local = "", dis = "";
		String name_length = "16";// 名称长度
		// The config value replaces the "16" default, so the default only shows what the value is
		// expected to look like.
		name_length = Tools.getConfigValueFromXML("configure/data/UICustomize.xml", "size_customize/function/item", "MaxPBNameLength");
		int nameLen = Integer.parseInt(name_length);
		nameText = new TelNameJTextField(nameLen);
		// The name is always "" at this point, so no cut happens while building the form. The same
		// cap matters later, in the storage-location listener.
		if (name.length() > nameLen) {
			name = name.substring(0, nameLen);
		}
		nameText.setText(name);
		nameText.setMinimumSize(new Dimension(200, 18));
		nameText.setBorder(BorderFactory.createLoweredBevelBorder());
		// The name field gets a document listener as well as the key listener below, so edits
		// reach TelNameJTextFieldListener whether they come from typing or from setText.
		nameText.getDocument().addDocumentListener(new TelNameJTextFieldListener(nameText));
		nameText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				name_KeyListener(e);
			}

			public void keyTyped(KeyEvent e) {
			}
		});

		String mobile_length = Tools.getConfigValueFromXML("configure/data/UICustomize.xml", "size_customize/function/item", "MaxPBNumberLength");
		int mobileLen = Integer.parseInt(mobile_length);
		mobileText = new SimCenterFieldField(mobileLen);
		if (mobileNumber.length() > mobileLen) {
			mobileNumber = mobileNumber.substring(0, mobileLen);
		}
		mobileText.setText(mobileNumber);
		mobileText.setMinimumSize(new Dimension(200, 18));
		mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
		mobileText.getDocument().addDocumentListener(new SimCenterFieldDocumentListener(mobileText));

		// The mobile field refreshes the Save button on both keyTyped and keyReleased, while the
		// other fields react only on release.
		mobileText.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				mobile_KeyListener(e);
			}

			public void keyTyped(KeyEvent e) {
				mobile_KeyListener(e);
			}

		});
		// The email field reuses TelNameJTextField with the length limit from MaxPBEmailLength,
		// and "50" is overwritten by that config value.
		String email_lenght = "50";// 电子邮箱长度
		email_lenght = Tools.getConfigValueFromXML("configure/data/UICustomize.xml", "size_customize/function/item", "MaxPBEmailLength");
		emaileText = new TelNameJTextField(Integer.parseInt(email_lenght));
		emaileText.setText(email);
		emaileText.setMinimumSize(new Dimension(200, 18));
		emaileText.setBorder(BorderFactory.createLoweredBevelBorder());
		emaileText.addKeyListener(new KeyListener() {

			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				emaile_KeyListener(e);
			}

			public void keyTyped(KeyEvent e) {
			}

		});
		// local is always "" here, so the email field starts editable and the group box below
		// starts enabled. Only the storage-location listener switches them off.
		if (local.equalsIgnoreCase("sim")) {
			emaileText.setEditable(false);
		} else {
			emaileText.setEditable(true);
		}

		nameLabel.setSize(new Dimension(60, 22));
		mobileLabel.setSize(new Dimension(60, 22));
		emaileLabel.setSize(new Dimension(60, 22));

		thirdPanel = new RTLJPanel(new GridBagLayout());

		thirdPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		groupComboBox = null;
		grouplabel = new RTLJLabel(lb.getsms_op_group_txt());
		grouplabel.setPreferredSize(new Dimension(150, 20));
		grouplabel.setFont(Tools.setFont());
		grouplabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));

		// 创建选择框
		if (groupComboBox == null) {
			groupComboBox = new RTLJComboBox();
			groupComboBox.setFont(new Font(null, Font.PLAIN, 12));
		}
		if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			groupComboBox.setBackground(null);
		}
		// The "ungrouped" entry is always added first, so it sits at index 0 and is the initial
		// selection. Groups read from the file follow it in file order.
		groupComboBox.addItem(lb.getsms_op_ungrouped_txt());// 未分组

		XMLTool.setImportExport(true);
		String localFilePath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
		XMLTool xmlTool = null;
		String name_1 = null;
		try {
			// The XMLTool is given the root name and a default localMaxId attribute of "1". If
			// construction throws, xmlTool stays null, the query below fails inside its try, and
			// the box keeps only the "ungrouped" entry.
			xmlTool = new XMLTool(localFilePath, "localPhoneBook", new String[] { "localMaxId" }, new String[] { "1" });
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String[] groupNames = { "name" };
		List groupNamesvalue = null;

		try {
			// Each element of the returned list is a HashMap from attribute name to value for one
			// group node. Null entries are skipped.
			groupNamesvalue = xmlTool.quertyNodePropertiesValueByPath("localPhoneBook/group", groupNames);
			if (groupNamesvalue != null) {
				for (int i = 0; i < groupNamesvalue.size(); i++) {
					name_1 = "";
					HashMap t2 = (HashMap) groupNamesvalue.get(i);
					if (t2 != null) {

						// Names are trimmed before they are added, so " Work " shows as "Work". A
						// map without a "name" key throws here, and the catch stops the remaining
						// groups from being added.
						name_1 = t2.get("name").toString();
						name_1 = name_1.trim().toString();

						groupComboBox.addItem(name_1);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}


		if (local.equalsIgnoreCase("sim")) {
			groupComboBox.setEnabled(false);
		} else {
			groupComboBox.setEnabled(true);
		}

		connComboBox = null;
		connlabel = new RTLJLabel(lb.getphonebook_op_storage_location_txt());
		
		connlabel.setPreferredSize(new Dimension(150, 20));
		connlabel.setFont(Tools.setFont());
		connlabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));

		if (connComboBox == null) {
			connComboBox = new RTLJComboBox();
			connComboBox.setFont(new Font(null, Font.PLAIN, 12));
		}
		if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			connComboBox.setBackground(null);
		}
		connComboBox.addItem(lb.getsms_op_pc_txt());// PC

		// The SIM choice is offered only when PinStatus matches, ignoring case, either the
		// pinPukNotRequest or the pinForbid value. Otherwise PC is the only storage location.
		if (PublicConfig.pinPukNotRequest.toString().equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinForbid.toString().equalsIgnoreCase(PublicConfig.PinStatus)) {
			connComboBox.addItem(lb.getsms_op_u_sim_txt());
		}

		// Switching the storage location re-applies the SIM or PC length limits to name and number
		connComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The check compares the selected display text with the localized SIM label, so
				// the two strings must stay identical.
				if (connComboBox.getSelectedItem().toString().toString().equalsIgnoreCase(lb.getsms_op_u_sim_txt())) {
					{
						TelHomeCode phonenumber = new TelHomeCode();
						name = nameText.getText();

						// The SIM name cap comes from TelHomeCode.getStrigLength, given the
						// current name and the SIM name maximum. If it returns 10 for a
						// 14-character name, only the first 10 characters are kept and the field's
						// column count becomes 10.
						int nlen = TelHomeCode.getStrigLength(name, PublicConfig.simNameMaxLength);
						if (name.length() > nlen) {
							name = name.substring(0, nlen);
						}
						nameText.setcols(nlen);
						nameText.setText(name);

						int mlen = Integer.parseInt(PublicConfig.simTelMaxLength);
						mobileNumber = mobileText.getText();
						if (mobileNumber.length() > mlen) {
							mobileNumber = mobileNumber.substring(0, mlen);
						}
						mobileText.setcol(mlen);
						mobileText.setText(mobileNumber);
						// SIM storage turns off email and group selection, and the else branch
						// turns them back on.
						emaileText.setEditable(false);
						groupComboBox.setEnabled(false);
					}
				} else {
					// The PC branch reads the limits from UICustomize.xml again on every switch.
					// With MaxPBNameLength at 16, a 20-character name typed under SIM rules would
					// be cut to 16.
					String name_lengtha = "16";// 名称长度
					name_lengtha = Tools.getConfigValueFromXML("configure/data/UICustomize.xml", "size_customize/function/item", "MaxPBNameLength");
					int aaa = Integer.parseInt(name_lengtha);
					name = nameText.getText();
					if (name.length() > aaa) {
						name = name.substring(0, aaa);
					}
					nameText.setcols(aaa);
					nameText.setText(name);

					mobileNumber = mobileText.getText();
					String mobile_length = "15";// 手机号和住宅电话和单位电话的长度
					mobile_length = Tools.getConfigValueFromXML("configure/data/UICustomize.xml", "size_customize/function/item", "MaxPBNumberLength");
					int mobileLen = Integer.parseInt(mobile_length);
					if (mobileNumber.length() > mobileLen) {
						mobileNumber = mobileNumber.substring(0, mobileLen);
					}
					mobileText.setcol(mobileLen);

					mobileText.setText(mobileNumber);

					emaileText.setEditable(true);
					groupComboBox.setEnabled(true);
				}
			}
		});


		// Labels go into panel01 and their fields into panel_02, placed side by side. Each label
		// and its field share a row index: 0 name, 1 mobile, 2 email, 3 storage location, 4 group.
		JPanel panel = new RTLJPanel(new GridBagLayout());
		panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		JPanel panel01 = new RTLJPanel(new GridBagLayout());
		panel01.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		JPanel panel_02 = new RTLJPanel(new GridBagLayout());
		panel_02.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		panel01.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 12, 6, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		panel_02.add(nameText, new GridBagConstraints(1, 0, 6, 1, 12, 6, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
		panel01.add(mobileLabel, new GridBagConstraints(0, 1, 1, 1, 12, 6, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		panel_02.add(mobileText, new GridBagConstraints(1, 1, 6, 1, 12, 6, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
		panel01.add(emaileLabel, new GridBagConstraints(0, 2, 1, 1, 12, 6, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		panel_02.add(emaileText, new GridBagConstraints(1, 2, 6, 1, 12, 6, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
		panel01.add(connlabel, new GridBagConstraints(0, 3, 1, 1, 12, 6, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		panel_02.add(connComboBox, new GridBagConstraints(1, 3, 6, 1, 12, 6, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));
		panel01.add(grouplabel, new GridBagConstraints(0, 4, 1, 1, 12, 6, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
		panel_02.add(groupComboBox, new GridBagConstraints(1, 4, 6, 1, 12, 6, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 12), 0, 0));


		// Both halves get equal weights of 12, so extra width is split evenly between the label
		// column and the field column.
		panel.add(panel01, new GridBagConstraints(0, 0, 1, 1, 12, 12, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 0), 1, 1));
		panel.add(panel_02, new GridBagConstraints(1, 0, 1, 1, 12, 12, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 2, 2), 1, 1));

		JPanel mainPanel = new RTLJPanel(new GridBagLayout());
		mainPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));


		// mainPanel only wraps the two columns to add a 12-pixel left inset.
		mainPanel.add(panel, new GridBagConstraints(0, 0, 1, 1, 12, 12, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 12, 2, 2), 0, 0));


		return mainPanel;

	}

	/**
	 * Creates a new button on every call. getSouthPanel calls it only once, because SouthPanel is
	 * cached.
	 */
	private JButton getClosejButton() {

		closejButton = new JButton();
		GetButtonBackground.setButtonBackground(closejButton);
		if (System.getProperty("os.name").equals(mac)) {
			closejButton.setBounds(new Rectangle(216, 185, 76, 29));
		} else {
			closejButton.setBounds(new Rectangle(306, 185, 76, 29));
		}
		closejButton.setText(lb.gettxt_cancel());
		closejButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				close();
			}

		});
		// Enter on the focused Cancel button disposes the dialog directly, which does the same as
		// clicking it.
		closejButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					dialog.dispose();
				}
			}
		});
		return closejButton;
	}

	/**
	 * The button is created only once, but the Enter key listener below sits outside the null
	 * check, so every call adds another listener.
	 */
	private JButton getSavejButton() {
		if (SavejButton == null) {
			SavejButton = new CommandButton();
			SavejButton.setText(lb.gettxt_ok());
			if (System.getProperty("os.name").equals(mac)) {
				SavejButton.setBounds(new Rectangle(306, 185, 76, 29));
			} else {
				SavejButton.setBounds(new Rectangle(216, 185, 76, 29));
			}
			// The command is given this panel and the dialog; the public fields and combo boxes
			// here hold the form values. A click runs it through the ActionExecutant listener.
			SavePhoneContent command = new SavePhoneContent(this, this.dialog);
			SavejButton.setCommand(command);
			SavejButton.addActionListener(new ActionExecutant());
		}
		SavejButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// Enter does not fire the action listener, so the command is run directly from the
				// event source, which must be an ICommandHolder. The SMS tree is then refreshed
				// through valueChanged(null).
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					((ICommandHolder) e.getSource()).getCommand().execute();
					SmsTreeSelectionListener.getSmsTreeInstance().valueChanged(null);
				}
			}
		});
		return SavejButton;
	}

	/**
	 * Only re-enables the Save button and reapplies its background, so every field's key listener
	 * leaves Save enabled.
	 */
	private void setSavejButtonStatus() {
		SavejButton.setEnabled(true);
		GetButtonBackground.setButtonBackground(SavejButton);
	}

	/**
	 * The home, office and remarks handlers below do the same thing. In this class only the name,
	 * mobile and email fields call one.
	 */
	public void name_KeyListener(KeyEvent e) {
		setSavejButtonStatus();
	}

	public void home_KeyListener(KeyEvent e) {
		setSavejButtonStatus();
	}

	public void office_KeyListener(KeyEvent e) {
		setSavejButtonStatus();
	}

	public void mobile_KeyListener(KeyEvent e) {

		setSavejButtonStatus();

	}

	public void remarks_KeyListener(KeyEvent e) {
		setSavejButtonStatus();
	}

	public void emaile_KeyListener(KeyEvent e) {
		setSavejButtonStatus();
	}

	private void close() {
		dialog.dispose();
	}

	/**
	 * Revalidates thirdPanel on every paint. thirdPanel is set in getCenterPanel, so painting
	 * needs initPanel to have run.
	 */
	public void paint(Graphics g) {
		super.paint(g);
		thirdPanel.revalidate();
	}

	/**
	 * Static, so it is shared by every instance of this panel.
	 */
	static String text = "";


	/**
	 * Public so other code holding this panel can read the chosen storage location and group. Both
	 * boxes are set in getCenterPanel.
	 */
	public JComboBox connComboBox;
	public JComboBox groupComboBox;
	
	private JLabel connlabel;
	private JLabel grouplabel;
	

}
