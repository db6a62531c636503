/*
 * Gives every slider one shared SliderPainter, created on first request, and makes BACKGROUND
 * fully transparent; all other color types come from the parent style.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.Color;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

/**
 * 滑动条
 */
public class SliderSynthStyle extends DefaultSynthStyle {
	SynthPainter painter = null;
	
	@Override
	public SynthPainter getPainter(SynthContext context) {
		if(painter == null){
			painter = new SliderPainter();
		}
		return painter;
	}
	
	@Override
	protected Color getColorForState(SynthContext context, ColorType type) {
		if(type == ColorType.BACKGROUND){
			return new Color(0,0,0,0);
		}
		return super.getColorForState(context, type);
	}
}
