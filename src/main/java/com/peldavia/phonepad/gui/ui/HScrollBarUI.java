package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Scroll bar UI whose thumb and track colors come from the customize settings instead of the look
 * and feel defaults.
 */
public class HScrollBarUI extends BasicScrollBarUI {
	@Override
	protected void configureScrollBarColors() {
		// BasicScrollBarUI calls this while installing the UI, so the colors are read at install
		// time, not on every repaint.
		CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
		thumbColor = ChangeColor.getColor(customizeBean.getscroll_bar_thumb_colors()); // colors
		// for
		// the
		// thumb
		thumbDarkShadowColor = ChangeColor.getColor(customizeBean.getscroll_bar_thumb_darks_shadow_colors()); // colors for the thumb shadow
		thumbHighlightColor = ChangeColor.getColor(customizeBean.getscroll_bar_thumb_high_light_colors()); // colors for the thumb highlight
		thumbLightShadowColor = ChangeColor.getColor(customizeBean.getscroll_bar_thumb_light_shadow_colors()); // colors for the thumb light shadow
		trackColor = ChangeColor.getColor(customizeBean.getscroll_bar_track_colors()); // colors for the track
		trackHighlightColor = ChangeColor.getColor(customizeBean.getscroll_bar_track_high_light_color()); //colors for the track highlight
	}
}
