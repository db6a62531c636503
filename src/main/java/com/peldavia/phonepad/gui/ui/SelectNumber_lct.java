/*
 * A modal picker dialog that loads contacts from the SIM list in NetworkThread.telHomeList and
 * from the local phonebook XML file, shows them in a three-column table, and hands the chosen
 * numbers back to the SendSmsDialog or CallDialPanel passed to its constructor. The two contact
 * lists are kept in list_pb_local and List_pb_sim, and tabbutton_selsect records which source is
 * on screen: "all", "pc" or "sim". The source buttons reload and redisplay one or both lists,
 * while the search button re-queries only the current source with the text in the search field.
 * Each fresh_table_* method clears the shared table model def and refills it from those lists. The
 * OK button joins the numbers passed in with the selected rows, checks the total against the
 * configured receiver limit, writes the result to the caller and disposes the dialog.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.business.network.NetworkThread;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.smsset.CommandButton;
import com.peldavia.phonepad.business.telephoneBook.TelBookInfoTreeList;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.JUTPSCheckBoxDialog;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.call.CallDialPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;
import com.peldavia.phonepad.gui.ui.rtl.RTLTableCellRenderer;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.smsui.KJTableCellRenderer;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTableModel;
import com.peldavia.phonepad.gui.ui.telbookui.sms_query_contact_fieldActionListner;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Field initializers and the path block run before either constructor body, so path is already
 * normalized when searchButton() loads its icon during initialize().
 */
public class SelectNumber_lct extends JDialog {

	private static final long serialVersionUID = 1L;
	public JPanel jContentPane = null;
	
	private JButton canceljButton = null;
	
	private CommandButton okjButton = null;
	
	private CommandButton allbutton = null;
	private CommandButton pcpbButton = null;
	private CommandButton simpbButton = null;	
	
	/**
	 * One table instance is kept for the dialog's life; getRightjTable installs the model def on
	 * it, and the OK handler reads the selected rows from it.
	 */
	public JTable rightjTable = new RTLJTable() ;
	
	private JPanel rightjPanel=null;
	
	private JScrollPane rightjScrollPane =null;
	private JScrollPane leftjScrollPane =null;
	
	private JLabel rightjLabel;
	
	private JDialog jDialog;
	
	public DefaultTableModel defaultTableModel =new DefaultTableModel();
	
	private CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
	
	String linux = "Linux"; 
	String mac = "Mac OS X";
	TelBookInfoTreeList telBook = new TelBookInfoTreeList();
	/**
	 * list receives telBook.getTelBookInfo() at construction; telNumList holds the numbers already
	 * chosen in the caller, which count toward the limit and come before the newly selected ones.
	 */
	List  list;
	List  telNumList= null;
	
	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	AppFrame appFrame = AppFrame.getAppFrameInit();
	/**
	 * Kept equal to the number of selected rows by the selection listener set up in
	 * getRightjTable.
	 */
	int selected = 0;
	/**
	 * searchButton is created here, before initialize(), because searchButton() styles the
	 * existing field and does not make one. callPanel stays null, which is how the OK handler
	 * knows to write to the SMS dialog.
	 */
	public SelectNumber_lct(Component component, List telNumList,SendSmsDialog sendSmsDialog){
		 super(AppFrame.getAppFrameInit());
		 
		this.sendSmsDialog = sendSmsDialog;
		Tools.changeDialogAppearance(this);
		this.list =telBook.getTelBookInfo();
		this.telNumList = telNumList;
		searchButton = new JButton();
		tabbutton_selsect="all";
		initialize();
	}
	/**
	 * Same setup as the SMS constructor, but sendSmsDialog stays null, so the OK handler writes
	 * the trimmed number string into callPanel's input field.
	 */
	public SelectNumber_lct(Component component, List telNumList,CallDialPanel callPanel){
		 super(AppFrame.getAppFrameInit());
		 
		this.callPanel = callPanel;

		Tools.changeDialogAppearance(this);
		this.list =telBook.getTelBookInfo();
		this.telNumList = telNumList;
		searchButton = new JButton();
		tabbutton_selsect="all";
		initialize();
	}
	
