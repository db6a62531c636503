package com.peldavia.phonepad.config.bean;

/**
 * Holds display texts, one field per text key. Each field stays null until its setter is called.
 * Most getters return exactly what was set; the getters for sms_op_u_sim_txt and
 * sms_op_sms_sms_op_sms_sim_full_txt are the exceptions.
 */
public class LanguageBean {
	private String connection_op_disconnecting;
	/**
	 * Read back only through getCardReferenceInfo, so this field keeps the text as given, not the
	 * text callers see.
	 */
	private String sms_op_u_sim_txt;
	private String sms_op_device_txt;
	private String sms_op_pc_txt;
	private String sms_op_tel_number_null_txt;
	private String phonebook_op_prompt_read_data_txt;
	private String sms_op_save_only_one_num_txt;
	private String sms_op_mouse_righkeyt_menu_btn_forward_txt;
	private String sms_op_max_num_select_txt;
	private String sms_op_alert_max_num_select_txt;
	private String sms_op_confirm_delete_sms_txt;
	private String sms_op_name_txt;
	private String sms_op_number_type_txt;
	private String sms_op_number_txt;
	/**
	 * Like sms_op_u_sim_txt, this raw text is passed through getCardReferenceInfo on every read.
	 */
	private String sms_op_sms_sms_op_sms_sim_full_txt;
	private String txt_cancelling;
	private String sms_op_sending_sms_txt;
	private String sms_op_send_sucess_txt;
	private String sms_op_send_failure_txt;
	private String sms_op_confirm_move_select_tolocal_txt;
	private String sms_op_confirm_move_all_tolocal_txt;
	private String sms_op_moving_msg_txt;
	private String sms_op_confirm_new_message_view_txt;
	private String settings_op_options_sms_btn_stop_txt;

	private String txt_delete;
	private String sms_op_save_changes_txt;

	private String nck_enable_nckrequest;

	// importing and exporting
	private String phonebook_op_label_importing_txt;

	private String txt_deleting;
	
	//Contacts have moved successfully.
	private String phonebook_op_prompt_hasmoved_txt;
	//have been imported successfully.
	private String phonebook_op_prompt_hasimported_txt;
	//have been exported successfully.
	private String phonebook_op_prompt_hasexported_txt;
	//Whether to delete?
	private String phonebook_op_prompt_whetherdelete_txt;
	private String phonebook_op_prompt_whetherdelete_txt_group_txt;
	//The contact is copied successfully.Device phonebook list is full.
	private String phonebook_op_contact_copy_succ_full_txt;
	//The maximum number of phonebook items have been reached.
	private String phonebook_op_contact_full_txt;
	// Imported successfully
	private String imported;
	private String successed;
	// Error!Please check your emails next.
	private String phonebook_op_prompt_error_email_txt;
	// Mobile SIM [n] already exists.
	private String phonebook_op_prompt_exists_phone_txt;
	//The contact may have fields that cannot be dragged.
	private String phonebook_op_prompt_drag_txt;
	//The group already exists.
	private String phonebook_op_prompt_exists_group_txt;
	
	private String warn;
	//APN configurations exist, will you overwrite it?
	private String option_Apn_File_Exist;
	//The specified file does not exist.
	private String import_File_Not_Exist;
	//Save as
	private String option_Apn_File_Save_As;
	
	/**
	 * Network type labels. Each is stored and returned unchanged through a plain getter and setter
	 * pair.
	 */
	private String settings_op_options_network_nettype_gsm_txt;
	
	private String settings_op_options_network_nettype_gprs_txt;
	private String settings_op_options_network_nettype_edge_txt;
	private String settings_op_options_network_nettype_3g_txt;
	private String settings_op_options_network_nettype_hsdpa_txt;
	
	private String settings_op_options_network_nettype_hsupa_txt;
	private String settings_op_options_network_nettype_hspa_txt;
	private String settings_op_options_network_nettype_amps_txt;
	private String settings_op_options_network_nettype_cdma_txt;
	
	private String settings_op_options_network_nettype_gsp_gprs_txt;
	private String settings_op_options_network_nettype_hdr_txt;
	private String settings_op_options_network_nettype_gps_txt;
	private String settings_op_options_network_nettype_gsm_3g_txt;
	private String settings_op_options_network_nettype_cdma_hdr_hybrid_txt;
	
