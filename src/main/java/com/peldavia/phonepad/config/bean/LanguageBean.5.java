package com.peldavia.phonepad.config.bean;

/**
 * Holds display strings as plain String fields, each with its own getter and setter. Every field
 * starts as null and stays null until its setter runs. Getters hand back whatever was last set,
 * null included, with no fallback text. The one exception is the detecting-ucard getter. No
 * accessor checks its argument or is synchronized.
 */
public class LanguageBean {

	/**
	 * Its accessors are getGuage_Equipment and setGuage_Equipment, with a capital G. Most other
	 * accessors here put get or set directly before the field name with no capitalisation change.
	 */
	private String guage_Equipment;

	/**
	 * The connection texts are separate fields with no shared default. Setting one leaves the
	 * others null.
	 */
	private String connection_op_Close_Connect;
	private String connection_op_Connecting;
	private String connection_op_Connect_Fail;
	private String connection_op_Adapt_Connect;
	private String connection_op_Connect_No_apn;

	
	/**
	 * This is independent of connection_op_Connect_Fail. Each has its own accessors, and setting
	 * one never fills the other.
	 */
	private String connection_failed_to_connect;
	
	//设置-SMS-提醒信息
	private String simCenter;
	/**
	 * Only levels 1, 3 and 4 have fields and accessors here.
	 */
	private String smsLever1;
	private String smsLever3;
	private String smsLever4;
	
	private String phonebook_op_label_value_txt;
	
	private String other_show_device_detecting_txt;

	private String menu_actions_unlock;

	/**
	 * The accessor names keep the field name's lowercase start, so callers must write
	 * getmenu_actions_unlock exactly as spelled.
	 */
	public String getmenu_actions_unlock() {
		return menu_actions_unlock;
	}

	public void setmenu_actions_unlock(String menu_actions_unlock) {
		this.menu_actions_unlock = menu_actions_unlock;
	}
	//设置-更新-自动更新
	private String settings_op_options_update_enable_Auto_txt;
	private String settings_op_options_update_disable_Auto_txt;
	
	public void setsettings_op_options_update_enable_Auto_txt(
			 String settings_op_options_update_enable_Auto_txt) {
		this.settings_op_options_update_enable_Auto_txt = settings_op_options_update_enable_Auto_txt;
	}

	public void setsettings_op_options_update_disable_Auto_txt(
			String settings_op_options_update_disable_Auto_txt) {
		this.settings_op_options_update_disable_Auto_txt = settings_op_options_update_disable_Auto_txt;
	}
	
	public String getsettings_op_options_update_enable_Auto_txt() {
		return settings_op_options_update_enable_Auto_txt;
	}
	public String getsettings_op_options_update_disable_Auto_txt() {
		return settings_op_options_update_disable_Auto_txt;
	}
	private String settings_op_options_network_nettype_Auto_txt;

	public String getsettings_op_options_network_nettype_Auto_txt() {
		return settings_op_options_network_nettype_Auto_txt;
	}

	public void setsettings_op_options_network_nettype_Auto_txt(
			String settings_op_options_network_nettype_Auto_txt) {
		this.settings_op_options_network_nettype_Auto_txt = settings_op_options_network_nettype_Auto_txt;
	}
	
	/**
	 * The field names themselves begin with getOnline. Their accessors therefore read
	 * getgetOnline... and setgetOnline..., with the prefix doubled.
	 */
	private String getOnline_download_now;
	private String getOnline_download_success_is_update;
	private String getOnline_download_failure_is_update;
	private String getOnline_file_exist_is_update;
	private String getOnline_download_connection_timeout;
	private String getOnline_upgrade_failure;
	/**
	 * Its accessors are setgetOnline_upgrade_succes and getgetOnline_upgrade_succes, ending in
	 * succes rather than success. Callers must use those names, and renaming either public method
	 * breaks every caller that uses it.
	 */
	private String getOnline_upgrade_success;	
	
	public void setgetOnline_download_now(
			 String getOnline_download_now) {
		this.getOnline_download_now = getOnline_download_now;
	}
	
	public String getgetOnline_download_now() {
		return getOnline_download_now;
	}
	
	public void setgetOnline_download_success_is_update(
			 String getOnline_download_success_is_update) {
		this.getOnline_download_success_is_update = getOnline_download_success_is_update;
	}
	
	public String getgetOnline_download_success_is_update() {
		return getOnline_download_success_is_update;
	}

