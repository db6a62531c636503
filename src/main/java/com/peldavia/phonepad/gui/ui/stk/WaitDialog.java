/*
 * Modal information dialog, fixed at 370 by 160 pixels, that shows a message with an optional
 * image from the configured images folder, mirrored for right-to-left layouts. The constructor
 * builds and centers the dialog but does not show it. The caller makes it visible and must also
 * hide it in code, since the window's close request is swallowed. setTextInfo replaces the message
 * while the dialog is open.
 */
package com.peldavia.phonepad.gui.ui.stk;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class WaitDialog extends JDialog
{

	private static final long	serialVersionUID	= 1L;
	private String						paths							= "";
	private String						imgs							= "";
	private JPanel					panel;
	private CustomizeBean		cb					= CustomizeInit.getCustomizeBean();
	
	private String						infoContent		= "";
	private JLabel						infoLabel;
	private LogConfig					log;
	private static WaitDialog	m_instance;
	
	public WaitDialog(JFrame owner, String infoContent, String imgs, String title)
	{
		super(owner);
		this.imgs = imgs;
		infoLabel = null;
		log = Log.getLog(getClass());
		Tools.changeDialogAppearance(this);

		setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.infoContent = infoContent;
		// Because the dialog is modal, a later setVisible(true) blocks the calling thread until
		// the dialog is hidden.
		setModal(true);
		setSize(new Dimension(370, 160));
		setResizable(false);
	
		initPanel();
		setTitle(title);
		
		Tools.showWindowCenter(this);
	}

	protected void processWindowEvent(WindowEvent e)
	{
		// WINDOW_CLOSING is dropped so the title-bar close button does nothing; every other window
		// event is handled normally.
		if (e.getID() != WindowEvent.WINDOW_CLOSING)
		{
			super.processWindowEvent(e);
		}
	}

	private void initPanel()
	{
		RTLJLabel jbBlank = new RTLJLabel("");
		JLabel jbImg = null;
		// Without an image the message is wrapped in HTML so it can wrap across lines, and it is
		// centered.
		if (imgs.equalsIgnoreCase(""))
		{
			jbImg = new RTLJLabel("");
			infoLabel = new RTLJLabel("<html><body>" + infoContent + "<body><html>", SwingConstants.CENTER);
			
		}
		else
		{
			// The two replaceStr1 calls target a backslash-slash pair and then a lone backslash,
			// replacing each with a forward slash before the image file name is appended.
			paths = XMLTool.getClassPath() + "/configure/images/";
			paths = TextUtil.replaceStr1(paths, "\\/", "/");
			paths = TextUtil.replaceStr1(paths, "\\", "/");
			jbImg = new RTLJLabel(Tools.pictureLevelRetroflexion(paths + imgs), SwingConstants.RIGHT);
			
			jbImg.setPreferredSize(new Dimension(140, 120));
			infoLabel = new RTLJLabel(infoContent, SwingConstants.LEFT);
			infoLabel.setBorder(new EmptyBorder(0, 15, 0, 0));
		}
		
		panel = (JPanel) this.getContentPane();
		panel.setLayout(new BorderLayout());
		
		// Only the left-to-right branch sets the message font and black text; the other branch
		// swaps the image and the blank label between east and west.
		if("LTR".equalsIgnoreCase(CustomizeInit.getLanguageBean().getapplication_layout_style()))
		{
			
			JPanel imgP = new RTLJPanel(new BorderLayout());
			imgP.add(jbImg);
			JPanel pInfo = new RTLJPanel(new BorderLayout());
			infoLabel.setFont(Tools.setFont());
			infoLabel.setForeground(new Color(0,0,0));
			pInfo.add(infoLabel);

			panel.add(imgP, BorderLayout.WEST);
			panel.add(pInfo, BorderLayout.CENTER);
			panel.add(jbBlank, BorderLayout.EAST);
		}else{
			JPanel imgP = new RTLJPanel(new BorderLayout());
			imgP.add(jbImg);
			JPanel pInfo = new RTLJPanel(new BorderLayout());
			pInfo.add(infoLabel);

			panel.add(imgP, BorderLayout.EAST);
			panel.add(pInfo, BorderLayout.CENTER);
			panel.add(jbBlank, BorderLayout.WEST);
		}
	}

	/**
	 * The new text is set as given, without the HTML wrapper the constructor adds when there is no
	 * image.
	 */
	public void setTextInfo(String info)
	{
		infoLabel.setText(info);
		infoLabel.updateUI();
	}
}