	private String prompt_File_Rewtite;
	// The file already exists. Do you want to overwrite it?
	private String prompt_File_Rewtite_Confirm;
	
	
	public void setphonebook_op_prompt_error_email_txt(
			String phonebook_op_prompt_error_email_txt) {
		this.phonebook_op_prompt_error_email_txt = phonebook_op_prompt_error_email_txt;
	}

	public String getphonebook_op_prompt_exists_phone_txt() {
		return phonebook_op_prompt_exists_phone_txt;
	}

	public void setphonebook_op_prompt_exists_phone_txt(
			String phonebook_op_prompt_exists_phone_txt) {
		this.phonebook_op_prompt_exists_phone_txt = phonebook_op_prompt_exists_phone_txt;
	}
	
	/**
	 * Because getWarn and setWarn are capitalised, the JavaBeans property name is warn, matching
	 * the field.
	 */
	public String getWarn() {
		return warn;
	}

	public void setWarn(String warn) {
		this.warn = warn;
	}

	/**
	 * @return the sms_op_u_sim_txt
	 */
	public String getsms_op_u_sim_txt() {
		// Unlike most getters here, this returns the stored text after getCardReferenceInfo has
		// processed it. The value read back therefore need not equal the value given to the
		// setter. Code that copies this bean getter to setter would store the processed text and
		// could run getCardReferenceInfo over it a second time on the next read.
		return this.getCardReferenceInfo(sms_op_u_sim_txt);
	}

	/**
	 * @param sms_op_u_sim_txt
	 *            the sms_op_u_sim_txt to set
	 */
	public void setsms_op_u_sim_txt(String sms_op_u_sim_txt) {
		// Stores the text as given. getCardReferenceInfo runs only in the getter, on each read,
		// never here.
		this.sms_op_u_sim_txt = sms_op_u_sim_txt;
	}
	
	/**
	 * @return the sms_op_save_changes_txt
	 */
	public String getsms_op_save_changes_txt() {
		return this.sms_op_save_changes_txt;
	}

	/**
	 * @param sms_op_save_changes_txt
	 *            the sms_op_save_changes_txt to set
	 */
	public void setsms_op_save_changes_txt(String sms_op_save_changes_txt) {
		this.sms_op_save_changes_txt = sms_op_save_changes_txt;
	}

	/**
	 * @return the sms_op_device_txt
	 */
	public String getsms_op_device_txt() {
		return sms_op_device_txt;
	}

	/**
	 * @param sms_op_device_txt
	 *            the sms_op_device_txt to set
	 */
	public void setsms_op_device_txt(String sms_op_device_txt) {
		this.sms_op_device_txt = sms_op_device_txt;
	}

	/**
	 * @return the sms_op_pc_txt
	 */
	public String getsms_op_pc_txt() {
		return sms_op_pc_txt;
	}

	/**
	 * @param sms_op_pc_txt
	 *            the sms_op_pc_txt to set
	 */
	public void setsms_op_pc_txt(String sms_op_pc_txt) {
		this.sms_op_pc_txt = sms_op_pc_txt;
	}

	/**
	 * @return the sms_op_confirm_delete_sms_txt
	 */
	public String getsms_op_confirm_delete_sms_txt() {
		return sms_op_confirm_delete_sms_txt;
	}

	/**
	 * @param sms_op_confirm_delete_sms_txt
	 *            the sms_op_confirm_delete_sms_txt to set
	 */
	public void setsms_op_confirm_delete_sms_txt(
			String sms_op_confirm_delete_sms_txt) {
		this.sms_op_confirm_delete_sms_txt = sms_op_confirm_delete_sms_txt;
	}

	/**
	 * @return the sms_op_max_num_select_txt
	 */
	public String getsms_op_max_num_select_txt() {
		return sms_op_max_num_select_txt;
	}

	public void setsms_op_max_num_select_txt(String sms_op_max_num_select_txt) {
		this.sms_op_max_num_select_txt = sms_op_max_num_select_txt;
	}

