/*
 * Turns on antialiasing on the Graphics before each of the three text-painting overloads hands off
 * to the standard Synth text painting. Text drawn through any style that returns this helper is
 * therefore smoothed. The cast to Graphics2D means every call needs a Graphics2D context. The hint
 * stays set on that Graphics after the call returns, so later drawing on the same Graphics is
 * smoothed too.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthGraphicsUtils;

class CustomSynthGraphicsUtils extends SynthGraphicsUtils {
	@Override
	public void paintText( SynthContext context, Graphics g, String text, Icon icon, int hAlign, int vAlign, int hTextPosition, int vTextPosition, int iconTextGap, int mnemonicIndex, int textOffset )
	{
		((Graphics2D)g).setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		// The hint is set before delegating because the superclass does the actual drawing.
		super.paintText( context, g, text, icon, hAlign, vAlign, hTextPosition, vTextPosition, iconTextGap, mnemonicIndex, textOffset );
	}

	@Override
	public void paintText( SynthContext context, Graphics g, String text, int x, int y, int mnemonicIndex )
	{
		((Graphics2D)g).setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		super.paintText( context, g, text, x, y, mnemonicIndex );
	}

	@Override
	public void paintText( SynthContext context, Graphics g, String text, Rectangle bounds, int mnemonicIndex )
	{
		((Graphics2D)g).setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
		super.paintText( context, g, text, bounds, mnemonicIndex );
	}

}
