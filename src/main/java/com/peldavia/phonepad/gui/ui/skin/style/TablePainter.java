/*
 * Paints a table's background from the inherited content image and, as a side effect of painting,
 * sets the column resize mode: three or fewer columns stretch to fit the table, and more columns
 * keep their own widths.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.plaf.synth.SynthContext;

class TablePainter extends DefaultPainter
{
	public TablePainter()
	{
		super();
	}
	@Override
	public void paintTableBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
	{
		g.drawImage(contentPanel, 0, 0, w, h, null);
		JTable table = (JTable)context.getComponent();
		if(table.getColumnCount()<=3)
		{
			// Changing the mode makes JTable resize and repaint, so it is set only when it
			// differs; otherwise every paint would ask for another.
			if(table.getAutoResizeMode() != JTable.AUTO_RESIZE_ALL_COLUMNS)
			table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		}else
		{
			if(table.getAutoResizeMode()!= JTable.AUTO_RESIZE_OFF)
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		}

	}

}
