package com.peldavia.phonepad.config.bean;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.TextUtil;

/*
 * Fields and accessor methods for the localized UI text strings, plus a helper
 * that swaps the SIM label for the CDMA (UIM) label.
 */
public class LanguageBean {
	
	
	/**
	 * Unless noted otherwise, each getter returns its field exactly as last set, and any field
	 * never set stays null. Only three getters append PublicConfig.blankString: getUssd,
	 * getwatch_tv_btn_name_txt and getgoto_homepage_btn_txt. The save-to-SIM getter is the only
	 * one that rewrites its text.
	 */
	private String application_layout_style;
	
	private String sms_op_mouse_righkeyt_menu_copy_tolocal_txt;
	
	
	
	private String flux_unit_KB_txt;
	private String flux_unit_MB_txt;
	private String flux_unit_GB_txt;
	private String flux_unit_KB_S_txt;
	private String flux_unit_fluxspeed_kbps_txt;
	private String flux_unit_fluxspeed_Mbps_txt;
	private String application_name_txt;
	private String sim_status_invalid;
	private String sim_status_invalid_alert;
	private String sim_status_ready;
	private String other_device_detected_txt;
	
	private String sms_op_mouse_righkeyt_menu_btn_reply_txt;
	private String saveToLocal;
	private String saveInSim;
	
	private String sms_op_confirm_export_all_sms_txt;
	private String sms_op_confirm_export_select_sms_txt;
	private String sms_op_export_sms_successful_txt;
	private String sms_op_move_to_txt;
	private String sms_op_move_all_to_txt;
	private String sms_op_copy_sms_to_txt;
	private String sms_op_copy_all_sms_to_txt;
	private String sms_op_confirm_move_all_to_device_txt;
	private String sms_op_confirm_move_to_device_txt;
	private String sms_op_confirm_move_all_to_sim_txt;
	private String sms_op_confirm_move_to_sim_txt;
	private String sms_op_confirm_copy_all_to_device_txt;
	private String sms_op_confirm_copy_to_device_txt;
	private String sms_op_confirm_copy_all_to_sim_txt;
	private String sms_op_confirm_copy_to_sim_txt;

	private String new_text_message;
	private String sms_op_confirm_copy_all_sms_to_txt;  
	private String sms_op_confirm_copy_selected_sms_to_txt;


	private String txt_ok;
	private String goto_homepage_btn_txt;
	private String txt_cancel;
	private String menu_actions;

	private String settings_op_options_network_regist_status_txt;
	private String settings_op_options_network_regist_available_txt;
	private String settings_op_options_network_regist_forbidden_txt;
	private String settings_op_options_network_terminate_current_con_txt;
	private String MSISDN;
	private String sms_op_msg_sms_precent_unread_txt;
	private String Ussd;
	private String ussd_topup_cancel_txt2;

	
	public String getsms_op_mouse_righkeyt_menu_btn_reply_txt() {
		return sms_op_mouse_righkeyt_menu_btn_reply_txt;
	}

	public void setsms_op_mouse_righkeyt_menu_btn_reply_txt(String sms_op_mouse_righkeyt_menu_btn_reply_txt) {
		this.sms_op_mouse_righkeyt_menu_btn_reply_txt = sms_op_mouse_righkeyt_menu_btn_reply_txt;
	}

	public String getMSISDN() {
		return MSISDN;
	}

	public void setMSISDN(String msisdn) {
		MSISDN = msisdn;
	}

	public String getflux_unit_GB_txt() {
		return flux_unit_GB_txt;
	}

	public void setflux_unit_GB_txt(String flux_unit_GB_txt) {
		this.flux_unit_GB_txt = flux_unit_GB_txt;
	}

	public String getflux_unit_KB_txt() {
		return flux_unit_KB_txt;
	}

	public void setflux_unit_KB_txt(String flux_unit_KB_txt) {
		this.flux_unit_KB_txt = flux_unit_KB_txt;
	}

	public String getflux_unit_KB_S_txt() {
		return flux_unit_KB_S_txt;
	}

	public void setflux_unit_KB_S_txt(String flux_unit_KB_S_txt) {
		this.flux_unit_KB_S_txt = flux_unit_KB_S_txt;
	}

