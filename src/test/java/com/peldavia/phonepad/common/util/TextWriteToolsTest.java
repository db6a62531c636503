package com.peldavia.phonepad.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextWriteToolsTest {

	/** The stored total starts at 0 after a reset and grows by each value added; a clear time is stored and read back. */
	@Test
	public void totalIsStoredAndClearTimeIsReadBack() {
		assertTrue(TextWriteTools.resetTextValue());
		assertEquals(5, TextWriteTools.getTextValue(5, 0));
		assertEquals(12, TextWriteTools.getTextValue(7, 0));
		TextWriteTools.clearHistoryTxtStatInfo();
		assertNotNull(TextWriteTools.readclearHistoryTxtStatInfo());
	}
}
