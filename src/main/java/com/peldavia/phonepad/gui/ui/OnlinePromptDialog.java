/*
 * Shows a modal prompt with an icon and a message above an OK button and, when btnFlag is true, a
 * cancel button. Each constructor stores the message, builds the content through getPanel,
 * centres, packs and shows the dialog; because the dialog is modal, setVisible blocks until close
 * disposes it. After that, getReturnCOde gives "1" if OK was pressed and null otherwise. On every
 * paint the target width is recomputed from the message's pixel width plus imageWidth, and the
 * content pane's preferred size is updated to match.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnlinePromptDialog extends JDialog{
	/**
	 * Same value the OK listener stores in returnCOde; callers compare getReturnCOde against it.
	 */
	public static String RETURN_OK="1";
	public JButton okButton;
	public JButton cancelButton;
	public static int MIN_WIDTH = 300;
	public static int MIN_HEIGHT = 135;
	
	/**
	 * True adds the cancel button to the button row; the three-argument constructor leaves it
	 * true.
	 */
	private boolean btnFlag=true;
	/**
	 * Pixel width of the loaded icon, added to the text width in paint; stays 0 when no icon is
	 * loaded.
	 */
	private int imageWidth=0;
	private ImageIcon icon=null;
	
	public void paint(Graphics g) {
		super.paint(g);
		Container container = this.getContentPane();
		int w;
		// Example: text 180 px plus a 40 px icon gives 220, which is at most 240, so the width is
		// MIN_WIDTH 300; text 260 px plus 40 gives 300, so the width is 400.
		int textWidth = this.resizeDialog(this.info) + this.imageWidth;
		if(textWidth<=240)
			{w=MIN_WIDTH;
			}
		else
		{
			w=textWidth+100;
		}
		
		// Sets the preferred size only when the pane's current size differs from the target, so a
		// pane already at width w and height MIN_HEIGHT is left alone.
		if (container.getWidth()!= w || container.getHeight()!= MIN_HEIGHT){
		container.setPreferredSize(new Dimension(w,MIN_HEIGHT));
		}
	}
	public OnlinePromptDialog(JFrame frame,String title,String info){
		super(frame,title,true);
		Tools.changeDialogAppearance(this);
		// info must be set before getPanel, which builds the message label from it.
		this.info=info;
		
		super.getContentPane().add(getPanel());
		
		setBackground(ChangeColor.getColor(
		            USSDStaticVariable.cb.getDialogBackground()));
		Tools.showWindowCenter(this);

		super.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		this.pack();
		setVisible(true);
	}
	
	public OnlinePromptDialog(JFrame frame,String title,String info,boolean btnFlag){
		super(frame,title,true);
		
		this.btnFlag=btnFlag;
		this.info=info;
		// Builds the images directory under the class path, then passes it through
		// TextUtil.replaceStr1 twice to map backslash-slash and backslash sequences to forward
		// slashes.
		String systemPath_bat = XMLTool.getClassPath(); 
		systemPath_bat = systemPath_bat + "/configure/images/";
		systemPath_bat = TextUtil.replaceStr1(systemPath_bat, "\\/", "/");
		systemPath_bat = TextUtil.replaceStr1(systemPath_bat, "\\", "/");
		String systemPath = systemPath_bat;
		// The icon must be loaded before getPanel, which places it in the picture label.
		icon=Tools.pictureLevelRetroflexion(systemPath+CustomizeInit.getCustomizeBean().getSystemIcon());
		imageWidth=icon.getIconWidth();
		Tools.logToControl("err","imageWidth***************************"+imageWidth);
		
		super.getContentPane().add(getPanel());
		
		setBackground(ChangeColor.getColor(
		            USSDStaticVariable.cb.getDialogBackground()));
		Tools.showWindowCenter(this);
		// Unlike the three-argument constructor, this one makes the dialog non-resizable.
		this.setResizable(false);
		super.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		this.pack();		
		setVisible(true);
	}
	
	
	
	protected JPanel getPanel() {
		JLabel pic =  new RTLJLabel(icon);
		pic.setVisible(true);
		pic.setEnabled(true);
		
	    pic.setBorder(BorderFactory.createMatteBorder(10,
	            10,
	            10,
	            0,
	            ChangeColor.getColor(
	            USSDStaticVariable.cb.getDialogBackground())) );
		
	    JLabel infoLabel=new RTLJLabel(info);
	    
	    infoLabel.setBorder(BorderFactory.createMatteBorder(10,
	            10,
	            10,
	            10,
	            ChangeColor.getColor(
	            USSDStaticVariable.cb.getDialogBackground())) );
	    
		okButton = new JButton(USSDStaticVariable.lb.gettxt_ok());
		cancelButton = new JButton(USSDStaticVariable.lb.gettxt_cancel());
		okButton.setSize(new Dimension(80, 25));
		okButton.setPreferredSize(new Dimension(80, 25));
		cancelButton.setPreferredSize(new Dimension(80, 25));
		GetButtonBackground.setButtonBackground(okButton);
		GetButtonBackground.setButtonBackground(cancelButton);
		okButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Cancel and the window-close path leave returnCOde null, so only OK yields "1".
				returnCOde = "1";

				close();
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});
		JPanel uppanel =new RTLJPanel();
		JPanel mainPanel =new RTLJPanel();
		JPanel lowerPanel =new RTLJPanel();
		
		mainPanel.setLayout(new BorderLayout());
		lowerPanel.setLayout(new BorderLayout());
		// Centred, with 20 px between buttons and 10 px above and below them.
		JPanel buttonPanel=new RTLJPanel(new FlowLayout(FlowLayout.CENTER, 20, 10));
		buttonPanel.add(okButton);
		// The cancel button is always created but goes into the row only when btnFlag is true.
		if(btnFlag)
			buttonPanel.add(cancelButton);
		
		
		lowerPanel.add(buttonPanel);
		
		
		
		
		// Icon to the west and message in the centre, with the button row added below both in
		// uppanel.
		mainPanel.add(pic, BorderLayout.WEST);
		mainPanel.setBackground(ChangeColor.getColor(
		            USSDStaticVariable.cb.getDialogBackground()));
		buttonPanel.setBackground(ChangeColor.getColor(
            USSDStaticVariable.cb.getDialogBackground()));
		mainPanel.add(infoLabel, BorderLayout.CENTER);
		
		
		uppanel.setLayout(new BorderLayout()) ;
		uppanel.add(mainPanel, BorderLayout.CENTER);
		uppanel.add(lowerPanel, BorderLayout.SOUTH);
		return uppanel;
	}
	protected void close() {
		this.dispose();
	}

	public static void main(String[] args) {
		JFrame frame = new JFrame();
		OnlinePromptDialog n = new OnlinePromptDialog(frame,"Prompt","Upgrade failed, please retry later gfdgfdg fdsfgds gre gre g!");
	}
	private String returnCOde;
	private String info;
	public String getReturnCOde() {
		return returnCOde;
	}
	
	 /**
	  * Returns the pixel width of info in the dialog's current font, or 0 for null or an empty
	  * string.
	  */
	 public  int resizeDialog(String info){
	    	Graphics g = this.getGraphics();
	    	FontMetrics fm = g.getFontMetrics();
	    	g.dispose();
	    	if(info!=null && !info.equals("")){
	    		
	    		return fm.stringWidth(info);
	    		
	    	}
	    	return 0;
	    	
	    	
	    }
}
