/*
 * Builds the body of the contact-import dialog. A prompt sits on top, and a split pane shows two
 * tables: the left one lists the fields read from the chosen file, and the center one lists the
 * phone book columns. The user drags a field name from the left table onto a center row to map it,
 * and Delete (Backspace on Mac OS X) clears a mapping. OK reads the first six mappings and imports
 * the file into the SIM, device or local phone book XML, chosen from the tree selection in the
 * main phone book panel. The constructor must set fileName and phoneBookPanel before initPanel
 * runs, because getCenterPanel reads both.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageDevice;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.ExcelToXmlUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.SmsCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.tree.TreePath;

public class ImportContactPanel extends RTLJPanel{
	
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	private ImportContactDialog dialog;
	private AppFrame frame;
	private JLabel localLabel;
	private JLabel fileNameLabel = new RTLJLabel("");
	private JButton okButton, cancel;
	
	/**
	 * Field initializers run right after super(), so textArea and both tables exist before
	 * initPanel uses them.
	 */
	public ImportContactPanel(JDialog dialog, AppFrame frame, String fileName) {
		super();
		this.dialog = (ImportContactDialog)dialog;
		this.frame = frame;
		this.fileName = fileName;
		this.phoneBookPanel = frame.phoneBookPanel;
		initPanel();
	}
	
	/**
	 * With this constructor phoneBookPanel stays null and fileName stays empty, so getCenterPanel
	 * throws and initPanel's catch leaves the center area out.
	 */
	public ImportContactPanel() {
		initPanel();
	}
	private void initPanel(){
		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(3, 12, 0, 12));
		setBackground(ChangeColor.getColor(cb.getPanel_border()));
		textArea.setBackground(ChangeColor.getColor(cb.getPanel_border()));
		textArea.setFocusable(false);
		String prompt = lb.getphonebook_op_prompt_drag_txt();
		textArea.setWrapStyleWord(true);
		textArea.setLineWrap(true);
		textArea.setText(prompt);
		add(textArea, BorderLayout.NORTH);
		// Any failure while building the center (null models, no tree selection, a non-numeric
		// divider size) is only logged; the prompt and buttons are still added.
		try {
			add(getCenterPanel(), BorderLayout.CENTER);
		} catch (Exception e) {
			log.info(e.toString());
		}
		add(getSouthPanel(), BorderLayout.SOUTH);
		leftTable.getTableHeader().setDefaultRenderer(new TelTableCellRenderer());
		centerTable.getTableHeader().setDefaultRenderer(new TelTableCellRenderer());
	}
	
	/**
	 * Both tables get their own ImportContactTransferHandler, so a drag out of the left table can
	 * write a field name into column 1 of a center row.
	 */
	private JPanel getCenterPanel() throws Exception{
		JPanel panel = new RTLJPanel();
		panel.setLayout(new BorderLayout());
		panel.setBorder(new EmptyBorder(3, 12, 0, 12));
		panel.setBackground(ChangeColor.getColor(cb.getPanel_border()));
		CommonMethodByTelBook cm = new CommonMethodByTelBook();
		DragTelBookTableModel leftModel = null;
		DragTelBookTableModel centerModel = null;
		leftTable.setDragEnabled(true);
		leftTable.setFocusable(false);
		leftTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		leftTable.setTransferHandler(new ImportContactTransferHandler());
		leftTable.getTableHeader().setBackground(
				ChangeColor.getColor(cb.getTable_header_Background()));
		leftTable.getTableHeader().setForeground(
				ChangeColor.getColor(cb.getTable_header_Foreground()));
		// An empty fileName leaves both models null; JTable.setModel rejects a null model, so the
		// method throws at the setModel call below.
		if (!"".equals(fileName)) {
			// Keeps only the name after the last backslash, or after the last slash if there is
			// none; for example "a/b/c.csv" gives index 3 and the label "c.csv".
			int index = fileName.lastIndexOf("\\");
			if (index < 0) {
				index = fileName.lastIndexOf("/");
			}
			fileNameLabel.setText(fileName.substring(index + 1));
			leftModel = teleManageLocal.getImportLTabModel(fileName);
			// Copies the names of every column except the last two; with 8 columns, slots 0 to 5
			// are filled and slots 6 and 7 stay null.
			int colNum = phoneBookPanel.boxTable.getColumnCount();
			String[] columnNames = new String[colNum];
			for (int i = 0; i < colNum - 2; i++) {
				columnNames[i] = phoneBookPanel.boxTable.getColumnName(i);
			}
			centerModel = teleManageLocal.getImportCTabModel(columnNames,
					fileName);
		}
		leftTable.setModel(leftModel);
		leftTable
				.setForeground(ChangeColor.getColor(cb
						.getTable_header_Foreground()));
		leftTable.getTableHeader().setBackground(
				ChangeColor.getColor(cb.getTable_header_Background()));
		leftTable.getTableHeader().setFont(Tools.setFont());
		leftTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		JScrollPane pane = new RTLJScrollPane(leftTable);
		// On Mac OS X, or when the custom skin is enabled, the default scroll bars are kept;
		// otherwise both bars get the custom UIs.
		if((System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) || 
				SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			
		}else{
			JScrollBar horizontalBar = pane.getHorizontalScrollBar();
			JScrollBar verticalBar = pane.getVerticalScrollBar();
			horizontalBar.setUI(new VScrollBarUI());
			verticalBar.setUI(new HScrollBarUI());
		}
		pane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
		JPanel leftPanel = new RTLJPanel();
		leftPanel.setLayout(new BorderLayout());
		leftPanel.setBackground(ChangeColor.getColor(cb
				.getAppFrame_createPhoneBookPanel_4()));
		fileNameLabel.setForeground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getdialog_text_foreground_color()));
		leftPanel.add(fileNameLabel, BorderLayout.NORTH);
		leftPanel.add(pane, BorderLayout.CENTER);
		centerTable.setModel(centerModel);
		centerTable.setDragEnabled(true);
		centerTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		centerTable.setTransferHandler(new ImportContactTransferHandler());
		centerTable.getTableHeader().setBackground(
				ChangeColor.getColor(cb.getTable_header_Background()));
		centerTable.getTableHeader().setForeground(
				ChangeColor.getColor(cb.getTable_header_Foreground()));
		centerTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		centerTable.getTableHeader().setFont(Tools.setFont());
		centerTable.addKeyListener(new KeyListener() {
			public void keyTyped(KeyEvent e) {
			}
			// After each key release, the value in column 1 of the selected row is written back
			// into the model and the table is redrawn; with no selection, nothing happens.
			public void keyReleased(KeyEvent arg0) {
				int row = centerTable.getSelectedRow();
				if (row < 0) {
					return;
				}
				DragTelBookTableModel model = (DragTelBookTableModel) centerTable.getModel();
				String str = (String)model.getValueAt(row, 1);
				model.setValueAt(str, row, 1);
				centerTable.setModel(model);
				centerTable.updateUI();
			}
			
			// The delete key depends on the platform: Delete everywhere except Mac OS X, where
			// Backspace is used; both call deleteItem.
			public void keyPressed(KeyEvent arg0) {
				//delete centerTable label
				if(!(System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))){
					if (arg0.getKeyCode()==KeyEvent.VK_DELETE) {
						deleteItem();
					}
				}else{
					if (arg0.getKeyCode()==KeyEvent.VK_BACK_SPACE) {
						deleteItem();
					}
				}
			}
		}) ;
		JScrollPane pane1 = new RTLJScrollPane(centerTable);
		if((System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) || 
				SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			
		}else{
			JScrollBar horizontalBar = pane1.getHorizontalScrollBar();
			JScrollBar verticalBar = pane1.getVerticalScrollBar();
			horizontalBar.setUI(new VScrollBarUI());
			verticalBar.setUI(new HScrollBarUI());
		}
		pane1.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
		// Requires a selection in the phone book tree. The target label is chosen by checking
		// whether the path text contains the copy-to-local label, then the device label, and
		// otherwise falls back to the SIM label.
		String currentPath = phoneBookPanel.tree.getSelectionPath().toString();
		if (currentPath.indexOf(lb.getsms_op_mouse_righkeyt_menu_copy_tolocal_txt()) > -1) {
			localLabel = new RTLJLabel(lb.getsms_op_mouse_righkeyt_menu_copy_tolocal_txt());
		} else if (currentPath.indexOf(lb.getsms_op_device_txt()) > -1) {
			localLabel = new RTLJLabel(lb.getsms_op_device_txt());
		} else {
			localLabel = new RTLJLabel(lb.getsms_op_u_sim_txt());
		}
		JPanel rightpanel = new RTLJPanel();
		rightpanel.setLayout(new BorderLayout());
		rightpanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createPhoneBookPanel_4()));
		localLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getdialog_text_foreground_color()));
		rightpanel.add(localLabel, BorderLayout.NORTH);
		rightpanel.add(pane1, BorderLayout.CENTER);
		JSplitPane splitPane = new RTLJSplitPane();
		// Puts the file panel on the left first, so it is placed even when lb is null.
		splitPane.setLeftComponent(leftPanel);
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				splitPane.setLeftComponent(leftPanel);
			}else{
				splitPane.setRightComponent(leftPanel);
			}
		}
		// The divider size comes from the customization bean as text; a non-numeric value throws
		// NumberFormatException.
		splitPane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
		splitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		// swap the two panels for right-to-left layouts
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				splitPane.setRightComponent(rightpanel);
				// The resize weight applies to the left component, so in both layouts the mapping
				// table receives 70% of any extra width: 0.3 to the file table in LTR, 0.7 to the
				// mapping table in RTL.
				splitPane.setResizeWeight(0.3);
			} else {
				splitPane.setLeftComponent(rightpanel);
				splitPane.setResizeWeight(0.7);
			}
		}
		splitPane.setBackground(new Color(221, 241, 255));
		cm.setSplitPaneDividerColor(splitPane, new Color(221, 241, 255));
		panel.add(splitPane);
		return panel;
	}
	
	private JPanel getSouthPanel(){
		
		JPanel bottompanel = null;
		// Buttons are aligned right in LTR layouts and left otherwise, with 12-pixel gaps.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				 bottompanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT,12,12));
			}else{
				 bottompanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT,12,12));
			}
		}
		bottompanel.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		okButton = new JButton(lb.gettxt_ok()); 
		okButton.setPreferredSize(new Dimension(110,29));
		GetButtonBackground.setButtonBackground(okButton);
		// Enter on the focused OK button runs the same import as a click.
		okButton.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					okButton_actionPerformed();
				}
			}
		});
		okButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				okButton_actionPerformed();
			}
		});
		cancel = new JButton(lb.gettxt_cancel());
		cancel.setPreferredSize(new Dimension(110,29));
		GetButtonBackground.setButtonBackground(cancel);
		cancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent arg0) {
				dialog.dispose();
			}
		});
		// Enter on the focused Cancel button closes the dialog just as a click does.
		cancel.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					dialog.dispose();
				}
			}
		});
		Tools.macButton(bottompanel, okButton, cancel);
		return bottompanel;
	}
	
	
	
	/**
	 * Imports using the current mappings. The target is chosen from the selected tree node's name:
	 * the SIM label goes to the SIM book, the device label (or a selected leaf) sets up the device
	 * book, and anything else goes to the local book.
	 */
	public void okButton_actionPerformed(){
		int impNum = 0;
		String contStr = "";
		int seqId = 0;
		TreePath currentPath = phoneBookPanel.tree.getSelectionPath();
		String currentName = currentPath.getLastPathComponent().toString();
		// Strips a trailing count suffix, for example "Name(25)" becomes "Name", so the name can
		// be compared with the language labels.
		if(currentName.indexOf("(") > -1){
			currentName = currentName.substring(0, currentName.lastIndexOf("("));
		}
		// Expects the mapping table to have at least six rows; column 1 of rows 0 to 5 holds the
		// mapped field name, or null where the mapping was cleared.
		String[] coulom = new String[6];
		coulom[0] = (String)centerTable.getValueAt(0, 1);
		coulom[1] = (String)centerTable.getValueAt(1, 1);
		coulom[2] = (String)centerTable.getValueAt(2, 1);
		coulom[3] = (String)centerTable.getValueAt(3, 1);
		coulom[4] = (String)centerTable.getValueAt(4, 1);
		coulom[5] = (String)centerTable.getValueAt(5, 1);
		ExcelToXmlUtil eu = new ExcelToXmlUtil();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("panel", phoneBookPanel);
		if(currentName.equalsIgnoreCase(lb.getsms_op_u_sim_txt())){
			// impaim records the target: "2" for the SIM book, "3" for the device book and "1" for
			// the local book.
			phoneBookPanel.impaim = "2";
			commonMethod.geterrimppar(centerTable);
			String simXml = ParameterConfigServer.userdata_dir+"data/phonebook/SimPhoneBook.xml";
			try {
				XMLTool.setImportExport(true);
				XMLTool xt = new XMLTool(simXml, "SimPhoneBook",
						new String[]{"SimMaxId"},new String[]{"1"});
				// The first new id is the stored maximum id plus one; if reading the XML fails,
				// the stack trace is printed and seqId stays 0.
				seqId = Integer.parseInt(xt.getNodePropertiesValue("SimPhoneBook", "SimMaxId"))+1;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			dialog.dispose();
			XMLTool.setImportExport(false);
			String[] ids = null;
			impNum = eu.importCsvDataToSimXml(fileName, coulom);
			ids = new String[impNum];
			// New contacts get consecutive ids starting at seqId; with a stored maximum of 40 and
			// 3 imported rows, the ids are 41, 42 and 43.
			for (int i = 0; i < impNum; i++) {
				ids[i] = String.valueOf(seqId + i);
			}
			TeleManageLocal tml = new TeleManageLocal();
			phoneBookPanel.isChangeCall = true;
			// The tree is refreshed first, and then the new ids in the shared map are passed to
			// the SIM contact refresh.
			tml.freshLocalTree(phoneBookPanel,currentPath,phoneBookPanel.tree);
			map.put("id", ids);
			teleManageSim.freshContact(map);
		}else if(currentName.equalsIgnoreCase(lb.getsms_op_device_txt()) || AppFrame
				.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
			phoneBookPanel.impaim = "3";
			commonMethod.geterrimppar(centerTable);
			String deviceXml = ParameterConfigServer.userdata_dir+"data/phonebook/DevicePhoneBook.xml";
			XMLTool.setImportExport(true);
			try {
				XMLTool xt = new XMLTool(deviceXml, "root", new String[]{"seqid"},
						new String[]{"1"});
				seqId = Integer.parseInt(xt.getNodePropertiesValue("root", "seqid"))+1;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			phoneBookPanel.impaim = "1";
			commonMethod.geterrimppar(centerTable);
			String localXml = "";
			localXml = ParameterConfigServer.userdata_dir+"data/phonebook/LocalPhoneBook.xml";
			XMLTool.setImportExport(true);
			try {
				XMLTool xt = new XMLTool(localXml, "localPhoneBook",
						new String[]{"localMaxId"},new String[]{"1"});
				seqId = Integer.parseInt(xt.getNodePropertiesValue("localPhoneBook", "localMaxId"))+1;
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			dialog.dispose();
			// contStr is still empty when passed here; impNum is the number of contacts the import
			// reports.
			impNum = eu.importCsvDataToXml(contStr ,fileName, coulom);
			String[] ids = null;
			ids = new String[impNum];
			for (int i = 0; i < impNum; i++) {
				ids[i] = String.valueOf(seqId + i);
			}
			phoneBookPanel.isChangeCall = true;
			teleManageLocal.freshLocalTree(phoneBookPanel,currentPath,phoneBookPanel.tree);
			map.put("id", ids);
			teleManageLocal.freshContact(map);
		}
		commonMethod.offerrimp(centerTable);
	}
	
	/**
	 * Clears the mapping in column 1 of the selected row; with no selection, nothing changes.
	 */
	public void deleteItem(){
		int index = centerTable.getSelectedRow();
		if (index >= 0) {

			centerTable.setValueAt(null, index, 1);
			centerTable.updateUI();
		}
	}
	

	/**
	 * Shared by every instance; it supplies all labels and the LTR/RTL layout choice.
	 */
	static LanguageBean lb = CustomizeInit.getLanguageBean();
	private static LogConfig log = Log.getLog(ImportContactPanel.class);
	SmsCommService smsCommService = SmsCommService.getInstance();
	String text1 = "";
	String fileName = "";
	private JTextArea textArea = new RTLJTextArea();
	PhoneBookPanel phoneBookPanel;
	TeleManageLocal teleManageLocal = new TeleManageLocal();
	TeleManageSim teleManageSim = new TeleManageSim();
	TeleManageDevice teleManageDevice = new TeleManageDevice();
	private CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
	JTable leftTable = new RTLJTable();
	JTable centerTable = new RTLJTable();
}
