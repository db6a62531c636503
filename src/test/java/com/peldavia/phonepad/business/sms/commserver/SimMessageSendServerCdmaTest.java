package com.peldavia.phonepad.business.sms.commserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SendSmsContent;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SimMessageSendServerCdmaTest {

	/** On a CDMA device a message goes out with ^HSMSSS and ^HCMGS followed by its text, and lands in the PC sent box as sent. */
	@Test
	public void messageIsSentByHcmgsAndSavedAsSent() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start(Map.of("MODEM_NETTYPE", "CDMA"))) {
			JProgressBarPanel.getJProgressBarPanel1(program.frame);
			SendSmsContent.smsMap = new HashMap(Map.of("number", "5550100099", "content", "Hello CDMA", "name", "", "index", ""));
			SmsParametersBean bean = new SmsParametersBean();
			bean.setMobileNumber("5550100099");
			bean.setSmsContent("Hello CDMA");
			assertTrue(SimMessageSendServer.SimMessageSend(bean));

			List sent = program.modem.atLog();
			assertTrue(sent.toString(), sent.indexOf("Hello CDMA") == sent.indexOf("AT^HCMGS=\"5550100099\"") + 1);
			XMLTool.setImportExport(true);
			List box = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml")
					.quertyNodePropertiesValueByPath("root/local[@content=\"Hello CDMA\"]", new String[] { "number", "state" });
			assertEquals(Map.of("number", "5550100099", "state", "0"), box.get(box.size() - 1));
		}
	}
}
