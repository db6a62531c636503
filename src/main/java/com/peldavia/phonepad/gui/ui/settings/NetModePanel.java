/*
 * Builds the settings panel where the user chooses the network mode (auto, GSM only, WCDMA only,
 * or LTE when the config file enables it) and sends the chosen code to NetCommService. The
 * constructor creates the OK button first, then the radio column; setpanelvalue reads the current
 * mode from the service, selects the matching radio and sets current_state. In ACL, MMX and TATA
 * builds a radio click only enables OK, and OK sends the code, locks the radios for four seconds
 * and then records it. In all other builds a radio click sends a changed code at once.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJRadioButton;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.Timer;
import javax.swing.border.EmptyBorder;

public class NetModePanel extends RTLJPanel
{	
	/**
	 * Mode code last read from the device or last applied. It stays -1 until setpanelvalue reads a
	 * mode, and each click is compared with it to decide whether anything changed.
	 */
	private int current_state= -1;
	/**
	 * Overwritten on every getinstance call, since each call builds a new panel instead of reusing
	 * the old one.
	 */
	public static NetModePanel mnetpanel;
	private JRadioButton autoradio=null,gprsradio=null,umtsradio=null,lteradio=null;
	public AppFrame appFrame;
	private CustomizeBean cb;
	private LanguageBean lb;
	private static LogATConfig log;
	/**
	 * Mode code of the latest radio click, -1 before any click.
	 */
	int  currentvalue=-1;
	public static NetModePanel getinstance(AppFrame appFrame)
	{
		mnetpanel= new NetModePanel(appFrame);
		return mnetpanel;
	}
	public  NetModePanel(AppFrame appFrame)
	{
		this.appFrame=appFrame;
		this.lb=CustomizeInit.getLanguageBean();
		cb=CustomizeInit.getCustomizeBean();
		// The logger is static but reassigned by every constructor call.
		log = Log.getATLog(NetModePanel.class);	
		initPanel();
	}
	
	private void initPanel()
	{
		this.setLayout(new BorderLayout());
		setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		this.setBorder(new EmptyBorder(5, 5, 5, 5));
		// okBtn must exist before getCenterPanel runs, because setpanelvalue and the radio
		// listener call okBtn.setEnabled.
		setOKButton();
		this.add(getCenterPanel(), BorderLayout.CENTER);
		// Only these builds show an OK row, and in them a mode is applied through the OK button
		// rather than on click.
		if(PublicConfig.productionACL ||PublicConfig.productionMMX || PublicConfig.productionTATA)
		{
		this.add(getCommandPanel(), BorderLayout.SOUTH);
		}
	}
	
	private JPanel getCenterPanel()
	{
		JPanel panel=new RTLJPanel();
		panel.setBorder(new EmptyBorder(0,0,0,0));
		panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		autoradio=new RTLJRadioButton(lb.getsettings_op_options_network_nettype_Auto_txt());
		gprsradio=new RTLJRadioButton(lb.getsettings_op_options_network_nettype_gsm_only_txt());
		umtsradio=new RTLJRadioButton(lb.getsettings_op_options_network_nettype_wcdma_only_txt());
		lteradio=new RTLJRadioButton("LTE");
		panel.setBorder(new EmptyBorder(0,10,0,10));
		// Fourteen rows in one column give each radio a fourteenth of the panel height and leave
		// the remaining rows empty.
		panel.setLayout(new GridLayout(14, 1));
		autoradio.setFont(Tools.setFont());
		autoradio.setEnabled(true);
		autoradio.setSelected(false);
		gprsradio.setFont(Tools.setFont());
		gprsradio.setEnabled(true);
		gprsradio.setSelected(false);
		umtsradio.setFont(Tools.setFont());
		umtsradio.setEnabled(true);
		umtsradio.setSelected(false);
		lteradio.setFont(Tools.setFont());
		lteradio.setEnabled(true);
		lteradio.setSelected(false);
		ButtonGroup buttonGroup=new ButtonGroup();
		gprsradio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		umtsradio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		autoradio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		lteradio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		gprsradio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		umtsradio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		autoradio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		lteradio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		buttonGroup.add(autoradio);
		buttonGroup.add(gprsradio);
		buttonGroup.add(umtsradio);
		buttonGroup.add(lteradio);
		panel.add(autoradio);
		// TATA builds list WCDMA before GSM; other builds use GSM then WCDMA.
		if(PublicConfig.productionTATA)
		{
			panel.add(umtsradio);
			panel.add(gprsradio);
		}
		else
		{
			panel.add(gprsradio);
			panel.add(umtsradio);
		}
		// The LTE radio is shown only when the Config.xml item LTE reads "true". It is still in
		// the button group and still gets a listener.
		if (Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "LTE").equals("true"))
		{
		    panel.add(lteradio);
		}		
		// Initial selection and current_state come from the device here, before any listener is
		// attached.
		setpanelvalue();
		autoradio.addActionListener(new RadioButtonAction());
		gprsradio.addActionListener(new RadioButtonAction());
		umtsradio.addActionListener(new RadioButtonAction());
		lteradio.addActionListener(new RadioButtonAction());
		return panel;
		
	}
	
	/**
	 * Maps the clicked radio to its mode code, then either applies it or only toggles OK,
	 * depending on the build.
	 */
	private class RadioButtonAction implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Network mode codes: 5 = auto, 0 = GSM only, 1 = WCDMA only, 3 = LTE
			if(e.getSource().equals(autoradio))
			{
				currentvalue = 5;
			}
			else if(e.getSource().equals(gprsradio))
			{
				currentvalue = 0;
			}
			else if(e.getSource().equals(umtsradio))
			{
				currentvalue = 1;
			}
			else if(e.getSource().equals(lteradio))
			{
				currentvalue = 3;
			}

				// Outside ACL, MMX and TATA a changed code is sent at once. For example, with
				// current_state 5, clicking GSM sets currentvalue 0, calls setNetworkMode(0) and
				// sets current_state 0. Clicking GSM again sends nothing and disables OK.
				if(!PublicConfig.productionACL &&!PublicConfig.productionMMX && !PublicConfig.productionTATA)
				{
				    if(currentvalue != current_state)
					{
						
						NetCommService.getInstance().setNetworkMode(currentvalue);
						
		 
						current_state = currentvalue;		    
						okBtn.setEnabled(true);
						 
					}
					else
					{
						okBtn.setEnabled(false);
					}
				}
				else
				{	
				
					// In ACL, MMX and TATA builds the click only enables OK when the choice
					// differs from current_state. The code is sent later by the OK listener.
					if(currentvalue != current_state)
					{
						okBtn.setEnabled(true);
					}
					else
					{
						okBtn.setEnabled(false);
					}
				}
			
			// A search counter above 10 is reset to 0 on any radio click. The log line reads the
			// counter after the reset, so it prints 0.
			if(NetCommService.getInstance().iSearchingTime>10)
			{
				NetCommService.getInstance().iSearchingTime = 0;
				
				log.info("Click auto 2g 3g RadioButton"+NetCommService.getInstance().iSearchingTime);
			}
		}
	}
	
	private JPanel getCommandPanel()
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
		// This call replaces the okBtn made in initPanel. The field, and every later setEnabled
		// call, then refer to the button added to this row.
		setOKButton();
		panel.add(okBtn);
		panel.setBorder(new EmptyBorder(0, 0, 0, 0));
		panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		return panel;
	}
	
	private JButton okBtn;
	
	/**
	 * Creates the OK button disabled, at a fixed 90 by 25 size, and attaches the listener that
	 * applies the chosen mode in ACL, MMX and TATA builds.
	 */
	private void setOKButton()
	{
		okBtn = new JButton(lb.gettxt_ok());
		okBtn.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(okBtn);
		okBtn.setPreferredSize(new Dimension(90, 25));
		okBtn.setMaximumSize(new Dimension(90, 25));
		okBtn.setMinimumSize(new Dimension(90, 25));
		okBtn.setEnabled(false);
		
		okBtn.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The button does nothing in other builds, where radio clicks apply the mode
				// themselves.
				if(PublicConfig.productionACL ||PublicConfig.productionMMX || PublicConfig.productionTATA)
				{				
				    // A mode is applied only if it differs from the stored state and is 0, 1, 3 or 5.
				    if(currentvalue != current_state && (currentvalue== 0 || currentvalue == 1 || currentvalue == 3 || currentvalue ==5))
					{
	
						// All radios and OK are locked, so no new choice can be made while the
						// device switches mode.
						autoradio.setEnabled(false);
						gprsradio.setEnabled(false);
						umtsradio.setEnabled(false);
						lteradio.setEnabled(false);
                         okBtn.setEnabled(false);

                        NetCommService.getInstance().setNetworkMode(currentvalue);                   
	                    final int appliedValue = currentvalue;
	                    // A one-shot 4000 ms Swing timer runs on the event thread. When it fires
	                    // it stores the value captured at click time as current_state and unlocks
	                    // the radios. OK stays disabled until a different radio is clicked. Before
	                    // the timer fires, current_state still holds the old code.
	                    Timer resumeTimer = new Timer(4000, new ActionListener()
	                    {
	                    	public void actionPerformed(ActionEvent e1)
	                    	{
	                    		current_state = appliedValue;
	                    		autoradio.setEnabled(true);
	                    		gprsradio.setEnabled(true);
	                    		umtsradio.setEnabled(true);
	                    		lteradio.setEnabled(true);
	                    	}
	                    });
	                    resumeTimer.setRepeats(false);
	                    resumeTimer.start();

					}
				
                if (NetCommService.getInstance().iSearchingTime > 10)
				        {
				        	NetCommService.getInstance().iSearchingTime = 0;
				        	log.info("Click ok button"+NetCommService.getInstance().iSearchingTime);
				        }
				}
			}
				
		});

	}
	
