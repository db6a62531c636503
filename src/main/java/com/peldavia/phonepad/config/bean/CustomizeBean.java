/*
 * Holds customization settings as String properties for other code to read. Every private field
 * starts as null and changes only through a setter that stores the given text as is, and the
 * matching getter returns it unchanged. The bean does no parsing, trimming, defaulting or
 * validation, so colors, sizes, switches and image names all stay plain text for callers to
 * interpret. A second set of getters keeps no field: each one calls
 * CustomizeInit.getCustomizeInit(), reads a fixed key from CustomizeInit.getCustomizeMap(), and
 * returns toString() of the result, so those values are looked up again on every call. Setters may
 * run in any order and any number of times, and the last value wins; because several accessor
 * names differ from the field they touch, go by the method body rather than the name.
 */
package com.peldavia.phonepad.config.bean;

import com.peldavia.phonepad.config.business.CustomizeInit;

/*
 * 用來裝設定檔的Bean
 */
public class CustomizeBean {
	
	/**
	 * Window-control images for the top panel. Like every field in this class, each holds null
	 * until its setter runs, and the accessors keep the field spelling behind a lower-case prefix,
	 * as in getimages_panel_help_normal and setimages_panel_help_normal.
	 */
	private String images_panel_help_normal;
	private String images_panel_min_normal;
	private String images_panel_close_normal;
	/**
	 * Kept as plain text behind getimages_top_logo_panel_background_type. The bean does not check
	 * it against any list of allowed kinds, so whatever string is set comes back unchanged,
	 * including an empty one.
	 */
	private String images_top_logo_panel_background_type;
	private String appframe_top_logo_panel_back_color;
	private String appframe_top_logo_panel_fore_color;
	/**
	 * This switch is a String, not a boolean. The bean never converts it, so code reading
	 * getappframe_top_logo_panel_switch decides which text counts as on or off, and a null value
	 * means it was never set.
	 */
	private String appframe_top_logo_panel_switch;
	private String images_top_logo_panel_backimg;
	/**
	 * The field name has an extra s that the accessors lack: getimages_top_logo_panel_backimg_rtl
	 * and setimages_top_logo_panel_backimg_rtl read and write this field, so a search for the
	 * field name will not find them.
	 */
	private String images_top_logo_panel_backimgs_rtl;
	
	/**
	 * Read and written through getImages_images_connect_panel_position and its setter, whose names
	 * repeat the images prefix. The background type field on the next line uses the same doubled
	 * prefix in getImages_images_connect_panel_background_type.
	 */
	private String images_connect_panel_position;
	private String images_connect_panel_background_type;
	/**
	 * The field has no images prefix, but its accessors, getImages_connect_panel_background and
	 * its setter, add one. The switch on the next line is a separate String with its own pair, and
	 * nothing here links the switch to the background value.
	 */
	private String connect_panel_background;
	private String connect_panel_background_switch;
	/**
	 * Read through getImages_service_panel_background, which adds an images prefix that the field
	 * name does not have.
	 */
	private String service_panel_background;
	/**
	 * Despite the name, this is text, not a boolean. getupdate_file_isexist returns whatever was
	 * last set, or null if setupdate_file_isexist was never called; the bean itself checks no
	 * file.
	 */
	private String update_file_isexist;

	/**
	 * Read through getHomePageButtonImage and written by setHomePageButtonImage, with no default
	 * if the setter never runs.
	 */
	private String homePageButtonImage;
	
	/**
	 * These two fields are reached through getSettingsImage, setSettingsImage,
	 * getSettingsImage_push and setSettingsImage_push, not through names built from the field. The
	 * on-state image is the separate images_settings_on field with getimages_settings_on.
	 */
	private String images_settings;
	private String images_settings_push;
	
	/**
	 * Reached through getServiceImage and getServiceImage_push with their setters; the on-state
	 * image is images_service_on further down, read by getimages_service_on.
	 */
	private String images_service;
	private String images_service_push;
	
	/**
	 * Four independent image settings for one control's states, each with its own getimages_myapp
	 * pair. Nothing keeps them consistent, so setting the normal image leaves the disable, push
	 * and on images as they were.
	 */
	private String images_myapp;
	private String images_myapp_disable;
	private String images_myapp_push;
	private String images_myapp_on;
	
	/**
	 * getSTKImage and getSTKImage_push reach the first two fields. images_stk_on is spelled in
	 * lower case and has its own getimages_stk_on pair, while images_service_on belongs to the
	 * service button group.
	 */
	private String images_STK;
	private String images_STK_push;
	private String images_stk_on;
	private String images_service_on;
	
	/**
	 * images_Limit and images_Limit_push are reached through getLimitImage and getLimitImage_push.
	 * images_Limit_on keeps its field name in getimages_Limit_on.
	 */
	private String images_Limit_on;
	private String images_Limit;
	private String images_Limit_push;
	/**
	 * Stored as text and not turned into a boolean, so callers of getShowDeviceName interpret the
	 * value themselves.
	 */
	private String showDeviceName;
	/**
	 * Read through getManual_faild_to_auto under the same spelling; like the other switches in
	 * this bean it is plain text.
	 */
	private String manual_faild_to_auto; 
	
	private String systemName;
	/**
	 * The accessors getapplication_path_name and setapplication_path_name drop the _txt suffix
	 * that this field carries, so both names refer to this one field.
	 */
	private String application_path_name_txt;

	private String systemIcon;
	
	/**
	 * The display setting and the three SIM image fields below are independent of one another. The
	 * bean does not pick an image from a SIM state; a caller chooses between getSim_no_img,
	 * getSim_ready_img and getSim_invalid_img.
	 */
	private String simStatusDisplay;
	private String sim_no_img;//SIM NO
	private String sim_ready_img;//SIM READY

	private String sim_invalid_img;//SIM INVALID
	
	/**
	 * This field begins with a capital letter, and its accessors getDialogBackground and
	 * setDialogBackground add get and set in front of that exact spelling.
	 */
	private String DialogBackground;
	
	private String salverIcon;
	private String logoImage;
	
	/**
	 * The two help edition strings have separate pairs, getHelp_2_edition and getHelp_3_edition,
	 * and are not compared or merged here.
	 */
	private String help_2_edition;

	private String help_3_edition;
	/**
	 * Three version strings with lower-case accessors such as getoperater_ui_version. The bean
	 * does not compare, split or format versions; it returns the text that was set.
	 */
	private String operater_ui_version;
	private String operater_hw_version;
	private String operater_fw_version;
	
	/**
	 * Kept under this spelling by getLaguageType and setLaguageType, so code must use that exact
	 * name.
	 */
	private String laguageType;

	/**
	 * Numbered settings. Each number is a separate field with its own getter and setter, and the
	 * number carries no meaning inside this class.
	 */
	private String appFrame_createButtonPanel_1;
	private String appFrame_createButtonPanel_2;
	private String appFrame_createButtonPanel_3;
	private String appFrame_createButtonPanel_4;

	/**
	 * Same pattern as the button panel group: four separate fields numbered 1 to 4, each with its
	 * own pair.
	 */
	private String appFrame_createJTabbedPanePanel_1;
	private String appFrame_createJTabbedPanePanel_2;
	private String appFrame_createJTabbedPanePanel_3;
	private String appFrame_createJTabbedPanePanel_4;

	/**
	 * Only the numbers 2, 4, 5, 6, 8 and 11 exist in this group. No accessor covers any other
	 * number, so a new one needs a new field plus a getter and setter.
	 */
	private String appFrame_createPhoneBookPanel_2;
	private String appFrame_createPhoneBookPanel_4;
	private String appFrame_createPhoneBookPanel_5;
	private String appFrame_createPhoneBookPanel_6;
	private String appFrame_createPhoneBookPanel_8;
	private String appFrame_createPhoneBookPanel_11;

	/**
	 * Only numbers 2 and 3 exist for this group, each with its own
	 * getAppFrame_createConnManagePanel pair.
	 */
	private String appFrame_createConnManagePanel_2;
	private String appFrame_createConnManagePanel_3;
	
	private String appFrame_createSmsPanel_3;

	/**
	 * These four fields are reached only through getAppFrame_createsmsleft_panel_tool_bar_color_1
	 * to _4 and the matching setters. A search for an accessor named after the field finds
	 * nothing.
	 */
	private String appFrame_createSmsPanel_too_1;
	private String appFrame_createSmsPanel_too_2;
	private String appFrame_createSmsPanel_too_3;
	private String appFrame_createSmsPanel_too_4;

	/**
	 * Border and position settings kept as text. The accessors keep the field spelling behind a
	 * lower-case get or set, as in getappframe_statuspanel_bolder_on and
	 * getappframe_statuspanel_posion.
	 */
	private String appframe_toolPanel_bolder_on;
	private String appframe_panel_bolder_style;
	private String appframe_statuspanel_bolder_on;
	private String appframe_statuspanel_posion;
	
	private String appFrame_createSmsPanel_5;

	/**
	 * Read through getAppFrame_sms_right_panel_txt_color. Like every color here it is a string,
	 * and any conversion to a color object happens in the caller.
	 */
	private String appFrame_sms_right_panel_txt_color;
	/**
	 * Two separate border strings, each with its own pair; setting one does not affect the other.
	 */
	private String default_border;
	private String panel_border;

	/**
	 * Four numbered tool panel settings, each its own field and pair; no method reads them
	 * together.
	 */
	private String appFrame_createToolPanel_1;
	private String appFrame_createToolPanel_2;
	private String appFrame_createToolPanel_3;
	private String appFrame_createToolPanel_4;

	private String appFrame_createMenuBar_1;
	
	private String connect;
	
	/**
	 * Stored exactly as given. The bean does not check that the path exists, resolve it or add a
	 * separator.
	 */
	private String userdata_directory_location;
	
	/**
	 * Mouse-over settings for menus, buttons and tool buttons, each with its own pair;
	 * ButtonMouseOn starts with a capital letter and keeps it in getButtonMouseOn.
	 */
	private String appFrame_MenuMouseOn;
	private String ButtonMouseOn;
	private String appFrame_ToolButtonMouseOn;

	/**
	 * One string covers both border and layout. The bean does not split it, so any format inside
	 * the text is up to the code that reads getappframe_toolPanel_border_and_layout.
	 */
	private String appframe_toolPanel_border_and_layout;
	
	/**
	 * Tree colors in two spellings: the capitalized background pair uses getTree_ChooseBackground
	 * and getTree_noChooseBackground, and the lower-case text colors use
	 * gettree_selected_txt_color and gettree_noselected_txt_color.
	 */
	private String Tree_ChooseBackground;
	private String Tree_noChooseBackground;
	private String tree_selected_txt_color;
	private String tree_noselected_txt_color;
	
	/**
	 * Two separate viewport backgrounds; the _1 variant has its own
	 * getscroll_panel_view_port_background_1 pair and does not fall back to the first when null.
	 */
	private String scroll_panel_view_port_background;
	private String scroll_panel_view_port_background_1;
	/**
	 * Each scroll bar part has its own lower-case getscroll_bar pair, and nothing here derives a
	 * shadow or highlight color from the main thumb color.
	 */
	private String scroll_bar_thumb_colors;
	private String scroll_bar_thumb_darks_shadow_colors;
	private String scroll_bar_thumb_high_light_colors;
	private String scroll_bar_thumb_light_shadow_colors;
	private String scroll_bar_track_colors;
	private String scroll_bar_track_high_light_color;
	
	/**
	 * Read through getButtonBackground under its capitalized spelling.
	 */
	private String ButtonBackground;
	private String button_border_background_color;
	/**
	 * Read through getbutton_border_pram_tool; the text is kept as given, so its format is up to
	 * the reader.
	 */
	private String button_border_pram_tool;
	
	/**
	 * The not-chosen button background has its own getButtonNotChooseBackGround pair, separate
	 * from getButtonBackground.
	 */
	private String ButtonNotChooseBackGround;
	private String ScrollBarColors;
	
	/**
	 * The normal and disabled icons are separate fields whose accessors, getImages_ussdIcon and
	 * getImages_disable_ussdIcon, sit far apart in the class.
	 */
	private String images_ussdIcon;
	private String images_disable_ussdIcon;
	/**
	 * Foreground colors for titles, content, menus and tools. getCentent_Foreground_Color keeps
	 * the field spelling, and each color is returned exactly as set.
	 */
	private String title_Foreground_Color;
	private String centent_Foreground_Color;
	private String appFrame_menu_Foreground;
	private String tool_Foreground;
	private String table_header_Foreground;

	/**
	 * Read through gettable_head_bolder_color, separate from the table header foreground and
	 * background fields.
	 */
	private String table_head_bolder_color;
	
	/**
	 * Read through getTable_header_Background; the header foreground has its own
	 * getTable_header_Foreground pair.
	 */
	private String table_header_Background;

	/**
	 * Capitalized field read through getSplitPane_Background.
	 */
	private String SplitPane_Background;

	/**
	 * Divider sizes kept as text. Any numeric use needs parsing by the caller, and a value that is
	 * not a number is stored and returned without complaint.
	 */
	private String splitpane_driver_size;
	private String splitpane_driver_size_up_down;
	
	/**
	 * Read through getappframe_status_lable_txt_color under the field spelling.
	 */
	private String appframe_status_lable_txt_color;
	
	/**
	 * Display switches held as text. Each has its own pair, getDiv_2g_3g, getNet_state_display and
	 * getBand_combox_display, and none is turned into a boolean here.
	 */
	private String div_2g_3g;
	private String net_state_display;
	private String band_combox_display;

	/**
	 * Read through getproduction_customize_name, with a lower-case p after get.
	 */
	private String production_customize_name;
	
	/**
	 * The flag and the value on the lines below are separate fields. The bean does not tie the
	 * value to the flag, so code must check the flag itself before using getSms_cgsm_set_value.
	 */
	private String sms_cgsm_set_flag;
	private String img_device_no;
	private String img_device_ok;
	private String sms_cgsm_set_value;
	/**
	 * Read through getProfile_request_con; the text is not interpreted here.
	 */
	private String profile_request_con;
	
	/**
	 * Accessors keep the lower-case spelling: getusb_modem_main_color and setusb_modem_main_color.
	 */
	private String usb_modem_main_color;
	/**
	 * Two numbered settings each for the device and diagnosis table panels; each number is its own
	 * field and pair.
	 */
	private String devicePanel_getTablePanel_1;
	private String devicePanel_getTablePanel_2;
	private String diagnosisPanel_getTablePanel_1;
	private String diagnosisPanel_getTablePanel_2;

	/**
	 * Default background and text colors, each stored and returned unchanged with no fallback
	 * value.
	 */
	private String default_background_Color;
	private String text_Foreground_Color;
	
	/**
	 * Read through getdialog_text_foreground_color; default_foreground_Color has its own
	 * getDefault_foreground_Color pair.
	 */
	private String dialog_text_foreground_color;
	private String default_foreground_Color;
	/**
	 * Numbered graphics settings and a network panel setting, each with its own getter and setter.
	 */
	private String speedGraphics_1;
	private String speedGraphics_2;
	private String netWorkPanel_1;

