/*
 * A JPopupMenu whose two constructors finish by orienting it from the language bean's layout
 * style: right-to-left unless the style reads "LTR", ignoring case.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JPopupMenu;

public class RTLJPopupMenu extends JPopupMenu implements
		IdsLayoutStyleRTLImpl {
	public RTLJPopupMenu() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJPopupMenu(String label) {
		super(label);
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
