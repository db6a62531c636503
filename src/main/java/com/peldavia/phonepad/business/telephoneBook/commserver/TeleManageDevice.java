/*
 * Manages the contacts held in device memory, which live in the shared list
 * NetworkThread.telDeviceHomeList as maps with keys such as id, name, mobileTel and officeTel.
 * Queries filter that list by text, and several builders turn the result into Swing table models
 * whose columns follow the phonebook memory configuration string, optionally sorted. Move and copy
 * runs push the contacts to the SIM or to the local XML phonebook on a worker thread while a
 * progress bar is shown, and they delete from the device when moving. The instance fields carry
 * state from the calling method into that thread: the selected maps, the target node, the key
 * names and the delete flag. Static helpers update, delete and look up entries by rebuilding the
 * shared list. Other helpers read workbook headers for import mapping, refresh PhoneBookPanel
 * selection and buttons, rename groups in the local XML and reselect a counted tree node.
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

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class TeleManageDevice
{
	private CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

	/**
	 * Sort direction, either "asc" or "desc". contactSort flips it on every call and copies it to
	 * the panel. freshContact first sets it opposite to the panel's value, so a refresh lands back
	 * on the panel's own direction.
	 */
	public String oderby = "asc";

	// 联系人列表对象
	private List contactList = new java.util.ArrayList();

	/**
	 * Localized labels used for column titles, tree node names and dialog text.
	 */
	private LanguageBean languageBean = CustomizeInit.getLanguageBean();

	/**
	 * Used to rebuild the tree model and to refresh the panel's box info after a selection
	 * changes.
	 */
	private TeleManageLocal teleManageLocal = new TeleManageLocal();

	// log对象
	private static LogConfig log = Log.getLog(TeleManageDevice.class);

	/**
	 * Rebuilt as the class path plus "/configure/images/", with "\/" and "\" turned into "/", by
	 * getLTabModel, both move methods and updateGroupContact.
	 */
	String path = "";

	CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();

	/**
	 * Contact maps for the current move or copy run, stored so the worker thread in
	 * moveDeviceToSim reads them after the calling method returns.
	 */
	List thisIds = new ArrayList();

	/**
	 * Target tree node of the current run; moveDeviceToLocal turns it into the group value unless
	 * it is a book label.
	 */
	String thisNodeStr = null;

	/**
	 * Keys into each selected contact map, read by position: 0 name, 1 mobile, 2 office, 3 home, 4
	 * email, 5 remarks. moveDeviceToSim reads only the first two.
	 */
	String[] thisStrPropertiesName;

	/**
	 * Count of items a worker thread finished successfully; it feeds the progress label, the bar
	 * value and the summary dialog.
	 */
	int succeedNum = 0;

	/**
	 * True when the run is a move (keyflag equals ISSELECTMOVE), so each contact saved elsewhere
	 * is also deleted from the device.
	 */
	boolean isDel = false;

	/**
	 * Local phonebook document opened by moveDeviceToLocal; each contact map passed to the saver
	 * carries it under "comm", and the worker calls saveFile once after its loop.
	 */
	XMLTool comm = null;

	/**
	 * 更新分组联系人数量，取引号之间的分组名交给TeleManageLocal校验
	 * 
	 * @param strNodeName
	 *            xpath
	 * @param strPropertiesName
	 *            xml元素名称数组
	 * @param updateValue
	 * @return 始终为 true
	 */
	public static boolean updateGroupCount(String strNodeName, String strPropertiesName, int updateValue)
	{
		System.err.println("strNodeName==" + strNodeName);
		// The group name is the text between the first and the last double quote:
		// localPhoneBook/group[@name="Work"] gives Work. A path with no quote makes both indexes
		// -1 and substring(0, -1) throws. Whatever the inputs, the method returns true once
		// verifyGroupCount returns.
		int start = strNodeName.indexOf("\"");
		int end = strNodeName.lastIndexOf("\"");
		strNodeName = strNodeName.substring(start + 1, end);
		TeleManageLocal.verifyGroupCount(strNodeName);
		return true;
	}

	/**
	 * 查询设备里的联系人
	 * 
	 * @param strCond
	 * @return 联系人集合
	 */

	public List queryContract(String strCond)
	{
		// With an empty condition the shared device list object itself is returned, not a copy.
		// Otherwise a new list holds the matching maps. A null list gives null for a non-empty
		// condition and the same null for an empty one.
		List retList = null;
		List tempList = NetworkThread.telDeviceHomeList;
		System.err.println("queryContract.NetworkThread.telDeviceHomeList====" + NetworkThread.telDeviceHomeList);
		CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
		// The configuration decides which fields take part in matching; a field whose keyword
		// (name, mobile, office) is absent contributes an empty string.
		String phoneConfig = CommonMethodByTelBook.getPhonebookMemoryByME();
		try
		{
			if ("".equals(strCond))
			{
				retList = tempList;
			}
			else if (tempList != null)
			{
				retList = new ArrayList();
				for (int i = 0; i < tempList.size(); i++)
				{
					HashMap map = (HashMap) tempList.get(i);
					String compStr = "";
					String mobileTel = "";
					String officeTel = "";
					/* 联系人名字 */
					if (phoneConfig.toLowerCase().indexOf("name") > -1)
						compStr = (String) map.get("name");
					else
						compStr = "";
					/* 手机号码 */
					if (phoneConfig.toLowerCase().indexOf("mobile") > -1)
						mobileTel = (String) map.get("mobileTel");
					else
						mobileTel = "";
					/* 公司号码 */
					if (phoneConfig.toLowerCase().indexOf("office") > -1)
						officeTel = (String) map.get("officeTel");
					else
						officeTel = "";
					// Fields are joined with "|": name Ann, mobile 123 and an empty office give
					// "Ann|123|". A condition can therefore also match across the separator, for
					// example "n|1".
					compStr = compStr + "|" + mobileTel + "|" + officeTel;

					if ("".equals(compStr))
					{
						continue;
					}
					// Matching is a case-insensitive substring test, so "ANN" matches "Ann|123|".
					// A null strCond throws here inside the try; the exception is logged and the
					// list built so far is returned.
					if (compStr.toLowerCase().indexOf(strCond.toLowerCase()) > -1)
					{
						retList.add(map);
					}
				}
			}
		}
		catch (Exception ex)
		{
			log.info(ex.getMessage());
			ex.printStackTrace();
		}
		return retList;
	}

	/**
	 * 查询联系人并放入表格
	 * 
	 * @param group
	 *            分组
	 * @param strCond
	 *            查询条件
	 * @return 表格框体
	 */
	public TelBookTableModel getContactTabModel(String group, String strCond)
	{
		CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
		String phoneConfig = CommonMethodByTelBook.getPhonebookMemoryByME();
		TelBookTableModel tableModel = new TelBookTableModel();
		try
		{
			// Column titles are added in the same name, mobile, office order as the row values
			// below, so each row lines up with its header.
			java.util.Vector Title = new Vector();
			/* 联系人名字 */
			if (phoneConfig.toLowerCase().indexOf("name") > -1)
				Title.add(languageBean.getsms_op_name_txt());
			/* 手机号码 */
			if (phoneConfig.toLowerCase().indexOf("mobile") > -1)
				Title.add(languageBean.getphonebook_op_mobile_number_txt());
			/* 公司号码 */
			if (phoneConfig.toLowerCase().indexOf("office") > -1)
				Title.add(languageBean.getphonebook_op_office_number_txt());
			// The id column always comes last; freshContact reads ids from the last column and
			// hides it by its "id" identifier.
			Title.add("id");
			tableModel.setColumnIdentifiers(Title);

			// Stores the filtered result in the contactList field as well as using it for the
			// rows.
			contactList = queryContract(strCond);

			if (contactList != null)
			{
				for (int i = 0; i < contactList.size(); i++)
				{
					HashMap map = (HashMap) contactList.get(i);
					if (map != null)
					{
						Vector vals = new Vector();
						if (phoneConfig.toLowerCase().indexOf("name") > -1)
						{
							vals.add(map.get("name"));
						}
						if (phoneConfig.toLowerCase().indexOf("mobile") > -1)
						{
							vals.add(map.get("mobileTel"));
						}
						if (phoneConfig.toLowerCase().indexOf("office") > -1)
						{
							vals.add(map.get("officeTel"));
						}
						vals.add(map.get("id"));
						tableModel.addRow(vals);
					}
				}
			}
		}
		catch (Exception ex)
		{
			log.info(ex.getMessage());
			ex.printStackTrace();
		}
		return tableModel;
	}

	/**
	 * 查询设备到的联系人 并格式化到表格里
	 * 
	 * @param group
	 *            分组
	 * @param phoneConfig
	 *            要显示的字段配置
	 * @return 表格模型
	 */
	public TelBookTableModel getContactTabModelByConfig(String group, String phoneConfig)
	{
		// Same layout as getContactTabModel, but the caller supplies the configuration string and
		// no filter is applied.
		TelBookTableModel tableModel = new TelBookTableModel();
		try
		{
			java.util.Vector Title = new Vector();
			/* 联系人名字 */
			if (phoneConfig.toLowerCase().indexOf("name") > -1)
				Title.add(languageBean.getsms_op_name_txt());
			/* 手机号码 */
			if (phoneConfig.toLowerCase().indexOf("mobile") > -1)
				Title.add(languageBean.getphonebook_op_mobile_number_txt());
			/* 公司电话 */
			if (phoneConfig.toLowerCase().indexOf("office") > -1)
				Title.add(languageBean.getphonebook_op_office_number_txt());
			Title.add("id");
			tableModel.setColumnIdentifiers(Title);

			// An empty condition makes queryContract return the whole device list.
			contactList = queryContract("");

			if (contactList != null)
			{
				for (int i = 0; i < contactList.size(); i++)
				{
					HashMap map = (HashMap) contactList.get(i);
					if (map != null)
					{
						Vector vals = new Vector();
						if (phoneConfig.toLowerCase().indexOf("name") > -1)
						{
							vals.add(map.get("name"));
						}
						if (phoneConfig.toLowerCase().indexOf("mobile") > -1)
						{
							vals.add(map.get("mobileTel"));
						}
						if (phoneConfig.toLowerCase().indexOf("office") > -1)
						{
							vals.add(map.get("officeTel"));
						}
						vals.add(map.get("id"));
						tableModel.addRow(vals);
					}
				}
			}
		}
		catch (Exception ex)
		{
			log.info(ex.getMessage());
			ex.printStackTrace();
		}
		return tableModel;
	}

	/****************************
	 * 导入时读取excel文件的字段
	 ****************************/
	public javax.swing.table.DefaultTableModel getLTabModel(String filepath)
	{
		// Builds a one-column model of six blank rows, then writes header cell i of the first
		// sheet into row i. Each failure path returns that model with whatever rows were filled.
		XMLTool.setImportExport(true);
		XMLTool xmltool = new XMLTool();
		path = XMLTool.getClassPath() + "/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		DefaultTableModel tableModel = new DefaultTableModel();
		Vector title = new Vector();
		title.add(languageBean.getphonebook_op_label_value_txt());
		tableModel.setColumnIdentifiers(title);
		// Six rows match the six mapping fields that getCTabModel lists.
		for (int k = 0; k < 6; k++)
		{
			java.util.Vector vals = new java.util.Vector();
			vals.add("");
			tableModel.addRow(vals);
		}

		FileInputStream fs = null;
		try
		{
			// A missing file returns the six blank rows without opening a workbook.
			fs = new FileInputStream(filepath);
		}
		catch (FileNotFoundException e1)
		{
			e1.printStackTrace();
			return tableModel;
		}
		Workbook wkbook = null;
		try
		{
			wkbook = Workbook.getWorkbook(fs);
		}
		catch (BiffException ex)
		{
			closeQuietly(fs);
			// A file jxl cannot parse as a workbook gets its parser message shown in a dialog; the
			// stream is closed first because the finally below is not reached yet.
			PinPrompt.showConfirmDialog(null, ex.getMessage(), "", 2);
			return tableModel;
		}
		catch (IOException ex)
		{
			closeQuietly(fs);
			ex.printStackTrace();
			return tableModel;
		}
		try
		{
			Sheet sheet = wkbook.getSheet(0);
			int columenNum = sheet.getColumns();
			if (columenNum <= 0)
			{
				return tableModel;
			}
			else
			{
				// With more than six header cells, setValueAt on row 6 throws
				// ArrayIndexOutOfBoundsException, an IndexOutOfBoundsException caught below, so
				// only the first six headers are kept.
				for (int i = 0; i < columenNum; i++)
				{
					Cell cell = sheet.getCell(i, 0);
					String strC = cell.getContents();
					java.util.Vector vals = new java.util.Vector();
					vals.add(Tools.checkNull(strC));
					tableModel.setValueAt(Tools.checkNull(strC), i, 0);
				}

				// Returning inside the try still runs the finally, so the workbook and the stream
				// are closed on this path too.
				return tableModel;
			}
		}
		catch (HeadlessException headlessException)
		{
			log.info(headlessException.getMessage());
			headlessException.printStackTrace();
		}
		catch (IndexOutOfBoundsException indexOutOfBoundsException)
		{
			log.info(indexOutOfBoundsException.getMessage());
			indexOutOfBoundsException.printStackTrace();
		}
		finally
		{
			// Runs on every path once the workbook is open, closing the workbook before its input
			// stream.
			wkbook.close();
			closeQuietly(fs);
		}
		return tableModel;
	}

	/**************************
	 * 导入通讯录字段
	 **************************/
	public DefaultTableModel getCTabModel(String filepath)
	{
		// Row labels for the mapping table: rows 0 and 1 are the name and mobile fields, rows 2 to
		// 5 have blank labels. Column 1 receives the matching workbook header.
		String names[] = { languageBean.getsms_op_name_txt(), languageBean.getphonebook_op_mobile_number_txt(), "", "", "", "" };
		DefaultTableModel tableModel = new DefaultTableModel();
		Vector title = new Vector();
		title.add(languageBean.getphonebook_op_filed_txt());
		title.add(languageBean.getphonebook_op_label_from_txt());
		tableModel.setColumnIdentifiers(title);
		for (int k = 0; k < 6; k++)
		{
			java.util.Vector vals = new java.util.Vector();
			vals.add(names[k]);
			vals.add("");
			tableModel.addRow(vals);
		}
		FileInputStream fs = null;
		try
		{
			fs = new FileInputStream(filepath);
		}
		catch (FileNotFoundException e1)
		{
			e1.printStackTrace();
		}

		Workbook wkbook = null;
		try
		{
			wkbook = Workbook.getWorkbook(fs);
		}
		catch (BiffException ex)
		{
			closeQuietly(fs);
			return tableModel;
		}
		catch (IOException ex)
		{
			closeQuietly(fs);
			ex.printStackTrace();
			return tableModel;
		}
		// Reads the first sheet before the try, so a failure here skips the finally and leaves the
		// workbook and stream open.
		Sheet sheet = wkbook.getSheet(0);
		int columenNum = sheet.getColumns();
		try
		{
			if (columenNum <= 0)
			{
				return tableModel;
			}
			else if (columenNum > 6)
			{

				for (int i = 0; i < 6; i++)
				{
					Cell cell = sheet.getCell(i, 0);
					String strC = cell.getContents();
					java.util.Vector vals = new java.util.Vector();

					// Header text goes in column 1, beside the field label in column 0;
					// Tools.checkNull is applied before storing.
					tableModel.setValueAt(Tools.checkNull(strC), i, 1);
				}

				return tableModel;
			}
			else
			{
				for (int i = 0; i < columenNum; i++)
				{
					Cell cell = sheet.getCell(i, 0);
					String strC = cell.getContents();
					java.util.Vector vals = new java.util.Vector();
					tableModel.setValueAt(Tools.checkNull(strC), i, 1);
				}
				return tableModel;
			}
		}
		catch (Exception e)
		{
			log.info(e.getMessage());
			e.printStackTrace();
		}
		finally
		{
			wkbook.close();
			closeQuietly(fs);
		}
		return tableModel;
	}

	/**
	 * Null-tolerant close; an IOException is only printed, so cleanup never aborts the caller.
	 */
	private static void closeQuietly(FileInputStream fs)
	{
		if (fs == null)
			return;
		try
		{
			fs.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public void freshContact(java.util.HashMap params)
	{
		log.info("freshContact come in time: " + System.currentTimeMillis());
		try
		{
			PhoneBookPanel panel = (PhoneBookPanel) params.get("panel");
			String group = AppFrame.telBoolDefaultTreePath.getLastPathComponent().toString();
			// Tree labels carry a count after "(", for example "Device(12/500)", so the name is
			// cut at the first "(" before it is compared with the device label.
			if (group.indexOf("(") > -1)
			{
				if ("".equals(group))
				{
					group = "";
				}
				else
				{
					group = group.substring(0, group.indexOf("("));
				}
			}
			// Only a device node rebuilds the table; any other node simply re-enables the
			// new-contact and import actions.
			if (group.indexOf(languageBean.getsms_op_device_txt()) > -1)
			{
				// Sets the field opposite to the panel's direction because
				// getContactTabModelBySort flips it again. With panel.oderby "asc" the field
				// becomes "desc", contactSort turns it back to "asc", and the order shown is
				// unchanged.
				if (panel.oderby.equals("asc")) {
					this.oderby = "desc";
				} else {
					this.oderby = "asc";
				}
				panel.defaultTableModel = this.getContactTabModelBySort(panel.colnum,panel.searchTextField.getText(),panel);
				// At capacity the new and import actions are disabled; "500" used against a
				// maximum of "500" disables them. A non-numeric value throws
				// NumberFormatException, which is logged by the outer catch.
				if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
						.parseInt(PublicConfig.deviceaccessMaxSize))
				{
					panel.newContactButton.setEnabled(false);
					panel.menuItemNewContact.setEnabled(false);
					panel.menuItemImport.setEnabled(false);
				}
				else
				{
					panel.newContactButton.setEnabled(true);
					panel.menuItemNewContact.setEnabled(true);
					panel.menuItemImport.setEnabled(true);
				}

				// Selection is cleared before the model swap and rebuilt from the saved id list
				// below.
				panel.boxTable.clearSelection();
				panel.boxTable.setModel(panel.defaultTableModel);
				CommonMethodByTelBook.hiddenColumn(panel.boxTable.getColumn("id").getModelIndex(), panel.boxTable);
				panel.boxTable.getTableHeader().setReorderingAllowed(false);
				// 更新表格
				panel.defaultTableModel.fireTableDataChanged();
				// The loops below start at index 1, so entry 0 is never matched: ",7,9" splits
				// into "", "7", "9", the rows with ids 7 and 9 are selected, and length 2 means
				// exactly one id.
				String[] selectIdList = new String(PublicConfig.deviceSelectIdList).split(",");
				if (selectIdList != null)
				{
					if (selectIdList.length > 1)
					{
						int rows[] = new int[selectIdList.length];
						for (int i = 0; i < panel.defaultTableModel.getRowCount(); i++)
						{
							// The id is read from the model at the table's last column index,
							// which is where the title builder placed "id".
							String curId = (String) panel.defaultTableModel.getValueAt(i, panel.boxTable.getColumnCount() - 1);
							for (int n = 1; n < selectIdList.length; n++)
							{
								if (selectIdList[n].equalsIgnoreCase(curId))
								{
									rows[n] = i;
									panel.boxTable.addRowSelectionInterval(i, i);
								}
							}
						}
						panel.preKeySelectRows = panel.boxTable.getSelectedRows();
						// A single selection enables edit, move and copy. Send and call
						// additionally need the PIN status flag and a simLockState of "0".
						if (selectIdList.length == 2)
						{
							panel.editContactButton.setEnabled(true);
							panel.moveButton.setEnabled(true);
							panel.copyButton.setEnabled(true);
							if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
							{
								if ("0".equals(PublicConfig.simLockState))
								{
									panel.sendButton.setEnabled(true);
									panel.menuItemSendSms.setEnabled(true);
									panel.sendTelBook.setEnabled(true);
									panel.callContactButton.setEnabled(true);
								}
							}
							panel.editContactButton.setEnabled(true);
						}
						else
						{
							panel.editContactButton.setEnabled(false);
							panel.moveButton.setEnabled(false);
							panel.copyButton.setEnabled(false);
						}
						panel.delContactButton.setEnabled(true);
					}
					else
					{
						// Without saved ids, every action that needs a selected row is disabled.
						panel.sendButton.setEnabled(false);
						panel.sendTelBook.setEnabled(false);
						panel.callContactButton.setEnabled(false);
						panel.editContactButton.setEnabled(false);
						panel.delContactButton.setEnabled(false);
						panel.moveButton.setEnabled(false);
						panel.copyButton.setEnabled(false);
					}
				}

				this.teleManageLocal.setBoxInfoArea(panel);
			}
			else
			{
				// Non-device nodes are not limited by the device capacity, so these actions stay
				// enabled.
				panel.newContactButton.setEnabled(true);
				panel.menuItemNewContact.setEnabled(true);
				panel.menuItemImport.setEnabled(true);
			}
		}
		catch (Exception ex)
		{
			log.info(ex.getMessage());
			ex.printStackTrace();
		}
		log.info("freshContact come out time: " + System.currentTimeMillis());
	}

	/**
	 * Reapplies view settings after the panel's model has been replaced by a sorted one and
	 * restores the rows whose ids come in params under "id". A null params does nothing.
	 */
	public void freshSortContact(java.util.HashMap params)
	{
		if (params == null)
			return;
		PhoneBookPanel panel = (PhoneBookPanel) params.get("panel");
		// 设置选择
		panel.boxTable.setRowSelectionAllowed(true);
		// 隐藏联系人id列
		CommonMethodByTelBook.hiddenColumn(panel.boxTable.getColumn("id").getModelIndex(), panel.boxTable);
		CommonMethodByTelBook.hiddenColumn(panel.boxTable.getColumn("locType").getModelIndex(), panel.boxTable);
		panel.boxTable.getTableHeader().setReorderingAllowed(false);
		// 更新表格
		panel.defaultTableModel.fireTableDataChanged();

		// The ids come as a String[]; when they are absent the method stops after the table
		// refresh, leaving the buttons unchanged.
		String[] selectIdList = (String[]) params.get("id");
		if (selectIdList == null)
			return;
		try
		{
			int rows[] = new int[selectIdList.length];
			for (int i = 0; i < selectIdList.length; i++)
			{
				for (int n = 0; n < panel.defaultTableModel.getRowCount(); n++)
				{
					// Ids are compared against model column 2, so the model in use must keep its
					// id there; the comparison ignores case.
					String curId = (String) panel.defaultTableModel.getValueAt(n, 2);
					if (selectIdList[i].equalsIgnoreCase(curId))
					{
						rows[i] = n;
						panel.boxTable.addRowSelectionInterval(n, n);
					}
				}
			}

			if (selectIdList != null)
			{
				// Exactly one id enables edit, move and copy; send and call also need the PIN
				// status check. Any non-null list enables delete.
				if (selectIdList.length == 1)
				{
					if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
					{
						panel.sendButton.setEnabled(true);
						panel.menuItemSendSms.setEnabled(true);
						panel.sendTelBook.setEnabled(true);
						panel.callContactButton.setEnabled(true);
					}
					panel.editContactButton.setEnabled(true);
					panel.moveButton.setEnabled(true);
					panel.copyButton.setEnabled(true);
				}
				else
				{
					panel.editContactButton.setEnabled(false);
					panel.moveButton.setEnabled(false);
					panel.copyButton.setEnabled(false);
				}
				panel.delContactButton.setEnabled(true);
			}

			this.teleManageLocal.setBoxInfoArea(panel);
		}
		catch (Exception ex)
		{
			log.info(ex.getMessage());
			ex.printStackTrace();
		}
	}

	/**
	 * 选择要导入的文件，返回其路径
	 */
	public String importAndShowContact(java.util.HashMap params, String[] fileType)
	{
		String strf = "";
		try
		{
			PhoneBookPanel panel = (PhoneBookPanel) params.get("panel");
			// With the custom skin active, the system look and feel is installed before the
			// chooser is created, so the dialog is drawn natively. Failures are only printed and
			// the chooser opens anyway.
			if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
			{
				try
				{
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				}
				catch (ClassNotFoundException ex)
				{
					ex.printStackTrace();
				}
				catch (InstantiationException ex)
				{
					ex.printStackTrace();
				}
				catch (IllegalAccessException ex)
				{
					ex.printStackTrace();
				}
				catch (UnsupportedLookAndFeelException ex)
				{
					ex.printStackTrace();
				}
			}
			RTLJFileChooser file = new RTLJFileChooser();
			if (JFileChooser.APPROVE_OPTION == file.showOpenDialog(panel))
			{
				// Stays "" when the dialog is cancelled, which is what the caller receives.
				strf = file.getSelectedFile().toString();
			}
			// Restores the Synth look and feel with the custom style factory, so later components
			// get the skin again.
			if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
			{
				try
				{
					UIManager.setLookAndFeel(new SynthLookAndFeel());
				}
				catch (UnsupportedLookAndFeelException ex)
				{
					ex.printStackTrace();
				}
				SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
			}
		}
		catch (HeadlessException headlessException)
		{
			log.info(headlessException.getMessage());
			headlessException.printStackTrace();
		}
		return strf;
	}

	/**
	 * Filters with queryContract, then sorts on column colnum (0 name, 1 mobile); each call flips
	 * the sort direction, and the columns follow the device memory configuration.
	 */
	public TelBookTableModel getContactTabModelBySort(int colnum, String strCond, PhoneBookPanel panel)
	{
		TelBookTableModel tableModel = new TelBookTableModel();
		List contactList = null;
		CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
		String phoneConfig = CommonMethodByTelBook.getPhonebookMemoryByME();
		try
		{
			java.util.Vector Title = new Vector();
			/* 联系人名字 */
			if (phoneConfig.toLowerCase().indexOf("name") > -1)
				Title.add(languageBean.getsms_op_name_txt());
			/* 手机号码 */
			if (phoneConfig.toLowerCase().indexOf("mobile") > -1)
				Title.add(languageBean.getphonebook_op_mobile_number_txt());
			/* 公司号码 */
			if (phoneConfig.toLowerCase().indexOf("office") > -1)
				Title.add(languageBean.getphonebook_op_office_number_txt());
			Title.add("id");
			tableModel.setColumnIdentifiers(Title);
			// 查询条件 键 放值
			contactList = queryContract(strCond);
			// contactSort toggles this.oderby before sorting, so two calls with the same arguments
			// give opposite orders.
			contactList = this.contactSort(contactList, colnum,panel);

			if (contactList != null)
			{
				for (int i = 0; i < contactList.size(); i++)
				{
					HashMap map = (HashMap) contactList.get(i);
					if (map != null)
					{
						Vector vals = new Vector();
						if (phoneConfig.toLowerCase().indexOf("name") > -1)
						{
							System.err.println("==name===="+map.get("name"));
							vals.add(map.get("name"));
						}
						if (phoneConfig.toLowerCase().indexOf("mobile") > -1)
						{
							System.err.println("==mobileTel===="+map.get("mobileTel"));
							vals.add(map.get("mobileTel"));
						}
						if (phoneConfig.toLowerCase().indexOf("office") > -1)
						{
							System.err.println("==officeTel===="+map.get("officeTel"));
							vals.add(map.get("officeTel"));
						}
						vals.add(map.get("id"));
						tableModel.addRow(vals);
					}
				}
			}
		}
		catch (Exception ex)
		{
			log.info(ex.getMessage());
			ex.printStackTrace();
		}
		return tableModel;
	}

	/**
	 * Insertion sort into a new list, comparing with String.compareTo, which is case-sensitive, so
	 * "Zed" sorts before "amy". Equal keys keep their input order. A null field value throws in
	 * toString; the exception is logged and the partly sorted list returned. A colnum other than 0
	 * or 1 leaves both keys "", so the input order is kept.
	 */
	public List contactSort(List contactList, int colnum, PhoneBookPanel panel)
	{
		// The toggle and the copy to the panel happen before the size check, so even an empty or
		// one-item list flips the direction.
		if (this.oderby.equals("asc")) {
			this.oderby = "desc";
		} else {
			this.oderby = "asc";
		}
		panel.oderby=this.oderby;
		
		List retLlist = new ArrayList();
		// A null list or a list of at most one item is returned as is, not copied.
		if (contactList == null || contactList.size() <= 1)
		{
			retLlist = contactList;
			return retLlist;
		}
		try
		{
			// The first contact seeds the result; every later one is compared with the current
			// last element first.
			retLlist.add(contactList.get(0));
			for (int i = 1; i < contactList.size(); i++)
			{
				HashMap map = (HashMap) contactList.get(i);
				String curValue = "";
				String comp = "";
				if (colnum == 0)
				{
					curValue = map.get("name").toString();
					comp = ((HashMap) retLlist.get(retLlist.size() - 1)).get("name").toString();
				}
				else if (colnum == 1)
				{
					curValue = map.get("mobileTel").toString();
					comp = ((HashMap) retLlist.get(retLlist.size() - 1)).get("mobileTel").toString();
				}
				if (this.oderby.equals("asc"))
				{// 升序
					// Ascending example "b", "c", "a": "c" is not less than the last element "b",
					// so it is appended; "a" is less than "c", so the scan below inserts it before
					// the first element it is smaller than, at index 0, giving a, b, c.
					if (curValue.compareTo(comp) < 0)
					{
						for (int j = 0; j < retLlist.size(); j++)
						{
							HashMap map1 = (HashMap) retLlist.get(j);
							String curValue1 = "";
							String comp1 = "";
							if (colnum == 0)
							{
								curValue1 = map.get("name").toString();
								comp1 = map1.get("name").toString();
							}
							else if (colnum == 1)
							{
								curValue1 = map.get("mobileTel").toString();
								comp1 = map1.get("mobileTel").toString();
							}
							// Skips every element the new key is not smaller than; insertion goes
							// before the first larger element.
							if (curValue1.compareTo(comp1) >= 0)
								continue;
							if (j == 0)
							{
								retLlist.add(0, map);
								break;
							}
							retLlist.add(j, map);
							break;
						}
					}
					else
					{
						retLlist.add(map);
					}

				}
				else
				{// 降序
					// Descending mirrors the ascending case: a key greater than the last element
					// is inserted before the first element it exceeds; otherwise it is appended.
					if (curValue.compareTo(comp) > 0)
					{
						for (int j = 0; j < retLlist.size(); j++)
						{
							HashMap map1 = (HashMap) retLlist.get(j);
							String curValue1 = "";
							String comp1 = "";
							if (colnum == 0)
							{
								curValue1 = map.get("name").toString();
								comp1 = map1.get("name").toString();
							}
							else if (colnum == 1)
							{
								curValue1 = map.get("mobileTel").toString();
								comp1 = map1.get("mobileTel").toString();
							}
							if (curValue1.compareTo(comp1) <= 0)
								continue;
							if (j == 0)
							{
								retLlist.add(0, map);
								break;
							}
							retLlist.add(j, map);
							break;
						}
					}
					else
					{
						retLlist.add(map);
					}
				}
			}

		}
		catch (Exception ex)
		{
			log.info(ex.getMessage());
			ex.printStackTrace();
		}
		return retLlist;

	}

	/**
	 * Always ascending and does not touch oderby. Columns here come from the SIM memory
	 * configuration (getPhonebookMemoryBySM) rather than the device one.
	 */
	public TelBookTableModel getContactTabModelBySortASC(int colnum)
	{
		TelBookTableModel tableModel = new TelBookTableModel();
		List contactList = null;
		CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
		String phoneConfig = CommonMethodByTelBook.getPhonebookMemoryBySM();
		try
		{
			java.util.Vector Title = new Vector();
			/* 联系人名字 */
			if (phoneConfig.toLowerCase().indexOf("name") > -1)
				Title.add(languageBean.getsms_op_name_txt());
			/* 手机号码 */
			if (phoneConfig.toLowerCase().indexOf("mobile") > -1)
				Title.add(languageBean.getphonebook_op_mobile_number_txt());
			/* 公司号码 */
			if (phoneConfig.toLowerCase().indexOf("office") > -1)
				Title.add(languageBean.getphonebook_op_office_number_txt());
			Title.add("id");
			tableModel.setColumnIdentifiers(Title);
			// 查询条件 键 放值
			contactList = queryContract("");
			contactList = this.contactSortASC(contactList, colnum);

			if (contactList != null)
			{
				for (int i = 0; i < contactList.size(); i++)
				{
					HashMap map = (HashMap) contactList.get(i);
					if (map != null)
					{
						Vector vals = new Vector();
						if (phoneConfig.toLowerCase().indexOf("name") > -1)
						{
							vals.add(map.get("name"));
						}
						if (phoneConfig.toLowerCase().indexOf("mobile") > -1)
						{
							vals.add(map.get("mobileTel"));
						}
						if (phoneConfig.toLowerCase().indexOf("office") > -1)
						{
							vals.add(map.get("officeTel"));
						}
						vals.add(map.get("id"));
						tableModel.addRow(vals);
					}
				}
			}
		}
		catch (Exception ex)
		{
			log.info(ex.getMessage());
			ex.printStackTrace();
		}
		return tableModel;
	}
	
	/**
	 * The same insertion sort as the ascending branch of contactSort, without the direction toggle
	 * or the panel update.
	 */
	public List contactSortASC(List contactList, int colnum)
	{

		List retLlist = new ArrayList();
		if (contactList == null || contactList.size() <= 1)
		{
			retLlist = contactList;
			return retLlist;
		}
		try
		{
			retLlist.add(contactList.get(0));
			for (int i = 1; i < contactList.size(); i++)
			{
				HashMap map = (HashMap) contactList.get(i);
				String curValue = "";
				String comp = "";
				if (colnum == 0)
				{
					curValue = map.get("name").toString();
					comp = ((HashMap) retLlist.get(retLlist.size() - 1)).get("name").toString();
				}
				else if (colnum == 1)
				{
					curValue = map.get("mobileTel").toString();
					comp = ((HashMap) retLlist.get(retLlist.size() - 1)).get("mobileTel").toString();
				}

				if (curValue.compareTo(comp) < 0)
				{
					for (int j = 0; j < retLlist.size(); j++)
					{
						HashMap map1 = (HashMap) retLlist.get(j);
						String curValue1 = "";
						String comp1 = "";
						if (colnum == 0)
						{
							curValue1 = map.get("name").toString();
							comp1 = map1.get("name").toString();
						}
						else if (colnum == 1)
						{
							curValue1 = map.get("mobileTel").toString();
							comp1 = map1.get("mobileTel").toString();
						}
						if (curValue1.compareTo(comp1) >= 0)
							continue;
						if (j == 0)
						{
							retLlist.add(0, map);
							break;
						}
						retLlist.add(j, map);
						break;
					}
				}
				else
				{
					retLlist.add(map);
				}
			}

		}
		catch (Exception ex)
		{
			log.info(ex.getMessage());
			ex.printStackTrace();
		}
		return retLlist;

	}

	public void moveDeviceToSim(List thisId, String thisNodeStr, String[] thisStrPropertiesName, int keyflag)
	{
		XMLTool.setImportExport(true);
		XMLTool xmltool = new XMLTool();
		path = XMLTool.getClassPath() + "/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		// Does nothing for a null list, an empty node string or null key names.
		if (thisId == null || "".equals(thisNodeStr) || thisStrPropertiesName == null)
		{
			return;
		}

		// Clears the SIM selection buffer before the run; it is cleared again once the summary
		// dialog has been shown.
		PublicConfig.simSelectIdList = new StringBuffer();
		this.thisIds = thisId;
		this.thisNodeStr = thisNodeStr;
		this.thisStrPropertiesName = thisStrPropertiesName;
		if (keyflag == PublicConfig.ISSELECTMOVE)
		{
			this.isDel = true;
		}
		else
		{
			this.isDel = false;
		}
		// Resets the shared cancel flag, so a cancel from an earlier run does not stop this one at
		// once.
		JProgressBarPanel.stopFlag = false;
		JFrame frame = new JFrame();
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(frame, 0, this.thisIds.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		// The label is chosen from the panel's keyflag, not from the keyflag parameter.
		if (AppFrame.getAppFrameInit().phoneBookPanel.keyflag == PublicConfig.ISSELECTMOVE)
		{
			jProgressBar.DelTextjLabel.setText(languageBean.getsms_op_moving_msg_txt());
		}
		else
		{
			jProgressBar.DelTextjLabel.setText(languageBean.gettxt_copying());
		}
		
		// Items are copied on a separate thread so the progress dialog can be shown; the thread
		// reads its input through the instance fields.
		new Thread(new Runnable()
		{
			public void run()
			{
				boolean flag = true;// 移动/复制联系人到设备时 判断是否成功标志
				for (int i = 0; i < TeleManageDevice.this.thisIds.size(); i++)
				{
					if (JProgressBarPanel.stopFlag)
					{
						break;
					}
					// Each item starts as failed, so an empty map is not counted.
					flag = false;// 移动/复制联系人到设备时 判断是否成功标志
					HashMap map = (HashMap) TeleManageDevice.this.thisIds.get(i);
					if (map.size() > 0)
					{
						HashMap hm = new HashMap();
						// Only name and mobile number go to the SIM, taken through key names 0 and
						// 1.
						hm.put("name", map.get(TeleManageDevice.this.thisStrPropertiesName[0]));
						hm.put("mobileTel", map.get(TeleManageDevice.this.thisStrPropertiesName[1]));

						try
						{
							flag = SaveTelToSimXML.savePhone(hm);
						}
						catch (Exception ex)
						{
							TeleManageDevice.log.info(ex.getMessage());
							ex.printStackTrace();
						}

					}
					if (flag)
					{
						// For a move, the contact id is sent as the AT delete index. Only when the
						// device confirms is the used count lowered and the map dropped from the
						// shared list. deleteContact returns true in every case.
						if (TeleManageDevice.this.isDel)
						{
							String id = "";
							id = (String) map.get("id");
							int index = 0;
							HashMap phonebookMap = new HashMap();
							phonebookMap.put("index", id);
							boolean deletetel = ATFactory.getATFactory().getITelBookInterImpl().deleteDeviceTel(phonebookMap);
							if (deletetel)
							{
								PublicConfig.deviceuserAccessSize = String.valueOf(Integer
										.parseInt(PublicConfig.deviceuserAccessSize) - 1);
								flag = deleteContact((String) map.get("id"));
							}
							else
							{
								flag = deletetel;
							}
						}
					}
					if (flag)
					{
						TeleManageDevice.this.succeedNum++;
					}
					JProgressBarPanel.countjLabel.setText(String.valueOf(TeleManageDevice.this.succeedNum) + "/"
							+ TeleManageDevice.this.thisIds.size());
					JProgressBarPanel.jProgressBar.setValue(TeleManageDevice.this.succeedNum);
					JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(TeleManageDevice.this.succeedNum,
							TeleManageDevice.this.thisIds.size()));
					// getSimCardTotal returns PublicConfig.userAccessSize, so the run stops as
					// soon as the SIM reaches accessMaxSize; the bar is disposed before the break
					// and again after the loop.
					if (TeleManageDevice.this.getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize))
					{
						jProgressBar.dispose(); // 进度条销毁
						break;
					}
				}
				jProgressBar.dispose(); // 进度条销毁
			}
		}).start();
		jProgressBar.setVisible(true);
		// The full-SIM message takes precedence over the moved and copied messages whenever the
		// used count has reached the maximum.
		if (Integer.parseInt(PublicConfig.userAccessSize) >= Integer.parseInt(PublicConfig.accessMaxSize))
		{
			PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, languageBean
					.getphonebook_op_contact_copy_succ_full_txt()
					+ languageBean.getSuccessed() + this.succeedNum, "", 2);
		}
		else if (keyflag == PublicConfig.ISSELECTMOVE)
		{
			PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, languageBean
					.getphonebook_op_prompt_hasmoved_txt()
					+ this.thisIds.size() + languageBean.getSuccessed() + this.succeedNum, "", 2);
		}
		else
		{
			PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, languageBean
					.getphonebook_op_prompt_hascopyed_txt()
					+ this.thisIds.size() + languageBean.getSuccessed() + this.succeedNum, "", 2);
		}
		PublicConfig.simSelectIdList = new StringBuffer();// 设置选择list

	}

	public void moveDeviceToLocal(final List thisId, String thisNodeStr, String[] thisStrPropertiesName, int keyflag)
	{
		XMLTool.setImportExport(true);
		XMLTool xmltool = new XMLTool();
		path = XMLTool.getClassPath() + "/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		if (thisId == null || "".equals(thisNodeStr) || thisStrPropertiesName == null)
		{
			// An early return also drops any document left from an earlier run.
			if (comm != null)
			{
				comm = null;
			}
			return;
		}
		try
		{
			new CommonMethodByTelBook().geterrdrag();
			// Clears the device selection buffer because the moved rows may disappear from the
			// device list.
			PublicConfig.deviceSelectIdList = new StringBuffer();
			this.thisIds = thisId;
			this.thisNodeStr = thisNodeStr;
			this.thisStrPropertiesName = thisStrPropertiesName;
			if (keyflag == PublicConfig.ISSELECTMOVE)
			{
				this.isDel = true;
			}
			else
			{
				this.isDel = false;
			}
			JProgressBarPanel.stopFlag = false;
			JFrame frame = new JFrame();
			final JProgressBarPanel jProgressBar = new JProgressBarPanel(frame, 0, thisId.size());
			// A single-item run cannot be cancelled, since the cancel button is disabled.
			if(thisId.size()<2){
				JProgressBarPanel.canceljButton.setEnabled(false);
			}
			JProgressBarPanel.jProgressBar.setString("0%");
			if (AppFrame.getAppFrameInit().phoneBookPanel.keyflag == PublicConfig.ISSELECTMOVE)
			{
				jProgressBar.DelTextjLabel.setText(languageBean.getsms_op_moving_msg_txt());
			}
			else
			{
				jProgressBar.DelTextjLabel.setText(languageBean.gettxt_copying());
			}
			
			
			// The local phonebook is opened once for the whole run; every save writes into this
			// one XMLTool, which is written out by saveFile after the loop.
			String filepath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
			
			XMLTool.setImportExport(true);
			comm = new XMLTool(filepath, "localPhoneBook", new String[] { "localMaxId" }, new String[] { "1" });
			
			
			new Thread(new Runnable()
			{
				public void run()
				{
					// When the panel reports a drag error, the loop is skipped entirely, but the
					// file is still saved and the bar disposed.
					if(!AppFrame.getAppFrameInit().phoneBookPanel.dragerr){
					boolean flag = true;// 移动/复制联系人到设备时 判断是否成功标志
					for (int i = 0; i < thisId.size(); i++)
					{
						if (JProgressBarPanel.stopFlag)
						{
							break;
						}
						// Each item starts as successful, and flag is set false as soon as a save
						// is attempted, so only a save that returns true counts.
						flag = true;// 移动/复制联系人到设备时 判断是否成功标志
						HashMap map = (HashMap) thisId.get(i);
						String id = "";
						id = (String) map.get("id");
						if (map.size() > 0)
						{
							if (flag)
							{
								flag = false;
								HashMap hm = new HashMap();
								hm.put("name", (String) map.get(thisStrPropertiesName[0]));
								String mobile = (String) map.get(thisStrPropertiesName[1]);
								
								// An empty string leaves the key out of hm; a non-empty value is
								// kept.
								if (!"".equalsIgnoreCase(mobile))
								{
									// Phone numbers are cut to 24 characters: a 30-digit number
									// keeps its first 24 digits.
									if(mobile!=null&&mobile.length()>24){
										mobile=mobile.substring(0,24);
									}
									hm.put("mobileTel", mobile);
								}
								String office = (String) map.get(thisStrPropertiesName[2]);
								if (!"".equalsIgnoreCase(office))
								{
									if(office!=null&&office.length()>24){
										office=office.substring(0,24);
									}
									hm.put("officeTel", office);
								}
								String home = (String) map.get(thisStrPropertiesName[3]);
								if (!"".equalsIgnoreCase(home))
								{
									if(home!=null&&home.length()>24){
										home=home.substring(0,24);
									}
									hm.put("homeTel", home);
								}
								String email = (String) map.get(thisStrPropertiesName[4]);
								if (!"".equalsIgnoreCase(email))
								{
									hm.put("mailbox", email);
								}
								String remarks = (String) map.get(thisStrPropertiesName[5]);
								if (!"".equalsIgnoreCase(remarks))
								{
									hm.put("remarks", remarks);
								}
								// A book label is no group, as in TeleManageSim.CopyOrMoveSimToLocal.
								hm.put("group", thisNodeStr.equalsIgnoreCase(languageBean.getsms_op_pc_txt())
										|| thisNodeStr.equalsIgnoreCase(languageBean.getsms_op_device_txt())
										|| thisNodeStr.equalsIgnoreCase(languageBean.getsms_op_all_txt())
										|| thisNodeStr.equalsIgnoreCase(languageBean.getsms_op_group_txt()) ? "" : thisNodeStr);
								// Marks the saved entry as stored locally, along with the shared
								// document it must be written to.
								hm.put("locType", "pc");
								hm.put("comm", comm);
								// A contact whose mobile, office or home value equals "name"
								// (ignoring case) is not saved, so flag stays false and it is not
								// counted.
								if(!"name".equalsIgnoreCase(home)&&!"name".equalsIgnoreCase(office)&&!"name".equalsIgnoreCase(mobile)){
									
								SmsObjectFactory reference = SmsObjectFactory.getSmsObjectFactory();
								
								try
								{
									flag = SavePhoneToLocalServer.savePhoneToDoc(hm);
								}
								catch (Exception e)
								{
									e.printStackTrace();
								}
								}
								
							}
						}

						// As in moveDeviceToSim, the device delete runs only after the local save
						// succeeded. When the AT delete fails, flag is false.
						if (flag && isDel)
						{
							int index = 0;
							HashMap phonebookMap = new HashMap();
							phonebookMap.put("index", id);
							boolean deletetel = ATFactory.getATFactory().getITelBookInterImpl().deleteDeviceTel(phonebookMap);
							if (deletetel)
							{
								// Lowering deviceuserAccessSize lets freshContact's capacity check
								// re-enable the new-contact and import actions.
								PublicConfig.deviceuserAccessSize = String.valueOf(Integer
										.parseInt(PublicConfig.deviceuserAccessSize) - 1);
								flag = deleteContact((String) map.get("id"));
							}
							else
							{
								flag = deletetel;
							}
						}
						if (flag)
						{
							TeleManageDevice.this.succeedNum++;
						}
						JProgressBarPanel.countjLabel.setText(String.valueOf(TeleManageDevice.this.succeedNum) + "/"
								+ thisId.size());
						JProgressBarPanel.jProgressBar.setValue(TeleManageDevice.this.succeedNum);
						JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(TeleManageDevice.this.succeedNum,
								thisId.size()));
					}
					}

					// Runs after the loop even when it was cancelled or skipped, writing every
					// save made so far.
					comm.saveFile();
					jProgressBar.dispose();
				}
			}).start();
			jProgressBar.setVisible(true);
		
			// The dialog text reports the number selected and succeedNum; the message is chosen by
			// the keyflag parameter.
			if (keyflag == PublicConfig.ISSELECTMOVE)
			{
				PinPrompt.showConfirmDialog(null, languageBean.getphonebook_op_prompt_hasmoved_txt() + thisId.size()
						+ languageBean.getSuccessed() + this.succeedNum, "", 2);
			}
			else
			{
				PinPrompt.showConfirmDialog(null, languageBean.getphonebook_op_prompt_hascopyed_txt() + thisId.size()
						+ languageBean.getSuccessed() + this.succeedNum, "", 2);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 设置短信界面的简单联系人
	 */
	public void setMoblileList()
	{
		try
		{
			ArrayList tempList = NetworkThread.telDeviceHomeList;
			// The four lists are replaced only when the device list has entries; otherwise the
			// previous contents stay.
			if (tempList != null && tempList.size() > 0)
			{
				PublicConfig.simTelContactMobileList = new ArrayList();
				PublicConfig.simTelContactNameList = new ArrayList();
				PublicConfig.simTelContactIdList = new ArrayList();
				PublicConfig.simTelContactNameNumberList = new ArrayList();
				for (int i = 0; i < tempList.size(); i++)
				{
					HashMap map = (HashMap) tempList.get(i);

					String tempMobileTel = (String) map.get("mobileTel");
					if (!"".equals(tempMobileTel))
					{
						PublicConfig.simTelContactMobileList.add(tempMobileTel);
					}

					String name = (String) map.get("name");
					if (!"".equals(name))
					{
						PublicConfig.simTelContactNameList.add(name);
					}

					String id = (String) map.get("id");
					if (!"".equals(id))
					{
						PublicConfig.simTelContactIdList.add(id);
					}

					// Pairs are stored as "name|number", for example "Ann|123", when at least one
					// of the two is non-empty.
					if (!"".equals(name) || !"".equals(tempMobileTel))
					{
						PublicConfig.simTelContactNameNumberList.add(name + "|" + tempMobileTel);
					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			log.info(e.getMessage());
		}

	}

	/**
	 * 更新联系人
	 * 
	 * @param id
	 * @param contactMap
	 * @return
	 */
	public static boolean updateContact(String id, HashMap contactMap)
	{
		// Rebuilds the shared list in its original order, putting contactMap in place of every
		// entry whose id matches case-insensitively; other maps are kept by reference. A null or
		// empty list leaves a new empty list, a null id throws NullPointerException, and the
		// method otherwise returns true.
		boolean flag = true;
		HashMap retMap = null;
		ArrayList telDeviceHomeList = NetworkThread.telDeviceHomeList;
		ArrayList retList = new ArrayList();
		if (telDeviceHomeList != null && telDeviceHomeList.size() > 0)
		{
			for (int i = 0; i < telDeviceHomeList.size(); i++)
			{
				HashMap map = (HashMap) telDeviceHomeList.get(i);
				String tempId = (String) map.get("id");
				if (id.equalsIgnoreCase(tempId))
				{
					retMap = contactMap;
					retList.add(retMap);
				}
				else
				{
					retMap = map;
					retList.add(retMap);
				}
			}
		}
		// Replacing the shared reference, rather than editing in place, leaves anyone holding the
		// old list with an unchanged list.
		NetworkThread.telDeviceHomeList = retList;
		if (telDeviceHomeList != null)
		{
			telDeviceHomeList = null;
		}

		return flag;
	}

	/**
	 * 根据id删除联系人
	 * 
	 * @param id
	 * @return
	 */

	public static boolean deleteContact(String id)
	{
		// Keeps every entry whose id differs, so all duplicates of the id are removed. With no
		// match the list is rebuilt unchanged, and the method returns true whenever it returns.
		boolean flag = true;
		HashMap retMap = null;
		ArrayList telDeviceHomeList = NetworkThread.telDeviceHomeList;
		ArrayList retList = new ArrayList();

		if (telDeviceHomeList != null && telDeviceHomeList.size() > 0)
		{
			for (int i = 0; i < telDeviceHomeList.size(); i++)
			{
				HashMap map = (HashMap) telDeviceHomeList.get(i);
				String tempId = (String) map.get("id");
				if (!id.equalsIgnoreCase(tempId))
				{
					retMap = map;
					retList.add(retMap);
				}
			}
		}
		System.err.println("retList.size()======" + retList.size());
		NetworkThread.telDeviceHomeList = retList;
		if (telDeviceHomeList != null)
		{
			telDeviceHomeList = null;
		}

		return flag;
	}

	/**
	 * 根据联系人ID查询联系人，返回匹配的联系人列表
	 * 
	 * @param id
	 * @return
	 */
	public static java.util.ArrayList queryContact(String id)
	{
		// Returns every entry whose id matches case-insensitively, in list order; an empty list
		// means no match.
		ArrayList topList = new ArrayList();
		Object obj = null;

		ArrayList telDeviceHomeList = NetworkThread.telDeviceHomeList;
		if (telDeviceHomeList != null && telDeviceHomeList.size() > 0)
		{
			for (int i = 0; i < telDeviceHomeList.size(); i++)
			{
				HashMap map = (HashMap) telDeviceHomeList.get(i);
				String tempId = (String) map.get("id");
				if (id.equalsIgnoreCase(tempId))
				{
					topList.add(map);
				}
			}
		}
		obj = topList;
		if (telDeviceHomeList != null)
		{
			telDeviceHomeList = null;
		}
		return (ArrayList) obj;

	}

	/*
	 * ============================================================================== 方法描述：判断是否存在相同手机号码
	 * 返 回 值：存在返回 true
	 *==============================================================================
	 */
	public static boolean hasEqualsContact(String mobileTel)
	{
		// Scans the whole list with no early exit; an empty stored number never matches. A null
		// stored number throws inside the try and the result found so far is returned.
		boolean flag = false;
		HashMap map = null;
		try
		{
			ArrayList telDeviceHomeList = NetworkThread.telDeviceHomeList;
			if (telDeviceHomeList != null && telDeviceHomeList.size() > 0)
			{
				for (int i = 0; i < telDeviceHomeList.size(); i++)
				{
					map = (HashMap) telDeviceHomeList.get(i);
					String curMoble = (String) map.get("mobileTel");
					if (!"".equals(curMoble) && curMoble.equalsIgnoreCase(mobileTel))
					{
						flag = true;
					}
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			log.info(ex.getMessage());
		}
		return flag;
	}

	/**
	 * 更新设备上手机卡上分组联系人，数量变化固定为 1
	 * 
	 * @param strNodeName
	 *            ,xpath
	 * @param strPropertiesName
	 *            ,xml元素名称数组
	 * @return
	 */
	public static boolean updateGroupCount1(String strNodeName, String strPropertiesName)
	{
		// Delegates with a change of 1; the value comes back from updateGroupCount.
		boolean flag = false;
		int updateValue = 1;
		flag = updateGroupCount(strNodeName, strPropertiesName, updateValue);
		return flag;
	}
	
	
	/**
	 * 根据选择分组更新分组名称
	 * 
	 * @param tableMap
	 * @param allGroupList
	 * @return
	 * @throws Exception
	 */
	public String updateGroup(HashMap tableMap, List allGroupList) throws Exception
	{
		
		
		// For each group node not named in allGroupList, it renames that group to tableMap's
		// "name" when no group already has that name and returns that group's count; with a name
		// clash it deletes only a group whose old name is empty. It returns "" when nothing is
		// renamed.
		String key = "";
		Object obj = null;
		org.w3c.dom.Document doc = null;
		org.w3c.dom.Element ele = null;
		XMLTool comm1 = null;
		try
		{
			
			String filepath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
			XMLTool.setImportExport(true);
			comm1 = new XMLTool(filepath, "localPhoneBook", new String[] { "localMaxId" }, new String[] { "1" });
			
			
			String propertiesNames[] = { "name", "count" };
			// Both lists are read from the same path before the loop, so a rename made in this
			// loop is not seen by the name check of later iterations.
			List doubleChoseNodeList = comm1.quertyNodePropertiesValueByPath("localPhoneBook/group", propertiesNames);
			List allAppPropertiesNodeList = comm1.quertyNodePropertiesValueByPath("localPhoneBook/group", propertiesNames);
			for (Object groupNode : doubleChoseNodeList)
			{
				String oldGroupName = (String) ((HashMap) groupNode).get("name");
				boolean flag = false, flag_move = false;
				// The kept-group test ignores case; a kept group is left untouched.
				for (Object keptGroup : allGroupList)
				{
					String tempGroupName = (String) keptGroup;
					if (tempGroupName.equalsIgnoreCase(oldGroupName))
					{
						flag = true;
					}
				}
				if (flag)
				{
					continue;
				}
				for (Object otherGroupNode : allAppPropertiesNodeList)
				{
					String name = (String) ((HashMap) otherGroupNode).get("name");
					if (name.equalsIgnoreCase((String) tableMap.get("name")))
					{
						flag_move = true;
					}
				}
				if (!flag_move)
				{
					comm1.updateNodePropertiesValue("localPhoneBook/group[@name=\"" + oldGroupName + "\"]", "name",
							tableMap.get("name").toString());
					// With several renames, the count of the last renamed group is returned.
					key = (String) ((HashMap) groupNode).get("count");
				}
				else
				{
					if ("".equals(oldGroupName))
					{
						comm1.deleteNode("localPhoneBook/group[@name=\"" + oldGroupName + "\"]");
					}
				}
			}

			return key;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			log.info(ex.getMessage());
			// The exception is logged and rethrown, so callers must handle the failure themselves.
			throw ex;
		}

	}
	
	/**
	 * 更新分组联系人
	 * 
	 * @param tableMap
	 * @param selectedGroupList
	 * @return
	 * @throws Exception
	 */
	public boolean updateGroupContact(HashMap tableMap, List selectedGroupList) throws Exception
	{
		// For each non-empty group name not in selectedGroupList, it moves local contacts from
		// that group to tableMap's "name", unless a group with that name exists. It returns the
		// result of the last update and false when none was attempted.
		XMLTool.setImportExport(true);
		XMLTool xmltool = new XMLTool();
		path = XMLTool.getClassPath() + "/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		Object obj = null;
		org.w3c.dom.Document doc = null;
		org.w3c.dom.Element ele = null;
		XMLTool comm1 = null;
		boolean flag = false;
		try
		{
			
			String filepath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
			XMLTool.setImportExport(true);
			comm1 = new XMLTool(filepath, "localPhoneBook", new String[] { "localMaxId" }, new String[] { "1" });
			
			
			String propertiesNames[] = { "name", "count" };
			List doubleChoseNodeList = comm1.quertyNodePropertiesValueByPath("localPhoneBook/group", propertiesNames);
			List allAppPropertiesNodeList = comm1.quertyNodePropertiesValueByPath("localPhoneBook/group", propertiesNames);
			for (Object groupNode : doubleChoseNodeList)
			{
				
				String groupName = (String) ((HashMap) groupNode).get("name");
				boolean flag1 = false, flag_move = false;
				// Contacts with no group are never moved.
				if(groupName.length()>0){
				for (Object selected : selectedGroupList)
				{
					String selectedGroup = (String) selected;
					if (selectedGroup.equalsIgnoreCase(groupName))
					{
						flag1 = true;
					}
				}
				if (flag1)
				{
					continue;
				}
				
				for (Object otherGroupNode : allAppPropertiesNodeList)
				{
					String name = (String) ((HashMap) otherGroupNode).get("name");
					// A message dialog is shown once for each group node with the new name, and no
					// update is made for this group.
					if (name.equalsIgnoreCase((String) tableMap.get("name")))
					{
						Tools.showMessageDialog(AppFrame.frame, languageBean.getphonebook_op_prompt_hasexported_txt(), "",
								new ImageIcon(AppFrame.frame.getIconImage()), 1);
						flag_move = true;
					}
				}
				if (!flag_move)
				{
					// Rewrites the group attribute on local entries whose group equals the old
					// name, so the contacts follow the renamed group.
					flag = comm1.updateNodePropertiesValue("localPhoneBook/local[@group=\"" + groupName + "\"]","group", tableMap.get("name").toString());
					
				}
				}
			}
			return flag;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			log.info(ex.getMessage());
			throw ex;
		}
		
	}
	
	public int getSimCardTotal()
	{
		int simAllPhoneContactTotal = 0;
		
		String filepath = ParameterConfigServer.userdata_dir + "data/phonebook/SimPhoneBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		try
		{
			comm = new XMLTool(filepath, "localPhoneBook", new String[] { "localMaxId" }, new String[] { "1" });
			// The count comes from PublicConfig.userAccessSize, not from the document. If the
			// XMLTool constructor throws, the parse is skipped and 0 is returned.
			simAllPhoneContactTotal = Integer.parseInt(PublicConfig.userAccessSize);
		}
		catch (Exception ex)
		{
			
			log.info(ex.getMessage());
			ex.printStackTrace();
		}
		
		return simAllPhoneContactTotal;
		
	}
	/**
	 * Reloads the tree, adds freshValue to the used count in the node label and selects the
	 * relabelled node. Null arguments do nothing.
	 */
	public void freshTree(TreePath treePath, JTree displayTree, int freshValue, boolean isMove)
	{
		JTree curJtree = null;
		if (treePath == null)
			return;
		if (displayTree == null)
			return;
		curJtree = displayTree;
		try
		{
			// The model is replaced first, so the rows searched below belong to the fresh tree.
			curJtree.setModel(teleManageLocal.getDefaultTreeModel());
			String curPathStr = treePath.toString();
			// The count is taken between the first "(" and the last "/": "[Root, Device(3/500)]"
			// gives "3", and with freshValue -1 the new count is "2". A label without "/" makes
			// substring throw StringIndexOutOfBoundsException, which the catch below does not
			// handle.
			String oldCountStr = curPathStr.substring(curPathStr.indexOf("(") + 1, curPathStr.lastIndexOf("/")); // 获取原始数字
			String newCountStr = "";
			newCountStr += String.valueOf(Integer.parseInt(oldCountStr) + freshValue); // 修改后的数字
			if (curPathStr.indexOf("[") > -1)
			{
				// Strips the leading "[" and the trailing "]" of TreePath.toString, leaving "Root,
				// Device(3/500)".
				curPathStr = curPathStr.substring(1);
			}
			if (curPathStr.indexOf("]") > -1)
			{
				curPathStr = curPathStr.substring(0, curPathStr.indexOf("]"));
			}
			String freshPathStr = curPathStr.substring(curPathStr.lastIndexOf("/")); // 最后一个"/"及其后的文本
			curPathStr = curPathStr.substring(0, curPathStr.indexOf("(") + 1); // 节点名称及左括号
			// Rebuilds the label as the text up to "(", the new count and the tail from the last
			// "/": "Root, Device(2/500)".
			curPathStr += newCountStr + freshPathStr; // 修改后的值
			TreePath rootPath = new TreePath(curPathStr);
			// Expanding first makes every node a visible row, so the scan can reach nested nodes.
			SmsContentPanel.expandTree(curJtree);
			for (int row = 0; row < curJtree.getRowCount(); row++)
			{
				TreePath rowPath = curJtree.getPathForRow(row);
				// A row matches when its path prints as "[Root, Device(2/500)]"; with no match,
				// the selection uses a one-element path holding the rebuilt string.
				if (rowPath != null && ("[" + curPathStr + "]").equals(rowPath.toString()))
				{
					rootPath = rowPath;
				}
			}
			curJtree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			curJtree.scrollPathToVisible(rootPath);
			curJtree.setSelectionPath(rootPath);
		}
		catch (NumberFormatException ex)
		{
			log.info(ex.getMessage());
			ex.printStackTrace();
		}
	}
	
	/**
	 * 根据多个联系人ID查询联系人，返回匹配的联系人列表
	 * 
	 * @param idList
	 * @return
	 */
	public static java.util.ArrayList queryContact(String[] idList)
	{
		// Returns matches grouped in the order of idList, so a repeated id adds its contact again.
		// A null idList throws NullPointerException.
		ArrayList topList = new ArrayList();
		Object obj = null;

		ArrayList telDeviceHomeList = NetworkThread.telDeviceHomeList;

		for (int i = 0; i < idList.length; i++)
		{
			String id = idList[i];
			if (telDeviceHomeList != null && telDeviceHomeList.size() > 0)
			{
				for (int j = 0; j < telDeviceHomeList.size(); j++)
				{
					HashMap map = (HashMap) telDeviceHomeList.get(j);
					String tempId = (String) map.get("id");
					if (id.equalsIgnoreCase(tempId))
					{
						topList.add(map);
					}
				}
			}
		}
		obj = topList;
		if (telDeviceHomeList != null)
		{
			telDeviceHomeList = null;
		}
		return (ArrayList) obj;

	}
	
	
}
