/*
 * Builds the voice-call screen: a navigation tree with a hidden root, a "Call" branch and "Dial"
 * and "Call Logs" leaves, split beside a card panel holding the dial panel and the call-log panel.
 * The constructor must fetch the language and customize beans before building the tree, and must
 * create both sub-panels before initPanel adds them as cards. Picking a leaf makes the tree
 * listener call showDialPanel or showCallLogPanel, which switch cards and record the visible one
 * in a static flag. oncall and showMissCallLog drive the same methods and then select the matching
 * leaf, so the tree and the card agree.
 */
package com.peldavia.phonepad.gui.ui.call;

import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * 功能描述： 语音聊天管理类 <br>
 * 
 */
public class VoiceCallPanel extends RTLJPanel {

	/**
	 * Filled lazily by getInstance; the public constructor also lets instances be built outside
	 * it.
	 */
	private static VoiceCallPanel instance = null;

	/**
	 * Builds the panel on the first call and returns that same object on every later call.
	 */
	public static VoiceCallPanel getInstance() {
		if (instance == null)
			instance = new VoiceCallPanel();
		return instance;
	}
	
	
	/**
	 * Passes through the dial panel's answer, so it needs dialPanel set by the constructor.
	 */
	public boolean getCloseFrame(){
		return dialPanel.getCloseFrame();
	}

	
	/**
	 * 构造函数
	 */
	public VoiceCallPanel() {
		// lb must be assigned before createTreePanel, because expandAll reads the static lb while
		// expanding the new tree.
		lb = CustomizeInit.getLanguageBean();
		cb = CustomizeInit.getCustomizeBean();
		appFrame = AppFrame.getInstance();
		createTreePanel();
		createDialPanel();
		creatCallLogPanel();
		initPanel();
	}
	
