/*
 * Wraps native status, connect and NDIS open/close calls. It also runs a NetworkConfig program
 * from the lib folder under the class path, passing it a network name, account, password and APN.
 * The single instance is created eagerly when the class loads, and its constructor builds that
 * folder path once, before any call can use it.
 */
package com.peldavia.phonepad.data.comm.server;

import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.XMLTool;

import java.io.IOException;

public class NdisServer {
	private static NdisServer instance = new NdisServer();
	private String path = "";
	public static boolean exit = false;

	public synchronized static NdisServer getInstance(){
		if(instance == null)
			instance = new NdisServer();
		return instance;
	}
	
	private NdisServer(){
		XMLTool.setImportExport(true);
		path = XMLTool.getClassPath()+"/lib/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
	}
	public native int getStatus();
	public native int connect(String name,String pass,String prorocol,String apn);
	public native void disconnect();
	public native boolean ndisOpen();
	public native boolean ndisClose();
	
	public int addNDISSetting(String networkName, String account, String pass,
			String apn) {
		// This stays -1 if the process cannot be started or the wait is interrupted; otherwise it
		// is the program's exit code.
		int result = -1;
		String comm = path + "NetworkConfig";
		String[] cmdarray = {comm,networkName,account,pass,apn};
		Runtime rt = Runtime.getRuntime();
		try {
			Process pro = rt.exec(cmdarray);
			try {
				result = pro.waitFor();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return result;
	}
}
