/*
 * Builds a non-modal Swing dialog for writing an SMS to one or more comma-separated recipients.
 * Its fields are prefilled according to the global codes PublicConfig.simSendType or
 * PublicConfig.SMSBoxType. Each constructor follows the same order: initialize lays out the
 * widgets, the fields are filled, setcountjLabelText refreshes the part counter and the progress
 * counter, the window is shown, valueChange sets whether Save and Send are enabled, and the dialog
 * registers itself in SmsConfigInfo.sendDialogList. Key listeners on both text fields rerun these
 * counters on key release, and the Send, Save and Cancel buttons pass their work to SendSmsContent
 * and EditSmsContent command objects. Other code shares state with the dialog through its public
 * fields and through statics such as smsLength, savaorcancelFlag and the static bar and label of
 * JProgressBarPanel.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.business.sms.smsmenu.editsmsmenu.EditSmsContent;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SendSmsContent;
import com.peldavia.phonepad.business.sms.smsset.ActionExecutant;
import com.peldavia.phonepad.business.sms.smsset.CommandButton;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.JUTPSCheckBoxDialog;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/***
 * 发送短信窗口界面
 * 
 * @description this class is just using to create send sms windows
 */
public class SendSmsDialog extends JDialog {
	/**
	 * 语言对象
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;

	/***
	 * 退出标志
	 */
	public static boolean savaorcancelFlag = false;
	/**
	 * contentPanel for add any content 短信内容对象
	 */
	private JPanel contentPanel = null;
	public SmsConnectText contentTextField = null;
	public JButton SendTobutton = null;
	public SendSmsField SendTojTextField = null;
	public JLabel smscharacternumberLable = null;
	public JLabel smsnumberLable = null;
	public JLabel pbnumberLable = null;
	public CommandButton closejButton = null;
	public CommandButton SavejButton = null;
	public CommandButton SendjButton = null;
	/***
	 * SendTojTextField 的内容
	 */
	public String SendTojTextFieldLength = "";
	/***
	 * contentTextField 的内容
	 */
	public String contentTextFieldLength = "";
	public String contentTextFieldLengthnew;
	/** 短信组成的条数，默认至少为一条 */
	public static int smsLength = 1;
	/** 收信人号码列表 */
	List<String> telList = new ArrayList<String>();
	static String text = "";

	/***
	 * Flag 模块是否正常的标识
	 */
	public static String[] pinStateFlag = { "4", "1" };

	/***
	 * CommonMethodBySMS 通用方法对象
	 */
	static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
			.getCommonMethodBySMS();
	/**
	 * Starts as a blank event. Only the first constructor replaces it, so a dialog built by the
	 * second constructor hands this blank event to SendSmsContent.
	 */
	public SmsEvent smsEvent = new SmsEvent();
	/** sms对话框对象 */
	private JDialog jDialog;
	/** 父面板对象 */
	public SmsContentPanel smsCont = null;

	/**
	 * 构造器 SendSmsDialog
	 * 
	 * @param owner
	 *            父窗口对象
	 * @param smsCont
	 * @param smsEvent
	 */
	public SendSmsDialog(JFrame owner, JPanel smsCont, SmsEvent smsEvent) {
		super(owner);
		Tools.changeDialogAppearance(this);
		this.smsCont = (SmsContentPanel) smsCont;
		this.jDialog = this;
		// This must be assigned before initialize runs, because getSendjButton is reached through
		// initialize and binds the current smsEvent into the Send command at that moment.
		this.smsEvent=smsEvent;
		setResizable(false);
		// Builds every widget; the field, label and button references used below stay null until
		// this returns.
		initialize();
		int tempLength = 0;
		int contentlength = contentTextField.getText().length();
		smscharacternumberLable.setText(String.valueOf(contentlength)
				+ "/1836");
		if ("LTR"
				.equalsIgnoreCase(lb.getapplication_layout_style())) {
			smsnumberLable.setText(lb.getsms_op_sms_number_txt() + "0");
		} else {
			smsnumberLable.setText("0" + lb.getsms_op_sms_number_txt());

		}
		pbnumberLable.setText("0/100");
		// Prefills from the global simSendType. "6" clears both fields and "7" loads the number
		// and content from the event; these are two independent checks. The codes "1", "2" and "3"
		// form one chain: "1" loads only the number and asks for focus in the content area, "2"
		// loads only the content, and "3" loads both.
		if ("6".equalsIgnoreCase(PublicConfig.simSendType)) {
			Tools.logToControl("out", "==============新建短信==============");
			contentTextField.setText("");
			SendTojTextField.setText("");
		}
		if ("7".equalsIgnoreCase(PublicConfig.simSendType)) {
			Tools.logToControl("out", "==============编辑短信==============");
			contentTextField.setText(this.smsEvent.getContent());
			SendTojTextField.setText(this.smsEvent.getNumber());
		}
		if ("1".equalsIgnoreCase(PublicConfig.simSendType)) {
			Tools.logToControl("out", "==============回复短信==============");
			// 回复短信，焦点到短信内容区域
			SendTojTextField.setText(this.smsEvent.getNumber());
			contentTextField.requestFocus();
		} else if ("2".equalsIgnoreCase(PublicConfig.simSendType)) {
			Tools.logToControl("out", "==============转发短信==============");
			contentTextField.setText(this.smsEvent.getContent());
		} else if ("3".equalsIgnoreCase(PublicConfig.simSendType)) {
			Tools.logToControl("out", "==============发送短\ufffd?=============");
			SendTojTextField.setText(this.smsEvent.getNumber());
			contentTextField.setText(this.smsEvent.getContent());
		}
		// Runs after the prefill so the counters and the progress bar reflect the loaded text.
		// The counts go to the progress panel's labels.
		JProgressBarPanel.getJProgressBarPanel1(owner);
		// Passing "keyReleased" takes the same path as a real key release, so the character cap,
		// the part count and the progress totals match the prefilled text.
		setcountjLabelText("keyReleased");

		SendTojTextField.setFocusable(true);
		// For a reply the focus request on the content area above is kept; every other type moves
		// focus to the recipient field.
		if (!"1".equalsIgnoreCase(PublicConfig.simSendType)) {
			SendTojTextField.grabFocus();
		}

		this.setVisible(true);
		// Runs after the dialog is shown, so Save and Send enablement reflects the loaded text and
		// the current service, PIN and SIM lock state.
		valueChange();
		// Pairs with removeListObject in the overridden dispose, so a dialog closed through
		// dispose leaves the list again.
		SmsConfigInfo.sendDialogList.add(this);
	}

