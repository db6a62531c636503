package com.peldavia.phonepad.config.bean;

/**
 * Holds translated UI strings covering diagnosis, statistics, help,
 * connection and other status texts, with getter and setter pairs.
 */
public class LanguageBean {

	/**
	 * Every field is a plain String that stays null until its setter runs. Getters return whatever
	 * was stored, null included, and no setter checks, trims or copies its argument. The fields
	 * are unsynchronized, so if one thread fills the bean and another reads it, making the values
	 * visible across threads has to happen outside this class.
	 */
	private String myapp_title_txt;
	/**
	 * This is held as text like every other entry. A caller that needs a day count must parse it
	 * and handle text that is not a number.
	 */
	private String online_upgrade_enable_check_Days;
	private String application_online_quit_information;
	private String cdma_diagnosis_msg_in_device_txt;
	private String other_ready_txt;
	private String other_no_u_sim_txt;
	private String other_no_device_txt;
	private String other_initializing_txt;
	private String other_not_registered_txt;
	private String other_registered_txt;
	private String other_registering_txt;
	private String other_register_deny_txt;
	private String other_roaming_txt;
	private String other_not_attached_txt;
	private String other_attached_txt;
	private String other_automatic_txt;
	private String other_manual_txt;

	private String diagnosis_device_name_txt;
	private String diagnosis_network_status_txt;
	private String diagnosis_network_code_txt;
	private String diagnosis_ps_network_attached_txt;
	private String diagnosis_selection_network_mode_txt;
	private String diagnosis_signal_strength_txt;
	private String diagnosis_cs_register_txt;
	private String diagnosis_ps_register_txt;
	private String diagnosis_pin_status_txt;
	private String diagnosis_app_port_txt;
	private String diagnosis_network_settings_txt;

	private String txt_conn_status_connected;
	private String txt_conn_status_disconnect;
	/**
	 * The connection and setting profile-name labels are independent fields, so setting one leaves
	 * the other null.
	 */
	private String connection_op_ProfileName;
	private String setting_op_ProfileName;
	private String connection_op_Connect_Redial;
	
	private String statistics_op;
	private String statistics_op_Transfer;
	private String statistics_op_Speed;
	private String statistics_op_Data;
	private String statistics_op_TimeLastReset;
	private String statistics_op_Download;
	private String statistics_op_DownloadedData;
	private String statistics_op_Daily;
	private String statistics_op_Monthly;
	/**
	 * This field starts with a capital letter, unlike its neighbours. Because of that, the
	 * setter's parameter statistics_note does not shadow it, and the setter assigns it without
	 * this. Bean introspection names the property statistics_Note from the accessors, which
	 * differs in case from the field.
	 */
	private String Statistics_Note;	
	/**
	 * The right-click reset confirmation and the reset-all confirmation below are separate
	 * entries, and each must be set on its own.
	 */
	private String statistics_op_mouse_righkeyt_menu_ResetStatistics_Confirm;
	private String limit_op_confirm_reset_all_statis_txt;
	private String stk_btn_back_txt;
	private String stk_btn_select_txt;
	private String stk_btn_close_txt;
	
	
	/**
	 * These statistic_ labels are separate from the statistics_op_ labels above, so filling one
	 * set does not fill the other.
	 */
	private String statistic_received_rate;
	private String statistic_transport_rate;
	private String statistic_sent_data;
	private String statistic_received_data;
	private String statistic_connected_time;
	
	// 帮助界面
	private String help_op_help_online_txt;
	private String help_op_help_prompt_txt;
	private String help_op_help_msg_open_online_fail_txt;
	private String help_op_help_txt_Warning;
	private String help_op_help_version_txt;
	private String help_op_help_txt;
	private String help_op_help_copyright_txt;
	private String help_op_help_module_txt;

	private String sms_prompt_delete_sms_txt;
	private String phone_prompt_delete_phone_txt;
	
	// 设置界面
	private String settings_op_options_msg_apn;
	/**
	 * This field is reached only through getPuk and setPuk, not through accessors named after it.
	 * Bean introspection therefore sees a property called puk, and anything that matches accessor
	 * names to field names will not pair them.
	 */
	private String settings_op_pin_current_puk_lable_txt;// 请输入PUK码
	private String unknown;// 未知
	private String settings_op_firmware_version_txt;
	private String about_ui_version_txt;
	private String about_hardware_version_txt;
	private String application_salver_mouse_righkeyt_menu_AboutUSBmodem;
	private String file_0;
	private String file_1;
	
