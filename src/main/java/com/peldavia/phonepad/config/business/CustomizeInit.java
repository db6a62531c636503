/*
 * Loads colours, image and sound names, feature switches and UI strings from XML files under
 * configure/data into static settings objects. getCustomizeInit lazily creates the one instance,
 * and its constructor creates the shared CustomizeBean and LanguageBean. AllCustomizeInit then
 * copies named entries from the customize and skin files into the CustomizeBean, and LanguageInit
 * copies one language file's entries into the LanguageBean. initOperatorList fills a static list
 * of PLMN and ShortName pairs, which getOperatorNameByNumber scans. Because all of this state is
 * static, readers see whatever the last init call stored, so the init calls must run before any
 * reader expects data.
 */
package com.peldavia.phonepad.config.business;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only getCustomizeInit can build an instance, because the constructor is private. The init
 * methods that fill the beans are instance methods, so callers reach them through that accessor.
 * The readers, the operator lookup and the two startup helpers are static and touch only
 * class-level fields, so they can run before any instance exists.
 */
public class CustomizeInit {

	/**
	 * The instance field log is set before this body runs, because Java runs instance field
	 * initializers before the constructor body. The body then rewrites the static configXmlPath
	 * and creates each bean only if none exists yet.
	 */
	private CustomizeInit() {
		// These two replaceStr1 calls also appear in getStartInterfacePicture and getInitProt.
		// Each pass passes the backslash-slash pattern before the lone backslash, and the result
		// is written back into the static field, so every later reader sees the rewritten path.
		// Keep the two passes in this order if the path handling changes.
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
		// The beans are static, so the null checks keep a bean that already exists, along with any
		// values a previous init call stored in it. Until this constructor has run once,
		// getCustomizeBean and getLanguageBean return null.
		if (customizebean == null) {
			customizebean = new CustomizeBean();
		}
		if (languagebean == null) {
			languagebean = new LanguageBean();
		}
	}

	/**
	 * Lazy accessor: the first call runs the private constructor, which in turn creates the beans,
	 * and every later call returns the same stored instance. Calling it is the only way to obtain
	 * an object on which AllCustomizeInit, LanguageInit or initOperatorList can be called.
	 */
	public static CustomizeInit getCustomizeInit() {
		if (instance == null) {
			instance = new CustomizeInit();
		}
		return instance;
	}

	/**
	 * Static helper that builds the full path of the start-screen image. It rewrites the shared
	 * configXmlPath in place, reads the startInterface text under the usbmodem node of the
	 * customize file, and appends it to the images folder. Exceptions from XMLTool propagate to
	 * the caller. If the map has no startInterface key, Map.get returns null and the toString call
	 * throws NullPointerException.
	 */
	public static String getStartInterfacePicture() throws Exception {
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
		// setImportExport is static and is set to false before every XMLTool in this class is
		// built. A new XMLTool therefore always starts with the flag at false, whatever value
		// other code left there.
		XMLTool.setImportExport(false);
		// quertyNodeTextValueByPath returns a map whose key here is the last step of the queried
		// path, startInterface. That key ties the XML element name to the lookup key, so renaming
		// the element requires changing both strings.
		String startInterface = new XMLTool(ConfigInterface.CUSTOMIZE_PATH)
				.quertyNodeTextValueByPath(
						"/customize/usbmodem/startInterface")
				.get("startInterface").toString();
		// Assembled by plain concatenation, so configXmlPath must already end with a slash; the
		// field's initializer adds one. For example, a path of C:/app/ and an element text of
		// start.png give C:/app/configure/images/start.png.
		return configXmlPath + "configure/images/" + startInterface;
	}

	/**
	 * Static startup helper. It reads the initializing text from the customize file and the layout
	 * style from the selected language file, falling back to the default language file. As a side
	 * effect it stores the layout style in PublicConfig.IDS_LAYOUT_STYLE. It returns a two-element
	 * array, and both elements hold the same customize-file text.
	 */
	public static String[] getInitProt() throws Exception {
		XMLTool cXml, lXml;
		// The language file name comes from LanguageSelect and is resolved under configure/data.
		// It is used only if that file can be opened; otherwise the default language name from
		// LanguageSelect is used instead.
		String languageFile = LanguageSelect.getRunInfoLanguageType2();
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
		XMLTool.setImportExport(false);
		// If building the customize-file tool throws, the catch block repeats the same
		// construction with the same path once more. If that second attempt also throws, the
		// exception leaves getInitProt, because the method declares throws Exception.
		try {
			cXml = new XMLTool("configure/data/" + "customize.xml");
		} catch (Exception e) {
			cXml = new XMLTool("configure/data/" + "customize.xml");
		}
		// The initializing text is taken from the customize file, not from a language file, so it
		// does not change with the selected language. A missing application_initializing_txt entry
		// makes toString throw NullPointerException.
		String start = cXml.quertyNodeTextValueByPath("/customize/usbmodem/application_initializing_txt").get("application_initializing_txt").toString();
		// If the selected language file cannot be opened, the default language file is tried
		// instead. An exception from that second attempt propagates to the caller, so the second
		// file is a single fallback, not a retry loop.
		try {
			lXml = new XMLTool("configure/data/" + languageFile);
		} catch (Exception e) {
			lXml = new XMLTool("configure/data/" + LanguageSelect.getdefaultLanguage());
		}
		lXml.quertyNodeTextValueByPath("/language/application_initializing_txt");
		// This writes a public static field, so anything that reads IDS_LAYOUT_STYLE after
		// getInitProt sees the layout style of whichever language file was opened. LanguageInit
		// later stores the same key into the LanguageBean.
		PublicConfig.IDS_LAYOUT_STYLE = lXml.quertyNodeTextValueByPath("/language/application_layout_style").get("application_layout_style").toString();
		// Both slots hold the same string. For example, a customize value of Loading gives the
		// array {"Loading", "Loading"}, so callers may read either index.
		String inits[] = { start, start };
		return inits;
	}

