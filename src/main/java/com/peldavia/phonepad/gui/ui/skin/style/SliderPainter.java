/*
 * Paints a slider as a thin skinned bar over a full-area fill, with a small fixed-size thumb
 * image. The six images are loaded once in the constructor from the button image resource. Both
 * background overloads run the same geometry, so oriented and plain paint calls look identical.
 * The track method draws nothing, which leaves the bar from the background pass as the only
 * visible track.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.plaf.synth.SynthContext;

/**
 * 滑动条painter
 */
class SliderPainter extends DefaultPainter {
	/**
	 * Bar pieces: left and right are one-pixel end caps, center fills the body, and top and bottom
	 * are one-pixel edge lines laid over the center.
	 */
	Image sliderBGLeft = null;
	Image sliderBGRight = null;
	Image sliderBGCenter = null;
	Image sliderBGTop = null;
	Image sliderBGBottom = null;
	Image sliderThumb = null;
	
	public SliderPainter(){
		sliderBGLeft = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderBGLeft");
		sliderBGRight = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderBGRight");
		sliderBGCenter = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderBGCenter");
		sliderBGTop = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderBGTop");
		sliderBGBottom = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderBGBottom");
		sliderThumb = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderThumb");
	}
	
	@Override
	public void paintSliderBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h, int direction) {
		// Bar is 6 px tall, inset 2 px from each side and 8 px from the top; for x=0, y=0, w=100
		// it spans x 2..97 and y 8..13, with caps at x=2 and x=97.
		int height = 6;
		int width = w - 4;
		int modifyX = 2;
		int modifyY = 8;
		// The full-area fill goes first so every bar piece drawn after it lands on top.
		g.drawImage(contentPanel, x, y, w, h, null);
		
		g.drawImage(sliderBGLeft, x + modifyX, y + modifyY + 1, 1, height - 2, null);
		g.drawImage(sliderBGRight, x + modifyX + width - 1, y + modifyY + 1, 1, height - 2, null);
		// Center is height-1 (5 px) tall, so the bottom line one row below closes the bar; the top
		// line then overwrites the center's first row.
		g.drawImage(sliderBGCenter, x + modifyX + 1, y + modifyY, width - 2, height - 1, null);
		g.drawImage(sliderBGTop, x + modifyX + 1, y + modifyY, width - 2, 1, null);
		g.drawImage(sliderBGBottom, x + modifyX + 1, y + modifyY + height - 1, width - 2, 1, null);
	}

	@Override
	public void paintSliderBackground(SynthContext sc, Graphics g, int x, int y, int w,
			int h) {
		// Same layout as the directional overload; a change to one must be copied to the other.
		int height = 6;
		int width = w - 4;
		int modifyX = 2;
		int modifyY = 8;
		g.drawImage(contentPanel, x, y, w, h, null);
		
		g.drawImage(sliderBGLeft, x + modifyX, y + modifyY + 1, 1, height - 2, null);
		g.drawImage(sliderBGRight, x + modifyX + width - 1, y + modifyY + 1, 1, height - 2, null);
		g.drawImage(sliderBGCenter, x + modifyX + 1, y + modifyY, width - 2, height - 1, null);
		g.drawImage(sliderBGTop, x + modifyX + 1, y + modifyY, width - 2, 1, null);
		g.drawImage(sliderBGBottom, x + modifyX + 1, y + modifyY + height - 1, width - 2, 1, null);
	}

	@Override
	public void paintSliderThumbBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h, int direction) {
		// The thumb is always drawn 4 by 11 at the thumb origin raised 6 px, ignoring the w and h
		// passed in.
		g.drawImage(sliderThumb, x, y - 6, 4, 11, null);
	}

	/**
	 * Draws nothing, so the track area shows only what the background pass painted.
	 */
	@Override
	public void paintSliderTrackBackground(SynthContext sc, Graphics g, int x,
			int y, int w, int h) {
		
	}
	
	
}
