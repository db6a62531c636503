package com.peldavia.phonepad.data.comm.service;

import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.smsfactory.SmsObjectFactory;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ShortMessageImplByCDMATest {

	/** Switching delivery reports on for a CDMA device routes them to the program (+CNMI, fourth field 1). */
	@Test
	public void stateReportIsSwitchedOnWithCnmi() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start(Map.of("MODEM_NETTYPE", "CDMA"))) {
			// the program's own plug-in set-up sends its +CNMI first
			assertTrue(program.modem.awaitCommand("AT+CNMI=", 120000));
			int before = program.modem.atLog().size();
			assertTrue(SmsObjectFactory.getSmsObjectFactory().getISimInfoConfigImpl().setSmsStateReport(new HashMap()));
			List sent = program.modem.atLog();
			assertTrue(sent.toString(), sent.subList(before, sent.size()).contains("AT+CNMI=2,1,2,1,0"));
		}
	}
}