	/**
	 * @return the sms_op_alert_max_num_select_txt
	 */
	public String getsms_op_alert_max_num_select_txt() {
		return sms_op_alert_max_num_select_txt;
	}

	public void setsms_op_alert_max_num_select_txt(
			String sms_op_alert_max_num_select_txt) {
		this.sms_op_alert_max_num_select_txt = sms_op_alert_max_num_select_txt;
	}

	/**
	 * @param sms_op_name_txt
	 *            the sms_op_name_txt to set
	 */
	public void setsms_op_name_txt(String sms_op_name_txt) {
		this.sms_op_name_txt = sms_op_name_txt;
	}

	/**
	 * @return the sms_op_name_txt
	 */
	public String getsms_op_name_txt() {
		return sms_op_name_txt;
	}

	/**
	 * @param sms_op_number_txt
	 *            the sms_op_number_txt to set
	 */
	public void setsms_op_number_txt(String sms_op_number_txt) {
		this.sms_op_number_txt = sms_op_number_txt;
	}

	/**
	 * @return the sms_op_number_txt
	 */
	public String getsms_op_number_txt() {
		return sms_op_number_txt;
	}

	/**
	 * @param sms_op_number_type_txt
	 *            the sms_op_number_type_txt to set
	 */
	public void setsms_op_number_type_txt(String sms_op_number_type_txt) {
		this.sms_op_number_type_txt = sms_op_number_type_txt;
	}

	/**
	 * @return the sms_op_number_type_txt
	 */
	public String getsms_op_number_type_txt() {
		return sms_op_number_type_txt;
	}

	public String getnck_enable_nckrequest() {
		return nck_enable_nckrequest;
	}

	public void setnck_enable_nckrequest(String nck_enable_nckrequest) {
		this.nck_enable_nckrequest = nck_enable_nckrequest;
	}

	/**
	 * @return the txt_cancelling
	 */
	public String gettxt_cancelling() {
		return txt_cancelling;
	}

	/**
	 * @param txt_cancelling
	 *            the txt_cancelling to set
	 */
	public void settxt_cancelling(String txt_cancelling) {
		this.txt_cancelling = txt_cancelling;
	}

	/**
	 * @return the sms_op_send_failure_txt
	 */
	public String getsms_op_send_failure_txt() {
		return sms_op_send_failure_txt;
	}

	/**
	 * @param sms_op_send_failure_txt
	 *            the sms_op_send_failure_txt to set
	 */
	public void setsms_op_send_failure_txt(String sms_op_send_failure_txt) {
		this.sms_op_send_failure_txt = sms_op_send_failure_txt;
	}

	/**
	 * @return the sms_op_send_sucess_txt
	 */
	public String getsms_op_send_sucess_txt() {
		return sms_op_send_sucess_txt;
	}

	/**
	 * @param sms_op_send_sucess_txt
	 *            the sms_op_send_sucess_txt to set
	 */
	public void setsms_op_send_sucess_txt(String sms_op_send_sucess_txt) {
		this.sms_op_send_sucess_txt = sms_op_send_sucess_txt;
	}

	/**
	 * @return the sms_op_sending_sms_txt
	 */
	public String getsms_op_sending_sms_txt() {
		return sms_op_sending_sms_txt;
	}

	/**
	 * @param sms_op_sending_sms_txt
	 *            the sms_op_sending_sms_txt to set
	 */
	public void setsms_op_sending_sms_txt(String sms_op_sending_sms_txt) {
		this.sms_op_sending_sms_txt = sms_op_sending_sms_txt;
	}

	public String getsms_op_confirm_move_all_tolocal_txt() {
		return sms_op_confirm_move_all_tolocal_txt;
	}

	public void setsms_op_confirm_move_all_tolocal_txt(
			String sms_op_confirm_move_all_tolocal_txt) {
		this.sms_op_confirm_move_all_tolocal_txt = sms_op_confirm_move_all_tolocal_txt;
	}

	public String getsms_op_confirm_move_select_tolocal_txt() {
		return sms_op_confirm_move_select_tolocal_txt;
	}

	public void setsms_op_confirm_move_select_tolocal_txt(
			String sms_op_confirm_move_select_tolocal_txt) {
		this.sms_op_confirm_move_select_tolocal_txt = sms_op_confirm_move_select_tolocal_txt;
	}

