/*
 * Moves the SMS messages selected in the panel's table out of their current box into the local
 * box, as an ICommand whose execute runs moveSelectToLocal. That method turns each selected row
 * into a map of fields in listMap and picks a worker by PublicConfig.SMSBoxType: boxes "3"/"5" are
 * copied into LocalFavorite.xml and deleted from SmsConfigInfo.SaveSelectNodePath, while SIM boxes
 * "6"/"7" and device boxes "8"/"9" go through the move implementations from SmsObjectFactory. Each
 * worker shows a JProgressBarPanel and runs its loop on a new thread while
 * ParameterConfigServer.cycleFlag stays true. The loop prunes the matching rows from shared cached
 * message lists and, in most workers, adjusts smsCountMap; afterwards the worker rebuilds the
 * table model and reselects the rows captured earlier. State passes between the steps through
 * instance fields (listMap, dest, dest2, row, map, comms), and the workers read what
 * moveSelectToLocal leaves there.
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
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.DateFormatUtil;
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

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Per-command state lives in instance fields; listMap is appended to by moveSelectToLocal and is
 * not cleared anywhere in this class.
 */
public class MoveSelectSimToLocal  implements ICommand{
	/**
	 * Panel whose boxTable, rowContent, tableHeader and smsCountMap every worker reads and
	 * replaces.
	 */
	public SmsContentPanel smsCon = null;
	/**
	 * One HashMap per selected row, built by moveSelectToLocal and walked in order by each worker
	 * loop.
	 */
	public List listMap = new ArrayList();
	/**
	 * Source of the localized label texts shown on the progress panels.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * Owner of each progress panel; its rigthSmsJlabel icon is reset by the favorite worker.
	 */
	AppFrame appFrame;
	Vector smsIdList = new Vector();
	/**
	 * Destination box code; moveSelectToLocal sets it to "1", and the favorite worker writes it as
	 * the last property of each new node.
	 */
	public String dest = null;
	/**
	 * The favorite worker assigns each message's map here in turn; the other workers use their own
	 * local maps.
	 */
	public HashMap map = new HashMap();
	/**
	 * View indices of the selected rows, captured before any move and passed to
	 * Tools.setRowSelected once the table is rebuilt.
	 */
	private int[] row = null;
	/**
	 * XMLTool opened on SaveSelectNodePath by the favorite worker and used to delete the source
	 * nodes.
	 */
	public XMLTool comms = null;
	/**
	 * Only stores the panel and looks up the application frame; nothing is read from the table
	 * until execute runs.
	 */
	public MoveSelectSimToLocal(SmsContentPanel smsCon){
		 this.smsCon = smsCon;
		 appFrame = AppFrame.getAppFrameInit();
	}
	public void execute() {
		moveSelectToLocal();
	}
	public void moveSelectToLocal(){
		// An empty selection gives a zero-length array, so no maps are added, and the chosen
		// worker finds nothing new to move.
		row = smsCon.boxTable.getSelectedRows();
		Vector rowContent = smsCon.rowContent;
		dest = "1";
		for (int i = 0; i < row.length; i++) {
			HashMap map = new HashMap();
			// row[i] is used directly as the index into smsCon.rowContent, whose elements are
			// Vectors of column values.
			SmsEvent smsEvent = getSmsEvent((Vector)rowContent.get(row[i]));
			map.put("number", Tools.checkNull(smsEvent.getNumber()));
			map.put("content", Tools.checkNull(smsEvent.getContent()));
			map.put("date", Tools.checkNull(smsEvent.getDate()));
			map.put("index", Tools.checkNull(smsEvent.getIndex()));
			map.put("state", Tools.checkNull(smsEvent.getState()));
			map.put("id", Tools.checkNull(smsEvent.getId()));
			map.put("boxtype",Tools.checkNull(smsEvent.getBoxType()));
			// "row" holds the position within the selection, not the table row: selecting table
			// rows 2 and 5 gives "row" values 0 and 1.
			map.put("row", i);
			// The box type is stored under both "boxtype" and ParameterConfigServer.boxType; the
			// mixed SIM worker reads the latter key.
			map.put(ParameterConfigServer.boxType,Tools.checkNull(smsEvent.getBoxType()));
			listMap.add(map);
			
		    }
		//SIM卡----->手机
		if("3".equalsIgnoreCase(PublicConfig.SMSBoxType) || "5".equalsIgnoreCase(PublicConfig.SMSBoxType)){
			movelocalselectToLocalFavorite();
		}else if( "6".equals(PublicConfig.SMSBoxType) || "7".equals(PublicConfig.SMSBoxType) ){
			moveSimSelectToLocalFromInboxSendBox(listMap,dest);
		}else if(PublicConfig.SMSBoxType.equals("8") || PublicConfig.SMSBoxType.equals("9")){
			moveDeviceSelectToLocalFromInboxSendBox(listMap,dest);
		}
	}
	
