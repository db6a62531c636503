/*
 * Turns modem signal reports into status-bar icons and a mode label, and builds the list of
 * selectable CDMA network types from an XML configuration. The constructor loads the
 * configuration, the language bean and the signal icons into static fields, so all instances share
 * them; getNetworkType and initiativeChangeView depend on that load. CDMAReportChangeView chooses
 * which signal tag to parse from NetCommService.networkCDMA, stores the mode in
 * NetCommService.networkMode and passes both to initiativeChangeView. With no application frame,
 * the constructor and initiativeChangeView return at once.
 */
package com.peldavia.phonepad.business.network;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

public class CDMASelectNetWork {
	private static LanguageBean lb = null;
	private static  XMLTool netConfigXml = null;
	
	/**
	 * Static icons shared by all instances; mn0 to mn5 stand for the signal levels 0, 20, 40, 60,
	 * 80 and 99 in initiativeChangeView.
	 */
	static ImageIcon mn_unknow = null;
	static ImageIcon mn0 = null;
	static ImageIcon mn1 = null;
	static ImageIcon mn2 = null;
	static ImageIcon mn3 = null;
	static ImageIcon mn4 = null;
	static ImageIcon mn5 = null;
	
	public CDMASelectNetWork() {
		if(null==AppFrame.frame){
			return;
		}
		// mn0 serves as the loaded flag: once it is set, later constructions skip reloading the
		// configuration and the images.
		if(mn0==null){
			CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
			lb = CustomizeInit.getLanguageBean();
			try {
				XMLTool.setImportExport(false);
				 netConfigXml = new XMLTool("configure/data/NetSettingCfg.xml");	
			} catch (Exception e) {
				log.info("read NetSettingConfig.xml file fail : ["+e.toString()+"]");
		    }
			String imagePath = XMLTool.getClassPath() + "/configure/images/";
			imagePath = TextUtil.replaceStr1(imagePath, "\\/", "/");
			imagePath = TextUtil.replaceStr1(imagePath, "\\", "/");
			log.info(imagePath);
			mn_unknow = Tools.pictureLevelRetroflexion(imagePath+customizeBean.getImages_statusBar_singnal_unknow());
			mn0 = Tools.pictureLevelRetroflexion(imagePath+customizeBean.getImages_statusBar_singnal_0());
			mn1 = Tools.pictureLevelRetroflexion(imagePath+customizeBean.getImages_statusBar_singnal_1());
			mn2 = Tools.pictureLevelRetroflexion(imagePath+customizeBean.getImages_statusBar_singnal_2());
			mn3 = Tools.pictureLevelRetroflexion(imagePath+customizeBean.getImages_statusBar_singnal_3());
			mn4 = Tools.pictureLevelRetroflexion(imagePath+customizeBean.getImages_statusBar_singnal_4());
			mn5 = Tools.pictureLevelRetroflexion(imagePath+customizeBean.getImages_statusBar_singnal_5());
		}
	}

	private static LogConfig log = Log.getLog(CDMASelectNetWork.class);
	
