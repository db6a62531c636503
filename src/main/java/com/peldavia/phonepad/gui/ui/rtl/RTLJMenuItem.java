/*
 * A JMenuItem that sets its orientation as each constructor ends. It takes left-to-right when the
 * language bean's layout style is "LTR", ignoring case, and right-to-left otherwise. With a null
 * bean, the default is kept.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

public class RTLJMenuItem extends JMenuItem implements IdsLayoutStyleRTLImpl{

	public RTLJMenuItem() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJMenuItem(Action a) {
		super(a);
		idsLayoutStyleRTL();
	}

	public RTLJMenuItem(Icon icon) {
		super(icon);
		idsLayoutStyleRTL();
	}

	public RTLJMenuItem(String text) {
		super(text);
		idsLayoutStyleRTL();
	}

	public RTLJMenuItem(String text, Icon icon) {
		super(text, icon);
		idsLayoutStyleRTL();
	}

	public RTLJMenuItem(String text, int mnemonic) {
		super(text, mnemonic);
		idsLayoutStyleRTL();
	}
	
	@Override
	public void idsLayoutStyleRTL() {
		// The bean is fetched here rather than stored, so the result follows whatever
		// CustomizeInit returns at construction time.
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean
					.getapplication_layout_style())) {
				this
						.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				this
						.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
}