	/**
	 * Maps columns to fields: 1 content, 2 date, 3 id, 5 index, 6 state, 7 box type and 8 number,
	 * with the name left empty and columns 0 and 4 unread. The Vector must hold at least nine
	 * elements, otherwise Vector.get(8) throws ArrayIndexOutOfBoundsException.
	 */
	public SmsEvent getSmsEvent(Vector vect) {
		SmsEvent smsEvent = new SmsEvent();
		smsEvent.setNumber(Tools.checkNull(vect.get(8)));
		smsEvent.setContent(Tools.checkNull(vect.get(1)));
		smsEvent.setDate(Tools.checkNull(vect.get(2)));
		smsEvent.setId(Tools.checkNull(vect.get(3)));
		smsEvent.setName("");
		smsEvent.setIndex(Tools.checkNull(vect.get(5)));
		smsEvent.setState(Tools.checkNull(vect.get(6)));
		smsEvent.setBoxType(Tools.checkNull(vect.get(7)));
		return smsEvent;
	}
	
	/**
	 * Rebuilds the table from storage: save chooses the content source in SmsFactory and path is
	 * the file it reads, so the rows shown are whatever remains after the moves.
	 */
	private void setSmsTableModel(String save,String path) {
		SmsFactory iSms = new SmsFactory();
		ISmsContentInter iSmsContentInter = iSms.getSmsContent(save);
		Vector rowVector = iSmsContentInter.getSmsContent(path);
		Vector smsInfo = Tools.sortSimContent(rowVector);//获取短信信息
		smsCon.rowContent = smsInfo;
		smsCon.tableHeader = smsCon.getTableHeader();		
		
		// The column widths are captured before setModel and restored after it, because a JTable
		// that auto-creates its columns rebuilds them for a new model and the user's widths would
		// otherwise be lost.
		List tablewidth = Tools.getTableWidth(smsCon.boxTable);
		SmsTableModel smsTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
		smsCon.boxTable.setModel(smsTableModel);
		Tools.setTableWidth(smsCon.boxTable, tablewidth);
		// The column setup, buttons and text area are refreshed only after the new model is
		// installed, because they depend on the new rowContent.
		Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		Tools.setSmsButtonAndTextArea(smsCon);
		smsCon.boxTable.updateUI();
	}
	
	/**
	 * Singleton fetched when the class loads; its readSMSList and sendSMSList are the cached SIM
	 * message lists that the SIM workers prune after each successful move.
	 */
	public static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

