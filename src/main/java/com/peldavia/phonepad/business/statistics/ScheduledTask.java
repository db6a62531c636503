/*
 * Samples the data session's cumulative upload and download counters on each refresh tick and
 * turns the difference between consecutive samples into per-second speeds. It also watches data
 * and time limits and pushes the figures into either the new statistics panel or the statistics
 * trees of the main window. runFun is the per-tick entry point: while connected it runs one-time
 * link setup on the first tick and then reads totals and last_ds_time from NetCommService; on
 * every other tick it calls clear(). Nearly all state is static and shared with
 * QueryFluxStatManage, NetCommService, CommServer and Tools, and each tick's "new" totals become
 * the next tick's "old" ones, so speeds need two connected samples. Connection time is advanced
 * separately by executeDate or executeDateTimer through refreshDataShow, which on the tree view
 * can also send a one-time sales-tracking report.
 */
package com.peldavia.phonepad.business.statistics;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Chmod;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.LcLimitConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.interfaces.netService.AbstractNetCommService;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.data.comm.service.DiagnosisService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.statistics.SpeedDataSet;
import com.peldavia.phonepad.gui.ui.statistics.StatisticsPanel;
import com.peldavia.phonepad.rsa.testUr;
import com.peldavia.phonepad.shell.shellCall;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionListener;

public class ScheduledTask {

	/**
	 * statFileLock guards the statistics-file check in CopyFile. copyFileLock guards the copy
	 * itself and is taken inside it.
	 */
	public static Object statFileLock = new Object();
	public static Object copyFileLock = new Object();

	/**
	 * Session upload total from the previous sample; runFun subtracts it from the current total to
	 * get this tick's delta.
	 */
	public static long currentlyuploadfluxold = 0;

	public static long currentlydownfluxold = 0;

	/**
	 * Session upload total from the current sample; when the query gives a zero or negative value
	 * it falls back to the previous total.
	 */
	public static long currentlyuploadfluxnew = 0;

	public static long currentlydownfluxnew = 0;

	public static int m = 0;

	public static long yesterdayuploadflux = 0;

	public static long yesterdayadownflux = 0;

	public static int n = 0;

	/**
	 * Connection seconds counter, advanced by executeDate or executeDateTimer and passed to
	 * refreshDataShow; clear() sets it back to 0.
	 */
	public static long sec = 0;

	public static long xmlreadTime = 0;

	public static long counttimer = 0;

	public static long beforeTime = 0;

	public static long counttimerOld = 0;

	public static long nexttime = 0;

	private static long beforenextBetweentime = 0;

	/**
	 * Formatted connection time from refreshDataShow; resetTree sets it to "0".
	 */
	private static String linkDate = null;

	/**
	 * True from the first connected tick's setup until clear(), and clear() runs on every tick
	 * that is not connected.
	 */
	public static boolean linkSetupDone = false;

	/**
	 * Read once when the class loads and shown in refreshTree as the time of the last reset.
	 */
	public static String clearbeforeTime = QueryFluxStatManage.getInstance().getBeforeClearDate();

	private static XMLTool xmltool = null;
	static String xmlpath = null;

	static String[] arr = null;

	static String datestr = null;

	/**
	 * Today's date from the current tick, formatted with dataFormatByyyyyMMdd and compared with
	 * endtime to detect a change of day.
	 */
	public static String beigntime = "0";

	/**
	 * Date of the previous connected sample; "0" means there is no earlier sample, so the first
	 * one never counts as a new day.
	 */
	public static String endtime = "0";

	public static String starttime = "0";

	String day = null;

	String[] strPropertiesName = null;

	/**
	 * Zero until the first connected sample has seeded the baselines; runFun then raises it to 1,
	 * and it stays there until clear().
	 */
	public static long connectedSampleCount = 0;

	public static long uploadfluxWriteToXmlOld = 0;

	public static long adownfluxWriteToXmlOld = 0;

	public static long uploadfluxWriteToXmlNew = 0;

	public static long adownfluxWriteToXmlNew = 0;

	/**
	 * Upload delta between the last two samples, not yet a rate; runFun divides it by
	 * flowRefreshbewttenSeconds to get repUploadSpeed.
	 */
	public static long uploadSpeedNew = 0;

	public static long adownSpeedNew = 0;

	/**
	 * Previous tick's delta, reused when a newly computed delta comes out negative.
	 */
	public static long uploadSpeedOld = 0;

	public static long adownSpeedOld = 0;

	/**
	 * Time value from the latest flow query; only its change between ticks and whether it is 0 are
	 * used.
	 */
	public static long last_ds_time = 0;

	public static long oldTime = 0;

	public static long newTime = 0;

	public static long showedTime = 0;

	public static boolean clearflag = true;

	/**
	 * Raised on a change of day between samples and lowered only by clear(), then passed to
	 * setLinkDate1 on each sample.
	 */
	public static boolean nextDayFlag = true;

	/**
	 * "1" after a change of day has been seen and "0" after clear().
	 */
	public static String nextDayStartFlag = "0";

	/**
	 * Absolute gap between the last two last_ds_time readings; the display code only checks
	 * whether it is zero, and clear() does not reset it.
	 */
	public static long betweenTime = 1;

	public QueryFluxStatManage qfm = null;

	AbstractNetCommService comm = NetCommService.getInstance();

	private XMLTool XMLcomm = null;

	static List list = null;

	/**
	 * Assigned by the constructor, so static methods that log, such as CheckSum and
	 * refreshDataShow, rely on an instance having been created first.
	 */
	static LogConfig log;
	private static ScheduledTask scheduledTask = null;

	/**
	 * Source of the day, week, month and year history figures shown in refreshTree.
	 */
	static QueryFluxStatManage stat = QueryFluxStatManage.getInstance();

	public static LanguageBean lb = CustomizeInit.getLanguageBean();

	public static CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Re-fetched from AppFrame.getAppFrameInit() in several methods before use.
	 */
	static AppFrame appFrame = AppFrame.getAppFrameInit();

	static String currdate3 = null;

	DeviceService dev;

	String devstr;

	/**
	 * Creates the shared instance on the first call and returns that same instance afterwards;
	 * construction also runs clear().
	 */
	public static ScheduledTask getScheduledTask() {

		if (scheduledTask == null) {

			scheduledTask = new ScheduledTask();
		}

		return scheduledTask;
	}

