/*
 * Tree node for the phone book tree that never reports itself as a leaf, so the tree draws each
 * node as a branch whatever its children.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import javax.swing.tree.DefaultMutableTreeNode;

public class TelBookTreeNode extends DefaultMutableTreeNode {
    
    public TelBookTreeNode(){
	}
    
    public TelBookTreeNode(Object userObject){
			super(userObject, true);
	}
        
      /**
       * Fields are set directly after the implicit no-argument super().
       */
      public TelBookTreeNode(Object userObject, boolean allowsChildren) {
		parent = null;
		this.allowsChildren = allowsChildren;
		this.userObject = userObject;
	  
	}
  
	// every node is drawn as a branch, never as a leaf
	public boolean isLeaf(){
		return false;
	} 
    
        private  LanguageBean lb = CustomizeInit.getLanguageBean();
}