	public String getflux_unit_MB_txt() {
		return flux_unit_MB_txt;
	}

	public void setflux_unit_MB_txt(String flux_unit_MB_txt) {
		this.flux_unit_MB_txt = flux_unit_MB_txt;
	}

	public String getapplication_name_txt() {
		return application_name_txt;
	}

	public void setapplication_name_txt(String application_name_txt) {
		this.application_name_txt = application_name_txt;
	}

	public String getUssd() {
		// Concatenation means this never returns null. If Ussd was never set, the result is the
		// four letters "null" followed by PublicConfig.blankString. Callers cannot use a null
		// check to detect an unset value here.
		return Ussd+PublicConfig.blankString;
	}

	public void setUssd(String ussd) {
		Ussd = ussd;
	}

	public String getussd_topup_cancel_txt2() {
		return ussd_topup_cancel_txt2;
	}

	
	public String getwatch_tv_btn_name_txt() {
		// Like getUssd, this appends PublicConfig.blankString. An unset field yields the text
		// "null" plus that suffix, never a null reference.
		return watch_tv_btn_name_txt+PublicConfig.blankString;
	}

	public void setwatch_tv_btn_name_txt(String watch_tv_btn_name_txt) {
		this.watch_tv_btn_name_txt = watch_tv_btn_name_txt;
	}

	   
	private String watch_tv_btn_name_txt;
	public String getwatch_tv_open_fail_dialog_message_txt() {
		return watch_tv_open_fail_dialog_message_txt;
	}

	public void setwatch_tv_open_fail_dialog_message_txt(
			String watch_tv_open_fail_dialog_message_txt) {
		this.watch_tv_open_fail_dialog_message_txt = watch_tv_open_fail_dialog_message_txt;
	}

	private String watch_tv_open_fail_dialog_message_txt;

	public String getsms_op_msg_sms_precent_unread_txt() {
		return sms_op_msg_sms_precent_unread_txt;
	}

	public void setsms_op_msg_sms_precent_unread_txt(
			String sms_op_msg_sms_precent_unread_txt) {
		this.sms_op_msg_sms_precent_unread_txt = sms_op_msg_sms_precent_unread_txt;
	}

	public String getother_postpaid_txt() {
		return other_postpaid_txt;
	}

	public void setother_postpaid_txt(String other_postpaid_txt) {
		this.other_postpaid_txt = other_postpaid_txt;
	}

	public String getother_prepaid_txt() {
		return other_prepaid_txt;
	}

	public void setother_prepaid_txt(String other_prepaid_txt) {
		this.other_prepaid_txt = other_prepaid_txt;
	}

	private String other_prepaid_txt;
	private String other_postpaid_txt;
	private String help_op_help_about_txt;
	private String help_op_help_fqa_txt;
	private String help_op_help_website_txt;
	private String roaming_dialog;
	private String roaming_alert2;
	private String roaming_alert3;
	private String NDIS_Tree_Node_General;
	private String dail_mode_ppp_txt;
	private String dail_mode_nids_txt;
 	private String setting_registered_plmn;
	private String setting_enable;

	public String getsms_op_mouse_righkeyt_menu_copy_tolocal_txt() {
		return sms_op_mouse_righkeyt_menu_copy_tolocal_txt;
	}

	public void setsms_op_mouse_righkeyt_menu_copy_tolocal_txt(
			String sms_op_mouse_righkeyt_menu_copy_tolocal_txt) {
		this.sms_op_mouse_righkeyt_menu_copy_tolocal_txt = sms_op_mouse_righkeyt_menu_copy_tolocal_txt;
	}

	/**
	 * The getter is spelled getRoamig_dialog, while its setter is setRoaming_dialog. Code that
	 * pairs accessors by name will not match these two, so each spelling has to be used exactly as
	 * written.
	 */
	public String getRoamig_dialog() {
		return roaming_dialog;
	}

	public void setRoaming_dialog(String roaming_dialog) {
		this.roaming_dialog = roaming_dialog;
	}

	public String getroaming_alert2() {
		return roaming_alert2;
	}

