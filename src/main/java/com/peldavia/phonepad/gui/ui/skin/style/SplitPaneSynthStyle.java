/*
 * Gives split panes a single background color, read once from the color settings, and hands Synth
 * one SplitPanePainter that is created on first request and reused by this style instance.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ColorReader;

import java.awt.Color;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class SplitPaneSynthStyle extends DefaultSynthStyle
{
	SynthPainter painter = null;
	Color backgroundColor= null;
	public SplitPaneSynthStyle()
	{
		super();
		ColorReader colorManager= ColorReader.getColorManagerInit();
		this.backgroundColor= colorManager.getColor("splitPane","background");
	}

	@Override
	public SynthPainter getPainter(SynthContext context)
	{
		if (painter == null)
			painter = new SplitPanePainter();
		return painter;
	}

	@Override
	protected Color getColorForState(SynthContext context, ColorType type)
	{
		// Only the background type is answered; every other color type yields null here.
		if(type == ColorType.BACKGROUND)
		{
			return  backgroundColor;
		}
		return null;
	}

}
