package com.peldavia.phonepad.gui.ui.telbookui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter for one extension, given without the dot (e.g. "csv"). Folders are always
 * shown so the user can move through them.
 */
public class FileNameExtensionFilter extends FileFilter {

	private String ext;

	public FileNameExtensionFilter(String ext) {
		this.ext = ext;
	}

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith("." + ext.toLowerCase());
	}

	public String getDescription() {
		return "*." + ext;
	}
}
