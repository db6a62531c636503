package com.peldavia.phonepad.gui.ui.settings;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;

import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.peldavia.phonepad.business.statistics.QueryDiagnosisInfoManage;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

/** The diagnose page against the modem stand-in: the device, SIM and network facts and their export. */
public class DiagnosePanelTest {

	private static JFileChooser chooser(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JFileChooser)
				return (JFileChooser) child;
			if (child instanceof Container) {
				JFileChooser found = chooser((Container) child);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Once the save dialog shows, approves it with the given file name (no extension). */
	private static void saveAs(final File file) {
		new Thread(() -> {
			try {
				for (int i = 0; i < 200; i++) {
					for (Window w : Window.getWindows()) {
						final JFileChooser fc = w.isShowing() ? chooser(w) : null;
						if (fc != null) {
							SwingUtilities.invokeAndWait(() -> {
								fc.setSelectedFile(file);
								fc.approveSelection();
							});
							return;
						}
					}
					Thread.sleep(50);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}

	@Test
	public void showsTheDeviceSimAndNetworkFactsAndExportsThemToCsv() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.start()) {
			assertTrue("SIM ready", ProgramOnStandIn.await(() -> PublicConfig.PinStatus.equals(PublicConfig.pinForbid)
					|| PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest), 40000));
			// The facts the plug-in of the device gathers (CommServerThread), when the window came first.
			if (AppFrame.diagnosisInfoManageMap == null)
				AppFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getInstance().getInfo(new HashMap());
			final DiagnosePanel panel = DiagnosePanel.getinstance(program.frame);
			onEdt(() -> panel.refreshDiagnose());
			Field f = DiagnosePanel.class.getDeclaredField("scrollArea");
			f.setAccessible(true);
			String text = ((JTextArea) f.get(panel)).getText();
			assertTrue(text, text.contains("IMEI Number:356938035643809"));
			assertTrue(text, text.contains("IMSI Number:001010123456789"));
			assertTrue(text, text.contains("Network code:00101"));
			assertTrue(text, text.contains("PIN status:Ready"));

			File out = new File(System.getProperty("java.io.tmpdir"), "diagnose-" + System.nanoTime());
			saveAs(out);
			onEdt(() -> panel.exportActionPerformed());
			File csv = new File(out + ".csv");
			assertEquals(text, new String(Files.readAllBytes(csv.toPath())));
			csv.delete();
		}
	}
}
