/*
 * Paints combo boxes as a stretched content image framed by a one-pixel border image, with an
 * inner field filled in the colour that matches the focused, pressed or disabled state. The field
 * leaves a 20 px strip for the arrow button on the side set by the layout direction. The painter
 * also sets component colours while painting, so text and list colours follow the same
 * ImageResource palette.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.skin.ImageResManager;
import com.peldavia.phonepad.gui.ui.skin.ImageResource;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JList;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

class ComboBoxPainter extends DefaultPainter {
	Image comboboxLabel = null;

	public ComboBoxPainter() {
		comboboxLabel = ImageResManager.getInstance().buttonImageResource.getImageResource("comboBox/comboboxLabel");
	}

	public void paintComboBoxBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {

		int componentState = context.getComponentState();
		LanguageBean lb = CustomizeInit.getLanguageBean();
		graphics.drawImage(contentPanel, x, y, w, h,
				null);

		// The frame is drawn from 0,0 using w and h, not from x and y, as four one-pixel strips
		// stretched from the label image.
		graphics.drawImage(comboboxLabel, 0, 0, w, 1, null);
		graphics.drawImage(comboboxLabel, 0, 0, 1, h, null);
		graphics.drawImage(comboboxLabel, w - 1, 0, 1, h, null);
		graphics.drawImage(comboboxLabel, 0, h - 1, w, 1, null);
		if ((componentState & SynthConstants.SELECTED) != 0
				|| (componentState & SynthConstants.FOCUSED) != 0
				|| (componentState & SynthConstants.PRESSED) != 0) {
			graphics.setColor(ImageResource.selectionBackground);
			// With LTR layout the field spans x 3 to w-20; otherwise it starts at 23 and ends at
			// w-3. For w=100, h=24, LTR fills 3..80 and RTL fills 23..97, both 18 px tall from y
			// 3.
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
				graphics.fillRect(3, 3, w - 23, h - 6);
			else
				graphics.fillRect(23, 3, w - 23 - 3, h - 6);

			// Foreground is set during painting so the combo box's text colour tracks the state
			// being shown.
			context.getComponent().setForeground(ImageResource.selectionForeground);

		} else if ((componentState & SynthConstants.DISABLED) != 0) {
			graphics.setColor(ImageResource.disabledBackground);
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
				graphics.fillRect(3, 3, w - 23, h - 6);
			else
				graphics.fillRect(23, 3, w - 26, h - 6);
			context.getComponent().setForeground(ImageResource.disabledForeground);
		} else {
			graphics.setColor(ImageResource.defaultBackground);
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
				graphics.fillRect(3, 3, w - 23, h - 6);
			else
				graphics.fillRect(23, 3, w - 26, h - 6);
			context.getComponent().setForeground(ImageResource.defaultForeground);
		}

	}

	/**
	 * Paints nothing; on each paint call it sets the list's background and selection colours
	 * instead.
	 */
	public void paintListBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
		if (context.getComponent() instanceof JList) {
			JList list = (JList) context.getComponent();
			list.setBackground(ImageResource.defaultBackground);
			list.setSelectionBackground(ImageResource.selectionBackground);
			list.setSelectionForeground(ImageResource.selectionForeground);
		}

	}

}
