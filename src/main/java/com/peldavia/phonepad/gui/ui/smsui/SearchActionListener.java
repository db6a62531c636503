/*
 * Action listener that keeps the SMS content panel it is given; its action handler does nothing
 * when fired.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SearchActionListener implements ActionListener {

	private SmsContentPanel smsContentPanel;
	
	public SearchActionListener(SmsContentPanel smsContentPanel){
		this.smsContentPanel = smsContentPanel;
	}
	
	public void actionPerformed(ActionEvent e) {
	}
	
}
