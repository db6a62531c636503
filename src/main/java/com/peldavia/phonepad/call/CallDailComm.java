/*
 * Carries call audio over the serial port /dev/ttyUSB1000. openPort opens the port at 9600 baud, 8
 * data bits, no parity and 1 stop bit. wcdma_beginVoice sends the start-up exchange for WCDMA
 * devices. startReadData runs a thread that keeps calling getData, which reads fixed-size frames
 * into the incoming CallFramePool, and sendData writes bytes back. The flag field ties these steps
 * together: openPort and startCommPackage set it, while closePort and any failed read clear it,
 * and that stops the reader loop.
 */
package com.peldavia.phonepad.call;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;

import gnu.io.CommPortIdentifier;
import gnu.io.PortInUseException;
import gnu.io.SerialPort;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 与手机终端通信
 */
public class CallDailComm {
	private SerialPort serialPort;

	private CommPortIdentifier portId;

	private LogConfig log;

	private InputStream inputStream;

	private OutputStream outputStream;

	private DataInputStream dataIn;

	private boolean portOpened = false;

	/**
	 * closePort sets this to null, so the next getInstance call builds a new object.
	 */
	public static CallDailComm instance = null; // 单态

	private CallFramePool framepool; // 发送接收数据缓存

	/**
	 * Set by openPort and startCommPackage, and cleared by closePort or by any failed read in
	 * getData.
	 */
	private boolean flag = false; // 读取数据的标志位，用来停止读取数据

	public static CallDailComm getInstance() {

		if (instance == null) {
			instance = new CallDailComm();
		}
		return instance;
	}

	public CallDailComm() {
		log = Log.getLog(CallDailComm.class);
		framepool = CallFramePool.getCallFramePool_IN();
	}

	/**
	 * 读取数据
	 */
	public void getData() {
	
		// The frame length depends on the model. MMX WCDMA and non-WCDMA models read 320 bytes of
		// raw PCM, and other WCDMA models read a 360-byte frame for CallDialFrame to parse. An
		// empty net type counts as WCDMA, as in wcdma_beginVoice.
		byte[] src = null;
		String wcdmaNetType = DeviceService.getInstance().getProductNetType();
		wcdmaNetType = Tools.checkNull(wcdmaNetType);
		if(Tools.isEmpty(wcdmaNetType)){
			wcdmaNetType = "WCDMA";
		}
		if ("WCDMA".equalsIgnoreCase(wcdmaNetType)) {
			// mmx机型直接读取PCM数据，其他WCDMA机型读取整帧
			if(PublicConfig.productionMMX){
				src = new byte[CallDialFrame.rawDataLen];
				// readFully blocks until the whole frame has arrived. End of stream or an I/O
				// error clears flag, which ends the reader loop.
				try {
					dataIn.readFully(src);
					// 平台接受封装
					CallDialFrame frame = new CallDialFrame();
					System.arraycopy(src, 0, frame.pcmRawData, 0, src.length);
					CallFramePool.getCallFramePool_IN().putCallMsg(frame);
	
				} catch (Exception e) {
					
					log.error("getData failed");
					flag = false;
				}
			} else {
			
				src = new byte[360];
				try {
					dataIn.readFully(src);
					CallDialFrame frame = new CallDialFrame(src);

					// 平台接受封装
	
					CallFramePool.getCallFramePool_IN().putCallMsg(frame);
	
				} catch (Exception e) {
					log.error("wcdma getData failed:"+e.toString());
					flag = false;
				}
			}
		} else {
			
			src = new byte[CallDialFrame.rawDataLen];
			try {
				dataIn.readFully(src);
				// 平台接受封装
				CallDialFrame frame = new CallDialFrame();
				System.arraycopy(src, 0, frame.pcmRawData, 0, src.length);
				CallFramePool.getCallFramePool_IN().putCallMsg(frame);

			} catch (Exception e) {
				
				log.error("getData failed");
				flag = false;
			}
		}
	
	}

	/**
	 * 发送数据
	 * 
	 * @param msg
	 */
	public void sendData(String msg) {
		
		try {
			outputStream.write(msg.getBytes());
		} catch (Exception e) {
			log.error("output steam msg failed.");
		}
	}

	public void sendData(byte[] msg) {

		try {
			outputStream.write(msg);
		} catch (Exception e) {
			log.error("output steam msg failed.");
		}
	}

