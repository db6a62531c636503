/*
 * Deletes every message shown in the current SMS table after the user confirms, and picks the
 * method from PublicConfig.SMSBoxType and the selected tree node name. Local boxes are XML files
 * edited through XMLTool. SIM and phone boxes are deleted through interfaces from
 * SmsObjectFactory, and the matching entries are then pruned from the shared in-memory lists
 * (commonMethodBySMS.readSMSList/sendSMSList, NetworkThread.cdmaMsgList,
 * DeviceShortMessageImplByCDMA.outBoxList). Each delete method first gathers ids into smsIdList
 * from the rows, then opens a JProgressBarPanel and starts a worker thread. The worker deletes one
 * id at a time, advances sumFlag and the static progress widgets, and finally rebuilds
 * smsCon.boxTable from what is left.
 */
package com.peldavia.phonepad.business.sms.smsmenu.deletesmsmenu;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.business.sms.smsfactory.SmsObjectFactory;
import com.peldavia.phonepad.business.sms.smsinterface.IDeviceInboxInter;
import com.peldavia.phonepad.business.sms.smsinterface.IDeviceSendboxInter;
import com.peldavia.phonepad.business.sms.smsinterface.ISimInboxInter;
import com.peldavia.phonepad.business.sms.smsinterface.ISimSendBox;
import com.peldavia.phonepad.business.sms.smssearch.UpperDocumentListener;
import com.peldavia.phonepad.business.statistics.QueryDiagnosisInfoManage;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTableModel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Title:全部删除短信记录
 * <p>Description: 
 * 针对对SIM卡、 手机上、本地收件箱、发件箱、草稿箱、废件箱的全部删除操作</p>
 */

public class DeleteAllSms implements ICommand 
{
	//得到LanguageBean属性值
	LanguageBean lb = CustomizeInit.getLanguageBean();
	//定义一AppFrame窗口
    AppFrame af = AppFrame.getAppFrameInit();
   //得到CustomizeBean属性值
    CustomizeBean cb  = CustomizeInit.getCustomizeBean();
    
	/**
	 * 定义一个短信主面板
	 */
	private SmsContentPanel smsCon = null;

	/**
	 * Keeps the panel that every delete path reads (rowContent, boxTable, appFrame) and writes
	 * back to. It also passes the static configXmlPath twice through TextUtil.replaceStr1, so both
	 * the two-character sequence and single backslashes become forward slashes.
	 */
	public DeleteAllSms(SmsContentPanel smsCon) 
	{
		this.smsCon = smsCon;
		//替换"\/"为"/"
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");  
		//替换"\"为"/"
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}

	//定义一执行函数
	public void execute() 
	{
		//确认是否删除短信
		int comfirm = JUTPSOptionDialog.showConfirmDialog(smsCon.appFrame, lb
				.getsms_op_confirm_delete_sms_txt(), lb
				.getsms_prompt_delete_sms_txt(),
				JOptionPane.OK_CANCEL_OPTION);
		//确认删除后，根据SMSBoxType选择删除方式
		if (comfirm == JOptionPane.OK_OPTION) 
		{
			// 是删除全部SIM卡信息
			if ("6".equalsIgnoreCase(PublicConfig.SMSBoxType)
					|| "7".equalsIgnoreCase(PublicConfig.SMSBoxType)) 
			{
				// Types "6" and "7" are the SIM inbox and SIM sendbox, which are deleted card-side
				// by index. Type "12" takes its own path below, although deleteAllSimCardInfo also
				// has a branch for it.
				deleteAllSimCardInfo();
			}
			// 删除手机上全部信息
			else if ("8".equalsIgnoreCase(PublicConfig.SMSBoxType)
					|| "9".equalsIgnoreCase(PublicConfig.SMSBoxType)) 
			{
				// Types "8" and "9" are the phone inbox and sendbox, which are served from the
				// CDMA in-memory lists.
				deleteDeviceInfo();
			} 
		    //删除ALL
			else if ("12".equalsIgnoreCase(PublicConfig.SMSBoxType)) 
			{
				// Type "12" covers the SIM inbox and sendbox together. Both caches are pruned and
				// then merged back into the table.
				deleteSimAllSms();
				
			}
			else if("13".equalsIgnoreCase(PublicConfig.SMSBoxType)){
				System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
				// Type "13" covers every message on the phone, gathered from the inbox and outbox
				// lists.
				deleteDeviceAllSms();
			}
			
			else if ("2".equals(PublicConfig.SMSBoxType)
					|| "4".equals(PublicConfig.SMSBoxType)) 
			{//删除草稿箱与发件箱
				// 从前台进行删除信息
				deleteLocalSmsInfo();
			}
			else if (SmsConfigInfo.treeNodeName.contains(lb.getsms_op_pc_txt())) 
			{// 点全部短信删除
				// This branch is tested only after every SMSBoxType check has failed. A type of
				// "2" or "4" therefore deletes directly from its file even when the node name
				// contains the PC label.
				removeAllSms();
			} 
			else 
			{  //其他情况
				// A Shift-modified delete removes messages permanently from the selected XML file,
				// while a plain delete moves them into LocalTrash.xml. The flag is cleared on both
				// branches so the next command starts unmodified.
				if (SmsConfigInfo.shiftFlag) 
				{//SmsConfigInfo被"Shift"键修饰
					// 从前台进行删除信息
					deleteLocalSmsInfo();
					SmsConfigInfo.shiftFlag = false;
				} 
				else 
				{
					removeToLocalDelete();
					SmsConfigInfo.shiftFlag = false;
				}
			}
		}
	}