	/**
	 * The content pane must be built before the lists are loaded and shown. getJContentPane
	 * reaches getRightjTable, which creates def, and fresh_table_all calls def.removeRows() at
	 * once.
	 */
	private void initialize() {	
		this.setSize(350, 480);
		
		setLocation(AppFrame.getAppFrameInit().getX()+15+50,AppFrame.getAppFrameInit().getY()+5+37);
		Tools.showWindowCenter(this);
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		this.setModal(true);
		this.setContentPane(getJContentPane());
		list_pb_local =queryContract_local();
		List_pb_sim =queryContract_sim();
		tabbutton_selsect ="all";
		fresh_table_all();

		this.setResizable(false);

	}
    /**
     * Copies SIM contacts from NetworkThread.telHomeList into a new list, dropping only maps whose
     * name and mobileTel are both empty strings, the one case where name+"|"+tel equals "|". Two
     * nulls give "null|null" and are kept. A null or empty source gives an empty list; on an
     * exception the trace is printed and whatever was collected so far is returned.
     */
    private List queryContract_sim(){
		
		List  list_sim = null; 
		try {
			ArrayList simNumList_new = NetworkThread.telHomeList;
			list_sim= new ArrayList();
		if(simNumList_new!=null){
			if(simNumList_new.size()>0){
			for (int i = 0; i < simNumList_new.size(); i++) {
				HashMap map = (HashMap) simNumList_new.get(i);
				String tel = (String)map.get("mobileTel");
				String name = (String)map.get("name");
				if(!"|".equals(name+"|"+tel)){
					list_sim.add(map);
				}
			}
		}}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list_sim;
	}

    /**
     * Reads the name, mobileTel and locType attributes of each localPhoneBook/local node in the
     * phonebook XML under ParameterConfigServer.userdata_dir, applying the same empty-entry test
     * as queryContract_sim. Unlike the SIM version, it returns null when the query yields null or
     * fails before the list is made; the fresh_table methods skip a null list.
     */
    private List queryContract_local(){
		
		List  list_local = null; 
		String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
		XMLTool.setImportExport(true);
		try {
			List localNumList = new XMLTool(xmlPath, "localPhoneBook", new String[]{"localMaxId"}, new String[]{"1"})
					.quertyNodePropertiesValueByPath("localPhoneBook/local", new String[]{"name", "mobileTel", "locType"});
		if(localNumList!=null){
			list_local= new ArrayList();
			for (int i = 0; i < localNumList.size(); i++) {
				HashMap map = (HashMap) localNumList.get(i);
				String name = (String)map.get("name");
				String tel = (String)map.get("mobileTel");
				if(!"|".equals(name+"|"+tel)){
					list_local.add(map);
				}
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return list_local;
	}

	/**
	 * Built only on the first call. The pane uses absolute positioning (null layout), so each
	 * child sets its own bounds, and adding getRightjPanel here is what creates the table model
	 * def.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			rightjLabel = new RTLJLabel();
			if(lb!=null){
	            if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
	            	rightjLabel.setBounds(new Rectangle(10, 3, 430, 29));
	            }  else {
	            	rightjLabel.setBounds(new Rectangle(10, 3, 300, 29));
	            }
	       }
			// the language text carries a default limit of "20" that is replaced by the configured limit
			String maxNumText = TextUtil.replaceStr1(lb.getsms_op_max_num_select_txt(), "20",
					String.valueOf(AppFrame.frame.getMaxLimitReceiver()));
			rightjLabel.setText(maxNumText);
			rightjLabel.setFont(Tools.setFont());
			rightjLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
					.getdialog_text_foreground_color()));
			jContentPane = new RTLJPanel();
			jContentPane.setLayout(null);
			jContentPane.add(getallbutton(), null);
			jContentPane.add(getpcpbButton(), null);
			jContentPane.add(getsimpbButton(), null);
			jContentPane.add(getCanceljButton(), null);
			jContentPane.add(getOkjButton(), null);
			jContentPane.add(getRightjPanel(), null);
			jContentPane.add(searchButton(), null);
			jContentPane.add(searchfield(), null);
			jContentPane.add(rightjLabel, null);
			jContentPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		}
		return jContentPane;
	}

	/**
	 * Makes a new field on each call and stores it in field, where sortPbFortable reads the search
	 * text. The key listener receives this dialog, so it can reach the dialog's public members.
	 */
	private JTextField searchfield() {
		field = new RTLJTextField();
		field.setCaretPosition(0);
		field.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
		field.addKeyListener(new sms_query_contact_fieldActionListner(this));
		if(lb!=null){
            if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
            	field.setBounds(new Rectangle(52, 385, 265, 19));
            }  else {
            	field.setBounds(new Rectangle(52, 385, 265, 19));
            }
       }
		return field;
	}

	/**
	 * Styles the button created in the constructor. A click runs sortPbFortable, which filters the
	 * source currently shown by the text in field.
	 */
	private JButton searchButton() {
		GetButtonBackground.setButtonBackground(searchButton);
		searchButton.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_find()));
		searchButton.setBorder(new EmptyBorder(0, 0, 0, 0));
		searchButton.setOpaque(false);
		searchButton.setContentAreaFilled(false);
		searchButton.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				sortPbFortable();
			}
		});
		if(lb!=null){
            if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
            	searchButton.setBounds(new Rectangle(20, 380, 29, 28));
            }  else {
            	searchButton.setBounds(new Rectangle(20, 380, 29, 28));
            }
       }
		return searchButton;
	}
    
	/**
	 * Disposing the modal dialog ends its display; nothing is written back to the caller here.
	 */
	private void  close(){
        this.dispose();        
    }
	/**
	 * Merges SIM entries, then local entries, into one list, sorts it with contactSort_for_sms in
	 * mode 0, and adds rows of name, number and each entry's own locType. A null source list is
	 * skipped, and a null sorted result or a null map adds no row. For example, 2 SIM and 3 local
	 * contacts give 5 rows in sorted order.
	 */
	public void fresh_table_all(){
		def.removeRows();
		List  list = new ArrayList();
		if(List_pb_sim!=null){
		for (int i = 0; i < List_pb_sim.size(); i++) {
			list.add(List_pb_sim.get(i));
		}}
		
		if(list_pb_local!=null){
			for (int i = 0; i < list_pb_local.size(); i++) {
				list.add(list_pb_local.get(i));
			}}
		
		// 对所有的数据进行加工处理后返回对应的List.
		List list_new = CommonMethodByTelBook.contactSort_for_sms(list, 0);
		Tools.setTableColumn_smspb(list_new, rightjTable);
		if(list_new!=null){
			for (int i = 0; i < list_new.size(); i++) {
				java.util.HashMap map = (java.util.HashMap) list_new.get(i);
				if(map!=null){
					java.util.Vector rowData = new java.util.Vector();
					rowData.add(map.get("name"));
					rowData.add(map.get("mobileTel"));
					rowData.add(map.get("locType"));
					def.addRow(rowData);
				}
			}
		}
	}
	
	/**
	 * Does no sorting itself, so callers sort List_pb_sim first. The third column gets the literal
	 * "sim" rather than the map's locType, so each row in the hidden column is marked with its
	 * source.
	 */
	public void  fresh_table_sim(){
		def.removeRows();
		
		if(List_pb_sim!=null){
			Tools.setTableColumn_smspb(List_pb_sim, rightjTable);
			for (int i = 0; i < List_pb_sim.size(); i++) {
				java.util.HashMap map = (java.util.HashMap) List_pb_sim.get(i);
				if(map!=null){
					java.util.Vector rowData = new java.util.Vector();
					rowData.add(map.get("name"));
					rowData.add(map.get("mobileTel"));
					rowData.add("sim");
					def.addRow(rowData);
				}
			}
		}
	}
	/**
	 * Same as fresh_table_sim for the local list, marking each row "pc" in the hidden third
	 * column. Sorting is left to the caller.
	 */
	public void  fresh_table_pc(){
		def.removeRows();
		if(list_pb_local!=null){
			Tools.setTableColumn_smspb(list_pb_local, rightjTable);
			for (int i = 0; i < list_pb_local.size(); i++) {
				java.util.HashMap map = (java.util.HashMap) list_pb_local.get(i);
				if(map!=null){
					java.util.Vector rowData = new java.util.Vector();
					rowData.add(map.get("name"));
					rowData.add(map.get("mobileTel"));
					rowData.add("pc");
					def.addRow(rowData);
				}
			}
		}
	}
	/**
	 * Creates a new button on each call. Its action reloads both sources from scratch, so any
	 * search filter applied to the lists is dropped, then sets the tab to "all" and refreshes.
	 */
	private JButton getallbutton() {
		
		
		allbutton = new CommandButton();
		GetButtonBackground.setButtonBackground(allbutton);
		if(lb!=null){
            if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
            	allbutton.setBounds(new Rectangle(20, 40, 80, 20));
            }  else {
            	allbutton.setBounds(new Rectangle(20, 40, 80, 20));
            }
       }
		
		allbutton.addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(java.awt.event.ActionEvent e) {   
				list_pb_local =queryContract_local();
				List_pb_sim =queryContract_sim();
				tabbutton_selsect ="all";
				fresh_table_all();
				
			}
		});
		allbutton.setText(lb.getsms_op_all_txt());
		allbutton.setFont(Tools.setFont());
		
		return allbutton;
	}
	/**
	 * The action reloads only the local list and sorts it with mode 1, while the search path for
	 * this tab sorts with mode 0.
	 */
	private JButton getpcpbButton() {
		
		
		pcpbButton = new CommandButton();
		GetButtonBackground.setButtonBackground(pcpbButton);
		if(lb!=null){
            if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
            	pcpbButton.setBounds(new Rectangle(100, 40, 80, 20));
            }  else {
            	pcpbButton.setBounds(new Rectangle(100, 40, 80, 20));
            }
       }
		
		pcpbButton.addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(java.awt.event.ActionEvent e) {   
				list_pb_local =queryContract_local();
				list_pb_local = CommonMethodByTelBook.contactSort_for_sms(list_pb_local,1);
				tabbutton_selsect ="pc";
				fresh_table_pc();
				
			}
		});
		pcpbButton.setText(lb.getsms_op_pc_txt());
		pcpbButton.setFont(Tools.setFont());
		
		return pcpbButton;
	}
