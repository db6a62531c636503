package com.peldavia.phonepad.business.sms.commserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.server.CloseServerBean;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.data.comm.server.DriveEvulsionSearch;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.smsui.ClassZeroSmsDialog;
import com.peldavia.phonepad.testutil.ModemStandIn;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class NewSimTipServerTest {

	/** A message announced with +CMTI is read from the SIM and, kept on the SIM, joins the SIM inbox list. */
	@Test
	public void announcedMessageIsReadIntoTheSimInbox() throws Exception {
		try (ModemStandIn modem = ModemStandIn.start()) {
			DeviceService.getInstance().initUI = 1;
			try {
				DriveEvulsionSearch.atPortCount = 0;
				CommServerThread.getCommServerThread(null).startPortCheck();
				CommonMethodBySMS sms = CommonMethodBySMS.getCommonMethodBySMS();
				sms.getTheStorageSMSList(NetCommService.getInstance().setSMSStoreArea("SM", "SM", "SM"));
				assertEquals(1, sms.readSMSList.size());
				PublicConfig.SMSBoxType = "6";

				modem.control("sms +15550100009 Lunch at one?");
				long end = System.currentTimeMillis() + 5000;
				while (!modem.fullLog().contains("+CMTI") && System.currentTimeMillis() < end) {
					Thread.sleep(50);
				}
				Matcher cmti = Pattern.compile("\\+CMTI: \"SM\",\\d+").matcher(modem.fullLog());
				assertTrue(cmti.find());
				assertTrue(NewSimTipServer.parseReportData("\r\n" + cmti.group() + "\r\n"));
				assertEquals(2, sms.readSMSList.size());
				List row = (List) sms.readSMSList.get(1);
				assertEquals("+15550100009", row.get(0));
				assertEquals("Lunch at one?", row.get(1));
			} finally {
				CommServerThread.hasDevicefile = false;
				DriveEvulsionSearch.atPortCount = 0;
				MutiDeviceService.curServer = null;
				CloseServerBean bean = (CloseServerBean) CommServerThread.commServers.mapBean.get(ModemStandIn.AT_PORT);
				if (bean != null) {
					bean.getSerialPort().close();
				}
			}
		}
	}

	/** A flash (class 0) message is shown with its number and is stored nowhere until saved. */
	@Test
	public void flashMessageIsShownNotStored() throws Exception {
		CustomizeInit.getCustomizeInit();
		String[] boxes = { "LocalInbox", "LocalReport" };
		int[] before = new int[boxes.length];
		for (int i = 0; i < boxes.length; i++) {
			before[i] = count(boxes[i]);
		}
		String pdu = "07915155000000F0040B915155100010F10010622171305062000F4676788E06B9CBF739085D969701";
		assertTrue(NewSimTipServer.parseReportData("+CMT: ,33\r\n" + pdu + "\r\n"));
		ClassZeroSmsDialog dialog = ClassZeroSmsDialog.getClassZeroSmsDialog();
		assertTrue(dialog.isVisible());
		for (int i = 0; i < boxes.length; i++) {
			assertEquals(boxes[i], before[i], count(boxes[i]));
		}
	}

	private static int count(String box) throws Exception {
		XMLTool.setImportExport(true);
		return new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/" + box + ".xml")
				.quertyNodePropertiesValueByPath("root/local", new String[] { "number" }).size();
	}
}
