/*
 * Draws a one-pixel frame around a component by stretching the "textEditor/textEditorBorder" image
 * into four strips: top, left, right and bottom. getBorderInsets reserves 3 pixels on every side,
 * so content sits 2 pixels inside the drawn line.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ImageResManager;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * 自定义短信编辑页面border
 */
class TextEditorBorder extends AbstractBorder {
	Image textEditorBorder = null;
	Image contentPanel = null;

	public TextEditorBorder() {
		textEditorBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("textEditor/textEditorBorder");
		contentPanel = ImageResManager.getInstance().panelImageResource.getImageResource("default/contentPanel");
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		g.drawImage(textEditorBorder, x, y, width, 1, null);
		g.drawImage(textEditorBorder, x, y, 1, height, null);
		// The right and bottom strips are placed from width and height alone, without adding x or
		// y, so they meet the far edges only when x and y are 0.
		g.drawImage(textEditorBorder, width - 1, y, 1, height, null);
		g.drawImage(textEditorBorder, x, height - 1, width, 1, null);
	}
	
	@Override
	public Insets getBorderInsets(Component c) {
		return new Insets(3, 3, 3, 3);
	}
}
