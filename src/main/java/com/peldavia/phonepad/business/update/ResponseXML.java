/*
 * Turns an update-check reply, given as raw XML bytes, into flat string fields that the
 * constructor fills and the getters only read. The return code is read first, and products are
 * read only when it is "200". Each Product element goes into one of two field groups according to
 * how its Version attribute starts. Any parse failure is logged, and every field not yet filled
 * stays null.
 */
package com.peldavia.phonepad.business.update;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.XMLTool;

import java.util.List;

import org.jdom.Element;

public class ResponseXML {
	private static LogConfig log = Log.getLog(ResponseXML.class);
	String returnCode=null;
	String utpsVersion = null;
	String utpsSubVersion=null;
	String utpsNewVersion = null;
	String utpsPath = null;
	String utpsOS = null;

	String mtVersion = null;
	String mtNewVersion = null;
	String mtSubVersion=null;
	String mtPath = null;
	String mtOS = null;

	public ResponseXML(byte[] source) {
		log.info("ResponseXML(byte[] source)");
		try {
			XMLTool xmlTool = new XMLTool(source);

			returnCode=xmlTool.getNodeValue("root/return");
			// If the code is not "200", no product field is filled. If the return node is missing,
			// returnCode is null, so equals throws; the catch handles it and every field stays
			// null.
			if(returnCode.equals("200")){
				/* update check*/
				List products = xmlTool.getNode("root/Products/Product");
				for (int i = 0; i < products.size(); i++) {
					Element product = (Element) products.get(i);
					String version=product.getAttributeValue("Version");
					// Versions are matched by a case-insensitive prefix: "FLASH_2" lowercases to
					// "flash_2" and fills the utps fields. A later product with the same prefix
					// overwrites an earlier one, and a Version starting with neither prefix is
					// skipped. A Product with no Version attribute gives null, which throws here
					// and ends the loop, but fields from earlier products are kept.
					if (version.toLowerCase().startsWith("flash")) {
							utpsVersion = version;
							utpsNewVersion = product.getAttributeValue("NewVersion");
							utpsSubVersion=product.getAttributeValue("SubVersion");
							utpsPath = product.getAttributeValue("Path");
							utpsOS = product.getAttributeValue("OS");
					}else if (version.toLowerCase().startsWith("tcpu")) {
							mtVersion = version;
							mtNewVersion = product.getAttributeValue("NewVersion");
							mtSubVersion=product.getAttributeValue("SubVersion");
							mtPath = product.getAttributeValue("Path");
							mtOS = product.getAttributeValue("OS");
					}
				}
			}
		} catch (Exception e) {
			log.info("ResponseXML parse error: " + e);
		}
	}

	public String getMtNewVersion() {
		return mtNewVersion;
	}

	public String getMtPath() {
		return mtPath;
	}

	public String getMtVersion() {
		return mtVersion;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public String getUtpsNewVersion() {
		return utpsNewVersion;
	}

	public String getUtpsPath() {
		return utpsPath;
	}

	public String getUtpsSubVersion() {
		return utpsSubVersion;
	}

	public String getUtpsVersion() {
		return utpsVersion;
	}

	public String getMtOS() {
		return mtOS;
	}

	public String getMtSubVersion() {
		return mtSubVersion;
	}
	public String getUtpsOS() {
		return utpsOS;
	}

}
