/*
 * Scroll pane whose constructors each end by orienting it from the configured language layout
 * style: "LTR" in any case gives left-to-right, any other value gives right-to-left, and a missing
 * language bean keeps the Swing default.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.Component;
import java.awt.ComponentOrientation;

import javax.swing.JScrollPane;

public class RTLJScrollPane extends JScrollPane implements IdsLayoutStyleRTLImpl{
	
	public RTLJScrollPane() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJScrollPane(Component view) {
		super(view);
		idsLayoutStyleRTL();
	}

	public RTLJScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
		super(view, vsbPolicy, hsbPolicy);
		idsLayoutStyleRTL();
	}

	/**
	 * setComponentOrientation sets this pane alone, so the view passed to a constructor keeps its
	 * own orientation.
	 */
	public void idsLayoutStyleRTL() {
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {
				setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}

}
