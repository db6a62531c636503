/*
 * Rebuilds the SMS tree model of the frame's SMS panel, then walks the whole tree depth-first,
 * expanding nodes bottom-up and choosing which node to select. When SmsConfigInfo.saveNodtPath is
 * set, the node whose path string equals it is selected, provided that path contains the PC label.
 * Without a saved path, the inbox under the PC branch is selected. The static fields localNodeFlag
 * and inboxNodePath carry state through the recursion, so updateDriveTreeNode resets them before
 * each walk; a direct call to expandTree works with whatever values are left over.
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

public class UpdateSmsTreeNode {
	protected static LanguageBean lb = CustomizeInit.getLanguageBean();
    //count of local sms nodes selected during expansion
    private static int localNodeFlag = 0;
    protected static boolean nodeType = true;
    public static UpdateSmsTreeNode updateSms;
    /**
     * Set only when a saved path exists, to the inbox path under the PC branch; used as the
     * fallback selection once the reports node has been walked.
     */
    public static TreePath inboxNodePath = null;
    
    /**
     * update data tree node method
     *
     */
    public static void updateDriveTreeNode() {
    	// Both fields are static and keep their values between rebuilds, so they must be cleared
    	// before the new walk counts selections.
    	localNodeFlag = 0;
    	inboxNodePath = null;
    	
        SmsContentPanel smsPanel = AppFrame.getAppFrameInit().smsPanel;
        // With no SMS panel yet, nothing is rebuilt and the reset fields stay cleared.
        if (smsPanel != null) {
            DefaultTreeModel model = smsPanel.createSmsTree();
            smsPanel.smsTree.setModel(model);
            expandTree(smsPanel.smsTree);
        }
    }

    /**
     * expand tree method
     * @param tree - tree object
     */
    public static void expandTree(JTree tree) {
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        expandAll(tree, new TreePath(root), true);
    }

    private static void expandAll(JTree tree, TreePath parent, boolean expand) {
        TreeNode node = (TreeNode) parent.getLastPathComponent();
        if (node.getChildCount() >= 0) {
            for (Enumeration e = node.children(); e.hasMoreElements();) {
                TreeNode n = (TreeNode) e.nextElement();
                TreePath path = parent.pathByAddingChild(n);
                
                // Both branches of this PIN check apply the same selection rules; PIN state only
                // changes the reports fallback after the loop.
                if(!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)){
	                if (SmsConfigInfo.saveNodtPath != null) {
	                	// The PC test is a substring match on the bracketed path string, so it
	                	// holds for the PC node itself and for everything beneath it.
	                	if(path.toString().indexOf(lb.getsms_op_pc_txt()) > -1){
	                		if(SmsConfigInfo.saveNodtPath.toString().equals(path.toString())){
	                    		localNodeFlag++;
	                			tree.setSelectionPath(path);
	                		}
	                		if(lb.getsms_op_inbox_txt().equals(n.toString())){
	                			inboxNodePath = path;
	                		}
	        			}
	                } else {
	                	// Without a saved path, the inbox under the PC branch is selected directly
	                	// and counted, which suppresses the later fallback.
	                	if (path.toString().indexOf(lb.getsms_op_pc_txt()) > -1 && lb.getsms_op_inbox_txt().equals(n.toString())) {
							localNodeFlag++;
			                tree.setSelectionPath(path);
						}
	                }
                } else {
	                if (SmsConfigInfo.saveNodtPath != null) {
	                	if(path.toString().indexOf(lb.getsms_op_pc_txt()) > -1){
	                		if(SmsConfigInfo.saveNodtPath.toString().equals(path.toString())){
	                    		localNodeFlag++;
	                			tree.setSelectionPath(path);
	                		}
	                		if(lb.getsms_op_inbox_txt().equals(n.toString())){
	                			inboxNodePath = path;
	                		}
	        			}
	                } else {
	                	if (path.toString().indexOf(lb.getsms_op_pc_txt()) > -1 && lb.getsms_op_inbox_txt().equals(n.toString())) {
							localNodeFlag++;
			                tree.setSelectionPath(path);
						}
	                }
                }
                
                // go down the tree
                expandAll(tree, path, expand);
                
            }
        }

        // expansion or collapse must be done bottom-up
        if (expand) {
        	// Because the walk is depth-first, this runs after all of the reports node's children
        	// are done. It selects the recorded inbox only if no saved-path match was counted and
        	// the inbox was reached earlier in the walk.
        	if(!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) &&
			   node.toString().equals(lb.getsms_op_reports_txt()) && localNodeFlag == 0 && 
        	   inboxNodePath != null){
            	tree.setSelectionPath(inboxNodePath);
            }
            // The parent is expanded after its children, so each subtree is already opened when
            // its ancestor is expanded.
            tree.expandPath(parent);
        } else {
            tree.collapsePath(parent);
        }
    }	
}
