/*
 * Paints skinned backgrounds for panels and scroll panes in the Synth look and feel. The image is
 * chosen by the component's name, then its border type, then its opacity. Images and the title
 * colour are loaded once in the constructor and reused for every paint. Named frame areas get one
 * stretched image. Panels with a TitledBorder get the content image and a hand-drawn frame with a
 * gap for the title. Other panels get the content image, and a LineBorder on them is swapped for a
 * PanelBorder.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.skin.ColorReader;
import com.peldavia.phonepad.gui.ui.skin.ImageResManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.synth.SynthContext;

class PanelPainter extends DefaultPainter {

	Image statusBar = null;
	Image toolbarBG = null;
	Image treeBorder = null;
	Image menubarBG = null;
	Color titleBorderColor = null;

	public PanelPainter() {
		menubarBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarBG");
		statusBar = ImageResManager.getInstance().statusImageResource.getImageResource("panel/statusBar");
		toolbarBG = ImageResManager.getInstance().toolbarImageResource.getImageResource("panel/toolbarBG");
		treeBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("panel/treeBorder");
		titleBorderColor = ColorReader.getColorManagerInit().getColor("titleBorder", "foreground");
	}

	@Override
	public void paintPanelBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		// Names are matched case-insensitively, and a null name goes straight to the border
		// checks. Each matched name draws one image stretched over the whole area and returns.
		String name = context.getComponent().getName();
		if (name != null) {
			if (name.equalsIgnoreCase("frame_status_bar_name")) {
				g.drawImage(statusBar, x, y, w, h, null);
				return;
			} else if (name.equalsIgnoreCase("frame_content_name")) {
				g.drawImage(contentPanel, x, y, w, h, null);
				return;
			} else if (name.equalsIgnoreCase("frame_tool_bar_name")) {
				g.drawImage(toolbarBG, x, y, w, h, null);
				return;
			} else if (name.equalsIgnoreCase("frame_menu_bar_name")) {
				g.drawImage(menubarBG, x, y, w, h, null);
				return;
			}
		}
		if (context.getComponent().getBorder() instanceof TitledBorder) {
			TitledBorder border = (TitledBorder) context.getComponent().getBorder();
			// The title colour is set again on every paint, so a colour set on this border
			// elsewhere is overwritten.
			border.setTitleColor(titleBorderColor);

			LanguageBean languageBean = CustomizeInit.getLanguageBean();

			int width = SwingUtilities.computeStringWidth(g.getFontMetrics(), border.getTitle());
			g.drawImage(contentPanel, 0, 0, w, h, null);

			// y2 is the top line's offset and x2 the length of the short segment before the title
			// gap. Example with w 200 and a title 50 wide: the left-to-right branch draws 0 to 7
			// and 57 to 200, leaving 7 to 57 open; the other branch draws 193 to 200 and 0 to 143.
			int y2 = 8;
			int x2 = 7;
			// the top line leaves a gap for the title text on the side given by the layout direction
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {

				g.drawImage(treeBorder, 0, y2, x2, 1, null);
				g.drawImage(treeBorder, x2 + width, y2, w - width - x2, 1, null);
				g.drawImage(treeBorder, 0, y2, 1, h, null);
				g.drawImage(treeBorder, w - 1, y2, 1, h, null);
				g.drawImage(treeBorder, 0, h - 1, w, 1, null);
			} else {
				g.drawImage(treeBorder, w - x2, y2, x2, 1, null);
				g.drawImage(treeBorder, 0, y2, w - width - x2, 1, null);
				g.drawImage(treeBorder, 0, y2, 1, h, null);
				g.drawImage(treeBorder, w - 1, y2, 1, h, null);
				g.drawImage(treeBorder, 0, h - 1, w, 1, null);
			}
		} else {
			if (context.getComponent().isOpaque()) {
				g.drawImage(contentPanel, x, y, w, h, null);
			} else {
				g.drawImage(null, x, y, w, h, null);
			}
			// After the swap this check fails on later paints, so each component's LineBorder is
			// replaced only once.
			if(context.getComponent().getBorder() instanceof LineBorder ){
				context.getComponent().setBorder(new PanelBorder());
			}
		}
	}

	@Override
	public void paintPanelBorder(SynthContext context, Graphics g, int x, int y, int w, int h) {
		// Draws nothing and only turns on antialiasing in g; the cast throws ClassCastException if
		// g is not a Graphics2D.
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
	}

	@Override
	public void paintScrollPaneBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
		// The content image fills from the origin, then treeBorder is stretched into four
		// one-pixel lines framing x,y; PanelSynthStyle gives scroll panes one-pixel insets to
		// match this frame.
		g.drawImage(contentPanel, 0, 0, w, h, null);
		g.drawImage(treeBorder, x, y, 1, h, null);
		g.drawImage(treeBorder, x, y, w, 1, null);
		g.drawImage(treeBorder, x + w - 1, y, 1, h, null);
		g.drawImage(treeBorder, x, y + h - 1, w, 1, null);
		if(context.getComponent().getBorder() instanceof LineBorder ){
			context.getComponent().setBorder(new PanelBorder());
		}
	}
}
