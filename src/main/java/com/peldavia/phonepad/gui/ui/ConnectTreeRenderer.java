package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Icons of the statistics transfer tree, picked by node text: the transfer root, the upload and
 * the download nodes get their own icons, every other node the leaf icon.
 */
public class ConnectTreeRenderer extends DefaultTreeCellRenderer {
	private ImageIcon transferIcon;
	private ImageIcon uploadIcon;
	private ImageIcon downloadIcon;
	private ImageIcon leafIcon;

	public ConnectTreeRenderer(ImageIcon transferIcon, ImageIcon uploadIcon, ImageIcon downloadIcon,
			ImageIcon leafIcon) {
		super();
		this.transferIcon = transferIcon;
		this.uploadIcon = uploadIcon;
		this.downloadIcon = downloadIcon;
		this.leafIcon = leafIcon;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		// The superclass sets text and colours first; the icon is replaced below.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		LanguageBean lb = CustomizeInit.getLanguageBean();
		String text = String.valueOf(value);
		if (text.equals(lb.getstatistics_op_Transfer())) {
			setIcon(transferIcon);
		} else if (text.equals(lb.getstatistics_op_Upload())) {
			setIcon(uploadIcon);
		} else if (text.equals(lb.getstatistics_op_Download())) {
			setIcon(downloadIcon);
		} else {
			setIcon(leafIcon);
		}
		return this;
	}
}
