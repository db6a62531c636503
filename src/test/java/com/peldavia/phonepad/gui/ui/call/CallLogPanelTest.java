package com.peldavia.phonepad.gui.ui.call;

import static org.junit.Assert.assertEquals;

import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;
import com.peldavia.phonepad.data.comm.server.CommServerThread;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class CallLogPanelTest {

	/** The log's filter buttons show the calls of their type, read from data/voice/voice.xml. */
	@Test
	public void filterButtonsShowTheCallsOfTheirType() throws Exception {
		logWithCalls("0", "1", "2");

		final CallLogPanel panel = CallLogPanel.getInstance();
		final JTable table = find(panel, JTable.class, null);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				panel.calllog_readCallLogFromFile();
				click(panel, "All");
			}
		});
		assertEquals(3, table.getRowCount());
		assertRow(panel, table, "Missed", "5550002");
		assertRow(panel, table, "Dialed", "5550003");
		assertRow(panel, table, "Received", "5550001");
		assertEquals("Answered", table.getValueAt(0, 0));
	}

	/** Two deletes under the Missed filter leave the table on missed calls. */
	@Test
	public void deleteKeepsTheShownFilter() throws Exception {
		logWithCalls("1", "1", "2");

		final CallLogPanel panel = CallLogPanel.getInstance();
		final JTable table = find(panel, JTable.class, null);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				panel.calllog_readCallLogFromFile();
				click(panel, "Missed");
				for (int i = 0; i < 2; i++) {
					table.setRowSelectionInterval(0, 0);
					click(panel, "Delete");
				}
			}
		});
		assertEquals(0, table.getRowCount());
	}

	/** Starts the program once and leaves the log holding calls 1-3 to 5550001-5550003 of the given types. */
	private static void logWithCalls(String type1, String type2, String type3) throws Exception {
		if (AppFrame.getInstance() == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		CallUILogic logic = CallUILogic.getInstance();
		logic.deleteAllLog();
		logic.addcall_op_call_txt(call("1", "5550001", type1));
		logic.addcall_op_call_txt(call("2", "5550002", type2));
		logic.addcall_op_call_txt(call("3", "5550003", type3));
	}

	private static void assertRow(final CallLogPanel panel, JTable table, final String button, String number)
			throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				click(panel, button);
			}
		});
		assertEquals(button, 1, table.getRowCount());
		assertEquals(button, number, table.getValueAt(0, 1));
	}

	private static HashMap<String, String> call(String id, String number, String type) {
		HashMap<String, String> m = new HashMap<String, String>();
		m.put("id", id);
		m.put("name", number);
		m.put("number", number);
		m.put("startTime", "2026-01-0" + id + " 10:00:00");
		m.put("duration", "60");
		m.put("state", "0");
		m.put("type", type);
		return m;
	}

	private static void click(Container c, String text) {
		find(c, AbstractButton.class, text).doClick();
	}

	private static <T> T find(Component c, Class<T> type, String text) {
		if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
			return type.cast(c);
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T found = find(child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
