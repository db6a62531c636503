/*
 * A file chooser that asks before overwriting when used as a save dialog. If the chosen file
 * exists, a confirmation appears, and answer 1 keeps the chooser open without approving. Open
 * dialogs, new files and every other answer approve as usual. The constructors only pass their
 * arguments to the RTL superclass.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJFileChooser;

import java.io.File;

import javax.swing.filechooser.FileSystemView;

public class ExportJFileChooser extends RTLJFileChooser {

	LanguageBean lb = CustomizeInit.getLanguageBean();

	public ExportJFileChooser() {
		super();
	}

	public ExportJFileChooser(File currentDirectory) {
		super(currentDirectory);
	}

	public ExportJFileChooser(File currentDirectory,
			FileSystemView fsv) {
		super(currentDirectory, fsv);
	}

	public ExportJFileChooser(FileSystemView fsv) {
		super(fsv);
	}

	public ExportJFileChooser(String currentDirectoryPath) {
		super(currentDirectoryPath);
	}

	public ExportJFileChooser(String currentDirectoryPath,
			FileSystemView fsv) {
		super(currentDirectoryPath, fsv);
	}

	@Override
	public void approveSelection() {
		// Only save dialogs are checked; open dialogs approve straight away.
		if (getDialogType() == javax.swing.JFileChooser.SAVE_DIALOG) {
			File selectedFile = getSelectedFile();
			if (selectedFile.exists()) {
				int response = JUTPSOptionDialog.showConfirmDialog(this,
						selectedFile.getPath() + "  " + lb.getoption_apn_file_exist(),
						lb.getOption_Apn_File_Save_As(),
						0, 2);

				// 1: the user declined to overwrite the existing file
				if (response == 1) {
					return;
				}
			}
		}
		// Reached for open dialogs, for files that don't exist yet, and for any response other
		// than 1; the chooser then closes with the selection approved.
		super.approveSelection();
	}
}
