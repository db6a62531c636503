/*
 * Parses an update manifest given as raw XML bytes into a version string, a limit condition,
 * setting values and a flat list of DownloadFileState entries. The constructor runs initData at
 * once. initData reads the text values by path, then walks every child of upgrade/upfilename,
 * sending folder elements to readFolder and file elements to readFile. readFolder recurses through
 * nested folders, so the hierarchy is flattened and files land in document order. readFile builds
 * one entry per file element and appends it through addDownloadFileList, the only place the list
 * is created.
 */
package com.peldavia.phonepad.business.update;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.XMLTool;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

/**
 * This class reads all the files listed in filelist.xml and keeps the
 *  related data.
 *
 *  -----------------------------------------------
 * | XML file example     ;   Class element
 *  -----------------------------------------------
 *<upgrade>
 * <upgradeversion>XXXX-XX-XX-XX</upgradeversion>
 * <limitcondition>0</limitcondition>
 *                                          \
 * <upfilename>                              \
 *  <folder>                               fileList
 *   <folder>                               /
 *    <folder>                            /
 *      <file> element1                 /
 *      <file> element2
 *      <file> element3..
 *    </folder>
 *   </folder>
 *  </folder>
 *  <file> element0
 * </upfilename>
 * <setting>
 *  <targetdir>XXXXXX</targetdir>
 * </setting>
 * </upgrade>
 *
 */
public class DownloadFileList  {
	private static LogConfig log = Log.getLog(DownloadFileList.class);
	public static final String  LIMITCONDITION_WEIGHT = "0";

	public static final String  LIMITCONDITION_ADD = "1";

	public static final String  LIMITCONDITION_FULL = "2";


	private String upgradeversion = null;
	private String limitcondition = null;
	private String targetdir = null;
	private String maxreplaceauto = null;
	/**
	 * Stays null until the first file entry is added, so callers get null rather than an empty
	 * list when the manifest names no files.
	 */
	private List<DownloadFileState> downloadFileList = null;

	public DownloadFileList(byte[] source)
	{   log.info("DownloadFileList(byte[] source)");
		this.initData(source);
	}



	public List<DownloadFileState> getDownloadFileList()
	{
		// Returns the field itself, not a copy; it is null if no file element was found or parsing
		// failed before one was read.
		return this.downloadFileList;
	}
	public void addDownloadFileList(DownloadFileState downloadFileState)
	{   log.info("addDownloadFileList(DownloadFileState downloadFileState)");
		// Created lazily here, so initData can reset the field to null and the next add rebuilds
		// it.
		if(downloadFileList==null)
		{
			downloadFileList = new ArrayList<DownloadFileState>();
		}
		downloadFileList.add(downloadFileState);
	}

	public String getLimitcondition() {
		return this.limitcondition;
	}

	public void setLimitcondition(String limitcondition) {
		this.limitcondition = limitcondition;
	}

	public String getUpgradeversion() {
		return this.upgradeversion;
	}

	public void setUpgradeversionid(String upgradeversion) {
		this.upgradeversion = upgradeversion;
	}
	public String getMaxreplaceauto() {
		return this.maxreplaceauto;
	}

	public void setMaxreplaceauto(String maxreplaceauto) {
		this.maxreplaceauto = maxreplaceauto;
	}

	public void setTargetdir(String targetdir) {
		this.targetdir = targetdir;
	}
	public void initData(byte[] source)
	{   log.info("initData(byte[] source)");
		// Any exception is printed and swallowed. A malformed manifest leaves the object holding
		// whatever fields were read before the failure, and no exception reaches the constructor's
		// caller.
		try{

			XMLTool xmltool = new XMLTool(source);
			upgradeversion = xmltool.getNodeValue("upgrade/upgradeversion");
			limitcondition = xmltool.getNodeValue("upgrade/limitcondition");
			targetdir = xmltool.getNodeValue("upgrade/setting/targetdir");
			maxreplaceauto = xmltool.getNodeValue("upgrade/setting/maxreplaceauto");
			// Drops an earlier list, so calling initData again replaces the entries rather than
			// appending to them.
			if(downloadFileList!=null)
			{
				downloadFileList.clear();
				downloadFileList = null;
			}

			// getNode gives every matching upfilename element and each is processed in turn; only
			// folder and file children are read, and other children are ignored.
			List upfilename_node = xmltool.getNode("upgrade/upfilename");
			for(int i=0;i<upfilename_node.size();i++)
			{
				Element rootele = (Element)upfilename_node.get(i);
				List elelist = rootele.getChildren();
				for(int k=0;k<elelist.size();k++)
				{
					Element ele = (Element)elelist.get(k);
					if("folder".equals(ele.getName()))
					{ 
						readFolder(ele);
					}else if("file".equals(ele.getName()))
					{
						readFile(ele);
					}
				}
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Recursion depth follows the folder nesting; for example, three nested folders holding
	 * element1..3 take three calls before readFile is reached, and those files are appended after
	 * any entries already read.
	 */
	public void readFolder(Element ele)
	{   log.info("readFolder(Element ele)");
		List folderlist = ele.getChildren();
		for(int i=0;i<folderlist.size();i++)
		{      Element folder = (Element)folderlist.get(i);
			if("folder".equals(folder.getName()))
			{
				readFolder(folder);
			}else if("file".equals(folder.getName()))
			{
				readFile(folder);
			}
		}
	}

	public void readFile(Element element)
	{   log.info("readFile(Element element)");
		// Child elements are matched by exact, case-sensitive name; a missing child leaves that
		// field unset and unknown children are skipped.
		DownloadFileState downloadFileState = new DownloadFileState();
		List filelist = element.getChildren();
		for(int i=0;i<filelist.size();i++)
		{
			Element file_element = (Element)filelist.get(i);
			if("filename".equals(file_element.getName()))
			{
				downloadFileState.setFilename(file_element.getText());
			}else if("fileversion".equals(file_element.getName()))
			{
				downloadFileState.setFileversion(file_element.getText());
			}else if("filesize".equals(file_element.getName()))
			{
				downloadFileState.setFilemodifytime(file_element.getText());
			}
			else if("MD5".equals(file_element.getName()))
			{
				downloadFileState.setMd5(file_element.getText());
			}

		}
		// Appends even when no known child was present, so an empty file element still yields an
		// entry.
		this.addDownloadFileList(downloadFileState);
	}

}
