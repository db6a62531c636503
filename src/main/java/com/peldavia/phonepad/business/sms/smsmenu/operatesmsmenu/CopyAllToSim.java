/*
 * Copies every row of the panel's rowContent to the SIM after a confirmation dialog, following the
 * same progress dialog, worker thread and cycleFlag cancel loop as CopyAllTo. When a device server
 * is connected and the network type is CDMA, each row goes through MoveAllTo.writeSmsToCDMASim,
 * with a state rewrite that exempts fewer box types. Otherwise rows go to SIM PDU storage or the
 * outbox depending on the box type. Unlike CopyAllTo, neither path rebuilds the table model
 * afterwards. The updateNode flag is written from the worker thread.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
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

public class CopyAllToSim implements ICommand {
	private SmsContentPanel smsCon = null;

	private AppFrame appFrame = AppFrame.getAppFrameInit();
	public CommonMethodBySMS commonMethodBySMS = null;

	LanguageBean lb = CustomizeInit.getLanguageBean();

	private Vector rowsSms;
	private Vector smsIdList;
	private XMLTool comm = null;
	private PduPack smsPack;
	private int count = 0;
	String language = "";
	/**
	 * Set true by the CDMA path when the box type is "3" and never reset there; the other path
	 * sets it to match isInbox.
	 */
	private boolean updateNode = false ;

	public CopyAllToSim(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
		if (this.smsPack == null) {
			this.smsPack = new PduPack();
		}

	}

	// 命令的执行方法
	public void execute() {

		// 短信制式为 CDMA 和 设备处于连接状态.
		if (MutiDeviceService.curServer != null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
			// Both branches show the same confirmation text; the connection test only matters for
			// choosing the copy path below.
			language = lb.getsms_op_confirm_copy_all_to_sim_txt();
		} else {
			language = lb.getsms_op_confirm_copy_all_to_sim_txt();
		}

		int cf = JUTPSOptionDialog.showConfirmDialog(appFrame, language,
				lb.getsms_op_copy_all_sms_to_txt(),
				JOptionPane.OK_CANCEL_OPTION);
		if (cf == JOptionPane.OK_OPTION) {
			// Set before the worker starts so that a cancel left over from an earlier copy does
			// not end the new loop at once.
			ParameterConfigServer.cycleFlag = true;
			if (MutiDeviceService.curServer != null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
				copyAllCDMAToSim();
			} else {
				copyAllToSim();
			}
		}
	}

	private void copyAllCDMAToSim() {
		/**
		 * @TODO 这里需要注意，要读出其短信的状态，决定是否改变其状态
		 */

		rowsSms = smsCon.rowContent;
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				rowsSms.size());
		progressBarPanel.DelTextjLabel.setText(lb.gettxt_copying());
		JProgressBarPanel.jProgressBar.setString("0%");
		// With zero or one row there is nothing to interrupt between rows, so cancel is disabled.
		if (rowsSms.size() <= 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else
			JProgressBarPanel.canceljButton.setEnabled(true);
		try {
			XMLTool.setImportExport(true);
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
			// The worker starts before the dialog is shown, so copying continues even if
			// setVisible blocks.
			new Thread(new Runnable() {
				int sumFlag = 0;

				String smsNumber;
				String smsConetent;
				String smsDate;
				String smsSate;
				String smsLevel;

				public void run() {
					MoveAllTo moveAll = new MoveAllTo(smsCon);
					for (int i = 0; i < rowsSms.size(); i++) {
						// This pause runs before every row; an interrupt is printed and ignored.
						try {
							Thread.sleep(50);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
						if (!ParameterConfigServer.cycleFlag)
							break;
						List vectRow = (List) rowsSms.get(i);
						int prty = 0;
						Vector vect = (Vector) rowsSms.get(i);

						// Column 8 holds the number, 1 the content, 2 the date, 4 the level and 6
						// the state; a null entry throws on toString and ends the worker.
						smsNumber = vect.get(8).toString();
						smsConetent = vect.get(1).toString();
						smsDate = vect.get(2).toString();
						smsLevel = vect.get(4).toString();
						smsSate = vect.get(6).toString();

						// An empty level or the literal "name" is written as "0".
						if (("").equals(smsLevel) || ("name").equals(smsLevel))
							smsLevel = "0";
						// The state becomes "3" unless the box type is "3" or the state is already
						// "2". Unlike CopyAllTo, box types "6" and "8" are not exempt, so box "8"
						// with state "1" is written as "3" here.
						if (!("3").equals(PublicConfig.SMSBoxType)
								&& !("2").equals(smsSate)) {
							smsSate = "3";
						}
						if(("3").equals(PublicConfig.SMSBoxType)){
							updateNode = true ;
						}
						boolean flag = moveAll.writeSmsToCDMASim(smsNumber,
								smsConetent, smsDate, smsLevel, smsSate, vect);
						// The first failed write closes the dialog and stops the loop, leaving
						// later rows uncopied.
						if (!flag) {

							progressBarPanel.dispose();
							break;
						}
						sumFlag++;
						// After four of eight rows the label shows "4/8" and the bar moves to 4.
						JProgressBarPanel.countjLabel.setText(String
								.valueOf(sumFlag)
								+ "/" + String.valueOf(rowsSms.size()));
						JProgressBarPanel.jProgressBar.setValue(sumFlag);
						JProgressBarPanel.jProgressBar.setString(Tools
								.returnPercent(sumFlag, rowsSms.size()));
					}
					comm = null;
					// These steps run after any exit from the loop, whether it completed, was
					// cancelled or failed.
					JProgressBarPanel.canceljButton.setText(lb.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();

					progressBarPanel.dispose();

				}
			}).start();
			progressBarPanel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void copyAllToSim() {
		/**
		 * @TODO 这里需要注意，要读出其短信的状态，决定是否改变其状态
		 */
		rowsSms = smsCon.rowContent;
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				rowsSms.size());
		progressBarPanel.DelTextjLabel.setText(lb.gettxt_copying());
		JProgressBarPanel.jProgressBar.setString("0%");
		if (rowsSms.size() <= 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else
			JProgressBarPanel.canceljButton.setEnabled(true);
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

					MoveAllTo moveAll = new MoveAllTo(smsCon);
					// Decided once for the whole run: box type "3" or "8" writes through
					// writeSmsToSimPdu, and any other type writes through writeSmsToOutbox.
					boolean isInbox = ("3".equals(PublicConfig.SMSBoxType) || "8"
							.equals(PublicConfig.SMSBoxType)) ? true : false;
					updateNode = isInbox?true:false;
					for (int i = 0; i < rowsSms.size(); i++) {
						try {
							Thread.sleep(50);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}
						if (!ParameterConfigServer.cycleFlag)
							break;
						List vectRow = (List) rowsSms.get(i);
						int prty = 0;
						Vector vect = (Vector) rowsSms.get(i);

						smsNumber = vect.get(8).toString();
						smsConetent = vect.get(1).toString();
						smsDate = vect.get(2).toString();
						smsSate = vect.get(6).toString();

						 
						boolean flag;
						System.err.println("isInbox="+isInbox);
						if (isInbox) {
							flag = moveAll.writeSmsToSimPdu(smsNumber,
									smsConetent, smsDate, smsSate, vect);
							// A failed write closes the dialog and ends the loop; sumFlag counts
							// only the rows written before it.
							if (!flag) {
								progressBarPanel.dispose();
								break;
							}
							sumFlag++;
						} else {
							flag = moveAll.writeSmsToOutbox(smsNumber,
									smsConetent, smsDate, smsSate, vect);
							if (!flag) {
								progressBarPanel.dispose();
								break;
							}
							sumFlag++;
						}
						// With two of five rows done the label reads "2/5" and the bar text comes
						// from Tools.returnPercent(2, 5).
						JProgressBarPanel.countjLabel.setText(String
								.valueOf(sumFlag)
								+ "/" + String.valueOf(rowsSms.size()));
						JProgressBarPanel.jProgressBar.setValue(sumFlag);
						JProgressBarPanel.jProgressBar.setString(Tools
								.returnPercent(sumFlag, rowsSms.size()));
					}
					// There is no table refresh after the loop here, unlike the SIM path of
					// CopyAllTo.
					JProgressBarPanel.canceljButton.setText(lb.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();

					progressBarPanel.dispose();

				}
			}).start();
			progressBarPanel.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
