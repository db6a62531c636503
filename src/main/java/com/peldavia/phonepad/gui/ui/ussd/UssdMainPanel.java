/*
 * Builds the Swing panel that keeps saved USSD codes in three categories (balance, recharge,
 * others), each stored as its own XML file under the user data directory. On construction it
 * creates any missing category file and fills it from the preference file. It then builds, when
 * productionACL is off, a category tree, a table of the current file's entries, buttons for new,
 * edit, delete and send, and a read-only info area. The fields ussdXmlPath and opId pick the file
 * and entry that the table load and the new, edit and delete methods act on. One instance is kept
 * in a static field.
 */
package com.peldavia.phonepad.gui.ui.ussd;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.UssdService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;
import com.peldavia.phonepad.gui.ui.rtl.RTLTableCellRenderer;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class UssdMainPanel extends RTLJPanel{
	private CustomizeBean cb;

	private LanguageBean lb;

	/**
	 * Static and shared by every instance; the constructor overwrites it with the frame it is
	 * given, and the dialogs opened by the buttons use it as their owner.
	 */
	private static AppFrame appFrame;
	LogConfig log;
	public JPanel ussdSplitTreePanel; 
	public JSplitPane ussdSplitPane;
	public JPanel ussdRightPanel;
	/**
	 * Holder for the instance made by getUssdMianPanel. The new and edit button listeners pass
	 * this static field to the dialog, not the instance that built the buttons.
	 */
	public static UssdMainPanel pUssdMainPanel =null;
	public  JScrollPane treeScrollPanel;
	public UssdTree ussdTree;
	//root node
	DefaultMutableTreeNode rootNode;
	 DefaultMutableTreeNode localNode;
	 //local node
	 DefaultMutableTreeNode nodeBalance;
	 DefaultMutableTreeNode nodeRecharge;
	 DefaultMutableTreeNode nodeOther;
	public  JTable boxTable;
	
	public JButton newButton;
	public JButton EditButton;
	public JButton delButton;
	public JButton sendButton;
	public UssdCodeField ussdInput;
	
	RTLJTextArea boxInfoArea;
	
	/**
	 * Rows of the last table load, each holding name, code, description and id in that order; each
	 * reload replaces the whole vector.
	 */
	public Vector<Vector<String>> rowContents;
	/**
	 * Attribute names in the order that every value array in this class follows: buildUserFile,
	 * newUssd and editUssd all build name, code, description, id to match.
	 */
	public String[] PROPERTIES_USSD_NAME = new String[] { "name", "code", "description", "id" };
	/**
	 * Id of the entry that editUssd and delUssd act on; empty until something sets it.
	 */
	public String opId = "";	
	protected String path;
	/**
	 * Full path of the category XML file used by the table load and by new, edit and delete;
	 * setXMLPath sets it.
	 */
	public  String ussdXmlPath ;
	/**
	 * Creates the shared instance on first call from the application frame, then returns that
	 * instance on every later call. There is no locking.
	 */
	public static UssdMainPanel getUssdMianPanel(){
		if(pUssdMainPanel ==null){
			appFrame = AppFrame.getAppFrameInit();
			pUssdMainPanel = new  UssdMainPanel(appFrame);			
		}
		return pUssdMainPanel;
	}
	/**
	 * Selects the first child of the first child of the root, which is the balance node in the
	 * model built by createUssdTree. getChildAt throws if either level has no children. Setting
	 * the selection fires the tree's selection listeners.
	 */
	public void setNodeSelect(JTree tree){
	    TreeNode root = (TreeNode) tree.getModel().getRoot();
		//treeNode local	    		
	    TreeNode localTreeNode = (TreeNode) root.getChildAt(0);
	    TreeNode balanceTreeNode = (TreeNode) localTreeNode.getChildAt(0);
	    TreePath path = new TreePath(new Object[] { root, localTreeNode, balanceTreeNode });
	    tree.setSelectionPath(path);
	}
	/**
	 * Called once from the constructor. The user files are created first so that creatTopBoxPanel,
	 * which loads balance.xml into the table, finds the file on a first run.
	 */
	public void initPanel(){
		
		buildUserFile();
		this.setName("settings");
		this.setOpaque(false);
		this.setBorder(new MatteBorder(0, 0, 0, 0, ChangeColor.getColor(cb
				.getPanel_border())));
		this.setLayout(new BorderLayout());
		//split pane
		ussdSplitPane =new RTLJSplitPane();
		// In productionACL mode no tree or tree panel is built, so treeScrollPanel stays null and
		// the split pane gets null for the tree side.
		if(!PublicConfig.productionACL)
		{
			//init gui
			ussdSplitTreePanel =new RTLJPanel();
			if(!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")){
				ussdSplitTreePanel.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()),1,true));
			}else{
				ussdSplitTreePanel.setBorder(BorderFactory.createLineBorder(Color.gray));
			}
			ussdSplitTreePanel.setLayout(new BorderLayout(1,1));
			ussdSplitTreePanel.setBackground(ChangeColor.getColor(cb.getTree_noChooseBackground()));
	    //left tree	
		ussdTree.putClientProperty("JTree.lineStyle", "Angled");
		ussdTree.setModel(this.createUssdTree());
		ussdTree.setRootVisible(false);
		ussdTree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		ussdTree.setDragEnabled(true);
		// Expanding needs the model set on the line above; an empty model would give nothing to
		// expand.
		this.expandTree(ussdTree);
		//add listener
		ussdTree.addTreeSelectionListener(new UssdTreeLisener(this));
		//renderer
		ussdTree
				.setCellRenderer(new UssdTreeRenderer(
						Tools.pictureLevelRetroflexion(this.path
								+ this.cb.getImages_local()), Tools
								.pictureLevelRetroflexion(this.path
										+ this.cb.getImages_inbox()), Tools
								.pictureLevelRetroflexion(this.path
										+ this.cb.getImages_outbox()), Tools
								.pictureLevelRetroflexion(this.path
										+ this.cb.getImages_draft()), Tools
								.pictureLevelRetroflexion(this.path
										+ this.cb.getImages_file_open()),
								false, false, Tools
										.pictureLevelRetroflexion(this.path
												+ this.cb.getImages_inbox_on()),
								Tools
										.pictureLevelRetroflexion(this.path
												+ this.cb.getImages_outbox_on()),
								Tools
										.pictureLevelRetroflexion(this.path
												+ this.cb.getImages_draft_on())));
		
		
		// The tree and its panel share the no-choose background, so the tree fills its panel with
		// one color.
		ussdTree.setBackground(ChangeColor.getColor(cb.getTree_noChooseBackground()));
		ussdTree.setRowHeight(20);
		//add ussdTree component;
		ussdSplitTreePanel.add(ussdTree,BorderLayout.CENTER);
		//set scrollPanel
		treeScrollPanel = new RTLJScrollPane(ussdSplitTreePanel);
		
		//set scroll bar ui
		if((!System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))&&(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))){
			JScrollBar treeScrollPanelHbar1 = treeScrollPanel.getHorizontalScrollBar();
			JScrollBar treeScrollPanelVbar2 = treeScrollPanel.getVerticalScrollBar();
			
			treeScrollPanelHbar1.setUI(new VScrollBarUI());
			treeScrollPanelVbar2.setUI(new HScrollBarUI());
		}
		
		
		// The height is read before the panel has been laid out, so it is usually 0; the width is
		// pinned to 200 for both minimum and maximum.
		treeScrollPanel.setMinimumSize(new Dimension(200,treeScrollPanel.getHeight()));
		treeScrollPanel.setMaximumSize(new Dimension(200,treeScrollPanel.getHeight()));
		
		treeScrollPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		}
		ussdRightPanel =new RTLJPanel();
		ussdRightPanel.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
		ussdRightPanel.setBorder(new EmptyBorder(0,0,0,0));
		ussdRightPanel.setLayout(new BorderLayout());
		//top 
		
		ussdRightPanel.add(creatTopBoxPanel(),BorderLayout.NORTH);
		//center
		
		ussdRightPanel.add(creatCenterButtonPanel(),BorderLayout.CENTER);
		//buttom 

		ussdRightPanel.add(creatButtomPanel(),BorderLayout.SOUTH);	
		
		// With no language bean, neither side of the split pane is set and the divider settings
		// are skipped.
		if(lb!= null)
		{
//			 SplitPane select
			if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
									
				//set divider location
				ussdSplitPane.setDividerLocation(0.2);
				//set divider size
				ussdSplitPane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
				//set rezise weight
				ussdSplitPane.setResizeWeight(0.3);
//				 SplitPane select
				ussdSplitPane.setLeftComponent(treeScrollPanel);
				ussdSplitPane.setRightComponent(ussdRightPanel);	
			}else{
								
				//set divider location
				ussdSplitPane.setDividerLocation(0.8);
				//set divider size
				ussdSplitPane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
				//set rezise weight
				ussdSplitPane.setResizeWeight(0.3);
				ussdSplitPane.setLeftComponent(ussdRightPanel);
				ussdSplitPane.setRightComponent(treeScrollPanel);
			}
		}
		

		ussdSplitPane.setBorder(new EmptyBorder(0,0,0,0));
		if(!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")){
			//set split pane background
			ussdSplitPane.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
			// The divider color is set through the frame only for skins other than mac_skin.
			appFrame.setSplitPaneDividerColor(ussdSplitPane, ChangeColor.getColor(cb
					.getSplitPane_Background()));
		}
		this.add(ussdSplitPane);
		
		this.setBackground(ChangeColor.getColor(cb
				.getNetWorkPanel_1()));
		
		//default select first node
		if(!PublicConfig.productionACL)
		{
			// Selecting the balance node here matches the balance file that creatTopBoxPanel
			// loaded into the table.
			this.setNodeSelect(ussdTree);
		}
	}
	
	/**
	 * Builds the read-only, line-wrapping info area shown under the buttons. Its panel is 80 px
	 * high in productionACL mode, otherwise 100 px.
	 */
	public RTLJPanel creatButtomPanel(){
		boxInfoArea =  new RTLJTextArea("");
		boxInfoArea.setEditable(false);
		boxInfoArea.setBorder(new EmptyBorder(0, 0, 0, 0));
		boxInfoArea.setLineWrap(true);
		boxInfoArea.setBackground(ChangeColor.getColor(cb
				.gettable_background_color()));
		boxInfoArea.setForeground(ChangeColor.getColor(cb
				.gettable_foreground_color()));
		JScrollPane jTextscrollPane = new RTLJScrollPane(boxInfoArea);
		//set scroll bar ui
		if((!System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))&&(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")))
		{
			JScrollBar treeScrollFPanelHbar1 = jTextscrollPane.getHorizontalScrollBar();
			JScrollBar treeScrollFPanelVbar2 = jTextscrollPane.getVerticalScrollBar();
			
			treeScrollFPanelHbar1.setUI(new VScrollBarUI());
			treeScrollFPanelVbar2.setUI(new HScrollBarUI());

		}
		jTextscrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// The vertical bar is always shown and the horizontal bar never is, so long text wraps
		// rather than scrolling sideways.
		jTextscrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		jTextscrollPane.setMinimumSize(new Dimension(jTextscrollPane.getWidth(),100) );
		if(!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")){
			jTextscrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()),1,true));
		}else{
			jTextscrollPane.setBorder(BorderFactory.createLineBorder(Color.gray));
		}
		jTextscrollPane.getViewport().setBackground(ChangeColor.getColor(cb.getscroll_panel_view_port_background()));
		RTLJPanel buttomPanel = new RTLJPanel();
		buttomPanel.setLayout(new BorderLayout());
		buttomPanel.add(jTextscrollPane);
		if(PublicConfig.productionACL){
			buttomPanel.setPreferredSize(new Dimension(500, 80));
		}else
		{
			buttomPanel.setPreferredSize(new Dimension(500, 100));
		}
		return buttomPanel;
	}
	/**
	 * Uses a null layout, so each control shows only through its setBounds call; with no language
	 * bean, no bounds are set and the controls keep a zero size. In left-to-right layout, new,
	 * edit and delete sit at x 290, 390 and 490 on row y 12, and the code field and send sit on
	 * row y 50.
	 */
	public RTLJPanel creatCenterButtonPanel(){
		RTLJPanel centerButtonPanel = new RTLJPanel();
		centerButtonPanel.setLayout(null);
		
		newButton = new JButton();
		GetButtonBackground.setButtonBackground(newButton);
		newButton.setFont(Tools.setFont());
		if(lb!= null)
		{
			if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
				newButton.setBounds(new Rectangle(290, 12, 95, 25));
			}else{
				newButton.setBounds(new Rectangle(266, 12, 95, 25));
			}
		}
		// The listener only constructs the dialog in mode "new"; everything after that happens
		// inside the dialog.
		newButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OpenUssdNewAndEditDialog dialog = new OpenUssdNewAndEditDialog(appFrame,pUssdMainPanel,"new");
			}
		});
		
		EditButton =  new JButton();
		GetButtonBackground.setButtonBackground(EditButton);
		EditButton.setFont(Tools.setFont());
		if(lb!= null)
		{
			if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
				EditButton.setBounds(new Rectangle(390, 12, 95, 25));
			}else{
				EditButton.setBounds(new Rectangle(166, 12, 95, 25));
			}
		}
		EditButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){	
				OpenUssdNewAndEditDialog dialog = new OpenUssdNewAndEditDialog(appFrame,pUssdMainPanel,"edit");
				
			}
		});
		
		delButton = new JButton();
		GetButtonBackground.setButtonBackground(delButton);
		delButton.setFont(Tools.setFont());
		if(lb!= null)
		{
			if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
				delButton.setBounds(new Rectangle(490, 12, 95, 25));
			}else{
				delButton.setBounds(new Rectangle(10, 12, 95, 25));
			}
		}
		// Deletes the opId entry from the current file and reloads the table. With no entry left
		// selected, edit, delete and send are disabled and the code field and info area are
		// cleared.
		delButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				delUssd();
				delButton.setEnabled(false);
				EditButton.setEnabled(false);
				sendButton.setEnabled(false);
				ussdInput.setText("");
				boxInfoArea.setText("");
			}
		});
		
		sendButton = new JButton();
		GetButtonBackground.setButtonBackground(sendButton);
		sendButton.setFont(Tools.setFont());	
		if(lb!= null)
		{
			if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
				sendButton.setBounds(new Rectangle(490, 50, 95, 25));
			}else{
				sendButton.setBounds(new Rectangle(495, 50, 95, 25));
			}
		}
		// The request runs on a new thread, so the Swing event thread is not blocked while it is
		// sent. The code is read from the field inside that thread, and any exception is only
		// printed.
		sendButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				final UssdService service = new UssdService();
				new Thread(new Runnable() {
					public void run() {
						try {
							String ussdCode = ussdInput.getText();
							log.info("ussd send button action..");
							service.sendUssdRequest(ussdCode);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		});
		
		
		
		ussdInput =  new UssdCodeField(50);
		ussdInput.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()),1,true));
		// The document listener receives both the field and this panel, so changes to the code
		// field can reach the panel.
		ussdInput.getDocument().addDocumentListener(new UssdCodeFieldDocument(ussdInput, this));
		
		if(lb!= null)
		{
			if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
				ussdInput.setBounds(new Rectangle(1, 50, 484, 25));
			}else{
				ussdInput.setBounds(new Rectangle(10, 50, 480, 25));
			}
		}
		// Button labels come from the language map; a missing key gives a null label.
		newButton.setText(CustomizeInit.getLanguageMap().get("ussd_New_wait"));
		EditButton.setText(CustomizeInit.getLanguageMap().get("ussd_Edit_wait"));
		delButton.setText(CustomizeInit.getLanguageMap().get("ussd_Delete_wait"));
		sendButton.setText(CustomizeInit.getLanguageMap().get("ussd_Send_wait"));
		
		centerButtonPanel.add(newButton);
		centerButtonPanel.add(EditButton);
		centerButtonPanel.add(delButton);
		centerButtonPanel.add(ussdInput);
		
		centerButtonPanel.add(sendButton);
		centerButtonPanel.setPreferredSize(new Dimension(500,100));
		return centerButtonPanel;
	}
	
	
	/**
	 * Reads entries at the given path from the fixed preference file
	 * configure/data/USSDPrefCmd.xml. The static XMLTool import/export flag is set to false here,
	 * while the user-file methods set it to true. Returns null when the file cannot be opened.
	 */
	public List readPrefCmdFile(String pathStr){
		XMLTool xml = null;
		try{
			XMLTool.setImportExport(false);
			xml = new XMLTool("configure/data/USSDPrefCmd.xml");
		}catch(Exception e){
			log.info("read USSDPrefCmd.xml fail : ["
					+ e.toString() + "]");
			return null;
		}
		return xml.quertyNodePropertiesValueByPath(pathStr,
				PROPERTIES_USSD_NAME);
	}
	
	
	
	/**
	 * For each of balance.xml, recharge.xml and others.xml that does not exist, creates a file
	 * with a root element and copies in the preference entries under ussd/<category>/custom as
	 * root/local nodes. Existing files are left as they are. A null preference list or an entry
	 * missing an attribute throws inside the try; the exception is printed and seeding of that
	 * file stops, leaving whatever was written so far.
	 */
	public void buildUserFile() {
		
		String balanceFileName = ParameterConfigServer.userdata_dir +"data/ussd/balance.xml";
		if (!new File(balanceFileName).exists()) {
			try {	
				// build file
				XMLTool.setImportExport(false);
				XMLTool xml = new XMLTool();
				xml.createXML(balanceFileName, "root");
				xml.buildFile(balanceFileName, "root");
				// write preference record
				List buff = readPrefCmdFile("ussd/balance/custom");
				for (int i = 0; i < buff.size(); i++) {
					Map tempmap = (HashMap) buff.get(i);
					String[] tempstr = new String[] { tempmap.get("name").toString(),
							tempmap.get("code").toString(),
							tempmap.get("description").toString(),
							tempmap.get("id").toString()							
							};
					xml.createNodeMultiPropertiesValue("root/local",
							PROPERTIES_USSD_NAME, tempstr);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
		String rechargeFileName = ParameterConfigServer.userdata_dir +"data/ussd/recharge.xml";
		if (!new File(rechargeFileName).exists()) {
			try {	
				// build file
				XMLTool.setImportExport(false);
				XMLTool xml = new XMLTool();
				xml.createXML(rechargeFileName, "root");
				xml.buildFile(rechargeFileName, "root");
				// write preference record
				List buff = readPrefCmdFile("ussd/recharge/custom");
				for (int i = 0; i < buff.size(); i++) {
					Map tempmap = (HashMap) buff.get(i);
					String[] tempstr = new String[] { tempmap.get("name").toString(),
							tempmap.get("code").toString(),
							tempmap.get("description").toString(),
							tempmap.get("id").toString()							
							};
					xml.createNodeMultiPropertiesValue("root/local",
							PROPERTIES_USSD_NAME, tempstr);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
		
		String othersFileName = ParameterConfigServer.userdata_dir +"data/ussd/others.xml";
		
		if (!new File(othersFileName).exists()) {
			try {	
				// build file
				XMLTool.setImportExport(false);
				XMLTool xml = new XMLTool();
				xml.createXML(othersFileName, "root");
				xml.buildFile(othersFileName, "root");
				// write preference record
				List buff = readPrefCmdFile("ussd/others/custom");
				for (int i = 0; i < buff.size(); i++) {
					Map tempmap = (HashMap) buff.get(i);
					String[] tempstr = new String[] { tempmap.get("name").toString(),
							tempmap.get("code").toString(),
							tempmap.get("description").toString(),
							tempmap.get("id").toString()							
							};
					xml.createNodeMultiPropertiesValue("root/local",
							PROPERTIES_USSD_NAME, tempstr);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}
	/**
	 * Maps a category name, ignoring case, to its user file. Any value other than others or
	 * recharge selects balance.xml, and a null type throws.
	 */
	public void setXMLPath(String type){
		if(type.equalsIgnoreCase("others")){
			ussdXmlPath = ParameterConfigServer.userdata_dir
			+ "data/ussd/others.xml";
		}else if(type.equalsIgnoreCase("recharge")){
			ussdXmlPath = ParameterConfigServer.userdata_dir
			+ "data/ussd/recharge.xml";
		}else{
			ussdXmlPath = ParameterConfigServer.userdata_dir
			+ "data/ussd/balance.xml";
		}
	}
	/**
	 * Loads every root/local entry of the current file into a new table model. There are two
	 * column headers (name and code), while each row holds all four values in attribute order. If
	 * the file cannot be opened, the method returns early and the old model and rowContents stay.
	 */
	public void getBoxTableContent() {
		Vector<Vector<String>> newRowContents = new  Vector<Vector<String>>();
		
		XMLTool xml = null;
		try{
			XMLTool.setImportExport(true);
			xml = new XMLTool(ussdXmlPath);
		}catch(Exception e){
			log.info("read nodeOther.xml fail : ["
					+ e.toString() + "]");
			return ;
		}
		List buff = xml.quertyNodePropertiesValueByPath("root/local",
				PROPERTIES_USSD_NAME);
		
		for (int j = 0; j < buff.size(); j++) {
			Vector<String> row = new  Vector<String>();
			Map tempmap = (HashMap) buff.get(j);
			row.add(tempmap.get("name").toString());
			row.add(tempmap.get("code").toString());
			row.add(tempmap.get("description").toString());
			row.add(tempmap.get("id").toString());
			newRowContents.add(row);
		}
		Vector<String> columnName = new Vector<String>();
		columnName.add(CustomizeInit.getLanguageMap().get("ussd_Name_wait"));
		columnName.add(CustomizeInit.getLanguageMap().get("ussd_Code_wait"));
		rowContents = newRowContents;
		UssdTableModel model = new UssdTableModel(newRowContents,columnName);
		
		// set Table model
		boxTable.setModel(model);
		// colum 2
		boxTable.getColumnModel().getColumn(1).setPreferredWidth(300);
		boxTable.getColumnModel().getColumn(1).setMinWidth(300);
		
	}
	/**
	 * Appends an entry with the given id to the current file, then reloads the table. No check for
	 * an existing id is made here, and a failure is printed and logged.
	 */
	public void newUssd(String id,String name,String code,String description){
		XMLTool xml = null;	
		XMLTool.setImportExport(true);
		try{
			xml = new XMLTool(ussdXmlPath);
			String[] tempstr = new String[] { name,
					code,
					description,
					id};
			xml.createNodeMultiPropertiesValue("root/local",
					PROPERTIES_USSD_NAME, tempstr);
			getBoxTableContent();
		}catch(Exception e){
			e.printStackTrace();
			log.info("read xml fail : ["
					+ e.toString() + "]");
		}
		
	}
	public void editUssd(String name,String code,String description){
		XMLTool xml = null;
		XMLTool.setImportExport(true);
		try{
			xml = new XMLTool(ussdXmlPath);
			String[] tempstr = new String[] { name,
					code,
					description,
					opId};
			xml.updateNodeMultiPropertiesValue("root/local[@id=\""+opId+"\"]",
					PROPERTIES_USSD_NAME, tempstr);
			getBoxTableContent();
		}catch(Exception e){
			e.printStackTrace();
			log.info("read xml fail : ["
					+ e.toString() + "]");
		}
	}
	/**
	 * Removes the entry whose id equals opId from the current file, then reloads the table.
	 */
	public void delUssd(){
		XMLTool xml = null;
		XMLTool.setImportExport(true);
		try{
			xml = new XMLTool(ussdXmlPath);			
			xml.deleteNode("root/local[@id=\""+opId+"\"]");
			getBoxTableContent();
		}catch(Exception e){
			e.printStackTrace();
			log.info("read xml fail : ["
					+ e.toString() + "]");
		}
	}
	/**
	 * Builds the entry table and its scroll pane. The table starts on the balance file and reports
	 * row selection to a listener that receives this panel.
	 */
	public RTLJPanel creatTopBoxPanel(){
	
		boxTable = new RTLJTable();
		boxTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		boxTable.setBackground(ChangeColor.getColor(cb.gettable_background_color_1()));
		boxTable.setForeground(ChangeColor.getColor(cb.gettable_foreground_color_1()));
		boxTable.setSelectionBackground(ChangeColor.getColor(cb.gettable_select_background_color()));
		boxTable.setSelectionForeground(ChangeColor.getColor(cb.gettable_select_foreground_color()));
		// This check runs before any model is loaded into the table.
		if(boxTable.getColumnCount()>1)
		{
			boxTable.setDefaultRenderer(boxTable.getColumnClass(0), new RTLTableCellRenderer());
		}
		
		setXMLPath("balance");
		getBoxTableContent();
		
		// The grid shows only when the customize value equals "true", ignoring case.
		if(cb.gettable_line_show().equalsIgnoreCase("true")){
			boxTable.setShowGrid(true);
		}
		else
		{
			boxTable.setShowGrid(false);
		}
		boxTable.setGridColor(ChangeColor.getColor(cb.gettable_line_color()));
		boxTable.setDragEnabled(true);
		boxTable.getSelectionModel().addListSelectionListener(new UssdListSelectionListener(this));
		
		RTLJPanel boxPanel = new RTLJPanel();
		boxPanel.setLayout(new BorderLayout());
		 JScrollPane newScrollPanel = new RTLJScrollPane(boxTable);
		//set scroll bar ui
		if((!System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))&&(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))){
			JScrollBar newScrollPanelHbar1 = newScrollPanel.getHorizontalScrollBar();
			JScrollBar newScrollPanelVbar2 = newScrollPanel.getVerticalScrollBar();
			
			newScrollPanelHbar1.setUI(new VScrollBarUI());
			newScrollPanelVbar2.setUI(new HScrollBarUI());
			
		}
		if(!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")){
			newScrollPanel.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()),1,true));
		}else{
			newScrollPanel.setBorder(BorderFactory.createLineBorder(Color.gray));
		}
		
		newScrollPanel.getViewport().setBackground(ChangeColor.getColor(cb.getscroll_panel_view_port_background()));
		// Header dragging is on, so users can reorder the name and code columns.
		boxTable.getTableHeader().setReorderingAllowed(true);
		boxPanel.add(newScrollPanel , BorderLayout.CENTER);
		boxPanel.setBorder(new EmptyBorder(0,0,0,0));
		
		boxPanel.setPreferredSize(new Dimension(500, 200));

		return boxPanel;
	}

	//ussd main table panel
	public UssdMainPanel(AppFrame paramAppFrame) {
		
			//get customize
			this.lb= CustomizeInit.getLanguageBean();
			// Both beans are read before initPanel, which uses them throughout; the static frame
			// is replaced by the one passed in.
			this.cb= CustomizeInit.getCustomizeBean();
			appFrame = paramAppFrame;
			//set log
			log = Log.getLog(UssdMainPanel.class);
			//init path
			this.path = TextUtil.replaceStr1(
					TextUtil.replaceStr1(XMLTool.getClassPath()
							+ "/configure/images/", "\\/", "/"), "\\", "/");
			
			//init tree
			ussdTree = new UssdTree();
			// The log, the image path and the tree must all exist before initPanel runs. The image
			// path is the class path plus /configure/images/, passed twice through
			// TextUtil.replaceStr1 with / as the replacement.
			initPanel();
	}
	public void setTextInfoArea(String text){
		boxInfoArea.setText(text);
		// Every message shown in the info area is also written to the log.
		log.info("[UssdMainPanel::setTextInfoArea] set text info: " + text);
	}
	/**
	 * Sets the node labels from the language map. setUserObject fires no model event, so a tree
	 * already on screen does not repaint these labels on its own.
	 */
	public void setUssdModelTreeNodeValue() {
		//ussd local model values
		localNode.setUserObject(CustomizeInit.getLanguageMap().get("ussd_Account_wait"));
		nodeBalance.setUserObject(CustomizeInit.getLanguageMap().get("ussd_Balance_wait"));
		nodeRecharge.setUserObject(CustomizeInit.getLanguageMap().get("ussd_Recharge_wait"));
		nodeOther.setUserObject(CustomizeInit.getLanguageMap().get("ussd_Others_wait"));
	}

	public void setSendButtonStatus(boolean status){
		sendButton.setEnabled(status);
	}
	/**
	 * Builds root, then one account node, then balance, recharge and others in that order.
	 * setNodeSelect relies on balance being the first child, and the root's empty label is hidden
	 * by setRootVisible(false).
	 */
	public DefaultTreeModel  createUssdTree(){
		//root 
		rootNode = new DefaultMutableTreeNode("");
		//account node
		
		localNode =  new  DefaultMutableTreeNode();
		rootNode.add(localNode);
		
		
		//balance, recharge and others nodes
		 nodeBalance =  new DefaultMutableTreeNode();
		 nodeRecharge = new DefaultMutableTreeNode();
		 nodeOther = new DefaultMutableTreeNode();
		 localNode.add(nodeBalance);
		 localNode.add(nodeRecharge);		
		//add node

		localNode.add(nodeOther);
		//set ussd tree node value
		this.setUssdModelTreeNodeValue();
		return new DefaultTreeModel(rootNode);
		
		
	}
	/**
	 * Expands every node of the tree, starting from the model's root.
	 */
	private void expandTree(JTree tree) {

		TreeNode root = (TreeNode) tree.getModel().getRoot();
		expandAll(tree, new TreePath(root), true);
	}

	/**
	 * expand Tree
	 */
	private void expandAll(JTree tree, TreePath parent, boolean expand) {

		TreeNode node = (TreeNode) parent.getLastPathComponent();
		if (node.getChildCount() >= 0) {
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				TreeNode n = (TreeNode) e.nextElement();
				TreePath path = parent.pathByAddingChild(n);
				
				if((path.toString().indexOf(lb.getsms_op_pc_txt()) > -1) && (lb.getsms_op_inbox_txt().equals(n.toString())))
				{
					tree.setSelectionPath(path);
				}
				expandAll(tree, path, expand);

			}
		}

		if (expand) {
			tree.expandPath(parent);
		} else {
			tree.collapsePath(parent);
		}
	}
}
