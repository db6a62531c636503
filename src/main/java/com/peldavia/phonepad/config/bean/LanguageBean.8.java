package com.peldavia.phonepad.config.bean;
import com.peldavia.phonepad.config.business.CustomizeInit;

/**
 * Holds display strings as plain String fields, each with its own get/set pair. Nothing is set at
 * construction, so every field-backed getter returns null until its setter has run. Setters store
 * the value as given, including null or an empty string.
 */
public class LanguageBean {
    /**
     * This first group has no other state or validation attached. Each field changes only through
     * its own setter.
     */
    private String settings_op_network_con_sound_txt;
    private String settings_op_network_discon_sound_txt;
    private String settings_op_apn_authtype_txt;
    private String settings_op_apn_dail_txt;
    private String settings_op_network_con_predefined_txt;

    /**
     * The field names in this group are repeated verbatim after the get/set prefixes below.
     * Renaming a field therefore means renaming both of its accessors to keep them in step.
     */
    private String menu_settings;
    private String setting_tree_pin_root;
    private String setting_tree_mess_root;
    private String setting_tree_net_root;
    private String setting_tree_conn_sound;
    private String txt_connection;
    private String setting_tree_conn_type;
    private String setting_tree_conn_mode;
    private String setting_tree_conn_mode_auto;
    private String setting_tree_conn_mode_manul;
    private String setting_tree_pin_enable;
    private String setting_tree_pin_modify;
    private String setting_tree_dev_lock_enable;
    private String setting_tree_dev_lock_modify;
    private String setting_tree_mess_sms;
    private String setting_tree_language_root;
    private String setting_tree_net_search;
    private String setting_tree_net_mode;
    private String setting_tree_update;
    private String setting_tree_general;
    private String setting_tree_diagnose_root;
    private String setting_tree_userdata_root;
    private String setting_tree_Balance_root;
    private String setting_tree_help_root;
    private String setting_language_change_alert;

    /**
     * The PIN and device-lock texts are kept as separate fields, for example old/new/confirm for
     * the PIN versus old/new/confirm for the code. Changing one group never affects the other.
     */
    private String pin_enable_pinrequest;
    private String dev_lock_enable_coderequest;
    private String pin_enable_settings_op_pin_current_puk_lable_txtrequest;
    private String pin_enable_inputerror;
    private String pin_enable_pintimenot;
    private String pin_modify_verifypin;
    private String pin_enable_sucesspin;
    private String pin_enable_oldpinstr;
    private String pin_enable_newpinstr;
    private String pin_enable_confpinstr;
    private String dev_lock_enable_oldcodestr;
    private String dev_lock_enable_newcodestr;
    private String dev_lock_enable_confcodestr;
    private String diagnosis_modem_info_txt;
    private String diagnosis_operation_info_txt;
    private String diagnose_network_status;
    private String diagnose_firmware_version;
    private String sim_status_unlocked;
    private String limit_op_time_volume_minutes_txt;
    private String limit_op_reached_80_limit_txt;
    private String limit_op_reached_limit_disconnect_txt;
    private String limit_op_set_recurrence_every_txt;
    private String statistic_to;
    private String statistic_show;
    private String statistic_start_time;
    private String statistic_disconnect_time;
    private String statistic_duration;
    private String statistic_data_send;
    private String statistic_data_receive;
    private String statistic_current_data;
    private String statistic_current_time;
    private String statistic_increaseing_mode;
    private String statistic_continuous;
    private String statistic_increase_15_minutes;
    private String statistic_reset;
    private String statistic_statistic_mode;
    private String statistic_history_statistic;
    private String statistic_real_time_speed;
    private String limit_op_limit_reach_disconnect_txt;
    private String limit_op_set_sucess_txt;
    private String limit_op_warn_set_data_limit_txt;
    private String limit_op_warn_set_time_limit_txt;
    private String statistics_op_notes;
    private String settings_op_options_sms_success_set;
    private String statistics_new_wrong_period;
    private String txt_connection_setting;




    /**
     * This setter only assigns the field and has no side effects. The stored value replaces any
     * previous one.
     */
    public void setsettings_op_network_con_sound_txt(String value) {
        settings_op_network_con_sound_txt = value;
    }

    public String getsettings_op_network_discon_sound_txt() {
        return settings_op_network_discon_sound_txt;
    }

