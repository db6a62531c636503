/*
 * Deletes the node of each given row from the XML store at SmsConfigInfo.SaveDNDSelectNodePath,
 * then saves the file once. The result is the rows whose node was deleted, or an empty Vector when
 * the file cannot be opened or the save fails.
 */
package com.peldavia.phonepad.business.sms.copysmsinfo;

import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;

import java.util.Vector;

public class DeleteSmsContent {
	Vector smsVector = new Vector();       //副本向量
	public LogConfig log = Log.getLog(DeleteSmsContent.class);

	public DeleteSmsContent(Vector smsVector) {

		this.smsVector = smsVector;
		configXmlPath  = TextUtil.replaceStr1(configXmlPath,"\\/","/");
		configXmlPath  = TextUtil.replaceStr1(configXmlPath,"\\","/");
	}
	//类路径目录
	private static String configXmlPath = Tools.getClassPath()+"/";
	public Vector deleteSmsContent() {
		//根据传入的向量smsVector，从xmlpath中，删除相应的短信
		int flag = 0; 						//可根据此值，来实现批量删除时的进度条
		boolean succFlag = false; 			//文件存储是否成功标志
		Vector copyVector = new Vector(); 	//记录删除成功的短信向量
		XMLTool comm = null; 				//XMLTOOL

		try {
			XMLTool.setImportExport(true);
			String local = SmsConfigInfo.SaveDNDSelectNodePath; 									//读取与副本盒相关的节点
			comm = new XMLTool(local); 																//根据地址新建XML节点
		} catch (Exception e) {
			log.info("read UserProfile.xml fail : [" + e.toString() + "]");
			return new Vector(); 								// 文件无法打开时返回空向量
		}

		for (int i = 0; i < smsVector.size(); i++) {
			Vector rowVector = (Vector)smsVector.get(i);
			
			Tools.logToControl("out", "root/local[@id=\""+rowVector.get(3).toString()+"\"]");
			// Rows follow the layout built by LocalSmsContent.getSmsContent, where column 3 is the
			// id; a row with id 1001 selects root/local[@id="1001"].
			if(comm.batchDeleteNode("root/local[@id=\""+rowVector.get(3).toString()+"\"]"))
				copyVector.add(rowVector);
		}

		// Nothing reaches disk until this single save; a failed save discards the list of deleted
		// rows.
		succFlag = comm.saveFile();  							//保存删除后的文件
		comm = null;
		if (succFlag)
			return copyVector; 									// 成功返回删除的短信
		else
			return new Vector(); 								// 保存失败返回空向量

	}
}
