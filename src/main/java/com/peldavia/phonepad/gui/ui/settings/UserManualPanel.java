package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.RTLJPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.ImageIcon;

public class UserManualPanel extends RTLJPanel{

    public static UserManualPanel musermanualpanel;
    public AppFrame appFrame;
    RTLJPanel serviceManagePanel;
    private LanguageBean lb;
    private CustomizeBean cb;
    public String  path;

    public UserManualPanel(AppFrame appFrame){
        this.appFrame = appFrame;
        lb = CustomizeInit.getLanguageBean();
        cb = CustomizeInit.getCustomizeBean();
        path = XMLTool.getClassPath() + "/configure/images/";
        path = TextUtil.replaceStr1(path,"\\/","/");
        path = TextUtil.replaceStr1(path,"\\","/");
        initPanel();
    }

    public static UserManualPanel getinstance(AppFrame appFrame){
        musermanualpanel = new UserManualPanel(appFrame);
        return musermanualpanel;
    }

    private void initPanel(){
    	serviceManagePanel= new RTLJPanel();
    	serviceManagePanel.setLayout(new BorderLayout());
    	serviceManagePanel.setBackground(Color.RED);
    	serviceManagePanel.setPreferredSize(new Dimension(615,370));
        serviceManagePanel.setOpaque(false);
    	serviceManagePanel.setImageDisplayMode(cb.getImages_images_connect_panel_background_type());
    	serviceManagePanel.setBackgroundImage(new ImageIcon(path+"background/UserManual.png").getImage());
    	add(serviceManagePanel);
    }
}
