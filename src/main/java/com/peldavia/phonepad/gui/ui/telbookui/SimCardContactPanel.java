/*
 * Builds the add-or-edit contact form shown in a SimCardContactDialog and writes the result to
 * either the SIM or the local (PC) phone book. A non-empty id loads that SIM contact into the
 * fields; an empty id means a new contact. Key listeners on the name and mobile fields keep OK
 * enabled only while either field holds non-blank text. OK reads the storage combo and the node
 * selected in the phone book tree, checks for bad input and duplicates, then passes a field map to
 * updateSimxml or updatePcxml. Those methods save the contact, refresh the phone book panel's tree
 * and contact list, and close the dialog.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.smsfactory.SmsObjectFactory;
import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.SaveTelToDeviceXML;
import com.peldavia.phonepad.business.telephoneBook.commserver.SaveTelToLocalXML;
import com.peldavia.phonepad.business.telephoneBook.commserver.SaveTelToSimXML;
import com.peldavia.phonepad.business.telephoneBook.commserver.TelHomeCode;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageDevice;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.SmsCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJComboBox;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

/**
 * One instance is built per dialog. It keeps the form fields and the save logic together and
 * reaches the shared PhoneBookPanel through the frame.
 */
public class SimCardContactPanel extends RTLJPanel {
  private CustomizeBean cb= CustomizeInit.getCustomizeBean();
  
  /**
   * The owning dialog. Cancel disposes it, and so does the end of each save method that completes
   * without returning early.
   */
  private SimCardContactDialog dialog;

  private JButton cancel; 


  /**
   * This initializer runs per instance and can call lb because lb is static and is already set by
   * then.
   */
  private JLabel nameLabel =new RTLJLabel(lb.getsms_op_name_txt());

  /**
   * Created in getCenterPanel, so it is null until that method runs. setOkButtonEnable and the OK
   * handler both read it.
   */
  private TelSimCardNameText nameText = null;
  private JLabel mobileLabel =new RTLJLabel(lb.getphonebook_op_mobile_number_txt());
  private TelNumJTextField mobileText = null;
  private JLabel emaileLabel =new RTLJLabel(lb.getphonebook_op_mail_box_txt());
  private TelNameJTextField emaileText = null;
  private JLabel officeLabel =new RTLJLabel(lb.getphonebook_op_office_number_txt());
  private TelNumJTextField officeText = null;
  private JLabel connlabel;
  
  private JLabel grouplabel;
  
  private JComboBox connComboBox;

  private JComboBox groupComboBox;

  private JButton okButton;

  /**
   * Static so it is set before instance field initializers such as nameLabel use it for label
   * text.
   */
  static LanguageBean lb= CustomizeInit.getLanguageBean();

  /** 日记 */ 
  private static LogConfig log =Log.getLog(SimCardContactPanel.class);

  /** 发送短信service */


  SmsCommService smsCommService =  SmsCommService.getInstance();

  String text1 = "";
  
  /**
   * Empty means a new contact. Otherwise this is the id of the contact to load and edit. It is
   * passed to TeleManageSim.queryContact and stored as index or id in the saved map.
   */
  String id = "";

  /**
   * 框架类
   */

  private AppFrame frame = null;
  /**
   * Taken from frame.phoneBookPanel. After a successful save, the save methods disable its contact
   * buttons and refresh its tree and contact list.
   */
  PhoneBookPanel phoneBookPanel;

  
  /*******************************
   * 
   * SIM卡好友管理类
   */
  TeleManageSim teleManageSim= new TeleManageSim();
  /**
   * Refreshes the contact list after a device save in updateDevicexml, as teleManageSim does after
   * SIM saves.
   */
  TeleManageDevice teleManageDevice= new TeleManageDevice();
  
  TeleManageLocal teleManageLocal;

  /**
   * The dialog argument must be a SimCardContactDialog, or the cast throws ClassCastException. The
   * frame must be non-null because its phoneBookPanel is read here.
   */
  public SimCardContactPanel(JDialog dialog, AppFrame frame,String id) {

    this.dialog = (SimCardContactDialog) dialog;
    this.frame = frame;
    this.id = id;
    this.phoneBookPanel= this.frame.phoneBookPanel;
    this.teleManageLocal =null;
    this.teleManageLocal= new TeleManageLocal();
    initPanel();
  }
  
