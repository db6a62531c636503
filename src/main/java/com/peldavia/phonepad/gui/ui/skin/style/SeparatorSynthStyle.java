/*
 * Gives separators one SeparatorPainter, built on first request, and fixes popup-menu separators
 * at 260 by 1 pixels.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.Dimension;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class SeparatorSynthStyle extends DefaultSynthStyle {

	SynthPainter painter = null;

	@Override
	public SynthPainter getPainter(SynthContext ctx) {
		if (painter == null) {
			painter = new SeparatorPainter();
		}
		return painter;
	}

	@Override
	public void installDefaults(SynthContext context) {
		super.installDefaults(context);
		// This runs after the superclass defaults, so these sizes win. Preferred, minimum and
		// maximum all match, so layouts that honour size limits can neither grow nor shrink the
		// separator. Other separators keep their default sizes.
		if (context.getComponent() instanceof JPopupMenu.Separator) {
			JSeparator component = (JSeparator) context.getComponent();
			component.setPreferredSize(new Dimension(260, 1));
			component.setMaximumSize(new Dimension(260, 1));
			component.setMinimumSize(new Dimension(260, 1));
		}
	}
}
