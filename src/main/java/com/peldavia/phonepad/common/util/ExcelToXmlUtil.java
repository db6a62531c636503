/*
 * Moves contact and table data between spreadsheet-style files and the application's XML stores. A
 * static exporter writes a list of maps as quoted CSV, and a static importer copies rows from the
 * first sheet of an .xls workbook into XML nodes, skipping rows already present when the store has
 * nodes. The two instance importers read a CSV through CsvUtil, split each line with getAllWord
 * and reorder columns with mapFields. They then save contacts through
 * SavePhoneToLocalServer.savePhoneToDoc or SaveTelToSimXML.savePhoneOne on a background thread
 * that drives a JProgressBarPanel. CsvContactList, rowCount and succeedNum are shared between the
 * calling thread and that worker, and each import clears JProgressBarPanel.stopFlag first so an
 * earlier cancel does not end the new run.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SavePhoneToLocalServer;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.SaveTelToSimXML;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.PinPrompt;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jxl.Sheet;
import jxl.Workbook;

public class ExcelToXmlUtil extends Exception {
	
	private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);
	
	/**
	 * Supplies the localized texts for the progress label and the result dialogs.
	 */
	private static LanguageBean languageBean=CustomizeInit.getLanguageBean();
	
	String path="";
	
	CustomizeBean customizeBean=CustomizeInit.getCustomizeBean();
	
	 /**
	  * Phone book handle opened by importCsvDataToXml; its worker thread saves contacts through it
	  * and calls saveFile when it finishes or exits early.
	  */
	 XMLTool comm = null;
	
	 /**
	  * Lines of the CSV as read by CsvUtil; index 0 is the header row, which the workers parse
	  * again for every data row so columns can be mapped.
	  */
	 List CsvContactList=new ArrayList();
	 
	 /**
	  * Row count reported by CsvUtil with the header included, so progress and dialogs use
	  * rowCount-1 as the number of contacts.
	  */
	 int rowCount;
	
	 int colCount;
	
	 String[] FieldNameArray;
	
	 int []strFieldValue;
	 
	 TeleManageLocal teleManageLocal = new TeleManageLocal();
	 
	 /**
	  * Contacts saved so far; each import resets it to 0, the worker thread increments it and the
	  * calling thread reads it for the dialog and the return value.
	  */
	 int succeedNum;
	 
	 Thread thread;
	
	
	/** 
	* 导出为带表头、各字段加引号的 CSV 格式文件
	* @return 写入的数据行数
	 */ 
	public static int writeExcelBo(List list,String[] FieldName,FileOutputStream fos,String[] headName){
		StringBuffer sheetstr=new StringBuffer();
		BufferedWriter bw = null;  
		OutputStreamWriter osw = new OutputStreamWriter(fos);
		bw = new BufferedWriter(osw);  
		HashMap hm = null;
		String tem = "";
		StringBuffer writeStr = new StringBuffer();
		int num=0;
		// Header cells are each wrapped in double quotes and joined by commas with none after the
		// last, e.g. Name and Tel give "Name","Tel".
		try {
			//先写入表头
			for(int j=0;j<headName.length;j++){
				if(j==headName.length-1){
					tem=headName[j];
					writeStr.append("\""+tem+"\"");
				}
				else{
					tem=headName[j];
					writeStr.append("\""+tem+"\",");
				}
			}
			bw.write(writeStr.toString());
			bw.newLine();
			for(int i=0;i<list.size();i++){
				sheetstr = new StringBuffer();
				hm = (HashMap)list.get(i);
				// Row values are looked up in FieldName order, so data columns follow FieldName,
				// not headName; a missing key is written as "null" because string concatenation
				// turns null into that text.
				for(int j=0;j<FieldName.length;j++){
					tem=(String)hm.get(FieldName[j]);
					if(j==FieldName.length-1){
						sheetstr.append("\""+tem+"\"");
					}
					else{
						sheetstr.append("\""+tem+"\",");
					}
				}
				bw.write(sheetstr.toString());
                bw.newLine();
				num++;
			}
			// Closing the BufferedWriter also closes osw and the caller's fos, so that stream
			// cannot be written to after this call.
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// num counts the data rows written; after an IOException it holds only the rows finished
		// before it.
		return num;
	}
	
	public static void importDataToXml(XMLTool comm,String path,String topath,String[] fieldList){
		 
		Workbook wb = null;
		ArrayList importList=new ArrayList();
		 ArrayList xmlValueList=new ArrayList();
		 List xmllist=new ArrayList();
		 ArrayList differlist=new ArrayList();
		 // Runs only when topath contains ".xls" after its first character; otherwise nothing is
		 // read or written.
		 if(topath.lastIndexOf(".xls")>0){
			 FileInputStream fis=null;
			 try {
					fis=new FileInputStream(topath);
					wb = Workbook.getWorkbook(fis);
					Sheet sheet=wb.getSheet(0);
					int rows=sheet.getRows();
					int cols=sheet.getColumns();
					String value[]=new String[cols];
					String fieldname[]=new String[cols];
					for(int i=0;i<cols;i++){
						fieldname[i]=Tools.checkNull(sheet.getCell(i, 0).getContents());
					}
					// Row 0 is skipped as the header; each later row becomes its cell texts each
					// followed by &, e.g. cells Ann and 555 give "Ann&555&", so cells are matched
					// to fieldList by position.
					for(int j=1;j<rows;j++){
						String value1="";
						for(int i=0;i<cols;i++){
							value[i]=Tools.checkNull(sheet.getCell(i, j).getContents());
							value1=value1+value[i]+"&";
						}
						importList.add(value1);
					}
					// Existing nodes are flattened the same way, in fieldList order, so a row
					// already stored yields an identical string for getdifferData to drop.
					xmllist=comm.quertyNodePropertiesValueByPath(path, fieldList);
					for(int q=0;q<xmllist.size();q++){
						String s="";
						HashMap hm=(HashMap)xmllist.get(q);
						for(int p=0;p<fieldList.length;p++){
							s=s+Tools.checkNull(hm.get(fieldList[p]))+"&";
						}
						xmlValueList.add(s);
					}
					// With no existing nodes every imported row is created here; differlist then
					// stays empty, so the later loop adds nothing twice.
					if(xmlValueList!=null&&xmlValueList.size()==0){
						if(importList!=null&&importList.size()>0){
							String[] val=null;
							for(int p=0;p<importList.size();p++){
								comm.createNodeMultiPropertiesValue(path, fieldList, Tools.checkNull(importList.get(p)).split("&"));
							}
						}
					}
					if(importList!=null){
						importList.size();
					}
					if(importList!=null&&importList.size()>0){
						 if(xmlValueList!=null&&xmlValueList.size()>0){
							differlist=getdifferData(importList,xmlValueList);
						 }
						}
					for(int p=0;p<differlist.size();p++){
						// String.split drops trailing empty strings, so a row like "Ann&&" is
						// passed as the one-element array {Ann}.
						comm.createNodeMultiPropertiesValue(path, fieldList, Tools.checkNull(differlist.get(p)).split("&"));
					}
				} catch (Exception e) {
					//导入Excel报错
					log.info(e.getMessage());
				} finally {
					// Any failure, such as a missing file or an unreadable workbook, is only
					// logged; the workbook and the stream are closed here either way.
					if(wb!=null){
						wb.close();
					}
					if(fis!=null){
						try {
							fis.close();
						} catch (IOException e) {
							log.info(e.getMessage());
						}
					}
				}
		 }
	}

	public int importCsvDataToXml(String path,String topath,String[] fieldList) {
		JProgressBarPanel.stopFlag=false;

		CommonMethodByTelBook CommonPb=new CommonMethodByTelBook();
		List list = null;
		succeedNum=0;
		CsvContactList=null;
		try {
			CommonPb.geterrimp();
			// Only a path containing ".csv" after its first character is imported; anything else
			// returns -1 without a dialog.
			if(topath.lastIndexOf(".csv")>0){
				XMLTool.setImportExport(true);
				// The phone book file is opened once here and reaches the worker through the comm
				// field and the "comm" map entry.
				comm = new XMLTool(ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml", "localPhoneBook", new String[] { "localMaxId" }, new String[] { "1" });
		        CsvUtil csvUtil = new CsvUtil(topath);
		        CsvContactList = csvUtil.getList();
			if(CsvContactList!=null&&CsvContactList.size()>0){
				colCount=csvUtil.getColNum();
			    rowCount=csvUtil.getRowNum();
			    log.cus_info(this, "import .csv file column count:"+colCount+" row count:"+rowCount);
			    // Progress runs from 0 to rowCount-1, the number of data rows below the header.
			    final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, rowCount-1);
			    JProgressBarPanel.jProgressBar.setString("0%");
			    jProgressBar.DelTextjLabel.setText(languageBean.getphonebook_op_label_importing_txt());
			    // Rows are saved on this worker while the progress dialog is shown; the worker
			    // disposes the dialog when it ends or returns early.
			    new Thread(new Runnable(){
			    	
				@Override
				public void run() {
					String fieldValue="";
					// One map is reused for every row; each saved row overwrites all nine keys, so
					// no value carries over from the previous contact.
					HashMap hashMap = new HashMap();
					int tempIndex = 0;
					// If the phone book panel's error flag is already set, the file is saved and
					// the import ends before any row is read.
					if(AppFrame.getAppFrameInit().phoneBookPanel.imperr){
						comm.saveFile();
						jProgressBar.dispose();
						return;
					}
			    // Row 0 is the header, so the progress maximum and the counts shown use
			    // rowCount-1. mapFields puts the columns the user mapped to name, mobile number
			    // and mailbox at 0, 1 and 2 (the file's order without a mapping).
			    for(int i=1;i<rowCount;i++){
			    	if(JProgressBarPanel.stopFlag){
			    		log.info("detect stop flag break");
			    		break;
			    	}
			    	String valStr=(String)CsvContactList.get(i);
			    	if(valStr.length()<=0){
			    		log.info("value string is empty,skip it");
			    		continue;
			    	}
			    	String[] valueList = getAllWord(valStr);
			    	if(valueList==null){
			    		log.info("value string is invalid,skip it");
			    		continue;
			    	}
			    	// With a null fieldList the row keeps its own column order; otherwise the
			    	// re-parsed header lets mapFields find the user's labels.
			    	valueList = mapFields(valueList, getAllWord((String) CsvContactList.get(0)), fieldList);
			    	if(valueList.length<2){
			    		log.info("value string is invalid,skip it");
			    		continue;
			    	}
			    	// The mailbox is the third value when one exists and is not empty; with
			    	// exactly two values it is "".
			    	fieldValue=""+(valueList.length==2?"":Tools.isEmpty(valueList[2])?"":valueList[2]);
				  	// A row is saved only if its mobile number is non-empty and passes isCode,
				  	// e.g. "+44 20" is skipped because of the space.
				  	if(valueList[1].length()>0&&isCode(valueList[1])){
				      		hashMap.put("name", Tools.isEmpty(valueList[0])?"":valueList[0]);
				      		hashMap.put("group", "");
				      		hashMap.put("mobileTel",Tools.isEmpty(valueList[1])?"":valueList[1]);
				      		hashMap.put("officeTel","");
				      		hashMap.put("homeTel","");
				      		hashMap.put("mailbox", fieldValue);
				      		hashMap.put("remarks", "");
				      		hashMap.put("comm", comm);
				      		hashMap.put("locType", "pc");
				      		boolean savePhoneBool;
					    	 try{
					    			 savePhoneBool=SavePhoneToLocalServer.savePhoneToDoc(hashMap);//手机本地通讯录
					    	 }catch(Exception e1){
					    		 savePhoneBool=false;
					    		 log.cus_error(e1, e1.getMessage());
					    	 } 
					    	 // Progress counts only saved rows, so skipped or failed rows leave
					    	 // the bar short of its maximum.
					    	 if(savePhoneBool){
						    	 succeedNum=succeedNum+1;
						    	 JProgressBarPanel.countjLabel.setText(succeedNum+"/"+(rowCount-1));
						    	 JProgressBarPanel.jProgressBar.setValue(succeedNum);
						    	 JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,rowCount-1));
				           }
				  	}else{
				  		log.info("mobile phone:"+valueList[1]+" is invalid,skip it");
				  	}
			    }
					// The file is saved once after the loop, including when the stop flag broke
					// it.
					comm.saveFile();
					jProgressBar.dispose();
			}
			    }).start();
                jProgressBar.setVisible(true);
                // The dialog shows rowCount-1 as rows read and succeedNum as the worker's saved
                // count; a negative rowCount returns without a dialog.
                if(rowCount>0){
		            Tools.showMessageDialog(AppFrame.frame,languageBean.getphonebook_op_prompt_hasimported_txt()+(rowCount-1)+ languageBean.getImported()+succeedNum,"",new ImageIcon(AppFrame.frame.getIconImage()),JOptionPane.INFORMATION_MESSAGE);
                }else if(rowCount==0){
		            Tools.showMessageDialog(AppFrame.frame,languageBean.getphonebook_op_prompt_hasimported_txt()+rowCount+ languageBean.getImported()+succeedNum,"",new ImageIcon(AppFrame.frame.getIconImage()),JOptionPane.INFORMATION_MESSAGE);
                }else{
                   return succeedNum;
                }
				}else{
					log.cus_error(this, "pb list is empty");
					return -1;
				}
			}else{
				log.error(".csv file is not valid");
				return -1;
			}
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		// After an exception is logged, the count reached so far is returned.
		return succeedNum;
	}
	
	public int importCsvDataToSimXml(String topath, String[] fieldList) {
		JProgressBarPanel.stopFlag = false;
		FieldNameArray = null;
		PublicConfig.simSelectIdList=new StringBuffer();
		CommonMethodByTelBook CommonPb=new CommonMethodByTelBook();
		CommonPb.geterrimp();
		succeedNum=0;
		List list = null;
		try {
			if(topath.lastIndexOf(".csv")>0){
		        CsvUtil  csvUtil = new CsvUtil(topath);
		        CsvContactList = csvUtil.getList();
				// Unlike the local import, an empty list is not rejected here; the worker loops
				// zero times and the rowCount 0 dialog below reports it.
				rowCount=csvUtil.getRowNum();
				final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, rowCount-1);
				// 初始化，执行进度条
				JProgressBarPanel.jProgressBar.setString("0%");
				jProgressBar.DelTextjLabel.setText(languageBean.getphonebook_op_label_importing_txt());
				 thread=new Thread(new Runnable(){

					public void run() {
						boolean savePhoneBool=false;
						 if(AppFrame.getAppFrameInit().phoneBookPanel.imperr){
						 	   log.error("some error happened in import contacts to sim,return");
						 	   jProgressBar.dispose();
						 	   return;
							}
						// The loop is bounded by the list size rather than rowCount and checks the
						// stop flag both in its condition and at the top of each pass.
						for (int i = 1;!JProgressBarPanel.stopFlag&&i<CsvContactList.size(); i++) {
							 if(JProgressBarPanel.stopFlag){
						    		log.info("detect stop flag break");
						    		break;
						    	}
							HashMap hashMap = new HashMap();
							 String valStr=(String)CsvContactList.get(i);
							 // Empty lines are not skipped before parsing here; getAllWord turns
							 // "" into one empty field.
							 String[] valueList = getAllWord(valStr);
							 if(valueList==null){
								 log.info("value string is invalid,skip it");
								 continue;
							 }
							 valueList = mapFields(valueList, getAllWord((String) CsvContactList.get(0)), fieldList);
							 if(valueList.length<2){
								 log.info("value string is invalid,skip it");
								 continue;
							 }
							// Only name and mobile number are passed on, and no isCode check is
							// made.
							hashMap.put("name", valueList[0]);
							hashMap.put("mobileTel", valueList[1]);
							hashMap.put("officeTel","");
                    	    savePhoneBool=false;
                    	    // A save that returns is followed by a 300 ms pause; an exception from
                    	    // the save skips the pause and leaves savePhoneBool false.
                    	    try {
                    	    			savePhoneBool=SaveTelToSimXML.savePhoneOne(hashMap);
                    	    			Thread.sleep(300);
							} catch (Exception e) {
								log.info(e.getMessage());
								e.printStackTrace();
							}
							if(savePhoneBool){
								succeedNum=succeedNum+1;
								JProgressBarPanel.countjLabel.setText(succeedNum+"/"+(rowCount-1));
								JProgressBarPanel.jProgressBar.setValue(succeedNum);
								JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,rowCount-1));
							}
							// After each row the import stops once the used count in PublicConfig
							// reaches the maximum, both parsed as int.
							if(Integer.parseInt(PublicConfig.userAccessSize)>=Integer.parseInt(PublicConfig.accessMaxSize)){
								log.info("used count more than max count,stop import");
					            break;
							}
						}
						jProgressBar.dispose();
					}
				});
			    
				 thread.start();
			    jProgressBar.setVisible(true);
			    // When capacity is full a confirmation dialog reports the saved count; otherwise
			    // only rowCount 0 shows a warning, and a normal import ends without a dialog.
			    if(Integer.parseInt(PublicConfig.userAccessSize)>=Integer.parseInt(PublicConfig.accessMaxSize)){
	                 PinPrompt.showConfirmDialog(null, languageBean.getphonebook_op_contact_copy_succ_full_txt()+languageBean.getImported()+succeedNum,"", 2);
	            }else if(rowCount==0){
	  		            Tools.showMessageDialog(AppFrame.frame,languageBean.getphonebook_op_prompt_hasimported_txt()+rowCount+ languageBean.getImported()+succeedNum,"",new ImageIcon(AppFrame.frame.getIconImage()),JOptionPane.WARNING_MESSAGE);
	            }
			}else{
				log.error(".csv file is invalid");
				// A path without ".csv" after its first character returns 0 here, unlike -1 from
				// the local import.
				return 0;
			}
		} catch (IOException e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		
		return succeedNum;
	}

		
	/**
	 * Returns the entries of list1 equal to no entry of list2, in list1's order with duplicates
	 * kept, e.g. list1 {a,a,b} and list2 {b} give {a,a}.
	 */
	public static ArrayList getdifferData(ArrayList list1,ArrayList list2){
		ArrayList differlist=new ArrayList();
		String s1="";
		String s2="";
		try{
			for(int m=0;m<list1.size();m++){
				s2=(String)list1.get(m);
				boolean flag=true;
				for(int n=0;n<list2.size();n++){
					s1=(String)list2.get(n);
					if(s2.equals(s1)){
						flag=false;
						break;
					}
				}
				if(flag==true){
					differlist.add(s2);
				}
			}
		}catch(Exception e){
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return differlist;
	}
	
	/**
	 * The values of one CSV row for name, mobile number and mailbox: fieldList holds, for each of
	 * them, the header label the user mapped to it. Without a mapping the row stays as it is; an
	 * unmapped field or a label not in the header gives "".
	 */
	String[] mapFields(String[] valueList, String[] header, String[] fieldList) {
		if (fieldList == null) {
			return valueList;
		}
		// Example: header Mail, Full, Tel, row a@b, Ann, 555 and fieldList Full, Tel, Mail give
		// Ann, 555, a@b; the first matching header column wins, and the result has three slots
		// even when the row is shorter.
		String[] mapped = new String[] {"", "", ""};
		for (int k = 0; k < mapped.length && k < fieldList.length; k++) {
			for (int j = 0; fieldList[k] != null && header != null && j < header.length && j < valueList.length; j++) {
				if (fieldList[k].equals(header[j]) && valueList[j] != null) {
					mapped[k] = valueList[j];
					break;
				}
			}
		}
		return mapped;
	}

	/**
	 * A field opening with a quote runs to the next quote-comma pair, or to the line's end minus
	 * its last character; any other field runs to the next comma. Quotes are not unescaped, so a
	 * quote-comma pair inside a field ends it.
	 */
	public String[] getAllWord(String readLine){
		String []repStrs=(String [])null;
		String tem;
		int count;
		int num = 0;
		int lastflag = 0;
		count=0;
		// At most 20 fields fit; a longer line throws inside the try, the exception is logged and
		// null is returned, so callers skip the row.
		String [] allInfo=new String[20];
		int j=0;
		try {
			// A trailing comma leaves no text for the last field, so a placeholder is appended and
			// blanked at the end: "a,b," gives a, b and "". An empty line matches too, since -1
			// equals length-1, and yields one empty field.
			if(readLine.lastIndexOf(",")==readLine.length()-1){
				readLine+="888";
				lastflag = 1;
			}
			if(readLine.startsWith("\n")){
				readLine = readLine.substring(1);
			}
			while(readLine.length()>0){
				if(readLine.startsWith("\"")){
					// For the text "Ann",555 the closing quote and comma are found at index 4, so
					// Ann is taken and parsing continues with 555.
					num = readLine.indexOf("\",", 1);
					if(num >-1){
						tem = readLine.substring(1,num);
						allInfo[count]=tem;
						count++;
						readLine = readLine.substring(num+2);
					}
					else{
						tem = readLine.substring(1,readLine.length()-1);
						allInfo[count]=tem;
						readLine = "";
						count++;
					}
				}
				else{
					num = readLine.indexOf(",");
					if(num >-1){
						tem = readLine.substring(0,num);
						allInfo[count]=tem;
						count++;
						readLine = readLine.substring(num+1);
					}
					else{
						tem = readLine;
						allInfo[count]=tem;
						readLine = "";
						count++;
					}
				}
			}
			repStrs=new String[count];
			for(;j<count;j++){
				if(j==count-1&&lastflag ==1){
					repStrs[j]="";
				}
				else{
		    		repStrs[j]=allInfo[j];
				}
	    	}
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
									
		return repStrs;
	}
	/**
	  * 判断电话号码是否合法
	  * @param dialNumber
	  * @return boolean
	  */
	public boolean isCode(String dialNumber){
		// Accepts a leading + or digit followed only by digits, * or #, e.g. +123*4# and a lone +
		// pass while 12-34, a lone * and the empty string fail.
		boolean  isVisibleCode=true;
		if(!dialNumber.matches("^[+\\d][\\d*#]*$"))
			isVisibleCode=false;
      return isVisibleCode;
	}
}
