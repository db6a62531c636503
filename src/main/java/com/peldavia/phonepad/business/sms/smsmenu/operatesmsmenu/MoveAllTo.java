/*
 * Moves every SMS row shown in the panel into SIM or device storage, after the user confirms.
 * execute takes the device path only when a current server exists and the product net type is
 * CDMA, and takes the SIM path otherwise. Each path opens a progress dialog and starts a worker
 * thread that walks smsCon.rowContent and writes each message with writeSmsPdu (AT+CPMS, AT+CSCA?,
 * AT+CMGW). After each write it removes the source copy, either from an in-memory box list or from
 * the local XML store. The static ParameterConfigServer.cycleFlag is checked once per row, so the
 * loop stops when the flag turns false.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.NewSimTipServer;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.business.sms.commserver.SmsMaxValue;
import com.peldavia.phonepad.business.sms.smsmenu.deletesmsmenu.DeleteAllSms;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IShortMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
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
 * 类	功	能:短信全部移动到<br>
 * 功	能1：移动所有短信到SIM卡<br>
 * 功	能2：移动所有短信到手机<br>
 */
public class MoveAllTo implements ICommand {
	/*
	 * 功	能:构造方法
	 * 
	 * @param smsCon 短信内容对象
	 */
	public MoveAllTo(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
		smsPack = new PduPack();
				try {
					// The server is fetched once here. If this throws, server stays null,
					// writeSmsPdu then returns false, and either move stops at its first row.
					server = MutiDeviceService.getCurrentServer();
				} catch (Exception e) {
					e.printStackTrace();
				}
	}