 	/**
 	 * Fills the shared CustomizeBean from three sources in a fixed order: SysCfg.xml and
 	 * ProfileLib.prof are queried first, then DiagnosticsCfg.xml sets two PublicConfig flags, then
 	 * the customize file and SkinResource.xml supply the bean values. Any exception stops the
 	 * method at that line. Steps already done stay in effect, so the bean can end up partly
 	 * updated.
 	 */
 	public void AllCustomizeInit() throws Exception {
		XMLTool.setImportExport(false);
		// The variable s is reassigned to a new XMLTool for each file, and no tool is kept after
		// the method returns. This call asks for the operator attribute of /SysConfig/customize.
		XMLTool s = new XMLTool("configure/data/SysCfg.xml");
		s.getNodePropertiesValue("/SysConfig/customize", "operator");
	 
 		s = new XMLTool("configure/data/ProfileLib.prof");
 		// These are the attribute names requested from each Profile element; the query takes the
 		// attribute names from this array. Adding a profile field means adding its name here.
 		String arrS1[] = { "name", "type", "readonly", "user", "password",
 				"phonenumber", "autoapn", "apn", "chap", "ip", "dns",
 				"dnsalt", "wins", "winsalt" };
 		// The XPath predicate keeps only profile_list elements whose type attribute equals
 		// wan_dail, written with that exact spelling. Profiles under any other list type are not
 		// selected.
 		s.quertyNodePropertiesValueByPath(
 						"/rootNode/profile_list[@type=\"wan_dail\"]/Profile",
 						arrS1);
	 
		// DiagnosticsCfg.xml
		s = new XMLTool("configure/data/DiagnosticsCfg.xml");
		// Both diagnostics values are stored in public static PublicConfig fields as returned by
		// getNodePropertiesValue. They are written before the customize file is read, so they are
		// set even if a later step in this method throws.
		PublicConfig.showDiagnosis = s.getNodePropertiesValue("/diagnosticsCfig/function/diagnosis1", "diagnosisNodeShow");
		PublicConfig.showStyle = s.getNodePropertiesValue("/diagnosticsCfig/function/diagnosis2", "diagnosisShowStyle");

		s = new XMLTool(ConfigInterface.CUSTOMIZE_PATH);
		// The star step returns one entry per child element of usbmodem, keyed by element name.
		// The result replaces the static customizeMap before any bean setter runs, so
		// getCustomizeMap returns the new data even if a later key lookup fails.
		customizeMap = s.quertyNodeTextValueByPath("/customize/usbmodem/*");

		// setImportExport is called again here, before the skin resource tool is built, so that
		// tool also starts with the flag at false.
		XMLTool.setImportExport(false);
		s = new XMLTool("configure/data/skin/SkinResource.xml");

		// Unlike customizeMap, the skin map is a local variable. Only the five entries copied
		// below outlive this method.
		Map skinMap = s.quertyNodeTextValueByPath("/skinfiles/*");
		// Each skin entry is stored with a SkinPlugin/ prefix added to the file name from the XML.
		// For example, a menu_bar value of bar.xml becomes SkinPlugin/bar.xml. A missing skin
		// entry makes toString throw before any customize values are copied.
		customizebean.setSkin_menu_bar("SkinPlugin/" + skinMap.get("menu_bar").toString());
		customizebean.setSkin_window_controls("SkinPlugin/"	+ skinMap.get("window_controls").toString());
		customizebean.setSkin_popup_frame("SkinPlugin/" + skinMap.get("popup_frame").toString());
		customizebean.setSkin_status_bar("SkinPlugin/" + skinMap.get("status_bar").toString());
		customizebean.setSkin_tool_bar("SkinPlugin/" + skinMap.get("tool_bar").toString());

		// From here on, each line reads one key of customizeMap and passes its text to a bean
		// setter. The value is stored as text, so any numeric, colour or on/off meaning is worked
		// out by whatever reads the bean. Every key must exist in the customize file: a missing
		// key gives null, toString throws, and none of the later setters run.
		customizebean.setSettingsImage(customizeMap.get("images_settings").toString());
		customizebean.setSettingsImage_push(customizeMap.get("images_settings_push").toString());
		customizebean.setSTKImage(customizeMap.get("images_stk").toString());
		customizebean.setSTKImage_push(customizeMap.get("images_stk_push").toString());
		customizebean.setLimitImage(customizeMap.get("images_Limit").toString());
		customizebean.setLimitImage_push(customizeMap.get("images_Limit_push").toString());
		customizebean.setShowDeviceName(customizeMap.get("showDeviceName").toString());

	
		// The key spellings, such as manual_faild_to_auto, must match the customize file exactly,
		// because the lookup is a plain map get on the element name.
		customizebean.setManual_faild_to_auto(customizeMap.get("manual_faild_to_auto").toString());
		// set_sms_send_max_pb_number receives the number as text. Any limit it expresses is
		// applied by the code that reads the bean, not here.
		customizebean.set_sms_send_max_pb_number( customizeMap.get("sms_send_max_pb_number").toString());
		
		customizebean.setSelectDate(customizeMap.get("selectDate").toString());
		// The user-data directory location is copied as given in the file. No slash rewriting is
		// done here, unlike the configXmlPath handling in the static helpers.
		customizebean.setUserdata_directory_location(customizeMap.get("userdata_directory_location").toString());

		
		customizebean.setSimStatusDisplay(customizeMap.get("sim_status_display").toString());
		customizebean.setSim_no_img(customizeMap.get("sim_no_img").toString());
		
		// This is the same application_initializing_txt element that getInitProt reads directly
		// from the customize file, so both paths see the same text.
		customizebean.setapplication_initializing_txt(customizeMap.get("application_initializing_txt").toString());
		customizebean.setimg_device_no(customizeMap.get("img_device_no").toString());
		customizebean.setimg_device_ok(customizeMap.get("img_device_ok").toString());
		customizebean.setconn_status_icon_show(customizeMap.get("conn_status_icon_show").toString());
		customizebean.setconn_status_icon_disconn_img(customizeMap.get("conn_status_icon_disconn_img").toString());
		customizebean.setconn_status_icon_conn_img(customizeMap.get("conn_status_icon_conn_img").toString());
		
		customizebean.setconn_status_label_show(customizeMap.get("conn_status_label_show").toString());
		customizebean.setconn_show_flow(customizeMap.get("conn_show_flow").toString());
		customizebean.setSim_ready_img( customizeMap.get("sim_ready_img").toString());
		customizebean.setSim_invalid_img(customizeMap.get("sim_invalid_img").toString());
		// application_name_txt is read here from the customize file. LanguageInit reads a key with
		// the same name from the language file into the LanguageBean, so the two beans can hold
		// different names.
		customizebean.setSystemName(customizeMap.get("application_name_txt").toString());
		customizebean.setapplication_path_name(customizeMap.get("application_path_name_txt").toString());
		customizebean.setSystemIcon(customizeMap.get("system_icon").toString());
		customizebean.setSalverIcon(customizeMap.get("salver_icon").toString());
		customizebean.setLogoImage(customizeMap.get("image_logo").toString());
		customizebean.setHelp_2_edition(customizeMap.get("help_2_edition").toString());
		customizebean.setHelp_3_edition(customizeMap.get("help_3_edition").toString());
		customizebean.setoperater_ui_version(customizeMap.get("operater_ui_version").toString());
		customizebean.setoperater_hw_version(customizeMap.get("operater_hw_version").toString());
		customizebean.setoperater_fw_version(customizeMap.get("operater_fw_version").toString());
		// Setter names in this block follow panel-building code names, while the keys describe
		// colour roles. For example, AppFrame_createButtonPanel_1 receives
		// appframe_status_lable_up_color. Look up the key, not the setter name, to find the XML
		// element.
		customizebean.setAppFrame_createButtonPanel_1(customizeMap.get("appframe_status_lable_up_color").toString());
		customizebean.setAppFrame_createButtonPanel_2(customizeMap.get( "appframe_status_lable_down_color").toString());
		customizebean.setAppFrame_createButtonPanel_3(customizeMap.get("appframe_status_lable_background_color").toString());
		customizebean.setAppFrame_createButtonPanel_4(customizeMap.get("appframe_status_lable_left_background_color").toString());
		customizebean.setAppFrame_createJTabbedPanePanel_1(customizeMap.get("appframe_default_panel_background_color_1").toString());
		customizebean.setAppFrame_createJTabbedPanePanel_2(customizeMap.get("appframe_default_panel_background_color_2").toString());
		customizebean.setAppFrame_createJTabbedPanePanel_3(customizeMap.get("appframe_default_panel_background_color_3").toString());
		customizebean.setAppFrame_createJTabbedPanePanel_4(customizeMap.get("appframe_default_panel_background_color_4").toString());
		// The setter suffixes here are 2, 4, 5, 6, 8 and 11, while the keys run from
		// appframe_phonebookpanel_1 to 6, in matching order. Renumbering either side changes which
		// bean slot gets which colour.
		customizebean.setAppFrame_createPhoneBookPanel_2(customizeMap.get("appframe_phonebookpanel_1").toString());
		customizebean.setAppFrame_createPhoneBookPanel_4(customizeMap.get("appframe_phonebookpanel_2").toString());
		customizebean.setAppFrame_createPhoneBookPanel_5(customizeMap.get("appframe_phonebookpanel_3").toString());
		customizebean.setAppFrame_createPhoneBookPanel_6(customizeMap.get("appframe_phonebookpanel_4").toString());
		customizebean.setAppFrame_createPhoneBookPanel_8(customizeMap.get("appframe_phonebookpanel_5").toString());
		customizebean.setAppFrame_createPhoneBookPanel_11(customizeMap.get("appframe_phonebookpanel_6").toString());
		// The connection-manage and SMS panel values are copied as raw text.
		customizebean.setAppFrame_createConnManagePanel_2(customizeMap.get("appframe_Connect_managePane_background_color").toString());
		customizebean.setAppFrame_createConnManagePanel_3(customizeMap.get("appframe_Connect_managePane_txt_color").toString());
		customizebean.setAppFrame_createSmsPanel_3(customizeMap.get("appframe_smspanel_background_color").toString());
		customizebean.setAppFrame_createsmsleft_panel_tool_bar_color_1(customizeMap.get("appframe_smsleft_panel_tool_bar_color_1").toString());
		customizebean.setAppFrame_createsmsleft_panel_tool_bar_color_2(customizeMap.get("appframe_smsleft_panel_tool_bar_color_2").toString());
		customizebean.setAppFrame_createsmsleft_panel_tool_bar_color_3(customizeMap.get("appframe_smsleft_panel_tool_bar_color_3").toString());
		customizebean.setAppFrame_createsmsleft_panel_tool_bar_color_4(customizeMap.get("appframe_smsleft_panel_tool_bar_color_4").toString());
		customizebean.setAppFrame_createSmsPanel_5(customizeMap.get("appframe_sms_search_panel_background_color").toString());
		customizebean.setAppFrame_sms_right_panel_txt_color(customizeMap.get("appFrame_sms_right_panel_txt_color").toString());
		// The two border colours come from keys with different names, panel_default_border_color
		// and main_panel_border_color, but go into setters named Default_border and Panel_border.
		customizebean.setDefault_border(customizeMap.get("panel_default_border_color").toString());
		customizebean.setPanel_border(customizeMap.get("main_panel_border_color").toString());
		customizebean.setAppFrame_createToolPanel_1(customizeMap.get("appframe_toolPanel_color_1").toString());
		customizebean.setAppFrame_createToolPanel_2(customizeMap.get("appframe_toolPanel_color_2").toString());
		customizebean.setAppFrame_createToolPanel_3(customizeMap.get("appframe_toolPanel_color_3").toString());
		customizebean.setAppFrame_createToolPanel_4(customizeMap.get("appframe_toolPanel_color_4").toString());
		// Several of these layout switches are keyed with the file's own spellings, such as bolder
		// and posion. Those spellings must stay identical in the XML and here.
		customizebean.setappframe_toolPanel_bolder_on(customizeMap.get("appframe_toolPanel_bolder_on").toString());
		customizebean.setappframe_panel_bolder_style(customizeMap.get("appframe_panel_bolder_style").toString());
		customizebean.setappframe_statuspanel_posion(customizeMap.get("appframe_statuspanel_posion").toString());
		customizebean.setappframe_statuspanel_bolder_on(customizeMap.get("appframe_statuspanel_bolder_on").toString());
		// Menu and tool-button hover colours are stored separately from button_mouse_on_color a
		// few lines below, so each can be styled on its own.
		customizebean.setAppFrame_createMenuBar_1(customizeMap.get("appframe_menu_bar_background_color").toString());
		customizebean.setAppFrame_MenuMouseOn(customizeMap.get("appframe_menu_mouse_on").toString());
		customizebean.setAppFrame_ToolButtonMouseOn(customizeMap.get("appframe_mouse_on_toolbutton_color").toString());
		customizebean.setappframe_toolPanel_border_and_layout(customizeMap.get("appframe_toolPanel_border_and_layout").toString());
		customizebean.setButtonMouseOn(customizeMap.get("button_mouse_on_color").toString());
		customizebean.setTree_ChooseBackground(customizeMap.get("tree_selected_background_color").toString());
		customizebean.setTree_noChooseBackground(customizeMap.get("tree_noselected_background_color").toString());
		customizebean.settree_noselected_txt_color(customizeMap.get("tree_noselected_txt_color").toString());
		customizebean.settree_selected_txt_color(customizeMap.get("tree_selected_txt_color").toString());
		// The six scroll bar colours are read one by one. Each needs its own element in the
		// customize file, even when several share a colour.
		customizebean.setscroll_bar_thumb_colors(customizeMap.get("scroll_bar_thumb_colors").toString());
		customizebean.setscroll_bar_thumb_darks_shadow_colors(customizeMap.get("scroll_bar_thumb_darks_shadow_colors").toString());
		
		customizebean.setscroll_bar_thumb_high_light_colors(customizeMap.get("scroll_bar_thumb_high_light_colors").toString());
		customizebean.setscroll_bar_thumb_light_shadow_colors(customizeMap.get("scroll_bar_thumb_light_shadow_colors").toString());
		
		customizebean.setscroll_bar_track_colors(customizeMap.get("scroll_bar_track_colors").toString());
		customizebean.setscroll_bar_track_high_light_color(customizeMap.get("scroll_bar_track_high_light_color").toString());
		
		customizebean.setscroll_panel_view_port_background(customizeMap.get("scroll_panel_view_port_background").toString());
		customizebean.setscroll_panel_view_port_background_1(customizeMap.get("scroll_panel_view_port_background_1").toString());
		// Button and dialog colours follow. all_dialog_background_color is read once here into
		// setDialogBackground.
		customizebean.setButtonBackground(customizeMap.get("button_background_color").toString());
		customizebean.setbutton_border_background_color(customizeMap.get("button_border_background_color").toString());
		customizebean.setbutton_border_pram_tool(customizeMap.get("button_border_pram_tool").toString());
		customizebean.setDialogBackground(customizeMap.get("all_dialog_background_color").toString());
		customizebean.setButtonNotChooseBackGround(customizeMap.get("button_not_selected_backGround_color").toString());
		customizebean.setAppFrame_menu_Foreground(customizeMap.get("appframe_menu_foreground").toString());
		customizebean.setTool_Foreground(customizeMap.get("tool_foreground").toString());
		customizebean.setTable_header_Foreground(customizeMap.get("table_header_foreground").toString());
		
		// The table colours come in plain and _1 pairs for background and foreground, plus
		// selection colours. Each pair needs both elements present.
		customizebean.settable_head_bolder_color(customizeMap.get("table_head_bolder_color").toString());
		customizebean.settable_background_color(customizeMap.get("table_background_color").toString());
		customizebean.settable_foreground_color(customizeMap.get("table_foreground_color").toString());
		customizebean.settable_background_color_1(customizeMap.get("table_background_color_1").toString());
		customizebean.settable_foreground_color_1(customizeMap.get("table_foreground_color_1").toString());
		customizebean.settable_select_background_color(customizeMap.get("table_select_background_color").toString());
		customizebean.settable_select_foreground_color(customizeMap.get("table_select_foreground_color").toString());
		customizebean.setTable_header_Background(customizeMap.get("table_header_background").toString());
		customizebean.setSplitPane_Background(customizeMap.get("splitpane_background").toString());
		// splitpane_driver_size and its up_down variant are stored as text. Any parsing into sizes
		// happens where the bean is read.
		customizebean.setsplitpane_driver_size(customizeMap.get("splitpane_driver_size").toString());
		customizebean.setsplitpane_driver_size_up_down(customizeMap.get("splitpane_driver_size_up_down").toString());
		customizebean.setappframe_status_lable_txt_color(customizeMap.get("appframe_status_lable_txt_color").toString());
		// These feature switches, such as div_2g_3g, net_state_display and band_combox_display,
		// are copied as text like the colours. They are not checked here against any allowed set
		// of values.
		customizebean.setDiv_2g_3g(customizeMap.get("div_2g_3g").toString());
		customizebean.setNet_state_display(customizeMap.get("net_state_display").toString());
		customizebean.setBand_combox_display(customizeMap.get("band_combox_display").toString());
		customizebean.setproduction_customize_name(customizeMap.get("production_customize_name").toString());
		customizebean.setSms_cgsm_set_flag(customizeMap.get("sms_cgsm_set_flag").toString());
		customizebean.setSms_cgsm_set_value(customizeMap.get("sms_cgsm_set_value").toString());
		// Profile_request_con is the last switch in this group, before the main colour and panel
		// background entries.
		customizebean.setProfile_request_con(customizeMap.get("profile_request_con").toString());
		
		customizebean.setusb_modem_main_color(customizeMap.get("usb_modem_main_color").toString());
		// The setter names follow the panel code, while the keys name background roles, for
		// example device_name_panel_get_tablepanel_background to DevicePanel_getTablePanel_1.
		customizebean.setDevicePanel_getTablePanel_1(customizeMap.get("device_name_panel_get_tablepanel_background").toString());
		customizebean.setDevicePanel_getTablePanel_2(customizeMap.get("device_panel_get_tablepanel_background").toString());
		customizebean.setDiagnosisPanel_getTablePanel_1(customizeMap.get("diagnosis_panel_gettablepanel_background").toString());
		customizebean.setDiagnosisPanel_getTablePanel_2(customizeMap.get("diagnosis_panel_gettablepanel_fram_background").toString());		
		
		// The default colours and text colours come next. The key static_panel_backfround is
		// spelled that way in the file and feeds setSpeedGraphics_1.
		customizebean.setDefault_background_Color(customizeMap.get("default_background_Color").toString());
		customizebean.setDefault_foreground_Color(customizeMap.get("default_foreground_Color").toString());
		customizebean.setSpeedGraphics_1(customizeMap.get("static_panel_backfround").toString());
		customizebean.setSpeedGraphics_2(customizeMap.get("static_panel_y_txt_color").toString());
		customizebean.setNetWorkPanel_1(customizeMap.get("network_panel_background").toString());
		customizebean.setShowInfoDialog_1(customizeMap.get("show_info_dialog_background").toString());
		customizebean.setText_Foreground_Color(customizeMap.get("text_foreground_color").toString());
		customizebean.setdialog_text_foreground_color(customizeMap.get("dialog_text_foreground_color").toString());
		// images_path is stored next to the individual image names that follow. Whether the names
		// are later resolved against it depends on the bean's readers.
		customizebean.setImages_path(customizeMap.get("images_path").toString());
		customizebean.setImages_new_sms(customizeMap.get("images_new_sms").toString());
		customizebean.setArrow_icon(customizeMap.get("arrow_icon").toString());
		customizebean.setImages_Already_Read(customizeMap.get("images_already_read").toString());
		customizebean.setImages_Not_Read(customizeMap.get("images_not_read").toString());
		customizebean.setImages_send_failed(customizeMap.get("images_send_failed").toString());
		customizebean.setImages_Write_Sms(customizeMap.get("images_Write_Sms").toString());
		customizebean.setImages_connectStatus(customizeMap.get("images_connectStatus").toString());
		customizebean.setImages_connectStatus2(customizeMap.get("images_connectStatus2").toString());
		customizebean.setImages_date(customizeMap.get("images_date").toString());
		customizebean.setImages_missedCall(customizeMap.get("images_missedCall").toString());
		customizebean.setImages_delete(customizeMap.get("images_delete").toString());
		customizebean.setImages_disForwardSms(customizeMap.get("images_disForwardSms").toString());
		customizebean.setImages_disReplySms(customizeMap.get("images_disReplySms").toString());
		customizebean.setImages_download(customizeMap.get("images_download").toString());
		customizebean.setImages_draft(customizeMap.get("images_draft").toString());
		customizebean.setImages_editContact1(customizeMap.get("images_editContact1").toString());
		customizebean.setImages_editContact2(customizeMap.get("images_editContact2").toString());
		customizebean.setImages_favorite(customizeMap.get("images_favorite").toString());
		customizebean.setImages_inbox(customizeMap.get("images_inbox").toString());
		customizebean.setImages_leaf(customizeMap.get("images_leaf").toString());
		customizebean.setImages_local(customizeMap.get("images_local").toString());
		customizebean.setImages_mobile(customizeMap.get("images_mobile").toString());
		
		// The hint and wait image names are read with lowercase setter prefixes. Only the key
		// string has to match the XML.
		customizebean.setImages_mobileIcon(customizeMap.get("images_mobileIcon").toString());
		customizebean.setimages_hint_error(customizeMap.get("images_hint_error").toString());
		customizebean.setimages_hint_ok(customizeMap.get("images_hint_ok").toString());
		customizebean.setimages_hint_warning(customizeMap.get("images_hint_warning").toString());
		customizebean.setimages_wait(customizeMap.get("images_wait").toString());
		
		// The plural key images_newContacts feeds setImages_newContact, so the XML element needs
		// the s.
		customizebean.setImages_newContact(customizeMap.get("images_newContacts").toString());
		customizebean.setImages_newSms(customizeMap.get("images_newSms").toString());
		
		
		// The Disabled and Rollover variants are separate keys. Each state's image must be listed
		// in the customize file even when states share a picture.
		customizebean.setImages_newSms_Disabled(customizeMap.get("images_newSms_Disabled").toString());
		customizebean.setImages_delete_Disabled(customizeMap.get("images_delete_Disabled").toString());
		customizebean.setImages_sendSms_Disabled(customizeMap.get("images_sendSms_Disabled").toString());
		customizebean.setImages_replySms_Rollover(customizeMap.get("images_replySms_Rollover").toString());
		customizebean.setImages_replySms_Disabled(customizeMap.get("images_replySms_Disabled").toString());
		customizebean.setImages_forwardSms_Rollover(customizeMap.get("images_forwardSms_Rollover").toString());
		customizebean.setImages_forwardSms_Disabled(customizeMap.get("images_forwardSms_Disabled").toString());
		
		customizebean.setImages_callSms_Rollover(customizeMap.get("images_callSms_Rollover").toString());
		customizebean.setImages_callSms_Disabled(customizeMap.get("images_callSms_Disabled").toString());
		
		customizebean.setImages_searchSms_Disabled(customizeMap.get("images_searchSms_Disabled").toString());
	
		customizebean.setImages_newContact_Disabled(customizeMap.get("images_newContact_Disabled").toString());	
		customizebean.setImages_editContact_Disabled(customizeMap.get("images_editContact_Disabled").toString());
		customizebean.setImages_copyContact_Disabled(customizeMap.get("images_copyContact_Disabled").toString());
		customizebean.setImages_copyContact_on(customizeMap.get("images_copyContact_on").toString());
		customizebean.setImages_moveContact_Disabled(customizeMap.get("images_moveContact_Disabled").toString());
		customizebean.setImages_moveContact_on(customizeMap.get("images_moveContact_on").toString());
		
		customizebean.setImages_outbox(customizeMap.get("images_outbox").toString());
		customizebean.setImages_report(customizeMap.get("images_report").toString());
		customizebean.setImages_find(customizeMap.get("images_find").toString());
		customizebean.setImages_send_sms(customizeMap.get("images_send_sms").toString());
		customizebean.setImages_seperator(customizeMap.get("images_seperator").toString());
		customizebean.setImages_stat(customizeMap.get("images_stat").toString());
		// The key images_connects, with an s, feeds setImages_connect, and images_connects_push
		// feeds its pushed variant.
		customizebean.setImages_connect(customizeMap.get("images_connects").toString());
		customizebean.setImages_connect_push(customizeMap.get("images_connects_push").toString());
		customizebean.setImages_static(customizeMap.get("images_static").toString());
		customizebean.setImages_static_push(customizeMap.get("images_static_push").toString());
		customizebean.setImages_sms(customizeMap.get("images_sms").toString());
		customizebean.setImages_sms_push(customizeMap.get("images_sms_push").toString());
		customizebean.setImages_contact(customizeMap.get("images_contact").toString());
		customizebean.setImages_contact_push(customizeMap.get("images_contact_push").toString());
		// Two sound file names are stored here alongside the images, as plain text like every
		// other entry.
		customizebean.setAudition_Sound_File(customizeMap.get("audition_Sound_File").toString());
		customizebean.setCallOn_Sound_File(customizeMap.get("callOn_Sound_File").toString());
		customizebean.setImages_callContact(customizeMap.get("images_callContact").toString());
		customizebean.setImages_Title_Call(customizeMap.get("images_title_Call").toString());
		customizebean.setImages_Mike_Call(customizeMap.get("images_mike_Call").toString());
		customizebean.setImages_Mike_Lose_Call(customizeMap.get("images_mike_lose_Call").toString());
		customizebean.setImages_volume_Call(customizeMap.get("images_volume_Call").toString());
		customizebean.setImages_subVolume_Call(customizeMap.get("images_subVolume_Call").toString());
		customizebean.setImages_plusVolume_Call(customizeMap.get("images_plusVolume_Call").toString());
		customizebean.setImages_pound_Call(customizeMap.get("images_pound_Call").toString());
		customizebean.setImages_callon_Call(customizeMap.get("images_callon_Call").toString());
		customizebean.setImages_hangup_Call(customizeMap.get("images_hangup_Call").toString());
		customizebean.setImages_delete_Call(customizeMap.get("images_delete_Call").toString());
		customizebean.setImages_plus_Call(customizeMap.get("images_plus_Call").toString());
		customizebean.setImages_return_Call(customizeMap.get("images_return_Call").toString());
		// The key read here is setTestSoundTime, spelled exactly that way, so the customize file
		// must contain an element with that name.
		customizebean.setTestSoundTime(customizeMap.get("setTestSoundTime").toString());
	    
		// images_title_Calllog, with a lowercase l inside, feeds setImages_Title_CallLog.
		customizebean.setImages_Title_CallLog(customizeMap.get("images_title_Calllog").toString());
		customizebean.setImages_transfer(customizeMap.get("images_transfer").toString());
		customizebean.setImages_trash(customizeMap.get("images_trash").toString());
		customizebean.setImages_upload(customizeMap.get("images_upload").toString());
		
		customizebean.setImages_splash(customizeMap.get("images_splash").toString());
		customizebean.setImages_connectIcon(customizeMap.get("images_connectIcon").toString());
		customizebean.setImages_about(customizeMap.get("images_about").toString());

		// The plain signal set has an extra unknow entry plus levels 0 to 5, which makes seven
		// keys. The _3 and lte sets that follow have only levels 0 to 5, six keys each.
		customizebean.setImages_statusBar_singnal_unknow(customizeMap.get("images_statusBar_singnal_unknow").toString());
		customizebean.setImages_statusBar_singnal_0(customizeMap.get("images_statusBar_singnal_0").toString());
		customizebean.setImages_statusBar_singnal_1(customizeMap.get("images_statusBar_singnal_1").toString());
		customizebean.setImages_statusBar_singnal_2(customizeMap.get("images_statusBar_singnal_2").toString());
		customizebean.setImages_statusBar_singnal_3(customizeMap.get("images_statusBar_singnal_3").toString());
		customizebean.setImages_statusBar_singnal_4(customizeMap.get("images_statusBar_singnal_4").toString());
		customizebean.setImages_statusBar_singnal_5(customizeMap.get("images_statusBar_singnal_5").toString());
		
		customizebean.setImages_statusBar_3_singnal_0(customizeMap.get("images_statusBar_3_singnal_0").toString());
		customizebean.setImages_statusBar_3_singnal_1(customizeMap.get("images_statusBar_3_singnal_1").toString());
		customizebean.setImages_statusBar_3_singnal_2(customizeMap.get("images_statusBar_3_singnal_2").toString());
		customizebean.setImages_statusBar_3_singnal_3(customizeMap.get("images_statusBar_3_singnal_3").toString());
		customizebean.setImages_statusBar_3_singnal_4(customizeMap.get("images_statusBar_3_singnal_4").toString());
		customizebean.setImages_statusBar_3_singnal_5(customizeMap.get("images_statusBar_3_singnal_5").toString());
		
		customizebean.setImages_statusBar_lte_singnal_0(customizeMap.get("images_statusBar_lte_singnal_0").toString());
		customizebean.setImages_statusBar_lte_singnal_1(customizeMap.get("images_statusBar_lte_singnal_1").toString());
		customizebean.setImages_statusBar_lte_singnal_2(customizeMap.get("images_statusBar_lte_singnal_2").toString());
		customizebean.setImages_statusBar_lte_singnal_3(customizeMap.get("images_statusBar_lte_singnal_3").toString());
		customizebean.setImages_statusBar_lte_singnal_4(customizeMap.get("images_statusBar_lte_singnal_4").toString());
		customizebean.setImages_statusBar_lte_singnal_5(customizeMap.get("images_statusBar_lte_singnal_5").toString());
		
		
		// For roaming, the key puts the roaming_ prefix at the front, while the setter puts
		// _roaming at the end. For example, roaming_images_statusBar_singnal_0 feeds
		// setImages_statusBar_singnal_0_roaming.
		customizebean.setImages_statusBar_singnal_0_roaming(customizeMap.get("roaming_images_statusBar_singnal_0").toString());
		customizebean.setImages_statusBar_singnal_1_roaming(customizeMap.get("roaming_images_statusBar_singnal_1").toString());
		customizebean.setImages_statusBar_singnal_2_roaming(customizeMap.get("roaming_images_statusBar_singnal_2").toString());
		customizebean.setImages_statusBar_singnal_3_roaming(customizeMap.get("roaming_images_statusBar_singnal_3").toString());
		customizebean.setImages_statusBar_singnal_4_roaming(customizeMap.get("roaming_images_statusBar_singnal_4").toString());
		customizebean.setImages_statusBar_singnal_5_roaming(customizeMap.get("roaming_images_statusBar_singnal_5").toString());
		
		// The roaming _3 set mirrors the plain _3 set with the same six levels.
		customizebean.setImages_statusBar_3_singnal_0_roaming(customizeMap.get("roaming_images_statusBar_3_singnal_0").toString());
		customizebean.setImages_statusBar_3_singnal_1_roaming(customizeMap.get("roaming_images_statusBar_3_singnal_1").toString());
		customizebean.setImages_statusBar_3_singnal_2_roaming(customizeMap.get("roaming_images_statusBar_3_singnal_2").toString());
		customizebean.setImages_statusBar_3_singnal_3_roaming(customizeMap.get("roaming_images_statusBar_3_singnal_3").toString());
		customizebean.setImages_statusBar_3_singnal_4_roaming(customizeMap.get("roaming_images_statusBar_3_singnal_4").toString());
		customizebean.setImages_statusBar_3_singnal_5_roaming(customizeMap.get("roaming_images_statusBar_3_singnal_5").toString());
		customizebean.setImages_SimFlush(customizeMap.get("images_SimFlush").toString());
		// The call log keys all share the images_calllog_ prefix. The setters drop the images_
		// part, for example images_calllog_rolcall to setCallLog_rolcall.
		customizebean.setCallLog_rolcall(customizeMap.get("images_calllog_rolcall").toString());
		customizebean.setCallLog_graycall(customizeMap.get("images_calllog_graycall").toString());
		customizebean.setCallLog_save(customizeMap.get("images_calllog_save").toString());
		customizebean.setCallLog_rolsave(customizeMap.get("images_calllog_rolsave").toString());
		customizebean.setCallLog_graysave(customizeMap.get("images_calllog_graysave").toString());
		customizebean.setCallLog_del(customizeMap.get("images_calllog_del").toString());
		customizebean.setCallLog_clr(customizeMap.get("images_calllog_clr").toString());
		customizebean.setCallLog_rolclr(customizeMap.get("images_calllog_rolclr").toString());
		customizebean.setCallLog_grayclr(customizeMap.get("images_calllog_grayclr").toString());
		customizebean.setCallLog_ans(customizeMap.get("images_calllog_ans").toString());
		customizebean.setCallLog_miss(customizeMap.get("images_calllog_miss").toString());
		customizebean.setCallLog_missread(customizeMap.get("images_calllog_missread").toString());
		customizebean.setCallLog_dial(customizeMap.get("images_calllog_dial").toString());
		customizebean.setImages_monthIcon(customizeMap.get("images_monthIcon").toString());
		customizebean.setImages_yearIcon(customizeMap.get("images_yearIcon").toString());
		customizebean.setImages_phone_group_icon(customizeMap.get("images_phone_group_icon").toString());
		customizebean.setImages_file_open(customizeMap.get("images_file_open").toString());
		customizebean.setImages_ussdIcon(customizeMap.get("images_ussdIcon").toString());
		customizebean.setImages_disable_ussdIcon(customizeMap.get("images_disable_ussdIcon").toString());
		customizebean.setTitle_Foreground_Color( customizeMap.get("title_foreground_color").toString());
		customizebean.setCentent_Foreground_Color(customizeMap.get("centent_foreground_color").toString());
		customizebean.setImages_eyetvbtn(customizeMap.get("images_eyetvbtn").toString());
		// eyetv_app_path and eyetvProcessName are stored as text. Launching or checking that
		// process is left to whatever reads the bean.
		customizebean.setEyetvAppPath(customizeMap.get("eyetv_app_path").toString());
		customizebean.setEyetvProcessName(customizeMap.get("eyetvProcessName").toString());
		customizebean.setEyetvBtnPosition(customizeMap.get("eyetvBtnPosition").toString());
		customizebean.setEyetvBtnBackground(customizeMap.get("eyetvBtnBackground").toString());
		customizebean.setDialogBorderBlackColor(customizeMap.get("dialog_border_black_color").toString());
		customizebean.setDialogBorderGreenColor(customizeMap.get("dialog_border_green_color").toString());
		// The query phone lengths are stored as text, so the code that reads them must parse them
		// and handle bad content.
		customizebean.setQueryphonemaxlength(customizeMap.get("queryphonemaxlength").toString());
		
		customizebean.setQueryphoneminlength(customizeMap.get("queryphoneminlength").toString());
		customizebean.setImages_update_left(customizeMap.get("images_update_left").toString());
		// The settings tree icons are read one key per node. images_settings_network_root and
		// images_settings_conset_set_default are each read twice in this block, and the second
		// read stores the same value again.
		customizebean.setImages_settings_root(customizeMap.get("images_settings_root").toString());
		customizebean.setImages_settings_connect_root(customizeMap.get("images_settings_connect_root").toString());
		customizebean.setImages_settings_connect_sound(customizeMap.get("images_settings_connect_sound").toString());
		customizebean.setImages_settings_connect_set(customizeMap.get("images_settings_connect_set").toString());
		customizebean.setImages_settings_connect_type(customizeMap.get("images_settings_connect_type").toString());
		customizebean.setImages_settings_connect_mode(customizeMap.get("images_settings_connect_mode").toString());
		customizebean.setImages_settings_pin_root(customizeMap.get("images_settings_pin_root").toString());
		customizebean.setImages_settings_pin_enable(customizeMap.get("images_settings_pin_enable").toString());
		customizebean.setImages_settings_pin_modify(customizeMap.get("images_settings_pin_modify").toString());
		customizebean.setImages_settings_dev_lock_enable(customizeMap.get("images_settings_dev_lock_enable").toString());
		customizebean.setImages_settings_dev_lock_modify(customizeMap.get("images_settings_dev_lock_modify").toString());
		customizebean.setImages_settings_sms_root(customizeMap.get("images_settings_sms_root").toString());
		customizebean.setImages_settings_sms_set(customizeMap.get("images_settings_sms_set").toString());
		customizebean.setImages_settings_language(customizeMap.get("images_settings_language").toString());
		customizebean.setImages_settings_network_root(customizeMap.get("images_settings_network_root").toString());
		customizebean.setImages_settings_userdata(customizeMap.get("images_settings_userdata").toString());
		customizebean.setImages_settings_network_root(customizeMap.get("images_settings_network_root").toString());
		customizebean.setImages_settings_network_search(customizeMap.get("images_settings_network_search").toString());
		customizebean.setImages_settings_network_mode(customizeMap.get("images_settings_network_mode").toString());
		customizebean.setImages_settings_diagnose(customizeMap.get("images_settings_diagnose").toString());
		customizebean.setImages_settings_language_set_default(customizeMap.get("images_settings_language_set_default").toString());
		customizebean.setImages_settings_conset_set_default(customizeMap.get("images_settings_conset_set_default").toString());
		customizebean.setImages_settings_conset_set_default(customizeMap.get("images_settings_conset_set_default").toString());
		customizebean.setimages_settings_unlock(customizeMap.get("images_settings_unlock").toString());
		customizebean.setimages_settings_update(customizeMap.get("images_settings_update").toString());
		customizebean.setimages_settings_general(customizeMap.get("images_settings_general").toString());
		
		// SIM folder icons come as base and _on pairs. The lines with extra parentheses behave
		// exactly like the others.
		customizebean.setImages_simroot(customizeMap.get("images_simroot").toString());
		customizebean.setImages_simroot_on(customizeMap.get("images_simroot_on").toString());
		customizebean.setImages_siminbox(customizeMap.get("images_siminbox").toString());
		customizebean.setImages_siminbox_on(customizeMap.get("images_siminbox_on").toString());
		customizebean.setImages_simoutbox((customizeMap.get("images_simoutbox")).toString());
		customizebean.setImages_simoutbox_on((customizeMap.get("images_simoutbox_on")).toString());
		customizebean.setImages_inbox_on((customizeMap.get("images_inbox_on")).toString());
		customizebean.setImages_outbox_on((customizeMap.get("images_outbox_on")).toString());
		customizebean.setImages_report_on((customizeMap.get("images_report_on")).toString());
		customizebean.setImages_favorite_on((customizeMap.get("images_favorite_on")).toString());
		customizebean.setImages_trash_on((customizeMap.get("images_trash_on")).toString());
		customizebean.setImages_draft_on((customizeMap.get("images_draft_on")).toString());
		
		// The _sim variants of the read, unread, failed, write and new icons are kept separate
		// from the ones read earlier for the same states.
		customizebean.setImages_Already_Read_sim(customizeMap.get("images_already_read_sim").toString());
		customizebean.setImages_Not_Read_sim(customizeMap.get("images_not_read_sim").toString());
		customizebean.setImages_send_failed_sim(customizeMap.get("images_send_failed_sim").toString());
		customizebean.setImages_Write_Sms_sim(customizeMap.get("images_Write_Sms_sim").toString());
		customizebean.setImages_new_sms_sim(customizeMap.get("images_new_sms_sim").toString());
		customizebean.settable_line_color(customizeMap.get("table_line_color").toString());
		customizebean.settable_line_show(customizeMap.get("table_line_show").toString());
		
		// The keys use a pbstree prefix, while the setters use a _pb suffix. For example,
		// images_pbstree_sim_on feeds setImages_sim_pb_on.
		customizebean.setImages_sim_pb_on(customizeMap.get("images_pbstree_sim_on").toString());
		customizebean.setImages_sim_pb(customizeMap.get("images_pbstree_sim").toString());
		customizebean.setImages_group_pb_on(customizeMap.get("images_pbstree_group_on").toString());
		customizebean.setImages_group_pb(customizeMap.get("images_pbstree_group").toString());
		customizebean.setImages_all_pb_on(customizeMap.get("images_pbstree_all_on").toString());
		customizebean.setImages_all_pb(customizeMap.get("images_pbstree_all").toString());
		customizebean.setImages_pc_pb_on(customizeMap.get("images_pbstree_pc_on").toString());
		customizebean.setImages_pc_pb(customizeMap.get("images_pbstree_pc").toString());
		
		customizebean.setImages_SMS_full(customizeMap.get("images_SMS_full").toString());
		customizebean.setImages_PB_full(customizeMap.get("images_PB_full").toString());
		// The connect panel background has its own switch, type and position entries.
		// setImages_images_connect_panel_background_type reads
		// images_connect_panel_background_type, with a single images_ prefix in the key.
		customizebean.setImages_connect_panel_background(customizeMap.get("images_connect_panel_background").toString());
		customizebean.setImages_connect_panel_background_switch(customizeMap.get("images_connect_panel_background_switch").toString());
		customizebean.setImages_images_connect_panel_background_type(customizeMap.get("images_connect_panel_background_type").toString());
		
		customizebean.setImages_images_connect_panel_position(customizeMap.get("images_connect_panel_position").toString());
		// The top logo panel values include a separate _rtl background image next to the normal
		// one. Choosing between them is left to the bean's readers.
		customizebean.setappframe_top_logo_panel_back_color(customizeMap.get("appframe_top_logo_panel_back_color").toString());
		customizebean.setappframe_top_logo_panel_fore_color(customizeMap.get("appframe_top_logo_panel_fore_color").toString());
		customizebean.setappframe_top_logo_panel_switch(customizeMap.get("appframe_top_logo_panel_switch").toString());
		customizebean.setimages_top_logo_panel_backimg(customizeMap.get("images_top_logo_panel_backimg").toString());
		customizebean.setimages_top_logo_panel_backimg_rtl(customizeMap.get("images_top_logo_panel_backimg_rtl").toString());
		customizebean.setimages_top_logo_panel_background_type(customizeMap.get("images_top_logo_panel_background_type").toString());
		customizebean.setimages_panel_help_normal(customizeMap.get("images_panel_help_normal").toString());
		customizebean.setimages_panel_min_normal(customizeMap.get("images_panel_min_normal").toString());
		customizebean.setimages_panel_close_normal(customizeMap.get("images_panel_close_normal").toString());
		
		// The _on image variants for the main buttons are grouped here. They are read after their
		// base and push images were stored earlier.
		customizebean.setimages_connects_on(customizeMap.get("images_connects_on").toString());
		customizebean.setimages_Limit_on(customizeMap.get("images_Limit_on").toString());
		customizebean.setimages_stk_on(customizeMap.get("images_stk_on").toString());
		customizebean.setimages_static_on(customizeMap.get("images_static_on").toString());
		
		customizebean.setimages_sms_on(customizeMap.get("images_sms_on").toString());
		customizebean.setimages_contact_on(customizeMap.get("images_contact_on").toString());
		customizebean.setimages_settings_on(customizeMap.get("images_settings_on").toString());
		
		customizebean.setimages_airtime(customizeMap.get("images_airtime").toString());
		// This setter receives the images_airtime_disable entry.
		customizebean.setimages_settings_disable(customizeMap.get("images_airtime_disable").toString());
		customizebean.setimages_airtime_push(customizeMap.get("images_airtime_push").toString());
		customizebean.setimages_airtime_on(customizeMap.get("images_airtime_on").toString());
		customizebean.setimages_myapp(customizeMap.get("images_myapp").toString());
		customizebean.setimages_myapp_push(customizeMap.get("images_myapp_push").toString());
		customizebean.setimages_myapp_disable(customizeMap.get("images_myapp_disable").toString());
		customizebean.setimages_myapp_on(customizeMap.get("images_myapp_on").toString());
		
		// The service panel background and its on, normal and push images come last among the
		// images.
		customizebean.setImages_service_panel_background(customizeMap.get("images_service_panel_background").toString());
		customizebean.setimages_service_on(customizeMap.get("images_service_on").toString());
		customizebean.setServiceImage(customizeMap.get("images_service").toString());
		customizebean.setServiceImage_push(customizeMap.get("images_service_push").toString());
		
		// The key check_update_file_isexist feeds setupdate_file_isexist. It is the last value
		// copied, so it is set only if every key above was found.
		customizebean.setupdate_file_isexist(customizeMap.get("check_update_file_isexist").toString());

	}

