package com.peldavia.phonepad.business.telephoneBook.commserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.config.business.LanguageSelect;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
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
}
