package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;

/**
 * The "connecting" / "disconnecting" notice: a small window over the main window with an image
 * from configure/images and a text. It shows itself when built and goes away on close(); the
 * user cannot close it. Both may be called from any thread.
 */
public class DialInfoPanel extends JDialog {
	private static final long serialVersionUID = 1L;
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/** Set by close(), so a notice closed before it appeared never appears. */
	private volatile boolean closed = false;

	public DialInfoPanel(final String text, final String imageName, final String title) {
		super(AppFrame.frame);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (!closed) {
					initPanel(text, imageName, title);
				}
			}
		});
	}

	private void initPanel(String text, String imageName, String title) {
		setTitle(title);
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		setResizable(false);
		Tools.changeDialogAppearance(this);
		RTLJPanel panel = new RTLJPanel(new BorderLayout());
		panel.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		panel.setBorder(new EmptyBorder(10, 15, 10, 15));
		if (imageName != null && !imageName.equals("")) {
			panel.add(new RTLJLabel(Tools.pictureLevelRetroflexion(XMLTool.getClassPath() + "/configure/images/" + imageName)),
					BorderLayout.WEST);
		}
		JLabel label = new RTLJLabel("<html><body>" + text + "</body></html>", JLabel.CENTER);
		label.setFont(Tools.setFont());
		label.setForeground(ChangeColor.getColor(cb.getdialog_text_foreground_color()));
		panel.add(label, BorderLayout.CENTER);
		setContentPane(panel);
		setSize(new Dimension(370, 160));
		if (AppFrame.frame != null) {
			Tools.showWindowCenter(this);
		} else {
			setLocationRelativeTo(null);
		}
		setVisible(true);
	}

	public void close() {
		closed = true;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				dispose();
			}
		});
	}
}
