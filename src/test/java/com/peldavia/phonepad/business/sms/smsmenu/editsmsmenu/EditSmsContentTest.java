package com.peldavia.phonepad.business.sms.smsmenu.editsmsmenu;

import static org.junit.Assert.assertEquals;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.sms.smsmenu.createsmsmenu.CreateSms;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SendSmsDialog;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;
import com.peldavia.phonepad.gui.ui.smsui.SmsContentPanel;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Drafts written from the SMS screen's send dialog (no modem). */
public class EditSmsContentTest {

	private static SendSmsDialog lastDialog() {
		return (SendSmsDialog) SmsConfigInfo.sendDialogList.get(SmsConfigInfo.sendDialogList.size() - 1);
	}

	private static List drafts() throws Exception {
		XMLTool.setImportExport(true);
		return new XMLTool(ParameterConfigServer.userdata_dir + "data/sim/LocalDraft.xml").quertyNodePropertiesValueByPath(
				"root/local[@number=\"5550100020\"]", new String[] { "content", "state" });
	}

	/** A new message saved as a draft, opened from the drafts box and saved again, keeps one number and takes the new text. */
	@Test
	public void draftIsSavedThenEditedWithItsNumber() throws Exception {
		CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
		new UIInit();
		final SmsContentPanel sms = AppFrame.getInstance().smsPanel;
		ProgramOnStandIn.onEdt(() -> {
			AppFrame.getInstance().smsButton.doClick();
			for (int r = 0; r < sms.smsTree.getRowCount(); r++) {
				if (sms.smsTree.getPathForRow(r).getLastPathComponent().toString()
						.startsWith(CustomizeInit.getLanguageBean().getsms_op_draft_txt())) {
					sms.smsTree.setSelectionRow(r);
				}
			}
			new CreateSms(sms).execute();
			lastDialog().SendTojTextField.setText("5550100020");
			lastDialog().contentTextField.setText("Draft one");
			lastDialog().saveKeyListener();
		});
		assertEquals("Draft one", ((Map) drafts().get(0)).get("content"));

		ProgramOnStandIn.onEdt(() -> {
			sms.boxTable.setRowSelectionInterval(0, 0);
			new EditSms(sms).execute();
			lastDialog().contentTextField.setText("Draft one edited");
			lastDialog().saveKeyListener();
		});
		List drafts = drafts();
		assertEquals(drafts.toString(), 1, drafts.size());
		assertEquals("Draft one edited", ((Map) drafts.get(0)).get("content"));
		assertEquals("3", ((Map) drafts.get(0)).get("state"));
	}
}
