package com.peldavia.phonepad.gui.ui.statistics;

import java.io.Serializable;

/**
 * Position and size of one component in an AbsoluteLayout; a width or height of -1 means the
 * component's own size.
 */
public class AbsoluteConstraints implements Serializable {

	static final long serialVersionUID = 5261460716622152494L;

	public int x;

	public int y;

	public int width = -1;

	public int height = -1;

	public AbsoluteConstraints(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