	/**
	 * Loads one language file into the shared LanguageBean. The language type is recorded first,
	 * then the selected file and language_en.xml are parsed and joined into a LanguageMap, which
	 * is stored in the static languageMap. Every later line reads one key from that map into a
	 * bean setter, so a missing key raises NullPointerException and skips the remaining setters.
	 */
	public void LanguageInit(String language_type) throws Exception {
		// map starts as null and is assigned only if both files parse and the LanguageMap is
		// built.
		Map map = null;

		// As elsewhere in this class, the static setImportExport flag is set to false before any
		// XMLTool is built here.
		XMLTool.setImportExport(false);
		// The language type is stored on the CustomizeBean, not the LanguageBean, and before any
		// file is opened. The bean therefore reports the new type even if loading then fails.
		customizebean.setLaguageType(language_type);
		try {
			XMLTool selectedXml, englishXml;
			// language_type is used as a file name relative to configure/data, so callers pass
			// something like language_en.xml, not a bare code.
			selectedXml = new XMLTool("configure/data/" + language_type);
			// language_en.xml is parsed on every call, even when it is also the selected file.
			englishXml = new XMLTool("configure/data/language_en.xml");
			// Both star queries return maps keyed by the element names under language. The
			// LanguageMap built from the two is what every lookup below reads from.
			map = new LanguageMap(selectedXml.quertyNodeTextValueByPath("/language/*"),englishXml.quertyNodeTextValueByPath("/language/*"));
		} catch (Exception e) {
			log.info(e.getMessage());
		}
		// The static languageMap is replaced even when map is null, so after a failed load
		// getLanguageMap returns null. The next line then throws NullPointerException on the null
		// map.
		languageMap = map;
		// This is the same application_layout_style key that getInitProt writes to
		// PublicConfig.IDS_LAYOUT_STYLE. Here it goes into the LanguageBean.
		languagebean.setapplication_layout_style(map.get("application_layout_style").toString());
		languagebean.setsms_op_mouse_righkeyt_menu_copy_tolocal_txt(map.get("sms_op_mouse_righkeyt_menu_copy_tolocal_txt").toString());
		// The key sms_inbox_show_type feeds setsms_inbox_show_typep, so only the key has to match
		// the XML.
		languagebean.setsms_inbox_show_typep(map.get("sms_inbox_show_type").toString());
		languagebean.setsim_status_invalid(map.get("sim_status_invalid").toString());
		languagebean.setsim_status_invalid_alert(map.get("sim_status_invalid_alert").toString());
		languagebean.setsim_status_ready(map.get("sim_status_ready").toString());
		languagebean.setother_device_detected_txt(map.get("other_device_detected_txt").toString());
		languagebean.setother_prepaid_txt(map.get("other_prepaid_txt").toString());
		// The wrapped calls here are ordinary single lookups like the rest.
		languagebean.setother_postpaid_txt(map.get("other_postpaid_txt")
				.toString());
		languagebean.setgoto_homepage_btn_txt(map.get("goto_homepage_btn_txt").toString());
		languagebean.setapplication_name_txt(map.get("application_name_txt").toString());
		languagebean.setflux_unit_KB_txt(map.get("flux_unit_KB_txt")
				.toString());
		languagebean.setflux_unit_MB_txt(map.get("flux_unit_MB_txt")
				.toString());
		languagebean.setflux_unit_GB_txt(map.get("flux_unit_GB_txt")
				.toString());
		// The unit labels and speed units are plain text. Any conversion between KB, MB and GB is
		// done where the labels are shown, not here.
		languagebean.setflux_unit_KB_S_txt(map.get("flux_unit_KB_S_txt").toString());
		languagebean.setflux_unit_fluxspeed_kbps_txt(map.get("flux_unit_fluxspeed_kbps_txt").toString());
		languagebean.setflux_unit_fluxspeed_Mbps_txt(map.get("flux_unit_fluxspeed_Mbps_txt").toString());		
		
		// The network type labels are read one key each, including a second hspa entry with a txt2
		// suffix.
		languagebean.setsettings_op_options_network_nettype_gsm_txt(map.get("settings_op_options_network_nettype_gsm_txt").toString());
		languagebean.setsettings_op_options_network_nettype_gprs_txt(map.get("settings_op_options_network_nettype_gprs_txt").toString());
		languagebean.setsettings_op_options_network_nettype_edge_txt(map.get("settings_op_options_network_nettype_edge_txt").toString());
		languagebean.setsettings_op_options_network_nettype_3g_txt(map.get("settings_op_options_network_nettype_3g_txt").toString());
		languagebean.setsettings_op_options_network_nettype_hsdpa_txt(map.get("settings_op_options_network_nettype_hsdpa_txt").toString());
		languagebean.setsettings_op_options_network_nettype_hsupa_txt(map.get("settings_op_options_network_nettype_hsupa_txt").toString());
		languagebean.setsettings_op_options_network_nettype_hspa_txt(map.get("settings_op_options_network_nettype_hspa_txt").toString());
		languagebean.setsettings_op_options_network_nettype_hspa_txt2(map.get("settings_op_options_network_nettype_hspa_txt2").toString());
		languagebean.setsettings_op_options_network_nettype_amps_txt(map.get("settings_op_options_network_nettype_amps_txt").toString());
		languagebean.setsettings_op_options_network_nettype_cdma_txt(map.get("settings_op_options_network_nettype_cdma_txt").toString());
		languagebean.setsettings_op_options_network_nettype_gsp_gprs_txt(map.get("settings_op_options_network_nettype_gsp_gprs_txt").toString());
		languagebean.setsettings_op_options_network_nettype_hdr_txt(map.get("settings_op_options_network_nettype_hdr_txt").toString());
		languagebean.setsettings_op_options_network_nettype_gps_txt(map.get("settings_op_options_network_nettype_gps_txt").toString());
		languagebean.setsettings_op_options_network_nettype_cdma_hdr_hybrid_txt(map.get("settings_op_options_network_nettype_cdma_hdr_hybrid_txt").toString());
		
		languagebean.setphonebook_op_prompt_read_data_txt(map.get("phonebook_op_prompt_read_data_txt").toString());
		languagebean.setconnection_op_disconnecting(map.get("connection_op_disconnecting").toString());
		
		// file_0 and file_1 feed setFile_0 and setFile_1. Like every entry here, they are copied
		// as text.
		languagebean.setFile_0(map.get("file_0").toString());
		languagebean.setFile_1(map.get("file_1").toString());
		
		languagebean.settxt_conn_status_disconnect(map.get("txt_conn_status_disconnect").toString());
		languagebean.settxt_conn_status_connected(map.get("txt_conn_status_connected").toString());
		languagebean.setmenu_actions(map.get("menu_actions").toString());
		languagebean.setconnection_op(map.get("connection_op").toString());
		languagebean.setconnection_op_ProfileName(map.get("connection_op_ProfileName").toString());
		languagebean.setsetting_op_ProfileName(map.get("setting_op_ProfileName").toString());
		languagebean.setconnection_op_Connect(map.get("connection_op_Connect").toString());
		languagebean.setconnection_op_Close_Connect(map.get("connection_op_Close_Connect").toString());
		languagebean.setconnection_op_Connecting(map.get("connection_op_Connecting").toString());
		languagebean.setconnection_op_Connect_Redial(map.get("connection_op_Connect_Redial").toString());
		languagebean.setconnection_op_Connect_Fail(map.get("connection_op_Connect_Fail").toString());
		languagebean.setconnection_op_Connect_No_apn(map.get("connection_op_Connect_No_apn").toString());
		languagebean.setconnection_failed_to_connect(map.get("connection_failed_to_connect").toString());
		languagebean.setconnection_op_Adapt_Connect(map.get("connection_op_Adapt_Connect").toString());
		languagebean.setstatistics_op(map.get("statistics_op").toString());
		languagebean.setstatistics_op_Transfer(map.get("statistics_op_Transfer").toString());
		languagebean.setstatistics_op_TransferTime(map.get("statistics_op_TransferTime").toString());
		languagebean.setstatistics_op_Upload(map.get("statistics_op_Upload").toString());
		languagebean.setstatistics_op_Speed(map.get("statistics_op_Speed").toString());
		languagebean.setstatistics_op_Data(map.get("statistics_op_Data").toString());
		languagebean.setstatistics_op_Download(map.get("statistics_op_Download").toString());
		languagebean.setstatistics_op_TimeLastReset(map.get("statistics_op_TimeLastReset").toString());
		languagebean.setstatistics_op_Daily(map.get("statistics_op_Daily").toString());
		languagebean.setstatistics_op_UploadedData(map.get("statistics_op_UploadedData").toString());
		languagebean.setstatistics_op_DownloadedData(map.get("statistics_op_DownloadedData").toString());
		languagebean.setstatistics_op_Monthly(map.get("statistics_op_Monthly").toString());
		languagebean.setstatistics_op_Yearly(map.get("statistics_op_Yearly").toString());
		// Long key names like this one must match the language file letter for letter, including
		// the righkeyt spelling used throughout.
		languagebean.setstatistics_op_mouse_righkeyt_menu_ResetStatistics_Confirm(map.get("statistics_op_mouse_righkeyt_menu_ResetStatistics_Confirm").toString());
		// limit_op_confirm_reset_all_statis_txt is read again further down for
		// setStatisticsBar_Message, so both bean fields hold the same text.
		languagebean.setlimit_op_confirm_reset_all_statis_txt(map.get("limit_op_confirm_reset_all_statis_txt").toString());
		languagebean.setsms_op(map.get("sms_op").toString());
		
		// The SMS folder and storage labels follow, one key per label.
		languagebean.setsms_op_all_txt(map.get("sms_op_all_txt").toString());
		languagebean.setsms_op_u_sim_txt(map.get("sms_op_u_sim_txt").toString());
		languagebean.setsms_op_device_txt(map.get("sms_op_device_txt").toString());
		languagebean.setsms_op_pc_txt(map.get("sms_op_pc_txt").toString());
		languagebean.setsms_op_group_txt(map.get("sms_op_group_txt").toString());

		languagebean.setsms_op_ungrouped_txt(map.get("sms_op_ungrouped_txt").toString());
		languagebean.setsms_op_inbox_txt(map.get("sms_op_inbox_txt").toString());
		languagebean.setsms_op_outbox_txt(map.get("sms_op_outbox_txt").toString());
		languagebean.setsms_op_draft_txt(map.get("sms_op_draft_txt").toString());
		languagebean.setsms_op_favorite_txt(map.get("sms_op_favorite_txt").toString());
		languagebean.setsms_op_dustbin_txt(map.get("sms_op_dustbin_txt").toString());
		languagebean.setsms_op_reports_txt(map.get("sms_op_reports_txt").toString());		
		languagebean.setsms_op_number_name_txt(map.get("sms_op_number_name_txt").toString());		
		languagebean.setsms_op_content_txt(map.get("sms_op_content_txt").toString());
		languagebean.setsms_op_time_txt(map.get("sms_op_time_txt").toString());
		languagebean.setsms_op_text_msg_count_txt(map.get("sms_op_text_msg_count_txt").toString());
		languagebean.setsms_op_new_txt(map.get("sms_op_new_txt").toString());
		languagebean.setsms_op_send_txt_to_txt(map.get("sms_op_send_txt_to_txt").toString());
		languagebean.setsms_op_sms_number_txt(map.get("sms_op_sms_number_txt").toString());
		languagebean.setsms_op_send_txt(map.get("sms_op_send_txt").toString());
		languagebean.setsms_op_save_txt(map.get("sms_op_save_txt").toString());
		languagebean.setsms_op_tel_number_null_txt(map.get("sms_op_tel_number_null_txt").toString());
		languagebean.setsms_op_save_only_one_num_txt(map.get("sms_op_save_only_one_num_txt").toString());
		languagebean.settxt_delete(map.get("txt_delete").toString());
		
		// The right-click menu labels share the sms_op_mouse_righkeyt_menu_ prefix with the
		// copy-to-local label read near the top.
		languagebean.setsms_op_mouse_righkeyt_menu_btn_reply_txt(map.get("sms_op_mouse_righkeyt_menu_btn_reply_txt").toString());
		languagebean.setsms_op_mouse_righkeyt_menu_btn_forward_txt(map.get("sms_op_mouse_righkeyt_menu_btn_forward_txt").toString());
		languagebean.setsms_op_mouse_righkeyt_menu_savenumber_txt(map.get("sms_op_mouse_righkeyt_menu_savenumber_txt").toString());
		languagebean.setsms_op_mouse_righkeyt_menu_del_all_txt(map.get("sms_op_mouse_righkeyt_menu_del_all_txt").toString());
		languagebean.setsms_op_mouse_righkeyt_menu_search_txt(map.get("sms_op_mouse_righkeyt_menu_search_txt").toString());
		languagebean.setsms_op_mouse_righkeyt_menu_save_to_favorite_txt(map.get("sms_op_mouse_righkeyt_menu_save_to_favorite_txt").toString());
		languagebean.setsms_op_mouse_righkeyt_menu_move_all_tolocal_txt(map.get("sms_op_mouse_righkeyt_menu_move_all_tolocal_txt").toString());

		languagebean.setsettings_op_sms_save_to_local_txt(map.get("settings_op_sms_save_to_local_txt").toString());
		languagebean.setsettings_op_sms_save_to_sim_txt(map.get("settings_op_sms_save_to_sim_txt").toString());
		languagebean.setcall_op_call_txt(map.get("call_op_call_txt").toString());
		// setCallLog takes the call_op_log_txt entry. The setter name does not show the key, so
		// search by key when editing the XML.
		languagebean.setCallLog(map.get("call_op_log_txt").toString());
		languagebean.setcall_op_option_visual_prompt_txt(map.get("call_op_option_visual_prompt_txt").toString());
		languagebean.setcall_op_option_ringtone_txt(map.get("call_op_option_ringtone_txt").toString());
		languagebean.setcall_op_general_txt(map.get("call_op_general_txt").toString());
		languagebean.setcall_op_new_incoming_call_txt(map.get("call_op_new_incoming_call_txt").toString());
		languagebean.setcall_op_btn_answer_txt(map.get("call_op_btn_answer_txt").toString());
		languagebean.setcall_op_btn_refuse_txt(map.get("call_op_btn_refuse_txt").toString());
		languagebean.setcall_op_status_incoming_txt(map.get("call_op_status_incoming_txt").toString());
		languagebean.setcall_op_status_talking_txt(map.get("call_op_status_talking_txt").toString());
		languagebean.setcall_op_status_closed_txt(map.get("call_op_status_closed_txt").toString());
		languagebean.setcall_op_status_calling_txt(map.get("call_op_status_calling_txt").toString());
		languagebean.setcall_op_status_emergent_calling_txt(map.get("call_op_status_emergent_calling_txt").toString());
		languagebean.setcall_op_status_emergent_call_connecting_txt(map.get("call_op_status_emergent_call_connecting_txt").toString());
		languagebean.setcall_op_status_connecting_txt(map.get("call_op_status_connecting_txt").toString());
		languagebean.setcall_op_no_number_txt(map.get("call_op_no_number_txt").toString());
		languagebean.setcall_op_wrong_number_txt(map.get("call_op_wrong_number_txt").toString());
		languagebean.setcall_op_confirm_delete_txt(map.get("call_op_confirm_delete_txt").toString());
		languagebean.setcall_op_confirm_clear_all_txt(map.get("call_op_confirm_clear_all_txt").toString());
		// The limit labels are mixed with the recurrence and start date keys. recurrence and
		// start_Date are lowercase or mixed case in the file exactly as written here.
		languagebean.setlimit_op_set_period_txt(map.get("limit_op_set_period_txt").toString());
		languagebean.setlimit_op_txt(map.get("limit_op_txt").toString());
		languagebean.setRecurrence(map.get("recurrence").toString());
		languagebean.setlimit_op_set_limit_txt(map.get("limit_op_set_limit_txt").toString());
		languagebean.setlimit_op_set_warnings_txt(map.get("limit_op_set_warnings_txt").toString());
		languagebean.setstart_Date(map.get("start_Date").toString());
		languagebean.setlimit_op_data_volume_limit_txt(map.get("limit_op_data_volume_limit_txt").toString());
		languagebean.setlimit_op_time_volume_limit_txt(map.get("limit_op_time_volume_limit_txt").toString());
		languagebean.setlimit_op_time_volume_hours_txt(map.get("limit_op_time_volume_hours_txt").toString());
		languagebean.setlimit_op_reset_counter_txt(map.get("limit_op_reset_counter_txt").toString());
		languagebean.setlimit_op_reached_limit_txt(map.get("limit_op_reached_limit_txt").toString());
		languagebean.setmenu_actions_unlock(map.get("menu_actions_unlock").toString());
		languagebean.setsetting_network_unlocked(map.get("setting_network_unlocked").toString());
		languagebean.setlimit_op_almost_time_reached_limit_txt(map.get("limit_op_almost_time_reached_limit_txt").toString());
		languagebean.setlimit_op_donot_show_message_txt(map.get("limit_op_donot_show_message_txt").toString());
		languagebean.setlimit_op_current_total_data_volume_txt(map.get("limit_op_current_total_data_volume_txt").toString());
		languagebean.setlimit_op_current_total_time_volume_txt(map.get("limit_op_current_total_time_volume_txt").toString());
		languagebean.setlimit_op_warn_title_message_txt(map.get("limit_op_warn_title_message_txt").toString());
		// This reads the same key as setlimit_op_confirm_reset_all_statis_txt above, so the status
		// bar message always equals that confirm text.
		languagebean.setStatisticsBar_Message(map.get("limit_op_confirm_reset_all_statis_txt").toString());
		languagebean.setlimit_op_msg_volume_approximate_txt(map.get("limit_op_msg_volume_approximate_txt").toString());
		languagebean.setcall_op_confirm_not_exit_call_txt(map.get("call_op_confirm_not_exit_call_txt").toString());
		languagebean.setcall_op_confirm_not_setup_dialing_txt(map.get("call_op_confirm_not_setup_dialing_txt").toString());
		// The phonebook labels, including the right-click group menu entries, are read one by one.
		languagebean.setphonebook_op(map.get("phonebook_op").toString());
		languagebean.setphonebook_op_righkeyt_menu_newgroup_txt(map.get("phonebook_op_righkeyt_menu_newgroup_txt").toString());
		languagebean.sethelp_op_help_about_txt(map.get("help_op_help_about_txt").toString());
		languagebean.sethelp_op_help_fqa_txt(map.get("help_op_help_fqa_txt").toString());
		languagebean.sethelp_op_help_website_txt(map.get("help_op_help_website_txt").toString());
		languagebean.setphonebook_op_righkeyt_rename_txt(map.get("phonebook_op_righkeyt_rename_txt").toString());
		languagebean.setphonebook_op_righkeyt_delgroup_txt(map.get("phonebook_op_righkeyt_delgroup_txt").toString());
		languagebean.setphonebook_op_righkeyt_mass_sms_txt(map.get("phonebook_op_righkeyt_mass_sms_txt").toString());
		languagebean.setphonebook_op_righkeyt_group_sms_txt(map.get("phonebook_op_righkeyt_group_sms_txt").toString());
		languagebean.setsms_op_confirm_new_message_view_txt(map.get("sms_op_confirm_new_message_view_txt").toString());
		languagebean.setphonebook_op_mobile_number_txt(map.get("phonebook_op_mobile_number_txt").toString());
		languagebean.setphonebook_op_office_number_txt(map.get("phonebook_op_office_number_txt").toString());
		languagebean.setphonebook_op_home_number_txt(map.get("phonebook_op_home_number_txt").toString());
		languagebean.setphonebook_op_mail_box_txt(map.get("phonebook_op_mail_box_txt").toString());
		
		languagebean.setphonebook_op_storage_location_txt(map.get("phonebook_op_storage_location_txt").toString());
		languagebean.setphonebook_op_remarks_txt(map.get("phonebook_op_remarks_txt").toString());
		languagebean.setphonebook_op_norecord_txt(map.get("phonebook_op_norecord_txt").toString());
		languagebean.setphonebook_op_righkeyt_menu_new_contact(map.get("phonebook_op_righkeyt_menu_new_contact").toString());
		languagebean.setphonebook_op_righkeyt_menu_editContact_txt(map.get("phonebook_op_righkeyt_menu_editContact_txt").toString());
		languagebean.setphonebook_op_righkeyt_menu_delcontact_txt(map.get("phonebook_op_righkeyt_menu_delcontact_txt").toString());
		languagebean.setphonebook_op_righkeyt_menu_remove_from_group_txt(map.get("phonebook_op_righkeyt_menu_remove_from_group_txt").toString());
		languagebean.setphonebook_op_righkeyt_menu_sendsms_txt(map.get("phonebook_op_righkeyt_menu_sendsms_txt").toString());
		languagebean.setphonebook_op_righkeyt_menu_import_txt(map.get("phonebook_op_righkeyt_menu_import_txt").toString());
		languagebean.setphonebook_op_righkeyt_menu_export_sel_txt(map.get("phonebook_op_righkeyt_menu_export_sel_txt").toString());
		languagebean.setphonebook_op_righkeyt_menu_export_all_txt(map.get("phonebook_op_righkeyt_menu_export_all_txt").toString());
		// Contact field and selection-limit labels follow. sms_op_max_num_select_txt is text only,
		// and any number in it is not used as a limit here.
		languagebean.setsms_op_max_num_select_txt(map.get("sms_op_max_num_select_txt").toString());
		languagebean.setsms_op_alert_max_num_select_txt(map.get("sms_op_alert_max_num_select_txt").toString());
		languagebean.setsms_op_name_txt(map.get("sms_op_name_txt").toString());
		languagebean.setsms_op_number_type_txt(map.get("sms_op_number_type_txt").toString());
		languagebean.setsms_op_number_txt(map.get("sms_op_number_txt").toString());
		languagebean.setsms_op_confirm_delete_sms_txt(map.get("sms_op_confirm_delete_sms_txt").toString());
		// The progress labels for deleting, cancelling and sending are separate keys, so each
		// needs an entry in the language data.
		languagebean.settxt_deleting(map.get("txt_deleting").toString());

		languagebean.settxt_cancelling(map.get("txt_cancelling").toString());
		languagebean.setsms_op_sending_sms_txt(map.get("sms_op_sending_sms_txt").toString());
		languagebean.setsms_op_send_sucess_txt(map.get("sms_op_send_sucess_txt").toString());
		languagebean.setsms_op_send_failure_txt(map.get("sms_op_send_failure_txt").toString());
		// The move and copy confirmation texts come in all and selected pairs for local, device
		// and SIM targets. Each pair needs both keys.
		languagebean.setsms_op_confirm_move_select_tolocal_txt(map.get("sms_op_confirm_move_select_tolocal_txt").toString());
		languagebean.setsms_op_confirm_move_all_tolocal_txt(map.get("sms_op_confirm_move_all_tolocal_txt").toString());
		languagebean.setsms_op_moving_msg_txt(map.get("sms_op_moving_msg_txt").toString());
		languagebean.setsms_op_confirm_copy_all_sms_to_txt(map.get("sms_op_confirm_copy_all_sms_to_txt").toString());
		languagebean.setsms_op_confirm_copy_selected_sms_to_txt(map.get("sms_op_confirm_copy_selected_sms_to_txt").toString());
		languagebean.setsms_op_confirm_export_all_sms_txt(map.get("sms_op_confirm_export_all_sms_txt").toString());
		languagebean.setsms_op_confirm_export_select_sms_txt(map.get("sms_op_confirm_export_select_sms_txt").toString());
		languagebean.setsms_op_export_sms_successful_txt(map.get("sms_op_export_sms_successful_txt").toString());
		languagebean.setsms_op_move_all_to_txt(map.get("sms_op_move_all_to_txt").toString());
		languagebean.setsms_op_move_to_txt(map.get("sms_op_move_to_txt").toString());
		languagebean.setsms_op_copy_all_sms_to_txt(map.get("sms_op_copy_all_sms_to_txt").toString());
		languagebean.setsms_op_copy_sms_to_txt(map.get("sms_op_copy_sms_to_txt").toString());
		languagebean.setsms_op_confirm_move_all_to_device_txt(map.get("sms_op_confirm_move_all_to_device_txt").toString());
		languagebean.setsms_op_confirm_move_to_device_txt(map.get("sms_op_confirm_move_to_device_txt").toString());
		languagebean.setsms_op_confirm_move_all_to_sim_txt(map.get("sms_op_confirm_move_all_to_sim_txt").toString());
		languagebean.setsms_op_confirm_move_to_sim_txt(map.get("sms_op_confirm_move_to_sim_txt").toString());
		languagebean.setsms_op_confirm_copy_all_to_device_txt(map.get("sms_op_confirm_copy_all_to_device_txt").toString());
		languagebean.setsms_op_confirm_copy_to_device_txt(map.get("sms_op_confirm_copy_to_device_txt").toString());
		languagebean.setsms_op_confirm_copy_all_to_sim_txt(map.get("sms_op_confirm_copy_all_to_sim_txt").toString());
		languagebean.setsms_op_confirm_copy_to_sim_txt(map.get("sms_op_confirm_copy_to_sim_txt").toString());
		languagebean.setsettings_op_language_txt(map.get("settings_op_language_txt").toString());
		languagebean.setsms_op_sms_sms_op_sms_sim_full_txt(map.get("sms_op_sms_sms_op_sms_sim_full_txt").toString());
		// The APN dialog labels follow: dial-up, table, credentials, delete prompt, yes, no, edit
		// and export.
		languagebean.setsettings_op_pin_op_unlock_pin_txt(map.get("settings_op_pin_op_unlock_pin_txt").toString());
		languagebean.settxt_ok(map.get("txt_ok").toString());
		languagebean.settxt_connection_setting(map.get("txt_connection_setting").toString());
		languagebean.setsettings_op_options_sms_browse_txt(map.get("settings_op_options_sms_browse_txt").toString());
		languagebean.setsettings_op_options_sms_test_txt(map.get("settings_op_options_sms_test_txt").toString());
		languagebean.setsettings_op_options_sms_audio_file_err_txt(map.get("settings_op_options_sms_audio_file_err_txt").toString());
		languagebean.setsettings_op_options_sms_btn_stop_txt(map.get("settings_op_options_sms_btn_stop_txt").toString());
		languagebean.setsettings_op_options_apn_op_dialup_txt(map.get("settings_op_options_apn_op_dialup_txt").toString());
		languagebean.setsettings_op_options_apn_op_apn_table_p_txt(map.get("settings_op_options_apn_op_apn_table_p_txt").toString());
		languagebean.setsettings_op_options_apn_op_apn_txt2(map.get("settings_op_options_apn_op_apn_txt2").toString());
		languagebean.setsettings_op_options_apn_op_authentication_user_name_txt(map.get("settings_op_options_apn_op_authentication_user_name_txt").toString());
		languagebean.setsettings_op_options_apn_op_authentication_password_txt(map.get("settings_op_options_apn_op_authentication_password_txt").toString());
		languagebean.setsettings_op_options_apn_op_del_prompt_txt(map.get("settings_op_options_apn_op_del_prompt_txt").toString());
		languagebean.setsettings_op_options_apn_op_btn_yes_txt(map.get("settings_op_options_apn_op_btn_yes_txt").toString());
		languagebean.setsettings_op_options_apn_op_btn_no_txt(map.get("settings_op_options_apn_op_btn_no_txt").toString());
		languagebean.setsettings_op_options_apn_op_btn_edit_txt(map.get("settings_op_options_apn_op_btn_edit_txt").toString());
		languagebean.setsettings_op_options_apn_op_export_txt(map.get("settings_op_options_apn_op_export_txt").toString());
		// The network search and registration progress labels come next, then the IP and DNS
		// labels.
		languagebean.setsettings_op_options_network_searching_txt(map.get("settings_op_options_network_searching_txt").toString());
		languagebean.setsettings_op_options_network_regist_txt(map.get("settings_op_options_network_regist_txt").toString());
		languagebean.setsettings_op_options_network_registsucc_txt(map.get("settings_op_options_network_registsucc_txt").toString());
		languagebean.setsettings_op_options_network_confirm_reg_previous_networks_txt(map.get("settings_op_options_network_confirm_reg_previous_networks_txt").toString());
		languagebean.setsettings_op_options_apn_op_lable_ipset_txt(map.get("settings_op_options_apn_op_lable_ipset_txt").toString());
		languagebean.setsettings_op_options_apn_op_btn_advance_txt(map.get("settings_op_options_apn_op_btn_advance_txt").toString());
		languagebean.setsettings_op_options_apn_op_static_txt(map.get("settings_op_options_apn_op_static_txt").toString());
		languagebean.setsettings_op_options_apn_op_lable_ip_txt(map.get("settings_op_options_apn_op_lable_ip_txt").toString());
		languagebean.setsettings_op_options_apn_op_lable_dnsset_txt(map.get("settings_op_options_apn_op_lable_dnsset_txt").toString());
		languagebean.setsettings_op_options_apn_op_lable_primary_dns_txt(map.get("settings_op_options_apn_op_lable_primary_dns_txt").toString());
		languagebean.setsettings_op_options_apn_op_lable_secondary_dns_txt(map.get("settings_op_options_apn_op_lable_secondary_dns_txt").toString());
		languagebean.setsettings_op_options_apn_op_dynamic_txt(map.get("settings_op_options_apn_op_dynamic_txt").toString());
		languagebean.setsettings_op_options_update_enable_Auto_txt(map.get("settings_op_options_update_enable_Auto_txt").toString());
		languagebean.setsettings_op_options_update_disable_Auto_txt(map.get("settings_op_options_update_disable_Auto_txt").toString());
		// The online update labels share the getOnline_ prefix.
		languagebean.setgetOnline_download_now(map.get("getOnline_download_now").toString());
		languagebean.setgetOnline_download_success_is_update(map.get("getOnline_download_success_is_update").toString());
		languagebean.setgetOnline_file_exist_is_update(map.get("getOnline_file_exist_is_update").toString());
		languagebean.setgetOnline_download_connection_timeout(map.get("getOnline_download_connection_timeout").toString());
		languagebean.setgetOnline_upgrade_failure(map.get("getOnline_upgrade_failure").toString());
		// The key getOnline_upgrade_success feeds setgetOnline_upgrade_succes. Only the key
		// spelling matters to the XML.
		languagebean.setgetOnline_upgrade_succes(map.get("getOnline_upgrade_success").toString());
		languagebean.setgetOnline_download_failure_is_update(map.get("getOnline_download_failure_is_update").toString());
		// The key looked up here is setsettings_op_options_general_txt, which itself starts with
		// set, so the language file needs an element with exactly that name.
		languagebean.setsettings_op_options_general_txt(map.get("setsettings_op_options_general_txt").toString());
		
		
		// The network mode labels are read for auto, single-technology, preferred, hybrid and
		// search modes.
		languagebean.setsettings_op_options_network_nettype_Auto_txt(map.get("settings_op_options_network_nettype_Auto_txt").toString());
		languagebean.setsettings_op_options_network_nettype_gsm_only_txt(map.get("settings_op_options_network_nettype_gsm_only_txt").toString());
		languagebean.setsettings_op_options_network_nettype_wcdma_only_txt(map.get("settings_op_options_network_nettype_wcdma_only_txt").toString());
		languagebean.setsettings_op_options_network_nettype_wcdma_prefered_txt(map.get("settings_op_options_network_nettype_wcdma_prefered_txt").toString());
		languagebean.setsettings_op_options_network_nettype_cdma_only_txt(map.get("settings_op_options_network_nettype_cdma_only_txt").toString());
		languagebean.setsettings_op_options_network_nettype_evdo_only_txt(map.get("settings_op_options_network_nettype_evdo_only_txt").toString());
		languagebean.setsettings_op_options_network_nettype_hybrid_txt(map.get("settings_op_options_network_nettype_hybrid_txt").toString());
		languagebean.setsettings_op_options_network_nettype_auto_search_txt(map.get("settings_op_options_network_nettype_auto_search_txt").toString());
		languagebean.setsettings_op_options_network_nettype_manual_search_txt(map.get("settings_op_options_network_nettype_manual_search_txt").toString());
		languagebean.setsettings_op_options_network_nettype_operator_txt(map.get("settings_op_options_network_nettype_operator_txt").toString());
		
		
		// The registration status labels continue here, including the forbidden and available
		// states a few lines down.
		languagebean.setsettings_op_options_network_nettypes_txt(map.get("settings_op_options_network_nettypes_txt").toString());
		languagebean.setsettings_op_options_network_regist_status_txt(map.get("settings_op_options_network_regist_status_txt").toString());
		languagebean.setsettings_op_Apn_dail_type_none_txt(map.get("settings_op_Apn_dail_type_none_txt").toString());
		languagebean.setsettings_op_options_network_regist_available_txt(map.get("settings_op_options_network_regist_available_txt").toString());

		languagebean.setsettings_op_options_network_regist_forbidden_txt(map.get("settings_op_options_network_regist_forbidden_txt").toString());
		languagebean.setoption_apn_file_exist(map.get("option_apn_file_exist").toString());
		languagebean.setimport_file_not_exist(map.get("import_file_not_exist").toString());
		
		languagebean.sethelp_op_help_online_txt(map.get("help_op_help_online_txt").toString());
		languagebean.sethelp_op_help_prompt_txt(map.get("help_op_help_prompt_txt").toString());
		languagebean.setsms_prompt_delete_sms_txt(map.get("sms_prompt_delete_sms_txt").toString());
		languagebean.setphone_prompt_delete_phone_txt(map.get("phone_prompt_delete_phone_txt").toString());
		languagebean.sethelp_op_help_msg_open_online_fail_txt(map.get("help_op_help_msg_open_online_fail_txt").toString());

		languagebean.sethelp_op_help_txt(map.get("help_op_help_txt").toString());
		languagebean.sethelp_op_help_copyright_txt(map.get("help_op_help_copyright_txt").toString());
		languagebean.sethelp_op_help_module_txt(map.get("help_op_help_module_txt").toString());
		languagebean.sethelp_op_help_version_txt(map.get("help_op_help_version_txt").toString());
		languagebean.sethelp_op_help_txt_Warning(map.get("help_op_help_txt_Warning").toString());
		languagebean.setapplication_unload_information(map.get("application_unload_information").toString());
		languagebean.setsettings_op_options_network_terminate_current_con_txt(map.get("settings_op_options_network_terminate_current_con_txt").toString());
		languagebean.setApplication_salver_mouse_righkeyt_menu_AboutUSBmodem(map.get("application_salver_mouse_righkeyt_menu_AboutUSBmodem").toString());

		// settings_op_apn_suggest1_txt and title_show_number_txt are plain labels like the rest.
		languagebean.settitle_show_number_txt(map.get("title_show_number_txt").toString());
		languagebean.setsettings_op_apn_del_profile_txt(map.get("settings_op_apn_del_profile_txt").toString());
		languagebean.setsettings_op_apn_suggest1_txt(map.get("settings_op_apn_suggest1_txt").toString());
		
		// The smsLever keys jump from 1 to 3 and 4, with sms_op_msg_sms_precent_unread_txt read
		// between them. Each key is looked up on its own, so there is no numbering rule to follow.
		languagebean.setsmsLever1(map.get("smsLever1").toString());

		languagebean.setMSISDN(map.get("MSISDN").toString());	
		languagebean.setsms_op_msg_sms_precent_unread_txt(map.get("sms_op_msg_sms_precent_unread_txt").toString());	
		languagebean.setsmsLever3(map.get("smsLever3").toString());
		languagebean.setsmsLever4(map.get("smsLever4").toString());
		languagebean.setsms_op_save_changes_txt(map.get("sms_op_save_changes_txt").toString());
		// simCenter is read here and again in the status block below, and both calls store the
		// same value.
		languagebean.setSimCenter(map.get("simCenter").toString());
		languagebean.setsettings_op_firmware_version_txt(map.get("settings_op_firmware_version_txt").toString());

		// The about-box version labels are separate from the operater_ version values that
		// AllCustomizeInit reads from the customize file.
		languagebean.setabout_ui_version_txt(map.get("about_ui_version_txt").toString());
		languagebean.setabout_hardware_version_txt(map.get("about_hardware_version_txt").toString());
		languagebean.setsettings_op_pin_modifypin_fail_txt(map.get("settings_op_pin_modifypin_fail_txt").toString());
		languagebean.setsettings_op_pin_modifypin_fail_txt2(map.get("settings_op_pin_modifypin_fail_txt2").toString());
	
		// These status labels cover device, SIM, registration, attach and selection-mode states.
		// Which label fits which device state is decided by the bean's readers.
		languagebean.setcdma_diagnosis_msg_in_device_txt(map.get("cdma_diagnosis_msg_in_device_txt").toString());
		languagebean.setother_ready_txt(map.get("other_ready_txt").toString());
		languagebean.setother_initializing_txt(map.get("other_initializing_txt").toString());
		languagebean.setother_no_device_txt(map.get("other_no_device_txt").toString());
		languagebean.setother_no_u_sim_txt(map.get("other_no_u_sim_txt").toString());
		languagebean.setother_not_registered_txt(map.get("other_not_registered_txt").toString());
		languagebean.setother_registered_txt(map.get("other_registered_txt").toString());
		languagebean.setother_registering_txt(map.get("other_registering_txt").toString());
		languagebean.setother_register_deny_txt(map.get("other_register_deny_txt").toString());
		languagebean.setother_roaming_txt(map.get("other_roaming_txt").toString());
		languagebean.setother_not_attached_txt(map.get("other_not_attached_txt").toString());
		languagebean.setother_attached_txt(map.get("other_attached_txt").toString());
		languagebean.setother_automatic_txt(map.get("other_automatic_txt").toString());
		languagebean.setother_manual_txt(map.get("other_manual_txt").toString());
		languagebean.setSimCenter(map.get("simCenter").toString());
		
		// The diagnosis labels pair with the DiagnosticsCfg.xml flags that AllCustomizeInit stores
		// in PublicConfig.
		languagebean.setdiagnosis_network_status_txt(map.get("diagnosis_network_status_txt").toString());
		languagebean.setdiagnosis_network_settings_txt(map.get("diagnosis_network_settings_txt").toString());
		languagebean.setdiagnosis_app_port_txt(map.get("diagnosis_app_port_txt").toString());
		languagebean.setdiagnosis_pin_status_txt(map.get("diagnosis_pin_status_txt").toString());
		languagebean.setdiagnosis_device_name_txt(map.get("diagnosis_device_name_txt").toString());

		languagebean.setdiagnosis_ps_network_attached_txt(map.get("diagnosis_ps_network_attached_txt").toString());
		languagebean.setdiagnosis_ps_register_txt(map.get("diagnosis_ps_register_txt").toString());
		languagebean.setdiagnosis_cs_register_txt(map.get("diagnosis_cs_register_txt").toString());
		languagebean.setdiagnosis_network_code_txt(map.get("diagnosis_network_code_txt").toString());
		languagebean.setdiagnosis_signal_strength_txt(map.get("diagnosis_signal_strength_txt").toString());
		languagebean.setdiagnosis_selection_network_mode_txt(map.get("diagnosis_selection_network_mode_txt").toString());
		languagebean.setUnknown(map.get("unknown").toString());

		// setPuk takes the settings_op_pin_current_puk_lable_txt entry.
		languagebean.setPuk(map.get("settings_op_pin_current_puk_lable_txt").toString());
		languagebean.setsettings_op_options_msg_apn(map.get("settings_op_options_msg_apn").toString());
		
		languagebean.setother_show_device_detecting_txt(map.get("other_show_device_detecting_txt").toString());
		languagebean.setother_show_device_loat_txt1(map.get("other_show_device_loat_txt1").toString());
		
		languagebean.setother_show_device_detecting_ucard_txt(map.get("other_show_device_detecting_ucard_txt").toString());
		// The STK and service titles and buttons are read here.
		languagebean.setstk_title_txt(map.get("stk_title_txt").toString());
		languagebean.setservice_title_txt(map.get("service_title_txt").toString());
		languagebean.setstk_btn_back_txt(map.get("stk_btn_back_txt").toString());
		languagebean.setstk_btn_select_txt(map.get("stk_btn_select_txt").toString());
		languagebean.setstk_btn_close_txt(map.get("stk_btn_close_txt").toString());
		
		// The phonebook import and export prompts follow, including field mapping, duplicate and
		// email error texts.
		languagebean.setphonebook_op_filed_mapping_txt(map.get("phonebook_op_filed_mapping_txt").toString());
		languagebean.setphonebook_op_filed_txt(map.get("phonebook_op_filed_txt").toString());
		languagebean.setphonebook_op_label_from_txt(map.get("phonebook_op_label_from_txt").toString());
		languagebean.setphonebook_op_label_value_txt(map.get("phonebook_op_label_value_txt").toString());
		languagebean.setphonebook_op_label_importing_txt(map.get("phonebook_op_label_importing_txt").toString());
		languagebean.setphonebook_op_contact_copy_succ_full_txt(map.get("phonebook_op_contact_copy_succ_full_txt").toString());
		languagebean.setphonebook_op_contact_full_txt(map.get("phonebook_op_contact_full_txt").toString());
		languagebean.setphonebook_op_prompt_hasmoved_txt(map.get("phonebook_op_prompt_hasmoved_txt").toString());
		languagebean.setphonebook_op_prompt_hasexported_txt(map.get("phonebook_op_prompt_hasexported_txt").toString());
		languagebean.setphonebook_op_prompt_hasimported_txt(map.get("phonebook_op_prompt_hasimported_txt").toString());
		languagebean.setphonebook_op_prompt_whetherdelete_txt(map.get("phonebook_op_prompt_whetherdelete_txt").toString());
		languagebean.setphonebook_op_prompt_whetherdelete_txt_group_txt(map.get("phonebook_op_prompt_whetherdelete_txt_group_txt").toString());
		// successed, imported and warn are short single-word keys in the language file.
		languagebean.setSuccessed(map.get("successed").toString());
		languagebean.setImported(map.get("imported").toString());
		languagebean.setphonebook_op_prompt_empty_group_name_txt(map.get("phonebook_op_prompt_empty_group_name_txt").toString());
		languagebean.setphonebook_op_prompt_error_email_txt(map.get("phonebook_op_prompt_error_email_txt").toString());
		languagebean.setphonebook_op_prompt_exists_phone_txt(map.get("phonebook_op_prompt_exists_phone_txt").toString());
		languagebean.setphonebook_op_prompt_drag_txt(map.get("phonebook_op_prompt_drag_txt").toString());
		languagebean.setphonebook_op_prompt_exists_group_txt(map.get("phonebook_op_prompt_exists_group_txt").toString());
		languagebean.setWarn(map.get("warn").toString());
		languagebean.settxt_copying(map.get("txt_copying").toString());
		languagebean.setdevice_device_found_txt(map.get("device_device_found_txt").toString());
		languagebean.setdevice_modem_occupied_txt(map.get("device_modem_occupied_txt").toString());
		languagebean.setphonebook_op_prompt_hascopyed_txt(map.get("phonebook_op_prompt_hascopyed_txt").toString());
		// The key Ussd starts with a capital letter, and map lookups match case exactly.
		languagebean.setUssd(map.get("Ussd").toString());
		languagebean.setapp_operation_failed_txt(map.get("app_operation_failed_txt").toString());

		// The watch TV labels go with the eyetv values that AllCustomizeInit reads from the
		// customize file.
		languagebean.setwatch_tv_btn_name_txt(map.get("watch_tv_btn_name_txt").toString());
		languagebean.setwatch_tv_open_fail_dialog_message_txt(map.get("watch_tv_open_fail_dialog_message_txt").toString());
		languagebean.setRoaming_dialog(map.get("roaming_dialog").toString());
		languagebean.setroaming_alert2(map.get("roaming_alert2").toString());
		languagebean.setroaming_alert3(map.get("roaming_alert3").toString());
		// The NCK, quick link tab, cancel and prompt labels are read here, then the upgrade check
		// and quit texts.
		languagebean.setnck_enable_nckrequest(map.get("nck_enable_nckrequest").toString());
		languagebean.settab_title_quicklink_txt(map.get("tab_title_quicklink_txt").toString());
		languagebean.settab_internet(map.get("tab_internet").toString());
		languagebean.settab_application(map.get("tab_application").toString());
		languagebean.settab_email(map.get("tab_email").toString());
		languagebean.settxt_cancel(map.get("txt_cancel").toString());
		languagebean.setprompt_6(map.get("prompt_6").toString());
		languagebean.setNew_text_message(map.get("new_text_message").toString());
		languagebean.setonline_upgrade_enable_check_Days(map.get("online_upgrade_enable_check_Days").toString());
		languagebean.setapplication_online_quit_information(map.get("application_online_quit_information").toString());
		languagebean.setdail_mode_nids_txt(map.get("dail_mode_nids_txt").toString());
		languagebean.setdail_mode_ppp_txt(map.get("dail_mode_ppp_txt").toString());
		
		// The SMS settings and user-data form labels follow, including the gender options read
		// from dail_mode_male_txt and dail_mode_female_txt.
		languagebean.setsettings_op_options_sms_sms_center_txt(map.get("settings_op_options_sms_sms_center_txt").toString());
		languagebean.setsettings_op_options_sms_sms_report_txt(map.get("settings_op_options_sms_sms_report_txt").toString());
		languagebean.setsettings_op_options_sms_sms_new_txt(map.get("settings_op_options_sms_sms_new_txt").toString());
		languagebean.setsettings_op_options_sms_sms_new_storage(map.get("settings_op_options_sms_sms_new_storage").toString());
		languagebean.setsettings_userdata_username_txt(map.get("settings_userdata_username_txt").toString());
		languagebean.setsettings_userdata_userage_txt(map.get("settings_userdata_userage_txt").toString());
		languagebean.setsettings_userdata_usergender_txt(map.get("settings_userdata_usergender_txt").toString());
		languagebean.setsettings_userdata_usermobile_txt(map.get("settings_userdata_usermobile_txt").toString());
		languagebean.setsettings_userdata_useremail_txt(map.get("settings_userdata_useremail_txt").toString());
		languagebean.setdail_mode_male_txt(map.get("dail_mode_male_txt").toString());
		languagebean.setdail_mode_female_txt(map.get("dail_mode_female_txt").toString());
		languagebean.setsettings_op_options_userupload_success_set(map.get("settings_op_options_userupload_success_set").toString());
		languagebean.setsetting_enable(map.get("setting_enable").toString());
		languagebean.setsetting_registered_plmn(map.get("setting_registered_plmn").toString());
		languagebean.setsetting_disable(map.get("setting_disable").toString());
		
		// The language default, connect sound, APN auth and dial labels come before the settings
		// tree node names.
		languagebean.setsettings_op_language_setdefault_txt(map.get("settings_op_language_setdefault_txt").toString());
		languagebean.setsettings_op_language_canceldefault_txt(map.get("settings_op_language_canceldefault_txt").toString());
		languagebean.setsettings_op_network_con_sound_txt(map.get("settings_op_network_con_sound_txt").toString());
		languagebean.setsettings_op_network_discon_sound_txt(map.get("settings_op_network_discon_sound_txt").toString());
		languagebean.setsettings_op_apn_authtype_txt(map.get("settings_op_apn_authtype_txt").toString());
		languagebean.setsettings_op_apn_dail_txt(map.get("settings_op_apn_dail_txt").toString());
		languagebean.setsettings_op_network_con_predefined_txt(map.get("settings_op_network_con_predefined_txt").toString());
		// The settings tree node labels are read below, one per node.
		languagebean.setMenu_settings(map.get("menu_settings").toString());
		languagebean.setsetting_tree_pin_root(map.get("setting_tree_pin_root").toString());
		languagebean.setsetting_tree_mess_root(map.get("setting_tree_mess_root").toString());
		languagebean.setsetting_tree_net_root(map.get("setting_tree_net_root").toString());
		languagebean.setsetting_tree_conn_sound(map.get("setting_tree_conn_sound").toString());
		languagebean.settxt_connection(map.get("txt_connection").toString());
		languagebean.setsetting_tree_conn_type(map.get("setting_tree_conn_type").toString());
		languagebean.setsetting_tree_conn_mode(map.get("setting_tree_conn_mode").toString());
		languagebean.setsetting_tree_conn_mode_auto(map.get("setting_tree_conn_mode_auto").toString());
		// The key setting_tree_conn_mode_manual feeds setsetting_tree_conn_mode_manul.
		languagebean.setsetting_tree_conn_mode_manul(map.get("setting_tree_conn_mode_manual").toString());
		languagebean.setsetting_tree_pin_enable(map.get("setting_tree_pin_enable").toString());
		languagebean.setsetting_tree_pin_modify(map.get("setting_tree_pin_modify").toString());
		languagebean.setsetting_tree_dev_lock_enable(map.get("setting_tree_dev_lock_enable").toString());
		languagebean.setsetting_tree_dev_lock_modify(map.get("setting_tree_dev_lock_modify").toString());
		languagebean.setsetting_tree_mess_sms(map.get("setting_tree_mess_sms").toString());
		languagebean.setsetting_tree_language_root(map.get("setting_tree_language_root").toString());
		languagebean.setsetting_tree_net_search(map.get("setting_tree_net_search").toString());
		languagebean.setsetting_tree_net_mode(map.get("setting_tree_net_mode").toString());
		// setting_tree_update_root and setting_tree_general_root feed setters without the _root
		// suffix.
		languagebean.setsetting_tree_update(map.get("setting_tree_update_root").toString());
		languagebean.setsetting_tree_general(map.get("setting_tree_general_root").toString());
		languagebean.setsetting_tree_diagnose_root(map.get("setting_tree_diagnose_root").toString());
		languagebean.setsetting_tree_userdata_root(map.get("setting_tree_userdata_root").toString());
		languagebean.setsetting_tree_Balance_root(map.get("setting_tree_Balance_root").toString());
		languagebean.setsetting_tree_help_root(map.get("setting_tree_help_root").toString());
		languagebean.setsetting_language_change_alert(map.get("setting_language_change_alert").toString());
		
		// The PIN and device-lock prompts come as old, new and confirm triples for each.
		languagebean.setpin_enable_pinrequest(map.get("pin_enable_pinrequest").toString());
		languagebean.setdev_lock_enable_coderequest(map.get("dev_lock_enable_coderequest").toString());
		languagebean.setpin_enable_settings_op_pin_current_puk_lable_txtrequest(map.get("pin_enable_settings_op_pin_current_puk_lable_txtrequest").toString());
		languagebean.setpin_enable_inputerror(map.get("pin_enable_inputerror").toString());
		languagebean.setpin_enable_pintimenot(map.get("pin_enable_pintimenot").toString());
		languagebean.setpin_modify_verifypin(map.get("pin_modify_verifypin").toString());
		languagebean.setpin_enable_sucesspin(map.get("pin_enable_sucesspin").toString());
		languagebean.setpin_enable_oldpinstr(map.get("pin_enable_oldpinstr").toString());
		languagebean.setpin_enable_newpinstr(map.get("pin_enable_newpinstr").toString());
		languagebean.setpin_enable_confpinstr(map.get("pin_enable_confpinstr").toString());
		languagebean.setdev_lock_enable_oldcodestr(map.get("dev_lock_enable_oldcodestr").toString());
		languagebean.setdev_lock_enable_newcodestr(map.get("dev_lock_enable_newcodestr").toString());
		languagebean.setdev_lock_enable_confcodestr(map.get("dev_lock_enable_confcodestr").toString());
		// The modem and operation info labels sit beside the diagnose status and firmware labels.
		languagebean.setdiagnosis_modem_info_txt(map.get("diagnosis_modem_info_txt").toString());
		languagebean.setdiagnosis_operation_info_txt(map.get("diagnosis_operation_info_txt").toString());
		languagebean.setDiagnose_network_status(map.get("diagnose_network_status").toString());
		languagebean.setDiagnose_firmware_version(map.get("diagnose_firmware_version").toString());
		languagebean.setsim_status_unlocked(map.get("sim_status_unlocked").toString());
		
		// The limit and statistics labels read here are also text only. A figure inside a key
		// name, as in limit_op_reached_80_limit_txt, is part of the key, not a value used here.
		languagebean.setlimit_op_time_volume_minutes_txt(map.get("limit_op_time_volume_minutes_txt").toString());
		languagebean.setlimit_op_reached_80_limit_txt(map.get("limit_op_reached_80_limit_txt").toString());
		languagebean.setlimit_op_reached_limit_disconnect_txt(map.get("limit_op_reached_limit_disconnect_txt").toString());
		languagebean.setlimit_op_set_recurrence_every_txt(map.get("limit_op_set_recurrence_every_txt").toString());
		languagebean.setstatistic_to(map.get("statistic_to").toString());
		languagebean.setstatistic_show(map.get("statistic_show").toString());
		languagebean.setstatistic_start_time(map.get("statistic_start_time").toString());
		languagebean.setstatistic_disconnect_time(map.get("statistic_disconnect_time").toString());
		languagebean.setstatistic_duration(map.get("statistic_duration").toString());
		languagebean.setstatistic_data_send(map.get("statistic_data_send").toString());
		languagebean.setstatistic_data_receive(map.get("statistic_data_receive").toString());
		languagebean.setstatistic_current_data(map.get("statistic_current_data").toString());
		languagebean.setstatistic_current_time(map.get("statistic_current_time").toString());
		languagebean.setstatistic_increaseing_mode(map.get("statistic_increaseing_mode").toString());
		languagebean.setstatistic_continuous(map.get("statistic_continuous").toString());
		languagebean.setstatistic_increase_15_minutes(map.get("statistic_increase_15_minutes").toString());
		languagebean.setstatistic_reset(map.get("statistic_reset").toString());
		languagebean.setstatistic_statistic_mode(map.get("statistic_statistic_mode").toString());
		languagebean.setstatistic_history_statistic(map.get("statistic_history_statistic").toString());
		
		// The real-time speed label sits alone between the statistics history entries and the
		// limit warning entries.
		languagebean.setstatistic_real_time_speed(map.get("statistic_real_time_speed").toString());
		
		// The limit confirmation and warning texts, including the separate data and time limit
		// warnings, are read here.
		languagebean.setlimit_op_limit_reach_disconnect_txt(map.get("limit_op_limit_reach_disconnect_txt").toString());
		languagebean.setlimit_op_set_sucess_txt(map.get("limit_op_set_sucess_txt").toString());
		languagebean.setlimit_op_warn_set_data_limit_txt(map.get("limit_op_warn_set_data_limit_txt").toString());
		languagebean.setlimit_op_warn_set_time_limit_txt(map.get("limit_op_warn_set_time_limit_txt").toString());
		languagebean.setstatistics_op_notes(map.get("statistics_op_notes").toString());
		
		// These two keys are independent lookups even though they sit together.
		languagebean.setsettings_op_options_sms_success_set(map.get("settings_op_options_sms_success_set").toString());
		languagebean.setstatistics_new_wrong_period(map.get("statistics_new_wrong_period").toString());
		
		// The statistic column labels for time, received and sent data, and rates are read here.
		languagebean.setstatistic_connected_time(map.get("statistic_connected_time").toString());
		languagebean.setstatistic_received_data(map.get("statistic_received_data").toString());
		languagebean.setstatistic_sent_data(map.get("statistic_sent_data").toString());
		languagebean.setstatistic_received_rate(map.get("statistic_received_rate").toString());
		languagebean.setstatistic_transport_rate(map.get("statistic_transport_rate").toString());
		

		// myapp_title_txt is the last lookup, so it is stored only if every key above was found.
		languagebean.setmyapp_title_txt(map.get("myapp_title_txt").toString());
		
		

	}

