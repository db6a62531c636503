package com.peldavia.phonepad.gui.ui;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node with a check state. In DIG_IN_SELECTION mode a change of state is passed down to
 * every child; in SINGLE_SELECTION mode only this node changes.
 */
public class CheckNode extends DefaultMutableTreeNode {
	public final static int SINGLE_SELECTION = 0;
	public final static int DIG_IN_SELECTION = 4;
	protected int selectionMode;
	protected boolean isSelected;

	public CheckNode() {
		this(null);
	}

	public CheckNode(Object userObject) {
		this(userObject, true, false);
	}

	public CheckNode(Object userObject, boolean allowsChildren, boolean isSelected) {
		super(userObject, allowsChildren);
		this.isSelected = isSelected;
		setSelectionMode(DIG_IN_SELECTION);
	}

	public void setSelectionMode(int mode) {
		selectionMode = mode;
	}

	public int getSelectionMode() {
		return selectionMode;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
		if (selectionMode == DIG_IN_SELECTION && children != null) {
			Enumeration e = children.elements();
			while (e.hasMoreElements()) {
				Object child = e.nextElement();
				if (child instanceof CheckNode) {
					((CheckNode) child).setSelected(isSelected);
				}
			}
		}
	}

	public boolean isSelected() {
		return isSelected;
	}
}
