/*
 * Scroll bar UI that takes all six thumb and track colors from the customize bean, turning each
 * configured value into a color through ChangeColor.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import javax.swing.plaf.basic.BasicScrollBarUI;

public class VScrollBarUI extends BasicScrollBarUI {

  /**
   * BasicScrollBarUI calls this while installing defaults; the bean is fetched on each call, so
   * scroll bars installed later use the values current at that time.
   */
  @Override
  protected void configureScrollBarColors() {
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    thumbColor=ChangeColor.getColor(cb.getscroll_bar_thumb_colors());
    thumbDarkShadowColor = ChangeColor.getColor(cb.getscroll_bar_thumb_darks_shadow_colors());
    thumbHighlightColor = ChangeColor.getColor(cb.getscroll_bar_thumb_high_light_colors());
    thumbLightShadowColor = ChangeColor.getColor(cb.getscroll_bar_thumb_light_shadow_colors());
    trackColor = ChangeColor.getColor(cb.getscroll_bar_track_colors());
    trackHighlightColor = ChangeColor.getColor(cb.getscroll_bar_track_high_light_color());
  }
}
