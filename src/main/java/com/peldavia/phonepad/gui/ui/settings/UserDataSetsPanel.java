package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJRadioButton;
import com.peldavia.phonepad.gui.ui.smsui.SimCenterFieldDocumentListener;
import com.peldavia.phonepad.gui.ui.smsui.SimCenterFieldField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class UserDataSetsPanel extends RTLJPanel {
    
    public static UserDataSetsPanel  userInfoSetPanel;

    
    private JLabel userNameLabel;
    private JLabel userAgeLabel;
    private JLabel userMobileLabel;
    private JLabel userEmailLabel;
    private JLabel userGenderLabel;
    
    private UserDataField userNameText;
    private UserDataAgeFiled userAgeText;
    private UserDataEmailField userEmailText;
    private SimCenterFieldField userMobileText;
    
    private JRadioButton maleRadioButton;
    private JRadioButton femaleRadioButton;
    private String userGenderMF = null;
    private JButton okButton;
    
    private String   xmlfilepath = ParameterConfigServer.userdata_dir+ "data/userdata.xml";
    
    private boolean DEBUG = false;
    private LogATConfig  log;

    private JPanel SetUserinfoPanel;
  

    
    LanguageBean lb = CustomizeInit.getLanguageBean();
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    public AppFrame appFrame;
    
    
    public UserDataSetsPanel(AppFrame appFrame){
        this.log = Log.getATLog(LanguageSetPanel.class);           
        this.appFrame = appFrame;   

        initPanel();

    }

    public static UserDataSetsPanel getinstance(AppFrame appFrame){
        userInfoSetPanel = new UserDataSetsPanel(appFrame);
        return userInfoSetPanel;
    }
    
    
    private void setComponent(){
        
        userNameLabel = new RTLJLabel(lb.getsettings_userdata_username_txt());
        userNameLabel.setFont(Tools.setFont());
        userGenderLabel= new RTLJLabel(lb.getsettings_userdata_usergender_txt());
        userGenderLabel.setFont(Tools.setFont());
        userAgeLabel= new RTLJLabel(lb.getsettings_userdata_userage_txt());
        userAgeLabel.setFont(Tools.setFont());
        userEmailLabel = new RTLJLabel(lb.getsettings_userdata_useremail_txt());
        userEmailLabel.setFont(Tools.setFont());
        userMobileLabel = new RTLJLabel(lb.getsettings_userdata_usermobile_txt());
        userMobileLabel.setFont(Tools.setFont());
        
        userAgeText = new UserDataAgeFiled(3);
        userAgeText.getDocument().addDocumentListener(new UserDataAgeFiledDocumeListener(userAgeText));
        userMobileText = new SimCenterFieldField(40);
        userMobileText.getDocument().addDocumentListener(new SimCenterFieldDocumentListener(userMobileText));
        userEmailText = new UserDataEmailField(50);
        userEmailText.getDocument().addDocumentListener(new UserDataEmailFieldDocumeListener(userEmailText));
        userNameText = new UserDataField(50);
        userNameText.getDocument().addDocumentListener(new UserDataFieldDocumeListener(userNameText));
        
        userAgeLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        userNameLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        userMobileLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        userEmailLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getText_Foreground_Color()));
        
        

        this.okButton = new JButton(this.lb.gettxt_ok());
        this.okButton.setFont(Tools.setFont());
        GetButtonBackground.setButtonBackground(this.okButton);
        setButtonSize(this.okButton); 
        this.okButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent arg0)
          {
            SwingUtilities.invokeLater(new Runnable(){
                public void run(){
                      try{
                        savePanelConfig();
                        resetOkButtonValue();
                      }catch(Exception e){
                        log.info(e.toString());
                      }
                    }
                });
            }
        });
    }
    private void initPanel(){ 
     this.setComponent();
     this.panelValueInit();
     this.setLayout(new BorderLayout());
     this.setBorder(new EmptyBorder(0, 6, 0, 0));
     JPanel centerPanel = getContentPanel();
     centerPanel.setBorder(new EmptyBorder(0, 0, 0, 20));
     JPanel eastPanel = new RTLJPanel();
     JPanel westPanel = new RTLJPanel();
     JPanel okPanel = null;

     if(lb != null){
    
         if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style())) {
        okPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
      }

      else {
        okPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
      }

    }

    okPanel.add(this.okButton);

    this.add(centerPanel, "North");
    if ((System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) && (System.getProperty("os.version").indexOf("10.5") > -1)) {
      this.add(eastPanel, "West");
    }else {
       this.add(eastPanel, "Center");
    }
    this.add(okPanel, "South");
    
    centerPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    eastPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    okPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    westPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    
    this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

    updateUI();
  }
    private JPanel getContentPanel() {
    JPanel contentPanel = new RTLJPanel();
    contentPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    contentPanel.setLayout(new BorderLayout());
   
    JLabel  jl = new RTLJLabel();
    jl.setPreferredSize(new Dimension(20,10));
    contentPanel.add(jl, BorderLayout.NORTH);
    
    SetUserinfoPanel = new RTLJPanel(new GridBagLayout());
    SetUserinfoPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

    Insets dmlabelInsets = new Insets(2, 12, 2, 2);
    Insets dmInsets = new Insets(2, 12, 2, 2);
    SetUserinfoPanel.add(this.userNameLabel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmlabelInsets, 0, 0));
    SetUserinfoPanel.add(this.userGenderLabel, new GridBagConstraints(0, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmlabelInsets, 0, 0));
    SetUserinfoPanel.add(this.userAgeLabel, new GridBagConstraints(0, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmlabelInsets, 0, 0));
    SetUserinfoPanel.add(this.userMobileLabel, new GridBagConstraints(0, 3, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmlabelInsets, 0, 0));
    SetUserinfoPanel.add(this.userEmailLabel, new GridBagConstraints(0, 4, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmlabelInsets, 0, 0));

    SetUserinfoPanel.add(this.userNameText, new GridBagConstraints(1, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmInsets, 120, 4));
    
    JLabel     jlx = new RTLJLabel();
    jlx.setPreferredSize(new Dimension(40,20));
    SetUserinfoPanel.add(jlx, new GridBagConstraints(3, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmInsets, 0, 0));
    
    this.maleRadioButton = new RTLJRadioButton(this.lb.getdail_mode_male_txt());
    this.femaleRadioButton = new RTLJRadioButton(this.lb.getdail_mode_female_txt());

    ButtonGroup btnGroup = new ButtonGroup();
    btnGroup.add(this.maleRadioButton);
    btnGroup.add(this.femaleRadioButton);

    JPanel sexPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 3, 3));
    sexPanel.add(this.maleRadioButton);
    sexPanel.add(this.femaleRadioButton);
  
    
    SetUserinfoPanel.add(sexPanel, new GridBagConstraints(1, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmInsets, 120, 4));
    JLabel     jll= new RTLJLabel();
    jll.setPreferredSize(new Dimension(10,5));
    SetUserinfoPanel.add(jll, new GridBagConstraints(3, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmInsets, 0, 0));
    sexPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    

    SetUserinfoPanel.add(this.userAgeText, new GridBagConstraints(1, 2, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmInsets, 120, 4));
    
    JLabel     jl2= new RTLJLabel();
    jl2.setPreferredSize(new Dimension(40,20));
    SetUserinfoPanel.add(jl2, new GridBagConstraints(3, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmInsets, 0, 0));

    SetUserinfoPanel.add(this.userMobileText, new GridBagConstraints(1, 3, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmInsets, 120, 4));
    
    JLabel     jl3= new RTLJLabel();
    jl3.setPreferredSize(new Dimension(40,20));
    SetUserinfoPanel.add(jl3, new GridBagConstraints(3, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmInsets, 0, 0));

    SetUserinfoPanel.add(this.userEmailText, new GridBagConstraints(1, 4, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmInsets, 120, 4));
   
    
    JLabel     jl4= new RTLJLabel();
    jl4.setPreferredSize(new Dimension(40,20));
    SetUserinfoPanel.add(jl4, new GridBagConstraints(3, 1, 1, 1, 1.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, dmInsets, 0, 0));

    contentPanel.add(SetUserinfoPanel,BorderLayout.CENTER);

    return contentPanel;
  }
    
    public void panelValueInit() {   
        XMLTool userDataXml = null;
        String  UpPreferenceUserNameInfo = null;
        String  UpPreferenceUserAgeInfo = null;
        String  UpPreferenceUserGenderInfo = null;
      
        String  UpPreferenceUserMobileInfo = null;
        String  UpPreferenceUserEmailInfo = null;
        try{
            XMLTool.setImportExport(true);
            userDataXml = new XMLTool(ParameterConfigServer.userdata_dir+ "data/userdata.xml");
            UpPreferenceUserNameInfo=userDataXml.quertyNodeTextValueByPath("/userinfo/install_userdata_username_txt").get("install_userdata_username_txt").toString();
            UpPreferenceUserGenderInfo=userDataXml.quertyNodeTextValueByPath("/userinfo/install_userdata_usergender_txt").get("install_userdata_usergender_txt").toString();
            UpPreferenceUserAgeInfo=userDataXml.quertyNodeTextValueByPath("/userinfo/install_userdata_userage_txt").get("install_userdata_userage_txt").toString();
            UpPreferenceUserMobileInfo=userDataXml.quertyNodeTextValueByPath("/userinfo/install_userdata_usermobile_txt").get("install_userdata_usermobile_txt").toString();
            UpPreferenceUserEmailInfo=userDataXml.quertyNodeTextValueByPath("/userinfo/install_userdata_useremail_txt").get("install_userdata_useremail_txt").toString();

            userNameText.setText(UpPreferenceUserNameInfo);
            if(UpPreferenceUserGenderInfo.equals("male")){
                maleRadioButton.setSelected(true);
                femaleRadioButton.setSelected(false);
                userGenderMF = "male";
            }
            else{
                maleRadioButton.setSelected(false);
                femaleRadioButton.setSelected(true);
                userGenderMF = "female";
            }
          
            userAgeText.setText(UpPreferenceUserAgeInfo);
            userMobileText.setText(UpPreferenceUserMobileInfo);
            userEmailText.setText(UpPreferenceUserEmailInfo);
          
            okButton.setEnabled(true);
        }
        catch (Exception e) {
        }
    }
    private void resetOkButtonValue() {
      if(ConInfo.conFlag== ConStatus.CONNECTED){
          new Thread(new Runnable(){
              public void run(){
                  new UserdataUpload().UploadUserData(userNameText,userGenderMF,userAgeText,userMobileText,userEmailText);
              }
          }).start();
      }
      okButton.setEnabled(true);
  }

    public boolean checkTextCurrent(String ageString){
        if(ageString.length()==0){
            return true;
        }
        int ageNumber = Integer.parseInt(ageString);
        if(ageNumber<=100&&ageNumber>=1){    
            return true;
        }
        Tools.showMessageDialog(appFrame,this.lb.getsettings_op_options_userupload_success_set(), "", null,JOptionPane.INFORMATION_MESSAGE);
        return false;
    }
    public boolean checkTextCurrentEmail(String emailString){
      if(emailString.length()>0 && emailString.indexOf("@")<0){
          Tools.showMessageDialog(appFrame,this.lb.getphonebook_op_prompt_error_email_txt(), "", null,JOptionPane.INFORMATION_MESSAGE);
          return false;
      }
      
      return true;
  }
    public void savePanelConfig(){
        try {
            XMLTool.setImportExport(true);
             XMLTool userDataXml = new XMLTool(ParameterConfigServer.userdata_dir+ "data/userdata.xml");
              
              userDataXml.updateNodeTextValue("/userinfo/install_userdata_username_txt",userNameText.getText());
              String  usergender="";
              if(maleRadioButton.isSelected()){
                  usergender = "male";
              }else{
                  usergender = "female";
              }
              userGenderMF = usergender;
              userDataXml.updateNodeTextValue("/userinfo/install_userdata_usergender_txt", usergender);
              if(checkTextCurrent(userAgeText.getText())){
                  userDataXml.updateNodeTextValue("/userinfo/install_userdata_userage_txt",userAgeText.getText());
              }
              userDataXml.updateNodeTextValue("/userinfo/install_userdata_usermobile_txt",userMobileText.getText());
              if(checkTextCurrentEmail(userEmailText.getText())){
                  userDataXml.updateNodeTextValue("/userinfo/install_userdata_useremail_txt",userEmailText.getText());
              }
              okButton.setEnabled(true);
          }  catch (Exception e) {
          e.printStackTrace();
          Tools.showMessageDialog(appFrame, this.lb.getapp_operation_failed_txt(), "", null, JOptionPane.INFORMATION_MESSAGE);
          throw new RuntimeException(e);
      }     
    
    }
 
  

    private void setButtonSize(JButton button)
    {
      button.setPreferredSize(new Dimension(90, 25));
      button.setMaximumSize(new Dimension(90, 25));
      button.setMinimumSize(new Dimension(90, 25));
    }
}
