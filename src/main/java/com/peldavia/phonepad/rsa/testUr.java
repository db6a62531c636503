package com.peldavia.phonepad.rsa;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the sale-tracking report: an HTTP GET of the report URL.
 */
public class testUr {

	/** Requests url and returns the HTTP status code. */
	public int sendEms(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestMethod("GET");
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		try {
			return conn.getResponseCode();
		} finally {
			conn.disconnect();
		}
	}
}
