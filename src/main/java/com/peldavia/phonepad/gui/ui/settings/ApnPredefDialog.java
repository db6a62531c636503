package com.peldavia.phonepad.gui.ui.settings;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import com.peldavia.phonepad.business.apn.APNEvent;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;

/**
 * Lets the user pick one of several predefined APNs (daildata.xml rows matching the SIM's PLMN).
 * Modal: the constructor returns after OK or Cancel; buttonId is 0 for OK and 1 for Cancel.
 */
public class ApnPredefDialog extends JDialog {

	public static int buttonId = 1;
	private static APNEvent cur_apn;

	public ApnPredefDialog(AppFrame frame, final List<APNEvent> apnList) {
		super(frame, true);
		LanguageBean lb = CustomizeInit.getLanguageBean();
		Tools.changeDialogAppearance(this);
		setTitle(lb.getsettings_op_network_con_predefined_txt());
		buttonId = 1;
		cur_apn = null;
		DefaultListModel model = new DefaultListModel();
		for (APNEvent apn : apnList) {
			model.addElement(apn.getNetworkName() + " (" + apn.getApn() + ")");
		}
		final JList list = new JList(model);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		if (!apnList.isEmpty()) {
			list.setSelectedIndex(0);
		}
		JButton ok = new JButton(lb.gettxt_ok());
		ok.setEnabled(!apnList.isEmpty());
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cur_apn = apnList.get(list.getSelectedIndex() < 0 ? 0 : list.getSelectedIndex());
				buttonId = 0;
				dispose();
			}
		});
		JButton cancel = new JButton(lb.gettxt_cancel());
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonId = 1;
				dispose();
			}
		});
		JPanel buttons = new JPanel();
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setSize(320, 240);
		setResizable(false);
		Tools.showWindowCenter(this);
		setVisible(true);
	}

	public static APNEvent getCurApn() {
		return cur_apn;
	}

	/** Shows the predefined APNs for the SIM; returns the chosen one, or null on Cancel. */
	public static APNEvent showApnDiaglog(Component parent) {
		new ApnPredefDialog(AppFrame.getAppFrameInit(), Tools.getAutoMachApn(PublicConfig.strIMSI));
		return buttonId == 0 ? cur_apn : null;
	}
}
