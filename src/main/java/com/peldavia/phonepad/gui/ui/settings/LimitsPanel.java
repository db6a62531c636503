/*
 * Builds the settings panel for usage limits: a period section (monthly, or every N days from a
 * start date), a limit section (data in GB/MB or time in hours/minutes), two warning check boxes
 * and an OK button. The constructor reads every value from the LcLimitConfig instance through
 * setPanelvalue, and OK writes them back in savePanelvalue after saveCheck passes, then persists
 * them with saveLimtToXML. Enablement cascades: the period boxes gate the radios and warnings, the
 * selected radio gates which pair of fields is active, and refreshPanel locks everything while
 * ConInfo reports a connection. Texts come from LanguageBean, colours from CustomizeBean, and
 * resetlanguage re-applies texts and direction.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.sms.smsset.ActionExecutant;
import com.peldavia.phonepad.business.sms.smsset.CommandButton;
import com.peldavia.phonepad.business.sms.smsset.CommandCheckBox;
import com.peldavia.phonepad.common.util.LcLimitConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.UICommon;
import com.peldavia.phonepad.gui.ui.rtl.RTLJComboBox;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJRadioButton;
import com.peldavia.phonepad.gui.ui.statistics.SetLimitDocumentListener;
import com.peldavia.phonepad.gui.ui.statistics.SetLimitTextField;
import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public class LimitsPanel extends RTLJPanel {

	/**
	 * Public so other code can reach it. Only setLimitAndWarningStatus(true) enables it and only
	 * refreshPanel's connected branch disables it; setLimitAndWarningStatus(false) leaves it as it
	 * is.
	 */
	public CommandButton okButton;
	private JLabel setperiodlabel; 
	/**
	 * monthlyBox and everyBox act as alternatives by disabling each other in MonthAction and
	 * EveryAction, not through a ButtonGroup.
	 */
	private CommandCheckBox monthlyBox;
	private CommandCheckBox everyBox;
	/**
	 * Holds the strings "1" to "30"; index i stands for a period value of i+1 in both
	 * setPanelvalue and savePanelvalue.
	 */
	private JComboBox daycomboBox;
	/**
	 * Shows and is saved in the same yyyy-MM-dd pattern that setPanelvalue parses and
	 * savePanelvalue formats.
	 */
	private JDateChooser datepack;
	
	private JLabel dayslable;
	private JLabel startdatelable;
	
	private JLabel setlimitlabel;
	private JLabel gblabel;
	private JLabel mblabel;
	private JLabel hourslabel;
	private JLabel minitelabel;
	
	
	/**
	 * The two radios share limitgroup, so selecting one clears the other; before either is
	 * selected both read as unselected.
	 */
	private JRadioButton datelimitradio;
	private JRadioButton timevolumeradio;
	private ButtonGroup limitgroup;
	
	/**
	 * The four fields are read through parseLimitValue, so a blank field counts as 0.
	 */
	private SetLimitTextField gbTextField;
	private SetLimitTextField mbTextField;
	private SetLimitTextField hourTextField;
	private SetLimitTextField miniteTextField;
	
	private JLabel setwarnlabel;
	
	private CommandCheckBox warn80limit;
	
	private CommandCheckBox disconlimitreach;
	String simNotify = null;
	LanguageBean lb;
	CustomizeBean cb;
	
	/**
	 * Source for setPanelvalue and refreshPanel and target for savePanelvalue; nothing reaches the
	 * file until saveLimtToXML runs.
	 */
	private LcLimitConfig limitconfig;
	
	public AppFrame appFrame;
	
	/**
	 * Kept as fields so resetlanguage can change the period padding and the OK alignment when the
	 * layout direction changes.
	 */
	private JPanel periodinerPanel;
	private JPanel southPanel = null;
	
	/**
	 * lb and cb are set before initPanel because every builder method reads them for texts,
	 * colours and borders.
	 */
	public LimitsPanel(AppFrame appFrame) {
		super();
		this.appFrame=appFrame;
		lb = CustomizeInit.getLanguageBean();
		cb = CustomizeInit.getCustomizeBean();
		limitconfig=LcLimitConfig.getInstance();
		initPanel();
	}
	
   private static LimitsPanel pLimitsPanel ;
	/**
	 * Builds the panel on the first call with the frame from AppFrame.getAppFrameInit() and
	 * returns that same panel on later calls; the public constructor can still make further
	 * instances.
	 */
	public static LimitsPanel getInstancePanel(){
		if(pLimitsPanel==null){
			pLimitsPanel=new LimitsPanel(AppFrame.getAppFrameInit());
		}
		return pLimitsPanel;
	}
	
	
	/**
	 * Stacks a spacer label, the period box and the limit/warning block at the top, and places the
	 * OK row at the bottom.
	 */
	private void initPanel(){
		
		setLayout(new BorderLayout(2, 2));
		setBorder(new EmptyBorder(0, 8, 8, 12));
		
		JPanel aPanel = new RTLJPanel();
		aPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		aPanel.setLayout(new BorderLayout());
		aPanel.setBorder(new EmptyBorder(0, 8, 8, 8));
		
		// An empty label sized 20x10 only adds a gap above the period box.
		RTLJLabel label = new RTLJLabel();
		label.setPreferredSize(new Dimension(20, 10));
		aPanel.add(label, BorderLayout.NORTH);
		aPanel.add(getPeriodPanel(), BorderLayout.CENTER);
		aPanel.add(getMainPanel(), BorderLayout.SOUTH);
		
		add(aPanel, BorderLayout.NORTH);

		
		setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getNetWorkPanel_1()));
		add(this.getCommandPanel(), BorderLayout.SOUTH);

		// This must stay after getCommandPanel, because setLimitAndWarningStatus(true) enables
		// okButton, which is null until then.
		setPanelvalue();
	}
	
	private JPanel getPeriodPanel(){
		JPanel period=new RTLJPanel(new BorderLayout());
		period.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		period.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border()), 1));
		
		periodinerPanel=new RTLJPanel(new GridBagLayout());
		// The padding mirrors with the layout style: LTR leaves 20 pixels on the right, any other
		// style leaves 90 on the left; resetlanguage applies the same two values.
		if (lb != null) {
			 if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
					periodinerPanel.setBorder(new EmptyBorder(0, 0, 15, 20));
				} else {
					periodinerPanel.setBorder(new EmptyBorder(0, 90, 15, 10));
				}
		}
		periodinerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		period.add(periodinerPanel);
		
		setperiodlabel=new RTLJLabel(lb.getlimit_op_set_period_txt());
		setperiodlabel.setFont(Tools.setFont());
		setperiodlabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		monthlyBox=new CommandCheckBox(lb.getstatistics_op_Monthly(), this);
		monthlyBox.setFont(Tools.setFont());
		monthlyBox.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		monthlyBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		monthlyBox.setCommand(new MonthAction());
		monthlyBox.addActionListener(new ActionExecutant());
		
		everyBox=new CommandCheckBox(lb.getlimit_op_set_recurrence_every_txt(), this);
		everyBox.setFont(Tools.setFont());
		everyBox.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		everyBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		everyBox.setCommand(new EveryAction());
		everyBox.addActionListener(new ActionExecutant());
		
		// i runs from 1 to 30 inclusive, giving 30 entries, which matches the 0 < periodvalue < 31
		// check in setPanelvalue.
		Vector<String> list = new Vector<String>();
		for (int i = 1; i < 31; i++) {
			list.add(Integer.toString(i));
		}
		
		daycomboBox=new RTLJComboBox(list);
		daycomboBox.setFont(Tools.setFont());
		
		dayslable=new RTLJLabel(lb.getonline_upgrade_enable_check_Days());
		dayslable.setFont(Tools.setFont());
		dayslable.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        
		startdatelable=new RTLJLabel(lb.getstart_Date());
		startdatelable.setFont(Tools.setFont());
		startdatelable.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		datepack=new JDateChooser();
		datepack.setDateFormatString("yyyy-MM-dd");
		
		// The heading sits in row 1 and all period controls in row 2, columns 0 to 5; equal
		// weights of 12.0 share spare space evenly among the cells.
		periodinerPanel.add(setperiodlabel, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		periodinerPanel.add(monthlyBox, new GridBagConstraints(0, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		periodinerPanel.add(everyBox, new GridBagConstraints(1, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		periodinerPanel.add(daycomboBox, new GridBagConstraints(2, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		periodinerPanel.add(dayslable, new GridBagConstraints(3, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		periodinerPanel.add(startdatelable, new GridBagConstraints(4, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		periodinerPanel.add(datepack, new GridBagConstraints(5, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		return period;	
	}
	
	/**
	 * While connected, every control including OK is locked. Otherwise the enablement follows the
	 * saved period in limitconfig rather than the current check boxes. The radios, fields and
	 * warnings then follow the current boxes through setLimitAndWarningStatus.
	 */
	public void refreshPanel(){
		System.out.println("ConInfo.conFlag="+ConInfo.conFlag);
		if(ConInfo.conFlag==ConStatus.CONNECTED){
			monthlyBox.setEnabled(false);
			everyBox.setEnabled(false);
			daycomboBox.setEnabled(false);
			datepack.setEnabled(false);
			datelimitradio.setEnabled(false);
			timevolumeradio.setEnabled(false);
			gbTextField.setEnabled(false);
			mbTextField.setEnabled(false);
			hourTextField.setEnabled(false);
			miniteTextField.setEnabled(false);
			warn80limit.setEnabled(false);
			disconlimitreach.setEnabled(false);
			okButton.setEnabled(false);
		}else{
			datepack.setEnabled(true);
			// Saved flags, not the boxes' current state, pick the branch. With neither flag saved
			// both boxes are enabled and daycomboBox keeps whatever state it had.
			if(limitconfig.getPeriodmonthly()){
				everyBox.setEnabled(false);
				monthlyBox.setEnabled(true);
				daycomboBox.setEnabled(false);
			}else if(limitconfig.getPerioddayly()){
				everyBox.setEnabled(true);
				monthlyBox.setEnabled(false);
				daycomboBox.setEnabled(true);
			}else{
				   everyBox.setEnabled(true);
				   monthlyBox.setEnabled(true);
			}
			
			// For example, with monthlyBox checked but not yet saved, the limit section is enabled
			// here even though the period boxes followed the saved config.
			if(everyBox.isSelected()||monthlyBox.isSelected())setLimitAndWarningStatus(true);
			else setLimitAndWarningStatus(false);
		}
	}
	
	/**
	 * Row 2 pairs the data radio with GB and MB fields, row 3 pairs the time radio with hours and
	 * minutes fields; row 1 holds the heading.
	 */
	private JPanel getLimitPanel(){
		JPanel limit=new RTLJPanel(new BorderLayout());
		limit.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		limit.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border()), 1));
		
		JPanel limitinerPanel=new RTLJPanel(new GridBagLayout());
		limitinerPanel.setBorder(new EmptyBorder(0, 0, 10, 0));
		limitinerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		limit.add(limitinerPanel);
		
		setlimitlabel=new RTLJLabel(lb.getlimit_op_set_limit_txt());
		setlimitlabel.setFont(Tools.setFont());
		setlimitlabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		
		gblabel=new RTLJLabel(lb.getflux_unit_GB_txt());
		gblabel.setFont(Tools.setFont());
		gblabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		mblabel=new RTLJLabel(lb.getflux_unit_MB_txt());
		mblabel.setFont(Tools.setFont());
		mblabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		hourslabel=new RTLJLabel(lb.getlimit_op_time_volume_hours_txt());
		hourslabel.setFont(Tools.setFont());
		hourslabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		minitelabel=new RTLJLabel(lb.getlimit_op_time_volume_minutes_txt());
		minitelabel.setFont(Tools.setFont());
		minitelabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		datelimitradio=new RTLJRadioButton(lb.getlimit_op_data_volume_limit_txt());
		datelimitradio.setFont(Tools.setFont());
		datelimitradio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		datelimitradio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		timevolumeradio=new RTLJRadioButton(lb.getlimit_op_time_volume_limit_txt());
		timevolumeradio.setFont(Tools.setFont());
		timevolumeradio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		timevolumeradio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		limitgroup=new ButtonGroup();
		limitgroup.add(datelimitradio);
		limitgroup.add(timevolumeradio);
		
		// Data fields get 4 columns and time fields 2; each field gets its own
		// SetLimitDocumentListener bound to it.
		gbTextField=new SetLimitTextField(4);
		gbTextField.getDocument().addDocumentListener(new SetLimitDocumentListener(gbTextField));
		gbTextField.setFont(Tools.setFont());
		mbTextField=new SetLimitTextField(4);
		mbTextField.getDocument().addDocumentListener(new SetLimitDocumentListener(mbTextField));
		mbTextField.setFont(Tools.setFont());
		hourTextField=new SetLimitTextField(2);
		hourTextField.getDocument().addDocumentListener(new SetLimitDocumentListener(hourTextField));
		hourTextField.setFont(Tools.setFont());
		miniteTextField=new SetLimitTextField(2);
		miniteTextField.getDocument().addDocumentListener(new SetLimitDocumentListener(miniteTextField));
		miniteTextField.setFont(Tools.setFont());

		// Each radio gets its own RadioButtonAction; the handler tells them apart by the event
		// source.
		datelimitradio.addActionListener(new RadioButtonAction());
		timevolumeradio.addActionListener(new RadioButtonAction());
		
		limitinerPanel.add(setlimitlabel, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		limitinerPanel.add(datelimitradio, new GridBagConstraints(0, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		limitinerPanel.add(gbTextField, new GridBagConstraints(1, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		limitinerPanel.add(gblabel, new GridBagConstraints(2, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		limitinerPanel.add(mbTextField, new GridBagConstraints(3, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		limitinerPanel.add(mblabel, new GridBagConstraints(4, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		limitinerPanel.add(timevolumeradio, new GridBagConstraints(0, 3, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		limitinerPanel.add(hourTextField, new GridBagConstraints(1, 3, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		limitinerPanel.add(hourslabel, new GridBagConstraints(2, 3, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		limitinerPanel.add(miniteTextField, new GridBagConstraints(3, 3, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		limitinerPanel.add(minitelabel, new GridBagConstraints(4, 3, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		
		return limit;	
	}
	
	private JPanel getWarningPanel(){
		JPanel warn=new RTLJPanel(new BorderLayout());
		// The outer panel only adds 13 pixels above and 10 below the bordered warning box.
		warn.setBorder(new EmptyBorder(13, 0, 10, 0));
		warn.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
        // The warning box holds the heading in row 1 and the two check boxes in rows 2 and 3 of
        // one column.
        JPanel warnPanel=new RTLJPanel(new BorderLayout());
        warnPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        warnPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border()), 1));
        warnPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		
		JPanel warninnerPanel=new RTLJPanel(new GridBagLayout());
		warninnerPanel.setBorder(new EmptyBorder(0, 0, 10, 0));
		warninnerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		warnPanel.add(warninnerPanel);
		
		setwarnlabel=new RTLJLabel(lb.getlimit_op_set_warnings_txt());
		setwarnlabel.setFont(Tools.setFont());
		setwarnlabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		warn80limit=new CommandCheckBox(lb.getlimit_op_reached_80_limit_txt(), this);
		warn80limit.setFont(Tools.setFont());
		warn80limit.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		warn80limit.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		disconlimitreach=new CommandCheckBox(lb.getlimit_op_reached_limit_disconnect_txt(), this);
		disconlimitreach.setFont(Tools.setFont());
		disconlimitreach.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		disconlimitreach.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		warninnerPanel.add(setwarnlabel, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		warninnerPanel.add(warn80limit, new GridBagConstraints(0, 2, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		warninnerPanel.add(disconlimitreach, new GridBagConstraints(0, 3, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(6, 12, 2, 2), 0, 0));
		warn.add(warnPanel);
		return warn;
	}
	
	private JPanel getCommandPanel(){
		// southPanel is created only inside the lb check and dereferenced right after, so lb must
		// be non-null when this runs. LTR puts OK on the right, any other style on the left, with
		// 12-pixel gaps.
		southPanel = null;
		if (lb != null) {
			 if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				 southPanel = new RTLJPanel(new FlowLayout(
							FlowLayout.RIGHT, 12, 12));
				}else{
					southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));	
				}
		}
		
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));	
		
		okButton = new CommandButton(lb.gettxt_ok(), this);
		GetButtonBackground.setButtonBackground(okButton);
		okButton.setFont(Tools.setFont());
		okButton.setName("ok");
		UICommon.setButtonSize(okButton);
		southPanel.add(okButton);
		// OK saves directly through this listener; validation and the success dialog happen inside
		// savePanelvalue.
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg) {
				savePanelvalue();
			}
		});
		
		return southPanel;
	}
	
	private JPanel getMainPanel() {

		// Limit box on top and warning box below it, with 15 pixels of padding above the pair.
		JPanel panel = new RTLJPanel(new BorderLayout());
		panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		panel.setBorder(new EmptyBorder(15, 0, 0, 0));

		panel.add(this.getLimitPanel(), BorderLayout.NORTH);
		panel.add(this.getWarningPanel(), BorderLayout.CENTER);
 		return panel;
 	}
	
	/**
	 * Run through ActionExecutant when monthlyBox is clicked. Checking it disables the
	 * every-N-days choice and day list and opens the limit section; unchecking reverses all three.
	 */
	private class MonthAction implements ICommand {
		public MonthAction(){
			super();
		}
		public void execute() {
			if(monthlyBox.isSelected()){
				everyBox.setEnabled(false);
				daycomboBox.setEnabled(false);
				setLimitAndWarningStatus(true);
			}else{
				everyBox.setEnabled(true);
				daycomboBox.setEnabled(true);
				setLimitAndWarningStatus(false);
			}
				
		}
	}
	
	/**
	 * Run through ActionExecutant when everyBox is clicked. Checking disables monthlyBox and opens
	 * the limit section; the day list stays enabled in both states because it belongs to this
	 * choice.
	 */
	private class EveryAction implements ICommand {
		public EveryAction(){
			super();
		}
		public void execute() {
			if(everyBox.isSelected()){
				monthlyBox.setEnabled(false);
				daycomboBox.setEnabled(true);
				setLimitAndWarningStatus(true);
			}else{
				monthlyBox.setEnabled(true);
				daycomboBox.setEnabled(true);
				setLimitAndWarningStatus(false);
			}
		}
	}
	
	/**
	 * false disables radios, all four fields and both warnings but leaves OK untouched. true
	 * enables radios, warnings and OK, and enables GB/MB only when the data radio is selected;
	 * otherwise, including when no radio is selected yet, hours/minutes are enabled. b must be
	 * non-null because it is unboxed.
	 */
	private void setLimitAndWarningStatus(Boolean b){
		datelimitradio.setEnabled(b);
		timevolumeradio.setEnabled(b);
		if(!b){
			gbTextField.setEnabled(b);
			mbTextField.setEnabled(b);
			hourTextField.setEnabled(b);
			miniteTextField.setEnabled(b);
			warn80limit.setEnabled(b);
			disconlimitreach.setEnabled(b);
		}else{
			if(datelimitradio.isSelected()){
				gbTextField.setEnabled(true);
				mbTextField.setEnabled(true);
				hourTextField.setEnabled(false);
				miniteTextField.setEnabled(false);
			}else{
				gbTextField.setEnabled(false);
				mbTextField.setEnabled(false);
				hourTextField.setEnabled(true);
				miniteTextField.setEnabled(true);
			}
			warn80limit.setEnabled(b);
			disconlimitreach.setEnabled(b);
			okButton.setEnabled(true);
		}
	}
	
	private boolean getChanged() {
		return false;
	}
	
	/**
	 * Applies the same field pairing as setLimitAndWarningStatus and setPanelvalue: data enables
	 * GB/MB, time enables hours/minutes.
	 */
	private class RadioButtonAction implements ActionListener {
		/**
		 * Events from any other source change nothing.
		 */
		public void actionPerformed(ActionEvent e) {
			if(e.getSource().equals(datelimitradio)){
				gbTextField.setEnabled(true);
				mbTextField.setEnabled(true);
				hourTextField.setEnabled(false);
				miniteTextField.setEnabled(false);	
			}else if(e.getSource().equals(timevolumeradio)){
				gbTextField.setEnabled(false);
				mbTextField.setEnabled(false);
				hourTextField.setEnabled(true);
				miniteTextField.setEnabled(true);	
			}
			
		}
	}
	
	/**
	 * Copies the config into the controls. It only sets selections to true, never clears them, so
	 * a box checked earlier stays checked when its saved flag is false. If both period flags are
	 * true both boxes end up checked and the daily block's enablement wins because it runs second;
	 * likewise the time radio wins over the data radio. The final setLimitAndWarningStatus call
	 * overrides the field enablement set above.
	 */
	public void setPanelvalue(){
		int limitValue = -1;
		if(limitconfig.getPeriodmonthly()){
			monthlyBox.setSelected(true);
			everyBox.setEnabled(false);
			monthlyBox.setEnabled(true);
			daycomboBox.setEnabled(false);
			
		}
		if(limitconfig.getPerioddayly()){
			everyBox.setSelected(true);
			everyBox.setEnabled(true);
			monthlyBox.setEnabled(false);
			daycomboBox.setEnabled(true);	
		}
		// A saved 7 selects index 6, the entry "7"; a value outside 1 to 30 leaves the list on its
		// current entry.
		int periodvalue = limitconfig.getPeriodvalue();
		if((periodvalue>0)&&(periodvalue<31)){
			daycomboBox.setSelectedIndex(periodvalue-1);
		}
		
		String startdate=limitconfig.getPeriodstartDate();

		// A null start date leaves the chooser as it is; a date that fails to parse falls back to
		// today.
		if(startdate!=null){
			try{
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				java.util.Date date = sdf.parse(startdate);
				
				datepack.setDate(date);
			}
			catch(Exception e){
			    datepack.setDate(new java.util.Date());
			}
		}
		
		if(limitconfig.getLimitdatalimit()){
			datelimitradio.setSelected(true);
			
			gbTextField.setEnabled(true);
			mbTextField.setEnabled(true);
			hourTextField.setEnabled(false);
			miniteTextField.setEnabled(false);
		}
		
		if(limitconfig.getLimittimelimit()){
			timevolumeradio.setSelected(true);
			
			gbTextField.setEnabled(false);
			mbTextField.setEnabled(false);
			hourTextField.setEnabled(true);
			miniteTextField.setEnabled(true);
		}
		
		// -1 marks an unset value, and the field then keeps its current text.
		limitValue = limitconfig.getLimitGBValue();
		if(limitValue!=-1){
			gbTextField.setText(Tools.checkNull(limitValue));
		}
		
		limitValue = limitconfig.getLimitMBValue();
		if(limitValue!=-1){
			mbTextField.setText(Tools.checkNull(limitValue));
		}
		limitValue = limitconfig.getLimithourValue();
		if(limitValue!=-1){
			hourTextField.setText(Tools.checkNull(limitValue));
		}
		limitValue = limitconfig.getLimitminutesValue();
		if(limitValue!=-1){
			miniteTextField.setText(Tools.checkNull(limitValue));
		}
		
		if(limitconfig.getWarningwarnLimit()){
			warn80limit.setSelected(true);
		}
		
		if(limitconfig.getWarningdisconnLimit()){
			disconlimitreach.setSelected(true);
		}
		// The limit section opens only when a period box is checked, matching MonthAction and
		// EveryAction.
		if(!monthlyBox.isSelected() && !everyBox.isSelected()){
			setLimitAndWarningStatus(false);
		}else{
			setLimitAndWarningStatus(true);
		}
		
	}

	/**
	 * Writes every control back to the config, including fields that are disabled. saveCheck
	 * parses the same four texts first, so a non-numeric entry throws there before any config
	 * value changes, and a failed check returns without saving.
	 */
	private void savePanelvalue(){
		if(false==saveCheck())return;
		
		if(monthlyBox.isSelected()){
			limitconfig.setPeriodmonthly(true);			
		}else{
			limitconfig.setPeriodmonthly(false);		
		}

		if(everyBox.isSelected()){
			limitconfig.setPerioddayly(true);			
		}else{		
			limitconfig.setPerioddayly(false);			
		}
		
		// Selected index 14, the entry "15", is stored as 15.
		limitconfig.setPeriodvalue(daycomboBox.getSelectedIndex()+1);
		// Any exception while reading or formatting the picked date stores an empty start date
		// instead of aborting the save.
		try{
		   Date pickedDate = datepack.getDate();
		   SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		   limitconfig.setPeriodstartDate(dateFormat.format(pickedDate));
		}
		catch(Exception e){
			limitconfig.setPeriodstartDate("");
		}
		
		if(datelimitradio.isSelected()){
			limitconfig.setLimitdatalimit(true);
		}else{
			limitconfig.setLimitdatalimit(false);
		}
		
		if(timevolumeradio.isSelected()){
			limitconfig.setLimittimelimit(true);
		}else{
			limitconfig.setLimittimelimit(false);
		}
		
		limitconfig.setLimitGBValue(parseLimitValue(gbTextField.getText()));
		limitconfig.setLimitMBValue(parseLimitValue(mbTextField.getText()));
		limitconfig.setLimithourValue(parseLimitValue(hourTextField.getText()));
		limitconfig.setLimitminutesValue(parseLimitValue(miniteTextField.getText()));
		
		if(warn80limit.isSelected()){
			limitconfig.setWarningwarnLimit(true);
		}else{
			limitconfig.setWarningwarnLimit(false);
		}
		
		if(disconlimitreach.isSelected()){
			limitconfig.setWarningdisconnLimit(true);
		}else{
			limitconfig.setWarningdisconnLimit(false);
		}
		
		// The file is written only after all setters above have run, then the success dialog is
		// shown.
		limitconfig.saveLimtToXML();
		
		Tools.showMessageDialog(appFrame, lb.getlimit_op_set_sucess_txt(),
				"",null, 1);

		
	}
	
	//save check	
	private boolean saveCheck(){
		// Both checks always run, so with both radios unselected neither fires, and each failing
		// check shows its own dialog. For example, data radio selected with GB blank and MB "0"
		// parses to 0 and 0 and shows the data warning. Only a total of zero is rejected here.
		boolean valid = true;
	    int gbValue = parseLimitValue(gbTextField.getText());
	    int mbValue = parseLimitValue(mbTextField.getText());
	    int hourValue = parseLimitValue(hourTextField.getText());
	    int minuteValue = parseLimitValue(miniteTextField.getText());
	    
	    if((datelimitradio.isSelected()) &&
	      (gbValue == 0) && (mbValue == 0))
	    {      
			Tools.showMessageDialog(appFrame, lb.getlimit_op_warn_set_data_limit_txt(),"",null, 1);
	      valid = false;
	    }
	    if((timevolumeradio.isSelected()) &&
	      (hourValue == 0) && (minuteValue == 0))
	    {		
			Tools.showMessageDialog(appFrame, lb.getlimit_op_warn_set_time_limit_txt(),"",null, 1);   
			valid = false;
	    }
	    return valid;
	}
	
	/**
	 * Trims before parsing, so " 12 " gives 12 and null or all-blank gives 0. Non-numeric text or
	 * a value beyond int range throws NumberFormatException to the caller.
	 */
	private int parseLimitValue(String text){
		if(text == null || text.trim().length() == 0)return 0;
		return Integer.parseInt(text.trim());
	}
	
	/**
	 * Re-reads every caption from the lb held since construction, so new texts appear only if that
	 * same LanguageBean's contents have changed. applyComponentOrientation also reaches every
	 * child component, and the border and alignment values repeat those chosen in getPeriodPanel
	 * and getCommandPanel.
	 */
	public void resetlanguage(){
		
		setperiodlabel.setText(lb.getlimit_op_set_period_txt());
		monthlyBox.setText(lb.getstatistics_op_Monthly());
		everyBox.setText(lb.getlimit_op_set_recurrence_every_txt());
		
		dayslable.setText(lb.getonline_upgrade_enable_check_Days());
		startdatelable.setText(lb.getstart_Date());
		
		setlimitlabel.setText(lb.getlimit_op_set_limit_txt());
		gblabel.setText(lb.getflux_unit_GB_txt());
		mblabel.setText(lb.getflux_unit_MB_txt());
		hourslabel.setText(lb.getlimit_op_time_volume_hours_txt());
		minitelabel.setText(lb.getlimit_op_time_volume_minutes_txt());
		datelimitradio.setText(lb.getlimit_op_data_volume_limit_txt());
		timevolumeradio.setText(lb.getlimit_op_time_volume_limit_txt());
		setwarnlabel.setText(lb.getlimit_op_set_warnings_txt());
		warn80limit.setText(lb.getlimit_op_reached_80_limit_txt());
		disconlimitreach.setText(lb.getlimit_op_reached_limit_disconnect_txt());
		okButton.setText(lb.gettxt_ok());

		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				this.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				periodinerPanel.setBorder(new EmptyBorder(0, 0, 15, 20));
			    southPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 12, 12));
			}else{
				this.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				periodinerPanel.setBorder(new EmptyBorder(0, 90, 15, 10));
				southPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
		
	}
}
