package com.peldavia.phonepad.gui.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Toggles a TelCheckNode's selection when its tree row is clicked; clicks outside any row are
 * ignored.
 */
class ImportNodeSelectionListener extends MouseAdapter {
    JTree tree;

    ImportNodeSelectionListener(JTree tree) {
      this.tree = tree;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
      int x = e.getX();
      int y = e.getY();
      int row = tree.getRowForLocation(x, y);
      TreePath path = tree.getPathForRow(row);
      if (path == null) {
        return;
      }	    
      // Every node in the tree model must be a TelCheckNode, or this cast throws ClassCastException.
      TelCheckNode node = (TelCheckNode) path.getLastPathComponent();      
      	
      node.setSelected(!node.isSelected());
      if (node.getSelectionMode() != TelCheckNode.DIG_IN_SELECTION) {
      }
      
      ((DefaultTreeModel) tree.getModel()).nodeChanged(node);
      // the root row needs an explicit revalidate and repaint
      if (row == 0) {
        tree.revalidate();
        tree.repaint();
      }
    }
}
