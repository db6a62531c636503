/*
 * Turns on XML import/export mode, rewrites the configured APN user path to use forward slashes,
 * and opens it as an XMLTool kept in a field. readPsw always returns null.
 */
package com.peldavia.phonepad.encrypt;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.XMLTool;

public class EncryptPsw {
	XMLTool xmltool = null;
	String path = null;
	
	public String readPsw() {
		XMLTool.setImportExport(true);
		path = ConfigInterface.APN_USER_PATH;
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		try {
			xmltool = new XMLTool(path);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void main(String[] args) {
		
	}
}
