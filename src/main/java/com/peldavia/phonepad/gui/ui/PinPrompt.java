/*
 * Shows a modal, always-on-top prompt with a message beside an image button and an OK button below
 * it, and reports which way it was closed through the static buttonId. Both constructors end in
 * init, which lays out the panels and calls the overridden setVisible; that sizes the dialog to
 * the message width and blocks until it is disposed. The OK button (click or Enter) sets buttonId
 * to 0 and disposing through the window's close box sets it to 1, so showConfirmDialog can return
 * buttonId right after construction. The images directory is held in the static path, computed by
 * the no-argument constructor every time and by the message constructor only while it is still
 * null.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

public class PinPrompt extends JDialog {
	/**
	 * Stored for callers; the dialog itself is centred by Tools.showWindowCenter, not against this
	 * component.
	 */
	public Component parentComponent = null; 
	protected transient String message;
	String title;
	/**
	 * Static, so every PinPrompt shares one images directory once it has been computed.
	 */
	static String path;
	/**
	 * The path is set up before init() shows the modal dialog, which blocks until it is closed.
	 */
	public PinPrompt(){
		Tools.changeDialogAppearance(this);
		this.setModal(true);
		// The button listeners dispose through this field, so it must be set before init builds
		// them.
		this.dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		
		// Switches XMLTool into import/export mode and creates an instance before asking for the
		// class path, which the images directory is built from.
		XMLTool.setImportExport(true);
    	new XMLTool();
		path = XMLTool.getClassPath(); 
		path = path + "/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		this.init();
	}
	public PinPrompt(Component parentComponent,String message,String title){
		Tools.changeDialogAppearance(this);
		if(path==null){
			XMLTool.setImportExport(true);
	    	new XMLTool();
			path = XMLTool.getClassPath(); 
			path = path + "/configure/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		this.setModal(true);
		this.dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		// message must be set before init, because the centre panel and the width in setVisible
		// both read it.
		this.message = message;
		this.setTitle(title);
		this.parentComponent = parentComponent;
		this.init();
	}
	public void setVisible(boolean b){
		if(b){
			this.pack();
			// The owner's graphics supply the font metrics; when they are null the dialog keeps
			// its packed size.
			Graphics g = this.getOwner().getGraphics();
			if(g!=null){
				FontMetrics fm = g.getFontMetrics();
				int w = 0;
				if(message!=null){
					w = fm.stringWidth(message);
				}
				g.dispose();
				// Example: a message 150 px wide gives a 350 x 133 dialog; a null message gives
				// 200 x 133.
				this.setSize(new Dimension(w + 200, this.height));
				this.setPreferredSize(new Dimension(w + 200, this.height));
				this.pack();
			}
			// Modal, so this call returns only after the dialog is disposed.
			super.setVisible(true);
		}else{
			super.setVisible(false);
		}
	}
	protected void processWindowEvent(WindowEvent e) {
		// Closing the window counts as cancel (1) and disposes directly, without passing the event
		// to the superclass.
		if(e.getID() == WindowEvent.WINDOW_CLOSING){
			buttonId = 1;
			this.dispose();
		}else{
			super.processWindowEvent(e);
		}
	}
	public void init(){
		this.getContentPane().setLayout(new BorderLayout());
		// The panel getters read lb, cb and path; lb and cb are field initialisers, so they are
		// set before any constructor body reaches init.
		this.getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
		this.getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);
		Tools.showWindowCenter(this);
		this.setResizable(false);
		this.setVisible(true);
	}
	private JPanel getCenterPanel(){
		JPanel center = new RTLJPanel(new BorderLayout());
		JLabel messageLabel = new RTLJLabel(message);
		messageLabel.setBackground(center.getBackground());
		messageLabel.setBorder(BorderFactory.createMatteBorder(10,
				10,
				10,
				50,
				ChangeColor.getColor(
	            		CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
		messageLabel.setAlignmentX(0.75f);
		messageLabel.setFocusable(false);
		messageLabel.setFont(Tools.setFont());
		messageLabel.setForeground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
		JButton button = new JButton();
        button.setIcon(new ImageIcon(path+cb.getImages_mobile()));
        button.setMaximumSize(new Dimension(29, 28));
		button.setBorder(BorderFactory.createMatteBorder(10,
				20,
				0,
				10,
				ChangeColor.getColor(
	            		CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
        button.setOpaque(false);
        button.setContentAreaFilled(false); 
        button.setFocusable(false);
        JSplitPane topPanel = new RTLJSplitPane();
        // The divider size comes from a customize setting trimmed of spaces; a non-numeric value
        // makes parseInt throw NumberFormatException.
        topPanel.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
        topPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        // When lb is null, neither component is placed in the split pane.
        if(lb!=null){
        	// LTR puts the image button on the left and the message on the right with 50 px of
        	// padding on its right; any other style mirrors both the order and the padding.
        	if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
        		
        		messageLabel.setHorizontalAlignment(JLabel.LEFT);
        		messageLabel.setBorder(BorderFactory.createMatteBorder(10,
        				10,
        				10,
        				50,
        				ChangeColor.getColor(
        	            		CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
        		topPanel.setLeftComponent(button);
        		topPanel.setRightComponent(messageLabel);
        		// A weight of 0.3 gives the left component 30% of any extra width.
        		topPanel.setResizeWeight(0.3d);
        		
        	}else{
        		messageLabel.setHorizontalAlignment(JLabel.RIGHT);
        		messageLabel.setBorder(BorderFactory.createMatteBorder(10,
        				50,
        				10,
        				10,
        				ChangeColor.getColor(
        	            		CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
        		topPanel.setLeftComponent(messageLabel);
        		topPanel.setRightComponent(button);
        		topPanel.setResizeWeight(0.3d);
        		
        	}
        }
        topPanel.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
        center.add(topPanel, BorderLayout.CENTER);
		return center;
	}
	 /**
	  * Centres the dialog over the application frame. Example: a 400 x 133 dialog over an 800 x
	  * 600 frame at (100, 50) goes to (300, 283); when the frame is maximised, the frame's
	  * position is not added, giving (200, 233).
	  */
	 public static void showWindowCenter(JDialog dialog) {
		    Dimension frameSize = AppFrame.getAppFrameInit().getSize();
		    Dimension dialogSize = dialog.getSize();
		    if(AppFrame.getAppFrameInit().getExtendedState() == Frame.MAXIMIZED_BOTH){
		    	dialog.setLocation((frameSize.width - dialogSize.width) / 2,
		                (frameSize.height - dialogSize.height) / 2);
		    }else{	    	
			    dialog.setLocation((AppFrame.getAppFrameInit().getX() + (frameSize.width - dialogSize.width) / 2),
			                (AppFrame.getAppFrameInit().getY() + (frameSize.height - dialogSize.height) / 2));
		    }
	 }
	private JPanel getSouthPanel(){
		JPanel panel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER,12,12));
		panel.setBackground(ChangeColor.getColor(
                CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		
		JButton okButton = new JButton(lb.gettxt_ok());
		okButton.setMaximumSize(new java.awt.Dimension(110, 25));
		okButton.setMinimumSize(new java.awt.Dimension(110, 25));
		okButton.setPreferredSize(new java.awt.Dimension(110, 25));
		okButton.setFont(Tools.setFont());
		
		GetButtonBackground.setButtonBackground(okButton);
		
		 okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// 0 marks OK for showConfirmDialog; the Enter-key listener below does the same.
				buttonId = 0;
				dialog.dispose();
			}
		 });
		
		  okButton.addKeyListener(new KeyAdapter() {
			  public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 0;
					dialog.dispose();
				  }
				}
			  });
		JButton cancel = new JButton(lb.gettxt_cancel());
		cancel.setFont(Tools.setFont());
		cancel.addActionListener(
			      new java.awt.event.ActionListener() {
			        public void actionPerformed(ActionEvent e) {
			          buttonId = 1;
			          dialog.dispose();
			        }
			      }
			  );
		

		
	    cancel.addKeyListener(new KeyAdapter() {
			  public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 1;
					dialog.dispose();
				  }
				}
			  });

		if(CommServerThread.currentSystem.equals("Mac OS X")){
			panel.add(okButton);
		}else{
			panel.add(okButton);
		}
		return panel;
	}
	public static int showConfirmDialog(java.awt.Component parentComponent,
		      String message, String title, int optionType)
		  throws HeadlessException {
		PinPrompt prompt = new PinPrompt(parentComponent,message,title);
		// buttonId is the value set by whichever close path ended the modal dialog built above.
		return buttonId;

	}
	
	public static int showConfirmDialog(java.awt.Component parentComponent,
		      String message, String title, int optionType, int messageType)
		  throws HeadlessException {
		PinPrompt prompt = new PinPrompt(parentComponent,message,title);
		return buttonId;
	}
	
	
	/**
	 * Static and shared by every PinPrompt, so it holds the result of the most recently closed
	 * prompt.
	 */
	static int buttonId = 0;
	JDialog dialog;
	/**
	 * Fixed height applied in setVisible; only the width follows the message.
	 */
	private final static int height = 133;
	LanguageBean lb = CustomizeInit.getLanguageBean();
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	 
}
