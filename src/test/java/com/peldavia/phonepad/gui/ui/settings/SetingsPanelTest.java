package com.peldavia.phonepad.gui.ui.settings;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.await;
import static com.peldavia.phonepad.testutil.ProgramOnStandIn.onEdt;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/** The Tools menu's items open their settings pages. */
public class SetingsPanelTest {

	@Test
	public void toolsEnablePinOpensThePinLockPage() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			// the stand-in's SIM is ready with its PIN off: only Enable PIN is offered
			assertTrue("Enable PIN", await(() -> Tools.getMenuItem("tools_2_1").isEnabled(), 40000));
			onEdt(() -> Tools.getMenuItem("tools_2_1").doClick());
			SetingsPanel settings = SetingsPanel.getSettingsPanel();
			assertTrue(settings.isShowing());
			assertSame(settings.enpinPanel, settings.currentPanel);
		}
	}
}
