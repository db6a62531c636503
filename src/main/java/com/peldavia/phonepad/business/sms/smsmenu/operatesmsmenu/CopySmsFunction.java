/*
 * Writes one short message, given as a map of text fields, as a new node in one of six local box
 * XML files chosen by a box code. All three public methods take the same path: map the code "0" to
 * "5" onto a file under ParameterConfigServer.userdata_dir, ask ATFactory for a message
 * implementation, turn on XMLTool's import/export mode, then append a "root/local" node. The
 * node's attribute names come from ParameterConfigServer.simPropertiesName and its values are
 * built from the map. The methods differ in which ATFactory getter they call, in copyAllToLacal
 * printing a marker line, and in copySimAllMessageToLacal also storing the number in the shared
 * PublicConfig.simTelHome.
 */
package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;

import java.util.HashMap;

/**
 * 复制短信
 */
public class CopySmsFunction {	
	/**
	 * 复制短信至本地
	 * @param smsInfo，短信信息
	 * @param boxType，boxType=0草稿箱，boxType=1收藏箱,boxType=3收件箱,boxType=2回收站
	 */
	public static boolean copyMessageToLacal(HashMap smsInfo,String boxType) throws Exception
	{
		
		  // Holds the value returned by the XML write; the catch block rethrows, so a false result
		  // can only come from createNodeMultiPropertiesValue itself.
		  boolean success = true;
	       //0草稿箱，1收藏箱
	        String fileName = null;
	        // The six checks are independent and at most one can match. For any code outside "0"
	        // to "5", including null (equalsIgnoreCase on a literal returns false for null),
	        // fileName stays null and is still passed to XMLTool below.
	        if ("0".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalDraft.xml";
	        }

	        if ("1".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalFavorite.xml";
	        }
	        if ("2".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalTrash.xml";
	        }
	        if ("3".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml";
	        }
	        if ("4".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalReport.xml";
	        }
	        if ("5".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml";
	        }
		  
	        try{
					//获取短信接口实现类
		        	ATFactory af = ATFactory.getATFactory();
		        	// The returned implementation is not kept; only the lookup itself runs here.
		        	af.getDeviceShortMessageImpl();
		           
		        	// The static import/export flag is set before the XMLTool instance is created
		        	// for fileName, and nothing in this method sets it back afterwards.
		        	XMLTool.setImportExport(true);
		        	
		        	XMLTool xmlTool = new XMLTool(fileName, "root");
		            //本地保存短信
		            String localPath = "root/local";
		       
		            String transactionID = Tools.checkNull(Tools.getTransactionID());
		            // Attribute names are matched to fromEntry by position, so simPropertiesName
		            // must list them in the order transactionID, name, number, content, date,
		            // index, state, boxType; each value lands under whichever name shares its
		            // position.
		            String[] fromTop = ParameterConfigServer.simPropertiesName;

		            String name = Tools.checkNull(smsInfo.get("name"));
		            String number = Tools.checkNull(smsInfo.get("number"));
		            String content = Tools.checkNull(smsInfo.get("content"));
		            
		            // The "date" text is parsed with PublicConfig.dateTimeFormat and the result is
		            // turned into text with String.valueOf, so the node holds the parsed value
		            // rather than the original date string.
		            Object date = DateFormatUtil.stringParselong(Tools.checkNull(smsInfo.get("date")), PublicConfig.dateTimeFormat);
		            date = String.valueOf(date);
		            
		            String state = Tools.checkNull(smsInfo.get("state"));
		            String index = Tools.checkNull(smsInfo.get("index"));
		            // Eight values, ending with the box code itself, so each node records which
		            // box code it was written with.
		            String[] fromEntry = {transactionID, name, number, content, date.toString(), index, state,boxType};
		         
		            success=xmlTool.createNodeMultiPropertiesValue(localPath, fromTop, fromEntry);
		            
	        	}catch(Exception e){
	            	// The stack trace is printed and the same exception is rethrown, so callers
	            	// see every failure here as an exception rather than as false.
	            	e.printStackTrace();
	            	throw e;
	            }
		return success;
	}
	
