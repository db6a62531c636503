/*
 * A JComboBox that sets its orientation from the language bean as each constructor ends:
 * right-to-left unless the layout style is "LTR" in any case.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

public class RTLJComboBox extends JComboBox implements IdsLayoutStyleRTLImpl{
	/**
	 * Read once per instance. Field initialization runs after super() and before idsLayoutStyleRTL
	 * is called, so the method always sees this already set.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();

	public RTLJComboBox() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJComboBox(ComboBoxModel aModel) {
		super(aModel);
		idsLayoutStyleRTL();
	}

	public RTLJComboBox(Object[] items) {
		super(items);
		idsLayoutStyleRTL();
	}

	public RTLJComboBox(Vector<?> items) {
		super(items);
		idsLayoutStyleRTL();
	}

	@Override
	public void idsLayoutStyleRTL() {
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				this
						.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				this
						.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
}
