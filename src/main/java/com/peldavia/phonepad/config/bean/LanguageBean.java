/*
 * Stores one language's interface texts as private String fields. Each field is filled through a
 * setter and read back through a getter, and a field no setter has written reads as null. Most
 * getters return the stored reference unchanged. Four getters pass it through
 * getCardReferenceInfo, which asks DeviceService for the product network type on every call and,
 * for CDMA, has TextUtil replace "SIM/USIM" with "UIM" in the returned value. Four more getters
 * append PublicConfig.blankString, and two getters have no field and read their text from
 * CustomizeInit.getLanguageMap() on each call.
 */
package com.peldavia.phonepad.config.bean;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.config.business.CustomizeInit;

/*
 * Holder for the interface text strings of one language.
 */
public class LanguageBean {

    /**
     * Every field below starts as null and changes only through its setter, which stores the given
     * reference without checks. A getter returns whatever was last stored, null included, except
     * the handful that add a suffix or swap the card wording. A language whose data never sets a
     * key reads back null for it, so callers that print a label directly get null, not a fallback
     * text.
     */
    private String application_layout_style; // 应用程序皮肤
    private String sms_op_mouse_righkeyt_menu_copy_tolocal_txt; // 复制信息到本地收件箱
    /**
     * The three size units and the three speed units are separate fields with separate accessor
     * pairs. Picking KB, MB or GB for a given byte count is left to the caller; this class only
     * holds the unit words.
     */
    private String flux_unit_KB_txt; // 流量显示单位KB/MB/GB
    private String flux_unit_MB_txt;
    private String flux_unit_GB_txt;
    private String flux_unit_KB_S_txt;
    private String flux_unit_fluxspeed_kbps_txt;
    private String flux_unit_fluxspeed_Mbps_txt;
    private String application_name_txt; // 应用名
    private String sim_status_invalid; // SIM卡无效状态
    private String sim_status_invalid_alert; // SIM卡无效提示
    private String sim_status_ready; // SIM卡就绪状态
    private String other_device_detected_txt;
    private String guage_Equipment;
    private String file_0;
    private String file_1;
    private String connection_op; // 连接操作
    private String connection_op_ProfileName; // 连接配置名
    private String setting_op_ProfileName; // 连接配置名
    private String connection_op_Connect; // 连接
    private String connection_op_disconnecting; // 正在断开连接
    private String connection_op_Close_Connect; // 断开连接
    private String connection_op_Connecting; // 正在建立连接
    private String connection_op_Connect_Redial; // 重新连接
    private String connection_op_Connect_Fail; // 连接失败
    private String connection_op_Adapt_Connect; // 自动配置连接
    private String connection_op_Connect_No_apn; // 根据运营商调制解调器没有APN
    private String connection_failed_to_connect; // 连接失败
    private String statistics_op; // 流量操作
    private String statistics_op_Transfer;
    private String statistics_op_TransferTime;
    private String statistics_op_Upload;
    private String statistics_op_Speed;
    private String statistics_op_Data;
    private String statistics_op_Download;
    private String statistics_op_TimeLastReset;
    private String statistics_op_Daily;
    /**
     * The capitalised field name is reached through getStatistics_Note and setStatistics_Note. The
     * setter's parameter is spelled statistics_note, so it differs in case from the field. For
     * that reason the assignment there needs no this. prefix to avoid shadowing.
     */
    private String Statistics_Note;
    private String statistics_op_UploadedData;
    private String statistics_op_DownloadedData;
    private String statistics_op_Monthly;
    private String statistics_op_Yearly;
    private String statistics_op_mouse_righkeyt_menu_ResetStatistics_Confirm;
    private String limit_op_confirm_reset_all_statis_txt;
    /**
     * The setter for this field is setsms_op, and its parameter is named sms_txt. The stored text
     * is the same one getsms_op returns.
     */
    private String sms_op; // 短信
    private String sms_op_all_txt; // 所有分组
    /**
     * This text is never returned raw. getsms_op_u_sim_txt runs it through getCardReferenceInfo,
     * so on a CDMA product the "SIM/USIM" wording is replaced by "UIM" at read time. The stored
     * value itself keeps its original form.
     */
    private String sms_op_u_sim_txt; // U_SIM卡
    private String sms_op_device_txt; // 本地短信
    private String sms_op_group_txt; // 分组管理
    private String sms_op_ungrouped_txt; // 未分组
    private String sms_op_pc_txt; // 本地短信
    private String sms_op_inbox_txt; // 收件箱
    private String sms_op_outbox_txt; // 已发送
    private String sms_op_draft_txt; // 草稿箱
    private String sms_op_favorite_txt; // 被标记
    private String sms_op_dustbin_txt; // 回收站
    private String sms_op_reports_txt; // 报告
    private String sms_op_number_name_txt; // 姓名/号码
    private String sms_op_content_txt; // 内容
    private String sms_op_time_txt; // 时间
    private String sms_op_text_msg_count_txt; // 短信数
    private String sms_op_new_txt; // 新建短信
    private String sms_op_send_txt_to_txt; // 收件人
    private String sms_op_sms_number_txt; // 号码
    private String sms_op_send_txt; // 发送短信
    private String sms_op_save_txt; // 保存草稿
    private String sms_op_tel_number_null_txt;
    private String phonebook_op_prompt_read_data_txt;
    private String sms_op_save_only_one_num_txt;
    private String sms_op_mouse_righkeyt_menu_btn_reply_txt;
    private String sms_op_mouse_righkeyt_menu_btn_forward_txt;
    private String sms_op_mouse_righkeyt_menu_savenumber_txt;
    private String sms_op_mouse_righkeyt_menu_del_all_txt;
    private String sms_op_mouse_righkeyt_menu_search_txt;
    private String sms_op_mouse_righkeyt_menu_save_to_favorite_txt;
    private String sms_op_mouse_righkeyt_menu_move_all_tolocal_txt;
    private String phonebook_op;
    private String sms_op_max_num_select_txt;
    private String sms_op_alert_max_num_select_txt; // 不能选择超过50条
    private String sms_op_confirm_delete_sms_txt; // 确定删除选中短信？
    private String sms_op_name_txt; // 姓名
    private String sms_op_number_type_txt; // 号码类型
    private String sms_op_number_txt; // 号码
    /**
     * Read only through getCardReferenceInfo, like sms_op_u_sim_txt, so the SIM wording depends on
     * the product network type reported at the moment of the call.
     */
    private String sms_op_sms_sms_op_sms_sim_full_txt; // 本地短信空间已满
    /**
     * Exposed under the names getsettings_op_sms_save_to_local_txt and
     * setsettings_op_sms_save_to_local_txt rather than under its own name. Its getter returns the
     * text unchanged, unlike the SIM counterpart below.
     */
    private String saveToLocal; // 保存到本地
    /**
     * Exposed as getsettings_op_sms_save_to_sim_txt and setsettings_op_sms_save_to_sim_txt. The
     * getter applies getCardReferenceInfo, so this label and saveToLocal differ in treatment: only
     * this one changes on a CDMA product.
     */
    private String saveInSim; // 保存到SIM卡
    private String sms_op_confirm_export_all_sms_txt; // 确定全部导出？
    private String sms_op_confirm_export_select_sms_txt; // 确定导出选中的短信？
    private String sms_op_export_sms_successful_txt; // 导出短信成功
    private String sms_op_move_to_txt; // 移动到
    private String sms_op_move_all_to_txt;
    private String sms_op_copy_sms_to_txt; // 复制到
    private String sms_op_copy_all_sms_to_txt;
    private String sms_op_confirm_move_all_to_device_txt; // 确定移动所有短信到本地
    private String sms_op_confirm_move_to_device_txt; // 确定移动选中的短信到本地？
    private String sms_op_confirm_move_all_to_sim_txt; // 确定移动所有短信到U_SIM？
    private String sms_op_confirm_move_to_sim_txt; // 确定移动选中的短信到U_SIM?
    private String sms_op_confirm_copy_all_to_device_txt; // 确定复制所有短信到本地?
    private String sms_op_confirm_copy_to_device_txt; // 确定复制选中的短信到本地？
    private String sms_op_confirm_copy_all_to_sim_txt; // 确定复制所有短信到U_SIM？
    private String sms_op_confirm_copy_to_sim_txt; // 确定复制选中的短信到U_SIM？
    private String new_text_message; // 新短信
    private String txt_cancelling; // 取消中
    private String sms_op_sending_sms_txt; // 发送正在发送
    private String sms_op_send_sucess_txt; // 发送成功
    private String sms_op_send_failure_txt; // 发送失败
    private String sms_op_confirm_move_select_tolocal_txt; // 确定移动选中的短信到本机
    private String sms_op_confirm_move_all_tolocal_txt; // 确定移动所有短信到本机
    private String sms_op_moving_msg_txt; // 正在移动
    private String sms_op_confirm_copy_all_sms_to_txt;
    private String sms_op_confirm_copy_selected_sms_to_txt;
    private String sms_op_confirm_new_message_view_txt;
    private String call_op_call_txt; // 通话
    /**
     * Reached through getCallLog and setCallLog, not through accessors named after the field. The
     * getter appends PublicConfig.blankString, so it never returns null even when this field was
     * never set.
     */
    private String call_op_log_txt; // 通话记录
    private String call_op_option_visual_prompt_txt;
    private String call_op_option_ringtone_txt; // 振铃
    private String call_op_general_txt; // 通用
    private String call_op_new_incoming_call_txt; // 新来电
    private String call_op_btn_answer_txt; // 接听
    private String call_op_btn_refuse_txt; // 拒绝
    private String call_op_status_incoming_txt; // 来电
    private String call_op_status_talking_txt; // 通话中
    private String call_op_status_closed_txt; // 结束
    private String call_op_status_calling_txt; // 呼叫
    private String call_op_status_emergent_calling_txt;
    private String call_op_status_emergent_call_connecting_txt;
    private String call_op_status_connecting_txt;
    private String call_op_no_number_txt;
    private String call_op_wrong_number_txt; // 号码错误
    private String call_op_confirm_delete_txt; // 确定删除？
    private String call_op_confirm_clear_all_txt; // 确定删除全部？

