/*
 * Exports the messages shown in the SMS content panel's table to a CSV file the user picks.
 * execute chooses an export method from PublicConfig.SMSBoxType, but all five build the same list:
 * one map per row of smsCon.rowContent holding number, content and date, appended to the listMap
 * field. exportSmsCvs then shows a save dialog, switching the Swing look and feel around it when
 * the custom skin is active. It writes the list through ExcelToXmlUtil and shows a success
 * message, while each export method only logs the outcome.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.ExcelToXmlUtil;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.CustomizeFileChooser;
import com.peldavia.phonepad.gui.ui.skin.CustomSynthStyleFactory;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.telbookui.FileNameExtensionFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**
 * 到导出所有短信到cvs
 */
public class ExportAllSms implements ICommand {
	private AppFrame appFrame = AppFrame.getAppFrameInit();
	private SmsContentPanel smsCon = null;
	private List readSMSList;;
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	private static LogConfig log = Log.getLog(ExportAllSms.class);
	private CommonMethodBySMS commonMethodBySMS = null;
	private List unSendSMSList;
	private List readDeviceList;
	private List unSendDeviceList;
	private List list0;
	public List listMap = new ArrayList();
	private int row[] = null;

	public ExportAllSms(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
	}

	public void execute() {
		// The selected rows are recorded, but every branch below exports all of smsCon.rowContent.
		row = smsCon.boxTable.getSelectedRows();

		// "12" and "6"/"7" go to exportSimAllSms, and "13" and "8"/"9" go to exportDeviceAllSms.
		// Any other code, including null, goes to exportLocalAllSms. The string passed with "12"
		// and "13" is not read by those overloads.
		if ("12".equalsIgnoreCase(PublicConfig.SMSBoxType))
		{
			exportSimAllSms("12");
		} else if ("13".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			exportDeviceAllSms("13");
		} else if ("6".equalsIgnoreCase(PublicConfig.SMSBoxType)
				|| "7".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			exportSimAllSms();
		} else if ("8".equalsIgnoreCase(PublicConfig.SMSBoxType)
				|| "9".equalsIgnoreCase(PublicConfig.SMSBoxType)) {
			exportDeviceAllSms();
		} else {
			exportLocalAllSms();
		}
	}

	
	private void exportLocalAllSms() {

		// Rows are read by position, 8 number, 1 content, 2 date, so each row needs at least nine
		// elements. Every export method here uses the same positions, and these three keys are the
		// ones exportSmsCvs writes.
		List currentBoxContent = smsCon.rowContent;
		for (int i = 0; i < currentBoxContent.size(); i++) {
			HashMap map = null;
			List list = null;
			map = new HashMap();

			list = (List) currentBoxContent.get(i);
			map.put("number", Tools.checkNull(list.get(8)));
			map.put("content", Tools.checkNull(list.get(1)));
			map.put("date", Tools.checkNull(list.get(2)));

			listMap.add(map);
		}

		// Only the log line depends on the result: a cancelled dialog and a write error both log
		// failure.
		if (exportSmsCvs(listMap)) {
			log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");
		} else {
			log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
		}
	}

	private void exportDeviceAllSms(String send) {
		readDeviceList = smsCon.rowContent;
		for (int i = 0; i < readDeviceList.size(); i++) {
			HashMap map = null;
			List list = null;
			map = new HashMap();

			list = (List) readDeviceList.get(i);
			map.put("number", Tools.checkNull(list.get(8)));
			map.put("content", Tools.checkNull(list.get(1)));
			map.put("date", Tools.checkNull(list.get(2)));

			listMap.add(map);
		}

		if (exportSmsCvs(listMap)) {
			log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");
		} else {
			log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
		}
	}

	private void exportDeviceAllSms() {
		readDeviceList = smsCon.rowContent;
		for (int i = 0; i < readDeviceList.size(); i++) {
			HashMap map = null;
			List list = null;
			map = new HashMap();

			list = (List) readDeviceList.get(i);
			map.put("number", Tools.checkNull(list.get(8)));
			map.put("content", Tools.checkNull(list.get(1)));
			map.put("date", Tools.checkNull(list.get(2)));

			listMap.add(map);
		}

		if (exportSmsCvs(listMap)) {
			log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");
		} else {
			log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
		}
	}

