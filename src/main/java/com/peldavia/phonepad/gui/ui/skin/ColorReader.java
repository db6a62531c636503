package com.peldavia.phonepad.gui.ui.skin;

import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.gui.ui.ChangeColor;

import java.awt.Color;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * Colour table of the skin, read once from configure/data/skin/SkinColor.xml. Each child of the
 * root element is a section and each of its attributes a key, e.g.
 * {@code <skincolor><label foreground="#000000"/></skincolor>}. Values are read by
 * ChangeColor. A key the file does not have gives null, which leaves the colour to Swing.
 */
public class ColorReader {
	private static ColorReader colorReader = null;
	private final Map colors = new HashMap();

	private ColorReader() {
		try {
			XMLTool.setImportExport(false);
			XMLTool tool = new XMLTool("configure/data/skin/SkinColor.xml");
			List sections = tool.getNode("/skincolor/*");
			if (sections != null) {
				for (Iterator it = sections.iterator(); it.hasNext();) {
					Element section = (Element) it.next();
					for (Iterator at = section.getAttributes().iterator(); at.hasNext();) {
						Attribute a = (Attribute) at.next();
						colors.put(section.getName() + "/" + a.getName(), ChangeColor.getColor(a.getValue()));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static synchronized ColorReader getColorManagerInit() {
		if (colorReader == null) {
			colorReader = new ColorReader();
		}
		return colorReader;
	}

	public Color getColor(String section, String key) {
		return (Color) colors.get(section + "/" + key);
	}
}
