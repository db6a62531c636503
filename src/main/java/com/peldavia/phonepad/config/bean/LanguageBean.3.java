package com.peldavia.phonepad.config.bean;

import com.peldavia.phonepad.common.interfaces.PublicConfig;

/**
 * Holds the display text for each UI area, one String field per label. Fields start as null, and
 * every getter except getCallLog hands back exactly what the matching setter last stored. No
 * method checks its input, so null, empty or repeated text is kept as given. The fields are plain
 * and not volatile, and nothing here locks. Text set on one thread is only guaranteed visible on
 * another after some other happens-before edge.
 */
public class LanguageBean{

	/**
	 * Labels for the statistics view. They are set and read one by one, and no method combines
	 * them.
	 */
	private String statistics_op_Transfer;
	private String statistics_op_TransferTime;
	private String statistics_op_Upload;
	private String statistics_op_UploadedData;
	private String statistics_op_Yearly;
	
	/**
	 * Labels for the SMS area. The folder names (inbox, outbox, draft, favorite, dustbin, reports)
	 * and the column titles each have their own field.
	 */
	private String  sms_op;
	
	private String  sms_op_all_txt ;
	private String  sms_op_group_txt ;
	private String  sms_op_ungrouped_txt;
	
	private String  sms_op_inbox_txt ;
	private String  sms_op_outbox_txt;
	private String  sms_op_draft_txt ;
	private String  sms_op_favorite_txt ;
	private String  sms_op_dustbin_txt ;
	private String  sms_op_reports_txt;
	private String  sms_op_number_name_txt ;
	private String  sms_op_content_txt ;
	private String  sms_op_time_txt ;
	
	private String  sms_op_text_msg_count_txt ;
	private String  sms_op_new_txt ;
	private String  sms_op_send_txt_to_txt;
	private String  sms_op_sms_number_txt ;
	private String  sms_op_send_txt  ;
	private String  sms_op_save_txt  ;
	private String  sms_op_mouse_righkeyt_menu_savenumber_txt ;//保存号码
	private String  sms_op_mouse_righkeyt_menu_del_all_txt  ;//全部删除
	private String  sms_op_mouse_righkeyt_menu_search_txt ;//搜索
	private String  sms_op_mouse_righkeyt_menu_save_to_favorite_txt  ;//保存到收藏夹
	private String  sms_op_mouse_righkeyt_menu_move_all_tolocal_txt ;//全部都移动到本地
	
	/**
	 * phonebook_op has its own get/set pair. phonebook_op_mail_box_txt is declared with the later
	 * fields.
	 */
	private String phonebook_op;
	
	
	/**
	 * Labels for calls: buttons, call status lines, input errors and confirm dialogs. Each status
	 * is a separate string, so adding a status means adding a field and both accessors.
	 */
	private String  call_op_call_txt ;	
	private String  call_op_log_txt ;	
	private String  call_op_option_visual_prompt_txt ;
	private String  call_op_option_ringtone_txt ;
	private String  call_op_general_txt ;
	private String  call_op_new_incoming_call_txt ;
	private String  call_op_btn_answer_txt  ;
	private String  call_op_btn_refuse_txt ;
	private String  call_op_status_incoming_txt ;
	private String  call_op_status_talking_txt ;
	private String  call_op_status_closed_txt ;
	private String  call_op_status_calling_txt ;
	
	/**
	 * The emergent-call strings are separate from the ordinary calling and connecting strings.
	 * Setting one does not fill the other.
	 */
	private String  call_op_status_emergent_calling_txt ;
	
	private String  call_op_status_emergent_call_connecting_txt;
	
	private String  call_op_status_connecting_txt ;
	
	private String  call_op_no_number_txt ;  
	private String  call_op_wrong_number_txt ;  
	private String  call_op_confirm_delete_txt  ;  
	private String  call_op_confirm_clear_all_txt  ;  
	

	
	/**
	 * Labels for usage limits and warnings. Hours, volumes and dates are kept as text like every
	 * other field here, and nothing in this class parses them.
	 */
	private String  limit_op_set_period_txt ;  
	/**
	 * Stored as text only. It is read and written through getRecurrence and setRecurrence, whose
	 * upper-case R does not match the field's lower-case name.
	 */
	private String  recurrence ;  
	private String  limit_op_set_limit_txt ;  
	private String  limit_op_set_warnings_txt ;  
	/**
	 * Text like the other labels. Nothing here checks or converts it as a date.
	 */
	private String  start_Date ;  
	private String  limit_op_data_volume_limit_txt ;  
	private String  limit_op_time_volume_limit_txt ;  
	private String  limit_op_time_volume_hours_txt ;  
	private String  limit_op_reset_counter_txt ;  
	private String  limit_op_reached_limit_txt ;  
	private String  limit_op_almost_time_reached_limit_txt ;  
	private String  limit_op_donot_show_message_txt ;  
	private String  limit_op_current_total_data_volume_txt ;  
	private String  limit_op_current_total_time_volume_txt ;  
	private String  limit_op_warn_title_message_txt ;  
	/**
	 * Read and written through getStatisticsBar_Message and setStatisticsBar_Message. They follow
	 * the field's capital B but not its lower-case s.
	 */
	private String  statisticsBar_Message ;  
	private String  limit_op_msg_volume_approximate_txt ;  

	/**
	 * Declared apart from their groups. Field order has no effect on behaviour, so moving these
	 * lines changes nothing.
	 */
	private String call_op_confirm_not_exit_call_txt;
	private String call_op_confirm_not_setup_dialing_txt;
	private String phonebook_op_mail_box_txt;
	private String limit_op_txt;
	/**
	 * Stored as text. It is set through setsms_inbox_show_typep, so callers must use that exact
	 * name.
	 */
	private String sms_inbox_show_type;
	
	
	

	/**
	 * Same pattern for every setter below: the argument replaces the stored reference with no
	 * copy, trim or check. A later call overwrites an earlier one.
	 */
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
	
	public String getsms_op()
	{
		return sms_op;
	}

	/**
	 * The parameter is named sms_txt but the value goes into sms_op.
	 */
	public void setsms_op(String  sms_txt)
	{
		this.sms_op = sms_txt;
	}
	
	public String getsms_inbox_show_type()
	{
		return sms_inbox_show_type;
	}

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
	 * The parameter repeats the setter's name. Inside the method, this.sms_op_all_txt is the field
	 * and the bare name is the argument.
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
	
	/**
	 * limit_op_txt is declared with the late fields but belongs with the other limit labels.
	 */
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
	 * Accessor names here do not follow one case rule: get/set are followed by either a lower- or
	 * upper-case letter. Renaming any public accessor breaks every caller that uses the current
	 * spelling.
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
	 * Returns call_op_log_txt with PublicConfig.blankString appended, so the value differs from
	 * what setCallLog stored. Unlike the other getters, this one never returns null.
	 */
	public String getCallLog()
	{
		// Java string concatenation turns a null field into the text "null". If setCallLog has not
		// run, the result is "null" followed by whatever blankString holds.
		return call_op_log_txt + PublicConfig.blankString;
	}

	/**
	 * Stores call_op_log_txt. This is the only field whose accessor names do not repeat the field
	 * name, so searches for call_op_log_txt will not find this pair.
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
	
}
