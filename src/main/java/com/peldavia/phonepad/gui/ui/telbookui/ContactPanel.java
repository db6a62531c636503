/*
 * Builds the add-or-edit contact form inside a ContactDialog and saves the entry either to the
 * local phone book XML or to the SIM store. The constructor records the contact id (empty for a
 * new contact) and takes the phone book panel from the frame. initPanel then builds the field grid
 * through getCenterPanel and the OK/Cancel row through getSouthPanel. When editing, the row
 * selected in the phone book table gives the current storage type, and the fields are filled from
 * the matching record. okButton_actionPerformed chooses between adding, editing in place, changing
 * group, or moving between PC and SIM, writes through updatexml or updateSimxml, and refreshes the
 * list. Key listeners keep OK enabled only while a name and a number or email are present.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.smsfactory.SmsObjectFactory;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.SaveTelToLocalXML;
import com.peldavia.phonepad.business.telephoneBook.commserver.SaveTelToSimXML;
import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.business.telephoneBook.telfactory.TelFactory;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.SmsCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJComboBox;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

/**
 * 联系人添加面板
 *
 */
public class ContactPanel extends RTLJPanel implements KeyListener {
	/**
	 * Static and shared by all instances; the label field initializers below read it while each
	 * panel is being constructed.
	 */
	static LanguageBean lb = CustomizeInit.getLanguageBean();
	private static LogConfig log = Log.getLog(ContactPanel.class);

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	SmsCommService smsCommService = SmsCommService.getInstance();
	/**
	 * 电话簿面板
	 */

	public PhoneBookPanel phoneBookPanel;
	/**
	 * Created in getCenterPanel and revalidated by paint on every repaint.
	 */
	JPanel thirdPanel;
	private TeleManageSim teleManageSim;
	/**
	 * 联系人名称标签
	 */
	private JLabel nameLabel = new RTLJLabel(lb.getsms_op_name_txt());
	/**
	 * 联系人名称文本框
	 */
	private TelNameJTextField nameText = null;
	private TelSimCardNameText nameText1 = null;
	/**
	 * 手机标签
	 */
	private JLabel mobileLabel = new RTLJLabel(
			lb.getphonebook_op_mobile_number_txt());
	/**
	 * 手机文本框
	 */
	private TelNumJTextField mobileText = null;
	/**
	 * 单位标签
	 */
	private JLabel officeLabel = new RTLJLabel(
			lb.getphonebook_op_office_number_txt());
	/**
	 * 单位文本框
	 */
	private TelNumJTextField officeText = null;
	/**
	 * 家庭标签
	 */
	private JLabel homeLabel = new RTLJLabel(lb.getphonebook_op_home_number_txt());
	/**
	 * 家庭文本框
	 */
	private TelNumJTextField homeText = null;
	/**
	 * 邮箱标签
	 */
	private JLabel emaileLabel = new RTLJLabel(lb.getphonebook_op_mail_box_txt());
	/**
	 * 邮箱文本框
	 */
	private TelNameJTextField emaileText = null;
	/**
	 * 备注标签
	 */
	private JLabel remarksLabel = new RTLJLabel(lb.getphonebook_op_remarks_txt());
	/**
	 * 备注标签添加NULL字符串
	 */
	private JTextField remarksLabelnull = new RTLJTextField("");
	/**
	 * 备注文本框
	 */
	private TelPanelRemark remarksText = null;

	/**
	 * 父面板
	 */
	private ContactDialog dialog;
	/**
	 * 确定按钮
	 */
	private JButton okButton;
	/**
	 * 取消按钮
	 */
	private JButton cancel;
	/**
	 * 存储位置标签
	 */
	private JLabel connlabel;
	/**
	 * 存储位置下拉框
	 */
	private JComboBox storeComboBox;

	private JLabel grouplabel;
	private JComboBox groupComboBox;

	String text1 = "";
	/**
	 * Id of the contact being edited; an empty string means a new contact.
	 * okButton_actionPerformed clears it during a PC/SIM move so that updatexml and updateSimxml
	 * take their save-as-new branch.
	 */
	String GUI_id = "";
	String number = "";
	private AppFrame frame = null;
	/**
	 * Local phone book manager, used for duplicate lookups by number, tree refreshes and
	 * freshContact calls.
	 */
	TeleManageLocal TelManageLocal = null;

	/**
	 * Both of these are replaced in getCenterPanel by the phone book panel's own model and table,
	 * so the selected rows come from the visible contact list.
	 */
	public TelBookTableModel defaultTableModel;
	public JTable boxTable;

	/**
	 * Indices selected in the phone book table when editing; only the first entry is read.
	 */
	int[] rows;
	/**
	 * Static, so one value is shared by every ContactPanel. It is reset to empty in the
	 * constructor and in getCenterPanel, and set from the table's last column when editing.
	 * okButton_actionPerformed compares it with the chosen store to detect a move.
	 */
	static String StoreType = "";

