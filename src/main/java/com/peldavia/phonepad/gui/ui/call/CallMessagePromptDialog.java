/*
 * Shows a borderless, non-modal 240 x 110 incoming-call popup with the caller's number and answer
 * and refuse buttons, and plays a ring file on its own thread while the popup is up. The
 * constructor reads the call cue settings first. When the visual cue is "false" it stops there,
 * builds no components and getShow returns false, so callers check getShow before showing the
 * popup. setVisible places the popup at the screen's bottom right and starts the ring thread,
 * which loops while the volatile playSoundFlag is true. Answer, refuse and close all go through
 * stopSoundPlay, which clears that flag so the thread ends. Answer and refuse then pass the number
 * to the owning dial panel.
 */
package com.peldavia.phonepad.gui.ui.call;

import com.peldavia.phonepad.business.call.options.CallCueEvent;
import com.peldavia.phonepad.business.call.options.CallCueOperation;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;

import sun.audio.AudioPlayer;
import sun.audio.AudioStream;

/**
 * 来电提示
 */
public class CallMessagePromptDialog extends JDialog {

	/**
	 * CallMessageTipDilog 实例化 语言资源
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * CallMessageTipDilog 实例化 应答按钮
	 */
	private JButton answerButton = null;
	/**
	 * CallMessageTipDilog 实例化 拒绝按钮
	 */
	private JButton refuseButton = null;
	/**
	 * CallMessageTipDilog 实例化 来电提示文本显示
	 */
	private JLabel textLabel = null;
	/**
	 * CallMessageTipDilog 实例化 电话号码文本显示
	 */
	private JLabel telLabel = null;
	/**
	 * CallMessageTipDilog 实例化 电话号码
	 */
	private String telName = "";
	/**
	 * CallMessageTipDilog 实例化 日志对象
	 */
	private LogConfig logInfo = Log.getLog(CallMessagePromptDialog.class);

	/**
	 * CallMessageTipDilog 实例化 新JPanel对象
	 */
	private JPanel mainPanel = new RTLJPanel();

	/**
	 * Owning dial panel. It receives onCallPanel with 0 for answer and 1 for refuse, from both
	 * button clicks and the Enter key.
	 */
	private CallDialPanel callPanel = null;
	/**
	 * Stays false when the visual cue is off. In that case the constructor returns before init, so
	 * the buttons and labels remain null.
	 */
	private boolean isShow = true;
	/**
	 * Cue settings, read once in the constructor. The ring thread reads the ear cue flag and the
	 * file path from them on every pass.
	 */
	private CallCueEvent callCue = null;
	/**
	 * The ring thread sets the ring stream and its file input for each play. stopSoundPlay reads
	 * them on the event thread to stop and close the current one.
	 */
	private AudioStream as;
	private InputStream in;
	// 播放来电铃声的线程
	private CallPromptThread thread;