	public String getsms_op_moving_msg_txt() {
		return sms_op_moving_msg_txt;
	}

	public void setsms_op_moving_msg_txt(String sms_op_moving_msg_txt) {
		this.sms_op_moving_msg_txt = sms_op_moving_msg_txt;
	}

	public String getphonebook_op_prompt_drag_txt() {
		return phonebook_op_prompt_drag_txt;
	}

	public void setphonebook_op_prompt_drag_txt(
			String phonebook_op_prompt_drag_txt) {
		this.phonebook_op_prompt_drag_txt = phonebook_op_prompt_drag_txt;
	}

	/**
	 * @return the txt_deleting
	 */
	public String gettxt_deleting() {
		return txt_deleting;
	}

	/**
	 * @param txt_deleting
	 *            the txt_deleting to set
	 */
	public void settxt_deleting(String txt_deleting) {
		this.txt_deleting = txt_deleting;
	}

	/**
	 * @return the phonebook_op_label_importing_txt
	 */
	public String getphonebook_op_label_importing_txt() {
		return phonebook_op_label_importing_txt;
	}

	/**
	 * @param phonebook_op_label_importing_txt
	 *            the phonebook_op_label_importing_txt to set
	 */
	public void setphonebook_op_label_importing_txt(
			String phonebook_op_label_importing_txt) {
		this.phonebook_op_label_importing_txt = phonebook_op_label_importing_txt;
	}

	/**
	 * @return the option_Apn_File_Exist
	 */
	public String getoption_apn_file_exist() {
		// These accessors spell the key in lower case while the field is option_Apn_File_Exist.
		// Under JavaBeans naming the property is therefore option_apn_file_exist, and anything
		// that matches key names to accessors must use that spelling.
		return option_Apn_File_Exist;
	}

	/**
	 * @param option_Apn_File_Exist
	 *            the option_Apn_File_Exist to set
	 */
	public void setoption_apn_file_exist(String option_Apn_File_Exist) {
		// Keeps the lower-case accessor spelling, so the setter and getter pair up as one
		// property, option_apn_file_exist.
		this.option_Apn_File_Exist = option_Apn_File_Exist;
	}

	/**
	 * As with option_apn_file_exist, the accessor spelling gives the property
	 * import_file_not_exist, which differs from the field's mixed-case name import_File_Not_Exist.
	 */
	public String getimport_file_not_exist() {
		return this.import_File_Not_Exist;
	}

	public void setimport_file_not_exist(String import_File_Not_Exist) {
		this.import_File_Not_Exist = import_File_Not_Exist;
	}

	/**
	 * @return the option_Apn_File_Save_As
	 */
	public String getOption_Apn_File_Save_As() {
		// The capitalised accessor yields the property option_Apn_File_Save_As, because JavaBeans
		// lowers only the first letter. This matches the field, unlike the lower-case
		// option_apn_file_exist accessors.
		return this.option_Apn_File_Save_As;
	}

	/**
	 * @param option_Apn_File_Save_As
	 *            the option_Apn_File_Save_As to set
	 */
	public void setOption_Apn_File_Save_As(String option_Apn_File_Save_As) {
		this.option_Apn_File_Save_As = option_Apn_File_Save_As;
	}

	public String getphonebook_op_prompt_hasexported_txt() {
		return phonebook_op_prompt_hasexported_txt;
	}

	public void setphonebook_op_prompt_hasexported_txt(
			String phonebook_op_prompt_hasexported_txt) {
		this.phonebook_op_prompt_hasexported_txt = phonebook_op_prompt_hasexported_txt;
	}

	public String getphonebook_op_prompt_hasimported_txt() {
		return phonebook_op_prompt_hasimported_txt;
	}

	public void setphonebook_op_prompt_hasimported_txt(
			String phonebook_op_prompt_hasimported_txt) {
		this.phonebook_op_prompt_hasimported_txt = phonebook_op_prompt_hasimported_txt;
	}

	public String getphonebook_op_prompt_hasmoved_txt() {
		return phonebook_op_prompt_hasmoved_txt;
	}

