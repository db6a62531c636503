/*
 * Records microphone audio as 8 kHz, 16-bit, mono, signed little-endian PCM on a background
 * thread, and queues it as frames in the outgoing CallFramePool. It can also write a loaded audio
 * stream to a file. audioCapture and audioClose switch the static status, so a second start while
 * open, or a stop while closed, does nothing. The capture thread runs until Capture.stop clears
 * its thread field or the line reports end of stream.
 */
package com.peldavia.phonepad.call;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.TargetDataLine;

public class AudioStreamOper {
	// 录音部分

	final int bufSize = 320;
	Capture capture = new Capture();
	AudioInputStream audioInputStream;
	String fileName = "untitled";
	String errStr;
	double duration, seconds;
	File file;
	private LogConfig log = Log.getLog(CallDailComm.class);

	private static AudioStreamOper instance = null;
	private static final int STATUS_OPENED = 1;
	private static final int STATUS_CLOSED = 3;
	/**
	 * Static, so every instance shares it; the constructor resets it to closed.
	 */
	private static int status = STATUS_CLOSED;

	public static AudioStreamOper getInstance() {

		if (instance == null) {
			instance = new AudioStreamOper();
		}

		return instance;
	}

	public AudioStreamOper() {
		super();
		status = STATUS_CLOSED;
	}

	// 把录到的音频存盘
	public  void saveToFile(String name, AudioFileFormat.Type fileType) {

		if (audioInputStream == null) {

			log.info("No loaded audio to save");

			return;
		}

		// reset to the beginnnig of the stream

		if (file != null) {

			createAudioInputStream(file, false);
		}

		try {

			audioInputStream.reset();

		} catch (Exception e) {

			log.info("Unable to reset stream " + e);

			return;
		}

		fileName = name;
		File fileT = new File(fileName);
		try {
			if (AudioSystem.write(audioInputStream, fileType, fileT) == -1) {
				throw new IOException("Problems writing to file");
			}
		} catch (Exception ex) {

			log.info(ex.toString());

		} finally {
			// Only a stream that was reopened from a file is closed here.
			if (file != null) {
				try {
					audioInputStream.close();
				} catch (IOException e) {
					log.info(e.toString());
				}
			}
		}

	}

	/**
	 * Copies CallDialFrame.rawDataLen bytes from the start of buffer whatever i is, so buffer must
	 * hold at least that many bytes. i only decides whether a frame is queued, and copy errors
	 * drop the frame after logging.
	 */
	public void saveSoundToComm(byte[] buffer, int i) {

		int offset = 0;
		int numBytesReaded = i;
		try {
			if (numBytesReaded > 0) {
				CallDialFrame frame = new CallDialFrame();
				System.arraycopy(buffer, offset, frame.pcmRawData, 0,
						CallDialFrame.rawDataLen);
				CallFramePool.getCallFramePool_OUT().putCallMsg(frame);
			}
		} catch (Exception e) {
			e.printStackTrace();

			log.info(e.toString());
		}

	}
	
	private  void createAudioInputStream(File f, boolean updateComponents) {

		if (f != null && f.isFile()) {

			try {

				file = f;
				errStr = null;
				if (audioInputStream != null) {
					try {
						audioInputStream.close();
					} catch (IOException e) {
						log.info(e.toString());
					}
				}
				audioInputStream = AudioSystem.getAudioInputStream(f);
				fileName = f.getName();
				// For example, 16000 frames at 8000 frames per second gives 2000 ms, so duration
				// is 2.0 seconds.
				long milliseconds = (long) ((audioInputStream.getFrameLength() * 1000) / audioInputStream
						.getFormat().getFrameRate());
				duration = milliseconds / 1000.0;
			} catch (Exception e) {
				log.info(e.toString());
			}

		} else {

			log.info("Audio file required.");
		}
	}

	public void audioCapture() {

		if (status == STATUS_CLOSED) {
			capture.start();
			status = STATUS_OPENED;
		}
	}
	
	public void audioClose() {

		if (status == STATUS_OPENED) {
			capture.stop();
			status = STATUS_CLOSED;
		}
	}



	// Reads data from the capture line and passes it to the outgoing frame pool
	class Capture implements Runnable {

		TargetDataLine line;
		Thread thread;

		public void start() {
			errStr = null;
			thread = new Thread(this);
			thread.setName("Capture");
			thread.start();
		}

		/**
		 * With thread cleared, the run loop's thread == me test fails, so the capture thread
		 * leaves after its current read and closes the line.
		 */
		public void stop() {
			thread = null;
		}

		private void shutDown(String message) {
			errStr = message;
			// Clears thread only when called on the capture thread itself, which ends that
			// thread's own loop.
			if ((message != null) && (thread == Thread.currentThread())) {
				thread = null;
				System.err.println(errStr);
			}
		}

		public void run() {

			TargetDataLine line;
			Thread me = Thread.currentThread();
			duration = 0;
			audioInputStream = null;
			AudioFormat.Encoding encoding = AudioFormat.Encoding.PCM_SIGNED;

			AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
			DataLine.Info info = new DataLine.Info(TargetDataLine.class, format);

			if (!AudioSystem.isLineSupported(info)) {
				shutDown("Line matching " + info + " not supported.");
				return;
			}

			try {
				line = (TargetDataLine) AudioSystem.getLine(info);
				line.open(format, line.getBufferSize());
			} catch (LineUnavailableException ex) {
				shutDown("Unable to open the line: " + ex);
				return;
			} catch (SecurityException ex) {
				shutDown(ex.toString());
				return;
			} catch (Exception ex) {
				shutDown(ex.toString());
				return;
			}

			int frameSizeInBytes = format.getFrameSize();
			// For example, a 16000-byte line buffer gives 2000 "frames" and a 4000-byte array,
			// although each read asks for only bufSize bytes.
			int bufferLengthInFrames = line.getBufferSize() / 8;
			int bufferLengthInBytes = bufferLengthInFrames * frameSizeInBytes;
			byte[] data = new byte[bufferLengthInBytes];
			int numBytesRead;

			line.start();

			// Each read of 320 bytes is 160 samples, which is 20 ms of audio at 8 kHz.
			while ((thread == me) && (numBytesRead = line.read(data, 0, bufSize)) != -1) {
				if (numBytesRead > 0) {
					saveSoundToComm(data, numBytesRead);
				}
			}

			line.stop();
			line.close();
			line = null;

		}
	}
}
