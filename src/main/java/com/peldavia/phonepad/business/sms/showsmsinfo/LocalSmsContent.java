/*
 * Builds message lists for display from three sources: the local box XML files under
 * ParameterConfigServer.userdata_dir, the SIM inbox and sent lists held by the shared
 * CommonMethodBySMS instance, and static device lists. XML nodes become eight-column row vectors
 * in the order number, content, date, id, name, index, state, box, and the stored numeric date is
 * turned into a display string. getAllInboxAndOutboxOfSpecifyNumber instead returns maps keyed
 * like the XML attributes, merging SIM and local matches for one number. In inbox "one" mode,
 * getSmsContent keeps only the newest message per number through filterSmsLeaveOnlyOneNumber.
 */
package com.peldavia.phonepad.business.sms.showsmsinfo;

import com.peldavia.phonepad.business.apn.NewAPN;
import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.smsinterface.ISmsContentInter;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.DeviceShortMessageImplByCDMA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class LocalSmsContent implements ISmsContentInter{
	public LogConfig log = null;
	private static String configXmlPath = Tools.getClassPath() + "/";    // 类路径目录
	public LocalSmsContent(){
		log = Log.getLog(NewAPN.class);
		lb = CustomizeInit.getLanguageBean();
		configXmlPath = TextUtil.replaceStr1(configXmlPath,"\\/","/");
 		configXmlPath  = TextUtil.replaceStr1(configXmlPath,"\\","/");
	}
	
	CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
	LanguageBean lb;
	/**
	 * 过滤某一条短信内容，相同电话,仅仅保留一个（日期最新的）
	 */
	public List filterSmsLeaveOnlyOneNumber(List smsListTmp){
		List array = new ArrayList();    // 辅助数组
		List messageList = new ArrayList();   // 返回数组
		
	      for(int i=0;i<smsListTmp.size();i++){
	    	  String address = ((HashMap)smsListTmp.get(i)).get("number").toString();
	    	  if(array.size()!=0){
	    		  boolean flag = false;
	    		  // Only the first element of each group is compared, since every member of a
	    		  // group shares its number.
	    		  for(int j=0;j<array.size();j++){
	    			  String addressTmp= ((HashMap) ((List)array.get(j)).get(0)).get("number").toString();
	    		      if(address.equals(addressTmp)){
	    		    	  ((List)array.get(j)).add(smsListTmp.get(i));
	    		    	  flag = true;
	    		    	  break;
	    		      }else{
	    		    	  flag = false;
	    		      }
	    		   }
	    		  if(flag==false){
	    			  List appendList = new ArrayList();
		    		  appendList.add(smsListTmp.get(i));
		    		  array.add(appendList);
	    		  }

	    	  }else{
	    		  List appendList = new ArrayList();
	    		  appendList.add(smsListTmp.get(i));
	    		  array.add(appendList);
	    	  }
	      }
	      if(array.size()!=0){
	      for(int k=0;k<array.size();k++){
	      Collections.sort((List) array.get(k) , new Comparator(){
	    	  public int compare(Object o1, Object o2) {
	    		Map row1 = (HashMap) o1;
	    		Map row2 = (HashMap) o2;
	    		Long mapDate1 = Long.parseLong(row1.get("date").toString());
	    		Long mapDate2 = Long.parseLong(row2.get("date").toString());
	    		// Returns 1 when the first date is older, so the newest message sorts to index 0.
	    		if ((long) mapDate1 < mapDate2)
	    		return 1;
	    		else if ((long) mapDate1 == mapDate2)
	    		return 0;
	    		else
	    		return -1;
	    		}
	    	});
	     messageList.add(((List)array.get(k)).get(0));
	      }
	      }
		return messageList;

	}

	/**
	 * Returns an empty Vector when the file cannot be loaded. A "date" attribute that is not a
	 * number makes Long.parseLong throw inside the loop, and nothing here catches it.
	 */
	public Vector getSmsContent(String path) {
		//根据path，找到地址，重新New一个Xmltool，读取其中的相关短信，
		//返回短信向量
		String id = "";
		String sms_number = "";
		String sms_name = "";
		String sms_content = "";
		String sms_index = "";
		String sms_readstate = "";
		String sms_date = "";
		String sms_box = "";
		Vector smsVector = new Vector();    // 返回短信数据；
		XMLTool smsFormatObj = null;    // xml访问实例；

		try {
			XMLTool.setImportExport(true);
			smsFormatObj = new XMLTool(path);
		} catch (Exception e) {
			log.info("read LocalDraft.xml fail : [" + e.toString() + "]");
			return smsVector;
		}

		List phoneList = null;
		phoneList = smsFormatObj.quertyNodePropertiesValueByPath(
				("root/local"), SmsConfigInfo.PROPERTIES_NAME);
		
		// The one-per-number view applies only to the inbox file, and only when the language
		// bean's sms_inbox_show_type is "one" in any letter case.
		if(lb.getsms_inbox_show_type().equalsIgnoreCase("one") && path.endsWith("LocalInbox.xml")){
			phoneList=filterSmsLeaveOnlyOneNumber(phoneList);
		}

		for (int i = 0; i < phoneList.size(); i++) {
			Vector rowVector = new Vector();
			Map phoneMap = (HashMap) phoneList.get(i);
			long date = Long.parseLong(phoneMap.get("date").toString()); // 获取日期
			sms_number = phoneMap.get("number").toString(); // 获取电话号码
			sms_content = phoneMap.get("content").toString(); // 获取短信内容
			sms_date = DateFormatUtil.longParseDate(date); // 获取短信日期
			id = phoneMap.get("id").toString();
			sms_name = phoneMap.get("name").toString(); // 获取短信用户名
			sms_index = phoneMap.get("index").toString(); // 获取短信索引
			sms_readstate = phoneMap.get("state").toString(); // 获取短信读取状态
			sms_box = phoneMap.get("boxType").toString();
			
			// Callers depend on this column order; DeleteSmsContent reads the id from column 3.
			rowVector.add(sms_number);
			rowVector.add(sms_content);
			rowVector.add(sms_date);
			rowVector.add(id);
			rowVector.add(sms_name);
			rowVector.add(sms_index);
			rowVector.add(sms_readstate);
			rowVector.add(sms_box);
			smsVector.add(rowVector);
		}
		return smsVector;
	}
	
	/**
	 * 获取SIM卡收件箱和发件箱的所有短信
	 */
	public Vector getSmsAllContent(){
		List list = new ArrayList();
		Vector returnSmsAllList = new Vector();
		// These fields are the shared lists themselves; addAll copies their elements into a local
		// list before sorting.
		List smsInboxList = commonMethodBySMS.readSMSList; 
		List smsSendBoxList = commonMethodBySMS.sendSMSList; 
		list.addAll(smsInboxList);
		list.addAll(smsSendBoxList);
		returnSmsAllList.addAll(Tools.sortSimContent(list));
		return returnSmsAllList;
	}
	
	/**
	 * 获取设备内短信
	 * 设备分成：收件箱和发件箱
	 */
	public Vector getDeviceAllContent(){
		Vector returnSmsAllList = new Vector();
		List deviceSmsInboxList = NetworkThread.cdmaMsgList; 
		if(deviceSmsInboxList!=null){
			for(int i=0;i<deviceSmsInboxList.size();i++)
				returnSmsAllList.add(deviceSmsInboxList.get(i));
		}
		List deviceSmsSendBoxList=  DeviceShortMessageImplByCDMA.outBoxList; 
		if(deviceSmsSendBoxList!=null){
			for(int j=0;j<deviceSmsSendBoxList.size();j++)
				returnSmsAllList.add(deviceSmsSendBoxList.get(j));
							
		}
		return returnSmsAllList;
	}

	
	/**
	 * 获取本地箱所有短信
	 * 本地箱包括： 收件箱、收藏箱、草稿箱、发件箱、废件箱、报告箱
	 */
	public Vector getLocalAllContent() {
		String   sms_number = "";
		String sms_content = "";
		String sms_index = "";
		String sms_readstate="";
		String sms_date = "";
		String sms_name = "";
		String sms_id= "";
		String sms_box = "";
		Vector smsVector = new Vector();    // 返回短信数据；
		String[] allXmlPath = {"data/sim/LocalInbox.xml",
				"data/sim/LocalSendBox.xml",
				"data/sim/LocalDraft.xml", 
				"data/sim/LocalFavorite.xml",
				"data/sim/LocalTrash.xml",
				"data/sim/LocalReport.xml"};
		
		for(int i=0;i<allXmlPath.length;i++){
			try {
				XMLTool.setImportExport(true);
				XMLTool smsFormatObj = new XMLTool(ParameterConfigServer.userdata_dir+allXmlPath[i]);
				List phoneList = smsFormatObj.quertyNodePropertiesValueByPath(("root/local"), SmsConfigInfo.PROPERTIES_NAME);

				for(int a=0; a<phoneList.size(); a++){
					Vector rowVector = new Vector();
					Map phoneMap = (HashMap) phoneList.get(a);
					String date = phoneMap.get("date").toString();    // 获取日期
					sms_number = phoneMap.get("number").toString(); // 获取电话号码
					sms_content = phoneMap.get("content").toString();    // 获取短信内容
					sms_date = DateFormatUtil.longParseDate(Long.parseLong(date)); // 获取短信日期
					sms_id = phoneMap.get("id").toString(); 	  		  // 获取短信ID
					sms_name = phoneMap.get("name").toString();           // 获取短信用户名
					sms_index = phoneMap.get("index").toString();   // 获取短信索引
					sms_readstate = phoneMap.get("state").toString(); // 获取短信读取状态
					sms_box = phoneMap.get("boxType").toString();	
					rowVector.add(sms_number);
					rowVector.add(sms_content);
					rowVector.add(sms_date);
					rowVector.add(sms_id);
					rowVector.add(sms_name);
					rowVector.add(sms_index);
					rowVector.add(sms_readstate);
					rowVector.add(sms_box);
					smsVector.add(rowVector);
				}
			} catch (Exception e) {
				// A failure in any file stops the whole read. Rows gathered so far, including any
				// from the failing file, are returned, and later files are skipped.
				log.info("read LocalDraft.xml fail : [" + e.toString() + "]");
				return smsVector;
			}
		}
		return smsVector;
	}
	
	
	
	//获得SIM卡及本地箱收件箱和发件箱中相同号码的所有短信
	public List getAllInboxAndOutboxOfSpecifyNumber(String phnoe){
		String[] allXmlPath = {"data/sim/LocalInbox.xml",
				"data/sim/LocalSendBox.xml",
               };        //写出要遍历的xml文件存放路径
		List list3List = new ArrayList();				//获取SIM卡收件箱的短信
		List list4List = new ArrayList();				//获取SIM卡发件箱的短信
		List list = new ArrayList();    // 返回短信数据；
		
		/**获取SIM卡现在的短信的所有的短信信息*/
		List sIMSmsInboxList=commonMethodBySMS.readSMSList;
		List sIMSmsOutboxList=commonMethodBySMS.sendSMSList;

		if(sIMSmsInboxList!=null){
			// SIM rows are first put in row form by Tools.sortSimContent. Inbox rows hold the
			// number in column 8 and the name in column 0, while sent rows below hold the number
			// in column 0 and the name in column 4.
			Vector rowVector_list1=Tools.sortSimContent(sIMSmsInboxList);
			for(int i=0;i<rowVector_list1.size();i++){
				Vector allInboxButtomRowVector=(Vector)rowVector_list1.get(i);
				if(phnoe.endsWith(Tools.checkNull(allInboxButtomRowVector.get(8)).toString())){
					Map list3Map=null;
					list3Map=new HashMap();
					list3Map.put("name", Tools.checkNull(allInboxButtomRowVector.get(0)));
					list3Map.put("number", Tools.checkNull(allInboxButtomRowVector.get(8)));
					list3Map.put("content", Tools.checkNull(allInboxButtomRowVector.get(1)));
					// The display date is parsed back to a numeric string so these maps sort
					// alongside the local XML maps, whose "date" is already numeric.
					list3Map.put("date", String.valueOf(DateFormatUtil.stringParselong(Tools.checkNull(allInboxButtomRowVector.get(2)),PublicConfig.dateTimeFormat)));
					list3Map.put("index", Tools.checkNull(allInboxButtomRowVector.get(5)));
					list3Map.put("state", Tools.checkNull(allInboxButtomRowVector.get(6)));
					list3Map.put(ParameterConfigServer.boxType, Tools.checkNull(allInboxButtomRowVector.get(7)));
					list3List.add(list3Map);
				}
						
			}
		}
		if(sIMSmsOutboxList!=null){
			Vector rowVector_list2=Tools.sortSimContent(sIMSmsOutboxList);
			for(int i=0;i<rowVector_list2.size();i++){
				Vector allOutboxButtomRowVector=(Vector)rowVector_list2.get(i);
				if(phnoe.endsWith(Tools.checkNull(allOutboxButtomRowVector.get(0)).toString())){
					Map list4Map=null;
					list4Map=new HashMap();
					list4Map.put("name", Tools.checkNull(allOutboxButtomRowVector.get(4)));

					list4Map.put("number", Tools.checkNull(allOutboxButtomRowVector.get(0)));

					 list4Map.put("content", Tools.checkNull(allOutboxButtomRowVector.get(1)));
					 list4Map.put("date", String.valueOf(DateFormatUtil.stringParselong(Tools.checkNull(allOutboxButtomRowVector.get(2)),PublicConfig.dateTimeFormat)));
					 list4Map.put("index", Tools.checkNull(allOutboxButtomRowVector.get(5)));
					 list4Map.put("state", Tools.checkNull(allOutboxButtomRowVector.get(6)));
					 list4Map.put(ParameterConfigServer.boxType, Tools.checkNull(allOutboxButtomRowVector.get(7)));
					 list4List.add(list4Map);
				}
						
			}
		}

		// SIM matches come first, then local matches, then the whole list is sorted. Any error
		// here is logged and the list is returned as built so far, possibly unsorted.
		try {
			list.addAll(list3List);
			list.addAll(list4List);
			for(int i=0;i<allXmlPath.length;i++){
				XMLTool.setImportExport(true);
				XMLTool smsFormatObj = new XMLTool(ParameterConfigServer.userdata_dir+allXmlPath[i]);
				List phoneList = smsFormatObj.quertyNodePropertiesValueByPath(("root/local"), SmsConfigInfo.PROPERTIES_NAME);
				for(int a=0; a<phoneList.size(); a++){
					// Local nodes are added as the maps XMLTool returns, with the same attribute
					// keys, including "id", which the SIM maps built above do not set.
					if(phnoe.endsWith(((HashMap)phoneList.get(a)).get("number").toString())){
						list.add(phoneList.get(a));
					}
				}
			}
			Collections.sort(list,new Comparator(){
		    	  public int compare(Object o1, Object o2) {
		    		Map row1 = (HashMap) o1;
		    		Map row2 = (HashMap) o2;
		    		Long mapDate1 = Long.parseLong(row1.get("date").toString());
		    		Long mapDate2 = Long.parseLong(row2.get("date").toString());
		    		// Returns 1 when the first date is newer, so the list runs oldest first, the
		    		// reverse of the order in filterSmsLeaveOnlyOneNumber.
		    		if ((long) mapDate1 > mapDate2)
		    		return 1;
		    		else if ((long) mapDate1 == mapDate2)
		    		return 0;
		    		else
		    		return -1;
		    		}
		    	});
		} catch (Exception e) {
			log.info("read local sms of number fail : [" + e.toString() + "]");
		}
		return list;

	}

}
