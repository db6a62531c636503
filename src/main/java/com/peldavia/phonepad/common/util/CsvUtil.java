package com.peldavia.phonepad.common.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a CSV file (default charset, as the export writes it) into its records: one String per
 * line as written, quotes included, the header first. Blank lines are left out.
 */
public class CsvUtil {

	private List list = new ArrayList();

	public CsvUtil(String path) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				if (line.trim().length() > 0) {
					list.add(line);
				}
			}
		} finally {
			reader.close();
		}
	}

	public List getList() throws IOException {
		return list;
	}

	/** Records, the header included. */
	public int getRowNum() {
		return list.size();
	}

	/** Fields of the header: commas outside quotes plus one. */
	public int getColNum() {
		if (list.isEmpty()) {
			return 0;
		}
		String header = (String) list.get(0);
		int count = 1;
		boolean quoted = false;
		for (int i = 0; i < header.length(); i++) {
			char c = header.charAt(i);
			if (c == '"') {
				quoted = !quoted;
			} else if (c == ',' && !quoted) {
				count++;
			}
		}
		return count;
	}
}
