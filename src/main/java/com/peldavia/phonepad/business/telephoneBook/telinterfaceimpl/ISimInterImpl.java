/*
 * Implements the phone-book operations for contacts held on the SIM card, driven by a HashMap
 * whose keys ("frame", "panel", "location", "id", "number", "content") carry the caller's UI
 * objects and values. Dialog-based create, edit and import hand off to their dialogs, while SMS
 * and name-card sending build an SmsParametersBean for SimMessageSendServer. deleteContact and
 * romoveContactFromGroup first copy the tree, table model, table and scroll pane from the
 * PhoneBookPanel into instance fields and then work on them. deleteContact does its work on the
 * thread stored in the thread field and reports progress through the static JProgressBarPanel
 * components. The exports pick the CSV column set from the phone-book memory string and write rows
 * through ExcelToXmlUtil.writeExcelBo.
 */
package com.peldavia.phonepad.business.telephoneBook.telinterfaceimpl;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageDevice;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.business.telephoneBook.telinterface.ISimInter;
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
import com.peldavia.phonepad.gui.ui.telbookui.FileNameExtensionFilter;
import com.peldavia.phonepad.gui.ui.telbookui.ImportContactDialog;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;
import com.peldavia.phonepad.gui.ui.telbookui.SimCardContactDialog;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTableModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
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
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Instance fields start with their own models, but deleteContact and romoveContactFromGroup
 * replace them with the panel's objects, so later calls see whichever panel was last passed in.
 */
public class ISimInterImpl implements ISimInter {
	private LanguageBean languageBean = CustomizeInit.getLanguageBean();
	private PhoneBookPanel phoneBookPanel;
	private JTree tree;

	private DefaultTreeModel treeModel;
	public TelBookTableModel defaultTableModel = new TelBookTableModel();
	public JTable boxTable = new RTLJTable();
	private JScrollPane boxScrollPane;
	private TeleManageLocal teleManageLocal = new TeleManageLocal();
	private TeleManageSim teleManageSim = new TeleManageSim();
	private TeleManageDevice teleManageDevice = new TeleManageDevice();

	/**
	 * location, rows and succeeded are written by deleteContact before its worker thread starts
	 * and are read or updated by that thread.
	 */
	String location = "";
	int[] rows;
	boolean succeeded = false;
	String path = "";
	CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();

	@Override
	public boolean createGroup(HashMap map) {
		return true;
	}

	@Override
	public boolean createContact(HashMap map) {
		// The "frame" entry must be an AppFrame, or the cast throws ClassCastException.
		AppFrame frame = (AppFrame) map.get("frame");
		new SimCardContactDialog(frame);
		return true;
	}

	@Override
	public boolean editContact(HashMap map) {
		AppFrame frame = (AppFrame) map.get("frame");
		// "id" identifies the SIM contact whose data the dialog is opened with.
		String id = (String) map.get("id");

		new SimCardContactDialog(frame, id);

		return true;
	}

	@Override
	public boolean deleteContact(HashMap map) {
		// Caches the panel's tree, SIM tree model, table model, table and scroll pane so the
		// worker thread below can use them.
		phoneBookPanel = (PhoneBookPanel) map.get("panel");
		// Clears the shared SIM selection id buffer before this deletion starts.
		PublicConfig.simSelectIdList = new StringBuffer();
		location = (String) map.get("location");
		tree = phoneBookPanel.tree;
		treeModel = phoneBookPanel.simModel;
		defaultTableModel = phoneBookPanel.defaultTableModel;
		boxTable = phoneBookPanel.boxTable;
		boxScrollPane = phoneBookPanel.boxScrollPane;
		// Selection is captured here, before the thread starts, so rows changed in the table
		// meanwhile do not alter which rows are deleted.
		rows = boxTable.getSelectedRows();

		JProgressBarPanel.stopFlag = false;
		log.debug("deleteContact()==========rows.length===" + rows.length);
		Tools.logToControl("err", "deleteContact().rows.length==============" + rows.length);
		// The progress bar runs from 0 to the number of selected rows, so each successful deletion
		// moves it one step.
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0, rows.length);
		JProgressBarPanel.jProgressBar.setString("0%");
		progressBarPanel.DelTextjLabel.setText(languageBean.gettxt_deleting());

