/*
 * Paints scroll bar tracks and thumbs from skin images loaded once in the constructor, with
 * horizontal and vertical sets and hover variants. The track is one stretched image chosen by
 * orientation. A thumb is two fixed end caps around a stretched middle. It is drawn only for bars
 * inside a JScrollPane whose policy for that direction is not the never-show one.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

class ScrollBarPainter extends DefaultPainter {

	Image hscrollBar = null;
	Image hScrollBarThumbL = null;
	Image hScrollBarThumbM = null;
	Image hScrollBarThumbR = null;

	Image hScrollBarThumbLMouseOver = null;
	Image hScrollBarThumbMMouseOver = null;
	Image hScrollBarThumbRMouseOver = null;

	Image vscrollBar = null;
	Image vScrollBarThumbT = null;
	Image vScrollBarThumbM = null;
	Image vScrollBarThumbB = null;

	Image vScrollBarThumbTMouseOver = null;
	Image vScrollBarThumbMMouseOver = null;
	Image vScrollBarThumbBMouseOver = null;

	public ScrollBarPainter() {
		hscrollBar = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/hscrollBar");
		hScrollBarThumbL = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/hScrollBarThumbL");
		hScrollBarThumbM = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/hScrollBarThumbM");
		hScrollBarThumbR = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/hScrollBarThumbR");
		hScrollBarThumbLMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/hScrollBarThumbLMouseOver");
		hScrollBarThumbMMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/hScrollBarThumbMMouseOver");
		hScrollBarThumbRMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/hScrollBarThumbRMouseOver");
		vscrollBar = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/vscrollBar");
		vScrollBarThumbT = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/vScrollBarThumbT");
		vScrollBarThumbM = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/vScrollBarThumbM");
		vScrollBarThumbB = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/vScrollBarThumbB");
		vScrollBarThumbTMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/vScrollBarThumbTMouseOver");
		vScrollBarThumbMMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/vScrollBarThumbMMouseOver");
		vScrollBarThumbBMouseOver = ImageResManager.getInstance().buttonImageResource.getImageResource("scrollBar/vScrollBarThumbBMouseOver");
	}

	/**
	 * Draws nothing; the bar's visible ground comes from the track image.
	 */
	@Override
	public void paintScrollBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
	}

	@Override
	public void paintScrollBarThumbBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
		// MOUSE_OVER is tested ahead of DISABLED below, so a bar with both state bits set gets the
		// hover images.
		int state = context.getComponentState();
		// Only scroll bars whose parent is a JScrollPane are drawn.
		if (!(context.getComponent() instanceof JScrollBar)
				|| !(context.getComponent().getParent() instanceof JScrollPane)) {
			return;
		}
		JScrollPane pane = (JScrollPane) context.getComponent().getParent();
		int hscrollBarState = pane.getHorizontalScrollBarPolicy();
		int vscrollBarState = pane.getVerticalScrollBarPolicy();
		JScrollBar hscrollbar = (JScrollBar) context.getComponent();
		// 31 is HORIZONTAL_SCROLLBAR_NEVER
		if (hscrollBarState == 31) {
		} else if (orientation == JScrollBar.HORIZONTAL) {
			// Hover example with w 40: caps 2 wide at x and x+38, middle 36 wide from x+2.
			if ((state & SynthConstants.MOUSE_OVER) != 0) {
				g.drawImage(hScrollBarThumbLMouseOver, x, y, 2, h, null);
				g.drawImage(hScrollBarThumbMMouseOver, x + 2, y, w - 4, h, null);
				g.drawImage(hScrollBarThumbRMouseOver, x + w - 2, y, 2, h, null);
			} else if ((state & SynthConstants.DISABLED) != 0) {
				g.drawImage(null, x, y, w, h, null);
			} else {
				// Example with w 40: left cap 1 wide at x, middle 37 wide from x+1, right cap 2
				// wide at x+38, so the middle meets the right cap without overlap.
				g.drawImage(hScrollBarThumbL, x, y, 1, h, null);
				g.drawImage(hScrollBarThumbM, x + 1, y, w - 3, h, null);
				g.drawImage(hScrollBarThumbR, x + w - 2, y, 2, h, null);
			}
			// This return keeps a horizontal thumb out of the vertical section. When the
			// horizontal policy is never-show, a horizontal thumb skips this branch and reaches
			// the vertical section, where the orientation test fails and nothing is drawn.
			return;
		}

		// 21 is VERTICAL_SCROLLBAR_NEVER
		if (vscrollBarState == 21) {
		} else if (orientation == JScrollBar.VERTICAL) {
			// Same three-piece layout turned sideways: caps 2 high at y and y+h-2, middle h-4
			// high. Unlike the horizontal thumb, normal and hover use the same sizes.
			if ((state & SynthConstants.MOUSE_OVER) != 0) {
				g.drawImage(vScrollBarThumbTMouseOver, x, y, w, 2, null);
				g.drawImage(vScrollBarThumbMMouseOver, x, y + 2, w, h - 4, null);
				g.drawImage(vScrollBarThumbBMouseOver, x, y + h - 2, w, 2, null);
			} else if ((state & SynthConstants.DISABLED) != 0) {
				g.drawImage(null, x, y, w, h, null);
			} else {
				g.drawImage(vScrollBarThumbT, x, y, w, 2, null);
				g.drawImage(vScrollBarThumbM, x, y + 2, w, h - 4, null);
				g.drawImage(vScrollBarThumbB, x, y + h - 2, w, 2, null);
			}
		}
	}

	@Override
	public void paintScrollBarTrackBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		// Each orientation uses its own track image.
		if (context.getComponent() instanceof JScrollBar
				&& ((JScrollBar) context.getComponent()).getOrientation() == JScrollBar.HORIZONTAL) {
			g.drawImage(hscrollBar, x, y, w, h, null);
		} else {
			// Any component that is not a horizontal JScrollBar, including one that is not a
			// JScrollBar at all, gets the vertical track image.
			g.drawImage(vscrollBar, x, y, w, h, null);
		}
	}
}
