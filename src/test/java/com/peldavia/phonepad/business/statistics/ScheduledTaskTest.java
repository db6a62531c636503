package com.peldavia.phonepad.business.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.util.LcLimitConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConMode;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.data.comm.server.DriveEvulsionSearch;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;
import com.peldavia.phonepad.shell.shellCall;
import com.peldavia.phonepad.testutil.ModemStandIn;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/**
 * The 2-second statistics tick while a PPP link is up: speeds from the counters con_statistics
 * reports, the 80 % warning and the hang-up when the data limit saved in limitConfig.xml is
 * reached (pppd and ip are the stand-ins from stubs/bin).
 */
public class ScheduledTaskTest {

	private static final File UP = new File("/dev/lc_ppp_up");
	private static final File COUNTERS = new File(System.getenv("PHONEPAD_STUB_DIR") == null ? "/tmp/phonepad-stubs"
			: System.getenv("PHONEPAD_STUB_DIR"), "if-ppp0.bytes");

	/** What the interface counters show from now on: received, sent. */
	private static void counters(long down, long up) throws Exception {
		try (FileWriter w = new FileWriter(COUNTERS)) {
			w.write(down + " " + up + "\n");
		}
	}

	@BeforeClass
	public static void window() throws Exception {
		if ("".equals(ParameterConfigServer.userdata_dir))
			ParameterConfigServer.userdata_dir = System.getProperty("user.dir") + "/";
		if (AppFrame.getInstance() == null || AppFrame.getInstance().connComboBox == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		DeviceService.getInstance().initUI = 1; // the window is built here, not by the port check
	}

	/** A PPP link up through the pppd stand-in, as the program sees it once connected. */
	private static void dial() throws Exception {
		COUNTERS.getParentFile().mkdirs();
		counters(1000, 100);
		new shellCall().call(ModemStandIn.DATA_PORT, "*99#", "", "", "-chap");
		for (int i = 0; i < 50 && !UP.exists(); i++)
			Thread.sleep(100);
		assertTrue(UP.exists());
		ConInfo.conMode = ConMode.WCDMA_QUALCOMM_PPP_DIAL;
		ConInfo.conFlag = ConStatus.CONNECTED;
	}

	private static void hangUpAndDropTheLimit() throws Exception {
		ConInfo.conFlag = ConStatus.DISCONNECT;
		ScheduledTask.getScheduledTask().runFun(); // the disconnected tick: the session is cleared
		new shellCall().disCall(ModemStandIn.DATA_PORT);
		COUNTERS.delete();
		LcLimitConfig.getInstance().setPeriodmonthly(false);
		LcLimitConfig.getInstance().setLimitdatalimit(false); // later connects must not meet this limit
		LcLimitConfig.getInstance().setLimittimelimit(false);
		LcLimitConfig.getInstance().saveLimtToXML();
		new DriveEvulsionSearch().test(ModemStandIn.AT_PORT); // what the program does on unplug
	}

	/** A data (else time) limit a month from today that warns at 80 % and hangs up when reached. */
	private static LcLimitConfig monthlyLimit(boolean data) {
		LcLimitConfig limit = LcLimitConfig.getInstance();
		limit.setPeriodmonthly(true);
		limit.setPeriodstartDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		limit.setLimitdatalimit(data);
		limit.setLimittimelimit(!data);
		limit.setLimitGBValue(0);
		limit.setWarningwarnLimit(true);
		limit.setWarningdisconnLimit(true);
		return limit;
	}

	@Test
	public void speedsFromCountersThenWarnAt80PercentAndHangUpAtTheLimit() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			try {
				dial();

				// 1 MB a month, warn at 80 %, hang up when reached: saved, then read back as at start
				LcLimitConfig limit = monthlyLimit(true);
				limit.setLimitMBValue(1);
				limit.saveLimtToXML();
				limit.setLimitMBValue(0);
				limit.getLimitValue();
				assertEquals(1048576, limit.getLimitVolume(), 0);

				ScheduledTask task = ScheduledTask.getScheduledTask();
				task.runFun(); // session set up, counters taken as the start
				counters(21480, 2148);
				task.runFun(); // 20480 and 2048 bytes more in the 2 s tick
				assertEquals(10240, NetCommService.repDownSpeed);
				assertEquals(1024, NetCommService.repUploadSpeed);
				assertEquals(TextUtil.strFlowFormatSpeed(Double.valueOf(10240)), program.frame.downloadSpeed.getText());
				assertTrue(ScheduledTask.limit80Warning);

				counters(800000, 100000); // 900000 bytes: over 80 % of the limit
				task.runFun();
				assertFalse(ScheduledTask.limit80Warning);
				assertTrue(ScheduledTask.disconnWarning);
				assertTrue(UP.exists());

				counters(1000000, 100000); // over the limit, seen at the next check, every 2nd tick
				task.runFun();
				assertTrue(UP.exists());
				task.runFun();
				assertFalse(ScheduledTask.disconnWarning);
				assertFalse("dial_off ran", UP.exists());
				assertFalse(new File("/var/run/ppp-LcPhone.pid").exists());
			} finally {
				hangUpAndDropTheLimit();
			}
		}
	}

	/** On a CDMA device the link is EVDO through pppd: the tick counts what con_statistics reports. */
	@Test
	public void evdoTickCountsTheTraffic() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start(Map.of("MODEM_NETTYPE", "CDMA"))) {
			try {
				dial();
				ConInfo.conMode = ConMode.EVDO_QUALCOMM_PPP_DIAL;
				ScheduledTask task = ScheduledTask.getScheduledTask();
				task.runFun();
				counters(21480, 2148);
				task.runFun();
				assertEquals(10240, NetCommService.repDownSpeed);
				assertEquals(1024, NetCommService.repUploadSpeed);
			} finally {
				hangUpAndDropTheLimit();
			}
		}
	}

	/**
	 * The program's 1-second tick (started by its network thread once connected) counts the
	 * session time that the 1-minute limit and the history read.
	 */
	@Test
	public void oneMinuteTimeLimitWarnsHangsUpAndTheHistoryKeepsTheTime() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			try {
				dial();
				LcLimitConfig limit = monthlyLimit(false);
				limit.setLimithourValue(0);
				limit.setLimitminutesValue(1);
				limit.saveLimtToXML();
				limit.getLimitValue();

				ScheduledTask task = ScheduledTask.getScheduledTask();
				task.runFun(); // session set up: the time starts at 0
				ScheduledTask.sec = 50; // 50 s connected
				for (int i = 0; i < 60 && UP.exists(); i++) {
					task.runFun();
					Thread.sleep(500);
				}
				assertFalse(ScheduledTask.limit80Warning);
				assertFalse("dial_off ran", UP.exists());
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
						.parse(new File(ParameterConfigServer.userdata_dir + "data/statisticData.xml"));
				String duration = XPathFactory.newInstance().newXPath().evaluate("/statisticData/imsi_statistic_info/device[@imsi='"
						+ ScheduledTask.imsi + "']/item[last()]/@duration", doc);
				assertTrue(duration, Long.parseLong(duration) >= 58);
			} finally {
				hangUpAndDropTheLimit();
			}
		}
	}
}
