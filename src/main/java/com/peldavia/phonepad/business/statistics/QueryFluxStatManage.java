/*
 * Keeps connection traffic statistics in one XML file and turns them into display lists and maps.
 * Each write stores raw per-connection link records from the counters held in ScheduledTask. It
 * then rolls them up into per-day date nodes and per-week nodes, sums day nodes into month nodes
 * and month nodes into year nodes, and now and then copies the file to a backup path. Readers look
 * up the rolled-up nodes by a yyyyMMdd id, or sum per-imsi item nodes over a day range. Every
 * instance shares one static XMLTool, opened lazily by checkOpenflux, and static clear flags that
 * change how the next write computes traffic after a history clear.
 */
package com.peldavia.phonepad.business.statistics;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.interfaces.netService.AbstractNetCommService;
import com.peldavia.phonepad.data.comm.service.DiagnosisService;
import com.peldavia.phonepad.data.comm.service.NetCommService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QueryFluxStatManage {
	/**
	 * Shared handle to the statistics file, used by every instance and by main. It is null until
	 * checkOpenflux succeeds; a failed open leaves it null, so the next call tries again.
	 */
	private static XMLTool fluxcomm = null;
	/**
	 * Handle to the backup copy that the clear path empties. Each clear reassigns it.
	 */
	private static XMLTool fluxcommBak = null;
	private static  String fluxDataPath = ParameterConfigServer.userdata_dir + "data/statisticData.xml";
	private static QueryFluxStatManage queryFluxStatManage;
	
	/**
	 * The product net type is read once, when the instance is constructed.
	 */
	DeviceService dev = DeviceService.getInstance();
	String devstr = Tools.checkNull(dev.getProductNetType());
	LogConfig log = Log.getLog(QueryFluxStatManage.class);
	public LanguageBean lb = CustomizeInit.getLanguageBean();
	public String path = fluxDataPath;
	/**
	 * Target of the throttled file copy at the end of setLinkDate1.
	 */
	public  String pathBAK=ParameterConfigServer.userdata_dir + "data/statisticDataBAK.xml";
	FluxUnitBean fluxInstance = FluxUnitBean.getInstance();
	/**
	 * Set to true by clearHistoryStatInfo; this class only ever sets it to true. While it is true
	 * and no day has been crossed, setLinkDate1 writes traffic as counter minus the baselines
	 * below.
	 */
	public static boolean clearLocalFalg=false;
	/**
	 * Upload and download counter values captured at the moment of the last history clear. They
	 * serve as the zero point for later writes.
	 */
	public static long clearBandCurrUploadflux = 0L;
	public static long clearBandCurrAdownflux = 0L;
	/**
	 * Timing fields for the backup throttle. infoExcuteoldtime starts at 0, so the first
	 * setLinkDate1 call measures a gap equal to the whole current epoch in milliseconds.
	 */
	long infoExcutenewtime = 0l;
	long infoExcutebetweenTime = 0l;
	long infoExcuteoldtime = 0l;
	long flowExcuteoldtime=0l;
	
	/**
	 * Scratch XPath strings shared by the methods. setLinkDate1 calls the stat methods, which
	 * overwrite them, so each method assigns them again before use.
	 */
	String xmlpath = null;
	String xmlpath1 = null;
	
	String currdate2 = null;
	String day = null;
	/**
	 * Holds the list most recently handed out by getNowLinkInfo or getLastLinkInfo.
	 */
	List returnList = null;
	
	/**
	 * The connection time and traffic values last written by the cleared-history or same-day
	 * branches of setLinkDate1.
	 */
	long writeToXmltimeconnect, writeToXmluploadflux, writeToXmladownflux;
	
	
	/**
	 * Result of the most recent node query. Several methods overwrite it.
	 */
	List currList = null;
	String strPropertiesName[] = null;
	
	/**
	 * Creates the instance on the first call and returns the same one afterwards. The constructor
	 * is public too, so other instances can exist, but they all share the static file handle.
	 */
	public static QueryFluxStatManage getInstance() {
		if (queryFluxStatManage == null)
			queryFluxStatManage = new QueryFluxStatManage();
		return queryFluxStatManage;
	}
	
	/**
	 * "0" until a clear starts. clearHistoryStatInfo sets it to "1" while the clear runs and to
	 * "2" once the clear succeeds.
	 */
	public static String clearStartFlag="0";
	
	/**
	 * Opens the shared statistics file on first construction, so the query methods can use
	 * fluxcomm.
	 */
	public QueryFluxStatManage() {
		checkOpenflux();
	}
	
	
	/**
	 * Sets XMLTool's import/export mode before opening the file. If the open throws, the error is
	 * only logged and fluxcomm stays null, so the next caller retries.
	 */
	private void checkOpenflux() {
		if (fluxcomm == null) {
			try {
				XMLTool.setImportExport(true);
				fluxcomm = new XMLTool(fluxDataPath );
				
			} catch (Exception e) {
				log.info(e.getMessage());
				e.printStackTrace();
			}
		}
	}
	
	
	
	/**
	 * Returns six display strings in a fixed order: connection time, last clear date, upload
	 * total, download total, upload speed, download speed. The live values are used only when
	 * connected. Otherwise it returns a zero duration, the clear date, and zero traffic and speed
	 * in the localized units.
	 */
	public List getNowLinkInfo() {
		List returnlist = new ArrayList();
		String time = "";
		String connmsg = "";
		connmsg = DateFormatUtil.getBetweenTime(ScheduledTask.sec);
		String clearInfot = getBeforeClearDate();
		String currentlyuploadfyNm = Tools.checkNull(ScheduledTask.currentlyuploadfluxnew);
		String currentlydownfluyNm = Tools.checkNull(ScheduledTask.currentlydownfluxnew);
		String uploadspeedNm = Tools.checkNull(NetCommService.repUploadSpeed);
		String downspeendNm = Tools.checkNull(NetCommService.repDownSpeed);
		
		
		String currentlyuploadfySt = TextUtil.strFlowFormat(currentlyuploadfyNm);
		String currentlydownfluySt = TextUtil.strFlowFormat(currentlydownfluyNm);
		String uploadspeedSt = "";
		String downspeedSt = "";
		// A zero or negative interval forces both speeds to zero instead of reading the values
		// reported by NetCommService.
		if (ScheduledTask.betweenTime == 0l || ScheduledTask.betweenTime<0l) {
			uploadspeedSt = "0.00 "+fluxInstance.getFluxSpeedkbpsLang();
			downspeedSt = "0.00 "+fluxInstance.getFluxSpeedkbpsLang();
		} else {
			// A non-numeric speed string makes Double.valueOf throw, and this method catches
			// nothing.
			uploadspeedSt = TextUtil.strFlowFormatSpeed(Double.valueOf(uploadspeedNm));
			downspeedSt = TextUtil.strFlowFormatSpeed(Double.valueOf(downspeendNm));
		} 
		returnlist.add(connmsg);
		returnlist.add(clearInfot);
		returnlist.add(currentlyuploadfySt);
		returnlist.add(currentlydownfluySt);
		returnlist.add(uploadspeedSt);
		returnlist.add(downspeedSt);
		
		// The list built above is discarded when not connected. Only its clear-date entry is
		// reused.
		if(ConInfo.conFlag==ConStatus.CONNECTED){
			returnList = returnlist;
		}else{
			List noreturnlist = new ArrayList();
			// Builds the zero duration from the platform time separator, so it matches the
			// separator used elsewhere in the display.
			String clrlastconnectTime="00"+PublicConfig.timeSeparator+"00"+PublicConfig.timeSeparator+"00";
			noreturnlist.add(clrlastconnectTime);
			noreturnlist.add(clearInfot);
			noreturnlist.add("0.00 " +fluxInstance.getFluxKBLang());
			noreturnlist.add("0.00 " +fluxInstance.getFluxKBLang());
			noreturnlist.add("0.00 " +fluxInstance.getFluxSpeedkbpsLang());
			noreturnlist.add("0.00 " +fluxInstance.getFluxSpeedkbpsLang());
			returnList = noreturnlist;
		}
		return returnList;
	}
	
	
	
	/**
	 * Builds the same six entries as getNowLinkInfo while connected. When not connected, it shows
	 * the newest stored link record instead: its connection time and formatted traffic, with
	 * speeds forced to zero.
	 */
	public List getLastLinkInfo() {
		List returnlist = new ArrayList();
		String time="";
		String connmsg="";
		connmsg=DateFormatUtil.getBetweenTime(ScheduledTask.sec);
		String clearInfot = getBeforeClearDate();
		String currentlyuploadfyNm=Tools.checkNull(ScheduledTask.currentlyuploadfluxnew);
		String currentlydownfluyNm=Tools.checkNull(ScheduledTask.currentlydownfluxnew);
		String uploadspeedNm =Tools.checkNull(NetCommService.repUploadSpeed);
		String downspeendNm = Tools.checkNull(NetCommService.repDownSpeed);
		String currentlyuploadfyk= TextUtil.strFlowFormat(currentlyuploadfyNm);
		String currentlydownfluyk= TextUtil.strFlowFormat(currentlydownfluyNm);
		String uploadspeedSt="";
		String downspeedSt="";
		if (ScheduledTask.betweenTime <= 0) {
			uploadspeedSt = "0.00 "+fluxInstance.getFluxSpeedkbpsLang();
			downspeedSt = "0.00 "+fluxInstance.getFluxSpeedkbpsLang();
		} else {
			uploadspeedSt = TextUtil.strFlowFormatSpeed(Double.valueOf(uploadspeedNm));
			downspeedSt = TextUtil.strFlowFormatSpeed(Double.valueOf(downspeendNm));
		}
		
		returnlist.add(connmsg);
		returnlist.add(clearInfot);
		returnlist.add(currentlyuploadfyk);
		returnlist.add(currentlydownfluyk);
		returnlist.add(uploadspeedSt);
		returnlist.add(downspeedSt);
		if(ConInfo.conFlag==ConStatus.CONNECTED){
			returnList = returnlist;
		}else{
			List noreturnlist = new ArrayList();
			String lastconnectTime = "";
			String lastuploadFlux = null;
			String lastdownFlux = null;
			checkOpenflux();
			Object obUpload = null;
			Object obDown = null;
			DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
			String[] strPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
			// position()=last() selects the newest link node in document order, which is the
			// record most recently appended by setLinkDate1 or setLinkDate.
			xmlpath1 = "statisticData/link_info/link" + "[position()=last()]";
			try {
				currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath1,
						strPropertiesName);
				if(currList != null && currList.size() > 0) {
					HashMap map = (HashMap) currList.get(0);
					obUpload = map.get("uploadf_flux");
					obDown = map.get("down_flux");
					// A missing attribute counts as zero traffic rather than failing the lookup.
					if (obUpload == null) {
						obUpload = "0";
					}
					if (obDown == null) {
						obDown = "0";
					}
					lastuploadFlux = String.valueOf(obUpload);
					lastdownFlux = String.valueOf(obDown);
					
					Object obtime = map.get("link_time");
					if(obtime == null) {
						lastconnectTime = "00:00:00";
					} else {
						// link_time must parse as a long. If parsing throws, the catch below only
						// logs, so the fields not yet set keep their initial values: an empty time
						// and null flux strings, which the list additions below render as the text
						// "null".
						lastconnectTime = DateFormatUtil.getBetweenTime(Long.parseLong(String.valueOf(obtime)));
						if("".equalsIgnoreCase(lastconnectTime)) {
							lastconnectTime = "00:00:00";
						}
					}
					lastuploadFlux = TextUtil.strFlowFormat(lastuploadFlux);
					lastdownFlux = TextUtil.strFlowFormat(lastdownFlux);
				} else {
					// With no link records at all, the list shows zero traffic and a zero
					// duration.
					lastuploadFlux = "0";
					lastdownFlux = "0";
					lastconnectTime = "00:00:00";
					lastuploadFlux = TextUtil.strFlowFormat(lastuploadFlux);
					lastdownFlux = TextUtil.strFlowFormat(lastdownFlux);
				}
			}catch(Exception e){
				log.info("last info time");
			}
			
			noreturnlist.add(lastconnectTime+"");
			noreturnlist.add(clearInfot);
			noreturnlist.add(lastuploadFlux + "");
			noreturnlist.add(lastdownFlux + "");
			noreturnlist.add("" + "0.00" + " " +fluxInstance.getFluxSpeedkbpsLang());
			noreturnlist.add("" + "0.00" + " " +fluxInstance.getFluxSpeedkbpsLang());
			returnList = noreturnlist;
		}
		return returnList;
	}
	/**
	 * Returns the cleardate attribute of the first day node under link_clear_date. It returns an
	 * empty string when there is no such node or when any step throws, including when the file
	 * could not be opened.
	 */
	public String getBeforeClearDate() {
		String result="";
		try{
		checkOpenflux();
		String xpath="statisticData/link_clear_date/day";
		String keyStr[]={"cleardate"};
		List reList=fluxcomm.quertyNodePropertiesValueByPath(xpath,keyStr);
		if(reList.size()>0)
			result=((HashMap)reList.get(0)).get(keyStr[0]).toString();
		}catch(Exception e){
		}
		return result;
	}
	

	
	/**
	 * Periodic writer. At most one of three branches runs: cleared history on the same day, a day
	 * crossed without a clear, or a normal same-day write. The last branch needs flag to be false
	 * and ScheduledTask.n to be anything but 1. Whichever branch runs, the day, week, month and
	 * year roll-ups are then recomputed. The file is copied to pathBAK when at least
	 * backFileBewteenTime has passed since the last copy.
	 */
	public synchronized boolean setLinkDate1(boolean flag){
		boolean bResult = true;
		try{
			String conCounter = Tools.checkNull(ScheduledTask.counttimer);
			String currentYMD = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
			xmlpath = "statisticData/link_info/link";
			
			// Branch taken after a history clear, while still on the same day. Each written value
			// is the current counter minus the baseline captured at the clear. For example, a
			// baseline of 3000 and a counter of 5000 write 2000.
			if(clearLocalFalg&&!ScheduledTask.nextDayFlag){
				checkOpenflux();
				Tools.logToControl("info", "clear history and no cross day");
				// A negative difference is only logged. Math.abs below turns it positive: a
				// counter of 1000 against a baseline of 3000 writes 2000.
				if( ScheduledTask.currentlyuploadfluxnew-clearBandCurrUploadflux <0|| ScheduledTask.currentlydownfluxnew-clearBandCurrAdownflux<0)
				{
					log.debug(" new currently upload flux="+ScheduledTask.currentlyuploadfluxnew );
					log.debug(" clear Band Current Upload flux="+clearBandCurrUploadflux );
				}
				log.debug("write to xml upload flux="+( ScheduledTask.currentlyuploadfluxnew-clearBandCurrUploadflux));
				log.debug("write to xml download flux="+( ScheduledTask.currentlydownfluxnew-clearBandCurrAdownflux));
				writeToXmltimeconnect = Math.abs(ScheduledTask.sec) ;
				writeToXmluploadflux = Math.abs(ScheduledTask.currentlyuploadfluxnew - clearBandCurrUploadflux);
				writeToXmladownflux = Math.abs(ScheduledTask.currentlydownfluxnew - clearBandCurrAdownflux);
				
				
				// The day value is compared unquoted, so XPath compares it as a number against the
				// yyyyMMdd day attributes.
				xmlpath1 = "statisticData/link_info/link[@day=" 
				+ currentYMD + "][position()=last()]";
				String[] strValue = {currentYMD, String.valueOf(writeToXmltimeconnect), String.valueOf(writeToXmluploadflux),
						String.valueOf(writeToXmladownflux)};
				strPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
				// If no link for today exists yet, this round creates one with the counter and
				// zero traffic, plus a fresh imsi item, and writes no traffic. Later rounds find
				// the node and update it along with the newest imsi item.
				boolean bFalg=fluxcomm.lastNoteIsExistByXPath(xmlpath1);
				if(!bFalg){
					xmlpath = "statisticData/link_info/link";
					// Values are given in the order of setLinkDateStrPropertiesName: day,
					// connection counter, upload, download.
					String[] strValue1 = {currentYMD,conCounter,"0","0"};
					fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName, strValue1);
					createNewStatisticNode();
				}else{
					fluxcomm.updateNodeMultiPropertiesValue(xmlpath1,strPropertiesName , strValue);
					String imsi=ScheduledTask.imsi;
					xmlpath = "statisticData/imsi_statistic_info/device[@imsi=\""+imsi+"\"]";
						xmlpath += "/item[position()=last()]";
						String currentYMD1 = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr);
						// Item values put download before upload, unlike the link record.
						String[] strValue1 = {currentYMD1,String.valueOf(ScheduledTask.showedTime),String.valueOf(writeToXmladownflux),
								String.valueOf(writeToXmluploadflux)};
						Tools.logToControl("info", currentYMD1+"--"+String.valueOf(ScheduledTask.showedTime)+"--"+String.valueOf(writeToXmluploadflux));
						fluxcomm.updateNodeMultiPropertiesValue(xmlpath,IQueryFluxStatManage.newStatisticPropertiesName1, strValue1);
				}
			}else if(ScheduledTask.nextDayFlag&&!clearLocalFalg){
				Tools.logToControl("info", "not clear history and cross day,day="+currentYMD.toString());
				ScheduledTask.uploadfluxWriteToXmlNew = ScheduledTask.currentlyuploadfluxnew - ScheduledTask.yesterdayuploadflux;
				ScheduledTask.adownfluxWriteToXmlNew = ScheduledTask.currentlydownfluxnew - ScheduledTask.yesterdayadownflux;
				
				if(ScheduledTask.uploadfluxWriteToXmlNew<0||ScheduledTask.adownfluxWriteToXmlNew<0){
					ScheduledTask.uploadfluxWriteToXmlNew=ScheduledTask.uploadfluxWriteToXmlOld;
					ScheduledTask.adownfluxWriteToXmlNew=ScheduledTask.adownfluxWriteToXmlOld; 
					log.fatal("query flux Info error:upload Speed<0 or download Speed<0");
				}
				
				try
				{
					log.debug(" cross day flag is "+ScheduledTask.nextDayStartFlag);
					// "1" marks the first write of the new day. It appends that day's link record
					// once, then moves to "2" so that later rounds only update the record.
					if(ScheduledTask.nextDayStartFlag.equals("1")){
						log.debug("add one record when cross day");
						xmlpath = "statisticData/link_info/link";
						String[] strValue={currentYMD,conCounter,"0","0"};
						fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName, strValue);
						ScheduledTask.nextDayStartFlag="2";
					}
					xmlpath = "statisticData/link_info/link[@day=" 
							+ currentYMD + "][position()=last()]";
						String[] strValue={currentYMD,conCounter,String.valueOf(ScheduledTask.uploadfluxWriteToXmlNew),
						String.valueOf(ScheduledTask.adownfluxWriteToXmlNew)};
						fluxcomm.updateNodeMultiPropertiesValue(xmlpath,strPropertiesName , strValue);
				}catch(Exception e){
					log.info(e.getMessage());
					e.printStackTrace();
				}
				
			}else if(!clearLocalFalg && !flag && ScheduledTask.n != 1) {
				ScheduledTask.n = 0;
				if( ScheduledTask.currentlyuploadfluxnew< 0 || ScheduledTask.currentlydownfluxnew < 0) {
					log.info("currently new upload flux <0 or currently new download flux <0");
				}
				
				writeToXmltimeconnect = Math.abs(ScheduledTask.sec) ;
				writeToXmluploadflux = Math.abs(ScheduledTask.currentlyuploadfluxnew);
				writeToXmladownflux = Math.abs(ScheduledTask.currentlydownfluxnew);
				log.info("not clear history write To Xml upload flux="+ ScheduledTask.currentlyuploadfluxnew+" download flux="
						+ ScheduledTask.currentlydownfluxnew);
				strPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
				 xmlpath1 = "statisticData/link_info/link[@day=" 
				+ currentYMD +"][position()=last()]";
				String[] strValue={currentYMD,String.valueOf(writeToXmltimeconnect),
						String.valueOf(writeToXmluploadflux),String.valueOf(writeToXmladownflux)};
				fluxcomm.updateNodeMultiPropertiesValue(xmlpath1,strPropertiesName , strValue);
				String imsi=ScheduledTask.imsi;
				xmlpath = "statisticData/imsi_statistic_info/device[@imsi=\""+imsi+"\"]";
					xmlpath += "/item[position()=last()]";
					String currentYMD1 = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr);
					String[] strValue1 = {currentYMD1,String.valueOf(ScheduledTask.showedTime),String.valueOf(writeToXmladownflux),String.valueOf(writeToXmluploadflux)};
					Tools.logToControl("info", currentYMD1+"--"+String.valueOf(ScheduledTask.showedTime)+"--"+String.valueOf(writeToXmluploadflux));
					fluxcomm.updateNodeMultiPropertiesValue(xmlpath,IQueryFluxStatManage.newStatisticPropertiesName1, strValue1);
			}
			// For a yyyyMMdd value, the first four characters give the year key and the first six
			// give the yyyyMM month key.
			String yearValue2=currentYMD.substring(0, 4);
			String monthValue2=currentYMD.substring(0, 6);
			// The order matters. The month totals sum date nodes, so today's date node must be
			// refreshed first. The year totals sum month nodes, so the year runs after the month.
			statTodayFluxInfo(currentYMD);
			statWeekFluxInfo(currentYMD);
			statMonthFluxInfo(monthValue2);
			statYearFluxInfo(yearValue2);
			stateItemFluxInfo();
			infoExcutenewtime=System.currentTimeMillis();
			infoExcutebetweenTime=(Math.abs(infoExcutenewtime-infoExcuteoldtime));
			// The copy runs only when the elapsed time reaches the configured gap. The old time
			// moves forward only when a copy happens.
			if(infoExcutebetweenTime>=PublicConfig.backFileBewteenTime){
				ScheduledTask.getScheduledTask().copyFile(path, pathBAK);
				infoExcuteoldtime=infoExcutenewtime;
			}
		}catch(Exception e){
			log.info("setLinkDate() error:"+e);
			e.printStackTrace();
			bResult = false;
		}
		return bResult;
	}
	
	/**
	 * Starts a new connection record: it appends a link node with today's day, the counter and
	 * zero traffic, then a new imsi item. The result is false only if something throws before
	 * createNewStatisticNode, which swallows its own errors.
	 */
	public boolean setLinkDate() {
		Tools.logToControl("info", "=============="+"setLinkDate()"+"===================");
		boolean bFlag = true;
		try {
			checkOpenflux();
			String conCounter = Tools.checkNull(ScheduledTask.counttimer);
			String currentYMD = DateFormatUtil
					.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
			xmlpath = "statisticData/link_info/link";
			long up=0;
					long ad=0;
			
				String[] linkPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
				String[] strValue = {currentYMD,conCounter,
						String.valueOf(up),
						String.valueOf(ad)};
				fluxcomm.createNodeMultiPropertiesValue(xmlpath, linkPropertiesName, strValue);
			createNewStatisticNode();
		} catch (Exception e) {
			log.info("setLinkDate() error:" + e);
			e.printStackTrace();
			bFlag = false;
		}
		return bFlag;
	}
	
	
	/**
	 * Makes sure a device node exists for the current imsi, then appends an item to it. The item
	 * holds the day, ScheduledTask.starttime, the formatted current date, a zero time and zero
	 * upload and download. Later writes in setLinkDate1 update this item as the last one.
	 */
	private void createNewStatisticNode(){
		try {
			checkOpenflux();
			String currentYMD = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
			String imsi=ScheduledTask.imsi;
			String[] strValues={imsi};
			String xPath = "statisticData/imsi_statistic_info/device";
			String[] strpropertyName = { "imsi" };
			List mapStart = fluxcomm.quertyNodePropertiesValueByPath(xPath, strpropertyName);
			boolean bEnter = false;
			for(int n = 0; n < mapStart.size(); n++) {
				String ob = Tools.checkNull(((HashMap)mapStart.get(n)).get(strpropertyName[0]));
				// The match ignores case, and stored values of one character or fewer never match.
				// An imsi that short therefore adds another device node on every call.
				if(ob != null && ob.length() > 1 && ob.equalsIgnoreCase(imsi)) {
					bEnter = true;
				}
			}
			if(!bEnter) {
				fluxcomm.createNodeMultiPropertiesValue(xPath, strpropertyName, strValues);
			}
			String currentYMD1 = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr);
			long up=0;
			long ad=0;
			xmlpath = "statisticData/imsi_statistic_info/device[@imsi=\""+imsi+"\"]";
			String[] strValues1 = {currentYMD,ScheduledTask.starttime,currentYMD1,
					"0",String.valueOf(up),String.valueOf(ad)};
			fluxcomm.createChildNodeMultiPropertiesValueByXpath(xmlpath,
					"item", IQueryFluxStatManage.newStatisticPropertiesName, strValues1);
		} catch (Exception e) {
			log.info("setLinkDate() error:" + e);
			e.printStackTrace();
		}
	}
	
	
	
    /**
     * Sums the traffic of the current imsi's items whose day value lies in [startDay, endDay), so
     * endDay itself is excluded. Both bounds are yyyyMMdd numbers, which fit in an int. Returns 0 when
     * the imsi has no device node.
     */
    public double getTotalRecordVolume(int startDay, int endDay){
    	double all=0;
    	try{
			checkOpenflux();
			DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
			String imsi=DiagnosisService.getInstance().getImsiNumber();
			String xPath = "statisticData/imsi_statistic_info/device";
			String[] strpropertyName = { "imsi" };
			// Same device lookup as createNewStatisticNode, except the imsi comes from
			// DiagnosisService.
			List mapStart = fluxcomm.quertyNodePropertiesValueByPath(xPath, strpropertyName);
			boolean bEnter = false;
			for(int n = 0; n < mapStart.size(); n++) {
				String ob = Tools.checkNull(((HashMap)mapStart.get(n)).get(strpropertyName[0]));
				if(ob != null && ob.length() > 1 && ob.equalsIgnoreCase(imsi)) {
					bEnter = true;
				}
			}
			if(!bEnter){
				return all;
			}
			DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr);
			xmlpath = "statisticData/imsi_statistic_info/device[@imsi=\""+imsi+"\"]/item";
			List list = fluxcomm.quertyNodePropertiesValueByPath(xmlpath, IQueryFluxStatManage.newStatisticPropertiesName);
			for(int n = 0; n < list.size(); n++) {
				HashMap ma = (HashMap)list.get(n);
				// The item's first value must parse as an int day. A non-numeric value throws; the
				// catch only logs, so the sum gathered so far is returned.
				int curr=Integer.valueOf((String)ma.get(IQueryFluxStatManage.newStatisticPropertiesName[0]));
				if(curr>=startDay&&curr<endDay){
					// Indexes 4 and 5 hold the item's two traffic values. Both are added, so their
					// order does not matter. For example, items with 100/50 and 20/30 in range
					// give 200.
					long uul=Long.valueOf((String)ma.get(IQueryFluxStatManage.newStatisticPropertiesName[4]));
					all+=uul;
					long dol=Long.valueOf((String)ma.get(IQueryFluxStatManage.newStatisticPropertiesName[5]));
					all+=dol;
				}
			}
		}catch(Exception e){
			log.info("setLinkDate() error:" + e);
			e.printStackTrace();
		}
		return all;
    	
    }
    
    /**
     * Sums the time value at index 3 of the current imsi's items whose day lies in [startDay,
     * endDay). For example, a range of 100 to 103 counts days 100, 101 and 102. It returns 0 when
     * the imsi has no device node. After a parse failure it returns the partial sum.
     */
    public int getTotalRecordTime(int startDay, int endDay){
    	int all=0;
    	try{
			checkOpenflux();
			DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
			String imsi=DiagnosisService.getInstance().getImsiNumber();
			String xPath = "statisticData/imsi_statistic_info/device";
			String[] strpropertyName = { "imsi" };
			List mapStart = fluxcomm.quertyNodePropertiesValueByPath(xPath, strpropertyName);
			boolean bEnter = false;
			for(int n = 0; n < mapStart.size(); n++) {
				String ob = Tools.checkNull(((HashMap)mapStart.get(n)).get(strpropertyName[0]));
				if(ob != null && ob.length() > 1 && ob.equalsIgnoreCase(imsi)) {
					bEnter = true;
				}
			}
			if(!bEnter){
				return all;
			}
			DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr);
			xmlpath = "statisticData/imsi_statistic_info/device[@imsi=\""+imsi+"\"]/item";
			List list = fluxcomm.quertyNodePropertiesValueByPath(xmlpath, IQueryFluxStatManage.newStatisticPropertiesName);
			for(int n = 0; n < list.size(); n++) {
				HashMap ma = (HashMap)list.get(n);
				int curr=Integer.valueOf((String)ma.get(IQueryFluxStatManage.newStatisticPropertiesName[0]));
				if(curr>=startDay&&curr<endDay){
					int up1=Integer.valueOf((String)ma.get(IQueryFluxStatManage.newStatisticPropertiesName[3]));
					all+=up1;
				}
			}
		}catch(Exception e){
			log.info("setLinkDate() error:" + e);
			e.printStackTrace();
		}
		return all;
    	
    }
	
	
	/**
	 * Sums the upload and download of every link record for the day and writes the totals into
	 * that day's date node, creating the node if absent. It returns the totals and time as
	 * strings, or null if anything throws.
	 */
	private synchronized HashMap statTodayFluxInfo(String currentYMD) {
		HashMap map = null;
		try {
			checkOpenflux();
			xmlpath = "statisticData/link_info/link[@day=" + currentYMD + "]";
			String[] linkPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,
					linkPropertiesName);
			
			double sumuploadfwriteToXml = 0;
			double sumdownloadsfwritetoXml = 0;
			if(currList != null && currList.size() > 0) { 
				for (int i = 0; i < currList.size(); i++) {
					// Each value is taken as its absolute value before adding. For example, stored
					// uploads of 1200 and -300 total 1500.
					sumuploadfwriteToXml = Math.abs(sumuploadfwriteToXml)
							+ Math.abs(Tools.toDouble(String.valueOf((((HashMap)currList
							.get(i))).get("uploadf_flux"))));
					
					sumdownloadsfwritetoXml = Math.abs(sumdownloadsfwritetoXml)
							+ Math.abs(Tools.toDouble(String.valueOf((((HashMap)currList
							.get(i))).get("down_flux"))));
					
				}
			}
			
			xmlpath = "statisticData/link_date_info/date";
			String newXPath = "statisticData/link_date_info/date[@day=" + currentYMD
					+ "]";
			// The connection time written to the node comes from Tools.getHistoryTimeInfo. It is
			// given the current sec, the file, the node's path and the daily scope.
			String sumConnectTime = Tools.getHistoryTimeInfo(ScheduledTask.sec, fluxcomm,
					newXPath, PublicConfig.DAILY);
			String[] strPropertiesName = IQueryFluxStatManage.statTodayFluxInfoStrPropertiesName1;
			// The second value is the yyyyMM prefix. statMonthFluxInfo selects date nodes by it.
			String strValue[] = { currentYMD, currentYMD.substring(0, 6), String.valueOf(sumuploadfwriteToXml),
					String.valueOf(sumdownloadsfwritetoXml),sumConnectTime};
			if(fluxcomm.lastNoteIsExistByXPath(newXPath)) {
				fluxcomm.updateNodeMultiPropertiesValue(newXPath, strPropertiesName,
						strValue);
			} else {
				fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName,
						strValue);
			}
			map = new HashMap();
			map.put("uploadf_flux", String.valueOf(sumuploadfwriteToXml));
			map.put("down_flux", String.valueOf(sumdownloadsfwritetoXml));
			map.put("time", sumConnectTime);
		} catch (Exception e) {
			e.printStackTrace();
			log.info("statTodayFluxInfo() error:" + e);
		}
		return map;
	}
	
	/**
	 * Rolls the link records between the week's first and last day into the week node keyed by its
	 * first day. Tools.getWeek supplies the bounds from the week nodes and the current day.
	 */
	private synchronized HashMap statWeekFluxInfo(String currentYMD) {
		HashMap map = null;
		try {
			checkOpenflux();
			List list = Tools.getWeek(fluxcomm, "statisticData/link_week_info/week", currentYMD);
			// A bounds list with fewer than two entries throws. The catch returns null, and no
			// week node is written.
			String strBegain = list.get(0).toString();
			String strEnd = list.get(1).toString();
			// The week node receives all link records of the week, summed the same way as the day
			// total.
			xmlpath = "statisticData/link_info/link[@day>=" + strBegain + " and @day<=" + strEnd + "]";
			String[] fluxPropertiesName = IQueryFluxStatManage.statTodayFluxInfoStrPropertiesName;
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,
					fluxPropertiesName);
			double sumuploadfwriteToXml = 0;
			double sumdownloadsfwritetoXml = 0;
			if(currList != null && currList.size() > 0) {
				for (int i = 0; i < currList.size(); i++) {
					sumuploadfwriteToXml = Math.abs(sumuploadfwriteToXml)
							+ Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("uploadf_flux"))));
					
					sumdownloadsfwritetoXml = Math.abs(sumdownloadsfwritetoXml)
							+ Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("down_flux"))));
				
				}
			}
			xmlpath = "statisticData/link_week_info/week";
			String newXPath = "statisticData/link_week_info/week[@day=" + strBegain
								+ "]";
			String sumConnectTime = Tools.getHistoryTimeInfo(ScheduledTask.sec,fluxcomm,
					newXPath,PublicConfig.WEEKLY);
			String[] strPropertiesName = IQueryFluxStatManage.statWeekFluxInfoStrPropertiesName1;
			String strValue[] = { strBegain, strEnd, String.valueOf(sumuploadfwriteToXml),
					String.valueOf(sumdownloadsfwritetoXml),sumConnectTime};
			if(fluxcomm.lastNoteIsExistByXPath(newXPath)) {
				fluxcomm.updateNodeMultiPropertiesValue(newXPath, strPropertiesName,
						strValue);
			} else {
				fluxcomm.createNodeMultiPropertiesValue(xmlpath,
						strPropertiesName, strValue);
			}
			map = new HashMap();
			map.put("uploadf_flux", String.valueOf(sumuploadfwriteToXml));
			map.put("down_flux", String.valueOf(sumdownloadsfwritetoXml));
			map.put("time", sumConnectTime);
		} catch (Exception e) {
			e.printStackTrace();
			log.info("statWeekFluxInfo() error:" + e);
		}
		return map;
	}
	
	/**
	 * Sums the month's date nodes into the month node, which is keyed by the yyyyMM value under
	 * the day attribute. An empty query adds nothing and writes zero totals.
	 */
	private synchronized HashMap statMonthFluxInfo(String month) {
		HashMap map = null;
		try {
			checkOpenflux();
			// month is yyyyMM, and every date node of that month is summed.
			xmlpath = "statisticData/link_date_info/date[@month=" + month + "]";
			String[] monthPropertiesName = IQueryFluxStatManage.statMonthFluxInfoStrPropertiesName;
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,
					monthPropertiesName);
			double sumuploadfwriteToXml = 0;
			double sumdownloadsfwritetoXml = 0;
			if(currList != null) {
				for (int i = 0; i < currList.size(); i++) {
					sumuploadfwriteToXml = Math.abs(sumuploadfwriteToXml)
							+ Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i))
							.get("uploadf_flux"))));
					sumdownloadsfwritetoXml = Math.abs(sumdownloadsfwritetoXml)
							+ Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i))
							.get("down_flux"))));
				}
			}
			
			xmlpath = "statisticData/link_month_info/month";
			String newXPath = "statisticData/link_month_info/month[@day="
			+ month + "]";
			String sumConnectTime = Tools.getHistoryTimeInfo(
					ScheduledTask.sec, fluxcomm, newXPath,PublicConfig.MONTHLY);
			String[] strPropertiesName = IQueryFluxStatManage.statMonthFluxInfoStrPropertiesName1;
			// The year written here is the first four characters of the month. statYearFluxInfo
			// selects month nodes by it.
			String strValue[] = { month, month.substring(0, 4), String.valueOf(sumuploadfwriteToXml),
					String.valueOf(sumdownloadsfwritetoXml),sumConnectTime};
			if (fluxcomm.lastNoteIsExistByXPath(newXPath)) {
				fluxcomm.updateNodeMultiPropertiesValue(newXPath, strPropertiesName,
						strValue);
			} else 
				fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName,
						strValue);
			map = new HashMap();
			map.put("uploadf_flux", String.valueOf(sumuploadfwriteToXml));
			map.put("down_flux", String.valueOf(sumdownloadsfwritetoXml));
			map.put("time", sumConnectTime);
			
		} catch (Exception e) {
			e.printStackTrace();
			log.info("statMonthFluxInfo() error:" + e);
		}
		return map;
	}
	
	/**
	 * Sums the year's month nodes into the year node keyed by year. The node gets four values,
	 * with no second key as the other levels have.
	 */
	private synchronized HashMap statYearFluxInfo(String year) {
		HashMap map = null;
		try {
			checkOpenflux();
			// year has 4 characters, and every month node of that year is summed.
			xmlpath = "statisticData/link_month_info/month[@year=" + year + "]";
			String[] yearPropertiesName = IQueryFluxStatManage.statYearFluxInfoStrPropertiesName;
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,
					yearPropertiesName);
			double sumuploadfwriteToXml = 0;
			double sumdownloadsfwritetoXml = 0;
			if(currList != null) {
				for (int i = 0; i < currList.size(); i++) {
					sumuploadfwriteToXml = Math.abs(sumuploadfwriteToXml)
							+ Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i))
							.get("uploadf_flux"))));
					sumdownloadsfwritetoXml = Math.abs(sumdownloadsfwritetoXml)
							+ Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i))
							.get("down_flux"))));
				}
			}
			xmlpath = "statisticData/link_year_info/year";
			String newXPath = "statisticData/link_year_info/year[@year=" + year + "]";
			String sumConnectTime = Tools.getHistoryTimeInfo(ScheduledTask.sec,
					fluxcomm, newXPath,PublicConfig.YEAR);
			String[] strPropertiesName = IQueryFluxStatManage.statYearFluxInfoStrPropertiesName1;
			String strValue[] = { year.substring(0, 4), String.valueOf(sumuploadfwriteToXml),
					String.valueOf(sumdownloadsfwritetoXml),sumConnectTime};
			if(fluxcomm.lastNoteIsExistByXPath(newXPath)) {
				fluxcomm.updateNodeMultiPropertiesValue(newXPath, strPropertiesName,
						strValue);
			} else {
				fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName,
						strValue);
			}
			map = new HashMap();
			map.put("uploadf_flux", String.valueOf(sumuploadfwriteToXml));
			map.put("down_flux", String.valueOf(sumdownloadsfwritetoXml));
			map.put("time", sumConnectTime);
		} catch (Exception e) {
			e.printStackTrace();
			log.info("statYearFluxInfo() error:" + e);
		}
		return map;
	}
	public  void saveFluxToXml(){
		
	}
	
	private void stateItemFluxInfo() {
	}
	/**
	 * Throws only for an id that is null or not eight characters long. Otherwise it first calls
	 * ScheduledTask's CopyFile, then reads the day, week, month and year nodes that contain id.
	 * Each is stored under a prefixed key: formatted upload and download, and the raw time. A
	 * missing node yields formatted zeros and a time of "0".
	 */
	public synchronized HashMap getHistoryStatInfo(String id) throws Exception{
		if(id == null || id.length() != 8) {
			throw new Exception("date format is error");
		}
		// For an eight-digit id, the year key is its first four characters and the month key its
		// first six.
		String yearId = id.substring(0, 4);
		String monthId = id.substring(0, 6);
		String strPropertiesName[] = null;
		String uploadFlux = null;
		String downFlux = null;
		String time = "";
		
		HashMap paramMap = new HashMap();
		try
		{
			
			ScheduledTask.getScheduledTask().CopyFile();
			checkOpenflux();
			strPropertiesName = IQueryFluxStatManage.getHistoryStatInfoStrPropertiesName;
			xmlpath = "statisticData/link_date_info/date[@day=" + id + "]";
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,
			strPropertiesName);
			try {
				if(currList != null && currList.size() > 0) {
					// Only the first matching node is read. For the day, month and year there
					// should be one per key, since the stat methods update an existing node rather
					// than add another.
					Object obUpload = ((HashMap)currList.get(0)).get("uploadf_flux");
					Object obDown = ((HashMap)currList.get(0)).get("down_flux");
					if (obUpload == null) {
						obUpload = "0";
					}
					if (obDown == null) {
						obDown = "0";
					}
					uploadFlux = String.valueOf(obUpload);
					downFlux = String.valueOf(obDown);
					Object obtime = ((HashMap)currList.get(0)).get("time");
					if(obtime == null) {
						time = "0";
					} else {
						time = String.valueOf(obtime);
						if("".equalsIgnoreCase(time)) {
							time = "0";
						}
					}
					uploadFlux = TextUtil.strFlowFormat(uploadFlux);
					downFlux = TextUtil.strFlowFormat(downFlux);
					
					paramMap.put("day_uploadflux", String.valueOf(uploadFlux));
					paramMap.put("day_adownflux", String.valueOf(downFlux));
					paramMap.put("day_time", time);
				} else {
					uploadFlux = "0";
					downFlux = "0";
					time = "0";
					uploadFlux = TextUtil.strFlowFormat(uploadFlux);
					downFlux = TextUtil.strFlowFormat(downFlux);
				
					paramMap.put("day_uploadflux", String.valueOf(uploadFlux));
					paramMap.put("day_adownflux", String.valueOf(downFlux));
					paramMap.put("day_time", String.valueOf(time));
				}
			}catch(Exception e){
				log.info("getHistoryStatInfo() date day error:"+e);
				// This rethrow is caught by the outer handler below. It logs the error, and the
				// map comes back holding only the levels already filled.
				throw new Exception("xml info is Emplty="+id);
			}
			
			
			// Week nodes are keyed by their first day and end on endday, so the week holding id
			// is the one whose range includes it.
			xmlpath= "statisticData/link_week_info/week[@day<=" + id + " and @endday>=" + id + "]";
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,
					strPropertiesName);
			try {
				if(currList != null && currList.size() > 0) {
					Object obUpload = ((HashMap)currList.get(0)).get("uploadf_flux");
					Object obDown = ((HashMap)currList.get(0)).get("down_flux");
					if (obUpload == null) {
						obUpload = "0";
					}
					if (obDown == null) {
						obDown = "0";
					}
					uploadFlux = String.valueOf(obUpload);
					downFlux = String.valueOf(obDown);
					Object obtime = ((HashMap)currList.get(0)).get("time");
					if(obtime == null) {
						time = "0";
					} else {
						time =String.valueOf(obtime);
						if("".equalsIgnoreCase(time)) {
							time = "0";
						}
					}
					uploadFlux = TextUtil.strFlowFormat(uploadFlux);
					downFlux = TextUtil.strFlowFormat(downFlux);
					paramMap.put("week_uploadflux", String.valueOf(uploadFlux));
					paramMap.put("week_adownflux", String.valueOf(downFlux));
					paramMap.put("week_time", String.valueOf(time));
				} else {
					uploadFlux = "0";
					downFlux = "0";
					time = "0";
					uploadFlux = TextUtil.strFlowFormat(uploadFlux);
					downFlux = TextUtil.strFlowFormat(downFlux);
					paramMap.put("week_uploadflux", String.valueOf(uploadFlux));
					paramMap.put("week_adownflux", String.valueOf(downFlux));
					paramMap.put("week_time", String.valueOf(time));
				}
			}catch(Exception e){
				log.info("getHistoryStatInfo() week error:"+e);
				throw new Exception("xml info is Emplty="+monthId);
			}
			
			
			
			// Month nodes store their yyyyMM key in the day attribute, as statMonthFluxInfo writes
			// it.
			xmlpath = "statisticData/link_month_info/month[@day=" + monthId + "]";
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,
					strPropertiesName);
			try {
				if(currList != null && currList.size() > 0) {
					Object obUpload = ((HashMap)currList.get(0)).get("uploadf_flux");
					Object obDown = ((HashMap)currList.get(0)).get("down_flux");
					if (obUpload == null) {
						obUpload = "0";
					}
					if (obDown == null) {
						obDown = "0";
					}
					uploadFlux = String.valueOf(obUpload);
					downFlux = String.valueOf(obDown);
					Object obtime = ((HashMap)currList.get(0)).get("time");
					if(obtime == null) {
						time = "0";
					} else {
						time =String.valueOf(obtime);
						if("".equalsIgnoreCase(time)) {
							time = "0";
						}
					}
					uploadFlux = TextUtil.strFlowFormat(uploadFlux);
					downFlux = TextUtil.strFlowFormat(downFlux);
					
					paramMap.put("month_uploadflux", String.valueOf(uploadFlux));
					paramMap.put("month_adownflux", String.valueOf(downFlux));
					paramMap.put("month_time", String.valueOf(time));
				} else {
					uploadFlux = "0";
					downFlux = "0";
					time = "0";
					uploadFlux = TextUtil.strFlowFormat(uploadFlux);
					downFlux = TextUtil.strFlowFormat(downFlux);
					
					paramMap.put("month_uploadflux", String.valueOf(uploadFlux));
					paramMap.put("month_adownflux", String.valueOf(downFlux));
					paramMap.put("month_time", String.valueOf(time));
				}
			}catch(Exception e){
				log.info("getHistoryStatInfo() month error:"+e);
				throw new Exception("xml info is Emplty="+monthId);
			}
			xmlpath = "statisticData/link_year_info/year[@year=" + yearId + "]";
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,
					strPropertiesName);
			try {
				if(currList != null && currList.size() > 0) {
					Object obUpload = ((HashMap)currList.get(0)).get("uploadf_flux");
					Object obDown = ((HashMap)currList.get(0)).get("down_flux");
					if (obUpload == null) {
						obUpload = "0";
					}
					if (obDown == null) {
						obDown = "0";
					}
					uploadFlux = String.valueOf(obUpload);
					downFlux = String.valueOf(obDown);
					Object obtime = ((HashMap)currList.get(0)).get("time");
					if(obtime == null) {
						time = "0";
					} else {
						time =String.valueOf(obtime);
						if("".equalsIgnoreCase(time)) {
							time = "0";
						}
					}
					uploadFlux = TextUtil.strFlowFormat(uploadFlux);
					downFlux = TextUtil.strFlowFormat(downFlux);
					
					paramMap.put("year_uploadflux", String.valueOf(uploadFlux));
					paramMap.put("year_adownflux", String.valueOf(downFlux));
					paramMap.put("year_time", String.valueOf(time));
				} else {
					uploadFlux = "0";
					downFlux = "0";
					time = "0";
					uploadFlux = TextUtil.strFlowFormat(uploadFlux);
					downFlux = TextUtil.strFlowFormat(downFlux);
					
					paramMap.put("year_uploadflux", String.valueOf(uploadFlux));
					paramMap.put("year_adownflux", String.valueOf(downFlux));
					paramMap.put("year_time", String.valueOf(time));
				}
			}catch(Exception e){
				log.info("getHistoryStatInfo() year error:"+e);
				throw new Exception("xml info is Emplty="+yearId);
			}
		}catch(Exception e){
			e.printStackTrace();
			log.info("getHistoryStatInfo() error:"+e);
		}
		return paramMap;
	}
	/**
	 * Reads only the day node for id, from src when given, else from a new XMLTool opened on the
	 * main file rather than the shared handle. If that open fails, xmlInfo stays null. The query
	 * then throws outside any try block, so the failure reaches the caller.
	 */
	public synchronized HashMap getHistoryStatInfoByDay(String id,int xmlflag, XMLTool src) throws Exception{
		if(id == null || id.length() != 8) {
			throw new Exception("date format is error");
		}
		String strPropertiesName[] = null;
		String uploadFlux = null;
		String downFlux = null;
		String time = "0";
		HashMap paramMap = new HashMap();
		strPropertiesName = IQueryFluxStatManage.getHistoryStatInfoStrPropertiesName;
		
		
		XMLTool xmlInfo = null;
			xmlpath = "statisticData/link_date_info/date[@day=" + id + "]";
			if(src == null) {
				try {
					XMLTool.setImportExport(true);
					xmlInfo = new XMLTool(fluxDataPath);
				} catch (Exception e) {
					log.info(e.getMessage());
					e.printStackTrace();
				}
			} else {
				xmlInfo = src;
			}
			currList = xmlInfo.quertyNodePropertiesValueByPath(xmlpath,
					strPropertiesName);
			try {
				if(currList != null && currList.size() > 0) {
					Object obUpload = ((HashMap)currList.get(0)).get("uploadf_flux");
					Object obDown = ((HashMap)currList.get(0)).get("down_flux");
					if (obUpload == null) {
						obUpload = "0";
					}
					if (obDown == null) {
						obDown = "0";
					}
					uploadFlux = String.valueOf(obUpload);
					downFlux = String.valueOf(obDown);
					Object obtime = ((HashMap)currList.get(0)).get("time");
					if(obtime == null) {
						time = "0";
					} else {
						time = String.valueOf(obtime);
						if("".equalsIgnoreCase(time)) {
							time = "0";
						}
					}
					// The total is computed from the raw values before formatting changes them.
					// For example, 1500 and 500 give "2000.0". A non-numeric value throws here and
					// is rethrown with the id.
					double totaltmp = Double.valueOf(uploadFlux) + Double.valueOf(downFlux);
					uploadFlux = TextUtil.strFlowFormat(uploadFlux);
					downFlux = TextUtil.strFlowFormat(downFlux);
					
					paramMap.put("day_uploadflux", String.valueOf(uploadFlux));
					paramMap.put("day_adownflux", String.valueOf(downFlux));
					paramMap.put("day_total", String.valueOf(totaltmp));
					paramMap.put("time", String.valueOf(time));
				} else {
					uploadFlux = "0";
					downFlux = "0";
					uploadFlux = TextUtil.strFlowFormat(uploadFlux);
					downFlux = TextUtil.strFlowFormat(downFlux);
					
					paramMap.put("day_uploadflux", String.valueOf(uploadFlux));
					paramMap.put("day_adownflux", String.valueOf(downFlux));
					// With no node for the day, the total is "0.0", built from the same double
					// conversion as the found case.
					paramMap.put("day_total", String.valueOf(0.0));
					paramMap.put("time", "0");
				}
			}catch(Exception e){
				log.error("getHistoryStatInfo() date inner error:"+e);
				throw new Exception("xml info is Emplty="+id);
			}
			
			
			
		return paramMap;
	}
	
	
	/**
	 * Asks NetCommService to clear the device-side traffic counters. It uses the WCDMA call when
	 * the product net type equals "WCDMA" ignoring case, and the CDMA call otherwise. With no
	 * devices nothing is sent and it returns true. Any exception gives false.
	 */
	public static boolean clearBankInfo() {
		boolean bResult = true;
		try {
			
			AbstractNetCommService netCom = NetCommService.getInstance();
			HashMap netInfoMap = new HashMap();
			HashMap map = DeviceService.getInstance().getAllDevices();
			DeviceService dev = DeviceService.getInstance();
			Tools.checkNull(dev.getProductNetType());
			if(!map.isEmpty()) {
				if("WCDMA".equalsIgnoreCase(dev.getProductNetType())) {
					bResult = netCom.flowInfoClear(netInfoMap);
				} else {
					bResult = netCom.flowInfoClearByCDMA(netInfoMap);
				}
			}
		} catch (Exception e) {
			bResult = false;
			e.printStackTrace();
		}
		return bResult;
	}
	/**
	 * Captures the current counters as baselines and sets the clear flag before emptying the file.
	 * From then on, setLinkDate1 writes only traffic counted since this moment. The result is that
	 * of the second clear call. clearStartFlag stays "1" if anything throws before it is set to
	 * "2".
	 */
	public boolean clearHistoryStatInfo(){
		boolean bResult=false;
		try{
			clearLocalFalg=true; 
			clearStartFlag="1";
			clearBandCurrUploadflux = ScheduledTask.currentlyuploadfluxnew;
			clearBandCurrAdownflux = ScheduledTask.currentlydownfluxnew;
			clearHistoryXMLStatInfo();
				bResult = clearHistoryXMLStatInfo();
				ScheduledTask.refreshTree();
				// Resetting n and nextDayFlag keeps the next setLinkDate1 call out of the
				// cross-day branch.
				ScheduledTask.n = 0;
				ScheduledTask.nextDayFlag = false;
			clearStartFlag="2";
			log.info("clearHistoryStatInfo() result:["+bResult+"]");
			
			Tools.logToControl("err", "==============clearHistoryStatInfo() result:["+bResult+"]");
		}catch(Exception e){
			bResult=false;
			log.info("clearHistoryStatInfo() error:"+e);
			e.printStackTrace();
		}
		return bResult;
	}
	
	/**
	 * Empties the statistics sections of the shared file. It also empties the link, date, month,
	 * year, week and imsi sections of configure/fluxData/statisticDataBAK.xml, and stamps
	 * link_clear_date with the clear time. The return value combines the link, month, year, week
	 * and imsi deletions. Failures are rethrown.
	 */
	private boolean clearHistoryXMLStatInfo() throws Exception{
		// bResultdate holds the result of emptying link_info. Emptying link_date_info is not
		// counted.
		boolean bResultdate=false,bResultweek=false,bResultmonth=false,bResultyear=false;
		boolean bResultTime=false;
		try{
			checkOpenflux();
			xmlpath="statisticData/link_info";
			bResultdate=fluxcomm.deleteNodeChilds(xmlpath);
			xmlpath="statisticData/link_date_info";
			fluxcomm.deleteNodeChilds(xmlpath);
			xmlpath="statisticData/link_month_info";
			bResultmonth=fluxcomm.deleteNodeChilds(xmlpath);
			xmlpath="statisticData/link_year_info";
			bResultyear=fluxcomm.deleteNodeChilds(xmlpath);
			xmlpath="statisticData/link_week_info";
			bResultweek=fluxcomm.deleteNodeChilds(xmlpath);
			xmlpath="statisticData/imsi_statistic_info";
			bResultTime=fluxcomm.deleteNodeChilds(xmlpath);
			// The clear time includes seconds. getBeforeClearDate later returns this stamp as
			// text.
			String clearInf = DateFormatUtil.getCurrentDateByFormat("yyyy/MM/dd HH:mm:ss");
			fluxcomm.updateNodePropertiesValue("statisticData/link_clear_date/day", "cleardate", clearInf);
			try{
				XMLTool.setImportExport(true);
				// The backup file is opened anew on every clear. If the open throws, fluxcommBak
				// keeps any handle from an earlier clear, and the block below uses that one.
				fluxcommBak=new XMLTool("configure/fluxData/statisticDataBAK.xml");
			}catch(Exception e){
				log.info(e.getMessage());
				e.printStackTrace();
			}
			// Failures while emptying the backup are only printed and do not affect the result.
			try{
				if(null!=fluxcommBak){
					xmlpath="statisticData/link_info";
					fluxcommBak.deleteNodeChilds(xmlpath);
					xmlpath="statisticData/link_date_info";
					fluxcommBak.deleteNodeChilds(xmlpath);
					xmlpath="statisticData/link_month_info";
					fluxcommBak.deleteNodeChilds(xmlpath);
					xmlpath="statisticData/link_year_info";
					fluxcommBak.deleteNodeChilds(xmlpath);
					xmlpath="statisticData/link_week_info";
					fluxcommBak.deleteNodeChilds(xmlpath);
					xmlpath="statisticData/imsi_statistic_info";
					fluxcommBak.deleteNodeChilds(xmlpath);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			boolean result = bResultdate&&bResultmonth&&bResultyear&&bResultweek&&bResultTime;
			Tools.logToControl("err", "====clearHistoryXMLStatInfo()===returndate="+bResultdate+"   returnweek="+bResultweek
					+"   returnmonth="+bResultmonth+"   returnyear="+bResultyear+"   returncleardate="
					+result);
			log.info("====clearHistoryXMLStatInfo()===returndate="+bResultdate+"   returnweek="+bResultweek
					+"   returnmonth="+bResultmonth+"   returnyear="+bResultyear+"   returncleardate="
					+result);
			return result;
		}catch(Exception e){
			log.info("clearHistoryXMLStatInfo() error:"+e);
			throw e;
			
		}
	}
	
	
	/**
	 * Fills link_info in the main statistics file with 1000 records. Each has the current date in
	 * dateFormat, a fixed time value, and the loop index as both upload and download.
	 */
	public static void main(String args[]) {
		try {
			XMLTool.setImportExport(true);
			fluxcomm = new XMLTool(fluxDataPath);
			for (int i = 0; i < 1000; i++) {			
				String currentYMD = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateFormat);
				String strPropertiesName[] = IQueryFluxStatManage.setLinkDateStrPropertiesName;
				String xmlpath="statisticData/link_info/link";
				String strValue[] = { currentYMD, "2222222222",String.valueOf(i),String.valueOf(i)};
				fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName, strValue);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