	/**
	 * 从收件箱、草稿箱、废件箱、发件箱
	 * 点全部短信删除
	 */
	private void removeAllSms() 
	{
		// 从表中时时获得信息中的ID，然后通过ID进行处理数据
		rowsAllSms = smsCon.rowContent;
		// Column 3 of each row holds the local id that the XPath predicate root/local[@id="..."]
		// matches. smsIdList.get(i) and rowsAllSms.get(i) therefore describe the same message.
		for (int i = 0; i < rowsAllSms.size(); i++) 
		{
			Vector o = (Vector) rowsAllSms.get(i);
			smsIdList.add(o.get(3).toString());
		}
		// 实例化进度条
		JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		// JProgressBarPanel's label, bar, button and stop flag are static, so each run resets them
		// before showing the new panel.
		JProgressBarPanel.jProgressBar.setString("0%");
		if (smsIdList.size() <= 1)
		{
			// With zero or one message there is nothing to interrupt midway, so Cancel is
			// disabled.
			JProgressBarPanel.canceljButton.setEnabled(false);
		} 
		else 
		{
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		// Clears any cancel request left over from an earlier run. Without this, a previous Cancel
		// would make the worker skip every row.
		JProgressBarPanel.stopFlag = false;
		try 
		{
			// Sets the XMLTool import/export mode before any XMLTool is built. Each switch case
			// repeats the call before it constructs its own instance.
			XMLTool.setImportExport(true);
			// 多线程删除数据，实时更新进度条，
			new Thread(new Runnable() 
			{
				public void run() 
				{
					try 
					{
						for (int i = 0; i < rowsAllSms.size(); i++) 
						{
							// A cancel does not break the loop. It makes the remaining iterations
							// do nothing, so the cleanup after the loop still runs.
							if (!JProgressBarPanel.stopFlag) 
							{
								Vector o = (Vector) rowsAllSms.get(i);
								// Column 7 holds the box code of the row, and each code selects
								// one local XML file. For example, 2 opens LocalTrash.xml and 5
								// opens LocalSendBox.xml. An unknown code falls back to
								// LocalDraft.xml. A non-numeric value throws, and the catch below
								// ends the loop.
								switch (Integer.parseInt(o.get(7).toString())) 
								{
								case 0://草稿箱
									XMLTool.setImportExport(true);
									comm = new XMLTool(ParameterConfigServer.userdata_dir
											+ "data/sim/LocalDraft.xml");
									break;
								case 1://收藏箱
									XMLTool.setImportExport(true);
									comm = new XMLTool(ParameterConfigServer.userdata_dir
											+ "data/sim/LocalFavorite.xml");
									break;
								case 2://废件箱
									XMLTool.setImportExport(true);
									comm = new XMLTool(ParameterConfigServer.userdata_dir
											+ "data/sim/LocalTrash.xml");
									break;
								case 3://收件箱
									XMLTool.setImportExport(true);
									comm = new XMLTool(ParameterConfigServer.userdata_dir
											+ "data/sim/LocalInbox.xml");
									break;
								case 4://报告箱
									XMLTool.setImportExport(true);
									comm = new XMLTool(ParameterConfigServer.userdata_dir
											+ "data/sim/LocalReport.xml");
									break;
								case 5: //已发送
									XMLTool.setImportExport(true);
									comm = new XMLTool(ParameterConfigServer.userdata_dir
											+ "data/sim/LocalSendBox.xml");
									break;
								default:
									XMLTool.setImportExport(true);
									comm = new XMLTool(ParameterConfigServer.userdata_dir
											+ "data/sim/LocalDraft.xml");
									break;
								}
								// sumFlag counts only nodes that were actually removed. If 3 of 5
								// ids are found, the label reads "3/5" and the bar string is
								// Tools.returnPercent(3, 5).
								if (comm.batchDeleteNode("root/local[@id=\""
										+ smsIdList.get(i).toString() + "\"]")) 
									{
										sumFlag++;
									}
									
								// The file is saved after every row because comm is replaced by a
								// fresh XMLTool on the next iteration. Unsaved deletions would be
								// lost when that happens.
								comm.saveFile();
		
								JProgressBarPanel.countjLabel
										.setText(String
												.valueOf(sumFlag)
												+ "/" + smsIdList.size());
								JProgressBarPanel.jProgressBar
										.setValue(sumFlag);
								JProgressBarPanel.jProgressBar
										.setString(Tools.returnPercent(sumFlag,
												smsIdList.size()));
								// 刷新收件箱状态
								int inboxFlag = CommonMethodBySMS.qureryUnreadSMSCount();
								if (inboxFlag > 0) 
								{
									//有未读短信时闪烁标识
									PublicConfig.smsflashFlag = true;
									af.rigthSmsJlabel.setIcon(Tools
											.pictureLevelRetroflexion(NetworkThread.path + cb.getImages_SimFlush()));
		
								} 
								else 
								{
									af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(
											NetworkThread.path));
								}
							}
						}
					} 
					catch (Exception e) 
					{
						e.printStackTrace();
	
					}
					// Runs after the loop, whether it ended normally or through an exception. It
					// reloads the combined local view, rebinds the search listener to the new
					// rowContent, and shows the new count in the info area.
					setAllLocalSmsTableModel("localAll", null);
					changeLinstener();
					setBoxInfoContent(lb.getsms_op_pc_txt());
					// Relabels the button as OK, so the same control acknowledges the run instead
					// of cancelling it.
					JProgressBarPanel.canceljButton.setText("OK");
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					progressBarPanel.dispose();// 结束对象
				}
			}).start();//线程启动
			// The panel is shown only after the worker has started. The worker also disposes of
			// the panel when it finishes.
			progressBarPanel.setVisible(true);// 显示进度条
		} catch (Exception e) {
			e.printStackTrace();
			log.info("delete sms xml file failed : " + e.getMessage());
		}

	}

