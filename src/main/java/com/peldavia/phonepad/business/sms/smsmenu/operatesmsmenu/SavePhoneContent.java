package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import com.peldavia.phonepad.business.sms.commserver.SavePhoneToLocalServer;
import com.peldavia.phonepad.business.telephoneBook.commserver.SaveTelToSimXML;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageLocal;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.JUTPSOptionDialog;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.PinPrompt;
import com.peldavia.phonepad.gui.ui.smsui.SavePhoneDialog;
import com.peldavia.phonepad.gui.ui.smsui.SavePhonePanel;
import com.peldavia.phonepad.gui.ui.telbookui.PhoneBookPanel;

import java.util.HashMap;

import javax.swing.JOptionPane;

/**
 * 
 * @description : 保存电话薄内容传输命令
 */
public class SavePhoneContent implements ICommand
{
	private SavePhonePanel savePhonePanel= null;
	private SavePhoneDialog dialog = null;
	//从配置文件读取语言
	LanguageBean lb = CustomizeInit.getLanguageBean();
	//图片路径
	String path = "";
	//声明客制化数据
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	public SavePhoneContent( SavePhonePanel savePhonePanel, SavePhoneDialog dialog )
	{
		XMLTool.setImportExport(true);
		new XMLTool();
		path = XMLTool.getClassPath()+"/configure/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		this.savePhonePanel = savePhonePanel;
		this.dialog = dialog;
	}
	/**
	 * Collects the form into phoneMap and checks the e-mail, then saves to the SIM or to the local
	 * phone book depending on the storage combo box. The dialog stays open when the e-mail check
	 * fails, the user declines a local duplicate or a save fails; a SIM write closes it in
	 * updateSimxml, and every other path reaches dispose below.
	 */
	public void execute()
	{
		HashMap phoneMap = new HashMap();
		String name = Tools.checkNull(savePhonePanel.nameText.getText());
		phoneMap.put("name", name);
		String mobileTel = Tools.checkNull(savePhonePanel.mobileText.getText());
		phoneMap.put("mobileTel", mobileTel);
		String emaile = Tools.checkNull(savePhonePanel.emaileText.getText());
		phoneMap.put("mailbox", emaile);
		//检测SIM和pc价值及设置相对号码
		if(savePhonePanel.connComboBox.getSelectedItem().toString().trim().trim().equalsIgnoreCase(lb.getsms_op_u_sim_txt()))
		{
			//设置Sim值
			phoneMap.put("locType", "sim");
		}
		else
		{
			//设置pc值
			phoneMap.put("locType", "pc");			
		}
		String group = "";
		// An "ungrouped" selection is stored as an empty group name.
		if(savePhonePanel.groupComboBox.getSelectedItem().toString().trim().trim().equalsIgnoreCase( lb.getsms_op_ungrouped_txt()))
		{
			group = "";
		}
		else
		{
			group = Tools.checkNull( savePhonePanel.groupComboBox.getSelectedItem().toString().trim());
		}
		phoneMap.put("group", group);
		
		// E-mail is optional; when filled in, its only requirement is an '@'.
		if(!Tools.isEmpty(savePhonePanel.emaileText.getText()))
		{
			if(savePhonePanel.emaileText.getText().indexOf("@")<0)
			{
				PinPrompt.showConfirmDialog(dialog, lb.getphonebook_op_prompt_error_email_txt(), "", JOptionPane.CANCEL_OPTION);
				return;
			}
		}
		boolean returnflag = true;
		int saveFlag = 0;
		try
		{
			//校验号码
			if(savePhonePanel.connComboBox.getSelectedItem().toString().trim().equalsIgnoreCase(lb.getsms_op_u_sim_txt()))
			{
				savePhonePanel.nameText.getText();
				String telNumber = savePhonePanel.mobileText.getText();
				String tName = "";
				// A duplicate SIM number asks for confirmation. Declining skips the write, but the
				// dialog is still closed below.
				if(TeleManageSim.hasEqualsContact( telNumber ))
				{
					Object[] options = {lb.gettxt_ok(),lb.gettxt_cancel()};
					saveFlag = JUTPSOptionDialog.showConfirmDialog(dialog, lb.getphonebook_op_prompt_exists_phone_txt(), lb.getsettings_op_options_apn_op_del_prompt_txt(), JOptionPane.YES_NO_OPTION);
					if(saveFlag == JOptionPane.YES_OPTION)
					{
						updateSimxml( phoneMap );
						return;
					}
				}else 
				{
					// 否则正常添加此记录
					updateSimxml( phoneMap );
					return;
				}

			}
			else
			{
				// 5 marks "no duplicate prompt shown" and lets the save go ahead next to
				// OK_OPTION. It must differ from every value the confirm dialog can return.
				saveFlag = 5;
				// An empty mobile number skips the duplicate check.
				if(!Tools.isEmpty(savePhonePanel.mobileText.getText().trim()))
				{
					//判断手机号码是否重复
					if(SavePhoneToLocalServer.TelIsExist(phoneMap))
					{
						saveFlag = JUTPSOptionDialog.showConfirmDialog(dialog,lb.getphonebook_op_prompt_exists_phone_txt(),"",JOptionPane.OK_CANCEL_OPTION);	
					}
				}
				// 用户取消时保持对话框打开
				if(saveFlag != JOptionPane.OK_OPTION && saveFlag != 5)
				{
					return;
				}
				returnflag =  SavePhoneToLocalServer.savePhone(phoneMap); // 保存配置文件到本地
				//刷新树：电话薄
				if( returnflag )
				{
					Tools.flashSmsTableContent();
					AppFrame.getAppFrameInit();
					PhoneBookPanel pbp = PhoneBookPanel.getPhoneBookPanel();
					
					TeleManageLocal teLocal = new TeleManageLocal();
					pbp.isChangeCall = true;
					// A tree path that prints as "[null]" counts as no path, so the tree refreshes
					// from AppFrame.localPath instead.
					if( null!=AppFrame.telBoolDefaultTreePath && !"[null]".equalsIgnoreCase(AppFrame.telBoolDefaultTreePath.toString()))
					{
						teLocal.freshLocalTree( pbp, AppFrame.telBoolDefaultTreePath, pbp.tree);
					}else
					{
						teLocal.freshLocalTree( pbp, AppFrame.localPath, pbp.tree);
					}
				}
			}
		}catch(Exception e)
		{
			// Any failure is printed and shown to the user; the dialog stays open and the log
			// line shows returnflag as false.
			e.printStackTrace();
			returnflag = false;
			PinPrompt.showConfirmDialog(dialog, e.toString(), "", JOptionPane.CANCEL_OPTION);
			Tools.logToControl("out", "==========execute=====returnflag=="+returnflag);
			return;
		}
		dialog.dispose();
		Tools.logToControl("out", "==========execute=====returnflag=="+returnflag);
	}
	
	/**
	 * 增加联系人(直接写SIM电话本)
	 * @param telMap HashMap电话相关信息
	 */
	public void updateSimxml( HashMap telMap )
	{
		// Clears the shared selection list before the write. A failed SIM write is printed and
		// shown to the user, and the dialog is closed only when it succeeded.
		PublicConfig.simSelectIdList = new StringBuffer();
		String[] rows = new String[1];
		
		try
		{
			SaveTelToSimXML.savePhoneOne(telMap);
		} catch (Exception e)
		{
			e.printStackTrace();
			PinPrompt.showConfirmDialog(dialog, e.toString(), "", JOptionPane.CANCEL_OPTION);
			return;
		}
		rows[0] = PublicConfig.maxTelHomeIndex;
		dialog.dispose();

	}
}
