package com.peldavia.phonepad.gui.ui.skin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Table header cell of the skin: the header image stretched over the cell, the top line image
 * along its top edge and the separator image at its trailing edge, under the centred column name
 * in the skin's header text colour.
 */
public class CustomTableCellRenderer extends JLabel implements TableCellRenderer {
	private final Image header;
	private final Image topLine;
	private final Image separator;
	private final Color text;

	public CustomTableCellRenderer(Image header, Image topLine, Image separator, Color text) {
		this.header = header;
		this.topLine = topLine;
		this.separator = separator;
		this.text = text;
		setHorizontalAlignment(SwingConstants.CENTER);
		setOpaque(false);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		if (table != null && table.getTableHeader() != null) {
			setFont(table.getTableHeader().getFont());
			setComponentOrientation(table.getComponentOrientation());
		}
		setForeground(text);
		setText(value == null ? "" : value.toString());
		return this;
	}

	@Override
	protected void paintComponent(Graphics g) {
		int w = getWidth();
		int h = getHeight();
		g.drawImage(header, 0, 0, w, h, null);
		g.drawImage(topLine, 0, 0, w, 1, null);
		int sepX = getComponentOrientation().isLeftToRight() ? w - 1 : 0;
		g.drawImage(separator, sepX, 0, 1, h, null);
		super.paintComponent(g);
	}
}
