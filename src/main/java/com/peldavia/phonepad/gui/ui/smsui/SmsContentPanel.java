/*
 * Builds the SMS management screen: a folder tree on one side, and on the other a tool bar of
 * action buttons with a search field, a message table and a read-only info area under it. The
 * constructor runs smsPanel, which creates every widget, loads LocalInbox.xml as the table's first
 * content and records that file in SmsConfigInfo.SaveSelectNodePath. Tree labels carry message
 * counts, so countTheNumberOfBox must fill smsCountMap before setSmsModelTreeNodeValue or the
 * refresh methods turn the map into labels. Buttons, listeners and transfer handlers receive this
 * panel and work through its public fields, such as boxTable, rowContent and smsTree. Held keys
 * are tracked in the static ctrlFlag, the mouse field and SmsConfigInfo.shiftFlag. The side the
 * tree sits on follows the language bean's layout style, and changeLayout swaps the sides when
 * that style changes.
 */
package com.peldavia.phonepad.gui.ui.smsui;

import com.peldavia.phonepad.business.network.DeviceDataXMlUtil;
import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.commserver.SmsMaxValue;
import com.peldavia.phonepad.business.sms.showsmsinfo.SmsFactory;
import com.peldavia.phonepad.business.sms.smsinterface.ISmsContentInter;
import com.peldavia.phonepad.business.sms.smsmenu.createsmsmenu.CreateSms;
import com.peldavia.phonepad.business.sms.smsmenu.deletesmsmenu.BatchDeleteSms;
import com.peldavia.phonepad.business.sms.smsmenu.editsmsmenu.EditSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.BackSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.CallSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.MoveSelectSimToLocal;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SavePhone;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SendSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.TransmitSms;
import com.peldavia.phonepad.business.sms.smssearch.UpperDocumentListener;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.JPopupMenuTools;
import com.peldavia.phonepad.common.util.ScrolJPopupMenuTools;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;
import com.peldavia.phonepad.gui.ui.rtl.RTLTableCellRenderer;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Every widget is kept in a field, most of them public, because the command objects and listener
 * classes built here are handed this panel and read or change those widgets through it.
 */
public class SmsContentPanel extends RTLJPanel {
	/**
	 * Layout style captured in the constructor; changeLayout compares the current style against it
	 * and does nothing while the two are equal.
	 */
	private String preAlgin;
	JScrollPane boxInfoScrollPane;
	JPanel boxTablePanel;

	/**
	 * Customization bean from CustomizeInit.getCustomizeBean(); the colors, border settings and
	 * image file names used below are read from it.
	 */
	protected CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * Language bean from CustomizeInit.getLanguageBean(); it supplies every visible label and the
	 * layout style string, and it is static so the static expandAll can use it.
	 */
	public static LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * Image directory with forward slashes, copied in by the constructor; it stays empty until
	 * then, and every icon is loaded as path plus a file name.
	 */
	protected String path = "";
	public AppFrame appFrame = null;
	public JTable boxTable = null;
	public Vector tableHeader = null;
	/**
	 * Rows of the box shown in the table, each row itself a Vector; the double-click handler reads
	 * columns 0, 7 and 8 of a row.
	 */
	public Vector rowContent = null;
	public JTextField field = null;
	public UpperDocumentListener upperDocum = null;
	public JTextArea boxInfoArea = null;
	public ListSelectionModel selectionMode = null;
	public JPanel smsRightPanel = null;
	public JPopupMenuTools jPopup = null;
	public SmsMouseInputListener smsMouse = null;
	public JTree smsTree = new SmsTree();
	public JButton delSmsButton;
	public JButton sendSmsButton;
	public JButton replySmsButton;
	public JButton forwardSmsButton;
	public JButton newSmsButton;
	public JButton callSmsButton;
	public JButton searchSmsButton;
	public JButton saveNumberButton;
	public JButton favoriteButton;
	public JPanel smsSearchPanel = null;
	public JButton searchingSmsButton = null;
	/**
	 * Result of splitting the device's message-memory list on commas; freshSimTree fills it only
	 * when a device server is present, so it stays null otherwise.
	 */
	static public String[] shortMessageMemorys;
	/**
	 * Static flag that is true while the control key (Meta or Alt on Mac OS X) is held on the
	 * table; any key release clears it.
	 */
	static public boolean ctrlFlag = false;
	/**
	 * Holds InputEvent.CTRL_MASK or KeyEvent.VK_C from the last key press on the table or its
	 * scroll pane, and 0 after a release.
	 */
	public int mouse = 0;
	JPopupMenu mnuDisplay = null;
	/**
	 * Set to this in the constructor before smsPanel runs; the anonymous listeners read it when
	 * events fire and pass it to the command objects.
	 */
	SmsContentPanel smsContent;
	LogConfig log = Log.getLog(SmsContentPanel.class);

	public JPanel smsSplitTreePanel = null;
	public JSplitPane smsSplitPane = null;
	public JPanel smsToolsPanel = null;
	public JScrollPane treeScrollPanel = null;
	/**
	 * Message counts keyed by PublicConfig box constants, for example LocalSMSInbox mapped to 12;
	 * a key that was never stored yields null, which string concatenation prints as "null" inside
	 * a label.
	 */
	public HashMap<String, Integer> smsCountMap = new HashMap<String, Integer>();
	/**
	 * Tree nodes kept as fields so their labels can be rewritten in place; the local branch is
	 * always built, while localNodeSIM and localNodeDrive stay null unless freshSimTree adds them.
	 */
	DefaultMutableTreeNode rootNode;
	DefaultMutableTreeNode localNode;
	DefaultMutableTreeNode localInbox;
	DefaultMutableTreeNode localOutbox;
	DefaultMutableTreeNode localDraft;
	DefaultMutableTreeNode localImportant;
	DefaultMutableTreeNode localDeleted;
	DefaultMutableTreeNode localReports;
	DefaultMutableTreeNode localNodeSIM;

	DefaultMutableTreeNode simInbox;
	DefaultMutableTreeNode simOutbox;
	DefaultMutableTreeNode localNodeDrive;
	DefaultMutableTreeNode driverInbox;
	DefaultMutableTreeNode driverOutbox;

