/*
 * Text pane that applies the language's layout direction to itself and its children when built.
 * "LTR", in any case, gives left-to-right; any other value gives right-to-left; a null language
 * bean leaves the default orientation.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.IdsLayoutStyleRTLImpl;

import java.awt.ComponentOrientation;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

/**
 * RTL用文本面板
 */
public class RTLJTextPanel  extends JTextPane implements IdsLayoutStyleRTLImpl{
	
	public RTLJTextPanel() {
		idsLayoutStyleRTL();
	}
	
	public RTLJTextPanel(StyledDocument doc) {
		super(doc);
		
		idsLayoutStyleRTL();
	}
	
	@Override
	public void idsLayoutStyleRTL() {
		LanguageBean lb = CustomizeInit.getLanguageBean();
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				this.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				this.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
	

}
