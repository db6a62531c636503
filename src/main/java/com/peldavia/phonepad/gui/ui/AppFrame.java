package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.business.apn.APNEvent;
import com.peldavia.phonepad.business.apn.InitAPNManagement;
import com.peldavia.phonepad.business.update.OnlineUpdate;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.config.business.LanguageSelect;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.conn.ui.ConMagicPanel_Action;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.data.comm.interfaces.stk.ISTKService;
import com.peldavia.phonepad.gui.model.menuConfig.ActionPerformed;
import com.peldavia.phonepad.gui.model.menuConfig.ChangeXMLtoMenu;
import com.peldavia.phonepad.gui.ui.call.VoiceCallPanel;
import com.peldavia.phonepad.gui.ui.entertainment.EntertainmentPanel;
import com.peldavia.phonepad.gui.ui.service.servicePanel;
import com.peldavia.phonepad.gui.ui.settings.LimitsPanel;
import com.peldavia.phonepad.gui.ui.settings.SetingsPanel;
import com.peldavia.phonepad.gui.ui.settings.UnlockDeviceDialog;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.gui.ui.statistics.NewStatistic;
import com.peldavia.phonepad.gui.ui.statistics.StatisticsPanel;
import com.peldavia.phonepad.gui.ui.stk.STKPanel;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;
import com.peldavia.phonepad.gui.ui.ussd.UssdMainPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.tree.TreePath;

/**
 * The main window: toolbar, the panel area the toolbar and menu switch, the connection panel with
 * the profile combo box and connect button, and the status bar. One instance, held in frame.
 */
public class AppFrame extends JFrame {

	public static AppFrame frame = null;

	public static HashMap diagnosisInfoManageMap = null;
	public static TreePath telBoolDefaultTreePath = null;
	public static TreePath localPath = null;
	public static Map<String, String> stkMainMenuList = null;
	public static JMenuItem STKMenuItem = null;
	public static ISTKService stkSer = null;
	/** Index of the selected connection profile. */
	public static int number = 0;

	private LogConfig log = Log.getLog(AppFrame.class);

	public LanguageBean lb;
	public CustomizeBean cb;
	public String[] button_b_p_tool;
	private String path;

	// status bar
	public JLabel leftStatusLabel = new JLabel();
	public JLabel leftStatusLabel2 = new JLabel();
	public JLabel leftStatusLabel3 = new JLabel();
	public JLabel leftStatusLabel4 = new JLabel();
	public JLabel SIMnumberLabel = new JLabel();
	public JLabel simStatusLabel = new JLabel();
	public JLabel deviceStatusLabel = new JLabel();
	public JLabel conPanelRoamStatuslabel = new JLabel();
	public JLabel connectStatusLabel = new JLabel();
	public JLabel rigthSmsJlabel = new JLabel();
	public JLabel PBFullLabel = new JLabel();
	public JLabel SMSFullLabel = new JLabel();
	private JLabel missCallLabel = new JLabel();
	public JLabel upload = new JLabel();
	public JLabel download = new JLabel();
	public JLabel uploadSpeed = new JLabel();
	public JLabel downloadSpeed = new JLabel();
	public ImageIcon signalUnknownIcon;

	// toolbar
	public JButton netButton;
	public JButton statButton;
	public JButton smsButton;
	public JButton phoneButton;
	public JButton callButton;
	public JButton ussdButton;
	private JButton homeButton;
	private JButton settingsButton;
	private JButton stkButton;
	private JButton serviceButton;
	private JButton entertainmentButton;
	private JButton limitsButton;
	private List<JButton> toolButtons = new ArrayList<JButton>();
	public JPopupMenu toolPanelPopupMenu = new JPopupMenu();

