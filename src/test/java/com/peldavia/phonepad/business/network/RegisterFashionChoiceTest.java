package com.peldavia.phonepad.business.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/**
 * The network pages against the modem stand-in: the manual search lists the operators of
 * AT+COPS=?, registering on one sends AT+COPS=1,2,"plmn",act (a barred one is refused), auto
 * goes back to AT+COPS=0; the network mode page's choice is written and read back.
 */
public class RegisterFashionChoiceTest {

	@Test
	public void searchRegisterManuallyAndBackToAutoAndNetworkMode() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			assertTrue("PIN state read", program.modem.awaitCommand("AT+CLCK=\"SC\",2", 40000));
			RegisterFashionChoice rfc = new RegisterFashionChoice();
			List operators = rfc.searchNetworkManual(1);
			assertEquals("[00101, 00102, 00103]", operators.get(3).toString());
			assertEquals("[2, 1, 3]", operators.get(0).toString());
			assertTrue(program.modem.awaitCommand("AT+COPS=?", 1000));

			assertTrue(rfc.registerResult("00102,2"));
			assertTrue(program.modem.awaitCommand("AT+COPS=1,2,\"00102\",2", 1000));
			assertFalse(rfc.registerResult("00103,2"));

			rfc.searchNetworkAuto(0);
			assertTrue(program.modem.awaitCommand("AT+COPS=0", 1000));

			NetCommService ncs = NetCommService.getInstance();
			assertTrue(ncs.setNetworkMode(0));
			assertTrue(program.modem.awaitCommand("AT+MODODR=3", 1000));
			assertEquals("0", ncs.getNetworkMode());
			assertTrue(ncs.setNetworkMode(5));
			assertEquals("5", ncs.getNetworkMode());
		}
	}
}
