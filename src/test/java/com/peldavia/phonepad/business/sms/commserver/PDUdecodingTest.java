package com.peldavia.phonepad.business.sms.commserver;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

public class PDUdecodingTest {

	/** A CDMA delivery report read in text mode (UCS2, type 3) shows its own text, a failed one too. */
	@Test
	public void cdmaTextModeReportShowsItsOwnText() {
		String text = "Not delivered to 5550100099";
		Vector result = PDUdecoding.getResultByCDMA("5550100099", PduPack.gb2unicode(text), "", "6", "3");
		assertEquals(text, result.get(1));
	}
}
