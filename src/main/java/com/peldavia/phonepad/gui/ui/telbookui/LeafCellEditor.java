/*
 * Tree cell editor that can limit editing to leaf nodes, leaving any node whose text contains the
 * SIM label to the default editability rule. The edit field starts with the node name minus its
 * trailing count, and the same name is passed to the phone book panel's text field. Editor and
 * tree orientation follow the layout style.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.util.EventObject;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeNode;

public class LeafCellEditor extends DefaultTreeCellEditor {
	
	boolean isEditAble = false;
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	public LeafCellEditor(JTree tree, DefaultTreeCellRenderer renderer,
			TreeCellEditor editor, boolean bol) {
		this(tree, renderer, editor);
		isEditAble = bol;

	}

	public LeafCellEditor(JTree tree, DefaultTreeCellRenderer renderer) {
		super(tree, renderer);
	}

	public LeafCellEditor(JTree tree, DefaultTreeCellRenderer renderer,
			TreeCellEditor editor) {
		super(tree, renderer, editor);
	}

	/**
	 * Editing stays disabled whenever the base class refuses it; with the leaf restriction on,
	 * nodes without the SIM label text are editable only if they are leaves.
	 */
	public boolean isCellEditable(EventObject event) {
		boolean result = super.isCellEditable(event);
		if (result) {
			if (isEditAble) {
				Object node = tree.getLastSelectedPathComponent();

				if ((node != null) && (node instanceof TreeNode)) {
					TreeNode treeNode = (TreeNode) node;
					
					if (treeNode.toString().indexOf(lb.getsms_op_u_sim_txt()) < 0) {
						result = treeNode.isLeaf();
					}
				}
			}
		}

		return result;
	}

	public Component getTreeCellEditorComponent(JTree tree, Object value,
			boolean isSelected, boolean expanded, boolean leaf,
			int row) {
		// Uses the current selection, not value. The label must contain '(': for example
		// "Friends(12)" becomes "Friends", while a label without '(' makes substring throw
		// StringIndexOutOfBoundsException.
		String pathStr = tree.getSelectionPath().getLastPathComponent().toString();
		PhoneBookPanel.getPhoneBookPanel().textField.setSrcText(pathStr.substring(0,pathStr.lastIndexOf('(')));
		Component comp = super.getTreeCellEditorComponent(tree, pathStr.substring(0,pathStr.lastIndexOf('(')), isSelected,
				expanded, leaf, row);
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				comp.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				tree.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				comp.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				tree.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
		return comp;
	}
	
	

	/**
	 * Turns the leaf-only restriction in isCellEditable on or off.
	 */
	public void setCellEditable(boolean isNode) {
		isEditAble = isNode;
	}
}
