/*
 * Keeps two small text files under the user data directory: one holds a running counter as a
 * single decimal line, the other holds the time of the last counter reset. getTextValue reads the
 * counter, adds to it and writes the sum back, and resetTextValue overwrites it with 0.
 * clearHistoryTxtStatInfo records the reset time and also sets ScheduledTask.clearbeforeTime.
 * readclearHistoryTxtStatInfo reads that time back through a per-OS reader chosen by
 * CommServerThread.currentSystem and formats it with PublicConfig.dateTimeFormat. Every method
 * except main is static synchronized on the class, so reads and rewrites of the files do not
 * interleave within one JVM.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.data.comm.server.CommServerThread;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 描述：写文本的方法,用于保存统计值和统计清零的时间
 */
public class TextWriteTools {
	/**
	 * Counter file. The methods below normalize and reassign this static field, so later calls see
	 * the normalized form.
	 */
	private static String path = ParameterConfigServer.userdata_dir + "data/statisticValue.txt";
	private static String windowpath = ParameterConfigServer.userdata_dir + "data/statisticClearTime.txt";
	/**
	 * MacPath and linuxpath start equal to windowpath, so every OS branch reads and writes the
	 * same reset-time file unless these fields are reassigned.
	 */
	private static String MacPath = windowpath;
	private static String linuxpath = windowpath;
	private static String linuxDir;

	/** 日志文件操作实例对象 */
	static LogConfig log = Log.getLog(TextWriteTools.class);

	/**
	 * 根据传入要增加值的大小value1获取当前设置的初始value存入的value2值 获取value1+value2的和值并且写入文本覆盖掉之前的值
	 * 
	 * @param value1
	 *            要增加的值
	 * @param value2
	 *            当前设置的初始value存入的value2值
	 * @return 增加后的数值
	 */
	static long refreshValue = 0;

	/**
	 * Reads the first line as the stored count and writes back stored + value1; for example, a
	 * file holding "120" with value1 5 becomes "125", and 125 is returned. If the file cannot be
	 * opened, the write is skipped and the value left in refreshValue by an earlier call (0 if
	 * none) is returned.
	 */
	public synchronized static long getTextValue(long value1, long value2) {
		BufferedReader bReader = null;
		FileReader read = null;
		try {
			// Turns "\/" pairs and then any remaining backslashes into "/" so the path works on
			// every OS.
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			read = new FileReader(path);
			bReader = new BufferedReader(read);
			String value = bReader.readLine();
			
			try {
				// An empty file or empty first line counts as 0, so the first call just stores
				// value1.
				if(Tools.isEmpty(value)){
					value="0";
				}
				// Long.valueOf throws on non-numeric text, and the catch below then uses value2 as
				// the new stored value instead of a sum.
				refreshValue = Long.valueOf(value) + value1;
				
				Tools.logToControl("err", "refreshValue============================"+refreshValue);
			} catch (Exception e) {
				refreshValue = value2;
				e.printStackTrace();	
			}

			// Writes before the reader is closed; FileWriter truncates the file, so only the new
			// number remains.
			WriteTxt(path, refreshValue);
			bReader.close();
			read.close();
		} catch (Exception e) {
			e.printStackTrace();
			log.info("function[getTextValue]: error return: " + e.getMessage());
		}
		return refreshValue;
	}

	/**
	 * 在点击清除缓存之后，调用本方法，直接将文本里的数值改为0
	 * 
	 * @return
	 */
	public synchronized static boolean resetTextValue() {
		boolean result = true;
		try {
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			// Overwrites the counter file with "0"; result is false only if an exception reaches
			// this method's catch.
			WriteTxt(path, 0);
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
			log.info("function[resetTextValue]: error return: " + e.getMessage());
		}
		return result;
	}

	/**
	 * 功能描述:写入统计标量的方法 将long类型的值写入文本中
	 * 
	 * @param path
	 *            文本的路径
	 * @param valueNew
	 *            要写入的值的long类型
	 */
	private synchronized static void WriteTxt(String path, long valueNew) {
		try {
			// Writes the number with no trailing newline, so readLine in the readers gets the
			// whole value.
			FileWriter fw = new FileWriter(path);
			fw.write(String.valueOf(valueNew));
			fw.close();
		} catch (Exception e) {
			e.printStackTrace();
			log.info("function[WriteTxt(String path,long value)]: error return: " + e.getMessage());
		}
	}

	/**
	 * 功能描述:写入统计标量的方法 统计清零的时间的值写入文本中
	 * 
	 * @param path
	 *            文本的路径
	 * @param value
	 *            要写入的值的String类型
	 */
	private synchronized static void WriteTxt(String path, String value) {
		try {
			FileWriter fw = new FileWriter(path);
			fw.write(value);
			fw.close();
		} catch (Exception e) {
			e.printStackTrace();
			log.info("function[WriteTxt(String path,String value)]: error path=" + path + "  return: " + e.getMessage());
		}
	}

