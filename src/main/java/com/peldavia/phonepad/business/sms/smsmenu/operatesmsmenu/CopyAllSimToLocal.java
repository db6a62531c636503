/*
 * Copies every message of the selected SMS box, or of a read box and an unsent box together, to
 * local storage after a confirm dialog, with a progress panel shown during the copy. execute reads
 * PublicConfig.SMSBoxType and routes to one of four copy methods. Each method first turns the box
 * rows into maps of number, content, date, index and state in listMap. It then starts a worker
 * thread that passes each map to a copy call and advances the static progress widgets on success.
 * The worker stops early once ParameterConfigServer.cycleFlag is false, raises the static
 * copyAllSimToLocalFlag around each copy call, then disposes the panel, reloads or repaints the
 * table, and restores the selection taken in execute.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.business.sms.smsfactory.SmsObjectFactory;
import com.peldavia.phonepad.business.statistics.QueryDiagnosisInfoManage;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTableModel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTreeSelectionListener;
import com.peldavia.phonepad.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * 将SIM卡或设备的所有短信复制到本地的功能类。
 */
public class CopyAllSimToLocal implements ICommand {
	
	//SMS的Panel.
	private SmsContentPanel smsCon = null;
	/**
	 * 目标短信箱类型
     */
	public String dest = null;
	/**
	 * 存储短信箱数据(包括SIM卡和设备的,未读,已读,已发,未发)
	 */
	public List listMap = new ArrayList();
	
	/**
	 * SIM卡的已读短信箱数据
	 */
	private List readSMSList;
	/**
	 * SIM卡的未发短信箱数据
	 */
	private List unSendSMSList;
	
	/**
	 * 设备的已读短信箱数据
	 */
	private List readDeviceList;
	/**
	 * 设备的未发短信箱数据
	 */
	private List unSendDeviceList;
	/**
	 * CommonMethodBySMS单例对象
	 */
	public CommonMethodBySMS commonMethodBySMS = null;
	/**
	 * 复制短信到本地的过程中为true,其余为false。
	 */
	public static boolean copyAllSimToLocalFlag = false;
	
	/**
	 * 构造函数。
	 * @param smsCon 构造短信面板的对象。
	 */
	public CopyAllSimToLocal(SmsContentPanel smsCon) {
		
		this.smsCon = smsCon;
	}
	/**
	 * 语言资源对象。
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * 主界面对象
	 */
	AppFrame appFrame = AppFrame.getAppFrameInit();
	/**
	 * 执行导出SIM的所有短信动作。
	 */
	public void execute() {
		// The selection is captured into the row field before the dialog opens. Each worker passes
		// it to Tools.setRowSelected after refreshing the table, so the user's selected rows are
		// put back.
		row = smsCon.boxTable.getSelectedRows();
		// Any answer other than OK, including closing the dialog, leaves the method without
		// copying anything.
		int opt = JUTPSOptionDialog.showConfirmDialog(appFrame,lb.getsms_op_confirm_copy_all_sms_to_txt(),lb.getsms_op_copy_all_sms_to_txt(), JOptionPane.OK_CANCEL_OPTION);
		if (opt == JOptionPane.OK_OPTION) {
			// moveDeviceToLocalFromInboxSendBoxAll never sets this flag itself, so for code 13
			// this line is what lets its copy loop start.
			ParameterConfigServer.cycleFlag = true;
			// Routing: 12 goes to the combined SIM path, 13 to the combined device path, and 6 or
			// 7 to the single SIM box path. Every other value reaches moveDeviceAllToLocal, which
			// acts only on 8 or 9.
			if ("12".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
				moveSimToLocalFromInboxSendBoxAll();
			} else if ("13".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
				moveDeviceToLocalFromInboxSendBoxAll();
			} else if ("6".equalsIgnoreCase(PublicConfig.SMSBoxType)
					|| "7".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
				moveSimAllToLocal();
			} else {
				moveDeviceAllToLocal();
			}
		}  
	}