	// panel flags: the one that is true is the panel shown
	public boolean conPanelFlag = false;
	public boolean statPanelFlag = false;
	public boolean smsPanelFlag = false;
	public boolean phoPanelFlag = false;
	public boolean callPanelFlag = false;
	public boolean calllogPanelFlag = false;
	public boolean ussdPanelFlag = false;
	public boolean setPanelFlag = false;
	public boolean isCheckButtonFlag = false;
	public boolean pcsuite_locked = false;

	// connection panel
	public JPanel conContentPanel;
	public JComboBox connComboBox;
	public List netConnList = new ArrayList();
	public APNEvent apnEvent = new APNEvent();
	public String strNumber = "";
	private JButton conButton;
	private ConMagicPanel_Action conAction;
	private JLabel[] flowValueLabels = new JLabel[5];

	// hosted panels
	public SmsContentPanel smsPanel;
	public PhoneBookPanel phoneBookPanel;
	public StatisticsPanel statisticsPanel;
	public NewStatistic newstatisticPanel;
	private JPanel contentPanel;

	private AppFrame() {
		// The panels built later ask getAppFrameInit() for this frame while they are constructed.
		frame = this;
		lb = CustomizeInit.getLanguageBean();
		cb = CustomizeInit.getCustomizeBean();
	}

	public static synchronized AppFrame getAppFrameInit() {
		if (frame == null) {
			new AppFrame();
		}
		return frame;
	}

	/** The frame if it was built, else null. */
	public static AppFrame getInstance() {
		return frame;
	}

	public static void expandTree(JTree tree, boolean expand) {
		StatisticsPanel.expandTree(tree, expand);
	}