/**
 * Reads the device's network mode and mirrors it in the radios and current_state. Everything is
 * locked when the device cannot be queried or a connection is active.
 */
public void setpanelvalue()
{
	
	String mode = "";
	// The mode is read only when a server is present, the PIN status is either of the two listed
	// states, and the NCK status is not locked. Otherwise the last branch disables everything.
	if(MutiDeviceService.curServer!=null && (PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinForbid) || PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinPukNotRequest)) && !PublicConfig.NckLocked.equalsIgnoreCase(PublicConfig.NckStatus)){

	mode = NetCommService.getInstance().getNetworkMode();
	
	// When LTE is enabled, "3" selects LTE. Without it, "3" falls to the final else, so with LTE
	// disabled a device mode "3" shows Auto and sets current_state 5. Any unrecognised string also
	// maps to Auto.
	if(Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "LTE").equals("true"))
	{
		autoradio.setEnabled(true);
		gprsradio.setEnabled(true);
		umtsradio.setEnabled(true);
		lteradio.setEnabled(true);
		if("0".equals(mode)){
			autoradio.setSelected(false);
			gprsradio.setSelected(true);
			umtsradio.setSelected(false);
			lteradio.setSelected(false);
			current_state = 0;
			
		}else if("1".equals(mode)){
			autoradio.setSelected(false);
			gprsradio.setSelected(false);
			umtsradio.setSelected(true);
			lteradio.setSelected(false);
			current_state = 1;
		}
		else if("3".equals(mode)){
			autoradio.setSelected(false);
			gprsradio.setSelected(false);
			umtsradio.setSelected(false);
			lteradio.setSelected(true);
			current_state = 3;
		}
		else{
			autoradio.setSelected(true);
			gprsradio.setSelected(false);
			umtsradio.setSelected(false);
			lteradio.setSelected(false);
			current_state = 5;			
		}
	
	
		// While connected, the radios still show the current mode but cannot be changed.
		if(ConInfo.conFlag == ConStatus.CONNECTED ){
			autoradio.setEnabled(false);
			gprsradio.setEnabled(false);
			umtsradio.setEnabled(false);
			lteradio.setEnabled(false);
		}
	}
	else
	{
		autoradio.setEnabled(true);
		gprsradio.setEnabled(true);
		umtsradio.setEnabled(true);
		lteradio.setEnabled(true);
		if("0".equals(mode)){
			autoradio.setSelected(false);
			gprsradio.setSelected(true);
			umtsradio.setSelected(false);
			lteradio.setSelected(false);			
			current_state = 0;
		}else if("1".equals(mode)){
			autoradio.setSelected(false);
			gprsradio.setSelected(false);
			umtsradio.setSelected(true);
			lteradio.setSelected(false);			
			current_state = 1;
		}
		else{
			autoradio.setSelected(true);
			gprsradio.setSelected(false);
			umtsradio.setSelected(false);
			lteradio.setSelected(false);			
			current_state = 5;			
		}
	
	
		if(ConInfo.conFlag == ConStatus.CONNECTED ){
			autoradio.setEnabled(false);
			gprsradio.setEnabled(false);
			umtsradio.setEnabled(false);
			lteradio.setEnabled(false);
		}
	}

	}else{

		// current_state is left as it was, so on a freshly built panel it stays -1.
		autoradio.setEnabled(false);
		gprsradio.setEnabled(false);
		umtsradio.setEnabled(false);
		lteradio.setEnabled(false);	
		if(PublicConfig.productionACL ||PublicConfig.productionMMX || PublicConfig.productionTATA)	
		{				
			okBtn.setEnabled(false);
		}
	}
}

}
