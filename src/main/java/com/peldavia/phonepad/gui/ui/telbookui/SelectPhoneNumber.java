/*
 * Shows a modal dialog with a tree of phone-book contacts, from which the user picks one number.
 * The picked number is stored in the static ret and returned by showConfirmDialog. The constructor
 * loads the contact list first. initialize then builds the content pane, whose scroll pane builds
 * the tree from nested lists through addCheckNode and setNodeValue, and shows the dialog, which
 * blocks because it is modal. The OK button, a double-click in the tree, the Cancel button and the
 * window close box each end the dialog. OK and double-click set ret through getNumber, while
 * Cancel and the close box reset ret to an empty string.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.network.DeviceDataXMlUtil;
import com.peldavia.phonepad.business.telephoneBook.TelBookInfoTreeList;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTree;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.HeadlessException;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * 选择联系人号码的对话框，支持双击选中号码
 */
public class SelectPhoneNumber extends JDialog {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPane = null;
	
	/**
	 * 此处添加原因：导入联系人的号码对话框上半部分面板
	 */
	private JPanel leftjPanel = null;  

	/**
	 * 此处添加原因：导入联系人的号码对话框中取消按钮
	 */
	private JButton canceljButton = null;
	
	/**
	 * 此处添加原因：导入联系人的号码对话框中确定按钮
	 */
	private JButton okjButton = null;
	
	/**
	 * 此处添加原因：导入联系人的号码对话框左面的树型结构滚动面板
	 */
	private JScrollPane leftjScrollPane = null;
	
	/**
	 * 此处添加原因：导入联系人的号码对话框左面的树型结构
	 */
	private JTree leftjTree = null;
	
	/**
	 * 此处添加原因：导入联系人的号码对话框父窗口
	 */
	private JDialog jDialog;
	
	String linux = "Linux";
	/**
	 * Compared with the os.name system property to choose the Mac OS X button positions.
	 */
	String mac = "Mac OS X";
	
	String retNumber = "";
	
	TelBookInfoTreeList telBook = new TelBookInfoTreeList();
	List list;
	/**
	 * Localized texts; the mobile-number caption used to parse the labels of selected nodes comes
	 * from here.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	AppFrame appFrame = AppFrame.getAppFrameInit();
	
	/**
	 * Top-level entries for the tree, filled once by addCheckNode: the string "root", then the
	 * phone-book list, then the SIM list when the device keeps messages on SM.
	 */
	List rootList = new ArrayList();
	
	/**
	 * 此处添加原因：导入联系人的号码对话框返回值
	 */
	static String ret = "";
	
	List infolist = new ArrayList();
	public List tellist = new ArrayList();
	
	TreeModel treeModel = null;
	
	/**
	 * 此处添加原因：为每种结点（包括叶子结点）创建TelNode对象
	 */
	TelNode[] checkNode;
	
	/**
	 * Sized to rootList, but only index 0, the tree root, is ever assigned, and setNodeValue hangs
	 * each contact group under it.
	 */
	TelNode[] rootNodes;

	
	public SelectPhoneNumber(JDialog jDialog) {
		super(jDialog);
		
		Tools.changeDialogAppearance(this);
		// The contact data must be loaded before initialize, because building the tree reads list.
		list = telBook.getTelBookInfo();
		this.jDialog = jDialog;
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {  
		this.setSize(380, 460);
		// Places the dialog 200 px right of and 80 px below the main application window's top-left
		// corner.
		this.setLocation(AppFrame.getAppFrameInit().getX()+200, AppFrame.getAppFrameInit().getY()+80);
		
		/**
		 * 此处添加原因：设置窗口皮肤风格
		 */
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		
		this.setModal(true);
		this.setTitle(lb.gettitle_show_number_txt());
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		// Because the dialog is modal, this call blocks until close or the window close box
		// disposes the dialog, so the constructor returns only after the user has chosen.
		this.setVisible(true);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			
			jContentPane = new RTLJPanel();
			// With a null layout every child is placed by explicit bounds: the tree panel from y
			// 35 and the two buttons near y 385.
			jContentPane.setLayout(null);

			jContentPane.add(getupjPanel(), null);
			jContentPane.add(getCanceljButton(), null);
			jContentPane.add(getOkjButton(), null);
		
			/**
			 * 此处添加原因：设置皮肤风格
			 */
			jContentPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		}
		return jContentPane;
	} 
	
