package com.peldavia.phonepad.gui.ui;

import java.awt.Color;

/**
 * Turns a "#RRGGBB" colour text from the configuration files into a Color. Null or other text
 * gives black, so callers never get null.
 */
public class ChangeColor {

	public static Color getColor(String text) {
		if (text != null && text.trim().matches("#[0-9a-fA-F]{6}")) {
			return new Color(Integer.parseInt(text.trim().substring(1), 16));
		}
		return Color.BLACK;
	}
}