	//电话簿中，复制联系人时的提示信息
	private String phonebook_op_prompt_hascopyed_txt;
	
	//设备错误提示信息
	private String initLanguageErrorInfo;
	private String txt_copying;
	private String device_device_found_txt;
	private String device_modem_occupied_txt;
	
	/**
	 * This assigns a field declared further down. Where a field sits in the class does not matter
	 * to method bodies, so moving the declaration changes nothing.
	 */
	public void setservice_title_txt(String service_title_txt) {
		this.service_title_txt = service_title_txt;
	}
	/**
	 * Most accessor names repeat the field name exactly after a lowercase get or set. Renaming a
	 * field therefore means renaming public methods, and every caller must change with it.
	 */
	public String getmyapp_title_txt() {
		return myapp_title_txt;
	}
	public void setmyapp_title_txt(String myapp_title_txt) {
		this.myapp_title_txt = myapp_title_txt;
	}
	private String service_title_txt;

	public String getstk_btn_back_txt() {
		return stk_btn_back_txt;
	}
	public void setstk_btn_back_txt(String stk_btn_back_txt) {
		this.stk_btn_back_txt = stk_btn_back_txt;
	}
	public String getstk_btn_select_txt() {
		return stk_btn_select_txt;
	}
	public void setstk_btn_select_txt(String stk_btn_select_txt) {
		this.stk_btn_select_txt = stk_btn_select_txt;
	}
	public String getstk_btn_close_txt() {
		return stk_btn_close_txt;
	}
	public void setstk_btn_close_txt(String stk_btn_close_txt) {
		this.stk_btn_close_txt = stk_btn_close_txt;
	}
	public String getonline_upgrade_enable_check_Days() {
		return online_upgrade_enable_check_Days;
	}
	public void setonline_upgrade_enable_check_Days(
			String online_upgrade_enable_check_Days) {
		this.online_upgrade_enable_check_Days = online_upgrade_enable_check_Days;
	}
	public void setapplication_online_quit_information(
			String application_online_quit_information) {
		this.application_online_quit_information = application_online_quit_information;
	}
	public String getapplication_online_quit_information() {
		return application_online_quit_information;
	}

