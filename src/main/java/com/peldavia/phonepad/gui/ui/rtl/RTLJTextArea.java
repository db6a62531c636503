/*
 * Text area that picks its orientation from the configured language layout style as the last step
 * of every constructor, after any document, text, rows and columns have been set.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JTextArea;
import javax.swing.text.Document;

public class RTLJTextArea extends JTextArea implements IdsLayoutStyleRTLImpl{
	
	public RTLJTextArea() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJTextArea(Document doc) {
		super(doc);
		idsLayoutStyleRTL();
	}

	public RTLJTextArea(Document doc, String text, int rows, int columns) {
		super(doc, text, rows, columns);
		idsLayoutStyleRTL();
	}

	public RTLJTextArea(int rows, int columns) {
		super(rows, columns);
		idsLayoutStyleRTL();
	}

	public RTLJTextArea(String text) {
		super(text);
		idsLayoutStyleRTL();
	}

	public RTLJTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
		idsLayoutStyleRTL();
	}

	/**
	 * The value is compared with "LTR" ignoring case, so "ltr" also gives left-to-right and a null
	 * or unknown value gives right-to-left; with no language bean the area keeps its default
	 * orientation.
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
