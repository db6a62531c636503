package com.peldavia.phonepad.business.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/**
 * PIN enable, disable, modify and unblock with the PUK, as the PIN pages call them, against the
 * modem stand-in (SIM PIN 1234, PUK 12345678): a wrong PIN costs a try and the third one blocks
 * the SIM until the PUK sets a new PIN.
 */
public class PinManageTest {

	private static HashMap map(String... kv) {
		HashMap m = new HashMap();
		for (int i = 0; i < kv.length; i += 2)
			m.put(kv[i], kv[i + 1]);
		return m;
	}

	private static String pinTries(PinManage pm) throws Exception {
		return String.valueOf(pm.queryPinPukCount(new HashMap()).get("pin_times"));
	}

	@Test
	public void enableModifyDisableThenWrongPinsBlockAndPukUnblocks() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			assertTrue("PIN state read", program.modem.awaitCommand("AT+CLCK=\"SC\",2", 40000));
			PinManage pm = PinManage.getInstance();
			assertEquals("3", pinTries(pm));

			assertFalse(pm.activationPinEfficacy(map("pszPinCode", "9999")));
			assertEquals("2", pinTries(pm));
			assertTrue(pm.activationPinEfficacy(map("pszPinCode", "1234")));
			assertEquals("3", pinTries(pm));
			assertTrue(program.modem.awaitCommand("AT+CLCK=\"SC\",1,\"1234\"", 1000));

			assertTrue(pm.updatePin(map("pszOldPinCode", "1234", "pszNewPinCode", "4321")));
			assertTrue(pm.forbidPinEfficacy(map("pszPinCode", "4321")));
			assertTrue(program.modem.awaitCommand("AT+CLCK=\"SC\",0,\"4321\"", 1000));

			for (int i = 0; i < 3; i++)
				pm.activationPinEfficacy(map("pszPinCode", "0000"));
			assertEquals("0", pinTries(pm));
			assertEquals(PublicConfig.pukInputError, pm.usePuKUndoPin(map("pszPuk", "11111111", "pszNewPinCode", "1234")));
			assertEquals(PublicConfig.pukEfficacySuccess, pm.usePuKUndoPin(map("pszPuk", "12345678", "pszNewPinCode", "1234")));
			assertEquals("3", pinTries(pm));
			assertTrue(pm.activationPinEfficacy(map("pszPinCode", "1234")));
		}
	}
}
