/*
 * Renders list cells as one reused opaque label. Selected cells get white text on the configured
 * tab-panel colour, and others get black on white. Each call also sets the list's selection
 * colours to that same white-on-tab-panel pair.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;


class ACellRenderer extends RTLJLabel implements ListCellRenderer {

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
  ACellRenderer() {
    setOpaque(true);
  }

  public Component getListCellRendererComponent(JList list, Object value,
                                                int index, boolean isSelected,
                                                boolean cellHasFocus) {

    // A null value renders as empty text; the list colours are set either way.
    if (value != null) {
      setText(value.toString());
	  list.setSelectionBackground(ChangeColor.getColor(cb.getAppFrame_createJTabbedPanePanel_2()));
	  list.setSelectionForeground(java.awt.Color.WHITE);
    }else{
      setText("");
      list.setSelectionBackground(ChangeColor.getColor(cb.getAppFrame_createJTabbedPanePanel_2()));
      list.setSelectionForeground(java.awt.Color.WHITE);
    }

    if (isSelected) {
      setBackground(ChangeColor.getColor(cb.getAppFrame_createJTabbedPanePanel_2()));
      setForeground(java.awt.Color.WHITE);
    } else {
      setBackground(java.awt.Color.WHITE);
      setForeground(java.awt.Color.black);
    }

    // The same label is returned for every cell, so text and colours are reset on each call.
    return this;
  }
}
