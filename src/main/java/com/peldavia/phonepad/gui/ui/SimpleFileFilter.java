package com.peldavia.phonepad.gui.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Files filter by extension
 */
public class SimpleFileFilter extends FileFilter {
	/**
	 * Constructor
	 * 
	 * @param extension
	 *            Type of documents to filter
	 */
	public SimpleFileFilter(String extension) {
		// The default description is the extension followed by "files" with no space, so ".txt"
		// gives ".txtfiles".
		this(new String[] { extension }, null);
	}

	/**
	 * Constructor
	 * 
	 * @param filters
	 *            Document type
	 * @param description
	 *            Documents described
	 */
	public SimpleFileFilter(String[] filters, String description) {
		// Lower-case the extensions so matching ignores case
		this.extensions = new String[filters.length];
		for (int i = filters.length - 1; i >= 0; i--)
			extensions[i] = filters[i].toLowerCase();
		// filters must hold at least one entry, since filters[0] is read.
		this.description = (description == null) ? filters[0] + "files" : description;
	}

	/**
	 * Receive files in line with the criteria
	 * 
	 * @param file
	 *            File
	 * @return Boolean value
	 */
	public boolean accept(File file) {
		// Directories are always accepted so the chooser can navigate into them.
		if (file.isDirectory())
			return true;
		String name = file.getName();
		name = name.toLowerCase();
		// This is a plain suffix match: "txt" also accepts "notetxt", so pass ".txt" to require
		// the dot.
		for (int i = extensions.length - 1; i >= 0; i--)
			if (name.endsWith(extensions[i]))
				return true;
		return false;
	}

	/**
	 * Return Description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	String[] extensions;
	/**
	 * Description of Document
	 */
	String description;
}
