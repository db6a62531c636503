/*
 * Restores the messages selected in the trash table to their original local boxes.
 * RevertLocalSmsInfo collects the selected rows keyed by their id column and starts a worker
 * thread. For each id, the thread builds an attribute map with toRevertMap, writes a new node
 * through RevertFromTrash into the XML file chosen by the row's box type, and then deletes the
 * trash node from SaveSelectNodePath. Only after both steps succeed does it move one count in
 * smsCon.smsCountMap from the shown box to the target box and refresh the tree. When the loop
 * ends, setSmsTableModel rebuilds the table from the trash XML.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTableModel;

import java.awt.EventQueue;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * 恢复数据
 * 
 */
public class RevertSms implements ICommand {

	private SmsContentPanel smsCon = null;
	public static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
			.getCommonMethodBySMS();
	LanguageBean lb = CustomizeInit.getLanguageBean();
	AppFrame af = AppFrame.getAppFrameInit();

	boolean deleteFlag = true;
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * Attributes of the message being restored; filled by the setup code and replaced by the
	 * worker thread for each message.
	 */
	HashMap map = null;
	public int sumFlag = 0;
	/**
	 * The class path with a trailing slash. It is static and is normalised again by every
	 * constructor.
	 */
	private static String configXmlPath = Tools.getClassPath() + "/";
	/**
	 * Ids of the selected rows in selection order; the worker iterates over this list.
	 */
	Vector smsIdList = new Vector();
	private List readDeviceList;
	private List unSendDeviceList;
	XMLTool comm = null;
	XMLTool rubbishComm = null;
	Vector rowsAllSms = null;
	Vector deleteContent;

	public RevertSms(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/"); // 把"\"替换为"/"
	}

	public void execute() {
		RevertLocalSmsInfo();
	}