	public CallMessagePromptDialog(JPanel panel, String tel) {

		CallCueOperation.getInstance().createCallCueXml();
		callCue = CallCueOperation.getInstance().listToCueEvent();
		// Only the exact string "false" hides the popup; any other value, null included, shows it.
		if ("false".equals(callCue.getVisionCue())) {
			isShow = false;
			return;
		} else {
			isShow = true;
		}

		// telName must be set before init, because init builds the number label from it.
		this.telName = tel;
		this.playSoundFlag = true;
		// Throws ClassCastException if the panel is not a CallDialPanel.
		this.callPanel = (CallDialPanel) panel;

		init();
		this.setUndecorated(true);
		this.setModal(false);
		this.setResizable(false);
		this.getRootPane()
				.setBorder(
						BorderFactory
								.createLineBorder(ChangeColor
										.getColor(CustomizeInit
												.getCustomizeBean()
												.getDialogBorderBlackColor())));
		this.getRootPane().setWindowDecorationStyle(JRootPane.NONE);
		mainPanel.setLayout(new GridBagLayout());
		mainPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getAppFrame_createConnManagePanel_2()));

		// The two labels sit in column 0 of rows 0 and 1. The buttons share row 2, with answer in
		// column 0 and refuse in column 1, so the grid has two columns.
		mainPanel.add(textLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(
						25, 40, 5, -10), 0, 0));
		mainPanel.add(telLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
				GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(5,
						40, 5, -35), 0, 0));
		mainPanel.add(answerButton, new GridBagConstraints(0, 2, 1, 1, 0.0,
				0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 50, 20, 0), 0, 0));
		mainPanel.add(refuseButton, new GridBagConstraints(1, 2, 1, 1, 0.0,
				0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
				new Insets(5, 0, 20, 50), 0, 0));
		this.getContentPane().add(mainPanel);
	}

	public boolean getShow() {
		return isShow;
	}

	/**
	 * 停止来电铃声播放
	 */
	private void stopSoundPlay() {
		// The flag is checked and cleared first, so a second call does nothing and the ring
		// thread's loop condition sees the stop. Any exception from the steps below is swallowed
		// and ends the sequence at that step.
		if (this.playSoundFlag) {
			try {
				this.playSoundFlag = false;
				AudioPlayer.player.stop(as);
				this.in.close();
				this.as.close();
				this.thread.interrupt();
				this.thread.stop();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * CallMessageTipDilog 方法 初始化构件函数
	 */
	private void init() {

		textLabel = new RTLJLabel();
		textLabel.setText(lb.getcall_op_new_incoming_call_txt());
		// JLabel 设置字体
		textLabel.setFont(Tools.setFont());
		// JLabel 设置"来电提示"文本的尺寸
		textLabel.setMaximumSize(new Dimension(150, 20));
		textLabel.setMinimumSize(new Dimension(150, 20));
		textLabel.setPreferredSize(new Dimension(150, 20));

		telLabel = new RTLJLabel(telName, JLabel.CENTER);
		// JLabel 设置字体
		telLabel.setFont(Tools.setFont());
		// JLabel 设置电话号码文本的尺寸
		telLabel.setMaximumSize(new Dimension(120, 20));
		telLabel.setMinimumSize(new Dimension(120, 20));
		telLabel.setPreferredSize(new Dimension(120, 20));

		answerButton = new JButton();
		GetButtonBackground.setButtonBackground(answerButton);
		answerButton.setText(lb.getcall_op_btn_answer_txt());
		// JButton 设置字体
		answerButton.setFont(Tools.setFont());
		// JButton 设置应答按钮的尺寸
		answerButton.setMaximumSize(new Dimension(80, 20));
		answerButton.setMinimumSize(new Dimension(80, 20));
		answerButton.setPreferredSize(new Dimension(80, 20));
		answerButton.setFocusable(true);

		refuseButton = new JButton();
		GetButtonBackground.setButtonBackground(refuseButton);
		refuseButton.setText(lb.getcall_op_btn_refuse_txt());
		// JButton 设置字体
		refuseButton.setFont(Tools.setFont());
		// JButton 设置拒绝按钮的尺寸
		refuseButton.setMaximumSize(new Dimension(80, 20));
		refuseButton.setMinimumSize(new Dimension(80, 20));
		refuseButton.setPreferredSize(new Dimension(80, 20));

		// Answering also moves the voice call tree to the dial node before passing the number on;
		// refusing skips that step.
		answerButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopSoundPlay();
				VoiceCallPanel.getInstance().setCallDialTreeNode();
				CallMessagePromptDialog.this.callPanel.onCallPanel(0,
						telName);
			}

		});

		// Enter on the focused button repeats its click action, so keyboard and mouse take the
		// same path.
		answerButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					stopSoundPlay();
					VoiceCallPanel.getInstance().setCallDialTreeNode();
					CallMessagePromptDialog.this.callPanel.onCallPanel(
							0, telName);
				}
			}
		});
		refuseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				stopSoundPlay();
				CallMessagePromptDialog.this.callPanel.onCallPanel(1,
						telName);
			}
		});

		refuseButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					stopSoundPlay();
					CallMessagePromptDialog.this.callPanel.onCallPanel(
							1, telName);
				}
			}
		});

	}

	/**
	 * CallMessageTipDilog 方法 显示窗口
	 * 
	 * @see JDialog#setVisible(boolean)
	 */
	public void setVisible(boolean b) {

		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		double x = d.getWidth();
		double y = d.getHeight();
		// The 240 x 110 dialog is placed in the screen's bottom right corner. For example, on a
		// 1920 x 1080 screen it goes to (1680, 970).
		double clientx = x - 240;
		double clienty = y - 110;
		try {
			// 另起线程播放来电铃声
			this.thread = new CallPromptThread(x, y, clientx, clienty);
			// The ring thread starts before the popup is placed and shown. A new thread is made on
			// each call, whatever b is.
			this.thread.start();

			this.setLocation((int) clientx, (int) clienty);
			this.setSize(240, 110);
			super.setVisible(b);
		} catch (Exception e) {
			// Failures while starting the thread or showing the popup are only logged.
			logInfo.error("CallMessageTipDilog's setVisible() is error");
		}
	}

	/**
	 * CallMessageTipDilog 方法 窗口关闭
	 */
	public void close() {
		// The fields are cleared before stopSoundPlay, which uses only the stream, input and
		// thread fields, so the ring still stops.
		lb = null;
		logInfo = null;
		answerButton = null;
		refuseButton = null;
		textLabel = null;
		telLabel = null;
		telName = null;
		mainPanel = null;
		stopSoundPlay();
		this.dispose();
	}

	/**
	 * 循环播放来电铃声，直到停止播放
	 */
	class CallPromptThread extends Thread {

		private LogConfig log = Log.getLog(CallMessagePromptDialog.class);
		private double dimX = 0.0;
		private double dimY = 0.0;
		private double shellX = 0.0;
		private double shellY = 0.0;

		private boolean flag = true;

		public CallPromptThread(double x, double y, double clientx,
				double clienty) {
			this.dimX = x;
			this.dimY = y;
			this.shellX = clientx;
			this.shellY = clienty;
		}

		/**
		 * @see java.lang.Thread#run()
		 */
		@Override
		public void run() {
			// Each pass plays the ring file from its start, then stops it and closes both streams,
			// so the ring repeats until playSoundFlag is cleared.
			while (CallMessagePromptDialog.this.playSoundFlag) {
				try {

					// The ring plays only when the ear cue equals "true", in any letter case, and
					// a path is set.
					if ((callCue.getEarCue().equalsIgnoreCase("true"))
							&& (callCue.getEarCuePath().length() > 0)) {
						String filename = callCue.getEarCuePath();
						long start = 0;
						CallMessagePromptDialog.this.in = new FileInputStream(
								filename);
						// If the file cannot be opened as an audio stream, the input is closed
						// before the error reaches the outer catch. That catch logs once and ends
						// the loop.
						try {
							CallMessagePromptDialog.this.as = new AudioStream(
									CallMessagePromptDialog.this.in);
						} catch (Exception e) {
							CallMessagePromptDialog.this.in.close();
							throw e;
						}
						long playLength = CallMessagePromptDialog.this.as
								.getLength();
						// Each pass lasts a fixed 9000 ms, whatever the file's length.
						// AudioPlayer.player.sleep is the static Thread.sleep, so it pauses this
						// ring thread.
						long playTime = 9 * 1000;
						// 播放声音
						AudioPlayer.player
								.start(CallMessagePromptDialog.this.as);
						// 等待播放声音
						AudioPlayer.player.sleep(playTime);
						AudioPlayer.player
								.stop(CallMessagePromptDialog.this.as);
						CallMessagePromptDialog.this.in.close();
						CallMessagePromptDialog.this.as.close();
					}
				} catch (Exception ex) {
					// An exception while the flag is already false comes from stopSoundPlay
					// closing the streams or interrupting the sleep, so it is not logged. The loop
					// then ends on its own condition.
					if (CallMessagePromptDialog.this.playSoundFlag) {
						log.error("CallPromptThread's run() is error");
						break;
					}
				}
			}
		}

	}

	// 是否继续播放来电铃声
	private volatile boolean playSoundFlag = true;

}
