/*
 * Shows an image file as the background of a fixed-size modal dialog owned by the application
 * frame, with the display mode taken from the customization settings. Because the dialog is modal
 * and made visible inside the constructor, constructing it blocks until the user closes it.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.RTLJPanel;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * The dialog of image.
 * 
 * 
 */
public class PicDialog extends JDialog
{

	private RTLJPanel panel;
	private int width;
	private int height;
	
	public PicDialog(String imagePath,String title)
	{
		super(AppFrame.getAppFrameInit());
    	this.setSize(502,602);
    	
		ImageIcon ii = new ImageIcon(imagePath);
		panel = new RTLJPanel();
		panel.setBackgroundImage(ii.getImage());
		panel.setOpaque(true);
		
		
		panel.setLayout(null);

		panel.setImageDisplayMode(CustomizeInit.getCustomizeBean().getImages_images_connect_panel_background_type());
		this.setTitle(title);
		initPanel();
	}
	
	
	private void initPanel(){
		setContentPane(panel);
		Tools.showWindowCenter(this);
		this.setResizable(false);
		this.setModal(true);
		this.setVisible(true);
	}
}
