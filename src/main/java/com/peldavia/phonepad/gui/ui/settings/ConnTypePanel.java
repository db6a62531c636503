/*
 * Shows a caption and two grouped radio buttons that pick the RAS or NDIS connection type, which
 * is held in the shared flag PublicConfig.connectSetIsNDIS. Construction first enables the buttons
 * from the device and connection state, then selects one from the flag. A click that changes the
 * choice updates the flag and writes it to the type attribute of Profiles/connectType in
 * Profiles.xml under the user data directory. If the write fails, both the flag and the buttons
 * are rolled back.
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

public class ConnTypePanel extends RTLJPanel
{
	public static ConnTypePanel mconntypepanel = null;
	private JLabel contypelabel;
	private JRadioButton rasradiobtn;
	private JRadioButton ndisradiobtn;
	LanguageBean lb;
	CustomizeBean cb;
	private AppFrame appFrame;
	
	public ConnTypePanel(AppFrame appFrame)
	{
		this.appFrame=appFrame;
		lb=CustomizeInit.getLanguageBean();
		cb=CustomizeInit.getCustomizeBean();
		initPanel();
	}
	
	/**
	 * Builds a new panel on every call instead of reusing one, and records it in mconntypepanel,
	 * so that field always points to the latest instance.
	 */
	public static ConnTypePanel getinstance(AppFrame appFrame)
	{
		mconntypepanel=new ConnTypePanel(appFrame);
		return mconntypepanel;
	}

	private void initPanel()
	{
		contypelabel = new RTLJLabel(lb.getsetting_tree_conn_type());
		rasradiobtn = new RTLJRadioButton(lb.getdail_mode_ppp_txt());
		ndisradiobtn = new RTLJRadioButton(lb.getdail_mode_nids_txt());
		setBorder(new EmptyBorder(0, 16, 0, 10));
		// One column of fourteen equal rows; the three components fill the top three cells and the
		// remaining rows stay empty.
		setLayout(new GridLayout(14,1));
		setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		contypelabel.setFont(Tools.setFont());
		contypelabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		rasradiobtn.setFont(Tools.setFont());
		rasradiobtn.setEnabled(true);
		rasradiobtn.setSelected(false);
		rasradiobtn.addActionListener(new RadioButtonAction());
		rasradiobtn.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		rasradiobtn.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		ndisradiobtn.setFont(Tools.setFont());
		ndisradiobtn.setEnabled(true);
		ndisradiobtn.setSelected(false);
		ndisradiobtn.addActionListener(new RadioButtonAction());
		ndisradiobtn.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		ndisradiobtn.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));

		ButtonGroup group = new ButtonGroup();
		group.add(rasradiobtn);
		group.add(ndisradiobtn);
		
		add(contypelabel);
		add(rasradiobtn);
		add(ndisradiobtn);
		
		// setSelected fires no action events, so selecting a button from the flag here does not
		// reach RadioButtonAction and writes nothing to the file.
		updatepanel();
		setupuidata();
	}

	public void updatepanel()
	{
		// Only editable while a device is present and not connected
		if(MutiDeviceService.curServer!=null&&ConInfo.conFlag!=ConStatus.CONNECTED)
		{
			rasradiobtn.setEnabled(true);
			ndisradiobtn.setEnabled(true);
		}
		else
		{
			rasradiobtn.setEnabled(false);
			ndisradiobtn.setEnabled(false);
		}
	}
	public void setupuidata() {
		if(!PublicConfig.connectSetIsNDIS)
		{
			rasradiobtn.setSelected(true);
			ndisradiobtn.setSelected(false);
		}
		else
		{
			rasradiobtn.setSelected(false);
			ndisradiobtn.setSelected(true);
		}
		
	}
	
	/**
	 * Reads the mode from ndisradiobtn alone, which the button group makes sufficient. It updates
	 * the flag before saving and keeps the old value so that a failure can undo it.
	 */
	public void restoreuserchange()
	{
		String str="RAS";
		boolean oldIsNDIS=PublicConfig.connectSetIsNDIS;
		if (ndisradiobtn.isSelected()) {
			str="NDIS";
			PublicConfig.connectSetIsNDIS=true;
		}
		else
		{
			str="RAS";
			PublicConfig.connectSetIsNDIS=false;
		}
		try {
			XMLTool.setImportExport(true);
			XMLTool xml=new XMLTool(ParameterConfigServer.userdata_dir + "data/Profiles.xml");
			XMLTool.setImportExport(false);
			// A false result becomes an exception, so it takes the same rollback path as a thrown
			// error.
			if(!xml.updateNodePropertiesValue("Profiles/connectType","type", str))
				throw new Exception("data/Profiles.xml not saved");
		} catch (Exception e) {
			e.printStackTrace();
			// Example: with the flag false, choosing NDIS sets it true; if the save then fails,
			// the flag returns to false and setupuidata reselects RAS so the buttons match the
			// setting in effect.
			PublicConfig.connectSetIsNDIS=oldIsNDIS;
			setupuidata();
		}
		
	}
	
	// Saves the choice only when it differs from the current setting
	private class RadioButtonAction implements ActionListener
	{

		/**
		 * Clicking the already-selected button still fires an action, but the flag check skips the
		 * save. With connectSetIsNDIS true, clicking RAS calls restoreuserchange and writes "RAS",
		 * while clicking NDIS does nothing.
		 */
		@Override
		public void actionPerformed(ActionEvent e) {
			if(e.getSource().equals(rasradiobtn))
			{
				if(PublicConfig.connectSetIsNDIS)
					restoreuserchange();
			}
			else if(e.getSource().equals(ndisradiobtn))
			{
				if(!PublicConfig.connectSetIsNDIS)
					restoreuserchange();
			}
		}
		
	}
	
}
