package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Function name:	export the selected sms <br>
 */
public class ExportSelectSms implements ICommand {
	/**
	 * ExportSelectSms
	 * 
	 * @param smsCon
	 *            operate smsContentPanel
	 */
	public ExportSelectSms(SmsContentPanel smsCon) {
		// The panel is kept so the selected rows can be read each time the command executes.
		this.smsCon = smsCon;
	}

	/**
	 * execute operate mutlifunction
	 */
	public void execute() {
		// Each execution rebuilds the list from the table selection at that moment.
		exportSelectSms();
	}

	/**
	 * export select sms
	 */
	private void exportSelectSms() {
		// create object that exports the sms
		eportExcel = new ExportAllSms(smsCon);
		// new a ArrayList object
		listMap = new ArrayList();
		// selected rows in the box table
		row = smsCon.boxTable.getSelectedRows();
		// row contents of the box table
		Vector rowContent = smsCon.rowContent;
		// cycle to get a row sms information
		for (int i = 0; i < row.length; i++) {
			// new a HashMap object
			HashMap map = new HashMap();
			// sms information of the selected row
			Vector vector = (Vector) rowContent.get(row[i]);
			// number
			map.put("number", Tools.checkNull(vector.get(8)));
			// content
			map.put("content", Tools.checkNull(vector.get(1)));
			// date
			map.put("date", Tools.checkNull(vector.get(2)));
			// add the sms information to the ArrayList
			listMap.add(map);
		}
		// Each selected row becomes one map: "number" from column 8, "content" from column 1 and
		// "date" from column 2. Null cells pass through Tools.checkNull. With no selection, an
		// empty list is still handed to exportSmsCvs.
		if (eportExcel.exportSmsCvs(listMap)) {
			// Success and failure are only logged here; no dialog is raised from this class.
			log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");
		}
		else {
			log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
		}
	}

	// --------------------variable declare-----------------------------
	private ExportAllSms eportExcel;
	// app main frame
	private AppFrame appFrame = AppFrame.getAppFrameInit();
	// declare a SmsContentPanel object
	private SmsContentPanel smsCon = null;
	// declare a LanguageBean object
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	// declare a List object
	public List listMap;
	// declare a integer[] array object
	private int[] row = null;
	// initialization the LogConfig
	private static LogConfig log = Log.getLog(ExportSelectSms.class);
}