	/**
	 * Builds the window from the customize and language beans, the menu XML and the feature flags,
	 * shows the connection panel and makes the window visible. The building runs on the event
	 * thread, and the call returns when the window is up.
	 */
	public void createAndShowGUI() {
		if (SwingUtilities.isEventDispatchThread()) {
			buildAndShowGUI();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					buildAndShowGUI();
				}
			});
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private void buildAndShowGUI() {
		lb = CustomizeInit.getLanguageBean();
		cb = CustomizeInit.getCustomizeBean();
		path = Tools.getClassPath() + "/configure/images/";
		button_b_p_tool = cb.getbutton_border_pram_tool().split(",");

		setTitle(lb.getapplication_name_txt());
		setIconImage(new ImageIcon(path + cb.getSystemIcon()).getImage());
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				runMenuCommand("exit");
			}
		});

		JPanel root = new RTLJPanel(new BorderLayout());
		root.add(createToolPanel(), BorderLayout.NORTH);
		contentPanel = new RTLJPanel(new BorderLayout());
		contentPanel.setName("frame_content_name");
		contentPanel.setBackground(ChangeColor.getColor(cb.getusb_modem_main_color()));
		root.add(contentPanel, BorderLayout.CENTER);
		root.add(createStatusPanel(), BorderLayout.SOUTH);
		setContentPane(root);

		createConnPanel();
		smsPanel = new SmsContentPanel();
		phoneBookPanel = new PhoneBookPanel();
		if (PublicConfig.isStatistic2) {
			newstatisticPanel = NewStatistic.getInstancePanel();
		} else {
			statisticsPanel = new StatisticsPanel();
		}

		JMenuBar menuBar = null;
		try {
			InputStream in = new FileInputStream(Tools.getClassPath() + "/" + ConfigInterface.MENU_PATH);
			try {
				menuBar = ChangeXMLtoMenu.getInstance().readMenuConfig(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			log.error("read menu config fail : [" + e.toString() + "]");
		}
		if (menuBar != null) {
			menuBar.setName("frame_menu_bar_name");
			setJMenuBar(menuBar);
		}
		STKMenuItem = (JMenuItem) ChangeXMLtoMenu.menuName.get("IDS_STK_TITLE");

		connManage_actionPerformed();
		setButtonSelected(netButton);
		setSize(900, 640);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	private JPanel createToolPanel() {
		JPanel toolPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
		toolPanel.setName("frame_tool_bar_name");
		toolPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_1()));

		netButton = createToolButton(lb.getconnection_op(), cb.getImages_connect(), cb.getImages_connect_push(), cb.getimages_connects_on(), "connect");
		statButton = createToolButton(lb.getstatistics_op(), cb.getImages_static(), cb.getImages_static_push(), cb.getimages_static_on(), "flow");
		smsButton = createToolButton(lb.getsms_op(), cb.getImages_sms(), cb.getImages_sms_push(), cb.getimages_sms_on(), "sms");
		phoneButton = createToolButton(lb.getphonebook_op(), cb.getImages_contact(), cb.getImages_contact_push(), cb.getimages_contact_on(), "phone");
		callButton = createToolButton(lb.getcall_op_call_txt(), cb.getImages_call_on(), cb.getImages_call_push(), cb.getImages_call_on(), "call");
		callButton.setDisabledIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_call_disable()));
		ussdButton = createToolButton(lb.getUssd(), cb.getImages_ussdIcon(), cb.getImages_ussdIcon(), cb.getImages_ussdIcon(), "ussd");
		ussdButton.setDisabledIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_disable_ussdIcon()));
		stkButton = createToolButton(lb.getstk_title_txt(), cb.getSTKImage(), cb.getSTKImage_push(), cb.getimages_stk_on(), "stk");
		serviceButton = createToolButton(lb.getservice_title_txt(), cb.getServiceImage(), cb.getServiceImage_push(), cb.getimages_service_on(), "service");
		entertainmentButton = createToolButton(lb.getmyapp_title_txt(), cb.getimages_myapp(), cb.getimages_myapp_push(), cb.getimages_myapp_on(), "Entertainment");
		entertainmentButton.setDisabledIcon(Tools.pictureLevelRetroflexion(path + cb.getimages_myapp_disable()));
		limitsButton = createToolButton(lb.getlimit_op_txt(), cb.getLimitImage(), cb.getLimitImage_push(), cb.getimages_Limit_on(), "limits");
		settingsButton = createToolButton(lb.getMenu_settings(), cb.getSettingsImage(), cb.getSettingsImage_push(), cb.getimages_settings_on(), "settings");
		homeButton = createToolButton(lb.getgoto_homepage_btn_txt(), cb.getHomePageButtonImage(), cb.getHomePageButtonImage(), cb.getHomePageButtonImage(), "homepage");

		addToolButton(toolPanel, netButton, PublicConfig.connectFlag);
		addToolButton(toolPanel, statButton, PublicConfig.STATISTICS);
		addToolButton(toolPanel, smsButton, PublicConfig.haveSmsOrPBModule);
		addToolButton(toolPanel, phoneButton, PublicConfig.haveSmsOrPBModule);
		addToolButton(toolPanel, callButton, PublicConfig.callShowFlag);
		addToolButton(toolPanel, ussdButton, PublicConfig.ussdFlag);
		addToolButton(toolPanel, stkButton, PublicConfig.stkFlag);
		addToolButton(toolPanel, serviceButton, PublicConfig.servicemanageFlag);
		addToolButton(toolPanel, entertainmentButton, PublicConfig.isACLGames || PublicConfig.isACLMusic || PublicConfig.isACLMapps);
		addToolButton(toolPanel, limitsButton, PublicConfig.limitsFlag);
		addToolButton(toolPanel, settingsButton, PublicConfig.settingsFlag);
		addToolButton(toolPanel, homeButton, PublicConfig.onlineFlag);
		return toolPanel;
	}

	private JButton createToolButton(String text, String image, String pushImage, String onImage, String command) {
		JButton button = new JButton(text, Tools.pictureLevelRetroflexion(path + image));
		button.setPressedIcon(Tools.pictureLevelRetroflexion(path + pushImage));
		button.setRolloverIcon(Tools.pictureLevelRetroflexion(path + onImage));
		button.setName("frame_tool_bar_button_name");
		button.setActionCommand(command);
		button.setVerticalTextPosition(SwingConstants.BOTTOM);
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		button.setFocusPainted(false);
		button.setForeground(ChangeColor.getColor(cb.getTool_Foreground()));
		button.setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_1()));
		button.setBorder(BorderFactory.createMatteBorder(Integer.parseInt(button_b_p_tool[0].trim()),
				Integer.parseInt(button_b_p_tool[1].trim()), Integer.parseInt(button_b_p_tool[2].trim()),
				Integer.parseInt(button_b_p_tool[3].trim()), ChangeColor.getColor(cb.getbutton_border_background_color())));
		button.addActionListener(new AppFrame_jButton_actionAdapter(this));
		return button;
	}

	private void addToolButton(JPanel toolPanel, JButton button, boolean show) {
		if (show) {
			toolPanel.add(button);
			toolButtons.add(button);
		}
	}

	private JPanel createStatusPanel() {
		JPanel statusPanel = new RTLJPanel(new BorderLayout());
		statusPanel.setName("frame_status_bar_name");
		statusPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createButtonPanel_1()));
		Color txt = ChangeColor.getColor(cb.getappframe_status_lable_txt_color());

		signalUnknownIcon = Tools.pictureLevelRetroflexion(path + cb.getImages_statusBar_singnal_unknow());
		leftStatusLabel.setIcon(signalUnknownIcon);
		leftStatusLabel3.setText(lb.getother_no_device_txt());
		simStatusLabel.setToolTipText("");
		deviceStatusLabel.setToolTipText("");
		connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_connectStatus()));
		connectStatusLabel.setToolTipText(lb.gettxt_conn_status_disconnect());
		upload.setText(lb.getstatistics_op_Upload());
		download.setText(lb.getstatistics_op_Download());
		uploadSpeed.setText("0.00 " + lb.getflux_unit_KB_S_txt());
		downloadSpeed.setText("0.00 " + lb.getflux_unit_KB_S_txt());
		if (!PublicConfig.productionACL) {
			upload.setVisible(false);
			uploadSpeed.setVisible(false);
			download.setVisible(false);
			downloadSpeed.setVisible(false);
		}

		JPanel left = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 0, 2));
		left.setOpaque(false);
		JLabel[] leftLabels = {leftStatusLabel, leftStatusLabel2, conPanelRoamStatuslabel, leftStatusLabel3, SIMnumberLabel,
				upload, uploadSpeed, download, downloadSpeed};
		for (JLabel label : leftLabels) {
			label.setForeground(txt);
			label.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
			left.add(label);
		}
		JPanel right = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 0, 2));
		right.setOpaque(false);
		JLabel[] rightLabels = {missCallLabel, rigthSmsJlabel, SMSFullLabel, PBFullLabel, simStatusLabel, deviceStatusLabel,
				connectStatusLabel, leftStatusLabel4};
		for (JLabel label : rightLabels) {
			label.setForeground(txt);
			label.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 3));
			right.add(label);
		}
		missCallLabel.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent e) {
				VoiceCallPanel.getInstance().showMissCallLog();
			}
		});
		statusPanel.add(left, BorderLayout.CENTER);
		statusPanel.add(right, BorderLayout.EAST);
		return statusPanel;
	}

	/** The connection panel: profile combo box, connect button and the connection figures. */
	private void createConnPanel() {
		conContentPanel = new RTLJPanel(new BorderLayout());
		conContentPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_2()));
		Color txt = ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_3());

		JPanel top = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 10, 20));
		top.setOpaque(false);
		JLabel profileLabel = new JLabel(lb.getconnection_op_ProfileName());
		profileLabel.setForeground(txt);
		top.add(profileLabel);
		connComboBox = new JComboBox(new AModel());
		selectDefaultProfile();
		connComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				int index = connComboBox.getSelectedIndex();
				if (index > -1 && index < netConnList.size()) {
					number = index;
					apnEvent = (APNEvent) netConnList.get(index);
				}
			}
		});
		top.add(connComboBox);
		conButton = new JButton(lb.getconnection_op_Connect());
		conButton.setName("Ok");
		conButton.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
		conButton.setEnabled(false);
		conAction = new ConMagicPanel_Action(this);
		conButton.addActionListener(conAction);
		top.add(conButton);
		conContentPanel.add(top, BorderLayout.NORTH);

		String[] names = {lb.getstatistic_connected_time(), lb.getstatistic_sent_data(), lb.getstatistic_received_data(),
				lb.getstatistic_transport_rate(), lb.getstatistic_received_rate()};
		JPanel figures = new RTLJPanel(new GridLayout(names.length, 2, 10, 6));
		figures.setOpaque(false);
		figures.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
		for (int i = 0; i < names.length; i++) {
			JLabel name = new JLabel(names[i]);
			name.setForeground(txt);
			flowValueLabels[i] = new JLabel("");
			flowValueLabels[i].setForeground(txt);
			figures.add(name);
			figures.add(flowValueLabels[i]);
		}
		JPanel figuresHolder = new RTLJPanel(new BorderLayout());
		figuresHolder.setOpaque(false);
		figuresHolder.add(figures, BorderLayout.NORTH);
		conContentPanel.add(figuresHolder, BorderLayout.CENTER);
		udpateflowData("00:00:00", "", "", "", "");
	}

	/** Selects the default profile, else the last one. */
	private void selectDefaultProfile() {
		int select = netConnList.size() - 1;
		for (int i = 0; i < netConnList.size(); i++) {
			if (Boolean.TRUE.equals(((APNEvent) netConnList.get(i)).getDefault())) {
				select = i;
			}
		}
		if (select > -1) {
			connComboBox.setSelectedIndex(select);
			number = select;
			apnEvent = (APNEvent) netConnList.get(select);
		}
	}

	/** The connection profile names, reloaded from the profile store. */
	public class AModel extends DefaultComboBoxModel {
		public AModel() {
			netConnList = new InitAPNManagement().getUserOrSystemProfile("Profiles/profile_list[@type=\"wan_dail\"]/Profile");
			for (int i = 0; i < netConnList.size(); i++) {
				addElement(((APNEvent) netConnList.get(i)).getNetworkName());
			}
		}
	}

	private void showPanel(JComponent panel) {
		contentPanel.removeAll();
		contentPanel.add(panel, BorderLayout.CENTER);
		contentPanel.revalidate();
		contentPanel.repaint();
	}

	private void setPanelFlags(boolean con, boolean stat, boolean sms, boolean pho, boolean call, boolean ussd, boolean set) {
		conPanelFlag = con;
		statPanelFlag = stat;
		smsPanelFlag = sms;
		phoPanelFlag = pho;
		callPanelFlag = call;
		calllogPanelFlag = false;
		ussdPanelFlag = ussd;
		setPanelFlag = set;
	}

	public void connManage_actionPerformed() {
		showPanel(conContentPanel);
		setPanelFlags(true, false, false, false, false, false, false);
	}

	public void flowmeterManage_actionPerformed() {
		if (PublicConfig.isStatistic2) {
			showPanel(newstatisticPanel);
		} else {
			showPanel(statisticsPanel);
		}
		setPanelFlags(false, true, false, false, false, false, false);
	}

	public void smsManage_actionPerformed() {
		showPanel(smsPanel);
		setPanelFlags(false, false, true, false, false, false, false);
	}

	/** Marks the SMS button; with no box selected, the SMS tree selects its local inbox again. */
	public void clickSmsButton() {
		markToolButton(smsButton);
		if (smsPanel.smsTree.getSelectionCount() == 0) {
			SmsContentPanel.expandTree(smsPanel.smsTree);
		}
	}

	public void phoneManage_actionPerformed() {
		showPanel(phoneBookPanel);
		setPanelFlags(false, false, false, true, false, false, false);
	}

	public VoiceCallPanel createCallPanel() {
		return VoiceCallPanel.getInstance();
	}

	public void callManage_actionPerformed() {
		showPanel(createCallPanel());
		setPanelFlags(false, false, false, false, true, false, false);
	}

	public void clickCallButton() {
		markToolButton(callButton);
	}

	public void ussdManage_actionPerformed() {
		showPanel(UssdMainPanel.getUssdMianPanel());
		setPanelFlags(false, false, false, false, false, true, false);
	}

	public void settings_actionPerformed() {
		showPanel(SetingsPanel.getSettingsPanel());
		setPanelFlags(false, false, false, false, false, false, true);
		markToolButton(settingsButton);
	}

	/** Icera firmware shows the STK menu in a dialog, the others in the STK panel. */
	public void stk_actionPerformed() {
		stkSer = ATFactory.getATFactory().getSTKServiceImpl();
		if (stkSer != null && com.peldavia.phonepad.data.comm.service.MutiDeviceService.curServer != null) {
			stkSer.getMainMenuList();
		}
		showPanel(STKPanel.getSTKPanel());
		setPanelFlags(false, false, false, false, false, false, false);
		markToolButton(stkButton);
	}

	public void service_actionPerformed() {
		showPanel(servicePanel.getservicePanel());
		setPanelFlags(false, false, false, false, false, false, false);
		markToolButton(serviceButton);
	}

	public void Entertainment_actionPerformed() {
		showPanel(EntertainmentPanel.getEntertainmentPanel());
		setPanelFlags(false, false, false, false, false, false, false);
		markToolButton(entertainmentButton);
	}

	public void limits_actionPerformed() {
		showPanel(LimitsPanel.getInstancePanel());
		setPanelFlags(false, false, false, false, false, false, false);
		markToolButton(limitsButton);
	}

	public void homePage_actionPerformed() {
		Tools.showHomePage(Tools.getURLPath());
	}

	/** Switches to the SMS panel as the SMS toolbar button does. */
	public void smsChangePanel() {
		new AppFrame_jButton_actionAdapter(this).actionPerformed(new ActionEvent(smsButton, ActionEvent.ACTION_PERFORMED, "sms"));
	}

	/** Marks button as the selected toolbar button: the plain border for the others, or the skin's selection. */
	private void markToolButton(JButton button) {
		if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
			setButtonSelected(button);
			return;
		}
		for (JButton other : toolButtons) {
			if (other != button) {
				other.setBorder(BorderFactory.createMatteBorder(Integer.parseInt(button_b_p_tool[0].trim()),
						Integer.parseInt(button_b_p_tool[1].trim()), Integer.parseInt(button_b_p_tool[2].trim()),
						Integer.parseInt(button_b_p_tool[3].trim()), ChangeColor.getColor(cb.getbutton_border_background_color())));
			}
		}
	}

	public void setButtonSelected(JButton button) {
		for (JButton other : toolButtons) {
			other.setSelected(other == button);
		}
	}

	/** Runs a menu command through the menu's own handler. */
	private void runMenuCommand(String command) {
		JMenuItem item = new JMenuItem();
		item.setActionCommand(command);
		new ActionPerformed().actionPerforme(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, command));
	}

	/** Checks for a software update from the menu, in the background. */
	public void update() {
		new Thread(new Runnable() {
			public void run() {
				OnlineUpdate onlineUpdate = new OnlineUpdate();
				try {
					onlineUpdate.initConfig();
					onlineUpdate.updateT_Moblie();
				} catch (Exception e) {
					log.info("update fail : [" + e.toString() + "]");
					try {
						onlineUpdate.menuupdate();
					} catch (Exception e1) {
						log.info("update fail : [" + e1.toString() + "]");
					}
				}
			}
		}).start();
	}

	/**
	 * Returns true when the device is not locked. A status not yet read (-1) is asked of the
	 * device first. A locked device (status 1 or 3) opens the unlock dialog, and the result is
	 * whether it got unlocked.
	 */
	public boolean check_deviceLockStatus() {
		if (PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_UNCHECKED) {
			PublicConfig.deviceLockStatus = NetCommService.getInstance().checkDevLockstatus();
		}
		if (PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCKED || PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_CANCEL) {
			new UnlockDeviceDialog(this);
			return !(PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCKED || PublicConfig.deviceLockStatus == PublicConfig.DEV_LOCK_STATUS_LOCK_CANCEL);
		}
		return true;
	}

	/** Stores the chosen language for the next start and says so, as the language settings page does. */
	public void changeLanguageType(String languageFile) {
		LanguageSelect.setRunInfoLanguageType(languageFile);
		Tools.showAlertMessage(this, lb.getsetting_language_change_alert(), "", false);
	}

	public String getConButtonName() {
		return conButton.getName();
	}

	public void setConButtonName(String name) {
		conButton.setName(name);
	}

	public String getConButtonText() {
		return conButton.getText();
	}

	public void setConButtonText(String text) {
		conButton.setText(text);
	}

	public boolean getConButtonEnable() {
		return conButton.isEnabled();
	}

	public void setConButtonEnable(boolean enable) {
		conButton.setEnabled(enable);
	}

	public void setConButtonBkgroud(Color color) {
		conButton.setBackground(color);
	}

	/** Connection panel back to the disconnected state. */
	public void dialUpConnStatus() {
		setConButtonName("Ok");
		connComboBox.setEnabled(true);
	}

	/** The profile can be changed only while no connection is up or being made. */
	public void setConnStatus() {
		connComboBox.setEnabled(ConInfo.conFlag != ConStatus.CONNECTED && ConInfo.conFlag != ConStatus.START_CON
				&& ConInfo.conFlag != ConStatus.CONNECTTING && ConInfo.conFlag != ConStatus.STOP_CON);
	}

	/** Connected time, sent and received data, send and receive rate. */
	public void udpateflowData(String time, String sent, String received, String sendRate, String receiveRate) {
		String[] values = {time, sent, received, sendRate, receiveRate};
		for (int i = 0; i < values.length; i++) {
			flowValueLabels[i].setText(values[i]);
		}
	}

	public void StartConnect() {
		conAction.actionPerformed(new ActionEvent(conButton, ActionEvent.ACTION_PERFORMED, conButton.getActionCommand()));
	}

	public void reconnection() {
		StartConnect();
	}

	public void setButtonStatus_netRelated(boolean enable) {
		ussdButton.setEnabled(enable);
		Tools.getMenuItem("Ussd").setEnabled(enable);
	}

	public void setinitlizing() {
		leftStatusLabel3.setText(lb.getother_initializing_txt());
	}

	/** Enables the toolbar (false while the device is locked or gone); connect and home stay. */
	public void setToolPanelDevLock(boolean enable) {
		for (JButton button : toolButtons) {
			if (button != netButton && button != homeButton) {
				button.setEnabled(enable);
			}
		}
	}

	public boolean isLoadCall() {
		return PublicConfig.callShowFlag;
	}

	public int getMaxLimitReceiver() {
		return Integer.parseInt(cb.get_sms_send_max_pb_number().trim());
	}

	public void showMissCall(boolean show) {
		missCallLabel.setIcon(show ? Tools.pictureLevelRetroflexion(path + cb.getImages_missedCall()) : null);
	}

	public void showPbFull(boolean show) {
		if (show) {
			Tools.showPBfull();
		} else {
			Tools.notShowPBfull();
		}
	}

	public void setSplitPaneDividerColor(JSplitPane splitPane, Color color) {
		if (splitPane.getUI() instanceof BasicSplitPaneUI) {
			((BasicSplitPaneUI) splitPane.getUI()).getDivider().setBackground(color);
		}
	}
}
