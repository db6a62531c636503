/*
 * Moves the SMS rows selected in the content panel's table into another store, either after a
 * confirmation dialog (execute) or at once (mouseMove). When a current server exists and the
 * product net type is CDMA, messages are written to the device; otherwise they go to the SIM or to
 * the outbox. Both move paths copy the selected rows into rowsSms, show a progress dialog and
 * start a worker thread that writes each message through MoveAllTo. After each write succeeds, the
 * thread removes the source copy, either from the local XML file or from a shared in-memory list
 * that is then passed to NewSimTipServer. The static ParameterConfigServer.cycleFlag is set true
 * before a move and checked before each message, so clearing it elsewhere ends the loop early.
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
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IShortMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Title: MoveselectedSms
 * Description: Move the selected SMS information
 */
public class MoveSelectedSms implements ICommand {
	private SmsContentPanel smsCon = null;// Save the text page
	private AppFrame appFrame = AppFrame.getAppFrameInit();// Main window
	public CommonMethodBySMS commonMethodBySMS = null;// Method used to operate SMS messages
	LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Snapshot of the selected table rows, each a Vector whose columns are read by position: 1
	 * content, 2 date, 3 XML node id, 4 level, 5 index, 6 state, 8 number. The worker thread reads
	 * this field, not a copy, so each new move replaces it.
	 */
	private Vector rowsSms ;

