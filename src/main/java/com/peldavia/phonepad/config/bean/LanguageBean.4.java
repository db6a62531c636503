package com.peldavia.phonepad.config.bean;

// Holds UI text strings, here the phonebook, settings and user-data labels, each with a getter
// and setter.
public class LanguageBean {
    // ## 语言常量
    private String phonebook_op_righkeyt_menu_newgroup_txt;
    /**
     * Each label stays null until its setter runs, because no field has an initializer or
     * constructor assignment. A getter for a label that was never assigned returns null, and this
     * class supplies no fallback text.
     */
    private String phonebook_op_righkeyt_rename_txt;
    private String phonebook_op_righkeyt_delgroup_txt;
    private String phonebook_op_righkeyt_mass_sms_txt;
    private String phonebook_op_righkeyt_group_sms_txt;
    private String phonebook_op_mobile_number_txt;
    private String phonebook_op_office_number_txt;
    private String phonebook_op_home_number_txt;
    private String phonebook_op_mail_box_txt;
    private String phonebook_op_storage_location_txt;
    private String phonebook_op_remarks_txt;
    private String phonebook_op_norecord_txt;
    /**
     * This is the only phonebook right-key menu field without the _txt suffix. Its accessors
     * follow the field name exactly, so they end in new_contact.
     */
    private String phonebook_op_righkeyt_menu_new_contact;
    private String phonebook_op_righkeyt_menu_editContact_txt;
    private String phonebook_op_righkeyt_menu_delcontact_txt;
    private String phonebook_op_righkeyt_menu_remove_from_group_txt;
    private String phonebook_op_righkeyt_menu_sendsms_txt;
    private String phonebook_op_righkeyt_menu_import_txt;
    private String phonebook_op_righkeyt_menu_export_sel_txt;
    private String phonebook_op_righkeyt_menu_export_all_txt;
    /**
     * Settings labels start here. Their names follow the prefix pattern
     * settings_op_options_<area>_..., where the area is sms, apn or network, and a new label kept
     * to that pattern stays grouped with its neighbours.
     */
    private String settings_op_language_txt;
    private String settings_op_pin_op_unlock_pin_txt;

    private String settings_op_options_sms_browse_txt;
    private String settings_op_options_sms_test_txt;
    private String settings_op_options_sms_audio_file_err_txt;

    private String settings_op_options_apn_op_dialup_txt;
    private String settings_op_options_apn_op_apn_table_p_txt;
    private String settings_op_options_apn_op_apn_txt2;
    private String settings_op_options_apn_op_authentication_user_name_txt;
    private String settings_op_options_apn_op_authentication_password_txt;
    private String settings_op_options_apn_op_del_prompt_txt;
    private String settings_op_options_apn_op_btn_yes_txt;
    private String settings_op_options_apn_op_btn_no_txt;
    private String settings_op_options_apn_op_btn_edit_txt;
    private String settings_op_options_apn_op_export_txt;
    /**
     * The five nettype labels and nettypes_txt are independent strings. This class does not tie
     * them to any network mode value, so adding or removing one does not affect the others.
     */
    private String settings_op_options_network_nettype_cdma_only_txt;
    private String settings_op_options_network_nettype_evdo_only_txt;
    private String settings_op_options_network_nettype_hybrid_txt;
    private String settings_op_options_network_nettype_auto_search_txt;
    private String settings_op_options_network_nettype_manual_search_txt;
    private String settings_op_options_network_nettype_operator_txt;
    private String settings_op_options_network_nettypes_txt;
    /**
     * application_unload_information has no settings_ prefix even though it is declared among the
     * settings fields. Its accessors use the name as it stands.
     */
    private String application_unload_information;

    /**
     * The capital A is part of the field and accessor names. Introspector lower-cases only the
     * first character, and only in some cases, so the property name keeps the capital A as
     * settings_op_Apn_dail_type_none_txt.
     */
    private String settings_op_Apn_dail_type_none_txt;
    private String setting_network_unlocked;
    private String settings_op_options_sms_sms_center_txt;
    private String settings_op_options_sms_sms_report_txt;

