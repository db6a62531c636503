/*
 * A JMenu that sets its orientation from the language bean's layout style once per construction:
 * right-to-left unless the style is "LTR", ignoring case.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.Action;
import javax.swing.JMenu;

public class RTLJMenu extends JMenu implements
		IdsLayoutStyleRTLImpl {

	public RTLJMenu() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJMenu(Action a) {
		super(a);
		idsLayoutStyleRTL();
	}

	public RTLJMenu(String s) {
		super(s);
		idsLayoutStyleRTL();
	}

	public RTLJMenu(String s, boolean b) {
		super(s, b);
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
				this
						.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}

}
