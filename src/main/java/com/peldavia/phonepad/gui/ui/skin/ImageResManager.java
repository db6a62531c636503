package com.peldavia.phonepad.gui.ui.skin;

import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

/**
 * The five image sets of the skin. Their folders are the skin files named in
 * configure/data/skin/SkinResource.xml (stored in the customize bean as "SkinPlugin/<name>"),
 * under configure/images: window_controls holds the button and widget images, menu_bar the
 * menu bar, popup_frame the panel backgrounds, status_bar the status bar and tool_bar the
 * toolbar.
 */
public class ImageResManager {
	private static ImageResManager imageResManager = null;

	public ImageResource buttonImageResource;
	public ImageResource menubarImageResource;
	public ImageResource panelImageResource;
	public ImageResource statusImageResource;
	public ImageResource toolbarImageResource;

	private ImageResManager() {
		String path = XMLTool.getClassPath() + "/configure/images/";
		CustomizeBean cb = CustomizeInit.getCustomizeBean();
		buttonImageResource = new ImageResource(path + cb.getSkin_window_controls());
		menubarImageResource = new ImageResource(path + cb.getSkin_menu_bar());
		panelImageResource = new ImageResource(path + cb.getSkin_popup_frame());
		statusImageResource = new ImageResource(path + cb.getSkin_status_bar());
		toolbarImageResource = new ImageResource(path + cb.getSkin_tool_bar());
	}

	public static synchronized ImageResManager getInstance() {
		if (imageResManager == null) {
			imageResManager = new ImageResManager();
		}
		return imageResManager;
	}
}
