package com.peldavia.phonepad.gui.ui;

import java.awt.Color;
import java.lang.reflect.Field;

/**
 * Turns a colour text from the configuration files into a Color. Accepted forms: "#RRGGBB",
 * "0xRRGGBB", "RRGGBB" (six hex digits, optionally eight with alpha first), "r,g,b" or
 * "r,g,b,a" (decimal 0-255), and the names of the java.awt.Color constants ("white", "RED").
 * Null, empty or unreadable text gives black, so callers never get null.
 */
public class ChangeColor {

	public static Color getColor(String text) {
		if (text == null) {
			return Color.BLACK;
		}
		String s = text.trim();
		try {
			if (s.indexOf(',') >= 0) {
				String[] p = s.split(",");
				int r = Integer.parseInt(p[0].trim());
				int g = Integer.parseInt(p[1].trim());
				int b = Integer.parseInt(p[2].trim());
				int a = p.length > 3 ? Integer.parseInt(p[3].trim()) : 255;
				return new Color(r, g, b, a);
			}
			String hex = s;
			if (hex.startsWith("#")) {
				hex = hex.substring(1);
			} else if (hex.startsWith("0x") || hex.startsWith("0X")) {
				hex = hex.substring(2);
			}
			if (hex.matches("[0-9a-fA-F]{6}")) {
				return new Color(Integer.parseInt(hex, 16));
			}
			if (hex.matches("[0-9a-fA-F]{8}")) {
				return new Color((int) Long.parseLong(hex, 16), true);
			}
			Field f = Color.class.getField(s);
			if (f.getType() == Color.class) {
				return (Color) f.get(null);
			}
		} catch (Exception e) {
			// unreadable text: fall through to the default
		}
		return Color.BLACK;
	}
}