	/**
	 * 导入sim所有短信
	 * @param smsInfo，短信信息
	 * @param boxType，boxType=0草稿箱，boxType=1收藏箱,boxType=3收件箱,boxType=2回收站
	 */
	public static boolean copyAllToLacal(HashMap smsInfo,String boxType) throws Exception
	{
	
		 boolean success = true;
		// Printed to standard error on every call, before any file work.
		System.err.println("^^^^^^^^^^^^^^^^^^^^^^copyAllToLacal^^^^^^^^^^^^^^^^^^^^");
	       //0草稿箱，1收藏箱
	        String fileName = null;
	        // "0" to "5" are mapped in this method, the same as in the other two methods.
	        if ("0".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalDraft.xml";
	        }

	        if ("1".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalFavorite.xml";
	        }
	        if ("2".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalTrash.xml";
	        }
	        if ("3".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml";
	        }
	        if ("4".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalReport.xml";
	        }
	        if ("5".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml";
	        }
	       
	        try{
					//获取短信接口实现类
					ATFactory af = ATFactory.getATFactory();
					af.getDeviceShortMessageImpl();
		           
					XMLTool.setImportExport(true);
					 
					XMLTool xmlTool = new XMLTool(fileName, "root");
				      
					 //本地保存短信
			            String localPath = "root/local";
			       
			            String transactionID = Tools.checkNull(Tools.getTransactionID());
			            String[] fromTop = ParameterConfigServer.simPropertiesName;

			            String name = Tools.checkNull(smsInfo.get("name"));
			            String number = Tools.checkNull(smsInfo.get("number"));
			            String content = Tools.checkNull(smsInfo.get("content"));
			            
			            Object date = DateFormatUtil.stringParselong(Tools.checkNull(smsInfo.get("date")), PublicConfig.dateTimeFormat);
			            date = String.valueOf(date);
			            
			            String state = Tools.checkNull(smsInfo.get("state"));
			            String index = Tools.checkNull(smsInfo.get("index"));
			            // Built exactly as in copyMessageToLacal, including the date conversion
			            // and the trailing boxType.
			            String[] fromEntry = {transactionID, name, number, content, date.toString(), index, state,boxType};
			         
			            success=xmlTool.createNodeMultiPropertiesValue(localPath, fromTop, fromEntry);
			            
	        	}catch(Exception e){
	            	e.printStackTrace();
	            	throw e;
	            }
		return success;
	}
	
	/**
	 * 复制sim短信到本地
	 * @param smsInfo，短信信息
	 * @param boxType，boxType=0草稿箱，boxType=1收藏箱,boxType=3收件箱,boxType=2回收站
	 */
	public static boolean copySimAllMessageToLacal(HashMap smsInfo,String boxType) throws Exception
	{
		 boolean success = true;
	       //0草稿箱，1收藏箱
	        String fileName = null;
	        if ("0".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalDraft.xml";
	        }

	        if ("1".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalFavorite.xml";
	        }
	        if ("2".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalTrash.xml";
	        }
	        if ("3".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml";
	        }
	        if ("4".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalReport.xml";
	        }
	        if ("5".equalsIgnoreCase(boxType)) {
	            fileName = ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml";
	        }
	        try{
				//获取短信接口实现类
	        	ATFactory af = ATFactory.getATFactory();
	        	// Unlike the other two methods, this asks ATFactory for getShortMessageImpl rather
	        	// than getDeviceShortMessageImpl; its result is likewise discarded.
	        	af.getShortMessageImpl();
	           
	        	XMLTool.setImportExport(true);
	     
	        	
	        	XMLTool xmlTool = new XMLTool(fileName, "root");
	            //本地保存短信
	            String localPath = "root/local";
	       
	            String transactionID = Tools.checkNull(Tools.getTransactionID());
	            String[] fromTop = ParameterConfigServer.simPropertiesName;

	            String name = Tools.checkNull(smsInfo.get("name"));
	            // This number is also written into the shared static PublicConfig.simTelHome
	            // before the XML write. Each call therefore overwrites it with the latest
	            // message's number, even if the write later fails.
	            String number = Tools.checkNull(smsInfo.get("number"));
	            
	            //赋值给本地号码
	            PublicConfig.simTelHome=number;
	            
	            String content = Tools.checkNull(smsInfo.get("content"));
	            
	            Object date = DateFormatUtil.stringParselong(Tools.checkNull(smsInfo.get("date")), PublicConfig.dateTimeFormat);
	            date = String.valueOf(date);
	            
	            String state = Tools.checkNull(smsInfo.get("state"));
	            String index = Tools.checkNull(smsInfo.get("index"));
	            String[] fromEntry = {transactionID, name, number, content, date.toString(), index, state,boxType};
	            
	            success=xmlTool.createNodeMultiPropertiesValue(localPath, fromTop, fromEntry);
	            
	        	}catch(Exception e){
	            	e.printStackTrace();
            	throw e;
	            }
		return success;
	}
	
	
}
