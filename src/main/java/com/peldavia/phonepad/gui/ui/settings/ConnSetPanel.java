/*
 * Shows the dial-up connection profiles of the "wan_dail" profile list in a table and lets the
 * user add, edit, delete, mark as default or add predefined profiles. The constructor builds the
 * UI through initPanel, getContextPanel and getApnPanel, and settablevalue fills the table from
 * InitAPNManagement while recording the default row in select_row. Edit, delete and set-default
 * change netConnList in memory, then removeallxml resets the user profile file and createxml
 * writes every list entry back, in that order. New and predefined profiles go through
 * NewAPN.createAPN instead. Every change ends with settablevalue reloading the table and
 * udpateappframe refreshing the main frame's connection combo box.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.apn.APNEvent;
import com.peldavia.phonepad.business.apn.InitAPNManagement;
import com.peldavia.phonepad.business.apn.NewAPN;
import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class ConnSetPanel extends RTLJPanel{

	/**
	 * Row index of the default profile, or -1 when none is default; set by settablevalue and read
	 * by the cell renderer, set_def_button_on_click and udpateappframe.
	 */
	private int select_row = -1;
	/**
	 * ConnSetPanel Class , initial the ui of connection panel
	 * 
	 */
	public static ConnSetPanel mconsetpanel = null;
	
	private static final long serialVersionUID = 1L;
	private JButton new_button = new JButton();
	private JButton edit_button = new JButton();
	private JButton delet_button = new JButton();
	private JButton set_def_button = new JButton();
	private JButton pre_def_button = new JButton();
	/**
	 * APNEvent profiles in table row order; row i of boxTable is element i, which the selection
	 * listener, edit, delete and set-default all rely on.
	 */
	private List netConnList = null;
	private List defaultList;
	public JPanel apnpanel;
	private APNEvent cur_apn;
	/**
	 * Row recorded by the last selection event; delete reads its profile through this index but
	 * removes by the table's current selected row.
	 */
	private int sel_index;
	public JTable boxTable;
	private InitAPNManagement initAPN;
	
	/**
	 * User profile file that removeallxml overwrites and createxml appends Profile nodes to.
	 */
	private String localdatapath = ConfigInterface.APN_USER_PATH;
	NetCommService netCommService = NetCommService.getInstance();
	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	static LogConfig log = null;
	NetCommService netComm2;
	
	/**
	 * Replaced in the constructor by the product network type from DeviceService.
	 */
	private String device = "WCDMA";
	
	/**
	 * constructor the panel
	 * @param frame
	 */
	public ConnSetPanel(AppFrame frame) {
		// The logger is static but assigned again by each new instance.
		log = Log.getLog(ConnSetPanel.class);
		device = DeviceService.getInstance().getProductNetType();
		
		// Icon drawn by MyTableCellRenderer in column 0 of the default profile's row.
		imagepath= Tools.getClassPath() + "/configure/images/" + cb.getImages_settings_conset_set_default();
		this.frame = frame;
			
		initPanel();
	}
	/**
	 * create a new instance of ConnSetPanel and keep it in mconsetpanel
	 * 
	 * @param frame
	 * @return ConnSetPanel instance
	 */
	public static ConnSetPanel getinstance(AppFrame  frame){
		// Every call builds a fresh panel and replaces the static reference; earlier instances are
		// not reused.
		mconsetpanel = new ConnSetPanel(frame);
		return mconsetpanel;
	}
	
	private void initPanel() {
		
		// Loads the profile list once here; settablevalue reloads it again each time it runs.
		if(initAPN == null) {
			initAPN = new InitAPNManagement();
			netConnList = initAPN.getUserOrSystemProfile("Profiles/profile_list[@type=\"wan_dail\"]/Profile");
		}
		
		setLayout(new BorderLayout());
		add(getContextPanel());
	}

	private JPanel getContextPanel() {
		JPanel contextPanel = new RTLJPanel(new BorderLayout());
		contextPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		JPanel apnpanel = getApnPanel();
		apnpanel.setFont(Tools.setFont());
		apnpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		// Empty labels act as fixed-height spacers of 11 and 8 pixels above and below the table.
		RTLJLabel north_lab  = new RTLJLabel();
		north_lab.setPreferredSize(new Dimension (20,11));
		contextPanel.add(north_lab,BorderLayout.NORTH);
		contextPanel.add(apnpanel,BorderLayout.CENTER);
		RTLJLabel south_lab = new RTLJLabel();
		south_lab.setPreferredSize(new Dimension (20,8));
		contextPanel.add(south_lab,BorderLayout.SOUTH);
		
		return contextPanel;
	}
	
	private JPanel getApnPanel(){
		JPanel panel = new RTLJPanel(new BorderLayout());
		panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		//init new_button
		new_button = new JButton(lb.getsms_op_new_txt());	
		GetButtonBackground.setButtonBackground(new_button);
		new_button.setFont(Tools.setFont());
		//init edit_button
		edit_button = new JButton(lb.getsettings_op_options_apn_op_btn_edit_txt());
		GetButtonBackground.setButtonBackground(edit_button);
		edit_button.setFont(Tools.setFont());
		//init delet_button
		delet_button = new JButton(lb.gettxt_delete());
		GetButtonBackground.setButtonBackground(delet_button);
		delet_button.setFont(Tools.setFont());
		//init set_def_button
		set_def_button = new JButton(lb.getsettings_op_language_setdefault_txt());
		GetButtonBackground.setButtonBackground(set_def_button);
		set_def_button.setFont(Tools.setFont());
		//init pre_def_button
		pre_def_button = new JButton(lb.getsettings_op_network_con_predefined_txt());
		GetButtonBackground.setButtonBackground(pre_def_button);
		pre_def_button.setFont(Tools.setFont());

		// Only New and Predefined work until a row is selected; the selection listener enables the
		// rest.
		new_button.setEnabled(true);
		edit_button.setEnabled(false);
		delet_button.setEnabled(false);
		set_def_button.setEnabled(false);
		pre_def_button.setEnabled(true);
		
		boxTable = new RTLJTable();
		boxTable.setAutoscrolls(false);
		boxTable.setEnabled(true);
		boxTable.setColumnSelectionAllowed(false);
		boxTable.setShowHorizontalLines(false);
		boxTable.setShowVerticalLines(false);
		boxTable.setDragEnabled(true);
		
		boxTable.getTableHeader().setBackground(
				ChangeColor.getColor(cb.getTable_header_Background()));
		boxTable.getTableHeader().setForeground(
				ChangeColor.getColor(cb.getTable_header_Foreground()));
		boxTable.getTableHeader().setReorderingAllowed(false);
		
		
		boxTable.setBackground(ChangeColor.getColor(cb.gettable_background_color_1()));
		boxTable.setForeground(ChangeColor.getColor(cb.gettable_foreground_color_1()));
		boxTable.setSelectionBackground(ChangeColor.getColor(cb.gettable_select_background_color()));
		boxTable.setSelectionForeground(ChangeColor.getColor(cb.gettable_select_foreground_color()));
		
		// The grid is shown only when the configured value is "true", ignoring case.
		if (cb.gettable_line_show().equalsIgnoreCase("true"))
			boxTable.setShowGrid(true);
		else 
			boxTable.setShowGrid(false);
		
		boxTable.setGridColor(ChangeColor.getColor(cb.gettable_line_color()));
		
		boxTable.setPreferredScrollableViewportSize(new Dimension(485, 400));
		boxTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Fills the model and sets select_row before the table is wrapped in its scroll pane.
		settablevalue();
		boxTable.updateUI();
		boxTable.repaint();
		JScrollPane scrollPane = new RTLJScrollPane(boxTable);
		
		// Custom scroll bar UIs are used except on Mac OS X or when the custom skin is enabled;
		// the horizontal bar gets VScrollBarUI and the vertical bar HScrollBarUI.
		if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X") && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
				JScrollBar h = scrollPane.getHorizontalScrollBar();
				JScrollBar v = scrollPane.getVerticalScrollBar();
		
				h.setUI(new VScrollBarUI());
				v.setUI(new HScrollBarUI());				
			}
		
		scrollPane.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_border()), 1, true));
		scrollPane.getViewport().setBackground(ChangeColor.getColor(cb.getscroll_panel_view_port_background_1()));
		scrollPane.setViewportView(boxTable);
		
		JPanel buttonPanel = null;
		if (lb != null) {
			// For a left-to-right layout the buttons are right-aligned, otherwise left-aligned,
			// with 12-pixel gaps.
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) buttonPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT,12,12));
			else buttonPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT,12,12));
		}
		buttonPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		boxTable.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent event) {						
						log.info("the search net table has select :[" + boxTable.getSelectedRow() + "]");
						// A negative index means no row is selected, so the per-profile buttons
						// are disabled and cur_apn is cleared.
						if (boxTable.getSelectedRow() > -1) {
							edit_button.setEnabled(true);						
							set_def_button.setEnabled(true);
							
							sel_index = boxTable.getSelectedRow();
							// Relies on the row index matching the list index.
							cur_apn = (APNEvent) netConnList.get(sel_index);
							log.info("the search net cur_apn.getProfType()=" + cur_apn.getProfType() + "  " + cur_apn.toString());
							
							// Outside the TATA and ACL builds the default/read-only rules apply
							// only when SettingDefBtn is "true"; otherwise delete is also enabled
							// and the set-default text is left unchanged.
							if (!PublicConfig.productionTATA && !PublicConfig.productionACL)
							{
								if ("true".equals(Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "SettingDefBtn"))){
									
									// The default profile cannot be edited or deleted, and the
									// button switches to its cancel-default text;
									// set_def_button_on_click compares this text to decide whether
									// to set or clear.
									if(cur_apn.getDefault()){
										delet_button.setEnabled(false);
										edit_button.setEnabled(false);
										set_def_button.setText(lb.getsettings_op_language_canceldefault_txt());
										
									}else{
										
										// Read-only profiles cannot be edited or deleted.
										if (cur_apn.isReadOnly()) {
											delet_button.setEnabled(false);
											edit_button.setEnabled(false);
										}else {
											delet_button.setEnabled(true);
											edit_button.setEnabled(true);
										}
										set_def_button.setText(lb.getsettings_op_language_setdefault_txt());
									}
								}
								else {
									delet_button.setEnabled(true);
								}
								
							}else{
								
								// Same rules for the TATA and ACL builds, except the cancel text
								// is a fixed English string.
								if(cur_apn.getDefault()){
									delet_button.setEnabled(false);
									edit_button.setEnabled(false);
									set_def_button.setText("Cancel Default");
									
								} else{
									
									if (cur_apn.isReadOnly()) {
										delet_button.setEnabled(false);
										edit_button.setEnabled(false);
									}else {
										delet_button.setEnabled(true);
										edit_button.setEnabled(true);
									}
									
									set_def_button.setText(lb.getsettings_op_language_setdefault_txt());
								}
								
							}
						} else {
							edit_button.setEnabled(false);
							delet_button.setEnabled(false);
							set_def_button.setEnabled(false);
							cur_apn = null;
						}
					}
				});
		
		new_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { 
				new_button_on_click();
			}
		});
		
		edit_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { 
				edit_button_on_click();
			}
		});
		
		delet_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { 
				delet_button_on_click();
			}
		});
		
		set_def_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				set_def_button_on_click();
			}
		});
		
		pre_def_button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { 
				pre_def_button_on_click(); 
			}
		});
		
		// Four buttons share one fixed size; set-default is fixed at 130 by 25 instead.
		setButtonSize(new_button);
		setButtonSize(edit_button); 
		setButtonSize(delet_button); 
		setButtonSize(pre_def_button);
		
		
		set_def_button.setPreferredSize(new Dimension(130, 25));
		set_def_button.setMaximumSize(new Dimension(130, 25));
		set_def_button.setMinimumSize(new Dimension(130, 25));
		
		buttonPanel.add(new_button);
		// The predefined button is left out when HidePredefaultBtn is "true".
		if (!Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "HidePredefaultBtn").equals("true"))
		buttonPanel.add(pre_def_button);
		buttonPanel.add(edit_button);
		buttonPanel.add(delet_button);
		buttonPanel.add(set_def_button);
		
		buttonPanel.setBorder(new EmptyBorder(0,0,0,0));
		RTLJPanel nPanel = new RTLJPanel(null);
		panel.setBorder( new EmptyBorder(0, 8, 0, 8));
		panel.add(nPanel, BorderLayout.NORTH);
		// On Mac OS X 10.5 the scroll pane sits in WEST, so BorderLayout gives it its preferred
		// width instead of stretching it.
		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X") &&
				System.getProperty("os.version").indexOf("10.5") > -1) {
			panel.add(scrollPane, BorderLayout.WEST);
		} else {
			panel.add(scrollPane, BorderLayout.CENTER);
		}
		panel.add(buttonPanel, BorderLayout.SOUTH);
		
		return panel;
	}

	/**
	 * set Dimension of the given button
	 * @param button
	 */
	private void setButtonSize(JButton button) {
		// Preferred, maximum and minimum are set alike so the size stays fixed: 100 by 25
		// normally, 120 by 25 in ACL builds.
		if (!PublicConfig.productionACL) {
			button.setPreferredSize(new Dimension(100, 25));
			button.setMaximumSize(new Dimension(100, 25));
			button.setMinimumSize(new Dimension(100, 25));
		} else {
			button.setPreferredSize(new Dimension(120, 25));
			button.setMaximumSize(new Dimension(120, 25));
			button.setMinimumSize(new Dimension(120, 25));
		}
		
	}
	
	
	/**
	 * Rebuilds the whole table from the profile source, so in-memory list changes must already be
	 * in the file. Columns are a default marker, the network name and a blank. Example: profiles
	 * A, B (default), C give three rows with select_row 1, and row 1 shows the icon; with several
	 * defaults the last one wins.
	 */
	public void settablevalue() {
		DefaultTableModel myTableModel = new DefaultTableModel() {
			public boolean isCellEditable(int row, int column) {
				return false;
			}
		};
		Vector titleNames = new Vector();
		titleNames.add(lb.getsettings_op_language_setdefault_txt());
		titleNames.add(lb.getsettings_op_options_apn_op_apn_table_p_txt());
		titleNames.add("");
		myTableModel.setColumnIdentifiers(titleNames);
		if(initAPN == null) initAPN = new InitAPNManagement();
		netConnList = initAPN.getUserOrSystemProfile("Profiles/profile_list[@type=\"wan_dail\"]/Profile");
		String displayName;		
		// Reset so that no icon is drawn when no profile is default.
		select_row = -1;
		for(int i=0;i<netConnList.size();i++){
			APNEvent apn=(APNEvent)netConnList.get(i);
			
			displayName = apn.getNetworkName();
			
			if(apn.getDefault()){
				select_row = i;
			}
			Vector rowValue1 = new Vector();
			rowValue1.add("");
			rowValue1.add(displayName);
			rowValue1.add("");
			myTableModel.addRow(rowValue1);
		 }
		boxTable.setModel(myTableModel);
		// setModel rebuilds the columns from the new model, so the column 0 renderer and widths
		// must be applied again after it.
		boxTable.getColumnModel().getColumn(0).setCellRenderer(new MyTableCellRenderer());
		boxTable.getColumnModel().getColumn(0).setPreferredWidth(120);
		boxTable.getColumnModel().getColumn(0).setMaxWidth(140);
	}
	
	private String  imagepath;
	/**
	 * Attached only to column 0; each call builds a new label showing the icon only for row
	 * select_row, with a background that follows the selection colors.
	 */
	class MyTableCellRenderer extends JLabel implements TableCellRenderer {
		public MyTableCellRenderer() {
			
		}

		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {
			JLabel label = null;
		
				if ((row == select_row) && (column == 0) ) {
					ImageIcon icon = new ImageIcon(imagepath);
									
					label = new  JLabel(icon);					
					label.setOpaque(true);
				}else{
					label = new JLabel("");
					label.setOpaque(true);
					
				}

				if (isSelected) {
					label.setBackground(ChangeColor.getColor(cb.gettable_select_background_color()));
				} else {
					label.setBackground(ChangeColor.getColor(cb.gettable_background_color_1()));
				}
			
			
			return label;

		}
	}


	AppFrame frame;

	/**
	 * here used for new connection
	 */
	private void new_button_on_click() {
		// A null profile asks the dialog for a new one; a null result leaves everything unchanged.
		cur_apn = ApnEditDialog.showApnDiaglog(frame, null);
		if (cur_apn != null) {
			log.info("successful created a new apn:" + cur_apn.toString());
			// The new profile goes through NewAPN rather than the file rewrite; the reload then
			// shows it in the table.
			new NewAPN().createAPN(cur_apn);
			settablevalue();
			udpateappframe();
		}
	}
	private void edit_button_on_click() {
		int selectedRow = boxTable.getSelectedRow();
		// The edited profile is removed and appended at the end, so it moves to the last row:
		// editing row 0 of A, B, C gives B, C, A'.
		APNEvent apn_old = (APNEvent)netConnList.get(selectedRow);
		cur_apn = ApnEditDialog.showApnDiaglog(frame, apn_old);
		
		if (cur_apn != null) {
			
			log.info("the apn after edit is :" + cur_apn.toString());
			netConnList.remove(selectedRow);
			netConnList.add(cur_apn);
			// The file must be reset before createxml appends, or the rewritten profiles would be
			// added to the old ones.
			removeallxml();
			createxml();
			settablevalue();
			udpateappframe();
		}
	}
	private void delet_button_on_click() {
				
		if(boxTable.getSelectedRow() == -1)
			return ;
		// Reads through sel_index from the last selection event, while the removal below uses the
		// current selected row.
		cur_apn = (APNEvent)netConnList.get(sel_index);
		
		 // Read-only profiles are never deleted; the method returns without asking.
		 if (cur_apn.isReadOnly()) {
			return;
		 }
		
		int dlg_ret;
		dlg_ret = JUTPSOptionDialog.showConfirmDialog(frame, lb.getsettings_op_apn_del_profile_txt(), lb.getsettings_op_apn_suggest1_txt(), JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE);
		
		int ret = 0;
		int result = 0;
		int selectedRow = boxTable.getSelectedRow();
		// Only a Yes answer removes the profile and rewrites the file.
		if (dlg_ret == JOptionPane.YES_OPTION) {
			log.info("delete apn :" + cur_apn.toString());
			netConnList.remove(selectedRow);
			removeallxml();
			createxml();
			settablevalue();
			udpateappframe();
		} else {
			return;
		}	
	}
	
	/**
	 * Clears the old default, then sets or clears the selected row according to the button text.
	 * Example: with select_row 1 and row 2 selected under the set-default text, row 1 becomes
	 * false and row 2 true, and the reload sets select_row to 2. If the selected row is the
	 * default, the text is cancel-default, both flags become false and select_row becomes -1.
	 */
	private void set_def_button_on_click() {
		// The file is reset first, and createxml rewrites every profile with the updated flags.
		removeallxml();
		if (select_row > -1) {
			((APNEvent)netConnList.get(select_row)).setDefault(false);
		}
			
		int i = boxTable.getSelectedRow();
	
		if (set_def_button.getText().equalsIgnoreCase(lb.getsettings_op_language_setdefault_txt())) {
			((APNEvent)netConnList.get(i)).setDefault(true);
		} else {
			((APNEvent)netConnList.get(i)).setDefault(false);
		}
		
		
		createxml();
		settablevalue();
		udpateappframe();
		
	}
	
	/**
	 * Gives the main frame's connection combo box a fresh AModel and selects the default row; with
	 * no default it picks index 0 in TATA builds and otherwise the last index, e.g. 2 for three
	 * profiles.
	 */
	private void udpateappframe(){

		AppFrame frame = AppFrame.getAppFrameInit();
		// Nothing is refreshed when the main frame has no connection combo box.
		if (frame.connComboBox != null) {
			
			frame.connComboBox.setModel(frame.new AModel()); 
			
			if(select_row != -1){
				frame.connComboBox.setSelectedIndex(select_row);
			} 
			else 
			{
				if (PublicConfig.productionTATA) {
					frame.connComboBox.setSelectedIndex(0);
				} else {
					frame.connComboBox.setSelectedIndex(netConnList.size() - 1);
				}
			}
			 

		}
	}
	
	
	private void pre_def_button_on_click() {
		// A null result from the predefined dialog means nothing is added.
		cur_apn = ApnPredefDialog.showApnDiaglog(frame);

		if (cur_apn != null) {
			
			log.info("the predefined apn is :" + cur_apn.toString());
			
			new NewAPN().createAPN(cur_apn);
			settablevalue();
			udpateappframe();
		}
	}
	
	
