/*
 * A JProgressBar that sets its orientation from the language bean's layout style once construction
 * is done. It is left-to-right only for "LTR", ignoring case, and right-to-left otherwise; a null
 * bean leaves the default.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

public class RTLJProgressBar extends JProgressBar implements
		IdsLayoutStyleRTLImpl {
	public RTLJProgressBar() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJProgressBar(BoundedRangeModel newModel) {
		super(newModel);
		idsLayoutStyleRTL();
	}

	public RTLJProgressBar(int orient) {
		super(orient);
		idsLayoutStyleRTL();
	}

	public RTLJProgressBar(int min, int max) {
		super(min, max);
		idsLayoutStyleRTL();
	}

	public RTLJProgressBar(int orient, int min, int max) {
		super(orient, min, max);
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
				// With the Basic look and feel, a horizontal bar in right-to-left fills from the
				// right edge toward the left.
				this
						.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
}
