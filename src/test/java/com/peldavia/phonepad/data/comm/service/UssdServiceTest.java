package com.peldavia.phonepad.data.comm.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UssdServiceTest {

	@Test
	public void replyIsDecodedByItsCodingScheme() {
		// DCS 15: packed 7-bit, the character count follows from the padding of the last octet
		assertEquals("Balance 10.00",
				UssdService.decodeUssdSMS("\r\n+CUSD: 0,\"C2303BEC1E974131980B0603\",15\r\n"));
		// DCS 72 (low nibble 8): UCS-2 hex
		assertEquals("Hi", UssdService.decodeUssdSMS("+CUSD: 1,\"00480069\",72"));
		// status 2 (session ended by the network) and a reply without text give nothing
		assertNull(UssdService.decodeUssdSMS("+CUSD: 2,\"00480069\",72"));
		assertNull(UssdService.decodeUssdSMS("+CUSD: 2"));
	}

	@Test
	public void cellBroadcastIsDecodedByItsCodingGroup() {
		// header: serial, message id, DCS, page; DCS F0 is GSM 7-bit, F5 8-bit data
		assertEquals("Hi", UssdService.decodeCellBoardcastSMS("+CBM: 8\r\n00010032F011C834"));
		assertEquals("Hi", UssdService.decodeCellBoardcastSMS("+CBM: 8\r\n00010032F5114869"));
	}
}
