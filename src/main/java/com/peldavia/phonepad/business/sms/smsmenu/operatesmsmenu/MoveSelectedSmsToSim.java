/*
 * Moves the SMS rows selected in the content panel's table into SIM storage, then removes each
 * source message from where it came from. execute asks for confirmation first, while mouseMove
 * goes straight to the move. Both set ParameterConfigServer.cycleFlag and choose the CDMA path or
 * the general path from the current device's network type. Each path copies the selected rows into
 * rowsSms, opens a progress panel and runs the work on a new thread, which keeps reading rowsSms
 * and comm after the calling method has returned. Depending on PublicConfig.SMSBoxType, the source
 * is deleted either on the device or as an XML node keyed by the row's id column.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.NewSimTipServer;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.business.sms.smsmenu.deletesmsmenu.DeleteAllSms;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * 移动选择的短信到sim卡
 * 
 */
public class MoveSelectedSmsToSim implements ICommand {
	/**
	 * Panel whose boxTable selection and rowContent rows are the input to every move.
	 */
	private SmsContentPanel smsCon = null;
	private AppFrame appFrame = AppFrame.getAppFrameInit();
	public CommonMethodBySMS commonMethodBySMS = null;
	LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Snapshot of the selected row vectors, taken before the worker thread starts and read by that
	 * thread.
	 */
	private Vector rowsSms;
	private Vector smsIdList;

	/**
	 * XML file at SaveSelectNodePath, opened for each move and used by the worker thread to delete
	 * source nodes; the CDMA path sets it back to null after its loop.
	 */
	private XMLTool comm = null;
	private PduPack smsPack;
	private int count = 0;

	String language = "";

	public MoveSelectedSmsToSim(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
		smsPack = new PduPack();
	}