    private String limit_op_set_period_txt; // 设置周期
    private String recurrence; // 周期设置
    private String limit_op_set_limit_txt; // 设置限制
    private String limit_op_set_warnings_txt; // 设置提醒
    private String start_Date; // 开始时间
    private String limit_op_data_volume_limit_txt; // 流量数据限额
    private String limit_op_time_volume_limit_txt; // 连接时间限额
    private String limit_op_time_volume_hours_txt; // 时
    private String limit_op_reset_counter_txt; // 重置计数器
    private String limit_op_reached_limit_txt;
    private String statistic_received_rate;
    private String statistic_transport_rate;
    private String limit_op_almost_time_reached_limit_txt; // 接近连接时间限额
    private String limit_op_donot_show_message_txt; // 不在提醒
    private String limit_op_current_total_data_volume_txt;
    private String limit_op_msg_volume_approximate_txt; // 即将达到限制
    private String limit_op_current_total_time_volume_txt; // 你当前已使用连接时间总量
    private String txt_ok;
    private String limit_op_warn_title_message_txt;

    private String statisticsBar_Message;
    private String call_op_confirm_not_exit_call_txt; // 不能退出通话
    private String call_op_confirm_not_setup_dialing_txt;
    private String phonebook_op_righkeyt_menu_newgroup_txt; // 新建组
    private String phonebook_op_righkeyt_rename_txt; // 重命名
    private String phonebook_op_righkeyt_delgroup_txt; // 删除组
    private String phonebook_op_righkeyt_mass_sms_txt; // 群发短信
    private String phonebook_op_righkeyt_group_sms_txt; // 组群发
    private String phonebook_op_mobile_number_txt; // 手机号码
    private String phonebook_op_office_number_txt; // 办公室电话
    private String phonebook_op_home_number_txt; // 家庭电话
    private String phonebook_op_mail_box_txt; // 电子邮箱
    private String phonebook_op_storage_location_txt; // 存储位置
    private String phonebook_op_remarks_txt; // 备注
    private String phonebook_op_norecord_txt; // 无记录
    /**
     * getgoto_homepage_btn_txt appends PublicConfig.blankString to this value on every read. The
     * stored text and the returned text therefore are not the same string.
     */
    private String goto_homepage_btn_txt; // 回到首页
    private String phonebook_op_righkeyt_menu_new_contact;
    private String phonebook_op_righkeyt_menu_editContact_txt; // 编辑联系人
    private String phonebook_op_righkeyt_menu_delcontact_txt; // 删除联系人
    private String phonebook_op_righkeyt_menu_remove_from_group_txt; // 从组里删除
    private String phonebook_op_righkeyt_menu_sendsms_txt; // 发短信
    private String phonebook_op_righkeyt_menu_import_txt; //导入
    private String phonebook_op_righkeyt_menu_export_sel_txt; //导出选中的
    private String phonebook_op_righkeyt_menu_export_all_txt; //导出全部

    private String settings_op_language_txt; //语言
    private String settings_op_pin_op_unlock_pin_txt; //激活PUK
    private String txt_cancel;
    private String settings_op_options_sms_browse_txt; //浏览
    private String settings_op_options_sms_test_txt; //测试
    private String settings_op_options_sms_audio_file_err_txt; //音频文件错误
    private String settings_op_options_sms_btn_stop_txt; //停止
    private String settings_op_options_apn_op_dialup_txt; //拨号
    private String settings_op_options_apn_op_apn_table_p_txt; //预定义
    private String menu_actions; // 选项
    private String settings_op_options_apn_op_apn_txt2; //APN
    private String settings_op_options_apn_op_authentication_user_name_txt; //登录用户名
    private String settings_op_options_apn_op_authentication_password_txt; //登录密码
    private String txt_delete;
    private String settings_op_options_apn_op_del_prompt_txt; //是否删除当前配置
    private String settings_op_options_apn_op_btn_yes_txt; //是
    private String settings_op_options_apn_op_btn_no_txt; //否
    private String settings_op_options_apn_op_btn_edit_txt; //未编辑APN
    private String menu_actions_unlock; // 选项-已激活PUK
    private String settings_op_options_apn_op_export_txt; //导出
    private String settings_op_options_network_searching_txt; //正在搜索网络
    private String settings_op_options_network_regist_txt; //正在注册网络
    private String settings_op_options_network_registsucc_txt; //注册网络成功
    private String settings_op_options_network_confirm_reg_previous_networks_txt; //是否注册之前的网络类型
    private String settings_op_options_apn_op_lable_ipset_txt; //IP地址设置
    private String settings_op_options_apn_op_btn_advance_txt;
    private String settings_op_options_apn_op_static_txt;
    private String settings_op_options_apn_op_dynamic_txt;
    private String settings_op_options_apn_op_lable_ip_txt; //IP
    private String settings_op_options_apn_op_lable_dnsset_txt; //DNS设置
    private String settings_op_options_apn_op_lable_primary_dns_txt; //首选DNS
    private String settings_op_options_apn_op_lable_secondary_dns_txt; //备用DNS
    private String settings_op_options_update_enable_Auto_txt; //启用自动更新
    private String settings_op_options_update_disable_Auto_txt; //禁用自动更新
    private String getOnline_download_now; //更新版本
    private String getOnline_download_success_is_update; //下载更新成功
    private String getOnline_download_failure_is_update; //下载更新失败
    private String getOnline_file_exist_is_update; //当前版本已是最新版本，不用更新！
    private String getOnline_download_connection_timeout; //网络连接超时
    private String getOnline_upgrade_failure; //修改失败
    /**
     * The accessor pair for this field is setgetOnline_upgrade_succes and
     * getgetOnline_upgrade_succes, whose names end in succes while the field ends in success.
     * Searching by the field name alone misses them.
     */
    private String getOnline_upgrade_success; //修改成功
    private String settings_op_options_general_txt; //常规
    private String settings_op_options_network_nettype_Auto_txt;
    private String settings_op_options_network_nettype_gsm_only_txt;
    private String settings_op_options_network_nettype_wcdma_only_txt;
    private String settings_op_options_network_nettype_wcdma_prefered_txt;
    private String settings_op_options_network_nettype_cdma_only_txt;
    private String settings_op_options_network_nettype_evdo_only_txt;
    private String settings_op_options_network_nettype_hybrid_txt;
    private String settings_op_options_network_nettype_auto_search_txt; //自动搜索 
    private String settings_op_options_network_nettype_manual_search_txt; //手动搜索 
    private String settings_op_options_network_nettype_operator_txt; //网络运营商 
    private String settings_op_options_network_regist_status_txt; //当前状态： 
    private String settings_op_options_network_nettypes_txt; //网络类型： 
    private String settings_op_options_network_regist_available_txt; //可用  
    private String settings_op_options_network_regist_forbidden_txt; //禁用
    private String help_op_help_online_txt;
    private String help_op_help_prompt_txt;
    private String sms_prompt_delete_sms_txt;
    private String phone_prompt_delete_phone_txt;
    private String help_op_help_msg_open_online_fail_txt;
    private String help_op_help_txt; //帮助
    private String help_op_help_copyright_txt; //版权
    private String help_op_help_module_txt; //模块    
    private String help_op_help_version_txt; //版本     
    private String help_op_help_txt_Warning;
    private String application_unload_information; //警告
    private String settings_op_options_network_terminate_current_con_txt; //切换网络将中断当前网络维持的连接，是否继续？
    private String application_salver_mouse_righkeyt_menu_AboutUSBmodem; //关于stick   
    private String settings_op_apn_del_profile_txt; //是否删除该配置？}
    private String settings_op_apn_suggest1_txt; //请输入APN
    private String sms_op_save_changes_txt; //是否保存对短信的更改 
    private String title_show_number_txt; //显示号码
    private String nck_enable_nckrequest;

    private String phonebook_op_filed_mapping_txt; //字段映射
    private String phonebook_op_filed_txt; //字段
    private String phonebook_op_label_from_txt; //内容来自
    private String phonebook_op_label_value_txt; //取值情况
    private String phonebook_op_label_importing_txt; //正在导入内容...
    private String txt_deleting; //正在删除数据
    private String phonebook_op_prompt_hasmoved_txt; //已经成功移动了"指定数目"个联系人！
    private String phonebook_op_prompt_hasimported_txt; //已经全部成功导入
    private String phonebook_op_prompt_hasexported_txt; //已经成功导出
    private String phonebook_op_prompt_whetherdelete_txt; //是否移动到组 ?
    private String phonebook_op_prompt_whetherdelete_txt_group_txt; //是否从此组删除 ?
    private String phonebook_op_contact_copy_succ_full_txt;
    private String phonebook_op_contact_full_txt;
    private String imported;
    private String successed;
    private String phonebook_op_prompt_error_email_txt; //[Email]属性只支持邮箱的输入：xxxxxx@xxx.xxx.xx
    private String phonebook_op_prompt_exists_phone_txt; //已经存在相同的电话号码：
    private String phonebook_op_prompt_empty_group_name_txt; //组名长度不能为空？
    private String phonebook_op_prompt_drag_txt; //在同一组中进行顺序移动？
    private String phonebook_op_prompt_exists_group_txt; //已有相同的组名？
    private String warn; //提示
    private String simCenter; //中心
    private String smsLever1; //标准
    /**
     * An upper-case field reached through getMSISDN and setMSISDN. The setter parameter is msisdn,
     * so the assignment writes the field without a this. prefix.
     */
    private String MSISDN;
    private String sms_op_msg_sms_precent_unread_txt;
    private String smsLever3; //发送预先分配的证书/校验和
    private String smsLever4; //消息事务不会被校验
    private String settings_op_firmware_version_txt; //固件版本号
    private String about_ui_version_txt; //终端版本号
    private String about_hardware_version_txt; //硬件版本号
    private String settings_op_pin_modifypin_fail_txt; //请重设输入
    private String settings_op_pin_modifypin_fail_txt1; //后还可尝试
    private String settings_op_pin_modifypin_fail_txt2; //次
    private String settings_op_pin_modifypin_fail_txt3; //是错误的
    private String settings_op_pin_modifypin_fail_txt4; //次后,验证PIN码失败,请卡服务商解锁
    private String settings_op_pin_modifypin_fail_txt5; //重试次数耗尽
    private String settings_op_pin_modifypin_fail_txt6; //修改失败
    private String settings_op_pin_op_unlock_pin_txt_Right; //已解锁
    private String settings_op_pin_op_enpin_txt_Right; //已启用
    private String settings_op_pin_op_enpin_txt_Right2; //已禁用
    private String settings_op_pin_op_enter_pin_txt_Right; // 已验证并转入
    private String unknown; // 未知
    /**
     * This field is exposed only as getPuk and setPuk. Its own name appears in no accessor, so
     * changes to the PUK label go through those two methods.
     */
    private String settings_op_pin_current_puk_lable_txt; //请输入新PUK
    private String settings_op_options_msg_apn; //上传[APN]文件，为空则为默认APN文件
    /**
     * Accessed through getoption_apn_file_exist and setoption_apn_file_exist, which spell the name
     * fully in lower case while the field mixes cases.
     */
    private String option_Apn_File_Exist; //上传的为非HISS APN文件，确定要覆盖终端的vendor_apn.xml吗？
    /**
     * Accessed through getimport_file_not_exist and setimport_file_not_exist, again lower case
     * where the field is not.
     */
    private String import_File_Not_Exist;
    private String option_Apn_File_Save_As; //另存为
    private String showLargerNumber_1; //以显示更大的号码，可在 [ 通话设置 ] 里取消勾选本选项。

