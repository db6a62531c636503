/*
 * Builds the traffic statistics view. It holds two trees: one for the current connection's
 * transfer time, speeds and data, and one for daily, monthly and yearly upload and download
 * totals. On non-mac skins the trees sit in a scroll pane beside a live upload and download speed
 * chart in a split pane. The constructor loads the figures through executeData, then initPanel
 * builds the trees with model and model2, which in turn label their nodes through setModelTree and
 * setModel2Tree. resetLanguage and the reset-statistics action run that same path again, and the
 * static expFlag1 and expFlag2 keep each tree's expanded or collapsed state across rebuilds.
 */
package com.peldavia.phonepad.gui.ui.statistics;

import com.peldavia.phonepad.business.statistics.FluxUnitBean;
import com.peldavia.phonepad.business.statistics.QueryFluxStatManage;
import com.peldavia.phonepad.business.statistics.RecurrenceBean;
import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.VolumeLimitTools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.model.ProgressBarPanel;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.ConnectTreeRenderer;
import com.peldavia.phonepad.gui.ui.ConnectTreeRenderer2;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJMenuItem;
import com.peldavia.phonepad.gui.ui.rtl.RTLJPopupMenu;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTree;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.event.TreeExpansionListener;
import javax.swing.plaf.SplitPaneUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleInsets;

public class StatisticsPanel extends RTLJPanel {

	/**
	 * 通讯流程展，节点
	 */
	public DefaultMutableTreeNode transferTime;
	/**
	 * Leaves of the first tree; model() creates fresh instances on every call and setModelTree
	 * writes their labels from list indices 4 (upload speed), 2 (upload data), 5 (download speed)
	 * and 3 (download data).
	 */
	public DefaultMutableTreeNode upload_Speed;
	public DefaultMutableTreeNode upload_data;
	public DefaultMutableTreeNode download_Speed;
	public DefaultMutableTreeNode download_data;
	/**
	 * Root of the first tree; model() replaces it on each rebuild, and initPanel may detach
	 * timeLastResetTree from it when the volume bars are off.
	 */
	public DefaultMutableTreeNode rootNode;
	public DefaultMutableTreeNode uploadNode;
	public DefaultMutableTreeNode downloadNode;

	/**
	 * 重计时间节点
	 */
	DefaultMutableTreeNode timeLastResetTree;
	/**
	 * Leaves and groups of the second tree, rebuilt by model2 and labelled by setModel2Tree from
	 * the history map and changeData index 1.
	 */
	public DefaultMutableTreeNode timeLastReset;
	public DefaultMutableTreeNode dayup;
	public DefaultMutableTreeNode daydown;
	public DefaultMutableTreeNode monthup;
	public DefaultMutableTreeNode monthdown;
	public DefaultMutableTreeNode yearup;
	public DefaultMutableTreeNode yeardown;
	/**
	 * Root of the second tree; its children are added in the order last-reset time, day, month,
	 * year, notes, so the tree shows them in that order.
	 */
	public DefaultMutableTreeNode statNode;
	public DefaultMutableTreeNode dayNode;
	public DefaultMutableTreeNode monNode;
	public DefaultMutableTreeNode yearNode;
	public DefaultMutableTreeNode notesNode;
	/**
	 * Tree面板1
	 */
	public RTLJPanel tree1Panel;
	/**
	 * Tree面板2
	 */
	public RTLJPanel tree2Panel;
	/**
	 * 最外面的Panel
	 */
	public JPanel connectTreePanel;
	/**
	 * 通讯展开，节点
	 */
	public JTree connectTree;
	/**
	 * 统计树
	 */
	public JTree connectTree2;

	private DefaultTreeModel treeModel;
	/**
	 * Holds the model most recently built by model2, which is also the one installed in
	 * connectTree2.
	 */
	private DefaultTreeModel treeModel2;

	/**
	 * 鼠标右键的popup菜单
	 */
	private JPopupMenu popup;
	/**
	 * 图片路径
	 */
	public  String path;

	/**
	 * Read after VolumeLimitTools has loaded the limit settings; its volume-list and bar flags
	 * decide whether the progress bar and the first tree's last-reset node exist.
	 */
	RecurrenceBean bean;

	public DefaultTreeCellRenderer cell;
	public DefaultTreeCellRenderer cell2;

	/**
	 * 流量记数条的panel
	 */
	public ProgressBarPanel progressBarPanel;

	public JTextArea clewTextArea = new RTLJTextArea();

	public RTLJPanel textPanel;

	/**
	 * Set to 2 while a Ctrl key press is seen on either tree and back to 0 on any key release; the
	 * mouse listeners only treat a Ctrl+left click as a popup trigger while it is 2.
	 */
	public int mouse;

	public JScrollPane scrollConnPane;
	
	/**
	 * Created by popup(); setPopupMenu later sets their orientation, fonts and, for menuInfo, the
	 * text, so popup() must run before setPopupMenu.
	 */
	JMenuItem menuInfo;
	JMenuItem menuEx;
	JMenuItem menuPu;
	
	public StatisticsPanel() {
		// The field initializers for lb, cb, log and clewTextArea run before this body even though
		// they are declared further down, so initPanel can already use the language and customize
		// beans.
		fluxInstance = FluxUnitBean.getInstance();
		path = XMLTool.getClassPath() + "/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");

		// The volume list and progress bar settings come from VolumeLimitConfig.xml.
		VolumeLimitTools.getInstance().readVolumeLimitValue();
		// Fetched only after readVolumeLimitValue so the volume flags it reports reflect
		// VolumeLimitConfig.xml.
		bean = RecurrenceBean.getRecurrenceBean();

