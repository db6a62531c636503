package com.peldavia.phonepad.business.telephoneBook.commserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.network.NetworkThread;

import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.config.business.LanguageSelect;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

public class CommonMethodByTelBookTest {

	@BeforeClass
	public static void configuration() throws Exception {
		CustomizeInit customize = CustomizeInit.getCustomizeInit();
		customize.AllCustomizeInit();
		LanguageSelect.setLanguageType(customize, LanguageSelect.getdefaultLanguage());
	}

	private static HashMap contact(String name, String number) {
		HashMap map = new HashMap();
		map.put("name", name);
		map.put("mobileTel", number);
		return map;
	}

	/**
	 * Numbers match on their trailing digits (a country prefix does not matter); a short number
	 * matches only a number of its own length; the device book is asked before the SIM book.
	 */
	@Test
	public void nameLookupMatchesTrailingDigitsDeviceBeforeSim() {
		CommonMethodByTelBook cm = new CommonMethodByTelBook();
		assertTrue(cm.isMatched("5550100003", "+15550100003"));
		assertTrue(cm.isMatched("+15550100003", "5550100003"));
		assertFalse(cm.isMatched("5550100003", "5550100004"));
		assertTrue(cm.isMatched("12", "12"));
		assertFalse(cm.isMatched("12", "5512"));
		assertFalse(cm.isMatched("5550100003", ""));

		ArrayList sim = NetworkThread.telHomeList;
		ArrayList device = NetworkThread.telDeviceHomeList;
		try {
			NetworkThread.telHomeList = new ArrayList();
			NetworkThread.telHomeList.add(contact("Bob (SIM)", "5550100003"));
			NetworkThread.telHomeList.add(contact("Eve", "5550100009"));
			NetworkThread.telDeviceHomeList = new ArrayList();
			NetworkThread.telDeviceHomeList.add(contact("Bob (device)", "+15550100003"));
			assertEquals("Bob (device)", cm.getContactName("5550100003"));
			assertEquals("Eve", cm.getContactName("+15550100009"));
			assertEquals("", cm.getContactName("5550100001"));
		} finally {
			NetworkThread.telHomeList = sim;
			NetworkThread.telDeviceHomeList = device;
		}
	}
}
