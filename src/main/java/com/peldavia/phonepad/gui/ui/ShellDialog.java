package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.conn.service.ConManager;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * All error messages pop-up window
 */
public class ShellDialog extends JDialog {
	/**
	 * WINDOW_CLOSING is swallowed, so the close control does nothing and only the buttons dismiss
	 * the dialog.
	 */
	protected void processWindowEvent(WindowEvent e) {
		int flag = e.getID();
		if (flag != WindowEvent.WINDOW_CLOSING) {
			super.processWindowEvent(e);
		}
	}
	
	/**  Uses a singleton mode
	 * @param infoContent
	 *            Displays the message
	 * @param title
	 *            Dialog Title
	 * @param icon
	 *            Pop-up window icon
	 * @param butTxt
	 *            The text on a button
	 */
	public static ShellDialog getShellDialog(String infoContent, String title, Icon icon, String[] butTxt){
		// A new dialog is built when none exists or the previous one was disposed. Otherwise the
		// existing instance is returned and the arguments are ignored.
		if(shellDialog==null || !shellDialog.isDisplayable()){
			shellDialog = new ShellDialog(infoContent, title, icon, butTxt);
		}
		return shellDialog;
	}
	
	/**
	 * Structural method
	 * 
	 * @param infoContent
	 *            Display messages
	 * @param title
	 *            Dialog Title
	 * @param icon
	 *            Pop-up window icon
	 * @param butTxt
	 *            The text on a button
	 */
	private ShellDialog(String infoContent, String title, Icon icon, String[] butTxt) {
		super(AppFrame.getInstance());
		cb = CustomizeInit.getCustomizeBean();
		lb = CustomizeInit.getLanguageBean();
		Tools.changeDialogAppearance(this);
		setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.message = infoContent;
		this.icon = icon;
		this.butTxt = butTxt;
		setResizable(false);
		setSize(new Dimension(370, 160));
		// Centring uses the size set just above, so setSize must come first.
		Tools.showWindowCenter(this);
		init();
		setAlwaysOnTop(true);
		// setUndecorated throws once the dialog is displayable, so it must stay before the dialog
		// is first shown.
		this.setUndecorated(true);
		// Being modal, the caller's setVisible(true) blocks until a button disposes the dialog.
		setModal(true);
	}

	/**
	 * initialization
	 */
	public void init() {
		XMLTool.setImportExport(true);
		RTLJPanel jPanel = new RTLJPanel(new BorderLayout(2, 2));
		jPanel.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		jp = new RTLJPanel();
		jp2 = new RTLJPanel();
		jp.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		jp2.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		RTLJPanel jp1 = new RTLJPanel();
		jp1.setLayout(new BorderLayout());
		jp1.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		JLabel iconLabel;
		JLabel messageLabel;
		JLabel spacerLabel;
		if (icon == null) {
			iconLabel = new RTLJLabel();
		} else {
			iconLabel = new RTLJLabel(icon, JLabel.RIGHT);
		}
		// The message is embedded as HTML, so markup in it is rendered.
		messageLabel = new RTLJLabel("<html><body>" + message + "<body><html>", JLabel.LEFT);
		spacerLabel = new RTLJLabel();
		iconLabel.setForeground(ChangeColor.getColor(cb.getdialog_text_foreground_color()));
		messageLabel.setForeground(ChangeColor.getColor(cb.getdialog_text_foreground_color()));
		spacerLabel.setForeground(ChangeColor.getColor(cb.getdialog_text_foreground_color()));
		iconLabel.setPreferredSize(new Dimension(190, 120));
		spacerLabel .setText("   ");
		spacerLabel.setEnabled(false);
		messageLabel.setBorder(new EmptyBorder(0, 15, 0, 0));
		iconLabel.setPreferredSize(new Dimension(90, 120));

		// With no language bean nothing is added to jp1, so no icon or message is shown.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				jp1.add(iconLabel, BorderLayout.WEST);
				jp1.add(messageLabel, BorderLayout.CENTER);
				jp1.add(spacerLabel, BorderLayout.EAST);
			} else {
				jp1.add(iconLabel, BorderLayout.EAST);
				jp1.add(messageLabel, BorderLayout.CENTER);
				jp1.add(spacerLabel, BorderLayout.WEST);
			}
		}
		setTitle(title);
		// butTxt needs at least two entries: index 0 labels the redial button and index 1 the
		// cancel button.
		re_dial = new JButton(this.butTxt[0]);
		cancel = new JButton(this.butTxt[1]);
		GetButtonBackground.setButtonBackground(re_dial);
		GetButtonBackground.setButtonBackground(cancel);
		cancel.setActionCommand("cancel");
		jp2.add(re_dial);
		jp2.add(cancel);
		// Both ConManager dial handles are closed and cleared before reconnecting.
		re_dial.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				if(ConManager.d_mdial!=null){
					ConManager.d_mdial.close();
					ConManager.d_mdial = null;
				}
				if(ConManager.c_mdial != null){
					ConManager.c_mdial.close();
					ConManager.c_mdial = null;
				}
				dispose();
				recon();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancelling clears PublicConfig.openUrl before closing.
				PublicConfig.openUrl = "";
				dispose();
			}
		});
		cancel.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					PublicConfig.openUrl = "";
					dispose();
				}
			}
		});
		jPanel.add(jp1, BorderLayout.CENTER);
		jPanel.add(jp2, BorderLayout.SOUTH);
		add(jPanel);
		// Enter on the redial button closes and clears the dial handles, then disposes and
		// reconnects, like a click.
		re_dial.addKeyListener(new KeyAdapter(){
			public void keyPressed(KeyEvent e){
				if(e.getKeyCode()==KeyEvent.VK_ENTER){
					if(ConManager.d_mdial!=null){
						ConManager.d_mdial.close();
						ConManager.d_mdial = null;
					}
					if(ConManager.c_mdial != null){
						ConManager.c_mdial.close();
						ConManager.c_mdial = null;
					}
					dispose();
					recon();
				}
			}
		});
		// Focus starts on redial so Enter acts on it.
		re_dial.requestFocus();
	}
	
	/**
	 * Redials: stops the current connection and starts a new one
	 */
	private void recon(){
		// Nothing happens if there is no current server, or if PinStatus does not contain
		// pinStateFlag.
		if(MutiDeviceService.curServer == null){
			return;
		}
		if(!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)){
			return;
		}
		ConManager cm = new ConManager();
		// preFlag keeps the previous state before each change: stop the connection first, then
		// start a new one.
		ConInfo.preFlag = ConInfo.conFlag;
		ConInfo.conFlag = ConStatus.STOP_CON;
		cm.linuxDialOff();
		ConInfo.preFlag = ConInfo.conFlag;
		ConInfo.conFlag = ConStatus.START_CON;
		cm.linuxCallOn();
	}

	// The icon of the pop-up window
	private Icon icon = null;
	// Display Information
	private String message = "";
	// Prompt information title
	private String title = "";
	// Dialog button text
	private String[] butTxt;
	// Customer's configuration file
	private CustomizeBean cb;
	private LanguageBean lb;
	// The dialog of the panel
	private JPanel jp;
	private JPanel jp2;
	private JButton re_dial;
	private JButton cancel;
	
	/**
	 * One static instance shared by every caller of getShellDialog.
	 */
	private static ShellDialog shellDialog = null;
}