    /**
     * User-data labels follow. Each one is a field caption, not a stored user value, so it holds
     * the same kind of display text as the phonebook and settings labels.
     */
    private String settings_userdata_username_txt;
    private String settings_userdata_usergender_txt;
    private String settings_userdata_userage_txt;
    private String settings_userdata_usermobile_txt;
    private String settings_userdata_useremail_txt;
    /**
     * Despite the dail_mode prefix, these two labels are declared with the user-data fields, next
     * to settings_userdata_usergender_txt. Each is still read and written only through its own
     * accessor pair.
     */
    private String dail_mode_male_txt;
    private String dail_mode_female_txt;

    private String settings_op_options_userupload_success_set;

    /**
     * Every accessor is named get or set followed by the exact field name, with no capitalisation.
     * java.beans.Introspector therefore derives property names equal to the field names, for
     * example phonebook_op_storage_location_txt. Renaming a field or its accessor changes the
     * property name seen by any tool that reads this bean through bean introspection.
     */
    public void setphonebook_op_mail_box_txt(String phonebook_op_mail_box_txt) {
        this.phonebook_op_mail_box_txt = phonebook_op_mail_box_txt;
    }

    public String getphonebook_op_storage_location_txt() {
        return phonebook_op_storage_location_txt;
    }

    /**
     * Setters store the given reference without any check, so null, an empty string or the same
     * text twice are all kept as is. Because String is immutable, storing the reference directly
     * cannot let a caller change the label afterwards.
     */
    public void setphonebook_op_storage_location_txt(
            String phonebook_op_storage_location_txt) {
        this.phonebook_op_storage_location_txt = phonebook_op_storage_location_txt;
    }

    public String getphonebook_op_home_number_txt() {
        return phonebook_op_home_number_txt;
    }

    public void setphonebook_op_home_number_txt(String phonebook_op_home_number_txt) {
        this.phonebook_op_home_number_txt = phonebook_op_home_number_txt;
    }

    public String getphonebook_op_righkeyt_delgroup_txt() {
        return phonebook_op_righkeyt_delgroup_txt;
    }

    public void setphonebook_op_righkeyt_delgroup_txt(
            String phonebook_op_righkeyt_delgroup_txt) {
        this.phonebook_op_righkeyt_delgroup_txt = phonebook_op_righkeyt_delgroup_txt;
    }

    public String getphonebook_op_righkeyt_menu_newgroup_txt() {
        return phonebook_op_righkeyt_menu_newgroup_txt;
    }

    public void setphonebook_op_righkeyt_menu_newgroup_txt(
            String phonebook_op_righkeyt_menu_newgroup_txt) {
        this.phonebook_op_righkeyt_menu_newgroup_txt = phonebook_op_righkeyt_menu_newgroup_txt;
    }

    public String getphonebook_op_righkeyt_rename_txt() {
        return phonebook_op_righkeyt_rename_txt;
    }

    public void setphonebook_op_righkeyt_rename_txt(String phonebook_op_righkeyt_rename_txt) {
        this.phonebook_op_righkeyt_rename_txt = phonebook_op_righkeyt_rename_txt;
    }

    public String getphonebook_op_righkeyt_mass_sms_txt() {
        return phonebook_op_righkeyt_mass_sms_txt;
    }

    public void setphonebook_op_righkeyt_mass_sms_txt(
            String phonebook_op_righkeyt_mass_sms_txt) {
        this.phonebook_op_righkeyt_mass_sms_txt = phonebook_op_righkeyt_mass_sms_txt;
    }

    public String getphonebook_op_righkeyt_group_sms_txt() {
        return phonebook_op_righkeyt_group_sms_txt;
    }

    public void setphonebook_op_righkeyt_group_sms_txt(
            String phonebook_op_righkeyt_group_sms_txt) {
        this.phonebook_op_righkeyt_group_sms_txt = phonebook_op_righkeyt_group_sms_txt;
    }

    public String getphonebook_op_mobile_number_txt() {
        return phonebook_op_mobile_number_txt;
    }

    public void setphonebook_op_mobile_number_txt(String phonebook_op_mobile_number_txt) {
        this.phonebook_op_mobile_number_txt = phonebook_op_mobile_number_txt;
    }

    public String getphonebook_op_righkeyt_menu_delcontact_txt() {
        return phonebook_op_righkeyt_menu_delcontact_txt;
    }

