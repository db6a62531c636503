/*
 * Deletes the messages selected in the SMS table once the user confirms. The route depends on the
 * box code in PublicConfig.SMSBoxType: SIM boxes use the SIM inbox implementation and the cached
 * lists in CommonMethodBySMS, phone boxes use the device implementations and the lists held by
 * NetworkThread and DeviceShortMessageImplByCDMA, and local boxes use XML files, where messages
 * are either removed outright or moved into the trash file. Each route first copies an identifier
 * from every selected row into smsIdList, shows a JProgressBarPanel, and then runs the deletions
 * on a new thread that updates the shared static progress widgets. When the loop ends, that thread
 * rebuilds smsCon's table from the remaining data, relabels the cancel button as OK and disposes
 * the panel. Depending on the method, the loops stop early through one of two static flags,
 * JProgressBarPanel.stopFlag or ParameterConfigServer.cycleFlag.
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
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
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

/*****************************************************************************************************************
 * <li><b>批量删除短信 </b>
 * ***************************************************************************************************************
 * <li>
 * When the user selects several messages, taps on the batch delete button, and then confirms the operation, the 
 * text message is deleted.</li>
 * <li> 
 * 当用户选择了几个信息，点击批量删除按钮，确认操作之后，删除短信。
 * ***************************************************************************************************************
 */
public class BatchDeleteSms implements ICommand{
	/**
	 * 短信通用方法类对象
	 */
	public static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
	/**
	 * 语言包对象 客户化相关	
	 */
	LanguageBean languageBean = CustomizeInit.getLanguageBean();
	/**
	 * 主窗体
	 */
	AppFrame appFrame = AppFrame.getAppFrameInit();
	/**
	 * 删除标识
	 */
	boolean deleteFlag = true;
	/**
	 * Supplies the image name that is appended to NetworkThread.path for the main frame's SMS
	 * indicator when unread messages remain.
	 */
	CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
	/**
	 * 短信主面板
	 */
	private SmsContentPanel smsCon = null;
	/**
	 * Request passed to each deleteMessage call; it is recreated for every message and holds only
	 * the "index" key, set from the row's column 5 value.
	 */
	HashMap map = null;
	/**
	 * Number of messages deleted so far; it drives the "done/total" label and the bar value, so 2
	 * successes out of 3 selected rows shows "2/3".
	 */
	public int sumFlag = 0;
	/**
	 * Static, so it is shared across instances and each constructor call rewrites the same value
	 * in place.
	 */
	private static String configXmlPath = Tools.getClassPath() + "/";
	/**
	 * id向量
	 */
	Vector smsIdList = new Vector();
	/**
	 * Reference to NetworkThread.cdmaMsgList, taken when the phone message table is rebuilt rather
	 * than copied.
	 */
	private List readDeviceList;
	/**
	 * Reference to DeviceShortMessageImplByCDMA.outBoxList, taken in deleteDeviceInfo(Vector).
	 */
	private List unSendDeviceList;
	/**
	 * 删除本地SMS XML文件
	 */
	XMLTool localXml = null;
	/**
	 * 垃圾桶对象
	 */
	XMLTool rubbishXml = null;
	/**
	 * 所有的短信列向量
	 */
	Vector rowsAllSms = null;
	/**
	 * Full row vectors of the selected local messages, appended in the same loop as smsIdList, one
	 * per selected row; the deletion loop reads them by index k to build each trash record.
	 */
	Vector deleteContent;
	
