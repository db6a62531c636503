/*
 * Draws each USSD tree node with the default Swing cell look, then swaps in a custom icon. The
 * node's text is compared with three localized strings fetched from the language map on every
 * call. Each match picks its own icon pair, and any other node gets the fallback pair. Selection
 * chooses the highlighted icon of the pair, except the account node, which shows rootIcon when
 * selected.
 */
package com.peldavia.phonepad.gui.ui.ussd;

import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Picks the USSD tree node icon by node text and selection state.
 */
public class UssdTreeRenderer extends DefaultTreeCellRenderer{
	Icon localIcon;
	Icon balanceIcon;
	Icon rechargeIcon;
	Icon othersIcon;
	Icon balanceIcon_on;
	Icon rechargeIcon_on;
	Icon othersIcon_on;
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	private Icon rootIcon;
	
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
    public UssdTreeRenderer(Icon localIcon, Icon balanceIcon,
    		Icon rechargeIcon, Icon othersIcon, Icon rootIcon,
    		boolean isblack, boolean isYellow,
    		Icon balanceIcon_on,
    		Icon rechargeIcon_on, Icon othersIcon_on) {
    	super();
    	this.localIcon = localIcon;
    	this.balanceIcon = balanceIcon;
    	this.rechargeIcon = rechargeIcon;
    	this.othersIcon = othersIcon;
    	this.balanceIcon_on = balanceIcon_on;
    	this.rechargeIcon_on = rechargeIcon_on;
    	this.othersIcon_on = othersIcon_on;
    
    	this.rootIcon = rootIcon;
    }

   
    public Component getTreeCellRendererComponent(JTree tree,
	    Object value, boolean sel, boolean expanded,
	    boolean leaf, int rows, boolean hasFocus) {
	// The superclass call sets the text, colours and default icon first, so every setIcon below
	// overrides only the icon.
	super.getTreeCellRendererComponent(tree, value, sel,
					 expanded, leaf, rows,
					 hasFocus);
	// A key missing from the map returns null, and String.equals(null) is false, so that branch is
	// simply skipped.
	if (value.toString().equals(CustomizeInit.getLanguageMap().get("ussd_Account_wait"))) {
	    if(sel){
	    	setIcon(rootIcon);
	    } else {
	    	setIcon(localIcon);
	    }
	} else if (value.toString().equals(CustomizeInit.getLanguageMap().get("ussd_Balance_wait"))) {
	    if(sel){
	    	setIcon(balanceIcon_on);
	    } else {
	    	setIcon(balanceIcon);
	    }
	} else if (value.toString().equals(CustomizeInit.getLanguageMap().get("ussd_Recharge_wait"))) {
	    if(sel){
	    	setIcon(rechargeIcon_on);
	    } else {
	    	setIcon(rechargeIcon);
	    }
	} else {
		if(sel){
        	setIcon(othersIcon_on);
        } else {
        	setIcon(othersIcon);
        }
	}
	
	// The same renderer instance is returned and reused for every row.
	return this;
    }

}