    public void setphonebook_op_righkeyt_menu_delcontact_txt(
            String phonebook_op_righkeyt_menu_delcontact_txt) {
        this.phonebook_op_righkeyt_menu_delcontact_txt = phonebook_op_righkeyt_menu_delcontact_txt;
    }

    /**
     * The mixed-case editContact is kept in the accessor and property names. A lookup that
     * lower-cases the whole key would not match this label.
     */
    public String getphonebook_op_righkeyt_menu_editContact_txt() {
        return phonebook_op_righkeyt_menu_editContact_txt;
    }

    public void setphonebook_op_righkeyt_menu_editContact_txt(
            String phonebook_op_righkeyt_menu_editContact_txt) {
        this.phonebook_op_righkeyt_menu_editContact_txt = phonebook_op_righkeyt_menu_editContact_txt;
    }

    public String getphonebook_op_righkeyt_menu_export_all_txt() {
        return phonebook_op_righkeyt_menu_export_all_txt;
    }

    public void setphonebook_op_righkeyt_menu_export_all_txt(
            String phonebook_op_righkeyt_menu_export_all_txt) {
        this.phonebook_op_righkeyt_menu_export_all_txt = phonebook_op_righkeyt_menu_export_all_txt;
    }

    public String getphonebook_op_righkeyt_menu_export_sel_txt() {
        return phonebook_op_righkeyt_menu_export_sel_txt;
    }

    public void setphonebook_op_righkeyt_menu_export_sel_txt(
            String phonebook_op_righkeyt_menu_export_sel_txt) {
        this.phonebook_op_righkeyt_menu_export_sel_txt = phonebook_op_righkeyt_menu_export_sel_txt;
    }

    public String getphonebook_op_righkeyt_menu_import_txt() {
        return phonebook_op_righkeyt_menu_import_txt;
    }

    public void setphonebook_op_righkeyt_menu_import_txt(
            String phonebook_op_righkeyt_menu_import_txt) {
        this.phonebook_op_righkeyt_menu_import_txt = phonebook_op_righkeyt_menu_import_txt;
    }

    public String getphonebook_op_righkeyt_menu_new_contact() {
        return phonebook_op_righkeyt_menu_new_contact;
    }

    public void setphonebook_op_righkeyt_menu_new_contact(
            String phonebook_op_righkeyt_menu_new_contact) {
        this.phonebook_op_righkeyt_menu_new_contact = phonebook_op_righkeyt_menu_new_contact;
    }

    public String getphonebook_op_righkeyt_menu_remove_from_group_txt() {
        return phonebook_op_righkeyt_menu_remove_from_group_txt;
    }

    public void setphonebook_op_righkeyt_menu_remove_from_group_txt(
            String phonebook_op_righkeyt_menu_remove_from_group_txt) {
        this.phonebook_op_righkeyt_menu_remove_from_group_txt = phonebook_op_righkeyt_menu_remove_from_group_txt;
    }

    public String getphonebook_op_righkeyt_menu_sendsms_txt() {
        return phonebook_op_righkeyt_menu_sendsms_txt;
    }

    public void setphonebook_op_righkeyt_menu_sendsms_txt(
            String phonebook_op_righkeyt_menu_sendsms_txt) {
        this.phonebook_op_righkeyt_menu_sendsms_txt = phonebook_op_righkeyt_menu_sendsms_txt;
    }

    public String getphonebook_op_norecord_txt() {
        return phonebook_op_norecord_txt;
    }

    public void setphonebook_op_norecord_txt(String phonebook_op_norecord_txt) {
        this.phonebook_op_norecord_txt = phonebook_op_norecord_txt;
    }

    public String getphonebook_op_office_number_txt() {
        return phonebook_op_office_number_txt;
    }

    public void setphonebook_op_office_number_txt(String phonebook_op_office_number_txt) {
        this.phonebook_op_office_number_txt = phonebook_op_office_number_txt;
    }

    public String getphonebook_op_remarks_txt() {
        return phonebook_op_remarks_txt;
    }

    public void setphonebook_op_remarks_txt(String phonebook_op_remarks_txt) {
        this.phonebook_op_remarks_txt = phonebook_op_remarks_txt;
    }

    public String getsettings_op_language_txt() {
        return settings_op_language_txt;
    }

    public void setsettings_op_language_txt(String settings_op_language_txt) {
        this.settings_op_language_txt = settings_op_language_txt;
    }

