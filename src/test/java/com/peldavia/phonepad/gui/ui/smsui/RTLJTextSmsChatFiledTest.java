package com.peldavia.phonepad.gui.ui.smsui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The message field of the chat dialog, set up as smsChatDialog sets it up. */
public class RTLJTextSmsChatFiledTest {

	/** A Unicode character drops the limit below the typed length; later keys are refused, not thrown on. */
	@Test
	public void keysPastTheLoweredLimitAreRefused() {
		RTLJTextSmsChatFiled field = new RTLJTextSmsChatFiled();
		field.setnumberlimit(1836);
		field.getDocument().addDocumentListener(new smsChatSendContentlisten(field));
		field.setText("a".repeat(900) + "\u4e2d");
		for (String key : new String[] { "a", "a", "b" }) {
			field.setCaretPosition(field.getDocument().getLength());
			field.replaceSelection(key);
		}
		assertEquals("a".repeat(900) + "\u4e2d" + "a", field.getText());
	}
}
