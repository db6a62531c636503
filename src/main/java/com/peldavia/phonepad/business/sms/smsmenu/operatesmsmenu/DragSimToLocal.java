/*
 * Deletes dragged rows from the SIM, keeps the in-memory message lists of CommonMethodBySMS in
 * step, and turns a table row vector into an SmsEvent. deleteSmsInfoContent calls deleteSim once
 * per row. For successful deletions only, it then removes matching entries from whichever cached
 * list SmsConfigInfo.TreeStateFlag selects. It finally calls
 * QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo once. A shared instance is available
 * through getDragSimToLocalInstance, while the public constructors still allow further instances.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsEvent;
import com.peldavia.phonepad.business.statistics.QueryDiagnosisInfoManage;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.shortMessage.IShortMessage;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Implements ICommand, but its execute body is empty; its behaviour lies in deleteSmsInfoContent
 * and getSmsEvent.
 */
public class DragSimToLocal implements ICommand {
	public CommonMethodBySMS commonMethodBySMS = null;
	public String dest = null;
	public List listMap = new ArrayList();
	private static DragSimToLocal dragSimToLocal = null;
    public String dest2 = null;
	LanguageBean lb = CustomizeInit.getLanguageBean();
	AppFrame appFrame = AppFrame.getAppFrameInit();

	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static DragSimToLocal getDragSimToLocalInstance() {
		if (dragSimToLocal == null) {
			dragSimToLocal = new DragSimToLocal();
			return dragSimToLocal;
		} else {
			return dragSimToLocal;
		}
	}
	
	public DragSimToLocal() {
			
	}
	
	public DragSimToLocal(SmsContentPanel smsCon ) {
	
}

	public void execute() {
 
		
	}


	/**
	 * Reads the row by position: 8 number, 1 content, 2 date, 3 id, 5 index, 6 state, 7 box type.
	 * Positions 0 and 4 are not read, and name is always blank. The vector needs at least nine
	 * elements, otherwise Vector.get throws ArrayIndexOutOfBoundsException.
	 */
	public SmsEvent getSmsEvent(Vector dataVector) {
		SmsEvent se = new SmsEvent();
		se.setNumber(Tools.checkNull(dataVector.get(8)));
		se.setContent(Tools.checkNull(dataVector.get(1)));
		se.setDate(Tools.checkNull(dataVector.get(2)));
		se.setId(Tools.checkNull(dataVector.get(3)));
		se.setName("");
		se.setIndex(Tools.checkNull(dataVector.get(5)));
		se.setState(Tools.checkNull(dataVector.get(6)));
		se.setBoxType(Tools.checkNull(dataVector.get(7)));
        return se;
	}
	
	/**
	 * Deletes each row from the SIM by the index at position 5. Only rows whose deleteSim returned
	 * true go into the result. For those rows, entries with the same index are removed from the
	 * cached list of the box the drag started from (TreeStateFlag): "6" readSMSList, "7"
	 * sendSMSList, "8" readDeviceList, "9" unSendDeviceList. Any other box type leaves the caches as
	 * they are.
	 */
	public Vector deleteSmsInfoContent(Vector listByDel) {
		// Looked up on every call and stored in the public field, so the lists edited below belong
		// to whatever object the getter returns at that moment.
		commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

		Vector listByDelSuccess = new Vector();
		List listSmsinfo = null;
		boolean deleteflag = true;

		IShortMessage impIShortMessage = ATFactory.getATFactory()
				.getShortMessageImpl();
		for (int i = 0; i < listByDel.size(); i++) {
			Vector vDelUse = (Vector) listByDel.get(i);
		
			String index1 = Tools.checkNull(vDelUse.get(5));

			// One SIM delete per row, in list order, using the text at position 5. A false result
			// skips the cache update for that row but does not stop later rows.
			deleteflag = impIShortMessage.deleteSim(index1);
			Tools.logToControl("err", "[pyj]deleteSmsInfoContent==deleteflag="
					+ deleteflag + "  index=" + index1);

			if (deleteflag) {
				// The caller's own row vector is added, so the result holds the same objects that
				// were passed in, for the rows whose delete succeeded.
				listByDelSuccess.add(vDelUse);

				if ("6".equalsIgnoreCase(SmsConfigInfo.TreeStateFlag)) {
					// A second reference to commonMethodBySMS.readSMSList, not a copy, so removing
					// through either name edits the one list.
					List readSMSListbk = commonMethodBySMS.readSMSList;

					Tools.logToControl("err", " commonMethodBySMS.readSMSList  ="
									+ commonMethodBySMS.readSMSList);

					for (int j = 0; j < readSMSListbk.size(); j++) {
						listSmsinfo = (List) readSMSListbk.get(j);
                        Tools.logToControl("err", " index  ="
								+ index1);
						Tools.logToControl("err", " 拿出一条 listSmsinfo  ="
								+ listSmsinfo);
						Tools.logToControl("err", " 索引Tools.checkNull(listSmsinfo.get(5))="
								+ Tools.checkNull(listSmsinfo.get(5)));
						// Cached entries are matched by their position-5 value, compared
						// case-insensitively with the deleted index; List.remove(Object) then
						// takes out the first element equal to the matched entry.
						if (index1
								.equalsIgnoreCase(Tools.checkNull(listSmsinfo
										.get(5)))) {
							Tools.logToControl("err", " index= "
									+ Tools.checkNull(listSmsinfo.get(5))
									+ "  execute delete");
							Tools.logToControl("err", " move  listSmsinfo="
									+ listSmsinfo);
							Tools.logToControl("err",
									"   commonMethodBySMS.readSMSList.size()="
											+ commonMethodBySMS.readSMSList
													.size());
							commonMethodBySMS.readSMSList.remove(listSmsinfo);
							Tools.logToControl("err",
									"  commonMethodBySMS.readSMSList="
											+ commonMethodBySMS.readSMSList);
						}
					}
				}

				if ("7".equalsIgnoreCase(SmsConfigInfo.TreeStateFlag)) {
					List unSendSMSList = commonMethodBySMS.sendSMSList;
					for (int j = 0; j < unSendSMSList.size(); j++) {
						listSmsinfo = (List) unSendSMSList.get(j);
						if (index1
								.equalsIgnoreCase(Tools.checkNull(listSmsinfo
										.get(5)))) {
							commonMethodBySMS.sendSMSList.remove(listSmsinfo);
						}
					}
				}

				if ("8".equalsIgnoreCase(SmsConfigInfo.TreeStateFlag)) {
					List readDeviceList = commonMethodBySMS.readDeviceList;
					for (int j = 0; j < readDeviceList.size(); j++) {
						listSmsinfo = (List) readDeviceList.get(j);
						if (index1
								.equalsIgnoreCase(Tools.checkNull(listSmsinfo
										.get(5)))) {
							commonMethodBySMS.readDeviceList.remove(listSmsinfo);
						}
					}
				}

				if ("9".equalsIgnoreCase(SmsConfigInfo.TreeStateFlag)) {
					List unSendDeviceList = commonMethodBySMS.unSendDeviceList;
					for (int j = 0; j < unSendDeviceList.size(); j++) {
						listSmsinfo = (List) unSendDeviceList.get(j);
						if (index1
								.equalsIgnoreCase(Tools.checkNull(listSmsinfo
										.get(5)))) {
							commonMethodBySMS.unSendDeviceList
									.remove(listSmsinfo);
						}
					}
				}
			}
		}
		// Runs once after the loop, even when listByDel is empty or no delete succeeded.
		QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
		// Empty when listByDel is empty or every deleteSim call returned false.
		return listByDelSuccess;
	}
	
}
