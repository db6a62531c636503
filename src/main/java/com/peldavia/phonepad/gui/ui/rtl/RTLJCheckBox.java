/*
 * A JCheckBox whose every constructor ends by setting its component orientation from the language
 * bean's layout style. Only "LTR", ignoring case, gives left-to-right; any other value, null
 * included, gives right-to-left. A null bean leaves the default orientation.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

public class RTLJCheckBox extends JCheckBox implements IdsLayoutStyleRTLImpl{

	public RTLJCheckBox() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJCheckBox(Action a) {
		super(a);
		idsLayoutStyleRTL();
	}

	public RTLJCheckBox(Icon icon) {
		super(icon);
		idsLayoutStyleRTL();
	}

	public RTLJCheckBox(Icon icon, boolean selected) {
		super(icon, selected);
		idsLayoutStyleRTL();
	}

	public RTLJCheckBox(String text) {
		super(text);
		idsLayoutStyleRTL();
	}

	public RTLJCheckBox(String text, boolean selected) {
		super(text, selected);
		idsLayoutStyleRTL();
	}
	
	public RTLJCheckBox(String text,Icon icon) {
		super(text, icon);
		idsLayoutStyleRTL();
	}

	public RTLJCheckBox(String text,Icon icon, boolean selected) {
		super(text, icon, selected);
		idsLayoutStyleRTL();
	}
	
	@Override
	public void idsLayoutStyleRTL() {
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean
					.getapplication_layout_style())) {
				this.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				// Under right-to-left, the default leading alignment places the box to the right
				// of its text.
				this.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
}
