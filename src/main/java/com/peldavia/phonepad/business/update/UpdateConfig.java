/*
 * Keeps the updater's settings as strings mirrored from an XML file whose root is UpdateConfig:
 * server address, plain and SSL ports, the current, previous and newest versions, a download size
 * and a downloaded flag. The constructor loads the file, and the getters and setters work on
 * memory only. writeDataFromXML saves the same eight nodes that readDataFromXML reads, so a load
 * followed by a save round-trips those values.
 */
package com.peldavia.phonepad.business.update;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.XMLTool;

/** 
 * 类目的： 配置信息
 */

public class UpdateConfig {

	private static LogConfig log = Log.getLog(UpdateConfig.class);

	private String currentversion = null; //当前版本

	private String serverAddress = null;

	private String lastversion = null;  //更新前当前版本

	private String newversion = null;   //最新版本

	/**
	 * Stored as the node's text without parsing, so a non-numeric port only shows up when some
	 * caller converts it.
	 */
	private String serverPort = null;

	private String serverSSLPort = null;
	
	private String downsizefull = null;  //下载包容量

	private String isdownload = null;  //是否下载过



	/**
	 * Loads at once; if the file cannot be read, the failure is logged and every field stays null.
	 */
	public UpdateConfig(String xmlSavePath) {
		super();
		readDataFromXML(xmlSavePath);
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public String getServerPort() {
		return serverPort;
	}

	public void setServerPort(String serverPort) {
		this.serverPort = serverPort;
	}

	/**
	 * 读XML数据
	 * @param path
	 */
	public void readDataFromXML(String path) {
		log.info("readDataFromXML(String path)");
		XMLTool.setImportExport(true);
		try {
			// Node paths are case-sensitive. The first four use capitalised names and the last
			// four lowercase ones, and writeDataFromXML must keep the same spellings or values
			// will not round-trip.
			XMLTool xmlTool = new XMLTool(path, "UpdateConfig");
			this.currentversion = xmlTool.getNodeValue("UpdateConfig/CurrentVersion");

			this.serverAddress=xmlTool.getNodeValue("UpdateConfig/ServerAddress");

			this.serverPort=xmlTool.getNodeValue("UpdateConfig/ServerPort");
			this.serverSSLPort=xmlTool.getNodeValue("UpdateConfig/ServerSSLPort");
			
			this.lastversion=xmlTool.getNodeValue("UpdateConfig/lastversion");
			this.newversion=xmlTool.getNodeValue("UpdateConfig/newversion");
			this.downsizefull=xmlTool.getNodeValue("UpdateConfig/downsizefull");
			this.isdownload=xmlTool.getNodeValue("UpdateConfig/isdownload");
			
		} catch (Exception e) {
			log.info("readDataFromXML failed for " + path + ": " + e);
		}
	}

	/**
	 * 写数据到XML文件中
	 * @param path
	 */
	public void writeDataFromXML(String path) {
		log.info("writeDataFromXML(String path)");
		XMLTool.setImportExport(true);
		try {
			// The save needs an existing, loadable file at path, because nodes are set on the
			// opened document and not on a new one. A failure before write is reached is only
			// logged.
			XMLTool xmlTool = new XMLTool(path, "UpdateConfig");
			xmlTool.setNodeValue("UpdateConfig/CurrentVersion", this.currentversion);
			xmlTool.setNodeValue("UpdateConfig/ServerAddress", this.serverAddress);
			xmlTool.setNodeValue("UpdateConfig/ServerPort", this.serverPort);
			xmlTool.setNodeValue("UpdateConfig/ServerSSLPort", this.serverSSLPort);
			xmlTool.setNodeValue("UpdateConfig/lastversion", this.lastversion);
			xmlTool.setNodeValue("UpdateConfig/newversion", this.newversion);
			xmlTool.setNodeValue("UpdateConfig/downsizefull", this.downsizefull);
			xmlTool.setNodeValue("UpdateConfig/isdownload", this.isdownload);
			xmlTool.write(path);
		} catch (Exception e) {
			log.info("writeDataFromXML failed for " + path + ": " + e);
		}
	}

	public String getServerSSLPort() {
		return serverSSLPort;
	}

	public void setServerSSLPort(String serverSSLPort) {
		this.serverSSLPort = serverSSLPort;
	}

	public String getCurrentVersion() {
		return currentversion;
	}

	public void setCurrentVersion(String version) {
		this.currentversion = version;
	}
	
	public String getlastversion() {
		return lastversion;
	}

	public void setlastversion(String version) {
		this.lastversion = version;
	}
	
	public String getnewversion() {
		return newversion;
	}

	public void setnewversion(String version) {
		this.newversion = version;
	}
	
	public String getdownsizefull() {
		return downsizefull;
	}

	public void setdownsizefull(String size) {
		this.downsizefull = size;
	}

	public String getisdownload() {
		return isdownload;
	}

	public void setisdownload(String isdown) {
		this.isdownload = isdown;
	}
	/**
	 * Loads the file at a fixed path and saves it straight back: one read-write round trip.
	 */
	public static void main(String[] args) {
		UpdateConfig bean = new UpdateConfig("E:\\workspace\\TestFrame\\src\\UpdateConfig.xml");
		bean.writeDataFromXML("E:\\workspace\\TestFrame\\src\\UpdateConfig.xml");
	}
}
