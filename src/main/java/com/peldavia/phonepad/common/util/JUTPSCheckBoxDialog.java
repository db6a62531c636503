/*
 * Shows a modal, always-on-top warning dialog with a message, a warning icon, an OK button, an
 * optional Cancel button and, when Tools.getRoamingAlertControl returns "true" and hasConf is
 * true, a checkbox. The static showConfirmDialog methods build the dialog, and each constructor
 * ends in init, which makes the modal dialog visible, so the call blocks until a button or the
 * close box disposes it. The result is then read from the static buttonId (0 for OK, 1 for Cancel
 * or close), and the checkbox state from getJCheckBoxSelected; every instance shares both. The
 * image directory is cached in the static path.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.business.sms.smsset.CommandCheckBox;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

public class JUTPSCheckBoxDialog extends JDialog {
	public Component parentComponent = null;

	protected transient String message;

	String title;

	/**
	 * Always recomputes the shared image path, unlike the other constructors, and shows an empty
	 * message; the static selected value is not reset here.
	 */
	public JUTPSCheckBoxDialog() {
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		XMLTool.setImportExport(true);
		new XMLTool();
		// Image directory under the class path; the two replaceStr1 calls then substitute "/" for
		// the backslash-slash pair and for a lone backslash, in that order.
		JUTPSCheckBoxDialog.path = XMLTool.getClassPath()
				+ "/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		setModal(true);
		// The button listeners dispose through this field, so it must be set before init builds
		// them.
		dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		this.message = "";
		// Does not return until the modal dialog is disposed, because init ends by showing it.
		this.init(false);
	}

	public JUTPSCheckBoxDialog(Component parentComponent, String message,
			String title, boolean showCancel) {
		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		// path is static and shared, so this block only runs while no earlier dialog of this class
		// has set it.
		if (path == null) {
			XMLTool.setImportExport(true);
			new XMLTool();
			JUTPSCheckBoxDialog.path = XMLTool.getClassPath()
					+ "/configure/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		setModal(true);
		dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		this.message = message;
		this.setTitle(title);
		this.parentComponent = parentComponent;
		// Resets the shared checkbox result for each new dialog; it stays "unselected" unless the
		// checkbox is clicked.
		selected = "unselected";
		this.init(showCancel);
	}

	public JUTPSCheckBoxDialog(Component parentComponent, String message,
			String title, boolean hasConf, boolean showCancel) {

		super(AppFrame.getAppFrameInit());
		Tools.changeDialogAppearance(this);
		if (path == null) {
			XMLTool.setImportExport(true);
			new XMLTool();
			JUTPSCheckBoxDialog.path = XMLTool.getClassPath()
					+ "/configure/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
		}
		setModal(true);
		dialog = this;
		this.setAlwaysOnTop(true);
		this.pack();
		this.message = message;
		this.setTitle(title);
		this.parentComponent = parentComponent;
		selected = "unselected";
		// Assigned before init because getSouthPanel reads it to decide whether to add the
		// checkbox; the four-argument constructor keeps the field's initial true.
		this.hasConf = hasConf;
		this.init(showCancel);
	}

	/**
	 * The close box counts as Cancel: it sets buttonId to 1 and disposes without passing the event
	 * on to JDialog.
	 */
	protected void processWindowEvent(WindowEvent evt) {
		if (evt.getID() == WindowEvent.WINDOW_CLOSING) {
			buttonId = 1;
			dispose();
		} else {
			super.processWindowEvent(evt);
		}

	}

	/**
	 * Requires a non-null message, since it is split here; the size set below is the one in place
	 * when Tools.showWindowCenter runs, and setVisible then recomputes the width.
	 */
	public void init(boolean showCancel) {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(getCenterPanel(), BorderLayout.CENTER);
		getContentPane().add(getSouthPanel(showCancel), BorderLayout.SOUTH);
		// Example: "Hello<br>World" has 14 bytes in an ASCII-compatible charset and splits into 2
		// parts, so the width is 125 + 84 / 2 = 167 with integer division; "<br>" alone splits to
		// an empty array, because trailing empty strings are dropped, so the else branch gives 85
		// + 4 * 6 = 109.
		String msg[] = message.split("<br>");
		if (msg.length > 0) {
			setSize(125 + (message.getBytes().length * 6) / (msg.length),
					height);
		} else
			setSize(85 + message.getBytes().length * 6, height);
		Tools.showWindowCenter(this);
		setResizable(false);
		setVisible(true);
	}

	/**
	 * The preferred size is set as well as the size because pack resizes the window to its
	 * preferred size; without it the final pack would undo the computed width. A message 300
	 * pixels wide yields a 500 x 150 window.
	 */
	public void setVisible(boolean b) {
		if (b) {
			this.pack();
			// width follows the rendered message text
			FontMetrics fm = this.getFontMetrics(Tools.setFont());
			int messageWidth = 0;
			if (message != null)
				messageWidth = fm.stringWidth(message);
			int width = 200 + messageWidth;

			this.setSize(new Dimension(width, height));
			this.setPreferredSize(new Dimension(width, height));
			this.pack();
			// For a modal dialog this call does not return until the dialog is hidden or disposed.
			super.setVisible(true);
		} else {
			super.setVisible(false);
		}
	}

	/**
	 * Checkbox result shared by all instances, "selected" or "unselected"; it stays null until a
	 * constructor with arguments sets it.
	 */
	private static String selected;

	private JPanel getCenterPanel() {

		JPanel centerPanel = new RTLJPanel(new BorderLayout());
		
		JLabel _infoLabel = new RTLJLabel(message);
		_infoLabel.setBackground(centerPanel.getBackground());
		_infoLabel.setBorder(BorderFactory.createMatteBorder(
				10, 10, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor())));
		_infoLabel.setAlignmentX(0.75F);
		_infoLabel.setFocusable(false);
		_infoLabel.setFont(Tools.setFont());
		_infoLabel.setForeground(ChangeColor.getColor(cb.getdialog_text_foreground_color()));
		JButton _titleLabel = new JButton();
		GetButtonBackground.setButtonBackground(_titleLabel);
		_titleLabel.setIcon(Tools
				.pictureLevelRetroflexion(path + cb.getimages_hint_warning()));
		_titleLabel.setMaximumSize(new Dimension(29, 28));
		_titleLabel.setBorder(BorderFactory.createMatteBorder(10, 20, 0, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBorderBlackColor())));
		_titleLabel.setOpaque(false);
		_titleLabel.setContentAreaFilled(false);
		_titleLabel.setFocusable(false);
		_titleLabel.setFont(Tools.setFont());

		JSplitPane splitpane=new RTLJSplitPane();// 分割按钮和信息
		// The divider width comes from configuration text; a value that is not an integer after
		// trimming makes parseInt throw NumberFormatException, and the dialog is not built.
		splitpane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
		splitpane.setBorder(new EmptyBorder(0,0,0,0));
		// Gives the left side, the icon, 30% of any extra width.
		splitpane.setResizeWeight(0.3);
		splitpane.setLeftComponent(_titleLabel);
		splitpane.setRightComponent(_infoLabel);
		splitpane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		centerPanel.add(splitpane, BorderLayout.CENTER);
		return centerPanel;
	}

	/**
	 * Instance field initializers run before the constructor body, so cb and lb are ready by the
	 * time init builds the panels.
	 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	// 窗口居中
	public static void showWindowCenter(JDialog dialog) {
		// Example: a 1000 x 800 frame at (100, 50) and a 400 x 150 dialog give (400, 375); when
		// the frame is maximized its origin is left out, giving (300, 325).
		Frame frame = AppFrame.getAppFrameInit();
		Dimension frameSize = frame.getSize();
		Dimension dialogSize = dialog.getSize();
		if (AppFrame.getAppFrameInit().getExtendedState() == Frame.MAXIMIZED_BOTH)// 当前窗口最大化时~因为最大化时放在屏幕的左上位置~所以要求中放在左上角的中间
		{
			dialog.setLocation((frameSize.width - dialogSize.width) / 2,
					(frameSize.height - dialogSize.height) / 2);
		} else {
			dialog.setLocation(AppFrame.getAppFrameInit().getX()
					+ (frameSize.width - dialogSize.width) / 2,
					AppFrame.getAppFrameInit().getY()
							+ (frameSize.height - dialogSize.height) / 2);
		}
	}

	private JCheckBox checkBox = null;

	/**
	 * The checkbox goes in grid row 0 when enabled and the buttons in row 1. Clicking OK, or
	 * pressing Enter while it has focus, sets buttonId to 0, and Cancel sets it to 1; either then
	 * disposes the dialog.
	 */
	private JPanel getSouthPanel(boolean showCancel) {
		JPanel southPanel = new RTLJPanel(new GridBagLayout());
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));

		JButton _okButton = new JButton(lb.gettxt_ok());
		_okButton.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(_okButton);
		_okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = 0;
				dialog.dispose();
			}
		});
		_okButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 0;
					dialog.dispose();
				}
			}
		});
		JButton _cancelButton = new JButton(lb.gettxt_cancel());
		_cancelButton.setMaximumSize(new Dimension(100, 25));
		_cancelButton.setMinimumSize(new Dimension(100, 25));
		_cancelButton.setPreferredSize(new Dimension(100, 25));
		_cancelButton.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(_cancelButton);
		_cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = 1;
				dialog.dispose();
			}
		});
		_cancelButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					buttonId = 1;
					dialog.dispose();
				}
			}
		});

		// The checkbox is created even when it is not added, and its listener copies each click
		// into the static selected field.
		checkBox = new CommandCheckBox(lb.getlimit_op_donot_show_message_txt(), southPanel);

		checkBox.setFont(Tools.setFont());
		checkBox.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getDialogBackground()));
		checkBox.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				selected = checkBox.isSelected() ? "selected" : "unselected";

			}
		});
		// Both conditions must hold: the control value must equal exactly "true" and hasConf must
		// be true; otherwise row 0 stays empty.
		if ("true".equals(Tools.getRoamingAlertControl()) && hasConf)
			southPanel.add(checkBox, new GridBagConstraints(0, 0, 1, 1, 0.0,
					0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
					new Insets(6, 70, 6, 12), 0, 0));
		// Without Cancel, OK spans the remaining columns and rows with 150-pixel side insets; with
		// Cancel, both buttons share cell (0, 1), and the mirrored 170/290 insets move OK to the
		// left and Cancel to the right.
		if (!showCancel)
			southPanel.add(_okButton, new GridBagConstraints(0, 1, 0, 0, 0.0,
					0.0, GridBagConstraints.EAST,
					GridBagConstraints.HORIZONTAL, new Insets(6, 150, 6, 150),
					0, 0));
		else {
			southPanel.add(_okButton, new GridBagConstraints(0, 1, 0, 0, 0.0,
					0.0, GridBagConstraints.WEST,
					GridBagConstraints.HORIZONTAL, new Insets(6, 170, 6, 290),
					0, 0));
			southPanel.add(_cancelButton, new GridBagConstraints(0, 1, 1, 1,
					0.0, 0.0, GridBagConstraints.EAST,
					GridBagConstraints.HORIZONTAL, new Insets(6, 290, 6, 170),
					0, 0));
		}
		_okButton.setMaximumSize(new Dimension(100, 25));
		_okButton.setMinimumSize(new Dimension(100, 25));
		_okButton.setPreferredSize(new Dimension(100, 25));
		return southPanel;
	}
	/**
	 * Read after showConfirmDialog returns to learn whether the checkbox was ticked; it reflects
	 * the most recent dialog.
	 */
	public static String getJCheckBoxSelected() {
		return selected;
	}

	private static final int height = 150;

	LanguageBean lb = CustomizeInit.getLanguageBean();

	static String path;

	/**
	 * Returns only after the user closes the dialog: 0 for OK, 1 for Cancel or the close box. This
	 * form leaves hasConf true.
	 */
	public static int showConfirmDialog(Component parentComponent,
			String message, String title, boolean showCancel)
			throws HeadlessException {
		new JUTPSCheckBoxDialog(parentComponent, message, title, showCancel);
		return buttonId;
	}
	
	public static int showConfirmDialog(Component parentComponent,
			String message, String title, boolean hasConf, boolean showCancel)
			throws HeadlessException {
		new JUTPSCheckBoxDialog(parentComponent, message, title, hasConf,
				showCancel);
		return buttonId;
	}

	/**
	 * Static result of the most recently closed dialog, written by the button and window-close
	 * handlers.
	 */
	public static int buttonId = 0;

	JDialog dialog;

	static boolean hasCancelButton = false;
	
	private boolean hasConf=true;

}
