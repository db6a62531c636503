package com.peldavia.phonepad.gui.ui.telbookui;

import static org.junit.Assert.assertEquals;

import com.peldavia.phonepad.common.interfaces.PublicConfig;

import org.junit.Test;

/** The device contact's name field, set up as DeviceContactPanel sets it up. */
public class TelDeviceNameTextTest {

	private static String name(int length) {
		return "a".repeat(length);
	}

	/** Keys typed after a name of the limit's length is opened are all refused. */
	@Test
	public void keysTypedAtTheLimitAreRefused() throws Exception {
		int limit = Integer.parseInt(PublicConfig.deviceNameMaxLength);
		TelDeviceNameText field = new TelDeviceNameText();
		field.setText(name(limit));
		field.getDocument().addDocumentListener(new TelDeviceNameTextListener(field));
		for (String key : new String[] { "b", "c", "d" })
			field.getDocument().insertString(field.getDocument().getLength(), key, null);
		assertEquals(name(limit), field.getText());
	}

	/** A pasted name longer than the limit is refused. */
	@Test
	public void pastedNamePastTheLimitIsRefused() throws Exception {
		int limit = Integer.parseInt(PublicConfig.deviceNameMaxLength);
		TelDeviceNameText field = new TelDeviceNameText();
		field.setText("");
		field.getDocument().addDocumentListener(new TelDeviceNameTextListener(field));
		field.getDocument().insertString(0, name(limit + 1), null);
		assertEquals("", field.getText());
	}
}