  /**
   * Leaves dialog, frame and phoneBookPanel null and id empty. getCenterPanel then queries with an
   * empty id, and only the other constructor sets what the OK and cancel handlers use.
   */
  public SimCardContactPanel(){
    initPanel();
  }

  private void initPanel() {
    this.setLayout(new BorderLayout());
    this.setBorder(new EmptyBorder(3,12,0,12));
    this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
    try{
      // Any exception from loading the contact, parsing the number limit or reading the group file
      // is logged here. The form then shows without its centre part, but the button row below is
      // still added.
      this.add(getCenterPanel(),BorderLayout.CENTER);
    }catch(Exception e){
      log.info(e.toString());
    }
    
    this.add(getSouthPanel(), BorderLayout.SOUTH);
    
    /***********************************
    * 设置组件标签字体
    */
    nameLabel.setFont(Tools.setFont());
    mobileLabel.setFont(Tools.setFont());
    emaileLabel.setFont(Tools.setFont());
    officeLabel.setFont(Tools.setFont());
    nameLabel.setForeground(ChangeColor
        .getColor(CustomizeInit.getCustomizeBean()
            .getdialog_text_foreground_color()));
    mobileLabel.setForeground(ChangeColor
        .getColor(CustomizeInit.getCustomizeBean()
            .getdialog_text_foreground_color()));
    emaileLabel.setForeground(ChangeColor
        .getColor(CustomizeInit.getCustomizeBean()
            .getdialog_text_foreground_color()));
    officeLabel.setForeground(ChangeColor
        .getColor(CustomizeInit.getCustomizeBean()
            .getdialog_text_foreground_color()));
    // cancel and okButton are created by getSouthPanel above, so these font and size calls must
    // stay after that call or they throw NullPointerException.
    cancel.setFont(Tools.setFont());
    
    this.okButton.setFont(Tools.setFont());

  	// Gives OK the same preferred size as cancel so the two buttons show at equal size.
  	this.okButton.setPreferredSize(cancel.getPreferredSize());
  }


