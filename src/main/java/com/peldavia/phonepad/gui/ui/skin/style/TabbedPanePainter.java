/*
 * Draws a tabbed pane's whole tab strip and content frame from image slices inside the
 * content-background callback, and leaves the other tabbed-pane callbacks empty. Each tab is sized
 * from its title width and drawn as a left cap, a stretched middle and a right cap, with the title
 * painted over it; the selected tab is taller than the others. The layout style from the language
 * bean decides whether tabs run from the left edge or are pushed against the right edge. After the
 * strip, the area beside and below it is filled and a one-pixel border is drawn around the
 * content.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.skin.ImageResManager;
import com.peldavia.phonepad.gui.ui.skin.ImageResource;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.synth.SynthContext;

class TabbedPanePainter extends DefaultPainter
{
	Image	tabbedPaneTabT	= null;
	Image	tabbedPaneTabTL	= null;
	Image	tabbedPaneTabTR	= null;
	Image	tabbedPaneTabL	= null;
	Image	tabbedPaneTab	= null;
	Image	tabbedPaneTabB	= null;
	Image	tabbedPaneTabR	= null;
	Image	tabbedPaneTabSelectedT	= null;

	Image	tabbedPaneTabSelectedL	= null;
	Image	tabbedPaneTabSelected	= null;
	Image	tabbedPaneTabSelectedB	= null;
	Image	tabbedPaneTabSelectedR	= null;
	Image	tabbedPaneBorder	= null;
	Graphics	g=null;

	public TabbedPanePainter()
	{
		tabbedPaneTabL= ImageResManager.getInstance().buttonImageResource.getImageResource("tabbedPane/tabbedPaneTabL");
		tabbedPaneTab = ImageResManager.getInstance().buttonImageResource.getImageResource("tabbedPane/tabbedPaneTab");
		tabbedPaneTabR= ImageResManager.getInstance().buttonImageResource.getImageResource("tabbedPane/tabbedPaneTabR");
		tabbedPaneTabSelectedL= ImageResManager.getInstance().buttonImageResource.getImageResource("tabbedPane/tabbedPaneTabSelectedL");
		tabbedPaneTabSelected= ImageResManager.getInstance().buttonImageResource.getImageResource("tabbedPane/tabbedPaneTabSelected");
		tabbedPaneTabSelectedR= ImageResManager.getInstance().buttonImageResource.getImageResource("tabbedPane/tabbedPaneTabSelectedR");
		
		tabbedPaneBorder= ImageResManager.getInstance().buttonImageResource.getImageResource("tabbedPane/tabbedPaneBorder");

	}
	/**
	 * Empty: tab imagery is painted from paintTabbedPaneContentBackground instead.
	 */
	@Override
	public void paintTabbedPaneTabBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int tabIndex)
	{
	}
	@Override
	public void paintTabbedPaneContentBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
	{
		JTabbedPane panel = (JTabbedPane) context.getComponent();
		int tabCount= panel.getTabCount();
		// Tab row geometry: selected tabs span y 0 to 24, while unselected ones start at y 3 and
		// are syMax-1 = 21 pixels tall, so they sit lower.
		int height = 24;
		int syMax = 22;
		int step=0;
		String title=null;
		int temp_w = 0;
		int tabX = 0;
		// Fills the whole component with the inherited content image before any tab is drawn over
		// it.
		g.drawImage(contentPanel, 0, 0, w, h, null);
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		if("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())){
			for (int i = 0; i < tabCount; i++)
			{
				title= panel.getTitleAt(i);
				// Tab width is the title width plus 12. A 40-pixel title gives step 52: a 2 px
				// left cap at tabX, a 48 px middle at tabX+2 and a 2 px right cap at tabX+50, and
				// the next tab starts at tabX+54.
				step= SwingUtilities.computeStringWidth(g.getFontMetrics(), title)+12;
				if(i==panel.getSelectedIndex()){
					g.setColor(ImageResource.defaultForeground);
					g.drawImage(tabbedPaneTabSelectedL, tabX, 0, 2, height, null);
					g.drawImage(tabbedPaneTabSelected, tabX+2, 0, step-4, height, null);
					g.drawImage(tabbedPaneTabSelectedR, tabX+step-2, 0, 2, height, null);
					g.drawString(title,tabX+5, 17);
					tabX=tabX+step+2;
				}else{
					g.setColor(ImageResource.selectionForeground);
					g.drawImage(tabbedPaneTabL, tabX, 3, 2,syMax-1 , null);
					g.drawImage(tabbedPaneTab, tabX+2, 3, step-4, syMax-1, null);
					g.drawImage(tabbedPaneTabR, tabX+step-2, 3, 2, syMax-1, null);
					g.drawString(title,tabX+5, 18);
					tabX=tabX+step+2;
				}
				// tabX has already advanced, so tabX-2 is the 2-pixel gap after this tab; the
				// bottom border is drawn under the gaps only, not under the tabs.
				g.drawImage(tabbedPaneBorder, tabX-2, height-1, 2, 1, null);
			}
			// Continues the bottom border from the last gap to the right edge.
			g.drawImage(tabbedPaneBorder, tabX-2, height-1, w-tabX+2, 1, null);
		}else{
			// right-to-left: the tabs are aligned to the right edge
			for (int i = 0; i < tabCount; i++)
			{
				title= panel.getTitleAt(i);
				step= SwingUtilities.computeStringWidth(g.getFontMetrics(), title)+12;
				temp_w+=step;
			}
			// A lone tab is always drawn with the selected images, whatever the selected index.
			if(tabCount==1){
				tabX=tabX+(w-temp_w); 
				g.setColor(ImageResource.defaultForeground);
				g.drawImage(tabbedPaneTabSelectedL, tabX, 0, 2, height, null);
				g.drawImage(tabbedPaneTabSelected, tabX+2, 0, step-4, height, null);
				g.drawImage(tabbedPaneTabSelectedR, tabX+step-2, 0, 2, height, null);
				g.drawString(title,tabX+5, 17);
				tabX=tabX+step+2; 
				if("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style()))
					g.drawImage(tabbedPaneBorder, tabX-2, height-1, w-tabX+2, 1, null);
				else
					g.drawImage(tabbedPaneBorder, x, height-1, w-temp_w, 1, null);
			}else{
				// The row starts at w minus the summed widths minus the 2-pixel gaps between tabs.
				tabX=tabX+(w-temp_w-2*(tabCount-1));
				// With w 300 and steps 52 and 60, temp_w is 112 and the row starts at 186. The
				// tabs cover 186-238 and 240-300, leaving tabX at 302.
				for (int i = 0; i < tabCount; i++)
				{
					title= panel.getTitleAt(i);
					step= SwingUtilities.computeStringWidth(g.getFontMetrics(), title)+12;
					// In this branch the unselected tabs use the lower tabbedPaneTab images and the
					// selected tab uses the raised images, as in the left-to-right branch.
					if(i!=panel.getSelectedIndex()){
						g.setColor(ImageResource.selectionForeground);
						g.drawImage(tabbedPaneTabL, tabX, 3, 2,syMax-1 , null);
						g.drawImage(tabbedPaneTab, tabX+2, 3, step-4, syMax-1, null);
						g.drawImage(tabbedPaneTabR, tabX+step-2, 3, 2, syMax-1, null);
						g.drawString(title,tabX+5, 18);
						tabX=tabX+step+2;
					}else{
						g.setColor(ImageResource.defaultForeground);
						g.drawImage(tabbedPaneTabSelectedL, tabX, 0, 2, height, null);
						g.drawImage(tabbedPaneTabSelected, tabX+2, 0, step-4, height, null);
						g.drawImage(tabbedPaneTabSelectedR, tabX+step-2, 0, 2, height, null);
						g.drawString(title,tabX+5, 17);
						tabX=tabX+step+2;
					}
					g.drawImage(tabbedPaneBorder, tabX-2, height-1, 2, 1, null);
				}
			}
			// Draws the bottom border from x across the empty space left of the right-aligned row;
			// for one tab the width is w-temp_w, the same span as the line drawn just above.
			g.drawImage(tabbedPaneBorder, x, height-1, w-temp_w-2*(tabCount-1), 1, null);
		}
		// Fills the space above the border to the right of the last tab. In the right-to-left case
		// tabX-2 equals w, so the width is 0.
		g.drawImage(contentPanel, tabX-2, 0, w-tabX+2, syMax, null);
		
		// Fills the content area below the tab row, starting 2 pixels in from the left.
		g.drawImage(contentPanel, 2, height, w-3, h+3, null);
		
		// Left, bottom and right one-pixel frame lines around the content area, drawn by
		// stretching the border slice.
		g.drawImage(tabbedPaneBorder, 0, height, 1, y+h, null);
		g.drawImage(tabbedPaneBorder, x, y+h-1, x+w-1, 1, null);
		
		g.drawImage(tabbedPaneBorder, x+w-1,height, 1, y+h, null);
	}
	@Override
	public void paintTabbedPaneTabAreaBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int tabIndex)
	{
	}
	@Override
	public void paintTabbedPaneBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
	{

	}

}
