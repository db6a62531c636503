/*
 * Holds a tick state on each node of a Swing tree and spreads each change by having setSelected
 * call itself on nearby nodes. Ticking a node with children ticks them in turn. Ticking a leaf
 * ticks every ancestor. Unticking clears children downward, or clears a parent upward only once
 * none of its children is still ticked. The direction of that walk is kept in static fields shared
 * by every TelNode.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node with a selection state that is propagated to its children and parent.
 */
public class TelNode extends DefaultMutableTreeNode
{
	protected boolean isSelected;
	public static final int SINGLE_SELECTION = 0;
	/**
	 * Only SINGLE_SELECTION is tested below; any other value, such as DIG_IN_SELECTION, makes a
	 * node skip its children and walk upward as a leaf does.
	 */
	protected int selectionMode;
	public static final int DIG_IN_SELECTION = 4;
	static boolean flag = false;
	/**
	 * Cleared by the first setSelected call on any node and not set back in this class, so that
	 * call alone takes the opening branch and every later call is steered by climbing.
	 */
	static boolean stateFlag = true;
	/**
	 * True while a change walks toward the root; it is reset on reaching the root or a parent that
	 * still has a ticked child, and while it is false a call walks down into children.
	 */
	static boolean climbing = false;

	public TelNode() {
		this(null);
	}

	public TelNode(Object userObject) {
		this(userObject, true, false);
	}

	public TelNode(Object userObject, boolean allowsChildren, boolean isSelected) {
		super(userObject, allowsChildren);
		this.isSelected = isSelected;
		setSelectionMode(SINGLE_SELECTION);
	}

	public void setSelectionMode(int mode) {
		selectionMode = mode;
	}

	public int getSelectionMode() {
		return selectionMode;
	}

	public void setSelected(boolean isSelected) {

		// Stored before propagating, so a parent's scan of its children further down already sees
		// this node's new state.
		this.isSelected = isSelected;
		// leaves are only selected if they match the current search text
		String search = SelectPhoneNumber.teljComboBox.getText();

		if (stateFlag) {

			// children stays null until a child is added; here that sets climbing so the parent
			// call made further down walks upward.
			if (children== null) {
				climbing = true;
			}
			stateFlag = false;

			if (isSelected) {

				if (selectionMode == SINGLE_SELECTION && (children != null)) {
					for (Enumeration e = children.elements(); e
							.hasMoreElements();) {
						TelNode node = (TelNode) e.nextElement();
						if (node.isLeaf()) {
							if (node.toString().indexOf(search) != -1) {
								node.setSelected(isSelected);
							}
						} else {
							node.setSelected(isSelected);
						}

					}
				} else {
					TelNode parent = (TelNode) getParent();

					if (parent != null) {

						parent.setSelected(true);
					} else {

						climbing = false;
					}

				}

			} else {

				if (selectionMode == SINGLE_SELECTION && (children != null)) {

					for (Enumeration e = children.elements(); e
							.hasMoreElements();) {
						TelNode node = (TelNode) e.nextElement();
						if (node.isLeaf()) {
							node.setSelected(isSelected);
						} else {
							node.setSelected(isSelected);
						}

					}
				} else {

					TelNode parent = (TelNode) getParent();

					if (parent != null) {

						boolean anyChildSelected = false;
						for (Enumeration e = parent.children(); e
								.hasMoreElements();) {
							TelNode node = (TelNode) e.nextElement();
							if (node.isSelected) {
								anyChildSelected = true;
								break;
							}
						}
						if (!anyChildSelected) {
							parent.setSelected(false);
						} else {

							climbing = false;
							return;
						}
					}

				}

			}

		} else {

			if (isSelected) {

				if (climbing) {

					TelNode parent = (TelNode) getParent();

					if (parent != null) {

						parent.setSelected(true);
					} else {

						climbing = false;
					}

				} else {

					if (selectionMode == SINGLE_SELECTION && (children != null)) {

						for (Enumeration e = children.elements(); e
								.hasMoreElements();) {
							TelNode node = (TelNode) e.nextElement();
							if (node.isLeaf()) {
								if (node.toString().indexOf(search) != -1) {
									node.setSelected(isSelected);
								}
							} else {
								node.setSelected(isSelected);
							}

						}
					} else {
						// A leaf reached on the way down turns the walk upward to tick its
						// ancestors; the root resets climbing, so the calling loop keeps
						// descending.
						climbing = true;
						TelNode parent = (TelNode) getParent();

						if (parent != null) {

							parent.setSelected(true);

						} else {

							climbing = false;
						}

					}

				}

			} else {

				if (climbing) {

					TelNode parent = (TelNode) getParent();

					if (parent != null) {

						boolean anyChildSelected = false;
						// This node is already cleared; one ticked sibling stops the walk, e.g.
						// unticking one of two ticked leaves leaves their parent ticked.
						for (Enumeration e = parent.children(); e
								.hasMoreElements();) {
							TelNode node = (TelNode) e.nextElement();
							if (node.isSelected) {
								anyChildSelected = true;
								break;
							}
						}
						if (!anyChildSelected) {
							parent.setSelected(false);

						} else {

							climbing = false;
							return;
						}
					} else {

						climbing = false;
					}

				} else {

					if (selectionMode == SINGLE_SELECTION && (children != null)) {

						for (Enumeration e = children.elements(); e
								.hasMoreElements();) {
							TelNode node = (TelNode) e.nextElement();
							if (node.isLeaf()) {
								node.setSelected(isSelected);
							} else {
								node.setSelected(isSelected);
							}

						}
					} else {
						climbing = true;
						TelNode parent = (TelNode) getParent();

						if (parent != null) {

							boolean anyChildSelected = false;
							for (Enumeration e = parent.children(); e
									.hasMoreElements();) {
								TelNode node = (TelNode) e.nextElement();
								if (node.isSelected) {
									anyChildSelected = true;
									break;
								}
							}
							if (!anyChildSelected) {
								parent.setSelected(false);

							} else {

								climbing = false;
								return;
							}
						}

					}

				}

			}

		}
	}

	public boolean isSelected() {
		return isSelected;
	}
}
