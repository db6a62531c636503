package com.peldavia.phonepad.gui.ui.stk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The STK get-input field caps its text at the length the card asks for. */
public class STKGetInputTextFieldTest {

	/** A paste longer than the room left keeps the characters that fit. */
	@Test
	public void pasteOverTheLimitKeepsWhatFits() throws Exception {
		STKGetInputTextField field = new STKGetInputTextField(4, "3", "1");
		field.getDocument().addDocumentListener(new STKGetInputTextFieldListener(field));
		field.getDocument().insertString(0, "12", null);
		field.getDocument().insertString(2, "3456", null);
		assertEquals("1234", field.getText());
	}
}
