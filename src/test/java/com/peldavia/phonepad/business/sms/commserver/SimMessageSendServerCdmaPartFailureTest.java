package com.peldavia.phonepad.business.sms.commserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SendSmsContent;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Beside SimMessageSendServerCdmaFailureTest, in a JVM of its own: the program takes one plugged device per run here. */
public class SimMessageSendServerCdmaPartFailureTest {

	/** The first of two numbers is refused by a UIM that waits for its PIN, the second goes out: both land in the PC sent box. */
	@Test
	public void refusedNumberIsKeptWhenTheLastOneIsSent() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start(Map.of("MODEM_NETTYPE", "CDMA"))) {
			program.modem.control("uim on");
			program.modem.control("sim pin");
			// the PIN is entered once the first number has been refused
			Thread pinEntered = new Thread(() -> {
				if (program.modem.awaitCommand("AT^HCMGS=\"5550100098\"", 60000)) {
					try {
						program.modem.control("sim ready");
					} catch (IOException e) {
						throw new UncheckedIOException(e);
					}
				}
			});
			pinEntered.start();
			JProgressBarPanel.getJProgressBarPanel1(program.frame);
			SendSmsContent.smsMap = new HashMap(Map.of("number", "5550100098,5550100099", "content", "Half sent on CDMA", "name", "", "index", ""));
			SmsParametersBean bean = new SmsParametersBean();
			bean.setMobileNumber("5550100098,5550100099");
			bean.setSmsContent("Half sent on CDMA");
			assertTrue(SimMessageSendServer.SimMessageSend(bean));
			pinEntered.join();

			XMLTool.setImportExport(true);
			List box = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml")
					.quertyNodePropertiesValueByPath("root/local[@content=\"Half sent on CDMA\"]", new String[] { "number", "state" });
			assertEquals(List.of(Map.of("number", "5550100099", "state", "0"), Map.of("number", "5550100098", "state", "2")), box);
		}
	}
}