	/**
	 * Each entry is either the raw name, when langid is empty, or a "code,text" string. Its code
	 * 2, 4 or 8 matches the networkCDMA cases in CDMAReportChangeView. Items marked act="del" are
	 * skipped, and an unknown langid adds nothing.
	 */
	public List getNetworkType(){
		String path = "rootNode/group[@name=\"common\"]/module[@name=\"CDMA\"]/net_select/item";
		String[] arrayKeys = { "act", "name", "langid" };
		List list = new ArrayList();
		List data = netConfigXml.quertyNodePropertiesValueByPath(path, arrayKeys);
		if(data==null){
			log.info("Get CDMA List Value is null!");
			return list;
		}
		// An exception stops the loop, but the entries gathered before it are still returned.
		try {
			for (int i = 0; i < data.size(); i++) {
				Map map = (HashMap) data.get(i);
				if(map.get("act").toString().trim().equalsIgnoreCase("del")){
					continue;
				}
				if ("".equals(map.get("langid"))){
					list.add(map.get("name").toString());
				}else{
					if(map.get("langid").equals("tools_5_Network_CDMA_ONLY")){
						list.add(2+","+lb.getsettings_op_options_network_nettype_cdma_only_txt());
					}
					if(map.get("langid").equals("tools_5_Network_EVDO_ONLY")){
						list.add(4+","+lb.getsettings_op_options_network_nettype_evdo_only_txt());
					}
					if(map.get("langid").equals("tools_5_Network_HYBRID")){
						list.add(8+","+lb.getsettings_op_options_network_nettype_hybrid_txt());
					}
				}
			}
		} catch (Exception e) {
			log.info("read NetSettingConfig.xml file fail : ["+e.toString()+"]");
		}
		return list;
	}
		
		
		public void initiativeChangeView(String signal,String mode){
			if(null==AppFrame.frame){
				return;
			}
			AppFrame frame = AppFrame.getAppFrameInit();
			int level = 0;
			
			// A signal that is not a number leaves level at 0, so the zero-bar icon is shown.
			try{
				level = Integer.parseInt(signal);
			} catch(Exception e){
			}
			
			// Only exact levels get their own icon: for example 60 gives mn3, while 45 falls to
			// the default and shows mn0.
			switch(level){
			case 0:	      frame.leftStatusLabel.setIcon(mn0);break;
			case 20:     frame.leftStatusLabel.setIcon(mn1);break;
				case 40:     frame.leftStatusLabel.setIcon(mn2);break;
				case 60:     frame.leftStatusLabel.setIcon(mn3);break;
				case 80:     frame.leftStatusLabel.setIcon(mn4);break;
				case 99:     frame.leftStatusLabel.setIcon(mn5);break;
			default:	      frame.leftStatusLabel.setIcon(mn0);break;
			}
			frame.leftStatusLabel2.setText(mode);
		}
		
		public void CDMAReportChangeView(String sysMessage){
			String singnal = "";
			String mode = "";
			
			// The tag read depends on the network type. Type 2 reads the value after ^RSSILVL:,
			// type 4 the value after ^HRSSILVL:, and type 8 reads both. Any other type leaves the
			// view unchanged.
			switch(NetCommService.networkCDMA){
			case 2:
				int posCDMA = sysMessage.indexOf("^RSSILVL:");
				singnal = sysMessage.substring(posCDMA + 9).trim();
				
				NetCommService.networkMode = "CDMA";
				initiativeChangeView(singnal,NetCommService.networkMode);
				break;
			case 4:
				int posEvdo = sysMessage.indexOf("^HRSSILVL:");
				singnal = sysMessage.substring(posEvdo + 10).trim();
				
				NetCommService.networkMode = "EVDO";
				initiativeChangeView(singnal,NetCommService.networkMode);
				break;
			case 8:
				// hybrid mode: take up to two signal digits after each tag
				int posCDMA1 = sysMessage.indexOf("^RSSILVL:");
				singnal = sysMessage.substring(posCDMA1 + 9, Math.min(posCDMA1 + 11, sysMessage.length())).trim();
				int posEvdo1 = sysMessage.indexOf("^HRSSILVL:");
				String sig = sysMessage.substring(posEvdo1 + 10, Math.min(posEvdo1 + 12, sysMessage.length())).trim();
				
				// Example: "^RSSILVL:60^HRSSILVL:40" gives singnal "60" and sig "40". Since sig is
				// not 0, the mode becomes EVDO while the icon still follows the CDMA level 60
				// (mn3). An EVDO level of 0 reports CDMA instead.
				if(Integer.parseInt(sig) == 0){
					NetCommService.networkMode = "CDMA";
					initiativeChangeView(singnal,NetCommService.networkMode);
				}else{
					NetCommService.networkMode = "EVDO";
					initiativeChangeView(singnal,NetCommService.networkMode);
				}
				break;
			default:
			}
			
			
		}
}
