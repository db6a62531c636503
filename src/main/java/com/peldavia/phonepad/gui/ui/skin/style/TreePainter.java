/*
 * Paints a tree's background by stretching one image, loaded once in the constructor, over the
 * whole paint area. The image is drawn at 0,0 with size w by h, so the incoming x and y do not
 * move it.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JTree;
import javax.swing.plaf.synth.SynthContext;

class TreePainter extends DefaultPainter {
	LanguageBean lb = CustomizeInit.getLanguageBean();

	Image treebackground = null;
	public TreePainter() {
		treebackground = ImageResManager.getInstance().buttonImageResource.getImageResource("tree/treebackground");
	}

	@Override
	public void paintTreeBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		
		JTree tree = (JTree) context.getComponent();
		
		String panelName = tree.getName() ;

		g.drawImage(treebackground, 0, 0, w, h, null);
	}
	
}
