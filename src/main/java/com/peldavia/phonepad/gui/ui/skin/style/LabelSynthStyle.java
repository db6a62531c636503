/*
 * Label style that returns the configured "label" foreground color for every state and color type.
 * It reports a component as opaque only when its toString contains ComboBox.listRenderer, so combo
 * list renderers fill their background while other labels do not.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ColorReader;

import java.awt.Color;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class LabelSynthStyle extends DefaultSynthStyle {
	SynthPainter painter = null;
	Color textColor = null;
	public LabelSynthStyle(){
		textColor = ColorReader.getColorManagerInit().getColor("label","foreground");
	}
	@Override
	public SynthPainter getPainter( SynthContext context )
	{
		// One LabelPainter is created lazily and then shared by all labels using this style.
		if( painter == null )
			painter = new LabelPainter();
		return painter;
	}
	public boolean isOpaque( SynthContext context )
	{
		return context.getComponent().toString().contains("ComboBox.listRenderer");
	}
	protected Color getColorForState(SynthContext context, ColorType type)
	{
		return textColor;
	}
}
