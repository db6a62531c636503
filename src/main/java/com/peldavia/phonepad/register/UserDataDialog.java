/*
 * Shows a modal registration dialog that collects an email, a contact number and a date of birth.
 * The constructor builds and shows the dialog itself, so creating one blocks until it is disposed.
 * Register runs three checks in order, then writes each value into configure/data/Register.xml
 * under user.dir and marks the registration as done. Exit asks for confirmation and ends the JVM.
 * The static SendRegisterInfo reads the stored values back and sends them as one SMS to the number
 * 121 through SimMessageSendServer.
 */
package com.peldavia.phonepad.register;

import com.peldavia.phonepad.gui.ui.JProgressBarPanel;

import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.USBModem;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;
import com.peldavia.phonepad.gui.ui.smsui.SimCenterFieldDocumentListener;
import com.peldavia.phonepad.gui.ui.smsui.SimCenterFieldField;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class UserDataDialog extends JDialog{

	private SimCenterFieldField contact_field;
	/**
	 * The date field is disabled, so its text comes only from the date picker button.
	 */
	private JTextField date_field;
	private JTextField Email_field;
	
	/**
	 * The dialog is parented to the application frame and parentComponent stays null. Because
	 * initPanel calls setVisible(true) on a modal dialog, this constructor returns only after the
	 * dialog closes.
	 */
	public UserDataDialog(Component component) {
		super(AppFrame.getAppFrameInit());
		
		this.parentComponent = null;
		cb = CustomizeInit.getCustomizeBean();
		lb = CustomizeInit.getLanguageBean();
		path = XMLTool.getClassPath()+"/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		Tools.changeDialogAppearance(this);
		frame = AppFrame.getAppFrameInit();
		setBackground(ChangeColor.getColor(cb.getDialogBackground()));

		dialog = this;
		this.setModal(true);
		this.setTitle("Registration");
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		// The buttons must exist before initPanel, because getCenterPanel adds them to a panel and
		// attaches their listeners.
		ok_button = new JButton("Register");
		cancel_button = new JButton("Exit");
		initPanel();
	}
	
	private void initPanel() {
		// set_component has to run before getNorthPanel, since that method places the labels and
		// fields created here into the grid.
		set_component();
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(getNorthPanel(), BorderLayout.NORTH);
		this.getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
		Tools.showWindowCenter(this);
		this.setResizable(false);
		this.setModal(true);
		// For a modal dialog this call blocks until dispose is called, either by a successful
		// Register or by closing the window.
		this.setVisible(true);
	}

	private JPanel getNorthPanel() {
		JPanel panel = new RTLJPanel();
		panel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		panel.setLayout(new BorderLayout());
		
		JLabel labelTT = new RTLJLabel();
		labelTT.setPreferredSize(new Dimension(5, 10));
		panel.add(labelTT, BorderLayout.NORTH);
		
		RegisterPanel = new RTLJPanel(new GridBagLayout());
		RegisterPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		// The grid puts labels in column 0, inputs in column 1, and spacers or the date button in
		// column 3, leaving column 2 empty. Rows are 0 email, 1 contact, 2 date and 3 buttons. The
		// left inset of 50 and the ipadx of 80 widen the input column.
		RegisterPanel.add(email_lable, new GridBagConstraints(0, 0, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2) , 0, 0));
		RegisterPanel.add(Email_field, new GridBagConstraints(1, 0, 1, 1, 1, 1,  GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 50, 2, 20), 80, 4));
		JLabel labelT5 = new RTLJLabel();
		labelT5.setPreferredSize(new Dimension(30, 20));
		RegisterPanel.add(labelT5, new GridBagConstraints(3, 0, 1, 1, 1, 1,  GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2), 0, 0));
		
		RegisterPanel.add(contact_lable, new GridBagConstraints(0, 1, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2), 0, 0));
		RegisterPanel.add(contact_field, new GridBagConstraints(1, 1, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 50, 2, 20), 80, 4));
		JLabel labelT6 = new RTLJLabel();
		labelT6.setPreferredSize(new Dimension(30, 20));
		RegisterPanel.add(labelT6, new GridBagConstraints(3, 1, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2), 0, 0));
		
		RegisterPanel.add(date_lable, new GridBagConstraints(0, 2, 1, 1, 1, 1,  GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2), 0, 0));
		RegisterPanel.add(date_field, new GridBagConstraints(1, 2, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 50, 2, 20), 80, 4));
		RegisterPanel.add(datebutton, new GridBagConstraints(3, 2, 1, 1, 1, 1,   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 30), 0, 0));
		RegisterPanel.add(getCenterPanel(), new GridBagConstraints(1, 3, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 80, 4));
		JLabel labelT8 = new RTLJLabel();
		labelT8.setPreferredSize(new Dimension(30, 20));
		RegisterPanel.add(labelT8, new GridBagConstraints(3, 3, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2), 0, 0));
		
		
		panel.add(RegisterPanel, BorderLayout.CENTER);
		
		return panel;
	}

	private JPanel getCenterPanel() {
		JPanel panel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 20, 12));
		panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		panel.add(ok_button);
		panel.add(cancel_button);
		
		// Listeners are attached here, so this method must run only once per dialog, or each click
		// would register twice.
		ok_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// && short-circuits, so only the first failing check shows its warning, and
				// nothing is written unless all three checks pass.
				if (checkData() && checkContactValid() && checkEmailValid()) {
					Email = Email_field.getText();
					Contact = contact_field.getText();
					Date = date_field.getText();
					
					// Each node is written in its own block that sets the import/export flag,
					// reopens Register.xml and updates one node. If one write throws, only its
					// stack trace is printed and the remaining writes still run.
					XMLTool.setImportExport(true);
					XMLTool xml = null;
					try {
						xml = new XMLTool(System.getProperty("user.dir")+"/configure/data/Register.xml");
						xml.updateNodeTextValue("rootNode/email_info", Email);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					XMLTool.setImportExport(false);
					
					XMLTool.setImportExport(true);
					xml = null;
					try {
						xml = new XMLTool(System.getProperty("user.dir")+"/configure/data/Register.xml");
						xml.updateNodeTextValue("rootNode/contact_info", Contact);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					XMLTool.setImportExport(false);
					
					XMLTool.setImportExport(true);
					xml = null;
					try {
						xml = new XMLTool(System.getProperty("user.dir")+"/configure/data/Register.xml");
						xml.updateNodeTextValue("rootNode/date_info", Date);
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					XMLTool.setImportExport(false);
					
					XMLTool.setImportExport(true);
					xml = null;
					try {
						xml = new XMLTool(System.getProperty("user.dir")+"/configure/data/Register.xml");
						xml.updateNodeTextValue("rootNode/isend", "false");
						// The in-memory flag is cleared only if the file update above did not
						// throw.
						PublicConfig.isSendInfo = false;
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					XMLTool.setImportExport(false);
					
					XMLTool.setImportExport(true);
					xml = null;
					try {
						xml = new XMLTool(System.getProperty("user.dir")+"/configure/data/Register.xml");
						xml.updateNodeTextValue("rootNode/register", "true");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					XMLTool.setImportExport(false);
					
					// The dialog is disposed even if some writes failed, and this unblocks the
					// constructor that showed it.
					dialog.dispose();
				}
			}
		});
		
		cancel_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int select = Tools.showMessageDialog(AppFrame.frame,
						"Do you want to exit PocketInternet SUPER PRO 3G ?", "Prompt",
						new ImageIcon(Tools.pictureLevelRetroflexion(path
								+ "hint/Hint_Warning.png").getImage()),
						JOptionPane.OK_CANCEL_OPTION);
				// A return of 0 is treated as confirmation. Any other choice leaves the dialog
				// open.
				if (select == 0) {
					close_app();
				}
			}
		});
		
		return panel;
	}

	public JPanel getSouthPanel() {
		JPanel panel = new RTLJPanel(new GridLayout(1, 1, 2, 12));
		panel.setBorder(new EmptyBorder(2, 20, 4, 20));
		JLabel label = new RTLJLabel("<html><body>"
				+ "Manage your account at Example Web Selfhelp.Visit www.carrier.example & click on My Account to manage tickets,profile,Bill,Payment,Recharges etc."
				+ "</body></html>", SwingConstants.CENTER);

		label.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		panel.add(label);
		return panel;
	}

	/**
	 * Centers the dialog over the application frame. Example: a frame 800x600 at (100,50) and a
	 * 450x260 dialog give (100+175, 50+170) = (275,220). A maximized frame is centered from the
	 * origin without its own offset. A dialog larger than the frame gets a negative offset.
	 */
	public static void showWindowCenter(JDialog window) {
		final Dimension windowSize = AppFrame.getAppFrameInit().getSize();
		final Dimension dialogSize = window.getSize();

		if (AppFrame.getAppFrameInit().getExtendedState() == Frame.MAXIMIZED_BOTH) {
			window.setLocation((windowSize.width - dialogSize.width) / 2,
					(windowSize.height - dialogSize.height) / 2);
		} else {
			window.setLocation(AppFrame.getAppFrameInit().getX()
					+ (windowSize.width - dialogSize.width) / 2,
					AppFrame.getAppFrameInit().getY()
							+ (windowSize.height - dialogSize.height) / 2);
		}
	}
	
	/**
	 * The owner argument is passed on but not used by the constructor. The call returns after the
	 * dialog closes.
	 */
	public static void showUserDiaglog(Component owner) {
		new UserDataDialog(owner);
	}

	/**
	 * Register info send SMS
	 * @throws Exception 
	 */
	public static void SendRegisterInfo() throws Exception {
		String email = "";
		String contact = "";
		String date = "";
		String register = "";
		
		// Each read reopens the file with the import/export flag set, and exceptions here
		// propagate to the caller.
		XMLTool.setImportExport(true);
		XMLTool xml = new XMLTool(System.getProperty("user.dir")+"/configure/data/Register.xml");
		XMLTool.setImportExport(false);
		email =  xml.getNodeValue("rootNode/email_info");
		XMLTool.setImportExport(true);
		xml = new XMLTool(System.getProperty("user.dir")+"/configure/data/Register.xml");
		XMLTool.setImportExport(false);
		contact = xml.getNodeValue("rootNode/contact_info");
		XMLTool.setImportExport(true);
		xml = new XMLTool(System.getProperty("user.dir")+"/configure/data/Register.xml");
		XMLTool.setImportExport(false);
		date = xml.getNodeValue("rootNode/date_info");
		
		log.info("Register info start :::::::");
		sendsms("Email <"+ email +
				">\n" + "Contact <" + contact + ">\n" + "DOB <" + date+">");
		
	}
	
	public static void sendsms(String sms) {
		// Only the recipient and the content are set on the bean before sending.
		SmsParametersBean smsBean = new SmsParametersBean();
		smsBean.setMobileNumber("121");
		smsBean.setSmsContent(sms);
		// the send reports its progress on the progress panel's labels
		JProgressBarPanel.getJProgressBarPanel1(AppFrame.getAppFrameInit());
		SimMessageSendServer.SimMessageSend(smsBean);
	}
	
	public void close() {
		this.dispose();
	}
	
	private boolean checkData() {
		// "".endsWith(x) is true only when x is empty, so this is an emptiness check. A field
		// holding only spaces passes it.
		if ("".endsWith(Email_field.getText()) || "".endsWith(contact_field.getText()) || "".endsWith(date_field.getText())) {
			Tools.showMessageDialog(
					AppFrame.frame,
					"All fileds are mandatory!",
					"Prompt",
					new ImageIcon(Tools.pictureLevelRetroflexion(
							path + "hint/Hint_Warning.png").getImage()),
					1);
			return false;
		}
		return true;
	}
	
	private boolean checkContactValid() {
		String value = contact_field.getText();
		// The contact must be exactly 10 characters. It is then matched against the pattern below,
		// and both failures show the same message.
		if (value.length() != 10) {
			Tools.showMessageDialog(
					AppFrame.frame,
					"Please enter your contact number!",
					"Prompt",
					new ImageIcon(Tools.pictureLevelRetroflexion(
							path + "hint/Hint_Warning.png").getImage()),
					1);
			return false;
		}
		
		// Allows an optional leading + followed only by digits, *, # or P. For example,
		// "9876543210" and "+987654321" pass, and "98765-4321" fails.
		if (!value.matches("^[+]?[\\d*#P]*$")) {
			Tools.showMessageDialog(
					AppFrame.frame,
					"Please enter your contact number!",
					"Prompt",
					new ImageIcon(Tools.pictureLevelRetroflexion(
							path + "hint/Hint_Warning.png").getImage()),
					1);
			return false;
		}
		return true;
	}
	
	private boolean checkEmailValid() {
		String value = Email_field.getText();
		if (!value.matches("^[-_.A-Za-z0-9]+@([-_A-Za-z0-9]+\\.)+[A-Za-z0-9]{2,}$")) {
			Tools.showMessageDialog(
					AppFrame.frame,
					"Please enter your Email id in correct format!",
					"Prompt",
					new ImageIcon(Tools.pictureLevelRetroflexion(
							path + "hint/Hint_Warning.png").getImage()),
					1);
			return false;
		}
		return true;
	}
	
	private void set_component() {
		email_lable = new RTLJLabel("Email");
    	contact_lable = new RTLJLabel("Contact");
    	date_lable = new RTLJLabel("DOB");
		
		Email_field = new RTLJTextField();
		Email_field.setFont(Tools.setFont());
		contact_field = new SimCenterFieldField(10);
		contact_field.getDocument().addDocumentListener(new SimCenterFieldDocumentListener(contact_field));
		contact_field.setFont(Tools.setFont());
		date_field = new RTLJTextField();
		
		// 设置字体颜色
		email_lable.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getText_Foreground_Color()));
		contact_lable.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getText_Foreground_Color()));
		date_lable.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getText_Foreground_Color()));
		
		// Disabled so the date can only be set through the picker, which is one of the three
		// fields checkData requires.
		date_field.setEnabled(false);
		datebutton = new JButton(new ImageIcon(path+"tools/date.png"));
		GetButtonBackground.setButtonBackground(datebutton);
		datebutton.setBorder(new EmptyBorder(0, 0, 0, 0));
		
		datebutton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				date_button_on_click();
				// If the picker returns null, setText(null) clears the field, and checkData then
				// rejects the form.
				date_field.setText(cur_Value);
			}
		});
		
		contact_field.addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(KeyEvent keyEvent) {
			}
			
			@Override
			public void keyReleased(KeyEvent keyEvent) {
			}
			
			@Override
			public void keyPressed(KeyEvent keyEvent) {
				
			}
		});
		
		Email_field.addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent keyEvent) {   
				
			}
			
			@Override
			public void keyReleased(KeyEvent keyEvent) {
				// The Register button starts enabled and only tracks emptiness after a key is
				// released in the email field. checkData still guards the empty case.
				if (Email_field.getText().length() > 0) {
					ok_button.setEnabled(true);
				} else {
					ok_button.setEnabled(false);
				}
			}
			
			@Override
			public void keyPressed(KeyEvent keyEvent) {
				
			}
		});
	}
	
	private void date_button_on_click() {
		// Stores the picker's result in the public cur_Value, which the button listener then
		// copies into the date field.
		cur_Value = testdate.showDateDiaglog(frame);
	}
	
	public void close_app() {
		// The modem is closed before the exit call, because System.exit does not return.
		USBModem.closeRunning();
		System.exit(0);
	}
	private static void updateSimLocalState(boolean flag) {
		// 出错，更新本地状态
		if(!flag)
		SimMessageSendServer.updateSimSateLocal(
				SimMessageSendServer.simWriteIDsequere, "5", "2");
		// On failure, the local state of the current write sequence is updated first. If the SMS
		// panel exists, the counters under keys "5" and "14" go up by one, for example 3 becomes
		// 4. Key "0" goes down by one only when SMSBoxType is "0", and then the tree is refreshed.
		if (AppFrame.getAppFrameInit().smsPanel != null) {
			int value = AppFrame.getAppFrameInit().smsPanel.smsCountMap.get("5");
			AppFrame.getAppFrameInit().smsPanel.smsCountMap.put("5", ++value);
			value = AppFrame.getAppFrameInit().smsPanel.smsCountMap.get("14");
			AppFrame.getAppFrameInit().smsPanel.smsCountMap.put("14", ++value);
			if ("0".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
				value = AppFrame.getAppFrameInit().smsPanel.smsCountMap.get("0");
				AppFrame.getAppFrameInit().smsPanel.smsCountMap.put("0", --value);
			}
			AppFrame.getAppFrameInit().smsPanel.refreshLocalTreeNode();
		}
	}
	
	static LogATConfig log = Log.getATLog(UserDataDialog.class);
	/**
	 * Holds this dialog so the anonymous listeners can dispose it.
	 */
	private JDialog dialog;
	private JButton ok_button;
	private JButton cancel_button;
	
	public Component parentComponent;
	/**
	 * These three are filled only when Register passes validation, just before they are written to
	 * the file.
	 */
	public String Email;
    public String Contact;
    public String Date;
	
	/**
	 * The fixed dialog size in pixels is applied in the constructor, and the dialog is not
	 * resizable.
	 */
	private static final int width = 450;
	private static final int height = 260;
	
	private Frame frame;
	public CustomizeBean cb;
	public LanguageBean lb;
	

	private boolean isNew = true;
	public static String info;
	
	private JPanel RegisterPanel;
	
	private JLabel email_lable;
	private JLabel contact_lable;
	private JLabel date_lable;
	private JButton datebutton;
	/**
	 * Holds the last value returned by the date picker.
	 */
	public String cur_Value;
	
	public static Thread thread;
	
	/**
	 * The images directory built in the constructor, used for the warning icon and the date button
	 * icon.
	 */
	String path;
}
