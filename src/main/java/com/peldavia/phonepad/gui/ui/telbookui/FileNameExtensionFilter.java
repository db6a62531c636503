package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.gui.ui.SimpleFileFilter;

/**
 * File chooser filter for one extension, given without the dot (e.g. "csv"). Folders are always
 * shown so the user can move through them.
 */
public class FileNameExtensionFilter extends SimpleFileFilter {

	public FileNameExtensionFilter(String ext) {
		super(new String[] { "." + ext }, "*." + ext);
	}
}
