/*
 * Copies the SMS rows selected in an SmsContentPanel table into a local box, after the user
 * confirms. execute asks for confirmation, then copySelectToLocal turns each selected table row
 * into a HashMap in listMap and picks one of four copy methods from PublicConfig.SMSBoxType. Each
 * copy method opens a JProgressBarPanel and starts a worker thread. The thread passes every map to
 * CopySmsFunction.copyMessageToLacal, counts the successes on the bar, rebuilds the table model
 * from a box list for most box types, and reselects the rows saved in the row field. The methods
 * share listMap, dest2, row and the static flags ParameterConfigServer.cycleFlag and
 * copySelectSimToLocalFlag.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.business.sms.smsfactory.SmsObjectFactory;
import com.peldavia.phonepad.business.sms.smsinterface.ISmsContentInter;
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
import com.peldavia.phonepad.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

/** 复制选定已录取短信，归档到设备、归档到网络
 */
public class CopySelectSimToLocal implements ICommand {
	
	/**
	 * Panel whose boxTable supplies the selection and whose rowContent and table model are
	 * replaced after a copy.
	 */
	public  SmsContentPanel smsCon = null;
	/**
	 * Filled by copySelectToLocal; every worker loop reads its maps from here rather than from the
	 * list argument it is given.
	 */
	public List listMap = new ArrayList();
	
