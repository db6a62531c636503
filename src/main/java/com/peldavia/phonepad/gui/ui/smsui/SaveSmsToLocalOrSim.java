/*
 * Builds a pair of mutually exclusive radio buttons for choosing whether SMS are saved locally or
 * to the SIM card, and mirrors the choice in the static string smsSaveFlage ("1" for local, "0"
 * for SIM). The constructor fetches the language bean and creates the buttons. smsSave must then
 * be called with a GridBagLayout panel. It styles, groups and places the buttons, preselects one
 * from the value SMSHelper reports, and attaches click listeners that rewrite the flag.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.rtl.RTLJRadioButton;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 *保存本地短信还是SIM卡
 */
public class SaveSmsToLocalOrSim {
	private LanguageBean lb;
	public SaveSmsToLocalOrSim() {
		lb=CustomizeInit.getLanguageBean();
		init();
	}
	/**
	 * Static, so one value is shared by every instance and can be read elsewhere; it holds "1"
	 * until smsSave replaces it with the stored setting.
	 */
	public static String smsSaveFlage="1";
	private JRadioButton smssettings_op_sms_save_to_local_txt;
	private JRadioButton smssettings_op_sms_save_to_sim_txt;
	private ButtonGroup saveGroup;
	/**
	 * Only creates the buttons with localized labels; styling, grouping and placement wait for
	 * smsSave.
	 */
	private void init(){
		saveGroup=new ButtonGroup();
		smssettings_op_sms_save_to_local_txt=new RTLJRadioButton(lb.getsettings_op_sms_save_to_local_txt());
		smssettings_op_sms_save_to_sim_txt=new RTLJRadioButton(lb.getsettings_op_sms_save_to_sim_txt());
	}
	public void smsSave(JPanel jpanel)
	{
		smssettings_op_sms_save_to_local_txt.setFont(Tools.setFont());
		smssettings_op_sms_save_to_sim_txt.setFont(Tools.setFont());
		smssettings_op_sms_save_to_local_txt.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		smssettings_op_sms_save_to_sim_txt.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
		// The group lets at most one of the two buttons be selected at a time.
		saveGroup.add(smssettings_op_sms_save_to_local_txt);
		saveGroup.add(smssettings_op_sms_save_to_sim_txt);
		// The constraints put the local button in row 3 and the SIM button in row 4 of column 0,
		// so the panel passed in must use GridBagLayout.
		jpanel.add(smssettings_op_sms_save_to_local_txt, new GridBagConstraints(0, 3, 1, 1, 12, 12, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 4,2, 2), 0, 0));
		jpanel.add(smssettings_op_sms_save_to_sim_txt, new GridBagConstraints(0, 4, 1, 1, 90, 90, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 4,2, 2), 0, 5));
		// Any stored value other than "1" selects the SIM button. setSelected fires no
		// ActionEvent, and the listeners are attached afterwards anyway, so the flag is set
		// explicitly here.
		if( new SMSHelper().issettings_op_sms_save_to_local_txt().equals("1")){
			smsSaveFlage="1";
			smssettings_op_sms_save_to_local_txt.setSelected(true);
		}else{
			smsSaveFlage="0";
			smssettings_op_sms_save_to_sim_txt.setSelected(true);
		}
		// Clicks only change the in-memory flag; nothing here writes the setting back.
		smssettings_op_sms_save_to_local_txt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				smsSaveFlage="1";
				System.err.println("1smsSaveFlage="+smsSaveFlage);
			}
		});
		smssettings_op_sms_save_to_sim_txt.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				smsSaveFlage="0";
			}
		});
	}
}
