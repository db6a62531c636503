package com.peldavia.phonepad.business.sms.commserver;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Long messages: split into parts for sending, parts joined again on receipt. */
public class SMSHelperTest {

	@Test
	public void ucs2TextSplitsIntoPartsOf67() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 150; i++) {
			text.append((char) ('\u0410' + i % 32));
		}
		List parts = SMSHelper.longSMS("08", text.toString());
		assertEquals(3, parts.size());
		assertEquals(67, parts.get(0).toString().length());
		assertEquals(16, parts.get(2).toString().length());
		assertEquals(text.toString(), parts.get(0).toString() + parts.get(1) + parts.get(2));
	}

	@Test
	public void partsJoinInSequenceOrder() {
		// rows as stored in data/sim/unite: header, number, content, date, id, state, index
		List parts = new ArrayList();
		parts.add(new ArrayList(Arrays.asList("050003A40302", "+491701", " world", "1", "11", "0", "7")));
		parts.add(new ArrayList(Arrays.asList("050003A40303", "+491701", "!", "1", "12", "0", "8")));
		parts.add(new ArrayList(Arrays.asList("050003A40301", "+491701", "Hello", "1", "10", "0", "6")));
		List joined = SMSHelper.longSMSUnite(parts, "+491701");
		assertEquals("+491701", joined.get(0));
		assertEquals("Hello world!", joined.get(1));
		assertEquals("6&7&8&", joined.get(5));
	}
}
