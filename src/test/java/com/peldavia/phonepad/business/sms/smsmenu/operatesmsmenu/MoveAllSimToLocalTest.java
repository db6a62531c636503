package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MoveAllSimToLocalTest {

	/**
	 * On a CDMA device without a UIM the program reads the device's own inbox and outbox with
	 * ^HCMGR; "Move all to > Local" on the device inbox puts its message in the PC inbox and
	 * deletes it on the device.
	 */
	@Test
	public void deviceBoxesAreReadAndTheInboxMovesToThePc() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start(Map.of("MODEM_NETTYPE", "CDMA"))) {
			// "end": the startup read is over, with the SMS tree rebuild that selects a box and sets its type
			assertTrue(ProgramOnStandIn.await(() -> "end".equals(PublicConfig.simOneByOneread) && NetworkThread.cdmaMsgList.size() == 1
					&& !DeviceShortMessageImplByCDMA.outBoxList.isEmpty(), 60000));
			List in = (List) NetworkThread.cdmaMsgList.get(0);
			assertEquals("+15550100004", in.get(0));
			assertEquals("Kept on the device", in.get(1));
			assertEquals("Sent from the device", ((List) DeviceShortMessageImplByCDMA.outBoxList.get(0)).get(1));

			PublicConfig.SMSBoxType = "8";
			// the move's progress dialog is modal: shown from a thread of its own
			Thread move = new Thread(new MoveAllSimToLocal(program.frame.smsPanel)::moveDeviceAllToLocal);
			move.setDaemon(true);
			move.start();
			assertTrue(program.modem.awaitCommand("AT+CMGD=" + in.get(5), 15000));
			XMLTool.setImportExport(true);
			assertTrue(ProgramOnStandIn.await(() -> !new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml")
					.quertyNodePropertiesValueByPath("root/local[@content=\"Kept on the device\"]", new String[] { "number" }).isEmpty(), 15000));
		}
	}
}
