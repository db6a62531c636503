package com.peldavia.phonepad.business.statistics;

/**
 * One entry of root/recurrence/recurrencevalue in VolumeLimitConfig.xml: its name, value and
 * the text shown for it.
 */
public class RecurrenceValue {

	private String name = "";

	private String value = "";

	private String view = "";

	public RecurrenceValue(String name, String value, String view) {
		this.name = name;
		this.value = value;
		this.view = view;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getView() {
		return view;
	}
}
