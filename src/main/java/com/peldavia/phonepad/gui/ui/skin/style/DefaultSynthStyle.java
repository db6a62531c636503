/*
 * Base Synth style for the skin. At construction it reads six theme colors from the "default"
 * section of the color reader. It answers only the text background and foreground colors, uses a
 * plain 12-point font, and hands out the antialiasing graphics helper. The selection and disabled
 * colors are loaded here but only returned by subclasses that override getColorForState.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Font;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthGraphicsUtils;
import javax.swing.plaf.synth.SynthStyle;

public class DefaultSynthStyle extends SynthStyle {
	protected Color defaultBackgroundColor = ColorReader.getColorManagerInit().getColor("default","defaultBackgroundColor");
	protected Color defaultForegroundColor = ColorReader.getColorManagerInit().getColor("default","defaultForegroundColor");
	protected Color selectionBackgroundColor = ColorReader.getColorManagerInit().getColor("default","selectionBackgroundColor");
	protected Color selectionForegroundColor = ColorReader.getColorManagerInit().getColor("default","selectionForegroundColor");
	protected Color disabledBackgroundColor = ColorReader.getColorManagerInit().getColor("default","disabledBackgroundColor");
	protected Color disabledForegroundColor = ColorReader.getColorManagerInit().getColor("default","disabledForegroundColor");

	public DefaultSynthStyle(){
	}
	protected Color getColorForState(SynthContext context, ColorType type)
	{
		if( type==ColorType.TEXT_BACKGROUND )
			return defaultBackgroundColor;
		else if( type==ColorType.TEXT_FOREGROUND )
			return defaultForegroundColor;
		// Every color type other than the two text types yields null from this method.
		return null;
	}
	protected Font getFontForState(SynthContext context)
	{
		// A null name gives the logical default font family; a new Font is built on every call.
		return new Font(null,Font.PLAIN,12);
	}
	@Override
	public SynthGraphicsUtils getGraphicsUtils(SynthContext context) {
		// A fresh helper is made per call; it holds no state of its own.
		return new CustomSynthGraphicsUtils();
	}
}
