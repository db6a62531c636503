/*
 * Lets the user choose automatic or manual connection mode with two grouped radio buttons, backed
 * by the shared flag PublicConfig.connectModeIsManual. The buttons are enabled only while a device
 * is present and not connected, and their selection mirrors the flag. A click that changes the
 * mode sets the flag and saves "Auto" or "Manual" into the type attribute of Profiles/connectMode
 * in Profiles.xml. A failed save restores the previous flag and reselects the matching button.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJRadioButton;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public class ConnectionModePanel extends RTLJPanel
{
	public static ConnectionModePanel mconnmodepanel = null;
	private JLabel connmodelabel;
	private JRadioButton autoradiobtn;
	private JRadioButton manualradiobtn;
	LanguageBean lb;
	CustomizeBean cb;
	private AppFrame appFrame;
	
	public ConnectionModePanel(AppFrame appFrame)
	{
		this.appFrame=appFrame;
		lb=CustomizeInit.getLanguageBean();
		cb=CustomizeInit.getCustomizeBean();
		initPanel();
	}
	
	/**
	 * Each call constructs a fresh panel and overwrites mconnmodepanel with it, so the static
	 * field holds only the most recent panel.
	 */
	public static ConnectionModePanel getinstance(AppFrame appFrame)
	{
		mconnmodepanel=new ConnectionModePanel(appFrame);
		return mconnmodepanel;
	}

	private void initPanel()
	{
		connmodelabel = new RTLJLabel(lb.getsetting_tree_conn_mode());
		autoradiobtn = new RTLJRadioButton(lb.getsetting_tree_conn_mode_auto());
		manualradiobtn = new RTLJRadioButton(lb.getsetting_tree_conn_mode_manul());
		setBorder(new EmptyBorder(0, 16, 0, 10));
		setLayout(new GridLayout(14,1));
		setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		connmodelabel.setFont(Tools.setFont());
		connmodelabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		autoradiobtn.setFont(Tools.setFont());
		autoradiobtn.setEnabled(true);
		autoradiobtn.setSelected(false);
		autoradiobtn.addActionListener(new RadioButtonAction());
		autoradiobtn.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		autoradiobtn.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		manualradiobtn.setFont(Tools.setFont());
		manualradiobtn.setEnabled(true);
		manualradiobtn.setSelected(false);
		manualradiobtn.addActionListener(new RadioButtonAction());
		manualradiobtn.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		manualradiobtn.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		// Grouping makes the two buttons mutually exclusive, which is why restoreuserchange only
		// needs to test manualradiobtn.
		ButtonGroup group = new ButtonGroup();
		group.add(autoradiobtn);
		group.add(manualradiobtn);
		
		add(connmodelabel);
		add(autoradiobtn);
		add(manualradiobtn);
		
		// Enabling is set before selection; setupuidata uses setSelected, which raises no action
		// event, so building the panel never triggers a save.
		updatepanel();
		setupuidata();
	}

	public void updatepanel()
	{
		// Only editable while a device is present and not connected
		if(MutiDeviceService.curServer!=null&&ConInfo.conFlag!=ConStatus.CONNECTED)
		{
			autoradiobtn.setEnabled(true);
			manualradiobtn.setEnabled(true);
		}
		else
		{
			autoradiobtn.setEnabled(false);
			manualradiobtn.setEnabled(false);
		}
	}
	/**
	 * Maps the flag onto the buttons: false selects auto and true selects manual. It runs at
	 * construction and again after a failed save.
	 */
	public void setupuidata() {
		if(!PublicConfig.connectModeIsManual)
		{
			autoradiobtn.setSelected(true);
			manualradiobtn.setSelected(false);
		}
		else
		{
			autoradiobtn.setSelected(false);
			manualradiobtn.setSelected(true);
		}
		
	}
	
	public void restoreuserchange()
	{
		String str="Auto";
		// The prior value is captured before the flag is overwritten, so the catch block can put
		// it back if the profile cannot be written.
		boolean previous=PublicConfig.connectModeIsManual;
		if (manualradiobtn.isSelected()) {
			str="Manual";
			PublicConfig.connectModeIsManual=true;
		}
		else
		{
			str="Auto";
			PublicConfig.connectModeIsManual=false;
		}
		try {
			// Import/export mode is on only while the XML file object is constructed, and it is
			// switched off before the node update.
			XMLTool.setImportExport(true);
			XMLTool xml=new XMLTool(ParameterConfigServer.userdata_dir + "data/Profiles.xml");
			XMLTool.setImportExport(false);
			// The update reporting false is treated like a thrown error, so both outcomes reach
			// the same rollback.
			if(!xml.updateNodePropertiesValue("Profiles/connectMode","type", str))
				throw new Exception("data/Profiles.xml not saved");
		} catch (Exception e) {
			// Example: the flag is false, the user picks manual, so the flag becomes true; if the
			// write fails, the flag returns to false and auto is reselected before the stack trace
			// is printed.
			PublicConfig.connectModeIsManual=previous;
			setupuidata();
			e.printStackTrace();
		}
		
	}
	
	// Saves the choice only when it differs from the current setting
	private class RadioButtonAction implements ActionListener
	{

		/**
		 * An action fires even when the clicked button was already selected. The flag comparison
		 * saves only on a real change: with connectModeIsManual false, clicking manual saves
		 * "Manual", while clicking auto does nothing.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			if(e.getSource().equals(autoradiobtn))
			{
				if(PublicConfig.connectModeIsManual)
					restoreuserchange();
			}
			else if(e.getSource().equals(manualradiobtn))
			{
				if(!PublicConfig.connectModeIsManual)
					restoreuserchange();
			}
		}
		
	}
	
}