    public String getsettings_op_pin_op_unlock_pin_txt() {
        return settings_op_pin_op_unlock_pin_txt;
    }

    public void setsettings_op_pin_op_unlock_pin_txt(
            String settings_op_pin_op_unlock_pin_txt) {
        this.settings_op_pin_op_unlock_pin_txt = settings_op_pin_op_unlock_pin_txt;
    }

    public String getsettings_op_options_network_nettype_auto_search_txt() {
        return settings_op_options_network_nettype_auto_search_txt;
    }

    public void setsettings_op_options_network_nettype_auto_search_txt(
            String settings_op_options_network_nettype_auto_search_txt) {
        this.settings_op_options_network_nettype_auto_search_txt = settings_op_options_network_nettype_auto_search_txt;
    }

    public String getsettings_op_options_network_nettype_manual_search_txt() {
        return settings_op_options_network_nettype_manual_search_txt;
    }

    public void setsettings_op_options_network_nettype_manual_search_txt(
            String settings_op_options_network_nettype_manual_search_txt) {
        this.settings_op_options_network_nettype_manual_search_txt = settings_op_options_network_nettype_manual_search_txt;
    }

    public String getsettings_op_options_network_nettype_operator_txt() {
        return settings_op_options_network_nettype_operator_txt;
    }

    public void setsettings_op_options_network_nettype_operator_txt(
            String settings_op_options_network_nettype_operator_txt) {
        this.settings_op_options_network_nettype_operator_txt = settings_op_options_network_nettype_operator_txt;
    }

    /**
     * Here the setter comes before the getter, as it also does for apn_table_p and
     * userupload_success_set. Declaration order does not affect behaviour, so accessors can be
     * regrouped freely.
     */
    public void setsettings_op_options_network_nettypes_txt(
            String settings_op_options_network_nettypes_txt) {
        this.settings_op_options_network_nettypes_txt = settings_op_options_network_nettypes_txt;
    }

    public String getsettings_op_options_network_nettypes_txt() {
        return settings_op_options_network_nettypes_txt;
    }

    public String getsettings_op_options_apn_op_btn_no_txt() {
        return settings_op_options_apn_op_btn_no_txt;
    }

    public void setsettings_op_options_apn_op_btn_no_txt(
            String settings_op_options_apn_op_btn_no_txt) {
        this.settings_op_options_apn_op_btn_no_txt = settings_op_options_apn_op_btn_no_txt;
    }

    public String getsettings_op_options_apn_op_del_prompt_txt() {
        return settings_op_options_apn_op_del_prompt_txt;
    }

    public void setsettings_op_options_apn_op_del_prompt_txt(
            String settings_op_options_apn_op_del_prompt_txt) {
        this.settings_op_options_apn_op_del_prompt_txt = settings_op_options_apn_op_del_prompt_txt;
    }

    public String getsettings_op_options_apn_op_btn_yes_txt() {
        return settings_op_options_apn_op_btn_yes_txt;
    }

    public void setsettings_op_options_apn_op_btn_yes_txt(
            String settings_op_options_apn_op_btn_yes_txt) {
        this.settings_op_options_apn_op_btn_yes_txt = settings_op_options_apn_op_btn_yes_txt;
    }

    public String getsettings_op_options_apn_op_dialup_txt() {
        return settings_op_options_apn_op_dialup_txt;
    }

    public void setsettings_op_options_apn_op_dialup_txt(
            String settings_op_options_apn_op_dialup_txt) {
        this.settings_op_options_apn_op_dialup_txt = settings_op_options_apn_op_dialup_txt;
    }

    public void setsettings_op_options_apn_op_apn_table_p_txt(
            String settings_op_options_apn_op_apn_table_p_txt) {
        this.settings_op_options_apn_op_apn_table_p_txt = settings_op_options_apn_op_apn_table_p_txt;
    }

    public String getsettings_op_options_apn_op_apn_table_p_txt() {
        return settings_op_options_apn_op_apn_table_p_txt;
    }

    public String getsettings_op_options_apn_op_apn_txt2() {
        return settings_op_options_apn_op_apn_txt2;
    }

    public void setsettings_op_options_apn_op_apn_txt2(
            String settings_op_options_apn_op_apn_txt2) {
        this.settings_op_options_apn_op_apn_txt2 = settings_op_options_apn_op_apn_txt2;
    }

