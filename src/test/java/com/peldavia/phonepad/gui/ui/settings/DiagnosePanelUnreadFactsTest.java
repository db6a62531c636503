package com.peldavia.phonepad.gui.ui.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.swing.JTextArea;

import org.junit.Test;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/** Beside DiagnosePanelTest, in a JVM of its own: the program takes one plugged device per run here. */
public class DiagnosePanelUnreadFactsTest {

	/** With no plug-in facts gathered yet (as after an unplug), the first read throws: no value shows as null. */
	@Test
	public void factsNotReadShowAsUnknownNotNull() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			assertTrue("SIM ready", ProgramOnStandIn.await(() -> PublicConfig.PinStatus.equals(PublicConfig.pinForbid)
					|| PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest), 40000));
			AppFrame.diagnosisInfoManageMap = null;
			DiagnosePanel panel = DiagnosePanel.getinstance(program.frame);
			Field f = DiagnosePanel.class.getDeclaredField("scrollArea");
			f.setAccessible(true);
			String text = ((JTextArea) f.get(panel)).getText();
			assertFalse(text, text.contains("null"));
		}
	}
}