/**
 * The action reloads only the SIM list, sorts it with mode 0, records the "sim" tab and redisplays
 * it.
 */
private JButton getsimpbButton() {
		
		
	simpbButton = new CommandButton();
	GetButtonBackground.setButtonBackground(simpbButton);
		if(lb!=null){
            if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
            	simpbButton.setBounds(new Rectangle(180, 40, 80, 20));
            }  else {
            	simpbButton.setBounds(new Rectangle(180, 40, 80, 20));
            }
       }
		
	simpbButton.addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(java.awt.event.ActionEvent e) {   
				List_pb_sim =queryContract_sim();
				List_pb_sim = CommonMethodByTelBook.contactSort_for_sms(List_pb_sim,0);
				tabbutton_selsect ="sim";
				fresh_table_sim();
							
			}
		});
	simpbButton.setText(lb.getsms_op_u_sim_txt());
	simpbButton.setFont(Tools.setFont());
		
		return simpbButton;
	}
	/**
	 * Clicking cancel disposes the dialog without writing any numbers back to the caller.
	 */
	private JButton getCanceljButton() {
		if (canceljButton == null) {
			canceljButton = new JButton();
			GetButtonBackground.setButtonBackground(canceljButton);
			if(lb!=null){
	            if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
	            	canceljButton.setBounds(new Rectangle(170, 410, 130, 25));
	            }  else {
	            	canceljButton.setBounds(new Rectangle(170, 410, 130, 25));
	            }
	       }
			
			canceljButton.setText(lb.gettxt_cancel());
			canceljButton.setFont(Tools.setFont());
		}
		canceljButton.addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(java.awt.event.ActionEvent e) {   
				close();
			}
		});
		return canceljButton;
	}

	private JButton getOkjButton() {
		if (okjButton == null) {
			okjButton = new CommandButton();
			
			GetButtonBackground.setButtonBackground(okjButton);
			if(lb!=null){
	            if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
	            	okjButton.setBounds(new Rectangle(25, 410, 130, 25));
	            }  else {
	            	okjButton.setBounds(new Rectangle(25, 410, 130, 25));
	            }
	       }
			
			okjButton.setText(lb.gettxt_ok());
			okjButton.setFont(Tools.setFont());

		}
		
		// The numbers are gathered in tel, checked against the receiver limit, and then written to
		// whichever caller reference is set.
		okjButton.addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(java.awt.event.ActionEvent e) {   
				StringBuffer tel = new StringBuffer("");
				
					int rowCount = rightjTable.getSelectedRowCount();
					int[] rowindex = rightjTable.getSelectedRows();
					int sum = 0 ;
					// Each non-empty entry of telNumList is copied first, each followed by a
					// comma.
					if(telNumList!=null){
						sum+=telNumList.size();
						for (int i = 0; i < telNumList.size(); i++) {
							if(!telNumList.get(i).toString().equalsIgnoreCase(""))
							tel.append(telNumList.get(i).toString()+",");
						}
					}
					// The limit is the configured receiver limit in total. sum counts every entry of
					// telNumList, including empty ones that are left out of the string. For example,
					// with a limit of 100, 95 existing plus 6 selected gives 101, so the alert is
					// shown and the dialog stays open. 95 plus 5 is accepted.
					if(sum+rowCount>AppFrame.frame.getMaxLimitReceiver()){
						
						JUTPSCheckBoxDialog.showConfirmDialog(appFrame, lb.getsms_op_alert_max_num_select_txt(), "", false, false);
					}else{
						// Selected rows are read by view index from column 1, the number column
						// defined in getRightjTable, and appended after the existing numbers.
						for (int i = 0; i <rowCount ; i++) {
							int row = rowindex[i];
							String tel_str = rightjTable.getValueAt(row, 1).toString();
							tel.append(tel_str+",");
						}
						// dialNumbers drops only the last comma. For example, existing ["123", ""]
						// plus a selected 456 give tel "123,456," and dialNumbers "123,456".
						String dialNumbers="";
						if(tel.lastIndexOf(",")>-1)
							dialNumbers =tel.substring(0, tel.toString().lastIndexOf(","));
							else
							dialNumbers =tel.toString();
					
					// The SMS dialog receives tel with its trailing comma, while the call panel
					// receives the trimmed dialNumbers.
					if (sendSmsDialog != null) {
						sendSmsDialog.SendTojTextField.setText(tel.toString());
						sendSmsDialog.valueChange();
						// Send is enabled only when PinStatus contains pinStateFlag, the recipient
						// field is not empty and serviceFlag is set. Save needs only the first two
						// conditions.
						if (TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)) {
							if (!Tools.isEmpty(sendSmsDialog.SendTojTextField.getText())) {						
								if (PublicConfig.serviceFlag) {									
									sendSmsDialog.SendjButton.setEnabled(true);
								} else {
									sendSmsDialog.SendjButton.setEnabled(false);
								}
								sendSmsDialog.SavejButton.setEnabled(true);
							} else {
								sendSmsDialog.SendjButton.setEnabled(false);
								sendSmsDialog.SavejButton.setEnabled(false);
							}
						} else { //  没有插入,不能发送短信.
							sendSmsDialog.SendjButton.setEnabled(false);
							sendSmsDialog.SavejButton.setEnabled(false);
						}

						GetButtonBackground
								.setButtonBackground(sendSmsDialog.SendjButton);
						GetButtonBackground
								.setButtonBackground(sendSmsDialog.SavejButton);
					}
					else if (callPanel != null) {
						callPanel.inputTextField.setText(dialNumbers.toString());
					}
						// Reached whenever the limit check passes, whether or not a caller
						// reference was set.
						close();
					}  	
			
			
				}
				
		});
		
		return okjButton;
	}
	
	
	/**
	 * A single GridBag cell with BOTH fill and weights of 1.0 makes the scroll pane fill the
	 * panel's whole 300 by 320 area.
	 */
	private JPanel getRightjPanel() {
		if (rightjPanel == null) {
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.weighty = 1.0;
			gridBagConstraints1.gridx = 0;
			rightjPanel = new RTLJPanel();
			rightjPanel.setLayout(new GridBagLayout());
			if(lb!=null){
	            if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
	            	rightjPanel.setBounds(new Rectangle(20, 60, 300, 320));
	            } else {
	            	rightjPanel.setBounds(new Rectangle(20, 60, 300, 320));
	            }
	       }
			
			rightjPanel.add(getRightjScrollPane(), gridBagConstraints1);
		}
		return rightjPanel;
	}
	
	/**
	 * Custom scroll bar UIs are installed only when os.name is not Mac OS X and the skin type is
	 * not skin_custom_enable. The viewport background is set outside the null check, so it is
	 * reapplied on every call.
	 */
	private JScrollPane getRightjScrollPane() {
		if (rightjScrollPane == null) {
			rightjScrollPane = new RTLJScrollPane(getRightjTable());
			if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
			  if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			    JScrollBar horizontalSB = rightjScrollPane.getHorizontalScrollBar();  
			    JScrollBar verticalSB =rightjScrollPane.getVerticalScrollBar();
			    horizontalSB.setUI(new VScrollBarUI());
			    verticalSB.setUI(new HScrollBarUI());
			 }
			}
		}
		rightjScrollPane.getViewport().setBackground(ChangeColor.getColor(cb.getscroll_panel_view_port_background()));
		return rightjScrollPane;
	}

	/**
	 * Replaces def with a fresh, empty three-column TelBookTableModel and installs it on
	 * rightjTable. The third column, headed locType, holds source markers and is hidden below.
	 */
	private JTable getRightjTable() {
//  		建立Table Model
		
		String col[];
		col = new String[3];
		
//		设置Table 列头
		col[0] = lb.getsms_op_name_txt();
		col[1] = lb.getsms_op_number_txt();
		col[2]="locType";
		String data[][] = {};
		def = new TelBookTableModel(data, col);
		rightjTable.setModel(def);
		
		   if(rightjTable.getColumnCount()>1){
					rightjTable.setDefaultRenderer(rightjTable.getColumnClass(0), new RTLTableCellRenderer());
			}
		   
			// The grid is shown only when the configured value is the text "true", ignoring case.
			if (cb.gettable_line_show().equalsIgnoreCase("true")) {
				rightjTable.setShowGrid(true);
			} else {
				// setShowGrid(false) 表格垂直的横表格线将被忽略
				rightjTable.setShowGrid(false);
			}

			rightjTable.setGridColor(ChangeColor.getColor(cb
					.gettable_line_color()));
			rightjTable.getTableHeader().setBackground(
					ChangeColor.getColor(cb.gettable_head_bolder_color()));
			rightjTable.getTableHeader().setDefaultRenderer(
					new KJTableCellRenderer());
			rightjTable.getTableHeader().setBackground(
					ChangeColor.getColor(cb.getTable_header_Foreground()));
			rightjTable.setDragEnabled(true);
			DefaultListSelectionModel selectionModel = (DefaultListSelectionModel) rightjTable.getSelectionModel();
			// After every selection change, the listener copies the count of selected rows into
			// selected.
			selectionModel.addListSelectionListener(new ListSelectionListener()
			
			{
							
				public void valueChanged(ListSelectionEvent e) {
						selected = rightjTable.getSelectedRows().length;
				}

				
			});
						
			
			// the locType column is kept in the model but hidden from view
			CommonMethodByTelBook.hiddenColumn(2, rightjTable);
			// Header clicks are passed, together with this dialog, to
			// CommonMethodBySMS.tab_mouseClicked.
			rightjTable.getTableHeader().addMouseListener(new MouseAdapter() 
			{ 
				public void mouseClicked(MouseEvent e) 
				{ 
					tab_mouseClicked(e);
					
				} 
			}); 
		

		return rightjTable;
		}
	public void tab_mouseClicked(MouseEvent e){
		commonMethodBySMS.tab_mouseClicked(e,this);
       }
	/**
	 * Filters by the text in field within the current tab. "all" re-queries both sources and lets
	 * fresh_table_all sort the merged list, "pc" queries and sorts the local list with mode 0, and
	 * any other value, including "sim", re-queries the SIM list. The filtered results replace
	 * list_pb_local and List_pb_sim, so they stay filtered until a source button reloads them.
	 */
	public void sortPbFortable(){
		TeleManageLocal tml = new TeleManageLocal();
		TeleManageSim tms = new TeleManageSim();
		CommonMethodByTelBook cmmt = new CommonMethodByTelBook();
		CustomizeBean cb =CustomizeInit.getCustomizeBean();
		LanguageBean lb = CustomizeInit.getLanguageBean();
		AppFrame appFrame = AppFrame .getAppFrameInit();
		String condition_str = field.getText();
		String selectNumber_lct_select = tabbutton_selsect;
		if(selectNumber_lct_select.equalsIgnoreCase("all")){
			list_pb_local =tml.queryContact("localPhoneBook/local", condition_str);
			List_pb_sim =tms.queryContract(condition_str);
			fresh_table_all();
		}else if(selectNumber_lct_select.equalsIgnoreCase("pc")){
			list_pb_local =tml.queryContact("localPhoneBook/local", condition_str);
			list_pb_local = CommonMethodByTelBook.contactSort_for_sms(list_pb_local, 0);
			fresh_table_pc();
		}else{
			List_pb_sim = tms.queryContract(condition_str);
			List_pb_sim = CommonMethodByTelBook.contactSort_for_sms(List_pb_sim, 0);
			fresh_table_sim();
		}
		
		
	}
	
	/**
	 * Only one of these is set, by whichever constructor built the dialog; the OK handler checks
	 * sendSmsDialog first.
	 */
	SendSmsDialog sendSmsDialog =null;
	CallDialPanel callPanel =null;
	
	
	
	String[] title;	
	/**
	 * The shared table model: getRightjTable recreates it, and each fresh_table_* method clears
	 * and refills it.
	 */
	public TelBookTableModel def ;
	
	
	/**
	 * Contact lists, each a list of maps with name, mobileTel and locType keys, shared by the
	 * loaders, the search and the table refresh. Either may be null.
	 */
	public List list_pb_local = null;
	public List List_pb_sim = null;
	private XMLTool xmltool;
	public JTextField field ;
	public JButton searchButton;
	boolean bExist = false;
	TelCheckNode[] rootNodes;
	private JLabel totaljLabel =null;
	private JLabel selectjLabel =null;
	/**
	 * Base folder for image files. The initializer below turns backslashes, including a backslash
	 * before a slash, into plain forward slashes.
	 */
	public String path= XMLTool.getClassPath() + "/configure/images/";
	{
		// normalize the image path to forward slashes
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
	}
	/**
	 * Records which source is on screen, "all", "pc" or "sim", so that sortPbFortable searches the
	 * same source.
	 */
	public String tabbutton_selsect;
	
}
