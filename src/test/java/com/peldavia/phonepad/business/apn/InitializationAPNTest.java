package com.peldavia.phonepad.business.apn;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.After;
import org.junit.Test;
import org.w3c.dom.Document;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;

/**
 * The system APN set-up: NetConnectCfg.xml picks the profiles for the SIM's IMSI, ProfileLib.prof
 * gives their fields, and SysProfile.prof receives them with the default marked.
 */
public class InitializationAPNTest {

	private static String sysProfile(String xpath) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File("configure/data/SysProfile.prof"));
		return XPathFactory.newInstance().newXPath().evaluate(xpath, doc);
	}

	@After
	public void clearImsi() {
		ConfigInterface.imsiString = "";
	}

	@Test
	public void imsiRangeProfilesReplaceTheCommonListAndRerunsDoNotDuplicate() throws Exception {
		ConfigInterface.imsiString = "001010123456789";
		new InitializationAPN().netConnectToSysProfile();
		new InitializationAPN().netConnectToSysProfile();
		assertEquals("2", sysProfile("count(/rootNode/profile_list[@type='wan_dail']/Profile)"));
		assertEquals("Stand-in Internet", sysProfile("/rootNode/Default/@name"));
		assertEquals("internet", sysProfile("/rootNode/profile_list/Profile[@name='Stand-in Internet']/@apn"));
		assertEquals("mms", sysProfile("/rootNode/profile_list/Profile[@name='Stand-in MMS']/@apn"));
		// Tools.getAPN finds the default this way (the user file has no rootNode, so SysProfile answers).
		assertEquals("Stand-in Internet", ((APNEvent) new InitAPNManagement()
				.getUserOrSystemDefaultProfile("rootNode/Default").get(0)).getNetworkName());

		ConfigInterface.imsiString = "999990000000001";
		new InitializationAPN().netConnectToSysProfile();
		assertEquals("1", sysProfile("count(/rootNode/profile_list[@type='wan_dail']/Profile)"));
		assertEquals("Internet", sysProfile("/rootNode/profile_list/Profile/@name"));
		assertEquals("*99#", sysProfile("/rootNode/profile_list/Template/@phonenumber"));
	}
}