	public String getcdma_diagnosis_msg_in_device_txt() {
		return cdma_diagnosis_msg_in_device_txt;
	}
	public void setcdma_diagnosis_msg_in_device_txt(
			String cdma_diagnosis_msg_in_device_txt) {
		this.cdma_diagnosis_msg_in_device_txt = cdma_diagnosis_msg_in_device_txt;
	}
	public String getother_ready_txt() {
		return other_ready_txt;
	}
	public void setother_ready_txt(String other_ready_txt) {
		this.other_ready_txt = other_ready_txt;
	}
	public String getother_no_u_sim_txt() {
		return other_no_u_sim_txt;
	}
	public void setother_no_u_sim_txt(String other_no_u_sim_txt) {
		this.other_no_u_sim_txt = other_no_u_sim_txt;
	}
	public String getother_no_device_txt() {
		return other_no_device_txt;
	}
	public void setother_no_device_txt(String other_no_device_txt) {
		this.other_no_device_txt = other_no_device_txt;
	}
	public String getother_initializing_txt() {
		return other_initializing_txt;
	}
	public void setother_initializing_txt(String other_initializing_txt) {
		this.other_initializing_txt = other_initializing_txt;
	}
	public String getother_not_registered_txt() {
		return other_not_registered_txt;
	}
	public void setother_not_registered_txt(String other_not_registered_txt) {
		this.other_not_registered_txt = other_not_registered_txt;
	}
	public String getother_registered_txt() {
		return other_registered_txt;
	}
	public void setother_registered_txt(String other_registered_txt) {
		this.other_registered_txt = other_registered_txt;
	}
	public String getother_registering_txt() {
		return other_registering_txt;
	}
	public void setother_registering_txt(String other_registering_txt) {
		this.other_registering_txt = other_registering_txt;
	}
	public String getother_register_deny_txt() {
		return other_register_deny_txt;
	}
	public void setother_register_deny_txt(String other_register_deny_txt) {
		this.other_register_deny_txt = other_register_deny_txt;
	}
	public String getother_roaming_txt() {
		return other_roaming_txt;
	}
	public void setother_roaming_txt(String other_roaming_txt) {
		this.other_roaming_txt = other_roaming_txt;
	}
	public String getother_not_attached_txt() {
		return other_not_attached_txt;
	}
	public void setother_not_attached_txt(String other_not_attached_txt) {
		this.other_not_attached_txt = other_not_attached_txt;
	}
	public String getother_attached_txt() {
		return other_attached_txt;
	}
	public void setother_attached_txt(String other_attached_txt) {
		this.other_attached_txt = other_attached_txt;
	}
	public String getother_automatic_txt() {
		return other_automatic_txt;
	}
	public void setother_automatic_txt(String other_automatic_txt) {
		this.other_automatic_txt = other_automatic_txt;
	}
	public String getother_manual_txt() {
		return other_manual_txt;
	}
	public void setother_manual_txt(String other_manual_txt) {
		this.other_manual_txt = other_manual_txt;
	}
	public String getdiagnosis_network_status_txt() {
		return diagnosis_network_status_txt;
	}
	public void setdiagnosis_network_status_txt(
			String diagnosis_network_status_txt) {
		this.diagnosis_network_status_txt = diagnosis_network_status_txt;
	}
	public String getdiagnosis_network_settings_txt() {
		return diagnosis_network_settings_txt;
	}
	public void setdiagnosis_network_settings_txt(
			String diagnosis_network_settings_txt) {
		this.diagnosis_network_settings_txt = diagnosis_network_settings_txt;
	}
	public String getdiagnosis_app_port_txt() {
		return diagnosis_app_port_txt;
	}
	public void setdiagnosis_app_port_txt(String diagnosis_app_port_txt) {
		this.diagnosis_app_port_txt = diagnosis_app_port_txt;
	}
	public String getdiagnosis_pin_status_txt() {
		return diagnosis_pin_status_txt;
	}
	public void setdiagnosis_pin_status_txt(String diagnosis_pin_status_txt) {
		this.diagnosis_pin_status_txt = diagnosis_pin_status_txt;
	}
	public String getdiagnosis_device_name_txt() {
		return diagnosis_device_name_txt;
	}
	public void setdiagnosis_device_name_txt(String diagnosis_device_name_txt) {
		this.diagnosis_device_name_txt = diagnosis_device_name_txt;
	}
	public String getdiagnosis_ps_network_attached_txt() {
		return diagnosis_ps_network_attached_txt;
	}
	public void setdiagnosis_ps_network_attached_txt(
			String diagnosis_ps_network_attached_txt) {
		this.diagnosis_ps_network_attached_txt = diagnosis_ps_network_attached_txt;
	}
	public String getdiagnosis_ps_register_txt() {
		return diagnosis_ps_register_txt;
	}
	public void setdiagnosis_ps_register_txt(String diagnosis_ps_register_txt) {
		this.diagnosis_ps_register_txt = diagnosis_ps_register_txt;
	}
	public String getdiagnosis_cs_register_txt() {
		return diagnosis_cs_register_txt;
	}
	public void setdiagnosis_cs_register_txt(String diagnosis_cs_register_txt) {
		this.diagnosis_cs_register_txt = diagnosis_cs_register_txt;
	}
	public String getdiagnosis_network_code_txt() {
		return diagnosis_network_code_txt;
	}
	public void setdiagnosis_network_code_txt(String diagnosis_network_code_txt) {
		this.diagnosis_network_code_txt = diagnosis_network_code_txt;
	}
	public String getdiagnosis_signal_strength_txt() {
		return diagnosis_signal_strength_txt;
	}
	public void setdiagnosis_signal_strength_txt(
			String diagnosis_signal_strength_txt) {
		this.diagnosis_signal_strength_txt = diagnosis_signal_strength_txt;
	}
	public String getstatistic_connected_time() {
		return statistic_connected_time;
	}
	public void setstatistic_connected_time(String statistic_connected_time) {
		this.statistic_connected_time = statistic_connected_time;
	}
	public String getstatistic_received_data() {
		return statistic_received_data;
	}
	public void setstatistic_received_data(String statistic_received_data) {
		this.statistic_received_data = statistic_received_data;
	}
	public String getstatistic_sent_data() {
		return statistic_sent_data;
	}
	public void setstatistic_sent_data(String statistic_sent_data) {
		this.statistic_sent_data = statistic_sent_data;
	}
	public String getstatistic_received_rate() {
		return statistic_received_rate;
	}
	public void setstatistic_received_rate(String statistic_received_rate) {
		this.statistic_received_rate = statistic_received_rate;
	}
	public String getstatistic_transport_rate() {
		return statistic_transport_rate;
	}
	public void setstatistic_transport_rate(String statistic_transport_rate) {
		this.statistic_transport_rate = statistic_transport_rate;
	}
	public String getdiagnosis_selection_network_mode_txt() {
		return diagnosis_selection_network_mode_txt;
	}
	public void setdiagnosis_selection_network_mode_txt(
			String diagnosis_selection_network_mode_txt) {
		this.diagnosis_selection_network_mode_txt = diagnosis_selection_network_mode_txt;
	}
	public String getphonebook_op_prompt_hascopyed_txt() {
		return phonebook_op_prompt_hascopyed_txt;
	}
	public void setphonebook_op_prompt_hascopyed_txt(
			String phonebook_op_prompt_hascopyed_txt) {
		this.phonebook_op_prompt_hascopyed_txt = phonebook_op_prompt_hascopyed_txt;
	}
	public String gettxt_copying() {
		return txt_copying;
	}
	public void settxt_copying(String txt_copying) {
		this.txt_copying = txt_copying;
	}
	public String getdevice_device_found_txt() {
		return device_device_found_txt;
	}
	public void setdevice_device_found_txt(String device_device_found_txt) {
		this.device_device_found_txt = device_device_found_txt;
	}
	public String getdevice_modem_occupied_txt() {
		return device_modem_occupied_txt;
	}
	public void setdevice_modem_occupied_txt(String device_modem_occupied_txt) {
		this.device_modem_occupied_txt = device_modem_occupied_txt;
	}
	/**
	 * This accessor capitalizes the letter after get or set, as do getPuk, getUnknown, getFile_0,
	 * getFile_1, getStatistics_Note and the AboutUSBmodem pair. Callers have to match each
	 * spelling exactly, because Java method names are case-sensitive.
	 */
	public String getInitLanguageErrorInfo() {
		return initLanguageErrorInfo;
	}
	public void setInitLanguageErrorInfo(String initLanguageErrorInfo) {
		this.initLanguageErrorInfo = initLanguageErrorInfo;
	}
	public String getsettings_op_options_msg_apn() {
		return settings_op_options_msg_apn;
	}
	
