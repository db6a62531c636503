/*
 * Synth style for tree cells. get answers three tree settings from its own fields and returns null
 * for every other key. getInsets returns fixed padding, and getPainter supplies a single
 * TreeCellPainter that leaves cell backgrounds unpainted. getColorForState picks inherited
 * selection, default or disabled colours from the component's state bits.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class TreeCellSynthStyle extends DefaultSynthStyle {
	int leftChildIndent = 20;
	
	boolean drawVerticalLines = false;
	
	int rowHeight = 20;
	
	SynthPainter painter = null;

	@Override
	public Object get(SynthContext context, Object key) {
		// Keys are matched case-insensitively and only when they are Strings; any other key,
		// including other Tree.* settings, gets null and is not passed to the superclass.
		if (key instanceof String) {
			if (((String) key).equalsIgnoreCase("Tree.leftChildIndent"))
				return leftChildIndent;
			if (((String) key).equalsIgnoreCase("Tree.drawVerticalLines"))
				return drawVerticalLines;
			if (((String) key).equalsIgnoreCase("Tree.rowHeight"))
				return rowHeight;
		}
		return null;
	}

	@Override
	public Insets getInsets(SynthContext context, Insets insets) {
		int offset = 10;
		// The insets argument is ignored and a new object is returned. With offset 10 this gives
		// top 15, left 10, bottom 5 and right 10.
		return new Insets(offset + 5, offset, offset - 5, offset);
	}

	@Override
	public SynthPainter getPainter(SynthContext context) {
		// The painter is created on first request and reused for every later call on this style
		// instance.
		if(painter == null){
			painter = new TreeCellPainter();
		}
		return painter;
	}

	protected Color getColorForState(SynthContext context, ColorType type) {

		int state = context.getComponentState();
		
		// Pressed, hover and selected are tested first, so a state that is both SELECTED and
		// ENABLED gets selection colours. In that branch BACKGROUND is not matched and falls
		// through to null.
		if((state & SynthConstants.PRESSED) != 0
				|| (state & SynthConstants.MOUSE_OVER) !=0
				|| (state & SynthConstants.SELECTED) != 0) {
			if(type == ColorType.TEXT_BACKGROUND) {
				return selectionBackgroundColor;
			} else if(type == ColorType.TEXT_FOREGROUND) {
				return selectionForegroundColor;
			}
		} else if((state & SynthConstants.ENABLED) != 0
				|| (state & SynthConstants.DEFAULT) != 0) {
			if(type == ColorType.TEXT_BACKGROUND) {
				return defaultBackgroundColor;
			} else if(type == ColorType.TEXT_FOREGROUND) {
				return defaultForegroundColor;
			} else if(type == ColorType.BACKGROUND) {
				return defaultBackgroundColor;
			}
		} else if((state & SynthConstants.DISABLED) != 0) {
			if(type == ColorType.TEXT_BACKGROUND) {
				return disabledBackgroundColor;
			} else if(type == ColorType.TEXT_FOREGROUND) {
				return disabledForegroundColor;
			} else if(type == ColorType.BACKGROUND) {
				return disabledBackgroundColor;
			}
		}
		
		// Reached for any type a branch does not handle, or a state with none of the tested bits.
		return null;
	}
}
