/*
 * Gives table headers a text color, read once from the color settings, and one lazily created
 * TableHeaderPainter per style instance.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ColorReader;

import java.awt.Color;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class TableHeaderSynthStyle extends DefaultSynthStyle
{
	SynthPainter painter = null;
	Color tableHeadTextColor = null;

	public TableHeaderSynthStyle()
	{
		super();
		ColorReader colorManager = ColorReader.getColorManagerInit();
		this.tableHeadTextColor = colorManager.getColor("tableHeader", "foreground");

	}

	@Override
	public SynthPainter getPainter(SynthContext context)
	{
		if (painter == null)
			painter = new TableHeaderPainter();
		return painter;
	}

	@Override
	protected Color getColorForState(SynthContext context, ColorType type)
	{
		// Both branches return the header text color, so every color type, background included,
		// resolves to it.
		if ((type == ColorType.TEXT_FOREGROUND) || (type == ColorType.FOREGROUND))
		{
			return tableHeadTextColor;
		}
		return tableHeadTextColor;
	}

}