    private String other_prepaid_txt; // 预付费
    private String other_postpaid_txt; // 后付费

    private String help_op_help_about_txt; // 关于
    private String help_op_help_fqa_txt; // 常见问题
    private String help_op_help_website_txt;

    private String diagnosis_network_status_txt; // 数据网络状态
    private String diagnosis_network_settings_txt; // 网络设置
    private String diagnosis_app_port_txt; // 应用程序端口
    private String diagnosis_device_name_txt; // 设备名称
    private String diagnosis_pin_status_txt; // PIN状态
    private String diagnosis_ps_network_attached_txt; // PS网络附着
    private String diagnosis_ps_register_txt; // PS注册
    private String diagnosis_cs_register_txt; // CS注册
    private String diagnosis_signal_strength_txt; // 信号强度
    private String diagnosis_network_code_txt; // 网络代码
    private String diagnosis_selection_network_mode_txt; // 选择网络模式
    private String other_ready_txt; // 就绪
    private String other_initializing_txt; // 初始化
    private String other_no_device_txt; // 无设备
    private String other_no_u_sim_txt; // 无UIM卡
    private String other_not_registered_txt; // 未注册
    private String other_registered_txt; // 已注册
    private String other_registering_txt; // 正在注册
    private String other_register_deny_txt; // 拒绝注册
    private String other_roaming_txt; // 漫游
    private String other_not_attached_txt; // 未附着
    private String other_attached_txt; // 已附着
    private String other_automatic_txt; // 自动
    private String other_manual_txt; // 手动

    private String cdma_diagnosis_msg_in_device_txt;

    /**
     * Read by getRoamig_dialog and written by setRoaming_dialog. The getter name lacks the second
     * n while the setter and field have it, so the two accessors do not share a spelling.
     */
    private String roaming_dialog; //您当前在国内漫游
    private String roaming_alert2;
    private String roaming_alert3;
    private String setting_network_unlocked;
    private String online_upgrade_enable_check_Days;

    private String setting_registered_plmn; //拜访网络时使用,请检查
    private String setting_enable; //允许
    private String setting_disable; //禁止

    private String setting_tree_pin_root; //PIN码设置
    private String setting_tree_mess_root; //短消息设置
    private String setting_tree_net_root; //网络设置
    private String setting_tree_conn_sound; //连接声音[Y]
    private String txt_connection;
    private String setting_tree_conn_type; //连接配置
    private String setting_tree_conn_mode; //连接方式
    private String setting_tree_conn_mode_auto; //自动
    private String setting_tree_conn_mode_manul; //手动
    private String setting_tree_pin_enable; //是否启用PIN码
    private String setting_tree_pin_modify; //更改PIN码
    private String setting_tree_dev_lock_enable; //是否启用设备锁
    private String setting_tree_dev_lock_modify; //修改锁定密码
    private String setting_tree_mess_sms; //短消息
    private String setting_tree_language_root; //语言
    private String setting_tree_net_search; //搜索网络
    private String setting_tree_net_mode; //网络模式
    private String setting_tree_update; //在线升级
    private String setting_tree_general; //常规
    private String setting_tree_diagnose_root; //诊断
    private String setting_tree_userdata_root; //个人信息
    private String setting_tree_Balance_root;
    private String setting_tree_help_root; //帮助

    private String setting_language_change_alert; //更换语言需要重新启动应用程序

    private String pin_enable_pinrequest; //是否启动PIN码保护, 请输入PIN码
    private String dev_lock_enable_coderequest; //是否启动设备锁, 请输入密码
    private String pin_enable_settings_op_pin_current_puk_lable_txtrequest;
    private String pin_enable_inputerror;
    private String pin_enable_pintimenot;
    private String pin_modify_verifypin; //应用程序当前处于PIN码已验证状态,确定修改PIN码吗?
    private String pin_enable_sucesspin; //PIN码是否正确? 应用程序当前处于未验证状态,您需要处于已验证状态时才可操作该设置。
    private String pin_enable_oldpinstr; //请输入旧PIN码(输入前8个字符)：
    private String pin_enable_newpinstr; //请输入新PIN码(输入前8个字符)：
    private String pin_enable_confpinstr; //请确认新PIN码(输入前8个字符)：
    private String dev_lock_enable_oldcodestr; //请输入旧密码(输入前8个字符)：
    private String dev_lock_enable_newcodestr; //请输入新密码(输入前8个字符)：
    private String dev_lock_enable_confcodestr; //请确认新密码(输入前8个字符)：
    private String diagnosis_modem_info_txt; //Modem信息
    private String diagnosis_operation_info_txt; //操作信息
    private String diagnose_network_status; //网络状态
    private String diagnose_firmware_version; //固件版本
    private String sim_status_unlocked; // U_IMM卡已解锁

    /**
     * One of the few camel-case fields. Its accessors are getInitLanguageErrorInfo and
     * setInitLanguageErrorInfo, following the bean convention rather than the lowercase
     * get-plus-field-name form most of this class uses.
     */
    private String initLanguageErrorInfo;

    private String prompt_File_Rewtite;
    private String prompt_File_Rewtite_Confirm;


    private String other_show_device_detecting_txt;
    private String other_show_device_loat_txt1;

    /**
     * Returned through getCardReferenceInfo, so the "SIM/USIM" to "UIM" swap applies here as well.
     * The setter stores the unswapped text.
     */
    private String other_show_device_detecting_ucard_txt;

    private String settings_op_options_network_nettype_gsm_txt;
    private String settings_op_options_network_nettype_gprs_txt;
    private String settings_op_options_network_nettype_edge_txt;
    private String settings_op_options_network_nettype_3g_txt;
    private String settings_op_options_network_nettype_hsdpa_txt;
    private String settings_op_options_network_nettype_hsupa_txt;
    private String settings_op_options_network_nettype_hspa_txt;
    private String settings_op_options_network_nettype_hspa_txt2;
    private String settings_op_options_network_nettype_amps_txt;
    private String settings_op_options_network_nettype_cdma_txt;
    private String settings_op_options_network_nettype_gsp_gprs_txt;
    private String settings_op_options_network_nettype_hdr_txt;
    private String settings_op_options_network_nettype_gps_txt;
    private String settings_op_options_network_nettype_gsm_3g_txt;
    private String settings_op_options_network_nettype_cdma_hdr_hybrid_txt;
    private String stk_title_txt;
    private String service_title_txt;
    private String myapp_title_txt;
    private String stk_btn_back_txt;
    private String stk_btn_select_txt;
    private String stk_btn_close_txt;

    private String txt_copying; //正在复制数据
    private String device_device_found_txt; //找到HA64161模式，正在安装驱动...
    private String device_modem_occupied_txt; //对不起，您的GSM modem为外设,应用程序不能进行初始化。
    private String phonebook_op_prompt_hascopyed_txt;

    // USSD
    private String Ussd;
    private String ussd_topup_cancel_txt2;

    /**
     * getwatch_tv_btn_name_txt appends PublicConfig.blankString. The stored value stays as set.
     */
    private String watch_tv_btn_name_txt;
    private String watch_tv_open_fail_dialog_message_txt; // 观看电视失败
    private String settings_op_Apn_dail_type_none_txt;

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

    private String statistic_connected_time;
    private String statistic_received_data;
    private String statistic_sent_data;

    private String application_online_quit_information;


    /**
     * Accessed through getNDIS_Tree_Node_General and setNDIS_Tree_Node_General. The setter
     * parameter is nDIS_Tree_Node_General, which differs from the field in its first letter, so
     * the assignment writes the field directly without this.
     */
    private String NDIS_Tree_Node_General;


    private String limit_op_txt;
    private String statistics_op_notes;
    private String settings_op_options_sms_success_set;
    private String statistics_new_wrong_period;
    private String txt_connection_setting;
    private String txt_conn_status_connected;
    private String txt_conn_status_disconnect;
    /**
     * Read by getsms_inbox_show_type but written by setsms_inbox_show_typep. The setter name
     * carries a trailing p that the field and getter do not have.
     */
    private String sms_inbox_show_type;

    private String dail_mode_ppp_txt;
    private String dail_mode_nids_txt;

    private String app_operation_failed_txt;

    private String tab_title_quicklink_txt;
    private String tab_internet; // 上网
    private String tab_application; // 应用程序
    private String tab_email; // 邮箱

    private String prompt_6; //{6} 已经成功导出简体花名册 ?

    private String settings_op_options_sms_sms_center_txt; //短信中心
    private String settings_op_options_sms_sms_report_txt; //短信报告

    private String settings_userdata_username_txt; //姓名
    private String settings_userdata_usergender_txt; //性别
    private String settings_userdata_userage_txt; //年龄
    private String settings_userdata_usermobile_txt; //手机
    private String settings_userdata_useremail_txt; //邮箱

    private String dail_mode_male_txt;
    private String dail_mode_female_txt;

