/*
 * A JPasswordField oriented from the language bean's layout style at the end of every constructor.
 * "LTR", ignoring case, gives left-to-right and other values give right-to-left. A null bean
 * changes nothing.
 */
package com.peldavia.phonepad.gui.ui.rtl;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JPasswordField;
import javax.swing.text.Document;

public class RTLJPasswordField extends JPasswordField implements
		IdsLayoutStyleRTLImpl {

	public RTLJPasswordField() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJPasswordField(Document doc, String txt, int columns) {
		super(doc, txt, columns);
		idsLayoutStyleRTL();
	}

	public RTLJPasswordField(int columns) {
		super(columns);
		idsLayoutStyleRTL();
	}

	public RTLJPasswordField(String text) {
		super(text);
		idsLayoutStyleRTL();
	}

	public RTLJPasswordField(String text, int columns) {
		super(text, columns);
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
				// Under right-to-left, the default LEADING alignment puts the echoed characters
				// against the right edge.
				this
						.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
}
