/*
 * Lists the available UI languages in a table and switches the running language to the row picked
 * with the Select button. The constructor only builds an empty table with headers. Rows appear
 * once setlanguagetable fills a fresh model from LanguageSelect, or, in productionVIVO mode with
 * language_po.xml active, from the entries read by getLanguageString. setlanguagetable also
 * records in select_row which row holds the current language, and the column-0 renderer draws the
 * marker icon on that row. Select starts a background thread that sets the new language type,
 * shows an alert and then rebuilds the table on the Swing event thread.
 */
package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.bean.LanguageTypeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.config.business.LanguageSelect;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTable;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

public class LanguageSetPanel
  extends RTLJPanel
{
  private LanguageBean lb = CustomizeInit.getLanguageBean();
  private CustomizeBean cb = CustomizeInit.getCustomizeBean();
  private DefaultTableModel defaultTableModel;
  private JButton sel_button;
  private JPanel commandPanel;
  /**
   * Row of the current language in the displayed list. setlanguagetable sets it, the renderer
   * reads it to place the icon, and Select reads it to ignore a re-choice of the current row.
   */
  private int select_row = 0;
  private String select_language;
  private String imagepath;
  public static LanguageSetPanel mlanguagepanel;
  /**
   * Shared across all instances and replaced on each getLanguageString call.
   */
  private static XMLTool languageString = null;
  public JTable boxTable;
  
  /**
   * Lazily creates one panel; later calls return that panel and ignore their appFrame argument.
   */
  public static LanguageSetPanel getinstance(AppFrame appFrame)
  {
    if (mlanguagepanel == null) {
      mlanguagepanel = new LanguageSetPanel(appFrame);
    }
    return mlanguagepanel;
  }
  
  public LanguageSetPanel(AppFrame appFrame)
  {
    this.log = Log.getATLog(LanguageSetPanel.class);
    this.appFrame = appFrame;
    // File path of the icon that marks the current language, built from the class path and the
    // configured image name.
    this.imagepath = (Tools.getClassPath() + "/configure/images/" + this.cb.getImages_settings_language_set_default());
    initPanel();
  }
  
  private void initPanel()
  {
    setLayout(new BorderLayout());
    JPanel contentPanel = new RTLJPanel(new BorderLayout());
    
    setBorder(new EmptyBorder(0, 8, 0, 8));
    this.sel_button = new JButton(this.lb.getstk_btn_select_txt());
    this.sel_button.setFont(Tools.setFont());
    // Stays disabled until the selection listener added in setlanguagetable sees a selected row.
    this.sel_button.setEnabled(false);
    GetButtonBackground.setButtonBackground(this.sel_button);
    // Must come before the table creation below, since it assigns the model the table is built on.
    settablemodel();
    
    this.boxTable = new RTLJTable(this.defaultTableModel);
    
    this.boxTable.setShowGrid(false);
    this.boxTable.setAutoscrolls(false);
    this.boxTable.setEnabled(true);
    this.boxTable.setColumnSelectionAllowed(false);
    
    this.boxTable.setShowHorizontalLines(false);
    this.boxTable.setShowVerticalLines(false);
    this.boxTable.getTableHeader().setBackground(ChangeColor.getColor(this.cb.getTable_header_Background()));
    this.boxTable.getTableHeader().setForeground(ChangeColor.getColor(this.cb.getTable_header_Foreground()));
    this.boxTable.getTableHeader().setReorderingAllowed(false);
    this.boxTable.setPreferredScrollableViewportSize(new Dimension(540, 400));
    this.boxTable.setMinimumSize(new Dimension(540, 400));
    
    this.boxTable.updateUI();
    this.boxTable.repaint();
    JScrollPane tableScrollPane = new RTLJScrollPane(this.boxTable);
    // Custom scroll bar UIs are installed only when the OS is not Mac OS X and the skin type is
    // not the custom-skin value.
    if ((!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) && (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")))
    {
      JScrollBar horizontalBar = tableScrollPane.getHorizontalScrollBar();
      JScrollBar verticalBar = tableScrollPane.getVerticalScrollBar();
      
      horizontalBar.setUI(new VScrollBarUI());
      verticalBar.setUI(new HScrollBarUI());
    }
    tableScrollPane.setBorder(new LineBorder(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_border()), 1, true));
    
    tableScrollPane.getViewport().setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getscroll_panel_view_port_background_1()));
    
    tableScrollPane.setViewportView(this.boxTable);
    this.commandPanel = null;
    if (this.lb != null) {
      if ("LTR".equalsIgnoreCase(this.lb.getapplication_layout_style())) {
        // The same alignment rule as the other settings panels.
        this.commandPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
      } else {
        this.commandPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
      }
    }
    this.commandPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    
    contentPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    
    setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    
    this.commandPanel.add(this.sel_button);
    this.commandPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
    
    this.sel_button.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The row is read on the event thread before the worker starts; the worker uses only this
        // final copy.
        final int selectedrow = LanguageSetPanel.this.boxTable.getSelectedRow();
        // Nothing happens with no selection, or when the selected row already holds the current
        // language; for example, with select_row 2, pressing Select on row 2 does nothing.
        if ((selectedrow >= 0) && (selectedrow != LanguageSetPanel.this.select_row))
        {
          Thread languageChangeThread = new Thread(new Runnable()
          {
            public void run()
            {
              LanguageSelect.getRunInfoLanguageType2();
              List<LanguageTypeBean> languageList = new ArrayList();
              languageList = LanguageSelect.getRunInfoAllLanguageType();
              // selectedrow indexes the same list that setlanguagetable shows, so that list
              // must be in the same order as the table rows.
              if ((PublicConfig.productionVIVO) && ("language_po.xml".equalsIgnoreCase(PublicConfig.languageType))) {
                languageList = getLanguageString();
              }
              // For example, picking row 3 activates the language type of the fourth list entry.
              LanguageSelect.setRunInfoLanguageType(languageList.get(selectedrow).getlanguage_type());
              
              Tools.showAlertMessage(LanguageSetPanel.this.appFrame, LanguageSetPanel.this.lb.getsetting_language_change_alert(), "", false);
              // The rebuild touches Swing components, so it is queued on the event thread instead
              // of running on this worker thread.
              SwingUtilities.invokeLater(new Runnable()
              {
                public void run()
                {
                  LanguageSetPanel.this.setlanguagetable();
                }
              });
              LanguageSetPanel.this.log.info("thread: Language change and update setting panel end");
            }
          });
          languageChangeThread.setPriority(Thread.MAX_PRIORITY);
          languageChangeThread.start();
        }
      }
    });
    add(contentPanel, "North");
    if ((System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) && (System.getProperty("os.version").indexOf("10.5") > -1))
    {
      add(tableScrollPane, "West");
    }
    else
    {
      add(tableScrollPane, "Center");
    }
    add(this.commandPanel, "South");
  }
  
  private void setButtonSize(JButton bt)
  {
    bt.setPreferredSize(new Dimension(90, 25));
    bt.setMaximumSize(new Dimension(90, 25));
    bt.setMinimumSize(new Dimension(90, 25));
  }
  
  /**
   * Realigns the command panel and flips the orientation of this panel and all its children to
   * match the layout style. Unlike initPanel, it uses FlowLayout's default gaps instead of 12.
   */
  private void changePanelLayout()
  {
    if (this.lb != null) {
      if ("LTR".equalsIgnoreCase(this.lb.getapplication_layout_style()))
      {
        this.commandPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
      }
      else
      {
        this.commandPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
      }
    }
  }
  
  /**
   * Creates a new model with read-only cells and three column identifiers: the current-language
   * marker, the language name and a blank third header.
   */
  private void settablemodel()
  {
    this.defaultTableModel = new DefaultTableModel()
    {
    
      public boolean isCellEditable(int rowIndex, int columnIndex)
      {
        return false;
      }
    };
    Vector<String> headname = new Vector();
    headname.add(this.lb.getsettings_op_language_setdefault_txt());
    headname.add(this.lb.getsettings_op_language_txt());
    headname.add("");
    this.defaultTableModel.setColumnIdentifiers(headname);
  }
  
  
  public void setlanguagetable()
  {
    
    List<LanguageTypeBean> languageList = new ArrayList();
    List<String> mulist = new ArrayList();
    
    languageList = LanguageSelect.getRunInfoAllLanguageType();
    this.select_language = LanguageSelect.getRunInfoLanguageType2();
    // In productionVIVO mode SysCfg.xml is read on each call, but its list replaces
    // LanguageSelect's list only when language_po.xml is the active language file.
    if (PublicConfig.productionVIVO)
    {
      List<LanguageTypeBean> khlanguageList = getLanguageString();
      if ("language_po.xml".equalsIgnoreCase(PublicConfig.languageType)) {
        languageList = khlanguageList;
      }
    }
    LanguageTypeBean languagetypebean = null;
    // A fresh model on each call, so repeated rebuilds never append to old rows.
    settablemodel();
    for (int i = 0; i < languageList.size(); i++)
    {
      languagetypebean = languageList.get(i);
      Vector<String> content = new Vector();
      // If no entry matches, select_row keeps its previous value.
      if (this.select_language.equals(languagetypebean.getlanguage_type())) {
        this.select_row = i;
      }
      // Column 0 holds an empty string, and the renderer draws the icon there. The third column
      // gets no value, so the model leaves its cells empty.
      content.add("");
      content.add(languagetypebean.getMenuItem());
      this.defaultTableModel.addRow(content);
    }
    // Setting a new model recreates the table columns from its identifiers, so the renderer and
    // width settings below must be applied after it on every rebuild.
    this.boxTable.setModel(this.defaultTableModel);
    this.boxTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    this.boxTable.getColumnModel().getColumn(0).setCellRenderer(new MyTableCellRenderer());
    this.boxTable.getColumnModel().getColumn(0).setPreferredWidth(150);
    // Caps the marker column at 150 pixels so the name column gets the remaining width.
    this.boxTable.getColumnModel().getColumn(0).setMaxWidth(150);
    
    this.boxTable.setBackground(ChangeColor.getColor(this.cb.gettable_background_color_1()));
    this.boxTable.setForeground(ChangeColor.getColor(this.cb.gettable_foreground_color_1()));
    this.boxTable.setSelectionBackground(ChangeColor.getColor(this.cb.gettable_select_background_color()));
    this.boxTable.setSelectionForeground(ChangeColor.getColor(this.cb.gettable_select_foreground_color()));
    // Grid lines show only when the configured value is "true", ignoring case.
    if (this.cb.gettable_line_show().equalsIgnoreCase("true")) {
      this.boxTable.setShowGrid(true);
    } else {
      this.boxTable.setShowGrid(false);
    }
    this.boxTable.setGridColor(ChangeColor.getColor(this.cb.gettable_line_color()));
    
    this.boxTable.setDragEnabled(true);
    // The listener is added once; setModel keeps the same selection model.
    if (!this.selectionListenerAdded)
    {
      this.selectionListenerAdded = true;
      // Select is enabled exactly while some row is selected.
      this.boxTable.getSelectionModel().addListSelectionListener(new ListSelectionListener()
      {
        public void valueChanged(ListSelectionEvent e)
        {
          if (LanguageSetPanel.this.boxTable.getSelectedRow() > -1) {
            LanguageSetPanel.this.sel_button.setEnabled(true);
          } else {
            LanguageSetPanel.this.sel_button.setEnabled(false);
          }
        }
      });
    }
  }
  
  /**
   * Returns a new opaque label for each cell: the icon for column 0 of select_row and an empty
   * label for every other cell. The background comes from the configured selected or normal table
   * color.
   */
  class MyTableCellRenderer
    extends JLabel 
    implements TableCellRenderer
  {
    MyTableCellRenderer() {}
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      JLabel label = null;
      if ((row == LanguageSetPanel.this.select_row) && (column == 0))
      {
        label = new JLabel(new ImageIcon(LanguageSetPanel.this.imagepath));
        label.setOpaque(true);
      }
      else
      {
        label = new JLabel("");
        label.setOpaque(true);
      }
      if (isSelected) {
        label.setBackground(ChangeColor.getColor(LanguageSetPanel.this.cb.gettable_select_background_color()));
      } else {
        label.setBackground(ChangeColor.getColor(LanguageSetPanel.this.cb.gettable_background_color_1()));
      }
      return label;
    }
  }
  
  /**
   * Reads each child of SysConfig/languagestring in configure/data/SysCfg.xml, a path relative to
   * the working directory, and returns one bean per child in document order. If opening the file
   * throws, the exception is dropped and the query runs on the previous static instance, which is
   * null on the first call.
   */
  public static List<LanguageTypeBean> getLanguageString()
  {
    try
    {
      XMLTool.setImportExport(false);
      languageString = new XMLTool("configure/data/SysCfg.xml");
    }
    catch (Exception localException) {}
    Map<String, String> valueMap1 = null;
    
    String quertyNodePath2 = "SysConfig/languagestring/*";
    String[] attributeNames = { "language_type", "menuItem" };
    List<Map<String, String>> valueList = languageString.quertyNodePropertiesValueByPath(quertyNodePath2, attributeNames);
    List<LanguageTypeBean> languageStringlist = new ArrayList();
    LanguageTypeBean languagetypebean = null;
    for (int i = 0; i < valueList.size(); i++)
    {
      valueMap1 = valueList.get(i);
      // Every entry needs both the language_type and menuItem attributes, since toString is called
      // on each value.
      String language = valueMap1.get("language_type").toString();
      String name = valueMap1.get("menuItem").toString();
      languagetypebean = new LanguageTypeBean();
      languagetypebean.setlanguage_type(language);
      languagetypebean.setMenuItem(name);
      languageStringlist.add(languagetypebean);
    }
    return languageStringlist;
  }
  
  
  private LogATConfig log;
  private boolean DEBUG = false;
  /**
   * Starts false; the first setlanguagetable run sets it.
   */
  private boolean selectionListenerAdded = false;
  /**
   * Parent window for the language-change alert.
   */
  private AppFrame appFrame;
 
}
