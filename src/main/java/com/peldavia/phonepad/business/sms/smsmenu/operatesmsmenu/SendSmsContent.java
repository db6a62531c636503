/*
 * Sends an SMS on a background thread, starting from either a compose dialog or a chat dialog,
 * then refreshes the SMS panel of the shared application frame. Both paths copy the recipient, the
 * text and the originating SmsEvent's name, id, date, index and box type into a HashMap. They
 * store that map in the static smsMap and pass it to a box implementation from SmsObjectFactory or
 * TelFactory. The compose path picks the implementation, and whether to call backMessage,
 * transmitMessage or sendMessage, from the global PublicConfig.simSendType and
 * PublicConfig.SMSBoxType values, then shows the outcome on a progress panel for 2.5 seconds. Each
 * branch passes its send result to updateSimLocalState, which records failures and recounts the
 * boxes.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.NewSimTipServer;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SimMessageSendServer;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.business.sms.smsfactory.SmsObjectFactory;
import com.peldavia.phonepad.business.sms.smsinterface.ISmsContentInter;
import com.peldavia.phonepad.business.telephoneBook.telfactory.TelFactory;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.SmsCommService;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;
import com.peldavia.phonepad.gui.ui.smsui.SmsTableModel;
import com.peldavia.phonepad.gui.ui.smsui.smsChatDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class SendSmsContent implements ICommand{

	private static LogATConfig log = Log.getATLog(SendSmsContent.class);

	/**
	 * Compose dialog, set only by the first constructor; execute() closes it and the compose
	 * worker reads the recipients and text from it.
	 */
	private SendSmsDialog dialog = null;//发送短信的界面
	
	/**
	 * Chat dialog, set only by the second constructor; it supplies the number and text and
	 * receives the pending and failure entries.
	 */
	private smsChatDialog smsChatDialog = null;//发送短信的界面
	
	/**
	 * Language bean, read once when the instance is created; it supplies the sending, success and
	 * failure texts on the progress panel.
	 */
	LanguageBean lb =CustomizeInit.getLanguageBean();
	
	/**
	 * Message the send starts from; its name, id, date, index and box type are copied into the
	 * send map, and its box type also steers the box-14 branch.
	 */
	private SmsEvent smsEvent = null;//当前对象

	/**
	 * Worker started by the most recent send call on this instance; each call replaces it.
	 */
	public Thread thread;
	
	/**
	 * Static, so shared by all instances: holds the map of the most recent send from either path,
	 * written just before the box implementation is called.
	 */
	public static Map smsMap;
	
	/**
	 * Frame whose smsPanel is refreshed after a send; taken when the instance is created and
	 * fetched again before each send when AppFrame.frame is set.
	 */
	AppFrame appFrame = AppFrame.getAppFrameInit();
	
	/**
	 * Leaves smsChatDialog null, so instances built here are for execute() only.
	 */
	public SendSmsContent(SendSmsDialog dialog,SmsEvent smsEvent) {
		this.dialog = dialog;
		this.smsEvent = smsEvent;
	}
	
	/**
	 * Leaves dialog null, so instances built here are for executeChat() only; execute() would fail
	 * at dialog.close().
	 */
	public SendSmsContent(smsChatDialog smsChatDialog,SmsEvent smsEvent) {
		this.smsEvent = smsEvent;
		this.smsChatDialog = smsChatDialog;
	}

	/**
	 * Closes the compose dialog first, then starts the send; returns while the worker thread is
	 * still sending.
	 */
	public void execute() {
		dialog.close();
		sendSimInfo();
	}
	
	public void executeChat() {
		sendSimInfoChat();
	}
	
	/**
	 * Chat path: no progress panel and no box dispatch; the message always goes through the SIM
	 * inbox implementation's sendMessage, and a failure is reported inside the chat dialog.
	 */
	private void sendSimInfoChat() 
	{
		if(AppFrame.frame!=null){
			appFrame = AppFrame.getAppFrameInit();
		}
		
		thread = new Thread(new Runnable() {
			public void run() {
				// Keys read by the box implementations: number, content, name, id, date, index,
				// state and the box-type key; each value passes through Tools.checkNull.
				HashMap map = new HashMap();
				map.put("number",Tools.checkNull(smsChatDialog.number));
				map.put("content",Tools.checkNull(smsChatDialog.sendContentTxtPanel.getText()));
				map.put("name",Tools.checkNull(smsEvent.getName()));
				map.put("id", Tools.checkNull(smsEvent.getId()));
				
				String content = Tools.checkNull(smsChatDialog.sendContentTxtPanel.getText());
				// A message with no date is stamped with the current time in
				// PublicConfig.dateTimeFormat; an existing date is kept.
				if(Tools.isEmpty(smsEvent.getDate())){
					map.put("date", DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat));
				}else{
					map.put("date",Tools.checkNull(smsEvent.getDate()));
				}
				map.put("index",Tools.checkNull(smsEvent.getIndex()));
				map.put("state", "1");
				map.put(ParameterConfigServer.boxType, Tools.checkNull(smsEvent.getBoxType()));
				// The pending message is shown in the chat before sending, so it appears even when
				// the send later fails.
				smsChatDialog.sendingContentInsert(map);
				
				SmsObjectFactory factory = SmsObjectFactory.getSmsObjectFactory();
				smsMap = map;
				TelFactory.getTelFactory();
				
				boolean result =factory.getISimInboxInterImpl().sendMessage(map);//短信发送
				
				updateSimLocalState(result);//更新整理状态

				// On failure an entry with the failure notice and the text read above is added to
				// the chat.
				if (!result) {
					smsChatDialog.insetDendFaildData("Failed to send! Please check the device, SIM card and the balance:",content);
				}
			}
		});

		thread.start();
	}
	
	/**
	 * Turns the comma-separated recipient field into a comma-separated list of bare numbers. An
	 * entry ending in a parenthesised run of +, digits, * or # contributes the text inside its
	 * last parentheses. Otherwise, an entry starting with +, a digit, * or # and continuing with
	 * digits, * or # is taken whole, and anything else is dropped. Example: "Ann(+4412),5550,Bob"
	 * gives "+4412,5550". Entries are not trimmed, so " 5550" after a comma and space is dropped.
	 */
	private String parseSendToTextField(String sendToTextfild){
		
		if(sendToTextfild == null || sendToTextfild.equals("")){
			return "";
		}
		
		StringBuffer contentBuffer = new StringBuffer();
		
		String contentNumber = "";
		
		String[] arr = sendToTextfild.split(",");
		
		for(int p = 0; p < arr.length; p++){
			
			if(arr[p].matches(".*(\\([+\\d*#]*\\)$)")){//匹配英文括号
				contentNumber = arr[p].substring(arr[p].lastIndexOf("(") + 1, arr[p].lastIndexOf(")"));
				contentBuffer.append(contentNumber  +",");
					
			}else if(arr[p].matches("^[+\\d*#][\\d*#]*$")){
				contentNumber = arr[p] ;
				contentBuffer.append(contentNumber  +",");
			}
			
		}
		
		// Removes the comma appended after the last kept number; when nothing was kept the result
		// is empty.
		if(contentBuffer.length() > 0){
			contentBuffer.deleteCharAt(contentBuffer.length() - 1);
		}
		
		return contentBuffer.toString();
	}
	
	/**
	 * Compose path: shows the progress panel, then a worker builds the send map and picks the
	 * implementation and call from simSendType and SMSBoxType. The first group handles simSendType
	 * 1 (backMessage) and 2 (transmitMessage) for boxes 14, 12, 13, 3, 6, 7, 8 and 9, and returns.
	 * The later group calls sendMessage, chosen by the remaining pairs or by box alone.
	 */
	private void sendSimInfo() 
	{
		if(AppFrame.frame!=null){
			appFrame = AppFrame.getAppFrameInit();
		}
		
		JProgressBarPanel jProgressBar = JProgressBarPanel
		.getJProgressBarPanel1(appFrame);
		// Resets the shared progress bar text to 0% and shows the sending label before the worker
		// starts.
		JProgressBarPanel.jProgressBar.setString("0%");
		jProgressBar.DelTextjLabel.setText(lb.getsms_op_sending_sms_txt());
		thread = new Thread(new Runnable() {
			public void run() {
				HashMap map = new HashMap();
				// Recipients come from the compose field and are reduced to bare numbers by
				// parseSendToTextField, while the chat path uses the dialog's number unchanged.
				map.put("number",parseSendToTextField(dialog.SendTojTextField.getText()));
				map.put("content",Tools.checkNull(dialog.contentTextField.getText()));
				map.put("name",Tools.checkNull(smsEvent.getName()));
				map.put("id", Tools.checkNull(smsEvent.getId()));

				if(Tools.isEmpty(smsEvent.getDate())){
					map.put("date", DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat));
				}else{

					map.put("date",Tools.checkNull(smsEvent.getDate()));
				}
				
				
				map.put("index",Tools.checkNull(smsEvent.getIndex()));
				map.put("state", "1");
				map.put(ParameterConfigServer.boxType, Tools.checkNull(smsEvent.getBoxType()));

				SmsObjectFactory factory = SmsObjectFactory.getSmsObjectFactory();
				smsMap = map;
				TelFactory telFactory = TelFactory.getTelFactory();
				// Each early branch reports its result and returns, so the sendMessage chain
				// further down only sees these boxes with simSendType values other than 1 or 2.
				if ("1".equals(PublicConfig.simSendType) && "14".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					boolean result =factory.getILocalInboxInterImpl().backMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;
				}	
				else if ("2".equals(PublicConfig.simSendType) && "14".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					boolean result =factory.getILocalInboxInterImpl().transmitMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;
					
				}	
				else if ("1".equals(PublicConfig.simSendType) && "12".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//Sim 收件箱
					boolean result =factory.getISimInboxInterImpl().backMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;
					
				}	else if ("2".equals(PublicConfig.simSendType) && "12".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//Sim 收件箱
					boolean result =factory.getISimInboxInterImpl().transmitMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;

				}	else if ("1".equals(PublicConfig.simSendType) && "13".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//Devicer 收件箱
					boolean result = factory.getIDeviceInboxInterImpl().backMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;

				}	else if ("2".equals(PublicConfig.simSendType) && "13".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//Devicer 发件箱
					// For box 13, simSendType 2 goes to the device send box, while simSendType 1
					// above goes to the device inbox.
					boolean result = factory.getIDeviceSendboxInterImpl().transmitMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;

				}	else if ("1".equals(PublicConfig.simSendType) && "3".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//本地收件箱
					boolean result =factory.getILocalInboxInterImpl().backMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;

				}	else if ("2".equals(PublicConfig.simSendType) && "3".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					boolean result =factory.getILocalInboxInterImpl().transmitMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;
					
				}	else if ("1".equals(PublicConfig.simSendType) && "6".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//收件箱
					boolean result =factory.getISimInboxInterImpl().backMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;

				}	else if ("2".equals(PublicConfig.simSendType) && "6".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					boolean result =factory.getISimInboxInterImpl().transmitMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;

				}	else if ("1".equals(PublicConfig.simSendType) && "7".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//发件箱
					boolean result =factory.getISimSendBoxImpl().backMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;
					
				}	else if ("2".equals(PublicConfig.simSendType) && "7".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					boolean result =factory.getISimSendBoxImpl().transmitMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;

				}	else if ("1".equals(PublicConfig.simSendType) && "8".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//收件箱
					boolean result = factory.getIDeviceInboxInterImpl().backMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;
					
				}	else if ("2".equals(PublicConfig.simSendType) && "8".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					boolean result = factory.getIDeviceSendboxInterImpl().transmitMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;
					
				}else if ("1".equals(PublicConfig.simSendType) && "9".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//已发送
					boolean result = factory.getIDeviceInboxInterImpl().backMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					return;
					
				}	
				
				// If this call throws, the exception is printed and the send is reported as failed.
				try {
					
					if ("2".equals(PublicConfig.simSendType) && "9".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
						boolean result = factory.getIDeviceInboxInterImpl().transmitMessage(map);
						updateSimLocalState(result);
						showJProgressBar(jProgressBar, result);
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
					updateSimLocalState(false);
					showJProgressBar(jProgressBar, false);
					return;
				}
				
				// Box 14 with any simSendType other than 1 or 2 sends through the local send box.
				// The follow-up depends on the event's own box type: 5 refreshes the outbox notice
				// from LocalSendBox.xml, and 0 deletes the original message by id and reloads the
				// whole local table.
				if ("14".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					String smsId = Tools.checkNull(map.get("id"));
					String boxId = Tools.checkNull(map.get(ParameterConfigServer.boxType));
					// The event's box type must be an integer string or empty here. A non-numeric
					// value throws NumberFormatException before anything is sent, and the progress
					// panel is never updated or disposed.
					int boxType = Tools.isEmpty(boxId) ? -1 : Integer.parseInt(boxId);
					boolean result =factory.getILocalSendBoxImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
					if(result && boxId.equals("5")){
						NewSimTipServer.responseSmsInboxContent(
								CustomizeInit.getLanguageBean().getsms_op_outbox_txt(),
								ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml");
					}else if(result && boxType == 0){
						// Reached only after a successful send of a message whose box type parsed
						// to 0; an empty box type (-1) or any other value skips the delete.
						SimMessageSendServer.deleteMessageToLocalBox(smsId, "0");
						// Reload of all local folders; setSmsTableModel waits three seconds before
						// reading them.
						setSmsTableModel("localAll", null);
					}
					
				} else if ("6".equals(PublicConfig.simSendType) && "12".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//收件箱
					// simSendType 3 with boxes 12, 13 or 6, and simSendType 6 with boxes 12 or 6,
					// use the SIM inbox; box 7 with either uses the SIM send box; other pairs fall
					// through to the box-only branches.
					boolean result = factory.getISimInboxInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				}	else if ("3".equals(PublicConfig.simSendType) && "12".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//SIM 收件箱
					boolean result =factory.getISimInboxInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				}	else if ("3".equals(PublicConfig.simSendType) && "13".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					boolean result =factory.getISimInboxInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);

				}	else if ("3".equals(PublicConfig.simSendType) && "6".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//SIM 收件箱
					boolean result =factory.getISimInboxInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				}	else if ("6".equals(PublicConfig.simSendType) && "6".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					boolean result =factory.getISimInboxInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);

				}	else if ("3".equals(PublicConfig.simSendType) && "7".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//SIM 发件箱
					boolean result =factory.getISimSendBoxImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				}	else if ("6".equals(PublicConfig.simSendType) && "7".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					boolean result =factory.getISimSendBoxImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				}	else if ("4".equals(PublicConfig.simSendType) && "10".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					// simSendType 4 with box 10 and simSendType 5 with box 11 go through
					// TelFactory's SIM interface instead of SmsObjectFactory.
					boolean result = telFactory.getISimInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				}	else if ("5".equals(PublicConfig.simSendType) && "11".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
					boolean result = telFactory.getISimInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				}	else if ("0".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//LocalDraft
					// From here the branch depends on SMSBoxType alone, whatever simSendType
					// holds.
					boolean result =factory.getILocalDraftInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
					// The table is rebuilt from LocalDraft.xml after the draft send, whether or
					// not it succeeded.
					setSmsTableModel("local",ParameterConfigServer.userdata_dir +"data/sim/LocalDraft.xml");
					
				}	else if ("1".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//LocalFavorite
					boolean result =factory.getILocalFavoriteInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				}	else if ("2".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//LocalTrash
					boolean result =factory.getILocalTrashInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				}	else if ("3".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//LocalInbox 收件箱
					// Boxes 3 and 4 both send through the local inbox implementation.
					boolean result =factory.getILocalInboxInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				}	else if ("4".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//LocalInbox 收件箱
					boolean result =factory.getILocalInboxInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				}	else if ("5".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//LocalSendBox 发件箱
					boolean result =factory.getILocalSendBoxImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
					// The outbox notice is refreshed whatever the send result, unlike the box-14
					// branch, which requires success.
					NewSimTipServer.responseSmsInboxContent(
							CustomizeInit.getLanguageBean().getsms_op_outbox_txt(),
							ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml");
				}	else if ("8".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//Devicer 收件箱
					boolean result = factory.getIDeviceInboxInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				}	else if ("9".equalsIgnoreCase(PublicConfig.SMSBoxType)) {//Devicer 发件箱
					boolean result = factory.getIDeviceSendboxInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
					
				} else{
					// Any combination not matched above, for example simSendType 4 with box 12,
					// sends through the device send box.
					boolean result =factory.getIDeviceSendboxInterImpl().sendMessage(map);
					updateSimLocalState(result);
					showJProgressBar(jProgressBar, result);
				}
				

			}

		});

		thread.start();
        // The panel is made visible on the calling thread after the worker starts; the worker
        // disposes it in showJProgressBar after its 2.5 second pause.
        jProgressBar.setVisible(true);
}

	
	/**更新整理状态
	 * @param result
	 */
	private void updateSimLocalState(boolean result){
		// Only a failed send changes the stored state: updateSimSateLocal gets the shared
		// simWriteIDsequere with "5" and "2", and a success leaves it alone.
		if(!result){
			SimMessageSendServer.updateSimSateLocal(
					SimMessageSendServer.simWriteIDsequere,"5","2");
		}
		
		// Box counts and the local tree are refreshed after every result, success or failure.
		appFrame.smsPanel.countTheNumberOfBox();//更新界面
		appFrame.smsPanel.refreshLocalTreeNode();
	}
	
	
	/**短信发送后  显示提示进度
	 * @param jProgressBar
	 */
	public void showJProgressBar(JProgressBarPanel jProgressBar,boolean result){
		// Shows the result, pauses 2.5 seconds and then disposes the panel; this runs on the
		// worker thread, so the worker is held for the pause.
		log.info("-----send  sim  return  result:="+result);
		try {
			
			// On CDMA products the label shows only the success or the failure count, chosen by
			// result, and both shared counters are reset to zero afterward.
			if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
				if (result) {
					jProgressBar.DelTextjLabel.setText(lb.getsms_op_send_sucess_txt()+":"+SmsCommService.successSMS);
				} else {
					jProgressBar.DelTextjLabel.setText(lb.getsms_op_send_failure_txt()+":"+SmsCommService.failSMS);
				}
				SmsCommService.successSMS = 0;
				SmsCommService.failSMS = 0;
				Thread.sleep(2500);
			}else {
				
				// On other products, the shared isMore array length and SmsCommService.len decide
				// the label. If either is 2 or more (for example a length of 3 with len 0), both
				// counts are shown and those two values are cleared. Otherwise (length 1, len 1)
				// only the count matching result is shown. The success and failure counters are
				// not reset on this path.
				int sum = SmsCommService.isMore.length;
				int  len  = SmsCommService.len;

				if (sum>=2 ||len>=2 ) {
					log.info("send.....SUM:"+sum+"  len:"+SmsCommService.len);
					jProgressBar.DelTextjLabel.setText(lb.getsms_op_send_sucess_txt()+":"+SmsCommService.successSMS+"    "+lb.getsms_op_send_failure_txt()+":"+SmsCommService.failSMS);
					// isMore is left null here, so on a later call reading its length throws and
					// the catch below shows the failure text.
					SmsCommService.isMore = null;
					SmsCommService.len = 0;
					sum = 0;
				} else {
					
					if (result) {
						jProgressBar.DelTextjLabel.setText(lb.getsms_op_send_sucess_txt()+":"+SmsCommService.successSMS);
					} else {
						jProgressBar.DelTextjLabel.setText(lb.getsms_op_send_failure_txt()+":"+SmsCommService.failSMS);
					}

				}
				Thread.sleep(2500);
			}
			

		} catch (Exception e) {
			// Any exception in this block, including an interrupted sleep, leaves the failure
			// count on the label; the panel is still disposed below.
			jProgressBar.DelTextjLabel.setText(lb.getsms_op_send_failure_txt()+":"+SmsCommService.failSMS);
			e.printStackTrace();
		}
		
		jProgressBar.dispose();
	}
	
	
	/**重新设置SmsTableModel
	 * @param boxName
	 * @param localPath
	 */
	@SuppressWarnings("unchecked")
	private void setSmsTableModel(String boxName, String localPath){
		// Rebuilds the SMS table from the panel's rowContent. "local" loads and sorts the file at
		// localPath, and "localAll" loads and sorts every local folder. Any other name reuses the
		// rows already on the panel.
		Vector rowContent = null;
			
		if(boxName.equals("local")){
			rowContent = Tools.sortSimContent(new SmsFactory().getSmsContent("local").getSmsContent(localPath));
			
			appFrame.smsPanel.rowContent = rowContent;

		}else if(boxName.equals("localAll")){//刷新文件夹
			
			ISmsContentInter smsfactory = new SmsFactory().getSmsContent("localAll");
			try {
				// Pauses three seconds before reading and ignores an interruption; this blocks the
				// calling worker thread.
				Thread.sleep(3000);
			} catch (Exception e) {
			}
			rowContent = Tools.sortSimContent(smsfactory.getLocalAllContent());
			
			appFrame.smsPanel.rowContent = rowContent;
			
		} 

		appFrame.smsPanel.tableHeader = appFrame.smsPanel.getTableHeader();
		
		// A new model is built from the panel's rows and the freshly read header, then the column
		// layout and buttons are reapplied to match it.
		SmsTableModel 	smsTableModel = new SmsTableModel(appFrame.smsPanel.rowContent,appFrame.smsPanel.tableHeader);
		
		appFrame.smsPanel.boxTable.setModel(smsTableModel);
		
		Tools.setTableColumn(appFrame.smsPanel.rowContent,appFrame.smsPanel.boxTable);
		Tools.setSmsButtonAndTextArea(appFrame.smsPanel);
		
		appFrame.smsPanel.boxTable.updateUI();
		
	}
}
