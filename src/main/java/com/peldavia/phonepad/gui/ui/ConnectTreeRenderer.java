package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Icons of the statistics transfer tree, picked by node text: the transfer root, the upload and
 * the download nodes get their own icons, every other node the leaf icon. Subclasses give other
 * node texts and icons through labels and the icons they pass.
 */
public class ConnectTreeRenderer extends DefaultTreeCellRenderer {
	private ImageIcon[] icons;
	private ImageIcon leafIcon;

	public ConnectTreeRenderer(ImageIcon transferIcon, ImageIcon uploadIcon, ImageIcon downloadIcon,
			ImageIcon leafIcon) {
		this(new ImageIcon[] { transferIcon, uploadIcon, downloadIcon }, leafIcon);
	}

	ConnectTreeRenderer(ImageIcon[] icons, ImageIcon leafIcon) {
		super();
		this.icons = icons;
		this.leafIcon = leafIcon;
	}

	/**
	 * The node texts that get their own icon, in the order of the icons.
	 */
	String[] labels(LanguageBean lb) {
		return new String[] { lb.getstatistics_op_Transfer(), lb.getstatistics_op_Upload(),
				lb.getstatistics_op_Download() };
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		// The superclass sets text and colours first; the icon is replaced below.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		String[] labels = labels(CustomizeInit.getLanguageBean());
		String text = String.valueOf(value);
		setIcon(leafIcon);
		for (int i = 0; i < labels.length; i++) {
			if (text.equals(labels[i])) {
				setIcon(icons[i]);
				break;
			}
		}
		return this;
	}
}
