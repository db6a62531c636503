package com.peldavia.phonepad.gui.ui.settings;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.await;
import static com.peldavia.phonepad.testutil.ProgramOnStandIn.onEdt;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.swing.AbstractButton;

import org.junit.Test;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/** The network mode page in the builds that apply the choice on OK (here MMX). */
public class NetModePanelTest {

	private static AbstractButton button(NetModePanel panel, String name) throws Exception {
		Field f = NetModePanel.class.getDeclaredField(name);
		f.setAccessible(true);
		return (AbstractButton) f.get(panel);
	}

	@Test
	public void lteChosenIsSentOnOk() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			assertTrue("SIM ready", await(() -> PublicConfig.PinStatus.equals(PublicConfig.pinForbid)
					|| PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest), 40000));
			PublicConfig.productionMMX = true;
			try {
				final NetModePanel panel = NetModePanel.getinstance(program.frame);
				final AbstractButton lte = button(panel, "lteradio"), ok = button(panel, "okBtn");
				onEdt(() -> {
					lte.doClick();
					ok.doClick();
				});
				// LTE is sent as +MODODR value 5
				assertTrue(program.modem.awaitCommand("AT+MODODR=5", 5000));
			} finally {
				PublicConfig.productionMMX = false;
			}
		}
	}
}