  /**
   * Loads the contact for id, builds the text fields and both combos, and lays labels and fields
   * out in two side-by-side columns.
   */
  private JPanel getCenterPanel() throws Exception{

    
    String name = "";
    String mobile = "";
    String email = "";
    String office = "";
    String locType = "";
    // Each map holds name, mobileTel and optional officeTel and locType. When several maps come
    // back, the last one fills the fields; a null list leaves every field empty.
    List list= TeleManageSim.queryContact(id);
    if(list!=null){
    	for(int i=0;i<list.size();i++){
    		HashMap map = (HashMap)list.get(i);
    		name=(String)map.get("name");
    		mobile=(String)map.get("mobileTel");
    		// A missing officeTel or locType keeps the empty-string default instead of becoming
    		// null.
    		if(map.get("officeTel")!=null){
    		office=(String)map.get("officeTel");}
    		if(map.get("locType")!=null){
    		locType=(String)map.get("locType");}
    	}
    }
    nameText = new TelSimCardNameText();
    TelHomeCode th = new TelHomeCode();
    // getStrigLength gives how many characters of the name fit the SIM name limit, and any
    // characters beyond that count are cut off before the name is shown.
    int strigLength = th.getStrigLength(name, PublicConfig.simNameMaxLength);
    if((name.length()>strigLength)){
  	  name =  name.substring(0,strigLength);
    }
    nameText.setText(name);
    nameText.setMinimumSize(new Dimension(200, 18));
    nameText.setBorder(BorderFactory.createLoweredBevelBorder());
    // The key listener only refreshes the OK button state; the document listener is attached
    // separately to the same field.
    nameText.getDocument().addDocumentListener(new TelSimCardNameTextListener(nameText));
    nameText.addKeyListener(new KeyListener(){
      @Override
      public void keyPressed(KeyEvent e) {
          }
      
      @Override
      public void keyReleased(KeyEvent e) {
          name_KeyListener(e);
      }
      
      @Override
      public void keyTyped(KeyEvent e) {
          }

    });
    // The SIM number limit is stored as a string. A non-numeric value throws NumberFormatException
    // here, which initPanel catches and logs.
    int maxTelLength = Integer.parseInt(PublicConfig.simTelMaxLength);

    mobileText = new TelNumJTextField(maxTelLength);
    // With a limit of 20, for example, a stored 24-digit number shows only its first 20 digits.
    if((mobile.length()>maxTelLength)){
    	mobile=mobile.substring(0,maxTelLength);
    }//对电话号码进行的最大程度上的限值
    mobileText.setText(mobile);
    mobileText.setMinimumSize(new Dimension(200, 18));
    mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
    mobileText.getDocument().addDocumentListener(new TelNumJTextFieldListener(mobileText));
    mobileText.addKeyListener(new KeyListener(){
      @Override
      public void keyPressed(KeyEvent e) {
          }
      
      @Override
      public void keyReleased(KeyEvent e) {
          mobile_KeyListener(e);
      }
      
      @Override
      public void keyTyped(KeyEvent e) {
          // keyTyped can run before the typed character reaches the document, so keyReleased
          // repeats the check once the text has changed.
          mobile_KeyListener(e);
      }

    });
    // Email is never prefilled and the field is read-only. The mailbox value read on OK is
    // therefore the empty string, which passes the '@' check.
    emaileText = new TelNameJTextField(64);
    emaileText.setVisible(true);
    emaileLabel.setVisible(true);
    emaileText.setText(email);
    emaileText.setMinimumSize(new Dimension(200, 18));
    emaileText.setBorder(BorderFactory.createLoweredBevelBorder());
    emaileText.getDocument().addDocumentListener(new TelNameJTextFieldListener(emaileText));
    emaileText.setEditable(false);
    /********************************* 
    * 初始化存储方式Combo 
    */

    connComboBox = null;
    connlabel =new RTLJLabel(lb.getphonebook_op_storage_location_txt());

    connlabel.setPreferredSize(new Dimension(150,20));
    connlabel.setFont(Tools.setFont());

    /*******************************
    * 初始化存储方式Combo 
    */
    if (this.connComboBox == null) {
      this.connComboBox = new RTLJComboBox();
      this.connComboBox.setFont(new Font(null, Font.PLAIN, 12));
    }
    // On the mac skin, a null background makes the combo inherit its parent's background.
    if(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")){
      connComboBox.setBackground(null);
    }
    // SIM is added first, so it is the default choice. okButton_actionPerformed compares the
    // selected text with the SIM label and treats any other choice as local storage.
    this.connComboBox.addItem(lb.getsms_op_u_sim_txt());//SIM卡

    this.connComboBox.addItem(lb.getsms_op_pc_txt());//电话本

    // Each selection re-applies orientation from the language's layout style: LTR gives
    // left-to-right, and any other value gives right-to-left.
    this.connComboBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if(lb!=null){
            if(("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))){
              connComboBox.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }else{
              connComboBox.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
          }
      }
    }
    );
      

    /*************************************
    * 通讯录好友分组combo
    */
    groupComboBox = null;
    grouplabel =new RTLJLabel(lb.getsms_op_group_txt());

    grouplabel.setPreferredSize(new Dimension(150,20));
    grouplabel.setFont(Tools.setFont());

    if (this.groupComboBox == null) {
      this.groupComboBox = new RTLJComboBox();
      this.groupComboBox.setFont(new Font(null, Font.PLAIN, 12));
    }
    if(SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")){
      this.groupComboBox.setBackground(null);
    }
    // The group combo is always left-to-right, whatever the language layout style.
    this.groupComboBox.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
    /***************************************
    * 手机分组combo 
    */
    int allnum= 0;

    // Ungrouped is added first, so it is the default selection. okButton_actionPerformed stores it
    // as an empty group.
    groupComboBox.addItem(lb.getsms_op_ungrouped_txt());

    String filepath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";

    XMLTool.setImportExport(true);
    XMLTool theXmlTool = null;
    XMLTool xmlTool_sf = null;

    try {
      // Opens the local book with root localPhoneBook and a localMaxId attribute of 1. If this
      // throws, theXmlTool stays null and the query below fails as well; its catch logs that,
      // leaving only the ungrouped item.
      theXmlTool = new XMLTool(filepath, "localPhoneBook", new String[] { "localMaxId" }, new String[] { "1" });
    } catch (Exception e) {
      e.printStackTrace();
      log.info(e.getMessage());
    }

    String[] queryNames=new String[]{"name"};
    List list1;
    try {
      // Reads the name attribute of each group node under localPhoneBook. Each non-null map adds
      // one item in file order, so duplicate names appear twice.
      list1 = theXmlTool.quertyNodePropertiesValueByPath("localPhoneBook/group", queryNames);
      if(list1!=null){
        for(int i=0;i<list1.size() ;i++){
          String groupName = "";
          HashMap map =(HashMap)list1.get(i);
          if(map!=null){
            groupName =(String)map.get("name");
            groupComboBox.addItem(groupName);
          }
        }
      }
    } catch (Exception e) {
      log.info(e.getMessage());
      e.printStackTrace();
    }