    public void setsettings_op_network_discon_sound_txt(String value) {
        settings_op_network_discon_sound_txt = value;
    }

    public String getsettings_op_apn_authtype_txt() {
        return settings_op_apn_authtype_txt;
    }

    public void setsettings_op_apn_authtype_txt(String value) {
        settings_op_apn_authtype_txt = value;
    }

    /**
     * The spelling "dail" is part of the field and accessor names and must be used as written.
     */
    public String getsettings_op_apn_dail_txt() {
        return settings_op_apn_dail_txt;
    }

    public void setsettings_op_apn_dail_txt(String value) {
        settings_op_apn_dail_txt = value;
    }

    public String getsettings_op_network_con_predefined_txt() {
        return settings_op_network_con_predefined_txt;
    }

    public void setsettings_op_network_con_predefined_txt(String value) {
        settings_op_network_con_predefined_txt = value;
    }



    /**
     * This pair capitalises the first letter after get/set, unlike most accessors here. Under
     * JavaBeans decapitalisation the property name is still menu_settings, matching the field.
     */
    public String getMenu_settings() {
        return menu_settings;
    }

    public void setMenu_settings(String s) {
        menu_settings = s;
    }

    public String gettxt_connection() {
        return txt_connection;
    }

    public void settxt_connection(String s) {
        txt_connection = s;
    }

    /**
     * This pair is declared among the tree labels but reads and writes txt_connection_setting, the
     * last field declared above. Its accessors are separate from txt_connection's.
     */
    public String gettxt_connection_setting() {
        return txt_connection_setting;
    }

    public void settxt_connection_setting(String s) {
        txt_connection_setting = s;
    }


    public String getsetting_tree_pin_root() {
        return setting_tree_pin_root;
    }

    public void setsetting_tree_pin_root(String s) {
        setting_tree_pin_root = s;
    }

    public String getsetting_tree_mess_root() {
        return setting_tree_mess_root;
    }

    public void setsetting_tree_mess_root(String s) {
        setting_tree_mess_root = s;
    }

    public String getsetting_tree_net_root() {
        return setting_tree_net_root;
    }

    public void setsetting_tree_net_root(String s) {
        setting_tree_net_root = s;
    }

    public String getsetting_tree_conn_sound() {
        return setting_tree_conn_sound;
    }

    public void setsetting_tree_conn_sound(String s) {
        setting_tree_conn_sound = s;
    }

    public String getsetting_tree_conn_type() {
        return setting_tree_conn_type;
    }

    public void setsetting_tree_conn_type(String s) {
        setting_tree_conn_type = s;
    }

    public String getsetting_tree_conn_mode() {
        return setting_tree_conn_mode;
    }

    public void setsetting_tree_conn_mode(String s) {
        setting_tree_conn_mode = s;
    }

    public String getsetting_tree_conn_mode_auto() {
        return setting_tree_conn_mode_auto;
    }

    public void setsetting_tree_conn_mode_auto(String s) {
        setting_tree_conn_mode_auto = s;
    }

    /**
     * The spelling "manul" is part of the field and accessor names and must be used as written.
     */
    public String getsetting_tree_conn_mode_manul() {
        return setting_tree_conn_mode_manul;
    }

    public void setsetting_tree_conn_mode_manul(String s) {
        setting_tree_conn_mode_manul = s;
    }

    public String getsetting_tree_pin_enable() {
        return setting_tree_pin_enable;
    }

    public void setsetting_tree_pin_enable(String s) {
        setting_tree_pin_enable = s;
    }

    public String getsetting_tree_pin_modify() {
        return setting_tree_pin_modify;
    }

    public void setsetting_tree_pin_modify(String s) {
        setting_tree_pin_modify = s;
    }

    public String getsetting_tree_dev_lock_enable() {
        return setting_tree_dev_lock_enable;
    }

    public void setsetting_tree_dev_lock_enable(String s) {
        setting_tree_dev_lock_enable = s;
    }

    public String getsetting_tree_dev_lock_modify() {
        return setting_tree_dev_lock_modify;
    }

    public void setsetting_tree_dev_lock_modify(String s) {
        setting_tree_dev_lock_modify = s;
    }

    public String getsetting_tree_mess_sms() {
        return setting_tree_mess_sms;
    }