	/**
	 * 从回收站还原
	 */
	private void RevertLocalSmsInfo() {
		// 收集选中的短信
		int[] selectRows = smsCon.boxTable.getSelectedRows();
		Vector rowSms = smsCon.rowContent;
		Vector row = null;
		// Lets the worker find each message's row by id; if two selected rows share an id, the
		// later row wins.
		final HashMap rowById = new HashMap();
		for (int i = 0; i < selectRows.length; i++) {
			row = (Vector) rowSms.get(selectRows[i]);
			smsIdList.add(row.get(3).toString());
			rowById.put(row.get(3).toString(), row);
		}
		// Filled from the last selected row; the worker replaces it for every id it finds in
		// rowById.
		map = new HashMap();
		map.put("number", row.get(8).toString());
		map.put("content", row.get(1).toString());
		map.put("date", row.get(2));
		map.put("id", row.get(3).toString());
		map.put("state", row.get(6).toString());
		map.put("boxType", row.get(7).toString());
		// 进度条
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if (smsIdList.size() <= 1) {// 只选中一条信息时取消按钮不可操作
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		// Reset before the thread starts so a cancel from an earlier run does not end this run at
		// once.
		JProgressBarPanel.stopFlag = false;
		try {
			XMLTool.setImportExport(true);
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
			new Thread(new Runnable() {

				public void run() {
					for (int i = 0; i < smsIdList.size(); i++) {
						// A cancel takes effect before the next message is processed; messages
						// already restored stay restored.
						if (JProgressBarPanel.stopFlag) {
							break;
						}
						Vector selectedRow = (Vector) rowById.get(smsIdList
								.get(i).toString());
						if (selectedRow != null) {
							map = toRevertMap(selectedRow);
						}
						boolean deleteFlag = false;// 删除标志
						// The message is written to its box first. Only when that succeeds is the
						// trash node deleted, and only when both succeed is the message counted. A
						// failed restore is printed and leaves the message in the trash.
						try {
							RevertFromTrash(map, map.get("boxType")
									.toString());
							deleteFlag = comm
									.deleteNode("root/local[@id=\""
											+ smsIdList.get(i).toString() + "\"]");// 从回收站删除
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (deleteFlag) {
							// The shown box loses one count and the target box gains one. For
							// example, a shown count of 10 and a draft count of 4 become 9 and 5
							// after one draft is restored.
							int count = smsCon.smsCountMap
									.get(PublicConfig.SMSBoxType);
							count = count - 1;
							smsCon.smsCountMap.put(PublicConfig.SMSBoxType,
									count);
							if (PublicConfig.LocalSMSDraft.equalsIgnoreCase(map.get("boxType")
									.toString())) {
								count = smsCon.smsCountMap.get(PublicConfig.LocalSMSDraft);
								count = count + 1;
								smsCon.smsCountMap.put(PublicConfig.LocalSMSDraft, count);
							}
							if (PublicConfig.LocalSMSOutbox.equalsIgnoreCase(map.get("boxType")
									.toString())) {
								count = smsCon.smsCountMap.get(PublicConfig.LocalSMSOutbox);
								count = count + 1;
								smsCon.smsCountMap.put(PublicConfig.LocalSMSOutbox, count);
							}
							if (PublicConfig.LocalSMSInbox.equalsIgnoreCase(map.get("boxType")
									.toString())) {
								count = smsCon.smsCountMap.get(PublicConfig.LocalSMSInbox);
								count = count + 1;
								smsCon.smsCountMap.put(PublicConfig.LocalSMSInbox, count);
							}
							if (PublicConfig.LocalSMSReport.equalsIgnoreCase(map.get("boxType")
									.toString())) {
								count = smsCon.smsCountMap.get(PublicConfig.LocalSMSReport);
								count = count + 1;
								smsCon.smsCountMap.put(PublicConfig.LocalSMSReport, count);
							}
							if (PublicConfig.LocalSMSFavorite.equalsIgnoreCase(map.get("boxType")
									.toString())) {
								count = smsCon.smsCountMap.get(PublicConfig.LocalSMSFavorite);
								count = count + 1;
								smsCon.smsCountMap.put(PublicConfig.LocalSMSFavorite, count);
							}

							// The tree is refreshed after every successful message, not once at
							// the end.
							smsCon.refreshLocalTreeNode();// 更新树
							sumFlag++;
						}
						// Progress advances on every item, failed ones included, so the label
						// shows successes out of the total; for example, "3/5" when two restores
						// failed.
						JProgressBarPanel.countjLabel.setText(String
								.valueOf(sumFlag)
								+ "/" + String.valueOf(smsIdList.size()));
						JProgressBarPanel.jProgressBar.setValue(sumFlag);
						JProgressBarPanel.jProgressBar.setString(Tools
								.returnPercent(sumFlag, smsIdList.size()));
					}
					// Reloads the trash table from its XML so the restored rows disappear.
					setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
					// 进度条操作
					JProgressBarPanel.canceljButton.setText(lb.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					progressBarPanel.dispose();
				}
			}).start();
			// 显示进度条
			EventQueue.invokeLater(new Runnable() {

				// setVisible is queued onto the event thread after the worker has been started.
				public void run() {
					progressBarPanel.setVisible(true);
				}
			});

		} catch (Exception e1) {
			// Setup failures are only logged, and no worker is started.
			Tools.logToControl("info", "delete sms xml file failed : "
					+ e1.getMessage());
		}

	}

	/**
	 * 由表格行生成还原用的短信属性
	 */
	private HashMap toRevertMap(Vector row) {
		HashMap revertMap = new HashMap();
		revertMap.put("number", row.get(8).toString());
		revertMap.put("content", row.get(1).toString());
		revertMap.put("date", row.get(2));
		revertMap.put("id", row.get(3).toString());
		revertMap.put("state", row.get(6).toString());
		revertMap.put("boxType", row.get(7).toString());
		return revertMap;
	}

	/*********************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************
	 * 从回收站还原删除
	 */
	public static void RevertFromTrash(HashMap map, String listType)
			throws Exception {
		XMLTool comm = null;
		String path = null;
		if ("0".equalsIgnoreCase(listType)) {
			path = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(listType)) {
			path = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalFavorite.xml";
		}
		if ("5".equalsIgnoreCase(listType)) {
			path = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalSendBox.xml";
		}
		if ("3".equalsIgnoreCase(listType)) {
			path = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(listType)) {
			path = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalReport.xml";
		}
		try {
			XMLTool.setImportExport(true);
			comm = new XMLTool(path, "root");
			String id = Tools.checkNull(Tools.getTransactionID());
			String properties[] = ParameterConfigServer.simPropertiesName;

			String name = Tools.checkNull(map.get("name"));
			// For a CDMA device with no level, name takes the configured level only when that
			// level is 0, 2 or 3; any other level leaves name as it was read.
			if (MutiDeviceService.curServer != null
					&& CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
							"CDMA")
					&& (name == null || "".equals(name))) {// CDMA设备没有等级时取设置的等级
				SMSHelper pc = new SMSHelper();
				if (pc.smsLevel().equals("0")) {
					name = "0";
				} else if (pc.smsLevel().equals("2")) {
					name = "2";
				} else if (pc.smsLevel().equals("3")) {
					name = "3";
				}
			}

			String number = Tools.checkNull(map.get("number")); // 电话号码

			// Also stores the number in the shared static PublicConfig.simTelHome.
			PublicConfig.simTelHome = number;
			String content = Tools.checkNull(map.get("content")); // 短信内容
			// The display-format date is parsed with PublicConfig.dateTimeFormat and stored as a
			// numeric string.
			String date = String.valueOf(DateFormatUtil.stringParselong(Tools
					.checkNull(map.get("date")), PublicConfig.dateTimeFormat));// 时间
			String states = Tools.checkNull(map.get("state"));// 短信是否已读状态
			String index = Tools.checkNull(map.get("index"));
			String type = listType;
			// The values are positional and must stay in the same order as
			// ParameterConfigServer.simPropertiesName. type is the target box, so the new node is
			// listed in that box.
			String values[] = { id, name, number, content, date, index, states,
					type };
			// A false result is turned into an exception so the caller keeps the trash node.
			if (!comm.createNodeMultiPropertiesValue("root/local",
					properties, values)) {
				throw new Exception("restore write failed: " + path);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			// The exception is rethrown after printing so the caller's deleteFlag stays false.
			throw e1;
		}
	}

	/*********************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************************
	 * 设置短信列表模块
	 * 
	 * @param listType
	 *            列表类型(手机列表 或者是本地列表)
	 * @param xmlPath
	 *            XML文件路径
	 */
	private void setSmsTableModel(String listType, String xmlPath) {
		// Column widths are read from the old model and reapplied after setModel, which would
		// otherwise reset them. Rows are sorted by time before the model is built.
		SmsFactory smsFactory = new SmsFactory();
		Vector rowsSms = smsFactory.getSmsContent(listType).getSmsContent(
				xmlPath); // 设置短信列表
		rowsSms = Tools.sortSimContent(rowsSms);// 短信按时间排序
		smsCon.rowContent = rowsSms;
		smsCon.tableHeader = smsCon.getTableHeader();
		List tableWidth = Tools.getTableWidth(smsCon.boxTable);
		SmsTableModel model = new SmsTableModel(smsCon.rowContent,
				smsCon.tableHeader);
		smsCon.boxTable.setModel(model); // 设置表格模块
		Tools.setTableWidth(smsCon.boxTable, tableWidth);
		Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		Tools.setSmsButtonAndTextArea(smsCon);
		smsCon.boxTable.updateUI();
	}
}
