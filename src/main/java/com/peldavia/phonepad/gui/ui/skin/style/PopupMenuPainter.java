/*
 * Forces each popup menu to left-to-right orientation every time its background is painted, and
 * draws no background itself.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.ComponentOrientation;
import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

class PopupMenuPainter extends DefaultPainter {

	public PopupMenuPainter() {
	}

	@Override
	public void paintPopupMenuBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		context.getComponent().setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
	}
}
