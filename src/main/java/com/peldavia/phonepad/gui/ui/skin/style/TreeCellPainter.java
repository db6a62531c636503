/*
 * Tree-cell painter whose cell background paint does nothing, so whatever is beneath the cell
 * shows through; all other painting comes from DefaultPainter.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

class TreeCellPainter extends DefaultPainter {

	@Override
	public void paintTreeCellBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
	}
	
}
