package com.peldavia.phonepad.gui.ui.telbookui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SavePhoneToLocalServer;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.telinterfaceimpl.ILocalGroupInterImpl;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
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
		save(name, number, "");
	}

	private static void save(String name, String number, String group) throws Exception {
		HashMap contact = new HashMap();
		contact.put("name", name);
		contact.put("mobileTel", number);
		contact.put("group", group);
		contact.put("officeTel", "");
		contact.put("homeTel", "");
		contact.put("mailbox", "");
		contact.put("remarks", "");
		assertTrue(SavePhoneToLocalServer.savePhone(contact));
	}

	private Path book;
	private byte[] shipped;

	@Before
	public void keepBook() throws Exception {
		book = Paths.get(ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml").toAbsolutePath();
		shipped = Files.readAllBytes(book);
	}

	@After
	public void restoreBook() throws Exception {
		Files.write(book, shipped);
	}

	@After
	public void closeDialogs() throws Exception {
		for (Window w : Window.getWindows()) {
			if (w instanceof ContactDialog || w instanceof JUTPSOptionDialog) {
				onEdt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
			}
		}
	}

	private static Window showing(Class<?> type) {
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isShowing()) return w;
		}
		return null;
	}

	/** New contact from the phone book screen, with the name, number and email typed in. */
	private static ContactPanel newContact(String name, String number, String mail) throws Exception {
		SwingUtilities.invokeLater(() -> new CommonMethodByTelBook().newContact());
		assertTrue(ProgramOnStandIn.await(() -> showing(ContactDialog.class) != null, 10000));
		final ContactPanel panel = ((ContactDialog) showing(ContactDialog.class)).getPanel();
		final String[][] typed = { { "nameText", name }, { "mobileText", number }, { "emaileText", mail } };
		for (final String[] t : typed) {
			Field f = ContactPanel.class.getDeclaredField(t[0]);
			f.setAccessible(true);
			onEdt(() -> {
				try {
					((JTextField) f.get(panel)).setText(t[1]);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			});
		}
		return panel;
	}

	/** The phone book screen showing the PC node, with Ann and Ben saved there. */
	private static PhoneBookPanel pcWithAnnAndBen() throws Exception {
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
		return panel;
	}

	/** Send SMS on two selected contacts addresses the message to both. */
	@Test
	public void sendSmsAddressesEverySelectedContact() throws Exception {
		PhoneBookPanel panel = pcWithAnnAndBen();
		onEdt(() -> {
			panel.boxTable.setRowSelectionInterval(0, 1);
			new CommonMethodByTelBook().sendSms();
		});
		List dialogs = SmsConfigInfo.sendDialogList;
		String to = ((SendSmsDialog) dialogs.get(dialogs.size() - 1)).SendTojTextField.getText();
		assertTrue(to, to.contains("(5550100021)") && to.contains("(5550100022)"));
	}

	/** Edit contact on a PC contact, OK without changes: saved in place, no "number exists" prompt. */
	@Test(timeout = 60000)
	public void unchangedPcContactIsSavedInPlace() throws Exception {
		PhoneBookPanel panel = pcWithAnnAndBen();
		List before = new TeleManageLocal().queryContact("localPhoneBook/local", "");
		onEdt(() -> {
			// the row the user clicks, as the table's mouse release leaves the menus
			panel.boxTable.setRowSelectionInterval(0, 0);
			new CommonMethodByTelBook().tabContactReleased_freshButton(panel, 1);
		});
		SwingUtilities.invokeLater(() -> new CommonMethodByTelBook().editContact());
		final ContactDialog[] dialog = new ContactDialog[1];
		assertTrue(ProgramOnStandIn.await(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof ContactDialog && w.isShowing()) dialog[0] = (ContactDialog) w;
			}
			return dialog[0] != null;
		}, 10000));
		onEdt(() -> dialog[0].getPanel().okButton_actionPerformed());
		assertEquals(before, new TeleManageLocal().queryContact("localPhoneBook/local", ""));
	}

	/** New PC contact with a number Ann already has: "number exists" is asked, and Cancel saves nothing. */
	@Test(timeout = 60000)
	public void newContactWithASavedNumberAsksFirst() throws Exception {
		pcWithAnnAndBen();
		final ContactPanel contact = newContact("Cid", "5550100021", "");
		SwingUtilities.invokeLater(() -> contact.okButton_actionPerformed());
		assertTrue(ProgramOnStandIn.await(() -> showing(JUTPSOptionDialog.class) != null, 10000));
		final Window prompt = showing(JUTPSOptionDialog.class);
		onEdt(() -> prompt.dispatchEvent(new WindowEvent(prompt, WindowEvent.WINDOW_CLOSING)));
		onEdt(() -> { });
		assertEquals(2, new TeleManageLocal().queryContact("localPhoneBook/local", "").size());
	}

	/** New PC contact with the email cid.lee@my-mail.com: saved with it, no "wrong email" message. */
	@Test(timeout = 60000)
	public void newContactWithADottedEmailIsSaved() throws Exception {
		pcWithAnnAndBen();
		final ContactPanel contact = newContact("Cid", "5550100023", "cid.lee@my-mail.com");
		SwingUtilities.invokeLater(() -> contact.okButton_actionPerformed());
		assertTrue(ProgramOnStandIn.await(() -> new TeleManageLocal().queryContact(
				"localPhoneBook/local[@mailbox=\"cid.lee@my-mail.com\"]", "").size() == 1, 10000));
	}

	/** A copy of Ann taken from the PC book leaves Ann there, also with the group removal flag set. */
	@Test
	public void copiedContactStaysInThePcBook() throws Exception {
		final PhoneBookPanel panel = pcWithAnnAndBen();
		final TableTransferHandler copy = new TableTransferHandler(panel.tree.getPathForRow(1).getLastPathComponent().toString());
		PhoneBookPanel.isDelGroup = true;
		try {
			onEdt(() -> {
				panel.boxTable.setRowSelectionInterval(0, 0);
				copy.exportToClipboard(panel.boxTable, new Clipboard("copy"), TransferHandler.COPY);
			});
		} finally {
			PhoneBookPanel.isDelGroup = false;
		}
		assertEquals(2, new TeleManageLocal().queryContact("localPhoneBook/local", "").size());
	}

	/** Remove from group on Cid, shown in his group Work: Cid is no longer in Work. */
	@Test(timeout = 60000)
	public void contactRemovedFromItsGroupLeavesIt() throws Exception {
		final PhoneBookPanel panel = pcWithAnnAndBen();
		HashMap group = new HashMap();
		group.put("id", "1");
		group.put("name", "Work");
		group.put("groupName", "Work");
		group.put("count", "0");
		assertTrue(TeleManageLocal.savePhoneGroup(group));
		save("Cid", "5550100023", "Work");
		onEdt(() -> {
			new TeleManageLocal().freshLocalTree(panel, panel.tree.getPathForRow(1), panel.tree);
			Enumeration e = ((DefaultMutableTreeNode) panel.tree.getModel().getRoot()).breadthFirstEnumeration();
			while (e.hasMoreElements()) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
				if (node.toString().startsWith("Work(")) {
					panel.tree.setSelectionPath(new TreePath(node.getPath()));
				}
			}
			new contact_query_fieldActionListner().keyReleased(null);
			panel.boxTable.setRowSelectionInterval(0, 0);
		});
		HashMap map = new HashMap();
		map.put("panel", panel);
		// the group leaf the user clicked
		panel.treeSelectLeaf = true;
		try {
			Thread remove = new Thread(() -> new ILocalGroupInterImpl().romoveContactFromGroup(map));
			remove.start();
			remove.join();
		} finally {
			panel.treeSelectLeaf = false;
		}
		assertEquals(0, new TeleManageLocal().queryContact("localPhoneBook/local[@group=\"Work\"]", "").size());
	}

	@Test
	public void listsSearchesAndSortsTheContactsOfTheSelectedNode() throws Exception {
		final PhoneBookPanel panel = pcWithAnnAndBen();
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
	}

	/** The SIM contact's name takes a letter typed after a paste that would not fit. */
	@Test
	public void simNameTakesALetterAfterARefusedPaste() throws Exception {
		String max = PublicConfig.simNameMaxLength;
		PublicConfig.simNameMaxLength = "14";
		try {
			TelSimCardNameText name = new TelSimCardNameText();
			name.getDocument().addDocumentListener(new TelSimCardNameTextListener(name));
			onEdt(() -> {
				name.setText("Annabel");
				name.replaceSelection("Fitzgerald");
				name.replaceSelection("s");
			});
			assertEquals("Annabels", name.getText());
		} finally {
			PublicConfig.simNameMaxLength = max;
		}
	}
}
