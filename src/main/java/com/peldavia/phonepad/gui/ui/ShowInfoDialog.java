package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * Pop-up window is waiting for
 */
public class ShowInfoDialog extends JDialog implements Runnable {
	
	/**
	 * Creates a new info dialog owned by the frame, or by the dialog if the frame is null
	 * @param frame
	 *            Owner frame
	 * @param dialog
	 *            Owner dialog
	 * @param infoContent
	 *            Display contents
	 * @param imgs
	 *            An icon
	 * @param title
	 *            Dialog Title
	 * @return The new dialog
	 */
	public static ShowInfoDialog getShowInfoDialog(JFrame frame, JDialog dialog, String infoContent, String imgs,
			String title){
		// A non-null frame takes precedence; each call builds a new dialog and replaces the stored
		// reference.
		if(frame!=null){
			showInfoDialog = new ShowInfoDialog(frame, infoContent, imgs, title);
		}else{
			showInfoDialog = new ShowInfoDialog(dialog, infoContent, imgs, title);
		}
		return showInfoDialog;
	}

	/**
	 * Structural method
	 * 
	 * @param dialog
	 *            Owner dialog
	 * @param infoContent
	 *            Display contents
	 * @param imgs
	 *            An icon
	 * @param title
	 *            Dialog Title
	 */

	private ShowInfoDialog(JDialog dialog, String infoContent, String imgs, String title) {
		// dialog must not be null, because its bounds are read below.
		super(dialog);
		this.imgs = imgs;
		this.title = title;
		infoLabel = null;
		thr = new Thread(this);
		log = Log.getLog(ShowInfoDialog.class);
		Tools.changeDialogAppearance(this);
		this.infoContent = infoContent;
		setModal(true);
		setSize(new Dimension(370, 160));
		// Placement centres a 320x140 box rather than the 370x160 size. For a 600x400 owner at
		// (0,0) this gives (140, 130).
		setLocation(dialog.getX() + (dialog.getWidth() - 320) / 2, dialog.getY() + (dialog.getHeight() - 140) / 2);
		setResizable(false);
		// The thread started last builds and shows the panel. The modal setVisible blocks that
		// thread, not the caller.
		thr.start();
	}

	/**
	 * Structural method
	 * 
	 * @param frame
	 *            Owner frame
	 * @param infoContent
	 *            Display contents
	 * @param imgs
	 *            An icon
	 * @param title
	 *            Dialog Title
	 */
	private ShowInfoDialog(JFrame frame, String infoContent, String imgs, String title) {
		super(frame);
		this.imgs = imgs;
		this.title = title;
		infoLabel = null;
		thr = new Thread(this);
		log = Log.getLog(ShowInfoDialog.class);
		Tools.changeDialogAppearance(this);
		// cb is already set here because field initializers run before the constructor body.
		setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.infoContent = infoContent;
		setModal(true);
		setSize(new Dimension(370, 160));
		Tools.showWindowCenter(this);
		setResizable(false);
		isShow = true;
		thr.start();
	}

	/**
	 * WINDOW_CLOSING is swallowed, so code must dispose this dialog.
	 */
	protected void processWindowEvent(WindowEvent e) {
		int flag = e.getID();
		if (flag != WindowEvent.WINDOW_CLOSING) {
			super.processWindowEvent(e);
		}
	}

	/**
	 * initialization
	 */
	private void initPanel() {
		try {
			thr.setPriority(Thread.MAX_PRIORITY);
			RTLJLabel jbPerLeft = new RTLJLabel("");
			JLabel jbPicLeft;
			// imgs must not be null; an empty name gives a centred, text-only dialog.
			if (imgs.equalsIgnoreCase("")) {
				infoLabel = new RTLJLabel("<html><body>" + infoContent + "<body><html>", JLabel.CENTER);
				jbPicLeft = new RTLJLabel("");
			} else {
				imagePath = XMLTool.getClassPath() + "/configure/images/";
				imagePath = TextUtil.replaceStr1(imagePath, "\\/", "/");
				imagePath = TextUtil.replaceStr1(imagePath, "\\", "/");
				infoLabel = new RTLJLabel("<html><body>" + infoContent + "<body><html>", JLabel.LEFT);
				jbPicLeft = new RTLJLabel(Tools.pictureLevelRetroflexion(imagePath + imgs), JLabel.RIGHT);
				jbPicLeft.setPreferredSize(new Dimension(140, 120));
				infoLabel.setBorder(new EmptyBorder(0, 15, 0, 0));
			}
			panel = (JPanel)getContentPane();
			panel.setLayout(new BorderLayout());

			// A null language bean throws here; the catch below only logs it, and the dialog is
			// never shown.
			if ("LTR".equalsIgnoreCase(CustomizeInit.getLanguageBean().getapplication_layout_style())) {
				JPanel left = new RTLJPanel(new BorderLayout());
				left.add(jbPicLeft);
				JPanel center = new RTLJPanel(new BorderLayout());
				infoLabel.setFont(Tools.setFont());
				infoLabel.setForeground(new Color(0, 0, 0));
				center.add(infoLabel);
				panel.add(left, BorderLayout.WEST);
				panel.add(center, BorderLayout.CENTER);
				panel.add(jbPerLeft, BorderLayout.EAST);
			} else {
				JPanel left = new RTLJPanel(new BorderLayout());
				left.add(jbPicLeft);

				JPanel center = new RTLJPanel(new BorderLayout());
				center.add(infoLabel);
				panel.add(left, BorderLayout.EAST);
				panel.add(center, BorderLayout.CENTER);
				panel.add(jbPerLeft, BorderLayout.WEST);
			}
			setTitle(title);
			// Being modal, this call blocks the worker thread until the dialog is disposed.
			setVisible(true);
		} catch (Exception ex) {
			// Any failure while building is only logged.
			log.info(ex.toString());
		}
	}

	public void run() {
		initPanel();
	}
	
	// Store picture path
	private String imagePath = "";
	// Prompt information title
	private String title = "";
	// Store icon name
	private String imgs = "";
	private static final long serialVersionUID = 1L;
	// The dialog of the panel
	private JPanel panel;
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * Record the text information
	 */
	private String infoContent = "";
	/**
	 * Information label
	 */
	private JLabel infoLabel;
	Thread thr;
	private LogConfig log;

	private static Object myLcok = new Object();
	
	private static ShowInfoDialog showInfoDialog = null;

	// Determine whether the form is displayed
	private boolean isShow;
}
