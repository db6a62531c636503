package com.peldavia.phonepad.gui.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

import com.peldavia.phonepad.business.apn.APNEvent;
import com.peldavia.phonepad.business.apn.InitAPNManagement;
import com.peldavia.phonepad.business.apn.NewAPN;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;

/**
 * The APN profile page: profiles are kept in configure/data/Profiles.xml with name, user,
 * password and APN as UCS-2 hex; one may be the default, read-only ones are not deleted.
 */
public class ConnSetPanelTest {

	private static String saved(String xpath) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(ConfigInterface.APN_USER_PATH));
		return XPathFactory.newInstance().newXPath().evaluate(xpath, doc);
	}

	private static JButton button(ConnSetPanel panel, String name) throws Exception {
		Field f = ConnSetPanel.class.getDeclaredField(name);
		f.setAccessible(true);
		return (JButton) f.get(panel);
	}

	private static void select(ConnSetPanel panel, String profile) {
		for (int i = 0; i < panel.boxTable.getRowCount(); i++)
			if (profile.equals(panel.boxTable.getValueAt(i, 1)))
				panel.boxTable.setRowSelectionInterval(i, i);
	}

	/** Once the profile dialog shows, clicks OK, or closes it from the window when ok is false. */
	private static void answer(final boolean ok) {
		new Thread(() -> {
			try {
				for (int i = 0; i < 200; i++) {
					for (final Window w : Window.getWindows())
						if (w instanceof ApnEditDialog && w.isShowing()) {
							Field f = ApnEditDialog.class.getDeclaredField("ok_button");
							f.setAccessible(true);
							final JButton okButton = (JButton) f.get(w);
							SwingUtilities.invokeAndWait(() -> {
								if (ok)
									okButton.doClick();
								else
									w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
							});
							return;
						}
					Thread.sleep(50);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}

	@Test
	public void closingTheNewProfileDialogAddsNothingAndKeepsTheEditedProfile() throws Exception {
		if (AppFrame.getInstance() == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		APNEvent work = new APNEvent();
		work.setNetworkName("Work");
		work.setApn("work.apn");
		answer(true);
		assertSame(work, ApnEditDialog.showApnDiaglog(AppFrame.getInstance(), work));
		answer(false);
		assertNull(ApnEditDialog.showApnDiaglog(AppFrame.getInstance(), null));
		assertEquals("Work", work.getNetworkName());
	}

	@Test
	public void newProfileIsHexCodedAndDefaultIsSetCancelledAndGuarded() throws Exception {
		if (AppFrame.getInstance() == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		AppFrame frame = AppFrame.getInstance();
		byte[] before = Files.readAllBytes(new File(ConfigInterface.APN_USER_PATH).toPath());
		try {
			check(frame);
		} finally {
			Files.write(new File(ConfigInterface.APN_USER_PATH).toPath(), before);
		}
	}

	private void check(AppFrame frame) throws Exception {
		Files.write(new File(ConfigInterface.APN_USER_PATH).toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<Profiles type=\"Profile\"><profile_list type=\"wan_dail\">"
				+ "<Profile name=\"0049006E007400650072006E00650074\" type=\"wan_dail\" readonly=\"true\" apn=\"0069006E007400650072006E00650074\" IsDefault=\"true\"/>"
				+ "</profile_list></Profiles>\n").getBytes(StandardCharsets.UTF_8));

		APNEvent work = new APNEvent();
		work.setNetworkName("Büro");
		work.setUsername("bob");
		work.setPassword("pw1");
		work.setApn("work.apn");
		work.setPhoneNumber("*99#");
		new NewAPN().createAPN(work);
		assertEquals("004200FC0072006F", saved("//Profile[2]/@name"));
		assertEquals("007000770031", saved("//Profile[2]/@password"));
		assertEquals("0077006F0072006B002E00610070006E", saved("//Profile[2]/@apn"));

		ConnSetPanel panel = ConnSetPanel.getinstance(frame);
		select(panel, "Büro");
		assertTrue(button(panel, "delet_button").isEnabled());
		button(panel, "set_def_button").doClick();
		assertEquals("true", saved("//Profile[@name='004200FC0072006F']/@IsDefault"));
		assertEquals("false", saved("//Profile[@name='0049006E007400650072006E00650074']/@IsDefault"));
		assertEquals("bob", ((APNEvent) new InitAPNManagement().getUserOrSystemProfile(
				"Profiles/profile_list[@type=\"wan_dail\"]/Profile").get(0)).getUsername());

		select(panel, "Büro");
		assertFalse(button(panel, "delet_button").isEnabled());
		button(panel, "set_def_button").doClick();
		assertEquals("false", saved("//Profile[@name='004200FC0072006F']/@IsDefault"));

		select(panel, "Internet");
		assertFalse("read-only", button(panel, "delet_button").isEnabled());
	}
}
