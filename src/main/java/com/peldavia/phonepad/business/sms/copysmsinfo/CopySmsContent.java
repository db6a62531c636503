/*
 * Writes the selected message rows into the XML store named by SmsConfigInfo.SaveSelectNodePath,
 * with one "root/local" node per row, and updates the static fields of JProgressBarPanel after
 * each row. The file is saved only once, after the loop. The panel then shows an OK button for
 * four seconds and is disposed. The caller gets back only the rows whose node was created, and
 * only when the final save succeeded; otherwise it gets an empty Vector.
 */
package com.peldavia.phonepad.business.sms.copysmsinfo;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;

import java.util.Vector;

public class CopySmsContent {

	Vector smsVector = new Vector();    //存放要拷贝的短信的择向量
	public LogConfig log = null;
	XMLTool comm = null;
	public int sumFlag = 0;    //记录拷贝成功的条数
	Vector returnVector = new Vector();    //返回拷贝成功的短信
	JProgressBarPanel progressBar = null;

	public CopySmsContent(Vector smsVector,JProgressBarPanel progressBar) {
		this.smsVector = smsVector;
		this.progressBar = progressBar;
		configXmlPath  = TextUtil.replaceStr1(configXmlPath,"\\/","/");
		configXmlPath  = TextUtil.replaceStr1(configXmlPath,"\\","/");
	}
	//类路径目录
	private static String configXmlPath = Tools.getClassPath()+"/";
	public Vector createSmsContent() {
		//根据xmlpath，savestr,找到子节点，将装到smsvector里的smsContent
		//存入对应的xml文件中
		boolean succFlag = false;
		// Cleared first so that a cancel left over from an earlier run does not end this one; the
		// loop checks it before each row, and rows written before a cancel are still saved by the
		// single save after the loop.
		JProgressBarPanel.stopFlag = false;
		try {
			String local = "";				//字节点地址
			XMLTool.setImportExport(true);
			local = SmsConfigInfo.SaveSelectNodePath;
			comm = new XMLTool(local);

			for(int i=0;i<smsVector.size();i++){
				if(JProgressBarPanel.stopFlag)
					break;
				Vector rowVector=(Vector)smsVector.get(i);
				String[] parameters = new String[SmsConfigInfo.PROPERTIES_NAME.length];
				
				Tools.logToControl("out","rowVector==="+rowVector);   //打印拷贝短信的内容
				
				// Each copy gets a new transaction ID rather than the source row's ID, so a later
				// delete by id touches only the copy.
				parameters[0] = String.valueOf(Tools.getTransactionID()); // ID
				parameters[1] = Tools.checkNull(rowVector.get(4)); // 姓名
				parameters[2] = Tools.checkNull(rowVector.get(8)); // 电话
				parameters[3] = Tools.checkNull(rowVector.get(1)); // 短信内容
				// The display date in column 2 is parsed back to a number with
				// PublicConfig.dateTimeFormat, the form that LocalSmsContent later feeds to
				// Long.parseLong when it reads these files.
				parameters[4] = String.valueOf(DateFormatUtil.stringParselong(Tools.checkNull(rowVector.get(2)), PublicConfig.dateTimeFormat)); // 短信日期
				parameters[5] = Tools.checkNull(rowVector.get(5)); // 短信索引
				parameters[6] = Tools.checkNull(rowVector.get(6)); // 已读未读
				// Trash keeps the box the message came from (column 7) for Restore; the SIM inbox (6)
				// and sent box (7) come back to the PC inbox (3) and sent box (5).
				String box = Tools.checkNull(rowVector.get(7));
				parameters[7] = !PublicConfig.LocalSMSTrash.equals(SmsConfigInfo.dndAddStr) ? SmsConfigInfo.dndAddStr
						: PublicConfig.SimSMSInbox.equals(box) ? PublicConfig.LocalSMSInbox
						: PublicConfig.SimSMSOutbox.equals(box) ? PublicConfig.LocalSMSOutbox : box; // 短信存放盒类型

				if (comm.createNodePropertiesValueToDoc(("root/local"), SmsConfigInfo.PROPERTIES_NAME, parameters)){
					sumFlag++;	
					returnVector.add(rowVector);
				}
				// Counts successes, not attempts: with 10 rows and one failed node, the label ends
				// at 9/10 and the bar value at 9.
				JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)+"/"
						+String.valueOf(smsVector.size()));
				JProgressBarPanel.jProgressBar.setValue(sumFlag);
				JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag, smsVector.size()));
				
			}

			succFlag = comm.saveFile();
			setPauseTime();
			progressBar.dispose();
		} catch (Exception e) {
			log.info("read UserProfile.xml fail : [" + e.toString() + "]");
		}
		comm = null;
		if (succFlag)
		  return returnVector; // 成功返回山拷贝的短信向量
		else
		  return new Vector(); // 拷贝失败返回空向量
	}
	
	
	/**
	 * 用来显示用户观察复制短信内容的时长
	 */
	public void setPauseTime(){
		 // Blocks the calling thread for 4000 ms so the final count stays visible before the panel
		 // is disposed; an interrupt only prints the trace and ends the wait early.
		 JProgressBarPanel.canceljButton.setText("OK");
		 JProgressBarPanel.canceljButton.setEnabled(true);
		 
		 try {
			Thread.sleep(4000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
}

}
