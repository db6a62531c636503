/*
 * Lays out three labelled text fields (smscText, addrText, messageText) above a row of Send,
 * Recieve and cancel buttons. Send and Recieve both read the fields and encode them into one PDU
 * string through PduPack. They put that string in an SmsParametersBean with a fixed mobile number
 * and pass the bean to SimMessageSendServer; Recieve also logs the PDU first. The text fields are
 * created while the centre panel is built, and the button panel depends on them, so the build
 * order in initPanel matters. Cancel disposes the dialog given to the constructor.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class NewSMSPanel extends RTLJPanel {

	private static final long serialVersionUID = 1L;

	private JButton cancel;

	/**
	 * Dialog that cancel disposes; only the one-argument constructor sets it.
	 */
	private JDialog dialog;

	private JLabel smsLabel = new RTLJLabel("短信中心号码");

	private TextField smscText = null;

	private JLabel addrLabel = new RTLJLabel("收件人");

	private TextField addrText = null;

	private JLabel messageLabel = new RTLJLabel("发送消息");

	private TextField messageText = null;

	private JButton okButton;

	private JButton RecieveButtton;

	public NewSMSPanel(JDialog dialog) {
		this.dialog = dialog;
		initPanel();

	}

	public NewSMSPanel() {
		initPanel();
	}

	private void initPanel() {
		this.setLayout(new BorderLayout());
		// Insets of 3 at the top, 12 left and right, and 0 at the bottom around the whole panel.
		setBorder(new EmptyBorder(3, 12, 0, 12));
		// If building the field panel fails, the error is logged and the button row is still
		// added, which leaves the centre empty.
		try {
			this.add(getEnableSimLockPanel(), BorderLayout.CENTER);
		} catch (Exception e) {

			log.info(e.toString());
		}
		// Must run after getEnableSimLockPanel, because getSouthPanel attaches a listener to
		// smscText, which that method creates.
		this.add(getSouthPanel(), BorderLayout.SOUTH);
	}

	/**
	 * Labels stack in a west column and fields in a centre column, each placed NORTH, CENTER and
	 * SOUTH, so each label and field pair up by position.
	 */
	private JPanel getEnableSimLockPanel() throws Exception {
		smscText = new TextField();
		smscText.setText("");
		smscText.setMinimumSize(new Dimension(160, 22));
		addrText = new TextField();
		addrText.setText("");
		addrText.setMinimumSize(new Dimension(160, 22));
		smsLabel.setSize(new Dimension(60, 22));
		addrLabel.setSize(new Dimension(60, 22));
		messageLabel.setSize(new Dimension(60, 22));
		messageText = new TextField();
		messageText.setText("");
		messageText.setMinimumSize(new Dimension(160, 22));

		JPanel panel = new RTLJPanel(new BorderLayout());
		panel.setBorder(new EmptyBorder(0, 0, 0, 0));

		JPanel panel2 = new RTLJPanel(new BorderLayout());
		panel2.setBorder(new EmptyBorder(0, 0, 0, 0));
		JPanel panel3 = new RTLJPanel(new BorderLayout());
		panel3.setBorder(new EmptyBorder(0, 0, 0, 0));
		panel2.add(smsLabel, BorderLayout.NORTH);
		panel2.add(addrLabel, BorderLayout.CENTER);
		panel2.add(messageLabel, BorderLayout.SOUTH);
		panel3.add(smscText, BorderLayout.NORTH);
		panel3.add(addrText, BorderLayout.CENTER);
		panel3.add(messageText, BorderLayout.SOUTH);
		panel.add(panel2, BorderLayout.WEST);
		panel.add(panel3, BorderLayout.CENTER);

		return panel;
	}

	private JPanel getSouthPanel() {

		JPanel panel = null;
		// With the LTR layout style the buttons sit at the right; any other style puts them at the
		// left, each with 12-pixel gaps.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				panel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
			} else {
				panel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
		okButton = new JButton("Send");
		GetButtonBackground.setButtonBackground(okButton);
		RecieveButtton = new JButton("Recieve");
		GetButtonBackground.setButtonBackground(RecieveButtton);

		smscText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {

			}

			public void keyReleased(KeyEvent e) {

			}

			public void keyTyped(KeyEvent e) {

			}
		});
		okButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				okEvent();
			}
		});
		// Pressing Enter on a focused button runs the same action as clicking it; the same pattern
		// repeats for Recieve and cancel.
		okButton.addKeyListener(new KeyAdapter() {
			/** Handle the key-pressed event from the button. */
			public void keyPressed(KeyEvent e) {

				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					okEvent();
				}
			}
		});

		RecieveButtton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				RecieveEvent();
			}
		});
		RecieveButtton.addKeyListener(new KeyAdapter() {
			/** Handle the key-pressed event from the button. */
			public void keyPressed(KeyEvent e) {

				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					RecieveEvent();
				}
			}
		});
		// Only cancel takes its caption from the language bean; Send and Recieve use fixed text.
		cancel = new JButton(lb.gettxt_cancel());
		GetButtonBackground.setButtonBackground(cancel);
		cancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.dispose();
			}
		});
		cancel.addKeyListener(new KeyAdapter() {
			/** Handle the key-pressed event from the button. */
			public void keyPressed(KeyEvent e) {

				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					dialog.dispose();
				}
			}
		});

		panel.add(okButton);
		panel.add(RecieveButtton);
		panel.add(cancel);

		return panel;

	}

	/**
	 * Builds the PDU from the current field text with message coding 8 and sends it. The bean's
	 * mobile number is always the fixed value, not addrText, which goes only into the PDU.
	 */
	public void okEvent() {
		String smsc = smscText.getText();
		String addr = addrText.getText();
		String encode_msg_content = messageText.getText();
		String decode_msg_content = "";

		PduPack pduParam = new PduPack();
		pduParam.setSmsc(smsc);
		pduParam.setAddr(addr);
		pduParam.setMsgContent(encode_msg_content);
		pduParam.setMsgCoding(8);
		String pdu1 = pduParam.getCodedResult();

		SmsParametersBean bean = new SmsParametersBean();
		bean.setMobileNumber("13800138000");
		bean.setSmsContent(pdu1);
		SimMessageSendServer.SimMessageSend(bean);
	}

	/**
	 * Runs the same encode-and-send steps as okEvent and only adds a log line with the PDU before
	 * sending.
	 */
	public void RecieveEvent() {
		String smsc = smscText.getText();
		String addr = addrText.getText();
		String encode_msg_content = messageText.getText();
		String decode_msg_content = "";

		PduPack pduParam = new PduPack();
		pduParam.setSmsc(smsc);
		pduParam.setAddr(addr);
		pduParam.setMsgContent(encode_msg_content);
		pduParam.setMsgCoding(8);
		String pdu1 = pduParam.getCodedResult();
		Tools.logToControl("out", "sms.message=========" + pdu1);
		SmsParametersBean bean = new SmsParametersBean();
		bean.setMobileNumber("13800138000");
		bean.setSmsContent(pdu1);
		SimMessageSendServer.SimMessageSend(bean);
	}

	/**
	 * language bean
	 */
	static LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * log
	 */
	private static LogConfig log = Log.getLog(NewSMSPanel.class);

	/**
	 * Fetched once at class load and shared by every panel.
	 */
	static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

	String text1 = "";
}