		// Everything visible is built here; list and map are filled first inside initPanel because
		// both tree models read them.
		initPanel();
	}
	@Override
	public void paint(Graphics g) {
		super.paint(g);
	}

	/**
	 * 初始化
	 */
	private void initPanel() {
		//获取统计数据
		executeData();
		setName("floxManage");
		setOpaque(false);
		// Non-mac skins get a 4-pixel coloured band on the left and right; mac_skin gets a
		// one-pixel line in the skin border colour instead.
		if(!(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")))
		{
			setBorder(new MatteBorder(0, 4, 0, 4, ChangeColor.getColor(cb
					.getPanel_border())));
		}
		else
		{
			setBorder(BorderFactory.createLineBorder(SkinCustomVariable.BORDER));
		}
		setLayout(new BorderLayout());
		JSplitPane jsplitPane = new RTLJSplitPane();
		
		connectTreePanel = new RTLJPanel();
		// connectTree has to exist before model(list) runs, because model calls setModelTree,
		// which reads and restores this tree's expansion listeners.
		connectTree = new RTLJTree();

		/** ***************第一个树，通信 */
		try {
			// If building the model throws, the failure is only logged and the tree keeps the
			// default model JTree creates.
			connectTree.setModel(model(list));
		} catch (Exception e1) {
			log.info("connectTree is null : " + e1.toString());
		}

		connectTree.addMouseListener(new MouseAdapter() {
			int i;

			@Override
			public void mouseClicked(MouseEvent e) {
				// Records whether the root row is expanded after each click so later rebuilds and
				// refreshes restore the same state through expFlag1.
				expFlag1 = connectTree.isExpanded(0);
			}
		});
		// Each renderer image is the configured file name from cb appended to the images path
		// built in the constructor.
		connectTree.setCellRenderer(new ConnectTreeRenderer(
				Tools.pictureLevelRetroflexion(path
						+ cb.getImages_transfer()), Tools
						.pictureLevelRetroflexion(path
								+ cb.getImages_upload()), Tools
						.pictureLevelRetroflexion(path
								+ cb.getImages_download()), Tools
						.pictureLevelRetroflexion(path
								+ cb.getImages_leaf())));

		/** ************第二个树，流量统计 */
		try {
			// Created before model2 for the same reason as connectTree: setModel2Tree reads
			// connectTree2's expansion listeners.
			connectTree2 = new RTLJTree();
			connectTree2.setModel(model2(map,list));
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		String treeVisible = Tools.getTreeVisible();
		// 0-都不隐藏,1-隐藏第二颗树，2-隐藏第一颗树
		switch (Integer.parseInt(treeVisible)) {
		case 0:
			connectTree.setVisible(true);
			connectTree2.setVisible(true);
			break;
		case 1:
			connectTree.setVisible(true);
			connectTree2.setVisible(false);
			break;
		case 2:
			connectTree.setVisible(false);
			connectTree2.setVisible(true);
			break;
		default:
			connectTree.setVisible(true);
			connectTree2.setVisible(true);
			break;
		}

		connectTree2.addMouseListener(new MouseAdapter() {
			int i;

			@Override
			public void mouseClicked(MouseEvent e) {
				expFlag2 = connectTree2.isExpanded(0);
			}
		});

		connectTree2.setCellRenderer(new ConnectTreeRenderer2(					
				Tools.pictureLevelRetroflexion(path+ cb.getImages_stat()),
				Tools.pictureLevelRetroflexion(path+ cb.getImages_date()), 
				Tools.pictureLevelRetroflexion(path + cb.getImages_leaf()),
				Tools.pictureLevelRetroflexion(path + cb.getImages_monthIcon()),
				Tools.pictureLevelRetroflexion(path + cb.getImages_yearIcon())));
	
		// The casts assume both custom renderers are DefaultTreeCellRenderer subclasses; the fixed
		// preferred widths are 420 and 600 pixels with an 18-pixel row height.
		cell = (DefaultTreeCellRenderer) connectTree.getCellRenderer();
		cell.setPreferredSize(new Dimension(420, 18));
		
		cell2 = (DefaultTreeCellRenderer) connectTree2.getCellRenderer();
		cell2.setPreferredSize(new Dimension(600, 18));
		
		// The alignment follows the language layout style: "LTR" aligns labels left, any other
		// value aligns them right, and a null language bean leaves the renderer default.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				cell2.setHorizontalAlignment(SwingConstants.LEFT);
				cell.setHorizontalAlignment(SwingConstants.LEFT);
			} else {
				cell2.setHorizontalAlignment(SwingConstants.RIGHT);
				cell.setHorizontalAlignment(SwingConstants.RIGHT);
			}
		}

		tree1Panel = new RTLJPanel();
		tree2Panel = new RTLJPanel();
		tree1Panel.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));
		tree2Panel.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));
		tree1Panel.setLayout(new BorderLayout());
		tree2Panel.setLayout(new BorderLayout());
		
		tree1Panel.add(connectTree);
		tree2Panel.add(connectTree2);
		
		// Same condition model() used to decide whether to add timeLastResetTree: the volume list
		// must be enabled and at least one of the data or time bars shown.
		if ((bean.getIsVolumeList())
				&& ((bean.getShowDataVolumeBar()) || (bean
						.getShowTimeVolumeBar()))) {
			progressBarPanel = new ProgressBarPanel();
			tree2Panel.add(progressBarPanel);
			/* 流量限制生效状态标志位 */
			PublicConfig.volumeLimitShowFlag = true;
		} else {
			if(timeLastResetTree != null)
			rootNode.remove(timeLastResetTree);
			/* 流量限制生效状态标志位 */
			PublicConfig.volumeLimitShowFlag = false;
		}

		// 鼠标右键的popup菜单
		popup = popup();
		
		// 树一，实现鼠标右键
		connectTree.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
				

			}

			@Override
			public void keyReleased(KeyEvent e) {
				mouse = 0;
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// getModifiers must equal exactly CTRL_MASK, so Ctrl combined with Shift or Alt
				// does not arm the Ctrl+click popup.
				if (e.getModifiers() == InputEvent.CTRL_MASK) {
					
					mouse = 2;
					
				}
			}
		});

		connectTree.addMouseListener(new MouseAdapter() {
			// Opens the menu on a pure right click, or on a left click with exactly Ctrl held
			// while a Ctrl key press has been seen (mouse == 2); the event's tree coordinates are
			// used to place it on tree1Panel.
			public void mouseClicked(MouseEvent e) {
				// 如果鼠标右键点击的话，显示popup菜单
				if ((e.getModifiers() == InputEvent.BUTTON3_MASK)
						|| (e.getModifiers() == (InputEvent.BUTTON1_MASK + InputEvent.CTRL_MASK) && (mouse == 2))) {
					
					popup.show(tree1Panel, e.getX(), e.getY());

				}
			}
		});
		// 树二，实现鼠标右键
		connectTree2.addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
				

			}

			@Override
			public void keyReleased(KeyEvent e) {
				mouse = 0;
			}
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getModifiers() == InputEvent.CTRL_MASK) {
					mouse = 2;

				}
			}
		});

		connectTree2.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// 如果鼠标右键点击的话，显示popup菜单
				if ((e.getModifiers() == InputEvent.BUTTON3_MASK)
						|| ((e.getModifiers() == (InputEvent.BUTTON1_MASK + InputEvent.CTRL_MASK)) && (mouse == 2))) {
					popup.show(tree2Panel, e.getX(), e.getY());
				}
			}
		});
		// Re-applies the look-and-feel delegates so the trees pick up the renderers and settings
		// installed above.
		SwingUtilities.updateComponentTreeUI(connectTree);
		SwingUtilities.updateComponentTreeUI(connectTree2);

		// Both flags start true on first use, so the trees open fully expanded; later panels reuse
		// whatever the static flags hold.
		expandTree(connectTree, expFlag1);
		expandTree(connectTree2, expFlag2);

		connectTreePanel.setLayout(new BorderLayout(1, 1));
		connectTreePanel.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));
		// The first tree goes NORTH at its preferred height while the statistics tree fills
		// CENTER.
		connectTreePanel.add(tree1Panel, BorderLayout.NORTH);
		
		if(!(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")))
		{
			connectTreePanel.setBorder(new LineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 1, true));
		}
		else
		{
			
			connectTreePanel.setBorder(null);
		}
		
		connectTreePanel.add(tree2Panel, BorderLayout.CENTER);
		
		try {
			// When the second tree is hidden (value 1) and the statistics setting is false,
			// tree1Panel is added again as CENTER; Swing first removes a component from its
			// parent, so this moves it from NORTH into the centre space.
			if (Integer.parseInt(treeVisible) == 1) {
				boolean statSpeed = Boolean.valueOf(new XMLTool(
						ConfigInterface.CHANGEDATA_PATH)
						.getNodeValue("/ConnPanelCfg/statistics"));
				// 通信流量
				if (!statSpeed) {
					connectTreePanel.add(tree1Panel, BorderLayout.CENTER);
				}

			}
		} catch (NumberFormatException e2) {
			e2.printStackTrace();
		} catch (Exception e3) {
			e3.printStackTrace();
		}

		// 操作提示文本
		textPanel = new RTLJPanel();
		JPanel textPanel_right = new RTLJPanel();
		JPanel textPanel_left = new RTLJPanel();

		try {
			boolean statSpeed = Boolean.valueOf(new XMLTool(
					ConfigInterface.CHANGEDATA_PATH)
					.getNodeValue("/ConnPanelCfg/statistics"));
			// 通信流量
			if (statSpeed) {
				// The operation notes are only shown when the statistics setting in the
				// change-data XML is true; a failure reading it is printed and the notes are
				// skipped.
				clewTextArea.setText(lb.getstatistics_op_notes());
				clewTextArea.setEditable(false);
				clewTextArea.setLineWrap(true);
				clewTextArea.setWrapStyleWord(true);
				
				textPanel_right.setBackground(ChangeColor.getColor(cb
						.getDefault_background_Color()));
				textPanel_left.setBackground(ChangeColor.getColor(cb
						.getDefault_background_Color()));

				// One row of three equal cells: the text area takes the first, and the two filler
				// panels take the rest, so the notes use a third of the width; with the custom
				// skin the fillers are not added and the text area is the only cell.
				textPanel.setLayout(new GridLayout(1, 3));
				textPanel.setBackground(ChangeColor.getColor(cb
						.getDefault_background_Color()));

				textPanel.add(clewTextArea);
				
				if(!(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")))
				{
				textPanel.add(textPanel_left);
				textPanel.add(textPanel_right);
				}
				if(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
				{
					textPanel_right.setBackground(Color.WHITE);
					textPanel_left.setBackground(Color.WHITE);
				}
				else if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
				{
					textPanel_right.setOpaque(false);
					textPanel_left.setOpaque(false);
				}
				// 记数条没有打开的情况下，提示提作文本添加在直接添加在面板上
				if (!bean.getIsVolumeList()) {// 记数条没有打开的状况下，显示
					// With the volume list enabled the notes panel is not attached here at all.
					connectTreePanel.add(textPanel, BorderLayout.SOUTH);
				}

				connectTreePanel.updateUI();
			}

		} catch (Exception e2) {
			e2.printStackTrace();
		}

		// Wraps the whole tree panel so long labels and expanded trees can scroll.
		scrollConnPane = new RTLJScrollPane(connectTreePanel);
		// Custom scroll bar delegates are installed everywhere except on Mac OS X and with the
		// custom skin, which keep the platform scroll bars.
		if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X") 
				&&!(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))) {
			JScrollBar jscrollbar = scrollConnPane.getHorizontalScrollBar();
			JScrollBar vscrollbar = scrollConnPane.getVerticalScrollBar();
			vscrollbar.setUI(new HScrollBarUI());
			jscrollbar.setUI(new VScrollBarUI());
		}
		if(!(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")))
		{
			scrollConnPane.setBorder(new EmptyBorder(0, 0, 0, 0));
			jsplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
		}
		else
		{
			scrollConnPane.setBorder(null);
			jsplitPane.setBorder(null);
		}
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				// Left-to-right puts the trees on the left at 21% of the width; right-to-left
				// mirrors this with the chart on the left and the divider at 79%, so the trees
				// still get 21% on the right. The resize weight gives extra width in the same
				// proportion.
				jsplitPane.setDividerLocation(0.21);
				jsplitPane.setDividerSize(5);
				jsplitPane.setResizeWeight(0.21);

				jsplitPane.setLeftComponent(scrollConnPane);
				jsplitPane.setRightComponent(getRealtimePanel());
			} else {
				jsplitPane.setDividerLocation(0.79);
				jsplitPane.setDividerSize(5);
				jsplitPane.setResizeWeight(0.79);

				jsplitPane.setLeftComponent(getRealtimePanel());
				jsplitPane.setRightComponent(scrollConnPane);
			}
		}

		// On mac_skin only the scroll pane is added below, so the split pane and its chart are
		// configured but never shown.
		AppFrame.getInstance().setSplitPaneDividerColor(jsplitPane,
				ChangeColor.getColor(cb.getSplitPane_Background()));
		if(!(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin") ))
		{
			setSplitPaneDividerColor(jsplitPane,
					ChangeColor.getColor(cb.getPanel_border()));
			jsplitPane.setBackground(ChangeColor.getColor(cb
						.getPanel_border()));
		}
		
		if(!(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin") ))
		{
		add(jsplitPane);
		}
		else
		{
			add(scrollConnPane);
		}
		setBackground(ChangeColor.getColor(cb
				.getPanel_border()));
	}

	// 流量统计的实时流量
	private JPanel getRealtimePanel() {
		// Both the outer and inner panels use the NetWorkPanel_1 colour, and the inner one also
		// gets a one-pixel border in the default border colour.
		JPanel p = new RTLJPanel(new BorderLayout());
		p.setBorder(new EmptyBorder(0,0,0,0));
		p.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		
		JPanel jp = new RTLJPanel(new BorderLayout());
		jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		jp.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb
				.getDefault_border()), 1));

		XYDataset xydataset = createDataset();

		XYLineAndShapeRenderer xylineandshaperenderer = new XYLineAndShapeRenderer();
		xylineandshaperenderer.setShapesVisible(false);
		xylineandshaperenderer.setShapesFilled(true);

		// 设定上传、下载曲线的颜色
		xylineandshaperenderer
				.setSeriesPaint(0, new Color(245, 122, 3));
		// Series 0 is upload (orange) and series 1 is download (green), matching the order
		// createDataset adds them.
		xylineandshaperenderer.setSeriesPaint(1, new Color(0, 255, 5));
		// The axis starts fixed at 0–50 KB/S with a tick every 5, giving ten intervals;
		// updateDataset may later move the upper bound and keeps ten intervals.
		numaxis_y = new NumberAxis("(KB/S)");
		numaxis_y.setTickLabelPaint(Color.white);
		numaxis_y.setLabelPaint(Color.white);
		numaxis_y.setTickMarksVisible(false);
		numaxis_y.setAutoRange(false);
		numaxis_y.setRange(0, 50);
		NumberTickUnit numbertickunit = new NumberTickUnit(5);
		numaxis_y.setTickUnit(numbertickunit);
		XYPlot xyplot = new XYPlot(xydataset, null, numaxis_y,
				xylineandshaperenderer);
		xyplot.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);
		xyplot.setBackgroundPaint(Color.black);
		RectangleInsets r = new RectangleInsets(0, 0, 0, 0);
		xyplot.setAxisOffset(r);
		xyplot.setDomainGridlinePaint(Color.black);
		xyplot.setRangeGridlinePaint(Color.white);
		// An empty-text annotation placed at x=50, y=10000 with a 45-degree rotation and the
		// application font.
		XYTextAnnotation annotation = new XYTextAnnotation("", 50, 10000);// 标注在曲线上的文字
		annotation.setFont(Tools.setFont());
		annotation.setRotationAngle(Math.PI / 4);
		xyplot.addAnnotation(annotation);

		// The shared x axis shows neither tick marks nor labels; the 40 sample positions are only
		// visible as the line's shape.
		NumberAxis numaxis_x = new NumberAxis("");
		numaxis_x.setTickMarksVisible(false);
		numaxis_x.setTickLabelsVisible(false);

		CombinedDomainXYPlot combineddomainxyplot = new CombinedDomainXYPlot(
				numaxis_x);
		combineddomainxyplot.setGap(10D);
		combineddomainxyplot.add(xyplot, 1);
		combineddomainxyplot.setOrientation(PlotOrientation.VERTICAL);

		JFreeChart jfreechart = new JFreeChart("", JFreeChart.DEFAULT_TITLE_FONT,
				combineddomainxyplot, true);
		jfreechart.setBackgroundPaint(Color.black);
        
		ChartPanel chartpanel = new ChartPanel(jfreechart);
		// Removing the chart's popup menu and mouse zoom keeps the view fixed on the rolling
		// window.
		chartpanel.setPopupMenu(null);
		chartpanel.setMouseZoomable(false);
		jp.add(chartpanel);
		p.add(jp);
		return p;
	}

	private XYDataset createDataset() // 初始化曲线图
	{
		// The series names come from the language bean; resetLanguage later renames both through
		// setKey and setDescription.
		upload = new XYSeries(lb.getstatistics_op_Upload());
		download = new XYSeries(lb.getstatistics_op_Download());
		xyseriescollection = new XYSeriesCollection();
		xyseriescollection.addSeries(upload);
		xyseriescollection.addSeries(download);
		return xyseriescollection;
	}

	public void updateDataset() // 获取最新的数据并轮动数据
	{
		// Both series are emptied and refilled with 40 points at x = 0..39, so
		// SpeedDataSet.updatas and downdatas must hold at least 40 entries.
		upload.clear();
		download.clear();
		int j = 40;
		SpeedDataSet sd = SpeedDataSet.getInstance();
		for (int i = 0; i < j; i++) {
			// Dividing by 1024 puts each sample in the KB/S unit named on the y-axis label.
			upload.add(i, (sd.updatas)[i] / 1024D);
			download.add(i, (sd.downdatas)[i] / 1024D);
		}

		// Only when SpeedDataSet reports a range change is the axis rescaled; for example a
		// rangemax of 204800 gives an upper bound of 200 KB/S and a tick unit of 20, keeping ten
		// gridlines.
		if (sd.getneedresetrange()) {
			double upperBound = SpeedDataSet.rangemax / 1024D;
			numaxis_y.setUpperBound(upperBound);
			NumberTickUnit numbertickunit = new NumberTickUnit(upperBound / 10D);
			numaxis_y.setTickUnit(numbertickunit);
		}

	}

	public static void expandTree(JTree tree, boolean expand) {
		// Starts the recursive walk at the model's root, so the whole tree is expanded or
		// collapsed.
		TreeNode root = (TreeNode) tree.getModel().getRoot();
		expandAll(tree, new TreePath(root), expand);
	}

	private static void expandAll(JTree tree, TreePath parent, boolean expand) {
		// Traverse children
		TreeNode node = (TreeNode) parent.getLastPathComponent();
		
		// Children are visited before their parent is expanded or collapsed, so collapsing folds
		// the deepest levels first and ends with everything closed, including the root.
		if(node.getChildCount()>=0){
			for (Enumeration e = node.children(); e.hasMoreElements();) {
				TreeNode n = (TreeNode) e.nextElement();
			
				TreePath path = parent.pathByAddingChild(n);
				expandAll(tree, path, expand);
			}
		}

		// For leaf paths JTree ignores expandPath, so only group nodes change.
		if (expand) {
			tree.expandPath(parent);
		} else {
			tree.collapsePath(parent);
		}
	}

	/**
	 * 在语言改变时或重置or初始化时的调用,更新通讯树
	 * 
	 * @param list
	 */
	public void setModelTree(List list) {
		// 取消TreeExpansionListener的监听
		TreeExpansionListener listeners[] = connectTree
				.getTreeExpansionListeners();
		// The tree's expansion listeners are detached while labels change and the tree is
		// refreshed, then re-attached at the end, so the relabelling and re-expansion do not reach
		// them.
		ScheduledTask.removeTreeExpListeners(connectTree, listeners);
		// list must hold at least six entries: 0 transfer time, 1 time of last reset, 2 and 3
		// uploaded and downloaded data, 4 and 5 upload and download speeds.
		rootNode.setUserObject(lb.getstatistics_op_Transfer());
		uploadNode.setUserObject(lb.getstatistics_op_Upload());
		downloadNode.setUserObject(lb.getstatistics_op_Download());
		if(timeLastResetTree != null)
		timeLastResetTree
				.setUserObject(lb.getstatistics_op_TimeLastReset()+list.get(1));
		// The speed and data labels are padded with trailing spaces after the value.
		transferTime.setUserObject(lb.getstatistics_op_TransferTime()+ list.get(0));
		upload_Speed.setUserObject(lb.getstatistics_op_Speed()+ list.get(4) + "        ");
		upload_data.setUserObject(lb.getstatistics_op_Data()+ list.get(2) + "        ");
		download_Speed.setUserObject(lb.getstatistics_op_Speed()+ list.get(5) + "        ");
		download_data.setUserObject(lb.getstatistics_op_Data()+ list.get(3) + "        ");

		// updateUI makes the tree re-measure and repaint rows whose user objects changed in place.
		connectTree.updateUI();

		 // Only a collapsed state is re-applied after the refresh; when expFlag1 is true the
		 // current expansion is left as it is.
		 if(!expFlag1) expandTree(connectTree, expFlag1);
		// 添加TreeExpansionListener的监听
		ScheduledTask.addTreeExpListeners(connectTree, listeners);
	}

	/**
	 * 在语言改变时或初始化时的调用,更新UP流量树
	 * 
	 * @param map
	 * @param changeData
	 */
	public void setModel2Tree(HashMap map, List changeData) {
		// 取消TreeExpansionListener的监听
		TreeExpansionListener[] listeners = connectTree2
				.getTreeExpansionListeners();
		// Same detach-and-restore of expansion listeners as setModelTree, applied to the
		// statistics tree.
		ScheduledTask.removeTreeExpListeners(connectTree2, listeners);

		statNode.setUserObject(lb.getstatistics_op());
		dayNode.setUserObject(lb.getstatistics_op_Daily());
		monNode.setUserObject(lb.getstatistics_op_Monthly());
		yearNode.setUserObject(lb.getstatistics_op_Yearly());
		// The last-reset text uses changeData index 1, the same entry the first tree shows on
		// timeLastResetTree.
		timeLastReset.setUserObject(lb.getstatistics_op_TimeLastReset()
				+ changeData.get(1));
		// Each total is looked up in the history map by a fixed key (day, month and year for
		// upload and download) and passed through Tools.checkNull before it is appended.
		dayup.setUserObject(lb.getstatistics_op_UploadedData()
				+ Tools.checkNull(map.get("day_uploadflux")) + "        ");
		daydown.setUserObject(lb.getstatistics_op_DownloadedData()
				+ Tools.checkNull(map.get("day_adownflux")) + "        ");
		monthup.setUserObject(lb.getstatistics_op_UploadedData()
				+ Tools.checkNull(map.get("month_uploadflux")) + "        ");
		monthdown.setUserObject(lb.getstatistics_op_DownloadedData()
				+ Tools.checkNull(map.get("month_adownflux")) + "        ");
		yearup.setUserObject(lb.getstatistics_op_UploadedData()
				+ Tools.checkNull(map.get("year_uploadflux")) + "        ");
		yeardown.setUserObject(lb.getstatistics_op_DownloadedData()
				+ Tools.checkNull(map.get("year_adownflux")) + "        ");
		notesNode.setUserObject(lb.getstatistics_op_notes() + "        ");
		connectTree2.updateUI();
		// As in the first tree, only the collapsed state is re-applied after the refresh.
		if (!expFlag2) {
			expandTree(connectTree2, expFlag2);
		}
		// 添加TreeExpansionListener的监听
		ScheduledTask.addTreeExpListeners(connectTree2, listeners);

	}

	/**
	 * 第二个树，统计树
	 * 
	 * @param map
	 * @param changeData
	 * @return
	 */
	public DefaultTreeModel model2(HashMap map, List changeData) {
		// Fresh nodes are created on every call, so the fields always point at the newest model,
		// which later setModel2Tree calls will relabel.
		timeLastReset = new DefaultMutableTreeNode();

		dayup = new DefaultMutableTreeNode();
		daydown = new DefaultMutableTreeNode();
		monthup = new DefaultMutableTreeNode();
		monthdown = new DefaultMutableTreeNode();
		yearup = new DefaultMutableTreeNode();
		yeardown = new DefaultMutableTreeNode();
		statNode = new DefaultMutableTreeNode();
		statNode.add(timeLastReset);

		dayNode = new DefaultMutableTreeNode();
		dayNode.add(dayup);
		dayNode.add(daydown);
		statNode.add(dayNode);

		monNode = new DefaultMutableTreeNode();
		monNode.add(monthup);
		monNode.add(monthdown);
		statNode.add(monNode);

		yearNode = new DefaultMutableTreeNode();
		yearNode.add(yearup);
		yearNode.add(yeardown);
		statNode.add(yearNode);

		notesNode = new DefaultMutableTreeNode();
		statNode.add(yearNode);
		statNode.add(notesNode);

		// Labels are written before the model is wrapped; this relies on connectTree2 already
		// existing, because setModel2Tree reads its listeners.
		setModel2Tree(map, changeData);

		treeModel2 = new DefaultTreeModel(statNode);
		return treeModel2;
	}

	/**
	 * 第一个树，通讯树
	 * 
	 * @param list
	 * @return
	 */
	public DefaultTreeModel model(List list) {
		// Replaces all first-tree node fields with new nodes, so nodes from an earlier model no
		// longer receive label updates.
		transferTime = new DefaultMutableTreeNode();

		upload_Speed = new DefaultMutableTreeNode();
		upload_data = new DefaultMutableTreeNode();
		download_Speed = new DefaultMutableTreeNode();
		download_data = new DefaultMutableTreeNode();

		QueryFluxStatManage.getInstance();

		rootNode = new DefaultMutableTreeNode();
		rootNode.add(transferTime);

		uploadNode = new DefaultMutableTreeNode();
		uploadNode.add(upload_Speed);
		uploadNode.add(upload_data);
		rootNode.add(uploadNode);

		downloadNode = new DefaultMutableTreeNode();
		downloadNode.add(download_Speed);
		downloadNode.add(download_data);
		rootNode.add(downloadNode);

		// The last-reset node is added only under the same volume condition initPanel checks; when
		// it is absent, setModelTree skips its label.
		if (bean.getIsVolumeList()
				&& (bean.getShowDataVolumeBar() || bean.getShowTimeVolumeBar())) {
			timeLastResetTree = new DefaultMutableTreeNode();
			rootNode.add(timeLastResetTree);
		} else {
			if(timeLastResetTree != null)
			rootNode.remove(timeLastResetTree);
		}
		// Labels the new nodes through connectTree's listener handling, so connectTree must
		// already be created.
		setModelTree(list);
		return new DefaultTreeModel(rootNode);
	}

	/**
	 * 悬浮菜单
	 * 
	 * @return
	 */
	public JPopupMenu popup() {
		// The menu takes the default background colour and opaque items so the skin colour shows.
		JPopupMenu popu = new RTLJPopupMenu();
		popu.setOpaque(true);
		popu.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));
		menuInfo = new RTLJMenuItem();
		menuEx = new RTLJMenuItem();
		menuPu = new RTLJMenuItem();
		menuInfo.setOpaque(true);
		menuEx.setOpaque(true);
		menuPu.setOpaque(true);
		// Stored in a field and shared by the menu's reset item and the progress bar's reset
		// counter button, so both run this same confirm-reset-refresh sequence.
		actionListener = new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {

				// Option type 0 is passed, and any answer other than 0 leaves the statistics
				// untouched.
				int answer = JUTPSOptionDialog.showConfirmDialog(AppFrame
						.getAppFrameInit(), lb
						.getlimit_op_confirm_reset_all_statis_txt(), lb
						.getstatistics_op_mouse_righkeyt_menu_ResetStatistics_Confirm(),
						0);
				if (answer != 0) {
					return;
				}

				// After clearing, current link info (getNowLinkInfo) and today's history are
				// reloaded and both tree models are rebuilt, then re-expanded according to
				// expFlag1 and expFlag2.
				QueryFluxStatManage queryFluxStat = QueryFluxStatManage
						.getInstance();
				// 重置所有的统计数据
				boolean res = queryFluxStat.clearHistoryStatInfo();
				QueryFluxStatManage qfsm = QueryFluxStatManage.getInstance();
				List changeData = null;
				HashMap map = null;

				if (res) {
					changeData = qfsm.getNowLinkInfo();
					// 初头化默认的数值
					String today = DateFormatUtil
							.getCurrentDateByFormat("yyyyMMdd");
					try {
						// If the history query throws, map stays null and is passed to model2 as
						// is; any exception from rebuilding the models is only logged.
						map = qfsm.getHistoryStatInfo(today);
					} catch (Exception ex) {

						ex.printStackTrace();
						log.info(ex.toString());
					}

					try {
						connectTree.setModel(model(changeData));
						connectTree2.setModel(model2(map, changeData));

						expandTree(connectTree, expFlag1);
						expandTree(connectTree2, expFlag2);
					} catch (Exception e) {
						log.info(e.toString());
					}
				} else {// 清除失败时再清除一次，并刷新界面
					// When the first clear reports failure it is run once more, and the trees are
					// refreshed the same way whatever the second result is.
					queryFluxStat.clearHistoryStatInfo();
					changeData = qfsm.getNowLinkInfo();
					// 初头化默认的数值
					String today = DateFormatUtil
							.getCurrentDateByFormat("yyyyMMdd");
					try {
						map = qfsm.getHistoryStatInfo(today);
					} catch (Exception ex) {

						log.info(ex.toString());
					}

					try {
						connectTree.setModel(model(changeData));
						connectTree2.setModel(model2(map, changeData));

						expandTree(connectTree, expFlag1);
						expandTree(connectTree2, expFlag2);
					} catch (Exception e) {
						log.info(e.toString());
					}

				}

			}
		};
		
		// menuInfo is the only item placed in the returned menu; the button below gets the same
		// listener so pressing it also refreshes both trees.
		menuInfo.addActionListener(actionListener);
		//リセットボタンを押す時に　更新を行わなければいけない
		ProgressBarPanel.resetCounterButton.addActionListener(actionListener);
		// Sets both static flags before expanding so the fully expanded state also survives later
		// rebuilds and relabelling.
		menuEx.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				expFlag1 = true;
				expFlag2 = true;
				expandTree(connectTree, expFlag1);
				expandTree(connectTree2, expFlag2);
			}
		});

		// Sets both flags to false before collapsing, so later rebuilds and relabelling keep the
		// trees collapsed.
		menuPu.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) {
				expFlag1 = false;
				expFlag2 = false;
				expandTree(connectTree, expFlag1);
				expandTree(connectTree2, expFlag2);
			}
		});

		popu.add(menuInfo);

		setPopupMenu();
		return popu;
	}

	public void setPopupMenu() {
		// "LTR" lays the items out left to right and any other value right to left; with a null
		// language bean the orientation is left unchanged.
		if (lb != null) {

			if ("LTR".equalsIgnoreCase(lb
					.getapplication_layout_style())) {
				menuInfo.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				menuEx.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				menuPu.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			}
			else {
				menuInfo.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				menuEx.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				menuPu.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				
			}
		}
		
		// Called both when the menu is built and on language change, so the reset item's text and
		// the items' fonts follow the current language bean.
		menuInfo.setText(lb.getstatistic_reset());
		
		menuInfo.setFont(Tools.setFont());
		menuEx.setFont(Tools.setFont());
		menuPu.setFont(Tools.setFont());
	}

	public void setSplitPaneDividerColor(JSplitPane a_pane, Color a_color) {
		// Fills its whole area with the colour, then paints each child component into a clipped
		// graphics at that child's bounds so the children appear over the fill.
		class BGBorder implements Border {
			public void paintBorder(Component component, Graphics g, int x,
					int y, int w, int h) {
				g.setColor(color);
				g.fillRect(x, y, w, h);
				if (component instanceof Container) {
					Container c = (Container) component;
					int nComp = c.getComponentCount();
					for (int i = 0; i < nComp; i++) {
						Component comp = c.getComponent(i);
						comp.getBounds(r);
						Graphics childG = g.create(r.x, r.y, r.width, r.height);
						comp.paint(childG);
						childG.dispose();
					}
				}
			}

			public Insets getBorderInsets(Component c) {
				return NO_INSETS;
			}

			public boolean isBorderOpaque() {
				return true;
			}

			private final Insets NO_INSETS = new Insets(0, 0, 0, 0);
			private Color color;
			Rectangle r;
		}
		SplitPaneUI splitpaneui = a_pane.getUI();
		// The divider is only reachable through BasicSplitPaneUI, so other split-pane UIs make the
		// method return here.
		if (!(splitpaneui instanceof BasicSplitPaneUI))
			return;
		BasicSplitPaneUI bspui = (BasicSplitPaneUI) splitpaneui;
		BasicSplitPaneDivider divider = bspui.getDivider();
		BGBorder bgBorder = null;
		Border border = null;
	}

	
	/**
	 * Static, so every panel instance shares one expanded state per tree; true means trees open
	 * expanded.
	 */
	public static boolean expFlag1 = true;
	public static boolean expFlag2 = true;
	/**
	 * Shared unit-label holder; ReInitFluxUnit rewrites its labels from the current language
	 * before each data load.
	 */
	public FluxUnitBean fluxInstance;

	/**
	 * Filled by executeData; map holds the history totals keyed by period and direction, list the
	 * link info read by setModelTree by index.
	 */
	public HashMap map;
	public List list;


	// 跟流量统计实时流量有关
	private XYSeriesCollection xyseriescollection;
	private XYSeries upload;
	private XYSeries download;
	/**
	 * Kept so updateDataset can move the y-axis upper bound and tick unit after the chart is
	 * built.
	 */
	private NumberAxis numaxis_y;

	public ActionListener actionListener;

	/**
	 * Captured once when the panel is created; every label, colour and image name in this class is
	 * read through these two references.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private LogConfig log = Log.getLog(StatisticsPanel.class);
	
	
	
	public void executeData(){		
		
		// Unit labels are refreshed before the statistics are queried.
		ReInitFluxUnit();
		QueryFluxStatManage qfsm = QueryFluxStatManage.getInstance();
		// Startup and language changes use the last link info, while the reset action uses
		// getNowLinkInfo.
		list = qfsm.getLastLinkInfo();
		String today = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
		try{
		// Today's history is queried with the yyyyMMdd-style format from PublicConfig; on failure
		// the trace is printed and map keeps its previous value, which is null on first use.
		map = qfsm.getHistoryStatInfo(today);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		
	}
	public void floxDisplayLayout(){	
		
			// Re-applies text alignment and component orientation to both trees, the notes, the
			// scroll pane and, when it exists, the progress bar; it needs initPanel to have
			// created the renderers and components, and does nothing when the language bean is
			// null.
			if (lb != null) {

				if ("LTR".equalsIgnoreCase(lb
						.getapplication_layout_style())) {
					cell2.setHorizontalAlignment(SwingConstants.LEFT);
					cell.setHorizontalAlignment(SwingConstants.LEFT);
					connectTree.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					connectTree2.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					clewTextArea.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);		
					textPanel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);	
					scrollConnPane.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					if(progressBarPanel !=null){
						progressBarPanel.displayLTRStyle();
					progressBarPanel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
					}
					textPanel.repaint();
				} else {
					cell2.setHorizontalAlignment(SwingConstants.RIGHT);
					cell.setHorizontalAlignment(SwingConstants.RIGHT);
					connectTree.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					connectTree2.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					clewTextArea.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);					
					textPanel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);	
					scrollConnPane.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					if(progressBarPanel !=null){
						progressBarPanel.displayRTLStyle();
					progressBarPanel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
					}
					textPanel.repaint();
				}
			}
	}
	public void resetLanguage() {
		// Reloads list and map under the new language before relabelling, so the trees show fresh
		// values with the new texts.
		executeData();

		// 重新设置状态树
		setModelTree(list);
		setModel2Tree(map, list);
		// 重置右键操作菜单
		setPopupMenu();

		// Both the key and the description are changed so the chart legend shows the new
		// language's series names.
		upload.setDescription(lb.getstatistics_op_Upload());
		download.setDescription(lb.getstatistics_op_Download());
		upload.setKey(lb.getstatistics_op_Upload());
		download.setKey(lb.getstatistics_op_Download());
		// New renderers are installed so the icons are read again from the current customize
		// bean's image names.
		connectTree.setCellRenderer(new ConnectTreeRenderer(
				Tools.pictureLevelRetroflexion(path
						+ cb.getImages_transfer()), Tools
						.pictureLevelRetroflexion(path
								+ cb.getImages_upload()), Tools
						.pictureLevelRetroflexion(path
								+ cb.getImages_download()), Tools
						.pictureLevelRetroflexion(path
								+ cb.getImages_leaf())));
		// 重新设置流量统计树图标
		connectTree2.setCellRenderer(new ConnectTreeRenderer2(					
				Tools.pictureLevelRetroflexion(path+ cb.getImages_stat()),
				Tools.pictureLevelRetroflexion(path+ cb.getImages_date()), 
				Tools.pictureLevelRetroflexion(path + cb.getImages_leaf()),
				Tools.pictureLevelRetroflexion(path + cb.getImages_monthIcon()),
				Tools.pictureLevelRetroflexion(path + cb.getImages_yearIcon())));
	}


	private void ReInitFluxUnit(){
		// Each unit label is replaced only when its language ID is non-empty; a unit whose ID is
		// empty keeps the label it already has.
		if(!"".equals(this.fluxInstance.getFluxKBLangID())){
		this.fluxInstance.setFluxKBLang(lb.getflux_unit_KB_txt());
		}
		if(!"".equals(this.fluxInstance.getFluxMBLangID())){
		this.fluxInstance.setFluxMBLang(lb.getflux_unit_MB_txt());	
		}
		if(!"".equals(this.fluxInstance.getFluxGBLangID())){
		this.fluxInstance.setFluxGBLang(lb.getflux_unit_GB_txt());	
		}
		if(!"".equals(this.fluxInstance.getFluxSpeedkbpsLangID())){
		this.fluxInstance.setFluxSpeedkbpsLang(lb.getflux_unit_fluxspeed_kbps_txt());	
		}
		if(!"".equals(this.fluxInstance.getFluxSpeedMbpsLangID())){
		this.fluxInstance.setFluxSpeedMbpsLang(lb.getflux_unit_fluxspeed_Mbps_txt());	
		}
	}
	

}