	public SmsContentPanel() {

		// The frame is fetched first because smsPanel calls appFrame.isLoadCall and
		// appFrame.setSplitPaneDividerColor.
		appFrame = AppFrame.getAppFrameInit();
		XMLTool.setImportExport(true);

		// The local path shadows the field and is cleaned with two TextUtil.replaceStr1 passes; it
		// must be copied into this.path before smsPanel, which builds every icon from the field.
		String path = XMLTool.getClassPath() + "/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		// 界面风格.
		preAlgin = lb.getapplication_layout_style();
		this.path = path;
		smsContent = this;
		// smsPanel creates boxTable and rowContent, so the table setup below has to come after it.
		smsPanel();

		// 设置表格的属性.为他所有列添加相同的属性.
		Tools.setTableColumn(rowContent, boxTable);
		// The renderer installed in smsPanel is cast to DefaultTreeCellRenderer, which holds only
		// if SmsTreeRenderer is one; its selection background is shared through the static
		// SmsConfigInfo.color.
		SmsConfigInfo.color = (((DefaultTreeCellRenderer) smsTree.getCellRenderer()).getBackgroundSelectionColor());
		JTableHeader header = boxTable.getTableHeader();
		header.setDefaultRenderer(new KJTableCellRenderer());
		// The RTL renderer is registered for the class that column 0 reports, so it covers every
		// column of that class, but only when the table has more than two columns.
		if (boxTable.getColumnCount() > 2) {
			boxTable.setDefaultRenderer(boxTable.getColumnClass(0), new RTLTableCellRenderer());
		}
	}

	/**
	 * 短信事务面板.
	 */
	public void smsPanel() {

		setName("smsManage");
		setOpaque(false);
		setBorder(new MatteBorder(0, 0, 0, 0, ChangeColor.getColor(cb.getPanel_border())));
		setLayout(new BorderLayout());

		/*
		 * create smsContent SplitPanel.
		 */
		smsSplitPane = new RTLJSplitPane();

		smsSplitTreePanel = new RTLJPanel();
		// The mac_skin skin gets a plain gray line border; any other skin gets a one-pixel rounded
		// border in the configured default border color.
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			smsSplitTreePanel.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
		} else {
			smsSplitTreePanel.setBorder(BorderFactory.createLineBorder(Color.gray));
		}

		// set JTree style.
		smsTree.putClientProperty("JTree.lineStyle", "Angled");
		// createSmsTree also creates the node fields and fills smsCountMap, so it must run before
		// the model is set and before any refresh method.
		DefaultTreeModel treeModel = createSmsTree();
		smsTree.setModel(treeModel);
		// The root node has an empty label and is hidden, so the local, device and SIM branches
		// appear as top-level entries.
		smsTree.setRootVisible(false);
		smsTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		smsTree.setDragEnabled(true);
		// Dragging from the tree goes through SmsTreeTransferHandler, and selecting a folder
		// notifies SmsTreeSelectionListener; both are given this panel.
		smsTree.setTransferHandler(new SmsTreeTransferHandler(this));
		smsTree.addTreeSelectionListener(new SmsTreeSelectionListener(this));

		// 设置自定义的绘画图片.
		smsTree.setCellRenderer(new SmsTreeRenderer(Tools.pictureLevelRetroflexion(path + cb.getImages_local()),Tools
				.pictureLevelRetroflexion(path + cb.getImages_inbox()), Tools.pictureLevelRetroflexion(path
				+ cb.getImages_outbox()), Tools.pictureLevelRetroflexion(path + cb.getImages_draft()), Tools
				.pictureLevelRetroflexion(path + cb.getImages_favorite()), Tools.pictureLevelRetroflexion(path
				+ cb.getImages_trash()), Tools.pictureLevelRetroflexion(path + cb.getImages_report()), Tools
				.pictureLevelRetroflexion(path + cb.getImages_file_open()), false, false, Tools
				.pictureLevelRetroflexion(path + cb.getImages_simroot()), Tools.pictureLevelRetroflexion(path
				+ cb.getImages_simroot_on()), Tools.pictureLevelRetroflexion(path + cb.getImages_siminbox()), Tools
				.pictureLevelRetroflexion(path + cb.getImages_siminbox_on()), Tools
				.pictureLevelRetroflexion(path + cb.getImages_simoutbox()), Tools.pictureLevelRetroflexion(path
				+ cb.getImages_simoutbox_on()), Tools.pictureLevelRetroflexion(path + cb.getImages_inbox_on()), Tools
				.pictureLevelRetroflexion(path + cb.getImages_outbox_on()), Tools.pictureLevelRetroflexion(path
				+ cb.getImages_draft_on()), Tools.pictureLevelRetroflexion(path + cb.getImages_favorite_on()), Tools
				.pictureLevelRetroflexion(path + cb.getImages_trash_on()), Tools.pictureLevelRetroflexion(path
				+ cb.getImages_report_on())));
		smsTree.setBackground(ChangeColor.getColor(cb.getTree_noChooseBackground()));
		smsTree.setRowHeight(20);
		smsTree.repaint();