    private String settings_op_options_userupload_success_set; //个人信息设置成功
    private String settings_op_options_sms_sms_new_txt;//新消息指示
    private String settings_op_options_sms_sms_new_storage;//短信存入
    private String settings_op_language_setdefault_txt; //设为默认语言：中文
    private String settings_op_language_canceldefault_txt; //显示语言将成功切换为：英文

    private String settings_op_network_con_sound_txt;
    private String settings_op_network_discon_sound_txt;

    /**
     * The trailing empty statement after the semicolon has no effect on the declaration; the field
     * is an ordinary String like the rest.
     */
    private String settings_op_apn_authtype_txt;; //认证类型
    private String settings_op_apn_dail_txt;; //拨号类型
    
    

    private String settings_op_network_con_predefined_txt;
    public String getsettings_op_options_network_nettype_hspa_txt2() {
		return settings_op_options_network_nettype_hspa_txt2;
	}
	public void setsettings_op_options_network_nettype_hspa_txt2(
			String settings_op_options_network_nettype_hspa_txt2) {
		this.settings_op_options_network_nettype_hspa_txt2 = settings_op_options_network_nettype_hspa_txt2;
	}
	/**
	 * Accessed as getMenu_settings and setMenu_settings, which capitalise the first letter after
	 * get and set unlike most accessors here.
	 */
	private String menu_settings;

    /**
     * 获取 stk_title_txt 属性值
     *
     * @return stk_title_txt 属性值
     */
	public String getstk_title_txt() {
		return stk_title_txt;
	}


	/**
	 * 设置 stk_title_txt 属性值
	 *
	 * @param stk_title_txt
	 *        stk_title_txt 属性值
	 */
	public void setstk_title_txt(String stk_title_txt) {
		this.stk_title_txt = stk_title_txt;
	}
	
	public String getservice_title_txt() {
		return service_title_txt;
	}

	/**
	 * Holds translated UI strings covering diagnosis, statistics, help,
	 * connection and other status texts, with getter and setter pairs.
	 */



	
	
	
	

	
	
	
	
