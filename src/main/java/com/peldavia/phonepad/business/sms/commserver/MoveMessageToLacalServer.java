/*
 * Copies SMS messages from the SIM card or the device into local XML mailbox files and then
 * removes them from the card. Each move method maps a destination code to a file under
 * ParameterConfigServer.userdata_dir/data/sim and turns on XMLTool's static import/export switch
 * before building an XMLTool on that file. It then writes one "root/local" node whose values pair
 * by position with ParameterConfigServer.simPropertiesName, and deletes the card copy only after
 * that write returned true. Batch methods walk a list of maps, prune the cached row lists held by
 * CommonMethodBySMS and report counts in a map, while single-message methods return the write
 * result ANDed with the delete result. A second group keeps per-operation files under
 * data/sim/unite for joined long messages, and the batch loops share the static
 * ParameterConfigServer.cycleFlag as a stop switch.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.CopyAllSimToLocal;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Chmod;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IDeviceShortMessage;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IShortMessage;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.smsui.SmsTreeSelectionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

  public class MoveMessageToLacalServer {
	
	static LogConfig log = Log.getLog(MoveMessageToLacalServer.class);
	/**
	 * Shared helper read only by the three-argument moveSimMessageToLacal, for its save-to-local
	 * setting; the CDMA naming branch there builds its own SMSHelper instead.
	 */
	private static SMSHelper smsXml = new SMSHelper();

	/**
	 * Moves every map in slist to the mailbox chosen by smsdest. It deletes the card copy after
	 * each true write and drops matching rows from the cached read list, then returns
	 * "succeedNum", "failureNum" and "totalNum". An exception from one message counts as a failure
	 * and the loop goes on. An exception before the loop, from the factory or the XMLTool, is
	 * printed and rethrown.
	 */
	public static HashMap moveAllMessageToLacal(List slist,
			String smsdest)
			throws Exception {
		int j = 1;
		int k = 1;
		String xmlpath = null;
		// Destination codes: "0" Draft, "1" Favorite, "2" Trash, "3" Inbox, "4" Report. Any other
		// code leaves xmlpath null, and that null is handed to the XMLTool constructor.
		if ("0".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalReport.xml";
		}
		int succeed = 0;
		int failed = 0;
		// Total is taken before the loop, so an early stop leaves succeed + failed below it. For
		// example, a stop after 4 of 10 messages reports totalNum 10 while the other two counts
		// add up to 4.
		int total = slist.size();
		try {
			IShortMessage gsmsms = ATFactory.getATFactory().getShortMessageImpl();
			// The static switch is set before the XMLTool is built, and every method here keeps
			// that order.
			XMLTool.setImportExport(true);
			XMLTool xmlfactory = new XMLTool(xmlpath, "root");
			String name = null;
			String tel = null;
			String content = null;
			String type = null;
			String time = null;
			String date = null;
			String smsId = null;
			String delflag;
			String propertiesString[] = null;
			String propertyValues[] = null;
			boolean moveflag;
			for ( int m = 0; m < slist.size(); m++) {
				// This method does not set cycleFlag to true first, so a flag already left false
				// by something else stops the batch before the first message.
				if (!ParameterConfigServer.cycleFlag) {
					break;
				}
				HashMap hmap = (HashMap) slist.get(m);
				// Each message gets a fresh transaction ID, which becomes the first value of its
				// record.
				String tid = Tools.checkNull(Tools
						.getTransactionID());
				propertiesString = ParameterConfigServer.simPropertiesName;
				name = Tools.checkNull(hmap.get("name"));
				tel = Tools.checkNull(hmap.get("number"));
				content = Tools.checkNull(hmap.get("content"));
				time = Tools.checkNull(hmap.get("date"));
				// The date text is parsed with PublicConfig.dateTimeFormat into a long and stored
				// as its decimal string.
				String outDate = DateFormatUtil.stringParselong(time,
						PublicConfig.dateTimeFormat)
						+ "";
				smsId = Tools.checkNull(hmap.get("index"));
				delflag = Tools.checkNull(hmap.get("state"));
				// Values pair by position with simPropertiesName. The destination code is the
				// last one, as in the other methods.
				propertyValues = new String[] { tid, name, tel, content,
						outDate, smsId, delflag, smsdest };
				String localTagPath = "root/local";
				try {
					moveflag = xmlfactory.createNodeMultiPropertiesValue(
							localTagPath, propertiesString, propertyValues);
					// The card copy is deleted only after a true write, so a failed write leaves
					// the message on the card. The delete result is not checked and does not
					// affect the counts.
					if (moveflag == true) {
						gsmsms.deleteSim(smsId);
					}
					CommonMethodBySMS cmb = CommonMethodBySMS
							.getCommonMethodBySMS();
					
					// Cached rows are Lists whose element 5 holds the card index. Rows matching
					// this message's index are removed so the cached read list no longer holds the
					// moved message.
					List currentSmsList = cmb.readSMSList;
					List tempList = null;
					for (int r = 0; r < currentSmsList.size(); r++) {
						tempList = (List) currentSmsList.get(r);
						String telFromList = Tools.checkNull(tempList.get(5));
						if (smsId.equalsIgnoreCase(telFromList)) {
							cmb.readSMSList.remove(tempList);
						}
					}
					// A message counts as succeeded only when the write returned true. A false
					// write counts as failed.
					if (moveflag == true) {
						succeed++;
					} else {
						failed++;
					}
				} catch (Exception e) {
					failed++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		HashMap statusMap = new HashMap();
		statusMap.put("succeedNum", succeed);
		statusMap.put("failureNum", failed);
		statusMap.put("totalNum", total);
		return statusMap;
	}

	/**
	 * Deletes each card index in phoneIndex and returns true when every delete reported true.
	 * Otherwise it returns the result of the last delete. An empty list gives total 0 and
	 * deleteNum 0, so it returns true. Exceptions are printed and the flag held at that point is
	 * returned.
	 */
	public static boolean deleteSimCardDupData(
			List phoneIndex) {
		boolean deleteflag = false;

		int deleteNum = 0;
		int total = phoneIndex.size();

		try {
			IShortMessage gsmsms = ATFactory.getATFactory().getShortMessageImpl();

			// Each element is turned into a string with Tools.checkNull before it is used as the
			// card index.
			for (int i = 0; i < phoneIndex.size(); i++) {
				String tel = Tools.checkNull(phoneIndex.get(i));
				deleteflag = gsmsms.deleteSim(tel);
				if (deleteflag) {
					deleteNum++;
				}
			}
			if (deleteNum == total) {
				deleteflag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return deleteflag;
	}

	/**
	 * Moves unread status-report maps to the mailbox for smsdest and deletes each card copy after
	 * a true write. Both flags carry over between messages, and delflag changes only when a write
	 * succeeds. The return value therefore combines the last write with the latest delete; an
	 * empty list returns false. Per-message exceptions are swallowed, and outer exceptions are
	 * printed but not rethrown.
	 */
	public static boolean moveUnReadReportSMSToLacal(List FileList,
			String smsdest)
			throws Exception {
		boolean moveflag = false;
		boolean delflag = false;

		String xmlpath = null;
		if ("0".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalReport.xml";
		}
		try {
			IShortMessage gsmsms = ATFactory.getATFactory().getShortMessageImpl();
			XMLTool.setImportExport(true);
			XMLTool xmlfactory = new XMLTool(xmlpath, "root");
			String name = null;
			String tel = null;
			String content = null;
			String time = null;
			String date = null;
			String simIndex = null;
			String propertiesString[] = null;
			String propertyValues[] = null;
			for (int m = 0; m < FileList.size(); m++) {
				HashMap hmap = (HashMap) FileList.get(m);

				String tid = Tools.checkNull(Tools
						.getTransactionID());
				propertiesString = ParameterConfigServer.simPropertiesName;
				name = Tools.checkNull(hmap.get("name"));
				tel = Tools.checkNull(hmap.get("number"));
				content = Tools.checkNull(hmap.get("content"));
				time = Tools.checkNull(hmap.get("date"));
				String outDate = DateFormatUtil.stringParselong(time,
						PublicConfig.dateTimeFormat)
						+ "";
				simIndex = Tools.checkNull(hmap.get("index"));
				String state = Tools.checkNull(hmap.get("state"));
				propertyValues = new String[] { tid, name, tel, content,
						outDate, simIndex, state, smsdest };
				String localTagPath = "root/local";
				try {
					log.info("-[simread]--7--moveUnReadReportSMSToLacal--strPropertiesValue="
									+ printArr(propertyValues));
					moveflag = xmlfactory.createNodeMultiPropertiesValue(
							localTagPath, propertiesString, propertyValues);
					log.info("-[simread]--7---moveUnReadReportSMSToLacal--moveflag="
									+ moveflag);

					if (moveflag == true) {
						delflag = gsmsms.deleteSim(simIndex);
					}
					log
							.info("[simread]--7--moveUnReadReportSMSToLacal success after delete  sim  Result: index="
									+ simIndex
									+ "     deleteflag="
									+ delflag
									+ "  list=" + FileList);
					CommonMethodBySMS cmb = CommonMethodBySMS
							.getCommonMethodBySMS();
					// Only the Report destination "4" prunes the cached unread report list; other
					// codes leave every cached list untouched.
					if (smsdest.equalsIgnoreCase("4")) {
						List currentSmsList = cmb.unReadReportSMSList;
						List tempList = null;
						for (int r = 0; r < currentSmsList.size(); r++) {
							tempList = (List) currentSmsList.get(r);
							String telFromList = Tools.checkNull(tempList
									.get(5));
							if (simIndex.equalsIgnoreCase(telFromList)) {
								cmb.unReadReportSMSList.remove(tempList);
							}
						}
					}

				} catch (Exception e) {
					// a failed message does not stop the remaining ones
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (delflag & moveflag);
	}

	/**
	 * Batch move for unread messages. Unlike moveAllMessageToLacal, a write that returns false
	 * counts as neither success nor failure; only exceptions count as failures. For example, 5
	 * maps with 3 true writes, 1 false write and 1 exception give succeedNum 3, failureNum 1 and
	 * totalNum 5.
	 */
	public static HashMap moveUnReadSMSMessageToLacal(List slist,
			String smsdest)
			throws Exception {
		int total;
		int succeed;
		int failed;
		 int j = 1;
		 int k = 1;
		String xmlpath = null;
		if ("0".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalReport.xml";
		}
		// Resetting the shared stop flag here clears any stop request made before this call. The
		// loop then checks the flag between messages, so it can still be stopped midway.
		ParameterConfigServer.cycleFlag = true;
		succeed = 0;
		failed = 0;
		total = slist.size();
		try {
			IShortMessage gsmsms = ATFactory.getATFactory().getShortMessageImpl();
			XMLTool.setImportExport(true);
			XMLTool xmlfactory = new XMLTool(xmlpath, "root");
			String name = null;
			String tel = null;
			String content = null;
			String time = null;
			String date = null;
			String simIndex = null;
			String propertiesString[] = null;
			String propertyValues[] = null;
			boolean moveflag;
			boolean deleteflag;
			for (int m = 0; m < slist.size(); m++) {
				if (ParameterConfigServer.cycleFlag != true) {
					break;
				}
				HashMap hmap = (HashMap) slist.get(m);
				String tid = Tools.checkNull(Tools
						.getTransactionID());
				propertiesString = ParameterConfigServer.simPropertiesName;
				name = Tools.checkNull(hmap.get("name"));
				tel = Tools.checkNull(hmap.get("number"));

				content = Tools.checkNull(hmap.get("content"));
				time = Tools.checkNull(hmap.get("date"));
				String outDate = DateFormatUtil.stringParselong(time,
						PublicConfig.dateTimeFormat)
						+ "";
				simIndex = Tools.checkNull(hmap.get("index"));
				String delflag = Tools.checkNull(hmap.get("state"));

				propertyValues = new String[] { tid, name, tel, content,
						outDate, simIndex, delflag, smsdest };

				String localTagPath = "root/local";
				try {
					log.info("-[simread]-8--moveUnReadSMSMessageToLacal--strPropertiesValue="
									+ printArr(propertyValues));
					moveflag = xmlfactory.createNodeMultiPropertiesValue(
							localTagPath, propertiesString, propertyValues);
					log.info("-[simread]-8-moveUnReadSMSMessageToLacal--moveflag="
									+ moveflag);

					if (moveflag == true) {
						// An empty index skips the card delete, but the message is still pruned
						// from the caches and counted as a success.
						if (!simIndex.equals("")) {
							// a concatenated long message holds several card indexes joined by "&"
							if (simIndex.indexOf("&") > -1) {
								String index[] = null;
								// Splitting "3&4&" gives ["3","4"] because Java's split drops
								// trailing empty strings. A leading "&", as in "&3", yields an
								// empty first piece, which the isEmpty check skips.
								index = simIndex.split("&");
								for (int i = 0; i < index.length; i++) {
									if (Tools.isEmpty(index[i])) {
										continue;
									}
									deleteflag = gsmsms.deleteSim(index[i]);

									log
											.info("-[simread]-9--unitelong---moveUnReadSMSMessageToLacal--deleteCardindex="
													+ index[i]
													+ "  deleteflag="
													+ deleteflag);
								}
							} else {
								// The delete result here and in the joined branch is only logged;
								// it never changes the success count.
								deleteflag = gsmsms.deleteSim(simIndex);

								log
										.info("-[simread]-9--notunitelong---moveUnReadSMSMessageToLacal--deleteCardindex="
												+ simIndex
												+ "  deleteflag="
												+ deleteflag);
							}
						}
						CommonMethodBySMS cmb = CommonMethodBySMS
								.getCommonMethodBySMS();
						// For Inbox "3", rows are found in the static unread list and removed from
						// both the read and the unread lists. The whole index string is compared,
						// so a joined message matches only a row holding the same joined string.
						if (smsdest.equalsIgnoreCase("3")) {
							List currentSmsList = CommonMethodBySMS.unReadSMSList;
							List tempList = null;
							for (int r = 0; r < currentSmsList.size(); r++) {
								tempList = (List) currentSmsList.get(r);
								String telFromList = Tools.checkNull(tempList
										.get(5));
								if (simIndex.equalsIgnoreCase(telFromList)) {
									cmb.readSMSList.remove(tempList);
									CommonMethodBySMS.unReadSMSList.remove(tempList);
								}
							}
						} else if (smsdest.equalsIgnoreCase("4")) {
							List currentSmsList = cmb.unReadReportSMSList;
							List tempList = null;
							for (int r = 0; r < currentSmsList.size(); r++) {
								tempList = (List) currentSmsList.get(r);
								String telFromList = Tools.checkNull(tempList
										.get(5));
								if (simIndex.equalsIgnoreCase(telFromList)) {
									cmb.unReadReportSMSList.remove(tempList);
								}
							}
						}
						succeed++;
					}

				} catch (Exception e) {
					failed++;
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		HashMap statusMap = new HashMap();
		statusMap.put("succeedNum", succeed);
		statusMap.put("failureNum", failed);
		statusMap.put("totalNum", total);
		return statusMap;
	}
	
	/**
	 * Writes one message to the mailbox for smsdest. When duplicate is anything but "0", it then
	 * deletes the card copy under rules that depend on the network type and configuration. It
	 * returns moveflag && flag; flag stays true whenever no delete is attempted. Any exception in
	 * the write phase is logged and rethrown.
	 */
	public static boolean moveSimMessageToLacal(HashMap hmap,
			String smsdest,String duplicate)
			throws Exception {
		int j = 1;
		int k = 1;
		boolean flag=true;
		String xmlpath = null;
		if ("0".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalReport.xml";
		}
		IShortMessage gsmsms;
		String smsId;
		boolean moveflag;
		try {
			gsmsms = ATFactory.getATFactory().getShortMessageImpl();
			XMLTool.setImportExport(true);
			XMLTool xmlfactory = new XMLTool(xmlpath, "root");
				
				String tid = Tools.checkNull(Tools.getTransactionID());
				String propertiesString[] = ParameterConfigServer.simPropertiesName;
				String name = Tools.checkNull(hmap.get("name"));
				// nameless CDMA messages are tagged with the configured SMS level
				if (MutiDeviceService.curServer != null
						&& CommonMethodBySMS.getProductNetType()
								.equalsIgnoreCase("CDMA")
						&& (name == null || "".equals(name))) {
					SMSHelper smsXml = new SMSHelper();
					if ((smsXml.smsLevel()).equals("0")) {
						name = "0";
					} else if ((smsXml.smsLevel()).equals("2")) {
						name = "2";
					} else if ((smsXml.smsLevel()).equals("3")) {
						name = "3";
					}
				}
				String tel = Tools.checkNull(hmap.get("number"));
				// The public static simTelHome is overwritten with this message's number before
				// the write and is left holding the last one moved.
				PublicConfig.simTelHome = tel;
				String content = Tools.checkNull(hmap.get("content"));
				String time = Tools.checkNull(hmap.get("date"));
				String outDate = DateFormatUtil.stringParselong(time,
						PublicConfig.dateTimeFormat)+"";
				String delflag = Tools.checkNull(hmap.get("state"));
				smsId = Tools.checkNull(hmap.get("index"));
				String propertyValues1[] = new String[] { tid, name, tel, content,
						outDate, smsId, delflag, smsdest };

				String localTagPath = "root/local";
					log
							.info("--moveSimMessageToLacal--strPropertiesValue="
									+ printArr(propertyValues1));
					moveflag = xmlfactory.createNodeMultiPropertiesValue(
							localTagPath, propertiesString, propertyValues1);
					log.info("--moveSimMessageToLacal--copyflag=" + moveflag);
					// duplicate "0": copy only, the message stays on the card
					if (duplicate.equals("0")) {
						return moveflag;
					}
		} 
		
	catch (Exception e) {
		flag=false;
			log.info("--moveSimMessageToLacal--error=" + e.getMessage());
			e.printStackTrace();
			throw e;
		}
		// This runs only when the write succeeded and duplicate was not "0", because the "0" case
		// returned inside the try.
		if (moveflag == true && !smsId.equals("")) {
			// a concatenated long message holds several card indexes joined by "&"
			if (smsId.indexOf("&") > -1) {
				String index[] = null;
				index = smsId.split("&");
				for (int i = 0; i < index.length; i++) {
					if (!Tools.isEmpty(index[i])) {
						// Each piece is deleted only when the save-to-local setting is "1" on a
						// CDMA product. Otherwise flag stays true and the pieces stay on the card.
						// When several pieces are deleted, flag keeps the last piece's result.
						if (smsXml.issettings_op_sms_save_to_local_txt().equals("1")
								&& CommonMethodBySMS.getProductNetType()
										.equalsIgnoreCase("CDMA")) {
							flag = gsmsms.deleteSim(index[i]);
						}
						log.info("-[[99]]---unitelong---moveSimMessageToLacal--deleteCardindex="
								+ index[i] + "  deleteflag=" + flag);
					}
				}
			} else {
				// With OpenSmsType "true" in Config.xml, class2 messages are kept on the SIM and
				// flag stays true; all other cases delete the index from the SIM.
				if (Tools.getConfigValueFromXML("configure/data/Config.xml",
						"rootNode/function/item", "OpenSmsType").equals("true")) {
					if (PublicConfig.ClassSmsType.equals("class2")) {
						log.info("no detele sim sms because PublicConfig.ClassSmsType = "
								+ PublicConfig.ClassSmsType);
					} else {
						flag = gsmsms.deleteSim(smsId);
					}
				} else {
					flag = gsmsms.deleteSim(smsId);
				}
				log.info("moveSimMessageToLacal().delete SIM sms state:" + flag);
				// fall back to the phone memory when the SIM delete failed
				if (!Tools.getConfigValueFromXML("configure/data/Config.xml",
						"rootNode/function/item", "OpenSmsType").equals("true")
						&& !flag) {
					flag = new DeviceShortMessageImplByCDMA().deleteSim(smsId);
					log.info("moveSimMessageToLacal().delete ME sms state:" + flag);
				}
			}
		}
		return moveflag && flag;
	}

	/**
	 * Two-argument form that also accepts "5" for the send box. It deletes after a true write
	 * unless a copy-all run is active. Joined "&" indexes are not split here, so the whole index
	 * string goes to deleteSim.
	 */
	public static boolean moveSimMessageToLacal(HashMap hmap,
			String smsdest)
			throws Exception {
		int j = 1;
		int k = 1;
		boolean flag = true;
		String xmlpath = null;
		if ("0".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalReport.xml";
		}
		if ("5".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
			+ "data/sim/LocalSendBox.xml";
		}

		boolean moveflag;
		try {
			IShortMessage gsmsms = ATFactory.getATFactory().getShortMessageImpl();
			XMLTool.setImportExport(true);
			XMLTool xmlfactory = new XMLTool(xmlpath, "root");

			String tid = Tools.checkNull(Tools
					.getTransactionID());
			String propertiesString[] = ParameterConfigServer.simPropertiesName;
			String name = Tools.checkNull(hmap.get("name"));
			String tel = Tools.checkNull(hmap.get("number"));
			PublicConfig.simTelHome = tel;
			String content = Tools.checkNull(hmap.get("content"));
			String time = Tools.checkNull(hmap.get("date"));
			String outDate = DateFormatUtil.stringParselong(time,
					PublicConfig.dateTimeFormat)
					+ "";
			String delflag = Tools
					.checkNull(hmap.get("state"));
			String smsId = Tools
					.checkNull(hmap.get("index"));
			String propertyValues[] = new String[] { tid, name, tel, content, outDate,
					smsId, delflag, smsdest };

			String localTagPath = "root/local";
				log.info("--moveSimMessageToLacal--strPropertiesValue="
						+ printArr(propertyValues));
				moveflag = xmlfactory.createNodeMultiPropertiesValue(
						localTagPath, propertiesString, propertyValues);
				log.info("--moveSimMessageToLacal--moveflag=" + moveflag);

				if (moveflag == true) {
					// While CopyAllSimToLocal.copyAllSimToLocalFlag is set, messages are only
					// copied, flag stays true and the card keeps them.
					if (!CopyAllSimToLocal.copyAllSimToLocalFlag) {

						// When the selected source is "device", the delete goes to the device
						// implementation; any other value sends it to the AT factory's
						// implementation.
						if (SmsTreeSelectionListener.smsDevice
								.equals("device")) {
							flag = new DeviceShortMessageImplByCDMA()
									.deleteSim(smsId);
						} else {

							flag = gsmsms.deleteSim(smsId);
						}
					}
					log
							.info("--moveSimMessageToLacal success  after delete sim  index="
									+ smsId + "       deleteflag=" + flag);
				}
		} catch (Exception e) {
			// ANDing with false always yields false, and the rethrow means the final return is not
			// reached on this path.
			flag = flag & false;
			log.info("--moveSimMessageToLacal--error=" + e.getMessage());
			e.printStackTrace();
			throw e;
		}
		return moveflag && flag;
	}
	
	/**
	 * Sets the "unite" attribute on the root of data/sim/unite/<operate>.xml to moveResult and
	 * returns the update result. Any exception is logged and reported as false rather than thrown.
	 */
	public static boolean updateLongUnite(String operate,String moveResult) {
		boolean updateProperties  = true;
		int j = 1;
		try {
			// The path goes through two TextUtil.replaceStr1 calls with backslash patterns and
			// "/", and moveLongUnite and deleteXml build it the same way.
			String xmlpath = TextUtil.replaceStr1(
					TextUtil.replaceStr1(ParameterConfigServer.userdata_dir
							+ "data/sim/unite/" + operate + ".xml", "\\/", "/"),
					"\\", "/");
			XMLTool.setImportExport(true);
			XMLTool xmlfactory = new XMLTool(xmlpath, "root");
		
			String tagName[] = { "unite" };
			String attrValue[] = { moveResult };
			String expression = "root";
			log.info("--moveLongUnite-xmlpath=" + xmlpath
					+ "-----strPropertiesValue=" + printArr(attrValue));
			updateProperties = xmlfactory.updateNodeMultiPropertiesValue(expression,
					tagName, attrValue);
			log.info("--moveLongUnite--[write]=" + updateProperties);
		} catch (Exception e) {
			updateProperties = false;
			log.info("--moveLongUnite--error=" + e.getMessage());
			e.printStackTrace();
		}
		return updateProperties;
	}
	
	/**
	 * Appends one "root/item" node for a long-message part to data/sim/unite/<operate>.xml. The
	 * file is opened with a root "unite" attribute of "0" and then given Chmod.PERMISSION_MAX. It
	 * returns false on any exception, including a row with fewer than 7 elements, instead of
	 * throwing.
	 */
	public static boolean moveLongUnite(List slist, String operate,String moveResult)
			throws Exception {
		int j = 1;
		int k = 1;
		boolean moveProperties;
		try {
			String xmlpath = TextUtil.replaceStr1(
					TextUtil.replaceStr1(ParameterConfigServer.userdata_dir
							+ "data/sim/unite/" + operate + ".xml", "\\/", "/"),
					"\\", "/");
			XMLTool.setImportExport(true);
			XMLTool xmlfactory = new XMLTool(xmlpath, "root", new String[] { "unite" },
					new String[] { "0" });
			Chmod.chmodFile(xmlpath, Chmod.PERMISSION_MAX);
			// Values pair by position with SMSPropertiesArray: the result code first, then name,
			// number, date, transaction ID, content and card index. This differs from the
			// simPropertiesName order used by the mailbox writes.
			String tagName[] = ParameterConfigServer.SMSPropertiesArray;
			// The row layout read here: element 1 is the name, 2 the number, 3 the date and 6 the
			// card index. The content is stored empty.
			String name = Tools.checkNull(slist.get(1));
			String tel = Tools.checkNull(slist.get(2));
			String date = DateFormatUtil.stringParselong(Tools.checkNull(slist
					.get(3)), PublicConfig.dateTimeFormat)
					+ "";
			String id = Tools.checkNull(Tools.getTransactionID());
			String content = "";
			String smsId = Tools.checkNull(slist.get(6));

			String attrValue[] = new String[] {moveResult, name, tel, date, id,
					content, smsId };
			String tagPath = "root/item";
			moveProperties = xmlfactory.createNodeMultiPropertiesValue(
					tagPath, tagName, attrValue);
		} catch (Exception e) {
			moveProperties = false;
			log.info("--moveLongUnite--error=" + e.getMessage());
			e.printStackTrace();
		}
		return moveProperties;
	}
	
	/**
	 * Removes <operate>.xml and <operate>Temp.xml from data/sim/unite when they exist.
	 * deleteResult is never set to true, so the return value is false whether or not the files
	 * were removed.
	 */
	public static boolean deleteXml(String operate, boolean deleteFile) {
		boolean deleteResult = false;
		try {
			String xmlpath = TextUtil
					.replaceStr1(
							TextUtil.replaceStr1(
									ParameterConfigServer.userdata_dir
											+ "data/sim/unite/" + operate
											+ ".xml", "\\/", "/"), "\\", "/");
			log.info("==============[deletexml]======================xmlpath="
					+ xmlpath);
			File xml = new File(xmlpath);
			if (xml.exists()) {
				// The boolean from File.delete is not checked; a file that cannot be deleted is
				// passed over silently.
				xml.delete();
			}

			String tempxmlpath = TextUtil.replaceStr1(TextUtil.replaceStr1(
					ParameterConfigServer.userdata_dir + "data/sim/unite/"
							+ operate + "Temp.xml", "\\/", "/"), "\\", "/");
			log.info("==============[deletexml]======================xmlpath="
					+ tempxmlpath);

			xml = new File(tempxmlpath);
			if (xml.exists()) {
				xml.delete();
			}
		} catch (Exception e) {
			deleteResult = false;
			log.info("--deleteXml--error=" + e.getMessage());
			e.printStackTrace();
		}
		return deleteResult;
	}
	
	/**
	 * Report version of the duplicate-aware move. It records the number in the public static
	 * ReportTelHome, writes the node and returns the write result alone when duplicate is "0".
	 * Otherwise it deletes the card copy after a true write.
	 */
	public static boolean moveReportMessageToLacal(HashMap hmap,
			String smsdest,String duplicate)
			throws Exception {
		int j = 1;
		int k = 1;
		boolean flag=true;
		String xmlpath = null;
		if ("0".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalReport.xml";
		}
		IShortMessage gsmsms;
		String smsId;
		boolean moveflag;
		try {
			gsmsms = ATFactory.getATFactory().getShortMessageImpl();
			XMLTool.setImportExport(true);
			XMLTool xmlfactory = new XMLTool(xmlpath, "root");
	
				String tid = Tools.checkNull(Tools
						.getTransactionID());
				String propertiesString[] = ParameterConfigServer.simPropertiesName;
				String name = Tools.checkNull(hmap.get("name"));
				String tel = Tools.checkNull(hmap.get("number"));
				PublicConfig.ReportTelHome = tel;
				String content = Tools.checkNull(hmap.get("content"));
				String time = Tools.checkNull(hmap.get("date"));
				String outDate = DateFormatUtil.stringParselong(time,
						PublicConfig.dateTimeFormat)+"";
				String delflag = Tools.checkNull(hmap.get("state"));
				smsId = Tools.checkNull(hmap.get("index"));
				String propertyValues1[] = new String[] { tid, name, tel, content,
						outDate, smsId, delflag, smsdest };

				String localTagPath = "root/local";
					log
							.info("--moveReportMessageToLacal--strPropertiesValue=dest="
									+ smsdest + "   " + printArr(propertyValues1));
					moveflag = xmlfactory.createNodeMultiPropertiesValue(
							localTagPath, propertiesString, propertyValues1);
					log.info("--moveReportMessageToLacal--moveflag="
							+ moveflag);
					// duplicate "0": copy only, the report stays on the card
					if (duplicate.equals("0")) {
						return moveflag;
					}
			
		} catch (Exception e) {
			flag = flag & false;
			log.info("--moveReportMessageToLacal--err=" + e.getMessage());
			e.printStackTrace();
			throw e;
		}
		// The delete sits outside the try, so an exception from deleteSim propagates without being
		// logged, unlike an exception in the write phase.
		if (moveflag == true) {
			flag = gsmsms.deleteSim(smsId);
			log.info("--moveReportMessageToLacal-success   delete sim  index=" + smsId+"       deleteflag="+flag);
		}
		return moveflag && flag;
	}

	/**
	 * Two-argument report move that always deletes the card copy after a true write. The delete is
	 * inside the try, so its exceptions are logged and rethrown.
	 */
	public static boolean moveReportMessageToLacal(HashMap hmap,
			String smsdest)
			throws Exception {
		int j = 1;
		int k = 1;
		boolean flag=true;
		String xmlpath = null;
		if ("0".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalReport.xml";
		}
		boolean moveflag;
		try {
			IShortMessage gsmsms = ATFactory.getATFactory().getShortMessageImpl();
			XMLTool.setImportExport(true);
			XMLTool xmlfactory = new XMLTool(xmlpath, "root");

				String tid = Tools.checkNull(Tools
						.getTransactionID());
				String propertiesString[] = ParameterConfigServer.simPropertiesName;
				String name = Tools.checkNull(hmap.get("name"));
				String tel = Tools.checkNull(hmap.get("number"));
				PublicConfig.ReportTelHome = tel;
				String content = Tools.checkNull(hmap.get("content"));
				String time = Tools.checkNull(hmap.get("date"));
				String outDate = DateFormatUtil.stringParselong(time,
						PublicConfig.dateTimeFormat)+"";
				String delflag = Tools.checkNull(hmap.get("state"));
				String smsId = Tools.checkNull(hmap.get("index"));
				String propertyValues1[] = new String[] { tid, name, tel, content,
						outDate, smsId, delflag, smsdest };

				String localTagPath = "root/local";
					log
							.info("--moveReportMessageToLacal--strPropertiesValue=dest="
									+ smsdest + "   " + printArr(propertyValues1));
					moveflag = xmlfactory.createNodeMultiPropertiesValue(
							localTagPath, propertiesString, propertyValues1);
					log.info("--moveReportMessageToLacal--moveflag="
							+ moveflag);
					if (moveflag == true) {
						flag = gsmsms.deleteSim(smsId);
						log.info("--moveReportMessageToLacal-success   delete sim  index=" + smsId+"       deleteflag="+flag);
					}

		} catch (Exception e) {
			flag = flag & false;
			log.info("--moveReportMessageToLacal--err=" + e.getMessage());
			e.printStackTrace();
			throw e;
		}
		return moveflag && flag;
	}

	/**
	 * Builds log text by putting six spaces and brackets around each value. For example, {"a","b"}
	 * gives "      [a]      [b]", an empty array gives "" and a null element prints as [null].
	 */
	private static String printArr(String[] strPorpertiesValue) {
		String out = "";
		for (int count = 0; count < strPorpertiesValue.length; count++) {
			out += "      [" + strPorpertiesValue[count] + "]";
		}
		return out;
	}
	
	/**
	 * Moves one device-memory message, using the device short-message implementation from the AT
	 * factory for the delete. It accepts codes "0" to "5" and returns moveflag && flag. Exceptions
	 * are printed and rethrown without logging.
	 */
	public static boolean moveDeviceMessageToLacal(HashMap hmap,
			String smsdest)
			throws Exception {
		int j = 1;
		int k = 1;
		String xmlpath = null;
		if ("0".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(smsdest)) {
			xmlpath = ParameterConfigServer.userdata_dir
					+ "data/sim/LocalReport.xml";
		}
		if("5".equals(smsdest)){
			xmlpath=ParameterConfigServer.userdata_dir
			+"data/sim/LocalSendBox.xml";
		}
		boolean flag = true;
		boolean moveflag;
		try {
			IDeviceShortMessage gsmsms = ATFactory.getATFactory().getDeviceShortMessageImpl();
			XMLTool.setImportExport(true);
			XMLTool xmlfactory = new XMLTool(xmlpath, "root");
			String name = null;
			String tel = null;
			String content = null;
			String time = null;
			String smsId = null;
			String delflag;
			String propertiesString[] = null;
			String propertyValues[] = null;

			
				String tid = Tools.checkNull(Tools
						.getTransactionID());
				propertiesString = ParameterConfigServer.simPropertiesName;
				name = Tools.checkNull(hmap.get("name"));
				tel = Tools.checkNull(hmap.get("number"));
				content = Tools.checkNull(hmap.get("content"));
				time = Tools.checkNull(hmap.get("date"));

				String outDate = DateFormatUtil.stringParselong(time,
						PublicConfig.dateTimeFormat)
						+ "";
				delflag = Tools.checkNull(hmap.get("state"));
				smsId = Tools.checkNull(hmap.get("index"));
					propertyValues = new String[] { tid, name, tel, content,
							outDate, smsId, delflag, smsdest };

				String localTagPath = "root/local";
				moveflag = xmlfactory.createNodeMultiPropertiesValue(
						localTagPath, propertiesString, propertyValues);

				if (moveflag == true) {
				
					flag = gsmsms.deleteSim(smsId);
					
				}

			
		} catch (Exception e) {
		
			e.printStackTrace();
			throw e;
		}
		return moveflag && flag;
	}
	
	/**
	 * Converts cached row Lists into the maps the move methods read. Element 0 becomes "number", 1
	 * "content", 2 "date" and 5 "index", while "state" is always "0". No "name" key is added, and
	 * elements 3 and 4 are not read.
	 */
	public static List getList(List slist){
		List li=new ArrayList();
		for(int c=0;c<slist.size();c++){
			HashMap map=null;
			map=new HashMap();
			List tempList=(List)slist.get(c);
			
			String telHome=Tools.checkNull(tempList.get(0));
			String content=Tools.checkNull(tempList.get(1));
			String date=Tools.checkNull(tempList.get(2));
			String index=Tools.checkNull(tempList.get(5));
			String state="0";
			
			map.put("number", telHome);
			map.put("content", content);
			map.put("date", date);
			map.put("index", index);
			map.put("state", state);
			
			
			li.add(map);
		}
		return li;
		
		
	}
	
	/**
	 * Walks the cached read, unread, unread-report and unsent lists and casts each row to List.
	 * Nothing is returned or changed.
	 */
	public static void testSimList(){
		CommonMethodBySMS cmb = CommonMethodBySMS.getCommonMethodBySMS();
		List currentSmsList =cmb.readSMSList;
		List tempList = null;
		for (int r = 0; r < currentSmsList.size(); r++) {
			tempList = (List) currentSmsList.get(r);
		}
		currentSmsList = CommonMethodBySMS.unReadSMSList;
		tempList = null;
		for (int r = 0; r < currentSmsList.size(); r++) {
			tempList = (List) currentSmsList.get(r);
		}
		currentSmsList = cmb.unReadReportSMSList;
		tempList = null;
		for (int r = 0; r < currentSmsList.size(); r++) {
			tempList = (List) currentSmsList.get(r);
		}
		currentSmsList = cmb.unSendSMSList;
		tempList = null;
		for (int r = 0; r < currentSmsList.size(); r++) {
			tempList = (List) currentSmsList.get(r);
		}
	}

}
