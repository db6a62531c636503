/*
 * Tabbed pane that takes its orientation from the configured language layout style at the end of
 * every constructor.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JTabbedPane;

public class RTLJTabbedPane extends JTabbedPane implements IdsLayoutStyleRTLImpl{
	
	public RTLJTabbedPane() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJTabbedPane(int tabPlacement) {
		super(tabPlacement);
		idsLayoutStyleRTL();
	}

	public RTLJTabbedPane(int tabPlacement, int tabLayoutPolicy) {
		super(tabPlacement, tabLayoutPolicy);
		idsLayoutStyleRTL();
	}

	/**
	 * No tabs exist yet when a constructor runs, so applyComponentOrientation reaches only the
	 * pane; tab contents added later keep their own orientation unless this is called again.
	 * "LTR", ignoring case, gives left-to-right, anything else right-to-left.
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
