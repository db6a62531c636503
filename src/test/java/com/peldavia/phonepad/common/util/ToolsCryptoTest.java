package com.peldavia.phonepad.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** Tools.enCrypto and deCrypto: what the one writes, the other reads back with the same key. */
public class ToolsCryptoTest {

	@Test
	public void theSameTextTwiceGivesTwoCipherTextsThatBothReadBack() throws Exception {
		String text = "user name and password";
		String first = Tools.enCrypto(text, "key of the test");
		String second = Tools.enCrypto(text, "key of the test");
		assertNotEquals(first, second);
		assertEquals(text, Tools.deCrypto(first, "key of the test"));
		assertEquals(text, Tools.deCrypto(second, "key of the test"));
	}
}
