/*
 * Builds the right-click popup menu for the SMS list panel passed to the constructor. getPopupMenu
 * drives everything: it calls setPopupMenuContent and setFont to style the items, adds items to an
 * RTLJPopupMenu, and decides which are enabled. Those decisions read the current device type, the
 * box code in PublicConfig.SMSBoxType, the product network type, and the panel's rows and table
 * selection. Finally it binds each command item to a command object over the same SmsContentPanel,
 * with a new ActionExecutant as its listener.
 */
package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.business.sms.smsmenu.CommandMenu;
import com.peldavia.phonepad.business.sms.smsmenu.createsmsmenu.CreateSms;
import com.peldavia.phonepad.business.sms.smsmenu.deletesmsmenu.DeleteAllSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.CopyAllSimToLocal;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.CopyAllTo;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.CopySelectSimToLocal;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.CopySelectedSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.ExportAllSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.ExportSelectSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.MoveAllSimToLocal;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.MoveAllTo;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.MoveSelectSimToLocal;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.MoveSelectedSms;
import com.peldavia.phonepad.business.sms.smsset.ActionExecutant;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.rtl.RTLJPopupMenu;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class ScrolJPopupMenuTools {
	
	/**
	 * Label text comes from lb and the background color from cb; both are read once, when the
	 * instance is created.
	 */
	private CustomizeBean cb=CustomizeInit.getCustomizeBean();
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	
	JPopupMenu mnuDisplay = new RTLJPopupMenu();

	CommandMenu mnuCreate = new CommandMenu();
	CommandMenu mnuEdit = new CommandMenu();
	CommandMenu mnuSend = new CommandMenu();
	/**
	 * Left null; no method in this class sets or uses it.
	 */
	CommandMenu mnuChat;
	CommandMenu mnuReply = new CommandMenu();
	CommandMenu mnuForward = new CommandMenu();
	CommandMenu mnuCall = new CommandMenu();
	CommandMenu mnuSaveNumber = new CommandMenu();
	CommandMenu mnuDelete = new CommandMenu();
	CommandMenu mnuDeleteAll = new CommandMenu();
	CommandMenu mnuMoveToLocal = new CommandMenu();
	CommandMenu mnuMoveAllToLocal = new CommandMenu();
	CommandMenu mnuCopyToLocal = new CommandMenu();
	CommandMenu mnuCopyAllToLocal = new CommandMenu();
	CommandMenu exportAllSms = new CommandMenu();
	
	CommandMenu device_Move_All = new CommandMenu();
	CommandMenu device_Copy_All = new CommandMenu();
	CommandMenu device_Move = new CommandMenu();
	CommandMenu device_Copy = new CommandMenu();
	CommandMenu exportSelectSms = new CommandMenu();
	/**
	 * The panel every command below acts on; its rowContent and boxTable drive the enable
	 * decisions in getPopupMenu.
	 */
	private SmsContentPanel smsCon = null;

	/**
	 * The cast throws ClassCastException unless tab is an SmsContentPanel.
	 */
	public ScrolJPopupMenuTools(JPanel tab){
		smsCon = (SmsContentPanel)tab;
	}
	/**
	 * Gives the popup and each item the configured default background color and a localized label;
	 * getPopupMenu calls it before adding items.
	 */
	public void setPopupMenuContent(){
		mnuDisplay.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		mnuDisplay.setOpaque(true);
		// Fixed preferred size of 250 by 350 pixels.
		mnuDisplay.setPreferredSize(new Dimension(250, 350));
		mnuCreate.setText(lb.getsms_op_new_txt());
		mnuCreate.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		mnuEdit.setText(lb.getsettings_op_options_apn_op_btn_edit_txt());
		mnuEdit.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		mnuSend.setText(lb.getsms_op_send_txt());
		mnuSend.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		mnuReply.setText(lb.getsms_op_mouse_righkeyt_menu_btn_reply_txt());
		mnuReply.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		mnuForward.setText(lb.getsms_op_mouse_righkeyt_menu_btn_forward_txt());
		mnuForward.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		mnuCall.setText(lb.getcall_op_call_txt());
		mnuCall.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		// Trailing spaces are appended to this one label only.
		mnuSaveNumber.setText(lb.getsms_op_mouse_righkeyt_menu_savenumber_txt()+"   ");
		mnuSaveNumber.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		mnuDelete.setText(lb.gettxt_delete());
		mnuDelete.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		mnuDeleteAll.setText(lb.getsms_op_mouse_righkeyt_menu_del_all_txt());
		mnuDeleteAll.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		mnuMoveToLocal.setText(lb.getsms_op_mouse_righkeyt_menu_save_to_favorite_txt());
		mnuMoveToLocal.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		mnuMoveAllToLocal.setText(lb.getsms_op_mouse_righkeyt_menu_move_all_tolocal_txt());
		mnuMoveAllToLocal.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		mnuCopyToLocal.setText(lb.getsms_op_mouse_righkeyt_menu_copy_tolocal_txt());
		mnuCopyToLocal.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		mnuCopyAllToLocal.setText(lb.getsms_op_mouse_righkeyt_menu_copy_tolocal_txt());
		mnuCopyAllToLocal.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		device_Move_All.setText(lb.getsms_op_device_txt());
		device_Move_All.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		
		device_Move_All.setText(lb.getsms_op_device_txt());
		device_Move_All.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		device_Copy_All.setText(lb.getsms_op_device_txt());
		device_Copy_All.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		device_Move.setText(lb.getsms_op_device_txt());
		device_Move.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		device_Copy.setText(lb.getsms_op_device_txt());
		device_Copy.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		exportAllSms.setText(lb.getsms_op_confirm_export_all_sms_txt());
		exportAllSms.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
		exportSelectSms.setText(lb.getsms_op_confirm_export_select_sms_txt());
		exportSelectSms.setBackground(ChangeColor
				 .getColor(cb.getDefault_background_Color()));
	}
	/**
	 * A null family name gives the default logical font; style 0 is plain, size 12. Edit, send,
	 * reply, forward, call, save number and delete are disabled here, and getPopupMenu never
	 * enables them again.
	 */
	public void setFont(){
		mnuCreate.setFont(new Font(null, 0, 12));
		mnuEdit.setFont(new Font(null, 0, 12));
		mnuEdit.setEnabled(false);
		mnuSend.setFont(new Font(null, 0, 12));
		mnuSend.setEnabled(false);
		mnuReply.setFont(new Font(null, 0, 12));
		mnuReply.setEnabled(false);
		mnuForward.setFont(new Font(null, 0, 12));
		mnuForward.setEnabled(false);
		mnuCall.setFont(new Font(null, 0, 12));
		mnuCall.setEnabled(false);
		mnuSaveNumber.setFont(new Font(null, 0, 12));
		mnuSaveNumber.setEnabled(false);
		mnuDelete.setFont(new Font(null, 0, 12));
		mnuDelete.setEnabled(false);
		mnuDeleteAll.setFont(new Font(null, 0, 12));
		mnuMoveToLocal.setFont(new Font(null, 0, 12));
		mnuMoveAllToLocal.setFont(new Font(null, 0, 12));
		mnuCopyToLocal.setFont(new Font(null, 0, 12));
		mnuCopyAllToLocal.setFont(new Font(null, 0, 12));
		device_Move_All.setFont(new Font(null, 0, 12));
		device_Copy_All.setFont(new Font(null, 0, 12));
		device_Move.setFont(new Font(null, 0, 12));
		device_Copy.setFont(new Font(null, 0, 12));
		exportAllSms.setFont(new Font(null, 0, 12));
		exportSelectSms.setFont(new Font(null, 0, 12));
	}
	/**
	 * The enable rules run in layers, and later steps can override earlier ones. First comes
	 * device type and box code, then the row count, then box-specific device and move rules, then
	 * the export rules.
	 */
	public JPopupMenu getPopupMenu(){
		setPopupMenuContent();
		setFont();
		mnuDisplay.add(mnuCreate);
		mnuDisplay.add(mnuEdit);
		mnuDisplay.add(mnuDelete);
		mnuDisplay.add(mnuDeleteAll);
		mnuDisplay.addSeparator();
		mnuDisplay.add(mnuSend);
		mnuDisplay.add(mnuReply);
		mnuDisplay.add(mnuForward);
		
		// The call item is added only when the application frame has call support loaded.
		if(AppFrame.getAppFrameInit().isLoadCall()){
			mnuDisplay.add(mnuCall);
		}
		mnuDisplay.addSeparator();
		mnuDisplay.add(mnuSaveNumber);
		mnuDisplay.add(mnuMoveToLocal);
		SMSHelper helper = new SMSHelper();
		// Both export items are added only when SMSHelper reports export as available; their
		// enable state is set further down either way.
		if(helper.isExportSms()){
			mnuDisplay.addSeparator();
			mnuDisplay.add(exportAllSms);
			mnuDisplay.add(exportSelectSms);
		}
		// An empty device type is handled by the final else, which disables all four local
		// move/copy items.
		if (!"".equals(MutiDeviceService.getCurrentDeviceType()) ) {
			// parseInt throws NumberFormatException if SMSBoxType is not numeric. Codes below 5
			// reach the else branch, which disables all four local items.
			if(Integer.parseInt(PublicConfig.SMSBoxType)>=5){
				// With no rows, delete-all and all four local items are disabled whatever the box
				// code.
				if (smsCon.rowContent.size() <= 0) {
					mnuDeleteAll.setEnabled(false);
					mnuMoveToLocal.setEnabled(false);
					mnuMoveAllToLocal.setEnabled(false);
					mnuCopyToLocal.setEnabled(false);
					mnuCopyAllToLocal.setEnabled(false);
				}else if(Integer.parseInt(PublicConfig.SMSBoxType)>5&&!"14".equalsIgnoreCase(PublicConfig.SMSBoxType)){
					if(smsCon.boxTable.getSelectedRows().length>=1){
						mnuMoveToLocal.setEnabled(true);
						mnuCopyToLocal.setEnabled(true);
					}else{
						mnuMoveToLocal.setEnabled(false);
						mnuCopyToLocal.setEnabled(false);
					}
				}else{
					mnuMoveToLocal.setEnabled(false);
					mnuMoveAllToLocal.setEnabled(false);
					mnuCopyToLocal.setEnabled(false);
					mnuCopyAllToLocal.setEnabled(false);
				}
			}else{
				if (smsCon.rowContent.size() <= 0) {
					mnuDeleteAll.setEnabled(false);
				}
				mnuMoveToLocal.setEnabled(false);
				mnuMoveAllToLocal.setEnabled(false);
				mnuCopyToLocal.setEnabled(false);
				mnuCopyAllToLocal.setEnabled(false);
			}
		}else {
			mnuMoveToLocal.setEnabled(false);
			mnuMoveAllToLocal.setEnabled(false);
			mnuCopyToLocal.setEnabled(false);
			mnuCopyAllToLocal.setEnabled(false);
		}
		// This row check runs again regardless of the device branch, so delete-all is disabled for
		// an empty list even with no device type.
		if (smsCon.rowContent.size() <= 0) {
			mnuDeleteAll.setEnabled(false);
		}
		// For boxes 6 and 7, a WCDMA product with a current server disables all four device items.
		// Otherwise the all-rows device items are enabled, and the selected-row ones need a
		// selection.
		if("6".equals(PublicConfig.SMSBoxType)
				||"7".equals(PublicConfig.SMSBoxType)){
			if(MutiDeviceService.curServer != null
					&&CommonMethodBySMS.getProductNetType().equalsIgnoreCase("WCDMA")){
				device_Move_All.setEnabled(false);
				device_Copy_All.setEnabled(false);
				device_Move.setEnabled(false);
				device_Copy.setEnabled(false);
			}else{
				device_Move_All.setEnabled(true);
				device_Copy_All.setEnabled(true);
				if(smsCon.boxTable.getSelectedRows().length>=1){
					device_Move.setEnabled(true);
					device_Copy.setEnabled(true);
				}else{
					device_Move.setEnabled(false);
					device_Copy.setEnabled(false);
				}
			}
			// This overrides the earlier local decision. mnuMoveToLocal is enabled whenever a row
			// is selected, even if the device-type check disabled it.
			if(smsCon.boxTable.getSelectedRows().length>=1){
				mnuMoveToLocal.setEnabled(true);
			}else{
				mnuMoveToLocal.setEnabled(false);
			}
		}else if("8".equals(PublicConfig.SMSBoxType)
				||"9".equals(PublicConfig.SMSBoxType)){
			if(MutiDeviceService.curServer != null
					&&PublicConfig.simNeedPIN
					&&CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
				device_Move_All.setEnabled(false);
				device_Copy_All.setEnabled(false);
				device_Move.setEnabled(false);
				device_Copy.setEnabled(false);
			}else{
				device_Move_All.setEnabled(false);
				device_Copy_All.setEnabled(false);
				device_Move.setEnabled(false);
				device_Copy.setEnabled(false);
			}

		}else if("3".equals(PublicConfig.SMSBoxType)
				||"5".equals(PublicConfig.SMSBoxType)){
			if(MutiDeviceService.curServer == null){
				device_Move_All.setEnabled(false);
				device_Copy_All.setEnabled(false);
				device_Move.setEnabled(false);
				device_Copy.setEnabled(false);
			}else if(!PublicConfig.simNeedPIN&&CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
				device_Move_All.setEnabled(true);
				device_Copy_All.setEnabled(true);
				device_Move.setEnabled(true);
				device_Copy.setEnabled(true);
			}else if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("WCDMA")){
				device_Move_All.setEnabled(false);
				device_Copy_All.setEnabled(false);
				device_Move.setEnabled(false);
				device_Copy.setEnabled(false);
			}
			else{
				device_Move_All.setEnabled(true);
				device_Copy_All.setEnabled(true);
				device_Move.setEnabled(true);
				device_Copy.setEnabled(true);
			}
			// As for boxes 6 and 7, selection alone decides move-to-local here; this re-enables it
			// for code 5, which was disabled earlier.
			if(smsCon.boxTable.getSelectedRows().length>=1){
				mnuMoveToLocal.setEnabled(true);
			}else{
				mnuMoveToLocal.setEnabled(false);
			}
		}else{
			device_Move_All.setEnabled(false);
			device_Copy_All.setEnabled(false);
			device_Move.setEnabled(false);
			device_Copy.setEnabled(false);
		}
		if (smsCon.boxTable.getSelectedRows().length >= 1) {
			exportSelectSms.setEnabled(true);
		}else {
			exportSelectSms.setEnabled(false);
		}
		// Export-all checks the table model's row count, while the delete-all checks above use
		// rowContent.
		if (smsCon.boxTable.getModel().getRowCount() >= 1) {
			exportAllSms.setEnabled(true);
		}else {
			exportAllSms.setEnabled(false);
		}
		// Each item gets a command object wrapping smsCon and a new ActionExecutant listener.
		// Edit, send, reply, forward, call, save number and delete receive no command here.
		mnuCreate.setCommand(new CreateSms(smsCon));
		mnuCreate.addActionListener(new ActionExecutant());
		mnuDeleteAll.setCommand(new DeleteAllSms(smsCon));
		mnuDeleteAll.addActionListener(new ActionExecutant());
		mnuMoveToLocal.setCommand(new MoveSelectSimToLocal(smsCon));
		mnuMoveToLocal.addActionListener(new ActionExecutant());
		mnuMoveAllToLocal.setCommand(new MoveAllSimToLocal(smsCon));
		mnuMoveAllToLocal.addActionListener(new ActionExecutant());
		mnuCopyToLocal.setCommand(new CopySelectSimToLocal(smsCon));
		mnuCopyToLocal.addActionListener(new ActionExecutant());
		mnuCopyAllToLocal.setCommand(new CopyAllSimToLocal(smsCon));
		mnuCopyAllToLocal.addActionListener(new ActionExecutant());
		device_Copy.setCommand(new CopySelectedSms(smsCon));
		device_Copy.addActionListener(new ActionExecutant());
		device_Move.setCommand(new MoveSelectedSms(smsCon));
		device_Move.addActionListener(new ActionExecutant());
		device_Copy_All.setCommand(new CopyAllTo(smsCon));
		device_Copy_All.addActionListener(new ActionExecutant());
		device_Move_All.setCommand(new MoveAllTo(smsCon));
		device_Move_All.addActionListener(new ActionExecutant());
		
		exportAllSms.setCommand(new ExportAllSms(smsCon));
		exportAllSms.addActionListener(new ActionExecutant());
		exportSelectSms.setCommand(new ExportSelectSms(smsCon));
		exportSelectSms.addActionListener(new ActionExecutant());
		return mnuDisplay;
	}
	
	
}
