package com.peldavia.phonepad.gui.ui.smsui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The SMS screen of the main window, on the PC boxes of the working folder (no modem). */
public class SmsContentPanelTest {

	private static String local(String id, String number, String content, String state) {
		return "<local id=\"" + id + "\" name=\"\" number=\"" + number + "\" content=\"" + content + "\" date=\""
				+ System.currentTimeMillis() + "\" index=\"\" state=\"" + state + "\" boxType=\"3\" />\n";
	}

	private static String state(String id) throws Exception {
		XMLTool.setImportExport(true);
		List rows = new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml")
				.quertyNodePropertiesValueByPath("root/local[@id=\"" + id + "\"]", new String[] { "state" });
		return (String) ((Map) rows.get(0)).get("state");
	}

	/** Opening the inbox shows its messages and count, the search field filters them, reading one marks it read. */
	@Test
	public void inboxIsListedSearchedAndRead() throws Exception {
		try (FileOutputStream out = new FileOutputStream("data/sim/LocalInbox.xml")) {
			out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<root>\n" + local("901", "+4912345", "Meeting at noon", "0")
					+ local("902", "+4999999", "call me", "1") + "</root>\n").getBytes(StandardCharsets.UTF_8));
		}
		CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
		new UIInit();
		final AppFrame frame = AppFrame.getInstance();
		final SmsContentPanel sms = frame.smsPanel;
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				frame.smsButton.doClick();
			}
		});
		assertTrue(sms.isShowing());
		assertEquals(2, sms.boxTable.getRowCount());
		assertTrue(sms.smsTree.getLastSelectedPathComponent().toString(),
				sms.smsTree.getLastSelectedPathComponent().toString().endsWith("(2)"));

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				sms.field.setText("MEET");
			}
		});
		assertEquals(1, sms.boxTable.getRowCount());
		assertEquals("Meeting at noon", sms.boxTable.getValueAt(0, 1));

		assertEquals("0", state("901"));
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				sms.boxTable.setRowSelectionInterval(0, 0);
			}
		});
		assertEquals("1", state("901"));
	}
}
