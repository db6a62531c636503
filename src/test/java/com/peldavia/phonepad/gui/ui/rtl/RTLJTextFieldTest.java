package com.peldavia.phonepad.gui.ui.rtl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The maximum length set on a text field after it is built. */
public class RTLJTextFieldTest {

	@Test
	public void setMaxLengthRefusesTextPastTheLimit() throws Exception {
		RTLJTextField field = new RTLJTextField();
		field.setMaxLength(3);
		field.getDocument().insertString(0, "abc", null);
		field.getDocument().insertString(3, "d", null);
		assertEquals("abc", field.getText());
	}
}
