/*
 * Styles tables by supplying the grid color, one-pixel insets, a lazily created TablePainter and
 * state-dependent text colors. When defaults are installed it also adds a macOS mouse handler and
 * replaces the table's parent key and action maps with bindings for row navigation and select-all.
 * The input map binds key strokes to action names, and TableSelectAction instances registered
 * under those same names carry them out.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ActionMap;
import javax.swing.ComponentInputMap;
import javax.swing.InputMap;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class TableSynthStyle extends DefaultSynthStyle
{
	Color gridColor= null;
	SynthPainter painter = null;
	public TableSynthStyle()
	{
		super();
		ColorReader colorManager= ColorReader.getColorManagerInit();
		gridColor=colorManager.getColor("table","gridColor");
	}

	@Override
	public Object get(SynthContext context, Object key)
	{
		// Only "Table.gridColor", matched ignoring case, is answered; every other key returns null
		// without asking the parent style.
		if(key instanceof String)
		{
			String keyValue=(String)key;
			if(keyValue.equalsIgnoreCase("Table.gridColor"))
			{
				return gridColor;
			}
		}
		return null;
	}
	@Override
	public Insets getInsets(SynthContext context, Insets result)
	{
		// Every region gets the same 1-pixel insets in a new object, and the result argument is
		// ignored.
		return new Insets(1, 1, 1, 1);
	}
	@Override
	public SynthPainter getPainter(SynthContext context)
	{
		if (painter == null)
			painter = new TablePainter();
		return painter;
	}

	@Override
	protected Color getColorForState(SynthContext context, ColorType type)
	{
		int state= context.getComponentState();
		// The highlight states are tested first, so a table that is both enabled and focused, such
		// as ENABLED|FOCUSED, gets the selection colors rather than the default ones.
		if( ((state & (javax.swing.plaf.synth.SynthConstants.SELECTED|javax.swing.plaf.synth.SynthConstants.PRESSED |
				javax.swing.plaf.synth.SynthConstants.MOUSE_OVER |javax.swing.plaf.synth.SynthConstants.FOCUSED ))!= 0))
		{
			// The highlighted branch gives only text colors; BACKGROUND falls through to null.
			if (type == ColorType.TEXT_BACKGROUND)
			{
				return this.selectionBackgroundColor;
			}
			else if (type == ColorType.TEXT_FOREGROUND)
			{
				return this.selectionForegroundColor;
			}
		}else if( ((state & (javax.swing.plaf.synth.SynthConstants.DEFAULT|javax.swing.plaf.synth.SynthConstants.ENABLED))!= 0))
		{
			if (type == ColorType.TEXT_BACKGROUND)
			{
				return this.defaultBackgroundColor;
			}
			else if (type == ColorType.TEXT_FOREGROUND)
			{
				return this.defaultForegroundColor;
			}
			else if (type == ColorType.BACKGROUND)
			{
				return this.defaultBackgroundColor;
			}
		}
		else if( ((state & javax.swing.plaf.synth.SynthConstants.DISABLED)!= 0))
		{
			if (type == ColorType.TEXT_BACKGROUND)
			{
				return this.disabledBackgroundColor;
			}
			else if (type == ColorType.TEXT_FOREGROUND)
			{
				return this.disabledForegroundColor;
			}
			else if (type == ColorType.BACKGROUND)
			{
				return this.disabledBackgroundColor;
			}
		}

		// Reached for any type not listed in the matching branch, or for a state with none of the
		// tested bits.
		return null;
	}

	/**
	 * Adds a mouse listener once per table and replaces the parent key and action maps each time
	 * defaults are installed.
	 */
	@Override
	public void installDefaults(SynthContext context)
	{
		super.installDefaults(context);
		// The client property keyed by this class marks tables that already have the listener, so
		// repeated installDefaults calls add only one.
		if (context.getComponent().getClientProperty(TableSynthStyle.class) == null)
		{
		context.getComponent().putClientProperty(TableSynthStyle.class, Boolean.TRUE);
		context.getComponent().addMouseListener(new MouseListener(){

			public void mouseClicked(MouseEvent e)
			{

			}

			public void mouseEntered(MouseEvent e)
			{

			}

			public void mouseExited(MouseEvent e)
			{

			}

			public void mousePressed(MouseEvent e)
			{
				// The handler acts only when os.name equals "Mac OS X", ignoring case; on other
				// systems presses are left to the table.
				if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
				{
					if(e.getSource() instanceof JTable)
					{
						Point p =e.getPoint();
						JTable profileTable= (JTable)e.getSource();
						 // With Command held, the current rows are re-added and the clicked row is
						 // added to them, so the press extends the selection.
						 if((e.getModifiersEx() & InputEvent.META_DOWN_MASK ) != 0)
						{
							int sels[]= profileTable.getSelectedRows();
							
							for(int i=0;i<sels.length;i++)
							{
								profileTable.addRowSelectionInterval(sels[i], sels[i]);
							}
							
							profileTable.addRowSelectionInterval(profileTable.rowAtPoint(p), profileTable.rowAtPoint(p));
						}else
						{
							// A plain press while every row is selected narrows the selection to
							// the clicked row; with a single row or a partial selection nothing is
							// changed here.
							if(profileTable.getSelectedRowCount()==profileTable.getRowCount() && profileTable.getRowCount()!=1)
							{
								profileTable.setRowSelectionInterval(profileTable.rowAtPoint(p),profileTable.rowAtPoint(p));
							}
						}
					}
					
				}

			}

			public void mouseReleased(MouseEvent e)
			{


			}});
		}
		// 定义Table 的动作
		ActionMap tableMap =new ActionMap();
		// 定义Table 的快捷键
		InputMap compMap = new ComponentInputMap(context.getComponent());

		// Right and left act like down and up, moving the selection one row.
		compMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),"selectNextRow");
		compMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0),"selectNextRow");
		
		compMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),"selectProRow");
		compMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0),"selectProRow");

		// Select-all is bound to Ctrl+A, except on macOS, where it is Command+A.
		if(!System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
		{
			compMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK),"selectAll");
		}else
		{
			compMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.META_DOWN_MASK),"selectAll");
		}
	
		tableMap.put("selectNextRow", new TableSelectAction("selectNextRow"));
		tableMap.put("selectProRow", new TableSelectAction("selectProRow"));
		tableMap.put("selectAll", new TableSelectAction("selectAll"));
				
	   // Setting these as parents replaces whatever maps were the parents before, and a new pair
	   // is built on each call. Bindings on the table's own maps still take precedence over them.
	   context.getComponent().getActionMap().setParent(tableMap);
	   context.getComponent().getInputMap().setParent(compMap);
		
	}
}
