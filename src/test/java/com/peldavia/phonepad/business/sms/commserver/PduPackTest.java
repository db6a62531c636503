package com.peldavia.phonepad.business.sms.commserver;

import static org.junit.Assert.assertEquals;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;

import java.util.Vector;

import org.junit.Test;

/** SMS PDU rules: GSM 7-bit packing and UCS-2, encoded by PduPack and read back by PDUdecoding. */
public class PduPackTest {

	private static PduPack pack(String text) {
		PduPack pack = new PduPack();
		// the modem gives the centre number as UCS-2 hex (AT+CSCS="UCS2")
		pack.setSmsc(PduPack.gb2unicode("+8613800100500"));
		pack.setAddr("+8613912345678");
		pack.setMsgContent(text);
		return pack;
	}

	@Test
	public void sevenBitSubmitPacksEightSeptetsIntoSevenOctets() {
		PublicConfig.SMSBoxType = "5";
		PduPack pack = pack("hellohello");
		assertEquals("0891683108100005F011FF0D91683119325476F80000FF0AE8329BFD4697D9EC37", pack.getCodedResult());
		assertEquals(24, pack.getCMGS());
	}

	@Test
	public void sevenBitTextPacksEachCharacterOnce() {
		assertEquals("E8329BFD06", PduPack.encode7bit("hello"));
		assertEquals("E8329BFD4697D9", PduPack.encode7bit("hellohel"));
		assertEquals("E8329BFD4697D96C", PduPack.encode7bit("hellohell"));
	}

	@Test
	public void deliverPduReadsBackAsTheSameNumberAndText() {
		PublicConfig.SMSBoxType = "3";
		String date = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
		for (String text : new String[] { "Hi Bob, see you at 10:30?", "\u041f\u0440\u0438\u0432\u0435\u0442 \u4f60\u597d" }) {
			String pdu = pack(text).getCodedResult(date);
			Vector result = PDUdecoding.getResult(pdu);
			assertEquals(pdu, "+8613912345678", result.get(0));
			assertEquals(pdu, text, result.get(1));
		}
	}
}