    // Disabled, so the selection stays on ungrouped and local saves from this form get an empty
    // group.
    this.groupComboBox.setEnabled(false);
    
    /***********************************
    * 标签Panel
    */

    JPanel thePanel = new RTLJPanel(new GridBagLayout());
    thePanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
    // panel1 holds the labels and panel2 the fields. Matching gridy values 0 to 4 keep each label
    // on the same row as its field.
    JPanel panel1 = new RTLJPanel(new GridBagLayout());
    panel1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
    JPanel panel2 = new RTLJPanel(new GridBagLayout());
    panel2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialogBackground()));
    
    panel1.add(nameLabel, new GridBagConstraints(0, 0, 1,1, 12, 6,GridBagConstraints.CENTER,GridBagConstraints.BOTH, new Insets(2,2,2,2),0,0));
    panel2.add(nameText, new GridBagConstraints(1, 0, 6,1,12,6, GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(2,2,2,12),0,0));
    panel1.add(mobileLabel, new GridBagConstraints(0, 1, 1,1, 12,6,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2,2, 2), 0, 0));
    panel2.add(mobileText,  new GridBagConstraints(1, 1, 6,1,12,6,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2,2, 12), 0, 0));
    panel1.add(emaileLabel, new GridBagConstraints(0, 2, 1,1, 12,6,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 2), 0, 0));
    panel2.add(emaileText,  new GridBagConstraints(1, 2, 6,1, 12,6,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2,2, 2, 12), 0,0));
    panel1.add(connlabel, new GridBagConstraints(0, 3, 1,1, 12,6,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 2), 0, 0));
    panel2.add(connComboBox,  new GridBagConstraints(1, 3, 6,1, 12,6,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2,2, 2, 12), 0,0));
    panel1.add(grouplabel, new GridBagConstraints(0, 4, 1,1, 12,6,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2, 2, 2, 2), 0, 0));
    panel2.add(groupComboBox,  new GridBagConstraints(1, 4, 6,1, 12,6,GridBagConstraints.CENTER, GridBagConstraints.BOTH,new Insets(2,2, 2, 12), 0,0));
    thePanel.add(panel1,  new GridBagConstraints(0, 0, 1,1, 12,12,GridBagConstraints.CENTER,GridBagConstraints.BOTH, new Insets(2,2,2,0), 0,0));
    // Both columns get weight 12, so extra space is split evenly between the label column and the
    // field column.
    thePanel.add(panel2,  new GridBagConstraints(1, 0, 1,1, 12,12,GridBagConstraints.CENTER,GridBagConstraints.BOTH, new Insets(2,0,2,2), 0,0));
    CommonMethodByTelBook telCommon = new CommonMethodByTelBook();
    telCommon.getPhonebookMemoryBySM();
    return thePanel;
    }

  /**
   ******************************************
   * 底部按钮部分
   * 
   * @return JPanel
   */
  private JPanel getSouthPanel() {
    // Buttons sit on the right for LTR layouts and on the left otherwise, with 12-pixel gaps.
    JPanel thePanel=null;
    if(lb!=null){
      if(("LTR".equalsIgnoreCase(lb.getapplication_layout_style())))
          thePanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
      else
          thePanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
    }
    thePanel.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
    this.okButton = new JButton(lb.gettxt_ok());
    // OK starts disabled even when an existing contact was loaded. A key must be released in the
    // name or number field before setOkButtonEnable can turn it on.
    this.okButton.setEnabled(false);
    GetButtonBackground.setButtonBackground(okButton);
    this.okButton.setEnabled(false);
    this.okButton.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        // Pressing Enter on the focused button acts like a click.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          okButton_actionPerformed();

        }
      }
    });

    this.okButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

       
        okButton_actionPerformed();
      }
    });

    // Cancel closes the dialog without saving, either on click or on Enter while cancel is
    // focused.
    this.cancel = new JButton(lb.gettxt_cancel());
    GetButtonBackground.setButtonBackground(cancel);
    this.cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dialog.dispose();
      }
    });
    this.cancel.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
          dialog.dispose();
        }
      }
    });

    Tools.macButton(thePanel, this.okButton, this.cancel);
    return thePanel;
  }

  /*************************************
   * 确定按钮事件。
   */
  public void okButton_actionPerformed() {

    // Validates the form, picks SIM or local storage, checks new contacts for a duplicate mobile
    // number, then delegates the save. Every early return leaves the dialog open.
    log.info("okButton_actionPerformed come in time:"+System.currentTimeMillis());
    // Needs a selected node in the phone book tree, because that node's label names the target
    // group.
    TreePath tp = phoneBookPanel.tree.getSelectionPath();
    String tpGroupName =  tp.getLastPathComponent().toString();
    // Node labels carry a count in brackets: 'Friends(5)' becomes 'Friends'. Because lastIndexOf
    // is used, earlier brackets survive, so 'A(b)(5)' becomes 'A(b)'.
    if (tpGroupName.indexOf("(") > -1) {
      tpGroupName = tpGroupName.substring(0, tpGroupName.lastIndexOf("("));

    }
    // The 'all' node, when the selection is not a leaf, names no specific group, so the group name
    // becomes empty.
    if ((tpGroupName.equalsIgnoreCase(lb.getsms_op_all_txt()))&&(!(AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf))) {
//    如果是全部节点选中后，默认值是通讯录

      tpGroupName = "";

    }
    // If the selected text equals the SIM label, ignoring case, the contact is saved to the SIM;
    // otherwise it goes to the local phone book.
    if ((this.connComboBox.getSelectedItem().toString()).toString().equalsIgnoreCase(lb.getsms_op_u_sim_txt())) {

      String name = nameText.getText();
      String mobile = mobileText.getText();
      String office = "";

      // A number that is only '+' is refused with a failure prompt, and nothing is saved.
      if (mobile.equalsIgnoreCase("+")) {
        PinPrompt.showConfirmDialog(null, lb.getapp_operation_failed_txt(), lb.getconnection_op_Connect_Fail(),
            JOptionPane.YES_NO_OPTION);
        return;
      }
      // SIM entries carry only name and mobile. Office is always empty and locType is fixed to
      // sim.
      HashMap hashMap = new HashMap<String,String>();
      hashMap.put("name", name);
      hashMap.put("mobileTel", mobile);
      hashMap.put("officeTel", office);
      hashMap.put("locType", "sim");
      List  simAllContact = null;
      if ("".equals(this.id)) {

        if((tpGroupName.equalsIgnoreCase(lb.getsms_op_u_sim_txt()))){
        	
        }else if((tpGroupName.equalsIgnoreCase(lb.getsms_op_device_txt()))){
//        设备通讯录
        }else{
        }
        // For a new contact, an existing SIM entry with the same mobile number brings up a
        // confirm. Answer 0, the first option, saves anyway; any other answer returns and leaves
        // the dialog open.
        boolean hasEqualsContact = TeleManageSim.hasEqualsContact(mobile);
        log.info("hasEqualsContact time: "+System.currentTimeMillis());

        if(hasEqualsContact){
          Object[] options = {lb.gettxt_ok(), lb.gettxt_cancel()};
          int answer = JUTPSOptionDialog.showConfirmDialog(frame, lb.getphonebook_op_prompt_exists_phone_txt(),lb.getsettings_op_options_apn_op_del_prompt_txt(), JOptionPane.YES_NO_OPTION);
          if (answer == 0) {
           updatexml(hashMap, tpGroupName,tp);
          }else{
            return;
          }
        }else{
          updatexml(hashMap,  tpGroupName,tp);
        }
      }else{
        // Edits send id as index, and updateSimxml adds it again under id.
        hashMap.put("index", this.id);
        updatexml(hashMap, tpGroupName,tp);
      }
    } else{

      String name = nameText.getText();
      String mobile = mobileText.getText();
      String office = "";
      String locType = "";
      String email = this.emaileText.getText();
      
      String free1 = "";

      String group = groupComboBox.getSelectedItem().toString();

      // free1 is always empty, so this guard returns silently only when name, mobile and email are
      // all empty.
      if ((name.length() == 0) && (mobile.length() == 0) && (email.length() == 0) && (free1.length() == 0)) {
        return;
      }
      // A non-empty email must contain '@'. 'a.b', for example, shows the error prompt and aborts;
      // an empty email passes.
      if ((email.length() > 0) && (email.indexOf("@") < 0)) {
        Object[] obj = { lb.gettxt_ok() };
        Tools.showMessage(this.frame, lb.getphonebook_op_prompt_error_email_txt(), lb.getsettings_op_options_apn_op_del_prompt_txt(), null, obj, obj[0]
            .toString());
        return;
      }

      HashMap<String, String> hashMap = new HashMap<String, String>();
      hashMap.put("name", name);
      if (group.toString().equalsIgnoreCase(lb.getsms_op_ungrouped_txt())) {
        hashMap.put("group", "");
      } else {

        hashMap.put("group", group);
      }

      hashMap.put("mobileTel", mobile);
      hashMap.put("mailbox", email);
      hashMap.put("locType", "pc");
      
      // Local contacts are local nodes under the localPhoneBook root.
      String xpath = "localPhoneBook/local";
      if ("".equals(this.id)) {

        List contact = new ArrayList();
        List sF_contact = new ArrayList();
        List telF_contact = new ArrayList();

        // Only a non-empty mobile is looked up, by matching the mobileTel attribute, e.g.
        // localPhoneBook/local[@mobileTel="123"]. With an empty mobile, no duplicate check runs.
        if ((!"".equals(mobile)) && (mobile.length() > 0)) {
          String tmpXpath_mobile = xpath + "[@mobileTel=\"" + mobile + "\"]";
          contact = this.teleManageLocal.queryContact(tmpXpath_mobile, "");
        }


        // sF_contact and telF_contact are never filled here, so only a match on the mobile number
        // leads to the confirm.
        if(contact.size()<=0&&sF_contact.size()<=0&&telF_contact.size()<=0){
          updatePcxml(hashMap,tpGroupName,tp);
        }else{
          Object[] options = {lb.gettxt_ok(), lb.gettxt_cancel()};
          int answer = JUTPSOptionDialog.showConfirmDialog(frame, lb.getphonebook_op_prompt_exists_phone_txt(),
              lb.getsettings_op_options_apn_op_del_prompt_txt(), JOptionPane.YES_NO_OPTION);

          // Answer 0 adds the contact despite the duplicate. Any other answer saves nothing and
          // leaves the dialog open.
          if (answer == 0) {
            
            updatePcxml(hashMap, tpGroupName,tp);
          }
          contact = null;
          sF_contact = null;
          telF_contact = null;
        }
      }else{
        // Edits skip the duplicate check and go straight to the save.
        updatePcxml(hashMap,tpGroupName,tp);
      }
    }
  }

  /**
   * Adds or edits a local contact and refreshes the phone book. It returns with the dialog open
   * when localMaxId cannot be read or parsed, or when the save throws, after showing a failure
   * message.
   */
  public void updatePcxml(HashMap hashMap, String tpGroupName,TreePath tp){

    SmsObjectFactory sms_obj_f = SmsObjectFactory.getSmsObjectFactory();
    
    boolean flag = false;
    String[] obj =  new String[1];
    if("".equals(this.id)){
      
      System.out.println("id not null");
    }
    String filePath = ParameterConfigServer.userdata_dir +"data/phonebook/LocalPhoneBook.xml";
    XMLTool.setImportExport(true);
    try {
      
      XMLTool xMLTool = new XMLTool(filePath, "localPhoneBook", new String[] { "localMaxId" }, new String[] { "1" });
      // obj[0] predicts the id the new contact will get: localMaxId read before saving, plus one,
      // so '41' gives '42'. The value is read even for edits, where id then replaces it.
      String attributeValue = xMLTool.getNodePropertiesValue("localPhoneBook", "localMaxId");
      int maxId = Integer.parseInt(attributeValue);
      attributeValue = String.valueOf(maxId + 1);
      obj[0]  = attributeValue;
    } catch (Exception e) {
        e.printStackTrace();
        return ;
    }
    
        try{
          if ("".equals(this.id)) {
            // New contacts are saved through the SMS object factory's local save. Edits call
            // SaveTelToLocalXML.editPhone with id added to the map.
            flag = sms_obj_f.getILocalDraftInterImpl().savePhone(hashMap);
          } else {
            obj[0]  = id;
            hashMap.put("id", id);

            flag = SaveTelToLocalXML.editPhone(hashMap);
          }
        }catch(Exception ee){
          ee.printStackTrace();
          Tools.showMessage(this.frame, lb.getapp_operation_failed_txt(), lb.getsettings_op_options_apn_op_del_prompt_txt(), null, new Object[] { lb.gettxt_ok() }, lb.gettxt_ok());
          return;
        }
        // phoneBookPanel is null after the no-argument constructor, and then no refresh happens.
        // Otherwise the contact buttons are disabled before the tree and the contact list are
        // refreshed.
        if(flag&&phoneBookPanel!=null){
          phoneBookPanel.isChangeCall =true;
          phoneBookPanel.editContactButton.setEnabled(false);
          phoneBookPanel.delContactButton.setEnabled(false);
          phoneBookPanel.sendButton.setEnabled(false);
          phoneBookPanel.moveButton.setEnabled(false);
          phoneBookPanel.copyButton.setEnabled(false);

          if ("".equals(this.id)) {
            this.teleManageLocal.freshLocalTree(phoneBookPanel, tp, phoneBookPanel.tree);

          }else{

            this.teleManageLocal.freshLocalTree(phoneBookPanel, tp,phoneBookPanel.tree);
          }

          // freshContact receives the panel and a one-element id array holding the new or edited
          // contact's id.
          HashMap<String, Object> paramHasnMap = new HashMap<String, Object>();
          paramHasnMap.put("panel", this.phoneBookPanel);
          paramHasnMap.put("id", obj);

          this.teleManageLocal.freshContact(paramHasnMap);
          
          // Queues the repaint on the event thread, so it runs after the current handler returns.
          SwingUtilities.invokeLater(new Runnable() {
            public void run() {
              phoneBookPanel.updateUI();
            }
            
          });
        }
      // Reached whether or not the save succeeded, so the dialog closes after every save attempt
      // that got past the id read and did not throw.
      this.dialog.dispose();
  }
   
  /**
   * Passes only the map and tree path on, so every contact reaching this method is written to the
   * SIM store.
   */
  public void updatexml(HashMap hashMap, String tpGroupName,TreePath tp) {
    
    updateSimxml(hashMap,tp);
  }
  
  /**
   * Follows the same steps as updateSimxml but for DevicePhoneBook.xml. Exceptions here are only
   * printed: flag stays false, no refresh happens, and the dialog is still disposed.
   */
  public void updateDevicexml(HashMap hashMap,TreePath tp) {
    
    boolean flag = false;
    String[] obj = new String[1];
    
    if("".equals(id)){
      try {
        Tools.logToControl("out", "SaveTelToSimXML.savePhone begin");
        flag = SaveTelToDeviceXML.savePhone(hashMap);
        
      } catch (Exception e) {
        e.printStackTrace();
      }
      
      // localMaxId is read after savePhone has run, and the id given to freshContact is that value
      // plus one. This file also uses the root name localPhoneBook.
      String filePath = ParameterConfigServer.userdata_dir + "data/phonebook/DevicePhoneBook.xml";
      XMLTool.setImportExport(true);
      String attributeValue = null;
      try {
        XMLTool xMLTool = new XMLTool(filePath, "localPhoneBook", new String[] { "localMaxId" }, new String[] { "1" });
        attributeValue = xMLTool.getNodePropertiesValue("localPhoneBook", "localMaxId");
        int maxId = Integer.parseInt(attributeValue);
        attributeValue = String.valueOf(maxId + 1);
        
        obj[0] = attributeValue;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }else{
      obj[0] = id;
      try {
        
        Tools.logToControl("out", "updatexml.id======" + id);
        hashMap.put("id", id);
        flag = SaveTelToDeviceXML.editPhone(hashMap);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    
    if(flag){
      phoneBookPanel.editContactButton.setEnabled(false);
      phoneBookPanel.delContactButton.setEnabled(false);
      phoneBookPanel.sendButton.setEnabled(false);
      phoneBookPanel.moveButton.setEnabled(false);
      phoneBookPanel.copyButton.setEnabled(false);
      
      // A new TeleManageLocal rebuilds the tree, while teleManageDevice refreshes the contact
      // list.
      TeleManageLocal instance = new TeleManageLocal();
      instance.freshLocalTree(phoneBookPanel, tp, phoneBookPanel.tree);
      
      HashMap<String, Object> paramHasnMap = new HashMap<String, Object>();
      paramHasnMap.put("panel", this.phoneBookPanel);
      paramHasnMap.put("id", obj);
      teleManageDevice.freshContact(paramHasnMap);
      try{
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            phoneBookPanel.updateUI();
          }
        });
      }catch(Exception e){
          log.error("update ui has err"+e.toString());
      }
      Tools.logToControl("out", "new TreePath(phoneBookPanel.tree.getRoot())======" + new TreePath(phoneBookPanel.tree.getModel().getRoot()));
    }
    dialog.dispose();
  }
  
  /**
   * Saves the contact to the SIM store, as a new entry when id is empty or as an edit of id, then
   * refreshes the phone book. When savePhoneOne or editPhone throws, the dialog stays open;
   * SaveTelToSimXML has shown the error.
   */
  public void updateSimxml(HashMap hashMap,TreePath tp) {
    
     boolean flag = true;
     // Replaces the shared SIM selection id list with an empty buffer before every save, whether
     // add or edit.
     PublicConfig.simSelectIdList =  new StringBuffer();
     String[] obj =  new String[1];
     if("".equals(id)){
       try {
         flag = SaveTelToSimXML.savePhoneOne(hashMap);
         log.info(" savePhoneOne time:"+System.currentTimeMillis());
        
       }catch (Exception e) {
         e.printStackTrace();
         return;
       }
       // The new contact's id is read from PublicConfig.maxTelHomeIndex after savePhoneOne
       // returns, so it holds whatever value the save left there.
       obj[0] = PublicConfig.maxTelHomeIndex;
     }else{
       obj[0] = id;
       try {
         hashMap.put("id", id);
         flag = SaveTelToSimXML.editPhone(hashMap);
         log.info(" editPhone time:"+System.currentTimeMillis());
       }catch (Exception e) {
         e.printStackTrace();
         return;
       }
       
     }
     if(flag){
       phoneBookPanel.editContactButton.setEnabled(false);
       phoneBookPanel.delContactButton.setEnabled(false);
       phoneBookPanel.sendButton.setEnabled(false);
       phoneBookPanel.moveButton.setEnabled(false);
       phoneBookPanel.copyButton.setEnabled(false);
       
       TeleManageLocal instance = new TeleManageLocal();  
       
       // isChangeCall is set before freshLocalTree rebuilds the tree, in the same order
       // updatePcxml uses.
       phoneBookPanel.isChangeCall = true;
       instance.freshLocalTree(phoneBookPanel, tp, phoneBookPanel.tree);
       log.info("fresh freshLocalTree time:"+System.currentTimeMillis());
       
       HashMap<String, Object> paramHasnMap = new HashMap<String, Object>();
       paramHasnMap.put("panel", this.phoneBookPanel);
       paramHasnMap.put("id", obj);
       teleManageSim.freshContact(paramHasnMap);
       SwingUtilities.invokeLater(new Runnable() {
         public void run() {
           phoneBookPanel.updateUI();
         }
       });
       log.info("fresh freshContact time:"+System.currentTimeMillis());
     }
     // Reached whenever the save returned without throwing, whether flag is true or false.
     dialog.dispose();
  }

  /************************************
   * 名字监听  
   */
  public void name_KeyListener(KeyEvent e) {
    
      // Only setOkButtonEnable changes any state here. The parse throws NumberFormatException if
      // the SIM name limit is not numeric.
      int usedLength = nameText.getText().length();
      int simNameMaxLength = Integer.parseInt(PublicConfig.simNameMaxLength);
      setOkButtonEnable();
  }
  
  public void mobile_KeyListener(KeyEvent e) {
    
    // Like name_KeyListener, this only updates the OK button. The parse throws if the SIM number
    // limit is not numeric.
    int usedLength = mobileText.getText().length();
    int simTelLength = Integer.parseInt(PublicConfig.simTelMaxLength);
    setOkButtonEnable();
}
  
  private void setOkButtonEnable(){
    
    // OK is enabled when the trimmed name and number together have at least one character. Spaces
    // in both fields keep it off; 'A' with an empty number turns it on. The button background is
    // re-applied after each check.
    if(nameText.getText().trim().length()+mobileText.getText().trim().length()==0){
      this.okButton.setEnabled(false);
    }else{
      this.okButton.setEnabled(true);
    }
    GetButtonBackground.setButtonBackground(okButton);
 }

  public void emaile_KeyListener(KeyEvent e) {
    // At 64 or more characters, any key except backspace trims the text to its first 64, so 70
    // characters become 64. Backspace is let through so the text can shrink.
    if (emaileText.getText().length() >= 64) {
      if (e.getKeyChar() == '\b') {
        return;
      }
      emaileText.setText(emaileText.getText().substring(0, 64));
    }
  }
}
