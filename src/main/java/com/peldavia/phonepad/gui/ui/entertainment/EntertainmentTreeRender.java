/*
 * Renders the nodes of a Swing tree with selected and unselected colours taken from the
 * customization bean, each converted through ChangeColor. The colours are set once in the
 * constructor. The per-row method lets the default renderer fill in the text, icon and state, then
 * returns the same label for every row.
 */
package com.peldavia.phonepad.gui.ui.entertainment;

import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.ChangeColor;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class EntertainmentTreeRender extends DefaultTreeCellRenderer {
	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	public  EntertainmentTreeRender() {
		super();
		// The border around a selected node reuses the selection background value, so the border
		// merges into the highlight.
		this.setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));//选中的背景的颜色
		this.setTextSelectionColor(ChangeColor.getColor(cb.gettree_selected_txt_color()));//设置选中的树节点上字体显示颜色
		this.setBackgroundNonSelectionColor(ChangeColor.getColor(cb.getTree_noChooseBackground()));//没有选中的颜色
		this.setTextNonSelectionColor(ChangeColor.getColor(cb.gettree_noselected_txt_color()));//没有选中的颜色
		this.setBorderSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));//设置选中的树节点边界颜色
		
	} 
	
	public Component getTreeCellRendererComponent(JTree tree,  
            Object value, boolean sel, boolean expanded, boolean leaf,  
            int row, boolean hasFocus) {  
        // The superclass sets this label's text, icon and foreground for the row from sel.
        // Returning this means one component is reconfigured and reused to paint every row.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,  
                row, hasFocus);  
        if (value.toString().equals("Music")) {
			int marker=0;
		}
        
        return this;  
	}

	
}