		thread = new Thread(new Runnable() {
			public void run() {
				int rowcount = boxTable.getRowCount();
				// Collects ids first from the third-to-last column of each selected row; with six
				// columns, for example, the id is read from column 3.
				String[] id = new String[rows.length];
				for (int i = 0; i < rows.length; i++) {
					int row = rows[i];
					int columnCount = defaultTableModel.getColumnCount();
					id[i] = (String) defaultTableModel.getValueAt(row, columnCount - 3);
				}
				// With zero or one row there is nothing to cancel midway, so the cancel button is
				// disabled.
				if (rows.length <= 1) {
					JProgressBarPanel.canceljButton.setEnabled(false);
				}
				JProgressBarPanel.stopFlag = false;
				TreePath treePath = tree.getSelectionPath();
				String sltName = "";
				int i = 0;
				String key = "count";
				for (int row = 0; row < rows.length; row++) {
					// stopFlag is set through the progress panel; once true the loop ends and
					// later rows are left untouched.
					if (!JProgressBarPanel.stopFlag) {
						succeeded = false;
						if (JProgressBarPanel.stopFlag) {
							break;
						}
						HashMap newmap = new HashMap<String, Object>();
						newmap.put("index", id[row]);
						// Deletion only happens when location equals the SIM label; for any other
						// location succeeded stays false and the counter does not move.
						if (languageBean.getsms_op_u_sim_txt().equalsIgnoreCase(location)) {
							// The SIM record is removed through the AT layer first; only if that
							// succeeds is the contact removed from the local SIM store and the
							// access count lowered.
							succeeded = ATFactory.getATFactory().getITelBookInterImpl().deleteSimTel(newmap);
							if (succeeded) {
								// userAccessSize is stored as a string, so it is parsed,
								// decremented and written back; a non-numeric value throws
								// NumberFormatException inside the thread.
								PublicConfig.userAccessSize = String
										.valueOf(Integer.parseInt(PublicConfig.userAccessSize) - 1);
								succeeded = false;
								String idStr = "localPhoneBook/sim[@id=\"" + id[row] + "\"]";
								succeeded = TeleManageSim.deleteContact(id[row]);
								boxScrollPane.updateUI();
							}
						}
						// i counts only rows where both the SIM and the local deletion succeeded.
						if (succeeded) {
							i += 1;
							succeeded = false;
							String total = "localPhoneBook/total";
							if (languageBean.getsms_op_u_sim_txt().equalsIgnoreCase(location)) {
							}
						}
						// The label shows done/total, e.g. "2/5", and the bar string the matching
						// percentage from Tools.returnPercent.
						JProgressBarPanel.countjLabel.setText(String.valueOf(new Integer(i)) + "/"
								+ String.valueOf(rows.length));
						JProgressBarPanel.jProgressBar.setValue(i);
						JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(i, rows.length));
					} else {
						break;
					}
				}
				// Overall success requires every row to succeed; deleting 3 of 4 rows leaves
				// succeeded false.
				succeeded = i == rows.length;
				try {
					// Pauses one second before the progress dialog is disposed.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				progressBarPanel.dispose();
				// The selection is gone after deletion, so the buttons that act on a selected
				// contact are disabled and the search text cleared.
				phoneBookPanel.editContactButton.setEnabled(false);
				phoneBookPanel.delContactButton.setEnabled(false);
				phoneBookPanel.sendButton.setEnabled(false);
				phoneBookPanel.moveButton.setEnabled(false);
				phoneBookPanel.copyButton.setEnabled(false);
				phoneBookPanel.searchTextField.setText("");
				TeleManageLocal teleManageLocal = new TeleManageLocal();
				phoneBookPanel.isChangeCall = true;
				// Rebuilds the tree using the path that was selected before the deletion.
				teleManageLocal.freshLocalTree(phoneBookPanel, treePath, phoneBookPanel.tree);
				HashMap newmap = new HashMap<String, Object>();
				newmap.put("panel", phoneBookPanel);
				newmap.put("id", null);
				// If the default tree selection's name contains the "all" label, the contact list
				// is refreshed through the local manager, otherwise through the SIM manager.
				String selectGroup = AppFrame.telBoolDefaultTreePath.getLastPathComponent().toString();
				if (selectGroup == null) {
					return;
				}

				else if (selectGroup.toString().indexOf(languageBean.getsms_op_all_txt()) > -1) {
					System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^.....^^^^^^");
					teleManageLocal.freshContact(newmap);
				} else {
					teleManageSim.freshContact(newmap);
				}
				// Ends the worker through the field that holds it, after the UI has been
				// refreshed.
				thread.stop();
			}
		});
		thread.start();

