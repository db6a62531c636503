/*
 * Reads the date and time display formats from configure/data/DateFormatCfg.xml under the class
 * path and expands them into pattern strings. The constructor opens the file and readxml returns
 * the raw date and time values. splitDate and splitTime each expand one value and, as a side
 * effect, store its separator character in PublicConfig. If opening the file throws, the exception
 * is printed and xmltool stays null.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;

import java.util.List;
import java.util.Map;

public class SplitDateTime {
	private LogConfig log = null;
	private XMLTool xmltool = null; 
	private String path = null;

	public SplitDateTime() {
		log =Log.getLog(SplitDateTime.class);
		XMLTool.setImportExport(true);
		path=XMLTool.getClassPath()+"/configure/data/"; // get config file path
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		String xmlTmp = path + "DateFormatCfg.xml";
		try {
			xmltool = new XMLTool(xmlTmp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs a date item in the file, since readxml leaves that slot null otherwise. "%" signs are
	 * dropped, y or Y becomes four letters, other letters become two, and the rest is copied. For
	 * example, "%Y-%m-%d" becomes "YYYY-mm-dd" and sets dateSeparator to "-".
	 */
	public String splitDate() {
		String dateFormat = readxml()[0];
		StringBuffer parttern = new StringBuffer();
		dateFormat = dateFormat.replace("%", "");
		for (int i = 0; i < dateFormat.length(); i ++) {
			String s = dateFormat.substring(i, i+1);
			// letters are format fields; any other character is taken as the separator
			if(s.matches("[A-Z]|[a-z]")){
				if(s.equalsIgnoreCase("y")){
					parttern.append(s);
					parttern.append(s);
					parttern.append(s);
					parttern.append(s);
				}else{
					parttern.append(s);
					parttern.append(s);
				}
			}else{
				// With several non-letter characters, the last one seen is kept as the separator.
				PublicConfig.dateSeparator = s;
				parttern.append(s);
			}
		}
		return parttern.toString();
	}
	/**
	 * Like splitDate, but every letter is doubled, y included. For example, "%H:%M:%S" becomes
	 * "HH:MM:SS" and sets timeSeparator to ":".
	 */
	public String splitTime() {
		String timeFormat = readxml()[1];
		StringBuffer parttern = new StringBuffer();
		timeFormat = timeFormat.replace("%", "");
		for (int i = 0; i < timeFormat.length(); i ++) {
			String s = timeFormat.substring(i, i+1);
			// letters are format fields; any other character is taken as the separator
			if(s.matches("[A-Z]|[a-z]")){
				parttern.append(s);
				parttern.append(s);
			}else{
				PublicConfig.timeSeparator = s;
				parttern.append(s);
			}
		}
		return parttern.toString();
	}

	/**
	 * Returns [date, time] built from the name and value attributes of each item node. A later
	 * item with the same name overwrites an earlier one, a name other than date or time is only
	 * logged, and a missing item leaves its slot null.
	 */
	public String[] readxml() {
		// read date and time format from DateFormatCfg.xml
		String[] nodeParams = new String[] { "name", "value" };
		String nodeUri = "dataFormatCfg/format/item";
		List list = xmltool.quertyNodePropertiesValueByPath(nodeUri, nodeParams);
		String date_str = null;
		String time_str = null;
		String fileSize_str = null;
		String[] dataformat = new String[2];
		for (int i = 0; i < list.size(); i++) {
			Map map1 =(Map)list.get(i);
			if (map1.get("name").equals("date")) {
				date_str = map1.get("value").toString();
				dataformat[0] = date_str;
			} else if (map1.get("name").equals("time")) {
				time_str = map1.get("value").toString();
				dataformat[1] = time_str;
			} else  {
				log.info("read xml error!!!");
				fileSize_str = "";
				fileSize_str = "";
			}
		}
		return dataformat;
	}
		
	/**
	 * Prints the expanded date pattern from the configured file; the local string is not passed to
	 * it.
	 */
	public static void main(String[] args) {
		SplitDateTime csp = new SplitDateTime();
		String s = "2009-02-04";
		System.out.println(csp.splitDate());
	}
}
