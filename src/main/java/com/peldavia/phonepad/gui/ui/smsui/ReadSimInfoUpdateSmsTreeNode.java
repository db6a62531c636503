/*
 * Rebuilds the SMS panel's tree model and expands every node. On the way it selects a node under
 * the PC branch: the saved path SmsConfigInfo.saveNodtPath if it matches, otherwise the inbox. The
 * static localNodeFlag and inboxNodePath carry the outcome between recursive calls.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;

import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * sms interface treenode
 */
public class ReadSimInfoUpdateSmsTreeNode{
	
	protected static LanguageBean lb = CustomizeInit.getLanguageBean();

	private static int localNodeFlag = 0;
	protected  static boolean nodeType=true;
	public static UpdateSmsTreeNode updateSms;
	
	public static TreePath inboxNodePath = null;

	/**
	 * Resetting localNodeFlag and inboxNodePath before rebuilding keeps expandAll's fallback
	 * selection from using the previous tree's state.
	 */
	public static void updateDriveTreeNode() {
			localNodeFlag = 0;
			inboxNodePath = null;
			SmsContentPanel sms = AppFrame.getAppFrameInit().smsPanel;
			// When the main window has no SMS panel, nothing is rebuilt, but the two reset fields
			// stay cleared.
			if(sms != null) {
				DefaultTreeModel model = sms.createSmsTree();
				
				// The model must be installed before expandTree, because expansion starts from
				// tree.getModel().getRoot().
				sms.smsTree.setModel( model);
				
				expandTree(sms.smsTree);  //Show Tree
				
			}
			
	}
	
	public static void expandTree(JTree tree) {
		 TreeNode root = (TreeNode) tree.getModel().getRoot();  //获取JTree的模式树 
		 expandAll(tree, new TreePath(root), true);
	}
	
	/**
	 * Depth-first: each child subtree is handled before its parent is expanded.
	 */
	private static void expandAll(JTree tree, TreePath parent, boolean expand) {
		// 如果是数，则递归判断这棵树的所有子节点是否可以扩张（或收缩）,之后再判断本身 
		TreeNode node = (TreeNode) parent.getLastPathComponent();  //把当前的TreePath实例转换成TreeNode 实例 
		// A child count is never negative, so the loop runs for every node; leaves simply have no
		// children to visit.
		if (node.getChildCount() >= 0){
			for (Enumeration e = node.children(); e.hasMoreElements();){  //获取当前节点的子节点列表
			
				TreeNode n = (TreeNode) e.nextElement();  
				TreePath path = parent.pathByAddingChild(n);  //获取TreePath实例 
				
				// With a saved path, a PC-branch node is selected only if its path string equals
				// the saved one, and the PC inbox path is recorded for the fallback. With no saved
				// path, the PC inbox is selected directly.
				if (SmsConfigInfo.saveNodtPath != null) {
					if(path.toString().indexOf(lb.getsms_op_pc_txt()) > -1 ) {
						if (SmsConfigInfo.saveNodtPath.toString().equals(path.toString())) {
							localNodeFlag++;
							tree.setSelectionPath(path); //指定路径的节点使之被选中 
						}
						
						if(lb.getsms_op_inbox_txt().equals(n.toString())) {
							inboxNodePath = path;
						}
					}
					
				} else if (path.toString().indexOf(lb.getsms_op_pc_txt()) > -1 && lb.getsms_op_inbox_txt().equals(n.toString())) {
					localNodeFlag++;
					tree.setSelectionPath(path);
				}
				
				
				expandAll(tree, path, expand); //递归 
			}
		} 
	   // 如果是叶，则先判断本身是否可以扩张（或收缩
		if (expand) {
			// Fallback: when the PIN state string lacks the flag and the node is the reports node,
			// nothing has been selected yet, and an inbox path is known, the inbox is selected.
			// For example, a saved path missing from the rebuilt tree leaves localNodeFlag at 0,
			// so the inbox is chosen.
			if (!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) 
						&& node.toString().equals(lb.getsms_op_reports_txt()) && localNodeFlag == 0 && inboxNodePath != null) {
				tree.setSelectionPath(inboxNodePath);
			}
			
			tree.expandPath(parent);//如果参数为True， 则展开所有节点 
		} else {
			tree.collapsePath(parent); //否则收缩所有节点 
		}
	}

}