	public void setgetOnline_download_failure_is_update(
			 String getOnline_download_failure_is_update) {
		this.getOnline_download_failure_is_update = getOnline_download_failure_is_update;
	}
	
	public String getgetOnline_download_failure_is_update() {
		return getOnline_download_failure_is_update;
	}
	
	public void setgetOnline_file_exist_is_update(
			 String getOnline_file_exist_is_update) {
		this.getOnline_file_exist_is_update = getOnline_file_exist_is_update;
	}
	
	public String getgetOnline_download_connection_timeout() {
		return getOnline_download_connection_timeout;
	}

	public void setgetOnline_download_connection_timeout(
			String getOnline_download_connection_timeout) {
		this.getOnline_download_connection_timeout = getOnline_download_connection_timeout;
	}

	public String getgetOnline_file_exist_is_update() {
		return getOnline_file_exist_is_update;
	}
	
	public void setgetOnline_upgrade_failure(
			 String getOnline_upgrade_failure) {
		this.getOnline_upgrade_failure = getOnline_upgrade_failure;
	}
	
	public  String getgetOnline_upgrade_failure() {
		return getOnline_upgrade_failure;
	}
	
	/**
	 * The method name ends in succes, but it writes getOnline_upgrade_success.
	 */
	public void setgetOnline_upgrade_succes(
			 String getOnline_upgrade_success) {
		this.getOnline_upgrade_success = getOnline_upgrade_success;
	}
	
	/**
	 * Reads getOnline_upgrade_success, although the name ends in succes.
	 */
	public  String getgetOnline_upgrade_succes() {
		return getOnline_upgrade_success;
	}

	private String settings_op_options_general_txt;

	public String getsettings_op_options_general_txt() {
		return settings_op_options_general_txt;
	}

	public void setsettings_op_options_general_txt(
			String settings_op_options_general_txt) {
		this.settings_op_options_general_txt = settings_op_options_general_txt;
	}
	private String settings_op_options_network_nettype_gsm_only_txt;

	public String getsettings_op_options_network_nettype_gsm_only_txt() {
		return settings_op_options_network_nettype_gsm_only_txt;
	}

	public void setsettings_op_options_network_nettype_gsm_only_txt(
			String settings_op_options_network_nettype_gsm_only_txt) {
		this.settings_op_options_network_nettype_gsm_only_txt = settings_op_options_network_nettype_gsm_only_txt;
	}
	private String settings_op_options_network_nettype_wcdma_only_txt;

	public String getsettings_op_options_network_nettype_wcdma_only_txt() {
		return settings_op_options_network_nettype_wcdma_only_txt;
	}

	public void setsettings_op_options_network_nettype_wcdma_only_txt(
			String settings_op_options_network_nettype_wcdma_only_txt) {
		this.settings_op_options_network_nettype_wcdma_only_txt = settings_op_options_network_nettype_wcdma_only_txt;
	}
	private String settings_op_options_network_nettype_wcdma_prefered_txt;

	public String getsettings_op_options_network_nettype_wcdma_prefered_txt() {
		return settings_op_options_network_nettype_wcdma_prefered_txt;
	}

	public void setsettings_op_options_network_nettype_wcdma_prefered_txt(
			String settings_op_options_network_nettype_wcdma_prefered_txt) {
		this.settings_op_options_network_nettype_wcdma_prefered_txt = settings_op_options_network_nettype_wcdma_prefered_txt;
	}
	private String settings_op_apn_del_profile_txt;

	public String getsettings_op_apn_del_profile_txt() {
		return settings_op_apn_del_profile_txt;
	}

	public void setsettings_op_apn_del_profile_txt(
			String settings_op_apn_del_profile_txt) {
		this.settings_op_apn_del_profile_txt = settings_op_apn_del_profile_txt;
	}
	private String settings_op_apn_suggest1_txt;

	public String getsettings_op_apn_suggest1_txt() {
		return settings_op_apn_suggest1_txt;
	}

	public void setsettings_op_apn_suggest1_txt(String settings_op_apn_suggest1_txt) {
		this.settings_op_apn_suggest1_txt = settings_op_apn_suggest1_txt;
	}
	//title_show_number_txt号码弹窗标题
	private String title_show_number_txt;

	public String gettitle_show_number_txt() {
		return title_show_number_txt;
	}

	public void settitle_show_number_txt(String title_show_number_txt) {
		this.title_show_number_txt = title_show_number_txt;
	}

