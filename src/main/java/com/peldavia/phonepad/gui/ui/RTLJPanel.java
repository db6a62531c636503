package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.IdsLayoutStyleRTLImpl;

import java.awt.ComponentOrientation;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * Panel whose orientation follows the configured layout style, set at the end of every
 * constructor. It can paint a background image under its children; the display mode is
 * "Tiled" (repeated over the panel), "Scaled" (stretched to the panel), "Centered" (centred)
 * or anything else (drawn once at the top left corner).
 */
public class RTLJPanel extends JPanel implements IdsLayoutStyleRTLImpl {

	private Image backgroundImage;
	private String imageDisplayMode = "";

	public RTLJPanel() {
		super();
		idsLayoutStyleRTL();
	}

	public RTLJPanel(LayoutManager layout) {
		super(layout);
		idsLayoutStyleRTL();
	}

	public void setBackgroundImage(Image image) {
		this.backgroundImage = image;
		repaint();
	}

	public void setImageDisplayMode(String mode) {
		this.imageDisplayMode = mode == null ? "" : mode.trim();
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (backgroundImage == null) {
			return;
		}
		int iw = backgroundImage.getWidth(this);
		int ih = backgroundImage.getHeight(this);
		if (iw <= 0 || ih <= 0) {
			return;
		}
		int w = getWidth();
		int h = getHeight();
		if ("Tiled".equalsIgnoreCase(imageDisplayMode)) {
			for (int y = 0; y < h; y += ih) {
				for (int x = 0; x < w; x += iw) {
					g.drawImage(backgroundImage, x, y, this);
				}
			}
		} else if ("Scaled".equalsIgnoreCase(imageDisplayMode)) {
			g.drawImage(backgroundImage, 0, 0, w, h, this);
		} else if ("Centered".equalsIgnoreCase(imageDisplayMode)) {
			g.drawImage(backgroundImage, (w - iw) / 2, (h - ih) / 2, this);
		} else {
			g.drawImage(backgroundImage, 0, 0, this);
		}
	}

	/**
	 * A case-insensitive match on "LTR" keeps left-to-right; any other value, null included,
	 * switches to right-to-left. A missing language bean leaves the orientation alone.
	 */
	public void idsLayoutStyleRTL() {
		LanguageBean languageBean = CustomizeInit.getLanguageBean();
		if (languageBean != null) {
			if ("LTR".equalsIgnoreCase(languageBean.getapplication_layout_style())) {
				applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
}