	public static void stopScheduledTask() {
	}

	/**
	 * Reads the product net type into devstr and resets all counters and the statistics display
	 * through clear().
	 */
	public ScheduledTask() {

		log = Log.getLog(ScheduledTask.class);
		dev = DeviceService.getInstance();
		devstr = Tools.checkNull(dev.getProductNetType());
		clear();
	}

	/**
	 * Resets every traffic, speed, time and limit counter here, plus the related ones in
	 * CommServer, QueryFluxStatManage, NetCommService and Tools. It then resets the display: the
	 * new panel gets zero volume and a 00:00:00 time, otherwise the trees are reset through
	 * resetTree.
	 */
	public static void clear() {

		currentlyuploadfluxold = 0;

		currentlydownfluxold = 0;

		currentlyuploadfluxnew = 0;

		currentlydownfluxnew = 0;

		// Restarting the countdown means that after a reset the first limit check happens on the
		// second speed sample.
		limitTimeCounter = limitConst;
		endtime = "0";

		beigntime = "0";

		starttime = "0";

		CommServer.notConnectedTicks = 0L;

		nextDayFlag = false;

		QueryFluxStatManage.clearStartFlag = "0";

		QueryFluxStatManage.clearLocalFalg = false;

		nextDayStartFlag = "0";

		QueryFluxStatManage.clearBandCurrUploadflux = 0;

		QueryFluxStatManage.clearBandCurrAdownflux = 0;

		// Makes the next connected tick in runFun run the link setup again.
		linkSetupDone = false;

		uploadfluxWriteToXmlNew = 0;

		uploadfluxWriteToXmlOld = 0;

		adownfluxWriteToXmlNew = 0;

		adownfluxWriteToXmlOld = 0;

		adownSpeedNew = 0;

		uploadSpeedNew = 0;

		uploadSpeedOld = 0;

		adownSpeedOld = 0;

		last_ds_time = 0;

		connectedSampleCount = 0;

		n = 0;

		yesterdayuploadflux = 0;

		yesterdayadownflux = 0;

		QueryFluxStatManage.clearBandCurrUploadflux = 0;

		QueryFluxStatManage.clearBandCurrAdownflux = 0;

		xmlreadTime = 0;

		newTime = 0;

		oldTime = 0;

		counttimer = 0;

		beforeTime = 0;

		nexttime = 0;

		counttimerOld = 0;

		beforenextBetweentime = 0;

		sec = 0;

		currentlyuploadfluxnew = 0;

		currentlydownfluxnew = 0;

		QueryFluxStatManage.clearBandCurrUploadflux = 0;

		QueryFluxStatManage.clearBandCurrAdownflux = 0;

		uploadfluxWriteToXmlNew = 0;

		adownfluxWriteToXmlNew = 0;

		currentlyuploadfluxold = 0;

		currentlydownfluxold = 0;

		uploadfluxWriteToXmlOld = 0;

		adownfluxWriteToXmlOld = 0;

		yesterdayuploadflux = 0;

		yesterdayadownflux = 0;

		QueryFluxStatManage.clearBandCurrUploadflux = 0;

		QueryFluxStatManage.clearBandCurrAdownflux = 0;

		NetCommService.repUploadSpeed = 0;

		NetCommService.repDownSpeed = 0;

		Tools.lSecondToday = 0;

		Tools.lSecondWeek = 0;

		Tools.lSecondMonth = 0;

		Tools.lSecondYear = 0;

		// Re-arms the 80% warning, so it can show once more after each reset.
		ScheduledTask.limit80Warning = true;
		ScheduledTask.disconnWarning = true;
		ScheduledTask.imsi = "";
		ScheduledTask.clearXmlLinkData();
		if (PublicConfig.isStatistic2) {
			appFrame.newstatisticPanel.updatePanel("0.00 " + fluxInstance.getFluxKBUnit(), "00"
					+ PublicConfig.timeSeparator + "00" + PublicConfig.timeSeparator + "00");

		} else {
			ScheduledTask.resetTree();
		}
	}

