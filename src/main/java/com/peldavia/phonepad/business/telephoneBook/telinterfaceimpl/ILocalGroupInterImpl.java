/*
 * Implements the local phone-book actions behind the phone-book panel: creating, renaming and
 * deleting groups, deleting contacts or taking them out of a group, opening the contact dialogs,
 * and importing or exporting contacts as CSV. Each action receives a HashMap whose "panel" or
 * "frame" entry supplies the PhoneBookPanel, and most actions copy that panel's tree, tree model
 * or table into instance fields before use. Changes go to LocalPhoneBook.xml under the user data
 * directory through XMLTool, with XMLTool.setImportExport(true) called before each XMLTool is
 * built, and to the static group-to-contacts cache PhoneBookPanel.localGroupContact. Mutating
 * actions end by asking TeleManageLocal to refresh the tree and the contact table, and bulk
 * deletes run on a worker thread while a progress dialog is shown.
 */
package com.peldavia.phonepad.business.telephoneBook.telinterfaceimpl;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.business.telephoneBook.telfactory.TelFactory;
import com.peldavia.phonepad.business.telephoneBook.telinterface.ILocalGroupInter;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.ExcelToXmlUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.CustomizeFileChooser;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.telbookui.CallContactDialog;
import com.peldavia.phonepad.gui.ui.telbookui.ContactDialog;
import com.peldavia.phonepad.gui.ui.telbookui.FileNameExtensionFilter;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTableModel;

import java.awt.ComponentOrientation;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * The instance fields are overwritten by each call from the incoming panel, so a value set by one
 * action stays in place for later ones; the worker threads read tree, rows, boxTable and
 * defaultTableModel from these fields after the starting method has returned.
 */
public class ILocalGroupInterImpl implements ILocalGroupInter {
	/**
	 * Supplies the localized labels; tree node labels are compared against these strings to tell
	 * the group, all, PC and SIM nodes apart.
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	private PhoneBookPanel phoneBookPanel;

	private JTree tree;

	private DefaultTreeModel treeModel;

	private JScrollPane boxScrollPane;
	private TeleManageLocal TelLocal = new TeleManageLocal();

	/**
	 * Replaced by the panel's own model in deleteContact and romoveContactFromGroup before any row
	 * is read.
	 */
	TelBookTableModel defaultTableModel = new TelBookTableModel();

	String path = "";

	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public JTable boxTable = new RTLJTable();

	AppFrame appFrame;

	String id;

	private static LogConfig log = Log.getLog(ILocalGroupInterImpl.class);

	/**
	 * Selected table row indices, taken on the calling thread so the worker thread processes the
	 * selection as it stood when the action began.
	 */
	int[] rows;

	private TelFactory telFactory;