/**
 * Overwrites the user file with an empty wan_dail profile list; failures are only logged, and
 * callers go on to createxml.
 */
private void removeallxml(){
	try{
		XMLTool.setImportExport(true);
		XMLTool.createNewFile(localdatapath,"<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Profiles type=\"Profile\">\n<profile_list type=\"wan_dail\">\n</profile_list>\n</Profiles>\n");
	}catch(Exception e){
		log.error("call removeallxml() failed:" + e.toString());
	}
}

private void createxml(){
 	
	for(int i=0;i<netConnList.size();i++){
		APNEvent apn=(APNEvent)netConnList.get(i);
        
		// Values must follow the order of ConfigInterface.APN_PROPERTIES_NAME_REQUEST; name,
		// username, password and APN pass through PduPack.gb2unicode, and flags become strings
		// through APNEvent.booleanToString or toString.
		String[] properties={PduPack.gb2unicode(apn.getNetworkName()),apn.getProfType(),APNEvent.booleanToString(apn.isReadOnly()),
				apn.getDevice(),PduPack.gb2unicode(apn.getUsername()),PduPack.gb2unicode(apn.getPassword()),apn.getPhoneNumber(),
				APNEvent.booleanToString(apn.isApnFlag()),PduPack.gb2unicode(apn.getApn()),APNEvent.booleanToString(apn.isChap()),APNEvent.booleanToString(apn.isPap()),
				apn.getIp(),apn.getDnsPreferred(),apn.getDnsStandby(),apn.getWinsPreferred(),apn.getWinsStandby(),apn.getImsi(),apn.getPopusername(),
				apn.getRemember(),apn.getDefault().toString(),apn.getauthtype(),apn.getIpaddrType()};		
		XMLTool.setImportExport(true);
		try {
			// The file is opened again for each profile; a failure is logged and the loop goes on
			// to the next profile.
			XMLTool localTool = new XMLTool(localdatapath,"Profiles");
			localTool.createChildNodeMultiPropertiesValueByXpath("Profiles/profile_list[@type=\"wan_dail\"]","Profile", 
					ConfigInterface.APN_PROPERTIES_NAME_REQUEST, properties);
		} catch (Exception e) {
			log.error("call createxml() failed:" + e.toString());
		}
	  }
 }
}
