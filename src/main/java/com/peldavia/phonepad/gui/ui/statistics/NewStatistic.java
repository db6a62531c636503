/*
 * Builds a Swing panel for traffic statistics. A side column shows the current volume and time,
 * the continuous or 15-minute increase mode, a reset button and a history/real-time switch. A card
 * layout in the center swaps between a date-filtered history table and a live upload/download
 * chart. The constructor first loads the increase mode from an XML config into the shared static
 * PublicConfig.isContinus, which later builds read to preselect radios. History rows come from a
 * per-IMSI XML statistics file filtered by numeric day keys, and updateDataset refills the chart
 * from SpeedDataSet samples; changing the increase mode or resetting asks for confirmation and
 * clears stored history.
 */
package com.peldavia.phonepad.gui.ui.statistics;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.smsset.ActionExecutant;
import com.peldavia.phonepad.business.sms.smsset.CommandButton;
import com.peldavia.phonepad.business.statistics.IQueryFluxStatManage;
import com.peldavia.phonepad.business.statistics.QueryFluxStatManage;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.DateFormatUtil;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.data.comm.service.DiagnosisService;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.UICommon;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJRadioButton;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextField;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.toedter.calendar.JDateChooser;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;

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

/**
 * Lays itself out with a BorderLayout: the side column on the leading edge, the card container in
 * the center and an empty filler on the trailing edge.
 */
public class NewStatistic extends RTLJPanel {
	
	private static LogConfig log = Log.getLog(NewStatistic.class);
	LanguageBean lb;// 语言文件的实体类
	CustomizeBean cb;// 配置文件的实体类

	/**
	 * Config file holding limitConfig/increasing_mode; getContinusStatus reads it at construction
	 * and savePanelvalue rewrites it whenever an increase-mode change is confirmed.
	 */
	String xmlpath = Tools.getClassPath() + "/" + ConfigInterface.LIMIT_PATH;
	/**
	 * Statistics file queried by queryButtonAction; its device nodes are selected by an imsi
	 * attribute and hold one item per stored record.
	 */
	String fluxpath = ParameterConfigServer.userdata_dir + "data/statisticData.xml" ;
	private JLabel currdatavolume; //当前的流量
	private JLabel currtotaltime;  //当前通话时常
	private JLabel increasetimemode; //流量、计数增加模式
	private CommandButton resetButton; //重置按钮
	private JRadioButton continusradio; //连续增加按钮
	private JRadioButton increasingradio; //15分钟增加按钮
	private ButtonGroup increasegroup;  //单选按钮组完成流量，计费时常增加单选按钮的自动互斥的实现
	private JTextField volumeTextField; //当前流量
	private JTextField timeTextField;  //当前计费时常
	private JLabel fromlabel;  //设定时间段标签：从
	private JLabel tolabel;  //设定时间段标签：到
	private JButton showButton; //显示按钮
	private JTable boxTable; //显示明细数据的表格
	/**
	 * Replaced on every settablemodel call; boxTable only displays a new instance after it is
	 * passed to setModel.
	 */
	private DefaultTableModel defaultTableModel; 
	private JDateChooser fromdatepack;  //设定起始日期
	private JDateChooser todatepack; //设定结束日期
	
	private JLabel statisticmodelabel;  //流量统计模式标签
	private JRadioButton historymoderadio; //历史流量统计按钮
	private JRadioButton realmoderadio;    //实时流量统计按钮
	private ButtonGroup statisticmodegroup;  //单选按钮组，实现上面两个选择按钮的互斥
	private boolean historyStatisticMode;  //当前显示的流量页面是历史统计还是实时统计，true为历史，false为实时
	/**
	 * Holds upload as series 0 and download as series 1, the index order the renderer colors in
	 * getRealtimePanel depend on.
	 */
	private XYSeriesCollection xyseriescollection;
	/**
	 * Created by createDataset and refilled by updateDataset; resetLanguage also renames it, so it
	 * has to exist before either of those runs.
	 */
	private XYSeries upload;
	private XYSeries download;
	/**
	 * Kept as a field so updateDataset can change the upper bound and tick spacing after the chart
	 * is built, since auto-ranging is switched off.
	 */
	private NumberAxis numaxis_y;
	private JPanel hostoryPanel;  //右边的历史流量统计页面
	private JPanel realtimePanel; //右边的实时流量统计页面
	private JPanel rigthPanel; //整个右边的页面panel

	CardLayout m_card; //有历史和实时两个页面的panel
	private AppFrame appFrame;

	public NewStatistic(AppFrame appFrame){ 
		this.appFrame = appFrame;
		// Starts in real-time mode, matching realmoderadio being preselected in
		// getStatisticModePanel and card "p2" being shown first in initPanel.
		this.historyStatisticMode = false;
		this.lb = CustomizeInit.getLanguageBean();
		this.cb = CustomizeInit.getCustomizeBean();
		myTableValue = new ArrayList();
		
		// Must run before the panels are built, because initPanel ends with setPanelvalue, which
		// reads PublicConfig.isContinus to preselect the increase radios; if the read fails the
		// flag keeps whatever value it already had.
		getContinusStatus();//得到流量、计数增加模式
		
		// Both card pages are created here, before initPanel, which registers them with the card
		// layout under "p1" and "p2".
		hostoryPanel = getCenterPanel();
		realtimePanel = getRealtimePanel();
		initPanel();
	}

