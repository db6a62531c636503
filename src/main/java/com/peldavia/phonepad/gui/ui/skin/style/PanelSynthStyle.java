/*
 * Supplies the Synth painter and a few overrides for panels and scroll panes. It builds one
 * PanelPainter on first request and reuses it for every component painted with this style.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class PanelSynthStyle extends DefaultSynthStyle {

	SynthPainter painter = null;

	@Override
	public SynthPainter getPainter(SynthContext ctx) {
		if (painter == null) {
			painter = new PanelPainter();
		}
		return painter;
	}

	@Override
	public Insets getInsets(SynthContext context, Insets insets) {
		if (context.getComponent() instanceof JScrollPane) {
			// A new one-pixel inset on each side is returned and the insets argument is ignored.
			return new Insets(1, 1, 1, 1);
		}
		return super.getInsets(context, insets);
	}

	@Override
	public boolean isOpaque(SynthContext context) {
		if (!context.getComponent().isOpaque()) {
			return false;
		}
		return super.isOpaque(context);
	}
}