    public void setsetting_tree_mess_sms(String s) {
        setting_tree_mess_sms = s;
    }

    public String getsetting_tree_language_root() {
        return setting_tree_language_root;
    }

    public void setsetting_tree_language_root(String s) {
        setting_tree_language_root = s;
    }

    public String getsetting_tree_net_search() {
        return setting_tree_net_search;
    }

    public void setsetting_tree_net_search(String s) {
        setting_tree_net_search = s;
    }

    public String getsetting_tree_net_mode() {
        return setting_tree_net_mode;
    }

    public void setsetting_tree_net_mode(String s) {
        setting_tree_net_mode = s;
    }

    public String getsetting_tree_update() {
        return setting_tree_update;
    }

    public void setsetting_tree_update(String s) {
        setting_tree_update = s;
    }

    public String getsetting_tree_general() {
        return setting_tree_general;
    }

    public void setsetting_tree_general(String s) {
        setting_tree_general = s;
    }

    public String getsetting_language_change_alert() {
        return setting_language_change_alert;
    }

    public void setsetting_language_change_alert(String s) {
        setting_language_change_alert = s;
    }

    public String getsetting_tree_diagnose_root() {
        return setting_tree_diagnose_root;
    }

    public void setsetting_tree_diagnose_root(String s) {
        setting_tree_diagnose_root = s;
    }

    public String getsetting_tree_userdata_root() {
        return setting_tree_userdata_root;
    }

    public void setsetting_tree_userdata_root(String s) {
        setting_tree_userdata_root = s;
    }

    /**
     * The capital B in Balance is kept in both the field and its accessors. It must be matched
     * exactly.
     */
    public String getsetting_tree_Balance_root() {
        return setting_tree_Balance_root;
    }

    public void setsetting_tree_Balance_root(String s) {
        setting_tree_Balance_root = s;
    }

    public String getsetting_tree_help_root() {
        return setting_tree_help_root;
    }

    public void setsetting_tree_help_root(String s) {
        setting_tree_help_root = s;
    }


    public void setpin_enable_pinrequest(String s) {
        pin_enable_pinrequest = s;
    }

    public String getpin_enable_pinrequest() {
        return pin_enable_pinrequest;
    }

    // Read directly from the shared language map rather than from a field.
    public String getpin_disabled_pinstatus() {
        // Unlike the field-backed getters, each call looks the key up again. The returned text
        // therefore follows whatever map getLanguageMap supplies at call time, and no setter is
        // involved. If the lookup yields null, the toString call throws NullPointerException
        // instead of returning null. A value that is not a String fails the cast with
        // ClassCastException. The key must therefore exist and hold a String before this is
        // called.
        return ((String) CustomizeInit.getLanguageMap().get("pin_disabled_pinstatus")).toString();
    }

    // Read directly from the shared language map rather than from a field.
    public String getpin_enable_pintimeOnly1() {
        // Follows the same rules as getpin_disabled_pinstatus. The key is matched exactly,
        // including the capital O and the trailing 1 in "pin_enable_pintimeOnly1". A key that is
        // missing or spelled differently throws here instead of producing null.
        return ((String) CustomizeInit.getLanguageMap().get("pin_enable_pintimeOnly1")).toString();
    }

    public void setdev_lock_enable_coderequest(String s) {
        dev_lock_enable_coderequest = s;
    }

    public String getdev_lock_enable_coderequest() {
        return dev_lock_enable_coderequest;
    }

    public void setpin_enable_settings_op_pin_current_puk_lable_txtrequest(String s) {
        pin_enable_settings_op_pin_current_puk_lable_txtrequest = s;
    }

    /**
     * The accessor name repeats the long field name in full, including "lable". A shortened or
     * corrected name will not resolve to this pair.
     */
    public String getpin_enable_settings_op_pin_current_puk_lable_txtrequest() {
        return pin_enable_settings_op_pin_current_puk_lable_txtrequest;
    }

    public void setpin_enable_inputerror(String s) {
        pin_enable_inputerror = s;
    }

    public String getpin_enable_inputerror() {
        return pin_enable_inputerror;
    }

    public void setpin_enable_pintimenot(String s) {
        pin_enable_pintimenot = s;
    }

    public String getpin_enable_pintimenot() {
        return pin_enable_pintimenot;
    }