	public void setsettings_op_options_msg_apn(String settings_op_options_msg_apn) {
		this.settings_op_options_msg_apn = settings_op_options_msg_apn;
	}
	
	// 请输入PUK码
	public String getPuk() {
		return settings_op_pin_current_puk_lable_txt;
	}

	public void setPuk(String puk) {
		this.settings_op_pin_current_puk_lable_txt = puk;
	}

	public String getUnknown() {
		return unknown;
	}

	public void setUnknown(String unknown) {
		this.unknown = unknown;
	}

	// 设置界面的版本信息
	public String getsettings_op_firmware_version_txt() {
		return settings_op_firmware_version_txt;
	}

	public void setsettings_op_firmware_version_txt(String settings_op_firmware_version_txt) {
		this.settings_op_firmware_version_txt = settings_op_firmware_version_txt;
	}

	public String getabout_ui_version_txt() {
		return about_ui_version_txt;
	}

	public void setabout_ui_version_txt(String about_ui_version_txt) {
		this.about_ui_version_txt = about_ui_version_txt;
	}

	// 硬件版本
	public String getabout_hardware_version_txt() {
		return about_hardware_version_txt;
	}

	public void setabout_hardware_version_txt(String about_hardware_version_txt) {
		this.about_hardware_version_txt = about_hardware_version_txt;
	}