		smsSplitTreePanel.setLayout(new BorderLayout(0, 0));
		smsSplitTreePanel.add(smsTree, BorderLayout.CENTER);
		treeScrollPanel = new RTLJScrollPane(smsSplitTreePanel);
		// Custom scroll bar UIs are installed only off Mac OS X and when the skin is not
		// skin_custom_enable; the table and info scroll panes repeat the same test.
		if (!(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) && !(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))) {
			JScrollBar TH = treeScrollPanel.getHorizontalScrollBar();
			JScrollBar TV = treeScrollPanel.getVerticalScrollBar();
			TH.setUI(new HScrollBarUI());
			TV.setUI(new VScrollBarUI());
		}
		// The tree column's width is bounded between 100 and 200 pixels.
		treeScrollPanel.setMinimumSize(new Dimension(100, treeScrollPanel.getHeight()));
		treeScrollPanel.setMaximumSize(new Dimension(200, treeScrollPanel.getHeight()));
		// 去掉滚动面板的边框.
		treeScrollPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

		// right side panel,include tool bar search panel and table panel.
		smsRightPanel = new RTLJPanel();
		smsRightPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createSmsPanel_3()));
		smsRightPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		smsRightPanel.setLayout(new BorderLayout());

		/*
		 * tool bar panel.
		 */
		if (!(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
				&& !(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))) {
			smsToolsPanel = new RTLJPanel() {
				// fillRect takes a height, not an end coordinate, so the second band covers y 15
				// to 34 and the third, drawn last, repaints everything from y 20 down; for a
				// 30-pixel bar, rows 0 to 14 ramp color 1 to 2, 15 to 19 ramp color 2 to 3, and 20
				// to 29 ramp color 2 to 4.
				protected void paintComponent(Graphics g) {
					Graphics2D g2 = (Graphics2D) g;

					// 颜色一.
					GradientPaint gp = new GradientPaint(new Point2D.Float(0, 0), ChangeColor.getColor(cb
							.getAppFrame_createsmsleft_panel_tool_bar_color_1()), new Point2D.Float(0, 15), ChangeColor
							.getColor(cb.getAppFrame_createsmsleft_panel_tool_bar_color_2()));
					g2.setPaint(gp);
					g2.fillRect(0, 0, getWidth(), 15);

					// 颜色二.
					gp = new GradientPaint(new Point2D.Float(0, 15), ChangeColor.getColor(cb
							.getAppFrame_createsmsleft_panel_tool_bar_color_2()), new Point2D.Float(0, 20), ChangeColor
							.getColor(cb.getAppFrame_createsmsleft_panel_tool_bar_color_3()));
					g2.setPaint(gp);
					g2.fillRect(0, 15, getWidth(), 20);

					// 颜色三.
					gp = new GradientPaint(new Point2D.Float(0, 20), ChangeColor.getColor(cb
							.getAppFrame_createsmsleft_panel_tool_bar_color_2()), new Point2D.Float(0, getHeight()),
							ChangeColor.getColor(cb.getAppFrame_createsmsleft_panel_tool_bar_color_4()));
					g2.setPaint(gp);
					g2.fillRect(0, 20, getWidth(), getHeight());
				}
			};
		} else {
			smsToolsPanel = new RTLJPanel();
			smsToolsPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createsmsleft_panel_tool_bar_color_2()));
		}
		if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
			smsToolsPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0, Color.gray));

		// Buttons line up from the left for the style "LTR" and from the right for any other
		// style; with a null language bean the default layout is kept.
		if(null !=lb){
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
				smsToolsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			else
				smsToolsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		}
		// All nine buttons follow the same steps: background, then normal, rollover and disabled
		// icons plus label text passed to Tools.setButtonStyle; the new, delete, send and search
		// buttons use one image for both normal and rollover.
		newSmsButton = new JButton();
		GetButtonBackground.setButtonBackground(newSmsButton);
		ImageIcon icon_01 = Tools.pictureLevelRetroflexion(path + cb.getImages_newSms());
		ImageIcon rollovericon_01 = Tools.pictureLevelRetroflexion(path + cb.getImages_newSms());
		ImageIcon disabledicon_01 = Tools.pictureLevelRetroflexion(path + cb.getImages_newSms_Disabled());
		String text_01 = lb.getsms_op_new_txt();
		Tools.setButtonStyle(newSmsButton, icon_01, rollovericon_01, disabledicon_01, text_01);
		// Without PublicConfig.haveSmsOrPBModule the button is disabled and gets no listener, so
		// enabling it later would not start CreateSms.
		if (!PublicConfig.haveSmsOrPBModule) {
			newSmsButton.setEnabled(false);
		} else {
			newSmsButton.setEnabled(true);

			newSmsButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					new CreateSms(smsContent).execute();
				}
			});
		}
		smsToolsPanel.add(newSmsButton);

		delSmsButton = new JButton();
		GetButtonBackground.setButtonBackground(delSmsButton);
		ImageIcon icon_02 = Tools.pictureLevelRetroflexion(path + cb.getImages_delete());
		ImageIcon rollovericon_02 = Tools.pictureLevelRetroflexion(path + cb.getImages_delete());
		ImageIcon disabledicon_02 = Tools.pictureLevelRetroflexion(path + cb.getImages_delete_Disabled());
		String text_02 = lb.gettxt_delete();
		Tools.setButtonStyle(delSmsButton, icon_02, rollovericon_02, disabledicon_02, text_02);

		// Starts disabled; the table's mouseReleased handler below enables it once a row is
		// selected.
		delSmsButton.setEnabled(false);
		delSmsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				new BatchDeleteSms(smsContent).execute();
			}
		});
		smsToolsPanel.add(delSmsButton);

		sendSmsButton = new JButton();
		GetButtonBackground.setButtonBackground(sendSmsButton);
		ImageIcon icon_03 = Tools.pictureLevelRetroflexion(path + cb.getImages_send_sms());
		ImageIcon rollovericon_03 = Tools.pictureLevelRetroflexion(path + cb.getImages_send_sms());
		ImageIcon disabledicon_03 = Tools.pictureLevelRetroflexion(path + cb.getImages_sendSms_Disabled());
		String text_03 = lb.getsms_op_send_txt();
		Tools.setButtonStyle(sendSmsButton, icon_03, rollovericon_03, disabledicon_03, text_03);

		// Send, reply, forward, call, save-number and favorite start disabled until a handler
		// given this panel enables them.
		sendSmsButton.setEnabled(false);
		sendSmsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				new SendSms(smsContent).execute();
			}
		});
		smsToolsPanel.add(sendSmsButton);

		replySmsButton = new JButton();
		GetButtonBackground.setButtonBackground(replySmsButton);
		ImageIcon icon_04 = Tools.pictureLevelRetroflexion(path + cb.getImages_disReplySms());
		ImageIcon rollovericon_04 = Tools.pictureLevelRetroflexion(path + cb.getImages_replySms_Rollover());
		ImageIcon disabledicon_04 = Tools.pictureLevelRetroflexion(path + cb.getImages_replySms_Disabled());
		String text_04 = lb.getsms_op_mouse_righkeyt_menu_btn_reply_txt();
		Tools.setButtonStyle(replySmsButton, icon_04, rollovericon_04, disabledicon_04, text_04);

		replySmsButton.setEnabled(false);
		replySmsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				new BackSms(smsContent).execute();
			}
		});
		smsToolsPanel.add(replySmsButton);

		forwardSmsButton = new JButton();
		GetButtonBackground.setButtonBackground(forwardSmsButton);
		ImageIcon icon_05 = Tools.pictureLevelRetroflexion(path + cb.getImages_disForwardSms());
		ImageIcon rollovericon_05 = Tools.pictureLevelRetroflexion(path + cb.getImages_forwardSms_Rollover());
		ImageIcon disabledicon_05 = Tools.pictureLevelRetroflexion(path + cb.getImages_forwardSms_Disabled());
		String text_05 = lb.getsms_op_mouse_righkeyt_menu_btn_forward_txt();
		Tools.setButtonStyle(forwardSmsButton, icon_05, rollovericon_05, disabledicon_05, text_05);

		forwardSmsButton.setEnabled(false);
		forwardSmsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				new TransmitSms(smsContent).execute();
			}
		});
		smsToolsPanel.add(forwardSmsButton);

		callSmsButton = new JButton();
		GetButtonBackground.setButtonBackground(callSmsButton);
		ImageIcon icon_06 = Tools.pictureLevelRetroflexion(path + cb.getImages_callContact());
		ImageIcon rollovericon_06 = Tools.pictureLevelRetroflexion(path + cb.getImages_callSms_Rollover());
		ImageIcon disabledicon_06 = Tools.pictureLevelRetroflexion(path + cb.getImages_callSms_Disabled());
		String text_06 = lb.getcall_op_call_txt();
		Tools.setButtonStyle(callSmsButton, icon_06, rollovericon_06, disabledicon_06, text_06);

		callSmsButton.setEnabled(false);
		callSmsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				new CallSms(smsContent).execute();
			}
		});
		// The call button is always built but added to the tool bar only when the frame reports
		// that calling is loaded.
		if (appFrame.isLoadCall())
			smsToolsPanel.add(callSmsButton);

		saveNumberButton = new JButton();
		GetButtonBackground.setButtonBackground(saveNumberButton);
		// The save-number and favorite icons are looked up by key in the customize map rather than
		// through bean getters.
		ImageIcon icon_07 = Tools.pictureLevelRetroflexion(path
				+ CustomizeInit.getCustomizeMap().get("images_save_number_enable"));
		ImageIcon rollovericon_07 = Tools.pictureLevelRetroflexion(path
				+ CustomizeInit.getCustomizeMap().get("images_save_number_hover"));
		ImageIcon disabledicon_07 = Tools.pictureLevelRetroflexion(path
				+ CustomizeInit.getCustomizeMap().get("images_save_number_disabled"));
		String text_07 = lb.getsms_op_mouse_righkeyt_menu_savenumber_txt();
		Tools.setButtonStyle(saveNumberButton, icon_07, rollovericon_07, disabledicon_07, text_07);

		saveNumberButton.setEnabled(false);
		saveNumberButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				new SavePhone(smsContent).execute();
			}
		});
		smsToolsPanel.add(saveNumberButton);

		favoriteButton = new JButton();
		GetButtonBackground.setButtonBackground(favoriteButton);
		ImageIcon icon_08 = Tools.pictureLevelRetroflexion(path
				+ CustomizeInit.getCustomizeMap().get("images_favorite_enable"));
		ImageIcon rollovericon_08 = Tools.pictureLevelRetroflexion(path
				+ CustomizeInit.getCustomizeMap().get("images_favorite_hover"));
		ImageIcon disabledicon_08 = Tools.pictureLevelRetroflexion(path
				+ CustomizeInit.getCustomizeMap().get("images_favorite_disabled"));
		String text_08 = lb.getsms_op_mouse_righkeyt_menu_save_to_favorite_txt();
		Tools.setButtonStyle(favoriteButton, icon_08, rollovericon_08, disabledicon_08, text_08);

		favoriteButton.setEnabled(false);
		favoriteButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// The favorite button runs MoveSelectSimToLocal on the current selection.
				new MoveSelectSimToLocal(smsContent).execute();
			}
		});
		smsToolsPanel.add(favoriteButton);

		searchSmsButton = new JButton();
		GetButtonBackground.setButtonBackground(searchSmsButton);
		ImageIcon icon_09 = Tools.pictureLevelRetroflexion(path + cb.getImages_find());
		ImageIcon rollovericon_09 = Tools.pictureLevelRetroflexion(path + cb.getImages_find());
		ImageIcon disabledicon_09 = Tools.pictureLevelRetroflexion(path + cb.getImages_searchSms_Disabled());
		String text_09 = lb.getsms_op_mouse_righkeyt_menu_search_txt();
		Tools.setButtonStyle(searchSmsButton, icon_09, rollovericon_09, disabledicon_09, text_09);

		// No listener is attached to the search button here; filtering is driven by the search
		// field's document listener set up further down.
		smsToolsPanel.add(searchSmsButton);

		/*
		 * search panel with the search text field.
		 */
		JPanel totalSearchPanel = new RTLJPanel();
		totalSearchPanel.setLayout(new BorderLayout());

		smsSearchPanel = new RTLJPanel();
		smsSearchPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createSmsPanel_5()));
		if(null !=lb){
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
				smsSearchPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
			else
				smsSearchPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		}
		field = new RTLJTextField();
		field.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
		field.setPreferredSize(new Dimension(200, 19));

		smsSearchPanel.add(field);

		// The search field's panel goes inside the tool bar's flow, after the buttons.
		smsToolsPanel.add(smsSearchPanel);
		totalSearchPanel.add(smsToolsPanel, BorderLayout.NORTH);
		smsSearchPanel.setVisible(true);
		if (null != lb) {
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
				smsSearchPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			else
				smsSearchPanel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
		}

		/*
		 * table panels & boxInfoArea.
		 */
		JSplitPane tablePanelSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

		boxTable = new RTLJTable();

		// Reader for the local message files.
		ISmsContentInter localReader = new SmsFactory().getSmsContent("local");

		tableHeader = getTableHeader();
		// 默认的短信数据文件为本地收件箱.
		SmsConfigInfo.SaveSelectNodePath = ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml";
		rowContent = localReader.getSmsContent(ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml");
		// rowContent is reassigned to the sorted result before the model is built, so the model
		// and UpperDocumentListener are given the sorted Vector.
		rowContent = Tools.sortSimContent(rowContent);

		SmsTableModel model = new SmsTableModel(rowContent, tableHeader);
		boxTable.setModel(model);
		// 设置网格是否显示.
		if (cb.gettable_line_show().equalsIgnoreCase("true")) {
			boxTable.setShowGrid(true);
		} else {
			boxTable.setShowGrid(false);
		}
		// 线的颜色.
		boxTable.setGridColor(ChangeColor.getColor(cb.gettable_line_color()));
		boxTable.setDragEnabled(true);
		boxTable.setTransferHandler(new SmsTableTransferHandler(this));

		/*
		 * listener & event handler.
		 */
		selectionMode = boxTable.getSelectionModel();
		selectionMode.addListSelectionListener(new SmsListSelectionListener(this));

		// Rows and the empty area of the scroll pane get separate popup menus, from
		// JPopupMenuTools and ScrolJPopupMenuTools, each handed to its own SmsMouseInputListener.
		JPopupMenuTools popTools = new JPopupMenuTools(this);
		JPopupMenu pop = popTools.getPopupMenu();
		// 增加表的action.
		SmsMouseInputListener tableMouseListener = new SmsMouseInputListener(pop, boxTable, this);
		boxTable.addMouseListener(tableMouseListener);
        boxTable.addMouseListener(new MouseAdapter(){
        	// A double click picks its action from the selected tree node's label, tested in order
        	// for the draft text, the PC text, then the inbox text; it relies on a node being
        	// selected, which expandTree arranges at start-up by selecting the local inbox.
        	public void mouseClicked(MouseEvent e) {
				int clickCount = e.getClickCount();
				if (clickCount == 2){
					 DefaultMutableTreeNode selNode = (DefaultMutableTreeNode) SmsContentPanel.this.smsContent.smsTree
								.getLastSelectedPathComponent();
					 String selNodeName = selNode.toString();
					 if(selNodeName.contains(lb.getsms_op_draft_txt())){
						 new EditSms(SmsContentPanel.this.smsContent).execute();
					 }else if(selNodeName.contains(lb.getsms_op_pc_txt())){
						 // Column 7 is parsed as an integer status, falling back to -1 with a
						 // message on stderr when it is missing or not numeric; the editor opens
						 // in either case.
						 int row = boxTable.getSelectedRow();
						 Vector data = (Vector) rowContent.get(row);
						 int status = -1;
						 try {
							status = Integer
							 .parseInt(data.get(7).toString());
						} catch (Exception ex) {
							System.err.println(ex.getMessage());
						}
						 new EditSms(SmsContentPanel.this.smsContent).execute();
					 }else if(selNodeName.contains(lb.getsms_op_inbox_txt())){
						 // For an inbox row, columns 0 and 8 are passed to smsChatDialog, and a
						 // failure while building the dialog is caught and printed.
						 int row = boxTable.getSelectedRow();
						 Vector data = (Vector) rowContent.get(row);
						 smsChatDialog dialog;
						try {
							dialog = new smsChatDialog(data.get(0).toString(), data.get(8).toString());
						} catch (Exception e1) {
							System.err.println(e1.getMessage());
						}
					 }
				}
			}
        	// Enables delete whenever a row is selected at release; nothing in this handler
        	// disables it again.
        	public void mouseReleased(MouseEvent e) {
				if (boxTable.getSelectedRow() > -1)
					delSmsButton.setEnabled(true);
			}

        	public void mousePressed(MouseEvent e) {
			}
        });
		boxTable.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				// On Mac OS X, Meta and Alt also count as the control key.
				if (e.getKeyCode() == KeyEvent.VK_DELETE) {//delete
					// Delete runs the batch delete only when at least one row is selected.
					if (boxTable.getSelectedRowCount() > 0)
						new BatchDeleteSms(SmsContentPanel.this.smsContent).execute();
				}
				// The comparison is exact, so it matches only when Ctrl is the sole modifier: with
				// CTRL_MASK 2 and SHIFT_MASK 1, Ctrl+Shift gives 3 and is ignored.
				if (e.getModifiers() == InputEvent.CTRL_MASK) {
					mouse = InputEvent.CTRL_MASK;
				}
				// Checked after the Ctrl test, so pressing C while holding Ctrl first sets mouse
				// to CTRL_MASK (2) and then overwrites it with VK_C (67).
				if (e.getKeyCode() == KeyEvent.VK_C) {//C
					mouse = KeyEvent.VK_C;
				}
				if (CommServerThread.currentSystem.equals("Mac OS X")) {
					if (e.getKeyCode() == KeyEvent.VK_META || e.getKeyCode() == KeyEvent.VK_ALT) {
						ctrlFlag = true;
					}
				} else {
					if (e.getKeyCode() == KeyEvent.VK_CONTROL) {
						ctrlFlag = true;
					}
				}
				if (e.getKeyCode() == KeyEvent.VK_SHIFT) {
					SmsConfigInfo.shiftFlag = true;
				}
			}

			// Any key release clears all three flags, even when Ctrl or Shift is still held and a
			// different key was released.
			public void keyReleased(KeyEvent e) {
				mouse = 0;
				ctrlFlag = false;
				SmsConfigInfo.shiftFlag = false;
			}

			public void keyTyped(KeyEvent e) {
			}
		});
		boxTablePanel = new RTLJPanel();
		boxTablePanel.setLayout(new BorderLayout());
		JScrollPane boxTablePanelScrollPane = new RTLJScrollPane(boxTable);
		if (!(System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
				&& !(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))) {
			JScrollBar boxTablePanelHS = boxTablePanelScrollPane.getHorizontalScrollBar();
			JScrollBar boxTablePanelVS = boxTablePanelScrollPane.getVerticalScrollBar();
			boxTablePanelHS.setUI(new HScrollBarUI());
			boxTablePanelVS.setUI(new VScrollBarUI());
		}

		// 右菜单.
		ScrolJPopupMenuTools jPopup_table = new ScrolJPopupMenuTools(this);
		JPopupMenu pop_table = jPopup_table.getPopupMenu();
		// 事件.
		SmsMouseInputListener scrollPaneMouseListener = new SmsMouseInputListener(pop_table, boxTablePanelScrollPane, this);
		// The scroll pane tracks only the sole-Ctrl state in mouse and clears it on release;
		// ctrlFlag and shiftFlag are not touched here.
		boxTablePanelScrollPane.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				if (e.getModifiers() == InputEvent.CTRL_MASK) {
					mouse = InputEvent.CTRL_MASK;
				}
			}

			public void keyReleased(KeyEvent e) {
				mouse = 0;
			}

			public void keyTyped(KeyEvent e) {
			}
		});
		boxTablePanelScrollPane.addMouseListener(scrollPaneMouseListener);
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			boxTablePanelScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
		} else {
			boxTablePanelScrollPane.setBorder(BorderFactory.createLineBorder(Color.gray));
		}
		boxTablePanelScrollPane.getViewport().setBackground(
				ChangeColor.getColor(cb.getscroll_panel_view_port_background()));
		// Columns can be dragged into a new order from the header.
		boxTable.getTableHeader().setReorderingAllowed(true);
		boxTablePanel.add(boxTablePanelScrollPane, BorderLayout.CENTER);

		boxTablePanel.setBorder(new EmptyBorder(0, 0, 0, 0));

		tablePanelSplitPane.setTopComponent(boxTablePanel);

		// Each edit of the search text notifies UpperDocumentListener, which is given the table,
		// the row Vector and the header to filter against.
		upperDocum = new UpperDocumentListener(this, boxTable, rowContent, tableHeader);
		field.getDocument().addDocumentListener(upperDocum);

		// Starting text is the inbox label, a newline, then the count label followed by the row
		// count, for example 12 rows ending in "12".
		boxInfoArea = new RTLJTextArea(lb.getsms_op_inbox_txt() + "\n" + lb.getsms_op_text_msg_count_txt()
				+ rowContent.size());
		boxInfoArea.setEditable(false);
		boxInfoArea.setBorder(new EmptyBorder(0, 0, 0, 0));

		boxInfoArea.setLineWrap(true);
		boxInfoArea.setBackground(ChangeColor.getColor(cb.gettable_background_color()));
		boxInfoArea.setForeground(ChangeColor.getColor(cb.gettable_foreground_color()));
		boxInfoScrollPane = new RTLJScrollPane(boxInfoArea);
		if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")
				&& !(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))) {
			JScrollBar boxScrollBarH = boxInfoScrollPane.getHorizontalScrollBar();
			JScrollBar boxScrollBarV = boxInfoScrollPane.getVerticalScrollBar();
			boxScrollBarH.setUI(new HScrollBarUI());
			boxScrollBarV.setUI(new VScrollBarUI());
		}
		// Lines wrap, so horizontal scrolling is turned off and the vertical bar is kept visible.
		boxInfoScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		boxInfoScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);

		// The info area keeps at least 100 pixels of height.
		boxInfoScrollPane.setMinimumSize(new Dimension(boxInfoScrollPane.getWidth(), 100));
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			boxInfoScrollPane.setBorder(new LineBorder(ChangeColor.getColor(cb.getDefault_border()), 1, true));
		} else {
			boxInfoScrollPane.setBorder(BorderFactory.createLineBorder(Color.gray));
		}
		boxInfoScrollPane.getViewport().setBackground(
				ChangeColor.getColor(cb.getscroll_panel_view_port_background()));

		tablePanelSplitPane.setBottomComponent(boxInfoScrollPane);

		// The divider size comes from a config string after trimming; a non-numeric value throws
		// NumberFormatException while the panel is built.
		tablePanelSplitPane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size_up_down().toString().trim()));
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			appFrame.setSplitPaneDividerColor(tablePanelSplitPane,
					ChangeColor.getColor(cb.getSplitPane_Background()));
		}
		boxTablePanel.add(totalSearchPanel, BorderLayout.NORTH);
		tablePanelSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));

		smsRightPanel.add(tablePanelSplitPane, BorderLayout.CENTER);

		// For "LTR" the tree goes left with divider location and resize weight 0.21, so it takes
		// 21% of any extra width; otherwise the panes are mirrored with 0.79 and the tree on the
		// right.
		if(null != lb){
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				smsSplitPane.setDividerLocation(0.21);
				smsSplitPane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
				smsSplitPane.setResizeWeight(0.21);
				smsSplitPane.setLeftComponent(treeScrollPanel);
				smsSplitPane.setRightComponent(smsRightPanel);
			} else {
				smsSplitPane.setDividerLocation(0.79);
				smsSplitPane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
				smsSplitPane.setResizeWeight(0.79);
				smsSplitPane.setLeftComponent(smsRightPanel);
				smsSplitPane.setRightComponent(treeScrollPanel);
			}
		}
		
		smsSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));

		// The table side of the vertical split takes 79% of any extra height and the info area
		// 21%.
		tablePanelSplitPane.setResizeWeight(0.79);

		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			smsSplitPane.setBackground(ChangeColor.getColor(cb.getPanel_border()));
			appFrame.setSplitPaneDividerColor(smsSplitPane, ChangeColor.getColor(cb.getSplitPane_Background()));
		}
		add(smsSplitPane);
		this.setBackground(ChangeColor.getColor(cb.getPanel_border()));

		// Clicks on the table header go to SmsColumnListener with this panel.
		boxTable.getTableHeader().addMouseListener(new SmsColumnListener(this));

		// Runs last, once the model is set; selecting the local inbox here fires the tree
		// selection listener added earlier.
		expandTree(smsTree);
	}

	/**
	 * The root label is empty; the six local boxes are added as inbox, outbox, draft, favorite,
	 * reports, then deleted, with labels left unset until setSmsModelTreeNodeValue; freshSimTree
	 * needs rootNode to exist, and labeling needs the counts.
	 */
	public DefaultTreeModel createSmsTree() {
		rootNode = new DefaultMutableTreeNode("");

		localNode = new DefaultMutableTreeNode();
		rootNode.add(localNode);

		localInbox = new DefaultMutableTreeNode();
		localOutbox = new DefaultMutableTreeNode();
		localDraft = new DefaultMutableTreeNode();
		localImportant = new DefaultMutableTreeNode();
		localDeleted = new DefaultMutableTreeNode();
		localReports = new DefaultMutableTreeNode();
		localNode.add(localInbox);
		localNode.add(localOutbox);
		localNode.add(localDraft);
		localNode.add(localImportant);
		localNode.add(localReports);
		localNode.add(localDeleted);
		/*
		 * sim card 信息.
		 */
		freshSimTree();

		countTheNumberOfBox();

		setSmsModelTreeNodeValue();

		return new DefaultTreeModel(rootNode);
	}

	/**
	 * 动态去读取短信树形结构.
	 */
	public void freshSimTree() {
		// Nothing is added without a current device server; in that case only the local branch
		// exists and shortMessageMemorys stays unset.
		if (null != MutiDeviceService.curServer) {
			String shortMessageMemory = DeviceDataXMlUtil.getSMSMedium("ShortMessageMemory").toString();
			log.info("shortMessageMemory==" + shortMessageMemory);
			System.err.println("shortMessageMemory==" + shortMessageMemory);
			// Each call appends new branches to rootNode without removing ones added earlier.
			shortMessageMemorys = shortMessageMemory.split(",");
			// The device branch is added for a CDMA product when the memory list contains "ME"
			// ignoring case or a SIM PIN is needed; it is added before the SIM branch, so it
			// appears above it.
			if (((shortMessageMemory.toUpperCase().indexOf("ME")) > -1 || PublicConfig.simNeedPIN) && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
				localNodeDrive = new DefaultMutableTreeNode();
				rootNode.add(localNodeDrive);
				driverInbox = new DefaultMutableTreeNode();
				driverOutbox = new DefaultMutableTreeNode();
				localNodeDrive.add(driverInbox);
				localNodeDrive.add(driverOutbox);
			}
			// The SIM branch needs the PIN status check to pass and simLockState to be "0"; then
			// "SM" in the memory list suffices for WCDMA, while CDMA also needs simNeedPIN, so
			// "SM,ME" on WCDMA yields a SIM branch but no device branch.
			if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)
					&& "0".equals(PublicConfig.simLockState)) {
				if ((CommonMethodBySMS.getProductNetType().equalsIgnoreCase("WCDMA") && (shortMessageMemory
						.toUpperCase().indexOf("SM")) > -1)
						|| (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")
								&& (shortMessageMemory.toUpperCase().indexOf("SM")) > -1 && PublicConfig.simNeedPIN)) {
					localNodeSIM = new DefaultMutableTreeNode();
					simInbox = new DefaultMutableTreeNode();
					simOutbox = new DefaultMutableTreeNode();
					localNodeSIM.add(simInbox);
					localNodeSIM.add(simOutbox);
					rootNode.add(localNodeSIM);
				}
				log.info("freshSimTree come out");
			}
		}
	}

	public void countTheNumberOfBox() {
		// Parses all six box files in full on every call and stores their row counts.
		ISmsContentInter localReader = new SmsFactory().getSmsContent("local");
		Vector inbox_data = localReader.getSmsContent(ParameterConfigServer.userdata_dir + "data/sim/LocalInbox.xml");

		smsCountMap.put(PublicConfig.LocalSMSInbox, inbox_data.size());
		// 已发送.
		Vector outbox_data = localReader.getSmsContent(ParameterConfigServer.userdata_dir + "data/sim/LocalSendBox.xml");
		smsCountMap.put(PublicConfig.LocalSMSOutbox, outbox_data.size());
		// 草稿.
		Vector draft_data = localReader.getSmsContent(ParameterConfigServer.userdata_dir + "data/sim/LocalDraft.xml");
		smsCountMap.put(PublicConfig.LocalSMSDraft, draft_data.size());
		// 收藏.
		Vector favorite_data = localReader
				.getSmsContent(ParameterConfigServer.userdata_dir + "data/sim/LocalFavorite.xml");
		smsCountMap.put(PublicConfig.LocalSMSFavorite, favorite_data.size());
		// 垃圾箱.
		Vector trash_data = localReader.getSmsContent(ParameterConfigServer.userdata_dir + "data/sim/LocalTrash.xml");
		smsCountMap.put(PublicConfig.LocalSMSTrash, trash_data.size());
		// 报告.
		Vector reports_data = localReader.getSmsContent(ParameterConfigServer.userdata_dir + "data/sim/LocalReport.xml");
		smsCountMap.put(PublicConfig.LocalSMSReport, reports_data.size());
		// 本地全部短信个数.
		Vector localSms_data = localReader.getLocalAllContent();
		smsCountMap.put(PublicConfig.LocalSMSAll, localSms_data.size());

	}

	public void setSmsModelTreeNodeValue() {
		// 本地.
		localNode.setUserObject(lb.getsms_op_pc_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSAll) + ")");
		localInbox.setUserObject(lb.getsms_op_inbox_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSInbox) + ")");
		localOutbox.setUserObject(lb.getsms_op_outbox_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSOutbox) + ")");
		localDraft.setUserObject(lb.getsms_op_draft_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSDraft) + ")");
		localImportant.setUserObject(lb.getsms_op_favorite_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSFavorite) + ")");
		localDeleted.setUserObject(lb.getsms_op_dustbin_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSTrash) + ")");
		localReports.setUserObject(lb.getsms_op_reports_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSReport) + ")");
		// sim卡.
		if (null != localNodeSIM) {
			// Until SIM messages have been read, the boxes show plain text and the SIM root shows
			// the read-data prompt only when smsNumber is not "0"; otherwise the root keeps
			// whatever label it had.
			if (!SmsConfigInfo.smsReadAfterState) {
				if (!PublicConfig.smsNumber.equals("0")) {
					localNodeSIM.setUserObject(lb.getsms_op_u_sim_txt() + lb.getphonebook_op_prompt_read_data_txt());
				}
				simInbox.setUserObject(lb.getsms_op_inbox_txt());
				simOutbox.setUserObject(lb.getsms_op_outbox_txt());
			} else {
				// Once read, the SIM root shows used and maximum counts, such as "(5/50)", and the
				// inbox and outbox sizes are also stored in smsCountMap for refreshSimTreeNode.
				String countSuffix = "(" + PublicConfig.smsNumber + "/" + PublicConfig.simSmsMaxNum + ")";
				localNodeSIM.setUserObject(lb.getsms_op_u_sim_txt() + countSuffix);

				int inbox_size = CommonMethodBySMS.getCommonMethodBySMS().readSMSList.size();
				int outbox_size = CommonMethodBySMS.getCommonMethodBySMS().sendSMSList.size();

				smsCountMap.put(PublicConfig.SimSMSInbox, inbox_size);
				smsCountMap.put(PublicConfig.SimSMSOutbox, outbox_size);

				simInbox.setUserObject(lb.getsms_op_inbox_txt() + "(" + inbox_size + ")");
				simOutbox.setUserObject(lb.getsms_op_outbox_txt() + "(" + outbox_size + ")");
			}

		}
		if (null != localNodeDrive) {
			// Device branch labels carry no counts.
			localNodeDrive.setUserObject(lb.getsms_op_device_txt());
			driverInbox.setUserObject(lb.getsms_op_inbox_txt());
			driverOutbox.setUserObject(lb.getsms_op_outbox_txt());
		}

		// updateUI makes the tree repaint with the changed labels.
		smsTree.updateUI();
	}

	/**
	 * 刷新树里面 sim卡节点信息.
	 */
	public void refreshSimTreeNode() {
		// The used count is the first value of SmsMaxValue.smsSmMax() parsed as an integer, so
		// "007" shows as 7 and a non-numeric value throws; localNodeSIM must exist, which
		// refreshBoxCounts checks first.
		SmsMaxValue maxValue = new SmsMaxValue();
		String countSuffix = "(" + Integer.parseInt(maxValue.smsSmMax()[0]) + "/" + PublicConfig.simSmsMaxNum + ")";
		localNodeSIM.setUserObject(lb.getsms_op_u_sim_txt() + countSuffix);
		// SIM box counts come from the map as last stored by setSmsModelTreeNodeValue, not from a
		// fresh read.
		simInbox.setUserObject(lb.getsms_op_inbox_txt() + "(" + smsCountMap.get(PublicConfig.SimSMSInbox) + ")");
		simOutbox.setUserObject(lb.getsms_op_outbox_txt() + "(" + smsCountMap.get(PublicConfig.SimSMSOutbox) + ")");
		smsTree.updateUI();
	}

	/** Recounts every box and relabels the tree, after messages went between the PC and the SIM. */
	public void refreshBoxCounts() {
		countTheNumberOfBox();
		setSmsModelTreeNodeValue();
		// setSmsModelTreeNodeValue labels the SIM root from PublicConfig.smsNumber; when SIM data
		// has been read this call replaces that with the count from SmsMaxValue.
		if (null != localNodeSIM && SmsConfigInfo.smsReadAfterState)
			refreshSimTreeNode();
	}

	public void refreshLocalTreeNode() {
		// Relabels only the local branch from smsCountMap without recounting, so the map must
		// already hold current values.
		localNode.setUserObject(lb.getsms_op_pc_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSAll) + ")");
		localInbox.setUserObject(lb.getsms_op_inbox_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSInbox) + ")");
		localOutbox.setUserObject(lb.getsms_op_outbox_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSOutbox) + ")");
		localDraft.setUserObject(lb.getsms_op_draft_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSDraft) + ")");
		localImportant.setUserObject(lb.getsms_op_favorite_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSFavorite) + ")");
		localDeleted.setUserObject(lb.getsms_op_dustbin_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSTrash) + ")");
		localReports.setUserObject(lb.getsms_op_reports_txt() + "(" + smsCountMap.get(PublicConfig.LocalSMSReport) + ")");
		smsTree.updateUI();
	}

	/**
	 * 表的名称数组.
	 * 
	 * @return 表的名称.
	 */
	public Vector getTableHeader() {
		// Column order number/name, content, time is the order of the table model's columns.
		Vector header = new Vector();
		header.add(lb.getsms_op_number_name_txt());
		header.add(lb.getsms_op_content_txt());
		header.add(lb.getsms_op_time_txt());
		return header;
	}

	/**
	 * 更改布局.
	 */
	public void changeLayout() {
		// Acts only when the style differs from the one last applied; a null language bean makes
		// it a no-op.
		if (null != lb && !preAlgin.equalsIgnoreCase(lb.getapplication_layout_style())) {
			preAlgin = lb.getapplication_layout_style();
			// The "LTR" branch swaps components and orientation but leaves the divider location,
			// size and resize weight as they were.
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
				smsToolsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
				smsSearchPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				boxInfoScrollPane.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				boxTablePanel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				smsSplitTreePanel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				smsSplitPane.setLeftComponent(treeScrollPanel);
				smsSplitPane.setRightComponent(smsRightPanel);
			} else {
				// The other branch also sets the divider location to 0.79, the configured divider
				// size and a resize weight of 0.5599000000000001 before putting the tree on the
				// right.
				smsToolsPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 0));
				smsSearchPanel.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				boxTablePanel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				boxInfoScrollPane.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				smsSplitTreePanel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				smsSplitPane.setDividerLocation(0.79);
				smsSplitPane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
				smsSplitPane.setResizeWeight(0.5599000000000001);
				smsSplitPane.setLeftComponent(smsRightPanel);
				smsSplitPane.setRightComponent(treeScrollPanel);
			}
		}
	}

	/**
	 * 展开所有的节点.
	 * 
	 * @param tree
	 */
	public static void expandTree(JTree tree) {
		// Expands every node from the root and, on the way, selects the local inbox.
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		expandAll(tree, new TreePath(root), true);
	}

	/**
	 * 全部展开 & 全部折叠.
	 * 
	 * @param tree
	 * @param path
	 * @param expand
	 */
	private static void expandAll(JTree tree, TreePath path, boolean expand) {
		// Depth-first: children are visited and expanded before the path itself is expanded or
		// collapsed.
		TreeNode node = (TreeNode) path.getLastPathComponent();
		if (node.getChildCount() >= 0) {
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				TreeNode n = (TreeNode) e.nextElement();
				TreePath tempPath = path.pathByAddingChild(n);
				// A child is selected when its label contains the inbox text and its full path
				// contains the PC text, which matches the local inbox under the local branch; if
				// several nodes match, the last one visited stays selected.
				if (tempPath.toString().contains(lb.getsms_op_pc_txt())
						&& n.toString().contains(lb.getsms_op_inbox_txt())) {
					tree.setSelectionPath(tempPath);
				}
				expandAll(tree, tempPath, expand);
			}
		}
		if (expand) {
			tree.expandPath(path);
		} else {
			tree.collapsePath(path);
		}
	}
	
	/**
	 * After each paint, the table is revalidated.
	 */
	public void paint(Graphics g) {
		// revalidate marks the table invalid and queues a new layout pass, so the table layout is
		// checked again after every repaint of this panel.
		super.paint(g);
		boxTable.revalidate();
	}

}
