/*
 * Styles table headers through the paint callback rather than by drawing. On each background paint
 * it sets the header's text color and installs a CustomTableCellRenderer built from three header
 * image slices and that color.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ColorReader;
import com.peldavia.phonepad.gui.ui.skin.CustomTableCellRenderer;
import com.peldavia.phonepad.gui.ui.skin.ImageResManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.plaf.synth.SynthContext;
import javax.swing.table.JTableHeader;

class TableHeaderPainter extends DefaultPainter
{
	CustomTableCellRenderer	tableCellRenderer	= null;
	CustomTableCellRenderer	tableCellRendererSelected	= null;
	CustomTableCellRenderer	tableCellRendererMouseOver	= null;
	Color	tableHeaderTextColor= null;
	Image tableHeader= null;
	Image tableHeaderTopLine=null;
	Image tableHeaderSep=null;
	public TableHeaderPainter()
	{
		this.tableHeader = ImageResManager.getInstance().buttonImageResource.getImageResource("tableHeader/tableHeader");
		this.tableHeaderTopLine= ImageResManager.getInstance().buttonImageResource.getImageResource("tableHeader/tableHeaderTopLine");
		this.tableHeaderSep= ImageResManager.getInstance().buttonImageResource.getImageResource("tableHeader/tableHeaderSep");
		tableHeaderTextColor= ColorReader.getColorManagerInit().getColor("tableHeader","foreground");

	}

	@Override
	public void paintTableHeaderBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
	{
		if (context.getComponent() instanceof JTableHeader)
		{

			JTableHeader profileTableHeader = (JTableHeader) context.getComponent();
			// The foreground is reset on every paint, so a color set elsewhere on the header is
			// overwritten at the next repaint.
			profileTableHeader.setForeground(this.tableHeaderTextColor);
			// One renderer is created lazily and shared by every header this painter paints.
			if (tableCellRenderer == null)
			{
				tableCellRenderer = new CustomTableCellRenderer(tableHeader, tableHeaderTopLine, tableHeaderSep,
						this.tableHeaderTextColor);
			}

			// The identity check replaces the renderer only when some other renderer is installed.
			if (profileTableHeader.getDefaultRenderer() != tableCellRenderer)
			{
				profileTableHeader.setDefaultRenderer(tableCellRenderer);
			}

		}
	}

}
