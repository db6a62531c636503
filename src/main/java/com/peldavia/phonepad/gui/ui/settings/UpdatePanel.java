package com.peldavia.phonepad.gui.ui.settings;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJComboBox;

/**
 * Online-update settings page: automatic update on or off (UpdateConfig/AutoState@state, read
 * at start by UIInit) and a button that checks the update server now, as the menu's "check now".
 */
public class UpdatePanel extends RTLJPanel {

	private static LogATConfig log = Log.getATLog(UpdatePanel.class);
	private static final String PATH = "/configure/data/update/UpdateConfig.xml";

	private AppFrame appFrame;
	private JComboBox autoBox;

	public static UpdatePanel getinstance(AppFrame appFrame) {
		return new UpdatePanel(appFrame);
	}

	public UpdatePanel(AppFrame appFrame) {
		this.appFrame = appFrame;
		LanguageBean lb = CustomizeInit.getLanguageBean();
		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(12, 12, 12, 12));
		setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		autoBox = new RTLJComboBox(new String[] { lb.getsettings_op_options_update_disable_Auto_txt(),
				lb.getsettings_op_options_update_enable_Auto_txt() });
		autoBox.setFont(Tools.setFont());
		autoBox.setSelectedIndex(PublicConfig.isautoupdate ? 1 : 0);

		JButton ok = new JButton(lb.gettxt_ok());
		GetButtonBackground.setButtonBackground(ok);
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveAutoState(autoBox.getSelectedIndex() == 1);
			}
		});
		Object checkText = CustomizeInit.getLanguageMap().get("menu_check_update");
		JButton check = new JButton(checkText == null ? "" : checkText.toString());
		GetButtonBackground.setButtonBackground(check);
		check.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PublicConfig.ismenuupdate = true;
				UpdatePanel.this.appFrame.update();
			}
		});

		JPanel north = new RTLJPanel(new FlowLayout(FlowLayout.LEADING));
		north.setOpaque(false);
		north.add(autoBox);
		north.add(ok);
		JPanel south = new RTLJPanel(new FlowLayout(FlowLayout.LEADING));
		south.setOpaque(false);
		south.add(check);
		add(north, BorderLayout.NORTH);
		add(south, BorderLayout.SOUTH);
	}

	private void saveAutoState(boolean auto) {
		try {
			XMLTool.setImportExport(true);
			XMLTool xml = new XMLTool(System.getProperty("user.dir") + PATH);
			XMLTool.setImportExport(false);
			xml.updateNodePropertiesValue("UpdateConfig/AutoState", "state", auto ? "1" : "0");
			PublicConfig.isautoupdate = auto;
		} catch (Exception e) {
			XMLTool.setImportExport(false);
			log.info("save auto update state failed: " + e);
		}
	}
}