	@Override
	public boolean createGroup(HashMap parambean) {

		boolean result = false;

		phoneBookPanel = (PhoneBookPanel) parambean.get("panel");
		JTree tree = phoneBookPanel.tree;
		treeModel = phoneBookPanel.treeModel;

		TreePath addNodetreePath = null;
		// The new group node starts with an empty label; that label becomes the stored name, and
		// the tree is then put into edit mode so the user types the real name.
		DefaultMutableTreeNode addNode = new DefaultMutableTreeNode("");

		// 是否允许该节点有孩子，默认是true
		addNode.setAllowsChildren(true);
		// 通过给DefaultTreeModel调用insertNodeInto，给选中的父节点插入子节点
		TreePath oldTreePath = tree.getSelectionPath();
		// A group is only added when the selected path's text contains the localized group label,
		// i.e. the group folder or a node below it; otherwise nothing is inserted and true is
		// returned.
		if (oldTreePath != null && oldTreePath.toString().indexOf(lb.getsms_op_group_txt()) >= 0) {
			DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode) oldTreePath
					.getLastPathComponent();
			treeModel.insertNodeInto(addNode, parentNode, parentNode
					.getChildCount());
			// Get the tree path of node added
			TreePath parentBoxTreePath = new TreePath(addNode.getPath());
			String boxName = parentBoxTreePath.getLastPathComponent().toString();
			String countStr = "0";
			// The id is the current time in milliseconds as decimal text; name and groupName both
			// carry the empty node label and the count starts at "0".
			parambean.put("id", String
					.valueOf(System.currentTimeMillis()));
			parambean.put("name", boxName);
			parambean.put("count", countStr);
			parambean.put("groupName", boxName);
			try {
				// A failed save is printed and leaves result false, but the tree refresh and
				// editing below still run.
				result = TeleManageLocal.savePhoneGroup(parambean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Marks that a leaf group is selected; romoveContactFromGroup and exportAllContact
			// read this flag.
			AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf = true;
			// 刷新树 fresh Tree
			DefaultMutableTreeNode newnode = new DefaultMutableTreeNode("");
			TreePath newTreePath = new TreePath(newnode.getPath());
			TelLocal.newGroupfreshLocalTree(phoneBookPanel, newTreePath, tree);

			// fresh Tree
			phoneBookPanel.preUpdateNode = newnode;
			TreePath currentPath = tree.getSelectionPath();
			tree.setEditable(true);
			// Orientation is reapplied before editing so the in-place editor follows the language:
			// "LTR" in any letter case gives left-to-right, any other value right-to-left.
			if (lb != null){
				if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
					tree.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT );
				}else {
					tree.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				}
			}
			// Editing starts on whatever node the refresh left selected.
			tree.startEditingAtPath(currentPath);
			return result;
		}
		return true;
	}

	@Override
	public boolean upateGroup(HashMap parambean) {
		// Expects "treePath" for the edited group, "localNode" whose label is the new name, and
		// "panel".
		TreePath oldTreePath = (TreePath) parambean.get("treePath");
		DefaultMutableTreeNode oldNode = (DefaultMutableTreeNode) parambean
				.get("localNode");
		PhoneBookPanel panel1 = (PhoneBookPanel) parambean
				.get("panel");
		List contactList = new ArrayList();

		DefaultMutableTreeNode oldDefaultMutableTreeNode = (DefaultMutableTreeNode) oldTreePath
				.getLastPathComponent();
		Enumeration enumertion = null;
		// Collects the bare names of every sibling group, the renamed one included, by cutting
		// each label at its last '('; e.g. "Friends(3)" gives "Friends", and a label without '('
		// is kept whole.
		if (oldTreePath != null) {
			DefaultMutableTreeNode parent = (DefaultMutableTreeNode) oldDefaultMutableTreeNode
					.getParent();
			enumertion = parent.children();

			while (enumertion.hasMoreElements()) {
				DefaultMutableTreeNode node = (DefaultMutableTreeNode) enumertion
						.nextElement();
				String nodeName = node.toString();
				if (nodeName.indexOf('(') > -1) {
					nodeName = nodeName.substring(0, nodeName
							.lastIndexOf('('));
				}
				contactList.add(nodeName);
			}
		}

		String newValue = oldNode.toString();
		HashMap parambean1 = new HashMap();
		String countStr = "";
		parambean1.put("name", newValue);
		parambean1.put("count", 0);
		parambean1.put(PublicConfig.treePath, oldTreePath);
		try {
			// updateGroupContact runs before updateGroup, whose returned text becomes the count in
			// the new label; if either throws, countStr stays "" and the label ends in "()".
			TelLocal.updateGroupContact(parambean1, contactList);
			countStr = TelLocal.updateGroup(parambean1, contactList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		DefaultMutableTreeNode treeNode = new DefaultMutableTreeNode(oldNode
				+ "(" + countStr + ")");
		TreePath newTreePath = new TreePath(treeNode.getPath());
		// Uses the tree field set by an earlier action, since this method does not assign it.
		TelLocal.freshLocalTree(panel1, newTreePath, tree);

		HashMap param = new HashMap();
		param.put("panel", panel1);
		// The contact table refresh gets the panel with a null "id", as in the other refreshes in
		// this class.
		param.put("id", null);
		TelLocal.freshContact(param);
		return true;
	}

	@Override
	public boolean deleteGroup(HashMap parambean) {
		boolean result = false;

		phoneBookPanel = (PhoneBookPanel) parambean.get("panel");
		tree = phoneBookPanel.tree;
		treeModel = phoneBookPanel.treeModel;
		// delete
		String groupName;
		// The group to delete is the current tree selection; with no selection or a null last
		// component an error is logged and false returned before the file is touched.
		TreePath path = tree.getSelectionPath();
		DefaultMutableTreeNode oldNode;

		String countStr = "";

		try {
			if (path == null) {
				log.error("GUI tree path is null,return false");
				return result;
			}
			oldNode = (DefaultMutableTreeNode) path.getLastPathComponent();
			if (oldNode == null) {
				log.error("selected GUI tree node is null,return false");
				return result;
			}
			XMLTool.setImportExport(true);
			XMLTool xml = new XMLTool(
					ParameterConfigServer.userdata_dir
							+ "data/phonebook/LocalPhoneBook.xml",
					"localPhoneBook", new String[] { "localMaxId" },
					new String[] { "1" });
			groupName = oldNode.toString().trim();
			if (groupName.indexOf("(") > -1) {
				groupName = "".equals(groupName) ? "" : groupName.substring(0,
						groupName.lastIndexOf("("));
			}
			String groupPath = null;
			// The XML group element is located by the id TeleManageLocal derives from the tree
			// path, while the bare name is used to strip the group from contacts and to drop its
			// cache entry.
			String id = TelLocal.getId(path);
			groupPath = "localPhoneBook/group[@id=\"" + id + "\"]";
			// result reflects only the removal of the group element; contact updates, the save and
			// the cache removal follow, and an exception in any step is printed while the refresh
			// still runs.
			result = xml.batchDeleteNode(groupPath);
			TelLocal.updateDelGroupXmlContactGroup(groupName, "", xml);
			xml.saveFile();
			PhoneBookPanel.localGroupContact.remove(groupName);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// fresh Tree
		DefaultMutableTreeNode newnode = new DefaultMutableTreeNode(lb
				.getsms_op_all_txt()
				+ "("
				+ countStr
				+ ")");
		TreePath newTreePath = new TreePath(newnode.getPath());
		AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf = false;
		TelLocal.freshLocalTree(phoneBookPanel, newTreePath, tree);

		HashMap param = new HashMap();
		param.put("panel", phoneBookPanel);
		param.put("id", null);
		TelLocal.freshContact(param);
		return result;
	}

	@Override
	public boolean createContact(HashMap parambean) {
		// Opens ContactDialog with an empty id, whereas editContact passes the chosen contact's
		// id; the method returns true whatever the dialog does.
		appFrame = (AppFrame) parambean.get("frame");
		phoneBookPanel = appFrame.phoneBookPanel;
		System.out
				.println("=======================AppFrame.telBoolDefaultTreePath"
						+ AppFrame.telBoolDefaultTreePath);
		ContactDialog.getInstance(appFrame, "", "");
		
		return true;
	}

	@Override
	public boolean callContact(HashMap parambean) {
		appFrame = (AppFrame) parambean.get("frame");
		// The whole parameter map is passed on to CallContactDialog unchanged.
		CallContactDialog.getInstance(appFrame,
				parambean);

		return true;
	}

	@Override
	public boolean editContact(HashMap parambean) {
		appFrame = (AppFrame) parambean.get("frame");
		phoneBookPanel = appFrame.phoneBookPanel;
		// "id" must hold a String, or the cast throws.
		id = (String) parambean.get("id");

		ContactDialog.getInstance(appFrame, id, "");

		return true;
	}

	@Override
	public boolean deleteContact(HashMap parambean) {
		phoneBookPanel = (PhoneBookPanel) parambean.get("panel");

		tree = phoneBookPanel.tree;
		treeModel = phoneBookPanel.treeModel;

		defaultTableModel = phoneBookPanel.defaultTableModel;

		boxTable = phoneBookPanel.boxTable;
		boxScrollPane = phoneBookPanel.boxScrollPane;
		// Resets the shared cancel flag before the dialog opens; the worker checks it before each
		// row and stops once it is true.
		JProgressBarPanel.stopFlag = false;
		rows = boxTable.getSelectedRows();
		// The progress range runs from 0 to the number of selected rows; with a single row the
		// cancel button is disabled.
		JProgressBarPanel progressBarPanel = new JProgressBarPanel(
				new JFrame(), 0, rows.length);
		JProgressBarPanel.jProgressBar.setString("0%");
		progressBarPanel.DelTextjLabel.setText(lb.gettxt_deleting());
		if (rows.length == 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		}
		// The deletion loop runs on its own thread, started before
		// progressBarPanel.setVisible(true) below.
		new Thread(new Runnable() {
			public void run() {
				String groupNode = "";

				TreePath oldTreePath = tree.getSelectionPath();
				TeleManageLocal TeleManage = new TeleManageLocal();
				String path = "";
				int n = 0;

				int count = 0;

				int j = 0;
				String index = null;
				String addressId = null;
				DefaultMutableTreeNode node = null;
				boolean flag = false;
				log.info("delete contact " + " rows.length is "
						+ rows.length);
				try {
					Thread.sleep(100);
					for (j = 0; j < rows.length; j++) {
						int i = rows[j];
						// Column 3 holds the contact id or SIM index and column 5 its location;
						// "pc" in any letter case routes the row to the XML file, any other value
						// to the SIM card.
						index = defaultTableModel.getValueAt(i, 3).toString()
								.trim();
						addressId = defaultTableModel.getValueAt(i, 5).toString()
								.trim();
						log.info("delete contact:" + index +" location:"+(String)defaultTableModel.getValueAt(i, 5));
						if (JProgressBarPanel.stopFlag)
							break;
						if (addressId.equalsIgnoreCase("pc")) {

							XMLTool.setImportExport(true);
							XMLTool xml = new XMLTool(
									ParameterConfigServer.userdata_dir
										+ "data/phonebook/LocalPhoneBook.xml",
									"localPhoneBook",
									new String[] { "localMaxId" },
									new String[] { "1" });
							log.info("delete pc contact id:"+index);
							// The contact's group list is read before its element is removed, so
							// verifyGroupCount can recount those groups once the file is saved.
							String groupNameList = TelLocal.getXmlContactGroup(index);							
							// A failed XML delete logs and ends the whole loop, leaving later rows
							// untouched; the file is opened and saved again for every row.
							boolean deleted = xml.batchDeleteNode("localPhoneBook/local[@id=\"" + index + "\"]");
							if (!deleted) {
								log.error("delete pc contact id" + index +"error");
								break;
							} else {
								flag = true;
								n++;								
							}
							xml.saveFile();			
							TeleManageLocal.verifyGroupCount(groupNameList);
							// The cache is rebuilt from the saved file so it no longer lists the
							// deleted contact.
							PhoneBookPanel.localGroupContact = TeleManage
									.getLocalGroupContact();
						} else {
							HashMap parambean = new HashMap();
							parambean.put("index", index);
							log.info("delete contact start in SIM card!!!!   ");
							// SIM rows are deleted on the card first; only on success is
							// userAccessSize lowered and the entry removed through TeleManageSim,
							// and n counts the row when that second step also succeeds.
							flag = ATFactory.getATFactory().getITelBookInterImpl().deleteSimTel(parambean);// 删除SIM卡联系人
							log.info("delete contact end in SIM card!!!!   ");
							if (flag) {
								// userAccessSize is kept as decimal text, e.g. "12" becomes "11".
								PublicConfig.userAccessSize = String.valueOf(Integer.parseInt(PublicConfig.userAccessSize) - 1);
								int tempUserCount = 0;
								groupNode = "localPhoneBook/sim[@id=\""
										+ index
										+ "\"]";
								flag = TeleManageSim.deleteContact(index);
								try {
									// invokeAndWait runs the scroll pane's updateUI on the event
									// thread and blocks this worker until it finishes; any
									// exception from it is ignored.
									SwingUtilities
											.invokeAndWait(new Runnable() {
												public void run() {
													boxScrollPane.updateUI();
												}
											});
								} catch (Exception e3) {
								}

							}
							if (flag) {
								n++;
								int tempUserCount = 0;
								groupNode = "localPhoneBook/total";
							}
						}
						// After each row the dialog shows successes over total, e.g. two deleted
						// of four rows gives "2/4" and Tools.returnPercent(2, 4).
						JProgressBarPanel.countjLabel
								.setText(n + "/"
										+ rows.length);
						JProgressBarPanel.jProgressBar.setValue(n);
						JProgressBarPanel.jProgressBar
								.setString(Tools.returnPercent(n,
										rows.length));

					}
				} catch (InterruptedException e1) {

					e1.printStackTrace();
				}
				// Whether the loop finished, broke or was cancelled, the dialog is disposed and
				// the tree refreshed with the path selected when the thread began.
				progressBarPanel.dispose();
				// fresh Tree
				TelLocal.freshLocalTree(phoneBookPanel, oldTreePath, tree);

				HashMap param = new HashMap();
				param.put("panel", phoneBookPanel);
				param.put("id", null);
				TelLocal.freshContact(param);
			}
		}).start();
		progressBarPanel.setVisible(true);

		// The full-phone-book indicator is shown when the stored count is non-zero and at least
		// accessMaxSize, e.g. "250" against "250"; a count of "0" always hides it.
		if (Integer.parseInt(PublicConfig.userAccessSize) != 0 && Integer.parseInt(PublicConfig.userAccessSize)>=Integer.parseInt(PublicConfig.accessMaxSize)){
			Tools.showPBfull();
		}else{
			Tools.notShowPBfull();
		}
		
		return true;
	}

	@Override
	public boolean romoveContactFromGroup(HashMap parambean) {

		phoneBookPanel = (PhoneBookPanel) parambean.get("panel");

		tree = phoneBookPanel.tree;
		treeModel = phoneBookPanel.treeModel;
		boxTable = phoneBookPanel.boxTable;
		defaultTableModel = phoneBookPanel.defaultTableModel;

		rows = boxTable.getSelectedRows();
		
		
		JProgressBarPanel progressBarPanel = new JProgressBarPanel(
				new JFrame(), 0, rows.length);
		JProgressBarPanel.jProgressBar.setString("0%");
		progressBarPanel.DelTextjLabel.setText(lb.gettxt_deleting());
		JProgressBarPanel.stopFlag = false;
		  if(rows.length == 1){
		  JProgressBarPanel.canceljButton.setEnabled(false); }
		 
		// Without a tree selection no thread starts and no dialog appears, yet true is still
		// returned.
		if (tree.getSelectionPath() != null) {
			new Thread(new Runnable() {
				public void run() {
					// The group is the node selected when the worker starts; its bare name is the
					// label cut at the last '(' and its XML element is found by id for the count
					// change at the end.
					TreePath oldTreePath = tree.getSelectionPath();
					int count = rows.length;

					DefaultMutableTreeNode oldNode = (DefaultMutableTreeNode) oldTreePath
							.getLastPathComponent();
					if (oldNode != null && rows.length <=0) {
					}

					String groupName;

					String[] groupNameArray;
					try {
						groupName = oldNode.toString();
						if (groupName.indexOf("(") > -1) {
							groupName = "".equals(groupName) ? "" : groupName
									.substring(0, groupName
											.lastIndexOf("("));
						}
						String id = TelLocal.getId(oldTreePath);
						String groupPath = "localPhoneBook/group[@id=\"" + id + "\"]";

						String xmlName = ParameterConfigServer.userdata_dir
								+ "data/phonebook/LocalPhoneBook.xml";
						XMLTool.setImportExport(true);
						XMLTool xml = new XMLTool(xmlName,
								"localPhoneBook",
								new String[] { "localMaxId" },
								new String[] { "1" });

						int j, k;
						int index = 0;

						String id_Number = null;
						k = 0;
						
						for (j = 0; j < count; j++) {
							if(JProgressBarPanel.stopFlag)
								break;							
							// Column 3 of the table model holds the contact id used in the
							// local[@id=...] path.
							id_Number = (String) boxTable.getModel().getValueAt(
									rows[j], 3);

							
							// The contact's stored group is compared in its setXmlGroup form with
							// the selected group. On a match its group attribute becomes the
							// concatenation of the remaining entries, which is empty.
							groupNameArray = new String[] { TelLocal.getXmlContactGroup(id_Number) };
							boolean groupFlag = false;
							if (groupNameArray.length > 0) {
								for (int m = 0; m < groupNameArray.length; m++) {
									// Names are compared in their setXmlGroup form, ignoring
									// letter case.
									if (TelLocal.setXmlGroup(groupName)
											.equalsIgnoreCase(
													TelLocal
															.setXmlGroup(groupNameArray[m]))) {
										groupNameArray[m] = "";
										groupFlag = true;
									}
								}
							}

							if (groupFlag) {
								StringBuffer sBuffer = new StringBuffer();
								int n = 0;
								String tempGroupName = "";
								for (n = 0; n < groupNameArray.length; n++) {
									if (!""
											.equalsIgnoreCase(groupNameArray[n])) {
										sBuffer
												.append(TelLocal
														.setXmlGroup(groupNameArray[n]));
									}
								}
								
								String tempGroup = new String(sBuffer);
								
								// Contacts are updated in the loaded document, and the file is
								// written by the single saveFile call after the loop.
								boolean contactFlag = xml.updateNodePropertiesValueToDoc("localPhoneBook/local[@id=\""
										+ id_Number + "\"]", "group", tempGroup);
								if (contactFlag) {
									// k counts only successful updates made while treeSelectLeaf
									// is true, and for those the group's cached list is rebuilt
									// without entries whose "id" equals the contact id, ignoring
									// case; with the flag false k stays 0 and the stored count is
									// unchanged.
									if (AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
										k++;
										ArrayList personContactList_temp = (ArrayList) PhoneBookPanel.localGroupContact
												.get(groupName);
										ArrayList contactList_temp = new ArrayList();
										int m = 0;
										for (m = 0; m < personContactList_temp
												.size(); m++) {
											HashMap param = (HashMap) personContactList_temp
													.get(m);
											if (!((String) param
													.get("id"))
													.equalsIgnoreCase(id_Number)) {
												contactList_temp.add(param);
											}
										}
										PhoneBookPanel.localGroupContact.put(
												groupName, contactList_temp);
									}
								}
							}
							
							JProgressBarPanel.countjLabel
							.setText(String.valueOf(k) + "/"
									+ rows.length);
							JProgressBarPanel.jProgressBar.setValue(k);
							JProgressBarPanel.jProgressBar
									.setString(Tools.returnPercent(k,
											rows.length));
						}

						xml.saveFile();
						// The group's stored count changes by -k, e.g. three contacts removed give
						// -3.
						TeleManageLocal.updateGroupCount(groupPath, "count", -k);
						
						
						JProgressBarPanel.stopFlag = false;						
						progressBarPanel.dispose();
						
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					HashMap param = new HashMap();
					// After the loop the contact buttons are disabled, the search text cleared and
					// the tree and table refreshed, all from this worker thread.
					phoneBookPanel.editContactButton.setEnabled(false);
					phoneBookPanel.delContactButton.setEnabled(false);
					phoneBookPanel.sendButton.setEnabled(false);
					phoneBookPanel.moveButton.setEnabled(false);
					phoneBookPanel.copyButton.setEnabled(false);
					phoneBookPanel.searchTextField.setText("");
					param.put("panel", phoneBookPanel);
					param.put("id", null);
					TelLocal.freshLocalTree(phoneBookPanel, tree
							.getSelectionPath(), tree);
					TelLocal.freshContact(param);
				}
			}).start();
			progressBarPanel.setVisible(true);
		}
		return true;
	}

	@Override
	public boolean sendMessage(HashMap parambean) {
		// Does nothing and reports success.
		return true;
	}

	@Override
	public boolean sendNameCard(HashMap parambean) {
		// Does nothing and reports success.
		return true;
	}

	@Override
	public boolean importContact(HashMap parambean) {
		phoneBookPanel = ((AppFrame) parambean.get("frame")).phoneBookPanel;
		TreePath tp = phoneBookPanel.tree
				.getSelectionPath();
		ExcelToXmlUtil importCsvUtil = new ExcelToXmlUtil();
		HashMap param = new HashMap();
		try {
			// An empty path from the file chooser ends the import with false.
			String path = TelLocal.ImportFileChoose(
					null, null);
			if("".equals(path))
				return false;
			String node = null;
			node = tp.getLastPathComponent().toString();
			if (node.indexOf("(") > -1) {
				node = node.substring(0, node
						.lastIndexOf("("));
			}
			
			// When the selected node, without its "(n)" suffix, equals the localized SIM label the
			// file goes into the SIM XML; any other node imports into the local XML.
			if (node.equalsIgnoreCase(lb.getsms_op_u_sim_txt())) {
				importCsvUtil.importCsvDataToSimXml(path, null);
			} else{
				importCsvUtil.importCsvDataToXml("", path, null);
			}
			// The cache is rebuilt from the updated file before the table and tree are refreshed.
			PhoneBookPanel.localGroupContact = TelLocal
					.getLocalGroupContact();
			param.put("panel", phoneBookPanel);
			TelLocal.freshContact(param);
			TelLocal.freshLocalTree(
					phoneBookPanel, tp, phoneBookPanel.tree);
		    // The panel repaint is queued on the event thread; exceptions are logged and the
		    // method still returns true.
		    SwingUtilities.invokeLater(//异步调用
                    new Runnable() {
                        public void run() {//run方法在此事件派发线程中调用
                        	ILocalGroupInterImpl.this.phoneBookPanel.updateUI();
                        }
                    }
            );
		} catch (Exception e1) {
            log.cus_error(e1, e1.getMessage());
		}
		return true;
	}

	@Override
	public boolean exportSelectContact(HashMap parambean) {
		XMLTool.setImportExport(true);
		CustomizeFileChooser fc = new CustomizeFileChooser();
		ExcelToXmlUtil exportCsvUtil = new ExcelToXmlUtil();
		FileOutputStream out;
		int code = 0;
		List contactList = new ArrayList();
		// The same three field names go to getSelectedContact and twice to writeExcelBo.
		String[] title = new String[] { "name", "mobileTel", "mailbox" };
		try {
			phoneBookPanel = (PhoneBookPanel) parambean
					.get("panel");
			fc.addChoosableFileFilter(new FileNameExtensionFilter(
					"csv"));
			String defaultPath = fc.getCurrentDirectory().toString();
			// Preselects "*.csv" in the chooser's current directory as the suggested file.
			fc.setSelectedFile(new File(defaultPath
					+ System.getProperty("file.separator") + "*.csv"));
			if (fc
					.showSaveDialog(phoneBookPanel) == JFileChooser.APPROVE_OPTION) {
				File file = fc
						.getSelectedFile();
				// A chosen name not ending in ".csv" gets the suffix, e.g. "contacts" becomes
				// "contacts.csv"; one already ending in ".csv" is kept.
				if (file.toString().endsWith(".csv")) {
				} else {
					file = new File(file + ".csv");
				}
				contactList = TelLocal.getSelectedContact(parambean,title);
				out = new FileOutputStream(file);

				code = ExcelToXmlUtil.writeExcelBo(contactList,title,out,title);
				// The prompt shows the localized text followed by the value writeExcelBo returned.
				Tools.showMessageDialog(AppFrame.frame, lb.getphonebook_op_prompt_hasexported_txt()+ code,"", new ImageIcon(AppFrame.frame.getIconImage()), JOptionPane.INFORMATION_MESSAGE);
			}else{
				// Cancelling or closing the chooser logs an error and returns false.
				out = null;
				log.error("show file choose dialog failure");
				return false;
			}
		} catch (Exception e) {
			log.cus_error(e, "export selected contacts failure");
			return false;
		}
		return true;

	}

	@Override
	public boolean exportAllContact(HashMap parambean) {
		phoneBookPanel = (PhoneBookPanel) parambean.get("panel");
		tree = phoneBookPanel.tree;
		treeModel = phoneBookPanel.treeModel;
		TreePath selectTreePath = tree.getSelectionPath();
		String groupName = selectTreePath.getLastPathComponent().toString();
		File file = null;
		FileOutputStream out = null;
		int code = -1;
		CustomizeFileChooser fc = new CustomizeFileChooser();
		String[] title = new String[] { "name", "mobileTel", "mailbox" };
		List dataList = null;
		ExcelToXmlUtil exportCsvUtil = new ExcelToXmlUtil();
		try {
			fc.addChoosableFileFilter(new FileNameExtensionFilter(
					"csv"));
			String defaultPath = fc.getCurrentDirectory().toString();
			fc.setSelectedFile(new File(defaultPath
					+ System.getProperty("file.separator") + "*.csv"));

			// code first holds the chooser result and is later overwritten with writeExcelBo's
			// return value.
			code = fc
					.showSaveDialog(phoneBookPanel);
			if (code == JFileChooser.APPROVE_OPTION) {
				file = fc.getSelectedFile();
				if (file == null) {
					log.error(".csv file is not valid");
					return false;
				} else {
					if (file.toString().endsWith(".csv")) {
					} else {
						file = new File(file + ".csv");
					}

					if (groupName.indexOf("(") > -1) {
						groupName = "".equals(groupName) ? "" : groupName
								.substring(0, groupName
										.lastIndexOf("("));
					}

					// The "all" node, or the PC node while no leaf is selected, exports every
					// local element of the XML; the SIM node without a leaf selection is refused
					// with false; any other label exports that group's contacts by name.
					if (groupName.equalsIgnoreCase(lb.getsms_op_all_txt())
							|| (groupName.equalsIgnoreCase(lb.getsms_op_pc_txt()) && !AppFrame
									.getAppFrameInit().phoneBookPanel.treeSelectLeaf)) {// export All
																	// Local
																	// Contact
						XMLTool.setImportExport(true);
						XMLTool xml = new XMLTool(
								ParameterConfigServer.userdata_dir
										+ "data/phonebook/LocalPhoneBook.xml",
								"localPhoneBook",
								new String[] { "localMaxId" },
								new String[] { "1" });
						dataList = xml.quertyNodePropertiesValueByPath("localPhoneBook/local", title);
					} else if (groupName.equalsIgnoreCase(lb.getsms_op_u_sim_txt())
							&& !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {

						log.error("select invalid node ");
						return false;
					} else {
						dataList = TelLocal.getXmlContactByGroup(
								groupName, "");
					}
					out = new FileOutputStream(file);
					code = ExcelToXmlUtil.writeExcelBo(dataList, title, out, title);
					// The panel repaint is queued on the event thread after the file is written.
					SwingUtilities.invokeLater(//异步调用
			                new Runnable() {
			                    public void run() {//run方法在此事件派发线程中调用
			                    	ILocalGroupInterImpl.this.phoneBookPanel.updateUI();
			                    }
			                }
			        );
				}
			}else{
				log.error("file choose error");
				return false;
			}
		} catch (Exception e) {
            log.cus_error(e, e.getMessage());
            return false;
		}
		// This prompt follows a completed export, and code holds the writeExcelBo result.
		Tools.showMessageDialog(AppFrame.frame, lb.getphonebook_op_prompt_hasexported_txt()+ code,"", new ImageIcon(AppFrame.frame.getIconImage()), JOptionPane.INFORMATION_MESSAGE);
		return true;
	}

	@Override
	public boolean moveAllMessageToSim(List list) {

		// Does nothing with the list and reports success.
		return true;
	}

	@Override
	public boolean moveMessageToSim(HashMap parambean) {

		// Does nothing and reports success.
		return true;
	}
}
