/*
 * Builds a Swing settings panel where the user picks automatic or manual network selection, runs a
 * manual network search and registers on a chosen network. Construction reads the current
 * registration info from NetCommService, which can preselect manual mode and show the registered
 * operator. The search button runs RegisterFashionChoice.searchNetworkManual on a worker thread,
 * then installs a new table model on the event thread together with registCodes and rowIndexes.
 * The selection listener and the register button both map the selected row through rowIndexes into
 * that last search result, so a search must come before registration. Registration runs on another
 * worker thread and can fall back to automatic search if it fails.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.network.NetworkTypeChoice;
import com.peldavia.phonepad.business.network.RegisterFashionChoice;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.model.NetworkBean;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.ShowInfoDialog;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJRadioButton;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class NetSearchPanel extends RTLJPanel {
	/**
	 * Supplies every visible label and message; cb supplies colors and the net_state_display flag
	 * that decides whether a status column exists.
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Shared by all panels; its channel order becomes the network type of each new NetworkBean in
	 * the constructor.
	 */
	private static NetworkTypeChoice nt = new NetworkTypeChoice();

	/**
	 * Replaced by every getinstance call, so it refers to the most recently built panel.
	 */
	public static NetSearchPanel mnetpanel;

	/**
	 * Static, so it outlives a panel. initPanel fills it with four fields parsed from quoted
	 * registration info. It is nulled when the info does not start with "1", when the automatic
	 * radio is chosen, and in refreshState. While non-null, a new panel shows one
	 * registered-operator row.
	 */
	public static List listProvider = null;

	private static LogConfig log = Log.getLog(NetSearchPanel.class);
	
	/**
	 * Performs the blocking manual search and the registration call, both from worker threads.
	 */
	private RegisterFashionChoice rfc;

	/**
	 * Assigned by the register worker from entry 3 of the last search result; it starts null.
	 */
	private List operatorValue = null;
	
	/**
	 * Assigned by the register worker from entry 4 of the last search result; it starts null.
	 */
	private List operatorMode = null;

	/**
	 * Singleton that is the only source of the registration info string read here.
	 */
	private NetCommService netCommService;

	/**
	 * Re-read by the register worker up to five times, once per second, until it contains a double
	 * quote.
	 */
	private String registerInfo;
	

	/**
	 * Holds the last manual search result (setOperatorName/getOperatorName) and the last
	 * registration outcome.
	 */
	private NetworkBean nb;

	/**
	 * First field of listProvider; it is only stored here, and info2 holds the second.
	 */
	private String info1;
	
	private String info2;
	
	private JRadioButton autoSearchRadio;
	
	private JRadioButton manualSearchRadio;

	private JButton refresh_button;

	private JButton register_button;

	/**
	 * Its model is replaced on each search, registration, radio change and refreshpanel call. The
	 * selection listener is attached to the selection model, not the table model, so it survives
	 * those swaps.
	 */
	public JTable boxTable;

	/**
	 * Registration status codes from entry 0 of the last search. Set only on the event thread
	 * after a search. It stays null until then, which keeps the register button disabled.
	 */
	List registCodes;

	// Index into the last manual search result for each row of the searched table.
	private List rowIndexes = new ArrayList();
	/**
	 * Outcome of the last registerResult call, read back from nb.
	 */
	private boolean flag ;
	
	/**
	 * Owner of the searching, registering and success dialogs.
	 */
	public AppFrame appFrame;
	
	/**
	 * nb, rfc and netCommService must be set before initPanel, which reads netCommService right
	 * away and wires listeners that use nb and rfc.
	 */
	public NetSearchPanel(AppFrame frame) {
		nb=new NetworkBean();
		rfc=new RegisterFashionChoice();
		nb.setNetworkType(nt.getOrderByChannelBean());
		flag=false;
		netCommService = NetCommService.getInstance();
		this.appFrame = frame;
		
		initPanel();
	}

	/**
	 * Always builds a new panel rather than reusing one, and records it in the static mnetpanel.
	 */
	public static NetSearchPanel getinstance(AppFrame appFrame) {
		mnetpanel = new NetSearchPanel(appFrame);
		return mnetpanel;
	}

	/**
	 * Builds the radios (north), the network table (center) and the two buttons (south), restores
	 * manual-mode state from the device, and wires every listener.
	 */
	private void initPanel() {
		this.setLayout(new BorderLayout());
		// north panel
		RTLJPanel northPanel = new RTLJPanel(new GridLayout(2, 1));

		autoSearchRadio = new RTLJRadioButton(lb.getsettings_op_options_network_nettype_auto_search_txt());
		autoSearchRadio.setSize(200, 26);
		autoSearchRadio.setFont(Tools.setFont());
		autoSearchRadio.addActionListener(new RadioButtonAction());
		manualSearchRadio = new RTLJRadioButton(lb.getsettings_op_options_network_nettype_manual_search_txt());
		manualSearchRadio.setSize(200, 26);
		manualSearchRadio.setFont(Tools.setFont());
		manualSearchRadio.addActionListener(new RadioButtonAction());
		autoSearchRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		manualSearchRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		autoSearchRadio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		manualSearchRadio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(autoSearchRadio);
		buttonGroup.add(manualSearchRadio);
		northPanel.add(autoSearchRadio);
		northPanel.add(manualSearchRadio);
		// Automatic is the default; it is replaced below only when registration info starts with
		// "1".
		autoSearchRadio.setSelected(true);
		manualSearchRadio.setSelected(false);

		// center panel
		RTLJPanel centerPanel = new RTLJPanel(new BorderLayout());

		// Read-only cells, so rows can only be selected.
		DefaultTableModel boxModel = new DefaultTableModel() {
			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		};
		Vector colNamesV = new Vector();
		colNamesV.add(lb.getsettings_op_options_network_nettype_operator_txt());
		colNamesV.add(lb.getsettings_op_options_network_nettypes_txt());
		// A value of "0" (after trimming) hides the registration-status column; any other value
		// adds it. So "0" gives three headers (operator, type, blank) and anything else gives
		// four.
		String netStateDisplay = cb.getNet_state_display().trim();
		if (!"0".equalsIgnoreCase(netStateDisplay)) {
			colNamesV.add(lb.getsettings_op_options_network_regist_status_txt());
		}
		colNamesV.add("");

		boxModel.setColumnIdentifiers(colNamesV);

		// refresh button
		refresh_button = new JButton(lb.getsms_op_mouse_righkeyt_menu_search_txt());
		GetButtonBackground.setButtonBackground(refresh_button);
		refresh_button.setFont(Tools.setFont());

		// register button
		register_button = new JButton(lb.getstk_btn_select_txt());
		GetButtonBackground.setButtonBackground(register_button);
		register_button.setFont(Tools.setFont());

		// Both buttons start disabled; only the device-state checks below or a table selection
		// enable them.
		refresh_button.setEnabled(false);
		register_button.setEnabled(false);

		// With no current server, no registration info is read and both buttons stay disabled.
		if (MutiDeviceService.curServer == null) {

		} else {
		// Each of these three empty branches skips reading registration info: a PIN state
		// containing pinStateFlag3, a CONNECTED connection, or an NCK-locked state. Automatic
		// stays selected and both buttons stay off.
		if(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag3)){
			
		}else if(ConInfo.conFlag == ConStatus.CONNECTED){
			
		}else if(PublicConfig.NckStatus.equalsIgnoreCase(PublicConfig.NckLocked)){
			
		}else {
			// An empty string changes nothing, so a listProvider left by an earlier panel still
			// produces the registered row below.
			String info = netCommService.getRegisterInfo();
			if(!"".equals(info)){
				// A leading "1" selects manual mode and enables both buttons. Any other first
				// character clears listProvider.
				if ("1".equals(info.substring(0,1))) {
					manualSearchRadio.setSelected(true);
					refresh_button.setEnabled(true);
					register_button.setEnabled(true);
					GetButtonBackground.setButtonBackground(refresh_button);
					GetButtonBackground.setButtonBackground(register_button);
					try {
					// Parsed only when the info contains a double quote. Quotes are stripped, the
					// text is split on commas, and the first four fields are kept. For example,
					// 1,0,"12345",2 gives fields 1, 0, 12345 and 2, so the operator number is
					// 12345 and the net type is 2. With fewer than four fields the index error is
					// logged, and a partly filled list is left behind.
					if(info.indexOf("\"")>-1) {
					listProvider = new ArrayList();
					info=info.replace("\"", "");
					String sp[] = info.split(",");

					listProvider.add(sp[0]);
					listProvider.add(sp[1]);

					listProvider.add(sp[2]);
					listProvider.add(sp[3]);
					}
					}catch (Exception e) {
						log.error("net search panel initPanel() error1:"+e.toString());
					}
				} else {
					listProvider = null;
				}	
			}
			// A partly filled list makes the get calls below throw; the catch at the end of this
			// block logs that and leaves the table empty.
			if (listProvider != null) {
				Vector v = new Vector();

				try{
				info1 = listProvider.get(0).toString();
				info2 = listProvider.get(1).toString();

				String operatorNumber = listProvider.get(2).toString();
				String net = listProvider.get(3).toString();
				String G2=null;
				String G3="(3G)";
			 G2="(2G)";
				// The operator number is turned into a display name from customization. Net "0"
				// appends (2G); every other value appends (3G). For example, net "2" with a name X
				// shows X(3G).
				String operatorName = CustomizeInit.getOperatorNameByNumber(operatorNumber);
				if (net.equals("0")) {
					v.add(operatorName +G2);
				} else {
					v.add(operatorName+G3);
				}
				// The status cell is added only when its header was added, so the row matches the
				// columns.
				if (!"0".equalsIgnoreCase(netStateDisplay)) {
					v.add(lb.getother_registered_txt());// registered
				}
				boxModel.addRow(v);
				operatorValue.add(operatorNumber);
				operatorMode.add(net);
				}catch (RuntimeException e) {
					log.info("net search panel initPanel() error2:"+e.toString());
				}
			}

			
		}
		}
		// table
		boxTable = new RTLJTable(boxModel);
		// A freshly created table has no selection, so this check disables the register button
		// even when manual mode enabled it above.
		log.info("the search net table has select : ["+boxTable.getSelectedRow()+"]");
		if(boxTable.getSelectedRow()>-1){
			register_button.setEnabled(true);
		}else{
			register_button.setEnabled(false);
		}
		GetButtonBackground.setButtonBackground(register_button);
		GetButtonBackground.setButtonBackground(refresh_button);
		boxTable.setAutoscrolls(false);
		boxTable.setColumnSelectionAllowed(false);
		boxTable.setShowHorizontalLines(false);
		boxTable.setShowVerticalLines(false);
		boxTable.getTableHeader().setBackground(ChangeColor.getColor(cb.getTable_header_Background()));
		boxTable.getTableHeader().setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
		boxTable.getTableHeader().setReorderingAllowed(false);
		boxTable.setBackground(ChangeColor.getColor(cb.gettable_background_color_1()));
		boxTable.setForeground(ChangeColor.getColor(cb.gettable_foreground_color_1()));
		// The table asks for a 485 by 400 viewport inside the scroll pane.
		boxTable.setPreferredScrollableViewportSize(new Dimension(485, 400));
		
		boxTable.setSelectionBackground(ChangeColor.getColor(cb.gettable_select_background_color()));
		boxTable.setSelectionForeground(ChangeColor.getColor(cb.gettable_select_foreground_color()));
		// The grid is shown only when table_line_show equals "true", ignoring case.
		if((cb.gettable_line_show().equalsIgnoreCase("true"))){
			boxTable.setShowGrid(true);
		}else{
			boxTable.setShowGrid(false);
		}
		boxTable.setGridColor(ChangeColor.getColor(cb.gettable_line_color()));
		
		boxTable.updateUI();
		boxTable.repaint();
		JScrollPane scrollPane = new RTLJScrollPane(boxTable);	
		// Custom scroll bar UIs are installed only outside Mac OS X, and only when the skin type
		// is not skin_custom_enable.
		if(!(System.getProperty("os.name").equalsIgnoreCase("Mac OS X") ||SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))){
			JScrollBar jScrollBar = scrollPane.getHorizontalScrollBar();
			JScrollBar jSetScrollBar = scrollPane.getVerticalScrollBar();
	
			VScrollBarUI vUI = new VScrollBarUI();
			HScrollBarUI hUI = new HScrollBarUI();
	
			jScrollBar.setUI(vUI);
			jSetScrollBar.setUI(hUI);
		}
		scrollPane.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_border()),
				1, true));
		scrollPane.getViewport().setBackground(
	                ChangeColor.getColor(CustomizeInit.getCustomizeBean().getscroll_panel_view_port_background_1()));
		centerPanel.add(scrollPane);
		centerPanel.setBorder(new EmptyBorder(5, 8, 8, 8));
		scrollPane.setViewportView(boxTable);

		// south panel
		
		JPanel southPanel=null;
		
		 // In LTR layout the buttons are right-aligned, otherwise left-aligned, with 12-pixel
		 // gaps.
		 if(lb != null) {
		if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
			southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
		} else {
			southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
		}	 
		 }
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		// Starts a manual network search; a click does nothing when no current server exists.
		refresh_button.addActionListener(new ActionListener() {
			/**
			 * search net
			 */
			@Override
			public void actionPerformed(ActionEvent event) {

				if (MutiDeviceService.curServer == null) {
				} else {
					
					// A fresh model is filled off the event thread and swapped in only when
					// complete, so the visible table is never half-built.
					final DefaultTableModel refreshModel = new DefaultTableModel() {
						@Override
						public boolean isCellEditable(int rowIndex, int columnIndex) {
							return false;
						}
					};
					final Vector coln = new Vector();
					coln.add(NetSearchPanel.this.lb.getsettings_op_options_network_nettype_operator_txt());
					coln.add(NetSearchPanel.this.lb.getsettings_op_options_network_nettypes_txt());
					String netStateDisplay = NetSearchPanel.this.cb.getNet_state_display().trim();
					if (!"0".equalsIgnoreCase(netStateDisplay)) {
						coln.add(NetSearchPanel.this.lb.getsettings_op_options_network_regist_status_txt());
					}
					coln.add("");


					// Created now; the event-thread runnable below hides and disposes it when the
					// search ends.
					final ShowInfoDialog searchingDialog = ShowInfoDialog.getShowInfoDialog(NetSearchPanel.this.appFrame, null,
							NetSearchPanel.this.lb.getsettings_op_options_network_searching_txt(),
							NetSearchPanel.this.cb.getimages_wait(), "");
					

					// The blocking search runs off the event thread so the UI stays responsive
					// while the searching dialog is up.
					new Thread(new Runnable() {

						@Override
						public void run() {
							// Stored in nb so the register worker later reads the same result that
							// the table rows were built from.
							nb.setOperatorName(rfc.searchNetworkManual(1));
							// rows records, for each table row in order, its index in the search
							// result. found is a one-element array so the code list can be handed
							// to the event-thread runnable.
							final List rows = new ArrayList();
							final List[] found = new List[1];
							try {
								List list = nb.getOperatorName();
								refreshModel.setColumnIdentifiers(coln);
								
							// Only a result with more than four entries fills the table; otherwise
							// the model keeps just its headers. Entries 0, 1 and 4 are used here
							// as status codes, names and network types.
							if(list.size()>4){
								String netStateDisplay = cb.getNet_state_display().trim();
								boolean f=false;
								if (!"0".equalsIgnoreCase(netStateDisplay)) {
									f=true;
								}
								// Handed to the field on the event thread, because the selection
								// listener reads it to decide whether the register button may be enabled.
								List registCodes = (List) list.get(0); //register
								found[0] = registCodes;
								List names = (List) list.get(1);//names
								List netTypes = (List) list.get(4);//gprs umts
								
								// one table row per network: name, GPRS/UMTS, registration status
								for (int i = 0; i < registCodes.size(); i++) {
									// In productionMMX mode the rows are filtered by the device
									// network mode. Type 0 (GPRS) is kept for mode "0" or "5",
									// type 2 (UMTS) for mode "1" or "5", and other types are
									// dropped. For example, mode "1" with types [0, 2] keeps only
									// index 1, so rows becomes [1] and table row 0 maps to result
									// index 1.
									if(PublicConfig.productionMMX){
								              String net = NetCommService.getInstance().getNetworkMode();  
								              Vector v = new Vector();
								              v.add(names.get(i).toString());
								              // A non-numeric type throws NumberFormatException.
								              // The catch below ends the loop, but the rows added
								              // before it are still published.
								              int netType=Integer.parseInt(netTypes.get(i).toString());
								              if (netType == 0) {
							                    v.add("GPRS");
							                    if (("0".equals(net)) || ("5".equals(net))){
							                    	rows.add(i);
								                	                    // Status codes are mapped to text: "0" unknown, "1"
								                	                    // available, "2" registered ("Current" in
								                	                    // productionACL), "3" forbidden. Any other code is
								                	                    // shown as is.
								                	                    String regist_result = registCodes.get(i).toString();

								                                        if("0".equals(regist_result)){
								                                        	regist_result=lb.getUnknown();
								                                        }else if ("1".equals(regist_result))
								                                        {
								                                        	regist_result = lb.getsettings_op_options_network_regist_available_txt();
							                                            } 
								                                        else if ("2".equals(regist_result))
								                                        {
								                                        	String regist_available_cur="";
								                                        	if(PublicConfig.productionACL){
								                                        		regist_available_cur="Current";
								                                        	}else{
								                                        		regist_available_cur=lb.getother_registered_txt();
								                                        	}
								                                            regist_result = regist_available_cur;
							                                            }
								                                        else if ("3".equals(regist_result))
								                                        {
								                                        	regist_result = lb.getsettings_op_options_network_regist_forbidden_txt();
							                                            }
								                                        v.add(regist_result);
								                                        refreshModel.addRow(v);
							                                          }
								                   } else if (netType == 2) {
							                          v.add("UMTS");
							                          if (("1".equals(net)) || ("5".equals(net))) {
							                          	rows.add(i);
								                                        String regist_result = registCodes.get(i).toString();

								                                        if("0".equals(regist_result)){
								                                        	regist_result=lb.getUnknown();
								                                        }else if ("1".equals(regist_result))
								                                        {
								                                        	regist_result = lb.getsettings_op_options_network_regist_available_txt();
							                                            } 
								                                        else if ("2".equals(regist_result))
								                                        {
								                                        	String regist_available_cur="";
								                                        	if(PublicConfig.productionACL){
								                                        		regist_available_cur="Current";
								                                        	}else{
								                                        		regist_available_cur=lb.getother_registered_txt();
								                                        	}
								                                            regist_result = regist_available_cur;
							                                            }
								                                        else if ("3".equals(regist_result))
								                                        {
								                                        	regist_result = lb.getsettings_op_options_network_regist_forbidden_txt();
							                                            }
								                                        v.add(regist_result);
								                                        refreshModel.addRow(v);
							                          }
								               }
							              }
							             else{
							             	// Unfiltered mode adds every network, so rows lists 0,
							             	// 1, 2 and so on, and each table row index equals its
							             	// result index. Types other than 0 or 2 add no type
							             	// text.
							             	rows.add(i);
							                              	 Vector v = new Vector();
							                              v.add(names.get(i).toString());
							                              int netType=Integer.parseInt(netTypes.get(i).toString());
							                              if (netType == 0) {
								                                  v.add("GPRS");
							                              } else if (netType == 2) {
								                                    v.add("UMTS");
							                              }
							                              
								                                        String regist_result = registCodes.get(i).toString();

								                                        if("0".equals(regist_result)){
								                                        	regist_result=lb.getUnknown();
								                                        }else if ("1".equals(regist_result))
								                                        {
								                                        	regist_result = lb.getsettings_op_options_network_regist_available_txt();
							                                            } 
								                                        else if ("2".equals(regist_result))
								                                        {
								                                        	String regist_available_cur="";
								                                        	if(PublicConfig.productionACL){
								                                        		regist_available_cur="Current";
								                                        	}else{
								                                        		regist_available_cur=lb.getother_registered_txt();
								                                        	}
								                                            regist_result = regist_available_cur;
							                                            }
								                                        else if ("3".equals(regist_result))
								                                        {
								                                        	regist_result = lb.getsettings_op_options_network_regist_forbidden_txt();
							                                            }
								                                        v.add(regist_result);
								                                        refreshModel.addRow(v);
							                          }
								         }			                         
								}
			                         
						    } catch (Exception e) {
								// Any failure lands here, including a result that is too short to
								// cast or a parse error; it is only logged.
								log.info("the device has not sim:"+e.toString());			                     
				        	 }
							// The fields and the model change together on the event thread, so the
							// selection listener always reads codes that match the table it
							// indexes.
							SwingUtilities.invokeLater(new Runnable() {
								@Override
								public void run() {
									// Set before setModel, because replacing the model clears the
									// selection and can fire the selection listener, which reads
									// these two fields.
									registCodes = found[0];
									rowIndexes = rows;
							boxTable.setModel(refreshModel);
			                // Single selection means exactly one row maps to the network that will
			                // be registered.
			                boxTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			               
			                register_button.updateUI();
							searchingDialog.setVisible(false);
							searchingDialog.dispose();
								}
							});
						}
					}).start();
								
					// Runs right after the thread starts, before the search has finished.
					GetButtonBackground.setButtonBackground(register_button);
					GetButtonBackground.setButtonBackground(refresh_button);
				}
			}
		});
		// The register button is enabled only when all of these hold: a current server exists, the
		// PIN state is pinForbid or pinPukNotRequest, the connection is not CONNECTED, a row is
		// selected, a search has run, and the row's status code is not "3". For example, with row
		// 0 selected, rowIndexes [1] and registCodes ["1", "3"], code "3" disables it.
		boxTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			@Override
			public void valueChanged(ListSelectionEvent event) {
				log.info("the search net table has select :"+boxTable.getSelectedRow()+"]");
				if (MutiDeviceService.curServer == null) {
					register_button.setEnabled(false);
				} else {
					if ((PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinForbid) || 
                            PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinPukNotRequest)) && ConInfo.conFlag != ConStatus.CONNECTED) {

                    // registCodes is null until a manual search finishes, so the
                    // registered-operator row built at startup can never enable registration.
                    if(boxTable.getSelectedRow()>-1 && registCodes != null){
						// The selected row is mapped through rowIndexes to its index in registCodes,
						// which is filled by the last manual search.
						String registStatus=registCodes.get(((Integer) rowIndexes.get(boxTable.getSelectedRow())).intValue()).toString();

						if ("3".equals(registStatus)) {
							register_button.setEnabled(false);
						} else {
							register_button.setEnabled(true);
						}
				    }
                    else
                       {
                    	register_button.setEnabled(false);
                    	
                       }

					// In this device state any selection change enables searching, whichever radio
					// is selected.
					refresh_button.setEnabled(true);
					GetButtonBackground.setButtonBackground(register_button);
					GetButtonBackground.setButtonBackground(refresh_button);

					} else {
					
						register_button.setEnabled(false);
					
					}

				}

			}
		});
		// Registers on the selected network; it does nothing without a current server or without a
		// selected row.
		register_button.addActionListener(new ActionListener() {
			/**
			 * register network
			 */
			@Override
			public void actionPerformed(ActionEvent event) {
				if (MutiDeviceService.curServer == null) {
				}else if(boxTable.getSelectedRow()<0){
				}
				else {
					// First read, done on the event thread; the worker then polls for up to five
					// more reads.
					registerInfo=netCommService.getRegisterInfo();
					log.info("registerInfo==-----------------------------"+registerInfo);
					final ShowInfoDialog registeringDialog = ShowInfoDialog.getShowInfoDialog(appFrame, null,
							lb.getsettings_op_options_network_regist_txt(), cb.getimages_wait(), "");
					new Thread(new Runnable() {
						@Override
						public void run() {
							// Polls once per second until the info contains a double quote, giving
							// up after five sleeps. For example, if the quote appears on the third
							// read, the loop breaks with count 2 after about two seconds.
							int count=0;
							while(true){
								if(count<5){
									if(registerInfo.indexOf("\"")>-1){
										break;
									}
									try {
										Thread.sleep(1000);
										registerInfo=netCommService.getRegisterInfo();
										log.info(count+"registerInfo==-----------------------------"+registerInfo);
										
									} catch (InterruptedException e) {
										log.info(e.toString());
									}
								}else{
									break;
								}
								count=count+1;
							}
							
							// Entries 3 and 4 come from the same result the table rows were built
							// from, because the search stored it in nb.
							List list = nb.getOperatorName();
							
							// Indexes 3 and 4 of the last manual search result hold the operator
							// values and modes. The selected table row, mapped through rowIndexes,
							// picks one of each, and they
							// are joined with a comma. For example, value 12345 with mode 2 gives
							// "12345,2", which is passed to registerResult.
							operatorValue = (List) list.get(3);
							operatorMode = (List) list.get(4);
			                int selectRow=((Integer) rowIndexes.get(boxTable.getSelectedRow())).intValue();
				                String operatorNumber = operatorValue.get(selectRow).toString();
					                
				                String networkMode = operatorMode.get(selectRow).toString();	
				               
			                String networkName = operatorNumber + "," + networkMode;
			                // A fixed 20-second pause before registering, while the registering
			                // dialog stays up.
			                try {
								Thread.sleep(20000);
							} catch (Exception e) {							
								e.printStackTrace();
							}
							// The outcome is stored in nb and read back into flag, which selects
							// the failure or success path.
							nb.setRegisterResult(rfc.registerResult(networkName));
			                flag = nb.isRegisterResult();					
							log.info("if----"+flag);
							registeringDialog.setVisible(false);
							registeringDialog.dispose();
							// On failure, if manual_faild_to_auto is "true", automatic is
							// selected, both buttons are disabled and the table is cleared;
							// otherwise the user is asked to confirm. The Mac OS X branch also
							// starts an automatic search at once.
							if (!flag) {
								int op=0;
									// CommServerThread.currentSystem, not the os.name property,
									// picks this branch.
									if(CommServerThread.currentSystem.equals("Mac OS X")){
										String autoSearch=CustomizeInit.getCustomizeBean().getManual_faild_to_auto().toLowerCase();
										if("true".equals(autoSearch)){
											 autoSearchRadio.setSelected(true);
								                refresh_button.setEnabled(false);
								                register_button.setEnabled(false);
												final DefaultTableModel refreshModel = new DefaultTableModel();
												final Vector coln = new Vector();
												coln.add(lb.getsettings_op_options_network_nettype_operator_txt());
												coln.add(lb.getsettings_op_options_network_nettypes_txt());
												String netStateDisplay =cb.getNet_state_display().trim();
												if (!"0".equalsIgnoreCase(netStateDisplay)) {
													coln.add(lb.getsettings_op_options_network_regist_status_txt());
												}
												coln.add("");
												refreshModel.setColumnIdentifiers(coln);
												boxTable.setModel(refreshModel);
								                nb.searchNetworkAuto(0);		
										}else{
											Object[] options = { lb.gettxt_ok(), lb.gettxt_cancel() };
							                String message =lb.getsettings_op_options_network_confirm_reg_previous_networks_txt();
							                String title =  lb.getsettings_op_options_apn_op_del_prompt_txt();
							                   op =JUTPSOptionDialog.showConfirmDialog( appFrame, message, title,
							                    		null,JOptionPane.YES_NO_CANCEL_OPTION);		
										}
						                
									}else{
										String autoSearch=CustomizeInit.getCustomizeBean().getManual_faild_to_auto().toLowerCase();
										if("true".equals(autoSearch)){
											 autoSearchRadio.setSelected(true);
								                refresh_button.setEnabled(false);
								                register_button.setEnabled(false);
												final DefaultTableModel refreshModel = new DefaultTableModel();
												final Vector coln = new Vector();
												coln.add(lb.getsettings_op_options_network_nettype_operator_txt());
												coln.add(lb.getsettings_op_options_network_nettypes_txt());
												String netStateDisplay = cb.getNet_state_display().trim();
												if (!"0".equalsIgnoreCase(netStateDisplay)) {
													coln.add(lb.getsettings_op_options_network_regist_status_txt());
												}
												coln.add("");
												refreshModel.setColumnIdentifiers(coln);
												boxTable.setModel(refreshModel);		
										}else{
											Object[] options = { lb.gettxt_ok(), lb.gettxt_cancel() };
							                String message = lb.getsettings_op_options_network_confirm_reg_previous_networks_txt();
							                String title = lb.getsettings_op_options_apn_op_del_prompt_txt();
							                
							                op =JUTPSOptionDialog.showConfirmDialog(appFrame, message, title,
							                    		null,JOptionPane.YES_NO_CANCEL_OPTION);	
										}
						
									}
								    // op is still 0 when the automatic fallback branch ran, so
								    // that path reaches here too. On Mac OS X this means a second
								    // searchNetworkAuto(0). A dialog result of 0 also leads here.
								    if(op==0){
								        autoSearchRadio.setSelected(true);
								                refresh_button.setEnabled(false);
								                register_button.setEnabled(false);
												final DefaultTableModel refreshModel = new DefaultTableModel();
												final Vector coln = new Vector();
												coln.add(lb.getsettings_op_options_network_nettype_operator_txt());
												coln.add(lb.getsettings_op_options_network_nettypes_txt());
												String netStateDisplay = cb.getNet_state_display().trim();
												if (!"0".equalsIgnoreCase(netStateDisplay)) {
													coln.add(lb.getsettings_op_options_network_regist_status_txt());
												}
												coln.add("");
												refreshModel.setColumnIdentifiers(coln);
												boxTable.setModel(refreshModel);
								                nb.searchNetworkAuto(0);
								            }				
							} else {
								
								// registration succeeded
								final ShowInfoDialog successDialog = ShowInfoDialog.getShowInfoDialog(appFrame, null,
										lb.getsettings_op_options_network_registsucc_txt(), cb.getimages_hint_ok(), "");
								new Thread(new Runnable() {
									@Override
									public void run() {
										try {
											Thread.sleep(3000);
										} catch (InterruptedException e) {
											log.info(e.toString());
										}
										successDialog.setVisible(false);
										successDialog.dispose();
									}
								}).start();
								successDialog.setVisible(true);	
								// Clears the static listProvider so a later panel does not show a
								// stale registered row.
								refreshState();
							}
							// After success or failure alike, the table is left empty with its
							// headers, so a new search is needed before the next registration.
							final DefaultTableModel refreshModel = new DefaultTableModel();
							final Vector coln = new Vector();
							coln.add(lb.getsettings_op_options_network_nettype_operator_txt());
							coln.add(lb.getsettings_op_options_network_nettypes_txt());
							String netStateDisplay = cb.getNet_state_display().trim();
							if (!"0".equalsIgnoreCase(netStateDisplay)) {
								coln.add(lb.getsettings_op_options_network_regist_status_txt());
							}
							coln.add("");
							refreshModel.setColumnIdentifiers(coln);
							boxTable.setModel(refreshModel);
						}
					}).start();		
					// Shown after the worker starts; the worker hides and disposes it once
					// registerResult returns.
					registeringDialog.setVisible(true);
				}
			}
		});
		southPanel.add(refresh_button);
		southPanel.add(register_button);
		southPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		this.add(northPanel, BorderLayout.NORTH);
		// On Mac OS X 10.5 the table goes in the WEST region; every other version and system uses
		// CENTER.
		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
			if(System.getProperty("os.version").indexOf("10.5")>-1){
				this.add(centerPanel, BorderLayout.WEST);
			}else{
				this.add(centerPanel, BorderLayout.CENTER);	
			}
		} else {
			this.add(centerPanel, BorderLayout.CENTER);
		}
		this.add(southPanel, BorderLayout.SOUTH);
		
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		northPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		centerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		 // The panel and all three sub-panels share the NetWorkPanel_1 color.
		 this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		 boxTable.getTableHeader().setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
		}

	/**
	 * With a current server, this clears listProvider and restyles both buttons. It leaves the
	 * table and the radios unchanged.
	 */
	private void refreshState() {
		if (MutiDeviceService.curServer == null) {
		} else {

			final DefaultTableModel refreshModel = new DefaultTableModel() {
				@Override
				public boolean isCellEditable(int rowIndex, int columnIndex) {
					return false;
				}
			};
			final Vector coln = new Vector();
			coln.add(lb.getsettings_op_options_network_nettype_operator_txt());
			coln.add(lb.getsettings_op_options_network_nettypes_txt());
			String netStateDisplay = cb.getNet_state_display().trim();
			if (!"0".equalsIgnoreCase(netStateDisplay)) {
				coln.add(lb.getsettings_op_options_network_regist_status_txt());
			}
			coln.add("");
			listProvider = null;
			GetButtonBackground.setButtonBackground(register_button);
			GetButtonBackground.setButtonBackground(refresh_button);
		}
	}

	
	/**
	 * Resets the panel to automatic with an empty table, then enables or disables the controls
	 * from the device state. It can be called after construction to resync the panel.
	 */
	public void refreshpanel() {
		log.debug("get into netsearch panel: refreshpanel");
	    autoSearchRadio.setSelected(true);
		manualSearchRadio.setSelected(false);
		final DefaultTableModel refreshModel = new DefaultTableModel() {
			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return false;
			}
		};
		final Vector coln = new Vector();
		coln.add(lb.getsettings_op_options_network_nettype_operator_txt());
		coln.add(lb.getsettings_op_options_network_nettypes_txt());
		String netStateDisplay = cb.getNet_state_display().trim();
		if (!"0".equalsIgnoreCase(netStateDisplay)) {
			coln.add(lb.getsettings_op_options_network_regist_status_txt());
		}
		coln.add("");
		refreshModel.setColumnIdentifiers(coln);
		boxTable.setModel(refreshModel);
        
		// Uses the same PIN and connection test as the selection listener, and also requires the
		// NCK not to be locked.
		if (MutiDeviceService.curServer == null) {

		} else if ((PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinForbid) || PublicConfig.PinStatus
				.equalsIgnoreCase(PublicConfig.pinPukNotRequest))
				&& ConInfo.conFlag != ConStatus.CONNECTED && !PublicConfig.NckStatus.equalsIgnoreCase(PublicConfig.NckLocked)) {
			
			autoSearchRadio.setEnabled(true);
			manualSearchRadio.setEnabled(true);
			try {
				// The radios were reset to automatic at the top, so am is "0" here and the search
				// button ends up disabled.
				String am="0";
				if(manualSearchRadio.isSelected()){
					am="1";
				}
				log.debug("am="+am+"boxTable.getSelectedRow()="+boxTable.getSelectedRow());
				
				// setModel above cleared the selection, so this normally disables the register
				// button.
				if(boxTable.getSelectedRow()>-1){
					register_button.setEnabled(true);
				}else{
					register_button.setEnabled(false);
				}
					if ("0".equals(am)) {
						autoSearchRadio.setSelected(true);
						manualSearchRadio.setSelected(false);
						refresh_button.setEnabled(false);
					} else {
						autoSearchRadio.setSelected(false);
						manualSearchRadio.setSelected(true);
						refresh_button.setEnabled(true);
					}
			}catch (Exception e) {
					log.info("getRegisterInfo failed,"+e.toString());	
			}

		}else{
			// Outside that device state, both radios and both buttons are disabled.
			autoSearchRadio.setEnabled(false);
			manualSearchRadio.setEnabled(false);
			refresh_button.setEnabled(false);
			register_button.setEnabled(false);
		}
	}

	/**
	 * Fixes preferred, minimum and maximum size to 120 by 25, so layouts cannot stretch or shrink
	 * the button.
	 */
	private void setButtonSize(JButton button) {

		button.setPreferredSize(new Dimension(120, 25));
		button.setMaximumSize(new Dimension(120, 25));
		button.setMinimumSize(new Dimension(120, 25));

	}
	
	/**
	 * Shared by both radios. Automatic clears listProvider, empties the table, calls
	 * searchNetworkAuto(0) on the event thread and disables searching. Manual only enables
	 * searching, and the register button waits for a search and a selection.
	 */
	private class RadioButtonAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			if (event.getSource().equals(autoSearchRadio)) {
				listProvider = null;
				final DefaultTableModel refreshModel = new DefaultTableModel();
				final Vector coln = new Vector();
				coln.add(lb.getsettings_op_options_network_nettype_operator_txt());
				coln.add(lb.getsettings_op_options_network_nettypes_txt());
				String netStateDisplay = cb.getNet_state_display().trim();
				if (!"0".equalsIgnoreCase(netStateDisplay)) {
					coln.add(lb.getsettings_op_options_network_regist_status_txt());
				}
				coln.add("");
				refreshModel.setColumnIdentifiers(coln);
				boxTable.setModel(refreshModel);
				nb.searchNetworkAuto(0);
				refresh_button.setEnabled(false);
			} else if (event.getSource().equals(manualSearchRadio)) {
				refresh_button.setEnabled(true);
			}
			GetButtonBackground.setButtonBackground(refresh_button);
			GetButtonBackground.setButtonBackground(register_button);
		}
	}

}