	/**
	 * This method initializes upjPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getupjPanel(){
		if(leftjPanel == null){
			leftjPanel = new RTLJPanel();
			leftjPanel.setBounds(new java.awt.Rectangle(0, 35, 375, 320));
			leftjPanel.add(getLeftjScrollPane());
			
			/** 
			 * 此处添加原因：设置上半部分面板皮肤风格
			 */
			leftjPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));	
		}
		return leftjPanel;
	}
	
	/**
	 * This method initializes canceljButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getCanceljButton() {
		if (canceljButton == null) {
			canceljButton = new JButton();

			/**
			 * 此处添加原因：为取消按钮加图片
			 */
			GetButtonBackground.setButtonBackground(canceljButton);
			
			// Button positions depend on layout direction and OS. For left-to-right layouts on
			// non-Mac systems Cancel sits at x 262, right of OK at 176, and on Mac OS X the order
			// is reversed. Right-to-left layouts mirror these to x 36 and 122.
			if(lb != null){
				if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
					if(System.getProperty("os.name").equals(mac)){
						canceljButton.setBounds(new java.awt.Rectangle(176, 386, 82, 30));
					}else{
						canceljButton.setBounds(new java.awt.Rectangle(262, 385, 82, 30));
					}
				}else{
					if(System.getProperty("os.name").equals(mac)){

						canceljButton.setBounds(new java.awt.Rectangle(122, 386, 82, 30));
					}else{ 
						canceljButton.setBounds(new java.awt.Rectangle(36, 385, 82, 30));
					}
				}
			}
			
			canceljButton.setText(lb.gettxt_cancel());
			canceljButton.setFont(Tools.setFont());
		}
		// Cancel clears ret so the caller gets an empty string. Because ret is static, it would
		// otherwise still hold the value from an earlier dialog.
		canceljButton.addActionListener(new java.awt.event.ActionListener() { 
			public void actionPerformed(java.awt.event.ActionEvent e) { 
				
				/**
				 * 此处添加原因：将原来选中要输出的值清空
				 */
				ret = "";
				
				close();
			}
		});
		return canceljButton;
	}

	/**
	 * 此处添加原因：为okjButton添加初始值及监听事件,与cancelButton类似
	 * This method initializes okjButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getOkjButton() {
		if (okjButton == null) {
			okjButton = new JButton();
			
			/**
			 * 此处添加原因：为确定按钮加图片
			 */
			GetButtonBackground.setButtonBackground(okjButton);
			
			if(lb != null){
				if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
					if(System.getProperty("os.name").equals(mac)){
						okjButton.setBounds(new java.awt.Rectangle(262, 385, 82, 30));
					}else{
						okjButton.setBounds(new java.awt.Rectangle(176, 386, 82, 30));
					}
				}else {
					if(System.getProperty("os.name").equals(mac)){
						okjButton.setBounds(new java.awt.Rectangle(36, 385, 82, 30));
					}else{  
						okjButton.setBounds(new java.awt.Rectangle(122, 386, 82, 30));
					}
				}
			}
			
			okjButton.setText(lb.gettxt_ok());
			okjButton.setFont(Tools.setFont());
		}
		okjButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {

				// Reads the current tree selection into ret before the dialog is disposed and
				// showConfirmDialog returns it.
				getNumber();
				
				close();
			}
		});
		return okjButton;
	}	
	
	
	/**
	 * 此处添加原因：关闭当前窗口
	 */
	private void close(){

		dispose();
		
	}
	
	
	/**
	 * 此处添加原因：将树型结构中选中的号码返回
	 */
	public void getNumber(){

		// No selection yields an empty result.
		if (leftjTree.getSelectionPath() == null) {
			ret = "";
			return;
		}
		String text = leftjTree.getSelectionPath().getLastPathComponent().toString();
		// When the selected label contains the localized mobile-number caption, the characters
		// after the caption's length are taken and trimmed. For example, caption "Mobile:" and
		// label "Mobile: 12345" give "12345". Any other node, such as a contact name, falls back
		// to getFirstNodeNumber.
		if (text.indexOf(lb.getphonebook_op_mobile_number_txt()) > -1) {
			ret = text.substring(lb.getphonebook_op_mobile_number_txt().length()).trim();
		}else{
			ret = getFirstNodeNumber();
		}
	} 
	 
	/** 
	 * 此处添加原因：若选中的姓名节点，则默认取出一个号码
	 */
	private String getFirstNodeNumber(){
		
		String number = "";
		TreePath selectedPath = leftjTree.getSelectionPath();
		DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode)selectedPath.getLastPathComponent();
		
		// Breadth-first order visits the selected node itself first, then its descendants level by
		// level, so the number closest to the selection wins. If no label contains the caption, an
		// empty string is returned.
		Enumeration enums = selectedNode.breadthFirstEnumeration();
		while(enums.hasMoreElements()){
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) enums.nextElement();
			String text = treeNode.toString();
			if (text.indexOf(lb.getphonebook_op_mobile_number_txt()) > -1) {
				number = text.substring(lb.getphonebook_op_mobile_number_txt().length()).trim();
				break;
			}
		}
		
		return number;
	}
	

	/**
	 * This method initializes LeftjScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getLeftjScrollPane() {
		if (leftjScrollPane == null) {
			leftjScrollPane = new RTLJScrollPane();
			
			/**
			 * 此处添加原因: 加入皮肤风格
			 */
			if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
				JScrollBar bar = leftjScrollPane.getHorizontalScrollBar();
				JScrollBar bar2=leftjScrollPane.getVerticalScrollBar();
				
				bar.setUI(new VScrollBarUI());
				bar2.setUI(new HScrollBarUI());
			}
			
			//设置滚动面板的内容显示为leftjTree(树型结构面板)
			leftjScrollPane.setViewportView(getLeftjTree());
			leftjScrollPane.setPreferredSize(new java.awt.Dimension(330 ,315));
		}
		return leftjScrollPane; 
	}

	/**
	 * This method initializes leftjTree	
	 * 	
	 * @return javax.swing.JTree	
	 */
	private JTree getLeftjTree() {
	
		// Runs on every call, even when the tree already exists.
		XMLTool.setImportExport(true);
		
		if (leftjTree == null) {
			
			// Builds the whole node hierarchy from list; the model's root is the hidden root node.
			TreeModel treeModel = getNode(); 
			leftjTree = new RTLJTree();
			leftjTree.setModel(treeModel);
			// The root node is hidden, so the phone-book and SIM groups appear as the top-level
			// entries.
			leftjTree.setRootVisible(false);
			
			// 遍历根节点下的三层节点
			TelNode rootNode = (TelNode)treeModel.getRoot();

			if(rootNode.getChildCount() > 0){
				
				Enumeration allChildNode = rootNode.children();
				while(allChildNode.hasMoreElements()){
					
					TelNode node = (TelNode)allChildNode.nextElement();
	
					if(node.getChildCount() > 0){
						
						Enumeration secChilds = node.children();
						
						while(secChilds.hasMoreElements()){
							
							TelNode node2 = (TelNode)secChilds.nextElement();
							
							if(node2.getChildCount() > 0){
								
								Enumeration thirdChilds = node2.children();
								
								while(thirdChilds.hasMoreElements()){
									
									TelNode node3 = (TelNode)thirdChilds.nextElement();
								}
							}
						}
					}
				}
			}
			
			leftjTree.setShowsRootHandles(true); //设置是否显示节点的手柄
			
			leftjTree.setCellRenderer(new TreeRenderer());
			// Single selection guarantees that getNumber reads exactly the one path the user
			// picked.
			leftjTree.getSelectionModel().setSelectionMode(javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
			
			/**
			 * 此处添加原因：加入双击事件
			 */
			leftjTree.addMouseListener(new java.awt.event.MouseAdapter() { 
				public void mouseClicked(java.awt.event.MouseEvent e) {
					// A double-click acts like OK: it stores the selected number and closes the
					// dialog.
					if (e.getClickCount() == 2) {   //双击选中号码并关闭窗口
						getNumber();
						
						close();
					}
				}
			});
			
			/**
			 * 此处添加原因：设置树的连线样式
			 */
			leftjTree.putClientProperty("JTree.lineStyle", "Angled");  
			
			leftjTree.setBounds(new java.awt.Rectangle(112, 45, 78, 220));
		}
		
		AppFrame.expandTree(leftjTree, true);
		return leftjTree; 
	}
	
	/**
	 * 此处添加原因：创建树模型
	 * 	
	 * @return javax.swing.tree.TreeModel	
	 */
	private TreeModel getNode() {
		
		checkNode = addCheckNode(list);
		// checkNode[0] is the root that setNodeValue has filled, so the model shows the whole
		// hierarchy.
		return new DefaultTreeModel(checkNode[0]);
	}
	
	/**
	 * 此处添加原因：增加选择节点
	 * @param list
	 * @return
	 */
	private TelNode[] addCheckNode(List list) {
		
		Tools.logToControl("out",list);
		List simList = telBook.getSimList();
		
		rootList.add("root");
		
		rootList.add(list);	//电话簿联系人数据
		 
		// The SIM group is added only when the short-message memory setting, upper-cased, contains
		// "SM". Otherwise rootList holds two entries.
		if(DeviceDataXMlUtil.getSMSMedium("ShortMessageMemory").toString().toUpperCase().indexOf("SM") > -1){
			// 增加判断：只有存储介质包含SM时才将SIM卡联系人加到树中
			rootList.add(simList);	//SIM卡联系人数据
		}
		rootNodes = new TelNode[rootList.size()];
		rootNodes[0] = new TelNode("root");
		
		setNodeValue(rootList);
		
		return rootNodes;
	}
	
	/** 
	 * 此处添加原因：设置数据节点的值
	 * @param rootEntries
	 */
	private void setNodeValue(List rootEntries) {
		// Each list entry is a group. Element 0 becomes a top-level node under the root, and later
		// plain elements become children of it. Later list elements are sub-groups: their element
		// 0 becomes a child of the group node and the remaining items hang under that child, to
		// one more level. For example, ["Phone", ["Ann", "Mobile: 1", "Mobile: 2"]] yields root >
		// Phone > Ann > two number leaves.
		for(int k = 0; k < rootEntries.size() ; k++){
			
			if(rootEntries.get(k) instanceof List){
				
				List level1List = (List)rootEntries.get(k);
				TelNode[] nodes = new TelNode[level1List.size()];
				
				for(int p = 0 ; p < level1List.size() ; p++){
				
					if(p == 0 ){   //一级节点

						nodes[p] = new TelNode(level1List.get(p));
						rootNodes[0].add(nodes[p]);
					
						
					}else{
						
						if(level1List.get(p) instanceof List){
							
							List level2List = (List)level1List.get(p);
							TelNode[] nodes1 = new TelNode[level2List.size()];	//第二级结点集合
							
							for(int h = 0 ; h < level2List.size() ; h++){
								
								if(h == 0){ //二级节点
									
									nodes1[h] = new TelNode(level2List.get(h));
									nodes[0].add(nodes1[h]);
									
								}else{
									
									if(level2List.get(h) instanceof List){
										
										List level3List = (List)level2List.get(h);
										TelNode[] nodes2 = new TelNode[level3List.size()];	//第三级结点集合
										
										for(int m = 0 ; m < level3List.size() ; m++){
											
											if(m == 0){ //三级节点
												
												nodes2[m] = new TelNode(level3List.get(m));
												nodes1[0].add(nodes2[m]);
												
											}else{
												
												if(nodes2[0] != null){
													
													nodes2[0].add(new TelNode(level3List.get(m)));
												}
											}
										}
										
									}else{
										
										if(nodes1[0] != null){
											
											nodes1[0].add(new TelNode(level2List.get(h)));
										}
									}
								}
							}
							
						}else{
							
							if(nodes[0] != null){

								nodes[p] = new TelNode(level1List.get(p));
								nodes[0].add(new TelNode(nodes[p]));
							}
						}
					}
				}
				
			}else{
				
				// The "root" string at index 0 arrives here first and replaces the node made in
				// addCheckNode before any group has been attached to it.
				rootNodes[0] = new TelNode(rootEntries.get(k));
			}
		}
	}
	
	public void moveRightTreeInfo(){
		
	}
	
	/**
	 * 此对话框父类在关闭对话框的时候，修改导入导出窗体关闭后的实现
	 * @param e
	 */
	protected void processWindowEvent(WindowEvent e) {		   
		// Closing through the window's close box clears ret like Cancel and disposes the dialog.
		// The closing event is not passed to the default handling.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			/**
			 * 此处添加原因：退出的时候将其设置为空字符串
			 */
			ret = "";
			dispose();
		}else {
			super.processWindowEvent(e);
		}
	} 

	/**
	 * 此处添加原因：为选择联系人号码添加返回字符串
	 * @return
	 * @throws HeadlessException
	 */
	public static String showConfirmDialog() throws HeadlessException {
		// A throwaway owner dialog parents the picker. The constructor blocks until the modal
		// picker is disposed; then the owner is disposed and the static ret is read.
		JDialog owner = new JDialog();
		new SelectPhoneNumber(owner);
		owner.dispose();
		return ret;
		
	}

	public static JTextField teljComboBox = new RTLJTextField();
	
}
