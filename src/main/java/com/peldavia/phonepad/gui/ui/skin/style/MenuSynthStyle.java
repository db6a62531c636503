/*
 * Menu style that shares one MenuPainter and gives radio menu items an 8-pixel left margin. It
 * picks colors by component state. In getColor, a top-level JMenu on a menu bar always gets the
 * "menuBar" text color, which skips the state logic. Every other component goes through
 * getColorForState, which checks highlight states first, then enabled, then disabled.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class MenuSynthStyle extends DefaultSynthStyle {
	SynthPainter painter = null;
	Color menuBarColor = null;
	public MenuSynthStyle(){
		menuBarColor = ColorReader.getColorManagerInit().getColor("menuBar","text");
	}
	@Override
	public SynthPainter getPainter(SynthContext context) {
		if( painter == null )
			painter = new MenuPainter();
		return painter;
	}
	@Override
	public Object get(SynthContext context, Object obj) {
		// The key is matched through toString while ignoring case; a new Insets is built on each
		// call.
		if( obj.toString().equalsIgnoreCase("RadioButtonMenuItem.margin") )
			return new Insets(0,8,0,0);
		// Every other key goes to the parent lookup.
		return super.get(context, obj);
	}
	@Override
	protected Color getColorForState(SynthContext context, ColorType type) {
		int state = context.getComponentState();
		// A component that is both enabled and hovered lands in this first branch, because
		// highlight bits are tested before ENABLED.
		if ((state & SynthConstants.SELECTED) != 0
				|| (state & SynthConstants.MOUSE_OVER) != 0
				|| (state & SynthConstants.FOCUSED) != 0) {
			if( context.getComponent() instanceof JRadioButtonMenuItem )
			{
				// A selected radio menu item returns null for every color type.
				if( (state & SynthConstants.SELECTED) != 0 )
					return null;
			}
			// In the highlight branch only the text foreground gets a color; both background types
			// return null.
			if( type==ColorType.TEXT_BACKGROUND )
				return null;
			else if( type==ColorType.TEXT_FOREGROUND )
				return selectionForegroundColor;
			else if( type==ColorType.BACKGROUND )
				return null;
		} else if ((state & SynthConstants.DEFAULT) != 0
				|| (state & SynthConstants.ENABLED) != 0) {
			if( type==ColorType.TEXT_BACKGROUND )
				return defaultBackgroundColor;
			else if( type==ColorType.TEXT_FOREGROUND )
				return defaultForegroundColor;
			else if( type==ColorType.BACKGROUND )
				return  defaultBackgroundColor;
		} else if ((state & SynthConstants.DISABLED) != 0) {
			if( type==ColorType.TEXT_BACKGROUND )
				return disabledBackgroundColor;
			else if( type==ColorType.TEXT_FOREGROUND )
				return disabledForegroundColor;
			else if( type==ColorType.BACKGROUND )
				return disabledBackgroundColor;
		}
		// FOREGROUND and any state with none of the tested bits also fall through to null.
		return null;
	}
	@Override
	public Color getColor( SynthContext context, ColorType type )
	{
		// Only a JMenu whose parent is a JMenuBar is overridden here, and it gets the same color
		// for every color type.
		if( context.getComponent() instanceof JMenu )
			if( ((JMenu)context.getComponent()).getParent() instanceof JMenuBar )
				return menuBarColor;
		return super.getColor(context, type);
	}
}
