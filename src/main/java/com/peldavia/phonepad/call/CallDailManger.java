/*
 * Plays and captures call audio through one shared manager. A listener thread takes received
 * frames from the incoming CallFramePool, scales them by the current volume and writes them to a
 * sound output line. A speak thread starts capture through AudioStreamOper and sends frames from
 * the outgoing pool through CallDailComm. Each thread loops while its volatile flag is true, and
 * each start method acts only while the matching static status is closed; the stop methods clear
 * the flag and set the status back to closed. plugOutOper tears both down, closes the port and
 * reports the call as ended.
 */
package com.peldavia.phonepad.call;

import com.peldavia.phonepad.business.call.common.CommonConfigCallInfo;
import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.call.CallInfoBean;
import com.peldavia.phonepad.gui.ui.call.CallDialPanel;

import java.io.File;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

public class CallDailManger {

	/**
	 * The format is 8000 samples a second, 16-bit, signed, little-endian and mono, so a 320-byte
	 * frame holds 160 samples, which is 20 ms of sound.
	 */
	final float sampleRate = 8000.0F;
	final int sampleSizeInBits = 16;
	final int channels = 1;
	final boolean signed = true;
	final boolean bigEndian = false;
	final int bufferSize = 1024;
	AudioStreamOper audioOperator;

	private LogConfig log;

	private CallDailComm dialcomm;

	private CallFramePool framepool_in;
	private CallFramePool framepool_out;

	private SourceDataLine sdl;

	private static final int maxvolume = 5;
	private static final int minvolume = 0;
	private int curvolume;

	private static CallDailManger instance = null;

	private volatile boolean listenFlag = false;
	private volatile boolean speakFlag = false;

	private File debugAudioInFile = null;
	private File debugAudioOutFile = null;

	private static final int STATUS_OPENED = 1;
	private static final int STATUS_CLOSED = 3;
	/**
	 * These are static, so the open or closed state carries over to a new instance built after
	 * closePort clears the singleton.
	 */
	private static volatile int AudioInStatus = STATUS_CLOSED;
	private static volatile int AudioOutStatus = STATUS_CLOSED;

	// 发送的包序列类型
	public static final byte SEND_SYN = 100;
	public static final byte SEND_FIN = 101;
	public static final byte SEND_ACK = 102;
	public static final byte SEND_COM_ACK = 103;
	public static final byte SEND_COM_SYC = 104;

	// define Flags in VOP
	public static final short VOPC_FIN = 0x0001;
	public static final short VOPC_SYN = 0x0002;
	public static final short VOPC_RST = 0x0004;
	public static final short VOPC_PSH = 0x0008;
	public static final short VOPC_ACK = 0x0010;
	public static final short VOPC_URG = 0x0020;

	public static final short TYPE_COMMAND = 0x0001;
	public static final short TYPE_DATA = 0x0002;

	private static final boolean fileDebugFlag = false;
	private static boolean isMute = false;

	/**
	 * Each new instance resets the static mute flag and starts at volume level 2.
	 */
	public CallDailManger() {
		dialcomm = CallDailComm.getInstance();
		log = Log.getLog(CallDailManger.class);
		framepool_in = CallFramePool.getCallFramePool_IN();
		framepool_out = CallFramePool.getCallFramePool_OUT();
		curvolume = 0x2;
		listenFlag = false;
		speakFlag = false;
		isMute = false;
	}

	/**
	 * The instance is created on first use; closePort sets it to null, so the next call builds a
	 * fresh one.
	 */
	public static CallDailManger getInstance() {
		if (instance == null)
			instance = new CallDailManger();
		return instance;
	}

	public void startListener() {
		// Status is set to OPENED before the thread starts, before the line is open, so a
		// second call does nothing.
		if (AudioInStatus == STATUS_CLOSED) {
			Thread listenerThread = new Thread(new Runnable() {
				public void run() {
					SourceDataLine line = null;
					try {
						AudioFormat format = new AudioFormat(sampleRate,
								sampleSizeInBits, channels, signed, bigEndian);
						DataLine.Info info = new DataLine.Info(
								SourceDataLine.class, format, bufferSize);
						line = (SourceDataLine) AudioSystem.getLine(info);
						sdl = line;

						line.open(format);
						line.start();

						dialcomm.startCommPackage();

						log.info("startListener");
						while (listenFlag) {
							CallDialFrame frame = (CallDialFrame) framepool_in
									.pollCall();
							if (frame != null) {
								frame.setVolume(curvolume);

								// write may take fewer bytes than asked, so the loop advances by
								// its return value until the whole frame is written.
								for (int i = 0; i < frame.pcmRawData.length; i += line
										.write(frame.pcmRawData, i,
												frame.pcmRawData.length - i)) {
								}
							} else {
								// When the pool is empty, the thread waits 10 ms before polling
								// again.
								Thread.sleep(10);
							}
						}
						// This is reached once closeListener clears listenFlag; it lets the queued
						// sound finish before the line is stopped and closed.
						line.drain();
					} catch (Exception e) {
						e.printStackTrace();
						// Setting the status back to closed lets a later startListener open a new
						// thread after a failure.
						AudioInStatus = STATUS_CLOSED;
					} finally {
						if (line != null) {
							line.stop();
							line.close();
						}
					}
				}
			});
			listenFlag = true;
			AudioInStatus = STATUS_OPENED;
			listenerThread.start();
		}

	}

