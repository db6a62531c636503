package com.peldavia.phonepad.gui.ui.skin;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * Base of the program's trees; the skin paints them through the Synth tree styles, so this class
 * only offers the JTree constructors.
 */
public class AuctionTree extends JTree {

	public AuctionTree() {
		super();
	}

	public AuctionTree(Hashtable value) {
		super(value);
	}

	public AuctionTree(Object[] value) {
		super(value);
	}

	public AuctionTree(TreeModel newModel) {
		super(newModel);
	}

	public AuctionTree(TreeNode root) {
		super(root);
	}

	public AuctionTree(TreeNode root, boolean asksAllowsChildren) {
		super(root, asksAllowsChildren);
	}

	public AuctionTree(Vector value) {
		super(value);
	}
}
