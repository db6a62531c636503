/*
 * Shows a modal, fixed-size 450 by 200 dialog holding a hint button and a single OK button. The
 * hint button carries the configured hint image and a message built from the language bean. The
 * constructor loads the language bean and the image path, builds the content, centres the window
 * and shows it modally. Pressing OK disposes the dialog.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.UICommon;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.EmptyBorder;

public class PinInfoDialog  extends  JDialog
{
	public JPanel jContentPane;
	
	private JButton okButton;
	
	JLabel inputpinLabel;
	JLabel timeremainLabel;
	/**
	 * Field initialisers run before the constructor body, so cb is already set when the image path
	 * is built below.
	 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	LanguageBean lb;
	private Frame frame;
	private LogATConfig log;
	private JDialog dialog;
	
	public PinInfoDialog(Frame owner)
	{
		super(owner);
		CustomizeInit.getCustomizeInit();
		this.lb=CustomizeInit.getLanguageBean();
		this.log = Log.getATLog(PinInfoDialog.class);		
		// This must run before init, because getNoDevPanel reads okhintpath for the hint button's
		// icon.
		okhintpath = Tools.getClassPath() + "/configure/images/"+cb.getimages_hint_ok();
		
		setResizable(false);
		dialog = this;
		
		init();
		Tools.showWindowCenter(this);
		setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		// Because the dialog is made modal before setVisible(true), the constructor does not
		// return until the dialog is disposed by OK or closed.
		setModal(true);
		setVisible(true);
	}
	
	
	
	public void init()
	{
		this.getContentPane().setLayout(new BorderLayout());
		okButton = new JButton(lb.gettxt_ok());
		// The hint text is the language string with "1234" appended.
		initNoDev(lb.getpin_enable_newpinstr()+"1234");
	}
	
	public void initNoDev(String message)
	{
		setSize(450, 200);
		setTitle(lb.getapplication_name_txt());
		this.getContentPane().add(getNoDevPanel(message), BorderLayout.CENTER);
	}
	private JPanel getNoDevPanel(String hintmessage) 
	{
		JPanel noDevPanel = new RTLJPanel(new BorderLayout());
		
		JLabel hintLabel = new RTLJLabel("");
		hintLabel.setBackground(noDevPanel.getBackground());
		
		// The matte border paints a 10-pixel bottom edge and a 50-pixel right edge in the
		// configured panel colour around the empty label.
		hintLabel.setBorder(BorderFactory.createMatteBorder(0, 0, 10, 50, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
		hintLabel.setAlignmentX(0.75F);
		hintLabel.setFocusable(false);
		
		JButton hintButton = new JButton(hintmessage);
		GetButtonBackground.setButtonBackground(hintButton);
		hintButton.setIcon(new ImageIcon(okhintpath));

		// The button's maximum size is 29 by 28. Its background and content area are left
		// unpainted, so only the icon and text show.
		hintButton.setMaximumSize(new Dimension(29, 28));
		hintButton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 10, ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
		hintButton.setOpaque(false);
		hintButton.setContentAreaFilled(false);  
		hintButton.setFocusable(false);
		
		JSplitPane spl = new RTLJSplitPane();
		// The divider width comes from configuration and is trimmed before parsing. Text that is
		// not an integer throws NumberFormatException and stops the dialog from being built.
		spl.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
		spl.setBorder(new EmptyBorder(0,0,0,0));
		// When the split pane grows, 30 percent of the extra width goes to the hint button and 70
		// percent to the label.
		spl.setResizeWeight(0.3);
		spl.setLeftComponent(hintButton);
		spl.setRightComponent(hintLabel);
		spl.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		
		noDevPanel.add(spl, BorderLayout.CENTER);
		noDevPanel.add(getOKCommandPanel(), BorderLayout.SOUTH);
		return noDevPanel;
	}
	private String okhintpath;
	private Icon hintIcon;
		
	private JPanel getOKCommandPanel()
	{
		JPanel panel = null;
		if (lb != null)
		{
			// An "LTR" layout style right-aligns the OK button; any other style left-aligns it.
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
			{
				panel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
			}
			else
			{
				panel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
		panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		GetButtonBackground.setButtonBackground(okButton);
		okButton.setFont(Tools.setFont());	
		okButton.setName("ok");
		UICommon.setButtonSize(okButton);
		panel.add(okButton);
		okButton.addActionListener(new ActionListener()
		{
	
			public void actionPerformed(ActionEvent e)
			{
			
                 // Disposing the modal dialog closes it and lets the blocked constructor call
                 // return.
                 dialog.dispose();
								
			}
		});
		
		return panel;
	}
}
