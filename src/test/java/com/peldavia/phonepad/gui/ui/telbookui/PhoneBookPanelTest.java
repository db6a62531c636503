package com.peldavia.phonepad.gui.ui.telbookui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SavePhoneToLocalServer;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;
import com.peldavia.phonepad.data.comm.server.CommServerThread;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.Test;

/**
 * The phone book screen from the main window: the tree, the contacts of the selected node,
 * search and sorting by a column heading.
 */
public class PhoneBookPanelTest {

	private static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	private static void save(String name, String number) throws Exception {
		HashMap contact = new HashMap();
		contact.put("name", name);
		contact.put("mobileTel", number);
		contact.put("group", "");
		contact.put("officeTel", "");
		contact.put("homeTel", "");
		contact.put("mailbox", "");
		contact.put("remarks", "");
		assertTrue(SavePhoneToLocalServer.savePhone(contact));
	}

	@Test
	public void listsSearchesAndSortsTheContactsOfTheSelectedNode() throws Exception {
		Path book = Paths.get(ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml").toAbsolutePath();
		byte[] shipped = Files.readAllBytes(book);
		try {
			if (AppFrame.getInstance() == null) {
				CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
				new UIInit();
			}
			final AppFrame frame = AppFrame.getInstance();
			onEdt(() -> frame.phoneButton.doClick());
			onEdt(() -> { });
			final PhoneBookPanel panel = frame.phoneBookPanel;
			assertTrue(panel.isShowing());
			save("Ann", "5550100021");
			save("Ben", "5550100022");

			onEdt(() -> {
				// All > PC(2/500), the node the user clicks, after the refresh a saved contact gets
				new TeleManageLocal().freshLocalTree(panel, panel.tree.getPathForRow(1), panel.tree);
				TreePath pc = panel.tree.getPathForRow(1);
				panel.tree.setSelectionPath(pc);
				new contact_query_fieldActionListner().keyReleased(null);
			});
			assertTrue(panel.tree.getPathForRow(1).getLastPathComponent().toString().endsWith("(2/500)"));
			assertEquals(2, panel.boxTable.getRowCount());

			onEdt(() -> {
				panel.searchTextField.setText("ben");
				new contact_query_fieldActionListner().keyReleased(null);
			});
			assertEquals(1, panel.boxTable.getRowCount());
			assertEquals("Ben", panel.boxTable.getValueAt(0, 0));

			final String[] first = new String[2];
			onEdt(() -> {
				panel.searchTextField.setText("");
				panel.colnum = 0;
				new contact_query_fieldActionListner().keyReleased(null);
				first[0] = (String) panel.boxTable.getValueAt(0, 0);
				new contact_query_fieldActionListner().keyReleased(null);
				first[1] = (String) panel.boxTable.getValueAt(0, 0);
			});
			// each reload by the same column turns the order round
			assertTrue(!first[0].equals(first[1]));
		} finally {
			Files.write(book, shipped);
		}
	}
}
