package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTableModel;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.Test;

public class MoveSelectSimToLocalTest {

	/**
	 * On a CDMA device, after a PC message is written to the device (AT+CMGW), moving a device
	 * inbox message to the PC deletes it on the device and rebuilds the table from the device boxes.
	 */
	@Test
	public void deviceMessageMovesToThePcAfterAWriteToTheDevice() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start(Map.of("MODEM_NETTYPE", "CDMA"))) {
			assertTrue(ProgramOnStandIn.await(() -> "end".equals(PublicConfig.simOneByOneread) && NetworkThread.cdmaMsgList.size() == 1, 60000));
			String date = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
			PublicConfig.SMSBoxType = "3";
			assertTrue(new MoveAllTo(null).writeSmsToDevice("+15550100007", "Hello device", date, "0", "1",
					new Vector(Arrays.asList("+15550100007", "Hello device", date, "1", "", "", "1", "3", "+15550100007"))));

			SmsContentPanel panel = program.frame.smsPanel;
			PublicConfig.SMSBoxType = "8";
			ProgramOnStandIn.onEdt(() -> {
				panel.rowContent = Tools.sortSimContent(NetworkThread.cdmaMsgList);
				panel.boxTable.setModel(new SmsTableModel(panel.rowContent, panel.getTableHeader()));
				int kept = "Kept on the device".equals(((List) panel.rowContent.get(0)).get(1)) ? 0 : 1;
				panel.boxTable.setRowSelectionInterval(kept, kept);
			});
			// the move's progress dialog is modal: shown from a thread of its own
			Thread move = new Thread(new MoveSelectSimToLocal(panel)::execute);
			move.setDaemon(true);
			move.start();
			assertTrue(ProgramOnStandIn.await(() -> panel.rowContent.toString().contains("Hello device")
					&& !panel.rowContent.toString().contains("Kept on the device"), 15000));
		}
	}
}