	private Vector smsIdList;// ID list of send content
	/**
	 * Opened on SaveSelectNodePath before the worker starts; the worker uses it to delete moved
	 * entries from the local file.
	 */
	private XMLTool comm = null;
	private PduPack smsPack;
	private CommServer server = null;
	private int count = 0;
	String	language = "";
	/** Constructor MoveselectedSms. */
	public MoveSelectedSms(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
		smsPack = new PduPack();
		try {
			// A failure here is only printed, and server stays null.
			server = MutiDeviceService.getCurrentServer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Method execute. */
	public void execute() {
		// The device path needs both a current server and a CDMA net type; a null curServer always
		// selects the SIM path.
		if(MutiDeviceService.curServer !=null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
			"CDMA")){
			language = lb.getsms_op_confirm_move_to_device_txt();
		}else{			
			language = lb.getsms_op_confirm_move_to_sim_txt();
		}
		int value = JUTPSOptionDialog.showConfirmDialog(appFrame, language, 
				lb.getsms_op_move_to_txt(), JOptionPane.OK_CANCEL_OPTION);
		// JOptionPane gives OK_OPTION and YES_OPTION the same value, so an OK answer passes this
		// test.
		if (value == JOptionPane.YES_OPTION) {
			// Reset to true so that a cancel left over from an earlier run does not stop this one
			// at its first message.
			ParameterConfigServer.cycleFlag = true;
			if(MutiDeviceService.curServer !=null && CommonMethodBySMS.getProductNetType()
			.equalsIgnoreCase("CDMA")){
				moveSelectedToDevice();
			}else{
				moveSelectedToSim();
			}
		}
	}

	/** Method mouseMove. */
	public void mouseMove() {
		ParameterConfigServer.cycleFlag = true;
		if(MutiDeviceService.curServer !=null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
			"CDMA")){
			moveSelectedToDevice();
		}else{
			moveSelectedToSim();
		}
	}
    private void moveSelectedToDevice()
    {
		// Selected view indices are used directly as indices into rowContent, with no conversion
		// to model order.
		int[] selectedRows = smsCon.boxTable.getSelectedRows();
		rowsSms = new Vector();
		for(int i=0;i<selectedRows.length;i++)
		{
			rowsSms.add(smsCon.rowContent.get(selectedRows[i]));
		}
		// The bar runs from 0 to the number of rows, so its value equals the count of moved
		// messages.
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(),0, rowsSms.size());
		progressBarPanel.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
		JProgressBarPanel.jProgressBar.setString("0%");
		// Cancelling is only offered when more than one message is being moved.
		if(rowsSms.size()<=1)
	    {
	    	JProgressBarPanel.canceljButton.setEnabled(false);
	    }else{
	    	JProgressBarPanel.canceljButton.setEnabled(true);
	    }
		try {
				XMLTool.setImportExport(true);
				comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
				
				/**
				 * Pause 50 ms before each message; stop when cancelled.
				 */
				new Thread(new Runnable() {
					// Counts successful writes; it drives the counter label and the progress bar.
					int sumFlag;
					String smsNumber;
					String smsConetent;
					String smsDate;
					String smsSate;
					String smsLevel;
					public void run() {
						MoveAllTo to= new MoveAllTo(smsCon);
						for(int i=0;i<rowsSms.size();i++)
						{
							try {
								Thread.sleep(50);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
							// Checked after the pause, so a cancel takes effect before the next
							// message is written, never in the middle of one.
							if(ParameterConfigServer.cycleFlag==false)
							{
								break;
							}
							int temp;
							String index;
							// The same row is viewed as a List only to read column 3, the id of
							// its node in the local XML file.
							List list = (List) rowsSms.get(i);	
							temp=0;
							Vector vector = (Vector) rowsSms.get(i);
							smsNumber = vector.get(8).toString();
							smsConetent = vector.get(1).toString();
							smsDate = vector.get(2).toString();
							smsLevel = vector.get(4).toString();
								// A blank level or the literal "name" is replaced by "0" before
								// writing.
								if("".equals(smsLevel)||"name".equals(smsLevel))
								{
									smsLevel = "0";
								}
							smsSate = vector.get(6).toString();
							index = vector.get(5).toString();
							// The state becomes "3" unless the box type is 3, 6 or 8 or the state
							// is already "2"; for example box type 1 with state "0" is written
							// with state "3".
							if (!"3".equals(PublicConfig.SMSBoxType)
								&& !"2".equals(smsSate) && !"6".equals(PublicConfig.SMSBoxType)
								&& !"8".equals(PublicConfig.SMSBoxType)) {
								smsSate = "3";
							}
							// A failed write closes the dialog and ends the loop; messages already
							// moved stay moved, and the code after the loop still runs.
							if(to.writeSmsToDevice(smsNumber, smsConetent, smsDate, smsLevel, smsSate, vector)){
								sumFlag++;
								IShortMessage shortMessage = ATFactory.getATFactory().getShortMessageImpl();
								// Box type 6 removes from readSMSList and box type 7 from
								// sendSMSList, both after deleting the stored copy by index; any
								// other type deletes the node from the XML file.
								if ("6".equals(PublicConfig.SMSBoxType)) {
									shortMessage.deleteSim(index);
									deleteSmsList(CommonMethodBySMS.getCommonMethodBySMS().readSMSList,
										index);
									NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS
										.getCommonMethodBySMS().readSMSList);
								} else if ("7".equals(PublicConfig.SMSBoxType)) {
									shortMessage.deleteSim(index);
									deleteSmsList(CommonMethodBySMS.getCommonMethodBySMS().sendSMSList,
										index);
									NewSimTipServer.responseSmsInboxContent1(CommonMethodBySMS
										.getCommonMethodBySMS().sendSMSList);
								} else {
									comm.batchDeleteNode("root/local[@id=\""
										+ list.get(3).toString() + "\"]");
									// Saved after every message, so a run that is cancelled or
									// fails part way keeps the deletions already made.
									comm.saveFile();
								}
							}else{
								progressBarPanel.dispose();
								break;
							}
							// With 3 of 4 messages done the label reads "3/4" and the bar value is
							// 3.
							JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)+"/"+String.valueOf(rowsSms.size()));
							JProgressBarPanel.jProgressBar.setValue(sumFlag);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag,rowsSms.size()));
						}
						comm=null;
						JProgressBarPanel.canceljButton.setText(lb.gettxt_ok());
						JProgressBarPanel.canceljButton.setEnabled(true);
						SmsTreeTransferHandler.setPauseTime();
						// For box types 3 and 5 the table is rebuilt from the local XML file so
						// moved rows disappear from view.
						if("3".equals(PublicConfig.SMSBoxType)||"5".equals(PublicConfig.SMSBoxType))
						{
							new DeleteAllSms(smsCon).setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
						}
						// Also reached after a failed write, which already disposed the dialog.
						progressBarPanel.dispose();
					}
				}).start();
				
			// Shown only after the worker is started, so the worker may already be updating the
			// bar.
			progressBarPanel.setVisible(true);
	    }catch (Exception e) {
	    	e.printStackTrace();
			}
    }

    private void moveSelectedToSim() {
		int[] selectedRows = smsCon.boxTable.getSelectedRows();
		rowsSms = new Vector();
		for(int i=0;i<selectedRows.length;i++)
		{
			rowsSms.add(smsCon.rowContent.get(selectedRows[i]));
		}
		
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(),0, rowsSms.size());
		progressBarPanel.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
		JProgressBarPanel.jProgressBar.setString("0%");
		if(rowsSms.size()<=1)
	    {
	    	JProgressBarPanel.canceljButton.setEnabled(false);
	    }
		else
		{
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		try {			
				XMLTool.setImportExport(true);
				comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
				new Thread(new Runnable() {
					int sumFlag;
					String smsNumber;
					String smsConetent;
					String smsDate;
					String smsSate;
					String index;
					public void run() {
							MoveAllTo to= new MoveAllTo(smsCon);			
							int temp=0;
							// Box types 3 and 8 go to the SIM through writeSmsToSimPdu; every
							// other type goes to the outbox through writeSmsToOutbox.
							int isSIM = 0;
							if ("3".equals(PublicConfig.SMSBoxType)
								|| "8".equals(PublicConfig.SMSBoxType))
							{
								isSIM = 1;
							}
							/**
							 * Pause 50 ms before each message; stop when cancelled.
							 */
							for(int i=0;i<rowsSms.size();i++)
							{
								try {
									Thread.sleep(50);
								} catch (InterruptedException e1) {
									e1.printStackTrace();
								}
								if(ParameterConfigServer.cycleFlag==false)
								{
									break;
								}
								List list = (List) rowsSms.get(i);	
								temp=0;
								Vector vector = (Vector) rowsSms.get(i);
								smsNumber = vector.get(8).toString();
								smsConetent = vector.get(1).toString();
								smsDate = vector.get(2).toString();
								smsSate = vector.get(6).toString();
								index = vector.get(5).toString();
								if (isSIM!=0) {
									if(to.writeSmsToSimPdu(smsNumber, smsConetent, smsDate, smsSate, vector)){
										sumFlag++;
										// Type 8 is on the device, so it is deleted there and from
										// cdmaMsgList. Type 3 is a local file.
										if ("8".equals(PublicConfig.SMSBoxType)) {
											new DeviceShortMessageImplByCDMA().deleteSim(index);
											deleteSmsList(NetworkThread.cdmaMsgList, index);
											NewSimTipServer
												.responseSmsInboxContent1(NetworkThread.cdmaMsgList);
										} else {
											comm.batchDeleteNode("root/local[@id=\""
												+ list.get(3).toString() + "\"]");
											comm.saveFile();
										}
									}else{
										progressBarPanel.dispose();
										break;
									}
								} else {
									if(to.writeSmsToOutbox(smsNumber, smsConetent, smsDate,
										smsSate, vector))
									{
										sumFlag++;
										List rowValues = new ArrayList();
										// Each column of the row is printed to standard error as
										// it is copied.
										for(int i5=0; i5<vector.size(); i5++) {
											System.err.println("content[" + i5 + "]="+ vector.get(i5));
											rowValues.add(vector.get(i5));
										}
										System.err.println("temptemptemp=" + rowValues);
										// Box type 9 is removed from the device by index and from
										// outBoxList; other types delete their node from the XML
										// file.
										if ("9".equals(PublicConfig.SMSBoxType)) {
											new DeviceShortMessageImplByCDMA().deleteSim(index);
											deleteSmsList(DeviceShortMessageImplByCDMA.outBoxList, index);
											NewSimTipServer
												.responseSmsInboxContent1(DeviceShortMessageImplByCDMA.outBoxList);
										} else {
											comm.batchDeleteNode("root/local[@id=\"" + list.get(3).toString() + "\"]");
											comm.saveFile();
										}
									}else{
										progressBarPanel.dispose();
										break;
									}
								}
								JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)+"/"+String.valueOf(rowsSms.size()));
								JProgressBarPanel.jProgressBar.setValue(sumFlag);
								JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag,rowsSms.size()));
							}
							JProgressBarPanel.canceljButton.setText(lb.gettxt_ok());
							JProgressBarPanel.canceljButton.setEnabled(true);
							SmsTreeTransferHandler.setPauseTime();
							// As in the device path, box types 3 and 5 reload the local table
							// after the loop, whether it ended normally, by cancel or by a failed
							// write.
							if("3".equals(PublicConfig.SMSBoxType)||"5".equals(PublicConfig.SMSBoxType))
							{
								new DeleteAllSms(smsCon).setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
							}		
							progressBarPanel.dispose();
					}
					}).start();
							
			progressBarPanel.setVisible(true);
		}catch (Exception e) {
		    e.printStackTrace();
		}
	}
    
    /**
     * Removes only the first entry whose column 5 equals index, then stops; with no match the list
     * is unchanged. Each entry must be a List with at least six elements.
     */
    public static void deleteSmsList(List list, String index) {
		int i = 0;
		for (i = 0; i < list.size(); i++) {
			if (((List) list.get(i)).get(5).toString().equals(index)) {
				list.remove(list.get(i));
				break;
			}
		}
    }
}