	public void setroaming_alert2(String roaming_alert2) {
		this.roaming_alert2 = roaming_alert2;
	}

	public String getroaming_alert3() {
		return roaming_alert3;
	}

	public void setroaming_alert3(String roaming_alert3) {
		this.roaming_alert3 = roaming_alert3;
	}

	public String getgoto_homepage_btn_txt() {
		// Appending PublicConfig.blankString makes this getter non-null even when the field is
		// unset. In that case the text "null" leads the result.
		return goto_homepage_btn_txt+PublicConfig.blankString;
	}

	public void setgoto_homepage_btn_txt(String goto_homepage_btn_txt) {
		this.goto_homepage_btn_txt = goto_homepage_btn_txt;
	}

	public String getapp_operation_failed_txt() {
		return app_operation_failed_txt;
	}

	public void setapp_operation_failed_txt(String app_operation_failed_txt) {
		this.app_operation_failed_txt = app_operation_failed_txt;
	}

	public String getsim_status_invalid() {
		return sim_status_invalid;
	}

	public void setsim_status_invalid(String sim_status_invalid) {
		this.sim_status_invalid = sim_status_invalid;
	}

	public String getsim_status_invalid_alert() {
		return sim_status_invalid_alert;
	}

	public void setsim_status_invalid_alert(String sim_status_invalid_alert) {
		this.sim_status_invalid_alert = sim_status_invalid_alert;
	}

	public String getmenu_actions() {
		return menu_actions;
	}

	public void setmenu_actions(String menu_actions) {
		this.menu_actions = menu_actions;
	}

	public String getsim_status_ready() {
		return sim_status_ready;
	}

	public void setsim_status_ready(String sim_status_ready) {
		this.sim_status_ready = sim_status_ready;
	}

	public String getother_device_detected_txt() {
		return other_device_detected_txt;
	}

	public void setother_device_detected_txt(String other_device_detected_txt) {
		this.other_device_detected_txt = other_device_detected_txt;
	}

	public String getsms_op_confirm_copy_all_sms_to_txt() {
		return sms_op_confirm_copy_all_sms_to_txt;
	}

	public void setsms_op_confirm_copy_all_sms_to_txt(
			String sms_op_confirm_copy_all_sms_to_txt) {
		this.sms_op_confirm_copy_all_sms_to_txt = sms_op_confirm_copy_all_sms_to_txt;
	}

	public String getsms_op_confirm_copy_selected_sms_to_txt() {
		return sms_op_confirm_copy_selected_sms_to_txt;
	}

	public void setsms_op_confirm_copy_selected_sms_to_txt(
			String sms_op_confirm_copy_selected_sms_to_txt) {
		this.sms_op_confirm_copy_selected_sms_to_txt = sms_op_confirm_copy_selected_sms_to_txt;
	}

	
	public String getflux_unit_fluxspeed_kbps_txt() {
		return flux_unit_fluxspeed_kbps_txt;
	}

	public void setflux_unit_fluxspeed_kbps_txt(String flux_unit_fluxspeed_kbps_txt) {
		this.flux_unit_fluxspeed_kbps_txt = flux_unit_fluxspeed_kbps_txt;
	}

	public String getflux_unit_fluxspeed_Mbps_txt() {
		return flux_unit_fluxspeed_Mbps_txt;
	}

	public void setflux_unit_fluxspeed_Mbps_txt(String flux_unit_fluxspeed_Mbps_txt) {
		this.flux_unit_fluxspeed_Mbps_txt = flux_unit_fluxspeed_Mbps_txt;
	}

	/**
	 * The swap is applied at read time, not when the text is stored. On a CDMA device this getter
	 * can return text that differs from what the setter received. The save-to-local text gets no
	 * such treatment.
	 */
	public String getsettings_op_sms_save_to_sim_txt() {
		return getCardReferenceInfo( saveInSim);
	}

	/**
	 * This stores the raw text with its SIM wording. The setter and getter are named after the
	 * settings_op_sms_save_to_sim_txt key rather than after the saveInSim field, so only these
	 * accessor names are visible to callers.
	 */
	public void setsettings_op_sms_save_to_sim_txt(String saveInSim) {
		this.saveInSim = saveInSim;
	}

