/*
 * Stand-in for the Windows look and feel's WindowsGraphicsUtils, which this JDK does not ship:
 * draws a button's or menu item's text with its mnemonic underlined. Only the member the program calls.
 */
package com.sun.java.swing.plaf.windows;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicGraphicsUtils;

public class WindowsGraphicsUtils {

	public static void paintText(Graphics g, AbstractButton b, Rectangle textRect, String text,
			int textShiftOffset) {
		FontMetrics fm = b.getFontMetrics(b.getFont());
		if (!b.getModel().isEnabled()) {
			g.setColor(UIManager.getColor("Button.disabledText"));
		}
		BasicGraphicsUtils.drawStringUnderlineCharAt(b, (Graphics2D) g, text,
				b.getDisplayedMnemonicIndex(), textRect.x + textShiftOffset,
				textRect.y + fm.getAscent() + textShiftOffset);
	}
}