	public void setphonebook_op_prompt_hasmoved_txt(
			String phonebook_op_prompt_hasmoved_txt) {
		this.phonebook_op_prompt_hasmoved_txt = phonebook_op_prompt_hasmoved_txt;
	}

	public String getphonebook_op_prompt_whetherdelete_txt() {
		return phonebook_op_prompt_whetherdelete_txt;
	}

	public void setphonebook_op_prompt_whetherdelete_txt(
			String phonebook_op_prompt_whetherdelete_txt) {
		this.phonebook_op_prompt_whetherdelete_txt = phonebook_op_prompt_whetherdelete_txt;
	}

	public String getImported() {
		return imported;
	}

	public void setImported(String imported) {
		this.imported = imported;
	}

	public String getSuccessed() {
		return successed;
	}

	public void setSuccessed(String successed) {
		this.successed = successed;
	}
	
	public String getsettings_op_options_sms_btn_stop_txt() {
		return settings_op_options_sms_btn_stop_txt;
	}

	public void setsettings_op_options_sms_btn_stop_txt(
			String settings_op_options_sms_btn_stop_txt) {
		this.settings_op_options_sms_btn_stop_txt = settings_op_options_sms_btn_stop_txt;
	}

	public String getsms_op_confirm_new_message_view_txt() {
		return sms_op_confirm_new_message_view_txt;
	}

	public void setsms_op_confirm_new_message_view_txt(
			String sms_op_confirm_new_message_view_txt) {
		this.sms_op_confirm_new_message_view_txt = sms_op_confirm_new_message_view_txt;
	}

	/**
	 * @param sms_op_tel_number_null_txt
	 *            the sms_op_tel_number_null_txt to set
	 */
	public void setsms_op_tel_number_null_txt(
			String sms_op_tel_number_null_txt) {
		this.sms_op_tel_number_null_txt = sms_op_tel_number_null_txt;
	}

	/**
	 * @return the sms_op_tel_number_null_txt
	 */
	public String getsms_op_tel_number_null_txt() {
		return sms_op_tel_number_null_txt;
	}
	
	public String getphonebook_op_prompt_exists_group_txt() {
		return phonebook_op_prompt_exists_group_txt;
	}

	public void setphonebook_op_prompt_exists_group_txt(
			String phonebook_op_prompt_exists_group_txt) {
		this.phonebook_op_prompt_exists_group_txt = phonebook_op_prompt_exists_group_txt;
	}

	public String getPrompt_File_Rewtite() {
		// The property name here is prompt_File_Rewtite, spelled as in the field. Renaming either
		// accessor alone would split the getter and setter into different properties.
		return prompt_File_Rewtite;
	}

	public void setPrompt_File_Rewtite(String prompt_File_Rewtite) {
		this.prompt_File_Rewtite = prompt_File_Rewtite;
	}

	public String getPrompt_File_Rewtite_Confirm() {
		// Separate key from prompt_File_Rewtite; both accessors must keep the _Confirm suffix to
		// stay one property.
		return prompt_File_Rewtite_Confirm;
	}

	public void setPrompt_File_Rewtite_Confirm(
			String prompt_File_Rewtite_Confirm) {
		this.prompt_File_Rewtite_Confirm = prompt_File_Rewtite_Confirm;
	}

	public String getsms_op_save_only_one_num_txt() {
		return sms_op_save_only_one_num_txt;
	}

	public void setsms_op_save_only_one_num_txt(
			String sms_op_save_only_one_num_txt) {
		this.sms_op_save_only_one_num_txt = sms_op_save_only_one_num_txt;
	}
    
	public String getphonebook_op_prompt_whetherdelete_txt_group_txt() {
		// Distinct from phonebook_op_prompt_whetherdelete_txt. Each has its own field, so setting
		// one leaves the other null.
		return phonebook_op_prompt_whetherdelete_txt_group_txt;
	}

	public void setphonebook_op_prompt_whetherdelete_txt_group_txt(
			String phonebook_op_prompt_whetherdelete_txt_group_txt) {
		this.phonebook_op_prompt_whetherdelete_txt_group_txt = phonebook_op_prompt_whetherdelete_txt_group_txt;
	}

