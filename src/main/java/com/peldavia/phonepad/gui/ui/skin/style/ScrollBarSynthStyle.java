/*
 * Supplies a single ScrollBarPainter, built on first request. Constructing the style also writes
 * scroll bar thumb size limits into the global UIManager defaults.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class ScrollBarSynthStyle extends DefaultSynthStyle {

	SynthPainter painter = null;

	Color backgroundColor = ColorReader.getColorManagerInit().getColor("splitPane", "background");

	public ScrollBarSynthStyle() {

		// These global values apply to every scroll bar UI that reads them afterwards, holding the
		// thumb between 8 by 8 and 4096 by 4096 pixels.
		UIManager.put("ScrollBar.maximumThumbSize", new Dimension(4096, 4096));
		UIManager.put("ScrollBar.minimumThumbSize", new Dimension(8, 8));
	}

	@Override
	public SynthPainter getPainter(SynthContext ctx) {
		if (painter == null) {
			painter = new ScrollBarPainter();
		}
		return painter;
	}
}