	// 关于USBModem
	public String getApplication_salver_mouse_righkeyt_menu_AboutUSBmodem() {
		return application_salver_mouse_righkeyt_menu_AboutUSBmodem;
	}

	/**
	 * Bean introspection reads this pair as the property
	 * application_salver_mouse_righkeyt_menu_AboutUSBmodem, which matches the field only because
	 * the first letter is lowercased.
	 */
	public void setApplication_salver_mouse_righkeyt_menu_AboutUSBmodem(
			String application_salver_mouse_righkeyt_menu_AboutUSBmodem) {
		this.application_salver_mouse_righkeyt_menu_AboutUSBmodem = application_salver_mouse_righkeyt_menu_AboutUSBmodem;
	}

	public String getFile_0() {
		return file_0;
	}

	public void setFile_0(String file_0) {
		this.file_0 = file_0;
	}

	public String getFile_1() {
		return file_1;
	}

	public void setFile_1(String file_1) {
		this.file_1 = file_1;
	}

	// 帮助界面
	public String gethelp_op_help_online_txt() {
		return help_op_help_online_txt;
	}
	public void sethelp_op_help_online_txt(String help_op_help_online_txt) {
		this.help_op_help_online_txt = help_op_help_online_txt;
	}
	public String gethelp_op_help_msg_open_online_fail_txt() {
		return help_op_help_msg_open_online_fail_txt;
	}
	public void sethelp_op_help_msg_open_online_fail_txt(
			String help_op_help_msg_open_online_fail_txt) {
		this.help_op_help_msg_open_online_fail_txt = help_op_help_msg_open_online_fail_txt;
	}
	public String gethelp_op_help_prompt_txt() {
		return help_op_help_prompt_txt;
	}
	public void sethelp_op_help_prompt_txt(String help_op_help_prompt_txt) {
		this.help_op_help_prompt_txt = help_op_help_prompt_txt;
	}
	public String getsms_prompt_delete_sms_txt() {
		return sms_prompt_delete_sms_txt;
	}
	public void setsms_prompt_delete_sms_txt(String sms_prompt_delete_sms_txt) {
		this.sms_prompt_delete_sms_txt = sms_prompt_delete_sms_txt;
	}
	public String getphone_prompt_delete_phone_txt() {
		return phone_prompt_delete_phone_txt;
	}
	public void setphone_prompt_delete_phone_txt(
			String phone_prompt_delete_phone_txt) {
		this.phone_prompt_delete_phone_txt = phone_prompt_delete_phone_txt;
	}
	public String gethelp_op_help_txt() {
		return help_op_help_txt;
	}
	public void sethelp_op_help_txt(String help_op_help_txt) {
		this.help_op_help_txt = help_op_help_txt;
	}
	public String gethelp_op_help_copyright_txt() {
		return help_op_help_copyright_txt;
	}
	public void sethelp_op_help_copyright_txt(String help_op_help_copyright_txt) {
		this.help_op_help_copyright_txt = help_op_help_copyright_txt;
	}
	public String gethelp_op_help_module_txt() {
		return help_op_help_module_txt;
	}
	public void sethelp_op_help_module_txt(String help_op_help_module_txt) {
		this.help_op_help_module_txt = help_op_help_module_txt;
	}
	public String gethelp_op_help_version_txt() {
		return help_op_help_version_txt;
	}
	public void sethelp_op_help_version_txt(String help_op_help_version_txt) {
		this.help_op_help_version_txt = help_op_help_version_txt;
	}
	public String gethelp_op_help_txt_Warning() {
		return help_op_help_txt_Warning;
	}
	public void sethelp_op_help_txt_Warning(String help_op_help_txt_Warning) {
		this.help_op_help_txt_Warning = help_op_help_txt_Warning;
	}
	
	// 连接界面
	private String connection_op;	
	/**
	 * These two fields sit among the methods rather than with the other connection fields at the
	 * top. Declaration order has no effect here.
	 */
	private String connection_op_Connect;
	public String getconnection_op() {
		return connection_op;
	}
	public void setconnection_op(String connection_op) {
		this.connection_op = connection_op;
	}
	public String getconnection_op_Connect() {
		return connection_op_Connect;
	}
	public void setconnection_op_Connect(String connection_op_Connect) {
		this.connection_op_Connect = connection_op_Connect;
	}
	public String getconnection_op_Connect_Redial() {
		return connection_op_Connect_Redial;
	}
	public void setconnection_op_Connect_Redial(String connection_op_Connect_Redial) {
		this.connection_op_Connect_Redial = connection_op_Connect_Redial;
	}
	