	/*
	 * 功	能:执行方法
	 */
	public void execute() {
		// Both checks use the same condition, so the confirmation text always matches the action
		// taken. Because && short-circuits, getProductNetType is only called when curServer is not
		// null.
		if (MutiDeviceService.curServer != null&& CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
			language = lb.getsms_op_confirm_move_all_to_device_txt();
		} else {
			language = lb.getsms_op_confirm_move_all_to_sim_txt();
		}
		if (JUTPSOptionDialog.showConfirmDialog(appFrame,
				language, lb
						.getsms_op_move_all_to_txt(),
				JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) { // 确定
			// The shared static flag is set to true before the move starts, so a false value left
			// over from earlier cannot stop this run at its first row.
			ParameterConfigServer.cycleFlag = true;
			if (MutiDeviceService.curServer != null&& CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
				moveAllToDevice();
			} else {
				moveAllToSim();
			}
		}
	}

	/*
	 * 功	能:移动所有短信到手机
	 */
	private void moveAllToDevice() {
		// 得到rowsSms
		rowsSms = smsCon.rowContent;
		// A hidden frame parents the progress dialog. Both are disposed at the end of the worker's
		// run.
		final JFrame parent = new JFrame();
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(parent, 0,
				rowsSms.size());
		progressBarPanel.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt()); // 设置显示提示语
		progressBarPanel.jProgressBar.setString("0%");
		
		// Cancel is enabled only when there are at least two rows. A single-row move cannot be
		// cancelled.
		if(rowsSms.size() > 1){
			progressBarPanel.canceljButton.setEnabled(true);
		}else{
			progressBarPanel.canceljButton.setEnabled(false);
		}
		
		try {
			XMLTool.setImportExport(true);
			// The XML store is opened before the thread starts because the worker deletes each
			// moved row from it. This path sets comm back to null when the loop ends.
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
			// The rows are written on a separate thread so the progress dialog, shown once the
			// thread has started, can be updated while the work runs.
			new Thread(new Runnable() {
				int sumFlag; // 移动计数标记
				String smsNumber; // 短信发送号码(到哪个号码)
				String smsConetent; // 短信内容(短信内容)
				String smsDate; // 短信时间标记(短信发送日期)
				String smsSate; // 短信状态
				String smsLevel; // 短信优先级状态
				String index; // 定义 index 索引值
				
				public void run() {
					for (int i = 0; i < rowsSms.size(); i++) {
						try {
							// There is a 50 ms pause before each row, and the stop flag is checked
							// right after it.
							Thread.sleep(50);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(!ParameterConfigServer.cycleFlag){
							break;
						}
						List list = (List) rowsSms.get(i);
						int count = 0;
						Vector vector = (Vector)rowsSms.get(i);
						// The row layout is: index 8 number, 1 content, 2 date, 4 level, 5 SIM
						// index, 6 state. Each row is used both as a Vector and as a List, and its
						// element 3 is the id of its local XML node.
						smsNumber = vector.get(8)
								.toString();
						smsConetent = vector.get(1).toString();
						smsDate = vector.get(2).toString();
						smsLevel = vector.get(4).toString();
						smsSate = vector.get(6).toString();
						index = vector.get(5).toString();
						// An empty level or the text "name" becomes "0".
						if ("".equals(smsLevel)||"name".equals(smsLevel)) {
							smsLevel = "0";
						}
						// Outside box type "3", every state except "2" is forced to "3". For
						// example, a read message with state "1" in box "5" becomes "3", and
						// writeSmsToDevice then stores it with stat "2".
						if (!"3".equals(PublicConfig.SMSBoxType) && !"2".equals(smsSate)) {
							smsSate = "3";
						}
						// On a failed write the dialog is closed and the loop ends. Rows moved
						// before that point stay moved, and later rows are left in place.
						if(!writeSmsToDevice(smsNumber, smsConetent,smsDate,smsLevel,smsSate,vector)){
							progressBarPanel.dispose();
							break;
						}
						sumFlag++;
						IShortMessage shortMessageImpl = ATFactory.getATFactory().getShortMessageImpl();
						// For box types "6" and "7" the source is a SIM list held in memory. The
						// SIM entry is deleted, the head of that list is dropped, and the view is
						// refreshed from the remaining entries.
						if("6".equals(PublicConfig.SMSBoxType)){
							shortMessageImpl.deleteSim(index);
							CommonMethodBySMS.getCommonMethodBySMS().readSMSList.remove(0);
							NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS.getCommonMethodBySMS().readSMSList);
						}else if("7".equals(PublicConfig.SMSBoxType)){
							shortMessageImpl.deleteSim(index);
							CommonMethodBySMS.getCommonMethodBySMS().sendSMSList.remove(0);
							NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS.getCommonMethodBySMS().sendSMSList);
						}else{
//		删除拷贝的短信
						comm.batchDeleteNode("root/local[@id=\""
								+ list.get(3).toString() + "\"]");
						comm.saveFile();}
						// The label shows moved/total, for example "3/12". The bar's value and
						// percent text follow sumFlag.
						progressBarPanel.countjLabel.setText(String.valueOf(sumFlag)
								+ "/" + String.valueOf(rowsSms.size()));
						progressBarPanel.jProgressBar.setValue(sumFlag);
						progressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag,
								rowsSms.size()));
					}
					comm = null;
					progressBarPanel.canceljButton.setText(lb
							.gettxt_ok());
					progressBarPanel.canceljButton.setEnabled(true);
					// After the loop, box types "3" and "5" reload their table from the local
					// store, so moved rows no longer appear.
					SmsTreeTransferHandler.setPauseTime();
					if ("3".equals(PublicConfig.SMSBoxType)||"5".equals(PublicConfig.SMSBoxType)) {
						new DeleteAllSms(smsCon)
								.setSmsTableModel("local",
										SmsConfigInfo.SaveSelectNodePath);
					}
					progressBarPanel.dispose();
					parent.dispose();
				}

			}).start();
			progressBarPanel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* 功	能:移动所有短信到SIM卡 */
	private void moveAllToSim() {
		// 得到rowsSms
		rowsSms = smsCon.rowContent;
		final JFrame parent = new JFrame();
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(parent, 0,
				rowsSms.size());
		progressBarPanel.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
		progressBarPanel.jProgressBar.setString("0%");
		
		if(rowsSms.size() > 1){
			progressBarPanel.canceljButton.setEnabled(true);
		}else{
			progressBarPanel.canceljButton.setEnabled(false);
		}
		
		try {
			XMLTool.setImportExport(true);
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
			new Thread(new Runnable() {
				int sumFlag; // 移动计数标记
				String smsNumber; // 短信发送号码(到哪个号码)
				String smsConetent; // 短信内容(短信内容)
				String smsDate; // 短信时间标记(短信发送日期)
				String smsSate; // 短信状态
				String index; // 定义 index 索引值
				
				public void run() {
					// Box types "3" and "8" are written as received messages through
					// writeSmsToSimPdu. All other box types go through writeSmsToOutbox as stored
					// messages.
					boolean isInbox = false;
					if("3".equals(PublicConfig.SMSBoxType)||"8".equals(PublicConfig.SMSBoxType)){
						isInbox = true;
					}
					for (int i = 0; i < rowsSms.size(); i++) {
						try {
							Thread.sleep(50);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						if(!ParameterConfigServer.cycleFlag){
							break;
						}
						List list = (List) rowsSms.get(i);
						int count = 0;
						Vector vector = (Vector) rowsSms.get(i);
						smsNumber = vector.get(8)
								.toString();
						smsConetent = vector.get(1).toString();
						smsDate = vector.get(2).toString();
						smsSate = vector.get(6).toString();
						index = vector.get(5).toString();
						System.err.println("isInbox="+isInbox);
						if(isInbox){
									
									if(!writeSmsToSimPdu(smsNumber, smsConetent,smsDate,smsSate,vector)){
										progressBarPanel.dispose();
										break;
									}
									sumFlag++;
									// Box "8" is the CDMA inbox list. The SIM entry is deleted and
									// the head of NetworkThread.cdmaMsgList is removed.
									if("8".equals(PublicConfig.SMSBoxType)){
										DeviceShortMessageImplByCDMA impl=new DeviceShortMessageImplByCDMA();
										impl.deleteSim(index);
										NetworkThread.cdmaMsgList.remove(0);		
										NewSimTipServer.responseSmsInboxContent1(NetworkThread.cdmaMsgList);
									}else
									{
							//		删除拷贝的短信
									comm.batchDeleteNode("root/local[@id=\""
											+ list.get(3).toString() + "\"]");
									comm.saveFile();}
									
						}
						else{
							if(!writeSmsToOutbox(smsNumber, smsConetent,smsDate,smsSate,vector)){
								progressBarPanel.dispose();
								break;
							}
							sumFlag++;
							// Box "9" works the same way, but on the CDMA outbox list.
							if("9".equals(PublicConfig.SMSBoxType)){
								DeviceShortMessageImplByCDMA impl=new DeviceShortMessageImplByCDMA();
								impl.deleteSim(index);
								DeviceShortMessageImplByCDMA.outBoxList.remove(0);
								NewSimTipServer.responseSmsInboxContent1(DeviceShortMessageImplByCDMA.outBoxList);
							}else
							{
					//		删除拷贝的短信
							comm.batchDeleteNode("root/local[@id=\""
									+ list.get(3).toString() + "\"]");
							comm.saveFile();}
									
							
						}
						  
						// The progress update is the same as on the device path: count label, bar
						// value and percent.
						progressBarPanel.countjLabel.setText(String.valueOf(sumFlag)
								+ "/" + String.valueOf(rowsSms.size()));
						progressBarPanel.jProgressBar.setValue(sumFlag);
						progressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag,
								rowsSms.size()));
						
					}
					
					progressBarPanel.canceljButton.setText(lb.gettxt_ok());
					progressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					if ("3".equals(PublicConfig.SMSBoxType)||"5".equals(PublicConfig.SMSBoxType)) {
						new DeleteAllSms(smsCon)
								.setSmsTableModel("local",
										SmsConfigInfo.SaveSelectNodePath);
					}
					progressBarPanel.dispose();
					parent.dispose();
				}

			}).start();
			progressBarPanel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	/**
	 * State "2" or "3" gives stat "2". Any other state, for example "1", gives stat "3".
	 */
	public boolean writeSmsToOutbox(String smsNumber, String smsConetent,
			String smsDate, String smsSate, Vector vector) {
		// Unsent (failed or draft) messages are stored as STO UNSENT, the others as STO SENT.
		String stat = ("2".equals(smsSate) || "3".equals(smsSate)) ? "2" : "3";
		return writeSmsPdu("SM", stat, smsNumber, smsConetent, smsDate, vector, false);
	}

	/**
	 * State "0" keeps stat "0". Every other state, including an empty one, gives stat "1".
	 */
	public boolean writeSmsToSimPdu(String smsNumber, String smsConetent,
			String smsDate,String smsSate, Vector rows) {
		// Received messages are stored as REC UNREAD or REC READ.
		String stat = "0".equals(smsSate) ? "0" : "1";
		return writeSmsPdu("SM", stat, smsNumber, smsConetent, smsDate, rows, false);
	}

	/**
	 * State "0" gives stat "0" and state "1" gives stat "1". Anything else gives stat "2". The
	 * message goes to "ME" storage, and device=true restores SIM storage afterwards.
	 */
	public boolean writeSmsToDevice(String smsNumber, String smsConetent,
			String smsDate,String smsLevel,String smsSate, Vector rows) {
		String stat = "0".equals(smsSate) ? "0" : ("1".equals(smsSate) ? "1" : "2");
		return writeSmsPdu("ME", stat, smsNumber, smsConetent, smsDate, rows, true);
	}

	/**
	 * This uses the same state-to-stat mapping as writeSmsToDevice, but writes to "SM" and
	 * refreshes the SIM table.
	 */
	public boolean writeSmsToCDMASim(String smsNumber, String smsConetent,
			String smsDate, String smsLevel, String smsSate,
			Vector vector) {
		String stat = "0".equals(smsSate) ? "0" : ("1".equals(smsSate) ? "1" : "2");
		return writeSmsPdu("SM", stat, smsNumber, smsConetent, smsDate, vector, false);
	}

	/**
	 * Writes one message as a PDU into the storage mem with AT+CMGW and adds the stored message to
	 * the SIM or device lists. Returns false when the device refuses it.
	 */
	private boolean writeSmsPdu(String mem, String stat, String smsNumber, String smsConetent,
			String smsDate, Vector rows, boolean device) {
		try {
			// With no server there is nothing to write to, so the caller's loop stops.
			if (server == null) {
				return false;
			}
			OutgoingMessage cpms = new OutgoingMessage();
			// AT+CPMS points all three storages at mem, so the following AT+CMGW writes there.
			cpms.setContent("AT+CPMS=\"" + mem + "\",\"" + mem + "\",\"" + mem + "\"\r"
					+ (char) Integer.parseInt("1a", 16) + "z");
			server.send(cpms, 15);
			OutgoingMessage csca = new OutgoingMessage();
			csca.setContent("AT+CSCA?\r" + (char) Integer.parseInt("1a", 16) + "z");
			String smsc = server.send(csca, ConfigInterface.COMMONLY_AT_TIME).getContent();
			// The SMSC number is the text between the first two quotes of the reply. For example,
			// +CSCA: "+100",145 gives +100. With fewer than two quotes it is empty.
			if (smsc.indexOf("\"") > -1 && smsc.indexOf("\"", smsc.indexOf("\"") + 1) > -1) {
				smsc = smsc.substring(smsc.indexOf("\"") + 1, smsc.indexOf("\"", smsc.indexOf("\"") + 1));
			} else {
				smsc = "";
			}
			PduPack pack = new PduPack();
			pack.setSmsc(smsc);
			pack.setAddr(smsNumber);
			pack.setMsgContent(smsConetent);
			String pdu = pack.getCodedResult(smsDate);
			// The length counts the octets after the service centre part.
			int length = pdu.length() / 2 - 1 - Integer.parseInt(pdu.substring(0, 2), 16);
			OutgoingMessage cmgw = new OutgoingMessage();
			// AT+CMGW in PDU mode takes the TPDU length and the stat. The PDU itself follows as a
			// separate message ended by the 0x1A character.
			cmgw.setContent("AT+CMGW=" + length + "," + stat + "\r");
			server.send(cmgw, ConfigInterface.COMMONLY_AT_TIME);
			OutgoingMessage body = new OutgoingMessage();
			body.setContent(pdu + (char) Integer.parseInt("1a", 16) + "z");
			String reply = server.send(body, ConfigInterface.SMS_AT_TIME).getContent();
			// Storage is restored before the reply is checked, so a failed device write also
			// returns to SIM storage.
			if (device) {
				// The reading storage goes back to the SIM, as everywhere else.
				cpms.setContent("AT+CPMS=\"SM\",\"SM\",\"SM\"\r" + (char) Integer.parseInt("1a", 16) + "z");
				server.send(cpms, 15);
			}
			// Success requires "+CMGW:" in the reply. The reply is cut to start there, for example
			// "+CMGW: 5\r\nOK", and then passed to the table refresh.
			if (reply == null || reply.indexOf("+CMGW:") < 0) {
				return false;
			}
			reply = reply.substring(reply.indexOf("+CMGW:"));
			if (device) {
				SmsMaxValue.refreshSmsTableDevice(rows, reply, smsNumber, smsConetent);
			} else {
				SmsMaxValue.refreshSmsTableSim(rows, reply, smsNumber, smsConetent);
			}
			return true;
		} catch (Exception e) {
			// Any exception, such as a reply with no content or a bad hex length octet, is
			// reported as a failed write.
			e.printStackTrace();
			return false;
		}
	}

	// ---------------------parse format---------------------------
	/**
	 * format date
	 * @param smsDate date
	 * @return new date
	 */
	private static String parseDate(String smsDate) {
		// format date
		smsDate = DateFormatUtil.dateFormat(smsDate);
		
		
		// get new date
		StringBuilder str = new StringBuilder();
		try {
			// Input laid out like 25/12/2010 08:30:15 becomes 2010,12,25,08,30,15. The separator
			// characters at positions 2, 5, 10, 13 and 16 are skipped.
			if (smsDate != null && smsDate!="") {
				str.append(smsDate.subSequence(6, 10) + ",").append(
						smsDate.subSequence(3, 5) + ",").append(
						smsDate.subSequence(0, 2) + ",").append(
						smsDate.subSequence(11, 13) + ",").append(
						smsDate.subSequence(14, 16) + ",").append(
						smsDate.subSequence(17, 19));
				// If any part is not a digit, the result is replaced by the default. A string
				// shorter than 19 characters throws, and the catch then appends the default.
				if (!str.toString().matches("^[\\d,]+$")) {
					str.delete(0, str.length());
					str.append("2009,01,01,00,00,00");
				}

			} else {
				str.append("2009,01,01,00,00,00");
			}
		} catch (Exception ex) {
			str.append("2009,01,01,00,00,00");
			ex.printStackTrace();
		}
		return str.toString();
	}
	// ---------------------variable declare-----------------------------
	// 变量声明
	private SmsContentPanel smsCon = null; // 定义SmsContentPanel 对象smsCon
	private AppFrame appFrame = AppFrame.getAppFrameInit(); // 得到AppFrame的对象appFrame
	public CommonMethodBySMS commonMethodBySMS = null;
	LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * This holds the panel's row Vector. It is read by the worker thread for the whole move.
	 */
	private Vector rowsSms; // 定义 vector 对象rowsSms;
	private Vector smsIdList; // 定义 vector 对象 smsIdList
	/**
	 * The local XML store is shared with the worker thread. It is opened again at the start of
	 * each move.
	 */
	private XMLTool comm = null; // 定义comm 对象XMLTool
	private PduPack smsPack; // 短信打包对象
	/**
	 * The device connection used by every AT command. It stays null if the constructor's lookup
	 * failed.
	 */
	private CommServer server = null; // 服务对象
	private int count = 0; // 发送计数
	private String language ="";
}
