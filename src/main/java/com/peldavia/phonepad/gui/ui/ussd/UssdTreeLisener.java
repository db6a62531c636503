/*
 * Handles selection in the USSD category tree. Choosing a leaf whose label equals the localized
 * Balance, Recharge or Others string points the main panel at that category's data. The table is
 * then reloaded, the edit, delete and send buttons are disabled, and the code and description
 * fields are cleared. Finally the tree renderer is recoloured from the customize settings unless
 * the mac or custom skin is active.
 */
package com.peldavia.phonepad.gui.ui.ussd;

import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class UssdTreeLisener implements TreeSelectionListener {

	String path = "";
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	protected UssdMainPanel ussdPanel;

	UssdTreeLisener(JPanel p) {
		ussdPanel = (UssdMainPanel) p;

	}

	public void valueChanged(TreeSelectionEvent e) {
		JTree tree = (JTree) e.getSource();
		DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) tree
				.getLastSelectedPathComponent();
		// Only leaf nodes act; a cleared selection (null) or a branch node changes nothing.
		if (treeNode != null) {
			if (treeNode.isLeaf()) {
				Object o = treeNode.toString();
				CustomizeInit.getLanguageBean();

				// Matching is by displayed text, so labels must equal the language map entries; a
				// leaf that matches none keeps the previous path but still reloads the table.
				if (o.equals(CustomizeInit.getLanguageMap().get(
						"ussd_Balance_wait"))) {

					ussdPanel.setXMLPath("balance");
				} else if (o
						.equals(CustomizeInit.getLanguageMap()
								.get("ussd_Recharge_wait"))) {

					ussdPanel.setXMLPath("recharge");
				} else if (o.equals(CustomizeInit.getLanguageMap()
						.get("ussd_Others_wait"))) {

					ussdPanel.setXMLPath("others");
				}

				ussdPanel.getBoxTableContent();
				ussdPanel.EditButton.setEnabled(false);
				ussdPanel.delButton.setEnabled(false);
				ussdPanel.sendButton.setEnabled(false);
				ussdPanel.ussdInput.setText("");
				ussdPanel.boxInfoArea.setText("");
				// The cast requires the tree's renderer to be a DefaultTreeCellRenderer.
				DefaultTreeCellRenderer render = (DefaultTreeCellRenderer) tree
						.getCellRenderer();

				if (!SkinCustomVariable.skin_type
						.equalsIgnoreCase("mac_skin")
						&& !SkinCustomVariable.skin_type
								.equalsIgnoreCase("skin_custom_enable")) {
					render.setBackgroundSelectionColor(ChangeColor.getColor(cb
							.getTree_ChooseBackground()));
					render.setBackgroundNonSelectionColor(ChangeColor
							.getColor(cb.getTree_noChooseBackground()));
					render
							.setTextSelectionColor(ChangeColor.getColor(cb
									.gettree_selected_txt_color()));
					render.setBorderSelectionColor(ChangeColor.getColor(cb
							.getTree_ChooseBackground()));
					render
							.setTextNonSelectionColor(ChangeColor.getColor(cb
									.gettree_noselected_txt_color()));

				}
			}
		}
	}
}