	/**
	 * 新建本类的对象并返回
	 * 
	 * @return 本类的的对象
	 */
	public static NewStatistic getInstancePanel() {
		AppFrame appFrameInit = AppFrame.getAppFrameInit();// 得到主界面的对象
		// Each call builds a fresh panel and overwrites the static pStatisticPanel, so an earlier
		// instance is not reused.
		pStatisticPanel = new NewStatistic(appFrameInit);
		return pStatisticPanel;
	}
	
	
	/**
	 * 初始化流量统计的总界面
	 */
	private void initPanel() {
		this.setLayout(new BorderLayout(0,0));
		// The side column goes west when the layout style equals "LTR" ignoring case and east
		// otherwise; the filler added below takes the opposite edge. When the LanguageBean is null
		// neither side is added.
		if(lb!=null){
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {// 判断语言的样式
				this.add(getWestPanel(), BorderLayout.WEST);
			}else{
				this.add(getWestPanel(), BorderLayout.EAST);
			}
		}

		m_card = new CardLayout(0, 0);
		rigthPanel = new RTLJPanel(m_card);
		rigthPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
        rigthPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		this.add(rigthPanel, BorderLayout.CENTER);
		
		rigthPanel.add(hostoryPanel, "p1");
		rigthPanel.add(realtimePanel, "p2");
		// The real-time card is shown first, consistent with historyStatisticMode starting as
		// false.
		m_card.show(rigthPanel, "p2");
		
		if(lb!=null){
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {// 判断语言的样式
				this.add(getEastPanel(), BorderLayout.EAST);
			}else{
				this.add(getEastPanel(), BorderLayout.WEST);
			}
		}
		// Runs last because the increase radios it selects are only created inside getWestPanel
		// above.
		setPanelvalue();
	}
	