	/**
	 * A separate setting. No getter here adds this path in front of the other image fields, so
	 * each image getter returns only what was set for that image.
	 */
	private String  images_path;
	/**
	 * Two independent connection status images; getImages_connectStatus2 does not fall back to the
	 * first when it is null.
	 */
	private String  images_connectStatus;
	private String  images_connectStatus2;
	private String  images_date;
	private String  images_delete;
	private String  images_disForwardSms;
	private String  images_disReplySms;
	private String  images_download;
	private String  images_draft;
	private String  images_editContact1;
	private String  images_editContact2;
	private String  images_favorite;
	private String  images_inbox;
	private String  images_leaf;
	private String  images_local;
	private String  images_mobile;
	/**
	 * Hint and wait images use lower-case accessors such as getimages_hint_error,
	 * getimages_hint_ok, getimages_hint_warning and getimages_wait.
	 */
	private String  images_hint_error;
	private String  images_hint_ok;
	private String  images_hint_warning;
	private String  images_wait;
	private String  images_mobileIcon;
	private String  images_newContact;
	private String  images_newSms;
	/**
	 * Disabled variants of toolbar images. Each state is its own field, and nothing derives a
	 * disabled image from the normal one.
	 */
	private String  images_newSms_Disabled;
	private String  images_delete_Disabled;
	private String  images_sendSms_Disabled;
	private String  images_replySms_Disabled;
	/**
	 * Rollover variants, set and read separately from the normal and disabled images of the same
	 * action.
	 */
	private String  images_replySms_Rollover;
	private String  images_forwardSms_Rollover;
	private String  images_forwardSms_Disabled;
	private String  images_callSms_Rollover;
	private String  images_callSms_Disabled;
	private String  images_searchSms_Disabled;
	private String  images_newContact_Disabled;
	private String  images_editContact_Disabled;
	private String  images_copyContact_Disabled;
	/**
	 * The copy and move contact images have separate _Disabled and _on fields, each with its own
	 * pair.
	 */
	private String  images_copyContact_on;
	private String  images_moveContact_Disabled;
	private String  images_moveContact_on;
	private String  images_outbox;
	private String  images_report;
	private String  images_find;
	private String  images_send_sms;
	private String  images_contact_send_sms_gray;
	/**
	 * The field and its accessors, getImages_seperator and setImages_seperator, share this
	 * spelling.
	 */
	private String  images_seperator;
	private String  images_stat;
	/**
	 * Normal and push images for connect. The on-state image is images_connects_on, with an s,
	 * read by getimages_connects_on.
	 */
	private String  images_connect;
	private String  images_connect_push;
	/**
	 * A plain field read by getArrow_icon. The call screen arrow images come from the map keys
	 * images_arrow_call and images_arrow_on_call, not from this field.
	 */
	private String  arrow_icon;
	
	
	/**
	 * Normal and push images with their own pairs; the on-state is images_static_on with
	 * getimages_static_on.
	 */
	private String  images_static;
	private String  images_static_push;
	
	/**
	 * Normal and push SMS images; the on-state is images_sms_on with getimages_sms_on.
	 */
	private String  images_sms;
	private String  images_sms_push;
	
	/**
	 * Normal and push contact images; the on-state is images_contact_on with getimages_contact_on.
	 */
	private String  images_contact;
	private String  images_contact_push;
	
	private String  images_callContact;
	private String  images_missedCall;
	
	/**
	 * Sound file names stored as text. The bean does not check that the files exist or can be
	 * played.
	 */
	private String audition_Sound_File;
	private String callOn_Sound_File;
	/**
	 * The setter for this field is setImages_Title_Call, with a capital T, while the getter is
	 * getImages_title_Call; both touch this one field.
	 */
	private String  images_title_Call;
	/**
	 * The mike accessors are capitalized, getImages_Mike_Call and getImages_Mike_Lose_Call,
	 * although the fields are not.
	 */
	private String  images_mike_Call;
	private String  images_mike_lose_Call;
	private String  images_volume_Call;
	private String  images_subVolume_Call;
	private String  images_plusVolume_Call;
	
	/**
	 * Digit and star images held as fields. getImages_zero_call and the other similarly named
	 * getters further down read the shared map under keys such as images_zero_call and do not
	 * return these fields.
	 */
	private String  images_zero_Call;
	private String  images_one_Call;
	private String  images_two_Call;
	private String  images_three_Call;
	private String  images_four_Call;
	private String  images_five_Call;
	private String  images_six_Call;
	private String  images_seven_Call;
	private String  images_eight_Call;
	private String  images_nine_Call;
	private String  images_star_Call;
	/**
	 * Has a plain getImages_pound_Call pair, separate from the map-backed getImages_sharp_call and
	 * getImages_sharp_on_call.
	 */
	private String  images_pound_Call;
	private String  images_callon_Call;
	private String  images_hangup_Call;
	/**
	 * This field is read by getImages_phonebook_Call. getImages_phoneBook_call, with a capital B,
	 * reads the map key images_phonebook_call instead.
	 */
	private String  images_phonebook_Call;
	private String  images_delete_Call;
	private String  images_plus_Call;
	private String  images_return_Call;
	
	/**
	 * The field ends in Calllog, while its accessors are getImages_title_CallLog and
	 * setImages_Title_CallLog.
	 */
	private String  images_title_Calllog;
	/**
	 * Kept as text. Any duration a caller needs must be parsed from it, and nothing here checks
	 * that it is a number.
	 */
	private String  testSoundTime;
	
	/**
	 * Call log images are reached through accessors with a CallLog prefix; for example
	 * getCallLog_rolcall returns images_calllog_rolcall.
	 */
	private String images_calllog_rolcall;
	private String images_calllog_graycall;
	private String images_calllog_save;
	private String images_calllog_rolsave;
	private String images_calllog_graysave;
	private String images_calllog_del;
	private String images_calllog_clr;
	private String images_calllog_rolclr;
	private String images_calllog_grayclr;
	private String images_calllog_ans;
	private String images_calllog_miss;
	private String images_calllog_missread;
	private String images_calllog_dial;
	
	private String  images_transfer;
	private String  images_trash;
	private String  images_upload;
	/**
	 * The splash image setting is read through getImages_splash; it starts as null like every
	 * other field.
	 */
	private String  images_splash;
	private String  images_connectIcon;
	
	private String  images_about;

	/**
	 * The unknow image plus one field per level from 0 to 5. No method takes a level number, so
	 * the caller picks the getter; for level 3 that is getImages_statusBar_singnal_3.
	 */
	private String  images_statusBar_singnal_unknow;
	private String  images_statusBar_singnal_0;
	private String  images_statusBar_singnal_1;
	private String  images_statusBar_singnal_2;
	private String  images_statusBar_singnal_3;
	private String  images_statusBar_singnal_4;
	private String  images_statusBar_singnal_5;
	
	/**
	 * The _3_ family repeats levels 0 to 5 with its own fields; it has no unknow entry, and
	 * nothing falls back to the plain family when one of these is null.
	 */
	private String  images_statusBar_3_singnal_0;
	private String  images_statusBar_3_singnal_1;
	private String  images_statusBar_3_singnal_2;
	private String  images_statusBar_3_singnal_3;
	private String  images_statusBar_3_singnal_4;
	private String  images_statusBar_3_singnal_5;
	
	/**
	 * The lte family also covers levels 0 to 5, each with its own getImages_statusBar_lte_singnal
	 * pair.
	 */
	private String images_statusBar_lte_singnal_0;
	private String images_statusBar_lte_singnal_1;
	private String images_statusBar_lte_singnal_2;
	private String images_statusBar_lte_singnal_3;
	private String images_statusBar_lte_singnal_4;
	private String images_statusBar_lte_singnal_5;

	/**
	 * Roaming images for levels 0 to 5 of the plain family; the roaming set has no unknow image.
	 */
	private String  images_statusBar_singnal_0_roaming;
	private String  images_statusBar_singnal_1_roaming;
	private String  images_statusBar_singnal_2_roaming;
	private String  images_statusBar_singnal_3_roaming;
	private String  images_statusBar_singnal_4_roaming;
	private String  images_statusBar_singnal_5_roaming;

	/**
	 * Roaming images for the _3_ family, again levels 0 to 5, each its own field and pair.
	 */
	private String  images_statusBar_3_singnal_0_roaming;
	private String  images_statusBar_3_singnal_1_roaming;
	private String  images_statusBar_3_singnal_2_roaming;
	private String  images_statusBar_3_singnal_3_roaming;
	private String  images_statusBar_3_singnal_4_roaming;
	private String  images_statusBar_3_singnal_5_roaming;
	private String images_SimFlush;
	/**
	 * This field starts with a capital letter; its setter assigns it without this because the
	 * parameter name differs in case.
	 */
	private String ShowInfoDialog_1;
	/**
	 * sms列表显示的图标
	 */
	private String images_new_sms;
	/**
	 * Images for the message list states, each with its own getter and setter; nothing here maps a
	 * message state to one of them.
	 */
	private String images_Already_Read;
	private String images_Write_Sms;
	private String images_send_failed;
	private String images_Not_Read;
	/**
	 * sms列表sim卡的图标
	 */
	private String images_new_sms_sim;
	/**
	 * SIM copies of the message list images. Their setters take parameter names without _sim but
	 * write the _sim fields.
	 */
	private String images_Already_Read_sim;
	private String images_Write_Sms_sim;
	private String images_send_failed_sim;
	private String images_Not_Read_sim;
	/**
	 * Month and year icons with their own pairs, getImages_monthIcon and getImages_yearIcon.
	 */
	private String images_monthIcon;
	private String images_yearIcon;
	private String images_phone_group_icon;
	private String images_file_open;
	
	/**
	 * No accessor uses the pbstree name: these fields are reached through getImages_all_pb,
	 * getImages_group_pb, getImages_pc_pb and getImages_sim_pb and their _on forms.
	 */
	private String images_pbstree_all;
	private String images_pbstree_all_on;
	private String images_pbstree_group;
	private String images_pbstree_group_on;
	private String images_pbstree_pc;
	private String images_pbstree_pc_on;
	private String images_pbstree_sim;
	private String images_pbstree_sim_on;


	/**
	 * SIM folder images, each normal image paired with an _on image in a separate field.
	 */
	private String images_simroot;
	private String images_simroot_on;
	private String images_siminbox;
	private String images_siminbox_on;
	private String images_simoutbox;
	private String images_simoutbox_on;
	/**
	 * On-state images for the message folders. Each is separate from the normal image, so both
	 * must be set for a folder to have both.
	 */
	private String images_inbox_on;
	private String images_outbox_on;
	private String images_report_on;
	private String images_favorite_on;
	private String images_trash_on;
	private String images_draft_on;
	
	/**
	 * Settings named eyetv, stored as text. The bean does not check that the path or process name
	 * refers to anything.
	 */
	private String eyetvAppPath;
	private String eyetvProcessName;
	private String eyetvBtnPosition;
	private String eyetvBtnBackground;

	/**
	 * Two dialog border colors, each with its own pair; neither is chosen automatically.
	 */
	private String dialogBorderBlackColor;
	private String dialogBorderGreenColor;

	//eyetv btn images
	private String images_eyetvbtn;
	/**
	 * Read through getContain_eyetv; the value is text, not a boolean.
	 */
	private String contain_eyetv;
	
	/**
	 * Skin settings with one pair each, such as getSkin_main_frame; no method reads or sets them
	 * as a group.
	 */
	private String skin_main_frame;
	private String skin_menu_bar;
	private String skin_window_controls;
	private String skin_popup_frame;
	private String skin_statics_controls;
	private String skin_status_bar;
	private String skin_tool_bar;
	private String skin_widget_control;
	/**
	 * Read through getSkin_file_dir. The bean does not combine this directory with the other skin
	 * values.
	 */
	private String skin_file_dir;
	
	/**
	 * Read through getImages_update_left and written by its setter.
	 */
	private String images_update_left;
	/**
	 * Stored as text and read through get_sms_send_max_pb_number, with an underscore after get. A
	 * caller needing a count must parse it.
	 */
	private String sms_send_max_pb_number;
	/**
	 * Read through getSelectDate; the text is not parsed as a date here.
	 */
	private String selectDate;
	/**
	 * Read through getNDIS_Tree_Node_General under the same capitalized spelling.
	 */
	private String NDIS_Tree_Node_General;

	/**
	 * Read through getdail_mode_nds_con_type_txt and written by its setter.
	 */
	private String dail_mode_nds_con_type_txt;
	private String dail_mode_ppp_txt;
	private String dail_mode_male_txt;
	private String dail_mode_female_txt;
	private String dail_mode_nids_txt;	
	
	/**
	 * Both lengths are text. Nothing checks that they are digits or that the minimum is not above
	 * the maximum, and the setter for the minimum sits far below its getter.
	 */
	private String queryphoneminlength;
	private String queryphonemaxlength;
	
	/**
	 * The line color and the show setting are separate strings; the bean does not hide the color
	 * when the show text says so.
	 */
	private String table_line_color;
	private String table_line_show;
	
	/**
	 * Two background and foreground pairs plus a selection pair, each with its own lower-case
	 * gettable accessor.
	 */
	private String table_background_color;
	private String table_foreground_color;
	private String table_background_color_1;
	private String table_foreground_color_1;
	private String table_select_background_color;
	private String table_select_foreground_color;
	
	/**
	 * Settings tree icons, one field and one pair per node image, such as getImages_settings_root.
	 */
	private String images_settings_root;
	private String images_settings_connect_root;
	private String images_settings_connect_sound;
	private String images_settings_connect_set;
	private String images_settings_connect_type;
	private String images_settings_connect_mode;
	private String images_settings_pin_root;
	private String images_settings_pin_enable;
	private String images_settings_pin_modify;
	private String images_settings_dev_lock_enable;
	private String images_settings_dev_lock_modify;
	private String images_settings_sms_root;
	private String images_settings_sms_set;
	private String images_settings_language;
	private String images_settings_network_root;
	private String images_settings_userdata;
	private String images_settings_network_search;
	private String images_settings_network_mode;
	private String images_settings_diagnose;
	private String images_settings_language_set_default;
	private String images_settings_conset_set_default;
	private String images_settings_unlock;
	private String images_settings_update;
	private String images_settings_general;
	
	/**
	 * Four states of one image. The setter for images_airtime_disable is named
	 * setimages_settings_disable, while the getter is getimages_airtime_disable.
	 */
	private String images_airtime;
	private String images_airtime_disable;
	private String images_airtime_push;
	private String images_airtime_on;

	/**
	 * Read through getImages_SMS_full and getImages_PB_full; each setter is declared before its
	 * getter.
	 */
	private String images_SMS_full;
	private String images_PB_full;
	/**
	 * On-state images for the main buttons, each read through a lower-case getter such as
	 * getimages_sms_on.
	 */
	private String images_connects_on;
	private String images_static_on;
	private String images_sms_on;
	private String images_contact_on;
	private String images_settings_on;
	
	/**
	 * Read and written through getapplication_initializing_txt and
	 * setapplication_initializing_txt.
	 */
	private String application_initializing_txt;
	/**
	 * Connection status settings. Their accessors sit among the call log accessors rather than
	 * next to these fields.
	 */
	private String conn_status_icon_show;
	private String conn_status_icon_disconn_img;
	private String conn_status_icon_conn_img;
	private String conn_status_label_show;
	private String conn_show_flow;
	/**
	 * Returns null until setapplication_initializing_txt has been called.
	 */
	public String getapplication_initializing_txt() {
		return application_initializing_txt;
	}

	public void setapplication_initializing_txt(String application_initializing_txt) {
		this.application_initializing_txt = application_initializing_txt;
	}
	
	/**
	 * Each skin accessor reads or writes a single field, and setting one skin value leaves the
	 * others as they were.
	 */
	public String getSkin_file_dir() {
		return skin_file_dir;
	}
	
	public void setSkin_file_dir(String skin_file_dir) {
		this.skin_file_dir = skin_file_dir;
	}
	
	public String getSkin_widget_control() {
		return skin_widget_control;
	}
	
	public void setSkin_widget_control(String skin_widget_control) {
		this.skin_widget_control = skin_widget_control;
	}
	
	public String getSkin_main_frame() {
		return skin_main_frame;
	}
	
	public void setSkin_main_frame(String skin_main_frame) {
		this.skin_main_frame = skin_main_frame;
	}
	
	public String getSkin_menu_bar() {
		return skin_menu_bar;
	}
	public void setSkin_menu_bar(String skin_menu_bar) {
		this.skin_menu_bar = skin_menu_bar;
	}
	
