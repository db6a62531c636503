/*
 * Builds a titled panel of two grouped radio buttons for picking PPP or NDIS dialing, and keeps
 * the pick in the public radioFlag: 0 for PPP and 1 for NDIS. The constructor seeds radioFlag
 * before it builds the inner panel, because the initial selection is read from that flag. After
 * that, a click on either button overwrites it.
 */
package com.peldavia.phonepad.gui.ui.ndis;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.NdisCommService;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class ConnectTypePanel extends RTLJPanel{
	private static ConnectTypePanel connectTypePanel = null;
	LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Static, so it holds the inner panel of the last instance built and is shared by every
	 * instance.
	 */
	public static JPanel panel = null;
	public int radioFlag;
	NdisCommService ndisCommservice = NdisCommService.getNdisCommServiceInstance();
	/**
	 * Must stay below lb, because field initializers run in textual order and this one needs lb
	 * already set.
	 */
	public JRadioButton pppRadioButton = new RTLJRadioButton(lb.getdail_mode_ppp_txt());
	public JRadioButton ndisRadioButton = new RTLJRadioButton(lb.getdail_mode_nids_txt());

	public ConnectTypePanel() {
		// On other systems radioFlag starts from PublicConfig.DIALMODE.
		if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")||System.getProperty("os.name").equalsIgnoreCase("Linux")){//如果是linux和macos
			// os.name must equal one of the two names, ignoring case; every other system takes the
			// else branch.
			radioFlag =NdisCommService.getNdisCommServiceInstance().queryNdisDialmode();
		}else{
			radioFlag = PublicConfig.DIALMODE == 1 ? 1 : 0;
		}
		panel = getConnectTypeChoose();
		this.setLayout(null);
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		panel.setBounds(new Rectangle(10, 10, 450, 80));
		// The chooser is added only when DEVICE_DIAL_TYPE is 2. Otherwise this panel shows empty,
		// though radioFlag is still seeded.
		if(PublicConfig.DEVICE_DIAL_TYPE == 2)
		this.add(panel);
	}
	
	/**
	 * Each call reuses the two button fields. A second call would add another pair of listeners
	 * and move the buttons into the new panel, since a component can have only one parent.
	 */
	public JPanel getConnectTypeChoose(){

	
		GridBagLayout gridBagLayout = new GridBagLayout();
		JPanel panel = new RTLJPanel();

		panel.setBorder(BorderFactory.createTitledBorder(lb
				.getsetting_tree_conn_type()));
		panel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		panel.setLayout(gridBagLayout);
		ButtonGroup btnGroup = new ButtonGroup();
		pppRadioButton.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		pppRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radioFlag = 0;

			}
		});
		
		ndisRadioButton.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		
		
		// The initial selection follows radioFlag. setSelected fires no
		// action event, so radioFlag is not changed here.
		if(radioFlag ==1){
			ndisRadioButton.setSelected(true);
		}else{
			pppRadioButton.setSelected(true);
		}
		
		ndisRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				radioFlag = 1;

			}
		});
		
		btnGroup.add(pppRadioButton);

		btnGroup.add(ndisRadioButton);
		// Zero weights make GridBag centre the pair. This 120-pixel right inset plus the NDIS
		// button's 120-pixel left inset leaves 240 pixels between the buttons.
		gridBagLayout.setConstraints(pppRadioButton, new GridBagConstraints(0,
				0, 1, 1, 0, 0, GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 120), 0, 0));
		panel.add(pppRadioButton);
		
		gridBagLayout.setConstraints(ndisRadioButton, new GridBagConstraints(1,
				0, 1, 1, 0, 0, GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL, new Insets(0, 120, 0, 0), 0, 0));
		panel.add(ndisRadioButton);

		return panel;

	}
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(400, 300);
		frame.getContentPane().add((new ConnectTypePanel()));
		frame.setVisible(true);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}
}
