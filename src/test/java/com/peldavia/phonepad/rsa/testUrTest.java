package com.peldavia.phonepad.rsa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;
import com.peldavia.phonepad.testutil.UpdateServerStandIn;

/**
 * Sale tracking, switched on in Config.xml: after 10 minutes connected the report built from
 * the device's facts goes to the sale-tracking server (the stand-in) once, and the device is told
 * it was sent.
 */
public class testUrTest {

	@Test
	public void reportSentOnceAfterTenMinutesAndDeviceToldItWasSent() throws Exception {
		Path config = Paths.get(System.getProperty("user.dir"), "configure/data/Config.xml");
		String saved = new String(Files.readAllBytes(config), "UTF-8");
		try (ProgramOnStandIn program = ProgramOnStandIn.start();
				UpdateServerStandIn server = UpdateServerStandIn.start("1.0.0")) {
			Files.write(config, saved.replace("\"SaleTracking\" value=\"false\"", "\"SaleTracking\" value=\"true\"")
					.replace("\"SaleTrackNo\" value=\"\"", "\"SaleTrackNo\" value=\"ST42\"")
					.replace("\"HardwareNo\" value=\"\"", "\"HardwareNo\" value=\"HW7\"").getBytes("UTF-8"));
			ConInfo.conFlag = ConStatus.CONNECTED;
			ScheduledTask.getScheduledTask(); // as on connecting
			ScheduledTask.refreshDataShow(599); // not yet
			ScheduledTask.refreshDataShow(600);
			assertNotNull(UpdateServerStandIn.answerDialog("Congratulations", program.frame.lb.gettxt_ok(), 15000));
			assertTrue(program.modem.awaitCommand("AT+LCTINF=1,11,\"send\"", 1000));

			List<String> got = server.requests();
			assertEquals(got.toString(), 1, got.size());
			Matcher m = Pattern.compile("GET sts\\.nexora\\.example/configureSms/msg\\.aspx\\?tim=\\d{4}X\\d\\dX\\d{6}&Msg=(.*:)(\\w+)")
					.matcher(got.get(0));
			assertTrue(got.get(0), m.matches());
			// MCC/operator, cell id, LAC from AT+CGREG, the Config.xml numbers, IMEI, software version
			assertTrue(m.group(1), m.group(1).matches("REG:01:01.*:02.*:03.*:04ST42:05356938035643809:06HW7:071\\.0\\.0:"));
			assertEquals(ScheduledTask.CheckSum(m.group(1)), m.group(2));

			ScheduledTask.refreshDataShow(1200); // the device says it was sent: not again
			Thread.sleep(1000);
			assertEquals(1, server.requests().size());
		} finally {
			ConInfo.conFlag = ConStatus.DISCONNECT;
			Files.write(config, saved.getBytes("UTF-8"));
		}
	}

	@Test
	public void checkSumIsTheCharacterSumModulo255InHex() throws Exception {
		if (AppFrame.getInstance() == null) { // ScheduledTask needs the program's main window
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		ScheduledTask.getScheduledTask();
		// R E G : 0 1 : = 82+69+71+58+48+49+58 = 435; 435 % 255 = 180 = B4
		assertEquals("B4", ScheduledTask.CheckSum("REG:01:"));
		assertEquals("0", ScheduledTask.CheckSum("\u00ff"));
		assertEquals("", ScheduledTask.CheckSum(""));
	}
}
