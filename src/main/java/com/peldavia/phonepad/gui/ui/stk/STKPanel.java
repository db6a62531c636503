/*
 * Builds the STK tab: a split pane with a titled side panel and a content area holding a
 * read-only, single-selection table of menu labels above back, select and exit buttons. The field
 * initializers for cb and stringMap run before the constructor body, so initPanel can use them
 * even though they are declared below it. Choosing a row by double-click, Enter or the select
 * button maps its label back to a key in AppFrame.stkMainMenuList and passes that key to the STK
 * service from ATFactory. Back and exit go straight to that service. One shared instance is kept
 * in pSTKPanel.
 */
package com.peldavia.phonepad.gui.ui.stk;

import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTableModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

public class STKPanel extends RTLJPanel
{

	public AppFrame appFrame;

	public static STKPanel pSTKPanel;

	/**
	 * Lazily creates the shared panel with AppFrame.getAppFrameInit(); getInstance fills the same
	 * field from AppFrame.getInstance(), so whichever accessor runs first decides which frame the
	 * panel holds.
	 */
	public static STKPanel getSTKPanel()
	{
		if (pSTKPanel == null)
		{
			pSTKPanel = new STKPanel(AppFrame.getAppFrameInit());
		}
		return pSTKPanel;
	}

	/**
	 * The left label of STK
	 */
	public JLabel stkLeftLabel = new RTLJLabel("STK");

	LogConfig			log;
	
	/**
	 * Scroll panel on the left
	 */
	public JPanel stkLeftScrollPanel;

	/**
	 * Split pane holding the left and right panels
	 */
	public JSplitPane	stkpane;

	public JPanel	stkLeftPanel;

	public JPanel			stkRightPanel;
	public JPanel					stkContentPanel;
	public JScrollPane contentPanel;
	

	public STKPanel(AppFrame appFrame)
	{
		this.appFrame = appFrame;
		initPanel();
	}
	
	public static STKPanel getInstance()
	{
		if (pSTKPanel == null)
		{
			pSTKPanel = new STKPanel(AppFrame.getInstance());
		}
		return pSTKPanel;
	}
	

	/**************************************************************************
	功能:创建STK面板容器
	参数说明：None
	返回值:  void
	 **************************************************************************/
	public void initPanel()
	{
		setName("stk");
		setOpaque(false);
		setLayout(new BorderLayout());
		stkpane = new RTLJSplitPane();
		stkpane.setBorder(new EmptyBorder(5, 5, 5, 5));

		stkLeftPanel = new RTLJPanel();

		// createComponent must run before getSTKContentPane is reached below, because the command
		// panel adds the three buttons and they must already exist.
		createComponent();

		stkLeftPanel.setBackground(Color.WHITE);
		stkLeftPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
		stkLeftPanel.setLayout(new BorderLayout());
		stkLeftLabel.setBorder(new EmptyBorder(10, 10, 10, 10));
		stkLeftPanel.add(stkLeftLabel, BorderLayout.NORTH);

		
		// The panel has not been laid out yet, so getHeight() is 0 here and only the widths (100
		// minimum, 180 preferred, 400 maximum) carry meaning.
		stkLeftPanel.setMinimumSize(new Dimension(100, stkLeftPanel.getHeight()));
		stkLeftPanel.setPreferredSize(new Dimension(180, stkLeftPanel.getHeight()));
		stkLeftPanel.setMaximumSize(new Dimension(400, stkLeftPanel.getHeight()));

		stkRightPanel = new RTLJPanel();
		stkRightPanel.setBackground(ChangeColor.getColor(cb.getAppFrame_createSmsPanel_3()));
		stkRightPanel.setBorder(new EmptyBorder(0, 5, 0, 5));
		stkRightPanel.setLayout(new BorderLayout());
		stkRightPanel.add(getSTKContentPane());

		if (stringMap != null)
		{
			// Left-to-right puts the STK label panel on the left with the divider at 20%. Any
			// other style mirrors this: the content goes on the left, the label panel goes on the
			// right, and the divider sits at 80%, so the label panel keeps about the same share.
			if ("LTR".equalsIgnoreCase(stringMap.get("application_layout_style")))
			{
				stkpane.setDividerLocation(0.2);
				// The divider width comes from a configured string; a value that is not an integer
				// after trimming throws NumberFormatException here.
				stkpane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
				stkpane.setResizeWeight(0.299993);
				stkpane.setLeftComponent(stkLeftPanel);
				stkpane.setRightComponent(stkRightPanel);
			}
			else
			{
				stkpane.setDividerLocation(0.8);
				stkpane.setDividerSize(Integer.parseInt(cb.getsplitpane_driver_size().toString().trim()));
				stkpane.setResizeWeight(0.3);
				stkpane.setLeftComponent(stkRightPanel);
				stkpane.setRightComponent(stkLeftPanel);
			}
		}

		// The mac skin keeps its own split-pane colours; every other skin gets the configured
		// border and divider colours.
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
		{
			stkpane.setBackground(ChangeColor.getColor(cb.getPanel_border()));
			appFrame.setSplitPaneDividerColor(stkpane, ChangeColor.getColor(cb.getSplitPane_Background()));
		}
		add(stkpane);
		setBackground(ChangeColor.getColor(cb.getPanel_border()));
	}

