/*
 * A JRadioButtonMenuItem that orients itself from the language bean's layout style in every
 * constructor, after the superclass sets text, icon, action or selection. It uses left-to-right
 * for "LTR", ignoring case, and right-to-left for anything else.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButtonMenuItem;

public class RTLJRadioButtonMenuItem extends JRadioButtonMenuItem implements
		IdsLayoutStyleRTLImpl {
	public RTLJRadioButtonMenuItem() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJRadioButtonMenuItem(Action a) {
		super(a);
		idsLayoutStyleRTL();
	}

	public RTLJRadioButtonMenuItem(Icon icon) {
		super(icon);
		idsLayoutStyleRTL();
	}

	/**
	 * The superclass sets the selected flag first; applying orientation afterwards does not change
	 * the selection.
	 */
	public RTLJRadioButtonMenuItem(Icon icon, boolean selected) {
		super(icon, selected);
		idsLayoutStyleRTL();
	}

	public RTLJRadioButtonMenuItem(String text) {
		super(text);
		idsLayoutStyleRTL();
	}

	public RTLJRadioButtonMenuItem(String text, boolean selected) {
		super(text, selected);
		idsLayoutStyleRTL();
	}

	public RTLJRadioButtonMenuItem(String text, Icon icon) {
		super(text, icon);
		idsLayoutStyleRTL();
	}

	public RTLJRadioButtonMenuItem(String text, Icon icon, boolean selected) {
		super(text, icon, selected);
		idsLayoutStyleRTL();
	}

	@Override
	public void idsLayoutStyleRTL() {
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean
					.getapplication_layout_style())) {
				this
						.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				// Right-to-left makes the menu item UI mirror where it draws the indicator and the
				// text.
				this
						.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
}