	/**
	 * 设置短信条数
	 * @param src String 触发的键盘事件类型
	 */
	private void setcountjLabelText(String src){
		// Chooses a coding and split for the content, then updates the character cap, the part
		// count and the progress panel. The keyPressed and keyReleased branches set the same
		// labels; any other src value skips the labels but still resets the progress panel.
		String content = contentTextField.getText();
		int contentLengthNum = contentTextField.getText().length();
		int coding = 0;
		// With no current server, Send is greyed here as well as in valueChange.
		if (MutiDeviceService.curServer == null) {
			SendjButton.setEnabled(false);
		}
		List<String> longSmsList = new ArrayList<String>();
		// Default split thresholds: content longer than these is passed to SMSHelper.longSMS. On
		// CDMA both values are replaced by SMSHelper's own split numbers.
		int num7bit = 160; // the number of 7bit number
		int numUSC2 = 70; // the number of UCS2 number
		if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
			SMSHelper smshelper = new SMSHelper();
			num7bit = smshelper.get7bitSplitNumber();
			numUSC2 = smshelper.getUSC2SplitNumber();
		}
		
		if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
			// A CDMA judgment of "01" is treated as coding 0 and checked against num7bit. Any
			// other result is treated as coding 1, checked against numUSC2 and split with "08".
			String tmpcoding = SMSHelper.msgContentJudgmentByCDMA(content);
			if (tmpcoding.equals("01")) {
				coding = 0;
				if (content.toCharArray().length > num7bit) {
					longSmsList = SMSHelper
							.longSMS("01",
									content);
				}
			} else {
				coding = 1;
				if (content.toCharArray().length > numUSC2) {
					longSmsList = SMSHelper.longSMS(
							"08", content);
				}
			}

		} else {
			// On other networks "00" means coding 0. In that case the content is first converted
			// by getServentBitContent and its converted length is compared with 320 instead of
			// num7bit. Any other result uses the fixed 70 threshold.
			String tmpcoding = SMSHelper.msgContentJudgment(content);
			if (tmpcoding.equals("00")) {
				// The split check uses the converted string, while the character label below uses
				// contentLengthNum, which was taken from the raw text before conversion.
				content = SMSHelper.getServentBitContent(content);
				int lengthContentLimit = 320; // 7位非扩展字符
				if (content.length() > lengthContentLimit) {
					longSmsList = SMSHelper.longSMS(
							"00", content);
				}
				coding = 0;
			} else {
			    numUSC2 = 70; // UCS2
				coding = 1;
				if (content.toCharArray().length > numUSC2) {
					longSmsList = SMSHelper.longSMS(
							"08", content);
				}
			}

		}

		// Coding 0 caps the text area at 1836 characters and coding 1 at 804. The label shows the
		// current length against that cap; for example, 75 characters of UCS2 text reads 75/804.
		if ("keyPressed".equals(src)) {
			if (coding == 0) { //7位长短信处理
				smscharacternumberLable.setText(String.valueOf(contentLengthNum)
						+ "/1836");
				contentTextField.setnumberlimit(1836);
			} else {
				smscharacternumberLable.setText(String.valueOf(contentLengthNum)
						+ "/804");
				contentTextField.setnumberlimit(804);

			}
			// A non-empty list means the text was split, and its size becomes both the shown part
			// count and the static smsLength. Text at or under the threshold leaves the list
			// empty, so the label reads 1 for any text and 0 for none, and smsLength keeps
			// whatever value it last had.
			if (longSmsList.size() > 0) {
				if ("LTR"
						.equalsIgnoreCase(lb.getapplication_layout_style())) {
					// The layout style decides whether the number follows or precedes the
					// localized label text.
					smsnumberLable.setText(lb.getsms_op_sms_number_txt()
							+ longSmsList.size());
				} else {
					smsnumberLable.setText(longSmsList.size()
							+ lb.getsms_op_sms_number_txt());

				}
				smsLength = longSmsList.size();
			} else {
				if (contentLengthNum > 0) {
					if ("LTR"
							.equalsIgnoreCase(lb
									.getapplication_layout_style())) {
						smsnumberLable.setText(lb.getsms_op_sms_number_txt()
								+ "1");
					} else {
						smsnumberLable.setText("1"
								+ lb.getsms_op_sms_number_txt());
					}
				} else {
					if ("LTR"
							.equalsIgnoreCase(lb
									.getapplication_layout_style())) {
						smsnumberLable.setText(lb.getsms_op_sms_number_txt()
								+ "0");
					} else {
						smsnumberLable.setText("0"
								+ lb.getsms_op_sms_number_txt());
					}
				}
			}

		} else if ("keyReleased".equals(src)) {
			if (coding == 0) {
				smscharacternumberLable.setText(String.valueOf(contentLengthNum)
						+ "/1836");
				contentTextField.setnumberlimit(1836);
			} else {
				smscharacternumberLable.setText(String.valueOf(contentLengthNum)
						+ "/804");
				contentTextField.setnumberlimit(804);

			}
			// Same part-count rules as the keyPressed branch above.
			if (longSmsList.size() > 0) {
				if ("LTR"
						.equalsIgnoreCase(lb.getapplication_layout_style())) {
					smsnumberLable.setText(lb.getsms_op_sms_number_txt()
							+ longSmsList.size());
				} else {
					smsnumberLable.setText(longSmsList.size()
							+ lb.getsms_op_sms_number_txt());
				}
				smsLength = longSmsList.size();
			} else {
				if (contentLengthNum > 0) {
					if ("LTR"
							.equalsIgnoreCase(lb
									.getapplication_layout_style())) {
						smsnumberLable.setText(lb.getsms_op_sms_number_txt()
								+ "1");
					} else {
						smsnumberLable.setText("1"
								+ lb.getsms_op_sms_number_txt());
					}
				} else {
					if ("LTR"
							.equalsIgnoreCase(lb
									.getapplication_layout_style())) {
						smsnumberLable.setText(lb.getsms_op_sms_number_txt()
								+ "0");
					} else {
						smsnumberLable.setText("0"
								+ lb.getsms_op_sms_number_txt());
					}
				}
			}

		}
		// The progress maximum is parts times recipients: 3 parts sent to 2 numbers gives a
		// maximum of 6 and the label 0/6. Unsplit text counts one per recipient. An empty
		// recipient field still yields one entry from splitNumbers, so the maximum is at least 1.
		String[] numbers = splitNumbers(SendTojTextField.getText());
		if (longSmsList.size() > 0) {
			JProgressBarPanel.jProgressBar.setMaximum(longSmsList.size()
					* numbers.length);
			JProgressBarPanel.countjLabel.setText("0/"
					+ Integer.toString(longSmsList.size() * numbers.length));
			JProgressBarPanel.jProgressBar.setValue(0);
			JProgressBarPanel.jProgressBar.setString("0%");
		} else {
			JProgressBarPanel.countjLabel.setText("0/"
					+ Integer.toString(numbers.length));
			JProgressBarPanel.jProgressBar.setMaximum(numbers.length);
			JProgressBarPanel.jProgressBar.setValue(0);
			JProgressBarPanel.jProgressBar.setString("0%");
		}
	}
	
	/**
	 * this method is just to initialize universal sms dialog box
	 * @param owner
	 *            父窗口对象
	 * @param smsCont
	 *            父Panel对象
	 * @param phoneNumber
	 *            接收人
	 * @param content
	 *            短信内容
	 */
	public SendSmsDialog(JFrame owner, JPanel smsCont,
			String phoneNumber, String content) {
		// This constructor takes no SmsEvent, so smsEvent keeps its blank default, and the prefill
		// is driven by PublicConfig.SMSBoxType instead.
		super(owner);
		Tools.changeDialogAppearance(this);
		this.smsCont = (SmsContentPanel) smsCont;
		this.jDialog = this;
		initialize();
		setResizable(false);
		int tempLength = 0;
		int contentlength = contentTextField.getText().length();
		smscharacternumberLable.setText(String.valueOf(contentlength)
				+ "/1836");
		if ("LTR"
				.equalsIgnoreCase(lb.getapplication_layout_style())) {
			smsnumberLable.setText(lb.getsms_op_sms_number_txt() + "0");

		} else {
			smsnumberLable.setText("0" + lb.getsms_op_sms_number_txt());
		}
		pbnumberLable.setText("0/100");
		// For SMSBoxType "10", the numbers are collected into the telList field. If there are more
		// than AppFrame.frame.getMaxLimitReceiver(), an alert is shown and the constructor returns
		// before the dialog is shown or added to sendDialogList.
		if ("10".equalsIgnoreCase(PublicConfig.SMSBoxType)) {

			// This local array shadows the telList field, which is why the field is reached
			// through SendSmsDialog.this.
			String telList[] = phoneNumber.split(",");

			for (int i = 0; i < telList.length; i++) {
				SendSmsDialog.this.telList.add(telList[i]);
			}
			if (SendSmsDialog.this.telList.size() > AppFrame.frame
					.getMaxLimitReceiver()) {
				JUTPSCheckBoxDialog
						.showConfirmDialog(AppFrame.frame, lb
								.getsms_op_alert_max_num_select_txt(), "",
								false, false);
				return;
			}

			Tools.logToControl("out",
					"==============电话本发送短\ufffd?============" + "number=" + phoneNumber);
			SendTojTextField.setText(phoneNumber);
			contentTextField.setText(content);
			contentTextField.requestFocus();
			contentTextField.setCaretPosition(0);
			SavejButton.setEnabled(false);
			this.SendTojTextFieldLength = SendTojTextField.getText();
			this.contentTextFieldLength = contentTextField.getText();

			// Both globals are written here: SMSBoxType stays "10" and simSendType becomes "4".
			PublicConfig.SMSBoxType = "10";
			PublicConfig.simSendType = "4";
		}

		// For SMSBoxType "11", both fields are filled and focus goes to the recipient field. Save
		// and Send are both disabled, and simSendType becomes "5".
		if ("11".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			Tools.logToControl("out",
					"==============电话本发送名\ufffd?=============" + "number="
							+ phoneNumber);
			SendTojTextField.setText(phoneNumber);
			contentTextField.setText(content);
			contentTextField.setCaretPosition(0);
			SendTojTextField.requestFocus();
			SavejButton.setEnabled(false);
			SendjButton.setEnabled(false);

			this.SendTojTextFieldLength = SendTojTextField.getText();
			this.contentTextFieldLength = contentTextField.getText();

			PublicConfig.SMSBoxType = "11";
			PublicConfig.simSendType = "5";
		}

		JProgressBarPanel.getJProgressBarPanel1(owner);
		setcountjLabelText("keyReleased");
		// Send stays enabled only when a current server exists and PinStatus passes
		// checkContainStr against pinStateFlag.
		if (MutiDeviceService.curServer != null) {

			if (!TextUtil.checkContainStr(PublicConfig.PinStatus,
					SendSmsDialog.pinStateFlag)) {
				SendjButton.setEnabled(false);
			}
		} else {
			SendjButton.setEnabled(false);
		}

		SendTojTextField.setFocusable(true);
		SendTojTextField.grabFocus();

		// 收件人为空时SendjButton按钮标为灰色
		if (SendTojTextFieldLength.equals("")) {
			SendjButton.setEnabled(false);
		}
		Tools.logToControl("err", "SendTojTextFieldLength=======["
				+ SendTojTextFieldLength + "]");
		this.setVisible(true);
		// valueChange can re-enable Save and Send, so the checks after it disable them again for
		// SMSBoxType "10" and "11".
		valueChange();
		if ("11".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			SendjButton.setEnabled(false);
		}
		if ("10".equalsIgnoreCase(PublicConfig.SMSBoxType)
				|| "11".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			SavejButton.setEnabled(false);
		}
		GetButtonBackground.setButtonBackground(SendjButton); //获得按钮背景
		GetButtonBackground.setButtonBackground(SavejButton); //获得按钮背景
		SmsConfigInfo.sendDialogList.add(this);

	}

	/**
	 * Intercepts only the close request. When Save is enabled (a recipient or content is present,
	 * per valueChange), EditSmsContent.tipCreateSim takes over instead of closing; otherwise the
	 * dialog is disposed. The closing event never reaches super, so the default close operation
	 * does not run; every other event does.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING){

			if (SavejButton.isEnabled()) {
				new EditSmsContent(this, ParameterConfigServer.close).tipCreateSim();
			} else {
				this.dispose();
			}

		} else{
			super.processWindowEvent(e);
		}

	}

	/**
	 * Trims the text, then drops at most one leading and one trailing comma before splitting, so "
	 * ,a,b, " becomes "a,b" and yields a and b. Text with no comma yields a one-element array, so
	 * an empty field gives one empty entry. Inner empty entries from ",," are kept.
	 */
	private String[] splitNumbers(String numberText) {
		String a[] = null;
		String trimmed = numberText.trim();
		if (trimmed.length() > 0) {
			if (trimmed.substring(0, 1).indexOf(",") > -1) {
				trimmed = trimmed.substring(1, trimmed.length());
			}
			if (trimmed.length() > 0) {
				if (trimmed.substring(trimmed.length() - 1,
						trimmed.length()).indexOf(",") > -1) {
					trimmed = trimmed.substring(0, trimmed.length() - 1);
				}
			}
		}
		if (trimmed.indexOf(",") > -1) {
			a = trimmed.split(",");
		} else {
			a = new String[1];
			a[0] = trimmed;
		}
		return a;
	}

	/**
	 * this method is just to initialize
	 * 
	 */
	private void initialize() {
		// The size is fixed before the window is centred. Because the dialog is non-modal,
		// setVisible in the constructors returns without waiting for the dialog to close.
		this.setSize(500, 310);
		Tools.showWindowCenter(this);
		this.setModal(false);
		this.setContentPane(getJContentPane());
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Built once; later calls return the same panel.
		if (jContentPane == null) {
			jContentPane = new RTLJPanel();

			jContentPane.setLayout(new BorderLayout());

			jContentPane.add(getContentPanel(), BorderLayout.CENTER);

			if (SkinCustomVariable.skin_type
					.equalsIgnoreCase("mac_skin")) {

				jContentPane.setBackground(ChangeColor.getColor(CustomizeInit
						.getCustomizeBean().getDialogBackground()));
			}
			// Must run after getContentPanel, because it writes text onto the buttons and labels
			// that getContentPanel creates.
			setAttribute();
		}
		return jContentPane;
	}

	/**
	 * This method initializes contentPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getContentPanel() {
		if (contentPanel == null) {

			// All children use absolute bounds on a null layout, and for right-to-left styles the
			// x positions are mirrored by hand; for example, SendTobutton sits at x 12 for LTR and
			// at 380 otherwise. When lb is null these bounds are never set.
			SendTobutton = new JButton();
			GetButtonBackground.setButtonBackground(SendTobutton); //获得按钮背景
			SendTobutton.setFont(Tools.setFont());
			if (lb != null) {
				if ("LTR".equalsIgnoreCase(lb
						.getapplication_layout_style())) {
					SendTobutton.setBounds(new Rectangle(12, 12, 95, 25));
				} else {
					SendTobutton.setBounds(new Rectangle(380, 12, 95, 25));
				}
			}

			// The recipient picker opens on a click or when Enter is released over the button.
			SendTobutton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					openSendToDialog();
				}
			});
			SendTobutton.addKeyListener(new KeyAdapter() {

				public void keyPressed(KeyEvent e) {

				}

				public void keyReleased(KeyEvent e) {
					if (e.getKeyChar() == '\n') {
						openSendToDialog();
					}
				}
			});

			contentPanel = new RTLJPanel();
			contentPanel.setLayout(null);
			contentPanel.add(SendTobutton, null);
			// The content area's Tab handler makes this button focusable again.
			SendTobutton.setFocusable(false);
			// The text area is added here and later set as the scroll pane's viewport view. A
			// Swing component has only one parent, so it ends up inside the scroll pane.
			SmsConnectText smsTextArea = getcontentTextField();
			contentPanel.add(smsTextArea, null);
			contentPanel.add(getSendTojTextField(), null);
			smscharacternumberLable = new RTLJLabel();
			smscharacternumberLable.setFont(Tools.setFont());
			if (lb != null) {
				if ("LTR".equalsIgnoreCase(lb
						.getapplication_layout_style())) {
					smscharacternumberLable.setBounds(new Rectangle(12, 250,
							95, 23));
				} else {
					smscharacternumberLable.setBounds(new Rectangle(380, 250,
							95, 23));
				}
			}
			smscharacternumberLable.setForeground(ChangeColor
					.getColor(CustomizeInit.getCustomizeBean()
							.getdialog_text_foreground_color()));
			contentPanel.add(smscharacternumberLable, null);
			smsnumberLable = new RTLJLabel();
			smsnumberLable.setFont(Tools.setFont());
			if (lb != null) {
				if ("LTR".equalsIgnoreCase(lb
						.getapplication_layout_style())) {
					smsnumberLable.setBounds(new Rectangle(360, 250, 120, 23));
				} else {
					smsnumberLable.setBounds(new Rectangle(0, 250, 120, 23));
				}
			}
			smsnumberLable.setForeground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getdialog_text_foreground_color()));
			contentPanel.add(smsnumberLable, null);
			pbnumberLable = new RTLJLabel();
			pbnumberLable.setFont(Tools.setFont());
			if (lb != null) {
				if ("LTR".equalsIgnoreCase(lb
						.getapplication_layout_style())) {
					pbnumberLable.setBounds(new Rectangle(430, 12, 95, 23));
				} else {
					pbnumberLable.setBounds(new Rectangle(-40, 12, 95, 23));
				}
			}
			pbnumberLable.setForeground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getdialog_text_foreground_color()));
			contentPanel.add(pbnumberLable, null);
			contentPanel.setBackground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getDialogBackground()));

			contentPanel.add(getConnectjScrollPane(), null);
			contentPanel.add(getSavejButton(), null);
			contentPanel.add(getSendjButton(), null);
			System.out
					.println("[SendSmsDialog::getContentPanel]: add cancel button to panel");
			contentPanel.add(this.getClosejButton(), null);
		}
		return contentPanel;
	}

	/**
	 * 打开短信接受者选择窗口对象
	 */
	private void openSendToDialog() {
		// The current recipient text is split on commas without trimming, and the entries are
		// passed to SelectNumber_lct together with this dialog.
		List<String> list = new ArrayList<String>();
		String[] contactList = SendSmsDialog.this.SendTojTextField.getText()
				.split(",");
		for (int i = 0; i < contactList.length; i++) {
			list.add(contactList[i]);
		}

		final SelectNumber_lct selectNumber = new SelectNumber_lct(jDialog, list, this);
		// 延迟刷新选择窗口的内容面板
		new Thread(new Runnable() {
			public void run() {
				try {
					// After 500 ms, the repaint and updateUI calls are queued with invokeLater so
					// they run on the event dispatch thread. The thread is started before
					// setVisible is called.
					Thread.sleep(500);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						selectNumber.jContentPane.repaint();
						selectNumber.jContentPane.updateUI();
					}
				});
			}
		}).start();
		selectNumber.setVisible(true);

	}

	/***
	 * This method initializes contentTextField
	 * 
	 * @return SmsConnectText
	 */
	private SmsConnectText getcontentTextField() {
		// Built once, with an initial cap of 1836; setcountjLabelText later changes the cap to
		// match the coding.
		if (contentTextField == null) {
			contentTextField = new SmsConnectText(
					1836, this);
			contentTextField.setBounds(new Rectangle(12, 90, 465, 150));
			contentTextField.setLineWrap(true);
			contentTextField.setRows(10);
			contentTextField.addKeyListener(new KeyAdapter() {

				public void keyPressed(KeyEvent e) {
					// Tab moves focus onward and makes SendTobutton focusable, undoing the
					// setFocusable(false) in getContentPanel.
					if (e.getKeyCode() == KeyEvent.VK_TAB) {
						contentTextField.transferFocus();
						SendTobutton.setFocusable(true);
					}
					// On keyPressed the typed character is not yet in the document, so these
					// counts lag one keystroke; keyReleased recounts after the change.
					setcountjLabelText("keyPressed");
				}

				public void keyReleased(KeyEvent e) {
					valueChange();
					setcountjLabelText("keyReleased");
					GetButtonBackground.setButtonBackground(SendjButton); //获得按钮背景
					GetButtonBackground.setButtonBackground(SavejButton); //获得按钮背景
				}
			});
			contentTextField.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					contentTextField.setFocusable(true);
				}
			});
		}
		return contentTextField;
	}

	/***
	 * 更改发送按钮事件
	 * 
	 * void
	 */
	public void valueChange() {
		// Reads both fields into the public length fields, then updates the valid-recipient
		// counter and the enabled state of Save and Send.
		SendTojTextFieldLength = SendTojTextField.getText();
		contentTextFieldLength = contentTextField.getText();
		// 统计下列表
		if (SendTojTextFieldLength.length() > 0) {
			// An entry counts when it is a number (a first character of +, a digit, * or #, then
			// only digits, * or #) or when it ends in such a number in parentheses. For example,
			// "Ann(+12),345,x" counts 2. The count is shown against
			// AppFrame.frame.getMaxLimitReceiver().
			String[] numbers = SendTojTextFieldLength.split(",");
			int len = 0;
			String number = "";
			for (int i = 0; i < numbers.length; i++) {
				number = numbers[i];
				if (number.matches(".*(\\([+\\d*#]*\\)$)")
						|| number.matches("^[+\\d*#][\\d*#]*$"))
					len++;
			}
			pbnumberLable.setText(len + "/"
					+ AppFrame.frame.getMaxLimitReceiver());
		} else {
			pbnumberLable.setText("0/"
					+ AppFrame.frame.getMaxLimitReceiver());
		}
		
		// 收件人和短信内容是否都为空
		if (SendTojTextFieldLength.length() <= 0 && contentTextFieldLength.length()<= 0) {
			// Save is enabled whenever either field has text.
			SavejButton.setEnabled(false);
		}else{
			SavejButton.setEnabled(true);
		}
		// 收件人为空时SendjButton按钮标为灰色
		if (MutiDeviceService.curServer != null) {
			// 服务未启动，发送按钮设为灰色
			if (SendTojTextFieldLength.length() <= 0
					|| !PublicConfig.serviceFlag) {
				// Send needs all of the following: a current server, a non-empty recipient field,
				// serviceFlag true, a PinStatus passing checkContainStr against pinStateFlag, and
				// simLockState equal to "0". The first check that fails greys the button.
				SendjButton.setEnabled(false);
			} else if (!TextUtil.checkContainStr(PublicConfig.PinStatus,
					SendSmsDialog.pinStateFlag)) {
				// 服务已经启动，但是模块不正常，发送按钮也设为灰色
				SendjButton.setEnabled(false);
			} else if (!"0".equals(PublicConfig.simLockState)) {
				SendjButton.setEnabled(false);
			} else {
				SendjButton.setEnabled(true);
			}
		} else {
			SendjButton.setEnabled(false);
		}
		GetButtonBackground.setButtonBackground(SendjButton); //获得按钮背景
		GetButtonBackground.setButtonBackground(SavejButton); //获得按钮背景
	}

	/***
	 * 创建收信人输入框，并载入本地与网络电话本作为候选
	 * 
	 * @return JTextField
	 */
	private JTextField getSendTojTextField() {
		// Not lazy: each call builds a new field and queries the local phone book again, appending
		// NetworkThread.telHomeList when it is present. The result becomes the candidate list for
		// SendSmsField. It is called once, from getContentPanel.
		TeleManageLocal teleManage = new TeleManageLocal();
		List addressBookList = teleManage.queryContact(
				"localPhoneBook/local", "");
		if (NetworkThread.telHomeList != null) {
			addressBookList.addAll(NetworkThread.telHomeList);
		}
		SendTojTextField = new SendSmsField(
				AppFrame.frame.getMaxLimitReceiver(),
				addressBookList);

		SendTojTextField.getDocument().addDocumentListener(
				new SendSmsFieldDocumentListener(SendTojTextField));
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				SendTojTextField.setBounds(new Rectangle(115, 12, 300, 25));
			} else {
				SendTojTextField.setBounds(new Rectangle(70, 12, 300, 25));
			}
		}
		SendTojTextField.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				valueChange();
				if (e.getKeyCode() == KeyEvent.VK_TAB) {
					contentTextField.setFocusable(true);

				} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Enter replaces the selection with a comma, or inserts one at the caret,
					// which is the separator that splitNumbers and valueChange split on.
					SendTojTextField.replaceSelection(",");// 光标处插入逗号
				}
			}

			public void keyReleased(KeyEvent e) {
				valueChange();
				// Recipient changes alter the recipient count, so the progress totals are
				// recomputed as well.
				setcountjLabelText("keyReleased");
			}

			public void keyTyped(KeyEvent e) {
				valueChange();
			}
		});
		return SendTojTextField;
	}

	/***
	 * 关闭按钮对象
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getClosejButton() {
		if (closejButton == null) {
			// Sets the static savaorcancelFlag only when the Cancel button is first built.
			savaorcancelFlag = true;
			closejButton = new CommandButton();
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				closejButton.setBounds(new Rectangle(360, 50, 95, 25));
			} else {
				closejButton.setBounds(new Rectangle(12, 50, 95, 25));
			}
			// Cancel runs an EditSmsContent close command through ActionExecutant.
			// CloseKeyListener receives this dialog, whose closeKeyListener method runs the same
			// kind of command.
			EditSmsContent editSmsContent = new EditSmsContent(this, ParameterConfigServer.close);
			closejButton.setCommand(editSmsContent);
			closejButton.addActionListener(new ActionExecutant());
			closejButton.addKeyListener(new CloseKeyListener(this));
			closejButton.setFont(Tools.setFont());

		}
		return closejButton;
	}

	/***
	 * 短信保存按钮对象
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getSavejButton() {
		// Not lazy, unlike the Cancel button: each call replaces SavejButton.
		SavejButton = new CommandButton();
		if ("LTR".equalsIgnoreCase(lb
				.getapplication_layout_style())) {
			SavejButton.setBounds(new Rectangle(115, 50, 95, 25));
		} else {
			SavejButton.setBounds(new Rectangle(250, 50, 95, 25));
		}
		EditSmsContent save = new EditSmsContent(this, ParameterConfigServer.save);
		SavejButton.setCommand(save);
		SavejButton.addActionListener(new ActionExecutant());
		SavejButton.addKeyListener(new SaveKeyListener(this));
		SavejButton.setFont(Tools.setFont());
		return SavejButton;
	}

	/***
	 * 短信发送按钮对象
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getSendjButton() {
		SendjButton = new CommandButton();
		if ("LTR".equalsIgnoreCase(lb
				.getapplication_layout_style())) {
			SendjButton.setBounds(new Rectangle(12, 50, 95, 25));
		} else {
			SendjButton.setBounds(new Rectangle(380, 50, 95, 25));
		}

		// Binds smsEvent as it stands during initialize, so the Send command gets whatever event
		// the constructor assigned before that call.
		SendSmsContent send = new SendSmsContent(this, this.smsEvent);
		SendjButton.setCommand(send);
		SendjButton.addActionListener(new ActionExecutant());
		SendjButton.addKeyListener(new SendKeyListener(this));
		SendjButton.setFont(Tools.setFont());
		return SendjButton;
	}

	/*** 设置文本名称 */

	private void setAttribute() {
		// Sets the localized captions and zeroed counters; the constructors overwrite the counters
		// after prefilling.
		SendjButton.setText(lb.getsms_op_send_txt());
		SavejButton.setText(lb.getsms_op_save_txt());
		closejButton.setText(lb.gettxt_cancel());
		SendTobutton.setText(lb.getsms_op_send_txt_to_txt());
		smscharacternumberLable.setText("0/1836");
		if ("LTR".equalsIgnoreCase(lb
				.getapplication_layout_style())) {
			smsnumberLable.setText(lb.getsms_op_sms_number_txt() + "0");
		} else {
			smsnumberLable.setText("0" + lb.getsms_op_sms_number_txt());
		}
		pbnumberLable.setText("0/100");
	}

	/** 对话框关闭 */

	public void close() {
		// Goes through the overridden dispose, so the dialog also leaves sendDialogList.
		this.dispose();
	}

	public JScrollPane connectjScrollPane = null;

	/***
	 * This method initializes connectjScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getConnectjScrollPane() {
		if (connectjScrollPane == null) {

			connectjScrollPane = new RTLJScrollPane();

			// The custom scroll bar UIs are applied except on Mac OS X or when the skin type is
			// skin_custom_enable.
			if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
					&& !SkinCustomVariable.skin_type
							.equalsIgnoreCase("skin_custom_enable")) {
				JScrollBar hScrollBar = connectjScrollPane
						.getHorizontalScrollBar();
				JScrollBar vScrollBar = connectjScrollPane.getVerticalScrollBar();
				hScrollBar.setUI(new HScrollBarUI());
				vScrollBar.setUI(new VScrollBarUI());
			}
			// Uses the same bounds given to the text area, so the scroll pane takes its place in
			// the panel.
			connectjScrollPane.setBounds(new Rectangle(12, 90, 465, 150));
			if (lb != null) {
				if ("LTR".equalsIgnoreCase(lb
						.getapplication_layout_style())) {
					connectjScrollPane
							.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				} else {
					connectjScrollPane
							.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				}
			}

			connectjScrollPane.setViewportView(getcontentTextField());
		}
		return connectjScrollPane;
	}

	/***
	 * 关闭弹出窗口事件监听
	 * 
	 */
	public void closeKeyListener() {

		// Builds a fresh close command, the same kind bound to the Cancel button, and runs it
		// directly.
		new EditSmsContent(this, ParameterConfigServer.close).execute();
	}

	/***
	 * 保存短信事件监听
	 * 
	 */
	public void saveKeyListener() {
		// Builds a fresh save command, like the Save button's, and runs it directly.
		new EditSmsContent(this, ParameterConfigServer.save).execute();
	}

	/***
	 * 发送短信事件监听
	 * 
	 */
	public void sendKeyListener() {
		// Builds a fresh send command, like the Send button's, bound to the current smsEvent.
		new SendSmsContent(this, this.smsEvent).execute();

	}

	/***
	 * 从发送窗口列表中移除本对话框
	 */
	public void removeListObject() {
		SmsConfigInfo.sendDialogList.remove(this);
	}

	/**
	 * 从发送窗口列表中移除后关闭对话框
	 * 
	 * @see java.awt.Window#dispose()
	 */
	@Override
	public void dispose() {
		// The dialog is removed from the shared list before the window is released, whether close,
		// the window-closing path or other code calls dispose.
		removeListObject();
		super.dispose();
	}

}