	public String getsettings_op_sms_save_to_local_txt() {
		return saveToLocal;
	}

	public void setsettings_op_sms_save_to_local_txt(String saveToLocal) {
		this.saveToLocal = saveToLocal;
	}

	
	public String getapplication_layout_style() {
		return application_layout_style;
	}

	public void setapplication_layout_style(String application_layout_style) {
		this.application_layout_style = application_layout_style;
	}

	
	/**
	 * Replaces the SIM card label with the UIM label when the device is a CDMA product.
	 */
	public String getCardReferenceInfo(String text){
		
		// The net type is fetched on every call and never cached. The label therefore follows
		// whatever DeviceService reports at the moment of the call, including after the device
		// changes.
		String netType=DeviceService.getInstance().getProductNetType();
		
		// The constant is the receiver, so a null net type compares false and leaves the text
		// unchanged instead of throwing. Because the match ignores case, "cdma" and "Cdma" also
		// count as CDMA.
		if("CDMA".equalsIgnoreCase(netType)){
			text=TextUtil.replaceStrWithCase(text, "SIM/USIM", "UIM");
		}
		// When the net type is anything but CDMA, the argument comes back exactly as passed, null
		// included.
		return text;
	}

	private String app_operation_failed_txt;
	private String tab_title_quicklink_txt;	
	private String tab_internet;
	private String tab_application;
	private String tab_email;


	public String gettab_title_quicklink_txt() {
		return tab_title_quicklink_txt;
	}

	public void settab_title_quicklink_txt(String tab_title_quicklink_txt) {
		this.tab_title_quicklink_txt = tab_title_quicklink_txt;
	}
	    
	public String getsms_op_confirm_export_all_sms_txt() {
		return sms_op_confirm_export_all_sms_txt;
	}

	public void setsms_op_confirm_export_all_sms_txt(
			String sms_op_confirm_export_all_sms_txt) {
		this.sms_op_confirm_export_all_sms_txt = sms_op_confirm_export_all_sms_txt;
	}
	
	
    public String getsms_op_confirm_export_select_sms_txt() {
		return sms_op_confirm_export_select_sms_txt;
	}

	public void setsms_op_confirm_export_select_sms_txt(
			String sms_op_confirm_export_select_sms_txt) {
		this.sms_op_confirm_export_select_sms_txt = sms_op_confirm_export_select_sms_txt;
	}



	public String getsms_op_export_sms_successful_txt() {
		return sms_op_export_sms_successful_txt;
	}

	public void setsms_op_export_sms_successful_txt(
			String sms_op_export_sms_successful_txt) {
		this.sms_op_export_sms_successful_txt = sms_op_export_sms_successful_txt;
	}

	public String getsms_op_copy_all_sms_to_txt() {
		return sms_op_copy_all_sms_to_txt;
	}

	public void setsms_op_copy_all_sms_to_txt(String sms_op_copy_all_sms_to_txt) {
		this.sms_op_copy_all_sms_to_txt = sms_op_copy_all_sms_to_txt;
	}

	public String getsms_op_copy_sms_to_txt() {
		return sms_op_copy_sms_to_txt;
	}

	public void setsms_op_copy_sms_to_txt(String sms_op_copy_sms_to_txt) {
		this.sms_op_copy_sms_to_txt = sms_op_copy_sms_to_txt;
	}

	

	public String getsms_op_move_all_to_txt() {
		return sms_op_move_all_to_txt;
	}

	public void setsms_op_move_all_to_txt(String sms_op_move_all_to_txt) {
		this.sms_op_move_all_to_txt = sms_op_move_all_to_txt;
	}

	
	public String getsms_op_move_to_txt() {
		return sms_op_move_to_txt;
	}

	public void setsms_op_move_to_txt(String sms_op_move_to_txt) {
		this.sms_op_move_to_txt = sms_op_move_to_txt;
	}
	
	
	public String getsms_op_confirm_copy_all_to_device_txt() {
		return sms_op_confirm_copy_all_to_device_txt;
	}