	public JButton	backButton	= null;
	public JButton	selectButton	= null;
	public JButton	exitButton	= null;
	/**
	 * STK box table
	 */
	public JTable	boxTable;
	CustomizeBean				cb				= CustomizeInit.getCustomizeBean();


	Map<String, String>			stringMap		= CustomizeInit.getLanguageMap();
	/**
	 * Creates the three buttons once, all disabled; a repeat call only refreshes the back button's
	 * text. Back and exit call the STK service directly, while select goes through
	 * selectActionPerformed so that it shares the row-to-key lookup.
	 */
	private void createComponent()
	{
		if (backButton == null)
		{
			backButton = new JButton();
			backButton.setText(stringMap.get("stk_btn_back_txt"));
			backButton.setEnabled(false);			

			GetButtonBackground.setButtonBackground(backButton);		
			backButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					ATFactory.getATFactory().getSTKServiceImpl().backAction();
				}
			});
		}else{
			backButton.setText(stringMap.get("stk_btn_back_txt"));
		}

		if (selectButton == null)
		{
			selectButton = new JButton();
			selectButton.setText(stringMap.get("stk_btn_select_txt"));
			selectButton.setEnabled(false);
			

			GetButtonBackground.setButtonBackground(selectButton);				
			selectButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					selectActionPerformed();
				}
			});
		}

		if (exitButton == null)
		{
			exitButton = new JButton();
			exitButton.setText(stringMap.get("stk_btn_exit_txt"));
			exitButton.setEnabled(false);
			

			GetButtonBackground.setButtonBackground(exitButton);				
			exitButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					ATFactory.getATFactory().getSTKServiceImpl().exitAction();
				}
			});
		}

	}

	JPanel	commandPanel;

	/**
	 * Built only on the first call; later calls return the same panel, so the table and buttons
	 * are not recreated.
	 */
	private JPanel getSTKContentPane()
	{
		if (stkContentPanel==null)
		{		
			stkContentPanel = new RTLJPanel(new BorderLayout());
			stkContentPanel.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
			
			stkContentPanel.setLayout(new BorderLayout());
			stkContentPanel.add(getContentPanel(), BorderLayout.CENTER);
	
			commandPanel = null;
			if (stringMap != null)
			{
				// Buttons align to the trailing edge, right for left-to-right layouts and left
				// otherwise, with 12-pixel gaps.
				if ("LTR".equalsIgnoreCase(stringMap.get("application_layout_style")))
				{
					commandPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
				}
				else
				{
					commandPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
				}
			}
	
			commandPanel.add(backButton);
			commandPanel.add(selectButton);
			commandPanel.add(exitButton);
			stkContentPanel.add(commandPanel, BorderLayout.SOUTH);
		}
		return stkContentPanel;
	
	}

	public TelBookTableModel	stkTableModel;

	/**
	 * Replaces stkTableModel and boxTable on every call, so it must run only once, which
	 * getSTKContentPane ensures; otherwise the fields would stop matching the table on screen.
	 */
	private JScrollPane getContentPanel()
	{
		stkTableModel = new TelBookTableModel()
		{
			// Cells are never editable, so a double-click selects the row instead of opening an
			// editor, and the click reaches the release handler below.
			public boolean isCellEditable(int row, int col)
			{
				return false;
			}
		};
		boxTable = new RTLJTable(stkTableModel);
		boxTable.setShowGrid(false);
		boxTable.setAutoscrolls(true);
		boxTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		boxTable.setColumnSelectionAllowed(false);
		boxTable.setShowHorizontalLines(false);
		boxTable.setShowVerticalLines(false);
		boxTable.addMouseListener(new MouseListener()
		{

			public void mouseClicked(MouseEvent e)
			{

			}

			public void mouseEntered(MouseEvent e)
			{}

			public void mouseExited(MouseEvent e)
			{}

			public void mousePressed(MouseEvent e)
			{
				// Any press on the table enables select, because from then on a row can be chosen.
				selectButton.setEnabled(true);
			}

			 public void mouseReleased(MouseEvent e)
			 {
			 // Only a plain left double-click fires. getModifiers must equal BUTTON1_MASK exactly,
			 // so holding Ctrl or Shift adds its mask and the check fails.
			 if(e.getClickCount()==2 && e.getModifiers() ==InputEvent.BUTTON1_MASK )
			 {
			 selectActionPerformed();
			 }
			 }
		});

		// 回车事件做选择操作
		AbstractAction enterAction = new AbstractAction()
		{

			public void actionPerformed(ActionEvent e)
			{
				selectActionPerformed();
			}

		};

		// Binding Enter in the focused-component input map takes precedence over JTable's default
		// Enter binding, which moves to the next row, so Enter selects the current row instead.
		boxTable.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "EnterPressed");
		boxTable.getActionMap().put("EnterPressed", enterAction);

		contentPanel = new RTLJScrollPane(boxTable);
		contentPanel.setBorder(BorderFactory.createLineBorder(ChangeColor.getColor(cb.getDefault_border())));
		contentPanel.getViewport().setBackground(Color.white);
		return contentPanel;
	}

	/**
	 * Sends the key of the menu entry whose value matches the label in column 0 of the selected
	 * row, if a row is selected. If no entry matches or the menu list is null, an empty index is
	 * sent. With duplicate labels, the first one the iteration reaches wins.
	 */
	public void selectActionPerformed()
	{
		String itemIndex = "";
		// With no selected row nothing is sent at all, even though itemIndex already holds an
		// empty default.
		if(boxTable.getSelectedRow() < 0){
			return;
		}
		String label = boxTable.getValueAt(boxTable.getSelectedRow(), 0).toString();
		if(AppFrame.stkMainMenuList != null){
			Set<?> menuEntries = AppFrame.stkMainMenuList.entrySet();
			
			for(Iterator<?> i = menuEntries.iterator(); i.hasNext();){
				Map.Entry<?, ?> menuEntry = (Map.Entry<?, ?>)i.next();
				// Example: the label "Services" with an entry "2" -> "Services" sends "2". The key
				// is cast to String, so a non-String key throws ClassCastException.
				if(label.equals(menuEntry.getValue())){
					itemIndex = (String)menuEntry.getKey();
					break;
				}
			}
		}
		
		// 向手机模块发送选择STK菜单指令
		ATFactory.getATFactory().getSTKServiceImpl().selectAction(itemIndex);
	}

}