	/**
	 * Fills the static operator list from the file at ConfigInterface.OPERLIST_PATH. Each Item
	 * element gives a map holding its PLMN and ShortName attributes. If anything throws, only the
	 * message is logged and list2 keeps its previous contents: an empty list on first use, or the
	 * last loaded list.
	 */
	public void initOperatorList() {
		XMLTool.setImportExport(false);
		try {
			XMLTool s = new XMLTool(ConfigInterface.OPERLIST_PATH);
			String arrS[] = { "PLMN", "ShortName" };
			// This path has no leading slash, unlike the other queries in this class. The result
			// replaces list2 only if the query returns without throwing.
			list2 = s.quertyNodePropertiesValueByPath("OperatorList/PLMN/Item",arrS);
		} catch (Exception e) {
			log.info(e.getMessage());
		}
	}

	/**
	 * Scans list2 in order and returns the first entry whose trimmed PLMN equals number. That
	 * ShortName is returned trimmed, with a leading space, and with two substitutions applied.
	 * number itself is not trimmed, so 45403 with a trailing space matches nothing. If no entry
	 * matches, including when list2 is empty because initOperatorList was never called or failed,
	 * the result is a space followed by number.
	 */
	public static String getOperatorNameByNumber(String number) {
		String temp = "";
		HashMap m = null;
		for (int i = 0; i < list2.size(); i++) {
			// Each element is cast to HashMap, the kind of map the properties query stores for
			// each Item.
			m = (HashMap) (list2.get(i));
			temp = "";
			temp += m.get("PLMN").toString().trim();

			if (temp.equals(number)) {
				// The result is rebuilt from a single space so the returned name always starts
				// with one space, the same as the fallback below.
				temp = " ";
				temp += m.get("ShortName").toString().trim();
				// Every @ becomes & and every pair of exclamation marks becomes a double quote.
				// For example, a ShortName of A@B!!x!! returns as A&B"x" with a leading space.
				temp = temp.replace("@", "&");
				temp = temp.replace("!!", "\"");
				return temp;
			}
		}
		// The unmatched fallback keeps the same leading-space format. For example, 758 returns as
		// 758 with a leading space.
		return " " + number;
	}

