/*
 * Spinner painter whose background and border methods draw nothing, so no skin image appears
 * behind or around a spinner.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

/**
 * spinner painter
 */
class SpinnerPainter extends DefaultPainter {
	public SpinnerPainter(){
		
	}
	@Override
	public void paintSpinnerBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
	}
	@Override
	public void paintSpinnerBorder(SynthContext sc, Graphics g, int x, int y,
			int w, int h) {
	}

	
}