	/**
	 * 初始化面板
	 */
	public void initPanel() {
		this.setLayout(new BorderLayout(0, 0));
		m_card = new CardLayout(0, 0);
		rightPanel = new RTLJPanel(m_card);
		rightPanel.setBorder(new EmptyBorder(0,0,0,0));
       	rightPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    	
		// Card names "p1" and "p2" are what showDialPanel and showCallLogPanel switch to; the dial
		// card is shown first, matching the initial value of currentPanelEnum.
		rightPanel.add(dialPanel, "p1");
		rightPanel.add(callLogPanel, "p2");

		m_card.show(rightPanel, "p1");
		voiceSplitPanel = new RTLJSplitPane();
		// Left-to-right puts the tree on the left with the divider at 190 px; any other style puts
		// the cards on the left and the tree on the right with the divider at 600 px. When lb is
		// null no component is placed in the split pane here.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				// The divider width is the configured text, trimmed and parsed; a non-numeric
				// value makes parseInt throw NumberFormatException and construction fails.
				voiceSplitPanel.setDividerLocation(190);
				// 分割条的粗细
				voiceSplitPanel.setDividerSize(Integer
						.parseInt(cb
								.getsplitpane_driver_size().toString()
								.trim()));
				voiceSplitPanel.setResizeWeight(0.1);
				voiceSplitPanel.setLeftComponent(leftTreePanel);
				voiceSplitPanel.setRightComponent(rightPanel);

			} else {
				voiceSplitPanel.setDividerLocation(600);
				// 分割条的粗细
				voiceSplitPanel.setDividerSize(Integer
						.parseInt(cb
								.getsplitpane_driver_size().toString()
								.trim()));
				voiceSplitPanel.setResizeWeight(0.1);
				voiceSplitPanel.setLeftComponent(rightPanel);
				voiceSplitPanel.setRightComponent(leftTreePanel);
			}
		}
		voiceSplitPanel.setBorder(new EmptyBorder(0,0,0,0));
		// Under the mac skin the split pane keeps its default background and divider colour.
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
		voiceSplitPanel.setBackground(ChangeColor.getColor(cb
				.getNetWorkPanel_1()));
		appFrame.setSplitPaneDividerColor( voiceSplitPanel, ChangeColor.getColor(cb
				.getSplitPane_Background()));
		}
		this.add(voiceSplitPanel);
		this.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));
	}

	// 初始化树控件
	private void createCallTree() {
		settingTree = new JTree();
		DefaultTreeModel recentCallsTreeModel = createCallTreeModel();
		settingTree.setModel(recentCallsTreeModel);
		settingTree.putClientProperty("JTree.lineStyle", "Angeled");
		settingTree.setOpaque(true);
		// Expansion runs before the selection listener is attached, so a selection made by
		// expandAll does not switch cards.
		expandTree(settingTree);
		settingTree.setRootVisible(false);
		// Single selection makes getLastSelectedPathComponent in the listener the one chosen node.
		settingTree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
		settingTree.setDragEnabled(true);
		settingTree.addTreeSelectionListener(new CallTreeLisener(this));
		settingTree.setCellRenderer(new CallTreeRender());
		settingTree.setBackground(ChangeColor.getColor(cb
				.getTree_noChooseBackground()));
		settingTree.setRowHeight(20);
		// With a null lb the tree keeps its default orientation.
		if (lb != null) {
			// 从左边到右边
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				settingTree.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				settingTree.repaint();
			} else {// 从右到左
				settingTree.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				settingTree.repaint();
			}
		}
	} 
	private void createTreePanel(){
			 // Builds the tree and its holder only once; later calls leave the existing panel as
			 // it is.
			 if(leftTreePanel == null){
	           	
					createCallTree();
					leftTreePanel = new RTLJPanel();
				if (!SkinCustomVariable.skin_type
						.equalsIgnoreCase("mac_skin")) {
				 leftTreePanel.setBorder( new LineBorder(ChangeColor
								.getColor(cb
										.getDefault_border()), 1, true));
				 }else{
					 leftTreePanel.setBorder(BorderFactory.createLineBorder(
								Color.gray));
				 }
	           leftTreePanel.setLayout(new BorderLayout(1,1));
	           leftTreePanel.setBackground(ChangeColor.getColor(cb
								.getTree_noChooseBackground()));
	           leftTreePanel.add(settingTree,BorderLayout.CENTER);
	       }
		  }

	private void createDialPanel(){
		if(dialPanel == null){
			dialPanel = CallDialPanel.getInstance();		
		}
	}
	/**
	 * Shows the dial card, hands the number to the dial panel together with the value 2, then
	 * selects the Dial leaf; if that changes the selection, the listener calls showDialPanel
	 * again, which only refreshes the dial panel because its card is already showing.
	 */
	public void oncall(String phoneNumber)
	{
		showDialPanel();
		dialPanel.onCallPanel(2,phoneNumber);
		setCallDialTreeNode();
	}
	private void creatCallLogPanel(){
		if(callLogPanel == null){
			callLogPanel = CallLogPanel.getInstance();
		}
	}
	
	//显示拨号面板
	public void showDialPanel(){
		// The card is switched only when the flag names another card, but the dial panel's status
		// is refreshed on every call.
		if(currentPanelEnum != EDIALPANEL )
		{
			m_card.show(rightPanel, "p1");
			currentPanelEnum = EDIALPANEL;
		}
			dialPanel.setPanelComponentStatus();
			
	}
	
	public void showCallLogPanel(){
		if(currentPanelEnum != ECALLLOGPANEL )
		{
		m_card.show(rightPanel, "p2");
		currentPanelEnum = ECALLLOGPANEL;
		}
		callLogPanel.updatePanelStatus();
	}
	
	/**
	 * Moves the main frame to its call section through its call button and action, shows the
	 * call-log card, asks the log panel to show missed calls, then selects the Call Logs leaf so
	 * the tree matches the card.
	 */
	public void showMissCallLog(){

		AppFrame.frame.clickCallButton();
		AppFrame.frame.callManage_actionPerformed();
		showCallLogPanel();
		callLogPanel.calllog_showMissCall();
		setCallLogTreeNode();
	}
	
	public void setCallLogTreeNode(){

       	// Needs callLogNode from createCallTreeModel; when the selection changes, CallTreeLisener
       	// runs and calls showCallLogPanel, which refreshes the log panel again.
       	TreePath path = new TreePath(callLogNode.getPath()); 
        settingTree.setSelectionPath(path);
	}
		public void setCallDialTreeNode(){
		TreePath path = new TreePath(dailNode.getPath());
		settingTree.setSelectionPath(path);
	}

	   //改变语言 
	    public void changeLanguage(){     	
	    }
	    //改变布局
	    public void changealignment() {
	    	
	    }
		public void setPanelComponentStatus(){
			// Acts only while the dial card is current: it clears the typed number unless the dial
			// panel reports busy, then refreshes the dial panel.
			if(currentPanelEnum == EDIALPANEL )
			{
				if(!dialPanel.isBusy())
				dialPanel.inputTextField.setText("");
				dialPanel.setPanelComponentStatus();
			}
		}

	private DefaultTreeModel createCallTreeModel() {
		// The labels are matched as literal strings by CallTreeLisener and CallTreeRender, so
		// renaming one means changing it in all three places; the empty root is hidden by
		// createCallTree.
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("");

		DefaultMutableTreeNode node1 = new DefaultMutableTreeNode("Call");
		root.add(node1);

	    dailNode = new DefaultMutableTreeNode("Dial");
		node1.add(dailNode);
		callLogNode = new DefaultMutableTreeNode("Call Logs");
		node1.add(callLogNode );

		return new DefaultTreeModel(root);
	}

	// 树的监听
	public class CallTreeLisener implements
			javax.swing.event.TreeSelectionListener {
		private VoiceCallPanel callPanel;
		
		String path = "";
		CustomizeBean cb = CustomizeInit.getCustomizeBean();

		/**
		 * The panel must be a VoiceCallPanel; any other JPanel makes the cast throw
		 * ClassCastException.
		 */
		CallTreeLisener(JPanel panel) {
			callPanel = (VoiceCallPanel) panel;
		}

		@Override
		public void valueChanged(TreeSelectionEvent e) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) ((JTree) e
					.getSource()).getLastSelectedPathComponent();
			new XMLTool();
			path = XMLTool.getClassPath() + "/configure/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			// A null node means the selection was cleared; only leaves switch cards, so selecting
			// the Call branch does nothing.
			if (node == null){
				return;
			}else if (node.isLeaf()) {
				String node_name = node.toString();
				CustomizeInit.getLanguageBean();
				if (node_name.equals("Dial")){
					callPanel.showDialPanel();
				}else if (node_name.equals("Call Logs")){
					callPanel.showCallLogPanel();
				}					
			}
		}
	}
	public class CallTreeRender extends DefaultTreeCellRenderer {

		Icon callRootIcon;
		Icon callDialIcon;
		Icon callLogIcon;

		LanguageBean lb = CustomizeInit.getLanguageBean();
		CustomizeBean cb = CustomizeInit.getCustomizeBean();

		public CallTreeRender() {
			// Each renderer loads its three icons once from configure/images under the class path,
			// using file names from the customize bean.
			String basePath = Tools.getClassPath() + "/configure/images/";
             
			String callIconPath = basePath + cb.getImages_call_tree_call();
			
			String dialIconPath = basePath + cb.getImages_call_tree_dial();

			String logIconPath = basePath + cb.getImages_call_tree_log();

			callRootIcon = Tools.pictureLevelRetroflexion(callIconPath);
			callDialIcon = Tools.pictureLevelRetroflexion(dialIconPath);
			callLogIcon = Tools.pictureLevelRetroflexion(logIconPath);
			setBackgroundSelectionColor(ChangeColor.getColor(cb
					.getTree_ChooseBackground()));
			setTextSelectionColor(ChangeColor.getColor(cb
					.gettree_selected_txt_color()));
			setBackgroundNonSelectionColor(ChangeColor.getColor(cb
					.getTree_noChooseBackground()));
			setTextNonSelectionColor(ChangeColor.getColor(cb
					.gettree_noselected_txt_color()));
			setBorderSelectionColor(ChangeColor.getColor(cb
					.getTree_ChooseBackground()));
		}

		@Override
		public Component getTreeCellRendererComponent(JTree tree, Object value,
				boolean sel, boolean expanded, boolean leaf, int row,
				boolean hasFocus) {
			super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
					row, hasFocus);
			// The default renderer runs first to set text and colours; the icon is then replaced
			// by label, and any other label keeps the default icon.
			if (value.toString().equals("Call")) {
				setIcon(callRootIcon);
			}
			else if (value.toString().equals("Dial")){
				setIcon(callDialIcon);
			}else if (value.toString().equals("Call Logs")) {
				setIcon(callLogIcon);
			}
			return this;
		}
	}
	
	private static void expandTree(JTree tree) {
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		expandAll(tree, new TreePath(root), true);
	}

	/**
	 * Walks the tree depth first from parent; a child whose path text contains the language bean's
	 * sms "all" label and whose name equals its inbox label is selected, which reads the static
	 * lb, so lb must be set before the first call.
	 */
	private static void expandAll(JTree tree, TreePath parent, boolean expand) {

		TreeNode node = (TreeNode) parent.getLastPathComponent();
		if (node.getChildCount() >= 0) {
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				TreeNode n = (TreeNode) e.nextElement();
				TreePath path = parent.pathByAddingChild(n);
				if (path.toString().indexOf(lb.getsms_op_all_txt()) > -1) {
					if (lb.getsms_op_inbox_txt().equals(n.toString())) {
						tree.setSelectionPath(path);
					}
				}
				expandAll(tree, path, expand);
			}
		}
		// Each parent is expanded after its whole subtree, so expansion runs bottom-up; JTree
		// ignores expandPath on a leaf.
		if (expand) {
			tree.expandPath(parent);
		} else {
			tree.collapsePath(parent);
		}
	}
			private RTLJPanel leftTreePanel;
			private RTLJPanel rightPanel;
			private CallDialPanel dialPanel;

			private CallLogPanel callLogPanel;

		/**
		 * Kept so setCallDialTreeNode and setCallLogTreeNode can rebuild paths to the two leaves.
		 */
		DefaultMutableTreeNode dailNode;
		DefaultMutableTreeNode callLogNode;
		// 分割条
		private RTLJSplitPane voiceSplitPanel;
		// 左边节点
		private JTree settingTree;
		// 布局 CardLayout定义了一组组件，其中每一个组件都是占用整个容器空间所摆放的组件
		CardLayout m_card;

		/**
		 * Values for currentPanelEnum, which starts at EDIALPANEL to match the first card shown;
		 * the flag is static, so every VoiceCallPanel instance shares it.
		 */
		public static final int EDIALPANEL = 1;
		public static final int ECALLLOGPANEL = 2;

		// 当前工作面板标志
		private static int currentPanelEnum = EDIALPANEL;
	// 自定义类
		protected CustomizeBean cb;

		// 中英文实体对象
		private static LanguageBean lb;
		private AppFrame appFrame;

		// log
		private LogConfig log;
	}
