package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.business.sms.smsmenu.createsmsmenu.CreateSms;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;

/**
 * Conversation with one number: the messages received from and sent to it (local boxes and SIM),
 * oldest first, and a field to send a new message to it.
 */
public class smsChatDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/** The open chat window, or null. */
	private static smsChatDialog instance = null;

	private LanguageBean lb = CustomizeInit.getLanguageBean();

	public String number;

	private String name;

	/** The conversation so far. */
	public RTLJTextPanel historyPanel = new RTLJTextPanel();

	/** The text to send. */
	public RTLJTextSmsChatFiled sendContentTxtPanel = new RTLJTextSmsChatFiled();

	private JButton sendButton = new JButton();

	public smsChatDialog(String name, String number) {
		super(AppFrame.frame);
		if (instance != null) {
			instance.dispose();
		}
		instance = this;
		this.name = name;
		this.number = number;
		setTitle(name.equals(number) ? number : name + "(" + number + ")");
		historyPanel.setEditable(false);
		sendContentTxtPanel.setLineWrap(true);
		sendContentTxtPanel.setnumberlimit(1836);
		sendContentTxtPanel.getDocument().addDocumentListener(new smsChatSendContentlisten(sendContentTxtPanel));
		sendButton.setText(lb.getsms_op_send_txt());
		sendButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (sendContentTxtPanel.getText().trim().length() > 0) {
					new CreateSms(smsChatDialog.this).chatExecuse();
				}
			}
		});
		JPanel sendPanel = new JPanel(new BorderLayout());
		sendPanel.add(new JScrollPane(sendContentTxtPanel), BorderLayout.CENTER);
		sendPanel.add(sendButton, BorderLayout.EAST);
		JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(historyPanel), sendPanel);
		split.setResizeWeight(0.8);
		getContentPane().add(split, BorderLayout.CENTER);
		addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				if (instance == smsChatDialog.this) {
					instance = null;
				}
			}
		});
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setSize(new Dimension(420, 460));
		setLocationRelativeTo(AppFrame.frame);
		insertNewMsg();
		setVisible(true);
		split.setDividerLocation(0.75);
	}

	/** The open chat window, or null when none is open. */
	public static smsChatDialog getInstenceOnly() {
		return instance;
	}

	/** Reloads the conversation, e.g. after a new message arrived. */
	public void insertNewMsg() {
		final List list = new SmsFactory().getSmsContent("local").getAllInboxAndOutboxOfSpecifyNumber(number);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				StringBuilder text = new StringBuilder();
				SimpleDateFormat format = new SimpleDateFormat(PublicConfig.dateTimeFormat);
				for (int i = 0; i < list.size(); i++) {
					Map map = (Map) list.get(i);
					String date = format.format(new Date(Long.parseLong(Tools.checkNull(map.get("date")))));
					text.append(entry(Tools.checkNull(map.get(ParameterConfigServer.boxType)), date,
							Tools.checkNull(map.get("content"))));
				}
				historyPanel.setText(text.toString());
				historyPanel.setCaretPosition(historyPanel.getDocument().getLength());
			}
		});
	}

	/** Adds a message being sent to the conversation and empties the send field. */
	public void sendingContentInsert(Map map) {
		final String line = entry(PublicConfig.LocalSMSOutbox, Tools.checkNull(map.get("date")), Tools.checkNull(map.get("content")));
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				historyPanel.setText(historyPanel.getText() + line);
				sendContentTxtPanel.setText("");
				historyPanel.setCaretPosition(historyPanel.getDocument().getLength());
			}
		});
	}

	/** Adds a "send failed" note for content to the conversation. */
	public void insetDendFaildData(String message, String content) {
		final String line = lb.getsms_op_send_failure_txt() + " " + message + "\n" + content + "\n\n";
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				historyPanel.setText(historyPanel.getText() + line);
				historyPanel.setCaretPosition(historyPanel.getDocument().getLength());
			}
		});
	}

	/** One message of the conversation: who sent it (inbox entries received, others sent), when, and the text. */
	private String entry(String boxType, String date, String content) {
		String who = (PublicConfig.LocalSMSInbox.equals(boxType) || PublicConfig.SimSMSInbox.equals(boxType)) ? name : lb.getsms_op_send_txt();
		return who + "  " + date + "\n" + content + "\n\n";
	}
}
