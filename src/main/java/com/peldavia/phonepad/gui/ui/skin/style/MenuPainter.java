/*
 * Draws the backgrounds of menu bars, menus, menu items and radio menu items from nine images
 * loaded in the constructor. Eight come from the menubar resource and one from the button
 * resource. Each paint method reads the Synth state bits, and SELECTED is checked before
 * MOUSE_OVER, which is checked before the plain look. Items inside a popup also draw one-pixel
 * borders from menuBorderBG: each draws its left and right edges, the first child adds the top
 * edge, and the last child adds the bottom edge. Together the stacked items read as one framed
 * box.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ImageResManager;
import com.peldavia.phonepad.gui.ui.skin.ImageResource;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

class MenuPainter extends DefaultPainter {
	Image menubarBG = null;
	Image menubarMouseOverBG = null;
	Image menubarPressBG = null;
	Image menubarItemBG = null;
	Image menuSubItemBG = null;
	Image menuitemBG = null;
	Image menuBorderBG = null;
	Image menuRadioItemBG = null;
	Image menuBackground = null;
	public MenuPainter(){
		menubarBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarBG");
		menubarMouseOverBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarMouseOverBG");
		menubarPressBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarPressBG");
		menubarItemBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarItemBG");
		menuitemBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menuitemBG");
		menuSubItemBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menuSubItemBG");
		menuBorderBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menuBorderBG");
		menuRadioItemBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menuRadioItemBG");
		menuBackground = ImageResManager.getInstance().buttonImageResource.getImageResource("menu/menubackground");
	}

	public void paintMenuBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
	{
		g.drawImage( menubarBG, x, y, w, h, null );
	}

	public void paintMenuBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
	{
		int state = context.getComponentState();
		// The cast means this method must only be called for JMenu components. A top-level menu on
		// the bar uses the bar images, while a submenu inside a popup is painted like an item with
		// a marker.
		if( ((JMenu)context.getComponent()).getParent() instanceof  JMenuBar )
		{
			// A top-level JMenu is SELECTED while its popup is open.
			if( (state&SynthConstants.SELECTED) !=0 ){
				g.drawImage( menubarPressBG, x, y, w, h, null );
			}
			else
				g.drawImage( menubarItemBG, x, y, w, h, null );
		}
		else
		{
			g.drawImage( menuBackground, x, y, w, h, null );
			// The submenu marker is drawn 14 by 15 pixels with its left edge 12 pixels in from the
			// right. For example, x=0 and w=120 place it at 108.
			ImageIcon icon = new ImageIcon(menuSubItemBG);
			if( (state&SynthConstants.SELECTED) !=0 )
			{
				// The highlight is inset 3 pixels on each side and 2 on top and bottom. With w=120
				// and h=20 it covers 3 to 117 across and 2 to 18 down.
				g.drawImage( menubarBG, 3, 2, w-6, h-4, null );
				g.drawImage( icon.getImage(), x-12+w, y, 14, 15, null );
			}
			else if( (state&SynthConstants.MOUSE_OVER) !=0 )
			{
				// Hovering shows the same inset highlight but no marker.
				g.drawImage( menubarBG, 3, 2, w-6, h-4, null );
			}
			else
			{
				g.drawImage( null, x, y, w, h, null );
				g.drawImage( icon.getImage(), x-12+w, y, 14, 15, null );
			}
			// The side borders are drawn last so they sit on top of the background and the
			// highlight.
			g.drawImage( menuBorderBG, 0, 0, 1, h, null );
			g.drawImage( menuBorderBG, w-1, 0, 1, h, null );
		}
	}
	public void paintMenuItemBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
	{
		int state = context.getComponentState();
		// Both casts assume the item lives in a JPopupMenu; any other parent fails with a
		// ClassCastException.
		JMenuItem menuItem = (JMenuItem)context.getComponent();
		JPopupMenu menu = (javax.swing.JPopupMenu)menuItem.getParent();
		if( (state&SynthConstants.SELECTED) !=0 )
		{
			// Selected and hovered items lay the inset highlight over the item background, while
			// the plain state draws only the background.
			g.drawImage( menuitemBG, x, y, w, h, null );
			g.drawImage( menubarBG, 3, 2, w-6, h-4, null );
		}
		else if( (state&SynthConstants.MOUSE_OVER) !=0 )
		{
			g.drawImage( menuitemBG, 0, 0, w, h, null );
			g.drawImage( menubarBG, 3, 2, w-6, h-4, null );
		}
		else
			g.drawImage( menuitemBG, 0, 0, w, h, null );
		// This changes the component's own foreground, so the new color outlasts this paint call.
		if( (state&SynthConstants.DISABLED)!=0 )
			context.getComponent().setForeground(ImageResource.defaultForeground);

		// first item draws the top border, last item the bottom border
		JMenuItem firstItem = (JMenuItem)menu.getComponent(0);
		// The first and last popup children are cast to JMenuItem, so both must be menu items.
		// With a single item the first-item branch also draws the bottom border.
		JMenuItem laseItem = (JMenuItem)menu.getComponent( menu.getComponentCount()-1 );
		// Items are compared by identity, so a border is chosen by the item's position among the
		// popup's children.
		if( firstItem == menuItem ){
			g.drawImage( menuBorderBG, 0, 0, w, 1, null );
			g.drawImage( menuBorderBG, 0, 0, 1, h, null );
			g.drawImage( menuBorderBG, w-1, 0, 1, h, null );
			if( laseItem == menuItem )
				g.drawImage( menuBorderBG, 0, h-1, w, 1, null );
		}
		else if( laseItem == menuItem )
		{
			g.drawImage( menuBorderBG, 0, 0, 1, h, null );
			g.drawImage( menuBorderBG, w-1, 0, 1, h, null );
			g.drawImage( menuBorderBG, 0, h-1, w, 1, null );
		}
		else
		{
			g.drawImage( menuBorderBG, 0, 0, 1, h, null );
			g.drawImage( menuBorderBG, w-1, 0, 1, h, null );
		}
	}
	public void paintRadioButtonMenuItemBackground( SynthContext context, Graphics g, int x, int y, int w, int h )
	{
		int state = context.getComponentState();
		JRadioButtonMenuItem menuItem = (JRadioButtonMenuItem)context.getComponent();
		JPopupMenu menu = (javax.swing.JPopupMenu)menuItem.getParent();
		// The radio image serves as the check marker for a selected item.
		ImageIcon icon = new ImageIcon(menuRadioItemBG);
		// A selected item draws the inset item background plus the 14 by 15 marker at x+2, y+2. A
		// hovered item uses the bar image as its inset highlight.
		if( (state&SynthConstants.SELECTED) !=0 )
		{
			g.drawImage( menuitemBG, 3, 2, w-6, h-4, null );
			g.drawImage( icon.getImage(), x+2, y+2, 14, 15, null );
		}
		else if( (state&SynthConstants.MOUSE_OVER) !=0 )
			g.drawImage( menubarBG, x+3, y+2, w-6, h-4, null );
		else
			g.drawImage( menuitemBG, 3, 2, w-6, h-4, null );
		// The same first and last border rules apply here, and both end children must be
		// menu items.
		JMenuItem firstItem = (JMenuItem)menu.getComponent(0);
		JMenuItem laseItem = (JMenuItem)menu.getComponent( menu.getComponentCount()-1 );
		// The border rules here match paintMenuItemBackground.
		if( firstItem == menuItem ){
			g.drawImage( menuBorderBG, 0, 0, w, 1, null );
			g.drawImage( menuBorderBG, 0, 0, 1, h, null );
			g.drawImage( menuBorderBG, w-1, 0, 1, h, null );
			if( laseItem == menuItem )
				g.drawImage( menuBorderBG, 0, h-1, w, 1, null );
		}
		else if( laseItem == menuItem )
		{
			g.drawImage( menuBorderBG, 0, 0, 1, h, null );
			g.drawImage( menuBorderBG, w-1, 0, 1, h, null );
			g.drawImage( menuBorderBG, 0, h-1, w, 1, null );
		}
		else
		{
			g.drawImage( menuBorderBG, 0, 0, 1, h, null );
			g.drawImage( menuBorderBG, w-1, 0, 1, h, null );
		}
	}
}
