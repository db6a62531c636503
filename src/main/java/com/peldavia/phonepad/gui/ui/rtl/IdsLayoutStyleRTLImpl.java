package com.peldavia.phonepad.gui.ui.rtl;

/**
 * 页面布局方向（LTR/RTL）接口，支持RTL的Swing部件扩展实现此接口。
 */

public interface IdsLayoutStyleRTLImpl {

	/**
	 * 布局方向LTR还是RTL的实现
	 */
	public void idsLayoutStyleRTL();

}
