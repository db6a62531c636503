package com.peldavia.phonepad.gui.ui.skin;

import java.awt.Color;

/**
 * Skin state shared by the whole user interface. skin_type is one of "skin_custom_enable",
 * "mac_skin" and "skin_custom_disabled"; UIInit sets it from configure/data/skin/SkinControl.xml.
 */
public class SkinCustomVariable {

	/** Starts as the plain look, so it is never null before UIInit has read the skin file. */
	public static String skin_type = "skin_custom_disabled";

	/** Line colour of panel borders under the mac skin. */
	public static Color BORDER = new Color(0x99, 0x99, 0x99);

	/** Height of the dialog buttons. */
	public static int BUTTON_HEIGHT = 25;
}