	public void setsms_op_confirm_copy_all_to_device_txt(
			String sms_op_confirm_copy_all_to_device_txt) {
		this.sms_op_confirm_copy_all_to_device_txt = sms_op_confirm_copy_all_to_device_txt;
	}
	
	
    public String getsms_op_confirm_copy_all_to_sim_txt() {
		return sms_op_confirm_copy_all_to_sim_txt;
	}

	public void setsms_op_confirm_copy_all_to_sim_txt(
			String sms_op_confirm_copy_all_to_sim_txt) {
		this.sms_op_confirm_copy_all_to_sim_txt = sms_op_confirm_copy_all_to_sim_txt;
	}
	
	
    public String getsms_op_confirm_copy_to_device_txt() {
		return sms_op_confirm_copy_to_device_txt;
	}

	public void setsms_op_confirm_copy_to_device_txt(
			String sms_op_confirm_copy_to_device_txt) {
		this.sms_op_confirm_copy_to_device_txt = sms_op_confirm_copy_to_device_txt;
	}
	
	
    public String getsms_op_confirm_copy_to_sim_txt() {
		return sms_op_confirm_copy_to_sim_txt;
	}

	public void setsms_op_confirm_copy_to_sim_txt(
			String sms_op_confirm_copy_to_sim_txt) {
		this.sms_op_confirm_copy_to_sim_txt = sms_op_confirm_copy_to_sim_txt;
	}
	
	
    public String getsms_op_confirm_move_all_to_device_txt() {
		return sms_op_confirm_move_all_to_device_txt;
	}

	public void setsms_op_confirm_move_all_to_device_txt(
			String sms_op_confirm_move_all_to_device_txt) {
		this.sms_op_confirm_move_all_to_device_txt = sms_op_confirm_move_all_to_device_txt;
	}
   

    
    public String getsms_op_confirm_move_all_to_sim_txt() {
		return sms_op_confirm_move_all_to_sim_txt;
	}

	public void setsms_op_confirm_move_all_to_sim_txt(
			String sms_op_confirm_move_all_to_sim_txt) {
		this.sms_op_confirm_move_all_to_sim_txt = sms_op_confirm_move_all_to_sim_txt;
	}
	
	
    public String getsms_op_confirm_move_to_device_txt() {
		return sms_op_confirm_move_to_device_txt;
	}

	public void setsms_op_confirm_move_to_device_txt(
			String sms_op_confirm_move_to_device_txt) {
		this.sms_op_confirm_move_to_device_txt = sms_op_confirm_move_to_device_txt;
	}
	
	
    public String getsms_op_confirm_move_to_sim_txt() {
		return sms_op_confirm_move_to_sim_txt;
	}

	public void setsms_op_confirm_move_to_sim_txt(
			String sms_op_confirm_move_to_sim_txt) {
		this.sms_op_confirm_move_to_sim_txt = sms_op_confirm_move_to_sim_txt;
	}
   

	public String gettab_internet() {
		return tab_internet;
	}

	public void settab_internet(String tab_internet) {
		this.tab_internet = tab_internet;
	}

	public String getNew_text_message() {
		return new_text_message;
	}


	public void setsettings_op_options_network_terminate_current_con_txt(
			String settings_op_options_network_terminate_current_con_txt) {
		this.settings_op_options_network_terminate_current_con_txt = settings_op_options_network_terminate_current_con_txt;
	}

	
	public String getsettings_op_options_network_regist_status_txt() {
		return settings_op_options_network_regist_status_txt;
	}
	
	
	public void setsettings_op_options_network_regist_status_txt(
			String settings_op_options_network_regist_status_txt) {
		this.settings_op_options_network_regist_status_txt = settings_op_options_network_regist_status_txt;
	}
	
	
	public String gethelp_op_help_about_txt() {
		return help_op_help_about_txt;
	}

	public void sethelp_op_help_about_txt(String help_op_help_about_txt) {
		this.help_op_help_about_txt = help_op_help_about_txt;
	}
	
	public String gethelp_op_help_fqa_txt() {
		return help_op_help_fqa_txt;
	}

	public void sethelp_op_help_fqa_txt(String help_op_help_fqa_txt) {
		this.help_op_help_fqa_txt = help_op_help_fqa_txt;
	}
	
