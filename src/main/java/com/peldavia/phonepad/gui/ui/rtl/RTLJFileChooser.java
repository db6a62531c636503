/*
 * A JFileChooser that orients itself at the end of each constructor. It uses left-to-right when
 * the language bean's layout style equals "LTR", ignoring case, and right-to-left for any other
 * value. A null bean leaves the orientation unchanged.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileSystemView;

public class RTLJFileChooser extends JFileChooser implements
		IdsLayoutStyleRTLImpl {

	public RTLJFileChooser() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJFileChooser(File currentDirectory) {
		super(currentDirectory);
		idsLayoutStyleRTL();
	}

	public RTLJFileChooser(FileSystemView fsv) {
		super(fsv);
		idsLayoutStyleRTL();
	}

	public RTLJFileChooser(File currentDirectory, FileSystemView fsv) {
		super(currentDirectory, fsv);
		idsLayoutStyleRTL();
	}

	public RTLJFileChooser(String currentDirectoryPath) {
		super(currentDirectoryPath);
		idsLayoutStyleRTL();
	}

	public RTLJFileChooser(String currentDirectoryPath, FileSystemView fsv) {
		super(currentDirectoryPath, fsv);
		idsLayoutStyleRTL();
	}

	@Override
	public void idsLayoutStyleRTL() {
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean
					.getapplication_layout_style())) {
				this
						.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				// applyComponentOrientation walks the container tree, so the child components the
				// chooser already holds at this point turn right-to-left too, not only the outer
				// component.
				this
						.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
}
