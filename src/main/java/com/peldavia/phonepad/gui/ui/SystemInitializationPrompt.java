/*
 * A startup splash dialog whose content panel tiles the configured start image and is sized to
 * that image. When the configured initialization text is not empty, a read-only white text area
 * shows it. run has an empty body, and the constructor does not make the dialog visible.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

public class SystemInitializationPrompt extends JDialog implements Runnable {


	private static final long serialVersionUID = 1L;
	
	private RTLJPanel jPanel;

	public static RTLJTextArea TextArea;
	
	public void run(){
	}
	public SystemInitializationPrompt() throws Exception{
		String filePath = CustomizeInit.getStartInterfacePicture();
		int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
	.getWidth();
		int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
	.getHeight();
		ImageIcon icon = new ImageIcon(filePath);
		this.setSize(icon.getIconWidth(), icon.getIconHeight());
		// The offsets are fixed, so the dialog is centered only for a 400 by 270 image.
		this.setLocation(screenWidth / 2 - 200, screenHeight / 2 - 135);
		jPanel = new RTLJPanel();
		jPanel.setBackgroundImage(icon.getImage());
		jPanel.setImageDisplayMode("Tiled");
		String intiProp = null;
		try{
			String[] strs = CustomizeInit.getInitProt();
			// When the first configured entry is the literal key name, the second entry holds the
			// text.
			if(strs[0].toString().equalsIgnoreCase("application_initializing_txt")){
				intiProp = strs[1];
			}else{
			    intiProp = strs[0];
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// Literal backslash-n sequences in the configured text become real line breaks.
		intiProp =TextUtil.replaceStr1(intiProp, "\\n", "\n");
		TextArea = new RTLJTextArea(intiProp.toString());
		
		jPanel.setOpaque(true); 
		// With no layout manager, the text area is placed only by its explicit bounds.
		jPanel.setLayout(null);
		TextArea.setForeground(Color.WHITE);
		TextArea.setFont(new Font(null,Font.PLAIN,12));
		TextArea.setBounds(new Rectangle(18, 65, 260, 200));
		TextArea.setEditable(false);
		TextArea.setLineWrap(true);
		TextArea.setOpaque(false);
		if("".equalsIgnoreCase(intiProp)){
			System.out.println("conning = null");
		}else{
			jPanel.add(TextArea);
		}
		this.setLayout(new BorderLayout());
		this.getContentPane().add(jPanel);
		this.setUndecorated(true);
	}
	
}
