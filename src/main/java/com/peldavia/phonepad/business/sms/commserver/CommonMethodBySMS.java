/*
 * Reads stored short messages one slot at a time through NetCommService and sorts each record into
 * read, unread, status-report, sent and unsent lists by its status character, decoding GSM
 * responses with PDUdecoding and CDMA responses by fixed comma positions. getTheStorageSMSList
 * drives this under readSMSLock: it resets the lists and scans the slots, then calls readlocal to
 * merge long-message fragments loaded by readLongMessage and readLocalSMSListFromXML, and finally
 * hands off to NetworkThread. The lists are shared state on one lazily created instance, and
 * unReadSMSList is static. readSMSList and unSendSMSList stay null until the first full read, so
 * qureryUnreadSMSCount needs that read to have run first. The class also re-sorts a contact table
 * when its header is clicked, flipping between descending and ascending on each click.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IShortMessage;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.data.comm.service.SmsCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SelectNumber_lct;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTableModel;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.table.TableColumnModel;

public class CommonMethodBySMS {
	
	public static List dupindex =  new ArrayList();
	
	MessageEvent messageEvent = new MessageEvent();
	/**
	 * Null until getTheStorageSMSList runs; qureryUnreadSMSCount iterates it outside its try
	 * block, so calling that first throws.
	 */
	public List readSMSList=  null;
	public List readLongSMSList=  new ArrayList();
	/**
	 * Static, so every caller shares one list; the constructor and each getTheStorageSMSList call
	 * assign a new list instead of clearing it, so a reference taken earlier keeps the old
	 * contents.
	 */
	public static List unReadSMSList;
	/**
	 * The lists ending in 1 are filled only by execute1, and getTheStorageSMSList never resets
	 * them.
	 */
	public List unReadSMSList1;
	public List sendSMSList;
	public List unSendSMSList;
	public List unReadReportSMSList;
	public List unReadReportSMSList1;
	private List unReadLongSMSList;
	private List unReadLongSMSList1;
	
	public List readDeviceList;
	public List sendDeviceList;
	public List unSendDeviceList;
	public List unReadReportDeviceList;

	/**
	 * Held for the whole of getTheStorageSMSList, so two full reads never interleave their list
	 * resets and fills.
	 */
	public static Object readSMSLock = new Object();
	static IShortMessage iShortMessage = ATFactory.getATFactory()
			.getShortMessageImpl();

	/**
	 * One sort direction for every table: contactSort flips it before sorting, so the first sort
	 * after startup is descending and each later sort reverses the previous one.
	 */
	static String oderby = "asc";
	NetCommService netComm;
	SmsCommService smsCommService;

	public LanguageBean lb;
	
	static DeviceService deviceService = DeviceService.getInstance();

	public static String productNetType ; 
	
	/**
	 * Asks the device service on every call; if that throws, the value cached by the last
	 * successful call is returned, which is null if none succeeded.
	 */
	public static String getProductNetType() {
		try{
			productNetType = deviceService.getProductNetType();
		}catch(RuntimeException e){
			e.printStackTrace();
		}
		return productNetType;
	}
	LogConfig log;
	static LogConfig log1 = Log.getLog(CommonMethodBySMS.class);

	private CommonMethodBySMS() {
		unReadSMSList = new ArrayList();;
		unReadSMSList1=  new ArrayList();
		sendSMSList=  new ArrayList();
		// Left null, unlike the other lists, until getTheStorageSMSList gives it a list.
		unSendSMSList=  null;
		unReadReportSMSList=  new ArrayList();
		unReadReportSMSList1=  new ArrayList();
		unReadLongSMSList= new ArrayList();
		unReadLongSMSList1= new ArrayList();
		
		readDeviceList=  new ArrayList();;
		sendDeviceList=  new ArrayList();
		unSendDeviceList=  new ArrayList();
		unReadReportDeviceList=  new ArrayList();
		
		netComm = NetCommService.getInstance();
		smsCommService = SmsCommService.getInstance();
		
		lb = CustomizeInit.getLanguageBean();
		log = Log.getLog(CommonMethodBySMS.class);
	}

	private static CommonMethodBySMS commonMethodBySMS = null;

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static CommonMethodBySMS getCommonMethodBySMS() {
		if (null == commonMethodBySMS) {
			commonMethodBySMS = new CommonMethodBySMS();
		}
		return commonMethodBySMS;
	}

	/**
	 * Copies each row of the right-hand table into a map: column 0 under "Name", column 1 under
	 * "name" and column 2 under "locType". It maps the click position to a model column, so a
	 * reordered header still sorts the field shown, then refills the same model in sorted order
	 * and hides column 2 again.
	 */
	public void tab_mouseClicked(MouseEvent x, SelectNumber_lct selectNumber_lct) {

		TableColumnModel columns = selectNumber_lct.rightjTable.getColumnModel();
		int rows = selectNumber_lct.rightjTable.getRowCount();
		ArrayList egList = new ArrayList();

		
		CustomizeInit.getLanguageBean();

		for (int i = 0; i < rows; i++) {

			String string = (String) selectNumber_lct.rightjTable.getValueAt(i, 0);
			String locTypeStr = (String) selectNumber_lct.rightjTable.getValueAt(i, 2);
			String telString = (String) selectNumber_lct.rightjTable.getValueAt(i, 1);

			HashMap map = new HashMap();
			map.put("Name", string);
			map.put("locType", locTypeStr);
			map.put("name", telString);

			egList.add(map);
		}

		int selectedColumn_v = columns.getColumnIndexAtX(x.getX());

		int selectedColumn=selectNumber_lct.rightjTable.convertColumnIndexToModel(selectedColumn_v);

		setContactTabModelBySort(selectedColumn, egList,selectNumber_lct.def);
		Tools.setTableColumn_smspb(egList, selectNumber_lct.rightjTable);
		CommonMethodByTelBook.hiddenColumn(2, selectNumber_lct.rightjTable);
	}

	public void setContactTabModelBySort(int selectedColumn,ArrayList contactTableList,TelBookTableModel contactTableModel) {

		// The model is emptied first and rebuilt only from contactTableList, so rows missing from
		// that list are lost; rows come back in Name, name, locType order.
		contactTableModel.removeRows();
		Vector vector = null;
		List sortContactTableList = contactSort(contactTableList, selectedColumn);

		if (null != sortContactTableList) {
			for (int i = 0; i < sortContactTableList.size(); i++) {
				HashMap temp = (HashMap) sortContactTableList.get(i);
				if (null != temp) {
					vector = new Vector();
					vector.add(temp.get("Name"));
					vector.add(temp.get("name"));
					vector.add(temp.get("locType"));
					contactTableModel.addRow(vector);
				}
			}
		}
		
	}

	/**
	 * Builds a new model with the localized name and number headings plus a literal "locType"
	 * heading; the contactSort call also flips the shared sort direction.
	 */
	public TelBookTableModel getContactTabModelBySort(int selectedColumn_v, ArrayList contactTableList) {

		TelBookTableModel telDefaultTableModel = new TelBookTableModel();

		LanguageBean lb=CustomizeInit.getLanguageBean();

		Vector vec = new Vector();

		vec.add(lb.getsms_op_name_txt());//姓名
		vec.add(lb.getsms_op_number_txt());//电话号码
		vec.add("locType");

		telDefaultTableModel.setColumnIdentifiers(vec);

		Vector vector = null;
		List sortContactTableList = contactSort(contactTableList, selectedColumn_v);

		if (null != sortContactTableList) {
			for (int i = 0; i < sortContactTableList.size(); i++) {
				HashMap temp = (HashMap) sortContactTableList.get(i);
				if (null != temp) {
					vector = new Vector();
					vector.add(temp.get("Name"));
					vector.add(temp.get("name"));
					vector.add(temp.get("locType"));
					telDefaultTableModel.addRow(vector);
				}
			}
		}

		return telDefaultTableModel;
	}

	/**
	 * Insertion sort on column 0 ("Name") or column 1 ("name") by String.compareTo. Example,
	 * ascending on "B","A","C": result [B]; A is less than the last entry B, so the scan inserts
	 * it at index 0, giving [A,B]; C is not less than B, so it is appended, giving [A,B,C].
	 */
	public List contactSort(List egList, int colNum) {

		if (oderby.equals("asc")) {
			oderby = "desc";
		} else {
			oderby = "asc";
		}

		List result = new ArrayList();
		// With zero or one element the same list object comes back unsorted, but the direction has
		// still been flipped.
		if (egList.size() > 1 && egList != null) {
			HashMap map0 = (HashMap) egList.get(0);
			result.add(map0);
			for (int i = 1; i < egList.size(); i++) {
				HashMap map_2 = (HashMap) egList.get(i);

				String a = "";
				String b = "";

				// For any other column a and b stay empty and compare equal, so every element is
				// appended and the original order is kept.
				if (colNum == 0) {
					a = map_2.get("Name").toString();
					b = ((HashMap) result.get(result.size() - 1)).get("Name")
							.toString();
				} else if (colNum == 1) {
					a = map_2.get("name").toString();
					b = ((HashMap) result.get(result.size() - 1)).get("name")
							.toString();
				}

				if (oderby.equals("asc")) {
					// Only an element that sorts before the current last entry needs the scan. It
					// is inserted before the first entry it strictly precedes, so equal keys keep
					// their input order.
					if (a.compareTo(b) < 0) {
						for (int j = 0; j < result.size(); j++) {

							HashMap map_X = (HashMap) result.get(j);

							String a1 = "";
							String b1 = "";

							if (colNum == 0) {
								a1 = map_2.get("Name").toString();
								b1 = map_X.get("Name").toString();
							} else if (colNum == 1) {
								a1 = map_2.get("name").toString();
								b1 = map_X.get("name").toString();
							}

							if (a1.compareTo(b1) < 0) {
								if (j == 0) {
									result.add(0, map_2);
								} else {
									result.add(j, map_2);
								}
								break;
							}

						}
					} else {
						result.add(map_2);
					}

				} else {
					// Mirror of the ascending branch: an element greater than the last entry is
					// inserted before the first entry it is greater than.
					if (a.compareTo(b) > 0) {
						for (int j = 0; j < result.size(); j++) {

							HashMap map_X = (HashMap) result.get(j);

							String a1 = "";
							String b1 = "";

							if (colNum == 0) {
								a1 = map_2.get("Name").toString();
								b1 = map_X.get("Name").toString();
							} else if (colNum == 1) {
								a1 = map_2.get("name").toString();
								b1 = map_X.get("name").toString();
							}

							if (a1.compareTo(b1) > 0) {
								if (j == 0) {
									result.add(0, map_2);
								} else {
									result.add(j, map_2);
								}
								break;
							}

						}
					} else {
						result.add(map_2);
					}
				}

			}

		} else {
			return egList;
		}
		return result;
	}

	/**
	 * @description 读取存储在短信息中心的短消息
	 */
	public boolean getTheStorageSMSList(String[] SIMInfo) {

		// The whole read runs under readSMSLock, which makes concurrent calls run one after
		// another.
		synchronized (readSMSLock) {
			// Each read starts from fresh lists, so records from a previous read never carry over.
			readSMSList = new ArrayList();
			unReadSMSList = new ArrayList();;
			sendSMSList = new ArrayList();;
			unSendSMSList = new ArrayList();;
			unReadReportSMSList = new ArrayList();;
			unReadLongSMSList = new ArrayList();;
			readLongSMSList= new ArrayList();

			int maxNum = 0;
			int smsNumber = 0;
			String testResult = "";
			boolean readOver = true;
			int recordIndex = 0;
			String b = "";
			// b and st2 are declared outside the slot loop, so if a CDMA parse fails they keep the
			// previous record's values.
			String st2 = "0";
			ATFactory.getATFactory().getShortMessageImpl();

			SMSHelper smsHelper = new SMSHelper();
			String isSaveSMSToSim = smsHelper
					.issettings_op_sms_save_to_local_txt();
			String simcardid = "";
			try {
				log.info("[CommonMethodBySMS::getTheStorageSMSList]:"
						+ "Start....");
				String recordResult = "";

				// Only a six-element array is read: element 0 is the stored message count and
				// element 1 the slot count. A non-numeric value throws to the outer catch and the
				// method returns false. Any other array skips to the merge and local steps and
				// still returns true.
				if (null != SIMInfo && SIMInfo.length == 6) {
					maxNum = Integer.parseInt(SIMInfo[1]);
					smsNumber = Integer.parseInt(SIMInfo[0]);
					PublicConfig.smsNumber = Integer.toString(smsNumber);
					PublicConfig.simSmsMaxNum = Integer.toString(maxNum);
					if (smsNumber > 0) {
						int readIndex = 0;
						// readIndex counts only slots that returned a record. Example: smsNumber
						// 2, maxNum 10, records in slots 0 and 4; the check at j=5 sees readIndex
						// 2 and stops without reading slots 5 to 9.
						for (int j = 0; j < maxNum; j++) {

							if (readIndex == smsNumber) {
								log.info("[CommonMethodBySMS::getTheStorageSMSList]: sms read over");
								break;
							}

							recordIndex=j;
							recordResult = "";
							List recordsList = new ArrayList();
							testResult="";
						   // Any product type other than "CDMA", ignoring case, takes the GSM
						   // path; a null product type throws to the outer catch.
						   if(!getProductNetType().equalsIgnoreCase("CDMA")){
							   
							   //*********************   GSM   **********************************//

							recordResult = netComm.readOneSMSRecord(recordIndex);// 读取运营商短消息
							// "ok" and "err" skip the slot without counting it, while "servernull"
							// ends the scan; the merge and local steps after the loop still run.
							if(recordResult.equals("ok")) continue;
							if(recordResult.equals("err")) continue;
							if (recordResult.equals("servernull"))// 服务器无回复
							{
								break;
							}
							readIndex++;
							testResult = recordResult;
							// Only the text from the first carriage return on, trimmed, reaches
							// the decoder; recordResult keeps the raw response, whose first
							// character is the status read below.
							if(testResult.indexOf("\r")>-1){
								testResult  = testResult.substring(testResult.indexOf("\r")).trim();
							}			
							recordsList = PDUdecoding.getResult(testResult);

							// This and every later isLongSMS check read a static flag of
							// PDUdecoding, as it stands after this record's decode.
							if (PDUdecoding.isLongSMS){
								recordsList.remove(4); //删除storageType变量,PDU短信为3,集中区为4
							}else{
								recordsList.remove(3); //删除storageType变量,PDU短信为3,集中区为4
							}
							
							// Three trailing fields are appended: transaction ID, an empty IMSI
							// and the slot index. The status flags added later follow them.
							recordsList.add(Tools.getTransactionID()); // 添加内容ID变量
							recordsList.add(""); // IMSI
							recordsList.add(recordIndex); // 添加记录索引变量

							if (recordsList != null && recordsList.size() > 0) {
								if (PDUdecoding.isLongSMS) {
									simcardid = Tools.checkNull(recordsList
											.get(1));
								} else {
									simcardid = Tools.checkNull(recordsList
											.get(0));
								}
							}
						   }
						   
							else{
							
						   //*********************   CDMA   **********************************//
														
									recordResult = netComm.readOneSMSRecord(recordIndex);// 读取运营商短消息
								    
									if(recordResult.equals("ok")) {
										continue;
									}
									if(recordResult.equals("err")) {
										continue;
									}
									if(recordResult.equals("servernull")) {
										break;// 服务器无回复,退出循环
									}
									readIndex++;
									testResult = recordResult;
									String sender2 = "";
									String time2 = "";
									String sendTime2 = "";
									String centerNumber2 = "";
									String iid2 = "";
									String MessageType2 = "";
									try {
										
										// The status is the last comma field of the first line.
										// For "A,B,1\r..." recordResult becomes "1", and its first
										// character drives the dispatch below.
										int idx = recordResult.indexOf("\r");
										if ( idx > -1 ) {
											recordResult = recordResult.substring(0, idx);
											String[] s = recordResult.split(",");
											recordResult = s[s.length-1];
										}
										else {
											String[] s = recordResult.split(",");
											recordResult = s[s.length-1];
										}
										
										// Fixed positions: 0 sender, 8 centre number, 10 the IMSI
										// value, 12 the report marker and 13 a type field split
										// into iid2 (its first character) and time2 (the rest).
										// Send time is rebuilt as fields 3/2/1 4:5:6, so fields 1
										// to 6 of "1,2,3,4,5,6" give "3/2/1 4:5:6".
										String[] s = testResult.split(",");
									
										sender2 = s[0];
										centerNumber2 = s[8];										
										sendTime2 = s[3]+"/"+s[2]+"/"+s[1]+" "+s[4]+":"+s[5]+":"+s[6];
										b = s[10];
										MessageType2 = s[13].toString();;
										time2 = MessageType2.substring(1).trim();
										iid2 = MessageType2.substring(0,1);
										st2 = s[12].toString();
									} catch (RuntimeException e) {
										e.printStackTrace();
										log.info(e.toString());
									}
									
									recordsList = PDUdecoding.getResultByCDMA(sender2,time2,sendTime2,centerNumber2,st2);
									recordsList.add(Tools.getTransactionID()); // 添加内容ID变量
									recordsList.add(b); // IMSI
									recordsList.add(recordIndex); // 添加记录索引变量
			
						} 			
							
							// Dispatches on the first status character: "1" read, "0" received
							// unread or report, "2" unsent, "3" sent, and a leading comma. An
							// exception inside this try is logged and skips only this slot.
							try{
									if (!Tools.isEmpty(recordResult)) {
										String sta = recordResult.substring(0, 1);
										// 存储状态为1: 在SIM卡中读取到
										if (("1").equals(sta)) {

											// 将状态置为已读短信
											recordsList.add("1");
												recordsList.add("6");

											// The same list object goes into readLongSMSList and
											// readSMSList, so removing element 0 afterwards also
											// removes it from the readLongSMSList entry.
											if (PDUdecoding.isLongSMS) {
												
												readLongSMSList.add(recordsList);
												recordsList.remove(0);
											}
											readSMSList.add(recordsList);
										} else if (("0").equals(sta)) {
											// CDMA records count as reports when the field-12
											// marker is "3"; GSM records are tested by
											// PDUdecoding.isReportSMS on the decoded text.
											boolean flag=false;
											if(getProductNetType().equalsIgnoreCase("CDMA")){
												//***********CDMA***************//
												if("3".equals(st2)){
													flag= true;
												}else{
													flag = false;
												}
											}else{
												//****************GSM******************//
												flag= PDUdecoding.isReportSMS(testResult);
											}
											if (!flag) {
												// 收件时将状态置为没读短信
												
												if (PDUdecoding.isLongSMS) {
													// Only long fragments whose element 0 contains one
													// of these two markers are queued for readlocal to
													// regroup; other long records get no unread entry.
													if ((recordsList.get(0).toString().indexOf("050003")) > -1
															|| (recordsList
																	.get(0)
																	.toString()
																	.indexOf("060004")) > -1) {
														unReadLongSMSList
																.add(recordsList);
													}

												} else {
													recordsList.add("0");
													unReadSMSList.add(recordsList);
												}

											} else {
												// 报告收件时将状态置为没读短信
												recordsList.add("0");
												unReadReportSMSList.add(recordsList);
											}
											// Every "0" record, report or not, also lands in
											// readSMSList, so that list holds all received records
											// while the unread lists hold subsets.
											readSMSList.add(recordsList);
										} else if (("2").equals(sta)) {
											// 将状态置为未发送短信
											if (PDUdecoding.isLongSMS) {
												recordsList.remove(0);
											}
											// Unsent records get flags "2" and "7" and the slot
											// index a second time; after the loop they are merged
											// into sendSMSList.
											recordsList.add("2");
											recordsList.add("7");
											recordsList.add(recordIndex);
											unSendSMSList.add(recordsList);
											
											
											
										} else if ("3".equals(sta)) {
											// 将状态置为已经发送短信
											if (PDUdecoding.isLongSMS) {
												recordsList.remove(0);
											}
											// Sent records get "0" and "7" plus the slot index
											// again, the same tail layout as unsent records.
											recordsList.add("0");
											recordsList.add("7");
											recordsList.add(recordIndex);
											sendSMSList.add(recordsList);
											log.info("*****[simread]-5-9******sendSMSList=" + sendSMSList.toString());
										} else if (",".equals(sta)) {

											// This branch tests for reports with
											// PDUdecoding.isReportSMS whatever the network type.
											if (!PDUdecoding.isReportSMS(testResult)) {
												// 收件时将状态置为没读短信
												
												if (PDUdecoding.isLongSMS) {
													recordsList.remove(0);
													List RecordResult_temp = new Vector();
													// The copy blanks element 1: for [a,b,c,d], i=1 adds
													// b, removes it and appends "", so the loop ends
													// with [a,"",c,d]; "0" is then appended.
													for (int i = 0; i < recordsList
															.size(); i++) {
														RecordResult_temp.add(recordsList
																.get(i));
														if (i == 1) {
															RecordResult_temp.remove(i);
															RecordResult_temp.add("");
														}
													}
													if (!RecordResult_temp.isEmpty()) {
														
														RecordResult_temp.add("0");
														unReadSMSList
																.add(RecordResult_temp);
														log.info("*****[simread]-5-10*11*isLongSMS****unReadSMSList=" + unReadSMSList.toString());
													}
												} else {
													List RecordResult_temp = new Vector();
													for (int i = 0; i < recordsList
															.size(); i++) {
														RecordResult_temp.add(recordsList
																.get(i));
														if (i == 1) {
															RecordResult_temp.remove(i);
															RecordResult_temp.add("");
														}
													}
													if (!RecordResult_temp.isEmpty()) {
														RecordResult_temp.add("0");
														unReadSMSList
																.add(RecordResult_temp);
														log.info("*****[simread]-5-10*1*12****unReadSMSList=" + unReadSMSList.toString());
													}
												}

											} else {
												// 报告收件时将状态置为没读短信
												List RecordResult_temp = new Vector();
												// Same blanking copy; report records with a leading
												// comma go to unReadSMSList, not
												// unReadReportSMSList.
												for (int i = 0; i < recordsList
														.size(); i++) {
													RecordResult_temp.add(recordsList
															.get(i));
													if (i == 1) {
														RecordResult_temp.remove(i);
														RecordResult_temp.add("");
													}
												}
												if (!RecordResult_temp.isEmpty()) {
													RecordResult_temp.add("0");
													unReadSMSList
															.add(RecordResult_temp);
													log.info("*****[simread]-5-10*2*isLongSMS****unReadSMSList=" + unReadSMSList.toString());
												}
											}
										}

									}

								} catch (RuntimeException e) {
									log.info("======[error]==========autoReceiveSIMMessage=" + e.toString());
								}
						}//end for 
						
					}//end if (smsNumber > 0) 

				} 
				// Unsent records are merged into sendSMSList and unSendSMSList is emptied, so
				// unSendSMSList is always empty after a read that gets this far.
				sendSMSList.addAll(unSendSMSList); // 把未发送的添加到已发送的list中
				unSendSMSList.clear();
				
				// readlocal appends regrouped long messages to unReadSMSList before the network
				// thread copies SIM data to local storage. isReadSimInfoOver is set only when none
				// of these steps throws.
				readlocal();		
				
				NetworkThread.getNetworkThread().readSimToLocal();
				log.info("[CommonMethodBySMS::getTheStorageSMSList]: End...");
				PublicConfig.isReadSimInfoOver = true;

			} catch (Exception e) {
				// Any exception outside the per-record try ends the read here: the lists keep
				// whatever was filled, isReadSimInfoOver is not set and the method returns false.
				readOver = false;
			}
			return readOver;
		}

	}
	
	/**
	 * Loads fragment records from local files into unReadLongSMSList, groups all fragments by a
	 * key prefix and, for each group, adds to unReadSMSList either one merged message or each
	 * fragment labelled with its part number.
	 */
	private void readlocal() {
		
		String key = "";
		String key4 = "";
		
		Set dupElimination = new HashSet();

		try {
			List alslist = null;
			try {
				 alslist = readLongMessage();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (alslist != null) {
				unReadLongSMSList.addAll(alslist);
			}

			// Two 12-character keys starting "05" that differ only in their last two characters
			// share their first 10 characters, so they form one group. Commas are stripped and the
			// set keeps each group key once.
			if (unReadLongSMSList != null && unReadLongSMSList.size() > 0) {
				for (int i = 0; i < unReadLongSMSList.size(); i++) {

					key = Tools.checkNull(((List) unReadLongSMSList.get(i)).get(0));
					// 较短的key沿用上一个分组key
					if (key.length() >= 12) {
						if (("05").equals(key.substring(0, 2))) {
							key4 = key.substring(0, 10);
						} else {
							key4 = key.substring(0, 12);
						}
					}
					key4 = TextUtil.replaceStr(key4, ",", "");
					if (key4.length() > 0) {
						dupElimination.add(key4);
					}
				}

				Iterator t = dupElimination.iterator();

				try {
					while (t.hasNext()) {
						HashMap map = new HashMap();
						List result = new ArrayList();
						List dupindex1 = new ArrayList();
						List dupindex2 = null;
						List temp_dup_result = new ArrayList();
						String s0 = "";

						int n = 0;

						String key1 = (String) t.next();

						long partCount = 0;
						// The group key's last two characters are read as hex and compared with
						// the fragment count n below; a key ending "03" gives partCount 3, and one
						// ending "0A" gives 10.
						partCount = TextUtil.stringFormat(key1.substring(key1.length() - 2), 16);
						List dupindex3 = null;// 对于重复序列作采取分组比较捕获比较函数

						String key3 = "";

						for (int k = 0; k < unReadLongSMSList.size(); k++) {
							String key5 = Tools
									.checkNull(((List) unReadLongSMSList.get(k))
											.get(0));

							
							dupindex1.add(key5);

						}

						dupindex2 = TextUtil.searchDuplicate(dupindex1);
						if (dupindex2 != null && dupindex2.size() > 0) {

							String key7 = "";
							for (int p = 0; p < dupindex2.size(); p++) {
								key7 = Tools.checkNull(dupindex2.get(p));
								temp_dup_result.add(Tools.checkNull(((List) unReadLongSMSList
										.get(Integer.parseInt(key7))).get(6)));
							}
						}
						// A fragment joins the group when its key contains the group key. n counts
						// each match, but map keeps one entry per full key, so duplicate keys
						// raise n while only the later fragment reaches b.
						for (int j = 0; j < unReadLongSMSList.size(); j++) {
							List list = (List) unReadLongSMSList.get(j);
							key3 = Tools.checkNull(list.get(0));

							dupindex1.add(key3);
							boolean ret = TextUtil.checkContainStr(key3, key1);// 找出序列相同的片段

							if (ret) {
								n++;
								map.put(key3, list);
							}
						}

						// b follows HashMap iteration order, not slot order, and is passed in that
						// order to the merge step.
						Iterator iterator = map.entrySet().iterator();
						ArrayList b = new ArrayList();
						while (iterator.hasNext()) {

							String keys = Tools
									.checkNull(((Map.Entry) iterator.next())
											.getKey());
							b.add(map.get(keys));

						}

						log.info(new StringBuffer().append("count==").append(partCount).append("   n=").append(n).toString());
						// Once at least partCount fragments match, they are merged into one message;
						// otherwise each fragment is listed on its own, prefixed "(part/partCount) ".
						// For example, a fragment key ending "02" in a group with partCount 3 gets
						// "(2/3) ".
						if (partCount <= n) {
							List tempList = longSMSUniteByRepor(b);

							log.info(new StringBuffer().append("tempList==").append(tempList).toString());

							// The merge result is a list holding one message list, which is
							// flagged "0" and added to unReadSMSList; if the merge throws, this
							// group adds nothing.
							for (int j = 0; j < tempList.size(); j++) {

								List list = (List) tempList.get(j);

								list.add("0");
								unReadSMSList.add(list);
							}
						} else {
							for (int j = 0; j < b.size(); j++) {

								List list1 = (List) b.get(j);
								log.info(new StringBuffer().append("list1=33333").append(list1).toString());
								// The part number is the key's last two characters read as hex.
								// Element 0 is then removed, and the element now at index 1 is
								// taken out and put back at index 1 with the prefix.
								s0 = list1.get(0).toString();
								s0 = s0.substring(s0.length() - 2);
								log.info(new StringBuffer().append("key1=444444444444=").append(s0).toString());
								s0 = String.valueOf(TextUtil.stringFormat(s0, 16));
								log.info(new StringBuffer().append("key1=5555555555555=").append(s0).toString());
								list1.remove(0);

								String key6 = Tools.checkNull(list1.get(1));
								list1.remove(1);

								s0 = new StringBuffer().append("(").append(
										s0).append("/")
										.append(partCount).append(") ").toString();
								list1
										.add(1, new StringBuffer().append(s0)
												.append(key6).toString());
								list1.add("0");
								log.info(new StringBuffer().append("=============[d7]=2======list1=").append(
												list1).toString());
								unReadSMSList.add(list1); // 读取到不完整短信
							}
						}
					}

				} catch (Exception e) {
					// An exception in one group stops the remaining groups; groups already handled
					// stay in unReadSMSList.
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Wraps the result of SMSHelper.longSMSUnite(list, "SM") in a one-element list. A null
	 * argument or a failing merge gives an empty list.
	 */
	public List longSMSUniteByRepor(List list) {

		List listMessage = null;
		List tempUniteList = new ArrayList();

		if (list != null) {

			try {
				listMessage = SMSHelper.longSMSUnite(list, "SM");
				tempUniteList.add(listMessage);

			} catch (Exception e) {
				log.info(e.toString());
			}
		}

		return tempUniteList;
	}

	/**
	 * Sorts one record by iid the way the SIM loop sorts by status, and does nothing when
	 * serverresult is empty. Here unsent records get "1","7" with no slot index, and records with
	 * a leading comma get element 1 blanked and then "0","7".
	 */
	private void execute(List RecordResult, String serverresult, String Number,
			String iid) {
		if (!("").equals(serverresult)) {

			if (("1").equals(iid)) {
				RecordResult.add("1");

				// 将状态置为已读短信
				RecordResult.add("6");

				if (PDUdecoding.isLongSMS) {
					RecordResult.remove(0);
				}
				readSMSList.add(RecordResult);
			} else if (("0").equals(iid)) {
				if (PDUdecoding.isReportSMS(Number)) {
					// 报告收件时将状态置为没读短信
					RecordResult.add("0");
					unReadReportSMSList.add(RecordResult);
				} else {
					if (PDUdecoding.isLongSMS) {
						unReadLongSMSList.add(RecordResult);
					} else {
						RecordResult.add("0");
						unReadSMSList.add(RecordResult);
					}

				}
			} else if (("2").equals(iid)) {
				RecordResult.add("1");

				// 将状态置为未发送短信
				RecordResult.add("7");
				unSendSMSList.add(RecordResult);
			} else if (("3").equals(iid)) {
				RecordResult.add("0");

				// 将状态置为已经发送短信
				RecordResult.add("7");

				sendSMSList.add(RecordResult);
			} else if ((",").equals(iid)) {// 没有存储到sim卡，

			
				if (PDUdecoding.isReportSMS(Number)) {
					// 报告收件时将状态置为没读短信

					List RecordResult_temp = new Vector();
					for (int i = 0; i < RecordResult.size(); i++) {
						RecordResult_temp.add(RecordResult.get(i));
						if (i == 1) {
							RecordResult_temp.remove(i);
							RecordResult_temp.add("");
						}
					}
					if (!RecordResult_temp.isEmpty()) {
						RecordResult_temp.add("0");
						RecordResult_temp.add("7");
						unReadSMSList.add(RecordResult_temp);
					}
				} else {
					// 收件时将状态置为没读短信

										
					if (PDUdecoding.isLongSMS) {
						RecordResult.remove(0);
						List RecordResult_temp = new Vector();
						for (int i = 0; i < RecordResult.size(); i++) {
							RecordResult_temp.add(RecordResult.get(i));
							if (i == 1) {
								RecordResult_temp.remove(i);
								RecordResult_temp.add("");
							}
						}
						if (!RecordResult_temp.isEmpty()) {
							RecordResult_temp.add("0");
							RecordResult_temp.add("7");
							unReadSMSList.add(RecordResult_temp);
						}
					} else {
						List RecordResult_temp = new Vector();
						for (int i = 0; i < RecordResult.size(); i++) {
							RecordResult_temp.add(RecordResult.get(i));
							if (i == 1) {
								RecordResult_temp.remove(i);
								RecordResult_temp.add("");
							}
						}
						if (!RecordResult_temp.isEmpty()) {
							RecordResult_temp.add("0");
							RecordResult_temp.add("7");
							unReadSMSList.add(RecordResult_temp);
						}
					}
				}

			}
		}
	}

	/**
	 * Same dispatch as execute, but unread, report and long records go to the lists ending in 1;
	 * read, sent and unsent records go to the lists shared with the SIM read.
	 */
	private void execute1(List RecordResult, String serverresult,
			String Number, String iid) {
		if (!("").equals(serverresult)) {

			if (("1").equals(iid)) {
				RecordResult.add("1");

				// 将状态置为已读短信
				RecordResult.add("6");

				if (PDUdecoding.isLongSMS) {
					RecordResult.remove(0);
				}
				readSMSList.add(RecordResult);
			} else if (("0").equals(iid)) {
				if (PDUdecoding.isReportSMS(Number)) {
					// 报告收件时将状态置为没读短信
					RecordResult.add("0");
					unReadReportSMSList1.add(RecordResult);
				} else {
					if (PDUdecoding.isLongSMS) {

					
						unReadLongSMSList1.add(RecordResult);
					} else {
						RecordResult.add("0");
						unReadSMSList1.add(RecordResult);
					}

				}
			} else if (("2").equals(iid)) {
				RecordResult.add("1");

				// 将状态置为未发送短信
				RecordResult.add("7");
				unSendSMSList.add(RecordResult);
			} else if (("3").equals(iid)) {
				RecordResult.add("0");

				// 将状态置为已经发送短信
				RecordResult.add("7");

				sendSMSList.add(RecordResult);
			} else if ((",").equals(iid)) {// 没有存储到sim卡，

			
				if (PDUdecoding.isReportSMS(Number)) {
					// 报告收件时将状态置为没读短信

					List RecordResult_temp = new Vector();
					for (int i = 0; i < RecordResult.size(); i++) {
						RecordResult_temp.add(RecordResult.get(i));
						if (i == 1) {
							RecordResult_temp.remove(i);
							RecordResult_temp.add("");
						}
					}
					if (!RecordResult_temp.isEmpty()) {
						RecordResult_temp.add("0");
						RecordResult_temp.add("7");
						unReadSMSList1.add(RecordResult_temp);
					}
				} else {
					// 收件时将状态置为没读短信

					if (PDUdecoding.isLongSMS) {
						RecordResult.remove(0);
						List RecordResult_temp = new Vector();
						for (int i = 0; i < RecordResult.size(); i++) {
							RecordResult_temp.add(RecordResult.get(i));
							if (i == 1) {
								RecordResult_temp.remove(i);
								RecordResult_temp.add("");
							}
						}
						if (!RecordResult_temp.isEmpty()) {
							RecordResult_temp.add("0");
							RecordResult_temp.add("7");
							unReadSMSList1.add(RecordResult_temp);
						}
					} else {
						List RecordResult_temp = new Vector();
						for (int i = 0; i < RecordResult.size(); i++) {
							RecordResult_temp.add(RecordResult.get(i));
							if (i == 1) {
								RecordResult_temp.remove(i);
								RecordResult_temp.add("");
							}
						}
						if (!RecordResult_temp.isEmpty()) {
							RecordResult_temp.add("0");
							RecordResult_temp.add("7");
							unReadSMSList1.add(RecordResult_temp);
						}
					}
				}

			}
		}
	}

	/**
	 * Loads every root/item node of the XML file and turns each into a seven-element list: header,
	 * number, content, date, id, state, index. Element 0 (header) is what readlocal uses as the
	 * fragment key. Returns null when the file has no items or loading throws.
	 */
	public List readLocalSMSListFromXML(String file) {
		List resultList = null;
		List locallist = null;
		try {
			XMLTool xmlTool = null;
			XMLTool.setImportExport(true);
			String smsPath = file;
			xmlTool = new XMLTool(smsPath); // 把存储本地信息的xml导入内存
			
			locallist = xmlTool.quertyNodePropertiesValueByPath("root/item",
					ParameterConfigServer.SMSPropertiesArray);
			
			if (locallist != null && locallist.size() > 0) {
				resultList = new ArrayList();
				for (int m = 0; m < locallist.size(); m++) {
					List temmap = new ArrayList();
					HashMap getMap = (HashMap) locallist.get(m);
					temmap.add(Tools.checkNull(getMap.get("header")));
					temmap.add(Tools.checkNull(getMap.get("number")));
					temmap.add(Tools.checkNull(getMap.get("content")));
					temmap.add(Tools.checkNull(getMap.get("date")));
					temmap.add(Tools.checkNull(getMap.get("id")));
					temmap.add(Tools.checkNull(getMap.get("state")));
					temmap.add(Tools.checkNull(getMap.get("index")));
					resultList.add(temmap);
				
				}
			

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultList;
	}

	/**
	 * Returns the process working directory, or an empty string if reading the property throws.
	 */
	public String getClassPath() {
		String classPath = "";
		try {
			classPath = System.getProperty("user.dir");
		} catch (Exception e) {

		}
		return classPath;
	}

	/**
	 * Collects fragment records from every XML file under data/sim/unite/ in the user data
	 * directory. Returns an empty list when the directory is missing, because listFiles then gives
	 * null.
	 */
	public List readLongMessage() {
		List sublist1 = null;
		try {
			// 判断用户本地存储数据是否存在
			String temPath = new StringBuilder().append(ParameterConfigServer.userdata_dir).append("data/sim/unite/").toString();
			// Both replacements pass the path through TextUtil.replaceStr1 with backslash
			// patterns, and the result is the directory read below.
			temPath = TextUtil.replaceStr1(temPath, "\\/", "/");
			temPath = TextUtil.replaceStr1(temPath, "\\", "/");

			if (sublist1 == null) {
				sublist1 = new ArrayList();
			}
			File file = new File(temPath);

			File[] listFile = null;

			listFile = file.listFiles();
			if (listFile != null && listFile.length > 0) {
			
				for (int i = 0; i < listFile.length; i++) {
					if (listFile[i] != null) {

					  if (listFile[i].exists()) {							
						
						// Paths containing "Temp.xml" are deleted without being read. Other files
						// are read and deleted only when they yield records, so a file with no
						// items stays in place.
						if (!TextUtil.checkContainStr(Tools
								.checkNull(listFile[i]), "Temp.xml")) {
							List sublist2 = readLocalSMSListFromXML(Tools
									.checkNull(listFile[i]));
							
							
							if (sublist2 != null && sublist2.size() > 0) {
							
								// The file is deleted before its records are added, so each file's
								// fragments are loaded once; a later call will not find them
								// again.
								listFile[i].delete();
								
								for (int m = 0; m < sublist2.size(); m++) {
									
									sublist1.add(sublist2.get(m));
								}
							
							}
						}
							else {
								listFile[i].delete();
							}
					  }
					}
				}	

			
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sublist1;
	}

	/**
	 * Adds SIM records in readSMSList whose element 6 is "0" to the local-inbox nodes with state
	 * 0. It stores the local counts in ParameterConfigServer and shows the total in the SMS label
	 * tooltip.
	 */
	public static int  qureryUnreadSMSCount(){
		
		int inboxUnreadCount =0;
		int recordcount=0;
		for (int i = 0; i < getCommonMethodBySMS().readSMSList.size(); i++) {
		if(((List) getCommonMethodBySMS().readSMSList.get(i)).get(6).toString().equals("0")){
			recordcount=recordcount+1;
		  }
		}
		try {
			
			AppFrame appFrame = null;
				
			int reportUnreadCount=0;
			
			String tempPath1 = "data/sim/LocalInbox.xml";
			String inboxCount = "root/local[@state=0]";
			
			XMLTool.setImportExport(true);
			XMLTool inboxXMLTool  = new XMLTool(new StringBuilder().append(ParameterConfigServer.userdata_dir).append(tempPath1).toString(),"root");
			inboxUnreadCount = inboxXMLTool.queryNodeCountByXpath(inboxCount);
			
			ParameterConfigServer.UnreadSMSCountInLocalInbox=inboxUnreadCount;
					
			// 状态报告
			String reportPath = "data/sim/LocalReport.xml";
			String reportCount = "root/local[@state=0]";
			XMLTool reportXMLTool  = new XMLTool(new StringBuilder().append(ParameterConfigServer.userdata_dir).append(reportPath).toString(),"root");
			reportUnreadCount = reportXMLTool.queryNodeCountByXpath(reportCount);
			// The report count is stored for other readers but is not part of the returned total.
			ParameterConfigServer.UnreadSMSCountInLocalReportbox = reportUnreadCount;
			appFrame = AppFrame.getAppFrameInit();	
			// With 2 unread SIM records and 3 unread local ones, "%d" in the localized text
			// becomes "5"; a total of 0 clears the tooltip.
			if(inboxUnreadCount+recordcount>0){
				appFrame.rigthSmsJlabel.setToolTipText(CustomizeInit.getLanguageBean().getsms_op_msg_sms_precent_unread_txt().replace("%d", Integer.toString(inboxUnreadCount+recordcount)));
			}
			else
			{
			appFrame.rigthSmsJlabel.setToolTipText(null);
			}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
			// If reading the XML throws, the SIM count is still returned, plus whatever inbox
			// count was set before the failure.
			return inboxUnreadCount+recordcount;
		
	}
	
	/**
	 * Shows that a second getCommonMethodBySMS call returns the same instance, still holding the
	 * "ok" entry added to readSMSList.
	 */
	public static void main(String[] args) {

		CommonMethodBySMS ss = CommonMethodBySMS.getCommonMethodBySMS();
		ss.readSMSList = new ArrayList();
		ss.readSMSList.add("ok");

		ss = CommonMethodBySMS.getCommonMethodBySMS();
	}

}