	/**
	 * Only OK_OPTION continues; cancelling or closing the dialog leaves everything unchanged.
	 */
	public void execute() {
		if (MutiDeviceService.curServer != null
				&& CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
						"CDMA")) {
			language = lb.getsms_op_confirm_move_to_sim_txt();
		} else {
			language = lb.getsms_op_confirm_move_to_sim_txt();
		}
		int n = JUTPSOptionDialog.showConfirmDialog(appFrame, language, lb
				.getsms_op_move_to_txt(), JOptionPane.OK_CANCEL_OPTION);
		if (n == JOptionPane.OK_OPTION) {
			ParameterConfigServer.cycleFlag = true;
			if (MutiDeviceService.curServer != null
					&& CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
							"CDMA")) {
				moveSelectedToCDMASim();
			} else {
				moveSelectedToSim();
			}
		}
	}

	/**
	 * Runs the same dispatch as execute but without the confirmation dialog.
	 */
	public void mouseMove() {
		ParameterConfigServer.cycleFlag = true;
		if (MutiDeviceService.curServer != null
				&& CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
						"CDMA")) {
			moveSelectedToCDMASim();
		} else {
			moveSelectedToSim();
		}
	}

	/**
	 * 把选中的短信移动到CDMA卡
	 */
	private void moveSelectedToCDMASim() {
		// Each selected table index is used directly as an index into rowContent to fetch that
		// row's backing vector.
		int selectRows[] = smsCon.boxTable.getSelectedRows();
		rowsSms = new Vector();
		for (int q = 0; q < selectRows.length; q++) {
			rowsSms.add(smsCon.rowContent.get(selectRows[q]));
		}
		// The bar ranges from 0 to the number of rows. The bar, the count label and the cancel
		// button are static on JProgressBarPanel, so they are updated through the class rather
		// than through this instance.
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				rowsSms.size());
		progressBarPanel.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
		JProgressBarPanel.jProgressBar.setString("0%");
		if (rowsSms.size() <= 1) {// 只选中一条信息时取消按钮不可操作
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		try {
			XMLTool.setImportExport(true);
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);

			// The worker moves rows in selection order and updates the shared progress widgets
			// after each successful row.
			new Thread(new Runnable() {
				int sumFlag = 0;
				String smsNumber;
				String smsConetent;
				String smsDate;
				String smsSate;
				String smsLevel;
				String index;

				public void run() {
					MoveAllTo mat = new MoveAllTo(smsCon);

					for (int i = 0; i < rowsSms.size(); i++) {
						try {
							// Each item waits 50 ms and then checks cycleFlag; once the flag is
							// cleared the loop stops, and rows already moved stay moved.
							Thread.sleep(50);
						} catch (InterruptedException e2) {
							e2.printStackTrace();
						}
						if (!ParameterConfigServer.cycleFlag) {
							break;
						}
						System.err.println("rowsSms=" + rowsSms);
						List listRow = (List) rowsSms.get(i);
						boolean isMoveToSimSuccess = false;
						int deleteSmsIndex = 0;
						// Row columns used here: 8 number, 1 content, 2 date, 4 level, 6 state, 5
						// device index and 3 id.
						Vector row = (Vector) rowsSms.get(i);
						smsNumber = row.get(8).toString();
						smsConetent = row.get(1).toString();
						smsDate = row.get(2).toString();
						smsLevel = row.get(4).toString();
						smsSate = row.get(6).toString();
						index = row.get(5).toString();
						if ("".equals(smsLevel) || "name".equals(smsLevel)) {// 没有等级时使用默认等级0
							smsLevel = "0";
						}
						if (!"3".equals(PublicConfig.SMSBoxType)
								&& !"2".equals(smsSate)
								&& !"8".equals(PublicConfig.SMSBoxType)
								&& !"6".equals(PublicConfig.SMSBoxType)) {// 列表类型不是3、8、6且状态不为2时，状态设为3
							// For example, box type 5 with state 1 is stored with state 3, while a
							// row with state 2 keeps its state.
							smsSate = "3";
						}
						// A false result ends the loop: this row's source is not deleted and later
						// rows are not touched.
						isMoveToSimSuccess = mat.writeSmsToCDMASim(smsNumber,
								smsConetent, smsDate, smsLevel, smsSate, row);
						if (!isMoveToSimSuccess) {// 保存失败，停止
							progressBarPanel.dispose();
							break;
						}
						// A row is counted only after its write succeeds, before its source is
						// deleted.
						sumFlag++;
						// Types 8 and 9 live on the device: the message is deleted by its index,
						// removed from the matching in-memory list, and the view is redrawn from
						// that list. Every other type is a node in the local XML file.
						if ("8".equals(PublicConfig.SMSBoxType)) {
							DeviceShortMessageImplByCDMA impl = new DeviceShortMessageImplByCDMA();
							impl.deleteSim(index);
							MoveSelectedSms.deleteSmsList(
									NetworkThread.cdmaMsgList, index);
							NewSimTipServer
									.responseSmsInboxContent1(NetworkThread.cdmaMsgList);
						} else if ("9".equals(PublicConfig.SMSBoxType)) {
							DeviceShortMessageImplByCDMA impl = new DeviceShortMessageImplByCDMA();
							impl.deleteSim(index);
							MoveSelectedSms.deleteSmsList(
									DeviceShortMessageImplByCDMA.outBoxList,
									index);
							NewSimTipServer
									.responseSmsInboxContent1(DeviceShortMessageImplByCDMA.outBoxList);
						} else {
							// 把源短信从列表中清除
							comm
									.batchDeleteNode("root/local[@id=\""
											+ listRow.get(3).toString() + "\"]");
							// Saving after each delete keeps earlier removals on disk if the run
							// stops partway.
							comm.saveFile();
						}
						// With 2 of 5 rows done, the label reads "2/5" and the bar value is 2.
						JProgressBarPanel.countjLabel.setText(String
								.valueOf(sumFlag)
								+ "/" + String.valueOf(rowsSms.size()));
						JProgressBarPanel.jProgressBar.setValue(sumFlag);
						JProgressBarPanel.jProgressBar.setString(Tools
								.returnPercent(sumFlag, rowsSms.size()));

					} // for
					// After the loop the cancel button becomes an OK button and the panel is
					// disposed, whether the loop ended normally, by cancel or by a failed write.
					comm = null;
					JProgressBarPanel.canceljButton.setText(lb.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					progressBarPanel.dispose();

				}
			}).start();
			progressBarPanel.setVisible(true);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Follows the same flow as the CDMA path, but the write method is chosen once from the box
	 * type before the loop starts.
	 */
	private void moveSelectedToSim() {
		ParameterConfigServer.cycleFlag = true;
		int selectRows[] = smsCon.boxTable.getSelectedRows();
		rowsSms = new Vector();
		for (int q = 0; q < selectRows.length; q++) {
			rowsSms.add(smsCon.rowContent.get(selectRows[q]));
		}
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				rowsSms.size());
		progressBarPanel.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
		JProgressBarPanel.jProgressBar.setString("0%");
		if (rowsSms.size() <= 1) {// 只选中一条信息时取消按钮不可操作
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		try {
			XMLTool.setImportExport(true);
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);

			new Thread(new Runnable() {
				int sumFlag = 0;
				String smsNumber;
				String smsConetent;
				String smsDate;
				String smsSate;

				public void run() {
					MoveAllTo mat = new MoveAllTo(smsCon);
					boolean flag;
					// Types 3 and 8 are treated as inbox lists and written as SIM PDUs; any other
					// type goes through writeSmsToOutbox.
					if ("3".equals(PublicConfig.SMSBoxType)
							|| "8".equals(PublicConfig.SMSBoxType)) {
						// 判断要移动的列表是收件箱
						flag = true;
					} else {
						flag = false;
					}

					for (int i = 0; i < rowsSms.size(); i++) {
						try {
							Thread.sleep(50);
						} catch (InterruptedException e2) {
							e2.printStackTrace();
						}
						if (!ParameterConfigServer.cycleFlag) {
							break;
						}
						List listRow = (List) rowsSms.get(i);
						boolean isMoveToSimSuccess = false;
						int deleteSmsIndex = 0;
						Vector row = (Vector) rowsSms.get(i);
						smsNumber = row.get(8).toString();
						smsConetent = row.get(1).toString();
						smsDate = row.get(2).toString();

						smsSate = row.get(6).toString();
						String index = row.get(5).toString();
						if (flag) {
							isMoveToSimSuccess = mat.writeSmsToSimPdu(
									smsNumber, smsConetent, smsDate, smsSate,
									row);
							if (!isMoveToSimSuccess) {// 保存失败，停止
								progressBarPanel.dispose();
								break;
							}
							sumFlag++;

							// Type 3 sources are local XML nodes. Type 8 sources are deleted on
							// the device through ATFactory and removed from readSMSList, and the
							// view is refreshed from that list.
							if ("3".equals(PublicConfig.SMSBoxType)) {
								// 把源短信及属性从XML文件中清除
								comm.batchDeleteNode("root/local[@id=\""
										+ listRow.get(3).toString() + "\"]");

								comm.saveFile();
							} else {// 从设备中删除源短信
								ATFactory.getATFactory()
										.getShortMessageImpl()
										.deleteSim(index);
								MoveSelectedSms
										.deleteSmsList(CommonMethodBySMS
												.getCommonMethodBySMS().readSMSList,
												index);// 从短信内容列表中移除此短信。
								NewSimTipServer
										.responseSmsInboxContent1(CommonMethodBySMS
												.getCommonMethodBySMS().readSMSList);
							}

						} else {
							isMoveToSimSuccess = mat.writeSmsToOutbox(
									smsNumber, smsConetent, smsDate, smsSate,
									row);
							if (!isMoveToSimSuccess) {// 保存失败，停止
								progressBarPanel.dispose();
								break;
							}
							sumFlag++;
							// Type 9 is on the device, so it is deleted there and from
							// sendSMSList. Any other non-inbox type is a local file.
							if (!"9".equals(PublicConfig.SMSBoxType)) {
								// 把源短信及属性从XML文件中清除
								comm.batchDeleteNode("root/local[@id=\""
										+ listRow.get(3).toString() + "\"]");
								// Saved after each node so removals persist even if a later row
								// fails.
								comm.saveFile();
							} else {// 从设备中删除源短信
								ATFactory.getATFactory()
										.getShortMessageImpl()
										.deleteSim(index);
								MoveSelectedSms.deleteSmsList(
										CommonMethodBySMS.getCommonMethodBySMS().sendSMSList,
										index);// 从短信内容列表中移除此短信。
								NewSimTipServer
										.responseSmsInboxContent1(CommonMethodBySMS
												.getCommonMethodBySMS().sendSMSList);
							}

						}
						JProgressBarPanel.countjLabel.setText(String
								.valueOf(sumFlag)
								+ "/" + String.valueOf(rowsSms.size()));
						JProgressBarPanel.jProgressBar.setValue(sumFlag);
						JProgressBarPanel.jProgressBar.setString(Tools
								.returnPercent(sumFlag, rowsSms.size()));

					} // for
					JProgressBarPanel.canceljButton.setText(lb.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					// For types 3 and 5, whose sources were removed from the local XML, the table
					// is reloaded from SaveSelectNodePath so the moved rows disappear.
					if ("3".equals(PublicConfig.SMSBoxType)
							|| "5".equals(PublicConfig.SMSBoxType)) {
						new DeleteAllSms(smsCon).setSmsTableModel("local",
								SmsConfigInfo.SaveSelectNodePath);
					}
					progressBarPanel.dispose();

				}
			}).start();
			// The panel is shown only after the worker has been started.
			progressBarPanel.setVisible(true);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

}
