package com.peldavia.phonepad.gui.ui;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

/** The recipient field of the send dialog, set up as SendSmsDialog sets it up. */
public class SendSmsFieldTest {

	/** A digit typed before the recipients rewrites them once, not in front of themselves. */
	@Test
	public void digitTypedAtTheStartKeepsEachRecipientOnce() throws Exception {
		SendSmsField field = new SendSmsField(5, new ArrayList<Object>());
		field.getDocument().addDocumentListener(new SendSmsFieldDocumentListener(field));
		for (String key : new String[] { "1", "2", ",", "3", "4", "," })
			field.getDocument().insertString(field.getDocument().getLength(), key, null);
		field.getDocument().insertString(0, "5", null);
		assertEquals("512,34,", field.getText());
	}

	/** A field built without a phone book takes a digit typed before its recipients. */
	@Test
	public void fieldWithoutPhoneBookTakesADigitTypedAtTheStart() throws Exception {
		SendSmsField field = new SendSmsField(5);
		field.getDocument().addDocumentListener(new SendSmsFieldDocumentListener(field));
		for (String key : new String[] { "1", "2" })
			field.getDocument().insertString(field.getDocument().getLength(), key, null);
		field.getDocument().insertString(0, "5", null);
		assertEquals("512,", field.getText());
	}
}