		progressBarPanel.setVisible(true);
		// Returns the value succeeded holds at the moment setVisible returns, which depends on
		// whether the worker has finished by then.
		return succeeded;
	}

	@Override
	public boolean sendMessage(HashMap map) {
		try {
			SmsParametersBean paramsbean = new SmsParametersBean();
			// A missing "number" or "content" entry throws NullPointerException here, which the
			// catch turns into a false return.
			paramsbean.setMobileNumber(map.get("number").toString());
			paramsbean.setSmsContent(map.get("content").toString());
			return SimMessageSendServer.SimMessageSend(paramsbean);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean sendNameCard(HashMap map) {
		SmsParametersBean paramsbean = new SmsParametersBean();
		// Unlike sendMessage there is no catch, so a missing "number" or "content" entry throws to
		// the caller.
		paramsbean.setMobileNumber(map.get("number").toString());
		paramsbean.setSmsContent(map.get("content").toString());
		return SimMessageSendServer.SimMessageSend(paramsbean);
	}

	@Override
	public boolean importContact(HashMap map) {
		AppFrame frame = (AppFrame) map.get("frame");
		String fileName = null;
		// Field names passed to the file chooser helper for mapping imported columns.
		String xmlName[] = { "name", "mobileTel", "officeTel", "homeTel", "mailbox", "remarks", };
		// 打开文件的代码
		fileName = teleManageLocal.ImportFileChoose(map, xmlName);
		// An empty file name is treated as no file chosen, so no import dialog is opened.
		if ("".equals(fileName)) {
			return false;
		}
		new ImportContactDialog(frame, fileName);
		return true;
	}

	@Override
	public boolean exportSelectContact(HashMap map) {
		CustomizeFileChooser fc = new CustomizeFileChooser();
		ExcelToXmlUtil excelUtil = new ExcelToXmlUtil();
		int result = -1;
		// With "office" in the memory string, the export adds mailbox; otherwise only name and
		// mobile number are written.
		String xmlOtherName[] = { "name", "mobileTel", "mailbox", };
		String xmlName[] = { "name", "mobileTel", };
		try {
			phoneBookPanel = (PhoneBookPanel) map.get("panel");
			// 统一采用.csv文件格式 --- 支持Unicode字符
			fc.addChoosableFileFilter(new FileNameExtensionFilter("csv"));
			String currentDir = fc.getCurrentDirectory().toString();
			// Pre-fills the save dialog with "*.csv" in the chooser's current directory.
			fc.setSelectedFile(new File(currentDir + System.getProperty("file.separator") + "*.csv"));
			if (fc.showSaveDialog(phoneBookPanel) == JFileChooser.APPROVE_OPTION) {
				File finalFile = fc.getSelectedFile();
				// Appends the extension when it is missing, e.g. "contacts" becomes
				// "contacts.csv".
				if (!finalFile.toString().endsWith(".csv")) {
					finalFile = new File(finalFile + ".csv");
				}
				String memoryStr = CommonMethodByTelBook.getPhonebookMemoryBySM();
				// A null memory string falls through to the two-column export.
				if (null != memoryStr && (memoryStr.indexOf("office") > -1)) {
					result = ExcelToXmlUtil.writeExcelBo(teleManageLocal.getSelectedContact(map, xmlOtherName),
							xmlOtherName, new FileOutputStream(finalFile), xmlOtherName);
				} else {
					result = ExcelToXmlUtil.writeExcelBo(teleManageLocal.getSelectedContact(map, xmlName), xmlName,
							new FileOutputStream(finalFile), xmlName);
				}
				// The prompt shows the text followed by the value returned by writeExcelBo.
				Tools.showMessageDialog(AppFrame.frame,
						languageBean.getphonebook_op_prompt_hasexported_txt() + "" + result, "",
						new ImageIcon(AppFrame.frame.getIconImage()), JOptionPane.INFORMATION_MESSAGE);
				return true;
			} else {
				// Any other chooser result, such as cancel, logs an error and returns false
				// without writing.
				log.error("show file choose dialog failure");
				return false;
			}
		} catch (Exception e) {
			log.cus_error(e, "export selected contacts failure");
			return false;
		}
	}

	/**
	 * 把选中的联系人保存为CSV文件
	 */
	private void saveInfoToCSV(HashMap map, File finalFile, String[] xmlName, String[] nameArr) {
		try {
			// xmlName selects the fields read from each selected contact, while nameArr is passed
			// separately as the final writeExcelBo argument; failures are only logged at info
			// level.
			ExcelToXmlUtil.writeExcelBo(teleManageLocal.getSelectedContact(map, xmlName), xmlName,
					new FileOutputStream(finalFile), nameArr);
		} catch (Exception e) {
			log.info("ISimInterImpl.java save file error." + e.toString());
		}
	}

	@Override
	public boolean exportAllContact(HashMap map) {
		int result = -1;
		// In the "office" case the full export writes officeTel as the third column, not mailbox
		// as in the selected-contact export.
		String xmlOtherName[] = { "name", "mobileTel", "officeTel", };
		String xmlName[] = { "name", "mobileTel", };
		CustomizeFileChooser fc = new CustomizeFileChooser();
		File finalFile = null;
		ExcelToXmlUtil excelUtil = new ExcelToXmlUtil();
		try {
			phoneBookPanel = (PhoneBookPanel) map.get("panel");
			// 统一采用.csv文件格式 --- 支持Unicode字符
			fc.addChoosableFileFilter(new FileNameExtensionFilter("csv"));
			fc.setSelectedFile(new File(fc.getCurrentDirectory().toString() + System.getProperty("file.separator") + "*.csv"));
			// result first holds the chooser's option and is later overwritten with the
			// writeExcelBo return value.
			result = fc.showSaveDialog(phoneBookPanel);
			if (result != JFileChooser.APPROVE_OPTION) {
				log.error("file choose error");
				return false;
			}
			finalFile = fc.getSelectedFile();
			if (finalFile == null) {
				log.error(".csv file is not valid");
				return false;
			}
			if (!finalFile.toString().endsWith(".csv")) {
				finalFile = new File(finalFile + ".csv");
			}
			
			// Exports the contact list held in NetworkThread.telHomeList rather than the table
			// selection.
			ArrayList list = NetworkThread.telHomeList;
			String memoryStr = CommonMethodByTelBook.getPhonebookMemoryBySM();
			if (null != memoryStr && (memoryStr.indexOf("office") > -1)) {
				result = ExcelToXmlUtil.writeExcelBo(list, xmlOtherName, new FileOutputStream(finalFile),
						xmlOtherName);
			} else {
				result = ExcelToXmlUtil.writeExcelBo(list, xmlName, new FileOutputStream(finalFile), xmlName);
			}
			// The panel repaint is queued on the Swing event thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					phoneBookPanel.updateUI();
				}
			});
		} catch (Exception e) {
			log.cus_error(e, e.getMessage());
			return false;
		}
		// Reached only after the write completes; the dialog shows the value returned by
		// writeExcelBo, and the method returns true.
		Tools.showMessageDialog(AppFrame.frame, languageBean.getphonebook_op_prompt_hasexported_txt() + "" + result, "",
				new ImageIcon(AppFrame.frame.getIconImage()), JOptionPane.INFORMATION_MESSAGE);
		return true;
	}

	/**
	 * 将所有SIM卡联系人保存为CSV文件
	 */
	private void saveAllInfoToCVS(TreePath sltPath, File finalFile, String[] xmlName, String[] nameArr) {
		String fileName = "";
		try {
			// Strips a parenthesised suffix from the selected node name, e.g. "SIM(12)" becomes
			// "SIM".
			String sltName = sltPath.getLastPathComponent().toString();
			if (sltName.indexOf("(") > -1) {
				sltName = "".equals(sltName) ? "" : sltName.substring(0, sltName.indexOf("("));
			}
			String key = "localPhoneBook/sim";
			// Writes all contacts from NetworkThread.telHomeList; any exception is caught and
			// ignored, so the caller gets no failure signal.
			ExcelToXmlUtil.writeExcelBo(NetworkThread.telHomeList, xmlName, new FileOutputStream(finalFile), nameArr);
		} catch (Exception e) {
		}
	}

	@Override
	public boolean moveAllTelToLacal(List list) {

		return true;
	}

	@Override
	public boolean moveTelToLacal(HashMap map) {
		return true;
	}

	@Override
	public HashMap queryAllTel(HashMap map) {
		// Delegates to the AT layer's SIM phone-book query and returns its map unchanged.
		return ATFactory.getATFactory().getITelBookInterImpl().queryTelFormSim();
	}

	@Override
	public HashMap queryAllTel(int start, int size) {
		// Paged variant: start and size are passed straight to the AT layer's SIM query.
		return ATFactory.getATFactory().getITelBookInterImpl().queryTelFormSim(start, size);
	}

	@Override
	public boolean romoveContactFromGroup(HashMap map) {
		boolean succeeded = false;
		phoneBookPanel = (PhoneBookPanel) map.get("panel");
		tree = phoneBookPanel.tree;
		// Uses the panel's general treeModel, not simModel as deleteContact does.
		treeModel = phoneBookPanel.treeModel;
		boxTable = phoneBookPanel.boxTable;
		defaultTableModel = phoneBookPanel.defaultTableModel;
		TreePath treePath = tree.getSelectionPath();
		TreeNode parent = null;
		// With no tree selection nothing is changed and the method returns false.
		if (treePath != null) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
			int[] rows = null;

			if (node == null) {
				return false;
			}
			parent = node.getParent();
			rows = boxTable.getSelectedRows();
			int selectedCount = rows.length;
			if (selectedCount > 0) {
				try {
					// 首先更新对应的组的联系人个数
					String name = node.toString();
					// Removes the count suffix so the group name matches the XML, e.g.
					// "Friends(3)" gives "Friends".
					if (name.indexOf("(") > -1) {
						name = "".equals(name) ? "" : name.substring(0, name.indexOf("("));
					}
					String key = "localPhoneBook/group[@name=\"" + name + "\"]";
					String countKey = "count";
					// Lowers the group's stored count by the number of selected rows; the method's
					// result comes from this update alone.
					succeeded = TeleManageLocal.updateGroupCount(key, countKey, -selectedCount);

					String path = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
					XMLTool.setImportExport(true);
					XMLTool xmlTool = new XMLTool(path, "localPhoneBook", new String[] { "localMaxId" },
							new String[] { "1" });
					for (int i = 0; i < selectedCount; i++) {
						defaultTableModel.fireTableStructureChanged();
						// Column 3 of the table holds the contact id used in the XML key.
						key = (String) boxTable.getValueAt(rows[i], 3);
						// Clears the group attribute of the local contact with that id, detaching
						// it from the group without deleting it.
						xmlTool.updateNodePropertiesValue("localPhoneBook/local[@id=\"" + key + "\"]",
								"group", "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
		// On success the selection-based buttons are disabled, the tree is reloaded and its root
		// selected, and the contact list is refreshed.
		if (succeeded) {
			phoneBookPanel.editContactButton.setEnabled(false);
			phoneBookPanel.delContactButton.setEnabled(false);
			phoneBookPanel.sendButton.setEnabled(false);
			phoneBookPanel.moveButton.setEnabled(false);
			phoneBookPanel.copyButton.setEnabled(false);
			phoneBookPanel.searchTextField.setText("");
			DefaultTreeModel model = teleManageLocal.getDefaultTreeModel();
			model.reload();
			phoneBookPanel.tree.setModel(model);
			phoneBookPanel.tree.updateUI();
			phoneBookPanel.tree.scrollPathToVisible(new TreePath(phoneBookPanel.treeModel.getRoot()));
			phoneBookPanel.tree.setSelectionPath(new TreePath(phoneBookPanel.treeModel.getRoot()));
			teleManageLocal.freshLocalTree(phoneBookPanel, new TreePath(", " + parent), tree);
			HashMap newmap = new HashMap<String, Object>();
			newmap.put("panel", phoneBookPanel);
			teleManageLocal.freshContact(newmap);
		}
		return succeeded;
	}

	/**
	 * One logger shared by all instances of this class.
	 */
	private static LogConfig log = Log.getLog(ISimInterImpl.class);
	/**
	 * Holds deleteContact's worker thread; the runnable refers to this field to stop itself.
	 */
	Thread thread;
}
