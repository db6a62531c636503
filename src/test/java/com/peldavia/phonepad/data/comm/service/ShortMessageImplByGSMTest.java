package com.peldavia.phonepad.data.comm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.smsfactory.SmsObjectFactory;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.HashMap;

import org.junit.Test;

public class ShortMessageImplByGSMTest {

	/** The SMS settings' centre number goes to the modem in its UCS2 character set and reads back as typed. */
	@Test
	public void centreNumberIsSetInUcs2AndReadBack() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.plugIn()) {
			HashMap data = new HashMap();
			data.put("centerTel", "+15550000099");
			assertTrue(SmsObjectFactory.getSmsObjectFactory().getISimInfoConfigImpl().setSmsCenterTel(data));
			assertTrue(program.modem.atLog().toString(),
					program.modem.atLog().contains("AT+CSCA=\"002B00310035003500350030003000300030003000390039\""));
			assertEquals("+15550000099", ShortMessageImplByGSM.getSmsCenterTel1());
		}
	}
}