	public void setservice_title_txt(String service_title_txt) {
		this.service_title_txt = service_title_txt;
	}
	public String getmyapp_title_txt() {
		return myapp_title_txt;
	}
	public void setmyapp_title_txt(String myapp_title_txt) {
		this.myapp_title_txt = myapp_title_txt;
	}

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
		// Returns settings_op_pin_current_puk_lable_txt. The short name getPuk is the only read
		// path for that field, so renaming or moving the field means updating this method and
		// setPuk together.
		return settings_op_pin_current_puk_lable_txt;
	}

	/**
	 * Writes settings_op_pin_current_puk_lable_txt, the same field getPuk reads. A value set here
	 * is what getPuk returns next, with no transformation.
	 */
	public void setPuk(String puk) {
		this.settings_op_pin_current_puk_lable_txt = puk;
	}

	/**
	 * Uses the capitalised getUnknown and setUnknown form. Both forms of accessor naming occur in
	 * this class, so the field name does not by itself tell which form its accessors use.
	 */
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

	public void setApplication_salver_mouse_righkeyt_menu_AboutUSBmodem(
			String application_salver_mouse_righkeyt_menu_AboutUSBmodem) {
		this.application_salver_mouse_righkeyt_menu_AboutUSBmodem = application_salver_mouse_righkeyt_menu_AboutUSBmodem;
	}

	/**
	 * getFile_0 and getFile_1 follow the capitalised accessor form. They read file_0 and file_1
	 * directly.
	 */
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
	/**
	 * The parameter statistics_note differs from the field Statistics_Note only in case. Java
	 * names are case-sensitive, so the unqualified assignment targets the field.
	 */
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


	
	
	
	
	
	
	
	
	
	
	
	

	

	
	
	

	public void setstatistics_op_Transfer(String statistics_op_Transfer)
	{
		this.statistics_op_Transfer = statistics_op_Transfer;
	}
	
	public String getstatistics_op_TransferTime()
	{
		return statistics_op_TransferTime;
	}

	public void setstatistics_op_TransferTime(String  statistics_op_TransferTime)
	{
		this.statistics_op_TransferTime = statistics_op_TransferTime;
	}
	
	public String getstatistics_op_Upload()
	{
		return statistics_op_Upload;
	}

	public void setstatistics_op_Upload(String  statistics_op_Upload)
	{
		this.statistics_op_Upload = statistics_op_Upload;
	}
	
	public String getstatistics_op_UploadedData()
	{
		return statistics_op_UploadedData;
	}

	public void setstatistics_op_UploadedData(String  statistics_op_UploadedData)
	{
		this.statistics_op_UploadedData = statistics_op_UploadedData;
	}
	
	public String getstatistics_op_Yearly()
	{
		return statistics_op_Yearly;
	}

	public void setstatistics_op_Yearly(String  statistics_op_Yearly)
	{
		this.statistics_op_Yearly = statistics_op_Yearly;
	}
	
	/**
	 * Returns the field sms_op. Its setter below names its parameter sms_txt but writes the same
	 * field.
	 */
	public String getsms_op()
	{
		return sms_op;
	}

	/**
	 * Stores into sms_op. The parameter name sms_txt does not match the field, which is why no
	 * this. qualifier would be needed, though one is used.
	 */
	public void setsms_op(String  sms_txt)
	{
		this.sms_op = sms_txt;
	}
	
	public String getsms_inbox_show_type()
	{
		return sms_inbox_show_type;
	}

	/**
	 * The only writer of sms_inbox_show_type. Its name ends in typep while getsms_inbox_show_type
	 * has no p, so the pair has to be found by its field, not by a shared name.
	 */
	public void setsms_inbox_show_typep(String sms_inbox_show_type)
	{
		this.sms_inbox_show_type = sms_inbox_show_type;
	}
	
	public String getsms_op_content_txt()
	{
		return sms_op_content_txt;
	}

	public void setsms_op_content_txt(String  sms_op_content_txt)
	{
		this.sms_op_content_txt = sms_op_content_txt;
	}
	
	public String getsms_op_dustbin_txt()
	{
		return sms_op_dustbin_txt;
	}

	public void setsms_op_dustbin_txt(String  sms_op_dustbin_txt)
	{
		this.sms_op_dustbin_txt = sms_op_dustbin_txt;
	}
	
	public String getsms_op_draft_txt()
	{
		return sms_op_draft_txt;
	}

	public void setsms_op_draft_txt(String  sms_op_draft_txt)
	{
		this.sms_op_draft_txt = sms_op_draft_txt;
	}
	
	public String getsms_op_favorite_txt()
	{
		return sms_op_favorite_txt;
	}

	public void setsms_op_favorite_txt(String  sms_op_favorite_txt)
	{
		this.sms_op_favorite_txt = sms_op_favorite_txt;
	}
	
	public String getsms_op_inbox_txt()
	{
		return sms_op_inbox_txt;
	}

	public void setsms_op_inbox_txt(String  sms_op_inbox_txt)
	{
		this.sms_op_inbox_txt = sms_op_inbox_txt;
	}
	
	public String getsms_op_all_txt()
	{
		return sms_op_all_txt;
	}

	/**
	 * The parameter is named setsms_op_all_txt, but the method stores it into sms_op_all_txt, the
	 * field getsms_op_all_txt returns.
	 */
	public void setsms_op_all_txt(String  setsms_op_all_txt)
	{
		this.sms_op_all_txt = setsms_op_all_txt;
	}	
	public String getsms_op_group_txt()
	{
		return sms_op_group_txt;
	}

	public void setsms_op_group_txt(String  setsms_op_group_txt)
	{
		this.sms_op_group_txt = setsms_op_group_txt;
	}	
	
	public String getsms_op_ungrouped_txt()
	{
		return sms_op_ungrouped_txt;
	}

	public void setsms_op_ungrouped_txt(String  setsms_op_ungrouped_txt)
	{
		this.sms_op_ungrouped_txt = setsms_op_ungrouped_txt;
	}
	
	public String getsms_op_mouse_righkeyt_menu_del_all_txt()
	{
		return sms_op_mouse_righkeyt_menu_del_all_txt;
	}

	public void setsms_op_mouse_righkeyt_menu_del_all_txt(String  setsms_op_mouse_righkeyt_menu_del_all_txt)
	{
		this.sms_op_mouse_righkeyt_menu_del_all_txt = setsms_op_mouse_righkeyt_menu_del_all_txt;
	}
	
	public String getsms_op_mouse_righkeyt_menu_move_all_tolocal_txt()
	{
		return sms_op_mouse_righkeyt_menu_move_all_tolocal_txt;
	}

	public void setsms_op_mouse_righkeyt_menu_move_all_tolocal_txt(String  setsms_op_mouse_righkeyt_menu_move_all_tolocal_txt)
	{
		this.sms_op_mouse_righkeyt_menu_move_all_tolocal_txt = setsms_op_mouse_righkeyt_menu_move_all_tolocal_txt;
	}
	
	public String getsms_op_mouse_righkeyt_menu_save_to_favorite_txt()
	{
		return sms_op_mouse_righkeyt_menu_save_to_favorite_txt;
	}

	public void setsms_op_mouse_righkeyt_menu_save_to_favorite_txt(String  setsms_op_mouse_righkeyt_menu_save_to_favorite_txt)
	{
		this.sms_op_mouse_righkeyt_menu_save_to_favorite_txt = setsms_op_mouse_righkeyt_menu_save_to_favorite_txt;
	}
	
	public String getsms_op_mouse_righkeyt_menu_savenumber_txt()
	{
		return sms_op_mouse_righkeyt_menu_savenumber_txt;
	}

	public void setsms_op_mouse_righkeyt_menu_savenumber_txt(String sms_op_mouse_righkeyt_menu_savenumber_txt)
	{
		this.sms_op_mouse_righkeyt_menu_savenumber_txt = sms_op_mouse_righkeyt_menu_savenumber_txt;
	}
	
	public String getsms_op_mouse_righkeyt_menu_search_txt()
	{
		return sms_op_mouse_righkeyt_menu_search_txt;
	}

	public void setsms_op_mouse_righkeyt_menu_search_txt(String sms_op_mouse_righkeyt_menu_search_txt)
	{
		this.sms_op_mouse_righkeyt_menu_search_txt = sms_op_mouse_righkeyt_menu_search_txt;
	}
	
	public String getsms_op_number_name_txt()
	{
		return sms_op_number_name_txt;
	}

	public void setsms_op_number_name_txt(String  sms_op_number_name_txt)
	{
		this.sms_op_number_name_txt = sms_op_number_name_txt;
	}
	
	public String getsms_op_new_txt()
	{
		return sms_op_new_txt;
	}

	public void setsms_op_new_txt(String  sms_op_new_txt)
	{
		this.sms_op_new_txt = sms_op_new_txt;
	}
	
	public String getsms_op_outbox_txt()
	{
		return sms_op_outbox_txt;
	}

	public void setsms_op_outbox_txt(String  sms_op_outbox_txt)
	{
		this.sms_op_outbox_txt = sms_op_outbox_txt;
	}

	public String getsms_op_reports_txt()
	{
		return sms_op_reports_txt;
	}

	public void setsms_op_reports_txt(String  sms_op_reports_txt)
	{
		this.sms_op_reports_txt = sms_op_reports_txt;
	}

	public String getsms_op_save_txt()
	{
		return sms_op_save_txt;
	}

	public void setsms_op_save_txt(String  sms_op_save_txt)
	{
		this.sms_op_save_txt = sms_op_save_txt;
	}
	
	public String getsms_op_send_txt()
	{
		return sms_op_send_txt;
	}

	public void setsms_op_send_txt(String  sms_op_send_txt)
	{
		this.sms_op_send_txt = sms_op_send_txt;
	}
	
	public String getsms_op_send_txt_to_txt()
	{
		return sms_op_send_txt_to_txt;
	}

	public void setsms_op_send_txt_to_txt(String  sms_op_send_txt_to_txt)
	{
		this.sms_op_send_txt_to_txt = sms_op_send_txt_to_txt;
	}	
	
	public String getsms_op_sms_number_txt()
	{
		return sms_op_sms_number_txt;
	}

	public void setsms_op_sms_number_txt(String  sms_op_sms_number_txt)
	{
		this.sms_op_sms_number_txt = sms_op_sms_number_txt;
	}	
	
	public String getsms_op_text_msg_count_txt()
	{
		return sms_op_text_msg_count_txt;
	}

	public void setsms_op_text_msg_count_txt(String  sms_op_text_msg_count_txt)
	{
		this.sms_op_text_msg_count_txt = sms_op_text_msg_count_txt;
	}	
	
	public String getsms_op_time_txt()
	{
		return sms_op_time_txt;
	}

	public void setsms_op_time_txt(String  sms_op_time_txt)
	{
		this.sms_op_time_txt = sms_op_time_txt;
	}	
	
	
	public String getphonebook_op()
	{
		return phonebook_op;
	}

	public void setphonebook_op(String  phonebook_op)
	{
		this.phonebook_op = phonebook_op;
	}	
	
	public String getcall_op_call_txt()
	{
		return call_op_call_txt;
	}

	public void setcall_op_call_txt(String  call_op_call_txt)
	{
		this.call_op_call_txt = call_op_call_txt;
	}	
	
	public String getlimit_op_txt()
	{
		return limit_op_txt;
	}

	public void setlimit_op_txt(String  limit_op_txt)
	{
		this.limit_op_txt = limit_op_txt;
	}	
	
	public String getlimit_op_set_period_txt()
	{
		return limit_op_set_period_txt;
	}

	public void setlimit_op_set_period_txt(String  limit_op_set_period_txt)
	{
		this.limit_op_set_period_txt = limit_op_set_period_txt;
	}	

	
	/**
	 * getRecurrence and setRecurrence use the capitalised form, although the field is lower case.
	 */
	public String getRecurrence()
	{
		return recurrence;
	}

	public void setRecurrence(String  recurrence)
	{
		this.recurrence = recurrence;
	}
	
	public String getlimit_op_set_limit_txt()
	{
		return limit_op_set_limit_txt;
	}

	public void setlimit_op_set_limit_txt(String  limit_op_set_limit_txt)
	{
		this.limit_op_set_limit_txt = limit_op_set_limit_txt;
	}

	public String getlimit_op_set_warnings_txt()
	{
		return limit_op_set_warnings_txt;
	}

	public void setlimit_op_set_warnings_txt(String  limit_op_set_warnings_txt)
	{
		this.limit_op_set_warnings_txt = limit_op_set_warnings_txt;
	}	

	public String getstart_Date()
	{
		return start_Date;
	}

	public void setstart_Date(String  start_Date)
	{
		this.start_Date = start_Date;
	}	
	
	public String getlimit_op_data_volume_limit_txt()
	{
		return limit_op_data_volume_limit_txt;
	}

	public void setlimit_op_data_volume_limit_txt(String  limit_op_data_volume_limit_txt)
	{
		this.limit_op_data_volume_limit_txt = limit_op_data_volume_limit_txt;
	}	

	public String getlimit_op_time_volume_limit_txt()
	{
		return limit_op_time_volume_limit_txt;
	}

	public void setlimit_op_time_volume_limit_txt(String  limit_op_time_volume_limit_txt)
	{
		this.limit_op_time_volume_limit_txt = limit_op_time_volume_limit_txt;
	}	

	public String getlimit_op_time_volume_hours_txt()
	{
		return limit_op_time_volume_hours_txt;
	}

	public void setlimit_op_time_volume_hours_txt(String  limit_op_time_volume_hours_txt)
	{
		this.limit_op_time_volume_hours_txt = limit_op_time_volume_hours_txt;
	}

	public String getlimit_op_reset_counter_txt()
	{
		return limit_op_reset_counter_txt;
	}

	public void setlimit_op_reset_counter_txt(String  limit_op_reset_counter_txt)
	{
		this.limit_op_reset_counter_txt = limit_op_reset_counter_txt;
	}	

	public String getlimit_op_reached_limit_txt()
	{
		return limit_op_reached_limit_txt;
	}

	public void setlimit_op_reached_limit_txt(String  limit_op_reached_limit_txt)
	{
		this.limit_op_reached_limit_txt = limit_op_reached_limit_txt;
	}	

	public String getlimit_op_almost_time_reached_limit_txt()
	{
		return limit_op_almost_time_reached_limit_txt;
	}

	public void setlimit_op_almost_time_reached_limit_txt(String  limit_op_almost_time_reached_limit_txt)
	{
		this.limit_op_almost_time_reached_limit_txt = limit_op_almost_time_reached_limit_txt;
	}	

	public String getlimit_op_donot_show_message_txt()
	{
		return limit_op_donot_show_message_txt;
	}

	public void setlimit_op_donot_show_message_txt(String  limit_op_donot_show_message_txt)
	{
		this.limit_op_donot_show_message_txt = limit_op_donot_show_message_txt;
	}	

	public String getlimit_op_current_total_data_volume_txt()
	{
		return limit_op_current_total_data_volume_txt;
	}

	public void setlimit_op_current_total_data_volume_txt(String  limit_op_current_total_data_volume_txt)
	{
		this.limit_op_current_total_data_volume_txt = limit_op_current_total_data_volume_txt;
	}	
	
	public String getlimit_op_current_total_time_volume_txt()
	{
		return limit_op_current_total_time_volume_txt;
	}

	public void setlimit_op_current_total_time_volume_txt(String  limit_op_current_total_time_volume_txt)
	{
		this.limit_op_current_total_time_volume_txt = limit_op_current_total_time_volume_txt;
	}	

	
	public String getlimit_op_warn_title_message_txt()
	{
		return limit_op_warn_title_message_txt;
	}

	public void setlimit_op_warn_title_message_txt(String  limit_op_warn_title_message_txt)
	{
		this.limit_op_warn_title_message_txt = limit_op_warn_title_message_txt;
	}
	
	public String getStatisticsBar_Message()
	{
		return statisticsBar_Message;
	}

	public void setStatisticsBar_Message(String  statisticsBar_Message)
	{
		this.statisticsBar_Message = statisticsBar_Message;
	}	
	
	public String getlimit_op_msg_volume_approximate_txt()
	{
		return limit_op_msg_volume_approximate_txt;
	}

	public void setlimit_op_msg_volume_approximate_txt(String  limit_op_msg_volume_approximate_txt)
	{
		this.limit_op_msg_volume_approximate_txt = limit_op_msg_volume_approximate_txt;
	}	
	
	
	

	
	
	
	/**
	 * Builds its result as call_op_log_txt + PublicConfig.blankString. Java string concatenation
	 * never yields null, so this getter never returns null. If the field was never set, the result
	 * is the four letters null followed by PublicConfig.blankString.
	 */
	public String getCallLog()
	{
		return call_op_log_txt + PublicConfig.blankString;
	}

	/**
	 * Writes call_op_log_txt, the field getCallLog reads. The stored value has no suffix, while
	 * getCallLog returns it with PublicConfig.blankString appended, so a round trip does not give
	 * back the same string.
	 */
	public void setCallLog(String  call_log_txt)
	{
		this.call_op_log_txt = call_log_txt;
	}	
	
	
	
	public String getcall_op_option_visual_prompt_txt()
	{
		return call_op_option_visual_prompt_txt;
	}

	public void setcall_op_option_visual_prompt_txt(String  call_op_option_visual_prompt_txt)
	{
		this.call_op_option_visual_prompt_txt = call_op_option_visual_prompt_txt;
	}
	
	public String getcall_op_option_ringtone_txt()
	{
		return call_op_option_ringtone_txt;
	}

	public void setcall_op_option_ringtone_txt(String  call_op_option_ringtone_txt)
	{
		this.call_op_option_ringtone_txt = call_op_option_ringtone_txt;
	}
	
	public void setcall_op_general_txt(String call_op_general_txt)
	{
		this.call_op_general_txt = call_op_general_txt;
	}

	public String getcall_op_general_txt()
	{
		return call_op_general_txt;
	}
	
	public void setcall_op_new_incoming_call_txt(String call_op_new_incoming_call_txt)
	{
		this.call_op_new_incoming_call_txt = call_op_new_incoming_call_txt;
	}

	public String getcall_op_new_incoming_call_txt()
	{
		return call_op_new_incoming_call_txt;
	}
	
	public void setcall_op_btn_answer_txt(String call_op_btn_answer_txt)
	{
		this.call_op_btn_answer_txt = call_op_btn_answer_txt;
	}

	public String getcall_op_btn_answer_txt()
	{
		return call_op_btn_answer_txt;
	}
	
	public void setcall_op_btn_refuse_txt(String call_op_btn_refuse_txt)
	{
		this.call_op_btn_refuse_txt = call_op_btn_refuse_txt;
	}

	public String getcall_op_btn_refuse_txt()
	{
		return call_op_btn_refuse_txt;
	}
	
	
	public void setcall_op_status_incoming_txt(String call_op_status_incoming_txt)
	{
		this.call_op_status_incoming_txt = call_op_status_incoming_txt;
	}

	public String getcall_op_status_incoming_txt()
	{
		return call_op_status_incoming_txt;
	}
	
	public void setcall_op_status_talking_txt(String call_op_status_talking_txt)
	{
		this.call_op_status_talking_txt = call_op_status_talking_txt;
	}

	public String getcall_op_status_talking_txt()
	{
		return call_op_status_talking_txt;
	}
	
	public void setcall_op_status_closed_txt(String call_op_status_closed_txt)
	{
		this.call_op_status_closed_txt = call_op_status_closed_txt;
	}

	public String getcall_op_status_closed_txt()
	{
		return call_op_status_closed_txt;
	}
	
	public void setcall_op_status_calling_txt(String call_op_status_calling_txt)
	{
		this.call_op_status_calling_txt = call_op_status_calling_txt;
	}

	public String getcall_op_status_calling_txt()
	{
		return call_op_status_calling_txt;
	}

	
	public void setcall_op_status_emergent_calling_txt(String call_op_status_emergent_calling_txt)
	{
		this.call_op_status_emergent_calling_txt = call_op_status_emergent_calling_txt;
	}

	public String getcall_op_status_emergent_calling_txt()
	{
		return call_op_status_emergent_calling_txt;
	}
	
	public void setcall_op_status_emergent_call_connecting_txt(String call_op_status_emergent_call_connecting_txt)
	{
		this.call_op_status_emergent_call_connecting_txt = call_op_status_emergent_call_connecting_txt;
	}

	public String getcall_op_status_emergent_call_connecting_txt()
	{
		return call_op_status_emergent_call_connecting_txt;
	}
	
	public void setcall_op_status_connecting_txt(String call_op_status_connecting_txt)
	{
		this.call_op_status_connecting_txt = call_op_status_connecting_txt;
	}

	public String getcall_op_status_connecting_txt()
	{
		return call_op_status_connecting_txt;
	}		
	
	public void setcall_op_no_number_txt(String call_op_no_number_txt)
	{
		this.call_op_no_number_txt = call_op_no_number_txt;
	}

	public String getcall_op_no_number_txt()
	{
		return call_op_no_number_txt;
	}
	
	public void setcall_op_wrong_number_txt(String call_op_wrong_number_txt)
	{
		this.call_op_wrong_number_txt = call_op_wrong_number_txt;
	}

	public String getcall_op_wrong_number_txt()
	{
		return call_op_wrong_number_txt;
	}
	
	public void setcall_op_confirm_delete_txt(String call_op_confirm_delete_txt)
	{
		this.call_op_confirm_delete_txt = call_op_confirm_delete_txt;
	}

	public String getcall_op_confirm_delete_txt()
	{
		return call_op_confirm_delete_txt;
	}
	
	public void setcall_op_confirm_clear_all_txt(String call_op_confirm_clear_all_txt)
	{
		this.call_op_confirm_clear_all_txt = call_op_confirm_clear_all_txt;
	}

	public String getcall_op_confirm_clear_all_txt()
	{
		return call_op_confirm_clear_all_txt;
	}

	public void setcall_op_confirm_not_exit_call_txt(String call_op_confirm_not_exit_call_txt)
	{
		this.call_op_confirm_not_exit_call_txt = call_op_confirm_not_exit_call_txt;
	}

	public String getcall_op_confirm_not_exit_call_txt()
	{
		return call_op_confirm_not_exit_call_txt;
	}
	
	
	public void setcall_op_confirm_not_setup_dialing_txt(String call_op_confirm_not_setup_dialing_txt)
	{
		this.call_op_confirm_not_setup_dialing_txt = call_op_confirm_not_setup_dialing_txt;
	}

	public String getcall_op_confirm_not_setup_dialing_txt()
	{
		return call_op_confirm_not_setup_dialing_txt;
	}

	public String getphonebook_op_mail_box_txt()
	{
		return phonebook_op_mail_box_txt;
	}	
	
	// Holds UI text strings, here the phonebook, settings and user-data labels, each with a getter
	// and setter.






    public void setphonebook_op_mail_box_txt(String phonebook_op_mail_box_txt) {
        this.phonebook_op_mail_box_txt = phonebook_op_mail_box_txt;
    }

    public String getphonebook_op_storage_location_txt() {
        return phonebook_op_storage_location_txt;
    }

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

    public void setsettings_op_options_userupload_success_set(
            String settings_op_options_userupload_success_set) {
        this.settings_op_options_userupload_success_set = settings_op_options_userupload_success_set;
    }

    public String getsettings_op_options_userupload_success_set() {
        return settings_op_options_userupload_success_set;
    }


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



	
	
	
	


	public String getmenu_actions_unlock() {
		return menu_actions_unlock;
	}

	public void setmenu_actions_unlock(String menu_actions_unlock) {
		this.menu_actions_unlock = menu_actions_unlock;
	}
	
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

	public String getsettings_op_options_network_nettype_Auto_txt() {
		return settings_op_options_network_nettype_Auto_txt;
	}

	public void setsettings_op_options_network_nettype_Auto_txt(
			String settings_op_options_network_nettype_Auto_txt) {
		this.settings_op_options_network_nettype_Auto_txt = settings_op_options_network_nettype_Auto_txt;
	}
	
	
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
	 * Writes getOnline_upgrade_success. The method name ends in succes, one letter short of the
	 * field name, and its getter below uses the same shortened spelling.
	 */
	public void setgetOnline_upgrade_succes(
			 String getOnline_upgrade_success) {
		this.getOnline_upgrade_success = getOnline_upgrade_success;
	}
	
	/**
	 * Returns getOnline_upgrade_success unchanged. It pairs with setgetOnline_upgrade_succes
	 * above; the doubled get comes from the field name already starting with get.
	 */
	public  String getgetOnline_upgrade_succes() {
		return getOnline_upgrade_success;
	}


	public String getsettings_op_options_general_txt() {
		return settings_op_options_general_txt;
	}

	public void setsettings_op_options_general_txt(
			String settings_op_options_general_txt) {
		this.settings_op_options_general_txt = settings_op_options_general_txt;
	}

	public String getsettings_op_options_network_nettype_gsm_only_txt() {
		return settings_op_options_network_nettype_gsm_only_txt;
	}

	public void setsettings_op_options_network_nettype_gsm_only_txt(
			String settings_op_options_network_nettype_gsm_only_txt) {
		this.settings_op_options_network_nettype_gsm_only_txt = settings_op_options_network_nettype_gsm_only_txt;
	}

	public String getsettings_op_options_network_nettype_wcdma_only_txt() {
		return settings_op_options_network_nettype_wcdma_only_txt;
	}

	public void setsettings_op_options_network_nettype_wcdma_only_txt(
			String settings_op_options_network_nettype_wcdma_only_txt) {
		this.settings_op_options_network_nettype_wcdma_only_txt = settings_op_options_network_nettype_wcdma_only_txt;
	}

	public String getsettings_op_options_network_nettype_wcdma_prefered_txt() {
		return settings_op_options_network_nettype_wcdma_prefered_txt;
	}

	public void setsettings_op_options_network_nettype_wcdma_prefered_txt(
			String settings_op_options_network_nettype_wcdma_prefered_txt) {
		this.settings_op_options_network_nettype_wcdma_prefered_txt = settings_op_options_network_nettype_wcdma_prefered_txt;
	}

	public String getsettings_op_apn_del_profile_txt() {
		return settings_op_apn_del_profile_txt;
	}

	public void setsettings_op_apn_del_profile_txt(
			String settings_op_apn_del_profile_txt) {
		this.settings_op_apn_del_profile_txt = settings_op_apn_del_profile_txt;
	}

	public String getsettings_op_apn_suggest1_txt() {
		return settings_op_apn_suggest1_txt;
	}

	public void setsettings_op_apn_suggest1_txt(String settings_op_apn_suggest1_txt) {
		this.settings_op_apn_suggest1_txt = settings_op_apn_suggest1_txt;
	}

	public String gettitle_show_number_txt() {
		return title_show_number_txt;
	}

	public void settitle_show_number_txt(String title_show_number_txt) {
		this.title_show_number_txt = title_show_number_txt;
	}


	public String getsettings_op_pin_modifypin_fail_txt() {
		return settings_op_pin_modifypin_fail_txt;
	}

	public void setsettings_op_pin_modifypin_fail_txt(
			String settings_op_pin_modifypin_fail_txt) {
		this.settings_op_pin_modifypin_fail_txt = settings_op_pin_modifypin_fail_txt;
	}

	public String getsettings_op_pin_modifypin_fail_txt2() {
		return settings_op_pin_modifypin_fail_txt2;
	}

	public void setsettings_op_pin_modifypin_fail_txt2(
			String settings_op_pin_modifypin_fail_txt2) {
		this.settings_op_pin_modifypin_fail_txt2 = settings_op_pin_modifypin_fail_txt2;
	}


	public String getsettings_op_pin_op_enpin_txt_Right() {
		return settings_op_pin_op_enpin_txt_Right;
	}

	public void setsettings_op_pin_op_enpin_txt_Right(
			String settings_op_pin_op_enpin_txt_Right) {
		this.settings_op_pin_op_enpin_txt_Right = settings_op_pin_op_enpin_txt_Right;
	}

	public String getsettings_op_pin_op_enter_pin_txt_Right() {
		return settings_op_pin_op_enter_pin_txt_Right;
	}

	public void setsettings_op_pin_op_enter_pin_txt_Right(
			String settings_op_pin_op_enter_pin_txt_Right) {
		this.settings_op_pin_op_enter_pin_txt_Right = settings_op_pin_op_enter_pin_txt_Right;
	}


	public String getsettings_op_pin_op_unlock_pin_txt_Right() {
		return settings_op_pin_op_unlock_pin_txt_Right;
	}

	public void setsettings_op_pin_op_unlock_pin_txt_Right(
			String settings_op_pin_op_unlock_pin_txt_Right) {
		this.settings_op_pin_op_unlock_pin_txt_Right = settings_op_pin_op_unlock_pin_txt_Right;
	}


	public String getsettings_op_pin_op_enpin_txt_Right2() {
		return settings_op_pin_op_enpin_txt_Right2;
	}

	public void setsettings_op_pin_op_enpin_txt_Right2(
			String settings_op_pin_op_enpin_txt_Right2) {
		this.settings_op_pin_op_enpin_txt_Right2 = settings_op_pin_op_enpin_txt_Right2;
	}
	public String getsettings_op_options_network_regist_txt() {
		return settings_op_options_network_regist_txt;
	}

	public void setsettings_op_options_network_regist_txt(
			String settings_op_options_network_regist_txt) {
		this.settings_op_options_network_regist_txt = settings_op_options_network_regist_txt;
	}
	
	public String getsettings_op_options_network_confirm_reg_previous_networks_txt() {
		return settings_op_options_network_confirm_reg_previous_networks_txt;
	}

	public void setsettings_op_options_network_confirm_reg_previous_networks_txt(
			String settings_op_options_network_confirm_reg_previous_networks_txt) {
		this.settings_op_options_network_confirm_reg_previous_networks_txt = settings_op_options_network_confirm_reg_previous_networks_txt;
	}
	
	

	public String getsettings_op_options_apn_op_lable_secondary_dns_txt() {
		return settings_op_options_apn_op_lable_secondary_dns_txt;
	}

	public void setsettings_op_options_apn_op_lable_secondary_dns_txt(
			String settings_op_options_apn_op_lable_secondary_dns_txt) {
		this.settings_op_options_apn_op_lable_secondary_dns_txt = settings_op_options_apn_op_lable_secondary_dns_txt;
	}
	
	

	public String getsettings_op_options_apn_op_lable_primary_dns_txt() {
		return settings_op_options_apn_op_lable_primary_dns_txt;
	}

	public void setsettings_op_options_apn_op_lable_primary_dns_txt(
			String settings_op_options_apn_op_lable_primary_dns_txt) {
		this.settings_op_options_apn_op_lable_primary_dns_txt = settings_op_options_apn_op_lable_primary_dns_txt;
	}
	

	public String getsettings_op_options_apn_op_lable_dnsset_txt() {
		return settings_op_options_apn_op_lable_dnsset_txt;
	}

	public void setsettings_op_options_apn_op_lable_dnsset_txt(
			String settings_op_options_apn_op_lable_dnsset_txt) {
		this.settings_op_options_apn_op_lable_dnsset_txt = settings_op_options_apn_op_lable_dnsset_txt;
	}
	


	public String getsettings_op_options_apn_op_lable_ip_txt() {
		return settings_op_options_apn_op_lable_ip_txt;
	}

	public void setsettings_op_options_apn_op_lable_ip_txt(
			String settings_op_options_apn_op_lable_ip_txt) {
		this.settings_op_options_apn_op_lable_ip_txt = settings_op_options_apn_op_lable_ip_txt;
	}
	


	public String getsettings_op_options_apn_op_dynamic_txt() {
		return settings_op_options_apn_op_dynamic_txt;
	}

	public void setsettings_op_options_apn_op_dynamic_txt(
			String settings_op_options_apn_op_dynamic_txt) {
		this.settings_op_options_apn_op_dynamic_txt = settings_op_options_apn_op_dynamic_txt;
	}
	


	public String getsettings_op_options_apn_op_static_txt() {
		return settings_op_options_apn_op_static_txt;
	}

	public void setsettings_op_options_apn_op_static_txt(
			String settings_op_options_apn_op_static_txt) {
		this.settings_op_options_apn_op_static_txt = settings_op_options_apn_op_static_txt;
	}
	


	public String getsettings_op_options_apn_op_lable_ipset_txt() {
		return settings_op_options_apn_op_lable_ipset_txt;
	}

	public void setsettings_op_options_apn_op_lable_ipset_txt(
			String settings_op_options_apn_op_lable_ipset_txt) {
		this.settings_op_options_apn_op_lable_ipset_txt = settings_op_options_apn_op_lable_ipset_txt;
	}
	


	public String getsettings_op_options_apn_op_btn_advance_txt() {
		return settings_op_options_apn_op_btn_advance_txt;
	}

	public void setsettings_op_options_apn_op_btn_advance_txt(
			String settings_op_options_apn_op_btn_advance_txt) {
		this.settings_op_options_apn_op_btn_advance_txt = settings_op_options_apn_op_btn_advance_txt;
	}
	

	public String getsettings_op_options_network_searching_txt() {
		return settings_op_options_network_searching_txt;
	}

	public void setsettings_op_options_network_searching_txt(
			String settings_op_options_network_searching_txt) {
		this.settings_op_options_network_searching_txt = settings_op_options_network_searching_txt;
	}


	public String getsettings_op_options_network_registsucc_txt() {
		return settings_op_options_network_registsucc_txt;
	}

	public void setsettings_op_options_network_registsucc_txt(
			String settings_op_options_network_registsucc_txt) {
		this.settings_op_options_network_registsucc_txt = settings_op_options_network_registsucc_txt;
	}
	
	
	


	

	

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

	/**
	 * Capitalised accessor pair for showLargerNumber_1.
	 */
	public String getShowLargerNumber_1() {
		return showLargerNumber_1;
	}

	public void setShowLargerNumber_1(String showLargerNumber_1) {
		this.showLargerNumber_1 = showLargerNumber_1;
	}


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

	
	

	public String getother_show_device_loat_txt1() {
		return other_show_device_loat_txt1;
	}

	public void setother_show_device_loat_txt1(String other_show_device_loat_txt1) {
		this.other_show_device_loat_txt1 = other_show_device_loat_txt1;
	}
	


	public String getsettings_op_pin_modifypin_fail_txt3() {
		return settings_op_pin_modifypin_fail_txt3;
	}

	public void setsettings_op_pin_modifypin_fail_txt3(
			String settings_op_pin_modifypin_fail_txt3) {
		this.settings_op_pin_modifypin_fail_txt3 = settings_op_pin_modifypin_fail_txt3;
	}
	

	public String getsettings_op_pin_modifypin_fail_txt4() {
		return settings_op_pin_modifypin_fail_txt4;
	}

	public void setsettings_op_pin_modifypin_fail_txt4(
			String settings_op_pin_modifypin_fail_txt4) {
		this.settings_op_pin_modifypin_fail_txt4 = settings_op_pin_modifypin_fail_txt4;
	}
	

	public String getsettings_op_pin_modifypin_fail_txt5() {
		return settings_op_pin_modifypin_fail_txt5;
	}

	public void setsettings_op_pin_modifypin_fail_txt5(
			String settings_op_pin_modifypin_fail_txt5) {
		this.settings_op_pin_modifypin_fail_txt5 = settings_op_pin_modifypin_fail_txt5;
	}
	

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

	/**
	 * Returns the stored detection text after getCardReferenceInfo. On a CDMA product the returned
	 * text has "UIM" where the stored one has "SIM/USIM"; on any other product it is the stored
	 * text as is.
	 */
	public String getother_show_device_detecting_ucard_txt() {
		return getCardReferenceInfo(other_show_device_detecting_ucard_txt);
	}

	/**
	 * Stores the raw text. The CDMA substitution happens only in the getter, so a later change of
	 * product network type is reflected on the next read without setting this again.
	 */
	public void setother_show_device_detecting_ucard_txt(
			String other_show_device_detecting_ucard_txt) {
		this.other_show_device_detecting_ucard_txt = other_show_device_detecting_ucard_txt;
	}

	/**
	 * Capitalised accessor pair for guage_Equipment, kept with the field's spelling.
	 */
	public String getGuage_Equipment() {
		return guage_Equipment;
	}

	public void setGuage_Equipment(String guage_Equipment) {
		this.guage_Equipment = guage_Equipment;
	}

	/**
	 * Capitalised accessor pair for simCenter. Unlike the card-related getters, this one does not
	 * call getCardReferenceInfo, so its text is never rewritten for CDMA.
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


	public String getphonebook_op_filed_txt() {
		return phonebook_op_filed_txt;
	}

	public void setphonebook_op_filed_txt(String phonebook_op_filed_txt) {
		this.phonebook_op_filed_txt = phonebook_op_filed_txt;
	}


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
	 * The parameter is named phonebook_op_label_from_txt but the method writes
	 * phonebook_op_label_value_txt. Calling it does not change the from label that
	 * getphonebook_op_label_from_txt returns.
	 */
	public void setphonebook_op_label_value_txt(String phonebook_op_label_from_txt) {
		this.phonebook_op_label_value_txt = phonebook_op_label_from_txt;
	}
	
	

	public String getphonebook_op_filed_mapping_txt() {
		return phonebook_op_filed_mapping_txt;
	}

	public void setphonebook_op_filed_mapping_txt(
			String phonebook_op_filed_mapping_txt) {
		this.phonebook_op_filed_mapping_txt = phonebook_op_filed_mapping_txt;
	}
	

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
	 * Capitalised accessor pair for warn.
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
		// Passes sms_op_u_sim_txt through getCardReferenceInfo, so the network type is queried on
		// each call. Two calls can differ if the product network type changes between them.
		return this.getCardReferenceInfo(sms_op_u_sim_txt);
	}

	/**
	 * @param sms_op_u_sim_txt
	 *            the sms_op_u_sim_txt to set
	 */
	public void setsms_op_u_sim_txt(String sms_op_u_sim_txt) {
		// Stores the text as given. Because the swap happens on read, the field always holds the
		// wording from the language data, and getCardReferenceInfo decides per call which wording
		// to show.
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
		// Returns option_Apn_File_Exist; the all-lowercase method name is the way to reach this
		// mixed-case field.
		return option_Apn_File_Exist;
	}

	/**
	 * @param option_Apn_File_Exist
	 *            the option_Apn_File_Exist to set
	 */
	public void setoption_apn_file_exist(String option_Apn_File_Exist) {
		// Writes option_Apn_File_Exist with no transformation.
		this.option_Apn_File_Exist = option_Apn_File_Exist;
	}

	/**
	 * Returns import_File_Not_Exist; paired with setimport_file_not_exist below.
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
		// Capitalised accessor pair, unlike its neighbours getoption_apn_file_exist and
		// getimport_file_not_exist, which use the lowercase form.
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

	/**
	 * getImported and getSuccessed use the capitalised form for the lowercase fields imported and
	 * successed.
	 */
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

	/**
	 * Capitalised accessor pair for prompt_File_Rewtite and, below, prompt_File_Rewtite_Confirm,
	 * keeping the field spelling.
	 */
	public String getPrompt_File_Rewtite() {
		return prompt_File_Rewtite;
	}

	public void setPrompt_File_Rewtite(String prompt_File_Rewtite) {
		this.prompt_File_Rewtite = prompt_File_Rewtite;
	}

	public String getPrompt_File_Rewtite_Confirm() {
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

	/**
	 * Routes sms_op_sms_sms_op_sms_sim_full_txt through getCardReferenceInfo. This "full" message
	 * is one of four texts whose SIM wording is adjusted on CDMA products.
	 */
	public String getsms_op_sms_sms_op_sms_sim_full_txt() {
		return getCardReferenceInfo(sms_op_sms_sms_op_sms_sim_full_txt);
	}

	/**
	 * Stores the raw message; the CDMA rewording is applied only by the getter above.
	 */
	public void setsms_op_sms_sms_op_sms_sim_full_txt(
			String sms_op_sms_sms_op_sms_sim_full_txt) {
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
		return sms_op_mouse_righkeyt_menu_btn_forward_txt;
	}

	public void setsms_op_mouse_righkeyt_menu_btn_forward_txt(
			String sms_op_mouse_righkeyt_menu_btn_forward_txt) {
		this.sms_op_mouse_righkeyt_menu_btn_forward_txt = sms_op_mouse_righkeyt_menu_btn_forward_txt;
	}

	/*
	 * Fields and accessor methods for the localized UI text strings, plus a helper
	 * that swaps the SIM label for the CDMA (UIM) label.
	 */
	
	
	
	
	
	
	
	





	
	public String getsms_op_mouse_righkeyt_menu_btn_reply_txt() {
		return sms_op_mouse_righkeyt_menu_btn_reply_txt;
	}

	public void setsms_op_mouse_righkeyt_menu_btn_reply_txt(String sms_op_mouse_righkeyt_menu_btn_reply_txt) {
		this.sms_op_mouse_righkeyt_menu_btn_reply_txt = sms_op_mouse_righkeyt_menu_btn_reply_txt;
	}

	public String getMSISDN() {
		return MSISDN;
	}

	/**
	 * Assigns the upper-case field MSISDN from the lower-case parameter; the two names differ in
	 * case, so there is no shadowing.
	 */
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

	/**
	 * Returns Ussd + PublicConfig.blankString. Example: with Ussd set to "USSD", the result is
	 * "USSD" followed by PublicConfig.blankString. With Ussd never set, the result starts with the
	 * text null. Either way the result is never null.
	 */
	public String getUssd() {
		return Ussd+PublicConfig.blankString;
	}

	/**
	 * Stores the plain value. The suffix is added only by getUssd, so the field never accumulates
	 * repeated suffixes across reads.
	 */
	public void setUssd(String ussd) {
		Ussd = ussd;
	}

	public String getussd_topup_cancel_txt2() {
		return ussd_topup_cancel_txt2;
	}

	public void setussd_topup_cancel_txt2(String ussd_topup_cancel_txt2) {
		this.ussd_topup_cancel_txt2 = ussd_topup_cancel_txt2;
	}

	
	/**
	 * Appends PublicConfig.blankString on each read, and because concatenation is used the result
	 * is never null.
	 */
	public String getwatch_tv_btn_name_txt() {
		return watch_tv_btn_name_txt+PublicConfig.blankString;
	}

	/**
	 * Stores the button text unchanged; the suffix is added only when read.
	 */
	public void setwatch_tv_btn_name_txt(String watch_tv_btn_name_txt) {
		this.watch_tv_btn_name_txt = watch_tv_btn_name_txt;
	}

	   
	public String getwatch_tv_open_fail_dialog_message_txt() {
		return watch_tv_open_fail_dialog_message_txt;
	}

	public void setwatch_tv_open_fail_dialog_message_txt(
			String watch_tv_open_fail_dialog_message_txt) {
		this.watch_tv_open_fail_dialog_message_txt = watch_tv_open_fail_dialog_message_txt;
	}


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


	public String getsms_op_mouse_righkeyt_menu_copy_tolocal_txt() {
		return sms_op_mouse_righkeyt_menu_copy_tolocal_txt;
	}

	public void setsms_op_mouse_righkeyt_menu_copy_tolocal_txt(
			String sms_op_mouse_righkeyt_menu_copy_tolocal_txt) {
		this.sms_op_mouse_righkeyt_menu_copy_tolocal_txt = sms_op_mouse_righkeyt_menu_copy_tolocal_txt;
	}

	/**
	 * The getter name is spelled Roamig while the field and setter use Roaming. It returns
	 * roaming_dialog as stored.
	 */
	public String getRoamig_dialog() {
		return roaming_dialog;
	}

	/**
	 * Writes roaming_dialog, the field getRoamig_dialog reads.
	 */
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

	/**
	 * Returns the stored text with PublicConfig.blankString appended. Like getCallLog, getUssd and
	 * getwatch_tv_btn_name_txt, it never returns null.
	 */
	public String getgoto_homepage_btn_txt() {
		return goto_homepage_btn_txt+PublicConfig.blankString;
	}

	/**
	 * Stores the raw button text; getgoto_homepage_btn_txt adds the suffix.
	 */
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
	 * Returns saveInSim after getCardReferenceInfo. Example: on a product whose network type is
	 * reported as "cdma", the comparison with "CDMA" ignores case, so the substitution runs.
	 */
	public String getsettings_op_sms_save_to_sim_txt() {
		return getCardReferenceInfo( saveInSim);
	}

	/**
	 * Stores into saveInSim even though the method name refers to settings_op_sms_save_to_sim_txt;
	 * no field of that name exists in this class.
	 */
	public void setsettings_op_sms_save_to_sim_txt(String saveInSim) {
		this.saveInSim = saveInSim;
	}

	/**
	 * Returns saveToLocal unchanged. Unlike the SIM counterpart it does not pass through
	 * getCardReferenceInfo, so the local-storage label is the same on every product type.
	 */
	public String getsettings_op_sms_save_to_local_txt() {
		return saveToLocal;
	}

	/**
	 * Stores into saveToLocal, the field behind getsettings_op_sms_save_to_local_txt.
	 */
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
		
		// The product network type is fetched from the DeviceService singleton on every call
		// rather than cached. A change in the attached device is reflected on the next getter call
		// without touching the stored texts.
		String netType=DeviceService.getInstance().getProductNetType();
		
		// The literal sits on the left, so a null netType makes equalsIgnoreCase return false
		// instead of throwing, and the text comes back unchanged. Example: "cdma" and "Cdma" both
		// match. "WCDMA" does not match, because equalsIgnoreCase compares the whole string, not a
		// substring.
		if("CDMA".equalsIgnoreCase(netType)){
			// Reassigns only the local parameter. Java strings are immutable and the field
			// reference passed in is not written back, so the stored text keeps its "SIM/USIM"
			// wording. Matching rules, including case, are decided by TextUtil.replaceStrWithCase,
			// which receives the search text "SIM/USIM" and the replacement "UIM".
			text=TextUtil.replaceStrWithCase(text, "SIM/USIM", "UIM");
		}
		// For any non-CDMA network type, including null, this is the exact reference that was
		// passed in, so a null input returns null.
		return text;
	}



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

	/**
	 * Capitalised accessor pair for new_text_message.
	 */
	public String getNew_text_message() {
		return new_text_message;
	}

	public void setNew_text_message(String new_text_message) {
		this.new_text_message = new_text_message;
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


	public String getNDIS_Tree_Node_General() {
		return NDIS_Tree_Node_General;
	}

	/**
	 * The parameter nDIS_Tree_Node_General differs from the field NDIS_Tree_Node_General in its
	 * first letter. The unqualified assignment therefore writes the field.
	 */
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

	public String getsettings_op_network_con_sound_txt() {
		return settings_op_network_con_sound_txt;
	}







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
     * Capitalised accessor pair for menu_settings; the setter takes a parameter named s.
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
        // No field backs this text; the key pin_disabled_pinstatus is looked up in the language
        // map on every call. If the key is absent, get returns null, the cast lets null through,
        // and toString() then throws NullPointerException. A value that is not a String throws
        // ClassCastException at the cast. For a String value, toString() returns that same string.
        // No setter exists, so only the map can change this text.
        return ((String) CustomizeInit.getLanguageMap().get("pin_disabled_pinstatus")).toString();
    }

    // Read directly from the shared language map rather than from a field.
    public String getpin_enable_pintimeOnly1() {
        // Works the same way as getpin_disabled_pinstatus, with the key pin_enable_pintimeOnly1.
        // An absent key ends in NullPointerException at toString(), and a non-String value ends in
        // ClassCastException. The text changes only when the map's entry changes.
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

    public void setDiagnose_network_status(String s) {
        diagnose_network_status = s;
    }

    /**
     * getDiagnose_network_status and getDiagnose_firmware_version use the capitalised form, while
     * the nearby diagnosis accessors keep the lowercase field names.
     */
    public String getDiagnose_network_status() {
        return diagnose_network_status;
    }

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

    public void setstatistics_new_wrong_period(String s) {
        statistics_new_wrong_period = s;
    }

    public String getstatistics_new_wrong_period() {
        return statistics_new_wrong_period;
    }


}
