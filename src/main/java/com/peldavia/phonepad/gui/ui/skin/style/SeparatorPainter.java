/*
 * Paints separators by stretching the treeBorder skin image over the whole given area, for both
 * foreground and background. The image is looked up again on every paint rather than held in a
 * field.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ImageResManager;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

class SeparatorPainter extends DefaultPainter {

	public SeparatorPainter() {
	}

	@Override
	public void paintSeparatorForeground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
		g.drawImage(ImageResManager.getInstance().buttonImageResource.getImageResource("panel/treeBorder"), x, y, w, h, null);
	}

	@Override
	public void paintSeparatorBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
		g.drawImage(ImageResManager.getInstance().buttonImageResource.getImageResource("panel/treeBorder"), x, y, w, h, null);
	}
}