	//设置-修改密码失败弹窗标题
	private String settings_op_pin_modifypin_fail_txt;

	public String getsettings_op_pin_modifypin_fail_txt() {
		return settings_op_pin_modifypin_fail_txt;
	}

	public void setsettings_op_pin_modifypin_fail_txt(
			String settings_op_pin_modifypin_fail_txt) {
		this.settings_op_pin_modifypin_fail_txt = settings_op_pin_modifypin_fail_txt;
	}
	/**
	 * The modifypin fail texts, from the unnumbered one through txt6, are all independent fields.
	 * Filling one never supplies another.
	 */
	private String settings_op_pin_modifypin_fail_txt2;

	public String getsettings_op_pin_modifypin_fail_txt2() {
		return settings_op_pin_modifypin_fail_txt2;
	}

	public void setsettings_op_pin_modifypin_fail_txt2(
			String settings_op_pin_modifypin_fail_txt2) {
		this.settings_op_pin_modifypin_fail_txt2 = settings_op_pin_modifypin_fail_txt2;
	}

	//设置-PIN管理-启用密码
	private String settings_op_pin_op_enpin_txt_Right;

	public String getsettings_op_pin_op_enpin_txt_Right() {
		return settings_op_pin_op_enpin_txt_Right;
	}

	public void setsettings_op_pin_op_enpin_txt_Right(
			String settings_op_pin_op_enpin_txt_Right) {
		this.settings_op_pin_op_enpin_txt_Right = settings_op_pin_op_enpin_txt_Right;
	}
	//设置-PIN管理-输入密码
	private String settings_op_pin_op_enter_pin_txt_Right;

	public String getsettings_op_pin_op_enter_pin_txt_Right() {
		return settings_op_pin_op_enter_pin_txt_Right;
	}

	public void setsettings_op_pin_op_enter_pin_txt_Right(
			String settings_op_pin_op_enter_pin_txt_Right) {
		this.settings_op_pin_op_enter_pin_txt_Right = settings_op_pin_op_enter_pin_txt_Right;
	}

	//设置-PIN管理-解锁密码
	private String settings_op_pin_op_unlock_pin_txt_Right;

	public String getsettings_op_pin_op_unlock_pin_txt_Right() {
		return settings_op_pin_op_unlock_pin_txt_Right;
	}

	public void setsettings_op_pin_op_unlock_pin_txt_Right(
			String settings_op_pin_op_unlock_pin_txt_Right) {
		this.settings_op_pin_op_unlock_pin_txt_Right = settings_op_pin_op_unlock_pin_txt_Right;
	}

	/**
	 * This is distinct from settings_op_pin_op_enpin_txt_Right. The two are set and read
	 * separately.
	 */
	private String settings_op_pin_op_enpin_txt_Right2;

	public String getsettings_op_pin_op_enpin_txt_Right2() {
		return settings_op_pin_op_enpin_txt_Right2;
	}

	public void setsettings_op_pin_op_enpin_txt_Right2(
			String settings_op_pin_op_enpin_txt_Right2) {
		this.settings_op_pin_op_enpin_txt_Right2 = settings_op_pin_op_enpin_txt_Right2;
	}
	//设置-网络-搜索网络
	private String settings_op_options_network_searching_txt;
	/**
	 * The field it returns is declared a few lines below. Java lets methods refer to fields
	 * declared later in the class, so moving the declaration changes nothing.
	 */
	public String getsettings_op_options_network_regist_txt() {
		return settings_op_options_network_regist_txt;
	}

	public void setsettings_op_options_network_regist_txt(
			String settings_op_options_network_regist_txt) {
		this.settings_op_options_network_regist_txt = settings_op_options_network_regist_txt;
	}
	/**
	 * This is read and written by the accessors just above it.
	 */
	private String settings_op_options_network_regist_txt;
	
	private String settings_op_options_network_confirm_reg_previous_networks_txt;
	public String getsettings_op_options_network_confirm_reg_previous_networks_txt() {
		return settings_op_options_network_confirm_reg_previous_networks_txt;
	}

	public void setsettings_op_options_network_confirm_reg_previous_networks_txt(
			String settings_op_options_network_confirm_reg_previous_networks_txt) {
		this.settings_op_options_network_confirm_reg_previous_networks_txt = settings_op_options_network_confirm_reg_previous_networks_txt;
	}
	
	
	private String settings_op_options_apn_op_lable_secondary_dns_txt;

