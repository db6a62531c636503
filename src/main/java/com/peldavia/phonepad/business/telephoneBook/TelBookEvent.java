package com.peldavia.phonepad.business.telephoneBook;

/**
 * One contact of the phone book lists: name, numbers and group. Unset fields are "".
 */
public class TelBookEvent {

	private String name = "";

	private String mobileNumber = "";

	private String officeNumber = "";

	private String homeNumber = "";

	private String group = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public String getOfficeNumber() {
		return officeNumber;
	}

	public void setOfficeNumber(String officeNumber) {
		this.officeNumber = officeNumber;
	}

	public String getHomeNumber() {
		return homeNumber;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}
}
