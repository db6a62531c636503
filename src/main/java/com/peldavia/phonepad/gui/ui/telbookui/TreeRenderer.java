/*
 * Draws each tree cell as a panel with no layout manager that holds a single TreeLabel; every call
 * copies the tree's text, font, selection and focus into that label.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.gui.ui.RTLJPanel;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

class TreeRenderer extends RTLJPanel implements TreeCellRenderer {
	protected TreeLabel label;

	protected boolean m_selected;

	TelNode[] nodes = null;

	public TreeRenderer() {
		setLayout(null);
		add(label = new TreeLabel());
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		String str = tree.convertValueToText(value, sel, expanded, leaf, row,
				hasFocus);

		setEnabled(tree.isEnabled());
		label.setFont(tree.getFont());
		label.setText(str);
		label.setSelected(sel);
		label.setFocus(hasFocus);

		// The same panel instance is returned for every row, so each call overwrites the previous
		// row's settings.
		return this;
	}

	@Override
	public Dimension getPreferredSize() {
		// The cell takes the label's preferred size.
		Dimension dl = label.getPreferredSize();
		return new Dimension(dl.width, dl.height);
	}

	@Override
	public void doLayout() {
		Dimension dl = label.getPreferredSize();
		int yb = 0;
		// The label is placed at the top-left corner at its own preferred size.
		label.setLocation(0, yb);
		label.setBounds(0, yb, dl.width, dl.height);

	}
}
