package com.peldavia.phonepad.gui.ui.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.swing.JTextArea;

import org.junit.Test;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/** Beside DiagnosePanelTest, in a JVM of its own: the program takes one plugged device per run here. */
public class DiagnosePanelSimPinTest {

	@Test
	public void aSimWaitingForItsPinShowsNoNullLines() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			program.modem.control("sim pin");
			assertTrue("PIN asked", ProgramOnStandIn.await(() -> PublicConfig.PinStatus.equals(PublicConfig.requirePinEfficacy), 40000));
			DiagnosePanel panel = DiagnosePanel.getinstance(program.frame);
			Field f = DiagnosePanel.class.getDeclaredField("scrollArea");
			f.setAccessible(true);
			String text = ((JTextArea) f.get(panel)).getText();
			assertFalse(text, text.contains("null"));
		}
	}
}
