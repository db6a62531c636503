/*
 * Menu item that imitates a check box: it starts with the unchecked image and each mouse press
 * swaps between the checked and unchecked images. The state lives in the mouse listener's
 * isChecked field, which starts false to match the initial icon; only mouse presses change it.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJMenuItem;

import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class MpCheckBoxMenuItem extends RTLJMenuItem {

	public MpCheckBoxMenuItem(){
		this.setFont(new java.awt.Font(null, Font.PLAIN, 12));
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_background_Color()));
		this.setIcon(Tools.pictureLevelRetroflexion("images/unchecked.gif"));
		
		this.addMouseListener(new java.awt.event.MouseAdapter() {
			// Tracks the icon shown; false means unchecked.
			boolean isChecked;
			@Override
			public void mousePressed(java.awt.event.MouseEvent e) {
				// Flips both the icon and the flag together so they stay in step.
				if(isChecked){
					MpCheckBoxMenuItem.this.setIcon(Tools.pictureLevelRetroflexion("images/unchecked.gif"));
					isChecked = false;
				}else{
					MpCheckBoxMenuItem.this.setIcon(Tools.pictureLevelRetroflexion("images/checked.gif"));
					isChecked = true;
				}
			}
		});
	}
}