	/**
	 * This holds the source list of the single-box paths. In the SIM single-box path its size,
	 * not listMap's, sets the progress bar maximum.
	 */
	private List list0;
	/**
	 * Copies one SIM box. Code 6 takes commonMethodBySMS.readSMSList with dest 3, and code 7 takes
	 * its sendSMSList with dest 5. The worker re-checks the same code to pick its refresh step.
	 */
	public void moveSimAllToLocal() {
		commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
		ParameterConfigServer.cycleFlag = true;
		if ("6".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			// dest is fixed here for the whole run; the worker passes this same value with every
			// record.
			dest = "3";
			readSMSList = (commonMethodBySMS.readSMSList);
			list0 = readSMSList;
			// Each row must have at least seven elements. Positions 0, 1, 2, 5 and 6 become
			// number, content, date, index and state, and positions 3 and 4 are not read. A
			// shorter row makes get throw IndexOutOfBoundsException and aborts the method before
			// the panel exists.
			for (int i = 0; i < readSMSList.size(); i++) {
				HashMap map = null;
				map = new HashMap();
				// Vector implements List, so both branches read the same positions and build the
				// same map.
				if (readSMSList.get(i) instanceof Vector) {
					Vector in = (Vector) readSMSList.get(i);
					map.put("number", Tools.checkNull(in.get(0)));
					map.put("content", Tools.checkNull(in.get(1)));
					map.put("date", Tools.checkNull(in.get(2)));
					map.put("index", Tools.checkNull(in.get(5)));
					map.put("state", Tools.checkNull(in.get(6)));
				} else {
					List in = (List) readSMSList.get(i);
					map.put("number", Tools.checkNull(in.get(0)));
					map.put("content", Tools.checkNull(in.get(1)));
					map.put("date", Tools.checkNull(in.get(2)));
					map.put("index", Tools.checkNull(in.get(5)));
					map.put("state", Tools.checkNull(in.get(6)));
				}
				listMap.add(map);
			}
		}
		if ("7".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			dest = "5";
			// Code 7 draws from commonMethodBySMS.sendSMSList, which is stored in unSendSMSList
			// and list0.
			unSendSMSList = commonMethodBySMS.sendSMSList;
			list0 = unSendSMSList;
			System.err.println("unSendSMSList=" + unSendSMSList);
			for (int i = 0; i < unSendSMSList.size(); i++) {
				HashMap map = null;
				map = new HashMap();
				if (unSendSMSList.get(i) instanceof Vector) {
					Vector in = (Vector) unSendSMSList.get(i);
					
					map.put("number", Tools.checkNull(in.get(0)));
					map.put("content", Tools.checkNull(in.get(1)));
					map.put("date", Tools.checkNull(in.get(2)));
					map.put("index", Tools.checkNull(in.get(5)));
					map.put("state", Tools.checkNull(in.get(6)));
				} else {
					List in = (List) unSendSMSList.get(i);
					map.put("number", Tools.checkNull(in.get(0)));
					map.put("content", Tools.checkNull(in.get(1)));
					map.put("date", Tools.checkNull(in.get(2)));
					map.put("index", Tools.checkNull(in.get(5)));
					map.put("state", Tools.checkNull(in.get(6)));
				}
				listMap.add(map);
			}
		}
		// The bar's maximum is list0.size(), while the worker's label total is listMap.size(). For
		// example, 4 source rows give a bar running 0 to 4.
		JProgressBarPanel jpb = new JProgressBarPanel(appFrame, 0, list0.size());
		// With nothing to copy, cancel stays disabled until the worker re-enables it as OK.
		if (list0.size() < 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		JProgressBarPanel.jProgressBar.setString("0%");
		// Both branches set the same copying text, so ctrlFlag does not change the label.
		if (SmsContentPanel.ctrlFlag) {
			jpb.DelTextjLabel.setText(lb.gettxt_copying());
		} else {
			jpb.DelTextjLabel.setText(lb.gettxt_copying());
		}
		// The worker reads PublicConfig.SMSBoxType again when it runs rather than capturing it. It
		// uses the dest and listMap fields filled above.
		new Thread(new Runnable() {
			public void run() {
				HashMap map = new HashMap();
				SmsObjectFactory smsObjectFactory = SmsObjectFactory.getSmsObjectFactory();
				if ("6".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					int total = listMap.size();
					int count = 0;
					// cycleFlag is tested before each record. Once it is false the remaining
					// records are skipped, but the finishing steps after the loop still run.
					for (int i = 0; i < listMap.size()
							&& ParameterConfigServer.cycleFlag; i++) {
						map = (HashMap) listMap.get(i);
						String index = Tools.checkNull(map.get("index"));

						//导出标志位设置为true.
						copyAllSimToLocalFlag = true;
						//导出短信到本地目录。
						boolean mes = smsObjectFactory
								.getISimInboxInterImpl()
								.moveMessageToLacal(map, dest);
						//导出标志位设置为false.
						copyAllSimToLocalFlag = false;
						// Only successful copies advance the counter. For example, 10 records with
						// 2 failures leave the label at 8/10 and the bar at 8.
						if (mes) {
							count++;
							JProgressBarPanel.countjLabel
									.setText(String.valueOf(count)
											+ "/" + total);
							JProgressBarPanel.jProgressBar.setValue(count);
							JProgressBarPanel.jProgressBar.setString(Tools
									.returnPercent(count, total));
						}

					}

					// Afterwards the cancel button becomes an enabled OK button,
					// Tools.setPauseTime runs, and the panel is disposed before the table is
					// refreshed.
					JProgressBarPanel.canceljButton.setText("OK");
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					jpb.dispose();
					
					// The current read list is copied into a fresh Vector. That Vector is what
					// Tools.sortSimContent receives, and its result becomes the table's row data.
					List readSMSList = commonMethodBySMS.readSMSList;
					Vector vector = new Vector();
					for (int i2 = 0; i2 < readSMSList.size(); i2++) {
						vector.add(readSMSList.get(i2));
					}
					// 将数据排序一下
					vector = Tools.sortSimContent(vector);
					smsCon.rowContent = vector;
					smsCon.tableHeader = smsCon.getTableHeader();		
					// Column widths are read before setModel. JTable rebuilds its columns from a
					// new model when auto-creation is on, and the widths are reapplied afterwards.
					List list2 = Tools.getTableWidth(smsCon.boxTable);
					SmsTableModel simTableModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);

					smsCon.boxTable.setModel(simTableModel);

					Tools.setTableWidth(smsCon.boxTable, list2);

					Tools.setTableColumn(smsCon.rowContent,
							smsCon.boxTable);
					smsCon.boxTable.updateUI();
					Tools.setRowSelected(smsCon, row, 1);
				} else if ("7".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					int total = listMap.size();
					int count = 0;

					for (int i = 0; i < listMap.size()
							&& ParameterConfigServer.cycleFlag; i++) {
						map = (HashMap) listMap.get(i);
						String index = Tools.checkNull(map.get("index"));

						//导出标志位设置为true.
						copyAllSimToLocalFlag = true;
						//导出短信到本地目录。
						boolean mes = smsObjectFactory
								.getISimInboxInterImpl()
								.moveMessageToLacal(map, dest);
						//导出标志位设置为false.
						copyAllSimToLocalFlag = false;
						if (mes) {
							count++;
							JProgressBarPanel.countjLabel
									.setText(String.valueOf(count)
											+ "/" + total);
							JProgressBarPanel.jProgressBar.setValue(count);
							JProgressBarPanel.jProgressBar.setString(Tools
									.returnPercent(count, total));
						}

					}

					JProgressBarPanel.canceljButton.setText("OK");
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					jpb.dispose();
					smsCon.boxTable.updateUI();
					Tools.setRowSelected(smsCon, row, 1);
				}

			}

		}).start();

		// The worker is started before the panel is shown. If setVisible blocks the caller, the
		// copy still runs and later disposes the panel.
		jpb.setVisible(true);
	}
	
