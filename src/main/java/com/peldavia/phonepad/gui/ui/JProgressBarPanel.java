/*
 * Shows a borderless modal dialog with a status line, a "done/total" count label, a progress bar
 * and a Cancel button, for long delete operations. Most widgets and both counters are static, so
 * worker code elsewhere can update the bar and count label while the dialog blocks its caller. The
 * constructor stores the counts, builds the layout, then sets the bar's range from them.
 * Cancelling raises stopFlag and clears ParameterConfigServer.cycleFlag so running loops can stop,
 * then disposes the dialog. The window's own close request is ignored, so the dialog ends only
 * through close().
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.smsset.CommandButton;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJProgressBar;
import com.peldavia.phonepad.gui.ui.smsui.SmsTreeTransferHandler;

import java.awt.BorderLayout;
import java.awt.Rectangle;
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
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;

public class JProgressBarPanel extends JDialog{
	
	/**
	 * @return JProgressBarPanel
	 */
	
	public static JProgressBarPanel getJProgressBarPanel1(JFrame jframe) {
	    if(jProgressBarPanel==null) {
	        return new JProgressBarPanel(jframe, successNum, selectNum);
	    }
		return jProgressBarPanel;
	}	
	
	/**
	 * Set by Cancel; worker code is expected to poll it to stop early.
	 */
	public static boolean stopFlag=false;
	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	
	public JLabel DelTextjLabel = null;
	/**
	 * Shows "successNum/selectNum", e.g. "1/10000"; it is static so other threads can rewrite the
	 * text.
	 */
	public static JLabel countjLabel = null;
	
	/**
	 * Static and created only while null, so a later dialog reuses the same bar object and its
	 * constructor resets the range and value.
	 */
	public static JProgressBar jProgressBar = null;
	private static JProgressBarPanel jProgressBarPanel = null;
	
	public static CommandButton canceljButton = null;
	
	/**
	 * Total number of items; becomes the bar's maximum.
	 */
	public static int selectNum;
	/**
	 * Number of items done so far; becomes the bar's value.
	 */
	public static int successNum;  
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	public LogConfig log = null;
	
	@Override
	protected void processWindowEvent(WindowEvent e) {
	    if(e.getID()!=WindowEvent.WINDOW_CLOSING)
	    super.processWindowEvent(e);
	}
	
	/**
	 * Creates the modal progress dialog
	 * @param jframe 
	 */
	public JProgressBarPanel(JFrame jframe, int successNum, int selectNum) {
		super(jframe);
	    log = Log.getLog(JProgressBarPanel.class);
	    JProgressBarPanel.selectNum = selectNum;
	    JProgressBarPanel.successNum = successNum;

		// Modal: setVisible(true) blocks the caller until the dialog is disposed.
		this.setModal(true);
		setAlwaysOnTop(true);
		setResizable(false);
		setUndecorated(true);
		getRootPane().setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor()))); 
		this.getRootPane().setWindowDecorationStyle(JRootPane.NONE);
		
		initialize();
    	
    	// Applied after initialize() because a reused static bar skips its own setup; the text
    	// stays "0%" whatever successNum is.
    	jProgressBar.setMaximum(selectNum);
        jProgressBar.setValue(successNum);
        jProgressBar.setString("0%");	

	}
	
	
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Size is set before centering so the centering math uses 350x125.
		this.setSize(350, 125);
		this.getContentPane().setLayout(new BorderLayout());
		Tools.showWindowCenter(this);
		this.setContentPane(getJContentPane());

	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// The content pane is built only once per dialog.
		if (jContentPane == null) {
			countjLabel = new JLabel();
			countjLabel.setBounds(new Rectangle(160, 32, 120, 20));
			countjLabel.setText(String.valueOf(successNum)+"/"+ selectNum);
			countjLabel.setFont(Tools.setFont());
            DelTextjLabel = new RTLJLabel("", SwingConstants.CENTER);
			DelTextjLabel.setBounds(new Rectangle(30, 8, 300, 20));
			DelTextjLabel.setFont(Tools.setFont());
			DelTextjLabel.setText(lb.gettxt_deleting());
			DelTextjLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
			countjLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getdialog_text_foreground_color()));
			jContentPane = new RTLJPanel();
			jContentPane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
			// Null layout: every child is placed by its setBounds rectangle, all fitting inside
			// the 350x125 window.
			jContentPane.setLayout(null);
			jContentPane.add(DelTextjLabel, null);
			jContentPane.add(countjLabel, null);
			jContentPane.add(getJProgressBar(), null);
			jContentPane.add(getCanceljButton(), null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jProgressBar	
	 * 	
	 * @return javax.swing.JProgressBar	
	 */
	private JProgressBar getJProgressBar() {
		if (jProgressBar == null) {
			jProgressBar = new RTLJProgressBar();
			jProgressBar.setStringPainted(true);
			jProgressBar.setMaximum(selectNum);
			jProgressBar.setString("0%");
			jProgressBar.setBounds(new Rectangle(13, 52, 324, 25));
			jProgressBar.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderGreenColor()));
		}
		return jProgressBar;
	}

	/**
	 * This method initializes the cancel button	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getCanceljButton() {
		// Unlike the bar, the button is rebuilt on each call and replaces the static reference.
		canceljButton = new CommandButton();
		canceljButton.setText(lb.gettxt_cancel());
		canceljButton.setBounds(new Rectangle(115, 87, 125, 25));
		canceljButton.setFont(Tools.setFont());
		canceljButton.setEnabled(true);
		GetButtonBackground.setButtonBackground(canceljButton);
		
		canceljButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// The cancel work runs on its own thread; the button is disabled after start() so
				// further clicks do nothing.
				Thread cancelThread = new Thread(new Runnable() {
				    public void run() {
				        // Button text "OK" only closes; any other text also flags the running work
				        // to stop.
				        if(canceljButton.getText().equals("OK")) {
	                        close();
	                    } else {
	                        DelTextjLabel.setText(lb.gettxt_cancelling());
	                        DelTextjLabel.updateUI();
	                        // Both flags are raised before disposing so loops see the stop
	                        // request.
	                        stopFlag = true;
	                        ParameterConfigServer.cycleFlag = false;
	                        close();
	                    }
				    }
				});
				cancelThread.start();
				canceljButton.setEnabled(false);
			}
			
		});
		
		canceljButton.addKeyListener(new KeyAdapter(){
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Enter on the focused button repeats the click path.
					Thread cancelThread = new Thread(new Runnable() {
					    public void run() {
		                      if(canceljButton.getText().equals("OK")) {
	                                close();
	                          } else {
	                                DelTextjLabel.setText(lb.gettxt_cancelling());
	                                DelTextjLabel.updateUI();
	                                stopFlag = true;
	                                ParameterConfigServer.cycleFlag = false;
	                                close();
	                          }
					    }
					});
					cancelThread.start();
                    canceljButton.setEnabled(false);
				}
			}
		});
		
		return canceljButton;
	}
		/**
		 * Calls SmsTreeTransferHandler.setPauseTime() before disposing the dialog.
		 */
		private void close() {
	        SmsTreeTransferHandler.setPauseTime();
	        this.dispose();
	}

        public static Thread thread;
       
        /**
         * Demo: the button opens a 1-of-10000 dialog while a thread counts successNum upward and
         * rewrites the count label.
         */
        public static void main(String[] args) {
           JFrame jframe = new JFrame();
           final JButton button = new JButton("hello");
           jframe.add(button);
           jframe.setSize(200, 200);
           jframe.setLocation(200, 200);
           jframe.setVisible(true);
           button.addActionListener(new ActionListener(){

            public void actionPerformed(ActionEvent e) {
                final JProgressBarPanel panel = new JProgressBarPanel(jframe, 1, 10000);
                thread = new Thread(new Runnable(){
                    public void run(){
                        // Runs selectNum times, e.g. 10000, each time showing the current count
                        // and then incrementing it.
                        for (int i = 0; i < selectNum; i++) {
                                Tools.logToControl("out", "\tjProgressBar.setValue(successNum);");
                                countjLabel.setText(String.valueOf(String.valueOf(successNum)) +"/"+ String.valueOf(selectNum));
                                successNum++;
                        }
                    }
                });
                thread.start();
                // Blocks here until the modal dialog is closed; the counting thread keeps running
                // meanwhile.
                panel.setVisible(true);
            }
           
           });
    }
}
