package com.peldavia.phonepad.gui.ui.skin;

import com.peldavia.phonepad.gui.ui.skin.style.ButtonSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.ComboBoxSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.DefaultSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.FileChooserSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.LabelSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.MenuSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.OptionTreeSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.PanelSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.PopupMenuSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.ProgressBarSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.ScrollBarSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.SeparatorSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.SliderSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.SmallWidgetSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.SpinnerSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.SplitPaneSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.TabbedPaneSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.TableHeaderSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.TableSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.TreeCellSynthStyle;
import com.peldavia.phonepad.gui.ui.skin.style.ViewportSynthStyle;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthStyle;
import javax.swing.plaf.synth.SynthStyleFactory;

/**
 * Gives each Synth region the skin style that paints it. Styles are built on first use and shared
 * by every factory, since the program installs a new factory each time it returns to the skin.
 */
public class CustomSynthStyleFactory extends SynthStyleFactory {
	private static final Map styles = new HashMap();

	@Override
	public SynthStyle getStyle(JComponent c, Region id) {
		synchronized (styles) {
			SynthStyle style = (SynthStyle) styles.get(id);
			if (style == null) {
				style = createStyle(id);
				styles.put(id, style);
			}
			return style;
		}
	}

	private SynthStyle createStyle(Region id) {
		if (id == Region.BUTTON || id == Region.ARROW_BUTTON || id == Region.TOGGLE_BUTTON)
			return new ButtonSynthStyle();
		if (id == Region.COMBO_BOX || id == Region.LIST)
			return new ComboBoxSynthStyle();
		if (id == Region.FILE_CHOOSER)
			return new FileChooserSynthStyle();
		if (id == Region.LABEL)
			return new LabelSynthStyle();
		if (id == Region.MENU_BAR || id == Region.MENU || id == Region.MENU_ITEM
				|| id == Region.RADIO_BUTTON_MENU_ITEM || id == Region.CHECK_BOX_MENU_ITEM)
			return new MenuSynthStyle();
		if (id == Region.PANEL || id == Region.SCROLL_PANE)
			return new PanelSynthStyle();
		if (id == Region.POPUP_MENU)
			return new PopupMenuSynthStyle();
		if (id == Region.PROGRESS_BAR)
			return new ProgressBarSynthStyle();
		if (id == Region.SCROLL_BAR || id == Region.SCROLL_BAR_THUMB || id == Region.SCROLL_BAR_TRACK)
			return new ScrollBarSynthStyle();
		if (id == Region.SEPARATOR || id == Region.POPUP_MENU_SEPARATOR)
			return new SeparatorSynthStyle();
		if (id == Region.SLIDER || id == Region.SLIDER_THUMB || id == Region.SLIDER_TRACK)
			return new SliderSynthStyle();
		if (id == Region.CHECK_BOX || id == Region.RADIO_BUTTON || id == Region.TEXT_FIELD
				|| id == Region.PASSWORD_FIELD || id == Region.FORMATTED_TEXT_FIELD || id == Region.TEXT_AREA
				|| id == Region.TEXT_PANE || id == Region.EDITOR_PANE)
			return new SmallWidgetSynthStyle();
		if (id == Region.SPINNER)
			return new SpinnerSynthStyle();
		if (id == Region.SPLIT_PANE || id == Region.SPLIT_PANE_DIVIDER)
			return new SplitPaneSynthStyle();
		if (id == Region.TABBED_PANE || id == Region.TABBED_PANE_CONTENT || id == Region.TABBED_PANE_TAB
				|| id == Region.TABBED_PANE_TAB_AREA)
			return new TabbedPaneSynthStyle();
		if (id == Region.TABLE_HEADER)
			return new TableHeaderSynthStyle();
		if (id == Region.TABLE)
			return new TableSynthStyle();
		if (id == Region.TREE)
			return new OptionTreeSynthStyle();
		if (id == Region.TREE_CELL)
			return new TreeCellSynthStyle();
		if (id == Region.VIEWPORT)
			return new ViewportSynthStyle();
		return new DefaultSynthStyle();
	}
}
