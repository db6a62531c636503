/*
 * Label background painter that fills nothing itself. When the label sits directly inside a
 * JComboBox, it installs a CustomListCellRenderer on that combo box.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.CustomListCellRenderer;

import java.awt.Graphics;

import javax.swing.JComboBox;
import javax.swing.plaf.synth.SynthContext;

class LabelPainter extends DefaultPainter {
	@Override
	public void paintLabelBackground( SynthContext context, Graphics g, int x, int y, int w, int h )
	{
		int state = context.getComponentState();
		// labels inside a combo box get the custom list renderer
		if( context.getComponent().getParent() instanceof JComboBox )
			((JComboBox)context.getComponent().getParent()).setRenderer( new CustomListCellRenderer() );
	}

}