	public void openPort() {
		
		// Set to 1 only if the identifier lookup succeeds. Otherwise nothing is opened and
		// portOpened stays false.
		int finded = 0;
		String portFinding = "ttyUSB1000";
		try {
			portId = CommPortIdentifier.getPortIdentifier("/dev/ttyUSB1000");
			finded = 1;
		} catch (Exception e) {
			System.err.println(e.toString());
		}
		
		log.info("******finding device" + portFinding + ".....");
		if (finded == 1) {
			
			log.info("******finded device" + portFinding + ".....");
			// 查找并打开串口
			try {
				// Waits up to 2000 ms for the port to become free, recording "CommServer4" as the
				// owner.
				serialPort = (SerialPort) portId.open("CommServer4", 2000);
			} catch (PortInUseException e) {
				log.error("open serialPort" + portFinding + "fail");
				return;
			}
			log.info("******open serialPort" + portFinding + ".....");
			try {
				inputStream = serialPort.getInputStream();
				dataIn = new DataInputStream(inputStream);
				outputStream = serialPort.getOutputStream();
				// flag and portOpened become true only if these parameters are set without an
				// exception.
				serialPort.setSerialPortParams(9600, SerialPort.DATABITS_8,
						SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
				flag = true;
				portOpened = true;
			} catch (IOException e) {
				log.error(e.toString());
			} catch (Exception e) {
				log.error("set serialPort" + serialPort.getName() + " fail"+e.toString());
			}
			log.info("******open serialPort" + portFinding + " sucess******");
		
		}
	}
	/**
	 * WCDMA 开启语音通道
	 * @return
	 */
	public boolean wcdma_beginVoice() {
		// This local shadows the field, so the handshake never changes the reader's flag.
		boolean flag = false;
		String wcdmaNetType = DeviceService.getInstance().getProductNetType();
		wcdmaNetType = Tools.checkNull(wcdmaNetType);
		if(Tools.isEmpty(wcdmaNetType)){
			// As in getData, an unconfigured type counts as WCDMA here.
			wcdmaNetType = "WCDMA";//机型配置文件没有配置时默认WCDMA
		}
		//如果是CDMA手机，返回真
		if ("CDMA".equalsIgnoreCase(wcdmaNetType)) {
			return true;
		} 
		//如果是wcdma手机，继续下面逻辑处理
		else {
			//mmx机型发送不带帧头的空数据
			if(PublicConfig.productionMMX){
				// Sends a zero PCM frame with no header, reads one frame back, and sends the zero
				// frame again.
				new CallDialFrame();
				byte[] b = new byte[CallDialFrame.rawDataLen];
				sendData(b);
				getData();
				sendData(b);
				flag = true;
			} 
			//其他机型发送带帧头的数据
			else {
				// Sends a 360-byte frame that is zero apart from the header made by
				// setFrameHeader(104), reads one frame, then sends it again with header 103.
				// Because the same array is reused, only the header bytes change between the two
				// sends.
				CallDialFrame callFrame = new CallDialFrame();
				byte[] b = new byte[360];
				callFrame.setFrameHeader((byte) 104);
				System.arraycopy(callFrame.pkgHeader, 0, b, 0,
						CallDialFrame.pkgHeaderLen);
				sendData(b);
				getData();
				callFrame.setFrameHeader((byte) 103);
				System.arraycopy(callFrame.pkgHeader, 0, b, 0,
						CallDialFrame.pkgHeaderLen);
				sendData(b);
				flag = true;
			}
		}
		return flag;
	}

	public boolean getFlag() {
		return flag;
	}

	/**
	 * Each pass reads one frame and then sleeps 10 ms. getData blocks, so the loop only sees flag
	 * go false after its current read ends.
	 */
	public void startReadData() {
		new Thread(new Runnable() {
			public void run() {
				try {
					while (flag) {
						getData();
						Thread.sleep(10);
					}
				} catch (Exception e) {
					log.info("the device has not sim:" + e.toString());
				}

			}
		}).start();
	}

	/**
	 * flag is cleared before the streams close so the reader loop stops. If any close throws,
	 * portOpened stays true and instance is not cleared.
	 */
	public void closePort() {
		if (portOpened) {
			try {
				flag = false;
				outputStream.close();
				inputStream.close();
				serialPort.close();
				instance = null;
				portOpened = false;
				log.info("outputStream and inputStream close()");
			} catch (Exception e) {
				log.error("close serialPort" + serialPort.getName() + " fail");
			}
		}
	}

	/**
	 * If the port is closed, it opens the port, runs the handshake and starts reading. If the port
	 * is open and flag is set, it returns at once. If the port is open but flag was cleared, for
	 * example by a failed read, it restarts only the reader.
	 */
	public void startCommPackage() {
		//判断ttyUSB1000端口是否被打开的,若已打开就不再重复打开
		if(!portOpened) {
			openPort();
			wcdma_beginVoice();
		} else if (flag) {
			return;
		}
		
		flag = true;
		startReadData();
	}

	/**
	 * Feeds a raw PCM file into the incoming pool as if it came from the port. Two bytes at a time
	 * fill a 320-byte buffer, and each full buffer becomes one frame, so a 640-byte file gives two
	 * frames.
	 */
	public void testCommPackage() {

		DataInputStream fileIn = null;
		try {
			File file = new File("/home/user/java_prj/test/untitled16.pcm");
			fileIn = new DataInputStream(new FileInputStream(
					file));
			int offset = 0;
			byte[] bytes = new byte[2];
			byte[] readBytes = new byte[320];
			for (int i = 0; i < file.length(); i = i + 2) {
				System.out.println(i);
				fileIn.read(bytes);
				System.arraycopy(bytes, 0, readBytes, offset, bytes.length);
				offset = offset + bytes.length;
				int readNum = offset;
				if (readNum == 320) {
					offset = 0;
					System.out.println("sdfsdfsdf$$$" + i);
					// 平台接受封装
					CallDialFrame frame = new CallDialFrame();
					System.arraycopy(readBytes, 0, frame.pcmRawData, 0,
							readBytes.length);
					CallFramePool.getCallFramePool_IN().putCallMsg(frame);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fileIn != null) {
				try {
					fileIn.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * closePort clears flag right after the reader thread is started, so that thread reads little
	 * or nothing.
	 */
	public static void main() {
		CallDailComm dialComm = new CallDailComm();
		dialComm.openPort();
		dialComm.startReadData();
		dialComm.closePort();
	}
}