	public String getSkin_window_controls() {
		return skin_window_controls;
	}
	public void setSkin_window_controls(String skin_window_controls) {
		this.skin_window_controls = skin_window_controls;
	}
	
	public String getSkin_popup_frame() {
		return skin_popup_frame;
	}
	public void setSkin_popup_frame(String skin_popup_frame) {
		this.skin_popup_frame = skin_popup_frame;
	}
	
	public String getSkin_statics_controls() {
		return skin_statics_controls;
	}
	public void setSkin_statics_controls(String skin_statics_controls) {
		this.skin_statics_controls = skin_statics_controls;
	}
	
	public String getSkin_status_bar() {
		return skin_status_bar;
	}
	public void setSkin_status_bar(String skin_status_bar) {
		this.skin_status_bar = skin_status_bar;
	}
	
	public String getSkin_tool_bar() {
		return skin_tool_bar;
	}
	public void setSkin_tool_bar(String skin_tool_bar) {
		this.skin_tool_bar = skin_tool_bar;
	}
	
	/**
	 * Returns null until setImages_update_left has stored a value.
	 */
	public String getImages_update_left() {
		return images_update_left;
	}
	
	public void setImages_update_left(String images_update_left) {
		this.images_update_left = images_update_left;
	}

	/**
	 * The CallLog part of the method name maps to the images_calllog_ part of the field name; this
	 * getter returns images_calllog_rolcall.
	 */
	public String getCallLog_rolcall()
	{
		return images_calllog_rolcall;
	}

	/**
	 * Stores str in images_calllog_rolcall as given.
	 */
	public void setCallLog_rolcall(String str)
	{
		this.images_calllog_rolcall = str;
	}

	public String getCallLog_graycall()
	{
		return images_calllog_graycall;
	}

	public void setCallLog_graycall(String str)
	{
		this.images_calllog_graycall = str;
	}

	public String getCallLog_save()
	{
		return images_calllog_save;
	}

	public void setCallLog_save(String str)
	{
		this.images_calllog_save = str;
	}

	/**
	 * The setter for this field, setCallLog_rolsave, appears after the connection status
	 * accessors, not next to this getter.
	 */
	public String getCallLog_rolsave()
	{
		return images_calllog_rolsave;
	}

	/**
	 * Returns the show setting as text; the bean does not turn it into a boolean.
	 */
	public String getconn_status_icon_show()
	{
		return conn_status_icon_show;
	}

	public void setconn_status_icon_show(String str)
	{
		this.conn_status_icon_show = str;
	}

	public String getconn_status_label_show()
	{
		return conn_status_label_show;
	}

	public void setconn_status_label_show(String str)
	{
		this.conn_status_label_show = str;
	}

	public String getconn_show_flow()
	{
		return conn_show_flow;
	}

	public void setconn_show_flow(String str)
	{
		this.conn_show_flow = str;
	}

	/**
	 * Returns the image kept for the disconnected state; the connected image is a separate field
	 * read by getconn_status_icon_conn_img.
	 */
	public String getconn_status_icon_disconn_img()
	{
		return conn_status_icon_disconn_img;
	}

	public void setconn_status_icon_disconn_img(String str)
	{
		this.conn_status_icon_disconn_img = str;
	}

	public String getconn_status_icon_conn_img()
	{
		return conn_status_icon_conn_img;
	}

	public void setconn_status_icon_conn_img(String str)
	{
		this.conn_status_icon_conn_img = str;
	}

	/**
	 * Writes images_calllog_rolsave, the same field getCallLog_rolsave returns.
	 */
	public void setCallLog_rolsave(String str)
	{
		this.images_calllog_rolsave = str;
	}

	public String getCallLog_graysave()
	{
		return images_calllog_graysave;
	}

	public void setCallLog_graysave(String str)
	{
		this.images_calllog_graysave = str;
	}

	public String getCallLog_del()
	{
		return images_calllog_del;
	}

	public void setCallLog_del(String str)
	{
		this.images_calllog_del = str;
	}

	public String getCallLog_clr()
	{
		return images_calllog_clr;
	}

	public void setCallLog_clr(String str)
	{
		this.images_calllog_clr = str;
	}

	public String getCallLog_rolclr()
	{
		return images_calllog_rolclr;
	}

	public void setCallLog_rolclr(String str)
	{
		this.images_calllog_rolclr = str;
	}

	public String getCallLog_grayclr()
	{
		return images_calllog_grayclr;
	}

	public void setCallLog_grayclr(String str)
	{
		this.images_calllog_grayclr = str;
	}

	public String getCallLog_ans()
	{
		return images_calllog_ans;
	}

	public void setCallLog_ans(String str)
	{
		this.images_calllog_ans = str;
	}

	public String getCallLog_miss()
	{
		return images_calllog_miss;
	}

	public void setCallLog_miss(String str)
	{
		this.images_calllog_miss = str;
	}

	public String getCallLog_missread()
	{
		return images_calllog_missread;
	}

	public void setCallLog_missread(String str)
	{
		this.images_calllog_missread = str;
	}

	public String getCallLog_dial()
	{
		return images_calllog_dial;
	}

	public void setCallLog_dial(String str)
	{
		this.images_calllog_dial = str;
	}

	/**
	 * Returns the field arrow_icon, not the map-backed arrow images used by getImages_arrow_call.
	 */
	public String getArrow_icon() {
		return arrow_icon;
	}

	public void setArrow_icon(String arrow_icon) {
		this.arrow_icon = arrow_icon;
	}
	
	/**
	 * Returns contain_eyetv as text, or null if setContain_eyetv never ran.
	 */
	public String getContain_eyetv() {
		return contain_eyetv;
	}

	public void setContain_eyetv(String str) {
		this.contain_eyetv = str;
	}
	
	public String getEyetvAppPath() {
		return eyetvAppPath;
	}

	public void setEyetvAppPath(String str) {
		this.eyetvAppPath = str;
	}
	
	public String getEyetvBtnBackground() {
		return eyetvBtnBackground;
	}

	public void setEyetvBtnBackground(String str) {
		this.eyetvBtnBackground = str;
	}
	
	/**
	 * Returns the black border color; the green one is read by getDialogBorderGreenColor.
	 */
	public String getDialogBorderBlackColor() {
		return dialogBorderBlackColor;
	}

	public void setDialogBorderBlackColor(String str) {
		this.dialogBorderBlackColor = str;
	}
	
	public String getDialogBorderGreenColor() {
		return dialogBorderGreenColor;
	}

	public void setDialogBorderGreenColor(String str) {
		this.dialogBorderGreenColor = str;
	}
	
	public String getEyetvBtnPosition() {
		return eyetvBtnPosition;
	}

	public void setEyetvBtnPosition(String str) {
		this.eyetvBtnPosition = str;
	}
	

	public String getEyetvProcessName() {
		return eyetvProcessName;
	}

	public void setEyetvProcessName(String str) {
		this.eyetvProcessName = str;
	}
	
	public String getImages_eyetvbtn() {
		return images_eyetvbtn;
	}
	
	public void setImages_eyetvbtn(String str){
		this.images_eyetvbtn = str;
	}

	/**
	 * Returns salverIcon as set, with no default.
	 */
	public String getSalverIcon() {
		return salverIcon;
	}

	public void setSalverIcon(String salverIcon) {
		this.salverIcon = salverIcon;
	}
	
	public String getSystemName() {
		return systemName;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}
	/**
	 * Returns application_path_name_txt, even though the method name has no _txt.
	 */
	public String getapplication_path_name() {
		return application_path_name_txt;
	}

	public void setapplication_path_name(String application_path_name) {
		this.application_path_name_txt = application_path_name;
	}

	/**
	 * Returns the first status image; getImages_connectStatus2 reads a separate field.
	 */
	public String getImages_connectStatus() {
		return images_connectStatus;
	}

	public void setImages_connectStatus(String images_connectStatus) {
		this.images_connectStatus = images_connectStatus;
	}

	public String getImages_date() {
		return images_date;
	}

	public void setImages_date(String images_date) {
		this.images_date = images_date;
	}

	public String getImages_callContact() {
		return images_callContact;
	}

	public void setImages_callContact(String images_callContact) {
		this.images_callContact = images_callContact;
	}

	public String getImages_missedCall() {
		return images_missedCall;
	}

	public void setImages_missedCall(String images_missedCall) {
		this.images_missedCall = images_missedCall;
	}

	public String getImages_delete() {
		return images_delete;
	}

	public void setImages_delete(String images_delete) {
		this.images_delete = images_delete;
	}

	public String getImages_disForwardSms() {
		return images_disForwardSms;
	}

	public void setImages_disForwardSms(String images_disForwardSms) {
		this.images_disForwardSms = images_disForwardSms;
	}

	public String getImages_disReplySms() {
		return images_disReplySms;
	}

	public void setImages_disReplySms(String images_disReplySms) {
		this.images_disReplySms = images_disReplySms;
	}

	public String getImages_download() {
		return images_download;
	}

	public void setImages_download(String images_download) {
		this.images_download = images_download;
	}

	public String getImages_draft() {
		return images_draft;
	}

	public void setImages_draft(String images_draft) {
		this.images_draft = images_draft;
	}

	public String getImages_editContact1() {
		return images_editContact1;
	}

	public void setImages_editContact1(String images_editContact1) {
		this.images_editContact1 = images_editContact1;
	}

	public String getImages_editContact2() {
		return images_editContact2;
	}

	public void setImages_editContact2(String images_editContact2) {
		this.images_editContact2 = images_editContact2;
	}

	public String getImages_favorite() {
		return images_favorite;
	}

	public void setImages_favorite(String images_favorite) {
		this.images_favorite = images_favorite;
	}

	public String getImages_inbox() {
		return images_inbox;
	}

	public void setImages_inbox(String images_inbox) {
		this.images_inbox = images_inbox;
	}

	public String getImages_leaf() {
		return images_leaf;
	}

	public void setImages_leaf(String images_leaf) {
		this.images_leaf = images_leaf;
	}

	public String getImages_local() {
		return images_local;
	}

	public void setImages_local(String images_local) {
		this.images_local = images_local;
	}

	public String getImages_mobile() {
		return images_mobile;
	}

	public void setImages_mobile(String images_mobile) {
		this.images_mobile = images_mobile;
	}

	/**
	 * Uses a lower-case images after get, unlike most image getters here.
	 */
	public String getimages_hint_error() {
		return images_hint_error;
	}

	public void setimages_hint_error(String images_hint_error) {
		this.images_hint_error = images_hint_error;
	}
	public String getimages_hint_ok() {
		return images_hint_ok;
	}

	public void setimages_hint_ok(String images_hint_ok) {
		this.images_hint_ok = images_hint_ok;
	}
	
	public String getimages_hint_warning() {
		return images_hint_warning;
	}

	public void setimages_hint_warning(String images_hint_warning) {
		this.images_hint_warning = images_hint_warning;
	}
	
	public String getimages_wait() {
		return images_wait;
	}

	public void setimages_wait(String images_wait) {
		this.images_wait = images_wait;
	}

	public String getImages_mobileIcon() {
		return images_mobileIcon;
	}

	public void setImages_mobileIcon(String images_mobileIcon) {
		this.images_mobileIcon = images_mobileIcon;
	}

	public String getImages_newContact() {
		return images_newContact;
	}

	public void setImages_newContact(String images_newContact) {
		this.images_newContact = images_newContact;
	}

	public String getImages_newSms() {
		return images_newSms;
	}

	public void setImages_newSms(String images_newSms) {
		this.images_newSms = images_newSms;
	}

	/**
	 * Returns the disabled variant; it does not fall back to images_newSms when null.
	 */
	public String getImages_newSms_Disabled() {
		return images_newSms_Disabled;
	}

	public void setImages_newSms_Disabled(String images_newSms_Disabled) {
		this.images_newSms_Disabled = images_newSms_Disabled;
	}

	public String getImages_delete_Disabled() {
		return images_delete_Disabled;
	}

	public void setImages_delete_Disabled(String images_delete_Disabled) {
		this.images_delete_Disabled = images_delete_Disabled;
	}

	public String getImages_sendSms_Disabled() {
		return images_sendSms_Disabled;
	}

	public void setImages_sendSms_Disabled(String images_sendSms_Disabled) {
		this.images_sendSms_Disabled = images_sendSms_Disabled;
	}

	public String getImages_replySms_Rollover() {
		return images_replySms_Rollover;
	}

	public void setImages_replySms_Rollover(String images_replySms_Rollover) {
		this.images_replySms_Rollover = images_replySms_Rollover;
	}

	public String getImages_replySms_Disabled() {
		return images_replySms_Disabled;
	}

	public void setImages_replySms_Disabled(String images_replySms_Disabled) {
		this.images_replySms_Disabled = images_replySms_Disabled;
	}

	public String getImages_forwardSms_Rollover() {
		return images_forwardSms_Rollover;
	}

	public void setImages_forwardSms_Rollover(String images_forwardSms_Rollover) {
		this.images_forwardSms_Rollover = images_forwardSms_Rollover;
	}

	public String getImages_forwardSms_Disabled() {
		return images_forwardSms_Disabled;
	}

	public void setImages_forwardSms_Disabled(String images_forwardSms_Disabled) {
		this.images_forwardSms_Disabled = images_forwardSms_Disabled;
	}

	public String getImages_callSms_Rollover() {
		return images_callSms_Rollover;
	}

	public void setImages_callSms_Rollover(String images_callSms_Rollover) {
		this.images_callSms_Rollover = images_callSms_Rollover;
	}

	public String getImages_callSms_Disabled() {
		return images_callSms_Disabled;
	}

	public void setImages_callSms_Disabled(String images_callSms_Disabled) {
		this.images_callSms_Disabled = images_callSms_Disabled;
	}

	public String getImages_searchSms_Disabled() {
		return images_searchSms_Disabled;
	}

	public void setImages_searchSms_Disabled(String images_searchSms_Disabled) {
		this.images_searchSms_Disabled = images_searchSms_Disabled;
	}

	public String getImages_newContact_Disabled() {
		return images_newContact_Disabled;
	}

	public void setImages_newContact_Disabled(String images_newContact_Disabled) {
		this.images_newContact_Disabled = images_newContact_Disabled;
	}

	public String getImages_editContact_Disabled() {
		return images_editContact_Disabled;
	}

	public void setImages_editContact_Disabled(String images_editContact_Disabled) {
		this.images_editContact_Disabled = images_editContact_Disabled;
	}

	public String getImages_copyContact_Disabled() {
		return images_copyContact_Disabled;
	}

	public void setImages_copyContact_Disabled(String images_copyContact_Disabled) {
		this.images_copyContact_Disabled = images_copyContact_Disabled;
	}

	public String getImages_copyContact_on() {
		return images_copyContact_on;
	}

	public void setImages_copyContact_on(String images_copyContact_on) {
		this.images_copyContact_on = images_copyContact_on;
	}
	
	public String getImages_moveContact_Disabled() {
		return images_moveContact_Disabled;
	}

	public void setImages_moveContact_Disabled(String images_moveContact_Disabled) {
		this.images_moveContact_Disabled = images_moveContact_Disabled;
	}
	
	public String getImages_moveContact_on() {
		return images_moveContact_on;
	}

	public void setImages_moveContact_on(String images_moveContact_on) {
		this.images_moveContact_on = images_moveContact_on;
	}

	public String getImages_outbox() {
		return images_outbox;
	}

	public void setImages_outbox(String images_outbox) {
		this.images_outbox = images_outbox;
	}

	/**
	 * Returns images_path on its own; no other getter prefixes it.
	 */
	public String getImages_path() {
		return images_path;
	}

	public void setImages_path(String images_path) {
		this.images_path = images_path;
	}

	public String getImages_report() {
		return images_report;
	}

	public void setImages_report(String images_report) {
		this.images_report = images_report;
	}

	public String getImages_find() {
		return images_find;
	}

