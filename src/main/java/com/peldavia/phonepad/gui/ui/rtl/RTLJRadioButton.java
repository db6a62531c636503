/*
 * A JRadioButton that applies the language bean's layout direction as each constructor ends.
 * "LTR", ignoring case, gives left-to-right; any other value, null included, gives right-to-left.
 * With no bean, the orientation is left alone.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButton;

public class RTLJRadioButton extends JRadioButton implements IdsLayoutStyleRTLImpl{

	public RTLJRadioButton() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJRadioButton(Action a) {
		super(a);
		idsLayoutStyleRTL();
	}

	public RTLJRadioButton(Icon image) {
		super(image);
		idsLayoutStyleRTL();
	}

	public RTLJRadioButton(Icon image, boolean selected) {
		super(image, selected);
		idsLayoutStyleRTL();
	}

	public RTLJRadioButton(String text) {
		super(text);
		idsLayoutStyleRTL();
	}

	public RTLJRadioButton(String text, boolean selected) {
		super(text, selected);
		idsLayoutStyleRTL();
	}
	
	public RTLJRadioButton(String text,Icon icon) {
		super(text, icon);
		idsLayoutStyleRTL();
	}

	public RTLJRadioButton(String text,Icon icon, boolean selected) {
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
				// With the default leading alignment, right-to-left places the round indicator to
				// the right of the text. This mirrors choosers built from these buttons, such as
				// the dial-mode panel.
				this
						.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}

}