	private CommonMethodByTelBook commonMethodByTelBook;

	/**
	 * 电话簿操控工厂
	 */
	private TelFactory telFactory;

	/**
	 * The dialog must be a ContactDialog or the cast throws ClassCastException.
	 * frame.phoneBookPanel must already exist, because getCenterPanel reads its tree selection and
	 * table while initPanel runs here.
	 */
	public ContactPanel(JDialog dialog, AppFrame frame, String id, String number) {
		TelManageLocal = new TeleManageLocal();
		this.dialog = (ContactDialog) dialog;
		this.frame = frame;
		GUI_id = id;
		this.number = number;
		this.phoneBookPanel = frame.phoneBookPanel;
		teleManageSim = new TeleManageSim();
		boxTable = new RTLJTable();
		// Reset here because the field is static and may still hold the store type left by an
		// earlier panel.
		StoreType = "";
		telFactory = TelFactory.getTelFactory();

		initPanel();
	}

	/**
	 * If getCenterPanel throws (for example on a non-numeric size setting), the error is logged
	 * and only the button row is added.
	 */
	private void initPanel() {
		this.setLayout(new BorderLayout());
		this.setBorder(new EmptyBorder(3, 12, 0, 12));
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		try {
			this.add(getCenterPanel(), BorderLayout.CENTER);
		} catch (Exception e) {
			log.info(e.toString());
		}
		// getSouthPanel creates okButton and cancel, so it must run before the font and size lines
		// below use them.
		this.add(getSouthPanel(), BorderLayout.SOUTH);
		nameLabel.setFont(Tools.setFont());
		mobileLabel.setFont(Tools.setFont());
		emaileLabel.setFont(Tools.setFont());
		homeLabel.setFont(Tools.setFont());
		officeLabel.setFont(Tools.setFont());
		remarksLabel.setFont(Tools.setFont());
		nameLabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		mobileLabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		emaileLabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		homeLabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		officeLabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		remarksLabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		cancel.setFont(Tools.setFont());
		okButton.setFont(Tools.setFont());
		// Gives OK the preferred size of Cancel so both buttons match.
		okButton.setPreferredSize(cancel.getPreferredSize());

		// When editing, the fields arrive filled, so OK is enabled at once. A new contact waits
		// for setOkButtonEnable to run from the key listeners.
		if (!GUI_id.toString().equalsIgnoreCase("")) {
			okButton.setEnabled(true);
		}

	}

	/**
	 * These hold the values of the record being edited, or the field contents captured at the last
	 * storage switch. okButton_actionPerformed uses ContactMobile for duplicate lookups and
	 * ContactGroup to detect a group change.
	 */
	private String ContactName = "";
	private String ContactMobile = "";
	private String ContactGroup = "";
	private String ContactEmail = "";

	/**
	 * 添加联系人界面信息
	 *
	 * @return jPane
	 */
	private JPanel getCenterPanel() throws Exception {
		ContactName = "";
		ContactMobile = "";
		ContactGroup = "";
		int nameLength;
		int numberLength;

		ContactEmail = "";
		int nameCols = 0;
		int mobileCols = 0;
		// Width of the email field, read from UICustomize.xml. A non-numeric value throws
		// NumberFormatException out of this method and into initPanel's catch.
		String maxEmailLengthText = Tools.getConfigValueFromXML(
				"configure/data/UICustomize.xml",
				"size_customize/function/item", "MaxPBEmailLength");
		int emailCols = Integer.valueOf(maxEmailLengthText);
		defaultTableModel = this.phoneBookPanel.defaultTableModel;
		boxTable = this.phoneBookPanel.boxTable;
		// A tree node must be selected; the node label picks the default storage for a new
		// contact.
		String nodeName = this.phoneBookPanel.tree.getSelectionPath()
				.getLastPathComponent().toString();
		// Strips a parenthesised suffix from the last '(' on, so a label such as "Family(3)"
		// becomes "Family".
		if (nodeName.indexOf('(') >= 0)
			nodeName = nodeName.substring(0, nodeName.lastIndexOf('('));

		StoreType = "";
		// Starts with zero columns; the real limit is applied by setcols near the end of this
		// method.
		nameText = new TelNameJTextField(nameCols);
		nameText.setLocation("pc");
		nameText.setText(ContactName);
		// -----------------------保证组合组建大小
		nameText.setMinimumSize(new Dimension(200, 18));
		nameText.setBorder(BorderFactory.createLoweredBevelBorder());
		nameText.getDocument().addDocumentListener(
				new TelNameJTextFieldListener(nameText));
		// Only key release re-evaluates the OK button, after the typed character is already in the
		// field.
		this.nameText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				name_KeyListener(e);
			}