	public void setImages_find(String images_find) {
		this.images_find = images_find;
	}

	public String getImages_send_sms() {
		return images_send_sms;
	}

	public void setImages_send_sms(String images_send_sms) {
		this.images_send_sms = images_send_sms;
	}

	public String getImages_seperator() {
		return images_seperator;
	}

	public void setImages_seperator(String images_seperator) {
		this.images_seperator = images_seperator;
	}

	public String getImages_stat() {
		return images_stat;
	}

	public void setImages_stat(String images_stat) {
		this.images_stat = images_stat;
	}

	public String getImages_connect() {
		return images_connect;
	}

	public void setImages_connect(String images_connect) {
		this.images_connect = images_connect;
	}

	public String getImages_connect_push() {
		return images_connect_push;
	}
	
	public void setImages_connect_push(String images_connect_push) {
		this.images_connect_push = images_connect_push;
	}

	
	/**
	 * Returns the sound file name as text, not a loaded sound.
	 */
	public String getAudition_Sound_File(){
		return audition_Sound_File;
	}
	public void setAudition_Sound_File(String str){
		this.audition_Sound_File = str;
	}
	public String getCallOn_Sound_File(){
		return callOn_Sound_File;
	}
	public void setCallOn_Sound_File(String str){
		this.callOn_Sound_File = str;
	}
	public String getImages_title_Call(){
		return images_title_Call;
	}
	/**
	 * Writes images_title_Call, the field that getImages_title_Call returns.
	 */
	public void setImages_Title_Call(String str){
		this.images_title_Call = str;
	}
	/**
	 * Returns images_mike_Call; the name uses a capital M that the field does not.
	 */
	public String getImages_Mike_Call(){
		return images_mike_Call;
	}
	public void setImages_Mike_Call(String str){
		this.images_mike_Call = str;
	}
	public String getImages_Mike_Lose_Call(){
		return images_mike_lose_Call;
	}
	public void setImages_Mike_Lose_Call(String str){
		this.images_mike_lose_Call = str;
	}
	public String getImages_volume_Call(){
		return images_volume_Call;
	}
	public void setImages_volume_Call(String str){
		this.images_volume_Call = str;
	}
	public String getImages_subVolume_Call(){
		return images_subVolume_Call;
	}
	public void setImages_subVolume_Call(String str){
		this.images_subVolume_Call = str;
	}
	public String getImages_plusVolume_Call(){
		return images_plusVolume_Call;
	}
	public void setImages_plusVolume_Call(String str){
		this.images_plusVolume_Call = str;
	}
	/**
	 * Keeps no field: calls CustomizeInit.getCustomizeInit() for its effect and drops its result,
	 * then reads key images_zero_call from CustomizeInit.getCustomizeMap() and returns toString()
	 * of it. Since nothing is cached, each call repeats the lookup and sees the map's current
	 * content. If the lookup yields null, toString() throws NullPointerException instead of
	 * returning null as the field getters do.
	 */
	public String getImages_zero_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_zero_call").toString();
	}
	/**
	 * Same lookup as getImages_zero_call under key images_zero_on_call. Every key in this group
	 * pairs a plain name with an _on name.
	 */
	public String getImages_zero_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_zero_on_call").toString();
	}
	/**
	 * Reads key images_one_call from the map; the images_one_Call field is not consulted.
	 */
	public String getImages_one_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_one_call").toString();
	}
	/**
	 * Reads key images_one_on_call; a missing key ends in NullPointerException from toString().
	 */
	public String getImages_one_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_one_on_call").toString();
	}
	/**
	 * Reads key images_two_call from the map on each call.
	 */
	public String getImages_two_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_two_call").toString();
	}
	/**
	 * Reads key images_two_on_call from the map on each call.
	 */
	public String getImages_two_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_two_on_call").toString();
	}
	/**
	 * Reads key images_three_call; the key text is fixed in the method.
	 */
	public String getImages_three_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_three_call").toString();
	}
	/**
	 * Reads key images_three_on_call.
	 */
	public String getImages_three_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_three_on_call").toString();
	}
	/**
	 * Reads key images_four_call.
	 */
	public String getImages_four_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_four_call").toString();
	}
	/**
	 * Reads key images_four_on_call.
	 */
	public String getImages_four_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_four_on_call").toString();
	}
	/**
	 * Reads key images_five_call; for example, the result is the text form of whatever the map
	 * holds under that key.
	 */
	public String getImages_five_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_five_call").toString();
	}
	/**
	 * Reads key images_five_on_call.
	 */
	public String getImages_five_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_five_on_call").toString();
	}
	/**
	 * Reads key images_six_call.
	 */
	public String getImages_six_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_six_call").toString();
	}
	/**
	 * Reads key images_six_on_call.
	 */
	public String getImages_six_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_six_on_call").toString();
	}
	/**
	 * Reads key images_seven_call.
	 */
	public String getImages_seven_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_seven_call").toString();
	}
	/**
	 * Reads key images_seven_on_call.
	 */
	public String getImages_seven_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_seven_on_call").toString();
	}
	/**
	 * Reads key images_eight_call.
	 */
	public String getImages_eight_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_eight_call").toString();
	}
	/**
	 * Reads key images_eight_on_call.
	 */
	public String getImages_eight_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_eight_on_call").toString();
	}
	/**
	 * Reads key images_nine_call.
	 */
	public String getImages_nine_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_nine_call").toString();
	}
	/**
	 * Reads key images_nine_on_call.
	 */
	public String getImages_nine_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_nine_on_call").toString();
	}
	/**
	 * Reads key images_star_call; the images_star_Call field is a different value.
	 */
	public String getImages_star_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_star_call").toString();
	}
	/**
	 * Reads key images_star_on_call.
	 */
	public String getImages_star_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_star_on_call").toString();
	}
	
	/**
	 * Reads key images_sharp_call. The field-backed getImages_pound_Call is separate and is not
	 * consulted here.
	 */
	public String getImages_sharp_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_sharp_call").toString();
	}
	/**
	 * Reads key images_sharp_on_call.
	 */
	public String getImages_sharp_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_sharp_on_call").toString();
	}
	
	/**
	 * The method name has a capital B, but the key is images_phonebook_call in lower case, and the
	 * key must match the map exactly.
	 */
	public String getImages_phoneBook_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_phonebook_call").toString();
	}
	/**
	 * Reads key images_phonebook_on_call, again with a lower-case b.
	 */
	public String getImages_phoneBook_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_phonebook_on_call").toString();
	}
	
	/**
	 * Reads key images_redial_call; no field holds a redial image.
	 */
	public String getImages_redial_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_redial_call").toString();
	}
	/**
	 * Reads key images_redial_on_call.
	 */
	public String getImages_redial_on_call() {
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_redial_on_call").toString();
	}

	/**
	 * Reads key images_arrow_call, independent of the arrow_icon field.
	 */
	public String getImages_arrow_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_arrow_call").toString();
	}
	/**
	 * Reads key images_arrow_on_call.
	 */
	public String getImages_arrow_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_arrow_on_call").toString();
	}
	
	/**
	 * Reads key images_call_dial_call from the map.
	 */
	public String getImages_call_dial_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_call_dial_call").toString();
	}
	/**
	 * Reads key images_call_dial_on_call.
	 */
	public String getImages_call_dial_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_call_dial_on_call").toString();
	}	
	
	/**
	 * Reads key images_call_end_call; images_hangup_Call is a separate field with its own plain
	 * pair.
	 */
	public String getImages_call_end_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_call_end_call").toString();
	}
	/**
	 * Reads key images_call_end_on_call.
	 */
	public String getImages_call_end_on_call(){
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_call_end_on_call").toString();
	}
	
	/**
	 * Reads key images_mute_enable_call; the mute images have no _on pairing, only enable and
	 * disable keys.
	 */
	public String getImages_mute_enable_call() {
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_mute_enable_call").toString();
	}
	
	/**
	 * Reads key images_mute_disable_call.
	 */
	public String getImages_mute_disable_call() {
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_mute_disable_call").toString();
	}
	
	/**
	 * A plain field getter that returns null until setImages_pound_Call runs, unlike the
	 * map-backed sharp getters.
	 */
	public String getImages_pound_Call(){
		return images_pound_Call;
	}
	public void setImages_pound_Call(String images_pound_Call){
		this.images_pound_Call = images_pound_Call;
	}
	
	public String getImages_callon_Call(){
		return images_callon_Call;
	}
	public void setImages_callon_Call(String images_callon_Call){
		this.images_callon_Call = images_callon_Call;
	}
	
	public String getImages_hangup_Call(){
		return images_hangup_Call;
	}
	public void setImages_hangup_Call(String images_hangup_Call){
		this.images_hangup_Call = images_hangup_Call;
	}
	
	
	/**
	 * Returns the field images_phonebook_Call, not the map value behind getImages_phoneBook_call.
	 */
	public String getImages_phonebook_Call(){
		return images_phonebook_Call;
	}
	public void setImages_phonebook_Call(String images_phonebook_Call){
		this.images_phonebook_Call = images_phonebook_Call;
	}
	
	
	public String getImages_delete_Call(){
		return images_delete_Call;
	}
	public void setImages_delete_Call(String images_delete_Call){
		this.images_delete_Call = images_delete_Call;
	}
	
	
	
	public String getImages_plus_Call(){
		return images_plus_Call;
	}
	public void setImages_plus_Call(String str){
		this.images_plus_Call = str;
	}
	
	
	
	public String getImages_return_Call(){
		return images_return_Call;
	}
	public void setImages_return_Call(String str){
		this.images_return_Call = str;
	}
	
	/**
	 * Returns images_title_Calllog under the CallLog spelling.
	 */
	public String getImages_title_CallLog(){
		return images_title_Calllog;
	}
	public void setImages_Title_CallLog(String str){
		this.images_title_Calllog = str;
	}
	
	/**
	 * Returns the text as stored; parsing it as a time is the caller's job.
	 */
	public String getTestSoundTime(){
		return testSoundTime;
	}
	public void setTestSoundTime(String str){
		this.testSoundTime=str;
	}

	public String getImages_static() {
		return images_static;
	}
	
	public void setImages_static(String images_static) {
		this.images_static = images_static;
	}
	
	public String getImages_static_push() {
		return images_static_push;
	}
	
	public void setImages_static_push(String images_static_push) {
		this.images_static_push = images_static_push;
	}
	
	public String getImages_sms() {
		return images_sms;
	}
	
	public void setImages_sms(String images_sms) {
		this.images_sms = images_sms;
	}
	
	public String getImages_sms_push() {
		return images_sms_push;
	}
	
	public void setImages_sms_push(String images_sms_push) {
		this.images_sms_push = images_sms_push;
	}
	
	public String getImages_contact() {
		return images_contact;
	}
	
	public void setImages_contact(String images_contact) {
		this.images_contact = images_contact;
	}
	
	public String getImages_contact_push() {
		return images_contact_push;
	}
	
	public void setImages_contact_push(String images_contact_push) {
		this.images_contact_push = images_contact_push;
	}
	
	public String getImages_transfer() {
		return images_transfer;
	}

	public void setImages_transfer(String images_transfer) {
		this.images_transfer = images_transfer;
	}

	public String getImages_trash() {
		return images_trash;
	}

	public void setImages_trash(String images_trash) {
		this.images_trash = images_trash;
	}

	public String getImages_upload() {
		return images_upload;
	}

	public void setImages_upload(String images_upload) {
		this.images_upload = images_upload;
	}

	public String getImages_splash() {
		return images_splash;
	}

	public void setImages_splash(String images_splash) {
		this.images_splash = images_splash;
	}

	
	public String getLaguageType() {
		return laguageType;
	}

	public void setLaguageType(String laguageType) {
		this.laguageType = laguageType;
	}
	
	/**
	 * Returns the image for the unknow signal state, separate from the level 0 image.
	 */
	public String getImages_statusBar_singnal_unknow() {
		return images_statusBar_singnal_unknow;
	}

	public void setImages_statusBar_singnal_unknow(String images_statusBar_singnal_unknow) {
		this.images_statusBar_singnal_unknow = images_statusBar_singnal_unknow;
	}
	
	/**
	 * Level 0 of the plain family; levels 1 to 5 follow, one getter each.
	 */
	public String getImages_statusBar_singnal_0() {
		return images_statusBar_singnal_0;
	}

	public void setImages_statusBar_singnal_0(String images_statusBar_singnal_0) {
		this.images_statusBar_singnal_0 = images_statusBar_singnal_0;
	}
	public String getImages_statusBar_singnal_1() {
		return images_statusBar_singnal_1;
	}

	public void setImages_statusBar_singnal_1(String images_statusBar_singnal_1) {
		this.images_statusBar_singnal_1 = images_statusBar_singnal_1;
	}
	public String getImages_statusBar_singnal_2() {
		return images_statusBar_singnal_2;
	}

	public void setImages_statusBar_singnal_2(String images_statusBar_singnal_2) {
		this.images_statusBar_singnal_2 = images_statusBar_singnal_2;
	}
	public String getImages_statusBar_singnal_3() {
		return images_statusBar_singnal_3;
	}

	public void setImages_statusBar_singnal_3(String images_statusBar_singnal_3) {
		this.images_statusBar_singnal_3 = images_statusBar_singnal_3;
	}
	public String getImages_statusBar_singnal_4() {
		return images_statusBar_singnal_4;
	}

	public void setImages_statusBar_singnal_4(String images_statusBar_singnal_4) {
		this.images_statusBar_singnal_4 = images_statusBar_singnal_4;
	}
	public String getImages_statusBar_singnal_5() {
		return images_statusBar_singnal_5;
	}

	public void setImages_statusBar_singnal_5(String images_statusBar_singnal_5) {
		this.images_statusBar_singnal_5 = images_statusBar_singnal_5;
	}
	
	/**
	 * Level 0 of the _3_ family, which has its own fields and no fallback to the plain family.
	 */
	public String getImages_statusBar_3_singnal_0() {
		return images_statusBar_3_singnal_0;
	}

	public void setImages_statusBar_3_singnal_0(String images_statusBar_3_singnal_0) {
		this.images_statusBar_3_singnal_0 = images_statusBar_3_singnal_0;
	}
	public String getImages_statusBar_3_singnal_1() {
		return images_statusBar_3_singnal_1;
	}

	public void setImages_statusBar_3_singnal_1(String images_statusBar_3_singnal_1) {
		this.images_statusBar_3_singnal_1 = images_statusBar_3_singnal_1;
	}
	public String getImages_statusBar_3_singnal_2() {
		return images_statusBar_3_singnal_2;
	}

	public void setImages_statusBar_3_singnal_2(String images_statusBar_3_singnal_2) {
		this.images_statusBar_3_singnal_2 = images_statusBar_3_singnal_2;
	}
	public String getImages_statusBar_3_singnal_3() {
		return images_statusBar_3_singnal_3;
	}

	public void setImages_statusBar_3_singnal_3(String images_statusBar_3_singnal_3) {
		this.images_statusBar_3_singnal_3 = images_statusBar_3_singnal_3;
	}
	public String getImages_statusBar_3_singnal_4() {
		return images_statusBar_3_singnal_4;
	}

	public void setImages_statusBar_3_singnal_4(String images_statusBar_3_singnal_4) {
		this.images_statusBar_3_singnal_4 = images_statusBar_3_singnal_4;
	}
	public String getImages_statusBar_3_singnal_5() {
		return images_statusBar_3_singnal_5;
	}

	public void setImages_statusBar_3_singnal_5(String images_statusBar_3_singnal_5) {
		this.images_statusBar_3_singnal_5 = images_statusBar_3_singnal_5;
	}
	
	/**
	 * Level 0 of the lte family, one of six separate lte fields.
	 */
	public String getImages_statusBar_lte_singnal_0() {
		return images_statusBar_lte_singnal_0;
	}

	public void setImages_statusBar_lte_singnal_0(String images_statusBar_lte_singnal_0) {
		this.images_statusBar_lte_singnal_0 = images_statusBar_lte_singnal_0;
	}
	
	public String getImages_statusBar_lte_singnal_1() {
		return images_statusBar_lte_singnal_1;
	}

	public void setImages_statusBar_lte_singnal_1(String images_statusBar_lte_singnal_1) {
		this.images_statusBar_lte_singnal_1 = images_statusBar_lte_singnal_1;
	}
	public String getImages_statusBar_lte_singnal_2() {
		return images_statusBar_lte_singnal_2;
	}

	public void setImages_statusBar_lte_singnal_2(String images_statusBar_lte_singnal_2) {
		this.images_statusBar_lte_singnal_2 = images_statusBar_lte_singnal_2;
	}
	public String getImages_statusBar_lte_singnal_3() {
		return images_statusBar_lte_singnal_3;
	}

	public void setImages_statusBar_lte_singnal_3(String images_statusBar_lte_singnal_3) {
		this.images_statusBar_lte_singnal_3 = images_statusBar_lte_singnal_3;
	}
	public String getImages_statusBar_lte_singnal_4() {
		return images_statusBar_lte_singnal_4;
	}

	public void setImages_statusBar_lte_singnal_4(String images_statusBar_lte_singnal_4) {
		this.images_statusBar_lte_singnal_4 = images_statusBar_lte_singnal_4;
	}
	public String getImages_statusBar_lte_singnal_5() {
		return images_statusBar_lte_singnal_5;
	}

	public void setImages_statusBar_lte_singnal_5(String images_statusBar_lte_singnal_5) {
		this.images_statusBar_lte_singnal_5 = images_statusBar_lte_singnal_5;
	}

	/**
	 * Level 0 of the plain roaming family; its setter follows directly.
	 */
	public String getImages_statusBar_singnal_0_roaming() {
		return images_statusBar_singnal_0_roaming;
	}
	public void setImages_statusBar_singnal_0_roaming(String images_statusBar_singnal_0_roaming) {
		this.images_statusBar_singnal_0_roaming = images_statusBar_singnal_0_roaming;
	}
	public String getImages_statusBar_singnal_1_roaming() {
		return images_statusBar_singnal_1_roaming;
	}

	public void setImages_statusBar_singnal_1_roaming(String images_statusBar_singnal_1_roaming) {
		this.images_statusBar_singnal_1_roaming = images_statusBar_singnal_1_roaming;
	}
	public String getImages_statusBar_singnal_2_roaming() {
		return images_statusBar_singnal_2_roaming;
	}

	public void setImages_statusBar_singnal_2_roaming(String images_statusBar_singnal_2_roaming) {
		this.images_statusBar_singnal_2_roaming = images_statusBar_singnal_2_roaming;
	}
	public String getImages_statusBar_singnal_3_roaming() {
		return images_statusBar_singnal_3_roaming;
	}

	public void setImages_statusBar_singnal_3_roaming(String images_statusBar_singnal_3_roaming) {
		this.images_statusBar_singnal_3_roaming = images_statusBar_singnal_3_roaming;
	}
	public String getImages_statusBar_singnal_4_roaming() {
		return images_statusBar_singnal_4_roaming;
	}

	public void setImages_statusBar_singnal_4_roaming(String images_statusBar_singnal_4_roaming) {
		this.images_statusBar_singnal_4_roaming = images_statusBar_singnal_4_roaming;
	}
	public String getImages_statusBar_singnal_5_roaming() {
		return images_statusBar_singnal_5_roaming;
	}

	public void setImages_statusBar_singnal_5_roaming(String images_statusBar_singnal_5_roaming) {
		this.images_statusBar_singnal_5_roaming = images_statusBar_singnal_5_roaming;
	}

	/**
	 * Level 0 of the _3_ roaming family.
	 */
	public String getImages_statusBar_3_singnal_0_roaming() {
		return images_statusBar_3_singnal_0_roaming;
	}
	public void setImages_statusBar_3_singnal_0_roaming(String images_statusBar_3_singnal_0_roaming) {
		this.images_statusBar_3_singnal_0_roaming = images_statusBar_3_singnal_0_roaming;
	}
	public String getImages_statusBar_3_singnal_1_roaming() {
		return images_statusBar_3_singnal_1_roaming;
	}

	public void setImages_statusBar_3_singnal_1_roaming(String images_statusBar_3_singnal_1_roaming) {
		this.images_statusBar_3_singnal_1_roaming = images_statusBar_3_singnal_1_roaming;
	}
	public String getImages_statusBar_3_singnal_2_roaming() {
		return images_statusBar_3_singnal_2_roaming;
	}

	public void setImages_statusBar_3_singnal_2_roaming(String images_statusBar_3_singnal_2_roaming) {
		this.images_statusBar_3_singnal_2_roaming = images_statusBar_3_singnal_2_roaming;
	}
	public String getImages_statusBar_3_singnal_3_roaming() {
		return images_statusBar_3_singnal_3_roaming;
	}

	public void setImages_statusBar_3_singnal_3_roaming(String images_statusBar_3_singnal_3_roaming) {
		this.images_statusBar_3_singnal_3_roaming = images_statusBar_3_singnal_3_roaming;
	}
	public String getImages_statusBar_3_singnal_4_roaming() {
		return images_statusBar_3_singnal_4_roaming;
	}

	public void setImages_statusBar_3_singnal_4_roaming(String images_statusBar_3_singnal_4_roaming) {
		this.images_statusBar_3_singnal_4_roaming = images_statusBar_3_singnal_4_roaming;
	}
	public String getImages_statusBar_3_singnal_5_roaming() {
		return images_statusBar_3_singnal_5_roaming;
	}

	public void setImages_statusBar_3_singnal_5_roaming(String images_statusBar_3_singnal_5_roaming) {
		this.images_statusBar_3_singnal_5_roaming = images_statusBar_3_singnal_5_roaming;
	}

	/**
	 * Returns numbered setting 1 of the button panel group, as text.
	 */
	public String getAppFrame_createButtonPanel_1() {
		return appFrame_createButtonPanel_1;
	}

	public void setAppFrame_createButtonPanel_1(
			String appFrame_createButtonPanel_1) {
		this.appFrame_createButtonPanel_1 = appFrame_createButtonPanel_1;
	}

	public String getAppFrame_createButtonPanel_2() {
		return appFrame_createButtonPanel_2;
	}

	public void setAppFrame_createButtonPanel_2(
			String appFrame_createButtonPanel_2) {
		this.appFrame_createButtonPanel_2 = appFrame_createButtonPanel_2;
	}

	public String getAppFrame_createButtonPanel_3() {
		return appFrame_createButtonPanel_3;
	}

	public void setAppFrame_createButtonPanel_3(
			String appFrame_createButtonPanel_3) {
		this.appFrame_createButtonPanel_3 = appFrame_createButtonPanel_3;
	}

	public String getAppFrame_createButtonPanel_4() {
		return appFrame_createButtonPanel_4;
	}

	public void setAppFrame_createButtonPanel_4(
			String appFrame_createButtonPanel_4) {
		this.appFrame_createButtonPanel_4 = appFrame_createButtonPanel_4;
	}

	public String getAppFrame_createJTabbedPanePanel_1() {
		return appFrame_createJTabbedPanePanel_1;
	}

	public void setAppFrame_createJTabbedPanePanel_1(
			String appFrame_createJTabbedPanePanel_1) {
		this.appFrame_createJTabbedPanePanel_1 = appFrame_createJTabbedPanePanel_1;
	}

	public String getAppFrame_createJTabbedPanePanel_2() {
		return appFrame_createJTabbedPanePanel_2;
	}

	public void setAppFrame_createJTabbedPanePanel_2(
			String appFrame_createJTabbedPanePanel_2) {
		this.appFrame_createJTabbedPanePanel_2 = appFrame_createJTabbedPanePanel_2;
	}

	public String getAppFrame_createJTabbedPanePanel_3() {
		return appFrame_createJTabbedPanePanel_3;
	}

	public void setAppFrame_createJTabbedPanePanel_3(
			String appFrame_createJTabbedPanePanel_3) {
		this.appFrame_createJTabbedPanePanel_3 = appFrame_createJTabbedPanePanel_3;
	}

	public String getAppFrame_createJTabbedPanePanel_4() {
		return appFrame_createJTabbedPanePanel_4;
	}

	public void setAppFrame_createJTabbedPanePanel_4(
			String appFrame_createJTabbedPanePanel_4) {
		this.appFrame_createJTabbedPanePanel_4 = appFrame_createJTabbedPanePanel_4;
	}

	/**
	 * The lowest number in the phone book group is 2; no getter exists for 1 or 3.
	 */
	public String getAppFrame_createPhoneBookPanel_2() {
		return appFrame_createPhoneBookPanel_2;
	}

	public void setAppFrame_createPhoneBookPanel_2(
			String appFrame_createPhoneBookPanel_2) {
		this.appFrame_createPhoneBookPanel_2 = appFrame_createPhoneBookPanel_2;
	}

	public String getAppFrame_createPhoneBookPanel_4() {
		return appFrame_createPhoneBookPanel_4;
	}

	public void setAppFrame_createPhoneBookPanel_4(
			String appFrame_createPhoneBookPanel_4) {
		this.appFrame_createPhoneBookPanel_4 = appFrame_createPhoneBookPanel_4;
	}

	public String getAppFrame_createPhoneBookPanel_5() {
		return appFrame_createPhoneBookPanel_5;
	}

	public void setAppFrame_createPhoneBookPanel_5(
			String appFrame_createPhoneBookPanel_5) {
		this.appFrame_createPhoneBookPanel_5 = appFrame_createPhoneBookPanel_5;
	}

	public String getAppFrame_createPhoneBookPanel_6() {
		return appFrame_createPhoneBookPanel_6;
	}

	public void setAppFrame_createPhoneBookPanel_6(
			String appFrame_createPhoneBookPanel_6) {
		this.appFrame_createPhoneBookPanel_6 = appFrame_createPhoneBookPanel_6;
	}

	public String getAppFrame_createPhoneBookPanel_8() {
		return appFrame_createPhoneBookPanel_8;
	}

	public void setAppFrame_createPhoneBookPanel_8(
			String appFrame_createPhoneBookPanel_8) {
		this.appFrame_createPhoneBookPanel_8 = appFrame_createPhoneBookPanel_8;
	}

	public String getAppFrame_createPhoneBookPanel_11() {
		return appFrame_createPhoneBookPanel_11;
	}

	public void setAppFrame_createPhoneBookPanel_11(
			String appFrame_createPhoneBookPanel_11) {
		this.appFrame_createPhoneBookPanel_11 = appFrame_createPhoneBookPanel_11;
	}

	public String getAppFrame_createConnManagePanel_2() {
		return appFrame_createConnManagePanel_2;
	}

	public void setAppFrame_createConnManagePanel_2(
			String appFrame_createConnManagePanel_2) {
		this.appFrame_createConnManagePanel_2 = appFrame_createConnManagePanel_2;
	}

	public String getAppFrame_createConnManagePanel_3() {
		return appFrame_createConnManagePanel_3;
	}

	public void setAppFrame_createConnManagePanel_3(
			String appFrame_createConnManagePanel_3) {
		this.appFrame_createConnManagePanel_3 = appFrame_createConnManagePanel_3;
	}

	public String getAppFrame_createSmsPanel_3() {
		return appFrame_createSmsPanel_3;
	}

	public void setAppFrame_createSmsPanel_3(String appFrame_createSmsPanel_3) {
		this.appFrame_createSmsPanel_3 = appFrame_createSmsPanel_3;
	}

	/**
	 * Returns appFrame_createSmsPanel_too_1, even though the method name mentions a tool bar color
	 * instead.
	 */
	public String getAppFrame_createsmsleft_panel_tool_bar_color_1() {
		return appFrame_createSmsPanel_too_1;
	}

	/**
	 * Writes appFrame_createSmsPanel_too_1; the other three numbers follow the same mapping.
	 */
	public void setAppFrame_createsmsleft_panel_tool_bar_color_1(
			String appFrame_createSmsPanel_too_1) {
		this.appFrame_createSmsPanel_too_1 = appFrame_createSmsPanel_too_1;
	}

	public String getAppFrame_createsmsleft_panel_tool_bar_color_2() {
		return appFrame_createSmsPanel_too_2;
	}

	public void setAppFrame_createsmsleft_panel_tool_bar_color_2(
			String appFrame_createSmsPanel_too_2) {
		this.appFrame_createSmsPanel_too_2 = appFrame_createSmsPanel_too_2;
	}

	public String getAppFrame_createsmsleft_panel_tool_bar_color_3() {
		return appFrame_createSmsPanel_too_3;
	}

	public void setAppFrame_createsmsleft_panel_tool_bar_color_3(
			String appFrame_createSmsPanel_too_3) {
		this.appFrame_createSmsPanel_too_3 = appFrame_createSmsPanel_too_3;
	}
	public String getAppFrame_createsmsleft_panel_tool_bar_color_4() {
		return appFrame_createSmsPanel_too_4;
	}

	public void setAppFrame_createsmsleft_panel_tool_bar_color_4(
			String appFrame_createSmsPanel_too_4) {
		this.appFrame_createSmsPanel_too_4 = appFrame_createSmsPanel_too_4;
	}

	public String getAppFrame_createSmsPanel_5() {
		return appFrame_createSmsPanel_5;
	}

	public void setAppFrame_createSmsPanel_5(String appFrame_createSmsPanel_5) {
		this.appFrame_createSmsPanel_5 = appFrame_createSmsPanel_5;
	}

	public String getAppFrame_sms_right_panel_txt_color() {
		return appFrame_sms_right_panel_txt_color;
	}

	public void setAppFrame_sms_right_panel_txt_color(
			String appFrame_sms_right_panel_txt_color) {
		this.appFrame_sms_right_panel_txt_color = appFrame_sms_right_panel_txt_color;
	}

	public String getDefault_border() {
		return default_border;
	}

	public void setDefault_border(String default_border) {
		this.default_border = default_border;
	}

	public String getPanel_border() {
		return panel_border;
	}

	public void setPanel_border(String panel_border) {
		this.panel_border = panel_border;
	}

	public String getDevicePanel_getTablePanel_1() {
		return devicePanel_getTablePanel_1;
	}

	public void setDevicePanel_getTablePanel_1(String devicePanel_getTablePanel_1) {
		this.devicePanel_getTablePanel_1 = devicePanel_getTablePanel_1;
	}

	public String getDevicePanel_getTablePanel_2() {
		return devicePanel_getTablePanel_2;
	}

	public void setDevicePanel_getTablePanel_2(String devicePanel_getTablePanel_2) {
		this.devicePanel_getTablePanel_2 = devicePanel_getTablePanel_2;
	}

	public String getDiagnosisPanel_getTablePanel_1() {
		return diagnosisPanel_getTablePanel_1;
	}

	public void setDiagnosisPanel_getTablePanel_1(String diagnosisPanel_getTablePanel_1) {
		this.diagnosisPanel_getTablePanel_1 = diagnosisPanel_getTablePanel_1;
	}

	public String getDiagnosisPanel_getTablePanel_2() {
		return diagnosisPanel_getTablePanel_2;
	}

	public void setDiagnosisPanel_getTablePanel_2(String diagnosisPanel_getTablePanel_2) {
		this.diagnosisPanel_getTablePanel_2 = diagnosisPanel_getTablePanel_2;
	}

	/**
	 * Returns the color text unchanged; no Color object is built here.
	 */
	public String getusb_modem_main_color() {
		return usb_modem_main_color;
	}

	public void setusb_modem_main_color(String usb_modem_main_color) {
		this.usb_modem_main_color = usb_modem_main_color;
	}

	public String getAppFrame_createToolPanel_1() {
		return appFrame_createToolPanel_1;
	}

	public void setAppFrame_createToolPanel_1(String appFrame_createToolPanel_1) {
		this.appFrame_createToolPanel_1 = appFrame_createToolPanel_1;
	}

	public String getAppFrame_createToolPanel_2() {
		return appFrame_createToolPanel_2;
	}

	public void setAppFrame_createToolPanel_2(String appFrame_createToolPanel_2) {
		this.appFrame_createToolPanel_2 = appFrame_createToolPanel_2;
	}

	public String getAppFrame_createToolPanel_3() {
		return appFrame_createToolPanel_3;
	}

	public void setAppFrame_createToolPanel_3(String appFrame_createToolPanel_3) {
		this.appFrame_createToolPanel_3 = appFrame_createToolPanel_3;
	}

	public String getAppFrame_createToolPanel_4() {
		return appFrame_createToolPanel_4;
	}

	public void setAppFrame_createToolPanel_4(String appFrame_createToolPanel_4) {
		this.appFrame_createToolPanel_4 = appFrame_createToolPanel_4;
	}
	/**
	 * Returns the border switch as text, not as a boolean.
	 */
	public String getappframe_statuspanel_bolder_on() {
		return appframe_statuspanel_bolder_on;
	}

	public void setappframe_statuspanel_bolder_on(String appframe_statuspanel_bolder_on) {
		this.appframe_statuspanel_bolder_on = appframe_statuspanel_bolder_on;
	}

	public String getappframe_statuspanel_posion() {
		return appframe_statuspanel_posion;
	}

	public void setappframe_statuspanel_posion(String appframe_statuspanel_posion) {
		this.appframe_statuspanel_posion = appframe_statuspanel_posion;
	}

	public String getappframe_toolPanel_bolder_on() {
		return appframe_toolPanel_bolder_on;
	}

	public void setappframe_toolPanel_bolder_on(String appframe_toolPanel_bolder_on) {
		this.appframe_toolPanel_bolder_on = appframe_toolPanel_bolder_on;
	}

	public String getappframe_panel_bolder_style() {
		return appframe_panel_bolder_style;
	}

	public void setappframe_panel_bolder_style(String appframe_panel_bolder_style) {
		this.appframe_panel_bolder_style = appframe_panel_bolder_style;
	}

	public String getAppFrame_createMenuBar_1() {
		return appFrame_createMenuBar_1;
	}

	public void setAppFrame_createMenuBar_1(String appFrame_createMenuBar_1) {
		this.appFrame_createMenuBar_1 = appFrame_createMenuBar_1;
	}
	public String getDefault_background_Color() {
		return default_background_Color;
	}

	public void setDefault_background_Color(String default_background_Color) {
		this.default_background_Color = default_background_Color;
	}

	public String getDefault_foreground_Color() {
		return default_foreground_Color;
	}

	public void setDefault_foreground_Color(String default_foreground_Color) {
		this.default_foreground_Color = default_foreground_Color;
	}

	public String getSpeedGraphics_1() {
		return speedGraphics_1;
	}

	public void setSpeedGraphics_1(String speedGraphics_1) {
		this.speedGraphics_1 = speedGraphics_1;
	}

	public String getSpeedGraphics_2() {
		return speedGraphics_2;
	}

	public void setSpeedGraphics_2(String speedGraphics_2) {
		this.speedGraphics_2 = speedGraphics_2;
	}

	public String getNetWorkPanel_1() {
		return netWorkPanel_1;
	}

	public void setNetWorkPanel_1(String netWorkPanel_1) {
		this.netWorkPanel_1 = netWorkPanel_1;
	}

	public String getImages_about() {
		return images_about;
	}

	public void setImages_about(String images_about) {
		this.images_about = images_about;
	}

	/**
	 * Returns the capitalized field ShowInfoDialog_1.
	 */
	public String getShowInfoDialog_1() {
		return ShowInfoDialog_1;
	}

	/**
	 * The assignment needs no this because the parameter is spelled with a lower-case s and the
	 * field with a capital S.
	 */
	public void setShowInfoDialog_1(String showInfoDialog_1) {
		ShowInfoDialog_1 = showInfoDialog_1;
	}

	public String getImages_connectStatus2() {
		return images_connectStatus2;
	}

	public void setImages_connectStatus2(String images_connectStatus2) {
		this.images_connectStatus2 = images_connectStatus2;
	}

	public String getLogoImage() {
		return logoImage;
	}

	public void setLogoImage(String logoImage) {
		this.logoImage = logoImage;
	}

	public String getSystemIcon() {
		return systemIcon;
	}

	public void setSystemIcon(String systemIcon) {
		this.systemIcon = systemIcon;
	}

	public String getImages_connectIcon() {
		return images_connectIcon;
	}

	public void setImages_connectIcon(String images_connectIcon) {
		this.images_connectIcon = images_connectIcon;
	}

	public String getHelp_2_edition() {
		return help_2_edition;
	}

	public void setHelp_2_edition(String help_2_edition) {
		this.help_2_edition = help_2_edition;
	}

	public String getHelp_3_edition() {
		return help_3_edition;
	}

	public void setHelp_3_edition(String help_3_edition) {
		this.help_3_edition = help_3_edition;
	}
	
	public String getoperater_ui_version() {
		return operater_ui_version;
	}

	public void setoperater_ui_version(String operater_ui_version) {
		this.operater_ui_version = operater_ui_version;
	}
	
	public String getoperater_hw_version() {
		return operater_hw_version;
	}

	public void setoperater_hw_version(String operater_hw_version) {
		this.operater_hw_version = operater_hw_version;
	}
	
	public String getoperater_fw_version() {
		return operater_fw_version;
	}

	public void setoperater_fw_version(String operater_fw_version) {
		this.operater_fw_version = operater_fw_version;
	}

	public String getImages_monthIcon() {
		return images_monthIcon;
	}

	public void setImages_monthIcon(String images_monthIcon) {
		this.images_monthIcon = images_monthIcon;
	}

	public String getImages_yearIcon() {
		return images_yearIcon;
	}

	public void setImages_yearIcon(String images_yearIcon) {
		this.images_yearIcon = images_yearIcon;
	}

	public String getImages_file_open() {
		return images_file_open;
	}

	public void setImages_file_open(String images_file_open) {
		this.images_file_open = images_file_open;
	}

	/**
	 * Returns images_pbstree_pc; the pc_pb name maps onto the pbstree_pc field.
	 */
	public String getImages_pc_pb() {
		return images_pbstree_pc;
	}

	public void setImages_pc_pb(String images_pc_pb) {
		this.images_pbstree_pc = images_pc_pb;
	}
	
	public String getImages_pc_pb_on() {
		return images_pbstree_pc_on;
	}

	public void setImages_pc_pb_on(String images_pc_pb_on) {
		this.images_pbstree_pc_on = images_pc_pb_on;
	}

	public String getImages_all_pb() {
		return images_pbstree_all;
	}

	public void setImages_all_pb(String images_all_pb) {
		this.images_pbstree_all = images_all_pb;
	}

	public String getImages_all_pb_on() {
		return images_pbstree_all_on;
	}

	public void setImages_all_pb_on(String images_all_pb_on) {
		this.images_pbstree_all_on = images_all_pb_on;
	}

	public String getImages_sim_pb() {
		return images_pbstree_sim;
	}

	public void setImages_sim_pb(String images_sim_pb) {
		this.images_pbstree_sim = images_sim_pb;
	}

	public String getImages_sim_pb_on() {
		return images_pbstree_sim_on;
	}

	public void setImages_sim_pb_on(String images_sim_pb_on) {
		this.images_pbstree_sim_on = images_sim_pb_on;
	}

	/**
	 * Returns images_pbstree_group_on; it is declared before the plain group getter.
	 */
	public String getImages_group_pb_on() {
		return images_pbstree_group_on;
	}

	public void setImages_group_pb_on(String images_group_pb_on) {
		this.images_pbstree_group_on = images_group_pb_on;
	}

	public String getImages_group_pb() {
		return images_pbstree_group;
	}

	public void setImages_group_pb(String images_group_pb) {
		this.images_pbstree_group = images_group_pb;
	}

	public String getImages_simroot() {
		return images_simroot;
	}

	public void setImages_simroot(String images_simroot) {
		this.images_simroot = images_simroot;
	}

	public String getImages_simroot_on() {
		return images_simroot_on;
	}

	public void setImages_simroot_on(String images_simroot_on) {
		this.images_simroot_on = images_simroot_on;
	}

	public String getImages_siminbox() {
		return images_siminbox;
	}

	public void setImages_siminbox(String images_siminbox) {
		this.images_siminbox = images_siminbox;
	}

	public String getImages_siminbox_on() {
		return images_siminbox_on;
	}

	public void setImages_siminbox_on(String images_siminbox_on) {
		this.images_siminbox_on = images_siminbox_on;
	}

	public String getImages_simoutbox() {
		return images_simoutbox;
	}

	public void setImages_simoutbox(String images_simoutbox) {
		this.images_simoutbox = images_simoutbox;
	}

	public String getImages_simoutbox_on() {
		return images_simoutbox_on;
	}

	public void setImages_simoutbox_on(String images_simoutbox_on) {
		this.images_simoutbox_on = images_simoutbox_on;
	}

	public String getImages_inbox_on() {
		return images_inbox_on;
	}

	public void setImages_inbox_on(String images_inbox_on) {
		this.images_inbox_on = images_inbox_on;
	}

	public String getImages_outbox_on() {
		return images_outbox_on;
	}

	public void setImages_outbox_on(String images_outbox_on) {
		this.images_outbox_on = images_outbox_on;
	}

	public String getImages_report_on() {
		return images_report_on;
	}

	public void setImages_report_on(String images_report_on) {
		this.images_report_on = images_report_on;
	}

	public String getImages_favorite_on() {
		return images_favorite_on;
	}

	public void setImages_favorite_on(String images_favorite_on) {
		this.images_favorite_on = images_favorite_on;
	}

	public String getImages_trash_on() {
		return images_trash_on;
	}

	public void setImages_trash_on(String images_trash_on) {
		this.images_trash_on = images_trash_on;
	}

	public String getImages_draft_on() {
		return images_draft_on;
	}

	public void setImages_draft_on(String images_draft_on) {
		this.images_draft_on = images_draft_on;
	}

	public String getImages_SimFlush() {
		return images_SimFlush;
	}

	public void setImages_SimFlush(String images_SimFlush) {
		this.images_SimFlush = images_SimFlush;
	}
	
	/**
	 * Returns the already-read image for phone-side messages; the SIM copy is
	 * getImages_Already_Read_sim.
	 */
	public String getImages_Already_Read() {
		return images_Already_Read;
	}

	/**
	 * The parameter is named images_Already but the value goes into images_Already_Read.
	 */
	public void setImages_Already_Read(String images_Already) {
		this.images_Already_Read = images_Already;
	}
	
	public String getImages_Not_Read() {
		return images_Not_Read;
	}

	public void setImages_Not_Read(String images_Not_Read) {
		this.images_Not_Read = images_Not_Read;
	}
	
	public String getImages_send_failed() {
		return images_send_failed;
	}

	public void setImages_send_failed(String images_send_failed) {
		this.images_send_failed = images_send_failed;
	}
	
	public String getImages_Write_Sms() {
		return images_Write_Sms;
	}

	public void setImages_Write_Sms(String images_Write_Sms) {
		this.images_Write_Sms = images_Write_Sms;
	}

	
	public String getImages_new_sms() {
		return images_new_sms;
	}

	public void setImages_new_sms(String images_new_sms) {
		this.images_new_sms = images_new_sms;
	}
	
	/**
	 * Returns the SIM copy, which is not filled from the phone-side image when null.
	 */
	public String getImages_Already_Read_sim() {
		return images_Already_Read_sim;
	}

	/**
	 * Writes images_Already_Read_sim despite the shorter parameter name.
	 */
	public void setImages_Already_Read_sim(String images_Already) {
		this.images_Already_Read_sim = images_Already;
	}
	
	public String getImages_Not_Read_sim() {
		return images_Not_Read_sim;
	}

	/**
	 * Writes images_Not_Read_sim.
	 */
	public void setImages_Not_Read_sim(String images_Not_Read) {
		this.images_Not_Read_sim = images_Not_Read;
	}
	
	public String getImages_send_failed_sim() {
		return images_send_failed_sim;
	}

	/**
	 * Writes images_send_failed_sim.
	 */
	public void setImages_send_failed_sim(String images_send_failed) {
		this.images_send_failed_sim = images_send_failed;
	}
	
	public String getImages_Write_Sms_sim() {
		return images_Write_Sms_sim;
	}

	public void setImages_Write_Sms_sim(String images_Write_Sms) {
		this.images_Write_Sms_sim = images_Write_Sms;
	}

	
	public String getImages_new_sms_sim() {
		return images_new_sms_sim;
	}

	public void setImages_new_sms_sim(String images_new_sms) {
		this.images_new_sms_sim = images_new_sms;
	}
	
	public String getImages_phone_group_icon() {
		return images_phone_group_icon;
	}

	public void setImages_phone_group_icon(String images_phone_group_icon) {
		this.images_phone_group_icon = images_phone_group_icon;
	}
	
	/**
	 * Returns the menu mouse-over setting as text.
	 */
	public String getAppFrame_MenuMouseOn() {
		return appFrame_MenuMouseOn;
	}

	public void setAppFrame_MenuMouseOn(String appFrame_MenuMouseOn) {
		this.appFrame_MenuMouseOn = appFrame_MenuMouseOn;
	}
	
	public String getAppFrame_ToolButtonMouseOn() {
		return appFrame_ToolButtonMouseOn;
	}

	public void setAppFrame_ToolButtonMouseOn(String appFrame_ToolButtonMouseOn) {
		this.appFrame_ToolButtonMouseOn = appFrame_ToolButtonMouseOn;
	}
	
	/**
	 * Returns the combined border and layout text as given, without splitting it.
	 */
	public String getappframe_toolPanel_border_and_layout() {
		return appframe_toolPanel_border_and_layout;
	}

	public void setappframe_toolPanel_border_and_layout(String appframe_toolPanel_border_and_layout) {
		this.appframe_toolPanel_border_and_layout = appframe_toolPanel_border_and_layout;
	}
	
	public String getButtonMouseOn() {
		return ButtonMouseOn;
	}

	public void setButtonMouseOn(String ButtonMouseOn) {
		this.ButtonMouseOn = ButtonMouseOn;
	}
	
	/**
	 * Returns the first viewport background; the _1 variant is read separately.
	 */
	public String getscroll_panel_view_port_background() {
		return scroll_panel_view_port_background;
	}

	public void setscroll_panel_view_port_background(String scroll_panel_view_port_background) {
		this.scroll_panel_view_port_background = scroll_panel_view_port_background;
	}
	
	public String getscroll_panel_view_port_background_1() {
		return scroll_panel_view_port_background_1;
	}

	public void setscroll_panel_view_port_background_1(String scroll_panel_view_port_background_1) {
		this.scroll_panel_view_port_background_1 = scroll_panel_view_port_background_1;
	}
	
	public String getscroll_bar_thumb_colors() {
		return scroll_bar_thumb_colors;
	}

	public void setscroll_bar_thumb_colors(String scroll_bar_thumb_colors) {
		this.scroll_bar_thumb_colors = scroll_bar_thumb_colors;
	}
	
	public String getscroll_bar_thumb_darks_shadow_colors() {
		return scroll_bar_thumb_darks_shadow_colors;
	}

	public void setscroll_bar_thumb_darks_shadow_colors(String scroll_bar_thumb_darks_shadow_colors) {
		this.scroll_bar_thumb_darks_shadow_colors = scroll_bar_thumb_darks_shadow_colors;
	}
	
	public String getscroll_bar_thumb_high_light_colors() {
		return scroll_bar_thumb_high_light_colors;
	}

	public void setscroll_bar_thumb_high_light_colors(String scroll_bar_thumb_high_light_colors) {
		this.scroll_bar_thumb_high_light_colors = scroll_bar_thumb_high_light_colors;
	}
	
	public String getscroll_bar_thumb_light_shadow_colors() {
		return scroll_bar_thumb_light_shadow_colors;
	}

	public void setscroll_bar_thumb_light_shadow_colors(String scroll_bar_thumb_light_shadow_colors) {
		this.scroll_bar_thumb_light_shadow_colors = scroll_bar_thumb_light_shadow_colors;
	}
	
	public String getscroll_bar_track_colors() {
		return scroll_bar_track_colors;
	}

	public void setscroll_bar_track_colors(String scroll_bar_track_colors) {
		this.scroll_bar_track_colors = scroll_bar_track_colors;
	}
	
	public String getscroll_bar_track_high_light_color() {
		return scroll_bar_track_high_light_color;
	}

	public void setscroll_bar_track_high_light_color(String scroll_bar_track_high_light_color) {
		this.scroll_bar_track_high_light_color = scroll_bar_track_high_light_color;
	}
	
	/**
	 * Returns the background text for a chosen tree node.
	 */
	public String getTree_ChooseBackground() {
		return Tree_ChooseBackground;
	}

	public void setTree_ChooseBackground(String Tree_ChooseBackground) {
		this.Tree_ChooseBackground = Tree_ChooseBackground;
	}
	
	public String getTree_noChooseBackground() {
		return Tree_noChooseBackground;
	}

	public void setTree_noChooseBackground(String Tree_noChooseBackground) {
		this.Tree_noChooseBackground = Tree_noChooseBackground;
	}
	
	/**
	 * Returns the text color for nodes that are not selected.
	 */
	public String gettree_noselected_txt_color() {
		return tree_noselected_txt_color;
	}

	public void settree_noselected_txt_color(String tree_noselected_txt_color) {
		this.tree_noselected_txt_color = tree_noselected_txt_color;
	}
	
	public String gettree_selected_txt_color() {
		return tree_selected_txt_color;
	}

	public void settree_selected_txt_color(String tree_selected_txt_color) {
		this.tree_selected_txt_color = tree_selected_txt_color;
	}
	
	/**
	 * Returns DialogBackground, null until its setter runs.
	 */
	public String getDialogBackground() {
		return DialogBackground;
	}

	public void setDialogBackground(String DialogBackground) {
		this.DialogBackground = DialogBackground;
	}
	
	public String getButtonBackground() {
		return ButtonBackground;
	}
	
	public void setButtonBackground(String ButtonBackground) {
		this.ButtonBackground = ButtonBackground;
	}
	
	/**
	 * Returns the button border background color text.
	 */
	public String getbutton_border_background_color() {
		return button_border_background_color;
	}

	public void setbutton_border_background_color(String button_border_background_color) {
		this.button_border_background_color = button_border_background_color;
	}
	
	public String getbutton_border_pram_tool() {
		return button_border_pram_tool;
	}

	public void setbutton_border_pram_tool(String button_border_pram_tool) {
		this.button_border_pram_tool = button_border_pram_tool;
	}
	
	public String getButtonNotChooseBackGround() {
		return ButtonNotChooseBackGround;
	}
	
	public void setButtonNotChooseBackGround(String ButtonNotChooseBackGround) {
		this.ButtonNotChooseBackGround = ButtonNotChooseBackGround;
	}
	
	public String getImages_ussdIcon() {
		return images_ussdIcon;
	}

	public void setImages_ussdIcon(String images_ussdIcon) {
		this.images_ussdIcon = images_ussdIcon;
	}
	
	/**
	 * Setter declared before its getter; order in the class has no effect.
	 */
	public void setImages_SMS_full(String images_SMS_full) {
		this.images_SMS_full = images_SMS_full;
	}

	public String getImages_SMS_full() {
		return images_SMS_full;
	}
	
	public void setImages_PB_full(String images_PB_full) {
		this.images_PB_full = images_PB_full;
	}

	public String getImages_PB_full() {
		return images_PB_full;
	}
	
	/*
	 * 获取前景颜色 
	 */
	public String getCentent_Foreground_Color() {
		return centent_Foreground_Color;
	}

	public void setCentent_Foreground_Color(String centent_Foreground_Color) {
		this.centent_Foreground_Color = centent_Foreground_Color;
	}

	public String getTitle_Foreground_Color() {
		return title_Foreground_Color;
	}

	public void setTitle_Foreground_Color(String title_Foreground_Color) {
		this.title_Foreground_Color = title_Foreground_Color;
	}

	public String getAppFrame_menu_Foreground() {
		return appFrame_menu_Foreground;
	}

	public void setAppFrame_menu_Foreground(String appFrame_menu_Foreground) {
		this.appFrame_menu_Foreground = appFrame_menu_Foreground;
	}
	
	
	/**
	 * Returns the capitalized SplitPane_Background field.
	 */
	public String getSplitPane_Background() {
		return SplitPane_Background;
	}

	public void setSplitPane_Background(String SplitPane_Background) {
		this.SplitPane_Background = SplitPane_Background;
	}

	/**
	 * Returns the divider size as a string; a caller must parse it to use it as a number.
	 */
	public String getsplitpane_driver_size() {
		return splitpane_driver_size;
	}

	public void setsplitpane_driver_size(String splitpane_driver_size) {
		this.splitpane_driver_size = splitpane_driver_size;
	}

	
	public String getsplitpane_driver_size_up_down() {
		return splitpane_driver_size_up_down;
	}
	
	public void setsplitpane_driver_size_up_down(String splitpane_driver_size_up_down) {
		this.splitpane_driver_size_up_down = splitpane_driver_size_up_down;
	}
	
	public String getTable_header_Background() {
		return table_header_Background;
	}

	public void setTable_header_Background(String table_header_Background) {
		this.table_header_Background = table_header_Background;
	}
	

	/**
	 * Returns the first table background; the _1 variant and the selection colors are separate
	 * fields.
	 */
	public String gettable_background_color() {
		return table_background_color;
	}
	
	public void settable_background_color(String table_background_color) {
		this.table_background_color = table_background_color;
	}
	

	public String gettable_foreground_color() {
		return table_foreground_color;
	}
	
	public void settable_foreground_color(String table_foreground_color) {
		this.table_foreground_color = table_foreground_color;
	}
	

	public String gettable_background_color_1() {
		return table_background_color_1;
	}

	public void settable_background_color_1(String table_background_color_1) {
		this.table_background_color_1 = table_background_color_1;
	}
	
	public String gettable_foreground_color_1() {
		return table_foreground_color_1;
	}
	
	public void settable_foreground_color_1(String table_foreground_color_1) {
		this.table_foreground_color_1 = table_foreground_color_1;
	}
	
	public String gettable_select_background_color() {
		return table_select_background_color;
	}
	
	public void settable_select_background_color(String table_select_background_color) {
		this.table_select_background_color = table_select_background_color;
	}
	
	public String gettable_select_foreground_color() {
		return table_select_foreground_color;
	}
	
	public void settable_select_foreground_color(String table_select_foreground_color) {
		this.table_select_foreground_color = table_select_foreground_color;
	}
	
	public String gettable_head_bolder_color() {
		return table_head_bolder_color;
	}

	public void settable_head_bolder_color(String table_head_bolder_color) {
		this.table_head_bolder_color = table_head_bolder_color;
	}

	
	public String getTable_header_Foreground() {
		return table_header_Foreground;
	}
	
	public void setTable_header_Foreground(String table_header_Foreground) {
		this.table_header_Foreground = table_header_Foreground;
	}
	
	public String getTool_Foreground() {
		return tool_Foreground;
	}
	
	public void setTool_Foreground(String tool_Foreground) {
		this.tool_Foreground = tool_Foreground;
	}
	public String getappframe_status_lable_txt_color() {
		return appframe_status_lable_txt_color;
	}
	
	public void setappframe_status_lable_txt_color(String appframe_status_lable_txt_color) {
		this.appframe_status_lable_txt_color = appframe_status_lable_txt_color;
	}
	
	/**
	 * Returns the maximum length as text; no numeric check is done.
	 */
	public String getQueryphonemaxlength() {
		return queryphonemaxlength;
	}
	
	public void setQueryphonemaxlength(String queryphonemaxlength) {
		this.queryphonemaxlength = queryphonemaxlength;
	}
	
	/**
	 * Its setter, setQueryphoneminlength, is declared much further down, after the airtime
	 * accessors.
	 */
	public String getQueryphoneminlength() {
		return queryphoneminlength;
	}
	
	public String getHomePageButtonImage() {
		return homePageButtonImage;
	}

	public void setHomePageButtonImage(String homePageButtonImage) {
		this.homePageButtonImage = homePageButtonImage;
	}

	/**
	 * Returns images_settings under a name that does not contain the field name.
	 */
	public String getSettingsImage() {
		return images_settings;
	}
	
	public void setSettingsImage(String images_settings) {
		this.images_settings = images_settings;
	}
	
	public String getSettingsImage_push() {
		return images_settings_push;
	}

	public void setSettingsImage_push(String images_settings_push) {
		this.images_settings_push = images_settings_push;
	}
	
	/**
	 * Returns images_Limit.
	 */
	public String getLimitImage() {
		return images_Limit;
	}
	
	public void setLimitImage(String images_Limit) {
		this.images_Limit = images_Limit;
	}
	
	public String getLimitImage_push() {
		return images_Limit_push;
	}
	
	public void setLimitImage_push(String images_Limit_push) {
		this.images_Limit_push = images_Limit_push;
	}
	
	/**
	 * Returns the normal myapp image; the disable, push and on variants have their own getters.
	 */
	public String getimages_myapp() {
		return images_myapp;
	}

	public void setimages_myapp(String images_myapp) {
		this.images_myapp = images_myapp;
	}
	
	public String getimages_myapp_disable() {
		return images_myapp_disable;
	}

	public void setimages_myapp_disable(String images_myapp_disable) {
		this.images_myapp_disable = images_myapp_disable;
	}
	public String getimages_myapp_push() {
		return images_myapp_push;
	}

	public void setimages_myapp_push(String images_myapp_push) {
		this.images_myapp_push = images_myapp_push;
	}
	
	public String getimages_myapp_on() {
		return images_myapp_on;
	}

	public void setimages_myapp_on(String images_myapp_on) {
		this.images_myapp_on = images_myapp_on;
	}
	
	/**
	 * Returns images_STK under the STKImage name.
	 */
	public String getSTKImage() {
		return images_STK;
	}
	
	public void setSTKImage(String images_STK) {
		this.images_STK = images_STK;
	}
	
	public String getSTKImage_push() {
		return images_STK_push;
	}

	public void setSTKImage_push(String images_STK_push) {
		this.images_STK_push = images_STK_push;
	}
	
	public String getimages_airtime() {
		return images_airtime;
	}
	
	public void setimages_airtime(String images_airtime) {
		this.images_airtime = images_airtime;
	}
	
	/**
	 * Returns images_airtime_disable; its setter is setimages_settings_disable.
	 */
	public String getimages_airtime_disable() {
		return images_airtime_disable;
	}
	
	/**
	 * Despite the settings in its name, this setter writes images_airtime_disable, not any
	 * settings field.
	 */
	public void setimages_settings_disable(String images_airtime_disable) {
		this.images_airtime_disable = images_airtime_disable;
	}
	
	public String getimages_airtime_push() {
		return images_airtime_push;
	}

	public void setimages_airtime_push(String images_airtime_push) {
		this.images_airtime_push = images_airtime_push;
	}
	
	public String getimages_airtime_on() {
		return images_airtime_on;
	}

	public void setimages_airtime_on(String images_airtime_on) {
		this.images_airtime_on = images_airtime_on;
	}

	/**
	 * Writes queryphoneminlength, the field read by getQueryphoneminlength.
	 */
	public void setQueryphoneminlength(String queryphoneminlength) {
		this.queryphoneminlength = queryphoneminlength;
	}
	
	
	/**
	 * Returns the maximum number as text; no parsing or range check happens here.
	 */
	public String get_sms_send_max_pb_number() {
		return sms_send_max_pb_number;
	}
	
	public void set_sms_send_max_pb_number(String sms_send_max_pb_number) {
		this.sms_send_max_pb_number = sms_send_max_pb_number;
	}
	

	/**
	 * Returns the SIM status display setting as text.
	 */
	public String getSimStatusDisplay() {
		return simStatusDisplay;
	}

	public void setSimStatusDisplay(String simStatusDisplay) {
		this.simStatusDisplay = simStatusDisplay;
	}
	
	public String getSim_invalid_img() {
		return sim_invalid_img;
	}
	public void setSim_invalid_img(String sim_invalid_img) {
		this.sim_invalid_img = sim_invalid_img;
	}
	
	public String getSim_no_img() {
		return sim_no_img;
	}

	public void setSim_no_img(String sim_no_img) {
		this.sim_no_img = sim_no_img;
	}
	
	/**
	 * Setter declared before its getter; it stores str in sms_cgsm_set_flag.
	 */
	public void setSms_cgsm_set_flag(String str) {
		this.sms_cgsm_set_flag = str;
	}
	
	public String getSms_cgsm_set_flag() {
		return sms_cgsm_set_flag;
	}
	
	/**
	 * Returns the image for the no-device state; the device-ok image is read by getimg_device_ok.
	 */
	public String getimg_device_no() {
		return img_device_no;
	}
	
	public void setimg_device_no(String img_device_no) {
		this.img_device_no = img_device_no;
	}
	
	public String getimg_device_ok() {
		return img_device_ok;
	}
	
	public void setimg_device_ok(String img_device_ok) {
		this.img_device_ok = img_device_ok;
	}
	
	public String getSms_cgsm_set_value() {
		return sms_cgsm_set_value;
	}
	
	public void setSms_cgsm_set_value(String sms_cgsm_set_value) {
		this.sms_cgsm_set_value = sms_cgsm_set_value;
	}
	
	/**
	 * Returns profile_request_con unchanged.
	 */
	public String getProfile_request_con() {
	    return profile_request_con;
	}
	
	public void setProfile_request_con(String profile_request_con) {
		this.profile_request_con = profile_request_con;
	}
	
	public String getSim_ready_img() {
		return sim_ready_img;
	}

	public void setSim_ready_img(String sim_ready_img) {
		this.sim_ready_img = sim_ready_img;
	}
	
	
	/**
	 * Returns the directory text as stored, with no check that it exists.
	 */
	public String getUserdata_directory_location() {
		return userdata_directory_location;
	}

	public void setUserdata_directory_location(String userdata_directory_location) {
		this.userdata_directory_location = userdata_directory_location;
	}
	
	
	public String getImages_disable_ussdIcon() {
		return images_disable_ussdIcon;
	}

	public void setImages_disable_ussdIcon(String images_disable_ussdIcon) {
		this.images_disable_ussdIcon = images_disable_ussdIcon;
	}

	/**
	 * Returns selectDate as text, not a date object.
	 */
	public String getSelectDate() {
		return selectDate;
	}

	public void setSelectDate(String selectDate) {
		this.selectDate = selectDate;
	}
	
	public String getText_Foreground_Color() {
		return text_Foreground_Color;
	}

	public void setText_Foreground_Color(String text_Foreground_Color) {
		this.text_Foreground_Color = text_Foreground_Color;
	}
	
	public String getdialog_text_foreground_color() {
		return dialog_text_foreground_color;
	}

	public void setdialog_text_foreground_color(String dialog_text_foreground_color) {
		this.dialog_text_foreground_color = dialog_text_foreground_color;
	}
	/**
	 * Returns the general node setting unchanged.
	 */
	public String getNDIS_Tree_Node_General() {
		return NDIS_Tree_Node_General;
	}

	public void setNDIS_Tree_Node_General(String NDIS_Tree_Node_General) {
		this.NDIS_Tree_Node_General = NDIS_Tree_Node_General;
	}
	
	/**
	 * Returns dail_mode_nds_con_type_txt unchanged.
	 */
	public String getdail_mode_nds_con_type_txt() {
		return dail_mode_nds_con_type_txt;
	}

	public void setdail_mode_nds_con_type_txt(String dail_mode_nds_con_type_txt) {
		this.dail_mode_nds_con_type_txt = dail_mode_nds_con_type_txt;
	}
	
	/**
	 * Returns the text that decides whether a device name is shown; the caller interprets it.
	 */
	public String getShowDeviceName() {
		return showDeviceName;
	}

	public void setShowDeviceName(String showDeviceName) {
		this.showDeviceName = showDeviceName;
	}
	
	public String getManual_faild_to_auto() {
		return manual_faild_to_auto;
	}

	public void setManual_faild_to_auto(String manual_faild_to_auto) {
		this.manual_faild_to_auto = manual_faild_to_auto;
	}
	
	/**
	 * Returns the 2g/3g setting as text.
	 */
	public String getDiv_2g_3g() {
		return div_2g_3g;
	}

	public void setDiv_2g_3g(String div_2g_3g) {
		this.div_2g_3g = div_2g_3g;
	}
	
	public String getNet_state_display() {
		return net_state_display;
	}

	public void setNet_state_display(String net_state_display) {
		this.net_state_display = net_state_display;
	}	
	
	public String getBand_combox_display() {
		return band_combox_display;
	}

	public void setBand_combox_display(String band_combox_display) {
		this.band_combox_display = band_combox_display;
	}	

	/**
	 * Returns the customize name, null until setproduction_customize_name runs.
	 */
	public String getproduction_customize_name() {
		return production_customize_name;
	}
	public void setproduction_customize_name(String production_customize_name) {
		this.production_customize_name = production_customize_name;
	}
	
	/**
	 * Returns the table line color text.
	 */
	public String gettable_line_color() {
		return table_line_color;
	}
	
	public void settable_line_color(String table_line_color) {
		this.table_line_color = table_line_color;
	}
	
	/**
	 * Returns the show setting as text; it is not applied to the color here.
	 */
	public String gettable_line_show() {
		return table_line_show;
	}
	
	public void settable_line_show(String table_line_show) {
		this.table_line_show = table_line_show;
	}
	
	/**
	 * Returns the root image of the settings tree.
	 */
	public String getImages_settings_root() {
		return images_settings_root;
	}
	
	public void setImages_settings_root(String images_settings_root) {
		this.images_settings_root = images_settings_root;
	}
	
	public String getImages_settings_connect_root() {
		return images_settings_connect_root;
	}
	
	public void setImages_settings_connect_root(String images_settings_connect_root) {
		this.images_settings_connect_root = images_settings_connect_root;
	}

	public String getImages_settings_connect_sound() {
		return images_settings_connect_sound;
	}
	
	public void setImages_settings_connect_sound(String images_settings_connect_sound) {
		this.images_settings_connect_sound = images_settings_connect_sound;
	}
	
	public String getImages_settings_connect_set() {
		return images_settings_connect_set;
	}
	
	public void setImages_settings_connect_set(String images_settings_connect_set) {
		this.images_settings_connect_set = images_settings_connect_set;
	}
	
	public String getImages_settings_connect_type() {
		return images_settings_connect_type;
	}
	
	public void setImages_settings_connect_type(String images_settings_connect_type) {
		this.images_settings_connect_type = images_settings_connect_type;
	}
	
	public String getImages_settings_connect_mode() {
		return images_settings_connect_mode;
	}
	
	public void setImages_settings_connect_mode(String images_settings_connect_mode) {
		this.images_settings_connect_mode = images_settings_connect_mode;
	}
	
	public String getImages_settings_pin_root() {
		return images_settings_pin_root;
	}
	
	public void setImages_settings_pin_root(String images_settings_pin_root) {
		this.images_settings_pin_root = images_settings_pin_root;
	}

	public String getImages_settings_pin_enable() {
		return images_settings_pin_enable;
	}
	
	public void setImages_settings_pin_enable(String images_settings_pin_enable) {
		this.images_settings_pin_enable = images_settings_pin_enable;
	}
	
	public String getImages_settings_pin_modify() {
		return images_settings_pin_modify;
	}
	
	public void setImages_settings_pin_modify(String images_settings_pin_modify) {
		this.images_settings_pin_modify = images_settings_pin_modify;
	}
	
	public String getImages_settings_dev_lock_enable() {
		return images_settings_dev_lock_enable;
	}
	
	public void setImages_settings_dev_lock_enable(String images_settings_dev_lock_enable) {
		this.images_settings_dev_lock_enable = images_settings_dev_lock_enable;
	}
					
	public String getImages_settings_dev_lock_modify() {
		return images_settings_dev_lock_modify;
	}
	
	public void setImages_settings_dev_lock_modify(String images_settings_dev_lock_modify) {
		this.images_settings_dev_lock_modify = images_settings_dev_lock_modify;
	}
	
	public String getImages_settings_sms_root() {
		return images_settings_sms_root;
	}
	
	public void setImages_settings_sms_root(String images_settings_sms_root) {
		this.images_settings_sms_root = images_settings_sms_root;
	}
	
	public String getImages_settings_sms_set() {
		return images_settings_sms_set;
	}
	
	public void setImages_settings_sms_set(String images_settings_sms_set) {
		this.images_settings_sms_set = images_settings_sms_set;
	}
	
	public String getImages_settings_language() {
		return images_settings_language;
	}
	
	public void setImages_settings_language(String images_settings_language) {
		this.images_settings_language = images_settings_language;
	}
	
	public String getImages_settings_network_root() {
		return images_settings_network_root;
	}
	
	public void setImages_settings_network_root(String images_settings_network_root) {
		this.images_settings_network_root = images_settings_network_root;
	}

	public String getImages_settings_network_search() {
		return images_settings_network_search;
	}
	
	public void setImages_settings_network_search(String images_settings_network_search) {
		this.images_settings_network_search = images_settings_network_search;
	}
	
	/**
	 * Setter declared before its getter, storing images_settings_userdata.
	 */
	public void setImages_settings_userdata(String images_settings_userdata) {
		this.images_settings_userdata = images_settings_userdata;
	}

	public String getImages_settings_userdata() {
		return images_settings_userdata;
	}
	
	public String getImages_settings_network_mode() {
		return images_settings_network_mode;
	}
	
	public void setImages_settings_network_mode(String images_settings_network_mode) {
		this.images_settings_network_mode = images_settings_network_mode;
	}
	
	public String getImages_settings_diagnose() {
		return images_settings_diagnose;
	}
	
	public void setImages_settings_diagnose(String images_settings_diagnose) {
		this.images_settings_diagnose = images_settings_diagnose;
	}
	
	/**
	 * Stores the language default image; its getter follows.
	 */
	public void setImages_settings_language_set_default(String images_settings_language_set_default) {
		this.images_settings_language_set_default = images_settings_language_set_default;
	}

	public String getImages_settings_language_set_default() {
		return images_settings_language_set_default;
	}
	/**
	 * Lower-case accessors for the unlock image.
	 */
	public void setimages_settings_unlock(String images_settings_unlock) {
		this.images_settings_unlock = images_settings_unlock;
	}

	public String getimages_settings_unlock() {
		return images_settings_unlock;
	}
	public void setimages_settings_general(String images_settings_general) {
		this.images_settings_general = images_settings_general;
	}

	public String getimages_settings_general() {
		return images_settings_general;
	}	
	public void setimages_settings_update(String images_settings_update) {
		this.images_settings_update = images_settings_update;
	}

	public String getimages_settings_update() {
		return images_settings_update;
	}
	public void setImages_settings_conset_set_default(String images_settings_conset_set_default) {
		this.images_settings_conset_set_default = images_settings_conset_set_default;
	}

	public String getImages_settings_conset_set_default() {
		return images_settings_conset_set_default;
	}

	/**
	 * Returns connect_panel_background despite the images prefix in the method name.
	 */
	public String getImages_connect_panel_background() {
		return connect_panel_background;
	}
	
	public void setImages_connect_panel_background(String connect_panel_background) {
		this.connect_panel_background = connect_panel_background;
	}
	
	public String getImages_connect_panel_background_switch() {
		return connect_panel_background_switch;
	}
	
	public void setImages_connect_panel_background_switch(String connect_panel_background_switch) {
		this.connect_panel_background_switch = connect_panel_background_switch;
	}

	/**
	 * The method name doubles the images prefix; it returns images_connect_panel_background_type.
	 */
	public String getImages_images_connect_panel_background_type() {
		return images_connect_panel_background_type;
	}
	
	public void setImages_images_connect_panel_background_type(String images_connect_panel_background_type) {
		this.images_connect_panel_background_type = images_connect_panel_background_type;
	}
	
	public String getImages_images_connect_panel_position() {
		return images_connect_panel_position;
	}
	
	public void setImages_images_connect_panel_position(String images_connect_panel_position) {
		this.images_connect_panel_position = images_connect_panel_position;
	}
	
	/**
	 * Returns the top logo panel background color text.
	 */
	public String getappframe_top_logo_panel_back_color() {
		return appframe_top_logo_panel_back_color;
	}
	
	public void setappframe_top_logo_panel_back_color(String appframe_top_logo_panel_back_color) {
		this.appframe_top_logo_panel_back_color = appframe_top_logo_panel_back_color;
	}
	
	public String getappframe_top_logo_panel_fore_color() {
		return appframe_top_logo_panel_fore_color;
	}
	
	public void setappframe_top_logo_panel_fore_color(String appframe_top_logo_panel_fore_color) {
		this.appframe_top_logo_panel_fore_color = appframe_top_logo_panel_fore_color;
	}
	
	public String getappframe_top_logo_panel_switch() {
		return appframe_top_logo_panel_switch;
	}
	
	public void setappframe_top_logo_panel_switch(String appframe_top_logo_panel_switch) {
		this.appframe_top_logo_panel_switch = appframe_top_logo_panel_switch;
	}
	
	/**
	 * Returns the top logo panel background image; the right-to-left image is a separate field.
	 */
	public String getimages_top_logo_panel_backimg() {
		return images_top_logo_panel_backimg;
	}
	
	public void setimages_top_logo_panel_backimg(String images_top_logo_panel_backimg) {
		this.images_top_logo_panel_backimg = images_top_logo_panel_backimg;
	}
	
	/**
	 * Returns images_top_logo_panel_backimgs_rtl, the field spelled with an extra s.
	 */
	public String getimages_top_logo_panel_backimg_rtl() {
		return images_top_logo_panel_backimgs_rtl;
	}
	
	public void setimages_top_logo_panel_backimg_rtl(String images_top_logo_panel_backimgs_rtl) {
		this.images_top_logo_panel_backimgs_rtl = images_top_logo_panel_backimgs_rtl;
	}
	
	public String getimages_top_logo_panel_background_type() {
		return images_top_logo_panel_background_type;
	}
	
	public void setimages_top_logo_panel_background_type(String images_top_logo_panel_background_type) {
		this.images_top_logo_panel_background_type = images_top_logo_panel_background_type;
	}
	
	/**
	 * Returns the help button image for the top panel.
	 */
	public String getimages_panel_help_normal() {
		return images_panel_help_normal;
	}

	public void setimages_panel_help_normal(String images_panel_help_normal) {
		this.images_panel_help_normal = images_panel_help_normal;
	}
	
	public String getimages_panel_min_normal() {
		return images_panel_min_normal;
	}

	public void setimages_panel_min_normal(String images_panel_min_normal) {
		this.images_panel_min_normal = images_panel_min_normal;
	}
	
	public String getimages_panel_close_normal() {
		return images_panel_close_normal;
	}

	public void setimages_panel_close_normal(String images_panel_close_normal) {
		this.images_panel_close_normal = images_panel_close_normal;
	}
	
	/**
	 * Returns images_connects_on, spelled with an s unlike images_connect.
	 */
	public String getimages_connects_on() {
		return images_connects_on;
	}
	
	public void setimages_connects_on(String images_connects_on) {
		this.images_connects_on = images_connects_on;
	}
	
	/**
	 * Returns the lower-case images_stk_on field.
	 */
	public String getimages_stk_on() {
		return images_stk_on;
	}
	
	public void setimages_stk_on(String images_stk_on) {
		this.images_stk_on = images_stk_on;
	}
	
	public String getimages_Limit_on() {
		return images_Limit_on;
	}
	
	public void setimages_Limit_on(String images_Limit_on) {
		this.images_Limit_on = images_Limit_on;
	}
	
	public String getimages_static_on() {
		return images_static_on;
	}
	
	public void setimages_static_on(String images_static_on) {
		this.images_static_on = images_static_on;
	}
	
	public String getimages_sms_on() {
		return images_sms_on;
	}
	
	public void setimages_sms_on(String images_sms_on) {
		this.images_sms_on = images_sms_on;
	}

	public String getimages_contact_on() {
		return images_contact_on;
	}
	
	public void setimages_contact_on(String images_contact_on) {
		this.images_contact_on = images_contact_on;
	}
	
	public String getimages_settings_on() {
		return images_settings_on;
	}
	
	public void setimages_settings_on(String images_settings_on) {
		this.images_settings_on = images_settings_on;
	}

	/**
	 * Map-backed like the digit getters: calls CustomizeInit.getCustomizeInit(), then returns
	 * toString() of the map value under images_call_on, throwing NullPointerException if that
	 * value is null.
	 */
	public String getImages_call_on() {
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_call_on").toString();
	}

	/**
	 * Reads key images_call_disable from the map on each call.
	 */
	public String getImages_call_disable() {
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_call_disable").toString();
	}

	/**
	 * Reads key images_call_push from the map on each call.
	 */
	public String getImages_call_push() {
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_call_push").toString();
	}

	/**
	 * Reads key images_call_tree_call; the call tree images have no field in this bean.
	 */
	public String getImages_call_tree_call() {
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_call_tree_call").toString();
	}

	/**
	 * Reads key images_call_tree_log.
	 */
	public String getImages_call_tree_log() {
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_call_tree_log").toString();
	}

	/**
	 * Reads key images_call_tree_dial.
	 */
	public String getImages_call_tree_dial() {
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("images_call_tree_dial").toString();
	}

	/**
	 * Reads key help_pdf_name from the map and returns its text form. The help edition fields are
	 * separate and are not used here.
	 */
	public String getHelp_pdf_name() {
		CustomizeInit.getCustomizeInit();
		return CustomizeInit.getCustomizeMap().get("help_pdf_name").toString();
	}
	
	/**
	 * Returns images_service_on, the on-state image for the service button.
	 */
	public String getimages_service_on() {
		return images_service_on;
	}
	
	public void setimages_service_on(String images_service_on) {
		this.images_service_on = images_service_on;
	}
	
	/**
	 * Returns images_service under the ServiceImage name.
	 */
	public String getServiceImage() {
		return images_service;
	}
	
	public void setServiceImage(String images_service) {
		this.images_service = images_service;
	}
	
	public String getServiceImage_push() {
		return images_service_push;
	}

	public void setServiceImage_push(String images_service_push) {
		this.images_service_push = images_service_push;
	}
	
	/**
	 * Returns service_panel_background despite the images prefix in the method name.
	 */
	public String getImages_service_panel_background() {
		return service_panel_background;
	}
	
	public void setImages_service_panel_background(String service_panel_background) {
		this.service_panel_background = service_panel_background;
	}
	
	/**
	 * Returns the text kept in update_file_isexist; no file check is made.
	 */
	public String getupdate_file_isexist() {
		return update_file_isexist;
	}
	
	public void setupdate_file_isexist(String update_file_isexist) {
		this.update_file_isexist = update_file_isexist;
	}
}