	/**
	 * Returns the shared bean object itself, not a copy, so setters called on it change what every
	 * other caller sees. It is null until getCustomizeInit has run the constructor.
	 */
	public static CustomizeBean getCustomizeBean() {
		return customizebean;
	}
	
	/**
	 * Like getCustomizeBean, this returns the shared LanguageBean, which is null before the first
	 * getCustomizeInit.
	 */
	public static LanguageBean getLanguageBean(){
		return languagebean;
	}

	/**
	 * Returns the map stored by the last LanguageInit, or the initial empty HashMap if
	 * LanguageInit has not run. The raw static field is returned under a String to String type
	 * without any check, and it is null after a LanguageInit whose file loading failed.
	 */
	public static Map<String, String> getLanguageMap(){
		return languageMap;
	}

	/**
	 * Returns the raw map of usbmodem children stored by AllCustomizeInit, or the initial empty
	 * HashMap before that runs.
	 */
	public static Map<String, String> getCustomizeMap(){
		return customizeMap;
	}
	
	
	/**
	 * Small driver: it loads the operator list through the singleton, then looks up three sample
	 * codes and prints each result with the out tag through Tools.logToControl. Each result starts
	 * with a space, whether or not the code was found.
	 */
	public static void main(String args[]) {
		String temp;
		getCustomizeInit().initOperatorList();
		temp = getOperatorNameByNumber("45419");
		Tools.logToControl("out", "temp=" + temp);
		temp = getOperatorNameByNumber("45403");
		Tools.logToControl("out", "temp=" + temp);
		temp = getOperatorNameByNumber("758");
		Tools.logToControl("out", "temp=" + temp);
	}

