/*
 * Lays out children so they keep the logo label's position as a fraction of the container size. On
 * the first layout that finds a visible component named "logo_label", its x and y are stored as
 * ratios of the parent's size; on later passes, and for all other visible components, they are
 * moved to those ratios of the current size with their size unchanged. The ratios are static, so
 * every instance shares them.
 */
package com.peldavia.phonepad.gui.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

public class LogoLabelLayout implements LayoutManager {

	public LogoLabelLayout() {
	}

	private static int PREFERRED_WIDTH = 0;
	private static int PREFERRED_HEIGHT = 0;
	private static double XPERCENTAGE = 0.0f;
	private static double YPERCENTAGE = 0.0f;
	private boolean isLogoLabel = true;

	public void addLayoutComponent(String name, Component comp) {
	}

	public void layoutContainer(Container parent) {
		PREFERRED_WIDTH = parent.getSize().width;
		PREFERRED_HEIGHT = parent.getSize().height;
		// Skips layout while the parent has no area, so the ratios are never divided by zero.
		if (PREFERRED_WIDTH <= 0 || PREFERRED_HEIGHT <= 0) {
			return;
		}
		int count = parent.getComponentCount();
		for (int i = 0; i < count; i++) {
			Component comp = parent.getComponent(i);
			if (comp.isVisible()) {

				if (("logo_label".equals(comp.getName())) && (isLogoLabel)) {
					double x = comp.getX();
					double y = comp.getY();
					// E.g. a logo at (100,50) in a 400x200 parent gives ratios 0.25 and 0.25.
					XPERCENTAGE = x / PREFERRED_WIDTH;
					YPERCENTAGE = y / PREFERRED_HEIGHT;
					isLogoLabel = false;
				} else {
					// With those ratios an 800x400 parent places the component at (200,100);
					// before any logo is recorded the ratios are 0 and it goes to the origin.
					double x = parent.getSize().width * XPERCENTAGE;
					double y = parent.getSize().height * YPERCENTAGE;

					int myx = (int) Math.round(x);
					int myy = (int) Math.round(y);

					int mywidth = (int) Math.round(x + comp.getWidth());
					int myheight = (int) Math.round(y + comp.getHeight());

					// Minimum size is the far corner of the placed component, e.g. a 120x40
					// component at (200,100) gives 320x140.
					parent.setMinimumSize(new Dimension(mywidth, myheight));

					comp
							.setBounds(myx, myy, comp.getWidth(), comp
									.getHeight());
				}
			}

		}
	}

	public Dimension minimumLayoutSize(Container parent) {
		return null;
	}

	public Dimension preferredLayoutSize(Container parent) {
		return null;
	}

	public void removeLayoutComponent(Component comp) {
	}
}
