/*
 * Holds one shared, lazily created set of string settings for five units: three data sizes (KB,
 * MB, GB) and two transfer speeds (KB/S, MB/S). Each unit has five fields: unit label, value,
 * threshold, language ID and display label. Every field is a String with a plain getter and
 * setter. Callers must parse the value and threshold fields themselves to calculate with them.
 * Because all callers get the same object from getInstance, a setter call changes what every other
 * caller later reads.
 */
package com.peldavia.phonepad.business.statistics;

public class FluxUnitBean {
	/**
	 * Stays null until the first getInstance call, then holds the only instance that getInstance
	 * ever returns.
	 */
	private static FluxUnitBean fluxunitInstance=null;
	/**
	 * Private, so getInstance is the only way outside code can obtain an object.
	 */
	private FluxUnitBean(){
	
	}
	/**
	 * Builds the instance on the first call and hands back that same object on every later call.
	 */
	public static FluxUnitBean getInstance() {
		if (fluxunitInstance==null)
			fluxunitInstance=new FluxUnitBean();
			// Despite its indentation, this return sits outside the if and runs on every call;
			// only the assignment above is conditional.
			return fluxunitInstance;
		}

	/**
	 * The value is the number of bytes in one unit, as a decimal string. The threshold starts
	 * equal to the value, so by default both read 1024 here.
	 */
	private String fluxKBUnit="KB";
	private String fluxKBValue="1024";
	private String fluxKBThreshold="1024";
	private String fluxKBLangID="";
	private String fluxKBLang="KB";
	
	private String fluxMBUnit="MB";
	/**
	 * 1048576 = 1024 × 1024, the KB value squared.
	 */
	private String fluxMBValue="1048576";
	private String fluxMBThreshold="1048576";
	private String fluxMBLangID="";
	private String fluxMBLang="MB";
	
	private String fluxGBUnit="GB";
	/**
	 * 1073741824 = 1024 × 1024 × 1024, which still fits in a Java int (maximum 2147483647) if a
	 * caller parses it with Integer.parseInt.
	 */
	private String fluxGBValue="1073741824";
	private String fluxGBThreshold="1073741824";
	private String fluxGBLangID="";
	private String fluxGBLang="GB";
	
	/**
	 * The speed groups reuse the byte multipliers: 1024 for KB/S here and 1048576 for MB/S below.
	 * Unit and display label are separate fields, so they can differ, as they do here in letter
	 * case.
	 */
	private String fluxSpeedkbpsUnit="kB/S";
	private String fluxSpeedkbpsValue="1024";
	private String fluxSpeedkbpsThreshold="1024";
	private String fluxSpeedkbpsLangID="";
	private String fluxSpeedkbpsLang="KB/S";
	
	private String fluxSpeedMbpsUnit="MB/S";
	private String fluxSpeedMbpsValue="1048576";
	private String fluxSpeedMbpsThreshold="1048576";
	private String fluxSpeedMbpsLangID="";
	private String fluxSpeedMbpsLang="MB/S";
	