	public String getconnection_op_ProfileName() {
		return connection_op_ProfileName;
	}
	public void setconnection_op_ProfileName(String connection_op_ProfileName) {
		this.connection_op_ProfileName = connection_op_ProfileName;
	}
	public String getsetting_op_ProfileName() {
		return setting_op_ProfileName;
	}
	public void setsetting_op_ProfileName(String setting_op_ProfileName) {
		this.setting_op_ProfileName = setting_op_ProfileName;
	}
	public String gettxt_conn_status_disconnect() {
		return txt_conn_status_disconnect;
	}
	public void settxt_conn_status_disconnect(String txt_conn_status_disconnect) {
		this.txt_conn_status_disconnect = txt_conn_status_disconnect;
	}
	public String gettxt_conn_status_connected() {
		return txt_conn_status_connected;
	}
	public void settxt_conn_status_connected(String txt_conn_status_connected) {
		this.txt_conn_status_connected = txt_conn_status_connected;
	}
	public String getstatistics_op() {
		return statistics_op;
	}
	public void setstatistics_op(String statistics_op) {
		this.statistics_op = statistics_op;
	}
	public String getstatistics_op_Daily() {
		return statistics_op_Daily;
	}
	public void setstatistics_op_Daily(String statistics_op_Daily) {
		this.statistics_op_Daily = statistics_op_Daily;
	}
	public String getStatistics_Note() {
		return Statistics_Note;
	}
	public void setStatistics_Note(String statistics_note) {
		Statistics_Note = statistics_note;
	}
	public String getstatistics_op_Data() {
		return statistics_op_Data;
	}
	public void setstatistics_op_Data(String statistics_op_Data) {
		this.statistics_op_Data = statistics_op_Data;
	}
	public String getstatistics_op_Download() {
		return statistics_op_Download;
	}
	public void setstatistics_op_Download(String statistics_op_Download) {
		this.statistics_op_Download = statistics_op_Download;
	}
	public String getstatistics_op_DownloadedData() {
		return statistics_op_DownloadedData;
	}
	public void setstatistics_op_DownloadedData(String statistics_op_DownloadedData) {
		this.statistics_op_DownloadedData = statistics_op_DownloadedData;
	}
	public String getstatistics_op_Monthly() {
		return statistics_op_Monthly;
	}
	public void setstatistics_op_Monthly(String statistics_op_Monthly) {
		this.statistics_op_Monthly = statistics_op_Monthly;
	}
	public String getstatistics_op_mouse_righkeyt_menu_ResetStatistics_Confirm() {
		return statistics_op_mouse_righkeyt_menu_ResetStatistics_Confirm;
	}
	public void setstatistics_op_mouse_righkeyt_menu_ResetStatistics_Confirm(
			String statistics_op_mouse_righkeyt_menu_ResetStatistics_Confirm) {
		this.statistics_op_mouse_righkeyt_menu_ResetStatistics_Confirm = statistics_op_mouse_righkeyt_menu_ResetStatistics_Confirm;
	}
	public String getlimit_op_confirm_reset_all_statis_txt() {
		return limit_op_confirm_reset_all_statis_txt;
	}
	public void setlimit_op_confirm_reset_all_statis_txt(
			String limit_op_confirm_reset_all_statis_txt) {
		this.limit_op_confirm_reset_all_statis_txt = limit_op_confirm_reset_all_statis_txt;
	}
	public String getstatistics_op_Speed() {
		return statistics_op_Speed;
	}
	public void setstatistics_op_Speed(String statistics_op_Speed) {
		this.statistics_op_Speed = statistics_op_Speed;
	}
	public String getstatistics_op_TimeLastReset() {
		return statistics_op_TimeLastReset;
	}
	public void setstatistics_op_TimeLastReset(String statistics_op_TimeLastReset) {
		this.statistics_op_TimeLastReset = statistics_op_TimeLastReset;
	}
	public String getstatistics_op_Transfer() {
		return statistics_op_Transfer;
	}

}