	/**
	 * 将SIM卡已读箱和未发箱的短信复制到本地目录。
	 */
	public void moveSimToLocalFromInboxSendBoxAll() {
		// Gathers both SIM boxes into one listMap, read rows first and then send rows. All of them
		// are copied in one pass with one shared progress count.
		commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
		ParameterConfigServer.cycleFlag = true;
		dest = "3";
		readSMSList = (commonMethodBySMS.readSMSList);
		for (int i = 0; i < readSMSList.size(); i++) {
			HashMap map = null;
			map = new HashMap();
			// Rows are cast straight to List here. Vector rows work too because Vector implements
			// List.
			List in = (List) readSMSList.get(i);
			map.put("number", Tools.checkNull(in.get(0)));
			map.put("content", Tools.checkNull(in.get(1)));
			map.put("date", Tools.checkNull(in.get(2)));
			map.put("index", Tools.checkNull(in.get(5)));
			map.put("state", Tools.checkNull(in.get(6)));
			// Each map is tagged 6 under the ParameterConfigServer.boxType key so the worker
			// copies it with dest 3. Rows from sendSMSList are tagged 7 below.
			map.put(ParameterConfigServer.boxType, "6");
			listMap.add(map);
		}
		unSendSMSList = commonMethodBySMS.sendSMSList;
		for (int i = 0; i < unSendSMSList.size(); i++) {
			HashMap map = null;
			map = new HashMap();
			List in = (List) unSendSMSList.get(i);
			map.put("number", Tools.checkNull(in.get(0)));
			map.put("content", Tools.checkNull(in.get(1)));
			map.put("date", Tools.checkNull(in.get(2)));
			map.put("index", Tools.checkNull(in.get(5)));
			map.put("state", Tools.checkNull(in.get(6)));
			map.put(ParameterConfigServer.boxType, "7");
			listMap.add(map);
		}

		// The maximum counts both boxes; for example, 3 read rows and 2 send rows give a bar
		// running 0 to 5.
		JProgressBarPanel jpb = new JProgressBarPanel(appFrame, 0,listMap.size());
		if (listMap.size() < 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		JProgressBarPanel.jProgressBar.setString("0%");
		if (SmsContentPanel.ctrlFlag) {
			jpb.DelTextjLabel.setText(lb.gettxt_copying());
		} else {
			jpb.DelTextjLabel.setText(lb.gettxt_copying());
		}
		new Thread(new Runnable() {
			public void run() {
				HashMap map = new HashMap();
				SmsObjectFactory smsObjectFactory = SmsObjectFactory
				.getSmsObjectFactory();
				int total = listMap.size();
				int count = 0;
	
				for (int i = 0; i < listMap.size() && ParameterConfigServer.cycleFlag; i++) {
					map = (HashMap) listMap.get(i);
					String index = Tools.checkNull(map.get("index"));
					// typeBox is the tag added while building listMap, and it chooses dest for
					// this record.
					String typeBox = Tools.checkNull(map.get(ParameterConfigServer.boxType));
					
					//导出标志位设置为true.
					copyAllSimToLocalFlag = true;
					boolean mes = false;
					// An exception from the copy counts as a failure for this record only. The
					// stack trace is printed and the loop moves on.
					try {
						//在将短信复制到本地目录前，判断是已读箱还是未发箱，
						//分别处理。
						if ("6".equalsIgnoreCase(typeBox)) {
							dest = "3";
							//导出短信到本地目录。
							CopySmsFunction copySmsFunction = new CopySmsFunction();
							mes = copySmsFunction.copySimAllMessageToLacal(map,dest);
						} else {
							dest = "5";
							//导出短信到本地目录。
							CopySmsFunction copySmsFunction = new CopySmsFunction();
							mes = copySmsFunction.copySimAllMessageToLacal(map,dest);
						}
					} catch (Exception e) {
						e.printStackTrace();
						mes = false;
					}
					
					//导出标志位设置为false.
					copyAllSimToLocalFlag = false;
					if (mes) {
						count++;
						JProgressBarPanel.countjLabel
								.setText(String.valueOf(count) + "/"
										+ total);
						JProgressBarPanel.jProgressBar.setValue(count);
						JProgressBarPanel.jProgressBar.setString(Tools
								.returnPercent(count, total));
					}
				}
				
				
				
				JProgressBarPanel.canceljButton.setText("OK");
				JProgressBarPanel.canceljButton.setEnabled(true);
				SmsTreeTransferHandler.setPauseTime();
				jpb.dispose();
				// 得到SIM的所有短信
				SmsFactory smsFactory = new SmsFactory();
				// Instead of reusing the lists above, the table is reloaded with the full SIM
				// content from SmsFactory under the simAll key, then sorted.
				Vector vector = smsFactory.getSmsContent("simAll").getSmsAllContent();
				vector = Tools.sortSimContent(vector);
				smsCon.rowContent = vector;
				smsCon.tableHeader = smsCon
						.getTableHeader();
				List list2 = Tools.getTableWidth(smsCon.boxTable);
				SmsTableModel simTableModel = new SmsTableModel(
						smsCon.rowContent,
						smsCon.tableHeader);
				smsCon.boxTable.setModel(simTableModel);
				Tools.setTableWidth(smsCon.boxTable, list2);
				Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
				
				// Diagnosis info is refreshed only in the two combined paths, after the table
				// model is replaced.
				QueryDiagnosisInfoManage.refreshDiagnosisInfo();
				
				smsCon.boxTable.updateUI();
				Tools.setRowSelected(smsCon, row, 1);

			}

		}).start();

		jpb.setVisible(true);
	}
	
	
	/**
	 * 将设备已读箱和未发箱的短信复制到本地目录。
	 */
	public void moveDeviceToLocalFromInboxSendBoxAll() {
		// This path does not fetch commonMethodBySMS or set cycleFlag; it relies on execute having
		// set the flag.
		dest = "3";
		// Device rows come from NetworkThread.cdmaMsgList tagged 6 and
		// DeviceShortMessageImplByCDMA.outBoxList tagged 7. Each row has the same layout as the
		// SIM rows.
		readDeviceList = (NetworkThread.cdmaMsgList);
		for (int i = 0; i < readDeviceList.size(); i++) {
			HashMap map = null;
			map = new HashMap();
			if (readDeviceList.get(i) instanceof Vector) {
				Vector in = (Vector) readDeviceList.get(i);
				map.put("number", Tools.checkNull(in.get(0)));
				map.put("content", Tools.checkNull(in.get(1)));
				map.put("date", Tools.checkNull(in.get(2)));
				map.put("index", Tools.checkNull(in.get(5)));
				map.put("state", Tools.checkNull(in.get(6)));
			} else {
				List in = (List) readDeviceList.get(i);
				map.put("number", Tools.checkNull(in.get(0)));
				map.put("content", Tools.checkNull(in.get(1)));
				map.put("date", Tools.checkNull(in.get(2)));
				map.put("index", Tools.checkNull(in.get(5)));
				map.put("state", Tools.checkNull(in.get(6)));
			}
			map.put(ParameterConfigServer.boxType, "6");
			listMap.add(map);
		}
		unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
		for (int i = 0; i < unSendDeviceList.size(); i++) {
			HashMap map = null;
			map = new HashMap();
			if (unSendDeviceList.get(i) instanceof Vector) {
				Vector in = (Vector) unSendDeviceList.get(i);
				
				map.put("number", Tools.checkNull(in.get(0)));
				map.put("content", Tools.checkNull(in.get(1)));
				map.put("date", Tools.checkNull(in.get(2)));
				map.put("index", Tools.checkNull(in.get(5)));
				map.put("state", Tools.checkNull(in.get(6)));
			} else {
				List in = (List) unSendDeviceList.get(i);
				map.put("number", Tools.checkNull(in.get(0)));
				map.put("content", Tools.checkNull(in.get(1)));
				map.put("date", Tools.checkNull(in.get(2)));
				map.put("index", Tools.checkNull(in.get(5)));
				map.put("state", Tools.checkNull(in.get(6)));
			}
			map.put(ParameterConfigServer.boxType, "7");
			listMap.add(map);
		}

		JProgressBarPanel jpb = new JProgressBarPanel(appFrame, 0,
				listMap.size());
		if (listMap.size() < 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		JProgressBarPanel.jProgressBar.setString("0%");
		if (SmsContentPanel.ctrlFlag) {
			jpb.DelTextjLabel.setText(lb.gettxt_copying());
		} else {
			jpb.DelTextjLabel.setText(lb.gettxt_copying());
		}
		new Thread(new Runnable() {
			public void run() {
				HashMap map = new HashMap();
				SmsObjectFactory smsObjectFactory = SmsObjectFactory.getSmsObjectFactory();
				int total = listMap.size();
				int count = 0;
				for (int i = 0; i < listMap.size()
						&& ParameterConfigServer.cycleFlag; i++) {
					map = (HashMap) listMap.get(i);
					String index = Tools.checkNull(map.get("index"));
					String typeBox = Tools.checkNull(map.get(ParameterConfigServer.boxType));

					//导出标志位设置为true.
					copyAllSimToLocalFlag = true; 
					boolean mes = false;
					//在将短信复制到本地目录前，判断是已读箱还是未发箱，
					//分别处理。
					if ("6".equals(typeBox)) {
						dest = "3";
						//导出短信到本地目录。
						mes = smsObjectFactory.getISimInboxInterImpl()
								.moveMessageToLacal(map, dest);
					} else {
						dest = "5";
						//导出短信到本地目录。
						mes = smsObjectFactory.getISimSendBoxImpl()
								.moveMessageToLacal(map, dest);
					}
					
					//导出标志位设置为false.
					copyAllSimToLocalFlag = false;
					if (mes) {
						count++;
						JProgressBarPanel.countjLabel.setText(String.valueOf(count)+ "/" + total);
						JProgressBarPanel.jProgressBar.setValue(count);
						JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(count,total));
					}

				}
				JProgressBarPanel.canceljButton.setText("OK");
				JProgressBarPanel.canceljButton.setEnabled(true);
				SmsTreeTransferHandler.setPauseTime();
				jpb.dispose();
				// 得到设备的所有短信
				SmsFactory smsFactory = new SmsFactory();
				// The table is reloaded from SmsFactory under the deviceAll key and sorted,
				// replacing the previous model.
				Vector vector = smsFactory.getSmsContent("deviceAll").getDeviceAllContent();
				vector = Tools.sortSimContent(vector);
				smsCon.rowContent = vector;
				smsCon.tableHeader = smsCon.getTableHeader();
				List list2 = Tools.getTableWidth(smsCon.boxTable);
				SmsTableModel simTableModel = new SmsTableModel(
						smsCon.rowContent, smsCon.tableHeader);
				smsCon.boxTable.setModel(simTableModel);
				Tools.setTableWidth(smsCon.boxTable, list2);
				Tools.setTableColumn(smsCon.rowContent,
						smsCon.boxTable);
				QueryDiagnosisInfoManage.refreshDiagnosisInfo();
				
				smsCon.boxTable.updateUI();
				Tools.setRowSelected(smsCon, row, 1);
				

			}

		}).start();

		jpb.setVisible(true);
	}
	/**
	 * Written by execute before any copy method runs. It is read only by the workers when they
	 * restore the selection.
	 */
	private int[] row = null;
	/**
	 * Copies one device box. Code 8 takes NetworkThread.cdmaMsgList with dest 3, and code 9 takes
	 * DeviceShortMessageImplByCDMA.outBoxList with dest 5, skipping empty rows.
	 */
	public void moveDeviceAllToLocal() {
		commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
		ParameterConfigServer.cycleFlag = true;
		if ("8".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			dest = "3";
			readDeviceList = (NetworkThread.cdmaMsgList);
			list0 = readDeviceList;
			System.out.println("readDeviceList.size()=" + readDeviceList.size());
			for (int i = 0; i < readDeviceList.size(); i++) {
				HashMap map = null;
				map = new HashMap();
				if (readDeviceList.get(i) instanceof Vector) {
					Vector in = (Vector) readDeviceList.get(i);					
					map.put("number", Tools.checkNull(in.get(0)));
					map.put("content", Tools.checkNull(in.get(1)));
					map.put("date", Tools.checkNull(in.get(2)));
					map.put("index", Tools.checkNull(in.get(5)));
					map.put("state", Tools.checkNull(in.get(6)));
				} else {
					List in = (List) readDeviceList.get(i);
					map.put("number", Tools.checkNull(in.get(0)));
					map.put("content", Tools.checkNull(in.get(1)));
					map.put("date", Tools.checkNull(in.get(2)));
					map.put("index", Tools.checkNull(in.get(5)));
					map.put("state", Tools.checkNull(in.get(6)));
				}
				listMap.add(map);
			}

		}
		// Rows that are null or empty are skipped, so listMap can end up shorter than list0. The
		// progress bar maximum comes from listMap. For example, 5 outbox rows with one empty
		// give a bar maximum of 4, and the label counts up to x/4.
		if ("9".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			dest = "5";
			unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
			list0 = unSendDeviceList;
			Tools.logToControl("out", "unSendDeviceList.size()="
					+ unSendDeviceList.size());
			for (int i = 0; i < unSendDeviceList.size(); i++) {
				HashMap map = null;
				map = new HashMap();
				if (unSendDeviceList.get(i) instanceof Vector) {
					Vector in = (Vector) unSendDeviceList.get(i);
					// Only null or empty rows are skipped. A row with one to six elements still
					// fails at get(5) or get(6).
					if(in == null || in.size() < 1){
						continue;
					}
					map.put("number", Tools.checkNull(in.get(0)));
					map.put("content", Tools.checkNull(in.get(1)));
					map.put("date", Tools.checkNull(in.get(2)));
					map.put("index", Tools.checkNull(in.get(5)));
					map.put("state", Tools.checkNull(in.get(6)));
				} else {
					List in = (List) unSendDeviceList.get(i);
					if(in == null || in.size() < 1){
						continue;
					}
					map.put("number", Tools.checkNull(in.get(0)));
					map.put("content", Tools.checkNull(in.get(1)));
					map.put("date", Tools.checkNull(in.get(2)));
					map.put("index", Tools.checkNull(in.get(5)));
					map.put("state", Tools.checkNull(in.get(6)));
				}
				listMap.add(map);
			}
		}

		JProgressBarPanel jpb = new JProgressBarPanel(appFrame, 0,listMap.size());
		// The cancel button depends on list0 while the bar maximum comes from listMap. For
		// example, 2 outbox rows that are both empty give a maximum of 0 with cancel enabled.
		if (list0.size() < 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		JProgressBarPanel.jProgressBar.setString("0%");
		if (SmsContentPanel.ctrlFlag) {
			jpb.DelTextjLabel.setText(lb.gettxt_copying());
		} else {
			jpb.DelTextjLabel.setText(lb.gettxt_copying());
		}
		new Thread(new Runnable() {
			public void run() {
				HashMap map = new HashMap();
				SmsObjectFactory smsObjectFactory = SmsObjectFactory.getSmsObjectFactory();
				if ("8".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					int total = listMap.size();
					int count = 0;
					for (int i = 0; i < listMap.size()
							&& ParameterConfigServer.cycleFlag; i++) {
						map = (HashMap) listMap.get(i);
						String index = Tools.checkNull(map.get("index"));

						//导出标志位设置为true.
						copyAllSimToLocalFlag = true;
						//导出短信到本地目录。
						boolean mes = smsObjectFactory.getISimInboxInterImpl()
								.moveMessageToLacal(map, dest);
						//导出标志位设置为false.
						copyAllSimToLocalFlag = false;
						if (mes) {
							count++;
							JProgressBarPanel.countjLabel.setText(String
									.valueOf(count)
									+ "/" + total);
							JProgressBarPanel.jProgressBar.setValue(count);
							JProgressBarPanel.jProgressBar.setString(Tools
									.returnPercent(count, total));
						}

					}
					JProgressBarPanel.canceljButton.setText("OK");
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					jpb.dispose();

					List tmpReadDeviceList = null;
					// When SmsTreeSelectionListener.smsDevice is device, ignoring case, the table
					// is rebuilt from NetworkThread.cdmaMsgList. Otherwise it is rebuilt from
					// commonMethodBySMS.readDeviceList.
					if(SmsTreeSelectionListener.smsDevice.equalsIgnoreCase("device")){
						tmpReadDeviceList = NetworkThread.cdmaMsgList;
					}
					else{
						tmpReadDeviceList = commonMethodBySMS.readDeviceList;
					}
					List list1 = new ArrayList();
					// The rows are copied into a new ArrayList, which is what Tools.sortSimContent
					// receives and returns as a Vector for rowContent.
					for (int i2 = 0; i2 < tmpReadDeviceList.size(); i2++) {
						list1.add(tmpReadDeviceList.get(i2));
					}
					// 将数据排序一下
					Vector vector = Tools.sortSimContent(list1);
					smsCon.rowContent = vector;
					smsCon.tableHeader = smsCon.getTableHeader();
					List list2 = Tools.getTableWidth(smsCon.boxTable);
					SmsTableModel simTableModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);

					smsCon.boxTable.setModel(simTableModel);

					Tools.setTableWidth(smsCon.boxTable, list2);

					Tools.setTableColumn(smsCon.rowContent,
							smsCon.boxTable);
					smsCon.boxTable.updateUI();
					Tools.setRowSelected(smsCon, row, 1);

				} else if ("9".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					int total = listMap.size();
					int count = 0;
					for (int i = 0; i < listMap.size()
							&& ParameterConfigServer.cycleFlag; i++) {
						map = (HashMap) listMap.get(i);
						String index = Tools.checkNull(map.get("index"));

						//导出标志位设置为true.
						copyAllSimToLocalFlag = true;
						//导出短信到本地目录。
						boolean mes = smsObjectFactory.getISimInboxInterImpl()
								.moveMessageToLacal(map, dest);
						//导出标志位设置为false.
						copyAllSimToLocalFlag = false;
						if (mes) {
							count++;
							JProgressBarPanel.countjLabel.setText(String
									.valueOf(count)
									+ "/" + total);
							JProgressBarPanel.jProgressBar.setValue(count);
							JProgressBarPanel.jProgressBar.setString(Tools
									.returnPercent(count, total));
						}

					}
					JProgressBarPanel.canceljButton.setText("OK");
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					jpb.dispose();

					// unSendDeviceList was set to this outBoxList in the code 9 branch before the
					// thread started. The loop bound and the reads use that one list, including
					// rows skipped during the copy.
					List outBoxList = DeviceShortMessageImplByCDMA.outBoxList;
					List vector2 = new ArrayList();
					for (int i2 = 0; i2 < outBoxList.size(); i2++) {
						vector2.add(unSendDeviceList.get(i2));
					}
					// 将数据排序一下
					Vector vector = Tools.sortSimContent(vector2);
					smsCon.rowContent = vector;
					smsCon.tableHeader = smsCon.getTableHeader();
					List list2 = Tools.getTableWidth(smsCon.boxTable);

					SmsTableModel simTableModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);

					smsCon.boxTable.setModel(simTableModel);
					Tools.setTableWidth(smsCon.boxTable, list2);

					Tools.setTableColumn(smsCon.rowContent,
							smsCon.boxTable);
					smsCon.boxTable.updateUI();
					Tools.setRowSelected(smsCon, row, 1);
				}

			}

		}).start();

		jpb.setVisible(true);
	}
	/**
	 * 把短信从Vector集合中组装成SmsEvent对象。
	 * @param vector 含有短信信息的集合。
	 * @return SmsEvent对象。
	 */
	public SmsEvent getSmsEvent(Vector vector) {
		// The vector needs at least nine elements. Number comes from position 8, unlike the maps
		// above, which use position 0. Id comes from 3 and box type from 7, and name is always the
		// empty string.
		SmsEvent smsEvent = new SmsEvent();
		smsEvent.setNumber(Tools.checkNull(vector.get(8)));
		smsEvent.setContent(Tools.checkNull(vector.get(1)));
		smsEvent.setDate(Tools.checkNull(vector.get(2)));
		smsEvent.setId(Tools.checkNull(vector.get(3)));
		smsEvent.setName("");
		smsEvent.setIndex(Tools.checkNull(vector.get(5)));
		smsEvent.setState(Tools.checkNull(vector.get(6)));
		smsEvent.setBoxType(Tools.checkNull(vector.get(7)));
		return smsEvent;
	}
}
