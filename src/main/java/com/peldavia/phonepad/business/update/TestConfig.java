/*
 * Holds test-mode settings mirrored from an XML file whose root is TestConfig. The constructor
 * reads the file at once, setters change fields in memory only, and writeDataFromXML stores the
 * fields back. Reading fills only Test, OS and Version. The two version pairs, the account fields
 * and the update date are filled only by setters. SWVersion is read but not written.
 */
package com.peldavia.phonepad.business.update;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.XMLTool;

public class TestConfig {

	private static LogConfig log = Log.getLog(TestConfig.class);
	
	public final static String TEST_MODE="2";

	private String test = null; // 是否为测试状态


	private String utpsVersion = null;

	private String utpsSubVersion = null;
	
	private String OS = null;

	private String mtVersion = null;

	private String mtSubVersion = null;

	private String userName = null;

	private String passWord = null;

	private String updateDate = null;

	private String SWVersion = null; // 软件包版本
	
	

	/**
	 * Reading happens here, so a new instance already reflects the file; a missing or unreadable
	 * file leaves every field null.
	 */
	public TestConfig(String xmlSavePath) {
		super();
		readDataFromXML(xmlSavePath);
	}

	/**
	 * 从xml数据文件中读取版本数据
	 * 
	 * @param path
	 */
	public void readDataFromXML(String path) {
		log.info("readDataFromXML(String path)");
		XMLTool.setImportExport(true);
		try {
			// The file at path must have root TestConfig. If opening it or any lookup throws, the
			// empty catch drops the error without logging. Fields read before the failure keep
			// their new values, and the rest keep their old ones.
			XMLTool xmlTool = new XMLTool(path, "TestConfig");
			this.test=xmlTool.getNodeValue("TestConfig/Test");
			this.OS=xmlTool.getNodeValue("TestConfig/OS");
			this.SWVersion=xmlTool.getNodeValue("TestConfig/Version");
		} catch (Exception e) {
		}
	}

	/**
	 * Reopens the existing file at path, sets nine nodes from the current fields and writes the
	 * document back to the same path. A failure before write is reached is only logged, and the
	 * file is not saved.
	 */
	public void writeDataFromXML(String path) {
		log.info("writeDataFromXML(String path)");
		XMLTool.setImportExport(true);
		try {
			XMLTool xmlTool = new XMLTool(path, "TestConfig");
			xmlTool.setNodeValue("TestConfig/Test", test);
			xmlTool.setNodeValue("TestConfig/UtpsVersion",
					utpsVersion);
			
			xmlTool.setNodeValue("TestConfig/UtpsSubVersion",
					utpsSubVersion);
			xmlTool.setNodeValue("TestConfig/MtVersion",
					mtVersion);
			xmlTool.setNodeValue("TestConfig/MtSubVersion",
					mtSubVersion);
			
			
			xmlTool.setNodeValue("TestConfig/OS",
					OS);
			xmlTool.setNodeValue("TestConfig/UserName",
					userName);
			xmlTool.setNodeValue("TestConfig/PassWord",
					passWord);
			xmlTool.setNodeValue("TestConfig/UpdateDate",updateDate);
			xmlTool.write(path);
		} catch (Exception e) {
			log.info("writeDataFromXML failed: " + e);
		}
	}

	public String getMtSubVersion() {
		return mtSubVersion;
	}

	public void setMtSubVersion(String mtSubVersion) {
		this.mtSubVersion = mtSubVersion;
	}

	public String getMtVersion() {
		return mtVersion;
	}

	public void setMtVersion(String mtVersion) {
		this.mtVersion = mtVersion;
	}

	public String getUtpsSubVersion() {
		return utpsSubVersion;
	}

	public void setUtpsSubVersion(String utpsSubVersion) {
		this.utpsSubVersion = utpsSubVersion;
	}

	public String getUtpsVersion() {
		return utpsVersion;
	}

	public void setUtpsVersion(String utpsVersion) {
		this.utpsVersion = utpsVersion;
	}

	public String getTest() {
		return test;
	}

	public void setTest(String test) {
		this.test = test;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOS() {
		return OS;
	}

	public void setOS(String os) {
		OS = os;
	}

	public String getSWVersion() {
		return SWVersion;
	}

	public void setSWVersion(String sWVersion) {
		SWVersion = sWVersion;
	}
}
