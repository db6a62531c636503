package com.peldavia.phonepad.gui.ui.skin;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * One set of skin images: a folder whose sub folders hold the images, so the key
 * "button/buttonBG" is the file button/buttonBG.png (or .gif, .jpg) in it. Images are loaded on
 * first use and kept. A missing or unreadable image gives a blank 1x1 image, so the painters, which draw and
 * wrap these images without checks, paint nothing there instead of failing.
 */
public class ImageResource {
	public static Color defaultBackground = ColorReader.getColorManagerInit().getColor("default", "defaultBackgroundColor");
	public static Color defaultForeground = ColorReader.getColorManagerInit().getColor("default", "defaultForegroundColor");
	public static Color disabledBackground = ColorReader.getColorManagerInit().getColor("default", "disabledBackgroundColor");
	public static Color disabledForeground = ColorReader.getColorManagerInit().getColor("default", "disabledForegroundColor");
	public static Color selectionBackground = ColorReader.getColorManagerInit().getColor("default", "selectionBackgroundColor");
	public static Color selectionForeground = ColorReader.getColorManagerInit().getColor("default", "selectionForegroundColor");

	private static final Image BLANK = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
	private static final String[] EXTENSIONS = { ".png", ".gif", ".jpg" };
	private final String folder;
	private final Map images = new HashMap();

	public ImageResource(String folder) {
		this.folder = folder.endsWith("/") ? folder : folder + "/";
	}

	public synchronized Image getImageResource(String key) {
		if (images.containsKey(key)) {
			return (Image) images.get(key);
		}
		Image image = null;
		for (int i = 0; i < EXTENSIONS.length && image == null; i++) {
			File file = new File(folder + key + EXTENSIONS[i]);
			if (file.isFile()) {
				ImageIcon icon = new ImageIcon(file.getPath());
				// an unreadable file counts as missing
				if (icon.getIconWidth() > 0) {
					image = icon.getImage();
				}
			}
		}
		if (image == null) {
			image = BLANK;
		}
		images.put(key, image);
		return image;
	}
}
