package com.peldavia.phonepad.gui.ui.stk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;

/** The STK get-input panel records the user's choice for the toolkit service. */
public class STKGetInputPanelTest {

	/** Built without a dialog, OK still records a confirmed input. */
	@Test
	public void okWithoutADialogRecordsTheInput() throws Exception {
		if (AppFrame.getInstance() == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		STKGetInputPanel panel = new STKGetInputPanel("Amount", "0", 0, 10, "1");
		STKGetInputPanel.result = 1;
		panel.okActionPerformed();
		assertEquals(0, STKGetInputPanel.result);
	}
}