	public String getconnection_op_disconnecting() {
		return connection_op_disconnecting;
	}

	public void setconnection_op_disconnecting(
			String connection_op_disconnecting) {
		this.connection_op_disconnecting = connection_op_disconnecting;
	}

	public String getphonebook_op_contact_copy_succ_full_txt() {
		return phonebook_op_contact_copy_succ_full_txt;
	}

	public void setphonebook_op_contact_copy_succ_full_txt(String phonebook_op_contact_copy_succ_full_txt) {
		this.phonebook_op_contact_copy_succ_full_txt = phonebook_op_contact_copy_succ_full_txt;
	}

	public void setphonebook_op_contact_full_txt(
			String phonebook_op_contact_full_txt) {
		this.phonebook_op_contact_full_txt = phonebook_op_contact_full_txt;
	}

	public String getphonebook_op_contact_full_txt() {
		return phonebook_op_contact_full_txt;
	}

	public String getphonebook_op_prompt_read_data_txt() {
		return phonebook_op_prompt_read_data_txt;
	}

	public void setphonebook_op_prompt_read_data_txt(String phonebook_op_prompt_read_data_txt) {
		this.phonebook_op_prompt_read_data_txt = phonebook_op_prompt_read_data_txt;
	}

	public String getsms_op_sms_sms_op_sms_sim_full_txt() {
		// Same rule as getsms_op_u_sim_txt: the raw field goes through getCardReferenceInfo on
		// each read, while the setter stores the text unprocessed. A null field is still handed to
		// getCardReferenceInfo rather than returned directly.
		return getCardReferenceInfo(sms_op_sms_sms_op_sms_sim_full_txt);
	}

	public void setsms_op_sms_sms_op_sms_sim_full_txt(
			String sms_op_sms_sms_op_sms_sim_full_txt) {
		// Stored unprocessed; only the getter applies getCardReferenceInfo.
		this.sms_op_sms_sms_op_sms_sim_full_txt = sms_op_sms_sms_op_sms_sim_full_txt;
	}

	public String getsettings_op_options_network_nettype_amps_txt() {
		return settings_op_options_network_nettype_amps_txt;
	}

	public void setsettings_op_options_network_nettype_amps_txt(
			String settings_op_options_network_nettype_amps_txt) {
		this.settings_op_options_network_nettype_amps_txt = settings_op_options_network_nettype_amps_txt;
	}

	public String getsettings_op_options_network_nettype_cdma_txt() {
		return settings_op_options_network_nettype_cdma_txt;
	}

	public void setsettings_op_options_network_nettype_cdma_txt(
			String settings_op_options_network_nettype_cdma_txt) {
		this.settings_op_options_network_nettype_cdma_txt = settings_op_options_network_nettype_cdma_txt;
	}
	public String getsettings_op_options_network_nettype_cdma_hdr_hybrid_txt() {
		return settings_op_options_network_nettype_cdma_hdr_hybrid_txt;
	}

	public void setsettings_op_options_network_nettype_cdma_hdr_hybrid_txt(
			String settings_op_options_network_nettype_cdma_hdr_hybrid_txt) {
		this.settings_op_options_network_nettype_cdma_hdr_hybrid_txt = settings_op_options_network_nettype_cdma_hdr_hybrid_txt;
	}
	public String getsettings_op_options_network_nettype_edge_txt() {
		return settings_op_options_network_nettype_edge_txt;
	}

	public void setsettings_op_options_network_nettype_edge_txt(
			String settings_op_options_network_nettype_edge_txt) {
		this.settings_op_options_network_nettype_edge_txt = settings_op_options_network_nettype_edge_txt;
	}

	public String getsettings_op_options_network_nettype_gprs_txt() {
		return settings_op_options_network_nettype_gprs_txt;
	}

	public void setsettings_op_options_network_nettype_gprs_txt(
			String settings_op_options_network_nettype_gprs_txt) {
		this.settings_op_options_network_nettype_gprs_txt = settings_op_options_network_nettype_gprs_txt;
	}

	public String getsettings_op_options_network_nettype_gps_txt() {
		return settings_op_options_network_nettype_gps_txt;
	}