	public String gethelp_op_help_website_txt() {
		return help_op_help_website_txt;
	}

	public void sethelp_op_help_website_txt(String help_op_help_website_txt) {
		this.help_op_help_website_txt = help_op_help_website_txt;
	}

	public String getsettings_op_options_network_regist_available_txt() {
		return settings_op_options_network_regist_available_txt;
	}

	public void setsettings_op_options_network_regist_available_txt(
			String settings_op_options_network_regist_available_txt) {
		this.settings_op_options_network_regist_available_txt = settings_op_options_network_regist_available_txt;
	}

	

	public String getsettings_op_options_network_regist_forbidden_txt() {
		return settings_op_options_network_regist_forbidden_txt;
	}

	public void setsettings_op_options_network_regist_forbidden_txt(
			String settings_op_options_network_regist_forbidden_txt) {
		this.settings_op_options_network_regist_forbidden_txt = settings_op_options_network_regist_forbidden_txt;
	}

	public String gettab_application() {
		return tab_application;
	}

	

	public void settab_application(String tab_application) {
		this.tab_application = tab_application;
	}



	public String gettab_email() {
		return tab_email;
	}

	public void settab_email(String tab_email) {
		this.tab_email = tab_email;
	}

	public String gettxt_ok() {
		return txt_ok;
	}

	public void settxt_ok(String txt_ok) {
		this.txt_ok = txt_ok;
	}

	public String gettxt_cancel() {
		return txt_cancel;
	}

	public void settxt_cancel(String txt_cancel) {
		this.txt_cancel = txt_cancel;
	}

	public String getprompt_6() {
		return prompt_6;
	}

	public void setprompt_6(String prompt_6) {
		this.prompt_6 = prompt_6;
	}

	private String prompt_6;

	public String getNDIS_Tree_Node_General() {
		return NDIS_Tree_Node_General;
	}

	public void setNDIS_Tree_Node_General(String nDIS_Tree_Node_General) {
		NDIS_Tree_Node_General = nDIS_Tree_Node_General;
	}

	public String getdail_mode_ppp_txt() {
		return dail_mode_ppp_txt;
	}

	public void setdail_mode_ppp_txt(String dail_mode_ppp_txt) {
		this.dail_mode_ppp_txt = dail_mode_ppp_txt;
	}

	public String getdail_mode_nids_txt() {
		return dail_mode_nids_txt;
	}

	public void setdail_mode_nids_txt(String dail_mode_nids_txt) {
		this.dail_mode_nids_txt = dail_mode_nids_txt;
	}



	public String getsettings_op_options_network_terminate_current_con_txt() {
		return settings_op_options_network_terminate_current_con_txt;
	}

	public String getsetting_registered_plmn() {
		return setting_registered_plmn;
	}

	public void setsetting_registered_plmn(String setting_registered_plmn) {
		this.setting_registered_plmn = setting_registered_plmn;
	}

	public String getsetting_enable() {
		return setting_enable;
	}

	public void setsetting_enable(String setting_enable) {
		this.setting_enable = setting_enable;
	}

	public String getsetting_disable() {
		return setting_disable;
	}

	public void setsetting_disable(String setting_disable) {
		this.setting_disable = setting_disable;
	}

	private String setting_disable;

	public String getsettings_op_language_setdefault_txt() {
		return settings_op_language_setdefault_txt;
	}

	public void setsettings_op_language_setdefault_txt(String settings_op_language_setdefault_txt) {
		this.settings_op_language_setdefault_txt = settings_op_language_setdefault_txt;
	}
	public String getsettings_op_language_canceldefault_txt() {
		return settings_op_language_canceldefault_txt;
	}

	public void setsettings_op_language_canceldefault_txt(String settings_op_language_canceldefault_txt) {
		this.settings_op_language_canceldefault_txt = settings_op_language_canceldefault_txt;
	}

	private String settings_op_language_setdefault_txt;
	private String settings_op_language_canceldefault_txt;
	private String settings_op_network_con_sound_txt;
	public String getsettings_op_network_con_sound_txt() {
		return settings_op_network_con_sound_txt;
	}

}
