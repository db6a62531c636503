/*
 * Skins Swing buttons with bitmap images. The constructor loads every image once from the shared
 * ImageResManager, and the two paint methods choose among them by component type, by Synth state
 * bits and, for arrow buttons, by the parent container and the button's position on screen. Plain
 * and command buttons are drawn as three slices, a left edge, a stretched middle and a right edge,
 * so one image set fits any width. Arrow buttons of combo boxes, scroll bars and spinners get a
 * single image stretched over their whole bounds.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.business.sms.smsset.CommandButton;
import com.peldavia.phonepad.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JScrollBar;
import javax.swing.JSpinner;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

class ButtonPainter extends DefaultPainter {
	/**
	 * Normal-state middle slice of a plain button; the BGLBorder and BGRBorder images beside it
	 * are its left and right edges, and the MouseOver, Press and Disable groups below follow the
	 * same left/middle/right pattern.
	 */
	Image buttonBG = null;
	Image buttonBGLBorder = null;
	Image buttonBGRBorder = null;
	Image buttonMouseOverBG = null;
	Image buttonMouseOverBGLBorder = null;
	Image buttonMouseOverBGRBorder = null;
	Image buttonPressBG = null;
	Image buttonPressBGLBorder = null;
	Image buttonPressBGRBorder = null;
	Image buttonDisableBG = null;
	Image buttonDisableBGLBorder = null;
	Image buttonDisableBGRBorder = null;

	/**
	 * Tool-bar button slices exist only for hover and pressed looks, so an idle tool-bar button
	 * gets no slice image.
	 */
	Image toolbtnMouseOverBG = null;
	Image toolbtnMouseOverBGL = null;
	Image toolbtnMouseOverBGR = null;
	Image toolbtnPressBG = null;
	Image toolbtnPressBGL = null;
	Image toolbtnPressBGR = null;

	/**
	 * Whole-button images for a combo box arrow, one per state; there is no hover image, so a
	 * hovered arrow shows the normal image.
	 */
	Image comboboxBtn = null;
	Image comboboxPressBtn = null;
	Image comboboxDisableBtn = null;

	/**
	 * Horizontal scroll-bar arrow images: L is the button at the bar's left end and R the one at
	 * the right end, each with normal, pressed (Selected), disabled and hover variants.
	 */
	Image hScrollArrowButtonL = null;
	Image hScrollArrowButtonLSelected = null;
	Image hScrollArrowButtonLDisabled = null;
	Image hScrollArrowButtonLMouseOver = null;
	Image hScrollArrowButtonR = null;
	Image hScrollArrowButtonRSelected = null;
	Image hScrollArrowButtonRDisabled = null;
	Image hScrollArrowButtonRMouseOver = null;

	/**
	 * Vertical arrow images, T for the top button and B for the bottom one; spinner arrows reuse
	 * them too.
	 */
	Image vScrollArrowButtonT = null;
	Image vScrollArrowButtonTSelected = null;
	Image vScrollArrowButtonTDisabled = null;
	Image vScrollArrowButtonTMouseOver = null;
	Image vScrollArrowButtonB = null;
	Image vScrollArrowButtonBSelected = null;
	Image vScrollArrowButtonBDisabled = null;
	Image vScrollArrowButtonBMouseOver = null;

	/**
	 * Resolves every image once per painter, by path under the button or toolbar resource group,
	 * so the paint methods only read fields.
	 */
	public ButtonPainter() {
		buttonBGLBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonBGLBorder");
		buttonBG = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonBG");
		buttonBGRBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonBGRBorder");

		buttonPressBGLBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonPressBGLBorder");
		buttonPressBG = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonPressBG");
		buttonPressBGRBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonPressBGRBorder");

		buttonMouseOverBGLBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonMouseOverBGLBorder");
		buttonMouseOverBG = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonMouseOverBG");
		buttonMouseOverBGRBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonMouseOverBGRBorder");

		buttonDisableBGLBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonDisableBGLBorder");
		buttonDisableBG = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonDisableBG");
		buttonDisableBGRBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("button/buttonDisableBGRBorder");

		comboboxBtn = ImageResManager.getInstance().buttonImageResource.getImageResource("comboBox/comboboxBtn");
		comboboxPressBtn = ImageResManager.getInstance().buttonImageResource.getImageResource("comboBox/comboboxPressBtn");
		comboboxDisableBtn = ImageResManager.getInstance().buttonImageResource.getImageResource("comboBox/comboboxDisableBtn");

		toolbtnMouseOverBG = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnMouseOverBG");
		toolbtnMouseOverBGL = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnMouseOverBGL");
		toolbtnMouseOverBGR = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnMouseOverBGR");

		toolbtnPressBG = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnPressBG");
		toolbtnPressBGL = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnPressBGL");
		toolbtnPressBGR = ImageResManager.getInstance().toolbarImageResource.getImageResource("toolButton/toolbtnPressBGR");

		hScrollArrowButtonL = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonL");
		hScrollArrowButtonLSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonLSelected");
		hScrollArrowButtonLMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonLMouseOver");
		hScrollArrowButtonLDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonLDisabled");
		hScrollArrowButtonR = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonR");
		hScrollArrowButtonRSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonRSelected");
		hScrollArrowButtonRMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonRMouseOver");
		hScrollArrowButtonRDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("hScrollArrowButton/hScrollArrowButtonRDisabled");

		vScrollArrowButtonT = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonT");
		vScrollArrowButtonTSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonTSelected");
		vScrollArrowButtonTMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonTMouseOver");
		vScrollArrowButtonTDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonTDisabled");
		vScrollArrowButtonB = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonB");
		vScrollArrowButtonBSelected = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonBSelected");
		vScrollArrowButtonBMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonBMouseOver");
		vScrollArrowButtonBDisabled = ImageResManager.getInstance().buttonImageResource.getImageResource("vScrollArrowButton/vScrollArrowButtonBDisabled");
	}

	/**
	 * Picks the background by component type first, then by state bits. The order matters: a
	 * pressed button under the pointer carries both PRESSED and MOUSE_OVER, and since the first
	 * match wins it shows the pressed look.
	 */
	public void paintButtonBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {
		int componentState = context.getComponentState();
		String name = context.getComponent().getName();
		// 普通JTree不作处理
		if (context.getComponent() instanceof JTree) {

		} else if (context.getComponent() instanceof CommandButton) {
			// This branch is tested before the general JButton branch, so a CommandButton never
			// reaches the icon or tool-bar cases.
			if ((componentState & SynthConstants.PRESSED) != 0) {
				// Pressed and hover edges are 2 px wide and inset 1 px at top and bottom. For
				// w=80, h=24 the left edge covers x..x+1 at height 22, the middle starts at x+2
				// with width 76 at full height, and the right edge starts at x+78.
				graphics.drawImage(buttonPressBGLBorder, x, y + 1, 2, h - 2, null);
				graphics.drawImage(buttonPressBG, x + 2, y, w - 4, h, null);
				graphics.drawImage(buttonPressBGRBorder, x + w - 2, y + 1, 2, h - 2, null);
			} else if ((componentState & SynthConstants.MOUSE_OVER) != 0) {
				graphics.drawImage(buttonMouseOverBGLBorder, x, y + 1, 2, h - 2, null);
				graphics.drawImage(buttonMouseOverBG, x + 2, y, w - 4, h, null);
				graphics.drawImage(buttonMouseOverBGRBorder, x + w - 2, y + 1, 2, h - 2, null);
			} else if ((componentState & SynthConstants.DISABLED) != 0) {
				// Disabled and normal edges are 1 px wide and full height, so the middle stretches
				// to w-2 (78 for w=80).
				graphics.drawImage(buttonDisableBGLBorder, x, y, 1, h, null);
				graphics.drawImage(buttonDisableBG, x + 1, y, w - 2, h, null);
				graphics.drawImage(buttonDisableBGRBorder, x + w - 1, y, 1, h, null);
			} else {
				graphics.drawImage(buttonBGLBorder, x, y, 1, h, null);
				graphics.drawImage(buttonBG, x + 1, y, w - 2, h, null);
				graphics.drawImage(buttonBGRBorder, x + w - 1, y, 1, h, null);
			}
		} else if (context.getComponent() instanceof JButton) {
			JButton btn = (JButton) context.getComponent();
			// A button with an icon and null or empty text counts as icon-only and gets no skin
			// slices. The null-text test comes first because the next test calls length() on the
			// text.
			if (btn.getIcon() != null && btn.getText() == null) {
				graphics.drawImage(null, x, y, w, h, null);
			} else if (btn.getIcon() != null && btn.getText().length() == 0) {
				graphics.drawImage(null, x, y, w, h, null);
			} else if (name != null && (name.equalsIgnoreCase("frame_tool_bar_button_name"))) {
				// Selection is checked before the state bits, so a selected tool-bar button keeps
				// the pressed look even while idle.
				if (btn.isSelected()) {
					graphics.drawImage(toolbtnPressBGL, x, y, 2, h, null);
					graphics.drawImage(toolbtnPressBG, x + 2, y, w - 4, h, null);
					graphics.drawImage(toolbtnPressBGR, x + w - 2, y, 2, h, null);
				} else if ((componentState & SynthConstants.PRESSED) != 0) {
					graphics.drawImage(toolbtnPressBGL, x, y, 2, h, null);
					graphics.drawImage(toolbtnPressBG, x + 2, y, w - 4, h, null);
					graphics.drawImage(toolbtnPressBGR, x + w - 2, y, 2, h, null);
				} else if ((componentState & SynthConstants.MOUSE_OVER) != 0) {
					graphics.drawImage(toolbtnMouseOverBGL, x, y, 2, h, null);
					graphics.drawImage(toolbtnMouseOverBG, x + 2, y, w - 4, h, null);
					graphics.drawImage(toolbtnMouseOverBGR, x + w - 2, y, 2, h, null);
				} else {
					// Idle, unselected tool-bar buttons get no slice image.
					graphics.drawImage(null, x, y, w, h, null);
				}
			} else {
				// Every other JButton uses the same slice layout and state order as the
				// CommandButton branch above.
				if ((componentState & SynthConstants.PRESSED) != 0) {
					graphics.drawImage(buttonPressBGLBorder, x, y + 1, 2, h - 2, null);
					graphics.drawImage(buttonPressBG, x + 2, y, w - 4, h, null);
					graphics.drawImage(buttonPressBGRBorder, x + w - 2, y + 1, 2, h - 2, null);
				} else if ((componentState & SynthConstants.MOUSE_OVER) != 0) {
					graphics.drawImage(buttonMouseOverBGLBorder, x, y + 1, 2, h - 2, null);
					graphics.drawImage(buttonMouseOverBG, x + 2, y, w - 4, h, null);
					graphics.drawImage(buttonMouseOverBGRBorder, x + w - 2, y + 1, 2, h - 2, null);
				} else if ((componentState & SynthConstants.DISABLED) != 0) {
					graphics.drawImage(buttonDisableBGLBorder, x, y, 1, h, null);
					graphics.drawImage(buttonDisableBG, x + 1, y, w - 2, h, null);
					graphics.drawImage(buttonDisableBGRBorder, x + w - 1, y, 1, h, null);
				} else {
					graphics.drawImage(buttonBGLBorder, x, y, 1, h, null);
					graphics.drawImage(buttonBG, x + 1, y, w - 2, h, null);
					graphics.drawImage(buttonBGRBorder, x + w - 1, y, 1, h, null);
				}
			}
		}
	}

	/**
	 * Draws nothing, so buttons get no border beyond the edge slices painted with the background.
	 */
	public void paintButtonBorder(SynthContext context, Graphics graphics, int x, int y, int w, int h) {

	}

	/**
	 * Chooses the arrow image by the parent container, and each image is stretched over the full
	 * bounds. An arrow button inside any other kind of parent gets nothing painted.
	 */
	public void paintArrowButtonBackground(SynthContext context, Graphics graphics, int x, int y, int w, int h) {

		int componentState = context.getComponentState();
		// PRESSED wins over DISABLED here, and there is no hover case.
		if (context.getComponent().getParent() instanceof JComboBox) {
			if ((componentState & SynthConstants.PRESSED) != 0) {
				graphics.drawImage(comboboxPressBtn, x, y, w, h, null);
			} else if ((componentState & SynthConstants.DISABLED) != 0) {
				// The disabled image is drawn one pixel higher than the other two.
				graphics.drawImage(comboboxDisableBtn, x, y - 1, w, h, null);
			} else {
				graphics.drawImage(comboboxBtn, x, y, w, h, null);
			}
		} else if (context.getComponent().getParent() instanceof JScrollBar) {
			JScrollBar sb = (JScrollBar) context.getComponent().getParent();
			if (sb.getOrientation() == SwingConstants.HORIZONTAL) {
				// Left or right is decided from screen positions. A button whose left edge is at
				// or before the scroll bar's left edge is the left arrow; any other is the right
				// arrow. getLocationOnScreen needs both components to be showing, and the
				// component must be a JButton for the cast.
				int sl_x = sb.getLocationOnScreen().x;
				int b_x = ((JButton) context.getComponent()).getLocationOnScreen().x;
				// Each state picks its L or R variant with the same position test, checking
				// PRESSED, then MOUSE_OVER, then DISABLED, and otherwise using the normal image.
				if ((componentState & SynthConstants.PRESSED) != 0) {
					if (b_x <= sl_x) {
						graphics.drawImage(hScrollArrowButtonLSelected, x, y, w, h, null);
					} else {
						graphics.drawImage(hScrollArrowButtonRSelected, x, y, w, h, null);
					}
				} else if ((componentState & SynthConstants.MOUSE_OVER) != 0) {
					if (b_x <= sl_x) {
						graphics.drawImage(hScrollArrowButtonLMouseOver, x, y, w, h, null);
					} else {
						graphics.drawImage(hScrollArrowButtonRMouseOver, x, y, w, h, null);
					}
				} else if ((componentState & SynthConstants.DISABLED) != 0) {
					if (b_x <= sl_x) {
						graphics.drawImage(hScrollArrowButtonLDisabled, x, y, w, h, null);
					} else {
						graphics.drawImage(hScrollArrowButtonRDisabled, x, y, w, h, null);
					}
				} else {
					if (b_x <= sl_x) {
						graphics.drawImage(hScrollArrowButtonL, x, y, w, h, null);
					} else {
						graphics.drawImage(hScrollArrowButtonR, x, y, w, h, null);
					}
				}
			} else if (sb.getOrientation() == SwingConstants.VERTICAL) {
				// The same test on y: a button whose top is at or above the bar's top is the top
				// arrow.
				int sl_y = sb.getLocationOnScreen().y;
				int b_y = ((JButton) context.getComponent()).getLocationOnScreen().y;
				if ((componentState & SynthConstants.PRESSED) != 0) {
					if (b_y <= sl_y) {
						graphics.drawImage(vScrollArrowButtonTSelected, x, y, w, h, null);
					} else {
						graphics.drawImage(vScrollArrowButtonBSelected, x, y, w, h, null);
					}
				} else if ((componentState & SynthConstants.MOUSE_OVER) != 0) {
					if (b_y <= sl_y) {
						graphics.drawImage(vScrollArrowButtonTMouseOver, x, y, w, h, null);
					} else {
						graphics.drawImage(vScrollArrowButtonBMouseOver, x, y, w, h, null);
					}
				} else if ((componentState & SynthConstants.DISABLED) != 0) {
					if (b_y <= sl_y) {
						graphics.drawImage(vScrollArrowButtonTDisabled, x, y, w, h, null);
					} else {
						graphics.drawImage(vScrollArrowButtonBDisabled, x, y, w, h, null);
					}
				} else {
					if (b_y <= sl_y) {
						graphics.drawImage(vScrollArrowButtonT, x, y, w, h, null);
					} else {
						graphics.drawImage(vScrollArrowButtonB, x, y, w, h, null);
					}
				}
			}
		} else if (context.getComponent().getParent() instanceof JSpinner) {
			// Spinner arrows reuse the vertical scroll-bar images. The button whose top lines up
			// with or sits above the spinner's top gets the up image, and the other gets the down
			// image.
			int sl_y = ((JSpinner) context.getComponent().getParent()).getLocationOnScreen().y;
			int b_y = ((JButton) context.getComponent()).getLocationOnScreen().y;
			if ((componentState & SynthConstants.PRESSED) != 0) {
				if (b_y <= sl_y) {
					graphics.drawImage(vScrollArrowButtonTSelected, x, y, w, h, null);
				} else {
					graphics.drawImage(vScrollArrowButtonBSelected, x, y, w, h, null);
				}
			} else if ((componentState & SynthConstants.MOUSE_OVER) != 0) {
				if (b_y <= sl_y) {
					graphics.drawImage(vScrollArrowButtonTMouseOver, x, y, w, h, null);
				} else {
					graphics.drawImage(vScrollArrowButtonBMouseOver, x, y, w, h, null);
				}
			} else if ((componentState & SynthConstants.DISABLED) != 0) {
				if (b_y <= sl_y) {
					graphics.drawImage(vScrollArrowButtonTDisabled, x, y, w, h, null);
				} else {
					graphics.drawImage(vScrollArrowButtonBDisabled, x, y, w, h, null);
				}
			} else {
				if (b_y <= sl_y) {
					graphics.drawImage(vScrollArrowButtonT, x, y, w, h, null);
				} else {
					graphics.drawImage(vScrollArrowButtonB, x, y, w, h, null);
				}
			}
		}
	}

}
