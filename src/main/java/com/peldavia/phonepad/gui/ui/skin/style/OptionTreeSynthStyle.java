/*
 * Style for option trees. It re-reads the six colors from the "tree" section into fields that hide
 * the inherited ones, so this class's state logic uses tree colors. Methods declared in
 * DefaultSynthStyle still read the default-section values. The constructor also writes those
 * colors into UIManager under Tree.* keys, which changes the global defaults for lookups made
 * afterwards. get answers three layout keys, and getInsets returns a fixed negative left inset.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class OptionTreeSynthStyle extends DefaultSynthStyle {
	/**
	 * These are returned from get and autoboxed there to Integer and Boolean.
	 */
	int leftChildIndent = 20;
	boolean drawVerticalLines = false;
	int rowHeight = 20;
	protected Color defaultBackgroundColor = ColorReader.getColorManagerInit().getColor("tree","defaultBackgroundColor");
	protected Color defaultForegroundColor = ColorReader.getColorManagerInit().getColor("tree","defaultForegroundColor");
	protected Color selectionBackgroundColor = ColorReader.getColorManagerInit().getColor("tree","selectionBackgroundColor");
	protected Color selectionForegroundColor = ColorReader.getColorManagerInit().getColor("tree","selectionForegroundColor");
	protected Color disabledBackgroundColor = ColorReader.getColorManagerInit().getColor("tree","disabledBackgroundColor");
	protected Color disabledForegroundColor = ColorReader.getColorManagerInit().getColor("tree","disabledForegroundColor");

	SynthPainter painter = null;
	public OptionTreeSynthStyle(){
		// Field initializers run before the constructor body, so the tree colors are already
		// loaded when they are published here.
		UIManager.put("Tree.selectionBackground",selectionBackgroundColor);
		UIManager.put("Tree.selectionForeground",selectionForegroundColor);
		UIManager.put("Tree.textBackground",defaultBackgroundColor);
		UIManager.put("Tree.textForeground",defaultForegroundColor);
		// The selection border uses the default background color, so it matches the tree
		// background.
		UIManager.put("Tree.selectionBorderColor",defaultBackgroundColor);
	}
	@Override
	public Object get( SynthContext context, Object key )
	{
		if( key instanceof String ){
			// The three layout keys are matched while ignoring case.
			if( ((String)key).equalsIgnoreCase( "Tree.leftChildIndent" ))
				return leftChildIndent;
			else if( ((String)key).equalsIgnoreCase("Tree.drawVerticalLines") )
				return drawVerticalLines;
			else if( ((String)key).equalsIgnoreCase("Tree.rowHeight") )
				return rowHeight;
		}
		// Any other key, including a key that is not a String, returns null, and the parent lookup
		// is never consulted.
		return null;
	}
	@Override
	protected Color getColorForState( SynthContext context, ColorType type )
	{
		int state = context.getComponentState();
		// Pressed, selected or hovered rows use the selection text colors. For BACKGROUND this
		// branch returns null.
		if ((state & SynthConstants.PRESSED) != 0
				|| (state & SynthConstants.SELECTED) != 0
				|| (state & SynthConstants.MOUSE_OVER) != 0) {
			if( type==ColorType.TEXT_BACKGROUND )
				return selectionBackgroundColor;
			else if( type==ColorType.TEXT_FOREGROUND )
				return selectionForegroundColor;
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
		// States without any of the tested bits, and unhandled color types, yield null.
		return null;
	}
	@Override
	public SynthPainter getPainter( SynthContext context )
	{
		// One TreePainter is created on first request and shared after that.
		if( painter == null )
			painter = new TreePainter();
		return painter;
	}
	@Override
	public Insets getInsets( SynthContext context, Insets insets )
	{
		// The -20 left inset equals leftChildIndent in size. A new Insets is returned every time,
		// and the insets argument is ignored.
		return new Insets( 0, -20, 0, 0 );
	}
}
