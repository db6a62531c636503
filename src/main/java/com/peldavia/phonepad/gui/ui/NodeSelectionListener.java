package com.peldavia.phonepad.gui.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

class NodeSelectionListener extends MouseAdapter {
	JTree tree;

	NodeSelectionListener(JTree tree) {
		this.tree = tree;
	}

	/**
	 * A click toggles the TelCheckNode on the clicked row. Clicks outside any row give row -1 and a
	 * null path, so they are ignored.
	 */
	public void mouseClicked(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		int row = tree.getRowForLocation(x, y);
		TreePath treePath = tree.getPathForRow(row);
		if (treePath != null) {
			TelCheckNode node = (TelCheckNode) treePath.getLastPathComponent();
			boolean isSelected = !(node.isSelected());
			node.setSelected(isSelected);
			if (node.getSelectionMode() != TelCheckNode.DIG_IN_SELECTION) {
			}
			((DefaultTreeModel) tree.getModel()).nodeChanged(node);
			// Only a click on the first row revalidates and repaints the whole tree.
			if (row == 0) {
				tree.revalidate();
				tree.repaint();
			}
		}
	}
}