	public void setsettings_op_options_network_nettype_gps_txt(
			String settings_op_options_network_nettype_gps_txt) {
		this.settings_op_options_network_nettype_gps_txt = settings_op_options_network_nettype_gps_txt;
	}

	public String getsettings_op_options_network_nettype_gsm_txt() {
		return settings_op_options_network_nettype_gsm_txt;
	}

	public void setsettings_op_options_network_nettype_gsm_txt(
			String settings_op_options_network_nettype_gsm_txt) {
		this.settings_op_options_network_nettype_gsm_txt = settings_op_options_network_nettype_gsm_txt;
	}

	public String getsettings_op_options_network_nettype_gsp_gprs_txt() {
		return settings_op_options_network_nettype_gsp_gprs_txt;
	}

	public void setsettings_op_options_network_nettype_gsp_gprs_txt(
			String settings_op_options_network_nettype_gsp_gprs_txt) {
		this.settings_op_options_network_nettype_gsp_gprs_txt = settings_op_options_network_nettype_gsp_gprs_txt;
	}

	public String getsettings_op_options_network_nettype_gsm_3g_txt() {
		return settings_op_options_network_nettype_gsm_3g_txt;
	}

	public void setsettings_op_options_network_nettype_gsm_3g_txt(
			String settings_op_options_network_nettype_gsm_3g_txt) {
		this.settings_op_options_network_nettype_gsm_3g_txt = settings_op_options_network_nettype_gsm_3g_txt;
	}

	public String getsettings_op_options_network_nettype_hdr_txt() {
		return settings_op_options_network_nettype_hdr_txt;
	}

	public void setsettings_op_options_network_nettype_hdr_txt(
			String settings_op_options_network_nettype_hdr_txt) {
		this.settings_op_options_network_nettype_hdr_txt = settings_op_options_network_nettype_hdr_txt;
	}

	public String getsettings_op_options_network_nettype_hsdpa_txt() {
		return settings_op_options_network_nettype_hsdpa_txt;
	}

	public void setsettings_op_options_network_nettype_hsdpa_txt(
			String settings_op_options_network_nettype_hsdpa_txt) {
		this.settings_op_options_network_nettype_hsdpa_txt = settings_op_options_network_nettype_hsdpa_txt;
	}

	public String getsettings_op_options_network_nettype_hsupa_txt() {
		return settings_op_options_network_nettype_hsupa_txt;
	}

	public void setsettings_op_options_network_nettype_hsupa_txt(
			String settings_op_options_network_nettype_hsupa_txt) {
		this.settings_op_options_network_nettype_hsupa_txt = settings_op_options_network_nettype_hsupa_txt;
	}

	public String getsettings_op_options_network_nettype_hspa_txt() {
		return settings_op_options_network_nettype_hspa_txt;
	}

	public void setsettings_op_options_network_nettype_hspa_txt(
			String settings_op_options_network_nettype_hspa_txt) {
		this.settings_op_options_network_nettype_hspa_txt = settings_op_options_network_nettype_hspa_txt;
	}

	public String getsettings_op_options_network_nettype_3g_txt() {
		return settings_op_options_network_nettype_3g_txt;
	}

	public void setsettings_op_options_network_nettype_3g_txt(
			String settings_op_options_network_nettype_3g_txt) {
		this.settings_op_options_network_nettype_3g_txt = settings_op_options_network_nettype_3g_txt;
	}

	/**
	 * @return the txt_delete
	 */
	public String gettxt_delete() {
		return txt_delete;
	}

	/**
	 * @param txt_delete
	 *            the txt_delete to set
	 */
	public void settxt_delete(String txt_delete) {
		this.txt_delete = txt_delete;
	}
	
	public String getsms_op_mouse_righkeyt_menu_btn_forward_txt() {
		// Returned unchanged. The accessor keeps the field's spelling so the property name matches
		// the key exactly.
		return sms_op_mouse_righkeyt_menu_btn_forward_txt;
	}

	public void setsms_op_mouse_righkeyt_menu_btn_forward_txt(
			String sms_op_mouse_righkeyt_menu_btn_forward_txt) {
		this.sms_op_mouse_righkeyt_menu_btn_forward_txt = sms_op_mouse_righkeyt_menu_btn_forward_txt;
	}

}
