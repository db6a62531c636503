/*
 * Builds a settings panel that shows modem diagnostics as a read-only text report, with an export
 * button that saves the report to a file. The constructor gathers values into string fields with
 * get_diagnose_info, then initPanel lays out the text area and fills it with setTextAreavalue;
 * refreshDiagnose clears the area and repeats the gather and fill, then sets the button state. The
 * same three-part check (a current server exists, the PIN status is pinForbid or pinPukNotRequest,
 * and the NCK status is not locked) is made separately in get_diagnose_info, setTextAreavalue and
 * setButtonStatus. Fields and report therefore match only while that state holds across the calls.
 * Values come first from AppFrame.diagnosisInfoManageMap and otherwise from DiagnosisService, and
 * PublicConfig product flags choose which report lines appear.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.apn.APNEvent;
import com.peldavia.phonepad.business.apn.InitAPNManagement;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.service.DiagnosisService;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.CustomizeFileChooser;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.skin.CustomSynthStyleFactory;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.telbookui.FileNameExtensionFilter;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class DiagnosePanel extends RTLJPanel {

	private static final long serialVersionUID = 1L;
	public boolean flag;
	public JPanel jContentPane;
	public JButton exportButton;
	public String deviceNameLable;
	/**
	 * Separator printed between report sections and as the report's last line.
	 */
	private String div_line = "---------------------------------------------------------";
	private String modem_info_lable ;
	private String modem_name_lable;
	private String at_port_lable ;
	private String firm_version_lable ;
	private String hdwareversion;
	/**
	 * The IMEI and IMSI labels are fixed English text; the other labels are read from the language
	 * bean in get_diagnose_info.
	 */
	private String imei_lable = "IMEI Number:";
	private String imsi_lable = "IMSI Number:";
	private String oper_info_lable ;
	private String pin_status_lable ;
	private String net_code_lable ;
	private String Network_mode_sel_lable ;
	private String Network_mode_lable ;
	private String signal_strength_lable ;
	private String net_status_lable ;
	private String cs_reg_status_lable ;
	private String ps_reg_status_lable ;
	private String ps_net_attach_lable ;

	/**
	 * Both beans are fetched once, when the panel is created.
	 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	LanguageBean lb= CustomizeInit.getLanguageBean();
	private static LogConfig log = Log.getLog(DiagnosePanel.class);

	/**
	 * Raw values written by get_diagnose_info and read by setTextAreavalue; the constructor calls
	 * them in that order.
	 */
	String modem_name,at_port,firm_version,imei,imsi,Iccid;
	String pin_status,net_code ,ecio,rscp,rac,cellid,lac;
	String Network_mode_sel,Network_mode,signal_strength;
	String net_status,cs_reg_status,ps_reg_status,ps_net_attach;
	private DiagnosisService diagnoserver = DiagnosisService.getInstance();
	public AppFrame appFrame;
	public static DiagnosePanel mdiagpanel;
	/**
	 * Each call builds a new panel and replaces the static reference; an earlier panel is not
	 * reused.
	 */
	public static DiagnosePanel getinstance(AppFrame appFrame){
		mdiagpanel=new DiagnosePanel(appFrame);
		return mdiagpanel;
	}
	public DiagnosePanel(AppFrame appFrame) {
		this.appFrame = appFrame;
		// Must run before initPanel, because initPanel calls setTextAreavalue, which appends these
		// fields to the text.
		get_diagnose_info();
		initPanel();
	}

	private void initPanel() {
		this.setLayout(new BorderLayout());
		JPanel northPane = new RTLJPanel(new BorderLayout());
		JPanel centerPane = new RTLJPanel(new BorderLayout());
		centerPane.setBorder(new EmptyBorder(5,8,8,8));
		// getTextAreaPane also assigns scrollArea itself, and setTextAreavalue appends to it, so
		// it has to be set first.
		scrollArea = getTextAreaPane();
		setTextAreavalue();
		JScrollPane scoll = new RTLJScrollPane(scrollArea);



		// Custom scroll bar UIs are installed only when the OS is not Mac OS X and the custom skin
		// is off.
		if((!System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))&&(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")))
		{
			JScrollBar horizontalBar=scoll.getHorizontalScrollBar();
			JScrollBar	vAScrollBar=scoll.getVerticalScrollBar();
			horizontalBar.setUI(new VScrollBarUI());
			vAScrollBar.setUI(new HScrollBarUI());
		}
		scoll.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_border()),1,true));
		scoll.getViewport().setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getscroll_panel_view_port_background()));
		scoll.setViewportView(scrollArea);
		centerPane.add(scoll);

		JPanel southPane = null;
		// With layout style "LTR" the export button sits at the right, otherwise at the left, with
		// 12 px gaps.
		if(null != lb){
			if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
				southPane = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT,12,12));
			}else{
				southPane = new RTLJPanel(new FlowLayout(FlowLayout.LEFT,12,12));
			}
		}
		setExportButton();
		southPane.add(exportButton);
		southPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		southPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		centerPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		northPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		this.add(northPane, BorderLayout.NORTH);
		// On Mac OS X, when the version string contains "10.5" (for example "10.5.8"), the report
		// goes in the WEST slot instead of CENTER.
		if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")&&System.getProperty("os.version").indexOf("10.5")>-1)
			this.add(centerPane, BorderLayout.WEST);
		else
			this.add(centerPane, BorderLayout.CENTER);
		this.add(southPane, BorderLayout.SOUTH);
	}

	/**
	 * In the data branch, labels come from the language bean and every value starts as the bean's
	 * unknown text before the queries run; otherwise values are blanked, labels are left alone,
	 * and the report shows no data.
	 */
	public void get_diagnose_info(){
		if(MutiDeviceService.curServer!=null&&(PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinForbid)||PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinPukNotRequest))&&!PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus)){
			modem_info_lable = lb.getdiagnosis_modem_info_txt();
			modem_name_lable= lb.getdiagnosis_device_name_txt();
			at_port_lable = lb.getdiagnosis_app_port_txt();
			firm_version_lable = lb.getsettings_op_firmware_version_txt();
			oper_info_lable = lb.getdiagnosis_operation_info_txt();

			pin_status_lable = lb.getdiagnosis_pin_status_txt();
			net_code_lable = lb.getdiagnosis_network_code_txt();
			Network_mode_sel_lable = lb.getdiagnosis_selection_network_mode_txt();
			Network_mode_lable = lb.getsetting_tree_net_mode()+":";
			signal_strength_lable = lb.getdiagnosis_signal_strength_txt();
			net_status_lable = lb.getdiagnosis_network_status_txt();
			cs_reg_status_lable = lb.getdiagnosis_cs_register_txt();
			ps_reg_status_lable = lb.getdiagnosis_ps_register_txt();
			ps_net_attach_lable = lb.getdiagnosis_ps_network_attached_txt();
			// A query that throws skips the values after it: they show as unknown, not as null or
			// the last reading.
			imei=imsi=firm_version=modem_name=at_port=Network_mode_sel=Network_mode=net_code=signal_strength=hdwareversion=lb.getUnknown();
			Iccid=ecio=rscp=lac=cellid=rac=cs_reg_status=ps_reg_status=ps_net_attach=pin_status=lb.getUnknown();
			try {
				// A cached map value is kept unless it is shorter than 5 characters or equals
				// "unknown" in any case; for example a cached "123" has length 3, so the service
				// is queried instead.
				imei=Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMEI"));
				if(imei.length()<5||"unknown".equalsIgnoreCase(imei)) imei = diagnoserver.getIMEI();
				log.debug("imei getted is:"+imei);
				imsi =Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI"));
				if(imsi.length()<5||"unknown".equalsIgnoreCase(imsi)) imsi = diagnoserver.getImsiNumber();
				log.debug("imsi getted is:"+imsi);
				firm_version =Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("firmwareVer"));
				// Firmware version and port use a shorter limit of 3 characters before falling
				// back to the service.
				if(firm_version.length()<3||"unknown".equalsIgnoreCase(firm_version)) firm_version = diagnoserver.getFirmwareVersion();
				log.debug("firm_version getted is:"+firm_version);
				// The device name shown is the application name text from the language bean, not a
				// value read from the device.
				modem_name = lb.getapplication_name_txt();
				log.debug("modem_name getted is:"+modem_name);
				at_port =Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("port"));
				if(at_port.length()<3||"unknown".equalsIgnoreCase(at_port)) at_port =diagnoserver.getPort();
				log.debug("at_port getted is:"+at_port);

				Network_mode_sel = diagnoserver.getNetworkselectionmode();
				log.debug("Network_mode_sel getted is:"+Network_mode_sel);
				Network_mode = diagnoserver.getNetworkName();
				log.debug("Network_mode getted is:"+Network_mode);
				// The TATA product flag selects the debug variant of the network type query.
				if(PublicConfig.productionTATA){ 
					net_code =diagnoserver.getNetworkTypeDebug();
				}else{
					net_code =diagnoserver.getNetworkType();
				}
				log.debug("net_code getted is:"+net_code);
				// Only element 1 of the signal strength array is shown.
				signal_strength =diagnoserver.getSignalStrength()[1];
				// Only with the MMX flag: a GPIO reading of exactly "15" gives the A5 hardware
				// string, and any other reading gives the base string. Without the flag the value
				// stays at its initial setting.
				if(PublicConfig.productionMMX){
					String gpio = diagnoserver.getGpio();
					if("15".equalsIgnoreCase(gpio)){
						hdwareversion = "LQAMG68A-A5";
					}else{
						hdwareversion = "LQAMG68A";
					}
				}
				if(PublicConfig.productionTATA){
					Iccid = diagnoserver.getIccid();

					// In these arrays index 0 is RSCP and index 1 is Ec/Io; for cell data index 0
					// is LAC and index 1 is the cell id.
					String[] rscps = diagnoserver.getRscp();
					ecio = rscps[1];
					rscp = rscps[0];
					String[] cellid_lac_arr=	diagnoserver.get_cellid_lac();
					lac = cellid_lac_arr[0];
					cellid=cellid_lac_arr[1];
					rac =  diagnoserver.get_rac();
					// For TATA, PIN status comes from PublicConfig rather than a query: "Disabled"
					// only on an exact, case-sensitive match with pinForbid, otherwise "Enabled".
					if(PublicConfig.PinStatus.equals(PublicConfig.pinForbid)){
						pin_status = "Disabled";	
					}else{
						pin_status = "Enabled";		
						
					}
				}
				log.debug("signal_strength getted is:"+signal_strength);
				cs_reg_status =diagnoserver.getCsNetworkRegistration()[0];
				log.debug("cs_reg_status getted is:"+cs_reg_status);
				ps_reg_status =diagnoserver.getPsNetworkRegistration();
				log.debug("ps_reg_status getted is:"+ps_reg_status);
				ps_net_attach = diagnoserver.getPsNetworkAttachment();
				log.debug("ps_net_attach getted is:"+ps_net_attach);
				// Non-TATA builds query the PIN status from the service, replacing the
				// placeholder.
				if(!PublicConfig.productionTATA){
					pin_status = diagnoserver.getPinCodeStatus();
				}
				log.debug("pin_status getted is:"+pin_status);
			} catch (Exception e) {
				// The failure is only logged; fields set before the exception keep their new
				// values, and the rest keep the unknown text.
				log.error("get_diagnose_info() failed:" + e.toString());
			}

		}
		else {
			imei="";
			imsi = "";
			firm_version = "";
			Iccid="";
			ecio="";
			rscp="";
			cellid="";
			lac="";
			rac="";
			modem_name = "";
			at_port = "";
			Network_mode_sel = "";
			Network_mode = "";
			net_code = "";
			signal_strength = "";
			cs_reg_status = "";
			ps_reg_status = "";
			ps_net_attach = "";
			pin_status="";
		}



	}

	private JTextArea scrollArea;
	private JTextArea getTextAreaPane () {
		// The area is 20 rows by 40 columns, read-only and unwrapped, and its orientation follows
		// the language layout style.
		scrollArea = new JTextArea(20,40);
		scrollArea.setLineWrap(false);
		scrollArea.setWrapStyleWord(true);
		scrollArea.setEditable(false);
		scrollArea.setOpaque(true);
		if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
			scrollArea.applyComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);		
			scrollArea.repaint();
		}else{
			scrollArea.applyComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
			scrollArea.repaint();
		}
		return scrollArea;
	}

	public void setTextAreavalue()
	{
		// Unless the data branch condition of get_diagnose_info holds, the area gets only five
		// blank lines and no labels or values.
		if(!(MutiDeviceService.curServer!=null&&(PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinForbid)||PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinPukNotRequest))&&!PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus))){
			scrollArea.append("\r\n");
			scrollArea.append("\r\n");
			scrollArea.append("\r\n");
			scrollArea.append("\r\n");
			scrollArea.append("\r\n");
			return;
		}
		// Every line ends in "\r\n" except the closing separator; export writes this text
		// unchanged.
		scrollArea.append(div_line+"\r\n");
		scrollArea.append(modem_info_lable+"\r\n");
		if(PublicConfig.productionTATA){
			scrollArea.append("Drivers:OK" +"\r\n");
		}else{
			scrollArea.append(modem_name_lable + modem_name+"\r\n");
		}

		scrollArea.append(at_port_lable + at_port+"\r\n");

		// For TATA the profile shown is the first default WAN profile if any exists, otherwise the
		// first profile in the whole list.
		if(PublicConfig.productionTATA){
			InitAPNManagement initAPNManagement=new InitAPNManagement();
			List<APNEvent> defaultapnlist = initAPNManagement.getUserOrSystemProfile("Profiles/profile_list[@type=\"wan_dail\"]/Profile[@IsDefault=\"true\"]");
			List<APNEvent> allapnlist = initAPNManagement.getUserOrSystemProfile("Profiles/profile_list[@type=\"wan_dail\"]/Profile");
			scrollArea.append("Modem port:ttyUSB_lct_modem" +"\r\n");
			if(defaultapnlist.size()>0){

				String profile_name = defaultapnlist.get(0).getNetworkName().trim();
				scrollArea.append("Profiles:"+profile_name+"\r\n");
			}else{
				String profile_name = allapnlist.get(0).getNetworkName().trim(); 
				scrollArea.append("Profiles:"+profile_name+"\r\n");
			}
		}		
		
		scrollArea.append(div_line+"\r\n");
		scrollArea.append("Device Information"+"\r\n");
		if(PublicConfig.productionMMX){
			scrollArea.append(firm_version_lable + firm_version+"\r\n");
			scrollArea.append("Hardware version: " + hdwareversion+"\r\n");
		}
		// The TATA device lines are fixed strings, except the dialer version, which comes from the
		// customize bean.
		if(PublicConfig.productionTATA){
			scrollArea.append("Manufacturer:Sample Devices Corp"+"\r\n");
			scrollArea.append("Model Name/Number:" + "MMX352G"+"\r\n");
			scrollArea.append("Device SW Version:" + "MX352GDT01"+"\r\n");
			scrollArea.append("Device HW Version:" + "LQAMG66A1"+"\r\n");
			scrollArea.append("Driver Version:"  + "1.0"+"\r\n");
			scrollArea.append("Dialer Version:"     + cb.getHelp_3_edition() +"\r\n");
		}
		scrollArea.append(imei_lable + imei+"\r\n");
		// TATA shows the ICCID in place of the IMSI.
		if(PublicConfig.productionTATA)
		{
			scrollArea.append("ICCID Number:"    + Iccid+"\r\n");
		}else{
			scrollArea.append(imsi_lable + imsi+"\r\n");
		}
		scrollArea.append(div_line+"\r\n");
		scrollArea.append(oper_info_lable+"\r\n");
		scrollArea.append(pin_status_lable + pin_status+"\r\n");
		scrollArea.append(div_line+"\r\n");
		scrollArea.append(net_status_lable+"\r\n");
		scrollArea.append(net_code_lable + net_code+"\r\n");
		scrollArea.append(signal_strength_lable + signal_strength+"\r\n");
		scrollArea.append(cs_reg_status_lable + cs_reg_status+"\r\n");
		scrollArea.append(ps_reg_status_lable + ps_reg_status+"\r\n");
		// Packet attach, selection mode and network mode lines appear only for non-TATA builds.
		if(!PublicConfig.productionTATA){
			scrollArea.append(ps_net_attach_lable + ps_net_attach+"\r\n");
			scrollArea.append(Network_mode_sel_lable + Network_mode_sel+"\r\n");
			scrollArea.append(Network_mode_lable + Network_mode+"\r\n");	
		}

		if(PublicConfig.productionTATA){
			// PDP status is "Activated" only when ConInfo.conFlag equals CONNECTED, and
			// "Deactivated" otherwise.
			if(ConInfo.conFlag == ConStatus.CONNECTED){
				scrollArea.append("PDP Activation status:"+"Activated"+"\r\n");	
			}else{
				scrollArea.append("PDP Activation status:"+"Deactivated"+"\r\n");
			}	
			InitAPNManagement initAPNManagement=new InitAPNManagement();
	    	List<APNEvent> defaultapnlist = initAPNManagement.getUserOrSystemProfile("Profiles/profile_list[@type=\"wan_dail\"]/Profile[@IsDefault=\"true\"]");
	    	List<APNEvent> allapnlist = initAPNManagement.getUserOrSystemProfile("Profiles/profile_list[@type=\"wan_dail\"]/Profile");
				
			// The APN uses the same default-first, otherwise-first-of-all choice as the profile
			// line above.
			if(defaultapnlist.size()>0){
				String apn_in_use = defaultapnlist.get(0).getApn().trim();
				scrollArea.append("APN in use:"+ apn_in_use +"\r\n");
			}else{
				String apn_in_use = allapnlist.get(0).getApn().trim();
				scrollArea.append("APN in use:"+ apn_in_use +"\r\n");
			}			

			scrollArea.append(div_line+"\r\n");
			scrollArea.append("Advanced Network Information"+"\r\n");
			String networkTech = PublicConfig.ne_work_tmode;
			// "umts" in any case is shown as "WCDMA"; any other mode string is printed unchanged.
			if(networkTech.equalsIgnoreCase("umts")){
				networkTech = "WCDMA";
			}
			scrollArea.append("Network Technology:"+ networkTech+"\r\n");
			scrollArea.append("MCC-MNC:"+ net_code+"\r\n");
			// Cell id and LAC are parsed as hexadecimal and printed in decimal; for example "1A2F"
			// becomes 6703 and "00FF" becomes 255. A value that does not parse, such as the
			// unknown text, shows as 0.
			int cells = 0;
			try {
				cells = Integer.parseInt(cellid,16);
			} catch (Exception e) {
			}
			scrollArea.append("Cell Id:"+ cells+"\r\n");
			scrollArea.append("Ec/Io:"+ ecio+"\r\n");
			scrollArea.append("RSCP:"+ rscp+"\r\n");
			int lacs = 0;
			try {
				lacs = Integer.parseInt(lac,16);
			} catch (Exception e) {
			}
			scrollArea.append("LAC/RAC:"+ lacs+"/"+ rac+"\r\n");
		}
		scrollArea.append(div_line);

	}

	/**
	 * Clears the report and disables export first; if NckStatus equals "falure" exactly, the panel
	 * stays empty and export stays disabled.
	 */
	public void refreshDiagnose(){

		scrollArea.setText("");
		exportButton.setEnabled(false);
		if(!PublicConfig.NckStatus.equals("falure"))
		{
			get_diagnose_info();
			setTextAreavalue();
			// Export is enabled again only if the data condition still holds after the reload.
			setButtonStatus();
		}

	}
	public void setButtonStatus(){
		// Export is allowed only in the state where the report holds real data instead of blank
		// lines.
		if(MutiDeviceService.curServer!=null&&(PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinForbid)||PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinPukNotRequest))&&!PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus)){
			exportButton.setEnabled(true);
		}else {
			exportButton.setEnabled(false);
		}
	}
	private void setExportButton(){
		// Created once, with a fixed 90x25 size; later calls keep the existing button and its
		// single listener.
		if(exportButton == null){
			exportButton = new JButton();
			exportButton.setText(lb.getsettings_op_options_apn_op_export_txt());
			exportButton.setFont(Tools.setFont());
			GetButtonBackground.setButtonBackground(exportButton);
			exportButton.setPreferredSize(new Dimension(90,25));
			exportButton.setMaximumSize(new Dimension(90,25));
			exportButton.setMinimumSize(new Dimension(90,25));
			exportButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					exportActionPerformed();
				}

			});
		}
	}

	void exportActionPerformed() {

		FileNameExtensionFilter filter = new FileNameExtensionFilter("csv");  
		// With the custom skin on, the system look and feel is used for the chooser and Synth with
		// the custom style factory is restored once the dialog closes, whether or not a file was
		// picked; failures to switch are only printed.
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (ClassNotFoundException e2) {
				e2.printStackTrace();
			} catch (InstantiationException e2) {
				e2.printStackTrace();
			} catch (IllegalAccessException e2) {
				e2.printStackTrace();
			} catch (UnsupportedLookAndFeelException e2) {
				e2.printStackTrace();
			}

		}
		CustomizeFileChooser fileChooser = new CustomizeFileChooser();  
		fileChooser.addChoosableFileFilter(filter);  
		String strPath = fileChooser.getCurrentDirectory().toString();
		String sp = System.getProperty("file.separator");
		// Preselects the name "*.csv" in the chooser's current directory.
		strPath = strPath+sp+"*.csv";

		fileChooser.setSelectedFile(new File(strPath));
		int r = fileChooser.showSaveDialog(null);  
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){

			try {
				UIManager.setLookAndFeel(new SynthLookAndFeel());
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
			SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());

		}
		// Cancelling or a dialog error returns without writing anything.
		if (r != JFileChooser.APPROVE_OPTION){
			return;
		}else{
			File savefile= fileChooser.getSelectedFile();
			// The check is case-sensitive, so "report.CSV" is saved as "report.CSV.csv".
			if(!savefile.toString().endsWith(".csv")){
				savefile=new File(savefile+".csv"); 
			}
			try {
				// An existing file at the path is overwritten, and the stream is closed in finally
				// even when the write fails.
				FileOutputStream out = new FileOutputStream(savefile);
				try {
					// The report text is written as-is in the platform default charset; no commas
					// are added.
					out.write(scrollArea.getText().getBytes());
				} finally {
					out.close();
				}

			} catch (Exception ex) {  
				ex.printStackTrace();
				// Open or write errors are printed and shown to the user as the exception text in
				// a message dialog.
				JOptionPane.showMessageDialog(this, ex.toString());
			}  
		}
	}

}
