package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.LanguageBean;

import javax.swing.ImageIcon;

/**
 * Icons of the statistics volume tree, picked by node text: the statistics root, the daily,
 * monthly and yearly nodes get their own icons, every other node the leaf icon.
 */
public class ConnectTreeRenderer2 extends ConnectTreeRenderer {

	public ConnectTreeRenderer2(ImageIcon statIcon, ImageIcon dateIcon, ImageIcon leafIcon, ImageIcon monthIcon,
			ImageIcon yearIcon) {
		super(new ImageIcon[] { statIcon, dateIcon, monthIcon, yearIcon }, leafIcon);
	}

	String[] labels(LanguageBean lb) {
		return new String[] { lb.getstatistics_op(), lb.getstatistics_op_Daily(), lb.getstatistics_op_Monthly(),
				lb.getstatistics_op_Yearly() };
	}
}
