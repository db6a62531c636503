package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.sun.java.swing.plaf.windows.WindowsGraphicsUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

/**
 * Menu UI that fills top-level menus on rollover, draws a skin-dependent highlight behind the
 * text, and makes top-level menus at least as tall as the menu bar.
 */
public class MpMenuUI extends BasicMenuUI {
	/* Whether or not menu bar rollover enabled */
	protected boolean hotTrackingOn;
	/* Menu bar height */
	protected Integer menuBarHeight;

	public static ComponentUI createUI(JComponent c) {
		return new MpMenuUI();
	}

	/**
	 * Enables rollover on the menu item and reads the menu bar height and the
	 * menu bar rollover setting from the UIManager.
	 */
	protected void installDefaults() {
		super.installDefaults();
		menuItem.setRolloverEnabled(true);
		// UIManager.getInt returns 0 when the key is missing or not an Integer, so this is never
		// null here, and a value of 0 never enlarges a menu.
		menuBarHeight = UIManager.getInt("MenuBar.height");
		Object tmp = UIManager.get("MenuBar.rolloverEnabled");
		// Rollover stays on unless the key holds a Boolean false.
		hotTrackingOn = tmp instanceof Boolean ? ((Boolean) tmp).booleanValue() : true;
	}

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private boolean flag = false;

	/**
	 * Paint the background of the menu item.
	 * 
	 * @param g
	 *            the Graphics context in which to paint
	 * @param menuItem
	 *            the menuitem to be painted This method paints the menu item
	 *            differently depending on whether the item is armed,selected, or
	 *            neither.
	 */
	@Override
	protected void paintBackground(Graphics g, JMenuItem menuItem, Color bgColor) {
		// Every paint path casts to JMenu, so this UI must only be installed on JMenu components.
		ButtonModel model = ((JMenu) menuItem).getModel();
		Color oldColor = g.getColor();
		int menuWidth = ((JMenu) menuItem).getWidth();
		int menuHeight = ((JMenu) menuItem).getHeight();
		UIDefaults uid = UIManager.getLookAndFeelDefaults();
		Color highlight = uid.getColor("controlLtHighlight");
		Color shadow = uid.getColor("controlShadow");
		g.setColor(((JMenu) menuItem).getBackground());
		// The whole bounds are cleared to the component background first, so the borders and
		// rollover fill below draw over a known area.
		g.fillRect(0, 0, menuWidth, menuHeight);
		if (((JMenu) menuItem).isOpaque()) {
			// Armed or selected gives a sunken edge: shadow on top and left, highlight on right
			// and bottom, with the bottom edge at height - 2.
			if (model.isArmed() || (((JMenu) menuItem).isSelected())) {
				g.setColor(shadow);
				g.drawLine(0, 0, menuWidth - 1, 0);
				g.drawLine(0, 0, 0, menuHeight - 2);
				g.setColor(highlight);
				g.drawLine(menuWidth - 1, 0, menuWidth - 1, menuHeight - 2);
				g.drawLine(0, menuHeight - 2, menuWidth - 1, menuHeight - 2);
			} else if (model.isRollover() && model.isEnabled()) {
				boolean isselected = false;
				// The parent is cast to JMenuBar, so this branch needs a top-level menu. While any
				// menu in the bar is open, the rollover fill is skipped so only the open menu
				// looks active.
				MenuElement menus[] = ((JMenuBar) ((JMenu) menuItem).getParent()).getSubElements();
				for (int i = 0; i < menus.length; i++) {
					if (((JMenuItem) menus[i]).isSelected()) {
						isselected = true;
						break;
					}
				}
				if (isselected == false) {
					g.setColor(selectionBackground);
					g.fillRect(0, 0, menuWidth, menuHeight);
				}
			}
		}
		// Restores the caller's color so later painting is not affected.
		g.setColor(oldColor);
	}

	/**
	 * Paints the menu text.
	 * 
	 * @param g
	 *            the Graphics context in which to paint
	 * @param menuItem
	 *            the menu item to be painted
	 * @param textRect
	 *            bounding rectangle for rendering the text
	 * @param text
	 *            the string to render
	 */
	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect, String text) {
		ButtonModel model = menuItem.getModel();
		Color oldColor = g.getColor();
		boolean isRollOver = model.isRollover();
		// Same rule as the background: hovering is ignored while another menu in the bar is open.
		if (isRollOver && ((JMenu) menuItem).isTopLevelMenu()) {
			MenuElement menus[] = ((JMenuBar) ((JMenu) menuItem).getParent()).getSubElements();
			for (int i = 0; i < menus.length; i++) {
				if (((JMenuItem) menus[i]).isSelected()) {
					isRollOver = false;
					break;
				}
			}
		}
		if (((model.isSelected()) && !((JMenu) menuItem).isTopLevelMenu()) || isRollOver || model.isArmed()
				|| model.isSelected()) {
			Graphics2D g2 = (Graphics2D) g;
			// With "mac_skin" the paint is not changed, so the rounded rectangle uses whatever
			// color g already holds.
			if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
//				 渐变圆角矩形
				g2.setPaint(new GradientPaint(new Float(0.0f), new Float(0.0f),
						ChangeColor.getColor(cb.getAppFrame_MenuMouseOn()), new Float(0.0f),
						new Float(menuItem.getHeight() / 2), ChangeColor.getColor(cb.getAppFrame_MenuMouseOn()),
						true));
			}
			// A 3 x 3 arc gives slightly rounded corners. It is filled before the text so the text
			// stays on top.
			g2.fillRoundRect(0, 0, menuItem.getWidth(), menuItem.getHeight(), 3, 3);
		}
		g.setColor(ChangeColor.getColor(cb.getAppFrame_menu_Foreground()));
		WindowsGraphicsUtils.paintText(g, menuItem, textRect, text, 0);
		g.setColor(oldColor);
	}

	/**
	 * Uses the inherited mouse handling, so this UI adds no mouse handling of its own to the menu.
	 */
	protected MouseInputListener createMouseInputListener(JComponent c) {
		return super.createMouseInputListener(c);
	}

	/**
	 * Returns the menuItems preferred size; top level menus are at least as
	 * high as the menu bar height.
	 * 
	 * @param c
	 *            - a JComponent object
	 * @param checkIcon
	 *            - an Icon object
	 * @param arrowIcon
	 *            - an Icon object
	 * @param defaultTextIconGap
	 *            - an int representing the icon text gap
	 */
	protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon, Icon arrowIcon, int defaultTextIconGap) {
		Dimension d = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon, defaultTextIconGap);
		// Only top-level menus grow. For example, a preferred height of 18 with a bar height of 22
		// becomes 22, and a taller menu keeps its own height.
		if (c instanceof JMenu && ((JMenu) c).isTopLevelMenu() && (null != menuBarHeight)) {
			if (d.height < menuBarHeight.intValue()) {
				d.height = menuBarHeight.intValue();
			}
		}
		return d;
	}

}
