/*
 * Fills the split pane and its divider with the inherited contentPanel image. The border image is
 * loaded once in the constructor.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.plaf.synth.SynthContext;

/**
 * 分割面板的painter
 */
class SplitPanePainter extends DefaultPainter {
	Image border = null;
	
	public SplitPanePainter(){
		border = ImageResManager.getInstance().buttonImageResource.getImageResource("splitPanel/splitPanelBorder");
	}
	
	@Override
	public void paintSplitPaneBackground(SynthContext sc, Graphics g, int x, int y, int w, int h){
		// Draws from 0,0 rather than x,y, so the image covers w by h from the graphics origin
		// whatever offsets are passed in.
		g.drawImage(contentPanel, 0, 0, w, h, null);
	}
	@Override
	public void paintSplitPaneDividerBackground(SynthContext sc, Graphics g, int x, int y, int w, int h){
		g.drawImage(contentPanel, 0, 0, w, h, null);
	}
}
