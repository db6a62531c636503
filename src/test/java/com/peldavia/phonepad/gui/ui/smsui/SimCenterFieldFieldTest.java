package com.peldavia.phonepad.gui.ui.smsui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The number field of the SMS centre and save-number panels, set up as they set it up. */
public class SimCenterFieldFieldTest {

	/** A paste that would go over the limit in the middle of the text leaves the field taking digits. */
	@Test
	public void digitTypedAfterARefusedPasteIsTaken() throws Exception {
		SimCenterFieldField field = new SimCenterFieldField(5);
		field.getDocument().addDocumentListener(new SimCenterFieldDocumentListener(field));
		field.getDocument().insertString(0, "12", null);
		field.getDocument().insertString(1, "3456", null);
		field.getDocument().insertString(2, "7", null);
		assertEquals("127", field.getText());
	}
}
