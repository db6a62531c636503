/*
 * A JLabel that takes its orientation from the language bean's layout style when it is
 * constructed. "LTR" in any case gives left-to-right, every other value gives right-to-left, and
 * with no bean the default stays.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.Icon;
import javax.swing.JLabel;

public class RTLJLabel extends JLabel implements IdsLayoutStyleRTLImpl {

	public RTLJLabel() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJLabel(Icon image) {
		super(image);
		idsLayoutStyleRTL();
	}

	public RTLJLabel(Icon image, int horizontalAlignment) {
		super(image, horizontalAlignment);
		idsLayoutStyleRTL();
	}

	public RTLJLabel(String text) {
		super(text);
		idsLayoutStyleRTL();
	}

	public RTLJLabel(String text, Icon icon, int horizontalAlignment) {
		super(text, icon, horizontalAlignment);
		idsLayoutStyleRTL();
	}

	public RTLJLabel(String text, int horizontalAlignment) {
		super(text, horizontalAlignment);
		idsLayoutStyleRTL();
	}

	/**
	 * Orientation decides where LEADING and TRAILING alignments fall, left or right. A label built
	 * with a fixed LEFT or RIGHT alignment keeps that side.
	 */
	@Override
	public void idsLayoutStyleRTL() {
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean
					.getapplication_layout_style())) {
				this
						.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				{
					this
							.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				}
			}
		}
	}
}
