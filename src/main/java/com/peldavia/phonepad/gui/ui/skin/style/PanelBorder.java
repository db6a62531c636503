/*
 * Draws a one-pixel frame by stretching the textEditorBorder skin image along each edge, and
 * reports one-pixel insets so the framed component lays out its content inside that line.
 * PanelPainter puts one in place of any LineBorder it meets while painting.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ImageResManager;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

class PanelBorder extends AbstractBorder {

	Image textEditorBorder = null;
	Image contentPanel = null;

	public PanelBorder() {
		textEditorBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("textEditor/textEditorBorder");
		contentPanel = ImageResManager.getInstance().panelImageResource.getImageResource("default/contentPanel");
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		g.drawImage(textEditorBorder, x, y, width, 1, null);
		g.drawImage(textEditorBorder, x, y, 1, height, null);
		g.drawImage(textEditorBorder, width - 1, y, 1, height, null);
		g.drawImage(textEditorBorder, x, height - 1, width, 1, null);
	}

	@Override
	public Insets getBorderInsets(Component c) {
		// Each side's inset equals the one-pixel line drawn on that side.
		return new Insets(1, 1, 1, 1);
	}
}
