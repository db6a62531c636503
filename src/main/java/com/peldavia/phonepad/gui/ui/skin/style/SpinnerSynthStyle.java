/*
 * Gives every spinner one SpinnerPainter, created on first request and reused; other lookups come
 * from the parent style.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

/**
 * spinner样式
 */
public class SpinnerSynthStyle extends DefaultSynthStyle {
	SynthPainter painter = null;

	@Override
	public SynthPainter getPainter(SynthContext context) {
		if(painter == null){
			painter = new SpinnerPainter();
		}
		return painter;
	}
}
