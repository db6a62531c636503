package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class MoveAllToTest {

	/** A row of a PC box as the table holds it: name, content, date, id, name, index, state, box, number. */
	private static Vector row(String number, String content, String date, String state, String box) {
		return new Vector(Arrays.asList(number, content, date, "1", "", "", state, box, number));
	}

	/**
	 * PC inbox and sent messages are written to the SIM with AT+CMGW (received ones as read
	 * SMS-DELIVER, sent ones as SMS-SUBMIT) and are then read from the SIM like any stored message.
	 */
	@Test
	public void pcMessagesAreWrittenToTheSim() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.plugIn()) {
			CommonMethodBySMS sms = CommonMethodBySMS.getCommonMethodBySMS();
			sms.getTheStorageSMSList(NetCommService.getInstance().setSMSStoreArea("SM", "SM", "SM"));
			String date = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
			MoveAllTo to = new MoveAllTo(null);
			PublicConfig.SMSBoxType = "3";
			assertTrue(to.writeSmsToSimPdu("+15550100007", "Hello SIM", date, "1",
					row("+15550100007", "Hello SIM", date, "1", "3")));
			PublicConfig.SMSBoxType = "5";
			assertTrue(to.writeSmsToOutbox("5550100008", "Sent from PC", date, "0",
					row("5550100008", "Sent from PC", date, "0", "5")));
			assertTrue(program.modem.atLog().toString(), program.modem.atLog().contains("AT+CMGW=27,1"));

			assertEquals(2, sms.readSMSList.size());
			assertEquals(1, sms.sendSMSList.size());
			sms.getTheStorageSMSList(NetCommService.getInstance().setSMSStoreArea("SM", "SM", "SM"));
			List in = (List) sms.readSMSList.get(sms.readSMSList.size() - 1);
			assertEquals("+15550100007", in.get(0));
			assertEquals("Hello SIM", in.get(1));
			List out = (List) sms.sendSMSList.get(sms.sendSMSList.size() - 1);
			assertEquals("5550100008", out.get(0));
			assertEquals("Sent from PC", out.get(1));
		}
	}
}
