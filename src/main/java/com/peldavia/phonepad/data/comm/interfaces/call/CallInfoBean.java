/*
 * Holds the details of one call, plus call-log fields, each read and written through a plain
 * getter and setter. The call details are the number, number type, caller-ID validity, call id,
 * type, duration, end reason, start time, state and call-control cause. Text fields start as empty
 * strings and numeric fields start as -1, so "" and -1 mark a field that was never set.
 */
package com.peldavia.phonepad.data.comm.interfaces.call;

/**
 * CallInfoBean，通话信息
 */
public class CallInfoBean {
	private String strPhoneNum = "";
	private String strNumberType = "";
	private String strCLIvalidity = "";
	/**
	 * The call id is kept as text, and its unset value is the string "-1" rather than the empty
	 * string the other text fields use.
	 */
	private String strCallId = "-1";
	private int iCallType = -1;
	private String strDuration = "";
	private String strEndReason = "";
	private String strStartTime = "";
	/**
	 * State and control cause stay -1 until set, so a check for -1 tells an unfilled bean from a
	 * reported one.
	 */
	private int iCallState = -1;
	private int iCallControlCause = -1;

	public String getStrPhoneNum() {
		return strPhoneNum;
	}

	public void setStrPhoneNum(String strPhoneNum) {
		this.strPhoneNum = strPhoneNum;
	}

	public String getStrNumberType() {
		return strNumberType;
	}

	public void setStrNumberType(String strNumberType) {
		this.strNumberType = strNumberType;
	}

	public String getStrCLIvalidity() {
		return strCLIvalidity;
	}

	public void setStrCLIvalidity(String strCLIvalidity) {
		this.strCLIvalidity = strCLIvalidity;
	}

	public String getStrCallId() {
		return strCallId;
	}

	public void setStrCallId(String strCallId) {
		this.strCallId = strCallId;
	}

	public int getICallType() {
		return iCallType;
	}

	public void setICallType(int iCallType) {
		this.iCallType = iCallType;
	}

	public String getStrDuration() {
		return strDuration;
	}

	public void setStrDuration(String strDuration) {
		this.strDuration = strDuration;
	}

	public String getStrEndReason() {
		return strEndReason;
	}

	public void setStrEndReason(String strEndReason) {
		this.strEndReason = strEndReason;
	}

	public String getStrStartTime() {
		return strStartTime;
	}

	public void setStrStartTime(String strStartTime) {
		this.strStartTime = strStartTime;
	}

	public int getICallState() {
		return iCallState;
	}

	public void setICallState(int iCallState) {
		this.iCallState = iCallState;
	}

	public int getICallControlCause() {
		return iCallControlCause;
	}

	public void setICallControlCause(int iCallControlCause) {
		this.iCallControlCause = iCallControlCause;
	}

	// calllog
	private long iCallLogID = -1; // 通话记录的序列号
	private int iCallLogType = -1; // 通话记录类型
	private int iCallDirection = -1;

	public long getICallLogID() {
		return iCallLogID;
	}

	/**
	 * The log id is a long despite its i prefix, and the setter stores the full long value without
	 * narrowing.
	 */
	public void setICallLogID(long lCallLogID) {
		this.iCallLogID = lCallLogID;
	}

	public int getICallLogType() {
		return iCallLogType;
	}

	public void setICallLogType(int iCallLogType) {
		this.iCallLogType = iCallLogType;
	}

	public int getICallDirection() {
		return iCallDirection;
	}

	public void setICallDirection(int iCallDirection) {
		this.iCallDirection = iCallDirection;
	}
}