	/**
	 * 从收件箱、草稿箱、发件箱删除为废件箱
	 */
	private void removeToLocalDelete() 
	{
		// 从表中时时获得信息中的ID，然后通过ID进行处理数据
		rowsSms = smsCon.rowContent;
		for (int i = 0; i < rowsSms.size(); i++) {
			Vector o = (Vector) rowsSms.get(i);
			smsIdList.add(o.get(3).toString());
		}
		// 实例化进度条
		JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if (smsIdList.size() <= 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		JProgressBarPanel.stopFlag = false;
		try {
			XMLTool.setImportExport(true);
			// Opens two files: comm is the file of the selected node, and rubbishComm is the trash
			// file. Both stay open for the whole loop and are saved once after it.
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
			rubbishComm = new XMLTool(ParameterConfigServer.userdata_dir
					+ "data/sim/LocalTrash.xml");

			// 多线程删除数据，实时更新进度条，
			new Thread(new Runnable() {
				public void run() {
					// For each id, the node is first removed from the source file. Only when that
					// succeeds is a copy written into the trash, so a missing id never produces a
					// stray trash entry.
					for (int i = 0; i < smsIdList.size(); i++) {
						if (!JProgressBarPanel.stopFlag) {
							boolean deleteFlag = false;
							if (comm.batchDeleteNode("root/local[@id=\""
									+ smsIdList.get(i).toString() + "\"]")) {
								deleteFlag = true;
							}
							if (deleteFlag) {
								// This indexes rowsSms by the same i as smsIdList, which relies on
								// both being built in the same order from rowContent.
								Vector v = (Vector) rowsSms.get(i);
								// Builds the trash record attribute by attribute. It takes a new
								// transaction id instead of the old id, copies columns 4, 8, 1, 5
								// and 6, and parses column 2 to a long with
								// PublicConfig.dateTimeFormat. The last attribute is "2", the same
								// box code that removeAllSms maps to LocalTrash.xml.
								String[] value = new String[SmsConfigInfo.PROPERTIES_NAME.length];// 属性值
								value[0] = String.valueOf(Tools.getTransactionID());
								value[1] = Tools.checkNull(v.get(4));
								value[2] = Tools.checkNull(v.get(8));
								value[3] = Tools.checkNull(v.get(1));
								value[4] = String.valueOf(DateFormatUtil.stringParselong(Tools.checkNull(v.get(2)),
										PublicConfig.dateTimeFormat));
								value[5] = Tools.checkNull(v.get(5));
								value[6] = Tools.checkNull(v.get(6));
								value[7] = "2";
								if (rubbishComm.createNodePropertiesValueToDoc(
										"root/local",
										SmsConfigInfo.PROPERTIES_NAME, value)) {
									// Here sumFlag counts messages that were both removed and
									// recorded in the trash.
									sumFlag++;
								}
							}
							JProgressBarPanel.countjLabel
									.setText(String.valueOf(sumFlag) + "/"
											+ smsIdList.size());
							JProgressBarPanel.jProgressBar
									.setValue(sumFlag);
							JProgressBarPanel.jProgressBar
									.setString(Tools.returnPercent(sumFlag,
											smsIdList.size()));

						}
					}
					// The saves run after the loop even when it was cancelled, so the moves made
					// before the cancel are kept.
					comm.saveFile();
					rubbishComm.saveFile();
					comm = null;
					rubbishComm = null;
					// Reloads the table from the same selected file, which now lacks the moved
					// rows.
					setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
					JProgressBarPanel.canceljButton.setText("OK");
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					// 刷新收件箱状态
					int inboxFlag = CommonMethodBySMS.qureryUnreadSMSCount();
					if (inboxFlag > 0) {
						//闪烁标识
						PublicConfig.smsflashFlag = true;
						af.rigthSmsJlabel.setIcon(Tools
								.pictureLevelRetroflexion(NetworkThread.path + cb.getImages_SimFlush()));
					} else {
						af.rigthSmsJlabel.setIcon(Tools
								.pictureLevelRetroflexion(NetworkThread.path));
					}
					progressBarPanel.dispose();// 结束对象
				}
			}).start();
			progressBarPanel.setVisible(true);// 显示进度条
		} catch (Exception e) {
			log.info("delete sms xml file failed : " + e.getMessage());
		}

	}

	/**
	 * 从当前选中的本地信箱中直接删除全部短信
	 */
	private void deleteLocalSmsInfo() {
		// 从表中时时获得信息中的ID，然后通过ID进行处理数据
		Vector rowContent = smsCon.rowContent;
		for (int i = 0; i < rowContent.size(); i++) {
			Vector o = (Vector) rowContent.get(i);
			smsIdList.add(o.get(3).toString());
		}
		// 实例化进度条
		JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if (smsIdList.size() <= 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		JProgressBarPanel.stopFlag = false;
		try {
			XMLTool.setImportExport(true);
			// Only the selected box file is opened, and nodes are removed with deleteNode without
			// any copy elsewhere.
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
			// 多线程删除数据，实时更新进度条，
			new Thread(new Runnable() {
				public void run() {
					for (int i = 0; i < smsIdList.size(); i++) {
						if (!JProgressBarPanel.stopFlag) {
							boolean deleteFlag = false;
							if (comm.deleteNode("root/local[@id=\""
									+ smsIdList.get(i).toString() + "\"]")) {
								deleteFlag = true;
							}
							if (deleteFlag) {
								sumFlag++;
							}
							JProgressBarPanel.countjLabel
									.setText(String.valueOf(sumFlag) + "/"
											+ smsIdList.size());
							JProgressBarPanel.jProgressBar
									.setValue(sumFlag);
							JProgressBarPanel.jProgressBar
									.setString(Tools.returnPercent(sumFlag,
											smsIdList.size()));
						}
					}
					setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
					// The button becomes OK only when every id was deleted. For example, 4 of 5
					// leaves it disabled with its old label.
					if (sumFlag != smsIdList.size()) {
						JProgressBarPanel.canceljButton.setEnabled(false);
					} else {
						JProgressBarPanel.canceljButton.setText("OK");
						JProgressBarPanel.canceljButton.setEnabled(true);
					}
					SmsTreeTransferHandler.setPauseTime();
					// 刷新收件箱状态
					int inboxFlag = CommonMethodBySMS.qureryUnreadSMSCount();
					if (inboxFlag > 0) {
						//闪烁标识
						PublicConfig.smsflashFlag = true;
						af.rigthSmsJlabel.setIcon(Tools
								.pictureLevelRetroflexion(NetworkThread.path + cb.getImages_SimFlush()));
					} else {
						af.rigthSmsJlabel.setIcon(Tools
								.pictureLevelRetroflexion(NetworkThread.path));
					}
					progressBarPanel.dispose();// 结束对象
				}
			}).start();
			progressBarPanel.setVisible(true);// 显示进度条
		} catch (Exception e) {
			log.info("delete sms xml file failed : " + e.getMessage());
		}

	}

	/**
	 * 删除SIM卡全部短信信息
	 */
	public void deleteAllSimCardInfo() {
		// Raises the shared loop flag, but this method's worker stops on
		// JProgressBarPanel.stopFlag instead.
		ParameterConfigServer.cycleFlag = true;
		// 从表中时时获得信息中的ID，然后通过ID进行处理数据
		Vector rowContent = smsCon.rowContent;
		for (int i = 0; i < rowContent.size(); i++) {
			Vector o = (Vector) rowContent.get(i);
			// Column 5 of a SIM row holds the card index that deleteMessage receives under the key
			// "index".
			smsIdList.add(o.get(5).toString());

		}
		// 实例化进度条
		JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if (smsIdList.size() <= 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		JProgressBarPanel.stopFlag = false;
		try {
			// 多线程删除数据，实时更新进度条，
			new Thread(new Runnable() {
				public void run() {
					// 调用短信提供的接口
					for (int i = 0; i < smsIdList.size(); i++) {
						if (!JProgressBarPanel.stopFlag) {
							// A fresh map is built for each message. It is kept in the field so
							// that the cache pruning below compares against the same index that
							// was sent.
							map = new HashMap();
							map.put("index", smsIdList.get(i));
							// 删除SIM卡收件箱短信
							if ("6"
									.equalsIgnoreCase(PublicConfig.SMSBoxType)) {
								ISimInboxInter simInboxInter = SmsObjectFactory
										.getSmsObjectFactory()
										.getISimInboxInterImpl();
								deleteFlag = simInboxInter.deleteMessage(map);
							}
							// 删除SIM卡发件箱短信
							if ("7"
									.equalsIgnoreCase(PublicConfig.SMSBoxType)) {
								ISimSendBox simSendBoxInterImpl = SmsObjectFactory
										.getSmsObjectFactory()
										.getISimSendBoxImpl();
								deleteFlag = simSendBoxInterImpl
										.deleteMessage(map);
							}
							// 删除SIM卡所有短信
							if ("12"
									.equalsIgnoreCase(PublicConfig.SMSBoxType)) {
								// Type "12" also goes through the SIM sendbox implementation.
								ISimSendBox simSendBoxInterImpl = SmsObjectFactory
										.getSmsObjectFactory()
										.getISimSendBoxImpl();
								deleteFlag = simSendBoxInterImpl
										.deleteMessage(map);
							}
							// Only a confirmed card delete touches the caches, so a failed index
							// stays listed after the refresh.
							if (deleteFlag) {
								List readSMSList = null;
								List sendSMSList = null;
								if ("6"
										.equalsIgnoreCase(PublicConfig.SMSBoxType)) {
									// 从集合中获取最新准确的收件箱短信内容
									readSMSList = commonMethodBySMS.readSMSList;
									// Removes the cached entry whose column 5 equals the deleted
									// index. The comparison is a case-insensitive string match
									// after Tools.checkNull.
									for (int j = 0; j < readSMSList.size(); j++) {
										List list = (List) readSMSList.get(j);
										if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
												Tools.checkNull(list.get(5)))) {
											commonMethodBySMS.readSMSList
													.remove(list);
										}
									}
								} else if ("7".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
									// 从集合中获取最新准确的发件箱短信内容
									sendSMSList = commonMethodBySMS.sendSMSList;
									for (int j = 0; j < sendSMSList.size(); j++) {
										List list = (List) sendSMSList.get(j);
										if (Tools.checkNull(map.get("index"))
												.equalsIgnoreCase(
														Tools.checkNull(list.get(5)))) {
											commonMethodBySMS.sendSMSList
													.remove(list);
										}
									}
								} else  {
										// For any type other than 6 or 7, both SIM caches are
										// cleared instead of being pruned per index.
										commonMethodBySMS.sendSMSList.clear();
										commonMethodBySMS.readSMSList.clear();																
								}
							}
							// sumFlag counts every attempt, successful or not, so the bar reaches
							// full even when some deletes fail. For example, 5 ids with 2 failures
							// still end at "5/5".
							sumFlag++;
							JProgressBarPanel.countjLabel
									.setText(String.valueOf(sumFlag) + "/"
											+ smsIdList.size());
							JProgressBarPanel.jProgressBar
									.setValue(sumFlag);
							JProgressBarPanel.jProgressBar
									.setString(Tools.returnPercent(sumFlag,
											smsIdList.size()));
						}
					}
					// 重新读取短信内容
					List readSMSList = null;
					List unSendSMSList = null;
					// 刷新表格
					List sc = null;
					// Rebuilds the rows from what remains in the matching cache. Type "6" reads
					// the inbox list, "7" reads the send list, and any other type gets an empty
					// table.
					if ("6".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
						// 从集合中获取最新准确的收件箱短信内容
						readSMSList = commonMethodBySMS.readSMSList;										
						sc = new ArrayList();
						for (int i = 0; i < readSMSList.size(); i++) {
							List list = (List) readSMSList.get(i);
							sc.add(list);
						}
					} else if ("7".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
						// 从集合中获取最新准确的发件箱短信内容
						unSendSMSList = commonMethodBySMS.sendSMSList;
						sc = new ArrayList();
						for (int i = 0; i < unSendSMSList.size(); i++) {
							List list = (List) unSendSMSList.get(i);
							sc.add(list);
						}
					}
						else {
							sc = new ArrayList();
						}
					// The widths are read before setModel and restored after it, because a new
					// model resets the columns and would lose widths the user had adjusted.
					Vector sms = Tools.sortSimContent(sc);
					smsCon.rowContent = sms;
					smsCon.tableHeader = smsCon.getTableHeader();
					// 得到表格初始宽度
					List widthList = Tools.getTableWidth(smsCon.boxTable);
					SmsTableModel boxModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(boxModel);
					// 使表格有初始使用者调整的宽度
					Tools.setTableWidth(smsCon.boxTable, widthList);
					// 重设表格的列
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					// 设置按钮与信息内容
					Tools.setSmsButtonAndTextArea(smsCon);
					smsCon.boxTable.updateUI();
					JProgressBarPanel.canceljButton.setText("OK");
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					progressBarPanel.dispose();// 结束对象
					// Tells QueryDiagnosisInfoManage that the SIM contents changed, after the
					// panel is gone.
					QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
				}
			}).start();
			progressBarPanel.setVisible(true);// 显示进度条
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除SIM卡全部、已发送信息
	 */
	public void deleteSimAllSms() {
		// The loop below runs only while cycleFlag stays true. Setting it to false elsewhere stops
		// the deletion after the current item.
		ParameterConfigServer.cycleFlag = true;
		// 从表中时时获得信息中的ID，然后通过ID进行处理数据
		Vector rowContent = smsCon.rowContent;
		for (int i = 0; i < rowContent.size(); i++) {
			Vector o = (Vector) rowContent.get(i);
			smsIdList.add(o.get(5).toString());

		}
		// 实例化进度条
		JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if (smsIdList.size() <= 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		try {
			// 多线程删除数据，实时更新进度条，
			new Thread(new Runnable() {
				public void run() {
					for (int i = 0; (i < smsIdList.size()) && ParameterConfigServer.cycleFlag; i++) {
						{
							map = new HashMap();
							map.put("index", smsIdList.get(i));
							// 删除SIM卡短信
							ISimSendBox simSendBoxInterImpl = SmsObjectFactory
									.getSmsObjectFactory()
									.getISimSendBoxImpl();
							// Every index, whichever box it was listed under, is sent to the SIM
							// sendbox implementation.
							deleteFlag = simSendBoxInterImpl.deleteMessage(map);

							// The row may belong to either box, so both caches are searched for
							// the deleted index.
							if (deleteFlag) {
								List readSMSList = null;
								List sendSMSList = null;
								// 从集合中获取最新准确的收件箱短信内容
								readSMSList = commonMethodBySMS.readSMSList;
								for (int j = 0; j < readSMSList.size(); j++) {
									List list = (List) readSMSList.get(j);
									if (Tools.checkNull(map.get("index")).equalsIgnoreCase(
											Tools.checkNull(list.get(5)))) {
										commonMethodBySMS.readSMSList
												.remove(list);
									}
								}
								// 从集合中获取最新准确的发件箱短信内容
								sendSMSList = commonMethodBySMS.sendSMSList;
								for (int j = 0; j < sendSMSList.size(); j++) {
									List list = (List) sendSMSList.get(j);
									if (Tools.checkNull(map.get("index"))
											.equalsIgnoreCase(
													Tools.checkNull(list.get(5)))) {
										commonMethodBySMS.sendSMSList
												.remove(list);
									}
								}
							}

						}
						// Counts every attempted index, as in deleteAllSimCardInfo, so progress
						// reflects items processed rather than items deleted.
						sumFlag++;
						JProgressBarPanel.countjLabel
								.setText(String.valueOf(sumFlag) + "/"
										+ smsIdList.size());
						JProgressBarPanel.jProgressBar
								.setValue(sumFlag);
						JProgressBarPanel.jProgressBar
								.setString(Tools.returnPercent(sumFlag,
										smsIdList.size()));
					}

					List readSMSList = null;
					List sendSMSList = null;
					// 获取最新的收件箱记录
					readSMSList = commonMethodBySMS.readSMSList;
					// 获取最新的发件箱记录
					sendSMSList = commonMethodBySMS.sendSMSList;

					// 取得短信
					List sc = new ArrayList();
					// The new table is the remaining inbox entries followed by the remaining
					// sendbox entries, reordered by Tools.sortSimContent.
					if (readSMSList.size() > 0) {
						for (int i = 0; i < readSMSList.size(); i++) {
							sc.add(readSMSList.get(i));
						}
					}
					if (sendSMSList.size() > 0) {
						for (int i = 0; i < sendSMSList.size(); i++) {
							sc.add(sendSMSList.get(i));
						}
					}
					Vector sms = Tools.sortSimContent(sc);
					smsCon.rowContent = sms;
					smsCon.tableHeader = smsCon.getTableHeader();
					// 得到表格初始宽度
					List widthList = Tools.getTableWidth(smsCon.boxTable);
					// 初始化 表格模型
					SmsTableModel boxModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(boxModel);
					// 使表格有初始使用者调整的宽度
					Tools.setTableWidth(smsCon.boxTable, widthList);
					// 重设表格的列
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					// 设置按钮与信息内容
					Tools.setSmsButtonAndTextArea(smsCon);
					smsCon.boxTable.updateUI();
					JProgressBarPanel.canceljButton.setText("OK");
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					progressBarPanel.dispose();// 结束对象
					QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
				}
			}).start();
			progressBarPanel.setVisible(true);// 显示进度条
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 删除手机上全部短信信息
	 */
	public void deleteDeviceAllSms() {
		ParameterConfigServer.cycleFlag = true;
		// Gathers the phone inbox and outbox into one list so that a single loop can collect every
		// index.
		List inBoxList = NetworkThread.cdmaMsgList;
		List outboxList = DeviceShortMessageImplByCDMA.outBoxList;
		List list=new ArrayList();
		
		
		for(int i=0;i<inBoxList.size();i++){
			list.add(inBoxList.get(i));
		}
		
		for(int i=0;i<outboxList.size();i++){
			list.add(outboxList.get(i));
		}
		
		// 从短信列表中获得信息中的ID，然后通过ID进行处理数据
		for (int i = 0; i < list.size(); i++) {
			List o = (List) list.get(i);
			if(o!=null){
				if(o.size()>=1){
			
				// Null and empty rows are skipped, and column 5 supplies the index used for the
				// phone-side delete.
				smsIdList.add(o.get(5).toString());
			}
			}
		}
		// 实例化进度条
		JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if (smsIdList.size() <= 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		try {
			// 多线程删除数据，实时更新进度条，
			new Thread(new Runnable() {
				public void run() {
					// Like deleteSimAllSms, this loop is stopped by
					// ParameterConfigServer.cycleFlag rather than by the panel's stop flag.
					for (int i = 0; (i < smsIdList.size()) && ParameterConfigServer.cycleFlag; i++) {
						{
							map = new HashMap();
							map.put("index", smsIdList.get(i));
							// 删除手机短信
							IDeviceInboxInter idev=SmsObjectFactory.getSmsObjectFactory().getIDeviceInboxInterImpl();
							// Every index, from either list, is deleted through the phone inbox
							// implementation.
							deleteFlag = idev.deleteMessage(map);

							// On success the index is removed from both in-memory lists, because
							// the entry may sit in either one.
							if (deleteFlag) {
								List inBoxList=null;
								List outboxList=null;
								// 从集合中获取最新准确的收件箱短信内容
								inBoxList = NetworkThread.cdmaMsgList;
								for (int j = 0; j < inBoxList.size(); j++) {
									List list = (List) inBoxList.get(j);
									if (Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(list.get(5)))) 
									{											
										NetworkThread.cdmaMsgList.remove(list);
									}
								}
								// 从集合中获取最新准确的发件箱短信内容
								outboxList = DeviceShortMessageImplByCDMA.outBoxList;
								for (int j = 0; j < outboxList.size(); j++) {
									List list = (List) outboxList.get(j);
									if (Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(list.get(5)))) 
									{											
										DeviceShortMessageImplByCDMA.outBoxList.remove(list);
									}
								}
								
							}
						}
						
						sumFlag++;
						JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag) + "/" + smsIdList.size());
						JProgressBarPanel.jProgressBar.setValue(sumFlag);
						JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
					}

					List widthList;
					// 获取所有短信记录
					SmsFactory smsFactory = new SmsFactory();
					// Unlike the SIM paths, the table is rebuilt through SmsFactory's "deviceAll"
					// source instead of the pruned lists.
					Vector sms = smsFactory.getSmsContent("deviceAll")
							.getDeviceAllContent();
					sms = Tools.sortSimContent(sms);
					smsCon.rowContent = sms;
					smsCon.tableHeader = smsCon.getTableHeader();
					// 得到表格初始宽度
					widthList = Tools.getTableWidth(smsCon.boxTable);
					SmsTableModel boxModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(boxModel);
					// 使表格有初始使用者调整的宽度
					Tools.setTableWidth(smsCon.boxTable, widthList);
					// 重设表格的列
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					// 设置按钮与信息内容
					Tools.setSmsButtonAndTextArea(smsCon);
					smsCon.boxTable.updateUI();
					JProgressBarPanel.canceljButton.setText("OK");
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					progressBarPanel.dispose();// 结束对象
				}
			}).start();
			progressBarPanel.setVisible(true);// 显示进度条
		} catch (Exception e) {
			// Only failures in starting the worker reach this handler. Exceptions inside run() end
			// that thread without being caught here.
			log.info("delete all sms");
		}
	}
	

	/**
	 * 删除手机收件箱或发件箱的全部短信
	 */
	public void deleteDeviceInfo() {
		ParameterConfigServer.cycleFlag = true;
		List sms = null;
		
		System.err.println("ParameterConfigServer.deviceInbox===8");
		System.err.println("PublicConfig.SMSBoxType======="+PublicConfig.SMSBoxType);
		
		// Type "8" reads the phone inbox list, and any other type, including "9", reads the phone
		// outbox list.
		if ("8".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			sms = NetworkThread.cdmaMsgList;
		} 
		else {
			sms = DeviceShortMessageImplByCDMA.outBoxList;
		}    
		
		// 从短信列表中获得信息中的ID，然后通过ID进行处理数据
		for (int i = 0; i < sms.size(); i++) {
			List o = (List) sms.get(i);
			if(o!=null){
				if(o.size()>=1){
			
				smsIdList.add(o.get(5).toString());
			}
			}
		}
		// 实例化进度条
		JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if (smsIdList.size() <= 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		JProgressBarPanel.stopFlag = false;
		try {
			// 多线程删除数据，实时更新进度条，
			new Thread(new Runnable() {
				public void run() {
					for (int i = 0; i < smsIdList.size(); i++) {
						if (!JProgressBarPanel.stopFlag) {
							map = new HashMap();
							map.put("index", smsIdList.get(i));
							// 删除手机收件箱短信
							if ("8".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
								IDeviceInboxInter deviceInboxInter = SmsObjectFactory
										.getSmsObjectFactory()
										.getIDeviceInboxInterImpl();
								deleteFlag = deviceInboxInter.deleteMessage(map);
								
							}
							// 删除手机发件箱短信
							if ("9".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
								IDeviceSendboxInter deviceSendBoxInter = SmsObjectFactory
										.getSmsObjectFactory()
										.getIDeviceSendboxInterImpl();
								deleteFlag = deviceSendBoxInter
										.deleteMessage(map);
							}
							if (deleteFlag) {
								List inBoxList = null;
								List outboxList = null;
								// Prunes the list the ids were collected from, matching on column
								// 5 as in the collection loop.
								if ("8".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
									// 从集合中获取最新准确的收件箱短信内容
									inBoxList = NetworkThread.cdmaMsgList;
									for (int j = 0; j < inBoxList.size(); j++) {
										List list = (List) inBoxList.get(j);
										if (Tools.checkNull(map.get("index"))
												.equalsIgnoreCase(
														Tools.checkNull(list
																.get(5)))) {
											NetworkThread.cdmaMsgList
													.remove(list);
										}
									}
								} else {
									// 从集合中获取最新准确的发件箱短信内容
									outboxList = DeviceShortMessageImplByCDMA.outBoxList;
									for (int j = 0; j < outboxList.size(); j++) {
										List list = (List) outboxList.get(j);
										if (Tools.checkNull(map.get("index"))
												.equalsIgnoreCase(
														Tools.checkNull(list
																.get(5)))) {
											DeviceShortMessageImplByCDMA.outBoxList
													.remove(list);
										}
									}
								}
							}
							// The count advances for every attempt, so the bar finishes at
							// smsIdList.size() whatever the outcome.
							sumFlag++;
							JProgressBarPanel.countjLabel
									.setText(String.valueOf(sumFlag) + "/"
											+ smsIdList.size());
							JProgressBarPanel.jProgressBar
									.setValue(sumFlag);
							JProgressBarPanel.jProgressBar
									.setString(Tools.returnPercent(sumFlag,
											smsIdList.size()));
						}
					}

					List readSMSList = null;
					List sendSMSList = null;
					Vector sms = null;
					List sc = new ArrayList();
					// Rebuilds the table from the pruned list of the same box that was chosen at
					// the start.
					if ("8".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
						// 重新查询手机收件箱短信列表
						readSMSList = NetworkThread.cdmaMsgList;													
						for (int i = 0; i < readSMSList.size(); i++) {
							List list = (List) readSMSList.get(i);
							sc.add(list);
						}

					} else {
						// 重新查询手机发件箱短信列表
						sendSMSList = DeviceShortMessageImplByCDMA.outBoxList;													
						for (int i = 0; i < sendSMSList.size(); i++) {
							List list = (List) sendSMSList.get(i);
							sc.add(list);
						}
					}
					
					sms = Tools.sortSimContent(sc);
					smsCon.rowContent = sms;
					smsCon.tableHeader = smsCon.getTableHeader();
					// 得到表格初始宽度
					List widthList = Tools.getTableWidth(smsCon.boxTable);
					// 初始化 表格模型
					SmsTableModel boxModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(boxModel);
					// 使表格有初始使用者调整的宽度
					Tools.setTableWidth(smsCon.boxTable, widthList);
					// 重设表格的列
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					// 设置按钮与信息内容
					Tools.setSmsButtonAndTextArea(smsCon);
					smsCon.boxTable.updateUI();
					JProgressBarPanel.canceljButton.setText("OK");
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					progressBarPanel.dispose();// 结束对象
				}
			}).start();
			progressBarPanel.setVisible(true);// 显示进度条
		} catch (Exception e) {
			log.info("delete all sms");
		}
	}

	/**
	 * 根据短信类型和路径重新读取短信并刷新表格
	 */
	public void setSmsTableModel(String smsType, String xpath) {
		// 得到短信内容
		SmsFactory smsFactory = new SmsFactory();
		// SmsFactory picks a content source by type ("local" from the callers here) and reads the
		// messages at the given path. The rows are then sorted before they replace rowContent.
		Vector sms = smsFactory.getSmsContent(smsType).getSmsContent(xpath);
		// 得到排序的短信内容
		sms = Tools.sortSimContent(sms);
		smsCon.rowContent = sms;
		smsCon.tableHeader = smsCon.getTableHeader();
		// 得到表格初始宽度
		List widthList = Tools.getTableWidth(smsCon.boxTable);
		// 初始化 表格模型
		SmsTableModel boxModel = new SmsTableModel(smsCon.rowContent,
				smsCon.tableHeader);
		// The model wraps the new rowContent and header. It is installed between capturing and
		// restoring the column widths, so widths the user had adjusted survive the swap.
		smsCon.boxTable.setModel(boxModel);
		// 使表格有初始使用者调整的宽度
		Tools.setTableWidth(smsCon.boxTable, widthList);
		// 重设表格的列
		Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		// 设置按钮与信息内容
		Tools.setSmsButtonAndTextArea(smsCon);
		smsCon.boxTable.updateUI();
	}

	/**
	 * 用给定的短信列表刷新当前表格
	 */
	public void setSmsTableModel(List sc) {
		// 得到排序的短信内容
		Vector sms = Tools.sortSimContent(sc);
		// Same refresh as the overload above, but the rows come from the caller's list instead of
		// being read through SmsFactory.
		smsCon.rowContent = sms;
		smsCon.tableHeader = smsCon.getTableHeader();
		// 得到表格初始宽度
		List widthList = Tools.getTableWidth(smsCon.boxTable);
		// 初始化 表格模型
		SmsTableModel boxModel = new SmsTableModel(smsCon.rowContent,
				smsCon.tableHeader);
		smsCon.boxTable.setModel(boxModel);
		// 使表格有初始使用者调整的宽度
		Tools.setTableWidth(smsCon.boxTable, widthList);
		// 重设表格的列
		Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		// 设置按钮与信息内容
		Tools.setSmsButtonAndTextArea(smsCon);
		smsCon.boxTable.updateUI();
	}

	/**
	 * 更新DocumentListener
	 */
	private void changeLinstener() {
		// The search listener holds references to rowContent, the table and the header. Since
		// rowContent has just been replaced, an existing listener is removed and a new one bound
		// to the new data. When there is none, nothing is added.
		if (smsCon.upperDocum != null) {
			smsCon.field.getDocument().removeDocumentListener(smsCon.upperDocum);
			Tools.logToControl("out", smsCon.field.getDocument());
			smsCon.upperDocum = new UpperDocumentListener(smsCon, smsCon.boxTable, smsCon.rowContent, smsCon.tableHeader);
			smsCon.field.getDocument().addDocumentListener(smsCon.upperDocum);

		}
	}

	/**
	 * 设置信息盒子信息信息
	 */
	private void setBoxInfoContent(String name) {
		// Shows the box name on the first line and the message-count label followed by the row
		// count on the next. For example, 12 remaining rows give "name\n<label>12".
		smsCon.boxInfoArea.setText("");
		smsCon.boxInfoArea.setText(name + "\n"
				+ lb.getsms_op_text_msg_count_txt()
				+String.valueOf(smsCon.rowContent.size()));
	}
	
	/**
	 * 设置本地全部信息
	 */	
	private void setAllLocalSmsTableModel(String smsType, String xpath) {
		// 得到短信内容
		SmsFactory smsFactory = new SmsFactory();
		// Reads the combined contents of every local box through getLocalAllContent. The xpath
		// argument is not consulted here.
		Vector sms = smsFactory.getSmsContent(smsType).getLocalAllContent();
		// 得到排序的短信内容
		sms = Tools.sortSimContent(sms);
		smsCon.rowContent = sms;
		smsCon.tableHeader = smsCon.getTableHeader();
		// 得到表格初始宽度
		List widthList = Tools.getTableWidth(smsCon.boxTable);
		// 初始化 表格模型
		SmsTableModel boxModel = new SmsTableModel(smsCon.rowContent,
				smsCon.tableHeader);
		smsCon.boxTable.setModel(boxModel);
		// 使表格有初始使用者调整的宽度
		Tools.setTableWidth(smsCon.boxTable, widthList);
		// 重设表格的列
		Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		// 设置按钮与信息内容
		Tools.setSmsButtonAndTextArea(smsCon);
		smsCon.boxTable.updateUI();
	}	
	

	/**
	 * This is a shared static instance. Its readSMSList and sendSMSList are the
	 * caches that the SIM deletes edit and the table is rebuilt from.
	 */
	public static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
			.getCommonMethodBySMS();
	/**
	 * Counter advanced by each worker loop. The progress label and bar show it against
	 * smsIdList.size().
	 */
	public int sumFlag = 0;
	/**
	 * Result of the latest deleteMessage call on a SIM or phone box, initially true.
	 */
	boolean deleteFlag = true;
	/**
	 * Request passed to deleteMessage. It holds the single key "index", which the cache pruning
	 * also reads back.
	 */
	HashMap map = null;
	public LogConfig log = null;
	/**
	 * Class path plus "/", normalized to forward slashes by the constructor.
	 */
	private static String configXmlPath = Tools.getClassPath() + "/";
	/**
	 * Ids gathered by whichever delete method runs. Position i pairs with row i of the rowContent
	 * it was built from.
	 */
	Vector smsIdList = new Vector();// 全局变量
	/**
	 * The local XML file being edited, replaced per row in removeAllSms and held for the whole run
	 * elsewhere.
	 */
	XMLTool comm = null;
	/**
	 * The trash file that removeToLocalDelete writes moved messages into.
	 */
	XMLTool rubbishComm = null;
	/**
	 * Rows captured by removeAllSms before its worker starts, so the worker keeps reading them
	 * after the table is rebuilt.
	 */
	Vector rowsAllSms = null;
	/**
	 * Rows captured by removeToLocalDelete, read by its worker to build each trash record.
	 */
	Vector rowsSms;
}
