/*
 * Tree built on AuctionTree that sets its own orientation from the configured language layout
 * style right after each superclass constructor, whatever form of data the tree was built from.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.skin.AuctionTree;

import java.awt.ComponentOrientation;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

public class RTLJTree extends AuctionTree implements IdsLayoutStyleRTLImpl{
	
	public RTLJTree() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJTree(Hashtable value) {
		super(value);
		idsLayoutStyleRTL();
	}

	public RTLJTree(Object[] value) {
		super(value);
		idsLayoutStyleRTL();
	}

	public RTLJTree(TreeModel newModel) {
		super(newModel);
		idsLayoutStyleRTL();
	}

	public RTLJTree(TreeNode root) {
		super(root);
		idsLayoutStyleRTL();
	}

	public RTLJTree(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
		idsLayoutStyleRTL();
	}

	public RTLJTree(Vector value) {
		super(value);
		idsLayoutStyleRTL();
	}

	/**
	 * setComponentOrientation changes only this tree, not its children. "LTR", ignoring case,
	 * gives left-to-right; any other value, null included, gives right-to-left; a missing language
	 * bean leaves the orientation as the superclass set it.
	 */
	public void idsLayoutStyleRTL() {
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {
				setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}

	
}
