package com.peldavia.phonepad.business.apn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * Profile export and import: ExportAPN writes the chosen profiles to a file, ImportAPN reads them
 * back with their settings.
 */
public class ImportAPNTest {

	private static File file() throws Exception {
		File file = File.createTempFile("profiles", ".xml");
		file.delete();
		return file;
	}

	/** An exported profile with PAP set imports with PAP set. */
	@Test
	public void importedPapProfileKeepsPap() throws Exception {
		File file = file();
		Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Profiles type=\"Profile\">"
				+ "<profile_list type=\"wan_dail\"><Profile name=\"PapNet\" type=\"\" readonly=\"false\" device=\"\""
				+ " user=\"\" password=\"\" phonenumber=\"\" autoapn=\"false\" apn=\"pap.example\" chap=\"false\""
				+ " pap=\"true\" ip=\"\" dns=\"\" dnsalt=\"\" wins=\"\" winsalt=\"\" imsi=\"\" popusername=\"false\""
				+ " Remember=\"false\" IsDefault=\"false\" auth_type=\"1\" ipAddrType=\"0\" /></profile_list></Profiles>\n")
				.getBytes(StandardCharsets.UTF_8));

		List imported = new ImportAPN().getImportAPNInfo(file.getPath());
		assertEquals(1, imported.size());
		APNEvent apn = (APNEvent) imported.get(0);
		assertEquals("pap.example", apn.getApn());
		assertTrue(apn.isPap());
		assertEquals("1", apn.getauthtype());
	}

	/** Export writes each chosen profile, every attribute with its own value. */
	@Test
	public void exportWritesTheProfile() throws Exception {
		APNEvent apn = new APNEvent();
		apn.setNetworkName("PapNet");
		apn.setApn("pap.example");
		apn.setPap("true");
		apn.setauthtype("1");
		apn.setIpaddrType("0");
		File file = file();

		assertTrue(new ExportAPN().exportSelectAPN(file.getPath(), Arrays.asList(apn), "wan_dail"));
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		String profile = "/Profiles/profile_list[@type='wan_dail']/Profile[@name='PapNet']";
		assertEquals("pap.example", XPathFactory.newInstance().newXPath().evaluate(profile + "/@apn", doc));
		assertEquals("true", XPathFactory.newInstance().newXPath().evaluate(profile + "/@pap", doc));
		assertEquals("1", XPathFactory.newInstance().newXPath().evaluate(profile + "/@auth_type", doc));
		assertEquals("0", XPathFactory.newInstance().newXPath().evaluate(profile + "/@ipAddrType", doc));
	}
}
