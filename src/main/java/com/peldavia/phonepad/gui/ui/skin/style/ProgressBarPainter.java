/*
 * Paints a skinned progress bar from six images loaded once in the constructor: a stretched
 * centre, four one-pixel edges and a fill image. Both background overloads draw the same frame and
 * both foreground methods draw the same fill, so the orientation argument never changes what is
 * drawn.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.plaf.synth.SynthContext;

class ProgressBarPainter extends DefaultPainter {

	Image progressBackground = null;
	Image progressBackgroundL = null;
	Image progressBackgroundR = null;
	Image progressBackgroundT = null;
	Image progressBackgroundB = null;
	Image progressImage = null;

	public ProgressBarPainter() {
		progressBackground = ImageResManager.getInstance().buttonImageResource.getImageResource("progress/progressBackground");
		progressBackgroundL = ImageResManager.getInstance().buttonImageResource.getImageResource("progress/progressBackgroundL");
		progressBackgroundR = ImageResManager.getInstance().buttonImageResource.getImageResource("progress/progressBackgroundR");
		progressBackgroundT = ImageResManager.getInstance().buttonImageResource.getImageResource("progress/progressBackgroundT");
		progressBackgroundB = ImageResManager.getInstance().buttonImageResource.getImageResource("progress/progressBackgroundB");
		progressImage = ImageResManager.getInstance().buttonImageResource.getImageResource("progress/progressImage");
	}

	@Override
	public void paintProgressBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		// Example with w 100, h 10: centre at x+1,y+1 sized 98 by 8; left and right edges at x and
		// x+99 sized 1 by 8; top and bottom at y and y+9 sized 98 by 1. The four corner pixels are
		// left unpainted.
		g.drawImage(progressBackground, x + 1, y + 1, w - 2, h - 2, null);
		g.drawImage(progressBackgroundL, x, y + 1, 1, h - 2, null);
		g.drawImage(progressBackgroundR, x + w - 1, y + 1, 1, h - 2, null);
		g.drawImage(progressBackgroundT, x + 1, y, w - 2, 1, null);
		g.drawImage(progressBackgroundB, x + 1, y + h - 1, w - 2, 1, null);
	}

	@Override
	public void paintProgressBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
		g.drawImage(progressBackground, x + 1, y + 1, w - 2, h - 2, null);
		g.drawImage(progressBackgroundL, x, y + 1, 1, h - 2, null);
		g.drawImage(progressBackgroundR, x + w - 1, y + 1, 1, h - 2, null);
		g.drawImage(progressBackgroundT, x + 1, y, w - 2, 1, null);
		g.drawImage(progressBackgroundB, x + 1, y + h - 1, w - 2, 1, null);
	}

	@Override
	public void paintProgressBarForeground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation) {
		// The fill image is stretched over the given area, inset by one pixel on each side.
		g.drawImage(progressImage, x + 1, y + 1, w - 2, h - 2, null);
	}

	public void paintProgressBarForeground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		g.drawImage(progressImage, x + 1, y + 1, w - 2, h - 2, null);
	}

}
