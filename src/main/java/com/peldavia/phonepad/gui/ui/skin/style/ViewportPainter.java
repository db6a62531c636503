/*
 * Viewport painter that paints no background, leaving whatever lies beneath visible.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

class ViewportPainter extends DefaultPainter {

	@Override
	public void paintViewportBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
	}
}
