/*
 * Builds the contact form that a dialog shows, with name, mobile and office number fields, and
 * writes the edited contact back to the SIM or device store. The form is filled from whichever
 * store the phone book tree selection names. The constructor stores the dialog, the frame, the
 * contact id and the frame's phone book panel before building the panel, because both building the
 * form and saving read that panel's tree selection. Key listeners on the name and number fields
 * re-check whether OK may be used. OK collects the fields into a map and routes it through
 * updatexml to the SIM or device save method, which refreshes the phone book and closes the
 * dialog. An empty id means a new contact; any other id edits the contact with that index.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.peldavia.phonepad.business.telephoneBook.commserver.SaveTelToDeviceXML;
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
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.SmsCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreePath;

public class DeviceContactPanel extends RTLJPanel
{
  /** 客户定制信息 */
  private CustomizeBean cb = CustomizeInit.getCustomizeBean();
  
  /** 姓名标签 */
  private JLabel nameLabel = new RTLJLabel(lb.getsms_op_name_txt());
  
  /** 姓名输入框 */
  private TelDeviceNameText nameText = null;
  
  /** 手机号码标签 */
  private JLabel mobileLabel = new RTLJLabel(lb.getphonebook_op_mobile_number_txt());
  
  /** 手机号码输入框 */
  private TelNumJTextField mobileText = null;
  
  /** 邮箱标签 */
  private JLabel emaileLabel = new RTLJLabel(lb.getphonebook_op_mail_box_txt());
  
  /** 邮箱输入框 */
  private TelNameJTextField emaileText = null;
  
  /** 办公电话标签 */
  private JLabel officeLabel = new RTLJLabel(lb.getphonebook_op_office_number_txt());
  
  /** 办公电话输入框 */
  private TelNumJTextField officeText = null;
  
  /** OK按钮 */
  private JButton okButton;
  
  /** 取消按钮 */
  private JButton cancel;
  
  /** log */
  private static LogConfig log = Log.getLog(DeviceContactPanel.class);
  
  /** 语言参数映射类 */
  static LanguageBean lb = CustomizeInit.getLanguageBean();
  
  /** 上层统信页面 */
  PhoneBookPanel phoneBookPanel;
  
  /** 电话设备联系人对话框 */
  private DeviceContactDialog dialog;
  
  /** 联系人操作（增加、删除、编辑）类 */
  TeleManageSim teleManageSim = new TeleManageSim();
  
  /** 联系人操作（增加、删除、编辑）类 */
  TeleManageDevice teleManageDevice = new TeleManageDevice();
  
  /**
   * 构造方法。
   * 
   */
  public DeviceContactPanel(JDialog jdialog, AppFrame af, String id)
  {
    // The cast needs the passed dialog to be a DeviceContactDialog, or it throws
    // ClassCastException; Cancel and both save methods later dispose it.
    dialog = (DeviceContactDialog) jdialog;
    frame = af;
    this.id = id;
    // This must be set before initPanel, because getCenterPanel reads this panel's tree selection
    // to pick the contact source.
    phoneBookPanel = af.phoneBookPanel;
    initPanel();
  }

  SmsCommService smsCommService = SmsCommService.getInstance();
  String text1 = "";
  /**
   * Field initializers run before the constructor body, so id starts as "" and is then replaced by
   * the constructor argument. The value "" marks a new contact; any other value is sent as the
   * contact index when editing.
   */
  String id = "";

  private AppFrame frame = null;

  /**
   * 构造方法。
   * 
   */
  public DeviceContactPanel()
  {
    initPanel();
  }

  /**
   * 组件初始化
   */
  private void initPanel()
  {
    setLayout(new BorderLayout());
    setBorder(new EmptyBorder(3, 12, 0, 12));
    setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));

    // Any exception while building the form, such as a bad number-length setting, is only logged,
    // and the panel then shows just the button row.
    try
    {
      add(getCenterPanel(), BorderLayout.CENTER);
    }
    catch (Exception ex)
    {
      log.info(ex.toString());
    }
    // getSouthPanel creates okButton and cancel, so the font and size calls below depend on it
    // having run first.
    add(getSouthPanel(), BorderLayout.SOUTH);

    // 设置字体
    nameLabel.setFont(Tools.setFont());
    mobileLabel.setFont(Tools.setFont());
    emaileLabel.setFont(Tools.setFont());
    officeLabel.setFont(Tools.setFont());
    cancel.setFont(Tools.setFont());
    okButton.setFont(Tools.setFont());
    // Gives OK the same preferred size as Cancel so that both buttons have matching widths.
    okButton.setPreferredSize(cancel.getPreferredSize());
  }

  /**
   * 获取CenterPanel
   * 
   * @return 中间面板
   * @throws Exception
   *           异常
   */
  private JPanel getCenterPanel() throws Exception
  {

    String name = "";     //姓名
    String mobile = "";   //电话
    String email = "";    //电子邮件
    String office = "";
    
    List contacts = null;
    // The contact source is picked by comparing the selected node's text, up to any "(", with the
    // localized SIM label. A tree selection must exist here.
    String node = phoneBookPanel.tree.getSelectionPath().getLastPathComponent().toString();
    // Cuts the node text off at the first "(", so "ABC(3)" becomes "ABC" before it is compared
    // with the SIM label.
    if(node.indexOf("(") > -1)
    {
        node = node.substring(0, node.indexOf("("));
    }
    // Only an exact, case-insensitive match with the SIM label reads from the SIM store; every
    // other node reads from the device store.
    if(node.equalsIgnoreCase(lb.getsms_op_u_sim_txt()))
    {
        contacts = TeleManageSim.queryContact(id);
    }
    else
    {
        contacts = TeleManageDevice.queryContact(id);
    }
    // If several maps come back, the loop keeps the last one's values. With a null list the fields
    // stay empty, and office stays "" whenever the map has no officeTel key.
    if(contacts != null)
    {
        for(int i =0;i<contacts.size();i++)
        {
            HashMap map = (HashMap) contacts.get(i);
            name = (String) map.get("name");
            mobile = (String) map.get("mobileTel");
            if(map.get("officeTel") != null)
            {
                office = (String) map.get("officeTel");
            }
        }
    }
    
    nameText = new TelDeviceNameText();
    TelHomeCode tc = new TelHomeCode();
    // The cut length comes from TelHomeCode.getStrigLength for the configured device name limit; a
    // longer name keeps only that many leading characters.
    int maxNamelenth = tc.getStrigLength(name, PublicConfig.deviceNameMaxLength);
    if(name.length()>maxNamelenth)
    {
        name = name.substring(0, maxNamelenth);
    }
    nameText.setText(name);
    nameText.setMinimumSize(new Dimension(200, 18));
    nameText.setBorder(BorderFactory.createLoweredBevelBorder());
    nameText.getDocument().addDocumentListener(new TelDeviceNameTextListener(nameText));
    // For the name field, only key release re-checks the OK button.
    nameText.addKeyListener(new KeyListener()
    {
      public void keyPressed(KeyEvent e)
      {
      }

      public void keyReleased(KeyEvent e)
      {
        name_KeyListener(e);
      }

      public void keyTyped(KeyEvent e)
      {
      }
    });
    
    // The number limit is read from UICustomize.xml. A missing or non-numeric value makes parseInt
    // throw, which ends the form build and is caught in initPanel.
    int maxPBNumLength = Integer.parseInt(Tools.getConfigValueFromXML(
        "configure/data/UICustomize.xml", "size_customize/function/item",
        "MaxPBNumberLength"));
    mobileText = new TelNumJTextField(maxPBNumLength);
    // A stored number longer than the limit is cut; for example, with a limit of 20, a 25-digit
    // number keeps its first 20 digits.
    if(mobile.length()>maxPBNumLength)
    {
        mobile = mobile.substring(0, maxPBNumLength);
    }
    mobileText.setText(mobile);
    mobileText.setMinimumSize(new Dimension(200, 18));
    mobileText.setBorder(BorderFactory.createLoweredBevelBorder());
    mobileText.getDocument().addDocumentListener(new TelNumJTextFieldListener(mobileText));
    // The mobile field re-checks OK on both key typed and key released, so the button follows each
    // edit.
    mobileText.addKeyListener(new KeyListener()
    {
      public void keyPressed(KeyEvent e)
      {
      }

      public void keyReleased(KeyEvent e)
      {
        mobile_KeyListener(e);
      }

      public void keyTyped(KeyEvent e)
      {
        mobile_KeyListener(e);
      }
    });
    
    officeText = new TelNumJTextField(maxPBNumLength);
    if(office.length()>maxPBNumLength)
    {
        office = office.substring(0, maxPBNumLength);
    }
    officeText.setText(office);
    officeText.setMinimumSize(new Dimension(200, 18));
    officeText.setBorder(BorderFactory.createLoweredBevelBorder());
    officeText.getDocument().addDocumentListener(new TelNumJTextFieldListener(officeText));
    // The office field reuses mobile_KeyListener, which judges only the name and mobile text, so
    // typing in office alone never enables OK.
    officeText.addKeyListener(new KeyListener()
    {
      public void keyPressed(KeyEvent e)
      {
      }

      public void keyReleased(KeyEvent e)
      {
        mobile_KeyListener(e);
      }

      public void keyTyped(KeyEvent e)
      {
    	mobile_KeyListener(e);
      }
    });
    
    // The email field and its label are built but hidden, and the update map has no email key, so
    // email is neither shown nor saved.
    emaileText = new TelNameJTextField(64);
    emaileText.setVisible(false);
    emaileLabel.setVisible(false);
    emaileText.setText(email);
    emaileText.setMinimumSize(new Dimension(200, 18));
    emaileText.setBorder(BorderFactory.createLoweredBevelBorder());
    emaileText.getDocument().addDocumentListener(new TelNameJTextFieldListener(emaileText));
   
    // Labels go in dp_l and input fields in dp_r, using matching row indexes (0, 1, 2 and 4), and
    // the two columns sit side by side in dp so that each label lines up with its field.
    JPanel dp = new RTLJPanel(new GridBagLayout());
    dp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
        .getNetWorkPanel_1()));
    JPanel dp_l = new RTLJPanel(new GridBagLayout());
    dp_l.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
        .getNetWorkPanel_1()));
    JPanel dp_r = new RTLJPanel(new GridBagLayout());
    dp_r.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
        .getNetWorkPanel_1()));
    
    dp_l.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,
            2, 2, 2), 0, 0));
    dp_r.add(nameText, new GridBagConstraints(1, 0, 6, 1, 12.0, 12.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,
            2, 2, 12), 0, 0));

    dp_l.add(mobileLabel, new GridBagConstraints(0, 1, 1, 1, 12.0, 12.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,
            2, 2, 2), 0, 0));
    dp_r.add(mobileText, new GridBagConstraints(1, 1, 6, 1, 12.0, 12.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,
            2, 2, 12), 0, 0));
    
    dp_l.add(officeLabel, new GridBagConstraints(0, 2, 1, 1, 12.0, 12.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,
                2, 2, 2), 0, 0));
    dp_r.add(officeText, new GridBagConstraints(1, 2, 6, 1, 12.0, 12.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,
                2, 2, 12), 0, 0));    

    dp_l.add(emaileLabel, new GridBagConstraints(0, 4, 1, 1, 12.0, 12.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,
            2, 2, 2), 0, 0));
    dp_r.add(emaileText, new GridBagConstraints(1, 4, 6, 1, 12.0, 12.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,
            2, 2, 12), 0, 0));
    dp.add(dp_l, new GridBagConstraints(0, 0, 1, 1, 12.0, 12.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,
            2, 2, 0), 0, 0));
    dp.add(dp_r, new GridBagConstraints(1, 0, 1, 1, 12.0, 12.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,
            0, 2, 2), 0, 0));
    //如果没有办公电话选项，则办公电话标签和输入框不显示
    new CommonMethodByTelBook();
    // The office row stays visible only when the phonebook memory string contains "office" in any
    // letter case.
    if(CommonMethodByTelBook.getPhonebookMemoryBySM().toLowerCase().indexOf("office") == -1)
    {
        officeLabel.setVisible(false);
        officeText.setVisible(false);
    }
    return dp;
  }

  /**
   * 获取SouthPanel
   * 
   * @return 按钮面板
   */
  private JPanel getSouthPanel()
  {
    JPanel bp = null;
    if (lb != null)
    {
      // In a left-to-right layout the buttons are right-aligned; any other layout style aligns
      // them left.
      if ("LTR".equalsIgnoreCase(lb.getapplication_layout_style()))
      {// 左到右
        bp = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
      }
      else
      {// 右到左
        bp = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
      }
    }
    bp.setBackground(ChangeColor.getColor(cb.getNetWorkPanel_1()));

    // 利用属性文件中的"确定"文本
    okButton = new JButton(lb.gettxt_ok());
    // OK starts disabled even when editing a filled-in contact, and is enabled only after a key
    // event in the name, mobile or office field finds name or mobile text.
    okButton.setEnabled(false);
    GetButtonBackground.setButtonBackground(okButton);
    okButton.setEnabled(false);
    // Pressing Enter while OK has focus saves in the same way as clicking it.
    okButton.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent ke)
      {
        if ((ke.getKeyCode() == KeyEvent.VK_ENTER))
        {
          okButton_actionPerformed();
        }
      }
    });
    okButton.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        okButton_actionPerformed();
      }
    });

    // 利用属性文件中的"取消"文本
    cancel = new JButton(lb.gettxt_cancel());
    GetButtonBackground.setButtonBackground(cancel);
    // Cancel, by click or by Enter, closes the dialog without saving anything.
    cancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        dialog.dispose();
      }
    });
    cancel.addKeyListener(new KeyAdapter()
    {
      public void keyPressed(KeyEvent ke)
      {
        if (ke.getKeyCode() == KeyEvent.VK_ENTER)
        {
          dialog.dispose();
        }
      }
    });
    Tools.macButton(bp, okButton, cancel);
    return bp;
  }

  /**
   * okButton点击后事件处理。
   */
  public void okButton_actionPerformed()
  {
    log.info("okButton_actionPerformed come in time:"+System.currentTimeMillis());
    // The target store is taken again from the current tree selection, with text from the first
    // "(" removed, as in getCenterPanel.
    TreePath tp = phoneBookPanel.tree.getSelectionPath();
    String address = tp.getLastPathComponent().toString();	
	if(address.indexOf("(") > -1){
		address = address.substring(0, address.indexOf("("));
	}
    // When the all-contacts node is selected and it is not a leaf, the address is blanked before
    // routing.
    if(address.equalsIgnoreCase(lb.getsms_op_all_txt()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
    	address = "";
    }

	//更新xml
    String name = nameText.getText();
    String mobile = mobileText.getText();
    String office = officeText.getText();
    // A mobile value of just "+" shows a failure prompt and returns, so nothing is saved and the
    // dialog stays open.
    if (mobile.equalsIgnoreCase("+"))
    {
      PinPrompt.showConfirmDialog(null,lb.getapp_operation_failed_txt(), lb.getconnection_op_Connect_Fail(),
          JOptionPane.YES_NO_OPTION);
      return;
    } 
    
    // The keys name, mobileTel and officeTel are the same ones getCenterPanel reads from a stored
    // contact.
    HashMap updateMap = new HashMap();
    updateMap.put("name", name);
    updateMap.put("mobileTel",mobile);
    updateMap.put("officeTel",office);
    
    if("".equals(id)){
    	if( address.equalsIgnoreCase(lb.getsms_op_u_sim_txt())){

    	}else if( address.equalsIgnoreCase(lb.getsms_op_device_txt())){

    	}
    	// For a new contact, the device store is checked for the same mobile number whatever the
    	// target store is. If one is found, the contact is saved only when the user picks the
    	// first option (choice 0); otherwise nothing is saved and the dialog stays open.
    	boolean hasMobilePhone = teleManageDevice.hasEqualsContact(mobile);
    	log.info("hasEqualsContact time: "+ System.currentTimeMillis());
    	if(hasMobilePhone){
    		//手机联系人中已经存在此电话：是否把新的联系人信息保存到手机中替换旧的联系人信息？
    		Object[] options = {lb.gettxt_ok(),lb.gettxt_cancel()};
    		int choice = JUTPSOptionDialog.showConfirmDialog(frame, lb.getphonebook_op_prompt_exists_phone_txt(), lb.getsettings_op_options_apn_op_del_prompt_txt(), 
    				JOptionPane.YES_NO_OPTION);
    		if (choice == 0)
    		{
    			updatexml(updateMap,address,tp);
    		}
    	}else{
    		updatexml(updateMap,address,tp);
    	}


    }else{
    	// When editing, the id is added under "index"; the save methods also add it under "id".
    	updateMap.put("index", id	);
		updatexml(updateMap,address,tp);
    }

  }
  /**
   * 执行更新xml
   * @param updateMap 联系人信息
   * @param address 当前选中项
   * @param tp 当前选中的树节点路径
   */
  public void updatexml(HashMap updateMap,String address,TreePath tp)
  {
    // Only the SIM or device label starts a save. Any other address, including a blanked one,
    // calls neither method, so the dialog stays open.
    if (address.equalsIgnoreCase(lb.getsms_op_u_sim_txt()))
    {
      updateSimxml(updateMap,tp);
    }
    else if (address.equalsIgnoreCase(lb.getsms_op_device_txt()))
    {
      updateDevicexml(updateMap,tp);
    }
  }
  
  /**
   * 本地保存电话联系人
   * @param updateMap 联系人信息
   * @param tp 当前选中的树节点路径
   */
  public void updateDevicexml( HashMap updateMap,TreePath tp)
  {
    // phoneSet stays false when savePhoneOne or editPhone throws, so the refresh below is skipped
    // but the dialog is still disposed.
    boolean phoneSet = false;
    PublicConfig.deviceSelectIdList = new StringBuffer();
    // For a new device contact, phoneIds[0] stays null; only an edit puts the id in it for the
    // refresh.
    String []phoneIds = new String[1];
    if ("".equals(id))
    {
      try
      { 
        Tools.logToControl("out", "SaveTelToDeviceXML.savePhone begin");
        phoneSet = SaveTelToDeviceXML.savePhoneOne(updateMap);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
    	phoneIds[0] = id;
      try
      { 	Tools.logToControl("out", "updatexml.id======"+id);
    	updateMap.put("id", id);
        phoneSet = SaveTelToDeviceXML.editPhone(updateMap);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // After a successful save, the edit, delete and send buttons are disabled, isChangeCall is
    // set, and the tree is rebuilt at tp. The panel and id array are then passed to freshContact,
    // and the panel is repainted.
    if (phoneSet)
    {
      //重置禁用所有本地的按钮
      phoneBookPanel.editContactButton.setEnabled(false);
      phoneBookPanel.delContactButton.setEnabled(false);
      phoneBookPanel.sendButton.setEnabled(false);
      TeleManageLocal telelocal = new TeleManageLocal();
      phoneBookPanel.isChangeCall = true;
      telelocal.freshLocalTree(phoneBookPanel, tp, phoneBookPanel.tree);
  
      HashMap map = new HashMap();
      map.put("panel", phoneBookPanel);
      map.put("id", phoneIds);
      teleManageDevice.freshContact(map);
      phoneBookPanel.updateUI();
      Tools.logToControl("out", "new TreePath(phoneBookPanel.tree.getRoot())======"+new TreePath(phoneBookPanel.tree.getModel().getRoot()));
    }    
    // The dialog closes whether the save succeeded or not.
    dialog.dispose();
  }
  
  /**
   * 保存SIM联系人信息 
   * @param updateMap 联系人信息
   * @param tp 当前选中的树节点路径
   */
  public void updateSimxml(HashMap updateMap, TreePath tp){
	  // As in the device path, this starts false, so the refresh is skipped when savePhoneOne or
	  // editPhone throws.
	  boolean phoneSet = false;
	    // Resets the SIM selection id list before the save and refresh.
	    PublicConfig.simSelectIdList = new StringBuffer();
	    String []phoneIds = new String[1];
	    // For a new SIM contact, phoneIds[0] is read from PublicConfig.maxTelHomeIndex after
	    // savePhoneOne, so that the refresh can select the newly added contact.
	    if ("".equals(id))
	    {
	      try
	      {
	        phoneSet = SaveTelToSimXML.savePhoneOne(updateMap);
	        log.info(" savePhoneOne time:"+System.currentTimeMillis());
	      }
	      catch (Exception e)
	      {
	        e.printStackTrace();
	      }
	      //如果为新增联系人，则新增联系人后要选中该联系人
	      phoneIds[0]  = PublicConfig.maxTelHomeIndex;
	    }else{
	    	phoneIds[0] = id;
	        try
	        {
	        	updateMap.put("id", id);
	          phoneSet = SaveTelToSimXML.editPhone(updateMap);
	          log.info(" editPhone time:"+System.currentTimeMillis());
	        }
	        catch (Exception e)
	        {
	          e.printStackTrace();
	        }
	    }
	    // Uses the same refresh steps as updateDevicexml, but through teleManageSim.
	    if (phoneSet)
	    {
		  //重置禁用所有本地的按钮
	      phoneBookPanel.editContactButton.setEnabled(false);
		  phoneBookPanel.delContactButton.setEnabled(false);
		  phoneBookPanel.sendButton.setEnabled(false);
	      TeleManageLocal telelocal = new TeleManageLocal();
	      phoneBookPanel.isChangeCall = true;
	      telelocal.freshLocalTree(phoneBookPanel, tp, phoneBookPanel.tree);
	      log.info("fresh freshLocalTree time:"+System.currentTimeMillis());
		  
		  HashMap map = new HashMap();
	      map.put("panel", phoneBookPanel);
	      map.put("id", phoneIds);
	      teleManageSim.freshContact(map);
	      phoneBookPanel.updateUI();
	      log.info("fresh freshContact time:"+System.currentTimeMillis());
	    }
	   
	    dialog.dispose();
  }

  /**
   * name_KeyListener键输入监听事件
   * @param ke
   */
  public void name_KeyListener(KeyEvent ke)
  {
    String name = nameText.getText();
    int nameLength = name.length();
    int strLenth = Integer.parseInt(PublicConfig.deviceNameMaxLength);
    // Whether OK is enabled is decided only by setOkButtonEnable, from the current name and mobile
    // text.
    setOkButtonEnable();
  }

  /**
   * mobile_KeyListener输入监听事件
   * @param ke
   */
  public void mobile_KeyListener(KeyEvent ke)
  {
    String mobile = mobileText.getText();
    int mobileLength = mobile.length();
    int strLenth = Integer.parseInt(PublicConfig.deviceTelMaxLength);
    setOkButtonEnable();
  }
  
  /**
   * 判断确定按钮是否可用。
   */
  private void setOkButtonEnable()
  {
    // OK is enabled when name or mobile has any text; for example, an empty name plus mobile "1"
    // gives 0 + 1 = 1, which enables it. Office text is not counted.
    if ((nameText.getText().length() + mobileText.getText().length()) == 0)//去掉内容后确定按钮不可用
    {
      okButton.setEnabled(false);
    }
    else
    {
      okButton.setEnabled(true);
    }
    //检查背景色
    GetButtonBackground.setButtonBackground(okButton);
  }

  /**
   * 邮箱输入框监听事件
   */
  public void emaile_KeyListener(KeyEvent ke)
  {
    String email = emaileText.getText();
    int emailLength = email.length();
    // Once the text reaches 64 characters and the key is not backspace, it is cut to its first 64
    // characters; for example, 70 characters keep only the first 64.
    if (emailLength >= 64 && ke.getKeyChar() != '\b')
    { // 超过64个字符时截断
      email = email.substring(0, 64);
      emaileText.setText(email);
    }
  }

}
