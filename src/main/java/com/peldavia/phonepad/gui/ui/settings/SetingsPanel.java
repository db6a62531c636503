/*
 * Builds the settings screen: a split pane with a tree of settings topics on one side and the
 * panel for the chosen topic on the other. The tree model is read from an XML file, its labels
 * come from the language map, and the tree is fully expanded before the first entry of its first
 * group is selected. The language's layout direction decides which side holds the tree and where
 * the divider sits, and changeLanguage reapplies this when the direction flips. updatePanel
 * refreshes or swaps the right-hand panel according to ecurrentpanel, and updatetree rebuilds the
 * tree and fetches the panel instances again.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AboutPanel;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.ussd.UssdMainPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class SetingsPanel extends RTLJPanel {

	/**
	 * Customization settings that supply the colors and the divider size used while laying out the
	 * panel.
	 */
	protected CustomizeBean cb = null;

	// 语言实体信息
	public static LanguageBean lb;

	public AppFrame appFrame;

	/**
	 * Shared instance, created lazily by getSettingsPanel. The constructor does not set it, so a
	 * panel built with new is not the one returned later.
	 */
	public static SetingsPanel pSettingsPanel;

	LogConfig log;

	public JPanel setsSplitTreePanel;

	public JSplitPane setsSplitPane;

	/**
	 * The component currently shown in setsRightPanel. The unlock branches of updatePanel remove
	 * it before adding a new one, so it must always match what was added.
	 */
	public JPanel currentPanel;

	public SoundSets soundsetPanel; // 提示音/背景色设置

	public UpdatePanel updatePanel; // 升级面板

	public NetModePanel netModePanel; // 网络模式设置界面

	public NetSearchPanel netsearchPanel; // 网络搜索面板

	public ConnSetPanel connsetPanel; // 断开等待时间等设置

	public SMSSetsPanel smssetsPanel; // 短信设置面板

	public GeneralPanel generalPanel; // 常规设置面板

	public LanguageSetPanel languagePanel; // 语言设置面板

	public DiagnosePanel diagnosePanel; // 诊断界面

	public UserDataSetsPanel userinfoPanel;// 用户信息面板

	public ConnTypePanel conntypePanel; // 语音数据优先

	public ConnectionModePanel connectionModePanel;

	public EnabledPINPanel enpinPanel; // 使能PIN
	
	public ModifyPINPanel modifypinPanel; // 修改PIN

	public EnabledDevLockPanel enDevLockPanel;// 使能设备锁密码
	
	public ModifyDevLockPanel modifyDevLockPanel;// 修改设备锁密码

	public UnlockPINPanel unlockpinPanel; // 解除PIN锁

	public UnlockNetworkPanel unlocknetworkPanel; // 解除网络锁

	public UnlockDevicePanel unlockdevicePanel; // 解除设备锁

	public AboutPanel aboutPanel; // 关于界面

	public UserManualPanel userManualPanel; // 用户说明书界面

	public RTLJPanel BalancePanel; // 余额查询界面

	public JScrollPane treeScrollPanel;

	public JPanel setsRightPanel;

	public JTree settingTree;

	private DefaultMutableTreeNode setsNode;

	private DefaultMutableTreeNode rootNode; // 设置树根节点

	private DefaultMutableTreeNode connNode;

	private DefaultMutableTreeNode connsound;

	private DefaultMutableTreeNode connsettings;

	private DefaultMutableTreeNode conntype;

	private DefaultMutableTreeNode connmode;

	private DefaultMutableTreeNode pinnode;

	private DefaultMutableTreeNode pinenable;

	private DefaultMutableTreeNode pinmodify;

	private DefaultMutableTreeNode messagenode;

	private DefaultMutableTreeNode messagesms;

	private DefaultMutableTreeNode languagenode;

	private DefaultMutableTreeNode netnode;

	private DefaultMutableTreeNode netsearch;

	private DefaultMutableTreeNode netmode;

	private DefaultMutableTreeNode diagnosenode;

	private DefaultMutableTreeNode userinfonode;

	private DefaultMutableTreeNode balancenode; // 余额界面的节点

	private DefaultMutableTreeNode helpnode;

	private DefaultMutableTreeNode updatenode;

	/**
	 * Identifies each right-hand panel. updatePanel handles every value except EUpdatePanel,
	 * EBalancePanel and EUserManualPanel, which fall to its error message.
	 */
	public enum EnumPanel {
		EConnSoundPanel, EConnSetPanel, EConnTypePanel, EEnablePinPanel,EModifyPinPanel ,EEnableDevLockPanel,EModifyDevLockPanel, ESMSSetPanel, ELanguagePanel, ENetSearchPanel, ENetModePanel, EDiagnosePanel, EUserDataSetPanel, EUpdatePanel,EGeneralPanel, EAboutPanel, EUnlockPinPanel, EUnlockNetworkPanel, EConnectionModePanel, EBalancePanel, EUserManualPanel

	};

	// 当前选择的面板
	public EnumPanel ecurrentpanel;

	private SoundSets soundpanel;

	/**
	 * Layout direction last applied to the split pane. changeLanguage compares against it, so the
	 * rearrangement runs only when the direction actually changes.
	 */
	private String preAlgin;

	JScrollBar bar3;

	/**
	 * Returns the shared panel, building it on the first call with the frame from
	 * AppFrame.getAppFrameInit().
	 */
	public static SetingsPanel getSettingsPanel() {

		if (pSettingsPanel == null) {

			pSettingsPanel = new SetingsPanel(AppFrame.getAppFrameInit());

		}

		return pSettingsPanel;
	}

	// 向SettingPanel注册一个frame
	public SetingsPanel(AppFrame appFrame) {

		// The language bean goes into the static lb first because initPanel and the static
		// expandAll read it. preAlgin records the starting direction for changeLanguage.
		lb = CustomizeInit.getLanguageBean();
		cb = CustomizeInit.getCustomizeBean();
		preAlgin = lb.getapplication_layout_style();

		this.appFrame = appFrame;

		// 初始化树和树对应面板
		settingTree = new JTree();
		// All sub-panels are obtained before initPanel runs. initPanel places connsetPanel on the
		// right and ends by selecting a tree node, which notifies the tree listener while these
		// fields are already set.
		soundsetPanel = SoundSets.getinstance(appFrame);
		updatePanel = UpdatePanel.getinstance(appFrame);
		netModePanel = NetModePanel.getinstance(appFrame);
		netsearchPanel = NetSearchPanel.getinstance(appFrame);
		connsetPanel = ConnSetPanel.getinstance(appFrame);
		smssetsPanel = SMSSetsPanel.getinstance(appFrame);
		languagePanel = LanguageSetPanel.getinstance(appFrame);
		aboutPanel = new AboutPanel();
		unlockpinPanel = UnlockPINPanel.getinstance(appFrame);
		unlocknetworkPanel = UnlockNetworkPanel.getinstance(appFrame);
		unlockdevicePanel = UnlockDevicePanel.getinstance(appFrame);
		diagnosePanel = DiagnosePanel.getinstance(appFrame);
		conntypePanel = ConnTypePanel.getinstance(appFrame);
		enpinPanel = EnabledPINPanel.getinstance(appFrame);
		modifypinPanel =ModifyPINPanel.getinstance(appFrame);
		userinfoPanel = UserDataSetsPanel.getinstance(appFrame);
		enDevLockPanel =EnabledDevLockPanel.getinstance(appFrame);
		modifyDevLockPanel =ModifyDevLockPanel.getinstance(appFrame);
		// Matches the connection settings panel that initPanel shows first.
		ecurrentpanel = EnumPanel.EConnSetPanel;
		generalPanel = GeneralPanel.getinstance(appFrame);
		connectionModePanel = ConnectionModePanel.getinstance(appFrame);
		BalancePanel = UssdMainPanel.getUssdMianPanel();
		userManualPanel = UserManualPanel.getinstance(appFrame);
		initPanel();

	}

	// 初始化面板
	public void initPanel() {
		// The order matters here. The tree gets its model, is expanded and has its listener before
		// setNodeSelect at the end selects a node, so that selection reaches the listener.
		this.setName("settings");
		setOpaque(false);

		this.setBorder(new MatteBorder(0, 0, 0, 0, ChangeColor.getColor(cb
				.getPanel_border())));

		this.setLayout(new BorderLayout());

		setsSplitPane = new RTLJSplitPane();

		// 树
		setsSplitTreePanel = new RTLJPanel();

		// Outside the mac skin the tree panel gets a 1-pixel line border with rounded corners in
		// the configured color. The mac skin uses a plain gray line instead.
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))

			setsSplitTreePanel.setBorder(new LineBorder(ChangeColor.getColor(cb
					.getDefault_border()), 1, true));
		else
			setsSplitTreePanel.setBorder(BorderFactory
					.createLineBorder(Color.gray));
		

		// expandTree must follow setModel because it walks whatever model is currently set on the
		// tree.
		settingTree.setModel(xmltosettingtree());

		settingTree.putClientProperty("JTree.lineStyle", "Angeled");
		settingTree.setOpaque(true);
		expandTree(settingTree);
		
		// 隐藏根节点
		settingTree.setRootVisible(false);

		// 将当前选择树路径策略设置为只能选择一条路径
		settingTree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);

		// 使能拖动
		settingTree.setDragEnabled(true);

		settingTree.addTreeSelectionListener(new SettingTreeLisener(this));
		settingTree.setCellRenderer(new SettingTreeRender());

		settingTree.setBackground(ChangeColor.getColor(cb
				.getTree_noChooseBackground()));
		settingTree.setRowHeight(20);

		// language not be init yet
		if (lb != null) {
			// Any value not equal to "LTR", ignoring case, is treated as right-to-left.
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {

				settingTree.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				settingTree.repaint();

			} else {

				settingTree.applyComponentOrientation((ComponentOrientation.RIGHT_TO_LEFT));
				settingTree.repaint();

			}
		}

		setsSplitTreePanel.setLayout(new BorderLayout(1, 1));
		setsSplitTreePanel.setBackground(ChangeColor.getColor(cb
				.getTree_noChooseBackground()));

		setsSplitTreePanel.add(settingTree, BorderLayout.CENTER);

		treeScrollPanel = new RTLJScrollPane(setsSplitTreePanel);
		
		// Custom scroll bar UIs are installed unless the code runs on Mac OS X or the skin type is
		// skin_custom_enable.
		if (!(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) && !(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))) {
			JScrollBar bar1 = treeScrollPanel.getHorizontalScrollBar();
			JScrollBar bar2 = treeScrollPanel.getVerticalScrollBar();
			bar1.setUI(new HScrollBarUI());
			bar2.setUI(new VScrollBarUI());
			
		}

		// Reserves a minimum width of 180 pixels for the tree. The height comes from getHeight,
		// which is 0 for a component that has not yet been laid out.
		treeScrollPanel.setMinimumSize(new Dimension(180, treeScrollPanel
				.getHeight()));
		
		treeScrollPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		// 右
		setsRightPanel = new RTLJPanel();
		setsRightPanel.setBackground(ChangeColor.getColor(cb
				.getNetWorkPanel_1()));
		setsRightPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		setsRightPanel.setLayout(new BorderLayout());

		// currentPanel and the right panel's content start in sync on the connection settings
		// panel.
		currentPanel = connsetPanel;
		setsRightPanel.add(connsetPanel, BorderLayout.CENTER);

		// language not be init yet
		if (lb != null) {

			// Left-to-right puts the tree on the left with the divider at 190 pixels. Otherwise
			// the content goes left, the tree goes right and the divider is placed at 600. The
			// configured divider size string is trimmed and parsed, so a non-numeric value throws
			// NumberFormatException. A resize weight of 0.1 gives the left component 10% of any
			// extra space.
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				setsSplitPane.setDividerLocation(190);
				setsSplitPane.setDividerSize(Integer.parseInt(cb
						.getsplitpane_driver_size().toString().trim()));
				setsSplitPane.setResizeWeight(0.1);
				setsSplitPane.setLeftComponent(treeScrollPanel);
				setsSplitPane.setRightComponent(setsRightPanel);
			} else {
				setsSplitPane.setDividerLocation(600);
				setsSplitPane.setDividerSize(Integer.parseInt(cb
						.getsplitpane_driver_size().toString().trim()));
				setsSplitPane.setResizeWeight(0.1);
				setsSplitPane.setLeftComponent(setsRightPanel);
				setsSplitPane.setRightComponent(treeScrollPanel);
               
			}
		}

		setsSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		
		// The split pane background and divider color are themed only outside the mac skin.
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			setsSplitPane.setBackground(ChangeColor.getColor(cb
					.getNetWorkPanel_1()));
			appFrame.setSplitPaneDividerColor(setsSplitPane, ChangeColor
					.getColor(cb.getSplitPane_Background()));
		}
		
		this.add(setsSplitPane);
		setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
		setNodeSelect(settingTree);	
	}
	
	// 设置选择的节点
			public void setNodeSelect(JTree tree) {
				// Selects the path root → first child → that child's first child, which is the
				// first entry of the first group under the hidden root. getChildAt throws if
				// either level is empty, and a null root from a failed XML load throws
				// NullPointerException at the first call.
				TreeNode root = (TreeNode) tree.getModel().getRoot();
				TreeNode rootNode = root.getChildAt(0);
				TreeNode firstConnetionNode  = rootNode.getChildAt(0);
				TreePath rootPath = new TreePath(new Object[] { root, rootNode, firstConnetionNode });
				tree.setSelectionPath(rootPath);
			}

	/**
	 * Expands every node, starting from the model root.
	 */
	private static void expandTree(JTree tree) {
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		expandAll(tree, new TreePath(root), true);
	}

	/**
	 * Works depth-first: it recurses into each child before expanding the parent path, so
	 * expansion proceeds from the leaves upward. While walking, it selects any child whose text
	 * equals the inbox label and whose path string, such as "[, Settings, …]", contains the "all"
	 * label. With several matches, the last one visited stays selected. The static lb must be set
	 * before this runs.
	 */
	private static void expandAll(JTree tree, TreePath parent, boolean expand) {
		// Traverse children
		TreeNode node = (TreeNode) parent.getLastPathComponent();
		
		if (node.getChildCount() >= 0) {
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				TreeNode n = (TreeNode) e.nextElement();
				TreePath path = parent.pathByAddingChild(n);
				if ((path.toString().indexOf(lb.getsms_op_all_txt()) > -1)
						&& lb.getsms_op_inbox_txt().equals(n.toString())) {
					tree.setSelectionPath(path);
				}
				expandAll(tree, path, expand);
			}

		}
		// Expansion or collapse must be done bottom-up
		if (expand) {
			tree.expandPath(parent);
		} else {
			tree.collapsePath(parent);
		}
	}

	// 创建设置树
	@SuppressWarnings("deprecation")
	private DefaultTreeModel createSetsTree() {

		// Builds a fixed tree in code from language labels: a hidden empty root and the settings
		// node, followed by the connection, PIN, message, language, network, diagnose, user data,
		// balance and help entries. It sets the same setsNode and rootNode fields as
		// xmltosettingtree.
		setsNode = new DefaultMutableTreeNode("");

			// 连接设置
			rootNode = new DefaultMutableTreeNode(lb.getMenu_settings());
			setsNode.add(rootNode);
			connNode = new DefaultMutableTreeNode(lb.gettxt_connection());

			rootNode.add(connNode);

			connsound = new DefaultMutableTreeNode(lb.getsetting_tree_conn_sound());
			connsettings = new DefaultMutableTreeNode(lb
					.gettxt_connection_setting());
			conntype = new DefaultMutableTreeNode(lb.getsetting_tree_conn_type());
			connmode = new DefaultMutableTreeNode(lb.getsetting_tree_conn_mode());

			connNode.add(connsound);
			connNode.add(connsettings);
			connNode.add(conntype);
			connNode.add(connmode);

			// PIN
			pinnode = new DefaultMutableTreeNode(lb.getsetting_tree_pin_root());
			rootNode.add(pinnode);

			pinenable = new DefaultMutableTreeNode(lb.getsetting_tree_pin_enable());
			pinmodify = new DefaultMutableTreeNode(lb.getsetting_tree_pin_modify());
			pinnode.add(pinenable);
			pinnode.add(pinmodify);

			// MESSAGE
			messagenode = new DefaultMutableTreeNode(lb.getsetting_tree_mess_root());
			rootNode.add(messagenode);
			messagesms = new DefaultMutableTreeNode(lb.getsetting_tree_mess_sms());
			messagenode.add(messagesms);

			// LANGUAGE
			languagenode = new DefaultMutableTreeNode(lb
					.getsetting_tree_language_root());
			rootNode.add(languagenode);
			// NETMODE
			netnode = new DefaultMutableTreeNode(lb.getsetting_tree_net_root());
			rootNode.add(netnode);

			netsearch = new DefaultMutableTreeNode(lb.getsetting_tree_net_search());
			netnode.add(netsearch);
			netmode = new DefaultMutableTreeNode(lb.getsetting_tree_net_mode());
			netnode.add(netmode);
			
			// HELP
			updatenode = new DefaultMutableTreeNode(lb.getsetting_tree_update());

			// 诊断
			diagnosenode = new DefaultMutableTreeNode(lb.getsetting_tree_diagnose_root());
			rootNode.add(diagnosenode);

			// USER
			userinfonode = new DefaultMutableTreeNode(lb.getsetting_tree_userdata_root());
			rootNode.add(userinfonode);
			//余额查询
			balancenode=new DefaultMutableTreeNode(lb.getsetting_tree_Balance_root());
			rootNode.add(balancenode);
			// HELP
			helpnode = new DefaultMutableTreeNode(lb.getsetting_tree_help_root());
			rootNode.add(helpnode);

		return new DefaultTreeModel(setsNode);
	}

	private DefaultTreeModel xmltosettingtree() {
		
		// The file sits in configure/data under the directory returned by Tools.getClassPath.
		String filepath = Tools.getClassPath()
				+ "/configure/data/"
				+ "settingTreeConfig.xml";
		
		FileInputStream ins = null;
		try {
			ins = new FileInputStream(new File(filepath));
			SAXBuilder builder = new SAXBuilder();
			// 禁止解析外部实体
			builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			Document doc = builder.build(ins); // 构造文档对象
			Element root = doc.getRootElement(); // 获取根元素
			List allnodes = root.getChildren();

			DefaultMutableTreeNode root1 = null;
            DefaultMutableTreeNode rootnod2= null ;
            DefaultMutableTreeNode leafnod1  = null ;
            
            // Each top-level element is examined. Its first two attributes are stored by position,
            // so the type attribute must come first in the XML, and the type test checks whether
            // that attribute's string form contains "rootnode". Each matching element replaces
            // setsNode with a new empty root, so when there are several top-level rootnode
            // elements, only the last one's tree is returned.
            for (Iterator it = allnodes.iterator(); it.hasNext();) {
			    
				Element e = (Element) it.next();
				String str = "";
				// 取第一个节点 获得Name元素
				List attrs = e.getAttributes();

				Map hashMap = new HashMap();
				hashMap.put("type", attrs.get(0));
				hashMap.put("text", attrs.get(1));

				// The label text comes from the language map, keyed by the element's text
				// attribute. A key missing from the map yields a null label.
				str = (String) CustomizeInit.languageMap.get(e.getAttributeValue("text"));
				
				//第一个树的是顶层的
				//顶层的是一个树的根元素
				if (hashMap.get("type").toString().indexOf("rootnode") > -1) {
					setsNode = new DefaultMutableTreeNode("");
					rootNode = new DefaultMutableTreeNode(str);
					//根节点加树 rootnode
					setsNode.add(rootNode);
					//递归加节点
					addNode(e, rootNode, null);
					
				}

			}
            
            
			// When PublicConfig.productionACL is set, a statistics entry is appended as the last
			// child of the settings node.
			if (PublicConfig.productionACL) {
				DefaultMutableTreeNode statistics = new DefaultMutableTreeNode(
						lb.getstatistics_op());
				rootNode.add(statistics);
			}
		} catch (Exception ex) {
			// Every failure here is printed and swallowed. That includes a missing file, malformed
			// XML, an element with fewer than two attributes, and a rootnode or leafnode element
			// in addNode without a type or isShow attribute. The returned model then wraps
			// whatever setsNode holds: a partly built tree, the tree from an earlier call, or
			// null.
			System.out.println(ex.toString());
		} finally {
			// Errors while closing the stream are ignored.
			if (ins != null) {
				try {
					ins.close();
				} catch (IOException ioe) {
				}
			}
		}
		
		return new DefaultTreeModel(setsNode);
	}
	
	
	
	/**
	 * Turns an element into a node X labelled from the language map. A shown rootnode X goes under
	 * node1 when node1 is non-null, and its children are processed with X as node and the current
	 * node as node1. A shown leafnode goes under node, but only when node1 is non-null. An element
	 * whose isShow is not "true", ignoring case, is dropped together with its whole subtree.
	 */
	private void addNode(Element e, DefaultMutableTreeNode node , DefaultMutableTreeNode node1)
	{
	     
		String type = e.getAttributeValue("type");
		
		String str = (String) CustomizeInit.getCustomizeInit().languageMap.get(
				e.getAttributeValue("text"));
		
		String command = e.getAttributeValue("command");
		
		String isshow = e.getAttributeValue("isShow");
		
		//创建2级节点
		DefaultMutableTreeNode node3 = new DefaultMutableTreeNode(str);
		
		// Example: for the top element node1 is null, so its own X is never attached and rootNode
		// stands in for it. A group child is called with node1 = rootNode and so lands under
		// rootNode. Each leaf inside that group is called with node = the group's X and therefore
		// lands under the group.
		if (type.equals("rootnode")&&isshow.equalsIgnoreCase("true")) { 
			
			if(node1  != null)
			{
				node1.add(node3) ;
			}
		
		    if(e.getChildren() != null)
	        {
	 	  	//得到页面元素列表
		    List children = e.getChildren();
		    //得到页面元素的迭代器
		    Iterator iterator = children.iterator();
		    //遍历每一个元素
		    while(iterator.hasNext())
		      {
		     //得到每一个子节点
		     Element element = (Element) iterator.next();
		     addNode(element, node3,node); //递归
		       }
	        }
		}  else if (type.equals("leafnode")&&isshow.equalsIgnoreCase("true")) {
			if(node1 != null)
			{
				node.add(node3) ;
			}
		}
	}

	// 语言改变
	public void changeLanguage() {

		// Only a change of layout direction is handled here; node labels are rebuilt by
		// updatetree. A new renderer is installed, the two sides of the split pane are swapped and
		// the tree's orientation is flipped. The divider is then put back at 190 or 600 as in
		// initPanel, and updateUI refreshes this panel.
		if (lb != null
				&& !preAlgin.equalsIgnoreCase(lb.getapplication_layout_style())) {
			preAlgin = lb.getapplication_layout_style();
			
			settingTree.setCellRenderer(new SettingTreeRender());
			
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {

				
				setsSplitPane.setDividerSize(Integer.parseInt(cb
						.getsplitpane_driver_size().toString().trim()));
				setsSplitPane.setResizeWeight(0.1);
				setsSplitPane.setLeftComponent(treeScrollPanel);
				setsSplitPane.setRightComponent(setsRightPanel);

				settingTree
						.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
 				
				setsSplitPane.setDividerLocation(190);

				updateUI();

			} else {

				
				setsSplitPane.setDividerSize(Integer.parseInt(cb
						.getsplitpane_driver_size().toString().trim()));
				setsSplitPane.setResizeWeight(0.1);
				setsSplitPane.setLeftComponent(setsRightPanel);
				setsSplitPane.setRightComponent(treeScrollPanel);

				settingTree
						.applyComponentOrientation((ComponentOrientation.RIGHT_TO_LEFT));
				
				setsSplitPane.setDividerLocation(600);

				updateUI();

			}
		}
	}

	// 更新面板
	public void updatePanel() {

		// Refreshes the panel named by ecurrentpanel, so that field must already name the panel
		// being shown. Most cases ask that panel to reload its values. The connection sound and
		// connection settings cases do nothing, and the unlock cases replace the right-hand
		// content.
		switch (ecurrentpanel) {
		case EConnSoundPanel: {

		}
			break;

		case EConnSetPanel: {

		}
			break;

		case EConnTypePanel: {

			conntypePanel.updatepanel();
		}
			break;

		case EConnectionModePanel: {

			connectionModePanel.updatepanel();
		}
			break;

		case EEnablePinPanel: {
	
			enpinPanel.setpanelvalue();
		}
			break;
		
		case EModifyPinPanel: {
			
			modifypinPanel.setpanelvalue();
		}
			break;
			
		case EEnableDevLockPanel: {
			
			enDevLockPanel.setpanelvalue();
		}
			break;	

		case EModifyDevLockPanel: {
			
			modifyDevLockPanel.setpanelvalue();
		}
			break;	
			
		case ESMSSetPanel:

		{
			smssetsPanel.panelvalueinit();

		}
			break;

		case EGeneralPanel: {
			//普通设置
			generalPanel.panelvalueinit();
		}
			break;	
		case ELanguagePanel:

		{

			languagePanel.setlanguagetable();

		}
			break;

		case ENetSearchPanel:

		{
			netsearchPanel.refreshpanel();
		}
			break;

		case ENetModePanel:

		{
			netModePanel.setpanelvalue();
		}
			break;

		case EUserDataSetPanel:

		{
			userinfoPanel.panelValueInit();
		}
			break;

		case EDiagnosePanel:

		{
			diagnosePanel.refreshDiagnose();
		}
			break;

		case EAboutPanel:

		{

			aboutPanel.updatePanel();

		}
			break;

		case EUnlockPinPanel:

		{

			// PIN
			unlockpinPanel = UnlockPINPanel.getinstance(appFrame);
			// Remove-then-add keeps a single component in the right panel, because add without a
			// constraint places it in the BorderLayout center. currentPanel is updated so the next
			// swap removes the correct component.
			setsRightPanel.remove(currentPanel);
			setsRightPanel.add(unlockpinPanel);
			currentPanel = unlockpinPanel;

		}
			break;

		case EUnlockNetworkPanel:

		{

			// When productionTATA is set, the device unlock panel is shown instead of the network
			// one. Each branch first calls udpatePinPanel on the instance held so far, then
			// fetches the instance again from getinstance before swapping it in.
			if (!PublicConfig.productionTATA) {

				unlocknetworkPanel.udpatePinPanel();
				unlocknetworkPanel = UnlockNetworkPanel.getinstance(appFrame);
				setsRightPanel.remove(currentPanel);
				setsRightPanel.add(unlocknetworkPanel);
				currentPanel = unlocknetworkPanel;
			} else {

				unlockdevicePanel.udpatePinPanel();
				unlockdevicePanel = UnlockDevicePanel.getinstance(appFrame);
				setsRightPanel.remove(currentPanel);
				setsRightPanel.add(unlockdevicePanel);
				currentPanel = unlockdevicePanel;

			}

		}
			break;
			

		default: {

			// Reached by EUpdatePanel, EBalancePanel and EUserManualPanel. updateUI still runs
			// afterwards.
			System.out.println("no such panel error");
		}
		}
		// Runs after every case, the default one included.
		updateUI();

	}
	
	//树的节点的批量更新
	public void updatetree(){
		
		// Rebuilds the tree from the XML file, so the labels follow the current language map, then
		// expands it again and reapplies the display settings. setNodeSelect is not called here,
		// so the first-entry selection made by initPanel is not repeated. The panel fields are
		// then fetched again from their getinstance methods. languagePanel, aboutPanel, the unlock
		// panels and BalancePanel keep their current objects, and the component in setsRightPanel
		// is not replaced.
		settingTree.setModel(xmltosettingtree());
		
		settingTree.putClientProperty("JTree.lineStyle", "Angeled");
		settingTree.setOpaque(true);
		expandTree(settingTree);	
		// 隐藏根节点
		settingTree.setRootVisible(false);

		// 将当前选择树路径策略设置为只能选择一条路径
		settingTree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);

		// 使能拖动
		settingTree.setDragEnabled(true);
		//更新面板
		
		soundsetPanel = SoundSets.getinstance(appFrame);
		updatePanel = UpdatePanel.getinstance(appFrame);
		netModePanel = NetModePanel.getinstance(appFrame);
		netsearchPanel = NetSearchPanel.getinstance(appFrame);
		connsetPanel = ConnSetPanel.getinstance(appFrame);
		smssetsPanel = SMSSetsPanel.getinstance(appFrame);
		generalPanel = GeneralPanel.getinstance(appFrame);
		diagnosePanel = DiagnosePanel.getinstance(appFrame);
		userinfoPanel = UserDataSetsPanel.getinstance(appFrame);

		conntypePanel = ConnTypePanel.getinstance(appFrame);
		enpinPanel = EnabledPINPanel.getinstance(appFrame);
		modifypinPanel =ModifyPINPanel.getinstance(appFrame);
		enDevLockPanel =EnabledDevLockPanel.getinstance(appFrame);
		modifyDevLockPanel =ModifyDevLockPanel.getinstance(appFrame);
		connectionModePanel = ConnectionModePanel.getinstance(appFrame);
		userManualPanel =UserManualPanel.getinstance(appFrame);
		
		
	}

}