	public String getsettings_op_options_apn_op_lable_secondary_dns_txt() {
		return settings_op_options_apn_op_lable_secondary_dns_txt;
	}

	public void setsettings_op_options_apn_op_lable_secondary_dns_txt(
			String settings_op_options_apn_op_lable_secondary_dns_txt) {
		this.settings_op_options_apn_op_lable_secondary_dns_txt = settings_op_options_apn_op_lable_secondary_dns_txt;
	}
	
	
	private String settings_op_options_apn_op_lable_primary_dns_txt;

	public String getsettings_op_options_apn_op_lable_primary_dns_txt() {
		return settings_op_options_apn_op_lable_primary_dns_txt;
	}

	public void setsettings_op_options_apn_op_lable_primary_dns_txt(
			String settings_op_options_apn_op_lable_primary_dns_txt) {
		this.settings_op_options_apn_op_lable_primary_dns_txt = settings_op_options_apn_op_lable_primary_dns_txt;
	}
	
	private String settings_op_options_apn_op_lable_dnsset_txt;

	public String getsettings_op_options_apn_op_lable_dnsset_txt() {
		return settings_op_options_apn_op_lable_dnsset_txt;
	}

	public void setsettings_op_options_apn_op_lable_dnsset_txt(
			String settings_op_options_apn_op_lable_dnsset_txt) {
		this.settings_op_options_apn_op_lable_dnsset_txt = settings_op_options_apn_op_lable_dnsset_txt;
	}
	

	private String settings_op_options_apn_op_lable_ip_txt;

	public String getsettings_op_options_apn_op_lable_ip_txt() {
		return settings_op_options_apn_op_lable_ip_txt;
	}

	public void setsettings_op_options_apn_op_lable_ip_txt(
			String settings_op_options_apn_op_lable_ip_txt) {
		this.settings_op_options_apn_op_lable_ip_txt = settings_op_options_apn_op_lable_ip_txt;
	}
	

	private String settings_op_options_apn_op_dynamic_txt;

	public String getsettings_op_options_apn_op_dynamic_txt() {
		return settings_op_options_apn_op_dynamic_txt;
	}

	public void setsettings_op_options_apn_op_dynamic_txt(
			String settings_op_options_apn_op_dynamic_txt) {
		this.settings_op_options_apn_op_dynamic_txt = settings_op_options_apn_op_dynamic_txt;
	}
	

	private String settings_op_options_apn_op_static_txt;

	public String getsettings_op_options_apn_op_static_txt() {
		return settings_op_options_apn_op_static_txt;
	}

	public void setsettings_op_options_apn_op_static_txt(
			String settings_op_options_apn_op_static_txt) {
		this.settings_op_options_apn_op_static_txt = settings_op_options_apn_op_static_txt;
	}
	

	private String settings_op_options_apn_op_lable_ipset_txt;

	public String getsettings_op_options_apn_op_lable_ipset_txt() {
		return settings_op_options_apn_op_lable_ipset_txt;
	}

	public void setsettings_op_options_apn_op_lable_ipset_txt(
			String settings_op_options_apn_op_lable_ipset_txt) {
		this.settings_op_options_apn_op_lable_ipset_txt = settings_op_options_apn_op_lable_ipset_txt;
	}
	

	private String settings_op_options_apn_op_btn_advance_txt;

	public String getsettings_op_options_apn_op_btn_advance_txt() {
		return settings_op_options_apn_op_btn_advance_txt;
	}

	public void setsettings_op_options_apn_op_btn_advance_txt(
			String settings_op_options_apn_op_btn_advance_txt) {
		this.settings_op_options_apn_op_btn_advance_txt = settings_op_options_apn_op_btn_advance_txt;
	}
	

	/**
	 * These accessors belong to the searching-network field declared near the top of the network
	 * block, far from this point.
	 */
	public String getsettings_op_options_network_searching_txt() {
		return settings_op_options_network_searching_txt;
	}

	public void setsettings_op_options_network_searching_txt(
			String settings_op_options_network_searching_txt) {
		this.settings_op_options_network_searching_txt = settings_op_options_network_searching_txt;
	}

	private String settings_op_options_network_registsucc_txt;

	public String getsettings_op_options_network_registsucc_txt() {
		return settings_op_options_network_registsucc_txt;
	}

	public void setsettings_op_options_network_registsucc_txt(
			String settings_op_options_network_registsucc_txt) {
		this.settings_op_options_network_registsucc_txt = settings_op_options_network_registsucc_txt;
	}
	
	
	


	