    public String getsettings_op_options_apn_op_authentication_password_txt() {
        return settings_op_options_apn_op_authentication_password_txt;
    }

    public void setsettings_op_options_apn_op_authentication_password_txt(
            String settings_op_options_apn_op_authentication_password_txt) {
        this.settings_op_options_apn_op_authentication_password_txt = settings_op_options_apn_op_authentication_password_txt;
    }

    public String getsettings_op_options_apn_op_authentication_user_name_txt() {
        return settings_op_options_apn_op_authentication_user_name_txt;
    }

    public void setsettings_op_options_apn_op_authentication_user_name_txt(
            String settings_op_options_apn_op_authentication_user_name_txt) {
        this.settings_op_options_apn_op_authentication_user_name_txt = settings_op_options_apn_op_authentication_user_name_txt;
    }

    public String getsettings_op_Apn_dail_type_none_txt() {
        return settings_op_Apn_dail_type_none_txt;
    }

    public void setsettings_op_Apn_dail_type_none_txt(
            String settings_op_Apn_dail_type_none_txt) {
        this.settings_op_Apn_dail_type_none_txt = settings_op_Apn_dail_type_none_txt;
    }

    public String getsettings_op_options_apn_op_btn_edit_txt() {
        return settings_op_options_apn_op_btn_edit_txt;
    }

    public void setsettings_op_options_apn_op_btn_edit_txt(
            String settings_op_options_apn_op_btn_edit_txt) {
        this.settings_op_options_apn_op_btn_edit_txt = settings_op_options_apn_op_btn_edit_txt;
    }

    public String getsettings_op_options_apn_op_export_txt() {
        return settings_op_options_apn_op_export_txt;
    }

    public void setsettings_op_options_apn_op_export_txt(
            String settings_op_options_apn_op_export_txt) {
        this.settings_op_options_apn_op_export_txt = settings_op_options_apn_op_export_txt;
    }

    public String getsetting_network_unlocked() {
        return setting_network_unlocked;
    }

    public void setsetting_network_unlocked(String setting_network_unlocked) {
        this.setting_network_unlocked = setting_network_unlocked;
    }

    public String getsettings_op_options_sms_browse_txt() {
        return settings_op_options_sms_browse_txt;
    }

    public void setsettings_op_options_sms_browse_txt(
            String settings_op_options_sms_browse_txt) {
        this.settings_op_options_sms_browse_txt = settings_op_options_sms_browse_txt;
    }

    public String getsettings_op_options_sms_test_txt() {
        return settings_op_options_sms_test_txt;
    }

    public void setsettings_op_options_sms_test_txt(String settings_op_options_sms_test_txt) {
        this.settings_op_options_sms_test_txt = settings_op_options_sms_test_txt;
    }

    public String getsettings_op_options_sms_sms_center_txt() {
        return settings_op_options_sms_sms_center_txt;
    }

    public void setsettings_op_options_sms_sms_center_txt(
            String settings_op_options_sms_sms_center_txt) {
        this.settings_op_options_sms_sms_center_txt = settings_op_options_sms_sms_center_txt;
    }

    public String getsettings_op_options_sms_sms_report_txt() {
        return settings_op_options_sms_sms_report_txt;
    }

    public void setsettings_op_options_sms_sms_report_txt(
            String settings_op_options_sms_sms_report_txt) {
        this.settings_op_options_sms_sms_report_txt = settings_op_options_sms_sms_report_txt;
    }

    public String getsettings_userdata_username_txt() {
        return settings_userdata_username_txt;
    }

    public void setsettings_userdata_username_txt(String settings_userdata_username_txt) {
        this.settings_userdata_username_txt = settings_userdata_username_txt;
    }

    public String getsettings_userdata_usergender_txt() {
        return settings_userdata_usergender_txt;
    }

    public void setsettings_userdata_usergender_txt(String settings_userdata_usergender_txt) {
        this.settings_userdata_usergender_txt = settings_userdata_usergender_txt;
    }

    public String getsettings_userdata_userage_txt() {
        return settings_userdata_userage_txt;
    }

    public void setsettings_userdata_userage_txt(String settings_userdata_userage_txt) {
        this.settings_userdata_userage_txt = settings_userdata_userage_txt;
    }

