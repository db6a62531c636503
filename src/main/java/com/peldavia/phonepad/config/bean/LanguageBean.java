package com.peldavia.phonepad.config.bean;

/*
 * Holder for the interface text strings of one language.
 */
public class LanguageBean {

    /**
     * Every field is a plain String and starts as null. Nothing in this class assigns a default,
     * so each getter returns null until its setter has run.
     */
    private String application_layout_style; // 应用程序皮肤
    private String sms_op_mouse_righkeyt_menu_copy_tolocal_txt; // 复制信息到本地收件箱
    /**
     * The three volume units are separate strings, so each can be worded for its language
     * independently. A display that picks a unit by size must read the matching field.
     */
    private String flux_unit_KB_txt; // 流量显示单位KB/MB/GB
    private String flux_unit_MB_txt;
    private String flux_unit_GB_txt;
    /**
     * The rate labels here are held apart from the volume labels KB, MB and GB above. A value
     * shown per second needs these fields, not the plain unit fields.
     */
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
    /**
     * Its comment gives the same text as connection_op_ProfileName, yet it is an independent
     * field. The two must each be filled for both places to show text.
     */
    private String setting_op_ProfileName; // 连接配置名
    private String connection_op_Connect; // 连接
    private String connection_op_disconnecting; // 正在断开连接
    private String connection_op_Close_Connect; // 断开连接
    private String connection_op_Connecting; // 正在建立连接
    private String connection_op_Connect_Redial; // 重新连接
    private String connection_op_Connect_Fail; // 连接失败
    private String connection_op_Adapt_Connect; // 自动配置连接
    private String connection_op_Connect_No_apn; // 根据运营商调制解调器没有APN
    /**
     * Its comment gives the same text as connection_op_Connect_Fail, but it is a separate field.
     * Setting one leaves the other unchanged, and neither falls back to the other when null.
     */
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
    private String Statistics_Note;
    private String statistics_op_UploadedData;
    private String statistics_op_DownloadedData;
    private String statistics_op_Monthly;
    private String statistics_op_Yearly;
    private String statistics_op_mouse_righkeyt_menu_ResetStatistics_Confirm;
    private String limit_op_confirm_reset_all_statis_txt;
    private String sms_op; // 短信
    private String sms_op_all_txt; // 所有分组
    private String sms_op_u_sim_txt; // U_SIM卡
    private String sms_op_device_txt; // 本地短信
    private String sms_op_group_txt; // 分组管理
    private String sms_op_ungrouped_txt; // 未分组
    /**
     * Its comment gives the same text as sms_op_device_txt, but the value is held apart. A change
     * to one string does not reach the other.
     */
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
    /**
     * The limit of 50 named in the comment exists only in the display text. This class checks no
     * selection count, so the number must be kept in step with whatever enforces it.
     */
    private String sms_op_alert_max_num_select_txt; // 不能选择超过50条
    private String sms_op_confirm_delete_sms_txt; // 确定删除选中短信？
    private String sms_op_name_txt; // 姓名
    private String sms_op_number_type_txt; // 号码类型
    private String sms_op_number_txt; // 号码
    private String sms_op_sms_sms_op_sms_sim_full_txt; // 本地短信空间已满
    private String saveToLocal; // 保存到本地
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
    /**
     * The count mentioned in this message is not stored here. Only the surrounding text is held,
     * and any number has to be supplied where the message is shown.
     */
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
    private String MSISDN;
    private String sms_op_msg_sms_precent_unread_txt;
    private String smsLever3; //发送预先分配的证书/校验和
    private String smsLever4; //消息事务不会被校验
    private String settings_op_firmware_version_txt; //固件版本号
    private String about_ui_version_txt; //终端版本号
    private String about_hardware_version_txt; //硬件版本号
    private String settings_op_pin_modifypin_fail_txt; //请重设输入
    /**
     * The pin-change failure texts txt through txt6 are seven separate fields. By their comments
     * some hold only fragments, such as a word placed after a number. Each is set and read on its
     * own, and an unset one stays null rather than borrowing another.
     */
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
    private String settings_op_pin_current_puk_lable_txt; //请输入新PUK
    /**
     * The rule that an empty upload means the default file lives only in this text. The bean holds
     * the message and applies no behaviour of its own.
     */
    private String settings_op_options_msg_apn; //上传[APN]文件，为空则为默认APN文件
    private String option_Apn_File_Exist; //上传的为非HISS APN文件，确定要覆盖终端的vendor_apn.xml吗？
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
    /**
     * The 8-character limit named in these prompts exists only in the text. The fields accept
     * strings of any length, and nothing here trims or validates input.
     */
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

    private String initLanguageErrorInfo;

    private String prompt_File_Rewtite;
    private String prompt_File_Rewtite_Confirm;


    private String other_show_device_detecting_txt;
    private String other_show_device_loat_txt1;

    private String other_show_device_detecting_ucard_txt;

    private String settings_op_options_network_nettype_gsm_txt;
    private String settings_op_options_network_nettype_gprs_txt;
    private String settings_op_options_network_nettype_edge_txt;
    private String settings_op_options_network_nettype_3g_txt;
    private String settings_op_options_network_nettype_hsdpa_txt;
    private String settings_op_options_network_nettype_hsupa_txt;
    private String settings_op_options_network_nettype_hspa_txt;
    /**
     * This field is distinct from settings_op_options_network_nettype_hspa_txt and has its own
     * accessor pair. Filling one leaves the other null.
     */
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


    private String NDIS_Tree_Node_General;


    private String limit_op_txt;
    private String statistics_op_notes;
    private String settings_op_options_sms_success_set;
    private String statistics_new_wrong_period;
    private String txt_connection_setting;
    private String txt_conn_status_connected;
    private String txt_conn_status_disconnect;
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

    private String settings_op_apn_authtype_txt;; //认证类型
    private String settings_op_apn_dail_txt;; //拨号类型
    
    

    private String settings_op_network_con_predefined_txt;
    /**
     * Accessor names here are "get" or "set" followed by the field name with its case unchanged,
     * not a capitalised property name. Callers and reflective lookups must use this exact
     * spelling, including the lowercase letter after the prefix.
     */
    public String getsettings_op_options_network_nettype_hspa_txt2() {
		return settings_op_options_network_nettype_hspa_txt2;
	}
	/**
	 * Stores the given reference as is, with no check. Passing null puts the field back to its
	 * initial unset state.
	 */
	public void setsettings_op_options_network_nettype_hspa_txt2(
			String settings_op_options_network_nettype_hspa_txt2) {
		this.settings_op_options_network_nettype_hspa_txt2 = settings_op_options_network_nettype_hspa_txt2;
	}
	private String menu_settings;

    /**
     * 获取 stk_title_txt 属性值
     *
     * @return stk_title_txt 属性值
     */
	public String getstk_title_txt() {
		// Returns the reference exactly as last stored, or null if it was never set.
		return stk_title_txt;
	}


	/**
	 * 设置 stk_title_txt 属性值
	 *
	 * @param stk_title_txt
	 *        stk_title_txt 属性值
	 */
	public void setstk_title_txt(String stk_title_txt) {
		// Any value, null included, replaces the previous one outright, so a later call always
		// wins.
		this.stk_title_txt = stk_title_txt;
	}
	
	/**
	 * Returns the field as held. It is null unless service_title_txt has been assigned.
	 */
	public String getservice_title_txt() {
		return service_title_txt;
	}

}
