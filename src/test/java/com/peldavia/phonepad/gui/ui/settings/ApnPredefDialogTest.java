package com.peldavia.phonepad.gui.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import com.peldavia.phonepad.business.apn.APNEvent;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;

/** The predefined APN choice: daildata.xml rows whose PLMN starts the SIM's IMSI. */
public class ApnPredefDialogTest {

	private static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((JButton) child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Once the dialog shows, picks row (or cancels when row < 0) from another thread. */
	private static void answer(final int row, final int[] shown) {
		new Thread(new Runnable() {
			public void run() {
				try {
					for (int i = 0; i < 200; i++) {
						for (final Window w : Window.getWindows())
							if (w instanceof ApnPredefDialog && w.isShowing()) {
								SwingUtilities.invokeAndWait(new Runnable() {
									public void run() {
										JList list = find((ApnPredefDialog) w, JList.class, null);
										shown[0] = list.getModel().getSize();
										AppFrame f = AppFrame.getInstance();
										if (row >= 0) {
											list.setSelectedIndex(row);
											find((ApnPredefDialog) w, JButton.class, f.lb.gettxt_ok()).doClick();
										} else {
											find((ApnPredefDialog) w, JButton.class, f.lb.gettxt_cancel()).doClick();
										}
									}
								});
								return;
							}
						Thread.sleep(50);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	@After
	public void noImsi() {
		PublicConfig.strIMSI = "";
	}

	@Test
	public void listsTheRowsOfTheSimsPlmnAndReturnsThePickedOne() throws Exception {
		if (AppFrame.getInstance() == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		PublicConfig.strIMSI = "001010123456789";
		int[] shown = new int[1];
		answer(1, shown);
		APNEvent apn = ApnPredefDialog.showApnDiaglog(AppFrame.getInstance());
		assertEquals(2, shown[0]);
		assertTrue(apn.getNetworkName().equalsIgnoreCase("Stand-in MMS"));
		assertEquals("mms", apn.getApn());
		assertEquals("guest", apn.getUsername());

		PublicConfig.strIMSI = "001020123456789";
		answer(-1, shown);
		assertNull(ApnPredefDialog.showApnDiaglog(AppFrame.getInstance()));
		assertEquals(1, shown[0]);
	}
}
