package com.peldavia.phonepad.common.util;

import com.peldavia.phonepad.business.sms.smsmenu.CommandMenu;
import com.peldavia.phonepad.business.sms.smsmenu.deletesmsmenu.BatchDeleteSms;
import com.peldavia.phonepad.business.sms.smsmenu.editsmsmenu.EditSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.BackSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.CallSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.CopyAllToSim;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.CopySelectedSmsToSim;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.MoveAllToSim;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.MoveSelectedSmsToSim;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.RevertSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SMSChatCommand;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SavePhone;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SendSms;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.TransmitSms;
import com.peldavia.phonepad.business.sms.smsset.ActionExecutant;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.gui.model.modelinterface.ICommand;
import com.peldavia.phonepad.gui.ui.rtl.RTLJMenu;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;

import java.awt.Font;

import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Builds the right-click menu for the rows of an SMS box: the menu of the empty area
 * (ScrolJPopupMenuTools) with the items that act on the selected rows enabled as the toolbar
 * enables its buttons, plus chat, restore from trash and the copy/move items to the PC, the SIM
 * and the device.
 */
public class JPopupMenuTools extends ScrolJPopupMenuTools {

	private SmsContentPanel smsCon = null;

	private LanguageBean lb = CustomizeInit.getLanguageBean();

	CommandMenu mnuRevert = new CommandMenu();

	public JPopupMenuTools(JPanel tab) {
		super(tab);
		smsCon = (SmsContentPanel) tab;
	}

	public JPopupMenu getPopupMenu() {
		JPopupMenu menu = super.getPopupMenu();
		String box = PublicConfig.SMSBoxType;
		int count = smsCon.boxTable.getSelectedRowCount();
		boolean one = count == 1;
		boolean inbox = "3".equals(box) || "6".equals(box);
		boolean outbox = "5".equals(box) || "7".equals(box);
		// Actions needing the device, as in SmsListSelectionListener.setButtonState.
		boolean flag = "0".equals(PublicConfig.simLockState) && MutiDeviceService.curServer != null
				&& PublicConfig.serviceFlag;

		bind(mnuEdit, new EditSms(smsCon), one && "0".equals(box));
		bind(mnuSend, new SendSms(smsCon), one && flag && ("0".equals(box) || outbox));
		bind(mnuReply, new BackSms(smsCon), one && flag && inbox);
		bind(mnuForward, new TransmitSms(smsCon), one && flag && ("1".equals(box) || inbox || outbox));
		bind(mnuCall, new CallSms(smsCon), one && flag && (inbox || outbox));
		bind(mnuSaveNumber, new SavePhone(smsCon), one && (inbox || outbox));
		bind(mnuDelete, new BatchDeleteSms(smsCon), count > 0);

		mnuChat = new CommandMenu("Chat");
		mnuChat.setFont(new Font(null, 0, 12));
		bind(mnuChat, new SMSChatCommand(smsCon), one && inbox);
		menu.insert(mnuChat, menu.getComponentIndex(mnuForward) + 1);

		if ("2".equals(box)) {
			mnuRevert.setText("Restore");
			mnuRevert.setFont(new Font(null, 0, 12));
			bind(mnuRevert, new RevertSms(smsCon), count > 0);
			menu.insert(mnuRevert, menu.getComponentIndex(mnuDelete) + 1);
		}

		if ("3".equals(box) || "5".equals(box)) {
			boolean rows = smsCon.rowContent.size() > 0 && MutiDeviceService.curServer != null;
			menu.addSeparator();
			menu.add(subMenu(lb.getsms_op_move_to_txt(),
					item(lb.getsms_op_u_sim_txt(), new MoveSelectedSmsToSim(smsCon), count > 0 && rows), device_Move));
			menu.add(subMenu(lb.getsms_op_copy_sms_to_txt(),
					item(lb.getsms_op_u_sim_txt(), new CopySelectedSmsToSim(smsCon), count > 0 && rows), device_Copy));
			menu.add(subMenu(lb.getsms_op_move_all_to_txt(),
					item(lb.getsms_op_u_sim_txt(), new MoveAllToSim(smsCon), rows), device_Move_All));
			menu.add(subMenu(lb.getsms_op_copy_all_sms_to_txt(),
					item(lb.getsms_op_u_sim_txt(), new CopyAllToSim(smsCon), rows), device_Copy_All));
		} else if ("6".equals(box) || "7".equals(box) || "8".equals(box) || "9".equals(box)) {
			mnuCopyToLocal.setText(lb.getsms_op_pc_txt());
			mnuMoveAllToLocal.setText(lb.getsms_op_pc_txt());
			mnuCopyAllToLocal.setText(lb.getsms_op_pc_txt());
			menu.addSeparator();
			menu.add(subMenu(lb.getsms_op_move_to_txt(), device_Move));
			menu.add(subMenu(lb.getsms_op_copy_sms_to_txt(), mnuCopyToLocal, device_Copy));
			menu.add(subMenu(lb.getsms_op_move_all_to_txt(), mnuMoveAllToLocal, device_Move_All));
			menu.add(subMenu(lb.getsms_op_copy_all_sms_to_txt(), mnuCopyAllToLocal, device_Copy_All));
		}
		menu.setPreferredSize(null);
		return menu;
	}

	private void bind(CommandMenu item, ICommand command, boolean enabled) {
		item.setCommand(command);
		item.addActionListener(new ActionExecutant());
		item.setEnabled(enabled);
	}

	private CommandMenu item(String text, ICommand command, boolean enabled) {
		CommandMenu item = new CommandMenu(text);
		item.setFont(new Font(null, 0, 12));
		bind(item, command, enabled);
		return item;
	}

	private JMenu subMenu(String text, CommandMenu... items) {
		JMenu sub = new RTLJMenu(text);
		sub.setFont(new Font(null, 0, 12));
		boolean enabled = false;
		for (CommandMenu item : items) {
			sub.add(item);
			enabled = enabled || item.isEnabled();
		}
		sub.setEnabled(enabled);
		return sub;
	}
}
