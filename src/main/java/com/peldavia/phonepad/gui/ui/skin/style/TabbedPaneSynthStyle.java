/*
 * Styles tabbed panes by overriding the text-icon gap, fixing insets for each tabbed-pane region
 * and supplying one lazily created TabbedPanePainter per style instance. Every other key and
 * region falls back to the parent style.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.Insets;

import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class TabbedPaneSynthStyle extends DefaultSynthStyle
{
	public TabbedPaneSynthStyle()
	{
		super();
	}

	SynthPainter painter = null;
	int textIconGap= 15;

	@Override
	public Object get(SynthContext context, Object key)
	{
		// The key match ignores case and applies only to the tabbed pane region itself; it returns
		// 15, boxed as an Integer.
		if ((context.getRegion() == Region.TABBED_PANE) && (key instanceof String)
				&& ((String) key).equalsIgnoreCase("TabbedPane.textIconGap"))
		{
			return textIconGap;
		}
		return super.get(context, key);
	}

	@Override
	public SynthPainter getPainter(SynthContext context)
	{
		if (painter == null)
			painter = new TabbedPanePainter();
		return painter;
	}

	@Override
	public Insets getInsets(SynthContext context, Insets result)
	{
		// For these three regions a fresh Insets is returned on each call and the passed result
		// object is ignored.
		if (context.getRegion() == Region.TABBED_PANE_TAB_AREA)
		{
			return new Insets(5, 5, 5, 5);
		}
		if (context.getRegion() == Region.TABBED_PANE_CONTENT)
		{
			return new Insets(5, 10, 5, 10);
		}
		if (context.getRegion() == Region.TABBED_PANE_TAB)
		{
			return new Insets(0, 5, 0, 5);
		}
		return super.getInsets(context, result);
	}
}
