/*
 * Shows an incoming message in a non-modal, always-on-top dialog kept as one shared, lazily built
 * instance. Callers fetch it with getClassZeroSmsDialog and then pass updateContent a map with
 * "number", "content" and "date"; the text goes into a read-only area. Discard drops the message.
 * Save moves it into the local inbox, rewrites the inbox listing, raises the inbox and local total
 * counts in the main window's SMS panel and refreshes its tree. Both buttons release the widgets,
 * dispose the dialog and clear the shared field, so the next request builds a new dialog.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.business.sms.commserver.MoveMessageToLacalServer;
import com.peldavia.phonepad.business.sms.commserver.NewSimTipServer;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.SmsPromptPanel;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * Class 0 类短信弹窗提示
 */
public class ClassZeroSmsDialog extends JDialog {

	private static final long serialVersionUID = 1L;
	/**
	 * Captured once when the class loads; save uses it to reach the SMS panel's counts and tree.
	 */
	private static AppFrame appFrame = AppFrame.getAppFrameInit();
	private JPanel pnl = new JPanel();
	private JTextArea textArea = new JTextArea();
	private JButton closeBtn = new JButton();
	private JButton saveBtn = new JButton();

	private HashMap hashMap = null;
	private String info = "";
	/**
	 * Set to null again by close and save, which makes getClassZeroSmsDialog build a fresh dialog
	 * next time.
	 */
	public static ClassZeroSmsDialog classZeroSms = null;

	public static ClassZeroSmsDialog getClassZeroSmsDialog() {
		if (classZeroSms == null) {
			classZeroSms = new ClassZeroSmsDialog();
		}
		return classZeroSms;
	}

	/**
	 * Field initializers run before the constructor body, so lb is already set when init reads it.
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	private ClassZeroSmsDialog() {
		super(AppFrame.getAppFrameInit(), false);
		this.setUndecorated(false);
		this.init();
		this.setAlwaysOnTop(true);
		this.setLocation(AppFrame.getAppFrameInit().getX() - 20, AppFrame.getAppFrameInit().getY() - 30);
		// The size is set before Tools.showWindowCenter is called.
		this.setSize(new Dimension(500, 300));
		Tools.showWindowCenter(this);

	}

	/**
	 * Each of the three keys must be present: a missing one makes toString throw. The number is
	 * shown as the name SmsPromptPanel.getNameByNumber returns for it. For non-LTR layouts this
	 * puts discard at 40 and save at 100, the reverse of the positions init uses.
	 */
	public synchronized void updateContent(HashMap hashMap) {
		this.hashMap = hashMap;
		String number = SmsPromptPanel.getNameByNumber(hashMap.get("number").toString());
		String msgC = hashMap.get("content").toString();
		String date = hashMap.get("date").toString();
		info = lb.getsms_op_name_txt() + " : " + number + "\n" + lb.getsms_op_content_txt() + " : " + msgC + "\n"
				+ lb.getsms_op_time_txt() + " : " + date + "\n";
		textArea.setText("");
		textArea.setText(info);
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				saveBtn.setLocation(100, 235);
				closeBtn.setLocation(370, 235);
			} else {
				closeBtn.setLocation(40, 235);
				saveBtn.setLocation(100, 235);
			}
		}
		this.setTitle(lb.getNew_text_message());
	}

	/**
	 * Called once from the constructor. The panel uses no layout manager, so every child must get
	 * explicit bounds here.
	 */
	public void init() {
		textArea.setText("");
		textArea.moveCaretPosition(0);
		textArea.select(0, 0);
		textArea.setEditable(false);
		textArea.setBorder(new EmptyBorder(0, 0, 0, 0));
		textArea.setLineWrap(true);
		JScrollPane scroll = new JScrollPane(textArea);
		// 494 by 220 fills the panel width and leaves room below for the button row at y 235.
		scroll.setBounds(new Rectangle(0, 0, 494, 220));

		closeBtn.setText("Discard");
		saveBtn.setText(lb.getsms_op_save_txt());
		GetButtonBackground.setButtonBackground(closeBtn);
		GetButtonBackground.setButtonBackground(saveBtn);

		// Each button is 90x30 on the row at y 235, below the 220-pixel-high text area.
		// Left-to-right puts save at 100 and discard at 370; otherwise save is at 40 and discard
		// at 100.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				saveBtn.setBounds(new Rectangle(100, 235, 90, 30));
				closeBtn.setBounds(new Rectangle(370, 235, 90, 30));
			} else {
				saveBtn.setBounds(new Rectangle(40, 235, 90, 30));
				closeBtn.setBounds(new Rectangle(100, 235, 90, 30));
			}
		}

		closeBtn.setFont(Tools.setFont());
		closeBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});

		saveBtn.setFont(Tools.setFont());
		saveBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				save();
			}
		});
		pnl.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		pnl.setLayout(null);
		pnl.add(scroll);
		pnl.add(closeBtn);
		pnl.add(saveBtn);

		this.setTitle(lb.getNew_text_message());
		this.add(pnl);
		this.setModal(false);
		this.setResizable(false);
	}

	/**
	 * Closing from the title bar does not come here. Until close or save sets DISPOSE_ON_CLOSE,
	 * the JDialog default hides the window and classZeroSms keeps pointing at it.
	 */
	private void close() {
		System.out.println("click discard button!");
		pnl = null;
		textArea = null;
		hashMap = null;
		closeBtn = null;
		saveBtn = null;
		this.dispose();

		this.classZeroSms=null;
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	}

	/**
	 * Needs hashMap from an earlier updateContent. Steps run in order: move the message, rebuild
	 * the inbox listing from LocalInbox.xml under userdata_dir, raise the counts, then refresh the
	 * tree so it shows the new counts.
	 */
	private void save() {
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		NewSimTipServer newSimTip = new NewSimTipServer();
		try {
			// A flash message is not stored on the card: nothing to delete there.
			MoveMessageToLacalServer.moveReportMessageToLacal(hashMap, PublicConfig.LocalSMSInbox, "0");
		} catch (Exception e) {
			// A failed move is only printed; the listing, counts and tree are still updated below.
			e.printStackTrace();
		}
		NewSimTipServer.responseSmsInboxContent(CustomizeInit.getLanguageBean().getsms_op_inbox_txt(),
				ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml");

		// Unboxing assumes both keys exist in smsCountMap. For example, an inbox of 4 and a local
		// total of 10 become 5 and 11.
		int inboxCount = appFrame.smsPanel.smsCountMap.get(PublicConfig.LocalSMSInbox);
		appFrame.smsPanel.smsCountMap.put(PublicConfig.LocalSMSInbox, ++inboxCount);
		// The local total counts the new message too.
		int localCount = appFrame.smsPanel.smsCountMap.get(PublicConfig.LocalSMSAll);
		appFrame.smsPanel.smsCountMap.put(PublicConfig.LocalSMSAll, ++localCount);

		appFrame.smsPanel.refreshLocalTreeNode();
		pnl = null;
		textArea = null;
		hashMap = null;
		closeBtn = null;
		saveBtn = null;
		this.dispose();
		this.classZeroSms=null;
	}
}
