/*
 * Holds one shared set of settings for a recurring data and voice usage limit: start date, period
 * lists, limit lists with range strings, warning texts and flags for which UI parts show. The
 * setters store the references they are given, and the getters return those same references. The
 * four check getters read a flag at a fixed index of a limit list and parse it with
 * Boolean.valueOf. Those lists must therefore be set, and long enough, before the check getters
 * are called.
 */
package com.peldavia.phonepad.business.statistics;

import java.util.List;

public class RecurrenceBean {

	// 是否是月流量套餐列表
	private boolean isVolumeList = false;
	// 是否显示上网限额设置的UI
	private boolean isShowSetUI = false;
	// 开始日期
	private String startTime = "";
	// 周期，月流量套餐，如：天，月
	private List recurrenceValueList = null;
	// 周期值，月流量套餐，如：1-28，3-31
	private List dailyMonthlyList = null;
	// 本月数据量限制
	private List dataVolumeLimitList = null;
	// 本月数据量限制大小范围
	private String dataVolumeLimitListRange = "";
	// 本月语音限制
	private List timeVolumeLimitList = null;
	// 本月语音限制大小范围
	private String timeVolumeLimitListRange = "";
	/**
	 * getBeforeCheck reads index 3 of this list, so it needs at least four elements.
	 */
	private List beforeLimitList = null;
	/**
	 * getExceededCheck reads index 1 of this list, so it needs at least two elements.
	 */
	private List exceededLimitList = null;

	/**
	 * Shared instance. setRecBean can replace it or set it to null, after which getRecurrenceBean
	 * builds a fresh one with default values.
	 */
	private static RecurrenceBean recBean = null;

	private boolean isShowDataVolumeBar = false;
	private boolean isShowTimeVolumeBar = false;

	/**
	 * Private, so outside code gets an instance only through getRecurrenceBean.
	 */
	private RecurrenceBean() {

	}

	public static RecurrenceBean getRecurrenceBean() {
		if (recBean == null) {
			recBean = new RecurrenceBean();
		}
		return recBean;
	}

	/**
	 * Unlike getRecurrenceBean, this never creates an instance. It returns null until one has been
	 * built or set.
	 */
	public static RecurrenceBean getRecBean() {
		return recBean;
	}

	public static void setRecBean(RecurrenceBean recBean) {
		RecurrenceBean.recBean = recBean;
	}

	public boolean getIsVolumeList() {
		return isVolumeList;
	}

	public void setIsVolumeList(boolean isVolumeList) {
		this.isVolumeList = isVolumeList;
	}

	public boolean getShowSetUI() {
		return isShowSetUI;
	}

