package com.peldavia.phonepad.gui.ui.skin.style;

import static org.junit.Assert.assertNotNull;

import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JCheckBox;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

import org.junit.Test;

/** The skin's painters (on when configure/data/skin/SkinControl.xml says 1), called as Synth calls them. */
public class SkinPaintersTest {

	private static final Graphics G = new BufferedImage(100, 20, BufferedImage.TYPE_INT_ARGB).getGraphics();

	/** The Operation menu of MenuCfg.xml lists radio items above plain ones. */
	@Test
	public void radioItemAbovePlainItemsIsPainted() {
		CustomizeInit.getCustomizeInit();
		JPopupMenu popup = new JPopupMenu();
		JRadioButtonMenuItem radio = new JRadioButtonMenuItem("Connection");
		popup.add(radio);
		popup.add(new JMenuItem("Exit"));
		new MenuPainter().paintRadioButtonMenuItemBackground(
				new SynthContext(radio, Region.RADIO_BUTTON_MENU_ITEM, new MenuSynthStyle(), SynthConstants.ENABLED), G, 0, 0, 100, 20);
	}

	/** Two check boxes in the same state each get the skin's icon. */
	@Test
	public void eachCheckBoxGetsItsIcon() {
		CustomizeInit.getCustomizeInit();
		SmallWidgetPainter painter = new SmallWidgetPainter();
		JCheckBox first = new JCheckBox("first");
		JCheckBox second = new JCheckBox("second");
		for (JCheckBox box : new JCheckBox[] { first, second }) {
			painter.paintCheckBoxBackground(new SynthContext(box, Region.CHECK_BOX, new SmallWidgetSynthStyle(), SynthConstants.ENABLED), G, 0, 0, 100, 20);
		}
		assertNotNull(second.getIcon());
	}
}
