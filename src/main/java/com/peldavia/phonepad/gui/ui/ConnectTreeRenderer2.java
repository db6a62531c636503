package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Icons of the statistics volume tree, picked by node text: the statistics root, the daily,
 * monthly and yearly nodes get their own icons, every other node the leaf icon.
 */
public class ConnectTreeRenderer2 extends DefaultTreeCellRenderer {
	private ImageIcon statIcon;
	private ImageIcon dateIcon;
	private ImageIcon leafIcon;
	private ImageIcon monthIcon;
	private ImageIcon yearIcon;

	public ConnectTreeRenderer2(ImageIcon statIcon, ImageIcon dateIcon, ImageIcon leafIcon, ImageIcon monthIcon,
			ImageIcon yearIcon) {
		super();
		this.statIcon = statIcon;
		this.dateIcon = dateIcon;
		this.leafIcon = leafIcon;
		this.monthIcon = monthIcon;
		this.yearIcon = yearIcon;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		// The superclass sets text and colours first; the icon is replaced below.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		LanguageBean lb = CustomizeInit.getLanguageBean();
		String text = String.valueOf(value);
		if (text.equals(lb.getstatistics_op())) {
			setIcon(statIcon);
		} else if (text.equals(lb.getstatistics_op_Daily())) {
			setIcon(dateIcon);
		} else if (text.equals(lb.getstatistics_op_Monthly())) {
			setIcon(monthIcon);
		} else if (text.equals(lb.getstatistics_op_Yearly())) {
			setIcon(yearIcon);
		} else {
			setIcon(leafIcon);
		}
		return this;
	}
}
