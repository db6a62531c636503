/*
 * Splits and assembles 360-byte call packets made of a 20-byte header, 320 bytes of 16-bit
 * little-endian PCM and a 20-byte blank area, and scales the PCM in place for volume. The array
 * constructor cuts an incoming packet into the three arrays. For an outgoing frame, setFrameHeader
 * fills the header before CallDailManger copies the three parts into one send buffer.
 */
package com.peldavia.phonepad.call;

import com.peldavia.phonepad.business.device.DeviceService;

public class CallDialFrame {

	public final int frameLength = 0x168;                             //总长 360(字节)

	public byte[] sourcePort = new byte[2]; // 源端口        0,1(双字节)
	public byte[] destPort = new byte[2];   // 目标端口      2,3
	public byte[] squenceNumber = new byte[4]; //包序号      4,5,6,7
	public byte[] acknowNumber = new byte[4]; //应答序号      8,9,10,11
	public byte[] controlFlags = new byte[2]; // 12,13
	public byte[] packageType = new byte[2]; // 包序列类型  14,15
	public byte[] checkSum = new byte[2]; //校验和    16,17
	public byte[] reserved1 = new byte[2]; //保留字节      18,19
	
	public byte[] pkgHeader; //包头信息         20字节
	public byte[] pcmRawData; //PCM原始数据      320字节
	public byte[] blankArea; ////空白数据区域  20字节

	public static final int pkgHeaderLen = 20; //帧头长度  20字节
	public static final int rawDataLen = 320;  //数据长度  320字节 
	public static final int blankAreaLen = 20; //空白区域长度  20字节

	public CallDialFrame() {
		pkgHeader = new byte[pkgHeaderLen];
		pcmRawData = new byte[rawDataLen];
		blankArea = new byte[blankAreaLen];
	}

	/**
	 * Any length other than 360 returns at once and leaves all three arrays null, so a later
	 * access to pcmRawData throws NullPointerException.
	 */
	public CallDialFrame(byte[] rawPktData) {
		if (rawPktData.length != frameLength)
			return;

		pkgHeader = new byte[pkgHeaderLen];
		pcmRawData = new byte[rawDataLen];
		blankArea = new byte[blankAreaLen];

		System.arraycopy(rawPktData, 0, pkgHeader, 0, pkgHeaderLen);
		System.arraycopy(rawPktData, pkgHeaderLen, pcmRawData, 0, rawDataLen);
		System.arraycopy(rawPktData, pkgHeaderLen + rawDataLen, blankArea, 0,
				blankAreaLen);
	}

	/**
	 * Writes into pkgHeader only when the net type is WCDMA, ignoring case; for any other or empty
	 * net type the header stays as it was. Only the ports, control flags and package type are
	 * copied, into bytes 0-3 and 12-15. The sequence, acknowledgement, checksum and reserved bytes
	 * are not touched. A type that matches none of the four branches keeps the previous flags and
	 * type.
	 */
	public void setFrameHeader(byte curType) {
		if ("WCDMA".equalsIgnoreCase(DeviceService.getInstance()
				.getProductNetType())) {
			sourcePort[1] = 'P';
			sourcePort[0] = 'C';

			destPort[1] = 'M';
			destPort[0] = 'D';

			if (curType == CallDailManger.SEND_COM_SYC) {
				// 发送命令包
				controlFlags[0] = CallDailManger.VOPC_SYN;
				controlFlags[1] = 0x00;

				packageType[0] = CallDailManger.TYPE_COMMAND;
				packageType[1] = 0x00;
			} else if (curType == CallDailManger.SEND_SYN) {
				// 发送普通数据包
				controlFlags[0] = CallDailManger.VOPC_SYN;
				controlFlags[1] = 0x00;

				packageType[0] = CallDailManger.TYPE_DATA;
				packageType[1] = 0x00;
			} else if (curType == CallDailManger.SEND_FIN) {
				// 结束包
				controlFlags[0] = CallDailManger.VOPC_FIN;
				controlFlags[1] = 0x00;

				packageType[0] = CallDailManger.TYPE_COMMAND;
				packageType[1] = 0X00;
			} else if (curType == CallDailManger.SEND_COM_ACK) {
				// 此包为应答包。
				controlFlags[0] = CallDailManger.VOPC_ACK;
				controlFlags[1] = 0X00;

				packageType[0] = CallDailManger.TYPE_COMMAND;
				packageType[1] = 0X00;
			}

			System.arraycopy(sourcePort, 0, pkgHeader, 0, 2);
			System.arraycopy(destPort, 0, pkgHeader, 2, 2);
			System.arraycopy(controlFlags, 0, pkgHeader, 12, 2);
			System.arraycopy(packageType, 0, pkgHeader, 14, 2);
		}
	}

	// 音量为1时不调整；超过5个采样接近削波时整帧静音；否则按音量左移放大
	public void setVolume(int volume) {

		int oversize_count = 0;

		// 音量为1　无需调整
		if (volume == 1)
			return;

		for (int i = 0; i < rawDataLen; i += 2) {
			// Decodes a little-endian sample: the low byte comes first, the high byte is shifted
			// into bits 8-15, and the cast to short restores the sign.
			short v = (short) ((pcmRawData[i] & 0xFF) | (pcmRawData[i + 1] & 0xFF) << 8 & 0xFF00);
			// The scan stops at the sixth such sample, since the count only needs to pass five; a
			// zeroed frame then stays silent at any volume.
			if (v > 28000 || v < -28000) {
				oversize_count++;
				if (oversize_count > 5)
					break;
			}
		}

		if (oversize_count > 5) {
			for (int i = 0; i < rawDataLen; i++) {
				pcmRawData[i] = (byte) (0x0);
			}
		}

		if (volume == 0) {
			for (int i = 0; i < rawDataLen; i++) {
				pcmRawData[i] = (byte) (0x0);
			}
		} else if (volume != 1) {
			for (int i = 0; i < rawDataLen; i += 2) {
				short v = (short) ((pcmRawData[i] & 0xFF) | (pcmRawData[i + 1] & 0xFF) << 8 & 0xFF00);
				// Volume 2 doubles a sample, 5 multiplies it by 16. Results beyond the
				// 16-bit range saturate at the limit.
				int amplified = v << (volume - 1);
				if (amplified > Short.MAX_VALUE)
					amplified = Short.MAX_VALUE;
				else if (amplified < Short.MIN_VALUE)
					amplified = Short.MIN_VALUE;
				v = (short) amplified;
				
				// The sample is written back low byte first, matching how it was read.
				pcmRawData[i] = (byte) (v & 0xFF);
				pcmRawData[i + 1] = (byte) (v >> 8 & 0xFF);
			}
		}
	}

}
