/*
 * Paints the file chooser background by stretching the inherited content-panel image over the
 * whole requested rectangle.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

class FilePainterPainter extends DefaultPainter {
	public FilePainterPainter(){
	}
	@Override
	public void paintFileChooserBackground( SynthContext context, Graphics g, int x, int y, int w, int h )
	{
		g.drawImage( contentPanel, x, y, w, h, null );
	}
}
