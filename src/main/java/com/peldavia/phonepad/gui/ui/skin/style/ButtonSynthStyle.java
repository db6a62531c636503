/*
 * Synth style for buttons that supplies the shared ButtonPainter, fixed padding and
 * state-dependent colours. Any JButton carrying an icon gets the tool-button text colour from the
 * colour configuration, whatever the state or colour type. Other buttons use the selection,
 * default or disabled colours inherited from DefaultSynthStyle.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class ButtonSynthStyle extends DefaultSynthStyle {
	/**
	 * Created on the first getPainter call and reused by every later call on this style.
	 */
	SynthPainter painter = null;
	Color toolButtonColor = null;

	public ButtonSynthStyle() {
		// Read once, from the colour configuration's toolButton text entry.
		toolButtonColor=ColorReader.getColorManagerInit().getColor("toolButton", "text");
	}

	public SynthPainter getPainter(SynthContext context) {
		if (painter == null)
			painter = new ButtonPainter();
		return painter;
	}
	public Insets getInsets(SynthContext context, Insets insets) {
		// The passed insets object is ignored; a fresh one gives 3 px top and bottom and 10 px
		// left and right.
		return new Insets(3,  10, 3, 10);
	}
	public Color getColor(SynthContext context, ColorType type) {
		if(context.getComponent() instanceof JButton&&((JButton)context.getComponent()).getIcon()!=null) {
			return toolButtonColor;
		}else {
			return super.getColor(context, type);
		}
	}
	protected Color getColorForState(SynthContext context, ColorType type) {
		int componentState = context.getComponentState();
		if(context.getComponent() instanceof JButton&&((JButton)context.getComponent()).getIcon()!=null) {
			return toolButtonColor;
		}else {
			// Pressed, selected and hover share the selection colours. This test comes first, so a
			// pressed enabled button uses the selection colours rather than the default ones.
			if ((componentState & SynthConstants.PRESSED) != 0
					|| (componentState & SynthConstants.SELECTED) != 0
					|| (componentState & SynthConstants.MOUSE_OVER) != 0) {
				if (type == ColorType.TEXT_BACKGROUND)
					return selectionBackgroundColor;
				else if (type == ColorType.TEXT_FOREGROUND)
					return selectionForegroundColor;
				else if (type == ColorType.BACKGROUND)
					return selectionBackgroundColor;
			} else if ((componentState & SynthConstants.DEFAULT) != 0
					|| (componentState & SynthConstants.ENABLED) != 0) {
				if (type == ColorType.TEXT_BACKGROUND)
					return defaultBackgroundColor;
				else if (type == ColorType.TEXT_FOREGROUND)
					return defaultForegroundColor;
				else if (type == ColorType.BACKGROUND)
					return defaultBackgroundColor;

			} else if ((componentState & SynthConstants.DISABLED) != 0) {
				if (type == ColorType.TEXT_BACKGROUND)
					return disabledBackgroundColor;
				else if (type == ColorType.TEXT_FOREGROUND)
					return disabledForegroundColor;
				else if (type == ColorType.BACKGROUND)
					return disabledBackgroundColor;
			}
			// Reached for any other ColorType, or for a state that has none of the tested bits.
			return null;
		}
		
	}

}
