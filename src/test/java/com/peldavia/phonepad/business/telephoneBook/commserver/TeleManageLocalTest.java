package com.peldavia.phonepad.business.telephoneBook.commserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.await;
import static com.peldavia.phonepad.testutil.ProgramOnStandIn.onEdt;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SavePhoneToLocalServer;
import com.peldavia.phonepad.business.telephoneBook.common.PhoneBookOperStatus;
import com.peldavia.phonepad.business.telephoneBook.telinterfaceimpl.IDeviceInterImpl;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.config.business.LanguageSelect;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;
import com.peldavia.phonepad.gui.ui.telbookui.TableTransferHandler;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TeleManageLocalTest {

	@BeforeClass
	public static void configuration() throws Exception {
		CustomizeInit customize = CustomizeInit.getCustomizeInit();
		customize.AllCustomizeInit();
		LanguageSelect.setLanguageType(customize, LanguageSelect.getdefaultLanguage());
	}

	private static final String BOOK = "data/phonebook/LocalPhoneBook.xml";
	private byte[] shipped;

	@Before
	public void keepShippedBook() throws Exception {
		shipped = Files.readAllBytes(path());
	}

	@After
	public void restoreShippedBook() throws Exception {
		Files.write(path(), shipped);
	}

	private static Path path() {
		return Paths.get(ParameterConfigServer.userdata_dir + BOOK).toAbsolutePath();
	}

	/**
	 * Group counts follow the contacts: recounted by group name, moved from one group to
	 * another, shown in the tree as "name(count)" with the PC node's "(stored/500)".
	 */
	@Test
	public void groupCountsFollowContactsMovedBetweenGroups() throws Exception {
		for (String[] g : new String[][] {{"1", "Work"}, {"2", "Home"}}) {
			HashMap group = new HashMap();
			group.put("id", g[0]);
			group.put("name", g[1]);
			group.put("groupName", g[1]);
			group.put("count", "0");
			assertTrue(TeleManageLocal.savePhoneGroup(group));
		}
		XMLTool.setImportExport(true);
		XMLTool xml = new XMLTool(ParameterConfigServer.userdata_dir + BOOK, "localPhoneBook",
				new String[] {"localMaxId"}, new String[] {"1"});
		for (String id : new String[] {"5", "6"}) {
			xml.createNodeMultiPropertiesValue("localPhoneBook/local", ParameterConfigServer.telBookPropertiesName,
					new String[] {id, "Work", "Ann" + id, "555010000" + id, "", "", "", "", "pc"});
		}
		assertEquals(2, TeleManageLocal.verifyGroupCount("Work"));

		xml = new XMLTool(ParameterConfigServer.userdata_dir + BOOK, "localPhoneBook",
				new String[] {"localMaxId"}, new String[] {"1"});
		TeleManageLocal local = new TeleManageLocal();
		assertTrue(local.updateXmlGroupByMove("6", "Work", "Home", xml));
		xml.saveFile();

		LanguageBean lb = CustomizeInit.getLanguageBean();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) local.getDefaultTreeModel().getRoot();
		DefaultMutableTreeNode all = (DefaultMutableTreeNode) root.getChildAt(0);
		DefaultMutableTreeNode groups = (DefaultMutableTreeNode) root.getChildAt(1);
		assertEquals(lb.getsms_op_pc_txt() + "(2/500)", all.getChildAt(0).toString());
		assertEquals("Work(1)", groups.getChildAt(0).toString());
		assertEquals("Home(1)", groups.getChildAt(1).toString());
	}

	/** A group renamed in the tree is found by its old name and shown with the new one. */
	@Test
	public void groupRenamedByItsOldName() throws Exception {
		HashMap group = new HashMap();
		group.put("id", "1");
		group.put("name", "Work");
		group.put("groupName", "Work");
		group.put("count", "0");
		assertTrue(TeleManageLocal.savePhoneGroup(group));

		TeleManageLocal local = new TeleManageLocal();
		assertEquals("0", local.updateGroup("Work", "Office"));
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) local.getDefaultTreeModel().getRoot();
		assertEquals("Office(0)", ((DefaultMutableTreeNode) root.getChildAt(1)).getChildAt(0).toString());
	}

	private static ProgramOnStandIn program;

	/** The modem stand-in plugged in, the phone book shown and the phone memory read at start. */
	private static ProgramOnStandIn program() throws Exception {
		if (program == null) {
			program = ProgramOnStandIn.start();
			assertTrue("contacts button", await(() -> program.frame.phoneButton.isEnabled(), 60000));
			onEdt(() -> program.frame.phoneButton.doClick());
			assertTrue(await(() -> program.frame.phoneBookPanel.isShowing(), 10000));
			// the phone memory is read after the SIM book
			assertTrue("device book read", await(() -> {
				List<String> sent = program.modem.atLog();
				int me = sent.indexOf("AT+CPBS=\"ME\"");
				return me >= 0 && sent.subList(me, sent.size()).contains("AT+CPBS=\"SM\"");
			}, 60000));
		}
		return program;
	}

	@AfterClass
	public static void unplug() throws Exception {
		if (program != null) {
			// later tests' AT commands meet no phone-memory read of a shown phone book
			onEdt(() -> program.frame.netButton.doClick());
			program.close();
		}
	}

	/**
	 * PC contacts dropped on the Device node (drag mode 4) are written to the modem's phone
	 * memory; a move takes them out of the PC book and the Device node counts them at once.
	 */
	@Test
	public void pcContactMovedByDropOntoTheDeviceNode() throws Exception {
		final ProgramOnStandIn program = program();
		HashMap ann = new HashMap();
		for (String[] kv : new String[][] {{"name", "Ann"}, {"mobileTel", "5550100031"}, {"group", ""},
				{"officeTel", ""}, {"homeTel", ""}, {"mailbox", ""}, {"remarks", ""}}) {
			ann.put(kv[0], kv[1]);
		}
		assertTrue(SavePhoneToLocalServer.savePhone(ann));
		List pc = new TeleManageLocal().queryContact("localPhoneBook/local", "");
		String id = (String) ((HashMap) pc.get(pc.size() - 1)).get("id");

		final PhoneBookPanel panel = program.frame.phoneBookPanel;
		final String device = CustomizeInit.getLanguageBean().getsms_op_device_txt();
		assertTrue("device node", await(() -> row(panel.tree, device) != null, 30000));
		final String counted = device + "(" + (Integer.parseInt(PublicConfig.deviceuserAccessSize) + 1) + "/500)]";
		onEdt(() -> panel.tree.setSelectionPath(row(panel.tree, device)));
		panel.keyflag = 2;
		HashMap map = new HashMap();
		map.put("frame", program.frame);
		Thread drop = new Thread(() -> new TeleManageLocal().CopyOrMoveContactToLocalOrSim(
				new String[] {id}, device, map, 4));
		drop.start();
		while (drop.isAlive()) {
			answerPrompts();
			drop.join(200);
		}
		assertTrue(program.modem.atLog().toString(), written("5550100031"));
		assertEquals(pc.size() - 1, new TeleManageLocal().queryContact("localPhoneBook/local", "").size());
		assertTrue(await(() -> String.valueOf(row(panel.tree, device)).endsWith(counted), 10000));
	}

	/**
	 * A phone-memory contact moved to the SIM with the Device node's "Move to > SIM" is written to
	 * the SIM and deleted from the phone memory; both nodes count it at once.
	 */
	@Test
	public void deviceContactMovedToSimByMenu() throws Exception {
		final ProgramOnStandIn program = program();
		HashMap lee = new HashMap();
		lee.put("name", "Lee");
		lee.put("mobileTel", "5550100061");
		assertTrue(SaveTelToDeviceXML.savePhone(lee));
		final PhoneBookPanel panel = program.frame.phoneBookPanel;
		final LanguageBean lb = CustomizeInit.getLanguageBean();
		final String device = lb.getsms_op_device_txt();
		final String deviceCount = device + "(" + (Integer.parseInt(PublicConfig.deviceuserAccessSize) - 1) + "/500)]";
		final String simCount = "(" + (Integer.parseInt(PublicConfig.userAccessSize) + 1) + "/250)]";
		int before = program.modem.atLog().size();
		onEdt(() -> {
			new TeleManageLocal().freshLocalTree(panel, row(panel.tree, device), panel.tree);
			HashMap map = new HashMap();
			map.put("panel", panel);
			new TeleManageDevice().freshContact(map);
			for (int r = 0; r < panel.boxTable.getRowCount(); r++) {
				if ("Lee".equals(panel.boxTable.getValueAt(r, 0))) {
					panel.boxTable.setRowSelectionInterval(r, r);
				}
			}
			panel.keyflag = 2;
			CommonMethodByTelBook.getInstance().CopyOrMoveContact(PhoneBookOperStatus.TOSIM);
		});
		assertTrue(await(() -> {
			answerPrompts();
			return String.valueOf(row(panel.tree, device)).endsWith(deviceCount)
					&& String.valueOf(row(panel.tree, lb.getsms_op_u_sim_txt())).endsWith(simCount);
		}, 30000));
		assertTrue(written("5550100061"));
		List<String> sent = program.modem.atLog();
		assertTrue(sent.toString(), sent.subList(before, sent.size()).stream().anyMatch(c -> c.matches("AT\\+CPBW=\\d+")));
	}

	/** Delete on a phone-memory contact chosen on the Device node deletes it and says so. */
	@Test
	public void deviceContactDeletedReportsSuccess() throws Exception {
		final PhoneBookPanel panel = deviceRowOf("Kim", "5550100071");
		final HashMap map = new HashMap();
		map.put("panel", panel);
		map.put("location", CustomizeInit.getLanguageBean().getsms_op_device_txt());
		final boolean[] deleted = new boolean[1];
		Thread delete = new Thread(() -> deleted[0] = new IDeviceInterImpl().deleteContact(map));
		delete.start();
		delete.join(30000);
		assertTrue(deleted[0]);
	}

	/** A phone-memory contact moved out (removal on) is deleted from the phone memory, not the SIM. */
	@Test
	public void deviceContactMovedOutIsDeletedFromThePhoneMemory() throws Exception {
		final PhoneBookPanel panel = deviceRowOf("Lou", "5550100072");
		final String id = (String) panel.boxTable.getModel().getValueAt(panel.boxTable.getSelectedRow(),
				panel.boxTable.getColumn("id").getModelIndex());
		final String device = CustomizeInit.getLanguageBean().getsms_op_device_txt();
		final TableTransferHandler drag = new TableTransferHandler(row(panel.tree, device).getLastPathComponent().toString());
		final int before = program.modem.atLog().size();
		PhoneBookPanel.isDelGroup = true;
		try {
			// the drop's end runs on the event thread
			SwingUtilities.invokeLater(() -> drag.exportToClipboard(panel.boxTable, new Clipboard("drag"), TransferHandler.MOVE));
			assertTrue(await(() -> sentSince(before).contains("AT+CPBW=" + id), 10000));
		} finally {
			PhoneBookPanel.isDelGroup = false;
		}
		List<String> sent = sentSince(before);
		assertTrue(sent.toString(), Collections.indexOfSubList(sent, List.of("AT+CPBS=\"ME\"", "AT+CPBW=" + id)) >= 0);
	}

	private static List<String> sentSince(int before) throws Exception {
		List<String> sent = program.modem.atLog();
		return sent.subList(before, sent.size());
	}

	/** The contact saved in the phone memory, shown and selected on the Device node. */
	private static PhoneBookPanel deviceRowOf(final String name, String number) throws Exception {
		final ProgramOnStandIn program = program();
		HashMap contact = new HashMap();
		contact.put("name", name);
		contact.put("mobileTel", number);
		assertTrue(SaveTelToDeviceXML.savePhone(contact));
		final PhoneBookPanel panel = program.frame.phoneBookPanel;
		final String device = CustomizeInit.getLanguageBean().getsms_op_device_txt();
		onEdt(() -> {
			new TeleManageLocal().freshLocalTree(panel, row(panel.tree, device), panel.tree);
			HashMap map = new HashMap();
			map.put("panel", panel);
			new TeleManageDevice().freshContact(map);
			for (int r = 0; r < panel.boxTable.getRowCount(); r++) {
				if (name.equals(panel.boxTable.getValueAt(r, 0))) {
					panel.boxTable.setRowSelectionInterval(r, r);
				}
			}
		});
		assertEquals(1, panel.boxTable.getSelectedRowCount());
		return panel;
	}

	/** A SIM contact moved to a full PC book is not saved there, so it stays on the SIM. */
	@Test
	public void simContactMovedToAFullPcBookStaysOnTheSim() throws Exception {
		final ProgramOnStandIn program = program();
		StringBuilder book = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<localPhoneBook localMaxId=\"501\">\n");
		for (int i = 1; i <= 500; i++) {
			book.append("<local id=\"" + i + "\" group=\"\" name=\"P" + i + "\" mobileTel=\"555" + i
					+ "\" officeTel=\"\" homeTel=\"\" mailbox=\"\" remarks=\"\" locType=\"pc\"/>\n");
		}
		Files.write(path(), book.append("</localPhoneBook>\n").toString().getBytes("UTF-8"));
		final String id = (String) ((HashMap) NetworkThread.telHomeList.get(0)).get("id");
		int simContacts = NetworkThread.telHomeList.size();
		int before = program.modem.atLog().size();

		program.frame.phoneBookPanel.keyflag = 2;
		final HashMap map = new HashMap();
		map.put("frame", program.frame);
		Thread drop = new Thread(() -> new TeleManageLocal().CopyOrMoveContactToLocalOrSim(
				new String[] {id}, CustomizeInit.getLanguageBean().getsms_op_pc_txt(), map, 1));
		drop.start();
		while (drop.isAlive()) {
			answerPrompts();
			drop.join(200);
		}
		List<String> sent = program.modem.atLog();
		assertTrue(sent.toString(), sent.subList(before, sent.size()).stream().noneMatch(c -> c.equals("AT+CPBW=" + id)));
		assertEquals(simContacts, NetworkThread.telHomeList.size());
	}

	/** A refresh with the SIM node chosen lists the SIM's contacts: "SIM(2/250)" cut after its first "M" is the SIM text. */
	@Test
	public void simNodeRefreshListsTheSimContacts() throws Exception {
		final PhoneBookPanel panel = program().frame.phoneBookPanel;
		final String sim = CustomizeInit.getLanguageBean().getsms_op_u_sim_txt();
		assertTrue("SIM node", await(() -> row(panel.tree, sim) != null, 30000));
		onEdt(() -> {
			AppFrame.telBoolDefaultTreePath = row(panel.tree, sim);
			panel.boxTable.setModel(new DefaultTableModel());
			HashMap map = new HashMap();
			map.put("panel", panel);
			new TeleManageSim().freshContact(map);
		});
		assertTrue(panel.boxTable.getRowCount() > 0);
	}

	/** The "copied" or "moved" prompt is answered. */
	private static void answerPrompts() throws Exception {
		onEdt(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && !(w instanceof JProgressBarPanel)) {
					w.dispose();
				}
			}
		});
	}

	private static boolean written(String number) throws Exception {
		return program.modem.atLog().stream().anyMatch(c -> c.startsWith("AT+CPBW=") && c.contains("\"" + number + "\""));
	}

	private static javax.swing.tree.TreePath row(JTree tree, String prefix) {
		Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			if (node.toString().startsWith(prefix + "(")) {
				return new javax.swing.tree.TreePath(node.getPath());
			}
		}
		return null;
	}
}
