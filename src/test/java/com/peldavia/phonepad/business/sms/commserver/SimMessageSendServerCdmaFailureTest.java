package com.peldavia.phonepad.business.sms.commserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SendSmsContent;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Beside SimMessageSendServerCdmaTest, in a JVM of its own: the program takes one plugged device per run here. */
public class SimMessageSendServerCdmaFailureTest {

	/** A message refused by a UIM that waits for its PIN is kept once in the PC sent box, under its number, as failed. */
	@Test
	public void failedMessageIsSavedOnceUnderItsNumber() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start(Map.of("MODEM_NETTYPE", "CDMA"))) {
			program.modem.control("uim on");
			program.modem.control("sim pin");
			JProgressBarPanel.getJProgressBarPanel1(program.frame);
			SendSmsContent.smsMap = new HashMap(Map.of("number", "5550100099", "content", "Fails on CDMA", "name", "", "index", ""));
			SmsParametersBean bean = new SmsParametersBean();
			bean.setMobileNumber("5550100099");
			bean.setSmsContent("Fails on CDMA");
			assertFalse(SimMessageSendServer.SimMessageSend(bean));

			XMLTool.setImportExport(true);
			List box = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml")
					.quertyNodePropertiesValueByPath("root/local[@content=\"Fails on CDMA\"]", new String[] { "number", "state" });
			assertEquals(List.of(Map.of("number", "5550100099", "state", "2")), box);
		}
	}
}
