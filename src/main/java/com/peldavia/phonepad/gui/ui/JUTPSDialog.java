/*
 * Modal message box with a phone icon beside the message text and one OK button, owned by the
 * application frame. Building the dialog shows it: the constructor calls init(), which calls the
 * overridden setVisible, and that blocks until OK, Enter or the window's close box disposes it.
 * The choice is left in the static buttonId, 0 for OK and 1 for closing the window, which
 * showConfirmDialog returns. The image folder path is static and shared by all instances. Width
 * follows the message length.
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
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

public class JUTPSDialog extends JDialog {
    
	public Component parentComponent = null;

	/**
	 * Text shown in the label; may hold "<br>" markers.
	 */
	protected transient String message;
    
    String title;
    
    /**
     * Image folder under the class path, with backslashes turned into forward slashes.
     */
    static String path;
    

	/**
	 * Unlike the three-argument constructor, this one recomputes path every time and shows an
	 * empty message.
	 */
	public JUTPSDialog() {
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
        setModal(true);
        this.dialog = this;
        setAlwaysOnTop(true);
		pack();
		XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath() + "/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");		
		init();
	}
     
    
    /**
     * @param parentComponent
     * @param message
     * @param title
     */
    
    
    public JUTPSDialog(Component parentComponent, String message, String title) {
    	super(AppFrame.getAppFrameInit());
    	Tools.changeDialogAppearance(this);
		// Path is computed only on first use and then shared.
		if(path==null) {
			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/configure/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");	
		}
        setModal(true);
        this.dialog = this;
		this.setAlwaysOnTop(true);
		pack();
 
		this.message = message;

        this.setTitle(title);
        
        this.parentComponent = parentComponent;
		
		init();
	}
    
  /**
   * Result of the last dialog: 0 after OK or Enter, 1 after closing the window.
   */
  public static int buttonId = 0;
    
  JDialog dialog;
    
    @Override
	protected void processWindowEvent(WindowEvent e) {
	    // Closing the window counts as a distinct answer, so buttonId is set before disposing.
	    if(e.getID()==WindowEvent.WINDOW_CLOSING) {
            buttonId = 1;
	        dispose();
	    } else {
	        super.processWindowEvent(e);
	    }
	}





	public void init(){        
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(getCenterPanel(), BorderLayout.CENTER);	
		this.getContentPane().add(getSouthPanel(), BorderLayout.SOUTH);	      
        
        // A null message is treated as empty so sizing never fails.
        String str = message != null ? message : "";
		String [] s_split = null;
		s_split = str.split("<br>");

		// Width is 125 plus 6 per byte of one average line, e.g. "abc<br>defg" is 11 bytes over 2
		// lines, 125 + 66/2 = 158; a message that is only "<br>" splits to no parts and takes the
		// else branch.
		if (s_split.length > 0)  {
			setSize(125 + str.getBytes().length*6/s_split.length, height);
		} else{
			setSize(85 + str.getBytes().length*6, height);
		}
	 	

	 	Tools.showWindowCenter(this);
	 	
	 	this.setResizable(false);
	 	// Enters the overridden setVisible, which resizes again and blocks until the modal dialog
	 	// closes.
	 	this.setVisible(true);
		
	}
    
    /**
     * Fixed dialog height used by both sizing steps.
     */
    private static final int height=133;
   
    
     
      @Override
      public void setVisible(boolean flag) {
          if(flag) {
              this.pack();
              // Measures with the owner window's font metrics, then releases that Graphics.
              Graphics g = this.getOwner().getGraphics();
              FontMetrics f = g.getFontMetrics();

              int len = 0;
              if(message!=null)
                  len = f.stringWidth(message);
              g.dispose();

              // E.g. a message 300 pixels wide gives a 500x133 dialog.
              int w = len+200;   //based on message width not size of the dialog
              setSize(new Dimension(w, height));
              this.setPreferredSize(new Dimension(w, height));

              this.pack();
              super.setVisible(true);
          } else{
              super.setVisible(false);
          }
      }
     
     private JPanel getCenterPanel(){
		 JPanel jPanel = new RTLJPanel(new BorderLayout());
		 JLabel jlabel = new RTLJLabel(message);
		 jlabel.setBackground(jPanel.getBackground());
		 jlabel.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor())));
		 jlabel.setAlignmentX(0.75F);
		 jlabel.setFocusable(false);
		 jlabel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));

		 JButton mobileButton = new JButton();
		 GetButtonBackground.setButtonBackground(mobileButton);
		 mobileButton.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_mobile()));
		 mobileButton.setMaximumSize(new Dimension(29,28));
		 mobileButton.setBorder(BorderFactory.createMatteBorder(10, 20, 0, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor())));
		 mobileButton.setOpaque(false);
		 mobileButton.setContentAreaFilled(false);
		 mobileButton.setFocusable(false);


		 // Resize weight 0.3 gives the icon side 30% of any extra width; the divider size comes
		 // from configuration and Integer.parseInt throws NumberFormatException if it is not an
		 // integer.
		 JSplitPane mobileSplitPane = new RTLJSplitPane();
		 mobileSplitPane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
		 mobileSplitPane.setBorder(new EmptyBorder(0,0,0,0));
		 mobileSplitPane.setResizeWeight(0.3);
		 mobileSplitPane.setLeftComponent(mobileButton);
		 mobileSplitPane.setRightComponent(jlabel);
		 mobileSplitPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));

		 jPanel.add(mobileSplitPane,BorderLayout.CENTER);


		 return jPanel;
	 }
	 
     
     /**
      * Centers on the application frame: maximized, the frame's position is not added; otherwise,
      * e.g. frame 800x600 at (100,50) and dialog 400x133 gives (300,283).
      */
     public static void showWindowCenter(final JDialog dialog) {
 		java.awt.Dimension frameSize = AppFrame.getAppFrameInit().getSize();
 		java.awt.Dimension dialogSize = dialog.getSize();
 		if (AppFrame.getAppFrameInit().getExtendedState() == JFrame.MAXIMIZED_BOTH) {
 			dialog.setLocation((frameSize.width - dialogSize.width) / 2,
 					(frameSize.height - dialogSize.height) / 2);
 		} else {
 			dialog.setLocation(AppFrame.getAppFrameInit().getX() + (frameSize.width - dialogSize.width) / 2,
 					AppFrame.getAppFrameInit().getY() + (frameSize.height - dialogSize.height) / 2);
 		}
     }
     
     
     private JPanel getSouthPanel(){
    	 JPanel bottomPanel = new RTLJPanel(new FlowLayout(FlowLayout.CENTER, 12, 12));
		 bottomPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
 	     
 	     JButton jOkButton = new JButton(lb.gettxt_ok());
 	     GetButtonBackground.setButtonBackground(jOkButton);
 	     // OK records 0 and disposes, which ends the modal wait in showConfirmDialog.
 	     jOkButton.addActionListener(new ActionListener(){
 	    	 public void actionPerformed(ActionEvent e){
                buttonId = 0;
 	    		 dialog.dispose();
 	    	 }
 	     });
 	     jOkButton.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    buttonId = 0;
	                dialog.dispose();
				}
			}
		 });
	     if(CommServerThread.currentSystem.equals("Mac OS X")){
	        bottomPanel.add(jOkButton);
	     }else{
	        bottomPanel.add(jOkButton);
	     }
		 return bottomPanel;
 	 }
    
	/**
	 * Shows the dialog modally.
	 * @return 0 when confirmed with OK, 1 when the window was closed
	 */
	public static int showConfirmDialog(Component parentComponent2,
			String message2, String title2, int optionType)
			throws HeadlessException {
		// Returns only after the modal dialog has been closed, because construction shows it.
		new JUTPSDialog(parentComponent2, message2, title2);
        return buttonId;
	}

	/**
	 * Shows the dialog modally.
	 * @return 0 when confirmed with OK, 1 when the window was closed
	 */
	public static int showConfirmDialog(Component parentComponent2,
			String message2, String title2, int optionType2, int messageType2)
			throws HeadlessException {
		new JUTPSDialog(parentComponent2, message2, title2);
        return buttonId;
	}
	
	/**
	 * Instance initializers run before the constructor body, so lb and cb are ready when init()
	 * runs.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

}