	/**
	 * Each setter stores its argument exactly as given. Nothing is parsed or checked, so a null or
	 * non-numeric value is accepted here and only shows up where a caller reads and uses it.
	 */
	public String getFluxGBLang() {
		return fluxGBLang;
	}
	public void setFluxGBLang(String fluxGBLang) {
		this.fluxGBLang = fluxGBLang;
	}
	public String getFluxGBThreshold() {
		return fluxGBThreshold;
	}
	public void setFluxGBThreshold(String fluxGBThreshold) {
		this.fluxGBThreshold = fluxGBThreshold;
	}
	public String getFluxGBUnit() {
		return fluxGBUnit;
	}
	public void setFluxGBUnit(String fluxGBUnit) {
		this.fluxGBUnit = fluxGBUnit;
	}
	public String getFluxGBValue() {
		return fluxGBValue;
	}
	public void setFluxGBValue(String fluxGBValue) {
		this.fluxGBValue = fluxGBValue;
	}
	public String getFluxKBLang() {
		return fluxKBLang;
	}
	public void setFluxKBLang(String fluxKBLang) {
		this.fluxKBLang = fluxKBLang;
	}
	public String getFluxKBThreshold() {
		return fluxKBThreshold;
	}
	public void setFluxKBThreshold(String fluxKBThreshold) {
		this.fluxKBThreshold = fluxKBThreshold;
	}
	public String getFluxKBUnit() {
		return fluxKBUnit;
	}
	public void setFluxKBUnit(String fluxKBUnit) {
		this.fluxKBUnit = fluxKBUnit;
	}
	public String getFluxKBValue() {
		return fluxKBValue;
	}
	public void setFluxKBValue(String fluxKBValue) {
		this.fluxKBValue = fluxKBValue;
	}
	public String getFluxMBLang() {
		return fluxMBLang;
	}
	public void setFluxMBLang(String fluxMBLang) {
		this.fluxMBLang = fluxMBLang;
	}
	public String getFluxMBThreshold() {
		return fluxMBThreshold;
	}
	public void setFluxMBThreshold(String fluxMBThreshold) {
		this.fluxMBThreshold = fluxMBThreshold;
	}
	public String getFluxMBUnit() {
		return fluxMBUnit;
	}
	public void setFluxMBUnit(String fluxMBUnit) {
		this.fluxMBUnit = fluxMBUnit;
	}
	public String getFluxMBValue() {
		return fluxMBValue;
	}
	public void setFluxMBValue(String fluxMBValue) {
		this.fluxMBValue = fluxMBValue;
	}
	public String getFluxSpeedkbpsLang() {
		return fluxSpeedkbpsLang;
	}
	public void setFluxSpeedkbpsLang(String fluxSpeedkbpsLang) {
		this.fluxSpeedkbpsLang = fluxSpeedkbpsLang;
	}
	public String getFluxSpeedkbpsThreshold() {
		return fluxSpeedkbpsThreshold;
	}
	public void setFluxSpeedkbpsThreshold(String fluxSpeedkbpsThreshold) {
		this.fluxSpeedkbpsThreshold = fluxSpeedkbpsThreshold;
	}
	public String getFluxSpeedkbpsUnit() {
		return fluxSpeedkbpsUnit;
	}
	public void setFluxSpeedkbpsUnit(String fluxSpeedkbpsUnit) {
		this.fluxSpeedkbpsUnit = fluxSpeedkbpsUnit;
	}
	public String getFluxSpeedkbpsValue() {
		return fluxSpeedkbpsValue;
	}
	public void setFluxSpeedkbpsValue(String fluxSpeedkbpsValue) {
		this.fluxSpeedkbpsValue = fluxSpeedkbpsValue;
	}
	public String getFluxSpeedMbpsLang() {
		return fluxSpeedMbpsLang;
	}
	public void setFluxSpeedMbpsLang(String fluxSpeedMbpsLang) {
		this.fluxSpeedMbpsLang = fluxSpeedMbpsLang;
	}
	public String getFluxSpeedMbpsThreshold() {
		return fluxSpeedMbpsThreshold;
	}
	public void setFluxSpeedMbpsThreshold(String fluxSpeedMbpsThreshold) {
		this.fluxSpeedMbpsThreshold = fluxSpeedMbpsThreshold;
	}
	public String getFluxSpeedMbpsUnit() {
		return fluxSpeedMbpsUnit;
	}
	public void setFluxSpeedMbpsUnit(String fluxSpeedMbpsUnit) {
		this.fluxSpeedMbpsUnit = fluxSpeedMbpsUnit;
	}
	public String getFluxSpeedMbpsValue() {
		return fluxSpeedMbpsValue;
	}
	public void setFluxSpeedMbpsValue(String fluxSpeedMbpsValue) {
		this.fluxSpeedMbpsValue = fluxSpeedMbpsValue;
	}
	public String getFluxGBLangID() {
		return fluxGBLangID;
	}
	public void setFluxGBLangID(String fluxGBLangID) {
		this.fluxGBLangID = fluxGBLangID;
	}
	public String getFluxKBLangID() {
		return fluxKBLangID;
	}
	public void setFluxKBLangID(String fluxKBLangID) {
		this.fluxKBLangID = fluxKBLangID;
	}
	public String getFluxMBLangID() {
		return fluxMBLangID;
	}
	public void setFluxMBLangID(String fluxMBLangID) {
		this.fluxMBLangID = fluxMBLangID;
	}
	public String getFluxSpeedkbpsLangID() {
		return fluxSpeedkbpsLangID;
	}
	public void setFluxSpeedkbpsLangID(String fluxSpeedkbpsLangID) {
		this.fluxSpeedkbpsLangID = fluxSpeedkbpsLangID;
	}
	public String getFluxSpeedMbpsLangID() {
		return fluxSpeedMbpsLangID;
	}
	public void setFluxSpeedMbpsLangID(String fluxSpeedMbpsLangID) {
		this.fluxSpeedMbpsLangID = fluxSpeedMbpsLangID;
	}
		
}