	/**
	 * Does not wait for the listener thread, which finishes its current pass and then drains and
	 * closes its own line.
	 */
	public void closeListener() {
		if (AudioInStatus == STATUS_OPENED) {
			listenFlag = false;
			try {
				log.info("stopListener");
				dialcomm.closePort();
			} catch (Exception e) {
				System.err.println(e.toString());
			}
			AudioInStatus = STATUS_CLOSED;
		}
	}

	public void startSpeak() {
		if (AudioOutStatus == STATUS_CLOSED) {
			Thread speakThread = new Thread(new Runnable() {
				public void run() {
					try {
						log.info("start speak.......");

						audioOperator = AudioStreamOper.getInstance();
						audioOperator.audioCapture();

						// 采用8k PCM，每12毫秒向驱动发送一次。

						byte[] rawPktData = new byte[360];

						while (speakFlag) {

							CallDialFrame frame = (CallDialFrame) framepool_out
									.pollCall();
							// A frame polled while muted is dropped, not kept for later.
							if ((frame != null) && !isMute) {

								String netType = Tools.checkNull(DeviceService
										.getInstance().getProductNetType());
								if ("WCDMA".equalsIgnoreCase(netType) || Tools.isEmpty(netType)) {
									// With productionMMX only the 320 PCM bytes are sent;
									// otherwise a 360-byte packet is built. Other devices
									// always get raw PCM; an empty net type counts as WCDMA,
									// as in CallDailComm.
									if (PublicConfig.productionMMX) {
										dialcomm.sendData(frame.pcmRawData);
									} else {
										frame.setFrameHeader(SEND_SYN);

										System.arraycopy(frame.pkgHeader, 0,
												rawPktData, 0,
												CallDialFrame.pkgHeaderLen);
										System.arraycopy(frame.pcmRawData, 0,
												rawPktData,
												CallDialFrame.pkgHeaderLen,
												CallDialFrame.rawDataLen);
										System.arraycopy(
												frame.blankArea,
												0,
												rawPktData,
												CallDialFrame.pkgHeaderLen
														+ CallDialFrame.rawDataLen,
												CallDialFrame.blankAreaLen);

										dialcomm.sendData(rawPktData);
									}
								} else {
									dialcomm.sendData(frame.pcmRawData);
								}

							} else {
								Thread.sleep(12);
							}

							// Every pass sleeps 12 ms, and 24 ms in all when nothing was sent.
							Thread.sleep(12);
						}
					} catch (Exception e) {
						e.printStackTrace();
						AudioOutStatus = STATUS_CLOSED;
					}
				}
			});

			speakFlag = true;
			AudioOutStatus = STATUS_OPENED;
			speakThread.start();
		}

	}

	public void StopSpeak() {
		if (AudioOutStatus == STATUS_OPENED) {
			log.info("StopSpeak");

			speakFlag = false;

			// audioOperator is set only inside the speak thread, so it may still be null if that
			// thread has not run yet.
			if (audioOperator != null)
				audioOperator.audioClose();
			AudioOutStatus = STATUS_CLOSED;
		}
	}

	/**
	 * Keeps the level within 0 to 5 and mirrors each change into PublicConfig.CurrentVolumeValue;
	 * for example, at 5 a raise does nothing. Level 0 silences incoming frames and level 1 leaves
	 * them unchanged.
	 */
	public void changeVolumeLevel(boolean up) {
		if (up && (curvolume < maxvolume)) {
			curvolume++;
			PublicConfig.CurrentVolumeValue = curvolume;
		}
		if (!up && (curvolume > minvolume)) {
			curvolume--;
			PublicConfig.CurrentVolumeValue = curvolume;
		}
	}
	

	
	/**
	 * Does no range check and does not update PublicConfig.CurrentVolumeValue.
	 */
	public void SetVolumeValue(int vol) {
		curvolume = vol;
	}

	public int getCurVolumeLevel() {
		return curvolume;
	}

	// 关闭通道执行的操作
	public void closePort() {
		CallDailComm.getInstance().closePort();
		instance = null;
	}

	/**
	 * closeListener already closes the port if the listener was open, so the port can be closed
	 * twice here. The end event carries the panel's duration cut to a whole number, and -1 for the
	 * call id, end reason and cause.
	 */
	public void plugOutOper() {
		StopSpeak();
		closeListener();
		closePort();
		CallInfoBean callInfo = new CallInfoBean();
		callInfo.setStrDuration(Integer.toString((int)CallDialPanel.getInstance().getDuration()));
		callInfo.setStrCallId("-1");
		callInfo.setStrEndReason("-1");
		callInfo.setICallControlCause(-1);
		ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(CommonConfigCallInfo.EVENT_CALL_CEND, callInfo);
		CallDialPanel.getInstance().setPanelComponentStatus();
	}

	public boolean getIsMute() {
		return isMute;
	}

	public void setIsMute(boolean isMute) {
		CallDailManger.isMute = isMute;
	}

	/**
	 * Runs the communication test routine, then starts playing whatever arrives.
	 */
	public static void test() {

		CallDailManger dailManager = CallDailManger.getInstance();

		CallDailComm.getInstance().testCommPackage();

		dailManager.startListener();
	}
}
