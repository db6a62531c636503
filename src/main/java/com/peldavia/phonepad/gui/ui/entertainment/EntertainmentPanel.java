/*
 * Builds the entertainment screen: a split pane with a two-entry navigation tree on one side and a
 * content panel on the other, with the sides swapped for right-to-left layouts. The tree's
 * selection listener swaps content by reading and writing the public fields setsRightPanel,
 * currentPanel and aircelPanel, so those fields are shared state. At the end of initPanel, the
 * tree is expanded and any child whose text contains "AircelPopkorn" is selected, which reaches
 * the listener registered earlier. getEntertainmentPanel lazily keeps one shared instance.
 */
package com.peldavia.phonepad.gui.ui.entertainment;

import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.HScrollBarUI;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.VScrollBarUI;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.rtl.RTLJSplitPane;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;
import com.peldavia.phonepad.gui.ui.telbookui.TelBookTreeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class EntertainmentPanel
  extends RTLJPanel
{
  protected CustomizeBean cb;
  /**
   * This field is static but is assigned on every construction, so all instances share the
   * language settings loaded most recently.
   */
  public static LanguageBean lb;
  public AppFrame appFrame;
  public JPanel setsSplitTreePanel;
  public JSplitPane setsSplitPane;
  /**
   * The panel currently shown in setsRightPanel. The listener removes it before adding its
   * replacement, so it must stay in step with what is actually shown.
   */
  public JPanel currentPanel;
  RTLJPanel imagePanel;
  public JScrollPane treeScrollPanel;
  public JPanel setsRightPanel;
  public JTree EntertainmentTree;
  public AircelPanel aircelPanel;
  private String preAlgin;
  public String path;
  JScrollBar bar3;
  
  /**
   * The first call builds the instance with the application frame; later calls return that same
   * instance.
   */
  public static EntertainmentPanel getEntertainmentPanel()
  {
    if (pEntertainmentPanel == null)
    {
      AppFrame appFrame = AppFrame.getAppFrameInit();
      pEntertainmentPanel = new EntertainmentPanel(appFrame);
    }
    return pEntertainmentPanel;
  }
  
  public EntertainmentPanel(AppFrame appFrame)
  {
    this.lb = CustomizeInit.getLanguageBean();
    this.cb = CustomizeInit.getCustomizeBean();
    // This call throws if the language bean is null, so when initPanel is called from this
    // constructor its lb null checks always pass.
    this.preAlgin = this.lb.getapplication_layout_style();
    this.appFrame = appFrame;
    this.EntertainmentTree = new JTree();
    // getinstance builds a new AircelPanel each time and also replaces AircelPanel.maircelpanel.
    this.aircelPanel = AircelPanel.getinstance(appFrame);
    
    // Runs last because initPanel uses the tree and aircelPanel created above.
    initPanel();
  }
  
  public void initPanel()
  {
    setName("AircelPopkorn");
    setOpaque(false);
    setBorder(new MatteBorder(0, 0, 0, 0, ChangeColor.getColor(this.cb.getPanel_border())));
    
    setLayout(new BorderLayout());
    this.setsSplitPane = new RTLJSplitPane();
    this.setsSplitTreePanel = new RTLJPanel();
    // The mac skin gets a plain gray line border; every other skin gets a rounded 1-pixel border
    // in the configured color.
    if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
      this.setsSplitTreePanel.setBorder(new LineBorder(ChangeColor.getColor(this.cb.getDefault_border()), 1, true));
    } else {
      this.setsSplitTreePanel.setBorder(BorderFactory.createLineBorder(Color.gray));
    }
    DefaultTreeModel dtm = createSetsTree();
    
    this.EntertainmentTree.setModel(dtm);
    
    this.EntertainmentTree.putClientProperty("JTree.lineStyle", "Angeled");
    
    this.EntertainmentTree.setOpaque(true);
    // The root is hidden, so only its two children show as rows.
    this.EntertainmentTree.setRootVisible(false);
    
    this.EntertainmentTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    this.EntertainmentTree.setDragEnabled(true);
    
    // The listener is registered before expandTree runs at the end, so the selection made there
    // reaches it.
    this.EntertainmentTree.addTreeSelectionListener(new EntertainmentTreeLisener(this));
    
    this.EntertainmentTree.setBackground(ChangeColor.getColor(this.cb.getTree_noChooseBackground()));
    
    this.EntertainmentTree.setRowHeight(20);
    
    this.EntertainmentTree.repaint();
    if (lb != null)
    {
      // Any style other than "LTR" (compared case-insensitively) is treated as right-to-left.
      if (!"LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
        this.EntertainmentTree.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
      } else {
        this.EntertainmentTree.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
      }
      this.EntertainmentTree.repaint();
    }
    this.setsSplitTreePanel.setLayout(new BorderLayout(1, 1));
    this.setsSplitTreePanel.setBackground(ChangeColor.getColor(this.cb.getTree_noChooseBackground()));
    this.setsSplitTreePanel.add(this.EntertainmentTree, "Center");
    
    this.treeScrollPanel = new RTLJScrollPane(this.setsSplitTreePanel);
    // The custom scrollbar UIs are installed only when the system is not Mac OS X and the custom
    // skin is not enabled.
    if ((!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) && (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")))
    {
      JScrollBar bar1 = this.treeScrollPanel.getHorizontalScrollBar();
      JScrollBar bar2 = this.treeScrollPanel.getVerticalScrollBar();
      bar1.setUI(new HScrollBarUI());
      bar2.setUI(new VScrollBarUI());
    }
    // Minimum width is 180; the height is the component's current height, which is read before any
    // layout has run.
    this.treeScrollPanel.setMinimumSize(new Dimension(180, this.treeScrollPanel.getHeight()));
    
    this.treeScrollPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
    
    this.setsRightPanel = new RTLJPanel();
    
    this.setsRightPanel.setBackground(ChangeColor.getColor(this.cb.getNetWorkPanel_1()));
    this.setsRightPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
    this.setsRightPanel.setLayout(new BorderLayout());
    
    // aircelPanel is recorded as current here but is not added to setsRightPanel yet. The
    // listener's first remove is therefore a no-op, and its add then shows the panel.
    this.currentPanel = this.aircelPanel;
    if (lb != null) {
      if (!"LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
      {
        // In right-to-left mode the content sits on the left and the tree on the right, with the
        // divider at 600 pixels; left-to-right uses 190. A resize weight of 0.1 gives the left
        // component 10% of any extra space.
        this.setsSplitPane.setDividerLocation(600);
        // The divider size is parsed from config text; a non-integer value throws
        // NumberFormatException.
        this.setsSplitPane.setDividerSize(Integer.parseInt(this.cb.getsplitpane_driver_size().toString().trim()));
        
        this.setsSplitPane.setResizeWeight(0.1D);
        
        this.setsSplitPane.setLeftComponent(this.setsRightPanel);
        this.setsSplitPane.setRightComponent(this.treeScrollPanel);
      }
      else
      {
        this.setsSplitPane.setDividerLocation(190);
        this.setsSplitPane.setDividerSize(Integer.parseInt(this.cb.getsplitpane_driver_size().toString().trim()));
        
        this.setsSplitPane.setResizeWeight(0.1D);
        
        this.setsSplitPane.setLeftComponent(this.treeScrollPanel);
        this.setsSplitPane.setRightComponent(this.setsRightPanel);
      }
    }
    this.setsSplitPane.setBorder(new EmptyBorder(0, 0, 0, 0));
    if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
    {
      this.setsSplitPane.setBackground(ChangeColor.getColor(this.cb.getNetWorkPanel_1()));
      this.appFrame.setSplitPaneDividerColor(this.setsSplitPane, ChangeColor.getColor(this.cb.getSplitPane_Background()));
    }
    add(this.setsSplitPane);
    
    setBackground(ChangeColor.getColor(this.cb.getNetWorkPanel_1()));
    
    // Expanding also selects the AircelPopkorn entry, which places the AircelPanel into
    // setsRightPanel.
    expandTree(this.EntertainmentTree);
  }
  
  /**
   * Selects the root's first child. It throws if the root has no children; this tree's root has
   * two.
   */
  public void setNodeSelect(JTree jTree)
  {
    TreeNode root = (TreeNode)jTree.getModel().getRoot();
    TreeNode node = root.getChildAt(0);
    jTree.setSelectionPath(new TreePath(new Object[] { root, node }));
  }
  
  public static void expandTree(JTree jTree)
  {
    TreeNode root = (TreeNode)jTree.getModel().getRoot();
    expandAll(jTree, new TreePath(root), true);
  }
  
  /**
   * true expands every path and false collapses them. On either path, any child whose text
   * contains "AircelPopkorn" is selected.
   */
  private static void expandAll(JTree tree, TreePath parent, boolean isSelect)
  {
    TreeNode node = (TreeNode)parent.getLastPathComponent();
    if (node.getChildCount() >= 0)
    {
      Enumeration e = node.children();
      while (e.hasMoreElements())
      {
        TreeNode n = (TreeNode)e.nextElement();
        TreePath path = parent.pathByAddingChild(n);
        // The path text includes the root text "AircelPopkorn", so for a child the node text
        // decides. For example, "[AircelPopkorn, Music]" passes the first test, but "Music" fails
        // the second.
        if ((path.toString().contains("AircelPopkorn")) && 
          (n.toString().contains("AircelPopkorn"))) {
          // Changing the selection notifies the tree's selection listeners.
          tree.setSelectionPath(path);
        }
        expandAll(tree, path, isSelect);
      }
    }
    // The parent is handled after its children.
    if (isSelect) {
      tree.expandPath(parent);
    } else {
      tree.collapsePath(parent);
    }
  }
  
  private DefaultTreeModel createSetsTree()
  {
    // This root text is part of every path's text, which is what the first test in expandAll
    // relies on.
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("AircelPopkorn", true);
    DefaultMutableTreeNode node1 = null;DefaultMutableTreeNode node2 = null;DefaultMutableTreeNode node3 = null;

      // AircelPopkorn is added first, so setNodeSelect picks it as child 0.
      root.add(new TelBookTreeNode("AircelPopkorn"));
      
      root.add(new TelBookTreeNode("Music"));
      
    return new DefaultTreeModel(root);
  }
  
  public void updatePanel()
  {
    // Only re-applies the look and feel through updateUI.
    updateUI();
  }
  
  public static EntertainmentPanel pEntertainmentPanel = null;
  LogConfig log;
  
}
