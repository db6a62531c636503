/*
 * Handles the modem's unsolicited text-message reports (+CMTI storage notices, +CMT pushed
 * messages and +CDS status reports): parseReportData reads or decodes the message into a field
 * map, then either lists it in the in-memory SIM or device lists or moves it into the local XML
 * store, refreshes the SMS table and pops up a prompt. Long-message parts are pooled in the static
 * longMap under a prefix of their reference field. The first part of each key starts a thread
 * running LongSimunite, which polls the pool every two seconds until every part has arrived or the
 * configured wait passes, then saves the parts merged or individually labelled. readSimByReport
 * and getDeviceSms share one decoding path that picks CDMA or GSM parsing from the device's
 * network type. All state is static and shared between the report handler and those pool threads,
 * and getNewSMSReportInfo only queues raw report text on SmsPool.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.business.statistics.QueryDiagnosisInfoManage;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IShortMessage;
import com.peldavia.phonepad.data.comm.messages.SmsPool;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SmsPromptPanel;
import com.peldavia.phonepad.gui.ui.smsui.ClassZeroSmsDialog;
import com.peldavia.phonepad.gui.ui.smsui.SmsTableModel;
import com.peldavia.phonepad.gui.ui.smsui.smsChatDialog;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.ImageIcon;

public class NewSimTipServer {

	/**
	 * Used here only to delete a card slot once a long-message part has been stored locally.
	 */
	static IShortMessage iShortMessage = ATFactory.getATFactory()
			.getShortMessageImpl();
	/**
	 * Image directory under the class path, with "\/" and "\" both turned into "/"; tipShow and
	 * tipInfoShow append an image name to it, and tipShow uses the bare directory when nothing is
	 * unread.
	 */
	private static String path = TextUtil.replaceStr1(TextUtil.replaceStr1(XMLTool.getClassPath()
			+ "/configure/images/", "\\/", "/"), "\\", "/");
	static LogConfig log = Log.getLog(NewSimTipServer.class);
	/**
	 * Unread count most recently read by tipShow.
	 */
	private static int count = 0;
	private static String key1 = null;
	private static String key2 = null;
	private static String key3 = null;
	/**
	 * Passed to updateLongUnite when all parts of a long message arrived; the timed-out case
	 * passes "0" instead.
	 */
	private static final String deleteFalg = "1";
	public static int simCount = 0;
	private static String flagShow = "";
	/**
	 * Pool keys recorded when a long message's first part arrives; entries are only ever added
	 * here.
	 */
	public static Set headerset = new HashSet();
	/**
	 * Keys whose merge thread has been started; entries are never removed here, so readSimByReport
	 * compares it with longMap to spot a part that arrives after its pool has closed.
	 */
	public static List startPoolThread = new ArrayList();
	public static boolean flushFlag = false;

	private static DeviceShortMessageImplByCDMA deviceSms = new DeviceShortMessageImplByCDMA();

	public static NetCommService netComm = NetCommService.getInstance();
	public static CustomizeBean cb = CustomizeInit.getCustomizeBean();
	private static LogATConfig logger = Log.getATLog(NewSimTipServer.class);
	static List longSMSListByReport = new ArrayList();
	long longsimoldtime = 0;
	long longsimnewtime = 0;
	long longsimbetweenTime = 0;
	static DeviceService deviceService = DeviceService.getInstance();

	static int number = 0;
	// 保存长短信的Map
	public static Map longMap = Collections.synchronizedMap(new HashMap());
	/**
	 * Maps a pool key to its part count; written by LongSimunite.
	 */
	public static Map simcountMap = new HashMap();

	private static AppFrame appFrame = AppFrame.getAppFrameInit();
	private static SMSHelper smsXml = new SMSHelper();

	/**
	 * Row for the in-memory SIM or device lists, in this order: number, content, date, transaction
	 * ID, name, index, state and the type "6".
	 */
	private static List noReadSmsList = null;
	private static DeviceShortMessageImplByCDMA smsMsgCDMA = new DeviceShortMessageImplByCDMA();

	static boolean flagThre = false;

	/**
	 * 解析接收到的+CMTI：...
	 * 
	 * @param report
	 */
	public static boolean parseReportData(String report) {
		HashMap smsMap = new HashMap();
		String writeSimStorage = "";
		int tipCount = 0;
		// Only newlines are stripped here; the type tests below still look at the untouched report
		// text.
		String reportContent = TextUtil.replaceStrWithCase(report, "\n", "");
		smsMap = new HashMap();
		boolean returnFlag = false;

		// 判断报告类型
		if (report.toUpperCase().contains("+CDS:")) {
			// +CDS报告处理
			String cdsRe = TextUtil.replaceStrWithCase(reportContent, "+CDS:", ",");
			// "+CDS:" and each "\r" become commas, so for a report such as "+CDS: 25\r\n<pdu>" the
			// text becomes ", 25,<pdu>," and element 2 of the split is the PDU line.
			cdsRe = TextUtil.replaceStrWithCase(cdsRe, "\r", ",").trim();
			String[] reportArray = cdsRe.split(",");
			String resultReport = reportArray[2];
			smsMap = parseStatusReport(resultReport);
		} else {
			// +CMTI 报告处理
			reportContent = TextUtil.replaceStrWithCase(reportContent, "\r", "").trim();
			reportContent = TextUtil.replaceStrWithCase(reportContent, "\"", "").trim();
			// Starting flag for readSimByReport; on the GSM path it is overwritten by the flag
			// decoded from the PDU.
			String reportFlag = "0";
			reportContent = TextUtil.replaceStrWithCase(reportContent, "+CMTI:", "").trim();

			// After quotes, "\r" and "+CMTI:" are removed, a notice such as +CMTI: "SM",3 becomes
			// SM,3, so element 0 is the storage name and element 1 the slot number.
			String[] reports = reportContent.split(",");

			writeSimStorage = Tools.checkNull(reports[0]);

			if (Tools
					.getConfigValueFromXML("configure/data/Config.xml",
							"rootNode/function/item", "SimSmsFullRead")
					.equals("true")) {
				tipCount = Integer.parseInt(PublicConfig.shortMessageCount);
				if (tipCount == Integer
						.parseInt(PublicConfig.shortMessageMaxCount)) {
					if (writeSimStorage.equalsIgnoreCase("me")) {
						writeSimStorage = "me";
					}
				} else {
					writeSimStorage = Tools.checkNull(reports[0]);
				}
			}

			// Only +CMTI names a slot to read. readSimByReport returns null for storages it does
			// not handle, for an empty read and for a long-message part sent to the pool, in which
			// case the whole follow-up block below is skipped.
			if (report.toUpperCase().contains("+CMTI:")) {
				// 获取存储点位置
				int index = Integer.parseInt(Tools.checkNull(reports[1]));
				// Both branches call the same reader; only the log text differs.
				if (writeSimStorage.equalsIgnoreCase("SM")) {
					log.info("begin to enter function readSimbyReport");
					smsMap = readSimByReport(index, writeSimStorage, reportContent,
							reportFlag);
				} else {
					log.info("begin to enter function deviceSmsHandle");
					smsMap = readSimByReport(index, writeSimStorage, reportContent,
							reportFlag);
				}
			}

			try {
				// 当短信直接推送时，由于此时存入UI显示和Sim卡，可能有时间差，所以直接从推送的短信中取得短信内容
				if (report.toUpperCase().contains("+CMT:")) {
					// 此时为直接推送短信的场景
					String pduString1 = report.split("\r\n")[1];
					Vector msg1 = new Vector();
					String number = "";
					msg1 = PDUdecoding.getResult(pduString1);
					if (PDUdecoding.isLongSMS) {
						msg1.remove(0);
					}
					smsMap.put("number", msg1.get(0).toString());
					smsMap.put("content", msg1.get(1));
					smsMap.put("date", msg1.get(2));
					smsMap.put("state", "0");

					Thread.sleep(1000);// 休息下，控制一下窗口弹出的速度
					// Both branches refresh the dialog content; only a hidden dialog is also made
					// visible.
					if (ClassZeroSmsDialog.getClassZeroSmsDialog().isVisible()) {
						ClassZeroSmsDialog.getClassZeroSmsDialog().updateContent(
								smsMap);
					} else {
						ClassZeroSmsDialog.getClassZeroSmsDialog().updateContent(
								smsMap);
						ClassZeroSmsDialog.getClassZeroSmsDialog().setVisible(true);
					}
					// A flash message is kept only when the user saves it from the dialog.
					return true;
				}
			} catch (Exception e) {
				// A decoding error leaves returnFlag false and falls through to the shared block
				// with whatever smsMap holds at that point.
				returnFlag = false;
				e.printStackTrace();
			}

		}

		// 判读是否需要进行后续操作
		if (smsMap != null && !smsMap.isEmpty()) {

			// Reached for both a decoded +CMTI message and a +CDS report.
			CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
					.getCommonMethodBySMS();

			SmsMaxValue smsMax = new SmsMaxValue();
			int fullSm = 0;
			int fullMe = 0;
			// 判断是否需要提示短信满了
			if ("0".equals(new SMSHelper()
					.issettings_op_sms_save_to_local_txt())
					&& report.toUpperCase().contains("+CMTI:")) {
				// With save-to-local off ("0") a +CMTI message stays in storage and is only added
				// to an in-memory list; the else branch below moves it into the local store
				// instead.
				noReadSmsList = new ArrayList();
				noReadSmsList.add(smsMap.get("number"));
				noReadSmsList.add(smsMap.get("content"));
				noReadSmsList.add(smsMap.get("date"));
				noReadSmsList.add(Tools.getTransactionID());
				noReadSmsList.add(smsMap.get("name"));
				noReadSmsList.add(smsMap.get("index"));
				noReadSmsList.add(smsMap.get("state"));
				noReadSmsList.add("6");// 短信类型
				PublicConfig.simTelHome = smsMap.get("number").toString();
				if (writeSimStorage.equalsIgnoreCase("SM")) {
					// Element 1 of smsSmMax is the card capacity. With capacity 50 and 49 read
					// plus sent rows, 49 <= 50 so the row is added, the count becomes 50 and
					// equals capacity, and the full warning is shown.
					fullSm = Integer.parseInt(smsMax.smsSmMax()[1]);
					if (commonMethodBySMS.readSMSList.size()
							+ commonMethodBySMS.sendSMSList.size() <= fullSm) {
						commonMethodBySMS.readSMSList.add(noReadSmsList);
						responseSmsInboxContent(commonMethodBySMS.readSMSList);
					}
					// 短信全满的情况下
					if (commonMethodBySMS.readSMSList.size()
							+ commonMethodBySMS.sendSMSList.size() == fullSm) {
						Tools.showSMSfull();
					}
				} else if (writeSimStorage.equalsIgnoreCase("ME")) {
					if (Tools
							.getConfigValueFromXML("configure/data/Config.xml",
									"rootNode/function/item", "SimSmsFullRead")
							.equals("true")) {
						// With SimSmsFullRead on, a message in device storage is moved to the
						// local store and counted as unread there rather than listed in memory.
						log.info("prepare to move SMS from device to local");
						moveDeviceInfoToLocalByReport(smsMap);
						ParameterConfigServer.UnreadSMSCountInLocalInbox += 1;
						// 若收件箱已经开启，进行如下操作
						if (null != appFrame.smsPanel) {
							if (report.toUpperCase().contains("+CMTI:")) {
								appFrame.smsPanel.smsCountMap.put("3",
										appFrame.smsPanel.smsCountMap
												.get("3").intValue() + 1);
								appFrame.smsPanel.smsCountMap.put("14",
										appFrame.smsPanel.smsCountMap
												.get("14")
												.intValue() + 1);
								appFrame.smsPanel.refreshLocalTreeNode();
							}
						}
					}
				} else {
					// For other storages the full warning is tested against the CDMA inbox plus
					// outbox count before this message is added, not after.
					fullMe = Integer.parseInt(smsMax.smsMeMax()[1]);
					int numbers = NetworkThread.cdmaMsgList.size()
							+ DeviceShortMessageImplByCDMA.outBoxList.size();
					if (numbers == fullMe) {
						Tools.showSMSfull();
					}
					if (numbers <= fullMe) {
						NetworkThread.cdmaMsgList.add(noReadSmsList);
						responseSmsInboxContent(NetworkThread.cdmaMsgList);
					}
				}

				// smsNumber is kept as a string, so it is parsed, incremented and written back.
				if (writeSimStorage.equalsIgnoreCase("SM")) {
					int smsNumber = Integer.parseInt(PublicConfig.smsNumber);
					smsNumber = smsNumber + 1;
					PublicConfig.smsNumber = Integer.toString(smsNumber);
				}
				// The SIM tree count "6" is reset to the read list size on every path through this
				// block, including the ME path.
				if (null != appFrame.smsPanel) {
					appFrame.smsPanel.smsCountMap.put("6",
							commonMethodBySMS.readSMSList.size());
					appFrame.smsPanel.refreshSimTreeNode();
				}

				returnFlag = true;
			} else {
				// 如果不是提示满之间返回，则执行移动操作；
				log.info("prepare to move SMS from SIM to local");
				// With SimSmsFullRead on, device storage uses the device move and everything else,
				// including a +CDS report, uses the SIM move.
				if (Tools
						.getConfigValueFromXML("configure/data/Config.xml",
								"rootNode/function/item", "SimSmsFullRead")
						.equals("true")) {
					if (writeSimStorage.equalsIgnoreCase("ME")) {
						returnFlag = moveDeviceInfoToLocalByReport(smsMap);
					} else {
						returnFlag = moveSimInfoToLocalByReport(smsMap);
					}
				} else {
					returnFlag = moveSimInfoToLocalByReport(smsMap);
				}
				// The local unread count rises after the move whether or not it succeeded.
				ParameterConfigServer.UnreadSMSCountInLocalInbox += 1;
				if (null != appFrame.smsPanel) {
					if (report.toUpperCase().contains("+CMTI:")) {
						appFrame.smsPanel.smsCountMap.put("3",
								appFrame.smsPanel.smsCountMap.get("3")
										.intValue() + 1);
						appFrame.smsPanel.smsCountMap.put("14",
								appFrame.smsPanel.smsCountMap.get("14")
										.intValue() + 1);
						appFrame.smsPanel.refreshLocalTreeNode();
					}
				}
				// 根据是否开启短信机功能，为显示添加控制条件
				if (Tools.getConfigValueFromXML("configure/data/Config.xml",
						"rootNode/function/item", "OpenSmsType")
						.equals("true")) {
					// When OpenSmsType is on and the class is "class2", the message is also
					// mirrored into the in-memory SIM list, using the same row layout and capacity
					// test as above.
					if (PublicConfig.ClassSmsType.equals("class2")) {
						noReadSmsList = new ArrayList();
						noReadSmsList.add(smsMap.get("number"));
						noReadSmsList.add(smsMap.get("content"));
						noReadSmsList.add(smsMap.get("date"));
						noReadSmsList.add(Tools.getTransactionID());
						noReadSmsList.add(smsMap.get("name"));
						noReadSmsList.add(smsMap.get("index"));
						noReadSmsList.add(smsMap.get("state"));
						noReadSmsList.add("6");// 短信类型
						PublicConfig.simTelHome = smsMap.get("number")
								.toString();

						fullSm = Integer.parseInt(smsMax.smsSmMax()[1]);
						if (commonMethodBySMS.readSMSList.size()
								+ commonMethodBySMS.sendSMSList.size() <= fullSm) {
							commonMethodBySMS.readSMSList.add(noReadSmsList);
							responseSmsInboxContent(commonMethodBySMS.readSMSList);
						}
						int numbers = commonMethodBySMS.readSMSList.size()
								+ commonMethodBySMS.sendSMSList.size();
						if (null != appFrame.smsPanel) {
							appFrame.smsPanel.smsCountMap.put("6",
									commonMethodBySMS.readSMSList.size());
							appFrame.smsPanel.refreshSimTreeNode();
						}
					}
				}
			}

			log.info("show tip info ...");
			// When productionACL is set and the sender is "121" or "DD Aircel", rootNode/isend in
			// Register.xml is set to true; the XMLTool import/export flag is raised around the
			// write and lowered afterwards even if the write throws.
			if (PublicConfig.productionACL == true
					&& (("121".equalsIgnoreCase(smsMap.get("number").toString()))||"DD Aircel".equalsIgnoreCase(smsMap.get("number").toString()))) {
				XMLTool.setImportExport(true);// 使xml程序锁定
				String registerPath = System.getProperty("user.dir")
						+ "/configure/data/Register.xml";
				try {
					XMLTool xmlTool = new XMLTool(registerPath);
					xmlTool.updateNodeTextValue("rootNode/isend", "true");
				} catch (Exception e) {
					e.printStackTrace();
				}
				XMLTool.setImportExport(false);// 使xml程序解锁
			}

			// A +CMTI message gets the new-message prompt; otherwise this is a status report,
			// whose content is passed so tipInfoShow can pick the success or failure text, and
			// counters "4" and "14" are raised.
			if (report.toUpperCase().contains("+CMTI:")) {
				tipInfoShow(1, null);
			} else {
				tipInfoShow(2, smsMap.get("content").toString());
				if (null != appFrame.smsPanel) {
					appFrame.smsPanel.smsCountMap.put("4",
							appFrame.smsPanel.smsCountMap.get("4")
									.intValue() + 1);
					appFrame.smsPanel.smsCountMap.put("14",
							appFrame.smsPanel.smsCountMap.get("14")
									.intValue() + 1);
					appFrame.smsPanel.refreshLocalTreeNode();
				}
			}
		}

		// True for a shown +CMT message or a successful list or move; false when nothing was
		// decoded or a step failed.
		return returnFlag;
	}

	/**
	 * @Description：插入短信池的方法
	 * @param list
	 * @param index
	 */
	private static void insertLongSimunitePool(List list, int index) {
		// Element 0 is the reference field. The key is its first 10 characters when it starts with
		// "05", otherwise its first 12, so a reference of "0500031A0301" gives key "0500031A03"; a
		// reference shorter than 12 characters drops the part without storing it.
		String pdu = list.get(0).toString();
		String key = "";
		boolean returnFlag = false;
		if (pdu.length() >= 12) {
			if ("05".equals(pdu.substring(0, 2))) {
				key = pdu.substring(0, 10);
			} else {
				key = pdu.substring(0, 12);
			}

			// First part for this key: store it locally, free its card slot on success, open the
			// pool and start the thread that waits for the other parts.
			if (longMap.get(key) == null) {
				List list2 = new ArrayList();
				list2.add(list);
				try {
					returnFlag = MoveMessageToLacalServer.moveLongUnite(list,
							key, pdu);
					if (returnFlag) {
						iShortMessage.deleteSim(String.valueOf(index));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				longMap.put(key, list2);
				headerset.add(key);
				key3 = key;
				startPoolThread.add(key);
				// Final copy of the key so the anonymous Runnable can capture it.
				final String poolKey = key;

				Thread t1 = new Thread(new Runnable() {
					public void run() {
						LongSimunite(poolKey);
					}
				});
				t1.start();
			} else {
				// Later part: checkdup appends it only when its reference is not already pooled,
				// so the size grows only for a new part, and only then is it stored and its slot
				// deleted; a duplicate is neither stored again nor deleted from the card.
				List list3 = (List) longMap.get(key);
				// 存放之前的长度
				int oldSize = list3.size();
				List resultList = checkdup(list3, list);
				// 存放新的长度
				int newSize = resultList.size();

				if (list != null && resultList != null && newSize > oldSize) {
					try {
						returnFlag = MoveMessageToLacalServer.moveLongUnite(
								list, key, pdu);
						if (returnFlag) {
							iShortMessage.deleteSim(String.valueOf(index));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// checkdup changes the pooled list in place, so this put stores the same list
				// object.
				longMap.put(key, resultList);
			}
		}
	}

	/**
	 * Compares element 0, the full reference including the part's own trailing digits, of each
	 * pooled part with the new part's, and appends the new part only when none match; it mutates
	 * and returns oldlist.
	 */
	private static List checkdup(List oldlist, List newlist) {
		List list = new ArrayList();
		int found = 0;
		String responseNumber = "";
		String contentOld = "";
		String contentNew = "";
		for (int m = 0; m < oldlist.size(); m++) {
			List listData = (List) oldlist.get(m);
			String index = Tools.checkNull(listData.get(0));
			if (index.equalsIgnoreCase(Tools.checkNull(newlist.get(0)))) {
				found = 1;
				break;
			}

		}
		if (found == 0) {
			oldlist.add(newlist);
		}
		return oldlist;
	}

	/**
	 * @Description：合并长短信
	 * @param key
	 */
	private static void LongSimunite(String key) {
		List list4 = new ArrayList();
		String responseNumber = "";
		// oldSize is the number of parts already pooled when the thread starts, usually 1.
		List oldlist = (List) longMap.get(key);
		int oldSize = oldlist.size();
		List resultList = null;
		int whilenum = 0;
		// The last two hex digits of the key are taken as the total part count: a key ending "03"
		// gives 3, one ending "0A" gives 10.
		long numSMS = TextUtil.stringFormat(key.substring(key.length() - 2),
				16);
		String path = "";

		// The key already has exactly 10 or 12 characters, so path is always equal to the key.
		if ("05".equals(key.substring(0, 2))) {
			path = key.substring(0, 10);
		} else {
			path = key.substring(0, 12);
		}
		simcountMap.put(path, numSMS);
		boolean flag = false;
		long lastPartTime = System.currentTimeMillis();

		// 等待长短信分段到齐，超时则按已收到的分段处理
		while (true) {
			try {
				// Each pass sleeps 2 s. A new part resets the idle timer, and the loop ends with
				// flag true when the pool size equals numSMS. With no new part it ends with flag
				// false once longuniteWaitTime ms have passed, so a wait of 10000 allows about
				// five idle polls.
				Thread.currentThread().sleep(2000);
			} catch (InterruptedException e) {
				logger.info(e.toString());
			}

			resultList = (List) longMap.get(key);
			int newSize = resultList.size();
			if (newSize > oldSize) {
				oldSize = newSize;
				lastPartTime = System.currentTimeMillis();
				if (numSMS != newSize)
					continue;
				flag = true;
				break;
			}
			whilenum++;

			long now = System.currentTimeMillis();

			if (Math.abs(now - lastPartTime) < PublicConfig.longuniteWaitTime)
				continue;

			flag = false;
			break;
		}
		// The pool is removed before saving, so a part arriving later finds its key in
		// startPoolThread but not in longMap, and readSimByReport saves it on its own with a part
		// label.
		longMap.remove(key); // 已经使用后，将短信内容删除

		if (flag) {
			// All parts arrived: they are merged into a single row and the stored parts are marked
			// with deleteFalg.
			List list2 = new ArrayList();
			list2.addAll(resultList);
			list2 = longSMSUniteByRepor(list2);
			log.info("--[88]-1-" + list2);

			try {
				// 更新数据库为合并后的数据
				MoveMessageToLacalServer.updateLongUnite(path, deleteFalg);
			} catch (Exception e) {
				logger.info(e.toString());
			}

			resultList = list2;
		} else {

			// Timed out: each part loses its reference field and its content gets a "(n/total) "
			// prefix, n being the last two hex digits of that part's reference, for example "(2/3)
			// hello"; parts whose reference contains neither "050003" nor "060004" are dropped.
			try {
				MoveMessageToLacalServer.updateLongUnite(path, "0");
			} catch (Exception e) {
				logger.info(e.toString());
			}
			String pduString1 = "";
			String indexSMS = "";
			List all = new ArrayList();
			List lists = null;
			try {
				for (int i = 0; i < resultList.size(); i++) {
					lists = (List) resultList.get(i);
					String indexs = "";
					String pdu = lists.get(0).toString();
					// 截取包序号
					long index = TextUtil.stringFormat(
							pdu.substring(pdu.length() - 2), 16);
					if ((pdu.indexOf("050003") > -1)
							|| (pdu.indexOf("060004") > -1)) {
						indexs = "(" + String.valueOf(index) + "/" + numSMS
								+ ") ";
						lists.remove(0);
						String content = Tools.checkNull(lists.get(1));
						lists.remove(1);
						content = indexs + content;
						lists.add(1, content);
						all.add(lists);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			resultList = all;
		}

		// 保存短信至本地
		String singleRow = "";
		String[] singleArray = null;
		// Row layout here: 0 number, 1 content, 2 date, 5 index; each row goes to local folder
		// "3", and the inbox view is reloaded from LocalInbox.xml after each successful save.
		for (int i = 0; i < resultList.size(); i++) {
			List listData = (List) resultList.get(i);
			String date = Tools.checkNull(listData.get(2));
			String date1 = Tools.checkNull(listData.get(2));
			String date2 = Tools.checkNull(listData.get(2));
			String content = Tools.checkNull(listData.get(1));
			String number = Tools.checkNull(listData.get(0));
			String index = Tools.checkNull(listData.get(5));
			HashMap map = new HashMap();
			map.put("name", "0");
			map.put("number", number);
			map.put("content", content);
			map.put("date", date2);
			map.put("index", index);
			map.put("state", "0");
			ParameterConfigServer.reporttelhome = Tools.checkNull(listData
					.get(0));
			boolean returnFlag = false;
			try {
				returnFlag = MoveMessageToLacalServer.moveSimMessageToLacal(
						map, "3", "1");
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (returnFlag == true) {
				responseSmsInboxContent(
						CustomizeInit.getLanguageBean().getsms_op_inbox_txt(),
						ParameterConfigServer.userdata_dir
								+ "data/sim/LocalInbox.xml");
			}
		}

		// 删除存档短信
		tipShow();
		// The archived parts under this key are cleared; flag tells deleteXml whether the merge
		// completed.
		MoveMessageToLacalServer.deleteXml(path, flag);

		CommonMethodBySMS.qureryUnreadSMSCount();
		// The prompt names whoever is in PublicConfig.simTelHome at that moment, not necessarily
		// this message's sender.
		tipInfoShow(1, null);
		ParameterConfigServer.UnreadSMSCountInLocalInbox += 1;
		if (null != appFrame.smsPanel) {
			appFrame.smsPanel.smsCountMap.put("3",
					appFrame.smsPanel.smsCountMap.get("3").intValue() + 1);
			appFrame.smsPanel.smsCountMap.put("14",
					appFrame.smsPanel.smsCountMap.get("14").intValue() + 1);
			appFrame.smsPanel.refreshLocalTreeNode();
		}
	}

	public static void getNewSMSReportInfo(String pdu) {
		// The "+CMT" test also matches "+CMTI"; any other text only clears the SMS status icon.
		if (pdu.indexOf("+CMTI") > -1 || pdu.indexOf("+CMT") > -1
				|| pdu.indexOf("+CDS") > -1) {
			SmsPool.getSmsPool().putSmsMsg(pdu);
		} else {
			appFrame.rigthSmsJlabel.setIcon(new ImageIcon());
		}
	}

	public static void tipShow() {
		// Runs only when the SMS module exists and the PIN state contains pinStateFlag; the
		// flashing image is shown when the unread count is above zero, otherwise the icon is set
		// from the bare image directory.
		if (PublicConfig.haveSmsOrPBModule) {
			if (TextUtil.checkContainStr(PublicConfig.PinStatus,
					PublicConfig.pinStateFlag)) {
				// 判断收件箱内是否存在未读取短信
				count = CommonMethodBySMS.qureryUnreadSMSCount();
				if (count > 0) {
					appFrame.rigthSmsJlabel.setIcon(Tools
							.pictureLevelRetroflexion(path
									+ cb.getImages_SimFlush()));
				} else {
					appFrame.rigthSmsJlabel.setIcon(Tools
							.pictureLevelRetroflexion(path));
				}

			}
		}
	}

	/*
	 * 显示短信提示
	 * 
	 * @param num 1-新短信提示 2-状态报告提示
	 */
	public static void tipInfoShow(int num, String content) {

		// Nothing happens without the SMS module. With num 1 the prompt shows the contact name for
		// simTelHome and the icon flashes. With num 2 "Success" or "Failure" selects localized
		// text and any other content leaves only the name of ReportTelHome; an open chat dialog is
		// refreshed in both cases.
		if (PublicConfig.haveSmsOrPBModule) {
			if (num == 1) {
				String telHomeName = SmsPromptPanel
						.getNameByNumber(PublicConfig.simTelHome);
				appFrame.rigthSmsJlabel.setIcon(Tools
						.pictureLevelRetroflexion(path
								+ cb.getImages_SimFlush()));
				smsPromptPanel(telHomeName);
			}

			if (num == 2 && content != null) {
				String msgContent = "";
				if (content.equalsIgnoreCase("Success")) {
					msgContent = CustomizeInit.getLanguageMap().get(
							"sms_op_status_report_success");
				} else if (content.equalsIgnoreCase("Failure")) {
					msgContent = CustomizeInit.getLanguageMap().get(
							"sms_op_status_report_fail");
				}
				String telHomeName = SmsPromptPanel
						.getNameByNumber(PublicConfig.ReportTelHome);
				msgContent += telHomeName;
				smsPromptPanel(msgContent);
			}
			/** 增加短信聊天 **/
			if (smsChatDialog.getInstenceOnly() != null) {
				smsChatDialog.getInstenceOnly().insertNewMsg();
			}
		}

	}

	private static void smsPromptPanel(String telHomeName) {
		// The 240x110 dialog's starting point is the screen's right edge minus its width and the
		// screen's bottom, so on a 1920x1080 screen it is (1680, 1080), below the visible area;
		// SmsPromptThread takes it from there.
		SmsPromptThread thread = new SmsPromptThread();
		thread.newMsgPromptDlg = SmsPromptPanel.getSmsPromptPanel(telHomeName,
				NewSimTipServer.appFrame);

		Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
		thread.top_left_X = scrSize.getWidth() - 240;
		thread.top_left_Y = scrSize.getHeight();
		thread.newMsgPromptDlg.telNumLabel.setText(telHomeName);
		thread.newMsgPromptDlg.setSize(240, 110);
		thread.newMsgPromptDlg.setVisible(true);
		thread.start();
		if ("true".equals(PublicConfig.ear))
			Tools.playSound(PublicConfig.earPath);
	}

	/**
	 * Returns a map with simInfoType, name, number, content, date, index and state, or null when
	 * the storage is not handled, the read comes back empty, or a long part has gone to the pool.
	 */
	private static HashMap readSimByReport(int index, String sim_type, String report, String flag) {
		HashMap map = new HashMap();
		String longContent = "";
		int row = 0;

		String number = "";
		String name = "";
		String messageFormat = "";
		String communication = "";
		SMSHelper smsHelper = new SMSHelper();
		String chinese = "";
		String english = "";
		String source = "";
		List longListPdu = null;

		// SM storage is always read; any other storage is read only when SimSmsFullRead is on and
		// the storage is "me", otherwise null is returned.
		if ("SM".equalsIgnoreCase(sim_type)) {

		} else {
			if (Tools
					.getConfigValueFromXML("configure/data/Config.xml",
							"rootNode/function/item", "SimSmsFullRead")
					.equals("true")) {
				if ("me".equalsIgnoreCase(Tools.checkNull(sim_type).trim())) {

				} else {
					return null;
				}
			} else {
				return null;
			}
		}
		// The instance is fetched again before the read; SM uses the card read and "me" the device
		// read.
		netComm = NetCommService.getInstance();
		String results = null;
		if ("SM".equalsIgnoreCase(sim_type)) {
			results = netComm.readReportSimInfo(index);
		} else if ("me".equalsIgnoreCase(sim_type)) {
			results = netComm.readDeviceInfo(index);
		}
		String newResults = results;
		// An empty read means the slot had nothing, so the caller gets null and skips follow-up.
		if ("".equals(results)) {
			log.info("[NewSimTipServer::readSimByReport]: shortMessage info is null");
			return null;
		}

		// CDMA专用
		List msg = new ArrayList();
		boolean isCdmaStatusReport = false;
		if ("CDMA".equalsIgnoreCase(deviceService.getProductNetType())) {
			String decodeResult = "";
			String index1 = "";
			String telphoneNum = "";
			String time = "";
			String smsc = "";
			String sn = "";
			int crIndex = results.indexOf("\r");
			if (crIndex > -1) {

				String indexStr = results.substring(0, crIndex);
				String[] sms = indexStr.split(",");
				index1 = sms[sms.length - 1];
			} else {
				String[] sms = results.split(",");
				index1 = sms[sms.length - 1];
			}
			// The CDMA record is comma-separated: 0 number, 1 to 6 year, month, day, hour, minute
			// and second, 8 time, 10 service centre, 12 message type and 13 the body with its
			// first character dropped; timeParam is built as "day/month/year hour:min:sec".
			String[] sms = newResults.split(",");
			telphoneNum = sms[0];
			time = sms[8];
			smsc = sms[10];
			String day = sms[3];
			String month = sms[2];
			String year = sms[1];
			String hours = sms[4];
			String min = sms[5];
			String sec = sms[6];
			String timeParam = day + "/" + month + "/" + year + " " + hours
					+ ":" + min + ":" + sec;
			messageFormat = sms[13].toString().substring(1).trim();

			String msgType = sms[12];
			msg = PDUdecoding.getResultByCDMA(telphoneNum, messageFormat,
					timeParam, time, msgType);
			// Type "3" is filed as a report; both branches append "", service centre, index and ""
			// after the decoded fields and read number, content and date from positions 0 to 2.
			if (msgType.equals("3")) {
				map.put(ParameterConfigServer.simInfoType,
						ParameterConfigServer.reportInfo);
				msg.add("");
				msg.add(smsc);
				msg.add(index);
				msg.add("");

				map.put("name", smsc);
				map.put("number", Tools.checkNull(msg.get(0)));
				map.put("content", Tools.checkNull(msg.get(1)));
				map.put("date", Tools.checkNull(msg.get(2)));
				map.put("index", index);
				map.put("state", "0");
			} else {
				msg.add("");
				msg.add(smsc);
				msg.add(index);
				msg.add("");
				map.put(ParameterConfigServer.simInfoType,
						ParameterConfigServer.simInfo);
				map.put("name", smsc);
				map.put("number", Tools.checkNull(msg.get(0)));
				map.put("content", Tools.checkNull(msg.get(1)));
				map.put("date", Tools.checkNull(msg.get(2)));
				map.put("index", index);
				map.put("state", "0");
				ParameterConfigServer.reporttelhome = Tools.checkNull(msg
						.get(0));
			}
			return map;

		} else {
			// GSM
			// 解析短信PDU信息，存储至长/短信类别对象中
			String pdu1 = newResults;
			int isMissTel = 0;
			// A record starting with a comma lacks its first field; isMissTel later blanks element
			// 1 of the decoded list.
			if (",".equals(pdu1.substring(0, 1))) {
				isMissTel = 1;
			}

			// 先将"\r"符号之前的所有字符串清除
			int isCRLF = pdu1.indexOf("\r");
			// Everything before the first "\r" is the response header, so only the PDU that
			// follows is decoded.
			if (isCRLF > -1) {
				pdu1 = pdu1.substring(isCRLF);
				pdu1 = pdu1.trim();
			}

			msg = PDUdecoding.getResult(pdu1);
			// The decoder puts a flag after the date, at 3, or at 4 when a reference field leads
			// the list; it is removed so positions stay aligned, and "1" marks a status report.
			if (msg != null && msg.size() > 0) {
				if (PDUdecoding.isLongSMS) {
					flag = Tools.checkNull(msg.get(4));
					msg.remove(4);
				} else {
					flag = Tools.checkNull(msg.get(3));
					msg.remove(3);
				}
			}
			// 若为状态报告，则返回报告内容
			if ("1".equalsIgnoreCase(flag)) {
				// The copy loop replaces element 1 with an empty string and keeps the rest in
				// place: [a, b, c, d] becomes [a, "", c, d].
				if (isMissTel != 0) {
					List n = new ArrayList();
					for (int j = 0; j < msg.size(); j++) {
						n.add(msg.get(j));
						if (j == 1) {
							n.remove(j);
							n.add("");
						}
					}
					msg = n;
				}
				map.put(ParameterConfigServer.simInfoType,
						ParameterConfigServer.reportInfo);
				msg.add("");
				msg.add("");
				msg.add(index);
				msg.add("");

				map.put("name", name);
				map.put("number", Tools.checkNull(msg.get(0)));
				map.put("content", Tools.checkNull(msg.get(1)));
				map.put("date", Tools.checkNull(msg.get(2)));
				map.put("index", index);
				map.put("state", "0");
				return map;
			}
			// 若短信属于长短信，则进行发信息关键标志对比，若存在，直接拼接上短信内容，之后返回map
			if (PDUdecoding.isLongSMS) {

				// Same key rule as insertLongSimunitePool, so this part maps to the same pool.
				String longRefrenceNumber = Tools.checkNull(msg.get(0));
				String key = "";
				if ("05".equals(longRefrenceNumber.substring(0, 2))) {
					key = longRefrenceNumber.substring(0, 10);
				} else {
					key = longRefrenceNumber.substring(0, 12);

				}
				// A merge thread was already started for this key but the pool is gone, so the
				// thread has finished; with save-to-local "1" the part is returned alone, its
				// content prefixed "(n/total) " when the key contains "050003" or "060004",
				// otherwise with empty content.
				for (int h = 0; h < startPoolThread.size(); h++) {
					String strLong = Tools.checkNull(startPoolThread.get(h));
					if (key.equalsIgnoreCase(strLong)) {
						Iterator it = longMap.entrySet().iterator();
						boolean longSmsTipContinue = false;
						while (it.hasNext()) {
							Map.Entry entry = (Map.Entry) it.next();
							String poolLong = String.valueOf(entry.getKey());
							if (poolLong.equalsIgnoreCase(key)) {
								longSmsTipContinue = true;
								break;
							}
						}
						// false表示短信池中不存在此条数据
						if (!longSmsTipContinue) {
							// 再按照配置文件判断是否保存至本地文本
							String longSmsByDevice = smsHelper
									.issettings_op_sms_save_to_local_txt();
							if ("1".equals(longSmsByDevice)) {
								String indexPdu = msg.get(0).toString();
								// 截取包序号
								long indexs = TextUtil.stringFormat(indexPdu
										.substring(indexPdu.length() - 2), 16);
								// 截取包个数
								long numSMS = TextUtil
										.stringFormat(
												key.substring(key.length() - 2),
												16);
								String indexs2 = "(" + String.valueOf(indexs)
										+ "/" + numSMS + ") ";
								if ((key.indexOf("050003") > -1)
										|| (key.indexOf("060004") > -1)) {
									String contentLong = Tools.checkNull(msg
											.get(2));
									contentLong = indexs2 + contentLong;
									longContent = contentLong;
								}
								msg.remove(0);
								msg.add("");
								msg.add("");
								msg.add(index);
								msg.add("");
								HashMap mapTmp = new HashMap();

								mapTmp.put(ParameterConfigServer.simInfoType,
										ParameterConfigServer.simInfo);
								mapTmp.put("name", name);
								mapTmp.put("number", Tools.checkNull(msg.get(0)));
								mapTmp.put("content", longContent);
								mapTmp.put("date", Tools.checkNull(msg.get(2)));
								mapTmp.put("index", index);
								mapTmp.put("state", "0");
								ParameterConfigServer.reporttelhome = Tools
										.checkNull(msg.get(0));
								return mapTmp;
							}

						}
					}
				}
			}
			// 长短信放入短信池等待合并
			if (PDUdecoding.isLongSMS && isMissTel == 0
					&& "1".equals(smsHelper.issettings_op_sms_save_to_local_txt())) {
				// The appended "", "" and index complete the pooled row; null tells
				// parseReportData there is nothing more to do, since the pool thread stores the
				// part.
				msg.add("");
				msg.add("");
				msg.add(index);
				insertLongSimunitePool(msg, index);
				return null;
			}
			// PDU以逗号开头时，移除第二项并在末尾补空
			if (isMissTel != 0) {
				// A long part that is not pooled loses its reference first, then element 1 is
				// blanked as above.
				if (PDUdecoding.isLongSMS) {
					msg.remove(0);
				}
				List n = new ArrayList();
				for (int j = 0; j < msg.size(); j++) {
					n.add(msg.get(j));
					if (j == 1) {
						n.remove(j);
						n.add("");
					}
				}
				msg = n;
			}
		}

		// Every returned row gets "", "", index and ""; with save-to-local "0" a long part's
		// reference is removed here so number, content and date sit at positions 0 to 2.
		msg.add("");
		msg.add("");
		msg.add(index);
		msg.add("");
		String returnLong = smsHelper.issettings_op_sms_save_to_local_txt();
		if ("0".equals(returnLong)) {
			if (PDUdecoding.isLongSMS)
				msg.remove(0);
		}
		// Marking device storage as "me" sends it through the non-simInfo branch of
		// moveDeviceInfoToLocalByReport.
		if ("me".equalsIgnoreCase(sim_type)) {
			map.put(ParameterConfigServer.simInfoType, "me");
		} else {
			map.put(ParameterConfigServer.simInfoType,
					ParameterConfigServer.simInfo);
		}
		map.put("name", name);
		map.put("number", Tools.checkNull(msg.get(0)));
		map.put("content", Tools.checkNull(msg.get(1)));
		map.put("date", Tools.checkNull(msg.get(2)));
		map.put("index", index);
		map.put("state", "0");

		// Kept as the sender of the last message decoded.
		ParameterConfigServer.reporttelhome = Tools.checkNull(msg.get(0));
		return map;

	}

	/**
	 * Same decoding as readSimByReport, but it reads through readOneSMSRecord. Storage is rejected
	 * only when it is not SM, SimSmsFullRead is on and it is not "me", so with that setting off
	 * any storage is read.
	 */
	public static HashMap getDeviceSms(int index, String sim_type) {
		HashMap map = new HashMap();
		String longContent = "";
		int row = 0;
		String number = "";
		String name = "";
		String messageFormat = "";
		String communication = "";
		SMSHelper smsHelper = new SMSHelper();
		String chinese = "";
		String english = "";
		String source = "";
		List longListPdu = null;

		if (!"SM".equalsIgnoreCase(sim_type)
				&& Tools
						.getConfigValueFromXML("configure/data/Config.xml",
								"rootNode/function/item", "SimSmsFullRead")
						.equals("true")
				&& !"me".equalsIgnoreCase(Tools.checkNull(sim_type).trim())) {
			return null;
		}
		netComm = NetCommService.getInstance();
		String results = netComm.readOneSMSRecord(index);
		String newResults = results;
		if ("".equals(results)) {
			log.info("[NewSimTipServer::readSimByReport]: shortMessage info is null");
			return null;
		}

		// CDMA专用
		List msg = new ArrayList();
		boolean isCdmaStatusReport = false;
		if ("CDMA".equalsIgnoreCase(deviceService.getProductNetType())) {
			String decodeResult = "";
			String index1 = "";
			String telphoneNum = "";
			String time = "";
			String smsc = "";
			String sn = "";
			int crIndex = results.indexOf("\r");
			if (crIndex > -1) {

				String indexStr = results.substring(0, crIndex);
				String[] sms = indexStr.split(",");
				index1 = sms[sms.length - 1];
			} else {
				String[] sms = results.split(",");
				index1 = sms[sms.length - 1];
			}
			String[] sms = newResults.split(",");
			telphoneNum = sms[0];
			time = sms[8];
			smsc = sms[10];
			String day = sms[3];
			String month = sms[2];
			String year = sms[1];
			String hours = sms[4];
			String min = sms[5];
			String sec = sms[6];
			String timeParam = day + "/" + month + "/" + year + " " + hours
					+ ":" + min + ":" + sec;
			messageFormat = sms[13].toString().substring(1).trim();

			String msgType = sms[12];
			msg = PDUdecoding.getResultByCDMA(telphoneNum, messageFormat,
					timeParam, time, msgType);
			if (msgType.equals("3")) {
				map.put(ParameterConfigServer.simInfoType,
						ParameterConfigServer.reportInfo);
				msg.add("");
				msg.add(smsc);
				msg.add(index);
				msg.add("");

				map.put("name", smsc);
				map.put("number", Tools.checkNull(msg.get(0)));
				map.put("content", Tools.checkNull(msg.get(1)));
				map.put("date", Tools.checkNull(msg.get(2)));
				map.put("index", index);
				map.put("state", "0");
			} else {
				msg.add("");
				msg.add(smsc);
				msg.add(index);
				msg.add("");
				map.put(ParameterConfigServer.simInfoType,
						ParameterConfigServer.simInfo);
				map.put("name", smsc);
				map.put("number", Tools.checkNull(msg.get(0)));
				map.put("content", Tools.checkNull(msg.get(1)));
				map.put("date", Tools.checkNull(msg.get(2)));
				map.put("index", index);
				map.put("state", "0");
				ParameterConfigServer.reporttelhome = Tools.checkNull(msg
						.get(0));
			}
			return map;

		} else {
			// GSM
			// 解析短信PDU信息，存储至长/短信类别对象中
			String pdu1 = newResults;
			int isMissTel = 0;
			if (",".equals(pdu1.substring(0, 1))) {
				isMissTel = 1;
			}

			// 先将"\r"符号之前的所有字符串清除
			int isCRLF = pdu1.indexOf("\r");
			if (isCRLF > -1) {
				pdu1 = pdu1.substring(isCRLF);
				pdu1 = pdu1.trim();
			}

			// Unlike readSimByReport there is no status-report check and the decoded flag is not
			// removed; it stays after the date, so number, content and date are still read from
			// positions 0 to 2.
			msg = PDUdecoding.getResult(pdu1);

			// 若短信属于长短信，则进行发信息关键标志对比，若存在，直接拼接上短信内容，之后返回map
			if (PDUdecoding.isLongSMS) {

				String longRefrenceNumber = Tools.checkNull(msg.get(0));
				String key = "";
				if ("05".equals(longRefrenceNumber.substring(0, 2))) {
					key = longRefrenceNumber.substring(0, 10);
				} else {
					key = longRefrenceNumber.substring(0, 12);

				}
				// Same late-part handling as in readSimByReport: a started thread with no pool
				// left means the part is returned alone with a part label.
				for (int h = 0; h < startPoolThread.size(); h++) {
					String strLong = Tools.checkNull(startPoolThread.get(h));
					if (key.equalsIgnoreCase(strLong)) {
						Iterator it = longMap.entrySet().iterator();
						boolean longSmsTipContinue = false;
						while (it.hasNext()) {
							Map.Entry entry = (Map.Entry) it.next();
							String poolLong = String.valueOf(entry.getKey());
							if (poolLong.equalsIgnoreCase(key)) {
								longSmsTipContinue = true;
								break;
							}
						}
						// false表示短信池中不存在此条数据
						if (!longSmsTipContinue) {
							// 再按照配置文件判断是否保存至本地文本
							String longSmsByDevice = smsHelper
									.issettings_op_sms_save_to_local_txt();
							if ("1".equals(longSmsByDevice)) {
								String indexPdu = msg.get(0).toString();
								// 截取包序号
								long indexs = TextUtil.stringFormat(indexPdu
										.substring(indexPdu.length() - 2), 16);
								// 截取包个数
								long numSMS = TextUtil
										.stringFormat(
												key.substring(key.length() - 2),
												16);
								String indexs2 = "(" + String.valueOf(indexs)
										+ "/" + numSMS + ") ";
								if ((key.indexOf("050003") > -1)
										|| (key.indexOf("060004") > -1)) {
									String contentLong = Tools.checkNull(msg
											.get(2));
									contentLong = indexs2 + contentLong;
									longContent = contentLong;
								}
								msg.remove(0);
								msg.add("");
								msg.add("");
								msg.add(index);
								msg.add("");
								HashMap mapTmp = new HashMap();

								mapTmp.put(ParameterConfigServer.simInfoType,
										ParameterConfigServer.simInfo);
								mapTmp.put("name", name);
								mapTmp.put("number", Tools.checkNull(msg.get(0)));
								mapTmp.put("content", longContent);
								mapTmp.put("date", Tools.checkNull(msg.get(2)));
								mapTmp.put("index", index);
								mapTmp.put("state", "0");
								ParameterConfigServer.reporttelhome = Tools
										.checkNull(msg.get(0));
								return mapTmp;
							}

						}
					}
				}
			}
			// 长短信放入短信池等待合并
			if (PDUdecoding.isLongSMS && isMissTel == 0
					&& "1".equals(smsHelper.issettings_op_sms_save_to_local_txt())) {
				// Pooled exactly as in readSimByReport, and null is returned for the same reason.
				msg.add("");
				msg.add("");
				msg.add(index);
				insertLongSimunitePool(msg, index);
				return null;
			}
			// PDU以逗号开头时，移除第二项并在末尾补空
			if (isMissTel != 0) {
				if (PDUdecoding.isLongSMS) {
					msg.remove(0);
				}
				List n = new ArrayList();
				for (int j = 0; j < msg.size(); j++) {
					n.add(msg.get(j));
					if (j == 1) {
						n.remove(j);
						n.add("");
					}
				}
				msg = n;
			}
		}

		// Same row completion and "me" marking as readSimByReport.
		msg.add("");
		msg.add("");
		msg.add(index);
		msg.add("");
		String returnLong = smsHelper.issettings_op_sms_save_to_local_txt();
		if ("0".equals(returnLong)) {
			if (PDUdecoding.isLongSMS)
				msg.remove(0);
		}
		if ("me".equalsIgnoreCase(sim_type)) {
			map.put(ParameterConfigServer.simInfoType, "me");
		} else {
			map.put(ParameterConfigServer.simInfoType,
					ParameterConfigServer.simInfo);
		}
		map.put("name", name);
		map.put("number", Tools.checkNull(msg.get(0)));
		map.put("content", Tools.checkNull(msg.get(1)));
		map.put("date", Tools.checkNull(msg.get(2)));
		map.put("index", index);
		map.put("state", "0");

		ParameterConfigServer.reporttelhome = Tools.checkNull(msg.get(0));
		return map;

	}

	/**
	 * 解析短信状态报告（+CDS）
	 */
	private static HashMap parseStatusReport(String report) {

		// Blank report text gives an empty map, which parseReportData treats as nothing to handle.
		HashMap map = new HashMap();
		int row = 0;

		String number = "";
		String name = "";
		String messageFormat = "";

		List msg = new ArrayList();
		String crlf = report;
		if (Tools.isEmpty(crlf)) {
			return map;
		}
		// 若短信状态报告第一个字符是逗号，则使用PC端自动处理方式；
		int isMissTel = 0;
		// A leading comma means the first field is absent, so element 1 of the decoded list is
		// blanked below.
		if (",".equals(crlf.substring(0, 1))) {
			isMissTel = 1;
		}

		msg = PDUdecoding.getResult(crlf);

		// Blanks element 1 while keeping the list length, as in readSimByReport.
		if (isMissTel != 0) {
			List n = new ArrayList();
			for (int j = 0; j < msg.size(); j++) {
				n.add(msg.get(j));
				if (j == 1) {
					n.remove(j);
					n.add("");
				}
			}
			msg = n;
		}

		// Marked as a report so moveSimInfoToLocalByReport takes its report branch.
		map.put(ParameterConfigServer.simInfoType,
				ParameterConfigServer.reportInfo);
		map.put("number", Tools.checkNull(msg.get(0)));
		map.put("content", Tools.checkNull(msg.get(1)));
		map.put("date", Tools.checkNull(msg.get(2)));

		// A +CDS report comes straight from the network: it has no place on the card.
		map.put("index", "");
		map.put("state", "0");

		return map;
	}

	/**
	 * @param fiveList
	 * @return 合并后的长短信
	 */
	private static List longSMSUniteByRepor(List fiveList) {
		// Wraps the merged row from SMSHelper.longSMSUnite in a one-element list so LongSimunite's
		// save loop sees a single row; if merging throws, the list is empty and nothing is saved.
		List list = null;
		List all = new ArrayList();
		if (fiveList != null) {
			try {
				list = SMSHelper.longSMSUnite(fiveList, "SM");
				all.add(list);
			} catch (Exception e) {
				logger.info(e.toString());
			}
		}
		return all;
	}

	/**
	 * 通过报告存储短信内存至PC端
	 *
	 * @param simMap
	 */
	public static boolean moveDeviceInfoToLocalByReport(HashMap simMap) {
		// Starts true, so a path that neither moves nor throws still reports success; any
		// exception returns false.
		boolean result = true;
		int notify = 0;

		try {
			// A normal message goes to local folder "3". If that fails it is tried as a report in
			// folder "4", whose view is LocalReport.xml. When the selected tree node names the PC
			// store, every local folder is shown instead of one box.
			if (Tools.checkNull(simMap.get(ParameterConfigServer.simInfoType))
					.equalsIgnoreCase(ParameterConfigServer.simInfo)) {
				result = MoveMessageToLacalServer.moveDeviceMessageToLacal(
						simMap, "3");
				log.info("moveSimInfoToLocalByReport flush sms inbox content");
				if (result) {
					if (SmsConfigInfo.treeNodeName.contains(CustomizeInit
							.getLanguageBean().getsms_op_pc_txt())) {
						responseSmsLocalContent();
					} else {
						responseSmsInboxContent(
								CustomizeInit.getLanguageBean()
										.getsms_op_inbox_txt(),
								ParameterConfigServer.userdata_dir
										+ "data/sim/LocalInbox.xml");
					}
				} else {
					result = MoveMessageToLacalServer
							.moveDeviceMessageToLacal(simMap, "4");
					if (result) {
						if (SmsConfigInfo.treeNodeName.contains(CustomizeInit
								.getLanguageBean().getsms_op_pc_txt())) {
							responseSmsLocalContent();
						} else {
							responseSmsInboxContent(CustomizeInit
									.getLanguageBean().getsms_op_reports_txt(),
									ParameterConfigServer.userdata_dir
											+ "data/sim/LocalReport.xml");
						}
					}
				}
				QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
				tipShow();
			} else {
				// The "me" type from readSimByReport lands here: it is moved to folder "3" without
				// the report retry, the diagnosis refresh or the icon update.
				result = MoveMessageToLacalServer.moveDeviceMessageToLacal(
						simMap, "3");
				if (result) {
					if (SmsConfigInfo.treeNodeName.contains(CustomizeInit
							.getLanguageBean().getsms_op_pc_txt())) {
						responseSmsLocalContent();
					} else {
						responseSmsInboxContent(
								CustomizeInit.getLanguageBean()
										.getsms_op_inbox_txt(),
								ParameterConfigServer.userdata_dir
										+ "data/sim/LocalInbox.xml");
					}
				}
			}
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 通过报告存储短信内存至PC端
	 *
	 * @param simMap
	 */
	public static boolean moveSimInfoToLocalByReport(HashMap simMap) {
		// A normal message goes to folder "3" on the card path; anything else, such as a +CDS
		// report, goes to report folder "4", and either way the matching view is refreshed.
		boolean result = true;
		int notify = 0;

		try {
			if (Tools.checkNull(simMap.get(ParameterConfigServer.simInfoType))
					.equalsIgnoreCase(ParameterConfigServer.simInfo)) {
				result = MoveMessageToLacalServer.moveSimMessageToLacal(simMap,
						"3", "1");
				log.info("moveSimInfoToLocalByReport flush sms inbox content");
				if (result) {
					if (SmsConfigInfo.treeNodeName.contains(CustomizeInit
							.getLanguageBean().getsms_op_pc_txt())) {
						responseSmsLocalContent();
					} else {
						responseSmsInboxContent(
								CustomizeInit.getLanguageBean()
										.getsms_op_inbox_txt(),
								ParameterConfigServer.userdata_dir
										+ "data/sim/LocalInbox.xml");
					}
				}
			} else {
				// Only a report read from the card (it has an index) is deleted there.
				result = MoveMessageToLacalServer.moveReportMessageToLacal(simMap, "4",
						"".equals(Tools.checkNull(simMap.get("index"))) ? "0" : "1");
				if (result) {
					if (SmsConfigInfo.treeNodeName.contains(CustomizeInit
							.getLanguageBean().getsms_op_pc_txt())) {
						responseSmsLocalContent();
					} else {
						responseSmsInboxContent(
								CustomizeInit.getLanguageBean()
										.getsms_op_reports_txt(),
								ParameterConfigServer.userdata_dir
										+ "data/sim/LocalReport.xml");
					}
				}
			}
			// Runs after either branch, whether or not the move succeeded.
			QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		}
		return result;
	}

	// 刷新短信内容
	public static void responseSmsInboxContent(String titleName,
			String localInboxPath) {
		// Only box types 3, 4, 5, 6, 8, 10 and 11 are redrawn, and only when the selected tree
		// node contains titleName or the box type is 6.
		if (Integer.parseInt(PublicConfig.SMSBoxType) == 3
				|| Integer.parseInt(PublicConfig.SMSBoxType) == 4
				|| Integer.parseInt(PublicConfig.SMSBoxType) == 11
				|| Integer.parseInt(PublicConfig.SMSBoxType) == 5
				|| Integer.parseInt(PublicConfig.SMSBoxType) == 10
				|| Integer.parseInt(PublicConfig.SMSBoxType) == 6
				|| Integer.parseInt(PublicConfig.SMSBoxType) == 8) {
			if (SmsConfigInfo.treeNodeName.contains(titleName)
					|| PublicConfig.SMSBoxType.equals("6")) {
				if (NewSimTipServer.appFrame.smsPanel != null) {
					AppFrame af = AppFrame.getAppFrameInit();
					// The local file is always loaded, but types 6 and 8 show the in-memory SIM or
					// CDMA inbox list instead.
					Vector smsV = new SmsFactory().getSmsContent("local")
							.getSmsContent(localInboxPath);
					Vector<String[]> showContentVector = null;

					if (PublicConfig.SMSBoxType.equals("6")) {
						showContentVector = (Vector<String[]>) Tools
								.sortSimContent(CommonMethodBySMS
										.getCommonMethodBySMS().readSMSList);
					} else if (PublicConfig.SMSBoxType.equals("8")) {
						showContentVector = (Vector<String[]>) Tools
								.sortSimContent(NetworkThread.cdmaMsgList);
					} else {
						showContentVector = (Vector<String[]>) Tools
								.sortSimContent(smsV);
					}
					af.smsPanel.rowContent = showContentVector;

					// Column widths are captured before the model is replaced and restored right
					// after, so the user's sizing survives the refresh.
					List columnWidthList = Tools
							.getTableWidth(af.smsPanel.boxTable);
					SmsTableModel dtmodel = new SmsTableModel(
							af.smsPanel.rowContent, af.smsPanel.tableHeader);
					af.smsPanel.boxTable.setModel(dtmodel);

					Tools.setTableWidth(af.smsPanel.boxTable,
							columnWidthList);
					Tools.setTableColumn(af.smsPanel.rowContent,
							af.smsPanel.boxTable);

					String title = "";
					// the PC inbox (3) and the SIM (6) and device (8) inboxes shown above
					if (Integer.parseInt(PublicConfig.SMSBoxType) == 3 || Integer.parseInt(PublicConfig.SMSBoxType) == 6
							|| Integer.parseInt(PublicConfig.SMSBoxType) == 8) {
						title = af.lb.getsms_op_inbox_txt();
					} else if (Integer.parseInt(PublicConfig.SMSBoxType) == 4) {
						title = af.lb.getsms_op_reports_txt();
					} else if (Integer.parseInt(PublicConfig.SMSBoxType) == 5) {
						title = af.lb.getsms_op_outbox_txt();
					} else {
						// Types 10 and 11 fall through to the draft title.
						title = af.lb.getsms_op_draft_txt();
					}
					Tools.setBoxInfoContent(title, af.smsPanel);

					af.smsPanel.boxTable.updateUI();
				}
			}
		}
	}

	/**
	 * Shows every local folder at once, sorted, with the header reread from the panel; used when
	 * the selected tree node names the PC store.
	 */
	public static void responseSmsLocalContent() {
		Vector smsV = new SmsFactory().getSmsContent("localAll")
				.getLocalAllContent();
		appFrame.smsPanel.rowContent = (Vector<String[]>) Tools
				.sortSimContent(smsV);
		appFrame.smsPanel.tableHeader = appFrame.smsPanel
				.getTableHeader();
		SmsTableModel dtmodel = new SmsTableModel(
				appFrame.smsPanel.rowContent,
				appFrame.smsPanel.tableHeader);
		appFrame.smsPanel.boxTable.setModel(dtmodel);
		Tools.setTableColumn(appFrame.smsPanel.rowContent,
				appFrame.smsPanel.boxTable);
		Tools.setSmsButtonAndTextArea(appFrame.smsPanel);
		appFrame.smsPanel.boxTable.updateUI();
	}

	/**
	 * 刷新收件箱内容
	 */
	private static void responseSmsInboxContent(List readSMSList) {

		// Redraws only for box types 6, 8 and 12 with the panel open; type 12 shows the given list
		// and the sent list together, and the title is always the inbox one.
		CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
				.getCommonMethodBySMS();
		log.info("responseSmsInboxContent PublicConfig.SMSBoxType=="
				+ PublicConfig.SMSBoxType);
		if ((Integer.parseInt(PublicConfig.SMSBoxType) == 6
				|| Integer.parseInt(PublicConfig.SMSBoxType) == 8 || Integer
					.parseInt(PublicConfig.SMSBoxType) == 12)
				&& NewSimTipServer.appFrame.smsPanel != null) {
			try {
				AppFrame af = AppFrame.getAppFrameInit();
				Vector<String[]> showContentVector = null;
				if (Integer.parseInt(PublicConfig.SMSBoxType) == 12) {
					List list = new ArrayList();
					list.addAll(readSMSList);
					list.addAll(commonMethodBySMS.sendSMSList);
					showContentVector = (Vector<String[]>) Tools
							.sortSimContent(list);
				} else {

					showContentVector = (Vector<String[]>) Tools
							.sortSimContent(readSMSList);
				}
				af.smsPanel.rowContent = showContentVector;

				List columnWidthList = Tools.getTableWidth(af.smsPanel.boxTable);
				SmsTableModel dtmodel = new SmsTableModel(
						af.smsPanel.rowContent, af.smsPanel.tableHeader);
				af.smsPanel.boxTable.setModel(dtmodel);

				Tools.setTableWidth(af.smsPanel.boxTable, columnWidthList);
				Tools.setTableColumn(af.smsPanel.rowContent, af.smsPanel.boxTable);
				Tools.setBoxInfoContent(af.smsPanel.lb.getsms_op_inbox_txt(),
						af.smsPanel);
				af.smsPanel.boxTable.updateUI();

			} catch (Exception e) {
				e.printStackTrace();
				log.info("NewSimTipServer responseSmsInboxContent sms flush error.");
			}

		}
	}

	/**
	 * 刷新收件箱内容
	 */
	public static void responseSmsInboxContent1(List readSMSList) {
		// Public variant that also covers types 7 and 9, which get the outbox title instead of the
		// inbox one.
		CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
		if ((Integer.parseInt(PublicConfig.SMSBoxType) == 9
				|| Integer.parseInt(PublicConfig.SMSBoxType) == 7
				|| Integer.parseInt(PublicConfig.SMSBoxType) == 6
				|| Integer.parseInt(PublicConfig.SMSBoxType) == 8 || Integer
				.parseInt(PublicConfig.SMSBoxType) == 12)
				&& NewSimTipServer.appFrame.smsPanel != null) {
			try {
				AppFrame af = AppFrame.getAppFrameInit();
				Vector<String[]> showContentVector = null;
				if (Integer.parseInt(PublicConfig.SMSBoxType) == 12) {
					List list = new ArrayList();
					list.addAll(readSMSList);
					list.addAll(commonMethodBySMS.sendSMSList);
					showContentVector = (Vector<String[]>) Tools
							.sortSimContent(list);
				} else {

					showContentVector = (Vector<String[]>) Tools
							.sortSimContent(readSMSList);
				}
				af.smsPanel.rowContent = showContentVector;

				List columnWidthList = Tools.getTableWidth(af.smsPanel.boxTable);
				SmsTableModel dtmodel = new SmsTableModel(
						af.smsPanel.rowContent, af.smsPanel.tableHeader);
				af.smsPanel.boxTable.setModel(dtmodel);

				Tools.setTableWidth(af.smsPanel.boxTable, columnWidthList);
				Tools.setTableColumn(af.smsPanel.rowContent, af.smsPanel.boxTable);
				Tools.setBoxInfoContent("7".equals(PublicConfig.SMSBoxType) || "9".equals(PublicConfig.SMSBoxType)
						? af.smsPanel.lb.getsms_op_outbox_txt() : af.smsPanel.lb.getsms_op_inbox_txt(),
						af.smsPanel);
				af.smsPanel.boxTable.updateUI();

			} catch (Exception e) {
				e.printStackTrace();
				log.info("NewSimTipServer responseSmsInboxContent sms flush error.");
			}

		}
	}

}
