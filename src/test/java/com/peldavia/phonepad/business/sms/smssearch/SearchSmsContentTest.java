package com.peldavia.phonepad.business.sms.smssearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** SMS quick search: matches number, name or text, case-insensitive. */
public class SearchSmsContentTest {

	private static Vector<String> row(String number, String name, String text) {
		return new Vector<String>(Arrays.asList(number, name, "", "", "", "", "", "", text));
	}

	@Test
	public void findsRowsByNumberNameOrText() {
		Vector<Vector<String>> rows = new Vector<Vector<String>>();
		rows.add(row("+4912345", "Anna", "Meeting at noon"));
		rows.add(row("+4999999", "Bob", "call me"));
		rows.add(new Vector<String>(Arrays.asList("short", "row")));
		Vector found = new SearchSmsContent(rows).searchSmsContent("MEETING");
		assertEquals(1, found.size());
		assertSame(rows.get(0), found.get(0));
		assertEquals(1, new SearchSmsContent(rows).searchSmsContent("bob").size());
		assertEquals(1, new SearchSmsContent(rows).searchSmsContent("99999").size());
		assertEquals(2, new SearchSmsContent(rows).searchSmsContent("").size());
	}
}