			public void keyTyped(KeyEvent e) {
			}
		});

		mobileText = new TelNumJTextField(mobileCols);
		mobileText.setText(ContactMobile);

		// -----------------------保证组合组建大小
		mobileText.setMinimumSize(new Dimension(200, 18));
		mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
		mobileText.getDocument().addDocumentListener(
				new TelNumJTextFieldListener(mobileText));
		// The number field checks on both typed and released so the OK state follows every edit.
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

		emaileText = new TelNameJTextField(emailCols);
		emaileText.setLocation(lb.getsms_op_pc_txt());
		emaileText.setText(ContactEmail);

		// -----------------------保证组合组建大小
		emaileText.setMinimumSize(new Dimension(200, 18));
		emaileText.setBorder(BorderFactory.createLoweredBevelBorder());
		emaileText.getDocument().addDocumentListener(
				new TelNameJTextFieldListener(emaileText));
		emaileText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {

			}

			public void keyReleased(KeyEvent e) {
				emaile_KeyListener(e);
			}

			public void keyTyped(KeyEvent e) {
			}
		});

		nameLabel.setSize(new Dimension(60, 22));
		mobileLabel.setSize(new Dimension(60, 22));
		emaileLabel.setSize(new Dimension(60, 22));
		thirdPanel = new RTLJPanel(new GridBagLayout());
		thirdPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));

		// 群组
		this.groupComboBox = null;
		grouplabel = new RTLJLabel(lb.getsms_op_group_txt());
		grouplabel.setPreferredSize(new Dimension(150, 20));
		grouplabel.setFont(Tools.setFont());
		grouplabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		// The first item is the ungrouped label, which okButton_actionPerformed maps back to an
		// empty group string.
		this.groupComboBox = new RTLJComboBox();
		groupComboBox.setFont(new Font(null, Font.PLAIN, 12));
		groupComboBox
				.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		groupComboBox.addItem(lb.getsms_op_ungrouped_txt());
		int index = 0;
		List list = null;
		XMLTool xmlTool = null;
		String[] propertypaths = { "name" };
		String sql = "";
		XMLTool.setImportExport(true);
		try {
			String filenameString = ParameterConfigServer.userdata_dir
					+ "data/phonebook/LocalPhoneBook.xml";
			xmlTool = new XMLTool(filenameString, "localPhoneBook", new String[] { "localMaxId" }, new String[] { "1" });
			// Each group node's name attribute is trimmed and added. If the file cannot be read,
			// the exception is printed and logged, and the combo keeps only the ungrouped entry.
			list = xmlTool.quertyNodePropertiesValueByPath(
					"localPhoneBook/group", propertypaths);
			for (int i = 0; list != null && i < list.size(); i++) {
				HashMap map = (HashMap) list.get(i);
				if (map != null) {
					groupComboBox.addItem(map.get("name").toString().trim());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}

		storeComboBox = null;
		connlabel = new RTLJLabel(lb.getphonebook_op_storage_location_txt());
		connlabel.setPreferredSize(new Dimension(150, 20));
		connlabel.setFont(Tools.setFont());
		connlabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		storeComboBox = new RTLJComboBox();
		storeComboBox.setFont(new Font(null, Font.PLAIN, 12));
		storeComboBox.addItem(lb.getsms_op_pc_txt());

		// SIM卡存储仅在无需PIN，或PIN已禁用且未被网络锁定时可选
		if (PublicConfig.pinPukNotRequest.toString().equalsIgnoreCase(
				PublicConfig.PinStatus)
				|| (PublicConfig.pinForbid.toString().equalsIgnoreCase(
						PublicConfig.PinStatus) && !PublicConfig.NckLocked
						.equalsIgnoreCase(PublicConfig.NckStatus))) {
			storeComboBox.addItem(lb.getsms_op_u_sim_txt());
		}

		// Runs on every storage change, including the setSelectedItem calls later in this method.
		// It trims the name and number to the target store's limits, resizes the fields, and for
		// SIM disables email and group and clears email. Example: switching to SIM with
		// simTelMaxLength "20" and a 25-digit number keeps the first 20 digits.
		storeComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int iValue = 0;
				String phoneNumber = "";
				if (storeComboBox.getSelectedItem().toString().toString()
						.equalsIgnoreCase(lb.getsms_op_u_sim_txt())) {
					ContactName = nameText.getText();
					nameText.setLocation(lb.getsms_op_u_sim_txt());
					// The SIM name limit comes from TelHomeCode.getStrigLength, which returns how
					// many characters of ContactName are kept for the given maximum.
					iValue = TelHomeCode.getStrigLength(ContactName,
							PublicConfig.simNameMaxLength);
					if (ContactName.length() > iValue) {
						ContactName = ContactName.substring(0, iValue);
					}
					phoneNumber = PublicConfig.simTelMaxLength;// SIM
					ContactMobile = mobileText.getText();
					if (ContactMobile.length() > Integer.parseInt(phoneNumber)) {
						ContactMobile = ContactMobile.substring(0,
								Integer.parseInt(phoneNumber));
					}
					emaileText.setEnabled(false);
					emaileText.setEditable(false);
					groupComboBox.setEnabled(false);
					emaileText.setText("");
				} else {
					// For PC storage the name and number limits are read from MaxPBNameLength and
					// MaxPBNumberLength in UICustomize.xml on each switch.
					iValue = Integer.parseInt(Tools.getConfigValueFromXML(
							"configure/data/UICustomize.xml",
							"size_customize/function/item", "MaxPBNameLength"));
					ContactName = nameText.getText();
					nameText.setLocation(lb.getsms_op_pc_txt());
					if (ContactName.length() > iValue) {
						ContactName = ContactName.substring(0, iValue);
					}
					ContactMobile = mobileText.getText();
					phoneNumber = Tools.getConfigValueFromXML(
							"configure/data/UICustomize.xml",
							"size_customize/function/item",
							"MaxPBNumberLength");
					if (ContactMobile.length() > Integer.parseInt(phoneNumber
							.toString())) {
						ContactMobile = ContactMobile.substring(0,
								Integer.parseInt(phoneNumber));
					}
					emaileText.setEditable(true);
					emaileText.setEnabled(true);
					groupComboBox.setEnabled(true);
				}
				// Both lengths are applied before the trimmed text is written back, so the text
				// fits the new limits.
				nameText.setcols(iValue);
				mobileText.setcol(Integer.parseInt(phoneNumber));
				nameText.setText(ContactName);
				mobileText.setText(ContactMobile);
			}
		});

		// Editing path: the stored record decides the storage selection, the limits and the
		// initial field values.
		if (!GUI_id.toString().equalsIgnoreCase("")) {
			rows = boxTable.getSelectedRows();
			// The last table column holds the row's store type; the value "sim" selects the SIM
			// branch and any other value the local one.
			StoreType = defaultTableModel
					.getValueAt(rows[0], defaultTableModel.getColumnCount() - 1)
					.toString().trim();
			List list1 = null;

			if (StoreType.equalsIgnoreCase("sim")) {
				list1 = teleManageSim.queryContact(GUI_id);
				// setSelectedItem fires the storage listener above, which copies the still-empty
				// fields into ContactName and ContactMobile. The record is loaded only afterwards,
				// so those values are not lost.
				storeComboBox.setSelectedItem(lb.getsms_op_u_sim_txt());

				nameLength = Integer.parseInt(PublicConfig.simNameMaxLength);// 名称nameText
				numberLength = Integer.parseInt(PublicConfig.simTelMaxLength);// 号码mobileText
				groupComboBox.setEnabled(false);
				emaileText.setEditable(false);
				emaileText.setEnabled(false);
				emaileText.setText("");

			} else {
				// XPath that selects the local contact whose id attribute equals GUI_id.
				list1 = TelManageLocal.queryContact(
						"localPhoneBook/local[@id=\"" + GUI_id + "\"]", "");
				storeComboBox.setSelectedItem(lb.getsms_op_pc_txt());
				nameLength = Integer.parseInt(Tools.getConfigValueFromXML(
						"configure/data/UICustomize.xml",
						"size_customize/function/item", "MaxPBNameLength"));
				numberLength = Integer.parseInt(Tools.getConfigValueFromXML(
						"configure/data/UICustomize.xml",
						"size_customize/function/item", "MaxPBNumberLength"));
				groupComboBox.setEnabled(true);
				emaileText.setEditable(true);
				emaileText.setEnabled(true);

			}

			// If several records come back, the last one wins. Mailbox and group overwrite the
			// defaults only when present.
			for (int i = 0; list1 != null && i < list1.size(); i++) {
				HashMap<String, String> map = (HashMap) list1.get(i);
				ContactName = map.get("name");
				ContactMobile = map.get("mobileTel");
				if (null != map.get("mailbox"))
					ContactEmail = map.get("mailbox");
				if (null != map.get("group"))
					ContactGroup = map.get("group").trim();
			}
			// On a non-editable combo an empty or unknown group name matches no item, so the
			// selection stays on the ungrouped entry.
			groupComboBox.setSelectedItem(ContactGroup.toString());
			groupComboBox.setEditable(false);

		} else {
			// New contact: SIM is preselected only when the selected tree node is the SIM node;
			// otherwise PC is used with the configured limits.
			if (nodeName.equalsIgnoreCase(lb.getsms_op_u_sim_txt())) {
				storeComboBox.setSelectedItem(lb.getsms_op_u_sim_txt());
				nameLength = Integer.parseInt(PublicConfig.simNameMaxLength);// 名称nameText
				numberLength = Integer.parseInt(PublicConfig.simTelMaxLength);// 号码mobileText
				groupComboBox.setEnabled(false);
				emaileText.setEditable(false);
				emaileText.setEnabled(false);
				emaileText.setText("");
			} else {
				storeComboBox.setSelectedItem(lb.getsms_op_pc_txt());
				nameLength = Integer.parseInt(Tools.getConfigValueFromXML(
						"configure/data/UICustomize.xml",
						"size_customize/function/item", "MaxPBNameLength"));
				numberLength = Integer.parseInt(Tools.getConfigValueFromXML(
						"configure/data/UICustomize.xml",
						"size_customize/function/item", "MaxPBNumberLength"));
				groupComboBox.setEnabled(true);
				emaileText.setEditable(true);
				emaileText.setEnabled(true);
			}
		}

		// Applies the limits chosen by whichever branch ran above.
		nameText.setcols(nameLength);
		mobileText.setcol(numberLength);

		nameText.setText(ContactName);
		mobileText.setText(ContactMobile);
		emaileText.setText(ContactEmail);
		// Puts the caret at the start so long values show their beginning.
		this.nameText.setCaretPosition(0);
		this.mobileText.setCaretPosition(0);
		emaileText.setCaretPosition(0);

		// Labels go into panel11 and inputs into panel21, both at gridy rows 0 to 4, and the two
		// columns sit side by side in centerPanel.
		RTLJPanel centerPanel = new RTLJPanel(new GridBagLayout());
		centerPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));

		JPanel panel11 = new RTLJPanel(new GridBagLayout());
		panel11.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		JPanel panel21 = new RTLJPanel(new GridBagLayout());
		panel21.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));

		panel11.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 12.0, 6.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 2), 0, 0));
		panel21.add(nameText, new GridBagConstraints(1, 0, 6, 1, 12.0, 6.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 12), 0, 0));
		panel11.add(mobileLabel, new GridBagConstraints(0, 1, 1, 1, 12.0, 6.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 2), 0, 0));
		panel21.add(mobileText, new GridBagConstraints(1, 1, 6, 1, 12.0, 6.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 12), 0, 0));
		panel11.add(emaileLabel, new GridBagConstraints(0, 2, 1, 1, 12.0, 6.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 2), 0, 0));
		panel21.add(emaileText, new GridBagConstraints(1, 2, 6, 1, 12.0, 6.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 12), 0, 0));

		panel11.add(connlabel, new GridBagConstraints(0, 3, 1, 1, 12.0, 6.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 2), 0, 0));
		panel21.add(storeComboBox, new GridBagConstraints(1, 3, 6, 1, 12.0, 6.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 12), 0, 0));
		
		panel11.add(grouplabel, new GridBagConstraints(0, 4, 1, 1, 12.0, 6.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 2), 0, 0));
		panel21.add(groupComboBox, new GridBagConstraints(1, 4, 6, 1, 12.0, 6.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 12), 0, 0));
		
		centerPanel.add(panel11, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 2, 2, 0), 1, 1));
		centerPanel.add(panel21, new GridBagConstraints(1, 0, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 0, 2, 2), 1, 1));

		JPanel areaPanel = new RTLJPanel(new GridBagLayout());
		areaPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));

		areaPanel.add(centerPanel, new GridBagConstraints(0, 0, 1, 1, 12.0,
				12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(2, 12, 2, 2), 0, 0));
		return areaPanel;
	}

	/**
	 * 确定和取消按钮面板
	 *
	 * @return JPanel
	 */
	private JPanel getSouthPanel() {
		// Buttons flow to the right in LTR layouts and to the left otherwise.
		JPanel panel = null;
		
		if(lb!=null)		
		if( "LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
			panel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
		else
			panel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
		
		panel.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		okButton = new JButton(lb.gettxt_ok());
		// OK starts disabled; initPanel or setOkButtonEnable enables it later.
		okButton.setEnabled(false);
		GetButtonBackground.setButtonBackground(okButton);
		okButton.setEnabled(false);
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				okButton_actionPerformed();
			}
		});
		// Enter on the focused OK button saves, the same as a click; Cancel below closes the
		// dialog the same way.
		okButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					okButton_actionPerformed();
				}
			}
		});
		cancel = new JButton(lb.gettxt_cancel());
		GetButtonBackground.setButtonBackground(cancel);
		cancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		cancel.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					dialog.dispose();
				}
			}
		});

		// 设置mac下button大小
		Tools.macButton(panel, okButton, cancel);

		return panel;
	}

	// 保存对话框中输入的联系人
	public void okButton_actionPerformed() {

		// Before saving, takes the selected tree label without its suffix. It is cleared when the
		// "All" node is selected and the panel's treeSelectLeaf flag is false. With no phone book
		// panel, path stays AppFrame.localPath and leafname stays empty.
		String leafname = "";
		TreePath path = AppFrame.localPath;
		String userId = "";
		String Id = "";
		String userId1 = "";
		String id1 = "";
		String user = "";
		String user1 = "";
		String key = "";
		String key1 = "";
		HashMap<String, String> map = new HashMap<String, String>();
		HashMap<String, Object> args = new HashMap<String, Object>();
		String[] obj = new String[1];
		List list = new ArrayList();
		if (phoneBookPanel != null) {
			path = this.phoneBookPanel.tree.getSelectionPath();
			leafname = path.getLastPathComponent().toString();

			if (leafname == null) {
				leafname = lb.getsms_op_all_txt();
			}
			if (leafname.indexOf("(") > -1)
				leafname = leafname.substring(0, leafname.lastIndexOf("("));
			if (leafname.equalsIgnoreCase(lb.getsms_op_all_txt())
					&& !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
				leafname = "";
			}
		}

		// The SIM label becomes "sim" so it can be compared with StoreType; the PC label keeps its
		// localized text, which the next branch tests for.
		String selStoreString = storeComboBox.getSelectedItem().toString();
		String selGroupString = groupComboBox.getSelectedItem().toString().trim();
		// The ungrouped entry is saved as an empty group.
		if(selGroupString.equalsIgnoreCase(lb.getsms_op_ungrouped_txt())) selGroupString = "";
		
		if (selStoreString.equalsIgnoreCase(lb.getsms_op_u_sim_txt())) {
			selStoreString = "sim";
		}

		// 得到用户输入名称手机号码邮箱
		boolean succeeded = false;
		String contactnametext = nameText.getText();
		String contactmobiletext = mobileText.getText();
		String contactemailetext = emaileText.getText();

		if (selStoreString.toString().equalsIgnoreCase(lb.getsms_op_pc_txt())) {

			// With all three fields empty the method returns silently and the dialog stays open.
			if (contactnametext.length() == 0
					&& contactmobiletext.length() == 0
					&& contactemailetext.length() == 0) {
				return;
			}
			if (contactemailetext.length() > 0) {
				if (!contactemailetext
						.matches("^[-_.A-Za-z0-9]+@([-_A-Za-z0-9]+\\.)+[A-Za-z0-9]{2,}$")) {
					Object[] options = { lb.gettxt_ok() };
					Tools.showMessage(this.frame, lb
							.getphonebook_op_prompt_error_email_txt(), lb
							.getsettings_op_options_apn_op_del_prompt_txt(),
							null, options, options[0].toString());
					return;
				}
			}
			map.put("name", contactnametext);
			map.put("group", selGroupString);
			map.put("mobileTel", contactmobiletext);
			map.put("mailbox", contactemailetext);
			map.put("locType", "pc");

			// Move to PC: an existing contact whose stored type differs from the chosen store is
			// saved as a new local record, and the old one is then deleted through the factory.
			if (!StoreType.toString().equalsIgnoreCase(selStoreString)
					&& !"".equals(this.GUI_id)) {

				System.out.println("Oh. I am comeing! SIM --> PC");
				// The duplicate lookup uses ContactMobile (the loaded or last captured number),
				// not the text now in the field.
				if (!"".equals(ContactMobile) && ContactMobile.length() > 0) {
					list = this.TelManageLocal.queryContact(
							"localPhoneBook/local[@mobileTel=\""
									+ ContactMobile + "\"]", "");
				}

				// GUI_id is cleared so updatexml creates a new record, and it is restored if
				// saving fails. After success it stays empty, so the freshContact call below
				// receives an empty id.
				String savedId = GUI_id;
				GUI_id = "";
				if (list.size() > 0) {
					Object[] options = { lb.gettxt_ok(), lb.gettxt_cancel() };
					// Only the first option (0) saves. On cancel succeeded stays false, the method logs
					// and returns, and the dialog stays open because updatexml never ran.
					if (JUTPSOptionDialog.showConfirmDialog(this.frame, lb
							.getphonebook_op_prompt_exists_phone_txt(), lb
							.getsettings_op_options_apn_op_del_prompt_txt(),
							0) == 0) {
						succeeded = updatexml(map, leafname, path);
					}
				} else
					succeeded = updatexml(map, leafname, path);

				if (!succeeded) {
					GUI_id = savedId;
					log.error("add new contact into pc error");
					return;
				}
				args.clear();
				args.put("panel", this.phoneBookPanel);
				// deleteContact receives only the panel, so the record to remove is taken from the
				// panel's state.
				succeeded = telFactory.getILocalGroupInterImpl()
						.deleteContact(args);
				if (!succeeded) {
					log.error("delete contact in sim");
					return;
				}
				args.clear();
				String[] id = new String[1];
				id[0] = GUI_id;
				args.put("panel", this.phoneBookPanel);
				args.put("id", id);
				teleManageSim.freshContact(args);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {

						phoneBookPanel.updateUI();
					}
				});
				System.out.println("Oh. I am out! SIM --> PC");
			} else if (!ContactGroup.toString().equalsIgnoreCase(
					selGroupString)
					&& !"".equals(this.GUI_id)) {
				
				System.out.println("Oh. I am Comeing! Group --> Change");
				if (!"".equals(ContactMobile) && ContactMobile.length() > 0) {
					list = this.TelManageLocal.queryContact(
							"localPhoneBook/local[@mobileTel=\""
									+ ContactMobile + "\"]", "");
				}
				if (list.size() > 1) {
					Object[] options = { lb.gettxt_ok(), lb.gettxt_cancel() };
					if (JUTPSOptionDialog.showConfirmDialog(this.frame, lb
							.getphonebook_op_prompt_exists_phone_txt(), lb
							.getsettings_op_options_apn_op_del_prompt_txt(),
							0) == 0) {
						succeeded = updatexml(map, leafname, path);
					}
				} else
					succeeded = updatexml(map, leafname, path);

				if (!succeeded) {
					log.error("change group error");
					return;
				}
				args.clear();
				String[] id = new String[1];
				id[0] = GUI_id;
				args.put("panel", this.phoneBookPanel);
				args.put("id", id);
				TelManageLocal.freshContact(args);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						phoneBookPanel.updateUI();
					}
				});
				System.out.println("Oh. I am out! Group --> Change");
			} else {
				// A new contact is checked for a duplicate using the typed number; editing in
				// place saves without a check.
				if ("".equals(GUI_id)) {
					// 手机号码是否重复
					if (!"".equals(contactmobiletext) && contactmobiletext.length() > 0) {
						list = this.TelManageLocal.queryContact(
								"localPhoneBook/local[@mobileTel=\""
										+ contactmobiletext + "\"]", "");
					}
					if (list.size() > 0) {
						Object[] options = { lb.gettxt_ok(), lb.gettxt_cancel() };
						if (JUTPSOptionDialog.showConfirmDialog(this.frame, lb
								.getphonebook_op_prompt_exists_phone_txt(), lb
								.getsettings_op_options_apn_op_del_prompt_txt(),
								0) == 0) {
							succeeded = updatexml(map, leafname, path);
						}
					} else
						succeeded = updatexml(map, leafname, path);
				}

				else {
					succeeded = updatexml(map, leafname, path);
				}

				if (!succeeded) {
					log.error("add new contact in pc error");
					return;
				}
				args.clear();
				String[] id = new String[1];
				id[0] = GUI_id;
				args.put("panel", this.phoneBookPanel);
				args.put("id", id);
				TelManageLocal.freshContact(args);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						phoneBookPanel.updateUI();
					}
				});
			}
		} else// 卡上
		{
			// A number consisting of "+" alone is rejected with a failure prompt, and the dialog
			// stays open.
			if (contactmobiletext.equalsIgnoreCase("+")) {
				PinPrompt.showConfirmDialog(null, lb
						.getapp_operation_failed_txt(), lb
						.getconnection_op_Connect_Fail(),
						0);
				return;
			}
			// SIM records carry only name, number and locType; email and group are not stored.
			map.put("name", contactnametext);
			map.put("mobileTel", contactmobiletext);
			map.put("locType", "sim");
			System.out.println("simorpc is " + StoreType);
			// Move to SIM: saves a new SIM entry under a cleared GUI_id and then deletes the local
			// original. GUI_id is restored only if the SIM save fails.
			if (!StoreType.toString().equalsIgnoreCase(selStoreString)
					&& !"".equals(this.GUI_id)) {

				System.out.println("Oh. I am comeing! PC --> SIM");
				String savedId = this.GUI_id;
				this.GUI_id = "";
				// The SIM duplicate check uses the typed number.
				if (teleManageSim.hasEqualsContact(contactmobiletext)) {
					Object[] options = { lb.gettxt_ok(), lb.gettxt_cancel() };
					if (JUTPSOptionDialog.showConfirmDialog(this.frame, lb
							.getphonebook_op_prompt_exists_phone_txt(), lb
							.getsettings_op_options_apn_op_del_prompt_txt(),
							0) == 0) {
						succeeded = updateSimxml(map, path);
					}
				} else
					succeeded = updateSimxml(map, path);
				if (!succeeded) {
					this.GUI_id = savedId;
					log.error("change location pc to sim error");
					return;
				}
				args.clear();
				args.put("panel", this.phoneBookPanel);
				succeeded = telFactory.getILocalGroupInterImpl()
						.deleteContact(args);
				if (!succeeded) {
					log.error("delete contact in pc");
					return;
				}

				args.clear();
				String[] id = new String[1];
				id[0] = GUI_id;
				args.put("panel", this.phoneBookPanel);
				args.put("id", id);
				TelManageLocal.freshContact(args);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						phoneBookPanel.updateUI();
					}
				});
				System.out.println("Oh. I am out! PC --> SIM");
			} else if ("".equals(GUI_id)) {
				if (teleManageSim.hasEqualsContact(contactmobiletext)) {
					Object[] options = { lb.gettxt_ok(),
							lb.gettxt_cancel() };
					if (JUTPSOptionDialog
							.showConfirmDialog(
									this.frame,
									lb
											.getphonebook_op_prompt_exists_phone_txt(),
									lb
											.getsettings_op_options_apn_op_del_prompt_txt(),
									0) == 0) {
						succeeded = updateSimxml(map, path);
					}
				} else
					succeeded = updateSimxml(map, path);
			} else {
				// Editing in place on SIM passes GUI_id as the index, and updateSimxml also puts
				// it under "id".
				map.put("index", String.valueOf(GUI_id));
				succeeded = updateSimxml(map, path);
			}

			// Every SIM path reaches this check, so after a PC-to-SIM move freshContact runs a
			// second time here.
			if (!succeeded) {
				log.error("add/new contact in sim error");
				return;
			}
			args.clear();
			String[] id = new String[1];
			id[0] = GUI_id;
			args.put("panel", this.phoneBookPanel);
			args.put("id", id);
			TelManageLocal.freshContact(args);
		}
	}

	/**
	 * Adds or edits a SIM entry depending on whether GUI_id is empty. Only on success does it
	 * refresh the tree, queue a repaint and close the dialog. A false result leaves the dialog
	 * open, and an exception is printed and returns false.
	 */
	public boolean updateSimxml(HashMap map, TreePath path) {

		int id1 = 0;
		TeleManageLocal tel = new TeleManageLocal();
		boolean flag;
		try {
			if ("".equals(this.GUI_id))
				flag = SaveTelToSimXML.savePhoneOne(map);
			else {
				map.put("id", this.GUI_id);
				flag = SaveTelToSimXML.editPhone(map);
			}

			if (!flag) {
				return flag;
			}
			tel.freshLocalTree(this.phoneBookPanel, path,
					this.phoneBookPanel.tree);
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					phoneBookPanel.updateUI();
				}
			});
			dialog.dispose();
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
			flag = false;
			return flag;
		}
	}

	/**
	 * Saves a new local contact through the draft implementation, or edits an existing one. For an
	 * edit the id goes in as a one-element String array, unlike the plain string used on the SIM
	 * path. The tree is refreshed only on success, but the dialog is disposed either way unless an
	 * exception is thrown.
	 */
	public boolean updatexml(HashMap map, String leafname, TreePath path) {
		SmsObjectFactory smsObjectFactory = SmsObjectFactory
				.getSmsObjectFactory();
		boolean flag;
		int id1 = 0;
		String[] obj = new String[1];
		try {

			if ("".equals(this.GUI_id))
				flag = smsObjectFactory.getILocalDraftInterImpl()
						.savePhone(map);

			else {
				obj[0] = String.valueOf(this.GUI_id);
				map.put("id", obj);
				flag = SaveTelToLocalXML.editPhone(map);
			}

			if (flag && this.phoneBookPanel != null) {
				TelManageLocal.freshLocalTree(this.phoneBookPanel, path,
						this.phoneBookPanel.tree);
			}
			this.dialog.dispose();
			return flag;
		} catch (Exception ex) {
			ex.printStackTrace();
			flag = false;
			return flag;
		}
	}


	/**
	 * Every field listener routes here so one rule decides the OK state.
	 */
	public void name_KeyListener(KeyEvent e) {
		setOkButtonEnable();
	}

	public void home_KeyListener(KeyEvent e) {
		setOkButtonEnable();
	}

	public void office_KeyListener(KeyEvent e) {
		setOkButtonEnable();
	}

	public void mobile_KeyListener(KeyEvent e) {
		setOkButtonEnable();
	}

	public void remarks_KeyListener(KeyEvent e) {
		setOkButtonEnable();
	}

	public void emaile_KeyListener(KeyEvent e) {

		setOkButtonEnable();
	}

	/**
	 * OK is enabled only when the name is not empty (untrimmed) and the number and email together
	 * have at least one non-blank character. Example: name "Ann", number "  " and email "" give a
	 * length of 0, so OK is disabled. The button background is reapplied after each change.
	 */
	private void setOkButtonEnable() {
		if ((!"".equalsIgnoreCase(nameText.getText()))
				&& ((mobileText.getText().trim().length()
						+ emaileText.getText().trim().length()) != 0)) {
			okButton.setEnabled(true);
		} else {
			okButton.setEnabled(false);
		}
		GetButtonBackground.setButtonBackground(okButton);
	}

	/**
	 * The cancel key closes the dialog without saving.
	 */
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_CANCEL) {
			dialog.dispose();
		}
	}

	public void keyReleased(KeyEvent e) {

	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Revalidates thirdPanel on every paint after the normal painting.
	 */
	@Override
	public void paint(Graphics g) {
		super.paint(g);
		thirdPanel.revalidate();
	}

}
