/*
 * Moves every message listed in the SMS content panel onto the card, after a confirmation dialog.
 * execute picks a CDMA path or a general path from the device's network type. Each path takes the
 * panel's row list, opens a progress panel and runs a worker thread. The worker writes one row at
 * a time through MoveAllTo, then deletes that row from its source (a card list or the local XML
 * file) and advances the progress. Both workers stop at the first failed write or when
 * ParameterConfigServer.cycleFlag reads false, then turn the cancel button into an OK button.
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

//全部移动到SIM卡
public class MoveAllToSim implements ICommand {
	private SmsContentPanel smsCon = null;
	private AppFrame appFrame = AppFrame.getAppFrameInit(); //主显示框
	public CommonMethodBySMS commonMethodBySMS = null;
	
	LanguageBean lb = CustomizeInit.getLanguageBean();//多语言
	/**
	 * Set from smsCon.rowContent at the start of each move; each element is a Vector read by
	 * column index (1 content, 2 date, 3 local id, 4 level, 5 device index, 6 state, 8 number).
	 */
	private Vector rowsSms;
	private Vector smsIdList;//手机存储的短信内容列表
	/**
	 * Opened on SaveSelectNodePath before the worker starts; the worker uses it to delete moved
	 * rows from the local XML store, and the CDMA worker sets it back to null when done.
	 */
	private XMLTool comm = null;//操作本地XML文件
	private PduPack smsPack;//短彩信打包
	private int count = 0;
	private String language = "";//语言配置
	
	public MoveAllToSim(SmsContentPanel smsCon) {
		this.smsCon = smsCon; 
		smsPack = new PduPack();
	}

	public void execute() {
		// Both branches load the same confirmation text, so the prompt does not depend on the
		// network type.
		if((MutiDeviceService.curServer!=null)&&(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))){
			language = lb.getsms_op_confirm_move_all_to_sim_txt();
		}else{
			language = lb.getsms_op_confirm_move_all_to_sim_txt();
		}
		int flag = JUTPSOptionDialog.showConfirmDialog(appFrame, language, lb.getsms_op_move_all_to_txt(), JOptionPane.OK_CANCEL_OPTION);
		if(flag == JOptionPane.OK_OPTION){//确定		
			// Set true before the worker starts; each worker checks it once per row and stops as
			// soon as it reads false.
			ParameterConfigServer.cycleFlag = true;
			if((MutiDeviceService.curServer!=null)&&(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))){
				moveAllToCDMASim();
			}else{
				moveAllToSim();
			}	
		}		
	}
	
	
	//移动所有信息到CDMA卡
	private void moveAllToCDMASim(){
			
		rowsSms = smsCon.rowContent;
		// The progress maximum is the row count, so each moved row advances the bar by one.
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(),0,rowsSms.size());
		progressBarPanel.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
		JProgressBarPanel.jProgressBar.setString("0%");
		// With zero or one row the cancel button stays disabled until the worker re-enables it as
		// OK at the end; jProgressBar, canceljButton and countjLabel are static, shared by every
		// progress panel.
		if(rowsSms.size()<=1){
			JProgressBarPanel.canceljButton.setEnabled(false);
		}else{
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		
		try {
			XMLTool.setImportExport(true);
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
			// The worker is started before setVisible, so the moves run while the panel is shown.
			new Thread(new Runnable(){
				int sumFlag=0;//已移动短信的条数
				String smsNumber;//接收短信的对方号码,或回复短信的 号码
				String smsConetent;//短信息内容
				String smsDate;//短信息发送时间
				String smsSate;//短信状态
				String smsLevel;//发信人级别
				String index;//设备短信索引
				
				public void run(){
					
					MoveAllTo to = new MoveAllTo(smsCon);
					for(int i=0;i<rowsSms.size();i++){
						try {
							// Each row waits 50 ms before the cancel flag is checked.
							Thread.sleep(50);
						} catch (InterruptedException ex) {
							ex.printStackTrace();
						}
						if(ParameterConfigServer.cycleFlag){
							
							List list = (List) rowsSms.get(i);
							int rowFlag = 0;
							//得到索引
							Vector vector = (Vector)rowsSms.elementAt(i);
							smsNumber =vector.elementAt(8).toString();
							smsConetent =vector.elementAt(1).toString();
							smsDate = vector.elementAt(2).toString();
							smsLevel  = vector.elementAt(4).toString();
							smsSate  = vector.elementAt(6).toString();
							index = vector.elementAt(5).toString();
							// An empty level or the literal "name" is sent as level "0".
							if(("").equals(smsLevel)||("name").equals(smsLevel)){
								smsLevel = "0";
							}					
							
							// Example: from box type 5, a row with state 1 is written with state
							// 3, while state 2 keeps 2; box types 3 and 8 always keep the row's
							// own state.
							if(!("3").equals(PublicConfig.SMSBoxType) && !("2").equals(smsSate) && !("8").equals(PublicConfig.SMSBoxType)){
								smsSate="3";
							}
							
							// On a failed write the panel is closed and the loop ends; rows
							// already moved stay moved and later rows are left in place.
							boolean flag = to.writeSmsToCDMASim(smsNumber,smsConetent, smsDate, smsLevel, smsSate, vector);//true:短信正常，false:短信异常
							if(!flag){
								progressBarPanel.dispose();
								break;
							}	
							sumFlag++;

							// After a successful write the row is removed from its source. Box
							// types 8 and 9 delete it from the card and drop the head of the
							// matching in-memory list, one entry per moved row. Any other type
							// deletes the local XML node whose id is column 3 and saves the file
							// at once.
							if(("8").equals(PublicConfig.SMSBoxType)){//从设备中的接收箱中删除
								//从cdma卡中删除
								new DeviceShortMessageImplByCDMA().deleteSim(index);
								NetworkThread.cdmaMsgList.remove(0);
							}else if(("9").equals(PublicConfig.SMSBoxType)){
								//从cdma卡外发箱中删除
								new DeviceShortMessageImplByCDMA().deleteSim(index);
								DeviceShortMessageImplByCDMA.outBoxList.remove(0);
							}else{
								//从手机中删除
								comm.batchDeleteNode(new StringBuilder("root/local[@id=\"").append(list.get(3).toString()).append("\"]").toString());
								comm.saveFile();
							}
							// Example: after 3 of 10 rows the label reads "3/10" and the bar value
							// is 3.
							JProgressBarPanel.countjLabel.setText(new StringBuilder().append(sumFlag).append("/").append(rowsSms.size()).toString());
							JProgressBarPanel.jProgressBar.setValue(sumFlag);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, rowsSms.size()));
							
						}else{
							break;
						}

					}
					comm=null;
					// Runs after a finished, failed or stopped loop alike; the cancel button
					// becomes an enabled OK button.
					JProgressBarPanel.canceljButton.setText(lb.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					//刷新本地短信列表
					if(("3").equals(PublicConfig.SMSBoxType) || ("5").equals(PublicConfig.SMSBoxType)){
						DeleteAllSms dele = new DeleteAllSms(smsCon);
						dele.setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
					}			
					progressBarPanel.dispose();//关闭进度框
				}
			}).start();
			
			progressBarPanel.setVisible(true);
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
	} 

	
	//移动所有信息到SIM卡
	private void moveAllToSim(){
		
		rowsSms = smsCon.rowContent;
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(),0,rowsSms.size());
		progressBarPanel.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
		JProgressBarPanel.jProgressBar.setString("0%");
		if(rowsSms.size()<=1){
			JProgressBarPanel.canceljButton.setEnabled(false);
		}else{
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		
		try {
			XMLTool.setImportExport(true);
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
			new Thread(new Runnable(){
				int sumFlag=0;//已移动短信的条数
				String smsNumber;//接收短信的对方号码,或回复短信的 号码
				String smsConetent;//短信息内容
				String smsDate;//短信息发送时间
				String smsSate;//短信状态
				String index;//设备短信索引
				
				public void run(){
					boolean isInbox = false;//是否接收箱
					// Box types 3 and 8 count as inboxes and use the PDU write; every other type
					// goes through writeSmsToOutbox.
					if(("3").equals(PublicConfig.SMSBoxType) || ("8").equals(PublicConfig.SMSBoxType)){
						isInbox = true;
					}
					MoveAllTo to = new MoveAllTo(smsCon);
					for(int i=0;i<rowsSms.size();i++){
						try {
							Thread.sleep(50);
						} catch (InterruptedException ex) {
							ex.printStackTrace();
						}
						if(ParameterConfigServer.cycleFlag){
							
							List list = (List) rowsSms.get(i);
							int rowFlag = 0;
							//得到索引
							Vector vector = (Vector)(rowsSms.elementAt(i));
							smsNumber =vector.elementAt(8).toString();
							smsConetent =vector.elementAt(1).toString();
							smsDate = vector.elementAt(2).toString();
							smsSate  = vector.elementAt(6).toString();
							index = vector.elementAt(5).toString();
							
							System.err.println("isInbox="+isInbox);
							if(isInbox){
								
								// The general path has no level column; only number, content, date
								// and state are passed along with the row.
								boolean flag = to.writeSmsToSimPdu(smsNumber,smsConetent, smsDate, smsSate,vector);//true:短信正常，false:短信异常
								if(!flag){
									progressBarPanel.dispose();
									break;
								}	
								sumFlag++;

								if(("8").equals(PublicConfig.SMSBoxType)){//从设备中的接收箱中删除
									//从cdma卡中删除
									new DeviceShortMessageImplByCDMA().deleteSim(index);
									NetworkThread.cdmaMsgList.remove(0);
									// After each removal, the shrunk card inbox list is handed to
									// NewSimTipServer.
									NewSimTipServer.responseSmsInboxContent1(NetworkThread.cdmaMsgList);
								}else{
									//从手机中删除
									comm.batchDeleteNode(new StringBuilder("root/local[@id=\"").append(list.get(3).toString()).append("\"]").toString());
									comm.saveFile();
								}
							}else{
								
								boolean flag = to.writeSmsToOutbox(smsNumber,smsConetent, smsDate, smsSate,vector);//true:短信正常，false:短信异常
								if(!flag){
									progressBarPanel.dispose();
									break;
								}	
								sumFlag++;

								if(("9").equals(PublicConfig.SMSBoxType)){//从cdma卡外发箱中删除
									new DeviceShortMessageImplByCDMA().deleteSim(index);
									DeviceShortMessageImplByCDMA.outBoxList.remove(0);
									// After each removal, the shrunk card outbox list is handed on
									// in the same way as the inbox list.
									NewSimTipServer.responseSmsInboxContent1(DeviceShortMessageImplByCDMA.outBoxList);
								}else{
									//从手机中删除
									comm.batchDeleteNode(new StringBuilder("root/local[@id=\"").append(list.get(3).toString()).append("\"]").toString());
									comm.saveFile();
								}
							}
							
							JProgressBarPanel.countjLabel.setText(new StringBuilder().append(sumFlag).append("/").append(rowsSms.size()).toString());
							JProgressBarPanel.jProgressBar.setValue(sumFlag);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, rowsSms.size()));
							
						}else{
							break;
						}
					}
					
					// Unlike the CDMA path, comm is not cleared here, so the XMLTool opened for
					// this move stays referenced by the field.
					JProgressBarPanel.canceljButton.setText(lb.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					//刷新本地短信列表
					if(("3").equals(PublicConfig.SMSBoxType) || ("5").equals(PublicConfig.SMSBoxType)){
						DeleteAllSms dele = new DeleteAllSms(smsCon);
						dele.setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
					}			
					progressBarPanel.dispose();//关闭进度框
				}
			}).start();
			
			progressBarPanel.setVisible(true);
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
	} 

}