    public void setpin_modify_verifypin(String s) {
        pin_modify_verifypin = s;
    }

    public String getpin_modify_verifypin() {
        return pin_modify_verifypin;
    }

    /**
     * The name spells "sucess" the same way and must be matched exactly.
     */
    public void setpin_enable_sucesspin(String s) {
        pin_enable_sucesspin = s;
    }

    public String getpin_enable_sucesspin() {
        return pin_enable_sucesspin;
    }

    public void setpin_enable_oldpinstr(String s) {
        pin_enable_oldpinstr = s;
    }

    public String getpin_enable_oldpinstr() {
        return pin_enable_oldpinstr;
    }

    public void setpin_enable_newpinstr(String s) {
        pin_enable_newpinstr = s;
    }

    public String getpin_enable_newpinstr() {
        return pin_enable_newpinstr;
    }

    public void setpin_enable_confpinstr(String s) {
        pin_enable_confpinstr = s;
    }

    public String getpin_enable_confpinstr() {
        return pin_enable_confpinstr;
    }

    public void setdev_lock_enable_oldcodestr(String s) {
        dev_lock_enable_oldcodestr = s;
    }

    public String getdev_lock_enable_oldcodestr() {
        return dev_lock_enable_oldcodestr;
    }

    public void setdev_lock_enable_newcodestr(String s) {
        dev_lock_enable_newcodestr = s;
    }

    public String getdev_lock_enable_newcodestr() {
        return dev_lock_enable_newcodestr;
    }

    public void setdev_lock_enable_confcodestr(String s) {
        dev_lock_enable_confcodestr = s;
    }

    public String getdev_lock_enable_confcodestr() {
        return dev_lock_enable_confcodestr;
    }

    public void setdiagnosis_modem_info_txt(String s) {
        diagnosis_modem_info_txt = s;
    }

    public String getdiagnosis_modem_info_txt() {
        return diagnosis_modem_info_txt;
    }

    public void setdiagnosis_operation_info_txt(String s) {
        diagnosis_operation_info_txt = s;
    }

    public String getdiagnosis_operation_info_txt() {
        return diagnosis_operation_info_txt;
    }

    /**
     * Like getMenu_settings, this pair capitalises the name after get/set. The JavaBeans property
     * name still resolves to diagnose_network_status.
     */
    public void setDiagnose_network_status(String s) {
        diagnose_network_status = s;
    }

    public String getDiagnose_network_status() {
        return diagnose_network_status;
    }

    /**
     * This pair has the same capitalisation as the diagnose_network_status pair. Its property name
     * resolves to diagnose_firmware_version.
     */
    public void setDiagnose_firmware_version(String s) {
        diagnose_firmware_version = s;
    }

    public String getDiagnose_firmware_version() {
        return diagnose_firmware_version;
    }

    public void setsim_status_unlocked(String s) {
        sim_status_unlocked = s;
    }

    public String getsim_status_unlocked() {
        return sim_status_unlocked;
    }


    public void setlimit_op_time_volume_minutes_txt(String s) {
        limit_op_time_volume_minutes_txt = s;
    }

    public String getlimit_op_time_volume_minutes_txt() {
        return limit_op_time_volume_minutes_txt;
    }

    public void setlimit_op_reached_80_limit_txt(String s) {
        limit_op_reached_80_limit_txt = s;
    }

    public String getlimit_op_reached_80_limit_txt() {
        return limit_op_reached_80_limit_txt;
    }

    public void setlimit_op_reached_limit_disconnect_txt(String s) {
        limit_op_reached_limit_disconnect_txt = s;
    }

    public String getlimit_op_reached_limit_disconnect_txt() {
        return limit_op_reached_limit_disconnect_txt;
    }

    public void setlimit_op_set_recurrence_every_txt(String s) {
        limit_op_set_recurrence_every_txt = s;
    }

    public String getlimit_op_set_recurrence_every_txt() {
        return limit_op_set_recurrence_every_txt;
    }

    public void setstatistic_to(String s) {
        statistic_to = s;
    }

    public String getstatistic_to() {
        return statistic_to;
    }

    public void setstatistic_show(String s) {
        statistic_show = s;
    }

    public String getstatistic_show() {
        return statistic_show;
    }

    public void setstatistic_start_time(String s) {
        statistic_start_time = s;
    }

    public String getstatistic_start_time() {
        return statistic_start_time;
    }

