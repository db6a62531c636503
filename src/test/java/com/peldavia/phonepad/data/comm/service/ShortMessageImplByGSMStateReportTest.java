package com.peldavia.phonepad.data.comm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.smsfactory.SmsObjectFactory;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.HashMap;

import org.junit.Test;

/** Beside ShortMessageImplByGSMTest, in a JVM of its own: the program takes one plugged device per run here. */
public class ShortMessageImplByGSMStateReportTest {

	/** Switching delivery reports on routes them to the program: the fourth +CNMI field reads back as 1. */
	@Test
	public void stateReportIsSwitchedOnAndReadBack() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.plugIn()) {
			assertTrue(SmsObjectFactory.getSmsObjectFactory().getISimInfoConfigImpl().setSmsStateReport(new HashMap()));
			assertEquals("1", new ShortMessageImplByGSM().getSmsStateReport());
		}
	}
}
