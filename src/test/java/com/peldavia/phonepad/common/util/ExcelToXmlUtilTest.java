package com.peldavia.phonepad.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ExcelToXmlUtilTest {

	/**
	 * An exported file (header, every value quoted) reads back through CsvUtil and getAllWord
	 * with a comma inside a value kept, and the import takes each field from the column the
	 * user mapped to it.
	 */
	@Test
	public void csvWrittenQuotedReadsBackAndFollowsTheMapping() throws Exception {
		File f = File.createTempFile("contacts", ".csv");
		f.deleteOnExit();
		List rows = new ArrayList();
		HashMap row = new HashMap();
		row.put("name", "Smith, Ann");
		row.put("mobileTel", "+15550100007");
		row.put("mailbox", "ann@example.org");
		rows.add(row);
		String[] fields = {"name", "mobileTel", "mailbox"};
		assertEquals(1, ExcelToXmlUtil.writeExcelBo(rows, fields, new FileOutputStream(f), new String[] {"Name", "Mobile", "Mail"}));

		CsvUtil csv = new CsvUtil(f.getPath());
		assertEquals(2, csv.getRowNum());
		assertEquals(3, csv.getColNum());
		assertEquals("\"Smith, Ann\",\"+15550100007\",\"ann@example.org\"", csv.getList().get(1));

		ExcelToXmlUtil util = new ExcelToXmlUtil();
		String[] header = util.getAllWord((String) csv.getList().get(0));
		String[] values = util.getAllWord((String) csv.getList().get(1));
		assertArrayEquals(new String[] {"Smith, Ann", "+15550100007", "ann@example.org"}, values);

		// name <- Mail, mobile <- Mobile, mailbox not mapped
		assertArrayEquals(new String[] {"ann@example.org", "+15550100007", ""},
				util.mapFields(values, header, new String[] {"Mail", "Mobile", null, null, null, null}));
		// no mapping (import without the dialog): the file's order
		assertArrayEquals(values, util.mapFields(values, header, null));
	}
}
