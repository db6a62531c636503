/*
 * Routes the main frame's toolbar commands to the matching AppFrame handler. For most panel
 * commands it ticks the matching radio menu item, then returns early if that panel's AppFrame flag
 * says the panel is already open. Every panel command except "connect" also returns early if the
 * device lock check fails. After the handler runs, non-custom skins repaint the other toolbar
 * buttons with a plain matte border built from the frame's button_b_p_tool strings, while custom
 * skins call setButtonSelected instead. The sms, phone and ussd branches then clear every AppFrame
 * panel flag except their own, and the early-return checks later read those flags.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.tree.DefaultMutableTreeNode;

class AppFrame_jButton_actionAdapter implements ActionListener{
  /**
   * Frame whose buttons, panel flags and handler methods every branch reads and drives.
   */
  private AppFrame adaptee;
  private JRadioButtonMenuItem radioMenuItem=null;
  /**
   * Border thickness strings read at construction, in createMatteBorder order: top, left, bottom,
   * right. Only the array reference is copied, so later element changes in the frame's array are
   * seen here, but later reassignment of the frame's field is not.
   */
  private String[] button_b_p_tool;
  
  /**
   * The frame's button_b_p_tool must already hold at least four integer strings, because this
   * constructor captures it once and every border branch indexes 0 to 3.
   */
  AppFrame_jButton_actionAdapter(AppFrame adaptee) {
    this.button_b_p_tool = adaptee.button_b_p_tool;    	
    this.adaptee = adaptee;
  }
  /**
   * Dispatches on the command string through a chain of equals checks, so a command matching no
   * branch does nothing and the event must carry a non-null command.
   */
  public void actionPerformed(ActionEvent e) {
    if(e.getActionCommand().equals("connect")){
    // Keeps the menu in step with the toolbar. A missing item, or one that is not a
    // JRadioButtonMenuItem, is skipped without error.
    JMenuItem menuItem = Tools.getMenuItem("operation_1");
    if (menuItem != null){
    	if(menuItem instanceof JRadioButtonMenuItem) {
    	radioMenuItem = (JRadioButtonMenuItem)menuItem;
    	radioMenuItem.setSelected(true);
    	}
    }
    // The menu tick above runs before this check, so clicking the already open panel still syncs
    // the menu but does not rebuild the panel.
    if(adaptee.conPanelFlag) {
    	return;
    }
      // After the connection panel is shown, the static SMS flag is cleared so other code sees
      // that the SMS view is no longer active.
      adaptee.connManage_actionPerformed();
      SmsConfigInfo.smsPanelFlag = false;
      // The skin type is compared case-insensitively. Any value other than "skin_custom_enable"
      // takes the border path.
      if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
    	  // Each entry is trimmed and parsed, so {" 0","0","1","0"} gives top 0, left 0, bottom 1,
    	  // right 0, which is a one-pixel line under the button. A non-numeric entry throws
    	  // NumberFormatException out of this listener. The clicked netButton itself is not reset
    	  // here.
    	  adaptee.statButton.setBorder(BorderFactory.createMatteBorder(
  				Integer.parseInt(button_b_p_tool[0].trim().toString()), Integer
  						.parseInt(button_b_p_tool[1].trim().toString()), Integer
  						.parseInt(button_b_p_tool[2].trim().toString()), Integer
  						.parseInt(button_b_p_tool[3].trim().toString()),
  				ChangeColor.getColor(adaptee.cb.getbutton_border_background_color())));
    	  adaptee.smsButton.setBorder(BorderFactory.createMatteBorder(Integer
    				.parseInt(button_b_p_tool[0].trim().toString()), Integer
    				.parseInt(button_b_p_tool[1].trim().toString()), Integer
    				.parseInt(button_b_p_tool[2].trim().toString()), Integer
    				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
    				.getColor(adaptee.cb.getbutton_border_background_color())));
  		  adaptee.phoneButton.setBorder(BorderFactory.createMatteBorder(Integer
    				.parseInt(button_b_p_tool[0].trim().toString()), Integer
    				.parseInt(button_b_p_tool[1].trim().toString()), Integer
    				.parseInt(button_b_p_tool[2].trim().toString()), Integer
    				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
    				.getColor(adaptee.cb.getbutton_border_background_color())));
  			adaptee.ussdButton.setBorder(BorderFactory.createMatteBorder(Integer
    				.parseInt(button_b_p_tool[0].trim().toString()), Integer
    				.parseInt(button_b_p_tool[1].trim().toString()), Integer
    				.parseInt(button_b_p_tool[2].trim().toString()), Integer
    				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
    				.getColor(adaptee.cb.getbutton_border_background_color())));
  			adaptee.callButton.setBorder(BorderFactory.createMatteBorder(Integer
    				.parseInt(button_b_p_tool[0].trim().toString()), Integer
    				.parseInt(button_b_p_tool[1].trim().toString()), Integer
    				.parseInt(button_b_p_tool[2].trim().toString()), Integer
    				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
    				.getColor(adaptee.cb.getbutton_border_background_color())));
	}else {
  		// With a custom skin, highlighting the clicked button is left to the frame.
  		adaptee.setButtonSelected(adaptee.netButton);
   }
    }else if(e.getActionCommand().equals("flow")){
    JMenuItem menuItem = Tools.getMenuItem("operation_2");
    if (menuItem != null){
    	if(menuItem instanceof JRadioButtonMenuItem) {
    	radioMenuItem = (JRadioButtonMenuItem)menuItem;
    	radioMenuItem.setSelected(true);
    	}
    }
    if(adaptee.statPanelFlag){
    	return;
    }
      // The lock check comes after the open-panel check, so an already open panel returns without
      // querying the device.
      if(!AppFrame.getInstance().check_deviceLockStatus()){
   	   return;
   	 }     
    	  adaptee.flowmeterManage_actionPerformed();
    	  SmsConfigInfo.smsPanelFlag = false;
    	  if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
    		  // Resets every toolbar button except statButton, which is the one just activated.
    		  adaptee.netButton.setBorder(BorderFactory.createMatteBorder(Integer
        				.parseInt(button_b_p_tool[0].trim().toString()), Integer
        				.parseInt(button_b_p_tool[1].trim().toString()), Integer
        				.parseInt(button_b_p_tool[2].trim().toString()), Integer
        				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
        				.getColor(adaptee.cb.getbutton_border_background_color())));
    		  adaptee.smsButton.setBorder(BorderFactory.createMatteBorder(Integer
        				.parseInt(button_b_p_tool[0].trim().toString()), Integer
        				.parseInt(button_b_p_tool[1].trim().toString()), Integer
        				.parseInt(button_b_p_tool[2].trim().toString()), Integer
        				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
        				.getColor(adaptee.cb.getbutton_border_background_color())));
      		adaptee.phoneButton.setBorder(BorderFactory.createMatteBorder(Integer
        				.parseInt(button_b_p_tool[0].trim().toString()), Integer
        				.parseInt(button_b_p_tool[1].trim().toString()), Integer
        				.parseInt(button_b_p_tool[2].trim().toString()), Integer
        				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
        				.getColor(adaptee.cb.getbutton_border_background_color())));
      			   adaptee.ussdButton.setBorder(BorderFactory.createMatteBorder(Integer
        				.parseInt(button_b_p_tool[0].trim().toString()), Integer
        				.parseInt(button_b_p_tool[1].trim().toString()), Integer
        				.parseInt(button_b_p_tool[2].trim().toString()), Integer
        				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
        				.getColor(adaptee.cb.getbutton_border_background_color())));
      			   adaptee.callButton.setBorder(BorderFactory.createMatteBorder(Integer
        				.parseInt(button_b_p_tool[0].trim().toString()), Integer
        				.parseInt(button_b_p_tool[1].trim().toString()), Integer
        				.parseInt(button_b_p_tool[2].trim().toString()), Integer
        				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
        				.getColor(adaptee.cb.getbutton_border_background_color())));
    	  }else {
    		  // In a custom skin the frame marks statButton as selected instead.
    		  adaptee.setButtonSelected(adaptee.statButton);
      }
    }else if(e.getActionCommand().equals("sms")){  
    JMenuItem menuItem = Tools.getMenuItem("operation_3");
    if (menuItem != null){
    	if(menuItem instanceof JRadioButtonMenuItem){ 
    	radioMenuItem = (JRadioButtonMenuItem)menuItem;
    	radioMenuItem.setSelected(true);
    	}
    }
    if(adaptee.smsPanelFlag){
    	return;
    }
    if(!AppFrame.getInstance().check_deviceLockStatus()){
         return;
 	  } 
    // Unlike the other branches, this one sets the static SMS flag to true and hands highlighting
    // to clickSmsButton instead of painting borders.
    adaptee.smsManage_actionPerformed();
    SmsConfigInfo.smsPanelFlag = true;
    this.adaptee.clickSmsButton();

	// Re-applies the look and feel to the SMS panel after the frame has switched to it.
	this.adaptee.smsPanel.updateUI();
	
	// 刷新表格
	Tools.flashSmsTableContent();

	// 刷新左边树节点的名字
	SmsConfigInfo.treeNodeName = ((DefaultMutableTreeNode) this.adaptee.smsPanel.smsTree
	        .getLastSelectedPathComponent()).toString();
    // Leaves only smsPanelFlag true, which is what the early-return checks in each branch test on
    // the next click.
    adaptee.conPanelFlag = false;
    adaptee.statPanelFlag = false;
    adaptee.smsPanelFlag = true;
    adaptee.phoPanelFlag = false;
    adaptee.callPanelFlag = false;
    adaptee.calllogPanelFlag = false;
    adaptee.ussdPanelFlag = false;
    adaptee.setPanelFlag = false;
    }else if(e.getActionCommand().equals("phone")){
    JMenuItem menuItem = Tools.getMenuItem("operation_4");
    if (menuItem != null){
    	if(menuItem instanceof JRadioButtonMenuItem){ 
    	radioMenuItem = (JRadioButtonMenuItem)menuItem;
    	radioMenuItem.setSelected(true);
    	}
    }
    if(adaptee.phoPanelFlag){
    	return;
    }
    if(!AppFrame.getInstance().check_deviceLockStatus()){
         return;
 	  } 
    adaptee.phoneManage_actionPerformed();
     SmsConfigInfo.smsPanelFlag = false;
     if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
 		  // Resets every toolbar button except phoneButton.
 		  adaptee.smsButton.setBorder(BorderFactory.createMatteBorder(Integer
 				.parseInt(button_b_p_tool[0].trim().toString()), Integer
 				.parseInt(button_b_p_tool[1].trim().toString()), Integer
 				.parseInt(button_b_p_tool[2].trim().toString()), Integer
 				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
 				.getColor(adaptee.cb.getbutton_border_background_color())));
 		  adaptee.netButton.setBorder(BorderFactory.createMatteBorder(Integer
 				.parseInt(button_b_p_tool[0].trim().toString()), Integer
 				.parseInt(button_b_p_tool[1].trim().toString()), Integer
 				.parseInt(button_b_p_tool[2].trim().toString()), Integer
 				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
 				.getColor(adaptee.cb.getbutton_border_background_color())));
 			adaptee.statButton.setBorder(BorderFactory.createMatteBorder(Integer
 				.parseInt(button_b_p_tool[0].trim().toString()), Integer
 				.parseInt(button_b_p_tool[1].trim().toString()), Integer
 				.parseInt(button_b_p_tool[2].trim().toString()), Integer
 				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
 				.getColor(adaptee.cb.getbutton_border_background_color())));
 			adaptee.ussdButton.setBorder(BorderFactory.createMatteBorder(Integer
 				.parseInt(button_b_p_tool[0].trim().toString()), Integer
 				.parseInt(button_b_p_tool[1].trim().toString()), Integer
 				.parseInt(button_b_p_tool[2].trim().toString()), Integer
 				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
 				.getColor(adaptee.cb.getbutton_border_background_color())));
 			adaptee.callButton.setBorder(BorderFactory.createMatteBorder(Integer
 				.parseInt(button_b_p_tool[0].trim().toString()), Integer
 				.parseInt(button_b_p_tool[1].trim().toString()), Integer
 				.parseInt(button_b_p_tool[2].trim().toString()), Integer
 				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
 				.getColor(adaptee.cb.getbutton_border_background_color())));
 	  }else {
 		 // In a custom skin the frame highlights phoneButton instead.
 		 adaptee.setButtonSelected(adaptee.phoneButton);
   }
     // Leaves only phoPanelFlag true, so a second phone click returns at the check above.
     adaptee.conPanelFlag = false;
     adaptee.statPanelFlag = false;
     adaptee.smsPanelFlag = false;
     adaptee.phoPanelFlag = true;
     adaptee.callPanelFlag = false;
     adaptee.calllogPanelFlag = false;
     adaptee.ussdPanelFlag = false;
     adaptee.setPanelFlag = false;    
     
    }else if(e.getActionCommand().equals("call")){
    // This branch does not touch the menu, borders or panel flags here; any bookkeeping happens
    // inside the called frame methods.
    if(adaptee.callPanelFlag){
    	return;
    }
    if(!AppFrame.getInstance().check_deviceLockStatus()){
         return;
 	  }     
    // Both calls share one try, so an exception from callManage_actionPerformed skips
    // clickCallButton and is printed instead of reaching the event thread.
    try {
		adaptee.callManage_actionPerformed();
	    this.adaptee.clickCallButton();
	} catch (Exception e1) {
		e1.printStackTrace();
	} 
    }else if(e.getActionCommand().equals("ussd")){
    JMenuItem menuItem = Tools.getMenuItem("Ussd");
    if (menuItem != null){
    	if(menuItem instanceof JRadioButtonMenuItem){ 
    	radioMenuItem = (JRadioButtonMenuItem)menuItem;
    	radioMenuItem.setSelected(true);
    	}
    }
    if(adaptee.ussdPanelFlag){
    	return;
    }
    if(!AppFrame.getInstance().check_deviceLockStatus()){
         return;
 	  }     
    // The handler runs outside the try, but border painting and the flag reset run inside it. A
    // parse failure in button_b_p_tool is printed and leaves every panel flag unchanged.
    adaptee.ussdManage_actionPerformed();
    try {
    	if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
 		   // Resets every toolbar button except ussdButton.
 		   adaptee.smsButton.setBorder(BorderFactory.createMatteBorder(Integer
 				.parseInt(button_b_p_tool[0].trim().toString()), Integer
 				.parseInt(button_b_p_tool[1].trim().toString()), Integer
 				.parseInt(button_b_p_tool[2].trim().toString()), Integer
 				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
 				.getColor(adaptee.cb.getbutton_border_background_color())));
   		  adaptee.netButton.setBorder(BorderFactory.createMatteBorder(Integer
 				.parseInt(button_b_p_tool[0].trim().toString()), Integer
 				.parseInt(button_b_p_tool[1].trim().toString()), Integer
 				.parseInt(button_b_p_tool[2].trim().toString()), Integer
 				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
 				.getColor(adaptee.cb.getbutton_border_background_color())));
   			adaptee.statButton.setBorder(BorderFactory.createMatteBorder(Integer
 				.parseInt(button_b_p_tool[0].trim().toString()), Integer
 				.parseInt(button_b_p_tool[1].trim().toString()), Integer
 				.parseInt(button_b_p_tool[2].trim().toString()), Integer
 				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
 				.getColor(adaptee.cb.getbutton_border_background_color())));
   			adaptee.phoneButton.setBorder(BorderFactory.createMatteBorder(Integer
 				.parseInt(button_b_p_tool[0].trim().toString()), Integer
 				.parseInt(button_b_p_tool[1].trim().toString()), Integer
 				.parseInt(button_b_p_tool[2].trim().toString()), Integer
 				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
 				.getColor(adaptee.cb.getbutton_border_background_color())));
   			adaptee.callButton.setBorder(BorderFactory.createMatteBorder(Integer
 				.parseInt(button_b_p_tool[0].trim().toString()), Integer
 				.parseInt(button_b_p_tool[1].trim().toString()), Integer
 				.parseInt(button_b_p_tool[2].trim().toString()), Integer
 				.parseInt(button_b_p_tool[3].trim().toString()), ChangeColor
 				.getColor(adaptee.cb.getbutton_border_background_color())));
   	  }else{
   			adaptee.setButtonSelected(adaptee.ussdButton);
   	  }
       // The flags are set only after the borders succeed, so ussdPanelFlag becomes true only when
       // this whole block completes.
       adaptee.conPanelFlag = false;
       adaptee.statPanelFlag = false;
       adaptee.setPanelFlag = false;
       adaptee.smsPanelFlag = false;
       adaptee.phoPanelFlag = false;
       adaptee.callPanelFlag = false;
       adaptee.calllogPanelFlag = false;
       adaptee.ussdPanelFlag = true;
      } catch (Exception e1) {
      		e1.printStackTrace();
      	}
    }else if(e.getActionCommand().equals("homepage")){
       // Home page runs with no menu sync, no panel-flag check and no device lock check.
       adaptee.homePage_actionPerformed();
    }else if(e.getActionCommand().equals("settings")){
        // Settings, stk, service and Entertainment each require the device lock check to pass
        // before their handler runs.
        if(!AppFrame.getInstance().check_deviceLockStatus()){
            return;
    	  }     
      adaptee.settings_actionPerformed();        	
    }else if(e.getActionCommand().equals("stk")){
    	if(!AppFrame.getInstance().check_deviceLockStatus()){
            return;
    	  }     
      adaptee.stk_actionPerformed();    	
    }else if(e.getActionCommand().equals("service")){ 

    	if(!AppFrame.getInstance().check_deviceLockStatus()){
            return;
    	  }
      adaptee.service_actionPerformed();
    }else if(e.getActionCommand().equals("Entertainment")){

    	if(!AppFrame.getInstance().check_deviceLockStatus()){
            return;
    	  } 
      adaptee.Entertainment_actionPerformed();
      }else if(e.getActionCommand().equals(">>")){

    	  // Shows the popup at x 0 and y equal to the button's height, so it opens directly below
    	  // the clicked control. The source must be a JButton or the cast throws
    	  // ClassCastException.
    	  AppFrame.getAppFrameInit().toolPanelPopupMenu.show((Component)e.getSource(), 0, ((JButton)e.getSource()).getHeight());

      }else if(e.getActionCommand().equals("limits")){
    	  // Limits runs its handler directly, with no device lock check.
    	  adaptee.limits_actionPerformed();  
      }
  }

}
