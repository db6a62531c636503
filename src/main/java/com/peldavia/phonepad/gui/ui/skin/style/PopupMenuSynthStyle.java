/*
 * Hands popup menus a single PopupMenuPainter, created on the first getPainter call and reused
 * afterwards.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class PopupMenuSynthStyle extends DefaultSynthStyle {

	SynthPainter painter = null;

	@Override
	public SynthPainter getPainter(SynthContext ctx) {
		if (painter == null) {
			painter = new PopupMenuPainter();
		}
		return painter;
	}
}