	/**
	 * 初始化右边的历史流量统计页面
	 * 
	 * @return 历史流量统计页面panel
	 */
	private JPanel getCenterPanel() {
		// The history page puts the from label, from picker, to label, to picker and Show button
		// in a single GridBag row with equal weights, above the scrolling detail table.
		JPanel center_Panel = new RTLJPanel(new BorderLayout());
		center_Panel.setBorder(new EmptyBorder(10, 0, 10, 10));
		center_Panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));//背景颜色

		//上下区分明细界面
		JPanel conn_Panel = new RTLJPanel(new BorderLayout());
		conn_Panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));//背景颜色
		conn_Panel.setBorder(BorderFactory.createLineBorder(
				ChangeColor.getColor(cb.getDefault_border()), 1));

		JPanel top_Panel = new RTLJPanel(new GridBagLayout());//panel的GridBagLayout布局
		JPanel conn_Center_Panel = new RTLJPanel(new GridBagLayout());//panel的GridBagLayout布局
		top_Panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));//背景颜色
		conn_Center_Panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));//背景颜色
		conn_Center_Panel.setBorder(new EmptyBorder(10, 10, 10, 8));

		top_Panel.add(conn_Center_Panel);

		fromlabel = new JLabel(lb.getphonebook_op_label_from_txt()); //从
		fromlabel.setFont(Tools.setFont());
		fromlabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		tolabel = new JLabel(lb.getstatistic_to()); //到
		tolabel.setFont(Tools.setFont());
		tolabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		 
		showButton = new JButton(lb.getstatistic_show()); //显示按钮
		showButton.setFont(Tools.setFont());
		GetButtonBackground.setButtonBackground(showButton);
		
		fromdatepack = new JDateChooser();
		fromdatepack.setDateFormatString("yyyy-MM-dd");
		// Both pickers default to the current date, so pressing Show without changing them lists
		// only records whose day key equals today's.
		fromdatepack.setDate(new Date());
		
		todatepack = new JDateChooser();
		todatepack.setDateFormatString("yyyy-MM-dd");
		todatepack.setDate(new Date());
		
		conn_Center_Panel.add(fromlabel, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
						2), 0, 0));
		conn_Center_Panel.add(fromdatepack, new GridBagConstraints(1, 1, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
						2), 0, 0));
		conn_Center_Panel.add(tolabel, new GridBagConstraints(2, 1, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
						2), 0, 0));
		conn_Center_Panel.add(todatepack, new GridBagConstraints(3, 1, 1, 1, 12.0,12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
						2), 0, 0));
		conn_Center_Panel.add(showButton, new GridBagConstraints(4, 1, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
						2), 0, 0));
		
		conn_Panel.add(conn_Center_Panel, BorderLayout.NORTH);//北区
		conn_Panel.add(setBoxTable(), BorderLayout.CENTER);//table的信息显示
		center_Panel.add(conn_Panel);
		
		// Switching into history mode calls the same method, so the table is also requeried each
		// time that page is entered.
		showButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				refreshStatisticTable();
			}
		});

		return center_Panel;
	}
	
	/**
	 *在点show时刷新历史统计表格信息
	 * 
	 */
	public void refreshStatisticTable(){
		
		// Both dates are formatted with the PublicConfig pattern and parsed as ints, so the
		// pattern must yield only digits, in an order that follows the calendar, for the range
		// test here and in queryButtonAction to hold; a non-digit result makes parseInt throw
		// NumberFormatException in this method.
		Date fromdate = fromdatepack.getDate();
		
		SimpleDateFormat ft = new SimpleDateFormat(PublicConfig.dataFormatByyyyyMMdd);//指定日期格式
		int from = Integer.parseInt(ft.format(fromdate));//需要比较的起始时间
		
		Date todate = todatepack.getDate();
		int to = Integer.parseInt(ft.format(todate));//需要比较的结束时间
		
		// The range is inclusive on both ends, so equal from and to days are accepted and select
		// one day; only a to day numerically smaller than the from day shows the alert and skips
		// the query.
		if(to<from){//判断起始和结束日期先后是否符合逻辑
			Tools.showAlertMessage(AppFrame.frame, lb.getstatistics_new_wrong_period(), "", false);
		}else{
			queryButtonAction(from,to);//按起始结束时间在表格中显示数据
		}
		
	}

	/**
	 * 初始化流量统计的总界面右边区域
	 * 
	 * @return 右边区域panel
	 */
	private JPanel getEastPanel() {
		// Has no children; it only fills the trailing edge with the page background.
		JPanel east_Panel = new RTLJPanel(new BorderLayout());//因无显示内容，仅仅为占位用
        east_Panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		return east_Panel;
	}
	
	/**
	 * 设定TABLE的内容
	 */
	private void settablemodel(){ //TABLE第一行
		// Each call replaces defaultTableModel with a new empty model whose cells report
		// non-editable. The table keeps showing the old model until a caller passes the new one to
		// boxTable.setModel, as clearTableBox, queryButtonAction and resetLanguage do.
		defaultTableModel = new DefaultTableModel(){  //table的数据模型
			public boolean isCellEditable(int rowIndex,int columnIndex){
				return  false;
			}
		
	};
	// Column order is start, disconnect, duration, receive, send; queryButtonAction appends its
	// five cells per row positionally against these headers.
	Vector tablehead = new Vector();
	tablehead.add(lb.getstatistic_start_time()); //开始时间
	tablehead.add(lb.getstatistic_disconnect_time()); //断线时间
	tablehead.add(lb.getstatistic_duration());  //时长
	tablehead.add(lb.getstatistic_data_receive());  //下行流量
	tablehead.add(lb.getstatistic_data_send());  //上行流量

	defaultTableModel.setColumnIdentifiers(tablehead);
	}
	public void setStatistictable(){
		// Only rebuilds the model; nothing here attaches it to boxTable, so the visible table is
		// unchanged until a method that calls setModel runs.
		this.settablemodel();
	}

	/**
	 * 设计历史统计区域明细的表格
	 * 
	 * @return 明细表格所在的滚动区域
	 */
	private JScrollPane setBoxTable() {
		// Preferred viewport is 485 by 400 pixels; the surrounding BorderLayout center may still
		// stretch or shrink it.
		int len = 485;
		int high = 400;
		this.settablemodel();
		// The only place the table is created; it starts with the empty model built just above.
		boxTable = new RTLJTable(this.defaultTableModel); //显示信息的table
		boxTable.setShowGrid(false);           // 设置不显示Grid线
		boxTable.setAutoscrolls(false);
		boxTable.setColumnSelectionAllowed(false); 
		boxTable.setShowHorizontalLines(false);  // 设置不显示表格横线
		boxTable.setShowVerticalLines(false);    // 设置不显示表格竖线
		boxTable.getTableHeader().setForeground(Color.BLACK);// 设置表头前景色
		//设置表格上方列的标题不可以移动
		boxTable.getTableHeader().setReorderingAllowed(false);
		
		boxTable.setPreferredScrollableViewportSize(new Dimension(len,high));  //设置table的大小
		boxTable.updateUI();
		boxTable.repaint();//强制JTable的内部进行一次强制性的更新
		
		JScrollPane  scrollpane =  new RTLJScrollPane(boxTable);
        // The custom scroll bar UIs are installed only when the OS name is not "Mac OS X" and the
        // skin type is not "skin_custom_enable", both compared ignoring case; otherwise the
        // look-and-feel defaults stay.
        if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X") && !SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable") )
        {
	        JScrollBar rsb  = scrollpane.getHorizontalScrollBar();
	        JScrollBar dsb  = scrollpane.getVerticalScrollBar();
	        rsb.setUI(new VScrollBarUI());
	        dsb.setUI(new HScrollBarUI());
       }
		scrollpane.setBorder(new EmptyBorder(0, 10, 10, 8));
		scrollpane.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		scrollpane.getViewport().setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_background_Color()));

		return scrollpane;
		
		
	}

	/**
	 * 初始化流量统计的总界面左边功能区域
	 * 
	 * @return 创建好的左边功能区域的panel
	 */
	private JPanel getWestPanel() {
		// Builds the whole side column anew on each call and reassigns every control field it
		// creates, so after resetLanguage those fields point at the new components and the old
		// ones are dropped with removeAll.
		JPanel west_Panel = new RTLJPanel(new BorderLayout());
		west_Panel.setBorder(new EmptyBorder(10, 5, 10, 20));
		west_Panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));//背景颜色

		JSplitPane scrollPanel = new RTLJSplitPane(JSplitPane.VERTICAL_SPLIT);
		//上下区分按钮区域和其他功能按钮区域
		JPanel conn_Panel = new RTLJPanel(new BorderLayout());
		scrollPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));//背景颜色
		scrollPanel.setBorder(BorderFactory.createLineBorder(
				ChangeColor.getColor(cb.getDefault_border()), 1));

		JPanel top_Panel = new RTLJPanel(new BorderLayout());
		JPanel conn_Center_Panel = new RTLJPanel(new GridBagLayout());//panel的GridBagLayout布局
		// Padding mirrors with direction: the wider gap, 30 on the right for LTR and 40 on the
		// left otherwise, sits on the side facing the center pages.
		if(lb!=null){
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {// 判断语言的样式
				conn_Center_Panel.setBorder(new EmptyBorder(10, 10, 10, 30));
			}else{
				conn_Center_Panel.setBorder(new EmptyBorder(10, 40, 10, 0));
			}
		}
		conn_Center_Panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		top_Panel.add(conn_Center_Panel);
		
		JPanel center_Panel = new RTLJPanel(new BorderLayout());
		center_Panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));


		currdatavolume = new RTLJLabel(lb.getstatistic_current_data()); //当前流量
		currdatavolume.setFont(Tools.setFont());
		currdatavolume
				.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		currtotaltime = new RTLJLabel(lb.getstatistic_current_time()); //当前用时
		currtotaltime.setFont(Tools.setFont());
		currtotaltime
				.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
		increasetimemode = new RTLJLabel(lb.getstatistic_increaseing_mode());// 计费方法
		increasetimemode.setFont(Tools.setFont());
		increasetimemode
				.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
		
	    continusradio = new RTLJRadioButton(lb.getstatistic_continuous()); //连续增加
	    continusradio.setFont(Tools.setFont());
	    continusradio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
					.getText_Foreground_Color()));
	    continusradio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

	    increasingradio = new RTLJRadioButton(lb.getstatistic_increase_15_minutes()); //小于等于15分钟计数
	    increasingradio.setFont(Tools.setFont());
	    increasingradio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
					.getText_Foreground_Color()));
	    increasingradio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        
	    
	    // The group keeps the two increase radios mutually exclusive; RadioButtonAction still sets
	    // both explicitly when it restores an earlier choice.
	    increasegroup = new ButtonGroup();
	    increasegroup.add(continusradio);
	    increasegroup.add(increasingradio);
		
		volumeTextField = new RTLJTextField();
		volumeTextField.setFont(Tools.setFont());
		// Both fields are display-only; their text comes only from updatePanel, updatePanelTime
		// and updatePanelVolue.
		volumeTextField.setEditable(false);
		
		timeTextField = new RTLJTextField();
	    timeTextField.setFont(Tools.setFont());
	    timeTextField.setEditable(false);
	    
	    // Each radio gets its own listener instance; the listener tells them apart by event
	    // source.
	    continusradio.addActionListener(new RadioButtonAction());
		increasingradio.addActionListener(new RadioButtonAction());

		// Controls stack in one column over GridBag rows 1 to 7, each label above its field; the
		// text fields and the mode label get 3 pixels of extra internal height through ipady.
		conn_Center_Panel.add(currdatavolume, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
								2), 0, 0));
		conn_Center_Panel.add(volumeTextField, new GridBagConstraints(0, 2, 1, 1, 12.0, 12.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
								2), 0, 3));
		
		conn_Center_Panel.add(currtotaltime, new GridBagConstraints(0, 3, 1, 1, 12.0, 12.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
								2), 0, 0));
		conn_Center_Panel.add(timeTextField, new GridBagConstraints(0, 4, 1, 1, 12.0, 12.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
								2), 0, 3));
		
		conn_Center_Panel.add(increasetimemode, new GridBagConstraints(0, 5, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
						2), 0, 3));
		conn_Center_Panel.add(continusradio, new GridBagConstraints(0, 6, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
						2), 0, 0));
		conn_Center_Panel.add(increasingradio, new GridBagConstraints(0, 7, 1, 1, 12.0, 12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
						2), 0, 0));
		
		
		
		// Adding conn_Center_Panel again moves it from the default center slot to NORTH, since a
		// Swing component occupies one place in its parent. The empty center_Panel then takes the
		// middle and the reset row sits at the bottom.
		top_Panel.add(conn_Center_Panel, BorderLayout.NORTH);
		top_Panel.add(center_Panel, BorderLayout.CENTER);
		top_Panel.add(getCommandPanel(),BorderLayout.SOUTH);
		conn_Panel.add(top_Panel);
		
		int location = 270;
		
		// The divider is fixed at 270 pixels with a 1-pixel bar. A resize weight of 0.0 gives all
		// extra height to the bottom mode panel, so the top part keeps its 270 pixels when the
		// window grows.
		scrollPanel.setDividerLocation(location);
		scrollPanel.setDividerSize(1);
		scrollPanel.setResizeWeight(0.0);
		scrollPanel.setTopComponent(conn_Panel);

		scrollPanel.setBottomComponent(getStatisticModePanel());
 		AppFrame.getInstance().setSplitPaneDividerColor(scrollPanel, Color.black);
		west_Panel.add(scrollPanel);

		return west_Panel;
	}
	
	/**
	 * 设计统计模式选择区域的panel
	 * 
	 * @return 该panel
	 */
	private JPanel getStatisticModePanel(){
		JPanel mode_Panel = new RTLJPanel(new BorderLayout());
		mode_Panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
		                        .getNetWorkPanel_1()));//背景颜色
		// Kept in a field and rebuilt with the rest of the side column whenever getWestPanel runs.
		statisticInnerPanel = new RTLJPanel(new GridBagLayout());
				
		if(lb!=null){
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {// 判断语言的样式
				statisticInnerPanel.setBorder(new EmptyBorder(10, 10, 10, 30));
			}else{
				statisticInnerPanel.setBorder(new EmptyBorder(10, 40, 10, 0));
			}
		}
		statisticInnerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
		mode_Panel.add(statisticInnerPanel);
		statisticmodelabel = new RTLJLabel(lb.getstatistic_statistic_mode()); //显示流量统计模式的标签
		statisticmodelabel.setFont(Tools.setFont());
		statisticmodelabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
						  .getText_Foreground_Color()));
		
		historymoderadio = new RTLJRadioButton(lb.getstatistic_history_statistic()); //历史流量统计选择按钮
		historymoderadio.setFont(Tools.setFont());
		historymoderadio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
						    .getText_Foreground_Color()));
		historymoderadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		realmoderadio = new RTLJRadioButton(lb.getstatistic_real_time_speed()); //实时流量统计选择按钮
		realmoderadio.setFont(Tools.setFont());
		// Real-time is the default selection, consistent with historyStatisticMode being false;
		// resetLanguage overrides it with the stored mode after a rebuild.
		realmoderadio.setSelected(true);
		realmoderadio.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
						    .getText_Foreground_Color()));
		realmoderadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

	    statisticmodegroup = new ButtonGroup();
	    statisticmodegroup.add(historymoderadio);
	    statisticmodegroup.add(realmoderadio);
	    
	    historymoderadio.addActionListener(new ModeRadioAction());
		realmoderadio.addActionListener(new ModeRadioAction());
		
		statisticInnerPanel.add(statisticmodelabel, new GridBagConstraints(0, 1, 1, 1,12.0,12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
				2), 0, 3));
		
		statisticInnerPanel.add(historymoderadio, new GridBagConstraints(0, 2, 1, 1,12.0,12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
				2), 0, 3));
		
		statisticInnerPanel.add(realmoderadio, new GridBagConstraints(0, 3, 1, 1,12.0,12.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 12, 2,
				2), 0, 3));
		
		return mode_Panel;
		
	}
	
	/**
	 * 流量显示的组件容器panel
	 * 
	 * @return 实时流量统计页面panel
	 */
	private JPanel getRealtimePanel() {
		JPanel center_Panel = new RTLJPanel(new BorderLayout());
		center_Panel.setBorder(new EmptyBorder(10, 0, 10, 10));
		center_Panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));//背景颜色

		//上下区分明细界面
		JPanel conn_Panel = new RTLJPanel(new BorderLayout());
		conn_Panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));//背景颜色
		conn_Panel.setBorder(BorderFactory.createLineBorder(
				ChangeColor.getColor(cb.getDefault_border()), 1));
		
		// Must run before the renderer is configured: series index 0 is upload and 1 is download,
		// so the orange and green paints below land on those series in that order.
		XYDataset dataset = createDataset();

		XYLineAndShapeRenderer lineAndShapeRenderer = new XYLineAndShapeRenderer();
        lineAndShapeRenderer.setShapesVisible(false);
        lineAndShapeRenderer.setShapesFilled(true);
		lineAndShapeRenderer.setSeriesPaint(0, new Color(245,122,3)); //线的颜色
		lineAndShapeRenderer.setSeriesPaint(1, new Color(0,255,5));
        numaxis_y = new NumberAxis("(KB/S)");
		numaxis_y.setTickLabelPaint(Color.white);
		numaxis_y.setLabelPaint(Color.white);
		numaxis_y.setTickMarksVisible(false);
		// With auto-range off, the axis starts at 0 to 50 KB/S with ticks every 5, which is ten
		// intervals; updateDataset later changes only the upper bound and keeps the ten-interval
		// split.
		numaxis_y.setAutoRange(false);
		numaxis_y.setRange(0, 50);//设置纵坐标范围

		NumberTickUnit ntu = new NumberTickUnit(5); //设置纵坐标间隔
		numaxis_y.setTickUnit(ntu);

		XYPlot xyplot = new XYPlot(dataset,null, numaxis_y, lineAndShapeRenderer);
		xyplot.setRangeAxisLocation(AxisLocation.BOTTOM_OR_LEFT);

		xyplot.setBackgroundPaint(Color.black);
		xyplot.setAxisOffset(new RectangleInsets(0, 0, 0, 0));   // 设置坐标轴的偏移度
		xyplot.setDomainGridlinePaint(Color.black);             //横坐标网格线
        xyplot.setRangeGridlinePaint(Color.white);              //纵坐标网格线

		
		
		XYTextAnnotation jfreeannotation = new XYTextAnnotation("",50,10000);//曲线叠加的标注
		jfreeannotation.setFont(Tools.setFont());
		jfreeannotation.setRotationAngle(Math.PI/4D);
		xyplot.addAnnotation(jfreeannotation);

		// The shared domain axis hides its ticks and labels, so the 40 sample indexes plotted by
		// updateDataset are not labelled.
		NumberAxis numaxis_x = new NumberAxis("");
		numaxis_x.setTickMarksVisible(false);
		numaxis_x.setTickLabelsVisible(false);

		// The combined plot holds a single subplot with weight 1 and supplies the shared
		// horizontal axis; the final true argument to JFreeChart requests a legend, which shows
		// the two series names.
		CombinedDomainXYPlot combineddomainxyplot = new CombinedDomainXYPlot(numaxis_x);
		combineddomainxyplot.setGap(10D);
		combineddomainxyplot.add(xyplot, 1);

		combineddomainxyplot.setOrientation(PlotOrientation.VERTICAL);
		JFreeChart jfreechart = new JFreeChart("",JFreeChart.DEFAULT_TITLE_FONT, combineddomainxyplot, true);
		jfreechart.setBackgroundPaint(Color.black);

        ChartPanel chartpanel = new ChartPanel(jfreechart);
        
		// Removing the popup menu and mouse zoom keeps the view on the axis range set in code.
		chartpanel.setPopupMenu(null);
		chartpanel.setMouseZoomable(false);
        conn_Panel.add(chartpanel);
		center_Panel.add(conn_Panel);

		return center_Panel;
	}
	
	/**
	 * Stores both series and the collection in fields. updateDataset and resetLanguage dereference
	 * upload and download, so this must have run first; the constructor ensures that through
	 * getRealtimePanel.
	 */
	private XYDataset createDataset() {
        upload = new XYSeries(lb.getstatistics_op_Upload());
 
        download = new XYSeries(lb.getstatistics_op_Download());
         
        xyseriescollection = new XYSeriesCollection();
        xyseriescollection.addSeries(upload);
        xyseriescollection.addSeries(download);

        return xyseriescollection;
    }
	
	public void updateDataset()//执行动画的函数
	{
		// Both series are emptied and refilled with exactly 40 points at x = 0 to 39, so
		// SpeedDataSet.updatas and downdatas must each hold at least 40 entries or the loop throws
		// ArrayIndexOutOfBoundsException.
		upload.clear();
		download.clear();
		int maxwindows = 40;
		SpeedDataSet speedData = SpeedDataSet.getInstance();
		 for(int j = 0; j<maxwindows; j++){
			// Raw values are divided by 1024 to match the KB/S axis; for example a stored 3072
			// plots as 3.0.
			upload.add(j, (double)speedData.updatas[j]/1024);
		 	download.add(j,(double)speedData.downdatas[j]/1024);
		 }
		if(speedData.getneedresetrange())
		{
			// When SpeedDataSet reports a range reset, the upper bound becomes rangemax divided by
			// 1024 and the tick step a tenth of that; a rangemax of 102400 gives a bound of 100
			// and ticks every 10. The lower bound stays at 0.
			double r  =  SpeedDataSet.rangemax / 1024.0 ;
			numaxis_y.setUpperBound(r);
 			NumberTickUnit ntu  = new NumberTickUnit(r/10);
			numaxis_y.setTickUnit(ntu);
		}
	}
	
	/**
	 * 连续增加/15分钟增加按钮的响应事件
	 * 
	 */
	private class RadioButtonAction implements ActionListener{
		/**
		 * Clicking the radio of the mode already in effect only reasserts the current selection
		 * and returns, so no dialog appears and nothing is cleared.
		 */
		public void actionPerformed(ActionEvent e){
			if(e.getSource().equals(continusradio)){
				if(PublicConfig.isContinus){
					continusradio.setSelected(true);
					increasingradio.setSelected(false);
				    return;
				}
			}else if(e.getSource().equals(increasingradio)){
				if(!PublicConfig.isContinus){
					continusradio.setSelected(false);
					increasingradio.setSelected(true);
					return;
				}
			}

			
			// A mode change goes ahead only if the user confirms wiping stored statistics;
			// clearRecord asks and, on confirmation, clears history and the table itself.
			int result = clearRecord();//清除流量统计信息选择

			if(result==0){//说明清除数据确认选择是，执行TABLE清空和保存配置
				if(e.getSource().equals(continusradio)){
					PublicConfig.isContinus = true;
				}else if(e.getSource().equals(increasingradio)){
					PublicConfig.isContinus = false;
				}
				
			    // savePanelvalue writes the choice to the config file and again derives
			    // PublicConfig.isContinus from which radio is selected, so the flag matches the
			    // saved value.
			    savePanelvalue();//保存配置文件
			}else{//说明清除数据确认选择否，把增加模式按钮还原
				// The earlier check only lets clicks on the inactive mode through, so flipping
				// back to the opposite radio restores the mode that was in effect.
				if(e.getSource().equals(continusradio)){
					continusradio.setSelected(false);
					increasingradio.setSelected(true);
				}else if(e.getSource().equals(increasingradio)){
					continusradio.setSelected(true);
					increasingradio.setSelected(false);
				}
			}	
			
		}
	}
	
	/**
	 * 历史/实时流量按钮的响应事件
	 * 
	 */
	private class ModeRadioAction implements ActionListener{
		/**
		 * Clicks on the mode already shown are ignored, so switchRightPanel, and with it a history
		 * refresh, runs only on an actual change of mode.
		 */
		public void actionPerformed(ActionEvent e){
			if(e.getSource().equals(historymoderadio) && historyStatisticMode){
				return;
			}
			
			if(e.getSource().equals(realmoderadio) && !historyStatisticMode){
				return;
			}
			
			if(e.getSource().equals(historymoderadio)){
				historyStatisticMode = true;
				switchRightPanel();
			}else if(e.getSource().equals(realmoderadio)){
				historyStatisticMode = false;
				switchRightPanel();
			}
				
		}
	}
	
	/**
	 * 切换右边panel区域，进入历史和实时流量
	 * 
	 */
	private void switchRightPanel(){
		// Entering history mode reruns the query with whatever dates the pickers hold, including
		// the date check and its alert.
		if(historyStatisticMode){
			m_card.show(rigthPanel, "p1");
			refreshStatisticTable();//刷新历史统计表格
		}else{
			m_card.show(rigthPanel, "p2");
		}
	}
	
	
	/**
	 * Rebuilt on every getCommandPanel call; only its latest instance is placed in the side
	 * column.
	 */
	private JPanel southPanel;
	
	/**
	 * 设计下面按钮功能区域
	 * 
	 * @return 小区域panel
	 */
	private JPanel getCommandPanel() {
		
		southPanel = null;
		if (lb != null) {
			// The reset button aligns right for "LTR" and left otherwise, with 12-pixel gaps.
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {// 判断语言的样式
			southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));

			}else{
			southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));

			}
		}
		southPanel.setBorder(new EmptyBorder(0, 0, 5, 0));
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

		// The button is named "reset", gets ResetBtnAction as its command and has an
		// ActionExecutant as its action listener.
		resetButton = new CommandButton(lb.getstatistic_reset(), this);
		GetButtonBackground.setButtonBackground(resetButton);
		resetButton.setFont(Tools.setFont());
		resetButton.setName("reset");
		resetButton
				.setCommand(new ResetBtnAction());
		resetButton
				.addActionListener((new ActionExecutant()));
		

		/**
		 * 设置按钮统一长度
		 */
		UICommon.setButtonSize(resetButton);

		southPanel.add(resetButton);
		return southPanel;
	}
	
	/**
	 * 重置按钮响应事件
	 * 
	 *
	 */
	private class ResetBtnAction implements ICommand {
		/**
		 * Ignores the dialog result and leaves the increase mode and its config entry untouched;
		 * only history and the table are cleared, and only when confirmed.
		 */
		public void execute() {
			clearRecord();//清除流量信息
		}
	}
	
	/**
	 * 获得连接状态，更新界面
	 * 
	 */
	public void refreshPanel(){

		// While the connection status is CONNECTED, reset and both increase radios are disabled,
		// so neither clearRecord nor a mode change can start from this panel during a connection;
		// any other status enables them.
		if (ConInfo.conFlag == ConStatus.CONNECTED){
			resetButton.setEnabled(false);
			//重置按钮为灰色不可用
			continusradio.setEnabled(false);//连续增加按钮为灰色不可用
			increasingradio.setEnabled(false); //15分钟增加按钮为灰色不可用
		} else {
			resetButton.setEnabled(true);
			continusradio.setEnabled(true);
			increasingradio.setEnabled(true);
		}
	}
	/**
	 * 重置界面的语言
	 * 
	 */
	public void resetLanguage() {
		
		currdatavolume.setText(lb.getstatistic_current_data());
		currtotaltime.setText(lb.getstatistic_current_time());
		increasetimemode.setText(lb.getstatistic_increaseing_mode());
		resetButton.setText(lb.getstatistic_reset());
		continusradio.setText(lb.getstatistic_continuous());
		increasingradio.setText(lb.getstatistic_increase_15_minutes());
		
        fromlabel.setText(lb.getphonebook_op_label_from_txt());  //从
        tolabel.setText(lb.getstatistic_to());                   //到
        
        showButton.setText(lb.getstatistic_show());  //显示按钮
		
		// Replacing the model drops any rows on show; the history table stays empty until the next
		// Show or switch into history mode.
		this.settablemodel();
	    boxTable.setModel(defaultTableModel);
	    boxTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

	    // The series keys are replaced as well, so the chart legend shows the new names.
	    upload.setDescription(lb.getstatistics_op_Upload());
		
		download.setDescription(lb.getstatistics_op_Download());
		upload.setKey(lb.getstatistics_op_Upload());
		download.setKey(lb.getstatistics_op_Download());
		
        statisticmodelabel.setText(lb.getstatistic_statistic_mode());  //选择统计模式
        
        historymoderadio.setText(lb.getstatistic_history_statistic()); //历史流量统计按钮
        
        realmoderadio.setText(lb.getstatistic_real_time_speed());      //实时流量统计按钮
	    
		if(lb!=null){
			if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {// 判断语言的样式
				this.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				// removeAll followed by getWestPanel rebuilds the side column with fresh controls
				// that take the current text. The card container rigthPanel is reused, so the page
				// on show and the chart data survive.
				this.removeAll();
				this.add(getWestPanel(), BorderLayout.WEST);
				this.add(getEastPanel(), BorderLayout.EAST);
				this.add(rigthPanel, BorderLayout.CENTER);
			}else{
				this.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				
				this.removeAll();
				this.add(getWestPanel(), BorderLayout.EAST);
				this.add(getEastPanel(), BorderLayout.WEST);
				this.add(rigthPanel, BorderLayout.CENTER);
			}
			// The rebuilt controls start from defaults, so stored state is reapplied: the increase
			// radios from PublicConfig.isContinus, the history radio from historyStatisticMode
			// (when true the ButtonGroup also deselects real-time), and enabled state from the
			// connection status. The new volume and time fields stay empty until the next update
			// call.
			setPanelvalue();
			historymoderadio.setSelected(historyStatisticMode);
			refreshPanel();
		}
	}
	
    /**
     * 设置统计选项的界面初始数据
     */
	private void setPanelvalue(){
		// Mirrors the shared flag into the radios without triggering RadioButtonAction, since
		// setSelected does not fire action events.
		if(PublicConfig.isContinus){
			continusradio.setSelected(true);
			increasingradio.setSelected(false);
		}else{
			continusradio.setSelected(false);
			increasingradio.setSelected(true);
		}

	}
	
    /**
     * get continus  mode
     */
	public  void getContinusStatus()
	{
		  XMLTool.setImportExport(true);
		  XMLTool xmlobj = null;
		  try {
			  xmlobj = new XMLTool(xmlpath);	   
		      String[] LimitstatisticStr = { "continus"};

		      // Only the first matching node is used; its continus attribute is read from the map
		      // the query returns.
		      List currctrldata = xmlobj.quertyNodePropertiesValueByPath("limitConfig/increasing_mode", LimitstatisticStr);
		      String ctxt = (String) ((HashMap) currctrldata.get(0)).get(LimitstatisticStr[0]);
		      
		      // Any value other than "true" ignoring case, including a missing attribute, turns
		      // continuous mode off.
		      if (ctxt != null && "true".equalsIgnoreCase(ctxt)) {
		    	  PublicConfig.isContinus =true;
		      }else {
		    	  PublicConfig.isContinus =false;
			  }

		     } catch (Exception ex) {
					// A missing file, an empty result (where get(0) throws) or any other exception
					// is only logged, leaving PublicConfig.isContinus at its previous value.
					log.error("NewStatistic.java:read " + xmlpath
							+ " failed:" + ex.toString());
			 }

	 }
	
	/**
     * update the time and volume in real time
     */
	public void updatePanel(String t,String v){
		// Text is written only when it differs, the time compared exactly and the volume ignoring
		// case, so unchanged fields are not reset on each update.
		if(!t.equals(timeTextField.getText())){
			timeTextField.setText(t);
		}

		if(!v.equalsIgnoreCase(volumeTextField.getText())){
			volumeTextField.setText(v);
		}
	}
	
	public void updatePanelTime(String t){
		
		if(!t.equals(timeTextField.getText())){
			timeTextField.setText(t);
			// Unlike updatePanel, the single-field updates also call updateUI, and only when the
			// text changed.
			this.updateUI();
		}

	}

	public void updatePanelVolue(String v){
		if(!v.equalsIgnoreCase(volumeTextField.getText())){
			volumeTextField.setText(v);
			this.updateUI();
		}
	}
	
	/**
	 * 获得流量值信息，显示在table里面
	 * 
	 */
	private void queryButtonAction(int fromDay, int toDay) {
		// Starts from a fresh empty model. The table switches to it only at the end, so if an
		// exception is thrown midway the table keeps showing its previous rows.
		this.settablemodel();
		  try {
			  XMLTool.setImportExport(true);
			  XMLTool xmlobj = null;
			  xmlobj = new XMLTool(fluxpath);
			  String imsiStr = DiagnosisService.getInstance().getImsiNumber();
			  String quertyItem = "statisticData/imsi_statistic_info/device[@imsi=\" \"]/item";
			  // An IMSI that is null or at most one character long is logged as a failure and the
			  // query keeps the fixed selector; otherwise the IMSI is inserted into the imsi
			  // attribute test.
			  if (imsiStr == null || imsiStr.length() <= 1 ){
				  log.error("get imsiStr failed");
				  quertyItem = "statisticData/imsi_statistic_info/device[@imsi=\" \"]/item"; 
			  } else {
				  quertyItem = "statisticData/imsi_statistic_info/device[@imsi=\"" + imsiStr + "\"]/item";
			  }
			  log.debug(quertyItem);

			  myTableValue = xmlobj
					.quertyNodePropertiesValueByPath(quertyItem, IQueryFluxStatManage.newStatisticPropertiesName);//对指定的Table进行查询
			  log.debug("table size is :"+myTableValue.size());
			  
			  int queryfileSize = myTableValue.size();
			  
			  // When connected the last returned record is left out: with 5 records the loop reads
			  // indexes 0 to 3, and with no records the count becomes -1 and the loop does not
			  // run.
			  if(ConInfo.conFlag == ConStatus.CONNECTED){
			    queryfileSize = queryfileSize  -1; //由于可能正在连接，需要减1来查询
			  }
			    for (int t = 0; t < queryfileSize; t++) {
				  //组织表格数据
                  HashMap hm = (HashMap) myTableValue.get(t);
                  
                  // Property 0 is the record's day key, parsed as an int and kept only if it lies
                  // within fromDay to toDay inclusive. A missing property or non-numeric value
                  // throws and ends the whole query in the catch below.
                  String currday = hm.get(IQueryFluxStatManage.newStatisticPropertiesName[0]).toString();
                  int currentday = Integer.parseInt(currday);
                  if(currentday>=fromDay && currentday<=toDay){
                	  Vector vc = new Vector();
                  
                      vc.add(hm.get(IQueryFluxStatManage.newStatisticPropertiesName[1]).toString());
                      vc.add(hm.get(IQueryFluxStatManage.newStatisticPropertiesName[2]).toString());
                      // Property 3 is parsed as an int and formatted by
                      // DateFormatUtil.getBetweenTime for the duration column.
                      int intimes = Integer.valueOf(hm.get(IQueryFluxStatManage.newStatisticPropertiesName[3]).toString()).intValue();
                      String Times = DateFormatUtil.getBetweenTime(intimes);
                      vc.add(Times);
                  
                      // Properties 4 and 5 are parsed as doubles, formatted by
                      // TextUtil.strFlowFormat and appended as the fourth and fifth cells in that
                      // order.
                      double maxUnitUpload = Double.valueOf(hm.get(IQueryFluxStatManage.newStatisticPropertiesName[4]).toString()).doubleValue();
                      String maxDataU_flow = TextUtil.strFlowFormat(maxUnitUpload);
                      vc.add(maxDataU_flow);
                      double maxUnitDownload = Double.valueOf(hm.get(IQueryFluxStatManage.newStatisticPropertiesName[5]).toString()).doubleValue();
                      String maxDataD_flow = TextUtil.strFlowFormat(maxUnitDownload);
                      vc.add(maxDataD_flow);
                 
                      defaultTableModel.addRow(vc);
                  }
			    }

			    boxTable.setModel(defaultTableModel);
			    boxTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		  } catch (Exception ex) {
				log.error("NewStatistic.java:read " + fluxpath
						+ " failed:" + ex.toString());
				
		 }
	}
	
	/**
     * 保存配置参数
     */
	private void savePanelvalue(){
		  XMLTool.setImportExport(true);
		  XMLTool xmlobj = null;
		  try {
			  xmlobj = new XMLTool(xmlpath);	   
		      String[] LimitstatisticStr = { "continus"};
		      String[] updateValue = { "" };

		      // The value written follows the radio selection rather than the shared flag, and the
		      // flag is updated to match before the write, so it changes even if the write then
		      // fails.
		      if (continusradio.isSelected()) {
				updateValue[0] = "true";
				PublicConfig.isContinus = true;
			  } else {
			    updateValue[0] = "false";
				PublicConfig.isContinus = false;
			  }

		      // Updates the continus attribute of limitConfig/increasing_mode in the config file;
		      // a failure is only logged.
		      xmlobj.updateNodeMultiPropertiesValue(
						"limitConfig/increasing_mode", LimitstatisticStr, updateValue);

		     } catch (Exception ex) {
					log.error("NewStatistic.java:write " + xmlpath
							+ " failed:" + ex.toString());
			 }		
	}
	
	/**
     * 清空table里面的设置值
     */
	private void clearTableBox(){
		// Attaches a fresh empty model with the same headers and restores single-row selection.
		this.settablemodel();
		boxTable.setModel(defaultTableModel);
		boxTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}
	
	/**
     * 删除流量信息记录
     * 
     * @return 确认对话框的选择结果
     */
	private int clearRecord(){
		// A result of 0 is taken as confirmation: stored history is cleared through
		// QueryFluxStatManage and the table is emptied. Any other result changes nothing, and the
		// value is returned so RadioButtonAction can keep or revert the new mode.
		int i = Tools.showMessageDialog(AppFrame.frame, lb.getlimit_op_confirm_reset_all_statis_txt(), "", null, JOptionPane.OK_CANCEL_OPTION);
		if(i==0)//说明选择是
		{
			QueryFluxStatManage.getInstance().clearHistoryStatInfo();
			clearTableBox();
		}
		return i;
	}
	
	/**
	 * Holds the records from the last query, one map of property values per record.
	 */
	private List myTableValue; // 数据表
	/**
	 * Set by getInstancePanel to the panel it most recently created.
	 */
	private static NewStatistic pStatisticPanel;
	private JPanel statisticInnerPanel;
}
