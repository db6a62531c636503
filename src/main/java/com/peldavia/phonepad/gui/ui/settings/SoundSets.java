/*
 * A settings panel with two checkboxes that turn the connect and disconnect notification sounds on
 * or off. At build time the boxes are loaded from the PublicConfig.connectSound and
 * PublicConfig.disconnSound flags. Clicking either box enables the OK button. OK then copies the
 * selections back into those flags and writes "1" or "0" into the connectnotify and
 * disconnectnotify attributes of the root/notify node in data/sim/SimInfoConfig.xml. The XML file
 * is opened once, through XMLTool, while the panel is being built.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.smsset.CommandCheckBox;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class SoundSets extends RTLJPanel {
	
	/**
	 * Attribute names under root/notify; index 0 is the connect flag and index 1 the disconnect
	 * flag, the order restoreuserchange writes them in.
	 */
	private static final String[] strPropertiesName = { "connectnotify","disconnectnotify"};  

	/**
	 * Opened in initPanel. If opening throws it stays null, and a later save then fails inside the
	 * try of restoreuserchange and returns early.
	 */
	private XMLTool comm;

	private LanguageBean lb;
	private CustomizeBean cb;

	/**
	 * Reassigned on every getinstance call, so it holds the most recently built panel.
	 */
	public static SoundSets msoundsets;

	private CommandCheckBox conncheckbox;
	private CommandCheckBox disconncheckbox;

	private JButton ok_button;
	
	public  AppFrame appFrame;
	
	

	public SoundSets( AppFrame appFrame){
		this.appFrame = appFrame;
		lb =CustomizeInit.getLanguageBean();
		cb = CustomizeInit.getCustomizeBean();
		initPanel();
	}
	
	
	/**
	 * Always builds a new panel; an earlier instance in msoundsets is replaced, not reused.
	 */
	public static SoundSets getinstance( AppFrame appFrame){
		msoundsets = new SoundSets(appFrame);
		return msoundsets;
	}
	
	private void initPanel() {
		// Must run first: the checkboxes and OK button it creates are placed into the layout below
		// and used by setupuidata at the end.
		set_component();

		setLayout(new BorderLayout());
		setBorder(new EmptyBorder(0, 16, 0, 0));
		// Five rows with a 4px gap, but only two boxes are added, so they fill the top two rows.
		JPanel checkboxpanel = new RTLJPanel(new GridLayout(5, 1, 0, 4));
		if( lb != null){
			// The 380px empty border sits on the right for LTR and on the left otherwise, keeping
			// the boxes toward the reading-start edge.
			if( "LTR".equalsIgnoreCase( lb.getapplication_layout_style())){
				checkboxpanel.setBorder(new EmptyBorder(0, 0, 0, 380));
			}else{
				checkboxpanel.setBorder(new EmptyBorder(0, 380, 0, 10));
			}
		}
		checkboxpanel.add(conncheckbox);
		checkboxpanel.add(disconncheckbox);
		JPanel NOTPanel = new RTLJPanel(); 
		RTLJPanel lefttbuttonpanel=new RTLJPanel();
		JPanel centerbuttonpanel = null;
		if( lb != null){
			if( "LTR".equalsIgnoreCase( lb.getapplication_layout_style())){
				// The OK button is placed at the right for LTR and at the left otherwise.
				centerbuttonpanel = new RTLJPanel(  new FlowLayout(FlowLayout.RIGHT, 12, 12));
			}else{
				centerbuttonpanel = new RTLJPanel(  new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
		centerbuttonpanel.add(ok_button);

		add(checkboxpanel, BorderLayout.NORTH);
		// Only on Mac OS X with "10.5" in the version string does the empty filler panel go WEST
		// instead of CENTER.
		if( System.getProperty("os.name").equalsIgnoreCase("Mac OS X") 
			    && System.getProperty("os.version").indexOf("10.5")> -1)
		{
			add(NOTPanel, BorderLayout.WEST);
		}else{
			add(NOTPanel, BorderLayout.CENTER);
		}
		add(centerbuttonpanel, BorderLayout.SOUTH);

		checkboxpanel
				.setBackground(ChangeColor.getColor(CustomizeInit
						.getCustomizeBean().getNetWorkPanel_1()));
		NOTPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		centerbuttonpanel.setBackground(ChangeColor
				.getColor(CustomizeInit.getCustomizeBean()
						.getNetWorkPanel_1()));
		lefttbuttonpanel
				.setBackground(ChangeColor.getColor(CustomizeInit
						.getCustomizeBean().getNetWorkPanel_1()));
		this.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		try {
			// The import/export flag is set just around the XMLTool construction, and the finally
			// block clears it even if construction throws.
			XMLTool.setImportExport(true);
			comm = new XMLTool(ParameterConfigServer.userdata_dir
					+ "data/sim/SimInfoConfig.xml");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			XMLTool.setImportExport(false);
		}
		setupuidata();
	}
	
	private void set_component() {
		
		// Calls lb getters directly, so the language bean must be non-null here.
		conncheckbox = new CommandCheckBox(lb.getsettings_op_network_con_sound_txt(),this);
		disconncheckbox = new CommandCheckBox(lb.getsettings_op_network_discon_sound_txt(),this);
		conncheckbox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		conncheckbox.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		conncheckbox.setFont(Tools.setFont());
		conncheckbox.setEnabled(true);
		// Both boxes start unselected; setupuidata overwrites this from the PublicConfig flags at
		// the end of initPanel.
		conncheckbox.setSelected(false);
		disconncheckbox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		disconncheckbox.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		disconncheckbox.setFont(Tools.setFont());
		disconncheckbox.setEnabled(true);
		disconncheckbox.setSelected(false);
		
		
		conncheckbox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				// Any click enables OK, even one that restores the saved state, so toggling a box
				// twice still leaves OK enabled.
				if(!SoundSets.this.ok_button.isEnabled()){
					SoundSets.this.ok_button.setEnabled(true);
				}
				
			}
		}); 
		
		disconncheckbox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				
				if(!SoundSets.this.ok_button.isEnabled()){
					SoundSets.this.ok_button.setEnabled(true);
				}
			}
		});
		
		
		ok_button = new JButton(lb.gettxt_ok());
		setButtonSize(ok_button);
		// Stays disabled until a checkbox action enables it, and is disabled again after a
		// successful save.
		ok_button.setEnabled(false);
		ok_button.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(ok_button);
		
		ok_button.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				restoreuserchange();
			
			}
		});
		
	}
	
	/**
	 * The flags are cleared and then set per box before the XML write, so they keep the new values
	 * even if the write fails. Example: only the connect box ticked gives connectnotify="1" and
	 * disconnectnotify="0".
	 */
	public void restoreuserchange() {
		String connectSetting = "0";
		String disconnectSetting ="0";
		PublicConfig.connectSound=false;
		PublicConfig.disconnSound=false;
		if(conncheckbox.isSelected()){
			connectSetting = "1";
			PublicConfig.connectSound=true;
		}
		if(disconncheckbox.isSelected()){
			disconnectSetting ="1";
			PublicConfig.disconnSound=true;
		}
		// On an exception the method returns early: no alert is shown and OK stays enabled for a
		// retry. If only the second update throws, the first attribute has already been written.
		try {
			comm.updateNodePropertiesValue("root/notify",strPropertiesName[0], connectSetting);
			comm.updateNodePropertiesValue("root/notify",strPropertiesName[1], disconnectSetting);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
	
		// The confirmation alert appears only when productionACL is true; OK is disabled either
		// way.
		if (PublicConfig.productionACL){
		Tools.showAlertMessage(appFrame, "Success to set sound", "", false);
		}
		ok_button.setEnabled(false) ;
	}
	
	/**
	 * Copies the two PublicConfig flags onto the boxes without touching the OK button, so calling
	 * it from outside leaves OK in its current state.
	 */
	public void setupuidata() {
		
		if (PublicConfig.connectSound) {
			conncheckbox.setSelected(true);
		}
		else{
			conncheckbox.setSelected(false);
		}
		if (PublicConfig.disconnSound) {
			disconncheckbox.setSelected(true);
		} else {
			disconncheckbox.setSelected(false);
		}
	
	}
	
	
	/**
	 * Preferred, maximum and minimum size are all pinned to 90x25, so layouts that honour them
	 * neither stretch nor shrink the button.
	 */
	private void setButtonSize(JButton somebutton) {
		somebutton.setPreferredSize(new Dimension(90, 25));
		somebutton.setMaximumSize(new Dimension(90, 25));
		somebutton.setMinimumSize(new Dimension(90, 25));
	}


}
