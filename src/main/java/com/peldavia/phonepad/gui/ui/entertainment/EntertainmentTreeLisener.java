/*
 * Responds to selection changes in the entertainment tree. Each event rebuilds the image
 * directory, restyles the tree's cell renderer, then acts on the selected node's text.
 * "AircelPopkorn" swaps the AircelPanel into the right panel of the EntertainmentPanel given at
 * construction. "Music" opens a fixed web page through an external command when connected, warns
 * otherwise, and then re-expands the shared panel's tree. The last selection path is kept in a
 * static field.
 */
package com.peldavia.phonepad.gui.ui.entertainment;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.Cursor;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class EntertainmentTreeLisener
  implements TreeSelectionListener
{
  private EntertainmentPanel entertainmentPanel;
  String path;
  CustomizeBean cb;
  public AppFrame appFrame;
  
  /**
   * The panel is cast to EntertainmentPanel, so passing any other panel throws ClassCastException.
   */
  EntertainmentTreeLisener(JPanel panel)
  {
    AppFrame.getAppFrameInit();
    this.path = "";
    this.cb = CustomizeInit.getCustomizeBean();
    this.entertainmentPanel = ((EntertainmentPanel)panel);
  }
  
  public void valueChanged(TreeSelectionEvent e)
  {
    JTree tree = (JTree)e.getSource();
    XMLTool xmlTool = new XMLTool();
    // The path is rebuilt and normalized on every event, the same way AircelPanel does it.
    this.path = (xmlTool.getClassPath() + "/configure/images/");
    this.path = TextUtil.replaceStr1(this.path, "\\/", "/");
    this.path = TextUtil.replaceStr1(this.path, "\\", "/");
    // This is null when the selection is cleared, and the method then returns without changing
    // anything.
    DefaultMutableTreeNode node = (DefaultMutableTreeNode)tree.getLastSelectedPathComponent();
    if (node == null) {
      return;
    }
    tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    setSelectNodeValue(tree, node);
    // Assumes the tree still uses a DefaultTreeCellRenderer, which is the JTree default.
    DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer)tree.getCellRenderer();
    // When neither the mac skin nor the custom skin is active, these colors replace the selection
    // background set in setSelectNodeValue. So SmsConfigInfo.color is only kept under those two
    // skins.
    if ((!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) && (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")))
    {
      renderer.setBackgroundSelectionColor(ChangeColor.getColor(this.cb.getTree_ChooseBackground()));
      renderer.setBackgroundNonSelectionColor(ChangeColor.getColor(this.cb.getTree_noChooseBackground()));
      renderer.setTextSelectionColor(ChangeColor.getColor(this.cb.gettree_selected_txt_color()));
      renderer.setBorderSelectionColor(ChangeColor.getColor(this.cb.getTree_ChooseBackground()));
      renderer.setTextNonSelectionColor(ChangeColor.getColor(this.cb.gettree_noselected_txt_color()));
    }
    if (node != null)
    {
      String nodeName = node.toString();
      CustomizeInit.getLanguageBean();
      if (nodeName.equals("AircelPopkorn"))
      {
        // The old panel is removed before the new one is added, so setsRightPanel holds a single
        // content component.
        this.entertainmentPanel.setsRightPanel.remove(this.entertainmentPanel.currentPanel);
        this.entertainmentPanel.setsRightPanel.add(this.entertainmentPanel.aircelPanel);
        this.entertainmentPanel.currentPanel = this.entertainmentPanel.aircelPanel;
        this.entertainmentPanel.updateUI();
      }
      
      else if (nodeName.equals("Music"))
      {
       
    	  // Unlike AircelPanel, a missing opener here shows no dialog; the click does nothing.
    	  if(ConInfo.conFlag==ConStatus.CONNECTED){
    		  String[] cmd = new String[2];
      	Runtime rt = Runtime.getRuntime();
     
     String systemName = System.getProperty("os.name"); 
     
     if(systemName.equals("Linux")){
    	 cmd[0] = PublicConfig.SHELL_OPEN_USERMANUAL;
     }else if(systemName.equals("Mac OS X")){
    	 cmd[0] = "open";
     }
	   
	try 
	{
		cmd[1]="http://music.provider-portal.example/";			 
		if (cmd[0] != null) {
			rt.exec(cmd);
		}
	} 
	catch (IOException e2)
	{
		Tools.showMessageDialog( AppFrame.frame, CustomizeInit.getLanguageBean().gethelp_op_help_msg_open_online_fail_txt(),"Prompt", new ImageIcon( Tools.pictureLevelRetroflexion( path+"hint/Hint_Warning.png").getImage()), 1);
	}
    	  }
    else{
    	
    	 Tools.showMessageDialog( AppFrame.frame, "Please try after connecting to internet!","Prompt", new ImageIcon( Tools.pictureLevelRetroflexion( path+"hint/Hint_Warning.png").getImage()), 1);
    	
    }
        
        	 // Re-expands the tree of the instance from getEntertainmentPanel, which also selects
        	 // AircelPopkorn again. If that is the same tree, this listener runs again and shows
        	 // the AircelPanel.
        	 EntertainmentPanel.expandTree(EntertainmentPanel.getEntertainmentPanel().EntertainmentTree);
         
        this.entertainmentPanel.updateUI();
      }
      
    }
  }
  
  /**
   * Records the current selection path. For the AircelPopkorn node, it also sets the renderer
   * colors, using SmsConfigInfo.color as the selection background.
   */
  private void setSelectNodeValue(JTree tree, TreeNode node)
  {
    if (tree.getSelectionPath() != null)
    {
      treePath = tree.getSelectionPath();
      if (node.toString().equalsIgnoreCase("AircelPopkorn"))
      {
        DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer)tree.getCellRenderer();
        renderer.setBackgroundSelectionColor(SmsConfigInfo.color);
        
        renderer.setBackgroundNonSelectionColor(ChangeColor.getColor(this.cb.getTree_noChooseBackground()));
        renderer.setTextSelectionColor(ChangeColor.getColor(this.cb.gettree_selected_txt_color()));
        
        renderer.setTextNonSelectionColor(ChangeColor.getColor(this.cb.gettree_noselected_txt_color()));
      }
    }
  }
  
  /**
   * Static, so it holds the path recorded by whichever listener handled a selection last.
   */
  public static TreePath treePath = null;
}
