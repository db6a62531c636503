/*
 * A JEditorPane whose constructors call idsLayoutStyleRTL. That method fetches the language bean
 * and discards it, so the pane keeps the orientation its superclass gave it.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.business.CustomizeInit;

import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;

public class RTLJEditorPane extends JEditorPane implements
		IdsLayoutStyleRTLImpl {
	public RTLJEditorPane() {
		super();
		idsLayoutStyleRTL();
	}

	/**
	 * If loading the page throws IOException, the constructor ends before idsLayoutStyleRTL runs.
	 */
	public RTLJEditorPane(String url) throws IOException {
		super(url);
		idsLayoutStyleRTL();
	}

	public RTLJEditorPane(String type, String text) {
		super(type, text);
		idsLayoutStyleRTL();
	}

	public RTLJEditorPane(URL initialPage) throws IOException {
		super(initialPage);
		idsLayoutStyleRTL();
	}

	@Override
	public void idsLayoutStyleRTL() {
		// 不调整组件方向
		CustomizeInit.getLanguageBean();
	}

}
