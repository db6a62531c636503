/*
 * Spinner that, after each constructor, orients itself and its child components from the
 * configured language layout style.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

public class RTLJSpinner extends JSpinner implements IdsLayoutStyleRTLImpl{
	
	public RTLJSpinner() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJSpinner(SpinnerModel model) {
		super(model);
		idsLayoutStyleRTL();
	}

	/**
	 * applyComponentOrientation recurses, so the editor the superclass constructor built turns
	 * too; a null style fails the "LTR" test and gives right-to-left.
	 */
	public void idsLayoutStyleRTL() {
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {
				applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}

	
}