	private void exportSimAllSms(String send) {

		readSMSList = smsCon.rowContent;
		for (int i = 0; i < readSMSList.size(); i++) {
			HashMap map = null;
			List list = null;
			map = new HashMap();

			list = (List) readSMSList.get(i);
			map.put("number", Tools.checkNull(list.get(8)));
			map.put("content", Tools.checkNull(list.get(1)));
			map.put("date", Tools.checkNull(list.get(2)));

			listMap.add(map);
		}
		if (exportSmsCvs(listMap)) {
			log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");
		} else {
			log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
		}

	}

	private void exportSimAllSms() {
		readSMSList = smsCon.rowContent;
		list0 = readSMSList;
		for (int i = 0; i < readSMSList.size(); i++) {
			HashMap map = null;
			List list = null;
			map = new HashMap();

			list = (List) readSMSList.get(i);
			map.put("number", Tools.checkNull(list.get(8)));
			map.put("content", Tools.checkNull(list.get(1)));
			  map.put("date", Tools.checkNull(list.get(2)));

			listMap.add(map);
		}
		if (exportSmsCvs(listMap)) {
			log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");
			// Only this variant also prints the outcome to standard error.
			System.err.println("Export Sms Successful.");
		} else {
			log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
			System.err.println("Export Sms failed.");
		}

	}

	private String path="";

	/**
	 * Returns false when the dialog result is not 0 or when the write throws. Returns true only
	 * after the file has been written and the success dialog has been shown.
	 */
	public boolean exportSmsCvs(List listAllSmsToCsv) {
		boolean exportSmsFlg = true;

		XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath() + "/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		FileNameExtensionFilter filter = new FileNameExtensionFilter("csv"); 
        int rVal = -1;
        new ExcelToXmlUtil();
        
        // With the custom skin on, the system look and feel is installed before the chooser is
        // constructed, so the dialog is built under it. A failure to switch is only printed, and
        // the dialog still opens.
        if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager
						.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}
        CustomizeFileChooser fileChooser = new  CustomizeFileChooser();
        fileChooser.addChoosableFileFilter(filter);
        
        String currDir=fileChooser.getCurrentDirectory().toString();
        
        String fileSp=System.getProperty("file.separator");//文件路径分隔符
        
        // Pre-fills the chooser with "*.csv" in its starting directory.
        fileChooser.setSelectedFile(new File(currDir+fileSp+"*.csv"));
        
        rVal = fileChooser.showSaveDialog(null);
        // Synth with the custom style factory is restored right after the dialog closes, whatever
        // the user chose, so the rest of the UI returns to the skin.
        if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(new SynthLookAndFeel());
			} catch (UnsupportedLookAndFeelException e1) {

				e1.printStackTrace();
			}
			SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());

		}
        // Any result other than 0 ends the export with false before a file is opened.
        if(!(rVal== 0)){
        	return false;
        }
        File currFile=fileChooser.getSelectedFile();
     
        
        // The check is case-sensitive: "sms" becomes "sms.csv", "sms.csv" stays as is, and
        // "sms.CSV" becomes "sms.CSV.csv".
        if (!currFile.toString().endsWith(".csv"))
        {
            String excel=".csv";
            currFile=new File(currFile+excel);
        }
       
        // Keys and column labels are paired by position: number is written as mobile, content as
        // content, date as time.
        String[] fieldOrders = { "number", "content", "date"};
		String[] fieldDescs = { "mobile", "content", "time"};
		try {
			// Any exception from opening the stream or writing sets the flag to false, so no
			// success message appears; no failure message is shown here either.
			ExcelToXmlUtil.writeExcelBo(listAllSmsToCsv, fieldOrders,	new FileOutputStream(currFile), fieldDescs);
		} catch (Exception e) {
			exportSmsFlg = false;
			e.printStackTrace();
		}
		if (exportSmsFlg) {
			Tools.showMessageDialog(AppFrame.frame, lb
					.getsms_op_export_sms_successful_txt(), "",
					new ImageIcon(AppFrame.frame.getIconImage()),
					2);
		}
		return exportSmsFlg;
	}
}
