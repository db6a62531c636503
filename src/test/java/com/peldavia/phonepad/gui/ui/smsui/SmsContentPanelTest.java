package com.peldavia.phonepad.gui.ui.smsui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.copysmsinfo.CopySmsContent;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.RevertSms;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.awt.event.MouseEvent;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The SMS screen of the main window, on the PC boxes of the working folder (no modem). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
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

	private static List box(String file, String content) throws Exception {
		XMLTool.setImportExport(true);
		return new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/" + file).quertyNodePropertiesValueByPath(
				"root/local[@content=\"" + content + "\"]", new String[] { "number", "boxType" });
	}

	private static void open(SmsContentPanel sms, String box) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < sms.smsTree.getRowCount(); i++) {
				if (sms.smsTree.getPathForRow(i).getLastPathComponent().toString().startsWith(box + "(")) {
					sms.smsTree.setSelectionRow(i);
				}
			}
		});
	}

	/** Selecting a read and an unread message together marks the unread one read. */
	@Test
	public void multiSelectionWithReadFirstRowMarksTheOthersRead() throws Exception {
		try (FileOutputStream out = new FileOutputStream("data/sim/LocalInbox.xml")) {
			out.write(("<root>\n" + local("921", "+4911111", "seen", "1") + local("922", "+4922222", "new", "0") + "</root>\n")
					.getBytes(StandardCharsets.UTF_8));
		}
		SmsContentPanel sms = AppFrame.getInstance().smsPanel;
		open(sms, SmsContentPanel.lb.getsms_op_dustbin_txt());
		open(sms, SmsContentPanel.lb.getsms_op_inbox_txt());
		assertEquals("1", ((Vector) sms.rowContent.get(0)).get(6));
		SwingUtilities.invokeAndWait(() -> sms.boxTable.setRowSelectionInterval(0, 1));
		assertEquals("1", state("922"));
	}

	/** The first click on the number column sorts it ascending, as the date column does. */
	@Test
	public void numberColumnSortsAscendingOnFirstClick() throws Exception {
		try (FileOutputStream out = new FileOutputStream("data/sim/LocalInbox.xml")) {
			out.write(("<root>\n" + local("931", "+300", "c", "1") + local("932", "+100", "a", "1") + local("933", "+200", "b", "1")
					+ "</root>\n").getBytes(StandardCharsets.UTF_8));
		}
		SmsContentPanel sms = AppFrame.getInstance().smsPanel;
		open(sms, SmsContentPanel.lb.getsms_op_dustbin_txt());
		open(sms, SmsContentPanel.lb.getsms_op_inbox_txt());
		SwingUtilities.invokeAndWait(() -> {
			JTableHeader header = sms.boxTable.getTableHeader();
			header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
					(int) header.getHeaderRect(0).getCenterX(), 5, 1, false));
		});
		assertEquals(List.of("+100", "+200", "+300"),
				List.of(sms.boxTable.getValueAt(0, 0), sms.boxTable.getValueAt(1, 0), sms.boxTable.getValueAt(2, 0)));
	}

	/** A contact's message (shown by name) dropped on Trash comes back to its box with its number on Restore. */
	@Test
	public void trashedMessageIsRestoredToItsBoxWithItsNumber() throws Exception {
		try (FileOutputStream out = new FileOutputStream("data/sim/LocalInbox.xml")) {
			out.write(("<root>\n" + local("911", "+15550100002", "Restore me", "1") + "</root>\n").getBytes(StandardCharsets.UTF_8));
		}
		HashMap alice = new HashMap(Map.of("name", "Alice", "mobileTel", "+15550100002", "officeTel", "", "homeTel", ""));
		NetworkThread.telHomeList.add(alice);
		SmsContentPanel sms = AppFrame.getInstance().smsPanel;
		open(sms, SmsContentPanel.lb.getsms_op_dustbin_txt());
		open(sms, SmsContentPanel.lb.getsms_op_inbox_txt());
		Vector row = (Vector) sms.rowContent.get(0);
		assertEquals("Alice", row.get(0));
		// the drop on Trash, as the tree's drop handler hands it over
		SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalTrash.xml";
		SmsConfigInfo.dndAddStr = "2";
		assertEquals(1, new CopySmsContent(new Vector(List.of(row)), new JProgressBarPanel(new JFrame(), 0, 1)).createSmsContent().size());

		open(sms, SmsContentPanel.lb.getsms_op_dustbin_txt());
		SwingUtilities.invokeAndWait(() -> sms.boxTable.setRowSelectionInterval(0, 0));
		new RevertSms(sms).execute();
		assertTrue(ProgramOnStandIn.await(() -> box("LocalInbox.xml", "Restore me").size() == 2, 10000));
		assertEquals(Map.of("number", "+15550100002", "boxType", "3"), box("LocalInbox.xml", "Restore me").get(1));
		assertTrue(box("LocalTrash.xml", "Restore me").isEmpty());
		NetworkThread.telHomeList.remove(alice);
	}
}