	/**
	 * Moves messages from box "3" or "5" into LocalFavorite.xml. For each message a new node is
	 * written, and only if that write succeeds is the node deleted from SaveSelectNodePath by id.
	 * A failed write leaves the message where it was, and neither a failed write nor a failed
	 * delete advances the progress.
	 */
	public void movelocalselectToLocalFavorite(){
		// The flag is set on the calling thread before the worker starts; the worker checks it
		// before each message, so clearing it stops the loop, and messages already moved stay
		// moved.
		ParameterConfigServer.cycleFlag = true;
		// The bar's maximum is the number of queued messages, and its value counts successes only.
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(
				appFrame, 0, listMap.size());
		// With nothing queued the cancel button is disabled; it is enabled again, relabelled as
		// OK, once the worker finishes.
		if(listMap.size() <1){
			jProgressBar.canceljButton.setEnabled(false);
		}else{
			jProgressBar.canceljButton.setEnabled(true);
		}
		jProgressBar.jProgressBar.setString("0%");
		// Only the label text depends on ctrlFlag; the worker deletes each source node either way.
		if(SmsContentPanel.ctrlFlag){
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		}else{
			jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
		}
		
				new Thread(new Runnable() {
					public void run() {
						// top is fixed when the loop starts and is used as the denominator for the
						// "n/top" label and the percentage.
						int top = listMap.size();
						int flag = 0;
						try{ 
				         comms = new XMLTool(SmsConfigInfo.SaveSelectNodePath); 
						 XMLTool.setImportExport(true);
						 // Target file under the user data directory; new nodes are appended under
						 // root/local.
						 String filename = ParameterConfigServer.userdata_dir+"data/sim/LocalFavorite.xml";
					     XMLTool tool = new XMLTool(filename,"root");
						 String path="root/local";
						 for(int count = 0;count < listMap.size();count++){
							if(!ParameterConfigServer.cycleFlag)
								break; 
				            // Assigns the instance field map, not a local, so the field holds the
				            // last processed message once the loop ends.
				            map =(HashMap) listMap.get(count);
				         	// A fresh transaction ID becomes the new node's first property; the
				         	// message's old id is used only to locate the source node.
				         	String attributes3 = Tools.checkNull(Tools.getTransactionID()); //ID
				         	// entries and values are paired by position: ID, name, number,
				         	// content, date, index, state and dest.
				         	String[] entries = ParameterConfigServer.simPropertiesName;
				         	String name1 = Tools.checkNull(map.get("name"));
				         	String number1 = Tools.checkNull(map.get("number"));
				         	// This global is overwritten for each message, so after the loop it
				         	// holds the number of the last message attempted.
				         	PublicConfig.simTelHome = number1;
				         	String content1 = Tools.checkNull(map.get("content"));
				         	// The displayed date string is parsed with
				         	// PublicConfig.dateTimeFormat, and the returned long is stored as its
				         	// decimal string.
				         	String date1 = String.valueOf(DateFormatUtil.stringParselong(Tools.checkNull(map.get("date")),PublicConfig.dateTimeFormat));
				         	String state1 = Tools.checkNull(map.get("state"));
				         	String index = Tools.checkNull(map.get("index"));
				         	String id = Tools.checkNull(map.get("id"));
				         
				         	String[] values = { attributes3, name1, 
				         	number1, content1, date1,index,state1,dest};
				         	// Selects the source node by its id, e.g. id "42" gives
				         	// root/local[@id="42"].
				         	String xpaths = "root/local[@id=\""+id+"\"]";
				         	boolean flag3 = tool.createNodeMultiPropertiesValue(path, entries, values);
				         	// The && skips the delete when the node creation failed.
				         	boolean flag2 = flag3 && comms.deleteNode(xpaths);
				         	if (flag2&&flag3){
				         		flag++;
				         		jProgressBar.countjLabel.setText(String.valueOf(flag) + "/" + top);
								jProgressBar.jProgressBar.setValue(flag);
								jProgressBar.jProgressBar.setString(Tools.returnPercent(flag, top));
				         		// Each success moves one unit from the shown box to "1": counts
				         		// {"3":10,"1":4} become {"3":9,"1":5}. Both keys must already be
				         		// present, because a missing entry unboxes null and throws, which
				         		// the catch below turns into the end of the loop.
				         		int oldcount= smsCon.smsCountMap.get(PublicConfig.SMSBoxType);
						    	int newcount = oldcount - 1;
						    	smsCon.smsCountMap.put(PublicConfig.SMSBoxType, newcount);
						    			
						    	int localoldcount= smsCon.smsCountMap.get("1");
						    	int localnewcount = localoldcount + 1;
						    	smsCon.smsCountMap.put("1", localnewcount);
				         		// The local tree is refreshed after each success so that its
				         		// counts follow the map.
				         		smsCon.refreshLocalTreeNode();
				         		
				         	}
				    		}
						 }catch(Exception e){
							 System.err.println("delete sms xml file failed : "+e.getMessage()); 
						 }
						 // Reloads from the source file whether or not any move succeeded, so the
						 // table shows exactly what remains there.
						 setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
						jProgressBar.canceljButton.setText(lb.gettxt_ok());
						jProgressBar.canceljButton.setEnabled(true);
						SmsTreeTransferHandler.setPauseTime();
						// The unread count decides the status icon: above zero sets the flash flag
						// and appends the SimFlush image name to NetworkThread.path, and otherwise
						// NetworkThread.path is used alone.
						int unreadCount = CommonMethodBySMS.qureryUnreadSMSCount();
						if(unreadCount >0){
							PublicConfig.smsflashFlag = true;
							appFrame.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path+cb.getImages_SimFlush()));
						 }else{
							PublicConfig.smsflashFlag = false;
							appFrame.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path));
						 }
						// The panel is disposed only after the table refresh and the icon update
						// have finished.
						jProgressBar.dispose();
					}
				}).start();
		// The panel is shown both from this queued task and by the direct call below; the worker
		// has already been started at this point.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				smsCon.boxTable.updateUI();
				jProgressBar.setVisible(true);
			}
		});
		jProgressBar.setVisible(true);
	}
	
	/**
	 * Destination code read by the SIM and device workers; several branches overwrite it for each
	 * message.
	 */
	public String dest2 = null;
	/**
	 * Chooses one branch for the whole selection from the box type shown, "6" or "7". For any
	 * other value the thread does nothing and never disposes the panel.
	 */
	public void moveSimSelectToLocal(List list,String dest){
		// Takes the field this.dest rather than the dest parameter; after moveSelectToLocal that
		// field is "1".
		dest2 = this.dest;
		ParameterConfigServer.cycleFlag = true;
		// The panel is sized from list, but the loop walks listMap; the two agree only when
		// listMap is the list passed in.
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, list.size());
		if(list.size() <1){
			jProgressBar.canceljButton.setEnabled(false);
		}else{
			jProgressBar.canceljButton.setEnabled(true);
		}
		jProgressBar.jProgressBar.setString("0%");
		if(SmsContentPanel.ctrlFlag){
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		}else{
			jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
		}
		new Thread(new Runnable() {
			public void run() {
				 List listSmsinfo = null;
				 HashMap map = new HashMap();
				 SmsObjectFactory objectFactory = SmsObjectFactory.getSmsObjectFactory();
				//收件箱 或 发件箱中的数据--->本地箱(接收箱 或 草稿箱)
				 if("6".equals(PublicConfig.SMSBoxType)){
						int topCount = listMap.size();
						int count1 = 0;
						for (int i = 0; i < listMap.size(); i++) {
							if(!ParameterConfigServer.cycleFlag)
								break;
							HashMap mapsms = (HashMap) listMap.get(i);
							String index = Tools.checkNull(mapsms.get("index"));//获取短信的索引
							// A false result skips the message, leaving the caches, counters and
							// progress untouched.
							boolean flag = objectFactory.getISimInboxInterImpl().moveMessageToLacal(mapsms, dest2);
							if (flag) {
								listSmsinfo = null;
								listSmsinfo = commonMethodBySMS.readSMSList;
								// Column 5 of each cached row holds the message index, which is
								// compared case-insensitively; matching rows are removed by value
								// from the same list being scanned.
								for(int _h = 0;_h < listSmsinfo.size();_h++){
									List list = (List)listSmsinfo.get(_h);
									String index1 = Tools.checkNull(list.get(5));//去读短信索引
									if(index.equalsIgnoreCase(index1)){
										commonMethodBySMS.readSMSList.remove(list);
									}
								}
								count1++;
								jProgressBar.countjLabel.setText(String.valueOf(count1) + "/" + topCount);
								jProgressBar.jProgressBar.setValue(count1);
								jProgressBar.jProgressBar.setString(Tools.returnPercent(count1, topCount));
								
								// Example for one success: {"6":10,"1":4,"14":2} with smsNumber
								// "30" becomes {"6":9,"1":5,"14":3} with "29".
								// PublicConfig.smsNumber must hold a decimal integer, or parseInt
								// throws and ends the thread.
								int inboxoldcount= smsCon.smsCountMap.get(PublicConfig.SMSBoxType);
						    	int inboxnewcount = inboxoldcount - 1;
						    	smsCon.smsCountMap.put(PublicConfig.SMSBoxType, inboxnewcount);
						    	
						    	int smsNumber = Integer.parseInt(PublicConfig.smsNumber);
						    	smsNumber--;
						    	PublicConfig.smsNumber = Integer.toString(smsNumber);
						    	
						    	int localoldcount= smsCon.smsCountMap.get("1");
						    	int localnewcount = localoldcount + 1;
						    	smsCon.smsCountMap.put("1", localnewcount);
						    	
						    	int simoldcount= smsCon.smsCountMap.get("14");
						    	int simnewcount = simoldcount + 1;
						    	smsCon.smsCountMap.put("14", simnewcount);
						    	smsCon.refreshLocalTreeNode();
						    	smsCon.refreshSimTreeNode();
							}
						}
						// Here the button text is the literal "OK", and the panel is disposed
						// before the table is rebuilt.
						jProgressBar.canceljButton.setText("OK");
						jProgressBar.canceljButton.setEnabled(true);
						SmsTreeTransferHandler.setPauseTime();
						jProgressBar.dispose();
						//最新删除短信后的短信
						listSmsinfo = null;
						// The table is rebuilt from what remains in the cached readSMSList, not
						// reread from the SIM.
						listSmsinfo = commonMethodBySMS.readSMSList;
						Vector smsResultVector = new Vector();
				        for(int i =0 ;i<listSmsinfo.size();i++){
				      	   smsResultVector.add((Vector)listSmsinfo.get(i));
				        }
						Vector smsInfo = Tools.sortSimContent(smsResultVector);//获取短信信息
						smsCon.rowContent = smsInfo;
				        smsCon.tableHeader = smsCon.getTableHeader();//获取表头
				        SmsTableModel smsTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
						smsCon.boxTable.setModel(smsTableModel);
						Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
				        QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
						smsCon.boxTable.updateUI();
						// Reselects using the row indices captured before the move; the trailing 2
						// is passed through to Tools.setRowSelected unchanged.
						Tools.setRowSelected(smsCon,row,2);
						}else if("7".equals(PublicConfig.SMSBoxType)){//已发送
							int topCount = listMap.size();
							int count1 = 0;
							for (int i = 0; i < listMap.size(); i++) {
								if(!ParameterConfigServer.cycleFlag)
									break;
								HashMap mapsms = (HashMap) listMap.get(i);
								String index = Tools.checkNull(mapsms.get("index"));//获取短信的索引
								// dest2 is forced to "1" for every message in this branch.
								dest2 = "1";
								boolean flag = objectFactory.getISimSendBoxImpl().moveMessageToLacal(mapsms, dest2);
								if (flag) {
									listSmsinfo = null;
									listSmsinfo = commonMethodBySMS.sendSMSList;
									for(int _h = 0;_h < listSmsinfo.size();_h++){
										List list = (List)listSmsinfo.get(_h);
										if(list != null && list.size()>=1){
											String index1 = Tools.checkNull(list.get(5));//去读短信索引
											if(index.equalsIgnoreCase(index1)){
												commonMethodBySMS.sendSMSList.remove(list);
											}
										}
									}
									count1++;
									jProgressBar.countjLabel.setText(String.valueOf(count1) + "/" + topCount);
									jProgressBar.jProgressBar.setValue(count1);
									jProgressBar.jProgressBar.setString(Tools.returnPercent(count1, topCount));
									
									int inboxoldcount= smsCon.smsCountMap.get(PublicConfig.SMSBoxType);
							    	int inboxnewcount = inboxoldcount - 1;
							    	smsCon.smsCountMap.put(PublicConfig.SMSBoxType, inboxnewcount);
							    	
							    	int smsNumber = Integer.parseInt(PublicConfig.smsNumber);
							    	smsNumber--;
							    	PublicConfig.smsNumber = Integer.toString(smsNumber);
							    	
							    	int localoldcount= smsCon.smsCountMap.get("1");
							    	int localnewcount = localoldcount + 1;
							    	smsCon.smsCountMap.put("1", localnewcount);
							    	
							    	int simoldcount= smsCon.smsCountMap.get("14");
							    	int simnewcount = simoldcount + 1;
							    	smsCon.smsCountMap.put("14", simnewcount);
							    	smsCon.refreshLocalTreeNode();
									smsCon.refreshSimTreeNode();
								}
							}
							jProgressBar.canceljButton.setText("OK");
							jProgressBar.canceljButton.setEnabled(true);
							SmsTreeTransferHandler.setPauseTime();
							jProgressBar.dispose();
							//最新删除短信后的短信
							listSmsinfo = null;
							listSmsinfo = commonMethodBySMS.sendSMSList;
							Vector smsResultVector = new Vector();
					        for(int i =0 ;i<listSmsinfo.size();i++){
					        	// Both branches add the same element to the result, whether it is
					        	// a Vector or another List.
					        	if(listSmsinfo.get(i) instanceof Vector){
					        		 smsResultVector.add((Vector)listSmsinfo.get(i));
					        	}else{
					        		 smsResultVector.add((List)listSmsinfo.get(i));
					        	}
					        }
							Vector smsInfo = Tools.sortSimContent(smsResultVector);//获取短信信息
							smsCon.rowContent = smsInfo;
					        smsCon.tableHeader = smsCon.getTableHeader();//获取表头
					        SmsTableModel smsTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
							smsCon.boxTable.setModel(smsTableModel);
							Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
					        QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
							smsCon.boxTable.updateUI();
							Tools.setRowSelected(smsCon,row,2);
					 }
			}
		}).start();
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				smsCon.boxTable.updateUI();
				jProgressBar.setVisible(true);
			}
		});
		jProgressBar.setVisible(true);
	}
	/**
	 * Handles a mix of SIM messages: each message's own box type, not the box shown, chooses the
	 * implementation and the cache to prune.
	 */
	public void moveSimSelectToLocalFromInboxSendBox(List list,String dest){
		// dest2 starts as the parameter, but each message overwrites it with "1" before the move.
		dest2 = dest;
		ParameterConfigServer.cycleFlag = true;
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap.size());
		if(list.size() <1){
			jProgressBar.canceljButton.setEnabled(false);
		}else{
			jProgressBar.canceljButton.setEnabled(true);
		}
		jProgressBar.jProgressBar.setString("0%");
		if(SmsContentPanel.ctrlFlag){
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		}else{
			jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
		}
		new Thread(new Runnable() {
			public void run() {
				 List listSmsinfo = null;
				 HashMap map = new HashMap();
				 SmsObjectFactory objectFactory = SmsObjectFactory.getSmsObjectFactory();
				//收件箱 或 发件箱中的数据--->本地箱(接收箱 或 草稿箱)
						int topCount = listMap.size();
						int count1 = 0;
						// The loop stops as soon as cycleFlag turns false.
						for (int i = 0; i < listMap.size(); i++) {
							if(!ParameterConfigServer.cycleFlag)
								break;
							HashMap mapsms = (HashMap) listMap.get(i);
							String index = Tools.checkNull(mapsms.get("index"));//获取短信的索引
							// Read from the ParameterConfigServer.boxType key, which
							// moveSelectToLocal filled from column 7.
							String boxType = Tools.checkNull(mapsms.get(ParameterConfigServer.boxType));
							boolean flag = false;
							// "6" goes to the inbox implementation; any other value, including an
							// empty one, goes to the send-box implementation.
							if("6".equals(boxType)){
								dest2 = "1";
								flag = objectFactory.getISimInboxInterImpl().moveMessageToLacal(mapsms, dest2);
							}else{
								dest2 = "1";
								flag = objectFactory.getISimSendBoxImpl().moveMessageToLacal(mapsms, dest2);
							}
							if (flag) {
								listSmsinfo = null;
								if("6".equals(boxType)){
									listSmsinfo = commonMethodBySMS.readSMSList;
									for(int _h = 0;_h < listSmsinfo.size();_h++){
										List list = (List)listSmsinfo.get(_h);
										String index1 = Tools.checkNull(list.get(5));//去读短信索引
										if(index.equalsIgnoreCase(index1)){
											commonMethodBySMS.readSMSList.remove(list);
										}
									}
								}else{
									listSmsinfo = commonMethodBySMS.sendSMSList;
									for(int _h = 0;_h < listSmsinfo.size();_h++){
										List list = (List)listSmsinfo.get(_h);
										// Each cached row's index is printed to standard error
										// before it is compared.
										System.err.println("index==="+index);
										System.err.println("Tools.checkNull(listSmsinfo.get(5))==="+Tools.checkNull(list.get(5)));
										if(index.equalsIgnoreCase(Tools.checkNull(list.get(5)))){
											System.err.println("remove(listSmsinfo)::");
											commonMethodBySMS.sendSMSList.remove(list);
										}
									}
								}
							// Progress and all counters below advance only when the move reported
							// success.
							count1++;
							jProgressBar.countjLabel.setText(String.valueOf(count1) + "/" + topCount);
							jProgressBar.jProgressBar.setValue(count1);
							jProgressBar.jProgressBar.setString(Tools.returnPercent(count1, topCount));
							
							// Decrements the count of the box currently shown
							// (PublicConfig.SMSBoxType), whatever the message's own box type was.
							int inboxoldcount= smsCon.smsCountMap.get(PublicConfig.SMSBoxType);
					    	int inboxnewcount = inboxoldcount - 1;
					    	smsCon.smsCountMap.put(PublicConfig.SMSBoxType, inboxnewcount);
					    	
					    	int smsNumber = Integer.parseInt(PublicConfig.smsNumber);
					    	smsNumber--;
					    	PublicConfig.smsNumber = Integer.toString(smsNumber);
					    	
					    	int localoldcount= smsCon.smsCountMap.get("1");
					    	int localnewcount = localoldcount + 1;
					    	smsCon.smsCountMap.put("1", localnewcount);
					    	
					    	int simoldcount= smsCon.smsCountMap.get("14");
					    	int simnewcount = simoldcount + 1;
					    	smsCon.smsCountMap.put("14", simnewcount);
					    	smsCon.refreshLocalTreeNode();
					    	smsCon.refreshSimTreeNode();
							}
						}
						jProgressBar.canceljButton.setText("OK");
						jProgressBar.canceljButton.setEnabled(true);
						SmsTreeTransferHandler.setPauseTime();
						jProgressBar.dispose();
						//最新删除短信后的短信
						SmsFactory iSms = new SmsFactory();
						// Unlike the single-box branches, this rereads every SIM message through
						// SmsFactory "simAll" rather than reusing the pruned caches.
						Vector vr = Tools.sortSimContent(iSms.getSmsContent("simAll").getSmsAllContent());
						smsCon.rowContent = vr;
						smsCon.tableHeader = smsCon.getTableHeader();//获取表头
						SmsTableModel smsTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
						smsCon.boxTable.setModel(smsTableModel);
						Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
						Tools.logToControl("out", "==========moveSelectToLocal===混合==============");
				        QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
						smsCon.boxTable.updateUI();
						Tools.setRowSelected(smsCon,row,2);
			}
		}).start();
		// No queued task is posted here; the panel is only shown directly.
		jProgressBar.setVisible(true);
	}
	/**
	 * Device counterpart of the mixed SIM move, with the table reloaded from "deviceAll" at the
	 * end; it changes no counters in smsCountMap and leaves PublicConfig.smsNumber unchanged.
	 */
	public void moveDeviceSelectToLocalFromInboxSendBox(List list,String dest){
		dest2 = dest;
		// top, taken from list, sizes the bar, while the loop walks listMap and reports topCount
		// from it.
		int top = list.size();
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, top);
		
			ParameterConfigServer.cycleFlag = true;
			if(list.size() <1){
				jProgressBar.canceljButton.setEnabled(false);
			}else{
				jProgressBar.canceljButton.setEnabled(true);
			}
			Tools.logToControl("out", "--------PublicConfig.SMSBoxType-="+ PublicConfig.SMSBoxType+"  listMap.size()="+listMap.size());
			jProgressBar.jProgressBar.setString("0%");
			if(SmsContentPanel.ctrlFlag){
				jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
			}else{
				jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
			}
			new Thread(new Runnable() {
				public void run() {
					List listSmsinfo = null;
					 HashMap map = new HashMap();
					 SmsObjectFactory objectFactory = SmsObjectFactory.getSmsObjectFactory();
					//收件箱 或 发件箱中的数据--->本地箱(接收箱 或 草稿箱)
						int topCount = listMap.size();
						int count1 = 0;
						for (int i = 0; i < listMap.size(); i++) {
							if(!ParameterConfigServer.cycleFlag)
								break;
							HashMap mapsms = (HashMap) listMap.get(i);
							String index = Tools.checkNull(mapsms.get("index"));//获取短信的索引
							// The "state" entry, not the box type, chooses the path: "1" moves
							// through the device inbox with destination "3", and any other state
							// moves through the send box with "5", so the dest parameter is not
							// used for the move.
							String boxType = Tools.checkNull(mapsms.get("state"));
							boolean flag = false;
							if("1".equals(boxType)){
								dest2 = "3";
								flag = objectFactory.getIDeviceInboxInterImpl().moveMessageToLacal(mapsms, dest2);
							}else{//发件箱 草稿箱
								dest2 = "5";
								flag = objectFactory.getIDeviceSendboxInterImpl().moveMessageToLacal(mapsms, dest2);
							}
							if (flag) {
								listSmsinfo = null;
								Tools.logToControl("out", "==========moveDeviceSelectToLocalFromInboxSendBox===============boxType="+boxType);
								if("1".equals(boxType)){
									// Inbox moves prune the static NetworkThread.cdmaMsgList; all
									// other moves prune DeviceShortMessageImplByCDMA.outBoxList.
									listSmsinfo = NetworkThread.cdmaMsgList;
									for(int _h = 0;_h < listSmsinfo.size();_h++){
										List list = (List)listSmsinfo.get(_h);
										String index1 = Tools.checkNull(list.get(5));//去读短信索引
										if(index.equalsIgnoreCase(index1)){
											NetworkThread.cdmaMsgList.remove(list);
										}
									}
								}else{
									listSmsinfo = DeviceShortMessageImplByCDMA.outBoxList;
									for(int _h = 0;_h < listSmsinfo.size();_h++){
										List list = (List)listSmsinfo.get(_h);
										String index1 = Tools.checkNull(list.get(5));//去读短信索引
										if(index.equalsIgnoreCase(index1)){
											DeviceShortMessageImplByCDMA.outBoxList.remove(list);
										}
									}
								}
								// Only the progress advances on success; no box counts are touched
								// in this worker.
								count1++;
								Tools.logToControl("out", "==========moveDeviceSelectToLocalFromInboxSendBox===============succeedNum++="+count1);
								jProgressBar.countjLabel.setText(String.valueOf(count1) + "/" + topCount);
								jProgressBar.jProgressBar.setValue(count1);
								jProgressBar.jProgressBar.setString(Tools.returnPercent(count1, topCount));
							}
						}
						jProgressBar.canceljButton.setText("OK");
						jProgressBar.canceljButton.setEnabled(true);
						SmsTreeTransferHandler.setPauseTime();
						jProgressBar.dispose();
						//最新删除短信后的短信
						listSmsinfo=null;
						// The rows come from getDeviceAllContent; the getSmsAllContent call on the
						// next line is made only to build the log text.
						ISmsContentInter iSms = new SmsFactory().getSmsContent("deviceAll");
						Tools.logToControl("out", "==========iSms.getSmsAllContent()=============="+iSms.getSmsAllContent());
						Vector vr = Tools.sortSimContent(iSms.getDeviceAllContent());
						smsCon.rowContent = vr;
				        smsCon.tableHeader = smsCon.getTableHeader();//获取表头
				        SmsTableModel smsTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
						smsCon.boxTable.setModel(smsTableModel);
						Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
						Tools.logToControl("out", "==========moveSelectToLocal===混合==============");
						smsCon.boxTable.updateUI();
						Tools.setRowSelected(smsCon,row,2);
				}
			}).start();
		
		jProgressBar.setVisible(true);
		
	}
	
	/**
	 * sms--->phone
	 * @param list
	 * @param dest
	 */
	public void moveDeviceSelectToLocal(List list,String dest){
		dest2 = dest;
		ParameterConfigServer.cycleFlag = true;
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap.size());
		if(list.size() <1){
			jProgressBar.canceljButton.setEnabled(false);
		}else{
			jProgressBar.canceljButton.setEnabled(true);
		}
		jProgressBar.jProgressBar.setString("0%");
		if(SmsContentPanel.ctrlFlag){
			jProgressBar.DelTextjLabel.setText(lb.gettxt_copying());
		}else{
			jProgressBar.DelTextjLabel.setText(lb.getsms_op_moving_msg_txt());
		}
		 //收件箱的数据移动到本地箱
		 
		new Thread(new Runnable() {
			public void run() {
				 List listSmsinfo = null;
				 HashMap map = new HashMap();
				 SmsObjectFactory objectFactory = SmsObjectFactory.getSmsObjectFactory();
				//收件箱 或 发件箱中的数据--->本地箱(接收箱 或 草稿箱)
				 if("8".equalsIgnoreCase(PublicConfig.SMSBoxType)){
						int topCount = listMap.size();
						int count1 = 0;
						for (int i = 0; i < listMap.size(); i++) {
							if(!ParameterConfigServer.cycleFlag)
								break;
							HashMap mapsms = (HashMap) listMap.get(i);
							String index = Tools.checkNull(mapsms.get("index"));//获取短信的索引
							// A successful move removes every cached inbox row whose column 5
							// matches the message index; a failed move changes nothing.
							boolean flag = objectFactory.getIDeviceInboxInterImpl().moveMessageToLacal(mapsms, dest2);
							if (flag) {
								listSmsinfo = null;
								listSmsinfo = NetworkThread.cdmaMsgList;
								for(int _h = 0;_h < listSmsinfo.size();_h++){
									List list = (List)listSmsinfo.get(_h);
									String index1 = Tools.checkNull(list.get(5));//去读短信索引
									if(index.equalsIgnoreCase(index1)){
										NetworkThread.cdmaMsgList.remove(list);
									}
								}
								count1++;
								jProgressBar.countjLabel.setText(String.valueOf(count1) + "/" + topCount);
								jProgressBar.jProgressBar.setValue(count1);
								jProgressBar.jProgressBar.setString(Tools.returnPercent(count1, topCount));
							}
						}
						jProgressBar.canceljButton.setText("OK");
						jProgressBar.canceljButton.setEnabled(true);
						SmsTreeTransferHandler.setPauseTime();
						jProgressBar.dispose();
						//最新删除短信后的短信
						listSmsinfo=null;
						// The table is rebuilt from the pruned cdmaMsgList rather than reread from
						// the device.
						listSmsinfo = NetworkThread.cdmaMsgList;
						Vector smsResultVector = new Vector();
				        for(int i =0 ;i<listSmsinfo.size();i++){
				        	if(listSmsinfo.get(i) instanceof Vector){
				        		 smsResultVector.add((Vector)listSmsinfo.get(i));
				        	}else{
				        		 smsResultVector.add((List)listSmsinfo.get(i));
				        	}
				        }
						Vector smsInfo = Tools.sortSimContent(smsResultVector);//获取短信信息
						smsCon.rowContent = smsInfo;
				        smsCon.tableHeader = smsCon.getTableHeader();//获取表头
				        SmsTableModel smsTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
						smsCon.boxTable.setModel(smsTableModel);
						Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
						Tools.logToControl("out", "==========moveDeviceSelectToLocal===收件箱==select==============");
						smsCon.boxTable.updateUI();
						Tools.setRowSelected(smsCon,row,2);
						}else if("9".equalsIgnoreCase(PublicConfig.SMSBoxType)){
							int topCount = listMap.size();
							int count1 = 0;
							for (int i = 0; i < listMap.size(); i++) {
								if(!ParameterConfigServer.cycleFlag)
									break;
								HashMap mapsms = (HashMap) listMap.get(i);
								String index = Tools.checkNull(mapsms.get("index"));//获取短信的索引
								boolean flag = objectFactory.getIDeviceSendboxInterImpl().moveMessageToLacal(mapsms, dest2);
								if (flag) {
									listSmsinfo = null;
									listSmsinfo = DeviceShortMessageImplByCDMA.outBoxList;
									for(int _h = 0;_h < listSmsinfo.size();_h++){
										List list = (List)listSmsinfo.get(_h);
										// Null or empty cached rows are skipped before column 5 is
										// read.
										if(list != null && list.size()>=1){
											System.err.println("-------------------------listSmsinfo:"+list);
											String index1 = Tools.checkNull(list.get(5));//去读短信索引
											if(index.equalsIgnoreCase(index1)){
												DeviceShortMessageImplByCDMA.outBoxList.remove(list);
											}
										}
									}
									count1++;
									jProgressBar.countjLabel.setText(String.valueOf(count1) + "/" + topCount);
									jProgressBar.jProgressBar.setValue(count1);
									jProgressBar.jProgressBar.setString(Tools.returnPercent(count1, topCount));
								}
							}
							jProgressBar.canceljButton.setText("OK");
							jProgressBar.canceljButton.setEnabled(true);
							SmsTreeTransferHandler.setPauseTime();
							jProgressBar.dispose();
							//最新删除短信后的短信
							listSmsinfo=null;
							listSmsinfo = DeviceShortMessageImplByCDMA.outBoxList;
							// outBoxList is copied into a new ArrayList, so sortSimContent
							// receives a separate list rather than the cache itself.
							List list = new ArrayList();
					        for(int i =0 ;i<listSmsinfo.size();i++){
					      	   list.add(listSmsinfo.get(i));
					        }
							Vector smsInfo = Tools.sortSimContent(list);//获取短信信息
							smsCon.rowContent = smsInfo;
					        smsCon.tableHeader = smsCon.getTableHeader();//获取表头
					        SmsTableModel smsTableModel = new SmsTableModel(smsCon.rowContent,smsCon.tableHeader);
							smsCon.boxTable.setModel(smsTableModel);
							Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
							Tools.logToControl("out", "==========moveDeviceSelectToLocal===发件箱==select===============");
							smsCon.boxTable.updateUI();
							Tools.setRowSelected(smsCon,row,2);
						}


			}
		}).start();
		jProgressBar.setVisible(true);
	}

	}
