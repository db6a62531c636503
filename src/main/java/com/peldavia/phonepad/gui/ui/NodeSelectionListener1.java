package com.peldavia.phonepad.gui.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

class NodeSelectionListener1 extends MouseAdapter {
	JTree tree;

	NodeSelectionListener1(JTree tree) {
		this.tree = tree;
	}

	public void mouseClicked(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		int row = tree.getRowForLocation(x, y);
		TreePath treePath = tree.getPathForRow(row);
		if (treePath != null) {
			// The tree must contain only TelCheckNode nodes, or this cast fails.
			TelCheckNode telCheckNode = (TelCheckNode) treePath.getLastPathComponent();
			boolean isSelected = !(telCheckNode.isSelected());
			telCheckNode.setSelected(isSelected);
			// In selection mode 0, both branches set the shared static flags the same way:
			// stateFlag true and climbing false. These flags are shared across all TelCheckNode
			// instances.
			if (telCheckNode.getSelectionMode() == TelCheckNode.SINGLE_SELECTION) {
				if (isSelected) {
					TelCheckNode.stateFlag = true;
					TelCheckNode.climbing = false;
				} else {
					TelCheckNode.stateFlag = true;
					TelCheckNode.climbing = false;
				}
			}
			((DefaultTreeModel) tree.getModel()).nodeChanged(telCheckNode);
			if (row == 0) {
				tree.revalidate();
				tree.repaint();
			}
		}
	}
}