	/**
	 * Makes sure the statistics file exists with usable content. A missing file is restored from
	 * the local backup when the backup is over 100 bytes, otherwise written from the template
	 * below. A present file under 100 bytes is overwritten from the backup. This runs under
	 * statFileLock, and copyFile takes copyFileLock inside it, so other code holding both must take
	 * them in this order.
	 */
	public void CopyFile() throws Exception {

		try {

			synchronized (statFileLock) {

				// Current timestamp, written into the template as the clear date of a newly
				// created file.
				String linkDatetime = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr);

				// Template for a new statistics file: a placeholder record with zero traffic and
				// time in each section, plus the clear date.
				String content = "<?xml version=\"1.0\" encoding=\"utf-8\"?><statisticData>"

				+ "<link_info><link day=\"20070402\" link_time=\"0\" uploadf_flux=\"0\" down_flux=\"0\" />"

				+ "</link_info><link_date_info><date day=\"20070812\" month=\"200708\" uploadf_flux=\"0\" down_flux=\"0\" time=\"0\" /></link_date_info><link_week_info><week day=\"20070812\" endday=\"20070812\" uploadf_flux=\"0\" down_flux=\"0\" time=\"0\" /></link_week_info><link_month_info ><month day=\"200708\" year=\"2007\" uploadf_flux=\"0\" down_flux=\"0\" time=\"0\" /></link_month_info><link_year_info><year year=\"2007\" uploadf_flux=\"0\" down_flux=\"0\" time=\"0\" /></link_year_info>"

				+ "<link_clear_date><day cleardate=" + "\"" + linkDatetime + "\" />"

				+ "</link_clear_date>" +

				"</statisticData>";

				String filePath = ParameterConfigServer.userdata_dir + "data/statisticData.xml";

				String fileBAKPath = ParameterConfigServer.userdata_dir + "data/statisticDataBAK.xml";// 本地备份

				File fileBAK = null;

				File file = new File(filePath);

				if (!file.exists()) {// 不存在

					fileBAK = new File(fileBAKPath);

					log.error("------------------------------getFileByte(fileBAK)=" + getFileByte(fileBAK));

					// A backup of 100 bytes or less counts as unusable, and the template is
					// written instead.
					if (fileBAK.exists() && getFileByte(fileBAK) > 100) {

						log.error("---------------------------[copyFile]--------------start-----------------------");
						copyFile(fileBAKPath, filePath);// 复制

						Chmod.chmodFile(filePath, Chmod.PERMISSION_MAX);

						log.error("---------------------------[copyFile]--------------start-----------------------");

					} else {

						log.error("---------------------------[createNewFlowFile]--------------start-----------------------");

						this.createNewFlowFile(filePath, content);

						Chmod.chmodFile(filePath, Chmod.PERMISSION_MAX);

						log.error("---------------------------[createNewFlowFile]---------------end----------------------");

					}

				}

				// The file is checked again after the restore, so a file that was just copied or
				// created is size-tested too, not only one that already existed.
				if (file.exists()) {// 存在

					log.info("------------------------------getFileByte(file)=" + getFileByte(file));
					if (getFileByte(file) < 100) {// 文件大小小于100字节

						log.error("------------------------file.exists--empty-[copyFile]---------------start----------------------");
						// If the backup is missing, copyFile fails while opening it, before the
						// target is opened, so the short file stays as it is and only an error is
						// logged.
						copyFile(fileBAKPath, filePath);// 复制
						Chmod.chmodFile(filePath, Chmod.PERMISSION_MAX);
						log.error("------------------------file.exists--empty-[copyFile]-----------------end--------------------");
					}

				}

			}

		} catch (Exception e) {

			log.error("copyFile() error2:" + e);

			e.printStackTrace();

		}

	}

	/**
	 * Returns the size that FileInputStream.available() reports, which for a regular local file is
	 * its byte count. A file that cannot be opened gives 0, so a missing file counts as empty.
	 */
	private int getFileByte(File file) {

		FileInputStream fis = null;

		int size = 0;

		try {

			fis = new FileInputStream(file);

			try {

				size = fis.available();

			} catch (Exception e) {

				e.printStackTrace();

			}

		} catch (Exception e) {

			e.printStackTrace();

		} finally {

			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		return size;

	}

	/***
	 * 复制
	 * 
	 * @param oldPath
	 * @param newPath
	 */

	public void copyFile(String oldPath, String newPath) {

		// Any failure is logged and swallowed, so callers cannot tell whether the copy happened.
		try {

			synchronized (copyFileLock) {

				File oldFile = new File(oldPath);
				File newFile = new File(newPath);
				FileInputStream fis = new FileInputStream(oldFile);
				// Opening the output stream creates the target or truncates it to zero length
				// before any byte is copied.
				FileOutputStream fos = new FileOutputStream(newFile); // 将内容写到新文件中
				OutputStreamWriter osw = new OutputStreamWriter(fos, "UTF-8");
				int len = 0;

				// Copies one byte per read() call without re-encoding, so the target is a
				// byte-for-byte copy whatever its charset.
				while ((len = fis.read()) != -1) {

					fos.write(len); // 将字符串写入到新文件中
				}
				fis.close();
				osw.close();
				fos.close();

			}

		} catch (Exception e) {

			e.printStackTrace();
			log.error("copyFile() error:" + e);

		}

	}

	/**
	 * Writes content as a new file through XMLTool; failures are logged and swallowed, so CopyFile
	 * goes on to chmod the path regardless.
	 */
	private void createNewFlowFile(String filePath, String content) {

		try {

			XMLTool.createNewFile(filePath, content);
			log.error("----------------------------------[createNewFlowFile]----------------------------------------");

		} catch (Exception e) {

			e.printStackTrace();
			log.error("statTodayFluxInfo() error:" + e);

		}

	}

	/**
	 * Handles one refresh tick: link setup, a flow sample, speeds, the day change, the limit check
	 * and the display, or a full reset when not connected.
	 */
	public void runFun() {

		// Marks flow reporting as active; executeDateTimer schedules its refresh only when this is
		// "1", and a tick that is not connected sets it back to "0".
		PublicConfig.isDSFLOWRPT = "1";

		if (ConInfo.conFlag == ConStatus.CONNECTED) {

			// linkSetupDone stays true for the whole connection, so this setup runs on the first
			// connected tick only. If it throws before linkSetupDone is set, it is retried on the
			// next tick.
			if (!linkSetupDone) {

				try {

					clear();

					CopyFile();
					imsi = DiagnosisService.getInstance().getImsiNumber();

					starttime = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr);
					QueryFluxStatManage.getInstance().setLinkDate();

					// Restarts the speed chart's history for the new connection.
					SpeedDataSet.getInstance().initdata();
					linkSetupDone = true;
					// Cleared on the setup tick, so the refresh after a disconnect only follows a
					// connection that got past its first tick.
					preStatus = false;
				} catch (Exception e) {

					e.printStackTrace();

				}

			} else {
				preStatus = true;
			}

			try {

				beigntime = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);

				// Queries the current session totals; a null or empty result is treated as zero
				// readings.
				HashMap map = comm.queryFlowInfoByCDMA(new HashMap());// 获取流量

				if (map != null && map.size() > 0) {

					// A value that does not parse as a long throws NumberFormatException, and the
					// outer catch swallows it, skipping the rest of this tick including the
					// display refresh.
					last_ds_time = Long.valueOf(Tools.checkNull(map.get("last_ds_time")));

					currentlyuploadfluxnew = Long.valueOf(Tools.checkNull(map.get("uploadf_flux")));

					currentlydownfluxnew = Long.valueOf(Tools.checkNull(map.get("down_flux")));

				} else {

					last_ds_time = 0;

					currentlyuploadfluxnew = 0;

					currentlydownfluxnew = 0;

				}

				// If either total is zero or negative, both fall back to the previous totals so
				// this tick's delta is 0 instead of a drop. Example: old 5000/9000 and a reading
				// of 0/9100 give new 5000/9000 and deltas of 0.
				if (currentlyuploadfluxnew <= 0 || currentlydownfluxnew <= 0) {

					currentlyuploadfluxnew = currentlyuploadfluxold;

					currentlydownfluxnew = currentlydownfluxold;

				}

				// The first connected sample only seeds the baselines in the else branch; speeds
				// are computed from the second sample on.
				if (connectedSampleCount > 0) {

					newTime = last_ds_time;

					// When last_ds_time is 0 the time baseline is reset too, so betweenTime
					// becomes 0 and the speed labels then show 0.00 or stay unchanged.
					if (newTime == 0) {

						oldTime = 0;

						uploadfluxWriteToXmlOld = 0;

						adownfluxWriteToXmlOld = 0;

					}

					// Example: a previous reading of 120 and a current one of 122 give betweenTime
					// 2.
					betweenTime = Math.abs(newTime - oldTime);

					// Example: an upload total moving from 5000 to 5600 gives uploadSpeedNew 600.
					uploadSpeedNew = (currentlyuploadfluxnew - currentlyuploadfluxold);
					adownSpeedNew = (currentlydownfluxnew - currentlydownfluxold);

					oldTime = newTime;
					// A counter that went backwards gives a negative delta, so the last good delta
					// is reused instead of showing a negative speed.
					if (uploadSpeedNew < 0 || adownSpeedNew < 0) {
						uploadSpeedNew = uploadSpeedOld;
						adownSpeedNew = adownSpeedOld;
						Tools.logToControl("err", "queryFlowInfo error:ScheduledTask.uploadSpeed<0||ScheduledTask.adownSpeed<0");
						log.fatal("queryFlowInfo error:ScheduledTask.uploadSpeed<0||ScheduledTask.adownSpeed<0");
					}

					// Divides by the configured refresh interval with integer division: a delta of
					// 600 over a 2-second interval gives 300, and 601 also gives 300.
					NetCommService.repUploadSpeed = uploadSpeedNew / PublicConfig.flowRefreshbewttenSeconds;

					NetCommService.repDownSpeed = adownSpeedNew / PublicConfig.flowRefreshbewttenSeconds;

					uploadSpeedOld = uploadSpeedNew;

					adownSpeedOld = adownSpeedNew;

					// endtime holds the previous sample's date, so a different date today marks a
					// new day: the previous totals are kept as yesterday's, and the next-day flags
					// are raised.
					if (!endtime.equals("0") && !beigntime.equalsIgnoreCase(endtime)) {

						nextDayFlag = true;

						QueryFluxStatManage.clearLocalFalg = false;

						nextDayStartFlag = "1";

						yesterdayuploadflux = currentlyuploadfluxold;

						yesterdayadownflux = currentlydownfluxold;

					}

					endtime = beigntime;

					if (!"1".equals(QueryFluxStatManage.clearStartFlag)) {

						QueryFluxStatManage.getInstance().setLinkDate1(nextDayFlag);

					}

					// The current totals become the next tick's baseline; this must come after the
					// day-change step, which reads the old values as yesterday's totals.
					currentlyuploadfluxold = currentlyuploadfluxnew;

					currentlydownfluxold = currentlydownfluxnew;

					// 套餐提醒
					limitTimeCounter = limitTimeCounter - 1;

					log.info("PublicConfig.ignoreLimit:" + PublicConfig.ignoreLimit);

					// The check runs only when limits are enabled, the countdown has reached 0,
					// and ignoreLimit is false.
					if (limitInstance.getLimitEnabled() && limitTimeCounter == 0 && !PublicConfig.ignoreLimit) {

						// usedVolume here is the combined session upload and download plus the
						// recorded total. It is compared against the single volume limit.
						long newflux = currentlyuploadfluxnew + currentlydownfluxnew;
						// Example: a session of 300,000 plus a recorded 500,000 gives 800,000,
						// compared against getLimitVolume.
						double usedVolume = newflux + limitInstance.getTotalRecordVolume();
						double limitVolume = limitInstance.getLimitVolume();
						// Time used is showedTime plus the recorded total time, compared with
						// getLimitTime.
						long showtime = showedTime + limitInstance.getTotalRecordTime();
						long lctime = limitInstance.getLimitTime();

						// limit80Warning keeps the 80% warning to once until clear(). Both inner
						// checks run on the same pass, so crossing both thresholds at once opens
						// two warnings.
						if (limit80Warning && limitInstance.getWarningwarnLimit()) {
							// Example: with a limit of 1,000,000, a use of 800,001 warns and
							// exactly 800,000 does not.
							if (limitInstance.getLimitdatalimit() && usedVolume > limitVolume * 0.8) {
								limit80Warning = false;
								showLimit80Confirm();
							}
							// Integer form of showtime > 0.8 × lctime: with lctime 1000, 801 gives
							// 8010 > 8000 and warns, while 800 gives 8000 and does not.
							if (limitInstance.getLimittimelimit() && showtime * 10 > lctime * 8) {
								limit80Warning = false;
								showLimit80Confirm();
							}
						}

						// At or over the data limit: disconnect at once when automatic disconnect
						// is configured, otherwise ask. OK disconnects, while Cancel sets
						// ignoreLimit, which stops further checks for as long as it stays true.
						if (limitInstance.getLimitdatalimit() && usedVolume >= limitVolume) {
							if (limitInstance.getWarningdisconnLimit()) {
								new shellCall().disCall("/dev/ttyUSB_lct_modem");
							} else {
								if (Tools
										.showMessageDialog(appFrame, lb
												.getlimit_op_limit_reach_disconnect_txt(), "", null,
												JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
									new shellCall().disCall("/dev/ttyUSB_lct_modem");
								} else {
									PublicConfig.ignoreLimit = true;
								}
							}
							disconnWarning = false;
						}

						// Same handling for the time limit; the data and time branches can both
						// run on one pass.
						if (limitInstance.getLimittimelimit() && showtime >= lctime) {
							if (limitInstance.getWarningdisconnLimit()) {
								new shellCall().disCall("/dev/ttyUSB_lct_modem");
							} else {
								if (Tools
										.showMessageDialog(appFrame, lb
												.getlimit_op_limit_reach_disconnect_txt(), "", null,
												JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
									new shellCall().disCall("/dev/ttyUSB_lct_modem");
								} else {
									PublicConfig.ignoreLimit = true;
								}
							}
							disconnWarning = false;
						}
						// Restarts the countdown, so with limitConst at 2 the check runs on every
						// second sample.
						limitTimeCounter = limitConst;
					}

				} else {

					// First connected sample: clears the speed baselines, records that a sample
					// exists and stores the totals as the old values, so the next tick has
					// something to subtract.
					oldTime = 0;

					uploadSpeedOld = 0;

					adownSpeedOld = 0;

					uploadfluxWriteToXmlOld = 0;

					adownfluxWriteToXmlOld = 0;

					connectedSampleCount = connectedSampleCount + 1;

					currentlyuploadfluxold = currentlyuploadfluxnew;

					currentlydownfluxold = currentlydownfluxnew;

				}

				refreshAppframeSpeed();

				// The new panel and the tree view are alternative displays chosen by isStatistic2;
				// the same choice is made in clear() and refreshDataShow.
				if (PublicConfig.isStatistic2) {
					updateNewStatisticPanel();
				} else {
					refreshTree();
				}

			} catch (Exception e) {

				e.printStackTrace();

			}

		} else {

			PublicConfig.isDSFLOWRPT = "0";

			// Every tick that is not connected resets all counters and the display, so nothing
			// carries over into the next connection.
			clear();

		}
		// After a disconnect, clear() has set linkSetupDone back to false while preStatus is still
		// true from the last connected tick. The statistics table is therefore refreshed once per
		// disconnect.
		if (preStatus && !linkSetupDone && PublicConfig.isStatistic2) {
			appFrame.newstatisticPanel.refreshStatisticTable();
			preStatus = false;
		}
	}

	/**
	 * While connected, shows the session volume as upload plus download and adds the current
	 * per-second rates to the speed chart; otherwise shows zero volume and zero time.
	 */
	private void updateNewStatisticPanel() {
		if (ConInfo.conFlag == ConStatus.CONNECTED) {
			appFrame.newstatisticPanel.updatePanelVolue(TextUtil.strFlowFormat(Double.valueOf(Math.abs(
					currentlyuploadfluxnew + currentlydownfluxnew))));

			SpeedDataSet.getInstance().addData(NetCommService.repUploadSpeed, NetCommService.repDownSpeed);
			appFrame.newstatisticPanel.updateDataset();

		} else {
			appFrame.newstatisticPanel.updatePanel("0.00 " + fluxInstance.getFluxKBUnit(), "00"
					+ PublicConfig.timeSeparator + "00" + PublicConfig.timeSeparator + "00");
		}
	}

	/**
	 * Detaches the given expansion listeners, and a null array is ignored. It is paired with
	 * addTreeExpListeners so the listeners are not registered while the tree is repainted and
	 * expanded.
	 */
	public static void removeTreeExpListeners(JTree iptree, TreeExpansionListener[] treeExpListeners) {
		if (treeExpListeners != null) {
			for (TreeExpansionListener listener : treeExpListeners) {
				iptree.removeTreeExpansionListener(listener);
			}
		}
	}

	public static void addTreeExpListeners(JTree iptree, TreeExpansionListener[] treeExpListeners) {
		if (treeExpListeners != null) {
			for (TreeExpansionListener listener : treeExpListeners) {
				iptree.addTreeExpansionListener(listener);
			}
		}
	}

	/**
	 * Zeroes the time-display state and sets both speed nodes and both main-window speed labels to
	 * 0.00. It queues the repaint and expansion of the connection tree on the Swing event thread,
	 * and any exception is swallowed.
	 */
	private static void resetTree() {
		try {

			xmlreadTime = 0;

			counttimer = 0;

			beforeTime = 0;

			nexttime = 0;

			beforenextBetweentime = 0;

			linkDate = "0";

			appFrame = AppFrame.getAppFrameInit();

			appFrame.statisticsPanel.upload_Speed.setUserObject(String.valueOf(lb.getstatistics_op_Speed()) + "0.00 "
					+ fluxInstance.getFluxSpeedkbpsLang());
			appFrame.statisticsPanel.download_Speed.setUserObject(String.valueOf(lb.getstatistics_op_Speed())
					+ "0.00 " + fluxInstance.getFluxSpeedkbpsLang());
			appFrame.uploadSpeed.setText("0.00 "+fluxInstance.getFluxSpeedkbpsLang());
			appFrame.downloadSpeed.setText("0.00 "+fluxInstance.getFluxSpeedkbpsLang());
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {

					TreeExpansionListener[] treeExpListeners = appFrame.statisticsPanel.connectTree
							.getTreeExpansionListeners();
					removeTreeExpListeners(appFrame.statisticsPanel.connectTree, treeExpListeners);
					appFrame.statisticsPanel.connectTree.repaint();
					if (!StatisticsPanel.expFlag1) {
						AppFrame.expandTree(appFrame.statisticsPanel.connectTree, StatisticsPanel.expFlag1);
					}
					addTreeExpListeners(appFrame.statisticsPanel.connectTree, treeExpListeners);
				}
			});

		} catch (Exception e) {

		}

	}

	public static boolean clearXmlLinkData() {
		return true;
	}

	/**
	 * Formats sec as connection time and shows it. The new panel gets only the time, while the
	 * tree view, when connected, also gets flow figures, the transfer-time node and possibly the
	 * sales-tracking report. In the tree view the repaint is queued whether or not the link is
	 * connected.
	 */
	public static void refreshDataShow(long sec) {

		linkDate = DateFormatUtil.getBetweenTime(sec);

		appFrame = AppFrame.getAppFrameInit();

		if (PublicConfig.isStatistic2) {
			appFrame.newstatisticPanel.updatePanelTime(linkDate);
		} else {

			if (ConInfo.conFlag == ConStatus.CONNECTED) {// 在线

				// Under the product flag checked here, a connected tick resets the reconnect
				// counter and clears IsReconnection.
				if (PublicConfig.productionVIVO) {
					PublicConfig.reconnectimer = 0;
					log.info("reconnectimer fail:" + PublicConfig.reconnectimer);
					PublicConfig.IsReconnection = false;
				}

				AppFrame.frame.udpateflowData(linkDate, TextUtil.strFlowFormat(String.valueOf(Math.abs(currentlyuploadfluxnew))),
						TextUtil.strFlowFormat(String.valueOf(Math.abs(currentlydownfluxnew))),
						TextUtil.strFlowFormatSpeed(Double.valueOf(Math.abs(NetCommService.repUploadSpeed))),
						TextUtil.strFlowFormatSpeed(Double.valueOf(Math.abs(NetCommService.repDownSpeed))));

				appFrame.statisticsPanel.transferTime.setUserObject(String.valueOf(lb
						.getstatistics_op_TransferTime())
						+ Tools.checkNull(linkDate));

				log.info("date : " + Tools.checkNull(linkDate).toString());

				// Sales tracking runs only when the SaleTracking item in Config.xml reads "true".
				if ((Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "SaleTracking"))
						.equals("true")) {
					// linkDate is parsed as hours, minutes and seconds separated by colons:
					// "00:10:00" gives 600, and "01:20:00" gives 4800.
					String[] linkDateArray = linkDate.split(":");
					int linkDateNum = Integer.parseInt(linkDateArray[0]) * 3600
							+ Integer.parseInt(linkDateArray[1]) * 60 + Integer.parseInt(linkDateArray[2]);
					// report once every 10 minutes of connection time
					if (600 <= linkDateNum && 0 == linkDateNum % 600) {
						try {
							// Once getSendSaleTrack returns "send", every later attempt returns
							// here; if the query fails, it is logged and the report is built
							// anyway.
							if ("send".equals(DiagnosisService.getInstance().getSendSaleTrack())) {
								return;
							}
						} catch (Exception e) {
							log.info("getSendSaleTrack() : error");
							e.printStackTrace();
						}

						String from = "";
						String IMEI = "";
						String netMCC = "";
						String hex_CellID = "";
						String hex_LocationID = "";
						String hex_Data = "";
						String SaleTrackNo = Tools
								.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item",
										"SaleTrackNo");
						String IC_CIQ_Temp = "";
						String IC_CIQ = "";
						try {
							IC_CIQ_Temp = DiagnosisService.getInstance().getGpio();
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The hardware number comes from Config.xml unless the GPIO reading is
						// "15" and the product flag is set, in which case the fixed value is used.
						if ("15".equalsIgnoreCase(IC_CIQ_Temp) && PublicConfig.productionMMX) {
							IC_CIQ = "LQAMG68A-A5";
						} else {
							IC_CIQ = Tools.getConfigValueFromXML("configure/data/Config.xml",
									"rootNode/function/item", "HardwareNo");
						}

						String domestic0 = "";
						String HardwareNo3 = "";
						String[] arrFromTime = null;
						try {
							IMEI = DiagnosisService.getInstance().getIMEI();//本机IMEI
						} catch (Exception e) {
							log.info("getIMEI() : imei error");
							e.printStackTrace();
						}

						HardwareNo3 = cb.getHelp_3_edition();
						try {
							netMCC = DiagnosisService.getInstance().getNetworkType();
						} catch (Exception e3) {
							log.info("getNetworkType() : MCC error");
							e3.printStackTrace();
						}
						try {
							// Elements 2 and 3 of the result, with spaces removed and in upper
							// case, become hex_LocationID and hex_CellID; on any error both stay
							// empty.
							String[] t = DiagnosisService.getInstance().getLacCellID();
							hex_LocationID = t[2];
							hex_LocationID = hex_LocationID.replaceAll(" ", "");
							hex_LocationID = hex_LocationID.toUpperCase();
							hex_CellID = t[3];
							hex_CellID = hex_CellID.replaceAll(" ","");
							hex_CellID = hex_CellID.toUpperCase();
						} catch (Exception e3) {
							log.info("getLacCellID() : Lacid Cellid error");
							e3.printStackTrace();
						}

						from = "http://sts.nexora.example/configureSms/msg.aspx?";

						// After "REG:01:", seven tagged fields 01 to 07 follow, each tag directly
						// followed by its value and the fields separated by colons, with a closing
						// colon.
						domestic0 = "REG:01:" + "01" + netMCC + ":02" + hex_CellID + ":03"
								+ hex_LocationID + ":04" + SaleTrackNo + ":05" + IMEI + ":06" + IC_CIQ
								+ ":07" + HardwareNo3 + ":";
						String countReport = CheckSum(domestic0);

						Calendar c = Calendar.getInstance();
						long timenow = new java.util.Date().getTime();
						c.setTimeInMillis(timenow);
						Date d2 = c.getTime();
						// The timestamp is formatted as yyyy-MM-ddHHmm, split on '-' and rejoined
						// with 'X': four digits, X, two digits, X, then six digits for day, hour
						// and minute.
						SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-ddHHmm");
						arrFromTime = df2.format(d2).split("-");
						String arrFromTime11 = arrFromTime[0];
						String arrFromTime12 = arrFromTime[1];
						String arrFromTime13 = arrFromTime[2];
						String timeStamp = arrFromTime11 + "X" + arrFromTime12 + "X" + arrFromTime13;
						System.out.println(timeStamp);

						// The request is the base address, the tim= timestamp, then Msg= with the
						// body directly followed by its checksum.
						final String SaleTracking = from + "tim=" + timeStamp + "&Msg=" + domestic0 + countReport;
						log.info("----------------SaleTracking : ---------------" + SaleTracking);

						// Sent on its own thread so the refresh is not held up by the network
						// call; a status of 200 followed by a successful WriteSaleTrack shows a
						// confirmation dialog.
						new Thread(new Runnable() {
							public void run() {
								testUr Ur = new testUr();
								try {
									int status = Ur.sendEms(SaleTracking);

									if (200 == status) {
										if (DiagnosisService.getInstance().WriteSaleTrack()) {
											String PicPath = new StringBuilder(String.valueOf(XMLTool.getClassPath()))
													.append("/configure/images/").toString();
											Tools.showMessageDialog(AppFrame.frame, "Nexora Registration!Congratulations on purchasing Nexora Data Card.",
													"Prompt", new ImageIcon(Tools.pictureLevelRetroflexion(PicPath + CustomizeInit.getCustomizeBean().getSystemIcon()).getImage()),
													JOptionPane.INFORMATION_MESSAGE);
											System.out.println("----------------WriteSaleTrack : ---------------" + true);
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}).start();
					}
				}
			}

			SwingUtilities.invokeLater(new Runnable() {
				public void run() {

					TreeExpansionListener[] treeExpListeners = appFrame.statisticsPanel.connectTree
							.getTreeExpansionListeners();
					removeTreeExpListeners(appFrame.statisticsPanel.connectTree, treeExpListeners);
					appFrame.statisticsPanel.connectTree.repaint();
					if (!StatisticsPanel.expFlag1) {
						AppFrame.expandTree(appFrame.statisticsPanel.connectTree, StatisticsPanel.expFlag1);
					}
					addTreeExpListeners(appFrame.statisticsPanel.connectTree, treeExpListeners);
				}
			});

		}

	}

	static FluxUnitBean fluxInstance = FluxUnitBean.getInstance();
	public static double fluxTotal = 0.00;

	/**
	 * Adds up the string's char values, takes the sum modulo 255 and returns it as upper-case hex
	 * without padding. "AB" gives 65 + 66 = 131, which is "83", and a sum of 265 gives 10, which
	 * is "A". An empty string gives "", and null throws a NullPointerException.
	 */
	public static String CheckSum(String domestic0) {
		if ("".equals(domestic0)) {
			return "";
		}
		int buflen = domestic0.length();
		int count = 0;

		for (int i = 0; i < buflen; i++) {
			char tmp = domestic0.charAt(i);
			count = count + ((int) tmp);
		}
		log.info("----------------count : ---------------" + count);
		count = count % 255;
		log.info("----------------count : ---------------" + count);
		String result = "";

		result = Integer.toHexString(count).toUpperCase();
		return result;
	}

	// limitConfig
	static LcLimitConfig limitInstance = LcLimitConfig.getInstance();
	/**
	 * Lets the 80% warning show at most once between calls to clear().
	 */
	static boolean limit80Warning = true;
	/**
	 * Lowered once a data or time limit has been reached; clear() raises it again.
	 */
	static boolean disconnWarning = true;
	final static int limitConst = 2;
	/**
	 * Countdown for the limit check, lowered by one on each speed sample in runFun and reset to
	 * limitConst by clear() and after each check.
	 */
	static int limitTimeCounter = limitConst;

	/**
	 * Starts a thread that adds one to sec and refreshes the connection-time display about once a
	 * second for as long as the link stays connected. The thread ends at the first check after a
	 * disconnect; sec itself is reset by clear(), not here.
	 */
	public static void executeDate() {

		final Runnable timereader = new Runnable() {

			public void run() {

				while (ConInfo.conFlag == ConStatus.CONNECTED) {

					try {
						sec = sec + 1;

						ScheduledTask.refreshDataShow(sec);
						Thread.currentThread();
						Thread.sleep(1000);

					} catch (InterruptedException e) {

						e.printStackTrace();

					}

				}

			}

		};

		new Thread(timereader).start();

	}

	/**
	 * Only when flow reporting is "1", runs one refresh at once on a single-thread executor. The
	 * executor is shut down right after scheduling, and a task already scheduled still runs by
	 * default, so this is a one-shot call, not a repeating timer.
	 */
	public static void executeDateTimer() {

		ScheduledExecutorService service0 = null;

		Runnable refreshTask = null;

		if ("1".equals(PublicConfig.isDSFLOWRPT)) {

			appFrame = AppFrame.getAppFrameInit();

			service0 = Executors.newSingleThreadScheduledExecutor();

			refreshTask = new Runnable() {

				public void run() {

					if (ConInfo.conFlag == ConStatus.CONNECTED) {

						// Post-increment: the current sec is shown, and the counter advances
						// afterwards.
						refreshDataShow(sec++);

					} else {

						appFrame.statisticsPanel.transferTime.setUserObject(String.valueOf(appFrame.lb
								.getstatistics_op_TransferTime())
								+ "00"
								+ PublicConfig.timeSeparator
								+ "00"
								+ PublicConfig.timeSeparator + "00");

					}

				}

			};

			service0.schedule(refreshTask, 0, TimeUnit.SECONDS);
			service0.shutdown();

		}

	}

	/**
	 * Opens a connection to a fixed web address and gets its input stream, which sends an HTTP
	 * request; errors are printed and ignored.
	 */
	public static void createFlow() {

		InputStream inputstream = null;

		try {

			URL url = new URL("http://wap.sohu.com");

			URLConnection conn = url.openConnection();

			inputstream = conn.getInputStream();

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	/**
	 * Creates the shared instance, which runs clear(), and then runs the statistics-file check.
	 */
	public static void main(String[] args) {

		try {

			ScheduledTask.getScheduledTask().CopyFile();

		} catch (Exception e1) {

			e1.printStackTrace();

		}

	}

	/**
	 * True on connected ticks after the setup tick; it is lowered on the setup tick and after the
	 * refresh that follows a disconnect.
	 */
	static boolean preStatus = false;

	/**
	 * While connected, sets the main window's speed labels to 0.00 when both the last delta and
	 * betweenTime are 0, or to the current per-second rates when betweenTime is non-zero. In any
	 * other case the labels are left unchanged, and exceptions are swallowed.
	 */
	public static void refreshAppframeSpeed() {

		try {

			if (ConInfo.conFlag == ConStatus.CONNECTED) {

				appFrame = AppFrame.getAppFrameInit();

				if (uploadSpeedNew == 0 && betweenTime == 0) {
					appFrame.uploadSpeed.setText("0.00 " + fluxInstance.getFluxSpeedkbpsLang());
					appFrame.downloadSpeed.setText("0.00 " + fluxInstance.getFluxSpeedkbpsLang());
				} else if (betweenTime != 0) {
					appFrame.uploadSpeed.setText(TextUtil.strFlowFormatSpeed(Double.valueOf(Math.abs(NetCommService.repUploadSpeed))));
					appFrame.downloadSpeed.setText(TextUtil.strFlowFormatSpeed(Double.valueOf(Math.abs(NetCommService.repDownSpeed))));
				}

			}

		} catch (Exception e) {

		}
	}

	/**
	 * Updates the connection tree with zero speeds when not connected. When connected it shows
	 * speeds by the refreshAppframeSpeed rule, the session totals and a new chart point. In both
	 * cases it then fills the history tree from getHistoryStatInfo for today and queues the
	 * repaint of both trees on the Swing thread.
	 */
	public static void refreshTree() {

		try {

			if (ConInfo.conFlag != ConStatus.CONNECTED) {

				appFrame = AppFrame.getAppFrameInit();

				appFrame.statisticsPanel.upload_Speed.setUserObject(lb.getstatistics_op_Speed() + "0.00 "
						+ fluxInstance.getFluxSpeedkbpsLang());
				appFrame.statisticsPanel.download_Speed.setUserObject(lb.getstatistics_op_Speed() + "0.00 "
						+ fluxInstance.getFluxSpeedkbpsLang());

				SwingUtilities.invokeLater(new Runnable() {
					public void run() {

						TreeExpansionListener[] treeExpListeners = appFrame.statisticsPanel.connectTree
								.getTreeExpansionListeners();
						removeTreeExpListeners(appFrame.statisticsPanel.connectTree, treeExpListeners);
						appFrame.statisticsPanel.connectTree.repaint();
						if (!StatisticsPanel.expFlag1) {
							AppFrame.expandTree(appFrame.statisticsPanel.connectTree, StatisticsPanel.expFlag1);
						}
						addTreeExpListeners(appFrame.statisticsPanel.connectTree, treeExpListeners);
					}
				});

			} else {

				appFrame = AppFrame.getAppFrameInit();

				if (uploadSpeedNew == 0 && betweenTime == 0) {
					appFrame.statisticsPanel.upload_Speed.setUserObject(String.valueOf(lb
							.getstatistics_op_Speed())
							+ "0.00 " + fluxInstance.getFluxSpeedkbpsLang());
					appFrame.statisticsPanel.download_Speed.setUserObject(String
							.valueOf(lb.getstatistics_op_Speed())
							+ "0.00 " + fluxInstance.getFluxSpeedkbpsLang());
				} else if (betweenTime != 0) {
					appFrame.statisticsPanel.upload_Speed.setUserObject(String.valueOf(lb
							.getstatistics_op_Speed())
							+ TextUtil.strFlowFormatSpeed(Double.valueOf(Math
									.abs(NetCommService.repUploadSpeed))));
					appFrame.statisticsPanel.download_Speed.setUserObject(String
							.valueOf(lb.getstatistics_op_Speed())
							+ TextUtil.strFlowFormatSpeed(Double.valueOf(Math
									.abs(NetCommService.repDownSpeed))));
				}

				appFrame.statisticsPanel.upload_data.setUserObject(String.valueOf(lb
						.getstatistics_op_Data())
						+ TextUtil.strFlowFormat(String.valueOf(Math.abs(currentlyuploadfluxnew))));
				appFrame.statisticsPanel.download_data.setUserObject(String.valueOf(lb
						.getstatistics_op_Data())
						+ TextUtil.strFlowFormat(String.valueOf(Math.abs(currentlydownfluxnew))));

				SpeedDataSet.getInstance().addData(NetCommService.repUploadSpeed, NetCommService.repDownSpeed);
				appFrame.statisticsPanel.updateDataset();

				SwingUtilities.invokeLater(new Runnable() {
					public void run() {

						TreeExpansionListener[] treeExpListeners = appFrame.statisticsPanel.connectTree
								.getTreeExpansionListeners();
						removeTreeExpListeners(appFrame.statisticsPanel.connectTree, treeExpListeners);
						appFrame.statisticsPanel.connectTree.repaint();
						if (!StatisticsPanel.expFlag1) {
							AppFrame.expandTree(appFrame.statisticsPanel.connectTree, StatisticsPanel.expFlag1);
						}
						addTreeExpListeners(appFrame.statisticsPanel.connectTree, treeExpListeners);
					}
				});

			}

			currdate3 = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);

			// A null map makes the get calls below throw, and the catch then skips the history
			// tree refresh.
			HashMap maps = stat.getHistoryStatInfo(currdate3);

			appFrame.statisticsPanel.timeLastReset.setUserObject(String.valueOf(lb
					.getstatistics_op_TimeLastReset())
					+ ScheduledTask.clearbeforeTime);
			appFrame.statisticsPanel.dayup.setUserObject(String.valueOf(lb
					.getstatistics_op_UploadedData())
					+ Tools.checkFlexNull(maps.get("day_uploadflux")));
			appFrame.statisticsPanel.daydown.setUserObject(String.valueOf(lb
					.getstatistics_op_DownloadedData())
					+ Tools.checkFlexNull(maps.get("day_adownflux")));
			appFrame.statisticsPanel.monthup.setUserObject(String.valueOf(lb
					.getstatistics_op_UploadedData())
					+ Tools.checkFlexNull(maps.get("week_uploadflux")));
			appFrame.statisticsPanel.monthdown.setUserObject(String.valueOf(lb
					.getstatistics_op_DownloadedData())
					+ Tools.checkFlexNull(maps.get("week_adownflux")));
			appFrame.statisticsPanel.monthup.setUserObject(String.valueOf(lb
					.getstatistics_op_UploadedData())
					+ Tools.checkFlexNull(maps.get("month_uploadflux")));
			appFrame.statisticsPanel.monthdown.setUserObject(String.valueOf(lb
					.getstatistics_op_DownloadedData())
					+ Tools.checkFlexNull(maps.get("month_adownflux")));
			appFrame.statisticsPanel.yearup.setUserObject(String.valueOf(lb
					.getstatistics_op_UploadedData())
					+ Tools.checkFlexNull(maps.get("year_uploadflux")));
			appFrame.statisticsPanel.yeardown.setUserObject(String.valueOf(lb
					.getstatistics_op_DownloadedData())
					+ Tools.checkFlexNull(maps.get("year_adownflux")));

			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					TreeExpansionListener[] treeExpListeners = appFrame.statisticsPanel.connectTree2
							.getTreeExpansionListeners();
					removeTreeExpListeners(appFrame.statisticsPanel.connectTree2, treeExpListeners);
					appFrame.statisticsPanel.connectTree2.repaint();
					if (!StatisticsPanel.expFlag2) {
						AppFrame.expandTree(appFrame.statisticsPanel.connectTree2, StatisticsPanel.expFlag2);
					}
					addTreeExpListeners(appFrame.statisticsPanel.connectTree2, treeExpListeners);
				}
			});

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	public static synchronized void WriteTimerefreshTree() {
	}

	/**
	 * CommServer.notConnectedTicks counts ticks spent not connected. On a failed connection, the
	 * link data is cleared only for the first 41 of them, and the count wraps to 0 at 10,000,000.
	 * clear() also resets it.
	 */
	public static synchronized void rereshDateTime() {

		if (ConInfo.conFlag == ConStatus.CONNECTED) {

			WriteTimerefreshTree();

		} else {

			if (ConInfo.conFlag == ConStatus.CONNECTFAIL) {

				if (CommServer.notConnectedTicks <= 40) {

					clearXmlLinkData();

				}

			}

			CommServer.notConnectedTicks = CommServer.notConnectedTicks + 1;

			if (CommServer.notConnectedTicks >= 10000000) {

				CommServer.notConnectedTicks = 0;

			}

		}

	}

	private void showLimit80Confirm() {
		// Shown on its own thread so the timer goes on checking the limit while the dialog is open.
		new Thread(new Runnable() {
			public void run() {
				Tools.showMessageDialog(appFrame, lb.getlimit_op_reached_80_limit_txt(), "", null, 1);
			}
		}).start();
	}

	/**
	 * IMSI read during link setup; clear() sets it back to an empty string.
	 */
	public static String imsi;
}