	public void setShowSetUI(boolean isShowSetUI) {
		this.isShowSetUI = isShowSetUI;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public List getRecurrenceValueList() {
		return recurrenceValueList;
	}

	public void setRecurrenceValueList(List recurrenceValueList) {
		this.recurrenceValueList = recurrenceValueList;
	}

	public List getDailyMonthlyList() {
		return dailyMonthlyList;
	}

	public void setDailyMonthlyList(List dailyMonthlyList) {
		this.dailyMonthlyList = dailyMonthlyList;
	}

	/**
	 * Reads and writes the dataVolumeLimitList field despite the method name.
	 */
	public List getlimit_op_data_volume_limit_txtList() {
		return dataVolumeLimitList;
	}

	public void setlimit_op_data_volume_limit_txtList(List dataVolumeLimitList) {
		this.dataVolumeLimitList = dataVolumeLimitList;
	}

	public String getlimit_op_data_volume_limit_txtListRange() {
		return dataVolumeLimitListRange;
	}

	public void setlimit_op_data_volume_limit_txtListRange(
			String dataVolumeLimitListRange) {
		this.dataVolumeLimitListRange = dataVolumeLimitListRange;
	}

	public List getlimit_op_time_volume_limit_txtList() {
		return timeVolumeLimitList;
	}

	public void setlimit_op_time_volume_limit_txtList(List timeVolumeLimitList) {
		this.timeVolumeLimitList = timeVolumeLimitList;
	}

	public String getlimit_op_time_volume_limit_txtListRange() {
		return timeVolumeLimitListRange;
	}

	/**
	 * This setter and getlimit_op_time_volume_limit_txtListRange share the field
	 * timeVolumeLimitListRange.
	 */
	public void setTimeLimitListRange(String timeVolumeLimitListRange) {
		this.timeVolumeLimitListRange = timeVolumeLimitListRange;
	}

	public List getBeforeLimitList() {
		return beforeLimitList;
	}

	public void setBeforeLimitList(List beforeLimitList) {
		this.beforeLimitList = beforeLimitList;
	}

	public List getExceededLimitList() {
		return exceededLimitList;
	}

	public void setExceededLimitList(List exceededLimitList) {
		this.exceededLimitList = exceededLimitList;
	}

	public boolean getDataLimitCheck() {
		// The element at index 3 is turned into text and parsed: "true" in any case gives true,
		// and anything else gives false. For example, ["a","b","c","TRUE"] gives true. A null
		// list, a list with fewer than four elements, or a null element throws.
		return Boolean.valueOf(dataVolumeLimitList.get(3).toString());

	}

	public boolean getTimeLimitCheck() {
		// Same rule as getDataLimitCheck, applied to the voice limit list.
		return Boolean.valueOf(timeVolumeLimitList.get(3).toString());
	}

	public boolean getBeforeCheck() {
		return Boolean.valueOf(beforeLimitList.get(3).toString());
	}

	public boolean getExceededCheck() {
		// Unlike the other three check getters, this one reads index 1, not index 3.
		return Boolean.valueOf(exceededLimitList.get(1).toString());
	}

	// 流量语音警告信息
	private String titleMessage = "";

	public String getTitleMessage() {
		return titleMessage;
	}

	public void setTitleMessage(String titleMessage) {
		this.titleMessage = titleMessage;
	}

	// 是否显示流量语音受限信息
	private String isShowMessage = "";

	/**
	 * A String, not a boolean, so callers compare its text rather than test it directly.
	 */
	public String getIsShowMessage() {
		return isShowMessage;
	}

	public void setIsShowMessage(String isShowMessage) {
		this.isShowMessage = isShowMessage;
	}

	public boolean getShowDataVolumeBar() {
		return isShowDataVolumeBar;
	}

	public void setShowDataVolumeBar(boolean isShowVolumeBar) {
		this.isShowDataVolumeBar = isShowVolumeBar;
	}

	public boolean getShowTimeVolumeBar() {
		return isShowTimeVolumeBar;
	}

	public void setShowTimeVolumeBar(boolean isShowTimeVolumeBar) {
		this.isShowTimeVolumeBar = isShowTimeVolumeBar;
	}

	// 流量预览信息
	private String titleMessage_dataBefore = "";

	public String getTitleMessage_dataBefore() {
		return titleMessage_dataBefore;
	}

	public void setTitleMessage_dataBefore(String titleMessage_dataBefore) {
		this.titleMessage_dataBefore = titleMessage_dataBefore;
	}

	// 流量超限警告信息
	private String titleMessage_dataReached = "";

	public String getTitleMessage_dataReached() {
		return titleMessage_dataReached;
	}

	public void setTitleMessage_dataReached(String titleMessage_dataReached) {
		this.titleMessage_dataReached = titleMessage_dataReached;
	}

	// 语音预览信息
	private String titleMessage_timeBefore = "";

	public String getTitleMessage_timeBefore() {
		return titleMessage_timeBefore;
	}

	public void setTitleMessage_timeBefore(String titleMessage_timeBefore) {
		this.titleMessage_timeBefore = titleMessage_timeBefore;
	}

	// 语音超限警告信息
	private String titleMessage_timeReached = "";

	public String getTitleMessage_timeReached() {
		return titleMessage_timeReached;
	}

	public void setTitleMessage_timeReached(String titleMessage_timeReached) {
		this.titleMessage_timeReached = titleMessage_timeReached;
	}

}
