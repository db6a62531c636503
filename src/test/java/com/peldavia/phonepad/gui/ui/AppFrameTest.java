package com.peldavia.phonepad.gui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.stk.STKPanel;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The start path after the splash (language and customize load, then UIInit) builds the main
 * window from the working folder's files, with no modem attached.
 */
public class AppFrameTest {

	@Test
	public void startShowsMainWindowAndToolbarSwitchesPanel() throws Exception {
		// The window is built once per JVM; another test of the same run may have started it.
		boolean started = AppFrame.getInstance() == null;
		if (started) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}

		final AppFrame frame = AppFrame.getInstance();
		assertNotNull(frame);
		assertTrue(frame.isShowing());
		assertNotNull(frame.getJMenuBar());
		if (started) {
			assertTrue(frame.conPanelFlag);
			assertEquals(frame.lb.getother_no_device_txt(), frame.leftStatusLabel3.getText());
		}
		assertFalse(hasNullText(frame.getRootPane()));

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame.statButton.doClick();
			}
		});
		JPanel statistics = PublicConfig.isStatistic2 ? frame.newstatisticPanel : frame.statisticsPanel;
		assertTrue(frame.statPanelFlag);
		assertFalse(frame.conPanelFlag);
		assertTrue(statistics.isShowing());
		assertFalse(frame.conContentPanel.isShowing());

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame.netButton.doClick();
			}
		});
		assertTrue(frame.conPanelFlag);
		assertTrue(frame.conContentPanel.isShowing());

		// The toolbar's SIM Toolkit with no modem: the panel opens, no menu is asked for.
		SwingUtilities.invokeAndWait(() -> frame.stk_actionPerformed());
		assertTrue(STKPanel.getSTKPanel().isShowing());
	}

	/** Whether a label or button below c shows the missing-text marker. */
	private static boolean hasNullText(Component c) {
		String text = c instanceof JLabel ? ((JLabel) c).getText()
				: c instanceof AbstractButton ? ((AbstractButton) c).getText() : null;
		if (text != null && text.contains("_NULL")) {
			return true;
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				if (hasNullText(child)) {
					return true;
				}
			}
		}
		return false;
	}
}