	/**
	 * The bean fields start as null and are created by the constructor. Static initializers run
	 * when the class is first used, so these fields are set before any static method here runs.
	 */
	private static CustomizeBean customizebean = null;
	private static LanguageBean languagebean = null; 
	/**
	 * This field is public as well as returned by getLanguageMap, so code outside the class can
	 * read or replace it directly.
	 */
	public static Map languageMap = new HashMap();
	/**
	 * Replaced wholesale by AllCustomizeInit. It holds element names of usbmodem mapped to their
	 * text.
	 */
	private static Map customizeMap = new HashMap();
	/**
	 * Holds the single instance created by getCustomizeInit.
	 */
	private static CustomizeInit instance = null;
	private static List list1 = new ArrayList();
	/**
	 * Holds one HashMap per operator Item with PLMN and ShortName keys. Only initOperatorList
	 * writes it, and getOperatorNameByNumber reads it.
	 */
	private static List list2 = new ArrayList();
	/**
	 * Built once from Tools.getClassPath plus a trailing slash. The static helpers and the
	 * constructor then rewrite it in place with the replaceStr1 passes.
	 */
	private static String configXmlPath =Tools.getClassPath() + "/";
	/**
	 * The logger is an instance field, so only the instance methods can log. The static methods
	 * report failures by throwing.
	 */
	private LogConfig log = Log.getLog(CustomizeInit.class);
}
