/*
 * Keeps one lazily created tabbed pane whose visibility follows its tabs: adding any component
 * shows it, and removing the last tab by index hides it.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.gui.ui.rtl.RTLJTabbedPane;

import java.awt.Component;

import javax.swing.plaf.UIResource;

public class MpTabbedPane extends RTLJTabbedPane {

	private static MpTabbedPane mapTabbed;

	private MpTabbedPane() {
	}

	/**
	 * Creates the shared instance on the first call and returns that same instance on every later
	 * call.
	 */
	public static MpTabbedPane getMpTabbedPane() {
		if (null == mapTabbed) {
			mapTabbed = new MpTabbedPane();
		}
		return mapTabbed;
	}

	public Component add(String title, Component component) {
		if (!isVisible()) {
			setVisible(true);
		}
		if (component instanceof UIResource) {
			super.add(title, component);
		} else {
			addTab(title, component);
		}
		return component;
	}

	public void remove(int index) {
		removeTabAt(index);
		if (getTabCount() == 0) {
			setVisible(false);
		}
	}
}