	public CopySelectSimToLocal(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
	}
	
	
	/**
	 * Nothing is copied unless the dialog returns OK_OPTION, so cancelling or closing the dialog
	 * leaves listMap and the table unchanged.
	 */
	public void execute() {
		if (JUTPSOptionDialog.showConfirmDialog(appFrame, lb.getsms_op_confirm_copy_selected_sms_to_txt(), lb.getsms_op_copy_sms_to_txt(), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
			// Set before copying because each worker loop runs only while cycleFlag is true;
			// clearing it elsewhere ends a copy between two messages.
			ParameterConfigServer.cycleFlag = true;
			copySelectToLocal();
		}
	}
	
	/** 复制选中的短信息到手机、网络
	 */
	public void copySelectToLocal() {
		// 复制到本地 选中的sim卡中已录取
		row = smsCon.boxTable.getSelectedRows();
		// Selected row numbers are used directly as indexes into rowContent, so this vector's
		// order must match the order of the rows in the table.
		Vector rowContent = smsCon.rowContent;
		// Start value only: every copy method later replaces it with "3" or "5", chosen from the
		// box type or from each message's state.
		dest = "3"; // 默认复制到收件箱
		
		for (int i = 0; i < row.length; i++) {
			
			// 复制选中的短信息到手机
			HashMap map = new HashMap();
			// Each row becomes an SmsEvent, and its fields are then copied into a map that is
			// passed to CopySmsFunction.
			SmsEvent smsEvent = getSmsEvent((Vector) rowContent.get(row[i]));
			map.put("number", Tools.checkNull(smsEvent.getNumber()));
			map.put("content", Tools.checkNull(smsEvent.getContent()));
			map.put("date", Tools.checkNull(smsEvent.getDate()));
			map.put("index", Tools.checkNull(smsEvent.getIndex()));
			map.put("state", Tools.checkNull(smsEvent.getState()));
			// Stores the position within the selection, not the table row, so selecting table rows
			// 4 and 9 gives row values 0 and 1.
			map.put("row", i);//隐藏的行号
			// The key is the value of ParameterConfigServer.boxType, not a fixed string, so
			// readers of the map must look it up with the same constant.
			map.put(ParameterConfigServer.boxType, Tools.checkNull(smsEvent.getBoxType()));//新加的表头长度为9
			listMap.add(map);
			
		}
		
		// Box type "12" goes to the SIM mixed copy, "13" to the device mixed copy, "6" or "7" to
		// the SIM copy, and any other value to copyDeviceSelectToLocal.
		if ("12".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			// 收发件箱
			copySimSelectToLocalFromInboxSendBox(listMap, dest);
		} else if ("13".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			// 收发件箱
			copyDeviceSelectToLocalFromInboxSendBox(listMap, dest);
		} else if ("6".equalsIgnoreCase(PublicConfig.SMSBoxType) || "7".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			// 收件箱、发件箱
			copySimSelectToLocal(listMap, dest);
		} else {
			// 收件箱、已发件箱
			copyDeviceSelectToLocal(listMap, dest);
		}
		
	}
	
	//复制选定已录取短信,得到SmsEvent对象
	public SmsEvent getSmsEvent(Vector smsVector) {
		// Reads a table row by fixed column positions: 1 content, 2 date, 3 id, 5 index, 6 state,
		// 7 box type, 8 number; columns 0 and 4 are not read.
		SmsEvent smsEvent = new SmsEvent();
		
		// Column 8 is the last one read, so every row vector must hold at least nine entries or
		// get throws.
		smsEvent.setNumber(Tools.checkNull(smsVector.get(8)));//新加的表头长度为9
		
		smsEvent.setContent(Tools.checkNull(smsVector.get(1)));
		
		smsEvent.setDate(Tools.checkNull(smsVector.get(2)));
		smsEvent.setId(Tools.checkNull(smsVector.get(3)));
		
		// Name is always blank here; only number, content, date, index, state and box type go on
		// into the copy map.
		smsEvent.setName("");
		
		smsEvent.setIndex(Tools.checkNull(smsVector.get(5)));
		// Unread/State
		smsEvent.setState(Tools.checkNull(smsVector.get(6)));
		
		smsEvent.setBoxType(Tools.checkNull(smsVector.get(7)));//新加的表头长度为9
		return smsEvent;
	}
	
	/** 复制选定已录取短信，SIM卡，归档到本机、网络
	 * @param list 已录取短信，sim卡,dest
	 */
	public void copySimSelectToLocal(List list, String dest) {
		// Set again here so a direct call, and not only execute, starts with the loop enabled.
		ParameterConfigServer.cycleFlag = true;
		// Box "6" copies into local box "3" and "7" into "5"; any other value keeps the dest
		// passed in.
		if (PublicConfig.SMSBoxType.equals("6")) {
			dest = "3";//归档到本机收件箱
		} else if (PublicConfig.SMSBoxType.equals("7")) {
			dest = "5";//归档到本机发件箱
		}
		// Stored in a field because the anonymous Runnable reads dest2 rather than the parameter.
		this.dest2 = dest;
		// The bar range is 0 to the number of maps, and its value only grows on success, so three
		// maps with one failure stop at 2.
		JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, list.size());
		// An empty list has nothing to cancel, so the button starts disabled; the worker enables
		// it again when it finishes.
		if (list.size() < 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		

		Tools.logToControl("out","----------PublicConfig.SMSBoxType-------=" +PublicConfig.SMSBoxType);
		
		
		JProgressBarPanel.jProgressBar.setString("0%");
		if (SmsContentPanel.ctrlFlag) {
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		} else {
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		}
		// Copying runs off the calling thread; the bar is shown after start, and the thread
		// disposes it when the loop ends.
		new Thread(new Runnable() {
			public void run() {
				{
					HashMap map = new HashMap();
					SmsObjectFactory sf = SmsObjectFactory.getSmsObjectFactory();
					String index = null;
					boolean succflag = false;
					
					// The box type is read again inside the thread, so only "6" and "7" do any
					// work; for other values the thread does nothing.
					if ("6".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
						int totalNum = listMap.size();
						int succeedNum = 0;
						// Stops at the end of listMap or as soon as cycleFlag is false, whichever
						// comes first.
						for (int i = 0; (i < listMap.size()) && ParameterConfigServer.cycleFlag; i++) {
							map = (HashMap) listMap.get(i);
							index = Tools.checkNull(map.get("index"));
							// Raised only for the span of one copyMessageToLacal call, so other
							// code can tell a single copy is in progress.
							copySelectSimToLocalFlag = true;
							
							try {
								
								CopySmsFunction csf = new CopySmsFunction();
								// A new CopySmsFunction per message; an exception counts as a
								// failure and the loop carries on with the next map.
								succflag = csf.copyMessageToLacal(map, dest2);
								
							} catch (Exception e) {
								e.printStackTrace();
								succflag = false;
							}
							
							copySelectSimToLocalFlag = false;
							// Only successes move the bar: with five maps and the second failing,
							// the label ends at "4/5" and the bar at 4.
							if (succflag) {
								succeedNum = succeedNum + 1;
								JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
								JProgressBarPanel.jProgressBar.setValue(succeedNum);
								JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
							}
						}
						// After a box "6" copy the table is rebuilt from
						// commonMethodBySMS.readSMSList instead of the old rowContent.
						List listVector = commonMethodBySMS.readSMSList;
						
						Vector vector = new Vector();
						
						// Copied into a new Vector so the sort below works on a separate vector
						// object, not the shared list.
						for (int i = 0; i < listVector.size(); i++) {
							vector.add(listVector.get(i));
						}
						vector = Tools.sortSimContent(vector);//保证各类型大概有个先后
						
						Vector rowContent = vector;
						
						smsCon.rowContent = rowContent;
						smsCon.tableHeader = smsCon.getTableHeader();
						
						// Column widths are read before setModel, because a new model makes JTable
						// rebuild its columns, and are put back after.
						List saveColWidth = Tools.getTableWidth(smsCon.boxTable);
						
						SmsTableModel model = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
						smsCon.boxTable.setModel(model);
						Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
						Tools.setTableWidth(smsCon.boxTable, saveColWidth);
						// 通知诊断信息刷新
						QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
						Tools.logToControl("out", "==========moveSelectToLocal===收件箱==select==============");
						smsCon.boxTable.updateUI();
						// At the end the cancel button is relabelled OK and enabled, whether or
						// not every copy succeeded.
						JProgressBarPanel.canceljButton.setText("OK");
						JProgressBarPanel.canceljButton.setEnabled(true);
						
						SmsTreeTransferHandler.setPauseTime();
						jProgressBar.dispose();
						try {
							// Reselects the rows saved in the row field; any exception is ignored
							// so a failed reselect does not end the thread.
							Tools.setRowSelected(smsCon, row, 1);
						} catch (Exception e) {
						}
						
					} else if ("7".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
						// Box "7" runs the same loop but does not rebuild the table model; it only
						// closes the bar and reselects rows.
						int totalNum = listMap.size();
						int succeedNum = 0;
						for (int i = 0; (i < listMap.size()) && ParameterConfigServer.cycleFlag; i++) {
							map = (HashMap) listMap.get(i);
							index = Tools.checkNull(map.get("index"));
							copySelectSimToLocalFlag = true;
							
							try {
								CopySmsFunction csf = new CopySmsFunction();
								succflag = csf.copyMessageToLacal(map, dest2);
								
							} catch (Exception e) {
								e.printStackTrace();
								succflag = false;
							}
							
							copySelectSimToLocalFlag = false;
							if (succflag) {
								succeedNum = succeedNum + 1;
								JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
								JProgressBarPanel.jProgressBar.setValue(succeedNum);
								JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
							}
						}
						JProgressBarPanel.canceljButton.setText("OK");
						JProgressBarPanel.canceljButton.setEnabled(true);
						
						SmsTreeTransferHandler.setPauseTime();
						jProgressBar.dispose();
						try {
							Tools.setRowSelected(smsCon, row, 1);
						} catch (Exception e) {
						}
					}
				}
			}
			
		}).start();
		jProgressBar.setVisible(true);
		
	}
	
	/**
	 * Selected row indexes captured by copySelectToLocal and read by every worker thread to
	 * restore the selection.
	 */
	private int[] row = null;
	
	// 收件箱、已发件箱 复制选定的已录取短信，SIM卡，归档到本机
	public void copySimSelectToLocalFromInboxSendBox(List list, String dest) {
		// Only the start value: inside the loop dest2 is overwritten for each message from its
		// state.
		dest2 = dest;
		ParameterConfigServer.cycleFlag = true;
		// Sized by listMap rather than list; copySelectToLocal passes listMap itself, so the two
		// counts match.
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap.size());
		if (list.size() < 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		

		Tools.logToControl("out","--------PublicConfig.SMSBoxType-=" + PublicConfig.SMSBoxType+"  listMap.size()="+listMap.size());
		
		
		JProgressBarPanel.jProgressBar.setString("0%");
		if (SmsContentPanel.ctrlFlag) {
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		} else {
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		}
		new Thread(new Runnable() {
			public void run() {
				HashMap map = new HashMap();
				SmsObjectFactory sf = SmsObjectFactory.getSmsObjectFactory();
				
				String index = null;
				boolean succflag = false;
				int totalNum = listMap.size();
				int succeedNum = 0;
				// Same stop rule as the other loops: the end of listMap or cycleFlag turning
				// false.
				for (int i = 0; (i < listMap.size()) && ParameterConfigServer.cycleFlag; i++) {
					map = (HashMap) listMap.get(i);
					index = Tools.checkNull(map.get("index"));
					String state = Tools.checkNull(map.get("state"));
					copySelectSimToLocalFlag = true;
					try {
						// State "1" copies to box "3" and any other state, including an empty one,
						// to "5"; two maps with states "1" and "0" go to "3" then "5".
						if ("1".equals(state)) {
							// 是收件箱状态的短信
							dest2 = "3";
							CopySmsFunction csf = new CopySmsFunction();
							succflag = csf.copyMessageToLacal(map, dest2);
							
						} else {
							// 发出短信
							dest2 = "5";
							CopySmsFunction csf = new CopySmsFunction();
							succflag = csf.copyMessageToLacal(map, dest2);
							
						}
						
					} catch (Exception e) {
						e.printStackTrace();
						succflag = false;
					}
					// Cleared after each call whatever its outcome, since exceptions are caught
					// above.
					copySelectSimToLocalFlag = false;
					if (succflag) {
						succeedNum = succeedNum + 1;
						Tools.logToControl("out","==========moveSimSelectToLocalFromInboxSendBox===============succeedNum++="+succeedNum);
						JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
						JProgressBarPanel.jProgressBar.setValue(succeedNum);
						JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
					}
				}// 循环
				
				JProgressBarPanel.canceljButton.setText("OK");
				JProgressBarPanel.canceljButton.setEnabled(true);
				// The bar is closed before the table rebuild, so reading the box contents below
				// happens with no bar showing.
				SmsTreeTransferHandler.setPauseTime();
				jProgressBar.dispose();
				
				// The SIM mixed view is rebuilt from every SIM message the "simAll" content source
				// returns, inbox and sent box together.
				ISmsContentInter iSms = new SmsFactory().getSmsContent("simAll");
				// 拿到所有的短信息：收件箱、发件箱全部短信息
				Tools.logToControl("out","==========iSms.getSmsAllContent()=============="+ iSms.getSmsAllContent());
				Vector vector = Tools.sortSimContent(iSms.getSmsAllContent());
				Vector rowContent = vector;
				
				smsCon.rowContent = rowContent;
				smsCon.tableHeader = smsCon.getTableHeader();
				List saveColWidth = Tools.getTableWidth(smsCon.boxTable);
				SmsTableModel model = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
				smsCon.boxTable.setModel(model);
				// Here widths are restored before setTableColumn runs, the reverse of the order
				// used in the box "6" branch.
				Tools.setTableWidth(smsCon.boxTable, saveColWidth);
				Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
				Tools.logToControl("out","==========moveSelectToLocal===混合==============");
				// 通知诊断信息刷新
				QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
				smsCon.boxTable.updateUI();
				try {
					Tools.setRowSelected(smsCon, row, 1);
				} catch (Exception e) {
				}
			}// run方法
		}).start();
		jProgressBar.setVisible(true);
	}
	
	
	/** 收件箱、已发件箱 复制选定的已录取短信，手机，归档到本机
	 */
	public void copyDeviceSelectToLocalFromInboxSendBox(List list, String dest) {
		// This method does not set cycleFlag itself; its loop runs only if cycleFlag is already
		// true, as execute leaves it.
		dest2 = dest;
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap.size());
		if (list.size() < 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		

		Tools.logToControl("out","--------PublicConfig.SMSBoxType-=" + PublicConfig.SMSBoxType+"  listMap.size()="+listMap.size());
		
		
		JProgressBarPanel.jProgressBar.setString("0%");
		if (SmsContentPanel.ctrlFlag) {
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		} else {
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		}
		new Thread(new Runnable() {
			public void run() {
				HashMap map = new HashMap();
				SmsObjectFactory sf = SmsObjectFactory.getSmsObjectFactory();
				
				String index = null;
				boolean succflag = false;
				int totalNum = listMap.size();
				int succeedNum = 0;
				for (int i = 0; (i < listMap.size()) && ParameterConfigServer.cycleFlag; i++) {
					map = (HashMap) listMap.get(i);
					index = Tools.checkNull(map.get("index"));
					String state = Tools.checkNull(map.get("state"));
					copySelectSimToLocalFlag = true;
					try {
						System.err.println("state=" + state);
						// Same state rule as the SIM mixed copy: "1" goes to box "3", anything
						// else to box "5".
						if ("1".equals(state)) {
							// 是收件箱状态的短信
							dest2 = "3";
							CopySmsFunction csf = new CopySmsFunction();
							succflag = csf.copyMessageToLacal(map, dest2);
							
						} else {
							// 发出短信
							dest2 = "5";
							CopySmsFunction csf = new CopySmsFunction();
							succflag = csf.copyMessageToLacal(map, dest2);
						}
					} catch (Exception e) {
						e.printStackTrace();
						succflag = false;
					}
					copySelectSimToLocalFlag = false;
					if (succflag) {
						succeedNum = succeedNum + 1;
						Tools.logToControl("out","==========moveDeviceSelectToLocalFromInboxSendBox===============succeedNum++="+succeedNum);
						JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
						JProgressBarPanel.jProgressBar.setValue(succeedNum);
						JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
					}
				}// 循环
				
				
				JProgressBarPanel.canceljButton.setText("OK");
				JProgressBarPanel.canceljButton.setEnabled(true);
				
				SmsTreeTransferHandler.setPauseTime();
				
				jProgressBar.dispose();// 这时结束操作取消进度条
				// The device mixed view uses the "deviceAll" content source; the log line prints
				// getSmsAllContent, while the table is built from getDeviceAllContent.
				ISmsContentInter iSms = new SmsFactory().getSmsContent("deviceAll");
				// 拿到所有的短信息：收件箱、发件箱全部短信息
				Tools.logToControl("out","==========iSms.getSmsAllContent()=============="+ iSms.getSmsAllContent());
				// This sorted list becomes the new rowContent for the table, in the same way as in
				// the SIM mixed copy.
				Vector vector = Tools.sortSimContent(iSms.getDeviceAllContent());
				Vector rowContent = vector;
				
				smsCon.rowContent = rowContent;
				smsCon.tableHeader = smsCon.getTableHeader();
				List saveColWidth = Tools.getTableWidth(smsCon.boxTable);
				SmsTableModel model = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
				smsCon.boxTable.setModel(model);
				Tools.setTableWidth(smsCon.boxTable, saveColWidth);
				Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
				Tools.logToControl("out","==========moveSelectToLocal===混合==============");
				smsCon.boxTable.updateUI();
				try {
					Tools.setRowSelected(smsCon, row, 1);
				} catch (Exception e) {
				}
				
			}// run方法
		}).start();
		jProgressBar.setVisible(true);
	}
	
	/** 复制选定已录取短信，手机，归档到本机、网络
	 * @param list
	 * @param dest
	 */
	public void copyDeviceSelectToLocal(List list, String dest) {
		// Resets cycleFlag so that the worker loop below is allowed to start.
		ParameterConfigServer.cycleFlag = true;
		// Box "8" copies into local box "3" and "9" into "5"; other values keep the "3" that
		// copySelectToLocal passes.
		if (PublicConfig.SMSBoxType.equals("8")) {
			dest = "3";//本机收件箱
		} else if (PublicConfig.SMSBoxType.equals("9")) {
			dest = "5";//本机已发件箱
		}
		this.dest2 = dest;
		JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap.size());
		if (list.size() < 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		

		JProgressBarPanel.jProgressBar.setString("0%");
		if (SmsContentPanel.ctrlFlag) {
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		} else {
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		}
		new Thread(new Runnable() {
			public void run() {
				HashMap map = new HashMap();
				SmsObjectFactory sf = SmsObjectFactory.getSmsObjectFactory();
				
				
				String index = null;
				boolean succflag = false;
				
				// The worker acts only for box types "8" and "9"; for any other value the thread
				// ends without copying.
				if ("8".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					int totalNum = listMap.size();
					int succeedNum = 0;
					for (int i = 0; (i < listMap.size()) && ParameterConfigServer.cycleFlag; i++) {
						map = (HashMap) listMap.get(i);
						index = Tools.checkNull(map.get("index"));
						copySelectSimToLocalFlag = true;
						
						try {
							CopySmsFunction csf = new CopySmsFunction();
							succflag = csf.copyMessageToLacal(map, dest2);
							
						} catch (Exception e) {
							e.printStackTrace();
							succflag = false;
						}
						
						copySelectSimToLocalFlag = false;
						if (succflag) {
							succeedNum = succeedNum + 1;
							JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
							JProgressBarPanel.jProgressBar.setValue(succeedNum);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
						}
					}
					JProgressBarPanel.canceljButton.setText("OK");
					JProgressBarPanel.canceljButton.setEnabled(true);
					
					SmsTreeTransferHandler.setPauseTime();
					jProgressBar.dispose();
					
					// After an inbox copy the table is rebuilt from NetworkThread.cdmaMsgList,
					// copied into a new list before sorting.
					List vc = NetworkThread.cdmaMsgList;
					List listVector = new ArrayList();
					for (int i = 0; i < vc.size(); i++) {
						listVector.add(vc.get(i));
					}
					Vector vector = Tools.sortSimContent(listVector);
					Tools.logToControl("err", vector);
					Vector rowContent = vector;
					smsCon.rowContent = rowContent;
					smsCon.tableHeader = smsCon.getTableHeader();
					
					
					List saveColWidth = Tools.getTableWidth(smsCon.boxTable);
					SmsTableModel model = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(model);
					Tools.setTableWidth(smsCon.boxTable, saveColWidth);
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					Tools.logToControl("out", "==========moveDeviceSelectToLocal===收件箱==select==============");
					
					smsCon.boxTable.updateUI();
					try {
						Tools.setRowSelected(smsCon, row, 1);
					} catch (Exception e) {
					}
				} else if ("9".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					int totalNum = listMap.size();
					int succeedNum = 0;
					// Same loop as box "8": stops at the end of listMap or when cycleFlag turns
					// false, counting only successes.
					for (int i = 0; (i < listMap.size()) && ParameterConfigServer.cycleFlag; i++) {
						map = (HashMap) listMap.get(i);
						index = Tools.checkNull(map.get("index"));
						copySelectSimToLocalFlag = true;
						
						try {
							CopySmsFunction csf = new CopySmsFunction();
							succflag = csf.copyMessageToLacal(map, dest2);
							
						} catch (Exception e) {
							e.printStackTrace();
							succflag = false;
						}
						
						copySelectSimToLocalFlag = false;
						if (succflag) {
							succeedNum = succeedNum + 1;
							JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + totalNum);
							JProgressBarPanel.jProgressBar.setValue(succeedNum);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, totalNum));
						}
					}
					JProgressBarPanel.canceljButton.setText("OK");
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					jProgressBar.dispose();
					
					// After a sent-box copy the table is rebuilt from
					// DeviceShortMessageImplByCDMA.outBoxList instead.
					List vc = DeviceShortMessageImplByCDMA.outBoxList;
					List listVector = new ArrayList();
					for (int i = 0; i < vc.size(); i++) {
						listVector.add(vc.get(i));
					}
					Vector vector = Tools.sortSimContent(listVector);
					Vector rowContent = vector;
					smsCon.rowContent = rowContent;
					smsCon.tableHeader = smsCon.getTableHeader();
					
					
					List saveColWidth = Tools.getTableWidth(smsCon.boxTable);
					SmsTableModel model = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(model);
					Tools.setTableWidth(smsCon.boxTable, saveColWidth);
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					Tools.logToControl("out", "==========moveDeviceSelectToLocal===发件箱==select===============");
					smsCon.boxTable.updateUI();
					try {
						Tools.setRowSelected(smsCon, row, 1);
					} catch (Exception e) {
					}
				}
			}
		}).start();
		
		// Shown only after the worker has started, matching the other copy methods.
		jProgressBar.setVisible(true);
	}

	/** 调用短信接口（SMS）
	 */
	public static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
	/**
	 * Parent frame for the confirm dialog and for every JProgressBarPanel.
	 */
	AppFrame appFrame = AppFrame.getAppFrameInit();
	/**
	 * Static, so it is shared across all instances; it is true only while a single
	 * copyMessageToLacal call runs.
	 */
	public static boolean copySelectSimToLocalFlag = false;
	/**
	 * Written by copySelectToLocal and passed on as the dest argument of the copy methods.
	 */
	public String dest = null;
	public HashMap map = new HashMap();
	/**
	 * Destination box read by the worker threads; the mixed copies change it for every message.
	 */
	public String dest2 = null;
	/**
	 * Source of the localized confirm, title and "copying" texts.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
}