	/**
	 * 构造方法
	 * @param smsCon 短信主面板
	 */
	 public BatchDeleteSms(SmsContentPanel smsCon){
		// Keeps the panel that every later step reads and changes: its table selection, row data,
		// count map and buttons.
		this.smsCon = smsCon;
		//路径替换
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		// The class path goes through TextUtil.replaceStr1 twice, first for the backslash-slash
		// pair and then for single backslashes, and each is replaced by a forward slash.
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}
	/**
	 * 批量删除短信
	 */
	public void execute() {
		//确认删除提示框
		int result = JUTPSOptionDialog.showConfirmDialog(smsCon.appFrame,languageBean.getsms_op_confirm_delete_sms_txt(),languageBean.getsms_prompt_delete_sms_txt(), JOptionPane.OK_CANCEL_OPTION);
		// Only an OK answer proceeds; cancelling or closing the dialog leaves the selection and
		// every store untouched.
		if(result==JOptionPane.OK_OPTION&&true){
			//如果是Sim卡的短信，
			if("6".equals(PublicConfig.SMSBoxType)||"7".equals(PublicConfig.SMSBoxType)||"12".equals(PublicConfig.SMSBoxType)){
				//配置了SIM短信全部读取时，先发送AT指令
				if(Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "SimSmsFullRead").equals("true")){
					// Runs only when Config.xml sets SimSmsFullRead to "true", and sends on the
					// current device connection before the SIM deletions start.
					CommServer commServer = MutiDeviceService.getCurrentServer();
					OutgoingMessage msg = new OutgoingMessage();
			    	// The content is an AT+CPMS command naming the "SM" and "ME" storages,
			    	// followed by a carriage return, the character with code 0x1A parsed from the
			    	// hex text "1a", and a literal "z"; it is sent with the common AT timeout from
			    	// ConfigInterface.
			    	msg.setContent("AT+CPMS=\"SM\",\"ME\",\"SM\"\r"+(char)Integer.parseInt("1a",16)+"z");
			    	commServer.send(msg,ConfigInterface.COMMONLY_AT_TIME);
				}
				//删除选中的Sim卡信息
				deleteSimSelectSms();
			//如果是手机的短信，
			}else if("8".equals(PublicConfig.SMSBoxType)||"9".equals(PublicConfig.SMSBoxType)||"13".equals(PublicConfig.SMSBoxType)){
				//删除选中的手机信息
				deleteDeviceSelectSms();
			//按住Shift或当前是垃圾桶时，直接删除本地短信
			}else if(SmsConfigInfo.shiftFlag || "2".equals(PublicConfig.SMSBoxType)){
				// 直接删除本地短信，不放入垃圾桶
				deleteLocalSmsInfo();
				// The Shift flag is cleared after a direct delete, so the next delete goes back to
				// moving messages into the trash.
				SmsConfigInfo.shiftFlag = false;
			//其余情况将本地短信移到垃圾桶
			}else{
				//删除选中的本地短信
				removeToLocalDelete();
				// Same reset as in the direct-delete branch, so a Shift press recorded earlier
				// never carries over into a later delete.
				SmsConfigInfo.shiftFlag = false;
			}
			//同步短信列表区域详细短信信息包括回复按钮的禁用
			if(smsCon.boxTable.getSelectedRowCount()<=0){
				// When nothing is selected, the buttons that act on a single message are disabled;
				// this check runs right after the worker thread starts, so it sees the selection
				// as it stands at that moment.
				smsCon.delSmsButton.setEnabled(false);
				smsCon.sendSmsButton.setEnabled(false);
				smsCon.replySmsButton.setEnabled(false);
				smsCon.forwardSmsButton.setEnabled(false);
				// The call button is only touched when the frame has loaded calling.
				if(smsCon.appFrame.isLoadCall()){
					smsCon.callSmsButton.setEnabled(false);
				}
			}
		}
	}
	
	/**
	 * 删除所有的短信
	 */
	private void removeAllSms(){
		//选中短信行
		int [] row = smsCon.boxTable.getSelectedRows();
		// Bulk delete over the mixed local list: rows may come from different local boxes, so the
		// full row is kept and the file is chosen per row.
		rowsAllSms = smsCon.rowContent;
		//添加到批量删除的ID列表向量中去
		for(int k=0;k<row.length;k++){
			// The whole row vector is stored here, while the other methods store only an id
			// string, because the worker needs both column 7 (the box) and column 3 (the id).
			Vector column = (Vector)rowsAllSms.get(row[k]);
			smsIdList.add(column);
		}
		//新建删除短信的进度条
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
		// The panel's bar, label, cancel button and stop flag are static, so this reset applies to
		// the widgets shared by any progress panel.
		JProgressBarPanel.jProgressBar.setString("0%");
		//取消按钮是否有效
		if(smsIdList.size()<=1){
			// With one or zero messages there is nothing to stop partway, so cancelling is
			// disabled; with two or more it is enabled.
			JProgressBarPanel.canceljButton.setEnabled(false);
		}else{
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		//设置立即停止标识
		JProgressBarPanel.stopFlag = false;
		// This try covers only the setup and the thread start; exceptions inside the worker are
		// handled within the worker itself.
		try{
			// Turns on XMLTool's import/export mode before any file in this run is opened.
			XMLTool.setImportExport(true);
			new Thread(new Runnable(){
				public void run(){		
					try{
						for(int k = 0;k<smsIdList.size();k++){
							// Checked before each message, so a cancel takes effect between
							// deletions and leaves the messages already processed deleted and
							// saved.
							if(JProgressBarPanel.stopFlag){
								break;
							}
							Vector tempVector = (Vector)smsIdList.get(k);
							
							// Column 7 holds the local box code: 0 draft, 1 favorite, 2 trash, 3
							// inbox, 4 report, 5 send box, each mapped to its XML file under
							// userdata_dir/data/sim, so code 3 opens LocalInbox.xml. A non-numeric
							// value throws, which ends the loop at the catch below.
							switch(Integer.parseInt(tempVector.get(7).toString())){
								case 0:
									localXml = new XMLTool(ParameterConfigServer.userdata_dir+"data/sim/LocalDraft.xml");
									break;
								case 1:
									localXml = new XMLTool(ParameterConfigServer.userdata_dir+"data/sim/LocalFavorite.xml");
									break;
								case 2:
									localXml = new XMLTool(ParameterConfigServer.userdata_dir+"data/sim/LocalTrash.xml");
									break;
								case 3:
									localXml = new XMLTool(ParameterConfigServer.userdata_dir+"data/sim/LocalInbox.xml");
									break;
								case 4:
									localXml = new XMLTool(ParameterConfigServer.userdata_dir+"data/sim/LocalReport.xml");
									break;
								case 5:
									localXml = new XMLTool(ParameterConfigServer.userdata_dir+"data/sim/LocalSendBox.xml");
									break;
								// Any other code falls back to the draft file, so an unknown box
								// code does not stop the loop.
								default:
									localXml = new XMLTool(ParameterConfigServer.userdata_dir+"data/sim/LocalDraft.xml");
									break;
							}
							
							Tools.logToControl("out", "======================:[root/local[@id=\""+tempVector.get(3).toString()+"\"]");
							//成功删除一个节点，统计已删除的信息和同步已删除列表
							boolean flag = localXml.batchDeleteNode("root/local[@id=\""+tempVector.get(3).toString()+"\"]");
							// Counts and the tree node are refreshed only on a confirmed removal,
							// so a row missing from its file leaves the totals unchanged.
							if(flag){
								sumFlag++;
								smsCon.countTheNumberOfBox();
								smsCon.setSmsModelTreeNodeValue();
							}
							// Each message opens and saves its own file, because consecutive rows
							// can belong to different files.
							localXml.saveFile();
							//更新进度条上面的删除进度信息
							JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)+"/"+String.valueOf(smsIdList.size()));
				    		JProgressBarPanel.jProgressBar.setValue(sumFlag);
				    		JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
						}
					}catch(Exception e){
						// A failure ends the loop, but the refresh steps below still run, so the
						// table reflects what was actually deleted.
						e.printStackTrace();
					}
					//批量删除后，重置本地全部短信列表
					setAllLocalSmsTableModel("localAll",null);
					//重新注册搜索短信监听
					changeLinstener();
					// Writes the summary using the new row count; it must follow the table reset
					// so that it counts the rows that remain.
					setBoxInfoContent(languageBean.getsms_op_pc_txt());
					JProgressBarPanel.canceljButton.setText(languageBean.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					//用来指示最后一次短信操作完成的时间
					SmsTreeTransferHandler.setPauseTime();
					// The unread count decides the indicator: above zero sets the flash flag and
					// the flashing image, otherwise the plain image at NetworkThread.path is used.
					if(CommonMethodBySMS.qureryUnreadSMSCount()>0){
						PublicConfig.smsflashFlag = true;
						appFrame.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path+customizeBean.getImages_SimFlush()));
					}else{
						appFrame.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path));
					}
					//删除完毕，释放XML对象
					localXml = null;
					// Closes the panel once the OK label has been set.
					progressBarPanel.dispose();
				}
	         }).start();
			
	        // The panel is shown on the event thread after the worker has started, so deletion can
	        // already be under way when it appears.
	        java.awt.EventQueue.invokeLater(new Runnable() {
	            public void run()
	            {
	               progressBarPanel.setVisible(true);
	            }
	        });
		}catch(Exception ex){
			Tools.logToControl("info", "delete sms xml file failed : "+ex.getMessage());
		}
	}
	
	/**
	 * 删除选中的本地短信
	 */
	private void removeToLocalDelete(){
		// Moves the selected messages of the current local box to the trash: each node is removed
		// from the box file and a new record is written into LocalTrash.xml.
		int [] row = smsCon.boxTable.getSelectedRows();
		Vector rowContent = smsCon.rowContent;
		// A fresh vector on each call; each selected row is appended here in the same step as its
		// id goes into smsIdList.
		deleteContent = new Vector(); 
		for(int k=0;k<row.length;k++){//获取选中行
			Vector column = (Vector)rowContent.get(row[k]);
			smsIdList.add(column.get(3).toString());
			deleteContent.add(column);
		}
		//新建删除短信的进度条
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		//如果短信的总数<=1则不可进行取消删除短信操作
		if(smsIdList.size()<=1){
			JProgressBarPanel.canceljButton.setEnabled(false);
		}else{
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		//进行删除时间，静态公共变量置为false
		JProgressBarPanel.stopFlag = false;
		try{
			XMLTool.setImportExport(true);
			// SaveSelectNodePath names the XML file of the box currently shown, so only that box's
			// messages are removed here.
			localXml = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
			// Opened once for the whole run; new trash records build up in memory until the save
			// after the loop.
			rubbishXml = new XMLTool(ParameterConfigServer.userdata_dir+"data/sim/LocalTrash.xml");
			new Thread(new Runnable(){
				public void run(){		
					for(int k = 0;k<smsIdList.size();k++){
						// JProgressBarPanel.stopFlag is the cancel signal for this route; it was
						// set to false before the thread started.
						if(JProgressBarPanel.stopFlag){
							break;
						}
						// Unlike the per-message save in removeAllSms, changes here stay in memory
						// until localXml.saveFile runs after the loop.
						boolean flag = localXml.batchDeleteNode("root/local[@id=\""+smsIdList.get(k).toString()+"\"]");						
						//成功删除一个节点
						if(flag){
							//将删除结果的信息，保存到垃圾桶里
							Vector values = (Vector)deleteContent.get(k);				
							// One value per trash attribute name in SmsConfigInfo.PROPERTIES_NAME,
							// filled in a fixed order: a new id, then columns 4, 8 and 1, the date
							// from column 2, then columns 5, 6 and 7.
							String [] tmpValues = new String[SmsConfigInfo.PROPERTIES_NAME.length];
							
							// The trash copy gets a new transaction id instead of the old id from
							// column 3.
							tmpValues[0] = String.valueOf(Tools.getTransactionID());
							tmpValues[1] = Tools.checkNull(values.get(4));
							tmpValues[2] = Tools.checkNull(values.get(8));
							tmpValues[3] = Tools.checkNull(values.get(1));
							// Column 2 holds the displayed date in PublicConfig.dateTimeFormat; it
							// is parsed back into a long time value, so the trash record stores a
							// number.
							tmpValues[4] = String.valueOf(DateFormatUtil.stringParselong(Tools.checkNull(values.get(2)),PublicConfig.dateTimeFormat));
							tmpValues[5] = Tools.checkNull(values.get(5));
							tmpValues[6] = Tools.checkNull(values.get(6));
							tmpValues[7] = Tools.checkNull(values.get(7));
							
							// Returns whether the trash node was created; the message has already
							// been removed from its box either way.
							boolean rubbishFlag = rubbishXml.createNodePropertiesValueToDoc("root/local", SmsConfigInfo.PROPERTIES_NAME, tmpValues);
							//删除一个短信，让原来的短信量减1
							int tempInt = smsCon.smsCountMap.get(Tools.checkNull(values.get(7))).intValue();
							Tools.logToControl("info", "[BatchDeleteSms::removeToLocalDelete] delete a sms success, curNum is: "+ tempInt);
							// The decrement is clamped, so a count already at 0 stays at 0.
							smsCon.smsCountMap.put(Tools.checkNull(values.get(7)), tempInt>0?tempInt-1:0);
							// Only a message that reached the trash counts toward sumFlag and
							// raises the trash count under key "2"; counts of 5 in the box and 3
							// in the trash become 4 and 4.
							if(rubbishFlag){
								sumFlag++;
								//垃圾桶里的短信量加一
								int rubbishIntValue = smsCon.smsCountMap.get("2").intValue();
								smsCon.smsCountMap.put("2", ++rubbishIntValue);
							}
							//刷新本地短信树节点
							smsCon.refreshLocalTreeNode();
						}
						// 更新进度条上面的删除进度信息
						JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)+"/"+String.valueOf(smsIdList.size()));
			    		JProgressBarPanel.jProgressBar.setValue(sumFlag);
			    		JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
					}
					//真正删除结点
					localXml.saveFile();
					//将删除后的垃圾桶里的信息同步到Xml文件
					rubbishXml.saveFile();
					// Both files are saved before their objects are dropped, and the save also
					// happens after a cancel, so a stopped run still keeps the messages it has
					// already handled.
					localXml = null;
					rubbishXml = null;
					
					//重置短信列表与详细短信
					setSmsTableModel("local",SmsConfigInfo.SaveSelectNodePath);
					// The cancel button turns into an OK button so the user can close the panel
					// once the run is done.
					JProgressBarPanel.canceljButton.setText(languageBean.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					if(CommonMethodBySMS.qureryUnreadSMSCount()>0){
						PublicConfig.smsflashFlag = true;
						appFrame.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path+customizeBean.getImages_SimFlush()));
					}else{
						appFrame.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path));
					}
					progressBarPanel.dispose();
				}
			}).start();			
	        java.awt.EventQueue.invokeLater(new Runnable() {
	            public void run()
	            {
	               progressBarPanel.setVisible(true);
	            }
	        });
		}catch(Exception ex){
			Tools.logToControl("info", "delete sms xml file failed : "+ex.getMessage());
		}
	}
	
	/**
	 * 删除本地短信
	 */
	private void deleteLocalSmsInfo(){
		// Deletes the selected messages of the current local box without keeping a trash copy;
		// execute uses it when Shift is held or the box is the trash.
		int [] row = smsCon.boxTable.getSelectedRows();
		Vector rowContent = smsCon.rowContent;
		Vector column = null;
		for(int k=0;k<row.length;k++){
			column = (Vector)rowContent.get(row[k]);
			smsIdList.add(column.get(3).toString());
		}
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if(smsIdList.size()<=1){
			JProgressBarPanel.canceljButton.setEnabled(false);
		}else{
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		//设置暂停的值
		JProgressBarPanel.stopFlag = false;
		try{
			XMLTool.setImportExport(true);
			// The same file removeToLocalDelete uses: the XML of the box currently displayed.
			localXml = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
			new Thread(new Runnable(){
				public void run(){		
					for(int k = 0;k<smsIdList.size();k++){
						if(JProgressBarPanel.stopFlag){
							break;
						}
						// Uses deleteNode rather than batchDeleteNode; only its result decides
						// whether the counts change.
						boolean flag = localXml.deleteNode("root/local[@id=\""+smsIdList.get(k).toString()+"\"]");						
						if(flag){
							//当前短信箱和全部短信的数量各减一
							int _tmpValue = smsCon.smsCountMap.get(PublicConfig.SMSBoxType).intValue();
							// The current box count and the all-messages count under key "14" each
							// drop by one per removed message, with no clamp at zero; 10 and 40
							// become 9 and 39.
							smsCon.smsCountMap.put(PublicConfig.SMSBoxType, --_tmpValue );
							int smsAllCount = smsCon.smsCountMap.get("14").intValue();
							smsCon.smsCountMap.put("14", --smsAllCount);
							smsCon.refreshLocalTreeNode();
							sumFlag++;
						}
						JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)+"/"+String.valueOf(smsIdList.size()));
			    		JProgressBarPanel.jProgressBar.setValue(sumFlag);
			    		JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
					}
					// Reloads the box from the same file path, so the table shows only the
					// messages that are left.
					setSmsTableModel("local",SmsConfigInfo.SaveSelectNodePath);
					JProgressBarPanel.canceljButton.setText(languageBean.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					if(CommonMethodBySMS.qureryUnreadSMSCount()>0){
						PublicConfig.smsflashFlag = true;
						appFrame.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path+customizeBean.getImages_SimFlush()));
					}else{
						appFrame.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path));
					}
					progressBarPanel.dispose();
				}
			}).start();			
	        java.awt.EventQueue.invokeLater(new Runnable() {
	            public void run()
	            {
	               progressBarPanel.setVisible(true);
	            }
	        });
		}catch(Exception ex){
			Tools.logToControl("info", "delete sms xml file failed : "+ex.getMessage());
		}
	}
	/**
	 * 删除选中的SIM卡短信信息
	 */
	private void deleteSelectCardSmsInfo(){
		//设置遍历标识
		ParameterConfigServer.cycleFlag = true;
		// Deletes selected SIM messages through the implementation that matches the box: the inbox
		// for "6", the send box for "7" and "12"; column 5 holds the SIM index.
		int [] row = smsCon.boxTable.getSelectedRows();
		Vector rowContent = smsCon.rowContent;
		Vector column = null;
		for(int k=0;k<row.length;k++){
			column = (Vector)rowContent.get(row[k]);
			// Column 5 supplies the index used both for the delete request and for finding the
			// cached entry afterwards.
			smsIdList.add(column.get(5).toString());
		}
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if(smsIdList.size()<=1){
			JProgressBarPanel.canceljButton.setEnabled(false);
		}else{
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		//设置暂停的值
		JProgressBarPanel.stopFlag = false;
		try{
			new Thread(new Runnable(){
				public void run(){
					for(int k = 0;k<smsIdList.size();k++){
						// Cancelling is read from JProgressBarPanel.stopFlag, which was reset to
						// false before the thread started.
						if(JProgressBarPanel.stopFlag){
							break;
						}
						//进行删除一条短信
						map = new HashMap();
						// This map is read again below to match cached entries, so it must keep
						// the index until the cache has been updated.
						map.put("index", smsIdList.get(k));
						//如果是Sim收件箱
						if("6".equalsIgnoreCase(PublicConfig.SMSBoxType)){
							ISimInboxInter smsInboxInter = SmsObjectFactory.getSmsObjectFactory().getISimInboxInterImpl();
							deleteFlag = smsInboxInter.deleteMessage(map);
						}
						//如果是Sim发件箱
						if("7".equalsIgnoreCase(PublicConfig.SMSBoxType)){
							ISimSendBox smsSendBox = SmsObjectFactory.getSmsObjectFactory().getISimSendBoxImpl();
							deleteFlag = smsSendBox.deleteMessage(map);
						}
						// Box "12" uses the send box implementation, and in the cache step it
						// searches both cached lists.
						if("12".equalsIgnoreCase(PublicConfig.SMSBoxType)){
							ISimSendBox smsSendBox = SmsObjectFactory.getSmsObjectFactory().getISimSendBoxImpl();
							deleteFlag = smsSendBox.deleteMessage(map);
						}
						// The cache changes only when the device reports success, so a failed
						// delete keeps its row after the rebuild.
						if(deleteFlag){
							//进行从已存储的缓存里删除一个短信
							//如果是收件箱
							if("6".equalsIgnoreCase(PublicConfig.SMSBoxType)){
								// Entries whose column 5 equals the index are removed from the
								// shared read list; the comparison ignores case and maps nulls
								// through Tools.checkNull.
								List readList = commonMethodBySMS.readSMSList;
								for(int i=0;i<readList.size();i++){
									List iteratorObj = (List)readList.get(i);
									//如果这个短信的ＩＤ号相同就视为成功删除
									if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(iteratorObj.get(5)))){
										commonMethodBySMS.readSMSList.remove(iteratorObj);
									}
								}
							//如果是发件箱
							}else if("7".equalsIgnoreCase(PublicConfig.SMSBoxType)){
								List sendList = commonMethodBySMS.sendSMSList;
								for(int j=0;j<sendList.size();j++){
									List iteratorObj = (List)sendList.get(j);
									if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(iteratorObj.get(5)))){
										commonMethodBySMS.sendSMSList.remove(iteratorObj);
									}
								}
							//其余箱：读取列表和发送列表都要查找
							}else{
								//进入到读取列表中去遍历
								List readList2 = commonMethodBySMS.readSMSList;
								// For any box other than "6" and "7", both the read cache and the
								// sent cache are searched.
								for(int n=0;n<readList2.size();n++){
									List iteratorObj = (List)readList2.get(n);
									//比较ＩＤ相同时视为这个短信成功删除
									if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(iteratorObj.get(5)))){
										commonMethodBySMS.readSMSList.remove(iteratorObj);
									}
								}
								//进入到发送列表遍历
								List sendList2 = commonMethodBySMS.sendSMSList;
								for(int m=0;m<sendList2.size();m++){
									List iteratorObj = (List)sendList2.get(m);
									if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(iteratorObj.get(5)))){
										commonMethodBySMS.sendSMSList.remove(iteratorObj);
									}
								}
							}
							//成功删除一个短信
							sumFlag++;
						}
						JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)+"/"+String.valueOf(smsIdList.size()));
			    		JProgressBarPanel.jProgressBar.setValue(sumFlag);
			    		JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
					}				
					// The rebuilt list copies references, not entries; for boxes other than "6"
					// and "7", both lists are sorted, joined, and then sorted again below.
					List smsList;
					//收件箱
					if("6".equalsIgnoreCase(PublicConfig.SMSBoxType)){				
						List shortList = commonMethodBySMS.readSMSList;
						smsList = new ArrayList();
						for(int k=0; k<shortList.size(); k++){
							smsList.add(shortList.get(k));
						}
					//发件箱	
					}else if("7".equalsIgnoreCase(PublicConfig.SMSBoxType)){				
						List shortList2 = commonMethodBySMS.sendSMSList;
						smsList = new ArrayList();
						for(int p=0; p<shortList2.size(); p++){
							smsList.add(shortList2.get(p));
						}
					}else{
						smsList = Tools.sortSimContent(commonMethodBySMS.readSMSList);
						smsList.addAll(Tools.sortSimContent(commonMethodBySMS.sendSMSList));
					}
					//排序后更新短信列表内容
					Vector sortedContent = Tools.sortSimContent(smsList);
					// The table data is replaced as a whole, so row indices always match the
					// rebuilt list.
					smsCon.rowContent = sortedContent;
					//更新表头
					smsCon.tableHeader = smsCon.getTableHeader();
					//获取表格宽度并赋值
					List list = Tools.getTableWidth(smsCon.boxTable);
					//渲染表格，更新短信列表
					SmsTableModel tableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
					// Column widths are captured before the new model is set and reapplied after,
					// because by default a Swing table recreates its columns when its model is
					// replaced.
					smsCon.boxTable.setModel(tableModel);	
					Tools.setTableWidth(smsCon.boxTable, list);
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);	
					//设置复位按钮状态，短信的详细信息区域
					Tools.setSmsButtonAndTextArea(smsCon);
					smsCon.boxTable.updateUI();
					JProgressBarPanel.canceljButton.setText(languageBean.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					//用来指示最后一次短信操作完成的时间
					SmsTreeTransferHandler.setPauseTime();
					progressBarPanel.dispose();
					//刷新诊断信息中的SIM短信数
					QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
				}
	         }).start();
			
	        java.awt.EventQueue.invokeLater(new Runnable() {
	            public void run()
	            {
	               progressBarPanel.setVisible(true);
	            }
	        });
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * 删除选中的SIM卡短信，删除后用收件和发件列表重建短信列表
	 */
	private void deleteSimSelectSms() {
		//遍历标识，置为false时中途停止删除
		ParameterConfigServer.cycleFlag = true;
		// The route execute takes for SIM boxes "6", "7" and "12": every delete goes through the
		// SIM inbox implementation, and each deleted index is then removed from both cached lists.
		int[] row = smsCon.boxTable.getSelectedRows();
		Vector rowContent = smsCon.rowContent;
		Vector column = null;
		// 收集选中短信的索引
		for (int k = 0; k < row.length; k++) {
			column = (Vector) rowContent.get(row[k]);
			// Column 5 holds the SIM storage index; the row's position in the table plays no part.
			smsIdList.add(column.get(5).toString());
		}
		// 新建批量删除短信状态的进度条
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		// 进度条百分比初始为0%
		JProgressBarPanel.jProgressBar.setString("0%");
		// Same rule as the other routes: with a single message, cancelling is disabled.
		if (smsIdList.size() <= 1) {
			// 只有一个的时候停止批量删除按钮不可用
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		try {
			//删除所有的删除逻辑交给一个新线程处理，然后当前显示线程显示删除状态进度条
			new Thread(new Runnable() {
				public void run() {
					for (int k = 0; k < smsIdList.size(); k++) {
						// This route stops once ParameterConfigServer.cycleFlag becomes false; the
						// flag was set to true at the start, and JProgressBarPanel.stopFlag is not
						// reset here.
						if (!ParameterConfigServer.cycleFlag) {
							break;
						}
						// 进行删除一条短信
						map = new HashMap();
						map.put("index", smsIdList.get(k));
						// The inbox implementation is fetched for each message, whichever SIM box
						// is shown.
						ISimInboxInter smsInboxInter = SmsObjectFactory
								.getSmsObjectFactory().getISimInboxInterImpl();
						deleteFlag = smsInboxInter.deleteMessage(map);
						if (deleteFlag) {
							List readList = commonMethodBySMS.readSMSList;
							for (int i = 0; i < readList.size(); i++) {
								List iteratorObj = (List) readList.get(i);
								if (Tools.checkNull(map.get("index"))
										.equalsIgnoreCase(
												Tools.checkNull(iteratorObj
														.get(5)))) {
									commonMethodBySMS.readSMSList
											.remove(iteratorObj);
									// PublicConfig.smsNumber must hold a decimal string; it is
									// parsed, lowered by one and written back for each cached
									// entry removed, so "5" becomes "4".
									int unReadNumTemp = Integer
											.parseInt(PublicConfig.smsNumber);
									unReadNumTemp--;
									PublicConfig.smsNumber = Integer
											.toString(unReadNumTemp);
									// Key "6" receives the read list's size after the removal, so
									// 12 entries minus one stores 11, and the SIM tree node is
									// refreshed.
									int fileSize = commonMethodBySMS.readSMSList
											.size();
									// 更新SIM收件箱的短信数
									smsCon.smsCountMap.put("6", fileSize);									
									smsCon.refreshSimTreeNode();
								}
							}
							// The sent list is searched as well, since a SIM index can belong to
							// either list.
							List sendList = commonMethodBySMS.sendSMSList;
							for (int j = 0; j < sendList.size(); j++) {
								List iteratorObj = (List) sendList.get(j);
								if (Tools.checkNull(map.get("index"))
										.equalsIgnoreCase(
												Tools.checkNull(iteratorObj
														.get(5)))) {
									commonMethodBySMS.sendSMSList
											.remove(iteratorObj);
									int unReadNumTemp = Integer
											.parseInt(PublicConfig.smsNumber);
									unReadNumTemp--;
									PublicConfig.smsNumber = Integer
											.toString(unReadNumTemp);
									// This branch also writes the read list's size under key "6"
									// and refreshes the SIM tree.
									int fileSize = commonMethodBySMS.readSMSList
											.size();
									// 更新SIM收件箱的短信数
									smsCon.smsCountMap.put("6", fileSize);		
									smsCon.refreshSimTreeNode();
								}
							}
							// Counted once per successful device delete, however many cached
							// entries matched.
							sumFlag++;
						}
						// 更新进度条上面的删除进度信息
						JProgressBarPanel.countjLabel.setText(String
								.valueOf(sumFlag)
								+ "/" + String.valueOf(smsIdList.size()));
						JProgressBarPanel.jProgressBar.setValue(sumFlag);
						JProgressBarPanel.jProgressBar
								.setString(Tools.returnPercent(sumFlag,
										smsIdList.size()));
					}
					List shortList;

					// The remaining entries of both lists are copied into a final list on the
					// worker thread, so the event-thread task below works from a fixed snapshot.
					final List tempList = new ArrayList();
					shortList = commonMethodBySMS.readSMSList;
					for (int k = 0; k < shortList.size(); k++)
						tempList.add(shortList.get(k));
					shortList = commonMethodBySMS.sendSMSList;
					for (int k = 0; k < shortList.size(); k++)
						tempList.add(shortList.get(k));
					// The table rebuild is posted to the event thread, so it can run after the
					// lines below have already disposed the panel.
					java.awt.EventQueue.invokeLater(new Runnable() {
					public void run() {
					// Read and sent entries are sorted together into a single table.
					smsCon.rowContent = Tools.sortSimContent(tempList);

					// 更新表头
					smsCon.tableHeader = smsCon.getTableHeader();
					// 获取表格宽度并赋值
					List columnWidthList = Tools.getTableWidth(smsCon.boxTable);
					// 渲染表格，更新短信列表
					SmsTableModel tableModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(tableModel);
					Tools.setTableWidth(smsCon.boxTable, columnWidthList);
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					// 设置复位按钮状态，短信的详细信息区域
					Tools.setSmsButtonAndTextArea(smsCon);
					smsCon.boxTable.updateUI();
					}
					});
					// These lines run right after the rebuild is posted, not after it has
					// finished.
					JProgressBarPanel.canceljButton.setText(languageBean
							.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					// 用来指示最后一次短信操作完成的时间
					SmsTreeTransferHandler.setPauseTime();
					progressBarPanel.dispose();
					// 刷新诊断信息中的SIM短信数
					QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
				}

			}).start();

			java.awt.EventQueue.invokeLater(new Runnable() {
				public void run() {
					progressBarPanel.setVisible(true);
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * 删除选中的手机短信
	 */
	private void deleteDeviceSelectSms(){
		// The route execute takes for phone boxes "8", "9" and "13": each delete goes through the
		// device inbox implementation, and the index is then removed from both phone caches.
		int [] row = smsCon.boxTable.getSelectedRows();
		// 这里遍历的标识用来中间结束用的
		ParameterConfigServer.cycleFlag = true;
		Vector rowContent = smsCon.rowContent;
		Vector column = null;
		for(int k=0;k<row.length;k++){
			column = (Vector)rowContent.get(row[k]);
			smsIdList.add(column.get(5).toString());
		}
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if(smsIdList.size()<=1){
			JProgressBarPanel.canceljButton.setEnabled(false);
		}else{
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		try{
			new Thread(new Runnable(){
				public void run(){
					for(int k = 0;k<smsIdList.size();k++){
						if(!ParameterConfigServer.cycleFlag){
							break;
						}
						//进行删除一条短信
						map = new HashMap();
						map.put("index", smsIdList.get(k));
						// Fetched for each message; the same inbox implementation serves every
						// phone box.
						IDeviceInboxInter deviceInboxInter = SmsObjectFactory.getSmsObjectFactory().getIDeviceInboxInterImpl();
						//delete phone's index value
						deleteFlag = deviceInboxInter.deleteMessage(map);
						if(deleteFlag){
							//成功删除一个短信后，便将列表里的值删掉
							List readList = NetworkThread.cdmaMsgList;
							// Entries in NetworkThread.cdmaMsgList are matched on column 5, just
							// as SIM entries are.
							for(int i=0;i<readList.size();i++){
								List iteratorObj = (List)readList.get(i);
								if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(iteratorObj.get(5)))){
									NetworkThread.cdmaMsgList.remove(iteratorObj);
								}
							}
							// The outgoing list is checked too, so a phone message leaves the
							// cache whichever list holds it.
							List sendList = DeviceShortMessageImplByCDMA.outBoxList;
							for(int j=0;j<sendList.size();j++){
								List iteratorObj = (List)sendList.get(j);
								if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(iteratorObj.get(5)))){
									DeviceShortMessageImplByCDMA.outBoxList.remove(iteratorObj);
								}
							}
							sumFlag++;
						}
						//更新进度条上面的删除进度信息
						JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)+"/"+String.valueOf(smsIdList.size()));
			    		JProgressBarPanel.jProgressBar.setValue(sumFlag);
			    		JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
					}
					// The table is rebuilt from all phone messages left in both caches.
					Vector deviceContent = new Vector();
					//删除后要更新容量到列表中
					readDeviceList = NetworkThread.cdmaMsgList;
					if(readDeviceList.size()>0){
						for (int i = 0; i < readDeviceList.size(); i++) {
							// Read entries may be a Vector or another List; both are added, the
							// second through a List cast.
							if(readDeviceList.get(i) instanceof Vector){
								deviceContent.add((Vector) readDeviceList.get(i));
							}else{
								deviceContent.add((List) readDeviceList.get(i));
							}
						}
					}
					//删除后要更新容量到列表中
					if(DeviceShortMessageImplByCDMA.outBoxList.size()>0){
						// Each outgoing entry is cast to Vector, so every entry in that list must
						// be a Vector.
						for (int i = 0; i < DeviceShortMessageImplByCDMA.outBoxList.size(); i++) {
							deviceContent.add((Vector) DeviceShortMessageImplByCDMA.outBoxList.get(i));
						}
					}
					
					// The entries are sorted by Tools.sortSimContent before they become the table
					// rows.
					smsCon.rowContent = Tools.sortSimContent(deviceContent);
					//更新表头
					smsCon.tableHeader = smsCon.getTableHeader();
					//获取表格宽度并赋值
					List list = Tools.getTableWidth(smsCon.boxTable);
					//渲染表格，更新短信列表
					SmsTableModel tableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(tableModel);	
					Tools.setTableWidth(smsCon.boxTable, list);
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);	
					//设置复位按钮状态，短信的详细信息区域
					Tools.setSmsButtonAndTextArea(smsCon);
					smsCon.boxTable.updateUI();
					JProgressBarPanel.canceljButton.setText(languageBean.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					//用来指示最后一次短信操作完成的时间
					SmsTreeTransferHandler.setPauseTime();
					progressBarPanel.dispose();
				}
			}).start();
			// Repaints the table and shows the panel, both on the event thread.
			java.awt.EventQueue.invokeLater(new Runnable() {
	            public void run()
	            {
	            	smsCon.boxTable.updateUI();
	            	progressBarPanel.setVisible(true);
	            }
	        });
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * 删除手机上的短信
	 */
	private void deleteDeviceInfo(){
		// Phone delete chosen by box: "8" uses the inbox implementation and the read cache, and
		// "9" uses the send box implementation; any other box code removes entries from the
		// outgoing cache.
		int [] row = smsCon.boxTable.getSelectedRows();
		//这里遍历的标识用来中间结束用的
		ParameterConfigServer.cycleFlag = true;
		Vector rowContent = smsCon.rowContent;
		Vector column = null;
		for(int k=0;k<row.length;k++){
			column = (Vector)rowContent.get(row[k]);
			smsIdList.add(column.get(5).toString());
		}
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(),0,smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if(smsIdList.size()<=1){
			JProgressBarPanel.canceljButton.setEnabled(false);
		}else{
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		// This route cancels through JProgressBarPanel.stopFlag, which is reset here, while
		// cycleFlag is also set to true above.
		JProgressBarPanel.stopFlag = false;
		try{
			new Thread(new Runnable(){
				public void run(){
					for(int k = 0;k<smsIdList.size();k++){
						if(JProgressBarPanel.stopFlag){
							break;
						}
						//进行删除一条短信
						map = new HashMap();
						map.put("index", smsIdList.get(k));
						if("8".equalsIgnoreCase(PublicConfig.SMSBoxType)){
							IDeviceInboxInter deviceInboxInter = SmsObjectFactory.getSmsObjectFactory().getIDeviceInboxInterImpl();
							//delete phone's index value
							deleteFlag = deviceInboxInter.deleteMessage(map);
						}
						if("9".equalsIgnoreCase(PublicConfig.SMSBoxType)){
							IDeviceSendboxInter deviceSendBox = SmsObjectFactory.getSmsObjectFactory().getIDeviceSendboxInterImpl();
							deleteFlag = deviceSendBox.deleteMessage(map);
						}
						// Only after a reported success is the matching cache entry removed: box
						// "8" searches the read list, any other box the outgoing list.
						if(deleteFlag){
							//成功删除一个短信后，便将列表里的值删掉
							if("8".equalsIgnoreCase(PublicConfig.SMSBoxType)){
								List readList = NetworkThread.cdmaMsgList;
								for(int i=0;i<readList.size();i++){
									List iteratorObj = (List)readList.get(i);
									if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(iteratorObj.get(5)))){
										NetworkThread.cdmaMsgList.remove(iteratorObj);
									}
								}
							}else{
								List sendList = DeviceShortMessageImplByCDMA.outBoxList;
								for(int j=0;j<sendList.size();j++){
									List iteratorObj = (List)sendList.get(j);
									if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(iteratorObj.get(5)))){
										DeviceShortMessageImplByCDMA.outBoxList.remove(iteratorObj);
									}
								}
							}
							sumFlag++;
						}
						//更新进度条上面的删除进度信息
						JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)+"/"+String.valueOf(smsIdList.size()));
			    		JProgressBarPanel.jProgressBar.setValue(sumFlag);
			    		JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsIdList.size()));
					}
					Vector deviceContent;
					// For any box other than "8" the table shows only outgoing entries; for "8" it
					// shows only read entries.
					if(!"8".equalsIgnoreCase(PublicConfig.SMSBoxType)){
						deviceContent = new Vector();
						for(int i=0;i<DeviceShortMessageImplByCDMA.outBoxList.size();i++){
							// A failed cast stops the copy at that entry, so the table then shows
							// only the entries before it.
							try{	
								deviceContent.add((Vector)DeviceShortMessageImplByCDMA.outBoxList.get(i));
							}catch(Exception ex){
								ex.printStackTrace();
								break;
							}
						}
					}else{
						deviceContent = new Vector();
						// Kept as a reference to the shared list and read entry by entry below.
						readDeviceList = NetworkThread.cdmaMsgList;
						for(int i=0;i<readDeviceList.size();i++){
							try{
								if(readDeviceList.get(i) instanceof Vector){
									deviceContent.add((Vector) readDeviceList.get(i));
								}else{
									deviceContent.add((List) readDeviceList.get(i));
								}
							}catch(Exception ex){
								ex.printStackTrace();
								break;
							}
						}
					}
					smsCon.rowContent = Tools.sortSimContent(deviceContent);
					//更新表头
					smsCon.tableHeader = smsCon.getTableHeader();
					//获取表格宽度并赋值
					List list = Tools.getTableWidth(smsCon.boxTable);
					//渲染表格，更新短信列表
					SmsTableModel tableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(tableModel);	
					Tools.setTableWidth(smsCon.boxTable, list);
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);	
					//设置复位按钮状态，短信的详细信息区域
					Tools.setSmsButtonAndTextArea(smsCon);
					smsCon.boxTable.updateUI();
					JProgressBarPanel.canceljButton.setText(languageBean.gettxt_ok());
					JProgressBarPanel.canceljButton.setEnabled(true);
					//用来指示最后一次短信操作完成的时间
					SmsTreeTransferHandler.setPauseTime();
					progressBarPanel.dispose();
				}
			}).start();
			java.awt.EventQueue.invokeLater(new Runnable() {
	            public void run()
	            {
	            	smsCon.boxTable.updateUI();
	            	progressBarPanel.setVisible(true);
	            }
	        });
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * 删除给定的手机短信
	 * @param selectedContent Vector
	 */
	public void deleteDeviceInfo(Vector selectedContent){
		// Synchronous variant for a given set of rows: no progress panel, no thread and no table
		// rebuild; column 5 of each row gives the index.
		List selectedList = new ArrayList();
		for(int i=0;i<selectedContent.size();i++){
			selectedList.add(((Vector)selectedContent.get(i)).get(5).toString());
		}
		try{
			for(int i=0;i<selectedList.size();i++){
				// Each index is printed to standard error before the delete is attempted.
				System.err.println("QQQQQQQQQQQQQQQQQQQQ smsIdIndex="+selectedList.get(i));
				//进行删除一条短信
				map = new HashMap();
				map.put("index", selectedList.get(i));
				//如果是手机收件箱
				if("8".equalsIgnoreCase(PublicConfig.SMSBoxType)){
					// Box "8" uses the inbox implementation; box "9" uses the send box
					// implementation below.
					IDeviceInboxInter deviceInboxInter = SmsObjectFactory.getSmsObjectFactory().getIDeviceInboxInterImpl();
					System.err.println("111111QQQQQQQQQQQQQQQQQQQQ smsIdIndex="+selectedList.get(i));
					deleteFlag = deviceInboxInter.deleteMessage(map);
				}
				//如果是手机发件箱
				if("9".equalsIgnoreCase(PublicConfig.SMSBoxType)){
					IDeviceSendboxInter deviceSendBox = SmsObjectFactory.getSmsObjectFactory().getIDeviceSendboxInterImpl();
					System.err.println("222222QQQQQQQQQQQQQQQQQQQQ smsIdIndex="+selectedList.get(i));
					deleteFlag = deviceSendBox.deleteMessage(map);
				}
				// On success, the matching entry leaves the read cache for box "8"; for any other
				// box code it leaves the outgoing cache.
				if(deleteFlag){
					//成功删除一个短信后，便将列表里的值删掉
					//如果是手机收件箱
					if("8".equalsIgnoreCase(PublicConfig.SMSBoxType)){
						List readList = NetworkThread.cdmaMsgList;
						for(int k=0;k<readList.size();k++){
							List iteratorObj = (List)readList.get(k);
							if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(iteratorObj.get(5)))){
								NetworkThread.cdmaMsgList.remove(iteratorObj);
							}
						}
					}else{
						List sendList = DeviceShortMessageImplByCDMA.outBoxList;
						for(int j=0;j<sendList.size();j++){
							List iteratorObj = (List)sendList.get(j);
							// Null and empty entries in the outgoing list are skipped before
							// column 5 is read.
							if(iteratorObj != null && iteratorObj.size()>=1 && Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(iteratorObj.get(5)))){
								DeviceShortMessageImplByCDMA.outBoxList.remove(iteratorObj);
							}
						}
					}
				}
			}
			//收件箱
			if("6".equalsIgnoreCase(PublicConfig.SMSBoxType)){
				// For box "6" the read cache is copied entry by entry into a local vector;
				// otherwise the outgoing cache is copied, and each of its entries must be a
				// Vector.
				readDeviceList = NetworkThread.cdmaMsgList;
				Vector deviceContent = new Vector();
				for(int p=0;p<readDeviceList.size();p++){
					try{
						if(readDeviceList.get(p) instanceof Vector){
							deviceContent.add((Vector) readDeviceList.get(p));
						}else{
							deviceContent.add((List) readDeviceList.get(p));
						}
					}catch(Exception ex){
						ex.printStackTrace();
						break;
					}
				}
			}else{
				unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
				Vector deviceContent = new Vector();
				for(int s=0;s<unSendDeviceList.size();s++){
					// A failed cast ends the copy at that entry.
					try{
						deviceContent.add((Vector) unSendDeviceList.get(s));
					}catch(Exception ex){
						ex.printStackTrace();
						break;
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	/**
	 * 设置本地所有短信的列表
	 * @param type String
	 * @param path String
	 */
	private void setAllLocalSmsTableModel(String type,String path){
		//获取所有本地短信
		Vector tmpRowContent = Tools.sortSimContent(new SmsFactory().getSmsContent(type).getLocalAllContent());
		// Loads every local message through SmsFactory's "localAll" content, sorted by
		// Tools.sortSimContent, and makes it the panel's rows.
		smsCon.rowContent = tmpRowContent;
		smsCon.tableHeader = smsCon.getTableHeader();
		// Widths are read from the current table before its model is replaced and restored
		// afterwards, so the user's column sizes survive the reload.
		List list = Tools.getTableWidth(smsCon.boxTable);
		SmsTableModel tableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
		smsCon.boxTable.setModel(tableModel);	
		Tools.setTableWidth(smsCon.boxTable, list);	
		Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		Tools.setSmsButtonAndTextArea(smsCon);
		smsCon.boxTable.updateUI();
	}
	/**
	 * 设置删除后的短信列表 type 短信种类  path 短信XML文件路径
	 * @param type String
	 * @param path String
	 */
	private void setSmsTableModel(String type,String path){
		//从某个短信箱获取所有短信
		Vector tmpRowContent = Tools.sortSimContent(new SmsFactory().getSmsContent(type).getSmsContent(path));
		//同步短信列表内容
		smsCon.rowContent = tmpRowContent;
		// The header comes from smsCon.getTableHeader, so the new model pairs the reloaded rows
		// with the panel's current header.
		smsCon.tableHeader = smsCon.getTableHeader();
		List list = Tools.getTableWidth(smsCon.boxTable);
		SmsTableModel tableModel = new SmsTableModel(smsCon.rowContent, smsCon.tableHeader);
		smsCon.boxTable.setModel(tableModel);	
		Tools.setTableWidth(smsCon.boxTable, list);
		Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);	
		Tools.setSmsButtonAndTextArea(smsCon);
		smsCon.boxTable.updateUI();
	}
	/**
	 * 删除后重新注册短信搜索的监听器
	 */
	private void changeLinstener(){
		//移除旧的监听器
		if(smsCon.upperDocum!=null){
			// Runs only when a listener is already registered. The old listener was built from the
			// previous row vector, so it is removed and replaced by one built from the new rows,
			// which makes searching work on the rows left after deletion.
			smsCon.field.getDocument().removeDocumentListener(smsCon.upperDocum);
			Tools.logToControl("out", smsCon.field.getDocument());
			smsCon.upperDocum = new UpperDocumentListener( smsCon,smsCon.boxTable,smsCon.rowContent,smsCon.tableHeader);
			//用删除后的短信列表再注册
			smsCon.field.getDocument().addDocumentListener(smsCon.upperDocum);
		}
	}
	/**
	 * Writes the box summary: the given text, a line break, then the count label followed by the
	 * row count, so 12 remaining rows ends the text with the label and 12.
	 */
	private void setBoxInfoContent(String str){
		smsCon.boxInfoArea.setText("");
		smsCon.boxInfoArea.setText(str+"\n"+languageBean.getsms_op_text_msg_count_txt()+smsCon.rowContent.size());
	}
}
