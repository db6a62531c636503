package com.peldavia.phonepad.business.ussd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UssdCodeTest {

	@Test
	public void codeIsPacked7BitOrUcs2ByItsCharacters() {
		UssdCode code = new UssdCode();
		// GSM 7-bit: eight characters in seven octets
		assertEquals("AA180C3602", code.enCodeUssd("*100#"));
		// Chinese text goes as UCS-2 hex
		assertEquals("4F59989D", code.enCodeUssd("\u4f59\u989d"));
		assertEquals("", code.enCodeUssd(""));
	}

	@Test
	public void packed7BitDecodesBack() {
		assertEquals("*100#", UssdCode.decode7bit("AA180C3602"));
		assertEquals("*100#", new UssdCode().getDecode("\"AA180C3602\"", "15"));
		assertEquals("", new UssdCode().getDecode("AA180C3602", "0"));
	}
}
