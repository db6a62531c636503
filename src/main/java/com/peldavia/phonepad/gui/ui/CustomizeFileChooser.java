package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.gui.ui.rtl.RTLJFileChooser;

import java.awt.Component;
import java.awt.HeadlessException;

import javax.swing.JDialog;

/**
 * File chooser of the program: oriented by the layout style, and its dialog carries the main
 * window's icon and the program's dialog appearance.
 */
public class CustomizeFileChooser extends RTLJFileChooser {

	public CustomizeFileChooser() {
		super();
	}

	@Override
	protected JDialog createDialog(Component parent) throws HeadlessException {
		JDialog dialog = super.createDialog(parent);
		if (AppFrame.frame != null) {
			dialog.setIconImage(AppFrame.frame.getIconImage());
		}
		Tools.changeDialogAppearance(dialog);
		return dialog;
	}
}
