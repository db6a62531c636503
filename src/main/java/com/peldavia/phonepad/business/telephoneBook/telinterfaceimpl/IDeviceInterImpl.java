/*
 * Implements the device phone-book contract by combining Swing dialogs and panels with AT-layer
 * calls, SMS sending and the XML-backed local phone book. Callers pass a map whose "panel" entry
 * supplies a PhoneBookPanel. Several methods copy that panel's tree, table model and table into
 * instance fields, so these fields reflect whichever panel was handled last. Deletion runs on a
 * worker thread: for each selected row it removes the contact through the AT layer, then calls
 * TeleManageDevice.deleteContact, drives a JProgressBarPanel, and finally refreshes the panel.
 * Both export methods switch to the system look and feel for the save dialog when the custom skin
 * is enabled, restore the Synth look afterwards, and write CSV through ExcelToXmlUtil.
 */
package com.peldavia.phonepad.business.telephoneBook.telinterfaceimpl;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageDevice;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.business.telephoneBook.telinterface.IDeviceInter;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.ExcelToXmlUtil;
import com.peldavia.phonepad.common.util.TextUtil;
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
import com.peldavia.phonepad.gui.ui.skin.CustomSynthStyleFactory;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.telbookui.DeviceContactDialog;
import com.peldavia.phonepad.gui.ui.telbookui.FileNameExtensionFilter;
import com.peldavia.phonepad.gui.ui.telbookui.ImportContactDialog;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTableModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class IDeviceInterImpl implements IDeviceInter {

	/**
	 * Localized strings: the "deleting" label, the device location name compared in deleteContact,
	 * and the export prompt all come from here.
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	private static LogConfig log = Log.getLog(IDeviceInterImpl.class);
	
	/**
	 * Set from the map's "panel" entry by deleteContact, both export methods and
	 * romoveContactFromGroup. The delete worker reads it after deleteContact has started the
	 * thread.
	 */
	private PhoneBookPanel phoneBookPanel = null;

	private JTree tree = null;

	private DefaultTreeModel treeModel = null;

	/**
	 * Public and replaced by the panel's own model in deleteContact and romoveContactFromGroup, so
	 * later reads see the panel's table model rather than this initial instance.
	 */
	public TelBookTableModel defaultTableModel = new TelBookTableModel();

	public JTable boxTable = new RTLJTable();

	private JScrollPane boxScrollPane = null;

	private TeleManageLocal teleManageLocal = new TeleManageLocal();
	
	private TeleManageSim teleManageSim = new TeleManageSim();
	
	private TeleManageDevice teleManageDevice = new TeleManageDevice();

	/**
	 * Location name taken from the map in deleteContact. Rows are deleted from the device only
	 * when it equals the localized device label, ignoring case.
	 */
	String location = "";

	/**
	 * Selected row indexes, captured on the calling thread before the worker starts; the worker
	 * reads them from this field.
	 */
	int[] rows;

	/**
	 * Written by the delete worker and returned by deleteContact. It is volatile so that writes
	 * made on the worker thread are visible to other threads.
	 */
	volatile boolean success = false;

	/**
	 * Set by both export methods to the configure/images directory under the XMLTool class path,
	 * with backslashes normalized to forward slashes.
	 */
	String path = "";
	
	CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
	
	/**
	 * Worker for deleteContact, held in a field so the runnable can reach its own thread at the
	 * end of run.
	 */
	Thread thread;
	
	/**
	 * Does nothing and reports success.
	 */
	@Override
	public boolean createGroup(HashMap map) {
		return true;
	}

	/**
	 * Constructs a DeviceContactDialog owned by the map's "frame" entry and reports success once
	 * it is built.
	 */
	@Override
	public boolean createContact(HashMap map) {
		AppFrame appFrame = (AppFrame) map.get("frame");
		
		new DeviceContactDialog(appFrame);
		return true;
	}

	/**
	 * Same as createContact, but also passes the map's "id" string to the dialog.
	 */
	@Override
	public boolean editContact(HashMap map) {
		AppFrame appFrame = (AppFrame) map.get("frame");
		String id = (String) map.get("id");
		new DeviceContactDialog(appFrame, id);
		return true;
	}

	/**
	 * Deletes the contacts selected in the panel's table. It reads "panel" and "location" from the
	 * map, replaces the shared device selection buffer with an empty one, resets the progress stop
	 * flag, and builds a progress panel ranged from 0 to the number of rows. It then starts the
	 * worker and shows the panel, and returns the success field as it stands once setVisible
	 * returns.
	 */
	@Override
	public boolean deleteContact(HashMap map) {
		
		phoneBookPanel = (PhoneBookPanel)map.get("panel");
		PublicConfig.deviceSelectIdList = new StringBuffer();
		
		location = (String)map.get("location");
		tree = phoneBookPanel.tree;
		defaultTableModel = phoneBookPanel.defaultTableModel;
		boxTable = phoneBookPanel.boxTable;
		boxScrollPane = phoneBookPanel.boxScrollPane;
		
		rows = boxTable.getSelectedRows();
		JProgressBarPanel.stopFlag = false;
		log.debug("deleteContact()==========rows.length==="+rows.length);
		Tools.logToControl("err", "deleteContact().rows.length=============="+rows.length);
		// The bar's maximum is the number of selected rows; for example, 4 rows gives a range of
		// 0..4, advanced once per successful deletion.
		final JProgressBarPanel jProgressBarPanel = new JProgressBarPanel(new JFrame(), 0, rows.length);
		JProgressBarPanel.jProgressBar.setString("0%");
		jProgressBarPanel.DelTextjLabel.setText(lb.gettxt_deleting());
		
		thread = new Thread(new Runnable() {

			public void run() {
				
				// Ids are collected before any deletion, one per selected row, from the model's
				// last column; with 5 columns, for example, that is index 4.
				String [] nameToIns = new String[rows.length];
				for (int j = 0; j < rows.length; j++) {
					int row = rows[j];
					int columnCount = defaultTableModel.getColumnCount();
					
					String idValue = (String) defaultTableModel.getValueAt(row, columnCount-1);
					
					nameToIns[j] = idValue;
				}
				
				// The stop flag is checked only between rows, so with zero or one row cancelling
				// could never take effect, and the button is disabled.
				if(rows.length <= 1){
					JProgressBarPanel.canceljButton.setEnabled(false);
				}
				
				JProgressBarPanel.stopFlag = false;
						
				// The tree selection is captured before deletion so that the same node can be
				// refreshed afterwards.
				TreePath treePath = tree.getSelectionPath();
				int count = 0;
				// The loop ends early once cancel sets the stop flag. The flag is tested both in
				// the loop condition and again at the top of the body.
				for(int i = 0; i < rows.length && !JProgressBarPanel.stopFlag; i++){
					
					success = false;
					
					if(JProgressBarPanel.stopFlag){
						break;
					}
					
					HashMap hashMap = new HashMap();
					
					
					hashMap.put("index", nameToIns[i]);
										
					// Only the device location deletes anything. For any other location, success
					// stays false and count does not advance.
					if(lb.getsms_op_device_txt().equalsIgnoreCase(location)){
						
						success = ATFactory.getATFactory().getITelBookInterImpl().deleteDeviceTel(hashMap);
						
						if(success){
							// The cached device contact count is a decimal string, decremented
							// after a successful AT deletion ("12" becomes "11"). parseInt throws
							// if the string is not numeric.
							PublicConfig.deviceuserAccessSize = String.valueOf(Integer.parseInt(PublicConfig.deviceuserAccessSize) - 1);
							success = false;
							success = TeleManageDevice.deleteContact(nameToIns[i]);
						}
						
					}
					// count includes only rows where both the AT deletion and
					// TeleManageDevice.deleteContact succeeded. success is reset so the next row
					// starts from false.
					if(success){
						success = false;
						count++;
					}
					// Shows progress as count/total, for example 3/4.
					JProgressBarPanel.countjLabel.setText(count+"/"+rows.length);
					JProgressBarPanel.jProgressBar.setValue(count);
					JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(count, rows.length));
				}
				// Overall success requires every selected row to be deleted; 3 of 4, for example,
				// gives false.
				success = count == rows.length;
				try {
					// Keeps the finished progress panel visible for one second before disposing of
					// it.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				jProgressBarPanel.dispose();
				// Buttons that act on a selection are disabled and the search text is cleared,
				// because the selected rows are gone.
				phoneBookPanel.editContactButton.setEnabled(false);
				phoneBookPanel.moveButton.setEnabled(false);
				phoneBookPanel.copyButton.setEnabled(false);
				phoneBookPanel.delContactButton.setEnabled(false);
				phoneBookPanel.sendButton.setEnabled(false);
				phoneBookPanel.searchTextField.setText("");

				TeleManageLocal teleManageLocal = new TeleManageLocal();
				// isChangeCall is set before refreshing the local tree at the path captured before
				// deletion. The device contact list is then refreshed with a null id.
				phoneBookPanel.isChangeCall = true;
				teleManageLocal.freshLocalTree(phoneBookPanel, treePath, phoneBookPanel.tree);
				
				
				HashMap freshMap = new HashMap();
				freshMap.put("panel", phoneBookPanel);
				freshMap.put("id", null);
				teleManageDevice.freshContact( freshMap);
				
				thread.stop();
			}
			
		});
		
		// The worker is started before the progress panel is made visible.
		thread.start();
		jProgressBarPanel.setVisible(true);
			
		return success;
	}

	/**
	 * Records the message in the local box, passing "5" as the second argument, then sends an
	 * SmsParametersBean built from the map's "number" and "content". Any exception, including a
	 * NullPointerException from a missing key, yields false.
	 */
	@Override
	public boolean sendMessage(HashMap map) {
		try {
			SimMessageSendServer.addMessageToLocalBox(map, "5");

			SmsParametersBean entity = new SmsParametersBean();// 定义短信参数
			entity.setMobileNumber(map.get("number").toString());
			entity.setSmsContent(map.get("content").toString());
			return SimMessageSendServer.SimMessageSend(entity);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Same steps as sendMessage but with no try block, so a missing "number" or "content" entry
	 * throws to the caller.
	 */
	@Override
	public boolean sendNameCard(HashMap map) {
		
		SimMessageSendServer.addMessageToLocalBox(map, "5");
		
		SmsParametersBean entity = new SmsParametersBean();// 定义短信参数
		entity.setMobileNumber(map.get("number").toString());
		entity.setSmsContent(map.get("content").toString());
		return SimMessageSendServer.SimMessageSend(entity);
	}

	/**
	 * Asks TeleManageLocal.ImportFileChoose for a file, using the six column titles. Only an empty
	 * string counts as no choice and returns false; any other result, null included, is passed to
	 * a new ImportContactDialog.
	 */
	@Override
	public boolean importContact(HashMap hashMap) {
		AppFrame appFrame = (AppFrame) hashMap.get("frame");
		String fileAddr = null;
		final String titleName[] = new String[] { "name", "mobileTel", "officeTel", "homeTel", "mailbox", "remarks"};
		fileAddr = teleManageLocal.ImportFileChoose(hashMap, titleName);
		
		if("".equals(fileAddr)){
			return false;
		}
		// 打开导入联系人对话框
		new ImportContactDialog(appFrame, fileAddr);
		return true;
	}

	/**
	 * Exports the selected contacts to a CSV file chosen in a save dialog. The dialog is preset to
	 * "*.csv" in the chooser's current directory. Cancelling returns false, and a name without the
	 * .csv suffix gets one appended: "list" becomes "list.csv".
	 */
	@Override
	public boolean exportSelectContact(HashMap map) {
		XMLTool.setImportExport(true);
		XMLTool xmlTool = new XMLTool();
		path=xmlTool.getClassPath()+"/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");//防止\\＋/＋出现//
		path = TextUtil.replaceStr1(path, "\\", "/");//防止\字符情况的出现
		phoneBookPanel = (PhoneBookPanel) map.get("panel");
		FileNameExtensionFilter filter = new FileNameExtensionFilter("csv");
		ExcelToXmlUtil exceltoxml = new ExcelToXmlUtil();
		// 自定义皮肤下，文件对话框使用系统外观
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}
		CustomizeFileChooser fileChooser = new CustomizeFileChooser();
		fileChooser.addChoosableFileFilter(filter);
		File selectedfile = null;
		String currentPath = fileChooser.getCurrentDirectory().toString();
		String separator = System.getProperty("file.separator");
		fileChooser.setSelectedFile(new File(currentPath + separator + "*.csv"));
		int returnVal = fileChooser.showSaveDialog(phoneBookPanel);
		// The Synth look and its style factory are restored right after the dialog closes, before
		// the cancel branch can return, so the custom skin stays in effect on both paths.
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(new SynthLookAndFeel());
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
			SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
		}

		if (returnVal == JFileChooser.APPROVE_OPTION) {

			selectedfile = fileChooser.getSelectedFile();
			if (!selectedfile.toString().endsWith(".csv")) {
				selectedfile = new File(selectedfile + ".csv");
			}
		} else {
			return false;
		}
		// titleName selects name and mobileTel from each contact, and titleName2 is passed
		// alongside it, paired one-to-one in the same order.
		final String titleName[] = new String[] { "name", "mobileTel"};
		final String titleName2[] = new String[] { "name", "mobile"};
		try {
						
			List allLists = teleManageLocal.getSelectedContact(map, titleName);
			// Any exception while collecting or writing the contacts returns false, and the
			// exported prompt is not shown.
			FileOutputStream os = new FileOutputStream(selectedfile);
			exceltoxml.writeExcelBo(allLists, titleName, os, titleName2);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}		
		
		Tools.showMessageDialog(AppFrame.frame, lb
				.getphonebook_op_prompt_hasexported_txt(), "", new ImageIcon(AppFrame.frame.getIconImage()),
				JOptionPane.INFORMATION_MESSAGE);
		return true;
	}

	/**
	 * Uses the same dialog, look-and-feel swap and CSV flow as exportSelectContact, but writes the
	 * list held in NetworkThread.telDeviceHomeList instead of the table selection.
	 */
	@Override
	public boolean exportAllContact(HashMap map) {
		XMLTool.setImportExport(true);
		XMLTool xmlTool = new XMLTool();
		path=xmlTool.getClassPath()+"/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");//防止\\＋/＋出现//
		path = TextUtil.replaceStr1(path, "\\", "/");//防止\字符情况的出现
		phoneBookPanel = (PhoneBookPanel) map.get("panel");
		tree = phoneBookPanel.tree;
		treeModel = phoneBookPanel.treeModel;
		
		TreePath treePath = tree.getSelectionPath();
		
		FileNameExtensionFilter filter = new FileNameExtensionFilter("csv");
		// 自定义皮肤下，文件对话框使用系统外观
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}
		CustomizeFileChooser fileChooser = new CustomizeFileChooser();
		fileChooser.addChoosableFileFilter(filter);
		File selectedfile = null;
		String currentPath = fileChooser.getCurrentDirectory().toString();
		String separator = System.getProperty("file.separator");
		fileChooser.setSelectedFile(new File(currentPath + separator + "*.csv"));
		int returnVal = fileChooser.showSaveDialog(phoneBookPanel);
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(new SynthLookAndFeel());
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
			SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
		}

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			selectedfile = fileChooser.getSelectedFile();
			if (!selectedfile.toString().endsWith(".csv")) {
				selectedfile = new File(selectedfile + ".csv");
			}
		} else {
			return false;
		}
		
		final String titleName[] = new String[] { "name", "mobileTel"};
		final String titleName2[] = new String[] { "name", "mobile"};
		try {
			// The node text is cut before its first "(": "Friends(3)" becomes "Friends". With no
			// tree selection it is the empty string.
			String pathValue = (treePath == null) ? "" : (treePath.getLastPathComponent()).toString();
			if(pathValue.indexOf("(") > -1){								
				pathValue = ("".equals(pathValue)) ? "" : pathValue.substring(0, pathValue.indexOf("("));
			}
			String personPath = "localPhoneBook/"	+ "sim";
			List allLists = NetworkThread.telDeviceHomeList;
		
			FileOutputStream os = new FileOutputStream(selectedfile);
			ExcelToXmlUtil.writeExcelBo(allLists, titleName, os, titleName2);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} 
		Tools.showMessageDialog(AppFrame.frame, lb
				.getphonebook_op_prompt_hasexported_txt(), "", new ImageIcon(AppFrame.frame.getIconImage()),
				JOptionPane.INFORMATION_MESSAGE);
		return true;
		
	}

	@Override
	public boolean moveAllTelToLacal(List list) {
		return true;
	}

	@Override
	public boolean moveTelToLacal(HashMap map) {
		return true;
	}
	
	/**
	 * Delegates to the AT-layer device phone-book query that takes no arguments.
	 */
	@Override
	public HashMap queryAllTel(HashMap map) {
		return ATFactory.getATFactory().getITelBookInterImpl().queryTelFormDevice();
	}
	
	/**
	 * Passes the start and end bounds unchanged to the AT-layer ranged query.
	 */
	@Override
	public HashMap queryAllTel(int start, int end) {
		return ATFactory.getATFactory().getITelBookInterImpl().queryTelFormDevice(start, end);
	}
	
	/**
	 * Removes the contacts in the selected table rows from the group selected in the tree. It
	 * passes -len as the change to the group's "count" attribute in the local XML phone book, then
	 * clears each contact's "group" attribute. With no tree selection or no selected rows it
	 * returns false and changes nothing. The UI refresh runs only when the count update reports
	 * success.
	 */
	public boolean romoveContactFromGroup(HashMap map) {
		boolean flag = false;
		phoneBookPanel = (PhoneBookPanel) map.get("panel");
		tree = phoneBookPanel.tree;
		treeModel = phoneBookPanel.treeModel;		
		boxTable = phoneBookPanel.boxTable;
		defaultTableModel = phoneBookPanel.defaultTableModel;
		
		TreePath treePath = tree.getSelectionPath();
		TreeNode parentNode = null;
		if (treePath != null) {
			DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode)treePath.getLastPathComponent();
			if (currentNode == null) 
				return false;
			parentNode = currentNode.getParent();
			int[] selectedRows = boxTable.getSelectedRows();
			int len = selectedRows.length;
			if (len > 0) {
				try {				
					String pathValue = currentNode.toString();
					// 去掉节点名中的联系人数目部分
					if(pathValue.indexOf("(") > -1){								
						pathValue = ("".equals(pathValue)) ? "" : pathValue.substring(0, pathValue.indexOf("("));
					}
					// 更新分组的联系人数目
					String nodePath = "localPhoneBook/group[@name=\"" + pathValue + "\"]";
					// For example, node "Family(5)" with 2 rows selected updates
					// group[@name="Family"] with a count change of -2.
					flag = TeleManageLocal.updateGroupCount(nodePath, "count", 0 - len);
					String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";					
					XMLTool.setImportExport(true);
					XMLTool xmlTool = new XMLTool(xmlPath, "localPhoneBook",
							new String[] {"localMaxId" }, new String[] { "1" });
					for (int i = 0; i < len; i ++) {
						String id = null;
						defaultTableModel.fireTableStructureChanged();
						// The contact id comes from table column 3. Its "group" attribute is
						// cleared so that the contact leaves the group.
						id = (String)boxTable.getValueAt(selectedRows[i], 3);
						nodePath = "localPhoneBook/local[@id=\"" + id + "\"]";
						xmlTool.updateNodePropertiesValue(nodePath, "group", "");
					}
				} catch (Exception e) {
					e.printStackTrace();
				} 
			}			
		}
		// After a successful update, the selection buttons are disabled, the tree model is
		// reloaded and reset to the root, and the local tree and contact table are refreshed.
		if (flag) {
			phoneBookPanel.editContactButton.setEnabled(false);
			phoneBookPanel.moveButton.setEnabled(false);
			phoneBookPanel.copyButton.setEnabled(false);
			phoneBookPanel.delContactButton.setEnabled(false);
			phoneBookPanel.sendButton.setEnabled(false);
			phoneBookPanel.searchTextField.setText("");
			
			DefaultTreeModel defaultTreeModel = teleManageLocal.getDefaultTreeModel();
			defaultTreeModel.reload();
			phoneBookPanel.tree.setModel(defaultTreeModel);
			phoneBookPanel.tree.updateUI();
			phoneBookPanel.tree.scrollPathToVisible(new TreePath(phoneBookPanel.treeModel.getRoot()));
			phoneBookPanel.tree.setSelectionPath(new TreePath(phoneBookPanel.treeModel.getRoot()));
			// The path is a one-element TreePath whose only component is the string ", " followed
			// by the parent node's text, or "null" when the node has no parent.
			teleManageLocal.freshLocalTree(phoneBookPanel, new TreePath(", " + parentNode), tree);
			HashMap hashMap = new HashMap();
			hashMap.put("panel",phoneBookPanel);
			teleManageLocal.freshContact(hashMap);
			
		}
		return flag;
	}

}
