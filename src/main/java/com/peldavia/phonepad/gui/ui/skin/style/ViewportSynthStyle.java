/*
 * Viewport style with no overrides; it behaves exactly as DefaultSynthStyle.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

public class ViewportSynthStyle extends DefaultSynthStyle {
}