    public String getsettings_userdata_usermobile_txt() {
        return settings_userdata_usermobile_txt;
    }

    public void setsettings_userdata_usermobile_txt(String settings_userdata_usermobile_txt) {
        this.settings_userdata_usermobile_txt = settings_userdata_usermobile_txt;
    }

    public String getsettings_userdata_useremail_txt() {
        return settings_userdata_useremail_txt;
    }

    public void setsettings_userdata_useremail_txt(String settings_userdata_useremail_txt) {
        this.settings_userdata_useremail_txt = settings_userdata_useremail_txt;
    }

    public String getdail_mode_male_txt() {
        return dail_mode_male_txt;
    }

    public void setdail_mode_male_txt(String dail_mode_male_txt) {
        this.dail_mode_male_txt = dail_mode_male_txt;
    }

    public String getdail_mode_female_txt() {
        return dail_mode_female_txt;
    }

    public void setdail_mode_female_txt(String dail_mode_female_txt) {
        this.dail_mode_female_txt = dail_mode_female_txt;
    }

    /**
     * This name ends in _set rather than _txt, but it still holds a display string. The get and
     * set prefixes are added to the full name, so the getter is
     * getsettings_op_options_userupload_success_set.
     */
    public void setsettings_op_options_userupload_success_set(
            String settings_op_options_userupload_success_set) {
        this.settings_op_options_userupload_success_set = settings_op_options_userupload_success_set;
    }

    public String getsettings_op_options_userupload_success_set() {
        return settings_op_options_userupload_success_set;
    }

    /**
     * These two fields are declared after the accessors. Java lets fields appear anywhere in the
     * class body. Since neither has an initializer, their position does not change construction
     * order or their starting null value.
     */
    private String settings_op_options_sms_sms_new_txt;
    private String settings_op_options_sms_sms_new_storage;

    public String getsettings_op_options_sms_sms_new_txt() {
        return settings_op_options_sms_sms_new_txt;
    }

    public void setsettings_op_options_sms_sms_new_txt(
            String settings_op_options_sms_sms_new_txt) {
        this.settings_op_options_sms_sms_new_txt = settings_op_options_sms_sms_new_txt;
    }

    public String getsettings_op_options_sms_sms_new_storage() {
        return settings_op_options_sms_sms_new_storage;
    }

    public void setsettings_op_options_sms_sms_new_storage(
            String settings_op_options_sms_sms_new_storage) {
        this.settings_op_options_sms_sms_new_storage = settings_op_options_sms_sms_new_storage;
    }

    public String getapplication_unload_information() {
        return application_unload_information;
    }

    public void setapplication_unload_information(
            String application_unload_information) {
        this.application_unload_information = application_unload_information;
    }

    public String getsettings_op_options_sms_audio_file_err_txt() {
        return settings_op_options_sms_audio_file_err_txt;
    }

    public void setsettings_op_options_sms_audio_file_err_txt(
            String settings_op_options_sms_audio_file_err_txt) {
        this.settings_op_options_sms_audio_file_err_txt = settings_op_options_sms_audio_file_err_txt;
    }

    public String getsettings_op_options_network_nettype_cdma_only_txt() {
        return settings_op_options_network_nettype_cdma_only_txt;
    }

    public void setsettings_op_options_network_nettype_cdma_only_txt(
            String settings_op_options_network_nettype_cdma_only_txt) {
        this.settings_op_options_network_nettype_cdma_only_txt = settings_op_options_network_nettype_cdma_only_txt;
    }

    public String getsettings_op_options_network_nettype_evdo_only_txt() {
        return settings_op_options_network_nettype_evdo_only_txt;
    }

    public void setsettings_op_options_network_nettype_evdo_only_txt(
            String settings_op_options_network_nettype_evdo_only_txt) {
        this.settings_op_options_network_nettype_evdo_only_txt = settings_op_options_network_nettype_evdo_only_txt;
    }

    public String getsettings_op_options_network_nettype_hybrid_txt() {
        return settings_op_options_network_nettype_hybrid_txt;
    }

    public void setsettings_op_options_network_nettype_hybrid_txt(
            String settings_op_options_network_nettype_hybrid_txt) {
        this.settings_op_options_network_nettype_hybrid_txt = settings_op_options_network_nettype_hybrid_txt;
    }
}
