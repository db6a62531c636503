/*
 * Builds the SMS settings page, which holds the message center number, the status report switch, a
 * new-message sound alert with a wav or mid file, and whether new messages are stored on the SIM
 * or the PC. initPanel calls set_component to create the widgets and listeners, then
 * panelvalueinit to fill them, then getcontentpanel to lay them out. The values come from
 * ShortMessageImplByGSM, the SIM settings XML file, SmsCueOperation and static PublicConfig
 * fields. User edits enable the OK button through resetOkbtnValue, and OK runs savepanelconfig,
 * which writes each value back and disables the button again.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.business.sms.smsfactory.SmsObjectFactory;
import com.peldavia.phonepad.business.sms.smsset.SmsCueEvent;
import com.peldavia.phonepad.business.sms.smsset.SmsCueOperation;
import com.peldavia.phonepad.business.sms.smsset.SoundFileFilter;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.ShortMessageImplByGSM;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.CustomizeFileChooser;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJCheckBox;
import com.peldavia.phonepad.gui.ui.rtl.RTLJComboBox;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;
import com.peldavia.phonepad.gui.ui.skin.CustomSynthStyleFactory;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.smsui.SaveSmsToLocalOrSim;
import com.peldavia.phonepad.gui.ui.smsui.SimCenterFieldDocumentListener;
import com.peldavia.phonepad.gui.ui.smsui.SimCenterFieldField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class SMSSetsPanel extends RTLJPanel {
	
	/**
	 * Holds the panel from the latest getinstance call.
	 */
	public static SMSSetsPanel msmssetpanel;
	
	private JLabel smscenterlabel; // short mes center
	private JLabel smsstatuslabel; //SMS Status repo
	private JLabel smsstorlocalabel;
	private JCheckBox smsalertcheckbox; // voice alert on new sms
	private SimCenterFieldField smscentertext;
	private JComboBox smsstatustext; // enable or disable
	private JTextField smsalerttext; // voice alert file
	private JComboBox smslocationcombo; // save to sim or local
	private JButton browsebutton; // browse file button
	private JButton ok_button; // ok button
	
	public SMSSetsPanel(AppFrame appFrame)
	{
		super();
		log = Log.getATLog(LanguageSetPanel.class);
		this.appFrame = appFrame;
		// lb, cb and xmlfilepath are field initializers, which Java runs after super() and before
		// this body, so they are set before initPanel reads them.
		initPanel();
	}
	
	public static SMSSetsPanel getinstance(AppFrame parent)
	{
		// Every call builds a fresh panel and replaces the stored one, so earlier instances are
		// not reused.
		msmssetpanel = new SMSSetsPanel(parent);
		return msmssetpanel;
	}
	
	private void set_component()
	{
		smscenterlabel = new RTLJLabel(lb.getsettings_op_options_sms_sms_center_txt());
		smscenterlabel.setFont(Tools.setFont());
		smsstatuslabel = new RTLJLabel(lb.getsettings_op_options_sms_sms_report_txt());
		smsstatuslabel.setFont(Tools.setFont());
		smsstorlocalabel = new RTLJLabel(lb.getsettings_op_options_sms_sms_new_txt());
		smsstorlocalabel.setFont(Tools.setFont());
		smsalertcheckbox = new RTLJCheckBox(lb.getsettings_op_options_sms_sms_new_storage());
		smsalertcheckbox.setFont(Tools.setFont());
		smscentertext = new SimCenterFieldField(20);
		// The listener is attached before panelvalueinit calls setText, so it also sees the loaded
		// center number.
		smscentertext.getDocument().addDocumentListener(new SimCenterFieldDocumentListener(smscentertext));
		smscentertext.setFont(Tools.setFont());
		// Index 0 is Disable and index 1 is Enable. setsmstatereport stores the index as "0" or
		// "1", and panelvalueinit maps "1" back to index 1.
		String[] SMS_status = { lb.getsetting_disable(), lb.getsetting_enable() };
		smsstatustext = new RTLJComboBox(SMS_status);
		smsstatustext.setFont(Tools.setFont());
		smsstatustext.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				resetOkbtnValue();
			}
		});
		smscentertext.addKeyListener(new KeyListener()
		{

			public void keyPressed(KeyEvent e)
			{
				
			}

			// An empty center number always disables OK. Any other text only enables OK when
			// resetOkbtnValue's device and PIN checks pass.
			public void keyReleased(KeyEvent e)
			{
				if(smscentertext.getText().length()>0){
					resetOkbtnValue();
				}
				else{
					ok_button.setEnabled(false);
				}
				
			}

			public void keyTyped(KeyEvent e)
			{
				
			}
			
		});
		smsalerttext = new RTLJTextField();
		smslocationcombo = null;
		// set back ground color and font color
		smsalertcheckbox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		smsstatuslabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		smscenterlabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		smsalertcheckbox.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		smscenterlabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		smsstorlocalabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		browsebutton = new JButton(lb.getsettings_op_options_sms_browse_txt());
		browsebutton.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(browsebutton);
		setButtonSize(browsebutton);
		ok_button = new JButton(lb.gettxt_ok());
		ok_button.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(ok_button);
		setButtonSize(ok_button);
		// Index 0 is the SIM and index 1 is the PC. savepanelconfig saves the index as a string,
		// and panelvalueinit selects index 1 only when the stored flag is "1".
		String[] Sms_location = { lb.getsms_op_u_sim_txt(), lb.getsms_op_pc_txt() };
		smslocationcombo = new RTLJComboBox(Sms_location);
		smslocationcombo.setFont(Tools.setFont());
		// This default is replaced by panelvalueinit once the stored choice is read.
		smslocationcombo.setSelectedIndex(0);
		smsalertcheckbox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				setsmsprompt();
			}
		});
		browsebutton.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				browseActionPerformed();
			}

		});
		ok_button.addActionListener(new ActionListener()
		{

			public void actionPerformed(ActionEvent e)
			{
				// Saving runs later on the event thread. Any exception is logged and shown to the
				// user in an error dialog instead of the success dialog.
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						try
						{
							savepanelconfig();
						}
						catch (Exception e)
						{
							log.info(e.toString());
							Tools.showMessageDialog(appFrame, lb.getapp_operation_failed_txt(), "", null, 1);
						}
					}
				});
			}
		});

	}
	
	private void initPanel()
	{
		// Widgets must exist before panelvalueinit fills them. Because panelvalueinit also runs
		// before getcontentpanel adds the location combo's listener, loading the stored choice
		// cannot enable OK.
		set_component();
		panelvalueinit();
		setLayout(new BorderLayout());

		setBorder(new EmptyBorder(0, 6, 0, 0));
		JPanel contentpanel = getcontentpanel();
		contentpanel.setBorder(new EmptyBorder(0, 0, 0, 20));
		JPanel panel_1 = new RTLJPanel();
		JPanel panelokButton = null;
		
		JPanel panel_2 = new RTLJPanel();

		
		// bottom panel with the ok button
		if (lb != null)
		{
			// With a left-to-right layout, the OK button sits at the right edge. Any other style
			// puts it at the left.
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
			{
				panelokButton = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
			}
			else
			{
				panelokButton = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}

		panelokButton.add(ok_button);

		add(contentpanel, BorderLayout.NORTH);
		String os = System.getProperty("os.name");
		// The filler panel goes to WEST only when the OS name is Mac OS X and its version contains
		// "10.5". Everywhere else it takes CENTER.
		if (os.equalsIgnoreCase("Mac OS X")&& System.getProperty("os.version").indexOf("10.5")>-1)		
			add(panel_1, BorderLayout.WEST);
		else{
			add(panel_1, BorderLayout.CENTER);
		}
		
		add(panelokButton, BorderLayout.SOUTH);
		contentpanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		panel_1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		panelokButton.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		panel_2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		this.updateUI();
	}
	
	private JPanel getcontentpanel()
	{
		JPanel panel = new RTLJPanel();
		panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		// blank label as spacing at the top
		panel.setLayout(new BorderLayout());
		JLabel jlb = new RTLJLabel();
		jlb.setPreferredSize(new Dimension(20,10));
		panel.add(jlb, BorderLayout.NORTH);
		SetMessPanel = new RTLJPanel(new GridBagLayout());
		SetMessPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		// The center number and status report rows (rows 0 and 1) appear only when the product net
		// type is exactly "WCDMA". Their widgets are still created and filled either way.
		if (DeviceService.getInstance().getProductNetType().equals("WCDMA"))
		{
			Insets insets0 = new Insets(2, 12, 2, 2);
			// Labels get no internal padding. Input fields get ipadx 120 and ipady 4, so they are
			// wider and taller than their preferred size.
			SetMessPanel.add(smscenterlabel, new GridBagConstraints(0, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, insets0, 0, 0));
			SetMessPanel.add(smscentertext, new GridBagConstraints(1, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, insets0, 120, 4));
			JLabel lZone = new RTLJLabel();
			lZone.setPreferredSize(new Dimension(40,20));
			SetMessPanel.add(lZone, new GridBagConstraints(3, 0, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, insets0, 0, 0));
			SetMessPanel.add(smsstatuslabel, new GridBagConstraints(0, 1, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, insets0, 0, 0));
			SetMessPanel.add(smsstatustext, new GridBagConstraints(1, 1, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, insets0, 120, 4));
			RTLJLabel lZone1 = new RTLJLabel();
			lZone1.setPreferredSize(new Dimension(40,20));
			SetMessPanel.add(lZone1, new GridBagConstraints(3, 1, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL, insets0, 0, 0));
		}
		// Added after panelvalueinit has selected the stored location, so only later user changes
		// reach resetOkbtnValue.
		smslocationcombo.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
		    	resetOkbtnValue();
		    }
		});
		Insets insets1 = new Insets(2, 12, 2, 2);
		// Rows 2 (alert) and 3 (storage location) are always shown. Column 3 holds the browse
		// button or a 40x20 blank label.
		SetMessPanel.add(smsalertcheckbox, new GridBagConstraints(0, 2, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, insets1, 0, 0));
		SetMessPanel.add(smsalerttext, new GridBagConstraints(1, 2, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, insets1, 120, 4));
		SetMessPanel.add(browsebutton, new GridBagConstraints(3, 2, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, insets1, 0, 0));
		SetMessPanel
				.add(smsstorlocalabel, new GridBagConstraints(0, 3, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
						GridBagConstraints.HORIZONTAL, insets1, 0, 0));
		SetMessPanel.add(smslocationcombo, new GridBagConstraints(1, 3, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, insets1, 120, 4));
		JLabel lZone = new RTLJLabel();
		lZone.setPreferredSize(new Dimension(40,20));
		SetMessPanel.add(lZone, new GridBagConstraints(3, 3, 1, 1, 1.0d, 1.0d, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, insets1, 0, 0));
		panel.add(SetMessPanel, BorderLayout.CENTER);
		return panel;
	}

	public void panelvalueinit()
	{
		//SMScenter
		if(MutiDeviceService.curServer != null&&!PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus)){
			String cen = ShortMessageImplByGSM.getSmsCenterTel1();
			smscentertext.setEnabled(true);
			smsstatustext.setEnabled(true);
			smscentertext.setText(cen);
			String sstatus = getsmstatereport();
			System.out.println(sstatus);
			// Any value other than "1" selects Disable, including the "0" default from
			// getsmstatereport and the text "null" when the attribute is missing.
			if ("1".equals(sstatus))
			{
				smsstatustext.setSelectedIndex(1);
				smsstatustext.getSelectedItem().toString();
			}
			else
			{
				smsstatustext.setSelectedIndex(0);
			}
		}
		else{
			smscentertext.setText("");
			smscentertext.setEnabled(false);
			smsstatustext.setEnabled(false);
		}
		// The first load reads the cue settings from SmsCueOperation, and
		// setPanelValue(SmsCueEvent) copies them into PublicConfig. Setting the flag makes later
		// panels reuse those cached fields.
		if (PublicConfig.smsCueFlag) {
			setPanelValue();
	    } else {
	    	setPanelValue(new SmsCueOperation().listToSmsCueEvent());
	    	PublicConfig.smsCueFlag = true;
	    }
		String flage = new SMSHelper().issettings_op_sms_save_to_local_txt();
		if(flage.equals("1")){
			smslocationcombo.setSelectedIndex(1);
		}else{
			smslocationcombo.setSelectedIndex(0);
		}
		// Selecting items on smsstatustext above can fire its action listener and enable OK, so
		// the button is forced off until the user changes something.
		ok_button.setEnabled(false);
	}
	
	public void setsmsprompt()
	{
		// The file path and browse button are editable only while the alert box is ticked.
		// Toggling the box also reruns the OK button check.
		if (smsalertcheckbox.isSelected())
		{
			browsebutton.setEnabled(true);
			smsalerttext.setEnabled(true);
		}
		else
		{
			browsebutton.setEnabled(false);
			smsalerttext.setEnabled(false);
		}
		this.resetOkbtnValue();
	}
	
	// enable the ok button only when a device is connected and the PIN state allows it
	private void resetOkbtnValue() {
		// OK is enabled only when a current server exists and PinStatus equals pinForbid or
		// pinPukNotRequest. Every other state disables it.
		if(MutiDeviceService.curServer != null&&(PublicConfig.PinStatus.equals(PublicConfig.pinForbid)||PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest))){
			ok_button.setEnabled(true);
		}else{
			ok_button.setEnabled(false);
		}
	}
	
	private void setPanelValue() {
		// Reads the cached values. The path is shown even when the alert is off, so ticking the
		// box again restores the earlier file.
		if ("true".equals(PublicConfig.ear)){
			smsalertcheckbox
					.setSelected(true);
			browsebutton.setEnabled(true);
			smsalerttext.setEnabled(true);
			smsalerttext.setText(PublicConfig.earPath);
		} else {
			smsalertcheckbox
					.setSelected(false);
			browsebutton.setEnabled(false);
			smsalerttext.setEnabled(false);
			smsalerttext.setText(PublicConfig.earPath);
		}
	}
	
	private void setPanelValue(SmsCueEvent event) {
		// Besides filling the widgets, it writes the loaded flag and path into PublicConfig.ear
		// and earPath, which the cached branch of panelvalueinit reads later.
		if ("true".equals(event.getEarCue())) {
			smsalertcheckbox
					.setSelected(true);
			browsebutton.setEnabled(true);
			smsalerttext.setEnabled(true);
			smsalerttext.setText(event.getEarCuePath());
			PublicConfig.ear = "true";
			PublicConfig.earPath = event.getEarCuePath();
		} else {
			smsalertcheckbox
					.setSelected(false);
			browsebutton.setEnabled(false);
			smsalerttext.setEnabled(false);
			smsalerttext.setText(event.getEarCuePath());
			PublicConfig.ear = "false";
			PublicConfig.earPath = event.getEarCuePath();
		}
	}
	
	
	public void savepanelconfig()
	{
		//保存短信中心号码          
		if(MutiDeviceService.curServer != null){
			String smsCenterTel = smscentertext.getText().trim();
			HashMap data = new HashMap();
			data.put("centerTel", smsCenterTel);
			SmsObjectFactory.getSmsObjectFactory().getISimInfoConfigImpl().setSmsCenterTel(data);
			// setsmstatereport throws a RuntimeException if the XML update fails. That skips the
			// remaining saves and the success dialog, and the OK listener shows the failure dialog
			// instead.
			setsmstatereport();
		}
		SmsCueOperation op = new SmsCueOperation();
		// For example, choosing PC (index 1) stores "1" both in the shared static flag and through
		// saveSmsFlage.
		SaveSmsToLocalOrSim.smsSaveFlage = Integer.toString(smslocationcombo.getSelectedIndex());
		op.saveSmsFlage(SaveSmsToLocalOrSim.smsSaveFlage);
		SmsCueEvent event = new SmsCueEvent();
		op = new SmsCueOperation();
		if (smsalertcheckbox.isSelected()) {
			event.setEarCue("true");
			PublicConfig.ear = "true";
		} else {
			event.setEarCue("false");
			PublicConfig.ear = "false";
		}
		// The path is saved as typed even when the alert is off, matching how setPanelValue always
		// shows it.
		PublicConfig.earPath = smsalerttext.getText();
		event.setEarCuePath(smsalerttext.getText());
		op.saveSmsCueMode(event);
		Tools.showMessageDialog(appFrame, lb.getsettings_op_options_sms_success_set(), "", null,
				1);
		// Disabling OK after a save means the button stays off until another edit passes
		// resetOkbtnValue.
		ok_button.setEnabled(false);
	}

	private void setButtonSize(JButton jButton)
	{
		// Setting preferred, minimum and maximum to 90x25 keeps both buttons the same fixed size
		// in any layout.
		jButton.setPreferredSize(new Dimension(90, 25));
		jButton.setMaximumSize(new Dimension(90, 25));
		jButton.setMinimumSize(new Dimension(90, 25));
	}
	
	// browse file
	void  browseActionPerformed()
	{
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// With the custom skin on, the global look and feel is swapped to the system one
				// so the chooser uses it. Failures are only printed, and the chooser still opens.
				if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
					try {
						UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (UnsupportedLookAndFeelException e) {
						e.printStackTrace();
					}
				}
				JFileChooser jf = new CustomizeFileChooser();
				jf.addChoosableFileFilter(new SoundFileFilter("wav;mid"));
				// showOpenDialog is modal, so the code below runs only after the dialog closes.
				int result = jf.showOpenDialog(appFrame);
				if (result == JFileChooser.APPROVE_OPTION) {
					File f = jf.getSelectedFile();
					smsalerttext.setText(f.getPath());
				}
				// Runs on both approve and cancel, so opening the chooser can enable OK even when
				// the path did not change.
				resetOkbtnValue();
				// Restores the Synth look and feel and the custom style factory, which must follow
				// the chooser so the rest of the UI keeps the skin.
				if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
					try {
						UIManager.setLookAndFeel(new SynthLookAndFeel());
					} catch (UnsupportedLookAndFeelException e) {
						e.printStackTrace();
					}
					SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
				}
			}
		});
	}
	
	private void setsmstatereport()
	{
		String sstatus = null;
		// Index 1 (Enable) is written as "1". Any other index, including -1 for no selection, is
		// written as "0".
		int ret = smsstatustext.getSelectedIndex();
		if (1 == ret)
		{
			sstatus = "1";
		}
		else
		{
			sstatus = "0";
		}
		try
		{
			XMLTool.setImportExport(true);
			XMLTool xml = new XMLTool(xmlfilepath);
			// Sets the simNotify attribute on the root/simConfig node of the SIM settings file.
			xml.updateNodePropertiesValueToDoc("root/simConfig", "simNotify", sstatus);
		}
		catch (Exception e)
		{
			// Failures are logged only when DEBUG is set, which is false here, and passed on to
			// the caller.
			if (DEBUG)
				log.error("setsmstatereport() failed:" + e.toString());
			throw new RuntimeException(e);
		}
	}
	
	private String getsmstatereport()
	{
		// Stays "0" if reading fails, so errors show up as Disable.
		String stastus = "0";
		try
		{
			XMLTool.setImportExport(true);
			XMLTool xml = new XMLTool(xmlfilepath);
			// An empty result list throws here, and the catch below turns that into the "0"
			// default.
			HashMap map = (HashMap) xml.quertyNodePropertiesValueByPath("root/simConfig",
					ParameterConfigServer.strPropertiesName).get(0); // first simConfig node
			// String.valueOf turns a missing simNotify into the text "null" rather than null.
			stastus = String.valueOf(map.get("simNotify"));
		}
		catch (Exception e)
		{
			if (DEBUG)
				log.error("getsmstatereport() failed:" + e.toString());
		}
		return stastus;
	}
	
	private JPanel SetMessPanel; // sms operations

	/**
	 * The path is fixed when the panel is built, using ParameterConfigServer.userdata_dir at that
	 * moment.
	 */
	private String xmlfilepath = ParameterConfigServer.userdata_dir + "data/sim/SimInfoConfig.xml";
	
	private boolean DEBUG = false;
	
	private LogATConfig log;
	
	/**
	 * Every label and dialog text in this panel comes from this bean.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	public AppFrame appFrame;
}