	// 保存统计流量清零的时间的方法
	public synchronized static void clearHistoryTxtStatInfo() {
		try {
			// The in-memory reset time is set before the file write, so it changes even if the
			// write fails.
			ScheduledTask.clearbeforeTime = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
			if(CommServerThread.currentSystem.equalsIgnoreCase("Mac OS X")){
				Tools.logToControl("err", "----------execute------mac---------------------");
				// The readers parse this content with Long.parseLong as epoch milliseconds before
				// formatting it.
				WriteTxt(MacPath, DateFormatUtil.dateParselong());
			}else if(CommServerThread.currentSystem.equalsIgnoreCase("Linux")){
				Tools.logToControl("err", "----------execute------linux---------------------");
				WriteTxt(linuxpath, DateFormatUtil.dateParselong());
			}else{
				WriteTxt(windowpath, DateFormatUtil.dateParselong());
			}
		} catch (Exception e) {
			log.info("function[clearHistoryTxtStatInfo]: error return: " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 读取最后一次清零的时间
	 * 
	 * @return 从文本读取出来的清零时间
	 */
	public synchronized static String readclearHistoryTxtStatInfo() {
		// The match is case-insensitive, and any name other than these two, Windows included, uses
		// the Windows reader.
		if(CommServerThread.currentSystem.equalsIgnoreCase("Mac OS X")){
			return readHistoryTxtStatInfoByMac();
		}else if(CommServerThread.currentSystem.equalsIgnoreCase("Linux")){
			return readclearHistoryTxtStatInfoLinux();
		}else{
			return readclearHistoryTxtStatInfoWindows();
		}
	}
	
	private synchronized static String readHistoryTxtStatInfoByMac(){
		BufferedReader bReader = null;
		String value = null;
		FileReader read = null;
		try {
			read = new FileReader(MacPath);
			bReader = new BufferedReader(read);
			value = bReader.readLine();
			// An empty file yields the current time, so with no recorded reset the last reset is
			// reported as now.
			if(Tools.isEmpty(value)){
				value=DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
			}else{
				SimpleDateFormat formatbe = new SimpleDateFormat();
				try {
					// If the text is not a number, the exception is only printed and the raw line
					// is returned unformatted.
					long lvalue=Long.parseLong(value);
					Date date = new Date(lvalue);
					formatbe.applyPattern(PublicConfig.dateTimeFormat);
					value=formatbe.format(date);
					System.err.println("AAAAAAAAA==="+formatbe.format(date));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (FileNotFoundException e) {
			log.info("Mac***function[clearHistoryTxtStatInfoByMac]: error return: " + e.getMessage());
			e.printStackTrace();
		} catch (IOException e) {
			log.info("Mac***function[clearHistoryTxtStatInfoByMac]: error return: " + e.getMessage());
		} finally {
			try {
				if (bReader != null) {
					bReader.close();
				}
				if (read != null) {
					read.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}

		return value;
	}
	
	/**
	 * linux 读取清零时间
	 * @return
	 */
	private synchronized static String readclearHistoryTxtStatInfoLinux(){
			BufferedReader bReader = null;
			String value = null;
			FileReader read = null;
			try {
				// Normalizes the shared linuxpath field the same way getTextValue normalizes path.
				linuxpath = TextUtil.replaceStr1(linuxpath, "\\/", "/");
				linuxpath = TextUtil.replaceStr1(linuxpath, "\\", "/");
				read = new FileReader(linuxpath);
				bReader = new BufferedReader(read);
				value = bReader.readLine();
				if(Tools.isEmpty(value)){
					value=DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
				}else{
					SimpleDateFormat formatbe = new SimpleDateFormat();
					try {
						long lvalue=Long.parseLong(value);
						Date date = new Date(lvalue);
						formatbe.applyPattern(PublicConfig.dateTimeFormat);
						value=formatbe.format(date);
						System.err.println("AAAAAAAAA==="+formatbe.format(date));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Closing happens here on success and in the catch below on failure, so both
				// streams are released either way.
				bReader.close();
				read.close();
			} catch (Exception e) {
				e.printStackTrace();
				log.info("function[readclearHistoryTxtStatInfolinux]: error return: " + e.getMessage());
				try {
					if (bReader != null) {
						bReader.close();
					}
					if (read != null) {
						read.close();
					}
				} catch (IOException e1) {
					log.info("function[readclearHistoryTxtStatInfolinux]: error return: " + e.getMessage());
					e1.printStackTrace();
				}
			}
			return value;
	}
	
	/**
	 * 读取一次清零的时间
	 * 
	 * @return 从文本读取出来的清零时间
	 */
	private synchronized static String readclearHistoryTxtStatInfoWindows() {
		BufferedReader bReader = null;
		String value = null;
		FileReader read = null;
		try {
			// Normalizes the shared windowpath field in place; since MacPath and linuxpath were
			// copied at class load, they keep the unnormalized text.
			windowpath = TextUtil.replaceStr1(windowpath, "\\/", "/");
			windowpath = TextUtil.replaceStr1(windowpath, "\\", "/");
			read = new FileReader(windowpath);
			bReader = new BufferedReader(read);
			value = bReader.readLine();
			if(Tools.isEmpty(value)){
				value=DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
			}else{
				SimpleDateFormat formatbe = new SimpleDateFormat();
				try {
					long lvalue=Long.parseLong(value);
					Date date = new Date(lvalue);
					formatbe.applyPattern(PublicConfig.dateTimeFormat);
					value=formatbe.format(date);
					System.err.println("AAAAAAAAA==="+formatbe.format(date));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			bReader.close();
			read.close();
		} catch (Exception e) {
			e.printStackTrace();
			log.info("function[readclearHistoryTxtStatInfoWindows]: error return: " + e.getMessage());
			try {
				if (bReader != null) {
					bReader.close();
				}
				if (read != null) {
					read.close();
				}
			} catch (IOException e1) {
				log.info("function[readclearHistoryTxtStatInfoWindows]: error return: " + e.getMessage());
				e1.printStackTrace();
			}
		}
		// Returns null when the file could not be opened or read.
		return value;
	}

	
	public static void main(String[] args) {
	}

}
