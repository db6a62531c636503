package com.peldavia.phonepad.business.sms.commserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.config.business.LanguageSelect;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.smsui.ClassZeroSmsDialog;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class NewSimTipServerTest {

	/** A message announced with +CMTI is read from the SIM and, kept on the SIM, joins the SIM inbox list. */
	@Test
	public void announcedMessageIsReadIntoTheSimInbox() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.plugIn()) {
			CommonMethodBySMS sms = CommonMethodBySMS.getCommonMethodBySMS();
			sms.getTheStorageSMSList(NetCommService.getInstance().setSMSStoreArea("SM", "SM", "SM"));
			assertEquals(1, sms.readSMSList.size());
			PublicConfig.SMSBoxType = "6";

			program.modem.control("sms +15550100009 Lunch at one?");
			long end = System.currentTimeMillis() + 5000;
			while (!program.modem.fullLog().contains("+CMTI") && System.currentTimeMillis() < end) {
				Thread.sleep(50);
			}
			Matcher cmti = Pattern.compile("\\+CMTI: \"SM\",\\d+").matcher(program.modem.fullLog());
			assertTrue(cmti.find());
			assertTrue(NewSimTipServer.parseReportData("\r\n" + cmti.group() + "\r\n"));
			assertEquals(2, sms.readSMSList.size());
			List row = (List) sms.readSMSList.get(1);
			assertEquals("+15550100009", row.get(0));
			assertEquals("Lunch at one?", row.get(1));
		}
	}

	/**
	 * A status report that comes with +CDS is stored in the PC reports box; it is on no card, so
	 * no message is deleted from the SIM.
	 */
	@Test
	public void statusReportIsStoredWithoutTouchingTheSim() throws Exception {
		// the language the program loads at start: the reports box is found by its name
		CustomizeInit customize = CustomizeInit.getCustomizeInit();
		customize.AllCustomizeInit();
		LanguageSelect.setLanguageType(customize, LanguageSelect.getdefaultLanguage());
		try (ProgramOnStandIn program = ProgramOnStandIn.plugIn()) {
			int reports = count("LocalReport");
			String pdu = "07915155000000F006020B915155100000F1622171508110006221715081100000";
			assertTrue(NewSimTipServer.parseReportData("+CDS: 25\r\n" + pdu + "\r\n"));
			assertEquals(reports + 1, count("LocalReport"));
			assertTrue(program.modem.atLog().toString(),
					program.modem.atLog().stream().noneMatch(l -> l.toString().toUpperCase().startsWith("AT+CMGD")));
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
