/*
 * Synth style for combo boxes that gives a fixed 2 px inset on every side, ignoring the passed
 * insets, and one ComboBoxPainter that is created lazily and then reused.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.Insets;

import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class ComboBoxSynthStyle extends DefaultSynthStyle {
	SynthPainter painter = null;

	public Insets getInsets(SynthContext context, Insets insets) {
		return new Insets(2, 2, 2, 2);
	}

	public SynthPainter getPainter(SynthContext context) {
		if (painter == null)
			painter = new ComboBoxPainter();
		return painter;
	}

}
