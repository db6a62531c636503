/*
 * Base painter that looks up the shared default content-panel image in each instance's
 * constructor, so subclasses can draw it.
 */
package com.peldavia.phonepad.gui.ui.skin.style;

import com.peldavia.phonepad.gui.ui.skin.ImageResManager;

import java.awt.Image;

import javax.swing.plaf.synth.SynthPainter;

public class DefaultPainter extends SynthPainter {
	protected Image contentPanel = null;
	public DefaultPainter(){
		if( contentPanel == null )
			contentPanel = ImageResManager.getInstance().panelImageResource.getImageResource("default/contentPanel");
	}

}
