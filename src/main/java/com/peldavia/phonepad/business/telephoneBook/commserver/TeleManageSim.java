/*
 * Runs the SIM side of the phone book. It filters and sorts the contact cache in
 * NetworkThread.telHomeList into table models for PhoneBookPanel, and after a refresh it restores
 * row selection and button states. It also copies or moves SIM contacts to the device or to
 * LocalPhoneBook.xml on a worker thread, shown through a JProgressBarPanel. Other helpers edit
 * that shared cache by id, adjust group counts and names in the phone book XML files through
 * XMLTool, and read the first row of an .xls sheet into small fixed-size models for the import
 * screens. The sort direction lives in oderby and flips on every contactSort call, so a caller
 * that only wants a redraw flips it first.
 */
package com.peldavia.phonepad.business.telephoneBook.commserver;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SavePhoneToLocalServer;
import com.peldavia.phonepad.business.sms.smsfactory.SmsObjectFactory;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.rtl.RTLJFileChooser;
import com.peldavia.phonepad.gui.ui.skin.CustomSynthStyleFactory;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTableModel;

import java.awt.HeadlessException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class TeleManageSim {

	/**
	 * Holds the contacts last loaded by getContactTabModel or getContactTabModelByConfig. When the
	 * keyword was empty, this is the shared cache list object itself, because queryContract
	 * returns it unchanged.
	 */
	private List contactList;
	private TeleManageLocal teleManageLocal;

	private static LogConfig log = Log.getLog(TeleManageSim.class);

	/**
	 * Set by several methods to the class path plus /configure/images/. The sequence \/ and then
	 * any single backslash are handed to TextUtil.replaceStr1 with / as the replacement. For
	 * example, C:\app\/configure/images/ passes through C:\app/configure/images/ on the way to
	 * C:/app/configure/images/.
	 */
	String path = "";
	CustomizeBean cb;
	private CommonMethodBySMS commonMethodBySMS;
	/**
	 * The XMLTool that CopyOrMoveSimToLocal's worker opens on LocalPhoneBook.xml. That same object
	 * is handed to every save in a batch and written once at the end of the batch.
	 */
	XMLTool comm = null;
	/**
	 * thisNodeStr, thisStrPropertiesName and isDel, together with thisIds and succeedNum declared
	 * further down, carry the latest move or copy request into its worker thread. Each call to
	 * moveSimToDevice or CopyOrMoveSimToLocal overwrites them before it starts the thread.
	 */
	String thisNodeStr;
	String[] thisStrPropertiesName;
	boolean isDel = false;
	/**
	 * Current sort direction, either asc or desc. contactSort flips it before sorting and copies
	 * it to PhoneBookPanel.oderby, so the panel and this object agree after every sort.
	 */
	public String oderby = "asc";

	/**
	 * Fetches the shared helpers and lb before any method that builds a table or dialog reads text
	 * from lb.
	 */
	public TeleManageSim() {
		commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
		contactList = new ArrayList();
		lb = CustomizeInit.getLanguageBean();
		teleManageLocal = new TeleManageLocal();
		cb = CustomizeInit.getCustomizeBean();
	}

	/**
	 * 通过属性名称,更新某节点属性值
	 * 
	 * @param nodestr
	 *            节点字符串 : localPhoneBook/group
	 * @param PropertiesName
	 *            : 属性名称 : count
	 * @param n
	 *            : 需要更改的group节点count属性值，如果大于0,则表示增加新的group节点,需要将count值增加n值,
	 *            如果n小于0,则需要将count值减去n值
	 * @return
	 */
	public static boolean updateGroupCount(String nodestr,
			String PropertiesName, int n) {
		// flag stays true when the attribute reads empty, so a missing count counts as success
		// even though nothing is written. Any parse or XML error turns flag false.
		boolean flag = true;
		XMLTool comm = null;
		try {
			String filePath = ParameterConfigServer.userdata_dir
					+ "data/phonebook/SimPhoneBook.xml";
			XMLTool.setImportExport(true);
			comm = new XMLTool(filePath, "localPhoneBook",
					new String[] { "localMaxId" }, new String[] { "1" });
			String str = comm.getNodePropertiesValue(nodestr, PropertiesName);

			if (!"".equals(str)) {
				// Worked example: a stored count of 5 with n = -2 writes 3. Only the sign of n
				// decides whether the count grows or shrinks, and nothing clamps the result at
				// zero.
				int count = Integer.parseInt(str);
				count += n;
				flag = comm.updateNodePropertiesValue(nodestr, PropertiesName,
						String.valueOf(count));
			}

		} catch (Exception e) {
			flag = false;
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 根据keyword及memoryConfig查询sim联系人
	 * 
	 * @param keyword
	 * @return
	 */
	public List queryContract(String keyword) {
		List listSim = null;
		// The source is the shared SIM cache, read directly with no copy.
		List listSimSearch = NetworkThread.telHomeList;
		CommonMethodByTelBook commMethod = new CommonMethodByTelBook();
		// memoryConfig decides which fields take part in the search: name only when it contains
		// name, and the mobile number only when it contains mobile.
		String memoryConfig = commMethod.getPhonebookMemoryBySM();
		try {
			// An empty keyword returns the cache list object itself, so NetworkThread.telHomeList
			// sees any change a caller makes to the result. A non-empty keyword builds a fresh
			// list of matches, or leaves null when the cache is null.
			if ("".equals(keyword)) {
				listSim = listSimSearch;
			} else {
				if (listSimSearch != null) {
					listSim = new ArrayList();
					for (int i = 0; i < listSimSearch.size(); i++) {
						HashMap contact = (HashMap) listSimSearch.get(i);
						String contactName = "", contactMobile = "", matchText = "", locType = "sim";
						if (memoryConfig.toLowerCase().indexOf("name") > -1) {
							contactName = (String) contact.get("name");
						}
						if (memoryConfig.toLowerCase().indexOf("mobile") > -1) {
							contactMobile = (String) contact.get("mobileTel");
						}
						// The match string joins the configured fields with | and always ends in
						// sim. For example, name Ann with mobile 123 under a config holding both
						// gives Ann|123|sim, which keyword ann matches case-insensitively. Because
						// the literal sim is always present, a keyword such as sim matches every
						// contact.
						matchText = contactName + "|" + contactMobile + "|" + locType;
						if (!matchText.equals("")
								&& matchText.toLowerCase()
										.indexOf(keyword.toLowerCase()) > -1) {
							listSim.add(contact);
						}
					}
				}
			}
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return listSim;
	}

	public TelBookTableModel getContactTabModel(String contactType,
			String keyword) {
		CommonMethodByTelBook commMethod = new CommonMethodByTelBook();
		String memoryConfig = commMethod.getPhonebookMemoryBySM();
		// Column layout follows memoryConfig: the name and mobile headings appear only when their
		// word is in it, while mail, id, group and locType are always added. Each row is built in
		// the same order, with mail and group left blank.
		TelBookTableModel defaultTableModel = new TelBookTableModel();
		try {
			Vector vector = new Vector();
			if (memoryConfig.toLowerCase().indexOf("name") > -1) {
				vector.add(lb.getsms_op_name_txt());
			}
			if (memoryConfig.toLowerCase().indexOf("mobile") > -1) {
				vector.add(lb.getphonebook_op_mobile_number_txt());
			}
			vector.add(lb.getphonebook_op_mail_box_txt());
			vector.add("id");
			vector.add(lb.getsms_op_group_txt());
			vector.add("locType");
			defaultTableModel.setColumnIdentifiers(vector);
			// The filtered contacts are kept in contactList as well as being turned into rows.
			// Null entries in the list are skipped.
			contactList = queryContract(keyword);
			if (contactList != null) {
				for (int i = 0; i < contactList.size(); i++) {
					HashMap contact = (HashMap) contactList.get(i);
					if (contact != null) {
						Vector v = new Vector();
						if (memoryConfig.toLowerCase().indexOf("name") > -1) {
							v.add(contact.get("name"));
						}
						if (memoryConfig.toLowerCase().indexOf("mobile") > -1) {
							v.add(contact.get("mobileTel"));
						}
						v.add(""); // mail
						v.add(contact.get("id"));
						v.add("");
						v.add(contact.get("locType"));
						defaultTableModel.addRow(v);
					}
				}
			}
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return defaultTableModel;
	}

	/**
	 * 联系人表格模型(按配置)
	 * 
	 * @param contactType
	 * @param memoryConfig
	 * @return
	 */
	public TelBookTableModel getContactTabModelByConfig(String contactType,
			String memoryConfig) {
		// Same layout and rows as getContactTabModel, except that the caller supplies memoryConfig
		// and the empty keyword lists every cached contact.
		TelBookTableModel defaultTableModel = new TelBookTableModel();
		try {
			Vector vector = new Vector();
			if (memoryConfig.toLowerCase().indexOf("name") > -1) {
				vector.add(lb.getsms_op_name_txt());
			}
			if (memoryConfig.toLowerCase().indexOf("mobile") > -1) {
				vector.add(lb.getphonebook_op_mobile_number_txt());
			}
			vector.add(lb.getphonebook_op_mail_box_txt());
			vector.add("id");
			vector.add(lb.getsms_op_group_txt());
			vector.add("locType");
			defaultTableModel.setColumnIdentifiers(vector);
			contactList = queryContract("");
			if (contactList != null) {
				for (int i = 0; i < contactList.size(); i++) {
					HashMap contact = (HashMap) contactList.get(i);
					if (contact != null) {
						Vector v = new Vector();
						if (memoryConfig.toLowerCase().indexOf("name") > -1) {
							v.add(contact.get("name"));
						}
						if (memoryConfig.toLowerCase().indexOf("mobile") > -1) {
							v.add(contact.get("mobileTel"));
						}
						v.add(""); // mail
						v.add(contact.get("id"));
						v.add("");
						v.add(contact.get("locType"));
						defaultTableModel.addRow(v);
					}
				}
			}
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return defaultTableModel;
	}

	/**
	 * 取得导入名片显示在界面表格的数据结构. 第一行
	 * @param excelFilePath
	 *            用户选择的xls文件
	 * @return 第一行数据的表格模型
	 */
	public DefaultTableModel getLTabModel(String excelFilePath) {
		XMLTool.setImportExport(true);
		XMLTool comm = new XMLTool();
		this.path = XMLTool.getClassPath() + "/configure/images/";
		this.path = TextUtil.replaceStr1(this.path, "\\/", "/");
		this.path = TextUtil.replaceStr1(this.path, "\\", "/");

		// Builds a single-column model with six blank rows up front. setValueAt later only fills
		// rows that already exist.
		DefaultTableModel defaultTableModel = new DefaultTableModel();
		Vector vector = new Vector();
		vector.add(lb.getphonebook_op_label_value_txt());
		defaultTableModel.setColumnIdentifiers(vector);
		for (int i = 0; i < 6; i++) {
			Vector v = new Vector();
			v.add("");
			defaultTableModel.addRow(v);
		}

		FileInputStream is = null;
		try {
			is = new FileInputStream(excelFilePath);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			// A file that cannot be opened yields the six blank rows.
			return defaultTableModel;
		}
		Workbook wk = null;

		try {
			wk = Workbook.getWorkbook(is);
		} catch (BiffException ex) {
			closeWorkbook(wk, is);
			// A workbook the parser rejects closes whatever was opened, shows the parser's message
			// in a dialog, and returns the blank model.
			PinPrompt.showConfirmDialog(null, ex.getMessage(), "", 2);
			return defaultTableModel;
		} catch (IOException ex1) {
			ex1.printStackTrace();
			closeWorkbook(wk, is);
			return defaultTableModel;
		}
		try {
			Sheet sheet = wk.getSheet(0);// 第一个工作表
			int row = 0; // 第一行
			int columns = sheet.getColumns();
			if (columns > 0) {// 列
				// Column m of the sheet's first row goes into table row m. With more than six
				// sheet columns, the seventh setValueAt throws ArrayIndexOutOfBoundsException,
				// which the IndexOutOfBoundsException handler below catches, so only the first six
				// values are kept.
				for (int m = 0; m < columns; m++) {
					String name = sheet.getCell(m, row).getContents();
					Vector v = new Vector();
					v.add(Tools.checkNull(name));
					defaultTableModel.setValueAt(Tools.checkNull(name), m, 0);
				}
			}
		} catch (HeadlessException e) {
			log.info(e.getMessage());
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		// Reached on both the normal path and the caught paths, so the workbook and stream are
		// closed before returning.
		closeWorkbook(wk, is);
		return defaultTableModel;
	}

	/**
	 * 取得导入名片显示在界面表格的数据结构. 第一行(最多6列)
	 * 
	 * @param excelFilePath
	 *            用户选择的xls文件
	 * @return 字段与第一行数据的表格模型
	 */
	public DefaultTableModel getCTabModel(String excelFilePath) {
		// Column 0 holds fixed field labels: name and mobile in rows 0 and 1, blank in rows 2 to
		// 5. Column 1 receives the matching cell of the sheet's first row.
		String columnNames1[] = { lb.getsms_op_name_txt(),
				lb.getphonebook_op_mobile_number_txt(), "", "", "", "" };
		DefaultTableModel defaultTableModel = new DefaultTableModel();
		Vector vector = new Vector();
		vector.add(lb.getphonebook_op_filed_txt());
		vector.add(lb.getphonebook_op_label_from_txt());
		defaultTableModel.setColumnIdentifiers(vector);
		for (int i = 0; i < 6; i++) {
			Vector v = new Vector();
			v.add(columnNames1[i]);
			v.add("");
			defaultTableModel.addRow(v);
		}

		FileInputStream is = null;
		try {
			is = new FileInputStream(excelFilePath);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		Workbook wk = null;
		try {
			wk = Workbook.getWorkbook(is);
		} catch (BiffException ex) {
			closeWorkbook(wk, is);
			return defaultTableModel;
		} catch (IOException ex1) {
			ex1.printStackTrace();
			closeWorkbook(wk, is);
			return defaultTableModel;
		}
		Sheet sheet = wk.getSheet(0);// 第一个工作表
		int col = 0; // 第一行
		// Despite its name, rows holds the sheet's column count, and col is the first row. The
		// loops below walk across that row with a cap of six. A 9-column sheet fills rows 0 to 5
		// of column 1; a 3-column sheet fills rows 0 to 2 and leaves the rest blank.
		int rows = sheet.getColumns();
		try {
			if (rows > 0) {
				if (rows > 6) {
					for (int i = 0; i < 6; i++) {
						String name = sheet.getCell(i, col).getContents();
						Vector v = new Vector();
						defaultTableModel.setValueAt(Tools.checkNull(name), i,
								1);
					}
				} else {
					for (int i = 0; i < rows; i++) {
						String name = sheet.getCell(i, col).getContents();
						Vector v = new Vector();
						defaultTableModel.setValueAt(Tools.checkNull(name), i,
								1);
					}
				}
			}
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		closeWorkbook(wk, is);
		return defaultTableModel;
	}

	/**
	 * Closes the workbook first and then the stream, skipping whichever is null, so callers can
	 * use it before parsing has produced a workbook. A failing stream close is only printed.
	 */
	private static void closeWorkbook(Workbook wk, FileInputStream is) {
		if (wk != null) {
			wk.close();
		}
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Redraws the SIM table for the node selected in the tree. It keeps the current sort
	 * direction, reselects the ids saved in PublicConfig.simSelectIdList, and then sets the
	 * buttons from selection size, capacity and PIN state. The panel comes from map under the key
	 * panel. Any exception ends the refresh at the catch below.
	 */
	public void freshContact(HashMap map) {
		log.info("freshContact come in time: "+System.currentTimeMillis());
		try {			
			PhoneBookPanel phonebookPanel = (PhoneBookPanel) map.get("panel");
			AppFrame af = phonebookPanel.appFrame;
			// The label of the last node in the tree path decides whether the SIM table is shown.
			// The all label is kept as is; other labels are trimmed below before the check.
			String strNode = af.telBoolDefaultTreePath.getLastPathComponent()
					.toString();
			if (strNode == null) {
				strNode = lb.getsms_op_u_sim_txt();
			}
			if (!strNode.equalsIgnoreCase(lb.getsms_op_all_txt())) {
				if (strNode != null
						&& strNode.indexOf(lb.getsms_op_u_sim_txt()) > -1) // all->sim
				{
					if ("".equals(strNode)) {
						strNode = "";
					} else {
						// A label containing the SIM text is cut just after its first capital M.
						// With no M, indexOf gives -1, substring(0, 0) runs, and the label becomes
						// empty.
						strNode = strNode.substring(0,
								strNode.indexOf("M") + 1);
					}
				} else if (strNode != null
						&& strNode.indexOf(lb.getsms_op_group_txt()) > -1)
				{
					// 组节点保持不变
				} else {
					if ("".equals(strNode)) {
						strNode = "";
					} else {
						// Labels that are neither SIM nor group labels are cut before their first
						// (. A label with no ( makes substring throw, which lands in the catch
						// with nothing refreshed.
						strNode = strNode.substring(0, strNode.indexOf("("));
					}
				}
			}
			// Java binds && tighter than ||, so this reads: the label contains the SIM text, or it
			// contains the all text and PhoneBookPanel.simCardok is true.
			if (strNode != null
					&& (strNode.indexOf(lb.getsms_op_u_sim_txt()) > -1 || strNode
							.indexOf(lb.getsms_op_all_txt()) > -1
							&& PhoneBookPanel.simCardok)) {
				// The direction is set opposite to the panel's because getContactTabModelBySort
				// calls contactSort, which flips it again. Trace: panel asc, then here desc, then
				// contactSort asc, and the panel stays asc. Without this pre-flip, every refresh
				// would reverse the order.
				if((phonebookPanel.oderby).equals("asc")){
					this.oderby = "desc";
				}else{
					this.oderby = "asc";
				}
				phonebookPanel.defaultTableModel = getContactTabModelBySort(
						phonebookPanel.colnum,
						phonebookPanel.searchTextField.getText(),
						phonebookPanel);
				// Once the SIM entry count in SimPhoneBook.xml reaches PublicConfig.accessMaxSize,
				// new and import are disabled; below it they are enabled again.
				if (teleManageLocal.getSimCardTotal() >= Integer
						.parseInt(PublicConfig.accessMaxSize)) {
					phonebookPanel.newContactButton.setEnabled(false);
					phonebookPanel.menuItemNewContact.setEnabled(false);
					phonebookPanel.menuItemImport.setEnabled(false);
				} else {
					phonebookPanel.newContactButton.setEnabled(true);
					phonebookPanel.menuItemNewContact.setEnabled(true);
					phonebookPanel.menuItemImport.setEnabled(true);
				}
				phonebookPanel.boxTable.clearSelection();
				phonebookPanel.boxTable.setModel(phonebookPanel.defaultTableModel);
				// The id and locType columns stay in the model for lookups but are hidden from
				// view by their model index. Reordering is turned off so column positions stay
				// fixed.
				CommonMethodByTelBook.hiddenColumn(phonebookPanel.boxTable.getColumn("id")
						.getModelIndex(), phonebookPanel.boxTable);
				CommonMethodByTelBook.hiddenColumn(phonebookPanel.boxTable.getColumn("locType")
						.getModelIndex(), phonebookPanel.boxTable);
				phonebookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
				phonebookPanel.defaultTableModel.fireTableDataChanged();
				String str = new String(PublicConfig.simSelectIdList);
				// The entry before the first comma is skipped, and ids start at index 1. A length
				// of 2 therefore means exactly one selected id, and a length of 1 means none.
				String strs[] = str.split(",");

				if (strs != null && strs.length > 1) {
					int[] addRow = new int[strs.length];
					for (int i = 0; i < phonebookPanel.defaultTableModel.getRowCount(); i++) {
						// Column 3 is the id column in the six-column model built by
						// getContactTabModelBySort. Every row whose id equals a saved id, ignoring
						// case, is added to the selection.
						String id = (String) phonebookPanel.defaultTableModel.getValueAt(i,
								3);
						for (int j = 1; j < strs.length; j++) {
							if (strs[j].equalsIgnoreCase(id)) {
								addRow[j] = i;
								phonebookPanel.boxTable.addRowSelectionInterval(i, i);
							}
						}
					}
					phonebookPanel.preKeySelectRows = phonebookPanel.boxTable.getSelectedRows();
					// Exactly one selected contact enables edit, move and copy. Two or more
					// disable them, while delete stays available.
					if (strs.length == 2) {
						phonebookPanel.editContactButton.setEnabled(true);
						// Send, SMS and call are enabled only when PublicConfig.PinStatus contains
						// pinStateFlag and simLockState is 0. Otherwise they keep their current
						// state.
						if (TextUtil.checkContainStr(
								PublicConfig.PinStatus,
								PublicConfig.pinStateFlag)
								&& "0".equals(PublicConfig.simLockState)) {
							phonebookPanel.sendButton.setEnabled(true);
							phonebookPanel.menuItemSendSms.setEnabled(true);
							phonebookPanel.sendTelBook.setEnabled(true);
							phonebookPanel.callContactButton.setEnabled(true);
						}
						phonebookPanel.editContactButton.setEnabled(true);
						phonebookPanel.moveButton.setEnabled(true);
						phonebookPanel.copyButton.setEnabled(true);
					} else {
						phonebookPanel.editContactButton.setEnabled(false);
						phonebookPanel.moveButton.setEnabled(false);
						phonebookPanel.copyButton.setEnabled(false);
					}
					// Delete is enabled for any non-empty saved selection.
					phonebookPanel.delContactButton.setEnabled(true);
				} else {
					// With no saved selection, every action that needs a selected contact is
					// disabled.
					phonebookPanel.sendButton.setEnabled(false);
					phonebookPanel.moveButton.setEnabled(false);
					phonebookPanel.copyButton.setEnabled(false);
					phonebookPanel.sendTelBook.setEnabled(false);
					phonebookPanel.callContactButton.setEnabled(false);
					phonebookPanel.editContactButton.setEnabled(false);
					phonebookPanel.delContactButton.setEnabled(false);
				}
				teleManageLocal.setBoxInfoArea(phonebookPanel);
			} else {
				// When the chosen node is not a SIM view, the table is left as it was and only new
				// and import are re-enabled.
				phonebookPanel.newContactButton.setEnabled(true);
				phonebookPanel.menuItemNewContact.setEnabled(true);
				phonebookPanel.menuItemImport.setEnabled(true);
			}

		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();

		}
		log.info("freshContact come out time: "+System.currentTimeMillis());
	}

	/**
	 * Re-applies a selection after a sort replaced the table model. The ids come as a String[]
	 * under the key id in map and, unlike in freshContact, start at index 0. Each row whose column
	 * 3 matches an id, ignoring case, is selected; with no ids the method returns after hiding the
	 * columns.
	 */
	public void freshSortContact(HashMap map) {
		if (map == null) {
			return;
		}
		PhoneBookPanel phonebookPanel = (PhoneBookPanel) map.get("panel");
		phonebookPanel.boxTable.setRowSelectionAllowed(true);
		CommonMethodByTelBook.hiddenColumn(phonebookPanel.boxTable.getColumn("id").getModelIndex(),
				phonebookPanel.boxTable);
		CommonMethodByTelBook.hiddenColumn(phonebookPanel.boxTable.getColumn("locType")
				.getModelIndex(), phonebookPanel.boxTable);
		phonebookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
		phonebookPanel.defaultTableModel.fireTableDataChanged();
		String strs[] = (String[]) map.get("id");
		if (strs == null) {
			return;
		}
		try {
			int[] addRow = new int[strs.length];
			for (int k = 0; k < strs.length; k++) {
				for (int i = 0; i < phonebookPanel.defaultTableModel.getRowCount(); i++) {
					String id = (String) phonebookPanel.defaultTableModel.getValueAt(i, 3);
					if (strs[k].equalsIgnoreCase(id)) {
						addRow[k] = i;
						phonebookPanel.boxTable.addRowSelectionInterval(i, i);
					}
				}
			}
			// A single id enables edit, move and copy. Send and call additionally need
			// PublicConfig.PinStatus to contain pinStateFlag.
			if (strs.length == 1) {
				if (TextUtil.checkContainStr(PublicConfig.PinStatus,
						PublicConfig.pinStateFlag)) {
					phonebookPanel.sendButton.setEnabled(true);
					phonebookPanel.menuItemSendSms.setEnabled(true);
					phonebookPanel.sendTelBook.setEnabled(true);
					phonebookPanel.callContactButton.setEnabled(true);
				}
				phonebookPanel.editContactButton.setEnabled(true);
				phonebookPanel.moveButton.setEnabled(true);
				phonebookPanel.copyButton.setEnabled(true);
			} else {
				phonebookPanel.editContactButton.setEnabled(false);
				phonebookPanel.moveButton.setEnabled(false);
				phonebookPanel.copyButton.setEnabled(false);
			}
			phonebookPanel.delContactButton.setEnabled(true);
			teleManageLocal.setBoxInfoArea(phonebookPanel);
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Shows a file chooser over the panel and returns the chosen file's path, or an empty string
	 * when the dialog is cancelled.
	 */
	public String importAndShowContact(HashMap map, String[] strPropertiesName) {
		String path = "";
		try {
			PhoneBookPanel phonebookPanel = (PhoneBookPanel) map.get("panel");
			// While the custom skin is active, the system look and feel is installed just for the
			// file chooser; failures are only printed.
			if (SkinCustomVariable.skin_type
					.equalsIgnoreCase("skin_custom_enable")) {
				try {
					UIManager.setLookAndFeel(UIManager
							.getSystemLookAndFeelClassName());
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (InstantiationException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (UnsupportedLookAndFeelException e) {
					e.printStackTrace();
				}
			}
			JFileChooser fileChooser = new RTLJFileChooser();

			if (fileChooser.showOpenDialog(phonebookPanel) == JFileChooser.APPROVE_OPTION) {
				path = fileChooser.getSelectedFile().toString();
			}
			// Afterwards the Synth look and feel and its custom style factory are restored, so the
			// rest of the UI keeps the skin.
			if (SkinCustomVariable.skin_type
					.equalsIgnoreCase("skin_custom_enable")) {
				try {
					UIManager.setLookAndFeel(new SynthLookAndFeel());
				} catch (UnsupportedLookAndFeelException e) {
					e.printStackTrace();
				}
				SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
			}

		} catch (HeadlessException e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return path;
	}

	public TelBookTableModel getContactTabModelBySort(int colnum,
			String keyword, PhoneBookPanel phonebookPanel) {

		// Uses six fixed headings. The empty model is installed on boxTable before any rows are
		// added, so the table shows it while it fills. Each call here flips oderby through
		// contactSort.
		String columnNames[] = new String[] { lb.getsms_op_name_txt(),
				lb.getphonebook_op_mobile_number_txt(),
				lb.getphonebook_op_mail_box_txt(),
				"id",
				lb.getsms_op_group_txt(), "locType" };

		String[][] rowData = new String[0][columnNames.length];
		TelBookTableModel defaultTableModel = new TelBookTableModel(rowData,
				columnNames);
		phonebookPanel.boxTable.setModel(defaultTableModel);
		Vector vector = null;

		CommonMethodByTelBook commMethod = new CommonMethodByTelBook();
		String memoryConfig = commMethod.getPhonebookMemoryBySM();
		try {
			List list = queryContract(keyword);
			List sortlist = contactSort(list, colnum, phonebookPanel);
			Tools.setTableColumn_smspb(sortlist, phonebookPanel.boxTable);
			// Rows are added only when PhoneBookPanel.simCardok is true; otherwise the returned
			// model has headings and no rows.
			if (sortlist != null && PhoneBookPanel.simCardok) {
				for (int i = 0; i < sortlist.size(); i++) {
					HashMap contact = (HashMap) sortlist.get(i);
					if (contact != null) {
						vector = new Vector();
						if (memoryConfig.toLowerCase().indexOf("name") > -1) {
							vector.add(contact.get("name"));
						}
						if (memoryConfig.toLowerCase().indexOf("mobile") > -1) {
							vector.add(contact.get("mobileTel"));
						}
						vector.add(""); // mail
						vector.add(contact.get("id"));
						vector.add("");
						vector.add(contact.get("locType"));
						defaultTableModel.addRow(vector);
					}
				}
			}
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return defaultTableModel;
	}

	/**
	 * 按姓名或手机号排序(忽略大小写)，每次调用切换升序/降序。
	 * 
	 * @return
	 */
	public List contactSort(List list, int colnum, PhoneBookPanel phonebookPanel) {

		// The flip happens before the size check below, so even an empty or one-entry list changes
		// the direction.
		if (oderby.equals("asc")) {
			oderby = "desc";
		} else {
			oderby = "asc";
		}
		phonebookPanel.oderby = oderby;
		List sortlist = new ArrayList();
		// Lists of zero or one entries come back as the same list object without sorting.
		if (list != null && list.size() > 1) {
			try {
				// Insertion sort: entries are taken in order and compared with the last placed
				// entry, ignoring case, on name when colnum is 0 or mobileTel when colnum is 1.
				// Any other colnum leaves both keys empty, so every entry is appended and the
				// original order is kept. An entry missing the key throws in toString, and the
				// catch returns the entries placed so far.
				sortlist.add(list.get(0));
				for (int i = 1; i < list.size(); i++) {
					HashMap contact = (HashMap) list.get(i);
					String a = "";
					String b = "";
					if (colnum == 0) {
						a = contact.get("name").toString();
						b = ((HashMap) sortlist.get(sortlist.size() - 1)).get(
								"name").toString();
					} else if (colnum == 1) {
						a = contact.get("mobileTel").toString();
						b = ((HashMap) sortlist.get(sortlist.size() - 1)).get(
								"mobileTel").toString();
					}
					// Ascending example with names b, a, c: the list starts as [b]; a is less than
					// the last entry b, so the scan inserts it before the first greater entry,
					// giving [a, b]; c is not less than b and is appended, giving [a, b, c].
					if (oderby.equals("asc")) {
						if (a.compareToIgnoreCase(b) < 0) {
							for (int j = 0; j < sortlist.size(); j++) {
								HashMap contactTemp = (HashMap) sortlist.get(j);
								a = "";
								b = "";
								if (colnum == 0) {
									a = contact.get("name").toString();
									b = contactTemp.get("name").toString();
								} else if (colnum == 1) {
									a = contact.get("mobileTel").toString();
									b = contactTemp.get("mobileTel").toString();
								}
								if (a.compareToIgnoreCase(b) < 0) {
									if (j == 0) {
										sortlist.add(0, contact);
									} else {
										sortlist.add(j, contact);
									}
									break;
								}
							}
						} else {
							sortlist.add(contact);
						}

					} else {
						// Descending mirrors the ascending branch: an entry greater than the last
						// placed one is inserted before the first smaller entry. For example, a,
						// c, b becomes [a], then [c, a], then [c, b, a].
						if (a.compareToIgnoreCase(b) > 0) {
							for (int j = 0; j < sortlist.size(); j++) {
								HashMap contactTemp = (HashMap) sortlist.get(j);
								a = "";
								b = "";
								if (colnum == 0) {
									a = contact.get("name").toString();
									b = contactTemp.get("name").toString();
								} else if (colnum == 1) {
									a = contact.get("mobileTel").toString();
									b = contactTemp.get("mobileTel").toString();
								}
								if (a.compareToIgnoreCase(b) > 0) {
									if (j == 0) {
										sortlist.add(0, contact);
									} else {
										sortlist.add(j, contact);
									}
									break;
								}
							}
						} else {
							sortlist.add(contact);
						}

					}
				}
			} catch (Exception e) {
				log.info(e.getMessage());
				e.printStackTrace();
			}
			return sortlist;
		} else {
			return list;
		}
	}

	/**
	 * Always-ascending variant that leaves oderby untouched. Columns follow memoryConfig as in
	 * getContactTabModel, and rows appear only when PhoneBookPanel.simCardok is true.
	 */
	public TelBookTableModel getContactTabModelBySortASC(int colnum) {

		TelBookTableModel defaultTableModel = new TelBookTableModel();
		List sortlist = null;
		CommonMethodByTelBook commMethod = new CommonMethodByTelBook();
		String memoryConfig = commMethod.getPhonebookMemoryBySM();
		try {
			Vector vector = new Vector();
			if (memoryConfig.toLowerCase().indexOf("name") > -1) {
				vector.add(lb.getsms_op_name_txt());
			}
			if (memoryConfig.toLowerCase().indexOf("mobile") > -1) {
				vector.add(lb.getphonebook_op_mobile_number_txt());
			}
			vector.add(lb.getphonebook_op_mail_box_txt());
			vector.add("id");
			vector.add(lb.getsms_op_group_txt());
			vector.add("locType");
			defaultTableModel.setColumnIdentifiers(vector);

			List list = queryContract("");
			sortlist = contactSortASC(list, colnum);
			if (sortlist != null && PhoneBookPanel.simCardok) {
				for (int i = 0; i < sortlist.size(); i++) {
					HashMap contact = (HashMap) sortlist.get(i);
					if (contact != null) {
						Vector v = new Vector();
						if (memoryConfig.toLowerCase().indexOf("name") > -1) {
							v.add(contact.get("name"));
						}
						if (memoryConfig.toLowerCase().indexOf("mobile") > -1) {
							v.add(contact.get("mobileTel"));
						}
						v.add(""); // mail
						v.add(contact.get("id"));
						v.add("");
						v.add(contact.get("locType"));
						defaultTableModel.addRow(v);
					}
				}
			}
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return defaultTableModel;
	}

	/**
	 * Same insertion sort as contactSort, but it is always ascending and uses case-sensitive
	 * compareTo. For example, Bob sorts before alice because B is 66 and a is 97. Lists with fewer
	 * than two entries are returned as is.
	 */
	public List contactSortASC(List list, int colnum) {

		List sortlist = new ArrayList();
		if (list != null && list.size() > 1) {
			try {
				sortlist.add(list.get(0));
				for (int i = 1; i < list.size(); i++) {
					HashMap contact = (HashMap) list.get(i);
					String a = "";
					String b = "";
					if (colnum == 0) {
						a = contact.get("name").toString();
						b = ((HashMap) sortlist.get(sortlist.size() - 1)).get(
								"name").toString();
					} else if (colnum == 1) {
						a = contact.get("mobileTel").toString();
						b = ((HashMap) sortlist.get(sortlist.size() - 1)).get(
								"mobileTel").toString();
					}
					if (a.compareTo(b) < 0) {
						for (int j = 0; j < sortlist.size(); j++) {
							HashMap contactTemp = (HashMap) sortlist.get(j);
							a = "";
							b = "";
							if (colnum == 0) {
								a = contact.get("name").toString();
								b = contactTemp.get("name").toString();
							} else if (colnum == 1) {
								a = contact.get("mobileTel").toString();
								b = contactTemp.get("mobileTel").toString();
							}
							if (a.compareTo(b) < 0) {
								if (j == 0) {
									sortlist.add(0, contact);
								} else {
									sortlist.add(j, contact);
								}
								break;
							}
						}
					} else {
						sortlist.add(contact);
					}
				}
			} catch (Exception e) {
				log.info(e.getMessage());
				e.printStackTrace();
			}
			return sortlist;
		} else {
			return list;
		}
	}

	private LanguageBean lb;
	List thisIds = new ArrayList();
	/**
	 * Count of contacts fully processed by the current worker. The progress bar and the closing
	 * summary dialog both read it.
	 */
	int succeedNum = 0;

	/**
	 * 将sim卡联系人导入到手机.
	 * 
	 * @param ids
	 *            : sim卡联系人编号
	 * @param nodeStr
	 *            : 组名称
	 * @param mode
	 *            :1 复制, 2 移动
	 * @param strPropertiesName
	 *            :contact属性数组(即name,mobile,office,home,mailbox,date属性值)
	 */
	public void moveSimToDevice(final List ids, final String nodeStr,
			final String[] strPropertiesName, final int mode) {
		XMLTool.setImportExport(true);
		XMLTool comm = new XMLTool();
		this.path = XMLTool.getClassPath() + "/configure/images/";
		this.path = TextUtil.replaceStr1(this.path, "\\/", "/");
		this.path = TextUtil.replaceStr1(this.path, "\\", "/");
		// Nothing happens when ids or the property names are null or nodeStr is empty. The path
		// field is still set before this check.
		if (ids == null || "".equals(nodeStr) || strPropertiesName == null) {
			return;
		}

		// Clearing the saved SIM selection means the next freshContact selects nothing.
		PublicConfig.simSelectIdList = new StringBuffer();
		succeedNum = 0;
		this.thisIds = ids;
		this.thisNodeStr = nodeStr;
		this.thisStrPropertiesName = strPropertiesName;
		// Only PublicConfig.ISSELECTMOVE deletes the SIM entry after a successful copy; any other
		// mode copies.
		if (mode == PublicConfig.ISSELECTMOVE) {
			isDel = true;
		} else {
			isDel = false;
		}
		// stopFlag is reset so that a cancel left over from an earlier run does not stop this one
		// at the first entry.
		JProgressBarPanel.stopFlag = false;
		JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0,
				ids.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		// The progress caption follows phoneBookPanel.keyflag, while the deletion and summary text
		// below follow mode.
		if (AppFrame.getAppFrameInit().phoneBookPanel.keyflag==PublicConfig.ISSELECTMOVE) {
			jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
		} else {
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		}
		Thread t = new Thread(new Runnable() {
			public void run() {
				for (int i = 0; i < thisIds.size(); i++) {
					if (JProgressBarPanel.stopFlag) {
						break;
					}
					boolean flag = false;
					// 根据编号取sim
					String id = null;
					// Each id entry is a map. Its name and mobile number are read under the keys
					// given in strPropertiesName[0] and [1] and copied into a new map under name
					// and mobileTel. An empty map is skipped and not counted.
					HashMap map = (HashMap) thisIds.get(i);
					if (map.size() > 0) {
						HashMap contact = new HashMap();
						contact.put("name", map
								.get(thisStrPropertiesName[0]));
						contact.put("mobileTel", map
								.get(thisStrPropertiesName[1]));
						try {
							flag = SaveTelToDeviceXML.savePhone(contact);
						} catch (Exception e) {
							log.info(e.getMessage());
							e.printStackTrace();
						}
					}
					if (flag && isDel) {
						if (PhoneBookPanel.simCardok) {
							id = (String) map.get("id");
						}
					}
					// In move mode, the SIM entry is deleted by its id as index only after the
					// device save succeeded. The user count is then lowered and the cached copy
					// removed, and a failure at either step leaves flag false so the contact is
					// not counted.
					if (flag && isDel) {
						if (PhoneBookPanel.simCardok) {
							flag = false;
							HashMap threadMap = new HashMap();
							threadMap.put("index", id);
							flag = ATFactory.getATFactory()
									.getITelBookInterImpl().deleteSimTel(
											threadMap);
							if (flag) {
								// userAccessSize is stored as text, so it is parsed, decremented
								// and written back: 12 becomes 11.
								PublicConfig.userAccessSize = String
										.valueOf(Integer
												.parseInt(PublicConfig.userAccessSize) - 1);
								flag = deleteContact((String) map.get("id"));
							}
						}
					}
					if (flag) {
						succeedNum++;
					}
					// The counter and the bar show successes, not attempts, so after 3 successes
					// out of 5 contacts the label reads 3/5.
					JProgressBarPanel.countjLabel.setText(String
							.valueOf(succeedNum)
							+ "/" + thisIds.size());
					JProgressBarPanel.jProgressBar.setValue(succeedNum);
					JProgressBarPanel.jProgressBar.setString(Tools
							.returnPercent(succeedNum, thisIds.size()));
					// The loop stops as soon as the device count reaches its maximum, leaving the
					// remaining ids unprocessed.
					if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
							.parseInt(PublicConfig.deviceaccessMaxSize)) {
						break;
					}
				}
				jProgressBar.dispose();
			}
		});
		t.start();
		jProgressBar.setVisible(true);
		// A full device gets its own message with the success count; otherwise the moved or copied
		// message shows the requested total and the success count read after setVisible returns.
		if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
				.parseInt(PublicConfig.deviceaccessMaxSize)) {
			PinPrompt
					.showConfirmDialog(
							AppFrame.getAppFrameInit().phoneBookPanel,
							lb
									.getphonebook_op_contact_copy_succ_full_txt()
									+ lb.getSuccessed() + succeedNum,
							"",
							2);
		} else {
			if (mode == PublicConfig.ISSELECTMOVE) {
				PinPrompt
						.showConfirmDialog(
								AppFrame.getAppFrameInit().phoneBookPanel,
								lb.getphonebook_op_prompt_hasmoved_txt()
										+ this.thisIds.size()
										+ lb.getSuccessed()
										+ succeedNum,
								"",
								2);
			} else {
				PinPrompt
						.showConfirmDialog(
								AppFrame.getAppFrameInit().phoneBookPanel,
								lb.getphonebook_op_prompt_hascopyed_txt()
										+ this.thisIds.size()
										+ lb.getSuccessed()
										+ succeedNum,
								"",
								2);
			}
		}
		// In move mode, the total count in SimPhoneBook.xml is lowered by the number of contacts
		// moved.
		PublicConfig.deviceSelectIdList = new StringBuffer();
		if(isDel){
			updateGroupCount("localPhoneBook/total", "count", -succeedNum);
		}
	}

	/**
	 * 将sim卡联系人导入到电脑(complex)
	 * 
	 * @param strPropertiesName
	 *            :contact属性数组(即name,mobile,office,home,mailbox,date属性值)
	 * @param mode
	 *            :1 复制, 2 移动
	 * @param ids
	 *            : sim卡联系人编号
	 * @param nodeStr
	 *            : 组名称
	 */
	public void CopyOrMoveSimToLocal(final List ids, final String nodeStr,
			final String[] strPropertiesName, final int mode) {

		// Bad arguments drop the reference held in comm and return before any state or dialog is
		// set up.
		if (ids == null || "".equals(nodeStr) || strPropertiesName == null) {
			if (comm != null)
				comm = null;
			return;
		}
		try {
			PublicConfig.simSelectIdList = new StringBuffer();
			succeedNum = 0;
			this.thisIds = ids;
			this.thisNodeStr = nodeStr;
			this.thisStrPropertiesName = strPropertiesName;
			if (mode == PublicConfig.ISSELECTMOVE) {
				isDel = true;
			} else {
				isDel = false;
			}
			JProgressBarPanel.stopFlag = false;
			final JProgressBarPanel jProgressBar = new JProgressBarPanel(
					new JFrame(), 0, ids.size());
			// Cancel is disabled for a single contact.
			if (ids.size()<2) {
				JProgressBarPanel.canceljButton.setEnabled(false);
			}
			JProgressBarPanel.jProgressBar.setString("0%");
			if (AppFrame.getAppFrameInit().phoneBookPanel.keyflag==PublicConfig.ISSELECTMOVE) {
				jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
			} else {
				jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
			}
			Thread t = new Thread(new Runnable() {
				public void run() {
					boolean saved = true;
					String name = "", mobile = "", home = "", office = "", mailbox = "", remarks = "";
					XMLTool.setImportExport(true);
					// One XMLTool on LocalPhoneBook.xml serves the whole batch; each save receives
					// it under the key comm, and the file is written once after the loop.
					comm = new XMLTool(ParameterConfigServer.userdata_dir
							+ "data/phonebook/LocalPhoneBook.xml",
							"localPhoneBook",
							new String[] { "localMaxId" },
							new String[] { "1" });
					// When the panel reports a drag error, the worker closes the progress dialog
					// and returns before saving anything, so comm.saveFile is not reached.
					if (AppFrame.getAppFrameInit().phoneBookPanel.dragerr) {
						log.error("drag contact error");
						jProgressBar.dispose();
						return;
					}

					for (int i = 0; i < thisIds.size(); i++) {
						if (JProgressBarPanel.stopFlag) {
							break;
						}						
						HashMap map = (HashMap) thisIds.get(i);
						String id = (String) map.get("id");
						// saved starts false for each entry, so an empty map or a failed save is
						// not counted.
						saved = false;
						if (map.size() > 0) {
							saved = false;
							HashMap phonemap = new HashMap();
							name = (String) map.get("name");
							phonemap.put("name", name);
							mobile = (String) map.get("mobileTel");
							// Mobile, office and home numbers longer than 24 characters are cut to
							// their first 24. A null value passes the empty check and is still put
							// into the map unchanged.
							if (!"".equalsIgnoreCase(mobile)) {
								if (mobile != null && mobile.length() > 24) {
									mobile = mobile.substring(0, 24);
								}
								phonemap.put("mobileTel", mobile);
							}
							office = (String) map.get("officeTel");
							if (!"".equalsIgnoreCase(office)) {
								if (office != null && office.length() > 24) {
									office = office.substring(0, 24);
								}
								phonemap.put("officeTel", office);
							}
							home = (String) map.get("homeTel");
							if (!"".equalsIgnoreCase(home)) {
								if (home != null && home.length() > 24) {
									home = home.substring(0, 24);
								}
								phonemap.put("homeTel", home);
							}
							mailbox = (String) map.get("mailbox");
							if (!"".equalsIgnoreCase(mailbox)) {
								phonemap.put("mailbox", mailbox);
							}
							remarks = (String) map.get("remarks");
							if (!"".equalsIgnoreCase(remarks)) {
								phonemap.put("remarks", remarks);
							}
							// The target node becomes the contact's group only when it is not
							// empty and not one of the built-in all, SIM, PC or group labels;
							// otherwise the group is stored as empty.
							if (!thisNodeStr.equalsIgnoreCase("")
									&& !thisNodeStr.equalsIgnoreCase(lb
											.getsms_op_all_txt())
									&& !thisNodeStr.equalsIgnoreCase(lb
											.getsms_op_u_sim_txt())
									&& !thisNodeStr.equalsIgnoreCase(lb
											.getsms_op_pc_txt())
									&& !thisNodeStr.equalsIgnoreCase(lb
											.getsms_op_group_txt())) {
								phonemap.put("group", thisNodeStr);
							} else {
								phonemap.put("group", "");
							}
							phonemap.put("locType", "pc");
							phonemap.put("comm", comm);// 记录文件
							// A row whose number fields read "name" is treated as a header row and
							// not saved. saved stays false, so it is not counted.
							if ("name".equalsIgnoreCase(home)
									|| "name".equalsIgnoreCase(office)
									|| "name".equalsIgnoreCase(mobile)) {
								// 表头行不保存
							} else {
								SmsObjectFactory sof = SmsObjectFactory
										.getSmsObjectFactory();
								try {
									saved = SavePhoneToLocalServer
											.savePhoneToDoc(phonemap);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
						// In move mode, the SIM entry and its cached copy are removed only after
						// the local save succeeded. A failed delete leaves saved false, so the
						// contact is not counted.
						if (saved && isDel) {
							if (PhoneBookPanel.simCardok) {
								HashMap pbmap = new HashMap();
								pbmap.put("index", id);
								saved = ATFactory.getATFactory().getITelBookInterImpl().deleteSimTel(pbmap);
								if (saved) {
									PublicConfig.userAccessSize = String.valueOf(Integer.parseInt(PublicConfig.userAccessSize)-1);
									saved = deleteContact((String)map.get("id"));
								}
							}
						}
						if (saved) {
							succeedNum++;
						}
						JProgressBarPanel.countjLabel.setText(String
								.valueOf(succeedNum)
								+ "/" + thisIds.size());
						JProgressBarPanel.jProgressBar.setValue(succeedNum);
						JProgressBarPanel.jProgressBar.setString(Tools
								.returnPercent(succeedNum, thisIds.size()));

					}
					// All contacts saved in this batch reach LocalPhoneBook.xml through this
					// single write, which also runs after a cancel.
					comm.saveFile();
					jProgressBar.dispose();
				}
			});
			t.start();
			jProgressBar.setVisible(true);
			if (mode == PublicConfig.ISSELECTMOVE) {
				PinPrompt.showConfirmDialog(null, lb
						.getphonebook_op_prompt_hasmoved_txt()
						+ this.thisIds.size()
						+ lb.getSuccessed()
						+ succeedNum, "", 2);
			} else {
				PinPrompt.showConfirmDialog(null, lb
						.getphonebook_op_prompt_hascopyed_txt()
						+ this.thisIds.size()
						+ lb.getSuccessed()
						+ succeedNum, "", 2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds four PublicConfig lookup lists from the SIM cache: mobiles, names, ids, and
	 * name|mobile pairs. A null or empty cache leaves the previous lists in place.
	 */
	public void setMoblileList() {
		try {
			ArrayList telList = NetworkThread.telHomeList;
			if (telList != null && telList.size() > 0) {
				PublicConfig.simTelContactMobileList = new ArrayList();
				PublicConfig.simTelContactNameList = new ArrayList();
				PublicConfig.simTelContactIdList = new ArrayList();
				PublicConfig.simTelContactNameNumberList = new ArrayList();
				for (int i = 0; i < telList.size(); i++) {
					HashMap hm = (HashMap) telList.get(i);
					String mobileTel = (String) hm.get("mobileTel");
					if (!"".equals(mobileTel)) {
						PublicConfig.simTelContactMobileList.add(mobileTel);
					}
					String name = (String) hm.get("name");
					if (!"".equals(name)) {
						PublicConfig.simTelContactNameList.add(name);
					}
					String id = (String) hm.get("id");
					if (!"".equals(id)) {
						PublicConfig.simTelContactIdList.add(id);
					}
					// A pair is added unless both parts are empty, so name Ann with an empty
					// mobile adds Ann| here while the mobile list gets nothing.
					if (!"".equals(name) || !"".equals(mobileTel)) {
						PublicConfig.simTelContactNameNumberList.add(name + "|"
								+ mobileTel);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}
	}

	/**
	 * 通过id更新组成员contant
	 * 
	 * @param id
	 *            更新节点id
	 * @param map
	 *            更新节点值
	 * @return
	 */
	public static boolean updateContact(String id, HashMap map) {
		// Always returns true. A new list is built in which every entry whose id matches, ignoring
		// case, is replaced by map and all other entries keep their place.
		boolean flag = true;
		ArrayList telList = NetworkThread.telHomeList;
		ArrayList tempList = new ArrayList();
		if (telList != null && telList.size() > 0) {
			if (PhoneBookPanel.simCardok) {
				for (int i = 0; i < telList.size(); i++) {
					HashMap hm = (HashMap) telList.get(i);
					if (id.equalsIgnoreCase((String) hm.get("id"))) {
						tempList.add(map);
					}else{
						tempList.add(hm);
					}
				}					
			}
		}
		// The cache is replaced even when nothing was copied, so an empty cache or a false
		// PhoneBookPanel.simCardok leaves NetworkThread.telHomeList as an empty list.
		NetworkThread.telHomeList = tempList;
		return flag;
	}

	/**
	 *  通过id删除组中一个成员contant
	 * 
	 * @param id
	 *            删除节点id
	 * @return
	 */
	public static boolean deleteContact(String id) {
		// Always returns true. Every entry with a matching id, ignoring case, is dropped,
		// including duplicates. As in updateContact, the cache becomes empty when
		// PhoneBookPanel.simCardok is false.
		boolean flag = true;
		ArrayList telList = NetworkThread.telHomeList;
		ArrayList tempList = new ArrayList();
		if (telList != null && telList.size() > 0) {
			if (PhoneBookPanel.simCardok) {
				for (int i = 0; i < telList.size(); i++) {
					HashMap hm = (HashMap) telList.get(i);
					if (!id.equalsIgnoreCase((String) hm.get("id"))) {
						tempList.add(hm);
					}
				}					
			}
		}
		NetworkThread.telHomeList = tempList;
		return flag;
	}

	/**
	 * 通过id查询联系人
	 * 
	 * @param id
	 *            联系人id
	 * @return 联系人列表
	 */
	public static ArrayList queryContact(String id) {
		// Returns every cached entry whose id matches, ignoring case. The list is empty when
		// nothing matches, the cache is empty, or PhoneBookPanel.simCardok is false.
		ArrayList list = new ArrayList();
		ArrayList telList = NetworkThread.telHomeList;
		if (telList != null && telList.size() > 0) {
			if (PhoneBookPanel.simCardok) {
				for (int i = 0; i < telList.size(); i++) {
					HashMap hm = (HashMap) telList.get(i);
					if (id.equalsIgnoreCase((String) hm.get("id"))) {
						list.add(hm);
					}
				}					
			}
		}
		return list;
	}

	/**
	 * 判断sim卡联系人中是否存在该手机号
	 * 
	 * @param mobileTel
	 *            ：手机号
	 * @return
	 */
	public static boolean hasEqualsContact(String mobileTel) {
		boolean result = false;
		try {
			ArrayList telList = NetworkThread.telHomeList;
			if (telList != null && telList.size() > 0) {
				if (PhoneBookPanel.simCardok) {
					for (int i = 0; i < telList.size(); i++) {
						HashMap hm = (HashMap) telList.get(i);
						String mobile = (String) hm.get("mobileTel");
						// Entries with an empty mobile are skipped. A match ignores case, and the
						// scan continues to the end of the list after a hit.
						if (!"".equals(mobile)) {
							if (mobile.equalsIgnoreCase(mobileTel)) {
								result = true;
							}
						}
					}					
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}
		return result;
	}

	/**
	 * 节点+1
	 * 
	 * @param nodestr
	 *            节点字符串 : localPhoneBook/group
	 * @param PropertiesName
	 *            :属性名称 : count
	 * @return
	 */
	public static boolean updateGroupCount1(String nodestr,
			String PropertiesName) {
		// Shortcut that adds 1 to the named attribute in SimPhoneBook.xml through
		// updateGroupCount.
		int n = 1;
		return updateGroupCount(nodestr, PropertiesName, n);
	}

	/**
	 * 在修改"组名称"时时使用该方法
	 * 
	 * @param map
	 *            :记录新的name(key:mapName)
	 * @param uncheckedArrayList
	 *            :记录所有的组(包括一级与二级)
	 * @return count ：表示更改前节点中的count的值。
	 * @throws Exception
	 */
	public String updateGroup(HashMap map, List uncheckedArrayList)
			throws Exception {
		String count = "";
		XMLTool comm = null;
		List quertyList = null;
		List tmpGroupList = null;
		HashMap groupHashMap = null;
		boolean flag = true;
		boolean isFlag = false;
		String tmpString = "";
		try {
			String filePath = ParameterConfigServer.userdata_dir
					+ "data/phonebook/LocalPhoneBook.xml";
			XMLTool.setImportExport(true);
			comm = new XMLTool(filePath, "localPhoneBook",
					new String[] { "localMaxId" }, new String[] { "1" });
			String[] strProperties = { "name", "count" };
			String nodestr = "localPhoneBook/group";
			// Group name and count are read twice. The first list is walked to rename, and the
			// second serves the duplicate-name check.
			quertyList = comm.quertyNodePropertiesValueByPath(nodestr,
					strProperties);
			tmpGroupList = comm.quertyNodePropertiesValueByPath(nodestr,
					strProperties);
			for (Iterator it = quertyList.iterator(); it.hasNext();) {
				groupHashMap = (HashMap) it.next();
				String name = (String) groupHashMap.get("name");
				flag = true;
				isFlag = false;
				tmpString = "";
				// A group whose name appears in uncheckedArrayList, ignoring case, is left
				// unchanged.
				for (Iterator checkedit = uncheckedArrayList
						.iterator(); checkedit.hasNext();) {
					String tmpName = (String) checkedit.next();

					if (tmpName.equalsIgnoreCase(name)) {
						flag = false;
					}
				}
				if (!flag) {
					isFlag = true;
					tmpString = name;
				}
				// 检查需要更改项目是否重复
				if (!isFlag) {
					// A group not in that list is also left alone when any group already carries
					// the new name from map, ignoring case.
					int groupCount = 0;
					for (Iterator tmpit = tmpGroupList.iterator(); tmpit
							.hasNext();) {
						HashMap groupMap = (HashMap) tmpit.next();
						String groupName = (String) groupMap.get("name");
						if (groupName.equalsIgnoreCase((String) map
								.get("name"))) {
							groupCount++;
						}
					}
					if (groupCount >= 1) {
						isFlag = true;
						tmpString = name;
					}
				}
				// The remaining groups have their name attribute set to the new name. The old
				// count of the last group renamed becomes the return value, which stays empty when
				// none was renamed.
				if (!isFlag) {
					comm
							.updateNodePropertiesValue(
									"localPhoneBook/group[@name=\""
											+ name + "\"]", "name", map
											.get("name").toString());
					count = (String) groupHashMap.get("count");
				} else if (flag && "".equals(tmpString)) {
					// This delete runs only when a group is outside uncheckedArrayList, the new
					// name already exists, and the group's own name is empty, because tmpString
					// takes the group's name in that case.
					comm.deleteNode("localPhoneBook/group[@name=\"" + name
							+ "\"]");
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
			// Errors are logged and rethrown, so the caller decides how a failed rename is
			// handled.
			throw e;
		}
		return count;
	}

	/**
	 * 在修改"组名称"时时使用该方法
	 * 
	 * @param map
	 *            :记录新的name(key:mapName)
	 * @param uncheckedArrayList
	 *            :记录所有的组(包括一级与二级)
	 * @return 执行结果
	 * @throws Exception
	 */
	public boolean updateGroupContact(HashMap map, List uncheckedArrayList)
			throws Exception {
		XMLTool.setImportExport(true);
		XMLTool comm = new XMLTool();
		this.path = XMLTool.getClassPath() + "/configure/images/";
		this.path = TextUtil.replaceStr1(this.path, "\\/", "/");
		this.path = TextUtil.replaceStr1(this.path, "\\", "/");

		XMLTool typeComm = null;
		List quertyList = null;
		List tmpGroupList = null;
		HashMap groupHashMap = null;
		boolean flag = true;
		boolean isFlag = false;
		boolean result = false;
		try {
			String filePath = ParameterConfigServer.userdata_dir
					+ "data/phonebook/LocalPhoneBook.xml";
			XMLTool.setImportExport(true);
			typeComm = new XMLTool(filePath, "localPhoneBook",
					new String[] { "localMaxId" }, new String[] { "1" });
			String[] strProperties = { "name", "count" };
			String nodestr = "localPhoneBook/group";
			quertyList = typeComm.quertyNodePropertiesValueByPath(nodestr,
					strProperties);
			tmpGroupList = typeComm.quertyNodePropertiesValueByPath(nodestr,
					strProperties);
			for (Iterator it = quertyList.iterator(); it.hasNext();) {
				groupHashMap = (HashMap) it.next();
				String name = (String) groupHashMap.get("name");
				// Groups with an empty name are skipped entirely.
				if (name.length() > 0) {
					flag = true;
					isFlag = false;
					for (Iterator checkedit = uncheckedArrayList
							.iterator(); checkedit.hasNext();) {
						String tmpName = (String) checkedit.next();

						if (tmpName.equalsIgnoreCase(name)) {
							flag = false;
						}
					}
					if (!flag) {
						isFlag = true;
					}
					// 检查需要更改项目是否重复
					if (!isFlag) {
						int groupCount = 0;
						for (Iterator tmpit = tmpGroupList.iterator(); tmpit
								.hasNext();) {
							HashMap groupMap = (HashMap) tmpit.next();
							String groupName = (String) groupMap
									.get("name");
							// A dialog is shown for each existing group that already has the new
							// name, and any such match stops the contacts from being moved to it.
							if (groupName.equalsIgnoreCase((String) map
									.get("name"))) {
								Tools
										.showMessageDialog(
												AppFrame.frame,
												lb
														.getphonebook_op_prompt_hasexported_txt(),
												"", new ImageIcon(AppFrame
														.frame
														.getIconImage()),
												1);
								groupCount++;
							}
						}
						if (groupCount >= 1) {
							isFlag = true;
						}
					}
					if (!isFlag) {
						// Contacts whose group attribute equals the old group name get the new
						// name. result reflects only the last update attempted, and stays false
						// when none ran.
						result = typeComm.updateNodePropertiesValue(
								"localPhoneBook/local[@group=\"" + name
										+ "\"]", "group", map.get("name")
										.toString());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
			throw e;
		}
		return result;
	}

	/**
	 * sim总数
	 * 
	 * @return
	 */
	public int getSimCardTotal() {
		String filePath = ParameterConfigServer.userdata_dir
				+ "data/phonebook/SimPhoneBook.xml";
		XMLTool.setImportExport(true);
		int total = 0;
		XMLTool comm = null;
		try {
			comm = new XMLTool(filePath, "localPhoneBook",
					new String[] { "localMaxId" }, new String[] { "1" });
			// Counts the sim nodes in SimPhoneBook.xml; any failure is logged and the count is 0.
			total = comm.queryNodeCountByXpath("localPhoneBook/sim");
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return total;
	}

	/**
	 * 刷新树节点
	 * 
	 * @param treePath
	 * @param tree
	 * @param i
	 *            //0 不变动; 1增加;-1减少;
	 * @param b
	 */
	public void freshTree(TreePath treePath, JTree tree, int i, boolean b) {
		if (treePath == null || tree == null) {
			return;
		}
		try {
			// The model is rebuilt from the local phone book first, so the tree shows current
			// counts before the node is reselected.
			tree.setModel(teleManageLocal.getDefaultTreeModel());
			String pathStr = treePath.toString();
			// The number between the first ( and the last / in the path text is shifted by i. For
			// example, with path text [All, Work(3/10)] and i = 1, 3 becomes 4. The label is then
			// rebuilt as All, Work(4/10) by keeping the text up to ( and from the last / onward.
			pathStr = pathStr.substring(pathStr.indexOf("(") + 1, pathStr
					.lastIndexOf("/"));
			String str = pathStr;
			str = String.valueOf(Integer.parseInt(str) + i);
			pathStr = treePath.toString();
			if (pathStr.indexOf('[') > -1) {
				pathStr = pathStr.substring(1);
			}
			if (pathStr.indexOf(']') > -1) {
				pathStr = pathStr.substring(0, pathStr.indexOf(']'));
			}
			String tmp = pathStr.substring(pathStr.lastIndexOf("/"));
			pathStr = pathStr.substring(0, pathStr.indexOf("(") + 1);
			pathStr += str + tmp;
			// The rebuilt label string is matched against the shown rows, so the path holds the
			// tree's own nodes.
			TreePath newPath = new TreePath(pathStr);
			SmsContentPanel.expandTree(tree);
			for (int row = 0; row < tree.getRowCount(); row++) {
				TreePath rowPath = tree.getPathForRow(row);
				if (rowPath != null && ("[" + pathStr + "]").equals(rowPath.toString())) {
					newPath = rowPath;
				}
			}
			tree.getSelectionModel().setSelectionMode(
					TreeSelectionModel.SINGLE_TREE_SELECTION);
			tree.scrollPathToVisible(newPath);
			tree.setSelectionPath(newPath);
		} catch (NumberFormatException e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 通过id显示联系人
	 * 
	 * @param ids
	 *            联系人id
	 * @return
	 */
	public static ArrayList queryContact(String[] ids) {
		// For each requested id in order, every cached entry with that id is appended, so the
		// result follows the order of ids and repeats an entry when an id is repeated. The list is
		// empty when the cache is null or PhoneBookPanel.simCardok is false.
		ArrayList list = new ArrayList();
		for (int i = 0; i < ids.length; i++) {
			if (NetworkThread.telHomeList != null && PhoneBookPanel.simCardok) {
				for (int j = 0; j < NetworkThread.telHomeList.size(); j++) {
					HashMap hm = (HashMap) NetworkThread.telHomeList.get(j);
					String id = (String) hm
							.get("id");
					if (ids[i].equalsIgnoreCase(id)) {
						list.add(hm);
					}
				}
			}
		}
		return list;
	}
}
