/*
 * Holds a sliding window of the last 40 upload and download samples, plus a chart range.
 * getInstance creates one shared object lazily, and initdata must run before addData because the
 * arrays start null. maxvalue and rangemax are static, so every instance shares them.
 */
package com.peldavia.phonepad.gui.ui.statistics;

public class SpeedDataSet {
	public SpeedDataSet() {
		maxvalue = firstGap;
		rangemax = firstGap;
	}
	
	public static SpeedDataSet getInstance() {
		if (instance==null) {
			instance = new SpeedDataSet();
		}
		
		return instance;
	}
	
	public void initdata() {
		updatas = new long[DataLength];
		downdatas = new long[DataLength];
		maxvalue = firstGap;
		rangemax = firstGap;
		needresetrange = false;
		for (int i=0; i<DataLength; i++) {
			updatas[i]=0;
			downdatas[i]=0;
		}
	}
	
	public void addData(long updata, long downdata) {
		for (int i=0; i<DataLength - 1; i++) {
			updatas[i] = updatas[i+1];
			downdatas[i] = downdatas[i+1];
		}
		updatas[DataLength - 1] = updata;
		downdatas[DataLength - 1] = downdata;
		
		// maxvalue never falls except in initdata, so a peak keeps the range even after it scrolls
		// out of the window.
		if (maxvalue < updata) {
			maxvalue = updata;
		}
		
		if (maxvalue < downdata) {
			maxvalue = downdata;
		}
		
		// The range grows in steps of 51200: with maxvalue 120000 it goes 51200, 102400, 153600
		// and sets the flag.
		while (rangemax < maxvalue) {
			rangemax += firstGap;
			needresetrange = true;
		}
		
	}

	public boolean getneedresetrange() {
		// Reading the flag clears it, so each range growth is reported once.
		if (needresetrange) {
			needresetrange = false;
			
			return true;
		}
		else {
			return false;
		}
	}
	
	public long[] updatas;
	public long[] downdatas;
	public static final int DataLength = 40;
	public static long maxvalue = 0;
	public static final long firstGap = 1024*50;
	public static long rangemax;
	private static SpeedDataSet instance = null;
	private boolean needresetrange = false;
	
}