    public void setstatistic_disconnect_time(String s) {
        statistic_disconnect_time = s;
    }

    public String getstatistic_disconnect_time() {
        return statistic_disconnect_time;
    }

    public void setstatistic_duration(String s) {
        statistic_duration = s;
    }

    public String getstatistic_duration() {
        return statistic_duration;
    }

    public void setstatistic_data_send(String s) {
        statistic_data_send = s;
    }

    public String getstatistic_data_send() {
        return statistic_data_send;
    }

    public void setstatistic_data_receive(String s) {
        statistic_data_receive = s;
    }

    public String getstatistic_data_receive() {
        return statistic_data_receive;
    }

    public void setstatistic_current_data(String s) {
        statistic_current_data = s;
    }

    public String getstatistic_current_data() {
        return statistic_current_data;
    }

    public void setstatistic_current_time(String s) {
        statistic_current_time = s;
    }

    public String getstatistic_current_time() {
        return statistic_current_time;
    }

    /**
     * The spelling "increaseing" is part of the field and accessor names and must be used as
     * written.
     */
    public void setstatistic_increaseing_mode(String s) {
        statistic_increaseing_mode = s;
    }

    public String getstatistic_increaseing_mode() {
        return statistic_increaseing_mode;
    }

    public void setstatistic_continuous(String s) {
        statistic_continuous = s;
    }

    public String getstatistic_continuous() {
        return statistic_continuous;
    }

    public void setstatistic_increase_15_minutes(String s) {
        statistic_increase_15_minutes = s;
    }

    public String getstatistic_increase_15_minutes() {
        return statistic_increase_15_minutes;
    }

    public void setstatistic_reset(String s) {
        statistic_reset = s;
    }

    public String getstatistic_reset() {
        return statistic_reset;
    }

    public void setstatistic_statistic_mode(String s) {
        statistic_statistic_mode = s;
    }

    public String getstatistic_statistic_mode() {
        return statistic_statistic_mode;
    }

    public void setstatistic_history_statistic(String s) {
        statistic_history_statistic = s;
    }

    public String getstatistic_history_statistic() {
        return statistic_history_statistic;
    }

    public void setstatistic_real_time_speed(String s) {
        statistic_real_time_speed = s;
    }

    public String getstatistic_real_time_speed() {
        return statistic_real_time_speed;
    }

    public void setlimit_op_limit_reach_disconnect_txt(String s) {
        limit_op_limit_reach_disconnect_txt = s;
    }

    public String getlimit_op_limit_reach_disconnect_txt() {
        return limit_op_limit_reach_disconnect_txt;
    }

    /**
     * The misspelling "sucess" is part of the field and accessor names. Any lookup by name must
     * use it as written.
     */
    public void setlimit_op_set_sucess_txt(String s) {
        limit_op_set_sucess_txt = s;
    }

    public String getlimit_op_set_sucess_txt() {
        return limit_op_set_sucess_txt;
    }

    public void setlimit_op_warn_set_data_limit_txt(String s) {
        limit_op_warn_set_data_limit_txt = s;
    }

    public String getlimit_op_warn_set_data_limit_txt() {
        return limit_op_warn_set_data_limit_txt;
    }

    /**
     * This pair also uses the plural statistics_ prefix and must be called by this exact spelling.
     */
    public void setstatistics_op_notes(String s) {
        statistics_op_notes = s;
    }

    public String getstatistics_op_notes() {
        return statistics_op_notes;
    }

    public void setlimit_op_warn_set_time_limit_txt(String s) {
        limit_op_warn_set_time_limit_txt = s;
    }

    public String getlimit_op_warn_set_time_limit_txt() {
        return limit_op_warn_set_time_limit_txt;
    }

    public void setsettings_op_options_sms_success_set(String s) {
        settings_op_options_sms_success_set = s;
    }

    public String getsettings_op_options_sms_success_set() {
        return settings_op_options_sms_success_set;
    }

    /**
     * The field name uses the plural statistics_ prefix, unlike most statistic_ fields. Lookups by
     * exact accessor name must use that spelling.
     */
    public void setstatistics_new_wrong_period(String s) {
        statistics_new_wrong_period = s;
    }

    public String getstatistics_new_wrong_period() {
        return statistics_new_wrong_period;
    }


}