	/**
	 * Its accessors use a capitalised form, getShowLargerNumber_1 and setShowLargerNumber_1,
	 * unlike most accessors in this class.
	 */
	private String showLargerNumber_1;
	

	public String getconnection_op_Connect_Fail() {
		return connection_op_Connect_Fail;
	}

	public void setconnection_op_Connect_Fail(String connection_op_Connect_Fail) {
		this.connection_op_Connect_Fail = connection_op_Connect_Fail;
	}
	public String getconnection_failed_to_connect() {
		return connection_failed_to_connect;
	}

	public void setconnection_failed_to_connect(String connection_failed_to_connect) {
		this.connection_failed_to_connect = connection_failed_to_connect;
	}


	public String getconnection_op_Connect_No_apn() {
		// Returning this.field is the same as returning the bare field name used elsewhere, since
		// no local variable shadows it.
		return this.connection_op_Connect_No_apn;
	}

	public void setconnection_op_Connect_No_apn(String connection_op_Connect_No_apn) {
		this.connection_op_Connect_No_apn = connection_op_Connect_No_apn;
	}


	public String getconnection_op_Adapt_Connect() {
		return this.connection_op_Adapt_Connect;
	}

	public void setconnection_op_Adapt_Connect(String connection_op_Adapt_Connect) {
		this.connection_op_Adapt_Connect = connection_op_Adapt_Connect;
	}

	public String getShowLargerNumber_1() {
		return showLargerNumber_1;
	}

	public void setShowLargerNumber_1(String showLargerNumber_1) {
		this.showLargerNumber_1 = showLargerNumber_1;
	}

	//设置-修改密码失败弹窗标题
	private String settings_op_pin_modifypin_fail_txt1;

	public String getsettings_op_pin_modifypin_fail_txt1() {
		return settings_op_pin_modifypin_fail_txt1;
	}

	public void setsettings_op_pin_modifypin_fail_txt1(
			String settings_op_pin_modifypin_fail_txt1) {
		this.settings_op_pin_modifypin_fail_txt1 = settings_op_pin_modifypin_fail_txt1;
	}
	
	
	public String getother_show_device_detecting_txt() {
		return other_show_device_detecting_txt;
	}

	public void setother_show_device_detecting_txt(
			String other_show_device_detecting_txt) {
		this.other_show_device_detecting_txt = other_show_device_detecting_txt;
	}

	
	private String other_show_device_loat_txt1;
	

	public String getother_show_device_loat_txt1() {
		return other_show_device_loat_txt1;
	}

	public void setother_show_device_loat_txt1(String other_show_device_loat_txt1) {
		this.other_show_device_loat_txt1 = other_show_device_loat_txt1;
	}
	

	//设置-修改密码错误的弹窗
	private String settings_op_pin_modifypin_fail_txt3;

	public String getsettings_op_pin_modifypin_fail_txt3() {
		return settings_op_pin_modifypin_fail_txt3;
	}

	public void setsettings_op_pin_modifypin_fail_txt3(
			String settings_op_pin_modifypin_fail_txt3) {
		this.settings_op_pin_modifypin_fail_txt3 = settings_op_pin_modifypin_fail_txt3;
	}
	
	private String settings_op_pin_modifypin_fail_txt4;

	public String getsettings_op_pin_modifypin_fail_txt4() {
		return settings_op_pin_modifypin_fail_txt4;
	}

	public void setsettings_op_pin_modifypin_fail_txt4(
			String settings_op_pin_modifypin_fail_txt4) {
		this.settings_op_pin_modifypin_fail_txt4 = settings_op_pin_modifypin_fail_txt4;
	}
	
	private String settings_op_pin_modifypin_fail_txt5;

	public String getsettings_op_pin_modifypin_fail_txt5() {
		return settings_op_pin_modifypin_fail_txt5;
	}

	public void setsettings_op_pin_modifypin_fail_txt5(
			String settings_op_pin_modifypin_fail_txt5) {
		this.settings_op_pin_modifypin_fail_txt5 = settings_op_pin_modifypin_fail_txt5;
	}
	
	private String settings_op_pin_modifypin_fail_txt6;

	public String getsettings_op_pin_modifypin_fail_txt6() {
		return settings_op_pin_modifypin_fail_txt6;
	}

	public void setsettings_op_pin_modifypin_fail_txt6(
			String settings_op_pin_modifypin_fail_txt6) {
		this.settings_op_pin_modifypin_fail_txt6 = settings_op_pin_modifypin_fail_txt6;
	}

