/*
 * Split pane whose constructors each call idsLayoutStyleRTL last, so the orientation taken from
 * the configured language layout style reaches the pane and any left and right components already
 * passed in.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.Component;
import java.awt.ComponentOrientation;

import javax.swing.JSplitPane;

public class RTLJSplitPane extends JSplitPane implements IdsLayoutStyleRTLImpl{
	
	public RTLJSplitPane() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJSplitPane(int newOrientation) {
		super(newOrientation);
		idsLayoutStyleRTL();
	}

	public RTLJSplitPane(int newOrientation, boolean newContinuousLayout) {
		super(newOrientation, newContinuousLayout);
		idsLayoutStyleRTL();
	}

	public RTLJSplitPane(int newOrientation, boolean newContinuousLayout, Component newLeftComponent,
			Component newRightComponent) {
		super(newOrientation, newContinuousLayout, newLeftComponent, newRightComponent);
		idsLayoutStyleRTL();
	}

	public RTLJSplitPane(int newOrientation, Component newLeftComponent, Component newRightComponent) {
		super(newOrientation, newLeftComponent, newRightComponent);
		idsLayoutStyleRTL();
	}

	/**
	 * applyComponentOrientation walks down into the children, but a component added after
	 * construction keeps its own orientation unless this runs again; with no language bean nothing
	 * changes, and any style other than "LTR", ignoring case, gives right-to-left.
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