	public String getconnection_op_Close_Connect() {
		return connection_op_Close_Connect;
	}

	public void setconnection_op_Close_Connect(String connection_op_Close_Connect) {
		this.connection_op_Close_Connect = connection_op_Close_Connect;
	}

	public String getconnection_op_Connecting() {
		return connection_op_Connecting;
	}

	public void setconnection_op_Connecting(String connection_op_Connecting) {
		this.connection_op_Connecting = connection_op_Connecting;
	}
	private String other_show_device_detecting_ucard_txt;

	public String getother_show_device_detecting_ucard_txt() {
		// This is the only getter that does not return its field directly. The stored text passes
		// through getCardReferenceInfo first. A caller that needs exactly what was set cannot get
		// it from here.
		return getCardReferenceInfo(other_show_device_detecting_ucard_txt);
	}

	/**
	 * Stores the text as given. Any change seen through the getter comes from getCardReferenceInfo
	 * at read time, not from this setter.
	 */
	public void setother_show_device_detecting_ucard_txt(
			String other_show_device_detecting_ucard_txt) {
		this.other_show_device_detecting_ucard_txt = other_show_device_detecting_ucard_txt;
	}

	public String getGuage_Equipment() {
		return guage_Equipment;
	}

	public void setGuage_Equipment(String guage_Equipment) {
		this.guage_Equipment = guage_Equipment;
	}

	/**
	 * The accessors here are getSimCenter and setSimCenter, with a capital S after the prefix.
	 */
	public String getSimCenter() {
		return simCenter;
	}

	public void setSimCenter(String simCenter) {
		this.simCenter = simCenter;
	}

	public String getsmsLever1() {
		return smsLever1;
	}

	public void setsmsLever1(String smsLever1) {
		this.smsLever1 = smsLever1;
	}


	public String getsmsLever3() {
		return smsLever3;
	}

	public void setsmsLever3(String smsLever3) {
		this.smsLever3 = smsLever3;
	}

	public String getsmsLever4() {
		return smsLever4;
	}

	public void setsmsLever4(String smsLever4) {
		this.smsLever4 = smsLever4;
	}

	private String phonebook_op_filed_txt;

	public String getphonebook_op_filed_txt() {
		return phonebook_op_filed_txt;
	}

	public void setphonebook_op_filed_txt(String phonebook_op_filed_txt) {
		this.phonebook_op_filed_txt = phonebook_op_filed_txt;
	}

	private String phonebook_op_label_from_txt;

	public String getphonebook_op_label_from_txt() {
		return phonebook_op_label_from_txt;
	}

	public void setphonebook_op_label_from_txt(String phonebook_op_label_from_txt) {
		this.phonebook_op_label_from_txt = phonebook_op_label_from_txt;
	}

	public String getphonebook_op_label_value_txt() {
		return phonebook_op_label_value_txt;
	}

	/**
	 * The parameter carries the from-label's name, but the setter writes only
	 * phonebook_op_label_value_txt. The from label is set through setphonebook_op_label_from_txt.
	 */
	public void setphonebook_op_label_value_txt(String phonebook_op_label_from_txt) {
		this.phonebook_op_label_value_txt = phonebook_op_label_from_txt;
	}
	
	
	private String phonebook_op_filed_mapping_txt;

	public String getphonebook_op_filed_mapping_txt() {
		return phonebook_op_filed_mapping_txt;
	}

	public void setphonebook_op_filed_mapping_txt(
			String phonebook_op_filed_mapping_txt) {
		this.phonebook_op_filed_mapping_txt = phonebook_op_filed_mapping_txt;
	}
	
	private String phonebook_op_prompt_empty_group_name_txt;
	/**
	 * This field has a getter here and no setter, so within this class it keeps whatever value it
	 * starts with, which is null.
	 */
	private String phonebook_op_prompt_error_email_txt;

	public String getphonebook_op_prompt_empty_group_name_txt() {
		return phonebook_op_prompt_empty_group_name_txt;
	}

	public void setphonebook_op_prompt_empty_group_name_txt(
			String phonebook_op_prompt_empty_group_name_txt) {
		this.phonebook_op_prompt_empty_group_name_txt = phonebook_op_prompt_empty_group_name_txt;
	}

	public String getphonebook_op_prompt_error_email_txt() {
		return phonebook_op_prompt_error_email_txt;
	}

}
